/*
 * Answers permission questions for mimicked arrays from three static maps keyed by array UID.
 * Translator facades and configurations are registered together through addMimickerConfigs, and
 * the current user through addMimickerUser. Calls that pass a TPDOperation check licensing and
 * feature availability, then resolve a version-specific operation name. They then choose between
 * an all-domain check over every privilege of the user and a check against the user's role for a
 * single domain ID. The final decision comes from the facade's TCL auth tracker or user-session
 * tracker. Most methods use the stored configuration or facade directly, so addMimickerConfigs
 * must run for an array UID before checks for that array.
 */
package com.hp.tpd.mimicker.api.internal.util.operation;

import com.hp.tpd.mimicker.comm.TPDMimickerDataTranslatorFacade;
import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.api.TPDOperation;
import com.zennoro.inform.api.internal.tracker.TPDArrayQuickIndexes;
import com.zennoro.inform.api.internal.util.operation.TPDOperationValidationIfc;
import com.zennoro.inform.comm.tcl.tracker.TPDTclAuthDataTracker;
import com.zennoro.inform.comm.tcl.tracker.TPDUserSessionDataTracker;
import com.zennoro.inform.data.array.TPDLicense;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.rc.TPDRemoteCopyComponent;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroup;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroupCombo;
import com.zennoro.inform.data.user.TPDArrayUser;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.data.user.TPDDomainPriv;
import com.zennoro.inform.data.user.TPDStaticRole;
import com.zennoro.inform.data.user.TPDUserRole;
import com.zennoro.inform.data.util.TPDCompareUtil;
import com.zennoro.inform.datastore.TPDDataStore;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TPDMimickerOperationValidation implements TPDOperationValidationIfc {

    /**
     * The maps are static, so registrations made through the static adders are seen by every
     * validator instance. Concurrent maps let registration and lookup run on different threads.
     */
    private static final ConcurrentMap<String, TPDMimickerDataTranslatorFacade> mimickerDataTranslatorFacades = new ConcurrentHashMap<String, TPDMimickerDataTranslatorFacade>();
    private static final ConcurrentMap<String, Configuration> mimickerConfigs = new ConcurrentHashMap<String, Configuration>();
    /**
     * Holds at most one user per array UID; the overloads that take no explicit user read it from
     * here.
     */
    private static final ConcurrentMap<String, TPDArrayUser> mimickerUsers = new ConcurrentHashMap<String, TPDArrayUser>();

    public static void addMimickerConfigs(String arrayUID, TPDMimickerDataTranslatorFacade mimickerDataTranslatorFacade,
            Configuration config) {
        // Facade and configuration share the same key; a later call for the same UID replaces
        // both.
        mimickerDataTranslatorFacades.put(arrayUID, mimickerDataTranslatorFacade);
        mimickerConfigs.put(arrayUID, config);
    }

    public static void addMimickerUser(String arrayUID, TPDArrayUser user) {
        // Passing null removes the array's user, after which every user-based check for that array
        // returns false.
        if (user != null) {
            mimickerUsers.put(arrayUID, user);
        } else
            mimickerUsers.remove(arrayUID);
    }

    @Override
    public boolean isSameVersion(String arrayUID, String versionBase) {
        // Compares only the base part of the configured array version, by exact string equality.
        TPDVersion version = mimickerConfigs.get(arrayUID).getArray().getVersion();
        return version.getBase().equals(versionBase);
    }

    @Override
    public boolean isValidVersion(String arrayUID, String minVersion, String maxVersion) {
        return TPDCompareUtil.isValidVersion(mimickerConfigs.get(arrayUID).getArray().getVersion(), minVersion, maxVersion);
    }

    @Override
    public boolean isOperationAllowed(String arrayUID, String opName) {
        return isOperationAllowed(arrayUID, opName, mimickerUsers.get(arrayUID));
    }

    @Override
    public boolean isOperationAllowed(TPDOperation op) {
        throw new UnsupportedOperationException();
    }

    /**
     * Checks run in a fixed order: licence, then feature availability, then role. A failure in
     * either of the first two returns false without looking at the user.
     */
    @Override
    public boolean isOperationAllowed(String arrayUID, TPDOperation op, long domainID) {
        // Check Dynamic Optimization, Virtual Copy or Domains licensing
        if (!checkLicensableOperation(arrayUID, op))
            return false;

        // Check if feature is licensed and allowed.
        if (!op.isFeatureAllowed(arrayUID))
            return false;

        TPDArrayUser user = mimickerUsers.get(arrayUID);
        TPDVersion version = mimickerConfigs.get(arrayUID).getArray().getVersion();
        // Operations flagged none-domain-special are checked against domain 0 whatever ID the
        // caller passed.
        if (op.isNoneDomainSpecial())
            domainID = 0;
        // Domain ID -1, or a user with a qualifying privilege on domain 0, takes the path where
        // any privilege of the user may allow the operation. Otherwise only the role held for this
        // domain ID counts. Example: domainID 5 for a user whose only domain-0 role is a static
        // role other than EDIT or SUPER goes to the per-domain path and uses the role for 5.
        if (domainID == -1 || isUserContainsAllDomainAtLeastEdit(user))
            return isOperationAllowed(arrayUID, op.getOperationName(version), user);
        else
            return isOperationAllowed(arrayUID, domainID, op.getOperationName(version), user);
    }

    /**
     * Domain create, move and set-create need the domains licence, dynamic-optimisation operations
     * the dyn-opt licence, and virtual-copy operations the virtual-copy licence. A missing licence
     * record fails all three groups, while any other operation passes without one. An operation
     * flagged both dyn-opt and virtual-copy is only checked against dyn-opt, because of the
     * else-if order.
     */
    private boolean checkLicensableOperation(String arrayUID, TPDOperation op) {
        TPDLicense license = TPDArrayQuickIndexes.getInstance().getArrayLicense(arrayUID);
        if (op == TPDOperation.DOMAIN_CREATE || op == TPDOperation.DOMAIN_MOVE || op == TPDOperation.DOMAIN_SET_CREATE) {
            if (license != null && !license.isDomainsEnabled())
                return false;
            else if (license == null)
                return false;
        } else if (op.isDynOpt()) {
            if (license != null && !license.isDynOptEnabled())
                return false;
            else if (license == null)
                return false;
        } else if (op.isVirtCopy()) {
            if (license != null && !license.isVirtCopyEnabled())
                return false;
            else if (license == null)
                return false;
        }
        return true;
    }

    @Override
    public boolean isOperationAllowed(String arrayUID, TPDOperation op, TPDObjectSet domainSet) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isDomainOperationAllowed(TPDBaseObject object, TPDOperation op) {
        // For a remote-copy combo, permission on any one of the primary, first secondary or second
        // secondary group is enough. Null members are skipped, and a combo with no permitted
        // member returns false.
        if (object instanceof TPDRemoteCopyGroupCombo) {
            TPDRemoteCopyGroupCombo combo = (TPDRemoteCopyGroupCombo) object;
            TPDRemoteCopyGroup primary = combo.getPrimary();

            if (primary != null)
                if (_isDomainOperationAllowed(primary, op))
                    return true;

            TPDRemoteCopyGroup secondary1 = combo.getSecondary1();
            if (secondary1 != null)
                if (_isDomainOperationAllowed(secondary1, op))
                    return true;

            TPDRemoteCopyGroup secondary2 = combo.getSecondary2();
            if (secondary2 != null)
                if (_isDomainOperationAllowed(secondary2, op))
                    return true;

            return false;
        } else {
            return _isDomainOperationAllowed(object, op);
        }
    }

    /**
     * Objects that report no domain support are allowed outright. Otherwise the array UID comes
     * from the remote-copy component itself or from the object's parent UID, and the object's
     * domain name decides which check runs.
     */
    private boolean _isDomainOperationAllowed(TPDBaseObject object, TPDOperation op) {
        // Check if object is allowed to support domain related objects
        if (!object.isDomainAllowed())
            return true;

        String arrayUID = null;
        if (object instanceof TPDRemoteCopyComponent) {
            arrayUID = ((TPDRemoteCopyComponent) object).getArrayUID();
        } else {
            arrayUID = object.getParentUID();
        }

        String domainName = object.getDomain();
        if (op.isNoneDomainSpecial())
            domainName = null;
        // A domain name in object-set form is looked up as a TPDObjectSet after its prefix is
        // stripped, and passed to the domain-set overload.
        if (TPDObjectSet.isObjectSet(domainName)) {
            TPDObjectSet domainSet = (TPDObjectSet) TPDDataStore.getInstance().getByName(TPDObjectSet.class, arrayUID,
                    TPDObjectSet.removePrefix(domainName));
            return isOperationAllowed(arrayUID, op, domainSet);

        } else {
            // Stays 0 when the object has no domain, the operation is none-domain-special, or the
            // data store has no domain of that name.
            long domainID = 0;
            if (domainName != null) {
                TPDBaseObject domain = (TPDBaseObject) TPDDataStore.getInstance().getByName(TPDDomain.class, arrayUID, domainName);
                if (domain != null) {
                    TPDDomain tpdDomain = (TPDDomain) domain;
                    domainID = tpdDomain.getID();
                }
            }
            return isOperationAllowed(arrayUID, op, domainID);
        }
    }

    /**
     * Same flow as the array-user overload above, but for a user supplied by the caller and
     * without the licence check.
     */
    @Override
    public boolean isOperationAllowed(String arrayUID, TPDOperation op, long domainID, TPDArrayUser user) {
        // Check if feature is licensed and allowed.
        if (!op.isFeatureAllowed(arrayUID))
            return false;

        if (op.isNoneDomainSpecial())
            domainID = 0;
        TPDVersion version = mimickerConfigs.get(arrayUID).getArray().getVersion();
        String opName = op.getOperationName(version);
        if (domainID == -1 || isUserContainsAllDomainAtLeastEdit(user))
            return isOperationAllowed(arrayUID, opName, user);
        else
            return isOperationAllowed(arrayUID, domainID, opName, user);
    }

    @Override
    public boolean isOperationAllowed(String arrayUID, String opName, TPDArrayUser arrayUser) {
        // A null user is refused. Otherwise the first domain privilege whose role permits the
        // operation returns true, and an empty privilege list gives false.
        if (arrayUser == null)
            return false;

        List<TPDDomainPriv> all = arrayUser.getDomainPriv();
        for (TPDDomainPriv priv : all)
            if (isOperationAllowed(arrayUID, priv.getUserRole(), opName, arrayUser.getName()))
                return true;

        return false;
    }

    /*
     * True when the user holds an edit, super or RBAC role on all domains
     * (priv.getDomainID() == 0).
     */
    private boolean isUserContainsAllDomainAtLeastEdit(TPDArrayUser user) {
        if (user != null) {
            List<TPDDomainPriv> privs = user.getDomainPriv();
            return isContainsAllDomainAtLeastEdit(privs);
        }
        return false;
    }

    private boolean isContainsAllDomainAtLeastEdit(List<TPDDomainPriv> privs) {
        // Privileges on domains other than 0 are ignored. A domain-0 static role other than EDIT
        // or SUPER does not end the loop, so a later qualifying domain-0 privilege can still
        // return true.
        for (TPDDomainPriv priv : privs)
            if (priv.getDomainID() == 0) {
                TPDUserRole role = priv.getUserRole();
                if (role.isStatic()) {
                    TPDStaticRole staticRole = role.getStaticRole();
                    if (staticRole != TPDStaticRole.EDIT && staticRole != TPDStaticRole.SUPER)
                        continue;
                    return true;
                } else {
                    // RBAC
                    return true;
                }
            }
        return false;
    }

    @Override
    public boolean isOperationAllowed(String arrayUID, long domainID, String opName) {
        // Uses the user registered for the array; if none is registered the result is false.
        TPDArrayUser user = mimickerUsers.get(arrayUID);
        return isOperationAllowed(arrayUID, domainID, opName, user);
    }

    @Override
    public boolean isOperationAllowed(String arrayUID, long domainID, String opName, TPDArrayUser arrayUser) {
        if (arrayUser == null)
            return false;

        // Only the role for this exact domain ID decides; a user with no role there is refused.
        TPDUserRole userRole = arrayUser.getRole(domainID);
        if (userRole == null)
            return false;
        return isOperationAllowed(arrayUID, userRole, opName);
    }

    @Override
    public boolean isOperationAllowed(String arrayUID, TPDUserRole userRole, String opName) {
        TPDMimickerDataTranslatorFacade mimickerDataTranslatorFacade = mimickerDataTranslatorFacades.get(arrayUID);
        TPDTclAuthDataTracker tclAuthTracker = mimickerDataTranslatorFacade.getTclAuthDataTracker();

        // Without a TCL auth tracker on the registered facade the answer is false.
        if (tclAuthTracker != null)
            return tclAuthTracker.isOperationAllowed(opName, userRole);

        return false;
    }

    /**
     * Unlike the role-only overload, this first installs an operation-permission map for the named
     * user into the session tracker, then asks the trackers.
     */
    public boolean isOperationAllowed(String arrayUID, TPDUserRole userRole, String opName, String userName) {
        TPDMimickerDataTranslatorFacade mimickerDataTranslatorFacade = mimickerDataTranslatorFacades.get(arrayUID);
        Configuration config = mimickerConfigs.get(arrayUID);

        String rbcRole = null;
        // The role name comes from the role itself, then from its RBAC role, and falls back to
        // "super" when neither gives a name.
        if (userRole == null) {
            // No role: treat as "super"
            rbcRole = "super";
        } else {
            if (userRole.getName() != null)
                rbcRole = userRole.getName();
            else if (userRole.getRbacRole() != null && userRole.getRbacRole().getName() != null)
                rbcRole = userRole.getRbacRole().getName();
            else
                rbcRole = "super";
        }

        // Try to select the operations permitted for the specific role;
        // fall back to the default operation permission map if not found
        Map<String, TPDTclAuthDataTracker.OperationPermission> operationPermMap = null;
        // Example: role "edit" with a per-role map that has no "edit" entry falls back to the
        // configuration's default operationPermMap. The map is set even when userName is null.
        Map<String, Map<String, TPDTclAuthDataTracker.OperationPermission>> userRoleOpPermMap = config.getDataTrackerInfo().userRoleOpPermMap;
        if (userRoleOpPermMap != null)
        	operationPermMap = userRoleOpPermMap.get(rbcRole);
        if (operationPermMap != null)
            mimickerDataTranslatorFacade.getUserSessionDataTracker().setUserOperationPermMap(userName, operationPermMap);
        else 
        	mimickerDataTranslatorFacade.getUserSessionDataTracker().setUserOperationPermMap(userName, config.getDataTrackerInfo().operationPermMap);
        
        TPDTclAuthDataTracker tclAuthTracker = mimickerDataTranslatorFacade.getTclAuthDataTracker();
        TPDUserSessionDataTracker tclUserSessionTracker = mimickerDataTranslatorFacade.getUserSessionDataTracker();

        if (tclAuthTracker != null && tclUserSessionTracker != null) {
            // With no user name, the auth tracker decides from the role alone. Otherwise the
            // session tracker decides using the per-user map just installed.
            if (userName == null)
                return tclAuthTracker.isOperationAllowed(opName, userRole);
            else
                return tclUserSessionTracker.isUserOperationAllowed(userName, opName, userRole);
        }

        return false;
    }
}
