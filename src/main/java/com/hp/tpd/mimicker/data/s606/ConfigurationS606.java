/*
 * Builds a simulated storage-array configuration by loading each collection of mock data from a
 * JSON resource with the S606 suffix, looked up relative to this class through each factory's
 * static getDefaultDataFromJsonFile. The constructor fills the inherited fields in a fixed order.
 * The array comes first, because the file-service features and the final user creation both read
 * it. Most lists and maps are wrapped in synchronized views, some collections start empty instead
 * of loading from JSON, and construction ends by adding one user on the loaded array. A failure in
 * that last step is reported as InstantiationException.
 */
package com.hp.tpd.mimicker.data.s606;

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
import com.hp.tpd.mimicker.data.MimickerFederationFactory;
import com.hp.tpd.mimicker.data.MimickerFileServiceFactory;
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
import com.hp.tpd.mimicker.data.MimickerLdChunkletFactory;
import com.hp.tpd.mimicker.data.MimickerLdFactory;
import com.hp.tpd.mimicker.data.MimickerLdSettingsFactory;
import com.hp.tpd.mimicker.data.MimickerNetPortFactory;
import com.hp.tpd.mimicker.data.MimickerNfsShareFactory;
import com.hp.tpd.mimicker.data.MimickerNodeCpuStatsFactory;
import com.hp.tpd.mimicker.data.MimickerNodesCmpStatsFactory;
import com.hp.tpd.mimicker.data.MimickerNodesCpuMemoryFactory;
import com.hp.tpd.mimicker.data.MimickerObjSetsFactory;
import com.hp.tpd.mimicker.data.MimickerPeerSystemsFactory;
import com.hp.tpd.mimicker.data.MimickerQoSFactory;
import com.hp.tpd.mimicker.data.MimickerRemoteCopyFactory;
import com.hp.tpd.mimicker.data.MimickerRemotePortWWNFactory;
import com.hp.tpd.mimicker.data.MimickerScheduleCommandsFactory;
import com.hp.tpd.mimicker.data.MimickerScheduledTaskFactory;
import com.hp.tpd.mimicker.data.MimickerStorageArrayFactory;
import com.hp.tpd.mimicker.data.MimickerTemplateFactory;
import com.hp.tpd.mimicker.data.MimickerUserConnectionFactory;
import com.hp.tpd.mimicker.data.MimickerVirtualFileServerFactory;
import com.hp.tpd.mimicker.data.MimickerVlunsFactory;
import com.hp.tpd.mimicker.data.MimickerVolumeFactory;
import com.hp.tpd.test.helpers.FederationTestHelper;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.federation.TPDFederation;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.user.op.TPDCreateUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Every field assigned here is inherited rather than declared in this class, so this class only
 * decides where each value comes from; the base constructor receives the Properties before any of
 * them is set.
 */
public class ConfigurationS606 extends Configuration {
    /**
     * A fixed serialization id keeps serialized instances readable across rebuilds; changing it
     * makes streams written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 7375437263759414254L;

    /**
     * Delegates with null Properties, so the base constructor gets null. Any exception from
     * loading a resource or creating the user propagates unchanged to the caller.
     */
    public ConfigurationS606() throws Exception {
        this(null);
    }

    /**
     * The super call must come first by Java rules. Each later load can throw, and the first
     * failure aborts construction with the remaining fields unassigned.
     */
    public ConfigurationS606(Properties properties) throws Exception {
        super(properties);

        // Loaded before everything else because the file-service features step and the final
        // createUser call both dereference array. Moving it later would hand them an unset value.
        array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class,
                ConfigurationS606.class, "MimickerStorageArrayFactoryS606.json");

