/*
 * Verifies one menu action end to end: it checks that an item is enabled in an Actions menu,
 * selects it, waits for a dialog, warning dialog or message box to appear, and closes whichever
 * one turned up by clicking its button. A constructor records the elements involved and sets three
 * flags that decide which closing paths checkAction may take. checkAction calls the static exists
 * poll, which reads two of the same flags through the instance passed to it. Failures before the
 * dialog appears are returned as false, while later failures go through Assert.fail and so throw
 * AssertionError instead of returning.
 */
package com.hp.tpd.test.uipiano.helpers;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

import java.util.concurrent.TimeUnit;

import org.junit.Assert;
import org.openqa.selenium.By;

/**
 * Each instance describes one action and is not validated; a field that the chosen constructor
 * does not set keeps its STUBBED placeholder element.
 */
public class CheckDialogHelper
{
    /**
     * Tab-indented prefixes added to log lines and Assert.fail messages so that results line up in
     * the test log.
     */
    static String SUCCESS = "\t\t\tSUCCESS - ";
    static String ERROR = "\t\t\tERROR - ";
    static String doubleTab = "\t\t";
    static String tripleTab = "\t\t\t";
    static String indenting = "\n\t\t\t\t\t\t\t";

    /**
     * Message-box variant: after the action, a message box may appear and is closed with
     * messageBoxButton; the warning-dialog and two-step paths are switched off.
     */
    public CheckDialogHelper(BaseDialog dialog, String dialogTitle, Button dialogButton, String dialogButtonLabel,
            Menu actionsMenu, String actionsMenuItem, Button messageBoxButton, String messageBoxButtonLabel)
    {
        this.dialog = dialog;
        this.dialogTitle = dialogTitle;
        this.dialogButton = dialogButton;
        this.dialogButtonLabel = dialogButtonLabel;
        this.actionsMenu = actionsMenu;
        this.actionsMenuItem = actionsMenuItem;
        this.messageBoxButton = messageBoxButton;
        this.messageBoxButtonLabel = messageBoxButtonLabel;
        messageBoxAvailable = true;
        warningDialogAvailable = false;
        twoStepDialog = false;
    }

    /**
     * Warning-dialog variant: the action may bring up warningDialog, which exists also polls for
     * and which is closed with warningDialogButton; no message box is expected.
     */
    public CheckDialogHelper(BaseDialog dialog, String dialogTitle, Button dialogButton, String dialogButtonLabel,
            Menu actionsMenu, String actionsMenuItem, BaseDialog warningDialog, String warningDialogTitle,
            Button warningDialogButton, String warningDialogButtonLabel)
    {
        this.dialog = dialog;
        this.dialogTitle = dialogTitle;
        this.dialogButton = dialogButton;
        this.dialogButtonLabel = dialogButtonLabel;
        this.actionsMenu = actionsMenu;
        this.actionsMenuItem = actionsMenuItem;
        this.warningDialog = warningDialog;
        this.warningDialogTitle = warningDialogTitle;
        this.warningDialogButton = warningDialogButton;
        this.warningDialogButtonLabel = warningDialogButtonLabel;
        messageBoxAvailable = false;
        warningDialogAvailable = true;
        twoStepDialog = false;
    }

    /**
     * Plain variant: only the main dialog and its button are expected, so if the button is missing
     * when closing, checkAction has no other path and fails.
     */
    public CheckDialogHelper(BaseDialog dialog, String dialogTitle, Button dialogButton, String dialogButtonLabel,
            Menu actionsMenu, String actionsMenuItem)
    {
        this.dialog = dialog;
        this.dialogTitle = dialogTitle;
        this.dialogButton = dialogButton;
        this.dialogButtonLabel = dialogButtonLabel;
        this.actionsMenu = actionsMenu;
        this.actionsMenuItem = actionsMenuItem;
        messageBoxAvailable = false;
        warningDialogAvailable = false;
        twoStepDialog = false;
    }

