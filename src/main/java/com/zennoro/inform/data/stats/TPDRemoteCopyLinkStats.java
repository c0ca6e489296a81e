package com.zennoro.inform.data.stats;

public class TPDRemoteCopyLinkStats extends com.zennoro.inform.data.base.TPDBaseObject
{
}
