package com.hp.tpd.test.helpers;
import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.federation.TPDFedPortInfo;
import com.zennoro.inform.data.federation.TPDFedSystem;
import com.zennoro.inform.data.federation.op.TPDSetFederationOp;
import com.zennoro.inform.data.host.TPDFCAgentInfo;
import com.zennoro.inform.data.host.TPDFCHostPath;
import com.zennoro.inform.data.host.TPDHostAgent;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.port.TPDNetPort;
import com.zennoro.inform.data.port.TPDNetPortIPv4;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.provisioning.TPDVolume;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Static helpers that clone test configurations and wire their FC ports, remote WWNs and
 * federation members.
 */
public abstract class FederationTestHelper {

    public static List<BigInteger> customSystemWWNs = new ArrayList<>();
    
    public static Configuration createCloneAndChangeWWN(Configuration sourceConfiguraton, String name, String ip, BigInteger wwnOffset) throws Exception {

        // The returned clone has its array WWN, UID, serial, ID, volume WWNs and FC port WWNs all
        // moved by one shared offset.
        TPDStorageArray arry = sourceConfiguraton.getArray();
        
        BigInteger offset = wwnOffset;
        BigInteger newWwn = arry.getWWN().add(offset);
        // customSystemWWNs is static, so uniqueness holds across every clone made in this JVM. On
        // a clash the offset grows by 1 until the sum is unused. Every later shift uses that final
        // offset.
        while (customSystemWWNs.contains(newWwn)) {
            //Keep trying till we come up with a unique WWN
            offset = offset.add(new BigInteger("1"));
            newWwn = arry.getWWN().add(offset);
        }
        customSystemWWNs.add(newWwn);

        // The array UID is the new WWN in uppercase hex, e.g. 255 becomes "FF".
        String newArrayUID = newWwn.toString(16).toUpperCase();
        String newSerialNumber = arry.getSerialNumber();

        if (newSerialNumber.matches("\\p{XDigit}+")) {
            // An all-digit serial is read as a decimal number and the offset is added, e.g.
            // "1234567" with offset 3 gives "1234570".
            newSerialNumber = new BigInteger(newSerialNumber).add(offset).toString().toUpperCase();
        } else {
            // Non-hex serials are rotated left by offset modulo length, e.g. "ABCDE" with offset 7
            // gives index 2 and "CDEAB".
            int index = offset.intValue() % newSerialNumber.length();
            newSerialNumber = newSerialNumber.substring(index) + newSerialNumber.substring(0, index);
        }

        String newIpAddress = ip;
        String newName = name;

        Configuration newConfig = Configuration.clone(sourceConfiguraton, newArrayUID, newSerialNumber, newWwn, newName);
        newConfig.getArray().setIpAddress(newIpAddress);

        //Increment the ID by offset
        Long newId = arry.getID() + offset.longValue();
        // The ID uses the final offset, which may exceed wwnOffset after a WWN clash.
        newConfig.getArray().setID(newId);

        // fix volumes wwns
        List<TPDVolume> volumes = new ArrayList<>();
        for (TPDVolume tpdVolume : newConfig.getVolumes()) {
            TPDVolume.Builder tpdVolumeBuilder = TPDVolume.newBuilder(tpdVolume);
            // Volume WWNs move by the same offset but are stored as lowercase hex, unlike the
            // array UID.
            tpdVolumeBuilder.setWWN(tpdVolume.getWWN().add(offset).toString(16));
            volumes.add(tpdVolumeBuilder.build());
        }
        newConfig.setVolumes(volumes);

        //Update the IP address
        List<TPDNetPort> adminPorts = newConfig.getArray().getAdminPorts();
        // The FC port WWN shifts are nested under this check. When the array has no admin port
        // list, node and port WWNs keep their source values while the array and volume WWNs move.
        if (adminPorts != null) {
            // Only the first IPv4 admin port takes the new address. Other admin ports keep the
            // source address.
            adminPorts.stream()
                    .filter(p -> (p instanceof TPDNetPortIPv4))
                    .findFirst()
                    .ifPresent(np -> np.setIpAddress(newIpAddress));
            
            for (TPDControllerNode node : newConfig.getArray().getNodes()) {
                List<TPDFCPort> allPorts = new ArrayList<>();
                allPorts.addAll(node.getFCPorts());
                allPorts.addAll(node.getRCFCPorts());
                allPorts.addAll(node.getFCoEPorts());

                for (TPDFCPort tpdfcPort : allPorts) {
                    // Port WWNs equal to -1 are left as they are. Any other value moves by the
                    // same offset as the array WWN, so partner references between clones stay
                    // consistent.
                    if (!new BigInteger("-1").equals(tpdfcPort.getNodeWWN()))
                        tpdfcPort.setNodeWWN(tpdfcPort.getNodeWWN().add(offset));

                    if (!new BigInteger("-1").equals(tpdfcPort.getPortWWN()))
                        tpdfcPort.setPortWWN(tpdfcPort.getPortWWN().add(offset));

                    if (!new BigInteger("-1").equals(tpdfcPort.getPartnerPortWWN()))
                        tpdfcPort.setPartnerPortWWN(tpdfcPort.getPartnerPortWWN().add(offset));

                    if (!new BigInteger("-1").equals(tpdfcPort.getPartnerNodeWWN()))
                        tpdfcPort.setPartnerNodeWWN(tpdfcPort.getPartnerNodeWWN().add(offset));
                }
            }
        }

        return newConfig;
    }
    
