package com.zennoro.inform.data.stats;

public class TPDDiskStatsRecord extends com.zennoro.inform.data.base.TPDBaseObject
{
}
