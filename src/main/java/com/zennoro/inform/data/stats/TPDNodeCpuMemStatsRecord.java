package com.zennoro.inform.data.stats;

public class TPDNodeCpuMemStatsRecord extends com.zennoro.inform.data.base.TPDBaseObject
{
}
