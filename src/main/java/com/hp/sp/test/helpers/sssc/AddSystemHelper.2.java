package com.hp.sp.test.helpers.sssc;

import com.hp.sp.test.configuration.StoreServConfig;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AddSupportContactDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AddSystemDialog;
import java.util.concurrent.TimeUnit;

/**
 * Drives the Add System dialog: checks its default control state and fills its settings, site and
 * contact sections from StoreServConfig. Each method returns true only if the checks it ANDs into
 * its result pass.
 */
public class AddSystemHelper {

	/**
	 * Prefixes for log messages. The error prefix starts with a tab so failures are indented in
	 * the log.
	 */
	private static String SUCCESS = "SUCCESS - ";
	private static String ERROR = "\tERROR - ";

	/**
	 * Field initializers run in declaration order, so this must stay above line 17, which reads
	 * addDialog.addContactDialog while initializing.
	 */
	private AddSystemDialog addDialog = systemsPanel.addSystemDialog;
	private AddSupportContactDialog.CreateNewContactSection createNewContactSection = addDialog.addContactDialog.createNewContactSection;

	/**
	 * Supplies the system name, IP address, DNS and NTP server lists, and the valid and invalid
	 * passwords entered into the dialog.
	 */
	private final StoreServConfig storeServConfig;

