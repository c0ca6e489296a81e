package com.hp.tpd.test.helpers;
import static com.google.common.base.Preconditions.checkArgument;

import com.google.common.base.Joiner;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.zennoro.inform.api.TPDApi;
import com.zennoro.inform.api.TPDFederationManagerIfc;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDBaseListOp;
import com.zennoro.inform.data.federation.TPDFederationCluster;
import com.zennoro.inform.data.host.op.TPDAddPath;
import com.zennoro.inform.data.host.op.TPDCreateHost;
import com.zennoro.inform.data.host.op.TPDRemovePath;
import com.zennoro.inform.data.pm.op.TPDPMOperation;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.port.op.TPDControlPortFC;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.rc.TPDRemoteCopyLink;
import com.zennoro.inform.data.util.TPDCollectionUtil;
import com.zennoro.inform.datastore.TPDDataStore;
import com.zennoro.inform.datastore.TPDDataStoreInterface;
import com.zennoro.inform.datastore.immutable.IList;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

@SuppressWarnings("unused")
public abstract class FederationTestHelper {	
	
	private static Logger logger = Logger.getLogger(TestHelper.class);
	private static final Map<BigInteger, Map<ErrorInjectionCommand, ErrorInjectionDefition>> errorInjectioMap = new HashMap<>();
	private static final Long MAX_CACHE_WAIT = 60000L;
	
	private static <T extends Enum<T>> boolean checkIfEnumValue(String s, Class<T> clazz)
	{
		return Arrays.stream(clazz.getEnumConstants()).map(v -> v.name()).collect(Collectors.toList()).contains(s);
	}

	/**
	 * Matches names ignoring case. Only the caller's message is used on failure.
	 */
	private static <T extends Enum<T>> T checkIfEnumValueElseThrow(String s, String errorMessage, T[] values) {
		return Arrays.stream(values).filter( v-> v.name().equalsIgnoreCase(s)).findFirst().map(e -> e).orElseThrow( () -> new RuntimeException(errorMessage));
	}

	/**
	 * Matches names ignoring case. The error message names the array class, not the enum.
	 */
	private static <T extends Enum<T>> T parseEnumOrElseThrow(String s, T[] values, String errorMessage) {
		return Arrays.stream(values).filter( v-> v.name().equalsIgnoreCase(s)).findFirst().orElseThrow( () -> new RuntimeException(errorMessage + s + " is not a potential value of enum " + values.getClass().getName()));
	}
	
	/**
	 * defaultValue supplies the enum class, so it must be non-null even when the parameter is
	 * required. A missing optional key returns the default.
	 */
	private static <T extends Enum<T>> T parseEnumOrElseThrow(Map<String,String> properties,String lookFor, T defaultValue, String errorMessage, boolean required) {
		String s = properties.getOrDefault(lookFor, null);
		if(s == null) {			
			if(!required) return defaultValue;
			else throw new RuntimeException(errorMessage + "Required paramter " + lookFor + " is not specified. ");
		} else {
			return parseEnumOrElseThrow(s, defaultValue.getDeclaringClass().getEnumConstants(), errorMessage);
		}
	}
	
	private static <T extends Enum<T>> T parseEnumValueOrElseThrow(Map<String,String> properties,String lookFor, T defaultValue, String errorMessage) {
		return parseEnumOrElseThrow(properties,lookFor, defaultValue, errorMessage, false);
	}
	
	/**
	 * A missing key throws, so the result is never null.
	 */
	private static String getStringValueOrElseThrow(Map<String,String> properties,String lookFor, String errorMessage) {
		return Optional.ofNullable(properties.getOrDefault(lookFor, null))
				.orElseThrow(() -> new RuntimeException(errorMessage +  " required parameter " + lookFor+ " is not specified"));
	}
	
