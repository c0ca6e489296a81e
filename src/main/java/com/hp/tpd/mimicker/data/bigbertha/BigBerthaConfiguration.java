/*
 * Builds a very large simulated array configuration by taking the configuration loaded by the
 * parent class and multiplying its contents. After cloning, postClone runs a fixed sequence: nodes
 * with their FC cards and ports, then cages, disks, hosts, host paths, CPGs, volumes, VLUNs, a
 * large file-service set, schedules and virtual copies. Counts come from MimickerProps values read
 * through getInt. Copies are made by Java serialization and get a numeric suffix so they stay
 * distinct. Later steps depend on earlier ones: VLUNs pair existing hosts, host paths and volumes,
 * and schedule commands name CPGs created before them.
 */
package com.hp.tpd.mimicker.data.bigbertha;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.MimickerAbstractFactory;
import com.hp.tpd.mimicker.data.MimickerFileServiceFactory;
import com.hp.tpd.mimicker.data.MimickerFileServiceFeaturesFactory;
import com.hp.tpd.mimicker.data.MimickerFsAntivirusGlobalFactory;
import com.hp.tpd.mimicker.data.MimickerFsAntivirusScanFactory;
import com.hp.tpd.mimicker.data.MimickerProps;
import com.hp.tpd.mimicker.data.MimickerScheduledTaskFactory;
import com.hp.tpd.mimicker.data.MimickerVlunsFactory;
import com.hp.tpd.mimicker.data.shermanfsconfigured.ConfigurationShermanFsConfigured;
import com.ibm.icu.util.Calendar;
import com.zennoro.inform.api.TPDApiUtil;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDNoStateNoIdBaseObject;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFsAntivirusPolicy;
import com.zennoro.inform.data.file.TPDFsAntivirusScan;
import com.zennoro.inform.data.file.TPDFsQuota;
import com.zennoro.inform.data.file.TPDFsQuotaType;
import com.zennoro.inform.data.file.TPDFsSnapClean;
import com.zennoro.inform.data.file.TPDFsSnapCleanStrategy;
import com.zennoro.inform.data.file.TPDNfsOptions;
import com.zennoro.inform.data.file.TPDNfsPermission;
import com.zennoro.inform.data.file.TPDNfsPrivilege;
import com.zennoro.inform.data.file.TPDSmbPermit;
import com.zennoro.inform.data.file.TPDSmbPermitValue;
import com.zennoro.inform.data.file.TPDVirtualIp;
import com.zennoro.inform.data.file.op.TPDCreateFileStoragePool;
import com.zennoro.inform.data.file.op.TPDCreateFileStore;
import com.zennoro.inform.data.file.op.TPDCreateFsGroup;
import com.zennoro.inform.data.file.op.TPDCreateFsSnap;
import com.zennoro.inform.data.file.op.TPDCreateFsUser;
import com.zennoro.inform.data.file.op.TPDCreateNfsShare;
import com.zennoro.inform.data.file.op.TPDCreateSmbShare;
import com.zennoro.inform.data.file.op.TPDCreateVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDSetFsQuota;
import com.zennoro.inform.data.file.op.TPDStartFsSnapClean;
import com.zennoro.inform.data.file.op.TPDStopFsSnapClean;
import com.zennoro.inform.data.host.TPDFCHostPath;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostDescriptors;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.host.TPDISCSIHostPath;
import com.zennoro.inform.data.host.op.TPDCreateHost;
import com.zennoro.inform.data.ldap.TPDLdapConfig;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.node.TPDPCICard;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.op.TPDCreateCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateVirtualCopy;
import com.zennoro.inform.data.provisioning.op.TPDCreateVlun;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeBase;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDVolumeSpaceSet;
import com.zennoro.inform.data.task.TPDRecurrenceRange;
import com.zennoro.inform.data.task.TPDScheduleRecurrence;
import com.zennoro.inform.data.task.TPDScheduleTask;
import com.zennoro.inform.data.task.op.TPDCreateSchedule;
import com.zennoro.inform.data.util.TPDCollectionUtil;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.SerializationUtils;

/**
 * Generate large configuration from an existing configuration using copy and
 * amplification.
 * 
 */
public class BigBerthaConfiguration extends ConfigurationShermanFsConfigured {

	/**
	 * The 1024L literal makes the whole product long; 1024 to the fourth power would overflow an
	 * int.
	 */
	public static final long TI_B = 1024L * 1024 * 1024 * 1024;
	/**
	 * Computed in int arithmetic and then widened; 2^20 fits an int easily.
	 */
	public static final long MI_B = 1024 * 1024;
	/**
	 * Also int arithmetic; 2^30 is 1073741824, which still fits below the int maximum.
	 */
	public static final long GI_B = 1024 * 1024 * 1024;
	/**
	 * Comment text attached to every FPG, VFS, file store and share in the scalability set.
	 */
	public static final String F_COMMENT = "FPG for Unity Scalability";
	/**
	 * Prefix for per-node CPG names and the tag on every fsnap; the literal "UnityScale_" names
	 * built elsewhere must match it.
	 */
	public static final String UNITYSCALABILITY = "UnityScale";

	/**
	 * Default serial ID UID.
	 */
	private static final long serialVersionUID = -619537087387987955L;

	/**
	 * No Args Constructor.
	 * 
	 * @throws Exception
	 * @throws InstantiationException
	 */
	public BigBerthaConfiguration() throws Exception, InstantiationException {
		// Delegates to the main constructor with no properties object.
		this(null);
	}

