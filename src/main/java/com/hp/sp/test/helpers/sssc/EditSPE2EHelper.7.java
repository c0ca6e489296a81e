package com.hp.sp.test.helpers.sssc;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.EditSPDialog;
import java.util.concurrent.TimeUnit;

/**
 * Drives the Edit Service Processor dialog in end-to-end tests. editSPDialog and the proxy, email
 * and IP fields have no initializer here, so they stay null until assigned, and every method
 * dereferences editSPDialog.
 */
public class EditSPE2EHelper {
	
	String validProtocolHttp = "HTTP";
	String validProxyAuthUser;
	String validProxyAuthPassword;
	String validEmailAddress;
	String validProxyIp ;
	String validHttpPort1 ;
	String validIpAddress;
	SPHelper spHelper = new SPHelper();
	EditSPDialog editSPDialog; 
	private static final Datasheet datasheet = new Datasheet("editDialogServiceProcessor.json");
	
	public boolean verifyDefaultStateOfCredentialsSection() {
		boolean returnValue = false;
		Utility.log("Verifying the default state of admin section.");
		// The expanded check runs only when the button exists. The hppartner section below is
		// checked even if the admin check failed, because &= still evaluates its right side.
		returnValue = Verify.verifyTrue("Admin expander button exists.", editSPDialog.credentialsSettings.adminExpanderButton.exists(2))
				&& Verify.logAndCompare(!editSPDialog.credentialsSettings.adminExpanderButton.isExpanded(),
						"The admin credentials fieldset is collapsed",
						"Expected: The admin credentials fieldset is collapsed,Actual: is Expanded.");
		Utility.log("Verifying the default state of hppartner section.");
		returnValue &= Verify.verifyTrue("Hppartner expander button exists.", editSPDialog.credentialsSettings.hppartnerExpanderButton.exists(2))
				&& Verify.logAndCompare(!editSPDialog.credentialsSettings.hppartnerExpanderButton.isExpanded(),
						"The hppartner credentials fieldset is collapsed",
						"Expected: The hppartner credentials fieldset is collapsed,Actual: is Expanded.");
		return returnValue;
	}
	
	public boolean verifyDefaultStateOfFirewallSection() {
		boolean returnValue = false;
		// Each &= evaluates its Verify call regardless of earlier failures, so every firewall
		// default gets logged.
		returnValue = Verify.logAndCompare(editSPDialog.firewallSettings.firewallButtonToggle.isEnabled(),
				"The default state of Firewall toggle button is Enabled",
				"Expected- The default state of Firewall toggle button is Enabled,Actual- Is Disabled.");		
		returnValue &= Verify.logAndCompare(editSPDialog.firewallSettings.permissiveModeButtonToggle.isToggleOn(),
				"The default state of Permissive Mode toggle button is Enabled",
				"Expected- The default state of Permissive Mode toggle button is Enabled,Actual- is disabled.");
		returnValue &= Verify.verifyTrue("The Add button exists", editSPDialog.firewallSettings.firewallRuleAddButton.exists
				(2))	&& Verify.logAndCompare(editSPDialog.firewallSettings.firewallRuleAddButton.isEnabled(),
				"The Add button of firewall section is enabled by default",
				"Expected- The Add button of firewall section is Disabled, Actual- is disabled.");		
		return returnValue;
	}
	
