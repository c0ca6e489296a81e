/*
 * Static helpers for a storage-array mimicker. They search, remove and number TPD objects held in
 * plain lists, and patch a Configuration so its data looks complete or healthy. They also rename
 * objects for demos and create or rename mimicker source and JSON files on disk. Each list helper
 * receives the shared list, locks on that list while scanning, and stops at the first match unless
 * it collects every match. The fix and rename helpers work through the Configuration's own create
 * and modify operations. Rename numbering lives in a static counter map that every rename call in
 * the JVM shares.
 */
package com.hp.tpd.mimicker.data;

import com.google.common.base.Charsets;
import com.google.common.io.Resources;
import com.hp.tpd.mimicker.util.CloneUtils;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.test.helpers.Mimickers;
import com.hp.tpd.test.helpers.Utility;
import com.zennoro.inform.api.TPDApi;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDLicense;
import com.zennoro.inform.data.array.TPDLicenseFeature;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.array.op.TPDSetSys;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDComponentState;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.data.base.op.TPDSingleParamOp;
import com.zennoro.inform.data.cage.TPDCageInterfaceCard;
import com.zennoro.inform.data.cage.TPDCageInterfaceCardDCS;
import com.zennoro.inform.data.cage.TPDCageInterfaceCardPort;
import com.zennoro.inform.data.cage.TPDCageInterfaceCardPortDCS;
import com.zennoro.inform.data.cage.TPDDriveCage;
import com.zennoro.inform.data.env.TPDBattery;
import com.zennoro.inform.data.env.TPDFan;
import com.zennoro.inform.data.env.TPDNodePowerSupply;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileShare;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsAntivirusScan;
import com.zennoro.inform.data.file.TPDFsArchiveScan;
import com.zennoro.inform.data.file.TPDFsQuota;
import com.zennoro.inform.data.file.TPDFsSnap;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.TPDVirtualIp;
import com.zennoro.inform.data.host.TPDFCHostPath;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.op.TPDAddPath;
import com.zennoro.inform.data.host.op.TPDCreateHost;
import com.zennoro.inform.data.host.op.TPDSetHost;
import com.zennoro.inform.data.layout.TPDVolumeLdMap;
import com.zennoro.inform.data.layout.TPDVolumeLdMapEntry;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.objset.op.TPDCreateObjectSet;
import com.zennoro.inform.data.objset.op.TPDSetObjectSet;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDSettingValue;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.op.TPDCreateCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateVlun;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDSetCpg;
import com.zennoro.inform.data.provisioning.op.TPDSetVirtualCopy;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeOp;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDVolumeSpaceSet;
import com.zennoro.inform.data.util.TPDCalculateUtil;
import com.zennoro.inform.data.util.TPDCollectionUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.SerializationUtils;
import org.codehaus.plexus.util.StringUtils;
import org.jboss.forge.roaster.Roaster;
import org.jboss.forge.roaster.model.source.JavaClassSource;
import org.jboss.forge.roaster.model.source.MethodSource;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static. The class holds mutable static state (ID and counters), so results from
 * the ID and rename helpers depend on earlier calls in the same JVM.
 */
public class ConfigUtil
{

    /**
     * MiB is computed in int arithmetic, and 1024 * 1024 = 1,048,576 fits. GiB and TiB widen to
     * long through MiB, so TiB = 1,099,511,627,776 does not overflow.
     */
    public static final long MiB = 1024 * 1024;
    public static final long GiB = MiB * 1024;
    public static final long TiB = GiB * 1024;

    /**
     * Shared, mutable ID source for getNextTPDBaseObjectId when validations are disabled. The
     * first such call returns 100000, and each call advances it by one. Because it is public and
     * static, any code can read or reset it.
     */
    public static long ID = 100000;
    /**
     * The logger is registered under Configuration's class, so messages from the battery and
     * sales-demo fixes appear under that category.
     */
    private static Logger logger = Logger.getLogger(Configuration.class);
    /**
     * Rename counters, keyed either by a class's toString or by an object-set type's toString.
     * getCounter seeds a new key at 0, and the rename helpers store the next unused number back
     * after each batch.
     */
    private static Map<String, Integer> counters = new HashMap<String, Integer>();

