/*
 * Builds the in-memory description of a mimicked array from a Configuration, so code written
 * against the CLI data translator can run without a real array. The constructor keeps the config,
 * takes the IP from the connection info and then calls setTrackers. setTrackers builds five
 * trackers keyed by that IP and the array UID: authentication, user session, interface,
 * translation and persona. It registers them with the global data store or the tracker factory. A
 * few methods answer from the config or from the parent class, and the remaining overrides throw
 * UnsupportedOperationException, so a caller reaching live-array behaviour fails at once.
 */
package com.hp.tpd.mimicker.comm;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.api.TPDAuthenticationMethod;
import com.zennoro.inform.comm.tcl.TPDArrayIdentifiersImpl;
import com.zennoro.inform.comm.tcl.TPDCliDataTranslator;
import com.zennoro.inform.comm.tcl.socket.TPDCliResponse;
import com.zennoro.inform.comm.tcl.socket.TPDCliSocket;
import com.zennoro.inform.comm.tcl.socket.TclServerCommand;
import com.zennoro.inform.comm.tcl.tracker.TPDTclAuthDataTracker;
import com.zennoro.inform.comm.tcl.tracker.TPDTclDataTrackerFactory;
import com.zennoro.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.zennoro.inform.comm.tcl.tracker.TPDTclPersonaDataTracker;
import com.zennoro.inform.comm.tcl.tracker.TPDTclXlatDataTracker;
import com.zennoro.inform.comm.tcl.tracker.TPDUserSessionDataTracker;
import com.zennoro.inform.comm.tcl.translator.TclObjectList;
import com.zennoro.inform.comm.tcl.translator.creators.provisioning.CpgsCreator;
import com.zennoro.inform.comm.tcl.translator.creators.provisioning.LdsCreator;
import com.zennoro.inform.comm.tcl.translator.creators.provisioning.VolumesCreator;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDLicenseFeature;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDDevSpeed;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.cage.TPDDriveCage;
import com.zennoro.inform.data.comm.TPDCertificate;
import com.zennoro.inform.data.comm.TPDCommInfo;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostAgent;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.port.TPDNetPort;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortLESB;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.user.TPDArrayUser;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.data.user.TPDUserRole;
import com.zennoro.inform.datastore.TPDDataStore;

import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * This class initializes Array settings that are required to start up a mimicker server, and stores all the settings.
 */
public class TPDMimickerDataTranslatorFacade extends TPDCliDataTranslator {

	/**
	 * Shared by the constructor, setTrackers and the accessors; config.getArray() must be
	 * non-null, since setTrackers, getArrayUID, getVersion and getTimeZone all call through it.
	 */
	final Configuration config;
	
	/**
	 * Each tracker field is assigned once by setTrackers during construction and is returned as-is
	 * by its getter; the same objects are also registered globally, so later lookups through the
	 * data store see these instances.
	 */
	private TPDTclAuthDataTracker tclAuthDataTracker;
	/**
	 * Unlike the other four, this tracker has no builder and is registered with the tracker
	 * factory rather than the data store.
	 */
	private TPDUserSessionDataTracker tclUserSessionDataTracker;
	private TPDTclInterfaceDataTracker tclIfcDataTracker;
	private TPDTclXlatDataTracker tclXlatDataTracker;
	private TPDTclPersonaDataTracker tclPersonaDataTracker;

