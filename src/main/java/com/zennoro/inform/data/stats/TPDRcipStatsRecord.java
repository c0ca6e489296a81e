package com.zennoro.inform.data.stats;

public class TPDRcipStatsRecord extends com.zennoro.inform.data.base.TPDBaseObject
{
}
