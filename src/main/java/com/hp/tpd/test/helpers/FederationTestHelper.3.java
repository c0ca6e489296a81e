package com.hp.tpd.test.helpers;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.api.TPDApi;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDDevSpeed;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostAgent;
import com.zennoro.inform.data.host.op.TPDAddPath;
import com.zennoro.inform.data.host.op.TPDRemovePath;
import com.zennoro.inform.data.ldap.TPDLdapConfig;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.objset.op.TPDObjectSetOp;
import com.zennoro.inform.data.objset.op.TPDSetObjectSet;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.provisioning.TPDRaid;
import com.zennoro.inform.data.provisioning.TPDSettingValue;
import com.zennoro.inform.data.provisioning.op.TPDCreateCpg;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.user.TPDArrayUser;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.data.util.TPDCollectionUtil;
import com.zennoro.inform.datastore.TPDDataStore;
import com.zennoro.inform.datastore.immutable.IList;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import org.json.JSONException;
import org.json.JSONObject;

// Static helpers that clear and create host, object set, user, domain, LDAP and FC path
// configuration on a test system, plus customization routines for cloned configurations.
public abstract class FederationTestHelper
{
	/**
	 * Clears all hosts
	 *
	 * @param config
	 */
	public static void clearHosts(Configuration config)
	{
		// Iterating a copy keeps the loop independent of deletions made through config.
		List<TPDHost> hosts = new ArrayList<>(config.getHosts());

		if (hosts == null || hosts.isEmpty())
		{
			return;
		}

		List<TPDHostAgent> hostAgents = config.getHostAgent();

		for (TPDHost host : hosts)
		{
			try
			{
				// A host is taken out of every set that names it before the host itself is
				// deleted, and the polls refresh hosts and sets in between.
				if (!TPDCollectionUtil.nullOrEmpty(host.getSetNames()))
				{
					// The set names are copied so the loop does not depend on the host's own list
					// while sets are modified.
					List<String> hostSets = new ArrayList<>(host.getSetNames());
					String[] removeHosts = new String[] { host.getName() };

					for (String setName : hostSets)
					{
						TPDSetObjectSet modifySet = new TPDSetObjectSet( //
								setName, //
								TPDOpXlatType.build(BigInteger.valueOf(TPDObjectSetType.HOST.getStateValue()), "Host", null), //
								null, null, null, removeHosts);
						config.modifyObjSet(modifySet);
					}

					executePoll(config, TPDEventComponentType.HOST);
					executePoll(config, TPDEventComponentType.OBJECT_SET);
				}

				if (hostAgents != null && !hostAgents.isEmpty())
				{
					for (TPDHostAgent agent : hostAgents)
					{
						if (agent.getHostID() == host.getID())
						{
							// Removing from the list while iterating it is allowed only because
							// the break follows at once; going on with the loop would throw
							// ConcurrentModificationException. Only the first agent with the
							// host's ID is removed.
							hostAgents.remove(agent);
							break;
						}
					}
				}

				// A failure for one host is swallowed and the loop goes on with the next; the
				// final poll still runs.
				config.deleteHost(new TPDBaseOp(host.getName()));
			}
			catch (TPDException e)
			{
			}
		}

		// One host poll after all deletions picks up the result.
		executePoll(config, TPDEventComponentType.HOST);
	}

	/**
	 * Clears object sets of the given type, except the federation domain set
	 *
	 * @param config
	 *            Configuration object
	 */
	public static void clearObjectSets(Configuration config, TPDObjectSetType type)
	{
		List<TPDObjectSet> objSets = new ArrayList<>(config.getObjSets());

		if (objSets == null || objSets.isEmpty())
		{
			return;
		}

		// Any type other than HOST is addressed as a Domain set.
		TPDOpXlatType setXType = type == TPDObjectSetType.HOST ? TPDOpXlatType.build(BigInteger.valueOf(TPDObjectSetType.HOST.getStateValue()), "Host", null) : TPDOpXlatType.build(BigInteger.valueOf(TPDObjectSetType.DOMAIN.getStateValue()), "Domain", null);

		for (TPDObjectSet objSet : objSets)
		{
			try
			{
				// The set named .sys_federation_domain_set is never removed, even when its type
				// matches the requested one.
				if (objSet.getType() == type && !".sys_federation_domain_set".equals(objSet.getName()))
				{
					config.removeObjSet(new TPDObjectSetOp(objSet.getName(), setXType));
				}
			}
			catch (TPDException e)
			{
			}
		}

		executePoll(config, TPDEventComponentType.OBJECT_SET);

	}

