/*
 * Locates the parts of a dialog notification: the whole block and its message, sub-details and
 * full-detail texts, each found as a descendant of .hp-dialog-notification.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;

public enum Notificationdetails {

    INSTANCE;

    public final Text notificationdialogText = new Text(By.cssSelector(".hp-dialog-notification"));
    public final Text notificationMessageHeader = new Text(By.cssSelector(".hp-dialog-notification .hp-message"));
    public final Text notificationSubText = new Text(By.cssSelector(".hp-dialog-notification .hp-sub-details"));
    public final Text detailText = new Text(By.cssSelector(".hp-dialog-notification .hp-full"));

}
