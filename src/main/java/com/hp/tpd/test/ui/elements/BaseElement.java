package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;

/**
 * Encapsulates a general web element.
 * <p>
 * Is the base class for all of the personal web element definitions.
 * It encapsulates the core functionality needed to get an element's ID using the element's
 * query definition. It assumes this id is then converted in some capacity into another query
 * which finds the originally defined element by ID.
 * </p>
 * <p>
 * This class provides fields for a single query and multiple queries which we try
 * one after the other as they are defined in an array until we get the first one that produces
 * a result or until we eventually reach the end of the queries array.
 * </p>
 *
 */
public class BaseElement {
	/**
	 * Must be set with setQuery or setQuerries before any other method is called. queries[0] alone
	 * decides whether the element is stubbed, and an empty array throws
	 * ArrayIndexOutOfBoundsException there.
	 */
	private String[] queries;

	/**
	 * Set which queries to use.
	 * @param q The queries
	 */
	public void setQuerries(String[] q) {
		// Add 'return' to the query if it does not already exist.
		for (int i=0; i<q.length; i++) {
			// The prefix is added in place, so the caller's array is changed and kept as the
			// field; getQueries returns that same array. STUBBED queries are left unprefixed. This
			// startsWith check has no trailing space, unlike BarChart's.
			if (!q[i].contains("STUBBED") && !q[i].startsWith("return")) {
				q[i] = "return " + q[i];
			}
		}
		this.queries = q;
	}

	/**
	 * Set which query to use.
	 * <p>
	 * In certain circumstances an element may only need to be found by a single query. Use this method in those cases
	 * </p>
	 * @param q The queries
	 */
	public void setQuery(String q) {
		// Add 'return' to the query if it does not already exist.
		if (!q.contains("STUBBED") && !q.startsWith("return")) {
			q = "return " + q;
		}
		this.queries = new String[]{q};
	}

	/**
	 * Get the queries that have been set for the instance.
	 * <p><b>Example:<code> String[] myQuerry = elementInstance.getQueries();</code></b></p>
	 * @return It returns the querries as a string array.
	 */
	public String[] getQueries() {
		return this.queries;
	}

	/**
	 * Gets ID of the web element.
	 * <p>If this function fails, it returns null.</p>
	 * @return The ID of the web element
	 */
	protected String getID() {
		// Queries are tried in order, and the first one whose ID names a displayed element wins;
		// setting i to the length ends the loop. Every failure is swallowed, so if all queries
		// fail the result is null.
		String returnValue = null;
		String id = null;
		boolean done = false;

		// Gets the value using the javascript query.
		// If this does not work, returns null.
		// Loop over queries to attempt to get the ID
		for(int i=0; i<queries.length; i++) {
			try {
				// Get the ID
				id = (String) ((JavascriptExecutor)Globals.browser.driver).executeScript(this.queries[i], new Object[]{});
				// Test to see if this element is a valid one
				if (Globals.browser.driver.findElement(By.id(id)).isDisplayed()) {
					returnValue = id;
					done = true;
					i = queries.length;
				}

			} catch (Throwable e) {
				// do nothing.
			}
		}

		return returnValue;
	}

	/**
	 * Get the enabled state of the element.
	 * <p>
	 * Determines if an element is enabled by looking at the attribute "className" of the element,
	 * and then searching for the value 'x-item-disabled'.
	 * If this value is found then it is assumed the button is disabled, and this method returns "false".
	 * If it is not found, or the ID of the element can not be obtained, then it returns true,
	 * assuming that it is enabled.
	 * </p>
	 * @return True if the element appears to be enabled.
	 */
	public boolean isEnabled() {
		// STUBBED returns true. Only the x-item-disabled class marks an element disabled. If no ID
		// can be obtained, the element is reported as enabled.
		boolean found = false;
		boolean stubbed = false;
		String id = "";
		String className = "";
		boolean returnValue = true;

		if (queries[0].contains("STUBBED")) {
			returnValue = true;
			Utility.log("=== This web element's query is currently stubbed out. Return value = '" + returnValue + "' ===");
			stubbed = true;
		}
		if (!stubbed) {
			// Get the Element's Id
			id = this.getID();
			if (id != null) {
				// Get value of className
				className = Globals.browser.driver.findElement(By.id(id)).getAttribute("className");
				if (className.contains("x-item-disabled")) {
					returnValue = false;
				}
			}
		}
		return returnValue;
	}

