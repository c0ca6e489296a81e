/*
 * Holds a request to change an AO configuration: a new name, the tier CPGs and a mode, each read
 * through a getter.
 */
package com.zennoro.inform.data.ao.op;

import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.provisioning.TPDCpg;

/**
 * Changes an adaptive-optimization configuration.
 */
public class TPDModifyAOConfiguration extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * Kept apart from the name the base op holds.
     */
    private String newName;
    /**
     * The tiers are whole CPG objects; a null tier is passed on as null.
     */
    private TPDCpg tier0cpg;
    private TPDCpg tier1cpg;
    private TPDCpg tier2cpg;
    private TPDXlatType mode;

    public String getNewName()
    {
        return newName;
    }

    public TPDCpg getTier0cpg()
    {
        return tier0cpg;
    }

    public TPDCpg getTier1cpg()
    {
        return tier1cpg;
    }

    public TPDCpg getTier2cpg()
    {
        return tier2cpg;
    }

    public TPDXlatType getMode()
    {
        return mode;
    }
}
