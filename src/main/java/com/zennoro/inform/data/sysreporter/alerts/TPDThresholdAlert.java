/*
 * Holds one stored alert criterion as plain bean state. Conditions and selection stay as joined
 * strings, so splitting them back into parts is left to the caller.
 */
package com.zennoro.inform.data.sysreporter.alerts;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * A System Reporter alert criterion as the array keeps it: its type, frequency and severity words, the
 * conditions joined into one string, the selection options joined by '#', and whether it is enabled
 * (1) or not (0).
 */
public class TPDThresholdAlert extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Kept with each criterion, so a list can hold criteria of several arrays and still tell them
     * apart.
     */
    private String arrayName;
    /**
     * Type, frequency and severity are plain strings here, unlike the typed values the ops use, so
     * any word is accepted without validation.
     */
    private String type;
    private String frequency;
    private String severity;
    private String condition;
    private String selection;
    private String comment;
    /**
     * An int rather than a boolean, so values other than 0 and 1 are stored unchanged and nothing
     * here maps them to a state.
     */
    private int enabled;

    public TPDThresholdAlert()
    {
    }

    public String getArrayName()
    {
        return arrayName;
    }

    public void setArrayName(String arrayName)
    {
        this.arrayName = arrayName;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getFrequency()
    {
        return frequency;
    }

    public void setFrequency(String frequency)
    {
        this.frequency = frequency;
    }

    public String getSeverity()
    {
        return severity;
    }

    public void setSeverity(String severity)
    {
        this.severity = severity;
    }

    public String getCondition()
    {
        return condition;
    }

    public void setCondition(String condition)
    {
        this.condition = condition;
    }

    public String getSelection()
    {
        return selection;
    }

    public void setSelection(String selection)
    {
        this.selection = selection;
    }

    public String getComment()
    {
        return comment;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public int getEnabled()
    {
        return enabled;
    }

    public void setEnabled(int enabled)
    {
        this.enabled = enabled;
    }
}
