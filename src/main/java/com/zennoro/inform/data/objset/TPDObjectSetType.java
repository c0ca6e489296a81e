package com.zennoro.inform.data.objset;

public enum TPDObjectSetType
{
    PLACEHOLDER_
}