    public static TPDLpid toTPDLpid(String nsp) throws Exception{
        
        TPDLpid.Builder lpidBuilder = TPDLpid.newBuilder();
        
        try{
            String[] parts = nsp.split(":");
            
            if(parts.length==3) {
                // short string syntax
                int node = Integer.parseInt(parts[0]);
                int slot = Integer.parseInt(parts[1]);
                int port = Integer.parseInt(parts[2]);
                
                // Accepts node 0-7, slot 0-9 and port 0-9 in "n:s:p" form, e.g. "1:2:3". "8:0:1",
                // "1:2" and non-numeric parts are rejected.
                if(node <0 || node >7 || slot<0 || slot>9 || port<0 || port>9){
                    throw new Exception("Invalid NSP value");
                }
                
                lpidBuilder.setNode(node).setSlot(slot).setPort(port);
            } else {
                throw new Exception("Invalid NSP value");
            }
            
            return lpidBuilder.build();
        } catch (Exception e) {
            throw new FE("Invalid NSP value: %s", nsp);
        }
    }
    
    public static TPDFCPort getFcPort(Configuration configuration, String nsp) throws Exception {
        return getFcPort(configuration, toTPDLpid(nsp));
    }
    
    public static TPDFCPort getFcPort(Configuration configuration, TPDLpid nsp) throws Exception {
        for(TPDBaseObject obj : configuration.getArray().getFCPorts()){
            TPDFCPort port = TPDFCPort.class.cast(obj);
            if(port.getLpid().compareTo(nsp)==0)
                return port;
        }
        
        throw new FE("FC port %s not found. Port is missing or not FC ", nsp);
    }
    
    public static TPDFCPort getFcOrRcFcPort(Configuration configuration, TPDLpid nsp) throws Exception {
        // RC FC ports are searched before plain FC ports, so an lpid present in both lists
        // resolves to the RC port.
        for(TPDBaseObject obj : configuration.getArray().getRCFCPorts()){
            TPDFCPort port = TPDFCPort.class.cast(obj);
            if(port.getLpid().compareTo(nsp)==0)
                return port;
        }

        for(TPDBaseObject obj : configuration.getArray().getFCPorts()){
            TPDFCPort port = TPDFCPort.class.cast(obj);
            if(port.getLpid().compareTo(nsp)==0)
                return port;
        }
        
        throw new FE("FC port %s not found. Port is missing or not FC/RCFC ", nsp);
    }
    
