/*
 * Keeps an in-memory TPDFileServices model for a storage array and applies file-service requests
 * to it. Install, start, stop and remove change fs node records and port connection states, then
 * create a task and fire it through MimickerArrayTaskFactory, returning its id to the caller. The
 * set methods check a request object and copy its fields into sub-objects of the model, such as
 * node IPs, gateway, DNS, NTP, AD, LDAP, object profile and SMB globals. installFileServices
 * creates the model when it is given none and returns it; several later calls dereference the
 * passed model without a null check. Shared helpers build or update fs nodes, and separate entry
 * points build a four-node example model or write a Java subclass from a connector's current file
 * services.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.base.Splitter;
import com.zennoro.inform.api.TPDApi;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDAuthProvider;
import com.zennoro.inform.data.file.TPDCertificate;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.file.TPDFsAd;
import com.zennoro.inform.data.file.TPDFsDns;
import com.zennoro.inform.data.file.TPDFsGateway;
import com.zennoro.inform.data.file.TPDFsLdap;
import com.zennoro.inform.data.file.TPDFsNode;
import com.zennoro.inform.data.file.TPDFsNodeIp;
import com.zennoro.inform.data.file.TPDFsNtp;
import com.zennoro.inform.data.file.TPDObjectProfile;
import com.zennoro.inform.data.file.op.TPDInstallFileService;
import com.zennoro.inform.data.file.op.TPDModifySmbGlobals;
import com.zennoro.inform.data.file.op.TPDRemoveFileService;
import com.zennoro.inform.data.file.op.TPDSetFsAd;
import com.zennoro.inform.data.file.op.TPDSetFsAuth;
import com.zennoro.inform.data.file.op.TPDSetFsBondMode;
import com.zennoro.inform.data.file.op.TPDSetFsDns;
import com.zennoro.inform.data.file.op.TPDSetFsGateway;
import com.zennoro.inform.data.file.op.TPDSetFsLdap;
import com.zennoro.inform.data.file.op.TPDSetFsMtu;
import com.zennoro.inform.data.file.op.TPDSetFsNfsv4Domain;
import com.zennoro.inform.data.file.op.TPDSetFsNodeIp;
import com.zennoro.inform.data.file.op.TPDSetFsNtp;
import com.zennoro.inform.data.file.op.TPDSetFsRfc2307;
import com.zennoro.inform.data.file.op.TPDSetObjectProfile;
import com.zennoro.inform.data.file.op.TPDStartStopFileService;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.port.op.TPDAddDeleteFsPort;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.util.TPDCalculateUtil;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Factory to create mimicker fs.
 */

public class MimickerFileServiceFactory extends MimickerAbstractFactory {

