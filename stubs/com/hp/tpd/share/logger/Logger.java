// Stand-in for the management console's logger (the console is not in this repository); writes through log4j-api.
package com.hp.tpd.share.logger;

import org.apache.logging.log4j.LogManager;

/**
 * Logger of the console's classes. A message given with parameters is a String.format pattern
 * ("created config %s"); a message without parameters is written as it is.
 */
public final class Logger {

    private final org.apache.logging.log4j.Logger delegate;

    private Logger(org.apache.logging.log4j.Logger delegate) {
        this.delegate = delegate;
    }

    public static Logger getLogger(Class<?> clazz) {
        return new Logger(LogManager.getLogger(clazz));
    }

    private static String format(String message, Object... params) {
        return params == null || params.length == 0 ? message : String.format(message, params);
    }

    public void debug(String message, Object... params) {
        if (delegate.isDebugEnabled()) {
            delegate.debug(format(message, params));
        }
    }

    public void info(String message, Object... params) {
        if (delegate.isInfoEnabled()) {
            delegate.info(format(message, params));
        }
    }

    public void warn(String message, Object... params) {
        if (delegate.isWarnEnabled()) {
            delegate.warn(format(message, params));
        }
    }

    public void error(String message, Object... params) {
        if (delegate.isErrorEnabled()) {
            delegate.error(format(message, params));
        }
    }

    public void error(String message, Throwable t) {
        delegate.error(message, t);
    }

    /** Same as error(String, Object...): the message is a String.format pattern. */
    public void errorf(String format, Object... params) {
        error(format, params);
    }

    /** A Throwable is written with its stack trace. */
    public void fatal(Object message) {
        if (message instanceof Throwable) {
            delegate.fatal(String.valueOf(((Throwable) message).getMessage()), (Throwable) message);
        } else {
            delegate.fatal(String.valueOf(message));
        }
    }
}
