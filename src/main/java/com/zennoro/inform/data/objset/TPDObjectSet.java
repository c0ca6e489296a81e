/*
 * Models a named set of objects of one type, with an optional comment, domain and list of member
 * names. It is built through its Builder, both in code and by Jackson. Jackson calls the builder's
 * set-prefixed methods and then build, so a new field needs a builder field, a setter and a line
 * in both copying constructors. The static helpers work on plain names that may carry the "set:"
 * marker, and getCmdName adds that marker back.
 */
package com.zennoro.inform.data.objset;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;
import java.util.ArrayList;
import java.util.List;

/**
 * A set of objects of one type (volumes, hosts, domains...), held by member name.
 */
@JsonDeserialize(builder = TPDObjectSet.Builder.class)
public class TPDObjectSet extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    /** The prefix that marks a set where a domain name is expected ("set:name"). */
    private static final String SET_PREFIX = "set:";

    private final TPDObjectSetType type;
    private final String comment;
    private String domain;
    private final List<String> members;

    protected TPDObjectSet(Builder builder)
    {
        super(builder);
        this.type = builder.type;
        this.comment = builder.comment;
        this.domain = builder.domain;
        this.members = builder.members;
    }

    public TPDObjectSetType getType()
    {
        return type;
    }

    public String getComment()
    {
        return comment;
    }

    public String getDomain()
    {
        return domain;
    }

    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    public List<String> getMembers()
    {
        return members;
    }

    public static boolean isObjectSet(String name)
    {
        // The check ignores case, so "SET:x" and "Set:x" count as sets too; null is never a set.
        return name != null && name.toLowerCase().startsWith(SET_PREFIX);
    }

    public static String removePrefix(String name)
    {
        // Strips exactly the four marker characters whatever their case, so "Set:grp" gives "grp".
        // A name without the marker comes back unchanged, null included.
        return isObjectSet(name) ? name.substring(SET_PREFIX.length()) : name;
    }

    /** The set's name as the CLI takes it: "set:name". */
    public String getCmdName()
    {
        // Prefixes the inherited name as it stands; a null name yields "set:null".
        return SET_PREFIX + getName();
    }

    public int getMemberCount()
    {
        // A null list counts as 0 members, and containsMember answers false for it, so callers
        // need no null check.
        return members == null ? 0 : members.size();
    }

    public boolean containsMember(String member)
    {
        return members != null && members.contains(member);
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDObjectSet copy)
    {
        if (copy == null)
        {
            return newBuilder();
        }
        return new Builder(copy);
    }

    /**
     * Builder is generic in T, but every setter returns the raw Builder. The overrides of the base
     * setters keep chained calls typed as this Builder, so setType, setMembers and the rest stay
     * reachable after them.
     */
    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<Builder>
    {
        private TPDObjectSetType type;
        private String comment;
        private String domain;
        private List<String> members;

        public Builder()
        {
        }

        Builder(TPDObjectSet copy)
        {
            super(copy);
            this.type = copy.type;
            this.comment = copy.comment;
            this.domain = copy.domain;
            // Shares the copy's member list instead of copying it. addMember and removeMember
            // replace the list rather than editing it, so the original set never sees the change.
            this.members = copy.members;
        }

        public Builder setType(TPDObjectSetType type)
        {
            this.type = type;
            return this;
        }

        public Builder setComment(String comment)
        {
            this.comment = comment;
            return this;
        }

        public Builder setDomain(String domain)
        {
            this.domain = domain;
            return this;
        }

        public String getDomain()
        {
            return domain;
        }

        public Builder setMembers(List<String> members)
        {
            this.members = members;
            return this;
        }

        public List<String> getMembers()
        {
            return members;
        }

        @Override
        public Builder setID(long id)
        {
            super.setID(id);
            return this;
        }

        @Override
        public Builder setName(String name)
        {
            super.setName(name);
            return this;
        }

        @Override
        public Builder setArrayUID(String arrayUID)
        {
            super.setArrayUID(arrayUID);
            return this;
        }

        @Override
        public Builder setUID(String uid)
        {
            super.setUID(uid);
            return this;
        }

        @Override
        public Builder setParentUID(String parentUID)
        {
            super.setParentUID(parentUID);
            return this;
        }

        public Builder addMember(String member)
        {
            // Copies before adding, so a list shared with a built set or passed to setMembers is
            // never changed. Duplicates are allowed: adding "a" twice gives two entries.
            List<String> list = members == null ? new ArrayList<>() : new ArrayList<>(members);
            list.add(member);
            members = list;
            return this;
        }

        public Builder removeMember(String member)
        {
            if (members != null)
            {
                List<String> list = new ArrayList<>(members);
                // List.remove(Object) drops only the first equal entry, so ["a", "a"] becomes
                // ["a"]. A missing member leaves a new copy equal to the old list.
                list.remove(member);
                members = list;
            }
            return this;
        }

        @Override
        public TPDObjectSet build()
        {
            return new TPDObjectSet(this);
        }
    }
}
