package com.hp.tpd.mimicker.comm;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Table;
import com.hp.tpd.mimicker.api.internal.util.operation.TPDMimickerOperationValidation;
import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.MimickerProps;
import com.hp.tpd.share.logger.Logger;
import com.zennoro.inform.api.TPDOperation;
import com.zennoro.inform.api.internal.poll.TPDPollExecutor;
import com.zennoro.inform.api.internal.util.TPDPollExecutorUtil;
import com.zennoro.inform.api.internal.util.TPDValidationUtil;
import com.zennoro.inform.api.internal.util.operation.TPDOperationValidationIfc;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.TPDConnectorListener;
import com.zennoro.inform.comm.tcl.TPDArrayIdentifiers;
import com.zennoro.inform.comm.tcl.TPDArrayIdentifiersImpl;
import com.zennoro.inform.comm.tcl.event.TPDEventsHandler;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.ArrayLocale;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.data.cage.TPDDriveCage;
import com.zennoro.inform.data.capacity.TPDCapacity;
import com.zennoro.inform.data.comm.TPDCommInfo;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostAgent;
import com.zennoro.inform.data.host.TPDHostOsPersona;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.host.TPDHostPersona;
import com.zennoro.inform.data.layout.TPDChunklet;
import com.zennoro.inform.data.layout.TPDLdChunklet;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.port.TPDNetPort;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortLESB;
import com.zennoro.inform.data.port.TPDPortPersona;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.port.TPDSwitch;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDCpgHistory;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.compact.TPDCompactedLd;
import com.zennoro.inform.data.provisioning.compact.TPDCompactedVolume;
import com.zennoro.inform.data.user.TPDArrayUser;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.data.user.TPDDomainPriv;

import java.math.BigInteger;
import java.security.InvalidParameterException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimerTask;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Connector that simulates a storage array from a mimicker configuration,
 * with optional error injection and response delays.
 */
public class TPDMimickerConnector implements TPDConnector {

	protected Logger logger = null;

	private static final TPDOperationValidationIfc MIMICKER_VALIDATOR = new TPDMimickerOperationValidation();

	private List<TPDConnectorListener> connectionListeners = null;
	private ReadWriteLock connectionListenersLock = null;

	/**
	 * The long literal keeps the products in long arithmetic, so TiB (2^40) does not overflow int.
	 */
	protected static final long MiB = 1024 * 1024L;
	protected static final long GiB = 1024 * MiB;
	protected static final long TiB = 1024 * GiB;

	protected final TPDCommInfo commInfo;

	protected final Configuration config;

	protected TPDArrayIdentifiersImpl arrayIdentifiers;

	private boolean crashed = false;

	protected Map<String, Integer> methodInvocations = new HashMap<String, Integer>();

	protected TPDArrayUser user = null;

	private boolean muteExceptions = Boolean.getBoolean("mimickerMuteExceptions");

	private final TPDMimickerDataTranslatorFacade mimickerDataTranslatorFacade;
	private Random randomGenerator = new Random();

	public TPDMimickerConnector(String connectionIP) throws Exception {
		this(new TPDCommInfo(connectionIP, true, -1, "Mimicker", null));
	}

	public TPDMimickerConnector(Configuration config, String connectionIP) {
		this(config, new TPDCommInfo(connectionIP, true, -1, "Mimicker", null), false);
	}

	public TPDMimickerConnector(TPDCommInfo server) throws Exception {
		this(server, false);
	}

	public TPDMimickerConnector(TPDCommInfo server, boolean tempConnection) throws Exception {
		this(Configuration.createDefaultConfiguration(), server, tempConnection);
	}

