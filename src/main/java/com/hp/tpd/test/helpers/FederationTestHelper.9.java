package com.hp.tpd.test.helpers;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Lists;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.share.logger.Logger;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.port.TPDDevicePos;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.util.KeyValuePair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.ws.rs.core.Response;
import org.apache.commons.lang3.StringUtils;

public abstract class FederationTestHelper {
	/**
	 * Static, keyed by array UID. It persists across datacenters built in the same JVM.
	 */
	private static ListMultimap<String, TPDLpid> configuredFederationHostPortsMap = ArrayListMultimap.create();
	private static Logger	logger = Logger.getLogger(TestHelper.class);

	/**
	 * Static, so entries persist across datacenters built in the same JVM.
	 */
	private static final Map<BigInteger, Map<ErrorInjectionCommand, ErrorInjectionDefition>> errorInjectioMap = new HashMap<>();
	
	
	/**
	 * For every volume of every system: create it, add it to its remote copy group, then register
	 * any error injection. Checked exceptions are rethrown unchecked, carrying only their message.
	 */
	public static void addTPDVolumesInDatacenter(FederationTestDatacenter dCenter)throws Exception{
		dCenter.getFederationsMap().entrySet()
		.stream()
		.flatMap(f -> f.getValue().getSystemDscriptionMap().values().stream())
		.filter( d -> d.vvMap != null && !d.vvMap.isEmpty())
		.flatMap(d -> d.vvMap.entrySet().stream().map(x-> new Tuple<>(d, x.getKey())))
		.forEach((t) -> { 
			try{
			logger.info("[" + ((TestSystemDescription) t.x).configuration.getArray().getName() + "] Adding volume " + t.y);
			TPDVolume vv = addTPDVolumeInConfig(((TestSystemDescription) t.x).configuration, 
					((TestSystemDescription) t.x).getNextId(SystemObjects.vv), t.y, ((TestSystemDescription) t.x).getNextVvWWN(), ((TestSystemDescription) t.x).vvMap.get(t.y));
			addTPDVolumeToRemoteCopyGroup(dCenter, ((TestSystemDescription) t.x).configuration, vv, ((TestSystemDescription) t.x).vvMap.get(t.y));
			 if(((TestSystemDescription) t.x).vvMap.get(t.y).containsKey("errorInjection")){
				Map<ErrorInjectionCommand, ErrorInjectionDefition> errDefMap = parseErrorInjectionDef(((TestSystemDescription) t.x).vvMap.get(t.y).get("errorInjection"));
				// Keyed by volume WWN, so a later volume with the same WWN replaces the earlier
				// entry. Callbacks are enabled only on configurations that have at least one such
				// volume.
				errorInjectioMap.put(vv.getWWN(), errDefMap);
				((TestSystemDescription) t.x).configuration.setCallbacksEnabled(true);
			}
			}catch(Exception e){
				throw new RuntimeException(e.getMessage());
			}
		}
		);
	}
		
	/**
	 * Parses a comma-separated list of "<command>:<delay>:<count>" entries. A missing delay or
	 * count becomes 0, but an entry whose delay and count are both 0 is rejected. Example:
	 * "<command>:500" gives delay 500 and count 0. A non-numeric delay or count throws
	 * NumberFormatException. Naming the same command twice makes toMap throw
	 * IllegalStateException.
	 */
	private static Map<ErrorInjectionCommand, ErrorInjectionDefition> parseErrorInjectionDef(String definition){
		return Arrays.asList(definition.split("\\s*,\\s*")).stream()
				.map(errorDef -> { 
					ErrorInjectionDefition errorInjDef = new ErrorInjectionDefition(errorDef);
					// format: <command>:<delay>:<count>
					String[] items = errorDef.split("\\s*:\\s*");
					try{
						errorInjDef.command = ErrorInjectionCommand.valueOf(items[0]);
					}catch(java.lang.IllegalArgumentException e){
						throw new RuntimeException("Incorrect error Inject Defitnition: " + errorDef);
					}
					errorInjDef.delay = items.length>1? Integer.parseInt(items[1]): 0;
					errorInjDef.count = items.length>2? Integer.parseInt(items[2]): 0;
					
					if(errorInjDef.delay == 0 && errorInjDef.count == 0){
						throw new RuntimeException("Incorrect error Inject Defitnition: " + errorDef);
					}
				
				
		  return new KeyValuePair<>(errorInjDef.command , errorInjDef); } )
		  .collect(Collectors.toMap(KeyValuePair::getKey, KeyValuePair::getValue));
	}
	
