/*
 * Shared labels for the Edit action and the System Reporter view.
 */
package com.hp.tpd.test.uipiano.helpers.systemreporter.editSettings;

public class SystemConstant {
  public static final String EDIT = "Edit";
  public static final String SYSTEM_REPOTER = "System Reporter";
}
