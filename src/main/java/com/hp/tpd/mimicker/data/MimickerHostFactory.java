/*
 * Simulates host objects for a mimicked storage array. One path records hosts from a live array,
 * and generateJava writes a subclass whose getDefault rebuilds those hosts and loads the shared
 * name-to-UID map. The static operations for create, modify, delete, set CHAP and clear CHAP
 * change caller-owned lists of hosts, host paths, object sets and vluns in place. Each change to a
 * host rebuilds it through TPDHost.newBuilder and swaps the result into the list with
 * ConfigUtil.replaceImmutableObject. Create, rename and delete also keep the static nameToUIDMap
 * in step, so getHostUID returns the current host's UID.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostDescriptors;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.host.TPDHostPersona;
import com.zennoro.inform.data.host.op.TPDAddPath;
import com.zennoro.inform.data.host.op.TPDCreateHost;
import com.zennoro.inform.data.host.op.TPDSetHost;
import com.zennoro.inform.data.host.op.TPDSetHostChap;
import com.zennoro.inform.data.host.op.TPDSetHostChapClear;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.port.TPDDevicePos;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.user.TPDDomain;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MimickerHostFactory extends MimickerAbstractFactory {

    /**
     * The anonymous subclass keeps the element type List<TPDHost> so Jackson can rebuild host
     * objects from recorded data.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDHost>>() {};

    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException {
        return api.getHostManager().getHosts(array);
    }

    /**
     * Static map from host name to UID string, shared by every caller of this class. It is filled
     * in bulk by setNameToUIDMap and then kept current one entry at a time by create, rename and
     * delete.
     */
    static Map<String, String> nameToUIDMap = new HashMap<String, String>();

    public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException {
        PrintStream out = new PrintStream(dest + "/MimickerHostFactory" + name + ".java");
        // Header
        out.println(HEADER);
        out.println("public class MimickerHostFactory" + name + " extends MimickerHostFactory");
        out.println("{");
        out.println("public static List<TPDHost> getDefault() {");
        List<TPDHost> hosts = connector.getHosts();
        out.println(" List<TPDHost> ret = ");
        Recorder.emitList(hosts, out);
        out.println(";");
        // The generated getDefault loads the UID map from the hosts it rebuilds, so getHostUID
        // works as soon as the default hosts are loaded.
        out.println("setNameToUIDMap(ret);");
        out.println("return ret;");
        out.println("}");

        Recorder.printMethods(out, hosts);
        out.println("}");
        out.flush();
        out.close();
        // Points Recorder's static output stream back at standard output once the generated file
        // is closed.
        Recorder.out = System.out;
    }

    protected static void createHost(TPDCreateHost createHost, List<TPDHost> hosts, List<TPDHostPath> hostPath, Map<TPDPortType, List<TPDPort>> ports,
            List<TPDDomain> domains, List<TPDObjectSet> objSets, Configuration.DataTrackerInfo dataTrackerInfo) throws TPDException {
        String hostName = createHost.getName();
        // The duplicate-name check is skipped when the inherited disableValidations flag is set,
        // which lets two hosts share a name.
        if (!disableValidations && ConfigUtil.hasName(hostName, hosts)) {
            throw new TPDOperationException("Host " + hostName + " already exists.", 1);
        }
        // The new ID is derived from the IDs already present in hosts, so it depends on the
        // current contents of that list.
        long hostID = ConfigUtil.getNextTPDBaseObjectId(hosts);
        TPDHost.Builder hostBuilder = TPDHost.newBuilder();
        hostBuilder.setID(hostID);
        hostBuilder.setName(createHost.getName());
        if (createHost.getDescriptors() != null) {
            hostBuilder.setDescriptors(createHost.getDescriptors());
        } else {
            // A missing descriptor set is replaced by an empty one, so the built host always has
            // descriptors.
            hostBuilder.setDescriptors(TPDHostDescriptors.newBuilder().build());
        }

        // Add a domain if it was specified
        if (createHost.getDomainName() != null) {
            TPDDomain domain = ConfigUtil.getTPDBaseObjectByName(createHost.getDomainName(), domains);
            TPDObjectSet domainSet = ConfigUtil.getObjectSetByCmdName(createHost.getDomainName(), objSets);
            if (domain != null) {
                hostBuilder.setDomain(createHost.getDomainName());
            }
            // The domain is set if either a domain object or a DOMAIN-type object set has that
            // name. If neither exists, the host is created with no domain and no error.
            if ((domainSet != null) && (domainSet.getType() == TPDObjectSetType.DOMAIN)) {
                hostBuilder.setDomain(createHost.getDomainName());
            }
        }

        // A persona of -1 means none was requested, so the persona named "Generic" in the
        // tracker's persona list is used. If that persona is missing, an IllegalArgumentException
        // is thrown.
        if (createHost.getPersona() == -1L) {
            // Set the default host persona
            TPDHostPersona genericHostPersona = ConfigUtil.getTPDBaseObjectByName("Generic", dataTrackerInfo.hostPersonaList);
            if (genericHostPersona == null) {
                throw new IllegalArgumentException("Can't find Generic host persona");
            }
            hostBuilder.setPersona(genericHostPersona.getID());
        } else {
            hostBuilder.setPersona(createHost.getPersona());
        }

        hostBuilder.setArrayUID(createHost.getArrayUID());
        hostBuilder.setUaRepLun(false);

        if (createHost.getInitiatorChap() != null) {
            // Initiator CHAP takes its enabled flag from the request, while target CHAP below is
            // always enabled whenever one is supplied.
            hostBuilder.setInitChapEnabled(createHost.getInitiatorChap().isInitiator());
            hostBuilder.setInitChapName(createHost.getInitiatorChap().getChapName());
        }

        if (createHost.getTargetChap() != null) {
            hostBuilder.setTargetChapEnabled(true);
            hostBuilder.setTargetChapName(createHost.getTargetChap().getChapName());
        }

        TPDHost host = hostBuilder.build();
        // The UID is attached to the already built host using the request's array UID, before
        // paths and the UID map read it.
        TPDUidUtil.setUID(createHost.getArrayUID(), host);

        if (createHost.getISCSIPaths() != null) {
            TPDAddPath path = createHost.getISCSIPaths();
            // iSCSI paths are created against the array's ISCSI port list only.
            MimickerHostPathFactory.createISCSIPath(host, path, hostPath, ports.get(TPDPortType.ISCSI));
        }

        if (createHost.getFCPaths() != null) {
            TPDAddPath path = createHost.getFCPaths();
            String hostPorts = createHost.getPorts();

            //If ports are specified, use the first one as the path port
            TPDLpid port = null;
            // Only the first comma-separated port is used, so "A,B" becomes "A". A null or empty
            // port string leaves the port null.
            if (hostPorts != null) {
                if (hostPorts.contains(",")) {
                    hostPorts = hostPorts.substring(0, hostPorts.indexOf(','));
                }
                if (!hostPorts.isEmpty()) {
                    port = TPDLpid.buildFrom(hostPorts, new Boolean[0]);
                }
            }
            // The path's port is always overwritten here, even with null when no port was given.
            path.setPort(port);
            MimickerHostPathFactory.createFCPath(host, path, hostPath, ports.get(TPDPortType.FC));
        }

        //Add UID to map so it can be fetched by host name
        addNameToUIDMap(host);

        // The host is appended last, after its paths and UID map entry already exist.
        hosts.add(host);
    }

    protected static void modifyHost(TPDSetHost setHost, List<TPDHost> hosts, List<TPDHostPath> hostPath, List<TPDObjectSet> objSets,
            List<TPDVlun> vluns, TPDStorageArray array) throws TPDException {
        String newName = setHost.getNewName();
        String oldName = setHost.getName();

        // The host is fetched under the old name before any renaming, and the builder near the end
        // of this method starts from this copy.
        TPDHost host = ConfigUtil.validateAndGetTPDBaseObjectByName(oldName, hosts);

        // Rename host
        if (newName != null) {
            ConfigUtil.renameTPDBaseObject(newName, oldName, hosts);
            // Moves the UID map entry from the old name to the new one, so getHostUID keeps
            // working after a rename.
            updateUID(oldName, newName);

            // Replace all references to host
            for (TPDHostPath path : hostPath) {
                // Each path that names the old host is renamed. Its port's connectedTo entries are
                // then rebuilt so that devices naming the old host carry the new name, and all
                // other entries are copied unchanged.
                if (path.getHostName() != null && path.getHostName().equals(oldName)) {
                    path.setHostName(newName);
                    TPDLpid lpid = path.getPort();
                    if (lpid != null) {
                        TPDPort port = array.findPort(lpid);
                        if (port != null) {
                            List<TPDDevicePos> devices = port.getConnectedTo();
                            if (devices != null) {
                                List<TPDDevicePos> modifiedDevices = new ArrayList<TPDDevicePos>();
                                for (TPDDevicePos devicePos : devices) {
                                    TPDDevicePos.Builder devicePosBuilder = TPDDevicePos.newBuilder(devicePos);
                                    if (oldName.equals(devicePos.getDevice())) {
                                        devicePosBuilder.setDevice(newName);
                                    }
                                    modifiedDevices.add(devicePosBuilder.build());
                                }
                                port.setConnectedTo(modifiedDevices);
                            }
                        }
                    }
                }
            }

            // Replace hostname in vluns
            synchronized (vluns) {
                Iterator<TPDVlun> itor = vluns.iterator();
                while (itor.hasNext()) {
                    TPDVlun vlun = itor.next();
                    if (vlun.getHostName().equals(oldName)) {
                        vlun.setHostName(newName);
                    }
                }
            }

            // update host set membership
            Map<TPDObjectSet, List<String>> modifiedObjectSetMap = new HashMap<TPDObjectSet, List<String>>();
            for (TPDObjectSet objSet : objSets) {
                // The members are copied, so the rename edits a new list rather than the existing
                // set's member list.
                List<String> memberList = new ArrayList<String>(objSet.getMembers());
                boolean isSetImpacted = false;
                if (memberList.size() != 0) {
                    // Only non-empty HOST-type sets are examined; sets of other types keep any
                    // member with the old name.
                    if (objSet.getType().equals(TPDObjectSetType.HOST)) {
                        for (String hostName : memberList) {
                            if (hostName.equals(oldName)) {
                                MimickerObjSetsFactory.replace(memberList, oldName, newName);
                                isSetImpacted = true;
                            }
                        }
                        if (isSetImpacted) {
                            modifiedObjectSetMap.put(objSet, memberList);
                        }
                    }
                }

            }
            for (Map.Entry<TPDObjectSet, List<String>> entry : modifiedObjectSetMap.entrySet()) {
                TPDObjectSet existingObjectSet = entry.getKey();
                TPDObjectSet modifiedObjectSet = TPDObjectSet.newBuilder(existingObjectSet).setMembers(entry.getValue()).build();
                // Removing and re-adding moves each rebuilt set to the end of objSets, which
                // changes the list's order.
                objSets.remove(existingObjectSet);
                objSets.add(modifiedObjectSet);
            }

        }

        TPDHost.Builder modifedHostBuilder = TPDHost.newBuilder(host);

        // Set host persona
        if (setHost.getPersona() != -1L) {
            modifedHostBuilder.setPersona(setHost.getPersona());
        }

        //Set descriptors
        if (setHost.getDescriptors() != null) {
            TPDHostDescriptors srcDescriptors = setHost.getDescriptors();
            TPDHostDescriptors dstDescriptors = TPDHostDescriptors.newBuilder(srcDescriptors).build();
            modifedHostBuilder.setDescriptors(dstDescriptors);
        }
        // Swaps the rebuilt host in for the one fetched before the rename.
        ConfigUtil.replaceImmutableObject(host, modifedHostBuilder.build(), hosts);
    }

    protected static void deleteHost(TPDBaseOp removeHost, List<TPDHost> hosts, List<TPDHostPath> hostPath) throws TPDException {
        TPDHost host = ConfigUtil.validateAndGetTPDBaseObjectByName(removeHost.getName(), hosts);
        // A host in any set is refused, and the error message names only the first of its sets.
        if (host.isInSet()) {
            throw new TPDOperationException("Attempt to delete host " + host.getName() + " which is a member of host set" + host.getSetNames().get(0),
                    1);

        }
        // Delete host
        deleteUID(removeHost.getName());
        ConfigUtil.removeTPDBaseObjectByName(removeHost.getName(), hosts);

        // Remove paths

        MimickerHostPathFactory.removePaths(host, hostPath);

    }

    protected static void setCHAP(TPDSetHostChap sethostChap, List<TPDHost> hosts, TPDStorageArray array) throws TPDException {

        TPDHost host = null;

        // Checks run in a fixed order: name, then value, then value format, and only after that is
        // the host looked up.
        if (sethostChap.getName() == null) {
            throw new TPDOperationException("Set HostChap requires hostname");
        }
        if (sethostChap.getChapValue() == null) {
            throw new TPDOperationException("Set HostChap requires chap value");
        }
        if (sethostChap.isInHex()) {
            // A hex secret must be exactly 32 characters from 0-9, A-F or a-f. For example, 31
            // characters or a single "G" is rejected.
            if (sethostChap.getChapValue().length() != 32 || !sethostChap.getChapValue().matches("^[0-9A-Fa-f]+$")) {
                throw new NumberFormatException("Chap Value valid secret length in hex must be 32 hex characters.");
            }
        } else {
            // An ASCII secret must be 12 to 16 characters long inclusive, so 11 characters fail
            // and 16 pass.
            if (sethostChap.getChapValue().length() < 12 || sethostChap.getChapValue().length() > 16) {
                throw new NumberFormatException("Chap Value valid secret length in ascii must be 12 to 16 characters.");
            }
        }
        host = ConfigUtil.validateAndGetTPDBaseObjectByName(sethostChap.getName(), hosts);

        TPDHost.Builder hostBuilder = TPDHost.newBuilder(host);

        if (sethostChap.isInitiator()) {

            // An empty or null CHAP name defaults to the host's own name for the initiator.
            if (StringUtils.isEmpty(sethostChap.getChapName())) {

                hostBuilder.setInitChapName(host.getName());

            } else {

                hostBuilder.setInitChapName(sethostChap.getChapName());

            }

            // A hex value must also parse as a base-16 BigInteger before initiator CHAP is
            // enabled.
            if (sethostChap.isInHex() && !checkHexadecimal(sethostChap.getChapValue())) {

                throw new NumberFormatException("ChapValue is not hexadecimal");

            }
            hostBuilder.setInitChapEnabled(true);

        } else {

            // can't enable target chap without host chap
            if (StringUtils.isEmpty(host.getInitChapName()) || !host.getInitChapEnabled()) {

                throw new TPDOperationException("Target CHAP cannot be enabled without host CHAP being enabled.", 1);
            }
            if (StringUtils.isEmpty(sethostChap.getChapName())) {

                // An empty or null target CHAP name defaults to the array's name.
                hostBuilder.setTargetChapName(array.getName());

            } else {

                hostBuilder.setTargetChapName(sethostChap.getChapName());
            }
            hostBuilder.setTargetChapEnabled(true);

        }

        ConfigUtil.replaceImmutableObject(host, hostBuilder.build(), hosts);

    }

    protected static void clearCHAP(TPDSetHostChapClear clearHostChap, List<TPDHost> hosts) throws TPDException {

        TPDHost host = ConfigUtil.validateAndGetTPDBaseObjectByName(clearHostChap.getName(), hosts);

        TPDHost.Builder hostBuilder = TPDHost.newBuilder(host);

        // A target-only clear keeps the initiator name and enabled flag. Target CHAP is cleared in
        // both cases.
        if (!clearHostChap.isTargetOnly()) {
            hostBuilder.setInitChapEnabled(false);
            hostBuilder.setInitChapName(null);

        }
        hostBuilder.setTargetChapEnabled(false);
        hostBuilder.setTargetChapName(null);

        ConfigUtil.replaceImmutableObject(host, hostBuilder.build(), hosts);

    }

    /**
     * Returns true if the string parses as a base-16 BigInteger. A leading sign is accepted, so
     * "-1F" is true, while "" and "1G" are false.
     */
    private static boolean checkHexadecimal(String value) {
        boolean ret = false;

        try {
            new BigInteger(value, 16);
            ret = true;
        } catch (NumberFormatException e) {
            ret = false;
        }

        return ret;
    }

    protected static void setNameToUIDMap(List<TPDHost> list) {
        for (TPDHost bo : list) {
            // String.valueOf turns a null UID into the text "null", while addNameToUIDMap below
            // stores the UID as it is. Names that repeat in the list keep the last host's UID.
            nameToUIDMap.put(bo.getName(), String.valueOf(bo.getUID()));
        }
    }

    public static String getHostUID(String name) {
        // Returns null for a name that has no entry.
        return nameToUIDMap.get(name);
    }

    static void updateUID(String oldName, String newName) {
        // If oldName has no entry, newName is mapped to null.
        nameToUIDMap.put(newName, nameToUIDMap.get(oldName));
        nameToUIDMap.remove(oldName);
    }

    static void deleteUID(String name) {
        nameToUIDMap.remove(name);
    }

    static void addNameToUIDMap(TPDHost host) {
        nameToUIDMap.put(host.getName(), host.getUID());
    }

}