	/**
	 * Verify default state of all fields on add new system dialog.
	 */
	public boolean verifyDefaultStateOfControls() {
		boolean returnValue = false;
		// The first check assigns the result; every later check ANDs into it, so one failure makes
		// the method return false.
		returnValue = Verify.logAndCompare(
				addDialog.addSystemMainDropdownMenu.selectedText().equals("System"),
				SUCCESS + "Default selected item is "
						+ addDialog.addSystemMainDropdownMenu.selectedText() + " Expected "
						+ "System",
				ERROR + "Default selected item is "
						+ addDialog.addSystemMainDropdownMenu.selectedText() + " Expected "
						+ "System");

		/*
		 * System selected by default and fields containing model, OS and nodes details.
		 */
		returnValue &= Verify.logAndCompare(addDialog.modelText.exists(2),
				SUCCESS + "Model text exists " + addDialog.modelText.getText(),
				ERROR + "Model text does not exists");
		returnValue &= Verify.logAndCompare(addDialog.osText.exists(2),
				SUCCESS + "HPE 3PAR OS text exists " + addDialog.osText.getText(),
				ERROR + "HPE 3PAR OS does not exists");
		returnValue &= Verify.logAndCompare(addDialog.nodesText.exists(2),
				SUCCESS + "Nodes text exists " + addDialog.nodesText.getText(),
				ERROR + "Nodes text does not exists");

		// validation fieldset
		Utility.log("Verifying the default controls of setup validation fieldset");
		Utility.log("Selecting Setup validation menu item");
		// Each section's controls are checked only after its item is selected in the main
		// dropdown, so the order select-then-verify must be kept.
		addDialog.addSystemMainDropdownMenu.selectItem("Setup Validation");
		returnValue &= Verify.logAndCompare(addDialog.setupValidationTable.exists(2),
				SUCCESS + "Setup Validation table exists",
				ERROR + "Setup validation table does not exists");
		returnValue &= Verify.logAndCompare(addDialog.setupValidationRerunButton.exists(2),
				SUCCESS + "Re-run button exists", ERROR + "Rerun button does not exists");

		// system settings fieldset
		Utility.log("Verifying the default controls of system settings fieldset");
		addDialog.addSystemMainDropdownMenu.selectItem("System Settings");
		// getText() is read only when exists(2) is true, because && short-circuits. The field must
		// exist and be empty for the check to pass.
		returnValue &= Verify.logAndCompare(
				addDialog.storeServNameTextField.exists(2)
						&& addDialog.storeServNameTextField.getText().isEmpty(),
				SUCCESS + "Storeserv name textfield exists and is empty",
				ERROR + "Storeserv textfield exists");
		returnValue &= Verify.logAndCompare(
				addDialog.ipAddressTextField.exists(2)
						&& addDialog.ipAddressTextField.getText().isEmpty(),
				SUCCESS + "IP address textfield exists & is empty",
				ERROR + "IP address textfield does not exists");
		returnValue &= Verify.verifyTrue("IPv6 address checkbox exists",
				addDialog.ipv6AddressCheckbox.exists(2));

		Utility.log("Verifying time and date details");
		// All four conditions form a single check. isSelected and isChecked are evaluated only
		// when the control before each one exists.
		returnValue &=
				Verify.verifyTrue(
						SUCCESS + "Set time manuaaly radio button exists and is selected "
								+ "by default and use service processor check box exists and "
								+ "is checked when set manually radio button is selected.",
						addDialog.setManuallyRadioButton.exists(2)
								&& addDialog.setManuallyRadioButton.isSelected()
								&& addDialog.useSPSettingsCheckBox.exists(2)
								&& addDialog.useSPSettingsCheckBox.isChecked());

		returnValue &= Verify.verifyTrue(SUCCESS + "NTP server radio button exists",
				addDialog.ntpServerRadioButton.exists(2));

		returnValue &= Verify.verifyTrue(
				SUCCESS + "Country menu exists with default country as: "
						+ addDialog.countryDropdownMenu.getText(),
				addDialog.countryDropdownMenu.exists(2));
		returnValue &= Verify.verifyTrue(
				SUCCESS + "Timezone menu exists with default timezone as: "
						+ addDialog.timezoneMenu.getText(),
				addDialog.timezoneMenu.exists(2));

		returnValue &= Verify.verifyTrue(
				SUCCESS + "3paradm password textfield exists and is empty",
				addDialog.unInitPasswordTextField.exists(2)
						&& addDialog.unInitPasswordTextField.getText().isEmpty());

		returnValue &= Verify.verifyTrue(
				SUCCESS + "3paradm confirm password textfield exists and is empty",
				addDialog.confirmUnInitPasswordTextField.exists(2)
						&& addDialog.confirmUnInitPasswordTextField.getText().isEmpty());

		// verifying installation site details
		Utility.log("Verifying Installation site settings");
		Utility.log("Selecting installation site option from main menu");
		addDialog.addSystemMainDropdownMenu.selectItem("Installation Site");
		returnValue &= Verify.verifyTrue(
				SUCCESS + "Claim System checkbox exists and is checked by default",
				addDialog.claimSystemCheckBox.exists(2) && addDialog.claimSystemCheckBox.isChecked());
		// This runs only when returnValue is true, so plain assignment gives the same result as
		// ANDing it with the HPPID check.
		if (returnValue) {
			returnValue = Verify.verifyTrue(SUCCESS + "HPPID textfield exists and is empty",
					addDialog.hpePassportIDTextField.exists(2)
							&& addDialog.hpePassportIDTextField.getText().isEmpty());
		}

		// The && binds tighter than &=, so isEnabled() is only checked when the menu exists, and
		// the combined result is then ANDed into returnValue.
		returnValue &= Verify.verifyTrue("The 'Support provided by' menu exists",
				addDialog.supportMenu.exists(2))
				&& Verify.logAndCompare(addDialog.supportMenu.isEnabled(),
						SUCCESS + "The 'Support provided by' menu is by default enabled",
						ERROR
								+ "Expected - The 'Support provided by' menu is by default enabled,"
								+ "Actual - Is disabled");
		if (returnValue) {
			returnValue = Verify.verifyTrue("By default the support is provided by HPE",
					addDialog.supportMenu.selectedText().equals("HPE"));
		}

		returnValue &= Verify
				.logAndCompare(
						addDialog.companyNameTextField.exists(2)
								&& addDialog.companyNameTextField.getText().isEmpty(),
						SUCCESS + "The 'Company name' textfield exists and is empty",
						ERROR + "The 'Company name' textfield does not exists");

		returnValue &= Verify
				.logAndCompare(
						addDialog.streetAddressTextField.exists(2)
								&& addDialog.streetAddressTextField.getText().isEmpty(),
						SUCCESS + "The 'Street name' textfield exists and is empty",
						ERROR + "The 'Street name' textfield does not exists");

		returnValue &= Verify.logAndCompare(
				addDialog.cityTextField.exists(2) && addDialog.cityTextField.getText().isEmpty(),
				SUCCESS + "The 'City name' textfield exists and is empty",
				ERROR + "The 'City name' textfield does not exists");

		returnValue &= Verify
				.logAndCompare(
						addDialog.postalCodeTextField.exists(2)
								&& addDialog.postalCodeTextField.getText().isEmpty(),
						SUCCESS + "The 'Postal code' textfield exists and is empty",
						ERROR + "The 'Postal code' textfield does not exists");

		returnValue &= Verify.logAndCompare(
				addDialog.stateTextField.exists(2) && addDialog.stateTextField.getText().isEmpty(),
				SUCCESS + "The 'State name' textfield exists and is empty",
				ERROR + "The 'State name' textfield does not exists");

		returnValue &= Verify.logAndCompare(addDialog.countryDropdownMenu.exists(2),
				SUCCESS + "The Country dropdown menu exists",
				ERROR + "The Country menu does not exists");
		// The default country is logged only when every check so far passed; this does not change
		// the result.
		if (returnValue) {
			Utility.log("The default country selected is : "
					+ addDialog.countryDropdownMenu.getText());
		}


		// verifying Support Contact details
		Utility.log("Verifying Support contact settings");
		Utility.log("Selecting Support contact option from main menu");
		addDialog.addSystemMainDropdownMenu.selectItem("Support Contacts");

		returnValue &= Verify.verifyTrue(
				"Apply to StoreServ contact descriptor field checkbox exists.",
				addDialog.applyToStoreServContactCheckbox.exists(2))
				&& Verify.logAndCompare(addDialog.applyToStoreServContactCheckbox.isChecked(),
						SUCCESS
								+ " The Apply to StoreServ contact descriptor field checkbox is by default checked.",
						ERROR
								+ "Expected- Apply to StoreServ contact descriptor field is checked,Actual - Is unchecked");
		returnValue &= Verify.verifyTrue("Support Contact table exists",
				addDialog.supportContactTable.exists(2));
		// The whole Add support contact dialog block runs only when every earlier check passed and
		// the table shows exactly "No support contacts". Otherwise the method returns the current
		// result without opening the dialog.
		if (returnValue
				&& addDialog.supportContactTable.getNoDataText().equals("No support contacts")) {
			Utility.log("No Support contacts text exists in the table.");
			returnValue &= Verify.verifyTrue("Add support contact button exists.",
					addDialog.addContactButton.exists(2))
					&& Verify.logAndCompare(addDialog.addContactButton.isEnabled(),
							SUCCESS
									+ " The Add button of support contact section is by default enabled.",
							ERROR
									+ "Expected- The Add button of support contact section is by default enabled.,"
									+ "Actual - Is disabled");

			if (returnValue) {
				Utility.log("Clicking on the Add button of support contact section");
				addDialog.addContactButton.click();
				// Waits five seconds after the click before checking whether the Add support
				// contact dialog is available.
				Utility.sleep(5, TimeUnit.SECONDS);

				// returnValue is true on entry here, so assignment keeps earlier results intact.
				returnValue = Verify.verifyTrue("The Add support contact dialog is available",
						addDialog.addContactDialog.isAvailable(2));
				if (returnValue) {
					returnValue = Verify.verifyTrue("Add existing contact radio-button exists",
							addDialog.addContactDialog.addExistingContactRadioButton.exists(2))
							&& Verify.verifyTrue("Create new contact radio-button exists",
									addDialog.addContactDialog.createNewContactRadioButton.exists(2));
					// If neither radio button reports selected, no section fields are checked, and
					// the cancel step still runs.
					if (returnValue
							&& addDialog.addContactDialog.createNewContactRadioButton.isSelected()) {
						Utility.log("By default 'Create new contact radio button exists");

						returnValue = Verify.verifyTrue("System support contact checkbox exists",
								createNewContactSection.systemSupportContactCheckBox.exists(2))
								&& Verify.logAndCompare(
										createNewContactSection.systemSupportContactCheckBox.isChecked(),
										SUCCESS + "System support contact checkbox is checked by default.",
										ERROR
												+ "Expected-System support contact checkbox is checked by default,Actual- Is unchecked");

						returnValue &= Verify.verifyTrue("First name textfield exists",
								createNewContactSection.firstNameTextField.exists(2));
						returnValue &= Verify.verifyTrue("Last name textfield exists",
								createNewContactSection.lastNameTextField.exists(2));
						returnValue &= Verify.verifyTrue("Company textfield exists",
								createNewContactSection.companyTextField.exists(2));
						returnValue &= Verify.verifyTrue("Primary email textfield exists",
								createNewContactSection.primaryEmailTextField.exists(2));
						returnValue &= Verify.verifyTrue("Secondary email textfield exists",
								createNewContactSection.secondaryEmailTextField.exists(2));
						returnValue &= Verify.verifyTrue("Primary phone textfield exists",
								createNewContactSection.primaryPhoneNumberTextField.exists(2));
						returnValue &= Verify.verifyTrue("Secondary phone textfield exists",
								createNewContactSection.secondaryPhoneNumberTextField.exists(2));
						returnValue &= Verify.verifyTrue("Fax textfield exists",
								createNewContactSection.faxTextField.exists(2));

					} else if (returnValue
							&& addDialog.addContactDialog.addExistingContactRadioButton.isSelected()) {
						Utility.log("By default 'Add existing contact radio button is selected by default.");
						returnValue = Verify.verifyTrue("Add existing support contact table exists",
								addDialog.addContactDialog.addExistingContactSection.contactTable.exists(2));
					}

					if (returnValue) {
						// The cancel step runs only when the dialog and section checks all passed,
						// and its result becomes the method's result.
						returnValue = verifyCancelAction();
					}
				}
			}
		}
		return returnValue;
	}




