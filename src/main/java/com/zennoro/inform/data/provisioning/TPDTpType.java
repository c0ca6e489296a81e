package com.zennoro.inform.data.provisioning;

public enum TPDTpType
{
    BASE,
    TPVV,
    CPVV,
    FP
}
