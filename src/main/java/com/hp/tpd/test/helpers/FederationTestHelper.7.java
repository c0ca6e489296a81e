package com.hp.tpd.test.helpers;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.MimickerImportVolumeTask;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.web.wrappers.base.OverallState;
import com.zennoro.inform.data.base.TPDComponentState;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.federation.TPDPeer;
import com.zennoro.inform.data.federation.TPDPeerPath;
import com.zennoro.inform.data.host.TPDFCHostPath;
import com.zennoro.inform.data.host.TPDHostAgent;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.port.TPDVirtPort;
import com.zennoro.inform.data.util.KeyValuePair;
import com.zennoro.inform.oiu.objects.OIUTrustedCredentials;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ArrayUtils;

public abstract class FederationTestHelper {

	/**
	 * Maps a federation test configuration name to the array names of the systems whose federation
	 * was pre-created.
	 */
	public static Map<String, List<String>> federationToWaitFor = new HashMap<>();
	private static Logger logger = Logger.getLogger(TestHelper.class);

	/**
	 * When a key's commands include importvvTask, that key is passed to
	 * addVolumeForErrorInjection.
	 */
	private final static Map<BigInteger, Map<ErrorInjectionCommand, ErrorInjectionDefition>> errorInjectioMap = new HashMap<>();
	private static List<OIUTrustedCredentials> oiuSystemCredentials;

