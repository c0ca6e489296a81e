/*
 * Keeps two snapshots of one remote copy link's counters, a current one and a previous one, each
 * with a time, a transfer total and two HrtBeat counters, along with the link's address, target,
 * IPC name and node. The class only stores these values. It does no arithmetic and does not check
 * that the current snapshot is later than the previous one. Each setter assigns one field, so a
 * caller may fill them in any order.
 */
package com.zennoro.inform.data.stats;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;

/**
 * Heartbeat and transfer counters of one remote copy link, current and previous, with the link's address,
 * target, IPC name and node.
 */
public class TPDRemoteCopyLinkStats extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * These identify the link. The strings and the TPDLpid start null, and the setters store the
     * references as given.
     */
    private String address;
    private String target;
    private String ipcName;
    private TPDLpid node;
    /**
     * The current snapshot. All its values are longs and default to 0, so a snapshot that was
     * never set cannot be told apart from one that really reads zero.
     */
    private long currentTime;
    private long currentTotal;
    private long currentHrtBeatCount;
    private long currentHrtBeatTotal;
    /**
     * The previous snapshot, which mirrors the current fields one for one. A caller measuring
     * change subtracts field by field. For example, currentTotal 5000 minus previousTotal 3000
     * gives 2000 over currentTime 20 minus previousTime 10, which is 10 units. When both times are
     * equal, that divisor becomes 0, and when previous exceeds current, the difference is
     * negative.
     */
    private long previousTime;
    private long previousTotal;
    private long previousHrtBeatCount;
    private long previousHrtBeatTotal;

    public TPDRemoteCopyLinkStats()
    {
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getTarget()
    {
        return target;
    }

    public void setTarget(String target)
    {
        this.target = target;
    }

    public String getIpcName()
    {
        return ipcName;
    }

    public void setIpcName(String ipcName)
    {
        this.ipcName = ipcName;
    }

    public TPDLpid getNode()
    {
        return node;
    }

    public void setNode(TPDLpid node)
    {
        this.node = node;
    }

    public long getCurrentTime()
    {
        return currentTime;
    }

    public void setCurrentTime(long currentTime)
    {
        this.currentTime = currentTime;
    }

    public long getCurrentTotal()
    {
        return currentTotal;
    }

    public void setCurrentTotal(long currentTotal)
    {
        this.currentTotal = currentTotal;
    }

    public long getCurrentHrtBeatCount()
    {
        return currentHrtBeatCount;
    }

    public void setCurrentHrtBeatCount(long currentHrtBeatCount)
    {
        this.currentHrtBeatCount = currentHrtBeatCount;
    }

    public long getCurrentHrtBeatTotal()
    {
        return currentHrtBeatTotal;
    }

    public void setCurrentHrtBeatTotal(long currentHrtBeatTotal)
    {
        this.currentHrtBeatTotal = currentHrtBeatTotal;
    }

    public long getPreviousTime()
    {
        return previousTime;
    }

    public void setPreviousTime(long previousTime)
    {
        this.previousTime = previousTime;
    }

    public long getPreviousTotal()
    {
        return previousTotal;
    }

    public void setPreviousTotal(long previousTotal)
    {
        this.previousTotal = previousTotal;
    }

    public long getPreviousHrtBeatCount()
    {
        return previousHrtBeatCount;
    }

    public void setPreviousHrtBeatCount(long previousHrtBeatCount)
    {
        this.previousHrtBeatCount = previousHrtBeatCount;
    }

    public long getPreviousHrtBeatTotal()
    {
        return previousHrtBeatTotal;
    }

    public void setPreviousHrtBeatTotal(long previousHrtBeatTotal)
    {
        this.previousHrtBeatTotal = previousHrtBeatTotal;
    }
}