    /**
     * Two-step variant: after dialogButton is clicked, confirmCheckBox must be checked and
     * confirmDialogButton clicked before the dialog is expected to close. In this parameter order
     * the confirmation elements come before the Actions menu.
     */
    public CheckDialogHelper(BaseDialog dialog, String dialogTitle, Button dialogButton, String dialogButtonLabel,
            CheckBox confirmCheckBox, Button confirmDialogButton, String confirmDialogButtonLabel, Menu actionsMenu,
            String actionsMenuItem)
    {
        this.dialog = dialog;
        this.dialogTitle = dialogTitle;
        this.dialogButton = dialogButton;
        this.dialogButtonLabel = dialogButtonLabel;
        this.confirmCheckBox = confirmCheckBox;
        this.confirmDialogButton = confirmDialogButton;
        this.confirmDialogButtonLabel = confirmDialogButtonLabel;
        this.actionsMenu = actionsMenu;
        this.actionsMenuItem = actionsMenuItem;
        messageBoxAvailable = false;
        warningDialogAvailable = false;
        twoStepDialog = true;
    }

    /**
     * Field initializers run before any constructor body, so each constructor overwrites only the
     * fields its variant needs and the rest keep these placeholders.
     */
    public BaseDialog dialog = new BaseDialog(
            By.cssSelector("STUBBED"));
    public String dialogTitle = new String("STUBBED");
    public Button dialogButton = new Button(By.cssSelector("STUBBED"), "");
    public String dialogButtonLabel = new String("STUBBED");
    public BaseDialog warningDialog = new BaseDialog(
            By.cssSelector("STUBBED"));
    public String warningDialogTitle = new String("STUBBED");
    public Button warningDialogButton = new Button(By.cssSelector("STUBBED"), "");
    public String warningDialogButtonLabel = new String("STUBBED");
    /**
     * Every constructor assigns this flag and the two below, so these initial values never survive
     * construction.
     */
    public boolean warningDialogAvailable = true;
    public Menu actionsMenu = new Menu(By.cssSelector("STUBBED"));
    public String actionsMenuItem = new String("STUBBED");
    public Button messageBoxButton = new Button(By.cssSelector("STUBBED"), "");
    public CheckBox confirmCheckBox = new CheckBox(By.cssSelector("STUBBED"));
    public Button confirmDialogButton = new Button(By.cssSelector("STUBBED"), "");
    public String confirmDialogButtonLabel = new String("STUBBED");
    public String messageBoxButtonLabel = new String("STUBBED");
    public boolean messageBoxAvailable = true;
    public boolean twoStepDialog = true;

