/*
 * Builds a fixed mimicked storage-array state in which almost every data set is read from a JSON
 * resource whose name is the factory name plus "S040WithSmbGlobalParams.json". The constructor
 * first lets the base class take the properties, then loads the array and rewrites its version,
 * then fills the data tracker through an overridable hook, and then loads the remaining
 * collections. Most list results are wrapped with Collections.synchronizedList and both map
 * results with Collections.synchronizedMap. Three collections start empty instead of being loaded.
 * Any failed load throws out of the constructor, so no half-filled instance is handed back.
 */
package com.hp.tpd.mimicker.data.s040;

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
import com.hp.tpd.mimicker.data.MimickerQoSFactory;
import com.hp.tpd.mimicker.data.MimickerRemoteCopyFactory;
import com.hp.tpd.mimicker.data.MimickerRemotePortWWNFactory;
import com.hp.tpd.mimicker.data.MimickerScheduleCommandsFactory;
import com.hp.tpd.mimicker.data.MimickerScheduledTaskFactory;
import com.hp.tpd.mimicker.data.MimickerSmbShareFactory;
import com.hp.tpd.mimicker.data.MimickerSpareChunkletFactory;
import com.hp.tpd.mimicker.data.MimickerStorageArrayFactory;
import com.hp.tpd.mimicker.data.MimickerTemplateFactory;
import com.hp.tpd.mimicker.data.MimickerUserConnectionFactory;
import com.hp.tpd.mimicker.data.MimickerVirtualFileServerFactory;
import com.hp.tpd.mimicker.data.MimickerVlunsFactory;
import com.hp.tpd.mimicker.data.MimickerVolumeFactory;
import com.hp.tpd.mimicker.data.MimickerVolumeStatsFactory;
import com.zennoro.inform.data.base.TPDVersion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Properties;

/**
 * Holds no state of its own: it only assigns the inherited fields with one fixed data set. Another
 * data set would be a sibling class whose constructor passes different resource names.
 */
public class ConfigurationS040 extends Configuration {

    /**
     * A fixed serialVersionUID keeps the serialized form of this class matching across recompiles
     * as long as its fields stay compatible. Without it, Java derives the id from the class shape,
     * so a harmless change could make stored instances fail to deserialize.
     */
    private static final long serialVersionUID = -271439734878968567L;

    /**
     * Delegates with a null Properties, so whatever the base constructor does with null properties
     * applies here too. It declares Exception because every resource load below may throw.
     */
    public ConfigurationS040() throws Exception {
        this(null);
    }

    /**
     * The super call must come first, as Java requires, so the inherited fields exist before they
     * are assigned below. Every later load replaces whatever the base constructor may have put in
     * that field. Each load is a separate call, so the first one that throws stops the rest, and
     * later fields keep their base-class values up to the point the exception leaves the
     * constructor.
     */
    public ConfigurationS040(Properties properties) throws Exception {
        super(properties);
        // Each factory call gets three things: the factory class, ConfigurationS040.class and a
        // resource name. Only the factory prefix of the name changes from one call to the next, so
        // renaming or moving the JSON files means changing these strings one by one. The array
        // must be loaded before the next line, because that line reads its version.
        array = MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class, ConfigurationS040.class, "MimickerStorageArrayFactoryS040WithSmbGlobalParams.json");
        // The version is derived, not taken whole from JSON. buildFrom() starts a builder from the
        // loaded version, and the three setters then overwrite base, build and patches. Whatever
        // the JSON held for those parts, the result always has base "3.2.2", build "330" and
        // patches "P4". If the JSON gives the array no version, getVersion() returns null and the
        // chained call throws a NullPointerException.
        TPDVersion ver = array.getVersion().buildFrom().setBase("3.2.2").setBuild("330").setPatches("P4").build();
        // The built version only takes effect once it is stored back on the array. Code that reads
        // the version later sees the overridden values, not the ones from the JSON.
        array.setVersion(ver);

        // Goes through a protected hook rather than loading directly, so a subclass can swap in
        // its own tracker data. Because Java runs this call from the constructor, a subclass
        // override runs before that subclass's own field initializers, so the override must not
        // depend on them.
        dataTrackerInfo = initDataTrackerInfo();

