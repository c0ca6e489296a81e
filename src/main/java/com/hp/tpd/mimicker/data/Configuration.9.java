package com.hp.tpd.mimicker.data;

import com.hp.tpd.mimicker.data.genperf.MimickerFsCpuSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerFsFpgSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerFsSmbSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerRemoteCopyLinksSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerRemoteCopyVVSysReporterResult;
import com.zennoro.inform.data.ao.TPDAOConfiguration;
import com.zennoro.inform.data.ao.op.TPDStartAOConfiguration;
import com.zennoro.inform.data.array.TPDLicenseFeature;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.op.TPDLocateCage;
import com.zennoro.inform.data.array.op.TPDLocateSys;
import com.zennoro.inform.data.array.op.TPDSetBattery;
import com.zennoro.inform.data.array.op.TPDSetCage;
import com.zennoro.inform.data.array.op.TPDSetNode;
import com.zennoro.inform.data.array.op.TPDSetSys;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.cage.TPDDriveCage;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.exception.TPDWarning;
import com.zennoro.inform.data.federation.TPDFederation;
import com.zennoro.inform.data.federation.op.TPDCreatePMSched;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.layout.TPDVolumeLdMap;
import com.zennoro.inform.data.node.op.TPDLocateNode;
import com.zennoro.inform.data.node.op.TPDLocateNodeComponent;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.pm.op.TPDPMOperation;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortPersona;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDQos;
import com.zennoro.inform.data.provisioning.TPDTemplate;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.op.TPDCompactCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateSetTemplateCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateSetTemplateLd;
import com.zennoro.inform.data.provisioning.op.TPDCreateSetTemplateVolumeBase;
import com.zennoro.inform.data.provisioning.op.TPDCreateSetTemplateVolumeCPVV;
import com.zennoro.inform.data.provisioning.op.TPDCreateSetTemplateVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDDescriptorsVolumeOp;
import com.zennoro.inform.data.provisioning.op.TPDGetSRStatFsFpgOp;
import com.zennoro.inform.data.provisioning.op.TPDPromoteCopy;
import com.zennoro.inform.data.provisioning.op.TPDSetQos;
import com.zennoro.inform.data.provisioning.op.TPDSetVirtualCopy;
import com.zennoro.inform.data.rc.op.TPDGetSRStatRCVVOp;
import com.zennoro.inform.data.rc.op.TPDGetSRStatRCopyLinkOp;
import com.zennoro.inform.data.stats.TPDVlunStatsRecord;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatFsCpuOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatFsSmbOp;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.task.TPDScheduleTask;
import com.zennoro.inform.data.task.op.TPDCreateSchedule;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the simulated array state. Most methods hand these mutable lists to static Mimicker
 * factories, which read and change them in place, so the lists must be non-null before those
 * calls.
 */
public abstract class Configuration implements Serializable {
	protected List<TPDCpg>	cpgs;

	protected TPDFederation		federation;

	// Mimicker specific
	protected Map<String, Map<String, String>>	objectKvmap = new HashMap<>();

	protected List<TPDQos>	qosList;

	public List<TPDLicenseFeature> getLicenseFeatures(final String rawLicense)
		throws TPDOperationException {
		return MimickerStorageArrayFactory.getLicenseFeatures(rawLicense, array);
	}

	public void setSystem(final TPDSetSys setsys)
		throws TPDOperationException {
		MimickerStorageArrayFactory.setSystem(setsys, array);
	}

	protected Map<TPDLpid, List<BigInteger>>	remotePortWWNs;
	protected Map<TPDLpid, Map<BigInteger, List<BigInteger>>>	remoteVPortWWNs;

	/**
	 * Returns the stored map itself, not a copy, so changes made by the caller show up in this
	 * configuration.
	 */
	public Map<TPDLpid, List<BigInteger>> getRemotePortWWNs() {
		return remotePortWWNs;
	}

	public void setRemotePortWWNs(
									final Map<TPDLpid, List<BigInteger>> remotePortWWNs) {
		this.remotePortWWNs = remotePortWWNs;
	}

	/**
	 * Lookups for given lpids go through the factory against the stored map. Whatever it does with
	 * lpids that are missing is decided there.
	 */
	public Map<TPDLpid, List<BigInteger>> getRemotePortWWNs(
		final List<TPDLpid> tpdLpids)
		throws TPDOperationException {
		return MimickerRemotePortWWNFactory.getRemotePortWWNs(tpdLpids, remotePortWWNs);
	}

