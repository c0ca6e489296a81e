package com.hp.sp.test.scripting;

import com.hp.sp.test.configuration.ConfigurationData;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * It runs the test script on local machine. The input can be the name of a test script file, a single line of test script commands, or from the console.
 *
 */
public class RunTestScript {

    /**
     * The platform line separator is used both to build USAGE and to split -e commands into lines.
     */
    private static final String NL = System.getProperty("line.separator");
    private static final String USAGE
            = "This utility program runs a script that cotains the test script commands." + NL
            + "" + NL
            + "Usage:" + NL
            + "------" + NL
            + "   RunTestScript  -config NAME  [-b BRTYPE]  [ -i | -e \"CMD;...\" | SCRIPT_FILE [ARGS] ]" + NL
            + "" + NL
            + "Options:" + NL
            + "--------" + NL
            + "   -config NAME   Specifies the name of a Test configuration or Service Processor configuration" + NL
            + "                  (e.g., 'px004', 'TestConfig_px004.json', or 'ServiceProcessorConfig_px004.json')." + NL
            + "                  This file must exist in the" + NL
            + "                  'enterprise/ServerTests/sp/data/configuration' directory." + NL
            + "   -b BRTYPE      Specify what browser to use (valid types: Chrome, Firefox," + NL
            + "                  IE; case-insensitive, default to Chrome)." + NL
            + "   -i             Runs this program in the interactive mode." + NL
            + "   -e \"CMD;...\"   Executes one or multiple commands (separated by ';')" + NL
            + "                  without using a script file." + NL
            + "   SCRIPT_FILE    Path name of the script file to run." + NL
            + "   ARGS           Arguments to the script (maximum 9 arguments)." + NL
            + "" + NL
            + "Syntax of Commands:" + NL
            + "-------------------" + NL
            + "   CMD_NAME  [ CMD_ARGS ]" + NL
            + "" + NL
            + "      CMD_NAME    Command name; case-insensitive." + NL
            + "      CMD_ARGS    Arguments to the command (no spaces allowed)." + NL
            + "" + NL
            + "   1. Each command takes exactly one line." + NL
            + "   2. A line beginning with '#' is a comment line." + NL
            + "   3. When special names such as $1, $2, ..., $9 are used in the arguments to a" + NL
            + "      command, they will be replaced by the arguments to the script. $0 will be" + NL
            + "      replaced by the name of the script file.";

    private boolean isInteractive = false;
    private String configFileName = null;
    /**
     * This is the default browser when -b is not given. The -b values map case-insensitively onto
     * these upper-case names.
     */
    private String browserType = "CHROME";
    private String singleLine = null;
    private File scriptFile = null;
    private ArrayList<String> scriptArgs = new ArrayList<String>();
    private String originalCWD = System.getProperty("original.user.dir");    // base directory for relative script paths

