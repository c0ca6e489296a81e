package com.hp.tpd.test.helpers;
import com.google.common.base.Preconditions;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.share.logger.Logger;
import com.zennoro.inform.api.TPDApi;
import com.zennoro.inform.api.internal.util.TPDPollExecutorUtil;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.federation.TPDFederationCluster;
import com.zennoro.inform.data.federation.TPDMigrationSystem;
import com.zennoro.inform.data.federation.TPDPeer;
import com.zennoro.inform.data.federation.TPDPeerPath;
import com.zennoro.inform.data.host.TPDFCHostPath;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostAgent;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.util.KeyValuePair;
import com.zennoro.inform.data.util.TPDCollectionUtil;
import com.zennoro.inform.datastore.immutable.IList;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Static helpers that add or remove federation peers, peer paths and inform host paths in test
 * configurations.
 */
public abstract class FederationTestHelper {

  private static Logger logger = Logger.getLogger(TestHelper.class);

  /**
   * Only validates the host name and logs; nothing in the configuration is changed.
   */
  public static void deleteHostCallbackPost(Configuration config, TPDBaseOp removehost) {
    Preconditions.checkArgument(removehost.getName() != null && !removehost.getName().isEmpty(),
        "deleteHostCallbackPost: host name == null, " + config.getArray().getName());
    i("FederationTest: deleteHost post-callback invoked in %s. Host = %s", config.getArray().getName(),
      removehost.getName());
  }

  private static void removeLeftOverPaths(Configuration config, TPDBaseOp removehost) {
    List<TPDHostPath> paths =
      config.getHostPath()
        .stream()
        .filter(
          hp -> hp.getType() == TPDPortType.FC && hp.getHostName().equals(removehost.getName()) && hp.getPort() != null)
        .collect(Collectors.toList());
    if (paths != null && paths.size() > 0) {
      logger.info("Removing " + paths.size() + " left over paths");
      config.getHostPath().removeAll(paths);
    }
  }

  /**
   * A null or empty host name throws IllegalArgumentException before any path is touched.
   */
  public static void deleteHostCallbackPre(Configuration config, TPDBaseOp removehost) {
    Preconditions.checkArgument(removehost.getName() != null && !removehost.getName().isEmpty(),
        "deleteHostCallbackPre: host name == null, " + config.getArray().getName());
    i("FederationTest: deleteHost pre-callback invoked in %s. Host = %s", config.getArray().getName(),
      removehost.getName());
    // Groups host WWNs by local port, so updateFederationPaths runs once per port with the
    // smartSAN check and polling enabled. FC paths are cast to TPDFCHostPath, so any other path
    // object of FC type throws ClassCastException.
    config.getHostPath()
        .stream()
        .filter(
          hp -> hp.getType() == TPDPortType.FC && removehost.getName().equals(hp.getHostName()) && hp.getPort() != null)
        .map(hp -> new KeyValuePair<TPDLpid, String>(hp.getPort(),
          ((TPDFCHostPath) TPDFCHostPath.class.cast(hp)).getHostWWN().toString(16).toUpperCase()))
        .collect(
          Collectors.groupingBy(KeyValuePair<TPDLpid, String>::getKey,
            Collectors.mapping(KeyValuePair<TPDLpid, String>::getValue, Collectors.toList())))
        .entrySet()
        .forEach(e -> updateFederationPaths(true, true, PathOp.REMOVE, config, removehost.getName(), e.getValue(),
          e.getKey()));
  }

