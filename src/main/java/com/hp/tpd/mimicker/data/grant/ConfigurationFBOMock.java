/*
 * Builds a mock storage configuration on top of the file-system-configured base. After each clone
 * it adds or adjusts file storage pools, virtual file servers, file stores, quotas, a snapshot,
 * and NFS, SMB and object shares. postClone runs the superclass's post-clone work first and then
 * six private steps in a fixed order. The order matters because each step looks up parents, by
 * pool, server and store name, that an earlier step created or adjusted. Most steps build a create
 * operation, pass it to an inherited create method, fetch the result with a ConfigUtil lookup, and
 * then overwrite state, capacity or identity fields with fixed values.
 */
package com.hp.tpd.mimicker.data.grant;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.shermanfsconfigured.ConfigurationShermanFsConfigured;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsQuota;
import com.zennoro.inform.data.file.TPDFsQuotaType;
import com.zennoro.inform.data.file.TPDNfsOptions;
import com.zennoro.inform.data.file.TPDNfsPermission;
import com.zennoro.inform.data.file.TPDNfsPrivilege;
import com.zennoro.inform.data.file.TPDNfsShare;
import com.zennoro.inform.data.file.TPDObjectShare;
import com.zennoro.inform.data.file.TPDSmbPermit;
import com.zennoro.inform.data.file.TPDSmbPermitValue;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.TPDVirtualIp;
import com.zennoro.inform.data.file.op.TPDCreateFileStoragePool;
import com.zennoro.inform.data.file.op.TPDCreateFileStore;
import com.zennoro.inform.data.file.op.TPDCreateFsSnap;
import com.zennoro.inform.data.file.op.TPDCreateNfsShare;
import com.zennoro.inform.data.file.op.TPDCreateObjectShare;
import com.zennoro.inform.data.file.op.TPDCreateSmbShare;
import com.zennoro.inform.data.file.op.TPDCreateVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDSetFsQuota;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Declares no fields beyond the serial version id; every mock object lives in collections
 * inherited from ConfigurationShermanFsConfigured, such as fileStoragePools, virtualFileServers,
 * fileStores, fsQuotas, nfsShares and objectShares.
 */
public class ConfigurationFBOMock extends ConfigurationShermanFsConfigured
{
    /**
     * Added to suppress warning during compile
     */
    private static final long serialVersionUID = 8450722295344241070L;

    /**
     * Delegates to the Properties constructor with null, so any handling of absent properties
     * belongs to the superclass.
     */
    public ConfigurationFBOMock() throws Exception
    {
        this(null);
    }

    /**
     * Passes props straight to the superclass; the mock objects are not built here but in
     * postClone.
     */
    public ConfigurationFBOMock(Properties props) throws Exception
    {
        super(props);
    }

    /**
     * This method is called after a clone() was called
     * and after all fields have been cloned.
     *
     * @throws TPDException
     */
    @Override
    protected void postClone() throws TPDException
    {
        try
        {
            // The superclass work must run first, because later steps look up fsPoolMock1 and
            // virtualFileServer1 without ever creating them, so both must already be in the
            // inherited collections.
            super.postClone();

            // Pools come before servers, servers before stores, and stores before shares, since
            // each create names its parent pool, server and store, and each follow-up lookup uses
            // its result without a null check.
            createOrFixFileStoragePools();
            createOrFixVirtualFileServers();
            createOrFixFileStores();
            createOrFixFileNFSShares();
            createOrFixFileSMBShares();
            createOrFixFileObjectShares();
        }
        catch (TPDException be)
        {
            throw be;
        }
    }

