package com.hp.sp.test.scripting;

/**
 * Commands are registered through BaseCommand and looked up by name ignoring case. Returning false
 * from apply stops the interpreter loop.
 */
public interface Command {
	String getName();
	String getArgumentsSynopsis();
	String getDescription(); 
	
	/**
	 * Executes this command.
	 * 
	 * @param env
	 *            The scripting runtime environment.
	 * @param args
	 *            The command arguments. It contains raw strings dependent on the
	 *            implementation. The <code>args</code> array cannot be
	 *            <code>null</code>, but it could be empty if the command
	 *            doesn't take any arguments.
	 * @return <code>true</code> if the command is executed successfully;
	 *         <code>false</code> if the command fails to execute and the
	 *         command interpreter should not continue.
	 * @throws CommandException
	 *             When an exception occurs in the execution of the command.
	 */
    boolean apply(Interpreter env, String[] args) throws CommandException;
}
