/*
 * Holds the request fields that name an AO configuration or a CPG, a time window in seconds and a
 * volume flag; they are read only through getters.
 */
package com.zennoro.inform.data.ao.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Asks for region IO density of an AO configuration or a CPG.
 */
public class TPDGetRegionIODensity extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String aoCfgName;
    private String cpgName;
    /**
     * Boxed Longs, so an unset bound stays null rather than becoming zero.
     */
    private Long beginTimeSeconds;
    private Long endTimeSeconds;
    /**
     * A primitive, so it is false unless it is set.
     */
    private boolean withVVEnable;

    public String getAoCfgName()
    {
        return aoCfgName;
    }

    public String getCpgName()
    {
        return cpgName;
    }

    public Long getBeginTimeSeconds()
    {
        return beginTimeSeconds;
    }

    public Long getEndTimeSeconds()
    {
        return endTimeSeconds;
    }

    public boolean isWithVVEnable()
    {
        return withVVEnable;
    }
}
