package com.zennoro.inform.data.provisioning;

public enum TPDTemplateType
{
    CPG,
    LD,
    VV
}
