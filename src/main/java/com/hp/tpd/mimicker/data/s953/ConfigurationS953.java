/*
 * Fills the model fields inherited from Configuration with default data for S953. Each field is
 * built by a Mimicker factory from a JSON file name that carries the S953 suffix. All the logic is
 * in the constructor: it runs the parent constructor, assigns each field in a fixed order and
 * starts a few file-service collections empty. It then calls setSimDomainFactoryAsDefault and
 * ConfigUtil.fixFans on the finished object. Most collections are wrapped in synchronized views so
 * threads can share them, and construction stops at the first step that throws.
 */
package com.hp.tpd.mimicker.data.s953;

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
 * Declares no fields of its own. Its whole state lives in fields inherited from Configuration,
 * which the constructor assigns with S953 data.
 */
public class ConfigurationS953 extends Configuration {

	/**
	 * Fixed value, so instances serialized by one compiled copy of this class can still be read by
	 * another copy with the same serialized form.
	 */
	private static final long serialVersionUID = -5365830723175448312L;

	/**
	 * Delegates to the properties constructor with null, so the Configuration constructor decides
	 * how a missing properties object is handled. Everything else, including the fan setup and its
	 * exception wrapping, runs the same way.
	 */
	public ConfigurationS953() throws Exception {
		this(null);
	}

