/*
 * Immutable space breakdown for base volumes, built through a Builder that extends TPDBaseObject's
 * builder and also serves Jackson. The builder both sets fields and adds to them, so a caller can
 * start from newBuilder or newBuilder(copy), add sizes from several sources and build once. The
 * total is stored as given and is never computed from user, copy and admin, so keeping it
 * consistent is up to the caller. The constructor passes the builder to the parent for the base
 * fields.
 */
package com.zennoro.inform.data.capacity;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * Space of the base volumes: user, copy (snapshot) and admin, and their total.
 */
@JsonDeserialize(builder = TPDBaseVolumes.Builder.class)
public class TPDBaseVolumes extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final long total;
    private final long user;
    private final long copy;
    private final long admin;

    protected TPDBaseVolumes(Builder builder)
    {
        super(builder);
        this.total = builder.total;
        this.user = builder.user;
        this.copy = builder.copy;
        this.admin = builder.admin;
    }

    public static TPDBaseVolumes Build(long total, long user, long copy, long admin)
    {
        // Sets all four fields directly with no check between them; for example Build(100, 60, 30,
        // 10) gives a total of 100 exactly as passed.
        return newBuilder().setTotal(total).setUser(user).setCopy(copy).setAdmin(admin).build();
    }

    /** All zero. */
    public static TPDBaseVolumes makeInitial()
    {
        // Works because the builder's long fields start at 0.
        return newBuilder().build();
    }

    public long getTotal()
    {
        return total;
    }

    public long getUser()
    {
        return user;
    }

    public long getCopy()
    {
        return copy;
    }

    public long getAdmin()
    {
        return admin;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDBaseVolumes copy)
    {
        // A null copy gives a fresh builder instead of throwing.
        if (copy == null)
        {
            return newBuilder();
        }
        return new Builder(copy);
    }

    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<Builder>
    {
        private long total;
        private long user;
        private long copy;
        private long admin;

        public Builder()
        {
        }

        /**
         * Package-private, so code outside this package copies a value only through
         * newBuilder(copy).
         */
        Builder(TPDBaseVolumes copy)
        {
            super(copy);
            this.total = copy.total;
            this.user = copy.user;
            this.copy = copy.copy;
            this.admin = copy.admin;
        }

        /**
         * The builder getters let a caller read running sums while it is still adding.
         */
        public long getTotal()
        {
            return total;
        }

        public Builder setTotal(long total)
        {
            this.total = total;
            return this;
        }

        public long getUser()
        {
            return user;
        }

        public Builder setUser(long user)
        {
            this.user = user;
            return this;
        }

        public long getCopy()
        {
            return copy;
        }

        public Builder setCopy(long copy)
        {
            this.copy = copy;
            return this;
        }

        public long getAdmin()
        {
            return admin;
        }

        public Builder setAdmin(long admin)
        {
            this.admin = admin;
            return this;
        }

        public Builder addTotal(long size)
        {
            // Adds to the current value, e.g. setTotal(100) then addTotal(20) leaves 120. This is
            // plain long addition, so it wraps on overflow.
            this.total += size;
            return this;
        }

        public Builder addUser(long size)
        {
            this.user += size;
            return this;
        }

        public Builder addCopy(long size)
        {
            this.copy += size;
            return this;
        }

        public Builder addAdmin(long size)
        {
            this.admin += size;
            return this;
        }

        public TPDBaseVolumes build()
        {
            // Each build copies the current values into a new object, so later add or set calls on
            // the builder do not change values already built.
            return new TPDBaseVolumes(this);
        }
    }
}
