/*
 * Answers whether an operation is allowed on an array by looking up the validator registered for
 * the array's UID in one process-wide map and passing the question on to it. With no validator, or
 * a null UID, every check answers false. A validator must be registered with addValidator before
 * any check can pass. A separate helper scans a user's domain privileges for a grant on all
 * domains of at least edit level.
 */
package com.zennoro.inform.api.internal.util;

import com.zennoro.inform.api.internal.util.operation.TPDOperationValidationIfc;
import com.zennoro.inform.data.user.TPDArrayUser;
import com.zennoro.inform.data.user.TPDDomainPriv;
import com.zennoro.inform.data.user.TPDStaticRole;
import com.zennoro.inform.data.user.TPDUserRole;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The operation checks of each array, through the validator registered for it. An array without
 * a validator allows nothing.
 */
public final class TPDValidationUtil
{
    /**
     * Shared by every caller and thread and keyed by array UID, one validator per UID.
     * ConcurrentHashMap rejects null keys and values, so addValidator with a null UID or a null
     * validator throws NullPointerException.
     */
    private static final Map<String, TPDOperationValidationIfc> validators = new ConcurrentHashMap<>();

    private TPDValidationUtil()
    {
    }

    public static void addValidator(String arrayUID, TPDOperationValidationIfc validator)
    {
        // A later registration for the same UID replaces the earlier one.
        validators.put(arrayUID, validator);
    }

    public static TPDOperationValidationIfc getValidator(String arrayUID)
    {
        // The null guard is needed because ConcurrentHashMap.get throws on a null key, so a null
        // UID reads as an array with no validator.
        return arrayUID == null ? null : validators.get(arrayUID);
    }

    public static boolean isOperationAllowed(String arrayUID, String opName)
    {
        TPDOperationValidationIfc validator = getValidator(arrayUID);
        // The validator is asked only when one is registered, so an unknown array gives false
        // rather than a NullPointerException; the other overloads follow the same rule.
        return validator != null && validator.isOperationAllowed(arrayUID, opName);
    }

    public static boolean isOperationAllowed(String arrayUID, long domainID, String opName)
    {
        TPDOperationValidationIfc validator = getValidator(arrayUID);
        return validator != null && validator.isOperationAllowed(arrayUID, domainID, opName);
    }

    public static boolean isOperationAllowed(String arrayUID, long domainID, String opName, TPDArrayUser user)
    {
        TPDOperationValidationIfc validator = getValidator(arrayUID);
        return validator != null && validator.isOperationAllowed(arrayUID, domainID, opName, user);
    }

    /**
     * True when one of the privileges is on all domains (domain 0) with a role of at least edit:
     * the static roles edit and super, or any RBAC role.
     */
    public static boolean isContainsAllDomainAtLeastEdit(List<TPDDomainPriv> privs)
    {
        if (privs == null)
        {
            return false;
        }
        for (TPDDomainPriv priv : privs)
        {
            // Only grants on domain 0 count. For example, [SUPER on domain 3, an RBAC role on
            // domain 0] skips the first entry and returns true on the second.
            if (priv.getDomainID() != 0)
            {
                continue;
            }
            TPDUserRole role = priv.getUserRole();
            if (role == null)
            {
                continue;
            }
            // Any non-static role counts as at least edit without further checks, so only static
            // roles are compared against EDIT and SUPER.
            if (!role.isStatic())
            {
                return true;
            }
            TPDStaticRole staticRole = role.getStaticRole();
            if (staticRole == TPDStaticRole.EDIT || staticRole == TPDStaticRole.SUPER)
            {
                return true;
            }
        }
        return false;
    }
}
