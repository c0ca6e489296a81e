/*
 * Gives the alternate-look selector menu its own type while reusing SelectorMenu through the
 * locator-only constructor.
 */
package com.hp.piano.test.ui.elements;

import org.openqa.selenium.By;

/**
 * A selector menu in its alternate look; it is driven as a {@link SelectorMenu}.
 */
public class AltSelectorMenu extends SelectorMenu {

    public AltSelectorMenu(final By locator) {
        super(locator);
    }
}
