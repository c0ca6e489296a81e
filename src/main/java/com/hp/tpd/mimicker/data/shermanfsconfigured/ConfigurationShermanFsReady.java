/*
 * Builds a simulated storage-array configuration with file services already set up, filling the
 * inherited data fields from JSON resources whose names end in ShermanFsConfigured. The
 * constructor loads each field through its factory and wraps most lists and maps in synchronized
 * wrappers. A few collections start empty, and ConfigUtil adjustments run only after every load
 * has finished, because they read the loaded data. As a Pollable, it takes its polling period from
 * the configured properties and reports file-system quota as its only polled event type. The
 * protected constants give names, sizes and settings for pools, virtual servers, stores and
 * shares, using binary size units.
 */
package com.hp.tpd.mimicker.data.shermanfsconfigured;

import com.hp.tpd.mimicker.comm.Pollable;
import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.MimickerAdaptiveOptimizationConfigsFactory;
import com.hp.tpd.mimicker.data.MimickerAlertFactory;
import com.hp.tpd.mimicker.data.MimickerArrayTaskFactory;
import com.hp.tpd.mimicker.data.MimickerArrayUserFactory;
import com.hp.tpd.mimicker.data.MimickerAuthParamFactory;
import com.hp.tpd.mimicker.data.MimickerCapacityFactory;
import com.hp.tpd.mimicker.data.MimickerCpgFactory;
import com.hp.tpd.mimicker.data.MimickerDataTrackerFactory;
import com.hp.tpd.mimicker.data.MimickerDomainFactory;
import com.hp.tpd.mimicker.data.MimickerEventFactory;
import com.hp.tpd.mimicker.data.MimickerFileServiceFeaturesFactory;
import com.hp.tpd.mimicker.data.MimickerFileStoragePoolFactory;
import com.hp.tpd.mimicker.data.MimickerFileStoreFactory;
import com.hp.tpd.mimicker.data.MimickerFsAntivirusGlobalFactory;
import com.hp.tpd.mimicker.data.MimickerFsAntivirusPolicyFactory;
import com.hp.tpd.mimicker.data.MimickerFsAntivirusScanFactory;
import com.hp.tpd.mimicker.data.MimickerFsGroupFactory;
import com.hp.tpd.mimicker.data.MimickerFsUserFactory;
import com.hp.tpd.mimicker.data.MimickerHostAgentFactory;
import com.hp.tpd.mimicker.data.MimickerHostFactory;
import com.hp.tpd.mimicker.data.MimickerHostPathFactory;
import com.hp.tpd.mimicker.data.MimickerIscsiSessionStatsFactory;
import com.hp.tpd.mimicker.data.MimickerLdChunkletFactory;
import com.hp.tpd.mimicker.data.MimickerLdFactory;
import com.hp.tpd.mimicker.data.MimickerLdSettingsFactory;
import com.hp.tpd.mimicker.data.MimickerLdapFactory;
import com.hp.tpd.mimicker.data.MimickerNetPortFactory;
import com.hp.tpd.mimicker.data.MimickerNfsShareFactory;
import com.hp.tpd.mimicker.data.MimickerNodeCpuStatsFactory;
import com.hp.tpd.mimicker.data.MimickerNodesCmpStatsFactory;
import com.hp.tpd.mimicker.data.MimickerNodesCpuMemoryFactory;
import com.hp.tpd.mimicker.data.MimickerObjSetsFactory;
import com.hp.tpd.mimicker.data.MimickerObjectShareFactory;
import com.hp.tpd.mimicker.data.MimickerProps;
import com.hp.tpd.mimicker.data.MimickerQoSFactory;
import com.hp.tpd.mimicker.data.MimickerRemoteCopyFactory;
import com.hp.tpd.mimicker.data.MimickerRemotePortWWNFactory;
import com.hp.tpd.mimicker.data.MimickerScheduleCommandsFactory;
import com.hp.tpd.mimicker.data.MimickerScheduledTaskFactory;
import com.hp.tpd.mimicker.data.MimickerSmbShareFactory;
import com.hp.tpd.mimicker.data.MimickerStorageArrayFactory;
import com.hp.tpd.mimicker.data.MimickerTemplateFactory;
import com.hp.tpd.mimicker.data.MimickerUserConnectionFactory;
import com.hp.tpd.mimicker.data.MimickerVirtualFileServerFactory;
import com.hp.tpd.mimicker.data.MimickerVlunsFactory;
import com.hp.tpd.mimicker.data.MimickerVolumeFactory;
import com.hp.tpd.mimicker.data.MimickerVolumeStatsFactory;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.file.TPDNfsPermission;
import com.zennoro.inform.data.file.TPDNfsPrivilege;
import com.zennoro.inform.data.file.TPDSmbPermitValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

