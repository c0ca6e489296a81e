/*
 * Carries new cage settings: its location, power supply model and cage type, each a string that
 * stays null unless given.
 */
package com.zennoro.inform.data.array.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDSetCage extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String cageLocation;
    private String psModel;
    private String cageType;

    public String getCageLocation()
    {
        return cageLocation;
    }

    public String getPsModel()
    {
        return psModel;
    }

    public String getCageType()
    {
        return cageType;
    }
}