	public static void addTPDCpgsInDatacenter(FederationTestDatacenter dCenter)throws Exception{
			dCenter.getFederationsMap().entrySet()
			.stream()
			.flatMap(f -> f.getValue().getSystemDscriptionMap().values().stream())
			.filter( d -> d.cpgMap != null && !d.cpgMap.isEmpty())
			.flatMap(d -> d.cpgMap.entrySet().stream().map(x-> new Tuple<>(d, x.getKey())))
			.forEach((t) -> { 
				try{
				TPDCpg cpg = addTPDCpgInConfig(((TestSystemDescription) t.x).configuration, ((TestSystemDescription) t.x).getNextId(SystemObjects.cpg), t.y, ((TestSystemDescription) t.x).cpgMap.get(t.y));
				// Space usage is updated only for systems that declare at least one device type.
				if(((TestSystemDescription) t.x).deviceTypes != null && ((TestSystemDescription) t.x).deviceTypes.length > 0){
					FederationTestUtil.updateCpgSpaceUsage(((TestSystemDescription) t.x).configuration, cpg, ((TestSystemDescription) t.x).cpgMap.get(t.y));
				}
				}catch(Exception e){
					throw new RuntimeException(e.getMessage());
				}
			}
			);
	}
	
	public static void addTPDUsersInDatacenter(FederationTestDatacenter dCenter) throws Exception{
			dCenter.getFederationsMap().entrySet()
			.stream()
			.flatMap(f -> f.getValue().getSystemDscriptionMap().values().stream())
			.filter( d -> d.userMap != null && !d.userMap.isEmpty())
			.flatMap(d -> d.userMap.entrySet().stream().map(x-> new Tuple<>(d, x.getKey())))
			.forEach((t) -> { 
				try{
				addTPDUserInConfig(((TestSystemDescription) t.x).configuration, ((TestSystemDescription) t.x).getNextId(SystemObjects.user), t.y, ((TestSystemDescription) t.x).userMap.get(t.y));
				}catch(Exception e){
					throw new RuntimeException(e.getMessage());
				}
			}
			); 
	}
	
