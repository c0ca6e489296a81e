/*
 * Fills the inherited Configuration fields with a fixed data set read from JSON resources whose
 * names all end in s99281_2. The constructor loads each field in turn through the static
 * getDefaultDataFromJsonFile method of the matching factory, passing that factory's class, this
 * class and the file name. It then casts the untyped result to the field's type and, for most
 * collections, wraps it in a synchronized view. A few collections start empty instead of being
 * loaded, and one value is derived from the already loaded array rather than read from a file.
 * Construction ends by calling setSimDomainFactoryAsDefault, once every field has been assigned.
 */
package com.hp.tpd.mimicker.data.s99281_2;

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

public class ConfigurationS99281_2 extends Configuration {

    /**
     * Java serialization uses this value to check that a saved instance matches this class;
     * changing it stops previously serialized instances from loading.
     */
    private static final long serialVersionUID = -7634749823722301020L;

    /**
     * Delegates with null properties, so whatever Configuration does with a missing Properties
     * object applies here, and all data below is still loaded from the JSON files.
     */
    public ConfigurationS99281_2() throws Exception {
        this(null);
    }

    /**
     * Throws on the first failing load or cast, so a partly filled instance is never returned to
     * the caller.
     */
    public ConfigurationS99281_2(Properties props) throws Exception {
        // The superclass is initialised with the given properties before any field below is
        // assigned, so these assignments replace whatever values the superclass constructor may
        // have set for the same fields.
        super(props);

        //array
        this.array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class, ConfigurationS99281_2.class, "MimickerStorageArrayFactorys99281_2.json");

        // The factory result is cast to the nested Configuration.DataTrackerInfo type; a file that
        // produces any other type fails here with a ClassCastException.
        dataTrackerInfo = (Configuration.DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class, ConfigurationS99281_2.class, "MimickerDataTrackerFactorys99281_2.json");

