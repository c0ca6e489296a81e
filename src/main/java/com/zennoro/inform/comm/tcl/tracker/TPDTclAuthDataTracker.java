/*
 * An immutable snapshot of one array's authorization data, made only through Builder. Each setter
 * copies its collection into a Guava immutable one, and the tracker takes those copies over as
 * they are, so later changes to the caller's maps or to the builder never reach a built tracker.
 * isOperationAllowed looks the operation up in the permission map; a missing map, a missing
 * operation or a permission of 0 all deny. Collections that were never set stay null, so every
 * getter may return null.
 */
package com.zennoro.inform.comm.tcl.tracker;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.user.TPDRbacRole;
import com.zennoro.inform.data.user.TPDUserRole;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * What the logged-in user of one array may do: for each CLI operation the permission the array
 * reported for that user (0 denies, any other value allows) and the RBAC right it rests on; the
 * array's RBAC rights and roles; the operations that the scheduler may run.
 */
public class TPDTclAuthDataTracker extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final String ipAddress;
    private final ImmutableMap<String, OperationPermission> operationPermMap;
    private final ImmutableMap<Long, String> rbacRightsDescrMap;
    private final ImmutableList<TPDRbacRole> rbacRoles;
    private final ImmutableList<String> schedulerOperations;

    /**
     * Takes the builder's already-immutable copies without copying them again; super(builder)
     * leaves the TPDBaseObject fields to that constructor.
     */
    protected TPDTclAuthDataTracker(Builder builder)
    {
        super(builder);
        this.ipAddress = builder.ipAddress;
        this.operationPermMap = builder.operationPermMap;
        this.rbacRightsDescrMap = builder.rbacRightsDescrMap;
        this.rbacRoles = builder.rbacRoles;
        this.schedulerOperations = builder.schedulerOperations;
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public ImmutableMap<String, OperationPermission> getOperationPermMap()
    {
        return operationPermMap;
    }

    public ImmutableMap<Long, String> getRbacRightsDescrMap()
    {
        return rbacRightsDescrMap;
    }

    public ImmutableList<TPDRbacRole> getRbacRoles()
    {
        return rbacRoles;
    }

    public ImmutableList<String> getSchedulerOperations()
    {
        return schedulerOperations;
    }

    /**
     * Builds a fresh OperationPermission and does not touch this tracker, so values for
     * setOperationPermMap can be made from any instance.
     */
    public OperationPermission makeOperationPerm(int permission, String rbacRight)
    {
        return new OperationPermission(permission, rbacRight);
    }

    /**
     * True when the permission map allows the operation. The map holds what the array allowed the
     * logged-in user, whose role is the one given; an operation the map does not name is denied.
     */
    public boolean isOperationAllowed(String opName, TPDUserRole role)
    {
        return isAllowed(operationPermMap, opName);
    }

    static boolean isAllowed(Map<String, OperationPermission> permissions, String opName)
    {
        // A null map or a null name denies instead of throwing.
        if (permissions == null || opName == null)
        {
            return false;
        }
        OperationPermission permission = permissions.get(opName);
        // Any non-zero value allows, for example 1 or -1; only 0 denies.
        return permission != null && permission.getPermission() != 0;
    }

    public static Builder newBuilder(String ipAddress, String arrayUID)
    {
        return new Builder(ipAddress, arrayUID);
    }

    /**
     * The permission the array gave one operation, and the RBAC right it rests on (may be null).
     */
    public static class OperationPermission implements Serializable
    {
        private static final long serialVersionUID = 1L;

        /**
         * Not final, but nothing here writes these after construction; the no-argument constructor
         * leaves permission at 0, which isAllowed treats as denied.
         */
        private int permission;
        private String rbacRight;

        public OperationPermission()
        {
        }

        public OperationPermission(int permission, String rbacRight)
        {
            this.permission = permission;
            this.rbacRight = rbacRight;
        }

        public int getPermission()
        {
            return permission;
        }

        public String getRbacRight()
        {
            return rbacRight;
        }

        @Override
        public boolean equals(Object o)
        {
            if (!(o instanceof OperationPermission))
            {
                return false;
            }
            OperationPermission other = (OperationPermission) o;
            // Two permissions are equal when both the number and the right match, with two null
            // rights counting as equal.
            return permission == other.permission
                    && (rbacRight == null ? other.rbacRight == null : rbacRight.equals(other.rbacRight));
        }

        @Override
        public int hashCode()
        {
            // Consistent with equals: for example, permission 1 with a null right hashes to 31.
            return permission * 31 + (rbacRight == null ? 0 : rbacRight.hashCode());
        }
    }

    /**
     * Setters return the builder, so calls can be chained before build.
     */
    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<Builder>
    {
        private String ipAddress;
        private ImmutableMap<String, OperationPermission> operationPermMap;
        private ImmutableMap<Long, String> rbacRightsDescrMap;
        private ImmutableList<TPDRbacRole> rbacRoles;
        private ImmutableList<String> schedulerOperations;

        /**
         * Package-private, so from outside this package newBuilder is the way in; the array UID
         * goes to the base builder's setArrayUID.
         */
        Builder(String ipAddress, String arrayUID)
        {
            this.ipAddress = ipAddress;
            setArrayUID(arrayUID);
        }

        public Builder setOperationPermMap(Map<String, OperationPermission> operationPermMap)
        {
            // ImmutableMap.copyOf throws NullPointerException on a null key or value; a null map
            // clears the field instead.
            this.operationPermMap = operationPermMap == null ? null : ImmutableMap.copyOf(operationPermMap);
            return this;
        }

        public Builder setRbacRightsDescrMap(Map<Long, String> rbacRightsDescrMap)
        {
            this.rbacRightsDescrMap = rbacRightsDescrMap == null ? null : ImmutableMap.copyOf(rbacRightsDescrMap);
            return this;
        }

        public Builder setRbacRoles(List<TPDRbacRole> rbacRoles)
        {
            // The roles are copied into a new list, but the TPDRbacRole objects themselves are
            // shared, not copied.
            this.rbacRoles = rbacRoles == null ? null : ImmutableList.copyOf(rbacRoles);
            return this;
        }

        public Builder setSchedulerOperations(List<String> schedulerOperations)
        {
            this.schedulerOperations = schedulerOperations == null ? null : ImmutableList.copyOf(schedulerOperations);
            return this;
        }

        @Override
        public TPDTclAuthDataTracker build()
        {
            // Each call makes a new tracker that shares the builder's current immutable
            // collections.
            return new TPDTclAuthDataTracker(this);
        }
    }
}
