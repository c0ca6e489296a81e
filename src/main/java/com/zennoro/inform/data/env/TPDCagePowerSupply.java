/*
 * Power supply in a cage that adds overall, AC and DC component states, cage name, serial number
 * and a locate flag to the fans inherited from TPDPowerSupply.
 */
package com.zennoro.inform.data.env;

import com.zennoro.inform.data.base.TPDComponentState;

public class TPDCagePowerSupply extends TPDPowerSupply
{
    private static final long serialVersionUID = 1L;

    private TPDComponentState state;
    /**
     * The three states are held separately, so setting state leaves ACState and DCState unchanged.
     */
    private TPDComponentState ACState;
    private TPDComponentState DCState;
    private String cageName;
    private String serialNumber;
    private boolean locateON;

    public void setState(TPDComponentState state)
    {
        this.state = state;
    }

    public void setACState(TPDComponentState acState)
    {
        this.ACState = acState;
    }

    public void setDCState(TPDComponentState dcState)
    {
        this.DCState = dcState;
    }

    public String getCageName()
    {
        return cageName;
    }

    public String getSerialNumber()
    {
        return serialNumber;
    }

    public void setLocateON(boolean locateON)
    {
        this.locateON = locateON;
    }
}