	public static TPDRemoteCopyLink addTPDRemoteCopyLinkInConfig(Configuration config, long id,  String name, Map<String, String> properties) throws Exception 
	{
		try {
			checkForNameConflict(name, config, c -> c.getRemoteCopy().getLinks());
			// State, port type and overall state are parsed first, then only UP, RCFC and NORMAL
			// are accepted. Any other valid value fails checkArgument.
			RcLinkStateType state = Optional.of(properties.getOrDefault("state", "UP"))
					.map(stateName -> checkIfEnumValueElseThrow(stateName, "UNsupported State for RcLink" + name, RcLinkStateType.values())).get();
			// valueOf is case-sensitive here, unlike the state lookup, which ignores case.
			RcLinkPortType portType = RcLinkPortType.valueOf(Optional.ofNullable(((String)properties.getOrDefault("rcPortType", null))).orElse("RCFC"));
			TPDOverallState ovState = (TPDOverallState) Optional.ofNullable((String)properties.getOrDefault("overallState", null))
					.map(o -> TPDOverallState.valueOf(o.toUpperCase())).orElse(TPDOverallState.NORMAL);
			checkArgument(state == RcLinkStateType.UP,"UNsupported State for RcLink " + name);
			checkArgument(portType == RcLinkPortType.RCFC,"UNsupported rcPortType State for RcLink " + name);
			checkArgument(ovState == TPDOverallState.NORMAL,"UNsupported overallState for RcLink " + name);
			String address = properties.getOrDefault("address", null);
			String linkName = properties.getOrDefault("linkName", null); // linkName is different from the RcLink name passed in
			String ipcName = properties.getOrDefault("ipcName", null);
			String targetName = properties.getOrDefault("targetName", null);
			// All four properties are required. A missing one fails before the config is touched.
			checkArgument( address != null && ipcName != null && targetName != null && linkName != null,
					"address, ipcName, linkName or targetName  missing for RcLink " + name);
			
			// Creates the links list on the remote copy when it is absent, so the add below always
			// has a list.
			List<TPDRemoteCopyLink> links = Optional.ofNullable(config.getRemoteCopy().getLinks())
					.orElseGet(() -> { config.getRemoteCopy().setLinks(new ArrayList<TPDRemoteCopyLink>());
					return config.getRemoteCopy().getLinks(); });

			
			// The node is built from the RcLink name, while the stored link name comes from the
			// linkName property.
			TPDLpid nsp = toTPDLpid(name);
			TPDXlatType stateX = TPDXlatType.build(new BigInteger("3"), "Up", "Up");
			
	
			TPDRemoteCopyLink tpdRemoteCopyLink = new TPDRemoteCopyLink();				
			tpdRemoteCopyLink.setName(linkName);
			tpdRemoteCopyLink.setID(id);
			tpdRemoteCopyLink.setOverallState(TPDOverallState.NORMAL);
			tpdRemoteCopyLink.setTarget(targetName);
			tpdRemoteCopyLink.setNode(nsp);
			tpdRemoteCopyLink.setAddress(address);
			tpdRemoteCopyLink.setIpcName(ipcName);
			tpdRemoteCopyLink.setThroughput(0L);
			tpdRemoteCopyLink.setState(stateX);
			tpdRemoteCopyLink.setArrayUID(config.getArray().getArrayUID());			
			tpdRemoteCopyLink.setLinkUp(true);
			TPDUidUtil.setUID(config.getRemoteCopy().getUID(), tpdRemoteCopyLink);			
			// A link named "receive" is left without a port type.
			if (!linkName.equals("receive"))
				tpdRemoteCopyLink.setPortType(TPDPortType.RCFC);		
			
			links.add(tpdRemoteCopyLink);
			
			return tpdRemoteCopyLink;
		} catch(Exception ex) {
			// Every failure, including the argument checks, leaves this method wrapped in FE.
			throw new FE(ex);
		}
	}
	 /**
	  * Polls every 1.5 s for up to 60000 ms. It returns silently on timeout or when the inputs are
	  * null or empty, so callers cannot tell success from timeout.
	  */
	 public static void waitForFederatedSystemsAppear(String fedUID, List<String> fedArrayUIDs){
			if (fedUID == null || fedArrayUIDs == null || fedArrayUIDs.isEmpty()){					
				return;
			}
			
			TPDFederationManagerIfc fedManager = TPDApi.getInstance().getFederationManager();
		 	Long timeout = System.currentTimeMillis() + MAX_CACHE_WAIT;
			while(System.currentTimeMillis() < timeout) {
				TPDFederationCluster fedCluster = fedManager.getFederationCluster(fedUID);
	
				if (fedCluster == null){
					TestHelper.sleep(1500, TimeUnit.MILLISECONDS);
					continue;
				}			
				
				boolean containsAll = true;
				for (String fedArrayUID: fedArrayUIDs) {
					// Stops at the first missing UID and sleeps; the next pass rechecks the whole
					// list.
					if (!fedCluster.containFedederatedSystem(fedArrayUID)){					
						containsAll = false;
						TestHelper.sleep(1500, TimeUnit.MILLISECONDS);
						break;
					}
				}
				
				if (containsAll) break;
			}
	}
	 
