package com.zennoro.inform.data.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the data objects that can be members of an object set: each knows its domain and the names of the sets
 * it belongs to.
 */
public class TPDBaseSetObject extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    protected String domain;
    protected List<String> setNames;

    public TPDBaseSetObject()
    {
    }

    protected TPDBaseSetObject(Builder<?> builder)
    {
        super(builder);
        this.domain = builder.domain;
        this.setNames = builder.setNames;
    }

    public String getDomain()
    {
        return domain;
    }

    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    /** The names of the sets this object belongs to, or null when it belongs to none. */
    public List<String> getSetNames()
    {
        return setNames;
    }

    public void setSetNames(List<String> setNames)
    {
        this.setNames = setNames;
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<T>
    {
        protected String domain;
        protected List<String> setNames;

        public Builder()
        {
        }

        public Builder(TPDBaseSetObject copy)
        {
            super(copy);
            if (copy != null)
            {
                this.domain = copy.domain;
                this.setNames = copy.setNames == null ? null : new ArrayList<>(copy.setNames);
            }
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

        public T setSetNames(List<String> setNames)
        {
            this.setNames = setNames;
            return (T) this;
        }

        public List<String> getSetNames()
        {
            return setNames;
        }

        @Override
        public TPDBaseSetObject build()
        {
            return new TPDBaseSetObject(this);
        }
    }
}
