/*
 * Builds a mock storage-array configuration for a file-services search scenario. The constructor
 * first fills every inherited collection from a JSON resource whose name ends in
 * SearchFsConfigured.json. It then calls addExampleContent, which adds objects on top of that data
 * through the inherited create and set methods: a browse user, CPGs, file storage pools in several
 * mount states, virtual file servers, file stores, an SMB share, quotas, a file snapshot,
 * snap-clean tasks with schedules, antivirus objects, NFS shares and share alerts. Last, the
 * volumes are fixed up and the array version and license are adjusted. Every step reads or changes
 * the same inherited fields, so the order of loading matters.
 */
package com.hp.tpd.mimicker.data.search;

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
import com.hp.tpd.mimicker.data.MimickerFileServiceFactory;
import com.hp.tpd.mimicker.data.MimickerFileServiceFeaturesFactory;
import com.hp.tpd.mimicker.data.MimickerFileStoragePoolFactory;
import com.hp.tpd.mimicker.data.MimickerFileStoreFactory;
import com.hp.tpd.mimicker.data.MimickerFsAntivirusGlobalFactory;
import com.hp.tpd.mimicker.data.MimickerFsAntivirusPolicyFactory;
import com.hp.tpd.mimicker.data.MimickerFsAntivirusQuarantineFactory;
import com.hp.tpd.mimicker.data.MimickerFsAntivirusScanFactory;
import com.hp.tpd.mimicker.data.MimickerFsGroupFactory;
import com.hp.tpd.mimicker.data.MimickerFsSnapCleanFactory;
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
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsAntivirusPolicy;
import com.zennoro.inform.data.file.TPDFsQuota;
import com.zennoro.inform.data.file.TPDFsQuotaType;
import com.zennoro.inform.data.file.TPDFsSnapCleanState;
import com.zennoro.inform.data.file.TPDFsSnapCleanStrategy;
import com.zennoro.inform.data.file.TPDNfsPermission;
import com.zennoro.inform.data.file.TPDNfsPrivilege;
import com.zennoro.inform.data.file.TPDSmbCache;
import com.zennoro.inform.data.file.TPDSmbPermit;
import com.zennoro.inform.data.file.TPDSmbPermitValue;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateFileStoragePool;
import com.zennoro.inform.data.file.op.TPDCreateFileStore;
import com.zennoro.inform.data.file.op.TPDCreateFsSnap;
import com.zennoro.inform.data.file.op.TPDCreateSmbShare;
import com.zennoro.inform.data.file.op.TPDCreateVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDSetFsAntivirusPolicy;
import com.zennoro.inform.data.file.op.TPDSetFsQuota;
import com.zennoro.inform.data.file.op.TPDStartFsSnapClean;
import com.zennoro.inform.data.ldap.TPDLdapConfig;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.provisioning.op.TPDCreateCpg;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.task.TPDScheduleRecurrence;
import com.zennoro.inform.data.task.op.TPDCreateSchedule;
import com.zennoro.inform.data.user.op.TPDCreateUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Configuration subclass whose state is made entirely by its constructor. Most of the inherited
 * collections are wrapped with Collections.synchronizedList or synchronizedMap as they are loaded.
 */
public class ConfigurationSearchFsConfigured extends Configuration {
    
    /**
     * The product 1024 * 1024 is computed in int and gives 1048576, which fits, and the result is
     * then stored as a long. The larger units below multiply this long value, so they do not
     * overflow.
     */
    protected static final long MiB = 1024 * 1024;
    /**
     * Equals 1073741824. Because MiB is a long, the multiplication is done in long arithmetic.
     */
    protected static final long GiB = MiB * 1024;
    /**
     * Equals 1099511627776, which is larger than Integer.MAX_VALUE, so this value depends on the
     * long arithmetic started in MiB.
     */
    protected static final long TiB = GiB * 1024;

    /**
     * Login name of the example user that addExampleContent creates with the browse role. It is
     * public so that callers can log in to the mock using it.
     */
    public static final String BROWSE_USER = "new3paradm";
    public static final String BROWSE_PASS = "3pardata";

    /**
     * Names of the two CPGs that addExampleContent creates. fsp1CPGname and fsp3CPGname refer to
     * these names, so the CPGs are created before those pools.
     */
    protected final static String cpg1UName = "hkcpg";
    protected final static String cpg2UName = "cpgU2b";

    /**
     * Disk-pattern string given to both example CPGs through setDiskPattern.
     */
    protected final static String fcDiskPattern = "-p devtype FC";

    // UnityTest
    protected final static String fsp1Name = "hkfsp";
    /**
     * Requested size of one TiB. The free capacity is later overwritten to 50 GiB once the pool
     * exists.
     */
    protected final static long fsp1RequestedSize = TiB;
    protected final static String fsp1CPGname = "hkcpg";
    protected final static long fsp1FreeCapacity = GiB * 50;
    protected final static String fsp1Comment = fsp1Name + ": FSP for UnityTest.";
    /**
     * Primary node passed to TPDCreateFileStoragePool. fsp2 and fsp3 use node 0, while the pools
     * added later in addExampleContent use node 2.
     */
    protected final static Integer fsp1PrimaryNode = 1;

    protected final static String fsp2Name = "demofsp";
    protected final static long fsp2RequestedSize = TiB;
    protected final static String fsp2CPGname = "FC_r1";
    protected final static long fsp2FreeCapacity = GiB * 400;
    protected final static String fsp2Comment = fsp2Name + ": FSP for UnityTest.";
    protected final static Integer fsp2PrimaryNode = 0;