    /**
     * Adjusts the pre-existing fsPoolMock1, then creates fsPoolMock2, fsPoolMock3,
     * fspRestTestMock1, fspEmptyFSPMock1 and fsPoolMock4 through createFileStoragePool. It
     * overwrites all of those but fsPoolMock4 with fixed capacities, node numbers, mount paths and
     * states, so fsPoolMock4 keeps whatever values the create gave it.
     */
    private void createOrFixFileStoragePools() throws TPDException
    {
        // fsPoolMock1 is fetched, not created, so it must come from the inherited configuration,
        // and the returned object is used without a null check.
        TPDFileStoragePool fsp = ConfigUtil.getFileStoragePoolByFspName("fsPoolMock1", fileStoragePools);
        // Free capacity is set again a few lines down; since the setters run in order, the later
        // call decides the value the pool ends with.
        fsp.setFreeCapacity(348966092800l);
        fsp.setMountpath("/fsPoolMock1");
        fsp.setGeneration(2);
        fsp.setOverallState(TPDOverallState.NORMAL);
        fsp.setAvailCapacity(350710923264L);
        fsp.setFreeCapacity(348966092800L);
        fsp.setCapacity(536870912000L);
        fsp.setFreeFiles(38321192L);
        // One host list is built here, and the same list object is handed to every pool in this
        // method that calls setHosts.
        List<String> hostList = new ArrayList<String>(2);
        hostList.add("node1");
        hostList.add("node2") ;
        fsp.setHosts(hostList);
        // Primary and current node are equal here, while fsPoolMock2 and fsPoolMock3 get a current
        // node that differs from their primary, so the mock holds both placements.
        fsp.setPrimaryNode(2);
        fsp.setCurrentNode(2);
        fsp.setAlternateNode(3);
        fsp.setMountState("ACTIVATED");

        // Creation goes through the inherited createFileStoragePool, and the pool is then fetched
        // back by name to set the fields the create operation does not carry.
        TPDCreateFileStoragePool createFSP = new TPDCreateFileStoragePool("fsPoolMock2", 536870912000L, "FC_r1", "This is system3 fsPoolMock2", 0);
        createFSP.setComment("comment2 - this is a really long comment that describes this file storage pool. "
                + "Testing that a really long comment line will wrap in the text area and that both horizontal "
                + "and vertical scroll bars will appear. Using mock data makes it really easy to test this kind "
                + "of stuff");
        createFileStoragePool(createFSP);

        // fsPoolMock2 is given a capacity larger than the size passed at creation and is marked
        // DEGRADED and DEACTIVATED; as with fsPoolMock1, its second free-capacity setter is the
        // one that counts.
        TPDFileStoragePool fsp2 = ConfigUtil.getFileStoragePoolByFspName("fsPoolMock2", fileStoragePools);
        fsp2.setFreeCapacity(241591910400l);
        fsp2.setMountpath("/fsPoolMock2");
        fsp2.setGeneration(2);
        fsp2.setOverallState(TPDOverallState.DEGRADED);
        fsp2.setAvailCapacity(242799869952L);
        fsp2.setFreeCapacity(348966092800L);
        fsp2.setCapacity(805306368000L);
        fsp2.setFreeFiles(70733512L);
        fsp2.setHosts(hostList);
        fsp2.setPrimaryNode(1);
        fsp2.setCurrentNode(3);
        fsp2.setAlternateNode(3);
        fsp2.setMountState("DEACTIVATED");

        // createFSP is reassigned to a new operation object before each later create call.
        createFSP = new TPDCreateFileStoragePool("fsPoolMock3", 536870912000L, "FC_r1", "This is system3 fsPoolMock3", 0);
        createFSP.setComment("comment2 - this is a really long comment that describes this file storage pool. "
                + "Testing that a really long comment line will wrap in the text area and that both horizontal "
                + "and vertical scroll bars will appear. Using mock data makes it really easy to test this kind "
                + "of stuff");
        createFileStoragePool(createFSP);

        // fsPoolMock3 receives the same values as fsPoolMock2 and differs only in name and mount
        // path.
        TPDFileStoragePool fsp3 = ConfigUtil.getFileStoragePoolByFspName("fsPoolMock3", fileStoragePools);
        fsp3.setFreeCapacity(241591910400l);
        fsp3.setMountpath("/fsPoolMock3");
        fsp3.setGeneration(2);
        fsp3.setOverallState(TPDOverallState.DEGRADED);
        fsp3.setAvailCapacity(242799869952L);
        fsp3.setFreeCapacity(348966092800L);
        fsp3.setCapacity(805306368000L);
        fsp3.setFreeFiles(70733512L);
        fsp3.setHosts(hostList);
        fsp3.setPrimaryNode(1);
        fsp3.setCurrentNode(3);
        fsp3.setAlternateNode(3);
        fsp3.setMountState("DEACTIVATED");

        // FileStoragePoolRestTest Supporting Mock data
        createFSP = new TPDCreateFileStoragePool("fspRestTestMock1", 536870912000L, "FC_r1",
                "comment1 - this is the mocked file storage pool used by the FileStoragePoolRestTest", 0);
        createFSP.setComment("comment2 - this is a really long comment that describes this file storage pool. "
            + "Testing that a really long comment line will wrap in the text area and that both horizontal "
            + "and vertical scroll bars will appear. Using mock data makes it really easy to test this kind "
            + "of stuff");

        createFileStoragePool(createFSP);
        // The pool for the REST test gets a fixed UUID so tests can find it by identifier; its
        // capacities are smaller than those of the other pools, and it is ACTIVATED.
        TPDFileStoragePool update = ConfigUtil.getFileStoragePoolByFspName("fspRestTestMock1", fileStoragePools);
        update.setUuid("00000000-1111-2222-3333-444444444444");
        update.setOverallState(TPDOverallState.NORMAL);
        update.setGeneration(2);
        update.setMountpath("/fspRestTestMock1");
        update.setAvailCapacity(33285996544L);
        update.setFreeCapacity(32212254720L);
        update.setCapacity(107374182400L);
        update.setFreeFiles(600000L);
        update.setHosts(hostList);
        update.setPrimaryNode(2);
        update.setCurrentNode(2);
        update.setAlternateNode(3);
        update.setMountState("ACTIVATED");

        // A fsp which should have no child objects (vfs,fs,share)
        createFSP = new TPDCreateFileStoragePool("fspEmptyFSPMock1", 536870912000L, "FC_r1",
                "comment1 - this is the mocked file storage pool which should have no child objects", 0);
        createFSP.setComment("comment2 - this is a really long comment that describes this file storage pool. "
            + "Testing that a really long comment line will wrap in the text area and that both horizontal "
            + "and vertical scroll bars will appear. Using mock data makes it really easy to test this kind "
            + "of stuff");

        createFileStoragePool(createFSP);
        // This pool also gets its own fixed UUID, and no server, store or share is created under
        // it anywhere in this class.
        update = ConfigUtil.getFileStoragePoolByFspName("fspEmptyFSPMock1", fileStoragePools);
        update.setUuid("00000000-1111-2222-3333-123443211");
        update.setOverallState(TPDOverallState.NORMAL);
        update.setGeneration(2);
        update.setMountpath("/fspEmptyFSPMock1");
        update.setAvailCapacity(33285996544L);
        update.setFreeCapacity(32212254720L);
        update.setCapacity(107374182400L);
        update.setFreeFiles(1000000L);
        update.setHosts(hostList);
        update.setPrimaryNode(2);
        update.setCurrentNode(2);
        update.setAlternateNode(3);
        update.setMountState("ACTIVATED");


        // A fsp which should have a vfs of the same name from the fspPoolMock1
        createFSP = new TPDCreateFileStoragePool("fsPoolMock4", 536870912000L, "FC_r1",
                "This fsp should have a vfs of the same name from fspPoolMock1", 0);
        createFSP.setComment("comment2 - this is a really long comment that describes this file storage pool. "
            + "Testing that a really long comment line will wrap in the text area and that both horizontal "
            + "and vertical scroll bars will appear. Using mock data makes it really easy to test this kind "
            + "of stuff");

        // fsPoolMock4 is only created here; createOrFixVirtualFileServers later puts a second
        // virtualFileServer1 on it, the same server name used on fsPoolMock1.
        createFileStoragePool(createFSP);

    }

