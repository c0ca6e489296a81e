// Stand-in for the management console's lock box exception (the console is not in this repository).
package com.hp.tpd.share.lockbox;

/** Thrown when a lock box refuses an entry. Not related to BaseException. */
public class LockBoxException extends Exception {

    private static final long serialVersionUID = 1L;

    public LockBoxException(String message) {
        super(message);
    }
}