    protected final static String fsp3Name = "uitest01";
    /**
     * Four TiB is 4398046511104. addExampleContent later sets the free capacity to
     * fsp3FreeCapacity, which is 2 TiB, and sets the mount state to DEACTIVATED.
     */
    protected final static long fsp3RequestedSize = TiB * 4;
    protected final static String fsp3CPGname = cpg2UName;
    protected final static long fsp3FreeCapacity = TiB * 2;
    protected final static String fsp3Comment = fsp3Name + ": FSP for UnityTest.";
    protected final static Integer fsp3PrimaryNode = 0;

    //UnityTest
    protected final static String vfs1Name = "demovfs";
    protected final static String vfs1vfsName = "demovfs";
    /**
     * Each example VFS is forced to this overall state after it is created. The one exception is
     * virtualFileServer1, which is set to DEGRADED.
     */
    protected final static TPDOverallState vfs1InitialOverallState = TPDOverallState.UNKNOWN;
    protected final static String vfs1VIp1aAddress = "2.1.1.1";
    protected final static String vfs1VIp1aMask = "255.255.254.0";
    protected final static Integer vfs1VIp1aTag = 8;

    protected final static String vfs2Name = "hkvfs";
    protected final static String vfs2vfsName = "hkvfs";
    protected final static TPDOverallState vfs2InitialOverallState = TPDOverallState.UNKNOWN;

    protected final static String vfs3Name = "sample";
    protected final static String vfs3vfsName = "sample";
    protected final static TPDOverallState vfs3InitialOverallState = TPDOverallState.UNKNOWN;

    protected final static String fst1Name = "hkfst";

    protected final static String fst2Name = ".admin";

    protected final static String nfs1Client = "nfsClientU1";
    protected final static String nfs3Client = "nfsClientU3";
    protected final static String nfs1ShareDir = "nfsShareDirU1";
    protected final static String nfs1Name = "nfsU1";
    protected final static String nfs1Comment = "Comment for nfsU1";
    protected final static Boolean nfs1AllowRequests = false;
    protected final static Boolean nfs1NoWriteDelay = false;
    protected final static TPDNfsPrivilege nfs1Privilege = TPDNfsPrivilege.NO_ROOT_SQUASH;
    protected final static TPDNfsPermission nfs1Permission = TPDNfsPermission.READ_ONLY;
    protected final static Boolean nfs1SkipAuthentication = false;
    protected final static String nfs1OtherOptions = null;
    protected final static Boolean nfs1Createdir = true;

    protected final static String smb1Name = "smbU1";
    protected final static String smb1ShareDir = "smbU1aShareDir";
    protected final static String smb1Comment = "Comment for smbU1";
    protected final static Boolean smb1ABE = true;
    /**
     * The entries are copied into an ArrayList, so the list can be resized, unlike the fixed-size
     * view that Arrays.asList returns. These static lists are shared by every instance of this
     * class.
     */
    protected final static List<String> smb1AllowClients = new ArrayList<String>(Arrays.asList("1.1.1.1/20", "2.2.2.2/20"));
    protected final static List<String> smb1DenyClients = new ArrayList<String>(Arrays.asList("8.8.8.8/24", "9.9.9.9/24"));
    protected final static String smb1FileMode = "0707";
    protected final static String smb1DirMode = "0555";
    protected final static String smb1AllowPermUser = "Everyone";
    protected final static TPDSmbPermitValue smb1AllowPermValue = TPDSmbPermitValue.CHANGE;
    /**
     * In Java source the doubled backslash stands for one backslash character, so the user name
     * holds a single separator.
     */
    protected final static String smb1DenyPermUser = "local\\exampleuser";
    protected final static TPDSmbPermitValue smb1DenyPermValue = TPDSmbPermitValue.CHANGE;
    protected final static boolean smb1CreateDir = false;

    private static final long serialVersionUID = -6486187944349624253L;

    // initialise with default contents
    public ConfigurationSearchFsConfigured() throws Exception, InstantiationException {
        // Delegates with null properties, so the superclass receives no Properties object. The
        // data that follows is loaded exactly as in the other constructor.
        this(null);
    }

