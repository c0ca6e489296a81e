package com.hp.tpd.test.helpers;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.share.logger.Logger;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.federation.TPDFedSystem;
import com.zennoro.inform.data.federation.TPDFederation;
import com.zennoro.inform.data.federation.TPDFederationPortPair;
import com.zennoro.inform.data.federation.TPDPeer;
import com.zennoro.inform.data.federation.TPDPeerPath;
import com.zennoro.inform.data.federation.op.TPDBaseFederationOp;
import com.zennoro.inform.data.port.TPDFCPort;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ArrayUtils;

public abstract class FederationTestHelper {
	/**
	 * Keyed by array UID and shared by every test in the JVM. AddToConfiguredPortList throws on a
	 * repeated (array UID, lpid) pair, and nothing in this class removes entries, so configuring
	 * the same ports twice fails.
	 */
	static private ListMultimap<String, TPDLpid> configuredPortsMap = ArrayListMultimap.create();
	static private ListMultimap<String, TPDLpid> configuredFederationHostPortsMap = ArrayListMultimap.create();
    static private Logger logger = Logger.getLogger(TestHelper.class);

	/**
	 * Create TPDPeer and TPDPeerPath where local (host) is connected to remote (peer)
	 * 
	 * @param fedTestConfig
	 *            TestManager configuration with information for all systems
	 * @throws Exception
	 */
	public static void createPeerAndPeerPathsForMigrationSource(FederationTestConfiguration fedTestConfig) throws Exception {

		// System Description = Configuration + System Info
		Map<String, TestSystemDescription> migSourceSysDescMap = fedTestConfig.getSystemDscriptionMap(TestSystemRole.MIGRATION_SOURCE);

		for (Map.Entry<String, TestSystemDescription> sourceEntry : migSourceSysDescMap.entrySet()) {
			String localName = sourceEntry.getKey();
			TestSystemDescription localDesc = sourceEntry.getValue();
			List<String> destinationSystems = localDesc.destinationSystems;
			if ((destinationSystems == null) || destinationSystems.isEmpty()) {
				logger.warn("FederationTest: No destinations given for : " + localName);
				continue;
			}
			Configuration local = localDesc.configuration;

			String[] hostPortList = localDesc.hostNspList;

			for (String peerName : destinationSystems) {

				// The destination is looked up among systems of every role, not only migration
				// sources.
				if (!fedTestConfig.getSystemDscriptionMap().containsKey(peerName)) {
					throw new FE("Destination not found: " + peerName);
				}

				TestSystemDescription peerDesc = fedTestConfig.getSystemDscriptionMap().get(peerName);
				Configuration peer = peerDesc.configuration;

				String[] peerPortList = peerDesc.peerNspList;

				// Create master peer for the local (host site)
				TPDPeer tpdPeerMaster = createTPDPeerInSourceForDestination(local, peer, 3);

				// Only the first two entries of hostNspList and peerNspList are used, and both
				// arrays need at least two entries. The alternate lists are ignored here.
				TPDFCPort localSystemHostPort0 = getFcPort(local, toTPDLpid(hostPortList[0]));
				TPDFCPort localSystemHostPort1 = getFcPort(local, toTPDLpid(hostPortList[1]));

				TPDFCPort peerSystemPeerPort0 = getFcPort(peer, toTPDLpid(peerPortList[0]));
				TPDFCPort peerSystemPeerPort1 = getFcPort(peer, toTPDLpid(peerPortList[1]));

				List<TPDPeerPath> paths = FederationTestHelper.createTPDPeerPathfromLocalPortToRemotePort(tpdPeerMaster, local,
						localSystemHostPort0, peerSystemPeerPort0, 8);
				tpdPeerMaster.getPaths().addAll(paths);
				paths = FederationTestHelper.createTPDPeerPathfromLocalPortToRemotePort(tpdPeerMaster, local, localSystemHostPort1,
						peerSystemPeerPort1, 8);
				tpdPeerMaster.getPaths().addAll(paths);

				local.getPeers().add(tpdPeerMaster);

				// Create slave peer for the peer (remote site)
				TPDPeer tpdPeerSlave = createTPDPeerInSourceForDestination(peer, local, 5);

				// The slave side starts from peer ports. Unless those are in host mode, each call
				// adds a single path to the remote physical WWN.
				paths = FederationTestHelper.createTPDPeerPathfromLocalPortToRemotePort(tpdPeerSlave, peer, peerSystemPeerPort0, localSystemHostPort0,
						0);
				tpdPeerSlave.getPaths().addAll(paths);
				paths = FederationTestHelper.createTPDPeerPathfromLocalPortToRemotePort(tpdPeerSlave, peer, peerSystemPeerPort1, localSystemHostPort1,
						0);
				tpdPeerSlave.getPaths().addAll(paths);

				peer.getPeers().add(tpdPeerSlave);
			}
		}
	}

