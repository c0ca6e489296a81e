package com.hp.tpd.test.helpers;
import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDComponentState;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostDescriptors;
import com.zennoro.inform.data.host.TPDHostState;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.port.TPDDevicePos;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.port.TPDVirtPort;
import com.zennoro.inform.data.provisioning.TPDQos;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Static helpers that change ports and test configurations in place.
 */
public abstract class FederationTestHelper {

    // Maps each node to its partner node (0<->1, 2<->3, 4<->5, 6<->7)
    private static final Map<Long, Long> myMap2 = new HashMap<Long, Long>() {
        {
            put(1L, 0L);
            put(0L, 1L);
            put(2L, 3L);
            put(3L, 2L);
            put(4L, 5L);
            put(5L, 4L);
            put(6L, 7L);
            put(7L, 6L);
        }
    };

    public static void addFcPortDeviceConnectedTo(PathOp op,TPDFCPort tpdfcPort,
        String description) {
        TPDXlatType.Builder xlatType = TPDXlatType.newBuilder();
        // REMOVE leaves the port untouched. For other ops description must be non-null. An
        // unrecognised description still sets an empty device type.
        if(op != PathOp.REMOVE) {
            if(description.equalsIgnoreCase("Peer")) {
                xlatType.setDescription("Peer");
                xlatType.setId(new BigInteger("7"));
                xlatType.setShortDescription("peer");
            } else if(description.equalsIgnoreCase("host")) {
                xlatType.setDescription("Host");
                xlatType.setId(new BigInteger("1"));
                xlatType.setShortDescription("host");
            } else if(description.equalsIgnoreCase("Free")) {
                xlatType.setDescription("Free");
                xlatType.setId(new BigInteger("0"));
                xlatType.setShortDescription("free");
                // A free port has no connections, so the connection list is replaced with an empty
                // one.
                tpdfcPort.setConnectedTo(new ArrayList<>());
            }
            tpdfcPort.setDeviceConnected(xlatType.build());
        }
    }

    /**
     * 
     * Adds a connection to the device specified by the provided
     * string. The connection is identified by an instance of TPDDevicePos
     * 
     * @param tpdfcPort
     * @param host
     */
    public static void addConnectedTo(TPDFCPort tpdfcPort,
        String host) {
        // This overload always adds.
        addConnectedTo(PathOp.ADD, tpdfcPort,
            host);
    }

    public static void addConnectedTo(PathOp op,TPDFCPort tpdfcPort,
        Object device) {
        // Any op other than ADD removes. Every entry whose device equals the given one is removed,
        // and a null list is a no-op.
        if(op == PathOp.ADD) {
            if(tpdfcPort.getConnectedTo() == null) {
                tpdfcPort.setConnectedTo(new ArrayList<TPDDevicePos>());
            }
            // New connections always use position 0.
            TPDDevicePos pos = TPDDevicePos.newBuilder().setPosition(0)
                .setDevice(device).build();
            tpdfcPort.getConnectedTo().add(pos);
        } else {
            if(tpdfcPort.getConnectedTo() == null) {
                return;
            } else {
                List<TPDDevicePos> list = tpdfcPort.getConnectedTo().stream()
                    .filter(pos -> pos.getDevice().equals(device))
                    .collect(Collectors.<TPDDevicePos>toList());
                tpdfcPort.getConnectedTo().removeAll(list);
            }

        }
    }

    public static void setFcPortStateOverallStatus() {
    }

    public static void configFcPortToPeer(TPDFCPort tpdfcPort,
        int numVirtPorts) {
        // This runs first so that the virtual port WWNs are derived from the already adjusted peer
        // port WWN. With numVirtPorts of 0 or less the port gets an empty list.
        FederationTestHelper.configFcPortToPeer(tpdfcPort);
        List<TPDVirtPort> list = new ArrayList<TPDVirtPort>();
        for(int i = 1; i <= numVirtPorts; i++) {
            TPDVirtPort vport = TPDVirtPort.newBuilder()
                .setNodeWWN(tpdfcPort.getNodeWWN())
                .setPortWWN(tpdfcPort.getPortWWN()
                    .add(new BigInteger(i + "00000", 16)))
                .setVpIndex(i).build();
            list.add(vport);
        }
        tpdfcPort.setVirtPorts(list);

    }

