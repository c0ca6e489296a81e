package com.zennoro.inform.data.stats;

public class TPDLdStatsRecord extends com.zennoro.inform.data.base.TPDBaseObject
{
}
