package com.hp.sp.test.scripting;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.sp.test.configuration.TestConfiguration;
import com.hp.tpd.test.helpers.Utility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

class CommandInterpreter implements Interpreter {

    static {
        // Loading both command classes here ensures every command is registered before the first
        // eval call.
        BasicCommands.loadCommands();
        ServiceConsoleCommands.loadCommands();
    }

    private boolean isInteractive;
    /**
     * The result starts as true. It changes only through setResult or a caught exception, and
     * runScript turns false into exit code 1.
     */
    private boolean testResult = true;
    private Map<String, Object> map = new HashMap<String, Object>();

    /**
     * Creates a <code>CommandInterpreter</code>.
     * 
     * @param isInteractive
     *            Whether the interpreter runs in an interactive mode.
     *            <code>true</code> if the interpreter works in an interactive
     *            mode; <code>false</code> if the interpreter works in a
     *            non-interactive mode. We must specify if the interpreter is
     *            working interactively because the interpreter will treat
     *            certain commands differently (e.g., command "exit").
     */
    public CommandInterpreter(boolean isInteractive) {
        this.isInteractive = isInteractive;
        TestConfiguration testConfig = TestConfiguration.getTestConfiguration();
        put(CommandHelper.BASE_URL_KEY, testConfig.getServerBaseURL());
        put(CommandHelper.SP_CONFIG_KEY, testConfig.requireServiceProcessorConfiguration());
    }

    @Override
    public Object get(String key) {
        return map.get(key);
    }

    @Override
    public void put(String key, Object value) {
        map.put(key, value);
    }

    @Override
    public boolean getTestResult() {
        return testResult;
    }

    @Override
    public void setTestResult(boolean testResult) {
        this.testResult = testResult;
    }

    public boolean open(String browserType) {
        if (browserType == null || browserType.isEmpty()) {
            throw new RuntimeException("No browser type specified!");
        } else {
            Utility.log("Opening browser " + browserType + " ...");
            try {
                Globals.browser.open(browserType);
                return true;
            } catch (Exception e) {
                CommandHelper.logError("Failed to open browser " + browserType + ": " + e.getMessage());
                return false;
            }
        }
    }

    public void close() {
        // The browser is closed only when getBrowserType returns non-null.
        if (Globals.browser.getBrowserType() != null) {
            System.out.println();
            Utility.log("Closing browser...");
            Globals.browser.close();
        }
    }

    /**
     * Runs a script.
     * 
     * @param reader
     *            The script input stream.
     * @return An OS result code. 0 if the script finishes successfully, 1 if
     *         there is any failure.
     */
    public int runScript(Reader reader) {
        int exitCode = 0;
        try {
            BufferedReader br =  new BufferedReader(reader);
            for (;;) {
                // The prompt is printed only in interactive mode.
                if (isInteractive) {
                    System.out.println();
                    System.out.print("Command> ");
                    System.out.flush();
                }
        
                String line = br.readLine();
                // The loop ends at end of input or when a command returns false. Either way, the
                // test result then decides the exit code.
                if (line == null || !eval(line)) {
                    break;
                }
            }
            if (!getTestResult()) {
                exitCode = 1;
            }
        } catch (IOException e) {
            CommandHelper.logError("Got an IOException in reading the script:");
            CommandHelper.logError(e.getMessage());
            exitCode = 1;
        }
        return exitCode;
    }

    /**
     * Runs a command line.
     * 
     * @param cmdLine
     *            The command line.
     * @return <code>true</code> if the command is executed successfully or if
     *         the command line is just a comment line; <code>false</code> if
     *         the command fails to execute and the command interpreter should
     *         not continue.
     */
    public boolean eval(String cmdLine) {
        cmdLine = cmdLine.trim();
        // Blank lines and lines starting with "#" are logged and skipped.
        if (cmdLine.isEmpty() || cmdLine.startsWith("#")) {
            Utility.log(cmdLine);
            return true;
        }

        // replace variables with their values
        if (cmdLine.contains("$")) {
            // Only $0 to $9 are replaced, and unset variables are left as written. Stored values
            // must be Strings. With $1 set to "abc", "$10" becomes "abc0".
            for (int i = 0; i < 10; ++i) {
                String key = "$" + i;
                String value = (String) get(key);
                if (value != null) {
                    cmdLine = cmdLine.replace("$" + i, value);
                }
            }
        }

        // There is no quoting, so no argument can contain a space or tab.
        String[] tokens = cmdLine.split("[ \t]+"); // \t means TAB character
        String cmdName = tokens[0];
        String[] args = Arrays.copyOfRange(tokens, 1, tokens.length);

        Command cmd = CommandManager.INSTANCE.getCommand(cmdName);
        if (cmd == null) {
            System.out.println();
            CommandHelper.logError("Unknown command: " + cmdName);
            // An unknown command is logged, but the script continues and the test result is not
            // changed here.
            return true;
        } else {
            System.out.println();
            Utility.log("Executing: " + cmdLine);
            try {
                return cmd.apply(this, args);
            } catch (CommandException e) {
                CommandHelper.logError(e.getMessage());
                e.printStackTrace();
                // A CommandException, including a syntax error, stops a non-interactive script but
                // keeps an interactive session running. A stopped script fails the test result.
                if (!isInteractive) {
                    setTestResult(false);
                }
                return isInteractive;
            } catch (Exception e) {
                if (Globals.browser != null) {
                    String fileName = CommandHelper.takeScreenShot();
                    CommandHelper.logError("Got an exception:  (See the screenshot in " + fileName + ")");
                } else {
                    CommandHelper.logError("Got an exception:");
                }
                CommandHelper.logException(e);
                setTestResult(false);
            } catch (AssertionError e) {
                CommandHelper.logErrorWithScreenShot(e.getMessage());
                setTestResult(false);
            }
            return true;
        }
    }

}
