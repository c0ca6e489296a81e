/*
 * Generates a simulated storage-array configuration by mutating one shared Configuration through
 * its own create and remove operations, the factory classes and MAConfigUtil. newInstance stores
 * the given configuration in a static field, so every instance and every method then works on the
 * configuration passed most recently. setup() is meant to run first: it loads permission maps,
 * rebuilds default ports, adjusts licenses and detaches CPGs from adaptive optimization. The
 * update and create methods then resize or add one kind of component each, and several depend on
 * earlier ones (CPGs before volumes, volumes before snapshots, VLUNs and volume sets, hosts before
 * host sets and VLUNs). finish() then repairs node MCU data and the cage disk layout.
 */
package com.hp.tpd.mimicker.data.multiarray;

import com.hp.tpd.mimicker.comm.TPDMimickerConnector;
import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.MimickerDataTrackerFactory;
import com.hp.tpd.mimicker.data.MimickerFileServiceFactory;
import com.hp.tpd.mimicker.data.MimickerFileServiceFeaturesFactory;
import com.hp.tpd.mimicker.data.MimickerFileStoragePoolFactory;
import com.hp.tpd.mimicker.data.MimickerFsAntivirusGlobalFactory;
import com.hp.tpd.mimicker.data.MimickerFsAntivirusPolicyFactory;
import com.hp.tpd.mimicker.data.MimickerFsAntivirusQuarantineFactory;
import com.hp.tpd.mimicker.data.MimickerFsAntivirusScanFactory;
import com.hp.tpd.mimicker.data.MimickerFsGroupFactory;
import com.hp.tpd.mimicker.data.MimickerFsSnapCleanFactory;
import com.hp.tpd.mimicker.data.MimickerFsUserFactory;
import com.hp.tpd.mimicker.data.MimickerNodeFactory;
import com.hp.tpd.mimicker.data.MimickerPortFactory;
import com.hp.tpd.mimicker.data.MimickerStorageArrayFactory;
import com.hp.tpd.mimicker.data.MimickerVlunsFactory;
import com.hp.tpd.mimicker.data.MimickerVolumeFactory;
import com.hp.tpd.mimicker.data.shermanfsconfigured.ConfigurationShermanFsReady;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.ao.TPDAOConfiguration;
import com.zennoro.inform.data.ao.op.TPDCreateAOConfiguration;
import com.zennoro.inform.data.array.TPDLicense;
import com.zennoro.inform.data.array.TPDLicenseFeature;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.TPDFlashCacheMode;
import com.zennoro.inform.data.base.TPDFlashCacheRaid;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDFlashCacheCreateOp;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDAuthProvider;
import com.zennoro.inform.data.file.TPDFileServiceFeatures;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsAntivirusPolicy;
import com.zennoro.inform.data.file.TPDFsNode;
import com.zennoro.inform.data.file.TPDFsQuota;
import com.zennoro.inform.data.file.TPDFsQuotaType;
import com.zennoro.inform.data.file.TPDFsSnapCleanState;
import com.zennoro.inform.data.file.TPDFsSnapCleanStrategy;
import com.zennoro.inform.data.file.TPDNfsOptions;
import com.zennoro.inform.data.file.TPDNfsPermission;
import com.zennoro.inform.data.file.TPDNfsPrivilege;
import com.zennoro.inform.data.file.TPDNfsShare;
import com.zennoro.inform.data.file.TPDSmbCache;
import com.zennoro.inform.data.file.TPDSmbPermit;
import com.zennoro.inform.data.file.TPDSmbPermitValue;
import com.zennoro.inform.data.file.TPDSmbShare;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateFileStoragePool;
import com.zennoro.inform.data.file.op.TPDCreateFileStore;
import com.zennoro.inform.data.file.op.TPDCreateFsSnap;
import com.zennoro.inform.data.file.op.TPDCreateNfsShare;
import com.zennoro.inform.data.file.op.TPDCreateSmbShare;
import com.zennoro.inform.data.file.op.TPDCreateVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDRemoveFileService;
import com.zennoro.inform.data.file.op.TPDSetFsAd;
import com.zennoro.inform.data.file.op.TPDSetFsAntivirusPolicy;
import com.zennoro.inform.data.file.op.TPDSetFsAuth;
import com.zennoro.inform.data.file.op.TPDSetFsLdap;
import com.zennoro.inform.data.file.op.TPDSetFsQuota;
import com.zennoro.inform.data.file.op.TPDStartFsSnapClean;
import com.zennoro.inform.data.file.op.TPDStartStopFileService;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.host.op.TPDAddPath;
import com.zennoro.inform.data.host.op.TPDCreateHost;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.objset.op.TPDCreateObjectSet;
import com.zennoro.inform.data.objset.op.TPDObjectSetOp;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.port.TPDRCIPPort;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDSettingValue;
import com.zennoro.inform.data.provisioning.TPDTpType;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.op.TPDCreateCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateVirtualCopy;
import com.zennoro.inform.data.provisioning.op.TPDCreateVlun;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolume;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDSetQos;
import com.zennoro.inform.data.task.TPDScheduleRecurrence;
import com.zennoro.inform.data.task.op.TPDCreateSchedule;
import com.zennoro.inform.data.user.op.TPDCreateDomain;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds up a mimicker configuration: setup() adds the mandatory components, and the update and create methods
 * adjust the requested components of the configuration.
 */

@SuppressWarnings("restriction")
public class MAConfigurationGenerator implements Serializable {

	/**
	 * Byte multipliers used for volume and file-storage-pool sizes, for example 10 * GiB for every
	 * generated volume.
	 */
	protected static final long MiB = 1048576L; // 2^20
	protected static final long GiB = 1073741824L; // 2^30
	protected static final long TiB = 1099511627776L; // 2^40

	/**
	 * Number of WWNs requested from ConfigUtil.getAvailableWWNs for each host that createHosts
	 * builds, so each host starts with this many paths.
	 */
	private static final int HOSTSPATHS = 5;
	// 5 path per active FC host will be created.

	private static final int EXPORTVOLUMES = 50;
	// number of randomly selected volumes each host will export.

	static Configuration config;
	/**
	 * sourceConfig and targetConfig are static and pair two separate single-array configurations
	 * across successive updateRemoteCopy calls; their values persist between generator instances.
	 */
	protected static Configuration sourceConfig;
	protected static Configuration targetConfig;

	/**
	 * Lower-cased, these names are the JSON keys read by createAO: "tier" holds an array of tier
	 * names, and "tier0" to "tier2" each hold a CPG name.
	 */
	public enum TierType {
		TIER,
		TIER0,
		TIER1,
		TIER2
	}

	/**
	 * Disk device types that updateDisks walks; disks of any other type are left out of the list
	 * it rebuilds.
	 */
	private final Set<TPDDevType> diskTypes = new HashSet<TPDDevType>(Arrays.asList(TPDDevType.FC, TPDDevType.NL,
			TPDDevType.SSD));

	/**
	 * Port types that createDefaultPorts creates once per node; being a HashSet, the order in
	 * which they are created is not fixed.
	 */
	private Set<TPDPortType> portTypes = new HashSet<TPDPortType>(Arrays.asList(TPDPortType.FC, TPDPortType.SAS,
			TPDPortType.RCIP, TPDPortType.ISCSI));

	/**
	 * The constructor overwrites the static config, so an earlier instance stops working on its
	 * own configuration once another instance is created.
	 */
	public static MAConfigurationGenerator newInstance(Configuration config) {
		return new MAConfigurationGenerator(config);
	}

	private MAConfigurationGenerator(Configuration config) {
		MAConfigurationGenerator.config = config;
	}

