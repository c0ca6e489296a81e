/*
 * Drives a text field found through BaseElement's query. Each action first checks whether the
 * first query string contains STUBBED and, if so, logs and returns without touching the browser.
 * Otherwise getInputElement waits for the field, takes its id and looks the input up by that id in
 * the shared Globals browser.
 */
package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.NoSuchElementException;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * This class models a text entry field in the web UI. The query returns the id of the field's
 * input element.
 */
public class TextField extends BaseElement {

	public TextField(final String queryValue) {
		super.setQuery(queryValue);
	}

	/**
	 * Waits for the field (as exists() does) and returns its input element.
	 */
	private WebElement getInputElement(final String method) {
		if (!this.exists()) {
			// This is java.util.NoSuchElementException, not Selenium's, so handlers that catch
			// only Selenium's type do not catch it.
			throw new NoSuchElementException("TextField::" + method + " -- The text field does not exist.");
		}
		// A field whose element has no id fails here even though exists() found it.
		String id = this.getID();
		if (id == null) {
			throw new NoSuchElementException("TextField::" + method + " -- The text field's id cannot be found.");
		}
		return Globals.browser.driver.findElement(By.id(id));
	}

	/**
	 * Returns the field's value; "VALUE" when the query is stubbed.
	 */
	public String getText() {
		// Only the first query string is checked for STUBBED.
		if (super.getQueries()[0].contains("STUBBED")) {
			Utility.log("=== This text field's query is currently stubbed out. Returning value 'VALUE' ===");
			return "VALUE";
		}
		WebElement input = getInputElement("getText");
		String value = input.getAttribute("value");
		// The value attribute is returned untrimmed; only the fallback to the visible text is
		// trimmed.
		return value != null ? value : input.getText().trim();
	}

	/**
	 * Replaces the field's text.
	 */
	public void setText(final String text) {
		if (super.getQueries()[0].contains("STUBBED")) {
			Utility.log("=== This text field's query is currently stubbed out.  The text '" + text + "' will not be entered. ===");
			return;
		}
		WebElement input = getInputElement("setText");
		// Clearing first replaces the contents instead of appending to them.
		input.clear();
		input.sendKeys(text);
	}

	/**
	 * Empties the field.
	 */
	public void clearText() {
		if (super.getQueries()[0].contains("STUBBED")) {
			Utility.log("=== This text field's query is currently stubbed out.  The text will not be cleared. ===");
			return;
		}
		getInputElement("clearText").clear();
	}
}
