package com.hp.sp.test.categories;

/**
 * This marker interface is used to indicate that a test should or should not be
 * included in an automated nightly test run. JUnit categories are used for tagging
 * tests as part of or excluded from this one.
 *
 */
public interface NightlyGroup1 {

}
