package com.zennoro.inform.data.stats;

public class TPDRcipCounts extends com.zennoro.inform.data.base.TPDBaseObject
{
}