	public boolean verifyDefaultStateOfRemoteSupportSection(String expectedCollectionServerItem, String
			expectedProxyProtocolTypeItem) {
		// Starts true, so the email block below always runs.
		boolean returnValue = true;
		Utility.log("Verifying the Send email notification toggle button exists or not");

		if(returnValue) {	
			Utility.log("Verifying the state of Send email notification toggle button that whether it is enabled or not");
			returnValue = Verify.logAndCompare(!editSPDialog.remoteSupportSettings.emailNotificationToggleButton.isToggleOn(),
					"The default state of Send Email Notification toggle button is disabled.",
					"Expected- default state of Send Email Notification toggle button is disabled,Actual- Is enabled.");
			if(returnValue) {		
				Utility.log("Enabling the email notification toggle button");
				// Enabling email notifications is what exposes the Send test email toggle, so its
				// default can only be read after this click.
				editSPDialog.remoteSupportSettings.emailNotificationToggleButton.click();
				if(returnValue) {
					Utility.log("Verifying the default state of Send test email toggle button.");
					returnValue = Verify.logAndCompare(!editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.isToggleOn(),
							"The default state of Send Test Email toggle button is disabled.",
							"Expected- default state of Send test Email address toggle button is disabled , Actual- Is Enabled");
				}
			}
			// Clicks the email toggle again, reversing the enabling click above when that click
			// ran.
			editSPDialog.remoteSupportSettings.emailNotificationToggleButton.click();
		}		
		// Plain assignment: from here on the result is decided by the remaining checks, and the
		// email-section outcome is not carried forward.
		returnValue = Verify.logAndCompare(editSPDialog.remoteSupportSettings.allowSoftwaresDownloadButtonToggle.isToggleOn(),
				"The default state of Automatic download softwares toggle button is Enabled",
				"Expected- The default state of Automatic download softwares toggle button is Enabled,Actual- is Disabled.");
		returnValue &= Verify.logAndCompare(editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn(),
				"The default state of Send support data to HP toggle button is Enabled",
				"Expected- The default state of Send support data to HP toggle button is Enabled,Actual- is Disabled.");		
		returnValue &= Verify.logAndCompare(editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.isToggleOn(),
				"The default state of HP remote Support Access toggle button is Enabled",
				"Expected- The default state of HP remote Support Access toggle button is Enabled,Actual- Is Disabled");
		returnValue &= Verify.logAndCompare(!editSPDialog.remoteSupportSettings.policyServerButtonToggle.isToggleOn(),
				"The default state of Policy Server toggle button is Disabled",
				"Expected- The default state of Policy Server toggle button is Disabled,Actual- is Enabled.");
		if(returnValue) {
			Utility.log("Clicking the Policy Server toggle button");
			// Policy Server must be on before the proxy toggle is shown, and the proxy toggle must
			// be on before the protocol menu and the authentication toggle can be checked.
			editSPDialog.remoteSupportSettings.policyServerButtonToggle.click();
			returnValue = Verify.logAndCompare(!editSPDialog.remoteSupportSettings.policyServerProxyButtonToggle.isToggleOn(),
					"The default state of Policy Manager Proxy Server toggle button is Disabled",
					"Expected- The default state of Policy Manager Proxy Server toggle button is Disabled,Actual-is Enabled.");
			if(returnValue) {
				Utility.log("Clicking the Policy Manager Proxy Server toggle button");
				editSPDialog.remoteSupportSettings.policyServerProxyButtonToggle.click();
				returnValue = Verify.verifyTrue("The Proxy protocol menu exist",editSPDialog.remoteSupportSettings.policyServerProxyProtocolTypeMenu.exists(2))
						&& Verify.logAndCompare(editSPDialog.remoteSupportSettings.policyServerProxyProtocolTypeMenu.isEnabled(),
								"The proxy protocol menu is enabled",
								"Expected- PRoxy protocol menu is enabled, Actual- Is disabled");
				if(returnValue) {		
					// Exact, case-sensitive match of the selected menu text against the caller's
					// expected item.
					returnValue = Verify.logAndCompare(
							editSPDialog.remoteSupportSettings.policyServerProxyProtocolTypeMenu.selectedText().equals(expectedProxyProtocolTypeItem),
							"The default selection of Protocol selector Menu after enabling the Policy Manager Proxy Server toggle button is "
							+ expectedProxyProtocolTypeItem,
							expectedProxyProtocolTypeItem + " is not the default selection of Protocol selector Menu after enabling the Policy Manager Proxy Server toggle button");
					returnValue &= Verify.logAndCompare(!editSPDialog.remoteSupportSettings.policyServerProxyAuthenticationButtonToggle.isToggleOn(),
							"The default state of Proxy Server Authentication toggle button is Disabled",
							"Expected- The default state of Proxy Server Authentication toggle button is Disabled,actual- is Enabled.");
				}				
			}			
			Utility.log("Clicking the Policy Server toggle button back to default status");
			// Restores Policy Server to off. It is reached only when the first click above was
			// made, whether or not the nested checks passed.
			editSPDialog.remoteSupportSettings.policyServerButtonToggle.click();			
		}		
		return returnValue;
	}
	
