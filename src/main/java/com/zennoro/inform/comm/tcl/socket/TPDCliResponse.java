/*
 * Holds one CLI reply, either as read off the socket (a state number and raw data text) or as
 * built from a list of objects with an empty data text. The data is parsed into a TclObjectList
 * only on the first use of getDataList, getObjectList or getObjectsList, and that parse is then
 * reused, so the three views share one parse.
 */
package com.zennoro.inform.comm.tcl.socket;

import com.zennoro.inform.comm.tcl.translator.TclObjectList;
import com.zennoro.inform.comm.tcl.translator.TclResponseState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One reply of the array's CLI server: its state and its data, a Tcl list. A reply can also be
 * made from objects that are already at hand (the mimicker's statistics), which then are its
 * data.
 */
public class TPDCliResponse
{
    private final TclResponseState state;
    private final int serverState;
    private final String data;
    private final List<?> objects;
    /**
     * Null until the first list access; after that it is set once from data and kept.
     */
    private TclObjectList objectList;

    /**
     * A reply read from the wire: the server's state number and the text after it.
     */
    public TPDCliResponse(int serverState, String data)
    {
        this.state = TclResponseState.fromServerState(serverState);
        this.serverState = serverState;
        // A null text becomes empty, so length() and the list parse always have a string to work
        // on.
        this.data = data == null ? "" : data;
        this.objects = null;
    }

    public TPDCliResponse(TclResponseState state, ArrayList<?> objects)
    {
        this.state = state;
        // Here serverState is taken from the state, the reverse of the wire constructor.
        this.serverState = state.getiState();
        this.data = "";
        // This is an unmodifiable view over the caller's list, not a copy; a null list becomes
        // empty, so getObjects returns null only for wire replies.
        this.objects = objects == null ? Collections.emptyList() : Collections.unmodifiableList(objects);
    }

    public TclResponseState getState()
    {
        return state;
    }

    /**
     * The number the server sent first (0 for OK).
     */
    public int getServerState()
    {
        return serverState;
    }

    /**
     * The data text as sent (for an error, the message).
     */
    public String getData()
    {
        return data;
    }

    /**
     * The objects a reply was made from, or null for a reply read from the wire.
     */
    public List<?> getObjects()
    {
        return objects;
    }

    public int length()
    {
        return data.length();
    }

    private TclObjectList list()
    {
        if (objectList == null)
        {
            objectList = new TclObjectList(data);
        }
        return objectList;
    }

    /**
     * The data read as one list (for a command that answers a single record).
     */
    public TclObjectList getDataList()
    {
        return list();
    }

    /**
     * Element index of the data, read as a list.
     */
    public TclObjectList getObjectList(int index)
    {
        return list().getList(index);
    }

    /**
     * Every element of the data, each read as a list.
     */
    public List<TclObjectList> getObjectsList()
    {
        return list().getLists();
    }

    @Override
    public String toString()
    {
        // For example, state 0 with empty data prints as "0 ".
        return serverState + " " + data;
    }
}
