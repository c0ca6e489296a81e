/*
 * Sets up a Selenium FluentWait over a Component with a timeout in seconds and a polling interval
 * in milliseconds. NotFoundException is ignored, so polling goes on while the element is absent;
 * the public constructors supply the system clock and sleeper.
 */
package com.hp.tpd.test.ui.yoda.components;

import java.time.Clock;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.NotFoundException;
import org.openqa.selenium.support.ui.FluentWait;
import org.openqa.selenium.support.ui.Sleeper;

public class ComponentWait extends FluentWait<Component> {
  /**
   * Derives the polling interval in ms from the timeout: 3 s or less gives 200, 4 to 10 s gives
   * 500, and above 10 s gives 1000.
   */
  public static long getDefaultPoolingTimeout(long timeOutInSeconds) {
    if (timeOutInSeconds <= 3) {
      return 200;
    } else if (timeOutInSeconds > 10) {
      return 1000;
    } else {
      return 500;
    }
  }
  
  public ComponentWait(Component input, long timeOutInSeconds) {
    this(input, Clock.systemDefaultZone(), Sleeper.SYSTEM_SLEEPER, timeOutInSeconds, getDefaultPoolingTimeout(timeOutInSeconds));
  }
  
  public ComponentWait(Component input, long timeOutInSeconds, long sleepInMillis) {
    this(input, Clock.systemDefaultZone(), Sleeper.SYSTEM_SLEEPER, timeOutInSeconds, sleepInMillis);
  }
  
  protected ComponentWait(Component input, Clock clock, Sleeper sleeper, long timeOutInSeconds, long sleepTimeOut) {
    super(input, clock, sleeper);
    withTimeout(timeOutInSeconds, TimeUnit.SECONDS);
    pollingEvery(sleepTimeOut, TimeUnit.MILLISECONDS);
    ignoring(NotFoundException.class);
  }
}
