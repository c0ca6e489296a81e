/*
 * A mutable bean filled through setters after the default constructor; all amounts are longs that
 * start at 0, and params starts null. Only warning and limit can be read back here, and nothing
 * checks how warning and limit relate.
 */
package com.zennoro.inform.data.provisioning;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * Growth settings of a CPG space, in bytes.
 */
public class TPDCpgSnapGrow extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private long size;
    private long warning;
    private long limit;
    private long point;
    private String params;

    public void setSize(long size)
    {
        this.size = size;
    }

    public long getWarning()
    {
        return warning;
    }

    public void setWarning(long warning)
    {
        this.warning = warning;
    }

    public long getLimit()
    {
        return limit;
    }

    public void setLimit(long limit)
    {
        this.limit = limit;
    }

    public void setPoint(long point)
    {
        this.point = point;
    }

    public void setParams(String params)
    {
        this.params = params;
    }
}