    /**
     * Generic method for looking up object by name.
     * 
     * @param name
     * @param tpdBaseObjects
     * @return TPDBaseObject
     */
    @SuppressWarnings("unchecked") public static <T extends TPDBaseObject> T getTPDBaseObjectByName(final String name, final List<T> tpdBaseObjects)
    {
        // A null name or a null list returns null without scanning. The loop locks on the list
        // itself, so callers that add or remove under the same monitor cannot interleave with the
        // scan. The first object whose name equals the argument wins, and later objects with the
        // same name are never returned.
        T result = null;
        if (name != null && tpdBaseObjects != null)
        {
            synchronized (tpdBaseObjects)
            {
                for (T tpdObj : tpdBaseObjects)
                {
                    if (name.equals(tpdObj.getName()))
                    {
                        result = tpdObj;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Generic method for looking up object by name and Type.
     * 
     * @param name
     * @param setType
     * @param tpdBaseObjects
     * @return TPDBaseObject
     */
    public static TPDObjectSet getTPDBaseObjectSetByName(final String name, final TPDObjectSetType setType,
            final List<TPDObjectSet> tpdBaseObjects)
    {
        // Both the name and the set type must match, so two sets with the same name but different
        // types are told apart here, unlike in getTPDBaseObjectByName. setType is only
        // dereferenced after a name hit, so a null setType throws NullPointerException at the
        // first matching name.
        TPDObjectSet result = null;
        if (name != null && tpdBaseObjects != null)
        {
            synchronized (tpdBaseObjects)
            {
                for (TPDObjectSet tpdObj : tpdBaseObjects)
                {
                    if (name.equals(tpdObj.getName()) && setType.equals(tpdObj.getType()))
                    {
                        result = tpdObj;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Generic method for looking up TPDBaseObject by name.
     * If object by the given name does not exists method will throw an exception.
     * 
     * @param name
     * @param tpdBaseObjects
     * @return TPDBaseObject
     */
    public static <T extends TPDBaseObject> T validateAndGetTPDBaseObjectByName(final String name,
            final List<T> tpdBaseObjects) throws TPDOperationException
    {
        T tpdObj = null;
        // StringUtils.isEmpty treats both null and "" as missing, so either one throws before the
        // lookup. A null list passes this check and then reports the name as not existing, because
        // the lookup returns null.
        if (StringUtils.isEmpty(name))
        {
            throw new TPDOperationException("Name cannot be null ", 1);
        }
        tpdObj = getTPDBaseObjectByName(name, tpdBaseObjects);
        if (tpdObj == null)
        {
            throw new TPDOperationException(name + " does not exist ", 1);
        }
        return tpdObj;
    }

    /**
     * Check whether the given name is already used or not
     * 
     * @param name
     * @param tpdBaseObjects
     * @return
     * @throws TPDOperationException
     */
    public static <T extends TPDBaseObject> boolean hasName(final String name, final List<T> tpdBaseObjects)
            throws TPDOperationException
    {
        // Rejects null or empty names the same way validateAndGetTPDBaseObjectByName does, then
        // reduces to a null test on the shared lookup. A null list gives false.
        if (StringUtils.isEmpty(name))
        {
            throw new TPDOperationException("Name cannot be null", 1);
        }
        if (getTPDBaseObjectByName(name, tpdBaseObjects) != null)
        {
            return true;
        }
        return false;
    }

    /**
     * Generates a unique name from a prefix and a list of existing objects by appending an incrementing number to the prefix.
     * 
     * @param prefix
     * @param objs
     * @return uniqueName
     */
    public static <T extends TPDBaseObject> String generateUniqueName(String prefix, List<T> objs)
    {
        // Numbering starts at zero and takes the first free suffix, not the highest plus one. With
        // prefix "fs" and objects fs0 and fs2 present, the loop tests fs0, then fs1, and returns
        // fs1. Each probe is a full scan, so the cost grows with both the list size and the number
        // of taken suffixes.
        int i = 0;
        while (true)
        {
            String testName = String.format("%s%d", prefix, i);
            if (getTPDBaseObjectByName(testName, objs) == null)
            {
                return testName;
            }
            i++;
        }
    }

    /**
     * Generic method for looking up object by name and method.
     * 
     * @param name
     * @param method
     * @param tpdBaseObjects
     * @return TPDBaseObject
     */
    public static TPDBaseObject getTPDBaseObjectByNameAndMethod(final String name, final String method,
            final List<TPDBaseObject> tpdBaseObjects)
    {
        // The getter is chosen by name at run time, e.g. "getCmdName", and called on each object
        // until one returns a string equal to name. An object whose class lacks the getter is
        // reported by getValueFromObject and skipped, and the search continues.
        TPDBaseObject result = null;
        if (name != null && tpdBaseObjects != null)
        {
            synchronized (tpdBaseObjects)
            {
                for (TPDBaseObject tpdObj : tpdBaseObjects)
                {
                    String cmpName = getValueFromObject(tpdObj, method);
                    if (name.equals(cmpName))
                    {
                        result = tpdObj;
                        break;
                    }
                }
            }
        }
        return result;
    }

    private static String getValueFromObject(Object o, String getter)
    {
        try
        {
            // getMethod only finds public no-argument methods, including inherited ones. The cast
            // to String sits inside the try block. A getter with a non-String result is therefore
            // caught like a missing method: its stack trace is printed and the fallback below is
            // returned.
            Method m = o.getClass().getMethod(getter);
            return (String) m.invoke(o);
        }
        catch (Exception nsme)
        {
            nsme.printStackTrace();
        }
        return "";

    }

    /**
     * Generic method for looking up TPDBaseObject by UID.
     * 
     * @param uid
     * @param tpdBaseObjects
     * @return TPDBaseObject
     */
    @SuppressWarnings("unchecked") public static <T extends TPDBaseObject> TPDBaseObject getTPDBaseObjectByUid(final String uid,
            final List<T> tpdBaseObjects)
    {
        // Same first-match scan as the name lookup, but comparing getUID. The return type is the
        // base type, so callers need a cast to reach subclass methods.
        TPDBaseObject result = null;
        if (uid != null && tpdBaseObjects != null)
        {
            synchronized (tpdBaseObjects)
            {
                for (T tpdObj : tpdBaseObjects)
                {
                    if (uid.equals(tpdObj.getUID()))
                    {
                        result = tpdObj;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * @param fspName
     * @param fileStoragePools
     * @return TPDFileStoragePool
     */
    public static TPDFileStoragePool getFileStoragePoolByFspName(final String fspName, final List<TPDFileStoragePool> fileStoragePools)
    {
        // Matches on getFspName rather than getName, so pools are found by their pool-name field.
        // Null arguments return null.
        TPDFileStoragePool result = null;
        if (fspName != null && fileStoragePools != null)
        {
            synchronized (fileStoragePools)
            {
                for (TPDFileStoragePool fsp : fileStoragePools)
                {
                    if (fspName.equals(fsp.getFspName()))
                    {
                        result = fsp;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * @param fileStoragePools
     * @return List<String>
     */
    public static List<String> getFspNames(final List<TPDFileStoragePool> fileStoragePools)
    {
        // Returns a new list in the pool list's order, or an empty list for a null input. The raw
        // iterator's elements are cast back to TPDFileStoragePool, so any other element type in
        // the list would throw ClassCastException.
        List<String> fspNames = new ArrayList<String>();
        if (fileStoragePools != null)
        {
            synchronized (fileStoragePools)
            {
                for (@SuppressWarnings("rawtypes") Iterator iterator = fileStoragePools.iterator(); iterator.hasNext();)
                {
                    TPDFileStoragePool fsp = (TPDFileStoragePool) iterator.next();
                    fspNames.add(fsp.getFspName());
                }
            }
        }
        return fspNames;
    }

    /**
     * @param fspName
     * @param vfsName
     * @param vfss
     * @return TPDVirtualFileServer
     */
    public static TPDVirtualFileServer getVirtualFileServerByName(final String fspName, final String vfsName,
            final List<TPDVirtualFileServer> vfss)
    {
        TPDVirtualFileServer result = null;
        // A null fspName acts as a wildcard and matches the first server with that vfsName in any
        // pool. The list is not null-checked: with a non-null vfsName, a null list makes the
        // synchronized statement throw NullPointerException.
        if (vfsName != null)
        {
            synchronized (vfss)
            {
                for (TPDVirtualFileServer vfs : vfss)
                {
                    if (((fspName == null || vfs.getFspName().equals(fspName)) && vfs.getVfsName().equals(vfsName)))
                    {
                        result = vfs;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * @param fspName
     * @param vfsName
     * @param fstName
     * @param fsts
     * @return TPDFileStore
     */
    public static TPDFileStore getFileStoreByName(final String fspName, final String vfsName, final String fstName,
            final List<TPDFileStore> fsts)
    {
        TPDFileStore result = null;
        // As in getVirtualFileServerByName, a null fspName searches all pools. vfsName and fstName
        // must both be non-null to get a result, and the list must then be non-null for the lock.
        if (vfsName != null && fstName != null)
        {
            synchronized (fsts)
            {
                for (TPDFileStore fs : fsts)
                {
                    if ((fspName == null || fs.getFspName().equals(fspName)) && fs.getVfsName().equals(vfsName)
                            && fs.getFstoreName().equals(fstName))
                    {
                        result = fs;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * @param fspName
     * @param vfsName
     * @param fstName
     * @param shareName
     * @param shares
     * @return TPDFileShare
     * @throws TPDException
     */
    public static <T extends TPDFileShare> TPDFileShare getFileShareByName(final String fspName, final String vfsName, final String fstName,
            final String shareName, final List<T> shares) throws TPDException
    {
        TPDFileShare result = null;
        // fspName, vfsName and fstName must all be non-null, or null is returned at once.
        // shareName is not checked up front; it is passed to each share name's equals, so a null
        // shareName matches no share.
        if (fspName != null && vfsName != null && fstName != null)
        {
            synchronized (shares)
            {
                for (TPDFileShare fs : shares)
                {
                    if (fs.getFspName().equals(fspName) && fs.getVfsName().equals(vfsName) && fs.getFstoreName().equals(fstName)
                            && fs.getShareName().equals(shareName))
                    {
                        result = fs;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * @param fspName
     * @param vfsName
     * @param fileStores
     * @return List<TPDFileStore>
     */
    public static List<TPDFileStore> getFileStoresByVfsName(final String fspName, final String vfsName, final List<TPDFileStore> fileStores)
    {
        // Collects every store of the server, not just the first, and a null fspName widens the
        // search to all pools. The result is a new list, so removing from it leaves the source
        // list unchanged.
        List<TPDFileStore> result = new ArrayList<TPDFileStore>();
        if (vfsName != null && fileStores != null)
        {
            synchronized (fileStores)
            {
                for (TPDFileStore fileStore : fileStores)
                {
                    if ((fspName == null || fileStore.getFspName().equals(fspName)) && fileStore.getVfsName().equals(vfsName))
                    {
                        result.add(fileStore);
                    }
                }
            }
        }
        return result;
    }

    /**
     * @param fspName
     * @param virtualFileServers
     * @return List<TPDVirtualFileServer>
     */
    public static List<TPDVirtualFileServer> getVirtualFileServersByFspName(final String fspName,
            final List<TPDVirtualFileServer> virtualFileServers)
    {
        // Returns all servers in the named pool in list order, or an empty list when either
        // argument is null.
        List<TPDVirtualFileServer> result = new ArrayList<TPDVirtualFileServer>();
        if (fspName != null && virtualFileServers != null)
        {
            synchronized (virtualFileServers)
            {
                for (TPDVirtualFileServer vfs : virtualFileServers)
                {
                    if (vfs.getFspName().equals(fspName))
                    {
                        result.add(vfs);
                    }
                }
            }
        }
        return result;
    }

    /**
     * @param fspName
     * @param vfsName
     * @param fstoreName
     * @param fileShares
     * @return List<TPDFileShare>
     */
    public static <T extends TPDFileShare> List<T> getFileSharesByName(final String fspName, final String vfsName, final String fstoreName,
            final List<T> fileShares)
    {
        List<T> result = new ArrayList<T>();
        // fspName must be non-null for any result. vfsName and fstoreName act as wildcards when
        // null, e.g. ("fsp1", null, null) returns every share in pool fsp1, in list order.
        if (fspName != null && fileShares != null)
        {
            synchronized (fileShares)
            {
                for (T fileShare : fileShares)
                {
                    if ((fspName == null || fileShare.getFspName().equals(fspName))
                            && (vfsName == null || fileShare.getVfsName().equals(vfsName))
                            && (fstoreName == null || fileShare.getFstoreName().equals(fstoreName)))
                    {
                        result.add(fileShare);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Removes instance of TPDBaseObject subclass entity from list
     * 
     * @param name
     * @param tpdBaseObjects
     * @return TPDBaseObject
     */
    public static <T extends TPDBaseObject> T removeTPDBaseObjectByName(final String name, final List<T> tpdBaseObjects)
    {
        // Removal goes through the iterator, which lets the list change during the scan. Only the
        // first object with that name is removed, and it is returned so the caller still holds it.
        // Null arguments remove nothing and return null.
        T removed = null;
        if (name != null && tpdBaseObjects != null)
        {
            synchronized (tpdBaseObjects)
            {
                for (Iterator<T> i = tpdBaseObjects.iterator(); i.hasNext();)
                {
                    T tpdObj = i.next();
                    if (name.equals(tpdObj.getName()))
                    {
                        i.remove();
                        removed = tpdObj;
                        break;
                    }
                }
            }
        }
        return removed;
    }

    /**
     * Remove vip with policy id
     * 
     * @param policyId
     * @param tpdVirtualIps
     * @return TPDVirtualIp
     */
    public static TPDVirtualIp removeTPDVirtualIpByPolicyId(final String policyId, final List<TPDVirtualIp> tpdVirtualIps)
    {
        // Matches on the virtual IP's policy id. At most one entry, the first found, is removed
        // and returned; otherwise the method returns null.
        TPDVirtualIp removed = null;
        if (policyId != null && tpdVirtualIps != null)
        {
            synchronized (tpdVirtualIps)
            {
                for (Iterator<TPDVirtualIp> i = tpdVirtualIps.iterator(); i.hasNext();)
                {
                    TPDVirtualIp tpdVip = i.next();
                    if (policyId.equals(tpdVip.getPolicyId()))
                    {
                        i.remove();
                        removed = tpdVip;
                        break;
                    }
                }
            }
        }
        return removed;
    }

    /**
     * Removes TPDFileStoragePool by FspName from list
     * 
     * @param fspName
     * @param fileStoragePools
     * @return TPDFileStoragePool
     */
    public static TPDFileStoragePool removeFileStoragePoolByFspName(final String fspName,
            final List<TPDFileStoragePool> fileStoragePools)
    {
        TPDFileStoragePool removed = null;
        // Removes at most one pool, the first whose pool name equals fspName, and returns it.
        // Servers, stores and shares of that pool are not touched here; the ByFspName removers
        // below handle those lists.
        if (fileStoragePools != null && fspName != null)
        {
            synchronized (fileStoragePools)
            {
                for (@SuppressWarnings("rawtypes") Iterator i = fileStoragePools.iterator(); i.hasNext();)
                {
                    TPDFileStoragePool fsp = (TPDFileStoragePool) i.next();
                    if (fsp.getFspName().equals(fspName))
                    {
                        i.remove();
                        removed = fsp;
                        break;
                    }
                }
            }
        }
        return removed;
    }

    /**
     * Removes TPDVirtualFileServer by VfsName from list
     * 
     * @param fspName
     * @param vfsName
     * @param virtualFileServers
     * @return TPDVirtualFileServer
     */
    public static TPDVirtualFileServer removeVirtualFileServerByVfsName(final String fspName, final String vfsName,
            final List<TPDVirtualFileServer> virtualFileServers)
    {
        TPDVirtualFileServer removed = null;
        // Here, unlike in getVirtualFileServerByName, a null fspName is not a wildcard. The match
        // requires a non-null fspName, so such a call scans the list and removes nothing.
        if (virtualFileServers != null && vfsName != null)
        {
            synchronized (virtualFileServers)
            {
                for (@SuppressWarnings("rawtypes") Iterator i = virtualFileServers.iterator(); i.hasNext();)
                {
                    TPDVirtualFileServer vfs = (TPDVirtualFileServer) i.next();
                    if (fspName != null && vfs.getFspName().equals(fspName) && vfs.getVfsName().equals(vfsName))
                    {
                        i.remove();
                        removed = vfs;
                        break;
                    }
                }
            }
        }
        return removed;
    }

    /**
     * Removes TPDVirtualFileServer by FspName from list
     * 
     * @param fspName
     * @param virtualFileServers
     * @return List<TPDVirtualFileServer>
     */
    public static List<TPDVirtualFileServer> removeVirtualFileServersByFspName(String fspName,
            final List<TPDVirtualFileServer> virtualFileServers)
    {
        // Removes every server in the pool, not just the first. The removed servers are returned
        // in their original order so the caller keeps references to them after they leave the
        // list.
        List<TPDVirtualFileServer> removed = new ArrayList<TPDVirtualFileServer>();
        if (fspName != null && virtualFileServers != null)
        {
            synchronized (virtualFileServers)
            {
                for (@SuppressWarnings("rawtypes") Iterator i = virtualFileServers.iterator(); i.hasNext();)
                {
                    TPDVirtualFileServer vfs = (TPDVirtualFileServer) i.next();
                    if (vfs.getFspName().equals(fspName))
                    {
                        removed.add(vfs);
                        i.remove();
                    }
                }
            }
        }
        return removed;
    }

    /**
     * @param tpdBaseObjects
     * @return
     */
    public static <T extends TPDBaseObject> long getNextTPDBaseObjectId(final List<T> tpdBaseObjects)
    {
        // With validations off, IDs come from the static counter and the list is ignored. IDs then
        // stay unique across every list in the JVM, starting at 100000.
        if (MimickerArrayTaskFactory.disableValidations)
        {
            return ID++;
        }
        // Otherwise the result is one more than the highest existing ID, or 1 for a null or empty
        // list, and gaps are not reused. Example: IDs 2 and 7 give 8, and a list holding only ID 0
        // gives 1.
        long next = 1;
        if (tpdBaseObjects != null)
        {
            synchronized (tpdBaseObjects)
            {
                for (T tpdObj : tpdBaseObjects)
                {
                    long current = tpdObj.getID();
                    if (current >= next)
                    {
                        next = current + 1;
                    }
                }
            }
        }
        if (next == -1)
        {
            throw new IllegalArgumentException("Can't get next ID");
        }
        return next;
    }

    /**
     * @param tpdBaseObjects1
     * @param tpdBaseObjects2
     * @return
     */
    public static <T extends TPDBaseObject> long getNextTPDBaseObjectId(final List<T> tpdBaseObjects1, final List<T> tpdBaseObjects2)
    {
        // Unlike the single-list variant, this one fills the first gap at or above the smallest ID
        // found across both lists, and it locks neither list. Example: IDs {3, 4} and {6} start at
        // 3, find 4 taken and return 5. IDs below the smallest, such as 1 and 2 here, are never
        // handed out. Both lists must be non-null.
        if (tpdBaseObjects1.size() == 0 && tpdBaseObjects2.size() == 0)
            return 1;
        List<T> combinedList = new ArrayList<T>();
        combinedList.addAll(tpdBaseObjects1);
        combinedList.addAll(tpdBaseObjects2);
        Set<Long> combinedSet = new HashSet<Long>();
        for (TPDBaseObject singleEle : combinedList)
        {
            combinedSet.add(singleEle.getID());
        }
        List<Long> sortedList = new ArrayList<Long>(combinedSet);
        Collections.sort(sortedList);
        // The sorted list only serves to find the smallest ID. The set rebuilt from it gives
        // constant-time membership tests while i walks upward.
        long i = sortedList.get(0);
        combinedSet = new HashSet<Long>(sortedList);

        while (combinedSet.contains(i))
        {
            i += 1;
        }
        return i;
    }

    /**
     * @param fspName
     * @param vfsName
     * @param fstoreName
     * @param fileShares
     * @return List<TPDFileShare>
     */
    public static <T extends TPDFileShare> List<T> removeFileSharesByFstoreName(final String fspName, final String vfsName,
            final String fstoreName, final List<T> fileShares)
    {
        // All four arguments must be non-null, or nothing is removed. Every share under that exact
        // pool, server and store triple is removed and returned in list order.
        List<T> removed = new ArrayList<T>();
        if (fileShares != null && fspName != null && vfsName != null && fstoreName != null)
        {
            synchronized (fileShares)
            {
                Iterator<T> iterator = fileShares.iterator();
                while (iterator.hasNext())
                {
                    T fileShare = iterator.next();
                    if (fileShare.getFspName().equals(fspName) && fileShare.getVfsName().equals(vfsName)
                            && fileShare.getFstoreName().equals(fstoreName))
                    {
                        removed.add(fileShare);
                        iterator.remove();
                    }
                }
            }
        }
        return removed;
    }

    /**
     * @param fspName
     * @param fileShares
     * @return List<TPDFileShare>
     */
    public static <T extends TPDFileShare> List<T> removeFileSharesByFspName(final String fspName, final List<T> fileShares)
    {
        // Removes and returns every share in the pool, whatever its server or store. A null
        // argument gives an empty list.
        List<T> removed = new ArrayList<T>();
        if (fileShares != null && fspName != null)
        {
            synchronized (fileShares)
            {
                Iterator<T> iterator = fileShares.iterator();
                while (iterator.hasNext())
                {
                    T fileShare = iterator.next();
                    if (fileShare.getFspName().equals(fspName))
                    {
                        removed.add(fileShare);
                        iterator.remove();
                    }
                }
            }
        }
        return removed;
    }

    /**
     * @param fspName
     * @param vfsName
     * @param fstoreName
     * @param fileStores
     * @return TPDFileStore
     */
    public static TPDFileStore removeFileStoreByFstoreName(final String fspName, final String vfsName, final String fstoreName,
            final List<TPDFileStore> fileStores)
    {
        TPDFileStore removed = null;
        // vfsName and fstoreName are required up front, while fspName is only checked inside the
        // loop. A null fspName therefore scans the list but removes nothing. At most one store is
        // removed.
        if (fileStores != null && vfsName != null && fstoreName != null)
        {
            synchronized (fileStores)
            {
                Iterator<TPDFileStore> iterator = fileStores.iterator();
                while (iterator.hasNext())
                {
                    TPDFileStore fileStore = iterator.next();
                    if (fspName != null && fileStore.getFspName().equals(fspName) && fileStore.getVfsName().equals(vfsName)
                            && fileStore.getFstoreName().equals(fstoreName))
                    {
                        iterator.remove();
                        removed = fileStore;
                        break;
                    }
                }
            }
        }
        return removed;
    }

    /**
     * @param fspName
     * @param fileStores
     * @return List<TPDFileStore>
     */
    public static List<TPDFileStore> removeFileStoresByFspName(final String fspName, final List<TPDFileStore> fileStores)
    {
        // Removes and returns all stores of the pool in list order. A null argument gives an empty
        // list.
        List<TPDFileStore> removed = new ArrayList<TPDFileStore>();
        if (fspName != null && fileStores != null)
        {
            synchronized (fileStores)
            {
                Iterator<TPDFileStore> i = fileStores.iterator();
                while (i.hasNext())
                {
                    TPDFileStore fileStore = i.next();
                    if (fileStore.getFspName().equals(fspName))
                    {
                        removed.add(fileStore);
                        i.remove();
                    }
                }
            }
        }
        return removed;
    }

    /**
     * @param scanId
     * @param vfsName
     * @param fsAntivirusScans
     * @return TPDFsAntivirusScan
     */
    public static TPDFsAntivirusScan getFsAntivirusScanByScanId(final String scanId, final String vfsName,
            final List<TPDFsAntivirusScan> fsAntivirusScans)
    {
        TPDFsAntivirusScan result = null;
        // The scan id is compared with the scan's reporting id, and the server name must also
        // match, so equal reporting ids on different servers stay distinct.
        if (scanId != null && vfsName != null && fsAntivirusScans != null)
        {
            synchronized (fsAntivirusScans)
            {
                for (TPDFsAntivirusScan tmpScan : fsAntivirusScans)
                {
                    if (tmpScan.getReportingId().equals(scanId) && tmpScan.getVfsName().equals(vfsName))
                    {
                        result = tmpScan;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * @param jobId
     * @param fpgName
     * @param vfsName
     * @param fStoreName
     * @param fsArchiveScans
     * @return TPDFsArchiveScan
     */
    public static TPDFsArchiveScan getFsArchiveScanByJobId(long jobId, final String fpgName, final String vfsName, final String fStoreName,
            final List<TPDFsArchiveScan> fsArchiveScans)
    {
        TPDFsArchiveScan result = null;
        // Only the list is null-checked. Each name argument is passed to equals on a scan field,
        // so a null argument matches no scan. The job id is compared as a primitive long.
        if (fsArchiveScans != null)
        {
            synchronized (fsArchiveScans)
            {
                for (TPDFsArchiveScan tmpScan : fsArchiveScans)
                {
                    if (tmpScan.getFpgName().equals(fpgName) && tmpScan.getVfsName().equals(vfsName)
                            && tmpScan.getFstoreName().equals(fStoreName) && tmpScan.getJobId() == jobId)
                    {
                        result = tmpScan;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * @param fspName
     * @param vfsName
     * @param fstoreName
     * @param fsSnaps
     * @return List<TPDFsSnap>
     */
    public static List<TPDFsSnap> getFsSnapsByFstoreName(final String fspName, final String vfsName, final String fstoreName,
            final List<TPDFsSnap> fsSnaps)
    {
        // Neither the list nor the names are null-checked: the list must be non-null for the lock,
        // and each name is compared through the snapshot's own fields. All matching snapshots are
        // returned, not only the first.
        List<TPDFsSnap> list = new ArrayList<TPDFsSnap>();
        synchronized (fsSnaps)
        {
            for (TPDFsSnap snap : fsSnaps)
            {
                if (snap.getFspName().equals(fspName) && snap.getVfsName().equals(vfsName) && snap.getFstoreName().equals(fstoreName))
                {
                    list.add(snap);
                }
            }
        }
        return list;
    }

    /**
     * @param fspName
     * @param vfsName
     * @param fsQuotas
     * @return List<TPDFsQuota>
     */
    public static List<TPDFsQuota> getFsQuotasByVfsName(final String fspName, final String vfsName, final List<TPDFsQuota> fsQuotas)
    {
        // Collects all quotas of the server in the pool, in list order. A null argument returns an
        // empty list.
        List<TPDFsQuota> result = new ArrayList<TPDFsQuota>();
        if (fspName != null && vfsName != null && fsQuotas != null)
        {
            synchronized (fsQuotas)
            {
                for (TPDFsQuota fsQuota : fsQuotas)
                {
                    if (fsQuota.getFspName().equals(fspName) && fsQuota.getVfsName().equals(vfsName))
                    {
                        result.add(fsQuota);
                    }
                }
            }
        }
        return result;
    }

    /**
     * @param fspName
     * @param vfsName
     * @param keyName
     * @param fsQuotas
     * @return TPDFsQuota
     */
    public static TPDFsQuota getFsQuotaByKeyName(final String fspName, final String vfsName, final String keyName,
            final List<TPDFsQuota> fsQuotas)
    {
        TPDFsQuota result = null;
        // A quota is identified by pool, server and key name together. The first entry matching
        // all three is returned.
        if (fspName != null && vfsName != null && keyName != null && fsQuotas != null)
        {
            synchronized (fsQuotas)
            {
                for (TPDFsQuota fsQuota : fsQuotas)
                {
                    if (fsQuota.getFspName().equals(fspName) && fsQuota.getVfsName().equals(vfsName) && fsQuota.getKeyName().equals(keyName))
                    {
                        result = fsQuota;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * @param fspName
     * @param vfsName
     * @param fsQuotas
     */
    public static void removeFsQuotasByVfsName(final String fspName, final String vfsName, final List<TPDFsQuota> fsQuotas)
    {
        if (fspName != null && vfsName != null && fsQuotas != null)
        {
            synchronized (fsQuotas)
            {
                // removeIf runs while the list's monitor is held, so this bulk removal cannot
                // interleave with the other helpers here that lock the same list.
                fsQuotas.removeIf(fsQuota -> fsQuota.getFspName().equals(fspName) && fsQuota.getVfsName().equals(vfsName));
            }
        }
    }

    /**
     * Performs a deep copy of a List of TPDBaseObject entities using
     * Serializable interface
     * Squeezes each copied entity afterwards
     *
     * @param original
     * @return a deep copy of original
     */
    @SuppressWarnings("unchecked") public static <T extends TPDBaseObject> List<T> safeDeepCopy(List<T> original)
    {
        // The whole list is cloned in one call while its monitor is held. The copy therefore
        // reflects a single moment, not a list changing during the copy.
        if (original == null)
            return null;
        List<T> clone = null;
        synchronized (original)
        {
            clone = (List<T>) CloneUtils.deepClone(original);
            for (TPDBaseObject o : clone)
            {
                try
                {
                    // squeeze is attempted on every copied element. A Throwable from one element
                    // is swallowed, so the remaining elements are still squeezed and the copy is
                    // still returned.
                    o.squeeze();
                }
                catch (Throwable e)
                {
                    // ignore all squeeze errors. Could be in a sub-object
                }
            }
        }
        return clone;
    }

    /**
     * Performs a deep copy of a TPDBaseObject entity using
     * Serializable interface.
     * Squeezes the copied entity afterwards
     *
     * @param original
     * @return a deep copy of original
     */
    public static <T extends TPDBaseObject> T safeDeepCopy(T original)
    {
        // Commons Lang's SerializationUtils.clone returns null for a null input, which the check
        // below handles. Unlike the list variant, an exception from squeeze propagates to the
        // caller.
        T clone = SerializationUtils.clone(original);
        if (clone != null)
            clone.squeeze();
        return clone;
    }

    /**
     * Performs a merged list of given List.
     *
     * @param lists - Lists to be merged
     * @return merged list
     */
    public static <T> List<T> mergeList(List<T>... lists)
    {
        // Concatenates the lists in argument order, keeps duplicates and skips null lists. The
        // result is a fresh ArrayList, so changing it leaves the inputs unchanged.
        List<T> newList = new ArrayList<T>();
        for (List<T> list : lists)
        {
            if (list != null)
                newList.addAll(list);
        }
        return newList;
    }

    /**
     * A helper method to fetch the TPDObject by ID.
     *
     * @param stringId
     * @param tpdBaseObjects
     * @return TPDBaseObject
     */
    public static <T extends TPDBaseObject> T getTPDBaseObjectById(String stringId, final List<T> tpdBaseObjects)
    {
        // A null or non-numeric string gives null instead of an exception. For example, "42" looks
        // up ID 42, while "4x" returns null.
        if (stringId == null)
            return null;
        long id;
        try
        {
            id = Long.parseLong(String.valueOf(stringId));
        }
        catch (NumberFormatException nfe)
        {
            return null;
        }
        return getTPDBaseObjectById(id, tpdBaseObjects);
    }

    /**
     * Generic method for looking up TPDBaseObjectById by id.
     *
     * @param id
     * @param tpdBaseObjects
     * @return TPDBaseObject
     */
    public static <T extends TPDBaseObject> T getTPDBaseObjectById(final long id, final List<T> tpdBaseObjects)
    {
        // Returns the first object with that ID, or null when the list is null or nothing matches.
        T result = null;
        if (tpdBaseObjects != null)
        {
            synchronized (tpdBaseObjects)
            {
                for (T tpdObj : tpdBaseObjects)
                {
                    if (id == tpdObj.getID())
                    {
                        result = tpdObj;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Removes instance of TPDBaseObject subclass entity from list by UID
     *
     * @param uid
     * @param tpdBaseObjects
     * @return TPDBaseObject
     */
    public static TPDBaseObject removeTPDBaseObjectByUid(final String uid, final List<TPDBaseObject> tpdBaseObjects)
    {
        // The parameter is typed as List<TPDBaseObject> rather than a generic list, so a List of a
        // subclass cannot be passed directly. Only the first UID match is removed and returned.
        TPDBaseObject result = null;
        if (uid != null && tpdBaseObjects != null)
        {
            synchronized (tpdBaseObjects)
            {
                for (Iterator<TPDBaseObject> i = tpdBaseObjects.iterator(); i.hasNext();)
                {
                    TPDBaseObject tpdObj = i.next();
                    if (uid.equals(tpdObj.getUID()))
                    {
                        i.remove();
                        result = tpdObj;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Generic method for looking up object by cmdName.
     *
     * @param name
     * @param tpdObjectSets
     * @return TPDBaseObject
     */
    public static TPDObjectSet getObjectSetByCmdName(final String name, final List<TPDObjectSet> tpdObjectSets)
    {
        // Matches on getCmdName instead of getName, so a set is found by its command-level name.
        // The first match wins.
        TPDObjectSet result = null;
        if (name != null && tpdObjectSets != null)
        {
            synchronized (tpdObjectSets)
            {
                for (TPDObjectSet objSet : tpdObjectSets)
                {
                    if (name.equals(objSet.getCmdName()))
                    {
                        result = objSet;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Generic method for creating corresponding volumes
     *
     * @param config
     * @throws TPDException
     */
    public static void fixupVolumes(Configuration config) throws TPDException
    {
        // For each file storage pool, ensures that its default CPG exists and that every volume
        // the pool lists exists. Missing volumes are created as thin volumes, and each new one is
        // added to an object set named after the pool. The pool list stays locked for the whole
        // pass.
        List<TPDFileStoragePool> fileStoragePools = config.getFileStoragePools();
        if (fileStoragePools != null)
        {
            synchronized (fileStoragePools)
            {
                // CPG names already handled in this pass. This keeps a CPG shared by several pools
                // from being looked up and created more than once.
                Set<String> cpgNames = new HashSet<String>();
                for (TPDBaseObject fspObj : fileStoragePools)
                {
                    TPDFileStoragePool fsp = (TPDFileStoragePool) fspObj;
                    // Fixup CPG name
                    String cpgName = fsp.getDefaultCpg();
                    if (!cpgNames.contains(cpgName) && ConfigUtil.getTPDBaseObjectByName(cpgName, config.getCpgs()) == null)
                    {
                        TPDCreateCpg createCpg = new TPDCreateCpg();
                        createCpg.setName(cpgName);
                        createCpg.setDiskPattern("-p -devtype FC");
                        config.createCpg(createCpg);
                    }
                    cpgNames.add(cpgName);
                    // The pool capacity is split evenly over its volumes, and the remainder goes
                    // to the first volume that has to be created. Example: capacity 10 over 3
                    // volumes gives 10 / 3 = 3 each with remainder 1, so the first created volume
                    // gets 4 and the others get 3. With no volumes the inner loop never runs, so
                    // the division is never reached.
                    int vvsCount = fsp.getVvs().size();
                    long remainder = vvsCount == 0 ? 0 : fsp.getCapacity() % vvsCount;

                    for (String fspVvName : fsp.getVvs())
                    {
                        boolean volumeFound = false;
                        List<TPDVolume> volumes = config.getVolumes();
                        synchronized (volumes)
                        {
                            for (TPDVolume volume : volumes)
                            {
                                if (fspVvName.equals(volume.getName()))
                                {
                                    volumeFound = true;
                                    break;
                                }
                            }
                            // Only missing volumes are created, and existing ones keep their size.
                            // The remainder therefore goes to the first missing volume, even if
                            // earlier volumes in the list already exist.
                            if (!volumeFound)
                            {
                                TPDCreateVolumeTPVV createVolume = new TPDCreateVolumeTPVV();
                                createVolume.setName(fspVvName);
                                createVolume.setSize(fsp.getCapacity() / vvsCount);
                                if (remainder > 0)
                                {
                                    createVolume.setSize(createVolume.getSize() + remainder);
                                    remainder = 0;
                                }
                                createVolume.setUserSpaceCpgName(cpgName);
                                createVolume.setCopySpaceCpgName(cpgName);
                                config.createVolumeTPVV(createVolume);

                                // The new volume is read back from the live list after creation.
                                // Its set names and set UIDs are then updated by hand to point at
                                // the pool's set.
                                TPDVolume volume = ConfigUtil.getTPDBaseObjectByName(fspVvName, volumes);
                                List<String> setNames = volume.getSetNames();
                                List<String> setUIDs = volume.getSetUIDs();

                                TPDObjectSet objSet = ConfigUtil.getTPDBaseObjectByName(fsp.getFspName(), config.getObjSets());
                                String objSetUID = null;
                                // The first volume of a pool creates the set with that volume as
                                // its only member. Later volumes are added to the existing set
                                // through a modify call.
                                if (objSet == null)
                                {
                                    String[] members =
                                    { volume.getName() };
                                    TPDCreateObjectSet createObjSet = new TPDCreateObjectSet(fsp.getFspName(), null,
                                            TPDOpXlatType.build(new BigInteger("1"), null, null), "Create set of Volume", members);
                                    config.createObjectSet(createObjSet);
                                }
                                else
                                {
                                    String[] membersToAdd =
                                    { volume.getName() };
                                    TPDSetObjectSet setObjSet = new TPDSetObjectSet(fsp.getFspName(),
                                            TPDOpXlatType.build(new BigInteger("1"), null, null), "update set", null, membersToAdd, null);
                                    config.modifyObjSet(setObjSet);
                                }
                                // The set is looked up again after the create or modify so its UID
                                // can be recorded on the volume. If the set is still missing, null
                                // is stored as the UID.
                                TPDBaseObject newSet = ConfigUtil.getTPDBaseObjectByName(fsp.getFspName(), config.getObjSets());
                                if (newSet != null && newSet instanceof TPDObjectSet)
                                    objSetUID = ((TPDObjectSet) newSet).getUID();

                                // When the volume has no set names yet, fresh mutable lists are
                                // created. Otherwise the existing lists are appended to, which
                                // keeps names and UIDs at matching positions.
                                if (setNames == null)
                                {
                                    volume.setSetNames(new ArrayList<String>(Collections.singletonList(fsp.getFspName())));
                                    volume.setSetUIDs(new ArrayList<String>(Collections.singletonList(objSetUID)));
                                }
                                else
                                {
                                    setNames.add(fsp.getFspName());
                                    setUIDs.add(objSetUID);

                                    volume.setSetNames(setNames);
                                    volume.setSetUIDs(setUIDs);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * @param id
     * @param tpdBaseObjects
     * @return TPDBaseObject
     */
    public static <T extends TPDBaseObject> T removeTPDBaseObjectById(long id, final List<T> tpdBaseObjects)
    {
        // Removes the first object with that ID through the iterator and returns it. Returns null
        // when nothing matches or the list is null.
        T removed = null;
        if (tpdBaseObjects != null)
        {
            synchronized (tpdBaseObjects)
            {
                for (Iterator<T> i = tpdBaseObjects.iterator(); i.hasNext();)
                {
                    T tpdObj = i.next();
                    if (tpdObj.getID() == id)
                    {
                        i.remove();
                        removed = tpdObj;
                        break;
                    }
                }
            }
        }
        return removed;
    }

    /**
     * Fix up mimicker config adding FC paths, hosts and a host set
     *
     * @param config
     * @throws TPDException
     */
    public static void fixHosts(Configuration config) throws TPDException
    {
        // Active FC paths are created first, because getAvailableWWNs only picks FC paths that
        // have a port and no host name yet.
        config.createActiveFCPaths(config.getPorts(), config.getHostPath());

        String[] hosts =
        { "hoth", "tatooine" };
        // Creates two hosts with fixed names, each asking for two free WWNs. If fewer are free,
        // the host is given whatever getAvailableWWNs returned.
        for (int i = 0; i < hosts.length; i++)
        {
            List<String> wwns = ConfigUtil.getAvailableWWNs(2, config);
            TPDCreateHost createHost =
                    new TPDCreateHost(hosts[i], null, null, null, new TPDAddPath(hosts[i], wwns.toArray(new String[wwns.size()]), false, true),
                            null,
                            null, null);
            createHost.setArrayUID(config.getArray().getArrayUID());
            config.createHost(createHost);
        }
        // Only the second host is put into a host set, so the resulting data holds one host inside
        // a set and one outside.
        String[] objSetMember =
        { hosts[1] };
        config.createObjectSet(new TPDCreateObjectSet("swset", null, TPDOpXlatType.build(new BigInteger("0"), null, null), "Create set of host",
                objSetMember));
    }

    /**
     * Fix up mimicker config adjusting battery.nodeUID attribute
     *
     * @param config
     * @throws TPDException
     */
    @SuppressWarnings("unused") public static void fixBatteries(Configuration config) throws TPDException
    {
        // Assigns each battery to a node. A battery is assigned directly when its parent is the
        // node, or through a power supply whose own parent is the node.
        for (TPDControllerNode node : config.getArray().getNodes())
        {

            for (TPDBaseObject batObj : node.getBatteries())
            {
                TPDBattery b = (TPDBattery) batObj;
                // A battery without a parent UID cannot be placed, so it is logged and skipped and
                // the pass continues.
                if (b.getParentUID() == null)
                {
                    logger.error("ParentUID is null for battery: " + b.getName() + "(" + b.getUID() + ") on array: "
                            + config.getArray().getArrayUID());
                    continue;
                }
                String tmp = b.getNodeUID();
                // The direct case only fills an empty node UID. Every other battery falls through
                // to the power-supply search, including one that already has a node UID.
                if (b.getNodeUID() == null && b.getParentUID().equals(node.getUID()))
                {
                    b.setNodeUID(node.getUID());
                }
                else
                {
                    List<TPDNodePowerSupply> psus = (List<TPDNodePowerSupply>) node.getPowerSupplies();
                    for (TPDNodePowerSupply psuObj : psus)
                    {
                        if (psuObj.getParentUID() == null)
                        {
                            logger.error("ParentUID is null for psu: " + psuObj.getName() + "(" + psuObj.getUID() + ") on: "
                                    + config.getArray().getArrayUID());
                            continue;
                        }
                        // A match needs both links, battery to supply and supply to node. A
                        // battery under another node's supply is therefore left for that node's
                        // iteration.
                        if (b.getParentUID().equals(psuObj.getUID()) && psuObj.getParentUID().equals(node.getUID()))
                        {
                            b.setNodeUID(node.getUID());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Fix up mimicker config adjusting Fan.arrayUID attribute
     *
     * @param config
     * @throws TPDException
     */
    @SuppressWarnings("unused") public static void fixFans(final Configuration config) throws TPDException
    {
        // Uses the array's getUID. Every fan under every node power supply is stamped with it.
        String arrayUID = config.getArray().getUID();
        for (TPDControllerNode node : config.getArray().getNodes())
        {

            List<TPDNodePowerSupply> psus = (List<TPDNodePowerSupply>) node.getPowerSupplies();
            for (TPDNodePowerSupply psuObj : psus)
            {
                for (TPDFan fan : psuObj.getFans())
                {
                    fan.setArrayUID(arrayUID);
                }
            }
        }
    }

    /**
     * Returns up to count WWNs of FC host paths that have a port but no host
     *
     * @param count
     * @param config
     * @return List<String>
     */
    public static List<String> getAvailableWWNs(final int count, final Configuration config)
    {
        // A free path is an FC path with an empty host name and a port. WWNs are rendered as
        // uppercase hexadecimal, e.g. a BigInteger of 255 becomes "FF". The result stops at count
        // entries, or holds fewer when not enough paths are free. A count of zero or less never
        // equals the size after an add, so in that case every free WWN is returned.
        List<String> wwns = new ArrayList<String>();
        for (TPDBaseObject baseObject : config.getHostPath())
        {
            if (baseObject instanceof TPDFCHostPath)
            {

                TPDFCHostPath fcPath = (TPDFCHostPath) baseObject;
                if (StringUtils.isEmpty(fcPath.getHostName()) && fcPath.getPort() != null)
                {
                    wwns.add(fcPath.getHostWWN().toString(16).toUpperCase());
                    if (wwns.size() == count)
                        return wwns;
                }
            }
        }
        return wwns;
    }

    /**
     * @return
     */
    public static Map<String, TPDVolumeLdMap> createVvLdMap()
    {
        // Builds a fixed map for two system volumes. "admin" uses logical disks 0 to 3 for user
        // space and ".srdata" uses 4 to 7, both with empty SA and SD lists. renameVolumes skips
        // names starting with these same two strings.
        Map<String, TPDVolumeLdMap> vvLdMap = new HashMap<String, TPDVolumeLdMap>();

        TPDVolumeLdMap adminmap = new TPDVolumeLdMap();
        List<TPDVolumeLdMapEntry> volumeUserLdEntries = new ArrayList<TPDVolumeLdMapEntry>();
        List<TPDVolumeLdMapEntry> volumeSALdEntries = new ArrayList<TPDVolumeLdMapEntry>();
        List<TPDVolumeLdMapEntry> volumeSDLdEntries = new ArrayList<TPDVolumeLdMapEntry>();

        // The entry variable is reassigned for each ID, so every list holds distinct entry
        // objects.
        TPDVolumeLdMapEntry entry = new TPDVolumeLdMapEntry();
        entry.setLdID(0);
        volumeUserLdEntries.add(entry);
        entry = new TPDVolumeLdMapEntry();
        entry.setLdID(1);
        volumeUserLdEntries.add(entry);
        entry = new TPDVolumeLdMapEntry();
        entry.setLdID(2);
        volumeUserLdEntries.add(entry);
        entry = new TPDVolumeLdMapEntry();
        entry.setLdID(3);
        volumeUserLdEntries.add(entry);

        adminmap.setUserSpace(volumeUserLdEntries);
        adminmap.setSASpace(volumeSALdEntries);
        adminmap.setSDSpace(volumeSDLdEntries);

        vvLdMap.put("admin", adminmap);

        TPDVolumeLdMap srdatamap = new TPDVolumeLdMap();
        volumeUserLdEntries = new ArrayList<TPDVolumeLdMapEntry>();
        volumeSALdEntries = new ArrayList<TPDVolumeLdMapEntry>();
        volumeSDLdEntries = new ArrayList<TPDVolumeLdMapEntry>();

        entry = new TPDVolumeLdMapEntry();
        entry.setLdID(4);
        volumeUserLdEntries.add(entry);
        entry = new TPDVolumeLdMapEntry();
        entry.setLdID(5);
        volumeUserLdEntries.add(entry);
        entry = new TPDVolumeLdMapEntry();
        entry.setLdID(6);
        volumeUserLdEntries.add(entry);
        entry = new TPDVolumeLdMapEntry();
        entry.setLdID(7);
        volumeUserLdEntries.add(entry);

        srdatamap.setUserSpace(volumeUserLdEntries);
        srdatamap.setSASpace(volumeSALdEntries);
        srdatamap.setSDSpace(volumeSDLdEntries);

        vvLdMap.put(".srdata", srdatamap);

        return vvLdMap;
    }

    /**
     * A helper method to export the volume to provided host.
     *
     * @param config
     */
    public static void exportVolume(final Configuration config) throws TPDException
    {
        // Creates a CPG, a fully provisioned volume in it, a host on three free WWNs, and a VLUN
        // exporting the volume to that host. The order matters because each step names objects
        // made by the step before.
        TPDCreateCpg createCpg = new TPDCreateCpg();
        createCpg.setName("cern.cpg.0");
        TPDSettingValue raid = TPDSettingValue.makeUnknownDefault();
        raid.setRaid(6);
        createCpg.setRaid(raid);
        TPDSettingValue setSize = TPDSettingValue.makeUnknownDefault();
        setSize.setActual(6);
        createCpg.setSetSize(setSize);
        config.createCpg(createCpg);

        TPDCreateVolumeFP vol = new TPDCreateVolumeFP();
        // The l suffixes make 2 * 1024 * 1024 * 1024 a long computation, giving 2,147,483,648, the
        // same value as 2 * GiB.
        vol.setSize(2 * 1024l * 1024l * 1024l);
        vol.setName("cern.vol.0");
        // The volume's user space is drawn from the CPG just created; the two -1 values are passed
        // through as given.
        vol.setUserSpace(new TPDVolumeSpaceSet("cern.cpg.0", -1l, -1l));
        config.createVolumeFP(vol);

        // Three free WWNs are requested, so enough unassigned FC paths with ports must exist. If
        // none are free, an empty WWN array is passed to the host path.
        List<String> wwns = ConfigUtil.getAvailableWWNs(3, config);
        TPDCreateHost createHost = new TPDCreateHost("cern.host.0", null, null, null,
                new TPDAddPath("cern.host.0", wwns.toArray(new String[wwns.size()]), false, true), null, null, null);
        createHost.setArrayUID(config.getArray().getArrayUID());
        config.createHost(createHost);

        TPDCreateVlun createVlun = new TPDCreateVlun("cern.vol.0", 1, "2123", null, "cern.host.0", false, true);
        config.createVlun(createVlun);
    }

    /**
     * A helper method. Will enabled all features in the license.
     *
     * @param license
     */
    public static void enableAllLicenseFeatures(TPDLicense license)
    {
        // Delegates with duplicates enabled, so the extra variant names are included along with
        // the base list.
        enableAllLicenseFeatures(license, true);
    }

    /**
     * A helper method. Enables most/all of the features in the license.
     * If withDuplicates is true, then the features list will also include
     * duplicated feature names.
     *
     * @param license
     * @param withDuplicates
     */
    public static void enableAllLicenseFeatures(TPDLicense license, boolean withDuplicates)
    {
        // The base list of feature names. The list-based overload checks each name against the
        // license's existing features with findFeature.
        List<String> featureNames = new ArrayList<String>(Arrays.asList("3PAR OS Suite",
                "Adaptive Flash Cache",
                "Adaptive Optimization",
                "Autonomic Rebalance",
                "Cluster Extension for Windows",
                "Data Encryption",
                "Dynamic Optimization",
                "File Persona",
                "Management Plug-In for VMware vCenter",
                "Online Import",
                "Peer Motion",
                "Peer Persistence",
                "Priority Optimization",
                "Recovery Manager Central",
                "Recovery Manager for Exchange",
                "Recovery Manager for Microsoft Hyper-V",
                "Recovery Manager for Oracle",
                "Recovery Manager for SQL",
                "Recovery Manager for VMware vSphere",
                "Remote Copy",
                "Smart SAN",
                "System Reporter",
                "System Tuner",
                "Storage Federation",
                "Thin Conversion",
                "Thin Copy Reclamation",
                "Thin Deduplication",
                "Thin Persistence",
                "Thin Provisioning",
                "Virtual Copy",
                "Virtual Domains",
                "Virtual Lock",
                "VSS Provider for Microsoft Windows"));
        // The extra names are variants, some with a capacity in the name. They are added as
        // separate features, not merged with the base names.
        if (withDuplicates)
        {
            featureNames.addAll(Arrays.asList("Domains",
                    "File Persona (102400G)",
                    "File Persona Basic",
                    "File Persona Beta (102400G)",
                    "InForm Suite",
                    "Peer Persistence (102400G)",
                    "Remote Copy (102400G)",
                    "Virtual Copy (102400G)",
                    "Thin Provisioning (102400G)"));
        }
        enableAllLicenseFeatures(license, featureNames);
    }

    /**
     * A helper method. Will enabled all features listed in the given List<String>
     *
     * @param license
     * @param featureNames
     */
    public static void enableAllLicenseFeatures(TPDLicense license, List<String> featureNames)
    {
        // Every boolean feature flag set here is turned on, whatever names are passed. The numeric
        // limits are set to the fixed values shown.
        license.setAOEnabled(true);
        license.setDAREncryptionEnabled(true);
        license.setDiskCountLimit(0);
        license.setDomainAllowed(true);
        license.setDomainsEnabled(true);
        license.setDynOptEnabled(true);
        license.setFileEnabled(true);
        license.setOnlineImportEnabled(true);
        license.setNodes(-1);
        license.setPeerMotionEnabled(true);
        license.setQOSEnabled(true);
        license.setRemoteCopyEnabled(true);
        license.setRmcApplicationSuiteEnabled(true);
        license.setSREnabled(true);
        license.setStorageFederationEnabled(true);
        license.setThinConvEnabled(true);
        license.setThinProvEnabled(true);
        license.setVersion(-1);
        license.setVirtCopyEnabled(true);
        license.setVirtLockEnabled(true);

        List<TPDLicenseFeature> featureList = license.getFeatures();

        // Only features the license lacks are created; existing features with the same name keep
        // their settings, including their expiry. Each new feature gets a fixed expiry date and a
        // UID derived from the license UID, then is appended to the feature list.
        for (String featureName : featureNames)
        {
            TPDLicenseFeature feature = license.findFeature(featureName);
            if (feature == null)
            {
                feature = new TPDLicenseFeature();
                feature.setName(featureName);
                Calendar expDate = Calendar.getInstance();
                expDate.set(2020, 2, 14); // Year, Month (from 0-11), and Day

                feature.setExpDate(expDate);
                TPDUidUtil.setUID(license.getUID(), feature);
                featureList.add(feature);
            }
        }

        // The list obtained from getFeatures is stored back once all additions are made.
        license.setFeatures(featureList);
    }

    /**
     * @param overallState
     * @param id
     * @param desc
     * @param shortDesc
     * @return
     */
    public static TPDComponentState getComponentState(TPDOverallState overallState, String id, String desc, String shortDesc)
    {
        // Combines a translated id and description with an overall state. id must be a decimal
        // integer string, because getTPDXlatTypeObject parses it with new BigInteger, which throws
        // NumberFormatException otherwise.
        return TPDComponentState.build(getTPDXlatTypeObject(id, desc, shortDesc), overallState);
    }

    /**
     * @param id
     * @param desc
     * @param shortDesc
     * @return
     */
    public static TPDXlatType getTPDXlatTypeObject(String id, String desc, String shortDesc)
    {
        return TPDOpXlatType.build(new BigInteger(id), desc, shortDesc);
    }

    /**
     * Generic method for renaming TPDBaseObject.
     *
     * @param newName
     * @param name
     * @param tpdBaseObjects
     * @throws TPDOperationException
     */
    public static <T extends TPDBaseObject> void renameTPDBaseObject(final String newName, final String name, final List<T> tpdBaseObjects)
            throws TPDOperationException
    {
        // Both names are checked before any lookup. The old name must exist and the new one must
        // be unused, so renaming an object to its own name fails as already existing.
        if (StringUtils.isEmpty(newName))
        {
            throw new TPDOperationException("New name is required.", 1);
        }
        if (StringUtils.isEmpty(name))
        {
            throw new TPDOperationException("name is required.", 1);
        }

        T tpdObject = validateAndGetTPDBaseObjectByName(name, tpdBaseObjects);
        if (getTPDBaseObjectByName(newName, tpdBaseObjects) != null)
        {
            throw new TPDOperationException("TPDBaseObjet instance already exists with given new name.", 1);
        }
        // Only this object's name field is changed by this method.
        tpdObject.setName(newName);
    }

    /***
     * Set state to respective value for each of the member in the list. Make sure to have even series from all type of status.
     *
     * @param tpdBaseObjects
     */
    public static <T extends TPDBaseObject> void setVariedOverallStates(final List<T> tpdBaseObjects)
    {
        // Assigns states round-robin by list position. Example: six objects get DEGRADED, FAILED,
        // NORMAL, UNKNOWN, DEGRADED, FAILED. The list is locked for the pass and must be non-null.
        synchronized (tpdBaseObjects)
        {
            int i = 0;
            for (T obj : tpdBaseObjects)
            {
                switch (i % 4)
                {
                    case 0:
                        obj.setOverallState(TPDOverallState.DEGRADED);
                        break;
                    case 1:
                        obj.setOverallState(TPDOverallState.FAILED);
                        break;
                    case 2:
                        obj.setOverallState(TPDOverallState.NORMAL);
                        break;
                    case 3:
                        obj.setOverallState(TPDOverallState.UNKNOWN);
                        break;
                    default:
                        break;
                }
                i++;
            }
        }
    }

    /**
     * @param array
     * @param versionString
     */
    public static void setVersion(final TPDStorageArray array, final String versionString)
    {
        // The version string is parsed once. Its base, build and patches are then copied onto the
        // array version, while buildFrom keeps the array version's other fields.
        TPDVersion version = TPDCalculateUtil.makeTpdVersion(versionString);

        TPDVersion currentVersion = array.getVersion().buildFrom()
                .setBase(version.getBase())
                .setBuild(version.getBuild())
                .setPatches(version.getPatches())
                .build();
        array.setVersion(currentVersion);

        // create a new list and append the new versions to it.

        array.getCompVersions(true);

        ArrayList<TPDVersion> newVersions = new ArrayList<TPDVersion>();

        // Only component versions flagged as TPD get the new base, build and patches. Others are
        // copied across unchanged, and the rebuilt list replaces the old one.
        for (TPDVersion v : array.getCompVersions(true))
        {
            if (v.isTpd())
            {
                TPDVersion modded = v.buildFrom()
                        .setBase(version.getBase())
                        .setBuild(version.getBuild())
                        .setPatches(version.getPatches())
                        .build();
                newVersions.add(modded);
            }
            else
            {
                newVersions.add(v);
            }
        }

        array.setCompVersions(newVersions);

    }

    /**
     * Modify Array Cage to have desired status (normal).
     *
     * @param cages
     * @throws Exception
     */
    public static void fixCageState(final List<TPDDriveCage> cages) throws Exception
    {
        // One shared normal-state object is assigned to every card that needs it.
        TPDComponentState normalState = getComponentState(TPDOverallState.NORMAL, "2", "Normal", "OK");
        for (TPDDriveCage cage : cages)
        {
            // Cages already in the normal state are skipped entirely, so their cards and ports
            // keep their current states.
            if (cage.getOverallState() != TPDOverallState.NORMAL)
            {
                cage.setOverallState(TPDOverallState.NORMAL);
                for (TPDCageInterfaceCard card : cage.getInterfaceCards())
                {
                    // A card's firmware state is replaced when it is missing or not normal. DCS
                    // cards also have their module state checked the same way.
                    if (card.getFWState() == null || card.getFWState().getOverall() != TPDOverallState.NORMAL)
                    {
                        card.setFWState(normalState);
                    }
                    if (card instanceof TPDCageInterfaceCardDCS)
                    {
                        TPDCageInterfaceCardDCS dcsCard = (TPDCageInterfaceCardDCS) card;

                        if (dcsCard.getModuleState() == null || dcsCard.getModuleState().getOverall() != TPDOverallState.NORMAL)
                        {
                            dcsCard.setModuleState(normalState);
                        }
                    }
                    for (TPDCageInterfaceCardPort port : card.getPorts())
                    {
                        // Every port is cast to the DCS port type, so a port of another type
                        // throws ClassCastException, which leaves through the throws clause. Only
                        // enabled ports are brought online; disabled ones keep their online flag.
                        TPDCageInterfaceCardPortDCS dc = (TPDCageInterfaceCardPortDCS) port;
                        if (dc.isEnabled())
                        {
                            dc.setOnline(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Modify Array Array Node to have desired status (normal).
     *
     * @param nodes
     * @throws Exception
     */
    public static void fixNodeState(final List<TPDControllerNode> nodes) throws Exception
    {
        TPDComponentState normalState = getComponentState(TPDOverallState.NORMAL, "3", "Ready", "ready");
        for (TPDControllerNode node : nodes)
        {
            // Only nodes not in the normal state are changed. For those nodes, each battery that
            // is not yet normal gets full charge and life values and has its failed and degraded
            // lists cleared.
            if (node.getOverallState() != TPDOverallState.NORMAL)
            {
                node.setOverallState(TPDOverallState.NORMAL);
                for (TPDBattery battery : node.getBatteries())
                {
                    if (battery.getOverallState() != TPDOverallState.NORMAL)
                    {
                        battery.setChargeLevel(100);
                        battery.setFullyCharged(true);
                        battery.setLife(13);
                        battery.setMaxLife(15);
                        battery.setFailedStates(null);
                        battery.setDegradedStates(null);
                    }
                }
            }
        }
    }

    /**
     * Modify Array Array Port to have desired status (normal).
     *
     * @param ports
     * @throws Exception
     */
    public static void fixPortState(final List<TPDPort> ports) throws Exception
    {
        TPDComponentState readyState = getComponentState(TPDOverallState.NORMAL, "3", "Ready", "ready");

        for (TPDPort port : ports)
        {
            // A port is reset when it is either not normal or offline. A normal but offline port
            // is therefore also brought online and given the ready state.
            if (port.getOverallState() != TPDOverallState.NORMAL || port.isOffline())
            {
                port.setOffline(false);
                port.setConnectionModeEditable(false);
                port.setState(readyState);
            }
        }
    }

    /**
     * Modify Array SystemDisk to have desired status (normal).
     *
     * @param disks
     * @throws Exception
     */
    public static void fixDiskState(final List<TPDSystemDisk> disks) throws Exception
    {
        for (TPDSystemDisk disk : disks)
        {
            // The degraded, failed and additional state lists are cleared before the overall state
            // is set from the string "normal".
            if (disk.getOverallState() != TPDOverallState.NORMAL)
            {
                disk.setDegradedStates(null);
                disk.setFailedStates(null);
                disk.setAdditionalStates(null);
                disk.setOverallStateFromString("normal");
            }
        }
    }

    /**
     * Modify Array to have desired status (normal).
     *
     * @param array
     * @throws Exception
     */
    public static void fixArrayState(final TPDStorageArray array) throws Exception
    {

        // Cages, nodes, ports and disks are fixed in that order. The first exception stops the
        // remaining fixes.
        fixCageState(array.getCages());
        fixNodeState(array.getNodes());
        fixPortState(array.getAllPorts());
        fixDiskState(array.getDisks());
    }

    private static Integer getCounter(String key)
    {
        // A new key starts at 0 and is stored right away. Later calls for the same key read it
        // back until a rename helper writes a higher value.
        Integer i;
        if (counters.containsKey(key))
        {
            i = counters.get(key);
        }
        else
        {
            i = 0;
            counters.put(key, i);
        }
        return i;
    }

    /**
     * Generic method for renaming objects, a per-object suffix number will be
     * used based on the object type (the class) and if the object type has
     * already been seen then it will re-use the existing counter, e.g. when a
     * type is renamed twice and the last highest counter number for TPDNode
     * objects was 3, then when renaming again it will continue from 4.
     *
     * @param objects - List of objects to rename
     * @param prefix - Prefix string
     * @return List of objects with re-named to values [prefix][counter]
     */
    public static <T extends TPDBaseObject> List<T> renameObjects(final List<T> objects, final String prefix)
    {
        if (!TPDCollectionUtil.nullOrEmpty(objects))
        {
            // The counter key is the runtime class of the first element, so a list mixing
            // subclasses shares one counter. Example: with the node counter at 3, renaming two
            // nodes with prefix "Node_" gives Node_3 and Node_4 and stores 5. Null or empty lists
            // are returned unchanged.
            String key = objects.iterator().next().getClass().toString();
            Integer i = getCounter(key);
            for (T object : objects)
            {
                object.setName(prefix + i++);
            }
            counters.put(key, i);
        }
        return objects;
    }

    /**
     * Renames all registered hosts programmatically to Host_[counter]
     *
     * @param config
     * @return List<TPDHost> - of all host instances re-named
     * @throws TPDException
     */
    public static List<TPDHost> renameHosts(Configuration config)
            throws TPDException
    {
        // Host names are copied into a separate list first, and each rename goes through
        // modifyHost with the old and new names. The counter advances once per host, e.g. starting
        // from 0, three hosts become Host_0, Host_1 and Host_2.
        String key = TPDHost.class.toString();
        Integer i = getCounter(key);
        String prefix = "Host_";
        List<TPDHost> hosts = config.getHosts();
        List<String> hostNames = hosts.stream().map(host -> host.getName()).collect(Collectors.toList());
        for (String existingHostName : hostNames)
        {
            config.modifyHost(new TPDSetHost(existingHostName, prefix + i++, -1L, null));
        }
        counters.put(key, i);
        // Returns the list fetched before the renames ran.
        return hosts;
    }

    /**
     * Generic method for renaming objectSets, a per-object suffix number will be
     * used based on the object type and if the object type has already been seen
     * then it will re-use the existing counter, e.g. when a object is renamed twice
     * and the last highest counter number for host set objects was 3, then when
     * renaming again it will continue from 4.
     *
     * @param config
     * @return List of objects with re-named to values [prefix][counter]
     * @throws TPDException
     */

    public static List<TPDObjectSet> renameObjectSets(Configuration config)
            throws TPDException
    {
        List<TPDObjectSet> sets = config.getObjSets();
        Map<String, TPDSetObjectSet> objectSetToBeRenamed = new HashMap<String, TPDSetObjectSet>();
        // Only host sets and volume sets are renamed, each type with its own counter keyed by the
        // type's toString. The modify commands are gathered in a map and run after the loop, so
        // the set list is not changed while it is being iterated. putIfAbsent keeps the first
        // command for a repeated set name, but the counter still advances for the repeat.
        for (TPDObjectSet set : sets)
        {
            TPDObjectSetType type = set.getType();
            if (type.equals(TPDObjectSetType.HOST) || type.equals(TPDObjectSetType.VOLUME))
            {
                String prefix;
                if (type.equals(TPDObjectSetType.HOST))
                    prefix = "HostSet_";
                else
                    prefix = "VvSet_";
                Integer i = getCounter(type.toString());

                // The op type carries the set type's state value as its id.
                TPDOpXlatType opType = ((TPDOpXlatType.Builder) TPDOpXlatType.newBuilder()
                        .setId(BigInteger.valueOf(type.getStateValue()))).build();
                // The new name is the prefix plus the type's current counter, e.g. HostSet_0 for
                // the first host set ever renamed.
                objectSetToBeRenamed.putIfAbsent(set.getName(),
                        new TPDSetObjectSet(set.getName(), opType, null, prefix + i, new String[]
                        {}, new String[]
                        {}));
                counters.put(type.toString(), i += 1);
            }
        }
        for (Map.Entry<String, TPDSetObjectSet> entry : objectSetToBeRenamed.entrySet())
        {
            config.modifyObjSet(entry.getValue());
        }
        return sets;
    }

    /**
     * Renames all registered cpgs programmatically to Cpg_[counter]
     *
     * @param config
     * @return List<TPDCpg>
     * @throws TPDException
     */
    public static List<TPDCpg> renameCpgs(Configuration config)
            throws TPDException
    {
        // Each CPG is renamed through modifyCpg with a TPDSetCpg holding the old and new names.
        // Numbering continues from any earlier CPG renames, e.g. Cpg_0 and Cpg_1 on a first run.
        String key = TPDCpg.class.toString();
        Integer i = getCounter(key);
        String prefix = "Cpg_";
        List<TPDCpg> cpgs = config.getCpgs();
        for (TPDCpg cpg : cpgs)
        {
            TPDSetCpg setCpg = new TPDSetCpg();
            setCpg.setName(cpg.getName());
            setCpg.setNewName(prefix + i++);
            config.modifyCpg(setCpg);
        }
        counters.put(key, i);
        return cpgs;
    }

    /**
     * Renames all registered volumes programmatically to Volume_[counter]
     *
     * @param config
     * @return List<TPDVolume>
     * @throws TPDException
     */
    public static List<TPDVolume> renameVolumes(Configuration config)
            throws TPDException
    {
        String key = TPDVolume.class.toString();
        Integer i = getCounter(key);
        String prefix = "Volume_";
        // The volumes are copied into a new list before the loop, so renames applied through the
        // configuration do not alter the list being walked.
        List<TPDVolume> volumes = new ArrayList<TPDVolume>();
        TPDApi.getInstance().getProvisioningManager();
        volumes.addAll(config.getVolumes());
        for (TPDVolume volume : volumes)
        {
            String name = volume.getName();
            // System volumes whose names start with ".srdata" or "admin" keep their names.
            if (!name.startsWith(".srdata") && !name.startsWith("admin"))
            {
                String newName = prefix + i;
                // The rename operation depends on the volume kind, checked in this order: virtual
                // copy, physical copy that is not thin, thin or TDVV, then fully provisioned. A
                // volume matching none of these keeps its name and does not use up a number, so
                // the numbers stay contiguous.
                if (volume.isVirtualCopy())
                {
                    config.modifyVolume(new TPDSetVirtualCopy(name, -1, -1, null, newName, null));
                    i++;
                }
                else if (volume.isPhysicalCopy() && !volume.isThinProvisioned())
                {
                    config.renameVolume(new TPDSingleParamOp(volume.getName(), newName));
                    i++;
                }
                else if (volume.isThinProvisioned() || volume.isTdvvProvisioned())
                {
                    TPDSetVolumeTPVV cmd = new TPDSetVolumeTPVV();
                    config.modifyVolumeTPVV(createVolumeOp(cmd, name, newName));
                    i++;
                }
                else if (volume.isFullyProvisioned())
                {
                    TPDSetVolumeFP cmd = new TPDSetVolumeFP();
                    config.modifyVolumeFP(createVolumeOp(cmd, name, newName));
                    i++;
                }
            }
        }
        counters.put(key, i);
        return volumes;
    }

    /**
     * Fills in the old and new names on a set-volume op of any subtype and returns the same
     * object, so the thin and fully provisioned branches share one helper.
     */
    private static <T extends TPDSetVolumeOp> T createVolumeOp(T set, String name, String newName)
    {
        set.setName(name);
        set.setNewName(newName);
        return set;
    }

    /**
     * Renames TPDHost, TPDNode, TPDObjectSet, TPDCpg and TPDVolume objects in the
     * given config
     *
     * @param config
     * @throws TPDException
     */
    public static void renameAllObjects(Configuration config)
            throws TPDException
    {
        TPDStorageArray array = config.getArray();

        // The system name is the configuration's simple class name without "Configuration". For
        // example, a class named ConfigurationMP654 sets the system name MP654.
        TPDSetSys sys = new TPDSetSys(config.getClass().getSimpleName().replace("Configuration", ""));
        config.setSystem(sys);
        // Nodes are renamed in place on the array through renameObjects. Hosts, sets, CPGs and
        // volumes are renamed through the configuration's modify operations.
        renameObjects(array.getNodes(), "Node_");
        renameHosts(config);
        renameObjectSets(config);
        renameCpgs(config);
        renameVolumes(config);
    }

    public static void removeDevel(final TPDStorageArray array)
    {
        // The check is case-insensitive on the full version string. When the string contains
        // "devel", the release part is cleared and the other parts are kept.
        TPDVersion version = array.getVersion();
        if (version.toString().toLowerCase().contains("devel"))
        {
            version = version.buildFrom().setRelease(null).build();
            array.setVersion(version);
        }
    }

    /**
     * Runs fixes necessary for an array used as a sales demo
     *
     * @param array
     * @throws InstantiationException
     */
    public static void fixSalesDemoArray(TPDStorageArray array)
            throws InstantiationException
    {
        try
        {
            // Remove Devel build number
            removeDevel(array);

            // Fix array overall state
            fixArrayState(array);

            // Every occurrence of the first prefix in the model string is replaced by the second.
            array.setModel(array.getModel().replace("HP_", "HPE_"));
        }
        catch (Exception e)
        {
            // Any failure is logged with the array name and rethrown as InstantiationException
            // carrying only the message, with no cause attached.
            logger.error("Failed to fix sales demo array: " + array.getName());
            throw new InstantiationException(e.getMessage());
        }

    }

    /**
     * Runs all the fixes necessary to turn a mimicker into a sales demo mimicker
     *
     * @param config
     * @throws InstantiationException
     * @throws TPDException
     */
    public static void fixSalesDemoComponents(Configuration config)
            throws InstantiationException, TPDException
    {
        // The configuration is marked as a sales demo before the array fixes and renames run.
        config.setSalesDemo();
        TPDStorageArray array = config.getArray();
        // Fix sales demo array
        fixSalesDemoArray(array);

        // Rename all objects
        renameAllObjects(config);
    }

    /**
     * Creates a new directory if needed and adds a new configuration file for
     * the given Mimicker name
     *
     * @param name - Device name (e.g. "MVS")
     * @throws IOException
     */
    protected static void createConfigurationFile(String name)
            throws IOException
    {
        String configString = "Configuration";
        // A leading "Configuration" is stripped, so "ConfigurationMVS" and "MVS" both resolve to
        // the MVS directory and class.
        name = name.startsWith(configString) ? name.substring(configString.length(), name.length()) : name;
        Path newMimickerDir = getMimickerDirPath(name);
        File config = getMimickerConfigPath(name).toFile();
        // Nothing is written when the file already exists, so a second call leaves an edited file
        // in place. The directory, with its parents, is only created when missing.
        if (!config.exists())
        {
            if (!newMimickerDir.toFile().exists())
                Files.createDirectories(newMimickerDir);
            // Generates the source with Roaster. The package is the mimicker package plus the
            // lowercase name, and the class is Configuration plus the name, extending
            // Configuration. The no-argument constructor delegates with null to the Properties
            // constructor, which calls setDefaultDataFromJsonFile.
            JavaClassSource javaClass = Roaster.create(JavaClassSource.class);
            javaClass = javaClass.setPackage(MimickerAbstractFactory.MIMICKER_DIR + "." + name.toLowerCase());
            javaClass = javaClass.setName(configString + name);
            javaClass = javaClass.setSuperType(Configuration.class);
            javaClass.addImport("java.util.*");
            ((MethodSource) javaClass.addMethod()
                    .setConstructor(true)
                    .setPublic())
                    .addThrows("Exception")
                    .setBody("this(null);");
            ((MethodSource) javaClass.addMethod()
                    .setConstructor(true)
                    .setPublic())
                    .setBody("setDefaultDataFromJsonFile();")
                    .addThrows("Exception")
                    .setParameters("Properties properties");
            config.createNewFile();
            PrintWriter pw = new PrintWriter(new FileWriter(config));
            pw.println(javaClass);
            pw.close();
            System.out.println("Successfully created Configuration file: " + config.getAbsolutePath());
        }
        else
        {
            System.out.println("Configuration file already exists: " + config.getAbsolutePath());
        }
    }

    /**
     * Inserts the name of the new Mimicker above the "%NEW_ENUM%" comment
     * in Mimickers.java
     *
     * @param name device name (e.g. "MP9100") (Case-insensitive)
     * @throws IOException
     */
    protected static void createMimickersEnum(String name) throws IOException
    {
        // The marker comment plus a line separator is the insertion point. The replacement puts
        // NAME, a comma, a separator and four spaces before the marker, so the marker stays in
        // place for the next insertion. Example: "mp9100" adds a line MP9100, above the marker.
        String autoGen = "/* %NEW_ENUM% */" + System.lineSeparator();
        File mimickersEnum = getMimickersEnumPath().toFile();
        String fileString = Resources.toString(mimickersEnum.toURI().toURL(), Charsets.UTF_8);
        name = name.toUpperCase();
        // The duplicate check is a plain substring test over the whole file. A name contained in a
        // longer existing name, or anywhere else in the text, counts as present.
        if (!fileString.contains(name))
        {
            Utility.replaceStringInFile(mimickersEnum, autoGen, name + "," + System.lineSeparator()
                    + "    " + autoGen);
            System.out.println("Successfully created new enum in Mimickers.java: " + name);
        }
        else
        {
            System.out.println("Mimickers.java already contains the enum: " + name);
        }
    }

    /**
     * Provides the {@link Path} to the Mimickers.java source file
     * under the server tests src directory
     *
     * @return
     */
    public static Path getMimickersEnumPath()
    {
        // The Mimickers class name has its dots turned into path separators and ".java" appended,
        // under the server tests src directory.
        return Paths.get(Utility.getServerTestsPath().toString(), "src", Mimickers.class
                .getName()
                .replace(".", File.separator) + ".java");
    }

    /**
     * Provides the {@link Path} to the Mimicker package under the server tests
     * src directory. All Mimick instances exist as sub directories of this location
     *
     * @return
     */
    public static Path getMimickersDirPath()
    {
        return Paths.get(Utility.getServerTestsPath().toString(), "src",
                MimickerAbstractFactory.MIMICKER_DIR.replace(".", File.separator));
    }

    /**
     * Gets the directory {@link Path} for the given Mimickers
     *
     * @param name - Mimicker name (e.g. "HP3100")
     * @return path for the Mimickers's directory
     */
    public static Path getMimickerDirPath(String name)
    {
        // The directory name is the lowercased mimicker name, e.g. "HP3100" maps to hp3100 under
        // the mimickers directory.
        return Paths.get(getMimickersDirPath().toString(), name.toLowerCase());
    }

    /**
     * Gets the Configuration class file {@link Path} for the given Mimickers
     *
     * @param name - Mimicker name (e.g. "HP3100")
     * @return path for the Mimickers's Configuration class
     */
    public static Path getMimickerConfigPath(String name)
    {
        // The directory part is lowercased, while the file name goes through fixConfigName, so the
        // two parts use different casings of the same name.
        return Paths.get(getMimickerDirPath(name).toString(), fixConfigName(name));
    }

    /**
     * Provides the {@link Path} for the given Mimicker to the data/recorded/json
     * sub-directory where the Mimicker stores its JSON data files
     *
     * @param name
     * @return path for the mimicker's data/recorded/json/ sub folder
     */
    public static Path getMimickersSubDirPath(String name)
    {
        return Paths.get(getMimickerDirPath(name).toString(), "data/recorded/json/");
    }

    /**
     * Returns the file name for the {@link Configuration} sub-class for this mimicker
     *
     * @param name - mimicker name, with or without the Configuration prefix, e.g. MP654
     * @return autogenerated Configuration JAVA file name (e.g. ConfigurationMP654.java)
     */
    public static String fixConfigName(String name)
    {
        String configString = "Configuration";
        // capitalise upper-cases only the first character. For example, "mp654" gives
        // ConfigurationMp654.java while "MP654" gives ConfigurationMP654.java. A name that already
        // starts with "Configuration" is kept as is.
        String fullConfigName = name.startsWith(configString) ? name : configString + StringUtils.capitalise(name);
        return fullConfigName + ".java";
    }

    /**
     * Renames the given Mimicker from the old name to the new name
     *
     * @param oldName (Case-insensitive)
     * @param newName (Case-insensitive)
     */
    public static void renameMimicker(String oldName, String newName)
    {
        // Errors are collected instead of thrown, so each step runs even if an earlier one failed,
        // and a summary is printed at the end.
        final List<String> errors = new ArrayList<String>();
        String oldNameLower = oldName.toLowerCase();
        String newNameLower = newName.toLowerCase();
        String oldNameUpper = oldName.toUpperCase();
        String newNameUpper = newName.toUpperCase();
        String oldNameCap = StringUtils.capitalise(oldName);
        String newNameCap = StringUtils.capitalise(newName);
        // Both config file names come from the capitalised forms, e.g. an old name of "mp654"
        // gives ConfigurationMp654.java.
        String oldNameConfig = fixConfigName(oldNameCap);
        String newNameConfig = fixConfigName(newNameCap);
        try
        {
            // A depth of 1 visits only the files directly inside the JSON directory. Each visited
            // file name is cut just after its first "Factory", and the new capitalised name plus
            // ".json" is appended.
            Files.walkFileTree(getMimickersSubDirPath(oldNameLower), EnumSet.noneOf(FileVisitOption.class), 1,
                    new SimpleFileVisitor<Path>()
                    {
                        @Override public FileVisitResult visitFile(Path path, BasicFileAttributes attrs) throws IOException
                        {
                            File file = path.toFile();
                            String pathString = path.toString();
                            int factoryLength = "Factory".length();
                            // indexOf returns -1 when "Factory" is absent, which makes end equal
                            // factoryLength - 1, which is 6; any other value means the text was
                            // found. Example: MimickerHostFactoryMp654.json is renamed to
                            // MimickerHostFactory followed by the new name and ".json".
                            int end = pathString.indexOf("Factory") + factoryLength;
                            if (end != factoryLength - 1)
                            {
                                File newFile = new File(pathString.substring(0, end) + newNameCap + ".json");
                                if (file.renameTo(newFile))
                                {
                                    System.out.println("Successfully renamed " + file.getName() + " to " + newFile.getName());
                                }
                                else
                                {
                                    errors.add("Error while renaming " + file.getName() + " to " + newFile.getName());
                                }
                            }
                            return FileVisitResult.CONTINUE;
                        }
                    });
        }
        catch (IOException e)
        {
            errors.add(e.getLocalizedMessage());
            e.printStackTrace();
        }
        // The enum entry is matched together with its preceding comma, line separator and
        // four-space indent, which is the layout createMimickersEnum writes. An entry without that
        // exact layout is reported as an error.
        if (Utility.replaceStringInFile(getMimickersEnumPath().toFile(), "," + System.lineSeparator()
                + "    " + oldNameUpper, "," + System.lineSeparator() + "    " + newNameUpper))
        {
            System.out.println("Successfully renamed Mimickers." + oldNameUpper + " to Mimickers." + newNameUpper);
        }
        else
        {
            errors.add("Error while renaming Mimickers." + oldNameUpper + " to Mimickers." + newNameUpper + "(Mimickers." + oldNameUpper
                    + " probably does not exist).");
        }
        // The config file's contents are edited before the file is renamed. The lowercase old name
        // is replaced throughout the text first, then the capitalised form.
        Path configPath = getMimickerConfigPath(oldName);
        File configFile = configPath.toFile();
        String configString = configPath.toString();
        if (configFile.exists())
        {
            if (!Utility.replaceStringInFile(configFile, oldNameLower, newNameLower))
            {
                errors.add("Couldn't replace " + oldNameLower + " with " + newNameLower + " inside " + oldNameConfig);
            }
            if (!Utility.replaceStringInFile(configFile, oldNameCap, newNameCap))
            {
                errors.add("Couldn't replace " + oldNameCap + " with " + newNameCap + " inside " + oldNameConfig);
            }
            // The first "Configuration" in the full path marks where the path is cut. The new
            // config file name is placed in the same directory, which still carries the old name.
            int end = configString.indexOf("Configuration");
            if (end != -1)
            {
                File newFile = new File(configString.substring(0, end) + newNameConfig);
                if (configFile.renameTo(newFile))
                    System.out.println("Successfully renamed " + oldNameConfig + " to " + newNameConfig);
                else
                    errors.add(configFile.getName() + " could not be renamed.");
            }
        }
        else
        {
            errors.add(configFile.getName() + " does not exist. Can't rename.");
        }
        // The directory is renamed last, because every earlier step builds its paths from the old
        // name and would miss the files after the move.
        Path mimickerDirPath = getMimickerDirPath(oldNameLower);
        File mimickerDir = mimickerDirPath.toFile();
        if (mimickerDir.exists())
        {
            // The new path is the old path string with each occurrence of the lowercase old name
            // replaced by the lowercase new name.
            File newDir = new File(mimickerDirPath.toString().replace(oldNameLower, newNameLower));
            if (mimickerDir.renameTo(newDir))
                System.out.println("Successfully renamed directory " + mimickerDir.getAbsolutePath() + " to " + newDir.getAbsolutePath());
            else
                errors.add(mimickerDir.getAbsolutePath() + " could not be renamed.");
        }
        else
        {
            errors.add(mimickerDir.getAbsolutePath() + " does not exist. Can't rename.");
        }
        if (errors.isEmpty())
        {
            System.out.println("All operations completed successfully.");
        }
        else
        {
            System.err.println("Errors: " + errors.size());
            for(String error : errors)
            {
                System.err.println(error);
            }
        }
    }

    /**
     * @param <T>
     * @param prefix
     * @throws IOException
     * @throws JSONException
     */
    public static <T extends MimickerAbstractFactory> void renameMimickerBaseObjects(Class<T> factory, final String prefix,
            final boolean useObjectId, Set<String> mimickerFactoryNames, final Set<String> exludedNames,
            String... mimickerNames)
            throws IOException, JSONException
    {
        // Runs in two passes. First it reads each mimicker's recorded JSON for the given factory
        // and gives every distinct object name a new name made of the prefix plus a number. Then
        // it rewrites quoted occurrences of those names in the JSON files of each mimicker.
        final List<String> errors = new ArrayList<String>();
        int mimickerNum = 0;
        Integer objectNum = 0;
        Set<String> factories = new HashSet<String>();
        if (mimickerFactoryNames != null)
        {
            for (String factoryName : mimickerFactoryNames)
            {
                // A bare factory name is stripped of "Mimicker" and "Factory" and then wrapped
                // again, e.g. "VirtualIP" becomes MimickerVirtualIPFactory. These strings are
                // later matched against file names.
                String adjustedName = factoryName.replace("Mimicker", "").replace("Factory", "");
                adjustedName = adjustedName.replace(factoryName, "Mimicker" + factoryName + "Factory");
                factories.add(adjustedName);
            }
        }
        Map<String, String> baseObjectNames = new HashMap<String, String>();
        Set<String> ignoredNames = new HashSet<String>();
        for (String mimickerName : mimickerNames)
        {
            // Gather up list of existing objects and their new aliases
            String subDir = mimickerName.toLowerCase() + "/" + "data/recorded/json/"
                    + factory.getSimpleName() + mimickerName + ".json";
            // The resource is read relative to MimickerAbstractFactory's package, at the lowercase
            // name, then data/recorded/json/, then the factory's simple name, the mimicker name
            // and ".json". The objects sit in the second element of the top-level JSON array.
            InputStream baseObjectStream = MimickerAbstractFactory.class.getResourceAsStream(subDir);
            JSONArray baseObjectJson = new JSONArray(IOUtils.toString(baseObjectStream)).getJSONArray(1);
            for(int i = 0; i < baseObjectJson.length(); i++)
            {
                JSONObject baseObject = baseObjectJson.getJSONObject(i);
                String name = baseObject.getString("name");
                // A name seen twice, in the same mimicker or another one, is reported once and
                // later dropped from the map, so none of its copies are renamed.
                if (baseObjectNames.containsKey(name))
                {
                    if (!ignoredNames.contains(name))
                    {
                        errors.add("Duplicate name: " + name + ". Ignoring all objects with this name.");
                        ignoredNames.add(name);
                    }
                }
                else if (!exludedNames.contains(name))
                {
                    // The default number is a running count of accepted objects. With useObjectId,
                    // a non-negative "id" field from the JSON is used instead. Example: prefix
                    // "vol_" with id 7 gives vol_7, while an id of -1 falls back to the count.
                    // Excluded and duplicate names never consume a count.
                    String id = objectNum.toString();
                    if (useObjectId && baseObject.has("id"))
                    {
                        long objId = baseObject.getLong("id");
                        if (objId >= 0)
                        {
                            id = String.valueOf(objId);
                        }
                    }
                    baseObjectNames.put(name, prefix + id);
                    objectNum++;
                }
            }
        }
        // Duplicates are only removed after all mimickers have been read, so the mapping from the
        // first occurrence is dropped as well.
        for (String ignoredName : ignoredNames)
        {
            baseObjectNames.remove(ignoredName);
        }
        // Scan through JSON files and replace the gathered names with [prefix][id]
        for (final String mimickerToVisit : mimickerNames)
        {
            mimickerNum++;
            System.out.println("Beginning mimicker #" + mimickerNum + ": " + mimickerToVisit );
            try
            {
                Files.walkFileTree(getMimickersSubDirPath(mimickerToVisit.toLowerCase()), EnumSet.noneOf(FileVisitOption.class), 1,
                        new SimpleFileVisitor<Path>()
                        {
                            @Override public FileVisitResult visitFile(Path path, BasicFileAttributes attrs) throws IOException
                            {
                                File file = path.toFile();
                                String fileName = path.getFileName().toString();
                                // LD chunklet factory files are never rewritten. With no factory
                                // filter, every JSON file is visited; otherwise a file is visited
                                // when its name contains one of the adjusted factory strings.
                                if (fileName.endsWith(".json") && !fileName.contains("MimickerLdChunkletFactory"))
                                {
                                    boolean shouldVisit = false;
                                    if (!TPDCollectionUtil.nullOrEmpty(factories))
                                    {
                                        for (String factoryName : factories)
                                        {
                                            if (fileName.contains(factoryName))
                                            {
                                                // using a prefix allows for specific factories only to be done
                                                // e.g. only do MimickerVirtualIPFactory and not do MimickerTSTaskVirtualIPFactory
                                                shouldVisit = true;
                                                break;
                                            }
                                        }
                                    }
                                    else shouldVisit = true;
                                    if (shouldVisit)    // Fix names in all JSON files.
                                    {
                                        for (String name : baseObjectNames.keySet())
                                        {
                                            String newName = baseObjectNames.get(name);
                                            // Only quoted occurrences are replaced, so a name
                                            // appearing inside a longer string value is left
                                            // alone.
                                            if (Utility.replaceStringInFile(file, "\"" + name + "\"", "\"" + newName + "\""))
                                            {
                                                System.out.println("Renamed \"" + name + "\" to \"" + newName + "\" in "
                                                        + path.getFileName().toString());
                                            }
                                        }
                                    }
                                }
                                return FileVisitResult.CONTINUE;
                            }
                        });
            }
            catch (IOException e)
            {
                errors.add(e.getLocalizedMessage());
                e.printStackTrace();
            }
        }
        // As in renameMimicker, failures are printed to standard error rather than thrown.
        if (errors.isEmpty())
        {
            System.out.println("All operations completed successfully.");
        }
        else
        {
            System.err.println("Errors: " + errors.size());
            for(String error : errors)
            {
                System.err.println(error);
            }
        }
    }

    /**
     * Replaces an immutable TPDBaseObject in the given list with a changed
     * copy of it: the old version is removed and the new version is added.
     *
     * @param oldVersion immutable TPDBaseObject instance
     * @param newVersion with updated/changed values
     * @param tpdBaseObjects - list of objects that will hold the new version
     */
    public static <T extends TPDBaseObject> void replaceImmutableObject(final T oldVersion, final T newVersion,
            final List<T> tpdBaseObjects)
    {
        // The old version is removed by equals and the new one appended, so the object moves to
        // the end of the list. If the old version is absent, the new one is still added.
        tpdBaseObjects.remove(oldVersion);
        tpdBaseObjects.add(newVersion);
    }

}
