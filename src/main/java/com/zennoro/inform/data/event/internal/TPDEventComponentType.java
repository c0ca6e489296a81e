package com.zennoro.inform.data.event.internal;

public enum TPDEventComponentType
{
    PLACEHOLDER_
}
