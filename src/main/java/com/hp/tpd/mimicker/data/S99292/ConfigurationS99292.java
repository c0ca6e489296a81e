/*
 * Builds a simulated array configuration by filling the data fields inherited from Configuration
 * in a single constructor pass, mostly from per-type JSON data files whose names end in S99292.
 * Each factory's getDefaultDataFromJsonFile receives the factory class, this class and a file
 * name. Its result is cast to the field's type: a single object, a List or a Map. Most collections
 * are wrapped in synchronized views. A few file-service collections start empty, and one value is
 * computed from the loaded array instead of being read from a file. Any failure while loading
 * aborts construction with an InstantiationException that carries the original exception as its
 * cause.
 */
package com.hp.tpd.mimicker.data.S99292;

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
 * Subclass whose only work happens in its constructors; it declares no methods, so any behaviour
 * beyond this data loading comes from Configuration.
 */
public class ConfigurationS99292 extends Configuration {
    /**
     * Fixed identifier for Java serialization; changing it makes previously serialized instances
     * of this class fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 7531082991060136140L;

    /**
     * Delegates with null properties, so the same loading runs; how a null is treated is decided
     * by the Configuration constructor. It is declared to throw Exception, though the delegate
     * declares only InstantiationException.
     */
    public ConfigurationS99292() throws Exception {
        this(null);
    }

