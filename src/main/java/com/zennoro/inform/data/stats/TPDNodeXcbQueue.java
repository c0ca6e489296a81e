package com.zennoro.inform.data.stats;

public class TPDNodeXcbQueue extends com.zennoro.inform.data.base.TPDBaseObject
{
}
