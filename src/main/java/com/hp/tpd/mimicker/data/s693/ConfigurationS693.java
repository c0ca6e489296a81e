/*
 * Builds a complete simulated storage-array configuration for the S693 model by filling the
 * inherited Configuration fields with data from S693-specific JSON files. The constructor assigns
 * each field in turn from a factory's getDefaultDataFromJsonFile call. Most lists and maps are
 * wrapped in synchronized views before they are stored. After every field is set, it switches to
 * the simulated domain factory and runs battery and fan adjustments over the finished object. A
 * ConfigurationS693 is therefore fully populated by the time construction returns, or construction
 * throws.
 */
package com.hp.tpd.mimicker.data.s693;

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
import com.hp.tpd.mimicker.data.MimickerNodeFactory;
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
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.ldap.TPDLdapConfig;
import com.zennoro.inform.data.node.op.TPDLocateNodeComponent;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.rc.TPDRemoteCopy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Model-specific subclass whose job is to choose which JSON resources populate the inherited
 * fields; the only behavior it overrides is node PCI-slot location.
 */
public class ConfigurationS693 extends Configuration {

    private static final long serialVersionUID = 6691393654261335449L;

    /**
     * Delegates with null properties, so the superclass constructor decides how a missing
     * Properties object is handled.
     */
    public ConfigurationS693() throws Exception {
        this(null);
    }

