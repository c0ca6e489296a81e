/*
 * Shared base for creators whose objects need only a name and an ID. makeObjects asks the array's
 * interface tracker where those two fields sit in the command's reply, reads them from each list
 * and passes them to the subclass's create. The positions are looked up once per call, so every
 * list of one reply is read with the same layout.
 */
package com.zennoro.inform.comm.tcl.translator.creators.provisioning;

import com.zennoro.inform.comm.tcl.tracker.TPDTclDataTrackerFactory;
import com.zennoro.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.zennoro.inform.comm.tcl.translator.TclObjectList;
import com.zennoro.inform.comm.tcl.translator.creators.ObjectsCreator;
import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one object per list of a CLI command's answer with its identity: the name and the ID, at
 * the positions the array's interface tracker gives for the command's "name" and "id"
 * properties; the object's UID is set under the array.
 */
abstract class IdentityCreator<T extends TPDBaseObject> implements ObjectsCreator<T>
{
    private final String arrayUID;
    private final String command;

    IdentityCreator(String arrayUID, String command)
    {
        this.arrayUID = arrayUID;
        this.command = command;
    }

    protected abstract T create(String arrayUID, String name, long id);

    @Override
    public List<T> makeObjects(List<TclObjectList> lists)
    {
        // The tracker is fetched on each call, so a tracker replaced between replies is picked up.
        TPDTclInterfaceDataTracker ifc = TPDTclDataTrackerFactory.getInstance().getIfcTracker(arrayUID);
        if (ifc == null)
        {
            throw new IllegalStateException("No interface tracker for array " + arrayUID);
        }
        int nameIndex = ifc.getInterfaceIndex(command, "name");
        int idIndex = ifc.getInterfaceIndex(command, "id");
        // A negative index means the interface has no such property, so this fails here rather
        // than later with an index out of range in getString.
        if (nameIndex < 0 || idIndex < 0)
        {
            throw new IllegalStateException("The interface of " + command + " on array " + arrayUID
                    + " has no name or id");
        }
        List<T> objects = new ArrayList<>(lists.size());
        for (TclObjectList list : lists)
        {
            // For example, with name at 1 and id at 0, the list {12 vol1} gives create(arrayUID,
            // "vol1", 12). A non-numeric id throws NumberFormatException and stops the whole
            // batch.
            objects.add(create(arrayUID, list.getString(nameIndex), list.getLong(idIndex)));
        }
        return objects;
    }
}
