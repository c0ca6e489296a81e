package com.hp.tpd.test.helpers;

import java.util.HashMap;
import java.util.Map;

/* Default error messages keyed by error code. */
class StoreServCommandErrors {

	/**
	 * Anonymous HashMap subclass filled in its initializer. The annotation silences the missing
	 * serialVersionUID warning.
	 */
	@SuppressWarnings("serial")
	public static Map<Integer, String> errorMap = new HashMap<Integer, String>() {
		{
			put(1, "command failed");
		}
	};
}