    /**
     * Returns the list stored for lpid, creating and registering an empty one when none exists.
     */
    private static List<BigInteger> getOrCreateWwnFromRemotePortWWNMap(Configuration configuration, TPDLpid lpid) {
        Map<TPDLpid, List<BigInteger>> map = configuration.getRemotePortWWNs();

        if (map == null) {
            map = new HashMap<>();
        }

        List<BigInteger> list;

        if (!map.containsKey(lpid)) {
            list = new ArrayList<>();
            map.put(lpid, list);
        } else {
            list = map.get(lpid);
        }
        return list;
    }
    
    /**
     * ADD appends only WWNs not already present and keeps their order. Any other op removes every
     * occurrence of the given WWNs. An emptied list stays in the map.
     */
    public static void addRemotePortWWN(PathOp op, Configuration configuration, TPDLpid lpid, List<BigInteger> remoteWWNs) {
        List<BigInteger> list = getOrCreateWwnFromRemotePortWWNMap(configuration, lpid);

        if (op == PathOp.ADD) {
            for (BigInteger remoteWWN : remoteWWNs) {
                if (!list.contains(remoteWWN)) {
                    list.add(remoteWWN);
                }
            }
        } else {
            list.removeAll(remoteWWNs);
        }
    }
    
    public static void addRemotePortWWN(PathOp op, Configuration configuration, TPDLpid lpid, BigInteger remoteWWN) {
        List<BigInteger> list = getOrCreateWwnFromRemotePortWWNMap(configuration, lpid);

        if (op == PathOp.ADD) {
            if (!list.contains(remoteWWN)) {
                list.add(remoteWWN);
            }
        } else {
            // Removes only the first occurrence. Lists filled through ADD hold each WWN once.
            if (list.contains(remoteWWN)) {
                list.remove(remoteWWN);
            }
        }
    }
    
    public static void addVirtualPortRemotePortWWN(PathOp op, Configuration configuration, TPDLpid lpid, BigInteger virtulPortWWN, BigInteger remoteWWN) {

        Map<TPDLpid, Map<BigInteger, List<BigInteger>>> map;
        List<BigInteger> remoteWwnList;
        Map<BigInteger, List<BigInteger>> innerMap;

        map = configuration.getRemoteVPortWWNs();

        // The nested maps are built lazily, and only for ADD. A REMOVE that finds the lpid or
        // vport level absent returns without logging or changing anything.
        if (map == null) {
            if (op == PathOp.REMOVE)
                return;
            remoteWwnList = new ArrayList<>();
            innerMap = new HashMap<>();
            // A newly created list already holds remoteWWN, so the contains check in the ADD
            // branch below keeps it from being added twice.
            remoteWwnList.add(remoteWWN);
            innerMap.put(virtulPortWWN, remoteWwnList);
            map = new HashMap<>();
            map.put(lpid, innerMap);
            configuration.setRemoteVPortWWNs(map);
        } else if (!map.containsKey(lpid)) {
            if(op == PathOp.REMOVE)
                return;
            remoteWwnList = new ArrayList<>();
            innerMap = new HashMap<>();
            remoteWwnList.add(remoteWWN);
            innerMap.put(virtulPortWWN, remoteWwnList);
            map.put(lpid, innerMap);
        } else {
            innerMap = map.get(lpid);
            if (!innerMap.containsKey(virtulPortWWN)) {
                if(op == PathOp.REMOVE)
                    return;

                remoteWwnList = new ArrayList<>();
                remoteWwnList.add(remoteWWN);
                innerMap.put(virtulPortWWN, remoteWwnList);
            } else {
                remoteWwnList = innerMap.get(virtulPortWWN);
            }
        }

        if (op == PathOp.ADD) {
            if (!remoteWwnList.contains(remoteWWN)) {
                remoteWwnList.add(remoteWWN);
            }
            i("Added vportRemoteWWN in %s: lpid = %s, vport = %s, remotePort = %s ", configuration, lpid, virtulPortWWN.toString(16).toUpperCase(), remoteWWN.toString(16).toUpperCase());
        } else {
            remoteWwnList.remove(remoteWWN);
            i("Removed vportRemoteWWN in %s: lpid = %s, vport = %s, remotePort = %s ", configuration, lpid, virtulPortWWN.toString(16).toUpperCase(), remoteWWN.toString(16).toUpperCase());

            //Clean up emptied entries from these maps
            if (remoteWwnList.isEmpty()) {
                innerMap.remove(virtulPortWWN);
            }

            if (innerMap.isEmpty()) {
                map.remove(lpid);
            }
        }
    }

