/*
 * Gathers helpers used by command implementations: screenshots, logging through the test utility,
 * integer parsing, argument-count checks and typed lookups of values the interpreter stores under
 * the two keys below.
 */
package com.hp.sp.test.scripting;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.sp.test.configuration.ServiceProcessorConfiguration;
import com.hp.tpd.test.helpers.Utility;

public final class CommandHelper {
    /**
     * Keys under which the interpreter's constructor stores the server base URL and the service
     * processor configuration.
     */
    static final String BASE_URL_KEY = "BASE_URL";
    static final String SP_CONFIG_KEY = "ServiceProcessorConfiguration";

    /**
     * Takes a screen shot of the current browser window for debugging purpose.
     * 
     * @return The screen shot file name.
     */
    public static String takeScreenShot() {
        // The file name base joins a fixed prefix with the browser type, and the browser call
        // returns the saved file's name.
        String baseName = "RunTestScript_" + Globals.browser.getBrowserType();
        return Globals.browser.takeScreenShot(baseName);
    }

    /**
     * Takes a screen shot of the current browser window for debugging purpose.
     * 
     * @param comment A brief comment for the screenshot
     * @return The screen shot file name.
     */
    public static String takeScreenShot(String comment) {
        String baseName = comment + "_" + Globals.browser.getBrowserType();
        return Globals.browser.takeScreenShot(baseName);
    }

    public static void logErrorWithScreenShot(String msg) {
        // Without a browser no screenshot can be taken, so only the message is logged.
        if (Globals.browser == null) {
            logError(msg);
        } else {
            String fileName = CommandHelper.takeScreenShot();
            logError(msg + "   See the screenshot in " + fileName);
        }
    }

    public static void logWarning(String msg) {
        Utility.warning(msg);
    }

    public static void logError(String msg) {
        Utility.fail(msg);
    }

    public static void logException(Throwable t) {
        t.printStackTrace(System.out);
    }

    public static int parseInt(String str) throws CommandException {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            // Wrapping the error as a CommandException lets the interpreter report a bad number as
            // a command failure; for "5s" the message names "5s".
            throw new CommandException("This argument must be an integer: " + str);
        }
    }

    static String getBaseURL(Interpreter env) {
        String baseURL = (String) env.get(BASE_URL_KEY);
        // A missing key is a setup error rather than a script error, so it throws an unchecked
        // exception that the interpreter's general handler logs.
        if (baseURL == null) {
            throw new RuntimeException("This interpreter does not have a " + BASE_URL_KEY + " object.");
        }
        return baseURL;
    }

    static ServiceProcessorConfiguration getSPConfig(Interpreter env) {
        ServiceProcessorConfiguration spConfig = (ServiceProcessorConfiguration) env.get(SP_CONFIG_KEY);
        if (spConfig == null) {
            throw new RuntimeException("This interpreter does not have a " + SP_CONFIG_KEY + " object.");
        }
        return spConfig;
    }

    static void assertNoArguments(String[] args) throws CommandException {
        if (args.length > 0)
            throw new CommandSyntaxException("Too many arguments!");
    }

    static void assertOneArgument(String[] args) throws CommandException {
        if (args.length == 0)
            throw new CommandSyntaxException("Missing the required argument!");
        if (args.length > 1)
            throw new CommandSyntaxException("Too many arguments!");
        // This check also rejects a null or empty single argument, so exactly one non-empty value
        // reaches the command.
        if (args[0] == null || args[0].isEmpty())
            throw new CommandSyntaxException("Missing the required argument!");
    }
}
