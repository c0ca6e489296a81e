/*
 * Reserves an enum singleton for the copies tab of the volume details; it declares no elements.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.details;

public enum CopiesDetails {
    INSTANCE;


}
