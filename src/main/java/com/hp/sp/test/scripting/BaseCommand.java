/*
 * Stores a command's name, argument synopsis and description for the command manager's usage
 * listing.
 */
package com.hp.sp.test.scripting;

public abstract class BaseCommand implements Command {
	private final String name;
	private final String argsSynp;
	private final String cmdDesc;
	
	protected BaseCommand(String name, String argsSynp, String cmdDesc) {
		this.name = name;
		this.argsSynp = argsSynp;
		this.cmdDesc = cmdDesc;
		// Constructing any subclass registers it, and a later command with the same
		// case-insensitive name replaces it.
		CommandManager.INSTANCE.registerCommand(name, this);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getArgumentsSynopsis() {
		return argsSynp;
	}

	@Override
	public String getDescription() {
		return cmdDesc;
	}
}
