/*
 * Keeps one shared registry of commands keyed by lower-cased name, filled as commands are
 * constructed, and prints their usage sorted by name.
 */
package com.hp.sp.test.scripting;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CommandManager {
	public static final CommandManager INSTANCE = new CommandManager();

	private Map<String, Command> allCommandsMap = new HashMap<String, Command>();

	void registerCommand(String name, Command cmd) {
		// Lower-casing on both put and get makes lookups case-insensitive, so "EXIT" and "exit"
		// find the same command.
		allCommandsMap.put(name.toLowerCase(), cmd);
	}

	public Command getCommand(String name) {
		return allCommandsMap.get(name.toLowerCase());
	}

	public String[] getAllCommandNames() {
		int n = allCommandsMap.size();
		String[] cmdNames = new String[n];
		// The keys are lower-cased, so these names can differ in case from each command's own
		// name.
		allCommandsMap.keySet().toArray(cmdNames);
		return cmdNames;
	}

    public void printAllUsages(PrintStream out) {
        final PrintStream o = out;
        String[] cmdNames = getAllCommandNames();
        Arrays.sort(cmdNames);

        o.println();
        o.println("Available Commands:");
        o.println("-------------------");
        String newline = System.getProperty("line.separator");
        String newlineAndIndent = newline + "            ";
        for (String cmdName : cmdNames) {
            Command cmd = getCommand(cmdName);
            o.println("  " + cmd.getName() + " " + cmd.getArgumentsSynopsis());
            // Each line break in a description gets extra indentation so later lines align under
            // the first.
            o.println("         -- " + cmd.getDescription().replace(newline, newlineAndIndent));
            o.println();
        }
    }
}