	public List<BigInteger> getRemotePortWWNs(
		final TPDLpid tpdLpid)
		throws TPDOperationException {
		return MimickerRemotePortWWNFactory.getRemotePortWWNs(tpdLpid, remotePortWWNs);
	}

	/**
	 * Returns the stored map itself, not a copy.
	 */
	public Map<TPDLpid, Map<BigInteger, List<BigInteger>>> getRemoteVPortWWNs() {
		return remoteVPortWWNs;
	}

	public void setRemoteVPortWWNs(
									final Map<TPDLpid, Map<BigInteger, List<BigInteger>>> remotePortWWNs) {
		this.remoteVPortWWNs = remotePortWWNs;
	}

	public Map<BigInteger, List<BigInteger>> getRemoteVPortWWNs(
		final TPDLpid tpdLpid)
		throws TPDOperationException {
		return MimickerRemoteVPortWWNFactory.getRemoteVPortWWNs(tpdLpid, remoteVPortWWNs);
	}

	public Map<TPDLpid, Map<BigInteger, List<BigInteger>>> getRemoteVPortWWNs(
		final List<TPDLpid> tpdLpids)
		throws TPDOperationException {
		return MimickerRemoteVPortWWNFactory.getRemoteVPortWWNs(tpdLpids, remoteVPortWWNs);
	}

	protected List<TPDVolume>	volumes;

	/**
	 * Transient, so this map is not written when the configuration is serialized; a deserialized
	 * instance holds null here until something assigns it again, even though importVolume and
	 * scheduleImportVolume pass it on.
	 */
	protected transient Map<String, TPDVolumeLdMap>		vvLdMap = ConfigUtil.createVvLdMap();				// <NAME,TPDVolumeLdMap>

	/**
	 * Default user name that gets recorded on tasks created by the AO, CPG, promote and import
	 * factories.
	 */
	protected String	userName	= "3paradm";

	protected List<TPDLd>	lds;

	protected List<TPDTemplate>	templates;

	protected List<TPDDriveCage>	cages;

	protected List<TPDVlun>	vluns;

	protected List<TPDHostPath>	hostPath;

	protected DataTrackerInfo	dataTrackerInfo;

	protected List<TPDAOConfiguration>	adaptiveOptimizationConfigs;
	protected List<TPDObjectSet>	objSets;

	protected TPDStorageArray	array;

	protected List<TPDArrayTask>	tasks;

	protected List<TPDScheduleTask>	scheduleTasks;

	protected List<TPDFileStoragePool> fileStoragePools;

	/**
	 * Private with no setter in this class, so every import started here passes false unless a
	 * subclass changes the field.
	 */
	private boolean	isSalesDemo = false;
	
	/**
	 * Ports live on the array object, not in a field here, so array must be set before ports are
	 * read or written.
	 */
	public Map<TPDPortType, List<TPDPort>> getPorts() {
		return array.getPortsMap();
	}

	public void setPorts(final Map<TPDPortType, List<TPDPort>> ports) {
		array.setPorts(ports);
	}

	/**
	 * Returns the id produced by the factory, which runs the AO configuration against the CPGs and
	 * adds a task.
	 */
	public long startAdaptiveOptimizationConfig(
												final TPDStartAOConfiguration startAOconfig)
		throws TPDException {
		return MimickerAdaptiveOptimizationConfigsFactory.startAdaptiveOptimizationConfig(
			startAOconfig,
			adaptiveOptimizationConfigs,
			cpgs,
			tasks,
			array,
			dataTrackerInfo,
			userName);
	}

	/**
	 * Unlike the immediate start, neither the CPG list nor the array is passed, so the schedule is
	 * recorded without them.
	 */
	public void scheduleStartAdaptiveOptimizationConfig(
														final TPDStartAOConfiguration startAOconfig,
														final TPDCreateSchedule createSchedule)
														throws TPDException {
		MimickerAdaptiveOptimizationConfigsFactory.scheduleStartAdaptiveOptimizationConfig(
			startAOconfig,
			createSchedule,
			scheduleTasks,
			adaptiveOptimizationConfigs,
			tasks,
			dataTrackerInfo,
			userName);
	}