	/**
	 * Visits every ordered pair of distinct systems, so A to B and B to A are both configured
	 * according to the two roles. After that it registers callbacks, creates zones, registers OIU
	 * migration sources and records the federation to wait for. Throws FE when a name is missing
	 * or a port lpid is not found in its configuration.
	 */
	public static void configureRemotePortWWNsAndPeersForFederation(FederationTestConfiguration fedTestConfig) throws Exception {
		Set<TestSystemDescription> systemsForPreCreatedFederation = new HashSet<>();
		if (fedTestConfig.enableSmartSan) {
			// Groups the federated systems that inject a federation by whether their
			// smartSANPortMap has at least 4 entries. A null map counts as false.
			Map<Boolean, List<TestSystemDescription>> smartSANTestSysMap = fedTestConfig.getSystemDscriptionMap().values().stream()
			 .filter(d -> d.getRole() == TestSystemRole.FEDERATED && d.injectFederation)
			 .map(d -> new KeyValuePair<>(d.smartSANPortMap != null && d.smartSANPortMap.size() >= 4, d))
			 .collect(Collectors.groupingBy(KeyValuePair::getKey, Collectors.mapping(KeyValuePair::getValue, Collectors.toList())));

			// Two groups means some injecting systems have at least four SmartSAN ports and some
			// have fewer. With autozone this mix is rejected, and the message lists the systems in
			// the short group.
			if (smartSANTestSysMap.size() == 2 && fedTestConfig.createFederationUsingAutozone) {
				throw new FE("These systems with 'injectFederation = true' have smartSanMap configured correctly for federation "
				 + fedTestConfig.getName()
				 + Joiner.on(',').join(smartSANTestSysMap.get(false).stream().map(d -> d.name).collect(Collectors.toList())));
			}
		}
		logger.info("FederationTest: Configuring remotePortWWN, Peers, PeerPaths maps. Injecting federations");
		// Both loops walk this same list, so its order fixes the order in which peers and paths
		// are appended.
		List<TestSystemDescription> sortedList = convertToSortedList(fedTestConfig.getSystemDscriptionMap());
		if (fedTestConfig.enableSmartSan) {
			i("FederationTest: zones will be created automatically if SMartSAN enabled ports are used for federation");
		}

		// Autozone takes effect only when SmartSAN is also enabled.
		boolean isSmartSanEnabled = fedTestConfig.enableSmartSan && fedTestConfig.createFederationUsingAutozone;
		//for each of the systems
		for (TestSystemDescription localEntry : sortedList) {
			String localSystemName = localEntry.name;
			if ((localSystemName == null) || localSystemName.isEmpty()) {
				throw new FE("Name is missing in TestSystemFescription.");
			}
			TestSystemDescription localSystemDesc = localEntry;
			TestSystemRole localSystemRole = localSystemDesc.getRole();

			Configuration localSystem = localSystemDesc.configuration;
			// Primary ports come first and alternates after them, so the parity pairing below
			// spans both lists.
			String[] peerPortListLocal = ArrayUtils.addAll(localSystemDesc.peerNspList, localSystemDesc.alternatePeerNspList);
			String[] hostPortListLocal = ArrayUtils.addAll(localSystemDesc.hostNspList, localSystemDesc.alternateHostNspList);


			TPDFCPort[] localSystemHostPort = new TPDFCPort[hostPortListLocal.length];
			TPDFCPort[] localSystemPeerPort = new TPDFCPort[peerPortListLocal.length];


			for (int i = 0; i < localSystemHostPort.length; i++) {
				localSystemHostPort[i] = getFcPort(localSystem, toTPDLpid(hostPortListLocal[i]));
				if (localSystemHostPort[i] == null) {
					throw new FE("FederationTest: localSystemHostPort " + hostPortListLocal[i] + "is null");
				}
			}
			// Peer ports are resolved only for federated systems. For other roles the array keeps
			// its length but holds only nulls.
			if (localSystemRole == TestSystemRole.FEDERATED) {
				for (int i = 0; i < localSystemPeerPort.length; i++) {
					localSystemPeerPort[i] = getFcPort(localSystem, toTPDLpid(peerPortListLocal[i]));

					if (localSystemPeerPort[i] == null) {
						throw new FE("FederationTest: localSystemPeerPort " + peerPortListLocal[i] + "is null");
					}
				}
			}
			for (TestSystemDescription peerEntry : sortedList) {
				String peerSystemName = peerEntry.name;
				if ((peerSystemName == null) || peerSystemName.isEmpty()) {
					throw new FE("Name is missing in TestSystemFescription.");
				}
				TestSystemDescription peerSystemDesc = peerEntry;
				TestSystemRole peerSystemRole = peerSystemDesc.getRole();

				logger.info(String
				 .format("FederationTest: local = %s (%s), peer = %s (%s)", localSystemName, localSystemRole.toString(),
					peerSystemName, peerSystemRole.toString()));

				//skip configuration of the same local and peer system
				if (localSystemName == peerSystemName) {
					/* To check for the new single system federation creation */
					if ((fedTestConfig.getSystemDscriptionMap().size() == 1) && (localSystemDesc.getRole() == TestSystemRole.FEDERATED) && (localSystemDesc.injectFederation)) {
						// A single-system federation is created only when the configuration has
						// exactly one system description.
						i("creating single system federation in " + localSystemName);
						injectFederation(fedTestConfig, localSystemDesc, localSystemHostPort, localSystemPeerPort, isSmartSanEnabled);
					}
					continue;
				}

				Configuration peerSystem = peerSystemDesc.configuration;


				String[] hostPortListPeer = ArrayUtils.addAll(peerSystemDesc.hostNspList, peerSystemDesc.alternateHostNspList);
				String[] peerPortListPeer = ArrayUtils.addAll(peerSystemDesc.peerNspList, peerSystemDesc.alternatePeerNspList);

				TPDFCPort[] peerSystemHostPort = new TPDFCPort[hostPortListPeer.length];
				TPDFCPort[] peerSystemPeerPort = new TPDFCPort[peerPortListPeer.length];

				for (int i = 0; i < hostPortListPeer.length; i++) {
					peerSystemHostPort[i] = getFcPort(peerSystem, toTPDLpid(hostPortListPeer[i]));
					if (peerSystemHostPort[i] == null) {
						throw new FE("FederationTest: peerSystemHostPort " + hostPortListPeer[i] + "is null");
					}
				}
				if (peerSystemRole == TestSystemRole.FEDERATED) {
					for (int i = 0; i < peerPortListPeer.length; i++) {
						peerSystemPeerPort[i] = getFcPort(peerSystem, toTPDLpid(peerPortListPeer[i]));
						if (peerSystemPeerPort[i] == null) {
							throw new FE("FederationTest: peerSystemPeerPort " + peerPortListPeer[i] + "is null");
						}
					}
				}

				//local system is federated
				if (localSystemRole == TestSystemRole.FEDERATED) {
					// This runs once for every other system in the list, not once per local
					// system.
					if (localSystemDesc.injectFederation) {
						injectFederation(fedTestConfig, localSystemDesc, localSystemHostPort, localSystemPeerPort, isSmartSanEnabled);
					}
					//system to another
					if (peerSystemRole == TestSystemRole.FEDERATED) {
						// With SmartSAN, no remote WWNs, peers or host paths are built here;
						// zoning is left to addRemoveFederationZones below.
						if (fedTestConfig.enableSmartSan) {
							if (localSystemDesc.injectFederation) {
								// Only the primary hostNspList is checked; the alternate host
								// ports are not required to be in smartSANPortMap.
								if (fedTestConfig.createFederationUsingAutozone && !Arrays.stream(localSystemDesc.hostNspList).allMatch(nsp -> localSystemDesc.smartSANPortMap.containsKey(nsp))) {
									throw new RuntimeException(
									 "To use 'createFederationUsingAutozone = true' all hostNsp ports must be in smartSANPortMap. System = " + localSystemName);
								}
								// The set keeps one entry even though this runs for every
								// federated peer. Zones for these systems are created only after
								// both loops finish.
								systemsForPreCreatedFederation.add(localSystemDesc);
							}

						} else if (localSystemDesc.addToFederationZone && peerSystemDesc.addToFederationZone) {
							TPDPeer tpdPeer = createTPDPeerInSourceForDestination(localSystem, peerSystem, 6);
							List<TPDPeerPath> peerPaths = new ArrayList<>();
							List<TPDHostPath> hostpaths = localSystem.getHostPath();
							// Creates an empty host path list so the addAll calls below have a
							// target.
							if (hostpaths == null) {
								hostpaths = new ArrayList<>();
								localSystem.setHostPath(hostpaths);
							}
							TPDHostAgent agent = FederationTestUtil.createHostAgentForInformHost(localSystem, peerSystem);
							for (int x = 0; x < localSystemHostPort.length; x++) {
								for (int i = 0; i < peerSystemPeerPort.length; i++) {
									// Pairs only ports whose indices have the same parity, since
									// the low bit of x ^ i is 0 only then. With 4 ports on each
									// side this gives
									// (0,0),(0,2),(1,1),(1,3),(2,0),(2,2),(3,1),(3,3), which is 8
									// of the 16 pairs.
									if ((x ^ i) % 2 == 0) {
										configureHostToPeerRemotePortWWN(PathOp.ADD, localSystemHostPort[x], peerSystemPeerPort[i], localSystem, peerSystem);
										List<TPDPeerPath> tpdPeerPaths = createTPDPeerPathfromLocalPortToRemotePort(tpdPeer, localSystem, localSystemHostPort[x], peerSystemPeerPort[i], 8);
										peerPaths.addAll(tpdPeerPaths);
										List<TPDFCHostPath> newHostPaths = createInFormHostPathsInSourceForDestination(localSystem, localSystemHostPort[x], agent, peerSystem, peerSystemPeerPort[i], 8);
										localSystem.getHostPath().addAll(newHostPaths);
									}
								}
							}
							for (int x = 0; x < localSystemPeerPort.length; x++) {
								for (int i = 0; i < peerSystemHostPort.length; i++) {
									if ((x ^ i) % 2 == 0) {
										configurePeerToHostRemotePortWWN(PathOp.ADD, localSystemPeerPort[x], peerSystemHostPort[i], localSystem, peerSystem);
										List<TPDPeerPath> tpdPeerPaths = createTPDPeerPathfromLocalPortToRemotePort(tpdPeer, localSystem, localSystemPeerPort[x], peerSystemHostPort[i], 0);
										peerPaths.addAll(tpdPeerPaths);
									}
								}
							}
							// Sets one combined list holding the host-to-peer paths and the
							// peer-to-host paths.
							tpdPeer.setPaths(peerPaths);
							localSystem.getPeers().add(tpdPeer);
						}
					}
					//peer to local
					else if (peerSystemRole == TestSystemRole.MIGRATION_SOURCE) {
						// checkDestination always takes the migration source first and the
						// federated system last.
						if (checkDestination(peerSystemName, peerSystemDesc, localSystemName)) {
							// Indices 0 and 1 are used directly, so the federated system needs at
							// least two peer ports and the migration source at least two host
							// ports. Otherwise this throws ArrayIndexOutOfBoundsException.
							for (int i = 0; i < 2; i++) {
								configurePeerToHostRemotePortWWN(PathOp.ADD, localSystemPeerPort[i], peerSystemHostPort[i], localSystem, peerSystem);
							}
							TPDPeer tpdPeerSlave = createTPDPeerInSourceForDestination(localSystem, peerSystem, 5);
							for (int x = 0; x < localSystemPeerPort.length; x++) {
								for (int i = 0; i < peerSystemHostPort.length; i++) {
									if ((x ^ i) % 2 == 0) {
										configurePeerToHostRemotePortWWN(PathOp.ADD, localSystemPeerPort[x], peerSystemHostPort[i], localSystem, peerSystem);
										List<TPDPeerPath> tpdPeerPaths = createTPDPeerPathfromLocalPortToRemotePort(tpdPeerSlave, localSystem, localSystemPeerPort[x], peerSystemHostPort[i], 0);
										tpdPeerSlave.getPaths().addAll(tpdPeerPaths);
									}
								}
							}
							localSystem.getPeers().add(tpdPeerSlave);
						}

					}
				}
				//local system is migration source
				else if (localSystemRole == TestSystemRole.MIGRATION_SOURCE) {
					//both are migration sources
					if (peerSystemRole == TestSystemRole.MIGRATION_SOURCE) {
						logger.info("FederationTest: local and peer BOTH are migration sources. - skipping");
					}
					//local is migration source and peer is federation
					else if (peerSystemRole == TestSystemRole.FEDERATED) {
						if (checkDestination(localSystemName, localSystemDesc, peerSystemName)) {
							TPDPeer tpdPeerMaster = createTPDPeerInSourceForDestination(localSystem, peerSystem, 3);
							List<TPDHostPath> hostpaths = localSystem.getHostPath();
							if (hostpaths == null) {
								hostpaths = new ArrayList<>();
								localSystem.setHostPath(hostpaths);
							}
							// The inform host is added only when the source is flagged
							// addAsMigrationSource and the federated peer injects its federation.
							if (localSystemDesc.addAsMigrationSource && peerSystemDesc.injectFederation) {
								addRemoveInformHostInLocalForPeer(PathOp.ADD, localSystemDesc, peerSystemDesc);
							}
							TPDHostAgent agent = FederationTestUtil.createHostAgentForInformHost(localSystem, peerSystem);
							for (int x = 0; x < localSystemHostPort.length; x++) {
								for (int i = 0; i < peerSystemPeerPort.length; i++) {
									if ((x ^ i) % 2 == 0) {
										configureHostToPeerRemotePortWWN(PathOp.ADD, localSystemHostPort[x], peerSystemPeerPort[i], localSystem, peerSystem);
										List<TPDPeerPath> tpdPeerPaths = createTPDPeerPathfromLocalPortToRemotePort(tpdPeerMaster, localSystem, localSystemHostPort[x], peerSystemPeerPort[i], 8);
										tpdPeerMaster.getPaths().addAll(tpdPeerPaths);
										List<TPDFCHostPath> newHostPaths = createInFormHostPathsInSourceForDestination(localSystem, localSystemHostPort[x], agent, peerSystem, peerSystemPeerPort[i], 8);
										localSystem.getHostPath().addAll(newHostPaths);
									}
								}
							}
							localSystem.getPeers().add(tpdPeerMaster);
						}
					}
				}
			}
		}

		//set-up smartSAN callbacks
		fedTestConfig.getSystemDscriptionMap().entrySet().stream()
		 .filter(e -> e.getValue().getRole() == TestSystemRole.FEDERATED)
		 .forEach(e -> {
			 // The lambda cannot throw checked exceptions, so failures are rethrown unchecked and
			 // abort the whole setup.
			 try {
				 e.getValue().configuration.setCallbacksEnabled(true);
				 e.getValue().configuration.addPostCommandCallback("createHost", FederationTestHelper.class, "createHostCallback");
				 e.getValue().configuration.addPostCommandCallback("addPath", FederationTestHelper.class, "addPathCallback");
				 e.getValue().configuration.addPreCommandCallback("deleteHost", FederationTestHelper.class, "deleteHostCallbackPre");
				 e.getValue().configuration.addPreCommandCallback("removePath", FederationTestHelper.class, "removePathCallbackPre");
				 if (e.getValue().overrideConfigurePortCommand) {
					 e.getValue().configuration.addPostCommandCallback("configureFCPort", FederationTestHelper.class, "configureFCPortCallbackPost");
				 }
			 } catch (Exception ex) {
				 throw new RuntimeException("Couldnot add SmartSAN callbacks: " + ex.getMessage(), ex);
			 }
		 });
		//create federation zones, automatically or manually
		if (fedTestConfig.createFederationUsingAutozone) {
			addRemoveFederationZones("auto", false, PathOp.ADD, new ArrayList<>(systemsForPreCreatedFederation));
		} else {
			addRemoveFederationZones("manual", false, PathOp.ADD, new ArrayList<>(systemsForPreCreatedFederation));
		}

		//do initial migartion source registrations
		fedTestConfig.getSystemDscriptionMap().entrySet().stream()
		 .filter(e -> e.getValue().getRole() == TestSystemRole.MIGRATION_SOURCE && e.getValue().isOIUSystem)
		 .forEach(e -> {
			 try {
				 logger.info("Adding OIU 3PAR mimicker " + e.getValue().configuration.getArray().getName());
				 TestHelper.addMimickerNoCreds(e.getValue().configuration.getArray().getIpAddress(), e.getValue().configuration);
				 if (e.getValue().addToCredentialStore) {
					 oiuSystemCredentials.add(FederationTestUtil.registerExternal3parSystemCredentialsAndConnect(e.getValue()));
				 }
			 } catch (Exception e1) {
				 throw new RuntimeException("Couldnot register OIU 3PAR arrays: " + e1.getMessage(), e1);
			 }
		 });
		if (fedTestConfig.enableNon3parSystems) {
			oiuSystemCredentials.addAll(FederationTestUtil.configureOiuMigrationSources(fedTestConfig));
		}

		// Replaces any earlier entry for the same configuration name.
		federationToWaitFor.put(fedTestConfig.name,
		 systemsForPreCreatedFederation.stream().map(s -> s.configuration.getArray().getName()).collect(Collectors.toList()));

	}

