/*
 * Supplies RBAC role data for the mimicker. getTypeReference tells Jackson to read a List of
 * TPDRbacRole. getObjectForRecorder reads the live roles from the array's auth tracker.
 * getDefaultRoles loads the packaged JSON defaults and stamps each role with the given array UID,
 * and getByName looks up one role in such a list.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hp.tpd.mimicker.data.sim.ConfigurationSim;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.tcl.tracker.TPDTclDataTrackerFactory;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.user.TPDRbacRole;

import java.util.ArrayList;
import java.util.List;

public class MimickerRbacRoleFactory extends MimickerAbstractFactory {

    private static final TypeReference
            TYPE_REFERENCE = new TypeReference<List<TPDRbacRole>>() {
    };

    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException {
        return TPDTclDataTrackerFactory.getInstance().getAuthTracker(array.getUID()).getRbacRoles();
    }

    /**
     * Generates a default userRole list
     *
     * @param arrayUID arrayUID
     * @return default userRole list
     */
    public static List<TPDRbacRole> getDefaultRoles(String arrayUID) {
        List<TPDRbacRole> simRoles;
        try {
            // Any failure while loading is printed and replaced by an empty list, so callers get
            // zero roles rather than an exception.
            simRoles = getDefaultDataFromJsonFile(MimickerRbacRoleFactory.class, ConfigurationSim.class, "MimickerRbacRoleFactorySim.json");
        }catch (Exception e){
            simRoles = new ArrayList<>();
            e.printStackTrace();
        }
        List<TPDRbacRole> roles = new ArrayList<>(simRoles.size());
        for (TPDRbacRole simRole : simRoles) {
            // This is the loaded object itself, not a copy, so the UID and arrayUID are written
            // onto the instances the loader returned.
            TPDRbacRole role = simRole;
            TPDUidUtil.setUID(arrayUID, role);
            role.setArrayUID(arrayUID);
            roles.add(role);
        }
        return roles;
    }

    /**
     * Returns the first role whose name equals the given name exactly (case-sensitive). It returns
     * null when the name or the list is null, or when nothing matches.
     */
    public static TPDRbacRole getByName(List<TPDRbacRole> rbacRoles, String name) {
        if (null == name || null == rbacRoles) {
            return null;
        }
        for (TPDRbacRole rbacRole : rbacRoles) {
            if (name.equals(rbacRole.getName())) {
                return rbacRole;
            }
        }
        return null;
    }
}