    /**
     * Adjusts the pre-existing virtualFileServer1 on fsPoolMock1, then creates servers on
     * fsPoolMock2, fsPoolMock4, fsPoolMock3 and fspRestTestMock1 and sets UUIDs, states and grace
     * values on those it fetches back. Lookups take both pool and server name because
     * virtualFileServer1 exists on two pools.
     */
    private void createOrFixVirtualFileServers()  throws TPDException
    {
        TPDVirtualFileServer vfs = ConfigUtil.getVirtualFileServerByName("fsPoolMock1", "virtualFileServer1", virtualFileServers);
        vfs.setOverallState(TPDOverallState.DEGRADED);
        vfs.setUuid("74e0c200-0206-43d6-8bf7-8d73709b00bf");
        vfs.setComment("This is virtualFileServer1 on fileStoragePool1");
        vfs.setBlockGrace(80000L);
        vfs.setInodeGrace(70000L);

        TPDCreateVirtualFileServer createVFS = new TPDCreateVirtualFileServer("virtualFileServer2", "fsPoolMock2", "This is virtualFileServer2 on fileStoragePool2");

        // Each explicitly built server gets one virtual IP whose pool and server names match its
        // create operation.
        List<TPDVirtualIp> vips = new ArrayList<TPDVirtualIp>(1);
        TPDVirtualIp vip = new TPDVirtualIp();
        vip.setFspName("fsPoolMock2");
        vip.setVfsName("virtualFileServer2");
        vip.setNetworkName("two.three.four.five");
        vip.setAddress("2.3.4.5");
        vip.setSubnetMask("255.255.255.0");
        vip.setVlanTag(0);
        vips.add(vip);
        createVFS.setVips(vips);
        createVirtualFileServer(createVFS);

        createVFS = new TPDCreateVirtualFileServer("virtualFileServer1", "fsPoolMock4", "This is virtualFileServer1 on fsPoolMock4");
        // The vips list is cleared and refilled rather than rebuilt, and the same list object is
        // passed to the second create operation.
        vips.clear();
        vip = new TPDVirtualIp();
        vip.setFspName("fsPoolMock4");
        vip.setVfsName("virtualFileServer1");
        vip.setNetworkName("nine.three.four.five");
        vip.setAddress("9.3.4.5");
        vip.setSubnetMask("255.255.255.0");
        vip.setVlanTag(0);
        vips.add(vip);
        createVFS.setVips(vips);
        createVirtualFileServer(createVFS);

        // virtualFileServer2 is fetched back only after the fsPoolMock4 server is created; its
        // grace values are set here because its create operation carries none.
        vfs = ConfigUtil.getVirtualFileServerByName("fsPoolMock2", "virtualFileServer2", virtualFileServers);
        vfs.setOverallState(TPDOverallState.NORMAL);
        vfs.setUuid("84e0c200-0206-43d6-8bf7-8d73707800bf");
        vfs.setBlockGrace(999990L);
        vfs.setInodeGrace(360000L);

        // createExampleVirtualFileServerCreateOperation is not defined in this class; the
        // operation it returns goes straight to createVirtualFileServer.
        createVFS = createExampleVirtualFileServerCreateOperation("virtualFileServer3", "fsPoolMock3", "This is virtualFileServer3 on fileStoragePool3");
        createVirtualFileServer(createVFS);
        vfs = ConfigUtil.getVirtualFileServerByName("fsPoolMock3", "virtualFileServer3", virtualFileServers);
        vfs.setOverallState(TPDOverallState.DEGRADED);
        vfs.setUuid("94e0c200-0206-43d6-8b97-8d73707b00bf");

        // FileStoragePoolRestTest Supporting Mock data
        createVFS = createExampleVirtualFileServerCreateOperation("virtualFileServerRestTestMock1", "fspRestTestMock1",
                "This is a mocked virtualFileServer for use with FileStoragePoolRestTest");
        createVirtualFileServer(createVFS);
        vfs = ConfigUtil.getVirtualFileServerByName("fspRestTestMock1", "virtualFileServerRestTestMock1", virtualFileServers);
        vfs.setOverallState(TPDOverallState.DEGRADED);
        vfs.setUuid("94e0c200-0206-43d6-8b97-000000000000");
        vfs.setBlockGrace(999990L);
        vfs.setInodeGrace(360000L);
    }

