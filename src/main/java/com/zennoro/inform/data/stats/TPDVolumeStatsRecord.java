package com.zennoro.inform.data.stats;

public class TPDVolumeStatsRecord extends com.zennoro.inform.data.base.TPDBaseObject
{
}
