/*
 * Defines a set of script commands. Each is a single anonymous BaseCommand held in a static field,
 * and together they drive a service console in a browser and manage a service processor over SSH
 * or HTTPS. Each apply call checks its argument count through CommandHelper and reads the
 * processor settings from the interpreter. It then either clicks through console pages, runs shell
 * commands through the private executeOnSP helper, or hands the work to SPHelper or
 * AddSystemHelper. Most failures are caught and recorded with interpreter.setTestResult(false)
 * while apply still returns true, so the script keeps running; the login command fails through
 * JUnit assertions instead.
 */
package com.hp.sp.test.scripting;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.sp.test.configuration.ServiceProcessorConfiguration;
import com.hp.sp.test.configuration.StoreServConfig;
import com.hp.sp.test.configuration.StoreServConfiguration;
import com.hp.sp.test.helpers.SPRestHelper;
import com.hp.sp.test.helpers.sssc.AddSystemHelper;
import com.hp.sp.test.helpers.sssc.SPHelper;
import com.hp.sp.test.util.SSHClient;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.helpers.SSSCConsoleHelper;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Assert;

/**
 * This class provides a collection of commands related to the StoreServ Service Console.
 */
public final class ServiceConsoleCommands
{
    /**
     * Has no body; calling it still forces class initialization, which runs the static field
     * initializers below and so constructs each command object.
     */
    static void loadCommands() {}

    /**
     * Platform line separator, used to break the multi-line help texts of the commands.
     */
    private static final String NL = System.getProperty("line.separator");
    private static final String SP_LOGS_DIR = "/var/opt/hpe/ssmc/data/logs";

    //--------------------------------------------------------------------

    /**
     * This singleton command navigates to a screen using the mega menu.
     */
    public static final Command navigateTo = new BaseCommand("NavigateTo",
        "SCREEN_NAME",
        "Navigates the browser to a particular StoreServ Service Console or" + NL +
        "Management Console screen. Valid screen names: ServiceConsole," + NL +
        "LoginScreen, Activity, Settings, Contacts, ServiceProcessor," + NL +
        "Systems, ControllerNodes, Ports, DriveEnclosures, PhysicalDrives" + NL +
        "(case-insensitive).")
    {
        // Matches the single argument against the known screen names ignoring case, so
        // 'physicaldrives' and 'PhysicalDrives' both open the physical drives page. An
        // unrecognized name is only logged as an error; the test result is not changed and true is
        // still returned.
        @Override
        public boolean apply(Interpreter interpreter, String[] args)
                throws CommandException
        {
            CommandHelper.assertOneArgument(args);

            String screenName = args[0];

            // Both login-screen names load the base URL directly in the browser instead of going
            // through the menu; every other name goes through a page object's navigateTo.
            if (screenName.equalsIgnoreCase("ServiceConsole") ||
                screenName.equalsIgnoreCase("LoginScreen"))
            {
                String url = CommandHelper.getBaseURL(interpreter);
                Utility.log("Navigating to the Service Console login screen at " + url + " ...");
                Globals.browser.navigate(url);
            }
            else
            {
                // Service Console
                Utility.log("Navigating to the " + screenName + " page using the mega menu ...");

                // Each target below is reached through its page object on the shared
                // SSMCGlobals.sssc tree.
                if (screenName.equalsIgnoreCase("Activity"))
                {
                    SSMCGlobals.sssc.general.activity.navigateTo();
                }
                else if (screenName.equalsIgnoreCase("Settings"))
                {
                    SSMCGlobals.sssc.general.settings.navigateTo();
                }
                else if (screenName.equalsIgnoreCase("Contacts"))
                {
                    SSMCGlobals.sssc.general.contactsPanel.navigateTo();
                }
                else if (screenName.equalsIgnoreCase("ServiceProcessor"))
                {
                    SSMCGlobals.sssc.service.serviceProcessor.navigateTo();
                }
                else if (screenName.equalsIgnoreCase("Systems"))
                {
                    SSMCGlobals.sssc.storageSystems.systems.navigateTo();
                }
                else if (screenName.equalsIgnoreCase("ControllerNodes"))
                {
                    SSMCGlobals.sssc.storageSystems.controllerNodes.navigateTo();
                }
                else if (screenName.equalsIgnoreCase("Ports"))
                {
                    SSMCGlobals.sssc.storageSystems.ports.navigateTo();
                }
                else if (screenName.equalsIgnoreCase("DriveEnclosures"))
                {
                    SSMCGlobals.sssc.storageSystems.driveEnclosures.navigateTo();
                }
                else if (screenName.equalsIgnoreCase("PhysicalDrives"))
                {
                    SSMCGlobals.sssc.storageSystems.physicalDrives.navigateTo();
                }
                else
                {
                    CommandHelper.logError("Unknown page/screen name: " + screenName);
                }
            } // if

            return true;
        } // apply()
    };

