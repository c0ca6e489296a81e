/*
 * Holds public static, mutable wait limits shared by all components, so changing one affects every
 * later wait. tableUpdateTime is far larger than the rest.
 */
package com.hp.tpd.test.ui.yoda.components;

public class TimeoutConfig {

	public static int pullDownMenuTimeout = 5;

	public static int selectMenuTimeout = 2;
	public static int selectTabTimeout = 2;

	public static int openPopupTimeout = 2;
	public static int closePopupTimeout = 2;

	public static int openDialogTimeout = 2;
	public static int closeDialogTimeout = 2;

	public static int tableUpdateTime = 120;
	public static int displayDetailsTimeout = 2;

}
