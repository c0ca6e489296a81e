/*
 * Describes the post-update-checks confirmation dialog as a set of locators for its two action
 * buttons, its warning message and a Close button. Callers reach all of them through one shared
 * INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class PostUpdateChecksDialog extends BaseDialog {
    public static final PostUpdateChecksDialog INSTANCE = new PostUpdateChecksDialog();

    public PostUpdateChecksDialog() {
        // The dialog is identified only by the generic hp-dialog class; unlike the dialogs that
        // also pass a header or id locator, no second locator is given here.
        super(By.className("hp-dialog"));
    }

    public final Button yesPostUpdateChecksButton = new Button(By.id("ssmc-serviceconsole-postchecks-ok"), "Yes, run post update checks");
    public final Button cancelButton = new Button(By.id("ssmc-serviceconsole-postchecks-cancel"), "Cancel");
    /**
     * This text and closeButton are found by position under the active overlay
     * (div.hp-dialog-overlay.hp-active), so a change in the nesting depth of that markup changes
     * what they match.
     */
    public Text postChecksWarningText = new Text(
            By.cssSelector("#hp-body-div > div.hp-dialog-overlay.hp-active > div > div > div > div > div.hp-message"));
    public final Button closeButton = new Button(
            By.cssSelector("#hp-body-div > div.hp-dialog-overlay.hp-active > div > div > div > footer > div > button"), "Close");
}