	/**
	 * clear all users except the reserved ones
	 *
	 * @param config
	 *            {@link Configuration} Storage System Configuration
	 */
	public static void clearUsers(Configuration config)
	{
		// Users with these names are never removed.
		List<String> reservedUsers = new ArrayList<>(Arrays.asList("root", "3parcim", "3paradm", "3parsvc"));
		List<TPDArrayUser> users = new ArrayList<>(config.getUsers());

		if (users == null || users.isEmpty())
		{
			return;
		}

		for (TPDArrayUser user : users)
		{
			if (reservedUsers.contains(user.getName()))
			{
				continue;
			}

			try
			{
				config.removeUser(new TPDBaseOp(user.getName()));
			}
			catch (TPDException e)
			{
			}
		}

		executePoll(config, TPDEventComponentType.USER);

	}

	/**
	 * clears all domains
	 *
	 * @param config
	 *            Configuration storage system configuration
	 */
	public static void clearDomains(Configuration config)
	{
		List<TPDDomain> domains = new ArrayList<>(config.getDomains());

		if (domains == null || domains.isEmpty())
		{
			return;
		}

		for (TPDDomain domain : domains)
		{
			try
			{
				// Same order as for hosts: the domain leaves all its sets before it is removed.
				if (!TPDCollectionUtil.nullOrEmpty(domain.getSetNames()))
				{
					List<String> domainSets = new ArrayList<>(domain.getSetNames());
					String[] removeDomains = new String[] { domain.getName() };

					for (String setName : domainSets)
					{
						TPDSetObjectSet modifySet = new TPDSetObjectSet( //
								setName, //
								TPDOpXlatType.build(BigInteger.valueOf(TPDObjectSetType.DOMAIN.getStateValue()), "Domain", null), //
								null, null, null, removeDomains);
						config.modifyObjSet(modifySet);
					}

					executePoll(config, TPDEventComponentType.DOMAIN);
					executePoll(config, TPDEventComponentType.OBJECT_SET);
				}

				config.removeDomain(new TPDBaseOp(domain.getName()));
			}
			catch (TPDException e)
			{
			}
		}

		executePoll(config, TPDEventComponentType.DOMAIN);
	}

	/**
	 * clears ldap config from {@link Configuration}
	 *
	 * @param config
	 *            Storage system {@link Configuration}
	 */
	public static void clearLdap(Configuration config)
	{
		try
		{
			config.clearLdapConfig();
		}
		catch (TPDException e)
		{
		}

		executePoll(config, TPDEventComponentType.AUTHORIZATION);
	}

	/**
	 * Creates the specified fc host paths that do not exist yet
	 *
	 * @param config
	 * @param paths
	 * @param ports
	 * @throws TPDException
	 */
	public static void createFCPaths(Configuration config, String[] paths, List<String> ports) throws TPDException
	{
		// Nothing happens for a null config or no paths.
		if (config == null || paths == null || paths.length == 0)
		{
			return;
		}

		List<String> fcPaths = getFCPathWWNs(config);
		List<String> pathWWNs = new ArrayList<>();

		for (String path : paths)
		{
			// Only WWNs not already present are requested; a WWN repeated in paths is added once
			// per occurrence.
			if (TPDCollectionUtil.nullOrEmpty(fcPaths) || !fcPaths.contains(path))
			{
				pathWWNs.add(path);
			}
		}

		if (pathWWNs.isEmpty())
		{
			return;
		}

		// All new paths go in one request, with ports set only when some are given.
		TPDAddPath createPaths = new TPDAddPath(null, pathWWNs.toArray(new String[pathWWNs.size()]), false, true);

		if (!TPDCollectionUtil.nullOrEmpty(ports))
		{
			createPaths.setPorts(ports);
		}

		config.createFCPath(createPaths);
		executePoll(config, TPDEventComponentType.HOST);
	}

