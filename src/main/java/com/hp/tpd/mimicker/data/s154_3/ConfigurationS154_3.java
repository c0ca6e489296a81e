/*
 * Builds a simulated storage-array configuration by loading each of its inherited fields from a
 * JSON resource. Each resource is named after the factory that reads it plus the suffix S154_3.
 * Every load is a static getDefaultDataFromJsonFile call taking the factory class, this class and
 * the file name, and its result is cast to the field's type. List and map results are wrapped in
 * synchronized views so that single calls from concurrent threads are locked. A few collections
 * have no resource and start empty, one value is derived from the already loaded array, and the
 * constructor ends by calling setSimDomainFactoryAsDefault once every field is set.
 */
package com.hp.tpd.mimicker.data.s154_3;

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
 * Declares no fields or methods of its own beyond the serial UID; all state lives in fields
 * inherited from Configuration and assigned by the constructors below.
 */
public class ConfigurationS154_3 extends Configuration {
    /**
     * A fixed UID keeps Java serialization compatible across recompiles; changing it makes
     * previously serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -7634749823722301020L;

    /**
     * Delegates with null properties, so how a missing Properties object is handled is decided by
     * the superclass constructor.
     */
    public ConfigurationS154_3() throws Exception {
        this(null);
    }

    /**
     * Loads run strictly in source order, and any exception from a factory propagates out, so the
     * caller receives no instance when a single resource fails to load or cast.
     */
    public ConfigurationS154_3(Properties properties) throws Exception {
        // Java requires this call first; properties is null when the no-argument constructor is
        // used.
        super(properties);
        // The array is loaded before everything else because fileServiceFeatures is derived from
        // it near the end. Moving this assignment below that line would pass whatever value the
        // field held at that point to createFileServiceFeatures.
        array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(
                MimickerStorageArrayFactory.class,
                ConfigurationS154_3.class,
                "MimickerStorageArrayFactoryS154_3.json");
        // A single object, not a list, so it is cast straight to the nested DataTrackerInfo type
        // with no synchronized wrapper. A resource that yields another type fails here with
        // ClassCastException.
        dataTrackerInfo = (Configuration.DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(
                MimickerDataTrackerFactory.class,
                ConfigurationS154_3.class,
                "MimickerDataTrackerFactoryS154_3.json");
        // The raw List cast is unchecked, so element types are not verified here; a resource
        // holding the wrong kind of entries surfaces only when elements are read.
        // Collections.synchronizedList throws NullPointerException if the factory returns null.
        // Iterating the wrapper still needs a manual synchronized block on the list itself.
        users =
                Collections.synchronizedList(
                        (List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(
                                MimickerArrayUserFactory.class,
                                ConfigurationS154_3.class,
                                "MimickerArrayUserFactoryS154_3.json"
                                )
                        );
        // Follows the same load, raw-cast and wrap pattern as users; each list field below that is
        // wrapped this way shares the same null and iteration rules.
        userConnections = Collections.synchronizedList(
        		(List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(
        				MimickerUserConnectionFactory.class,
        				ConfigurationS154_3.class,
        				"MimickerUserConnectionFactoryS154_3.json"
        				)
        		);
        volumes =
        		Collections.synchronizedList(
        		    (List) MimickerVolumeFactory.getDefaultDataFromJsonFile(
        		            MimickerVolumeFactory.class,
        		            ConfigurationS154_3.class,
        		            "MimickerVolumeFactoryS154_3.json"
        		        )
        			);
        cpgs =
        		Collections.synchronizedList(
        		   (List) MimickerCpgFactory.getDefaultDataFromJsonFile(
                            MimickerCpgFactory.class,
                            ConfigurationS154_3.class,
                            "MimickerCpgFactoryS154_3.json"
                        )
        			);
        tasks =
        		Collections.synchronizedList(
           (List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(
                            MimickerArrayTaskFactory.class,
                            ConfigurationS154_3.class,
                            "MimickerArrayTaskFactoryS154_3.json"
                        )
        			);
        // Loaded independently of tasks; nothing here links scheduled entries to the task list, so
        // keeping the two resources consistent is left to the JSON content.
        scheduleTasks = Collections.synchronizedList(
        		(List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(
        				MimickerScheduledTaskFactory.class,
        				ConfigurationS154_3.class,
        				"MimickerScheduledTaskFactoryS154_3.json"
        				)
        		);
        // A single object cast to TPDRemoteCopy and stored unwrapped, so concurrent access to it
        // gets no locking from this assignment.
        remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(
                MimickerRemoteCopyFactory.class,
                ConfigurationS154_3.class,
                "MimickerRemoteCopyFactoryS154_3.json");
        events =
        		Collections.synchronizedList(
        		    (List) MimickerEventFactory.getDefaultDataFromJsonFile(
        		            MimickerEventFactory.class,
        		            ConfigurationS154_3.class,
        		            "MimickerEventFactoryS154_3.json"
        		        )
        			);
        alerts =
        		Collections.synchronizedList(
        		    (List) MimickerAlertFactory.getDefaultDataFromJsonFile(
        		            MimickerAlertFactory.class,
        		            ConfigurationS154_3.class,
        		            "MimickerAlertFactoryS154_3.json"
        		        )
        			);
		fileStoragePools =
				Collections.synchronizedList(
					(List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(
							MimickerFileStoragePoolFactory.class,
							ConfigurationS154_3.class,
							"MimickerFileStoragePoolFactoryS154_3.json"
							)
					);
		adaptiveOptimizationConfigs = Collections.synchronizedList(
				(List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(
						MimickerAdaptiveOptimizationConfigsFactory.class,
						ConfigurationS154_3.class,
						"MimickerAdaptiveOptimizationConfigsFactoryS154_3.json"
						)
				);
		// Statistics are loaded as static seed data like any other list; nothing in this
		// constructor refreshes or recomputes them.
		iscsiSessionStats = Collections.synchronizedList(
				(List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(
						MimickerIscsiSessionStatsFactory.class,
						ConfigurationS154_3.class,
						"MimickerIscsiSessionStatsFactoryS154_3.json"
						));
		objSets = Collections.synchronizedList(
				(List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(
						MimickerObjSetsFactory.class,
						ConfigurationS154_3.class,
						"MimickerObjSetsFactoryS154_3.json"
						));
		hosts = Collections.synchronizedList(
				(List) MimickerHostFactory.getDefaultDataFromJsonFile(
						MimickerHostFactory.class,
						ConfigurationS154_3.class,
						"MimickerHostFactoryS154_3.json"
						)
				);
    // The path and agent lists are seeded separately from hosts, so any match between their
    // entries and the host list comes only from the resource files.
    hostPath = Collections.synchronizedList(
        (List) MimickerHostPathFactory.getDefaultDataFromJsonFile(
            MimickerHostPathFactory.class, ConfigurationS154_3.class,
            "MimickerHostPathFactoryS154_3.json"));
		hostAgent = Collections.synchronizedList(
	     (List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(
            MimickerHostAgentFactory.class, ConfigurationS154_3.class,
            "MimickerHostAgentFactoryS154_3.json"));
		templates = Collections.synchronizedList(
		    (List) MimickerTemplateFactory.getDefaultDataFromJsonFile(
		            MimickerTemplateFactory.class,
		            ConfigurationS154_3.class,
		            "MimickerTemplateFactoryS154_3.json"
		        )
			);
		volStats = Collections.synchronizedList(
                (List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(
                        MimickerVolumeStatsFactory.class, ConfigurationS154_3.class,
                        "MimickerVolumeStatsFactoryS154_3.json"));
		netPorts = Collections.synchronizedList(
                (List) MimickerNetPortFactory.getDefaultDataFromJsonFile(
                        MimickerNetPortFactory.class, ConfigurationS154_3.class,
                        "MimickerNetPortFactoryS154_3.json"));
		vluns = Collections.synchronizedList(
              (List) MimickerVlunsFactory.getDefaultDataFromJsonFile(
                      MimickerVlunsFactory.class, ConfigurationS154_3.class,
                      "MimickerVlunsFactoryS154_3.json"));
        spareChunklets = Collections.synchronizedList(
            (List) MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(
                MimickerSpareChunkletFactory.class, ConfigurationS154_3.class,
                "MimickerSpareChunkletFactoryS154_3.json"));
        ldChunklets = Collections.synchronizedList(
                (List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(
                    MimickerLdChunkletFactory.class, ConfigurationS154_3.class,
                    "MimickerLdChunkletFactoryS154_3.json"));
        capacity = Collections.synchronizedList(
                (List) MimickerCapacityFactory.getDefaultDataFromJsonFile(
                    MimickerCapacityFactory.class, ConfigurationS154_3.class,
                    "MimickerCapacityFactoryS154_3.json"));
        scheduleCommands = Collections.synchronizedList(
                (List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(
                    MimickerScheduleCommandsFactory.class, ConfigurationS154_3.class,
                    "MimickerScheduleCommandsFactoryS154_3.json"));
        // Logical-disk entries come from one resource and their settings from another, so the two
        // are not cross-checked here.
        lds = Collections.synchronizedList((List) MimickerLdFactory
                .getDefaultDataFromJsonFile(MimickerLdFactory.class,
                        ConfigurationS154_3.class, "MimickerLdFactoryS154_3.json"));
        // Settings arrive as one TPDLdSettings object rather than a list and are stored unwrapped.
        ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(
                MimickerLdSettingsFactory.class, ConfigurationS154_3.class,
                "MimickerLdSettingsFactoryS154_3.json");
        // File services load as a single TPDFileServices object, separate from the feature set
        // derived on the next statement.
        fileServices = (TPDFileServices) MimickerFileServiceFactory
                .getDefaultDataFromJsonFile(MimickerFileServiceFactory.class,
                        ConfigurationS154_3.class, "MimickerFileServiceFactoryS154_3.json");
        // The only field not read from a resource; it is computed from array, which must already
        // be assigned above. Swapping the order of these loads would hand the factory a value not
        // yet loaded from JSON.
        fileServiceFeatures = MimickerFileServiceFeaturesFactory
                .createFileServiceFeatures(array);
        // The server, store, group and user lists are each seeded from their own file. This
        // constructor applies no ordering between them beyond source order.
        virtualFileServers = Collections.synchronizedList(
                (List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(
                    MimickerVirtualFileServerFactory.class, ConfigurationS154_3.class,
                    "MimickerVirtualFileServerFactoryS154_3.json"));
        fileStores = Collections.synchronizedList(
                (List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(
                    MimickerFileStoreFactory.class, ConfigurationS154_3.class,
                    "MimickerFileStoreFactoryS154_3.json"));
        fsGroups = Collections.synchronizedList(
                (List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(
                    MimickerFsGroupFactory.class, ConfigurationS154_3.class,
                    "MimickerFsGroupFactoryS154_3.json"));
        fsUsers = Collections.synchronizedList(
                (List) MimickerFsUserFactory.getDefaultDataFromJsonFile(
                    MimickerFsUserFactory.class, ConfigurationS154_3.class,
                    "MimickerFsUserFactoryS154_3.json"));
        // Snapshot data, clean entries and quotas have no JSON seed and always start empty. The
        // outer map is synchronized, but the inner lists are not.
        fsSnapMap = Collections
                .synchronizedMap(new HashMap<>());
        fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
        fsQuotas = Collections.synchronizedList(new ArrayList<>());
        // NFS shares are seeded from JSON, while the object and SMB share lists that follow start
        // empty.
        nfsShares = Collections.synchronizedList(
                (List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(
                    MimickerNfsShareFactory.class, ConfigurationS154_3.class,
                    "MimickerNfsShareFactoryS154_3.json"));
        // Object and SMB shares have no resource and begin as empty synchronized lists, so any
        // entries they hold come from calls made after construction.
        objectShares = Collections.synchronizedList(new ArrayList<>());
        smbShares = Collections.synchronizedList(new ArrayList<>());
        // Stored as a single TPDLdapConfig object without a synchronized wrapper, like the other
        // non-collection fields.
        ldapConfig = (TPDLdapConfig) MimickerLdapFactory.getDefaultDataFromJsonFile(
                MimickerLdapFactory.class,
                ConfigurationS154_3.class,
                "MimickerLdapFactoryS154_3.json");
        // Stored exactly as returned, without a synchronized wrapper, unlike the neighbouring
        // statistics lists. Calls on it therefore get no per-call locking from this assignment,
        // and a null result is accepted here instead of throwing.
        nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(
                MimickerNodeCpuStatsFactory.class, ConfigurationS154_3.class,
                "MimickerNodeCpuStatsFactoryS154_3.json");
        nodesCpuMemoryStats = Collections.synchronizedList(
          (List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(
              MimickerNodesCpuMemoryFactory.class, ConfigurationS154_3.class,
              "MimickerNodesCpuMemoryFactoryS154_3.json")
                );
        nodesCmpStats = Collections.synchronizedList(
            (List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(
                MimickerNodesCmpStatsFactory.class, ConfigurationS154_3.class,
                "MimickerNodesCmpStatsFactoryS154_3.json")
                  );
        // The raw Map cast is unchecked like the list casts. Collections.synchronizedMap throws
        // NullPointerException on a null result, and iterating its key or entry views needs manual
        // synchronization on the map.
        remotePortWWNs= Collections.synchronizedMap(
            (Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(
                MimickerRemotePortWWNFactory.class, ConfigurationS154_3.class,
                "MimickerRemotePortWWNFactoryS154_3.json"));
        qosList = Collections.synchronizedList(
                (List) MimickerQoSFactory.getDefaultDataFromJsonFile(
                    MimickerQoSFactory.class, ConfigurationS154_3.class,
                    "MimickerQoSFactoryS154_3.json"));
        // Loaded and wrapped the same way as remotePortWWNs, so it shares the same unchecked cast
        // and null behaviour.
        authParams = Collections.synchronizedMap(
                (Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(
                    MimickerAuthParamFactory.class, ConfigurationS154_3.class,
                    "MimickerAuthParamFactoryS154_3.json"));
        // Runs last, after every field above has been assigned, so anything it reads from this
        // instance is already populated.
        setSimDomainFactoryAsDefault();
    }
}