    //--------------------------------------------------------------------

    /**
     * This singleton command initializes SP using REST API.
     */
    public static final Command initializeSPandReboot = new BaseCommand(
            "InitializeSPandReboot", "", "Initializes and reboots the Service Processor.") {
        // One helper per command instance; since the command is a single static object, every run
        // of it reuses this helper.
        SPHelper spHelper = new SPHelper();

        @Override
        public boolean apply(Interpreter interpreter, String[] args)
                throws CommandException {
            CommandHelper.assertNoArguments(args);

            ServiceProcessorConfiguration spConfig = CommandHelper.getSPConfig(interpreter);
            String spBaseURL = TestHelper.BASE_URL;
            // Only a processor whose configured address is one of these two takes the REST path
            // below; any other address is initialized through SPHelper instead.
            List<String> listOfIpAddresses = new ArrayList<String>();
            listOfIpAddresses.add("203.0.113.10");
            listOfIpAddresses.add("10.0.118.78");
            String ipAddress = spConfig.getIpAddress();
            boolean result = true;
            if (listOfIpAddresses.contains(ipAddress)) {
                // The PUT target is built from the configured address, port 8443 and a fixed
                // config path, and curl runs with -k so it accepts the server's certificate
                // without verifying it.
                String urlForPutCallOfSPInitialize = "https://" + ipAddress
                        + ":8443/servicesupport/REST/spservice/sp/config";

                try {
                    JSONObject jsonObject = constructPayLoadForSPInitialization(spConfig);
                    // This string is built only for the log message on the next line; the process
                    // that actually runs is started separately, with the body on stdin.
                    String curlCommand = "curl -k -H 'Content-Type: application/json' -X PUT --data '"
                            + jsonObject.toString() + "'  " + urlForPutCallOfSPInitialize + " -v ";
                    Utility.log("Executing curl command on windows slave : " + curlCommand);
                    // Runtime.exec() starts the process and returns without waiting for it, and
                    // its exit status is never read. The fixed 300-second sleep below is the only
                    // wait given to the SP before the command finishes.
                    // The body is written to curl's stdin (--data @-), so no platform's argument
                    // quoting can strip the JSON's double quotes.
                    Process curl = Runtime.getRuntime().exec(new String[] { "curl", "-k", "-H",
                            "Content-Type: application/json", "-X", "PUT", "--data", "@-",
                            urlForPutCallOfSPInitialize, "-v" });
                    // Writes the JSON as UTF-8 to curl's stdin; closing the stream next gives curl
                    // end of input, without which it would keep waiting for more body and never
                    // send the request.
                    curl.getOutputStream().write(jsonObject.toString().getBytes("UTF-8"));
                    curl.getOutputStream().close();

                    Utility.log(" sp initialization triggered .. waiting for 300 secs.. ");

                    Utility.sleep(300, TimeUnit.SECONDS);
                } catch (JSONException jsonExc) {
                    // A payload build failure sets the result to false without logging anything;
                    // any other failure, including a failed process start or a missing DNS entry,
                    // prints its stack trace first.
                    result = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    result = false;
                }
            } else {
                Utility.log("In else part for initializing SP");
                // The result comes straight from SPHelper's own initialization routine.
                result = spHelper.initializeSPWithMandatoryValues();
            }
            // Success or failure is reported only through the interpreter; apply returns true on
            // every path.
            interpreter.setTestResult(result);
            return true;
        }
    };