/**
 * Assigns the data fields declared by Configuration, and meets the Pollable contract through
 * getPeriod and getPollEvents.
 */
public class ConfigurationShermanFsReady extends Configuration implements Pollable {

    /**
     * The long literals keep every derived size in long arithmetic. TiB = 1024^4 =
     * 1,099,511,627,776, which is far above the int maximum of 2,147,483,647 and would overflow if
     * computed as int.
     */
    protected static final long MiB = 1024L * 1024L;
    protected static final long GiB = 1024L * MiB;
    protected static final long TiB = 1024L * GiB;

    /**
     * BROWSE_USER and BROWSE_PASS are compile-time constant strings, so other classes that read
     * them get the values inlined when they compile. Those classes must be recompiled to see any
     * change.
     */
    public final static String BROWSE_USER = "new3paradm";
    public final static String BROWSE_PASS = "<password>";

    protected static final String cpg1UName = "hkcpg";
    /**
     * fsp3CPGname and fsp4CPGname repeat this literal instead of referring to cpg2UName. Editing
     * cpg2UName does not change them.
     */
    protected static final String cpg2UName = "cpgU2b";

    protected static final String fcDiskPattern = "-p devtype FC";
    protected static final String fsp1Name = "hkfsp";
    /**
     * Pool 1 asks for 1 TiB (1,099,511,627,776 bytes) and reports 50 GiB (53,687,091,200 bytes)
     * free.
     */
    protected static final long fsp1RequestedSize = TiB;
    /**
     * Refers to cpg1UName, so renaming that CPG also renames the CPG of pool 1.
     */
    protected static final String fsp1CPGname = cpg1UName;
    protected static final long fsp1FreeCapacity = 50 * GiB;
    /**
     * Built by concatenation when the class initialises, giving "hkfsp: FSP for UnityTest."; the
     * other three pool comments follow the same pattern.
     */
    protected static final String fsp1Comment = fsp1Name + ": FSP for UnityTest.";
    /**
     * The primary node is a boxed Integer. Pool 1 uses node 1, and pools 2, 3 and 4 use node 0.
     */
    protected static final Integer fsp1PrimaryNode = 1;

    protected static final String fsp2Name = "alphafsp";
    protected static final long fsp2RequestedSize = TiB;
    protected static final String fsp2CPGname = "FC_r1";
    /**
     * Pool 2 asks for 1 TiB and reports 400 GiB (429,496,729,600 bytes) free, on a CPG named
     * outside the cpg constants.
     */
    protected static final long fsp2FreeCapacity = 400 * GiB;
    protected static final String fsp2Comment = fsp2Name + ": FSP for UnityTest.";
    protected static final Integer fsp2PrimaryNode = 0;

    protected static final String fsp3Name = "demotest01";
    /**
     * 4 * TiB = 4,398,046,511,104 bytes requested. The free capacity of 2 TiB (2,199,023,255,552
     * bytes) is half of that.
     */
    protected static final long fsp3RequestedSize = TiB * 4;
    protected static final String fsp3CPGname = "cpgU2b";
    protected static final long fsp3FreeCapacity = 2 * TiB;
    protected static final String fsp3Comment = fsp3Name + ": FSP for UnityTest.";
    protected static final Integer fsp3PrimaryNode = 0;

    /**
     * Pool 4 has the same sizes, CPG and primary node as pool 3; only its name, and so its
     * comment, differ.
     */
    protected static final String fsp4Name = "9";
    protected static final long fsp4RequestedSize = TiB * 4;
    protected static final String fsp4CPGname = "cpgU2b";
    protected static final long fsp4FreeCapacity = 2 * TiB;
    protected static final String fsp4Comment = fsp4Name + ": FSP for UnityTest.";
    protected static final Integer fsp4PrimaryNode = 0;