	public TPDMimickerConnector(Configuration config, TPDCommInfo server, boolean tempConnection) {
		this.logger = Logger.getLogger(TPDMimickerConnector.class);
		this.config = config;
		this.commInfo = server;
		// Add serviceID to the commInfo
		commInfo.setServiceID(getArrayIdentifiers().getServiceID());
		commInfo.setArrayUID(config.getArray().getArrayUID());

		// Add the mimicker validator class
		TPDValidationUtil.addValidator(config.getArray().getArrayUID(), MIMICKER_VALIDATOR);

		this.mimickerDataTranslatorFacade = new TPDMimickerDataTranslatorFacade(commInfo, config);

		// add array configs for mimicker
		TPDMimickerOperationValidation.addMimickerConfigs(server.getArrayUID(), mimickerDataTranslatorFacade, config);

		setupArrayIdentifiers();

		// A temporary connection gets no listeners, lock or events handler, so startEvents and
		// stopEvents do nothing for it.
		if (!tempConnection) {
			this.connectionListeners = new ArrayList<TPDConnectorListener>();
			this.connectionListenersLock = new ReentrantReadWriteLock();

			this.eventsHandler = TPDEventsHandler.getInstance();
		}

		if (config instanceof Pollable) {
			final Pollable poll = (Pollable) config;
			// poll period is configured in minutes
			int period = poll.getPeriod() * 60 * 1000;

			// A delay of 0 runs the first poll as soon as the timer thread allows, then repeats
			// every period.
			config.getTimer().schedule(new TimerTask() {
				@Override
				public void run() {
					List<TPDEventComponentType> compTypes = poll.getPollEvents();
					if (compTypes != null) {
						for (TPDEventComponentType compType : compTypes) {
							executePollNow(compType);
						}
					}
				}
			}, 0, period);
		}
	}

	/** Registers the array identifiers under this array's UID */
	private void setupArrayIdentifiers() {
		TPDArrayIdentifiersImpl.Builder builder = TPDArrayIdentifiersImpl.newBuilder(getArrayIdentifiers());
		TPDUidUtil.setUID(getArrayUID(), builder);
		TPDArrayIdentifiers.INSTANCE.put(getArrayUID(), builder);
	}

	private boolean errorInjected() {
		return errorInjected(null);
	}

	/**
	 * Decides whether a simulated call fails. It also counts the call and may delay it, so it is
	 * called once per public operation. While crashed, every call fails at once and is no longer
	 * counted or delayed. A null name never fails unless crashed, and is never counted.
	 */
	private boolean errorInjected(String methodName) {
		if (crashed) {
			return true;
		}
		if (methodName == null) {
			return false;
		}
		Integer count = methodInvocations.get(methodName);
		if (count == null) {
			count = 1;
		} else {
			count++;
		}
		methodInvocations.put(methodName, count);

		// The delay is looked up by method name. Names with no matching property, or a delay of 0
		// or less, run without sleeping.
		if (config.getBoolean(MimickerProps.RESPONSE_DELAY_ENABLE)) {
			MimickerProps prop = MimickerProps.getEnum(methodName);
			if (prop != null) {
				int delay = config.getInt(prop);
				if (delay > 0) {
					try {
						Thread.sleep(delay);
					} catch (InterruptedException e) {
					}
				}
			}
		}

		int percentage = config.getInt(MimickerProps.INJECT_ERROR_PCT);

		// A getUser call clears the wait-for-cache flag for good, so injected failures can only
		// begin after the first getUser.
		if (methodName.equals("getUser"))
			config.setProperty(MimickerProps.WAIT_FOR_CACHE_UPDATE, "false");

		// While the flag is set, the call is counted and delayed but never fails.
		if (config.getBoolean(MimickerProps.WAIT_FOR_CACHE_UPDATE))
			return false;

		// The draw is 1 to 100, so a percentage of 0 never fails and 100 or more always fails. For
		// example, 25 fails when the draw is 1 to 25, about one call in four.
		int randomInteger = randomGenerator.nextInt(100) + 1;
		if (percentage >= randomInteger) {
			logger.info("*** FAILING: " + methodName);
			return true;
		}

		return false;
	}

	/**
	 * Names never counted report 0. Calls made while crashed are not counted.
	 */
	public int getInvocations(String methodName) {
		Integer count = methodInvocations.get(methodName);
		if (count == null) {
			return 0;
		} else {
			return count.intValue();
		}
	}