	/**
	 * Any exception from a factory call is not wrapped and reaches the caller unchanged, as the
	 * throws clause allows. Only a failure in the fan setup at the end is converted.
	 */
	public ConfigurationS953(Properties array_properties) throws Exception
	{
		// Must run first, as Java requires. Any value the parent constructor gives the fields
		// below is then replaced by these assignments.
		super(array_properties);

		//InForm models
		array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class, ConfigurationS953.class, "MimickerStorageArrayFactoryS953.json");
		// The cast names the nested Configuration.DataTrackerInfo type. If the factory returns an
		// object of another type, construction fails here with a ClassCastException. The same
		// applies to every other typed cast in this constructor.
		dataTrackerInfo = (Configuration.DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class, ConfigurationS953.class, "MimickerDataTrackerFactoryS953.json");
		// The raw List cast is unchecked, so the element type is not verified here. A wrong
		// element type only shows up later, when an element is read as the expected type.
		// Collections.synchronizedList throws NullPointerException if the factory returns null.
		// Callers that iterate the wrapped list must synchronize on it themselves.
		users = Collections.synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class, ConfigurationS953.class, "MimickerArrayUserFactoryS953.json"));
		userConnections = Collections.synchronizedList((List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class, ConfigurationS953.class, "MimickerUserConnectionFactoryS953.json"));
		volumes = Collections.synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class, ConfigurationS953.class, "MimickerVolumeFactoryS953.json"));
		cpgs = Collections.synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(MimickerCpgFactory.class, ConfigurationS953.class, "MimickerCpgFactoryS953.json"));
		tasks = Collections.synchronizedList((List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(MimickerArrayTaskFactory.class, ConfigurationS953.class, "MimickerArrayTaskFactoryS953.json"));
		scheduleTasks = Collections.synchronizedList((List) MimickerScheduledTaskFactory.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class, ConfigurationS953.class, "MimickerScheduledTaskFactoryS953.json"));
		// Single objects such as remoteCopy, ldSettings, fileServices and ldapConfig are stored as
		// the factory returns them. They get no synchronized wrapper because they are not
		// collections.
		remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class, ConfigurationS953.class, "MimickerRemoteCopyFactoryS953.json");
		events = Collections.synchronizedList((List) MimickerEventFactory.getDefaultDataFromJsonFile(MimickerEventFactory.class, ConfigurationS953.class, "MimickerEventFactoryS953.json"));
		alerts = Collections.synchronizedList((List) MimickerAlertFactory.getDefaultDataFromJsonFile(MimickerAlertFactory.class, ConfigurationS953.class, "MimickerAlertFactoryS953.json"));
		fileStoragePools = Collections.synchronizedList((List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(MimickerFileStoragePoolFactory.class, ConfigurationS953.class, "MimickerFileStoragePoolFactoryS953.json"));
		adaptiveOptimizationConfigs = Collections.synchronizedList((List) MimickerAdaptiveOptimizationConfigsFactory.getDefaultDataFromJsonFile(MimickerAdaptiveOptimizationConfigsFactory.class, ConfigurationS953.class, "MimickerAdaptiveOptimizationConfigsFactoryS953.json"));
		iscsiSessionStats = Collections.synchronizedList((List) MimickerIscsiSessionStatsFactory.getDefaultDataFromJsonFile(MimickerIscsiSessionStatsFactory.class, ConfigurationS953.class, "MimickerIscsiSessionStatsFactoryS953.json"));
		objSets = Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(MimickerObjSetsFactory.class, ConfigurationS953.class, "MimickerObjSetsFactoryS953.json"));
		hosts = Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(MimickerHostFactory.class, ConfigurationS953.class, "MimickerHostFactoryS953.json"));
		hostPath = Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(MimickerHostPathFactory.class, ConfigurationS953.class, "MimickerHostPathFactoryS953.json"));
		hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(MimickerHostAgentFactory.class, ConfigurationS953.class, "MimickerHostAgentFactoryS953.json"));
		templates = Collections.synchronizedList((List) MimickerTemplateFactory.getDefaultDataFromJsonFile(MimickerTemplateFactory.class, ConfigurationS953.class, "MimickerTemplateFactoryS953.json"));
		volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(MimickerVolumeStatsFactory.class, ConfigurationS953.class, "MimickerVolumeStatsFactoryS953.json"));
		netPorts = Collections.synchronizedList((List) MimickerNetPortFactory.getDefaultDataFromJsonFile(MimickerNetPortFactory.class, ConfigurationS953.class, "MimickerNetPortFactoryS953.json"));
		vluns = Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(MimickerVlunsFactory.class, ConfigurationS953.class, "MimickerVlunsFactoryS953.json"));
		spareChunklets = Collections.synchronizedList((List) MimickerSpareChunkletFactory.getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class, ConfigurationS953.class, "MimickerSpareChunkletFactoryS953.json"));
		ldChunklets = Collections.synchronizedList((List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(MimickerLdChunkletFactory.class, ConfigurationS953.class, "MimickerLdChunkletFactoryS953.json"));
		capacity = Collections.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(MimickerCapacityFactory.class, ConfigurationS953.class, "MimickerCapacityFactoryS953.json"));
		scheduleCommands = Collections.synchronizedList((List) MimickerScheduleCommandsFactory.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class, ConfigurationS953.class, "MimickerScheduleCommandsFactoryS953.json"));
		lds = Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(MimickerLdFactory.class, ConfigurationS953.class, "MimickerLdFactoryS953.json"));
		ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class, ConfigurationS953.class, "MimickerLdSettingsFactoryS953.json");
		fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class, ConfigurationS953.class, "MimickerFileServiceFactoryS953.json");
		// The only field derived from another field rather than loaded by file name. It reads
		// array, which is assigned first in this constructor. Moving it above that assignment
		// would hand the factory whatever value array had before.
		fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);
		virtualFileServers = Collections.synchronizedList((List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(MimickerVirtualFileServerFactory.class, ConfigurationS953.class, "MimickerVirtualFileServerFactoryS953.json"));
		fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(MimickerFileStoreFactory.class, ConfigurationS953.class, "MimickerFileStoreFactoryS953.json"));
		fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class, ConfigurationS953.class, "MimickerFsGroupFactoryS953.json"));
		fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class, ConfigurationS953.class, "MimickerFsUserFactoryS953.json"));
		// The snapshot map, snapshot-clean list and quota list start empty instead of being
		// loaded. They are still wrapped, so entries added later share the same locking as the
		// loaded collections.
		fsSnapMap = Collections.synchronizedMap(new HashMap<>());
		fsSnapCleans = Collections.synchronizedList(new ArrayList<>());
		fsQuotas = Collections.synchronizedList(new ArrayList<>());
		// nfsShares is loaded from its own file, unlike the other share types nearby. objectShares
		// and smbShares below start empty.
		nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(MimickerNfsShareFactory.class, ConfigurationS953.class, "MimickerNfsShareFactoryS953.json"));
		// Object and SMB share lists start empty with synchronized wrappers, just like the
		// snapshot and quota collections above.
		objectShares = Collections.synchronizedList(new ArrayList<>());
		smbShares = Collections.synchronizedList(new ArrayList<>());
		ldapConfig = (TPDLdapConfig) MimickerLdapFactory.getDefaultDataFromJsonFile(MimickerLdapFactory.class, ConfigurationS953.class, "MimickerLdapFactoryS953.json");
		// Unlike the lists around it, this one is assigned without a synchronized wrapper. Thread
		// safety for it depends on whatever list the factory returns, and a null result is stored
		// as is instead of failing here.
		nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class, ConfigurationS953.class, "MimickerNodeCpuStatsFactoryS953.json");
		nodesCpuMemoryStats = Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class, ConfigurationS953.class, "MimickerNodesCpuMemoryFactoryS953.json"));
		nodesCmpStats = Collections.synchronizedList((List) MimickerNodesCmpStatsFactory.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class, ConfigurationS953.class, "MimickerNodesCmpStatsFactoryS953.json"));
		// The raw Map cast is unchecked like the List casts. Collections.synchronizedMap wraps the
		// result, so single calls on it are atomic, but iterating its key or entry views still
		// needs a lock on the map.
		remotePortWWNs = Collections.synchronizedMap((Map) MimickerRemotePortWWNFactory.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class, ConfigurationS953.class, "MimickerRemotePortWWNFactoryS953.json"));
		qosList = Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(MimickerQoSFactory.class, ConfigurationS953.class, "MimickerQoSFactoryS953.json"));
		// Wrapped the same way as remotePortWWNs. A null from the factory fails here with a
		// NullPointerException instead of being stored.
		authParams = Collections.synchronizedMap((Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class, ConfigurationS953.class, "MimickerAuthParamFactoryS953.json"));

		// Called only after every model field above has been assigned, so anything this inherited
		// method reads from them is already populated.
		setSimDomainFactoryAsDefault();

		// Gets the fully built configuration through this, so it sees every field loaded above.
		// That is why it comes last.
		try
		{
			// Sets up the FANs.
			ConfigUtil.fixFans(this);
		}
		catch (Exception e)
		{
			// Only the message of the fan-setup failure is kept. The original exception type,
			// cause and stack trace are not attached to the InstantiationException, and a null
			// message gives an InstantiationException with a null message.
			throw new InstantiationException(e.getMessage());
		}
	}
}
