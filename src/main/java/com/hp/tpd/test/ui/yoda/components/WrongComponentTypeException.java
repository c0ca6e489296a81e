/*
 * An unchecked exception type whose four constructors pass an optional message and cause straight
 * to RuntimeException.
 */
package com.hp.tpd.test.ui.yoda.components;

public class WrongComponentTypeException extends RuntimeException {

	private static final long serialVersionUID = 321113787880723105L;

	/**
	 * Constructor for WrongComponentTypeException.
	 */
	public WrongComponentTypeException() {
	}

	public WrongComponentTypeException(String message) {
		super(message);
	}

	public WrongComponentTypeException(Throwable cause) {
		super(cause);
	}

	public WrongComponentTypeException(String message, Throwable cause) {
		super(message, cause);
	}
}
