package com.zennoro.inform.data.stats;

public class TPDFCoEStatsRecord extends com.zennoro.inform.data.base.TPDBaseObject
{
}
