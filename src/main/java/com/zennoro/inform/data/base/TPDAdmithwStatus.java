/*
 * Mutable serializable bean for admission progress; all three values stay null until set.
 */
package com.zennoro.inform.data.base;

import java.io.Serializable;

/**
 * Progress of the array's hardware admission: the step it is at, of how many, and the check it is running.
 */
public class TPDAdmithwStatus implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Step and total are kept as the array's text, for example step "2" of totalSteps "5"; nothing
     * here parses them or checks that step stays within totalSteps.
     */
    private String step;
    private String totalSteps;
    private String checkStr;

    public TPDAdmithwStatus()
    {
    }

    public String getStep()
    {
        return step;
    }

    public void setStep(String step)
    {
        this.step = step;
    }

    public String getTotalSteps()
    {
        return totalSteps;
    }

    public void setTotalSteps(String totalSteps)
    {
        this.totalSteps = totalSteps;
    }

    public String getCheckStr()
    {
        return checkStr;
    }

    public void setCheckStr(String checkStr)
    {
        this.checkStr = checkStr;
    }
}