    /**
     * Jackson type token for TPDFileServices, returned by getTypeReference; the anonymous subclass
     * is what keeps the generic argument available at runtime.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<TPDFileServices>() {
    };
    /**
     * Highest controller node id installFileServices accepts; a requested nsp on a higher node
     * makes the install fail. getMaxNodeId also returns it when there is no model.
     */
    public static final int MAX_NODE_ID = 7;

    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector,
            TPDStorageArray array) {
        // Reads the current file services for the array through the file manager of the inherited
        // api field.
        return this.api.getFileManager().getFileServices(array);
    }

    /**
     * Writes a Java source file for a subclass of this factory whose getDefault returns the
     * connector's current file services as printed by Recorder.printMethods, or null if the
     * connector has none.
     */
    public static void generateJava(TPDConnector connector, String name,
            String dest) throws FileNotFoundException {
        // Output path is dest + "/MimickerFileServiceFactory" + name + ".java", so dest "out" and
        // name "A" give out/MimickerFileServiceFactoryA.java; PrintStream throws
        // FileNotFoundException when that file cannot be created.
        final PrintStream out = new PrintStream(dest
                + "/MimickerFileServiceFactory" + name + ".java");

        out.println(HEADER);

        out.println("public class MimickerFileServiceFactory" + name
                + " extends MimickerFileServiceFactory");
        out.println("{");
        out.println("public static TPDFileServices getDefault() {");
        // The connector is asked only once, so the getDefault body and the methods printed below
        // are based on the same object.
        final TPDFileServices fileServices = connector.getFileServices();
        if (fileServices != null) {
            // getDefault calls getTPDFileServices_1 only when there are file services; the rest of
            // the class body comes from Recorder.printMethods.
            out.println("return getTPDFileServices_1();");
        } else {
            out.println("return null;");
        }
        out.println("}");

        Recorder.printMethods(out, fileServices);
        out.println("}");
        // Flushing before close pushes any buffered text into the file.
        out.flush();
        out.close();
    }

    /**
     * Needs at least three colon-separated parts with a numeric third one; a non-numeric port
     * throws NumberFormatException and parts after the third are dropped. The port only grows, so
     * "3:2:9" gives "3:2:10".
     */
    private static String generateSecondNsp(String nsp) {
        // node:slot:port -> node:slot:(port + 1)
        final List<String> digits = Splitter.on(":").splitToList(nsp);
        String secondNsp = digits.get(0);
        secondNsp = secondNsp + ":" + digits.get(1) + ":";
        final int tmp = Integer.parseInt(digits.get(2)) + 1;
        secondNsp = secondNsp + tmp;
        return secondNsp;
    }

    /**
     * Installs an fs node on each requested node:slot. For each one it takes a pair of ports,
     * marks both as FSVC on the array and records a running fsvc node; afterwards every controller
     * node without an fs node gets a placeholder. Each outcome creates an "fs_start" task, fires
     * it and writes its id into taskId. Returns the model, creating it if null was passed, or null
     * on failure.
     */
    public static TPDFileServices installFileServices(
            TPDInstallFileService installfs, TPDStorageArray array,
            List<TPDArrayTask> tasks, Configuration.DataTrackerInfo dataTrackerInfo,
            TPDFileServices fileServices, TPDArrayTask taskId, String userName)
            throws TPDException {

        // success is never changed here, so failure exits pass false (!success) to fireTask and
        // the final exit passes true.
        boolean success = true;
        final List<String> nsps = installfs.getNodeSlotPortList();
        // The key is the first three characters, i.e. node:slot when node and slot are one digit
        // each, so "1:2:1" and "1:2:2" both map to "1:2" and the later list entry wins. Each
        // node:slot is therefore installed once, and Hashtable gives no fixed order of
        // enumeration.
        final Hashtable<String, String> nodesToInstallOnMap = new Hashtable<String, String>();
        for (final String nsp : nsps) {
            nodesToInstallOnMap.put(nsp.substring(0,3), nsp);
        }
        final Enumeration<String> eNodesToInstallOn = nodesToInstallOnMap
                .elements();
        while (eNodesToInstallOn.hasMoreElements()) {
            final String nsp = eNodesToInstallOn.nextElement();
            // nodeSlot drops the last field ("1:2:1" gives "1:2"), and nodeId is the text before
            // the first colon ("1:2:1" gives 1).
            final String nodeSlot = nsp.substring(0, nsp.lastIndexOf(":"));
            final int nodeId = Integer.parseInt(nsp.substring(0,
                    nsp.indexOf(":")));
            // A node id above 7 ends the whole install with a failed task and null. Port marks and
            // node changes already made for earlier entries of a passed-in model stay in place.
            if (nodeId > MAX_NODE_ID) {
                final TPDArrayTask task = MimickerArrayTaskFactory.createTask(
                        "fs_start", "system_task", array.getArrayUID(),
                        tasks, dataTrackerInfo, userName);
                MimickerArrayTaskFactory.fireTask(task.getID(), tasks, !success);
                taskId.setID(task.getID());
                return null;
            }
            // check if fs node already installed on one of the NSPs
            final List<TPDFsNode> existingNodes = fileServices == null ? null
                    : fileServices.getFsNodes();
            // Blocks the install only when an fsvc node with this node id already has an nsp on
            // the same node:slot; placeholders (fsvc false) and the same node on a different slot
            // do not block it.
            if (existingNodes != null) {
                // Iteration holds the node list's monitor, as in start, stop and remove.
                synchronized (existingNodes) {
                    for (final Object o : existingNodes) {
                        final TPDFsNode n = (TPDFsNode) o;
                        if (n.isFsvc() && n.getNodeId() == nodeId
                                && verifyNodeSlot(n.getNspList(), nodeSlot)) {
                            final TPDArrayTask task = MimickerArrayTaskFactory
                                    .createTask("fs_start", "system_task",
                                            array.getArrayUID(), tasks,
                                            dataTrackerInfo, userName);
                            MimickerArrayTaskFactory.fireTask(task.getID(),
                                    tasks, !success);
                            taskId.setID(task.getID());
                            return null;
                        }
                    }
                }
            }
            // create a new fs
            final String arrayUID = array.getUID();
            // The model is created lazily with ID 1 and a UID built from the array UID; the method
            // returns it so the caller can keep it.
            if (fileServices == null) {
                fileServices = new TPDFileServices();
                fileServices.setID(1);
                fileServices.setArrayUID(arrayUID);
                TPDUidUtil.setUID(arrayUID, fileServices);
            }
            // fsUid becomes the UID parent of the new node, since createAndSetFsNode is called
            // with setParentUid false.
            final String fsUid = fileServices.getUID();

            // Each fs node uses two ports on the same slot.
            final String secNsp = generateSecondNsp(nsp);
            // Mark both ports as connected to file services.
            setDeviceConnected(nsp, array, nodeId);
            setDeviceConnected(secNsp, array, nodeId);
            // For nsp "1:2:1" this gives "1:2:1,1:2:2".
            final String newNspList = nsp + "," + secNsp;
            final String serailNumber = array.getSerialNumber();

            // Name is serial + "-" + node id; the node is fsvc, running, active and in cluster,
            // with bond mode 6 and mtu -1. If an fsvc node with this id already exists, the new
            // nsp pair is put in front of its list.
            createAndSetFsNode(nodeId, serailNumber + "-" + nodeId, true,
                    "running", true, true, "IR8-20140318",
                    newNspList, 6, -1, array.getArrayUID(), fsUid, false,
                    fileServices);
        }
        // Runs once after all nsps are handled, so every controller node ends up with an fs node:
        // the installed ones plus placeholders with fsvc false, state "unknown", null name,
        // version and nsp list, and a parent UID from the model.
        final List<TPDControllerNode> controllerNodes = array.getNodes();
        for (final TPDControllerNode controllerNode : controllerNodes) {
            boolean exists = false;
            for (final TPDFsNode node : fileServices.getFsNodes()) {
                if (node.getNodeId() == controllerNode.getID()) {
                    exists = true;
                    break;
                }

            }
            if (!exists) {
                createAndSetFsNode((int) controllerNode.getID(), null, false,
                        "unknown", false, // active
                        true, // incluster
                        null, // version
                        null, // nsp
                        -1, // bond mode
                        -1, // mtu
                        array.getArrayUID(), null, true,// setParentUId
                        fileServices);

            }

        }

        // Reached only when no requested nsp failed; the task is fired with true and the model is
        // returned.
        final TPDArrayTask task = MimickerArrayTaskFactory.createTask(
                "fs_start", "system_task", array.getArrayUID(), tasks,
                dataTrackerInfo, userName);
        MimickerArrayTaskFactory.fireTask(task.getID(), tasks, success);
        taskId.setID(task.getID());
        return fileServices;
    }

    // Checks whether any nsp in the list is on the given node and slot.
    private static boolean verifyNodeSlot(String nspList, String nodeSlot) {
        final List<String> nsps = Arrays.asList(nspList.split(","));
        for (final String nsp : nsps) {
            // With list "1:2:1,1:2:2" and nodeSlot "1:2", the first entry trims to "1:2" and
            // matches. An entry with no colon makes lastIndexOf return -1 and substring throw.
            if (nsp.substring(0, nsp.lastIndexOf(":")).equals(nodeSlot)) {
                return true; // return true if nodeSlot matches
            }
        }
        return false;
    }

    /**
     * Marks one port as connected to file services. The port must be found through findPort on the
     * controller node with this id; if there is no such node or no such port, nothing changes. The
     * change is made on the entry of the array's ports map whose lpid text equals nsp, and the map
     * is then written back.
     */
    private static void setDeviceConnected(String nsp, TPDStorageArray array,
            int nodeId) throws TPDOperationException {
        final Map<TPDPortType, List<TPDPort>> portsMap = array.getPortsMap();
        TPDPort fsport = null;
        for (final TPDControllerNode node : array.getNodes()) {
            if (node.getID() == nodeId) {
                fsport = node.findPort(nsp);
                if (fsport == null) {
                    return;
                }
                break;
            }
        }
        // Covers the case where no controller node has nodeId, so the loop ended without setting
        // fsport.
        if (fsport == null) {
            return;
        }

        // Only the list for the found port's type is searched; the first entry whose lpid matches
        // is changed.
        final List<TPDPort> ports = portsMap.get(fsport.getType());
        for (final TPDPort port : ports) {
            if (port.getLpid().toString().equals(nsp)) {
                port.setDeviceConnected(TPDOpXlatType.build(
                        BigInteger.valueOf(9), "FSVC", "fs"));
                break;
            }
        }
        // setPorts stores the edited map back on the array.
        array.setPorts(portsMap);
    }

    // When a fs node is removed we need to set its devices as free
    private static void removeDeviceConnected(String nsp, TPDStorageArray array,
            int nodeId) throws TPDOperationException {
        // Same lookup and early returns as setDeviceConnected, but the port is set to the "Free"
        // value.
        final Map<TPDPortType, List<TPDPort>> portsMap = array.getPortsMap();
        TPDPort fsport = null;
        for (final TPDControllerNode node : array.getNodes()) {
            if (node.getID() == nodeId) {
                fsport = node.findPort(nsp);
                if (fsport == null) {
                    return;
                }
                break;
            }
        }
        if (fsport == null) {
            return;
        }

        final List<TPDPort> ports = portsMap.get(fsport.getType());
        for (final TPDPort port : ports) {
            if (port.getLpid().toString().equals(nsp)) {
                port.setDeviceConnected(TPDOpXlatType.build(
                        BigInteger.valueOf(0), "Free", "free"));
                break;
            }
        }
        array.setPorts(portsMap);
    }

    /**
     * Sets every fs node whose id is in the request to "running"; ids with no fs node are ignored.
     * Node states change on every array version, but a fired "fs_start" task and its id are
     * produced only for arrays at 3.2.2 or later; older arrays get -1 and no task.
     */
    public static long startFileServices(TPDStartStopFileService startfs,
            TPDStorageArray array, List<TPDArrayTask> tasks,
            Configuration.DataTrackerInfo dataTrackerInfo, TPDFileServices fileServices,
            String userName) throws TPDException {

        final List<Integer> nodeNums = startfs.getNodes();
        final List<TPDFsNode> nodes = fileServices.getFsNodes();
        if (nodes != null) {
            synchronized (nodes) {
                for (final TPDFsNode node : nodes) {
                    final int id = node.getNodeId();
                    // The int id is boxed to Integer, so List.contains compares by value.
                    if (nodeNums.contains(id)) {
                        node.setState("running");
                    }
                }
            }
        }
        // For example an array at 3.2.1 returns -1, while 3.2.2 or 3.3.0 returns the new task id.
        if (array.getVersion().greaterThanEquals(
                TPDCalculateUtil.makeTpdVersion("3.2.2"))) {
            final TPDArrayTask task = MimickerArrayTaskFactory.createTask(
                    "fs_start", "system_task", array.getArrayUID(), tasks,
                    dataTrackerInfo, userName);
            MimickerArrayTaskFactory.fireTask(task.getID(), tasks, true);
            return task.getID();
        } else {
            return -1L;
        }
    }

    /**
     * Sets every requested fs node to "shutoff", then always creates and fires an "fs_stop" task
     * and returns its id.
     */
    public static long stopFileServices(TPDStartStopFileService stopfs,
            TPDStorageArray array, List<TPDArrayTask> tasks,
            Configuration.DataTrackerInfo dataTrackerInfo, TPDFileServices fileServices,
            String userName) throws TPDException {

        final List<Integer> nodeNums = stopfs.getNodes();
        final List<TPDFsNode> nodes = fileServices.getFsNodes();
        if (nodes != null) {
            synchronized (nodes) {
                for (final TPDFsNode node : nodes) {
                    final int id = node.getNodeId();
                    if (nodeNums.contains(id)) {
                        node.setState("shutoff");
                    }
                }
            }
        }
        final TPDArrayTask task = MimickerArrayTaskFactory.createTask(
                "fs_stop", "system_task", array.getArrayUID(), tasks,
                dataTrackerInfo, userName);
        MimickerArrayTaskFactory.fireTask(task.getID(), tasks, true);
        return task.getID();

    }

    /**
     * Tears down the fs role of each node named by the request's nsps. Matching nodes stay in the
     * list but become inactive, UNKNOWN and non-fsvc; their node IPs are removed and any of their
     * ports still marked FSVC are deleted as FS ports. An "fs_stop" task is fired whether or not
     * any node matched.
     */
    public static long removeFileServices(TPDRemoveFileService removefs,
            TPDStorageArray array, List<TPDArrayTask> tasks,
            Configuration.DataTrackerInfo dataTrackerInfo, TPDFileServices fileServices,
            String userName) throws TPDException {

        final List<TPDFsNode> nodes = fileServices.getFsNodes();
        final List<TPDFsNodeIp> ips = fileServices.getFsNodeIps();
        if (nodes != null) {
            final Set<Integer> nodeIds = new HashSet<>();
            for (final String nsp : removefs.getNodeSlotPortList()) {
                // reason for substring(0,1) instead of substring(0,3) is to
                // handle both cases... when slot# is part of nsp(1:2:1) and
                // when
                // not (1:1).
                // Nodeid will be always 1 digit anyway
                nodeIds.add(Integer.parseInt(nsp.substring(0, 1)));
            }
            synchronized (nodes) {
                final Iterator<TPDFsNode> i = nodes.iterator();
                while (i.hasNext()) {
                    final TPDFsNode tmp = i.next();
                    // All fs nodes with a requested id are handled, including placeholders that
                    // have an nsp list.
                    if (nodeIds.contains(tmp.getNodeId())) {
                        final List<String> nspList = getList(tmp.getNspList());
                        // A null nsp list, or one made only of commas, skips the node; an empty
                        // string splits into one empty element and is processed.
                        if (nspList != null && !nspList.isEmpty()) {
                            tmp.setActive(false);
                            tmp.setState(TPDFsNode.UNKNOWN);
                            // The nsp list itself is left on the node; only its state flags
                            // change.
                            tmp.setFsvc(false);
                            // removing nodeips
                            if (ips != null) {
                                // Removal goes through the iterator, which avoids
                                // ConcurrentModificationException while the IP list is being
                                // walked.
                                final Iterator<TPDFsNodeIp> ipIt = ips
                                        .iterator();
                                while (ipIt.hasNext()) {
                                    final TPDFsNodeIp nip = ipIt.next();
                                    if (nip.getNodeId() == tmp.getNodeId()) {
                                        ipIt.remove();
                                    }
                                }
                            }
                            // removing FS ports
                            for (final String nsp : nspList) {
                                // The FS port set is rebuilt for each nsp, so it reflects ports
                                // deleted in earlier rounds; only nsps that are still FSVC are
                                // deleted.
                                final Set<String> fsPorts = getFsPortsNameList(array);
                                if (fsPorts.contains(nsp)) {
                                    // Built with false, where updateFileServiceNSPs builds the
                                    // same request with true.
                                    final TPDAddDeleteFsPort addPort = new TPDAddDeleteFsPort(
                                            nsp, false);
                                    addPort.setArrayUID(array.getUID());
                                    MimickerPortFactory.addDeleteFsPort(addPort,
                                            array);
                                }
                            }
                        }
                    }
                }
            }
        }

        final TPDArrayTask task = MimickerArrayTaskFactory.createTask(
                "fs_stop", "system_task", array.getArrayUID(), tasks,
                dataTrackerInfo, userName);
        MimickerArrayTaskFactory.fireTask(task.getID(), tasks, true);
        return task.getID();

    }

    /**
     * Returns null for null input; otherwise the fixed-size list view of the split, so
     * "1:2:1,1:2:2" gives two entries.
     */
    private static List<String> getList(String nspList) {
        if (nspList == null) {
            return null;
        }
        return Arrays.asList(nspList.split(","));
    }

    public static void addFsPorts(TPDFileServices fileServices)
            throws TPDException {
        // Nothing to do in the mimicker.
    }

    public static void removeFsPorts(TPDFileServices fileServices)
            throws TPDException {
        // Nothing to do in the mimicker.
    }

    /**
     * Applies one MTU to every fs node, placeholders included; a null size changes nothing.
     */
    public static void setFsMtu(TPDSetFsMtu setMtu,
            TPDFileServices fileServices) throws TPDException {
        final Integer mtuSize = setMtu.getMtuSize();
        if (mtuSize != null) {
            final List<TPDFsNode> existingNodes = fileServices.getFsNodes();
            for (final Object o : existingNodes) {
                final TPDFsNode n = (TPDFsNode) o;
                n.setMtu(mtuSize);
            }
        }
    }

    public static void setFsBondMode(TPDSetFsBondMode setBondMode,
            TPDFileServices fileServices) throws TPDException {
        // Like setFsMtu: a non-null bond mode is written to every fs node.
        final Integer bondMode = setBondMode.getBondMode();
        if (bondMode != null) {
            final List<TPDFsNode> existingNodes = fileServices.getFsNodes();
            for (final Object o : existingNodes) {
                final TPDFsNode n = (TPDFsNode) o;
                n.setBondMode(bondMode);
            }
        }
    }

    public static void setFsNtpServers(TPDSetFsNtp setNtpServers,
            TPDFileServices fileServices) throws TPDException {
        // The request must carry servers, an enabled flag or both; with neither it fails with code
        // 1.
        if ((setNtpServers.getServers() == null)
                && (setNtpServers.isEnabled() == null)) {
            throw new TPDOperationException(
                    "setfs: Invalid number of arguments for ntp.",
                    1);
        }
        // A new NTP object replaces the old one each time, so servers become null when only the
        // flag is given, and the enabled flag keeps the object's default when it is absent.
        final TPDFsNtp ntp = new TPDFsNtp();
        ntp.setArrayUID(fileServices.getArrayUID());
        TPDUidUtil.setUID(fileServices.getUID(), ntp);
        ntp.setServers(setNtpServers.getServers());
        if (setNtpServers.isEnabled() != null) {
            ntp.setEnabled(setNtpServers.isEnabled());
        }
        fileServices.setFsNtpInfo(ntp);
    }

    public static void setFsState(TPDFileServices fileServices)
            throws TPDException {
        // Nothing to do in the mimicker.
    }

    /**
     * Creates or updates the IP settings of one fs node. The checks run in order: model present,
     * node list non-empty, node id present; the first two fail with code 1, the third without a
     * code.
     */
    public static void setFsNodeIp(TPDSetFsNodeIp setFsNodeIp,
            TPDFileServices fileServices) throws TPDException {

        final int nodeId = setFsNodeIp.getNode();
        if (fileServices == null) {
            throw new TPDOperationException("setFsNodeIp for node " + nodeId
                    + " failed: missing file services.", 1);
        }

        final List<TPDFsNode> existingFsNodes = fileServices.getFsNodes();
        if ((existingFsNodes == null) || existingFsNodes.isEmpty()) {
            throw new TPDOperationException("setFsNodeIp for node " + nodeId
                    + " failed: no file service nodes.", 1);
        }
        boolean foundCorrespondingFsNode = false;
        for (final TPDFsNode existingFsNode : existingFsNodes) {
            if (existingFsNode.getNodeId() == nodeId) {
                foundCorrespondingFsNode = true;
                break;
            }
        }

        if (!foundCorrespondingFsNode) {
            throw new TPDOperationException("setFsNodeIp for node " + nodeId
                    + " failed: file service node " + nodeId
                    + " does not exist.");
        }

        // When no IP list exists, a new one is put on the model before the lookup and any
        // addition.
        List<TPDFsNodeIp> nodeips = fileServices.getFsNodeIps();
        if (nodeips == null) {
            nodeips = new ArrayList<TPDFsNodeIp>();
            fileServices.setFsNodeIps(nodeips);
        }
        TPDFsNodeIp nodeIp = null;
        // The first entry with the request's node id is reused, so repeated calls update one
        // entry.
        for (final TPDFsNodeIp existingFsNodeIp : nodeips) {
            if (existingFsNodeIp.getNodeId() == setFsNodeIp.getNode()
                    .intValue()) {
                nodeIp = existingFsNodeIp;
                break;
            }
        }
        // A new entry gets both ID and node id set to the node id, and a cuid like
        // "cuid-for-mimicker-array-node-2" for node 2, the same pattern setFileServiceDefaults
        // uses.
        if (nodeIp == null) {
            nodeIp = new TPDFsNodeIp();
            nodeIp.setNodeId(nodeId);
            nodeIp.setNodeCuid("cuid-for-mimicker-array-node-" + nodeId);
            TPDUidUtil.setUID(fileServices.getUID(), nodeIp);
            nodeIp.setArrayUID(fileServices.getArrayUID());
            nodeIp.setID(nodeId);
            nodeips.add(nodeIp);
        }
        // Only non-null request fields overwrite, so a call with just a VLAN tag keeps the current
        // address and mask.
        if (setFsNodeIp.getIpAddress() != null) {
            nodeIp.setIpAddress(setFsNodeIp.getIpAddress());
        }
        if (setFsNodeIp.getSubnetMask() != null) {
            nodeIp.setSubnetMask(setFsNodeIp.getSubnetMask());
        }
        if (setFsNodeIp.getVlanTag() != null) {
            nodeIp.setVlanTag(setFsNodeIp.getVlanTag());
        }

    }

    /**
     * Unlike setFsNodeIp, a missing model is ignored silently rather than rejected.
     */
    public static void setFsGateway(TPDSetFsGateway setFsGateway,
            TPDFileServices fileServices) throws TPDException {
        if (fileServices == null) {
            return;
        }
        TPDFsGateway gateway = fileServices.getFsGateway();
        // A gateway object is created on first use even when the request neither sets nor deletes
        // an address.
        if (gateway == null) {
            gateway = new TPDFsGateway();
            TPDUidUtil.setUID(fileServices.getUID(), gateway);
            gateway.setArrayUID(fileServices.getArrayUID());
            fileServices.setFsGateway(gateway);
        }
        // A given address wins over the delete flag; delete only clears the address when no new
        // one is given and the flag is true.
        if (setFsGateway.getGatewayAddress() != null) {
            gateway.setGatewayAddress(setFsGateway.getGatewayAddress());
        } else if ((setFsGateway.isDeleteGateway() != null)
                && setFsGateway.isDeleteGateway()) {
            gateway.setGatewayAddress(null);
        }
    }

    public static void setFsRfc2307(TPDSetFsRfc2307 setFsRfc2307,
            TPDFileServices fileServices) throws TPDException {
        // A null flag leaves the model unchanged.
        final Boolean rfc2307 = setFsRfc2307.getRfc2307Enabled();
        if (rfc2307 != null) {
            fileServices.setRfc2307(rfc2307);
        }
    }

    /**
     * Copies keep-alive, timeout, max clients and read/write block sizes from the request onto the
     * existing object profile. Fails with code 1 if the model or its profile is missing; range
     * errors carry no code.
     */
    public static void setObjectProfile(TPDSetObjectProfile setObjectProfile,
            TPDFileServices fileServices) throws TPDException {

        if (fileServices == null) {
            throw new TPDOperationException(
                    "setObjectProfile failed: missing file services.",
                    1);
        }
        final TPDObjectProfile objProfile = fileServices.getObjectProfile();
        if (objProfile == null) {
            throw new TPDOperationException(
                    "setObjectProfile failed: no file service object profile.",
                    1);
        }

        // Each field is applied before the next check, so when a later value is rejected the
        // fields before it stay changed.
        if (setObjectProfile.getKeepAlive() != null) {
            objProfile.setKeepAlive(setObjectProfile.getKeepAlive());
        }
        // Only the upper bound is checked, so zero or a negative timeout passes despite the
        // message.
        if ((setObjectProfile.getKeepAliveTimeout() != null)
                && (setObjectProfile.getKeepAliveTimeout() > 2592000)) {
            throw new TPDOperationException(
                    "Timeout value should be between 1 and 2592000");
        }

        if (setObjectProfile.getKeepAliveTimeout() != null) {
            objProfile.setKeepAliveTimeout(setObjectProfile
                    .getKeepAliveTimeout());
        }
        if ((setObjectProfile.getMaxClients() != null)
                && (setObjectProfile.getMaxClients() > 128)) {
            throw new TPDOperationException(
                    "maxclients value should be between 1 and 128");
        }

        if (setObjectProfile.getMaxClients() != null) {
            objProfile.setMaxClients(setObjectProfile.getMaxClients());
        }
        // 2147483648 is 2048 × 1048576, the "2048M" of the message, compared as a long.
        if ((setObjectProfile.getRBlockSize() != null)
                && (setObjectProfile.getRBlockSize() > 2147483648L)) {
            throw new TPDOperationException(
                    "rblksize value should be between 8K and 2048M");
        }

        if (setObjectProfile.getRBlockSize() != null) {
            objProfile.setRBlockSize(setObjectProfile.getRBlockSize());
        }
        // 2146435072 is 2047 × 1048576, the "2047M" of the message.
        if ((setObjectProfile.getWBlockSize() != null)
                && (setObjectProfile.getWBlockSize() > 2146435072L)) {
            throw new TPDOperationException(
                    "wblksize value should be between 8K and 2047M");
        }

        if (setObjectProfile.getWBlockSize() != null) {
            objProfile.setWBlockSize(setObjectProfile.getWBlockSize());
        }

    }

    public static void setFsNfsV4Domain(TPDSetFsNfsv4Domain setFsNfsv4Domain,
            TPDFileServices fileServices) throws TPDException {

        final String nfsv4Domain = setFsNfsv4Domain.getNfsv4Domain();
        // A null or empty domain returns without touching the model; removeFsNfsV4Domain is the
        // way to clear it.
        if ((nfsv4Domain == null) || (nfsv4Domain.length() == 0)) {
            return;
        }

        if (nfsv4Domain != null) {
            fileServices.setNfsv4Domain(nfsv4Domain);
        }
    }

    public static void removeFsNfsV4Domain(TPDFileServices fileServices)
            throws TPDException {
        fileServices.setNfsv4Domain(null);
    }

    public static void setFsDns(TPDSetFsDns setFsDns,
            TPDFileServices fileServices) throws TPDException {
        if (fileServices == null) {
            return;
        }
        // A DNS object is created only when the request has addresses or suffixes, so an empty
        // request on a model without DNS changes nothing.
        TPDFsDns dns = fileServices.getFsDnsInfo();
        if (((setFsDns.getDnsAddresses() != null) || (setFsDns
                .getDnsSuffixes() != null)) && (dns == null)) {
            dns = new TPDFsDns();
            TPDUidUtil.setUID(fileServices.getUID(), dns);
            dns.setArrayUID(fileServices.getArrayUID());
            fileServices.setFsDnsInfo(dns);
        }
        // Addresses and suffixes are replaced separately, so giving only suffixes keeps the
        // current addresses.
        if (setFsDns.getDnsAddresses() != null) {
            dns.setDnsAddresses(setFsDns.getDnsAddresses());
        }
        if (setFsDns.getDnsSuffixes() != null) {
            dns.setDnsSuffixes(setFsDns.getDnsSuffixes());
        }
    }

    public static void setFsAuth(TPDSetFsAuth setFsAuth,
            TPDFileServices fileServices) throws TPDException {
        // The provider list must contain LOCAL and no provider twice; on success it replaces the
        // model's providers.
        boolean localSet = false;
        // Collect the providers to check that they are all different.
        final Set<TPDAuthProvider> uniqueProviders = new HashSet<TPDAuthProvider>();
        for (final TPDAuthProvider provider : setFsAuth.getAuthProviders()) {
            localSet = localSet || provider.equals(TPDAuthProvider.LOCAL);
            uniqueProviders.add(provider);
        }
        if (!localSet) {
            throw new TPDOperationException(
                    "One of the providers must be Local.", 1);
        }

        // Duplicates shrink the set, so [LOCAL, LOCAL] gives a set of 1 against a list of 2 and is
        // rejected.
        if (uniqueProviders.size() < setFsAuth.getAuthProviders().size()) {
            throw new TPDOperationException("Providers must be different.",
                    1);
        }

        // The request's own list object is stored on the model.
        fileServices.setFsAuthProviders(setFsAuth.getAuthProviders());
    }

    public static void setFsAd(TPDSetFsAd setFsAd, TPDFileServices fileServices)
            throws TPDException {
        // A true leave flag clears AD and skips all checks; null or false go on to join.
        if (Boolean.TRUE.equals(setFsAd.getLeave())) {
            fileServices.setFsAd(null);
            return;
        }
        // StringUtils.isEmpty rejects both null and "" for the user, while the domain is only
        // checked for null.
        if (StringUtils.isEmpty(setFsAd.getUser())) {
            throw new TPDOperationException(
                    "Active Directory user must be specified.", 1);
        }
        if (setFsAd.getDomain() == null) {
            throw new TPDOperationException(
                    "Active Directory domain must be specified.",
                    1);
        }

        final TPDFsAd ad = new TPDFsAd();
        // This domain is overwritten by the request's domain before the object is stored.
        ad.setDomain("d2");
        TPDUidUtil.setUID(fileServices.getUID(), ad);
        ad.setArrayUID(fileServices.getArrayUID());
        final String domain = setFsAd.getDomain();
        ad.setDomain(domain);
        ad.setForest(domain);
        ad.setStatus("Online");
        ad.setOnlineCheckInt(300);
        // NetBIOS name is the text before the first dot, so "corp.example.test" gives "corp". A
        // domain with no dot makes indexOf return -1 and substring throw, after the checks and
        // before setFsAd, so the previous AD settings stay.
        ad.setNetbios(domain.substring(0, domain.indexOf('.')));
        ad.setAllNodes("yes");
        TPDUidUtil.setUID(fileServices.getUID(), ad);
        fileServices.setFsAd(ad);
    }

    public static void setFsLdap(TPDSetFsLdap setLdap,
            TPDFileServices fileServices) throws TPDException {
        // A true delete flag removes LDAP and skips all validation.
        if (Boolean.TRUE.equals(setLdap.getDelete())) {
            // If the delete option is provided, just remove LDAP
            fileServices.setFsLdap(null);
            return;
        }
        if (setLdap.getServer() == null) {
            throw new TPDOperationException("LDAP server must be specified.",
                    1);
        }
        if (setLdap.getBindDN() == null) {
            throw new TPDOperationException("Bind DN must be specified.",
                    1);
        }
        if (setLdap.getSearchBase() == null) {
            throw new TPDOperationException("Search base must be specified.",
                    1);
        }
        if (setLdap.getNetBios() == null) {
            throw new TPDOperationException(
                    "NetBIOS name of the LDAP server host must be specified.",
                    1);
        }
        // Only both flags being true is rejected; one true and the other null or false is allowed.
        if ((setLdap.getUseSSL() != null) && (setLdap.getUseTLS() != null)
                && (setLdap.getUseSSL() && setLdap.getUseTLS())) {
            throw new TPDOperationException(
                    "Only one of SSL or TLS may be specified.", 1);
        }
        // Certificate data and common name are required only for SSL or TLS and are checked only
        // for null; empty strings pass here and are then not stored below.
        if (((setLdap.getUseSSL() != null) && setLdap.getUseSSL()) ||
                ((setLdap.getUseTLS() != null) && setLdap.getUseTLS())) {
            if (setLdap.getCertData() == null) {
                throw new TPDOperationException(
                        "Certificate data must be specified when specifying SSL or TLS.",
                        1);
            }

            if (setLdap.getCertCommonName() == null) {
                throw new TPDOperationException(
                        "Certificate common name must be specified when specifying SSL or TLS.",
                        1);
            }
        }
        final TPDFsLdap ldap = new TPDFsLdap();
        ldap.setArrayUID(fileServices.getArrayUID());
        ldap.setDomain("DOMAIN_###_NONE");
        // The UID is set before the certificate is built, because the certificate takes
        // ldap.getUID() as its parent.
        TPDUidUtil.setUID(fileServices.getUID(), ldap);
        ldap.setServer(setLdap.getServer());
        ldap.setBindDN(setLdap.getBindDN());
        ldap.setSearchBase(setLdap.getSearchBase());
        ldap.setNetBios(setLdap.getNetBios());
        // SSL is tested first, but both being true was already rejected, so at most one branch can
        // apply; no flag gives "NEITHER".
        if ((setLdap.getUseSSL() != null) && setLdap.getUseSSL()) {
            ldap.setEnableSSL("SSL");
        } else if ((setLdap.getUseTLS() != null) && setLdap.getUseTLS()) {
            ldap.setEnableSSL("TLS");
        } else {
            ldap.setEnableSSL("NEITHER");
        }
        if ((setLdap.getCertCommonName() != null)
                && !setLdap.getCertCommonName().isEmpty()) {
            ldap.setCertCommonName(setLdap.getCertCommonName());
        }
        if ((setLdap.getCertData() != null) && !setLdap.getCertData().isEmpty()) {
            // A certificate is built from non-empty data even without SSL or TLS, named after the
            // model.
            final TPDCertificate cert = MimickerCertificateFactory
                    .createCertificate(setLdap.getCertData(),
                            fileServices.getName(), null, ldap.getArrayUID(),
                            ldap.getUID());
            ldap.setCert(cert);
        }
        if (setLdap.getSchema() != null) {
            ldap.setSchema(setLdap.getSchema());
        }
        fileServices.setFsLdap(ldap);
    }

    // Sets the default characteristics for a TPDFileServices object
    public static TPDFileServices createExampleFileServices(TPDStorageArray array) {
        // Builds a fresh model with ID 1 and a UID from the array UID, independent of any model
        // the array may already have.
        final TPDFileServices fileServices = new TPDFileServices();
        final List<TPDPortType> Ptypes = new ArrayList<TPDPortType>();
        fileServices.setID(1);
        final String arrayUID = array.getUID();
        fileServices.setArrayUID(arrayUID);
        TPDUidUtil.setUID(arrayUID, fileServices);

        // set the nodes
        createAndSetFsNode(0, "1625787-0", true, "running", true, true,
                "IR8-20140318", "0:2:1,0:2:2", 6, 1500,
                arrayUID, null, true, fileServices);
        // Nodes 0 to 3 are all fsvc, running and in cluster, with bond mode 6, mtu 1500 and ports
        // 1 and 2 on slot 2; only node 0 is active, and each takes its UID parent from the model.
        createAndSetFsNode(1, "1625787-1", true, "running", false, true,
                "IR8-20140318", "1:2:1,1:2:2", 6, 1500,
                arrayUID, null, true, fileServices);
        createAndSetFsNode(2, "1625787-2", true, "running", false, true,
                "IR8-20140318", "2:2:1,2:2:2", 6, 1500,
                arrayUID, null, true, fileServices);
        createAndSetFsNode(3, "1625787-3", true, "running", false, true,
                "IR8-20140318", "3:2:1,3:2:2", 6, 1500,
                arrayUID, null, true, fileServices);

        // Subservice defaults are added after the nodes, onto the same model.
        setFileServiceDefaults(fileServices);

        return fileServices;
    }

    // Set options for the subservices like ip, gateway, dns, auth...
    public static void setFileServiceDefaults(TPDFileServices fileServices) {

        // Set node ips
        final TPDFsNodeIp nodeIp0 = new TPDFsNodeIp();
        nodeIp0.setNodeId(0);
        nodeIp0.setNodeCuid("cuid-for-mimicker-array-node-0");
        nodeIp0.setIpAddress("10.11.12.13");
        nodeIp0.setSubnetMask("255.255.255.0");
        nodeIp0.setVlanTag(0);
        nodeIp0.setArrayUID(fileServices.getArrayUID());
        TPDUidUtil.setUID(fileServices.getUID(), nodeIp0);
        fileServices.setFsNodeIp(nodeIp0);

        final TPDFsNodeIp nodeIp1 = new TPDFsNodeIp();
        nodeIp1.setNodeId(1);
        nodeIp1.setNodeCuid("cuid-for-mimicker-array-node-1");
        nodeIp1.setIpAddress("10.11.12.14");
        nodeIp1.setSubnetMask("255.255.255.0");
        nodeIp1.setVlanTag(1);
        nodeIp1.setArrayUID(fileServices.getArrayUID());
        TPDUidUtil.setUID(fileServices.getUID(), nodeIp1);
        fileServices.setFsNodeIp(nodeIp1);

        final TPDFsNodeIp nodeIp2 = new TPDFsNodeIp();
        nodeIp2.setNodeId(2);
        nodeIp2.setNodeCuid("cuid-for-mimicker-array-node-2");
        nodeIp2.setIpAddress("10.11.12.15");
        nodeIp2.setSubnetMask("255.255.255.0");
        nodeIp2.setVlanTag(2);
        nodeIp2.setArrayUID(fileServices.getArrayUID());
        TPDUidUtil.setUID(fileServices.getUID(), nodeIp2);
        fileServices.setFsNodeIp(nodeIp2);

        final TPDFsNodeIp nodeIp3 = new TPDFsNodeIp();
        nodeIp3.setNodeId(3);
        nodeIp3.setNodeCuid("cuid-for-mimicker-array-node-3");
        nodeIp3.setIpAddress("10.11.12.16");
        nodeIp3.setSubnetMask("255.255.255.0");
        nodeIp3.setVlanTag(3);
        nodeIp3.setArrayUID(fileServices.getArrayUID());
        TPDUidUtil.setUID(fileServices.getUID(), nodeIp3);
        fileServices.setFsNodeIp(nodeIp3);
        // set the Gateway
        final TPDFsGateway gateway = new TPDFsGateway();
        // Gateway, DNS, NTP-free defaults and the rest all take their UID parent and array UID
        // from the model, like the node IPs.
        gateway.setGatewayAddress("203.0.113.17");
        gateway.setGatewayCuid("cuid-for-mimicker-gateway");
        gateway.setArrayUID(fileServices.getArrayUID());
        TPDUidUtil.setUID(fileServices.getUID(), gateway);
        fileServices.setFsGateway(gateway);
        // Set the DNS
        final TPDFsDns dns = new TPDFsDns();
        final List<String> dnsAddresses = new ArrayList<String>();
        dnsAddresses.add("203.0.113.18");
        dnsAddresses.add("203.0.113.22");
        dns.setDnsAddresses(dnsAddresses);
        final List<String> dnsSuffixes = new ArrayList<String>();
        dnsSuffixes.add("testdomain.example");
        dns.setDnsSuffixes(dnsSuffixes);
        dns.setArrayUID(fileServices.getArrayUID());
        TPDUidUtil.setUID(fileServices.getUID(), dns);
        fileServices.setFsDnsInfo(dns);
        // Authentication
        final List<TPDAuthProvider> providers = new ArrayList<TPDAuthProvider>(
                1);
        // LOCAL alone meets both rules that setFsAuth enforces.
        providers.add(TPDAuthProvider.LOCAL);
        fileServices.setFsAuthProviders(providers);
        fileServices.setRfc2307(true);
        fileServices.setNfsv4Domain("nfsv4.domain");
        // object profile
        final TPDObjectProfile objProfile = new TPDObjectProfile();
        // Timeout 5, max clients 25 and block sizes 10240 and 9216 all lie below the upper limits
        // setObjectProfile checks.
        objProfile.setKeepAlive(true);
        objProfile.setKeepAliveTimeout(5);
        objProfile.setWBlockSize(9216);
        objProfile.setRBlockSize(10240L);
        objProfile.setMaxClients(25);
        final List<String> sslPorts = new ArrayList<String>();
        sslPorts.add("443");
        objProfile.setSslPorts(sslPorts);
        final List<String> ports = new ArrayList<String>();
        ports.add("80");
        objProfile.setPorts(ports);
        objProfile.setArrayUID(fileServices.getArrayUID());
        // The name carries the current time in milliseconds, so models built at different moments
        // get different profile names.
        objProfile.setName("objProfile" + System.currentTimeMillis());
        TPDUidUtil.setUID(fileServices.getUID(), objProfile);
        fileServices.setObjectProfile(objProfile);
    }

    // node ids start at 0, so the max node id is the node count minus one
    public static int getMaxNodeId(TPDFileServices fileServices) {
        // Counts every fs node, placeholders included, so four nodes give 3; a null model gives 7.
        return fileServices == null ? MAX_NODE_ID
                : fileServices.getFsNodes().size() - 1;
    }

    /**
     * Creates an fs node from the parameters and sets it in fileServices, or
     * updates the existing node with the same id.
     */
    protected static void createAndSetFsNode(int nodeId, String nodeName,
            boolean fsvc, String state, boolean active, boolean in_cluster,
            String version, String nspList, int bondMode, int mtu,
            String arrayUID, String fsUid, boolean setParentUid,
            TPDFileServices fileServices) {
        final List<TPDFsNode> nodes = fileServices.getFsNodes();
        if (nodes != null) {
            // Ids are collected first to choose between updating an existing node and adding a new
            // one.
            List<Integer> nodeIds = new ArrayList<Integer>();
            for (TPDFsNode node : fileServices.getFsNodes()) {
                nodeIds.add(node.getNodeId());
            }
            // if node id exists already
            if (nodeIds.contains(nodeId)) {
                // if it is fsvc, then add the nspList with existing one else
                // replace
                for (TPDFsNode node : nodes) {
                    // get the corresponding node
                    if (node.getNodeId() == nodeId) {
                        // An fsvc node keeps its old nsps after the new ones: old "1:2:1,1:2:2"
                        // plus new "1:3:1,1:3:2" gives "1:3:1,1:3:2,1:2:1,1:2:2". All other
                        // properties are replaced.
                        if (node.isFsvc()) {
                            setFsNodeProperties(node, nodeName, fsvc, state,
                                    active, in_cluster, version, nspList + ","
                                            + node.getNspList(), bondMode, mtu,
                                    arrayUID, fsUid, setParentUid, fileServices);
                        } else {
                            // A non-fsvc node, such as a placeholder, has every property including
                            // the nsp list replaced, which turns it into the given node.
                            setFsNodeProperties(node, nodeName, fsvc, state,
                                    active, in_cluster, version, nspList,
                                    bondMode, mtu, arrayUID, fsUid,
                                    setParentUid, fileServices);
                        }
                        // Only the first node with this id is updated.
                        break;
                    }
                }
            } else {
                // add a new node
                setNewFSNode(nodeId, nodeName, fsvc, state, active, in_cluster,
                        version, nspList, bondMode, mtu, arrayUID, fsUid,
                        setParentUid, fileServices);
            }
        }
        // if there is no node list yet
        if (nodes == null) {
            // With no node list yet, the node is added through setFsNode, the same path used for a
            // new id.
            setNewFSNode(nodeId, nodeName, fsvc, state, active, in_cluster,
                    version, nspList, bondMode, mtu, arrayUID, fsUid,
                    setParentUid, fileServices);
        }
    }

    private static void setNewFSNode(int nodeId, String nodeName, boolean fsvc,
            String state, boolean active, boolean in_cluster, String version,
            String nspList, int bondMode, int mtu, String arrayUID,
            String fsUid, boolean setParentUid, TPDFileServices fileServices) {
        // The node id is set before the properties because setFsNodeProperties never sets it.
        TPDFsNode newNode = new TPDFsNode();
        newNode.setNodeId(nodeId);
        setFsNodeProperties(newNode, nodeName, fsvc, state, active, in_cluster,
                version, nspList, bondMode, mtu, arrayUID, fsUid, setParentUid,
                fileServices);
        fileServices.setFsNode(newNode);
    }

    /**
     * Set the properties for the TPDFSNode
     */
    public static void setFsNodeProperties(TPDFsNode fsNode, String nodeName,
            boolean fsvc, String state, boolean active, boolean in_cluster,
            String version, String nspList, int bondMode, int mtu,
            String arrayUID, String fsUid, boolean setParentUid,
            TPDFileServices fileServices) {
        // Every property is overwritten, nulls included, so callers must pass the full wanted
        // state.
        fsNode.setNodeName(nodeName);
        fsNode.setFsvc(fsvc);
        fsNode.setState(state);
        fsNode.setActive(active);
        fsNode.setInCluster(in_cluster);
        fsNode.setVersion(version);
        fsNode.setNspList(nspList);
        fsNode.setBondMode(bondMode);
        fsNode.setMtu(mtu);
        fsNode.setArrayUID(arrayUID);
        // When both fsUid and setParentUid are given, the model's UID is applied second and wins.
        if (fsUid != null) {
            TPDUidUtil.setUID(fsUid, fsNode);
        }
        if (setParentUid) {
            TPDUidUtil.setUID(fileServices.getUID(), fsNode);
        }
    }

    // Sets the nsp list on the fs node and turns the RC ports in the list
    // into fs ports.
    public static void updateFileServiceNSPs(TPDFileServices fileServices,
            int nodeId, String nspList) {
        // Sets the nsp list on every fs node with this id, then turns any listed port currently
        // marked RC into an FS port.
        List<TPDFsNode> nodes = fileServices.getFsNodes();

        TPDFsNode fsnode;
        if (nodes != null) {
            for (TPDBaseObject node : nodes) {
                fsnode = (TPDFsNode) node;
                if (fsnode.getNodeId() == nodeId) {
                    // There is no break, so all nodes with this id get the list.
                    fsnode.setNspList(nspList);
                }
            }
        }
        // A null or empty list still updates the nodes but skips the port step.
        if ((nspList != null) && (nspList.length() > 0)) {
            List<String> nsps = Arrays.asList(nspList.split(","));
            // A TPDException from the array lookup or a port change is dropped: the nsp list stays
            // updated and the remaining ports are skipped.
            try {
                // The array is found again by the model's array UID through TPDApi rather than
                // passed in.
                TPDStorageArray storageArray = TPDApi
                        .getStorageArrayByUID(fileServices.getArrayUID());
                // The RC set is built once, before any port is converted.
                Set<String> rcipPorts = getRcipPortsNameList(storageArray);
                for (final String nsp : nsps) {
                    if (rcipPorts.contains(nsp)) {
                        TPDAddDeleteFsPort addPort = new TPDAddDeleteFsPort(nsp,
                                true);
                        addPort.setArrayUID(fileServices.getArrayUID());
                        MimickerPortFactory.addDeleteFsPort(addPort,
                                storageArray);
                    }
                }
            } catch (TPDException e) {

            }
        }

    }

    /**
     * Collects the names of all ports whose device-connected value prints as "FSVC", ignoring
     * case; removeFileServices compares these names with nsp strings.
     */
    private static Set<String> getFsPortsNameList(TPDStorageArray array) {
        List<TPDPort> ports = array.getAllPorts();
        Set<String> fsNspList = new HashSet<String>();
        for (TPDBaseObject obj : ports) {
            TPDPort port = (TPDPort) obj;
            if (port.getDeviceConnected().toString()
                    .equalsIgnoreCase("FSVC")) {
                fsNspList.add(port.getName());
            }
        }
        return fsNspList;
    }

    /**
     * Same as getFsPortsNameList but for ports whose device-connected value prints as "RC".
     */
    private static Set<String> getRcipPortsNameList(TPDStorageArray array) {
        List<TPDPort> ports = array.getAllPorts();
        Set<String> fsNspList = new HashSet<String>();
        for (TPDBaseObject obj : ports) {
            TPDPort port = (TPDPort) obj;
            if (port.getDeviceConnected().toString().equalsIgnoreCase("RC")) {
                fsNspList.add(port.getName());
            }
        }
        return fsNspList;
    }

    /**
     * Rebuilds the whole SMB globals list as 1 or 0 flags in fixed positions: 1 to 9 for op locks
     * through dir leases, 11 for SMB2, with nulls at 0 and 10. Each flag comes from the request
     * when set, otherwise from the current globals, which must then be present.
     */
    public static void setFsSmbGlobalParams(
            TPDModifySmbGlobals modifySmbGlobals, TPDFileServices fileServices)
            throws TPDException {
        final List<Integer> smbGlobalLists = new ArrayList<Integer>();
        // dummy value at position 0
        smbGlobalLists.add(null);

        if (modifySmbGlobals.getEnableOpLocks() != null) {
            smbGlobalLists.add(modifySmbGlobals.getEnableOpLocks() ? 1 : 0);
        } else {
            // Falling back to the current value keeps an omitted flag unchanged; for example a
            // request with only signing enabled true keeps op locks at their stored value.
            smbGlobalLists.add(fileServices.getSmbGlobals().getEnableOpLocks()
                    ? 1
                    : 0);
        }
        if (modifySmbGlobals.getSigningEnabled() != null) {
            smbGlobalLists.add(modifySmbGlobals.getSigningEnabled() ? 1 : 0);
        } else {
            smbGlobalLists.add(fileServices.getSmbGlobals().getSigningEnabled()
                    ? 1
                    : 0);
        }
        if (modifySmbGlobals.getSigningRequired() != null) {
            smbGlobalLists.add(modifySmbGlobals.getSigningRequired() ? 1 : 0);
        } else {
            smbGlobalLists.add(fileServices.getSmbGlobals().getSigningRequired()
                    ? 1
                    : 0);
        }

        if (modifySmbGlobals.getIgnoreWriteThroughRequests() != null) {
            smbGlobalLists.add(
                    modifySmbGlobals.getIgnoreWriteThroughRequests() ? 1 : 0);
        } else {
            smbGlobalLists.add(fileServices.getSmbGlobals()
                    .getIgnoreWriteThroughRequests() ? 1 : 0);
        }

        if (modifySmbGlobals.getSupportPersistentHandles() != null) {
            smbGlobalLists.add(
                    modifySmbGlobals.getSupportPersistentHandles() ? 1 : 0);
        } else {
            smbGlobalLists.add(fileServices.getSmbGlobals()
                    .getSupportPersistentHandles() ? 1 : 0);
        }

        if (modifySmbGlobals.getSmb3DialectEnable() != null) {
            smbGlobalLists
                    .add(modifySmbGlobals.getSmb3DialectEnable() ? 1 : 0);
        } else {
            smbGlobalLists.add(fileServices.getSmbGlobals()
                    .getSmb3DialectEnable() ? 1 : 0);
        }

        if (modifySmbGlobals.getEnableSmb2Ad() != null) {
            smbGlobalLists.add(modifySmbGlobals.getEnableSmb2Ad() ? 1 : 0);
        } else {
            smbGlobalLists
                    .add(fileServices.getSmbGlobals().getEnableSmb2Ad() ? 1 : 0);
        }

        if (modifySmbGlobals.getEnableSmbLeases() != null) {
            smbGlobalLists.add(modifySmbGlobals.getEnableSmbLeases() ? 1 : 0);
        } else {
            smbGlobalLists.add(
                    fileServices.getSmbGlobals().getEnableSmbLeases() ? 1 : 0);
        }

        if (modifySmbGlobals.getEnableDirLeases() != null) {
            smbGlobalLists.add(modifySmbGlobals.getEnableDirLeases() ? 1 : 0);
        } else {
            smbGlobalLists.add(
                    fileServices.getSmbGlobals().getEnableDirLeases() ? 1 : 0);
        }

        // another dummy value at position 10
        smbGlobalLists.add(null);

        if (modifySmbGlobals.getEnableSmb2() != null) {
            smbGlobalLists.add(modifySmbGlobals.getEnableSmb2() ? 1 : 0);
        } else {
            smbGlobalLists
                    .add(fileServices.getSmbGlobals().getEnableSmb2() ? 1 : 0);
        }

        // The new list replaces the previous globals in one call.
        fileServices.setSmbGlobals(smbGlobalLists);

    }

}