	public void scheduleCommand(
								final String command,
								final TPDCreateSchedule createSchedule)
								throws TPDException {
		// The array UID is read here, so array must be non-null even when only a command string is
		// scheduled.
		MimickerAdaptiveOptimizationConfigsFactory.scheduleCommand(
			command,
			createSchedule,
			scheduleTasks,
			array.getUID(),
			tasks,
			dataTrackerInfo,
			userName);
	}

	public void createTemplate(final TPDCreateSetTemplateLd createLdTemplate)
		throws TPDException {
		MimickerTemplateFactory.createTemplateLd(createLdTemplate, templates, array);
	}

	public void modifyTemplate(final TPDCreateSetTemplateLd setLdTemplate)
		throws TPDOperationException {
		MimickerTemplateFactory.modifyTemplate(setLdTemplate, templates);
	}

	public void createTemplate(final TPDCreateSetTemplateCpg createCpgTemplate)
		throws TPDException {
		MimickerTemplateFactory.createTemplateCpg(createCpgTemplate, templates, array);
	}

	public void modifyTemplate(final TPDCreateSetTemplateCpg setCpgTemplate)
		throws TPDOperationException {
		MimickerTemplateFactory.modifyTemplate(setCpgTemplate, templates);
	}

	public void createTemplate(
								final TPDCreateSetTemplateVolumeBase createVolTemplate)
								throws TPDException {
		MimickerTemplateFactory.createTemplate(createVolTemplate, templates, array);
	}

	public void createTemplate(
								final TPDCreateSetTemplateVolumeCPVV createVolTemplate)
								throws TPDException {
		MimickerTemplateFactory.createTemplate(createVolTemplate, templates, array);
	}

	public void createTemplate(
								final TPDCreateSetTemplateVolumeTPVV createVolTemplate)
								throws TPDOperationException {
		MimickerTemplateFactory.createTemplateVolume(
			createVolTemplate,
			array,
			templates);
	}

	public void modifyTemplate(
								final TPDCreateSetTemplateVolumeTPVV setVolTemplate)
								throws TPDOperationException {
		MimickerTemplateFactory.modifyTemplate(setVolTemplate, templates, array);
	}

	public void modifyTemplate(
								final TPDCreateSetTemplateVolumeCPVV setVolTemplate)
								throws TPDOperationException {
		MimickerTemplateFactory.modifyTemplate(setVolTemplate, templates, array);
	}

	public void modifyTemplate(
								final TPDCreateSetTemplateVolumeBase setVolTemplate)
								throws TPDOperationException {
		MimickerTemplateFactory.modifyTemplate(setVolTemplate, templates, array);
	}

	public void removeTemplate(final TPDBaseOp baseOp)
		throws TPDOperationException {
		MimickerTemplateFactory.removeTemplate(baseOp, templates);
	}
	
	public void promoteCopy(final TPDPromoteCopy promote)
		throws TPDOperationException {
		MimickerVolumeFactory.promoteCopy(promote,
											volumes,
											tasks,
											dataTrackerInfo,
											userName);
	}

	public void createQos(final TPDSetQos createQos)
		throws TPDOperationException {
		MimickerQoSFactory.createQos(createQos, qosList, array, objSets);
	}

	public void modifyQos(final TPDSetQos setQos)
		throws TPDOperationException {
		MimickerQoSFactory.modifyQos(setQos, qosList);
	}
	
	public void removeQos(final TPDBaseOp	removeQos)
		throws TPDOperationException {
		MimickerQoSFactory.removeQos(removeQos, qosList);
	}

	public void modifyVolume(final TPDSetVirtualCopy setVcopy)
		throws TPDException {
		MimickerVolumeFactory.modifyVolume(setVcopy, volumes);
	}

	
	/**
	 * The name is taken as given; it is not checked against volumes or the federation.
	 */
	public void setKeyValuePairs(final String keyRoot,
								 final Map<String, String> kvps,
								 final String objName) throws TPDException {

		MimickerPeerMotionFactory.createKvpMap(keyRoot, kvps ,objName , objectKvmap);
	}

	
	public void setKeyValuePairs(final String keyRoot,
								 final Map<String, String> kvps,
								 final String objType,
								 final String objName	) throws TPDException {

		// Only "fed" is remapped to the federation's name. Any other type stores under objName as
		// given, without checking that such an object exists. objType must be non-null, or equals
		// throws.
		String objNamenew = objName;
	
		if(objType.equals("fed") ){
			if( federation == null ){
				// Every error in the key/value methods uses code 1, so callers can tell the cases
				// apart only by message.
				throw new TPDOperationException("Array object does not exist ", 1);
			}
			objNamenew = federation.getName();
		}
		
		MimickerPeerMotionFactory.createKvpMap(keyRoot, kvps, objNamenew, objectKvmap);	

	}
	
