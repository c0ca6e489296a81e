/*
 * Exposes the E2E configuration and the stats, Axeda and SSSC console singletons as static fields
 * in one place.
 */
package com.hp.sp.test.e2e;

import com.hp.sp.test.ui.axeda.AxedaApplication;
import com.hp.sp.test.ui.stats.StatsApplication;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.SSSCConsole;

public class E2EGlobals {

  /**
   * Initializing this class also initializes E2EConfig, so its properties file is read at that
   * point.
   */
  public static final E2EConfig config = E2EConfig.INSTANCE;
  public static final StatsApplication stats = StatsApplication.INSTANCE;
  public static final AxedaApplication axeda = AxedaApplication.INSTANCE;
  public static final SSSCConsole sssc = SSMCGlobals.sssc;

}
