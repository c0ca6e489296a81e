package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;

public class DefaultDisconnectRemoveSystemsDialog {

  /**
   * Title the confirmation header must match exactly. It tells this dialog apart from the other
   * confirmation dialogs using the same component.
   */
  private String expectedTitleText;


  protected DefaultDisconnectRemoveSystemsDialog(String expectedDisplayedText) {
    this.expectedTitleText = expectedDisplayedText;
  }


  public final Text titleText =
      new Text("Ext.ComponentQuery.query('connectionsconfirmationdialog header')[0].id");
  /**
   * The dialog's first textarea, located by inputId even though it is typed as a TextField.
   */
  public final TextField systemsTextArea =
      new TextField("Ext.ComponentQuery.query('connectionsconfirmationdialog textarea')[0].inputId");
  public final Button cancelButton = new Button(
      "Ext.ComponentQuery.query('connectionsconfirmationdialog button[text=Cancel]')[0].id",
      "Cancel");

  /**
   * Check to see if this page is currently displayed.
   * 
   * @return boolean Returns true if the current page is displayed.
   */
  public boolean isDisplayed() {
    boolean returnValue = true; // all stubs pass true

    // A title query beginning with the "STUBBED" marker skips verification and yields true.
    if (titleText.getQueries()[0].equals("STUBBED")) {
      Utility.log(this.getClass().getSimpleName()
          + "::isDisplayed === The titleText query for this dialog window is "
          + "currently stubbed out.  " + "Returning a value of '" + returnValue + "' ===");
    } else {
      if (!titleText.exists()) {
        returnValue = false;
      } else {
        // Displayed only when the header exists and its text equals the expected title exactly.
        if (!titleText.getText().equals(expectedTitleText))
          returnValue = false;
      }
    }

    return returnValue;
  }


  /**
   * Overloaded.<br>
   * this one places a longer timeout on the 'exists()' call
   * 
   * @param timeOutSeconds
   * @return boolean Returns true if this page is currently displayed.
   */

  public boolean isDisplayed(int timeOutSeconds) {
    boolean returnValue = true; // all stubs pass true

    if (titleText.getQueries()[0].equals("STUBBED")) {
      Utility.log(this.getClass().getSimpleName()
          + "::isDisplayed === The titleText query for this dialog window is "
          + "currently stubbed out.  " + "Returning a value of '" + returnValue + "' ===");
    } else {
      // Only the existence check waits up to timeOutSeconds. The title comparison is the same as
      // in isDisplayed().
      if (!titleText.exists(timeOutSeconds)) {
        returnValue = false;
      } else {
        if (!titleText.getText().equals(expectedTitleText))
          returnValue = false;
      }
    }
    return returnValue;
  }


  /**
   * Returns the 'Title Text' that distinguishes this dialog from the other 'Confirm' dialog boxes.
   * 
   * @return String - The title text of this dialog box.
   */
  public String getExpectedTitleText() {
    return expectedTitleText;
  }
}