    protected static final String vfs1Name = "alphavfs";
    /**
     * Each vfsNvfsName constant points to its vfsNName constant, so the two values stay equal when
     * the name changes.
     */
    protected static final String vfs1vfsName = vfs1Name;
    /**
     * All four virtual file servers start in the UNKNOWN overall state.
     */
    protected static final TPDOverallState vfs1InitialOverallState = TPDOverallState.UNKNOWN;
    protected static final String vfs1VIp1aAddress = "2.1.1.1";
    protected static final String vfs1VIp1aMask = "255.255.254.0";
    protected static final Integer vfs1VIp1aTag = 8;

    protected static final String vfs2Name = "hkvfs";
    protected static final String vfs2vfsName = vfs2Name;
    protected static final TPDOverallState vfs2InitialOverallState = TPDOverallState.UNKNOWN;

    protected static final String vfs3Name = "sample";
    protected static final String vfs3vfsName = vfs3Name;
    protected static final TPDOverallState vfs3InitialOverallState = TPDOverallState.UNKNOWN;

    protected static final String vfs4Name = "8";
    protected static final String vfs4vfsName = vfs4Name;
    protected static final TPDOverallState vfs4InitialOverallState = TPDOverallState.UNKNOWN;

    protected static final String fst1Name = "hkfst";
    /**
     * This file store name begins with a dot, unlike the other file store names.
     */
    protected static final String fst2Name = ".admin";
    protected static final String fst4Name = "7";

    protected static final String nfs1Client = "nfsClientU1";
    protected static final String nfs3Client = "nfsClientU3";
    protected static final String nfs4Client = "nfsClientU4";
    protected static final String nfs1ShareDir = "nfsShareDirU1";
    protected static final String nfs1Name = "nfsU1";
    protected static final String nfs4Name = "6";
    /**
     * Concatenation gives "Comment for nfsU1" and "Comment for 6". Renaming a share updates its
     * comment as well.
     */
    protected static final String nfs1Comment = "Comment for " + nfs1Name;
    protected static final String nfs4Comment = "Comment for " + nfs4Name;
    protected static final Boolean nfs1AllowRequests = false;
    protected static final Boolean nfs1NoWriteDelay = false;
    /**
     * Share 1 combines no root squashing with read-only permission, and authentication is not
     * skipped.
     */
    protected static final TPDNfsPrivilege nfs1Privilege = TPDNfsPrivilege.NO_ROOT_SQUASH;
    protected static final TPDNfsPermission nfs1Permission = TPDNfsPermission.READ_ONLY;
    protected static final Boolean nfs1SkipAuthentication = false;
    /**
     * No extra options are set. Code that reads nfs1OtherOptions must accept null.
     */
    protected static final String nfs1OtherOptions = null;
    /**
     * Held as a boxed Boolean, whereas the SMB create-dir flag below is a primitive boolean.
     */
    protected static final Boolean nfs1Createdir = true;

    protected static final String obj1Name = "objectShare1";
    protected static final String obj1ShareDir = "obj1ShareDir";
    /**
     * Concatenation gives "Comment for objectShare1".
     */
    protected static final String obj1Comment = "Comment for " + obj1Name;

    protected static final String smb1Name = "smbU1";
    protected static final String smb1ShareDir = "smbU1aShareDir";
    protected static final String smb1Comment = "Comment for " + smb1Name;
    protected static final Boolean smb1ABE = true;
    /**
     * Copying into ArrayList makes these lists resizable, unlike the fixed-size list that
     * Arrays.asList returns. Because they are static, all instances share one list each, and final
     * fixes only the reference, so any add or remove is seen everywhere. The entries are /20 and
     * /24 CIDR client ranges.
     */
    protected static final List<String> smb1AllowClients = new ArrayList<String>(Arrays.asList("1.1.1.1/20", "2.2.2.2/20"));
    protected static final List<String> smb1DenyClients = new ArrayList<String>(Arrays.asList("8.8.8.8/24", "9.9.9.9/24"));
    /**
     * The modes are octal strings with a leading zero. 0707 grants read, write and execute to
     * owner and others and nothing to group; 0555 grants read and execute to all.
     */
    protected static final String smb1FileMode = "0707";
    protected static final String smb1DirMode = "0555";
    protected static final String smb1AllowPermUser = "Everyone";
    /**
     * The allow entry and the deny entry both use the CHANGE permit value, for different users.
     */
    protected static final TPDSmbPermitValue smb1AllowPermValue = TPDSmbPermitValue.CHANGE;
    /**
     * The escaped backslash makes the runtime value local\testuser, with a single backslash
     * between domain and user.
     */
    protected static final String smb1DenyPermUser = "local\\testuser";
    protected static final TPDSmbPermitValue smb1DenyPermValue = TPDSmbPermitValue.CHANGE;
    protected static final boolean smb1CreateDir = false;

