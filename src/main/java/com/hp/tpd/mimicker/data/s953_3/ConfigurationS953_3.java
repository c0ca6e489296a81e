/*
 * Builds the full simulated storage-array state for the S953_3 data set by assigning the inherited
 * data fields of Configuration in a single constructor. Most fields are read through a factory's
 * getDefaultDataFromJsonFile, with a resource named after that factory plus an S953_3 suffix, and
 * the result is cast to the field's type. Most list and map results are wrapped in synchronized
 * collections so that single calls from several threads are serialized. A few collections start
 * empty, and the file service features are derived from the already loaded array instead of a
 * file. The no-argument constructor delegates to the properties constructor, which ends by calling
 * setSimDomainFactoryAsDefault once every field below has been assigned.
 */
package com.hp.tpd.mimicker.data.s953_3;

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
 * Implementation of use for storage array data including general information,
 * volumes, Cpgs, tasks, Remote Copy information, events, etc.
 */
public class ConfigurationS953_3 extends Configuration {

    /**
     * A fixed serialVersionUID keeps the serialized form from depending on a compiler-computed
     * value. Changing it makes instances serialized under the old value fail to deserialize into
     * this class.
     */
    private static final long serialVersionUID = -7634749823722301020L;

    /**
     * Creates the configuration without any properties.
     * 
     * @throws Exception
     */
    public ConfigurationS953_3() throws Exception {
        // Delegates with a null Properties, so the parent receives null. The data loading below
        // runs the same way with or without properties because none of it reads them.
        this(null);
    }

