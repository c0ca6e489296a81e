package com.zennoro.inform.data.stats;

public class TPDPortStatsRecord extends com.zennoro.inform.data.base.TPDBaseObject
{
}