        // Collections.synchronizedList serializes single calls such as add or get. Iterating over
        // it, including with streams or a for-each loop, still needs a synchronized block on the
        // list itself, or a concurrent change can throw ConcurrentModificationException.
        users = Collections.synchronizedList(MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class, ConfigurationS040.class, "MimickerArrayUserFactoryS040WithSmbGlobalParams.json"));
        userConnections = Collections.synchronizedList(MimickerUserConnectionFactory.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class, ConfigurationS040.class,
                "MimickerUserConnectionFactoryS040WithSmbGlobalParams.json"));
        volumes = Collections.synchronizedList(MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class, ConfigurationS040.class,
                "MimickerVolumeFactoryS040WithSmbGlobalParams.json"));
        cpgs = Collections.synchronizedList(MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class, ConfigurationS040.class, "MimickerCpgFactoryS040WithSmbGlobalParams.json"));
        tasks = Collections.synchronizedList(MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class, ConfigurationS040.class, "MimickerArrayTaskFactoryS040WithSmbGlobalParams.json"));
        scheduleTasks = Collections.synchronizedList(MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class, ConfigurationS040.class,
                "MimickerScheduledTaskFactoryS040WithSmbGlobalParams.json"));
        // Unlike the lists around it, this result is stored without a synchronized wrapper. Any
        // locking for it has to come from the code that uses it.
        remoteCopy = MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class, ConfigurationS040.class, "MimickerRemoteCopyFactoryS040WithSmbGlobalParams.json");
        events = Collections.synchronizedList(MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class, ConfigurationS040.class, "MimickerEventFactoryS040WithSmbGlobalParams.json"));
        alerts = Collections.synchronizedList(MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class, ConfigurationS040.class, "MimickerAlertFactoryS040WithSmbGlobalParams.json"));
        fileStoragePools = Collections.synchronizedList(MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class, ConfigurationS040.class,
                "MimickerFileStoragePoolFactoryS040WithSmbGlobalParams.json"));
        adaptiveOptimizationConfigs = Collections.synchronizedList(MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class,
                ConfigurationS040.class, "MimickerAdaptiveOptimizationConfigsFactoryS040WithSmbGlobalParams.json"));
        iscsiSessionStats = Collections.synchronizedList(MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class, ConfigurationS040.class,
                "MimickerIscsiSessionStatsFactoryS040WithSmbGlobalParams.json"));
        objSets = Collections.synchronizedList(MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class, ConfigurationS040.class,
                "MimickerObjSetsFactoryS040WithSmbGlobalParams.json"));
        hosts = Collections.synchronizedList(MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class, ConfigurationS040.class, "MimickerHostFactoryS040WithSmbGlobalParams.json"));
        hostPath = Collections.synchronizedList(MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class, ConfigurationS040.class,
                "MimickerHostPathFactoryS040WithSmbGlobalParams.json"));
        hostAgent = Collections.synchronizedList(MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class, ConfigurationS040.class,
                "MimickerHostAgentFactoryS040WithSmbGlobalParams.json"));
        templates = Collections.synchronizedList(MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class, ConfigurationS040.class, "MimickerTemplateFactoryS040WithSmbGlobalParams.json"));
        volStats = Collections.synchronizedList(MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class, ConfigurationS040.class,
                "MimickerVolumeStatsFactoryS040WithSmbGlobalParams.json"));
        netPorts = Collections.synchronizedList(MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class, ConfigurationS040.class, "MimickerNetPortFactoryS040WithSmbGlobalParams.json"));
        vluns = Collections.synchronizedList(MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class, ConfigurationS040.class, "MimickerVlunsFactoryS040WithSmbGlobalParams.json"));
        spareChunklets = Collections.synchronizedList(MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class, ConfigurationS040.class,
                "MimickerSpareChunkletFactoryS040WithSmbGlobalParams.json"));
        ldChunklets = Collections.synchronizedList(MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class, ConfigurationS040.class,
                "MimickerLdChunkletFactoryS040WithSmbGlobalParams.json"));
        capacity = Collections.synchronizedList(MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class, ConfigurationS040.class, "MimickerCapacityFactoryS040WithSmbGlobalParams.json"));
        scheduleCommands = Collections.synchronizedList(MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class, ConfigurationS040.class,
                "MimickerScheduleCommandsFactoryS040WithSmbGlobalParams.json"));
        lds = Collections.synchronizedList(MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class, ConfigurationS040.class, "MimickerLdFactoryS040WithSmbGlobalParams.json"));
        // These three values are assigned as returned, with no wrapper, the same as remoteCopy.
        ldSettings = MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class, ConfigurationS040.class, "MimickerLdSettingsFactoryS040WithSmbGlobalParams.json");
        fileServices = MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class, ConfigurationS040.class, "MimickerFileServiceFactoryS040WithSmbGlobalParams.json");
        fileServiceFeatures = MimickerFileServiceFeaturesFactory.getDefaultDataFromJsonFile(MimickerFileServiceFeaturesFactory.class, ConfigurationS040.class,
                "MimickerFileServiceFeaturesFactoryS040WithSmbGlobalParams.json");
        // The file-service collections from here down to objectShares are all wrapped lists,
        // except the three empty ones set a few lines below.
        virtualFileServers = Collections.synchronizedList(MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class, ConfigurationS040.class,
                "MimickerVirtualFileServerFactoryS040WithSmbGlobalParams.json"));
        fileStores = Collections.synchronizedList(MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class, ConfigurationS040.class,
                "MimickerFileStoreFactoryS040WithSmbGlobalParams.json"));
        fsGroups = Collections.synchronizedList(MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class, ConfigurationS040.class, "MimickerFsGroupFactoryS040WithSmbGlobalParams.json"));
        fsUsers = Collections.synchronizedList(MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class, ConfigurationS040.class, "MimickerFsUserFactoryS040WithSmbGlobalParams.json"));
        // These three start empty rather than being loaded from JSON, so this data set has no
        // snapshots, snapshot cleanups or quotas until code adds them. The diamond operator takes
        // its element types from each field's declared type.
        fsSnapMap = Collections.synchronizedMap(new HashMap<>());
        fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
        fsQuotas = Collections.synchronizedList(new ArrayList<>());
        nfsShares = Collections.synchronizedList(MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class, ConfigurationS040.class, "MimickerNfsShareFactoryS040WithSmbGlobalParams.json"));
        smbShares = Collections.synchronizedList(MimickerSmbShareFactory.getDefaultDataFromJsonFile(MimickerSmbShareFactory.class, ConfigurationS040.class, "MimickerSmbShareFactoryS040WithSmbGlobalParams.json"));
        objectShares = Collections.synchronizedList(MimickerObjectShareFactory.getDefaultDataFromJsonFile(MimickerObjectShareFactory.class, ConfigurationS040.class, "MimickerObjectShareFactoryS040WithSmbGlobalParams.json"));
        // LDAP settings, node CPU stats and domains are also stored unwrapped. Concurrent writers
        // of these fields need their own locking.
        ldapConfig = MimickerLdapFactory.getDefaultDataFromJsonFile(MimickerLdapFactory.class, ConfigurationS040.class, "MimickerLdapFactoryS040WithSmbGlobalParams.json");
        nodeCpuStats = MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class, ConfigurationS040.class, "MimickerNodeCpuStatsFactoryS040WithSmbGlobalParams.json");
        domains = MimickerDomainFactory.getDefaultDataFromJsonFile(MimickerDomainFactory.class, ConfigurationS040.class, "MimickerDomainFactoryS040WithSmbGlobalParams.json");
        nodesCpuMemoryStats = Collections.synchronizedList(MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class, ConfigurationS040.class,
                "MimickerNodesCpuMemoryFactoryS040WithSmbGlobalParams.json"));
        nodesCmpStats = Collections.synchronizedList(MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class, ConfigurationS040.class,
                "MimickerNodesCmpStatsFactoryS040WithSmbGlobalParams.json"));
        fsAntivirusGlobals = Collections.synchronizedList(MimickerFsAntivirusGlobalFactory.getDefaultDataFromJsonFile(MimickerFsAntivirusGlobalFactory.class, ConfigurationS040.class,
                "MimickerFsAntivirusGlobalFactoryS040WithSmbGlobalParams.json"));
        fsAntivirusPolicies = Collections.synchronizedList(MimickerFsAntivirusPolicyFactory.getDefaultDataFromJsonFile(MimickerFsAntivirusPolicyFactory.class, ConfigurationS040.class,
                "MimickerFsAntivirusPolicyFactoryS040WithSmbGlobalParams.json"));
        fsAntivirusScans = Collections.synchronizedList(MimickerFsAntivirusScanFactory.getDefaultDataFromJsonFile(MimickerFsAntivirusScanFactory.class, ConfigurationS040.class,
                "MimickerFsAntivirusScanFactoryS040WithSmbGlobalParams.json"));
        // Both map results are wrapped with Collections.synchronizedMap. That makes single get and
        // put calls atomic, but a check followed by a put, or a walk over entrySet(), still needs
        // a synchronized block on the wrapper.
        authParams = Collections.synchronizedMap(MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class, ConfigurationS040.class, "MimickerAuthParamFactoryS040WithSmbGlobalParams.json"));
        remotePortWWNs = Collections.synchronizedMap(MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class, ConfigurationS040.class,
                "MimickerRemotePortWWNFactoryS040WithSmbGlobalParams.json"));
        // This is the last load. If it throws, every field assigned above is already set on an
        // object the caller never receives.
        qosList = Collections.synchronizedList(MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class, ConfigurationS040.class, "MimickerQoSFactoryS040WithSmbGlobalParams.json"));
    }

    /**
     * Default tracker loader, reading the S040 tracker JSON in the same way as the other loads. It
     * returns the factory result directly, with no synchronized wrapper. Subclasses override this
     * to supply different tracker data, and the override runs during construction, before the rest
     * of the collections are loaded.
     */
    protected DataTrackerInfo initDataTrackerInfo() throws Exception {
        return MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class, ConfigurationS040.class, "MimickerDataTrackerFactoryS040WithSmbGlobalParams.json");
    }

}
