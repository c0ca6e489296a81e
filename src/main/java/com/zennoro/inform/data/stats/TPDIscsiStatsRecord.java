package com.zennoro.inform.data.stats;

public class TPDIscsiStatsRecord extends com.zennoro.inform.data.base.TPDBaseObject
{
}
