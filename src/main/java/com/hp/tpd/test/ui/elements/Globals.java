package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.ui.screens.SSMCConsole;

// ------------------------------------------------------------------------
/**
 * @class
 * This class defines some global variables.
 */

public class Globals {
	
	//A public browser.
	public static Browser browser = new Browser();
	
	//The SSMC console screens.
	public static final SSMCConsole ssmc = new SSMCConsole();

	/**
	 * @var ELEMENTTIMEOUT
	 * 
	 * Default timeout, in seconds, used by the exists method of a class.
	 */
	public static final int ELEMENTTIMEOUT = 120;

} // end class
