/*
 * Navigation and link-checking helpers for SSMC screens, built on JUnit `Assert`, so a failed
 * check throws at once instead of being counted. `existMenuItems` opens the main navigation,
 * counts which requested entries it shows, then closes it. The `testObjectLink` and `testViewLink`
 * overloads find a link by its text inside a jQuery-selected parent, click it, assert what
 * appears, and go back in browser history. `createUsers` drives the Create User and Add
 * Authorizations dialogs in order.
 */
package com.hp.tpd.test.uipiano.helpers;

import com.hp.piano.test.ui.elements.BaseElement;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Assert;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

public class VMwareTestHelper {

    /**
     * Returns how many of `menuItems` appear among the anchor texts under `hp-main-menu`, compared
     * case-insensitively after trimming. The `break` counts each requested item at most once, but
     * a name repeated in `menuItems` is counted each time it appears. If the popup is not
     * displayed, the result is 0.
     */
    public static int existMenuItems(String[] menuItems) {
        int foundCnt = 0;

        SSMCGlobals.ssmc.navigationButton.click();
        if (SSMCGlobals.ssmc.navigationPopup.isDisplayed()) {
            String linkText = SSMCGlobals.ssmc.showMoreLessLink.getText();
            // Expands the full menu first, so that entries hidden behind "Show all" are included
            // in the search.
            if(linkText.equals("Show all")){
                SSMCGlobals.ssmc.showMoreLessLink.click();
                Utility.sleep(2, TimeUnit.SECONDS);
            }

            List<WebElement> menuElements = null;
            WebElement navigationElement = null;
            try {
                navigationElement = Globals.browser.findElement(By.id("hp-main-menu"));
            } catch (Exception e) {
                throw new NoSuchElementException("Navigation menu web elemnet doesn't exist.");
            }
            try {
                menuElements = navigationElement.findElements(By.tagName("a"));
            } catch (Exception e) {
                // Closes the opened menu before throwing, so a failure does not leave the popup
                // covering the page.
                SSMCGlobals.ssmc.navigationButton.click();
                throw new NoSuchElementException("Unable to find menu item list in the mega menu.");
            }

            for(String menuItem : menuItems) {
                for (WebElement menuElement : menuElements) {
                    if(menuItem.equalsIgnoreCase(menuElement.getText().trim())) {
                        foundCnt++;
                        break;
                    }
                }
            }

        }

        // This second click toggles the navigation closed again, to match the click that opened
        // it.
        SSMCGlobals.ssmc.navigationButton.click();

        return foundCnt;
    }

    /**
     * Uses the link text as the object name and passes no element, so the check falls to the
     * details-header title.
     */
    public static void testObjectLink(String parent, String text){
        testObjectLink(parent, text, text, null);
    }

    public static void testObjectLink(String parent, String text, String objectName){
        testObjectLink(parent, text, objectName, null);
    }

    public static void testObjectLink(String parent, String text, String objectName, BaseElement elementExisted){
        // The text is placed inside single quotes in a jQuery `:contains` selector, so it matches
        // any anchor under `parent` whose text includes `text`.
        TextLink link = new TextLink(By.jQuery(String.format("%s a:contains('%s')", parent, text)));
        Assert.assertTrue(String.format("%s link should be there", text), link.exists());
        link.click();

        Utility.sleep(5, TimeUnit.SECONDS);

        // With no element given, success means the details pane header `h1` contains `objectName`;
        // otherwise the given element must exist.
        if (elementExisted == null){
            Text detailTitle = new Text(By.jQuery(String.format(".hp-details-pane .hp-details-header h1.hp-ellipsised:contains('%s')", objectName)));
            Assert.assertTrue(String.format("%s should be selected", objectName), detailTitle.exists());
        } else {
            Assert.assertTrue(String.format("%s should be selected", objectName), elementExisted.exists());
        }

        // Goes back and waits five seconds so that the next call starts from the page that held
        // the link.
        Globals.browser.navigateBack();
        Utility.sleep(5, TimeUnit.SECONDS);
    }

    public static void testViewLink(String parent, String text, Table table){
        // A count of -1 disables the row-count assertion; only a count of zero or more is checked.
        testViewLink(parent, text, table, -1);
    }

    public static void testViewLink(String parent, String text, Table table, int count){
        TextLink link = new TextLink(By.jQuery(String.format("%s a:contains('%s')", parent, text)));
        Assert.assertTrue(String.format("%s link should be there", text), link.exists());
        link.click();

        Assert.assertTrue(String.format("Table for %s should be there", text), table.exists());
        if (count >= 0){
            Assert.assertEquals(String.format("Table for %s should have %d rows", text, count), table.getRowCount(), count);
        }

        Globals.browser.navigateBack();
        Utility.sleep(5, TimeUnit.SECONDS);
    }

    public static String getText(String selector){
        Text textElement = new Text(By.jQuery(selector));
        return textElement.getText();
    }

    public static void checkTextExisted(String selector, String text){
        // The selector is concatenated into the format string, so any `%` it contains would be
        // read as a format specifier.
        Text textElement = new Text(By.jQuery(String.format(selector + ":contains('%s')", text)));
        Assert.assertTrue(String.format("'%s' error should show", text), textElement.exists());
    }

    /**
     * Each `userInfo` row supplies the System column value at index 0, the Domain column value at
     * index 1, and the role to select at index 2. Each row is added with the plus button. The
     * authorization dialog is then closed with Cancel, and its absence is asserted before Create
     * is clicked.
     */
    public static void createUsers(String userName, String password, String[][] userInfo){
        SSMCGlobals.ssmc.security.users.navigateTo();

        SSMCGlobals.ssmc.security.users.createUserButton.click();
        Assert.assertTrue("Create User dialog should pop up.", SSMCGlobals.ssmc.security.users.createDialog.exists());

        SSMCGlobals.ssmc.security.users.createDialog.usernameTextField.setText(userName);
        SSMCGlobals.ssmc.security.users.createDialog.passwordTextField.setText(password);
        SSMCGlobals.ssmc.security.users.createDialog.confirmPasswordTextField.setText(password);

        SSMCGlobals.ssmc.security.users.createDialog.addAuthorizationsButton.click();
        Assert.assertTrue("Add Auth dialog should pop up.", SSMCGlobals.ssmc.security.users.addAuthorizationDialog.exists());
        for (String[] userRole: userInfo){
            SSMCGlobals.ssmc.security.users.addAuthorizationDialog.table.selectItemInaRow(userRole[1], "Domain", userRole[0], "System");
            SSMCGlobals.ssmc.security.users.addAuthorizationDialog.selectRoleMenu.selectItem(userRole[2]);
            SSMCGlobals.ssmc.security.users.addAuthorizationDialog.addPlusButton.click();
        }
        SSMCGlobals.ssmc.security.users.addAuthorizationDialog.cancelButton.click();
        Utility.sleep(5, TimeUnit.SECONDS);
        // `exists(1)` waits up to one second, so the assertion passes only if the dialog has
        // closed within that time after the five-second sleep.
        Assert.assertFalse("Add Auth dialog should be gone.", SSMCGlobals.ssmc.security.users.addAuthorizationDialog.exists(1));

        SSMCGlobals.ssmc.security.users.createDialog.createButton.click();

        Utility.sleep(5, TimeUnit.SECONDS);
        Assert.assertFalse("Create User dialog should be fone.", SSMCGlobals.ssmc.security.users.createDialog.exists(1));
    }

}