	public boolean wasCalled(String methodName) {
		return getInvocations(methodName) != 0;
	}

	/**
	 * No types, or null, triggers a full synch. Otherwise only the listed types are polled, after
	 * the configured delay in seconds.
	 */
	protected void executePollNow(TPDEventComponentType... compTypes) {
		if (compTypes == null || compTypes.length == 0) {
			synch();
		} else {
			int delayInSeconds = config.getInt(MimickerProps.POLL_DELAY_TIME);
			TPDPollExecutorUtil.executePoll(commInfo, compTypes, delayInSeconds);
		}
	}

	public void synch() {
		TPDPollExecutor.getInstance().execute(commInfo, true);
	}

	/** Checks if the operation & domain object is allowed for the connected user */
	private void enforceAuthorization(TPDOperation op) throws TPDOperationException {
		enforceAuthorization(op, -1);
	}

	/** Checks if the operation & domain object is allowed for the connected user */
	private void enforceAuthorization(TPDOperation op, long domainID) throws TPDOperationException {
		// These operations are checked against domain 0 rather than treated as domain-free.
		if (op.isNoneDomainSpecial()) {
			domainID = 0L;
		}

		String operationName = op.getOperationName(getVersion());
		// -1 means no domain. A user with at least edit on all domains is also checked without
		// one. With no user, the domain-specific check applies.
		if (domainID == -1 || isUserContainsAllDomainAtLeastEdit()) {
			if (!TPDValidationUtil.isOperationAllowed(getArrayUID(), operationName)) {
				throw new TPDOperationException(operationName + " : Permission denied");
			}
		} else {
			if (!TPDValidationUtil.isOperationAllowed(getArrayUID(), domainID, operationName)) {
				throw new TPDOperationException(operationName + " : Permission denied");
			}
		}
	}

	private boolean isUserContainsAllDomainAtLeastEdit() {
		if (user != null) {
			List<TPDDomainPriv> privs = user.getDomainPriv();
			return TPDValidationUtil.isContainsAllDomainAtLeastEdit(privs);
		}
		return false;
	}

	public Configuration getConfig() {
		return config;
	}

	public X509Certificate getCertificate() {
		return config.getCertificate();
	}

	public List<X509Certificate> getCACertificates() {
		return config.getCACertificates();
	}

	private TPDEventsHandler eventsHandler = null;

	public void startEvents() {
		if (eventsHandler != null) {
			eventsHandler.addArray(getArrayUID(), getArrayIdentifiers().getName(), getArrayID());
		}
	}

	public void stopEvents() {
		if (eventsHandler != null) {
			eventsHandler.removeArray(getArrayUID());
		}
	}

	public boolean isIfcHasProperty(String ifcCommand, String ifcProperty) {
		return mimickerDataTranslatorFacade.getTclInterfaceDataTracker().hasInterfaceIndex(ifcCommand, ifcProperty);
	}

	@Override
	public ImmutableList<TPDXlatType> getAvailableXlatValues(String xlatMapName) {
		return mimickerDataTranslatorFacade.getTclXlatDataTracker().getXlats(xlatMapName, true);
	}

	public ImmutableTable<String, BigInteger, String> getXlatsCatalog(ArrayLocale locale) {
		return mimickerDataTranslatorFacade.getTclXlatDataTracker().getXlatsCatalog(locale);
	}

	public ImmutableMap<String, String> getUnityCatalog(ArrayLocale locale) {
		return mimickerDataTranslatorFacade.getTclXlatDataTracker().getUnityCatalog(locale);
	}

	@Override
	public TPDOpXlatType getOpXlatValue(String xlatMapName, BigInteger actual) {
		return mimickerDataTranslatorFacade.getTclXlatDataTracker().getOpXlat(xlatMapName, actual);
	}

	public void addListener(TPDConnectorListener listener) {
	}

