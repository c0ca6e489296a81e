/*
 * Holds one error injection: a fixed value plus a command, delay and count that start as none, 0
 * and 1.
 */
package com.hp.tpd.test.helpers;

class ErrorInjectionDefition {
	public final String value;
	public ErrorInjectionCommand command = ErrorInjectionCommand.none;
	public int delay = 0;
	public int count = 1;

	public ErrorInjectionDefition(final String _value) {
		value = _value;
	}

	/**
	 * Only admitvv and rescanvv map to CLI names; any other command throws.
	 */
	public static String getCliCommand(final ErrorInjectionCommand cmd) {
		switch (cmd) {
		case admitvv:
			return "admitVolume";
		case rescanvv:
			return "rescanVVs";
		default:
			throw new RuntimeException("Unsupported command: " + cmd.name());
		}
	}
}
