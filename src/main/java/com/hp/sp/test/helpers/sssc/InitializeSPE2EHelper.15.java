package com.hp.sp.test.helpers.sssc;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;

import java.util.concurrent.TimeUnit;

/**
 * Helper steps for the end-to-end initialization of the service processor.
 */
public class InitializeSPE2EHelper extends InitializeSPHelper{

	String validHPPartnerPassword = null;

	static SPHelper spHelper = new SPHelper();

	/*Creating Service Processor constants class object*/
	ServiceProcessorConstants spConst = new ServiceProcessorConstants();

	/**
	 * Method fillMandatoryIPv6Details will fill the IPv6 details in
	 * the Network section of the Service Processor.
	 *
	 * @return boolean
	 */
	public boolean fillMandatoryIPv6Details(){
		returnValue = spNetworkDialog.ipv6CheckBox.exists(2);
		returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "IPv6 checkbox exists.",
				SPHelper.ERROR + "IPv6 checkbox does not exist.");
		if(returnValue){
			// The checkbox must start unchecked; if it is already checked, nothing is filled and
			// the method returns false.
			returnValue &= spNetworkDialog.ipv6CheckBox.isChecked() != true;
			returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "Expected::IPv6 checkbox unchecked, Actual::IPv6 checkbox unchecked",
					SPHelper.ERROR + "Expected::IPv6 checkbox unchecked, Actual::IPv6 checkbox checked");
			if(returnValue){
				Utility.log("Clicking on IPv6 checkbox as checked.");
				spNetworkDialog.ipv6CheckBox.check();
				// The IPv6 fields are probed only after this pause following the check.
				Utility.sleep(2, TimeUnit.SECONDS);

				/*Fill in the IPv6 Address*/
				returnValue &= initSPDialog.networkSettings.ipv6AddressTextField.exists(2);
				// Each later step uses &= on an evaluated call, so every field's existence is
				// still checked and logged after an earlier failure. Filling happens only while
				// every step so far has passed.
				returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "SP IPv6 Address textfield exists.",
						SPHelper.ERROR + "SP IPv6 Address textfield does not exists.");
				if(returnValue){
					initSPDialog.networkSettings.ipv6AddressTextField.clearText();
					initSPDialog.networkSettings.ipv6AddressTextField.setText(SPHelper.spConfig.getIpv6Address());
				}

				/*Fill in the Subnet Prefix Length*/
				returnValue &= Verify.logAndCompare(initSPDialog.networkSettings.ipv6SubnetPrefixLengthTextField.exists(2),
						SPHelper.SUCCESS + "Subnet Prefix Length field exists.",
						SPHelper.ERROR + "Subnet Prefix Length field does not exists");
				if(returnValue){
					initSPDialog.networkSettings.ipv6SubnetPrefixLengthTextField.clearText();
					initSPDialog.networkSettings.ipv6SubnetPrefixLengthTextField.setText(SPHelper.spConfig.getIpv6SubnetPrefixLength());
				}

