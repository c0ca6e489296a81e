/*
 * Each constant names the translation map that lists the values a settask parameter accepts, and
 * getAllowedValues reads that map from the array's translation tracker.
 */
package com.zennoro.inform.api.definition.operation.task;

import com.zennoro.inform.comm.tcl.tracker.TPDTclDataTrackerFactory;
import com.zennoro.inform.comm.tcl.tracker.TPDTclXlatDataTracker;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.data.opdef.TPDParamXlatList;

import java.util.List;

/**
 * The parameters of the operation that changes a task (settask), each with the translation map
 * that lists the values it takes.
 */
public enum TPDSetTaskDef
{
    /**
     * PRIORITY looks its values up in the map named task_priority.
     */
    PRIORITY("task_priority");

    private final String xlatMapName;

    TPDSetTaskDef(String xlatMapName)
    {
        this.xlatMapName = xlatMapName;
    }

    /**
     * The values the array with the UID allows for the parameter, as a TPDParamXlatList; null when
     * the array's translation tables are not known.
     */
    public Object getAllowedValues(String arrayUID)
    {
        // There is one tracker per array; with no tracker for the UID the method returns null, not
        // an empty list.
        TPDTclXlatDataTracker xlat = TPDTclDataTrackerFactory.getInstance().getXlatTracker(arrayUID);
        if (xlat == null)
        {
            return null;
        }
        List<TPDOpXlatType> values = xlat.getOpXlats(xlatMapName);
        // The translations are wrapped in a TPDParamXlatList, but the return type is Object, so
        // callers must cast.
        return new TPDParamXlatList(values);
    }
}