    /**
     * Runs the program with the given command-line arguments.
     *
     * @param args Command-line arguments. See {@link #USAGE}.
     * @return The exit Code. 0=Success; others: Failure.
     */
    public int run(String[] args) {
        if (args.length == 0) {
            System.out.println(USAGE);

            // Commands must be loaded before CommandManager can print their usages. The run still
            // returns 1 because nothing was executed.
            BasicCommands.loadCommands();
            ServiceConsoleCommands.loadCommands();
            CommandManager.INSTANCE.printAllUsages(System.out);
            return 1;
        }

        if (!processArguments(args)) {
            return 1;  // error message already printed
        }

        // configFileName is always a full file name by now, since processArguments turns a bare
        // name into one of the two prefixed forms. Any other ".json" name given in full, such as
        // one without the TestConfig prefix, is set as the Service Processor configuration.
        if (configFileName.startsWith("TestConfig")) {
            // this is a Test configuration file (as opposed to Service Pro configuration file)
            System.setProperty("TEST_CONFIGURATION_FILE", configFileName);
        } else {
            System.setProperty("SP_CONFIGURATION_FILE", configFileName);
        }

        try {
            // Only one mode runs, chosen in this order: -i first, then -e, then the script file.
            // Other modes given on the same command line are ignored.
            if (isInteractive) {
                return runInteractively();
            } else if (singleLine != null) {
                return runSingleLine(singleLine);
            } else if (scriptFile != null) {
                return runScriptFile(scriptFile, scriptArgs);
            } else {
                CommandHelper.logError("No script is specified!");
                return 1;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            CommandHelper.logError(t.getMessage());
            return 1;
        }
    }

    /**
     * Processes the command-line arguments. The parsed-out information is stored in instance members 
     * {@link #isInteractive}, {@link #configFileName}, {@link #browserType}, {@link #singleLine},
     * {@link #scriptFile} and {@link #scriptArgs}. If any option is not specified, the default 
     * value is used (see the definition of the instance members for the default values).
     *
     * @param args Command-line arguments. See {@link #USAGE}.
     * @return true if success; false if failure.
     */
    private boolean processArguments(String[] args) {
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            // Options can repeat, and the last -config, -e or -b wins. Each option's value is
            // checked on its own, so an earlier valid -config is kept only if a later one also
            // resolves.
            if (arg.equals("-i")) {
                isInteractive = true;
            } else if (arg.equals("-config") || arg.equals("-sp")) {
                i++;
                // The i++ above consumes the option's value. A missing, null or empty value stops
                // parsing with an error.
                if (i >= args.length || args[i] == null || args[i].isEmpty()) {
                    CommandHelper.logError("No Service Processor Configuration name specified after the '-config' option!");
                    return false;
                }
                String configName = args[i];
                // The configName is assumed to be one of the following:
                //      'TestConfig_px004.json'              full file name
                //      'ServiceProcessorConfig_px004.json'  full file name
                //      'px004'                              must be converted to 1 of the above 2 forms
                if (configName.endsWith(".json")) {
                    if (!existsConfigurationFile(configName)) {
                        CommandHelper.logError("Cannot find configuration file " + configName + " in "
                                + ConfigurationData.CONFIGURATION_FILES_DIR);
                        return false;
                    }
                    configFileName = configName;
                } else {
                    // try the Test configuration first, then the Service Processor configuration
                    String configFileName1 = "TestConfig_" + configName + ".json";
                    String configFileName2 = "ServiceProcessorConfig_" + configName + ".json";
                    if (existsConfigurationFile(configFileName1)) {
                        configFileName = configFileName1;
                    } else if (existsConfigurationFile(configFileName2)) {
                        configFileName = configFileName2;
                    } else {
                        CommandHelper.logError("Cannot find configuration file for " + configName + " in "
                                + ConfigurationData.CONFIGURATION_FILES_DIR);
                        return false;
                    }

                }
            } else if (arg.equals("-e")) {
                i++;
                if (i >= args.length || args[i] == null || args[i].isEmpty()) {
                    CommandHelper.logError("No command specified after the '-e' option!");
                    return false;
                }
                singleLine = args[i];
            } else if (arg.equals("-b")) {
                i++;
                if (i >= args.length || args[i] == null || args[i].isEmpty()) {
                    CommandHelper.logError("No browser type specified after the '-b' option!");
                    return false;
                }
                String brType = args[i];
                if (brType.equalsIgnoreCase("Chrome")) {
                    browserType = "CHROME";
                } else if (brType.equalsIgnoreCase("Firefox")) {
                    browserType = "FIREFOX";
                } else if (brType.equalsIgnoreCase("IE")) {
                    browserType = "INTERNET EXPLORER";
                } else {
                    CommandHelper.logError("Unknown browser type: " + brType);
                    return false;
                }
            } else if (scriptFile == null) {
                File file = new File(arg);
                if (!file.isAbsolute()) {
                    // Relative script paths resolve against the "original.user.dir" property, not
                    // the current directory. If that property is unset, File(null, arg) behaves
                    // like File(arg).
                    file = new File(originalCWD, arg);
                }
                scriptFile = file;
            } else {
                scriptArgs.add(arg);
            }
        }

        // -config is the only required option. Without it no configuration property could be set
        // in run().
        if (configFileName == null) {
            CommandHelper.logError("Missing the required '-config' option!");
            return false;
        }
        return true;
    }