    /**
     * Returns false when the menu item is disabled, in which case the dialog steps are skipped, or
     * when nothing appears within the exists timeout. Once something has appeared, each closing
     * check either passes or throws through Assert.fail, so a true result means every step passed.
     */
    public boolean checkAction()
    {
        boolean testResult = true;
        boolean dialogExists = false;
        boolean itemEnabled = false;

        Utility.log("");
        Utility.log("");
        Utility.log("Verifying that the '" + actionsMenuItem + "' action is enabled in the 'Actions' menu");

        Utility.log("");
        // Verify.logAndCompare logs one of the two messages, and its result is kept as the enabled
        // state that gates every later step.
        itemEnabled = Verify.logAndCompare(actionsMenu.isMenuItemEnabled(actionsMenuItem),
                SUCCESS + "the '" + actionsMenuItem + "' action was enabled in the Actions menu", "the '"
                        + actionsMenuItem + "' " + "action was not enabled in the Actions menu");
        testResult = testResult && itemEnabled;

        if (itemEnabled)
        {
            Utility.log("");
            Utility.log("Verifying that by selecting the '" + actionsMenuItem +
                    "' item in the Actions menu that the appropriate " + "dialog window appears");
            Utility.log(doubleTab + "Checking that the '" + dialogTitle + "' dialog window opened");
            // Selecting the item should open the dialog; exists then polls for 120 seconds and
            // also accepts the warning dialog or message box when this instance's flags allow
            // them.
            actionsMenu.selectItem(actionsMenuItem);

            Utility.log("");
            dialogExists = Verify.logAndCompare(exists(this, 120, dialog, warningDialog),
                    SUCCESS + "a '" + dialogTitle + "' dialog window appears", "a '" + dialogTitle +
                    "' dialog window doesn't appear");
            testResult = testResult && dialogExists;
        }

        if (dialogExists)
        {
            // The closing paths are tried in a fixed order: the main dialog with its button, then
            // the message box, then the warning dialog, and otherwise a screenshot and a failure.
            // Each probe passes 0, and only the first path whose flag and element checks hold is
            // taken.
            if (dialog.isAvailable(0) && dialogButton.exists(0))
            {
                Utility.log("");
                Utility.log("Verifying that the dialog window closes after clicking the '" + dialogButtonLabel +
                        "' button on the '" + dialogTitle + "' dialog window");
                Utility.log(doubleTab + "Click the '" + dialogButtonLabel + "' button on the '" + dialogTitle +
                        "' dialog window");

                if (dialogButton.isEnabled())
                {
                    Utility.sleep(5, TimeUnit.SECONDS);
                    dialogButton.click();

                    // In the variants that are not two-step, the && stops before the placeholder
                    // checkbox is probed. If the checkbox does not exist in a two-step dialog, the
                    // confirmation is skipped and the dialog is simply expected to close.
                    if (twoStepDialog && confirmCheckBox.exists())
                    {
                        if (confirmCheckBox.isEnabled())
                        {
                            Utility.log("");
                            Utility.log("Checking the 'I have read and understood all the implications' checkbox.");
                            confirmCheckBox.check();

                        }
                        else
                        {
                            Utility.log("");
                            Utility.warning("The checkbox on the two-step part of the '"
                                    + dialogTitle
                                    + "' dialog window is not enabled. See stack trace.");

                            // Assert.fail throws, so the confirm button below is never reached
                            // when the checkbox is disabled.
                            Assert.fail(ERROR + "The checkbox on the two-step part of the '" + dialogTitle +
                                    "' dialog window is not enabled. See stack trace." +
                                    tripleTab);
                        }

                        if (confirmDialogButton.exists())
                        {
                            if (confirmDialogButton.isEnabled())
                            {
                                Utility.log("");
                                Utility.log("Clicking the '" + confirmDialogButtonLabel + "' button");
                                confirmDialogButton.click();
                            }
                            else
                            {
                                Utility.log("");
                                Utility.warning("The '" + confirmDialogButtonLabel + "' button on the '" +
                                        dialogTitle +
                                        "' dialog window is not enabled. See stack trace.");

                                Assert.fail(ERROR + "the '" + confirmDialogButtonLabel + "' button on the '" +
                                        dialogTitle + "' dialog window is not enabled" +
                                        tripleTab);
                            }
                        }
                        else
                        {
                            Utility.log("");
                            Utility.warning("The '" + confirmDialogButtonLabel + "' button on the '" +
                                    dialogTitle +
                                    "' dialog window does not exist cannot close out of the dialog. See stack trace.");

                            Assert.fail(ERROR + "the '" + confirmDialogButtonLabel + "' button on the '" +
                                    dialogTitle +
                                    "' dialog window does not exist cannot close out of the dialog" +
                                    tripleTab);
                        }
                    }

                    // Covers both one-step and two-step dialogs; after a two-step confirmation the
                    // same main dialog is expected to be gone.
                    if (dialog.isClosed())
                    {
                        Utility.log("");
                        Utility.log(SUCCESS + "the '" + dialogTitle + "' dialog window disappeared");
                    }
                    else
                    {
                        Utility.log("");
                        Utility.warning("The '" + dialogTitle +
                                "' dialog window did not disappear. See stack trace.");

                        Assert.fail(ERROR + "the '" + dialogTitle + "' dialog window did not disappear" +
                                tripleTab);

                    }
                }
                else
                {
                    Utility.log("");
                    Utility.warning("The '" +
                            dialogButtonLabel +
                            "' button on the '" +
                            dialogTitle +
                            "' dialog window is " +
                            "not enabled. See stack trace.");

                    Assert.fail(ERROR + "the '" + dialogButtonLabel + "' button on the '" +
                            dialogTitle + "' dialog window is not enabled" +
                            tripleTab);
                }
            }
            else
                if (messageBoxAvailable && messageBoxButton.exists(0))
                {
                    // Reached only when the main dialog or its button was not found at that
                    // moment, and only for the variant built with a message box.
                    Utility.log("");
                    Utility.log("Verifying that the message box window closes after clicking the '" +
                            messageBoxButtonLabel + "' button on the message box window");
                    Utility.log(doubleTab + "Click the '" + messageBoxButtonLabel + "' button on the " +
                            " message box window");

                    if (messageBoxButton.isEnabled())
                    {
                        messageBoxButton.click();

                        // The message box counts as closed once its button is gone within five
                        // seconds.
                        if (SSMCConsoleHelper.waitForButtonToDisappear(messageBoxButton, 5))
                        {
                            Utility.log("");
                            Utility.log(SUCCESS + "the message box window disappeared");
                        }
                        else
                        {
                            Utility.log("");
                            Utility.warning("The message box window did not disappear. See stack trace.");

                            Assert.fail(ERROR + "the message box window did not disappear" + tripleTab);

                        }
                    }
                    else
                    {
                        Utility.log("");
                        Utility.warning("The '" + messageBoxButtonLabel +
                                "' button on the message box window is not enabled. See stack trace.");

                        Assert.fail(ERROR + "The '" + messageBoxButtonLabel +
                                "' button on the message box window is not enabled" +
                                tripleTab);
                    }
                }
                else
                    if (warningDialogAvailable && warningDialogButton.exists(0))
                    {
                        // Warning-dialog path: as with the message box, success means its button
                        // disappears within five seconds.
                        Utility.log("");
                        Utility.log("Verifying that the warning dialog window closes after clicking the '" +
                                warningDialogButtonLabel + "' button on the warning dialog window");
                        Utility.log(doubleTab + "Click the '" + warningDialogButtonLabel + "' button on the " +
                                " warning dialog window");

                        if (warningDialogButton.isEnabled())
                        {
                            warningDialogButton.click();

                            if (SSMCConsoleHelper.waitForButtonToDisappear(warningDialogButton, 5))
                            {
                                Utility.log("");
                                Utility.log(SUCCESS + "the warning dialog window disappeared");
                            }
                            else
                            {
                                Utility.log("");
                                Utility.warning("The warning dialog window did not disappear. See stack trace.");

                                Assert.fail(ERROR + "the warning dialog window did not disappear" +
                                        tripleTab);

                            }
                        }
                        else
                        {
                            Utility.log("");
                            Utility.warning("The '" + warningDialogButtonLabel +
                                    "' button on the warning dialog window is not enabled. See stack trace.");

                            Assert.fail(ERROR + "The '" + warningDialogButtonLabel +
                                    "' button on the warning dialog window is not enabled" +
                                    tripleTab);
                        }
                    }
                    else
                    {
                        Utility.log("");
                        Utility.warning("A button to close the dialog window does not exist, cannot exit out of the dialog. See stack trace.");
                        // The screenshot name ends with the string form of Globals.browser.
                        Globals.browser.takeScreenShot("CheckDialogHelper_No_Closing_Button_For_Dialog_" + Globals.browser);

                        Assert.fail(ERROR + "A button to close the dialog window does not exist, " +
                                "can not exit out of the dialog window" + tripleTab);
                    }
        }

        // Closing failures never reach this line because Assert.fail throws, so the value reflects
        // only the enabled check and the appearance check.
        return testResult;
    }