	/**
	 * Create TPDPeerPath, one path per remote WWN.
	 * 
	 * @param peer
	 *            TPDPeer to which this path is created.
	 * @param localPort
	 *            Port in the local system from which the link goest
	 * @param remotePort
	 *            remote port to which the path connects.
	 * @param maxVirtualPaths
	 *            not used.
	 * @return List of TPDPeerPath created.
	 */
	private static List<TPDPeerPath> createTPDPeerPathfromLocalPortToRemotePort(TPDPeer peer, Configuration config, TPDFCPort localPort,
			TPDFCPort remotePort, int maxVirtualPaths) {

		List<BigInteger> remotePortWWNs = new ArrayList<>();
		remotePortWWNs.add(remotePort.getPortWWN());

		// Only a host-mode local port fans out over the remote port's virtual WWNs. Example: a
		// remote port with 3 virtual WWNs gives 4 paths, while a peer-mode local port always gives
		// 1.
		if (localPort.isConfigModeHost()) {
			remotePortWWNs.addAll(FederationTestHelper.getVirtualPortWWNs(remotePort));
			i("TPDPeerPath Created in %s. localPort = %s (Host), remote port = %s (%s), #path = %d ", config.getArray().getName(),
					localPort.getLpid().toString(), remotePort.getLpid().toString(), remotePort.getPortWWN().toString(16).toUpperCase(),
					remotePortWWNs.size());
		} else {
			i("TPDPeerPath Created in %s. localPort = %s (Peer), remote port = %s (%s), #path = %d ", config.getArray().getName(),
					localPort.getLpid().toString(), remotePort.getLpid().toString(), remotePort.getPortWWN().toString(16).toUpperCase(),
					remotePortWWNs.size());
		}

		return createTPDPeerPathfromLocalPortToRemotePort(peer, config, localPort, remotePortWWNs);
	}

	/**
	 * Create TPDPeerPath, one path per remote WWN.
	 * 
	 * @param peer
	 *            TPDPeer to which this path is created.
	 * @param config
	 *            Configuration of the system to which the peer belongs.
	 * @param localPort
	 *            Port in the local system from which the link goest
	 * @param remotePortWWNs
	 *            a list of remote WWN to which the path connects.
	 * @return List of TPDPeerPath created.
	 */
	public static List<TPDPeerPath> createTPDPeerPathfromLocalPortToRemotePort(TPDPeer peer, Configuration config, TPDFCPort localPort,
			List<BigInteger> remotePortWWNs) {
		// One path is created per WWN, so an empty list gives an empty result.
		List<TPDPeerPath> paths = remotePortWWNs.stream().map(wwn -> {
			TPDPeerPath path = new TPDPeerPath();
			path.setWwn(wwn);
			// Colons in the lpid become spaces, e.g. "2:1:2" is stored as "2 1 2".
			path.setLpid(localPort.getLpid().toString().replace(':', ' '));
			if (localPort.isConfigModeHost()) {
				path.setHostPort(true);
			} else {
				path.setHostPort(false);
			}
			path.setArrayUID(config.getArray().getArrayUID());
			// The path UID is derived from the peer UID, so the peer's UID must already be set, as
			// it is at the end of peer creation.
			TPDUidUtil.setUID(peer.getUID(), path);
			return path;
		}).collect(Collectors.toList());

		return paths;
	}

	private static TPDPeer createTPDPeerInSourceForDestination(Configuration source, Configuration destination, int type) {
		return createTPDPeerInSourceForDestination(source, destination.getArray().getArrayUID(), destination.getArray().getName(), destination
				.getArray().getIpAddress(), "3PARdata", type);
	}

