package com.zennoro.inform.data.federation;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDMigrationVolume extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    public TPDMigrationVolume()
    {
    }
}