	/**
	 * Add system dialog with DNS, date,time and Password.
	 *
	 * @param isBothDNS
	 * @param isManualDateTime
	 * @param isServiceProcessorChecked
	 * @param isNTP
	 * @param isNTP2
	 * @param isNTP3
	 * @param isInvalidPassword
	 * @return Retruns true on successful creation of the system else false.
	 */
	public boolean dnsEnabledWithDateTime(final boolean isBothDNS, final boolean isManualDateTime,
			final boolean isServiceProcessorChecked, final boolean isNTP, final boolean isNTP2,
			final boolean isNTP3, final boolean isInvalidPassword) {
		boolean returnValue = false;
		addDialog.addSystemMainDropdownMenu.selectItem("System Settings");
		// Pauses after switching to System Settings before looking up its fields.
		Utility.sleep(3, TimeUnit.SECONDS);

		returnValue = Verify.verifyTrue(SUCCESS + "Storeserv textfield exists",
				addDialog.storeServNameTextField.exists(2));
		if (returnValue) {
			Utility.log("Entering Storeserv name");
			addDialog.storeServNameTextField.setText(storeServConfig.systemName);
		}
		returnValue &= Verify.verifyTrue(SUCCESS + "Storeserv IP field exists",
				addDialog.ipAddressTextField.exists(2));
		if (returnValue) {
			Utility.log("Entering Storeserv IP");
			addDialog.ipAddressTextField.setText(storeServConfig.ipAddress);
		}
		returnValue &= Verify.verifyTrue(SUCCESS + "IPv6 address checkbox exists",
				addDialog.ipv6AddressCheckbox.exists(2));

		// The DNS toggle's state picks the path. When it reports enabled, the fields are filled
		// directly; otherwise it is clicked first and then the same fields are filled.
		if (returnValue) {
			returnValue = Verify.verifyTrue("DNS toggle button is enabled by default",
					addDialog.dnsToggleButton.isEnabled());
			if (returnValue) {
				Utility.sleep(3, TimeUnit.SECONDS);
				returnValue &= Verify.verifyTrue(SUCCESS + "DNS primary server textfield exists",
						addDialog.dnsPrimaryServerTextField.exists(2));
				if (returnValue) {
					// Clearing first makes the config value replace whatever the field already
					// holds instead of being added to it.
					addDialog.dnsPrimaryServerTextField.clearText();
					Utility.sleep(3, TimeUnit.SECONDS);
					// With isBothDNS the config's DNS list needs at least two entries (indexes 0
					// and 1), or get() throws IndexOutOfBoundsException.
					addDialog.dnsPrimaryServerTextField
							.setText(storeServConfig.getDnsServers().get(0), 2);
				}
				if (isBothDNS) {
					returnValue = Verify.verifyTrue(SUCCESS + "DNS secondary textfield exists",
							addDialog.dnsSecondaryServerTextField.exists(2));
					if (returnValue) {
						addDialog.dnsSecondaryServerTextField.clearText();
						addDialog.dnsSecondaryServerTextField
								.setText(storeServConfig.getDnsServers().get(1), 2);
					}
				}

			} else {
				Utility.log("Enabling DNS toggle button");
				addDialog.dnsToggleButton.click();
				returnValue &= Verify.verifyTrue(SUCCESS + "DNS primary server textfield exists",
						addDialog.dnsPrimaryServerTextField.exists(2));
				if (returnValue) {
					addDialog.dnsPrimaryServerTextField.clearText();
					addDialog.dnsPrimaryServerTextField
							.setText(storeServConfig.getDnsServers().get(0), 2);
				}
				if (isBothDNS) {
					returnValue = Verify.verifyTrue(SUCCESS + "DNS secondary textfield exists",
							addDialog.dnsSecondaryServerTextField.exists(2));
					if (returnValue) {
						addDialog.dnsSecondaryServerTextField.clearText();
						addDialog.dnsSecondaryServerTextField
								.setText(storeServConfig.getDnsServers().get(1), 2);
					}
				}
			}
		}

		if (isManualDateTime) {
			// The result of verifyManualDateAndTimeSettings replaces returnValue; it is not ANDed
			// with the settings checks above.
			returnValue = verifyManualDateAndTimeSettings(isServiceProcessorChecked);
		}
		if (isNTP) {
			returnValue = Verify.verifyTrue(SUCCESS + "NTP server radio button exists",
					addDialog.ntpServerRadioButton.exists(2));
			if (returnValue) {
				// select() is called only when the NTP radio button is not already selected. The
				// NTP fields are looked up after that.
				if (!addDialog.ntpServerRadioButton.isSelected()) {
					addDialog.ntpServerRadioButton.select();
				}
				returnValue &= Verify.verifyTrue(SUCCESS + "NTP primary textfield exists",
						addDialog.primNTPServerIPTextField.exists(2));
				if (returnValue) {

					addDialog.primNTPServerIPTextField.setText(storeServConfig.getNtpServers().get(0), 2);
				}
				if (isNTP2) {
					returnValue = Verify.verifyTrue(SUCCESS + "NTP optional 1 textfield exists",
							addDialog.optionalNtpServerIP1TextField.exists(2));
					if (returnValue) {
						Utility.log("Setting the NTP optional Server 1 as :"
								+ storeServConfig.getNtpServers().get(1));
						addDialog.optionalNtpServerIP1TextField
								.setText(storeServConfig.getNtpServers().get(1), 2);
					}
				}
				// isNTP2 and isNTP3 take effect only inside the isNTP branch. With isNTP3 the NTP
				// list needs three entries, because index 2 is read.
				if (isNTP3) {
					returnValue = Verify.verifyTrue(SUCCESS + "NTP optional 2 textfield exists",
							addDialog.optionalNtpServerIP2TextField.exists(2));
					if (returnValue) {
						Utility.log("Setting the NTP optional Server 2 as :"
								+ storeServConfig.getNtpServers().get(2));
						addDialog.optionalNtpServerIP2TextField
								.setText(storeServConfig.getNtpServers().get(2), 2);
					}
				}
			}

		}



		// Both password fields get the same value, either the invalid or the valid one from
		// config, so a mismatch between them is never entered here.
		if(isInvalidPassword){
			returnValue &= Verify.verifyTrue(SUCCESS + "Password textfield exists",
					addDialog.unInitPasswordTextField.exists(2));
			if (returnValue) {
				Utility.log("Entering the Password.");
				addDialog.unInitPasswordTextField.setText(storeServConfig.invalidPassword);
			}
			returnValue &= Verify.verifyTrue(SUCCESS + "Confirm password textfield exists",
					addDialog.confirmUnInitPasswordTextField.exists(2));
			if (returnValue) {
				Utility.log("Entering the Confirm password.");
				addDialog.confirmUnInitPasswordTextField.setText(storeServConfig.invalidPassword);
			}
		}else{
			returnValue &= Verify.verifyTrue(SUCCESS + "Password textfield exists",
					addDialog.unInitPasswordTextField.exists(2));
			if (returnValue) {
				Utility.log("Entering the Password.");
				addDialog.unInitPasswordTextField.setText(storeServConfig.password);
			}
			returnValue &= Verify.verifyTrue(SUCCESS + "Confirm password textfield exists",
					addDialog.confirmUnInitPasswordTextField.exists(2));
			if (returnValue) {
				Utility.log("Entering the Confirm password.");
			Utility.log("Entering the Confirm password.");
			addDialog.confirmUnInitPasswordTextField.setText(storeServConfig.password);
			}
		}


		// The Installation Site and Support Contacts steps run whatever the earlier result was.
		// The &= below keeps any earlier failure in the result.
		addDialog.addSystemMainDropdownMenu.selectItem("Installation Site");
		Utility.log("Entering Installation Site Details");
		returnValue &= addValidInstallationSiteDetails(true);

		addDialog.addSystemMainDropdownMenu.selectItem("Support Contacts");
		// Pauses after switching to Support Contacts before looking for the Add Contact button.
		Utility.sleep(3, TimeUnit.SECONDS);
		returnValue &= Verify.logAndCompare(addDialog.addContactButton.exists(2),
				"The 'Add Contact' button exists.",
				"The 'Add Contact' button does not exists");
		if (returnValue) {
			Utility.log("Entering Contact Details");
			// roleMenuItems must have at least one entry, since index 0 is read.
			returnValue &= addValidSupportContact(SupportContactConstants.roleMenuItems[0]);
		}
		return returnValue;
	}

}