    /**
     * Creates file stores under the servers set up earlier, plus one snapshot on fStoreName1 and
     * store-level quotas on three quota-test stores, then sets the overall state of each fetched
     * store. Every lookup uses the pool, server and store name triple.
     */
    private void createOrFixFileStores() throws TPDException
    {
        TPDCreateFileStore fsCreate = new TPDCreateFileStore("fStoreName1","fsPoolMock1","virtualFileServer1","This is fStoreName1 attached to virtualFileServer1 on fileStoragePool1");
        createFileStore(fsCreate);
        TPDFileStore fs = ConfigUtil.getFileStoreByName("fsPoolMock1", "virtualFileServer1", "fStoreName1", fileStores);
        fs.setOverallState(TPDOverallState.NORMAL);
        // The snapshot targets fStoreName1, so it must follow that store's creation; the leading
        // 1L and the tag go unchanged to createFsSnap.
        TPDCreateFsSnap fsnap = new TPDCreateFsSnap(1L, "fsPoolMock1", "virtualFileServer1", "fStoreName1", "fst_test_tag");
        createFsSnap(fsnap);

        fsCreate = new TPDCreateFileStore("fStoreName2","fsPoolMock2","virtualFileServer2","This is fStoreName2 attached to virtualFileServer2 on fileStoragePool2");
        createFileStore(fsCreate);
        fs = ConfigUtil.getFileStoreByName("fsPoolMock2", "virtualFileServer2", "fStoreName2", fileStores);
        fs.setOverallState(TPDOverallState.DEGRADED);

        fsCreate = new TPDCreateFileStore("fStoreName3","fsPoolMock2","virtualFileServer2","This is fStoreName3 attached to virtualFileServer2 on fileStoragePool2");
        createFileStore(fsCreate);
        fs = ConfigUtil.getFileStoreByName("fsPoolMock2", "virtualFileServer2", "fStoreName3", fileStores);

        // Each state is set one statement after the fetch it belongs to; fStoreName2 through
        // fStoreName5 all end up DEGRADED.
        fs.setOverallState(TPDOverallState.DEGRADED);
        fsCreate = new TPDCreateFileStore("fStoreName4","fsPoolMock2","virtualFileServer2","This is fStoreName4 attached to virtualFileServer2 on fileStoragePool2");
        createFileStore(fsCreate);
        fs = ConfigUtil.getFileStoreByName("fsPoolMock2",  "virtualFileServer2", "fStoreName4", fileStores);

        fs.setOverallState(TPDOverallState.DEGRADED);
        fsCreate = new TPDCreateFileStore("fStoreName5","fsPoolMock2","virtualFileServer2","This is fStoreName5 attached to virtualFileServer2 on fileStoragePool2");
        createFileStore(fsCreate);
        fs = ConfigUtil.getFileStoreByName("fsPoolMock2",  "virtualFileServer2", "fStoreName5", fileStores);

        fs.setOverallState(TPDOverallState.DEGRADED);

        fsCreate = new TPDCreateFileStore("fStoreQuotaTest","fsPoolMock1","virtualFileServer1","This is attached to virtualFileServer1 on fileStoragePool1 for filestore quota related testing");
        createFileStore(fsCreate);
        fs = ConfigUtil.getFileStoreByName("fsPoolMock1", "virtualFileServer1", "fStoreQuotaTest", fileStores);
        fs.setOverallState(TPDOverallState.NORMAL);
        // The quota is keyed by type FSTORE plus the store's pool, server and name, and all three
        // quota stores get the same four numeric limits.
        TPDSetFsQuota setFstoreQuota = new TPDSetFsQuota(TPDFsQuotaType.FSTORE, "fsPoolMock1", "virtualFileServer1", "fStoreQuotaTest", 1000L, 2000L, 3000L, 4000L);
        setFsQuota(setFstoreQuota);
        // The quota is fetched back by that same pool, server and store key so that grace and
        // current usage, which the set operation does not carry, can be filled in; both grace
        // values are strings, one a word and one numeric.
        TPDFsQuota fsquota = ConfigUtil.getFsQuotaByKeyName("fsPoolMock1", "virtualFileServer1", "fStoreQuotaTest", fsQuotas);
        fsquota.setGraceCapacity("reached");
        fsquota.setGraceFile("6000000");
        fsquota.setCurrentCapacity(500L);
        fsquota.setCurrentFile(3500L);

        // fStoreQuotaTwoTest and fStoreQuotaThreeTest repeat the first quota store's settings
        // exactly, giving tests several identical quota entries.
        fsCreate = new TPDCreateFileStore("fStoreQuotaTwoTest","fsPoolMock1","virtualFileServer1","This is attached to virtualFileServer1 on fileStoragePool1 for filestore quota related testing");
        createFileStore(fsCreate);
        fs = ConfigUtil.getFileStoreByName("fsPoolMock1", "virtualFileServer1", "fStoreQuotaTwoTest", fileStores);
        fs.setOverallState(TPDOverallState.NORMAL);
        setFstoreQuota = new TPDSetFsQuota(TPDFsQuotaType.FSTORE, "fsPoolMock1", "virtualFileServer1", "fStoreQuotaTwoTest", 1000L, 2000L, 3000L, 4000L);
        setFsQuota(setFstoreQuota);
        fsquota = ConfigUtil.getFsQuotaByKeyName("fsPoolMock1", "virtualFileServer1", "fStoreQuotaTwoTest", fsQuotas);
        fsquota.setGraceCapacity("reached");
        fsquota.setGraceFile("6000000");
        fsquota.setCurrentCapacity(500L);
        fsquota.setCurrentFile(3500L);

        fsCreate = new TPDCreateFileStore("fStoreQuotaThreeTest","fsPoolMock1","virtualFileServer1","This is attached to virtualFileServer1 on fileStoragePool1 for filestore quota related testing");
        createFileStore(fsCreate);
        fs = ConfigUtil.getFileStoreByName("fsPoolMock1", "virtualFileServer1", "fStoreQuotaThreeTest", fileStores);
        fs.setOverallState(TPDOverallState.NORMAL);
        setFstoreQuota = new TPDSetFsQuota(TPDFsQuotaType.FSTORE, "fsPoolMock1", "virtualFileServer1", "fStoreQuotaThreeTest", 1000L, 2000L, 3000L, 4000L);
        setFsQuota(setFstoreQuota);
        fsquota = ConfigUtil.getFsQuotaByKeyName("fsPoolMock1", "virtualFileServer1", "fStoreQuotaThreeTest", fsQuotas);
        fsquota.setGraceCapacity("reached");
        fsquota.setGraceFile("6000000");
        fsquota.setCurrentCapacity(500L);
        fsquota.setCurrentFile(3500L);

        // FileStoragePoolRestTest supporting mock data
        fsCreate = new TPDCreateFileStore("fStoreFspRestTestMock1","fspRestTestMock1","virtualFileServerRestTestMock1","This is the mocked file store for use with the FileStoreagePoolRestTest");
        // The REST-test store sits under the REST-test pool and server, so that pool has a full
        // pool, server and store chain.
        createFileStore(fsCreate);
        fs = ConfigUtil.getFileStoreByName("fspRestTestMock1", "virtualFileServerRestTestMock1", "fStoreFspRestTestMock1", fileStores);
        fs.setOverallState(TPDOverallState.DEGRADED);
    }

