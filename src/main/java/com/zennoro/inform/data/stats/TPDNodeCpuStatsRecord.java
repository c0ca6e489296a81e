package com.zennoro.inform.data.stats;

public class TPDNodeCpuStatsRecord extends com.zennoro.inform.data.base.TPDBaseObject
{
}