    public static <T> T as(Class<T> t, Object o) {
        // Yields null both for a non-matching type and for a null object.
        return t.isInstance(o) ? t.cast(o) : null;
    }

    public static void configureSystemsForFederationUsingSimplifiedZoning(FederationTestConfiguration fedTestConfig) throws Exception {
        createAndConfigureClones(fedTestConfig);
        configureFCPortsForFederation(fedTestConfig);
        configureRemotePortWWNsAndPeersForFederation(fedTestConfig);
        if (!fedTestConfig.createSsmcFederation) {
        }

        // WARN!!! fragile code ahead, and copy-paste too!
        fedTestConfig.getSystemDscriptionMap()
                .values()
                .stream()
                .filter(d -> d.getRole() == TestSystemRole.FEDERATED && d.injectFederation
                        && d.federationVersion == FederationVersion.FED331)
                .forEach(desc -> {
                    // For each injected FED331 system, every injected FED331 system, including
                    // itself, is built into a member and added to that system's federation. N such
                    // systems give N members in each federation.
                    fedTestConfig.getSystemDscriptionMap()
                            .values()
                            .stream()
                            .filter(d -> d.getRole() == TestSystemRole.FEDERATED && d.injectFederation
                                    && d.federationVersion == FederationVersion.FED331)
                            .map(d -> {
                                // init member
                                Configuration config = d.configuration;
                                TPDStorageArray array = config.getArray();
                                TPDFedSystem fedMem = new TPDFedSystem();
                                fedMem.setName(array.getName());
                                fedMem.setArrayUID(array.getArrayUID());
                                // Each NSP must equal the string form of an FC port's lpid, or the
                                // build fails. Port indexes are 1-based.
                                fedMem.setHostPorts(Arrays.stream(d.hostNspList)
                                        .map(nsp -> {
                                            // init host port
                                            return new TPDFedPortInfo(nsp, d.configuration.getPorts()
                                                    .get(TPDPortType.FC)
                                                    .stream()
                                                    .filter(p -> p.getLpid().toString().equals(nsp))
                                                    .map(p -> TPDFCPort.class.cast(p))
                                                    .findFirst()
                                                    .orElseThrow(() -> new RuntimeException("blah"))
                                                    .getPortWWN()
                                                    .toString(16)
                                                    .toUpperCase(), "host",
                                                    Arrays.asList(desc.hostNspList).indexOf(nsp) + 1);
                                        })
                                        .collect(Collectors.toList()));
                                fedMem.setPeerPorts(Arrays.stream(d.peerNspList)
                                        .map(nsp -> {
                                            // init peer port
                                            return new TPDFedPortInfo(nsp, d.configuration.getPorts()
                                                    .get(TPDPortType.FC)
                                                    .stream()
                                                    .filter(p -> p.getLpid().toString().equals(nsp))
                                                    .map(p -> TPDFCPort.class.cast(p))
                                                    .findFirst()
                                                    .orElseThrow(() -> new RuntimeException("blah"))
                                                    .getPortWWN()
                                                    .toString(16)
                                                    .toUpperCase(), "peer",
                                                    Arrays.asList(desc.peerNspList).indexOf(nsp) + 1);
                                        })
                                        .collect(Collectors.toList()));
                                return fedMem;
                            })
                            .forEach((TPDFedSystem m) -> {
                                desc.configuration.getFederation().addFedMember(m);
                            });
                });

        i("addMigrationSources = %s ", fedTestConfig.addMigrationSources);
        // With this flag off, no migration source is added at all and the method ends here.
        if (!fedTestConfig.addMigrationSources) {
            w("Migration Sources will not be added");
            return;
        }
        // WARN!!! fragile code ahead, and copy-paste too!
        for (Map.Entry<String, TestSystemDescription> entry : fedTestConfig.getSystemDscriptionMap(TestSystemRole.MIGRATION_SOURCE)
                .entrySet()) {
            TestSystemDescription desc = entry.getValue();
            // When no explicit destinationsToAdd list is set, the source goes to all of its
            // destinationSystems.
            List<String> destinationsToAdd = desc.destinationsToAdd != null ? desc.destinationsToAdd : desc.destinationSystems;

            i("%s addAsMigrationSource = %s ", desc.configuration.getArray().getName(), desc.addAsMigrationSource);
            if (!desc.addAsMigrationSource) {
                w("%s will not be added as Migration Source", desc.configuration.getArray().getName());
                continue;
            }

            TPDFedSystem migSrc = new TPDFedSystem();
            if (desc.isOIUSystem) {
                migSrc.setType("OIU");
            } else {
                migSrc.setType("SMS");
            }
            //Sanity check all dest systems must have federation, otherwise it is invalid
            if (!destinationsToAdd.stream()
                    .allMatch(s -> {
                        return fedTestConfig.getSystemDscriptionMap().containsKey(s) && fedTestConfig.getSystemDscriptionMap().get(s).injectFederation;
                    })) {
                throw new RuntimeException("Migration source " + desc.configuration.getArray().getName() + "  has destination(s) without federations.");
            }

            migSrc.setName(entry.getKey());
            migSrc.setArrayUID(desc.configuration.getArray().getArrayUID());
            migSrc.setHostPorts(Arrays.stream(desc.hostNspList).map(nsp -> {
                return new TPDFedPortInfo(nsp,
                        desc.configuration.getPorts().get(TPDPortType.FC).stream()
                                .filter(p -> p.getLpid().toString().equals(nsp))
                                .map(p -> TPDFCPort.class.cast(p))
                                .findFirst().orElseThrow(() -> new RuntimeException("host port " + nsp + " not found in config " + entry.getKey()))
                                .getPortWWN().toString(16).toUpperCase(),
                        "host", Arrays.asList(desc.hostNspList).indexOf(nsp) + 1);
            }).collect(Collectors.toList()));
            migSrc.setPeerPorts(Arrays.stream(desc.peerNspList).map(nsp -> {
                return new TPDFedPortInfo(nsp,
                        desc.configuration.getPorts().get(TPDPortType.FC).stream()
                                .filter(p -> p.getLpid().toString().equals(nsp))
                                .map(p -> TPDFCPort.class.cast(p))
                                .findFirst().orElseThrow(() -> new RuntimeException("host port " + nsp + " not found in config " + entry.getKey()))
                                .getPortWWN().toString(16).toUpperCase(),
                        "peer", Arrays.asList(desc.peerNspList).indexOf(nsp) + 1);
            }).collect(Collectors.toList()));

            // One op is built per migration source and reused for each of its destinations.
            TPDSetFederationOp addMigSourceFedOp = new TPDSetFederationOp(fedTestConfig.getName(), fedTestConfig.getComment(), migSrc);
            for (String destSysName : destinationsToAdd) {
                TestSystemDescription dstSystem = fedTestConfig.getSystemDscriptionMap().get(destSysName);
                if (dstSystem == null) {
                    throw new FE("Migration source " + desc.configuration.getArray().getName() + "  has non existing destination: " + destSysName);
                }
                // Only FED331 destinations store the key-value pair, keyed by the op key and
                // carrying the source array UID. Other versions are only logged.
                if (dstSystem.federationVersion == FederationVersion.FED331) {
                    dstSystem.configuration.addKeyValuePair(addMigSourceFedOp.getKey(), "fed", "0", 0L, addMigSourceFedOp.getFedSystem().getArrayUID(), addMigSourceFedOp.getValue());
                } else {
                    i("Destination Fed version is " + FederationVersion.FED322 +
                            "Migration source keyvalue pair will not be added to destination " + destSysName);
                }
            }
        }
    }

