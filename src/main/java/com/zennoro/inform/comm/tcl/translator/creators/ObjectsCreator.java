/*
 * Declares the single step that turns the parsed lists of a CLI reply, one TclObjectList per
 * object, into data objects; each implementation decides which elements to read.
 */
package com.zennoro.inform.comm.tcl.translator.creators;

import com.zennoro.inform.comm.tcl.translator.TclObjectList;
import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.List;

/**
 * Turns the lists a CLI command returned, one per object, into objects.
 */
public interface ObjectsCreator<T extends TPDBaseObject>
{
    List<T> makeObjects(List<TclObjectList> lists);
}