	/**
	 * Accepts only volume names: validation looks objName up in volumes. The federation goes
	 * through the overload that takes objType.
	 */
	public void removeKeyValuePairs(final String keyRoot, final String objName , final long objId) throws TPDOperationException {
		ConfigUtil.validateAndGetTPDBaseObjectByName(objName, volumes);		
		
		MimickerPeerMotionFactory.removeKeyValuePairs(keyRoot, objName, objId, objectKvmap);
	}

	
	public void removeKeyValuePairs(final String keyRoot,
									final String objType,
									final String objName, 
									final long objId ) throws TPDOperationException {
		String objNamenew = objName;
		
		// Unlike setKeyValuePairs and addKeyValuePair, removal rejects any type other than "vv"
		// and "fed".
		if(objType.equals("vv") ){
			ConfigUtil.validateAndGetTPDBaseObjectByName(objName, volumes);				
		} else if(objType.equals("fed") ) {
			if( federation == null ){
				throw new TPDOperationException("Federation does not exist ", 1);
			}
			objNamenew = federation.getName();
		}else{
			throw new TPDOperationException("Object type "+objType+" does not exist ", 1);	
		}
				
		MimickerPeerMotionFactory.removeKeyValuePairs(keyRoot, objNamenew, objId, objectKvmap);
	}

	
	public void clearKeyValuePairs(final String objType,final String objName) throws TPDOperationException {
		String nameOfObj = null;
		if(objType.equals("vv") ){
			ConfigUtil.validateAndGetTPDBaseObjectByName(objName, volumes);
			nameOfObj = objName;
		} else if(objType.equals("fed") ) {
			if( federation == null ){
				throw new TPDOperationException("Federation does not exist ", 1);
			}
			nameOfObj = federation.getName();
		}else{
			throw new TPDOperationException("Object type "+objType+" does not exist ", 1);	
		}		
		
		// Removing a name that has no entry does nothing, because the object's existence was
		// already checked above.
		objectKvmap.remove(nameOfObj);
	}
	
	/**
	 * The map is keyed by name, so the volume is found by id first and its current name is used as
	 * the key.
	 */
	public Map<String, String> getKeyValuePairs(final String keyRoot, final long objId) throws TPDException {	
		
		//get the tpd object 
		TPDVolume vol = ConfigUtil.getTPDBaseObjectById(objId, volumes);
		
		if(null == vol){
			throw new TPDOperationException("Virtual volume does not exist ", 1);
		}
		
		return MimickerPeerMotionFactory.getKeyValuePairs(keyRoot, vol.getName(), objId, objectKvmap);
	}

	
	public Map<String, String> getKeyValuePairs(final String keyRoot, 
												final String objType,
												final long objId ) 
												throws TPDException {
		// Same resolution as getAllKeyValuePairs: "vv" by volume id, "fed" by federation name,
		// anything else is rejected.
		String objNamenew = null;
		
		if(objType.equals("vv") ){
			TPDVolume vol = ConfigUtil.getTPDBaseObjectById(objId, volumes);
			if(null != vol){
				objNamenew = vol.getName();
			}
		}else if(objType.equals("fed") ) {
			if( federation == null ){
				throw new TPDOperationException("Object type "+objType+" does not exist ", 1);
			}
			objNamenew = federation.getName();
		}else{
			throw new TPDOperationException("Object type "+objType+" does not exist ", 1);	
		}	
		// A "vv" id that matches no volume leaves the name null and ends here, so an unknown id
		// and an unknown object give the same error, code 1.
		if(objNamenew == null){
			throw new TPDOperationException("Array object does not exist ", 1);
		}
		
		return MimickerPeerMotionFactory.getKeyValuePairs(keyRoot, objNamenew, objId, objectKvmap);	
	}

	
	public Map<String, Map<String, String>> getAllKeyValuePairs(final String keyRoot, 
																final String objType,
																final long objId ) 
																throws TPDException {
		String objNamenew = null;
		if(objType.equals("vv") ){
			TPDVolume vol = ConfigUtil.getTPDBaseObjectById(objId, volumes);
			if(null != vol){
				objNamenew = vol.getName();
			}
		}else if(objType.equals("fed") ) {
			if( federation == null ){
				throw new TPDOperationException("Object type "+objType+" does not exist ", 1);
			}
			objNamenew = federation.getName();
		}else{
			throw new TPDOperationException("Object type "+objType+" does not exist ", 1);	
		}	
		
		if(objNamenew == null){
			throw new TPDOperationException("Array object does not exist ", 1);
		}

		return MimickerPeerMotionFactory.getAllKeyValuePairs(keyRoot, objNamenew, objId, objectKvmap);
	}

	
	public void addKeyValuePair(final String keyRoot, final String objName, final long objId, final String key,
								final String value) throws TPDException {
		MimickerPeerMotionFactory.addKeyValuePair(keyRoot, objName, objId, key, value, objectKvmap);
	}

