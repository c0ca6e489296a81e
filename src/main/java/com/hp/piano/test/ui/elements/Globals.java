package com.hp.piano.test.ui.elements;

/**
 * This is the basic storage class for the globally-available data as used in the 'Automation' classes.
 */
public class Globals {
    /**
     * One shared Browser used by every element.
     */
    public static Browser browser = new Browser();
    
    /** Page element timeout, in seconds. */
    public final static int ELEMENTTIMEOUT = 2 * 60;
}