	/**
	 * Removes the specified fc host paths that exist
	 *
	 * @param config
	 * @param paths
	 * @throws TPDException
	 */
	public static void removeFCPaths(Configuration config, String[] paths) throws TPDException
	{
		if (config == null || paths == null || paths.length == 0)
		{
			return;
		}

		List<String> fcPaths = getFCPathWWNs(config);
		List<String> pathWWNs = new ArrayList<>();

		for (String path : paths)
		{
			if (fcPaths.contains(path))
			{
				pathWWNs.add(path);
			}
		}

		for (String pathWWN : pathWWNs)
		{
			// Each path is removed on its own, so one failure does not stop the rest.
			try
			{
				TPDRemovePath removePath = new TPDRemovePath(null, pathWWN, false, true);
				config.removePath(removePath);
			}
			catch (Exception e)
			{
				e.getMessage();
			}
		}

		executePoll(config, TPDEventComponentType.HOST);
	}

	/**
	 * Creates specified config objects
	 *
	 * @param config
	 *            Configuration object
	 * @param configObjs
	 *            lists of config objects to be created in json format
	 * @throws TPDException
	 */
	public static void createConfigObjects(Configuration config, List<String> configObjs) throws TPDException
	{

		// populate config with the required FC paths
		String[] paths = new String[] { "50014380167D71D0", "50014380167D71D2", "50014380167D71D4", "50014380167D71D6" };

		List<String> ports = new ArrayList<>(Arrays.asList("0:2:1", "1:2:1"));
		// The FC paths are ensured before the early return, so they exist even when no config
		// objects are given; their errors propagate.
		createFCPaths(config, paths, ports);

		if (configObjs == null || configObjs.isEmpty())
		{
			return;
		}

		for (String configObj : configObjs)
		{
			try
			{
				JSONObject jsonObj = new JSONObject(configObj);
				String type = jsonObj.getString("type");

				switch (type)
				{
					case "domain":
						createDomain(config, jsonObj.getString("name"));
						break;
					// Both set kinds are handed to createObjectSet with the whole JSON object.
					case "hostset":
					case "domainset":
						createObjectSet(config, jsonObj);
						break;
					case "user":
						createUser(config, jsonObj);
						break;
					case "host":
						createHost(config, jsonObj);
						break;
					case "ldap":
						createLdap(config, jsonObj);
						break;
					default:
						// other object types are ignored
						break;
				}
			}
			catch (JSONException e)
			{
				// JSON errors are rethrown as TPDException; objects created from earlier entries
				// stay.
				throw new TPDException(e.getMessage());
			}
		}
	}

	/**
	 * Clears System configurations like user account, hosts, etc
	 *
	 * @param config
	 */
	public static void clearSystemConfigs(Configuration config)
	{
		// Members are cleared before the sets of their type: hosts before host sets, domains
		// before domain sets.
		clearHosts(config);
		clearObjectSets(config, TPDObjectSetType.HOST);
		clearUsers(config);
		clearDomains(config);
		clearObjectSets(config, TPDObjectSetType.DOMAIN);
		clearLdap(config);
	}

	/**
	 * Gets system config list
	 *
	 * @param systemWWN
	 * @return
	 */
	public static IList<TPDBaseObject> getSystemConfigs(String systemWWN)
	{
		Class[] classes = new Class[] { TPDDomain.class, TPDHost.class, TPDObjectSet.class, TPDArrayUser.class, TPDLdapConfig.class };
		return TPDDataStore.getInstance().get(classes, systemWWN);
	}

