package com.hp.tpd.mimicker.data;
import com.zennoro.inform.data.ao.TPDAOConfiguration;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDFlashCacheState;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.capacity.TPDCapacity;
import com.zennoro.inform.data.event.TPDAlert;
import com.zennoro.inform.data.event.TPDEvent;
import com.zennoro.inform.data.federation.TPDFederation;
import com.zennoro.inform.data.federation.TPDPeer;
import com.zennoro.inform.data.file.TPDFileServiceFeatures;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsAntivirusGlobal;
import com.zennoro.inform.data.file.TPDFsAntivirusPolicy;
import com.zennoro.inform.data.file.TPDFsAntivirusQuarantine;
import com.zennoro.inform.data.file.TPDFsAntivirusScan;
import com.zennoro.inform.data.file.TPDFsArchivePolicy;
import com.zennoro.inform.data.file.TPDFsArchiveScan;
import com.zennoro.inform.data.file.TPDFsGroup;
import com.zennoro.inform.data.file.TPDFsQuota;
import com.zennoro.inform.data.file.TPDFsRoute;
import com.zennoro.inform.data.file.TPDFsSnap;
import com.zennoro.inform.data.file.TPDFsSnapClean;
import com.zennoro.inform.data.file.TPDFsUser;
import com.zennoro.inform.data.file.TPDFsUsermapGlobals;
import com.zennoro.inform.data.file.TPDFtpShare;
import com.zennoro.inform.data.file.TPDNfsShare;
import com.zennoro.inform.data.file.TPDObjectShare;
import com.zennoro.inform.data.file.TPDSmbShare;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostAgent;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.layout.TPDChunklet;
import com.zennoro.inform.data.layout.TPDLdChunklet;
import com.zennoro.inform.data.ldap.TPDLdapConfig;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.port.TPDNetPort;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.provisioning.TPDQos;
import com.zennoro.inform.data.provisioning.TPDTemplate;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.stats.TPDIscsiSessionStatsRecord;
import com.zennoro.inform.data.stats.TPDNodeCmpStatsRecord;
import com.zennoro.inform.data.stats.TPDNodeCpuMemStatsRecord;
import com.zennoro.inform.data.stats.TPDNodeCpuStatsRecord;
import com.zennoro.inform.data.stats.TPDVolumeStatsRecord;
import com.zennoro.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.task.TPDScheduleTask;
import com.zennoro.inform.data.user.TPDArrayUser;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.data.user.TPDUserConnection;
import com.zennoro.inform.data.util.TPDCollectionUtil;
import com.zennoro.inform.data.vvol.TPDStorageContainer;
import com.zennoro.inform.data.vvol.TPDVirtualMachine;
import com.zennoro.inform.data.vvol.TPDVvolDetail;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the whole state of one mimicked array as mutable protected fields for subclasses to read
 * and change. Because the class is Serializable, every non-transient field must hold a
 * serializable value when the object is written, or writing it throws NotSerializableException. A
 * new field of a non-serializable type therefore breaks serialization of the whole configuration.
 * Fields without an initializer stay null until setDefaultDataFromJsonFile runs.
 */
public abstract class Configuration implements Serializable {
    protected TPDStorageArray array;
    protected List<TPDVolume> volumes;
    protected List<TPDCpg> cpgs;
    protected List<TPDArrayUser> users;
    protected List<TPDUserConnection> userConnections;
    protected List<TPDArrayTask> tasks;
    protected List<TPDScheduleTask> scheduleTasks;
    protected TPDRemoteCopy remoteCopy;
    protected List<TPDEvent> events;
    protected List<TPDAlert> alerts;
    protected List<TPDThresholdAlert> thresholdAlerts;
    protected List<TPDFileStoragePool> fileStoragePools;
    protected List<TPDAOConfiguration> adaptiveOptimizationConfigs;
    protected List<TPDIscsiSessionStatsRecord> iscsiSessionStats;
    protected List<TPDObjectSet> objSets;
    protected List<TPDHost> hosts;
    protected List<TPDHostPath> hostPath;
    protected List<TPDHostAgent> hostAgent;
    protected List<TPDTemplate> templates;
    protected List<TPDVolumeStatsRecord> volStats;
    protected List<TPDNetPort> netPorts;
    protected List<TPDVlun> vluns;
    protected List<TPDChunklet> spareChunklets;
    protected List<TPDLdChunklet> ldChunklets;
    protected List<TPDCapacity> capacity;
    /**
     * Filled from a different file than capacity, although both hold TPDCapacity entries.
     */
    protected List<TPDCapacity> domainCapacity;
    /**
     * Although deprecated, this list is still filled on every load, so its factory is called like
     * all the others.
     */
    @Deprecated
    protected List<String> scheduleCommands;
    protected List<TPDLd> lds;
    protected TPDLdSettings ldSettings;
    protected TPDFileServices fileServices;
    protected TPDFileServiceFeatures fileServiceFeatures;
    protected List<TPDVirtualFileServer> virtualFileServers;
    protected List<TPDFileStore> fileStores;
    protected List<TPDFsGroup> fsGroups;
    protected List<TPDFsUser> fsUsers;
    /**
     * Snapshots are grouped under String keys, each mapping to its own list, rather than kept in
     * one flat list.
     */
    protected Map<String, List<TPDFsSnap>> fsSnapMap;
    protected List<TPDFsSnapClean> fsSnapCleans;
    protected List<TPDFsQuota> fsQuotas;
    protected List<TPDNfsShare> nfsShares;

