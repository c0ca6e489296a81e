/*
 * Declares an empty helper class with no members or behaviour.
 */
package com.hp.tpd.test.ui.helpers;

public class TasksAndSchedulesPlugInHelper {
}
