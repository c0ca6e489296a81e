/*
 * Mutable holder of four strings describing one health-check finding. It reuses the base request
 * class and so also carries a name and an array UID.
 */
package com.zennoro.inform.data.base.op;

/**
 * One finding of an array health check: the component and item it concerns, the issue, and the summary line it
 * is counted under.
 */
public class TPDCheckHealth extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String component;
    private String identifier;
    private String issue;
    private String sumString;

    /**
     * This is the only constructor, so each field is filled through its setter and reads as null
     * until then.
     */
    public TPDCheckHealth()
    {
    }

    public String getComponent()
    {
        return component;
    }

    public void setComponent(String component)
    {
        this.component = component;
    }

    public String getIdentifier()
    {
        return identifier;
    }

    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getIssue()
    {
        return issue;
    }

    public void setIssue(String issue)
    {
        this.issue = issue;
    }

    public String getSumString()
    {
        return sumString;
    }

    public void setSumString(String sumString)
    {
        this.sumString = sumString;
    }
}