    /**
     * Creates five NFS shares and two object shares on fStoreName1 and fStoreName2. It fetches
     * each back from nfsShares or objectShares and casts it to the concrete type to set its
     * overall state.
     */
    private void createOrFixFileNFSShares()  throws TPDException
    {
        // Option and client objects are shared between shares: nfsOptions3 and clients3 are reused
        // for nfsShare3, nfsShare4 and nfsShare5.
        TPDNfsOptions nfsOptions = new TPDNfsOptions(true, false,
                TPDNfsPrivilege.ALL_SQUASH, TPDNfsPermission.READ_WRITE, false, null);
        ArrayList<String> clients = new ArrayList<String>();
        clients.add("*");
        TPDCreateNfsShare createNfsShare = new TPDCreateNfsShare("nfsShare1", "fsPoolMock1", "virtualFileServer1", "fStoreName1", "dirOne","This is nfsShare1 attached to virtualFileServer1 on fileStoragePool1",nfsOptions,clients,null);
        createNfsShare(createNfsShare);
        // The generic share lookup needs a cast; it searches nfsShares here, so the cast to
        // TPDNfsShare matches the list searched.
        TPDNfsShare fs = (TPDNfsShare) ConfigUtil.getFileShareByName("fsPoolMock1", "virtualFileServer1", "fStoreName1","nfsShare1",nfsShares);
        fs.setOverallState(TPDOverallState.NORMAL);

        TPDNfsOptions nfsOptions2 = new TPDNfsOptions(false, false,
                TPDNfsPrivilege.ROOT_SQUASH, TPDNfsPermission.READ_ONLY, false, "sync");
        ArrayList<String> clients2 = new ArrayList<String>();
        clients2.add("203.0.113.22");
        TPDCreateNfsShare createNfsShare2 = new TPDCreateNfsShare("nfsShare2", "fsPoolMock2", "virtualFileServer2", "fStoreName2", "dirTwo","This is nfsShare2 attached to virtualFileServer1 on fileStoragePool1",nfsOptions2,clients2,null);
        createNfsShare(createNfsShare2);
        TPDNfsShare fs2 = (TPDNfsShare) ConfigUtil.getFileShareByName("fsPoolMock2","virtualFileServer2","fStoreName2","nfsShare2",nfsShares);
        fs2.setOverallState(TPDOverallState.DEGRADED);

        // This options set ends with an empty string, where nfsOptions passes null and nfsOptions2
        // a named value, so the mock covers all three cases.
        TPDNfsOptions nfsOptions3 = new TPDNfsOptions(true, true,
                TPDNfsPrivilege.ROOT_SQUASH, TPDNfsPermission.READ_ONLY, true, "");
        ArrayList<String> clients3 = new ArrayList<String>();
        clients3.add("203.0.113.1");
        clients3.add("203.0.113.2");
        clients3.add("203.0.113.3");
        TPDCreateNfsShare createNfsShare3 = new TPDCreateNfsShare("nfsShare3", "fsPoolMock2", "virtualFileServer2", "fStoreName2", "dirTwo","This is nfsShare3 attached to virtualFileServer1 on fileStoragePool1",nfsOptions3,clients3,null);
        createNfsShare(createNfsShare3);
        TPDNfsShare fs3 = (TPDNfsShare) ConfigUtil.getFileShareByName("fsPoolMock2", "virtualFileServer2","fStoreName2","nfsShare3",nfsShares);
        fs3.setOverallState(TPDOverallState.NORMAL);

        TPDCreateNfsShare createNfsShare4 = new TPDCreateNfsShare("nfsShare4", "fsPoolMock2", "virtualFileServer2", "fStoreName2", "dirFour","This is nfsShare4 attached to virtualFileServer1 on fileStoragePool1",nfsOptions3,clients3,null);
        createNfsShare(createNfsShare4);
        TPDNfsShare fs4 = (TPDNfsShare) ConfigUtil.getFileShareByName("fsPoolMock2", "virtualFileServer2","fStoreName2","nfsShare4",nfsShares);
        fs4.setOverallState(TPDOverallState.NORMAL);

        TPDCreateNfsShare createNfsShare5 = new TPDCreateNfsShare("nfsShare5", "fsPoolMock2", "virtualFileServer2", "fStoreName2", "dirFive","This is nfsShare5 attached to virtualFileServer1 on fileStoragePool1",nfsOptions3,clients3,null);
        createNfsShare(createNfsShare5);
        TPDNfsShare fs5 = (TPDNfsShare) ConfigUtil.getFileShareByName("fsPoolMock2", "virtualFileServer2","fStoreName2","nfsShare5",nfsShares);
        fs5.setOverallState(TPDOverallState.NORMAL);

        // Object shares are also created in this NFS step; objShare and objShareNoSSL differ only
        // in name and in the boolean, true for the first and false for the second.
        TPDCreateObjectShare createObjShare = new TPDCreateObjectShare("fsPoolMock2", "virtualFileServer2", "fStoreName2", "objShare", "This is objShare attached to virtualFileServer1 on fileStoragePool1", "dirSix", true, "objShare");
        createObjectShare(createObjShare);

        TPDObjectShare tpdObjectShare = (TPDObjectShare) ConfigUtil.getFileShareByName("fsPoolMock2", "virtualFileServer2", "fStoreName2", "objShare", objectShares);
        tpdObjectShare.setOverallState(TPDOverallState.NORMAL);

        createObjShare = new TPDCreateObjectShare("fsPoolMock2", "virtualFileServer2", "fStoreName2", "objShareNoSSL", "This is objShare attached to virtualFileServer1 on fileStoragePool1", "dirSix", false, "objShareNoSSL");
        createObjectShare(createObjShare);

        tpdObjectShare = (TPDObjectShare) ConfigUtil.getFileShareByName("fsPoolMock2", "virtualFileServer2", "fStoreName2", "objShareNoSSL", objectShares);
        tpdObjectShare.setOverallState(TPDOverallState.NORMAL);
    }