	/**
	 * Returns the first cluster whose migration and federated UIDs together cover memberUIDs.
	 * Returns null for empty input or after 120000 ms.
	 */
	public static TPDFederationCluster waitForFederationLoaded(List<String> memberUIDs) throws InterruptedException{
		if (memberUIDs == null || memberUIDs.isEmpty()){
			return null;
		}
		TPDFederationManagerIfc fedManager = TPDApi.getInstance().getFederationManager();
		Long timeout = System.currentTimeMillis() + MAX_CACHE_WAIT * 2;
		while(System.currentTimeMillis() < timeout){
			IList<TPDFederationCluster> fedClusters = fedManager.getFederationClusters();
			if (fedClusters != null){
				for (TPDFederationCluster fedCluster : fedClusters){
					List<String> allMemberUIDs = new ArrayList<>();
					if (fedCluster.getMigrationSystemUIDs() != null && !fedCluster.getMigrationSystemUIDs().isEmpty()){
						allMemberUIDs.addAll(fedCluster.getMigrationSystemUIDs());
					}
					if (fedCluster.getFederatedSystemUIDs() != null && !fedCluster.getFederatedSystemUIDs().isEmpty()){
						allMemberUIDs.addAll(fedCluster.getFederatedSystemUIDs());
					}
					
					if (allMemberUIDs.containsAll(memberUIDs)){
						return fedCluster;
					}
				}
			}
			TestHelper.sleep(1500, TimeUnit.MILLISECONDS);
		}
		
		return null;
	}
	
