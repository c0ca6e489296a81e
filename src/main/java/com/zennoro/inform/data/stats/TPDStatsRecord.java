package com.zennoro.inform.data.stats;

public class TPDStatsRecord extends com.zennoro.inform.data.base.TPDBaseObject
{
}
