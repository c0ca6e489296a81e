/*
 * Builds the default data set of a simulated S541 array by assigning the inherited Configuration
 * fields, one by one, from JSON data files, each read through its own Mimicker factory under an
 * S541-suffixed file name. Most list and map results are wrapped in synchronized views, and a few
 * collections start empty instead of being loaded. The storage array is loaded first because the
 * file service features are derived from it, and setSimDomainFactoryAsDefault runs only after
 * every field is set. Any exception thrown while loading propagates out of the constructor, so no
 * partly built configuration is returned.
 */
package com.hp.tpd.mimicker.data.s541;

import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.MimickerAdaptiveOptimizationConfigsFactory;
import com.hp.tpd.mimicker.data.MimickerAlertFactory;
import com.hp.tpd.mimicker.data.MimickerArrayTaskFactory;
import com.hp.tpd.mimicker.data.MimickerArrayUserFactory;
import com.hp.tpd.mimicker.data.MimickerAuthParamFactory;
import com.hp.tpd.mimicker.data.MimickerCapacityFactory;
import com.hp.tpd.mimicker.data.MimickerCpgFactory;
import com.hp.tpd.mimicker.data.MimickerDataTrackerFactory;
import com.hp.tpd.mimicker.data.MimickerEventFactory;
import com.hp.tpd.mimicker.data.MimickerFileServiceFactory;
import com.hp.tpd.mimicker.data.MimickerFileServiceFeaturesFactory;
import com.hp.tpd.mimicker.data.MimickerFileStoragePoolFactory;
import com.hp.tpd.mimicker.data.MimickerFileStoreFactory;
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
import com.hp.tpd.mimicker.data.MimickerQoSFactory;
import com.hp.tpd.mimicker.data.MimickerRemoteCopyFactory;
import com.hp.tpd.mimicker.data.MimickerRemotePortWWNFactory;
import com.hp.tpd.mimicker.data.MimickerScheduleCommandsFactory;
import com.hp.tpd.mimicker.data.MimickerScheduledTaskFactory;
import com.hp.tpd.mimicker.data.MimickerSpareChunkletFactory;
import com.hp.tpd.mimicker.data.MimickerStorageArrayFactory;
import com.hp.tpd.mimicker.data.MimickerTemplateFactory;
import com.hp.tpd.mimicker.data.MimickerUserConnectionFactory;
import com.hp.tpd.mimicker.data.MimickerVirtualFileServerFactory;
import com.hp.tpd.mimicker.data.MimickerVlunsFactory;
import com.hp.tpd.mimicker.data.MimickerVolumeFactory;
import com.hp.tpd.mimicker.data.MimickerVolumeStatsFactory;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.ldap.TPDLdapConfig;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.rc.TPDRemoteCopy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Represents the simulated array configuration.
 */
public class ConfigurationS541 extends Configuration {

    /**
     * Fixed serialization id: serialized instances stay readable by this class only while this
     * value is unchanged, so altering it breaks deserialization of previously written
     * configurations.
     */
    private static final long serialVersionUID = 3576474402216352684L;

    /**
     * Constructs the configuration for a simulated S541 array using default
     * values for all attributes.
     */
    public ConfigurationS541() throws Exception {
        // Delegates with null properties, so the superclass constructor receives null and every
        // attribute comes from the S541 JSON defaults loaded in the other constructor.
        this(null);
    }