    public static void disconnectFcPortFromFabric(TPDFCPort tpdfcPort) {
        TPDFCPort sam = FederationTestUtil.getSampleisconnectedFcPort();
        tpdfcPort.setDeviceConnected(sam.getDeviceConnected());
        TPDComponentState st = TPDComponentState.build(sam.getState().getActual(),
            sam.getState().getOverall()); 
        tpdfcPort.setState(st);

        // A disconnected port keeps no connections, and its mode becomes editable.
        tpdfcPort.setConnectedTo(new ArrayList<>());
        tpdfcPort.setConnectionModeEditable(true);

        tpdfcPort.setInvalidConfig(false);

    }

    public static void configFcPortToRCFC(TPDFCPort tpdfcPort) {
        TPDFCPort sam = FederationTestUtil.getSampleRCFCPort();
        tpdfcPort.setFailoverState(sam.getFailoverState());
        tpdfcPort.setMode(sam.getMode());
        tpdfcPort.setActualSpeed(sam.getActualSpeed());
        tpdfcPort.setConfiguredSpeed(sam.getConfiguredSpeed());
        tpdfcPort.setMaxSpeed(sam.getMaxSpeed());
        tpdfcPort.setDeviceConnected(sam.getDeviceConnected());
        tpdfcPort.setPciCardType(sam.getPciCardType());

        // The state is forced to Ready with normal overall status rather than copied from the
        // sample.
        TPDXlatType readyType = TPDXlatType.build(new BigInteger("3"), "Ready",
            "ready");
        TPDComponentState readyState = TPDComponentState.build(readyType,
            TPDOverallState.NORMAL);
        tpdfcPort.setState(readyState);
        tpdfcPort.setPartnerPortWWN(sam.getPartnerPortWWN());
        tpdfcPort.setPartnerNodeWWN(sam.getPartnerNodeWWN());
        tpdfcPort.setInvalidConfig(false);
        tpdfcPort.setPersona((short)-1);
        tpdfcPort.setPersonaModified(false);
        tpdfcPort.setModeChangeAllowed(true);
        tpdfcPort.setTopology(sam.getTopology());
        tpdfcPort.setConnectionType(sam.getConnectionType());
        tpdfcPort.setClass2Support(sam.getClass2Support());
        tpdfcPort.setVCN(sam.getVCN());
        tpdfcPort.setInterruptCoalesce(sam.getInterruptCoalesce());
        tpdfcPort.setConfigMode(sam.getConfigMode());
        tpdfcPort.setUniqueNodeWWN(sam.getUniqueNodeWWN());

        tpdfcPort.setArrayUID("2FF70002AC0184F2");
        tpdfcPort.setType(TPDPortType.FC);
        tpdfcPort.setOffline(false);
        tpdfcPort.setConnectionModeEditable(false);
        // The type is set twice; the later RCFC value is the one that stays.
        tpdfcPort.setType(TPDPortType.RCFC);

    }

    public static void configFcPortToPeer(TPDFCPort tpdfcPort) {
        TPDFCPort samPeer = FederationTestUtil.getSamplePeerPort();
        tpdfcPort.setMode(samPeer.getMode());
        tpdfcPort.setConfigMode(samPeer.getConfigMode());
        // Peer ports carry hex digit 6 of the port WWN as '2'; when that digit is 0, adding
        // 0x0000020000000000 sets it, e.g. 21000000000000AB becomes 21000200000000AB. The index
        // assumes a full 16-digit hex string.
        if(tpdfcPort.getPortWWN().toString(16).toUpperCase().toCharArray()[5] != '2') {
            tpdfcPort.setPortWWN(tpdfcPort.getPortWWN()
                .add(new BigInteger("0000020000000000", 16)));
        }
        // A peer port has no partner LPID. Its partner WWNs are new BigIntegers equal in value to
        // the sample's.
        tpdfcPort.setPartnerLpid(null);
        tpdfcPort.setPartnerNodeWWN(
            new BigInteger(samPeer.getPartnerNodeWWN().toString()));
        tpdfcPort.setPartnerPortWWN(
            new BigInteger(samPeer.getPartnerPortWWN().toString()));
        tpdfcPort.setDeviceConnected(samPeer.getDeviceConnected());
        // Peer configuration always leaves the connection list empty.
        tpdfcPort.setConnectedTo(new ArrayList<TPDDevicePos>());
    }
    
