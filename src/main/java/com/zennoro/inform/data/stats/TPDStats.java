package com.zennoro.inform.data.stats;

public class TPDStats extends com.zennoro.inform.data.base.TPDBaseObject
{
}