	/**
	 * Constructor. The config is a collection of various data objects used to mirror a real array.
	 * 
	 * @param server connection info supplying the IP address
	 * @param config array configuration data
	 */
	public TPDMimickerDataTranslatorFacade(TPDCommInfo server, Configuration config) {
		super();
		this.config = config;
		// ipAddress is inherited from the parent translator and must be set before setTrackers
		// runs, because every tracker builder and the factory registration are keyed by it; a null
		// server fails here with NullPointerException.
		this.ipAddress = server.getConnectionIP();

		// After this call all five tracker fields are non-null unless a builder or registration
		// threw.
		setTrackers();
	}
	/**
	 * Load configuration data 
	 */
	public void setTrackers() {
		// Read once and reused, so every tracker, the factory entry and initDataChanges all share
		// the same (ipAddress, arrayUID) key.
		final String arrayUID = config.getArray().getArrayUID();
		
		TPDTclAuthDataTracker.Builder authBuilder = TPDTclAuthDataTracker.newBuilder(ipAddress, arrayUID);
		Configuration.DataTrackerInfo dataTrackerInfo = config.getDataTrackerInfo();
		// Each map or list from the configuration is snapshotted through copyOf, so later edits to
		// the Configuration objects do not change what the built tracker holds; a null entry is
		// passed on as null.
		authBuilder.setOperationPermMap(copyOf(config.getDataTrackerInfo().operationPermMap));
		authBuilder.setRbacRightsDescrMap(copyOf(config.getDataTrackerInfo().rbacRightsDescrMap));
		authBuilder.setRbacRoles(copyOf(config.getDataTrackerInfo().rbacRolesList));
		authBuilder.setSchedulerOperations(copyOf(config.getDataTrackerInfo().schedulerOperations));
        // Applied to the builder before build(), so whatever it sets is part of the built tracker;
        // the same step is repeated for the interface, translation and persona builders.
        TPDUidUtil.setUID(arrayUID, authBuilder);
        
		tclAuthDataTracker = authBuilder.build();
		// The data store is a process-wide singleton, so this registration is visible to any code
		// that later fetches the auth tracker from it.
		TPDDataStore.getInstance().put(tclAuthDataTracker);

		tclUserSessionDataTracker = new TPDUserSessionDataTracker(ipAddress, arrayUID); 
		// Registered under the array UID only, unlike the builders above, which also receive the
		// IP address.
		TPDTclDataTrackerFactory.getInstance().setUserSessionTracker(arrayUID, tclUserSessionDataTracker);

		TPDTclInterfaceDataTracker.Builder ifcBuilder = TPDTclInterfaceDataTracker.newBuilder(ipAddress, arrayUID);               
		// The interface tracker gets the interfaces and constants maps from the same
		// DataTrackerInfo object.
		ifcBuilder.setInterfacesMap(copyOf(config.getDataTrackerInfo().interfacesMap));
		ifcBuilder.setConstantsMap(copyOf(config.getDataTrackerInfo().constantsMap));
        TPDUidUtil.setUID(arrayUID, ifcBuilder);

        tclIfcDataTracker = ifcBuilder.build();
		TPDDataStore.getInstance().put(tclIfcDataTracker);

		TPDTclXlatDataTracker.Builder xlatsBuilder = TPDTclXlatDataTracker.newBuilder(ipAddress, arrayUID);
		// The translation and persona builders read through the dataTrackerInfo local taken at the
		// start of the method.
		xlatsBuilder.setXlatsMap(copyOf(dataTrackerInfo.xlatMap));
		xlatsBuilder.setOpXlatsMap(copyOf(dataTrackerInfo.xlatOpMap));
		xlatsBuilder.setSys2uiTypesMap(copyOf(dataTrackerInfo.sys2uiTypesMap));
        TPDUidUtil.setUID(arrayUID, xlatsBuilder);
        
		tclXlatDataTracker = xlatsBuilder.build();
		TPDDataStore.getInstance().put(tclXlatDataTracker);

		TPDTclPersonaDataTracker.Builder personaBuilder = TPDTclPersonaDataTracker.newBuilder(ipAddress, arrayUID);
		// Lists keep their order and any duplicates when copied into ImmutableList.
		personaBuilder.setPortPersonas(copyOf(dataTrackerInfo.portPersonaList));
		personaBuilder.setHostPersonas(copyOf(dataTrackerInfo.hostPersonaList));
		personaBuilder.setHostFiltPersonas(copyOf(dataTrackerInfo.hostFiltPersonaList));
		personaBuilder.setHostOsPersonaMapping(copyOf(dataTrackerInfo.hostOsPersonaList));
        TPDUidUtil.setUID(arrayUID, personaBuilder);
        
		tclPersonaDataTracker = personaBuilder.build();
		TPDDataStore.getInstance().put(tclPersonaDataTracker);
		
		// Called last, once every tracker for this IP and UID has been registered.
		TPDTclDataTrackerFactory.getInstance().initDataChanges(ipAddress, arrayUID);
	}

