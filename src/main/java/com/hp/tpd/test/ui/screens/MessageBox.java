package com.hp.tpd.test.ui.screens;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.Text;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;

/**
 * MessageBox objects that are used across the SSMC.
 */

public enum MessageBox {

	/**
	 * Singleton shared by BaseClass, ProvisioningPlugIn and anything else that exposes messageBox.
	 */
	INSTANCE;

	/* Query for the controlling id of the MessageBox */
	private String[] queries = { 
			"Ext.ComponentQuery.query('yoda-messagebox')[0].id", // YODA
			"Ext.ComponentQuery.query('messagebox')[0].id" // standard
	};

	/* Button objects */
	public final Button okButton = new Button(new String[]{
			"return Ext.ComponentQuery.query('yoda-messagebox #ok')[0].id", 
			"return Ext.ComponentQuery.query('#ok')[0].id"}
		, "OK");

	public final Button yesButton = new Button(new String[]{
			"Ext.ComponentQuery.query('yoda-messagebox #yes')[0].id", 
			"Ext.ComponentQuery.query('#yes')[0].id"}
		, "Yes");

	public final Button noButton = new Button(new String[] {
			"Ext.ComponentQuery.query('yoda-messagebox #no')[0].id", 
			"Ext.ComponentQuery.query('#no')[0].id"}
		, "No");

	public final Button cancelButton = new Button(new String[] { 
			"Ext.ComponentQuery.query('yoda-messagebox #cancel')[0].id", 
			"Ext.ComponentQuery.query('#cancel')[0].id"}
		, "Cancel");

	public final Button continueButton = new Button(new String[]{
			"Ext.ComponentQuery.query('yoda-messagebox  #continue')[0].id", 
			"Ext.ComponentQuery.query('#continue')[0].id"}
		, "Continue");

	/* Other MessageBox element objects */
	public final Text titleText = new Text(new String[] {
			"Ext.ComponentQuery.query('yoda-messagebox header')[0].id", 
			"return Ext.ComponentQuery.query('messagebox header')[0].id"});
	
	public final Text messageText = new Text(new String[]{
			"Ext.ComponentQuery.query('yoda-messagebox displayfield')[0].inputId",
			"Ext.ComponentQuery.query('messagebox displayfield')[0].inputId",
			"Ext.ComponentQuery.query('yoda-messagebox panel')[0].id"});

	/* Delete Host button */
	public final Button deleteHostButton = new Button(
			"return Ext.ComponentQuery.query('yoda-messagebox button')[0].id",
			"Delete");
	
	/* Continue and Delete button */
	public final Button continueAndDeleteButton = new Button(
			"return Ext.ComponentQuery.query('yoda-messagebox button[text=Continue and Delete]')[0].id",
			"Continue and Delete");
	
	/* Delete button */
	public final Button deleteButton = new Button(
			"return Ext.ComponentQuery.query('yoda-messagebox button')[0].id",
			"Delete");
	
	/* Administrator Console button */
	public final Button administratorConsoleButton = new Button(
			"return Ext.ComponentQuery.query('yoda-messagebox #ok')[0].id",
			"Administrator Console");

	/**
	 * Return the query for the MessageBox's controlling element.
	 * 
	 * @return
	 * 		The MessageBox's query string for its controlling element.
	 */
	public String[] getLinkQueries() {
		// This returns the internal array itself, so a caller that writes into it changes what
		// getID searches.
		return queries;
	}

	/**
	 * This method returns the value of the controlling element's id in the
	 * browser's DOM, or null if the MessageBox does not seem to be up.
	 * 
	 * @return
	 * 		The id of the MessageBox's controlling element in the DOM or
	 * 		null if nothing is found.
	 */
	protected String getID() {
		String returnValue = null;
		String id = null;
		boolean done = false;

		for (int i = 0; i < queries.length; i++) {
			try {
				String query = queries[i];

				// executeScript yields a value only from an explicit return statement, so the
				// prefix is added to any query that lacks it.
				if (!query.startsWith("return")) {
					query = "return " + query;
				}

				// An ExtJS query with no match fails on [0].id in the page. That failure, a
				// non-String result, or a missing DOM element is swallowed, and the next query is
				// tried.
				id = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(query);

				if (Globals.browser.driver.findElement(By.id(id)).isDisplayed()) {
					returnValue = id;
					done = true;
					// Query order is priority: when both are displayed, the YODA box wins over the
					// standard one.
					i = queries.length; // stop at the first displayed match
				}

			} catch (Throwable e) {} // ignore

		} // end for

		// Null means no query produced a displayed element.
		return returnValue;
	}

	/**
	 * Check to see if it seems likely that the current MessageBox confirms a
	 * match with a match title, and some text if present, within the default duration.
	 * 
	 * @return Value indicating whether the MessageBox seems to exist.
	 */
	public boolean exists() {
		// This polls in 1-second steps for up to 120 seconds of wall time until a box is displayed
		// and its title element exists. If the first title query contains STUBBED, nothing is
		// polled and the result is false. The initial 1-second sleep is not counted.
		String id = null;
		String[] queriesExam = titleText.getQueries();
		boolean returnValue = true;
		boolean done = false;
		int defaultTimeOut = 120;
		int elapsedTime = 0;

		Utility.sleep(1, TimeUnit.SECONDS);

		if (queriesExam[0].contains("STUBBED")) {
			Utility.log("=== The title query for this MessageBox object is currently stubbed out. ===");
		} else {
			long startTime = System.nanoTime();
			while ((elapsedTime < defaultTimeOut) && (done == false)) {

				try {
					id = getID();
				} catch (Throwable e) {} // ignore

				if (id != null) {
					if (titleText.exists()) {
						done = true;
						returnValue = true;
					} else {
						Utility.sleep(1, TimeUnit.SECONDS);
						// Elapsed time is truncated to whole seconds, e.g. 2,900,000,000 ns gives
						// 2. Time spent inside titleText.exists() is included.
						elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
					}
				} else {
					Utility.sleep(1, TimeUnit.SECONDS);
					elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
				}

			} // end while
		}

		if (done != true) {
			returnValue = false;
		}

		return returnValue;
	}

	/**
	 * Check to see if it seems likely that the current MessageBox confirms a
	 * match with a match title, and some text if present, within a certain timeframe.
	 * 
	 * @param timeOutSeconds 
	 * 		Number of seconds until give up.
	 * 
	 * @return
	 * 		Value indicating whether the MessageBox seems to exist.
	 */
	public boolean exists(int timeOutSeconds) {
		// Unlike exists(), polling stops at the first box found, even if its title is missing or
		// empty. An empty title counts as absent. A timeout of 0 or less skips the loop and
		// returns false.
		String id = null;
		String[] queriesExam = titleText.getQueries();
		boolean returnValue = true;
		boolean done = false;
		int elapsedTime = 0;

		Utility.sleep(1, TimeUnit.SECONDS);

		if (queriesExam[0].contains("STUBBED")) {
			Utility.log("=== The title query for this MessageBox object is currently stubbed out. ===");
		} else {
			long startTime = System.nanoTime();
			while ((elapsedTime < timeOutSeconds) && (done == false)) {

				try {
					id = getID();
				} catch (Throwable e) {} // ignore

				if (id != null) {
					done = true;
					returnValue = titleText.exists();

					if (returnValue == true) {
						String title = titleText.getText();

						if (title.length() == 0) {
							returnValue = false;
						}
					}
				} else {
					Utility.sleep(1, TimeUnit.SECONDS);
					elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
				}

			} // end while
		}

		if (done != true) {
			returnValue = false;
		}

		return returnValue;
	}
}