	@Override
	public TPDStorageArray getArray() {
		if (errorInjected("getArray")) {
			return null;
		}

		// A deep copy keeps callers from changing the configured array. A null copy of a non-null
		// array is an error, not an empty result.
		TPDStorageArray clone = ConfigUtil.safeDeepCopy(config.getArray());
		if (clone == null && config.getArray() != null)
			throw new IllegalStateException("My clone failed!");
		return clone;
	}

	/** returns true if system params are default values */
	public boolean isSystemParamsDefault() {
		return getArrayIdentifiers().isSystemParamsDefault();
	}

	@Override
	public List<TPDDriveCage> getCages() {
		if (errorInjected("getCages")) {
			return null;
		}

		// Unlike most getters here, this result is not passed through safeDeepCopy.
		return config.getArray().getCages();
	}

	@Override
	public List<TPDControllerNode> getNodes() {
		if (errorInjected("getNodes")) {
			return null;
		}

		return config.getArray().getNodes();
	}

	@Override
	public Map<TPDPortType, List<TPDPort>> getPorts(TPDPortType type) {

		// No injected failure here. Null or UNKNOWN returns the configured map itself. Any other
		// type gets a new map with at most that one entry, and is empty when the type has none.
		Map<TPDPortType, List<TPDPort>> allPortsMap = config.getArray().getPortsMap();

		if (type == null || type == TPDPortType.UNKNOWN) {
			return allPortsMap;
		} else {
			Map<TPDPortType, List<TPDPort>> ret = new HashMap<TPDPortType, List<TPDPort>>();
			List<TPDPort> value = allPortsMap.get(type);
			if (value != null) {
				ret.put(type, value);
			}
			return ret;
		}
	}

	@Override
	public List<TPDSwitch> getSwitches() {
		if (errorInjected("getSwitches")) {
			return null;
		}

		return config.getSwitches();
	}

	public List<BigInteger> getRemotePortWWNs(TPDLpid lpid) {
		try {
			// Single-port lookups count under "getRemotePortWWN" and list lookups under
			// "getRemotePortWWNs". The V-port variants share the same counters.
			if (errorInjected("getRemotePortWWN")) {
				return null;
			}
			return config.getRemotePortWWNs(lpid);

		} catch (TPDOperationException e) {
			return null;
		}
	}

	public List<BigInteger> getCachedRemotePortWWNs(TPDLpid lpid) {
		return getRemotePortWWNs(lpid);
	}

	@Override
	public Map<TPDLpid, List<BigInteger>> getRemotePortWWNs(List<TPDLpid> portLpidList) {
		try {
			if (errorInjected("getRemotePortWWNs")) {
				return null;
			}
			return config.getRemotePortWWNs(portLpidList);

		} catch (TPDOperationException e) {
			return null;
		}
	}

	public Map<TPDLpid, List<BigInteger>> getRemotePortWWNsNS(List<TPDLpid> portLpidList) {
		try {
			if (errorInjected("getRemotePortWWNs")) {
				return null;
			}
			return config.getRemotePortWWNs(portLpidList);

		} catch (TPDOperationException e) {
			return null;
		}
	}

	public Map<BigInteger, List<BigInteger>> getRemoteVPortWWNs(TPDLpid lpid) {
		try {
			if (errorInjected("getRemotePortWWN")) {
				return null;
			}
			return config.getRemoteVPortWWNs(lpid);

		} catch (TPDOperationException e) {
			return null;
		}
	}

	public Map<TPDLpid, Map<BigInteger, List<BigInteger>>> getRemoteVPortWWNs(List<TPDLpid> portLpidList) {
		try {
			if (errorInjected("getRemotePortWWNs")) {
				return null;
			}
			return config.getRemoteVPortWWNs(portLpidList);

		} catch (TPDOperationException e) {
			return null;
		}
	}

	@Override
	public List<TPDSystemDisk> getDisks() {
		if (errorInjected("getDisks")) {
			return null;
		}

		return config.getArray().getDisks();
	}