  /**
   * Mirrors paths between one local FC port and its matching port on the peer array, in both
   * arrays' peers. It returns silently for a null port, a port outside the smartSAN map when that
   * map is checked, or an array or host that is not in the federation map. It throws if a
   * configuration property or an FC port is missing.
   */
  private static void updateFederationPaths(boolean checkSmartSanMap, boolean doPoll, PathOp op,
      Configuration config, String hostName, List<String> hostWWNs, TPDLpid port) {

    if (port == null) {
      return;
    }
    // The same exception is thrown whether the key is absent or mapped to null.
    TestSystemDescription localSysDesc =
      (TestSystemDescription) Optional
        .ofNullable(config.getProperties().getOrDefault("TestSystemDescription", null))
        .map(o -> (TestSystemDescription) config.getProperties().get("TestSystemDescription"))
        .orElseThrow(
          () -> new RuntimeException(
              "updateFederationPaths: TestSystemDescription property not found in configuration"));

    if (checkSmartSanMap && !localSysDesc.smartSANPortMap.containsKey(port.toString())) {
      i("updateFederationPaths: Not a samrtSAN enabled port: " + port.toString());
      return;
    }

    FederationTestConfiguration fedTestConfig =
      (FederationTestConfiguration) Optional
        .ofNullable(config.getProperties().getOrDefault("FederationTestConfiguration", null))
        .map(o -> (FederationTestConfiguration) config.getProperties().get("FederationTestConfiguration"))
        .orElseThrow(
          () -> new RuntimeException(
              "updateFederationPaths: FederationTestConfiguration property not found in configuration"));

    if (!fedTestConfig.getSystemDscriptionMap().containsKey(config.getArray().getName())) {
      i("updateFederationPaths: Array is not a federation member" + config.getArray().getName());
      return;
    }

    // hostName is matched case-insensitively against each member's array UID, not against a host
    // name.
    Optional<TestSystemDescription> peerSystemDescOptionsl =
      fedTestConfig.getSystemDscriptionMap().values().stream()
        .filter(d -> d.configuration.getArray().getArrayUID().equalsIgnoreCase(hostName)).findFirst();

    if (!peerSystemDescOptionsl.isPresent()) {
      i("updateFederationPaths: host name is not a federation member" + hostName);
      return;
    }

    TestSystemDescription peerSystemDesc = peerSystemDescOptionsl.get();
    if (!fedTestConfig.getSystemDscriptionMap().containsKey(peerSystemDesc.configuration.getArray().getName())) {
      i("updateFederationPaths: Peer array is not a federation member" + config.getArray().getName());
      return;
    }

    Configuration localSystem = config;
    Configuration remoteSystem = peerSystemDesc.configuration;
    TPDFCPort hostPort =
      localSystem.getPorts().get(TPDPortType.FC).stream().map(p -> (TPDFCPort) TPDFCPort.class.cast(p))
        .filter(fcp -> fcp.getLpid().equals(port)).findFirst().orElseThrow(
          () -> new RuntimeException("updateFederationPaths: Host FC Port not found: " + port));

    // Each host WWN has its 11th character set to '0' before it is matched against the peer's
    // physical FC port WWNs. Every string must be at least 11 characters long, or a
    // StringIndexOutOfBoundsException is thrown.
    Set<String> fixedhostWWNs = hostWWNs.stream().map(w -> {
      StringBuilder b = new StringBuilder(w);
      b.setCharAt(10, '0');
      return b.toString();
    }).collect(Collectors.toSet());

    // Both sides are compared as uppercase hex from BigInteger.toString(16), which drops leading
    // zeros. The host WWN strings must be built the same way or no peer port matches.
    TPDFCPort peerPort =
      remoteSystem.getPorts().get(TPDPortType.FC).stream().map(p -> (TPDFCPort) TPDFCPort.class.cast(p))
        .filter(fcp -> fixedhostWWNs.contains(fcp.getPortWWN().toString(16).toUpperCase())).findFirst()
        .orElseThrow(() -> new RuntimeException("updateFederationPaths: Peer FC Port not found: "));

    //configure remote ports portwwn for inform host paths
    configureHostToPeerRemotePortWWN(op, hostPort, peerPort, localSystem, remoteSystem);
    // The remote port WWN is configured on both sides before any peer path is built.
    configurePeerToHostRemotePortWWN(op, peerPort, hostPort, remoteSystem, localSystem);

    // add federation paths
    TPDPeer tpdPeerInLocalSystem =
      localSystem.getPeers().stream()
        .filter(p -> p.getNodewwn().equalsIgnoreCase(remoteSystem.getArray().getArrayUID())).findFirst()
        .orElseGet(() -> {
          TPDPeer p = createTPDPeerInSourceForDestination(localSystem, remoteSystem, 6);
          localSystem.getPeers().add(p);
          return p;
        });
    List<TPDPeerPath> tpdPeerPaths =
      createTPDPeerPathfromLocalPortToRemotePort(tpdPeerInLocalSystem, localSystem, hostPort, peerPort, 8);

    if (op == PathOp.ADD) {
      tpdPeerInLocalSystem.getPaths().addAll(tpdPeerPaths);
    } else {
      // removeAll drops only stored paths that are equal to the newly built ones, so removal
      // depends on TPDPeerPath equality.
      tpdPeerInLocalSystem.getPaths().removeAll(tpdPeerPaths);
      // On REMOVE, a missing peer is first created and added above, then dropped here once its
      // path list is empty.
      if (tpdPeerInLocalSystem.getPaths().isEmpty()) {
        localSystem.getPeers().remove(tpdPeerInLocalSystem);
      }
    }

    TPDPeer tpdPeerInRemoteSystem =
      remoteSystem.getPeers().stream()
        .filter(p -> p.getNodewwn().equalsIgnoreCase(localSystem.getArray().getArrayUID())).findFirst()
        .orElseGet(() -> {
          TPDPeer p = createTPDPeerInSourceForDestination(remoteSystem, localSystem, 6);
          remoteSystem.getPeers().add(p);
          return p;
        });
    // The remote-side path is built in the reverse direction, from peerPort to hostPort.
    tpdPeerPaths = createTPDPeerPathfromLocalPortToRemotePort(tpdPeerInRemoteSystem, remoteSystem, peerPort, hostPort, 0);

    if (op == PathOp.ADD) {
      tpdPeerInRemoteSystem.getPaths().addAll(tpdPeerPaths);
    } else {
      tpdPeerInRemoteSystem.getPaths().removeAll(tpdPeerPaths);
      if (tpdPeerInRemoteSystem.getPaths().isEmpty()) {
        remoteSystem.getPeers().remove(tpdPeerInRemoteSystem);
      }
    }

    // Only ADD binds host paths to the host agent. The host named hostName must already exist, or
    // a RuntimeException is thrown.
    if (op == PathOp.ADD) {
      TPDHostAgent hAgent = FederationTestUtil.createHostAgentForInformHost(config, remoteSystem);
      logger.info(op.toString() + "'ing host paths");
      TPDHost host =
        config.getHosts().stream().filter(h -> h.getName().equals(hostName)).findFirst()
          .orElseThrow(() -> new RuntimeException("Host not found " + hostName));
      hAgent.setHostUID(host.getUID());
      hAgent.setHostID(host.getID());

      // These paths are matched against the unmodified hostWWNs, not the fixed set used for the
      // peer port.
      config.getHostPath().stream().filter(hp -> hp instanceof TPDFCHostPath)
        .map(hp -> (TPDFCHostPath) TPDFCHostPath.class.cast(hp))
        .filter(hp -> hostWWNs.contains(hp.getHostWWN().toString(16).toUpperCase())).forEach(hp -> {
          hp.setHostAgentUID(hAgent.getUID());
          // An existing host UID is kept; it is filled in from the agent only when it is still
          // null.
          if (hp.getHostUID() == null) {
            hp.setHostUID(hAgent.getHostUID());
          }
        });

    }

    if (checkSmartSanMap) {
      //add or remove peers to smartsan zone
      logger.info("addRemoveMembersToTPDZone start");
      addRemoveMembersToTPDZone(op, localSystem, hostPort, hostWWNs);
      logger.info("addRemoveMembersToTPDZone end");
    }

    // Poll failures, including an interrupted sleep, are only logged. The 3000 ms sleep follows
    // each array's poll.
    try {
      if (doPoll) {
        logger.info("START doing FED poll in " + config.getArray().getName());
        TPDPollExecutorUtil.executePoll(config.getArray().getUID(), TPDEventComponentType.FEDERATION, 0);
        Thread.sleep(3000);
        logger.info("END doing FED poll in " + config.getArray().getName());

        logger.info("START doing FED poll in " + remoteSystem.getArray().getName());
        TPDPollExecutorUtil.executePoll(remoteSystem.getArray().getUID(), TPDEventComponentType.FEDERATION, 0);
        Thread.sleep(3000);
        logger.info("END doing FED poll in " + remoteSystem.getArray().getName());
      }
    } catch (Exception e) {
      w("FederationTest:  executePoll failed: " + e.getMessage());
    }
  }

