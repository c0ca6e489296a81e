/*
 * Keeps one migration's running record: a state, an ordered list of workflow activities, a pointer
 * to the current activity, a creation time, a pause flag and the owner. Activities are appended
 * with addAcitivity, and setCurrentActivityByName then points currentActivity at one of them by
 * name, so an activity must be added before it can be made current. create stamps createdTime with
 * the current time, and setState and updateState both just replace the state.
 */
package com.zennoro.inform.data.federation;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * A peer motion migration: its state, workflow activities and owner.
 */
public class TPDMigration extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDMigrationState state;
    /**
     * Starts as an empty list, so a new object can take activities at once; getActivities returns
     * this list itself, so a caller's changes to it show up here.
     */
    private List<TPDMigrationActivity> activities = new ArrayList<>();
    private TPDMigrationActivity currentActivity;
    private Calendar createdTime;
    private boolean pausePeerMotion;
    private String ownerUID;
    private String ownerName;

    public TPDMigration()
    {
    }

    public TPDMigrationState getState()
    {
        return state;
    }

    public void setState(TPDMigrationState state)
    {
        this.state = state;
    }

    public List<TPDMigrationActivity> getActivities()
    {
        return activities;
    }

    public TPDMigrationActivity getCurrentActivity()
    {
        return currentActivity;
    }

    public Calendar getCreatedTime()
    {
        return createdTime;
    }

    public boolean isPausePeerMotion()
    {
        return pausePeerMotion;
    }

    public void setPausePeerMotion(boolean pausePeerMotion)
    {
        this.pausePeerMotion = pausePeerMotion;
    }

    public String getOwnerUID()
    {
        return ownerUID;
    }

    public void setOwnerUID(String ownerUID)
    {
        this.ownerUID = ownerUID;
    }

    public String getOwnerName()
    {
        return ownerName;
    }

    public void setOwnerName(String ownerName)
    {
        this.ownerName = ownerName;
    }

    /** Adds a workflow activity. */
    public void addAcitivity(TPDMigrationActivity activity)
    {
        if (activities == null)
        {
            activities = new ArrayList<>();
        }
        activities.add(activity);
    }

    /** Makes the named activity the current one; an unknown name clears it. */
    public void setCurrentActivityByName(String activityName)
    {
        // Cleared first so that an unmatched name leaves no current activity. The loop does not
        // stop at a match, so with duplicate names the last one wins, and a null name matches an
        // activity whose name is null.
        currentActivity = null;
        if (activities != null)
        {
            for (TPDMigrationActivity activity : activities)
            {
                if (Objects.equals(activityName, activity.getName()))
                {
                    currentActivity = activity;
                }
            }
        }
    }

    /** Records the creation of the migration (now). */
    public void create()
    {
        createdTime = Calendar.getInstance();
    }

    public void updateState(TPDMigrationState state)
    {
        this.state = state;
    }
}