    public static List<TPDFCHostPath> createInFormHostPathsInSourceForDestination(Configuration source, TPDFCPort sourcePort, TPDHostAgent hAgent,
            Configuration destination, TPDFCPort destPort, int numVpaths) {
        List<TPDFCHostPath> hostPaths = new ArrayList<>();

        List<BigInteger> peerPortAndVirtualPorts = new ArrayList<>();

        // The physical peer port WWN comes first, then its virtual port WWNs. Each gets one path,
        // so the list holds 1 plus the number of virtual ports.
        peerPortAndVirtualPorts.add(destPort.getPortWWN());
        peerPortAndVirtualPorts.addAll(getVirtualPortWWNs(destPort));
        for (BigInteger destinationWWN : peerPortAndVirtualPorts) {
            // The destination array UID, in uppercase, is passed as the host name of each path.
            hostPaths.add(createTPDHostPathForWWN(source, sourcePort, destination.getArray().getArrayUID().toUpperCase(),
                    hAgent != null ? hAgent.getHostUID() : null, destinationWWN));
        }
        i("Added %d hostpaths (hostport-to-peerport) in %s,%s for %s", hostPaths.size(),
                source.getArray().getName(), sourcePort.getLpid().toString(), destination.getArray().getArrayUID().toUpperCase(),
                destPort.getLpid().toString());

        // createTPDHostPathForWWN clears hostAgentUID, so the agent UID has to be set in this
        // second pass, after the paths are built.
        if (hAgent != null) { // only InFormHostPath has hostAgentUID
            hostPaths
                    .stream()
                    .filter(hp -> hp instanceof TPDFCHostPath)
                    .map(hp -> TPDFCHostPath.class.cast(hp))
                    .forEach(hp -> hp.setHostAgentUID(hAgent.getUID()));
        }

        return hostPaths;
    }

