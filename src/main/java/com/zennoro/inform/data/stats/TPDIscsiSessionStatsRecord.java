package com.zennoro.inform.data.stats;

public class TPDIscsiSessionStatsRecord extends com.zennoro.inform.data.base.TPDBaseObject
{
}
