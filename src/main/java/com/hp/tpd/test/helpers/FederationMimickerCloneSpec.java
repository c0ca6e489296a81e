/*
 * Mutable holder pairing an untyped item with its clone options; setOptions stores the given list
 * itself, not a copy.
 */
package com.hp.tpd.test.helpers;

import java.util.List;

public class FederationMimickerCloneSpec {

	protected Object Item;
	protected List<FederationMimickerCloneOption> Options;

	public Object getItem() {
		return Item;
	}

	public void setItem(final Object value) {
		Item = value;
	}

	public List<FederationMimickerCloneOption> getOptions() {
		return Options;
	}

	public void setOptions(final List<FederationMimickerCloneOption> value) {
		Options = value;
	}
}
