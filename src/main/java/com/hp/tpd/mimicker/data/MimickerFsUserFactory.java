/*
 * Simulates file services local users for a mimicked storage array. It records user lists from a
 * live connection, writes them out as Java source, and applies create, modify and remove requests
 * to in-memory user and group lists. Membership is stored on both sides: each user holds a default
 * group name and a list of other group names, and each group holds a list of member user names.
 * Every mutation here therefore updates both sides. Group member lists are locked on the list
 * object itself while they are read or changed, and the seeding methods wire fixed users into
 * groups found by name.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFsGroup;
import com.zennoro.inform.data.file.TPDFsUser;
import com.zennoro.inform.data.file.op.TPDCreateFsUser;
import com.zennoro.inform.data.file.op.TPDModifyFsUser;
import com.zennoro.inform.datastore.immutable.IList;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class MimickerFsUserFactory extends MimickerAbstractFactory {

    /**
     * Jackson type reference used to read a recorded user list back as List<TPDFsUser>.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDFsUser>>() {
    };

    /**
     * Added to a user's internal ID to form its user ID when none is given; internal ID 5 gives
     * user ID 2005 and relative ID "2005".
     */
    public static final int FS_USER_ID_OFFSET = 2000;
    public static final String ADMIN_DEFAULT_USER = "Administrator";
    public static final String GUEST_DEFAULT_USER = "Guest";
    public static final String SYSTEM_DEFAULT_USER = "SYSTEM";
    public static final String LOCAL_SERVICE_DEFAULT_USER = "LOCAL SERVICE";
    public static final String AUTH_USERS_DEFAULT_USER = "Authenticated Users";

    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) {
        IList<TPDFsUser> fsUsers = api.getFileManager().getFsUsers(array);
        // A null result is replaced by an empty list, so the recorder receives a list in both
        // cases.
        return fsUsers == null ? Collections.EMPTY_LIST : fsUsers;
    }

    /**
     * Writes MimickerFsUserFactory plus name as a .java file under dest; its getDefault method
     * returns the users read from connector as a literal list.
     */
    public static void generateJava(TPDConnector connector, String name, String dest)
            throws FileNotFoundException {
        PrintStream out = new PrintStream(dest + "/MimickerFsUserFactory" + name + ".java");
        out.println(HEADER);
        out.println("public class MimickerFsUserFactory" + name
                + " extends MimickerFsUserFactory");
        out.println("{");
        out.println("public static List<TPDFsUser> getDefault() {");
        // Recorder.out points at this file while the list and helper methods are emitted, and is
        // pointed back at System.out once the file is closed.
        Recorder.out = out;
        List<TPDFsUser> fsUsers = connector.getFsUsers();
        out.println("return ");
        if (fsUsers == null) {
            Recorder.emitList(new ArrayList(), out);
        } else {
            Recorder.emitList(fsUsers, out);
        }
        out.println(";");
        out.println("}");

        // Recorder's helper methods are written after getDefault but before the class's closing
        // brace.
        Recorder.printMethods(out, fsUsers);
        out.println("}");
        out.flush();
        out.close();
        Recorder.out = System.out;
    }

    /**
     * Validates a create request, links the new user into its groups and appends it to fsUsers,
     * returning -2 on success. Checks run in this order: non-empty name, non-empty password,
     * unused name, default group exists, every other group exists. Group membership only changes
     * once all checks have passed.
     */
    public static long createFsUser(TPDCreateFsUser createFsUser, TPDStorageArray array,
            List<TPDFsUser> fsUsers, List<TPDFsGroup> fsGroups) throws TPDOperationException {
        String name = createFsUser.getName();
        String password = createFsUser.getPassword();

        if (StringUtils.isEmpty(name)) {
            throw new TPDOperationException(
                    "createFsUser requires a name for the file services local user.",
                    1);
        }
        if (StringUtils.isEmpty(password)) {
            throw new TPDOperationException(
                    "createFsUser requires a password for the file services local user.",
                    1);
        }

        // A name already present in fsUsers is rejected, so user names stay unique.
        if (ConfigUtil.getTPDBaseObjectByName(name, fsUsers) != null) {
            throw new TPDOperationException("File services local user '" + name
                    + "' already exists.", 1);
        }

        TPDFsUser user = new TPDFsUser();
        String arrayUID = array.getUID();

        user.setName(createFsUser.getName());
        // The internal ID comes from the existing users; the user ID and relative ID below are
        // derived from it when the request leaves them unset.
        user.setID(ConfigUtil.getNextTPDBaseObjectId(fsUsers));
        TPDUidUtil.setUID(arrayUID, user);
        user.setArrayUID(arrayUID);

        // Enabled defaults to true when the request leaves it unset.
        if (createFsUser.getEnabled() != null) {
            user.setEnabled(createFsUser.getEnabled());
        } else {
            user.setEnabled(true);
        }
        if (createFsUser.getUserID() != null) {
            user.setUserID(createFsUser.getUserID());
        } else {
            // For example, a next ID of 3 gives user ID 2003.
            user.setUserID(FS_USER_ID_OFFSET + user.getID());
        }
        if (createFsUser.getRelativeID() != null) {
            user.setRelativeID(createFsUser.getRelativeID());
        } else {
            // The relative ID defaults to the decimal text of the user ID, whether that ID was
            // supplied or derived, e.g. "2003".
            user.setRelativeID(Long.toString(user.getUserID()));
        }
        if (createFsUser.getDefaultGroup() != null) {
            user.setDefaultGroup(createFsUser.getDefaultGroup());
        } else {
            // The fallback group must still exist in fsGroups, or the lookup below throws.
            user.setDefaultGroup("Local Users");
        }

        TPDFsGroup group = ConfigUtil.getTPDBaseObjectByName(user.getDefaultGroup(), fsGroups);
        if (group == null) {
            throw new TPDOperationException("File services local group '"
                    + user.getDefaultGroup() + "' not found",
                    1);
        }
        // Every other group is checked before the default group's member list is changed, so a bad
        // group name leaves all groups untouched.
        if (createFsUser.getOtherGroups() != null) {
            for (String groupName : createFsUser.getOtherGroups()) {
                TPDFsGroup checkedGroup = ConfigUtil.getTPDBaseObjectByName(groupName, fsGroups);
                if (checkedGroup == null) {
                    throw new TPDOperationException("File services local group '" + groupName
                            + "' not found", 1);
                }
            }
        }
        // The helper skips names already present, so naming the default group again among the
        // other groups adds no duplicate.
        addFsUserNameToFsGroup(name, group);
        if (createFsUser.getOtherGroups() != null) {
            user.setOtherGroups(createFsUser.getOtherGroups());
            for (String groupName : createFsUser.getOtherGroups()) {
                TPDFsGroup otherGroup = ConfigUtil.getTPDBaseObjectByName(groupName, fsGroups);
                if (otherGroup == null) {
                    throw new TPDOperationException("File services local group '" + groupName
                            + "' not found", 1);
                }
                addFsUserNameToFsGroup(name, otherGroup);
            }
        }
        // The user is appended only after every group update has succeeded.
        fsUsers.add(user);
        return -2L;
    }

    /**
     * Finds the user by name, checks every requested other group, then applies enabled, default
     * group and other groups in that order. A missing default group is detected only after enabled
     * has been applied.
     */
    public static void modifyFsUser(TPDModifyFsUser modifyFsUser, List<TPDFsUser> fsUsers,
            List<TPDFsGroup> fsGroups) throws TPDOperationException {
        String name = modifyFsUser.getName();
        TPDFsUser fsUser = ConfigUtil.getTPDBaseObjectByName(name, fsUsers);

        if (fsUser == null) {
            throw new TPDOperationException("File services local user '" + name + "' not found.",
                    1);
        }
        if (modifyFsUser.getOtherGroups() != null) {
            for (String otherGroupName : modifyFsUser.getOtherGroups()) {
                TPDFsGroup checkedGroup = ConfigUtil.getTPDBaseObjectByName(otherGroupName,
                        fsGroups);
                if (checkedGroup == null) {
                    throw new TPDOperationException("File services local group '"
                            + otherGroupName + "' not found",
                            1);
                }
            }
        }
        if (modifyFsUser.getEnabled() != null) {
            fsUser.setEnabled(modifyFsUser.getEnabled());
        }
        String defaultGroupName = modifyFsUser.getDefaultGroup();
        if (defaultGroupName != null) {
            TPDFsGroup group = ConfigUtil.getTPDBaseObjectByName(defaultGroupName, fsGroups);
            if (group == null) {
                throw new TPDOperationException("File services local group '" + defaultGroupName
                        + "' not found", 1);
            }
            // Membership moves only when the default actually changes; switching from A to B
            // removes the user from A's members and adds it to B's.
            if (!defaultGroupName.equals(fsUser.getDefaultGroup())) {
                TPDFsGroup oldGroup = ConfigUtil.getTPDBaseObjectByName(
                        fsUser.getDefaultGroup(), fsGroups);
                removeFsUserNameFromFsGroup(name, oldGroup);
                addFsUserNameToFsGroup(name, group);
            }
            // The default is set after the comparison above, so that comparison used the old
            // default.
            fsUser.setDefaultGroup(defaultGroupName);
        }
        List<String> otherGroups = modifyFsUser.getOtherGroups();
        if (otherGroups != null) {
            // The user is added to every new other group first; old groups absent from the new
            // list are dropped afterwards.
            for (String otherGroupName : otherGroups) {
                TPDFsGroup otherGroup = ConfigUtil.getTPDBaseObjectByName(otherGroupName, fsGroups);
                if (otherGroup == null) {
                    throw new TPDOperationException("File services local group '"
                            + otherGroupName + "' not found",
                            1);
                }
                addFsUserNameToFsGroup(name, otherGroup);
            }
            List<String> oldOtherGroups = fsUser.getOtherGroups();
            if (oldOtherGroups != null) {
                // The old list is locked while it is compared and iterated, matching the per-list
                // locking used elsewhere.
                synchronized (oldOtherGroups) {
                    if (!otherGroups.equals(oldOtherGroups)) {
                        // Remove old entries.
                        for (String oldOtherGroupName : oldOtherGroups) {
                            // An old group is kept if it is in the new list or is now the default
                            // group. Old [A,B], new [B], default A keeps A; with default C, A
                            // loses the user.
                            if (!otherGroups.contains(oldOtherGroupName)
                                    && !Objects.equals(fsUser.getDefaultGroup(), oldOtherGroupName)) {
                                TPDFsGroup oldOtherGroup = ConfigUtil.getTPDBaseObjectByName(
                                        oldOtherGroupName, fsGroups);
                                removeFsUserNameFromFsGroup(name, oldOtherGroup);
                            }
                        }
                    }
                }
            }
            fsUser.setOtherGroups(otherGroups);
        }
    }

    /**
     * Removes the user by name, then strips that name from every group's member list; only the
     * name is read from the request.
     */
    public static void removeFsUser(TPDBaseOp removeFsUser, List<TPDFsUser> fsUsers,
            List<TPDFsGroup> fsGroups) throws TPDOperationException {
        String name = removeFsUser.getName();
        TPDFsUser removed = ConfigUtil.removeTPDBaseObjectByName(name, fsUsers);
        if (removed == null) {
            throw new TPDOperationException("File services local user '" + name + "' not found",
                    1);
        }
        // Remove the user from every group.
        synchronized (fsGroups) {
            // The lock on fsGroups is held for the whole pass, and each member list is locked in
            // turn.
            for (TPDFsGroup group : fsGroups) {
                List<String> users = group.getUsers();
                if (users != null) {
                    synchronized (users) {
                        users.remove(name);
                    }
                }
            }
        }
    }

    /**
     * Adds name to the group at most once. A group without a member list gets a new synchronized
     * list, which setUsers then attaches to the group.
     */
    protected static void addFsUserNameToFsGroup(String name, TPDFsGroup group) {
        List<String> users = group.getUsers();
        if (users == null) {
            // This list needs to be thread safe to support concurrent updates
            // from multiple threads.
            users = Collections.synchronizedList(new ArrayList<String>());
        }
        synchronized (users) {
            if (!users.contains(name)) {
                users.add(name);
            }
            group.setUsers(users);
        }
    }

    /**
     * Does nothing when the group has no member list.
     */
    private static void removeFsUserNameFromFsGroup(String name, TPDFsGroup group) {
        List<String> users = group.getUsers();
        if (users != null) {
            synchronized (users) {
                users.remove(name);
            }
        }
    }

    /**
     * Seeds user1 and user2 with fixed IDs 10000 and 10001, giving user IDs 12000 and 12001.
     * user1's default group is group1; user2's default group is group2, with group1 among its
     * other groups. Each chosen group's member list is replaced, not appended to.
     */
    public static void addExampleFsUsers(TPDStorageArray array, List<TPDFsGroup> fsGroups,
            List<TPDFsUser> fsUsers) {
        String user1Name = "user1";
        String user2Name = "user2";
        String arrayUid = array.getUID();
        TPDFsGroup group1 = null;
        TPDFsGroup group2 = null;

        // Takes the first two groups, in list order, not named "Local Users"; [Local Users,
        // Admins, Users, Guests] gives group1 Admins and group2 Users.
        for (TPDFsGroup obj : fsGroups) {
            if (obj.getName().equals("Local Users")) {
                continue;
            }

            if (group1 == null) {
                group1 = obj;
            } else if (group2 == null) {
                group2 = obj;
                break;
            }
        }
        TPDFsUser user1 = new TPDFsUser();
        user1.setName(user1Name);
        user1.setID(10000L);
        TPDUidUtil.setUID(arrayUid, user1);
        user1.setArrayUID(arrayUid);
        user1.setEnabled(true);
        user1.setUserID(FS_USER_ID_OFFSET + user1.getID());
        user1.setRelativeID(Long.toString(user1.getUserID()));
        fsUsers.add(user1);

        TPDFsUser user2 = new TPDFsUser();
        user2.setName(user2Name);
        user2.setID(10001L);
        TPDUidUtil.setUID(arrayUid, user2);
        user2.setArrayUID(arrayUid);
        user2.setEnabled(true);
        user2.setUserID(FS_USER_ID_OFFSET + user2.getID());
        user2.setRelativeID(Long.toString(user2.getUserID()));
        fsUsers.add(user2);

        if (group1 != null) {
            user1.setDefaultGroup(group1.getName());
            user2.setOtherGroups(new ArrayList<String>(Arrays.asList(group1.getName())));
            group1.setUsers(new ArrayList<String>(Arrays.asList(user1Name, user2Name)));
        } else {
            // With no suitable group, both users fall back to "Local Users", and no group list is
            // changed.
            user1.setDefaultGroup("Local Users");
        }
        if (group2 != null) {
            user2.setDefaultGroup(group2.getName());
            group2.setUsers(new ArrayList<String>(Arrays.asList(user2Name)));
        } else {
            user2.setDefaultGroup("Local Users");
        }
    }

    /**
     * Seeds five built-in users with fixed IDs 10500, 10501 and 10600 to 10602, all defaulting to
     * "Local Users". Administrator and Guest start disabled; the other three start enabled.
     */
    public static void createDefaultFsUsers(TPDStorageArray array, List<TPDFsUser> fsUsers,
            List<TPDFsGroup> fsGroups) {
        String arrayUid = array.getArrayUID();
        TPDFsUser user1 = new TPDFsUser();

        user1.setName(ADMIN_DEFAULT_USER);
        user1.setID(10500L);
        TPDUidUtil.setUID(arrayUid, user1);
        user1.setArrayUID(arrayUid);
        user1.setEnabled(false);
        user1.setDefaultGroup("Local Users");
        user1.setOtherGroups(new ArrayList<String>(Arrays.asList("Administrators", "Users")));
        // 10500 + 2000 gives user ID 12500 and relative ID "12500"; the other users follow the
        // same rule.
        user1.setUserID(FS_USER_ID_OFFSET + user1.getID());
        user1.setRelativeID(Long.toString(user1.getUserID()));
        fsUsers.add(user1);

        TPDFsUser user2 = new TPDFsUser();
        user2.setName(GUEST_DEFAULT_USER);
        user2.setID(10501L);
        TPDUidUtil.setUID(arrayUid, user2);
        user2.setArrayUID(arrayUid);
        user2.setEnabled(false);
        user2.setDefaultGroup("Local Users");
        user2.setOtherGroups(new ArrayList<String>(Arrays.asList("Guests")));
        user2.setUserID(FS_USER_ID_OFFSET + user2.getID());
        user2.setRelativeID(Long.toString(user2.getUserID()));
        fsUsers.add(user2);

        TPDFsUser user3 = new TPDFsUser();
        user3.setName(SYSTEM_DEFAULT_USER);
        user3.setID(10600L);
        TPDUidUtil.setUID(arrayUid, user3);
        user3.setArrayUID(arrayUid);
        user3.setEnabled(true);
        user3.setDefaultGroup("Local Users");
        user3.setUserID(FS_USER_ID_OFFSET + user3.getID());
        user3.setRelativeID(Long.toString(user3.getUserID()));
        fsUsers.add(user3);

        TPDFsUser user4 = new TPDFsUser();
        user4.setName(LOCAL_SERVICE_DEFAULT_USER);
        user4.setID(10601L);
        TPDUidUtil.setUID(arrayUid, user4);
        user4.setArrayUID(arrayUid);
        user4.setEnabled(true);
        user4.setDefaultGroup("Local Users");
        user4.setUserID(FS_USER_ID_OFFSET + user4.getID());
        user4.setRelativeID(Long.toString(user4.getUserID()));
        fsUsers.add(user4);

        TPDFsUser user5 = new TPDFsUser();
        user5.setName(AUTH_USERS_DEFAULT_USER);
        user5.setID(10602L);
        TPDUidUtil.setUID(arrayUid, user5);
        user5.setArrayUID(arrayUid);
        user5.setEnabled(true);
        user5.setDefaultGroup("Local Users");
        user5.setUserID(FS_USER_ID_OFFSET + user5.getID());
        user5.setRelativeID(Long.toString(user5.getUserID()));
        fsUsers.add(user5);

        TPDFsGroup guestsGroup = null;
        TPDFsGroup usersGroup = null;
        TPDFsGroup adminGroup = null;
        TPDFsGroup defaultGroup = null;

        // Groups are matched by exact name; if two share a name, the later one wins.
        for (TPDFsGroup grp : fsGroups) {
            switch (grp.getName()) {
                case "Local Users":
                    defaultGroup = grp;
                    break;
                case "Administrators":
                    adminGroup = grp;
                    break;
                case "Users":
                    usersGroup = grp;
                    break;
                case "Guests":
                    guestsGroup = grp;
                    break;
                default:
            }
        }
        // When "Local Users" exists, its member list is replaced with all five names.
        List<String> users = new ArrayList<>();
        // All should be in the default group.
        if (defaultGroup != null) {
            users.add(user1.getName());
            users.add(user2.getName());
            users.add(user3.getName());
            users.add(user4.getName());
            users.add(user5.getName());
            defaultGroup.setUsers(users);
        }
        // Administrator joins Administrators and Users only when both exist; Users gets its own
        // copy so the two lists change independently.
        if (adminGroup != null && usersGroup != null) {
            users = new ArrayList<>();
            users.add(user1.getName());
            adminGroup.setUsers(users);
            usersGroup.setUsers(new ArrayList<>(users));
        }
        // Guest becomes the only listed member of Guests when that group exists.
        if (guestsGroup != null) {
            users = new ArrayList<>();
            users.add(user2.getName());
            guestsGroup.setUsers(users);
        }
    }
}
