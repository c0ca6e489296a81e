/*
 * Adds a list of object names to the base request. contains and size treat a missing list as
 * empty, so callers need no null check.
 */
package com.zennoro.inform.data.base.op;

import java.util.List;

/**
 * A request that acts on a list of objects, named.
 */
public class TPDBaseListOp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private List<String> names;

    public TPDBaseListOp()
    {
    }

    public TPDBaseListOp(List<String> names)
    {
        // Stores the caller's list itself, so later changes to that list show through getNames.
        this.names = names;
    }

    public List<String> getNames()
    {
        return names;
    }

    public void setNames(List<String> names)
    {
        this.names = names;
    }

    /** Whether the list names the object. */
    public boolean contains(String name)
    {
        // Returns false when no list is set, whatever name is asked for.
        return names != null && names.contains(name);
    }

    /** How many names the list holds (0 when none). */
    public int size()
    {
        return names == null ? 0 : names.size();
    }
}
