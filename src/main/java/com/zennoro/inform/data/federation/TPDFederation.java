/*
 * Mutable federation record whose members are located by array UID. addFedMember, removeFedMember
 * and getFedSystem all compare with Objects.equals, so a null UID matches members whose arrayUID
 * is null. getFedMembers returns the live list, so callers' changes to it affect this object
 * directly.
 */
package com.zennoro.inform.data.federation;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * The federation an array belongs to, with its members and the migration sources that feed them.
 */
public class TPDFederation extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String fedUUID;
    private String comments;
    private String arrayName;
    private Calendar lastModifiedDate;
    /**
     * Starts empty, unlike migrationSources, which starts null and has no setter or adder in this
     * class.
     */
    private List<TPDFedSystem> fedMembers = new ArrayList<>();
    private List<TPDFedSystem> migrationSources;

    public TPDFederation()
    {
    }

    public TPDFederation(String name)
    {
        setName(name);
    }

    public String getFedUUID()
    {
        return fedUUID;
    }

    public void setFedUUID(String fedUUID)
    {
        this.fedUUID = fedUUID;
    }

    public String getComments()
    {
        return comments;
    }

    public void setComments(String comments)
    {
        this.comments = comments;
    }

    public String getArrayName()
    {
        return arrayName;
    }

    public void setArrayName(String arrayName)
    {
        this.arrayName = arrayName;
    }

    public Calendar getLastModifiedDate()
    {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Calendar lastModifiedDate)
    {
        this.lastModifiedDate = lastModifiedDate;
    }

    public List<TPDFedSystem> getFedMembers()
    {
        return fedMembers;
    }

    public List<TPDFedSystem> getMigrationSources()
    {
        return migrationSources;
    }

    public void addFedMember(TPDFedSystem member)
    {
        // Recreates the list when it is null, so adding never fails on a missing list.
        if (fedMembers == null)
        {
            fedMembers = new ArrayList<>();
        }
        // Duplicates are not checked: two members with the same arrayUID are both kept, and
        // getFedSystem then returns the first one added.
        fedMembers.add(member);
    }

    /** Removes the members of the given array. */
    public void removeFedMember(String memberArrayUID)
    {
        if (fedMembers != null)
        {
            // Removes every member with that UID, not just the first; an unknown UID changes
            // nothing.
            fedMembers.removeIf(member -> Objects.equals(memberArrayUID, member.getArrayUID()));
        }
    }

    /** The member of the given array, or null. */
    public TPDFedSystem getFedSystem(String memberArrayUID)
    {
        if (fedMembers != null)
        {
            for (TPDFedSystem member : fedMembers)
            {
                // First match in insertion order wins when several members share a UID.
                if (Objects.equals(memberArrayUID, member.getArrayUID()))
                {
                    return member;
                }
            }
        }
        return null;
    }
}
