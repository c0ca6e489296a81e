/*
 * Unchecked exception for a component action that fails, with an optional cause, so callers need
 * not declare it.
 */
package com.hp.tpd.test.ui.yoda.components;

/**
 * Thrown when a component cannot be driven as asked (an item, button or menu that is not there or
 * does not show in time). Unchecked, like WrongComponentTypeException.
 */
public class UserInteractionException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public UserInteractionException(String message) {
		super(message);
	}

	public UserInteractionException(String message, Throwable cause) {
		super(message, cause);
	}
}
