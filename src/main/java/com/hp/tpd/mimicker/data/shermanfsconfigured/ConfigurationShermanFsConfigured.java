/*
 * Fills an array configuration with file-service objects once it has been cloned: postClone calls
 * createAndConfigureFileService, which issues create operations for a user, CPGs, file storage
 * pools, virtual file servers, file stores and NFS, SMB and object shares, then edits the stored
 * objects' capacities, mount states and overall states. Each create refers to its parents by name,
 * so pools come before servers, servers before stores, and stores before shares, quotas and
 * snapshots. Later steps add quotas, a snapshot with a schedule, snapshot cleans and antivirus
 * globals, policies, scans and quarantines through static factories that write into the inherited
 * collections. Private helpers move pools between node pairs, add pools in given mount states, and
 * add an antivirus policy for each virtual file server and file store that lacks one.
 */
package com.hp.tpd.mimicker.data.shermanfsconfigured;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.MimickerAlertFactory;
import com.hp.tpd.mimicker.data.MimickerFileServiceFactory;
import com.hp.tpd.mimicker.data.MimickerFileServiceFeaturesFactory;
import com.hp.tpd.mimicker.data.MimickerFileStoragePoolFactory;
import com.hp.tpd.mimicker.data.MimickerFsAntivirusGlobalFactory;
import com.hp.tpd.mimicker.data.MimickerFsAntivirusPolicyFactory;
import com.hp.tpd.mimicker.data.MimickerFsAntivirusQuarantineFactory;
import com.hp.tpd.mimicker.data.MimickerFsAntivirusScanFactory;
import com.hp.tpd.mimicker.data.MimickerFsGroupFactory;
import com.hp.tpd.mimicker.data.MimickerFsSnapCleanFactory;
import com.hp.tpd.mimicker.data.MimickerFsUserFactory;
import com.hp.tpd.mimicker.data.MimickerNfsShareFactory;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsAntivirusPolicy;
import com.zennoro.inform.data.file.TPDFsQuota;
import com.zennoro.inform.data.file.TPDFsQuotaType;
import com.zennoro.inform.data.file.TPDFsSnapCleanState;
import com.zennoro.inform.data.file.TPDFsSnapCleanStrategy;
import com.zennoro.inform.data.file.TPDNfsOptions;
import com.zennoro.inform.data.file.TPDNfsPermission;
import com.zennoro.inform.data.file.TPDNfsPrivilege;
import com.zennoro.inform.data.file.TPDObjectShare;
import com.zennoro.inform.data.file.TPDSmbCache;
import com.zennoro.inform.data.file.TPDSmbPermit;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateFileStoragePool;
import com.zennoro.inform.data.file.op.TPDCreateFileStore;
import com.zennoro.inform.data.file.op.TPDCreateFsSnap;
import com.zennoro.inform.data.file.op.TPDCreateNfsShare;
import com.zennoro.inform.data.file.op.TPDCreateObjectShare;
import com.zennoro.inform.data.file.op.TPDCreateSmbShare;
import com.zennoro.inform.data.file.op.TPDCreateVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDSetFsAntivirusPolicy;
import com.zennoro.inform.data.file.op.TPDSetFsQuota;
import com.zennoro.inform.data.file.op.TPDStartFsSnapClean;
import com.zennoro.inform.data.provisioning.op.TPDCreateCpg;
import com.zennoro.inform.data.task.TPDScheduleRecurrence;
import com.zennoro.inform.data.task.op.TPDCreateSchedule;
import com.zennoro.inform.data.user.op.TPDCreateUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ConfigurationShermanFsConfigured extends ConfigurationShermanFsReady {
  /**
   * Fixed so that serialized instances stay compatible when this class is recompiled.
   */
  private static final long serialVersionUID = 5061394642799241451L;

  public ConfigurationShermanFsConfigured() throws Exception {
    // Passes null properties so that both constructors reach the parent through the same
    // super(props) call.
    this(null);
  }

  public ConfigurationShermanFsConfigured(Properties props) throws Exception {
    super(props);
  }


  /**
   * Configures the file service after cloning.
   * 
   * @throws TPDException
   */
  @Override
  protected void postClone() throws TPDException {
    // Runs only after cloning, so the file-service objects are added to the copy and not to the
    // source configuration.
    this.createAndConfigureFileService();
  }

  /**
   * Creates the file service objects of the configured system: CPGs, FSPs, VFSs, file stores,
   * shares, quotas, snapshots, snapshot cleans and antivirus data.
   * 
   * @throws TPDException
   */
  protected void createAndConfigureFileService() throws TPDException {

    // creating hkfsp, hkvfs, hkfst, alphafsp and alphavfs in the configured system
    this.createUser(new TPDCreateUser("new3paradm", "3pardata", "all", "browse", false), this.getArray().getArrayUID());

    TPDCreateCpg cpgFC2 = new TPDCreateCpg();
    cpgFC2.setName("cpgU2b");
    cpgFC2.setDiskPattern("-p devtype FC");
    // The FC pattern is given as a raw option string, the same for both CPGs; hkcpg below is the
    // pool CPG for hkfsp and cpgU2b backs betatest01 and 9.
    this.createCpg(cpgFC2);

    TPDCreateCpg cpgFC1 = new TPDCreateCpg();
    cpgFC1.setName("hkcpg");
    cpgFC1.setDiskPattern("-p devtype FC");
    this.createCpg(cpgFC1);

    // Create FSP hkfsp
    TPDCreateFileStoragePool createFSP1 = new TPDCreateFileStoragePool("hkfsp", 1 * 1024L * 1024L * 1024L * 1024L,
        "hkcpg", "hkfsp: FSP for UnityTest.", this.fsp1PrimaryNode);
    // Requests 1 * 1024^4 bytes, that is 1 TiB, on the CPG hkcpg, which must already exist from
    // the step above.
    this.createFileStoragePool(createFSP1);
    // The pool is read back from the pool list by name after the create call, and changes to it
    // are made on that stored object, not on the create operation.
    TPDFileStoragePool fsp1 = ConfigUtil.getFileStoragePoolByFspName("hkfsp", getFileStoragePools());
    // 50 * 1024^3 bytes, so 50 GiB of the 1 TiB pool is shown as free.
    fsp1.setFreeCapacity(50 * 1024L * 1024L * 1024L);

    // Create another FSP alphafsp
    TPDCreateFileStoragePool createFSP2 = new TPDCreateFileStoragePool("alphafsp", 1 * 1024L * 1024L * 1024L
        * 1024L, "FC_r1", "alphafsp: FSP for UnityTest.", this.fsp2PrimaryNode);
    this.createFileStoragePool(createFSP2);
    TPDFileStoragePool fsp2 = ConfigUtil.getFileStoragePoolByFspName("alphafsp", getFileStoragePools());
    // 400 GiB free of a 1 TiB pool, and the pool is marked DEACTIVATED, unlike hkfsp, which keeps
    // whatever mount state the create gave it.
    fsp2.setFreeCapacity(400 * 1024L * 1024L * 1024L);
    fsp2.setMountState("DEACTIVATED");

    // Create FSP betatest01
    TPDCreateFileStoragePool createFSP3 = new TPDCreateFileStoragePool("betatest01", 4 * 1024L * 1024L * 1024L * 1024L,
        "cpgU2b", "betatest01: FSP for UnityTest.", this.fsp3PrimaryNode);
    this.createFileStoragePool(createFSP3);

    TPDFileStoragePool fsp3 = ConfigUtil.getFileStoragePoolByFspName("betatest01", getFileStoragePools());
    // 2 * 1024^4 bytes, so half of the 4 TiB requested for betatest01 is shown as free.
    fsp3.setFreeCapacity(2 * 1024L * 1024L * 1024L * 1024L);
    fsp3.setMountState("DEACTIVATED");

    // Create FSP 9
    TPDCreateFileStoragePool createFSP4 = new TPDCreateFileStoragePool("9", 4 * 1024L * 1024L * 1024L * 1024L,
        "cpgU2b", "9: FSP for UnityTest.", this.fsp4PrimaryNode);
    this.createFileStoragePool(createFSP4);

    ConfigUtil.getFileStoragePoolByFspName("betatest01", getFileStoragePools());
    fsp3.setFreeCapacity(2 * 1024L * 1024L * 1024L * 1024L);

    // Create alphavfs on alphafsp
    TPDCreateVirtualFileServer createVFS1 = this.createExampleVirtualFileServerCreateOperation("alphavfs",
        "alphafsp", "VFS on alphafsp");
    // Each VFS names its pool, so this only works after the matching pool exists; the overall
    // state that follows comes from a field set outside this method.
    this.createVirtualFileServer(createVFS1);
    TPDVirtualFileServer vfs1 = ConfigUtil.getTPDBaseObjectByName("alphavfs", this.getVirtualFileServers());
    vfs1.setOverallState(this.vfs1InitialOverallState);

    // Create hkvfs on hkfsp
    TPDCreateVirtualFileServer createVFS2 = this.createExampleVirtualFileServerCreateOperation("hkvfs", "hkfsp",
        "VFS on hkfsp");
    this.createVirtualFileServer(createVFS2);
    TPDVirtualFileServer vfs2 = ConfigUtil.getTPDBaseObjectByName("hkvfs", this.getVirtualFileServers());
    vfs2.setOverallState(this.vfs2InitialOverallState);

    // Create sample vfs on betatest01
    TPDCreateVirtualFileServer createVFS3 = this.createExampleVirtualFileServerCreateOperation("sample", "betatest01",
        "VFS on betatest01");
    this.createVirtualFileServer(createVFS3);
    TPDVirtualFileServer vfs3 = ConfigUtil.getTPDBaseObjectByName("sample", this.getVirtualFileServers());
    vfs3.setOverallState(this.vfs3InitialOverallState);

    // Create 8 vfs on 9
    TPDCreateVirtualFileServer createVFS4 = this.createExampleVirtualFileServerCreateOperation("8", "9", "VFS on 9");
    this.createVirtualFileServer(createVFS4);
    TPDVirtualFileServer vfs4 = ConfigUtil.getTPDBaseObjectByName("8", this.getVirtualFileServers());
    vfs4.setOverallState(this.vfs4InitialOverallState);


    // Create hkfst on hkfsp
    TPDCreateFileStore createFileStore1 = new TPDCreateFileStore("hkfst", "hkfsp", "hkvfs", "Comment for hkfst");
    // The store is bound to pool hkfsp and VFS hkvfs by name; the SMB and object shares below
    // point at it.
    this.createFileStore(createFileStore1);

    // Create 7 on 9 on VFS 8
    TPDCreateFileStore createFileStore4 = new TPDCreateFileStore("7", "9", "8", "Comment for 7");
    this.createFileStore(createFileStore4);

    // All clients are squashed and given read-write access; the share below also passes a client
    // list of just the wildcard.
    TPDNfsOptions nfsOptions = new TPDNfsOptions(true, false, TPDNfsPrivilege.ALL_SQUASH, TPDNfsPermission.READ_WRITE,
        false, null);

    List<String> clients = new ArrayList<String>();
    clients.add("*");

    // Create an NFS share on 9 on VFS 8
    TPDCreateNfsShare createNfsShare = new TPDCreateNfsShare("6", "9", "8", "7", "dirOne", "comment on: 6",
        nfsOptions, clients, null);
    // The share is created inside store 7 on VFS 8 and pool 9, with the directory dirOne and no
    // extra final argument.
    this.createNfsShare(createNfsShare);

    List<TPDSmbPermit> smb1AlallowPerms = new ArrayList<TPDSmbPermit>();
    TPDSmbPermit smb1AllowPerm = new TPDSmbPermit();
    smb1AllowPerm.setUserName("Everyone");
    smb1AllowPerm.setPermitValue(this.smb1AllowPermValue);
    // One allow entry for Everyone and, below, one deny entry, each holding a single permit value
    // read from a field.
    smb1AlallowPerms.add(smb1AllowPerm);

    List<TPDSmbPermit> smb1DenyPerms = new ArrayList<TPDSmbPermit>();
    TPDSmbPermit smb1DenyPerm = new TPDSmbPermit();
    smb1DenyPerm.setUserName("local\\sampleuser");
    smb1DenyPerm.setPermitValue(this.smb1DenyPermValue);
    smb1DenyPerms.add(smb1DenyPerm);

    TPDSmbCache cache4 = TPDSmbCache.AUTO;

    /*
     * Create an smb share on fsp: hkfsp vfs: hkvfs filestore: hkfst
     */
    TPDCreateSmbShare createSmb1Share = new TPDCreateSmbShare("smbU1", "hkfsp", "hkvfs", "hkfst", "smbU1aShareDir",
        "Comment for smbU1", this.smb1ABE, this.smb1AllowClients, this.smb1DenyClients, smb1AlallowPerms,
        smb1DenyPerms, cache4, false, false);
    // ABE and the allow and deny client lists come from fields, so they can vary per configuration
    // while the permit lists are built here.
    this.createSmbShare(createSmb1Share);

    TPDCreateObjectShare createObjShare = new TPDCreateObjectShare("hkfsp", "hkvfs", "hkfst", "objectShare1",
        "Comment for objectShare1", "obj1ShareDir", true, "objectShare1");
    this.createObjectShare(createObjShare);

    // The lookup walks this.objectShares by all four names; the cast assumes the share found is an
    // object share, which it is here because it was just created as one.
    TPDObjectShare tpdObjectShare = (TPDObjectShare) ConfigUtil.getFileShareByName("hkfsp", "hkvfs", "hkfst",
        "objectShare1", this.objectShares);
    // Sets the object share's overall state to NORMAL right after creation.
    tpdObjectShare.setOverallState(TPDOverallState.NORMAL);

    // Create example file services
    this.fileServices = MimickerFileServiceFactory.createExampleFileServices(this.array);

    // Create example file service features
    this.fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(this.array);

    // The array version is rebuilt through its builder with the build set to "56" and stored back
    // on the array.
    this.array
        .setVersion(this.array.getVersion().buildFrom().setBuild("56").build());

    // Runs after the first four pools and before fsPoolMock1 and the later pools, so only pools
    // present at this point can be moved.
    checkFirstNodePairFspsCount();

    // Create FSP
    TPDCreateFileStoragePool createFSP = new TPDCreateFileStoragePool("fsPoolMock1", 500 * 1024L * 1024L * 1024L,
        "FC_r1", "This is system3 fsPoolMimic1", Integer.valueOf(2));
    // 500 GiB on FC_r1, with node 2 passed where the first pools pass their primary-node fields.
    this.createFileStoragePool(createFSP);

    TPDFileStoragePool fsp = ConfigUtil.getFileStoragePoolByFspName("fsPoolMock1", this.fileStoragePools);
    // 325 of 500 GiB free, so 175 GiB appears used.
    fsp.setFreeCapacity(325 * 1024L * 1024L * 1024L);

    // Create VFS
    TPDCreateVirtualFileServer createVFS = this.createExampleVirtualFileServerCreateOperation("virtualFileServer1",
        createFSP.getFspName(), null);
    this.createVirtualFileServer(createVFS);
    TPDVirtualFileServer vfs = ConfigUtil.getTPDBaseObjectByName("virtualFileServer1", this.virtualFileServers);
    // This VFS is set to DEGRADED, unlike the four above, which take their states from fields.
    vfs.setOverallState(TPDOverallState.DEGRADED);

    addTestFspWithMountState("CarlsBad1", "MOUNTING", "This is mounting for UI test");
    addTestFspWithMountState("CarlsBad2", "DISMOUNTING", "This is deactivate for UI test");
    // Three pools, one for each of the MOUNTING, DISMOUNTING and DEACTIVATED mount states.
    addTestFspWithMountState("CarlsBad3", "DEACTIVATED", "This is deactivated for UI test");

    // Create example fs groups
    MimickerFsGroupFactory.addExampleFsGroups(this.array, this.fsGroups);

    // Create example fs users
    MimickerFsUserFactory.addExampleFsUsers(this.array, this.fsGroups, this.fsUsers);

    // Create fsPool with quota
    String fsPoolWithQuota = "fsPoolWithQuota";
    TPDCreateFileStoragePool createFspQuota = new TPDCreateFileStoragePool(fsPoolWithQuota, 500 * 1024L * 1024L * 1024L,
        "FC_r1", "Mimic an FSP with a quota", Integer.valueOf(2));
    // A separate pool, VFS and store chain is built so that the quota, snapshot and snap-clean
    // data all hang off one known set of names.
    this.createFileStoragePool(createFspQuota);

    // Create vfs with quota
    String vfsWithQuota = "vfsWithQuota";
    TPDCreateVirtualFileServer createVfsWithQuota = this.createExampleVirtualFileServerCreateOperation(vfsWithQuota,
        fsPoolWithQuota, null);
    this.createVirtualFileServer(createVfsWithQuota);

    // Create file store with quota
    String fstoreWithQuota = "fstoreWithQuota";
    TPDCreateFileStore createFstoreWithQuota = new TPDCreateFileStore(fstoreWithQuota, fsPoolWithQuota, vfsWithQuota,
        "fstore with quota");
    this.createFileStore(createFstoreWithQuota);

    // Set fstore quota
    TPDSetFsQuota setFstoreQuota = new TPDSetFsQuota(TPDFsQuotaType.FSTORE, fsPoolWithQuota, vfsWithQuota,
        fstoreWithQuota, 1000L, 2000L, 3000L, 4000L);
    // The stored quota is looked up after setFsQuota because the grace values are set on the
    // stored object, not on the operation.
    this.setFsQuota(setFstoreQuota);
    TPDFsQuota fsquota = ConfigUtil.getFsQuotaByKeyName(fsPoolWithQuota, vfsWithQuota, fstoreWithQuota,
        this.fsQuotas);
    fsquota.setGraceCapacity("8000000");
    fsquota.setGraceFile("none");

    // Set group quota
    TPDSetFsQuota setGroupQuota = new TPDSetFsQuota(TPDFsQuotaType.GROUP, fsPoolWithQuota, vfsWithQuota, "group_a",
        1777L, 2777L, 3777L, 4777L);
    // The group quota uses the group name group_a in the position where the file-store quota used
    // the store name.
    this.setFsQuota(setGroupQuota);
    fsquota = ConfigUtil.getFsQuotaByKeyName(fsPoolWithQuota, vfsWithQuota, fstoreWithQuota,
        this.fsQuotas);
    fsquota.setGraceCapacity("600000");
    fsquota.setGraceFile("none");

    // Set User quota
    TPDSetFsQuota setUserQuota = new TPDSetFsQuota(TPDFsQuotaType.USER, fsPoolWithQuota, vfsWithQuota, "user1", 1888L,
        2888L, 3888L, 4888L);
    this.setFsQuota(setUserQuota);
    fsquota = ConfigUtil.getFsQuotaByKeyName(fsPoolWithQuota, vfsWithQuota, fstoreWithQuota, this.fsQuotas);
    fsquota.setGraceCapacity("5");
    fsquota.setGraceFile("none");


    // Create FsnaP TPDCreateFsSnap
    TPDCreateFsSnap createFsSnap = new TPDCreateFsSnap(1000L, fsPoolWithQuota, vfsWithQuota, fstoreWithQuota,
        "mimicFsnap");
    // The snapshot is tied to fstoreWithQuota; the same create operation is reused for the
    // schedule below.
    this.createFsSnap(createFsSnap);

    // Create schedule to create a snapshot
    TPDCreateSchedule fsnapSchedule = new TPDCreateSchedule("schedule11111a", new TPDScheduleRecurrence(1, 1, 1, 1, 1));
    // Schedules a snapshot by reusing createFsSnap, so the schedule refers to the same pool, VFS,
    // store and snapshot name as the snapshot made above.
    this.scheduleCreateFsSnap(createFsSnap, fsnapSchedule);

    // SnapClean operation: space
    TPDStartFsSnapClean startFsSnapCleanSpace = new TPDStartFsSnapClean(fsPoolWithQuota, false,
        TPDFsSnapCleanStrategy.MAXSPACE);
    // The array UID is read once and set on both snap-clean operations, which also share the same
    // name.
    String arrayUID = this.getArray().getArrayUID();
    startFsSnapCleanSpace.setArrayUID(arrayUID);
    startFsSnapCleanSpace.setName("fsPoolWithQuota_fsnap");

    // SnapClean operation: speed
    TPDStartFsSnapClean startFsSnapCleanSpeed = new TPDStartFsSnapClean(fsPoolWithQuota, false,
        TPDFsSnapCleanStrategy.MAXSPEED);
    // Same pool and name as the space operation; only the strategy differs, MAXSPEED here against
    // MAXSPACE.
    startFsSnapCleanSpeed.setArrayUID(arrayUID);
    startFsSnapCleanSpeed.setName("fsPoolWithQuota_fsnap");

    // Start the speed snapClean
    this.startFsSnapClean(startFsSnapCleanSpeed);

    // Then mimic a completed space snapClean as well
    MimickerFsSnapCleanFactory.startFsSnapClean(startFsSnapCleanSpace, this.array, this.fsSnapCleans, this.tasks,
        this.dataTrackerInfo, TPDFsSnapCleanState.COMPLETED, this.fileStoragePools, this.getUserName());

    // Schedule both snapCleans
    TPDCreateSchedule fsnapCleanSchedule = new TPDCreateSchedule("schedule11111b", new TPDScheduleRecurrence(1, 1, 1, 1,
        1));
    // Each snap-clean operation gets its own schedule; the two recurrences differ only in their
    // last argument.
    this.scheduleStartFsSnapClean(startFsSnapCleanSpace, fsnapCleanSchedule);

    TPDCreateSchedule fsnapCleanSchedule2 = new TPDCreateSchedule("schedule11111c", new TPDScheduleRecurrence(1, 1, 1,
        1, 2));
    this.scheduleStartFsSnapClean(startFsSnapCleanSpeed, fsnapCleanSchedule2);

    // Create example AV globals
    MimickerFsAntivirusGlobalFactory.addExampleFsAntivirusGlobals(this.array, this.fsAntivirusGlobals);

    // remove the VFS-level and .admin file store AV policies of alphavfs

    for (int i = 0; i < this.fsAntivirusPolicies.size(); i++) {
      // The removal runs before addExampleFsAntivirusPolicies, so it sees only policies already in
      // the list, and policies under other VFSs are left alone.
      TPDFsAntivirusPolicy pol = this.fsAntivirusPolicies.get(i);
      // getFspName and getVfsName are called without null checks, so each policy in the list must
      // carry both names or this line throws NullPointerException.
      if (pol.getFspName().equals("alphafsp") && pol.getVfsName().equals("alphavfs")) {
        if (pol.getFstoreName() == null || pol.getFstoreName().equals(".admin")) {
          this.fsAntivirusPolicies.remove(pol);
          // the next policy now sits at the same index
          i--;
        } else {
          continue;
        }
      }
    }

    // The factory is given the servers and stores created above, so example policies can refer to
    // them.
    MimickerFsAntivirusPolicyFactory.addExampleFsAntivirusPolicies(this.array, this.fsAntivirusPolicies,
        this.virtualFileServers, this.fileStores);


    // if default AV policies does contains entry for hkfsp, hkvfs, hkfst
    // then remove it
    for (TPDBaseObject pol : this.fsAntivirusPolicies) {
      TPDFsAntivirusPolicy policy = (TPDFsAntivirusPolicy) pol;
      // The null check comes before equals because VFS-level policies have no file store name.
      if (policy.getFspName().equals("hkfsp") && policy.getVfsName().equals("hkvfs")
          && policy.getFstoreName() != null && policy.getFstoreName().equals("hkfst")) {
        // Break follows at once, so the for-each iterator never advances over the changed list and
        // only the first matching policy is removed.
        this.fsAntivirusPolicies.remove(pol);
        break;
      }
    }

    // Scans are built from the policies as they stand after both removals and before the checks
    // below add any.
    MimickerFsAntivirusScanFactory.addExampleFsAntivirusScans(this.array, this.fsAntivirusPolicies,
        this.fsAntivirusScans, this.fsAntivirusGlobals);

    // Quarantine data is built from the virtual file servers and the antivirus globals set up
    // above.
    MimickerFsAntivirusQuarantineFactory.addExampleFsAntivirusQuarantine(this.array, this.fsAntivirusQuarantines,
        this.virtualFileServers, this.fsAntivirusGlobals);

    // The VFS-level check runs before the file-store check; each one adds only where no matching
    // policy exists, so calling them twice adds nothing the second time.
    checkVfsAvPoliciesSet();
    checkFilestoreAvPoliciesSet();

    // Creating NfsShares for existing FileStores
    MimickerNfsShareFactory.addExampleNfsShares(this.array, this.fileStores, this.nfsShares);

    // Alerts are built last so that they cover the shares created above and those the NFS factory
    // just added.
    MimickerAlertFactory.addShareAlerts(this.array, this.nfsShares, this.smbShares, this.dataTrackerInfo, this.alerts,
        this.events);

  }

  /**
   * Moves pools whose current node is 0 or 1 to node pair 2/3, but only when node pair 0 holds
   * more than 12 pools and pair 2 holds fewer than 15. Moving stops at 5 pools or once pair 2
   * reaches 15. Example: 14 pools on pair 0 and 12 on pair 2 gives 3 moves, since 3 + 12 = 15;
   * with 10 on pair 2 it stops at 5 moves.
   */
  private void checkFirstNodePairFspsCount() {
    // move FSPs from node pair 0/1 to node pair 2/3 when the first node pair holds too many
    if (MimickerFileStoragePoolFactory.getNodePairFspsCount(0, this.fileStoragePools) > 12) {
      int nodePair2Count = MimickerFileStoragePoolFactory.getNodePairFspsCount(2, this.fileStoragePools);
      if (nodePair2Count < 15) {
        int movedCount = 0;
        for (TPDBaseObject obj : this.fileStoragePools) {
          TPDFileStoragePool fsp = (TPDFileStoragePool) obj;
          int currentNode = fsp.getCurrentNode();
          if (currentNode == 0 || currentNode == 1) {
            // Primary, alternate and current node are all updated together, so a moved pool
            // reports pair 2/3 consistently.
            fsp.setPrimaryNode(2);
            fsp.setAlternateNode(3);
            fsp.setCurrentNode(2);
            movedCount++;
          } else {
            continue;
          }
          // The limit is checked only after a move, so pools already on other nodes never count
          // toward movedCount.
          if (movedCount + nodePair2Count == 15 || movedCount == 5)
            break;
        }
      }
    }
  }

  /**
   * Creates a 500 GiB pool on FC_r1 with node 2 and then sets its mount state; the name must be
   * unique among pools, because the lookup by name could otherwise return a different pool.
   */
  private void addTestFspWithMountState(String carlsBad, String mountState, String comment)
      throws TPDOperationException {
    // test FSPs with different mount states
    TPDCreateFileStoragePool createMountingFSP = new TPDCreateFileStoragePool(carlsBad, 500 * 1024L * 1024L * 1024L,
        "FC_r1", comment, Integer.valueOf(2));
    this.createFileStoragePool(createMountingFSP);
    TPDFileStoragePool fspCarlsBad = ConfigUtil.getFileStoragePoolByFspName(carlsBad, this.fileStoragePools);
    fspCarlsBad.setMountState(mountState);
  }

  /**
   * For each VFS, looks for a policy with a null file store name and matching pool and VFS names,
   * which marks a VFS-level policy. If none is found, it asks the factory for a default set
   * operation and applies it. The scan is nested, so the cost grows with servers times policies.
   */
  private void checkVfsAvPoliciesSet() throws TPDException {
    // check if VFS has antivirus policies set,if not, set them
    for (TPDBaseObject obj : this.virtualFileServers) {
      TPDVirtualFileServer vfs = (TPDVirtualFileServer) obj;
      boolean found = false;
      for (TPDBaseObject policyObj : this.fsAntivirusPolicies) {
        TPDFsAntivirusPolicy avPolicy = (TPDFsAntivirusPolicy) policyObj;
        if (avPolicy.getFstoreName() == null && vfs.getFspName().equals(avPolicy.getFspName())
            && vfs.getVfsName().equals(avPolicy.getVfsName())) {
          found = true;
          break;
        }
      }
      if (!found) {
        TPDSetFsAntivirusPolicy setAvPolicy = MimickerFsAntivirusPolicyFactory
            .createDefaultSetFsAntivirusPolicyOperation(vfs.getFspName(), vfs.getVfsName());
        this.setFsAntivirusPolicy(setAvPolicy);
      }
    }
  }

  /**
   * For each file store, looks for a policy matching pool, VFS and store names. VFS-level policies
   * never match, because equals on a null store name returns false. When none matches, it applies
   * a set operation that carries only the three names, unlike the VFS check, which uses the
   * factory default.
   */
  private void checkFilestoreAvPoliciesSet() throws TPDException {
    // check if filestore has antivirus policies set, if not, set them
    for (TPDBaseObject obj : this.fileStores) {
      TPDFileStore fileStore = (TPDFileStore) obj;
      boolean found = false;
      for (TPDBaseObject policyObj : this.fsAntivirusPolicies) {
        TPDFsAntivirusPolicy avPolicy = (TPDFsAntivirusPolicy) policyObj;
        if (fileStore.getFspName().equals(avPolicy.getFspName())
            && fileStore.getVfsName().equals(avPolicy.getVfsName())
            && fileStore.getFstoreName().equals(avPolicy.getFstoreName())) {
          found = true;
          break;
        }
      }
      if (!found) {
        TPDSetFsAntivirusPolicy setAvPolicy = new TPDSetFsAntivirusPolicy();
        setAvPolicy.setFspName(fileStore.getFspName());
        setAvPolicy.setVfsName(fileStore.getVfsName());
        setAvPolicy.setFstoreName(fileStore.getFstoreName());
        this.setFsAntivirusPolicy(setAvPolicy);
      }
    }
  }

}
