package com.hp.tpd.test.ui.yoda.components;

/**
 * The RadioGroup component(radio buttons group) in YODA library.  It can be used to represent a set of related radio buttons.
 * 
 *
 */
public class RadioGroup extends Component {
  
  /**
   * To create the RadioGroup
   * 
   * @param parent
   * @param idQuery
   */
  public RadioGroup(String name, Component parent, String idQuery) {
    super(name, parent, idQuery, "radiogroup");
  }

  /**
   * To select the radio button -- given its option name
   * 
   * @param option the option name
   */
  public void selectOption(String optionName) {
    RadioButton radioButton = findRadioButton(optionName);
    radioButton.select();
  }
  
  /**
   * To locate a radio button by option (display) name
   * 
   * @param option the option name
   *
   * @return the radio button identified by the option name
   */
  protected RadioButton findRadioButton(String optionName) {
    boolean toDumpDetails = toDumpDetails(); // check the switch status         
    if (toDumpDetails) {
      super.describe();
    }
    // Selenium returns JavaScript integers as Long.
    long numOfRadioButtons = (long)executeScript("return this.query('radiofield').length");
    for (int i = 0; i < (int)numOfRadioButtons; i++) {
      // Each radio field is located by its index among this group's radiofield children.
      RadioButton radioButton = new RadioButton("Save as Radio Button", this, subComponent("radiofield", i));
      if (toDumpDetails) {
        logger.debug("  Radio Button" + i + ": text='" + radioButton.getText() + "'");
      }      
      // The match is exact, and the first matching option wins.
      if (radioButton.getText().equals(optionName)) {
        return radioButton;
      }
    }
    // An unknown option fails with UserInteractionException rather than returning null.
    throw new UserInteractionException("Unable to find option '" + optionName + "' in " + this.getName());
  }
}
