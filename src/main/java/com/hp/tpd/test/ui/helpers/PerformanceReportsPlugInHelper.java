/*
 * Declares a public helper class with no fields, methods or behaviour.
 */
package com.hp.tpd.test.ui.helpers;

public class PerformanceReportsPlugInHelper {
}