	/**
	 * Create TPDPeer in the source for the destination
	 * 
	 * @param source
	 *            source Configuration to which the created peer belongs
	 * @param destArrayWwn
	 *            TPDPeer.NodeWWN, typically Array UID or array SWD WWN.
	 * @param destArrayName
	 *            Arrat Name of destination system
	 * @param type
	 *            See TPDPeer type parameter, specifies Master=5, Peer=6, etc
	 * @return created TPDPeer object in the source configuration.
	 */
	public static TPDPeer createTPDPeerInSourceForDestination(Configuration source, String destArrayWwn, String destArrayName,
			String destArrayIpAddress, String destArrayVendor, int type) {
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		// The time is formatted in the JVM's zone, but the " PDT" suffix is appended whatever that
		// zone is.
		String datetime = dateFormat.format(date) + " PDT";

		TPDPeer tpdPeer = new TPDPeer();
		tpdPeer.setNodewwn(destArrayWwn);
		// The type is stored as its decimal string, e.g. 5 becomes "5".
		tpdPeer.setType(type + "");
		if (type == 1) {
			/*** When Source is not InServ type. No peer name, iplist, lastsent/recv */
		} else {
			tpdPeer.setPeerName(destArrayName);
			tpdPeer.setIplist(destArrayIpAddress);
			tpdPeer.setLastsent(datetime);
			tpdPeer.setLastrecv(datetime);
		}
		tpdPeer.setEncrypted("0");
		tpdPeer.setVendor(destArrayVendor);
		tpdPeer.setPaths(new ArrayList<>());
		tpdPeer.setArrayUID(source.getArray().getArrayUID());
		// The UID is derived from the array UID, so it must be set after setArrayUID.
		TPDUidUtil.setUID(tpdPeer.getArrayUID(), tpdPeer);

		i("TPDPeer Added in %s. Peer System = %s, Peer type = %s (%d) ", source.getArray().getName(), destArrayName,
				(type == 6 ? "Peer" : (type == 5 ? "Master" : (type == 1 ? "Non-InServ" : "Slave"))), type);

		return tpdPeer;
	}

	/**
	 * Clear remote port WWN list for the given port. Typically to be called before calling addRemotePortWWN().
	 * 
	 * @param config
	 * @param lpid
	 *            : LpidList in TPDLpid format (string will be converted for comparison)
	 */
	public static void clearRemotePortWWN(Configuration config, TPDLpid lpid) {

		// Each guard returns silently: no map, no entry for the lpid, or a null list. Otherwise
		// the list is emptied in place and the key is kept.
		if (config.getRemotePortWWNs() == null) {
			return;
		}

		if (!config.getRemotePortWWNs().containsKey(lpid)) {
			return;
		}

		if (config.getRemotePortWWNs().get(lpid) != null) {
			config.getRemotePortWWNs().get(lpid).clear();
		}
	}

	/**
	 * Detect illegal attempt to change port.
	 * 
	 * @param configuration
	 * @param lpid
	 * @throws Exception
	 */
	private static void AddToConfiguredPortList(Configuration configuration, TPDLpid lpid) throws Exception {
		// Duplicates are detected per array, so the same lpid may be configured on two different
		// arrays. A port named in two of the host, peer or conn-mode lists of one system throws
		// here.
		if (configuredPortsMap.containsEntry(configuration.getArray().getArrayUID(), lpid)) {
			throw new FE("Attempt to change configured port: %s", configuration.getArray().getName() + "." + lpid);
		}
		configuredPortsMap.put(configuration.getArray().getArrayUID(), lpid);
	}

