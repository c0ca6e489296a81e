/*
 * Mutable holder for an adaptive-optimization configuration: a domain, a domainAllowed flag, a
 * translated mode and, for each of three tiers, a CPG ID and a CPG name. Every field is set
 * separately, and nothing here keeps a tier's ID and name consistent with each other.
 */
package com.zennoro.inform.data.ao;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDXlatType;

/**
 * An adaptive-optimization configuration over up to three CPG tiers.
 */
public class TPDAOConfiguration extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String domain;
    private boolean domainAllowed;
    /**
     * A TPDXlatType, the same kind of value the translation tracker keeps in its xlat maps.
     */
    private TPDXlatType mode;
    /**
     * The tier IDs are primitives, so an unset tier reads 0, while an unset tier name reads null.
     */
    private long tier0cpgID;
    private long tier1cpgID;
    private long tier2cpgID;
    private String tier0cpgName;
    private String tier1cpgName;
    private String tier2cpgName;

    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    public void setDomainAllowed(boolean domainAllowed)
    {
        this.domainAllowed = domainAllowed;
    }

    public void setMode(TPDXlatType mode)
    {
        this.mode = mode;
    }

    public void setTier0cpgID(long tier0cpgID)
    {
        this.tier0cpgID = tier0cpgID;
    }

    public void setTier1cpgID(long tier1cpgID)
    {
        this.tier1cpgID = tier1cpgID;
    }

    public void setTier2cpgID(long tier2cpgID)
    {
        this.tier2cpgID = tier2cpgID;
    }

    public String getTier0cpgName()
    {
        return tier0cpgName;
    }

    public void setTier0cpgName(String tier0cpgName)
    {
        this.tier0cpgName = tier0cpgName;
    }

    public String getTier1cpgName()
    {
        return tier1cpgName;
    }

    public void setTier1cpgName(String tier1cpgName)
    {
        this.tier1cpgName = tier1cpgName;
    }

    public String getTier2cpgName()
    {
        return tier2cpgName;
    }

    public void setTier2cpgName(String tier2cpgName)
    {
        this.tier2cpgName = tier2cpgName;
    }
}
