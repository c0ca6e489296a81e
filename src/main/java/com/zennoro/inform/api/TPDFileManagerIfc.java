/*
 * Declares read access to an array's file service objects: pools, virtual file servers, file
 * stores, shares of each protocol, snapshots, quotas, users, groups and routes. It also covers
 * audit, archive and antivirus settings. Most methods take the array and return everything of one
 * kind as an IList. A few narrow the result by pool, server or store name and return a plain List.
 * Others return one object for the whole array or for one pool and server.
 */
package com.zennoro.inform.api;

import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.file.TPDFileServiceFeatures;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsAntivirusGlobal;
import com.zennoro.inform.data.file.TPDFsAntivirusQuarantine;
import com.zennoro.inform.data.file.TPDFsArchivePolicy;
import com.zennoro.inform.data.file.TPDFsArchiveScan;
import com.zennoro.inform.data.file.TPDFsAuditPolicy;
import com.zennoro.inform.data.file.TPDFsAuditSmb;
import com.zennoro.inform.data.file.TPDFsGroup;
import com.zennoro.inform.data.file.TPDFsQuota;
import com.zennoro.inform.data.file.TPDFsRoute;
import com.zennoro.inform.data.file.TPDFsSnap;
import com.zennoro.inform.data.file.TPDFsUser;
import com.zennoro.inform.data.file.TPDFtpShare;
import com.zennoro.inform.data.file.TPDNfsShare;
import com.zennoro.inform.data.file.TPDObjectShare;
import com.zennoro.inform.data.file.TPDSmbShare;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.datastore.immutable.IList;

import java.util.List;

/**
 * The file service objects of an array. A file storage pool is named fsp (or fpg), a virtual file
 * server vfs, a file store fstore.
 */
public interface TPDFileManagerIfc
{
    IList<TPDFileStoragePool> getFileStoragePools(TPDStorageArray array);

    IList<TPDVirtualFileServer> getVirtualFileServers(TPDStorageArray array);

    /**
     * Same lookup as the overload above, but keyed by the array's UID for callers that hold only
     * the identifier.
     */
    IList<TPDVirtualFileServer> getVirtualFileServers(String arrayUID);

    IList<TPDFileStore> getFileStores(TPDStorageArray array);

    /**
     * Narrows the file stores to one pool and virtual file server by name, and returns a
     * java.util.List rather than an IList.
     */
    List<TPDFileStore> getFileStores(TPDStorageArray array, String fspName, String vfsName);

    /**
     * Archive scans are addressed by the full path of pool, server and store names.
     */
    List<TPDFsArchiveScan> getFsArchiveScans(TPDStorageArray array, String fspName, String vfsName, String fstoreName);

    /**
     * Returns a single quarantine object for the named pool and server, not a list.
     */
    TPDFsAntivirusQuarantine getFsAntivirusQuarantine(TPDStorageArray array, String fspName, String vfsName);

    /**
     * Array-wide file service settings come back as one object; the features variant below
     * likewise returns one object.
     */
    TPDFileServices getFileServices(TPDStorageArray array);

    TPDFileServiceFeatures getFileServiceFeatures(TPDStorageArray array);

    IList<TPDFsRoute> getFsRoutes(TPDStorageArray array);

    IList<TPDFsUser> getFsUsers(TPDStorageArray array);

    IList<TPDFsGroup> getFsGroups(TPDStorageArray array);

    IList<TPDFsSnap> getFsSnaps(TPDStorageArray array);

    IList<TPDFsQuota> getFsQuotas(TPDStorageArray array);

    IList<TPDObjectShare> getObjectShares(TPDStorageArray array);

    IList<TPDNfsShare> getNfsShares(TPDStorageArray array);

    IList<TPDSmbShare> getSmbShares(TPDStorageArray array);

    IList<TPDFtpShare> getFtpShares(TPDStorageArray array);

    IList<TPDFsAuditPolicy> getFsAuditPolicies(TPDStorageArray array);

    IList<TPDFsAuditSmb> getFsAuditSmbList(TPDStorageArray array);

    IList<TPDFsArchivePolicy> getFsArchivePolicies(TPDStorageArray array);

    IList<TPDFsAntivirusGlobal> getFsAntivirusGlobals(TPDStorageArray array);
}