	public static void configureFCPortsForFederation(FederationTestConfiguration fedTestConfig) throws Exception {

		for (Map.Entry<String, TestSystemDescription> entry : fedTestConfig.getSystemDscriptionMap().entrySet()) {
			TestSystemDescription desc = entry.getValue();
			Configuration configuration = desc.configuration;
			boolean isMigSource = desc.getRole() == TestSystemRole.MIGRATION_SOURCE;

			// ArrayUtils.addAll returns a copy of one array when the other is null, but returns
			// null when both are null, which makes the length read below fail. At least one array
			// of each pair must be given.
			String[] hostNspList = (String[]) ArrayUtils.addAll(desc.hostNspList, desc.alternateHostNspList);
			String[] peerNspList = (String[]) ArrayUtils.addAll(desc.peerNspList, desc.alternatePeerNspList);

			for (int i = 0; i < hostNspList.length; i++) {
				String hostPortStr = hostNspList[i];
				TPDLpid hostLpid = toTPDLpid(hostPortStr);
				// This entry is recorded before AddToConfiguredPortList checks for a duplicate, so
				// it stays in the map even when that check throws.
				configuredFederationHostPortsMap.put(configuration.getArray().getArrayUID(), hostLpid);
				AddToConfiguredPortList(configuration, hostLpid);
				TPDFCPort hostPort = getFcPort(configuration, hostLpid);
				setFcPortStatus(hostPort, TPDOverallState.NORMAL);
				configFcPortToHost(hostPort, configuration);
				// peerPortCustomization has no null check, unlike the optional port lists below,
				// so it must always be set.
				if (desc.peerPortCustomization.contains(FederationMimickerCloneOption.FCPORT_CLEAR_REMOTEWWPN)) {
					clearRemotePortWWN(configuration, hostLpid);
				}
			}

			// Peer ports of a migration source are neither configured nor registered, so they
			// never take part in the duplicate check.
			if (isMigSource == false) {
				// Initialize peer ports for migration target only.
				for (int i = 0; i < peerNspList.length; i++) {
					String peerPortStr = peerNspList[i];
					TPDLpid peerLpid = toTPDLpid(peerPortStr);
					AddToConfiguredPortList(configuration, peerLpid);
					TPDFCPort peerPort = getFcPort(configuration, peerLpid);
					setFcPortStatus(peerPort, TPDOverallState.NORMAL);
					configFcPortToPeer(peerPort, 8);
					if (desc.peerPortCustomization.contains(FederationMimickerCloneOption.FCPORT_CLEAR_REMOTEWWPN)) {
						clearRemotePortWWN(configuration, peerLpid);
					}
				}
			}

			if (desc.hostConnModePorts != null) {
				for (String nsp : desc.hostConnModePorts) {
					TPDLpid lpid = toTPDLpid(nsp);
					AddToConfiguredPortList(configuration, lpid);
					TPDFCPort port = getFcPort(configuration, lpid);
					configFcPortToHost(port, configuration);
					setFcPortIntoState(port, "ready");
				}
			}

			if (desc.peerConnModePorts != null) {
				for (String nsp : desc.peerConnModePorts) {
					TPDLpid lpid = toTPDLpid(nsp);
					AddToConfiguredPortList(configuration, lpid);
					TPDFCPort port = getFcPort(configuration, lpid);
					configFcPortToPeer(port, 8);
					setFcPortIntoState(port, "ready");
				}
			}

			// The state lists are not registered as configured ports, so they may name ports
			// already set up above. They run later, so for such a port the later state is applied
			// last.
			if (desc.lossSyncStatePorts != null) {
				for (String nsp : desc.lossSyncStatePorts) {
					TPDLpid lpid = toTPDLpid(nsp);
					TPDFCPort port = getFcPort(configuration, lpid);
					setFcPortIntoState(port, "loss_sync");
					addFcPortDeviceConnectedTo(PathOp.ADD, port, "Free");
				}
			}

			if (desc.errorStatePorts != null) {
				for (String nsp : desc.errorStatePorts) {
					TPDLpid lpid = toTPDLpid(nsp);
					TPDFCPort port = getFcPort(configuration, lpid);
					setFcPortIntoState(port, "error");
					addFcPortDeviceConnectedTo(PathOp.ADD, port, "Free");
				}
			}

			if (desc.uniqNodeWwnEnabledPorts != null) {
				for (String nsp : desc.uniqNodeWwnEnabledPorts) {
					TPDLpid lpid = toTPDLpid(nsp);
					TPDFCPort port = getFcPort(configuration, lpid);
					setUniqNodeWwnEnabled(PathOp.ADD, port);
				}
			}
		}
	}

	private static boolean checkDestination(String migSourceName, TestSystemDescription migrationSourceDesc, String fedSystemName) {
		if (migrationSourceDesc.destinationSystems == null || migrationSourceDesc.destinationSystems.isEmpty()) {
			logger.info("FederationTest: destination list for %s is null or empty - skipping", migSourceName);
			return false;
		} else {
			StringBuilder destStr = new StringBuilder();
			for (String s : migrationSourceDesc.destinationSystems) {
				destStr.append(s + " ");
			}

			logger.info(String.format("FederationTest: Destinations for %s are %s", migSourceName, destStr.toString()));
			if (migrationSourceDesc.destinationSystems.contains(fedSystemName) == false) {
				logger.info("FederationTest: peer is not a destination of local - skipping");
				return false;
			}
		}
		return true;
	}