        //users
        this.users = Collections.synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class, ConfigurationS99281_2.class, "MimickerArrayUserFactorys99281_2.json"));

        //userConnections
        this.userConnections = Collections.synchronizedList((List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class, ConfigurationS99281_2.class, "MimickerUserConnectionFactorys99281_2.json"));

        //volumes
        this.volumes = Collections.synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class, ConfigurationS99281_2.class, "MimickerVolumeFactorys99281_2.json"));

        //cpgs
        this.cpgs = Collections.synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class, ConfigurationS99281_2.class, "MimickerCpgFactorys99281_2.json"));

        //tasks
        this.tasks = Collections.synchronizedList((List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class, ConfigurationS99281_2.class, "MimickerArrayTaskFactorys99281_2.json"));
        // Scheduled tasks come from their own file, separate from the array task list above, and
        // get the same synchronized wrapper.
        this.scheduleTasks = Collections.synchronizedList((List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class, ConfigurationS99281_2.class, "MimickerScheduledTaskFactorys99281_2.json"));
        // Remote copy is one TPDRemoteCopy object rather than a list, so it is cast directly and
        // not wrapped.
        remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class, ConfigurationS99281_2.class, "MimickerRemoteCopyFactorys99281_2.json");


        //events
        this.events = Collections.synchronizedList((List) MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class, ConfigurationS99281_2.class, "MimickerEventFactorys99281_2.json"));
        //alerts
        this.alerts = Collections.synchronizedList((List) MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class, ConfigurationS99281_2.class, "MimickerAlertFactorys99281_2.json"));
        //fileStoragePools
        this.fileStoragePools = Collections.synchronizedList((List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class, ConfigurationS99281_2.class, "MimickerFileStoragePoolFactorys99281_2.json"));
        //adaptiveOptimizationConfigs
        this.adaptiveOptimizationConfigs = Collections.synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationS99281_2.class, "MimickerAdaptiveOptimizationConfigsFactorys99281_2.json"));
        //iscsi session stats
        this.iscsiSessionStats = Collections.synchronizedList((List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class, ConfigurationS99281_2.class, "MimickerIscsiSessionStatsFactorys99281_2.json"));

        // The raw List cast is unchecked, so element types are not verified here; a wrong element
        // type only fails later, where an element is read as its expected class.
        objSets = Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class, ConfigurationS99281_2.class, "MimickerObjSetsFactorys99281_2.json"));

        // Collections.synchronizedList makes each single call such as add or get atomic, but code
        // that iterates one of these lists must hold the list's own lock for the whole loop.
        this.hosts = Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class, ConfigurationS99281_2.class, "MimickerHostFactorys99281_2.json"));

        //hostPath
        this.hostPath = Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class, ConfigurationS99281_2.class, "MimickerHostPathFactorys99281_2.json"));

        //hostAgent
        this.hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class, ConfigurationS99281_2.class, "MimickerHostAgentFactorys99281_2.json"));

        //templates
        this.templates = Collections.synchronizedList((List) MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class, ConfigurationS99281_2.class, "MimickerTemplateFactorys99281_2.json"));

        //volStats
        this.volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class, ConfigurationS99281_2.class, "MimickerVolumeStatsFactorys99281_2.json"));

        //netPorts
        this.netPorts = Collections.synchronizedList((List) MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class, ConfigurationS99281_2.class, "MimickerNetPortFactorys99281_2.json"));

        // VLUNs, spare chunklets, LD chunklets, capacity and schedule commands all follow the same
        // pattern: a factory load, a raw List cast and a synchronized wrapper.
        this.vluns = Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class, ConfigurationS99281_2.class, "MimickerVlunsFactorys99281_2.json"));

        this.spareChunklets = Collections.synchronizedList((List) MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class, ConfigurationS99281_2.class, "MimickerSpareChunkletFactorys99281_2.json"));

        this.ldChunklets = Collections.synchronizedList((List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class, ConfigurationS99281_2.class, "MimickerLdChunkletFactorys99281_2.json"));

        // Capacity is held as a list like the other collections, not as a single object.
        this.capacity = Collections.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class, ConfigurationS99281_2.class, "MimickerCapacityFactorys99281_2.json"));

        this.scheduleCommands = Collections.synchronizedList((List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class, ConfigurationS99281_2.class, "MimickerScheduleCommandsFactorys99281_2.json"));

        //lds
        this.lds = Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class, ConfigurationS99281_2.class, "MimickerLdFactorys99281_2.json"));

        //ldSettings
        this.ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class, ConfigurationS99281_2.class, "MimickerLdSettingsFactorys99281_2.json");

        // fileServices
        this.fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class, ConfigurationS99281_2.class, "MimickerFileServiceFactorys99281_2.json");

        // fileService Features
        this.fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(this.array);

        // virtual file servers
        this.virtualFileServers = Collections.synchronizedList((List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class, ConfigurationS99281_2.class, "MimickerVirtualFileServerFactorys99281_2.json"));

        // File stores, file-system groups and file-system users are loaded from their own files
        // after the virtual file servers and file services above.
        this.fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class, ConfigurationS99281_2.class, "MimickerFileStoreFactorys99281_2.json"));

        this.fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class, ConfigurationS99281_2.class, "MimickerFsGroupFactorys99281_2.json"));

        this.fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class, ConfigurationS99281_2.class, "MimickerFsUserFactorys99281_2.json"));

        // File snapshots, snapshot cleans and quotas are not read from any file; each begins as a
        // new empty synchronized collection that later code fills.
        this.fsSnapMap = Collections.synchronizedMap(new HashMap<>());
        this.fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
        // Quotas start with no entries, so any lookup made right after construction finds nothing.
        this.fsQuotas = Collections.synchronizedList(new ArrayList<>());

        //nfsShares
        this.nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class, ConfigurationS99281_2.class, "MimickerNfsShareFactorys99281_2.json"));

        // Object and SMB shares also start empty, unlike the NFS shares just above, which are
        // loaded from a file.
        this.objectShares = Collections.synchronizedList(new ArrayList<>());
        // Each empty collection is its own ArrayList inside a synchronized wrapper, so separate
        // instances of this class never share these lists.
        this.smbShares = Collections.synchronizedList(new ArrayList<>());

        //ldapConfig
        this.ldapConfig = (TPDLdapConfig) MimickerLdapFactory.getDefaultDataFromJsonFile(MimickerLdapFactory.class, ConfigurationS99281_2.class, "MimickerLdapFactorys99281_2.json");

        //nodeCpuStats
        this.nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class, ConfigurationS99281_2.class, "MimickerNodeCpuStatsFactorys99281_2.json");

        //node mem stats
        this.nodesCpuMemoryStats = Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class, ConfigurationS99281_2.class, "MimickerNodesCpuMemoryFactorys99281_2.json"));

        // node cmp stats
        this.nodesCmpStats = Collections.synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class, ConfigurationS99281_2.class, "MimickerNodesCmpStatsFactorys99281_2.json"));

        //remote port wwns
        this.remotePortWWNs = Collections.synchronizedMap((Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class, ConfigurationS99281_2.class, "MimickerRemotePortWWNFactorys99281_2.json"));

        // qos
        this.qosList = Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class, ConfigurationS99281_2.class, "MimickerQoSFactorys99281_2.json"));

        // Authentication parameters, like the remote port WWNs, are cast to a raw Map and wrapped
        // with Collections.synchronizedMap, so each single get or put is atomic but iterating over
        // the map needs the map's lock.
        this.authParams = Collections.synchronizedMap((Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class, ConfigurationS99281_2.class, "MimickerAuthParamFactorys99281_2.json"));

        // This call runs last, after every field, including the derived file service features and
        // the empty collections, has been assigned.
        setSimDomainFactoryAsDefault();
    }

}
