/*
 * Screen base class; isAvailable() waits up to 30 seconds by default.
 */
package com.hp.sp.test.ui;

public abstract class BaseScreen {
    public boolean isAvailable () {
        return isAvailable(30);
    }

    public abstract boolean isAvailable (int timeOutSeconds);
}
