package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;

/**
 * DialogSelectorMenu
 * This object handles the interaction with a dialog's selector menu (the drop-down that sits up near the top of a dialog)
 */

public class DialogSelectorMenu extends SelectorMenu {

    public DialogSelectorMenu(By locator) {
        super(locator);
    }

    /**
     * Select something from this dialog's selector menu
     *
     * @param itemName Text of item to select in dialog selector menu
     */
    @Override
    public void selectItem(String itemName) {
        String selectedText;
        String originalURL;
        boolean found = false;
        boolean isOption = false;
        String temp = "";

        if (this.isStubbed()) {
            Utility.log("=== This menu locator is currently stubbed out. ===");
        } else {
            // first check to make sure that the currently selectedText is not the item to select
            selectedText = selectedText();
            // Selecting the item already shown would not change the URL fragment, and the wait
            // below would run its full timeout. So the selection is skipped instead.
            if (!selectedText.equals(itemName)) {
                // Captured before selecting so the wait can detect the state change the selection
                // triggers.
                originalURL = Globals.browser.getURL().getFragment();

                super.selectItem(itemName);

                // force it to wait for anything async to occur
                waitForBrowserURLToChangeFrom(originalURL);
            }
        }

        return;
    }

    /**
     * Waits for the browser URL to change from the original URL passed-in. This will allow us to know that the item selected caused a "state" change.
     * This method waits for at most 30 seconds.
     *
     * @param originalURL The "original URL" as output from getURL().getFragment() before an action is taken
     * @return true if the URL changed before the timeout, false otherwise
     */
    protected boolean waitForBrowserURLToChangeFrom(String originalURL) {
        boolean itemFound = false;
        String currentURL;
        boolean done = false;
        int elapsedTime = 0;
        long startTime = System.nanoTime();
        int timeOutSeconds = 30;

        // Reads the fragment repeatedly until it differs or 30 whole seconds have elapsed.
        // selectItem ignores the boolean result.
        while (!done) {
            currentURL = Globals.browser.getURL().getFragment();
            if (!currentURL.equals(originalURL)) {
                done = true;
                itemFound = true;
            }

            if (!itemFound) {
                // convert truncates: 29.9 s worth of nanoseconds yields 29, so the loop ends only
                // after a full 30 s.
                elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
                if (elapsedTime >= timeOutSeconds) done = true;
            }
        }
        return itemFound;
    }
}
