package com.zennoro.inform.data.stats;

public class TPDFCoECounts extends com.zennoro.inform.data.base.TPDBaseObject
{
}
