/*
 * Operations an error injection can target; none is the default.
 */
package com.hp.tpd.test.helpers;

enum ErrorInjectionCommand {
	none, admitvv, rescanvv, importvv, importvvTask, exportToDest, exportToHost, rescanTarget,
}
