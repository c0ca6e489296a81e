package com.hp.sp.test.e2e.helpers;
import static com.hp.sp.test.e2e.E2EGlobals.config;
import static com.hp.sp.test.e2e.E2EGlobals.sssc;
import static com.hp.tpd.test.helpers.Utility.log;
import static com.hp.tpd.test.helpers.Utility.sleep;

import com.hp.sp.test.ssh.SshCommandExecutor;
import com.hp.sp.test.ssh.UninitializeSp;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.ServiceLogInScreen;
import com.hp.tpd.test.uipiano.screens.SetupServiceProcessorScreen;
import com.hp.tpd.test.uipiano.screens.service.initsp.dialogs.InitializeServiceProcessorDialog;
import com.hp.tpd.test.uipiano.screens.service.initsp.dialogs.ServiceProcessorSetupDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.details.OverviewDetails;
import com.jcraft.jsch.JSchException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Helpers that log in to the Service Console, check configuration files on the
 * service processor, and drive the initialisation form with valid or invalid values.
 */
public class SsscInitialiseHelper {

	/**
	 * These screen handles are read from sssc once, when the class is first used, so sssc must
	 * already be set up by then; later changes to sssc are not seen here.
	 */
	private static InitializeServiceProcessorDialog initSP = sssc.setupSPScreen.initializeSPDialog;
	private static ServiceProcessorSetupDialog spSetup = sssc.setupSPScreen.serviceProcessorSetupDialog;
	private static SetupServiceProcessorScreen initSpScreen = sssc.setupSPScreen;
	private static ServiceLogInScreen login = sssc.serviceLogInScreen;
	private static OverviewDetails overview = sssc.service.serviceProcessor.overviewDetails;
	/**
	 * One value serves every wait in this class and also the fixed pause after uninitialising, so
	 * changing it changes both. With 450 that pause is 450 seconds, i.e. 7.5 minutes.
	 */
	static int maxTimeout = 450;

	/**
	 * This function is to login to the Service Console as hpepartner user.
	 * 
	 * @return true if the login was successful <br>
	 * @return false, if fails to login <br>
	 */

	public static boolean loginToSsscHpPartner() {
		// Read only when the guided setup popup is showing, so it stays null on paths that never
		// look at the popup.
		String guidedText = null;
		log("Logging in to Service Console using initialised credentials...");
		if (login.isAvailable(maxTimeout)) {
			// A popup left over from an earlier run may sit over the login screen; it is dismissed
			// with Continue or Close depending on its text before credentials are typed.
			if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20)) {
				guidedText = SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText
						.getText();
				if (guidedText.contains("You are ready for Step 3")) {
					log("SP Guided Setup Popup exists saying to proceed with Step 3.Please click on Continue.");

					if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
							.exists(2)) {
						log("Continue button exists");
						SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
								.click();
					}
				}

