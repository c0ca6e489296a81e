package com.zennoro.inform.data.stats;

public class TPDVlunFCStatsRecord extends com.zennoro.inform.data.base.TPDBaseObject
{
}
