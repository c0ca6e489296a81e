/*
 * Single enum instance that routes messages to Utility. Debug, trace and info add a level tag and
 * go through log, while warn and error call Utility.warning and Utility.fail directly. Debug and
 * trace are gated by flags fixed at true.
 */
package com.hp.tpd.test.ui.yoda.components;

import com.hp.tpd.test.helpers.Utility;

public enum Logger {

  INSTANCE;
  
  public final boolean isDebugOn = true;
  public final boolean isTraceOn = true;

  /**
   * When set, components do not log their details (see Component.toDumpDetails).
   */
  public boolean DISABLE = false;
  
  public void log(String msg) {
    Utility.log(msg);
  }
  
  public void debug(String msg) {
    if (isDebugOn) {
      log("DEBUG" + "  " + msg);
    }
  }
  
  public void trace(String msg) {
    if (isTraceOn) {
      log("TRACE" + "  " + msg);
    }
  }
  
  public void info(String msg) {
    log("INFO " + "  " + msg);
  }
  
  public void warn(String msg) {
    Utility.warning(msg);
  }
  
  public void error(String msg) {
    Utility.fail(msg);
  }

}