	private static void configureHostToPeerRemotePortWWN(PathOp op, TPDFCPort localSystemHostPort, TPDFCPort peerSystemPeerPort, Configuration localSystem,
			Configuration peerSystem) {

		List<BigInteger> remotePortWwnList = new ArrayList<>();

		localSystemHostPort.getPortWWN();

		remotePortWwnList.clear();

		remotePortWwnList.add(peerSystemPeerPort.getPortWWN());
		remotePortWwnList.addAll(getVirtualPortWWNs(peerSystemPeerPort));

		String localSystemName = localSystem.getArray().getName();
		// The connected host is identified by the peer array WWN in upper-case hex.
		String hostName = peerSystem.getArray().getWWN().toString(16).toUpperCase();

		{
			StringBuilder remotePortwwnlist = new StringBuilder();
			for (BigInteger w : remotePortWwnList) {
				remotePortwwnlist.append(w.toString(16).toUpperCase() + " ");
			}

			logger.info(String.format("FederationTest: %s'ing %s-%s -> %s-%s map. Count = %d [ %s ]", op.toString(), localSystemName,
					localSystemHostPort.getLpid().toString(), hostName, peerSystemPeerPort.getLpid().toString(), remotePortWwnList.size(),
					remotePortwwnlist.toString()));
		}

		addRemotePortWWN(op, localSystem, localSystemHostPort.getLpid(), remotePortWwnList);
		logger.info(String.format("FederationTest: %s'ing %s-%s -> ConnectedTo %s", op.toString(), localSystemName,
				localSystemHostPort.getLpid().toString(), hostName));

		// addConnectedTo is called once per WWN, always with the same name. With one physical and
		// 3 virtual WWNs it is called 4 times.
		remotePortWwnList.forEach(wwn -> addConnectedTo(op, localSystemHostPort, hostName));

		addFcPortDeviceConnectedTo(op, localSystemHostPort, "Host");

	}

	private static void configurePeerToHostRemotePortWWN(PathOp op, TPDFCPort localSystemPeerPort, TPDFCPort peerSystemHostPort, Configuration localSystem,
			Configuration peerSystem) {

		BigInteger connectedYoDeviceNmae = peerSystem.getArray().getWWN();
		BigInteger peerSystemHostPortWWN = peerSystemHostPort.getPortWWN();
		TPDLpid localSystemPeerPortLpid = localSystemPeerPort.getLpid();

		{
			logger.info(String.format("FederationTest: %s %s-%s -> %s map. WWN = { %s }", op.toString(), connectedYoDeviceNmae, localSystemPeerPortLpid,
					peerSystemHostPort.getLpid().toString(), peerSystemHostPortWWN.toString(16).toUpperCase()));
		}

		configurePeerToHostRemotePortWWN(op, localSystemPeerPort, peerSystemHostPortWWN, localSystem, connectedYoDeviceNmae);
	}

	/**
	 * Configure peer to host remote port WWN
	 * 
	 * @param op
	 * @param localSystemPeerPort
	 * @param peerSystemHostPortWWN
	 * @param localSystem
	 * @param connectedYoDeviceNmae
	 */
	public static void configurePeerToHostRemotePortWWN(PathOp op, TPDFCPort localSystemPeerPort, BigInteger peerSystemHostPortWWN,
			Configuration localSystem, BigInteger connectedYoDeviceNmae) {
		TPDLpid localSystemPeerPortLpid = localSystemPeerPort.getLpid();

		addRemotePortWWN(op, localSystem, localSystemPeerPortLpid, peerSystemHostPortWWN);
		addConnectedTo(op, localSystemPeerPort, connectedYoDeviceNmae);

		// Each virtual port of the local peer port is mapped to the same host WWN and adds one
		// more connection. In total, addConnectedTo is called once plus once per virtual WWN.
		for (BigInteger vport : getVirtualPortWWNs(localSystemPeerPort)) {
			addVirtualPortRemotePortWWN(op, localSystem, localSystemPeerPortLpid, vport, peerSystemHostPortWWN);
			addConnectedTo(op, localSystemPeerPort, connectedYoDeviceNmae);
		}

		addFcPortDeviceConnectedTo(op, localSystemPeerPort, "Peer");
	}