	public void addKeyValuePair(final String keyRoot, final String objType, final String objName, final long objId, 
								final String key, final String value) throws TPDException {
		// Only "fed" is resolved and checked. Other types pass objName through unvalidated, the
		// same as the overload without objType.
		String objNamenew = null;
	
		if(objType.equals("fed") ){
			if( federation == null ){
				throw new TPDOperationException("Array object does not exist ", 1);
			}
			objNamenew = federation.getName();
		}else{
			objNamenew  = objName;
		}
		MimickerPeerMotionFactory.addKeyValuePair(keyRoot, objNamenew, objId, key, value, objectKvmap);
	}

	
	
	public void admitVolume(final TPDPMOperation operation,
							final List<TPDVolume> srcVolumes)
							throws TPDOperationException {
		// Runs before the volume list changes, so the callback sees the state before admission. If
		// it throws, nothing is admitted.
		runPreCommandCallback("admitVolume", operation, srcVolumes);
		MimickerPeerMotionFactory.admitVolume(operation,
												volumes,
												srcVolumes);
	}

	public void getVVByWWN(TPDPMOperation operation)
		throws TPDOperationException {
		MimickerPeerMotionFactory.getVVByWWN(operation, volumes);
	}

	/**
	 * Dereferences array for its disks, so array must be non-null. The import also touches
	 * volumes, sets, LDs, CPGs, the VV-to-LD map and tasks.
	 */
	public long importVolume(final TPDPMOperation operation)
		throws TPDOperationException {
		return MimickerPeerMotionFactory.importVolume(operation,
										  volumes,
										  objSets,
										  lds,
										  cpgs,
										  vvLdMap,
										  dataTrackerInfo,
										  tasks,
										  userName,
										  array.getDisks(),
										  isSalesDemo);	
	}

	/**
	 * Besides disks, the array's time zone is passed, presumably for the schedule times. Scheduled
	 * tasks and immediate tasks both get updated.
	 */
	public void scheduleImportVolume(final TPDPMOperation operation,
									 final TPDCreatePMSched scOp)
									 throws TPDOperationException {
		MimickerPeerMotionFactory.scheduleImportVolume( operation, 
														scOp,
														volumes,
														objSets,
														lds,
														cpgs,
														vvLdMap,
														dataTrackerInfo,
														scheduleTasks,
														tasks,
														userName,
														array.getDisks(),
														array.getTimeZone(),
														isSalesDemo); 
	}
	
	/**
	 * Each call builds a new result from the current remote-copy state and returns its default
	 * record set. Nothing is cached between calls.
	 */
	public TPDSysReporterResult getSRStats( final TPDGetSRStatRCVVOp params) {
		 MimickerRemoteCopyVVSysReporterResult resultSet =
				 new MimickerRemoteCopyVVSysReporterResult(params, getRemoteCopy());
		return resultSet.getDefault(); 

	} 

	public TPDSysReporterResult getSRStats( final TPDGetSRStatRCopyLinkOp params) {
		getRemoteCopy();
		MimickerRemoteCopyLinksSysReporterResult resultSet =
				new MimickerRemoteCopyLinksSysReporterResult(params, getRemoteCopy());
		return resultSet.getDefault();

	} 
	
	public TPDSysReporterResult getSRStats( final TPDGetSRStatFsSmbOp params) {
		MimickerFsSmbSysReporterResult resultSet =
				new MimickerFsSmbSysReporterResult(params, getFileServices());
		return resultSet.getDefault();

	} 
	
