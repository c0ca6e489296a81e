/*
 * Extends TPDVlun with the host WWN, parsed from hexadecimal once, at the time it is set.
 */
package com.zennoro.inform.data.provisioning;

import java.math.BigInteger;

/**
 * An export through a Fibre Channel port; the WWN is the host's.
 */
public class TPDVlunFC extends TPDVlun
{
    private static final long serialVersionUID = 1L;

    private BigInteger WWN;

    /** The host WWN as a hexadecimal string. */
    public void setWWN(String wwn)
    {
        // Null clears the WWN. A non-hex or empty string throws NumberFormatException from
        // BigInteger. For example, "1F" stores 31.
        this.WWN = wwn == null ? null : new BigInteger(wwn, 16);
    }

    public BigInteger getWWN()
    {
        return WWN;
    }
}
