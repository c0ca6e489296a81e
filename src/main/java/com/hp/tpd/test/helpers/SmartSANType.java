/*
 * Lists the SmartSAN states a test can name; it holds no logic.
 */
package com.hp.tpd.test.helpers;

enum SmartSANType {
	Enabled,
	Disabled,
	Unsupported,
	NA,
	Unlicensed
}
