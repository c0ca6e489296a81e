/*
 * Keeps an in-memory table of a storage array's host paths and changes it. It gives Jackson the
 * list type for recorded data, fetches live paths for recording, and writes a generated Java
 * subclass that returns a recorded list. It also applies add and remove operations to a
 * List<TPDHostPath> that the caller passes in. addPath chooses iSCSI or FC handling. Both either
 * claim an existing entry with no host or append a new one, then stamp the host's name, UID and
 * domain; a claimed entry also records the host on its port through setDevicePos.
 * createActiveFCPaths fills FC ports with made-up WWNs drawn from the static INCREMENT counter,
 * which persists between calls.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.host.TPDFCHostPath;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.host.TPDISCSIHostPath;
import com.zennoro.inform.data.host.op.TPDAddPath;
import com.zennoro.inform.data.host.op.TPDRemovePath;
import com.zennoro.inform.data.port.TPDDevicePos;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.StringUtils;

public class MimickerHostPathFactory extends MimickerAbstractFactory {

    /**
     * The anonymous subclass keeps the generic type List<TPDHostPath>, so Jackson can turn a
     * recording into host path objects rather than plain maps.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDHostPath>>() {
                                                      };

    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException {
        // Asks the inherited api's host manager for the array's current host paths; the recorder
        // stores the list that comes back.
        return api.getHostManager().getHostPaths(array);
    }

    /**
     * Static and mutable, shared by every call. createWWN adds 3 before each use, so the first
     * made-up WWN is the port WWN plus 383, the next plus 386, and so on; nothing resets it.
     */
    static int INCREMENT = 380;

    private static String PACKAGES = "" +
                    "\n";

    /**
     * Writes MimickerHostPathFactory<version>.java into dir. Its getDefault() returns the paths
     * api reports now, written out by Recorder.emitList, and the class then gets whatever
     * Recorder.printMethods prints. Throws FileNotFoundException if the file cannot be opened.
     */
    public static void generateJava(TPDConnector api, String version,
            String dir) throws FileNotFoundException {
        PrintStream out = new PrintStream(dir + "/MimickerHostPathFactory"
                + version + ".java");
        out.println(HEADER);
        out.println(PACKAGES);

        out.println("public class MimickerHostPathFactory" + version
                + " extends MimickerHostPathFactory");
        out.println("{");
        out.println("public static List<TPDHostPath> getDefault() {");
        List<TPDHostPath> obj = api.getHostPaths();
        out.println("return ");
        Recorder.emitList(obj, out);
        out.println(";");

        out.println("}");
        Recorder.printMethods(out, obj);
        out.println("}");
        out.flush();
        out.close();
    }

    /**
     * For each iSCSI name, the first existing iSCSI entry with that name is claimed if its host
     * name is empty; if that entry already has a host name, the call throws. Names processed
     * before the throw stay applied. A name with no entry gets a new iSCSI entry appended, and
     * then either way the entry takes the host's name, UID and domain.
     */
    protected static void createISCSIPath(TPDHost host, TPDAddPath path,
            List<TPDHostPath> hostPath, List<TPDPort> iscsiPortList) {
        String[] isciNames = path.getPaths();
        if (isciNames == null) {
            throw new IllegalArgumentException("Path is null");
        }
        for (String iscsiName : isciNames) {
            TPDISCSIHostPath iscsiHostPath = null;
            TPDISCSIHostPath baseObject;
            for (TPDHostPath _baseObject : hostPath) {
                if (_baseObject instanceof TPDISCSIHostPath) {
                    baseObject = (TPDISCSIHostPath) _baseObject;
                    if (baseObject.getISCSIName().equals(iscsiName)) {
                        if (!StringUtils.isEmpty(baseObject.getHostName())) {
                            throw new IllegalArgumentException("Host exists for the iscsi name " + iscsiName);
                        }
                        iscsiHostPath = baseObject;
                        break;
                    }
                }
            }
            // New entries get no port, so the device-position update happens only for claimed
            // entries, which already carry one.
            if (iscsiHostPath == null) {
                iscsiHostPath = new TPDISCSIHostPath();
                iscsiHostPath.setISCSIName(iscsiName);
                hostPath.add(iscsiHostPath);
                iscsiHostPath.setArrayUID(host.getArrayUID());
                iscsiHostPath.setType(TPDPortType.ISCSI);
            } else {
                // The claimed entry's port, turned into a string, is the name looked up in
                // iscsiPortList.
                setDevicePos(host.getName(), iscsiHostPath.getPort().toString(), iscsiPortList);
            }
            iscsiHostPath.setHostName(host.getName());
            iscsiHostPath.setHostUID(host.getUID());
            iscsiHostPath.setDomain(host.getDomain());
            // Runs after the host fields are set, so the UID is built from the array UID together
            // with the filled-in path.
            TPDUidUtil.setUID(host.getArrayUID(), iscsiHostPath);
        }

    }

    /**
     * Builds a TPDLpid from the port position string, passing an empty Boolean array.
     */
    private static TPDLpid getLpid(String nsl) {
        return TPDLpid.buildFrom(nsl, new Boolean[] {});
    }

    /**
     * Each WWN string is read as hex and compared with existing FC entries by longValue, so only
     * the low 64 bits count. The first match with an empty host name or host UID is claimed. If
     * matches exist but every one is owned, the call throws. If nothing matches, a new entry is
     * appended on the port from path.getPort(0), so all new paths in one call share the first
     * port. For example, if the only entry for 10000000C9A1B2C3 has host h1 and a UID, the call
     * throws.
     */
    protected static void createFCPath(TPDHost host, TPDAddPath path,
            List<TPDHostPath> hostPath, List<TPDPort> fcPortList) {

        String[] hostWwns = path.getPaths();
        if (hostWwns == null) {
            throw new IllegalArgumentException("path is null");
        }
        for (String hostWwn : hostWwns) {
            TPDFCHostPath fcHostPath = null;
            boolean isWWnAvailable = true;
            // A string that is not hex makes the BigInteger constructor throw
            // NumberFormatException.
            BigInteger wwn = new BigInteger(hostWwn, 16);
            TPDFCHostPath baseObject;
            for (TPDHostPath _baseObject : hostPath) {
                if (_baseObject instanceof TPDFCHostPath) {
                    baseObject = (TPDFCHostPath) _baseObject;
                    if (baseObject.getHostWWN()
                            .longValue() == wwn.longValue()) {
                        isWWnAvailable = false;
                        if (StringUtils.isEmpty(baseObject.getHostName())
                                || StringUtils.isEmpty(baseObject.getHostUID())) {
                            fcHostPath = baseObject;
                            isWWnAvailable = true;
                            break;
                        }
                    }
                }
            }

            // False only when matches were found and none was free; a free match later in the list
            // sets it back to true, even after owned ones.
            if (isWWnAvailable == false) {
                throw new IllegalArgumentException("Host exists for the wwn  " + hostWwn);
            }
            if (fcHostPath == null) {
                fcHostPath = new TPDFCHostPath();
                fcHostPath.setArrayUID(host.getArrayUID());
                fcHostPath.setHostWWN(wwn);
                fcHostPath.setType(TPDPortType.FC);
                String lpidString = path.getPort(0);
                fcHostPath.setPort(getLpid(lpidString));
                hostPath.add(fcHostPath);
            } else {
                // Claimed entries with no port skip the device-position update but still get the
                // host fields.
                if (fcHostPath.getPort() != null) {
                    setDevicePos(host.getName(), fcHostPath.getPort().toString(), fcPortList);
                }
            }
            fcHostPath.setHostName(host.getName());
            fcHostPath.setHostUID(host.getUID());
            fcHostPath.setDomain(host.getDomain());
            TPDUidUtil.setUID(host.getArrayUID(), fcHostPath);
        }
    }

    /**
     * Overload with no host: adds free FC entries, without a host name, for WWNs not already in
     * the list. Existing WWNs are skipped whoever owns them, and duplicates never cause an
     * exception. The other createFCPath can later claim these entries.
     */
    protected static void createFCPath(String arrayUID, TPDAddPath path, List<TPDHostPath> hostPath)
            throws TPDException {

        String[] hostWwns = path.getPaths();
        if (hostWwns == null) {
            throw new IllegalArgumentException("path is null");
        }
        for (String hostWwn : hostWwns) {
            boolean pathExists = false;
            BigInteger wwn = new BigInteger(hostWwn, 16);
            TPDFCHostPath baseObject;
            for (TPDHostPath _baseObject : hostPath) {
                if (_baseObject instanceof TPDFCHostPath) {
                    baseObject = (TPDFCHostPath) _baseObject;
                    if (baseObject.getHostWWN()
                            .longValue() == wwn.longValue()) {
                        pathExists = true;
                        break;
                    }
                }
            }
            if (!pathExists) {
                TPDFCHostPath fcHostPath = new TPDFCHostPath();
                fcHostPath.setArrayUID(arrayUID);
                fcHostPath.setHostWWN(wwn);
                fcHostPath.setType(TPDPortType.FC);
                String lpidString = path.getPort(0);
                fcHostPath.setPort(getLpid(lpidString));
                TPDUidUtil.setUID(arrayUID, fcHostPath);
                hostPath.add(fcHostPath);
            }
        }
    }

    /**
     * Finds the port named nsp and copies its connectedTo list, or starts an empty one if it is
     * null. It adds a position-0 entry for hostName only if no device already has that name, then
     * sets the list back on the port. The port's list is replaced, not edited in place.
     */
    public static void setDevicePos(String hostName, String nsp, List<TPDPort> ports) {
        TPDPort port = ConfigUtil
                .getTPDBaseObjectByName(nsp, ports);
        List<TPDDevicePos> devices = null;
        if (port.getConnectedTo() == null) {
            devices = new ArrayList<>();
        } else {
            devices = new ArrayList<>(port.getConnectedTo());
        }

        boolean isFoundPos = false;
        for (TPDDevicePos device : devices) {
            if (device.getDevice() != null && device.getDevice().equals(hostName)) {
                isFoundPos = true;
            }
        }
        if (!isFoundPos) {
            TPDDevicePos devicePos = TPDDevicePos.newBuilder().setPosition(0)
                    .setDevice(hostName).build();
            devices.add(devicePos);
        }
        port.setConnectedTo(devices);

    }

    /**
     * The host is resolved by name through ConfigUtil. The port list for the matching type is
     * handed on and can be null if the map lacks that type; it is used only when an existing entry
     * is claimed.
     */
    protected static void addPath(List<TPDHost> hosts, TPDAddPath addPath,
            List<TPDHostPath> hostPath, Map<TPDPortType, List<TPDPort>> ports) throws TPDException {
        String hostName = addPath.getName();
        TPDHost host = ConfigUtil.validateAndGetTPDBaseObjectByName(hostName,
                hosts);
        if (addPath.isIscsi()) {
            createISCSIPath(host, addPath, hostPath, ports.get(TPDPortType.ISCSI));
        } else {
            createFCPath(host, addPath, hostPath, ports.get(TPDPortType.FC));
        }
    }

    /**
     * Deletes every entry whose host name equals the host's name, not just clearing the owner;
     * entries with a null host name are kept.
     */
    public static void removePaths(TPDHost host, List<TPDHostPath> hostPath) {

        Iterator<TPDHostPath> iterator = hostPath.iterator();// remove the
                                                             // existing path
        while (iterator.hasNext()) {
            TPDHostPath path = iterator.next();
            if ((path.getHostName() != null) && (path.getHostName().equals(host.getName())))
                iterator.remove();
        }
    }

    /**
     * Removes every entry of the requested kind whose identifier matches. FC WWNs are compared as
     * uppercase hex with no leading zeros, so a WWN of 0x0A matches "A" but not "0A" or "a".
     */
    protected static void removePath(TPDRemovePath remPath, List<TPDHostPath> hostPath) throws TPDException {
        Iterator<TPDHostPath> iterator = hostPath.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            if (obj instanceof TPDISCSIHostPath && remPath.isIscsi()) {
                String path = ((TPDISCSIHostPath) obj).getISCSIName();
                if (remPath.getPath().equals(path)) {
                    iterator.remove();
                }
            } else if (obj instanceof TPDFCHostPath && !remPath.isIscsi()) {
                String path = ((TPDFCHostPath) obj).getHostWWN().toString(16).toUpperCase();
                if (remPath.getPath().equals(path)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * For each TPDFCPort, applies the default port settings. It then counts FC entries whose port
     * string equals the port's lpid and appends free entries until there are 16. For example, 5
     * existing entries lead to 11 new ones, and 16 or more lead to none.
     */
    protected static void createActiveFCPaths(Map<TPDPortType, List<TPDPort>> ports, List<TPDHostPath> hostPaths) {
        List<TPDPort> fcPorts = ports.get(TPDPortType.FC);
        if (fcPorts != null && fcPorts.size() > 0) {
            for (TPDPort tpdObject : fcPorts) {
                if (tpdObject instanceof TPDFCPort) {
                    TPDFCPort fcport = (TPDFCPort) tpdObject;
                    MimickerPortFactory.portDefaultConfigure(fcport);
                    int i = 0;
                    for (TPDHostPath hostPath : hostPaths) {
                        if (hostPath instanceof TPDFCHostPath) {
                            TPDFCHostPath fcHostPath = (TPDFCHostPath) hostPath;
                            if (fcHostPath.getPort() != null
                                    && fcHostPath.getPort().toString().equals(fcport.getLpid().toString())) {
                                i++;
                            }
                        }
                    }
                    for (; i < 16; i++) {
                        TPDFCHostPath path = new TPDFCHostPath();
                        BigInteger wwn = createWWN(fcport.getPortWWN(), hostPaths);
                        // Each retry moves INCREMENT on, so the loop ends at the first offset
                        // whose low 64 bits are not in use.
                        while (isWWNPresent(wwn, hostPaths)) {
                            wwn = createWWN(fcport.getPortWWN(), hostPaths);
                        }
                        path.setHostWWN(wwn);

                        path.setArrayUID(fcport.getArrayUID());
                        path.setPort(fcport.getLpid());
                        path.setType(TPDPortType.FC);
                        TPDUidUtil.setUID(fcport.getArrayUID(), path);
                        hostPaths.add(path);

                    }
                }
            }
        }
    }

    /**
     * Returns portWWN plus INCREMENT after raising INCREMENT by 3. For example, with INCREMENT at
     * 380 it returns portWWN + 383 and leaves INCREMENT at 383.
     */
    private static BigInteger createWWN(BigInteger portWWN, List<TPDHostPath> hostPaths) {
        BigInteger wwn = SerializationUtils.clone(portWWN);
        INCREMENT += 3;
        return wwn.add(BigInteger.valueOf(INCREMENT));
    }

    /**
     * Compares only the low 64 bits, the same as createFCPath, and skips FC entries that have no
     * WWN.
     */
    private static boolean isWWNPresent(BigInteger wwn, List<TPDHostPath> hostPaths) {
        for (TPDHostPath hostPath : hostPaths) {
            if (hostPath instanceof TPDFCHostPath) {
                TPDFCHostPath fcHostPath = (TPDFCHostPath) hostPath;
                if (fcHostPath.getHostWWN() == null) {
                    continue;
                }
                if (fcHostPath.getHostWWN().longValue() == wwn.longValue()) {
                    return true;
                }
            }
        }
        return false;
    }
}
