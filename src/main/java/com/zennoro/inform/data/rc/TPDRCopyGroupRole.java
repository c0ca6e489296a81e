package com.zennoro.inform.data.rc;

public enum TPDRCopyGroupRole
{
    X
}
