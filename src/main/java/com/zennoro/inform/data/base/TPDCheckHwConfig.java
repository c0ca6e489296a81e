/*
 * Mutable result bean that pairs the check's raw text output with an overall state, so callers can
 * read the state without parsing text; both stay null until set.
 */
package com.zennoro.inform.data.base;

import java.io.Serializable;

/**
 * Result of a hardware configuration check: its output text and the overall state it found.
 */
public class TPDCheckHwConfig implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String output;
    private TPDOverallState overallState;

    public TPDCheckHwConfig()
    {
    }

    public String getOutput()
    {
        return output;
    }

    public void setOutput(String output)
    {
        this.output = output;
    }

    public TPDOverallState getOverallState()
    {
        return overallState;
    }

    public void setOverallState(TPDOverallState overallState)
    {
        this.overallState = overallState;
    }
}