				/*Fill in the IPv6 Gateway*/
				returnValue &= Verify.logAndCompare(initSPDialog.networkSettings.ipv6GatewayTextField.exists(2),
						SPHelper.SUCCESS + "IPv6 Gateway textfield exists.",
						SPHelper.ERROR + "IPv6 Gateway textfield does not exists.");
				if(returnValue){
					initSPDialog.networkSettings.ipv6GatewayTextField.clearText();
					initSPDialog.networkSettings.ipv6GatewayTextField.setText(SPHelper.spConfig.getIpv6Gateway());
				}
			}
		}
		// True only if the checkbox started unchecked and all three IPv6 fields existed.
		return returnValue;
	}

	/**
	 * Method checkMandatoryNetworkFields will check the mandatory network
	 * input fields. The SP name is set when it differs from the configured
	 * one; the IP address, subnet mask and gateway are verified against the
	 * configuration when they are not empty.
	 * 
	 * @return boolean
	 */
	public boolean checkMandatoryNetworkFields(){

		/*Check for Server Name*/
		returnValue = spNetworkDialog.spNameTextField.exists(2);
		returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "SP Name textfield exists.",
				SPHelper.ERROR + "SPName textfield  does not exist.");
		// getText runs even when the existence check failed. When the names differ, the configured
		// name is typed in and returnValue becomes true, replacing the existence result.
		if(spNetworkDialog.spNameTextField.getText().equals(SPHelper.spConfig.getName())){
			Utility.log("The retrieved SP Name is :" + spNetworkDialog.spNameTextField.getText());
		}
		else{
			spNetworkDialog.spNameTextField.clearText();
			spNetworkDialog.spNameTextField.setText(SPHelper.spConfig.getName());
			returnValue = true;
		}

		/*Check for IP Address*/
		returnValue &= Verify.logAndCompare(spNetworkDialog.ipAddressTextField.exists(2),
				SPHelper.SUCCESS + "SP IP Address textfield exists.",
				SPHelper.ERROR + "SP IP Address textfield does not exists.");
		// An empty field is not compared and counts as passing; a non-empty one must equal the
		// configured value exactly.
		if(returnValue && !"".equals(spNetworkDialog.ipAddressTextField.getText())){
			returnValue = spNetworkDialog.ipAddressTextField.getText().equals(SPHelper.spConfig.getIpAddress());
			returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "SP IP address verified successfully",
					SPHelper.ERROR + "SP IP address verification failed");
			Utility.log("The retrieved SP IP is :" + spNetworkDialog.ipAddressTextField.getText());
		}

		/*Check for Subnet Mask*/
		returnValue &= Verify.logAndCompare(spNetworkDialog.subnetMaskTextField.exists(2),
				SPHelper.SUCCESS + "Subnet Mask Address field exists.",
				SPHelper.ERROR + "Subnet Mask Address field does not exists");
		if(returnValue && !"".equals(spNetworkDialog.subnetMaskTextField.getText())){
			returnValue = spNetworkDialog.subnetMaskTextField.getText().equals(SPHelper.spConfig.getSubnetMask());
			returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "Subnet address" + " verified successfully",
					SPHelper.ERROR + "Subnet address verification failed");
			Utility.log("The retrieved Subnet is :" + spNetworkDialog.subnetMaskTextField.getText());
		}

		/*Check for Gateway Address*/
		returnValue &= Verify.logAndCompare(spNetworkDialog.gatewayTextField.exists(2),
				SPHelper.SUCCESS + "Gateway textfield exists.",
				SPHelper.ERROR + "Gateway textfield does not exists.");
		if(returnValue && !"".equals(spNetworkDialog.gatewayTextField.getText())){
			String gateWay = SPHelper.spConfig.getGateway().replaceAll("\\u200B", "").trim();
			returnValue = spNetworkDialog.gatewayTextField.getText().equals(gateWay);
			returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "Gateway address" + " verified successfully",
					SPHelper.ERROR + "Gateway address verification failed");
			Utility.log("The retrieved gateway is :"+ spNetworkDialog.gatewayTextField.getText());
		}
		// Reflects the last existence or comparison step that ran; a mismatch stops the later
		// comparisons but not the later existence checks.
		return returnValue;
	}

	/**
	 * Method fillMandatoryCredentialsFields() will fill in all the mandatory 
	 * fields in the Credentials menu.
	 * 
	 * @return boolean
	 */
	public boolean fillMandatoryCredentialsFields(){

		/*Navigate to 'Credentials' menu item*/
		Utility.log("Selecting 'Credentials' menu item from the drop down menu");
		initSPDialog.dialogMenu.selectItem("Credentials");
		// The Credentials panel is probed only after this pause for the menu selection.
		Utility.sleep(5, TimeUnit.SECONDS);

		/*Check whether New admin password text box exists or not and set the admin password*/
		returnValue = initSPDialog.credentialSettings.newAdminPasswordField.exists(2);
		returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "New Admin password field exists.",
				SPHelper.ERROR + "New Admin password field does not exist");
		if(returnValue){
			Utility.log("Setting the valid new admin password.");
			Utility.sleep(5, TimeUnit.SECONDS);
			initSPDialog.credentialSettings.newAdminPasswordField.setText(spHelper.spConfig.getAdminPassword());
		}

		/*Check whether Confirm Admin Password text box exisit or not and set the confirm admin password*/
		returnValue &= Verify.logAndCompare(initSPDialog.credentialSettings.confirmAdminPasswordField.exists(2),
				SPHelper.SUCCESS + "Confirm admin password field exists.",
				SPHelper.ERROR + "Confirm admin password field does not exist");
		if (returnValue){
			Utility.log("Setting the valid confirm admin password.");
			initSPDialog.credentialSettings.confirmAdminPasswordField.clearText();
			initSPDialog.credentialSettings.confirmAdminPasswordField.setText(spHelper.spConfig.getAdminPassword());
		}

		/*Check whether admin password and confirm admin password are same or not*/
		returnValue &= Verify.logAndCompare(!initSPDialog.credentialSettings.errorTextConfirmAdminPassword.exists(2),
				SPHelper.SUCCESS + "New admin password and confirm admin password matched",
				SPHelper.ERROR + "New admin password and confirm admin password did not match.");

		/*Validate the state of Enable-HP partner checkbox*/
		returnValue = initSPDialog.credentialSettings.hpPartnerCheckBox.exists(2);
		returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "Enable Hpe Partner Checkbox exists",
				SPHelper.ERROR + "Enable Hpe Partner Checkbox does not exist");
		if(returnValue){
			returnValue = initSPDialog.credentialSettings.hpPartnerCheckBox.isChecked();
			returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "Enable Hpe Partner Checkbox \t" +
					"CheckBox::Pass:Expected state-'Enabled' and Actual State-'Enabled'", SPHelper.ERROR + "Enable Hpe Partner checkbox::"
							+ "Fail:Expected state-'Enabled' and Actual State-'Disabled'");
			// An unchecked box is logged as a failure and then checked, but returnValue stays
			// false, so the partner password fields below are never filled in.
			if(!returnValue){
				initSPDialog.credentialSettings.hpPartnerCheckBox.check();
			}
		}

		/*Check whether New Hp Partner password text box exists or not and set the Hp Partner password*/
		returnValue &= Verify.logAndCompare(initSPDialog.credentialSettings.newHpPartnerPasswordField.exists(2),
				SPHelper.SUCCESS + "New HP Partner password field exists.",
				SPHelper.ERROR + "New HP Partner  password field does not exist");
		if(returnValue){
			Utility.log("Setting the valid new HP partner password.");
			initSPDialog.credentialSettings.newHpPartnerPasswordField.clearText();
			// validHPPartnerPassword is typed into both partner fields; the shown class only ever
			// holds null in it.
			initSPDialog.credentialSettings.newHpPartnerPasswordField.setText(validHPPartnerPassword);
		}

		/*Check whether Confirm Hp Partner Password text box exisit or not and set the Confirm Hp Partner password*/
		returnValue &= Verify.logAndCompare(initSPDialog.credentialSettings.confirmHpPartnerPasswordField.exists(2),
				SPHelper.SUCCESS + "Confirm HP partner  password field exists.",
				SPHelper.ERROR + "Confirm HP Partner password field does not exist");
		if (returnValue){
			Utility.sleep(3, TimeUnit.SECONDS);
			Utility.log("Setting the valid confirm HP partner password.");
			initSPDialog.credentialSettings.confirmHpPartnerPasswordField.clearText();
			Utility.sleep(3, TimeUnit.SECONDS);
			initSPDialog.credentialSettings.confirmHpPartnerPasswordField.setText(validHPPartnerPassword);
		}

		/*Check whether HP partner password and confirm HP partner password are same or not*/
		returnValue &= Verify.logAndCompare(!initSPDialog.credentialSettings.errorTextConfirmHpPartnerPassword.exists(2),
				SPHelper.SUCCESS + "New HP Partner password and confirm HP partner password match",
				SPHelper.ERROR + "New HP Partner password and Confirm HP partner password did not match.");

		// True only if the partner checkbox was already checked and both partner password steps
		// passed.
		return returnValue;
	}
}
