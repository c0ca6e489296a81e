// Stand-in for the management console's conversion exception (the console is not in this repository).
package com.hp.tpd.share.converters;

/**
 * Thrown when an object cannot be converted to another form (TestHelper.toObjectList wraps the mapper's IOException).
 */
public class ConversionException extends Exception {

    private static final long serialVersionUID = 1L;

    public ConversionException(Throwable cause) {
        super(cause);
    }
}
