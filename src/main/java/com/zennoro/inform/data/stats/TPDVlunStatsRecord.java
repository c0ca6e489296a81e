package com.zennoro.inform.data.stats;

public class TPDVlunStatsRecord extends com.zennoro.inform.data.base.TPDBaseObject
{
}