	public static void createVirtualRemotePortWWNForDefaultMimicker(Configuration conf) throws Exception {
		// Both ports must exist in conf. Index i pairs each lpid with the host WWN at the same
		// index below.
		String[] peers = { "2:1:2", "3:1:2" };

		String suffix = "F2";

		// When this array's UID ends in F2 the suffix switches to F3, so the generated WWNs never
		// end with the same suffix as this array's UID.
		if (conf.getArray().getArrayUID().endsWith(suffix)) {
			suffix = "F3";
		}

		String[] hostPortWwnStr = { "22110002AC0184" + suffix, "23110002AC0184" + suffix };

		for (int i = 0; i < 2; i++) {
			TPDFCPort peer = FederationTestHelper.getFcPort(conf, peers[i]);
			BigInteger hostWwn = new BigInteger(hostPortWwnStr[i], 16);

			for (BigInteger vport : FederationTestHelper.getVirtualPortWWNs(peer)) {
				FederationTestHelper.addVirtualPortRemotePortWWN(PathOp.ADD, conf, peer.getLpid(), vport, hostWwn);
			}
		}
	}

	public static void CreateZonesAndAddAllSystemsWithDataCenter(FederationTestDatacenter dCenter) throws Exception {

		Map<String, FederationTestConfiguration> map = dCenter.getFederationsMap();

		for (FederationTestConfiguration fedTestConf : map.values()) {
			// The flag is cleared for every federation, so zones are always set up here, whatever
			// was set before.
			fedTestConf.doNotCreateZone = false;
			CreateZonesAndAddAllSystems(fedTestConf);
		}
	}

	public static void CreateZonesAndAddAllSystems(FederationTestConfiguration fedTestConfig) throws Exception {

		// doNotCreateZone acts once: a true value skips the remote port WWN and peer setup for
		// this call only and is reset to false, so the next call does the setup.
		if (fedTestConfig.doNotCreateZone == true) {
			fedTestConfig.doNotCreateZone = false;

		} else {
			configureRemotePortWWNsAndPeersForFederation(fedTestConfig);
		}
	}

	/**
	 * Inject federation information.
	 * 
	 * @param fedTestConfig
	 * @param localSystemDesc
	 * @param localSystemHostPort
	 * @param localSystemPeerPort
	 * @param isSmartSanZoned
	 * @return the created federation
	 * @throws Exception
	 */
	private static TPDFederation injectFederation(FederationTestConfiguration fedTestConfig, TestSystemDescription localSystemDesc,
			TPDFCPort localSystemHostPort[], TPDFCPort localSystemPeerPort[], boolean isSmartSanZoned) throws Exception {

		Configuration localSystem = localSystemDesc.configuration;
		// The UUID is generated once and stored back into the configuration, so every system
		// injected for the same federation shares it.
		String uuid = Optional.ofNullable(fedTestConfig.getFederationUuid()).orElseGet(() -> {
			fedTestConfig.setFederationUuid(UUID.randomUUID().toString());
			return fedTestConfig.getFederationUuid();
		});

		TPDFederation fed = new TPDFederation();
		fed.setName(fedTestConfig.getName());
		fed.setFedUUID(fedTestConfig.getFederationUuid());
		fed.setComments(fedTestConfig.getComment());
		fed.setArrayUID(localSystemDesc.configuration.getArray().getArrayUID());
		TPDUidUtil.setUID(fed.getArrayUID(), fed);
		// Save federation back into test configuration.
		localSystemDesc.configuration.setFederation(fed);

		// Both port arrays need at least two elements, and only the first two are used.
		TPDFederationPortPair localHostPortPair = new TPDFederationPortPair(localSystemHostPort[0], localSystemHostPort[1]);
		TPDFederationPortPair localPeerPortPair = new TPDFederationPortPair(localSystemPeerPort[0], localSystemPeerPort[1]);

		TPDFedSystem fedMember = new TPDFedSystem(localSystem.getArray().getName(), localSystem.getArray().getUID(), "FED", localHostPortPair,
				localPeerPortPair, null, isSmartSanZoned);

		TPDBaseFederationOp fedOp = new TPDBaseFederationOp(fed.getName(), fed.getFedUUID(), fed.getComments(), fedMember);

		// The federation operation is stored as a key/value pair on the local system only.
		localSystem.addKeyValuePair(fedOp.getKey(), "fed", "0", 0L, fedOp.getFedSystem().getArrayUID(), fedOp.getValue());
		return fed;
	}
}
