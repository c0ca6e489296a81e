/*
 * Describes an array domain through setters and builds the "-" domain that groups objects outside
 * any domain. It also reports whether the domain belongs to any domain set, using the inherited
 * set names.
 */
package com.zennoro.inform.data.user;

import com.zennoro.inform.data.base.TPDBaseSetObject;
import java.util.Calendar;

public class TPDDomain extends TPDBaseSetObject
{
    private static final long serialVersionUID = 1L;

    /** The name under which objects that belong to no domain are counted. */
    public static final String NAME_NONE = "-";

    private Calendar createDate;
    private String createdBy;
    private String comments;
    private long maxVolumeRetention;

    public void setCreateDate(Calendar createDate)
    {
        this.createDate = createDate;
    }

    public void setCreatedBy(String createdBy)
    {
        this.createdBy = createdBy;
    }

    public void setComments(String comments)
    {
        this.comments = comments;
    }

    public void setMaxVolumeRetention(long maxVolumeRetention)
    {
        this.maxVolumeRetention = maxVolumeRetention;
    }

    /** The domain that stands for "no domain" on the given array. */
    public static TPDDomain makeNoneDomain(String arrayUID)
    {
        TPDDomain none = new TPDDomain();
        none.setName(NAME_NONE);
        none.setArrayUID(arrayUID);
        // ID -1 marks this domain; every call creates a new object, so compare such domains by
        // name or ID rather than by identity.
        none.setID(-1);
        return none;
    }

    /** Whether the domain is a member of at least one domain set. */
    public boolean isInSet()
    {
        // A null set list and an empty one both give false.
        return getSetNames() != null && !getSetNames().isEmpty();
    }
}