	public static void addTPDHostsInDatacenter(FederationTestDatacenter dCenter) throws Exception {
		List<TPDFCPort> checkedPorts = new ArrayList<>();
		Map<TestSystemDescription, List<String>> usedParentHosts = new HashMap<>();
		
		dCenter.getFederationsMap().entrySet()
		.stream()
		.flatMap(f -> f.getValue().getSystemDscriptionMap().values().stream())
		.map(desc -> {
			if(desc.nspToHostHbaMap != null){
			desc.nspToHostHbaMap.entrySet().forEach( (e) -> { 
				try{
				TPDFCPort fcPort = getFcPort(desc.configuration, e.getKey()); 
				if(fcPort == null){
					throw new Exception("fcport not found " + desc.name + ", " + e.getKey());
				}
				// checkedPorts spans every system in the datacenter. A port matching one already
				// seen (by equals) is skipped, not configured twice.
				if(!checkedPorts.contains(fcPort)){
					checkedPorts.add(fcPort);
				}else{
					return;
				}
				// This static map outlives the call, so ports registered for this array UID by an
				// earlier datacenter setup in the same JVM are left untouched.
				if(configuredFederationHostPortsMap.containsEntry(desc.configuration.getArray().getArrayUID(), fcPort.getLpid())){
					return;
				}
				AddToConfiguredPortList(desc.configuration, fcPort.getLpid());
				setFcPortStatus(fcPort, TPDOverallState.NORMAL);
				configFcPortToHost(fcPort, desc.configuration);
				}catch(Exception ee2){
					throw new RuntimeException(ee2.getMessage());
				}
			}
			);
			}
			return desc; 
		})
		.filter( desc ->  desc.hostMap != null && !desc.hostMap.isEmpty() )
		.flatMap(desc -> {
			// Parent hosts are tracked per system. One parent may back only one host in a system,
			// but different systems may reuse it.
			usedParentHosts.put(desc, new ArrayList<>());
			return desc.hostMap.entrySet()
			.stream()
			.map(e -> { 
			try{
			Map<String, String> hostDetailMap = e.getValue();
			
			if(hostDetailMap == null || hostDetailMap.isEmpty()){
				throw new Exception("Host details are not given for host " + e.getKey());
			}
			final String parentHostName = hostDetailMap.getOrDefault("parent", null); 
			Preconditions.checkNotNull(parentHostName, "parent is not specified for host " + e.getKey());
			final Host parentHostDef = dCenter.getHostsMap().getOrDefault(parentHostName, null);
			Preconditions.checkNotNull(parentHostDef, "parent host is missing " + parentHostName);
			if(usedParentHosts.get(desc).contains(parentHostName))
				throw new RuntimeException("Parent host " + parentHostName +" is repeated");
			
			usedParentHosts.get(desc).add(parentHostName);
			
			List<String> hbaList;
			final String hbasStr;
			// "hbas" absent or "all" means every HBA name of the parent. An empty string gives an
			// empty list, which the check below rejects.
			if((hbasStr =hostDetailMap.getOrDefault("hbas", null)) != null && !hbasStr.equals("all")){ 
				if(hbasStr.isEmpty()){
					hbaList = new ArrayList<>();
				}else{	
					hbaList = Lists.newArrayList(hbasStr.split("\\s*,\\s*"));
					Preconditions.checkArgument(hbaList.stream().anyMatch(h -> !parentHostDef.hbaMap.containsValue(h)), "Not all hbas present in parent, for host " + e.getKey());
				}
			}else{
				hbaList = Lists.newArrayList(parentHostDef.hbaMap.keySet());
			
			}
			Preconditions.checkArgument(!hbaList.isEmpty(), "hba list is empty for host " + e.getKey());
			
			return new AnonClass() { 
				public String hostName = e.getKey();
				public String domainSet = hostDetailMap.getOrDefault("domainSet", null);
				public String hostSet = hostDetailMap.getOrDefault("hostSet", null);
				public String domain =  hostDetailMap.getOrDefault("domain", null);
				// True only when createActivePath is "no", ignoring case. Any other value, or
				// none, creates active paths.
				public Boolean noActivePaths = hostDetailMap.getOrDefault("createActivePath", "yes").equalsIgnoreCase("No");
				public Host parentHost = parentHostDef;
				// Defaults to 1. A non-numeric value throws.
				public Long persona = Long.parseLong(hostDetailMap.getOrDefault("persona", "1"));
				public  TestSystemDescription description = desc;
				public List hbas = hbaList;
				public Map properties = hostDetailMap;
				
				@Override
				public void noop() {}
				};
			}catch(Exception exx){ throw new RuntimeException(exx.getMessage());} });
		
		}).forEach(u -> {	
		try{
		TestSystemDescription desc = u.description;
		Host hostDetails = u.parentHost;
		final Long persona = u.persona;
		final String domainOrDomainSet = 
				u.domainSet != null? "set:"+ u.domainSet : u.domain;
		TPDHost tpdHostObj = addTPDHostInConfiguration(desc.configuration, desc.getNextId(SystemObjects.host), u.hostName, domainOrDomainSet, 
				hostDetails.os == -1 ? persona : hostDetails.os, u.hostSet != null && !u.hostSet.isEmpty() ? Lists.newArrayList(u.hostSet.split("\\s*,\\s*")): new ArrayList<>(), null, u.properties);
		i("Created host = %s (%s) in %s ", u.hostName, tpdHostObj.getUID(), desc.configuration.getArray().getName());		
		
			if(desc.nspToHostHbaMap != null){	
				// Each value entry must have the form "<host>.<hba>". Every host created here
				// walks all of these entries, and the identity check below keeps only those naming
				// this host's parent.
				desc.nspToHostHbaMap.entrySet().stream()
				.flatMap(e1 -> Lists.newArrayList(e1.getValue()).stream().map( hAndh -> new AnonClass(){public String hst_hba = hAndh; public String nsp = e1.getKey(); public TPDHost tpdHost = tpdHostObj; @Override public void noop() {}}))
				.forEach(a2 -> { 
					try{
					if(!a2.hst_hba.contains(".")) throw new Exception("Not valid host and hba. Should be <host>.<hba> :" + a2.hst_hba);
					
					// Splits on '.', so only the first two parts are used.
					final String hst = a2.hst_hba.split("\\.")[0];
					final String hbaName = a2.hst_hba.split("\\.")[1];
					final Host details = dCenter.getHostsMap().getOrDefault(hst, null);
					if(details == null) throw new Exception("Datacenter host does not found: " + hst);
					
					if(details != hostDetails){
						return;
					}
						
					TPDFCPort fcPort = getFcPort(desc.configuration, a2.nsp);
					final String wwnStr = details.hbaMap.getOrDefault(hbaName, null);
					if(wwnStr == null) throw new Exception("Datacenter host " + hst+ " does not have this HBA : " + hbaName );
					if(wwnStr.toUpperCase().contains("GHIJKLMNOPQRST") || wwnStr.length()!=16) throw new Exception("not a valid HAB WWN : " + wwnStr);
					i("Converting %s to BigInteger", wwnStr);
					// A 16-digit hex string parsed with radix 16 yields a 64-bit WWN.
					final BigInteger wwn = new BigInteger(wwnStr, 16);
					i("Creating hostpath in %s: Host = %s (%s), PORT = %s, HBA = %s", desc.configuration.getArray().getName(), u.hostName,  a2.tpdHost.getUID(), a2.nsp, wwnStr.toUpperCase());
					TPDHostPath path = 
							createTPDHostPathForWWN(desc.configuration, fcPort, a2.tpdHost.getName(), a2.tpdHost.getUID(), wwn);
					
					// Without active paths the path keeps no port, and characters 17 to 20 of its
					// name are overlaid with "F:F:F".
					if(u.noActivePaths){
						logger.info("Active paths will not be created for host "+u.hostName);
						path.setPort(null);
						path.setName(StringUtils.overlay(path.getName(), "F:F:F", 17, 21));
					}
					
					// The host path list is created on first use and stored back into the
					// configuration.
					List<TPDHostPath> hostpaths = desc.configuration.getHostPath();
					if(hostpaths == null){
						hostpaths = new ArrayList<>();
						desc.configuration.setHostPath(hostpaths);
					}
					hostpaths.add(path);
					
					// Zone membership is added only when the port's smartSAN property equals
					// "Enabled", ignoring case. toString(16) drops leading zeros, so a WWN
					// starting with "0A" is added starting with "A".
					Optional.ofNullable(desc.smartSANPortMap.getOrDefault(fcPort.getLpid().toString(), null)).ifPresent(
							pptys ->  
							Optional.ofNullable(pptys.getOrDefault("smartSAN", null)).ifPresent(s-> { if(s.equalsIgnoreCase("Enabled")) addRemoveMembersToTPDZone(PathOp.ADD, desc.configuration, fcPort, 
						Arrays.asList( wwn.toString(16).toUpperCase()));})
							);
					addTPDFcPortDeviceConnectdTo(fcPort, hst);
					addFcPortDeviceConnectedTo(PathOp.ADD, fcPort, "Host");

					addRemotePortWWN(PathOp.ADD, desc.configuration, fcPort.getLpid(), wwn);
					}catch(Exception e2){
						throw new RuntimeException(e2.getMessage());
					}
			});
		}
		}catch(Exception ex){
			// Unlike the inner handlers, this keeps the original exception as the cause.
			throw new RuntimeException(ex);
		}
		});
		// Runs once, after every defined host has its paths.
		FederationTestUtil.createPathsForUndefinedHosts(dCenter);
	}
	
