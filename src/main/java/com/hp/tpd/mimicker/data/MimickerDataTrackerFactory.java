/*
 * Captures a storage array's data-tracker state in one of two forms: a
 * Configuration.DataTrackerInfo object, or generated Java source that rebuilds that state. The
 * state covers operation permissions, RBAC roles and rights, interface constants, translation
 * tables and personas. getObjectForRecorder and generateJava both read the per-array trackers held
 * by the TPDTclDataTrackerFactory singleton. Both also call userRoleOperationPermissions, which
 * creates, logs in as and deletes a temporary user for each role on the connected array, so either
 * path changes the array's user list while it runs. The getTPDXlatType lookups run against a
 * filled DataTrackerInfo: interfacesMap gives an integer key into xlatMap, and the list found
 * there is searched for one entry.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.collect.ImmutableMap;
import com.zennoro.inform.api.TPDAuthenticationMethod;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.TPDConnectorFactory;
import com.zennoro.inform.comm.tcl.tracker.TPDTclAuthDataTracker;
import com.zennoro.inform.comm.tcl.tracker.TPDTclDataTrackerFactory;
import com.zennoro.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.zennoro.inform.comm.tcl.tracker.TPDTclPersonaDataTracker;
import com.zennoro.inform.comm.tcl.tracker.TPDTclXlatDataTracker;
import com.zennoro.inform.comm.tcl.tracker.TPDUserSessionDataTracker;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.comm.TPDCommInfo;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.user.TPDRbacRole;
import com.zennoro.inform.data.user.op.TPDCreateUser;
import com.zennoro.inform.data.util.TPDCollectionUtil;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MimickerDataTrackerFactory extends MimickerAbstractFactory {

    /**
     * Raw Jackson type token returned by getTypeReference; it tells a deserializer to bind JSON to
     * Configuration.DataTrackerInfo.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<Configuration.DataTrackerInfo>() {};

    /**
     * Prefix for the temporary users' names; the role name is appended, so role "R" gives user
     * "mimicker_tempuser_R".
     */
    private static String MIMICKER_TEMP_USER = "mimicker_tempuser_";

    /**
     * Printed right after HEADER at the top of the generated file. The wildcard import of
     * TPDTclAuthDataTracker's nested types lets generated code write OperationPermission
     * unqualified.
     */
    private static String PACKAGES =
        "\n" + "import com.zennoro.inform.comm.tcl.tracker.*;\n" +
        "import com.zennoro.inform.comm.tcl.tracker.TPDTclAuthDataTracker.*;\n" +
        "import com.hp.tpd.mimicker.data.Configuration.DataTrackerInfo;";

    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    /**
     * Fills one DataTrackerInfo from the trackers. The auth, session and interface trackers are
     * looked up by the array's UID, but the translation and persona trackers by the connector's
     * array UID. The connector must therefore be attached to the same array for the result to
     * describe a single system.
     */
    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) {
        String arrayUid = array.getUID();
        Configuration.DataTrackerInfo info = new Configuration.DataTrackerInfo();
        final TPDTclDataTrackerFactory dataTracker = TPDTclDataTrackerFactory.getInstance();

        final TPDTclAuthDataTracker authTracker = dataTracker.getAuthTracker(arrayUid);
        info.operationPermMap = authTracker.getOperationPermMap();
        info.rbacRightsDescrMap = authTracker.getRbacRightsDescrMap();
        info.rbacRolesList = authTracker.getRbacRoles();
        info.schedulerOperations = authTracker.getSchedulerOperations();
        // Not a plain read: this step creates and removes one temporary user per role on the
        // array, so it is slow and has side effects.
        info.userRoleOpPermMap = userRoleOperationPermissions(cliConnector, info.rbacRolesList);

        final TPDUserSessionDataTracker sessionTracker = dataTracker.getUserSessionTracker(arrayUid);
        // Only this path records trusted credentials; generateJava emits nothing for them.
        info.trustedCreds = sessionTracker.getTrustedCreds();

        final TPDTclInterfaceDataTracker interfaceDataTracker = dataTracker.getIfcTracker(arrayUid);
        // ImmutableMap.copyOf takes a snapshot, so later tracker changes do not show through, and
        // it throws NullPointerException on a null key or value. The maps assigned directly above
        // are kept by reference instead.
        info.interfacesMap = ImmutableMap.copyOf(interfaceDataTracker.getInterfacesMap());
        info.constantsMap = interfaceDataTracker.getConstantsMap();

        final TPDTclXlatDataTracker xlatTracker = dataTracker.getXlatTracker(cliConnector.getArrayUID());
        info.xlatMap = ImmutableMap.copyOf(xlatTracker.getXlatMap());
        info.xlatOpMap = ImmutableMap.copyOf(xlatTracker.getOpXlatMap());
        info.sys2uiTypesMap = ImmutableMap.copyOf(xlatTracker.getSys2uiTypesMap());

        final TPDTclPersonaDataTracker personaTracker = dataTracker.getPersonaTracker(cliConnector.getArrayUID());
        // Called with the same false argument as in generateJava, so both paths record the same
        // list.
        info.portPersonaList = personaTracker.getPortPersonas(false);
        info.hostPersonaList = personaTracker.getHostPersonas();
        info.hostFiltPersonaList = personaTracker.getHostFiltPersonas();
        info.hostOsPersonaList = personaTracker.getHostOsPersonaMapping();

        return info;
    }

    /**
     * Writes the class MimickerDataTrackerFactory<suffix>, a subclass of this class, into the
     * directory at path. Each method name the generated getDefault calls must match the name the
     * emit helpers print for that map, through createMethodName. Throws FileNotFoundException when
     * the file cannot be created.
     */
    public static void generateJava(TPDConnector connector, String suffix, String path)
        throws FileNotFoundException {
        // For suffix "V1" and path "/tmp", this creates or truncates
        // "/tmp/MimickerDataTrackerFactoryV1.java".
        final PrintStream out = new PrintStream(path + "/" +
            "MimickerDataTrackerFactory" + suffix + ".java");
        out.println(HEADER + PACKAGES);
        //begin class
        out.println("public class MimickerDataTrackerFactory" + suffix +
            " extends MimickerDataTrackerFactory");
        out.println("{");
        // The generated getDefault calls methods printed further down the file, which Java allows.
        // It wraps every collection except interfacesMap in a synchronized view, and it never sets
        // trustedCreds, so that field keeps DataTrackerInfo's initial value. The casts are
        // unchecked in the generated code.
        out.println(
            " public static DataTrackerInfo getDefault()\r\n" +
            "        {\r\n" +
            "            DataTrackerInfo dataTrackerInfo = new DataTrackerInfo();\r\n" +
            "            dataTrackerInfo.operationPermMap = Collections.synchronizedMap" +
                "(getOperationPermMap());\r\n" +
            "            dataTrackerInfo.userRoleOpPermMap = Collections.synchronizedMap" +
                "(getUserRoleOpPermMap());\r\n" +
            "            dataTrackerInfo.rbacRightsDescrMap = Collections.synchronizedMap" +
                "((Map<Long, String>)getRbacRightsDescrMap());\r\n" +
            "            dataTrackerInfo.rbacRolesList = Collections.synchronizedList" +
                "((List<TPDRbacRole>)getRbacRolesList());\r\n" +
            "            dataTrackerInfo.schedulerOperations = Collections.synchronizedList" +
                "((List<String>)getSchedulerOperations());\r\n" +
            "            dataTrackerInfo.interfacesMap = getInterfacesMap();\r\n" +
            "            dataTrackerInfo.constantsMap = Collections.synchronizedMap" +
                "((Map<String, Long>)getConstantsMap());\r\n" +
            "            dataTrackerInfo.xlatMap = Collections.synchronizedMap" +
                "((getXlatMap()));\r\n" +
            "            dataTrackerInfo.xlatOpMap = Collections.synchronizedMap" +
                "((getXlatOpMap()));\r\n" +
            "            dataTrackerInfo.sys2uiTypesMap = Collections.synchronizedMap" +
                "((getSys2uiTypesMap()));\r\n" +
            "            dataTrackerInfo.portPersonaList = Collections.synchronizedList" +
                "((List<TPDPortPersona>)getPortPersonaList());\r\n" +
            "            dataTrackerInfo.hostPersonaList = Collections.synchronizedList" +
                "((List<TPDHostPersona>)getHostPersonaList());\r\n" +
            "            dataTrackerInfo.hostFiltPersonaList = Collections.synchronizedList" +
                "( (List<TPDHostPersona>)getHostFiltPersonaList());\r\n" +
            "            dataTrackerInfo.hostOsPersonaList = Collections.synchronizedList" +
                "((List<TPDHostOsPersona>) getHostOsPersonaList());\r\n" +
            "            return dataTrackerInfo;\r\n" +
            "        }"
        );
        // One auth tracker serves the next five emits. The generated code rebuilds permissions
        // through a new TPDTclAuthDataTracker built from the connection IP and array UID.
        TPDTclAuthDataTracker authTracker =  TPDTclDataTrackerFactory.getInstance().getAuthTracker(connector.getArrayUID());
        emitAuthMap("operationPermMap",
            connector.getCommInfo().getConnectionIP(),
            connector.getCommInfo().getArrayUID(),
            authTracker.getOperationPermMap(),
            out);
        // Runs the temporary-user login for each role again, independently of any earlier
        // getObjectForRecorder call.
        emitUserRolePermissionMap("userRoleOpPermMap",
            connector.getCommInfo().getConnectionIP(),
            connector.getCommInfo().getArrayUID(),
            userRoleOperationPermissions(connector, authTracker.getRbacRoles()),
            out);

        emitSimpleMap("rbacRightsDescrMap", authTracker.getRbacRightsDescrMap(), out);
        emitComplexList("rbacRolesList", authTracker.getRbacRoles(), out);
        emitSimpleList("schedulerOperations", authTracker.getSchedulerOperations(), out);

        TPDTclInterfaceDataTracker ifaceTracker =  TPDTclDataTrackerFactory.getInstance().getIfcTracker(connector.getArrayUID());
        // interfacesMap and sys2uiTypesMap are maps of maps, so they go through the nested
        // emitter. xlatMap and xlatOpMap hold lists of objects.
        emitSimpleMapOfMap("interfacesMap", ifaceTracker.getInterfacesMap(), out);
        emitSimpleMap("constantsMap", ifaceTracker.getConstantsMap(), out);

        TPDTclXlatDataTracker xlatTracker = TPDTclDataTrackerFactory.getInstance().getXlatTracker(connector.getArrayUID());
        emitComplexMapOfList("xlatMap", xlatTracker.getXlatMap(), out);
        emitComplexMapOfList("xlatOpMap", xlatTracker.getOpXlatMap(), out);
        emitSimpleMapOfMap("sys2uiTypesMap", xlatTracker.getSys2uiTypesMap(), out);

        TPDTclPersonaDataTracker personaTracker = TPDTclDataTrackerFactory.getInstance().getPersonaTracker(connector.getArrayUID());
        emitComplexList("portPersonaList", personaTracker.getPortPersonas(false), out);
        emitComplexList("hostPersonaList", personaTracker.getHostPersonas(), out);
        emitComplexList("hostFiltPersonaList", personaTracker.getHostFiltPersonas(), out);
        emitComplexList("hostOsPersonaList", personaTracker.getHostOsPersonaMapping(), out);
        //end class
        out.println("}");
        out.flush();
        out.close();
    }

    /**
     * For each role, creates a temporary user with that role and logs in as it. It takes the auth
     * tracker's operation permission map as that role's permissions, then removes the user. The
     * result is keyed by role name; a role whose login fails or whose map is null gets no entry.
     * Every temporary user gets the same random password, generated anew for each call.
     */
    private static Map<String, Map<String, TPDTclAuthDataTracker.OperationPermission>> userRoleOperationPermissions(
        TPDConnector connector,
        List<TPDRbacRole> rbacRoles) {
        final String PASSWORD = UUID.randomUUID().toString();
        String arrayUid = connector.getArrayUID();
        TPDCommInfo commInfo = connector.getCommInfo();
        Map<String, Map<String, TPDTclAuthDataTracker.OperationPermission>> userPermissionMap = new HashMap<>();
        // The permission map is read from the array's shared auth tracker right after each login.
        // What gets recorded is whatever that tracker holds at that moment.
        final TPDTclAuthDataTracker authTracker = TPDTclDataTrackerFactory.getInstance().getAuthTracker(arrayUid);
        System.out.println("Extracting operation permission maps for each user role...");
        for (TPDRbacRole role : rbacRoles) {
            String roleName = role.getName();
            // The "audit" role gets no temporary user and no entry in the result.
            if (roleName.equals("audit")) {
                continue;
            }
            String userName = MIMICKER_TEMP_USER + roleName;
            System.out.println("Creating temporary user '" + userName + "' and logging in...");
            try {
                connector.createUser(new TPDCreateUser(userName, PASSWORD, null/* description */, roleName, false));
            } catch (TPDException e) {
                // a failed creation is ignored; the login below is still attempted
            }
            try {
                // Logs in with the clear-text method, using the same random password given at
                // creation.
                TPDConnectorFactory.validateUser(
                    commInfo,
                    userName,
                    PASSWORD,
                    TPDAuthenticationMethod.CLEAR);
                ImmutableMap<String, TPDTclAuthDataTracker.OperationPermission> opPermMap =
                    authTracker.getOperationPermMap();
                if (opPermMap != null) {
                    userPermissionMap.put(roleName, authTracker.getOperationPermMap());
                    System.out.println("Successfully retrieved operation permissions. Logging out and removing " + userName + "...");
                } else {
                    System.out.println("Unable to retrieve operation permissions for the following role: " + roleName +
                        ". Logging out and removing " + userName + "...");
                }
            } catch (TPDException e) {
                System.out.println("Unable to retrieve operation permissions for the following role: " + roleName +
                    ". Logging out and removing " + userName + "...");
                e.printStackTrace();
            }
            // Cleanup runs whether or not the login succeeded. If removal fails, the error is
            // printed, the loop moves on, and the temporary user may stay on the array.
            try {
                api.removeTempConnectors(userName, TPDCollectionUtil.createSet(arrayUid));
                connector.removeUser(new TPDBaseOp(userName));
            } catch (TPDException e) {
                System.out.println("Failed to remove temporary user '" + userName + "'");
                e.printStackTrace();
            }
        }
        // A HashMap, so role order is unspecified. emitUserRolePermissionMap relies only on two
        // passes over this same unchanged map seeing the same order.
        return userPermissionMap;
    }

    /**
     * Builds source text for one permission. Permission 3 with right "x" gives
     * authDataTracker.makeOperationPerm(3,"x"), and with a null right gives
     * authDataTracker.makeOperationPerm(3,null). Throws ClassCastException if o is not an
     * OperationPermission.
     */
    protected static String createOperationPermissionConstructor(final Object o) {
        StringBuilder sb = new StringBuilder();
        TPDTclAuthDataTracker.OperationPermission op = (TPDTclAuthDataTracker.OperationPermission) o;
        sb.append("authDataTracker.makeOperationPerm(");
        sb.append(op.getPermission());
        sb.append(",");
        if (op.getRbacRight() != null) {
            sb.append("\"");
            sb.append(op.getRbacRight());
            sb.append("\"");
        } else {
            sb.append("null");
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Emits a static method that builds and returns a HashMap of the given entries; an empty map
     * yields a method returning an empty map. Keys are rendered by createSimpleObjectConstructor
     * and values by createOperationPermissionConstructor.
     */
    protected static void emitAuthMap(String mapName, String ipAddress, String arrayUID, Map<?, ?> m, PrintStream out) {
        out.println("static Map<String, OperationPermission> " + createMethodName(mapName) + "() {");
        // The local must be named authDataTracker because the text from
        // createOperationPermissionConstructor calls makeOperationPerm on that name.
        out.println("TPDTclAuthDataTracker authDataTracker = new TPDTclAuthDataTracker(\"" + ipAddress + "\",\"" + arrayUID + "\");");
        out.println("Map<String, OperationPermission> " + mapName + " = new HashMap<>();");
        for (Map.Entry<?, ?> entry : m.entrySet()) {
            out.println( mapName + ".put(" + createSimpleObjectConstructor(entry.getKey()) + "," +
                createOperationPermissionConstructor(entry.getValue()) + ");");
        }
        out.println("return " + mapName + ";");
        out.println("}");
    }

    /**
     * First emits one helper per role, built from the names userRoleOpPermMap_0,
     * userRoleOpPermMap_1 and so on in iteration order. It then emits the outer method, which maps
     * each role name to its helper's result. With two roles, two helpers are printed, and the
     * outer method makes two put calls.
     */
    private static void emitUserRolePermissionMap(String mapName, String ipAddress, String arrayUID, Map<String, Map<String, TPDTclAuthDataTracker.OperationPermission>> createUsersWithAllRole,
        PrintStream out) {
        int i  = 0;
        for (Map.Entry<?, ?> entry : createUsersWithAllRole.entrySet()) {
            emitAuthMap("userRoleOpPermMap_" + i++, ipAddress, arrayUID, (Map)entry.getValue(), out);
        }
        out.println("static Map<String , Map<String, OperationPermission>> " + createMethodName(mapName) + "() {");
        out.println("Map<String ,Map<String, OperationPermission>> " + mapName + " = new HashMap<>();");
        // Reset so the second pass numbers roles exactly as the first did. Without it, the put
        // calls would name helpers that were never emitted.
        i  = 0;
        for (Map.Entry<?, ?> entry : createUsersWithAllRole.entrySet()) {
            out.println(  mapName + ".put(" + createSimpleObjectConstructor(entry.getKey()) + "," +
                createMethodName("userRoleOpPermMap_"+i++) + "());");
        }
        out.println("return " + mapName + ";");
        out.println("}");
    }

    /**
     * Fixed lookup: interfacesMap["gettypesxlatInd"]["task_type"] gives the xlatMap key, and the
     * first entry whose short description matches is returned. If "gettypesxlatInd" is absent, the
     * chained get throws NullPointerException, not IllegalArgumentException.
     */
    public static TPDXlatType getTPDXlatType(String shortDescription, Configuration.DataTrackerInfo dataTrackerInfo) {
        if (shortDescription == null) {
            throw new IllegalArgumentException("shortDescription cannot be null");
        }
        if (dataTrackerInfo == null || dataTrackerInfo.xlatMap == null || dataTrackerInfo.interfacesMap == null) {
            throw new IllegalArgumentException("dataTrackerInfo or xlatMap  or interfacesMap is null");
        }
        List<TPDXlatType> xlatTypes = dataTrackerInfo.xlatMap.get(dataTrackerInfo.interfacesMap.get("gettypesxlatInd").get("task_type"));
        if (xlatTypes == null) {
            throw new IllegalArgumentException("none of xlatType object found");
        }
        for (TPDXlatType xlatType : xlatTypes) {
            if (xlatType.getShortDescription().equals(shortDescription)) {
                return xlatType;
            }
        }
        throw new IllegalArgumentException("TPDXlatType does not exist  for given short description" + shortDescription);
    }

    /**
     * Same search as above, with caller-given interface and translation keys. Each missing step
     * raises IllegalArgumentException. interfacesMap and xlatMap are not null-checked, so a null
     * one throws NullPointerException.
     */
    public static TPDXlatType getTPDXlatType(String shortDescription, String interfaceKey, String xlatKey,
        Configuration.DataTrackerInfo dataTrackerInfo) {
        if (shortDescription == null) {
            throw new IllegalArgumentException("shortDescription cannot be null");
        }
        if (dataTrackerInfo == null || interfaceKey == null || xlatKey == null) {
            throw new IllegalArgumentException("dataTrackerInfo or interfaceKey  or xlatKey is null");
        }

        Map<String, Integer> interfaceMap = dataTrackerInfo.interfacesMap.get(interfaceKey);
        if (interfaceMap == null ) {
            throw new IllegalArgumentException ("interface map is null for given key");
        }

        Integer integer = interfaceMap.get(xlatKey);
        if (integer == null) {
            throw new IllegalArgumentException ("incorrect xlatKey");
        }

        List<TPDXlatType> xlatTypes = dataTrackerInfo.xlatMap.get(integer);

        if (xlatTypes == null) {
            throw new IllegalArgumentException("none of xlatType object found");
        }

        for (TPDXlatType xlatType : xlatTypes) {
            if (xlatType.getShortDescription().equals(shortDescription)) {
                return xlatType;
            }
        }

        throw new IllegalArgumentException("TPDXlatType does not exist  for given short description" + shortDescription);
    }

    /**
     * Same chain as the short-description overload, but matches on the full description. The first
     * matching entry wins.
     */
    public static TPDXlatType getTPDXlatTypeByDescription(String description, String interfaceKey, String xlatKey,
        Configuration.DataTrackerInfo dataTrackerInfo) {
        if (description == null) {
            throw new IllegalArgumentException("shortDescription cannot be null");
        }
        if (dataTrackerInfo == null || interfaceKey == null || xlatKey == null) {
            throw new IllegalArgumentException("dataTrackerInfo or interfaceKey  or xlatKey is null");
        }

        Map<String, Integer> interfaceMap = dataTrackerInfo.interfacesMap.get(interfaceKey);
        if (interfaceMap == null ) {
            throw new IllegalArgumentException ("interface map is null for given key");
        }

        Integer integer = interfaceMap.get(xlatKey);
        if (integer == null) {
            throw new IllegalArgumentException ("incorrect xlatKey");
        }

        List<TPDXlatType> xlatTypes = dataTrackerInfo.xlatMap.get(integer);

        if (xlatTypes == null) {
            throw new IllegalArgumentException("none of xlatType object found");
        }

        for (TPDXlatType xlatType : xlatTypes) {
            if (xlatType.getDescription().equals(description)) {
                return xlatType;
            }
        }

        throw new IllegalArgumentException("TPDXlatType does not exist  for given short description" +
            description);

    }

    /**
     * Matches on the entry ID compared as an int. Unlike the other overloads, it returns null when
     * the list has no match and throws only when a lookup step fails.
     */
    public static TPDXlatType getTPDXlatType(int value, String interfaceKey, String xlatKey,
        Configuration.DataTrackerInfo dataTrackerInfo) {
        if (dataTrackerInfo == null || interfaceKey == null || xlatKey == null) {
            throw new IllegalArgumentException("dataTrackerInfo or interfaceKey  or xlatKey is null");
        }

        Map<String, Integer> interfaceMap = dataTrackerInfo.interfacesMap.get(interfaceKey);
        if (interfaceMap == null ) {
            throw new IllegalArgumentException ("interface map is null for given key");
        }

        Integer integer = interfaceMap.get(xlatKey);
        if (integer == null) {
            throw new IllegalArgumentException ("incorrect xlatKey");
        }

        List<TPDXlatType> xlatTypes = dataTrackerInfo.xlatMap.get(integer);

        if (xlatTypes == null) {
            throw new IllegalArgumentException("none of xlatType object found");
        }

        for (TPDXlatType xlatType : xlatTypes) {
            if (xlatType.getID().intValue() == value) {
                return xlatType;
            }
        }
        return null;
    }
}