    public static TPDFCHostPath createTPDHostPathForWWN(Configuration source, TPDFCPort sourcePort, String hostName, BigInteger hostWWN) {
        return createTPDHostPathForWWN(source, sourcePort, hostName, null, hostWWN);
    }

    public static TPDFCHostPath createTPDHostPathForWWN(Configuration source, TPDFCPort sourcePort, String hostName, String hostUID, BigInteger hostWWN) {
        TPDXlatType speedXlat = TPDXlatType.build(sourcePort.getMaxSpeed().getID(), sourcePort.getMaxSpeed().getDescription(),
                sourcePort.getMaxSpeed().getShortDescription());

        TPDFCAgentInfo agentInfo = new TPDFCAgentInfo();
        agentInfo.setSpeed(speedXlat);

        TPDFCHostPath hostPath = new TPDFCHostPath();
        hostPath.setHostWWN(hostWWN);
        hostPath.setAgentInfo(agentInfo);
        hostPath.setArrayUID(source.getArray().getArrayUID());
        hostPath.setType(TPDPortType.FC);
        // The name is the uppercase hex WWN, a dash and the port lpid, e.g. WWN 0x20 on "0:1:2"
        // gives "20-0:1:2".
        hostPath.setName(hostWWN.toString(16).toUpperCase() + "-" + sourcePort.getLpid().toString());
        hostPath.setPort(sourcePort.getLpid());
        hostPath.setHostUID(hostUID);

        // A null or empty host name leaves the path's host name unset.
        if (hostName != null && !hostName.isEmpty())
            hostPath.setHostName(hostName);

        hostPath.setHostAgentUID(null);

        // assign the host path's UID using its array UID
        TPDUidUtil.setUID(hostPath.getArrayUID(), hostPath);

        return hostPath;
    }
}
