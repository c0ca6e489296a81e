package com.zennoro.inform.data.vvol.op;

public enum TPDSCModifyFlag
{
    CREATE,
    CHANGE,
    REMOVE
}
