package com.zennoro.inform.data.port;

public enum TPDPortType
{
    X
}
