/*
 * Static helpers that build the data model for multi-array simulated configurations. They grow or
 * shrink lists of base objects by deep cloning or trimming, then renumber them. They create and
 * renumber controller node ports and size system disks by device type, then lay those disks out
 * across drive cages. They link two configurations by remote copy targets and groups, and prune or
 * disable license features. createGroup reads the first remote copy target of the source
 * configuration, so createTarget must have run on the same pair of configurations first.
 */
package com.hp.tpd.mimicker.data.multiarray;

import com.hp.tpd.mimicker.comm.TPDMimickerConnector;
import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.MimickerCageFactory;
import com.hp.tpd.mimicker.data.MimickerDataTrackerFactory;
import com.hp.tpd.mimicker.data.MimickerPortFactory;
import com.hp.tpd.mimicker.data.MimickerStorageArrayFactory;
import com.hp.tpd.mimicker.data.MimickerSystemDiskFactory;
import com.hp.tpd.mimicker.data.shermanfsconfigured.ConfigurationShermanFsReady;
import com.hp.tpd.mimicker.data.sim.ConfigurationSim;
import com.hp.tpd.mimicker.util.CloneUtils;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.TPDConnectorFactory;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDLicense;
import com.zennoro.inform.data.array.TPDLicenseFeature;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.TPDDiskPosition;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDNoStateNoIdBaseObject;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.data.cage.TPDCageDisk;
import com.zennoro.inform.data.cage.TPDDriveCage;
import com.zennoro.inform.data.cage.TPDMagazine;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.port.TPDFSPort;
import com.zennoro.inform.data.port.TPDISCSIPort;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.port.TPDRCIPPort;
import com.zennoro.inform.data.port.TPDSASPort;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.rc.TPDRemoteCopyTarget;
import com.zennoro.inform.data.rc.op.TPDCreateGroupTarget;
import com.zennoro.inform.data.rc.op.TPDCreateRCopyGroup;
import com.zennoro.inform.data.rc.op.TPDCreateRCopyTarget;
import com.zennoro.inform.data.rc.op.TPDPortPair;
import com.zennoro.inform.data.rc.op.TPDRemoteCopyMode;
import com.zennoro.inform.data.rc.op.TPDVolumePair;
import com.zennoro.inform.data.util.TPDCollectionUtil;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members and no constructor of its own; the helpers are reached through
 * subclasses in this package or called statically.
 */
abstract class MAConfigUtil implements Serializable{

    /**
     * 1024 * 1024 = 1,048,576 bytes.
     */
    private static final long MiB = 1024 * 1024;
    /**
     * 1,073,741,824 bytes; being a long, products such as 1920 * GiB are computed in long
     * arithmetic rather than overflowing int.
     */
    public static final long GiB = MiB * 1024;

    /**
     * Casts the argument to JSONArray, so any other type fails with ClassCastException; each
     * element is read with getString, in array order, into a new list.
     */
    protected static ArrayList<String> getList(Object names) throws JSONException {
        ArrayList<String> nameList = new ArrayList<>();
        JSONArray componentNames = (JSONArray) names;
        for (int i = 0; i < componentNames.length(); i++) {
            nameList.add(componentNames.getString(i));
        }
        return nameList;
    }

    /**
     * Resizes a list of base objects to targetSize. 0 gives a new empty list and -1 returns the
     * caller's list itself, untouched. Any other target needs at least one starting object;
     * targetSize is expected to be -1 or at least 0. Growing clones and shrinking trims from the
     * tail. With formatAll, every kept object is renumbered from startId; without it, only the new
     * clones are.
     */
    protected static <T extends TPDBaseObject> List<T> adjustNumBaseObjects(List<T> initialObjects,
                                                                          int targetSize,
                                                                          String prefix,
                                                                          long startId,
                                                                          boolean formatAll) throws
            TPDOperationException {

        if (targetSize == 0) {
            return new ArrayList<>();
        }
        if (targetSize == -1) {
            return initialObjects;
        }
        // Cloning needs a template, so an empty or null list is rejected only once the 0 and -1
        // shortcuts above have been ruled out.
        if (TPDCollectionUtil.nullOrEmpty(initialObjects)) {
            throw new TPDOperationException("Number of initial objects cannot be 0. " +
                    "Need at least 1 object to clone.");
        }

        List<T> updatedObjects = new ArrayList<>();
        List<T> newObjects = new ArrayList<>();
        if (targetSize > initialObjects.size()) {
            // Clones the starting objects in round-robin order until originals plus clones reach
            // the target. Example: starting [A, B] with target 5 gives clones A', B', A', and the
            // inner break stops mid-pass.
            while (newObjects.size() + initialObjects.size() != targetSize) {
                for (T obj : initialObjects) {
                    // Deep clones, so later renaming or renumbering of a clone does not touch the
                    // object it was copied from.
                    newObjects.add((T) CloneUtils.deepClone(obj));
                    if (newObjects.size() + initialObjects.size() == targetSize) {
                        break;
                    }
                }
            }
            updatedObjects.addAll(initialObjects);
            // Without formatAll, the originals keep their names and IDs and only the clones are
            // numbered, starting at startId.
            if (!formatAll) {
                newObjects = formatBaseObjects(newObjects, prefix, startId);
            }
            updatedObjects.addAll(newObjects);

        } else {
            // Also covers targetSize equal to the current size, where nothing is removed and the
            // result is a new list holding the same objects.
            updatedObjects.addAll(initialObjects);
            // reduce number of objects
            while (updatedObjects.size() != targetSize) {
                // Drops objects from the end, so the first targetSize originals survive in their
                // original order.
                updatedObjects.remove(updatedObjects.size() - 1);
            }
        }
        if (formatAll) {
            // The originals sit in this list by reference, so formatAll also renames the objects
            // the caller passed in.
            formatBaseObjects(updatedObjects, prefix, startId);
        }
        return updatedObjects;
    }