  public static void createFederationManualZones(List<TestSystemDescription> list) {
    addRemoveFederationZones("manual", true, PathOp.ADD, list);
  }

  public static void removeFederationManualZones(List<TestSystemDescription> list) {
    addRemoveFederationZones("manual", true, PathOp.REMOVE, list);
  }

  /**
   * Returns the host found before any insert, so an ADD that creates the host returns null. REMOVE
   * leaves the host in place.
   */
  private static TPDHost addRemoveInformHostInLocalForPeer(PathOp op, TestSystemDescription localSystemDesc,
      TestSystemDescription peerSystemDesc) throws Exception {
    String hostName = peerSystemDesc.configuration.getArray().getArrayUID().toUpperCase();
    TPDHost host =
      localSystemDesc.configuration.getHosts().stream().filter(h -> h.getName().equals(hostName)).findFirst()
        .orElse(null);

    if (op == PathOp.ADD && host == null) {
      addTPDHostInConfiguration(localSystemDesc.configuration, localSystemDesc.getNextId(SystemObjects.host), hostName,
        null, 2L, null, null, null);
    }
    return host;
  }

  /**
   * Visits every ordered pair of distinct FEDERATED systems, so each pair is handled once in each
   * direction.
   */
  private static void addRemoveFederationZones(String zoneType, boolean doPoll, PathOp op,
      List<TestSystemDescription> sortedList) {
    for (TestSystemDescription localSystemDesc : sortedList) {
      for (TestSystemDescription peerSystemDesc : sortedList) {
        if (!localSystemDesc.name.equals(peerSystemDesc.name)) {
          if (localSystemDesc.getRole() == TestSystemRole.FEDERATED
              && peerSystemDesc.getRole() == TestSystemRole.FEDERATED) {
            try {
              addRemoveInformHostInLocalForPeer(op, localSystemDesc, peerSystemDesc);
              // Uses NSP entries 0 and 1, so hostNspList and peerNspList each need at least two
              // entries.
              for (int i = 0; i < 2; i++) {
                TPDFCPort hostPort =
                  getFcPort(localSystemDesc.configuration, toTPDLpid(localSystemDesc.hostNspList[i]));
                TPDFCPort peerPort =
                  getFcPort(peerSystemDesc.configuration, toTPDLpid(peerSystemDesc.peerNspList[i]));
                // Covers the peer port's physical WWN followed by the WWNs of its virtual ports.
                List<String> hostWwns =
                  Stream.concat(Stream.of(peerPort.getPortWWN()), peerPort.getVirtPorts().stream().map(vp -> vp.getPortWWN())).map(
                    bi -> bi.toString(16).toUpperCase()).collect(Collectors.toList());

                if (op == PathOp.ADD) {
                  List<TPDFCHostPath> newHostPaths =
                    createInFormHostPathsInSourceForDestination(localSystemDesc.configuration, hostPort, null,
                      peerSystemDesc.configuration, peerPort, 8);
                  localSystemDesc.configuration.getHostPath().addAll(newHostPaths);
                }

                // Only "auto" enables the smartSAN map check and zone update. The "manual" callers
                // skip both.
                updateFederationPaths(zoneType.equals("auto"), doPoll, op, localSystemDesc.configuration,
                  peerSystemDesc.configuration.getArray().getArrayUID().toUpperCase(), hostWwns, hostPort.getLpid());

              }
            } catch (Exception e) {
              // Only the message is kept, and the exception ends the whole loop.
              throw new RuntimeException(e.getMessage());
            }
            // One HOST poll per ordered pair runs after both ports are done.
            try {
              if (doPoll) {
                logger.info("START doing HOST poll in " + localSystemDesc.configuration.getArray().getName());
                TPDPollExecutorUtil.executePoll(localSystemDesc.configuration.getArray().getArrayUID(),
                  TPDEventComponentType.HOST, 0);
                Thread.sleep(3000);
                logger.info("END doing HOST poll in " + localSystemDesc.configuration.getArray().getName());
              }

            } catch (Exception e) {
              w("FederationTest:  executePoll failed: " + e.getMessage());
            }
          }
        }
      }
    }
  }