    public enum FcPortConnType{
        point,loop;
    }

    public static void configFcPortToRCFC(TPDFCPort tpdfcPort,
        Configuration config) throws Exception {
        configFcPortToRCFC(tpdfcPort);
    }

    public static void configFcPortToHost(TPDFCPort tpdfcPort,
        Configuration config) throws Exception {
        configFcPortToHostPrivate(tpdfcPort,
            config);
        TPDFCPort partnerPort = getPartnetPort(tpdfcPort,config);
        configFcPortToHostPrivate(partnerPort,
            config);
        // These are set again after both ports are configured. The first call copied the partner
        // WWNs before the partner's own peer bit was cleared, so without this the link could hold
        // stale values.
        tpdfcPort.setPartnerNodeWWN(partnerPort.getNodeWWN());
        tpdfcPort.setPartnerPortWWN(partnerPort.getPortWWN());
        partnerPort.setPartnerNodeWWN(tpdfcPort.getNodeWWN());
        partnerPort.setPartnerPortWWN(tpdfcPort.getPortWWN());
    }
    
    public static TPDFCPort getPartnetPort(TPDFCPort tpdfcPort,Configuration config) throws Exception{
        // Only nodes 0 to 7 have an entry in the partner map; any other node gets null here. The
        // partner LPID is stored on the port as a side effect.
        TPDLpid partnerLpid = TPDLpid.build(myMap2.get(tpdfcPort.getLpid().getNode()),tpdfcPort.getLpid().getSlot(),tpdfcPort.getLpid().getPort());
        tpdfcPort.setPartnerLpid(partnerLpid);
        TPDFCPort partnerPort = getFcPort(config,partnerLpid);
        return partnerPort;
    }

    private static void configFcPortToHostPrivate(TPDFCPort tpdfcPort,
        Configuration config) throws Exception {
        // Clear the peer bit in the WWNs if it is set
        if(tpdfcPort.getPortWWN().toString(16).toUpperCase().charAt(5) == '2') {
            tpdfcPort.setPortWWN(tpdfcPort.getPortWWN()
                .and(new BigInteger("FFFFFDFFFFFFFFFF",16)));
            tpdfcPort.setNodeWWN(
                tpdfcPort.getNodeWWN().and(new BigInteger("FFFFFDFFFFFFFFFF",16)));
            i("Fixed WWN of port " + tpdfcPort.getLpid().toString()
                + ". New value = " + tpdfcPort.getPortWWN().toString(16)
                    .toUpperCase());
        }
        TPDFCPort sam = FederationTestUtil.getSampleHostPort();
        tpdfcPort.setFailoverState(sam.getFailoverState());
        tpdfcPort.setMode(sam.getMode());
        tpdfcPort.setConfigMode(sam.getConfigMode());
        tpdfcPort.setDeviceConnected(sam.getDeviceConnected());
        tpdfcPort.setTopology(sam.getTopology());
        tpdfcPort.setConnectionType(sam.getConnectionType());
        tpdfcPort.setVCN(sam.getVCN());
        tpdfcPort.setInterruptCoalesce(sam.getInterruptCoalesce());
        tpdfcPort.setUniqueNodeWWN(sam.getUniqueNodeWWN());
        // getSFP must be non-null here.
        tpdfcPort.getSFP().setOverallState(TPDOverallState.NORMAL);
        tpdfcPort.setType(TPDPortType.FC);
        tpdfcPort.setOffline(false);
        tpdfcPort.setConnectionModeEditable(true);
        // A host port has no virtual ports, so any left from peer configuration are dropped.
        tpdfcPort.setVirtPorts(null);
        tpdfcPort.setConnectedTo(new ArrayList<TPDDevicePos>());
        tpdfcPort.setActualSpeed(sam.getActualSpeed());
    
        // This also records the partner LPID on this port; configuring the partner records the
        // reverse link.
        TPDFCPort partnerPort = getPartnetPort(tpdfcPort,config);

        tpdfcPort.setPartnerNodeWWN(partnerPort.getNodeWWN());
        tpdfcPort.setPartnerPortWWN(partnerPort.getPortWWN());

    }

