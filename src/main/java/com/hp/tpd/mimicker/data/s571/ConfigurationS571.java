/*
 * Builds a complete simulated storage-array configuration by filling each inventory field
 * inherited from Configuration with data read from a set of S571 JSON files. The constructor first
 * lets the superclass handle the optional property paths. It then loads the array record, the
 * data-tracker info and every list, map or single-object field, each through its own Mimicker
 * factory. A few fields start as empty collections instead of being loaded. A fixed startup
 * sequence then creates a user, sets up virtual remote port WWNs and configures two FC ports, and
 * any failure there is rethrown as an InstantiationException.
 */
package com.hp.tpd.mimicker.data.s571;

import com.hp.tpd.mimicker.data.Configuration;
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
import com.hp.tpd.mimicker.data.MimickerTemplateFactory;
import com.hp.tpd.mimicker.data.MimickerUserConnectionFactory;
import com.hp.tpd.mimicker.data.MimickerVirtualFileServerFactory;
import com.hp.tpd.mimicker.data.MimickerVlunsFactory;
import com.hp.tpd.mimicker.data.MimickerVolumeFactory;
import com.hp.tpd.mimicker.data.MimickerVolumeStatsFactory;
import com.hp.tpd.test.helpers.FederationTestHelper;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.federation.TPDFederation;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.user.op.TPDCreateUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Fills every inherited field with the S571 data set, so one instance carries the whole simulated
 * array state at construction.
 */
public class ConfigurationS571 extends Configuration
{

	/**
	 * Overridable hook that the constructor calls to fill dataTrackerInfo, which keeps the tracker
	 * source separate from the other loads. It returns the factory's result cast to
	 * DataTrackerInfo, so a JSON file holding another type fails here with a ClassCastException.
	 */
	protected Configuration.DataTrackerInfo initDataTrackerInfo() throws Exception
	{
		return (DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class,
				ConfigurationS571.class, "MimickerDataTrackerFactoryS571.json");
	}

	/**
	 * Fixed serialization version, so stored instances stay readable while this value is
	 * unchanged.
	 */
	private static final long serialVersionUID = 7375437263759414254L;

	public ConfigurationS571() throws Exception
	{
		// Delegates with null properties, so whatever the superclass does when no inventory paths
		// are given applies here too.
		this(null);
	}

	/**
	 * Every factory call passes its own factory class, this class and a file name, and may throw,
	 * so any load failure aborts construction before later fields are set.
	 */
	public ConfigurationS571(final Properties mimickerInventoryFilePaths) throws Exception
	{
		// Runs first so the superclass can apply the caller's properties before the fields below
		// are assigned.
		super(mimickerInventoryFilePaths);

		// Loaded before everything else because fileServiceFeatures and createUser further down
		// both read this array object.
		array = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class,
				ConfigurationS571.class, "MimickerStorageArrayFactoryS571.json");

		dataTrackerInfo = initDataTrackerInfo();