    /**
     * The order of loading is significant. array is loaded first because initDataTrackerInfo,
     * fileServiceFeatures and the createUser call in addExampleContent all read it.
     * addExampleContent runs only after every collection is in place, because it looks up and
     * changes those collections.
     */
    public ConfigurationSearchFsConfigured(Properties properties) throws Exception {
        super(properties);
        try {
            // Every getDefaultDataFromJsonFile call passes the factory class, this class and a
            // resource file name. Each result is cast to the field's type: TPDStorageArray here,
            // and a raw List or Map for the collections.
            this.array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class, ConfigurationSearchFsConfigured.class, "MimickerStorageArrayFactorySearchFsConfigured.json");
            // Goes through an overridable protected method, so a subclass can supply its own
            // data-tracker info before the remaining collections load.
            this.dataTrackerInfo = initDataTrackerInfo();
            this.users = Collections.synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class, ConfigurationSearchFsConfigured.class, "MimickerArrayUserFactorySearchFsConfigured.json"));
            this.userConnections = Collections.synchronizedList((List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class, ConfigurationSearchFsConfigured.class, "MimickerUserConnectionFactorySearchFsConfigured.json"));
            this.volumes = Collections.synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class, ConfigurationSearchFsConfigured.class, "MimickerVolumeFactorySearchFsConfigured.json"));
            this.cpgs = Collections.synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class, ConfigurationSearchFsConfigured.class, "MimickerCpgFactorySearchFsConfigured.json"));
            this.tasks = Collections.synchronizedList((List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class, ConfigurationSearchFsConfigured.class, "MimickerArrayTaskFactorySearchFsConfigured.json"));
            this.scheduleTasks = Collections.synchronizedList((List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class, ConfigurationSearchFsConfigured.class, "MimickerScheduledTaskFactorySearchFsConfigured.json"));
            this.remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class, ConfigurationSearchFsConfigured.class, "MimickerRemoteCopyFactorySearchFsConfigured.json");
            this.events = Collections.synchronizedList((List) MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class, ConfigurationSearchFsConfigured.class, "MimickerEventFactorySearchFsConfigured.json"));
            this.alerts = Collections.synchronizedList((List) MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class, ConfigurationSearchFsConfigured.class, "MimickerAlertFactorySearchFsConfigured.json"));
            this.fileStoragePools = Collections.synchronizedList((List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class, ConfigurationSearchFsConfigured.class, "MimickerFileStoragePoolFactorySearchFsConfigured.json"));
            this.adaptiveOptimizationConfigs = Collections.synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationSearchFsConfigured.class, "MimickerAdaptiveOptimizationConfigsFactorySearchFsConfigured.json"));
            this.iscsiSessionStats = Collections.synchronizedList((List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class, ConfigurationSearchFsConfigured.class, "MimickerIscsiSessionStatsFactorySearchFsConfigured.json"));
            this.objSets = Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class, ConfigurationSearchFsConfigured.class, "MimickerObjSetsFactorySearchFsConfigured.json"));
            this.hosts = Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class, ConfigurationSearchFsConfigured.class, "MimickerHostFactorySearchFsConfigured.json"));
            this.hostPath = Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class, ConfigurationSearchFsConfigured.class, "MimickerHostPathFactorySearchFsConfigured.json"));
            this.hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class, ConfigurationSearchFsConfigured.class, "MimickerHostAgentFactorySearchFsConfigured.json"));
            this.templates = Collections.synchronizedList((List) MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class, ConfigurationSearchFsConfigured.class, "MimickerTemplateFactorySearchFsConfigured.json"));
            this.volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class, ConfigurationSearchFsConfigured.class, "MimickerVolumeStatsFactorySearchFsConfigured.json"));
            this.netPorts = Collections.synchronizedList((List) MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class, ConfigurationSearchFsConfigured.class, "MimickerNetPortFactorySearchFsConfigured.json"));
            this.vluns = Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class, ConfigurationSearchFsConfigured.class, "MimickerVlunsFactorySearchFsConfigured.json"));
            this.ldChunklets = Collections.synchronizedList((List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class, ConfigurationSearchFsConfigured.class, "MimickerLdChunkletFactorySearchFsConfigured.json"));
            this.capacity = Collections.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class, ConfigurationSearchFsConfigured.class, "MimickerCapacityFactorySearchFsConfigured.json"));
            this.scheduleCommands = Collections.synchronizedList((List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class, ConfigurationSearchFsConfigured.class, "MimickerScheduleCommandsFactorySearchFsConfigured.json"));
            this.lds = Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class, ConfigurationSearchFsConfigured.class, "MimickerLdFactorySearchFsConfigured.json"));
            this.ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class, ConfigurationSearchFsConfigured.class, "MimickerLdSettingsFactorySearchFsConfigured.json");
            this.fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class, ConfigurationSearchFsConfigured.class, "MimickerFileServiceFactorySearchFsConfigured.json");
            this.fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array); // must be done after array
            this.virtualFileServers = Collections.synchronizedList((List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class, ConfigurationSearchFsConfigured.class, "MimickerVirtualFileServerFactorySearchFsConfigured.json"));
            this.fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class, ConfigurationSearchFsConfigured.class, "MimickerFileStoreFactorySearchFsConfigured.json"));
            this.fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class, ConfigurationSearchFsConfigured.class, "MimickerFsGroupFactorySearchFsConfigured.json"));
            this.fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class, ConfigurationSearchFsConfigured.class, "MimickerFsUserFactorySearchFsConfigured.json"));
            // File snapshots, snap-clean tasks and quotas start empty. Any entries in them come
            // from the createFsSnap, startFsSnapClean and setFsQuota calls in addExampleContent.
            this.fsSnapMap = Collections.synchronizedMap(new HashMap<>());
            this.fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
            this.fsQuotas = Collections.synchronizedList(new ArrayList<TPDFsQuota>());
            this.nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class, ConfigurationSearchFsConfigured.class, "MimickerNfsShareFactorySearchFsConfigured.json"));
            this.smbShares = Collections.synchronizedList((List) MimickerSmbShareFactory.getDefaultDataFromJsonFile(MimickerSmbShareFactory.class, ConfigurationSearchFsConfigured.class, "MimickerSmbShareFactorySearchFsConfigured.json"));
            this.objectShares = Collections.synchronizedList((List) MimickerObjectShareFactory.getDefaultDataFromJsonFile(MimickerObjectShareFactory.class, ConfigurationSearchFsConfigured.class, "MimickerObjectShareFactorySearchFsConfigured.json"));
            this.ldapConfig = (TPDLdapConfig) MimickerLdapFactory.getDefaultDataFromJsonFile(MimickerLdapFactory.class, ConfigurationSearchFsConfigured.class, "MimickerLdapFactorySearchFsConfigured.json");
            this.nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class, ConfigurationSearchFsConfigured.class, "MimickerNodeCpuStatsFactorySearchFsConfigured.json");
            this.nodesCpuMemoryStats = Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class, ConfigurationSearchFsConfigured.class, "MimickerNodesCpuMemoryFactorySearchFsConfigured.json"));
            this.nodesCmpStats = Collections.synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class, ConfigurationSearchFsConfigured.class, "MimickerNodesCmpStatsFactorySearchFsConfigured.json"));
            this.fsAntivirusGlobals = Collections.synchronizedList((List) MimickerFsAntivirusGlobalFactory.getDefaultDataFromJsonFile(MimickerFsAntivirusGlobalFactory.class, ConfigurationSearchFsConfigured.class, "MimickerFsAntivirusGlobalFactorySearchFsConfigured.json"));
            this.fsAntivirusPolicies = Collections.synchronizedList((List) MimickerFsAntivirusPolicyFactory.getDefaultDataFromJsonFile(MimickerFsAntivirusPolicyFactory.class, ConfigurationSearchFsConfigured.class, "MimickerFsAntivirusPolicyFactorySearchFsConfigured.json"));
            this.fsAntivirusScans = Collections.synchronizedList((List) MimickerFsAntivirusScanFactory.getDefaultDataFromJsonFile(MimickerFsAntivirusScanFactory.class, ConfigurationSearchFsConfigured.class, "MimickerFsAntivirusScanFactorySearchFsConfigured.json"));
            // Quarantines also start empty. They are filled only by
            // MimickerFsAntivirusQuarantineFactory near the end of addExampleContent.
            this.fsAntivirusQuarantines = Collections.synchronizedList(new ArrayList<>());
            this.deactivatedFpgContent = new DeactivatedFpgContent();
            // The antivirus service status starts as enabled in this configuration.
            this.fsAntivirusServiceStatus = true;
            this.domains = (List) MimickerDomainFactory.getDefaultDataFromJsonFile(MimickerDomainFactory.class, ConfigurationSearchFsConfigured.class, "MimickerDomainFactorySearchFsConfigured.json");
            this.authParams = Collections.synchronizedMap((Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class, ConfigurationSearchFsConfigured.class, "MimickerAuthParamFactorySearchFsConfigured.json"));
            this.remotePortWWNs = Collections.synchronizedMap((Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class, ConfigurationSearchFsConfigured.class, "MimickerRemotePortWWNFactorySearchFsConfigured.json"));
            this.qosList = Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class, ConfigurationSearchFsConfigured.class, "MimickerQoSFactorySearchFsConfigured.json"));
            // Adds the programmatic examples on top of the JSON data. The volume fix-up that
            // follows then runs over the combined state.
            addExampleContent();
            // Ensure that all the volumes are assigned to cpg/ldStorag and ld/psd/psid
            ConfigUtil.fixupVolumes(this);
            // Spreads a range of overall states across the volumes, after the fix-up has assigned
            // them.
            ConfigUtil.setVariedOverallStates(this.getVolumes());
            // Rebuilds the version through its builder, keeping every field except the build,
            // which becomes "56", and stores the result back on the array. This needs the
            // JSON-loaded array to carry a non-null version.
            this.array.setVersion(array.getVersion().buildFrom().setBuild("56").build());
            // Turns on every license feature, so feature checks elsewhere in the mock do not
            // reject file-service operations.
            ConfigUtil.enableAllLicenseFeatures(this.array.getLicense());
        } catch (TPDException e) {
            // Only TPDException is converted here, and only its message is carried into the
            // InstantiationException. Other exceptions propagate unchanged through the throws
            // clause.
            throw new InstantiationException(e.getMessage());
        }
    }

    /**
     * Loads the data-tracker info from its own JSON resource. The constructor calls this right
     * after the array is loaded, so a subclass override takes effect before any other collection
     * exists.
     */
    protected DataTrackerInfo initDataTrackerInfo() throws Exception {
        return (DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class, ConfigurationSearchFsConfigured.class, "MimickerDataTrackerFactorySearchFsConfigured.json");
    }
   
    /**
     * Runs once, from the constructor, after all inherited collections are loaded. It uses the
     * inherited create and set methods so that the new objects go through the same code paths a
     * client request would. Many steps create an object and then fetch it back by name to change
     * fields those methods do not set, so each lookup depends on the creation just before it. The
     * steps run in a fixed order: parents before children, antivirus objects after the stores they
     * refer to, and alerts after the shares.
     */
    protected void addExampleContent() throws Exception, TPDException {
                // add example users...
                TPDCreateUser userBrowse = new TPDCreateUser(BROWSE_USER, BROWSE_PASS, "all", "browse", false);
                // Uses the arrayUID of the already-loaded array. The user gets the browse role
                // across all domains.
                this.createUser(userBrowse, getArray().getArrayUID());

                // add example CPGs

                TPDCreateCpg cpgFC2 = new TPDCreateCpg();
                cpgFC2.setName(cpg2UName);
                cpgFC2.setDiskPattern(fcDiskPattern);
                // cpg2UName is created before cpg1UName. Both exist before the pools fsp1 and fsp3
                // that name them.
                this.createCpg(cpgFC2);
                
                TPDCreateCpg cpgFC1 = new TPDCreateCpg();
                cpgFC1.setName(cpg1UName);
                cpgFC1.setDiskPattern(fcDiskPattern);
                this.createCpg(cpgFC1);
                
                // fsp1 has a requested size of one TiB, uses the hkcpg CPG, and its primary node
                // is 1.
                TPDCreateFileStoragePool createFSP1 = new TPDCreateFileStoragePool(fsp1Name, fsp1RequestedSize, fsp1CPGname, fsp1Comment, fsp1PrimaryNode);
                this.createFileStoragePool(createFSP1);
                // The free capacity is not a parameter of the create operation, so the new pool is
                // fetched by name and changed in place. Example: fsp1 ends up with 53687091200
                // bytes free, which is 50 * GiB.
                TPDFileStoragePool fsp1 = ConfigUtil.getFileStoragePoolByFspName(fsp1Name, this.getFileStoragePools());
                fsp1.setFreeCapacity(fsp1FreeCapacity);

                TPDCreateFileStoragePool createFSP2 = new TPDCreateFileStoragePool(fsp2Name, fsp2RequestedSize, fsp2CPGname, fsp2Comment, fsp2PrimaryNode);
                this.createFileStoragePool(createFSP2);
                TPDFileStoragePool fsp2 = ConfigUtil.getFileStoragePoolByFspName(fsp2Name, this.getFileStoragePools());
                fsp2.setFreeCapacity(fsp2FreeCapacity);
                // fsp2 and fsp3 are both left DEACTIVATED, while fsp1 keeps whatever mount state
                // creation gave it.
                fsp2.setMountState("DEACTIVATED");

                TPDCreateFileStoragePool createFSP3 = new TPDCreateFileStoragePool(fsp3Name, fsp3RequestedSize, fsp3CPGname, fsp3Comment, fsp3PrimaryNode);
                this.createFileStoragePool(createFSP3);
                TPDFileStoragePool fsp3 = ConfigUtil.getFileStoragePoolByFspName(fsp3Name, this.getFileStoragePools());
                fsp3.setFreeCapacity(fsp3FreeCapacity);
                fsp3.setMountState("DEACTIVATED");

                // The pairs are vfs1 on fsp2 (demofsp), vfs2 on fsp1 (hkfsp) and vfs3 on fsp3
                // (uitest01). The antivirus clean-up later refers to the demofsp/demovfs and
                // hkfsp/hkvfs pairs by their literal strings.
                TPDCreateVirtualFileServer createVFS1 = createExampleVirtualFileServerCreateOperation(vfs1Name, fsp2Name, "VFS on " + fsp2Name);
                this.createVirtualFileServer(createVFS1);
                
                // Fetches the VFS just created, in order to override the overall state that
                // creation gave it.
                TPDVirtualFileServer vfs1 = ConfigUtil.getTPDBaseObjectByName(vfs1Name, this.getVirtualFileServers());
                vfs1.setOverallState(vfs1InitialOverallState);

                TPDCreateVirtualFileServer createVFS2 = createExampleVirtualFileServerCreateOperation(vfs2Name, fsp1Name, "VFS on " + fsp1Name);
                this.createVirtualFileServer(createVFS2);
                
                TPDVirtualFileServer vfs2 = ConfigUtil.getTPDBaseObjectByName(vfs2Name, this.getVirtualFileServers());
                vfs2.setOverallState(vfs2InitialOverallState);

                TPDCreateVirtualFileServer createVFS3 = createExampleVirtualFileServerCreateOperation(vfs3Name, fsp3Name, "VFS on " + fsp3Name);
                this.createVirtualFileServer(createVFS3);
                
                TPDVirtualFileServer vfs3 = ConfigUtil.getTPDBaseObjectByName(vfs3Name, this.getVirtualFileServers());
                vfs3.setOverallState(vfs3InitialOverallState);

                // Places hkfst in pool hkfsp under VFS hkvfs. The SMB share below and the
                // antivirus policy removal further down both refer to this same triple.
                final TPDCreateFileStore createFileStore1 = new TPDCreateFileStore(fst1Name, fsp1Name, vfs2Name, "Comment for " + fst1Name);
                this.createFileStore(createFileStore1);

                // Builds single-entry allow and deny permit lists for the SMB share: Everyone is
                // allowed CHANGE, and the local user is denied CHANGE.
                List<TPDSmbPermit> smb1AlallowPerms = new ArrayList<TPDSmbPermit>();
                TPDSmbPermit smb1AllowPerm = new TPDSmbPermit();
                smb1AllowPerm.setUserName(smb1AllowPermUser);
                smb1AllowPerm.setPermitValue(smb1AllowPermValue);
                smb1AlallowPerms.add(smb1AllowPerm);
                List<TPDSmbPermit> smb1DenyPerms = new ArrayList<TPDSmbPermit>();
                TPDSmbPermit smb1DenyPerm = new TPDSmbPermit();
                smb1DenyPerm.setUserName(smb1DenyPermUser);
                smb1DenyPerm.setPermitValue(smb1DenyPermValue);
                smb1DenyPerms.add(smb1DenyPerm);
                // The share uses automatic client caching. The two false flags at the end of the
                // constructor call below are passed as they stand.
                TPDSmbCache cache4 = TPDSmbCache.AUTO;
                // Builds the share on the hkfsp/hkvfs/hkfst triple. The file store must already
                // exist, which is why this comes after createFileStore1.
                final TPDCreateSmbShare createSmb1Share = new TPDCreateSmbShare(smb1Name, fsp1Name, vfs2Name,
                    fst1Name, smb1ShareDir, smb1Comment, smb1ABE , smb1AllowClients,
                    smb1DenyClients, smb1AlallowPerms, smb1DenyPerms, cache4, false, false);
            this.createSmbShare(createSmb1Share);

                // Replaces the fileServices loaded from JSON in the constructor with example
                // services built from the array. The features are recomputed right after, because
                // they are derived from the array as well.
                this.fileServices = MimickerFileServiceFactory.createExampleFileServices(array);
                this.fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array); // must be done after array

                // Ensure node pair 0,1 doesn't get too many FSPs
                checkFirstNodePairFspsCount();

                // The size 536870912000 is 500 * GiB, in the same unit as the fsp size constants.
                // The primary node is 2. The same size and node are reused for the CarlsBad pools
                // and the quota pool.
                TPDCreateFileStoragePool createFSP = new TPDCreateFileStoragePool("fsPoolMock1",536870912000L, "FC_r1","This is system3 fsPoolMimic1",2);
                this.createFileStoragePool(createFSP);
                // Sets the free capacity to 348966092800, which is 325 * GiB, leaving 175 GiB of
                // the 500 GiB marked as used.
                TPDFileStoragePool fsp = ConfigUtil.getFileStoragePoolByFspName("fsPoolMock1", fileStoragePools);
                fsp.setFreeCapacity(348966092800L);

                // Gets the pool name from the create operation itself, so the VFS is always built
                // on the pool that was just created.
                TPDCreateVirtualFileServer createVFS = createExampleVirtualFileServerCreateOperation("virtualFileServer1", createFSP.getFspName(), null);
                this.createVirtualFileServer(createVFS);
                
                // at least one degraded virtual file server
                TPDVirtualFileServer vfs = ConfigUtil.getTPDBaseObjectByName("virtualFileServer1", virtualFileServers);
                // Overrides the state of virtualFileServer1 after creation, so that at least one
                // VFS shows as DEGRADED.
                vfs.setOverallState(TPDOverallState.DEGRADED);

                // FSPs in mounting, dismounting and deactivated states
                addTestFspWithMountState("CarlsBad1", "MOUNTING", "This is mounting for UI test");
                // Each call creates a 500 GiB pool on FC_r1 with primary node 2 and then sets the
                // given mount state string on it.
                addTestFspWithMountState("CarlsBad2", "DISMOUNTING", "This is deactivate for UI test");
                addTestFspWithMountState("CarlsBad3", "DEACTIVATED", "This is deactivated for UI test");

                // Groups are added before users because addExampleFsUsers receives fsGroups as
                // well as the user list.
                MimickerFsGroupFactory.addExampleFsGroups(array, fsGroups);
                // The example file-service users are added with the group list available.
                MimickerFsUserFactory.addExampleFsUsers(array, fsGroups, fsUsers);

                /* 
                 *  Create an FSPG, VFS and FSTORE with FS Quotas. Also an FSNAP for it
                 */
                String fsPoolWithQuota = "fsPoolWithQuota";
                // The quota pool is built in a chain: pool, then VFS, then file store. Each level
                // names the one before it, so the order of these three create calls must be kept.
                TPDCreateFileStoragePool createFspQuota = new TPDCreateFileStoragePool(fsPoolWithQuota,536870912000L, "FC_r1","Mimic an FSP with a quota",2);
                this.createFileStoragePool(createFspQuota);

                String vfsWithQuota = "vfsWithQuota";
                TPDCreateVirtualFileServer createVfsWithQuota = createExampleVirtualFileServerCreateOperation(vfsWithQuota, fsPoolWithQuota, null);
                this.createVirtualFileServer(createVfsWithQuota);

                String fstoreWithQuota = "fstoreWithQuota";
                TPDCreateFileStore createFstoreWithQuota = new TPDCreateFileStore(fstoreWithQuota, fsPoolWithQuota, vfsWithQuota, "fstore with quota");
                this.createFileStore(createFstoreWithQuota);

                // Sets an FSTORE quota on the fstoreWithQuota triple. The four numeric limits are
                // passed exactly as given.
                TPDSetFsQuota setFstoreQuota = new TPDSetFsQuota(TPDFsQuotaType.FSTORE,fsPoolWithQuota, vfsWithQuota, fstoreWithQuota, 1000, 2000, 3000, 4000);
                this.setFsQuota(setFstoreQuota);
                // set fixed grace fields
                TPDFsQuota fsquota = ConfigUtil.getFsQuotaByKeyName(fsPoolWithQuota, vfsWithQuota, fstoreWithQuota,this.fsQuotas);
                fsquota.setGraceCapacity("8000000");  
                fsquota.setGraceFile("none");
                
                // The group quota is keyed on the group name group_a in place of a file-store
                // name.
                TPDSetFsQuota setGroupQuota = new TPDSetFsQuota(TPDFsQuotaType.GROUP,fsPoolWithQuota, vfsWithQuota, "group_a", 1777, 2777, 3777, 4777);
                this.setFsQuota(setGroupQuota);
                // set fixed grace fields
                fsquota = ConfigUtil.getFsQuotaByKeyName(fsPoolWithQuota, vfsWithQuota, fstoreWithQuota,this.fsQuotas);
                fsquota.setGraceCapacity("600000");
                fsquota.setGraceFile("none");

                // The user quota uses the same pattern as the group quota, keyed on user1.
                TPDSetFsQuota setUserQuota = new TPDSetFsQuota(TPDFsQuotaType.USER,fsPoolWithQuota, vfsWithQuota, "user1", 1888, 2888, 3888, 4888);
                this.setFsQuota(setUserQuota);
                // set fixed grace fields
                fsquota = ConfigUtil.getFsQuotaByKeyName(fsPoolWithQuota, vfsWithQuota, fstoreWithQuota,this.fsQuotas);
                fsquota.setGraceCapacity("5");
                fsquota.setGraceFile("none");

                // FSnap Factory
                TPDCreateFsSnap createFsSnap = new TPDCreateFsSnap(1000, fsPoolWithQuota,vfsWithQuota,fstoreWithQuota,"mimicFsnap");
                // The same createFsSnap operation is reused by the scheduling call just below.
                this.createFsSnap(createFsSnap);

                // Schedule Factory
                this.scheduleCreateFsSnap(createFsSnap,new TPDCreateSchedule("schedule11111a", new TPDScheduleRecurrence(1,1,1,1,1)));
                
                // FSnap Cleanup Factory
                TPDStartFsSnapClean startFsSnapCleanSpace = new TPDStartFsSnapClean(fsPoolWithQuota, false, TPDFsSnapCleanStrategy.MAXSPACE);
                // Reads arrayUID once and sets it on both snap-clean operations, which are built
                // by hand and not through a create call that would fill it in.
                String arrayUID = this.getArray().getArrayUID();
                startFsSnapCleanSpace.setArrayUID(arrayUID);
                // Both operations get the same name, fsPoolWithQuota_fsnap. They differ only in
                // strategy: MAXSPACE here and MAXSPEED below.
                startFsSnapCleanSpace.setName(fsPoolWithQuota+"_fsnap");

                TPDStartFsSnapClean startFsSnapCleanSpeed = new TPDStartFsSnapClean(fsPoolWithQuota, false, TPDFsSnapCleanStrategy.MAXSPEED);
                startFsSnapCleanSpeed.setArrayUID(arrayUID);
                // Applies the same arrayUID and name to the max-speed operation.
                startFsSnapCleanSpeed.setName(fsPoolWithQuota+"_fsnap");

                // Only the max-speed clean goes through the instance method. The max-space clean
                // is added directly through the factory with an explicit state.
                this.startFsSnapClean(startFsSnapCleanSpeed);

                // Add the max-space FSNap Clean in COMPLETED state
                MimickerFsSnapCleanFactory.startFsSnapClean(startFsSnapCleanSpace,  array,  fsSnapCleans, tasks, dataTrackerInfo, TPDFsSnapCleanState.COMPLETED, this.fileStoragePools, this.getUserName());

                // Schedules for Snap Cleanup
                this.scheduleStartFsSnapClean(startFsSnapCleanSpace, new TPDCreateSchedule("schedule11111b", new TPDScheduleRecurrence(1,1,1,1,1)));
                // The three schedules (11111a, 11111b and 11111c) have distinct names. Their
                // recurrences differ only in the last argument.
                this.scheduleStartFsSnapClean(startFsSnapCleanSpeed, new TPDCreateSchedule("schedule11111c", new TPDScheduleRecurrence(1,1,1,1,2)));

                //fsAntivirusGlobals
                MimickerFsAntivirusGlobalFactory.addExampleFsAntivirusGlobals(array, fsAntivirusGlobals);
                //fsAntivirusPolicies
                //remove the VFS-level and .admin policies related to "demofsp_demovfs"
                for (int i = 0; i < fsAntivirusPolicies.size(); ) {
                    // The index moves forward only when nothing is removed, because a removal
                    // shifts the next element into the same index. Example: with [null, .admin, x]
                    // as the file-store names under demofsp/demovfs, the loop removes at index 0
                    // twice, then keeps x and stops. The null check comes before equals, so
                    // VFS-level policies with no file store do not throw.
                    TPDFsAntivirusPolicy pol = fsAntivirusPolicies.get(i);
                    if (pol.getFspName().equals("demofsp") &&
                        pol.getVfsName().equals("demovfs") ) {
                        if (pol.getFstoreName() == null ||
                            pol.getFstoreName().equals(".admin")) {
                            // Removes by object. Only entries whose fsp, vfs and file-store fields
                            // all match the test above are dropped.
                            fsAntivirusPolicies.remove(pol);
                        } else {
                            // A non-admin file-store policy under demofsp/demovfs is kept, and the
                            // index moves past it.
                            i++;
                        }
                    } else {
                        i++;
                    }
                }

                //create policies
                MimickerFsAntivirusPolicyFactory.addExampleFsAntivirusPolicies(array, fsAntivirusPolicies, virtualFileServers, fileStores);

                //delete policy for hkfsp_hkvfs_hkfst
                for (TPDBaseObject pol: fsAntivirusPolicies) {
                    // This scan runs after the example policies are added, and it removes the
                    // single policy for hkfsp/hkvfs/hkfst. The scans that are built next therefore
                    // see the list without that policy.
                    TPDFsAntivirusPolicy policy = (TPDFsAntivirusPolicy) pol;
                    if (policy.getFspName().equals("hkfsp") &&
                        policy.getVfsName().equals("hkvfs") &&
                        policy.getFstoreName() != null &&
                        policy.getFstoreName().equals("hkfst") ) {
                        // Removing an element inside a for-each loop is safe only because the
                        // break that follows stops the loop before the iterator is used again.
                        // Only the first match is removed.
                        fsAntivirusPolicies.remove(pol);
                        break;
                    }
                }
                //fsAntivirusScans
                MimickerFsAntivirusScanFactory.addExampleFsAntivirusScans(array, fsAntivirusPolicies, fsAntivirusScans, fsAntivirusGlobals);
                //fsAntivirusQuarantines
                MimickerFsAntivirusQuarantineFactory.addExampleFsAntivirusQuarantine(array, fsAntivirusQuarantines, virtualFileServers, fsAntivirusGlobals);

                //constraints for fsAntivirusPolicies&fsAntivirusScans&Quarantines and existing VFS/FStores
                checkVfsAvPoliciesSet();
                // Runs after the VFS-level check. Any file store still missing a policy, such as
                // hkfst after its policy was removed above, gets a bare one here. Both checks run
                // after scans and quarantines are built, so those factories only see the policies
                // that existed before these checks.
                checkFilestoreAvPoliciesSet();

                /*
                 * Example NFS shares
                 */
                MimickerNfsShareFactory.addExampleNfsShares(array, fileStores, nfsShares);

                // Runs last, so alerts and events are generated for both the NFS shares added just
                // above and the SMB share created earlier.
                MimickerAlertFactory.addShareAlerts(array, nfsShares, smbShares, dataTrackerInfo, alerts, events);
    }

    /**
     * Only pools whose current node is 0 or 1 are moved. Each one is rewritten to primary 2,
     * alternate 3 and current 2. Example: 14 pools counted on pair 0 and 12 on pair 2 means 3 are
     * moved, because 3 + 12 = 15. With 5 on pair 2, it stops after moving 5. With 15 or more on
     * pair 2, nothing moves.
     */
    private void checkFirstNodePairFspsCount() {
        // If node pair 0,1 has more than 12 FSPs, move some (at most 5) to node pair 2,3
        // until that pair has 15.
        if (MimickerFileStoragePoolFactory.getNodePairFspsCount(0, this.fileStoragePools) > 12) {
            // This count is taken once, before any move. The stop test below adds movedCount to it
            // in place of counting again.
            int nodePair2Count = MimickerFileStoragePoolFactory.getNodePairFspsCount(2, this.fileStoragePools);
            if (nodePair2Count < 15) {
                int movedCount = 0;
                for (TPDBaseObject obj : this.fileStoragePools) {
                    TPDFileStoragePool fsp = (TPDFileStoragePool) obj;
                    int currentNode = fsp.getCurrentNode();
                    // The selection tests the current node, not the primary node, so pools that
                    // failed over onto node 0 or 1 are candidates as well.
                    if (currentNode == 0 || currentNode == 1) {
                        fsp.setPrimaryNode(2);
                        fsp.setAlternateNode(3);
                        fsp.setCurrentNode(2);
                        movedCount++;
                        // This condition ends the moves at the first of two limits: node pair 2
                        // reaching 15, or five pools moved. Because nodePair2Count is below 15 at
                        // this point, the sum reaches exactly 15 and is never skipped past.
                        if (movedCount + nodePair2Count == 15 || movedCount == 5) {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates a 500 GiB pool on FC_r1 with primary node 2, then fetches it back by name to set the
     * given mount state string. The name passed in must not already be used by another pool, or
     * the lookup could return a different pool.
     */
    private void addTestFspWithMountState(String carlsBad, String mountState, String comment) throws Exception, TPDOperationException {
        TPDCreateFileStoragePool createMountingFSP = new TPDCreateFileStoragePool(carlsBad,536870912000L, "FC_r1", comment,2);
        this.createFileStoragePool(createMountingFSP);
        TPDFileStoragePool fspCarlsBad = ConfigUtil.getFileStoragePoolByFspName(carlsBad, fileStoragePools);
        fspCarlsBad.setMountState(mountState);
    }

    // Ensure every VFS has a VFS-level antivirus policy
    private void checkVfsAvPoliciesSet() throws Exception, TPDException {
        // A VFS counts as covered only by a policy that has a null file-store name and matching
        // pool and VFS names.
        for (TPDBaseObject obj : this.virtualFileServers) {
            TPDVirtualFileServer vfs = (TPDVirtualFileServer) obj;
            boolean found = false;
            for (TPDBaseObject policyObj : this.fsAntivirusPolicies) {
                TPDFsAntivirusPolicy avPolicy = (TPDFsAntivirusPolicy) policyObj;
                // The null test on the file-store name comes first, so only VFS-level policies are
                // compared.
                if (avPolicy.getFstoreName() == null &&
                    vfs.getFspName().equals(avPolicy.getFspName()) &&
                    vfs.getVfsName().equals(avPolicy.getVfsName()) ){
                    found = true;
                    break;
                }
            }

            // The inner scan has finished by this point, so the policy list is not being iterated
            // when setFsAntivirusPolicy runs.
            if (!found) {
                // Uncovered VFSs get the factory's default policy operation, built from the VFS's
                // pool and VFS names.
                TPDSetFsAntivirusPolicy setAvPolicy =
                    MimickerFsAntivirusPolicyFactory.createDefaultSetFsAntivirusPolicyOperation(vfs.getFspName(), vfs.getVfsName());
                this.setFsAntivirusPolicy(setAvPolicy);
            }
        }
    }

    // Ensure every file store has an antivirus policy
    private void checkFilestoreAvPoliciesSet() throws Exception, TPDException {
        // Needs an exact match on the pool, VFS and file-store names. VFS-level policies never
        // match, because equals on a null file-store name returns false.
        for (TPDBaseObject obj : this.fileStores) {
            TPDFileStore fileStore = (TPDFileStore) obj;
            boolean found = false;
            for (TPDBaseObject policyObj : this.fsAntivirusPolicies) {
                TPDFsAntivirusPolicy avPolicy = (TPDFsAntivirusPolicy) policyObj;
                if (fileStore.getFspName().equals(avPolicy.getFspName()) &&
                    fileStore.getVfsName().equals(avPolicy.getVfsName()) &&
                    fileStore.getFstoreName().equals(avPolicy.getFstoreName()) ){
                    found = true;
                    break;
                }
            }

            if (!found) {
                // Unlike the VFS case, this operation is built directly and sets only the three
                // names. Every other field stays at its TPDSetFsAntivirusPolicy default.
                TPDSetFsAntivirusPolicy setAvPolicy  = new TPDSetFsAntivirusPolicy();
                setAvPolicy.setFspName(fileStore.getFspName());
                setAvPolicy.setVfsName(fileStore.getVfsName());
                setAvPolicy.setFstoreName(fileStore.getFstoreName());
                // Applied after the inner scan has finished, so the policy list is not being
                // iterated at the time.
                this.setFsAntivirusPolicy(setAvPolicy);
            }
        }
    }
}
