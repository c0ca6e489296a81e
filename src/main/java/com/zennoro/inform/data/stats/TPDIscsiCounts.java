package com.zennoro.inform.data.stats;

public class TPDIscsiCounts extends com.zennoro.inform.data.base.TPDBaseObject
{
}
