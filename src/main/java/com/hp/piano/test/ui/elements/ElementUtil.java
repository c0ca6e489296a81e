/*
 * Static helpers that read text, attributes and class lists from Selenium elements for the other
 * element classes. getCSSClasses splits a class attribute into names, and hasCSSClass tests
 * membership in that list. Class checks built on them therefore match whole names only, never
 * parts of names.
 */
package com.hp.piano.test.ui.elements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.openqa.selenium.WebElement;

/**
 * Static helpers that read text, attributes and CSS classes from lists of web elements.
 */
public class ElementUtil {

    /**
     * Private, so the class is used only through its static methods.
     */
    private ElementUtil() {
    }

    /**
     * Returns the visible text of each element, trimmed when asked to.
     */
    public static String[] getText(final List<WebElement> elements, final boolean trim) {
        String[] returnValue = new String[elements.size()];
        for (int i = 0; i < elements.size(); i++) {
            String text = elements.get(i).getText();
            // A null text is kept as null, not trimmed; the result has one entry per element, in
            // list order.
            returnValue[i] = (trim && text != null) ? text.trim() : text;
        }
        return returnValue;
    }

    /**
     * Returns the named attribute of each element (null where the element lacks it), trimmed when
     * asked to.
     */
    public static String[] getAttributeText(final List<WebElement> elements, final boolean trim, final String attributeName) {
        String[] returnValue = new String[elements.size()];
        for (int i = 0; i < elements.size(); i++) {
            // Same loop as getText, but reads the named attribute instead of the visible text.
            String text = elements.get(i).getAttribute(attributeName);
            returnValue[i] = (trim && text != null) ? text.trim() : text;
        }
        return returnValue;
    }

    /**
     * Tells whether the element's class attribute holds the class name (a whole word).
     */
    public static boolean hasCSSClass(final WebElement element, final String cssClass) {
        // Example: the class "hp-okay" does not count as "hp-ok", because whole names are
        // compared.
        return getCSSClasses(element).contains(cssClass);
    }

    /**
     * Returns the class names of the element's class attribute; empty when it has none.
     */
    public static List<String> getCSSClasses(final WebElement element) {
        String classes = element.getAttribute("class");
        List<String> returnValue = new ArrayList<String>();
        // Trimming before splitting on runs of whitespace keeps out a leading empty name. Example:
        // " hp-status  hp-ok " gives [hp-status, hp-ok], and an absent or blank attribute gives an
        // empty list.
        if (classes != null && !classes.trim().isEmpty()) {
            returnValue.addAll(Arrays.asList(classes.trim().split("\\s+")));
        }
        return returnValue;
    }
}