    /**
     * The unchecked suppression covers the raw List and Map casts below, because the factory
     * results carry no generic type information.
     */
    @SuppressWarnings("unchecked")
    public ConfigurationS99292(Properties props) throws InstantiationException {
        // Superclass setup runs first and outside the try block, so anything it throws reaches the
        // caller unwrapped, not as the InstantiationException built in the catch.
        super(props);
        try {
            // The array must be assigned before fileServiceFeatures is computed from it further
            // down; moving this assignment below that call would hand the feature factory whatever
            // array held at that point.
            array =
                (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(
                        MimickerStorageArrayFactory.class, ConfigurationS99292.class,
                        "MimickerStorageArrayFactoryS99292.json");
            // Single-object results are cast straight to their field type; a file yielding some
            // other type raises ClassCastException, which the catch below converts. Every file
            // name is the factory's simple name plus the S99292 suffix, so a new data type needs a
            // JSON file named the same way.
            dataTrackerInfo =
                (DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(
                        MimickerDataTrackerFactory.class, ConfigurationS99292.class,
                        "MimickerDataTrackerFactoryS99292.json");
            // Collections.synchronizedList wraps the returned list without copying it and
            // synchronizes each single call; iterating over it still needs a synchronized block on
            // the wrapper. The same wrapping repeats for most list fields below.
            users = Collections.synchronizedList((List) MimickerArrayUserFactory
                    .getDefaultDataFromJsonFile(MimickerArrayUserFactory.class,
                            ConfigurationS99292.class, "MimickerArrayUserFactoryS99292.json"));
            userConnections =
                Collections.synchronizedList((List) MimickerUserConnectionFactory
                        .getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class,
                                ConfigurationS99292.class,
                                "MimickerUserConnectionFactoryS99292.json"));
            volumes = Collections.synchronizedList((List) MimickerVolumeFactory
                    .getDefaultDataFromJsonFile(MimickerVolumeFactory.class,
                            ConfigurationS99292.class, "MimickerVolumeFactoryS99292.json"));
            cpgs = Collections.synchronizedList((List) MimickerCpgFactory
                    .getDefaultDataFromJsonFile(MimickerCpgFactory.class,
                            ConfigurationS99292.class, "MimickerCpgFactoryS99292.json"));
            tasks = Collections.synchronizedList((List) MimickerArrayTaskFactory
                    .getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class,
                            ConfigurationS99292.class, "MimickerArrayTaskFactoryS99292.json"));
            scheduleTasks =
                Collections.synchronizedList((List) MimickerScheduledTaskFactory
                        .getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class,
                                ConfigurationS99292.class,
                                "MimickerScheduledTaskFactoryS99292.json"));
            // Remote copy data is one object for the whole array, so it is cast and stored without
            // any wrapper.
            remoteCopy =
                (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(
                        MimickerRemoteCopyFactory.class, ConfigurationS99292.class,
                        "MimickerRemoteCopyFactoryS99292.json");
            events = Collections.synchronizedList((List) MimickerEventFactory
                    .getDefaultDataFromJsonFile(MimickerEventFactory.class,
                            ConfigurationS99292.class, "MimickerEventFactoryS99292.json"));
            alerts = Collections.synchronizedList((List) MimickerAlertFactory
                    .getDefaultDataFromJsonFile(MimickerAlertFactory.class,
                            ConfigurationS99292.class, "MimickerAlertFactoryS99292.json"));
            fileStoragePools =
                Collections.synchronizedList((List) MimickerFileStoragePoolFactory
                        .getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class,
                                ConfigurationS99292.class,
                                "MimickerFileStoragePoolFactoryS99292.json"));
            // The file name is the longest here but follows the same factory-name-plus-suffix rule
            // as all the others.
            adaptiveOptimizationConfigs =
                Collections.synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerAdaptiveOptimizationConfigsFactory.class,
                                ConfigurationS99292.class,
                                "MimickerAdaptiveOptimizationConfigsFactoryS99292.json"));
            iscsiSessionStats =
                Collections.synchronizedList((List) MimickerIscsiSessionStatsFactory
                        .getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class,
                                ConfigurationS99292.class,
                                "MimickerIscsiSessionStatsFactoryS99292.json"));
            objSets = Collections.synchronizedList((List) MimickerObjSetsFactory
                    .getDefaultDataFromJsonFile(MimickerObjSetsFactory.class,
                            ConfigurationS99292.class, "MimickerObjSetsFactoryS99292.json"));
            hosts = Collections.synchronizedList((List) MimickerHostFactory
                    .getDefaultDataFromJsonFile(MimickerHostFactory.class,
                            ConfigurationS99292.class, "MimickerHostFactoryS99292.json"));
            hostPath =
                Collections.synchronizedList((List) MimickerHostPathFactory
                        .getDefaultDataFromJsonFile(MimickerHostPathFactory.class,
                                ConfigurationS99292.class, "MimickerHostPathFactoryS99292.json"));
            hostAgent =
                Collections.synchronizedList((List) MimickerHostAgentFactory
                        .getDefaultDataFromJsonFile(MimickerHostAgentFactory.class,
                                ConfigurationS99292.class, "MimickerHostAgentFactoryS99292.json"));
            templates = Collections.synchronizedList((List) MimickerTemplateFactory
                    .getDefaultDataFromJsonFile(MimickerTemplateFactory.class,
                            ConfigurationS99292.class, "MimickerTemplateFactoryS99292.json"));
            volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory
                    .getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class,
                            ConfigurationS99292.class, "MimickerVolumeStatsFactoryS99292.json"));
            netPorts = Collections.synchronizedList((List) MimickerNetPortFactory
                    .getDefaultDataFromJsonFile(MimickerNetPortFactory.class,
                            ConfigurationS99292.class, "MimickerNetPortFactoryS99292.json"));
            vluns = Collections.synchronizedList((List) MimickerVlunsFactory
                    .getDefaultDataFromJsonFile(MimickerVlunsFactory.class,
                            ConfigurationS99292.class, "MimickerVlunsFactoryS99292.json"));
            ldChunklets =
                Collections.synchronizedList((List) MimickerLdChunkletFactory
                        .getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class,
                                ConfigurationS99292.class, "MimickerLdChunkletFactoryS99292.json"));
            // Capacity is held as a list like the other per-item collections, even though the name
            // is singular.
            capacity = Collections.synchronizedList((List) MimickerCapacityFactory
                    .getDefaultDataFromJsonFile(MimickerCapacityFactory.class,
                            ConfigurationS99292.class, "MimickerCapacityFactoryS99292.json"));
            scheduleCommands =
                Collections.synchronizedList((List) MimickerScheduleCommandsFactory
                        .getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class,
                                ConfigurationS99292.class,
                                "MimickerScheduleCommandsFactoryS99292.json"));
            lds = Collections.synchronizedList((List) MimickerLdFactory
                    .getDefaultDataFromJsonFile(MimickerLdFactory.class,
                            ConfigurationS99292.class, "MimickerLdFactoryS99292.json"));
            // LD settings, file services and, further down, the LDAP config are single objects, so
            // they are cast rather than wrapped.
            ldSettings =
                (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(
                        MimickerLdSettingsFactory.class, ConfigurationS99292.class,
                        "MimickerLdSettingsFactoryS99292.json");
            fileServices =
                (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(
                        MimickerFileServiceFactory.class, ConfigurationS99292.class,
                        "MimickerFileServiceFactoryS99292.json");
            // The one value not read from a file: it is derived from the array loaded at the top,
            // so it depends on that earlier assignment having succeeded.
            fileServiceFeatures =
                MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);
            virtualFileServers =
                Collections.synchronizedList((List) MimickerVirtualFileServerFactory
                        .getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class,
                                ConfigurationS99292.class,
                                "MimickerVirtualFileServerFactoryS99292.json"));
            fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory
                    .getDefaultDataFromJsonFile(MimickerFileStoreFactory.class,
                            ConfigurationS99292.class, "MimickerFileStoreFactoryS99292.json"));
            fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory
                    .getDefaultDataFromJsonFile(MimickerFsGroupFactory.class,
                            ConfigurationS99292.class, "MimickerFsGroupFactoryS99292.json"));
            fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory
                    .getDefaultDataFromJsonFile(MimickerFsUserFactory.class,
                            ConfigurationS99292.class, "MimickerFsUserFactoryS99292.json"));
            // fsSnapMap, fsSnapCleans and fsQuotas start empty in synchronized wrappers and have
            // no data file behind them, so they only hold entries added after construction.
            fsSnapMap = Collections.synchronizedMap(new HashMap<>());
            fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
            fsQuotas = Collections.synchronizedList(new ArrayList<>());
            fsAntivirusGlobals =
                Collections.synchronizedList((List) MimickerFsAntivirusGlobalFactory
                        .getDefaultDataFromJsonFile(MimickerFsAntivirusGlobalFactory.class,
                                ConfigurationS99292.class,
                                "MimickerFsAntivirusGlobalFactoryS99292.json"));
            fsAntivirusPolicies =
                Collections.synchronizedList((List) MimickerFsAntivirusPolicyFactory
                        .getDefaultDataFromJsonFile(MimickerFsAntivirusPolicyFactory.class,
                                ConfigurationS99292.class,
                                "MimickerFsAntivirusPolicyFactoryS99292.json"));
            fsAntivirusScans =
                Collections.synchronizedList((List) MimickerFsAntivirusScanFactory
                        .getDefaultDataFromJsonFile(MimickerFsAntivirusScanFactory.class,
                                ConfigurationS99292.class,
                                "MimickerFsAntivirusScanFactoryS99292.json"));
            nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory
                    .getDefaultDataFromJsonFile(MimickerNfsShareFactory.class,
                            ConfigurationS99292.class, "MimickerNfsShareFactoryS99292.json"));
            // objectShares and smbShares also start empty, while nfsShares just above is filled
            // from its data file.
            objectShares = Collections.synchronizedList(new ArrayList<>());
            smbShares = Collections.synchronizedList(new ArrayList<>());
            ldapConfig =
                (TPDLdapConfig) MimickerLdapFactory.getDefaultDataFromJsonFile(
                        MimickerLdapFactory.class, ConfigurationS99292.class,
                        "MimickerLdapFactoryS99292.json");
            // Stored as returned, without the synchronizedList wrapper used for most lists here;
            // domains at the end is stored the same way.
            nodeCpuStats =
                (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(
                        MimickerNodeCpuStatsFactory.class, ConfigurationS99292.class,
                        "MimickerNodeCpuStatsFactoryS99292.json");
            // These two node statistics lists are wrapped, unlike nodeCpuStats just above.
            nodesCpuMemoryStats =
                Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(
                        MimickerNodesCpuMemoryFactory.class, ConfigurationS99292.class,
                        "MimickerNodesCpuMemoryFactoryS99292.json"));
            nodesCmpStats =
                Collections.synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(
                        MimickerNodesCmpStatsFactory.class, ConfigurationS99292.class,
                        "MimickerNodesCmpStatsFactoryS99292.json"));
            // Map results get Collections.synchronizedMap, the map counterpart of the list
            // wrapping; remotePortWWNs and authParams are the only maps read from files.
            remotePortWWNs =
                Collections.synchronizedMap((Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(
                        MimickerRemotePortWWNFactory.class, ConfigurationS99292.class,
                        "MimickerRemotePortWWNFactoryS99292.json"));
            qosList = Collections.synchronizedList((List) MimickerQoSFactory
                    .getDefaultDataFromJsonFile(MimickerQoSFactory.class,
                            ConfigurationS99292.class, "MimickerQoSFactoryS99292.json"));
            authParams =
                Collections.synchronizedMap((Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(
                        MimickerAuthParamFactory.class, ConfigurationS99292.class,
                        "MimickerAuthParamFactoryS99292.json"));
            // The last load; if any earlier step throws, this and every later field stay
            // unassigned, and the constructor throws instead of returning the partly filled
            // object.
            domains = (List) MimickerDomainFactory.getDefaultDataFromJsonFile(
                    MimickerDomainFactory.class, ConfigurationS99292.class,
                    "MimickerDomainFactoryS99292.json");
        } catch (Exception ex) {
            // The message is copied from the original exception and may be null when that
            // exception was created without one.
            InstantiationException iex = new InstantiationException(ex.getMessage());
            // InstantiationException has no constructor that takes a cause, so initCause attaches
            // the original exception, keeping its type and stack trace available to callers.
            iex.initCause(ex);
            // Every checked or unchecked Exception from the loading steps, including failed casts,
            // leaves the constructor through this single throw.
            throw iex;
        }
    }
}
