/*
 * Holds the identity and state fields every array object shares; they can be set through the
 * mutable setters or through the nested builder. A subclass builder can start from an existing
 * object with Builder(copy) and change fields, and build() then calls the protected constructor,
 * which copies every builder field at once. The generic self type lets chained setters return the
 * subclass builder with no cast at the call site.
 */
package com.zennoro.inform.data.base;

import java.io.Serializable;

/**
 * Root of the array data model. Every object has a UID, the UID of its parent and of its array, a name and a
 * numeric ID. Subclasses in the immutable-builder form (see com.hp.util.MakeImmutable) extend the nested Builder.
 */
public class TPDBaseObject implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Identity that getDisplayName falls back on when name is null and that toString prints.
     */
    protected String UID;
    protected String parentUID;
    protected String arrayUID;
    protected String name;
    /**
     * Numeric ID, 0 until set.
     */
    protected long ID;
    protected String domain;
    protected boolean domainAllowed;
    /**
     * Null until set; nothing here defaults it to UNKNOWN.
     */
    protected TPDOverallState overallState;
    protected boolean shadowObject;
    protected boolean locateON;

    public TPDBaseObject()
    {
    }

    /**
     * Copies every builder field, including shadowObject and locateON; the builder has no setters
     * for those two, so they arrive only through Builder(copy).
     */
    protected TPDBaseObject(Builder<?> builder)
    {
        this.UID = builder.UID;
        this.parentUID = builder.parentUID;
        this.arrayUID = builder.arrayUID;
        this.name = builder.name;
        this.ID = builder.ID;
        this.domain = builder.domain;
        this.domainAllowed = builder.domainAllowed;
        this.overallState = builder.overallState;
        this.shadowObject = builder.shadowObject;
        this.locateON = builder.locateON;
    }

    public String getUID()
    {
        return UID;
    }

    public void setUID(String uid)
    {
        this.UID = uid;
    }

    public String getParentUID()
    {
        return parentUID;
    }

    public void setParentUID(String parentUID)
    {
        this.parentUID = parentUID;
    }

    public String getArrayUID()
    {
        return arrayUID;
    }

    public void setArrayUID(String arrayUID)
    {
        this.arrayUID = arrayUID;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public long getID()
    {
        return ID;
    }

    public void setID(long id)
    {
        this.ID = id;
    }

    /** The name of the domain the object is in, or null. */
    public String getDomain()
    {
        return domain;
    }

    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    /** Whether the object is of a kind that can be in a domain, so that domain rules apply to operations on it. */
    public boolean isDomainAllowed()
    {
        return domainAllowed;
    }

    public void setDomainAllowed(boolean domainAllowed)
    {
        this.domainAllowed = domainAllowed;
    }

    public TPDOverallState getOverallState()
    {
        return overallState;
    }

    public void setOverallState(TPDOverallState overallState)
    {
        this.overallState = overallState;
    }

    /** Whether the object only mirrors one on another array (such as a remote copy group seen from its target). */
    public boolean isShadowObject()
    {
        return shadowObject;
    }

    public void setShadowObject(boolean shadowObject)
    {
        this.shadowObject = shadowObject;
    }

    /** Whether the object's locate LED is on. */
    public boolean getLocateON()
    {
        return locateON;
    }

    public void setLocateON(boolean locateON)
    {
        this.locateON = locateON;
    }

    /** The name shown to a user: the name, or the UID when the object has none. */
    public String getDisplayName()
    {
        // For example, name "vv1" shows "vv1", and a null name with UID "u1" shows "u1"; an empty
        // name is returned as it is and is not replaced.
        return name != null ? name : UID;
    }

    /** Releases what a copy does not need; the base object holds nothing of the kind. */
    public void squeeze()
    {
    }

    @Override
    public String toString()
    {
        // Prints the runtime class name, for example "TPDVersion[u1, null]" for a version with UID
        // u1 and no name; null fields print as "null".
        return getClass().getSimpleName() + "[" + UID + ", " + name + "]";
    }

    /**
     * Self-typed builder: subclasses declare {@code Builder<T extends Builder> extends Super.Builder<Builder>}.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder>
    {
        /**
         * The builder mirrors every field of the object, and the protected constructor reads these
         * fields directly.
         */
        protected String UID;
        protected String parentUID;
        protected String arrayUID;
        protected String name;
        protected long ID;
        protected String domain;
        protected boolean domainAllowed;
        protected TPDOverallState overallState;
        protected boolean shadowObject;
        protected boolean locateON;

        public Builder()
        {
        }

        /**
         * A null copy leaves every field at its default, so callers can pass an optional source
         * object.
         */
        public Builder(TPDBaseObject copy)
        {
            if (copy != null)
            {
                this.UID = copy.UID;
                this.parentUID = copy.parentUID;
                this.arrayUID = copy.arrayUID;
                this.name = copy.name;
                this.ID = copy.ID;
                this.domain = copy.domain;
                this.domainAllowed = copy.domainAllowed;
                this.overallState = copy.overallState;
                this.shadowObject = copy.shadowObject;
                this.locateON = copy.locateON;
            }
        }

        public T setUID(String uid)
        {
            this.UID = uid;
            // Unchecked cast to the subclass builder type; it holds only when the subclass
            // declares T as its own builder, as the pattern requires.
            return (T) this;
        }

        public String getUID()
        {
            return UID;
        }

        public T setParentUID(String parentUID)
        {
            this.parentUID = parentUID;
            return (T) this;
        }

        public String getParentUID()
        {
            return parentUID;
        }

        public T setArrayUID(String arrayUID)
        {
            this.arrayUID = arrayUID;
            return (T) this;
        }

        public String getArrayUID()
        {
            return arrayUID;
        }

        public T setName(String name)
        {
            this.name = name;
            return (T) this;
        }

        public String getName()
        {
            return name;
        }

        public T setID(long id)
        {
            this.ID = id;
            return (T) this;
        }

        public long getID()
        {
            return ID;
        }

        public T setDomain(String domain)
        {
            this.domain = domain;
            return (T) this;
        }

        public String getDomain()
        {
            return domain;
        }

        public T setDomainAllowed(boolean domainAllowed)
        {
            this.domainAllowed = domainAllowed;
            return (T) this;
        }

        public T setOverallState(TPDOverallState overallState)
        {
            this.overallState = overallState;
            return (T) this;
        }

        public TPDBaseObject build()
        {
            // Subclass builders override this to build their own type; the base version gives a
            // plain TPDBaseObject.
            return new TPDBaseObject(this);
        }
    }
}