				else if (guidedText
						.contains("Congratulations, you have completed the guided setup.")) {
					log("HPE 3PAR Storeserv setup is completed.Please click on Close button.");
					if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton
							.exists(2)) {
						log("Close button exists");
						SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton.click();
					}

				}
			}
			// The tutorial link is clicked only when it is enabled and the play link is also
			// present.
			if (sssc.tutorialPopup.closeLink.exists(5)
					&& sssc.tutorialPopup.closeLink.isEnabled()
					&& sssc.tutorialPopup.playLink.exists()) {
				sssc.tutorialPopup.closeLink.click();
			}
			login.usernameTextField.clearText();
			login.usernameTextField.setText("hpepartner");
			login.passwordTextField.clearText();
			login.passwordTextField.setText(config.credentialsAdminPassword);
			login.logInButton.click();
			if(sssc.tutorialPopup.closeLink.exists(10)){
				sssc.tutorialPopup.closeLink.click();
			}
			// After login the guided setup popup can reappear, and its three possible stages are
			// stepped through in order.
			if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20)) {
				verifyServiceProcessorGuidedPopup(
						"ready to add your system",
						SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton,
						"Next");
				verifyServiceProcessorGuidedPopup(
						"all setup validation checks are passed",
						SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton,
						"Continue");
				verifyServiceProcessorGuidedPopup(
						"Congratulations, you have completed the guided setup.",
						SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton,
						"Close");
			}
			// If the add system dialog opens after login it is cancelled, then the page moves to
			// the service processor, whose overview actions menu is the success check below.
			if (SSMCGlobals.sssc.storageSystems.systems.addSystemDialog.isAvailable(2)) {
				verifyAddDialogCancelAction();
				sssc.service.serviceProcessor.navigateTo();
			}

			if (overview.actionsMenu.exists(maxTimeout)) {
				log("Logged in sucessfully... overview page is visible..");
				return true;
			} else {
				log("failed to Log in... overview page is  not visible..");
				return false;
			}

		} else {
			log("the Login screen is Unavailable...");
			return false;
		}
	}

	/**
	 * Returns true only when both the search line and the nameserver line are found; each check
	 * runs its own SSH call and stops at the first miss. For example, DnsName "example.com" is
	 * looked for as "search example.com".
	 */
	public static boolean validateResolveConf(String DnsName,String DnsIP) throws JSchException, IOException{
		log("Navigating to the Resolve.conf file in the location /etc/resolv.conf");
		if (SshCommandExecutor.executeSshCommandValidateLine(config.spIp, "root", "root",
				"cat /etc/resolv.conf", "search " + DnsName)){
			log("The DNS name was verified in resolv.conf...");
			if (SshCommandExecutor.executeSshCommandValidateLine(config.spIp, "root", "root",
					"cat /etc/resolv.conf", "nameserver " + DnsIP)){
				log("The DNS IP was verified in resolv.conf...");
				return true;
				}
			else{
				log("The DNS Ip was not found in resolv.conf");
				return false;
			}
		}
	
		else{
			log("The DNS name was not found in resolv.conf");
			return false;
		}
		
	}
	
	/**
	 * Checks three lines in a fixed order, AXEDA_ROOT, then CP_ID, then FW_MONITORED_DIR, with one
	 * SSH call each, and returns false at the first one not found.
	 */
	public static boolean validateCp3Conf(String axedaRoot, String Cpid,
			String monitoredDir) throws JSchException, IOException {

		log("Navigating to the CP3.conf file in location /sp/conf/CP3.conf");

		if (SshCommandExecutor.executeSshCommandValidateLine(config.spIp,
				"root", "root", "cat /sp/conf/CP3.conf", "AXEDA_ROOT="
						+ axedaRoot)) {
			log("The axeda root was verified in CP3.conf....");

		if (SshCommandExecutor.executeSshCommandValidateLine(config.spIp,
				"root", "root", "cat /sp/conf/CP3.conf", "CP_ID=" + Cpid)){
			log("The CP_ID was verified in CP3.conf...");
		
		if (SshCommandExecutor.executeSshCommandValidateLine(config.spIp,
				"root", "root", "cat /sp/conf/CP3.conf", "FW_MONITORED_DIR="+ monitoredDir)) {
			log("The monitored Dir path was verified in CP3.conf");
			return true;
		} else {
			log("The monotored Dir was mismatch in CP3.conf");
			return false;
		}
	}
		else{
			log("The CP_ID line was mismatch in CP3.conf");
			return false;
		}
		}
		else{
			log("The axeda root was mismatch in CP3.conf");
			return false;
		}

	}
	
	/**
	 * Passes only when the ping output holds "Serial Number: " followed by the given id.
	 */
	public static boolean agentPing(String CpId) throws JSchException, IOException{
		log("Pinging the agent...");
		if (SshCommandExecutor.executeSshCommandValidateLine(config.spIp,
				"root", "root", "cd /root/home/axeda && ./xGate -ping", "Serial Number: " + CpId)){
			log("The Serial Number line was Present in the Agent ping Command output... ");
			return true;
		}
		else{
			log("The Serail number line was mismatch in Agent ping output");
			return false;
		}
	}

	public static boolean validateNtpConf(String ntpIp) throws JSchException, IOException{

		log("Navigating to the ntp.conf file in the location /etc/ntp.conf");

		if (SshCommandExecutor.executeSshCommandValidateLine(config.spIp,
				"root", "root", "cat /etc/ntp.conf","server " + ntpIp)){
			log("The NTP server IP was verified in ntp.conf....");
			return true;
		}
		else {
			log("The NTP server IP was not found in ntp.conf....");
			return false;
		}

	}

	/**
	 * The given text is looked for in the output of date on the SP, so it must be written the way
	 * date prints the zone.
	 */
	public static boolean timeZoneValidation(String timezone) throws JSchException, IOException{
		log("Executing Date Command....");
		if (SshCommandExecutor.executeSshCommandValidateLine(config.spIp, "root", "root", "date", timezone)){
			log("The timezone is validated by using Date Command...");
			return true;
		}
		else{
			log("timezone failure... the time zone was not "+timezone+"as Expected");
		return false;}
	}
	
	//Uninitialises the SP and fills the initialise form, using the invalid value for the named field
	public static boolean invalidInitiallizeSp(String invalidFieldName,String invalidValue) {
		log("Starting Unitialization Process.....");
		UninitializeSp.unInitSp(config.spIp, "root", "root", "/sp/conf/SP.conf", "SP.conf", "/sp/conf/");
		log("Waiting for SP restart.....");
		// Waits the full time with no check, giving the SP time to restart after its configuration
		// is removed.
		sleep(maxTimeout, TimeUnit.SECONDS);
		log("Launched SSSC");
		sssc.browser.navigate(config.launchUrl);
		if (initSpScreen.setupSPButton.exists(maxTimeout)) {
			initSpScreen.setupSPButton.click();
			if (initSP.isAvailable(maxTimeout)) {
				log("SuccessFully Navigated to Initialise SP page........");
				// filling the form fields
				if (invalidFieldName.equals("spNameTextField")) {
					initSP.networkSettings.spNameTextField
					.clearText();
					initSP.networkSettings.spNameTextField
					.setText(invalidValue);
				} else {
					initSP.networkSettings.spNameTextField
					.clearText();
					initSP.networkSettings.spNameTextField
					.setText(config.spName);
				}

				if (invalidFieldName.equals("ipAddressTextField")) {
					initSP.networkSettings.ipAddressTextField.clearText();
					initSP.networkSettings.ipAddressTextField
					.setText(invalidValue);
				} else {
					initSP.networkSettings.ipAddressTextField.clearText();
					initSP.networkSettings.ipAddressTextField.setText(config.spIp);
				}
				initSP.networkSettings.subnetMaskTextField.clearText();
				initSP.networkSettings.subnetMaskTextField
				.setText(config.spSubnet);
				initSP.networkSettings.gatewayTextField.clearText();
				initSP.networkSettings.gatewayTextField
				.setText(config.spServiceGateway);
				initSP.networkSettings.dnsDomainTextField
				.clearText();
				initSP.networkSettings.dnsDomainTextField
				.setText(config.spDomainName);
				if (invalidFieldName.equals("dnsServer1TextField")) {
					initSP.networkSettings.dnsServer1TextField.clearText();
					initSP.networkSettings.dnsServer1TextField
					.setText(invalidValue);
				} else {
					initSP.networkSettings.dnsServer1TextField.clearText();
					initSP.networkSettings.dnsServer1TextField.setText(config.spDnsIp);
				}
				// This flips the current state rather than setting one, so the result depends on
				// the form's default.
				initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();;
				// invalidValue is not used here; this name only makes a fixed zone be picked, and
				// otherwise the form's default zone stays.
				if (invalidFieldName.equals("timeZoneMenu")) {
					initSP.dateAndTimeSettingsSection.timeZoneMenu
					.selectItem("(UTC-11:00) Niue");
				}

				if (invalidFieldName.equals("newAdminPasswordField")) {
					initSP.credentialSettings.newAdminPasswordField
					.clearText();
					initSP.credentialSettings.newAdminPasswordField
					.setText(invalidValue);
				} else {
					initSP.credentialSettings.newAdminPasswordField
					.clearText();
					initSP.credentialSettings.newAdminPasswordField
					.setText(config.credentialsAdminPassword);
				}
				// The confirm fields always take config values, so a run with an invalid new
				// password also differs from its confirmation.
				initSP.credentialSettings.confirmAdminPasswordField
				.clearText();
				initSP.credentialSettings.confirmAdminPasswordField
				.setText(config.credentialsConfirmSdmin);
				if (invalidFieldName.equals("newHpPartnerPasswordField")) {
					initSP.credentialSettings.newHpPartnerPasswordField
					.clearText();
					initSP.credentialSettings.newHpPartnerPasswordField
					.setText(invalidValue);
				} else {
					initSP.credentialSettings.newHpPartnerPasswordField
					.clearText();
					initSP.credentialSettings.newHpPartnerPasswordField
					.setText(config.credentialsHpPass);
				}
				initSP.credentialSettings.confirmHpPartnerPasswordField
				.clearText();
				initSP.credentialSettings.confirmHpPartnerPasswordField
				.setText(config.credentialsHpConfirm);
				// The policy server and proxy toggles are clicked rather than set, so each run
				// expects them to start switched off.
				initSP.supportSettingsSection.policyServerButtonToggle.click();
				initSP.supportSettingsSection.policyServerNameField
				.clearText();
				initSP.supportSettingsSection.policyServerNameField
				.setText(config.policyServerName);
				initSP.supportSettingsSection.policyServerPortField
				.clearText();
				initSP.supportSettingsSection.policyServerPortField
				.setText(config.policyServerPort);
				initSP.supportSettingsSection.policyMgrProxyServerButtonToggle
				.click();
				initSP.supportSettingsSection.policyMgrProxyServerProtocolMenu
				.selectItem("HTTP");
				initSP.supportSettingsSection.policyMgrProxyServerNameField
				.clearText();
				initSP.supportSettingsSection.policyMgrProxyServerNameField.
				setText(config.policyProxyServerName);
				initSP.supportSettingsSection.policyMgrProxyServerPortField
				.clearText();
				initSP.supportSettingsSection.policyMgrProxyServerPortField
				.setText(config.policyProxyServerHttpAuthPort);
				initSP.supportSettingsSection.policyMgrProxyServerAuthButtonToggle
				.click();

				initSP.supportSettingsSection.policyMgrProxyServerAuthUserField
				.clearText();
				initSP.supportSettingsSection.policyMgrProxyServerAuthUserField
				.setText(config.proxyAuthServerUser);
				initSP.supportSettingsSection.policyMgrProxyServerAuthPasswordField
				.clearText();
				initSP.supportSettingsSection.policyMgrProxyServerAuthPasswordField
				.setText(config.proxyAuthServerPassword);

				initSP.setupButton.click();
				return true;

			} else {
				log("Inititialize Service Processor screen did not appear");
				return false;
			}
		} else {
			log("Initialise Page did not appear.... Please run uninitialise script");
			return false;
		}

	}
	
	/**
	 * true means the invalid input was rejected: the reboot link did not appear within maxTimeout.
	 * false covers both a completed setup and a failed form fill.
	 */
	public static boolean invalidProxyIPValidate(String invalidProxyIp) {
		log("Validating with invalid proxy IP: " + invalidProxyIp);
		if (invalidInitiallizeSp("proxyNameIpAddressTextField", invalidProxyIp)) {
			if (spSetup.rebootLink.exists(maxTimeout)) {
				log("Initialize Successful even after invalid proxy IP..... Failed");
				return  false;
			}
			else{
				log("Proxy Invalid Case Successful.. Initialize Failed");
				return true;
			}
			}
			
		 else {
			log("The Initialize page form filling failed....");
			return false;
		}

	}
	
	/**
	 * true when setup completes with the other time zone, i.e. the reboot link appears.
	 */
	public static boolean initDifferentTimeZone() {
		log("validating with diffrent time Zone: (UTC-11:00) Niue");
		if (invalidInitiallizeSp("timeZoneMenu", "")) {
			if (spSetup.rebootLink.exists(maxTimeout)) {
				log("Initialize Successful even after different timezone set..... ");
				return  true;
			}
			else{
				log("timezone change Case Successful.. Initialize Failed");
				return false;
			}			
		 } else {
			log("The Initialize page form filling failed....");
			return  true;
		}

	}
	
	public static boolean invalidProxyPortValidate(String invalidProxyPort) {
		log("Validating with invalid proxy Port: " + invalidProxyPort);
		if (invalidInitiallizeSp("portTextField", invalidProxyPort)) {
			if (spSetup.rebootLink.exists(maxTimeout)) {
				log("Initialize Successful even after invalid proxy Port..... Failed");
				return false;
			}
			else{
				log("Proxy Invalid Case Successful.. Initialize Failed");
				return true;
				}
			
			 } else {
			log("The Initialize page form filling failed....");
			return false;
		}

	}

	/**
	 * Positive case: true only when setup completes and the reboot link appears.
	 */
	public static boolean publicFirewallRuleValidate() {

			if (invalidInitiallizeSp("publicFirewallIp", "")) {
				if (spSetup.rebootLink.exists(maxTimeout)) {
					log("Initialize Successful after valid public Ip added to firewall rule....");

					return true;

				} else {
					log("valid Public firewall Ip add.. Initialize Failed");
					return false;
				}

			} else {
				log("The Initialize page form filling failed....");
				return false;
			}

	}

	public static boolean privateFirewallRuleValidate() {

				if (invalidInitiallizeSp("privateFirewallIp", "")) {
					if (spSetup.rebootLink.exists(maxTimeout)) {
						log("Initialize Successful after valid private Ip added to firewall rule....");

						return true;

					} else {
						log("valid private firewall Ip add.. Initialize Failed");
						return false;
					}

				} else {
					log("The Initialize page form filling failed....");
					return false;
				}

		
	}

	/**
	 * true when the reboot link never appears, meaning setup did not complete with the given
	 * value.
	 */
	public static boolean invalidFirewallRuleValidate(String invalidFirewallSP) {
		
			if (invalidInitiallizeSp("invalidFirewallIp",invalidFirewallSP)) {
				if (spSetup.rebootLink.exists(maxTimeout)) {
					log("Initialize Successful after Invalid private Ip added to firewall rule....");

					return false;

				} else {
					log("invalid private firewall Ip add.. Initialize Failed... Invalid Validation Success");
					return true;
				}

			} else {
				log("The Initialize page form filling failed....");
				return false;
			}

		
	}
	

	/**
	 * Fills the form with config values only, completes setup, reboots through the link, then logs
	 * in; any step that times out returns false.
	 */
	public static boolean loginAsHpPartner() {
		log("Initialising With Hp partner credentials");
		if (invalidInitiallizeSp("", "")) {
			if (spSetup.rebootLink.exists(maxTimeout)) {
				log("The Setup is complete.. Waiting for reboot");
				spSetup.rebootLink.click();
				if (login.isAvailable(maxTimeout)) {
					log("Success... the SP is initialised and login screen is visible ");
					if (loginToSsscHpPartner()) {
						log("Successfully logged in as Hp partner");

						return true;
					} else {
						log("Failed to log in as Hp partner");
						return false;
					}

				} else {
					log("login screen did not appear after reboot");
					return false;
				}

			} else {
				log("The reboot link did not appear the initialisation step Failed");
				return false;
			}

		} else {
			log("failed during fom filling of initialization page");
			return false;
		}

	}
	
	/**
	 * Positive case: a day count expected to be accepted; true when the reboot link appears.
	 */
	public static boolean fileCleanupRange(String noOfDays) {
		log("Validating the fileCleanup Boundry values:" + noOfDays);
		if (invalidInitiallizeSp("fileCleanup", noOfDays)) {
			if (spSetup.rebootLink.exists(maxTimeout)) {
				log("Initialize Successful with Number of days specified..... Passed");
				return true;

			} else {
				log("Initialize failed with Number of days specified.. Initialize Failed");
				return false;
			}

		} else {
			log("The Initialize page form filling failed....");
			return false;
		}

	}
	
	
	/**
	 * true when setup does not complete with the given DNS server value.
	 */
	public static boolean invalidDNSValidate(String invalidDns) {
		log("Validating with invalid DNS IP: " + invalidDns);
		if (invalidInitiallizeSp("dnsServer1TextField", invalidDns)) {
			if (spSetup.rebootLink.exists(maxTimeout)) {
				log("Initialize Successful even after invalid DNS..... Failed");
				return false;
			}
			else{
				log("DNS Invalid Case Successful.. Initialize Failed");
				return true;
				}
			
			 } else {
			log("The Initialize page form filling failed....");
			return false;
		}

	}
	
	public static boolean invalidNTPValidate(String invalidNtp) {
		log("Validating with invalid NTP IP: " + invalidNtp);
		if (invalidInitiallizeSp("ntpServer1TextField", invalidNtp)) {
			if (spSetup.rebootLink.exists(maxTimeout)) {
				log("Initialize Successful even after invalid NTP..... Failed");
				return false;
			}
			else{
				log("NTP Invalid Case Successful.. Initialize Failed");
				return true;
				}
			
			 } else {
			log("The Initialize page form filling failed....");
			return false;
		}

	}
	
	/**
	 * Fills the SP IP field with an address expected to be refused; true when the reboot link does
	 * not appear.
	 */
	public static boolean duplicateSpIpValidate(String DuplicateSpIp) {
		log("Validating with duplicate SP IP: " + DuplicateSpIp);
		if (invalidInitiallizeSp("ipAddressTextField", DuplicateSpIp)) {
			if (spSetup.rebootLink.exists(maxTimeout)) {
				log("Initialize Successful even after duplicate SP IP..... Failed");
				return false;
			}
			else{
				log("Duplicate SP IP Case Successful.. Initialize Failed");
				return true;
				}
			
			 } else {
			log("The Initialize page form filling failed....");
			return false;
		}

	}
	
	/**
	 * Like the duplicate check, but with an address expected to be malformed; true means setup did
	 * not complete.
	 */
	public static boolean invalidSpIpValidate(String InvalidSpIp) {
		log("Validating with invalid SP Name: " + InvalidSpIp);
		if (invalidInitiallizeSp("ipAddressTextField", InvalidSpIp)) {
			if (spSetup.rebootLink.exists(maxTimeout)) {
				log("Initialize Successful even after invalid SP IP..... Failed");
				return false;
			}
			else{
				log("invalid SP IP Case Successful.. Initialize Failed");
				return true;
				}
			
			 } else {
			log("The Initialize page form filling failed....");
			return false;
		}

	}


	
}
