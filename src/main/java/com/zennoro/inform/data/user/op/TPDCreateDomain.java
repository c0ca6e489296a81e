/*
 * Builds a domain creation request: the name, comment and maximum volume retention come in through
 * the constructor, and the target array through its setter.
 */
package com.zennoro.inform.data.user.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDCreateDomain extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String comment;
    private long maxVolumeRetention;
    private String arrayUID;

    public TPDCreateDomain()
    {
    }

    public TPDCreateDomain(String name, String comment, long maxVolumeRetention)
    {
        setName(name);
        this.comment = comment;
        // Retention is a plain long, so the no-argument constructor leaves it at 0.
        this.maxVolumeRetention = maxVolumeRetention;
    }

    public String getComment()
    {
        return comment;
    }

    public long getMaxVolumeRetention()
    {
        return maxVolumeRetention;
    }

    public String getArrayUID()
    {
        return arrayUID;
    }

    public void setArrayUID(String arrayUID)
    {
        this.arrayUID = arrayUID;
    }
}
