package com.zennoro.inform.data.user;

public enum TPDStaticRole
{
    PLACEHOLDER_
}
