/*
 * Adds nothing to BaseElement except a constructor that stores the query the icon is found by.
 */
package com.hp.tpd.test.ui.elements;

/**
 * This class models an icon in the web UI; it is found and checked through BaseElement.
 */
public class Icon extends BaseElement {

	public Icon(final String queryValue) {
		super.setQuery(queryValue);
	}
}