    /**
     * Checks if the passed-in configuration file exists in {@link ConfigurationData#CONFIGURATION_FILES_DIR}.
     *
     * @param filename Name of the configuration file (assume to have no path name).
     * @return true if the file exists; false otherwise.
     *
     */
    private boolean existsConfigurationFile(String filename) {
        File file = new File(ConfigurationData.CONFIGURATION_FILES_DIR, filename);
        return file.exists();
    }

    /**
     * Runs the test script commands in the passed-in string <code>line</code>.
     *
     * @param line The content lines of the test script to run, where each line is separted from the other lines by ';', e.g., 
     *             <code> login demo demo; cat data/firmware.json; logout</code>.
     * @return The exit code. 0=Success; others: Failure.
     */
    private int runSingleLine(String line) {
        // replaceAll takes a regex, but ';' has no special meaning in one. So "login demo demo;
        // cat x; logout" becomes three lines, and the space after each ';' stays at the start of
        // the next line.
        String cmdSource = line.replaceAll(";", NL);

        int exitCode;
        CommandInterpreter scriptRunner = new CommandInterpreter(false);
        // close() is called only after a successful open(). A failed open returns 1 without
        // closing.
        if (scriptRunner.open(browserType)) {
            StringReader reader = new StringReader(cmdSource);
            exitCode = scriptRunner.runScript(reader);
            scriptRunner.close();
        } else {
            exitCode = 1;
        }

        return exitCode;
    }

    /**
     * Runs this program in intereactive mode (that is, it gets commands from the console).
     *
     * @return The exit code. 0=Success; others: Failure.
     */
    private int runInteractively() {
        System.out.println("Please enter the test script commands...");  // do not use CommandHelper methods
        System.out.println("Tip 1: Enter 'help' for a list of available commands.");
        System.out.println("Tip 2: The commands are case-insensitive.");
        System.out.println();

        int exitCode;
        CommandInterpreter cmdInterpreter = new CommandInterpreter(true);

        if (cmdInterpreter.open(browserType)) {
            Reader reader = new InputStreamReader(System.in);
            exitCode = cmdInterpreter.runScript(reader);
            cmdInterpreter.close();
        } else {
            exitCode = 1;
        }

        return exitCode;
    }

    /**
     * Runs the commands in the passed-in script file.
     *
     * @param file The script file to run.
     * @param args Arguments to the script, bound to $1, $2, ...
     * @return The exit code. 0=Success; others: Failure.
     */
    private int runScriptFile(File file, List<String> args) {
        int exitCode = 0;

        CommandInterpreter scriptRunner = new CommandInterpreter(false);

        // $0 gets the path as resolved above, so a relative name shows up joined with originalCWD.
        scriptRunner.put("$0", file.getPath());
        int i = 0;
        for (String arg : args) {
            // The pre-increment makes the first script argument $1. The count is not limited here,
            // so a tenth argument becomes $10.
            scriptRunner.put("$" + (++i), arg);
        }

        if (scriptRunner.open(browserType)) {
            System.out.println();
            System.out.println("Running script: " + file.getPath() + " ...");
            try {
                // The reader is closed only when runScript returns normally. An IOException from
                // opening or reading the file yields exit code 1.
                FileReader fileReader = new FileReader(file);
                exitCode = scriptRunner.runScript(fileReader);
                fileReader.close();
            } catch (IOException e) {
                CommandHelper.logError(e.getMessage());
                exitCode = 1;
            }

            scriptRunner.close();
        } else {
            exitCode = 1;
        }

        return exitCode;
    }

    /**
     * Program entry point.
     *
     * @param args Command-line arguments. See {@link #USAGE}.
     */
    public static void main(String[] args) {
        RunTestScript scriptRunner = new RunTestScript();
        int exitCode = scriptRunner.run(args);
        // The process exit status is the script's exit code: 0 for success, anything else for
        // failure.
        System.exit(exitCode);
    }

}
