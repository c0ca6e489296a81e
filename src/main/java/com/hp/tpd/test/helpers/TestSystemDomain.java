/*
 * Plain holder pairing a test domain's integer id with its comment text.
 */
package com.hp.tpd.test.helpers;

class TestSystemDomain {

  public int id;
  public String comment;
}
