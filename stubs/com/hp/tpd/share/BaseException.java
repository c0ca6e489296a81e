// Stand-in for the management console's base checked exception (the console is not in this repository).
package com.hp.tpd.share;

/**
 * Checked exception of the console's helpers. The (String, int) form carries a status code, such as the HTTP status
 * that TestHelper received.
 */
public class BaseException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int code;

    public BaseException(String message) {
        super(message);
        this.code = 0;
    }

    public BaseException(Throwable cause) {
        super(cause);
        this.code = 0;
    }

    public BaseException(String message, int code) {
        super(message);
        this.code = code;
    }

    /** The code given to the (String, int) constructor; 0 otherwise. */
    public int getCode() {
        return code;
    }
}
