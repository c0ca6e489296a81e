/*
 * Each constructor passes its arguments straight to the matching Exception constructor, so
 * message, cause and the suppression and stack trace flags behave exactly as they do for
 * Exception.
 */
package com.hp.sp.test.scripting;

/**
 * Raised when a script command cannot be run or fails. It is checked, so every command declares
 * it, and the interpreter catches it apart from other exceptions.
 */
public class CommandException extends Exception {

    /**
     * Fixed serial version for the Serializable contract that Exception brings.
     */
    private static final long serialVersionUID = 1L;

    public CommandException() {
        super();
    }

    public CommandException(String message) {
        super(message);
    }

    public CommandException(Throwable cause) {
        super(cause);
    }

    public CommandException(String message, Throwable cause) {
        super(message, cause);
    }

    public CommandException(String message, Throwable cause,
            boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

}
