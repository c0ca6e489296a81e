/*
 * Simulates the file-system groups of a storage array and keeps each group's user list and each
 * user's group names in step. getObjectForRecorder reads the groups through the file manager API,
 * and generateJava writes them out as Java source for a subclass whose getDefault returns that
 * list. createFsGroup, modifyFsGroup and removeFsGroup work on caller-owned group and user lists,
 * and membership changes on the user side go through addFsGroupNameToFsUser and
 * removeFsGroupNameFromFsUser. createDefaultFsGroup and addExampleFsGroups seed a list with fixed
 * groups whose group ID is the object ID plus FS_GROUP_ID_OFFSET.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFsGroup;
import com.zennoro.inform.data.file.TPDFsUser;
import com.zennoro.inform.data.file.op.TPDCreateFsGroup;
import com.zennoro.inform.data.file.op.TPDModifyFsGroup;
import com.zennoro.inform.datastore.immutable.IList;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MimickerFsGroupFactory extends MimickerAbstractFactory
{

    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDFsGroup>>()
    {
    };
    /**
     * Added to the object ID to form the group ID when none is given; object ID 7 gives group ID
     * 2007 and, unless set, relative ID "2007".
     */
    public static final int FS_GROUP_ID_OFFSET = 2000;

    public static final String DEFAULT_FS_GROUP_NAME = "Local Users";
    public static final String ADMIN_FS_GROUP_NAME = "Administrators";
    public static final String USERS_FS_GROUP_NAME = "Users";
    public static final String GUESTS_FS_GROUP_NAME = "Guests";
    public static final String BACKUP_OP_FS_GROUP_NAME = "Backup Operators";

    @Override
    public TypeReference getTypeReference()
    {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array)
    {
        IList<TPDFsGroup> fsGroups = api.getFileManager().getFsGroups(array);
        // A null result from the file manager becomes an empty list, so the recorder always
        // receives a list.
        return fsGroups == null ? Collections.EMPTY_LIST : fsGroups;
    }

    /**
     * Names removeFsGroup refuses to delete; they are the five groups createDefaultFsGroup
     * creates.
     */
    public static final List<String> BUIT_IN_GROUPS = new ArrayList<String>(Arrays.asList(new String[] {
            DEFAULT_FS_GROUP_NAME, ADMIN_FS_GROUP_NAME, USERS_FS_GROUP_NAME, GUESTS_FS_GROUP_NAME,
            BACKUP_OP_FS_GROUP_NAME}));

    /**
     * Writes dest/MimickerFsGroupFactory<name>.java holding a subclass whose getDefault() returns
     * the connector's groups, emitted as Java code by Recorder. Recorder.out points at the file
     * during the call and is set back to System.out at the end, and a null group list is written
     * as an empty list.
     */
    public static void generateJava(TPDConnector connector, String name, String dest)
            throws FileNotFoundException
    {
        // Constructing a PrintStream from a path creates the file and throws FileNotFoundException
        // if it cannot be opened.
        PrintStream out = new PrintStream(dest + "/MimickerFsGroupFactory" + name
                + ".java");
        out.println(HEADER);

        out.println("public class MimickerFsGroupFactory" + name + " extends "
                + MimickerFsGroupFactory.class.getSimpleName());
        out.println("{");
        out.println("public static List<" + TPDFsGroup.class.getSimpleName() + "> getDefault() {");
        Recorder.out = out;

        List<TPDFsGroup> fsGroups = connector.getFsGroups();
        out.println("return ");

        if (fsGroups == null)
        {
            Recorder.emitList(new ArrayList<TPDFsGroup>(), out);
        }
        else
        {
            Recorder.emitList(fsGroups, out);
        }
        out.println(";");
        out.println("}");
        Recorder.printMethods(out, fsGroups);
        out.println("}");

        out.flush();
        out.close();
        Recorder.out = System.out;
    }

    public static long createFsGroup(TPDCreateFsGroup createFsGroup,
            TPDStorageArray array,
            List<TPDFsGroup> fsGroups,
            List<TPDFsUser> fsUsers)
            throws TPDOperationException
    {
        String name = createFsGroup.getName();
        // A null or empty name and a name already in the list both fail before anything is
        // changed.
        if (StringUtils.isEmpty(name))
        {
            throw new TPDOperationException("createFsGroup requires a name for the file system group.",
                    1);
        }

        TPDFsGroup group = ConfigUtil.getTPDBaseObjectByName(name, fsGroups);
        if (group != null)
        {
            throw new TPDOperationException("File system group '" + name + "' already exists.",
                    1);
        }

        group = new TPDFsGroup();
        String arrayUID = array.getUID();
        group.setName(name);
        // The object ID is derived from the existing groups before the new one is added.
        group.setID(ConfigUtil.getNextTPDBaseObjectId(fsGroups));
        TPDUidUtil.setUID(arrayUID, group);
        group.setArrayUID(arrayUID);

        // An explicit group ID from the request wins, otherwise it is object ID plus 2000; the
        // relative ID, unless given, is that group ID as text.
        if (createFsGroup.getGroupID() != null)
        {
            group.setGroupID(createFsGroup.getGroupID());
        }
        else
        {
            // Derive the group ID from the object ID plus a fixed offset.
            group.setGroupID(FS_GROUP_ID_OFFSET + group.getID());
        }
        if (createFsGroup.getRelativeID() != null)
        {
            group.setRelativeID(createFsGroup.getRelativeID());
        }
        else
        {
            group.setRelativeID(Long.toString(group.getGroupID()));
        }

        // Users are checked and updated one at a time, so if a later name is missing, earlier
        // users already carry the group name while the group itself is never added.
        if (createFsGroup.getUsers() != null)
        {
            TPDFsUser user;
            for (String userName : createFsGroup.getUsers())
            {
                user = ConfigUtil.getTPDBaseObjectByName(userName, fsUsers);
                if (user == null)
                {
                    throw new TPDOperationException("File system user '" + userName + "' not found.",
                            1);
                }
                addFsGroupNameToFsUser(name, user);
            }
            group.setUsers(createFsGroup.getUsers());
        }

        fsGroups.add(group);
        return -2L;
    }

    public static void modifyFsGroup(TPDModifyFsGroup modifyFsGroup,
            List<TPDFsGroup> fsGroups,
            List<TPDFsUser> fsUsers)
            throws TPDOperationException
    {
        String name = modifyFsGroup.getName();
        // Only the user list can change here; a null user list in the request leaves the group as
        // it is.
        TPDFsGroup fsGroup = ConfigUtil.getTPDBaseObjectByName(name, fsGroups);
        if (fsGroup == null)
        {
            throw new TPDOperationException("File system group '" + name + "' not found.",
                    1);
        }

        List<String> users = modifyFsGroup.getUsers();
        if (users != null)
        {
            // New members are checked and given the group name first; a missing user aborts with
            // the earlier users already updated.
            for (String userName : users)
            {
                TPDFsUser fsUser = ConfigUtil.getTPDBaseObjectByName(userName,
                        fsUsers);
                if (fsUser == null)
                {
                    throw new TPDOperationException("File system user '" + userName + "' not found.",
                            1);
                }
                addFsGroupNameToFsUser(name, fsUser);
            }
            List<String> oldUsers = fsGroup.getUsers();
            if (oldUsers != null)
            {
                synchronized (oldUsers)
                {
                    // When the lists differ, each old member absent from the new list loses the
                    // group name, which can reset their default group to Local Users; the lock on
                    // the old list holds off other code synchronizing on it while it is walked.
                    if (!users.equals(oldUsers))
                    {
                        for (String oldUserName : oldUsers)
                        {
                            if (!users.contains(oldUserName))
                            {
                                TPDFsUser oldUser = ConfigUtil.getTPDBaseObjectByName(oldUserName,
                                        fsUsers);
                                removeFsGroupNameFromFsUser(name, oldUser, fsGroups);
                            }
                        }
                    }
                }
            }
            fsGroup.setUsers(modifyFsGroup.getUsers());
        }
    }

    public static void removeFsGroup(TPDBaseOp removeFsGroup,
            List<TPDFsGroup> fsGroups,
            List<TPDFsUser> fsUsers)
            throws TPDOperationException
    {
        String name = removeFsGroup.getName();
        // Built-in names are refused before any lookup, so they fail even when no such group is
        // present.
        if (BUIT_IN_GROUPS.contains(name))
        {
            throw new TPDOperationException("Could not delete " + name
                    + ": Cannot perform this operation on built-in accounts");
        }

        // The name is stripped from every user, under a lock on the user list, only after a group
        // was actually removed; an unknown name fails with not found.
        TPDBaseObject removed = ConfigUtil.removeTPDBaseObjectByName(name, fsGroups);
        if (removed != null)
        {
            synchronized (fsUsers)
            {
                for (TPDFsUser user : fsUsers)
                {
                    removeFsGroupNameFromFsUser(name, user, fsGroups);
                }
            }
        }
        else
        {
            throw new TPDOperationException("File system group '" + name + "' not found",
                    1);
        }
    }

    /**
     * Adds the group name to the user's other groups unless it is already the default group or
     * already listed; a user without a list gets a new synchronized one, stored back through
     * setOtherGroups.
     */
    private static void addFsGroupNameToFsUser(String name, TPDFsUser user)
    {
        if (!user.getDefaultGroup().equals(name))
        {
            List<String> groups = user.getOtherGroups();
            if (groups == null)
            {
                groups = Collections.synchronizedList(new ArrayList<String>());
            }
            synchronized(groups)
            {
                if (!groups.contains(name))
                {
                    groups.add(name);
                }
                user.setOtherGroups(groups);
            }
        }
    }

    private static void removeFsGroupNameFromFsUser(String name,
            TPDFsUser user,
            List<TPDFsGroup> fsGroups)
    {
        // A user losing their default group falls back to Local Users and is added to that group's
        // user list, so they are still left with a default group; otherwise the name is just
        // dropped from their other groups, if they have any.
        if (user.getDefaultGroup().equals(name))
        {
            user.setDefaultGroup(DEFAULT_FS_GROUP_NAME);
            // Also add the user to the default group's user list.
            TPDFsGroup defaultGroup = ConfigUtil.getTPDBaseObjectByName(DEFAULT_FS_GROUP_NAME,
                    fsGroups);
            MimickerFsUserFactory.addFsUserNameToFsGroup(user.getName(), defaultGroup);
        }
        else
        {
            List<String> groups = user.getOtherGroups();
            if (groups != null)
            {
                synchronized(groups)
                {
                    groups.remove(name);
                }
            }
        }
    }

    /**
     * Seeds Local Users and two sample groups with object IDs 10000 to 10002, giving group IDs
     * 12000 to 12002; no users are set and existing names in the list are not checked.
     */
    public static void addExampleFsGroups(TPDStorageArray array, List<TPDFsGroup> fsGroups)
    {
        final String groupAName = "group_a";
        final String groupBName = "group_b";
        final String arrayUid = array.getArrayUID();
        
        TPDFsGroup groupDefault = new TPDFsGroup();

        groupDefault.setName(DEFAULT_FS_GROUP_NAME);
        groupDefault.setID(10000l);
        TPDUidUtil.setUID(arrayUid, groupDefault);
        groupDefault.setArrayUID(arrayUid);
        groupDefault.setGroupID(FS_GROUP_ID_OFFSET + groupDefault.getID());
        groupDefault.setRelativeID(Long.toString(groupDefault.getGroupID()));
        fsGroups.add(groupDefault);

        TPDFsGroup groupA = new TPDFsGroup();

        groupA.setName(groupAName);
        groupA.setID(10001l);
        TPDUidUtil.setUID(arrayUid, groupA);
        groupA.setArrayUID(arrayUid);
        groupA.setGroupID(FS_GROUP_ID_OFFSET + groupA.getID());
        groupA.setRelativeID(Long.toString(groupA.getGroupID()));
        fsGroups.add(groupA);

        TPDFsGroup groupB = new TPDFsGroup();

        groupB.setName(groupBName);
        groupB.setID(10002l);
        TPDUidUtil.setUID(arrayUid, groupB);
        groupB.setArrayUID(arrayUid);
        groupB.setGroupID(FS_GROUP_ID_OFFSET + groupB.getID());
        groupB.setRelativeID(Long.toString(groupB.getGroupID()));
        fsGroups.add(groupB);
    }

    /**
     * Seeds the five built-in groups with fixed object IDs; each group ID is that ID plus 2000, so
     * Administrators 10544 becomes 12544 and Local Users 10800 becomes 12800, and the relative ID
     * is that number as text.
     */
    public static void createDefaultFsGroup(final TPDStorageArray array, final List<TPDFsGroup> fsGroups)
    {
        final String arrayUid = array.getArrayUID();

        TPDFsGroup groupDefault = new TPDFsGroup();

        groupDefault.setName(DEFAULT_FS_GROUP_NAME);
        groupDefault.setID(10800l);
        TPDUidUtil.setUID(arrayUid, groupDefault);
        groupDefault.setArrayUID(arrayUid);
        groupDefault.setGroupID(FS_GROUP_ID_OFFSET + groupDefault.getID());
        groupDefault.setRelativeID(Long.toString(groupDefault.getGroupID()));
        fsGroups.add(groupDefault);

        TPDFsGroup groupAdmin = new TPDFsGroup();

        groupAdmin.setName(ADMIN_FS_GROUP_NAME);
        groupAdmin.setID(10544l);
        TPDUidUtil.setUID(arrayUid, groupAdmin);
        groupAdmin.setArrayUID(arrayUid);
        groupAdmin.setGroupID(FS_GROUP_ID_OFFSET + groupAdmin.getID());
        groupAdmin.setRelativeID(Long.toString(groupAdmin.getGroupID()));
        fsGroups.add(groupAdmin);

        TPDFsGroup groupUsers = new TPDFsGroup();

        groupUsers.setName(USERS_FS_GROUP_NAME);
        groupUsers.setID(10545l);
        TPDUidUtil.setUID(arrayUid, groupUsers);
        groupUsers.setArrayUID(arrayUid);
        groupUsers.setGroupID(FS_GROUP_ID_OFFSET + groupUsers.getID());
        groupUsers.setRelativeID(Long.toString(groupUsers.getGroupID()));
        fsGroups.add(groupUsers);

        TPDFsGroup groupGuests = new TPDFsGroup();

        groupGuests.setName(GUESTS_FS_GROUP_NAME);
        groupGuests.setID(10546l);
        TPDUidUtil.setUID(arrayUid, groupGuests);
        groupGuests.setArrayUID(arrayUid);
        groupGuests.setGroupID(FS_GROUP_ID_OFFSET + groupGuests.getID());
        groupGuests.setRelativeID(Long.toString(groupGuests.getGroupID()));
        fsGroups.add(groupGuests);

        TPDFsGroup groupBackupOp = new TPDFsGroup();

        groupBackupOp.setName(BACKUP_OP_FS_GROUP_NAME);
        groupBackupOp.setID(10551l);
        TPDUidUtil.setUID(arrayUid, groupBackupOp);
        groupBackupOp.setArrayUID(arrayUid);
        groupBackupOp.setGroupID(FS_GROUP_ID_OFFSET + groupBackupOp.getID());
        groupBackupOp.setRelativeID(Long.toString(groupBackupOp.getGroupID()));
        fsGroups.add(groupBackupOp);
    }
}
