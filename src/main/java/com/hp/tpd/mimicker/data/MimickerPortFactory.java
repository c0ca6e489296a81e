/*
 * Keeps an in-memory model of a storage array's ports and applies port commands to it by changing
 * the TPDPort objects held in a port-type map or in the array's controller nodes. Most command
 * methods follow one path: find the port by name (and often its partner through getPatnerName),
 * throw TPDOperationException with a message when anything is missing, then overwrite only the
 * fields the command supplies. State changes go through the private setStateReady, setStateOffline
 * and setStateloss_sync helpers. The static originalState map lets resetPort restore what
 * setPortOffline replaced. Type conversions (configureCNA, addDeleteFsPort) build a replacement
 * port object and swap it into the owning node's per-type list, while generateJava and the
 * recorder hooks capture a ports map as Java source.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hp.tpd.system.uiview.logic.tpd.DevicePortsViewLogicV1;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDComponentState;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDBooleanParamOp;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.data.base.op.TPDSingleParamOp;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.port.TPDFCoEData;
import com.zennoro.inform.data.port.TPDFSPort;
import com.zennoro.inform.data.port.TPDISCSIPort;
import com.zennoro.inform.data.port.TPDISCSIVLAN;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortLESB;
import com.zennoro.inform.data.port.TPDPortPersona;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.port.TPDRCFCData;
import com.zennoro.inform.data.port.TPDRCIPPort;
import com.zennoro.inform.data.port.TPDSASPort;
import com.zennoro.inform.data.port.op.TPDAddDeleteFsPort;
import com.zennoro.inform.data.port.op.TPDControlPortFC;
import com.zennoro.inform.data.port.op.TPDControlPortISCSI;
import com.zennoro.inform.data.port.op.TPDControlPortRCIP;
import com.zennoro.inform.data.port.op.TPDPingPortISCSI;
import com.zennoro.inform.data.port.op.TPDPingPortRCIP;
import com.zennoro.inform.data.port.op.TPDResetPort;
import com.zennoro.inform.data.port.op.TPDSetPortStateFS;
import com.zennoro.inform.data.port.op.TPDSetPortStateRCIP;
import com.zennoro.inform.datastore.TPDDataStore;
import com.zennoro.inform.util.TPDStringUtil;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.math.BigInteger;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class MimickerPortFactory extends MimickerAbstractFactory
{
    /**
     * Jackson type token for a raw Map, matching getObjectForRecorder, which hands over the
     * array's ports map keyed by port type.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<Map>()
    {
    };

    /**
     * Recorder hook: recorded port data is read back as a plain Map through this token.
     */
    @Override
    public TypeReference getTypeReference()
    {
        return TYPE_REFERENCE;
    }

    /**
     * Returns the array's whole ports map, every type included, as the object the recorder keeps;
     * the connector argument is not used.
     */
    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array)
    {
        return array.getPortsMap();
    }

    /**
     * Writes a Java source file dest/MimickerPortFactory<name>.java whose class extends this one
     * and whose static getDefault() rebuilds the ports read from the connector. Example: name
     * "Lab1" and dest "out" create out/MimickerPortFactoryLab1.java declaring class
     * MimickerPortFactoryLab1. The file is opened, and any existing file truncated, before the
     * connector is queried.
     */
    public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException, TPDException
    {
        PrintStream out = new PrintStream(dest + "/MimickerPortFactory" + name + ".java");
        out.println(MimickerAbstractFactory.HEADER);
        out.println("public class MimickerPortFactory" + name + " extends MimickerPortFactory");

        out.println("{");

        out.println("public static Map getDefault() {");

        // Ports are requested with TPDPortType.UNKNOWN; whatever map comes back is the value the
        // generated getDefault returns.
        Map<?, ?> ports = connector.getPorts(TPDPortType.UNKNOWN);
        StringBuilder block = new StringBuilder();
        // emitMapBlock fills block with the code that builds the map and returns the name of the
        // variable holding it. That name is then printed as getDefault's return value, with the
        // return and the semicolon on separate lines.
        String varName = Recorder.emitMapBlock(ports, block, true);
        out.println(block);
        out.println("return " + varName);
        out.println(";");
        out.println("}");

        // Further methods that the recorder produces for these ports are written inside the class
        // body, before the closing brace printed next.
        Recorder.printMethods(out, ports);

        out.println("}");

        out.flush();
        out.close();
    }

    /**
     * Applies an FC control command to the named FC port. The name must be non-empty, the FC list
     * present, and both the port and its partner must exist. The partner is the same slot and port
     * on the other node, as given by getPatnerName. If any check fails, TPDOperationException is
     * thrown before anything changes. Optional fields are copied only when non-null. Topology, the
     * invalid-config and persona-modified flags and the mode-change permission are always set.
     */
    public static void configureFCPort(final TPDControlPortFC controlPort, Map<TPDPortType, List<TPDPort>> ports) throws TPDOperationException
    {
        List<TPDPort> fcPorts = ports.get(TPDPortType.FC);
        if (StringUtils.isEmpty(controlPort.getName()))
            throw new TPDOperationException("configureFCPort requires a port name.",
                    1);
        if (fcPorts == null) {
            throw new TPDOperationException("FC ports do not exist.",
                    1);
        }
        // The lookup is by name within the FC list only, and the result is cast to TPDFCPort.
        TPDFCPort port = (TPDFCPort) ConfigUtil.getTPDBaseObjectByName(controlPort.getName(),
                fcPorts);
        if (port == null) {
            throw new TPDOperationException("FC port does not exist for given name.",
                    1);
        }
        // The partner is only checked for existence; none of its fields are changed.
        String partnerPortName = getPatnerName(port.getLpid());
        TPDFCPort partnerPort = (TPDFCPort) ConfigUtil.getTPDBaseObjectByName(partnerPortName,
                fcPorts);
        if (partnerPort == null) {
            throw new TPDOperationException("Paired FC port does not exist for given name.",
                    1);
        }

        if (controlPort.getConnectionType() != null)
            port.setConnectionType(controlPort.getConnectionType());

        // A supplied mode goes into the config mode. Without one, the active mode is reset to
        // Target instead, so the two fields are written in different cases.
        if (controlPort.getMode() != null)
            port.setConfigMode(controlPort.getMode());
        else
            port.setMode(TPDOpXlatType.build(new BigInteger("1"), "Target", "target"));

        // Topology is forced to Fabric Attached on every call, whatever connection type the
        // command carries.
        port.setTopology(TPDXlatType.build(new BigInteger("2"), "Fabric Attached"));

        if (controlPort.getVCN() != null)
            port.setVCN(controlPort.getVCN());

        if (controlPort.getSpeed() != null)
            port.setConfiguredSpeed(controlPort.getSpeed());

        // The persona's display ID is narrowed to short; with no persona the port stores -1.
        if (controlPort.getPersona() != null)
            port.setPersona((short) controlPort.getPersona().getDisplayID());
        else
            port.setPersona((short) -1);

        if (controlPort.getInterruptCoalesce() != null)
            port.setInterruptCoalesce(controlPort.getInterruptCoalesce());

        if (controlPort.getClass2Support() != null)
            port.setClass2Support(controlPort.getClass2Support());

        if (controlPort.getUniqueNodeWWN() != null)
            port.setUniqueNodeWWN(controlPort.getUniqueNodeWWN());
        // These three flags are written on every successful call. Invalid-config and
        // persona-modified are cleared, and mode-change permission follows the command's force
        // flag.
        port.setInvalidConfig(false);
        port.setPersonaModified(false);
        port.setModeChangeAllowed(controlPort.isForceMode());
    }

    /**
     * Fills a port with default host-side values, but only when its device-connected value is null
     * or has short description Free or Host, compared ignoring case. Any other connection leaves
     * the port untouched. Shared speed, state, offline and mode values are set first. An
     * instanceof chain then adds fields for the FC, SAS, iSCSI, RCIP or FS subtype, and a port of
     * any other subtype gets only the shared values.
     */
    public static void portDefaultConfigure(final TPDPort port)
    {
        TPDXlatType xlatType = port.getDeviceConnected();
        if (xlatType == null || TPDStringUtil.nonNullEqualsIgnoreCase("Free", xlatType.getShortDescription()) || TPDStringUtil.nonNullEqualsIgnoreCase("Host", xlatType.getShortDescription())) {
            port.setDeviceConnected(TPDOpXlatType.build(new BigInteger("1"), "Host", "Host"));
            // The shared speeds (2 to 8 Gbps) apply to every subtype; the FS branch later raises
            // the maximum to 10 Gbps.
            port.setMaxSpeed(TPDOpXlatType.build(new BigInteger("8"), "8 Gbps", "8Gbps"));
            port.setMinSpeed(TPDOpXlatType.build(new BigInteger("2"), "2 Gbps", "2Gbps"));
            port.setFailoverState(TPDOpXlatType.build(new BigInteger("0"), "-", "-"));

            // Ready with NORMAL overall state, the same pair setStateReady builds, except that
            // connection mode stays editable here.
            TPDComponentState compState = TPDComponentState.build(TPDOpXlatType.build(new BigInteger("3"), "Ready", "ready"),
                    TPDOverallState.NORMAL);
            port.setState(compState);
            port.setOffline(false);
            port.setConnectionModeEditable(true);
            port.setMode(TPDOpXlatType.build(new BigInteger("1"), "Target", "target"));
            if (port instanceof TPDFCPort) {
                TPDFCPort fcport = (TPDFCPort) port;
                fcport.setTopology(TPDXlatType.build(new BigInteger("2"), "Fabric Attached"));
                fcport.setConfigMode(TPDOpXlatType.build(new BigInteger("1"), "Host", "Host"));
                fcport.setPersonaModified(false);
                fcport.setModeChangeAllowed(true);

                // Each branch sets the type itself because the shared defaults do not.
                // configureCNA overrides it afterwards when the subtype and the wanted type
                // differ.
                fcport.setType(TPDPortType.FC);
                fcport.setPciCardType(TPDOpXlatType.build(new BigInteger("1"), "FC", "FC"));
                fcport.setInterruptCoalesce(TPDOpXlatType.build(new BigInteger("1"), "Enabled", "enabled"));
                fcport.setClass2Support(TPDOpXlatType.build(new BigInteger("2"), "Disabled", "disabled"));
                fcport.setConnectionType(TPDOpXlatType.build(new BigInteger("2"), "Point", "point"));
                fcport.setClass2Support(TPDOpXlatType.build(new BigInteger("2"), "Disabled", "disabled"));
                fcport.setVCN(TPDOpXlatType.build(new BigInteger("2"), "Disabled", "disabled"));
                fcport.setUniqueNodeWWN(TPDOpXlatType.build(new BigInteger("2"), "Disabled", "disabled"));
            } else if (port instanceof TPDSASPort) {
                TPDSASPort sasport = (TPDSASPort) port;
                sasport.setLabel("DP-1");
                sasport.setModeChangeAllowed(false);
                sasport.setPciCardType(TPDOpXlatType.build(new BigInteger("5"), "SAS", "SAS"));
                sasport.setTopology(TPDXlatType.build(new BigInteger("2"), "point_to_point"));
                sasport.setConnectionType(TPDXlatType.build(new BigInteger("2"), "point"));
                sasport.setInterruptCoalesce(TPDXlatType.build(new BigInteger("1"), "enabled"));
                sasport.setConfigMode(TPDXlatType.build(new BigInteger("0"), "disk"));
                sasport.setType(TPDPortType.SAS);
            } else if (port instanceof TPDISCSIPort) {
                TPDISCSIPort iscsiport = (TPDISCSIPort) port;
                // iSCSI defaults use fixed addresses and names, TGPT values of 12, TCP port 3260
                // and iSNS port 3205; DHCP is on and the session list starts empty.
                iscsiport.setPciCardType(TPDOpXlatType.build(new BigInteger("4"), "CNA", "CNA"));
                iscsiport.setPartnerIscsiAddress("0.0.0.0");
                iscsiport.setPartnerIscsiName("iqn.2000-05.com.3pardata:21120002ac003a0b");
                iscsiport.setActiveMTU(1500);
                iscsiport.setActiveSubnetMask("255.255.192.0");
                iscsiport.setActiveGatewayAddress("192.168.0.1");
                iscsiport.setIscsiName("iqn.2000-05.com.3pardata:20120002ac003a0b");
                iscsiport.setActiveTGPT(12);
                iscsiport.setConfigTGPT(12);
                iscsiport.setTCPPortNumber(3260);
                iscsiport.setDHCP(true);
                iscsiport.setISNSPortNumber(3205);
                iscsiport.setType(TPDPortType.ISCSI);
                iscsiport.setSessions(new ArrayList<>());
            } else if (port instanceof TPDRCIPPort) {
                TPDRCIPPort rcipport = (TPDRCIPPort) port;
                rcipport.setLabel("RCIP0");
                rcipport.setPciCardType(TPDOpXlatType.build(new BigInteger("2"), "ethernet", "eth"));
                rcipport.setActiveMTU(9000);
                rcipport.setActiveIPAddress("1.2.3.8");
                rcipport.setActiveSubnetMask("255.255.255.0");
                rcipport.setFullDuplex(true);
                rcipport.setAutoSense(true);
                rcipport.setType(TPDPortType.RCIP);
            } else if (port instanceof TPDFSPort) {
                // TPDFSPort gets type FSIP, an Auto configured speed, a 10 Gbps maximum and an
                // Ethernet card type.
                TPDFSPort fcport = (TPDFSPort) port;
                fcport.setType(TPDPortType.FSIP);
                fcport.setConfiguredSpeed(TPDOpXlatType.build(new BigInteger("3"), "Auto", "auto"));
                fcport.setMaxSpeed(TPDOpXlatType.build(new BigInteger("10"), "10 Gbps", "10Gbps"));
                fcport.setAutoSense(true);
                fcport.setOffline(false);
                fcport.setConnectionModeEditable(true);
                fcport.setFullDuplex(true);
                fcport.setPciCardType(TPDOpXlatType.build(new BigInteger("2"), "Ethernet", "Eth"));
            }
        }
    }

    /**
     * Applies an iSCSI control command in two parts. When no VLAN id is given (null or -1), it
     * first updates the port's own untagged address fields. In every case it then creates or
     * replaces one entry in the port's VLAN list. The named port and its partner must both exist.
     * A new VLAN entry is only made after validateNewIPSubnet accepts the requested address.
     */
    public static void configureISCSIPort(final TPDControlPortISCSI controlPort, TPDStorageArray array) throws TPDOperationException
    {
        List<TPDISCSIPort> iscsiPorts = array.getISCSIPorts();

        if (iscsiPorts == null) {
            throw new TPDOperationException("ISCSI ports do not exist.",
                    1);
        }
        // A missing port is reported by validateAndGetTPDBaseObjectByName. The partner is searched
        // in all of the array's ports, not only the iSCSI list.
        TPDISCSIPort port = ConfigUtil.validateAndGetTPDBaseObjectByName(controlPort.getName(), iscsiPorts);
        String partnerPortName = getPatnerName(port.getLpid());
        TPDPort partnerPort = ConfigUtil.getTPDBaseObjectByName(partnerPortName,
                array.getAllPorts());
        if (partnerPort == null) {
            throw new TPDOperationException("Paired ISCSI port does not exist for given name.",
                    1);
        }

        //VLAN 0
        if (controlPort.getVlanId() == null || controlPort.getVlanId() == -1) {
            // Only a non-empty address is validated; an empty or null one skips the check and
            // leaves the address fields alone in this block.
            if (!StringUtils.isEmpty(controlPort.getIpAddress()) && !TPDStringUtil.isValidIPAddress(controlPort.getIpAddress()))
                throw new TPDOperationException("Bad IP address: " + controlPort.getIpAddress(), 1);

            // -1 is the command's value for "not supplied" for MTU, iSNS port and STGT.
            if (controlPort.getMTU() != -1)
                port.setActiveMTU(controlPort.getMTU());
            if (controlPort.isDHCP() != null) {
                boolean enablingDhcp = controlPort.isDHCP() && !port.getDHCP();
                port.setDHCP(controlPort.isDHCP());
                if (enablingDhcp) {
                    port.setConfigIPAddress(port.getActiveIPAddress());
                    port.setActiveIPAddress(null);
                    port.setConfigSubnetMask(port.getActiveSubnetMask());
                    port.setActiveSubnetMask(null);
                    port.setConfigGatewayAddress(port.getActiveGatewayAddress());
                    port.setActiveGatewayAddress(null);
                }
            }

            if (!StringUtils.isEmpty(controlPort.getSubnetMask()) && !controlPort.getSubnetMask().equals(port.getActiveSubnetMask()))
                port.setConfigSubnetMask(controlPort.getSubnetMask());

            if (!StringUtils.isEmpty(controlPort.getIpAddress()) && !controlPort.getIpAddress().equals(port.getActiveIPAddress()))
                port.setConfigIPAddress(compressAddress(controlPort.getIpAddress()));

            if (!StringUtils.isEmpty(controlPort.getGwAddress()) && !controlPort.getGwAddress().equals(port.getActiveGatewayAddress()))
                port.setConfigGatewayAddress(compressAddress(controlPort.getGwAddress()));

            // Active fields take any non-empty requested value. IP and gateway pass through
            // compressAddress; the subnet mask does not.
            if (!StringUtils.isEmpty(controlPort.getIpAddress()))
                port.setActiveIPAddress(compressAddress(controlPort.getIpAddress()));

            if (!StringUtils.isEmpty(controlPort.getSubnetMask()))
                port.setActiveSubnetMask(controlPort.getSubnetMask());

            if (!StringUtils.isEmpty(controlPort.getGwAddress()))
                port.setActiveGatewayAddress(compressAddress(controlPort.getGwAddress()));

            if (!StringUtils.isEmpty(controlPort.getIsnsPrimary()))
                port.setPrimaryISNS(controlPort.getIsnsPrimary());

            if (!StringUtils.isEmpty(controlPort.getIsnsSecondary()))
                port.setSecondaryISNS(controlPort.getIsnsSecondary());

            if (controlPort.getIsnsPort() != -1)
                port.setISNSPortNumber((int) controlPort.getIsnsPort());

            if (controlPort.getStgt() != -1)
                port.setActiveSTGT(controlPort.getStgt());

            // Untagged configuration always leaves the port typed ISCSI in Target mode.
            port.setType(TPDPortType.ISCSI);
            port.setMode(TPDOpXlatType.build(new BigInteger("1"), "Target", "target"));
        }
        List<TPDISCSIVLAN> vlans = port.getVLANList();
        TPDISCSIVLAN vlan = null;
        TPDISCSIVLAN.Builder vlanBuilder = null;
        boolean create = false;
        // Finds the VLAN entry to update. A null VLAN id matches the entry with id -1, the entry
        // clearIscsiPort treats as the default one; any other id matches an entry with that id.
        // The first match wins.
        for (TPDISCSIVLAN vlanObj : vlans) {
            if ((controlPort.getVlanId() == null && vlanObj.getVlanId() == -1) || controlPort.getVlanId() != null && vlanObj.getVlanId() == controlPort.getVlanId()) {
                vlan = vlanObj;
                break;
            }
        }
        // No match means a new entry, and validateNewIPSubnet runs only on this path; updates to
        // an existing entry skip it.
        if (vlan == null) {
            vlanBuilder = TPDISCSIVLAN.newBuilder();
            create = true;
            validateNewIPSubnet(controlPort, array);
        } else {
            vlanBuilder = TPDISCSIVLAN.newBuilder(vlan);
        }
        // When the builder's id is -1, it takes the requested id (or -1 when none is given) and
        // the port's lpid. Entries with another id keep their own id and lpid.
        if (vlanBuilder.getVlanId() == -1) {
            vlanBuilder.setVlanId(controlPort.getVlanId() == null ? -1 : controlPort.getVlanId());
            vlanBuilder.setLpid(port.getLpid());
        }
        // Each field follows the same rule: a supplied command value wins. Otherwise a new entry
        // copies the port's current value, and an existing entry keeps what it had. Subnet mask
        // and IP are tested for null, not emptiness, so an empty string is stored as given.
        if (controlPort.getMTU() != -1)
            vlanBuilder.setMtu(controlPort.getMTU());
        else if (create)
            vlanBuilder.setMtu(port.getActiveMTU());

        if (controlPort.getSubnetMask() != null)
            vlanBuilder.setSubnetMask(controlPort.getSubnetMask());
        else if (create)
            vlanBuilder.setSubnetMask(port.getActiveSubnetMask());

        if (controlPort.getIpAddress() != null)
            vlanBuilder.setIpAddress(compressAddress(controlPort.getIpAddress()));
        else if (create)
            vlanBuilder.setIpAddress(compressAddress(port.getActiveIPAddress()));

        if (!StringUtils.isEmpty(controlPort.getIsnsPrimary()))
            vlanBuilder.setISNSAddress(controlPort.getIsnsPrimary());
        else if (create && port.getPrimaryISNS() != null && !port.getPrimaryISNS().equals("0.0.0.0"))
            vlanBuilder.setISNSAddress(port.getPrimaryISNS());

        if (!StringUtils.isEmpty(controlPort.getGwAddress()))
            vlanBuilder.setGatewayAddress(compressAddress(controlPort.getGwAddress()));
        else if (create)
            vlanBuilder.setGatewayAddress(compressAddress(port.getActiveGatewayAddress()));

        if (controlPort.getIsnsPort() != -1)
            vlanBuilder.setISNSPortNumber((int) controlPort.getIsnsPort());
        else if (create)
            vlanBuilder.setISNSPortNumber(port.getISNSPortNumber());

        // The double cast turns the command's STGT into an int. A new entry otherwise takes the
        // port's active STGT.
        if (controlPort.getStgt() != -1)
            vlanBuilder.setStgt((int) (long) controlPort.getStgt());
        else if (create)
            vlanBuilder.setStgt(port.getActiveSTGT());

        TPDISCSIVLAN newVlan = vlanBuilder.build();

        // The rebuilt entry's UID is derived from the port's UID before the entry is stored.
        TPDUidUtil.setUID(port.getUID(), newVlan);
        // Creation appends to the list returned by getVLANList. An update copies that list without
        // the old entry, adds the rebuilt one at the end and sets the copy back, so entry order
        // changes on update.
        if (create)
            port.getVLANList().add(newVlan);
        else {
            List<TPDISCSIVLAN> updatedVlanList = new ArrayList<>(port.getVLANList());
            updatedVlanList.remove(vlan);
            updatedVlanList.add(newVlan);
            port.setVLANList(updatedVlanList);
        }
    }

    /**
     * Shortens an IPv6-style address written with four-digit zero groups. Anything without a
     * colon, including IPv4 addresses, is returned unchanged, and so is null. A run of two or more
     * leading 0000: groups becomes ::, and only in that case are the remaining 0000 groups reduced
     * to 0. Otherwise a run of two or more :0000 groups is replaced by one colon, which joins the
     * next group's colon to form ::. Example: 0000:0000:0000:0000:0000:0000:0000:0001 becomes
     * ::0001 here and ::1 at the last step.
     */
    private static String compressAddress(String address)
    {
        String compressed = address;
        if (address != null && address.contains(":")) {
            compressed = compressed.replaceAll("^(0000:){2,}", "::");

            if (compressed.length() < address.length())
                compressed = compressed.replaceAll("0000", "0");
            else
                compressed = compressed.replaceAll("(:0000){2,}", ":");
            // Single 0000 groups left by either branch become 0. Example: 2001:0db8:0000:0001 has
            // no run to collapse, becomes 2001:0db8:0:0001 here, and ends as 2001:db8:0:1.
            compressed = compressed.replaceAll("0000", "0");
            // Leading zeros after a colon are dropped whenever a non-zero hex digit follows them.
            // Example: fe80:0000:0000:0000:0202:b3ff:fe1e:8329 was collapsed above to
            // fe80::0202:b3ff:fe1e:8329 and becomes fe80::202:b3ff:fe1e:8329 here.
            compressed = compressed.replaceAll("(:0+(?=[1-9A-Fa-f]))", ":");
        }
        return compressed;
    }

    /**
     * Checks a new VLAN entry's address against the named port and its partner. The partner is
     * found through getPortByName using the string form of the partner lpid. A port without VLANs
     * rejects the address if it equals that port's active IP and the port is not the one being
     * configured. On arrays older than MIN_MULTIPLE_VLANS_VERSION, a VLAN port rejects an address
     * held by any of its entries, unless the entry's name matches the port name and its id matches
     * the requested id. Newer arrays only reject when some existing address already appears on
     * more than 95 of one port's entries.
     */
    private static void validateNewIPSubnet(TPDControlPortISCSI controlPort, TPDStorageArray array) throws TPDOperationException
    {
        TPDISCSIPort iscsiPort = getPortByName(array, controlPort.getName());
        TPDISCSIPort partnerPort = null;
        if (iscsiPort != null) {
            // A missing partner lpid gives a null name, which matches no port, so partnerPort
            // stays null.
            partnerPort = getPortByName(array, iscsiPort.getPartnerLpid() != null ? iscsiPort.getPartnerLpid().toString() : null);
        }
        // Arrays.asList accepts the nulls, and they are skipped inside the loop.
        for (final TPDISCSIPort port : Arrays.asList(iscsiPort, partnerPort)) {
            if (port == null)
                continue;
            if (!port.getVLAN()) {
                if (port.getActiveIPAddress() != null && port.getActiveIPAddress().equals(controlPort.getIpAddress()) && !port.getName().equals(controlPort.getName())) {
                    throw new TPDOperationException("Port " + port.getLpid().toString() + " VLAN 0 has IP address " + port.getActiveIPAddress()
                            + "; IP address must be unique across port and partner.");
                }
            } else {
                List<TPDISCSIVLAN> vlans = port.getVLANList();
                if (array.getVersion().lessThan(DevicePortsViewLogicV1.MIN_MULTIPLE_VLANS_VERSION)) {
                    for (final TPDISCSIVLAN vlan : vlans) {
                        if (vlan.getIpAddress().equals(controlPort.getIpAddress()) &&
                                (!port.getName().equals(vlan.getName()) || vlan.getVlanId() != controlPort.getVlanId())) {
                            throw new TPDOperationException("Port " + vlan.getLpid().toString() + " VLAN " + vlan.getVlanId() + " has IP address "
                                    + vlan.getIpAddress() + "; IP address must be unique across port and partner.");
                        }
                    }
                } else {
                    Set<String> uniqueIps = new HashSet<>();
                    List<String> totalIps = new ArrayList<>();
                    for (final TPDISCSIVLAN vlan : vlans) {
                        String ipAddress = vlan.getIpAddress();
                        if (!uniqueIps.contains(ipAddress)) {
                            uniqueIps.add(ipAddress);
                        }
                        totalIps.add(ipAddress);
                    }

                    for (final String ip : uniqueIps) {
                        if (Collections.frequency(totalIps, ip) > 95) {
                            throw new TPDOperationException("IP" + ip + " has already been configured "
                                            + 95 + " times on port " + port.getName()
                            );
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear search of the array's iSCSI ports by exact name. It returns null when nothing
     * matches, a null name included.
     */
    private static TPDISCSIPort getPortByName(TPDStorageArray array, final String name)
    {
        List<TPDISCSIPort> iscsiPorts = array.getISCSIPorts();
        for (TPDISCSIPort iscsiPort : iscsiPorts) {
            if (iscsiPort.getName().equals(name))
                return iscsiPort;
        }
        return null;
    }

    /**
     * Switches a CNA port between roles. Param true turns the named port from the FC list into a
     * new TPDISCSIPort typed ISCSI. False turns the named port from the ISCSI list into a
     * TPDFCPort typed FCOE. The replacement takes the old port's array UID, lpid and parent UID,
     * is named by the lpid string, and gets a UID under the same parent. It replaces the old
     * object in the node whose ID equals the lpid's node. The map argument is only read; the node
     * lists are what change.
     */
    protected static void configureCNA(TPDBooleanParamOp configCNA, Map<TPDPortType, List<TPDPort>> ports, TPDStorageArray array)
            throws TPDException
    {
        String name = configCNA.getName();
        boolean iscsi = configCNA.isParam();
        List<TPDPort> portsByType = null;
        TPDPort port, newPort = null;
        TPDPortType pt = null;
        if (iscsi) {
            portsByType = ports.get(TPDPortType.FC);
            newPort = new TPDISCSIPort();
            pt = TPDPortType.ISCSI;
        } else {
            portsByType = ports.get(TPDPortType.ISCSI);
            newPort = new TPDFCPort();
            pt = TPDPortType.FCOE;
        }
        port = ConfigUtil.validateAndGetTPDBaseObjectByName(name, portsByType);
        // Defaults come first so that the setType and card-type lines below overwrite what
        // portDefaultConfigure chose. Example: the FC branch sets type FC on a TPDFCPort that must
        // end up FCOE.
        portDefaultConfigure(newPort);
        newPort.setType(pt);
        if (pt == TPDPortType.FCOE)
            newPort.setPciCardType(port.getPciCardType());
        // An FCoE port carries TPDFCoEData built from the old port's lpid, MAC address and array
        // UID. The cast requires the port found in the ISCSI list to be a TPDISCSIPort.
        if (pt == TPDPortType.FCOE) {
            TPDFCoEData.Builder fcoeDataBuilder = (TPDFCoEData.Builder) TPDFCoEData.newBuilder().setLpid(port.getLpid()).
                    setMacAddress(((TPDISCSIPort) port).getMACAddress()).
                    setArrayUID(port.getArrayUID());
            TPDFCoEData fcoeData = fcoeDataBuilder.build();

            TPDUidUtil.setUID(port.getParentUID(), fcoeData);
            ((TPDFCPort) newPort).setFCoE(fcoeData);
        }
        newPort.setArrayUID(port.getArrayUID());
        newPort.setLpid(port.getLpid());
        newPort.setParentUID(port.getParentUID());
        newPort.setName(port.getLpid().toString());
        TPDUidUtil.setUID(port.getParentUID(), newPort);
        TPDControllerNode n = null;
        // Each list is fetched, edited and set back on the node. The break limits the change to
        // the first node with a matching ID.
        if (iscsi) {
            for (TPDControllerNode node : array.getNodes()) {
                if (node.getID() == port.getLpid().getNode()) {
                    List<TPDFCPort> fcPorts = node.getFCPorts();
                    fcPorts.remove(port);
                    node.setFCPorts(fcPorts);
                    List<TPDISCSIPort> is = node.getISCSIPorts();
                    is.add((TPDISCSIPort) newPort);
                    node.setISCSIPorts(is);
                    n = node;
                    break;
                }
            }
        } else {
            for (TPDControllerNode node : array.getNodes()) {
                if (node.getID() == port.getLpid().getNode()) {
                    List<TPDISCSIPort> iscsiPorts = node.getISCSIPorts();
                    iscsiPorts.remove(port);
                    node.setISCSIPorts(iscsiPorts);
                    List<TPDFCPort> fcPorts = node.getFCPorts();
                    fcPorts.add((TPDFCPort) newPort);
                    node.setFCPorts(fcPorts);
                    n = node;
                    break;
                }
            }
        }
    }

    //The VLAN param is optional; without it the subnet configuration and the default VLAN entry are cleared
    protected static void clearIscsiPort(TPDSingleParamOp clearPort, Map<TPDPortType, List<TPDPort>> ports) throws TPDException
    {
        // Only the ISCSI list is searched, and the port found is cast to TPDISCSIPort.
        List<TPDPort> iscsiPorts = ports.get(TPDPortType.ISCSI);
        if (iscsiPorts == null) {
            throw new TPDOperationException("ISCSI port do not exist.", 1);
        }
        TPDISCSIPort port = (TPDISCSIPort) ConfigUtil.validateAndGetTPDBaseObjectByName(clearPort.getName(), iscsiPorts);

        if (clearPort.getParam() == null) {
            port.setMaxSpeed(null);
            TPDComponentState compState = TPDComponentState.build(TPDOpXlatType.build(new BigInteger("32770"), "Offline", "offline"),
                    TPDOverallState.DEGRADED);
            port.setState(compState);
            port.setActiveSubnetMask(null);
            port.setActualSpeed(null);
            port.setActiveMTU(1500);
            port.setPartnerIscsiAddress(null);
            port.setSecondaryISNS("0.0.0.0");
            port.setPrimaryISNS("0.0.0.0");
            port.setActiveIPAddress(null);
            port.setActiveGatewayAddress(null);
            port.setConfigGatewayAddress(null);
            port.setConfigSubnetMask(null);
            port.setConfiguredSpeed(null);
            port.setConfigIPAddress(null);
        }
        Iterator<TPDISCSIVLAN> vlanIt = port.getVLANList().iterator();
        boolean deleted = false;
        while (vlanIt.hasNext()) {
            TPDISCSIVLAN vlan = vlanIt.next();
            // Entries are removed through the iterator so the list can shrink while being walked.
            // A param matches a positive VLAN id by its decimal string: "10" removes VLAN 10, but
            // "010" does not. No param removes the id -1 entry. Every matching entry is removed.
            if (vlan.getVlanId() > 0 && Integer.toString(vlan.getVlanId()).equals(clearPort.getParam()) || vlan.getVlanId() == -1 && clearPort.getParam() == null) {
                vlanIt.remove();
                deleted = true;
            }
        }
        // Only a named VLAN that is not found is an error. Clearing with no param succeeds even
        // when there was no id -1 entry.
        if (!deleted && clearPort.getParam() != null) {
            throw new TPDOperationException("controliscsiport Error: address does not exist.");
        }
    }

    /**
     * Moves an FC port's RCFC data back to state New. This happens only when the data exists and
     * its current state's short description is exactly ready; otherwise nothing changes. The data
     * is rebuilt through buildFrom rather than edited in place.
     */
    protected static void clearRcfcPort(TPDBaseOp clearPort,  Map<TPDPortType, List<TPDPort>> ports) throws TPDException
    {
        List<TPDPort> fcPorts = ports.get(TPDPortType.FC);
        if (fcPorts == null) {
            throw new TPDOperationException("FC port do not exist.", 1);
        }
        TPDFCPort port = (TPDFCPort) ConfigUtil.validateAndGetTPDBaseObjectByName(clearPort.getName(), fcPorts);

        if (port.getRCFC() != null && port.getRCFC().getState().getShortDescription().equals("ready")) {
            TPDOpXlatType state = TPDOpXlatType.build(new BigInteger("1"), "New", "new");
            TPDRCFCData rcfcDataNewState = port.getRCFC().buildFrom().setState(state).build();
            port.setRCFC(rcfcDataNewState);
        }
    }
    /**
     * When the port has RCFC data and its device-connected short description is exactly New, the
     * RCFC state becomes Ready and device-connected becomes Free. In all other cases the port is
     * left as it is.
     */
    protected static void initializeRcfcPort(TPDBaseOp initPort, Map<TPDPortType, List<TPDPort>> ports) throws TPDException {

        List<TPDPort> fcPorts = ports.get(TPDPortType.FC);
        if (fcPorts == null) {
            throw new TPDOperationException("FC port do not exist.", 1);
        }
        TPDFCPort port = (TPDFCPort) ConfigUtil.validateAndGetTPDBaseObjectByName(initPort.getName(), fcPorts);

        if (port.getRCFC() != null && port.getDeviceConnected().getShortDescription().equals("New")) {
            TPDOpXlatType state = TPDOpXlatType.build(new BigInteger("3"), "Ready", "ready");
            TPDRCFCData rcfcDataReadyState = port.getRCFC().buildFrom().setState(state).build();
            port.setRCFC(rcfcDataReadyState);
            TPDXlatType deviceConnected = TPDXlatType.build(new BigInteger("3"), "Free");
            port.setDeviceConnected(deviceConnected);
        }
    }

    /**
     * Applies an RCIP control command after the same checks as configureFCPort: a non-empty name,
     * an RCIP list, and the port and its partner present. Each non-null value goes straight into
     * the active field, with no address validation or compression; an MTU of -1 leaves the MTU
     * unchanged.
     */
    protected static void configureRCIPPort(TPDControlPortRCIP controlPort, TPDStorageArray array)
            throws TPDOperationException {
        List<TPDPort> rcipPorts = array.getPortsMap().get(TPDPortType.RCIP);
        if (StringUtils.isEmpty(controlPort.getName()))
            throw new TPDOperationException("configure RCIP Port requires a port name.",
                    1);
        if (rcipPorts == null) {
            throw new TPDOperationException(" ports do not exist.",
                    1);
        }
        TPDRCIPPort port = (TPDRCIPPort) ConfigUtil.getTPDBaseObjectByName(controlPort.getName(),
                rcipPorts);
        if (port == null) {
            throw new TPDOperationException("RCIP port does not exist for given name.",
                    1);
        }
        String partnerPortName = getPatnerName(port.getLpid());
        TPDRCIPPort partnerPort = (TPDRCIPPort) ConfigUtil.getTPDBaseObjectByName(partnerPortName,
                rcipPorts);
        if (partnerPort == null) {
            throw new TPDOperationException("Paired RCIP  port does not exist for given name.",
                    1);
        }

        if (controlPort.getSpeed() != null) {
            port.setConfiguredSpeed(controlPort.getSpeed());
        }
        if (controlPort.isFullDuplex() != null) {
            port.setFullDuplex(controlPort.isFullDuplex());
        }
        if (controlPort.getGwAddress() != null) {
            port.setActiveGatewayAddress(controlPort.getGwAddress());
        }
        if (controlPort.getIpAddress() != null) {
            port.setActiveIPAddress(controlPort.getIpAddress());
        }
        if (controlPort.getMTU() != -1) {
            port.setActiveMTU(controlPort.getMTU());
        }
        if (controlPort.getSubnetMask() != null) {
            port.setActiveSubnetMask(controlPort.getSubnetMask());
        }

    }

    /**
     * Only the FSIP list is searched, so a port of another type with this name is reported as
     * missing.
     */
    public static void setPortState(TPDSetPortStateFS setPortStateFS, TPDStorageArray array)
            throws TPDOperationException
    {
        // Check state and if state is false call setStateOffline else call setStateReady
        if (StringUtils.isEmpty(setPortStateFS.getName()))
            throw new TPDOperationException("Setting port state requires a port name.",
                    1);
        List<TPDPort> fsipPorts = array.getPortsMap().get(TPDPortType.FSIP);
        if (fsipPorts == null) {
            throw new TPDOperationException("FS ports do not exist.",
                    1);
        }
        TPDFSPort port = (TPDFSPort) ConfigUtil.getTPDBaseObjectByName(setPortStateFS.getName(),
                fsipPorts);
        if (port == null) {
            throw new TPDOperationException("FS port does not exist for given name.",
                    1);
        }

        if (setPortStateFS.getStateUp())
            setStateReady(port);
        else
            setStateOffline(port);

    }

    /**
     * Same flow for RCIP ports. Unlike setPortOffline, it does not touch device-connected or
     * originalState.
     */
    protected static void setPortState(TPDSetPortStateRCIP setPortState, TPDStorageArray array)
            throws TPDOperationException {

        List<TPDPort> rcipPorts = array.getPortsMap().get(TPDPortType.RCIP);
        if (StringUtils.isEmpty(setPortState.getName()))
            throw new TPDOperationException("configure RCIP Port requires a port name.",
                    1);
        if (rcipPorts == null) {
            throw new TPDOperationException(" ports do not exist.",
                    1);
        }
        final TPDRCIPPort port = (TPDRCIPPort) ConfigUtil.getTPDBaseObjectByName(setPortState.getName(),
                rcipPorts);
        if (port == null) {
            throw new TPDOperationException("RCIP port does not exist for given name.",
                    1);
        }
        if (setPortState.isStateUP())
            setStateReady(port);
        else
            setStateOffline(port);

    }

    /**
     * Device-connected values saved by setPortOffline, keyed by port UID, so that resetPort can
     * restore them. Being static, the map is shared by every array for the life of the class;
     * resetPort reads entries but nothing here removes them.
     */
    private static Map<String, TPDXlatType> originalState = new HashMap<>();

    /**
     * The port is found by name across every type list in the map.
     */
    protected static void setPortOffline(TPDBaseOp setOffline, Map<TPDPortType, List<TPDPort>> ports) throws TPDOperationException
    {
        TPDPort bo = getPortByName(setOffline.getName(), ports);
        if (bo == null) {
            throw new TPDOperationException("Port does not exist for given name.",
                    1);
        }
        setPortOffline(bo);
    }

    /**
     * Saves the current device-connected value under the port's UID before replacing it with Free,
     * then marks the port offline.
     */
    protected static void setPortOffline(final TPDPort port)
    {
        originalState.put(port.getUID(), port.getDeviceConnected());
        TPDXlatType xlatType = TPDXlatType.build(new BigInteger("0"), "Free", "free");
        port.setDeviceConnected(xlatType);
        setStateOffline(port);
    }

    /**
     * Rejects RCIP ports. For other ports, if the actual state is offline and a value was saved
     * for the port's UID, device-connected is restored first. Then the port is set Ready; a port
     * that was already Ready just gets a fresh Ready state.
     */
    protected static void resetPort(TPDResetPort resetPort, Map<TPDPortType, List<TPDPort>> ports) throws TPDOperationException
    {
        TPDPort bo = getPortByName(resetPort.getName(), ports);
        if (bo == null) {
            throw new TPDOperationException("Port does not exist for given name.",
                    1);
        }
        TPDPort port = bo;
        if (port.getType() == TPDPortType.RCIP) {
            throw new TPDOperationException("Cannot reset an rcip port.",
                    1);
        }

        // The exact short description offline is the one setStateOffline writes.
        if (port.getState().getActual().getShortDescription().equals("offline")) {
            TPDXlatType xlat = originalState.get(port.getUID());
            if (xlat != null) {
                port.setDeviceConnected(xlat);
            }
        }
        setStateReady(port);
    }

    /**
     * Returns a one-element list holding a synthetic TPDPortLESB record for the port named by the
     * lpid, or an empty list when no port has that name. The counters are fixed: loss of signal is
     * 1 and all others are 0. The device name is the lpid in angle brackets, for example <0:1:2>.
     * The port must be a TPDFCPort for the WWN cast. A node whose ID equals the lpid's node must
     * be in nodes, because that node's UID parents the record.
     */
    protected static List<TPDPortLESB> getPortLESB(TPDLpid lpid, Map<TPDPortType, List<TPDPort>> ports, List<TPDControllerNode> nodes)
    {
        List<TPDPortLESB> listLesb = new ArrayList<TPDPortLESB>();

        String portName = lpid.toString();
        TPDPort bo = getPortByName(portName, ports);
        if (bo != null) {
            final TPDPortLESB lesb = new TPDPortLESB();
            lesb.setAlpa(0l);
            lesb.setDeviceName("<" + portName + ">");
            lesb.setLinkFail(0l);
            lesb.setInvalidWord(0l);
            lesb.setInvalidCRC(0l);
            lesb.setLossSignal(1l);
            lesb.setLossSync(0l);
            lesb.setPrimitiveSequence(0l);
            lesb.setPortWWN(((TPDFCPort) bo).getPortWWN());
            lesb.setDomainAllowed(false);
            lesb.setArrayUID(bo.getArrayUID());
            lesb.setLpid(lpid);
            TPDControllerNode controllerNode = ConfigUtil.getTPDBaseObjectById(lpid.getNode(), nodes);

            TPDUidUtil.setUID(controllerNode.getUID(), lesb);
            listLesb.add(lesb);
        }
        return listLesb;

    }

    /**
     * Validation only: the port must exist and be typed FC, FCOE or RCFC, otherwise the message
     * names the port and its type. No port data changes.
     */
    protected static void nameServerSync(TPDBaseOp nssyncPort, Map<TPDPortType, List<TPDPort>> ports) throws TPDOperationException
    {
        TPDPort port = getPortByName(nssyncPort.getName(), ports);
        if (port == null) {
            throw new TPDOperationException("Port does not exist for given name.", 1);
        }
        EnumSet<TPDPortType> supportedPortTypes = EnumSet.of(TPDPortType.FC,
                TPDPortType.FCOE, TPDPortType.RCFC);
        if (!supportedPortTypes.contains(port.getType())) {
            throw new TPDOperationException("Port " + port.getName() + " is an " + port.getType().toString()
                    + " port - command not supported", 1);
        }
    }

    /**
     * A label may have at most 15 characters; 16 throws Label too long. An empty label clears the
     * label by storing null, while a missing param is an argument error.
     */
    protected static void labelPort(TPDSingleParamOp labelPort, Map<TPDPortType, List<TPDPort>> ports) throws TPDOperationException
    {
        TPDPort port = getPortByName(labelPort.getName(), ports);
        String label = labelPort.getParam();
        if (port == null) {
            throw new TPDOperationException("Port does not exist for given name");
        } else if (label == null) {
            throw new TPDOperationException("Incorrect number of arguments");
        }
        int maxLabelLength = 15;
        if (label.length() > maxLabelLength) {
            throw new TPDOperationException("Label too long");
        }
        if (label.isEmpty())
            port.setLabel(null);
        else
            port.setLabel(label);
    }

    /**
     * Validation only, like nameServerSync, but any TPDFCPort instance is also accepted whatever
     * its type field says.
     */
    protected static void loopInitPrimitive(TPDSingleParamOp lipPort, Map<TPDPortType, List<TPDPort>> ports) throws TPDOperationException
    {
        TPDPort port = getPortByName(lipPort.getName(), ports);
        if (port == null) {
            throw new TPDOperationException("Port does not exist for given name.", 1);
        }
        EnumSet<TPDPortType> supportedPortTypes = EnumSet.of(TPDPortType.FC,
                TPDPortType.FCOE, TPDPortType.RCFC);
        if (!supportedPortTypes.contains(port.getType()) && !(port instanceof TPDFCPort)) {
            throw new TPDOperationException("The action cannot be performed for " + port.getType() + " ports. Select an FC, FCoE, or RCFC port and try again.",
                    1);
        }
    }

    /**
     * Looks up the connection type for the persona's display ID through MimickerDataTrackerFactory
     * with the gettypesxlatInd and port_conntype keys. A display ID of -1 or a missing entry
     * raises InvalidParameterException, which is unchecked, so callers are not forced to catch it.
     */
    protected static TPDXlatType getConnectionType(TPDPortPersona persona, Configuration.DataTrackerInfo dataTrackerInfo)
    {
        if (persona.getDisplayID() == -1) {
            throw new InvalidParameterException("Display id cannot be -1");
        }
        TPDXlatType xlat = MimickerDataTrackerFactory.getTPDXlatType(persona.getDisplayID(), "gettypesxlatInd", "port_conntype", dataTrackerInfo);
        if (xlat == null) {
            throw new InvalidParameterException("Connection Type for port persona does not exist for display Id " + persona.getDisplayID());
        }
        return xlat;
    }

    /**
     * Checks that the iSCSI list exists, that the named port exists (searched across all types)
     * and that a target address is given. It then checks the target against iSCSI ports: untagged
     * addresses when no VLAN id is given, VLAN entries otherwise. Success is printed to standard
     * output and nothing is returned.
     */
    protected static void pingPort(TPDPingPortISCSI pingPort, Map<TPDPortType, List<TPDPort>> ports) throws TPDOperationException
    {
        // The double cast lets the helpers read iSCSI fields, so the ISCSI entry must hold only
        // TPDISCSIPort objects.
        List<TPDISCSIPort> iscsiPorts = (List<TPDISCSIPort>) (List<?>) ports.get(TPDPortType.ISCSI);
        if (iscsiPorts == null) {
            throw new TPDOperationException("ISCSI port do not exist.", 1);
        }
        TPDPort port = getPortByName(pingPort.getName(), ports);
        if (port == null) {
            throw new TPDOperationException("Port does not exist for given name.", 1);
        }
        if (StringUtils.isEmpty(pingPort.getIpAddress())) {
            throw new TPDOperationException("There is no target ip address to ping", 1);
        }
        if (pingPort.getVlanId() == null) {
            validatePing(pingPort, iscsiPorts);
        } else {
            validatePingVlan(pingPort, iscsiPorts);
        }
        System.out.println("Ping succeeded");
    }

    /**
     * Only ports with VLANs enabled and a VLAN list are scanned. The first entry whose address
     * matches decides the result. It fails only when that entry's VLAN id equals the requested one
     * and its port is offline. Any other match, or no match at all, passes.
     */
    private static void validatePingVlan(TPDPingPortISCSI pingPort, List<TPDISCSIPort> ports) throws TPDOperationException
    {
        for (final TPDISCSIPort port : ports) {
            List<TPDISCSIVLAN> vlanList = port.getVLANList();
            if (port.getVLAN() && vlanList != null) {
                for (final TPDISCSIVLAN vlan : vlanList) {
                    if (pingPort.getIpAddress().equals(vlan.getIpAddress())) {
                        if (pingPort.getVlanId().equals(vlan.getVlanId()) && port.isOffline()) {
                            throw new TPDOperationException("Target is offline", 1);
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * The first port whose active IP equals the target decides the result: an offline port fails,
     * and an unknown target passes.
     */
    private static void validatePing(TPDPingPortISCSI pingPort, List<TPDISCSIPort> ports) throws TPDOperationException
    {
        for (final TPDISCSIPort port : ports) {
            if (pingPort.getIpAddress().equals(port.getActiveIPAddress())) {
                if (port.isOffline())
                    throw new TPDOperationException("Target is offline", 1);
                return;
            }
        }
    }

    /**
     * Returns canned ping output that names the target and the port's active IP, or null when no
     * target address is given. The port is searched across all type lists and cast to TPDRCIPPort,
     * so the name must belong to an RCIP port.
     */
    protected static String pingPort(TPDPingPortRCIP pingPort, Map<TPDPortType, List<TPDPort>> ports) throws TPDOperationException
    {
        List<TPDPort> rcipPorts = ports.get(TPDPortType.RCIP);
        if (rcipPorts == null) {
            throw new TPDOperationException("RCIP port do not exist.", 1);
        }
        TPDRCIPPort port = (TPDRCIPPort) getPortByName(pingPort.getName(), ports);
        if (port == null) {
            throw new TPDOperationException("Port does not exist for given name.", 1);
        }

        if (!StringUtils.isEmpty(pingPort.getIpAddress())) {
            return "PING" + pingPort.getIpAddress() + "(" + pingPort.getIpAddress() + ") from" + port.getActiveIPAddress() + ": " +
                    "56(84) bytes of data." +
                    "64 bytes from" + port.getActiveIPAddress() + ": icmp_req=1 ttl=64 time=2.09 ms" +
                    "---" + pingPort.getIpAddress() + "ping statistics ---" +
                    "1 packets transmitted, 1 received, 0% packet loss, time 0ms " +
                    "rtt min/avg/max/mdev = 2.097/2.097/2.097/0.000 ms";
        }
        return null;
    }

    /**
     * The Offline/DEGRADED pair written here matches the one clearIscsiPort and buildTpdrcipPort
     * write, and connection mode becomes editable.
     */
    private static void setStateOffline(TPDPort port)
    {
        port.setOffline(true);
        port.setConnectionModeEditable(true);
        TPDComponentState compState = TPDComponentState.build(TPDOpXlatType.build(new BigInteger("32770"), "Offline", "offline"),
                TPDOverallState.DEGRADED);
        port.setState(compState);
    }

    /**
     * Ready with NORMAL overall state. Unlike the other two state helpers, it makes connection
     * mode not editable.
     */
    private static void setStateReady(TPDPort port)
    {
        port.setOffline(false);
        port.setConnectionModeEditable(false);
        TPDComponentState compState = TPDComponentState.build(TPDOpXlatType.build(new BigInteger("3"), "Ready", "ready"),
                TPDOverallState.NORMAL);
        port.setState(compState);
    }

    /**
     * Loss Sync with FAILED overall state while the port stays online; addDeleteFsPort uses it
     * when adding a Free port.
     */
    private static void setStateloss_sync(TPDPort port)
    {
        port.setOffline(false);
        port.setConnectionModeEditable(true);
        TPDComponentState compState = TPDComponentState.build(TPDOpXlatType.build(new BigInteger("4"), "Loss Sync", "loss_sync"),
                TPDOverallState.FAILED);
        port.setState(compState);
    }

    /**
     * Names the partner port: the same slot and port on the other node. Node 0 pairs with node 1,
     * and any other node maps to node 0. Example: lpid 0:2:1 gives 1:2:1, and 1:3:4 gives 0:3:4. A
     * null lpid throws.
     */
    public static String getPatnerName(TPDLpid lpid) throws TPDOperationException
    {
        if (lpid == null)
            throw new TPDOperationException("Lpid can not be null.", 1);
        if (lpid.getNode() == 0L) {
            return "1:" + lpid.getSlot() + ":" + lpid.getPort();
        } else {
            return "0:" + lpid.getSlot() + ":" + lpid.getPort();
        }
    }

    /**
     * Searches each type's list in the map's iteration order and returns the first port with that
     * name. Null lists are skipped, and a null name finds nothing. If one name appears under two
     * types, that order decides which port is returned.
     */
    public static TPDPort getPortByName(String name, Map<TPDPortType, List<TPDPort>> ports)
    {
        TPDPort tpdbaseObject = null;
        for (List<TPDPort> portList : ports.values()) {
            if (portList != null && name != null) {
                tpdbaseObject = ConfigUtil.getTPDBaseObjectByName(name,
                        portList);
                if (tpdbaseObject != null) {
                    return tpdbaseObject;
                }
            }
        }
        return null;
    }

    /**
     * Moves a port between FS and RCIP roles. The name must be non-empty and the FSIP list
     * present, and the port and its partner must each be found in the FSIP list or else the RCIP
     * list. Adding (getPortAdd true) retypes the port as FSIP; if it came from the RCIP list, an
     * FS copy goes into its node and the RCIP object is dropped. Removing puts an RCIP copy into
     * the node, takes the port offline and stores the array in TPDDataStore.
     */
    public static void addDeleteFsPort(TPDAddDeleteFsPort addPort, TPDStorageArray array)
            throws TPDOperationException
    {
        if (addPort == null) {
            throw new TPDOperationException("Port can not be null.");
        }

        List<TPDPort> fsPorts = array.getPortsMap().get(TPDPortType.FSIP);
        List<TPDPort> rcPorts = array.getPortsMap().get(TPDPortType.RCIP);

        if (StringUtils.isEmpty(addPort.getName()))
            throw new TPDOperationException("addDelete FsPort requires a port name.",
                    1);

        if (fsPorts == null) {
            throw new TPDOperationException("FS ports do not exist.",
                    1);
        }

        // The FSIP list is searched first. isRcPort records that the port was found in the RCIP
        // list, and only such ports are swapped in the node lists on add.
        TPDPort port = ConfigUtil.getTPDBaseObjectByName(addPort.getName(), fsPorts);
        boolean isRcPort = false;
        if (port == null) {
            isRcPort = true;
            port = ConfigUtil.getTPDBaseObjectByName(addPort.getName(), rcPorts);
        }

        if (port == null) {
            throw new TPDOperationException("FS/RC port does not exist for given name.",
                    1);
        }
        // The partner is searched in the same two lists independently, so it may sit in the other
        // list than the port.
        String partnerPortName = getPatnerName(port.getLpid());
        TPDPort partnerPort = ConfigUtil.getTPDBaseObjectByName(partnerPortName,
                fsPorts);

        if (partnerPort == null) {
            partnerPort = ConfigUtil.getTPDBaseObjectByName(partnerPortName, rcPorts);
        }

        if (partnerPort == null) {
            throw new TPDOperationException("Paired FS/RC port does not exist for given name.",
                    1);
        }

        // PORTADD
        if (addPort.getPortAdd()) {
            new TPDFSPort();
            port.setType(TPDPortType.FSIP);
            // The state is chosen before device-connected is overwritten: a Free port becomes
            // loss_sync, anything else becomes Ready.
            if (port.getDeviceConnected().equalDescription("Free", false)) {
                setStateloss_sync(port);
            } else {
                setStateReady(port);
            }
            TPDXlatType deviceConnected = TPDXlatType.build(new BigInteger("9"), "FSVC", "fs");
            port.setDeviceConnected(deviceConnected);
            // Mode peer and a 10 Gbps maximum fill in only values that are not already set.
            if (port.getMode() == null) {
                port.setMode(TPDXlatType.build(new BigInteger("3"), "peer"));
            }
            if (port.getMaxSpeed() == null) {
                port.setMaxSpeed(TPDXlatType.build(new BigInteger("10"), "10 Gbps"));
            }
            // The FS copy is built after the edits above, so it carries the new type and state.
            final TPDFSPort tpdfsPort = buildTpdfsPort(port);
            if (isRcPort) {
                // Every node with a matching ID is updated, since there is no break. A null FS
                // list is replaced by a new ArrayList so that later adds work.
                for (TPDControllerNode node : array.getNodes()) {
                    if (node.getID() == port.getLpid().getNode()) {
                        if (node.getFSPorts() == null) {
                            node.setFSPorts(new ArrayList<>(Arrays.asList(tpdfsPort)));
                        } else {
                            node.getFSPorts().add(tpdfsPort);
                        }
                        // remove the RC port..
                        node.getRCIPPorts().remove(port);
                    }
                }
            }

        } //PORTSTANDALONE
        else {
            // The RCIP copy is added unless the node's RCIP list already contains the original
            // object, so a port still in that list is not added twice.
            for (TPDControllerNode node : array.getNodes()) {
                if (node.getID() == port.getLpid().getNode()) {
                    if (node.getFSPorts() != null && node.getFSPorts().contains(port)) {
                        node.getFSPorts().remove(port);
                    }
                    final TPDRCIPPort tpdrcipPort = buildTpdrcipPort(port);
                    if (node.getRCIPPorts() == null) {
                        node.setRCIPPorts(new ArrayList<>(Arrays.asList(tpdrcipPort)));
                    } else {
                        if (!node.getRCIPPorts().contains(port)) {
                            node.getRCIPPorts().add(tpdrcipPort);
                        }
                    }
                }
            }

            // This runs on the original object after the node lists are updated, so the saved
            // device-connected value is the one the port had before going offline.
            setPortOffline(port);
            // Only the removal path writes the array to the data store here.
            TPDDataStore.getInstance().put(array);
        }
    }

    /**
     * Builds an FS port with the same UID and parent UID. It copies the shared fields, then
     * overrides device-connected (FSVC), the offline and editable flags, the maximum speed and the
     * mode; these later setters win over the copied values.
     */
    private static TPDFSPort buildTpdfsPort(final TPDPort port)
    {
        final TPDFSPort tpdfsPort = new TPDFSPort(port.getUID(), port.getParentUID());
        tpdfsPort.setFullDuplex(true);
        tpdfsPort.setAutoSense(true);
        tpdfsPort.setActualSpeed(port.getActualSpeed());
        tpdfsPort.setArrayUID(port.getArrayUID());
        tpdfsPort.setName(port.getName());
        tpdfsPort.setLpid(port.getLpid());
        tpdfsPort.setType(TPDPortType.FSIP);
        tpdfsPort.setState(port.getState());
        tpdfsPort.setActualSpeed(port.getActualSpeed());
        tpdfsPort.setConfiguredSpeed(port.getConfiguredSpeed());
        tpdfsPort.setMaxSpeed(port.getMaxSpeed());
        tpdfsPort.setMode(port.getMode());
        tpdfsPort.setFailoverState(port.getFailoverState());
        tpdfsPort.setOffline(port.isOffline());
        tpdfsPort.setConnectionModeEditable(port.isConnectionModeEditable());
        tpdfsPort.setConnectedTo(port.getConnectedTo());
        tpdfsPort.setPciCardType(port.getPciCardType());
        tpdfsPort.setLabel(port.getLabel());
        tpdfsPort.setPartnerLpid(port.getPartnerLpid());
        final TPDXlatType deviceConnected = TPDXlatType.build(new BigInteger("9"), "FSVC", "fs");
        tpdfsPort.setDeviceConnected(deviceConnected);
        tpdfsPort.setOffline(true);
        tpdfsPort.setConnectionModeEditable(true);
        tpdfsPort.setMaxSpeed(TPDXlatType.build(new BigInteger("10"), "10 Gbps"));
        tpdfsPort.setMode(TPDXlatType.build(new BigInteger("3"), "peer"));
        return tpdfsPort;
    }

    /**
     * Same copy for RCIP, overriding device-connected to Free and the state to Offline/DEGRADED.
     * The new RCIP port therefore starts offline whatever the source port's state was.
     */
    private static TPDRCIPPort buildTpdrcipPort(final TPDPort port)
    {
        final TPDRCIPPort tpdrcipPort = new TPDRCIPPort(port.getUID(), port.getParentUID());
        tpdrcipPort.setFullDuplex(true);
        tpdrcipPort.setAutoSense(true);
        tpdrcipPort.setActualSpeed(port.getActualSpeed());
        tpdrcipPort.setArrayUID(port.getArrayUID());
        tpdrcipPort.setName(port.getName());
        tpdrcipPort.setLpid(port.getLpid());
        tpdrcipPort.setType(TPDPortType.RCIP);
        tpdrcipPort.setState(port.getState());
        tpdrcipPort.setActualSpeed(port.getActualSpeed());
        tpdrcipPort.setConfiguredSpeed(port.getConfiguredSpeed());
        tpdrcipPort.setMaxSpeed(port.getMaxSpeed());
        tpdrcipPort.setMode(port.getMode());
        tpdrcipPort.setFailoverState(port.getFailoverState());
        tpdrcipPort.setOffline(port.isOffline());
        tpdrcipPort.setConnectionModeEditable(port.isConnectionModeEditable());
        tpdrcipPort.setConnectedTo(port.getConnectedTo());
        tpdrcipPort.setPciCardType(port.getPciCardType());
        tpdrcipPort.setLabel(port.getLabel());
        tpdrcipPort.setPartnerLpid(port.getPartnerLpid());
        final TPDXlatType deviceConnected = TPDXlatType.build(new BigInteger("3"), "Free", "free");
        tpdrcipPort.setDeviceConnected(deviceConnected);
        tpdrcipPort.setOffline(true);
        tpdrcipPort.setConnectionModeEditable(true);
        TPDComponentState compState = TPDComponentState.build(TPDOpXlatType.build(new BigInteger("32770"), "Offline", "offline"),
                TPDOverallState.DEGRADED);
        tpdrcipPort.setState(compState);
        return tpdrcipPort;
    }

    /**
     * Collects the lpids of every port in the given types' lists, in argument order. Example: FC
     * with two ports and ISCSI with one gives three lpids, the FC ones first. Each requested type
     * must have a list in the map, since addAll with a null argument throws NullPointerException.
     */
    public static List<TPDLpid> getNSPList(Map<TPDPortType, List<TPDPort>> configPorts, TPDPortType... portType)
    {
        List<TPDLpid> configNSP = new ArrayList<TPDLpid>();
        List<TPDPort> portList = new ArrayList<TPDPort>();
        for (TPDPortType type : portType) {
            portList.addAll(configPorts.get(type));
        }

        for (TPDBaseObject singlePort : portList) {
            TPDPort portCasting0 = (TPDPort) singlePort;
            TPDLpid nodeCheck = portCasting0.getLpid();
            configNSP.add(nodeCheck);
        }
        return configNSP;
    }
    
    /**
     * Removes ports in the given slot from every type list in the array's ports map, on any node,
     * then sets the map back on the array.
     */
    public static void deletePort(TPDStorageArray array, long slot) {
        Map<TPDPortType, List<TPDPort>> portsMap = array.getPortsMap();
        for(TPDPortType portType : portsMap.keySet()) {
            deletePort(portsMap.get(portType), slot);
        }
        array.setPorts(portsMap);
    }
    
    /**
     * Removes through the iterator to avoid ConcurrentModificationException. Only the slot is
     * compared, so slot 2 removes 0:2:1 and 1:2:4 alike.
     */
    public static void deletePort(List<TPDPort> ports, long slot) {
        Iterator<TPDPort> it = ports.iterator();
        while(it.hasNext()) {
            TPDPort port = it.next();
            if(port.getLpid().getSlot() == slot) {
                it.remove();
            }
        }
    }
}
