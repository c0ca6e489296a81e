package com.zennoro.inform.data.stats;

public class TPDRemoteCopyLinkStatsRecord extends com.zennoro.inform.data.base.TPDBaseObject
{
}