    /**
     * Builds the initialization body for the REST path. Only a few values come from the
     * configuration: the name, used for both sp_name and hostname, the IP address, subnet mask,
     * gateway and the first DNS server. Every other key is a fixed literal. JSONException can come
     * from any put, and the finished payload is logged before it is returned.
     */
    public static JSONObject constructPayLoadForSPInitialization(
            ServiceProcessorConfiguration spConfig) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("config_type", "Initialize");
        // The sp_ID is the same fixed value for every processor, unlike the name and network
        // fields that follow.
        jsonObject.put("sp_ID", "SP00000");
        jsonObject.put("sp_name", spConfig.getName());
        jsonObject.put("hostname", spConfig.getName());
        jsonObject.put("ip", spConfig.getIpAddress());
        jsonObject.put("subnet", spConfig.getSubnetMask());
        jsonObject.put("gateway", spConfig.getGateway());
        jsonObject.put("network_speed", "auto");
        jsonObject.put("duplex", "full");
        jsonObject.put("mailNotification", "on");
        jsonObject.put("mailHostName", "smtp.mail.example");
        jsonObject.put("mailHostDomain", "mail.example");
        jsonObject.put("testEmail", "test.user@mail.example");
        jsonObject.put("dnsEnable", "on");
        jsonObject.put("dns_domain", "dns.example");
        // Only the first configured DNS server is sent
        JSONArray dnsArray = new JSONArray();
        // An empty DNS server array makes this index throw ArrayIndexOutOfBoundsException. In
        // InitializeSPandReboot that is not a JSONException, so it lands in the generic catch,
        // which sets the result to false.
        dnsArray.put(spConfig.getDnsServers()[0]);
        jsonObject.put("dns_servers", dnsArray);
        jsonObject.put("remoteProxyEnable", "off");
        jsonObject.put("proxy_type", "");
        jsonObject.put("proxy_name_ip", "");
        jsonObject.put("proxy_port", "");
        jsonObject.put("proxyAuthEnable", "off");
        jsonObject.put("proxy_user", "");
        jsonObject.put("proxy_password", "");
        jsonObject.put("date_selection", "Manually");
        jsonObject.put("day", "14");
        jsonObject.put("month", "11");
        jsonObject.put("year", "2016");
        jsonObject.put("hour", "12");
        jsonObject.put("minutes", "41");
        jsonObject.put("seconds", "0");
        jsonObject.put("timezone", "America/Anchorage");

        // The NTP list is sent as an empty array rather than left out, so the key is always
        // present.
        JSONArray ntpServersArray = new JSONArray();
        jsonObject.put("NTPServers", ntpServersArray);

