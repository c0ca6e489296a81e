/*
 * Single-constant enum with no fields or methods; it locates nothing.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.cpg.details;

public enum MapDetails {
  INSTANCE;

}
