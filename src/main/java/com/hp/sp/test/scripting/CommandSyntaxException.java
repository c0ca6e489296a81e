package com.hp.sp.test.scripting;

/**
 * This extends CommandException, so eval catches syntax errors the same way as other command
 * errors.
 */
public class CommandSyntaxException extends CommandException {

    private static final long serialVersionUID = 1L;
    /**
     * Message constructors add this prefix. For example, "Too many arguments!" becomes "Command
     * syntax error: Too many arguments!".
     */
    private static final String prefix = "Command syntax error: ";

    /**
     * Constructs an <code>CommandSyntaxException</code> with no detail message.
     */
    public CommandSyntaxException() {
        // The no-argument and cause-only constructors do not add the prefix.
        super();
    }

    /**
     * Constructs an <code>CommandSyntaxException</code> with the specified
     * detail message.
     * 
     * @param message
     *            the detail message.
     */
    public CommandSyntaxException(String message) {
        super(prefix + message);
    }

    /**
     * Constructs an <code>CommandSyntaxException</code> with the specified
     * cause and a detail message of <tt>(cause==null ? null :
     * cause.toString())</tt> (which typically contains the class and detail
     * message of <tt>cause</tt>).
     * 
     * @param cause
     *            the cause.
     */
    public CommandSyntaxException(Throwable cause) {
        super(cause);
    }

    /**
     * Constructs an <code>CommandSyntaxException</code> with the specified
     * detail message and cause.
     * 
     * @param message
     *            the detail message.
     * @param cause
     *            the cause.
     */
    public CommandSyntaxException(String message, Throwable cause) {
        // The prefix is added even when message is null, which gives "Command syntax error: null".
        super(prefix + message, cause);
    }

    /**
     * Constructs an <code>CommandSyntaxException</code> with the specified
     * detail message, cause, suppression enabled or disabled, and writable
     * stack trace enabled or disabled.
     * 
     * @param message
     *            the detail message.
     * @param cause
     *            the cause.
     * @param enableSuppression
     *            whether or not suppression is enabled or disabled.
     * @param writableStackTrace
     *            whether or not the stack trace should be writable.
     */
    public CommandSyntaxException(String message, Throwable cause,
            boolean enableSuppression, boolean writableStackTrace) {
        super(prefix + message, cause, enableSuppression, writableStackTrace);
    }

}