		// The raw (List) cast only checks that the loaded object is a List, not what its elements
		// are. The synchronized wrapper serializes single calls on the list, but iterating it
		// still needs the caller to lock the list.
		users = Collections.synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(
				MimickerArrayUserFactory.class, ConfigurationS571.class, "MimickerArrayUserFactoryS571.json"));

		userConnections = Collections.synchronizedList((List) MimickerUserConnectionFactory
				.getDefaultDataFromJsonFile(MimickerUserConnectionFactory.class,
						ConfigurationS571.class, "MimickerUserConnectionFactoryS571.json"));

		volumes = Collections.synchronizedList((List) MimickerVolumeFactory.getDefaultDataFromJsonFile(
				MimickerVolumeFactory.class, ConfigurationS571.class, "MimickerVolumeFactoryS571.json"));

		cpgs = Collections.synchronizedList((List) MimickerCpgFactory.getDefaultDataFromJsonFile(
				MimickerCpgFactory.class, ConfigurationS571.class, "MimickerCpgFactoryS571.json"));

		tasks = Collections.synchronizedList((List) MimickerArrayTaskFactory.getDefaultDataFromJsonFile(
				MimickerArrayTaskFactory.class, ConfigurationS571.class, "MimickerArrayTaskFactoryS571.json"));

		scheduleTasks = Collections.synchronizedList((List) MimickerScheduledTaskFactory
				.getDefaultDataFromJsonFile(MimickerScheduledTaskFactory.class,
						ConfigurationS571.class, "MimickerScheduledTaskFactoryS571.json"));

		// A single object rather than a list, so it is assigned directly without a synchronized
		// wrapper.
		remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory.getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class,
				ConfigurationS571.class, "MimickerRemoteCopyFactoryS571.json");

		events = Collections.synchronizedList((List) MimickerEventFactory.getDefaultDataFromJsonFile(
				MimickerEventFactory.class, ConfigurationS571.class, "MimickerEventFactoryS571.json"));

		alerts = Collections.synchronizedList((List) MimickerAlertFactory.getDefaultDataFromJsonFile(
				MimickerAlertFactory.class, ConfigurationS571.class, "MimickerAlertFactoryS571.json"));

		fileStoragePools = Collections
				.synchronizedList((List) MimickerFileStoragePoolFactory.getDefaultDataFromJsonFile(
						MimickerFileStoragePoolFactory.class, ConfigurationS571.class,
						"MimickerFileStoragePoolFactoryS571.json"));

		objSets = Collections.synchronizedList((List) MimickerObjSetsFactory.getDefaultDataFromJsonFile(
				MimickerObjSetsFactory.class, ConfigurationS571.class, "MimickerObjSetsFactoryS571.json"));

		hosts = Collections.synchronizedList((List) MimickerHostFactory.getDefaultDataFromJsonFile(
				MimickerHostFactory.class, ConfigurationS571.class, "MimickerHostFactoryS571.json"));

		hostPath = Collections.synchronizedList((List) MimickerHostPathFactory.getDefaultDataFromJsonFile(
				MimickerHostPathFactory.class, ConfigurationS571.class, "MimickerHostPathFactoryS571.json"));

		hostAgent = Collections.synchronizedList((List) MimickerHostAgentFactory.getDefaultDataFromJsonFile(
				MimickerHostAgentFactory.class, ConfigurationS571.class, "MimickerHostAgentFactoryS571.json"));

		templates = Collections.synchronizedList((List) MimickerTemplateFactory.getDefaultDataFromJsonFile(
				MimickerTemplateFactory.class, ConfigurationS571.class, "MimickerTemplateFactoryS571.json"));

		volStats = Collections.synchronizedList((List) MimickerVolumeStatsFactory.getDefaultDataFromJsonFile(
				MimickerVolumeStatsFactory.class, ConfigurationS571.class, "MimickerVolumeStatsFactoryS571.json"));

		netPorts = Collections.synchronizedList((List) MimickerNetPortFactory.getDefaultDataFromJsonFile(
				MimickerNetPortFactory.class, ConfigurationS571.class, "MimickerNetPortFactoryS571.json"));

		vluns = Collections.synchronizedList((List) MimickerVlunsFactory.getDefaultDataFromJsonFile(
				MimickerVlunsFactory.class, ConfigurationS571.class, "MimickerVlunsFactoryS571.json"));

		spareChunklets = Collections.synchronizedList((List) MimickerSpareChunkletFactory
				.getDefaultDataFromJsonFile(MimickerSpareChunkletFactory.class,
						ConfigurationS571.class, "MimickerSpareChunkletFactoryS571.json"));

		ldChunklets = Collections.synchronizedList((List) MimickerLdChunkletFactory.getDefaultDataFromJsonFile(
				MimickerLdChunkletFactory.class, ConfigurationS571.class, "MimickerLdChunkletFactoryS571.json"));

		capacity = Collections.synchronizedList((List) MimickerCapacityFactory.getDefaultDataFromJsonFile(
				MimickerCapacityFactory.class, ConfigurationS571.class, "MimickerCapacityFactoryS571.json"));

		scheduleCommands = Collections.synchronizedList((List) MimickerScheduleCommandsFactory
				.getDefaultDataFromJsonFile(MimickerScheduleCommandsFactory.class,
						ConfigurationS571.class, "MimickerScheduleCommandsFactoryS571.json"));

		lds = Collections.synchronizedList((List) MimickerLdFactory.getDefaultDataFromJsonFile(
				MimickerLdFactory.class, ConfigurationS571.class, "MimickerLdFactoryS571.json"));

		// Like the array and remote copy, this is one settings object and is cast to its concrete
		// type instead of being wrapped.
		ldSettings = (TPDLdSettings) MimickerLdSettingsFactory.getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class,
				ConfigurationS571.class, "MimickerLdSettingsFactoryS571.json");

		// Single object holding the file service data, loaded directly from its JSON file.
		fileServices = (TPDFileServices) MimickerFileServiceFactory.getDefaultDataFromJsonFile(MimickerFileServiceFactory.class,
				ConfigurationS571.class, "MimickerFileServiceFactoryS571.json");

		// Derived from the array loaded earlier instead of from a JSON file, so it must stay after
		// the array assignment.
		fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);

		virtualFileServers = Collections
				.synchronizedList((List) MimickerVirtualFileServerFactory.getDefaultDataFromJsonFile(
						MimickerVirtualFileServerFactory.class, ConfigurationS571.class,
						"MimickerVirtualFileServerFactoryS571.json"));

		fileStores = Collections.synchronizedList((List) MimickerFileStoreFactory.getDefaultDataFromJsonFile(
				MimickerFileStoreFactory.class, ConfigurationS571.class, "MimickerFileStoreFactoryS571.json"));

		fsGroups = Collections.synchronizedList((List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(
				MimickerFsGroupFactory.class, ConfigurationS571.class, "MimickerFsGroupFactoryS571.json"));

		fsUsers = Collections.synchronizedList((List) MimickerFsUserFactory.getDefaultDataFromJsonFile(
				MimickerFsUserFactory.class, ConfigurationS571.class, "MimickerFsUserFactoryS571.json"));

		// Snapshot map, snapshot-clean list and quota list start empty, and any entries come only
		// from later calls at run time.
		fsSnapMap = Collections.synchronizedMap(new HashMap<>());

		fsSnapCleans = Collections.synchronizedList(new ArrayList<>());

		fsQuotas = Collections.synchronizedList(new ArrayList<>());

		nfsShares = Collections.synchronizedList((List) MimickerNfsShareFactory.getDefaultDataFromJsonFile(
				MimickerNfsShareFactory.class, ConfigurationS571.class, "MimickerNfsShareFactoryS571.json"));

		// SMB and object shares also start empty, unlike NFS shares just above, which are loaded
		// from a file.
		smbShares = Collections.synchronizedList(new ArrayList<>());

		objectShares = Collections.synchronizedList(new ArrayList<>());

		// This list and domains are assigned as the factory returns them, without the synchronized
		// wrapper the other lists get.
		nodeCpuStats = (List) MimickerNodeCpuStatsFactory.getDefaultDataFromJsonFile(MimickerNodeCpuStatsFactory.class,
				ConfigurationS571.class, "MimickerNodeCpuStatsFactoryS571.json");

		domains = (List) MimickerDomainFactory.getDefaultDataFromJsonFile(MimickerDomainFactory.class,
				ConfigurationS571.class, "MimickerDomainFactoryS571.json");

		nodesCpuMemoryStats = Collections.synchronizedList((List) MimickerNodesCpuMemoryFactory
				.getDefaultDataFromJsonFile(MimickerNodesCpuMemoryFactory.class,
						ConfigurationS571.class, "MimickerNodesCpuMemoryFactoryS571.json"));

		nodesCmpStats = Collections.synchronizedList((List) MimickerNodesCmpStatsFactory
				.getDefaultDataFromJsonFile(MimickerNodesCmpStatsFactory.class,
						ConfigurationS571.class, "MimickerNodesCmpStatsFactoryS571.json"));

		fsAntivirusGlobals = Collections.synchronizedList((List) MimickerFsAntivirusGlobalFactory
				.getDefaultDataFromJsonFile(MimickerFsAntivirusGlobalFactory.class,
						ConfigurationS571.class, "MimickerFsAntivirusGlobalFactoryS571.json"));

		fsAntivirusPolicies = Collections.synchronizedList((List) MimickerFsAntivirusPolicyFactory
				.getDefaultDataFromJsonFile(MimickerFsAntivirusPolicyFactory.class,
						ConfigurationS571.class, "MimickerFsAntivirusPolicyFactoryS571.json"));

		fsAntivirusScans = Collections.synchronizedList((List) MimickerFsAntivirusScanFactory
				.getDefaultDataFromJsonFile(MimickerFsAntivirusScanFactory.class,
						ConfigurationS571.class, "MimickerFsAntivirusScanFactoryS571.json"));

		// Map-shaped data is cast to a raw Map and wrapped with synchronizedMap, the map
		// counterpart of the list handling above.
		authParams = Collections.synchronizedMap((Map) MimickerAuthParamFactory
				.getDefaultDataFromJsonFile(MimickerAuthParamFactory.class,
						ConfigurationS571.class, "MimickerAuthParamFactoryS571.json"));

		remotePortWWNs = Collections.synchronizedMap((Map) MimickerRemotePortWWNFactory
				.getDefaultDataFromJsonFile(MimickerRemotePortWWNFactory.class,
						ConfigurationS571.class, "MimickerRemotePortWWNFactoryS571.json"));

		qosList = Collections.synchronizedList((List) MimickerQoSFactory.getDefaultDataFromJsonFile(
				MimickerQoSFactory.class, ConfigurationS571.class, "MimickerQoSFactoryS571.json"));

		// Single federation object, followed by the list of peer systems loaded from their own
		// file.
		federation = (TPDFederation) MimickerFederationFactory.getDefaultDataFromJsonFile(MimickerFederationFactory.class,
				ConfigurationS571.class, "MimickerFederationFactoryS571.json");

		peers = Collections.synchronizedList((List) MimickerPeerSystemsFactory.getDefaultDataFromJsonFile(
				MimickerPeerSystemsFactory.class, ConfigurationS571.class, "MimickerPeerSystemsFactoryS571.json"));

		// Post-load setup that depends on the fields above, in particular array for its UID, so it
		// must run after all loads.
		try
		{
			// Builds the user request from fixed literal values and registers it against this
			// array's UID through the inherited createUser.
			final TPDCreateUser user1 = new TPDCreateUser("3parssmc", "browse", "all", "browse", false);
			createUser(user1, this.array.getArrayUID());
			// Hands this configuration to the helper so that it can set up virtual remote port
			// WWNs for the default data set.
			FederationTestHelper.createVirtualRemotePortWWNForDefaultMimicker(this);
			// Looks up a port by its identifier in this configuration, then passes the same port
			// object to the host setup call and to the status call.
			TPDFCPort fcp = FederationTestHelper.getFcPort(this, "0:2:1");
			FederationTestHelper.configFcPortToHost(fcp, this);
			// Port state is set only after the port is configured to a host.
			FederationTestHelper.setFcPortStatus(fcp, TPDOverallState.NORMAL);

			// Reuses the variable for the second port and repeats the same two steps in the same
			// order.
			fcp = FederationTestHelper.getFcPort(this, "1:2:1");
			FederationTestHelper.configFcPortToHost(fcp, this);
			FederationTestHelper.setFcPortStatus(fcp, TPDOverallState.NORMAL);
		}
		catch (TPDException e)
		{
			// Only the message of a TPDException is kept, and the original exception is not
			// attached as a cause.
			throw new InstantiationException(e.getMessage());
		}
		catch (Exception e)
		{
			// Any other exception is turned into its full stack-trace text, which becomes the
			// message, so the origin still shows even though the cause is not chained.
			final String msg = FederationTestHelper.getStackTrace(e);
			throw new InstantiationException(msg);
		}

	}
}
