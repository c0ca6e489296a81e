/*
 * Wraps one FieldSet for a details view that shows a single fieldset; the FieldSet is found by a
 * container locator plus the fieldset's title.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems;

import com.hp.piano.test.ui.elements.FieldSet;

import org.openqa.selenium.By;

public class SingleFieldSetDetails {
    public final FieldSet fieldSet;

    public SingleFieldSetDetails(By detailsPaneLocator, String fieldSetTitle) {
        fieldSet = new FieldSet(detailsPaneLocator, fieldSetTitle);
    }
}
