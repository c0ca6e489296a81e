/*
 * Builds UID strings and writes them, together with the parent and array UIDs, onto objects or
 * their builders. Every overload ends in makeUID, which joins parent, kind and key with "-"; kind
 * comes from the class name and key from the object. arrayUIDOf works the other way, taking the
 * text before the first separator. The array is the root of the chain and is given no parent UID.
 */
package com.zennoro.inform.comm.tcl.util;

import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.host.TPDFCHostPath;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.host.TPDISCSIHostPath;
import com.zennoro.inform.data.port.TPDFCPortSFP;
import com.zennoro.inform.data.port.TPDPort;

/**
 * Gives objects their UIDs. The array's UID is its WWN in upper-case hex; every other UID is its parent's UID, the
 * kind of object and its key, joined by '-' (e.g. "2FF70002AC0061C8-volume-12"), so a UID starts
 * with the UID of its array. The key is the object's ID, or its name when the ID is 0 and a name
 * is set; a port's key is its position (node:slot:port), a host path's its host WWN or iSCSI name
 * and its port. The parent UID is set too, and the array
 * UID when it is not set yet.
 */
public final class TPDUidUtil
{
    public static final String SEPARATOR = "-";

    private TPDUidUtil()
    {
    }

    /**
     * The array's UID and array UID become its WWN.
     */
    public static void setUID(TPDStorageArray array)
    {
        // A null WWN leaves both UIDs null. toString(16) adds no leading zeros, so for example 255
        // gives "FF".
        String uid = array.getWWN() == null ? null : array.getWWN().toString(16).toUpperCase();
        array.setUID(uid);
        array.setArrayUID(uid);
    }

    public static void setUID(String parentUID, TPDBaseObject object)
    {
        setUID(parentUID, object, key(object));
    }

    public static void setUID(String parentUID, TPDBaseObject.Builder<?> builder)
    {
        builder.setParentUID(parentUID);
        // An array UID that is already set is kept; only a missing one is taken from the parent's
        // prefix.
        if (builder.getArrayUID() == null)
        {
            builder.setArrayUID(arrayUIDOf(parentUID));
        }
        // The kind comes from the class enclosing the builder, so TPDVolume.Builder yields
        // "volume".
        builder.setUID(makeUID(parentUID, kind(builder), key(builder.getID(), builder.getName())));
    }

    /**
     * A VLUN (or a record of its statistics) is keyed by its volume, its host (null for a port
     * presentation) and its LUN.
     */
    public static void setUID(String parentUID, TPDBaseObject vlun, String volumeUID, String hostUID)
    {
        // For example, volume UID V, host UID H and LUN 3 give the key "V-H-3", and a null host
        // gives "V-null-3" through string concatenation. arrayUIDOf still works, because the
        // parent's prefix comes first.
        setUID(parentUID, vlun, volumeUID + SEPARATOR + hostUID + SEPARATOR + vlun.getID());
    }

    /**
     * A monitor of an SFP is keyed by its port position and its name.
     */
    public static void setUID(String sfpUID, TPDLpid lpid, TPDBaseObject monitor)
    {
        // The lpid is joined to the name as text through string concatenation.
        setUID(sfpUID, monitor, lpid + SEPARATOR + monitor.getName());
    }

    /**
     * The port keeps its UID; the SFP in it gets one under the port.
     */
    public static void setUIDs(TPDPort port, TPDFCPortSFP sfp)
    {
        // The port's own UID is not changed; the SFP's key is String.valueOf of the port's lpid,
        // under kind "fcportsfp".
        setUID(port.getUID(), sfp, String.valueOf(port.getLpid()));
    }

    private static void setUID(String parentUID, TPDBaseObject object, String key)
    {
        object.setParentUID(parentUID);
        if (object.getArrayUID() == null)
        {
            object.setArrayUID(arrayUIDOf(parentUID));
        }
        // kind uses the runtime class, so a subclass gets its own kind name.
        object.setUID(makeUID(parentUID, kind(object.getClass()), key));
    }

    /**
     * The UID of the array that the UID belongs to: everything before the first separator.
     */
    public static String arrayUIDOf(String uid)
    {
        if (uid == null)
        {
            return null;
        }
        int i = uid.indexOf(SEPARATOR);
        // For example, "2FF70002AC0061C8-volume-12" gives "2FF70002AC0061C8"; a UID with no
        // separator is returned whole as the array's UID.
        return i < 0 ? uid : uid.substring(0, i);
    }

    public static String makeUID(String parentUID, String kind, String key)
    {
        return parentUID + SEPARATOR + kind + SEPARATOR + key;
    }

    private static String key(TPDBaseObject object)
    {
        // The checks run in this order; when the special field is null, the object falls through
        // to the ID-or-name key.
        if (object instanceof TPDPort && ((TPDPort) object).getLpid() != null)
        {
            return String.valueOf(((TPDPort) object).getLpid());
        }
        if (object instanceof TPDFCHostPath && ((TPDFCHostPath) object).getHostWWN() != null)
        {
            // For example, host WWN 255 seen through port P gives "FF-P"; with no port, the key is
            // just the hex WWN.
            return ((TPDFCHostPath) object).getHostWWN().toString(16).toUpperCase() + portKey((TPDHostPath) object);
        }
        if (object instanceof TPDISCSIHostPath && ((TPDISCSIHostPath) object).getISCSIName() != null)
        {
            return ((TPDISCSIHostPath) object).getISCSIName() + portKey((TPDHostPath) object);
        }
        return key(object.getID(), object.getName());
    }

    /** A host path is seen through one array port: the same host WWN or iSCSI name on two ports is two paths. */
    private static String portKey(TPDHostPath path)
    {
        return path.getPort() == null ? "" : SEPARATOR + path.getPort();
    }

    private static String key(long id, String name)
    {
        // ID 0 with a name uses the name. Otherwise the ID is used, so ID 0 with no name gives "0"
        // and a nonzero ID ignores the name.
        return id == 0 && name != null ? name : Long.toString(id);
    }

    private static String kind(TPDBaseObject.Builder<?> builder)
    {
        // For a nested Builder, the enclosing class gives the kind; a top-level builder class
        // gives its own.
        Class<?> owner = builder.getClass().getEnclosingClass();
        return kind(owner != null ? owner : builder.getClass());
    }

    private static String kind(Class<?> cls)
    {
        String name = cls.getSimpleName();
        if (name.startsWith("TPD"))
        {
            // Strips the TPD prefix and then lowercases, so for example TPDISCSIHostPath becomes
            // "iscsihostpath" and TPDCpg becomes "cpg".
            name = name.substring(3);
        }
        return name.toLowerCase();
    }
}