    /**
     * Numbers objects in list order from startId. Example: prefix "SSD_", startId 100 and three
     * objects give names SSD_100, SSD_101 and SSD_102, IDs 100 to 102, and each UID with its
     * number appended. The returned list is new, but the objects are changed in place.
     */
    protected static <T extends TPDBaseObject> List<T> formatBaseObjects(List<T> objects,
                                                                       String prefix,
                                                                       long startId) {
        long id = startId;
        List<T> formattedObjects = new ArrayList<>(objects);
        for (T obj : formattedObjects) {
            // Objects of TPDNoStateNoIdBaseObject keep their ID; they still get a name and UID
            // suffix.
            if (!(obj instanceof TPDNoStateNoIdBaseObject)) {
                obj.setID(id);
            }
            obj.setName(prefix + id);
            // Appends rather than replaces, so formatting the same object twice appends the number
            // twice.
            obj.setUID(obj.getUID() + id);
            id++;
        }

        return formattedObjects;
    }
    /**
     * Creates a remote copy target on each of two configurations that points at the other. On each
     * side it takes the first RCIP port, finds a partner port by node number plus one, and sets
     * active IP addresses. The source target, named prefix, pairs local ports to remote ports; the
     * remote target, named suffix, pairs them the other way.
     */
    protected static void createTarget(String prefix, Configuration remoteConfig, Configuration sourceConfig, String suffix) {


        // check out the ports on each controller node and find a valid LPID for
        // remote copy.
        Map<TPDPortType, List<TPDPort>> ports = sourceConfig.getPorts();
        // Ports are grouped by type; this needs at least one RCIP port in the source, and its
        // first entry is used.
        List<TPDPort> portList = ports.get(TPDPortType.RCIP);


        TPDRCIPPort local1 = (TPDRCIPPort)portList.get(0);
        local1.setActiveIPAddress("10.100.17.50");
        TPDLpid tpdLpid1 = local1.getLpid();
        String lpid1 = tpdLpid1.toString();
        // The partner port's name is built by replacing only the first character of the LPID
        // string with node + 1. Example: for a port on node 0, "0" is swapped for "1" and the rest
        // of the string is kept. This only works while the node number is one digit.
        long node2 = tpdLpid1.getNode()+1;
        String lpid2 = node2+lpid1.substring(1);

        // Ports are named by their LPID string when created or renumbered (setPortValues,
        // adjustPorts), so a lookup by that string finds the port on the next node.
        TPDRCIPPort local2 = (TPDRCIPPort)ConfigUtil.getTPDBaseObjectByName(lpid2, portList);
        local2.setActiveIPAddress("10.101.17.50");




        Map<TPDPortType, List<TPDPort>> remotePorts =remoteConfig.getPorts();
        List<TPDPort> remotePortsList= remotePorts.get(TPDPortType.RCIP);
        TPDRCIPPort remote1 = (TPDRCIPPort)remotePortsList.get(0);
        remote1.setActiveIPAddress("10.100.17.53");


        // Same partner lookup as on the source side, applied to the remote configuration's RCIP
        // ports.
        TPDLpid tpdRemoteLpid1 = remote1.getLpid();
        String remoteLpid1 = tpdRemoteLpid1.toString();
        long remoteNode2 = tpdRemoteLpid1.getNode()+1;
        String remoteLpid2 = remoteNode2+remoteLpid1.substring(1);

        TPDRCIPPort remote2 = (TPDRCIPPort)ConfigUtil.getTPDBaseObjectByName(remoteLpid2, remotePortsList);
        remote2.setActiveIPAddress("10.101.17.53");


        // Each pair links a port on one node of the source to the port on the matching node of the
        // remote, so both nodes have a link.
        TPDPortPair pair1 = new TPDPortPair(local1,  remote1);
        TPDPortPair pair2 = new TPDPortPair(local2,  remote2);

        List<TPDPortPair>  portPairs = new ArrayList<>();
        portPairs.add(pair1);
        portPairs.add(pair2);

        TPDPortPair pair3 = new TPDPortPair(remote1,  local1);
        TPDPortPair pair4 = new TPDPortPair(remote2,  local2);

        List<TPDPortPair>  portPairs_target = new ArrayList<>();
        portPairs_target.add(pair3);
        portPairs_target.add(pair4);


        TPDPortPair pair5 = new TPDPortPair(local1,  remote2);
        TPDPortPair pair6 = new TPDPortPair(local2,  remote1);

        List<TPDPortPair>  portPairs_target1 = new ArrayList<>();
        portPairs_target1.add(pair5);
        portPairs_target1.add(pair6);


        // The source's target is named prefix and the remote's is named suffix; each is passed the
        // other configuration as its peer list.
        TPDCreateRCopyTarget  createTarget= new TPDCreateRCopyTarget(prefix,false,portPairs);
        TPDCreateRCopyTarget  createTarget1= new TPDCreateRCopyTarget(suffix,false,portPairs_target);

        try {
            // Both calls share one try block, so if the source call throws, the remote target is
            // not created; the exception is only printed.
            sourceConfig.createRemoteCopyTarget(createTarget, (Arrays.asList(remoteConfig)));
            remoteConfig.createRemoteCopyTarget(createTarget1, (Arrays.asList(sourceConfig)));
        } catch (TPDException e) {
            e.printStackTrace();
        }

    }
    /**
     *
     * @param remoteConfig The second system with the group being created.
     * @param sourceConfig The originating system where the request is sent.
     * @param numberOfRCGroups The number of remote copy groups to be configured.
     */
    protected static void createGroup(String prefix,
                                      Configuration remoteConfig,
                                      Configuration sourceConfig,
                                      int numberOfRCVolumes,
                                      int numberOfRCGroups) {

        // Spreads thin-provisioned volume pairs over numberOfRCGroups synchronous groups on the
        // first remote copy target of the source. This fails if createTarget has not run on the
        // source first.
        TPDRemoteCopy sourceRC = sourceConfig.getRemoteCopy();
        List<TPDRemoteCopyTarget>   targets = sourceRC.getTargets();
        TPDRemoteCopyTarget sourceRcTarget = targets.get(0);


        List<TPDVolumePair> volPairs = getVolumePairs(numberOfRCVolumes, remoteConfig, sourceConfig);

        // i is advanced inside the subList arguments: subList(i++, i) evaluates to [i, i+1). Each
        // group takes one pair except the last, which takes every pair left. Example: 5 pairs and
        // 3 groups give groups prefix1 {0}, prefix2 {1} and prefix3 {2, 3, 4}. With fewer pairs
        // than groups, the loop stops when the pairs run out. With 0 groups, none are created.
        // With -1, each pair gets its own group.
        for (int i = 0; i < volPairs.size() && i != numberOfRCGroups; ) {
            TPDCreateGroupTarget groupTarget = null;
            if (i == numberOfRCGroups - 1) {
                groupTarget = new TPDCreateGroupTarget(sourceRcTarget.getName(),
                        -1,
                        volPairs.subList(i++, volPairs.size()),
                        null,
                        TPDRemoteCopyMode.SYNC,
                        -1);
            } else {
                groupTarget = new TPDCreateGroupTarget(sourceRcTarget.getName(),
                        -1,
                        volPairs.subList(i++, i),
                        null,
                        TPDRemoteCopyMode.SYNC,
                        -1);
            }
            // i has already been incremented here, so group names are numbered from 1.
            TPDCreateRCopyGroup group =
                    new TPDCreateRCopyGroup(prefix + i, "", groupTarget);
            try {
                // A failing group is printed and skipped; the loop goes on with the next pairs.
                sourceConfig.createRemoteCopyGroup(group, Arrays.asList(remoteConfig));
            } catch (TPDException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Takes up to numberOfRCVolumes thin-provisioned volumes from each side, then pairs them by
     * position.
     */
    private static List<TPDVolumePair> getVolumePairs(int numberOfRCVolumes,
            Configuration remoteConfig,
            Configuration sourceConfig) {
        List<TPDVolume> localVolumes = getVolume(sourceConfig.getVolumes(), numberOfRCVolumes);
        List<TPDVolume> remoteVolumes = getVolume(remoteConfig.getVolumes(), numberOfRCVolumes);

        return generatePairs(localVolumes, remoteVolumes);
    }

    private static List<TPDVolumePair> generatePairs(List<TPDVolume> localVolumes,
            List<TPDVolume> remoteVolumes) {
        List<TPDVolumePair> volPairs = new ArrayList<TPDVolumePair>();

        // Runs to the shorter list's length, so extra volumes on the longer side stay unpaired.
        // Example: 4 local and 3 remote give 3 pairs.
        for (int i = 0; i < (localVolumes.size() > remoteVolumes.size() ? remoteVolumes.size()
                : localVolumes.size()); i++) {
            TPDVolume lvol = localVolumes.get(i);
            TPDVolume rvol = remoteVolumes.get(i);
            TPDVolumePair pair1 = new TPDVolumePair(lvol, rvol);
            volPairs.add(pair1);
        }

        return volPairs;
    }



    /**
     * Collects thin-provisioned volumes in list order and stops once the count equals
     * numberOfRCVolumes. With -1 the count never matches, so every thin volume is returned.
     */
    public static List<TPDVolume> getVolume(List<TPDVolume> vols, int numberOfRCVolumes) {
        List<TPDVolume> addVolumes = new ArrayList<TPDVolume>();
        for(TPDBaseObject volObj: vols)
        {
            TPDVolume vol = (TPDVolume)volObj;
            if(vol.isThinProvisioned())
            {
                addVolumes.add(vol);
            }
            // The check runs after every volume, thin or not. With 0, an empty result is returned
            // at the first non-thin volume; if the first volume is thin, the count has already
            // passed 0 and every thin volume is gathered.
            if(addVolumes.size() == numberOfRCVolumes)
            {
                break;
            }
        }

        return addVolumes;
    }

    /**
     * Sizes the array's disks of one device type to numberOfDisks and applies fixed per-type
     * properties. If the array has none of that type, one template disk is loaded from the
     * simulated-disk JSON data. Types other than SSD, NL and FC return an empty list.
     */
    protected static List<TPDSystemDisk> getUpdatedDisks(int numberOfDisks,
                                                       TPDDevType devType,
                                                       TPDStorageArray array) throws
            TPDOperationException {

        List<TPDSystemDisk> updatedDisks = new ArrayList<>();
        List<TPDSystemDisk> currentDisks = array.getDisks(devType);
        if (TPDCollectionUtil.nullOrEmpty(currentDisks)) {
            List<TPDSystemDisk> simDisks = new ArrayList<>();
            currentDisks = new ArrayList<>();
            try {
                // Any load failure becomes a TPDOperationException carrying only the original
                // message.
                simDisks = (List<TPDSystemDisk>) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerSystemDiskFactory.class,
                        ConfigurationSim.class,
                        "MimickerSystemDiskFactorySim.json");
            } catch (Exception e) {
                throw new TPDOperationException(e.getMessage());
            }
            //Pick the one with devType = devType
            for (TPDSystemDisk disk : simDisks) {
                if (disk.getDevType() == devType) {
                    disk.setArrayUID(array.getUID());
                    TPDUidUtil.setUID(array.getUID(), disk);
                    currentDisks.add(disk);
                    break;
                }
            }
        }
        // Starting IDs 100, 400 and 700 give each type its own numbered range. Example: 3 SSDs
        // become SSD_100 to SSD_102. More than 300 disks of one type would run into the next
        // type's range.
        switch (devType) {
            case SSD:
                updatedDisks = adjustNumBaseObjects(currentDisks, numberOfDisks, "SSD_", 100, true);
                // The last argument is 1920 GiB, that is 2,061,584,302,080.
                MimickerSystemDiskFactory.updateDiskProperties(updatedDisks,
                        "SANDISK",
                        "DOPE1920S5xnNMRI",
                        100,
                        1920 * GiB);
                break;
            case NL:
                updatedDisks = adjustNumBaseObjects(currentDisks, numberOfDisks, "NL_", 400, true);
                // 4 * 1000 GiB here is 4,294,967,296,000.
                MimickerSystemDiskFactory.updateDiskProperties(updatedDisks,
                        "SEAGATE",
                        "ST4000NM0034",
                        7,
                        4 * 1000 * GiB);
                break;
            case FC:
                updatedDisks = adjustNumBaseObjects(currentDisks, numberOfDisks, "FC_", 700, true);
                // 1200 GiB here is 1,288,490,188,800.
                MimickerSystemDiskFactory.updateDiskProperties(updatedDisks,
                        "HGST",
                        "HCBF1200S5xeN010",
                        10,
                        1200 * GiB);
                break;
            default:
                break;
        }


        return updatedDisks;
    }

    /**
     * A missing value becomes -1, the same sentinel adjustNumBaseObjects treats as "keep as is".
     * Non-numeric text throws NumberFormatException to the caller.
     */
    protected static int parseStringToInt(String number) {
        if (number == null) {
            return -1;
        }
        return Integer.parseInt(number);
    }

    /**
     * Same null-to -1 rule as parseStringToInt, for long values.
     */
    protected static long parseStringToLong(String number) {
        if (number == null) {
            return -1;
        }
        return Long.parseLong(number);
    }

    /**
     * Returns the paths whose host name equals the host's name, after stamping each with the
     * host's UID and domain and a UID under the host's array. The matching path objects are
     * changed in place, not copied. A null list gives null, and no match gives an empty list.
     */
    protected static List<TPDHostPath> getHostPaths(TPDHost host, List<TPDHostPath> hostPaths) {
        if (hostPaths == null) {
            return null;
        }
        List<TPDHostPath> hostPathPerHost = new ArrayList<>();
        for (TPDBaseObject hostPathObj : hostPaths) {
            TPDHostPath hostPath = (TPDHostPath)hostPathObj;
            if (hostPath.getHostName() != null && hostPath.getHostName().equals(host.getName())) {
                hostPath.setHostName(host.getName());
                hostPath.setHostUID(host.getUID());
                hostPath.setDomain(host.getDomain());
                TPDUidUtil.setUID(host.getArrayUID(), hostPath);
                hostPathPerHost.add(hostPath);
            }
        }
        return hostPathPerHost;
    }

    /**
     * Sets a node's ports of one type to portsPerNode by cloning or trimming, then renumbers them
     * by LPID. FSIP and any other type not listed is left unchanged. The "Port_" names set during
     * resizing are overwritten by adjustPorts.
     */
    protected static void setNodePort(TPDControllerNode node, int portsPerNode,
            TPDPortType portType) throws TPDOperationException {
        switch (portType) {
            case FC:
                List<TPDFCPort> updatedFCPorts = adjustNumBaseObjects(node.getFCPorts(), portsPerNode, "Port_",
                        1,true);
                adjustPorts(updatedFCPorts,node);
                node.setFCPorts(updatedFCPorts);
                break;
            case SAS:
                List<TPDSASPort> updatedSASPorts = adjustNumBaseObjects(node.getSASPorts(), portsPerNode, "Port_",
                        1, true);
                adjustPorts(updatedSASPorts,node);
                node.setSASPorts(updatedSASPorts);
                break;
            case RCIP:
                List<TPDRCIPPort> updatedRCIPPorts = adjustNumBaseObjects(node.getRCIPPorts(), portsPerNode, "Port_",
                        1, true);
                adjustPorts(updatedRCIPPorts,node);
                node.setRCIPPorts(updatedRCIPPorts);
                break;
            case ISCSI:
                List<TPDISCSIPort> updatedISCSIPorts = adjustNumBaseObjects(node.getISCSIPorts(), portsPerNode,
                        "Port_", 1, true);
                adjustPorts(updatedISCSIPorts,node);
                node.setISCSIPorts(updatedISCSIPorts);
                break;

        }

    }

    /**
     * Clears each port's connections and sets mode 0 "UNKNOWN". It rebuilds each LPID on this node
     * with port numbers 1, 2, 3… in list order, keeping the rest of the old LPID, and names the
     * port by it. Example: three ports on node 2 become ports 1 to 3 of node 2. The LPID-string
     * names are what createTarget looks up.
     */
    private static <T extends TPDPort> void adjustPorts(List<T> updatedPorts,TPDControllerNode node){

        int n = 1;
        for(TPDBaseObject object : updatedPorts){
            TPDPort port = (TPDPort)object;
            port.setConnectedTo(new ArrayList<>());
            port.setMode(TPDXlatType.build(BigInteger.valueOf(0), "UNKNOWN"));

            TPDLpid lpid = port.getLpid();
            TPDLpid modifiedLpid =
                    TPDLpid.newBuilder(lpid).setNode(node.getID()).setPort(n++).build();
            port.setName(modifiedLpid.toString());
            port.setLpid(modifiedLpid);
            TPDUidUtil.setUID(node.getUID(),port);
            
        }


    }

    /**
     * Looks for an existing multi-array configuration to serve as the remote side of remote copy.
     * It returns null when both counts are -1, when there are no mimicker connectors, or when
     * exactly two connectors already have remote copy.
     */
    protected static TPDMimickerConnector verifyAndGetTargetConfiguration(int numberOfRCGroups,
                                                                        int numberOfRCVolumes)
            throws JSONException {
        if (numberOfRCGroups == -1 && numberOfRCVolumes == -1) {
            return null;
        }
        Collection<TPDConnector> connectors = TPDConnectorFactory.mimickers.values();
        if (connectors.size() < 1) {
            return null;
        }
        int count = 0;
        for (TPDConnector connector : connectors) {
            // Counts connectors that already have remote copy; only a count of exactly two stops
            // the search.
            if (connector.getRemoteCopy() != null) {
                count++;
            }
        }
        if (count == 2) {
            return null;
        }
        Configuration remoteConfig = null;
        for (TPDConnector connector : connectors) {
            TPDMimickerConnector mimickerConnector = (TPDMimickerConnector)connector;
            remoteConfig = mimickerConnector.getConfig();

            // Non-multi-array configurations are passed over.
            if (remoteConfig instanceof ConfigurationMultiarray) {

                // getComponents is called statically, so every connector is checked against the
                // same component settings; only the configuration's own remote copy state differs
                // from one connector to the next.
                JSONObject components = Configuration.getComponents();
                // A missing RCGroup or RCVolume key reads as -1 through optString's null default.
                // Example: components {RCGroup: "2"} match a call with 2 groups and -1 volumes,
                // since the absent RCVolume gives -1. At least one of the two keys must be
                // present.
                if (remoteConfig.getRemoteCopy() == null &&
                        (components.has(ArrayComponents.RCGroup.toString())
                                || components.has(ArrayComponents.RCVolume.toString())) &&
                        parseStringToInt(components.optString(ArrayComponents.RCGroup.toString(), null))
                                == numberOfRCGroups &&
                        parseStringToInt(components.optString(ArrayComponents.RCVolume.toString(), null))
                                == numberOfRCVolumes) {
                    return mimickerConnector;
                }
            }
        }
        return null;
    }

    /**
     * Function returns an LPID
     *
     * @param node Controller Node Number
     * @param slot Slot Number
     * @param port Port Number
     */
    protected static TPDLpid getLpid(long node, long slot, long port) {
        return TPDLpid.build(node, slot, port);
    }


    /**
     * Applies the factory defaults first, so the array UID, LPID, LPID-string name and
     * device-connected value set afterwards win. FC and FSIP ports are marked free; ISCSI, RCIP
     * and SAS ports are marked as host, remote copy and disk. The UID is set last, from the node's
     * UID.
     */
    protected static void setPortValues(TPDPort port, String arrayUID, TPDLpid lpid, String nodeUID) {
        MimickerPortFactory.portDefaultConfigure(port);
        port.setArrayUID(arrayUID);
        port.setLpid(lpid);
        port.setName(lpid.toString());

        if (port.getType() == TPDPortType.ISCSI) {
            port.setDeviceConnected(TPDOpXlatType.build(new BigInteger("1"), "Host", "iscsi"));
        } else if (port.getType() == TPDPortType.RCIP) {
            port.setDeviceConnected(TPDOpXlatType.build(new BigInteger("1"), "RC", "rcip"));
        } else if (port.getType() == TPDPortType.SAS) {
            port.setDeviceConnected(TPDOpXlatType.build(new BigInteger("1"), "Disk", "sas"));
        } else if (port.getType() == TPDPortType.FC) {
            port.setDeviceConnected(TPDOpXlatType.build(new BigInteger("0"), "Free", "free"));
        } else if (port.getType() == TPDPortType.FSIP) {
            port.setDeviceConnected(TPDOpXlatType.build(new BigInteger("0"), "Free", "free"));
        }
        TPDUidUtil.setUID(nodeUID, port);

    }

    /**
     * Function returns a list of any port (FC,SAS. RCP, ISCSI)
     *
     * @param port Controller Node Port
     */
    protected static <T extends TPDPort> List<T> addPort(T port) {
        // Returns a new one-element list; node setters given this list replace every existing port
        // of that type on the node.
        List<T> ports = new ArrayList<>();
        ports.add(port);
        return ports;
    }

    /**
     * Gives the node exactly one new port of the given type at a fixed LPID on the node: FC at
     * slot 0 port 1, SAS at slot 0 port 2, RCIP at slot 1 port 3, ISCSI at slot 0 port 4. Other
     * port types do nothing.
     */
    protected static void _createPort(TPDPortType portType, TPDControllerNode node, String arrayUID) {
        switch (portType) {
            case FC:
                TPDLpid fcLpid = getLpid(node.getID(), 0, 1);
                TPDFCPort fcport = new TPDFCPort();
                setPortValues(fcport, arrayUID, fcLpid, node.getUID());
                fcport.setLabel("FC" + fcport.getLpid().getPort());
                fcport.setActualSpeed(TPDXlatType.build(new BigInteger("1"), "8 Gbps"));
                // Overrides the device-connected value set in setPortValues.
                fcport.setDeviceConnected(TPDXlatType.build(new BigInteger("0"), "Free"));
                // The WWN joins a fixed digit string, a type digit (0 for FC, 1 for SAS) and the
                // node ID's decimal digits, so WWNs differ between FC and SAS and between nodes.
                fcport.setPortWWN(new BigInteger("57646545272244821" + "0" + node.getID()));
                node.setFCPorts(addPort(fcport));
                break;
            case SAS:
                TPDLpid sasLpid = getLpid(node.getID(), 0, 2);
                TPDSASPort sasPort = new TPDSASPort();
                setPortValues(sasPort, arrayUID, sasLpid, node.getUID());
                sasPort.setLabel("DP-" + sasPort.getLpid().getPort());
                sasPort.setActualSpeed(TPDXlatType.build(new BigInteger("2"), "6 Gbps"));
                sasPort.setPortWWN(new BigInteger("57646545272244821" + "1" + node.getID()));
                node.setSASPorts(addPort(sasPort));
                break;
            case RCIP:
                TPDLpid fsLpid1 = getLpid(node.getID(), 1, 3);
                TPDRCIPPort rcipPort = new TPDRCIPPort();
                setPortValues(rcipPort, arrayUID, fsLpid1, node.getUID());
                // RCIP labels use the node number, not the port number, unlike the other types.
                rcipPort.setLabel("RCIP" + rcipPort.getLpid().getNode());
                rcipPort.setActualSpeed(TPDXlatType.build(new BigInteger("3"), "1 Gbps"));
                rcipPort.setDeviceConnected(TPDXlatType.build(new BigInteger("5"), "RC"));
                // The MAC ends with the node ID, so each node's RCIP port gets a different one.
                rcipPort.setMACAddress("0002AC8078F" + node.getID());
                node.setRCIPPorts(addPort(rcipPort));
                break;
            case ISCSI:
                TPDLpid iscsiLpid = getLpid(node.getID(), 0, 4);
                TPDISCSIPort iscsiPort = new TPDISCSIPort();
                setPortValues(iscsiPort, arrayUID, iscsiLpid, node.getUID());
                iscsiPort.setLabel("ISCSI" + iscsiPort.getLpid().getPort());
                iscsiPort.setActualSpeed(TPDXlatType.build(new BigInteger("4"), "10 Gbps"));
                iscsiPort.setDeviceConnected(TPDXlatType.build(new BigInteger("6"), "Host"));
                // Same scheme as the RCIP MAC, with a different fixed part.
                iscsiPort.setMACAddress("0002AC8078E" + node.getID());
                node.setISCSIPorts(addPort(iscsiPort));
                break;
        }
    }

    /**
     * Function returns a FSPort
     *
     * @param fsLpid LPID
     */
    protected static TPDFSPort _createFSPort(TPDLpid fsLpid, TPDControllerNode node,
            String arrayUID) {
        // Builds a file-service port at the given LPID; it is not attached to the node, so the
        // caller must add it.
        TPDFSPort fsport = new TPDFSPort();
        setPortValues(fsport, arrayUID, fsLpid, node.getUID());
        fsport.setLabel("FS" + fsport.getLpid().getPort());
        fsport.setActualSpeed(TPDXlatType.build(new BigInteger("1"), "8 Gbps"));
        fsport.setDeviceConnected(TPDXlatType.build(new BigInteger("0"), "Free"));
        fsport.setMACAddress("0002AC8078S" + node.getID());
        return fsport;

    }

    /**
     * Like the RCIP case of _createPort, but with a caller-chosen LPID and marked free. The port
     * is returned unattached to the node.
     */
    protected static TPDRCIPPort _createRCPort(TPDLpid fsLpid, TPDControllerNode node,
            String arrayUID) {
        TPDRCIPPort rcport = new TPDRCIPPort();
        setPortValues(rcport, arrayUID, fsLpid, node.getUID());
        rcport.setLabel("RCIP" + rcport.getLpid().getNode());
        rcport.setActualSpeed(TPDXlatType.build(new BigInteger("3"), "1 Gbps"));
        rcport.setDeviceConnected(TPDOpXlatType.build(new BigInteger("0"), "Free", "free"));
        rcport.setMACAddress("0002AC8078F" + node.getID());
        return rcport;
    }

    /**
     * Splits the array's system disks evenly over its cages in list order. Disk index c *
     * disksPerCage + m goes to cage c, magazine m. Each cage's disk and magazine lists are resized
     * to disksPerCage first, which throws if a cage has none to clone and disksPerCage is above 0.
     */
    protected static void distributeCageDisks(TPDStorageArray array) throws TPDException {
        List<TPDSystemDisk> disks = array.getDisks();

        List<TPDDriveCage> cages = array.getCages();

        if (cages.size() != 0) {
            // Integer division: 10 disks over 3 cages gives 3 per cage, so disks 0 to 8 are placed
            // and disk 9 gets no cage. With fewer disks than cages this is 0, and every cage's
            // disk and magazine lists are emptied.
            int disksPerCage = disks.size() / cages.size();
            int DISK;

            for (int CAGE = 0; CAGE < cages.size(); CAGE++) {
                TPDDriveCage currentCage = cages.get(CAGE);
                List<TPDCageDisk> cageDisks = adjustNumBaseObjects(currentCage.getDisks(), disksPerCage,
                        "Disk_", 0, true);
                List<TPDMagazine> mags = adjustNumBaseObjects(currentCage.getMagazines(), disksPerCage,
                        "Magazine_", 0, true);

                currentCage.setDisks(cageDisks);
                currentCage.setMagazines(mags);

                for (int MAG = 0; MAG < disksPerCage; MAG++) {
                    DISK = CAGE * disksPerCage + MAG;
                    TPDSystemDisk systemDisk = disks.get(DISK);
                    TPDCageDisk cageDisk = cageDisks.get(MAG);
                    TPDMagazine magazine = mags.get(MAG);


                    // The system disk's position is set on the cage disk, and that position is
                    // then given this cage and magazine index.
                    TPDDiskPosition position = systemDisk.getPosition();

                    cageDisk.setPosition(position);
                    position.setCage(CAGE);
                    position.setMagazine(MAG);
                    cageDisk.setWWN(systemDisk.getWWN());
                    // The cage disk takes the system disk's name, replacing the "Disk_" name from
                    // resizing.
                    cageDisk.setName(systemDisk.getName());

                    // Magazine names read "cage:magazine", for example "1:2", and the magazine ID
                    // is its index within the cage.
                    magazine.setName(CAGE + ":" + MAG);

                    magazine.setID(MAG);
                }
            }

        } else if (disks.size() != 0)
            throw new TPDException("Number of drive cages is 0, but the number of system disks is not 0.");
    }

    /**
     * Gathers the LPIDs of the array's FC and SAS ports and passes them to the cage factory, which
     * sets the cages' port links from them.
     */
    public static void fixCageNsp(TPDStorageArray array) {
        List<TPDLpid> configNSP =
                MimickerPortFactory.getNSPList(array.getPortsMap(), TPDPortType.FC, TPDPortType.SAS);
        MimickerCageFactory.setCageNSP(array.getCages(), configNSP);
    }
    /**
     * Function to create a set of configured licenses for a given configuration.
     */
    public static void configureLicenses(Configuration config) {
        // Prunes overlapping license features. Multi-array and simulated configurations first have
        // their license replaced by the one from a default storage-array JSON file. Any exception
        // is printed and swallowed.
        try {
            TPDStorageArray array = config.getArray();
            TPDLicense lics = array.getLicense();

            if (config instanceof ConfigurationMultiarray || config instanceof ConfigurationSim) {
                TPDStorageArray defStrgArr = (TPDStorageArray) MimickerStorageArrayFactory.getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class, ConfigurationShermanFsReady.class, "MimickerStorageArrayFactoryShermanFsConfigured.json");
                lics = defStrgArr.getLicense();
                config.getArray().setLicense(lics);
            }

            List<TPDLicenseFeature> features = lics.getFeatures();
            Set<TPDLicenseFeature> duplicates = new HashSet<>();

            // A feature already marked is skipped as the outer entry, so it marks no others. Of
            // two features with the same name, the earlier one is kept.
            for (TPDLicenseFeature feature : features) {
                String featureName = feature.getName();

                // Names containing "(102400G)" are never used to mark others, but they can still
                // be marked by a shorter name they contain. Example: "X" and "X (102400G)" keep
                // only "X", whichever comes first.
                if (duplicates.contains(feature) || featureName.contains("(102400G)")) {
                    continue;
                }

                // Beta and Basic features are always removed.
                if (featureName.contains("Beta") || featureName.contains("Basic")) {
                    duplicates.add(feature);
                    continue;
                }

                for (TPDLicenseFeature innerFeature : features) {
                    String innerFeatureName = innerFeature.getName();

                    // Features are compared by UID to skip self-matching, so two features sharing
                    // a UID never mark each other. A name containing the other, or contained in
                    // it, marks the inner feature for removal.
                    if (!(feature.getUID().equals(innerFeature.getUID())) && (featureName.contains(innerFeatureName) || innerFeatureName.contains(featureName))) {
                        duplicates.add(innerFeature);
                    }
                }
            }

            // Removal happens after the loops, so the lists being iterated are not changed during
            // iteration.
            features.removeAll(duplicates);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns off the file, adaptive optimization and remote copy flags, then removes the features
     * with those three names.
     */
    public static void disableLicenses(TPDStorageArray array) {
        TPDLicense lics = array.getLicense();
        lics.setFileEnabled(false);
        lics.setAOEnabled(false);
        lics.setRemoteCopyEnabled(false);

        List<TPDLicenseFeature> features = lics.getFeatures();

        String[] supportedFeatures = {"Remote Copy", "Adaptive Optimization", "File Persona"};

        for (String feature : supportedFeatures) {
            // The loop for each name ends only when containsFeature reports no match, so repeated
            // entries with that name are all removed.
            while(lics.containsFeature(feature)) {
                features.remove(lics.findFeature(feature));
            }
        }

    }
}
