/*
 * Records the link error counters of one port as a mutable bean, together with the port's id, its
 * WWN, a device name and an alpa. Each value is set on its own, and no counter is derived from
 * another.
 */
package com.zennoro.inform.data.port;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;

import java.math.BigInteger;

/**
 * The link error status block of a port.
 */
public class TPDPortLESB extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Stored as a long that is 0 until set, so an unset alpa reads as 0.
     */
    private long alpa;
    private String deviceName;
    /**
     * The counters are longs that start at 0. Their setters store any value without checks,
     * negative ones included.
     */
    private long invalidCRC;
    private long invalidWord;
    private long linkFail;
    private long lossSignal;
    private long lossSync;
    private long primitiveSequence;
    /**
     * Held as a BigInteger, so a WWN larger than Long.MAX_VALUE fits. It is null until setPortWWN
     * is called.
     */
    private BigInteger portWWN;
    /**
     * Null until setLpid is called, and nothing checks that it matches portWWN.
     */
    private TPDLpid lpid;

    public TPDPortLESB()
    {
    }

    public long getAlpa()
    {
        return alpa;
    }

    public void setAlpa(long alpa)
    {
        this.alpa = alpa;
    }

    public String getDeviceName()
    {
        return deviceName;
    }

    public void setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
    }

    public long getInvalidCRC()
    {
        return invalidCRC;
    }

    public void setInvalidCRC(long invalidCRC)
    {
        this.invalidCRC = invalidCRC;
    }

    public long getInvalidWord()
    {
        return invalidWord;
    }

    public void setInvalidWord(long invalidWord)
    {
        this.invalidWord = invalidWord;
    }

    public long getLinkFail()
    {
        return linkFail;
    }

    public void setLinkFail(long linkFail)
    {
        this.linkFail = linkFail;
    }

    public long getLossSignal()
    {
        return lossSignal;
    }

    public void setLossSignal(long lossSignal)
    {
        this.lossSignal = lossSignal;
    }

    public long getLossSync()
    {
        return lossSync;
    }

    public void setLossSync(long lossSync)
    {
        this.lossSync = lossSync;
    }

    public long getPrimitiveSequence()
    {
        return primitiveSequence;
    }

    public void setPrimitiveSequence(long primitiveSequence)
    {
        this.primitiveSequence = primitiveSequence;
    }

    public BigInteger getPortWWN()
    {
        return portWWN;
    }

    public void setPortWWN(BigInteger portWWN)
    {
        this.portWWN = portWWN;
    }

    public TPDLpid getLpid()
    {
        return lpid;
    }

    public void setLpid(TPDLpid lpid)
    {
        this.lpid = lpid;
    }
}