    /**
     * Needed because the raw List and Map casts below are assigned into the typed inherited
     * fields, which is an unchecked conversion the compiler would otherwise warn about on every
     * line.
     */
    @SuppressWarnings("unchecked")
    public ConfigurationS541(Properties props) throws Exception {
        // Java requires the superclass constructor to run first; props may be null when reached
        // through the no-argument constructor, and the field assignments below run after it
        // returns.
        super(props);
        // Loaded first on purpose: the file service features further down are created from this
        // array object, so this assignment must stay ahead of that call. A JSON result of another
        // type fails here with a ClassCastException.
        array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class, ConfigurationS541.class, "MimickerStorageArrayFactoryS541.json");
        // Each call passes the factory class, ConfigurationS541.class and a file name built as
        // factory name plus S541 plus .json; a new data file for this model must follow the same
        // pattern and be given to the matching factory.
        dataTrackerInfo = (Configuration.DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class, ConfigurationS541.class, "MimickerDataTrackerFactoryS541.json");
        // Collections.synchronizedList makes each single call on the list synchronized, but
        // iterating over it still needs a synchronized block on the list itself; a null factory
        // result makes this wrapper throw a NullPointerException and aborts construction.
        users = Collections.synchronizedList((List)MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class, ConfigurationS541.class, "MimickerArrayUserFactoryS541.json"));
        userConnections = Collections.synchronizedList((List)MimickerUserConnectionFactory.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class, ConfigurationS541.class, "MimickerUserConnectionFactoryS541.json"));
        volumes = Collections.synchronizedList((List)MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class, ConfigurationS541.class, "MimickerVolumeFactoryS541.json"));
        cpgs = Collections.synchronizedList((List)MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class, ConfigurationS541.class, "MimickerCpgFactoryS541.json"));
        tasks = Collections.synchronizedList((List)MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class, ConfigurationS541.class, "MimickerArrayTaskFactoryS541.json"));
        scheduleTasks = Collections.synchronizedList((List)MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class, ConfigurationS541.class, "MimickerScheduledTaskFactoryS541.json"));
        // Single objects such as remote copy settings are cast directly rather than wrapped, so
        // they get no synchronized view and any locking around them is up to the code that changes
        // them.
        remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class, ConfigurationS541.class, "MimickerRemoteCopyFactoryS541.json");
        events = Collections.synchronizedList((List)MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class, ConfigurationS541.class, "MimickerEventFactoryS541.json"));
        alerts = Collections.synchronizedList((List)MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class, ConfigurationS541.class, "MimickerAlertFactoryS541.json"));
        fileStoragePools = Collections.synchronizedList((List)MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class, ConfigurationS541.class, "MimickerFileStoragePoolFactoryS541.json"));
        adaptiveOptimizationConfigs = Collections.synchronizedList((List)MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationS541.class, "MimickerAdaptiveOptimizationConfigsFactoryS541.json"));
        iscsiSessionStats = Collections.synchronizedList((List)MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class, ConfigurationS541.class, "MimickerIscsiSessionStatsFactoryS541.json"));
        // Object sets, like the other lists here, are replaced wholesale by whatever the factory
        // returns for this model, so an empty JSON array yields an empty but still synchronized
        // list.
        objSets = Collections.synchronizedList((List)MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class, ConfigurationS541.class, "MimickerObjSetsFactoryS541.json"));
        hosts = Collections.synchronizedList((List)MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class, ConfigurationS541.class, "MimickerHostFactoryS541.json"));
        hostPath = Collections.synchronizedList((List)MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class, ConfigurationS541.class, "MimickerHostPathFactoryS541.json"));
        hostAgent = Collections.synchronizedList((List)MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class, ConfigurationS541.class, "MimickerHostAgentFactoryS541.json"));
        templates = Collections.synchronizedList((List)MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class, ConfigurationS541.class, "MimickerTemplateFactoryS541.json"));
        volStats = Collections.synchronizedList((List)MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class, ConfigurationS541.class, "MimickerVolumeStatsFactoryS541.json"));
        netPorts = Collections.synchronizedList((List)MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class, ConfigurationS541.class, "MimickerNetPortFactoryS541.json"));
        vluns = Collections.synchronizedList((List)MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class, ConfigurationS541.class, "MimickerVlunsFactoryS541.json"));
        spareChunklets = Collections.synchronizedList((List)MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class, ConfigurationS541.class, "MimickerSpareChunkletFactoryS541.json"));
        ldChunklets = Collections.synchronizedList((List)MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class, ConfigurationS541.class, "MimickerLdChunkletFactoryS541.json"));
        capacity = Collections.synchronizedList((List)MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class, ConfigurationS541.class, "MimickerCapacityFactoryS541.json"));
        scheduleCommands = Collections.synchronizedList((List)MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class, ConfigurationS541.class, "MimickerScheduleCommandsFactoryS541.json"));
        // Logical disks are loaded as a list, while their settings on the next line are one object
        // cast to TPDLdSettings, so the two JSON files have different top-level shapes.
        lds = Collections.synchronizedList((List)MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class, ConfigurationS541.class, "MimickerLdFactoryS541.json"));
        ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class, ConfigurationS541.class, "MimickerLdSettingsFactoryS541.json");
        fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class, ConfigurationS541.class, "MimickerFileServiceFactoryS541.json");
        // Not read from JSON: features are computed from the array assigned at the top, so moving
        // the array load below this call would hand the factory whatever value the field held
        // before.
        fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);
        virtualFileServers = Collections.synchronizedList((List)MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class, ConfigurationS541.class, "MimickerVirtualFileServerFactoryS541.json"));
        fileStores = Collections.synchronizedList((List)MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class, ConfigurationS541.class, "MimickerFileStoreFactoryS541.json"));
        fsGroups = Collections.synchronizedList((List)MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class, ConfigurationS541.class, "MimickerFsGroupFactoryS541.json"));
        fsUsers = Collections.synchronizedList((List)MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class, ConfigurationS541.class, "MimickerFsUserFactoryS541.json"));
        // Snapshot map, snapshot clean list and quotas start empty in fresh synchronized
        // collections; no JSON file seeds them, so a new simulated array reports none until
        // something adds entries.
        fsSnapMap = Collections.synchronizedMap(new HashMap<>());
        fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
        fsQuotas = Collections.synchronizedList(new ArrayList<>());
        nfsShares = Collections.synchronizedList((List)MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class, ConfigurationS541.class, "MimickerNfsShareFactoryS541.json"));
        // Object and SMB shares also start empty, unlike the NFS shares just above, which are
        // seeded from their JSON file.
        objectShares = Collections.synchronizedList(new ArrayList<>());
        smbShares = Collections.synchronizedList(new ArrayList<>());
        // LDAP settings are one object cast to TPDLdapConfig, so the JSON must describe a single
        // configuration, not a list.
        ldapConfig = (TPDLdapConfig) MimickerLdapFactory.getDefaultDataFromJsonFile(MimickerLdapFactory.class, ConfigurationS541.class, "MimickerLdapFactoryS541.json");
        // The raw List cast makes this an unchecked assignment; the result is stored without the
        // synchronized wrapper used for the neighbouring statistics lists.
        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class, ConfigurationS541.class, "MimickerNodeCpuStatsFactoryS541.json");
        nodesCpuMemoryStats = Collections.synchronizedList((List)MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class, ConfigurationS541.class, "MimickerNodesCpuMemoryFactoryS541.json"));
        nodesCmpStats = Collections.synchronizedList((List)MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class, ConfigurationS541.class, "MimickerNodesCmpStatsFactoryS541.json"));
        // Remote port WWNs and, below, auth parameters are maps, so these JSON files must
        // deserialize to a Map; Collections.synchronizedMap then synchronizes each single call on
        // it.
        remotePortWWNs = Collections.synchronizedMap((Map)MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class, ConfigurationS541.class, "MimickerRemotePortWWNFactoryS541.json"));
        qosList = Collections.synchronizedList((List)MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class, ConfigurationS541.class, "MimickerQoSFactoryS541.json"));
        authParams = Collections.synchronizedMap((Map)MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class, ConfigurationS541.class, "MimickerAuthParamFactoryS541.json"));
        // Called last, after every field above is assigned, so it runs against a fully populated
        // configuration rather than one still being filled.
        setSimDomainFactoryAsDefault();
    }
}