	/**
	 * Registers one pre-command callback, named "<cli command>CallbackPre", for each distinct
	 * injected command on every system of every federation. importvvTask gets no callback; its
	 * keyed volumes are handed to MimickerImportVolumeTask instead. An empty errorInjectioMap does
	 * nothing.
	 */
	public static void configureErrorInjection(FederationTestDatacenter dCenter) {
		errorInjectioMap.entrySet().stream()
		 .flatMap(e -> {
			 // This side effect runs lazily, once per map entry, when forEach pulls the stream.
			 if (e.getValue().containsKey(ErrorInjectionCommand.importvvTask)) {
				 MimickerImportVolumeTask.addVolumeForErrorInjection(e.getKey());
			 }
			 return e.getValue().keySet().stream();
		 })
		 .filter(cmd -> cmd != ErrorInjectionCommand.importvvTask)
		 .distinct()
		 .forEach(cmd -> {
			 try {
				 String commandName = ErrorInjectionDefition.getCliCommand(cmd);
				 // Example: a command named "x" is hooked to a method named "xCallbackPre" on this
				 // class.
				 String callbackName = commandName + "CallbackPre";
				 dCenter.getFederationsMap().values().stream()
				  .flatMap(f -> f.getSystemDscriptionMap().values().stream())
				  .forEach(t -> {
					  try {
						  logger.info("Enabling callback: " + commandName + "  in " + t.configuration.getArray().getName());
						  t.configuration.setCallbacksEnabled(true);
						  t.configuration.addPreCommandCallback(commandName, FederationTestHelper.class, callbackName);
					  } catch (Exception e) {
						  throw new RuntimeException("Couldnot add error injection callbacks: " + e.getMessage(), e);
					  }
				  });
			 } catch (Exception ex) {
				 throw new RuntimeException("Couldnot add error injection callbacks: " + ex.getMessage(), ex);
			 }
		 });
	}

