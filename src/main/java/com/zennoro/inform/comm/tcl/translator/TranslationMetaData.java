/*
 * Keeps only an array UID and looks up its identifiers and trackers again on every call, caching
 * nothing. A translator holding this object therefore sees trackers that were registered or
 * replaced after it was made.
 */
package com.zennoro.inform.comm.tcl.translator;

import com.zennoro.inform.comm.tcl.TPDArrayIdentifiers;
import com.zennoro.inform.comm.tcl.TPDArrayIdentifiersImpl;
import com.zennoro.inform.comm.tcl.tracker.TPDTclDataTrackerFactory;
import com.zennoro.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.zennoro.inform.comm.tcl.tracker.TPDTclXlatDataTracker;

/**
 * What translating an array's CLI lists rests on: its identifiers, its interface tracker and its
 * translation tables, as held for the array now.
 */
public class TranslationMetaData
{
    private final String arrayUID;

    public TranslationMetaData(String arrayUID)
    {
        this.arrayUID = arrayUID;
    }

    public String getArrayUID()
    {
        return arrayUID;
    }

    public TPDArrayIdentifiersImpl identifiers()
    {
        // Each call repeats the lookup in TPDArrayIdentifiers.INSTANCE.
        return TPDArrayIdentifiers.INSTANCE.get(arrayUID);
    }

    public TPDTclInterfaceDataTracker ifcTracker()
    {
        return TPDTclDataTrackerFactory.getInstance().getIfcTracker(arrayUID);
    }

    public TPDTclXlatDataTracker xlatTracker()
    {
        return TPDTclDataTrackerFactory.getInstance().getXlatTracker(arrayUID);
    }
}
