/*
 * Immutable pair of values of any two types, read through public final fields; either value may be
 * null.
 */
package com.hp.tpd.test.helpers;

/**
 * A pair of values.
 */
public class Tuple<X, Y> {
	public final X x;
	public final Y y;

	public Tuple(X x, Y y) {
		this.x = x;
		this.y = y;
	}
}
