package com.zennoro.inform.data.sysreporter;

public class TPDSRGrowCapacity extends com.zennoro.inform.data.base.TPDBaseObject
{
}
