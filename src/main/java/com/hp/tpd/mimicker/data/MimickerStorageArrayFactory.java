/*
 * Builds and changes a simulated storage array held as a TPDStorageArray, standing in for a live
 * array's system, license, service and SNMP settings. Each static operation takes a request object
 * (TPDSetSys, TPDLocateSys, TPDSetWsapiConfig and so on) plus the target array, checks the
 * request's fields, and writes the result straight into the array or its nested config objects.
 * The WSAPI, CIM, VASA and SNMP configs are created with default values the first time their
 * getter runs and are stored on the array, so every later start, stop or set call edits that same
 * stored object. Invalid input is reported as a TPDOperationException before the check that fails
 * writes anything. generateJava writes out a Java source file that rebuilds a recorded array from
 * sibling generated factories.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDArrayDescriptors;
import com.zennoro.inform.data.array.TPDLicense;
import com.zennoro.inform.data.array.TPDLicenseFeature;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSystemParameters;
import com.zennoro.inform.data.array.op.TPDLocateCage;
import com.zennoro.inform.data.array.op.TPDLocateSys;
import com.zennoro.inform.data.array.op.TPDSetSys;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDComponentState;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.cage.TPDDriveCage;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.node.op.TPDLocateNode;
import com.zennoro.inform.data.port.TPDNetPortIPv4;
import com.zennoro.inform.data.provisioning.op.TPDTuneSystem;
import com.zennoro.inform.data.service.TPDCIMConfig;
import com.zennoro.inform.data.service.TPDVASAConfig;
import com.zennoro.inform.data.service.TPDWSAPIConfig;
import com.zennoro.inform.data.service.op.TPDSetCimConfig;
import com.zennoro.inform.data.service.op.TPDSetWsapiConfig;
import com.zennoro.inform.data.snmp.TPDSNMPConfig;
import com.zennoro.inform.data.snmp.TPDSNMPMgr;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.util.TPDStringUtil;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MimickerStorageArrayFactory extends MimickerAbstractFactory  {

	/**
	 * Jackson type token used to turn serialized data back into a TPDStorageArray;
	 * getTypeReference hands it to the caller.
	 */
	private static final TypeReference TYPE_REFERENCE = new TypeReference< TPDStorageArray >(){};

	private static final long MiB = 1 << 20 ;
	private static final long GiB = 1 << 30 ;

	public TypeReference getTypeReference() { return this.TYPE_REFERENCE; }


	@Override
	public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray object) {
		return object;
	}


	/**
	 * Writes MimickerStorageArrayFactory plus the container suffix, as a .java file inside the
	 * aPackageName directory, declaring a subclass whose getDefault rebuilds the array the
	 * connector reports. The generated getDefault starts from getTPDStorageArray_1() and then
	 * fills in disks, cages, nodes and ports from the factories generated with the same suffix.
	 * Those sibling classes must therefore be generated too, or the output will not compile. When
	 * the connector has no array, getDefault just returns null.
	 */
	public static void generateJava(TPDConnector aTPDConnector, String aContainer, String aPackageName) throws FileNotFoundException {
		PrintStream lPrintStream_2 = new PrintStream( aPackageName +"/MimickerStorageArrayFactory"+aContainer+".java" ) ;
		lPrintStream_2.println(HEADER);
		lPrintStream_2.println("public class MimickerStorageArrayFactory"+aContainer+" extends MimickerStorageArrayFactory");
		lPrintStream_2.println("{");
		lPrintStream_2.println("public static TPDStorageArray getDefault() {");
		TPDStorageArray anObject = aTPDConnector.getArray() ;
		if ( anObject != null )
		{
			lPrintStream_2.println("TPDStorageArray aTPDStorageArray_1 = getTPDStorageArray_1();");
			lPrintStream_2.println("aTPDStorageArray_1.setDisks(MimickerSystemDiskFactory"+aContainer+".getDefault());");
			lPrintStream_2.println("aTPDStorageArray_1.setCages(MimickerCageFactory"+aContainer+".getDefault());");
			lPrintStream_2.println("aTPDStorageArray_1.setNodes(MimickerNodeFactory"+aContainer+".getDefault());");
			lPrintStream_2.println("aTPDStorageArray_1.setPorts(MimickerPortFactory"+aContainer+".getDefault());");
			lPrintStream_2.println("return aTPDStorageArray_1;");
		}
		else
		{
			lPrintStream_2.println("return null ;");
		}
		lPrintStream_2.println("}");
		// Writes the recorder's helper methods into the class body before its closing brace, so
		// the generated getDefault can call them.
		Recorder.printMethods(lPrintStream_2,anObject);
		lPrintStream_2.println("}");
		// Flush before close so all printed text reaches the file.
		lPrintStream_2.flush();
		lPrintStream_2.close();
	}







	/**
	 * The list order matters: a license's index here becomes the last two digits of its fixed key
	 * in getLicenseMap, so inserting or reordering entries changes which key unlocks which
	 * license.
	 */
	private final static List<String> AVAILABLE_LICENSES = Arrays.asList("InForm Suite",
																 "Recovery Manager for SQL",
																 "Thin Provisioning",
																 "Dynamic Optimization",
																 "VSS Provider for Microsoft Windows",
																 "System Reporter",
																 "Domains",
																 "System Tuner",
																 "Thin Persistence",
																 "Management Plug-In for VMware vCenter",
																 "Recovery Manager for Oracle",
																 "Remote Copy",
																 "Adaptive Optimization",
																 "Thin Copy Reclamation",
																 "Recovery Manager for VMware vSphere",
																 "Virtual Copy",
																 "Virtual Lock",
																 "Peer Motion",
																 "Thin Conversion",
																 "Recovery Manager for Exchange",
																 "Priority Optimization",
																 "Transparent Failover",
																 "VDS Provider for Microsoft Windows",
																 "Online Import",
																 "QoS",
																 "File Service", "Storage Federation");


	/**
	 * Builds a fresh key-to-name map on every call. It has one entry per AVAILABLE_LICENSES item
	 * plus the special "Golden License." entry, so 28 entries for the 27 names.
	 */
	private static Map<String, String> getLicenseMap() {

		Map<String, String> map = new HashMap<>();

		// key: fixed license key whose last two digits are the index of the license in the list
		// value: license
		for (int i = 0; i < AVAILABLE_LICENSES.size(); i++) {
			// Zero-pads the index to two digits. Index 11 gives "11", so the key ending in "0011"
			// maps to "Remote Copy", and index 3 gives "03" for "Dynamic Optimization". Indexes
			// above 99 would give three digits.
			String twoDigit = String.format("%02d", i);
			String key = "4Z88-L333-0000-0000-HJQ7-0000-41HJ-00" + twoDigit;
			String val = AVAILABLE_LICENSES.get(i);
			map.put(key, val);
		}

		//if a user runs the golden license twice, will get error that license is not unique
		map.put("Golden License.", "Golden License.");

		return map;
	}








    /**
     * Add a new license to the provided license object
     * param licenseOp - the operation carrying the license key as its name
     */
	protected static void setLicense(TPDBaseOp licenseOp, TPDLicense tpdLicense, TPDStorageArray array, List<TPDLicenseFeature> featureList) throws TPDOperationException {

		// The license key arrives as the operation's name.
		String openKey = licenseOp.getName();

		if(StringUtils.isEmpty(openKey)) {
			throw new TPDOperationException(" license key " + openKey + "is required", 1);
		}

		// Unprintable characters are removed before validation, so pasted keys with stray control
		// characters are checked and stored in cleaned form.
		openKey = TPDStringUtil.stripUnprintables(openKey);

		// The uniqueness check runs before setRaw and before a feature is added, so a repeated key
		// is rejected without touching the license or the feature list.
		boolean validKey = isValidKey(openKey);
		if(!validKey) {
			throw new TPDOperationException("License key is not valid. " + openKey + " should be alpha numeric. Sample license Key '4Z88-L333-0000-0000-HJQ7-0000-41HJ-0000'", 1);
		}

		// The check is a substring test against the raw license text, so a key that already
		// appears anywhere in the raw text counts as used.
		if(tpdLicense.getRaw().contains(openKey)) {
			throw new TPDOperationException("License key is not unique. " + openKey + " is already used. ", 1);
		}

		tpdLicense.setRaw(openKey);

		// Looks up the cleaned key. The pattern accepts any eight-group key, but only the fixed
		// keys built by getLicenseMap and the exact "Golden License." string have a name here.
		Map<String, String> map = getLicenseMap();

		TPDLicenseFeature feature = new TPDLicenseFeature();
		String licenseName = map.get(openKey);
		feature.setName(licenseName);
		TPDUidUtil.setUID(array.getArrayUID(), feature);

		// Appends the feature at the end of the caller's list; the list is changed in place.
		featureList.add(featureList.size(), feature);

		// Each matching name turns on one capability flag. "Golden License." turns on ten of them
		// at once, but not QoS or File Service, which only their own keys enable.
		if (licenseName.equals("Remote Copy") || licenseName.contains("Golden License")) {
			tpdLicense.setRemoteCopyEnabled(true);
		}

		if (licenseName.equals("Virtual Copy") || licenseName.contains("Golden License")) {
			tpdLicense.setVirtCopyEnabled(true);
		}

		if (licenseName.equals("Virtual Lock") || licenseName.contains("Golden License")) {
			tpdLicense.setVirtLockEnabled(true);
		}

		if (licenseName.equals("Peer Motion") || licenseName.contains("Golden License")) {
			tpdLicense.setPeerMotionEnabled(true);
		}

		if (licenseName.equals("Adaptive Optimization") || licenseName.contains("Golden License")) {
			tpdLicense.setAOEnabled(true);
		}

		if (licenseName.equals("Thin Provisioning") || licenseName.contains("Golden License")) {
			tpdLicense.setThinProvEnabled(true);
		}

		if (licenseName.equals("Thin Conversion") || licenseName.contains("Golden License")) {
			tpdLicense.setThinConvEnabled(true);
		}

		if (licenseName.equals("Dynamic Optimization") || licenseName.contains("Golden License")) {
			tpdLicense.setDynOptEnabled(true);
		}

		if (licenseName.equals("Domains") || licenseName.contains("Golden License")) {
			tpdLicense.setDomainsEnabled(true);
		}

		if (licenseName.equals("System Reporter") || licenseName.contains("Golden License")) {
			tpdLicense.setSREnabled(true);
		}

		if (licenseName.equals("QoS")) {
			tpdLicense.setQOSEnabled(true);
		}

		if (licenseName.equals("File Service")) {
			tpdLicense.setFileEnabled(true);
		}
	}

	/**
	 * Checks only that the raw license text is present; the returned features come from the
	 * array's own license object.
	 */
	protected static List<TPDLicenseFeature> getLicenseFeatures(String rawLicense, TPDStorageArray array) throws TPDOperationException {
		if(StringUtils.isEmpty(rawLicense)) {
			throw new TPDOperationException("rawLicense is needed. Cannot be null", 1);
		}

		return array.getLicense().getFeatures();
	}

	/**
	 * A key is valid when the whole string is eight groups of uppercase letters or digits joined
	 * by hyphens, for example "AB12-CD34-0000-0000-EF56-0000-7777-0001". Lowercase letters or
	 * seven groups fail. Any string starting with "Golden License." is also accepted.
	 */
	private static boolean isValidKey(String openKey) {
		String pattern = "([A-Z0-9]+(?:-[A-Z0-9]+){7})";

		if(openKey.matches(pattern)) {
			return true;
		} else {
			if(openKey.startsWith("Golden License.")) {
				return true;
			} else {
				return false;
			}
		}
	}



	/**
	 * Sets system name, descriptors and modifiable parameters of array
	 * @throws TPDOperationException
	 */
	protected static void setSystem(TPDSetSys setSys, TPDStorageArray array) throws TPDOperationException {
		// The name is changed only when one is supplied. The non-empty check already ensures
		// length 1, so in practice only names over 31 characters are rejected.
		if(StringUtils.isNotEmpty(setSys.getNewName())) {
			if(setSys.getNewName().length() >= 1 && setSys.getNewName().length() <= 31) {
			array.setName(setSys.getNewName());
			} else {
				throw new TPDOperationException("Name should be between 1 and 31 characters", 1);
			}
		}

		if(setSys.getDescriptors() != null) {
			// Starts from the array's current descriptors and overwrites location, comment,
			// contact and owner with the request's values.
			TPDArrayDescriptors desc = TPDArrayDescriptors.newBuilder(array.getDescriptors())
					.setLocation(setSys.getDescriptors().getLocation())
					.setComment(setSys.getDescriptors().getComment())
					.setContact(setSys.getDescriptors().getContact())
					.setOwner(setSys.getDescriptors().getOwner())
					.build();

			array.setDescriptors(desc);
		}


		//parameters

		TPDSystemParameters sysParam = array.getParameters();
		// -1 means the request leaves this alert unchanged. Otherwise the value must be 0 (off) or
		// 10 to 100000: 5 is rejected, 50 is stored. The NL and SSD alerts below follow the same
		// rule.
		if(setSys.getRawSpaceAlertFC() != -1L) {
			if (setSys.getRawSpaceAlertFC() != 0 && (setSys.getRawSpaceAlertFC() < 10 || setSys.getRawSpaceAlertFC() > 100000L)) {
				throw new TPDOperationException("Error: RawSpaceAlertFC must be 0 or an integer from 10 - 100000.", 1);
			}

			sysParam.setRawSpaceAlertFC(setSys.getRawSpaceAlertFC());
			
		}
		
		if(setSys.getRawSpaceAlertNL() != -1L) {
			if (setSys.getRawSpaceAlertNL() != 0 && (setSys.getRawSpaceAlertNL() < 10 || setSys.getRawSpaceAlertNL() > 100000L)) {
				throw new TPDOperationException("Error: RawSpaceAlertNL must be 0 or an integer from 10 - 100000.", 1);
			}

			sysParam.setRawSpaceAlertNL(setSys.getRawSpaceAlertNL());
		}
		
		if(setSys.getRawSpaceAlertSSD() != -1L) {
			if (setSys.getRawSpaceAlertSSD() != 0 && (setSys.getRawSpaceAlertSSD() < 10 || setSys.getRawSpaceAlertSSD() > 100000L)) {
				throw new TPDOperationException("Error: RawSpaceAlertSSD must be 0 or an integer from 10 - 100000.", 1);
			}

			sysParam.setRawSpaceAlertSSD(setSys.getRawSpaceAlertSSD());
		}
		
		String overprovRatioLimit = setSys.getOverprovRatioLimit(); 
		// Unset ratios become -1 so later checks can tell "not given" from a real value.
		// Non-numeric text makes Float.valueOf throw a NumberFormatException before any check
		// runs.
		float fOpLimit = (overprovRatioLimit != null) ? Float.valueOf(overprovRatioLimit).floatValue() : -1 ;
		String overprovRatioWarn = setSys.getOverprovRatioWarning() ; 
		float fOpWarn = (overprovRatioWarn != null) ? Float.valueOf(overprovRatioWarn).floatValue() : -1 ;
		
		if (overprovRatioLimit != null) {
	        // The limit must be 0 (off) or at least 1.5; a value of 1.2 is rejected, 0 and 2.0
	        // pass.
	        if (fOpLimit > 0 && fOpLimit < 1.5) {
	        	throw new TPDOperationException
				("Error: Invalid overprovisioning value " +
						 overprovRatioLimit +
						 ".  Valid ranges are 0 (off) or above 1.5",
						 1);
	        }
	        
	        /* check against warning value */
	        // use warn value if set, else current value
	        
	        float fOpWarnForErrCheck = (fOpWarn>=0) ? fOpWarn : sysParam.getOverprovRatioWarning();  
	        // The limit may not fall below the warning level. The warning comes from the same
	        // request when given, otherwise from the stored parameters. A limit of 2.0 against a
	        // warning of 3.0 is rejected; a warning of 0 skips this check.
	        if (fOpLimit > 0 && fOpWarnForErrCheck > 0 && fOpLimit < fOpWarnForErrCheck) {
	        	throw new TPDOperationException
				("Error: Invalid overprovisioning value " +
						 overprovRatioWarn +
						 ".  Valid ranges are 0 (off) or above 1.5",
						 1);
	        }
	        
			sysParam.setOverprovRatioLimit(fOpLimit);
		}
		
		if (overprovRatioWarn != null) {
	        // Same 0-or-at-least-1.5 range as the limit.
	        if (fOpWarn > 0 && fOpWarn < 1.5) {
	        	throw new TPDOperationException
				("Error: overprovRatioWarn must be either: 0 for disabled," +
	                " or 1.5 or greater.", 1);
	        }
	        
	        /* check against limit value */
	        // use limit value if set, else current value
	        float fOpLimitForErrCheck =  (fOpLimit>=0) ? fOpLimit : sysParam.getOverprovRatioLimit();
	        // The warning must be strictly below the limit, taken from this request or else the
	        // stored value. A warning of 2.0 with a limit of 2.0 is rejected. Because the limit
	        // branch above has already stored its value when both are sent, a failure here leaves
	        // the new limit in place.
	        if (fOpWarn > 0 && fOpLimitForErrCheck > 0 && fOpWarn>=fOpLimitForErrCheck) {
	        	throw new TPDOperationException
				("Error: overprovRatioWarn must be less than overprovLimit.", 1);
	        }
			sysParam.setOverprovRatioWarning(fOpWarn);
		}
		


		// Host DIF is only honoured on arrays at or above this base and build. On older arrays the
		// request field is ignored without an error.
		TPDVersion minDIFVersion = TPDVersion.newBuilder()
				.setBase("3.2.2")
				.setBuild("148")
				.build();
		
		if(setSys.getHostDIF() != null && array.getVersion().greaterThanEquals(minDIFVersion)) {
			// Only the exact string "yes" enables DIF; any other string disables it.
			sysParam.setHostDIF(setSys.getHostDIF().equals("yes"));
		}
		
		
		// DIF templates need a newer base and build than DIF itself; older arrays ignore the
		// field.
		TPDVersion minDIFTemplateVersion = TPDVersion.newBuilder()
				.setBase("3.3.1")
				.setBuild("150")
				.build();
		
		if(setSys.getHostDIFTemplate() != null && array.getVersion().greaterThanEquals(minDIFTemplateVersion)) {
			sysParam.setHostDIFTemplate(setSys.getHostDIFTemplate());
		}
		

		if(setSys.getRemoteSysLogHost() != null) {
			sysParam.setRemoteSysLogHost(setSys.getRemoteSysLogHost());
		}
		
		// -1 again marks "leave unchanged".
		if(setSys.getMaxVolumeRetention() != -1L) {
			sysParam.setMaxVolumeRetention(setSys.getMaxVolumeRetention());
		}
		
		// The request's Boolean is copied into supportsCompression as is; null leaves the setting
		// alone.
		if (setSys.isDisableCompr() != null)
			sysParam.setSupportsCompression(setSys.isDisableCompr());
		
		// The parameters object was edited in place above; setting it back keeps the array holding
		// the updated object.
		array.setParameters(sysParam);
		
		//update lastModified
		array.setAtlasModified(Calendar.getInstance());
	}

	/**
	 * With no node IDs, every node is located and the array's locate flag follows the timer: on
	 * when the timer is above 0, off when it is 0 or less. With explicit IDs, only those nodes are
	 * located and the array flag is left as it was. Every cage is located too unless the request
	 * says to skip cages.
	 */
	protected static void locateArray(TPDLocateSys locate, TPDStorageArray array) throws TPDException{
		List<Integer> nodeIdList = locate.getNodesList();
		List<TPDControllerNode> nodes = new ArrayList<>();

		List<TPDControllerNode> nodeList = array.getNodes() ;

        if(nodeIdList == null || nodeIdList.size() == 0) {
        	nodes = array.getNodes();
        	if(locate.getTimer() > 0) {
        		array.setLocateON(true);
        	} else {
        		array.setLocateON(false);
        	}
    	} else {
    		for(Integer id : nodeIdList) {
    			// Resolves each requested ID against the array's nodes; the resolved entries are
    			// used as they come back.
    			TPDControllerNode bo = ConfigUtil.getTPDBaseObjectById(id,  nodeList);
    			nodes.add(bo);
    		}
    	}

		for(TPDControllerNode node : nodes) {
			// Every node gets the same timer as the whole-array request.
			TPDLocateNode locateNode = new TPDLocateNode(locate.getTimer(), node.getID());
			MimickerNodeFactory.locateNode(locateNode, array);
		}
		
		if(locate.isNoCages() == false) {
			for(TPDDriveCage cage : array.getCages()) {
	    	  TPDLocateCage locateCage = new TPDLocateCage(locate.getTimer(), cage.getName());
	    	  MimickerCageFactory.locateCage(locateCage, array);
	        }
		}		
		
	}

	protected static long tuneSystem(TPDTuneSystem tuneSystem,
			TPDStorageArray array,
			List<TPDArrayTask> tasks,
			Configuration.DataTrackerInfo dataTrackerInfo,
			String userName ) throws TPDException {

		// A null dry-run flag counts as a normal run.
		String taskName = (tuneSystem.isDryRun() != null && tuneSystem.isDryRun() == true) ? "tunesys -dr" : "tunesys" ;
		// Registers a system task on the array's task list and then fires it at once. The returned
		// ID lets callers track the task through the shared task list.
		TPDArrayTask task = MimickerArrayTaskFactory.createTask(taskName, "system_task", array.getArrayUID(), tasks, dataTrackerInfo, userName) ;
		MimickerArrayTaskFactory.fireTask(task.getID(),tasks, true );
		return task.getID() ;
	}
	
	
	/**
	 * Overwrites the array's descriptors, system parameters and admin network port with a fixed
	 * baseline. Any earlier values of these three are replaced, not merged.
	 */
	public static void fixSystemSettings(TPDStorageArray array) {

	    TPDArrayDescriptors arrayDescr  = TPDArrayDescriptors.newBuilder()
	                                                          .setLocation("Fremont")
	                                                          .setContact("Administrator")
	                                                          .setComment("SSMC Simulator")
	                                                          .setOwner("Administrator")
	                                                          .build();

	    TPDSystemParameters systemParam = new TPDSystemParameters() ;	    
	    systemParam.setConfigured(true);
	    systemParam.setRawSpaceAlertFC(0L);
	    systemParam.setRawSpaceAlertNL(0L);
	    systemParam.setRawSpaceAlertSSD(0L);
	    systemParam.setRemoteSysLog(false);
	    systemParam.setRemoteSysLogHost("0.0.0.0");
	    systemParam.setMaxVolumeRetention(1209600L);
	    systemParam.setSparingAlgorithm("Minimal");
	    systemParam.setAllowR5OnNLDrives(false);
	    
	    // A single active, normal state object used as the admin port's state.
	    TPDComponentState compState = TPDComponentState.build(TPDXlatType.build(new BigInteger("1"), "Active"), TPDOverallState.NORMAL);

	    TPDNetPortIPv4 netPort = new TPDNetPortIPv4() ;	        
	    netPort.setActiveNode(1);
	    netPort.setAutoSense(true);
	    netPort.setDefaultRoute("10.10.0.1");
	    netPort.setDefaultRouteIPv6("2001:db8::1");
	    netPort.setDnsServer("10.10.1.207");
	    netPort.setDomainAllowed(false);
	    netPort.setFullDuplex(true);
	    netPort.setIpAddress("10.10.22.52");
	    netPort.setNtpServer("10.10.19.46");
	    netPort.setArrayUID("2FF70002AC0064BB");
	    netPort.setSpeed(1000);
	    netPort.setState(compState);
	    netPort.setSubnetMask("255.255.224.0");
	    
	    array.setDescriptors(arrayDescr);
	    array.setParameters(systemParam);
	    array.setAdminPorts(new ArrayList<TPDBaseObject>(Arrays.asList(netPort)));
	    
	    // The array's UID is set first because the port's UID is derived from it on the next line;
	    // reversing the two would base the port on the array's previous UID.
	    TPDUidUtil.setUID(array);
	    TPDUidUtil.setUID(array.getUID(), netPort);

	}
	
	/**
	 * Returns the stored WSAPI config, creating and storing a default one on first use. The
	 * default is enabled over HTTP on 8008 with HTTPS disabled.
	 */
	protected static TPDWSAPIConfig getWsapiConfig(TPDStorageArray array) {

		TPDWSAPIConfig cfg = array.getWsapiConfig();

		TPDVersion minVersion = TPDVersion.newBuilder()
		        .setBase("3.1.3")		    
		        .build();
		
		if (cfg == null) {
			TPDWSAPIConfig wsapiConfig = new TPDWSAPIConfig();
			wsapiConfig.setServerState("Active");
			wsapiConfig.setServiceState("Enabled");
			wsapiConfig.setHttpsState("Disabled");
			wsapiConfig.setHttpState("Enabled");
			wsapiConfig.setHttpPort(8008);
			wsapiConfig.setHttpsPort(8080);
			wsapiConfig.setWsapiVersion("1.5.0");
			wsapiConfig.setSessionsInUse(0);

			//only intialize timeout if os supports this feature
			if (cfg == null
					&& (array.getVersion().greaterThanEquals(minVersion))){
				wsapiConfig.setSessionTimeout(15);
			}

			wsapiConfig.setArrayName(array.getName());
			wsapiConfig.setName("WSAPI on " + array.getName());
			wsapiConfig.setID(0L);
			TPDUidUtil.setUID(array.getUID(), wsapiConfig);
			array.setWsapiConfig(wsapiConfig);

		}

		// Returns the stored config, not the local variable, so callers always edit the object the
		// array holds.
		return array.getWsapiConfig();
	}

	/**
	 * Only a "Disabled" service can be started; any other state, including the default "Enabled",
	 * is reported as already enabled.
	 */
	protected static void startWsapi(TPDStorageArray array) throws TPDOperationException {
		TPDWSAPIConfig wc = getWsapiConfig(array);
		if (wc.getServiceState().equals("Disabled")){
			wc.setServiceState("Enabled");
		} else {
			throw new TPDOperationException("WSAPI Server is already Enabled.");
		}
	}

	/**
	 * Mirror of startWsapi: only "Enabled" can be stopped, every other state throws.
	 */
	protected static void stopWsapi(TPDStorageArray array) throws TPDOperationException {
		TPDWSAPIConfig wc = getWsapiConfig(array);
		if (wc.getServiceState().equals("Enabled")) {
			wc.setServiceState("Disabled");
		} else {
			throw new TPDOperationException("WSAPI Server is already Disabled.");
		}
	}

	/**
	 * Each Boolean field is three-state: null leaves the setting as is, true writes "Enabled",
	 * false writes "Disabled".
	 */
	protected static void setWsapiConfig(TPDStorageArray array, TPDSetWsapiConfig config) throws TPDException {

		TPDWSAPIConfig wc = getWsapiConfig(array);

		if (config.getHttpState() != null) {
			if (config.getHttpState()) {
				wc.setHttpState("Enabled");
			} else {
				wc.setHttpState("Disabled");
			}
		}

		if (config.getHttpsState() != null) {

			if (config.getHttpsState()) {
				wc.setHttpsState("Enabled");
			} else {
				wc.setHttpsState("Disabled");
			}
		}


		TPDVersion minVersion = TPDVersion.newBuilder()
		        .setBase("3.1.3")		    
		        .build();
		
		// A timeout is validated only on arrays at or above the minimum version; on older arrays
		// it is ignored without error. Valid values are 3 to 1440 minutes inclusive: 2 is
		// rejected, 1440 is stored.
		if (config.getSessionTimeout() != null
				&& array.getVersion().greaterThanEquals(minVersion)) {

			if (config.getSessionTimeout() < 3 || config.getSessionTimeout() > 1440){
				throw new TPDOperationException("Error: Invalid timeout value. Expected range is 3-1440 minutes");

			}else {

				wc.setSessionTimeout(config.getSessionTimeout());
			}
		}
	} 


	/**
	 * Lazily creates and stores a default CIM config with HTTPS on 5989 enabled and HTTP on 5988
	 * disabled, then returns the stored instance.
	 */
	protected static TPDCIMConfig getCimConfig(TPDStorageArray array){

		TPDCIMConfig cfg = array.getCimConfig();
		if(cfg == null) {
			TPDCIMConfig cimConfig = new TPDCIMConfig();

			cimConfig.setCimState("Active");
			cimConfig.setServiceState("Enabled");
			cimConfig.setPgVersion("2.9.1");
			cimConfig.setCimVersion("3.2.2");
			cimConfig.setCimPolicy("no_replica_entity,no_one_hwid_per_view");
			cimConfig.setHttpsPort(5989);
			cimConfig.setHttpPort(5988);
			cimConfig.setHttpsState("Enabled");
			cimConfig.setHttpState("Disabled");
			cimConfig.setSlpState("Disabled");
			cimConfig.setSlpPort(472);
			cimConfig.setArrayName(array.getName());
			cimConfig.setName("CIM on " + array.getName());
			cimConfig.setID(0L);
			TPDUidUtil.setUID(array.getUID(), cimConfig);
			array.setCimConfig(cimConfig);
		}
		return array.getCimConfig();
	}

	/**
	 * Unlike the WSAPI and VASA versions, starting or stopping CIM when it is already in that
	 * state does nothing and raises no error.
	 */
	protected static void startCim(TPDStorageArray array) throws TPDOperationException {
		TPDCIMConfig cc = getCimConfig(array);
		if (cc.getServiceState().equals("Disabled")){
			cc.setServiceState("Enabled");
		}

	}

	protected static void stopCim(TPDStorageArray array) throws TPDOperationException {
		TPDCIMConfig cc = getCimConfig(array);
		if (cc.getServiceState().equals("Enabled")) {
			cc.setServiceState("Disabled");
		}

	}
	
	/**
	 * The SLP, HTTP and HTTPS flags follow the same null/true/false rule as WSAPI. A non-null
	 * policy string replaces the stored policy whole.
	 */
	protected static void setCimConfig(TPDStorageArray array, TPDSetCimConfig config){
		
		TPDCIMConfig cc = getCimConfig(array);
		
		if(config.getSlpState() != null) {
			if(config.getSlpState()) {
				cc.setSlpState("Enabled");
			}else {
				cc.setSlpState("Disabled");
			}
		}
		
		if(config.getHttpState() != null) {
			if(config.getHttpState()) {
				cc.setHttpState("Enabled");
			}else {
				cc.setHttpState("Disabled");
			}
		}
		
		if(config.getHttpsState() != null) {
			if(config.getHttpsState()) {
				cc.setHttpsState("Enabled");
			}else {
				cc.setHttpsState("Disabled");
			}
		}
		
		if(config.getPolicy() != null) {
			cc.setCimPolicy(config.getPolicy());
		}
		
	}
	
	/**
	 * A default VASA config is created only when none is stored and the array is at or above the
	 * minimum base and build. For older arrays with none stored, this returns null.
	 */
	protected static TPDVASAConfig getVasaConfig(TPDStorageArray array) {

		TPDVASAConfig cfg = array.getVasaConfig();

		TPDVersion minVersion = TPDVersion.newBuilder()
				.setBase("3.2.1")
				.setBuild("200")
				.build();
		
		if(cfg == null
				&& array.getVersion().greaterThanEquals(minVersion)) {
			TPDVASAConfig vasaConfig = new TPDVASAConfig();
			vasaConfig.setVasaVersion("2.2.9");
			vasaConfig.setServiceStatus("Enabled");
			vasaConfig.setServerName(array.getName().toLowerCase() + ".lab.example");
			vasaConfig.setHttpsPort(9997);
			vasaConfig.setMemUsage(87);
			vasaConfig.setHttpsState("Enabled");
			vasaConfig.setCertSubject("CN=" + array.getName().toLowerCase() + ".lab.example");
			vasaConfig.setCertThumbprint("51f0ad06e48bc1bffb71790340f53ecef02c6880");
			vasaConfig.setCertMgmt(0);
			vasaConfig.setName("VASA on " + array.getName());
			vasaConfig.setID(0L);
			TPDUidUtil.setUID(array.getUID(), vasaConfig);
			array.setVasaConfig(vasaConfig);
		}
		return array.getVasaConfig();
	}

	/**
	 * Only a "Disabled" service can be started; any other status throws.
	 */
	protected static void startVasa(TPDStorageArray array) throws TPDOperationException {
		TPDVASAConfig vc = getVasaConfig(array);
		if (vc.getServiceStatus().equals("Disabled")){
			vc.setServiceStatus("Enabled");
		} else {
			throw new TPDOperationException("VASA Provider Server is already Running.");
		}
	}

	protected static void stopVasa(TPDStorageArray array) throws TPDOperationException {
		TPDVASAConfig vc = getVasaConfig(array);

		// Covers arrays below the VASA minimum version, for which getVasaConfig returns null.
		if (vc == null){
			throw new TPDOperationException("VASA not availble on this array");
		}
		if (vc.getServiceStatus().equals("Enabled")) {
			vc.setServiceStatus("Disabled");
		} else {
			throw new TPDOperationException("VASA Provider Server is already Started.");
		}
	}


	/**
	 * Lazily creates the SNMP config with one default manager on trap port 162, version "2", with
	 * a UID ending "_snmpmgr1". Later calls return the stored config.
	 */
	protected static TPDSNMPConfig getSnmpConfig(TPDStorageArray array) {
		TPDSNMPConfig cfg = array.getSnmpConfig();

		if (cfg == null) {
			TPDSNMPConfig config = new TPDSNMPConfig(array.getUID() + "_snmpcfg", array.getUID());
			List<TPDSNMPMgr> mgrs = new ArrayList<TPDSNMPMgr>();
			TPDSNMPMgr mgr = new TPDSNMPMgr();
			mgr.setIpAddress("10.3.3.1");
			mgr.setCommunityString("public");
			mgr.setPort("162"); //default trap port 162
			mgr.setVersion("2");
			mgr.setUID(array.getUID() + "_snmpmgr1");
			mgrs.add(mgr);
			config.setManagers(mgrs);
			array.setSnmpConfig(config);
		}
		return array.getSnmpConfig();
	}

	/**
	 * An IP address is required. A manager counts as a duplicate when its IP matches and either
	 * the request gives no port and the existing one uses 162, or both ports are equal. With the
	 * default manager on port 162, adding the same IP without a port is rejected.
	 */
	protected static void addSnmpMgr(TPDStorageArray array, TPDSNMPMgr mgr) throws TPDException {

		if(mgr == null || mgr.getIpAddress() == null) {
			throw new TPDOperationException("addsnmpmgr: Insufficient number of arguments");
		}

		TPDSNMPConfig cfg = getSnmpConfig(array);

		List<TPDSNMPMgr> mgrs = cfg.getManagers();

		//check if mgr already exists
		for(TPDSNMPMgr currentMgr : mgrs) {
			if(currentMgr.getIpAddress().equals(mgr.getIpAddress()) //matches IP
					&& ( (mgr.getPort() == null && currentMgr.getPort().equals("162") )  // no port specified and default port matches
							// or port values match
							|| (mgr.getPort() != null && mgr.getPort().equals(currentMgr.getPort())) )) {
				throw new TPDOperationException("Manager already exists at specified IP address and port in running SNMP agent");
			}
		}

		// The port is defaulted only after the duplicate check, which already treats a missing
		// port as 162.
		if(mgr.getPort() == null) {
			mgr.setPort("162"); // set default if no port specified
		}

		// Version "2" managers carry no user name, so any supplied one is dropped.
		if("2".equals(mgr.getVersion())) {
			mgr.setUserName(null);
		}
		// The UID suffix is the list size plus one: with one existing manager the new one ends in
		// "_snmpmgr2". The caller's object itself is changed and stored in the list.
		mgr.setUID(array.getUID() + "_snmpmgr" + Integer.toString(mgrs.size() + 1)); // UID needs different digits
		mgrs.add(mgr);
		cfg.setManagers(mgrs);
	}

	/**
	 * Uses the same IP-and-port matching as addSnmpMgr and removes only the first match. If
	 * nothing matches, it throws and leaves the list unchanged.
	 */
	protected static void removeSnmpMgr(TPDStorageArray array, 	TPDSNMPMgr mgr) throws TPDException {

		if(mgr == null || mgr.getIpAddress() == null) {
			throw new TPDOperationException("addsnmpmgr: Insufficient number of arguments");
		}

		TPDSNMPConfig cfg = getSnmpConfig(array);

		List<TPDSNMPMgr> mgrs = cfg.getManagers();

		TPDSNMPMgr found = null;
		//find mgr
		for(TPDSNMPMgr currentMgr : mgrs) {
			if(currentMgr.getIpAddress().equals(mgr.getIpAddress()) //matches IP
					&& ( (mgr.getPort() == null && currentMgr.getPort().equals("162") )  // no port specified and default port matches
							// or port values match
							|| (mgr.getPort() != null && mgr.getPort().equals(currentMgr.getPort())) )) {
				found = currentMgr;
				break;
			}
		}

		if(found != null) {
			mgrs.remove(found);
		} else {
			throw new TPDOperationException("No trap manager at specified IP address and port in running SNMP agent");
		}
	}

	/**
	 * Picks the first manager whose IP matches, or whose port matches under the same default-162
	 * rule, then updates that stored entry in place.
	 */
	protected static void setSnmpMgr(TPDStorageArray array, TPDSNMPMgr mgr) throws TPDException {

		if(mgr == null || mgr.getIpAddress() == null) {
			throw new TPDOperationException("addsnmpmgr: Insufficient number of arguments");
		}

		TPDSNMPConfig cfg = getSnmpConfig(array);

		List<TPDSNMPMgr> mgrs = cfg.getManagers();

		//find mgr
		TPDSNMPMgr found = null;
		for(TPDSNMPMgr currentMgr : mgrs) {
			if(currentMgr.getIpAddress().equals(mgr.getIpAddress()) //matches IP
					|| ( (mgr.getPort() == null && currentMgr.getPort().equals("162") )  // no port specified and default port matches
							// or port values match
							|| (mgr.getPort() != null && mgr.getPort().equals(currentMgr.getPort())) )) {
				found = currentMgr;
				break;
			}
		}
		// A supplied version replaces the stored one before the user-name rules below read it.
		if(mgr.getVersion() != null) {
			found.setVersion(mgr.getVersion());
		}

		// Switching to version "2" clears the user name.
		if(mgr.getVersion() != null && "2".equals(found.getVersion())) {
			found.setUserName(null);
		}
		// A user name is applied only when the stored version, after any update above, is "3".
		if(mgr.getUserName() != null && "3".equals(found.getVersion())) {
			found.setUserName(mgr.getUserName());
		}
	}
}
