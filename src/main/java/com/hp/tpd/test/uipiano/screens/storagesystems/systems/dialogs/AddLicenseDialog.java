/*
 * Page object for the Add License dialog, which offers two ways to supply a license: a file picked
 * through a browse control, or a key typed into a text field. A radio button selects each source,
 * and each source has a hint label. A static INSTANCE is built when the class loads, and every
 * element field is final and set once in the constructor.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddLicenseDialog extends BaseDialog {
  public static final AddLicenseDialog INSTANCE = new AddLicenseDialog();
  public final Text messageText, licenseFileText, licenseFileTipText;
  public final RadioButton licenseFileRadioButton, licenseKeyRadioButton;
  public final Button browseButton, addButton, cancelButton;
  public final TextField licenseKeyTextField;
  public final Text licenseKeyTipText;

  public AddLicenseDialog() {
    super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header h1:contains(Add License)"));
    // The agreement text is found by its data-localize key attribute, not by its displayed
    // wording.
    messageText = new Text(By.jQuery("textarea[data-localize='hardware.systems.addLicense.agreement']"));
    licenseFileRadioButton = new RadioButton(By.id("ssmc-hw-systems-addlicense-licensetype-file"), By.jQuery("ssmc-hw-systems-addlicense-licensetype-file"));
    // The file message is located by the generic hp-message class rather than by an id.
    licenseFileText = new Text(By.className("hp-message"));
    // Both hint labels are matched by their data-localize key, one for the file source and one for
    // the key source.
    licenseFileTipText = new Text(By.cssSelector("label[data-localize='hardware.systems.hints.addLicenseUsingFile']"));
    browseButton = new Button(By.id("hp-file-chooser-file"), "Browse");
    licenseKeyRadioButton = new RadioButton(By.id("ssmc-hw-systems-addlicense-licensetype-key"), By.jQuery("ssmc-hw-systems-addlicense-licensetype-key"));
    licenseKeyTextField = new TextField(By.id("ssmc-hw-systems-addlicense-licensekey-value"));
    licenseKeyTipText = new Text(By.cssSelector("label[data-localize='hardware.systems.hints.addLicenseUsingKey']"));
    addButton = new Button(By.id("ssmc-hw-systems-addlicense-add"), "Add");
    cancelButton = new Button(By.id("ssmc-hw-systems-addlicense-cancel"), "Cancel");
  }
}