	public TPDSysReporterResult getSRStats( final TPDGetSRStatFsCpuOp params) {
		MimickerFsCpuSysReporterResult resultSet =
				new MimickerFsCpuSysReporterResult(params, getFileServices());
		return resultSet.getDefault();

	} 
	
	/**
	 * Built from the fileStoragePools field directly, while the SMB and CPU stats take the
	 * file-services object.
	 */
	public TPDSysReporterResult getSRStats( final TPDGetSRStatFsFpgOp params) {
		MimickerFsFpgSysReporterResult resultSet =
				new MimickerFsFpgSysReporterResult(params, fileStoragePools);
		return resultSet.getDefault();

	} 
	
	/**
	 * Node components are looked up in getNodes(). The fan and whole-node variants take the array
	 * instead.
	 */
	public void locateNodeBattery(final TPDLocateNodeComponent locateOp)
									throws TPDException {

		MimickerNodeFactory.locateNodeBattery(locateOp, getNodes());
	}
	
	public void locateNodeDrive(final TPDLocateNodeComponent locateOp)
		throws TPDException {

		MimickerNodeFactory.locateNodeDrive(locateOp, getNodes());
	}
	public void locateNodeFan(final TPDLocateNodeComponent locateOp)
		throws TPDException {

		MimickerNodeFactory.locateNodeFan(locateOp, getArray());
	}
	public void locateNodePciSlot(final TPDLocateNodeComponent locateOp)
									throws TPDException {

		MimickerNodeFactory.locateNodePciSlot(locateOp, getNodes());
	}
	public void locateNodePowerSupply(final TPDLocateNodeComponent locateOp)
										throws TPDException {

		MimickerNodeFactory.locateNodePowerSupply(locateOp, getNodes());
	}

	public void locateNode(final TPDLocateNode locatenode)
										throws TPDException {

		MimickerNodeFactory.locateNode(locatenode, getArray());
	}


	public void locateCage(final TPDLocateCage locatecage)
		throws TPDOperationException {

		MimickerCageFactory.locateCage(locatecage, getArray());
	}

	public void locateArray(final TPDLocateSys locate)
		throws TPDException {
		MimickerStorageArrayFactory.locateArray(locate, array);
	}

	public TPDXlatType getConnectionType(final 	TPDPortPersona persona) {
		return MimickerPortFactory.getConnectionType(persona, dataTrackerInfo);
	}
	
	public void compactCpg(TPDCompactCpg compactCpg) throws TPDException, TPDWarning {
		// Creates a task recorded under userName, and the signature lets it throw a TPDWarning as
		// well as a TPDException.
		MimickerCpgFactory.compactCpg(compactCpg, cpgs, array, tasks, dataTrackerInfo, userName);
	}	
	
	public void scheduleCompactCpg(TPDCompactCpg compactCpg, TPDCreateSchedule createSchedule) throws TPDException {
		MimickerCpgFactory.scheduleCompactCpg(compactCpg, createSchedule,
												scheduleTasks, cpgs, array,
												tasks, dataTrackerInfo, userName);
	}	
	
	/**
	 * Only the given CPG and base volume are passed; the cpgs list is not consulted.
	 */
	public void refreshCpg(final TPDCpg cpg, TPDVolume base)
		throws TPDException {
		MimickerCpgFactory.refreshCpg(cpg, base);
	}

	public void setCage(final TPDSetCage setcage)
			throws TPDException {
		MimickerCageFactory.setCage(setcage, getArray().getCages());
	}

	public void setCages(final List<TPDDriveCage> cages) {
		// Stores the cages on the array object, which is where setCage edits them through
		// getArray().getCages(). The cages field above is not touched.
		array.setCages(cages);
	}

	public void setNode(final TPDSetNode setnode)
			throws TPDException {
		MimickerNodeFactory.setNode(setnode, getArray().getNodes());
	}

	public void setBattery(final TPDSetBattery setbat)
			throws TPDException {
		MimickerNodeFactory.setBattery(setbat, getArray().getNodes());
	}


	public void setComment(final TPDDescriptorsVolumeOp setVolume)
		throws TPDException {
		MimickerVolumeFactory.setComment(setVolume, volumes);
	}
	
	/**
	 * The stats are rebuilt on every call from the current VLUNs and host paths.
	 */
	public List<TPDVlunStatsRecord> getVlunsStats() {
		MimickerVlunStatsFactory resultSet =
				new MimickerVlunStatsFactory(vluns, hostPath);
		return resultSet.getDefault();
	}
	
}
