package com.zennoro.inform.data.stats;

public class TPDRCopyVolumeStatsRecord extends com.zennoro.inform.data.base.TPDBaseObject
{
}
