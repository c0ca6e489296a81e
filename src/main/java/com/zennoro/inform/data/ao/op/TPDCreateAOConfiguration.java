/*
 * Builds an AO configuration request from a name, up to three tier CPGs and a mode, all fixed at
 * construction. The name goes to the base op through setName. The tier getters return either the
 * CPG objects themselves or only their names.
 */
package com.zennoro.inform.data.ao.op;

import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.provisioning.TPDCpg;

/**
 * Creates an adaptive-optimization configuration.
 */
public class TPDCreateAOConfiguration extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private TPDCpg tier0cpg;
    private TPDCpg tier1cpg;
    private TPDCpg tier2cpg;
    private TPDXlatType mode;

    public TPDCreateAOConfiguration()
    {
    }

    public TPDCreateAOConfiguration(String name, TPDCpg tier0cpg, TPDCpg tier1cpg, TPDCpg tier2cpg, TPDXlatType mode)
    {
        // The name is kept by the base op, not by a field of this class.
        setName(name);
        this.tier0cpg = tier0cpg;
        this.tier1cpg = tier1cpg;
        this.tier2cpg = tier2cpg;
        this.mode = mode;
    }

    public String getTier0cpgName()
    {
        // A tier left null gives a null name rather than a NullPointerException; tiers 1 and 2
        // behave the same way.
        return tier0cpg == null ? null : tier0cpg.getName();
    }

    public String getTier1cpgName()
    {
        return tier1cpg == null ? null : tier1cpg.getName();
    }

    public String getTier2cpgName()
    {
        return tier2cpg == null ? null : tier2cpg.getName();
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
