/*
 * Defines the general-purpose script commands as anonymous subclasses held in static fields. Each
 * command returns true to let the interpreter continue and false to stop it.
 */
package com.hp.sp.test.scripting;

import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

public final class BasicCommands {
	/**
	 * Calling this empty method initializes the class, which constructs the static fields below
	 * and so registers each command.
	 */
	static void loadCommands() {
	}

	public static final Command help = new BaseCommand("help", "", "Shows the usage of all available commands.") {
		@Override
		public boolean apply(Interpreter env, String[] args) throws CommandException {
			CommandHelper.assertNoArguments(args);
			CommandManager.INSTANCE.printAllUsages(System.out);
			return true;
		}
	};
	
	public static final Command exit = new BaseCommand("exit", "", "Stops script execution and terminates the command interpreter.") {
		@Override
		public boolean apply(Interpreter env, String[] args) throws CommandException {
			CommandHelper.assertNoArguments(args);
	        // Returning false is what ends the interpreter's read loop; no exception is thrown.
	        return false;
		}
	};
	
	public static final Command exitIfFailed = new BaseCommand("exitIfFailed", "", "Stops script execution if the current test result is false.") {
		@Override
		public boolean apply(Interpreter env, String[] args) throws CommandException {
			CommandHelper.assertNoArguments(args);
			
			// A passing result lets the script continue; otherwise a screenshot is saved before
			// stopping.
			if (env.getTestResult())
				return true;
				
            String fileName = CommandHelper.takeScreenShot();
            Utility.log("Exit due to failure.  Take the last screenshot for record: " + fileName);
	        return false;
		}
	};
	
	public static final Command setResult = new BaseCommand("setResult", "true | false", "Sets the script execution result.") {
        @Override
		public boolean apply(Interpreter env, String[] args) throws CommandException {
			CommandHelper.assertOneArgument(args);
			// Boolean.parseBoolean accepts "true" in any letter case, and any other text, such as
			// "yes" or "1", sets the result to false.
			env.setTestResult(Boolean.parseBoolean(args[0]));
			return true;
		}
	};
	
    public static final Command sleep = new BaseCommand("sleep", "N [seconds|second|minutes|minute]", "Sleeps for N seconds or minutes.") {
        @Override
		public boolean apply(Interpreter env, String[] args) throws CommandException {
            if (args.length == 0)
                throw new CommandSyntaxException("Missing required arguments!");

		    int n = CommandHelper.parseInt(args[0]);
            // The unit defaults to seconds, so "sleep 5" waits five seconds. Unit names are
            // matched case-sensitively, so "Seconds" is rejected.
            String unit = (args.length < 2) ? "seconds" : args[1];
            try {
    			if (unit.equals("seconds") || unit.equals("second"))
    			    TimeUnit.SECONDS.sleep(n);
    			else if (unit.equals("minutes") || unit.equals("minute"))
                    TimeUnit.MINUTES.sleep(n);
    			else
                    throw new CommandSyntaxException("Unsupported time unit: " + unit + "!");
        	} catch (InterruptedException e) {
                    // An interruption is turned into a CommandException, so the interpreter
                    // reports it like any other command failure.
                    throw new CommandException("Command interrupted!");
        	}
		    return true;
        }
	};
	
    public static final Command takeScreenshot = new BaseCommand("takeScreenshot", "[COMMENT]", "Takes a screenshot of the current browser screen.") {
        @Override
		public boolean apply(Interpreter env, String[] args) throws CommandException {
            // Arguments are split on whitespace before reaching here, so a comment must be a
            // single word.
            if (args.length > 1)
                throw new CommandSyntaxException("Too many arguments!");
            
            if (args.length == 0)
                CommandHelper.takeScreenShot();
            else 
                CommandHelper.takeScreenShot(args[0]);
            return true;
        }
    };
}