	/**
	 * Appends a new entry at position 0 on every call, without checking for an existing one. A
	 * null list is replaced by a new list first.
	 */
	private static void addTPDFcPortDeviceConnectdTo(TPDFCPort fcport, String deviceName){
		List<TPDDevicePos> devList = fcport.getConnectedTo();
		if(devList == null){
			devList = new ArrayList<>();
			fcport.setConnectedTo(devList);
		}
		TPDDevicePos aTPDDevicePos_47 = TPDDevicePos.newBuilder().setDevice(deviceName).setPosition(0).build();
		devList.add(aTPDDevicePos_47);
	}

	
	
	
	private static void checkPorts(TPDStorageArray array, List<String> ports){
		}
	
	/**
	 * All helpers prefix "FederationTest: " and use String.format, so a literal '%' in f must be
	 * written as "%%".
	 */
	public static void i(String f, Object... args){
		logger.info("FederationTest: " + String.format(f, args));
    }
    /**
     * Returns the logged text so callers can reuse it in an exception.
     */
    public static String e(String f, Object... args){
    	String msg = "FederationTest: " + String.format(f, args);
    	logger.error(msg);
    	return msg;
    }
    public static String e(Exception ex, String f, Object... args){
    	// The stack trace is appended directly after the formatted text, with no separator.
    	String msg = "FederationTest: " + String.format(f, args) + getStackTrace(ex);
    	logger.error(msg);
    	return msg;
    }
    public static void w(String f, Object... args){
    	
    	logger.warn("FederationTest: " + String.format(f, args));
    }
    
  
	/**
	 * Every destination named by a MIGRATION_SOURCE system must be a system in this same
	 * federation. Each system needs exactly two host ports. FEDERATED systems also need exactly
	 * two peer ports and get FED331 when no federation version is set. A non-MIMICKER parent
	 * returns false instead of throwing, and the caller turns that into an error.
	 */
	private static boolean validateFederationTestConfig(FederationTestConfiguration fedtestconf) throws Exception{
		if(!fedtestconf.getSystemDscriptionMap().entrySet().stream()
				.map(de -> de.getValue())
				.filter(desc -> desc.getRole() == TestSystemRole.MIGRATION_SOURCE)
				.flatMap(desc -> desc.destinationSystems.stream())
				.allMatch(s -> fedtestconf.getSystemDscriptionMap().keySet().contains(s))){
			
				throw new FE("One or more of the migration source detinations does not exist for test config "+ fedtestconf.getName());
			
		}
			
		for (Map.Entry<String, TestSystemDescription> entry : fedtestconf.getSystemDscriptionMap().entrySet()) {
			TestSystemDescription desc = entry.getValue();

			if (desc.hostNspList == null || desc.hostNspList.length != 2) {
				throw new FE("Two host ports needed. None or less or more ports specified: %s",Joiner.on(',').join(desc.hostNspList));
			}
			
			if (desc.getRole() == TestSystemRole.FEDERATED) {
				Preconditions.checkArgument(!desc.isOIUSystem, "isOIUSystem cannot be used in FEDERATED system");
				if (desc.peerNspList == null || desc.peerNspList.length != 2) {
					throw new FE("Two host ports needed. None or less or more ports specified: %s", Joiner.on(',').join(desc.peerNspList));
				}
				if(desc.federationVersion == FederationVersion.None){
					desc.federationVersion = FederationVersion.FED331;
				}
			}

			if (desc.getParent() != TestSystemType.MIMICKER) {
				e("Only MIMICKER parent supported: %s", entry.getKey());
				return false;
			}
		}

		return true;

	}
	
	
	/**
	 * Builds a single GET check of the federation edit dialog data and serializes it as JSON.
	 * Returns null if serialization fails.
	 */
	private static String createCheckinTestSampleForFedEdit(FederationTestDatacenter dCenter) throws Exception {
		
		String aString = null;
		FederationTestCheckinTestDescription test = new FederationTestCheckinTestDescription();
		SsmcTestRestAction action = new SsmcTestRestAction();
		action.restActionType = SsmcTestRestActionType.GET;
		action.actionMethodName = "getDialogDataForFederationEdit";
		action.expectedStatus = Response.Status.OK;
		action.actionPathParamsMap = new HashMap<>();
		action.actionPathParamsMap.put("clusterUID", new URL("http://fed1_11_22_33_44.fed/federationUuid"));
		test.actionMap = new HashMap<>();
		test.actionMap.put("editFedDialogData", action);
		test.passCriteria = FederationTestResultValidationType.AllValidationsMustPass;
		test.validationMap = new HashMap<>();
		SsmcTestValidation v1 = new SsmcTestValidation();
		v1.compute = new URL("http://editFedDialogData.act/federationArrays");
		v1.assertions = new SsmcTestAssertion[1]; 
		v1.assertions[0] = new SsmcTestAssertion();
		v1.assertions[0].op = SsmcTestOpType.Not_Equal;
		v1.assertions[0].value = "null";
		test.validationMap.put("federationArrays", v1);
		
		
		
		ByteArrayOutputStream strm = new ByteArrayOutputStream();
		try {
			ObjectMapper mapper = new ObjectMapper();
			mapper.writeValue(strm, test);
			aString = new String(strm.toByteArray(), "UTF-8");
		} catch(Exception e){
			int i = 0;
		}
		return aString;
	}
	
