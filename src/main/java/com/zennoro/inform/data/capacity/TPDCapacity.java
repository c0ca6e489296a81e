/*
 * Mutable capacity record with the total, failed and unavailable space, the allocated and free
 * parts, and the domain and device type it covers. The add methods add to the three totals in
 * place. makeInitial also fills allocated and free, which a plain new instance leaves null, so
 * sums can be built on it without null checks.
 */
package com.zennoro.inform.data.capacity;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDDevType;

/**
 * Capacity of an array (or of one domain) for one device type: total, failed and unavailable space, with the
 * allocated and free parts.
 */
public class TPDCapacity extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private long total;
    private long failed;
    private long unavailable;
    private TPDAllocated allocated;
    private TPDFree free;
    private String domain;
    private TPDDevType devType;
    private boolean domainCapacity;

    /** A capacity whose nested parts are all present and zero. */
    public static TPDCapacity makeInitial()
    {
        TPDCapacity capacity = new TPDCapacity();
        capacity.setAllocated(TPDAllocated.makeInitial());
        // The free part comes from TPDFree.build called with three zeros.
        capacity.setFree(TPDFree.build(0, 0, 0));
        return capacity;
    }

    public void addTotal(long size)
    {
        // Plain long addition, so a sum past Long.MAX_VALUE wraps to a negative value; addFailed
        // and addUnavailable behave the same way.
        this.total += size;
    }

    public void addFailed(long size)
    {
        this.failed += size;
    }

    public void addUnavailable(long size)
    {
        this.unavailable += size;
    }

    public long getTotal()
    {
        return total;
    }

    public void setTotal(long total)
    {
        this.total = total;
    }

    public long getFailed()
    {
        return failed;
    }

    public void setFailed(long failed)
    {
        this.failed = failed;
    }

    public long getUnavailable()
    {
        return unavailable;
    }

    public void setUnavailable(long unavailable)
    {
        this.unavailable = unavailable;
    }

    public TPDAllocated getAllocated()
    {
        return allocated;
    }

    /**
     * Replaces the whole allocated part, including any nested sums made since makeInitial.
     */
    public void setAllocated(TPDAllocated allocated)
    {
        this.allocated = allocated;
    }

    public TPDFree getFree()
    {
        return free;
    }

    public void setFree(TPDFree free)
    {
        this.free = free;
    }

    public String getDomain()
    {
        return domain;
    }

    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    public TPDDevType getDevType()
    {
        return devType;
    }

    public void setDevType(TPDDevType devType)
    {
        this.devType = devType;
    }

    public void setDomainCapacity(boolean domainCapacity)
    {
        this.domainCapacity = domainCapacity;
    }
}
