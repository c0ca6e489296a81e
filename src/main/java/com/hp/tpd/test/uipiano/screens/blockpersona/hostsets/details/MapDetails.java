/*
 * An enum singleton with one constant and no elements or locators.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hostsets.details;

public enum MapDetails {
    INSTANCE;
}