    /**
     * Adds three object shares on fStoreName1, each fetched back from objectShares and marked
     * NORMAL; objectShareOne and objectShareTwo pass the same directory argument.
     */
    private void createOrFixFileObjectShares() throws TPDException
    {
        TPDCreateObjectShare createObjectShare = new TPDCreateObjectShare("fsPoolMock1", "virtualFileServer1", "fStoreName1", "objectShareOne", "dirObjOne", "This is objectShareOne attached to virtualFileServer1 on fileStoragePool1", true, "objectShareOne");
        createObjectShare(createObjectShare);
        TPDObjectShare fs = (TPDObjectShare) ConfigUtil.getFileShareByName("fsPoolMock1", "virtualFileServer1", "fStoreName1", "objectShareOne", objectShares);
        fs.setOverallState(TPDOverallState.NORMAL);

        createObjectShare = new TPDCreateObjectShare("fsPoolMock1", "virtualFileServer1", "fStoreName1", "objectShareTwo", "dirObjOne", "This is objectShareOne attached to virtualFileServer1 on fileStoragePool1", true, "objectShareTwo");
        createObjectShare(createObjectShare);
        fs = (TPDObjectShare) ConfigUtil.getFileShareByName("fsPoolMock1", "virtualFileServer1", "fStoreName1", "objectShareTwo", objectShares);
        fs.setOverallState(TPDOverallState.NORMAL);

        createObjectShare = new TPDCreateObjectShare("fsPoolMock1", "virtualFileServer1", "fStoreName1", "objectShareThree", "dirObjThree", "This is objectShareOne attached to virtualFileServer1 on fileStoragePool1", true, "objectShareThree");
        createObjectShare(createObjectShare);
        fs = (TPDObjectShare) ConfigUtil.getFileShareByName("fsPoolMock1", "virtualFileServer1", "fStoreName1", "objectShareThree", objectShares);
        fs.setOverallState(TPDOverallState.NORMAL);

    }

