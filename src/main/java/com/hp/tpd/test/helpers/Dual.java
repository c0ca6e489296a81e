/*
 * Marker annotation kept at runtime so reflection can detect it.
 */
package com.hp.tpd.test.helpers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Dual {
}
