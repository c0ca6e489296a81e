/*
 * Holds only the hash route of the service support screen, with no elements.
 */
package com.hp.tpd.test.ui.screens;

public enum ServiceSupportPlugIn {
    INSTANCE;

    public final static String URL = "#serviceSupport";
}