    /**
     * These initialized defaults, and the others on the fields below, are replaced rather than
     * merged when setDefaultDataFromJsonFile assigns the field. They only matter for an instance
     * that has not loaded yet.
     */
    protected TPDFsUsermapGlobals fsUsermapGlobals = new TPDFsUsermapGlobals();
    protected List<TPDObjectShare> objectShares;
    /**
     * This default, like the other initializers, is overwritten by the load.
     */
    protected List<TPDFtpShare> ftpShares = new java.util.ArrayList<TPDFtpShare>();
    protected List<TPDSmbShare> smbShares;
    protected DataTrackerInfo dataTrackerInfo;
    protected TPDLdapConfig ldapConfig;
    protected List<TPDNodeCpuStatsRecord> nodeCpuStats;
    protected List<TPDDomain> domains;
    protected List<TPDNodeCpuMemStatsRecord> nodesCpuMemoryStats;
    protected List<TPDNodeCmpStatsRecord> nodesCmpStats;
    protected List<TPDFsAntivirusGlobal> fsAntivirusGlobals;
    protected List<TPDFsRoute> fsRoutes;
    protected List<TPDFsAntivirusPolicy> fsAntivirusPolicies;
    protected List<TPDFsAntivirusScan> fsAntivirusScans;
    protected List<TPDFsAntivirusQuarantine> fsAntivirusQuarantines;
    /**
     * volatile makes a value written by one thread visible to readers in other threads without
     * locking. The load replaces the FALSE default with whatever the file yields. If that is null,
     * unboxing this field to a boolean throws NullPointerException.
     */
    protected volatile Boolean fsAntivirusServiceStatus = Boolean.FALSE;
    protected List<TPDFsArchiveScan> fsArchiveScans = new java.util.ArrayList<>();
    protected List<TPDFsArchivePolicy> fsArchivePolicies = new java.util.ArrayList<>();

    protected Map<String, List<String>> authParams;
    /**
     * Maps each TPDLpid to a list of BigInteger values.
     */
    protected Map<TPDLpid, List<BigInteger>> remotePortWWNs;
    /**
     * One level deeper than remotePortWWNs: each TPDLpid maps to a map whose BigInteger keys each
     * own a list of BigInteger values.
     */
    protected Map<TPDLpid, Map<BigInteger, List<BigInteger>>> remoteVPortWWNs;
    protected List<TPDQos> qosList;
    protected TPDFlashCacheState flashCacheState;

    protected Map<String, Map<String, String>> objectKvmap = new HashMap<>();

    protected TPDFederation federation;
    protected List<TPDPeer> peers = new ArrayList<>();

    protected List<TPDVvolDetail> vvolDetails = new ArrayList<>();
    protected List<TPDStorageContainer> vvolSCs = new ArrayList<TPDStorageContainer>();
    protected List<TPDVirtualMachine> vvolVMs = new ArrayList<TPDVirtualMachine>();
    /**
     * Holds the same TPDVlun type as vluns but is a separate list loaded from its own file. An
     * entry added to one is not seen in the other.
     */
    protected List<TPDVlun> vvolLuns = new ArrayList<TPDVlun>();