	/**
	 * Tells if a web element can be found.
	 * <p>
	 * Searches for a web element using the queries in the <b>this.queries</b> field.
	 * </p>
	 * <p>
	 * If a web element is found successfully, it returns true.
	 * Otherwise, it returns false.
	 * </p>
	 * <p>
	 * Some elements may take a little longer to load, so a timeout is used in
	 * this method which polls the web element, and invoke a thread sleep.
	 * </p>
	 * <p><b>Note:</b> This method has a default timeout value of 120 seconds. <a href="../../../com/hp/tpd/test/ui/elements/BaseElement.html#exists(int)">BaseElement.exists(int timeoutSeconds)</a>
	 * may be a more appropriate choice.</p>
	 * @return It returns true if the web element exists. Otherwise it returns false.
	 */
	public boolean exists() {
		// Same polling as exists(int) but with a fixed 120-second limit; keep the two in step when
		// changing either one.
		String id = null;
		boolean returnValue = true;
		boolean done = false;
		int defaultTimeOut = Globals.ELEMENTTIMEOUT;
		int elapsedTime = 0;

		if (queries[0].contains("STUBBED")) {
			returnValue = true;
			Utility.log("=== This web element's query is currently stubbed out. Returning a value of '" + returnValue + "' ===");
		} else {
			final long startTime = System.nanoTime();

			while ((elapsedTime < defaultTimeOut) && !done) {
				try {
					//Attempts to obtain the id
					id = getID();
					if (id != null) {
						//Test to see if this element is a valid one
						if (Globals.browser.driver.findElement(By.id(id)).isDisplayed()) {
							done = true;
							returnValue = true;
						}else {
							//Thread sleep
							Utility.sleep(1, TimeUnit.SECONDS);
							elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
						}
						if (!done) {
							Utility.sleep(1, TimeUnit.SECONDS);
							elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
						}
					} else {
						//Thread sleep
						Utility.sleep(1, TimeUnit.SECONDS);
						// get the elapsedTime in seconds.
						elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
					}
				} catch (final Exception e){
					Utility.sleep(1, TimeUnit.SECONDS);
					// get the elapsedTime in seconds.
					elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
				}
			}
			// Test for timeout went through.
			if (done) {
				// return true.
			} else {
				returnValue = false;
			}
		}

		return returnValue;
	}

	/**
	 * Tells if a web element can be found.
	 * <p>
	 * Searches for a web element using the queries in the <b>this.queries</b> field.
	 * </p>
	 * <p>
	 * If a web element is found successfully, it returns true.
	 * Otherwise, it returns false.
	 * </p>
	 * <p>
	 * Some elements may take a little longer to load, so a timeout is used in
	 * this method which polls the web element, and invoke a thread sleep.
	 * </p>
	 *
	 * @return It returns true if the web element exists. Otherwise it returns false.
	 */
	public boolean exists(int timeOutSeconds) {
		// A timeout of zero or less skips the loop and returns false. Elapsed time comes from
		// System.nanoTime truncated to whole seconds, so driver call time counts. An element that
		// was displayed and is then hidden costs two one-second sleeps per pass.
		String id = null;
		boolean returnValue = true;
		boolean done = false;
		int elapsedTime = 0;

		if (queries[0].contains("STUBBED")) {
			returnValue = true;
			Utility.log("=== This web element's query is currently stubbed out. ===");
		} else {
			final long startTime = System.nanoTime();

			while ((elapsedTime < timeOutSeconds) && !done) {
				try {
					//Attempts to obtain the id
					id = getID();
					if (id != null) {
						//Test to see if this element is a valid one
						if (Globals.browser.driver.findElement(By.id(id)).isDisplayed()) {
							done = true;
							returnValue = true;
						}else {
							//Thread sleep
							Utility.sleep(1, TimeUnit.SECONDS);
							elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
						}
						if (!done) {
							Utility.sleep(1, TimeUnit.SECONDS);
							elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
						}
					} else {
						//Thread sleep
						Utility.sleep(1, TimeUnit.SECONDS);
						// get the elapsedTime in seconds.
						elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
					}
				} catch (final Exception e){
					Utility.sleep(1, TimeUnit.SECONDS);
					// get the elapsedTime in seconds.
					elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
				}
			}
			// Test for timeout went through.
			if (done) {
				// return true.
			} else {
				returnValue = false;
			}
		}

		return returnValue;
	}
}
