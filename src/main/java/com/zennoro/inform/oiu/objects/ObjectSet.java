/*
 * Pairs a set's name with its members' names. The list is stored as given, not copied, so later
 * changes a caller makes to it show through getMembers.
 */
package com.zennoro.inform.oiu.objects;

import java.util.List;

/**
 * A named set of hosts or of volumes on a source array, by member name.
 */
public class ObjectSet
{
    private final String name;
    private final List<String> members;

    public ObjectSet(String name, List<String> members)
    {
        this.name = name;
        this.members = members;
    }

    public String getName()
    {
        return name;
    }

    public List<String> getMembers()
    {
        return members;
    }
}