    /**
     * The fixed serial version keeps serialized instances readable after compatible edits to this
     * class.
     */
    private static final long serialVersionUID = -3866012945478873734L;

    /**
     * Delegates to the Properties constructor with null, so all data still comes from the bundled
     * JSON resources.
     */
    public ConfigurationShermanFsReady() throws Exception {
        this(null);
    }

    /**
     * Each factory call passes the factory class, this class and a resource file name. A
     * TPDException from any of them stops construction before the fixups run.
     */
    public ConfigurationShermanFsReady(Properties props) throws Exception {
        super(props);
        try {
            // The array is loaded first; its license is needed by the last fixup step.
            array = MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class, ConfigurationShermanFsReady.class, "MimickerStorageArrayFactoryShermanFsConfigured.json");
            dataTrackerInfo = MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class, ConfigurationShermanFsReady.class, "MimickerDataTrackerFactoryShermanFsConfigured.json");
            // Collections.synchronizedList makes each single list call synchronized. Iterating
            // over these lists still requires synchronizing on the list itself.
            users = Collections.synchronizedList(MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class, ConfigurationShermanFsReady.class, "MimickerArrayUserFactoryShermanFsConfigured.json"));
            userConnections = Collections.synchronizedList(MimickerUserConnectionFactory.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class, ConfigurationShermanFsReady.class, "MimickerUserConnectionFactoryShermanFsConfigured.json"));
            volumes = Collections.synchronizedList(MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class, ConfigurationShermanFsReady.class, "MimickerVolumeFactoryShermanFsConfigured.json"));
            cpgs = Collections.synchronizedList(MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class, ConfigurationShermanFsReady.class, "MimickerCpgFactoryShermanFsConfigured.json"));
            tasks = Collections.synchronizedList(MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class, ConfigurationShermanFsReady.class, "MimickerArrayTaskFactoryShermanFsConfigured.json"));
            scheduleTasks = Collections.synchronizedList(MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class, ConfigurationShermanFsReady.class, "MimickerScheduledTaskFactoryShermanFsConfigured.json"));
            // The remote copy data is a single object and is assigned without a synchronized
            // wrapper, as are the array, data-tracker, LD settings, file-service features, LDAP,
            // node CPU stats and domain fields.
            remoteCopy = MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class, ConfigurationShermanFsReady.class, "MimickerRemoteCopyFactoryShermanFsConfigured.json");
            events = Collections.synchronizedList(MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class, ConfigurationShermanFsReady.class, "MimickerEventFactoryShermanFsConfigured.json"));
            alerts = Collections.synchronizedList(MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class, ConfigurationShermanFsReady.class, "MimickerAlertFactoryShermanFsConfigured.json"));
            fileStoragePools = Collections.synchronizedList(MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class, ConfigurationShermanFsReady.class, "MimickerFileStoragePoolFactoryShermanFsConfigured.json"));
            adaptiveOptimizationConfigs = Collections.synchronizedList(MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationShermanFsReady.class, "MimickerAdaptiveOptimizationConfigsFactoryShermanFsConfigured.json"));
            iscsiSessionStats = Collections.synchronizedList(MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class, ConfigurationShermanFsReady.class, "MimickerIscsiSessionStatsFactoryShermanFsConfigured.json"));
            objSets = Collections.synchronizedList(MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class, ConfigurationShermanFsReady.class, "MimickerObjSetsFactoryShermanFsConfigured.json"));
            hosts = Collections.synchronizedList(MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class, ConfigurationShermanFsReady.class, "MimickerHostFactoryShermanFsConfigured.json"));
            hostPath = Collections.synchronizedList(MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class, ConfigurationShermanFsReady.class, "MimickerHostPathFactoryShermanFsConfigured.json"));
            hostAgent = Collections.synchronizedList(MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class, ConfigurationShermanFsReady.class, "MimickerHostAgentFactoryShermanFsConfigured.json"));
            templates = Collections.synchronizedList(MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class, ConfigurationShermanFsReady.class, "MimickerTemplateFactoryShermanFsConfigured.json"));
            volStats = Collections.synchronizedList(MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class, ConfigurationShermanFsReady.class, "MimickerVolumeStatsFactoryShermanFsConfigured.json"));
            netPorts = Collections.synchronizedList(MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class, ConfigurationShermanFsReady.class, "MimickerNetPortFactoryShermanFsConfigured.json"));
            vluns = Collections.synchronizedList(MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class, ConfigurationShermanFsReady.class, "MimickerVlunsFactoryShermanFsConfigured.json"));
            ldChunklets = Collections.synchronizedList(MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class, ConfigurationShermanFsReady.class, "MimickerLdChunkletFactoryShermanFsConfigured.json"));
            capacity = Collections.synchronizedList(MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class, ConfigurationShermanFsReady.class, "MimickerCapacityFactoryShermanFsConfigured.json"));
            scheduleCommands = Collections.synchronizedList(MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class, ConfigurationShermanFsReady.class, "MimickerScheduleCommandsFactoryShermanFsConfigured.json"));
            lds = Collections.synchronizedList(MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class, ConfigurationShermanFsReady.class, "MimickerLdFactoryShermanFsConfigured.json"));
            ldSettings = MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class, ConfigurationShermanFsReady.class, "MimickerLdSettingsFactoryShermanFsConfigured.json");
            fileServiceFeatures = MimickerFileServiceFeaturesFactory.getDefaultDataFromJsonFile(MimickerFileServiceFeaturesFactory.class, ConfigurationShermanFsReady.class, "MimickerFileServiceFeaturesFactoryShermanFsConfigured.json");
            virtualFileServers = Collections.synchronizedList(MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class, ConfigurationShermanFsReady.class, "MimickerVirtualFileServerFactoryShermanFsConfigured.json"));
            fileStores = Collections.synchronizedList(MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class, ConfigurationShermanFsReady.class, "MimickerFileStoreFactoryShermanFsConfigured.json"));
            fsGroups = Collections.synchronizedList(MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class, ConfigurationShermanFsReady.class, "MimickerFsGroupFactoryShermanFsConfigured.json"));
            fsUsers = Collections.synchronizedList(MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class, ConfigurationShermanFsReady.class, "MimickerFsUserFactoryShermanFsConfigured.json"));
            // Snapshots, snapshot cleanups and quotas have no JSON source and start empty, in
            // synchronized collections.
            fsSnapMap = Collections.synchronizedMap(new HashMap<>());
            fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
            fsQuotas = Collections.synchronizedList(new ArrayList<>());

            // NFS, SMB and object shares come from their own resources, separately from the share
            // constants declared above.
            nfsShares = Collections.synchronizedList(MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class, ConfigurationShermanFsReady.class, "MimickerNfsShareFactoryShermanFsConfigured.json"));
            smbShares = Collections.synchronizedList(MimickerSmbShareFactory.getDefaultDataFromJsonFile(MimickerSmbShareFactory.class, ConfigurationShermanFsReady.class, "MimickerSmbShareFactoryShermanFsConfigured.json"));
            objectShares = Collections.synchronizedList(MimickerObjectShareFactory.getDefaultDataFromJsonFile(MimickerObjectShareFactory.class, ConfigurationShermanFsReady.class, "MimickerObjectShareFactoryShermanFsConfigured.json"));
            ldapConfig = MimickerLdapFactory.getDefaultDataFromJsonFile(MimickerLdapFactory.class, ConfigurationShermanFsReady.class, "MimickerLdapFactoryShermanFsConfigured.json");
            nodeCpuStats = MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class, ConfigurationShermanFsReady.class, "MimickerNodeCpuStatsFactoryShermanFsConfigured.json");
            // The node CPU/memory and node CMP stats are lists and are wrapped, unlike
            // nodeCpuStats on the line before.
            nodesCpuMemoryStats = Collections.synchronizedList(MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class, ConfigurationShermanFsReady.class, "MimickerNodesCpuMemoryFactoryShermanFsConfigured.json"));
            nodesCmpStats = Collections.synchronizedList(MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class, ConfigurationShermanFsReady.class, "MimickerNodesCmpStatsFactoryShermanFsConfigured.json"));

            fsAntivirusGlobals = Collections.synchronizedList(MimickerFsAntivirusGlobalFactory.getDefaultDataFromJsonFile(MimickerFsAntivirusGlobalFactory.class, ConfigurationShermanFsReady.class, "MimickerFsAntivirusGlobalFactoryShermanFsConfigured.json"));
            fsAntivirusPolicies = Collections.synchronizedList(MimickerFsAntivirusPolicyFactory.getDefaultDataFromJsonFile(MimickerFsAntivirusPolicyFactory.class, ConfigurationShermanFsReady.class, "MimickerFsAntivirusPolicyFactoryShermanFsConfigured.json"));
            fsAntivirusScans = Collections.synchronizedList(MimickerFsAntivirusScanFactory.getDefaultDataFromJsonFile(MimickerFsAntivirusScanFactory.class, ConfigurationShermanFsReady.class, "MimickerFsAntivirusScanFactoryShermanFsConfigured.json"));
            // The antivirus quarantine list starts empty and the deactivated FPG content starts as
            // a fresh object. The antivirus service status starts as true.
            fsAntivirusQuarantines = Collections.synchronizedList(new ArrayList<>());
            deactivatedFpgContent = new DeactivatedFpgContent();
            fsAntivirusServiceStatus = true;

            domains = MimickerDomainFactory.getDefaultDataFromJsonFile(MimickerDomainFactory.class, ConfigurationShermanFsReady.class, "MimickerDomainFactoryShermanFsConfigured.json");
            // The auth parameters and remote port WWNs are maps, wrapped with synchronizedMap so
            // that single get and put calls are synchronized.
            authParams = Collections.synchronizedMap(MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class, ConfigurationShermanFsReady.class, "MimickerAuthParamFactoryShermanFsConfigured.json"));

            remotePortWWNs = Collections.synchronizedMap(MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class, ConfigurationShermanFsReady.class, "MimickerRemotePortWWNFactoryShermanFsConfigured.json"));

            qosList = Collections.synchronizedList(MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class, ConfigurationShermanFsReady.class, "MimickerQoSFactoryShermanFsConfigured.json"));

            // These calls must come after every load, because they read the fields assigned above.
            // Moved earlier, they would see fields that are not yet set.
            ConfigUtil.fixupVolumes(this);
            ConfigUtil.fixBatteries(this);
            // Works on the volume list returned by getVolumes, which at this point holds the
            // loaded and fixed-up volumes.
            ConfigUtil.setVariedOverallStates(getVolumes());
            // Calls getLicense on array, so this depends on the storage-array resource having
            // loaded successfully.
            ConfigUtil.enableAllLicenseFeatures(array.getLicense());
        } catch (TPDException e) {
            // Only the message is carried over to the InstantiationException; the original
            // exception's stack trace is not attached. Exceptions other than TPDException pass
            // through unchanged, since the constructor declares throws Exception.
            throw new InstantiationException(e.getMessage());
        }
    }

    @Override
    public int getPeriod() {
        // The period is read from the properties under the POLLING_FREQUENCY key, so it follows
        // the configured properties rather than a value fixed in this class.
        return getInt(MimickerProps.POLLING_FREQUENCY);
    }

    @Override
    public List<TPDEventComponentType> getPollEvents() {
        // A new list is built on each call and holds exactly one entry, FS_QUOTA. Callers can
        // change the returned list without affecting later calls.
        List<TPDEventComponentType> eventComponentTypes = new ArrayList<TPDEventComponentType>();
        eventComponentTypes.add(TPDEventComponentType.FS_QUOTA);
        return eventComponentTypes;
    }
}
