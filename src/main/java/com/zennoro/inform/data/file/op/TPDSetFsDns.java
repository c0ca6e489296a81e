/*
 * Holds two string lists for the file services, DNS server addresses and search suffixes, read
 * separately; the constructor assigns neither, so both start null.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.List;

/**
 * Sets the DNS servers and search suffixes of the file services.
 */
public class TPDSetFsDns extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private List<String> dnsAddresses;
    private List<String> dnsSuffixes;

    public TPDSetFsDns()
    {
    }

    public List<String> getDnsAddresses()
    {
        return dnsAddresses;
    }

    public List<String> getDnsSuffixes()
    {
        return dnsSuffixes;
    }
}