        // This goes through a protected method called from the constructor, so a subclass override
        // runs while that subclass's own fields are still at their defaults. An override must not
        // rely on them.
        dataTrackerInfo = initDataTrackerInfo();
        // The raw List cast turns the factory's return value into the field type without generic
        // checks, so a mismatched element type surfaces only when an element is used.
        // Collections.synchronizedList locks single calls only; code that iterates these lists
        // must synchronize on the list itself.
        users = Collections.synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class,
                ConfigurationS606.class, "MimickerArrayUserFactoryS606.json"));
        userConnections = Collections.synchronizedList((List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class,
                ConfigurationS606.class, "MimickerUserConnectionFactoryS606.json"));
        volumes = Collections.synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class,
                ConfigurationS606.class, "MimickerVolumeFactoryS606.json"));
        cpgs = Collections.synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class,
                ConfigurationS606.class, "MimickerCpgFactoryS606.json"));
        tasks = Collections.synchronizedList((List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class,
                ConfigurationS606.class, "MimickerArrayTaskFactoryS606.json"));
        scheduleTasks = Collections.synchronizedList((List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class,
                ConfigurationS606.class, "MimickerScheduledTaskFactoryS606.json"));
        // Remote copy is one object rather than a collection, so it is cast directly and not
        // wrapped.
        remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class,
                ConfigurationS606.class, "MimickerRemoteCopyFactoryS606.json");
        events = Collections.synchronizedList((List) MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class,
                ConfigurationS606.class, "MimickerEventFactoryS606.json"));
        alerts = Collections.synchronizedList((List) MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class,
                ConfigurationS606.class, "MimickerAlertFactoryS606.json"));
        fileStoragePools = Collections.synchronizedList((List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class,
                ConfigurationS606.class, "MimickerFileStoragePoolFactoryS606.json"));
        // Same load-and-wrap pattern as the other lists, split across lines only for length.
        adaptiveOptimizationConfigs = Collections
                .synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class,
                        ConfigurationS606.class, "MimickerAdaptiveOptimizationConfigsFactoryS606.json"));
        objSets = Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class,
                ConfigurationS606.class, "MimickerObjSetsFactoryS606.json"));
        hosts = Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class,
                ConfigurationS606.class, "MimickerHostFactoryS606.json"));
        hostPath = Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class,
                ConfigurationS606.class, "MimickerHostPathFactoryS606.json"));
        hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class,
                ConfigurationS606.class, "MimickerHostAgentFactoryS606.json"));
        templates = Collections.synchronizedList((List) MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class,
                ConfigurationS606.class, "MimickerTemplateFactoryS606.json"));
        netPorts = Collections.synchronizedList((List) MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class,
                ConfigurationS606.class, "MimickerNetPortFactoryS606.json"));
        vluns = Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class,
                ConfigurationS606.class, "MimickerVlunsFactoryS606.json"));
        ldChunklets = Collections.synchronizedList((List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class,
                ConfigurationS606.class, "MimickerLdChunkletFactoryS606.json"));
        capacity = Collections.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class,
                ConfigurationS606.class, "MimickerCapacityFactoryS606.json"));
        scheduleCommands = Collections.synchronizedList((List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class,
                ConfigurationS606.class, "MimickerScheduleCommandsFactoryS606.json"));
        lds = Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class,
                ConfigurationS606.class, "MimickerLdFactoryS606.json"));
        // Logical-disk settings form a single object, assigned without a synchronized wrapper.
        ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class,
                ConfigurationS606.class, "MimickerLdSettingsFactoryS606.json");
        fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class,
                ConfigurationS606.class, "MimickerFileServiceFactoryS606.json");
        // Unlike its neighbours, this value comes from the already loaded array rather than from a
        // JSON resource, so it depends on the array having been assigned first.
        fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);

        virtualFileServers = Collections.synchronizedList((List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class,
                ConfigurationS606.class, "MimickerVirtualFileServerFactoryS606.json"));
        fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class,
                ConfigurationS606.class, "MimickerFileStoreFactoryS606.json"));
        fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class,
                ConfigurationS606.class, "MimickerFsGroupFactoryS606.json"));
        fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class,
                ConfigurationS606.class, "MimickerFsUserFactoryS606.json"));
        // Snapshots start as an empty map, and the lists that follow start empty too. Each
        // instance gets its own fresh collections, so entries added at run time never leak between
        // configurations.
        fsSnapMap = Collections.synchronizedMap(new HashMap<>());
        fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
        fsQuotas = Collections.synchronizedList(new ArrayList<>());
        nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class,
                ConfigurationS606.class, "MimickerNfsShareFactoryS606.json"));
        // SMB and object shares also start empty, while NFS shares above are seeded from JSON.
        smbShares = Collections.synchronizedList(new ArrayList<>());
        objectShares = Collections.synchronizedList(new ArrayList<>());
        // Node CPU statistics are assigned exactly as the factory returns them, with no
        // synchronized wrapper, unlike the surrounding lists.
        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,
                ConfigurationS606.class, "MimickerNodeCpuStatsFactoryS606.json");
        // Domains are likewise stored as returned, with no synchronized wrapper.
        domains = (List) MimickerDomainFactory.getDefaultDataFromJsonFile(MimickerDomainFactory.class,
                ConfigurationS606.class, "MimickerDomainFactoryS606.json");
        nodesCpuMemoryStats = Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class,
                ConfigurationS606.class, "MimickerNodesCpuMemoryFactoryS606.json"));
        nodesCmpStats = Collections.synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class,
                ConfigurationS606.class, "MimickerNodesCmpStatsFactoryS606.json"));
        fsAntivirusGlobals = Collections.synchronizedList((List) MimickerFsAntivirusGlobalFactory.getDefaultDataFromJsonFile(MimickerFsAntivirusGlobalFactory.class,
                ConfigurationS606.class, "MimickerFsAntivirusGlobalFactoryS606.json"));
        fsAntivirusPolicies = Collections.synchronizedList((List) MimickerFsAntivirusPolicyFactory.getDefaultDataFromJsonFile(MimickerFsAntivirusPolicyFactory.class,
                ConfigurationS606.class, "MimickerFsAntivirusPolicyFactoryS606.json"));
        fsAntivirusScans = Collections.synchronizedList((List) MimickerFsAntivirusScanFactory.getDefaultDataFromJsonFile(MimickerFsAntivirusScanFactory.class,
                ConfigurationS606.class, "MimickerFsAntivirusScanFactoryS606.json"));
        // Authentication parameters are a map, so the raw Map cast and synchronizedMap are used.
        // As with the lists, iterating its entries needs a lock on the map.
        authParams = Collections
                .synchronizedMap((Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class,
                        ConfigurationS606.class, "MimickerAuthParamFactoryS606.json"));

        // Remote port WWNs follow the same map pattern as the authentication parameters.
        remotePortWWNs = Collections
                .synchronizedMap((Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class,
                        ConfigurationS606.class, "MimickerRemotePortWWNFactoryS606.json"));
        qosList = Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class,
                ConfigurationS606.class, "MimickerQoSFactoryS606.json"));
        // The federation is a single object, assigned directly without a wrapper.
        federation = (TPDFederation) MimickerFederationFactory.getDefaultDataFromJsonFile(MimickerFederationFactory.class,
                ConfigurationS606.class, "MimickerFederationFactoryS606.json");
        peers = Collections.synchronizedList((List) MimickerPeerSystemsFactory.getDefaultDataFromJsonFile(MimickerPeerSystemsFactory.class,
                ConfigurationS606.class, "MimickerPeerSystemsFactoryS606.json"));

        // This runs only after every field has been assigned, so createUser sees the fully loaded
        // configuration.
        try {
            // Reads the array UID from the loaded array. If the JSON produced a null array, the
            // NullPointerException raised here is caught by the general handler below.
            createUser(new TPDCreateUser("3parssmc", "browse", "all", "browse", false), array.getArrayUID());
        } catch (TPDException e) {
            // A TPDException keeps only its message; its original stack trace and cause are not
            // carried into the InstantiationException.
            throw new InstantiationException(e.getMessage());
        } catch (Exception e) {
            // Any other exception is flattened to its full stack-trace text and used as the
            // message. The new InstantiationException has no cause attached, so that text is the
            // only record of the origin.
            String msg = FederationTestHelper.getStackTrace(e);
            throw new InstantiationException(msg);
        }
    }

    /**
     * Default loader for the data-tracker info, reading the S606 tracker resource and casting the
     * result. Subclasses can override it to supply different tracker data, and the constructor
     * calls it before any list is loaded.
     */
    protected DataTrackerInfo initDataTrackerInfo() throws Exception {
        return (DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class,
                ConfigurationS606.class, "MimickerDataTrackerFactoryS606.json");
    }
}
