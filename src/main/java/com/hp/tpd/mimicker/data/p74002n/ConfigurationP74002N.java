/*
 * Builds a simulated storage-array configuration for the P74002N model by loading each data set
 * from a JSON resource stored beside this class, then making disk and CPG speeds agree. Each value
 * comes from its factory's getDefaultDataFromJsonFile, called with the factory class, this class
 * as the resource anchor and a file name, and most lists and maps are wrapped in synchronized
 * views. After loading, one pass picks a single speed per device type from the array's disks, and
 * a second pass fills unset CPG LD speeds from that choice. Both passes and the file-service
 * features depend on the array, so it has to be loaded first.
 */
package com.hp.tpd.mimicker.data.p74002n;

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
import com.hp.tpd.mimicker.data.MimickerFsGroupFactory;
import com.hp.tpd.mimicker.data.MimickerFsUserFactory;
import com.hp.tpd.mimicker.data.MimickerHostAgentFactory;
import com.hp.tpd.mimicker.data.MimickerHostFactory;
import com.hp.tpd.mimicker.data.MimickerHostPathFactory;
import com.hp.tpd.mimicker.data.MimickerIscsiSessionStatsFactory;
import com.hp.tpd.mimicker.data.MimickerLdChunkletFactory;
import com.hp.tpd.mimicker.data.MimickerLdFactory;
import com.hp.tpd.mimicker.data.MimickerLdSettingsFactory;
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
import com.hp.tpd.mimicker.data.MimickerThresholdAlertFactory;
import com.hp.tpd.mimicker.data.MimickerUserConnectionFactory;
import com.hp.tpd.mimicker.data.MimickerVirtualFileServerFactory;
import com.hp.tpd.mimicker.data.MimickerVlunsFactory;
import com.hp.tpd.mimicker.data.MimickerVolumeFactory;
import com.hp.tpd.mimicker.data.MimickerVolumeStatsFactory;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDDevSpeed;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDLdData;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.rc.TPDRemoteCopy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Only the constructors below are declared here; every field they fill is declared outside this
 * class, in Configuration or a type above it.
 */
public class ConfigurationP74002N extends Configuration {

    /**
     * Fixes the version identity that Java serialization checks when objects of this class are
     * read back.
     */
    private static final long serialVersionUID = 32539495319535055L;

    /**
     * Passes null as the user properties to the main constructor, and any exception from loading
     * propagates unchanged.
     */
    public ConfigurationP74002N() throws Exception {
        this(null);
    }

