/*
 * Drives a drop-down control that is either a native select or a custom list of li items. Items
 * are matched by their trimmed textContent, which lets closed menus be searched without opening
 * them. When no item is in the page yet, the readers open the menu and read again. selectItem
 * loops until the item can be clicked or its deadline passes, looking the menu up again after each
 * redraw, and waitForMenuItem polls containsMenuItem the same way. When isStubbed is true, each
 * public method logs and returns a fixed value.
 */
package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

/**
 * A drop-down menu: a control that opens a list of items (li), such as the Actions menu, or a
 * native select.
 */
public class Menu extends BaseElement {

    /** Seconds selectItem keeps trying to find and click the item. */
    private static final int SELECTTIMEOUT = 30;

    public Menu(final By locator) {
        super(locator);
    }

    /**
     * A native select is handled through its option elements and Selenium's Select; any other
     * element is treated as a list of li items.
     */
    private static boolean isSelect(final WebElement element) {
        return "select".equalsIgnoreCase(element.getTagName());
    }

    /**
     * textContent gives the text of hidden items too, where visible text would be empty in a
     * closed menu. Newlines are removed with no space put in their place before trimming: "\n
     * Delete\n" becomes "Delete", and "Edit\nsettings" becomes "Editsettings".
     */
    private static String itemText(final WebElement item) {
        String text = item.getAttribute("textContent");
        return text == null ? "" : text.replace("\n", "").trim();
    }

    /**
     * Finds descendants at any depth, so items of nested lists are included, in page order.
     */
    private List<WebElement> getItems(final WebElement menuElement) {
        return menuElement.findElements(By.tagName(isSelect(menuElement) ? "option" : "li"));
    }

