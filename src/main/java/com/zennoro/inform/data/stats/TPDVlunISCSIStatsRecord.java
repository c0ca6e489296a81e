package com.zennoro.inform.data.stats;

public class TPDVlunISCSIStatsRecord extends com.zennoro.inform.data.base.TPDBaseObject
{
}