	public static FederationTestDatacenter getFederationDatacenterConfiguration(FederationTestDatacenters dCenterConfig) throws Exception{
		File confFile = getJSONFileObjectFromDatacenterConfigEnum(dCenterConfig);
		return getFederationDatacenterConfiguration(confFile);
	}
	
	/**
	 * Comments are allowed in the JSON file. Indexed object definitions are expanded before
	 * validation. Any failure, including the validation errors below, is rethrown as FE naming the
	 * file.
	 */
	public static FederationTestDatacenter getFederationDatacenterConfiguration(File confFile) throws Exception{
		FederationTestDatacenter dCenter = new FederationTestDatacenter();
		try {
		    JsonFactory f = new JsonFactory();
		    f.enable(JsonParser.Feature.ALLOW_COMMENTS);
		    ObjectMapper mapper = new ObjectMapper(f); 
		    TypeFactory typeFactory = mapper.getTypeFactory();
		    typeFactory.constructMapType(HashMap.class, String.class, FederationTestConfiguration.class);
		    dCenter = mapper.readValue(confFile, FederationTestDatacenter.class);
		    if(dCenter.enableMultiMap){ 
		    	logger.info("MultiMap enabled. Expanding object maps");
		    	FederationTestUtil.expandIndexedObjectDefs(dCenter);
		    }
		    Map<String, FederationTestConfiguration> map = dCenter.getFederationsMap();
		    
		    logger.info(String.format("FederationTest: Parsing & validating %s ", confFile.getName()));
		    // System names and federation names share one list, so no name may repeat across
		    // either kind.
		    List<String> names =new ArrayList<>();
			for (FederationTestConfiguration fedTestConf : map.values()) {
				
				for (Map.Entry<String, TestSystemDescription> entry : fedTestConf.getSystemDscriptionMap().entrySet()) {
					if(names.contains(entry.getKey())){
						throw new FE("Duplicate system name in config file: %s ", entry.getKey());
					}else{
						names.add(entry.getKey());
					}
					// Each system's name is taken from its map key.
					entry.getValue().name = entry.getKey();
				}
				
				if (!validateFederationTestConfig(fedTestConf)) {
		    		throw new FE("Validation failed %s . Aborting", confFile.getName());
		    	}
				if(names.contains(fedTestConf.getName())){
					throw new FE("Duplicate federation name %s", fedTestConf.getName());
				}else{
					names.add(fedTestConf.getName());
				}
			}
				
			return dCenter;
		} catch (Exception ex){
			throw new FE(ex, "Could not read federation datacenter configuration: %s", confFile.getName().toString());
		}
	}
	
	
	/**
	 * "when" records the current step, so the wrapped exception says whether the name was unknown
	 * or the build from the enum failed.
	 */
	public static List<Configuration> createFederationTestDatacenterFromName(String dCenternameStr) throws Exception{
		
		
		String when = String.format("'%s' is not a valid federation datacenter configuration. ", dCenternameStr);
		FederationTestDatacenters dcenterEnum = FederationTestDatacenters.federation4x4_11_22_33_44;
		try{
			when = String.format("'%s' is not a valid federation datacenter configuration. ", dCenternameStr);
			dcenterEnum = FederationTestDatacenters.valueOf(dCenternameStr);
			
			when = "Could not create federation datacenter from enum: "+ dcenterEnum;
			return createFederationTestDatacenterFromEnum(dcenterEnum);
		}catch (Exception ex){
			throw new FE(ex, when);
		}
		
	}
	
	
	
	
	/**
	 * Lets a lambda return an anonymous class with public fields. The stream's element type is
	 * inferred as that anonymous type, so later stages can read fields such as u.description. noop
	 * exists only to satisfy the interface.
	 */
	interface AnonClass{void noop();}
	
	
	
	
	
	

}