    /**
     * Loads every data set in the order written, and any exception from a factory, a cast or a
     * wrapper propagates out, so callers never receive a partly filled instance. Assignments are
     * plain field writes, so anything the parent constructor placed in these fields is overwritten
     * here.
     */
    public ConfigurationS953_3(Properties properties) throws Exception {
        // The language requires the parent constructor to run first, so the parent sees the
        // properties before any S953_3 data exists on this object.
        super(properties);
        // Initial data is loaded from the S953_3 JSON resource files.
        this.array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(
                MimickerStorageArrayFactory.class, ConfigurationS953_3.class, "MimickerStorageArrayFactoryS953_3.json");
        // The cast is checked at run time: if the factory returns anything other than a
        // Configuration.DataTrackerInfo, a ClassCastException aborts construction.
        this.dataTrackerInfo = (Configuration.DataTrackerInfo) MimickerDataTrackerFactory
                .getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class, ConfigurationS953_3.class,
                        "MimickerDataTrackerFactoryS953_3.json");
        // The cast to raw List is unchecked, so element types are not verified here; a mismatch
        // only surfaces as a ClassCastException where an element is later read as its expected
        // type. Collections.synchronizedList rejects a null list with a NullPointerException, so a
        // factory that returns null fails construction at this point. Iterating any of these
        // wrapped lists still needs a synchronized block on the list itself.
        this.users = Collections.synchronizedList((List) MimickerArrayUserFactory
                .getDefaultDataFromJsonFile(MimickerArrayUserFactory.class, ConfigurationS953_3.class,
                        "MimickerArrayUserFactoryS953_3.json"));
        this.userConnections = Collections.synchronizedList((List) MimickerUserConnectionFactory
                .getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class, ConfigurationS953_3.class,
                        "MimickerUserConnectionFactoryS953_3.json"));
        this.volumes = Collections.synchronizedList((List) MimickerVolumeFactory
                .getDefaultDataFromJsonFile(MimickerVolumeFactory.class, ConfigurationS953_3.class,
                        "MimickerVolumeFactoryS953_3.json"));
        this.cpgs = Collections.synchronizedList((List) MimickerCpgFactory
                .getDefaultDataFromJsonFile(MimickerCpgFactory.class, ConfigurationS953_3.class,
                        "MimickerCpgFactoryS953_3.json"));
        this.tasks = Collections.synchronizedList((List) MimickerArrayTaskFactory
                .getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class, ConfigurationS953_3.class,
                        "MimickerArrayTaskFactoryS953_3.json"));
        this.scheduleTasks = Collections.synchronizedList((List) MimickerScheduledTaskFactory
                .getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class, ConfigurationS953_3.class,
                        "MimickerScheduledTaskFactoryS953_3.json"));
        // Remote copy is one object rather than a collection, so it is cast and stored without a
        // synchronized wrapper.
        this.remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(
                MimickerRemoteCopyFactory.class, ConfigurationS953_3.class, "MimickerRemoteCopyFactoryS953_3.json");
        this.events = Collections.synchronizedList((List) MimickerEventFactory
                .getDefaultDataFromJsonFile(MimickerEventFactory.class, ConfigurationS953_3.class,
                        "MimickerEventFactoryS953_3.json"));
        this.alerts = Collections.synchronizedList((List) MimickerAlertFactory
                .getDefaultDataFromJsonFile(MimickerAlertFactory.class, ConfigurationS953_3.class,
                        "MimickerAlertFactoryS953_3.json"));
        this.fileStoragePools = Collections.synchronizedList((List) MimickerFileStoragePoolFactory
                .getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class, ConfigurationS953_3.class,
                        "MimickerFileStoragePoolFactoryS953_3.json"));
        // Same pattern as the other lists. The resource name is the factory's simple name followed
        // by S953_3 and .json. For example, MimickerAdaptiveOptimizationConfigsFactory reads
        // MimickerAdaptiveOptimizationConfigsFactoryS953_3.json.
        this.adaptiveOptimizationConfigs = Collections.synchronizedList(
                (List) MimickerAdaptiveOptimizationConfigsFactory
                        .getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class,
                                ConfigurationS953_3.class,
                                "MimickerAdaptiveOptimizationConfigsFactoryS953_3.json"));
        this.iscsiSessionStats = Collections.synchronizedList((List) MimickerIscsiSessionStatsFactory
                .getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class, ConfigurationS953_3.class,
                        "MimickerIscsiSessionStatsFactoryS953_3.json"));
        this.objSets = Collections.synchronizedList((List) MimickerObjSetsFactory
                .getDefaultDataFromJsonFile(MimickerObjSetsFactory.class, ConfigurationS953_3.class,
                        "MimickerObjSetsFactoryS953_3.json"));
        this.hosts = Collections.synchronizedList((List) MimickerHostFactory
                .getDefaultDataFromJsonFile(MimickerHostFactory.class, ConfigurationS953_3.class,
                        "MimickerHostFactoryS953_3.json"));
        this.hostPath = Collections.synchronizedList((List) MimickerHostPathFactory
                .getDefaultDataFromJsonFile(MimickerHostPathFactory.class, ConfigurationS953_3.class,
                        "MimickerHostPathFactoryS953_3.json"));
        // hostAgent is a list like hostPath and hosts, so each of the three host-related data sets
        // gets its own synchronized wrapper. A lock on one therefore does not cover the others.
        this.hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory
                .getDefaultDataFromJsonFile(MimickerHostAgentFactory.class, ConfigurationS953_3.class,
                        "MimickerHostAgentFactoryS953_3.json"));
        this.templates = Collections.synchronizedList((List) MimickerTemplateFactory
                .getDefaultDataFromJsonFile(MimickerTemplateFactory.class, ConfigurationS953_3.class,
                        "MimickerTemplateFactoryS953_3.json"));
        this.volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory
                .getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class, ConfigurationS953_3.class,
                        "MimickerVolumeStatsFactoryS953_3.json"));
        this.netPorts = Collections.synchronizedList((List) MimickerNetPortFactory
                .getDefaultDataFromJsonFile(MimickerNetPortFactory.class, ConfigurationS953_3.class,
                        "MimickerNetPortFactoryS953_3.json"));
        this.vluns = Collections.synchronizedList((List) MimickerVlunsFactory
                .getDefaultDataFromJsonFile(MimickerVlunsFactory.class, ConfigurationS953_3.class,
                        "MimickerVlunsFactoryS953_3.json"));
        // Spare chunklets and the LD chunklets below come from separate resources into separate
        // lists. Nothing here links their entries, so their consistency rests on the JSON content.
        this.spareChunklets = Collections.synchronizedList((List) MimickerSpareChunkletFactory
                .getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class, ConfigurationS953_3.class,
                        "MimickerSpareChunkletFactoryS953_3.json"));

        this.ldChunklets = Collections.synchronizedList((List) MimickerLdChunkletFactory
                .getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class, ConfigurationS953_3.class,
                        "MimickerLdChunkletFactoryS953_3.json"));

        this.capacity = Collections.synchronizedList((List) MimickerCapacityFactory
                .getDefaultDataFromJsonFile(MimickerCapacityFactory.class, ConfigurationS953_3.class,
                        "MimickerCapacityFactoryS953_3.json"));
        this.scheduleCommands = Collections.synchronizedList((List) MimickerScheduleCommandsFactory
                .getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class, ConfigurationS953_3.class,
                        "MimickerScheduleCommandsFactoryS953_3.json"));
        this.lds = Collections.synchronizedList((List) MimickerLdFactory
                .getDefaultDataFromJsonFile(MimickerLdFactory.class, ConfigurationS953_3.class,
                        "MimickerLdFactoryS953_3.json"));
        // LD settings is a single object; a result of another type fails this cast with a
        // ClassCastException.
        this.ldSettings = (TPDLdSettings) MimickerLdSettingsFactory
                .getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class, ConfigurationS953_3.class,
                        "MimickerLdSettingsFactoryS953_3.json");
        // File services is also a single object and is stored as returned, without a wrapper.
        this.fileServices = (TPDFileServices) MimickerFileServiceFactory
                .getDefaultDataFromJsonFile(MimickerFileServiceFactory.class, ConfigurationS953_3.class,
                        "MimickerFileServiceFactoryS953_3.json");
        // This must stay after the array assignment at the top of the constructor. It builds the
        // features from this.array, and moving it earlier would pass the field's value before the
        // S953_3 array is loaded.
        this.fileServiceFeatures = MimickerFileServiceFeaturesFactory
                .createFileServiceFeatures(this.array);
        // Virtual file servers, file stores, groups and users each load from their own resource.
        // This gives file-related objects initial entries, while the snapshot and share
        // collections further down start empty.
        this.virtualFileServers = Collections.synchronizedList((List) MimickerVirtualFileServerFactory
                .getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class, ConfigurationS953_3.class,
                        "MimickerVirtualFileServerFactoryS953_3.json"));
        this.fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory
                .getDefaultDataFromJsonFile(MimickerFileStoreFactory.class, ConfigurationS953_3.class,
                        "MimickerFileStoreFactoryS953_3.json"));

        this.fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory
                .getDefaultDataFromJsonFile(MimickerFsGroupFactory.class, ConfigurationS953_3.class,
                        "MimickerFsGroupFactoryS953_3.json"));
        this.fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory
                .getDefaultDataFromJsonFile(MimickerFsUserFactory.class, ConfigurationS953_3.class,
                        "MimickerFsUserFactoryS953_3.json"));
        // Snapshots, snapshot cleans, quotas, object and SMB shares start empty
        this.fsSnapMap = Collections.synchronizedMap(new HashMap<>());
        // Starts as a new empty ArrayList inside the wrapper, so later additions go into this list
        // owned by the configuration.
        this.fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
        this.fsQuotas = Collections.synchronizedList(new ArrayList<>());
        // NFS shares are loaded from a resource, unlike the empty object and SMB share lists
        // around it. A maintainer adding shares for this data set should edit the JSON rather than
        // these empty lists.
        this.nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory
                .getDefaultDataFromJsonFile(MimickerNfsShareFactory.class, ConfigurationS953_3.class,
                        "MimickerNfsShareFactoryS953_3.json"));
        this.objectShares = Collections.synchronizedList(new ArrayList<>());
        this.smbShares = Collections.synchronizedList(new ArrayList<>());
        // The LDAP configuration is a single object cast to TPDLdapConfig, so it has no
        // synchronized wrapper.
        this.ldapConfig = (TPDLdapConfig) MimickerLdapFactory.getDefaultDataFromJsonFile(MimickerLdapFactory.class,
                ConfigurationS953_3.class, "MimickerLdapFactoryS953_3.json");

        this.nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(
                MimickerNodeCpuStatsFactory.class, ConfigurationS953_3.class, "MimickerNodeCpuStatsFactoryS953_3.json");
        // CPU and memory statistics and the CMP statistics below are each wrapped in
        // synchronizedList, so a null factory result fails construction with a
        // NullPointerException.
        this.nodesCpuMemoryStats = Collections.synchronizedList(
                (List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(
                        MimickerNodesCpuMemoryFactory.class, ConfigurationS953_3.class,
                        "MimickerNodesCpuMemoryFactoryS953_3.json"));
        this.nodesCmpStats = Collections
                .synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(
                        MimickerNodesCmpStatsFactory.class, ConfigurationS953_3.class,
                        "MimickerNodesCmpStatsFactoryS953_3.json"));

        // The raw Map cast leaves key and value types unchecked, so a mismatch appears only when
        // entries are read. Collections.synchronizedMap rejects null, and iterating its key, value
        // or entry views needs a synchronized block on the map.
        this.remotePortWWNs = Collections.synchronizedMap(
                (Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(
                        MimickerRemotePortWWNFactory.class, ConfigurationS953_3.class,
                        "MimickerRemotePortWWNFactoryS953_3.json"));

        // QoS rules load as a list and get the same synchronized wrapping and unchecked element
        // types as the other lists.
        this.qosList = Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(
                MimickerQoSFactory.class, ConfigurationS953_3.class, "MimickerQoSFactoryS953_3.json"));
        // Auth parameters load as a map and get the same raw Map cast and synchronized wrapping as
        // the remote port WWNs.
        this.authParams = Collections.synchronizedMap(
                (Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(
                        MimickerAuthParamFactory.class, ConfigurationS953_3.class, "MimickerAuthParamFactoryS953_3.json"));

        // Called last, after every data field has been assigned. If this call relies on any of
        // those fields, moving it earlier would make it see them before the S953_3 data is loaded.
        setSimDomainFactoryAsDefault();
    }
}
