/*
 * Carries a battery change request: the node and battery numbers, whether to reset the log or
 * recharge, and a new serial number and expiry date.
 */
package com.zennoro.inform.data.array.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDSetBattery extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * This is a Long, unlike batID, so the node can be left unset as null; unboxing a null value
     * throws NullPointerException.
     */
    private Long nodeID;
    private long batID;
    private boolean resetLog;
    private String serialNumber;
    /**
     * The expiry date is kept as a string and never parsed here.
     */
    private String expDate;
    private boolean recharge;

    public Long getNodeID()
    {
        return nodeID;
    }

    public long getBatID()
    {
        return batID;
    }

    public boolean isResetLog()
    {
        return resetLog;
    }

    public String getSerialNumber()
    {
        return serialNumber;
    }

    public String getExpDate()
    {
        return expDate;
    }

    public boolean isRecharge()
    {
        return recharge;
    }
}
