package com.zennoro.inform.data.stats;

public class TPDVolumeCmpStatsRecord extends com.zennoro.inform.data.base.TPDBaseObject
{
}