    /**
     * Polls about once a second for three things, in this order: dialog, then warningDialog if
     * obj.warningDialogAvailable, then the shared SSMCGlobals.ssmc message box if
     * obj.messageBoxAvailable. obj supplies only those two flags. Returns true on the first hit.
     */
    public static boolean exists(CheckDialogHelper obj, int timeOutSeconds, BaseDialog dialog,
            BaseDialog warningDialog)
    {
        boolean testResult = false;

        // Starting at -1 guarantees at least one poll, even when timeOutSeconds is 0.
        int elapsedTime = -1;
        final long startTime = System.nanoTime();

        while (elapsedTime <= timeOutSeconds)
        {
            if (dialog.isAvailable(0))
            {
                testResult = true;
                return testResult;
            }
            else
                if (obj.warningDialogAvailable && warningDialog.isAvailable(0))
                {
                    testResult = true;
                    return testResult;
                }
                else
                    if (obj.messageBoxAvailable && SSMCGlobals.ssmc.messageBox.exists(0))
                    {
                        testResult = true;
                        return testResult;
                    }

            TestHelper.sleep(1, TimeUnit.SECONDS);
            // Elapsed time is truncated to whole seconds, and the loop continues while it is <=
            // timeOutSeconds. With 120, a reading of 120.9 s becomes 120 and one more poll
            // follows, so the wait can last a little over 121 seconds.
            elapsedTime =
                    (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
        }

        // Reached only on timeout, so the result here is always false.
        return testResult;
    }

}