	/**
	 * Create Cpg
	 *
	 * @param system
	 * @param name
	 * @param raidLevel
	 * @param deviceType
	 * @param speed
	 *
	 * @throws TPDException
	 */
	public static void createCpg(TPDStorageArray system, String name, TPDRaid raidLevel, TPDDevType deviceType, TPDDevSpeed speed) throws TPDException
	{
		// create cpg
		TPDCreateCpg createCpg = new TPDCreateCpg();

		createCpg.setName(name);

		// create disk pattern
		if (deviceType != null || speed != null)
		{
			// Empty parts leave extra spaces; only a speed of 15 gives "-p  -rpm 15", with two
			// spaces.
			String diskDevPattern = "";
			String diskRpmPattern = "";
			if (deviceType != null)
			{
				diskDevPattern = String.format("-devtype %s", deviceType.name());
			}
			if (speed != null)
			{
				diskRpmPattern = String.format("-rpm %d", speed.getSpeed());
			}

			String diskPattern = String.format("-p %s %s", diskDevPattern, diskRpmPattern);
			createCpg.setDiskPattern(diskPattern);
		}

		int setSize = -1;

		// raidLevel must not be null or the switch throws NullPointerException. Levels other than
		// these four leave the set size at -1.
		switch (raidLevel)
		{
			case ONE:
				setSize = 2;
				break;
			case FIVE:
				setSize = 4;
				break;
			case SIX:
				setSize = 8;
				break;
			case ZERO:
				setSize = 1;
				break;
			default:
				break;
		}

		// One setting value carries both the raid level and the set size and is passed to both
		// setters.
		TPDSettingValue settingValue = new TPDSettingValue();
		settingValue.setRaid(raidLevel.getStateValue());
		settingValue.setActual(setSize);
		createCpg.setRaid(settingValue);
		createCpg.setSetSize(settingValue);

		TPDApi.getInstance().getProvisioningManager().createCpg(system, createCpg);
	}

	public static void clearRemotePortWwns(Configuration conf, TPDLpid tpdLpid) throws TPDOperationException
	{

		// A missing key or a null list leaves the configuration unchanged; otherwise the list is
		// cleared in place.
		if (!conf.getRemotePortWWNs().containsKey(tpdLpid))
		{
			return;
		}

		if (conf.getRemotePortWWNs(tpdLpid) == null)
		{
			return;
		}

		conf.getRemotePortWWNs(tpdLpid).clear();
	}

	public static void customizeFCPort(Configuration configuration, TPDFCPort tpdfcPort, List<FederationMimickerCloneOption> cloneOptions) throws Exception
	{
		for (FederationMimickerCloneOption cloneOption : cloneOptions)
		{
			// Only FCPORT_CLEAR_REMOTEWWPN acts here; other options are ignored.
			switch (cloneOption)
			{
				case FCPORT_CLEAR_REMOTEWWPN:
					clearRemotePortWwns(configuration, tpdfcPort.getLpid());
					break;
			}
		}
	}

	/**
	 * Reset Remote copy
	 *
	 * @param rc
	 */
	public static void clearRemotecopy(TPDRemoteCopy rc)
	{
		if (rc == null)
		{
			return;
		}

		clearList(rc.getGroups());
		clearList(rc.getLinks());
		clearList(rc.getTargets());
	}

	public static <T extends TPDBaseObject> void clearList(List<T> list)
	{
		if (list != null)
		{
			list.clear();
		}
	}

	public static void customizeStorageArray(TPDStorageArray tpdStorageArray, FederationMimickerCloneSpec cloneSpec)
	{

	}