	/**
	 * ImmutableMap.copyOf throws NullPointerException for a null map and for any null key or
	 * value, so the explicit check lets an absent map through as null. A map that is present but
	 * holds a null value still throws here, which aborts construction.
	 */
	private static <A, B> ImmutableMap<A, B> copyOf(final Map<A, B> map) {
		if (map == null)
			return null;
		return ImmutableMap.copyOf(map);
	}

	/**
	 * Same contract for lists: a null list becomes null, while a list containing a null element
	 * makes ImmutableList.copyOf throw NullPointerException.
	 */
	private static <A> ImmutableList<A> copyOf(final List<A> lst) {
		if (lst == null)
			return null;
		return ImmutableList.copyOf(lst);
	}

	/**
	 * @return the auth data tracker built from the configuration
	 */
	public TPDTclAuthDataTracker getTclAuthDataTracker() {
		return tclAuthDataTracker;
	}

	/**
	 * Returns the session tracker also registered with the tracker factory under this array's UID.
	 */
	public TPDUserSessionDataTracker getUserSessionDataTracker() {
		return tclUserSessionDataTracker;
	}

	public TPDTclInterfaceDataTracker getTclInterfaceDataTracker() {
		return tclIfcDataTracker;
	}

	public TPDTclXlatDataTracker getTclXlatDataTracker() {
		return tclXlatDataTracker;
	}

	public TPDTclPersonaDataTracker getTclPersonaDataTracker() {
		return tclPersonaDataTracker;
	}

	/**
	 * Get param value according to given parameters
	 * 
	 * @param opName Operation name from command line
	 * @param subCmd1 Subcommand/Argument 1 from command line
	 * @param subCmd2 Subcommand/Argument 2 from command line
	 * @param paramName parameter name from command line
	 */
	public Object getParameterValue(final String opName, final String subCmd1, final String subCmd2, final String paramName)
	{
		// Delegates to the parent's static lookup, scoped to this array's UID. For example, asking
		// for a flag of a subcommand pair passes the four strings through unchanged, prefixed by
		// the UID from the config.
		return TPDCliDataTranslator.getParameterValue(getArrayUID(), opName, subCmd1, subCmd2, paramName);
	}

	public TPDVersion getVersion() {
		// Read from the config on every call rather than cached, so it reflects whatever array
		// object the config holds at that moment.
		return config.getArray().getVersion();
	}

	public String getArrayUID() {
		// Used both by getParameterValue and, indirectly, as the key chosen in setTrackers; the
		// two match as long as the config's array UID is not changed after construction.
		return config.getArray().getArrayUID();
	}

	protected TPDLdSettings makeLdSettings() {
		// LD settings come straight from the configuration instead of being built.
		return config.getLdSettings();
	}	
	
	/**
	 * Check whether an operation is allowed for the given parameters (i.e. command flags)
	 * 
	 * @param opName Operation name from command line
	 * @param subCmd1 Subcommand/Argument 1 from command line
	 * @param subCmd2 Subcommand/Argument 2 from command line
	 * @param paramName parameter name from command line
	 * @return true if an operations is allowed for given parameters, false otherwise
	 */
	@Override
	public boolean isAllowed(final String opName, final String subCmd1, final String subCmd2, final String paramName)
	{
		// Overrides only to expose the parent's permission check unchanged; the decision comes
		// entirely from super.isAllowed.
		return super.isAllowed(opName, subCmd1, subCmd2, paramName);
	}
	
