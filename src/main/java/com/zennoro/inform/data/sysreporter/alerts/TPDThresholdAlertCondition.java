/*
 * Holds one field, comparison and value triple and renders it through toString as a condition
 * string.
 */
package com.zennoro.inform.data.sysreporter.alerts;

import java.io.Serializable;

/**
 * One condition of an alert criterion: a field, a comparison and a value, written as one string such as
 * "write_kbps>=5000".
 */
public class TPDThresholdAlertCondition implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * All three parts are free text; nothing checks that comparison is a valid operator.
     */
    private String field;
    private String comparison;
    private String value;

    public TPDThresholdAlertCondition()
    {
    }

    public String getField()
    {
        return field;
    }

    public void setField(String field)
    {
        this.field = field;
    }

    public String getComparison()
    {
        return comparison;
    }

    public void setComparison(String comparison)
    {
        this.comparison = comparison;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    /** The condition as the array writes it: field, comparison and value without spaces. */
    @Override
    public String toString()
    {
        // Plain concatenation adds no spaces or quoting, and a null part becomes the text "null":
        // field "write_kbps", comparison null and value "5000" yield "write_kbpsnull5000".
        return field + comparison + value;
    }
}