    /**
     * Loads every dataset eagerly, so any failed read or cast aborts construction. A
     * ClassCastException is raised when a factory returns an object that does not match the cast
     * shown at its assignment.
     */
    public ConfigurationS693(Properties properties) throws Exception {
        super(properties);

        // Must stay ahead of the fileServiceFeatures assignment below, which builds its value from
        // this array object rather than from a file.
        array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(
            MimickerStorageArrayFactory.class, ConfigurationS693.class,
            "MimickerStorageArrayFactoryS693.json");
        // Each call passes the factory class, this class and a file name ending in S693, which is
        // how this subclass picks its own data set instead of another model's.
        dataTrackerInfo = (DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(
            MimickerDataTrackerFactory.class, ConfigurationS693.class,
            "MimickerDataTrackerFactoryS693.json");
        // synchronizedList makes each single call atomic. Iterating over the list still needs a
        // synchronized block on the list itself, or a concurrent change can cause a
        // ConcurrentModificationException.
        users = Collections
            .synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(
                MimickerArrayUserFactory.class, ConfigurationS693.class,
                "MimickerArrayUserFactoryS693.json"));
        userConnections = Collections
            .synchronizedList((List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(
                MimickerUserConnectionFactory.class, ConfigurationS693.class,
                "MimickerUserConnectionFactoryS693.json"));
        volumes = Collections
            .synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(
                MimickerVolumeFactory.class, ConfigurationS693.class,
                "MimickerVolumeFactoryS693.json"));
        cpgs = Collections
            .synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(
                MimickerCpgFactory.class, ConfigurationS693.class,
                "MimickerCpgFactoryS693.json"));
        tasks = Collections
            .synchronizedList((List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(
                MimickerArrayTaskFactory.class, ConfigurationS693.class,
                "MimickerArrayTaskFactoryS693.json"));
        scheduleTasks = Collections
            .synchronizedList((List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(
                MimickerScheduledTaskFactory.class, ConfigurationS693.class,
                "MimickerScheduledTaskFactoryS693.json"));
        // Remote copy is held as a single object rather than a list, so it gets no synchronized
        // wrapper.
        remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(
            MimickerRemoteCopyFactory.class, ConfigurationS693.class,
            "MimickerRemoteCopyFactoryS693.json");
        events = Collections.synchronizedList((List) MimickerEventFactory.getDefaultDataFromJsonFile(
            MimickerEventFactory.class, ConfigurationS693.class,
            "MimickerEventFactoryS693.json"));
        alerts = Collections.synchronizedList((List) MimickerAlertFactory.getDefaultDataFromJsonFile(
            MimickerAlertFactory.class, ConfigurationS693.class,
            "MimickerAlertFactoryS693.json"));
        fileStoragePools = Collections
            .synchronizedList((List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(
                MimickerFileStoragePoolFactory.class, ConfigurationS693.class,
                "MimickerFileStoragePoolFactoryS693.json"));
        // The returned value is cast to a raw List. Its element type is never checked here, so a
        // wrong element type only shows up later, where elements are read.
        adaptiveOptimizationConfigs = Collections
            .synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(
                MimickerAdaptiveOptimizationConfigsFactory.class,
                ConfigurationS693.class,
                "MimickerAdaptiveOptimizationConfigsFactoryS693.json"));
        iscsiSessionStats = Collections
            .synchronizedList((List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(
                MimickerIscsiSessionStatsFactory.class,
                ConfigurationS693.class,
                "MimickerIscsiSessionStatsFactoryS693.json"));
        objSets = Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(
            MimickerObjSetsFactory.class, ConfigurationS693.class,
            "MimickerObjSetsFactoryS693.json"));
        hosts = Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(
            MimickerHostFactory.class, ConfigurationS693.class,
            "MimickerHostFactoryS693.json"));
        hostPath = Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(
            MimickerHostPathFactory.class, ConfigurationS693.class,
            "MimickerHostPathFactoryS693.json"));
        hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(
            MimickerHostAgentFactory.class, ConfigurationS693.class,
            "MimickerHostAgentFactoryS693.json"));
        templates = Collections.synchronizedList((List) MimickerTemplateFactory.getDefaultDataFromJsonFile(
            MimickerTemplateFactory.class, ConfigurationS693.class,
            "MimickerTemplateFactoryS693.json"));
        volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(
            MimickerVolumeStatsFactory.class, ConfigurationS693.class,
            "MimickerVolumeStatsFactoryS693.json"));
        netPorts = Collections.synchronizedList((List) MimickerNetPortFactory.getDefaultDataFromJsonFile(
            MimickerNetPortFactory.class, ConfigurationS693.class,
            "MimickerNetPortFactoryS693.json"));
        vluns = Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(
            MimickerVlunsFactory.class, ConfigurationS693.class,
            "MimickerVlunsFactoryS693.json"));
        spareChunklets = Collections
            .synchronizedList((List) MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(
                MimickerSpareChunkletFactory.class, ConfigurationS693.class,
                "MimickerSpareChunkletFactoryS693.json"));
        ldChunklets = Collections
            .synchronizedList((List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(
                MimickerLdChunkletFactory.class, ConfigurationS693.class,
                "MimickerLdChunkletFactoryS693.json"));
        // Despite its singular name, capacity holds a list, cast and wrapped like the others.
        capacity = Collections
            .synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(
                MimickerCapacityFactory.class, ConfigurationS693.class,
                "MimickerCapacityFactoryS693.json"));
        scheduleCommands = Collections
            .synchronizedList((List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(
                MimickerScheduleCommandsFactory.class,
                ConfigurationS693.class,
                "MimickerScheduleCommandsFactoryS693.json"));

        // Logical disks are loaded after their chunklets. No step in this constructor reads one
        // from the other, so this order is not required here.
        lds = Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(
            MimickerLdFactory.class, ConfigurationS693.class,
            "MimickerLdFactoryS693.json"));

        // LD settings are a single object, assigned without a synchronized wrapper.
        ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(
            MimickerLdSettingsFactory.class, ConfigurationS693.class,
            "MimickerLdSettingsFactoryS693.json");
        fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(
            MimickerFileServiceFactory.class, ConfigurationS693.class,
            "MimickerFileServiceFactoryS693.json");
        // Derived from the array loaded at the start rather than read from a JSON file. Moving
        // this above the array assignment would pass whatever value array held before, not the
        // S693 data.
        fileServiceFeatures = MimickerFileServiceFeaturesFactory
            .createFileServiceFeatures(array);
        virtualFileServers = Collections
            .synchronizedList((List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(
                MimickerVirtualFileServerFactory.class,
                ConfigurationS693.class,
                "MimickerVirtualFileServerFactoryS693.json"));
        fileStores = Collections
            .synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(
                MimickerFileStoreFactory.class, ConfigurationS693.class,
                "MimickerFileStoreFactoryS693.json"));
        fsGroups = Collections
            .synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(
                MimickerFsGroupFactory.class, ConfigurationS693.class,
                "MimickerFsGroupFactoryS693.json"));
        fsUsers = Collections
            .synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(
                MimickerFsUserFactory.class, ConfigurationS693.class,
                "MimickerFsUserFactoryS693.json"));
        // Snapshot, snapshot-clean and quota collections start empty instead of being loaded. Each
        // is still wrapped so later additions go through a synchronized view.
        fsSnapMap = Collections.synchronizedMap(new HashMap<>());
        fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
        fsQuotas = Collections.synchronizedList(new ArrayList<>());
        nfsShares = Collections
            .synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(
                MimickerNfsShareFactory.class, ConfigurationS693.class,
                "MimickerNfsShareFactoryS693.json"));
        // Object and SMB shares also start empty, unlike NFS shares, which are loaded from a file
        // just above.
        objectShares = Collections.synchronizedList(new ArrayList<>());
        smbShares = Collections.synchronizedList(new ArrayList<>());
        // LDAP configuration is a single object, assigned without a synchronized wrapper.
        ldapConfig = (TPDLdapConfig) MimickerLdapFactory.getDefaultDataFromJsonFile(
            MimickerLdapFactory.class, ConfigurationS693.class,
            "MimickerLdapFactoryS693.json");
        // Unlike the neighbouring lists, this one is stored exactly as the factory returned it,
        // with no synchronized wrapper.
        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(
            MimickerNodeCpuStatsFactory.class, ConfigurationS693.class,
            "MimickerNodeCpuStatsFactoryS693.json");
        nodesCpuMemoryStats = Collections
            .synchronizedList((List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(
                MimickerNodesCpuMemoryFactory.class, ConfigurationS693.class,
                "MimickerNodesCpuMemoryFactoryS693.json"));
        nodesCmpStats = Collections
            .synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(
                MimickerNodesCmpStatsFactory.class, ConfigurationS693.class,
                "MimickerNodesCmpStatsFactoryS693.json"));

        // Cast to a raw Map and wrapped with synchronizedMap. As with the lists, only single
        // operations are synchronized; iterating its key or entry views needs a lock on the map.
        remotePortWWNs = Collections
            .synchronizedMap((Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(
                MimickerRemotePortWWNFactory.class,
                ConfigurationS693.class,
                "MimickerRemotePortWWNFactoryS693.json"));

        qosList = Collections
            .synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(
                MimickerQoSFactory.class, ConfigurationS693.class,
                "MimickerQoSFactoryS693.json"));
        // Auth parameters are held as a map, wrapped the same way as the remote port WWN map.
        authParams = Collections
            .synchronizedMap((Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(
                MimickerAuthParamFactory.class, ConfigurationS693.class,
                "MimickerAuthParamFactoryS693.json"));
        // Called only after all data fields are assigned, so the simulated domain factory is
        // installed on a fully populated configuration.
        setSimDomainFactoryAsDefault();

        // The adjustments receive this object and run last, after every dataset, including the
        // node data reached through the superclass, has been set.
        try {
            ConfigUtil.fixBatteries(this);
            ConfigUtil.fixFans(this);
        } catch (TPDException e) {
            // Rethrown as InstantiationException with only the message, so callers see a
            // construction failure. The original TPDException is not attached as the cause, so its
            // stack trace is lost.
            throw new InstantiationException(e.getMessage());
        }
    }

    /**
     * Locates a PCI slot against the current node list rather than a copy held here.
     */
    @Override
    public void locateNodePciSlot(TPDLocateNodeComponent locateOp) throws TPDException {
        // Passes the op, the nodes from getNodes() and a fixed true flag to the shared node
        // factory routine, which does all the work.
        MimickerNodeFactory.locateNodePciSlot(locateOp, getNodes(), true);
    }
}