	@Override
	public List<TPDNetPort> getNetPorts() {
		if (errorInjected("getNetPorts")) {
			return null;
		}
		return ConfigUtil.safeDeepCopy(config.getNetPorts());
	}

	public List<TPDPortLESB> getPortLESB(TPDLpid lpid) {
		if (errorInjected("getPortLESB")) {
			return null;
		}

		return ConfigUtil.safeDeepCopy(config.getPortLESB(lpid));
	}

	public Table<String, TPDDevType, TPDCapacity> getAllCapacity() {
		Table<String, TPDDevType, TPDCapacity> all = HashBasedTable.<String, TPDDevType, TPDCapacity>create();
		// Domain capacities are added after system ones, so an entry with the same domain and
		// device type replaces the earlier one.
		this.add(all, config.getCapacity());
		this.add(all, config.getDomainCapacity());
		return all;
	}

	private void add(Table<String, TPDDevType, TPDCapacity> dest, List<TPDCapacity> capacityList) {
		if (capacityList == null)
			return;
		// capacities without a domain are filed under the overall system domain
		for (TPDCapacity cap : capacityList)
			if (cap.getDomain() == null) {
				// Capacities with a null domain go under this fixed key, which avoids a null row
				// key in the table.
				dest.put("SYSTEM_###_OVERALL_DOMAIN", cap.getDevType(), cap);
			} else {
				dest.put(cap.getDomain(), cap.getDevType(), cap);
			}
	}

	@Override
	public List<TPDCapacity> getCapacity() {
		if (errorInjected("getCapacity")) {
			return null;
		}

		return ConfigUtil.safeDeepCopy(config.getCapacity());
	}

	public List<TPDBaseObject> getDomainCapacity() {
		errorInjected("getDomainCapacity");
		throw new UnsupportedOperationException();
	}

	public List<TPDPortPersona> getPortPersona() {
		return mimickerDataTranslatorFacade.getTclPersonaDataTracker().getPortPersonas(false);
	}

	@Override
	public List<TPDHost> getHosts() {
		if (errorInjected(MimickerProps.GET_HOSTS.getPropertyName())) {
			return null;
		}

		return ConfigUtil.safeDeepCopy(config.getHosts());
	}

	@Override
	public TPDBaseObject getHost(String hostName) {
		if (errorInjected("getHost")) {
			return null;
		}

		if (hostName == null) {
			throw new InvalidParameterException();
		}

		TPDBaseObject host = ConfigUtil.getTPDBaseObjectByName(hostName, config.getHosts());
		if (host != null) {
			return ConfigUtil.safeDeepCopy(host);
		}

		return null;
	}

	public List<TPDHostPersona> getHostPersona() {
		if (errorInjected("getHostPersona")) {
			return null;
		}
		return mimickerDataTranslatorFacade.getTclPersonaDataTracker().getHostPersonas();
	}

	public List<TPDHostOsPersona> getHostOs2PersonaList() {
		if (errorInjected("getHostOs2PersonaList")) {
			return null;
		}
		return mimickerDataTranslatorFacade.getTclPersonaDataTracker().getHostOsPersonaMapping();
	}

	@Override
	public List<TPDHostPath> getHostPaths() {
		if (errorInjected("getHostPaths")) {
			return null;
		}
		return ConfigUtil.safeDeepCopy(config.getHostPath());
	}

	@Override
	public List<TPDHostAgent> getHostAgents() {
		if (errorInjected("getHostAgents")) {
			return null;
		}
		return ConfigUtil.safeDeepCopy(config.getHostAgent());
	}

	public Map<Class, List<?>> getBatchedHostData() {
		if (errorInjected("getBatchedHostData")) {
			return null;
		}
		// Each inner call counts and may fail on its own. A value can therefore be null even when
		// the batch itself did not fail.
		Map<Class, List<?>> batchedHostdata = new HashMap<Class, List<?>>();
		batchedHostdata.put(TPDHost.class, getHosts());
		batchedHostdata.put(TPDHostAgent.class, getHostAgents());
		batchedHostdata.put(TPDHostPath.class, getHostPaths());
		return batchedHostdata;
	}