  /**
   * Get the set of configurations whose migration sources count reaches the threshold.
   * @param federationName The name of the federation cluster.
   * @param configurationList The list of all configurations.
   * @return The set of matching configurations.
   */
  public static Set<Configuration> getConfigurationSetWithMaxMigrationSourcesCount(String federationName,
      List<Configuration> configurationList) {
    // map from destination system UID to the number of source systems migrating to it.
    Map<String, Integer> systemMigrationSourceCountMap = new HashMap<>();
    // get the migration systems
    IList<TPDFederationCluster> federationClusterList = TPDApi.getInstance().getFederationManager().getFederationClusters();
    if (!TPDCollectionUtil.nullOrEmpty(federationClusterList)) {
      for (TPDFederationCluster federationCluster : federationClusterList) {
        // Only the first cluster with this exact name is counted; the break below skips any later
        // ones.
        if (federationCluster.getName().equals(federationName)) {
          List<TPDMigrationSystem> migrationSystemList = federationCluster.getMigrationSystems();
          if (!TPDCollectionUtil.nullOrEmpty(migrationSystemList)) {
            for (TPDMigrationSystem migrationSystem: migrationSystemList) {
              // count the number of source systems in the destination systems list
              List<String> destinationSystemUIDList = migrationSystem.getDestinationSystems();
              if (!TPDCollectionUtil.nullOrEmpty(destinationSystemUIDList)) {
                for (String destinationSystemUID : destinationSystemUIDList) {
                  Integer count = systemMigrationSourceCountMap.get(destinationSystemUID);
                  // The first time a destination is seen, its count starts at the number of
                  // federated systems, and each later sighting adds 1. With 3 federated systems, a
                  // destination listed by two migration systems goes 3, then 4, and so reaches the
                  // threshold of 4.
                  if (count == null) {
                    // set it to the number of federated systems.
                    count = new Integer(federationCluster.getFederatedSystems().size());
                  } else {
                    count += 1;
                  }
                  systemMigrationSourceCountMap.put(destinationSystemUID, count);
                }
              }
            }
          }

          // federation cluster found, quit the loop
          break;
        }
      }
    }

    // get the set of destination systems whose migration sources count reaches the threshold
    Set<String> destinationSystemUIDSet = new HashSet<>();
    for (String destinationSystemUID : systemMigrationSourceCountMap.keySet()) {
      // Destinations whose count is at least 4 are kept.
      if (systemMigrationSourceCountMap.get(destinationSystemUID).intValue() >= 4) {
        destinationSystemUIDSet.add(destinationSystemUID);
      }
    }

    // convert the destination system set to configuration set
    Set<Configuration> destinationConfigurationSet = new HashSet<>();
    for (Configuration configuration : configurationList) {
      // Array UIDs are matched case-sensitively here.
      if (destinationSystemUIDSet.contains(configuration.getArray().getArrayUID())) {
        destinationConfigurationSet.add(configuration);
      }
    }

    return destinationConfigurationSet;
  }

  /**
   * Check the importvv_task error injection.
   * @throws TPDException An exception is thrown if error injection is triggered.
   */
  public static void checkImportVvTaskErrorInjection(BigInteger volWwn) throws TPDException {

    // trigger the error
    if (pmErrorInjectionTriggered(ErrorInjectionCommand.importvvTask, volWwn)) {
      throw new TPDException("Importvv task error injection");
    }

  }

  interface AnonClass {
    void noop();
  }

}
