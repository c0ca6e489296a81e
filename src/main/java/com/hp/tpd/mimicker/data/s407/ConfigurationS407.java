/*
 * Builds a simulated storage-array configuration for the S407 variant. The constructor lets the
 * superclass handle the optional properties first, then fills each inherited data field in a fixed
 * sequence. Most fields come from a factory call that receives the factory's own class,
 * ConfigurationS407.class, and a file name formed as the factory's simple name plus "S407.json".
 * Most list and map results are wrapped in synchronized views so that threads sharing this
 * configuration get guarded access. A few collections start empty, and one field is derived from
 * the array loaded at the start.
 */
package com.hp.tpd.mimicker.data.s407;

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
import com.hp.tpd.mimicker.data.MimickerLdapFactory;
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
import com.hp.tpd.mimicker.data.MimickerSpareChunkletFactory;
import com.hp.tpd.mimicker.data.MimickerStorageArrayFactory;
import com.hp.tpd.mimicker.data.MimickerStorageContainerFactory;
import com.hp.tpd.mimicker.data.MimickerTemplateFactory;
import com.hp.tpd.mimicker.data.MimickerUserConnectionFactory;
import com.hp.tpd.mimicker.data.MimickerVirtualFileServerFactory;
import com.hp.tpd.mimicker.data.MimickerVirtualMachineFactory;
import com.hp.tpd.mimicker.data.MimickerVlunsFactory;
import com.hp.tpd.mimicker.data.MimickerVolumeFactory;
import com.hp.tpd.mimicker.data.MimickerVolumeStatsFactory;
import com.hp.tpd.mimicker.data.MimickerVvolFactory;
import com.hp.tpd.mimicker.data.MimickerVvolVlunFactory;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.federation.TPDFederation;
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
 * Declares no data fields of its own beyond the serial id. The constructor only assigns fields
 * inherited from Configuration, so the state of an instance is the superclass state with the S407
 * defaults loaded into it.
 */
public class ConfigurationS407 extends Configuration {
    /**
     * Java serialization compares this id when reading an instance back, so changing it makes
     * previously serialized S407 configurations fail to deserialize.
     */
    private static final long serialVersionUID = 8347370818926130256L;

    /**
     *
     * Creates a default config
     *
     */
    public ConfigurationS407() throws Exception {
        // Delegates with null properties. Nothing in this class reads the properties except the
        // superclass call, so the loading sequence below runs the same for both constructors.
        this(null);
    }