	@Override
	public List<TPDVlun> getVluns(boolean active) {
		if (errorInjected(MimickerProps.GET_VLUNS.getPropertyName())) {
			return null;
		}
		return ConfigUtil.safeDeepCopy(config.getVluns(active));
	}

	@Override
	public List<TPDCpg> getCpgs() {
		if (errorInjected("getCpgs")) {
			return null;
		}
		return ConfigUtil.safeDeepCopy(config.getCpgs());
	}

	public List<TPDCpgHistory> getCpgHistory(String cpgName) {
		if (errorInjected("getCpgHistory")) {
			return null;
		}

		return config.getCpgHistory(cpgName);
	}

	@Override
	public List<TPDVolume> getVolumes() {
		if (errorInjected(MimickerProps.GET_VOLUMES.getPropertyName())) {
			return null;
		}
		return ConfigUtil.safeDeepCopy(config.getVolumes());
	}

	@Override
	public TPDVolume getVolume(String volumeName) {

		// No injected failure or counting on this lookup. A null name throws; an unknown name
		// returns null.
		if (volumeName == null) {
			throw new InvalidParameterException();
		}

		TPDVolume volume = ConfigUtil.getTPDBaseObjectByName(volumeName, config.getVolumes());

		if (volume != null) {
			return ConfigUtil.safeDeepCopy(volume);
		}

		return null;
	}

	public List<TPDVolume> getVolumes(Collection<String> volumeNames) {
		// A null collection throws. An empty one returns a new empty list without reading the
		// configuration.
		if (volumeNames == null) {
			throw new InvalidParameterException();
		}

		List<TPDVolume> volumes = new ArrayList<TPDVolume>();

		if (volumeNames.isEmpty()) {
			return volumes;
		}

		// Result order follows the configuration. Repeated names in the input do not repeat
		// volumes.
		for (TPDVolume volume : config.getVolumes()) {
			if (volumeNames.contains(volume.getName())) {
				volumes.add(volume);
			}
		}

		return ConfigUtil.safeDeepCopy(volumes);
	}

	public List<TPDCompactedVolume> getCompactedVolumes() {
		return config.getCompactedVolumes();
	}

	public List<String> getMigratedVolumes() {
		return config.getMigratedVolumes();
	}

	public List<String> getCachedMigratedVolumes() {
		return config.getMigratedVolumes();
	}

	@Override
	public List<TPDLd> getLds() {
		if (errorInjected("getLds")) {
			return null;
		}
		return ConfigUtil.safeDeepCopy(config.getLds());
	}

	public TPDLd getLd(String ldName) {
		return null;
	}

	public List<TPDCompactedLd> getCompactedLds() {
		return config.getCompactedLds();
	}

	public List<TPDCompactedLd> getCompactedLds(TPDDomain domain) {
		return config.getCompactedLds(domain);
	}

	public List<TPDCompactedLd> getCompactedLds(TPDCpg cpg) {
		return config.getCompactedLds(cpg);
	}

	public List<TPDCompactedLd> getCompactedLds(Collection<Long> IDs) {
		return config.getCompactedLds(IDs);
	}

	@Override
	public TPDLdSettings getLdSettings() {
		if (errorInjected("getLdSettings")) {
			return null;
		}
		return config.getLdSettings();
	}

	@Override
	public List<TPDChunklet> getSpareChunklets() {
		if (errorInjected("getSpareChunklets")) {
			return null;
		}
		return ConfigUtil.safeDeepCopy(config.getSpareChunklets());
	}

	@Override
	public List<TPDLdChunklet> getLdChunklets(String ldName) {
		if (errorInjected("getLdChunklets")) {
			return null;
		}
		return ConfigUtil.safeDeepCopy(config.getLdChunklets(ldName));
	}
}