	/**
	 * Main Constructor.
	 * 
	 * @param props
	 *            The modifiable Mimicker Properties.
	 * @throws Exception
	 * @throws InstantiationException
	 */
	public BigBerthaConfiguration(Properties props) throws Exception, InstantiationException {
		// The parent runs first; the inherited array field read below, and the lists replaced
		// below, belong to the state it builds.
		super(props);
		try {

			// File-service lists start empty and synchronized, so the scalability set in postClone
			// is built from scratch and not added to cloned data.
			this.fileStoragePools = Collections.synchronizedList(new ArrayList<>());
			this.virtualFileServers = Collections.synchronizedList(new ArrayList<>());
			this.fileStores = Collections.synchronizedList(new ArrayList<>());
			this.nfsShares = Collections.synchronizedList(new ArrayList<>());
			this.smbShares = Collections.synchronizedList(new ArrayList<>());
			this.objectShares = Collections.synchronizedList(new ArrayList<>());
			// File services and their features are regenerated for the inherited array rather than
			// kept from the base configuration.
			this.fileServices = MimickerFileServiceFactory.createExampleFileServices(array);
			this.fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);

			// Fixes hosts host paths by filling in the proper array information
			ConfigUtil.fixHosts(this);
		} catch (TPDException te) {
			// Only the message of the TPDException is carried into the InstantiationException.
			throw new InstantiationException(te.getMessage());
		}

	}

	/**
	 * Builds a directory-service config from fixed key/value pairs, each wrapped in a one-element
	 * list because the params map holds lists of values.
	 */
	private TPDLdapConfig createLdapConfig() {
		TPDLdapConfig ldap = new TPDLdapConfig();

		Map<String, List<String>> params = new HashMap<String, List<String>>();

		params.put("ldap-server", Arrays.asList("ldap.corp.example"));
		params.put("ldap-port", Arrays.asList("389"));
		params.put("ldap-ssl", Arrays.asList("0"));
		params.put("allow-ssh-key", Arrays.asList("0"));
		params.put("binding", Arrays.asList("sasl"));
		params.put("ldap-server-hn", Arrays.asList("ldap.corp.example"));
		params.put("account-obj", Arrays.asList("user"));
		params.put("account-name-attr", Arrays.asList("sAMAccountName"));
		params.put("kerberos-realm", Arrays.asList("CORP.EXAMPLE"));
		params.put("edit-map", Arrays.asList("*"));
		params.put("sasl-mechanism", Arrays.asList("GSSAPI"));
		params.put("memberof-attr", Arrays.asList("memberOf"));
		params.put("accounts-dn", Arrays.asList("OU=Lab Users,DC=corp,DC=example"));

		ldap.setParams(params);
		// The parent UID must be set before setUID, which derives the config's own UID under that
		// parent.
		ldap.setParentUID(this.getArray().getArrayUID());
		TPDUidUtil.setUID(ldap.getParentUID(), ldap);
		return ldap;

	}

	/**
	 * Runs the whole amplification once the base configuration has been cloned; step order matters
	 * because each step reads what earlier steps produced.
	 */
	@Override
	public void postClone() throws TPDException {

		System.out.println("Begin BIG BERTHA postClone()");
		// Factory validations are switched off for the bulk creation below and switched back on
		// only after the last step.
		MimickerAbstractFactory.setDisableValidations(true);

		// Create LDAP Config
		this.ldapConfig = createLdapConfig();

		// The disk list is taken before amplification so the same list can be grown in place and
		// written back.
		List<TPDSystemDisk> disks = getArray().getDisks();

		// Amplify Nodes
		this.amplifyNodes(this.getInt(MimickerProps.NUMBER_OF_NODES),
				this.getInt(MimickerProps.NUMBER_OF_HBAS),
				this.getInt(MimickerProps.NUMBER_OF_PORTS),
				this.getNodes());

		// Cages
		this.amplify(this.getInt(MimickerProps.NUMBER_OF_CAGES), getArray().getCages());

		// Disks
		this.amplify(this.getInt(MimickerProps.NUMBER_OF_DISKS), disks);
		// Stores the grown disk list back on the array.
		getArray().setDisks(disks);

		// Hosts
		this.amplifyHosts(this.getInt(MimickerProps.NUMBER_OF_HOSTS));

		// Host Paths
		this.amplifyHostPaths(this.getInt(MimickerProps.NUMBER_OF_HOSTPATHS), this.getHostPath());

		// Create CPGs
		this.amplifyCpgs(this.getInt(MimickerProps.NUMBER_OF_CPGS));

		// Create Volumes
		this.amplifyVolumes(this.getInt(MimickerProps.NUMBER_OF_VOLUMES));

		// Create VLUNs
		this.amplifyVluns();

		// Create Main Fpg env for unity
		unityScalability();

		// Create schedule template
		this.createSchedules();

		// Create virtual copies
		this.cretaeVirtualCopies(this.getInt(MimickerProps.NUMBER_OF_BB_VIRTUAL_COPIES));

		// Set this back off else subsequent calls may not validate correctly!
		MimickerAbstractFactory.setDisableValidations(false);

		System.out.println("Finished BIG BERTHA postClone()");
	}

	/**
	 * Create Virtual Copies :-)
	 * 
	 * @param virtualCopies
	 *            Number of virtual copies to make.
	 * @throws TPDOperationException
	 */
	private void cretaeVirtualCopies(int virtualCopies) throws TPDOperationException {
		// The full volume list is set aside so that, during creation, getVolumes holds only the
		// test volume and its copies; name lookups and unique-name checks then scan that short
		// list.
		List<TPDVolume> volumeList = this.getVolumes();
		setVolumes(new ArrayList<TPDVolume>());

		// The ID is taken from the full list so the test volume does not reuse an ID held by an
		// existing volume.
		int ID = (int) ConfigUtil.getNextTPDBaseObjectId(volumeList);

		// Create large test volume
		TPDCreateVolumeFP cretaeColumeFP = new TPDCreateVolumeFP();
		// Size is 1 GiB, given in bytes through GI_B.
		cretaeColumeFP.setSize(1 * GI_B);
		cretaeColumeFP.setName("bigbertha.volume");
		// User and copy space both come from the CPG named FC_r1, which must exist in the
		// configuration.
		cretaeColumeFP.setUserSpace(new TPDVolumeSpaceSet("FC_r1", -1, -1));
		cretaeColumeFP.setCopySpace(new TPDVolumeSpaceSet("FC_r1", -1, -1));
		cretaeColumeFP.setId(ID);
		this.createVolumeFP(cretaeColumeFP);

		// Looks the new volume up by name in the temporary list that now holds only it.
		TPDVolume volume = ConfigUtil.validateAndGetTPDBaseObjectByName("bigbertha.volume", getVolumes());

		for (int i = 0; i < virtualCopies; i++) {

			// The unique name is checked against the temporary list, which grows with each copy,
			// so every copy gets a different name.
			String copyName = TPDApiUtil.makeUniqueCopyName(volume.getName(), volume, this.getVolumes());
			long id = ConfigUtil.getNextTPDBaseObjectId(volumeList);

			TPDCreateVirtualCopy createVCopy = new TPDCreateVirtualCopy(copyName,
					id, -1, -1, "Create Virtual Copy", false, volume, false);

			// A failing copy is printed and skipped and the loop goes on, so fewer copies than
			// requested may result.
			try {
				this.createCopy(createVCopy);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}

		// Merges the test volume and its copies back into the full list before restoring it.
		volumeList.addAll(this.getVolumes());
		setVolumes(volumeList);
	}

	/**
	 * For each node, adds noOfPorts to every FC card, clones a template card noOfHBAs times, then
	 * adds FC ports to match; whole nodes are copied last.
	 */
	private void amplifyNodes(int noOfNodes, int noOfHBAs, int noOfPorts, List<TPDControllerNode> nodes) {
		for (TPDBaseObject bo : nodes) {
			TPDControllerNode node = (TPDControllerNode) bo;
			TPDPCICard pci = null;
			// Works on a copy of the card list and sets it back on the node afterwards.
			List<TPDPCICard> fcCards = new ArrayList<TPDPCICard>(node.getPCICards());
			int curentHBA = 0;
			// After this loop pci is the last card in the list, whatever its type; it is the
			// template for new HBAs and for the port count below, so each node needs at least one
			// card.
			for (TPDBaseObject bObj : fcCards) {
				pci = (TPDPCICard) bObj;
				// FC cards are identified by their type's short description being exactly "FC".
				if (pci.getType().getShortDescription().equals("FC")) {
					pci.setPortsCount(pci.getPortsCount() + noOfPorts);
					curentHBA++;
				}
			}
			for (int x = 0; x < noOfHBAs; x++) {
				TPDPCICard object = this.makeCopy(pci);
				// Suffix base for copies: copy x = 2 gets 10000002 appended to its UID and name.
				int n = 10000000 + x;

				object.setUID(object.getUID() + n);

				object.setName(object.getName() + n);

				fcCards.add(object);
			}
			node.setPCICards(fcCards);
			// Example: template card with 4 ports, noOfHBAs 2, noOfPorts 2 and 3 FC cards gives 4
			// * 2 + 2 * 3 = 14 ports to add.
			int noOfPortToIncrease = pci.getPortsCount() * noOfHBAs + noOfPorts * curentHBA;
			List<TPDFCPort> fcPorts = node.getFCPorts();
			// amplifyPorts divides the total by the existing port count, so 14 over 4 ports gives
			// 3 copies each and 12 ports actually added.
			this.amplifyPorts(noOfPortToIncrease, fcPorts);
			node.setFCPorts(fcPorts);
		}

		// Node copies are taken after the card and port growth, so each copy carries the enlarged
		// card and port lists.
		this.amplify(noOfNodes, this.getNodes());
	}

	/**
	 * Builds the file-service scalability set: antivirus globals, two nodes of FPGs with VFSs,
	 * file stores, snapshots and shares, then users, groups and quotas.
	 */
	private void unityScalability() throws TPDException {

		System.out.println("> Unity: Embellishing Unity config for scalability testing");

		// Create an AntiVirus Global
		MimickerFsAntivirusGlobalFactory.addExampleFsAntivirusGlobals(array, fsAntivirusGlobals);

		// Node count is fixed at two, one node pair.
		int nodeCount = 2;

		System.out.println("Adding 16 FPGs per node pair");
		System.out.println("Adding 4000 shares per node pair");

		// Each pass handles node i and then node i + 1, advancing i twice; with nodeCount 2 a
		// single pass covers nodes 0 and 1.
		for (int i = 0; i < nodeCount; i++) {
			scalabilityFpgsPerNode(i);
			// If we can increment by 1 without exceeding the number of nodes
			if (++i < nodeCount) {
				scalabilityFpgsPerNode(i);
			}
		}
		// The "Local Users" group is created before the 500 numbered groups.
		createBaseGroup();
		System.out.println("Adding 2000 FsUsers");
		create2000FsUsers();
		System.out.println("Adding 500 FsGroups");
		create500FsGroups();
		System.out.println("Adding 2500 FsQuotas on first vfs of first fpg");
		// These FPG and VFS names are those built for node 0, FPG index 0; the quota key names
		// match the users and groups created just above.
		create2500FsQuotas("UnityScale_fpg_0_0", "UnityScale_vfs_0_0");

	}

	/**
	 * Creates the CPG used by the FPGs of node i.
	 * 
	 * @param i
	 *            Node i
	 * @return CPG Name for node i
	 * @throws TPDException
	 */
	private String scalabilityFpgCpg(int i) throws TPDException {
		// Example: node 1 gives "UnityScale_cpg_1".
		String cpgName = UNITYSCALABILITY + "_cpg_" + i;

		TPDCreateCpg createCpg = new TPDCreateCpg();
		createCpg.setName(cpgName);
		// Disk pattern limits the CPG to FC devices.
		createCpg.setDiskPattern("-p -devtype FC");
		this.createCpg(createCpg);

		return cpgName;
	}

	/**
	 * Creates 8 FPGs and does all the subsequent VFS, Fstore, Fsnap creates
	 * plus the share creates :-(
	 * 
	 * @param node
	 *            Node #
	 * @throws TPDException
	 */
	private void scalabilityFpgsPerNode(int node) throws TPDException {

		// The CPG is created first because every FPG for this node is placed in it.
		String cpg = scalabilityFpgCpg(node);

		// Name prefixes that end in "_" so an index can be appended; node 1, VFS 3, store 15 gives
		// "UnityScale_fstore_1_3_15".
		String fpg = "UnityScale_fpg_" + node + "_";
		String vfs = "UnityScale_vfs_" + node + "_";
		String fstore = "UnityScale_fstore_" + node + "_";
		String fshare = "UnityScale_fshare_" + node + "_";
		String fsharedir = "UnityScale_fsharedir_" + node + "_";

		// Handle even vs. odd nodes
		if ((node & 0x00000001) == 0) {
			System.out.println("Even node...");
			System.out.println("Adding 8 FPGs");
			// Create specific FPG sizes first
			create8EvenNodeFpgs(node, fpg, cpg);
		} else {
			System.out.println("Odd node...");
			System.out.println("Adding 8 FPGs");
			// Create specific FPG sizes first
			create8OddNodeFpgs(node, fpg, cpg);
		}

		System.out.println("Adding 1 VFS for each FPG");
		System.out.println("Adding 16 fstores for each VFS");
		System.out.println("Adding 1024 fsnaps per fstore");

		// Indices 0 to 7 match the eight FPGs just created; each call makes 16 stores with 1024
		// snapshots each, 16384 per VFS and 131072 per node.
		for (int i = 0; i < 8; i++) {
			createVfs(fpg, vfs, fstore,
					i);
		}
		if ((node & 0x00000001) == 0) {
			System.out.println("Adding 2000 NFS shares on the even node's 1st fstore");
			// All shares land on FPG 0, VFS 0, store 0_0 of this node.
			create2000nfsShares(fpg, vfs, fstore, fshare, fsharedir);
		} else {
			System.out.println("Adding 2000 SMB shares on the odd node's 1st fstore");
			create2000SmbShares(fpg, vfs, fstore, fshare, fsharedir);
		}
	}

	/**
	 * Sets 500 group quotas and then 2000 user quotas on one VFS; limits rise by one per index, so
	 * group 7 gets 1007, 2007, 3007 and 4007.
	 */
	private void create2500FsQuotas(String fpg, String vfs) throws TPDException {
		for (int i = 0; i < 500; i++) {
			TPDSetFsQuota setGroupQuota = new TPDSetFsQuota(TPDFsQuotaType.GROUP, fpg, vfs, "fsGroup_" + i, 1000
					+ i * 1, 2000 + i * 1, 3000 + i * 1, 4000 + i * 1);
			setFsQuota(setGroupQuota);
			// The quota is looked up after it is set so its grace fields, not taken by the set
			// request, can be written; the lookup must find it.
			TPDFsQuota fsQuota = ConfigUtil.getFsQuotaByKeyName(fpg, vfs, "fsGroup_" + i, fsQuotas);
			fsQuota.setGraceCapacity("600000");
			fsQuota.setGraceFile("none");
		}
		for (int j = 0; j < 2000; j++) {
			TPDSetFsQuota setUserQuota = new TPDSetFsQuota(TPDFsQuotaType.USER, fpg, vfs, "fsUser_" + j, 1000
					+ j * 1, 2000 + j * 1, 3000 + j * 1, 4000 + j * 1);
			setFsQuota(setUserQuota);
			TPDFsQuota fsquota = ConfigUtil.getFsQuotaByKeyName(fpg, vfs, "fsUser_" + j, fsQuotas);
			// User quotas get different grace values from group quotas.
			fsquota.setGraceCapacity("5");
			fsquota.setGraceFile("reached");
		}

	}

	/**
	 * Creates users "fsUser_0" to "fsUser_1999", each with a password equal to its name.
	 */
	private void create2000FsUsers() throws TPDOperationException {
		for (int i = 0; i < 2000; i++) {

			TPDCreateFsUser fsUser = new TPDCreateFsUser();
			fsUser.setName("fsUser_" + i);
			fsUser.setPassword("fsUser_" + i);
			this.createFsUser(fsUser);
		}

	}

	/**
	 * Creates groups "fsGroup_0" to "fsGroup_499".
	 */
	private void create500FsGroups() throws TPDOperationException {
		for (int i = 0; i < 500; i++) {

			TPDCreateFsGroup fsGroup = new TPDCreateFsGroup();
			fsGroup.setName("fsGroup_" + i);
			this.createFsGroup(fsGroup);
		}

	}

	private void createBaseGroup() throws TPDOperationException {

		TPDCreateFsGroup fsGroup = new TPDCreateFsGroup();
		fsGroup.setName("Local Users");
		this.createFsGroup(fsGroup);

	}

	/**
	 * Permit and client lists are built once and passed to all 2000 share requests.
	 */
	private void create2000SmbShares(String fpg, String vfs, String fstore, String fshare, String fsharedir)
			throws TPDOperationException {

		List<String> allowClients = new ArrayList<String>(Arrays.asList("1.2.3.4/24", "2.3.4.5/24"));
		List<String> denyClients = new ArrayList<String>(Arrays.asList("9.8.7.6/20", "8.7.6.5/20"));
		String fileMode = "0707";
		String dirMode = "0707";
		List<TPDSmbPermit> allowPerms = new ArrayList<TPDSmbPermit>();
		TPDSmbPermit allowPerm = new TPDSmbPermit();
		allowPerm.setUserName("Everyone");
		allowPerm.setPermitValue(TPDSmbPermitValue.CHANGE);
		allowPerms.add(allowPerm);
		List<TPDSmbPermit> denyPerms = new ArrayList<TPDSmbPermit>();
		TPDSmbPermit denyPerm = new TPDSmbPermit();
		denyPerm.setUserName("local\\foouser");
		denyPerm.setPermitValue(TPDSmbPermitValue.CHANGE);
		denyPerms.add(denyPerm);

		// Node 1, i = 5 gives share "UnityScale_fshare_1_smb_5" in FPG "UnityScale_fpg_1_0", VFS
		// "UnityScale_vfs_1_0", store "UnityScale_fstore_1_0_0"; the zeros are appended as text.
		for (int i = 0; i < 2000; i++) {
			this.createSmbShare(new TPDCreateSmbShare(
					fshare + "smb_" + i,

					fpg + 0,
					vfs + 0,
					fstore + 0 + "_" + 0,
					fsharedir + "smb_" + i,
					F_COMMENT,
					true, allowClients, denyClients, allowPerms,
					denyPerms, null, null, false));
		}

	}

	private void create2000nfsShares(String fpg, String vfs, String fstore, String fshare,
			String fsharedir) throws TPDOperationException {
		// One read-only, no-root-squash options object is shared by every NFS share made here.
		TPDNfsOptions nfsOptions = new TPDNfsOptions(false, false, TPDNfsPrivilege.NO_ROOT_SQUASH,
				TPDNfsPermission.READ_ONLY, false, null);
		ArrayList<String> clients = new ArrayList<String>();
		Collections.addAll(clients, "nfsclient1", "nfsclient2");
		// Names follow the SMB pattern, for example "UnityScale_fshare_0_nfs_5" on store
		// "UnityScale_fstore_0_0_0".
		for (int i = 0; i < 2000; i++) {
			this.createNfsShare(new TPDCreateNfsShare(
					fshare
							+ "nfs_" + i,
					fpg + 0,
					vfs + 0,
					fstore + 0 + "_" + 0,
					fsharedir + "nfs_" + i,
					F_COMMENT, nfsOptions, clients, true));
		}
	}

	/**
	 * For FPG index i, creates one VFS with a virtual IP, 16 file stores of 1024 snapshots each,
	 * 14 snap-clean runs and antivirus scan history.
	 */
	private void createVfs(String fpg, String vfs, String fstore, int i)
			throws TPDException {

		String fpgName = fpg + i;
		String vfsName = vfs + i;
		TPDCreateVirtualFileServer createVirtualFileServer = new TPDCreateVirtualFileServer(vfs + i, fpg + i, F_COMMENT);
		TPDVirtualIp vip = new TPDVirtualIp();

		vip.setFspName(fpgName);
		vip.setVfsName(vfsName);
		// Every VFS gets the same network name and address.
		vip.setNetworkName("one.two.three.five");
		vip.setAddress("1.2.3.5");
		vip.setSubnetMask("255.255.255.0");
		vip.setVlanTag(0);

		createVirtualFileServer.setVip(vip);

		this.createVirtualFileServer(createVirtualFileServer);

		for (int j = 0; j < 16; j++) {
			String fstoreName = fstore + i + "_" + j;
			this.createFileStore(new TPDCreateFileStore(fstoreName, fpgName, vfsName, F_COMMENT));

			for (int k = 0; k < 1024; k++) {
				// Each snapshot is tagged with UNITYSCALABILITY.
				this.createFsSnap(new TPDCreateFsSnap(1024L, fpgName, vfsName, fstoreName, UNITYSCALABILITY));
			}
		}

		TPDStartFsSnapClean startfssnap = new TPDStartFsSnapClean(fpgName, TPDFsSnapCleanStrategy.MAXSPEED);
		startfssnap.setArrayUID(getArray().getArrayUID());

		TPDStopFsSnapClean stopfssnap = new TPDStopFsSnapClean(fpgName, false, getArray().getArrayUID());

		// Fourteen start/stop pairs leave snap-clean records for this FPG.
		for (int reclaim_count = 0; reclaim_count < 14; reclaim_count++) {

			this.startFsSnapClean(startfssnap);
			this.stopFsSnapClean(stopfssnap);
		}

		// Records are dated one per day: the first 13 days ago, the next 12 days ago, and so on;
		// start and end times are equal.
		List<TPDFsSnapClean> fsCleans = getFsSnapCleans(fpgName);
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_YEAR, -13);
		for (TPDBaseObject obj : fsCleans) {
			TPDFsSnapClean FsClean = (TPDFsSnapClean) obj;
			FsClean.setStartTime(cal.getTimeInMillis());
			FsClean.setEndTime(cal.getTimeInMillis());
			cal.add(Calendar.DAY_OF_YEAR, 1);
		}

		System.out.println("Adding 14 reclaim task for each VFS");
		// Walks every antivirus policy in the configuration, not only this VFS's, so each call
		// adds 14 more scans per policy.
		for (TPDBaseObject object : this.getFsAntivirusPolicies()) {
			cal = Calendar.getInstance();
			cal.add(Calendar.DAY_OF_YEAR, -13);
			TPDFsAntivirusPolicy avPolicy = (TPDFsAntivirusPolicy) object;
			avPolicy.setVendorName("MCAFEE");
			// Thirteen stopped scans dated 13 days ago through yesterday, one per day.
			for (int count = 0; count < 13; count++) {
				TPDFsAntivirusScan avScan = MimickerFsAntivirusScanFactory.makeAvScan(this.fsAntivirusScans,
						array.getArrayUID(), avPolicy, null, "STOPPED",
						"4099", "103", "20671", "26", cal.getTimeInMillis(), cal.getTimeInMillis());
				fsAntivirusScans.add(avScan);

				cal.add(Calendar.DAY_OF_YEAR, 1);

			}
			// After the loop cal points at today, so the running scan carries today's time.
			TPDFsAntivirusScan avScan = MimickerFsAntivirusScanFactory.makeAvScan(this.fsAntivirusScans,
					array.getArrayUID(), avPolicy, null, "RUNNING",
					"4099", "103", "20671", "26", cal.getTimeInMillis(), cal.getTimeInMillis());
			fsAntivirusScans.add(avScan);

		}

	}

	/**
	 * Amplify Hosts
	 * 
	 * @throws TPDException
	 */
	public void amplifyHosts(int numberOfHosts) throws TPDException {

		String arrayID = this.getArray().getArrayUID();

		for (int i = 0; i < numberOfHosts; i++) {
			// The request starts with empty descriptors; they are replaced below because the
			// location uses the name read from the request.
			TPDCreateHost createHost = new TPDCreateHost("hoth.1000." + i,
					null,
					null,
					TPDHostDescriptors.newBuilder().build(),
					null, null, null, null);

			TPDHostDescriptors hostDescriptors = TPDHostDescriptors
					.newBuilder()
					.setLocation(createHost.getName())
					.setIpAddress("1.11.11.1")
					.setOs("ESX 4.x/5.x")
					.setModel("11111111")
					.build();
			createHost.setDescriptors(hostDescriptors);
			createHost.setArrayUID(arrayID);

			this.createHost(createHost);

		}

	}

	/**
	 * Amplify Cpgs
	 */
	public void amplifyCpgs(int numberOfCpgs) throws TPDException {
		for (int i = 0; i < numberOfCpgs; i++) {
			this.createCpg(new TPDCreateCpg("FC_r1.1000." + i, -1, -1, -1, -1, null, null, null, null, null, null,
					null, "-p -devtype FC"));
		}
	}

	/**
	 * Amplify Volumes
	 */
	public void amplifyVolumes(int numberOfVolumes) throws TPDOperationException {

		System.out.println("Amplifying TPDVolume total of " + numberOfVolumes);
		List<TPDVolume> volumeList = getVolumes();
		int ID = 1000;
		// New volumes go into a short temporary list so each create works against at most 51
		// volumes rather than the whole set.
		setVolumes(new ArrayList<TPDVolume>());
		for (int i = 1; i <= numberOfVolumes; i++) {

			this.createVolumeBase(new TPDCreateVolumeBase("vol.1000000." + i,
					-1, ID++, -1, -1, "create volume", false, 512 * MI_B, -1, -1,
					null, null, null, null, null, null, null, null, null, null, -1, -1, -1));

			// When the temporary list passes 50 entries, for example after the 51st create, it is
			// moved into the full list and restarted.
			if (this.getVolumes().size() > 50) {
				volumeList.addAll(this.getVolumes());
				setVolumes(new ArrayList<TPDVolume>());
			}

		}
		// After the loop the temporary list always holds 50 or fewer, so the remainder is always
		// merged here.
		if (getVolumes().size() <= 50) {
			volumeList.addAll(this.getVolumes());
		}
		setVolumes(volumeList);
	}

	/**
	 * Odd-node sizes total 17 + 4 * 3 + 3 * 1 = 32 TiB, the same as the even set.
	 */
	private void create8OddNodeFpgs(int node, String fpg, String cpg) throws TPDException {
		this.createFileStoragePool(new TPDCreateFileStoragePool(fpg + 7,
				Long.valueOf(17 * TI_B), cpg, F_COMMENT, Integer.valueOf(node)));
		this.createFileStoragePool(new TPDCreateFileStoragePool(fpg + 6,
				Long.valueOf(3 * TI_B), cpg, F_COMMENT, Integer.valueOf(node)));
		this.createFileStoragePool(new TPDCreateFileStoragePool(fpg + 5,
				Long.valueOf(3 * TI_B), cpg, F_COMMENT, Integer.valueOf(node)));
		this.createFileStoragePool(new TPDCreateFileStoragePool(fpg + 4,
				Long.valueOf(3 * TI_B), cpg, F_COMMENT, Integer.valueOf(node)));

		this.createFileStoragePool(new TPDCreateFileStoragePool(fpg + 3,
				Long.valueOf(3 * TI_B), cpg, F_COMMENT, Integer.valueOf(node)));
		this.createFileStoragePool(new TPDCreateFileStoragePool(fpg + 2,
				Long.valueOf(1 * TI_B), cpg, F_COMMENT, Integer.valueOf(node)));
		this.createFileStoragePool(new TPDCreateFileStoragePool(fpg + 1,
				Long.valueOf(1 * TI_B), cpg, F_COMMENT, Integer.valueOf(node)));
		this.createFileStoragePool(new TPDCreateFileStoragePool(fpg + 0,
				Long.valueOf(1 * TI_B), cpg, F_COMMENT, Integer.valueOf(node)));

	}

	/**
	 * Even-node sizes total 16 + 4 + 6 * 2 = 32 TiB; the node index is passed to place each FPG.
	 */
	private void create8EvenNodeFpgs(int node, String fpg, String cpg) throws TPDException {

		this.createFileStoragePool(new TPDCreateFileStoragePool(fpg + 7,
				Long.valueOf(16 * TI_B), cpg, F_COMMENT, Integer.valueOf(node)));
		this.createFileStoragePool(new TPDCreateFileStoragePool(fpg + 6,
				Long.valueOf(4 * TI_B), cpg, F_COMMENT, Integer.valueOf(node)));
		this.createFileStoragePool(new TPDCreateFileStoragePool(fpg + 5,
				Long.valueOf(2 * TI_B), cpg, F_COMMENT, Integer.valueOf(node)));
		this.createFileStoragePool(new TPDCreateFileStoragePool(fpg + 4,
				Long.valueOf(2 * TI_B), cpg, F_COMMENT, Integer.valueOf(node)));

		this.createFileStoragePool(new TPDCreateFileStoragePool(fpg + 3,
				Long.valueOf(2 * TI_B), cpg, F_COMMENT, Integer.valueOf(node)));
		this.createFileStoragePool(new TPDCreateFileStoragePool(fpg + 2,
				Long.valueOf(2 * TI_B), cpg, F_COMMENT, Integer.valueOf(node)));
		this.createFileStoragePool(new TPDCreateFileStoragePool(fpg + 1,
				Long.valueOf(2 * TI_B), cpg, F_COMMENT, Integer.valueOf(node)));
		this.createFileStoragePool(new TPDCreateFileStoragePool(fpg + 0,
				Long.valueOf(2 * TI_B), cpg, F_COMMENT, Integer.valueOf(node)));

	}

	/**
	 * Callback that returns a replacement for a copied object.
	 */
	protected interface Fixer<T extends TPDBaseObject> {

		public T fix(TPDBaseObject t);

	}

	/**
	 * Very simple amplification
	 * 
	 * @param i
	 * @param these
	 * @param t
	 */
	protected <T extends TPDBaseObject> void amplify(int i, Collection<T> these, Fixer<T>... t) {

		// Any Fixer passed is rejected, so only the default renaming branch below ever runs.
		if (t != null && t.length > 0) {
			throw new InvalidParameterException("Sorry but we only support 0 or 1 fixers");
		}
		boolean first = true;

		// Copies per original use integer division: i = 100 over 8 objects gives 12 each, 96
		// added; an empty collection throws ArithmeticException.
		int m = i / these.size();
		ArrayList<TPDBaseObject> addthese = new ArrayList<TPDBaseObject>();

		for (TPDBaseObject tpdBaseObject : these) {
			for (int x = 0; x < m; x++) {
				if (first) {
					System.out.println("Amplifying " + tpdBaseObject.getClass().getSimpleName() + " by " + m
							+ " for a total of " + m * these.size());
					first = false;
				}
				// Generate data set copy
				TPDBaseObject object = this.makeCopy(tpdBaseObject);

				if (t != null && t.length > 0) {
					object = t[0].fix(object);
				} else {

					// Same suffix scheme as the nodes: copy x = 0 gets 10000000 appended.
					int n = 10000000 + x;

					object.setUID(object.getUID() + n);

					object.setName(object.getName() + n);

					// Objects without state or ID keep their ID; the others take the suffix value
					// as ID.
					if (!(object instanceof TPDNoStateNoIdBaseObject)) {
						object.setID(n); // Fix up our copies
					}
				}
				addthese.add(object);
			}
		}
		// Copies are added only after iteration ends; adding during the for-each would throw
		// ConcurrentModificationException.
		these.addAll((Collection<? extends T>) addthese);

	}

	/**
	 * This is somewhat hacky. It makes an assumption that the LID contains the
	 * port then makes the successive ports have increasing numbers in the port
	 * field. Ways to make this less of a hack are welcomed :-)
	 * 
	 * @param i
	 * @param objects
	 */
	protected <T extends TPDPort> void amplifyPorts(int i, List<T> objects) {
		boolean first = true;

		// Same integer division as amplify: 14 ports over 4 existing gives 3 copies of each.
		int m = i / objects.size();
		ArrayList<T> newObjects = new ArrayList<T>();

		for (T object : objects) {

			if (first) {
				System.out.println("Amplifying " + object.getClass().getSimpleName() + " by " + m
						+ " for a total of " + m * objects.size());
				first = false;
			}
			for (int x = 0; x < m; x++) {
				T port = makeCopy(object);

				// Copies start with no connections rather than inheriting the original's.
				port.setConnectedTo(new ArrayList<>());

				int n = 10000000 + x;

				TPDLpid lpid = port.getLpid();

				/**
				 * CARE CAREFUL WARNING VERY DANGER this works on the
				 * 'assumption' that the port num portion of the LPID is the
				 * same as the LPID Port config component
				 */
				TPDLpid modifiedLpid = TPDLpid.newBuilder(lpid).setPort(Long.parseLong(Long.toString(lpid.getPort())
						+ n)).build();

				port.setLpid(modifiedLpid);

				newObjects.add(port);

				// The UID is recomputed after the LPID is replaced, under the port's parent UID.
				TPDUidUtil.setUID(port.getParentUID(), port);
			}
		}
		objects.addAll(newObjects);
	}

	/**
	 * Amplifies the host paths. This is actually quite interesting as we just
	 * need to hack the WWN to be increasing so when iterating and adding in as
	 * we iterate we actually suffice as an increment in its own right!
	 * 
	 * @param i
	 * @param objects
	 */
	protected void amplifyHostPaths(int i, List<TPDHostPath> objects) {
		boolean first = true;

		// Copies per original path use integer division, as in amplify.
		int m = i / objects.size();
		// Shared counter for WWN offsets across all original paths.
		int INCREMENT = 1;
		ArrayList<TPDHostPath> newObjects = new ArrayList<TPDHostPath>();

		for (TPDBaseObject object : objects) {
			if (object instanceof TPDHostPath) {
				TPDHostPath lhp = (TPDHostPath) object;

				if (first) {
					System.out.println("Amplifying " + lhp.getClass().getSimpleName() + " by " + m
							+ " for a total of " + m * objects.size());
					first = false;
				}

				for (int x = 0; x < m; x++) {

					TPDHostPath path;
					int n = 10000000 + x;

					if (lhp instanceof TPDFCHostPath) {
						path = (TPDHostPath) new TPDFCHostPath();
						// Copies of FC paths keep the original WWN plus an offset; INCREMENT grows
						// by 2 before each use, giving +3, +5, +7 and so on.
						BigInteger wwn = (BigInteger) SerializationUtils.clone(((TPDFCHostPath) lhp).getHostWWN());

						/**
						 * Note that we only need to add +2 every time 1 for
						 * previous X and 1 for our next X
						 */
						((TPDFCHostPath) path).setHostWWN(wwn.add(BigInteger.valueOf(INCREMENT += 2)));
						path.setType(TPDPortType.FC);
					} else {
						// Non-FC originals produce bare iSCSI paths with no fields copied beyond
						// array and port.
						path = (TPDHostPath) new TPDISCSIHostPath();
						path.setType(TPDPortType.ISCSI);
					}

					// Array and port come from the original before the UID is derived under the
					// array.
					path.setArrayUID(lhp.getArrayUID());
					path.setPort(lhp.getPort());

					TPDUidUtil.setUID(lhp.getArrayUID(), path);

					newObjects.add(path);

				}
			}
		}
		objects.addAll(newObjects);
	}

	/**
	 * Deep copy by Java serialization; the object graph must be serializable throughout.
	 */
	@SuppressWarnings("unchecked")
	private <T extends Serializable> T makeCopy(T t) {
		return (T) SerializationUtils.clone(t);
	}

	/**
	 * Amplify VLUNs
	 */
	protected void amplifyVluns() throws TPDException {

		List<TPDHost> hostList = this.getHosts();
		List<TPDHostPath> hostPaths = this.getHostPath();
		List<TPDVolume> volumeList = this.getVolumes();

		// Volumes per host use integer division: 103 volumes over 10 hosts gives 10 each, leaving
		// the last 3 unexported.
		int exportedVolumePerHost = volumeList.size() / hostList.size();
		int hostPathIndex = 0, startVvIndex = 0, endVvIndex = 0;
		String arrayUID = super.getArray().getUID();

		long startLunID = 100l;
		List<TPDVlun> allVLUNs = new ArrayList<TPDVlun>();

		System.out.println("Amplifying Template VLUNs for a total of " + (hostList.size() * exportedVolumePerHost)
				+ " and Active VLUNs for a total of " + (hostList.size() * exportedVolumePerHost));

		for (TPDBaseObject hostObj : hostList) {

			TPDHost host = (TPDHost) hostObj;

			List<TPDVolume> vvSublist = null;

			endVvIndex = startVvIndex + exportedVolumePerHost;

			// Keeps the sublist end within the list size.
			if (endVvIndex > (volumeList.size() - 1)) {
				endVvIndex = volumeList.size();
			}

			vvSublist = TPDCollectionUtil.copy(volumeList.subList(startVvIndex, endVvIndex));

			startVvIndex = startVvIndex + exportedVolumePerHost;
			// Host paths are paired with hosts by position, so there must be at least as many host
			// paths as hosts.
			TPDHostPath tpdHostPath = hostPaths.get(hostPathIndex);
			// Rebind by Valid Name
			tpdHostPath.setHostName(host.getName());
			tpdHostPath.setHostUID(host.getUID());
			tpdHostPath.setDomain(host.getDomain());
			TPDUidUtil.setUID(host.getArrayUID(), tpdHostPath);
			for (TPDBaseObject obj : vvSublist) {
				TPDVolume volume = (TPDVolume) obj;

				// Create a Template VLUN
				TPDCreateVlun createVlun = new TPDCreateVlun(volume.getName(), 1,
						String.valueOf(startLunID++), null, host.getName(), false, true);

				MimickerVlunsFactory.createTemplateVlun(createVlun, startLunID++, allVLUNs, arrayUID, volume.getWWN(),
						volume.getUID(), host.getUID(), "host", this.dataTrackerInfo, host.getDomain());

				// Create a Active VLUN
				if (tpdHostPath instanceof TPDFCHostPath) {
					// The active VLUN kind follows the paired path: FC paths give FC VLUNs, any
					// other path is cast to iSCSI.
					MimickerVlunsFactory.createFCVlun(createVlun, startLunID++, allVLUNs,
							(TPDFCHostPath) tpdHostPath, volume, "host", this.dataTrackerInfo);
				} else {
					MimickerVlunsFactory.createISCSIVlun(createVlun, startLunID++, allVLUNs,
							(TPDISCSIHostPath) tpdHostPath, volume, "host", this.dataTrackerInfo);
				}
			}

			hostPathIndex++;
		}
		// Add the VLUNs
		super.setVluns(allVLUNs);
	}

	/*
	 * Creates a number of schedule tasks for the Array. Max allowed entry in
	 * MIMICKER properties for number of compact and copy schedules are used for
	 * amplification purpose.
	 */
	private void createSchedules() throws TPDException {

		// Fresh list of schedule tasks; it replaces the configuration's schedules at the end.
		List<TPDScheduleTask> scheduleTaskList = new ArrayList<TPDScheduleTask>();
		// Task IDs run from 1 in creation order, giving names TASK1, TASK2 and so on.
		int taskID = 1;
		TPDCreateSchedule schedule = null;
		TPDScheduleTask scheduleTask = null;
		Configuration config = this;
		// Create Store
		schedule = this.createSchedule(taskID);
		taskID++;
		schedule.setCommand("createvv -ro");
		schedule.setArrayUID(getArray().getArrayUID());
		scheduleTask = MimickerScheduledTaskFactory
				.createSchedule(schedule, getScheduleTasks(), config.getUserName());
		scheduleTaskList.add(scheduleTask);

		// Check health
		schedule = this.createSchedule(taskID);
		taskID++;
		schedule.setCommand("checkhealth alert");
		schedule.setArrayUID(getArray().getArrayUID());
		scheduleTask = MimickerScheduledTaskFactory
				.createSchedule(schedule, getScheduleTasks(), config.getUserName());
		scheduleTaskList.add(scheduleTask);

		// First compact for FC_r1
		schedule = this.createSchedule(taskID);
		taskID++;
		schedule.setCommand("compactcpg -f FC_r1");
		schedule.setArrayUID(getArray().getArrayUID());
		scheduleTask = MimickerScheduledTaskFactory
				.createSchedule(schedule, getScheduleTasks(), config.getUserName());
		// Only this third task is created paused.
		scheduleTask.setPaused(true);
		scheduleTaskList.add(scheduleTask);

		// Compact schedules for at most the first 50 amplified CPGs
		for (int i = 0; i < 50; i++) {
			// Compaction schedules are capped at the smaller of 50 and the CPG count; with 20
			// CPGs, i stops at 20.
			int maxAllowedCompactSchedules = this.getInt(MimickerProps.NUMBER_OF_CPGS);
			if (i == maxAllowedCompactSchedules) {
				break;
			}
			schedule = this.createSchedule(taskID);
			taskID++;
			schedule.setCommand("compactcpg -f FC_r1.1000." + i);
			schedule.setArrayUID(getArray().getArrayUID());
			scheduleTask = MimickerScheduledTaskFactory
					.createSchedule(schedule, getScheduleTasks(), config.getUserName());
			scheduleTaskList.add(scheduleTask);
		}

		// createsv schedules to create copies for vol0 to vol49
		for (int i = 0; i < 50; i++) {
			// Snapshot schedules use the same cap with the volume count.
			int maxAllowedCopySchedules = this.getInt(MimickerProps.NUMBER_OF_VOLUMES);
			if (i == maxAllowedCopySchedules) {
				break;
			}
			schedule = this.createSchedule(taskID);
			taskID++;
			// The @...@ tokens are left in the command text as given.
			schedule.setCommand("createsv @vvname@.@y@@m@@d@@H@@M@@S@ vol.1000000." + i);
			schedule.setArrayUID(getArray().getArrayUID());
			scheduleTask = MimickerScheduledTaskFactory
					.createSchedule(schedule, getScheduleTasks(), config.getUserName());
			scheduleTaskList.add(scheduleTask);
		}

		super.setScheduleTasks(scheduleTaskList);
	}

	/**
	 * Every schedule gets the same fixed recurrence ranges; only the name changes, so taskID 4
	 * gives "TASK4".
	 */
	public TPDCreateSchedule createSchedule(int taskID) throws TPDOperationException {
		TPDScheduleRecurrence recurrence = new TPDScheduleRecurrence();
		recurrence.setMinutes(Arrays.asList(new TPDRecurrenceRange(7, 10)));
		recurrence.setHours(Arrays.asList(new TPDRecurrenceRange(3, 14)));
		recurrence.setDaysOfMonth(Arrays.asList(new TPDRecurrenceRange(10, 23)));
		recurrence.setMonths(Arrays.asList(new TPDRecurrenceRange(2, 3)));
		recurrence.setDaysOfWeek(Arrays.asList(new TPDRecurrenceRange(2, 5)));
		TPDCreateSchedule createSchedule = new TPDCreateSchedule("TASK" + taskID, recurrence);
		createSchedule.setArrayUID(getArray().getArrayUID());
		return createSchedule;
	}
}