    /**
     * Exact, case-sensitive match that returns the first item whose text equals the name, or null
     * when none does.
     */
    private WebElement findItem(final WebElement menuElement, final String itemName) {
        for (WebElement item : getItems(menuElement)) {
            if (itemText(item).equals(itemName)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Tells whether the menu's list is open: the menu has the hp-active or hp-open class, or one
     * of its items is shown. False when stubbed.
     */
    public boolean isOpen() {
        if (isStubbed()) {
            Utility.log("=== This menu locator is currently stubbed out.  Returning a value of 'false' ===");
            return false;
        }
        WebElement menuElement = getWebElement();
        // A native select has no open state that this code reads, so it always reports closed.
        if (isSelect(menuElement)) {
            return false;
        }
        List<String> classes = ElementUtil.getCSSClasses(menuElement);
        // The class test alone decides when it holds; otherwise any displayed li counts as the
        // list being open.
        if (classes.contains("hp-active") || classes.contains("hp-open")) {
            return true;
        }
        for (WebElement item : menuElement.findElements(By.tagName("li"))) {
            if (item.isDisplayed()) {
                return true;
            }
        }
        return false;
    }

    /** Opens the list by clicking the menu's label (or the menu itself). */
    private void open(final WebElement menuElement) {
        // Returns without clicking when the list already reads as open, so an open list is never
        // clicked again.
        if (isOpen()) {
            return;
        }
        // Only direct children that are a label or carry the hp-value class are candidates. The
        // first displayed one is clicked; if none is displayed, the menu element itself is
        // clicked.
        List<WebElement> controls = menuElement.findElements(By.xpath("./label|./*[contains(concat(' ', normalize-space(@class), ' '), ' hp-value ')]"));
        WebElement control = menuElement;
        for (WebElement candidate : controls) {
            if (candidate.isDisplayed()) {
                control = candidate;
                break;
            }
        }
        clickWebElement(control);
    }

    /**
     * Opens the menu and clicks the item with this text, trying for up to 30 seconds.
     *
     * @throws NoSuchElementException when the item cannot be clicked by then
     */
    public void selectItem(final String itemName) {
        if (isStubbed()) {
            Utility.log("=== This menu locator is currently stubbed out. ===");
            return;
        }
        // The deadline is taken from nanoTime, which wall-clock changes do not affect, so the loop
        // runs for about 30 seconds in all.
        final long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(SELECTTIMEOUT);
        while (true) {
            try {
                // The menu is looked up again on every pass, so a redrawn menu is found fresh.
                WebElement menuElement = getWebElement();
                if (isSelect(menuElement)) {
                    // Picks the option by its visible text. Only StaleElementReferenceException is
                    // caught below, so any other failure from Select ends the call at once with no
                    // retry.
                    new Select(menuElement).selectByVisibleText(itemName);
                    return;
                }
                // Opens first, then finds the item. An item that is present but not displayed
                // leads to another pass after the pause, not to a click.
                open(menuElement);
                WebElement item = findItem(menuElement, itemName);
                if (item != null && item.isDisplayed()) {
                    // Clicks the item's first direct a, span or div child when it has one, and
                    // otherwise clicks the li itself.
                    List<WebElement> inner = item.findElements(By.xpath("./a|./span|./div"));
                    clickWebElement(inner.isEmpty() ? item : inner.get(0));
                    return;
                }
            } catch (StaleElementReferenceException e) {
                // the menu was redrawn; find it again
            }
            // The deadline is tested only after a pass that did not click, so at least one attempt
            // is always made; passes are about 500 ms apart.
            if (System.nanoTime() >= deadline) {
                throw new NoSuchElementException("Menu::selectItem -- the item '" + itemName + "' was not found in " + getName());
            }
            Utility.sleep(500, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Returns the text of every item. Items the page builds only when the menu opens are read after
     * opening it. Empty when stubbed.
     */
    public String[] getItemList() {
        if (isStubbed()) {
            Utility.log("=== This menu locator is currently stubbed out.  Returning an empty list ===");
            return new String[0];
        }
        WebElement menuElement = getWebElement();
        List<WebElement> items = getItems(menuElement);
        // Opens the menu only when it holds no items at all. Items that exist but are hidden are
        // read without opening, through textContent, and a native select is never opened.
        if (items.isEmpty() && !isSelect(menuElement)) {
            open(menuElement);
            items = getItems(menuElement);
        }
        List<String> returnValue = new ArrayList<String>();
        for (WebElement item : items) {
            returnValue.add(itemText(item));
        }
        return returnValue.toArray(new String[0]);
    }

    /**
     * Tells whether the menu has an item with this text; true when stubbed.
     */
    public boolean containsMenuItem(final String itemName) {
        if (isStubbed()) {
            Utility.log("=== This menu locator is currently stubbed out.  Returning a value of 'true' ===");
            return true;
        }
        // Goes through getItemList, so checking for an item can open a menu whose items are built
        // only when it opens.
        for (String item : getItemList()) {
            if (item.equals(itemName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tells whether the item is enabled: neither it nor its link is marked disabled (the
     * hp-disabled or disabled class, aria-disabled or the disabled attribute).
     *
     * @throws NoSuchElementException when the menu has no such item
     */
    public boolean isMenuItemEnabled(final String itemName) {
        if (isStubbed()) {
            Utility.log("=== This menu locator is currently stubbed out.  Returning a value of 'true' ===");
            return true;
        }
        WebElement menuElement = getWebElement();
        WebElement item = findItem(menuElement, itemName);
        // The same open-and-search-again step as getItemList, but taken only when the item itself
        // is missing.
        if (item == null && !isSelect(menuElement)) {
            open(menuElement);
            item = findItem(menuElement, itemName);
        }
        if (item == null) {
            throw new NoSuchElementException("Menu::isMenuItemEnabled -- the item '" + itemName + "' is not in " + getName());
        }
        // The item's direct a children are checked first, then the li itself, and any one marked
        // disabled makes the result false. The children are copied into a new list so the item can
        // be appended to it.
        List<WebElement> parts = new ArrayList<WebElement>(item.findElements(By.xpath("./a")));
        parts.add(item);
        for (WebElement part : parts) {
            List<String> classes = ElementUtil.getCSSClasses(part);
            // aria-disabled counts only when it is exactly "true", while the disabled attribute
            // counts whenever getAttribute returns anything but null.
            if (classes.contains("hp-disabled") || classes.contains("disabled") || "true".equals(part.getAttribute("aria-disabled"))
                    || part.getAttribute("disabled") != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the menu's label: the text of its label (or hp-value) child, else the first line of
     * its text. "VALUE" when stubbed.
     */
    public String getLabel() {
        if (isStubbed()) {
            Utility.log("=== This menu locator is currently stubbed out.  Returning a value of 'VALUE' ===");
            return "VALUE";
        }
        WebElement menuElement = getWebElement();
        // Uses the same label or hp-value children that open clicks; the first one's text is
        // returned whether or not it is displayed.
        List<WebElement> labels = menuElement.findElements(By.xpath("./label|./*[contains(concat(' ', normalize-space(@class), ' '), ' hp-value ')]"));
        if (!labels.isEmpty()) {
            return labels.get(0).getText().trim();
        }
        // Falls back to the first line of the menu's visible text. Example:
        // "Actions\nEdit\nDelete" gives "Actions".
        return menuElement.getText().trim().split("\n")[0].trim();
    }

    /**
     * Waits up to the element timeout for the menu to have the item.
     */
    public boolean waitForMenuItem(final String itemName) {
        // Delegates with Globals.ELEMENTTIMEOUT as the number of seconds.
        return waitForMenuItem(itemName, Globals.ELEMENTTIMEOUT);
    }

    /**
     * Waits up to timeOutSeconds for the menu to have the item.
     */
    public boolean waitForMenuItem(final String itemName, final int timeOutSeconds) {
        // Checks before testing the deadline, so a timeout of 0 still checks once, and checks are
        // about a second apart. A missing or redrawn menu counts as not yet having the item. When
        // stubbed, containsMenuItem returns true, so the wait ends at once.
        final long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(timeOutSeconds);
        while (true) {
            try {
                if (containsMenuItem(itemName)) {
                    return true;
                }
            } catch (NoSuchElementException | StaleElementReferenceException e) {
                // the menu is not there yet, or was redrawn
            }
            if (System.nanoTime() >= deadline) {
                return false;
            }
            Utility.sleep(1, TimeUnit.SECONDS);
        }
    }
}