	/**
	 * Keeps the order of getVirtPorts; a port with no virtual ports gives an empty list.
	 */
	public static List<BigInteger> getVirtualPortWWNs(TPDFCPort port) {
		List<BigInteger> list = new ArrayList<>();
		for (TPDVirtPort p : port.getVirtPorts()) {
			list.add(p.getPortWWN());
		}
		return list;
	}

	/**
	 * Only NORMAL is supported and is written as code 3 "Ready", the same as setFcPortIntoState
	 * uses for "ready".
	 */
	public static void setFcPortStatus(TPDFCPort tpdfcPort, TPDOverallState state) throws Exception {
		if (state != TPDOverallState.NORMAL) {
			throw new FE("Unknown state: + " + state.toString());
		}
		TPDXlatType aTPDXlatType_Actual = TPDXlatType.build(new BigInteger("3"), "Ready", "ready");
		TPDComponentState aTPDComponentState_State = TPDComponentState.build(aTPDXlatType_Actual, TPDOverallState.NORMAL);
		tpdfcPort.setState(aTPDComponentState_State);
	}

	public static void setFcPortIntoState(TPDFCPort tpdfcPort, String state) throws Exception {
		// Only these four states are accepted because descriptionMap and tpdOverallMap hold
		// entries only for codes 3, 4, 5 and 9. Any other code would build a state with a null
		// description and a null overall state.
		Preconditions.checkArgument(Lists.newArrayList("loss_sync", "ready", "error", "offline").contains(state),
		 "Unsupport fcport state: " + state + " in " + tpdfcPort.getLpid());

		Map<String, Integer> supportedStates = Maps.newHashMap();
		supportedStates.put("config_wait", 0);
		supportedStates.put("alpa_wait", 1);
		supportedStates.put("login_wait", 2);
		supportedStates.put("ready", 3);
		supportedStates.put("loss_sync", 4);
		supportedStates.put("error", 5);
		supportedStates.put("xxx", 6);
		supportedStates.put("non_participate", 7);
		supportedStates.put("taking_coredump", 8);
		supportedStates.put("offline", 9);
		supportedStates.put("fw_dead", 10);
		supportedStates.put("link_idle_for_reset", 11);
		supportedStates.put("dhcp_in_progress", 12);
		supportedStates.put("pending_reset", 13);
		supportedStates.put("unknown", 14);

		Map<Integer, String> descriptionMap = Maps.newHashMap();
		descriptionMap.put(9, "Offline");
		descriptionMap.put(3, "Ready");
		descriptionMap.put(4, "Loss Sync");
		descriptionMap.put(5, "Error");

		Map<Integer, OverallState> state2Overall = Maps.newHashMap();
		state2Overall.put(0, OverallState.DEGRADED);
		state2Overall.put(1, OverallState.DEGRADED);
		state2Overall.put(2, OverallState.DEGRADED);
		state2Overall.put(3, OverallState.NORMAL);
		state2Overall.put(4, OverallState.DEGRADED);
		state2Overall.put(5, OverallState.CRITIAL);
		state2Overall.put(6, OverallState.DEGRADED);
		state2Overall.put(7, OverallState.DEGRADED);
		state2Overall.put(8, OverallState.DEGRADED);
		state2Overall.put(9, OverallState.DEGRADED);
		state2Overall.put(10, OverallState.FAILED);
		state2Overall.put(11, OverallState.DEGRADED);
		state2Overall.put(12, OverallState.DEGRADED);
		state2Overall.put(13, OverallState.DEGRADED);
		state2Overall.put(14, OverallState.UNKNOWN);

		Map<Integer, TPDOverallState> tpdOverallMap = new HashMap<>();
		tpdOverallMap.put(9, TPDOverallState.DEGRADED); //offline
		tpdOverallMap.put(3, TPDOverallState.NORMAL);        //ready
		tpdOverallMap.put(4, TPDOverallState.DEGRADED); //losssync
		tpdOverallMap.put(5, TPDOverallState.FAILED);        //error


		// Example: "loss_sync" maps to code 4, description "Loss Sync" and overall DEGRADED.
		TPDXlatType aTPDXlatType_Actual = TPDXlatType.build(BigInteger.valueOf(supportedStates.get(state)),
		 descriptionMap.get(supportedStates.get(state)), state);


		TPDComponentState aTPDComponentState_State = TPDComponentState.build(aTPDXlatType_Actual, tpdOverallMap.get(supportedStates.get
		 (state)));
		tpdfcPort.setState(aTPDComponentState_State);
	}

	/**
	 * REMOVE writes 2/Disabled; every other op writes 1/Enabled.
	 */
	public static void setUniqNodeWwnEnabled(PathOp op, TPDFCPort tpdfcPort) {
		TPDXlatType aTPDXlatType_938 = TPDXlatType.build(new BigInteger(op == PathOp.REMOVE ? "2" : "1"),
		 op == PathOp.REMOVE ? "Disabled" : "Enabled", op == PathOp.REMOVE ? "disabled" : "enabled");
		tpdfcPort.setUniqueNodeWWN(aTPDXlatType_938);
	}


}
