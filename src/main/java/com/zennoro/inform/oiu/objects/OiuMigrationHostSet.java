/*
 * Pairs a host set's name with its hosts' names, fixed at construction. The list is kept as given,
 * so the caller's later changes to it show through getHosts.
 */
package com.zennoro.inform.oiu.objects;

import java.util.List;

/**
 * A host set of a migration from a source array: its name and its hosts' names.
 */
public class OiuMigrationHostSet
{
    private final String name;
    private final List<String> hosts;

    public OiuMigrationHostSet(String name, List<String> hosts)
    {
        this.name = name;
        this.hosts = hosts;
    }

    public String getName()
    {
        return name;
    }

    public List<String> getHosts()
    {
        return hosts;
    }
}
