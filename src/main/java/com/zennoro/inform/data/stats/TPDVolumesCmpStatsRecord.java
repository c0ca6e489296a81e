package com.zennoro.inform.data.stats;

public class TPDVolumesCmpStatsRecord extends com.zennoro.inform.data.base.TPDBaseObject
{
}