    /**
     *
     * Creates a new config using the given properties file as a custom config
     *
     *
     * @param properties
     *            The properties file defining the config
     */
    public ConfigurationS407(Properties properties) throws Exception, InstantiationException {

        // The language requires this call to run first. Every assignment after it replaces
        // whatever value the superclass left in that field, so the S407 data is what the object
        // holds once construction finishes.
        super(properties);

        // Assigned first because fileServiceFeatures further down is computed from this field.
        // Moving this line below that call would pass the field's earlier value instead. If the
        // factory returns an object of another type, the cast throws ClassCastException and
        // construction aborts.
        array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(
                MimickerStorageArrayFactory.class, ConfigurationS407.class, "MimickerStorageArrayFactoryS407.json");
        // A single object rather than a collection, so it is cast directly and not wrapped. Any
        // exception a factory throws propagates out of the constructor and leaves no usable
        // configuration.
        dataTrackerInfo = (DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(
                MimickerDataTrackerFactory.class, ConfigurationS407.class, "MimickerDataTrackerFactoryS407.json");
        // The raw List cast is unchecked, so element types are not verified here.
        // Collections.synchronizedList throws NullPointerException on a null result. Callers that
        // iterate this view must still synchronize on it themselves, as the JDK requires.
        users = Collections.synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(
                MimickerArrayUserFactory.class, ConfigurationS407.class, "MimickerArrayUserFactoryS407.json"));
        // Follows the same pattern: load the list from its own file, then wrap it so that
        // concurrent reads and writes lock on the view.
        userConnections = Collections.synchronizedList((List) MimickerUserConnectionFactory
                .getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class, ConfigurationS407.class,
                        "MimickerUserConnectionFactoryS407.json"));
        // Shows the naming rule: MimickerVolumeFactory pairs with
        // "MimickerVolumeFactoryS407.json". The name is a string literal, so renaming the factory
        // class does not rename the file it reads.
        volumes = Collections.synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(
                MimickerVolumeFactory.class, ConfigurationS407.class, "MimickerVolumeFactoryS407.json"));
        cpgs = Collections.synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(
                MimickerCpgFactory.class, ConfigurationS407.class, "MimickerCpgFactoryS407.json"));
        // Tasks and scheduled tasks are loaded into separate lists from separate files, and each
        // list is guarded by its own wrapper.
        tasks = Collections.synchronizedList((List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(
                MimickerArrayTaskFactory.class, ConfigurationS407.class, "MimickerArrayTaskFactoryS407.json"));
        scheduleTasks = Collections.synchronizedList((List) MimickerScheduledTaskFactory
                .getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class, ConfigurationS407.class,
                        "MimickerScheduledTaskFactoryS407.json"));
        // Remote copy is held as one TPDRemoteCopy object, cast without a synchronized wrapper
        // like the other single-object fields.
        remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(
                MimickerRemoteCopyFactory.class, ConfigurationS407.class, "MimickerRemoteCopyFactoryS407.json");
        events = Collections.synchronizedList((List) MimickerEventFactory.getDefaultDataFromJsonFile(
                MimickerEventFactory.class, ConfigurationS407.class, "MimickerEventFactoryS407.json"));
        alerts = Collections.synchronizedList((List) MimickerAlertFactory.getDefaultDataFromJsonFile(
                MimickerAlertFactory.class, ConfigurationS407.class, "MimickerAlertFactoryS407.json"));
        // File storage pools load here, ahead of the other file-service data further down. None of
        // these loads reads another field, so their relative order does not matter.
        fileStoragePools = Collections.synchronizedList((List) MimickerFileStoragePoolFactory
                .getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class, ConfigurationS407.class,
                        "MimickerFileStoragePoolFactoryS407.json"));
        // Each wrapper locks on its own view. Code that updates two of these lists together gets
        // no combined atomicity from them.
        adaptiveOptimizationConfigs = Collections.synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory
                .getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class,
                        ConfigurationS407.class, "MimickerAdaptiveOptimizationConfigsFactoryS407.json"));
        objSets = Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(
                MimickerObjSetsFactory.class, ConfigurationS407.class, "MimickerObjSetsFactoryS407.json"));
        // Hosts, host paths and host agents are three independent lists. This constructor does not
        // check that entries in one match entries in another.
        hosts = Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(
                MimickerHostFactory.class, ConfigurationS407.class, "MimickerHostFactoryS407.json"));
        hostPath = Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(
                MimickerHostPathFactory.class, ConfigurationS407.class, "MimickerHostPathFactoryS407.json"));
        hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(
                MimickerHostAgentFactory.class, ConfigurationS407.class, "MimickerHostAgentFactoryS407.json"));
        templates = Collections.synchronizedList((List) MimickerTemplateFactory.getDefaultDataFromJsonFile(
                MimickerTemplateFactory.class, ConfigurationS407.class, "MimickerTemplateFactoryS407.json"));
        volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(
                MimickerVolumeStatsFactory.class, ConfigurationS407.class, "MimickerVolumeStatsFactoryS407.json"));
        netPorts = Collections.synchronizedList((List) MimickerNetPortFactory.getDefaultDataFromJsonFile(
                MimickerNetPortFactory.class, ConfigurationS407.class, "MimickerNetPortFactoryS407.json"));
        // The VLUN list loads here, while the vvol-specific VLUNs load separately at the end of
        // the constructor.
        vluns = Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(
                MimickerVlunsFactory.class, ConfigurationS407.class, "MimickerVlunsFactoryS407.json"));
        spareChunklets = Collections.synchronizedList((List) MimickerSpareChunkletFactory
                .getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class, ConfigurationS407.class,
                        "MimickerSpareChunkletFactoryS407.json"));
        ldChunklets = Collections.synchronizedList((List) MimickerLdChunkletFactory
                .getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class, ConfigurationS407.class,
                        "MimickerLdChunkletFactoryS407.json"));
        // Capacity is loaded as a list like its neighbours, so the factory result must be a List
        // or the cast fails.
        capacity = Collections.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(
                MimickerCapacityFactory.class, ConfigurationS407.class, "MimickerCapacityFactoryS407.json"));
        scheduleCommands = Collections.synchronizedList((List) MimickerScheduleCommandsFactory
                .getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class, ConfigurationS407.class,
                        "MimickerScheduleCommandsFactoryS407.json"));
        // Logical disks are a synchronized list, whereas the LD settings on the next assignment
        // are a single TPDLdSettings object.
        lds = Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class,
                ConfigurationS407.class, "MimickerLdFactoryS407.json"));
        ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class,
                ConfigurationS407.class, "MimickerLdSettingsFactoryS407.json");
        // File services are cast to TPDFileServices as one object, with no wrapper.
        fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(
                MimickerFileServiceFactory.class, ConfigurationS407.class, "MimickerFileServiceFactoryS407.json");
        // The only field computed instead of read from a JSON file. It is built from the array
        // assigned at the top of the constructor, which is why that assignment must come before
        // this one.
        fileServiceFeatures = MimickerFileServiceFeaturesFactory
                .createFileServiceFeatures(array);
        virtualFileServers = Collections.synchronizedList((List) MimickerVirtualFileServerFactory
                .getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class, ConfigurationS407.class,
                        "MimickerVirtualFileServerFactoryS407.json"));
        // File stores, groups and users each load from their own JSON file and are wrapped in the
        // same way as the other lists.
        fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(
                MimickerFileStoreFactory.class, ConfigurationS407.class, "MimickerFileStoreFactoryS407.json"));
        fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(
                MimickerFsGroupFactory.class, ConfigurationS407.class, "MimickerFsGroupFactoryS407.json"));
        fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(
                MimickerFsUserFactory.class, ConfigurationS407.class, "MimickerFsUserFactoryS407.json"));
        // The snapshot map, snapshot-clean list and quota list have no data file and start empty.
        // They are still wrapped so later additions are guarded like the loaded collections.
        fsSnapMap = Collections.synchronizedMap(new HashMap<>());
        fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
        fsQuotas = Collections.synchronizedList(new ArrayList<>());
        // NFS shares come from JSON, but the SMB and object shares assigned just after start
        // empty.
        nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(
                MimickerNfsShareFactory.class, ConfigurationS407.class, "MimickerNfsShareFactoryS407.json"));
        smbShares = Collections.synchronizedList(new ArrayList<>());
        objectShares = Collections.synchronizedList(new ArrayList<>());
        // LDAP settings are a single TPDLdapConfig object loaded from one file.
        ldapConfig = (TPDLdapConfig) MimickerLdapFactory.getDefaultDataFromJsonFile(
                MimickerLdapFactory.class, ConfigurationS407.class, "MimickerLdapFactoryS407.json");
        // nodeCpuStats and domains store the returned list as is, without a synchronized wrapper.
        // A null result is therefore stored rather than rejected here.
        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(
                MimickerNodeCpuStatsFactory.class, ConfigurationS407.class, "MimickerNodeCpuStatsFactoryS407.json");
        domains = (List) MimickerDomainFactory.getDefaultDataFromJsonFile(
                MimickerDomainFactory.class, ConfigurationS407.class, "MimickerDomainFactoryS407.json");
        // Node CPU and memory stats, and CMP stats on the next assignment, return to the wrapped
        // pattern, so a null factory result here throws NullPointerException.
        nodesCpuMemoryStats = Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory
                .getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class, ConfigurationS407.class,
                        "MimickerNodesCpuMemoryFactoryS407.json"));
        nodesCmpStats = Collections.synchronizedList((List) MimickerNodesCmpStatsFactory
                .getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class, ConfigurationS407.class,
                        "MimickerNodesCmpStatsFactoryS407.json"));
        // The three antivirus collections (global, policy and scan) each load from their own file
        // and are wrapped independently.
        fsAntivirusGlobals = Collections.synchronizedList((List) MimickerFsAntivirusGlobalFactory
                .getDefaultDataFromJsonFile(MimickerFsAntivirusGlobalFactory.class, ConfigurationS407.class,
                        "MimickerFsAntivirusGlobalFactoryS407.json"));
        fsAntivirusPolicies = Collections.synchronizedList((List) MimickerFsAntivirusPolicyFactory
                .getDefaultDataFromJsonFile(MimickerFsAntivirusPolicyFactory.class, ConfigurationS407.class,
                        "MimickerFsAntivirusPolicyFactoryS407.json"));
        fsAntivirusScans = Collections.synchronizedList((List) MimickerFsAntivirusScanFactory
                .getDefaultDataFromJsonFile(MimickerFsAntivirusScanFactory.class, ConfigurationS407.class,
                        "MimickerFsAntivirusScanFactoryS407.json"));
        // Maps use Collections.synchronizedMap with a raw Map cast. A null result is rejected with
        // NullPointerException, and iterating over keys or entries still requires the caller to
        // synchronize on the map.
        authParams = Collections.synchronizedMap((Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(
                MimickerAuthParamFactory.class, ConfigurationS407.class, "MimickerAuthParamFactoryS407.json"));
        // Remote port WWNs follow the same map pattern as the auth parameters above.
        remotePortWWNs = Collections.synchronizedMap((Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(
                MimickerRemotePortWWNFactory.class, ConfigurationS407.class, "MimickerRemotePortWWNFactoryS407.json"));
        // The QoS entries are wrapped in a synchronized list like the other loaded collections.
        qosList = Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(
                MimickerQoSFactory.class, ConfigurationS407.class, "MimickerQoSFactoryS407.json"));
        // Federation data is one TPDFederation object, while the peer systems that follow are a
        // synchronized list.
        federation = (TPDFederation) MimickerFederationFactory.getDefaultDataFromJsonFile(
                MimickerFederationFactory.class, ConfigurationS407.class, "MimickerFederationFactoryS407.json");
        peers = Collections.synchronizedList((List) MimickerPeerSystemsFactory.getDefaultDataFromJsonFile(
                MimickerPeerSystemsFactory.class, ConfigurationS407.class, "MimickerPeerSystemsFactoryS407.json"));
        // The vvol details, virtual machines and storage containers are three separate lists, each
        // read from its own file.
        vvolDetails = Collections.synchronizedList((List) MimickerVvolFactory.getDefaultDataFromJsonFile(
                MimickerVvolFactory.class, ConfigurationS407.class, "MimickerVvolFactoryS407.json"));
        vvolVMs = Collections.synchronizedList((List) MimickerVirtualMachineFactory.getDefaultDataFromJsonFile(
                MimickerVirtualMachineFactory.class, ConfigurationS407.class, "MimickerVirtualMachineFactoryS407.json"));
        vvolSCs = Collections.synchronizedList((List) MimickerStorageContainerFactory.getDefaultDataFromJsonFile(
                MimickerStorageContainerFactory.class, ConfigurationS407.class, "MimickerStorageContainerFactoryS407.json"));
        // The last load in the sequence. When it returns, every field this constructor touches has
        // been assigned, and no exception has escaped.
        vvolLuns = Collections.synchronizedList((List) MimickerVvolVlunFactory.getDefaultDataFromJsonFile(
                MimickerVvolVlunFactory.class, ConfigurationS407.class, "MimickerVvolVlunFactoryS407.json"));

    }
}