    private static TPDBaseObject getDomainOrSetOrElseThrow(Configuration config,
        String domain) {
        AtomicReference<TPDBaseObject> domainOrSet = new AtomicReference<TPDBaseObject>(
            null);
        if(domain != null && !domain.isEmpty()) {
            // A "SET:" prefix, in any case, strips four characters and searches only domain object
            // sets. Without it, plain domains are tried first, then domain sets with the same
            // name. Null or empty input and unknown names throw.
            String domSetName = domain.toUpperCase().startsWith("SET:")
                ? domain.substring(4) : domain;
            if(!domain.toUpperCase().startsWith("SET:")) {
                config.getDomains().stream()
                    .filter(d -> d.getName().equals(domain)).findAny()
                    .ifPresent(tpdDom -> domainOrSet.set(tpdDom));
            }
            if(domainOrSet.get() == null) {
                config.getObjSets().stream()
                    .filter(os -> os.getType() == TPDObjectSetType.DOMAIN)
                    .filter(d -> d.getName().equals(domSetName)).findAny()
                    .ifPresent(tpdDom -> domainOrSet.set(tpdDom));
            }
            if(domainOrSet.get() == null) {
                throw new RuntimeException(
                    "DomainSet " + domain + " does not exist");
            }
        } else {
            throw new RuntimeException("domain is null");
        }
        return domainOrSet.get();
    }

    private static boolean checkDomainOrSetOrElseThrow(Configuration config,
        String domain) {
        // Callers use this for its exception; the boolean only says whether a set was matched.
        return getDomainOrSetOrElseThrow(config, domain) instanceof TPDObjectSet;
    }
    public static TPDHost addTPDHostInConfiguration(Configuration config,long id, String name, String domain,
        long persona, List<String> hostSets, List<TPDHostState> errorStates, Map<String, String> properties) {
        // The name check runs before anything is added, so a conflict leaves the configuration
        // untouched.
        checkForNameConflict(name, config, c -> c.getHosts());

        TPDHostDescriptors.Builder descriptorBuilder = TPDHostDescriptors.newBuilder();
        if (properties != null) {
            // Only the "oSName" key is read; with no properties the descriptors carry no OS.
            descriptorBuilder.setOs(properties.getOrDefault("oSName", null));
        }

        TPDHost.Builder hostBuilder = TPDHost.newBuilder();
        hostBuilder.setID(id).setName(name);

        if (domain != null && !domain.isEmpty()) {
            checkDomainOrSetOrElseThrow(config, domain);
            // The domain is stored as given, with any "SET:" prefix kept.
            hostBuilder.setDomain(domain);
        }
        hostBuilder.setPersona(persona).setUaRepLun(false).setInitChapEnabled(false).setTargetChapEnabled(false);
        if (errorStates != null && !errorStates.isEmpty()) {
            for (TPDHostState s : errorStates) {
                hostBuilder.addHostState(s);
            }
        }

        hostBuilder.setDescriptors(descriptorBuilder.build());

        TPDHost host = hostBuilder.build();
        // The array UID must be set before setUID, which reads it back from the host.
        host.setArrayUID(config.getArray().getArrayUID().toUpperCase());
        TPDUidUtil.setUID(host.getArrayUID(), host);
        List<TPDHost> hosts = config.getHosts();
        if (hosts == null) {
            hosts = new ArrayList<>();
            config.setHosts(hosts);
        }
        hosts.add(host);
        if (hostSets != null) {
            // Host sets are joined after the host is in the host list. Each name goes through
            // addObjectToObjectSet.
            hostSets.forEach(s -> addObjectToObjectSet(config, host, TPDObjectSetType.HOST, s));
        }
        return host;
    }