    /**
     * Declares throws Exception, so a failure in the base constructor or in any factory load
     * aborts construction and no partly built instance is returned.
     */
    public ConfigurationP74002N(Properties userMimickerProperties) throws Exception {
        // The base constructor must run first, and the assignments below fill the fields only
        // after it returns.
        super(userMimickerProperties);
        // The array is loaded before anything else because the file-service features and the disk
        // speed pass further down both read from it.
        array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class,
                ConfigurationP74002N.class, "MimickerStorageArrayFactoryP74002N.json");
        // Single objects such as this tracker info, the array, the remote copy, LD settings and
        // file services are cast to their own type and not wrapped in a synchronized view.
        dataTrackerInfo = (Configuration.DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class,
                ConfigurationP74002N.class, "MimickerDataTrackerFactoryP74002N.json");
        // The cast to a raw List is unchecked, so element types are whatever the factory builds
        // from the JSON. A synchronizedList view locks each single call, but iteration over it
        // still needs manual locking on the list.
        users = Collections.synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class,
                ConfigurationP74002N.class, "MimickerArrayUserFactoryP74002N.json"));
        userConnections = Collections.synchronizedList((List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class,
                ConfigurationP74002N.class, "MimickerUserConnectionFactoryP74002N.json"));
        volumes = Collections.synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class,
                ConfigurationP74002N.class, "MimickerVolumeFactoryP74002N.json"));
        cpgs = Collections.synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class,
                ConfigurationP74002N.class, "MimickerCpgFactoryP74002N.json"));
        tasks = Collections.synchronizedList((List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class,
                ConfigurationP74002N.class, "MimickerArrayTaskFactoryP74002N.json"));
        scheduleTasks = Collections.synchronizedList((List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class,
                ConfigurationP74002N.class, "MimickerScheduledTaskFactoryP74002N.json"));
        remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class,
                ConfigurationP74002N.class, "MimickerRemoteCopyFactoryP74002N.json");
        events = Collections.synchronizedList((List) MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class,
                ConfigurationP74002N.class, "MimickerEventFactoryP74002N.json"));
        alerts = Collections.synchronizedList((List) MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class,
                ConfigurationP74002N.class, "MimickerAlertFactoryP74002N.json"));
        fileStoragePools = Collections.synchronizedList((List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class,
                ConfigurationP74002N.class, "MimickerFileStoragePoolFactoryP74002N.json"));
        adaptiveOptimizationConfigs = Collections.synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class,
                ConfigurationP74002N.class, "MimickerAdaptiveOptimizationConfigsFactoryP74002N.json"));
        iscsiSessionStats = Collections.synchronizedList((List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class,
                ConfigurationP74002N.class, "MimickerIscsiSessionStatsFactoryP74002N.json"));
        objSets = Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class,
                ConfigurationP74002N.class, "MimickerObjSetsFactoryP74002N.json"));
        hosts = Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class,
                ConfigurationP74002N.class, "MimickerHostFactoryP74002N.json"));
        hostPath = Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class,
                ConfigurationP74002N.class, "MimickerHostPathFactoryP74002N.json"));
        hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class,
                ConfigurationP74002N.class, "MimickerHostAgentFactoryP74002N.json"));
        templates = Collections.synchronizedList((List) MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class,
                ConfigurationP74002N.class, "MimickerTemplateFactoryP74002N.json"));
        volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class,
                ConfigurationP74002N.class, "MimickerVolumeStatsFactoryP74002N.json"));
        netPorts = Collections.synchronizedList((List) MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class,
                ConfigurationP74002N.class, "MimickerNetPortFactoryP74002N.json"));
        vluns = Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class,
                ConfigurationP74002N.class, "MimickerVlunsFactoryP74002N.json"));
        spareChunklets = Collections.synchronizedList((List) MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class,
                ConfigurationP74002N.class, "MimickerSpareChunkletFactoryP74002N.json"));
        ldChunklets = Collections.synchronizedList((List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class,
                ConfigurationP74002N.class, "MimickerLdChunkletFactoryP74002N.json"));
        capacity = Collections.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class,
                ConfigurationP74002N.class, "MimickerCapacityFactoryP74002N.json"));
        scheduleCommands = Collections.synchronizedList((List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class,
                ConfigurationP74002N.class, "MimickerScheduleCommandsFactoryP74002N.json"));
        lds = Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class,
                ConfigurationP74002N.class, "MimickerLdFactoryP74002N.json"));
        ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class,
                ConfigurationP74002N.class, "MimickerLdSettingsFactoryP74002N.json");
        fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class,
                ConfigurationP74002N.class, "MimickerFileServiceFactoryP74002N.json");
        // Built from the array already loaded above and not read from a file, so this line has to
        // stay after the array assignment.
        fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);
        virtualFileServers = Collections.synchronizedList((List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class,
                ConfigurationP74002N.class, "MimickerVirtualFileServerFactoryP74002N.json"));
        fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class,
                ConfigurationP74002N.class, "MimickerFileStoreFactoryP74002N.json"));
        fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class,
                ConfigurationP74002N.class, "MimickerFsGroupFactoryP74002N.json"));
        fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class,
                ConfigurationP74002N.class, "MimickerFsUserFactoryP74002N.json"));
        // The snapshot map, quotas, object shares and SMB shares start out empty and not from
        // JSON. fsSnapCleans is a plain ArrayList without a synchronized wrapper.
        fsSnapMap = Collections.synchronizedMap(new HashMap<>());
        fsSnapCleans = new ArrayList<>();
        fsQuotas = Collections.synchronizedList(new ArrayList<>());
        nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class,
                ConfigurationP74002N.class, "MimickerNfsShareFactoryP74002N.json"));
        objectShares = Collections.synchronizedList(new ArrayList<>());
        smbShares = Collections.synchronizedList(new ArrayList<>());
        // Node CPU stats, domains and threshold alerts are assigned as the factory returns them,
        // with no synchronized wrapper.
        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,
                ConfigurationP74002N.class, "MimickerNodeCpuStatsFactoryP74002N.json");
        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,
                ConfigurationP74002N.class, "MimickerNodeCpuStatsFactoryP74002N.json");
        domains = (List) MimickerDomainFactory.getDefaultDataFromJsonFile(MimickerDomainFactory.class,
                ConfigurationP74002N.class, "MimickerDomainFactoryP74002N.json");
        nodesCpuMemoryStats = Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class,
                ConfigurationP74002N.class, "MimickerNodesCpuMemoryFactoryP74002N.json"));
        nodesCmpStats = Collections.synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class,
                ConfigurationP74002N.class, "MimickerNodesCmpStatsFactoryP74002N.json"));
        // Remote port WWNs and auth params are loaded as maps and wrapped with synchronizedMap,
        // which locks each single call in the same way the list wrappers do.
        remotePortWWNs = Collections.synchronizedMap((Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class,
                ConfigurationP74002N.class, "MimickerRemotePortWWNFactoryP74002N.json"));
        qosList = Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class,
                ConfigurationP74002N.class, "MimickerQoSFactoryP74002N.json"));
        authParams = Collections.synchronizedMap((Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class,
                ConfigurationP74002N.class, "MimickerAuthParamFactoryP74002N.json"));
        thresholdAlerts = (List) MimickerThresholdAlertFactory.getDefaultDataFromJsonFile(MimickerThresholdAlertFactory.class,
                ConfigurationP74002N.class, "MimickerThresholdAlertFactoryP74002N.json");

        // getting disk speed
        Map<TPDDevType, TPDDevSpeed> defaultDevSpeed = new HashMap<>();
        // The disks are changed in place while this list is walked, and the same list is written
        // back to the array after the loop.
        List<TPDSystemDisk> disks = array.getDisks();
        // Each element is typed as the base object and cast to TPDSystemDisk, so the loop relies
        // on the disk list holding only disks.
        for (TPDBaseObject object : disks) {
            TPDSystemDisk disk = (TPDSystemDisk) object;
            final TPDDevType devType = disk.getDevType();
            final TPDDevSpeed devSpeed = disk.getSpeed();
            // A speed of -1 marks an unknown speed. Such disks are skipped: they neither set a
            // default nor get changed here.
            if (devSpeed.getSpeed() != -1) {
                // The first disk of a device type with a known speed sets that type's default
                // speed.
                if (!defaultDevSpeed.containsKey(devType)) {
                    defaultDevSpeed.put(devType, devSpeed);
                } else {
                    TPDDevSpeed curSpeed = defaultDevSpeed.get(devType);
                    // A later disk of the same type whose speed differs gets the first disk's
                    // speed object. For example, three disks of one type with speeds 100, 150 and
                    // -1 leave the map holding 100, change the second disk to 100, and leave the
                    // third at -1.
                    if (curSpeed.getSpeed() != devSpeed.getSpeed()) {
                        disk.setSpeed(curSpeed);
                    }
                }
            }
        }
        // Writes the adjusted list back through setDisks, so the array holds the changed disks
        // whether or not getDisks returned its own list.
        array.setDisks(disks);
        // setting speed for cpg
        List<TPDBaseObject> cpgObjs = (List<TPDBaseObject>) (List) cpgs;
        for (TPDBaseObject object : cpgObjs) {
            TPDCpg cpg = (TPDCpg) object;
            // When the SA LD settings have an unknown speed (-1), newBuilder copies the current
            // settings and only the speed is replaced by the default for their device type.
            // HashMap.get returns null when no disk of that type had a known speed.
            if (cpg.getSALdSettings().getSpeed().getSpeed() == -1) {
                cpg.setSALdSettings(TPDLdData.newBuilder(cpg.getSALdSettings()).
                        setSpeed(defaultDevSpeed.get(cpg.getSALdSettings().getDevType())).build());
            }

            // The SD LD settings are checked on their own, so one CPG can have its SA speed filled
            // while its SD speed is kept, or the other way round.
            if (cpg.getSDLdSettings().getSpeed().getSpeed() == -1) {
                cpg.setSDLdSettings(TPDLdData.newBuilder(cpg.getSDLdSettings()).
                        setSpeed(defaultDevSpeed.get(cpg.getSDLdSettings().getDevType())).build());
            }
        }
    }
}