	public boolean treatLossSyncAsNormal(boolean treatAsNormal) {
		// This and every method below that throws UnsupportedOperationException replaces
		// live-array behaviour of the parent; any caller path that reaches one fails immediately.
		throw new UnsupportedOperationException();
	}
	protected String getVolumeUID(TPDCliSocket cliSocket, String volumeName) {
		throw new UnsupportedOperationException();
	}
	protected String getHostUID(TPDCliSocket cliSocket, String hostName) {
		throw new UnsupportedOperationException();
	}
	/**
	 * Storage array construction from raw CLI object lists is not available here; array data comes
	 * from the Configuration instead.
	 */
	protected TPDStorageArray createStorageArray(TclObjectList getsysList,
			List<TclObjectList> versionsList, boolean goldenLicense,
			TclObjectList getlicList, TclObjectList getlicrawList,
			TclObjectList getnetList) {
		throw new UnsupportedOperationException();
	}
	protected void setUIDAndRemoveUnknownFeatures(String parentUid, List<TPDLicenseFeature> features) {
		throw new UnsupportedOperationException();
	}
	protected List<TPDControllerNode> createNodes(TPDCliSocket cliSocket,
			List<TclObjectList> nodesList, String arrayUID,
			boolean includeComp, boolean includeEnv) {
		throw new UnsupportedOperationException();
	}
	protected List<TPDPort> filterPortsFC(TPDCliSocket cliSocket,
			List<TPDPort> allPorts, List<TclObjectList> rcfcList,
			List<TclObjectList> fcoeList) {
		throw new UnsupportedOperationException();
	}
	protected List<TPDPort> filterPortsCNA(TPDCliSocket cliSocket,
			List<TPDPort> allPorts) {
		throw new UnsupportedOperationException();
	}
	protected List<TPDPort> filterPortsSAS(TPDCliSocket cliSocket,
			List<TPDPort> allPorts) {
		throw new UnsupportedOperationException();
	}
	protected List<TPDPort> createPortsISCSI(List<TclObjectList> portsList,
			List<TclObjectList> sessionsList, List<TclObjectList> vlansList) {
		throw new UnsupportedOperationException();
	}
	protected List<TPDPort> createPortsRCIP(List<TclObjectList> portsList,
			TclObjectList getrcList) {
		throw new UnsupportedOperationException();
	}
	protected List<TPDPort> createPorts(List<TclObjectList> dataList) {
		throw new UnsupportedOperationException();
	}
	protected List<TPDDriveCage> createCages(List<TclObjectList> cagesList,
			String arrayUID) {
		throw new UnsupportedOperationException();
	}
	protected List<TPDSystemDisk> createSysDisks(List<TclObjectList> pdsList,
			String arrayUID) {
		throw new UnsupportedOperationException();
	}
	protected List<TPDNetPort> createNetPorts(TclObjectList netList,
			String arrayUID) {
		throw new UnsupportedOperationException();
	}
	protected List<TPDPortLESB> createPortLESB(
			List<TclObjectList> portLesbList, TPDLpid lpid) {
		throw new UnsupportedOperationException();
	}
	protected List<TPDHost> createHosts(List<TclObjectList> hostsList,
			List<TclObjectList> gethostsetList, String arrayUID) {
		throw new UnsupportedOperationException();
	}
	protected List<TPDHostPath> createHostPaths(List<TclObjectList> hostsList,
			String arrayUID) {
		throw new UnsupportedOperationException();
	}
	protected List<TPDHostAgent> createHostAgents(List<TclObjectList> hostsList,
			String arrayUID) {
		throw new UnsupportedOperationException();
	}
	protected String getVlunVolumeUID(TPDCliSocket cliSocket, String volumeName) {
		throw new UnsupportedOperationException();
	}
	protected String getVlunHostUID(TPDCliSocket cliSocket, String hostName) {
		throw new UnsupportedOperationException();
	}
	/**
	 * None of the provisioning builders (CPGs, volumes, LDs) convert raw CLI lists in this class;
	 * the creator arguments are never used.
	 */
	protected TPDCpg createCpg(TclObjectList cpgList, String arrayUID,
			CpgsCreator objectCreator) {
		throw new UnsupportedOperationException();
	}
	protected List<TPDCpg> createCpgs(List<TclObjectList> cpgsList,
			String arrayUID, CpgsCreator cpgsCreator) {
		throw new UnsupportedOperationException();
	}
	protected List<TPDVolume> createVolumes(List<TclObjectList> volsList,
			List<TclObjectList> vvsetList, List<TclObjectList> getcpgList,
			List<TclObjectList> getvvcpgList, String arrayUID,
			VolumesCreator objectCreator) {
		throw new UnsupportedOperationException();
	}
	protected List<TPDLd> createLds(List<TclObjectList> ldsList,
			String arrayUID, LdsCreator objectsCreator) {
		throw new UnsupportedOperationException();
	}
	protected List<TPDDomain> createDomains(List<TclObjectList> domsList,
			List<TclObjectList> getdomsetList, String arrayUID) {
		throw new UnsupportedOperationException();
	}
	protected List<TPDArrayUser> createUsers(List<TclObjectList> usrsList,
			String arrayUID) {
		throw new UnsupportedOperationException();
	}
	protected void setRole(TPDUserRole role, boolean isVersionGtOrEq311) {
		throw new UnsupportedOperationException();
	}
	protected List<TPDObjectSet> createObjSets(List<TclObjectList> setsList,
			List<TclObjectList> setsSummaryList, String arrayUID) {
		throw new UnsupportedOperationException();
	}
	/**
	 * Every sendOperation overload is declared synchronized like its parent but only throws, so no
	 * command is ever written to a CLI socket from this class.
	 */
	protected synchronized TPDCliResponse sendOperation(TclServerCommand command) throws TPDOperationException {
		throw new UnsupportedOperationException();
	}
	protected synchronized long sendTaskOperation( String uniqueName, Object data) throws TPDOperationException {
		throw new UnsupportedOperationException();
	}
	protected synchronized TPDCliResponse sendOperation(String uniqueName, Object data, int Timeout)
			throws TPDException {
		throw new UnsupportedOperationException();
	}
	protected synchronized TPDCliResponse sendOperation(String uniqueName, Object data) throws TPDOperationException {
		throw new UnsupportedOperationException();
	}
	protected synchronized TPDCliResponse sendOperation(String uniqueName, Object data, boolean interactive)
			throws TPDOperationException {
		throw new UnsupportedOperationException();
	}
	/**
	 * Command construction throws as well, so neither Tcl nor CLI command text can be produced
	 * here.
	 */
	protected TclServerCommand makeTclCommand(String uniqueName, Object data)
			throws TPDOperationException {
		throw new UnsupportedOperationException();
	}
	protected TclServerCommand makeTclCommand(String uniqueName, Object data,
			boolean startEndBrackets) throws TPDOperationException {
		throw new UnsupportedOperationException();
	}
	protected String makeCliCommand(String uniqueName, Object data, boolean includeForce)
			throws TPDOperationException {
		throw new UnsupportedOperationException();
	}
	protected String getNodeUid(Long nodeID) {
		throw new UnsupportedOperationException();
	}
	/**
	 * Both connect overloads and disconnect throw; the mimicker does not open or close a CLI
	 * connection through this translator.
	 */
	public void connect() throws TPDException {
		throw new UnsupportedOperationException();
	}
	public void connect(String username, String password, TPDAuthenticationMethod authMethod, boolean validatingUser)
			throws TPDException {
		throw new UnsupportedOperationException();
	}
	public void disconnect() {
		throw new UnsupportedOperationException();
	}
	public TPDArrayUser getUser() {
		throw new UnsupportedOperationException();
	}
	public String getIpAddress() {
		throw new UnsupportedOperationException();
	}
	public TPDCommInfo getCommInfo() {
		throw new UnsupportedOperationException();
	}
	public boolean pingSysmgrProcess() {
		throw new UnsupportedOperationException();
	}
	public boolean pingTclServer() {
		throw new UnsupportedOperationException();
	}
	/**
	 * Role lookup by domain throws; role information is available only through the auth tracker
	 * built from the configuration.
	 */
	public TPDUserRole getRole(long domainID) {
		throw new UnsupportedOperationException();
	}
	/**
	 * Version comparisons throw; getVersion is the only version accessor that answers here.
	 */
	public boolean isSameVersion(String versionBase) {
		throw new UnsupportedOperationException();
	}
	public boolean isValidVersion(String minVersion, String maxVersion) {
		throw new UnsupportedOperationException();
	}
	public void updateArrayName() {
		throw new UnsupportedOperationException();
	}
	public TPDDevType getDefaultDevType() {
		throw new UnsupportedOperationException();
	}
	public TPDDevSpeed getDefaultDevSpeed(TPDDevType devType) {
		throw new UnsupportedOperationException();
	}
	public String getServiceID() {
		throw new UnsupportedOperationException();
	}
	public String getArraySerial() {
		throw new UnsupportedOperationException();
	}
	/**
	 * Name, serial, service ID and numeric array ID all throw; getArrayUID is the identity
	 * accessor backed by the config.
	 */
	public String getArrayName() {
		throw new UnsupportedOperationException();
	}
	public long getArrayID() {
		throw new UnsupportedOperationException();
	}
	public boolean isTypeS() {
		throw new UnsupportedOperationException();
	}
	public boolean isTypeE() {
		throw new UnsupportedOperationException();
	}
	protected boolean isQuadPort() {
		throw new UnsupportedOperationException();
	}
	public boolean isTitan() {
		throw new UnsupportedOperationException();
	}
	public boolean isChimera() {
		throw new UnsupportedOperationException();
	}
	public boolean isEOS() {
		throw new UnsupportedOperationException();
	}
	public TimeZone getTimeZone() {
		// The only accessor in this block that answers: the zone ID string from the config is
		// resolved by TimeZone.getTimeZone, which returns GMT when the ID is not recognised. For
		// example, "Europe/Paris" yields that zone, while a misspelt ID silently yields GMT.
		return TimeZone.getTimeZone(config.getArray().getTimeZone());
	}
	protected List<TPDDevType> getAvailableDevType() {
		throw new UnsupportedOperationException();
	}
	protected List<TPDDevType> getCageAvailableDevType(long cageID) {
		throw new UnsupportedOperationException();
	}
	/**
	 * Array identifiers are not assembled here and throw, even though the array UID is available
	 * from the config.
	 */
	public TPDArrayIdentifiersImpl getArrayIdentifiers() {
		throw new UnsupportedOperationException();
	}
	protected void updatePassword(String userName, String newPassword)
			throws TPDException {
		throw new UnsupportedOperationException();
	}
	protected void setUID(TPDUserRole role) {
		throw new UnsupportedOperationException();
	}
	/**
	 * Reflection-based helpers keyed by a class are not available and throw for any class passed
	 * in.
	 */
	@SuppressWarnings("rawtypes")
	protected List<String> getSlicingFields(Class cls) {
		throw new UnsupportedOperationException();
	}
	@SuppressWarnings("rawtypes")
	protected String getInterfaceName(Class cls) {
		throw new UnsupportedOperationException();
	}
	/**
	 * Certificates would come from a live connection, which this class never opens, so the call
	 * throws.
	 */
	public TPDCertificate[] getCertificate() throws TPDException {
		throw new UnsupportedOperationException();
	}
}