    /*
     * Loads every part of the configuration from the JSON file of its factory,
     * named "<factory name><mimickerName>.json".
     */
    protected void setDefaultDataFromJsonFile(final Class<? extends Configuration> configClass,
            String mimickerName) throws Exception {
        // If any factory call throws, the method stops there with no rollback. Fields assigned
        // above keep their newly loaded values and every field below keeps what it held before, so
        // a failed load leaves old and new data mixed. The same configClass and mimickerName go to
        // every factory. Each file name is the factory's simple class name, then mimickerName,
        // then ".json". For mimickerName "Lab1" the volume file is
        // "MimickerVolumeFactoryLab1.json", so one data set is the family of files sharing that
        // suffix. The name strings are literals, so renaming a factory class does not rename the
        // file it reads.
        this.dataTrackerInfo = (DataTrackerInfo) MimickerDataTrackerFactory
                .getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class,
                        configClass, "MimickerDataTrackerFactory" + mimickerName
                                + ".json");

        // A cast to a plain class like this one is checked. A factory returning any other type
        // throws ClassCastException here, which aborts the rest of the load.
        this.array = (TPDStorageArray) MimickerStorageArrayFactory
                .getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class,
                        configClass, "MimickerStorageArrayFactory" + mimickerName
                                + ".json");
        // This cast to List<TPDArrayUser> is unchecked. Only the raw List type is verified at
        // runtime, so a file whose elements are of another type loads without error. The mismatch
        // then surfaces later as a ClassCastException wherever an element is read. The same holds
        // for every generic list and map cast in this method.
        this.users = TPDCollectionUtil
                .synchronizedList((List<TPDArrayUser>) MimickerArrayUserFactory
                        .getDefaultDataFromJsonFile(
                                MimickerArrayUserFactory.class, configClass,
                                "MimickerArrayUserFactory" + mimickerName
                                        + ".json"));

        this.userConnections = TPDCollectionUtil
                .synchronizedList((List<TPDUserConnection>) MimickerUserConnectionFactory
                        .getDefaultDataFromJsonFile(
                                MimickerUserConnectionFactory.class, configClass,
                                "MimickerUserConnectionFactory" + mimickerName
                                        + ".json"));

        this.volumes = TPDCollectionUtil
                .synchronizedList((List<TPDVolume>) MimickerVolumeFactory
                        .getDefaultDataFromJsonFile(
                                MimickerVolumeFactory.class, configClass,
                                "MimickerVolumeFactory" + mimickerName
                                        + ".json"));

        this.cpgs = TPDCollectionUtil
                .synchronizedList((List<TPDCpg>) MimickerCpgFactory
                        .getDefaultDataFromJsonFile(MimickerCpgFactory.class,
                                configClass, "MimickerCpgFactory" + mimickerName
                                        + ".json"));

        this.tasks = TPDCollectionUtil
                .synchronizedList((List<TPDArrayTask>) MimickerArrayTaskFactory
                        .getDefaultDataFromJsonFile(
                                MimickerArrayTaskFactory.class, configClass,
                                "MimickerArrayTaskFactory" + mimickerName
                                        + ".json"));

        this.scheduleTasks = TPDCollectionUtil
                .synchronizedList((List<TPDScheduleTask>) MimickerScheduledTaskFactory
                        .getDefaultDataFromJsonFile(
                                MimickerScheduledTaskFactory.class, configClass,
                                "MimickerScheduledTaskFactory" + mimickerName
                                        + ".json"));

        this.remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory
                .getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class,
                        configClass, "MimickerRemoteCopyFactory" + mimickerName
                                + ".json");
        // Events and alerts are never read from a file. Each load replaces them with new empty
        // lists, dropping any entries collected before the call.
        this.events = TPDCollectionUtil
                .synchronizedList(new ArrayList<TPDEvent>());
        this.alerts = TPDCollectionUtil
                .synchronizedList(new ArrayList<TPDAlert>());
        this.thresholdAlerts = TPDCollectionUtil
                .synchronizedList((List<TPDThresholdAlert>) MimickerThresholdAlertFactory
                        .getDefaultDataFromJsonFile(
                                MimickerThresholdAlertFactory.class, configClass,
                                "MimickerThresholdAlertFactory" + mimickerName
                                        + ".json"));
        this.fileStoragePools = TPDCollectionUtil
                .synchronizedList((List<TPDFileStoragePool>) MimickerFileStoragePoolFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFileStoragePoolFactory.class, configClass,
                                "MimickerFileStoragePoolFactory" + mimickerName
                                        + ".json"));
        this.adaptiveOptimizationConfigs = TPDCollectionUtil
                .synchronizedList((List<TPDAOConfiguration>) MimickerAdaptiveOptimizationConfigsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerAdaptiveOptimizationConfigsFactory.class,
                                configClass,
                                "MimickerAdaptiveOptimizationConfigsFactory"
                                        + mimickerName + ".json"));
        this.iscsiSessionStats = TPDCollectionUtil
                .synchronizedList((List<TPDIscsiSessionStatsRecord>) MimickerIscsiSessionStatsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerIscsiSessionStatsFactory.class, configClass,
                                "MimickerIscsiSessionStatsFactory"
                                        + mimickerName + ".json"));
        this.objSets = TPDCollectionUtil
                .synchronizedList((List<TPDObjectSet>) MimickerObjSetsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerObjSetsFactory.class, configClass,
                                "MimickerObjSetsFactory" + mimickerName
                                        + ".json"));
        this.hosts = TPDCollectionUtil
                .synchronizedList((List<TPDHost>) MimickerHostFactory
                        .getDefaultDataFromJsonFile(MimickerHostFactory.class,
                                configClass, "MimickerHostFactory" + mimickerName
                                        + ".json"));
        this.hostPath = TPDCollectionUtil
                .synchronizedList((List<TPDHostPath>) MimickerHostPathFactory
                        .getDefaultDataFromJsonFile(
                                MimickerHostPathFactory.class, configClass,
                                "MimickerHostPathFactory" + mimickerName
                                        + ".json"));
        this.hostAgent = TPDCollectionUtil
                .synchronizedList((List<TPDHostAgent>) MimickerHostAgentFactory
                        .getDefaultDataFromJsonFile(
                                MimickerHostAgentFactory.class, configClass,
                                "MimickerHostAgentFactory" + mimickerName
                                        + ".json"));
        this.templates = TPDCollectionUtil
                .synchronizedList((List<TPDTemplate>) MimickerTemplateFactory
                        .getDefaultDataFromJsonFile(
                                MimickerTemplateFactory.class, configClass,
                                "MimickerTemplateFactory" + mimickerName
                                        + ".json"));

        this.volStats = TPDCollectionUtil
                .synchronizedList((List<TPDVolumeStatsRecord>) MimickerVolumeStatsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerVolumeStatsFactory.class, configClass,
                                "MimickerVolumeStatsFactory" + mimickerName
                                        + ".json"));

        this.netPorts = TPDCollectionUtil
                .synchronizedList((List<TPDNetPort>) MimickerNetPortFactory
                        .getDefaultDataFromJsonFile(
                                MimickerNetPortFactory.class, configClass,
                                "MimickerNetPortFactory" + mimickerName
                                        + ".json"));

        this.vluns = TPDCollectionUtil
                .synchronizedList((List<TPDVlun>) MimickerVlunsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerVlunsFactory.class, configClass,
                                "MimickerVlunsFactory" + mimickerName
                                        + ".json"));
        this.spareChunklets = TPDCollectionUtil
                .synchronizedList((List<TPDChunklet>) MimickerSpareChunkletFactory
                        .getDefaultDataFromJsonFile(
                                MimickerSpareChunkletFactory.class, configClass,
                                "MimickerSpareChunkletFactory" + mimickerName
                                        + ".json"));
        this.ldChunklets = TPDCollectionUtil
                .synchronizedList((List<TPDLdChunklet>) MimickerLdChunkletFactory
                        .getDefaultDataFromJsonFile(
                                MimickerLdChunkletFactory.class, configClass,
                                "MimickerLdChunkletFactory" + mimickerName
                                        + ".json"));

        this.capacity = TPDCollectionUtil
                .synchronizedList((List<TPDCapacity>) MimickerCapacityFactory
                        .getDefaultDataFromJsonFile(
                                MimickerCapacityFactory.class, configClass,
                                "MimickerCapacityFactory" + mimickerName
                                        + ".json"));

        // The deprecated scheduleCommands list is still loaded here from its own file.
        this.scheduleCommands = TPDCollectionUtil
                .synchronizedList((List<String>) MimickerScheduleCommandsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerScheduleCommandsFactory.class, configClass,
                                "MimickerScheduleCommandsFactory"
                                        + mimickerName + ".json"));

        this.lds = TPDCollectionUtil
                .synchronizedList((List<TPDLd>) MimickerLdFactory
                        .getDefaultDataFromJsonFile(MimickerLdFactory.class,
                                configClass, "MimickerLdFactory" + mimickerName
                                        + ".json"));

        this.ldSettings = (TPDLdSettings) MimickerLdSettingsFactory
                .getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class,
                        configClass, "MimickerLdSettingsFactory" + mimickerName
                                + ".json");

        this.fileServices = (TPDFileServices) MimickerFileServiceFactory
                .getDefaultDataFromJsonFile(MimickerFileServiceFactory.class,
                        configClass, "MimickerFileServiceFactory" + mimickerName
                                + ".json");

        this.fileServiceFeatures = (TPDFileServiceFeatures) MimickerFileServiceFeaturesFactory
                .getDefaultDataFromJsonFile(
                        MimickerFileServiceFeaturesFactory.class, configClass,
                        "MimickerFileServiceFeaturesFactory" + mimickerName
                                + ".json");

        this.virtualFileServers = TPDCollectionUtil
                .synchronizedList((List<TPDVirtualFileServer>) MimickerVirtualFileServerFactory
                        .getDefaultDataFromJsonFile(
                                MimickerVirtualFileServerFactory.class, configClass,
                                "MimickerVirtualFileServerFactory"
                                        + mimickerName + ".json"));

        this.fileStores = TPDCollectionUtil
                .synchronizedList((List<TPDFileStore>) MimickerFileStoreFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFileStoreFactory.class, configClass,
                                "MimickerFileStoreFactory" + mimickerName
                                        + ".json"));

        this.fsGroups = TPDCollectionUtil
                .synchronizedList((List<TPDFsGroup>) MimickerFsGroupFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsGroupFactory.class, configClass,
                                "MimickerFsGroupFactory" + mimickerName
                                        + ".json"));

        this.fsUsers = TPDCollectionUtil
                .synchronizedList((List<TPDFsUser>) MimickerFsUserFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsUserFactory.class, configClass,
                                "MimickerFsUserFactory" + mimickerName
                                        + ".json"));

        this.nfsShares = TPDCollectionUtil
                .synchronizedList((List<TPDNfsShare>) MimickerNfsShareFactory
                        .getDefaultDataFromJsonFile(
                                MimickerNfsShareFactory.class, configClass,
                                "MimickerNfsShareFactory" + mimickerName
                                        + ".json"));

        // Replaces the instance created by the field initializer with the one read from the file.
        this.fsUsermapGlobals = (TPDFsUsermapGlobals) MimickerUserMappingFactory
                .getDefaultDataFromJsonFile(MimickerUserMappingFactory.class,
                        configClass, "MimickerUserMappingFactory" + mimickerName
                                + ".json");

        this.smbShares = TPDCollectionUtil
                .synchronizedList((List<TPDSmbShare>) MimickerSmbShareFactory
                        .getDefaultDataFromJsonFile(
                                MimickerSmbShareFactory.class, configClass,
                                "MimickerSmbShareFactory" + mimickerName
                                        + ".json"));

        this.objectShares = TPDCollectionUtil
                .synchronizedList((List<TPDObjectShare>) MimickerObjectShareFactory
                        .getDefaultDataFromJsonFile(
                                MimickerObjectShareFactory.class, configClass,
                                "MimickerObjectShareFactory" + mimickerName
                                        + ".json"));

        this.ldapConfig = (TPDLdapConfig) MimickerLdapFactory
                .getDefaultDataFromJsonFile(MimickerLdapFactory.class, configClass,
                        "MimickerLdapFactory" + mimickerName + ".json");

        this.nodeCpuStats = TPDCollectionUtil
                .synchronizedList((List<TPDNodeCpuStatsRecord>) MimickerNodeCpuStatsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerNodeCpuStatsFactory.class, configClass,
                                "MimickerNodeCpuStatsFactory" + mimickerName
                                        + ".json"));

        this.domains = TPDCollectionUtil
                .synchronizedList((List<TPDDomain>) MimickerDomainFactory
                        .getDefaultDataFromJsonFile(
                                MimickerDomainFactory.class, configClass,
                                "MimickerDomainFactory" + mimickerName
                                        + ".json"));

        this.nodesCpuMemoryStats = TPDCollectionUtil
                .synchronizedList((List<TPDNodeCpuMemStatsRecord>) MimickerNodesCpuMemoryFactory
                        .getDefaultDataFromJsonFile(
                                MimickerNodesCpuMemoryFactory.class, configClass,
                                "MimickerNodesCpuMemoryFactory" + mimickerName
                                        + ".json"));

        this.nodesCmpStats = TPDCollectionUtil
                .synchronizedList((List<TPDNodeCmpStatsRecord>) MimickerNodesCmpStatsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerNodesCmpStatsFactory.class, configClass,
                                "MimickerNodesCmpStatsFactory" + mimickerName
                                        + ".json"));

        this.fsAntivirusGlobals = TPDCollectionUtil
                .synchronizedList((List<TPDFsAntivirusGlobal>) MimickerFsAntivirusGlobalFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsAntivirusGlobalFactory.class, configClass,
                                "MimickerFsAntivirusGlobalFactory"
                                        + mimickerName + ".json"));
        this.fsAntivirusPolicies = TPDCollectionUtil
                .synchronizedList((List<TPDFsAntivirusPolicy>) MimickerFsAntivirusPolicyFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsAntivirusPolicyFactory.class, configClass,
                                "MimickerFsAntivirusPolicyFactory"
                                        + mimickerName + ".json"));

        this.fsAntivirusScans = TPDCollectionUtil
                .synchronizedList((List<TPDFsAntivirusScan>) MimickerFsAntivirusScanFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsAntivirusScanFactory.class, configClass,
                                "MimickerFsAntivirusScanFactory" + mimickerName
                                        + ".json"));

        this.authParams = TPDCollectionUtil
                .synchronizedMap((Map<String, List<String>>) MimickerAuthParamFactory
                        .getDefaultDataFromJsonFile(
                                MimickerAuthParamFactory.class, configClass,
                                "MimickerAuthParamFactory" + mimickerName
                                        + ".json"));

        this.remotePortWWNs = TPDCollectionUtil
                .synchronizedMap((Map<TPDLpid, List<BigInteger>>) MimickerRemotePortWWNFactory
                        .getDefaultDataFromJsonFile(
                                MimickerRemotePortWWNFactory.class, configClass,
                                "MimickerRemotePortWWNFactory" + mimickerName
                                        + ".json"));

        this.qosList = TPDCollectionUtil
                .synchronizedList((List<TPDQos>) MimickerQoSFactory
                        .getDefaultDataFromJsonFile(
                                MimickerQoSFactory.class, configClass,
                                "MimickerQoSFactory" + mimickerName
                                        + ".json"));

        this.federation = (TPDFederation) MimickerFederationFactory
                .getDefaultDataFromJsonFile(MimickerFederationFactory.class,
                        configClass, "MimickerFederationFactory" + mimickerName
                                + ".json");

        this.fsAntivirusQuarantines = TPDCollectionUtil
                .synchronizedList((List<TPDFsAntivirusQuarantine>) MimickerFsAntivirusQuarantineFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsAntivirusQuarantineFactory.class,
                                configClass,
                                "MimickerFsAntivirusQuarantineFactory"
                                        + mimickerName + ".json"));

        // Replaces the empty default list with a wrapped list read from the file.
        this.peers = TPDCollectionUtil
                .synchronizedList((List<TPDPeer>) MimickerPeerSystemsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerPeerSystemsFactory.class, configClass,
                                "MimickerPeerSystemsFactory" + mimickerName
                                        + ".json"));

        this.vvolSCs = TPDCollectionUtil
                .synchronizedList((List<TPDStorageContainer>) MimickerStorageContainerFactory
                        .getDefaultDataFromJsonFile(
                                MimickerStorageContainerFactory.class, configClass,
                                "MimickerStorageContainerFactory"
                                        + mimickerName + ".json"));

        this.vvolVMs = TPDCollectionUtil
                .synchronizedList((List<TPDVirtualMachine>) MimickerVirtualMachineFactory
                        .getDefaultDataFromJsonFile(
                                MimickerVirtualMachineFactory.class, configClass,
                                "MimickerVirtualMachineFactory" + mimickerName
                                        + ".json"));

        this.vvolLuns = TPDCollectionUtil
                .synchronizedList((List<TPDVlun>) MimickerVvolVlunFactory
                        .getDefaultDataFromJsonFile(
                                MimickerVvolVlunFactory.class, configClass,
                                "MimickerVvolVlunFactory" + mimickerName
                                        + ".json"));

        this.vvolDetails = TPDCollectionUtil
                .synchronizedList((List<TPDVvolDetail>) MimickerVvolFactory
                        .getDefaultDataFromJsonFile(
                                MimickerVvolFactory.class, configClass,
                                "MimickerVvolFactory" + mimickerName
                                        + ".json"));

        this.remoteVPortWWNs = TPDCollectionUtil
                .synchronizedMap((Map<TPDLpid, Map<BigInteger, List<BigInteger>>>) MimickerRemoteVPortWWNFactory
                        .getDefaultDataFromJsonFile(
                                MimickerRemoteVPortWWNFactory.class, configClass,
                                "MimickerRemoteVPortWWNFactory" + mimickerName
                                        + ".json"));

        this.domainCapacity = TPDCollectionUtil
                .synchronizedList((List<TPDCapacity>) MimickerDomainCapacityFactory
                        .getDefaultDataFromJsonFile(
                                MimickerDomainCapacityFactory.class, configClass,
                                "MimickerDomainCapacityFactory" + mimickerName
                                        + ".json"));

        this.ftpShares = (List<TPDFtpShare>) MimickerFtpShareFactory
                .getDefaultDataFromJsonFile(MimickerFtpShareFactory.class,
                        configClass,
                        "MimickerFtpShareFactory" + mimickerName + ".json");

        // objectKvmap is filled from MimickerPeerMotionFactory's file. The field and factory names
        // differ, so look its data up by the factory name.
        this.objectKvmap = TPDCollectionUtil
                .synchronizedMap(
                        (Map<String, Map<String, String>>) MimickerPeerMotionFactory
                                .getDefaultDataFromJsonFile(
                                        MimickerPeerMotionFactory.class, configClass,
                                        "MimickerPeerMotionFactory"
                                                + mimickerName + ".json"));

        // The unchecked cast covers both levels: neither the key type nor the element type of the
        // inner lists is verified here.
        this.fsSnapMap = TPDCollectionUtil
                .synchronizedMap(
                        (Map<String, List<TPDFsSnap>>) MimickerFsSnapFactory
                                .getDefaultDataFromJsonFile(
                                        MimickerFsSnapFactory.class, configClass,
                                        "MimickerFsSnapFactory" + mimickerName
                                                + ".json"));

        this.fsSnapCleans = TPDCollectionUtil
                .synchronizedList((List<TPDFsSnapClean>) MimickerFsSnapCleanFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsSnapCleanFactory.class, configClass,
                                "MimickerFsSnapCleanFactory" + mimickerName
                                        + ".json"));

        this.fsQuotas = TPDCollectionUtil
                .synchronizedList((List<TPDFsQuota>) MimickerFsQuotaFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsQuotaFactory.class, configClass,
                                "MimickerFsQuotaFactory" + mimickerName
                                        + ".json"));

        this.fsRoutes = TPDCollectionUtil
                .synchronizedList((List<TPDFsRoute>) MimickerFsRouteFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsRouteFactory.class, configClass,
                                "MimickerFsRouteFactory" + mimickerName
                                        + ".json"));

        // Assigned as returned by the factory with no null check, overwriting the FALSE default.
        this.fsAntivirusServiceStatus = (Boolean) MimickerFsAntivirusServiceStatusFactory
                .getDefaultDataFromJsonFile(
                        MimickerFsAntivirusServiceStatusFactory.class, configClass,
                        "MimickerFsAntivirusServiceStatusFactory"
                                + mimickerName + ".json");

        this.flashCacheState = (TPDFlashCacheState) MimickerFlashCacheFactory
                .getDefaultDataFromJsonFile(MimickerFlashCacheFactory.class,
                        configClass, "MimickerFlashCacheFactory" + mimickerName
                                + ".json");

        this.fsArchiveScans = TPDCollectionUtil.synchronizedList(
                (List<TPDFsArchiveScan>) MimickerFsArchiveScanFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsArchiveScanFactory.class, configClass,
                                "MimickerFsArchiveScanFactory" + mimickerName
                                        + ".json"));

        this.fsArchivePolicies = TPDCollectionUtil
                .synchronizedList((List<TPDFsArchivePolicy>) MimickerFsArchivePolicyFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsArchivePolicyFactory.class, configClass,
                                "MimickerFsArchivePolicyFactory" + mimickerName
                                        + ".json"));

    }
}
