/*
 * Defines a validator for one kind of array: version comparisons, plus a family of overloads that
 * say whether an operation is allowed. The overloads differ in how the operation is named, how
 * domain scope is given (a single ID, an object set, or an object's own domain), and whether a
 * user or role is checked. TPDValidationUtil forwards only three of these overloads, so the others
 * are reached by callers that get the validator from getValidator.
 */
package com.zennoro.inform.api.internal.util.operation;

import com.zennoro.inform.api.TPDOperation;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.user.TPDArrayUser;
import com.zennoro.inform.data.user.TPDUserRole;

/**
 * Decides, for one kind of array, what its version is and what a user may do on it. An array's
 * validator is registered with TPDValidationUtil.addValidator. An operation is named by its CLI
 * name (opName) or by its TPDOperation; a domain ID of -1 means no domain.
 */
public interface TPDOperationValidationIfc
{
    boolean isSameVersion(String arrayUID, String versionBase);

    boolean isValidVersion(String arrayUID, String minVersion, String maxVersion);

    boolean isOperationAllowed(String arrayUID, String opName);

    boolean isOperationAllowed(TPDOperation op);

    /**
     * With a domain ID of -1 no domain applies, as the interface comment states.
     */
    boolean isOperationAllowed(String arrayUID, TPDOperation op, long domainID);

    /**
     * Here the domain scope is a set of domains given as a TPDObjectSet rather than a single ID.
     */
    boolean isOperationAllowed(String arrayUID, TPDOperation op, TPDObjectSet domainSet);

    boolean isDomainOperationAllowed(TPDBaseObject object, TPDOperation op);

    boolean isOperationAllowed(String arrayUID, TPDOperation op, long domainID, TPDArrayUser user);

    boolean isOperationAllowed(String arrayUID, String opName, TPDArrayUser arrayUser);

    boolean isOperationAllowed(String arrayUID, long domainID, String opName);

    boolean isOperationAllowed(String arrayUID, long domainID, String opName, TPDArrayUser arrayUser);

    boolean isOperationAllowed(String arrayUID, TPDUserRole userRole, String opName);
}