        jsonObject.put("admin_current_password", "");
        jsonObject.put("admin_new_password", "<SP_PASSWORD>");
        jsonObject.put("hpepartner_new_password", "<SP_PASSWORD>");
        jsonObject.put("permissive_mode", "on");
        jsonObject.put("firewall_status", "on");
        jsonObject.put("support_data_hp", "on");
        jsonObject.put("remote_support", "on");
        jsonObject.put("rap_forwarding", "off");
        jsonObject.put("automatic_update_downloads", "enabled");
        jsonObject.put("transport_agent", "Axeda");
        jsonObject.put("collection_server", "ITG");
        jsonObject.put("axeda_server", "");
        jsonObject.put("global_access_server", new JSONArray());
        jsonObject.put("midway_server", "");
        jsonObject.put("policyServerEnable", "off");
        jsonObject.put("policy_server_port", "");
        jsonObject.put("policyProxyEnable", "off");
        jsonObject.put("policyproxy_type", "");
        jsonObject.put("policyproxy_name_ip", "");
        jsonObject.put("policyproxy_port", "");
        jsonObject.put("policyProxyAuthenticationEnable", "off");
        jsonObject.put("policyproxy_user", "");
        jsonObject.put("policyproxy_password", "");
        // These two flags are real JSON booleans, unlike the other switches, which are strings
        // such as 'on' and 'off'.
        jsonObject.put("is_hostname_changed", false);
        jsonObject.put("clear_cache", true);
        Utility.log(" Payload for initialization :\n" + jsonObject.toString());
        return jsonObject;
    }

    //--------------------------------------------------------------------

    /**
     * This singleton command resets back to the uninitialized state.
     */
    public static final Command uninitializeSP = new BaseCommand("UninitializeSP",
        "",
        "Resets the Service Processor back to the uninitialized state.")
    {
        @Override
        public boolean apply(Interpreter interpreter, String[] args)
                throws CommandException
        {
            CommandHelper.assertNoArguments(args);
            // A new helper is created on each run, unlike InitializeSPandReboot, which keeps one
            // per command instance.
            SPHelper spHelper = new SPHelper();
            try {
                spHelper.uninitializeSP("CHROME");
            } catch (Exception e) {
                // Any exception from the helper is logged with a screenshot and marks the test
                // failed; apply still returns true so the script continues.
                CommandHelper.logErrorWithScreenShot("Failed to uninitialize SP: " + e.getMessage());
                interpreter.setTestResult(false);

            }
            return true;
        }
    };

    //--------------------------------------------------------------------

    /**
     * This singleton command restarts the ssmc service on SP.
     */
    public static final Command restartSsmc = new BaseCommand("RestartSsmc",
        "",
        "Restarts the ssmc service on the Service Processor.")
    {
        @Override
        public boolean apply(Interpreter interpreter, String[] args)
                throws CommandException
        {
            CommandHelper.assertNoArguments(args);

            try
            {
                // Runs the init script over SSH through the private helper at the end of the
                // class. The call resolves to that static method, not to the ExecuteOnSP command
                // field, because Java keeps fields and methods in separate namespaces.
                int exitCode = executeOnSP(interpreter, "/etc/init.d/ssmc restart");

                // Only a positive exit code counts as failure; zero, or any negative value, goes
                // on to the success path.
                if (exitCode > 0)
                {
                    CommandHelper.logError("Failed to restart the ssmc service (Exit Code = " +
                                           exitCode + ")!");
                    interpreter.setTestResult(false);
                    return true;
                }

                Utility.log("Successfully executed the ssmc service restart.");
                // Blocks until the server answers again after the restart; an exception thrown
                // here is caught below and also fails the test.
                SPRestHelper.waitUntilServerAvailable();
            }
            catch (Exception e)
            {
                CommandHelper.logError("Failed to restart the ssmc service: " + e.getMessage());
                interpreter.setTestResult(false);
            }

            return true;
        } // apply()
    };

    //--------------------------------------------------------------------

    /**
     * This singleton command reboots SP.
     */
    public static final Command rebootSP = new BaseCommand("RebootSP",
        "",
        "Reboots the Service Processor.")
    {
        @Override
        public boolean apply(Interpreter interpreter, String[] args)
                throws CommandException
        {
            CommandHelper.assertNoArguments(args);

            try
            {
                // Asks the SP to reboot over SSH; a zero exit code only means the request was
                // accepted, not that the reboot has finished.
                int exitCode = executeOnSP(interpreter, "shutdown --reboot");

                if (exitCode > 0)
                {
                    CommandHelper.logError("Failed to reboot the Service Processor (Exit Code = " +
                                           exitCode + ")!");
                    interpreter.setTestResult(false);
                    return true;
                }

                Utility.log("Successfully requested SP to reboot in 1 minute.");
                Utility.log("Sleep for 2 minutes to allow SP to reboot ...");
                // The fixed two-minute pause comes before polling, so the availability check does
                // not begin the moment the reboot command returns.
                Utility.sleep(2, TimeUnit.MINUTES);
                SPRestHelper.waitUntilServerAvailable();
            }
            catch (Exception e)
            {
                CommandHelper.logError("Failed to reboot the Service Processor: " + e.getMessage());
                interpreter.setTestResult(false);
            }

            return true;
        } // apply()
    };

    //--------------------------------------------------------------------

    /**
     * This singleton command reinstalls Debian packages on SP.
     */
    public static final Command reinstallSP = new BaseCommand("ReinstallSP",
        "[ latest | VERSION | URL ]",
        "Reinstalls the Service Processor Debian packages.")
    {
        // Runs a fixed sequence over SSH: reload the setup scripts, uninstall, install from the
        // given source, then print the date and version. The reload and install steps each get one
        // retry after a reboot and a two-minute pause; the uninstall step gets none. Any failure
        // that survives its retry marks the test failed and returns at once, skipping the later
        // steps.
        @Override
        public boolean apply(Interpreter interpreter, String[] args)
                throws CommandException
        {
            CommandHelper.assertOneArgument(args);

            // Passed unchanged to the install script, so 'latest' runs '/root/InstallSP.sh latest'
            // and a URL is appended as is; it is not checked or quoted here.
            String spSource = args[0];

            try
            {
                // Reload the latest SP setup scripts
                int exitCode = executeOnSP(interpreter, "/root/InstallSP.sh reload");

                if (exitCode > 0)
                {
                    CommandHelper.logError("Failed to reload SP (Exit Code = " + exitCode + ")!");

                    // Get the current iptables config.
                    executeOnSP(interpreter, "iptables -L");

                    // Reboot SP to get around the failure and try again.
                    Utility.log("Reboot SP in 1 minute.");
                    // The reboot's own exit code is overwritten by the next reload, so only the
                    // retried reload decides whether this step fails.
                    exitCode = executeOnSP(interpreter, "shutdown --reboot");

                    Utility.log("Sleep for 2 minutes to allow SP to reboot ...");
                    Utility.sleep(2, TimeUnit.MINUTES);

                    exitCode = executeOnSP(interpreter, "/root/InstallSP.sh reload");

                    if (exitCode > 0)
                    {
                        // Still failed to reload again.  Just give up!
                        CommandHelper.logError("Failed to reload SP again (Exit Code = " + exitCode + ")!");

                        // Get the current iptables config.
                        executeOnSP(interpreter, "iptables -L");

                        interpreter.setTestResult(false);
                        return true;
                    }
                } // if

                Utility.log("Successfully reloaded the latest SP setup scripts.");

                // Uninstall SP
                System.out.println();
                // Uninstall runs only after a successful reload, whether on the first try or on
                // the retry.
                exitCode = executeOnSP(interpreter, "/root/UninstallSP.sh");

                if (exitCode > 0)
                {
                    System.out.println();
                    CommandHelper.logError("Failed to uninstall SP (Exit Code = " + exitCode + ")!");
                    interpreter.setTestResult(false);
                    return true;
                }

                Utility.log("Successfully uninstalled SP.");

                // Reinstall SP
                System.out.println();
                exitCode = executeOnSP(interpreter, "/root/InstallSP.sh " + spSource);

                if (exitCode > 0)
                {
                    CommandHelper.logError("Failed to install SP (Exit Code = " + exitCode + ")!");

                    // Get the current iptables config.
                    executeOnSP(interpreter, "iptables -L");

                    // Reboot SP to get around the failure and try again.
                    Utility.log("Reboot SP in 1 minute.");
                    exitCode = executeOnSP(interpreter, "shutdown --reboot");

                    Utility.log("Sleep for 2 minutes to allow SP to reboot ...");
                    Utility.sleep(2, TimeUnit.MINUTES);

                    // The retry uses the same source string as the first attempt.
                    exitCode = executeOnSP(interpreter, "/root/InstallSP.sh " + spSource);

                    if (exitCode > 0)
                    {
                        // Still failed to install again.  Just give up!
                        CommandHelper.logError("Failed to install SP again (Exit Code = " + exitCode + ")!");

                        // Get the current iptables config.
                        executeOnSP(interpreter, "iptables -L");

                        interpreter.setTestResult(false);
                        return true;
                    }
                } // if

                Utility.log("Successfully reinstalled SP from " + spSource);

                // The exit codes of date and spVersion are ignored; their output only reaches the
                // log through System.out.
                exitCode = executeOnSP(interpreter, "date");
                exitCode = executeOnSP(interpreter, "/sp/bin/spVersion");
                // A fixed five-minute wait before returning, so the next script command starts no
                // sooner than five minutes after the install.
                Utility.sleep(5, TimeUnit.MINUTES);
                Utility.log("");
            }
            catch (Exception e)
            {
                // Any exception, including one thrown during a retry's sleep or SSH call, ends the
                // sequence and fails the test.
                CommandHelper.logError("Failed to reinstall SP: " + e.getMessage());
                interpreter.setTestResult(false);
            }

            return true;
        } // apply()
    };

    //--------------------------------------------------------------------

    /**
     * This singleton command run an arbitrary command on SP.
     */
    public static final Command executeOnSP = new BaseCommand("ExecuteOnSP",
        "CMD [ ARG [...] ]",
        "Executes a command on the Service Processor.")
    {
        @Override
        public boolean apply(Interpreter interpreter, String[] args)
                throws CommandException
        {
            // At least one token is required; an empty call throws a syntax exception instead of
            // recording a failed result.
            if (args.length == 0)
            {
                throw new CommandSyntaxException("Missing the required command to execute!");
            }

            // Joins the tokens with single spaces and leaves a trailing space, so ['ls', '-l',
            // '/tmp'] becomes 'ls -l /tmp ' as one remote command line.
            StringBuffer cmdBuf = new StringBuffer();

            for (String arg : args)
            {
                cmdBuf.append(arg);
                cmdBuf.append(" ");
            }

            String cmdLine = cmdBuf.toString();

            try
            {
                int exitCode = executeOnSP(interpreter, cmdLine);
                // The exit code is only logged; a nonzero code does not fail the test.
                Utility.log("Executed command on SP returns exit code: " + exitCode);
            }
            catch (Exception e)
            {
                // Exceptions are logged but, unlike in the other SP commands, do not set the test
                // result to false.
                CommandHelper.logError("Failed to execute command on SP: " + e.getMessage());
            }

            return true;
        } // apply()
    };

    //--------------------------------------------------------------------

    /**
     * This singleton command logs in to the StoreServ Service Console from its login screen,
     * failing if the login screen is not available.
     */
    public static final Command loginServiceConsole = new BaseCommand("LoginServiceConsole",
        "",
        "Logs in to the StoreServ Service Console.")
    {
        @Override
        public boolean apply(Interpreter interpreter, String[] args)
                throws CommandException
        {
            CommandHelper.assertNoArguments(args);

            // Passes 30 to the screen's availability check; if the login screen never shows, the
            // command fails without trying to log in.
            if (SSMCGlobals.sssc.serviceLogInScreen.isAvailable(30))
            {
                ServiceProcessorConfiguration spConfig = CommandHelper.getSPConfig(interpreter);

                // Logs in with the administrator credentials from the SP configuration.
                if (SSSCConsoleHelper.loginAsService(spConfig.getAdminUsername(),
                                                     spConfig.getAdminPassword()))
                {
                    Utility.log("SUCCESS: Able to log in to Service Console");
                }
                else
                {
                    // Assert.fail throws an AssertionError, which is not a CommandException; it
                    // leaves apply without calling setTestResult, unlike the other commands here.
                    Assert.fail("Unable to log in to Service Console!");
                }
            }
            else
            {
                Assert.fail("3PAR StoreServ Service Console Login Screen is not available!");
            }

            return true;
        } // apply()
    };

    //--------------------------------------------------------------------

    /**
     * This singleton command logs out from the StoreServ Service Console.
     */
    public static final Command logoutServiceConsole = new BaseCommand("LogoutServiceConsole",
        "",
        "Logs out from the StoreServ Service Console.")
    {
        @Override
        public boolean apply(Interpreter interpreter, String[] args)
                throws CommandException
        {
            CommandHelper.assertNoArguments(args);

            // The failure is recorded before the screenshot is taken, so the result is set even if
            // the screenshot logging throws.
            if (!SSSCConsoleHelper.logout_SSSC())
            {
                interpreter.setTestResult(false);
                CommandHelper.logErrorWithScreenShot("Failed to log out Service Console.");
            }

            return true;
        } // apply()
    };

    //--------------------------------------------------------------------

    /**
     * This singleton command adds an initialized StoreServ system from a configuration file.
     */
    public static final Command addInitializedSystem = new BaseCommand(
        "AddInitializedSystem",
        "[ SS_CONFIG_FILE | SS_CONFIG_NAME ]",
        "Adds an initialized StoreServ system specified by a configuration" + NL +
        "file (e.g., 's533' or 'StoreServConfig_s533.json')." + NL +
        "This file must exist in the" + NL +
        "'enterprise/ServerTests/sp/data/configuration' directory.")
    {
        @Override
        public boolean apply(Interpreter interpreter, String[] args)
                throws CommandException
        {
            // Shares addSystem with AddUninitializedSystem; true selects the initialized-system
            // path.
            return addSystem(interpreter, true, args);
        } // apply()
    };

    //--------------------------------------------------------------------

    /**
     * This singleton command adds an uninitialized StoreServ system from a configuration file.
     */
    public static final Command addUninitializedSystem = new BaseCommand(
        "AddUninitializedSystem",
        "[ SS_CONFIG_FILE | SS_CONFIG_NAME ]",
        "Adds and initializes an uninitialized StoreServ system specified by" + NL +
        "a configuration file (e.g., 's533' or 'StoreServConfig_s533.json')." + NL +
        "This file must exist in the" + NL +
        "'enterprise/ServerTests/sp/data/configuration' directory.")
    {
        @Override
        public boolean apply(Interpreter interpreter, String[] args)
                throws CommandException
        {
            // Same helper as AddInitializedSystem, with false selecting the uninitialized-system
            // path.
            return addSystem(interpreter, false, args);
        } // apply()
    };

    // Internal method to add a system.
    private static boolean addSystem(Interpreter interpreter, boolean isInitialized, String[] args)
            throws CommandException
    {
        // Takes exactly one argument, a short system name or a file name; the isInitialized flag
        // picks which AddSystemHelper method runs, and nothing else differs between the two
        // commands.
        CommandHelper.assertOneArgument(args);

        String configFile = args[0];

        // A name without the .json suffix is wrapped into the standard file name: 's533' becomes
        // 'StoreServConfig_s533.json', while 'StoreServConfig_s533.json' is used unchanged.
        // Because endsWith is case-sensitive, 'foo.JSON' would still be wrapped.
        if (!configFile.endsWith(".json"))
        {
            configFile = "StoreServConfig_" + configFile + ".json";
        }

        boolean testResult;

        try
        {
            // Loading the configuration sits inside the try, so a missing or unreadable file is
            // reported as the same add failure instead of escaping as an exception.
            StoreServConfig storeServConfig = StoreServConfiguration.getStoreServConfiguration(configFile).getStoreServConfig();
            AddSystemHelper addSystemHelper = new AddSystemHelper(storeServConfig);

            if (isInitialized)
            {
                testResult = addSystemHelper.addInitializedSystem(true);
            }
            else
            {
                testResult = addSystemHelper.addUninitializedSystem(true);
            }
        }
        catch (Exception e)
        {
            // The stack trace goes to standard error; the failure message below names only the
            // file.
            e.printStackTrace();
            testResult = false;
        }

        if (!testResult)
        {
            CommandHelper.logErrorWithScreenShot("Failed to add the StoreServ system specified by " + configFile + ".");
            interpreter.setTestResult(false);
        }

        // True on every path; a failed add shows up only through the interpreter's test result.
        return true;
    } // addSystem()

    //--------------------------------------------------------------------

    /**
     * This singleton command removes a StoreServ system from a configuration file.
     */
    public static final Command removeSystem = new BaseCommand("RemoveSystem",
        "[ SS_CONFIG_FILE | SS_CONFIG_NAME ]",
        "Removes the StoreServ system specified by a configuration file" + NL +
        "(e.g., 's533' or 'StoreServConfig_s533.json').  This file must" + NL +
        "exist in enterprise/ServerTests/sp/data/configuration.")
    {
        @Override
        public boolean apply(Interpreter interpreter, String[] args)
                throws CommandException
        {
            CommandHelper.assertOneArgument(args);

            String configFile = args[0];

            // Same naming rule as addSystem: 's533' becomes 'StoreServConfig_s533.json'.
            if (!configFile.endsWith(".json"))
            {
                configFile = "StoreServConfig_" + configFile + ".json";
            }

            boolean testResult;

            try
            {
                StoreServConfig storeServConfig = StoreServConfiguration.getStoreServConfiguration(configFile).getStoreServConfig();
                AddSystemHelper addSystemHelper = new AddSystemHelper(storeServConfig);
                // Opens the Systems page before removal; a navigation failure is caught like any
                // other error and fails the test.
                SSMCGlobals.sssc.storageSystems.systems.navigateTo();
                testResult = addSystemHelper.removeSystem();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                testResult = false;
            }

            if (!testResult)
            {
                CommandHelper.logErrorWithScreenShot("Failed to remove the StoreServ system specified by " +
                                                     configFile + ".");
                interpreter.setTestResult(false);
            }

            return true;
        } // apply()
    };

    //--------------------------------------------------------------------

    /**
     * This helper method executes a command on SP.
     */
    private static int executeOnSP(Interpreter interpreter, String cmd)
            throws Exception
    {
        // Reads the SP connection settings from the interpreter on every call, so each command
        // uses the processor configured at that moment.
        ServiceProcessorConfiguration spConfig = CommandHelper.getSPConfig(interpreter);

        // Blank lines before and after the remote output set it apart in the console log.
        System.out.println();
        Utility.log("Execute on SP: " + cmd);
        // One writer over System.out receives both the remote stdout and stderr; it is not closed,
        // since closing it would also close System.out for the rest of the run.
        PrintWriter out = new PrintWriter(System.out);
        // Returns the remote command's exit code; any SSH or connection error propagates to the
        // caller, and every caller in this class catches it.
        int exitCode = SSHClient.executeRemoteCommand(spConfig, cmd, out, out);
        System.out.println();

        return exitCode;
    }

} // class ServiceConsoleCommands
