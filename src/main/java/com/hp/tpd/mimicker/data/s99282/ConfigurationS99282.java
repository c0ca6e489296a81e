/*
 * Builds a simulated storage-array configuration by filling the fields inherited from
 * Configuration, one data set at a time, from JSON resources whose names end in S99282. Each data
 * set comes from the matching mimicker factory's getDefaultDataFromJsonFile, which returns an
 * untyped object that the constructor casts to the field's type. Most list and map results are
 * wrapped in synchronized views before assignment, and a few collections start empty instead of
 * being read from a file. The loads run strictly in sequence: the file service features are
 * derived from the array loaded first, and the domain factory is switched only after every field
 * has been assigned.
 */
package com.hp.tpd.mimicker.data.s99282;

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
 * Simulated array configuration loaded from the S99282 JSON data files.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class ConfigurationS99282 extends Configuration
{
	// Fixed serialization version for this class; changing it makes streams written with the old
	// value fail to deserialize.
	private static final long	serialVersionUID	= -7634749823722301020L;

	// Delegates to the Properties constructor with null, so the JSON loading below runs exactly as
	// when properties are supplied, since none of the loads read props.
	public ConfigurationS99282() throws Exception
	{
		this(null);
	}

	// Any failed load or cast propagates out as the declared Exception, so no half-built instance
	// is returned to the caller; the props only reach the superclass constructor.
	public ConfigurationS99282(Properties props) throws Exception
	{
		// The superclass constructor runs before any field here is assigned, so every assignment
		// below replaces whatever value, if any, Configuration left in that field.
		super(props);

		this.array = (TPDStorageArray)MimickerStorageArrayFactory.getDefaultDataFromJsonFile(
				MimickerStorageArrayFactory.class, ConfigurationS99282.class,
				"MimickerStorageArrayFactoryS99282.json");
		// A single tracker object rather than a list, so it is cast directly and not wrapped.
		this.dataTrackerInfo = (DataTrackerInfo)MimickerDataTrackerFactory
				.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class, ConfigurationS99282.class,
						"MimickerDataTrackerFactoryS99282.json");
		// The raw List cast is unchecked, which the class-level SuppressWarnings silences. Element
		// types are therefore not verified here, and a mismatch surfaces only when an element is
		// read. The synchronized view makes single calls atomic, but iterating over it still
		// requires holding the list's own lock, per the Collections contract.
		this.users = Collections.synchronizedList((List)MimickerArrayUserFactory.getDefaultDataFromJsonFile(
				MimickerArrayUserFactory.class, ConfigurationS99282.class, "MimickerArrayUserFactoryS99282.json"));
		this.userConnections = Collections.synchronizedList((List)MimickerUserConnectionFactory
				.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class, ConfigurationS99282.class,
						"MimickerUserConnectionFactoryS99282.json"));
		this.volumes = Collections.synchronizedList((List)MimickerVolumeFactory.getDefaultDataFromJsonFile(
				MimickerVolumeFactory.class, ConfigurationS99282.class, "MimickerVolumeFactoryS99282.json"));
		this.cpgs = Collections.synchronizedList((List)MimickerCpgFactory.getDefaultDataFromJsonFile(
				MimickerCpgFactory.class, ConfigurationS99282.class, "MimickerCpgFactoryS99282.json"));
		// Array tasks and scheduled tasks come from separate files into separate lists, so an
		// entry in one is not reflected in the other.
		this.tasks = Collections.synchronizedList((List)MimickerArrayTaskFactory.getDefaultDataFromJsonFile(
				MimickerArrayTaskFactory.class, ConfigurationS99282.class, "MimickerArrayTaskFactoryS99282.json"));
		this.scheduleTasks = Collections.synchronizedList((List)MimickerScheduledTaskFactory
				.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class, ConfigurationS99282.class,
						"MimickerScheduledTaskFactoryS99282.json"));
		// Remote copy is one object rather than a list, so it is cast and stored without a
		// synchronized wrapper.
		this.remoteCopy = (TPDRemoteCopy)MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(
				MimickerRemoteCopyFactory.class, ConfigurationS99282.class, "MimickerRemoteCopyFactoryS99282.json");
		this.events = Collections.synchronizedList((List)MimickerEventFactory.getDefaultDataFromJsonFile(
				MimickerEventFactory.class, ConfigurationS99282.class, "MimickerEventFactoryS99282.json"));
		this.alerts = Collections.synchronizedList((List)MimickerAlertFactory.getDefaultDataFromJsonFile(
				MimickerAlertFactory.class, ConfigurationS99282.class, "MimickerAlertFactoryS99282.json"));
		this.fileStoragePools = Collections.synchronizedList((List)MimickerFileStoragePoolFactory
				.getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class, ConfigurationS99282.class,
						"MimickerFileStoragePoolFactoryS99282.json"));
		// Follows the same pattern as the other lists: the factory result is cast to a raw List
		// and wrapped in a synchronized view.
		this.adaptiveOptimizationConfigs = Collections
				.synchronizedList((List)MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(
						MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationS99282.class,
						"MimickerAdaptiveOptimizationConfigsFactoryS99282.json"));
		this.iscsiSessionStats = Collections.synchronizedList((List)MimickerIscsiSessionStatsFactory
				.getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class, ConfigurationS99282.class,
						"MimickerIscsiSessionStatsFactoryS99282.json"));
		this.objSets = Collections.synchronizedList((List)MimickerObjSetsFactory.getDefaultDataFromJsonFile(
				MimickerObjSetsFactory.class, ConfigurationS99282.class, "MimickerObjSetsFactoryS99282.json"));
		this.hosts = Collections.synchronizedList((List)MimickerHostFactory.getDefaultDataFromJsonFile(
				MimickerHostFactory.class, ConfigurationS99282.class, "MimickerHostFactoryS99282.json"));
		this.hostPath = Collections.synchronizedList((List)MimickerHostPathFactory.getDefaultDataFromJsonFile(
				MimickerHostPathFactory.class, ConfigurationS99282.class, "MimickerHostPathFactoryS99282.json"));
		this.hostAgent = Collections.synchronizedList((List)MimickerHostAgentFactory.getDefaultDataFromJsonFile(
				MimickerHostAgentFactory.class, ConfigurationS99282.class, "MimickerHostAgentFactoryS99282.json"));
		this.templates = Collections.synchronizedList((List)MimickerTemplateFactory.getDefaultDataFromJsonFile(
				MimickerTemplateFactory.class, ConfigurationS99282.class, "MimickerTemplateFactoryS99282.json"));
		this.volStats = Collections.synchronizedList((List)MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(
				MimickerVolumeStatsFactory.class, ConfigurationS99282.class, "MimickerVolumeStatsFactoryS99282.json"));
		this.netPorts = Collections.synchronizedList((List)MimickerNetPortFactory.getDefaultDataFromJsonFile(
				MimickerNetPortFactory.class, ConfigurationS99282.class, "MimickerNetPortFactoryS99282.json"));
		this.vluns = Collections.synchronizedList((List)MimickerVlunsFactory.getDefaultDataFromJsonFile(
				MimickerVlunsFactory.class, ConfigurationS99282.class, "MimickerVlunsFactoryS99282.json"));
		this.spareChunklets = Collections.synchronizedList((List)MimickerSpareChunkletFactory
				.getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class, ConfigurationS99282.class,
						"MimickerSpareChunkletFactoryS99282.json"));
		this.ldChunklets = Collections.synchronizedList((List)MimickerLdChunkletFactory.getDefaultDataFromJsonFile(
				MimickerLdChunkletFactory.class, ConfigurationS99282.class, "MimickerLdChunkletFactoryS99282.json"));
		this.capacity = Collections.synchronizedList((List)MimickerCapacityFactory.getDefaultDataFromJsonFile(
				MimickerCapacityFactory.class, ConfigurationS99282.class, "MimickerCapacityFactoryS99282.json"));
		this.scheduleCommands = Collections.synchronizedList((List)MimickerScheduleCommandsFactory
				.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class, ConfigurationS99282.class,
						"MimickerScheduleCommandsFactoryS99282.json"));
		this.lds = Collections.synchronizedList((List)MimickerLdFactory.getDefaultDataFromJsonFile(
				MimickerLdFactory.class, ConfigurationS99282.class, "MimickerLdFactoryS99282.json"));
		// LD settings are loaded as a single object, like the array and remote copy, and stored
		// unwrapped.
		this.ldSettings = (TPDLdSettings)MimickerLdSettingsFactory.getDefaultDataFromJsonFile(
				MimickerLdSettingsFactory.class, ConfigurationS99282.class, "MimickerLdSettingsFactoryS99282.json");
		this.fileServices = (TPDFileServices)MimickerFileServiceFactory.getDefaultDataFromJsonFile(
				MimickerFileServiceFactory.class, ConfigurationS99282.class, "MimickerFileServiceFactoryS99282.json");
		this.fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(this.array);
		this.virtualFileServers = Collections.synchronizedList((List)MimickerVirtualFileServerFactory
				.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class, ConfigurationS99282.class,
						"MimickerVirtualFileServerFactoryS99282.json"));
		this.fileStores = Collections.synchronizedList((List)MimickerFileStoreFactory.getDefaultDataFromJsonFile(
				MimickerFileStoreFactory.class, ConfigurationS99282.class, "MimickerFileStoreFactoryS99282.json"));
		this.fsGroups = Collections.synchronizedList((List)MimickerFsGroupFactory.getDefaultDataFromJsonFile(
				MimickerFsGroupFactory.class, ConfigurationS99282.class, "MimickerFsGroupFactoryS99282.json"));
		this.fsUsers = Collections.synchronizedList((List)MimickerFsUserFactory.getDefaultDataFromJsonFile(
				MimickerFsUserFactory.class, ConfigurationS99282.class, "MimickerFsUserFactoryS99282.json"));
		// Snapshot data starts as an empty synchronized HashMap, not a file load, so the
		// configuration begins with no file-system snapshots.
		this.fsSnapMap = Collections.synchronizedMap(new HashMap<>());
		// Snapshot cleans and quotas also start as empty synchronized lists and are filled only by
		// later calls.
		this.fsSnapCleans = Collections.synchronizedList(new ArrayList());
		this.fsQuotas = Collections.synchronizedList(new ArrayList<>());
		this.nfsShares = Collections.synchronizedList((List)MimickerNfsShareFactory
				.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class, ConfigurationS99282.class,
						"MimickerNfsShareFactoryS99282.json"));
		// Object and SMB shares start empty, while NFS shares are loaded from a file just above.
		this.objectShares = Collections.synchronizedList(new ArrayList());
		this.smbShares = Collections.synchronizedList(new ArrayList());
		// The LDAP configuration is a single object and is stored without a synchronized wrapper.
		this.ldapConfig = (TPDLdapConfig)MimickerLdapFactory.getDefaultDataFromJsonFile(MimickerLdapFactory.class,
				ConfigurationS99282.class, "MimickerLdapFactoryS99282.json");
		// The node CPU stats are stored exactly as the factory returns them. They are not wrapped
		// in a synchronized view as the neighbouring lists are, so concurrent access depends on
		// the returned list itself.
		this.nodeCpuStats = (List)MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(
				MimickerNodeCpuStatsFactory.class, ConfigurationS99282.class, "MimickerNodeCpuStatsFactoryS99282.json");
		this.nodesCpuMemoryStats = Collections
				.synchronizedList((List)MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(
						MimickerNodesCpuMemoryFactory.class, ConfigurationS99282.class,
						"MimickerNodesCpuMemoryFactoryS99282.json"));
		this.nodesCmpStats = Collections.synchronizedList((List)MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(
				MimickerNodesCmpStatsFactory.class, ConfigurationS99282.class, "MimickerNodesCmpStatsFactoryS99282.json"));
		// The remote port WWNs are read as a Map rather than a List and wrapped with
		// synchronizedMap. Compound operations, such as check-then-put or iteration, still need
		// the map's lock.
		this.remotePortWWNs = Collections.synchronizedMap((Map)MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(
				MimickerRemotePortWWNFactory.class, ConfigurationS99282.class, "MimickerRemotePortWWNFactoryS99282.json"));
		this.qosList = Collections.synchronizedList((List)MimickerQoSFactory.getDefaultDataFromJsonFile(
				MimickerQoSFactory.class, ConfigurationS99282.class, "MimickerQoSFactoryS99282.json"));
		// The auth parameters are likewise a raw Map cast, unchecked, with keys and values typed
		// only by whatever the JSON factory produced.
		this.authParams = Collections.synchronizedMap((Map)MimickerAuthParamFactory.getDefaultDataFromJsonFile(
				MimickerAuthParamFactory.class, ConfigurationS99282.class, "MimickerAuthParamFactoryS99282.json"));

		// Called last, after every field above has been assigned, so the domain factory is
		// switched only once the configuration is fully loaded.
		setSimDomainFactoryAsDefault();
	}

}
