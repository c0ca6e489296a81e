/*
 * Request to compact CPGs, carrying a list of CPG names and two optional switches, compact and
 * trim.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.ArrayList;
import java.util.List;

/**
 * Compacts CPGs (all of them when no names are given).
 */
public class TPDCompactCpg extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty list, so an untouched request names no CPG. setNames replaces the list
     * reference as passed, and that may include null.
     */
    private List<String> names = new ArrayList<>();
    /**
     * Boxed so that null can stand apart from false; the two-argument constructor is the only code
     * here that sets them.
     */
    private Boolean compact;
    private Boolean trim;

    public TPDCompactCpg()
    {
    }

    /** Whether to compact and whether to trim (null when not said). */
    public TPDCompactCpg(Boolean compact, Boolean trim)
    {
        this.compact = compact;
        this.trim = trim;
    }

    public List<String> getNames()
    {
        return names;
    }

    public void setNames(List<String> names)
    {
        this.names = names;
    }
}
