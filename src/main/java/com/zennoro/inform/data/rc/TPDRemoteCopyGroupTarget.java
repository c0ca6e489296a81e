/*
 * Bean for one target of a remote copy group, filled through setters and queried by four checks
 * that compare translated short descriptions. isStarted and isNew read the state inherited from
 * TPDRemoteCopyComponent, while isPeriodic and isAsynchronous read the mode field here, all
 * through case-insensitive string matches. The volumes list is held by reference and handed back
 * under whatever element type the caller picks.
 */
package com.zennoro.inform.data.rc;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDXlatType;

import java.util.Calendar;
import java.util.List;

/**
 * A target of a remote copy group: its name is the name of the remote copy target, its mode the copy mode
 * (Sync, Periodic or Async) and its state New, Started or Stopped.
 */
public class TPDRemoteCopyGroupTarget extends TPDRemoteCopyComponent
{
    private static final long serialVersionUID = 1L;

    private String groupName;
    private long targetID;
    private String targetSystemName;
    private long targetSystemID;
    private String localSystemName;
    private long localSystemID;
    /**
     * Only its short description is consulted by the mode checks below; a null mode makes both of
     * them return false.
     */
    private TPDXlatType mode;
    private long syncInterval;
    private long asyncSnapFreq;
    private long asyncRPO;
    private Calendar syncTime;
    /**
     * The six policy flags are plain booleans with no link between them, and each starts false
     * until set.
     */
    private boolean polPathManagement;
    private boolean polAutoFailover;
    private boolean polOverPerAlert;
    private boolean polAutoRecover;
    private boolean polFailWriteOnError;
    private boolean polZeroDetect;
    /**
     * Stays null until setVolumes is called; the list passed in is stored as that same object, not
     * copied.
     */
    private List<TPDRemoteCopyGroupVolume> volumes;

    public TPDRemoteCopyGroupTarget()
    {
    }

    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public long getTargetID()
    {
        return targetID;
    }

    public void setTargetID(long targetID)
    {
        this.targetID = targetID;
    }

    public String getTargetSystemName()
    {
        return targetSystemName;
    }

    public void setTargetSystemName(String targetSystemName)
    {
        this.targetSystemName = targetSystemName;
    }

    public long getTargetSystemID()
    {
        return targetSystemID;
    }

    public void setTargetSystemID(long targetSystemID)
    {
        this.targetSystemID = targetSystemID;
    }

    public String getLocalSystemName()
    {
        return localSystemName;
    }

    public void setLocalSystemName(String localSystemName)
    {
        this.localSystemName = localSystemName;
    }

    public long getLocalSystemID()
    {
        return localSystemID;
    }

    public void setLocalSystemID(long localSystemID)
    {
        this.localSystemID = localSystemID;
    }

    public TPDXlatType getMode()
    {
        return mode;
    }

    public void setMode(TPDXlatType mode)
    {
        this.mode = mode;
    }

    public long getSyncInterval()
    {
        return syncInterval;
    }

    public void setSyncInterval(long syncInterval)
    {
        this.syncInterval = syncInterval;
    }

    public long getAsyncSnapFreq()
    {
        return asyncSnapFreq;
    }

    public void setAsyncSnapFreq(long asyncSnapFreq)
    {
        this.asyncSnapFreq = asyncSnapFreq;
    }

    public long getAsyncRPO()
    {
        return asyncRPO;
    }

    public void setAsyncRPO(long asyncRPO)
    {
        this.asyncRPO = asyncRPO;
    }

    public Calendar getSyncTime()
    {
        return syncTime;
    }

    public void setSyncTime(Calendar syncTime)
    {
        this.syncTime = syncTime;
    }

    public boolean isPolPathManagement()
    {
        return polPathManagement;
    }

    public void setPolPathManagement(boolean polPathManagement)
    {
        this.polPathManagement = polPathManagement;
    }

    public boolean isPolAutoFailover()
    {
        return polAutoFailover;
    }

    public void setPolAutoFailover(boolean polAutoFailover)
    {
        this.polAutoFailover = polAutoFailover;
    }

    public boolean isPolOverPerAlert()
    {
        return polOverPerAlert;
    }

    public void setPolOverPerAlert(boolean polOverPerAlert)
    {
        this.polOverPerAlert = polOverPerAlert;
    }

    public boolean isPolAutoRecover()
    {
        return polAutoRecover;
    }

    public void setPolAutoRecover(boolean polAutoRecover)
    {
        this.polAutoRecover = polAutoRecover;
    }

    public boolean isPolFailWriteOnError()
    {
        return polFailWriteOnError;
    }

    public void setPolFailWriteOnError(boolean polFailWriteOnError)
    {
        this.polFailWriteOnError = polFailWriteOnError;
    }

    public boolean isPolZeroDetect()
    {
        return polZeroDetect;
    }

    public void setPolZeroDetect(boolean polZeroDetect)
    {
        this.polZeroDetect = polZeroDetect;
    }

    public void setVolumes(List<TPDRemoteCopyGroupVolume> volumes)
    {
        this.volumes = volumes;
    }

    /**
     * The volumes of the group on this target. Callers read them as group volumes or as base objects, so the
     * element type follows the caller.
     */
    @SuppressWarnings("unchecked")
    public <T extends TPDBaseObject> List<T> getVolumes()
    {
        // The detour through List<?> is needed because Java rejects a direct cast from
        // List<TPDRemoteCopyGroupVolume> to List<T>. No element is checked or converted, so a
        // caller that picks a T its elements do not match gets a ClassCastException only when it
        // reads an element. The same list object is returned, so changes made through it reach
        // this target.
        return (List<T>) (List<?>) volumes;
    }

    public boolean isStarted()
    {
        // A state of "started" or "STARTED" also matches; any other state, such as Stopped, makes
        // both this and isNew false.
        return hasState("Started");
    }

    /** True while the group has never been started on this target. */
    public boolean isNew()
    {
        return hasState("New");
    }

    public boolean isPeriodic()
    {
        // Both this and isAsynchronous are false for a Sync mode, so telling Sync apart needs the
        // mode itself.
        return hasMode("Periodic");
    }

    public boolean isAsynchronous()
    {
        return hasMode("Async");
    }

    private boolean hasState(String shortDescription)
    {
        // The null check comes first so a target with no state yields false instead of throwing.
        // The literal is the receiver of equalsIgnoreCase, so a null short description also just
        // yields false.
        return getState() != null && shortDescription.equalsIgnoreCase(getState().getShortDescription());
    }

    private boolean hasMode(String shortDescription)
    {
        // Same pattern as hasState, but reads the mode field of this class.
        return mode != null && shortDescription.equalsIgnoreCase(mode.getShortDescription());
    }
}