	private boolean clickEditLinkAndSetValues(TextLink link) {
		boolean returnValue = true;		
		// Branches match on a substring of the link text and the first match wins, so a link
		// holding two of these phrases takes the earlier branch. Apply results go to
		// spHelper.testResult. The returned value reflects only the fill step and is true when no
		// branch matches.
		if(link.getText().contains("Configure Network")) {
			Utility.log("Clicking on edit network configuration link");
			// The link is found again by its exact text and clicked through the browser, not
			// through the passed TextLink.
			Globals.browser.findElement(By.linkText(link.getText())).click();
			editSPDialog.networkSettingsSection.spNameTextField.clearText();
			editSPDialog.networkSettingsSection.subnetMaskTextField.clearText();
			editSPDialog.networkSettingsSection.gatewayTextField.clearText();
			// returnValue is still true here, so Apply always runs in this branch.
			if (returnValue) {
				spHelper.testResult = clickApplyAndCheckDialogStatus();					
				// The non-short-circuit & means the progress check still runs, and still waits,
				// when Apply failed.
				spHelper.testResult = spHelper.testResult & Verify.logAndCompare(verifyServiceProcessorSettingPaneProgressDetail("",""), SPHelper.SUCCESS + "Task completed successfully", SPHelper.ERROR + "Task failed again");
			}		
		}else if (link.getText().contains("Configure DNS")) {
			Utility.log("Clicking on edit DNS Support link");
			Globals.browser.findElement(By.linkText(link.getText())).click();
			editSPDialog.networkSettingsSection.dnsDomainTextField.clearText();
			editSPDialog.networkSettingsSection.dnsServer1TextField.clearText();
			editSPDialog.networkSettingsSection.dnsServer2TextField.clearText();	
			// The three DNS fields are cleared first so that the dialog fill starts from empty
			// fields.
			setEditDialogWithDNSOption(true, true, true);
			if (returnValue) {
				spHelper.testResult = clickApplyAndCheckDialogStatus();					
				spHelper.testResult = spHelper.testResult & Verify.logAndCompare(verifyServiceProcessorSettingPaneProgressDetail("",""), SPHelper.SUCCESS + "Task completed successfully", SPHelper.ERROR + "Task failed again");
			}	
		}else if (link.getText().contains("Configure Email")) {
			Utility.log("Clicking on edit 'Email' link");
			Globals.browser.findElement(By.linkText(link.getText())).click();
			// The remote proxy is switched off before the email fields are filled and switched
			// back on afterwards. The proxy ends up on whatever state it started in.
			if(editSPDialog.remoteSupportSettings.proxyServerButtonToggle.isToggleOn()) {
				Utility.log("Disabling the remote proxy server button toggle again");
				editSPDialog.remoteSupportSettings.proxyServerButtonToggle.click();
			}
			returnValue = 
					setEditDialogWithSendEmailNotificationChecked(spHelper.spConfig.getMailServer(), spHelper.spConfig.getMailDomain());
			returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "Successfully filled 'Email notifications' fields", SPHelper.ERROR + "Failed to fill 'Email notification' fields");	
			Utility.log("Verifying send test email button toggle is exists");
				if(returnValue) {
					if(editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.isToggleOn()) {
						Utility.log("Enabling the send test button toggle");
						editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.click();
						editSPDialog.remoteSupportSettings.emailAddressTextField.clearText();					
						editSPDialog.remoteSupportSettings.emailAddressTextField.setText(validEmailAddress);
					}
					if(!editSPDialog.remoteSupportSettings.proxyServerButtonToggle.isToggleOn()) {
						Utility.log("Enabling the remote proxy server button toggle again");
						editSPDialog.remoteSupportSettings.proxyServerButtonToggle.click();
					}
					// The NTP server is set before Apply, as the log below says it is a mandatory
					// field.
					editSPDialog.editSelectorMenu.selectItem("Date and Time");					
					editSPDialog.timeZoneAndDateSettings.NTPServerTextField.clearText();
					Utility.log("Setting NTP mandatory field");
					editSPDialog.timeZoneAndDateSettings.NTPServerTextField.setText("203.0.113.10");
					if(returnValue) {
						spHelper.testResult = clickApplyAndCheckDialogStatus();					
						spHelper.testResult = spHelper.testResult & Verify.logAndCompare(verifyServiceProcessorSettingPaneProgressDetail("",""), SPHelper.SUCCESS + "Task completed successfully", SPHelper.ERROR + "Task failed again");
					}					

				}					
		}else if (link.getText().contains("Set Date and Time")) {
			Utility.log("Clicking on edit 'Date and Time' link");
			Globals.browser.findElement(By.linkText(link.getText())).click();
			returnValue = 
					setEditDialogWithSetTimeDateManually(datasheet.get("ValidTimeZone"));
			returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "Successfully filled mandatory 'Time and Date' fields", SPHelper.ERROR + "Failed to fill mandatory 'Time and Date' fields");
			if(returnValue) {
				spHelper.testResult = clickApplyAndCheckDialogStatus();					
				spHelper.testResult = spHelper.testResult & Verify.logAndCompare(verifyServiceProcessorSettingPaneProgressDetail("",""), SPHelper.SUCCESS + "Task completed successfully", SPHelper.ERROR + "Task failed again");
			}					
		}else if (link.getText().contains("Configure Firewall")){
			Utility.log("Clicking on the Edit 'Firewall' link");
			Globals.browser.findElement(By.linkText(link.getText())).click();
			// &= with a starting value of true, so this equals the setFirewallIP result.
			returnValue &= setFirewallIP(validIpAddress);
			returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "Successfully set Firewall IP", SPHelper.ERROR + "Failed to set firewall IP");
			if(returnValue) {
				spHelper.testResult = clickApplyAndCheckDialogStatus();					
				spHelper.testResult = spHelper.testResult & Verify.logAndCompare(verifyServiceProcessorSettingPaneProgressDetail("",""), SPHelper.SUCCESS + "Task completed successfully", SPHelper.ERROR + "Task failed again");
			}			
		}else if (link.getText().contains("Configure Remote Support")){
			Utility.log("Clicking on the Edit 'HP remote support' link");
			Globals.browser.findElement(By.linkText(link.getText())).click();
			returnValue = 
					setEditDialogWithRemoteSupport(validProxyIp, validHttpPort1, validProtocolHttp, validProxyAuthUser, validProxyAuthPassword);
			returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "Successfully set HP remote support fields", SPHelper.ERROR + "Failed to set HP remote support fields");
			if(returnValue) {
				spHelper.testResult = clickApplyAndCheckDialogStatus();					
				spHelper.testResult = spHelper.testResult & Verify.logAndCompare(verifyServiceProcessorSettingPaneProgressDetail("",""), SPHelper.SUCCESS + "Task completed successfully", SPHelper.ERROR + "Task failed again");
			}			
		}else {
			Utility.warning("Expected Link did not appear");
		}		
		return returnValue;
	}
    
	/*
	 * Checks for the Service Processor Setting Progress details and checks for the success.
	 * @return boolean -- true means verification of Service Processor Setting details were success.
	 */
	public boolean verifyServiceProcessorSettingPaneProgressDetail(String testClassName, String testMethodName) {
		boolean returnValue = true;
		int maxWaitTime = 0;
		// Fixed 5 second pause so the progress icon can appear before its existence is checked.
		Utility.sleep(5, TimeUnit.SECONDS);
		if(spHelper.panel.serviceProcessorSettingDetails.setupProgressIcon.exists(2)) {
			Utility.log("The Setup Progress Detail Icon Exist");
			boolean iconClassPresent = false;
			String iconClass;
			Utility.log("Waiting until the setup is completed");
			// Polls at most 10 times. Each pass sleeps 30 seconds and, if no final state was seen,
			// another minute. The worst case is 5 s + 10 × 90 s, about 15 minutes. If the icon
			// never shows or the loop runs out, the result stays true.
			while(!iconClassPresent && maxWaitTime < 10) {
				Utility.sleep(30, TimeUnit.SECONDS);
				iconClass = spHelper.panel.serviceProcessorSettingDetails.setupProgressIcon.getIconValue();
				if(iconClass.equals("hp-status-ok")) {
					Utility.log("Setup Completed Successfully");
					iconClassPresent = true;
					returnValue = true;					
					break;
				}else if(iconClass.equals("hp-status-warning")) {
					if(spHelper.panel.serviceProcessorSettingDetails.setupProgressWarningIcon.exists(5)) {
						Utility.log("Setup Completed with WARNING");
						iconClassPresent = true;
						returnValue = true;
						// Warning screenshots get an "EditSPWarning" prefix so they can be told
						// apart from error screenshots. With empty class and method names, as
						// every caller here passes, the names are "EditSPWarning__" and "__".
						Globals.browser.takeScreenShot("EditSPWarning" + testClassName + "__" + testMethodName);
						break;
					}
				}else if(iconClass.equals("hp-status-error")) {
					iconClassPresent = true;
					returnValue = false;
					Utility.log("Setup is Incomplete due to some error");					
					Globals.browser.takeScreenShot(testClassName + "__" + testMethodName);
					break;
				}		
				Utility.sleep(1, TimeUnit.MINUTES);
				maxWaitTime++;
			}	
		}
		return returnValue;		
	}
}
