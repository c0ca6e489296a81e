/*
 * Like Tuple but with three values in public final fields, any of which may be null.
 */
package com.hp.tpd.test.helpers;

/**
 * Three values.
 */
public class Tuple3<X, Y, Z> {
	public final X x;
	public final Y y;
	public final Z z;

	public Tuple3(X x, Y y, Z z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
