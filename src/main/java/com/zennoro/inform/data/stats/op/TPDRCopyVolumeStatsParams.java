package com.zennoro.inform.data.stats.op;

public class TPDRCopyVolumeStatsParams extends com.zennoro.inform.data.base.op.TPDBaseOp
{
}