	public static List<TPDFederationCluster> waitForFederationLoaded(FederationTestDatacenter dCenter) throws InterruptedException{
		if(dCenter == null){
			throw new IllegalStateException("dCenter was null");
		}
		Map<String, FederationTestConfiguration> map = dCenter.getFederationsMap();
		if(map == null){
			throw new IllegalStateException("No federation map in this data center.");
		}
		Map<String, List<String>> fedClusterSystemsMap = new HashMap<String, List<String>>();
		int systemCount = 0;
		for(String configName : map.keySet()){
			List<String> systemUIDs = new ArrayList<String>();
			FederationTestConfiguration fedConfig = map.get(configName);
			Map<String, TestSystemDescription> systemDescriptions = fedConfig.getSystemDscriptionMap();
			for(String system : systemDescriptions.keySet()){
				TestSystemDescription desc = systemDescriptions.get(system);
				// Migration sources count only when both the data center and the configuration
				// allow adding them.
				if(desc.getRole().equals(TestSystemRole.MIGRATION_SOURCE)){
					if(!dCenter.isAddMigrationSources() || !fedConfig.addMigrationSources)
						continue;
				}
				// OIU systems, systems excluded from the SSMC federation, and systems without
				// federation injection are never expected.
				if(desc.isOIUSystem || desc.doNotAddToSSMCFederation || !desc.injectFederation) continue;
				String arrayUID = desc.getConfiguration().getArray().getArrayUID();
				systemUIDs.add(arrayUID);
			}
			// A configuration with no qualifying systems is left out of the expected map, so
			// nobody waits for its cluster.
			if(systemUIDs.size() > 0){
				fedClusterSystemsMap.put(fedConfig.getName(), systemUIDs);
			}
			systemCount += systemUIDs.size();
		}
		if(systemCount == 0){
			throw new IllegalStateException("There is no system to create in this data center.");
		}
		TPDFederationManagerIfc fedManager = TPDApi.getInstance().getFederationManager();
		IList<TPDFederationCluster> clusters = IList.EMPTY;
		// The first phase waits up to 300000 ms for the clusters to appear.
		Long timeout = System.currentTimeMillis() + MAX_CACHE_WAIT * 5;
		boolean loaded = false;
		int loadedClusterOld = 0;
		int loadedClusterNew = 0;
		while(System.currentTimeMillis() < timeout){
			clusters = fedManager.getFederationClusters();
			if(!TPDCollectionUtil.nullOrEmpty(clusters)){
				loadedClusterNew = clusters.size();
				// The first phase only compares how many clusters there are with how many are
				// expected. Membership by name is checked in the second phase.
				if(clusters.size() >= fedClusterSystemsMap.keySet().size()) {
					loaded = true;
					break;
				} else {
					// Logs only when the loaded count changes, so a stalled load does not repeat
					// the warning every 1.5 s poll.
					if(loadedClusterNew != loadedClusterOld){
						List<String> loadedClusterNames = clusters.stream().map(TPDBaseObject::getName).collect(Collectors.toList());
						logger.warn("waitForFederationLoaded: loaded federation clusters(" + loadedClusterNew + "):" + loadedClusterNames);
						loadedClusterOld = loadedClusterNew;
					}
				}
			}

			TestHelper.sleep(1500, TimeUnit.MILLISECONDS);
		}
		if(!loaded){
			throw new IllegalStateException("Time out: not all federation clusters are loaded successfully.");
		}
		List<TPDFederationCluster> loadedClusters = new ArrayList<TPDFederationCluster>();
		TPDDataStoreInterface dataStore = TPDDataStore.getInstance();
		// The second phase gets a fresh window of 120000 ms to find every expected member UID in
		// each named cluster.
		timeout = System.currentTimeMillis() + MAX_CACHE_WAIT * 2;
		while(System.currentTimeMillis() < timeout){
			for(String clusterName : fedClusterSystemsMap.keySet()){
				IList<TPDFederationCluster> fedClusters = dataStore.getByName(TPDFederationCluster.class, clusterName);
				if(!TPDCollectionUtil.nullOrEmpty(fedClusters)){
					// Skips a cluster already accepted on an earlier pass, so the size check below
					// counts each expected cluster once.
					if(!loadedClusters.contains(fedClusters.getFirst())){
						TPDFederationCluster fedCluster = fedClusters.getFirst();
						List<String> allMemberUIDs = new ArrayList<String>();
						if(!TPDCollectionUtil.nullOrEmpty(fedCluster.getMigrationSystemUIDs())){
							allMemberUIDs.addAll(fedCluster.getMigrationSystemUIDs());
						}
						if(!TPDCollectionUtil.nullOrEmpty(fedCluster.getFederatedSystemUIDs())){
							allMemberUIDs.addAll(fedCluster.getFederatedSystemUIDs());
						}
						if (allMemberUIDs.containsAll(fedClusterSystemsMap.get(clusterName))){
							loadedClusters.add(fedCluster);
						}
					}
				}
			}
			if(loadedClusters.size() == fedClusterSystemsMap.keySet().size())
			{
				return loadedClusters;
			}
			TestHelper.sleep(1500, TimeUnit.MILLISECONDS);
		}
		throw new IllegalStateException("Time out: not all systems in federation clusters are loaded.");
	}
	 
	/**
	 * Returns true once the diagram lists fewer than fedSystemCount names and at least one of them
	 * differs from systemName. Otherwise returns false after fedTimeOut seconds.
	 */
	public static boolean findFederationSystemName(String systemName, int fedSystemCount, int fedTimeOut){
		boolean notFound = false;
		boolean done = false;
		long startTime = System.nanoTime();
		while(done == false){
			List<String> fedSysNames = SSMCGlobals.ssmc.federations.federationConfiguration.overviewDetails.blockDiagram.getFederatedSystemsNames();
			if(fedSysNames.size() < fedSystemCount) {					
				for(String name :fedSysNames){
					if(!(name.equals(systemName))){
						notFound = true;
						done = true;
					}
				}
			}
			if(notFound){
				continue;
			}
			// Truncated to whole seconds, so a fedTimeOut of 0 stops after the first check.
			int elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
			
			if(elapsedTime >= fedTimeOut){
				done = true;
				break;
			}
			Utility.sleep(1,  TimeUnit.SECONDS);
		}
		return notFound;
	}
	 
	public static void rescanVVsCallbackPre(Configuration config, TPDBaseListOp vvNameList){
		// A null or empty name list injects nothing.
		if(vvNameList == null || vvNameList.getNames().size() == 0) {
			return;
		}
		pmErrorInjectionCallback(ErrorInjectionCommand.rescanvv, config, vvNameList.getNames());
	}
	
