package com.hp.tpd.test.ui.yoda.components;

/**
 * The RadioButton component in YODA library. It can be used to represent a radio button.
 * 
 *
 */
public class RadioButton extends Component {

  /** 
   * The web element of the radio button
   **/
  protected com.hp.tpd.test.ui.elements.RadioButton radioButtonElement;
    
  public RadioButton(String idQuery) {
    // No name and no parent; the element is located from the top-level context.
    this(null, null, idQuery);
  }

  /**
   * To create a radio button object, given a parent component and an Ext expression relative to that parent
   * 
   * @param parent
   * @param idQuery
   */
  public RadioButton(String name, Component parent, String idQuery) {
    super(name, parent, idQuery, "radiofield");
    // The element is built from the input id and the label's id, and getText reads the displayed
    // label.
    radioButtonElement = new com.hp.tpd.test.ui.elements.RadioButton(this.replaceThisInCode("this.inputId"), this.replaceThisInCode("this.labelEl.id"));
  }
  
  /** To select this radio button **/
  public void select() {
    radioButtonElement.select();
  }
  
  /** To return the text of this radio button 
   * @return the display name of the button. 
   * */
  public String getText() {
    return radioButtonElement.getText();
  }
}