    public static void addDomainSetInTestSystem(TestSystemDescription desc, String name) throws RuntimeException {
        try {
            addObjectSetInConfig(TPDObjectSetType.DOMAIN, desc.configuration, desc.getNextId(SystemObjects.domainset), name,
                desc.domainSetMap.get(name));
        } catch (Exception e) {
            // Only the message is carried over; the original exception is not attached as the
            // cause.
            throw new RuntimeException(e.getMessage());
        }
    }

    public static void addHostSetInTestSystem(TestSystemDescription desc, String name) throws RuntimeException {
        try {
            addObjectSetInConfig(TPDObjectSetType.HOST, desc.configuration, desc.getNextId(SystemObjects.hostset), name,
                desc.hostSetMap.get(name));
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public static TPDQos addQoSGroupInConfig(Configuration config, long id, String name,
        Map<String, String> properties) {
        checkForNameConflict(name, config, c -> c.getQosList());

        TPDXlatType targetType =
            TPDXlatType.build(new BigInteger("2"), "Virtual Volume Set", "vvset");

        TPDXlatType priority =
            TPDXlatType.build(new BigInteger("1"), "Normal", "normal");

        // properties must be non-null here. A missing limit becomes -1, and a non-numeric value
        // throws NumberFormatException.
        Long maxLimitIops = Optional.ofNullable(properties.getOrDefault("maxLimitIops", null))
            .map(s -> Long.parseLong(s)).orElse(-1L);

        Long maxLimitBandwidth = Optional.ofNullable(properties.getOrDefault("maxLimitBandwidth", null))
            .map(s -> Long.parseLong(s)).orElse(-1L);

        Long minGoalIops = Optional.ofNullable(properties.getOrDefault("minGoalIops", null))
            .map(s -> Long.parseLong(s)).orElse(-1L);

        Long minGoalBandwidth = Optional.ofNullable(properties.getOrDefault("minGoalBandwidth", null))
            .map(s -> Long.parseLong(s)).orElse(-1L);

        Long latencyGoal = Optional.ofNullable(properties.getOrDefault("latencyGoal", null))
            .map(s -> Long.parseLong(s)).orElse(-1L);

        TPDQos qos = new TPDQos();
        qos.setID(id);
        qos.setName(name);
        qos.setEnable(true);
        qos.setMaxLimitIops(maxLimitIops);
        qos.setMaxLimitBandwidth(maxLimitBandwidth);
        qos.setMinGoalIops(minGoalIops);
        qos.setMinGoalBandwidth(minGoalBandwidth);
        qos.setLatencyGoal(latencyGoal);
        qos.setTargetType(targetType);
        qos.setPriority(priority);

        // Unlike hosts, the QoS array UID is taken without upper-casing.
        qos.setArrayUID(config.getArray().getArrayUID());
        TPDUidUtil.setUID(qos.getArrayUID(), qos);

        // The QoS list is created on first use and stored in the configuration before the entry is
        // added.
        List<TPDQos> list = Optional.ofNullable(config.getQosList()).orElseGet(() -> {
            config.setQosList(new ArrayList<>());
            return config.getQosList();
        });
        list.add(qos);
        return qos;
    }

    public static void addVvSetInTestSystem(TestSystemDescription desc, String name) throws RuntimeException {
        try {
            addVvSetInConfig(desc.configuration, desc.getNextId(SystemObjects.vvset),
                name, desc.vvSetMap.get(name));

            // The set's property map must exist. The type text must match a VvSetType constant
            // exactly, since valueOf is case-sensitive.
            VvSetType type = (VvSetType) Optional.ofNullable(desc.vvSetMap.get(name).getOrDefault("type", null))
                .map(s -> VvSetType.valueOf(s))
                .orElse(VvSetType.NORMAL);

            if (type == VvSetType.QOS_GROUP) {
                // A QoS group gets its own id from the qos counter, separate from the volume set
                // id.
                addQoSGroupInConfig(desc.configuration, desc.getNextId(SystemObjects.qos), name,
                    desc.vvSetMap.get(name));
            }
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }

    }

    

    public static TPDObjectSet addVvSetInConfig(Configuration config, Long id, String name,
        Map<String, String> properties) {
        try {
            return addObjectSetInConfig(TPDObjectSetType.VOLUME, config, id, name, properties);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * The passes run in this order: domain sets, domains, host sets, volume sets. Each pass sees
     * the objects added by the earlier ones.
     */
    public static void addTPDObjectSetsInTestSystem(FederationTestDatacenter dCenter) throws Exception {
        addTPDObjectSetInTestSystem(dCenter,
            d -> d.domainSetMap != null && !d.domainSetMap.isEmpty(),
            d -> d.domainSetMap.entrySet().stream().map(x -> new Tuple<TestSystemDescription, String>(d, x.getKey())),
            FederationTestHelper::addDomainSetInTestSystem);

        addTPDDomainsInDatacenter(dCenter);

        addTPDObjectSetInTestSystem(dCenter,
            d -> d.hostSetMap != null && !d.hostSetMap.isEmpty(),
            d -> d.hostSetMap.entrySet().stream().map(x -> new Tuple<TestSystemDescription, String>(d, x.getKey())),
            FederationTestHelper::addHostSetInTestSystem);

        addTPDObjectSetInTestSystem(dCenter,
            d -> d.vvSetMap != null && !d.vvSetMap.isEmpty(),
            d -> d.vvSetMap.entrySet().stream().map(x -> new Tuple<TestSystemDescription, String>(d, x.getKey())),
            FederationTestHelper::addVvSetInTestSystem);
    }

    private static void addTPDObjectSetInTestSystem(
        FederationTestDatacenter dCenter,
        Predicate<TestSystemDescription> filter,
        Function<TestSystemDescription, Stream<Tuple<TestSystemDescription, String>>> mapper,
        BiConsumer<TestSystemDescription, String> createFunction) throws Exception {
        // Every system of every federation is visited. Systems whose map is null or empty are
        // skipped before the entries are expanded.
        dCenter.getFederationsMap().entrySet().stream()
            .flatMap(f -> f.getValue().getSystemDscriptionMap().values().stream())
            .filter(filter)
            .flatMap(mapper)
            .forEach(t -> createFunction.accept(t.x, t.y));
    }

    public static void addTPDDomainsInDatacenter(
        FederationTestDatacenter dCenter) throws Exception {
        dCenter.getFederationsMap().entrySet().stream()
            .flatMap(f -> (f.getValue()).getSystemDscriptionMap().values().stream())
            .filter(d -> d.domainMap != null
                && !d.domainMap.isEmpty())
            .flatMap(d -> d.domainMap.entrySet().stream()
                .map(x -> new Tuple<TestSystemDescription, String>(d, x.getKey())))
            .forEach(t -> {
                try {
                    // Ids are drawn per system from getNextId, so they follow the map's iteration
                    // order.
                    addTPDDomainInConfig(t.x.configuration, ((TestSystemDescription)t.x).getNextId(SystemObjects.domain), t.y,
                        ((TestSystemDescription)t.x).domainMap.get(t.y));
                } catch (Exception e) {
                    throw new RuntimeException(e.getMessage());
                }
            });
    }
    
    public static void addVvExportssInDatacenter(
        FederationTestDatacenter dCenter) throws Exception {
        dCenter.getFederationsMap().entrySet().stream()
            .flatMap(f -> (f.getValue()).getSystemDscriptionMap().values().stream())
            .filter(d -> d.vvExportMap != null
                && !d.vvExportMap.isEmpty())
            .flatMap(d -> d.vvExportMap.entrySet().stream()
                .map(x -> new Tuple<TestSystemDescription, String>(d, x.getKey())))
            .forEach(t -> {
                try {
                	addVvExportsInConfig(t.x, t.y, ((TestSystemDescription)t.x).vvExportMap.get(t.y));
                } catch (Exception e) {
                    throw new RuntimeException(e.getMessage());
                }
            });
    }
}
