/*
 * Records the DNS server addresses and search suffixes of the file services as two string lists
 * set by reference.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.List;

/**
 * The DNS servers and search suffixes of the file services.
 */
public class TPDFsDns extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Both lists are the caller's own objects, not copies, and stay null until set; their order is
     * whatever the caller supplied.
     */
    private List<String> dnsAddresses;
    private List<String> dnsSuffixes;

    public TPDFsDns()
    {
    }

    public void setDnsAddresses(List<String> dnsAddresses)
    {
        this.dnsAddresses = dnsAddresses;
    }

    public void setDnsSuffixes(List<String> dnsSuffixes)
    {
        this.dnsSuffixes = dnsSuffixes;
    }
}
