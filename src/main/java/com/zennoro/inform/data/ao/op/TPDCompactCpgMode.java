package com.zennoro.inform.data.ao.op;

public enum TPDCompactCpgMode
{
    AUTO,
    TRIM_ONLY,
    NO
}
