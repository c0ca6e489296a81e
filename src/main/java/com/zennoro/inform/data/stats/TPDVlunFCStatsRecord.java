/*
 * Adds to TPDVlunStatsRecord a single WWN field, held as a BigInteger, so its range is not bounded
 * by a signed long. The field starts null.
 */
package com.zennoro.inform.data.stats;

import java.math.BigInteger;

/**
 * Statistics of an FC VLUN, with the host's WWN.
 */
public class TPDVlunFCStatsRecord extends TPDVlunStatsRecord
{
    private static final long serialVersionUID = 1L;

    private BigInteger WWN;

    public TPDVlunFCStatsRecord()
    {
    }

    public BigInteger getWWN()
    {
        return WWN;
    }

    public void setWWN(BigInteger WWN)
    {
        this.WWN = WWN;
    }
}
