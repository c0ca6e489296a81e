package com.zennoro.inform.data.stats;

public class TPDNodeLinksStatsRecord extends com.zennoro.inform.data.base.TPDBaseObject
{
}