	public static void admitVolumeCallbackPre(Configuration config, TPDPMOperation operation, List<TPDVolume> srcVolumes){
		// No volumes to migrate means no injection check.
		if(operation == null || operation.getVolumesToMigrate().size() == 0) {
			return;
		}
		
		// WWN strings are parsed as hexadecimal. A non-hex value throws NumberFormatException.
		pmErrorInjectionCallback(ErrorInjectionCommand.admitvv,  operation.getWwnsToAdmitMap().values().stream()
			.map(sw -> new BigInteger(sw, 16)).collect(Collectors.toList()));
	}
	public static void pmErrorInjectionCallback(ErrorInjectionCommand cmd, Configuration config, List<String> vvNameList) {
		List<BigInteger> wwnList = config.getVolumes().stream()
				.filter(v ->  vvNameList.contains(v.getName()))
				.map(v -> v.getWWN()).collect(Collectors.toList());
		
		// A name with no matching volume, or a volume name that matches more than once, makes the
		// counts differ and aborts the call.
		if(wwnList.size() != vvNameList.size()) {
			throw new RuntimeException("One more vol doesn;t exist in "+ config.getArray().getName() +  ": " + Joiner.on(',').join(vvNameList));
		}
		pmErrorInjectionCallback(cmd, wwnList);
	}
	
	/**
	 * Every WWN is passed to pmErrorInjectionTriggered, so each volume uses up its own delay and
	 * count.
	 */
	public static void pmErrorInjectionCallback(ErrorInjectionCommand cmd, List<BigInteger>volWwnList){	
		AtomicBoolean triggered = new AtomicBoolean(false);
		volWwnList.stream().forEach(volWwn -> triggered.set(pmErrorInjectionTriggered(cmd, volWwn)));
		if(triggered.get()){
			throw new RuntimeException(cmd.name() + 
					" error");
		}
	}
	
	/**
	 * The delay is checked with post-decrement, so delay=2, count=1 gives false, false, then true
	 * on the third call, and false from then on. Delay keeps falling on every call, but count only
	 * falls once delay is used up. The map entries are changed in place.
	 */
	public static boolean pmErrorInjectionTriggered(ErrorInjectionCommand cmd, BigInteger volWwn) {		
		if(errorInjectioMap.containsKey(volWwn)) {
			ErrorInjectionDefition def =  errorInjectioMap.get(volWwn).getOrDefault(cmd, null);
			if(def != null) {
				// the delay is used up first, then each call consumes one of the remaining count
				if(def.delay-- <= 0 && def.count-- > 0) {
					logger.info("ErrorInjection triggerred for command "+ cmd.name() + " for volume " + volWwn);
					return true;
				}
			}
		}
		return false;
	}
	

	 
	public static void createHostCallback(Configuration config, TPDCreateHost createHost){	
		checkArgument( createHost.getFCPaths() != null, "createHostCallback: fcPaths == null, " + config.getArray().getName());
		checkArgument( createHost.getFCPaths().getName() != null && !createHost.getFCPaths().getName().isEmpty(), "createHostCallback: host name == null, " + config.getArray().getName());
		checkArgument( createHost.getFCPaths().getPaths() != null , "createHostCallback: WWN list == null, " + config.getArray().getName());
		
		String hostPorts = createHost.getPorts();
		TPDLpid port = null;
		
		// Only the first port of a comma list is used, for example "0:2:3,1:2:3" becomes "0:2:3".
		// An empty string leaves port null.
		if (hostPorts != null){
			// hostPorts is something like "0:2:3,1:2:3"
			if (hostPorts.contains(",")){
				hostPorts = hostPorts.substring(0, hostPorts.indexOf(','));
			}
			if (!hostPorts.isEmpty()){
				 port = TPDLpid.buildFrom(hostPorts);
			}	
		}
		
		i("FederationTest: createHost callback invoked in %s. Port = %s Host = %s Paths = %s", config.getArray().getName(), port != null ? port.toString()  : "null", 
				createHost.getFCPaths().getName(),
				Arrays.stream(createHost.getFCPaths().getPaths()).collect(Collectors.joining(", ")));

		updateFederationPaths(true, true, PathOp.ADD, config, createHost.getFCPaths().getName(), Arrays.asList(createHost.getFCPaths().getPaths()), port);
	}
	