	/**
	 * Must run before the other updates, because it replaces slot 3 ports and the default AO
	 * configuration that the later steps build on.
	 */
	public void setup() throws TPDOperationException {
		// Starts from an empty alert list so that alerts from the loaded data do not carry over.
		config.setAlerts(new ArrayList<>());

		try {
			// Loads the interface, operation-permission and user-role permission maps from a
			// bundled JSON resource and copies them into this configuration's tracker; if loading
			// fails, the stack trace is printed and the tracker keeps its existing maps.
			Configuration.DataTrackerInfo shermanDataTrackerInfo = (Configuration.DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class, ConfigurationShermanFsReady.class, "MimickerDataTrackerFactoryShermanFsConfigured.json");
			config.getDataTrackerInfo().interfacesMap = shermanDataTrackerInfo.interfacesMap;
			config.getDataTrackerInfo().operationPermMap = shermanDataTrackerInfo.operationPermMap;
			config.getDataTrackerInfo().userRoleOpPermMap = shermanDataTrackerInfo.userRoleOpPermMap;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Replace the ports in slot 3 with one default port of each type per node

		removePorts(3);
		// Adds one port of each of the four port types to every node, for example 16 ports on a
		// four-node array.
		createDefaultPorts();
		// Licenses are configured first and then partly disabled, so individual features can be
		// switched on later by setLicense.
		MAConfigUtil.configureLicenses(config);
		TPDStorageArray array = config.getArray();
		MAConfigUtil.disableLicenses(array);
		MimickerStorageArrayFactory.fixSystemSettings(array);

		// remove default AO configuration.
		try {
			// A failure to remove the default AO configuration is printed and setup carries on,
			// because the CPG detachment that follows does not depend on it.
			removeDefaultAo();
		} catch (TPDException e) {
			e.printStackTrace();
		}

		// Detach all cpgs from any AO configuration

		setCPGstates(config.getCpgs());
	}

	/**
	 * Removes in place, from the array's own port map, every port whose location has the given
	 * slot; the iterator's remove is used so the lists can shrink while they are being walked.
	 */
	private void removePorts(long slot) {
		Map<TPDPortType, List<TPDPort>> portmap = config.getArray().getPortsMap();
		for (TPDPortType porttype : portmap.keySet()) {
			Iterator<TPDPort> it = portmap.get(porttype).iterator();
			while (it.hasNext()) {
				TPDPort port = it.next();
				if (port.getLpid().getSlot() == slot) {
					it.remove();
				}
			}
		}
	}

	/**
	 * Calls MAConfigUtil._createPort for every node and port type, and passes the array UID so the
	 * new ports belong to this array.
	 */
	protected void createDefaultPorts() {
		String arrayUID = config.getArray().getArrayUID();
		for (TPDControllerNode node : config.getNodes()) {
			for (TPDPortType type : portTypes) {
				MAConfigUtil._createPort(type, node, arrayUID);
			}
		}
	}

	/**
	 * The remove call is only made when the AO list is non-null, and it targets the configuration
	 * named AO_CFG_DFLT.
	 */
	private void removeDefaultAo() throws TPDException {
		List<TPDAOConfiguration> aolist = config.getAdaptiveOptimizationConfigs();
		if (aolist != null) {
			TPDBaseOp removeAO = new TPDBaseOp();
			removeAO.setName("AO_CFG_DFLT");
			config.removeAdaptiveOptimizationConfig(removeAO);
		}
	}

	/**
	 * Each of these wrappers sets one port type to the given total through _updatePort, which
	 * splits that total across the nodes.
	 */
	protected void createSASPort(int count) throws TPDOperationException {
		this._updatePort(count, TPDPortType.SAS);
	}

	protected void createIPPort(int count) throws TPDOperationException {
		this._updatePort(count, TPDPortType.RCIP);
	}

	protected void createFCPPort(int count) throws TPDOperationException {
		this._updatePort(count, TPDPortType.FC);
	}

	protected void createiSCSIPort(int count) throws TPDOperationException {
		this._updatePort(count, TPDPortType.ISCSI);
	}

	/**
	 * The number of volumes equals the number of names, and _updateVVs takes the names from the
	 * end of the list.
	 */
	protected void createTPVVs(List<String> names) throws TPDException {
		this._updateVVs(names, names.size(), TPDTpType.TPVV);
	}

	protected void createFPVVs(List<String> names) throws TPDException {
		this._updateVVs(names, names.size(), TPDTpType.FP);
	}

	// API's

	protected void ensureEmpty(List<String> names, String string) {
		// Throws for any non-empty list, for components whose objects are generated without
		// caller-supplied names.
		if (names.size() != 0) {
			throw new IllegalArgumentException("Names can not be specified with the component " + string);
		}
	}

	protected void updateCages(int noOfCages) throws TPDOperationException {
		// The list returned by adjustNumBaseObjects, built with the "Cage_" prefix, replaces the
		// current cages.
		this.config.setCages(MAConfigUtil.adjustNumBaseObjects(config.getCages(), noOfCages, "Cage_", 100L, true));
	}

	/**
	 * Removes, in place from the configuration's volume list, either every fully provisioned
	 * volume or every thin one, depending on tpType; any other type removes nothing.
	 */
	protected void cleanVVs(TPDTpType tpType) throws TPDException
	{
		List<TPDVolume> vols = config.getVolumes();
		for (Iterator<TPDVolume> it = vols.iterator(); it.hasNext();) {
			TPDVolume vol = it.next();
			if ((tpType.equals(TPDTpType.FP) && vol.isFullyProvisioned())
					|| (tpType.equals(TPDTpType.TPVV) && vol.isThinProvisioned())) {
				it.remove();
			}
		}

	}

	/**
	 * Spreads numberOfVVs new volumes over the existing CPGs and takes names from the end of the
	 * list. With 5 VVs over 2 CPGs, CPG 0 gets names[4] and names[3], CPG 1 gets names[2] and
	 * names[1], and the leftover names[0] goes to CPG 0. With 3 VVs over 2 CPGs, each CPG gets one
	 * and names[0] goes to CPG 0.
	 */
	protected void _updateVVs(List<String> names, int numberOfVVs, TPDTpType tpType) throws TPDException {

		// Nothing is created for zero VVs or when no CPG exists to hold them.
		if (numberOfVVs == 0) {
			return;
		}

		List<TPDCpg> cpgs = config.getCpgs();
		if (cpgs.size() == 0) {
			return;
		}

		// Integer division; the remainder is handled by the loop over the first CPG further down.
		int vvperCpg = numberOfVVs / cpgs.size();
		// if there are more CPG than VVs then vvPerCpg will be 0. Once we have assigned 1 VV per cpg, we shall
		// come out.

		if (vvperCpg <= 1) {
			// With at most one VV per CPG, each CPG receives one until the count runs out; with
			// more CPGs than VVs, the later CPGs get none.
			for (TPDBaseObject cpg : cpgs) {
				if (numberOfVVs == 0) {
					break;
				}
				this.createVolume(names.get(numberOfVVs - 1), cpg, tpType);
				numberOfVVs--;
			}
		} else {
			for (TPDBaseObject cpg : cpgs) {
				// Both the per-CPG limit and the overall count end this loop, and numberOfVVs is
				// decremented together with i.
				for (int i = 1; i <= vvperCpg && numberOfVVs != 0; i++, numberOfVVs--) {
					this.createVolume(names.get(numberOfVVs - 1), cpg, tpType);
				}
			}

		}
		// if the number of VVs left is not zero, create the remaining VVs on the first cpg
		if (numberOfVVs > 0) {
			// The leftover volumes all go to the first CPG, so names are still consumed down to
			// index 0.
			TPDBaseObject cpg = cpgs.get(0);
			for (; numberOfVVs > 0; numberOfVVs--) {
				this.createVolume(names.get(numberOfVVs - 1), cpg, tpType);
			}
		}

	}

	/**
	 * Any tpType other than TPVV or FP creates nothing, although the caller still counts that name
	 * as used.
	 */
	private void createVolume(String name, TPDBaseObject cpg, TPDTpType tpType) throws TPDOperationException {
		if (tpType == TPDTpType.TPVV) {
			this.createTPVV(name, cpg);
		} else if (tpType == TPDTpType.FP) {
			this.createFPVV(name, cpg);
		}

	}

	private void createTPVV(String name, TPDBaseObject cpg) throws TPDOperationException {
		TPDCreateVolumeTPVV createVolume = new TPDCreateVolumeTPVV();
		setValues(createVolume, name, cpg, config.getArray().getArrayUID());
		// The copy space uses the same CPG as the user space.
		createVolume.setCopySpaceCpgName(cpg.getName());
		// The volume factory receives the configuration's live LD, CPG, setting, volume and
		// VV-to-LD lists and updates them itself.
		MimickerVolumeFactory.createVolumeTPVV(createVolume, config.getArray(), config.getLds(), config.getCpgs(), config.getLdSettings(), config.getVolumes(), config.getVvLdMap());
	}

	private void createFPVV(String name, TPDBaseObject cpg) throws TPDOperationException {
		TPDCreateVolumeFP createVolume = new TPDCreateVolumeFP();
		MAConfigurationGenerator.setValues(createVolume, name, cpg, config.getArray().getArrayUID());
		createVolume.setCopySpaceCpgName(cpg.getName());
		MimickerVolumeFactory.createVolumeFP(createVolume, config.getArray(), config.getLds(), config.getCpgs(), config
				.getLdSettings(), config.getVolumes(), config.getVvLdMap());
	}

	/**
	 * Every generated volume is 10 GiB, with user space in the given CPG and ownership by the
	 * given array.
	 */
	private static void setValues(TPDCreateVolume createVolume, String name, TPDBaseObject cpg, String arrayUID) {
		createVolume.setName(name);
		createVolume.setSize(10 * GiB);
		createVolume.setUserSpaceCpgName(cpg.getName());
		createVolume.setArrayUID(arrayUID);
	}

	/**
	 * Exports randomly chosen volumes to hosts that have paths until the active-VLUN and
	 * template-VLUN targets are both met. A count parsed as -1 is always satisfied by the >=
	 * checks, so with templates -1 and active 20, only active VLUNs are created until there are
	 * 20.
	 */
	public void updateVluns(String noOfVlunTemplates, String noOfActiveVluns) throws TPDException {

		int numberOfVlunTemplates = MAConfigUtil.parseStringToInt(noOfVlunTemplates);
		int numberOfActiveVluns = MAConfigUtil.parseStringToInt(noOfActiveVluns);

		// Returns only when both counts are -1; a single -1 still lets the other target drive the
		// loop.
		if ((numberOfVlunTemplates == -1) && (numberOfActiveVluns == -1)) {
			return;
		}
		List<TPDHost> hosts = config.getHosts();
		List<TPDVolume> volumes = new ArrayList<TPDVolume>();
		// Eligible volumes are every thin volume and every fully provisioned volume except
		// ".srdata" and "admin", the same filter that getVolumes applies.
		for (Iterator<TPDVolume> it = config.getVolumes().iterator(); it.hasNext();) {
			TPDVolume vol = it.next();
			if (vol.isThinProvisioned()
					|| (vol.isFullyProvisioned() && !(vol.getName().equals(".srdata") || vol.getName()
							.equals("admin")))) {
				volumes.add(vol);
			}
		}
		// Returning here also keeps getRandomVolumeList from being called with an empty list,
		// where nextInt(0) would throw.
		if (volumes.size() == 0) {
			return;
		}

		int VLUNSPERHOST = EXPORTVOLUMES;
		for (TPDBaseObject hostObj : hosts) {
			// Checked before each host, so hosts that come later are left without VLUNs once both
			// targets are reached.
			if ((config.getVluns(true).size() >= numberOfActiveVluns)
					&& (config.getVluns(false).size() >= numberOfVlunTemplates)) {
				break;
			}

			// Each host gets EXPORTVOLUMES picks, drawn with replacement, so the same volume may
			// be picked more than once for one host.
			List<TPDVolume> exportVolumes = this.getRandomVolumeList(volumes, VLUNSPERHOST);
			TPDHost host = (TPDHost) hostObj;
			List<TPDHostPath> hostPathPerHost = MAConfigUtil.getHostPaths(host, config.getHostPath());
			// Hosts without host paths are skipped, because only hosts with paths are treated as
			// active.
			if ((hostPathPerHost == null) || (hostPathPerHost.size() == 0)) {
				continue; // the host is not an active host
			}
			for (TPDBaseObject obj : exportVolumes) {
				TPDVolume volume = (TPDVolume) obj;
				// LUN 1 with "0+" and the host name; the boolean arguments are passed through to
				// TPDCreateVlun unchanged.
				TPDCreateVlun createVlun = new TPDCreateVlun(volume.getName(), 1, "0+", null, host.getName(), false,
						true);
				// The counts are read again for each volume because every create call below adds
				// to config's VLUN lists.
				if ((config.getVluns(true).size() >= numberOfActiveVluns)
						&& (config.getVluns(false).size() >= numberOfVlunTemplates)) {
					break;
				} else if ((config.getVluns(true).size() >= numberOfActiveVluns)
						&& (config.getVluns(false).size() < numberOfVlunTemplates)) {
					// Once the active target is reached but templates are still short, a template
					// VLUN alone is built through the factory, with an ID from getVLunID over the
					// existing VLUNs.
					long vlunID = MimickerVlunsFactory.getVLunID(createVlun.getLunID(), createVlun.getName(), createVlun
							.getHostName(), config.getVluns(), false);
					MimickerVlunsFactory.createTemplateVlun(createVlun, vlunID, config.getVluns(), config.getArray()
							.getArrayUID(), volume.getWWN(), volume.getUID(), host.getUID(), "host", config
							.getDataTrackerInfo(), host.getDomain());
				} else {
					// Otherwise the VLUN goes through config.createVlun, and its result counts
					// toward getVluns(true).
					config.createVlun(createVlun);
				}
			}
		}
	}

	/**
	 * Returns a new list of the thin volumes and of the fully provisioned ones other than
	 * ".srdata" and "admin"; the input list is not changed.
	 */
	private List<TPDVolume> getVolumes(List<TPDVolume> systemVolumes) {
		List<TPDVolume> volumes = new ArrayList<TPDVolume>();
		for (Iterator<TPDVolume> it = systemVolumes.iterator(); it.hasNext();) {
			TPDVolume vol = it.next();
			if (vol.isThinProvisioned()
					|| (vol.isFullyProvisioned() && !(vol.getName().equals(".srdata") || vol.getName()
							.equals("admin")))) {
				volumes.add(vol);
			}
		}
		return volumes;
	}

	/**
	 * Draws listSize random indexes with replacement until exactly listSize entries are collected.
	 * The list must be non-empty and listSize positive, otherwise nextInt throws or the loop never
	 * reaches its size.
	 */
	private List<TPDVolume> getRandomVolumeList(List<TPDVolume> objects, int listSize) {
		Random random = new Random();
		List<TPDVolume> selectedObjects = new ArrayList<TPDVolume>();
		do {
			int index = random.nextInt(objects.size());
			selectedObjects.add(objects.get(index));
		} while (selectedObjects.size() != listSize);
		return selectedObjects;
	}

	/**
	 * A null model leaves the array model as it is.
	 */
	public void setModel(String model) {

		if (model == null)
			return;

		config.getArray().setModel(model);
	}

	/**
	 * Rebuilds the array's disk list type by type. A JSON string value under the type name
	 * replaces that type's disks with the parsed count; otherwise the current disks are kept. For
	 * example, {"SSD":"8"} gives 8 SSD disks and keeps the FC and NL disks unchanged.
	 */
	protected void updateDisks(JSONObject jsonData) throws TPDOperationException {
		TPDStorageArray array = config.getArray();
		List<TPDSystemDisk> disks = new ArrayList<TPDSystemDisk>();
		for (TPDDevType type : diskTypes) { // for FC,NL, SSD
			List<TPDSystemDisk> currentDisks = array.getDisks(type); // get which type of disks are currently present
			List<TPDSystemDisk> newDisks = new ArrayList<TPDSystemDisk>();
			String typeString = type.toString();

			try {
				// Only string values count as a request; a number under the same key falls through
				// to keeping the current disks.
				if (jsonData.has(typeString) && jsonData.get(typeString) instanceof String) {

					int count = MAConfigUtil.parseStringToInt((String) jsonData.get(typeString));
					newDisks = MAConfigUtil.getUpdatedDisks(count, type, array);
				} else if (currentDisks != null) {
					newDisks = currentDisks;
				}

			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("Skipping configuration of " + typeString + " component.");
				newDisks = currentDisks;
			}

			// A type with no current disks and no request adds nothing, so null lists are never
			// added.
			if (newDisks != null) {
				disks.addAll(newDisks);
			}

		}
		// The merged list of all three types replaces the array's disks in one call.
		array.setDisks(disks);
	}

	protected void updateLDs(int numberofLDs) throws TPDOperationException
	{
		// The list returned by adjustNumBaseObjects, built with the "LD_" prefix, replaces the
		// LDs.
		this.config.setLds(MAConfigUtil.adjustNumBaseObjects(config.getLds(), numberofLDs, "LD_", 1000L, true));
	}

	/**
	 * The number of CPGs equals the number of names, and each resulting CPG is then renamed in
	 * order from the list.
	 */
	protected void updateCPGs(List<String> names) throws TPDException {

		int numberofCPGs = names.size();

		List<TPDCpg> updatedCPGs = null;

		updatedCPGs = MAConfigUtil.adjustNumBaseObjects(config.getCpgs(), numberofCPGs, "CPG_", 100L, true);
		this.updateNames(updatedCPGs, names);

		// The list is stored back only after the renaming, so the configuration never holds the
		// generated names in between.
		this.config.setCpgs(updatedCPGs);
	}

	/**
	 * Renames the objects by position, object i taking userNames.get(i); userNames must have at
	 * least as many entries as there are objects, or get throws IndexOutOfBoundsException.
	 */
	@SuppressWarnings("hiding")
	private <T extends TPDBaseObject> void updateNames(List<T> updatedBaseObjects, List<String> userNames)
			throws TPDException {
		if (updatedBaseObjects == null || userNames == null) {
			throw new TPDException("Error: Can not update TPDBaseObject names.");
		}
		for (int i = 0; i < updatedBaseObjects.size(); i++) {
			updatedBaseObjects.get(i).setName(userNames.get(i));
		}
	}

	/**
	 * Sets the AO configuration ID of every CPG to 0, which leaves the CPGs unattached to any AO
	 * configuration.
	 */
	private void setCPGstates(List<TPDCpg> updatedCPGs) {

		for (TPDCpg cpg : updatedCPGs) {
			TPDCpg cpg1 = cpg;
			cpg1.setAoConfigurationID(0L);
		}

	}

	// The dependency is LD should exist
	// VVs should exist to create SNAPS
	protected void updateSNAPs(List<String> names) throws TPDException {

		// remove existing virtual copies and collect the possible snap parents
		List<TPDVolume> vols = new ArrayList<TPDVolume>();
		// Removes existing virtual copies in place and collects the fully provisioned and thin
		// volumes that can act as parents; volumes that are neither are kept but never used.
		for (Iterator<TPDVolume> it = config.getVolumes().iterator(); it.hasNext();) {
			TPDVolume vol = it.next();
			if (vol.isVirtualCopy()) {
				it.remove();
			} else if (vol.isFullyProvisioned() || vol.isThinProvisioned()) {
				vols.add(vol);
			}
		}
		int numberofSnaps = names.size();

		// Nothing is created without names or without a parent volume.
		if ((numberofSnaps == 0) || (vols.size() == 0)) {
			return;
		}
		Random randomizer = new Random();
		// Names are taken from the end of the list, so with three names the copy for names[2] is
		// made first and gets the comment "vcopy3".
		for (; numberofSnaps != 0; numberofSnaps--) {
			// Each snapshot picks its parent at random, so one volume can receive several
			// snapshots.
			TPDVolume vol = vols.get(randomizer.nextInt(vols.size()));
			TPDCreateVirtualCopy createVCopy = new TPDCreateVirtualCopy(names.get(numberofSnaps - 1), -1L, 4L, 5L,
					("vcopy" + numberofSnaps), false, vol, false);
			config.createCopy(createVCopy);
		}

	}

	protected void updateNodes(List<String> names) throws TPDOperationException {

		// At least one node is required, since ports and file services are laid out per node.
		if (names.size() == 0) {
			throw new TPDOperationException("Nodes can not be 0");
		}
		List<TPDControllerNode> updatedNodes = MAConfigUtil.adjustNumBaseObjects(config.getNodes(), names.size(),
				"Node_", 0L, true);
		for (TPDControllerNode node : updatedNodes) {
			// Every node, old or new, gets a UID derived from the array UID.
			TPDUidUtil.setUID(config.getArray().getArrayUID(), node);
		}
		this.config.setNodes(updatedNodes);
		// Default ports are added again so that nodes added by this call also get one port of each
		// type.
		this.createDefaultPorts();
	}

	protected void updatePorts(String noOfSASs, String noOfFCs, String noOfIPs, String noOfiSCSIs)
			throws TPDOperationException {

		// Only the FC, RCIP and iSCSI counts are applied here; noOfSASs is not passed on.
		this._updatePort(MAConfigUtil.parseStringToInt(noOfFCs), TPDPortType.FC);
		this._updatePort(MAConfigUtil.parseStringToInt(noOfIPs), TPDPortType.RCIP);
		this._updatePort(MAConfigUtil.parseStringToInt(noOfiSCSIs), TPDPortType.ISCSI);

	}

	/**
	 * Sets each node's number of ports of one type from a total. -1 means no change. With 0, every
	 * node is set to 0 ports. With fewer ports than nodes, the first nodes get one each, for
	 * example 3 ports over 4 nodes gives 1, 1, 1, 0. Otherwise each node gets total / nodes, for
	 * example 10 over 4 gives 2 each, 8 in all.
	 */
	protected void _updatePort(int numberOfPorts, TPDPortType portType) throws TPDOperationException {

		if (numberOfPorts == -1) {
			return;
		}
		int portsPerNode = -1;
		// When there are no nodes and a non-zero count was asked for, portsPerNode stays -1 and
		// the method returns without changing anything.
		if ((config.getNodes().size() == 0) || (numberOfPorts == 0)) {

			portsPerNode = (numberOfPorts == 0) ? 0 : portsPerNode;
		} else {
			portsPerNode = numberOfPorts / config.getNodes().size();
		}

		if (portsPerNode == -1) {
			return;
		}

		// This branch covers a positive count smaller than the node count, where integer division
		// would have given 0 ports per node.
		if ((numberOfPorts != 0) && (config.getNodes().size() > numberOfPorts)) { // then create 1 port each
			for (TPDControllerNode node : config.getNodes()) {
				if ((numberOfPorts == 0) && (portsPerNode != 0)) {
					return;
				}
				// Nodes after the count runs out are set to 0 ports, because numberOfPorts is then
				// no longer positive.
				MAConfigUtil.setNodePort(node, (numberOfPorts > 0) ? 1 : 0, portType);
				numberOfPorts--;
			}

		} else {
			// portsPerNode is 0 or more here, so this applies either the zero reset or the even
			// split to every node.
			if (portsPerNode >= 0) {
				for (TPDControllerNode node : config.getNodes()) {
					MAConfigUtil.setNodePort(node, portsPerNode, portType);
				}
			}
		}

	}

	/**
	 * Creates one host set for each name, in host order, each holding exactly one host; with more
	 * names than hosts, the extra names are unused.
	 */
	protected void createHostSets(List<String> hostSetNames) throws TPDOperationException {

		// The set named "swset" is removed first so that it does not remain alongside the new
		// sets.
		removeHostSet();

		int i = 0;
		int numberOfHostSet = hostSetNames.size();

		for (TPDBaseObject host : config.getHosts()) {
			if (numberOfHostSet > 0) {
				String[] objSetMember = { host.getName() };
				String hostSetName = hostSetNames.get(i++);
				// Each set is built with type value 0, no domain and the comment "host set".
				config.createObjectSet(new TPDCreateObjectSet(hostSetName, null,
						TPDOpXlatType.build(new BigInteger("0"), null, null), "host set", objSetMember));
				numberOfHostSet--;
			} else {
				break;
			}

		}
	}

	/**
	 * A failure to remove the set is swallowed, since the set may simply not exist.
	 */
	private void removeHostSet() {

		TPDObjectSetOp objToRemove = new TPDObjectSetOp("swset", TPDOpXlatType
				.build(new BigInteger("0"), null, null));
		try {
			config.removeObjSet(objToRemove);
		} catch (TPDOperationException e) {
			// the host set may not exist
		}
	}

	/**
	 * Replaces every host. The existing hosts are deleted through config by name, then the host
	 * and host-path lists are reset, and for each name a host is created with HOSTSPATHS available
	 * WWNs as its paths.
	 */
	protected void createHosts(List<String> hostNames) throws TPDException {

		this.removeHostSet();
		// The loop iterates over a copy, because deleteHost may modify the configuration's host
		// list during the loop.
		List<TPDBaseObject> hosts = new ArrayList<TPDBaseObject>(config.getHosts());
		for (TPDBaseObject host : hosts) {
			TPDBaseOp op = new TPDBaseOp();
			op.setName(host.getName());
			config.deleteHost(op);
		}

		// Both lists are reset after the deletions, so anything the deletes left behind is also
		// cleared.
		this.config.setHosts(new ArrayList<>());
		this.config.setHostPath(new ArrayList<>());
		if (hostNames.isEmpty()) {
			return;
		}
		// The active FC paths are created before any host, so that getAvailableWWNs has WWNs to
		// hand out.
		config.createActiveFCPaths(config.getPorts(), config.getHostPath());
		for (int i = 0; i < hostNames.size(); i++) { // for each host,
			// WWNs are requested once per host, so each host asks for its own set of HOSTSPATHS
			// WWNs.
			List<String> wwns = ConfigUtil.getAvailableWWNs(HOSTSPATHS, config);
			// create a host with its paths
			String hostName = hostNames.get(i);
			TPDCreateHost createHost = new TPDCreateHost(hostName, null, null, null, new TPDAddPath(hostName, wwns
					.toArray(new String[wwns.size()]), false, true), null, null, null);
			createHost.setArrayUID(config.getArray().getArrayUID());
			config.createHost(createHost);
		}
	}

	/**
	 * Sets port modes from three counts. iSCSI ports take targets first, FC ports take initiators
	 * and then any targets left over, and RCIP ports take peers. For example, with 5 targets, 2
	 * initiators and 2 iSCSI ports: both iSCSI ports become targets, the first two FC ports become
	 * initiators, and the next three FC ports become targets.
	 */
	protected void updateMode(String targets, String initiators, String peers) {

		int numberOfTargets = MAConfigUtil.parseStringToInt(targets);
		int numberOfInitiators = MAConfigUtil.parseStringToInt(initiators);
		int numberOfPeers = MAConfigUtil.parseStringToInt(peers);

		// Returns only when all three counts are -1; a single -1 simply assigns no ports of that
		// mode, because the loops require a positive count.
		if ((numberOfTargets == -1) && (numberOfInitiators == -1) && (numberOfPeers == -1)) {
			return;
		}
		Map<TPDPortType, List<TPDPort>> portsMap = config.getPorts();

		List<TPDPort> fcPorts = portsMap.get(TPDPortType.FC);
		List<TPDPort> iSCSIPorts = portsMap.get(TPDPortType.ISCSI);

		List<TPDPort> rcipPorts = portsMap.get(TPDPortType.RCIP);

		for (TPDBaseObject object : iSCSIPorts) {
			if (numberOfTargets > 0) {
				TPDPort port = (TPDPort) object;
				port.setMode(TPDXlatType.build(BigInteger.valueOf(1), "Target"));
				numberOfTargets--;
			} else {
				break;
			}
		}

		// The nested check repeats the outer one; together they make FC ports take initiators
		// before any remaining targets.
		for (TPDBaseObject object : fcPorts) {
			TPDPort port = (TPDPort) object;
			if (numberOfInitiators > 0) {
				if (numberOfInitiators > 0) {
					port.setMode(TPDXlatType.build(BigInteger.valueOf(2), "Initator"));
					numberOfInitiators--;
				}
			} else {
				if (numberOfTargets > 0) {
					port.setMode(TPDXlatType.build(BigInteger.valueOf(1), "Target"));
					numberOfTargets--;
				} else {
					break;
				}
			}
		}

		for (TPDBaseObject object : rcipPorts) {
			if (numberOfPeers > 0) {
				TPDPort port = (TPDPort) object;
				port.setMode(TPDXlatType.build(BigInteger.valueOf(3), "Peer"));
				numberOfPeers--;
			} else {
				break;
			}
		}

		// The modified map is stored back, so the mode changes are applied through the
		// configuration's setter.
		config.setPorts(portsMap);
	}

	/**
	 * Sets up remote copy between two arrays. A multiarray configuration obtains its partner from
	 * MAConfigUtil; single arrays pair up across successive calls through the static fields. The
	 * first call stores the target and returns, the second stores the source and builds the link,
	 * the third stores a new target and clears the source, and the fourth links again.
	 */
	public synchronized void updateRemoteCopy(String noOfRCGroups, String noOfRCVolumes) throws JSONException,
			TPDOperationException {

		int numberOfRCGroups = MAConfigUtil.parseStringToInt(noOfRCGroups);
		int numberOfRCVolumes = MAConfigUtil.parseStringToInt(noOfRCVolumes);

		if (config instanceof ConfigurationMultiarray) {
			TPDMimickerConnector mimickerConnector = null;
			// A null connector means the partner configuration could not be obtained for these
			// counts, and nothing is changed.
			mimickerConnector = MAConfigUtil.verifyAndGetTargetConfiguration(numberOfRCGroups, numberOfRCVolumes);
			if (mimickerConnector == null) {
				return;
			}

			Configuration target = mimickerConnector.getConfig();
			// A remote-copy target pointing at the partner array is created first, then
			// numberOfRCGroups groups with the "RCGroup_" prefix and the requested volume count.
			MAConfigUtil.createTarget(config.getArray().getName(), config, target, target.getArray().getName());
			MAConfigUtil.createGroup("RCGroup_", target, config, numberOfRCVolumes, numberOfRCGroups);

			try {
				// A failure to start remote copy is printed and ignored, so the target and groups
				// remain in place.
				mimickerConnector.startRemoteCopy();
			} catch (TPDException e1) {

				e1.printStackTrace();
			}

		} else { // this else blocks mean we are dealing with single arrays at present
			// With no target yet, this configuration becomes the target and the next call provides
			// the source.
			if (targetConfig == null) {
				targetConfig = config;
				return;
			}

			if (sourceConfig == null) {
				sourceConfig = config;
			} else {
				// When a source is already set, this configuration becomes the new target and the
				// source is cleared, so the next call starts a new pair.
				targetConfig = config;
				sourceConfig = null;
				return;
			}

			try {

				// The target name passed comes from config's array, which here is the same object
				// as sourceConfig.
				MAConfigUtil.createTarget(config.getArray().getName(), sourceConfig, targetConfig, targetConfig
						.getArray().getName());
				MAConfigUtil.createGroup("RCGroup_", targetConfig, sourceConfig, numberOfRCVolumes, numberOfRCGroups);
				sourceConfig.startRemoteCopy();
			} catch (TPDException e1) {
				e1.printStackTrace();
			}

		}
	}

	protected void createDomains(List<String> names) throws TPDOperationException {

		int numberOfDomains = names.size();

		for (int i = 0; i < numberOfDomains; i++) {
			// Each domain is created with an empty comment and the value 1000000.
			TPDCreateDomain createDomain = new TPDCreateDomain(names.get(i), "", 1000000L);
			createDomain.setArrayUID(config.getArray().getArrayUID());
			config.createDomain(createDomain);
		}
	}

	/**
	 * Creates one domain set per domain, taking the names from the end of the list, until the
	 * names or the domains run out.
	 */
	protected void createDomainSets(List<String> names) throws TPDOperationException {
		int numberOfDomainSets = names.size();
		// Type value 0 is used for these sets, the same value that host sets use.
		TPDOpXlatType adomSetXlet = TPDOpXlatType.build(new BigInteger("0"), null, null);
		for (TPDBaseObject dom : config.getDomains()) {
			if (numberOfDomainSets <= 0) {
				break;
			}
			config.createObjectSet(new TPDCreateObjectSet(names.get(--numberOfDomainSets), null, adomSetXlet,
					"Domain set", new String[] { dom.getName() }));
		}
	}

	/**
	 * Builds volume sets. Volumes whose upper-cased name starts with DATASTORE all go into one set
	 * named names[0]; the other volumes go into sets of up to 10, each taking the next name in the
	 * list.
	 */
	protected void createVVSets(List<String> names) throws TPDException {
		final int xlatVal = TPDObjectSetType.VOLUME.getStateValue();
		final TPDOpXlatType avolSetXLat = TPDOpXlatType.build(BigInteger.valueOf(xlatVal), null, null);

		int numberOfVolumes;
		List<TPDVolume> volumes = this.getVolumes(config.getVolumes());
		int noOfVolumes;
		List<TPDBaseObject> volumesDatastoreSet = new ArrayList<TPDBaseObject>();
		List<TPDBaseObject> otherVolumesSet = new ArrayList<TPDBaseObject>();
		int i;
		int j = 0;

		// Without eligible volumes no set is created, and the names are not read.
		if (volumes.size() == 0)
			return;

		for (TPDBaseObject singleVol : volumes) {
			String volName = singleVol.getName().toUpperCase();
			if (volName.matches("DATASTORE(.*)"))
				volumesDatastoreSet.add(singleVol);
			else
				otherVolumesSet.add(singleVol);
		}

		numberOfVolumes = otherVolumesSet.size();
		noOfVolumes = volumesDatastoreSet.size();

		// When DATASTORE volumes exist, names must have at least one entry, and the sets of other
		// volumes start from names[1].
		if (noOfVolumes > 0) {
			this.createMultipleSets(names.get(0), volumesDatastoreSet, avolSetXLat, "Volume set");
			j = 1;
		}

		// the remaining volumes go into sets of 10, taken from the end of the list
		int fromIndex = 0;
		// Chunks are taken from the end of the list. With 25 other volumes, the sets hold indexes
		// 15-24, then 5-14, then 0-4; the loop also stops when the names run out.
		for (i = j; i < names.size() && numberOfVolumes > 0; i++, numberOfVolumes -= 10) {
			List<TPDBaseObject> volumesSet;
			if (numberOfVolumes < 10) {
				volumesSet = otherVolumesSet.subList(0, numberOfVolumes);
			} else {
				fromIndex = numberOfVolumes - 10;
				// subList returns a view; createMultipleSets only reads the names from it.
				volumesSet = otherVolumesSet.subList(fromIndex, numberOfVolumes);
			}
			this.createMultipleSets(names.get(i), volumesSet, avolSetXLat, "Volume set");
		}
	}

	/**
	 * Creates one object set with the given name, type and comment, whose members are the names of
	 * the given objects.
	 */
	protected void createMultipleSets(String names, List<TPDBaseObject> volumesSet, TPDOpXlatType avolSetXLat,
			String comment) throws TPDException {

		List<String> volumeNames = this.getNameList(volumesSet);
		TPDCreateObjectSet createObjSet = new TPDCreateObjectSet(names, null, avolSetXLat, comment, volumeNames
				.toArray(new String[volumeNames.size()]));
		config.createObjectSet(createObjSet);

	}

	/**
	 * Returns the objects' names in list order.
	 */
	@SuppressWarnings("hiding")
	private <T extends TPDBaseObject> List<String> getNameList(List<T> objectList) {
		List<String> names = new ArrayList<String>();
		for (TPDBaseObject obj : objectList) {
			names.add(obj.getName());
		}
		return names;
	}

	/**
	 * Generates names only when none are given and the count is positive. For example,
	 * componentName "VV" with count 3 gives VV_3, VV_2, VV_1. Given names are returned as they
	 * are, whatever the count; anything else returns an immutable empty list.
	 */
	protected List<String> checkAndGetNameList(String componentName, int count, List<String> names) {
		List<String> nameList;
		if ((count > 0) && (names.size() == 0)) {
			nameList = new ArrayList<String>();
			String name = componentName + "_";
			while (count > 0) {
				nameList.add(name + count--);
			}
		} else if (names.size() > 0) {
			nameList = names;
		} else {
			// The empty list is immutable, so callers must not add to it.
			nameList = Collections.emptyList();
		}
		return nameList;
	}

	/**
	 * A list holding only "Golden License" enables every license feature and stops there.
	 * Otherwise each name switches on file, remote copy or AO licensing case-insensitively, and
	 * names that match no case are ignored.
	 */
	protected void setLicense(List<String> names) throws TPDException {

		if ((names.size() == 1) && (names.contains("Golden License"))) {
			ConfigUtil.enableAllLicenseFeatures(config.getArray().getLicense(), false);
			return;
		}
		// The feature list is changed in place by addFeature and stored back with the license at
		// the end.
		TPDLicense lic = config.getArray().getLicense();
		List<TPDLicenseFeature> features = lic.getFeatures();

		for (String name : names) {

			switch (name.toLowerCase()) {
			case "fs":
			case "file service":
			case "file services":
			case "file persona":
				// Turning on file licensing also adds file-service network capability to every
				// node through addFSCapability.
				lic.setFileEnabled(true);

				lic.setFeatures(this.addFeature(features, "File Persona", lic.getUID()));

				addFSCapability();

				break;

			case "rc":
			case "remote copy":
				lic.setRemoteCopyEnabled(true);
				lic.setFeatures(this.addFeature(features, "Remote Copy", lic.getUID()));
				break;

			case "ao":
			case "adaptive optimization":
				lic.setAOEnabled(true);
				lic.setFeatures(this.addFeature(features, "Adaptive Optimization", lic.getUID()));
				break;
			}
		}
		config.getArray().setLicense(lic);
	}

	/**
	 * Adds a feature with the given name, a fixed expiry date and a UID derived from uid,
	 * appending to and returning the same list that was passed in.
	 */
	private List<TPDLicenseFeature> addFeature(List<TPDLicenseFeature> features, String name, String uid) {
		Calendar expDate = Calendar.getInstance();
		expDate.set(2020, 2, 14);
		TPDLicenseFeature feature = new TPDLicenseFeature();
		feature.setName(name);
		feature.setExpDate(expDate);
		TPDUidUtil.setUID(uid, feature);
		features.add(feature);
		return features;

	}

	/**
	 * Builds a full example file-service setup: file ports and services, authentication providers,
	 * CPGs, file storage pools, virtual file servers, file stores, NFS and SMB shares, quotas,
	 * snapshots, snapshot cleaning with schedules, and antivirus settings. Each step refers to
	 * objects made earlier by name, so the order matters. It throws at once when file licensing is
	 * off.
	 */
	protected void createFileService(JSONObject objectData) throws TPDException {

		if (!config.getArray().getLicense().isFileEnabled()) {
			String message = "File Services is not supported with this system. Kindly purchase a license.";
			throw new TPDException(message);
		}
		// Storage Container
		String cpg1UName = "hkcpg";
		// Disk pattern applied to both CPGs that this method creates, the one for the pools and
		// the one for quotas.
		String fcDiskPattern = "-p devtype FC";
		String quotaCpgName = "FC_r1";

		// constants
		TPDOverallState normalState = TPDOverallState.NORMAL;

		// fsp
		String fsp1Name = "hkfsp";
		// Each pool is requested at 1 TiB, but its capacity is then overwritten with the 8 TiB
		// figure and a free capacity of 5 or 3 TiB.
		long fsp1RequestedSize = 1 * TiB;
		String fsp1CPGname = "hkcpg";
		long fsp1Capacity = 8 * TiB;
		long fsp1FreeCapacity = 5 * TiB;
		String fsp1Comment = "hkfsp: FSP for UnityTest.";
		Integer fsp1PrimaryNode = 1;
		String fsp2Name = "ksfsp";
		String fsp2Comment = "ksfsp: FSP for UnityTest.";
		long fsp2FreeCapacity = 3 * TiB;

		// vfs
		String vfs1Name = "vfs_1";
		String vfs1vfsName = "vfs_1";
		String vfs2Name = "vfs_2";
		String vfs2vfsName = "vfs_2";

		// fstore
		String fst1Name = "fst_1";
		String fst2Name = "fst_2";

		// NFS SHARE
		String nfs1Name = "homedirs";

		String nfs2Name = "engineering";

		// SMB SHARE
		String smb1Name = "homedirs";
		String smb2Name = "marketing";

		String smb1ShareDir = "homedirs_Share";
		String smb2ShareDir = "homedirs_marketing";

		String smb1Comment = "Comment for homedirs";
		String smb2Comment = "Comment for marketing";

		Boolean smb1ABE = true;

		List<String> smb1AllowClients = new ArrayList<String>(Arrays.asList("1.1.1.1/20", "2.2.2.2/20"));
		List<String> smb1DenyClients = new ArrayList<String>(Arrays.asList("8.8.8.8/24", "9.9.9.9/24"));
		String smb1AllowPermUser = "Everyone";
		TPDSmbPermitValue smb1AllowPermValue = TPDSmbPermitValue.CHANGE;
		String smb1DenyPermUser = "local\\testuser";
		TPDSmbPermitValue smb1DenyPermValue = TPDSmbPermitValue.CHANGE;
		boolean smb1CreateDir = false;

		// The slot 6 PCI card and ports are removed and an Ethernet card is added again, so the
		// slot layout does not depend on what existed before.
		MimickerNodeFactory.deletePCICard(config.getNodes(), 6l);
		MimickerPortFactory.deletePort(config.getArray(), 6l);
		MimickerNodeFactory.addEthPCICard(config.getNodes(), true);

		// Entries are node:slot:port for slot 3 ports 1 and 2 on nodes 0 to 3; pairs of them are
		// assigned to file-service nodes 0 to 3 below.
		List<String> nspList = new ArrayList<String>();
		nspList.add("0:3:1");
		nspList.add("0:3:2");
		nspList.add("1:3:1");
		nspList.add("1:3:2");
		nspList.add("2:3:1");
		nspList.add("2:3:2");
		nspList.add("3:3:1");
		nspList.add("3:3:2");

		// Fresh file services replace any existing ones, including those set up by
		// addFSCapability.
		TPDFileServices fs = MimickerFileServiceFactory.createExampleFileServices(config.getArray());
		TPDFileServiceFeatures fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(config
				.getArray());
		MimickerFileServiceFactory.updateFileServiceNSPs(fs, 0, nspList.get(0) + "," + nspList.get(1));
		MimickerFileServiceFactory.updateFileServiceNSPs(fs, 1, nspList.get(2) + "," + nspList.get(3));
		MimickerFileServiceFactory.updateFileServiceNSPs(fs, 2, nspList.get(4) + "," + nspList.get(5));
		MimickerFileServiceFactory.updateFileServiceNSPs(fs, 3, nspList.get(6) + "," + nspList.get(7));
		config.setFileServices(fs);
		config.setFileServiceFeatures(fileServiceFeatures);

		Map<TPDPortType, List<TPDPort>> portsmap = config.getArray().getPortsMap();
		// RCIP ports whose location string equals one of the listed entries are marked as
		// connected to the file service.
		for (TPDPort port : portsmap.get(TPDPortType.RCIP)) {
			if (nspList.contains(port.getLpid().toString())) {
				port.setDeviceConnected(TPDOpXlatType.build(new BigInteger("9"), "FSVC", "fs"));
			}
		}
		config.getArray().setPorts(portsmap);

		// change bond mode to default
		List<Integer> nodeIds = new ArrayList<Integer>();
		// Every file-service node's bond mode is set to -1, and the collected node IDs are the
		// ones started next.
		for (TPDBaseObject obj : fs.getFsNodes()) {
			TPDFsNode node = (TPDFsNode) obj;
			nodeIds.add(node.getNodeId());
			node.setBondMode(-1);
		}

		// The services are started before providers and pools are configured.
		TPDStartStopFileService startFileService = new TPDStartStopFileService(nodeIds);
		config.startFileServices(startFileService);

		// providers
		configProviders();

		// createcpg -p devtype FC hkcpg
		TPDCreateCpg cpgFC1 = new TPDCreateCpg();
		// This CPG backs both example pools, through fsp1CPGname.
		cpgFC1.setName(cpg1UName);
		cpgFC1.setDiskPattern(fcDiskPattern);
		config.createCpg(cpgFC1);

		TPDCreateFileStoragePool createFSP1 = new TPDCreateFileStoragePool(fsp1Name, fsp1RequestedSize, fsp1CPGname,
				fsp1Comment, fsp1PrimaryNode);
		config.createFileStoragePool(createFSP1);
		// The pool is read back by name so that its capacity figures can be overwritten after
		// creation.
		TPDFileStoragePool fsp1 = ConfigUtil.getFileStoragePoolByFspName(fsp1Name, config.getFileStoragePools());
		fsp1.setCapacity(fsp1Capacity);
		fsp1.setFreeCapacity(fsp1FreeCapacity);

		// The second pool reuses the first pool's requested size, CPG, primary node and capacity,
		// and differs only in name, comment and free capacity.
		TPDCreateFileStoragePool createFSP2 = new TPDCreateFileStoragePool(fsp2Name, fsp1RequestedSize, fsp1CPGname,
				fsp2Comment, fsp1PrimaryNode);
		config.createFileStoragePool(createFSP2);
		TPDFileStoragePool fsp2 = ConfigUtil.getFileStoragePoolByFspName(fsp2Name, config.getFileStoragePools());
		fsp2.setCapacity(fsp1Capacity);
		fsp2.setFreeCapacity(fsp2FreeCapacity);

		// Each virtual file server is read back after creation so that its state can be set to
		// NORMAL and its VFS name fixed.
		TPDCreateVirtualFileServer createVFS1 = config.createExampleVirtualFileServerCreateOperation(vfs1Name,
				fsp1Name, "VFS on " + fsp1Name);
		config.createVirtualFileServer(createVFS1);
		TPDVirtualFileServer vfs1 = ConfigUtil.getTPDBaseObjectByName(vfs1Name, config.getVirtualFileServers());
		vfs1.setOverallState(normalState);
		vfs1.setVfsName(vfs1vfsName);

		TPDCreateVirtualFileServer createVFS2 = config.createExampleVirtualFileServerCreateOperation(vfs2Name,
				fsp2Name, "VFS on " + fsp2Name);
		config.createVirtualFileServer(createVFS2);
		TPDVirtualFileServer vfs2 = ConfigUtil.getTPDBaseObjectByName(vfs2Name, config.getVirtualFileServers());
		vfs2.setOverallState(normalState);
		vfs2.setVfsName(vfs2vfsName);

		// Each file store links a pool with its virtual file server, so both must already exist.
		TPDCreateFileStore createFileStore1 = new TPDCreateFileStore(fst1Name, fsp1Name, vfs1Name, "Comment for "
				+ fst1Name);
		config.createFileStore(createFileStore1);

		TPDCreateFileStore createFileStore2 = new TPDCreateFileStore(fst2Name, fsp2Name, vfs2Name, "Comment for "
				+ fst2Name);
		config.createFileStore(createFileStore2);

		// Both NFS shares use the same options and the single client "*".
		TPDNfsOptions nfsOptions = new TPDNfsOptions(true, false, TPDNfsPrivilege.ALL_SQUASH,
				TPDNfsPermission.READ_WRITE, false, null);
		ArrayList<String> clients = new ArrayList<String>();
		clients.add("*");
		// NFS shares are created on the file stores made just above and then read back by name to
		// set NORMAL state.
		TPDCreateNfsShare createNfsShare1 = new TPDCreateNfsShare(nfs1Name, fsp1Name, vfs1Name, fst1Name, "dirOne",
				"comment on: " + nfs1Name, nfsOptions, clients, null);
		config.createNfsShare(createNfsShare1);

		TPDNfsShare fs1 = ConfigUtil.getTPDBaseObjectByName(nfs1Name, config.getNfsShares());
		fs1.setOverallState(normalState);

		TPDCreateNfsShare createNfsShare2 = new TPDCreateNfsShare(nfs2Name, fsp2Name, vfs2Name, fst2Name, "dirOne",
				"comment on: " + nfs2Name, nfsOptions, clients, null);
		config.createNfsShare(createNfsShare2);
		TPDNfsShare fs2 = ConfigUtil.getTPDBaseObjectByName(nfs2Name, config.getNfsShares());
		fs2.setOverallState(normalState);

		// The SMB allow and deny lists each hold one permit, and both shares share these lists and
		// client ranges.
		List<TPDSmbPermit> smb1AlallowPerms = new ArrayList<TPDSmbPermit>();
		TPDSmbPermit smb1AllowPerm = new TPDSmbPermit();
		smb1AllowPerm.setUserName(smb1AllowPermUser);
		smb1AllowPerm.setPermitValue(smb1AllowPermValue);
		smb1AlallowPerms.add(smb1AllowPerm);

		List<TPDSmbPermit> smb1DenyPerms = new ArrayList<TPDSmbPermit>();
		TPDSmbPermit smb1DenyPerm = new TPDSmbPermit();
		smb1DenyPerm.setUserName(smb1DenyPermUser);
		smb1DenyPerm.setPermitValue(smb1DenyPermValue);
		smb1DenyPerms.add(smb1DenyPerm);

		TPDSmbCache cache4 = TPDSmbCache.AUTO;

		// smb1Name equals nfs1Name, so an NFS share and an SMB share carry the same name.
		TPDCreateSmbShare createSmb1Share = new TPDCreateSmbShare(smb1Name, fsp1Name, vfs1Name, fst1Name, smb1ShareDir,
				smb1Comment, smb1ABE, smb1AllowClients, smb1DenyClients, smb1AlallowPerms, smb1DenyPerms, cache4, false,
				false);
		config.createSmbShare(createSmb1Share);

		TPDSmbShare fssmb1 = ConfigUtil.getTPDBaseObjectByName(smb1Name, config.getSmbShares());
		fssmb1.setOverallState(normalState);

		TPDCreateSmbShare createSmb2Share = new TPDCreateSmbShare(smb2Name, fsp2Name, vfs2Name, fst2Name, smb2ShareDir,
				smb2Comment, smb1ABE, smb1AllowClients, smb1DenyClients, smb1AlallowPerms, smb1DenyPerms, cache4, false,
				false);
		config.createSmbShare(createSmb2Share);
		TPDSmbShare fssmb2 = ConfigUtil.getTPDBaseObjectByName(smb2Name, config.getSmbShares());
		fssmb2.setOverallState(normalState);

		// Runs after every example pool above is created, so those pools are counted by node pair.
		checkFirstNodePairFspsCount(); // move fsps from the first node pair to the second one
		// Configure Quotas
		TPDCreateCpg cpgFCQuota = new TPDCreateCpg();
		// A second FC CPG backs the pool used for quotas and snapshots.
		cpgFCQuota.setName(quotaCpgName);
		cpgFCQuota.setDiskPattern(fcDiskPattern);
		config.createCpg(cpgFCQuota);

		// Groups must exist before users are added, since the user factory receives the group
		// list.
		MimickerFsGroupFactory.addExampleFsGroups(config.getArray(), config.getFsGroups());
		MimickerFsUserFactory.addExampleFsUsers(config.getArray(), config.getFsGroups(), config.getFsUsers());

		String fsPoolWithQuota = "fsPoolWithQuota";
		// The quota pool is 500 GiB with primary node 2.
		TPDCreateFileStoragePool createFspQuota = new TPDCreateFileStoragePool(fsPoolWithQuota, 500 * GiB, cpgFCQuota
				.getName(), "Mimic an FSP with a quota", 2);
		config.createFileStoragePool(createFspQuota);

		String vfsWithQuota = "vfsWithQuota";
		TPDCreateVirtualFileServer createVfsWithQuota = config.createExampleVirtualFileServerCreateOperation(
				vfsWithQuota, fsPoolWithQuota, null);
		config.createVirtualFileServer(createVfsWithQuota);

		String fstoreWithQuota = "fstoreWithQuota";
		TPDCreateFileStore createFstoreWithQuota = new TPDCreateFileStore(fstoreWithQuota, fsPoolWithQuota,
				vfsWithQuota, "fstore with quota");
		config.createFileStore(createFstoreWithQuota);

		// setquota
		TPDSetFsQuota setFstoreQuota = new TPDSetFsQuota(TPDFsQuotaType.FSTORE, fsPoolWithQuota, vfsWithQuota,
				fstoreWithQuota, 1000L, 2000L, 3000L, 4000L);
		// Each quota is set through config and then looked up by pool, server and key so that
		// grace values and state can be set directly.
		config.setFsQuota(setFstoreQuota);
		TPDFsQuota fsquota = ConfigUtil.getFsQuotaByKeyName(fsPoolWithQuota, vfsWithQuota, fstoreWithQuota, config
				.getFsQuotas());
		fsquota.setGraceCapacity("8000000");
		fsquota.setGraceFile("none");
		fsquota.setOverallState(normalState);

		// Group and user quotas refer to "group_a" and "user1", which the example group and user
		// factories are expected to provide.
		TPDSetFsQuota setGroupQuota = new TPDSetFsQuota(TPDFsQuotaType.GROUP, fsPoolWithQuota, vfsWithQuota, "group_a",
				1777L, 2777L, 3777L, 4777L);
		config.setFsQuota(setGroupQuota);
		fsquota = ConfigUtil.getFsQuotaByKeyName(fsPoolWithQuota, vfsWithQuota, "group_a", config.getFsQuotas());
		fsquota.setGraceCapacity("600000");
		fsquota.setGraceFile("none");
		fsquota.setOverallState(normalState);

		TPDSetFsQuota setUserQuota = new TPDSetFsQuota(TPDFsQuotaType.USER, fsPoolWithQuota, vfsWithQuota, "user1",
				1888L, 2888L, 3888L, 4888L);
		config.setFsQuota(setUserQuota);
		fsquota = ConfigUtil.getFsQuotaByKeyName(fsPoolWithQuota, vfsWithQuota, "user1", config.getFsQuotas());
		fsquota.setGraceCapacity("5");
		fsquota.setGraceFile("none");
		fsquota.setOverallState(normalState);

		// snapshot
		TPDCreateFsSnap createFsSnap = new TPDCreateFsSnap(1000L, fsPoolWithQuota, vfsWithQuota, fstoreWithQuota,
				"mimicFsnap");
		// A snapshot of the quota file store is taken and the same operation is then scheduled.
		config.createFsSnap(createFsSnap);

		config.scheduleCreateFsSnap(createFsSnap, new TPDCreateSchedule("schedule11111a", new TPDScheduleRecurrence(1,
				1, 1, 1, 1)));

		// Fs-snapclean execute

		// Start snap space recovery
		TPDStartFsSnapClean startFsSnapCleanSpace = new TPDStartFsSnapClean(fsPoolWithQuota, Boolean.valueOf(false),
				TPDFsSnapCleanStrategy.MAXSPACE);

		// Both clean operations share the pool, array UID and name, and differ only in strategy.
		String arrayUID = config.getArray().getArrayUID();
		startFsSnapCleanSpace.setArrayUID(arrayUID);
		startFsSnapCleanSpace.setName(fsPoolWithQuota + "_fsnap");

		TPDStartFsSnapClean startFsSnapCleanSpeed = new TPDStartFsSnapClean(fsPoolWithQuota, Boolean.valueOf(false),
				TPDFsSnapCleanStrategy.MAXSPEED);
		startFsSnapCleanSpeed.setArrayUID(arrayUID);
		startFsSnapCleanSpeed.setName(fsPoolWithQuota + "_fsnap");

		// The MAXSPEED clean goes through config, while the MAXSPACE clean goes straight to the
		// factory with COMPLETED state.
		config.startFsSnapClean(startFsSnapCleanSpeed);

		MimickerFsSnapCleanFactory.startFsSnapClean(startFsSnapCleanSpace, config.getArray(),
				config.getFsSnapCleans(), config.getTasks(), config.getDataTrackerInfo(),
				TPDFsSnapCleanState.COMPLETED, config.getFileStoragePools(), config.getUserName());

		// Schedule snap cleanup

		Calendar calobj = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so adding 1 gives the current month numbered from 1, and
		// adding 2 gives the following month for the second schedule.
		config.scheduleStartFsSnapClean(startFsSnapCleanSpace, new TPDCreateSchedule("schedule11111b",
				new TPDScheduleRecurrence(1, 1, 1, calobj.get(Calendar.MONTH) + 1, 1)));

		config.scheduleStartFsSnapClean(startFsSnapCleanSpeed, new TPDCreateSchedule("schedule11111c",
				new TPDScheduleRecurrence(1, 1, 1, calobj.get(Calendar.MONTH) + 2, 2)));

		// Antivirus operations

		// Add global antivirus settings
		MimickerFsAntivirusGlobalFactory.addExampleFsAntivirusGlobals(config.getArray(), config
				.getFsAntivirusGlobals());

		// Add antivirus policies from the list of file stores
		MimickerFsAntivirusPolicyFactory.addExampleFsAntivirusPolicies(config.getArray(), config
				.getFsAntivirusPolicies(), config.getVirtualFileServers(), config.getFileStores());

		// Add a few antivirus scans
		MimickerFsAntivirusScanFactory.addExampleFsAntivirusScans(config.getArray(), config
				.getFsAntivirusPolicies(), config.getFsAntivirusScans(), config.getFsAntivirusGlobals());

		// Add antivirus quarantine entries
		MimickerFsAntivirusQuarantineFactory.addExampleFsAntivirusQuarantine(config.getArray(), config
				.getFsAntivirusQuarantines(), config.getVirtualFileServers(), config.getFsAntivirusGlobals());

		// Check that there is an antivirus policy for each VFS
		checkVfsAvPoliciesSet();

		// Check that there is an antivirus policy for each file store
		checkFilestoreAvPoliciesSet();

		// start the FS antivirus service
		config.startFsAntivirusService();

	}

	/**
	 * Sets AD then local as the authentication providers, followed by fixed Active Directory and
	 * LDAP settings.
	 */
	private void configProviders() throws TPDException {
		List<TPDAuthProvider> authProviders = new ArrayList<TPDAuthProvider>();
		authProviders.add(TPDAuthProvider.AD);
		authProviders.add(TPDAuthProvider.LOCAL);
		TPDSetFsAuth setAuth = new TPDSetFsAuth(authProviders);
		config.setFsAuth(setAuth);

		// cli % setfsad Aduser adpassword
		String user = "Aduser";
		String password1 = "adpassword";
		String domain = "MYAD.COM";
		TPDSetFsAd setAd = new TPDSetFsAd(user, password1, domain);
		config.setFsAd(setAd);

		String password = "LDAP_PASSWORD_PLACEHOLDER";
		String schema = "posix";
		boolean useTLS = false;
		boolean useSSL = false;
		String server = "10.112.66.57";
		String binddn = "cn=Manager,dc=ldap,dc=example";
		String searchbase = "dc=ldap,dc=example";
		String netbios = "testvm01";
		String certCommonName = null;
		String certData = null;
		// The LDAP settings are built without TLS, SSL or certificate data.
		TPDSetFsLdap setLdap = new TPDSetFsLdap(password, schema, useTLS, useSSL, certCommonName, certData, server,
				binddn, searchbase, netbios);
		config.setFsLdap(setLdap);

	}

	/**
	 * If the first node pair holds more than 12 fsps and the second node pair fewer than 15, moves fsps from the
	 * first node pair to node pair 2/3 until 5 are moved or the second node pair holds 15.
	 */

	private void checkFirstNodePairFspsCount()
	{
		// Node pairs are looked up by index 0 and 2 through getNodePairFspsCount.
		if (MimickerFileStoragePoolFactory.getNodePairFspsCount(0, config.getFileStoragePools()) > 12) {
			int nodePair2Count = MimickerFileStoragePoolFactory.getNodePairFspsCount(2, config.getFileStoragePools());
			if (nodePair2Count < 15) {
				int movedCount = 0;
				for (TPDBaseObject obj : config.getFileStoragePools()) {
					TPDFileStoragePool fsp = (TPDFileStoragePool) obj;
					int currentNode = fsp.getCurrentNode();
					// Only pools currently on node 0 or 1 move, and each one that moves gets
					// primary 2, alternate 3 and current 2.
					if ((currentNode == 0) || (currentNode == 1)) {
						fsp.setPrimaryNode(2);
						fsp.setAlternateNode(3);
						fsp.setCurrentNode(2);
						movedCount++;
						// The checks run after each move; for example, with 12 pools already on
						// pair 2, the third move brings the total to 15 and ends the method.
						if (((movedCount + nodePair2Count) == 15) || (movedCount == 5)) {
							return;
						}
					}
				}
			}
		}
	}

	/**
	 * Adds ethernet ports on slots 6 and 3 of each node for file services, sets up the file services on the slot 6
	 * ports and then removes the file services on those ports.
	 * 
	 * @throws TPDException 
	 */

	private void addFSCapability() throws TPDException {
		// The false flag differs from the call in createFileService; both calls go to
		// addEthPCICard.
		MimickerNodeFactory.addEthPCICard(config.getNodes(), false);

		// Each node gets four RCIP ports, on slots 6 and 3, ports 1 and 2, with locations built
		// from the node ID.
		for (TPDControllerNode node : config.getNodes()) {
			List<TPDRCIPPort> rcports = node.getRCIPPorts();
			TPDLpid fsLpid1 = MAConfigUtil.getLpid(node.getID(), 6l, 1l);
			TPDRCIPPort fsport1 = MAConfigUtil._createRCPort(fsLpid1, node, node.getArrayUID());
			TPDLpid fsLpid2 = MAConfigUtil.getLpid(node.getID(), 6l, 2l);
			TPDRCIPPort fsport2 = MAConfigUtil._createRCPort(fsLpid2, node, node.getArrayUID());

			TPDLpid fsLpid3 = MAConfigUtil.getLpid(node.getID(), 3l, 1l);
			TPDRCIPPort fsport3 = MAConfigUtil._createRCPort(fsLpid3, node, node.getArrayUID());
			TPDLpid fsLpid4 = MAConfigUtil.getLpid(node.getID(), 3l, 2l);
			TPDRCIPPort fsport4 = MAConfigUtil._createRCPort(fsLpid4, node, node.getArrayUID());
			rcports.add(fsport1);
			rcports.add(fsport2);
			rcports.add(fsport3);
			rcports.add(fsport4);
			node.setRCIPPorts(rcports);
		}

		// File services are created for nodes 0 to 3 with their slot 6 port pairs, in the same
		// node:slot:port form as the locations above.
		TPDFileServices fs = MimickerFileServiceFactory.createExampleFileServices(config.getArray());
		TPDFileServiceFeatures fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(config
				.getArray());
		MimickerFileServiceFactory.updateFileServiceNSPs(fs, 0, "0:6:1,0:6:2");
		MimickerFileServiceFactory.updateFileServiceNSPs(fs, 1, "1:6:1,1:6:2");
		MimickerFileServiceFactory.updateFileServiceNSPs(fs, 2, "2:6:1,2:6:2");
		MimickerFileServiceFactory.updateFileServiceNSPs(fs, 3, "3:6:1,3:6:2");
		config.setFileServices(fs);
		config.setFileServiceFeatures(fileServiceFeatures);
		// The removal lists the same eight slot 6 entries, so those ports end up without file
		// services, while the ports and features added above remain.
		List<String> nspList = new ArrayList<String>();
		nspList.add("0:6:1");
		nspList.add("0:6:2");
		nspList.add("1:6:1");
		nspList.add("1:6:2");
		nspList.add("2:6:1");
		nspList.add("2:6:2");
		nspList.add("3:6:1");
		nspList.add("3:6:2");
		TPDRemoveFileService removefs = new TPDRemoveFileService(nspList);
		config.removeFileServices(removefs);

	}

	/**
	 * Adds a default policy for every virtual file server that lacks one. Only policies with a
	 * null file-store name count as VFS-level, and they must match both the pool name and the VFS
	 * name.
	 */
	private void checkVfsAvPoliciesSet() throws TPDException {
		for (TPDBaseObject obj : config.getVirtualFileServers()) {
			TPDVirtualFileServer vfs = (TPDVirtualFileServer) obj;
			boolean found = false;

			for (TPDBaseObject policyObj : config.getFsAntivirusPolicies()) {
				TPDFsAntivirusPolicy avPolicy = (TPDFsAntivirusPolicy) policyObj;
				if (avPolicy.getFstoreName() == null) {
					if ((vfs.getFspName().equals(avPolicy.getFspName()))
							&& (vfs.getVfsName().equals(avPolicy.getVfsName()))) {
						found = true;
						break;
					}
				}

			}

			// The default operation comes from the policy factory, built from the server's pool
			// and VFS names.
			if (!found) {
				TPDSetFsAntivirusPolicy setAvPolicy = MimickerFsAntivirusPolicyFactory
						.createDefaultSetFsAntivirusPolicyOperation(vfs.getFspName(), vfs.getVfsName());
				config.setFsAntivirusPolicy(setAvPolicy);
			}
		}

	}

	/**
	 * Adds a policy for every file store that lacks one, matching pool, VFS and file-store names
	 * in turn. VFS-level policies never match, because their file-store name is null.
	 */
	private void checkFilestoreAvPoliciesSet() throws TPDException {

		for (TPDBaseObject obj : config.getFileStores()) {
			TPDFileStore fileStore = (TPDFileStore) obj;
			boolean found = false;

			for (TPDBaseObject policyObj : config.getFsAntivirusPolicies()) {
				TPDFsAntivirusPolicy avPolicy = (TPDFsAntivirusPolicy) policyObj;
				if (fileStore.getFspName().equals(avPolicy.getFspName())) {
					if (fileStore.getVfsName().equals(avPolicy.getVfsName())) {
						if (fileStore.getFstoreName().equals(avPolicy.getFstoreName())) {
							found = true;
							break;
						}
					}
				}
			}

			// The new policy carries only the three names; all other fields keep their constructor
			// defaults.
			if (!found) {
				TPDSetFsAntivirusPolicy setAvPolicy = new TPDSetFsAntivirusPolicy();
				setAvPolicy.setFspName(fileStore.getFspName());
				setAvPolicy.setVfsName(fileStore.getVfsName());
				setAvPolicy.setFstoreName(fileStore.getFstoreName());
				config.setFsAntivirusPolicy(setAvPolicy);
			}
		}
	}

	/**
	 * Creates an AO configuration in one of two forms. A "tier" array of 2 or 3 tier names picks
	 * existing CPGs by device-type preference; otherwise "tier0" to "tier2" keys name CPGs that
	 * are found or created. "name" is required in both forms, and JSON errors are printed and
	 * swallowed.
	 */
	protected void createAO(JSONObject obj) throws TPDException {

		String systemWWN = config.getArray().getArrayUID();
		Map<TierType, TPDCpg> tierCpgTracker = new HashMap<TierType, TPDCpg>();
		List<TPDCpg> cpgs = config.getCpgs();
		try {

			if (!obj.has("name")) {
				throw new TPDOperationException("Adaptive Optimization setup requires name", 1);
			}
			if (obj.has(TierType.TIER.toString().toLowerCase())) {

				JSONArray tiers = obj.getJSONArray(TierType.TIER.toString().toLowerCase());
				// Tier arrays must hold 2 or 3 entries, and at least 2 CPGs must exist to fill
				// them.
				if (tiers.length() == 2 || tiers.length() == 3) {
					if (cpgs.size() < 2) {
						throw new TPDOperationException(
								"Adaptive Optimization setup requires minimum 2 CPGs to exist in configuration", 1);
					}

					List<TPDDevType> devTypeOrder = new ArrayList<TPDDevType>();
					for (int i = 0; i < tiers.length(); i++) {
						String tier = tiers.getString(i);
						// The preference order depends on the tier: TIER0 is SSD, FC, NL; TIER1 is
						// FC, NL, SSD; TIER2 is NL, FC, SSD. Entries that are not tier names add
						// nothing.
						if (tier.equalsIgnoreCase(TierType.TIER0.toString())) {
							devTypeOrder.add(TPDDevType.SSD);
							devTypeOrder.add(TPDDevType.FC);
							devTypeOrder.add(TPDDevType.NL);
							tierCpgTracker.put(TierType.TIER0, getTierCPG(devTypeOrder, cpgs, tierCpgTracker));

						} else if (tier.equalsIgnoreCase(TierType.TIER1.toString())) {
							devTypeOrder.add(TPDDevType.FC);
							devTypeOrder.add(TPDDevType.NL);
							devTypeOrder.add(TPDDevType.SSD);
							tierCpgTracker.put(TierType.TIER1, getTierCPG(devTypeOrder, cpgs, tierCpgTracker));
						} else if (tier.equalsIgnoreCase(TierType.TIER2.toString())) {
							devTypeOrder.add(TPDDevType.NL);
							devTypeOrder.add(TPDDevType.FC);
							devTypeOrder.add(TPDDevType.SSD);
							tierCpgTracker.put(TierType.TIER2, getTierCPG(devTypeOrder, cpgs, tierCpgTracker));
						}
						// The order list is cleared after each entry, so every tier builds its own
						// preference list.
						devTypeOrder.clear();
					}

					// Tiers missing from the tracker are passed as null, so a two-tier array
					// leaves one tier unset.
					TPDCreateAOConfiguration createAOConfig = new TPDCreateAOConfiguration(obj.getString("name"),
							tierCpgTracker.get(TierType.TIER0), tierCpgTracker.get(TierType.TIER1), tierCpgTracker
									.get(TierType.TIER2), TPDOpXlatType.build(new BigInteger("1"), "Balanced",
									"Balanced"));
					createAOConfig.setArrayUID(systemWWN);
					config.createAdaptiveOptimizationConfig(createAOConfig);
				} else {
					throw new TPDOperationException(
							"Adaptive Optimization setup requires minimum 2 tiers or maximum of 3 tiers\n", 1);
				}

				// This key check runs after the AO configuration has been created, so the
				// configuration already exists when the exception is thrown.
				if (obj.length() > 2) {
					throw new TPDOperationException(
							"Adaptive Optimization setup doesnot require anything other than tier", 1);
				}

			} else if ((obj.has(TierType.TIER0.toString().toLowerCase()))
					|| (obj.has(TierType.TIER1.toString().toLowerCase()))
					|| (obj.has(TierType.TIER2.toString().toLowerCase()))) {

				TPDCpg tier0Cpg = null;
				TPDCpg tier1Cpg = null;
				TPDCpg tier2Cpg = null;
				// CPGs created for the named tiers use RAID 6 and a set size of 6.
				TPDSettingValue raid = TPDSettingValue.makeUnknownDefault();
				raid.setRaid(6);
				TPDSettingValue setSize = TPDSettingValue.makeUnknownDefault();
				setSize.setActual(6);

				if (obj.has(TierType.TIER0.toString().toLowerCase())) {
					// A named CPG that already exists is reused as it is, without the RAID and
					// set-size values.
					tier0Cpg = createCPGandAddToConfig(obj.getString(TierType.TIER0.toString().toLowerCase()), raid,
							setSize, systemWWN, cpgs);
				}
				if (obj.has(TierType.TIER1.toString().toLowerCase())) {
					tier1Cpg = createCPGandAddToConfig(obj.getString(TierType.TIER1.toString().toLowerCase()), raid,
							setSize, systemWWN, cpgs);
				}
				if (obj.has(TierType.TIER2.toString().toLowerCase())) {
					tier2Cpg = createCPGandAddToConfig(obj.getString(TierType.TIER2.toString().toLowerCase()), raid,
							setSize, systemWWN, cpgs);
				}

				TPDCreateAOConfiguration createAOConfig = new TPDCreateAOConfiguration(obj.getString("name"), tier0Cpg,
						tier1Cpg, tier2Cpg, TPDOpXlatType.build(new BigInteger("1"), "Balanced", "Balanced"));
				createAOConfig.setArrayUID(systemWWN);
				config.createAdaptiveOptimizationConfig(createAOConfig);

			} else {
				throw new TPDOperationException("Adaptive Optimization setup doesnot contain the required tiers", 1);
			}

		} catch (JSONException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Tries the device types in order and returns the first CPG found if no tier has it yet. The
	 * loop runs up to cpgs.size() times with the same inputs; if every attempt finds an assigned
	 * CPG, that CPG is still returned.
	 */
	private TPDCpg getTierCPG(List<TPDDevType> devTypes, List<TPDCpg> cpgs, Map<TierType, TPDCpg> tierCpgTracker) {
		TPDCpg cpg = null;
		for (int attempts = 0; attempts < cpgs.size(); attempts++) {
			for (TPDDevType devType : devTypes) {
				cpg = getCPG(devType, cpgs);
				if (cpg != null) {
					break;
				}
			}

			if (!tierCpgTracker.containsValue(cpg)) {
				return cpg;
			}
		}
		return cpg;
	}

	/**
	 * Returns the first CPG of the given device type. If none matches, it returns the last CPG in
	 * the list, or null when the list is empty, so a non-null result does not always mean a match.
	 */
	private TPDCpg getCPG(TPDDevType devType, List<TPDCpg> cpgs) {
		TPDCpg cpg = null;
		for (TPDCpg cpgBase : cpgs) {
			cpg = cpgBase;
			TPDDevType cpgDevType = cpg.getDeviceType();
			if (cpgDevType.equals(devType)) {
				return cpg;
			}
		}
		return cpg;
	}

	/**
	 * Sets QoS on an object set only when both "targetType" and "targetName" are present;
	 * otherwise it does nothing. Latency defaults to 500 unless "latency" is given, and the other
	 * limits and the Normal priority are fixed.
	 */
	protected void createQoS(JSONObject obj) throws TPDException {
		if (obj != null) {
			String targetName = "targetName";
			String targetType = "targetType";
			String latencyKey = "latency";

			try {
				if (obj.has(targetType) && obj.has(targetName)) {
					TPDOpXlatType targetTypexlat = null;
					// The target type from the JSON is stored with value 2 and the label "vvset".
					targetTypexlat = TPDOpXlatType.build(new BigInteger("2"), obj.getString(targetType), "vvset");
					TPDOpXlatType priority = TPDOpXlatType.build(new BigInteger("1"), "Normal", "normal");
					TPDObjectSet volSet = null;
					// The set is found by name among all object sets; volSet.getName() then
					// requires a set with that name to exist.
					volSet = ConfigUtil.getTPDBaseObjectByName(obj.getString(targetName), config.getObjSets());
					long latency = 500L;
					if (obj.has(latencyKey)) {
						latency = obj.getLong(latencyKey);
					}
					TPDSetQos qos = new TPDSetQos(targetTypexlat, volSet.getName(), 100l, 1100l, 200000l, 1200000l,
							true, priority, latency);
					config.createQos(qos);

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private static TPDCpg createCPGandAddToConfig(String name, TPDSettingValue raid, TPDSettingValue size,
			String systemWWN, List<TPDCpg> cpgs) throws TPDException {
		TPDCreateCpg cpg = new TPDCreateCpg();
		// An existing CPG with this name in the given list is returned from config's CPG list
		// instead of being created again.
		TPDCpg Cpg_name = ConfigUtil.getTPDBaseObjectByName(name, cpgs);
		if (Cpg_name != null) {
			return ConfigUtil.getTPDBaseObjectByName(name, config.getCpgs());
		}
		cpg.setName(name);
		cpg.setRaid(raid);
		cpg.setSetSize(size);
		cpg.setArrayUID(systemWWN);
		// After creation, the CPG is read back from config so the caller receives the stored
		// object rather than the create operation.
		config.createCpg(cpg);
		return ConfigUtil.getTPDBaseObjectByName(cpg.getName(), config.getCpgs());

	}

	/**
	 * Creates a simulation-mode RAID 0 flash cache of the given size; errors are printed and not
	 * thrown.
	 */
	public void createFlashCache(int fcSize) {

		TPDFlashCacheCreateOp op = new TPDFlashCacheCreateOp(fcSize, TPDFlashCacheMode.SIMULATION,
				TPDFlashCacheRaid.RAID0);
		try {
			config.createFlashCache(op);
		} catch (TPDException e) {
			System.out.println(e.getMessage());
		}

	}

	public void setVersion(List<String> names) {
		// Uses only the first entry; an empty list makes get(0) throw IndexOutOfBoundsException.
		ConfigUtil.setVersion(config.getArray(), names.get(0));
	}

	public void finish() throws TPDException {
		TPDStorageArray array = config.getArray();
		// fix MCU and nodes
		MimickerNodeFactory.fixMCU(array.getNodes());

		// The cage steps run after the MCU and node fix, on the same array.
		MAConfigUtil.distributeCageDisks(array);

		MAConfigUtil.fixCageNsp(array);

	}
}
