package com.hp.tpd.test.ui.yoda.components;

/**
 * The Dialog component in YODA library. It can be used to represent one of the
 * following YODA components in test code: <br/>
 * 1) Modal or non-modal dialog <br/>
 * 2) Message box (<% message is not implemented yet %>) <br/>
 * 
 * In YODA, the message box for alert, confirm and prompt is the same object as
 * a modal dialog, only different in title and contents.
 * 
 */
public class Dialog extends Panel {
  
  /** The Help button </br> **/
  public Button helpButton;
  
  /** The Help panel </br> **/
  public Panel helpPanel;
  
  /**
   * Dialog instance
   * 
   * @param idQuery the javascript expression to find the Dialog div element.
   */
  protected Dialog(String idQuery) {
    // A null parent means the idQuery is resolved in the top-level browsing context.
    this(null, idQuery);
  }
  
  /**
   * Creating a child Dialog instance relative to the parent element
   * 
   * @param parent the parent component. Null means the default top-level
   *          browsing context
   * @param idQuery the javascript expression locating the sub-element of the
   *          parent that represents this component. The expression should
   *          return the id of that sub-element. If the sub-element contains no
   *          id, the expression should add a distinct id to the sub-element and
   *          then returns that sub-element's id.
   */
  protected Dialog(Component parent, String idQuery) {
    super(parent, idQuery);
    
    // Create internal objects that are located relative to this Dialog
    // component.
    helpButton = new Button("Help Button", this, "return this.down('#' + this.itemId + '-popouthelp').el.dom.id");
    // The help panel's name is derived from this dialog's name, so the name must already be set by
    // the super constructor.
    helpPanel = new Panel(this.getName() + " Help Panel", this, "return this.down('#' + this.itemId + '-helppanel').id",
        "panel");
  }
  
  /**
   * Creating a dialog instance from a exiting one. An easier way to create an
   * instance of dialog box. E.g. If newDlg is a newly created dialog instance,
   * aDlg is a dialog from a response of a detailed element, you can quickly
   * create newDlg by Dialog newDlg = new Dialog(aDlg);
   * 
   * @param aDlg an existing dialog instance
   */
  protected Dialog(Dialog aDlg) {
    // Copies only the parent and idQuery, so the new instance re-locates the same dialog from
    // scratch.
    this(aDlg.getParent(), aDlg.getIdQuery());
  }
  
  /**
   * To get the Cancel button
   * 
   * @return the Cancel Button
   */
  public Button getCancelButton() {
    // The Ext flag is read live on every call, so the answer follows the dialog's current
    // configuration.
    boolean includeCancelButton = (boolean) executeScript("return this.includeCancelButton");
    if (includeCancelButton == true) {
      // We assume that the Cancel button is always the last button in the
      // bottom bar of the dialog.
      return getButton(getButtonsCount() - 1, "Cancel");
    } else {
      throw new UserInteractionException("This Dialog does not have the Cancel button");
    }
  }
  
  /**
   * To get the number of buttons in the bottom bar of this dialog.
   * 
   * @return number of buttons
   */
  protected int getButtonsCount() {
    // When determining how many buttons here, because the function where this
    // method is called doesn't assume the Cancel button is always there.
    // We assume the Dialog always has one child docked toolbar. We can't
    // use an XPath to specify the toolbar's position because there could be a
    // sibling
    // component attached to the top right corner of the dialog, e.g. the
    // close button
    long count = (long) executeScript("return this.getDockedItems('toolbar[dock=bottom]')[0].query('button').length");
    logger.debug("Found " + count + " buttons");
    return (int) count;
  }
  
  /**
   * To get the Nth button at the bottom of the dialog using Ext JavaScript
   * expression.
   * 
   * @param index the Nth button to be returned
   * @param name the name to assign to this particular instance of the button.
   * 
   * @return the nth Button
   */
  protected Button getButton(int index, String name) {
    // We assume the Dialog always has one child docked toolbar. We can't
    // use an XPath to specify the toolbar's position because there could be a
    // sibling
    // component attached to the top right corner of the dialog, e.g. the
    // close button
    return new Button("Button", this, "return this.getDockedItems('toolbar[dock=bottom]')[0].query('button')[" + index
        + "].id", name);
  }
  
}
