package com.zennoro.inform.data.stats;

public class TPDNodeCmpStatsRecord extends com.zennoro.inform.data.base.TPDBaseObject
{
}
