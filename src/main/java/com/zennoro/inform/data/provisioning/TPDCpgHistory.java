/*
 * Pairs a TPDCpg with the GregorianCalendar time it describes; both are set through setters, start
 * null and have no getters in this class.
 */
package com.zennoro.inform.data.provisioning;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.GregorianCalendar;

/**
 * A CPG as it was at one time.
 */
public class TPDCpgHistory extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDCpg cpg;
    private GregorianCalendar time;

    public void setCpg(TPDCpg cpg)
    {
        this.cpg = cpg;
    }

    public void setTime(GregorianCalendar time)
    {
        this.time = time;
    }
}