    /**
     * Builds two SMB shares and, unlike the other steps, fetches neither back, so they keep
     * whatever state createSmbShare gives them; the method declares TPDOperationException rather
     * than TPDException.
     */
    private void createOrFixFileSMBShares()  throws TPDOperationException
    {
        // Five permits, all READ, go to smbShare1 only; smbShare2 passes null for permits.
        List<TPDSmbPermit> allowPerms = new ArrayList<>();
        allowPerms.add(new TPDSmbPermit("FRED", TPDSmbPermitValue.READ));
        allowPerms.add(new TPDSmbPermit("WILMA", TPDSmbPermitValue.READ));
        allowPerms.add(new TPDSmbPermit("BARNEY", TPDSmbPermitValue.READ));
        allowPerms.add(new TPDSmbPermit("BETTY", TPDSmbPermitValue.READ));
        allowPerms.add(new TPDSmbPermit("BAMMBAMM", TPDSmbPermitValue.READ));

        // The allow list mixes a single address with a CIDR range.
        List<String> allowClients = new ArrayList<>();
        allowClients.add("192.168.1.1");
        allowClients.add("10.0.0.0/24");

        List<String> denyClients = new ArrayList<>();
        denyClients.add("192.168.1.2");


        // The path argument spells out pool, server, store and directory; the boolean before the
        // client lists is true here and false for smbShare2.
        TPDCreateSmbShare createtSmbShare = new TPDCreateSmbShare("smbShare1",
                                              "fsPoolMock1",
                                              "virtualFileServer1",
                                              "fStoreName1",
                                              "/fsPoolMock1/virtualFileServer1/fStoreName1/dirOne",
                                              "This is smbShare1 attached to virtualFileServer1 on fileStoragePool1",
                                              true,
                                              allowClients,
                                              denyClients,
                                              allowPerms,
                                              null,
                                              null,
                                              null,
                                              false);
        createSmbShare(createtSmbShare);

        // allowClients and denyClients are cleared and refilled for smbShare2 after the first
        // create call has already been given these same list objects.
        allowClients.clear();
        allowClients.add("192.168.1.123");
        allowClients.add("10.0.0.5");


        denyClients.clear();
        denyClients.add("192.168.1.200");
        denyClients.add("192.168.1.201");
        createtSmbShare = new TPDCreateSmbShare("smbShare2",
                "fsPoolMock2",
                "virtualFileServer2",
                "fStoreName2",
                "/fsPoolMock2/virtualFileServer2/fStoreName2/dirTwo",
                "This is smbShare2 attached to virtualFileServer2 on fileStoragePool2",
                false,
                allowClients,
                denyClients,
                null,
                null,
                null,
                null,
                false);
        createSmbShare(createtSmbShare);
    }
}