	private static TPDLpid getLpid(String lpidString){
		return TPDLpid.buildFrom(lpidString);
	}
	
	public static void configureFCPortCallbackPost(Configuration config, TPDControlPortFC controlPort) {				
		String cmdOption = controlPort.getMode().getCmdOption().toString().toLowerCase();
		if(cmdOption == null || cmdOption.isEmpty()) {			
			return;
		}	
		// The configuration must carry a TestSystemDescription under this key, or the callback
		// throws.
		TestSystemDescription localSysDesc = (TestSystemDescription)Optional.ofNullable(config.getProperties().getOrDefault("TestSystemDescription", null))
			.map(o -> (TestSystemDescription)config.getProperties().get("TestSystemDescription"))
			.orElseThrow(() -> new RuntimeException("configureFCPortCallbackPost: TestSystemDescription property not found in configuration"));
		
		// The port is reconfigured here only when the test system asks to override the
		// configure-port command.
		if(!localSysDesc.overrideConfigurePortCommand) {
			return;
		}
		
		controlPort.getMode().getID();
		
		TPDFCPort fcPort = null;
		// A lookup failure is held back rather than thrown. Host and peer modes then fail on the
		// null port, and other modes ignore it.
		Exception exception = null;
		try {			
			fcPort = getFcPort(config, controlPort.getName());	
		} catch (Exception e) {
			exception = e;
		}
		
		try {
			if(cmdOption.equals("host")) {						
				logger.info("Configuring to Host: " + config.getArray().getName() + " " + controlPort.getName());
				
				checkArgument(fcPort != null, "Could not found fc port ");				
				configFcPortToHostPrivate(fcPort, config);			
				setFcPortIntoState(fcPort, "ready");		
				
			} else if(cmdOption.equals("peer")) {						
				int numVports = controlPort.getVirtPortCount();
				// A negative virtual port count is treated as zero.
				if(numVports < 0) {
					numVports = 0;
				}
				logger.info("Configuring to Peer: " + config.getArray().getName() + " " + controlPort.getName() + ". Vports = " + numVports);				
				checkArgument(fcPort != null, "Could not found fc port ");				
				configFcPortToPeer(fcPort, numVports);							
				setFcPortIntoState(fcPort, "ready");	
			}					
		}		
		catch (Exception e) {
			 // Checked and unchecked failures alike leave as RuntimeException.
			 throw new RuntimeException(e);
		}
	}	
	
	public static void addPathCallback(Configuration config, TPDAddPath addPath){
		checkArgument( addPath.getName() != null && !addPath.getName().isEmpty(), "addPathCallback: host name == null, " + config.getArray().getName());
		checkArgument( addPath.getPaths() != null , "addPathCallback: WWN list == null, " + config.getArray().getName());		

		i("FederationTest: addPath callback invoked in %s. Port = %s Host = %s Paths = %s", config.getArray().getName(), getLpid(addPath.getPort(0)) != null ? addPath.getPort(0) : "null", 
					addPath.getName(),
					Arrays.asList(addPath.getPaths()).stream().collect(Collectors.joining(", ")));
		
		// The first port of the add-path operation is used as the path port.
		updateFederationPaths(true, true, PathOp.ADD, config, addPath.getName(), Arrays.asList(addPath.getPaths()), getLpid(addPath.getPort(0)));								
	}

	
	public static void removePathCallbackPre(Configuration config, TPDRemovePath rempath){
		checkArgument( rempath.getPath() != null , "removePathCallbackPre: WWN  == null, " + config.getArray().getName());
		
		i("FederationTest: removePath pre-callback invoked in %s. Host = %s", config.getArray().getName(), rempath.getName() == null ? "" : rempath.getName());
	}

	
	public static void removePathCallbackPost(Configuration config, TPDRemovePath rempath){
		checkArgument( rempath.getPath() != null , "removePathCallbackPost: WWN  == null, " + config.getArray().getName());	
		
	
		i("FederationTest: removePath post-callback invoked in %s. Host = %s", config.getArray().getName(), rempath.getName() == null ? "" : rempath.getName());					

	}

}
