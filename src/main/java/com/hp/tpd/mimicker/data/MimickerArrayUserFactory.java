/*
 * Models a mimicked array's users, each TPDArrayUser holding TPDDomainPriv entries that pair a
 * domain ID with a TPDUserRole. generateJava records users from a live connector as Java source
 * for a subclass. getObjectForRecorder fills each role's static role from its name before the
 * recorder sees the users. createUser builds a user with one privilege on domain 0. The
 * request-driven methods find users by name and change them in place: setUser adds or prunes
 * privileges, and setPassword replaces the password. UIDs are set through TPDUidUtil after each
 * object is built or changed.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.user.TPDArrayUser;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.data.user.TPDDomainPriv;
import com.zennoro.inform.data.user.TPDRbacRole;
import com.zennoro.inform.data.user.TPDStaticRole;
import com.zennoro.inform.data.user.TPDUserRole;
import com.zennoro.inform.data.user.op.TPDCreateUser;
import com.zennoro.inform.data.user.op.TPDSetPassword;
import com.zennoro.inform.data.user.op.TPDSetUser;
import com.zennoro.inform.datastore.immutable.IList;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MimickerArrayUserFactory extends MimickerAbstractFactory {
    /**
     * Jackson type used to read stored user data back as a List of TPDArrayUser.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDArrayUser>>() {
    };

    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) {
        // The returned users are changed in place: each role's static role is derived from its
        // name with TPDStaticRole.getEnum before they go to the recorder.
        IList<TPDArrayUser> users = api.getUserManager().getArrayUsers(array);
        for (TPDArrayUser user : users) {
            for (TPDDomainPriv priv : user.getDomainPriv()) {
                TPDUserRole userRole = priv.getUserRole();
                userRole.setStaticRole(TPDStaticRole.getEnum(userRole.getName()));
            }
        }
        return users;
    }


    /**
     * Generate java.
     *
     * @param connector the connector
     * @param name      the name
     * @param dest      the dest
     * @throws FileNotFoundException the file not found exception
     */
    public static void generateJava(TPDConnector connector, String name, String dest)
            throws FileNotFoundException

    {
        PrintStream out = new PrintStream(dest + "/MimickerArrayUserFactory" + name + ".java");
        out.println(HEADER);
        out.println("public class MimickerArrayUserFactory" + name + " extends MimickerArrayUserFactory");
        out.println("{");
        out.println("public static List<TPDArrayUser> getDefault(List<TPDRbacRole> rbacRoles) {");
        // The users are read once at generation time; emitList writes them as the return
        // expression of the generated getDefault.
        List<TPDArrayUser> users = connector.getUsers();
        out.println("return ");
        Recorder.emitList(users, out);
        out.println(";");
        out.println("}");

        Recorder.printMethods(out, users);
        out.println("}");
        out.flush();
        out.close();
    }

    /**
     * Linear search by exact name; the first match wins when names repeat. A null name or list
     * gives null rather than an exception.
     */
    protected static TPDArrayUser getByName(List<TPDArrayUser> users, String name) {
        if (name == null || users == null) {
            return null;
        }
        for (TPDArrayUser user : users) {
            if (name.equals(user.getName())) {
                return user;
            }
        }
        return null;
    }

    public static TPDArrayUser createUser(String arrayUID, String name, String rbacRole, List<TPDRbacRole> roles) {
        // Delegates with UNKNOWN as the static role.
        return createUser(arrayUID, name, rbacRole, roles, TPDStaticRole.UNKNOWN);

    }

    /**
     * Builds the role, its privilege and the user in that order. Each object gets its UID from
     * TPDUidUtil after its fields are set. The single privilege is on domain 0 and is not the
     * default.
     */
    protected static TPDArrayUser createUser(String arrayUID, String name, String rbacRole, List<TPDRbacRole> roles, TPDStaticRole staticRole) {
        TPDUserRole userRole = new TPDUserRole();
        userRole.setName(rbacRole);
        userRole.setRbacRole(MimickerRbacRoleFactory.getByName(roles,rbacRole));
        userRole.setStaticRole(TPDStaticRole.getEnum(rbacRole));
        TPDUidUtil.setUID(arrayUID, userRole);

        TPDDomainPriv domainPriv = new TPDDomainPriv();
        domainPriv.setDomainID(0);
        domainPriv.setDefault(false);
        domainPriv.setUserRole(userRole);
        TPDUidUtil.setUID(arrayUID, domainPriv);

        TPDArrayUser user = new TPDArrayUser();
        user.setName(name);
        // Arrays.asList gives a fixed-size list, so adding to it would throw
        // UnsupportedOperationException; setUser copies it into an ArrayList before adding.
        user.setDomainPriv(Arrays.asList(domainPriv));
        user.setArrayUID(arrayUID);
        TPDUidUtil.setUID(arrayUID, user);

        return user;
    }

    protected static TPDArrayUser removerUser(TPDBaseOp removeUser, List<TPDArrayUser> users) {
        return ConfigUtil.removeTPDBaseObjectByName(removeUser.getName(), users);
    }

    /**
     * The request's privilege string is used as the role name. A null domain or "all" leaves the
     * user on domain 0.
     */
    protected static TPDArrayUser createUser(TPDCreateUser createUser, String arrayUID,
        List<TPDRbacRole> roles, List<TPDDomain> domains) throws TPDOperationException {
        TPDArrayUser tpdArrayUser = createUser(arrayUID, createUser.getName(), createUser.getPriviledge(), roles);
        if (createUser.getDomainName() != null && !createUser.getDomainName().equals("all")) {
            TPDDomain domain = MimickerDomainFactory.getDomains(createUser.getDomainName(), domains);
            if (domain == null) {
                // An unknown domain name fails the request, while setUser in the same case falls
                // back to domain ID 0.
                throw new TPDOperationException("Domain does not exist");
            }
            tpdArrayUser.setDomain(domain.getDomain());
            for (TPDDomainPriv domainPriv : tpdArrayUser.getDomainPriv()) {
                domainPriv.setDomain(domain.getDomain());
                domainPriv.setDomainID(domain.getID());
                // The UID is set again after the domain name and ID change.
                TPDUidUtil.setUID(arrayUID ,  domainPriv);

            }
        }

        return tpdArrayUser;
    }

    /**
     * Finds the user by name through ConfigUtil and sets the password on that same object, so the
     * change is visible through the users list.
     */
    protected static TPDArrayUser setPassword(TPDSetPassword setPassword, List<TPDArrayUser> users) throws TPDOperationException {
        TPDArrayUser setPasswordUser = ConfigUtil.validateAndGetTPDBaseObjectByName(setPassword.getName(), users);
        TPDArrayUser tpdArrayUser = setPasswordUser;
        tpdArrayUser.setPassword(setPassword.getPassword());
        return tpdArrayUser;
    }

    protected static TPDArrayUser setUser(TPDSetUser setUser, String arrayUID, List<TPDArrayUser> users, List<TPDRbacRole> roles, List<TPDDomain> domains) throws TPDOperationException {
        TPDArrayUser setUserTPDObject = ConfigUtil.validateAndGetTPDBaseObjectByName(setUser.getName(), users);
        TPDArrayUser tpdArrayUser = null;

        tpdArrayUser = setUserTPDObject;
        String domain = "";
        String role = "";
        if (setUser.isAddDomain()) {

            // domain info is given as "domain:role"
            String domainInfo = setUser.getDomain();
            // A value such as "sales:edit" gives domain "sales" and role "edit". A value without a
            // colon gives one element, and info[1] then throws ArrayIndexOutOfBoundsException.
            String[] info = domainInfo.split(":");
            domain = info[0];
            role = info[1];
            TPDUserRole userRole = new TPDUserRole();
            userRole.setRbacRole(MimickerRbacRoleFactory.getByName(roles, role));
            userRole.setName(role);
            userRole.setStaticRole(TPDStaticRole.getEnum(role));
            TPDUidUtil.setUID(arrayUID, userRole);
            TPDDomainPriv domainPriv = new TPDDomainPriv();

            TPDDomain domainObj = MimickerDomainFactory.getDomains(domain, domains);
            if (domainObj == null) {
                // An unknown domain falls back to ID 0, but its name is still stored on the
                // privilege below.
                domainPriv.setDomainID(0);
            } else {
                domainPriv.setDomainID(domainObj.getID());
            }

            domainPriv.setDefault(false);
            domainPriv.setUserRole(userRole);
            TPDUidUtil.setUID(tpdArrayUser.getArrayUID(), domainPriv);

            domainPriv.setArrayUID(tpdArrayUser.getArrayUID());
            domainPriv.setDomain(domain);
            // Copies the existing privileges into a growable list, since a user from createUser
            // holds a fixed-size list.
            ArrayList<TPDDomainPriv> domainPrivs = new ArrayList<>();
            if ( tpdArrayUser.getDomainPriv() != null){
                  domainPrivs.addAll(tpdArrayUser.getDomainPriv());
            }

            domainPrivs.add(domainPriv);
            tpdArrayUser.setDomainPriv(domainPrivs);
            TPDUidUtil.setUID(tpdArrayUser.getArrayUID(), tpdArrayUser);
        } else {
            // Without addDomain, every privilege on domain ID 0 is dropped and the others are
            // kept. For example, privileges on IDs [0, 3] become [3].
            domain = setUser.getDomain();
            if (tpdArrayUser.getDomainPriv() != null) {
                List<TPDDomainPriv> domainPrivs = tpdArrayUser.getDomainPriv();
                List<TPDDomainPriv> newDomainPrivs = new ArrayList<>();
                for (TPDDomainPriv domainPriv : domainPrivs) {
                    if (domainPriv.getDomainID() != 0) {
                        newDomainPrivs.add(domainPriv);
                    }
                }
                tpdArrayUser.setDomainPriv(newDomainPrivs);
                TPDUidUtil.setUID(tpdArrayUser.getArrayUID(), tpdArrayUser);
            }
        }

        return tpdArrayUser;
    }
}
