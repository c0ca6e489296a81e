/*
 * Holds four values for one panel check: a view menu name, a FieldSet, a label and an expected
 * value. It exposes them through plain getters and setters that store whatever they are given,
 * including null, with no validation and no logic connecting the four fields.
 */
package com.hp.tpd.test.uipiano.helpers;

import com.hp.piano.test.ui.elements.FieldSet;

public class PanelReadinessHelper
{
    /* #################################################################### */
    /* Class parameters */
    private String viewMenu;
    private FieldSet fieldSet;
    private String label;
    private String expectedValue;

    /* #################################################################### */
    /* Class methods */

    public String getViewMenu()
    { return viewMenu; }

    public void setViewMenu(String viewMenu)
    { this.viewMenu = viewMenu; }

    public FieldSet getFieldSet()
    { return fieldSet; }

    public void setFieldSet(FieldSet fieldSet)
    { this.fieldSet = fieldSet; }

    public String getLabel()
    { return label; }

    public void setLabel(String label)
    { this.label = label; }

    public String getExpectedValue()
    { return expectedValue; }
    
    public void setExpectedValue(String expectedValue)
    { this.expectedValue = expectedValue; }

}