	public static void customizeConfiguration(Configuration configuration, List<FederationMimickerCloneOption> options) throws Exception
	{
		for (FederationMimickerCloneOption option : options)
		{
			switch (option)
			{
				case FCPORT_CLEAR_REMOTEWWPN:
					// Both the physical and the virtual remote WWN maps are cleared.
					if (configuration.getRemotePortWWNs() != null)
					{
						configuration.getRemotePortWWNs().clear();
					}
					if (configuration.getRemoteVPortWWNs() != null)
					{
						configuration.getRemoteVPortWWNs().clear();
					}
					break;
				case CONFIG_CLEAR_FEDERATION:
					configuration.removeFederation();
					break;
				case CONFIG_CLEAR_PEERS:
					clearList(configuration.getPeers());
					break;
				case CONFIG_CLEAR_ALERTS:
					clearList(configuration.getAlerts());
					break;
				case CONFIG_CLEAR_TASKS:
					clearList(configuration.getTasks());
					break;
				case CONFIG_CLEAR_HOSTPATHS:
					clearList(configuration.getHostPath());
					break;
				case CONFIG_CLEAR_HOSTS:
					clearList(configuration.getHosts());
					break;
				// This option clears far more than CPGs: volumes, sets, hosts, domains, tasks,
				// file objects and more, and sets remote copy and file services to null.
				case CONFIG_CLEAR_CPGS:
					clearList(configuration.getCpgs());
					clearList(configuration.getVolumes());
					clearList(configuration.getQosList());
					clearList(configuration.getAdaptiveOptimizationConfigs());
					clearList(configuration.getObjSets());
					clearList(configuration.getVluns());
					clearList(configuration.getAlerts());
					clearList(configuration.getDomains());
					clearList(configuration.getEvents());
					clearList(configuration.getHostPath());
					clearList(configuration.getHosts());
					clearList(configuration.getHostAgent());
					clearList(configuration.getPeers());
					clearList(configuration.getPmTargets());
					clearList(configuration.getScheduleTasks());
					clearList(configuration.getTasks());
					clearList(configuration.getStorageContainers());
					clearList(configuration.getVirtualMachines());
					clearList(configuration.getFileStoragePools());
					clearList(configuration.getFileStores());
					clearList(configuration.getVirtualFileServers());
					configuration.setRemoteCopy(null);
					clearRemotecopy(configuration.getRemoteCopy());
					configuration.setFileServices(null);
					break;
				case FCPORT_CLEAR_VIRTUALPORTS:
					// Each FC port entry is cast to TPDFCPort; an entry of another type throws
					// ClassCastException.
					for (TPDControllerNode node : configuration.getArray().getNodes())
					{
						for (TPDBaseObject obj : node.getFCPorts())
						{
							TPDFCPort fcport = (TPDFCPort) obj;
							clearList(fcport.getVirtPorts());
						}
					}
					break;
				default:
					break;
			}
		}
	}

	public static void customizeConfiguration(Configuration configuration, FederationMimickerCloneSpec cloneSpec) throws Exception
	{
		// The clone spec's options are not consulted; only the CPG list is cleared.
		Optional.ofNullable(configuration.getCpgs()).ifPresent(x -> x.clear());
	}

	public static void applyCustomization(Configuration configuration, List<FederationMimickerCloneSpec> cloneSpecs) throws Exception
	{
		if (cloneSpecs == null)
		{
			return;
		}

		for (FederationMimickerCloneSpec cloneSpec : cloneSpecs)
		{
			// The checks are independent, so an item matching more than one type gets each
			// customization.
			if (cloneSpec.getItem() instanceof Configuration)
			{
				customizeConfiguration((Configuration) cloneSpec.getItem(), cloneSpec);
			}

			if (cloneSpec.getItem() instanceof TPDStorageArray)
			{
				customizeStorageArray((TPDStorageArray) cloneSpec.getItem(), cloneSpec);
			}

			if (cloneSpec.getItem() instanceof TPDFCPort)
			{
				// FC port options are applied to the configuration passed in, not to one taken
				// from the spec.
				customizeFCPort(configuration, (TPDFCPort) cloneSpec.getItem(), cloneSpec.getOptions());
			}
		}
	}

	public static void preCloneCustomization(Configuration conf) throws Exception
	{
		// Options run in list order; CONFIG_CLEAR_CPGS repeats clearing of hosts, host paths and
		// peers done by earlier options.
		customizeConfiguration(conf,
				new ArrayList<>(Arrays.asList(FederationMimickerCloneOption.CONFIG_CLEAR_FEDERATION, FederationMimickerCloneOption.FCPORT_CLEAR_REMOTEWWPN, FederationMimickerCloneOption.CONFIG_CLEAR_HOSTS, FederationMimickerCloneOption.CONFIG_CLEAR_HOSTPATHS, FederationMimickerCloneOption.CONFIG_CLEAR_PEERS, FederationMimickerCloneOption.CONFIG_CLEAR_CPGS, FederationMimickerCloneOption.FCPORT_CLEAR_VIRTUALPORTS)));
		// The array version is set only after all clearing is done.
		setArrayVersion(conf, "3.3.1", "8", "DEVEL");
	}

	public static List<TestSystemDescription> convertToSortedList(Map<String, TestSystemDescription> map)
	{
		// Sorting a copy leaves the map untouched.
		List<TestSystemDescription> sortedList = new ArrayList<TestSystemDescription>(map.values());
		// Ascending by rank; a null rank throws NullPointerException during the sort.
		sortedList.sort(Comparator.comparing(tsd -> tsd.rank));
		return sortedList;
	}
}
