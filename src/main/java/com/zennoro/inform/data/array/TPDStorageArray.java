/*
 * Holds an array's settings and hardware as plain fields and derives filtered lists from them. The
 * disk, fan and version queries return fresh lists. Every port query walks the controller nodes,
 * because only the nodes hold port lists. The gather-based getters copy node lists into new lists,
 * so edits to those results stay local. getPortsMap instead hands out PortsOfType views whose
 * reads, adds and removals go straight to the nodes through portsOfType, addToNode and
 * removeFromNodes. setPorts writes a whole port map back by lpid. When a view is serialized, by
 * Java or by Jackson, a snapshot ArrayList is written, so no link to the array is stored.
 */
package com.zennoro.inform.data.array;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDDevSpeed;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.cage.TPDCageInterfaceCardPort;
import com.zennoro.inform.data.cage.TPDCageInterfaceCardPortDCS;
import com.zennoro.inform.data.cage.TPDDriveCage;
import com.zennoro.inform.data.env.TPDSystemFan;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.port.TPDFSPort;
import com.zennoro.inform.data.port.TPDISCSIPort;
import com.zennoro.inform.data.port.TPDNetPort;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.port.TPDRCIPPort;
import com.zennoro.inform.data.port.TPDSASPort;
import com.zennoro.inform.data.service.TPDCIMConfig;
import com.zennoro.inform.data.service.TPDVASAConfig;
import com.zennoro.inform.data.service.TPDWSAPIConfig;
import com.zennoro.inform.data.snmp.TPDSNMPConfig;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * The storage array: its identity, its hardware (nodes with their ports, cages, disks, system fans), its
 * licence and its service settings. Ports live on the controller nodes; the array's port lists and port map
 * are gathered from them.
 */
public class TPDStorageArray extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Set through setIsMimicker; no getter is declared here.
     */
    private boolean mimicker;
    private String ipAddress;
    private String serialNumber;
    /**
     * A BigInteger, so a value wider than 64 bits fits.
     */
    private BigInteger WWN;
    private String model;
    private String timeZone;
    private boolean quadPort;
    private TPDXlatType systemType;
    private boolean supportsSTR;
    private TPDVersion version;
    /**
     * Holds all component versions, the array's own software and the rest alike;
     * getCompVersions(boolean) filters them.
     */
    private List<TPDVersion> compVersions;
    private TPDLicense license;
    private TPDArrayDescriptors descriptors;
    private TPDSystemParameters parameters;
    private Calendar atlasModified;
    private boolean locateON;
    private boolean shadowObject;
    /**
     * The controller nodes, the only holders of port lists; every port query below walks this list
     * in order.
     */
    private List<TPDControllerNode> nodes;
    private List<TPDDriveCage> cages;
    /**
     * Matched to cages by cage ID and grouped by device type in the queries below.
     */
    private List<TPDSystemDisk> disks;
    /**
     * The recorder (MimickerJsonSerializer) writes this field of the array file, turning a synchronized map
     * here into a plain one. Nothing here fills it: getAvailableDevSpeeds works the speeds out from the disks.
     */
    private Map<TPDDevType, List<TPDDevSpeed>> availDevSpeeds;
    private List<TPDSystemFan> systemFans;
    /**
     * Held exactly as setAdminPorts receives it.
     */
    private List<TPDNetPort> adminPorts;
    private TPDWSAPIConfig wsapiConfig;
    private TPDCIMConfig cimConfig;
    private TPDVASAConfig vasaConfig;
    private TPDSNMPConfig snmpConfig;

    /**
     * Named setIsMimicker rather than setMimicker, so a bean tool that derives property names from
     * setters sees the property as isMimicker.
     */
    public void setIsMimicker(boolean mimicker)
    {
        this.mimicker = mimicker;
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress)
    {
        this.ipAddress = ipAddress;
    }

    public String getSerialNumber()
    {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }

    public BigInteger getWWN()
    {
        return WWN;
    }

    public void setWWN(BigInteger wwn)
    {
        this.WWN = wwn;
    }

    public String getModel()
    {
        return model;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public String getTimeZone()
    {
        return timeZone;
    }

    public void setTimeZone(String timeZone)
    {
        this.timeZone = timeZone;
    }

    public boolean isQuadPort()
    {
        return quadPort;
    }

    public TPDXlatType getSystemType()
    {
        return systemType;
    }

    public void setSystemType(TPDXlatType systemType)
    {
        this.systemType = systemType;
    }

    public boolean getSupportsSTR()
    {
        return supportsSTR;
    }

    public TPDVersion getVersion()
    {
        return version;
    }

    public void setVersion(TPDVersion version)
    {
        this.version = version;
    }

    public void setCompVersions(List<TPDVersion> compVersions)
    {
        this.compVersions = compVersions;
    }

    public TPDLicense getLicense()
    {
        return license;
    }

    public void setLicense(TPDLicense license)
    {
        this.license = license;
    }

    public TPDArrayDescriptors getDescriptors()
    {
        return descriptors;
    }

    public void setDescriptors(TPDArrayDescriptors descriptors)
    {
        this.descriptors = descriptors;
    }

    public TPDSystemParameters getParameters()
    {
        return parameters;
    }

    public void setParameters(TPDSystemParameters parameters)
    {
        this.parameters = parameters;
    }

    public void setAtlasModified(Calendar atlasModified)
    {
        this.atlasModified = atlasModified;
    }

    public void setLocateON(boolean locateON)
    {
        this.locateON = locateON;
    }

    public void setShadowObject(boolean shadowObject)
    {
        this.shadowObject = shadowObject;
    }

    public List<TPDControllerNode> getNodes()
    {
        return nodes;
    }

    public void setNodes(List<TPDControllerNode> nodes)
    {
        this.nodes = nodes;
    }

    public List<TPDDriveCage> getCages()
    {
        return cages;
    }

    public void setCages(List<TPDDriveCage> cages)
    {
        this.cages = cages;
    }

    public List<TPDSystemDisk> getDisks()
    {
        return disks;
    }

    public void setDisks(List<TPDSystemDisk> disks)
    {
        this.disks = disks;
    }

    public List<TPDSystemFan> getSystemFans()
    {
        return systemFans;
    }

    public void setSystemFans(List<TPDSystemFan> systemFans)
    {
        this.systemFans = systemFans;
    }

    public List<TPDNetPort> getAdminPorts()
    {
        return adminPorts;
    }

    public TPDWSAPIConfig getWsapiConfig()
    {
        return wsapiConfig;
    }

    public void setWsapiConfig(TPDWSAPIConfig wsapiConfig)
    {
        this.wsapiConfig = wsapiConfig;
    }

    public TPDCIMConfig getCimConfig()
    {
        return cimConfig;
    }

    public void setCimConfig(TPDCIMConfig cimConfig)
    {
        this.cimConfig = cimConfig;
    }

    public TPDVASAConfig getVasaConfig()
    {
        return vasaConfig;
    }

    public void setVasaConfig(TPDVASAConfig vasaConfig)
    {
        this.vasaConfig = vasaConfig;
    }

    public TPDSNMPConfig getSnmpConfig()
    {
        return snmpConfig;
    }

    public void setSnmpConfig(TPDSNMPConfig snmpConfig)
    {
        this.snmpConfig = snmpConfig;
    }

    /** The admin (network) ports; callers hand over lists built as TPDBaseObject lists that hold TPDNetPorts. */
    @SuppressWarnings("unchecked")
    public void setAdminPorts(List<? extends TPDBaseObject> adminPorts)
    {
        // Stores the caller's list itself, not a copy. The unchecked cast looks at no element, so
        // the list must hold only TPDNetPorts for callers of getAdminPorts to read it as such.
        this.adminPorts = (List<TPDNetPort>) adminPorts;
    }

    public String getArrayName()
    {
        // The same value as getName from the base object.
        return getName();
    }

    /**
     * The component versions. With includeNonTpd false only the versions of the array's own software
     * (TPDVersion.isTpd) are returned.
     */
    public List<TPDVersion> getCompVersions(boolean includeNonTpd)
    {
        // A null list gives an empty list, never null.
        if (compVersions == null)
        {
            return new ArrayList<>();
        }
        // The result is always a new list, so changing it leaves compVersions alone.
        List<TPDVersion> result = new ArrayList<>();
        for (TPDVersion v : compVersions)
        {
            // For example, with versions A (tpd) and B (not tpd), false gives [A] and true gives
            // [A, B].
            if (includeNonTpd || v.isTpd())
            {
                result.add(v);
            }
        }
        return result;
    }

    public int getNodesCount()
    {
        // A null list counts as zero nodes, and getCagesCount does the same for cages.
        return nodes == null ? 0 : nodes.size();
    }

    public int getCagesCount()
    {
        return cages == null ? 0 : cages.size();
    }

    /** The disks in the given cage. */
    public List<TPDSystemDisk> getDisks(TPDDriveCage cage)
    {
        List<TPDSystemDisk> result = new ArrayList<>();
        // A null cage or a null disk list gives an empty list.
        if (disks != null && cage != null)
        {
            for (TPDSystemDisk disk : disks)
            {
                // Matches the disk's cage number against the cage's ID, not against the cage
                // object.
                if (disk.getCage() == cage.getID())
                {
                    result.add(disk);
                }
            }
        }
        return result;
    }

    /** The disks of the given device type. */
    public List<TPDSystemDisk> getDisks(TPDDevType devType)
    {
        List<TPDSystemDisk> result = new ArrayList<>();
        if (disks != null)
        {
            for (TPDSystemDisk disk : disks)
            {
                // Compares with ==, so it picks disks whose type is that same object; a null
                // devType picks disks that have no type.
                if (disk.getDevType() == devType)
                {
                    result.add(disk);
                }
            }
        }
        return result;
    }

    /** The speeds of the disks of the given device type, each speed once, in disk order. */
    public List<TPDDevSpeed> getAvailableDevSpeeds(TPDDevType devType)
    {
        List<TPDDevSpeed> result = new ArrayList<>();
        // seen holds the numeric speeds, so two speed objects with the same value count once and
        // the first disk's object is kept; for example, disks at 10, 15 and 10 give [10, 15].
        // Disks with no speed are skipped.
        List<Integer> seen = new ArrayList<>();
        for (TPDSystemDisk disk : getDisks(devType))
        {
            if (disk.getSpeed() != null && !seen.contains(disk.getSpeed().getSpeed()))
            {
                seen.add(disk.getSpeed().getSpeed());
                result.add(disk.getSpeed());
            }
        }
        return result;
    }

    /** The device types of the array's disks, each once, in disk order. */
    public List<TPDDevType> getAvailableDevTypes()
    {
        List<TPDDevType> result = new ArrayList<>();
        if (disks != null)
        {
            for (TPDSystemDisk disk : disks)
            {
                // contains uses equals, and disks with no type are left out.
                if (disk.getDevType() != null && !result.contains(disk.getDevType()))
                {
                    result.add(disk.getDevType());
                }
            }
        }
        return result;
    }

    /** The system fans whose primary node is the given node. */
    public List<TPDSystemFan> getSystemFans(TPDControllerNode node)
    {
        List<TPDSystemFan> result = new ArrayList<>();
        if (systemFans != null && node != null)
        {
            for (TPDSystemFan fan : systemFans)
            {
                // Matches the fan's primary node ID against the node's ID; a null node or fan list
                // gives an empty list.
                if (fan.getPrimaryNodeID() == node.getID())
                {
                    result.add(fan);
                }
            }
        }
        return result;
    }

    /**
     * Joins one list per node, in node order, and skips any node whose list is null. The result is
     * new, so adding to it or removing from it does not reach the nodes, unlike the views from
     * getPortsMap.
     */
    private <P extends TPDPort> List<P> gather(Function<TPDControllerNode, List<P>> nodePorts)
    {
        List<P> result = new ArrayList<>();
        if (nodes != null)
        {
            for (TPDControllerNode node : nodes)
            {
                List<P> ports = nodePorts.apply(node);
                if (ports != null)
                {
                    result.addAll(ports);
                }
            }
        }
        return result;
    }

    public List<TPDFCPort> getFCPorts()
    {
        return gather(TPDControllerNode::getFCPorts);
    }

    public List<TPDFCPort> getRCFCPorts()
    {
        // RCFC ports sit in a node list of their own, apart from the one getFCPorts reads.
        return gather(TPDControllerNode::getRCFCPorts);
    }

    public List<TPDRCIPPort> getRCIPPorts()
    {
        return gather(TPDControllerNode::getRCIPPorts);
    }

    public List<TPDISCSIPort> getISCSIPorts()
    {
        return gather(TPDControllerNode::getISCSIPorts);
    }

    public List<TPDFSPort> getFSPorts()
    {
        return gather(TPDControllerNode::getFSPorts);
    }

    /** Every port of every node, node by node. */
    public List<TPDPort> getAllPorts()
    {
        return gather(TPDControllerNode::getPorts);
    }

    /**
     * The ports by type. Each list is a live view of the nodes' ports of its type, in node order: removing a port
     * from it (also through its iterator) takes the port off the node that holds it, and adding one puts it on the
     * node its lpid names, as setPorts does. The map itself is new; a list put into it takes effect through
     * setPorts. Every type the nodes keep lists for has an entry.
     */
    public Map<TPDPortType, List<TPDPort>> getPortsMap()
    {
        // A LinkedHashMap keeps the types in the order they are first met, walking the nodes in
        // order.
        Map<TPDPortType, List<TPDPort>> map = new LinkedHashMap<>();
        if (nodes != null)
        {
            for (TPDControllerNode node : nodes)
            {
                for (TPDPortType type : node.getPortsByType().keySet())
                {
                    // computeIfAbsent makes one view per type, shared by all nodes, so a type
                    // found on several nodes still gets one entry whose view spans them all.
                    map.computeIfAbsent(type, t -> new PortsOfType(this, t));
                }
            }
        }
        return map;
    }

    /**
     * Hands the ports to the nodes: each node's ports become those in the map whose lpid names that node. Every
     * node's new ports are gathered before any node's are replaced, so the map may hold this array's own views.
     */
    public void setPorts(Map<TPDPortType, List<TPDPort>> ports)
    {
        // A null node list or a null map leaves every node as it was.
        if (nodes == null || ports == null)
        {
            return;
        }
        // owns.get(i) holds the ports for nodes.get(i); the two lists stay aligned by index.
        List<List<TPDPort>> owns = new ArrayList<>();
        for (TPDControllerNode node : nodes)
        {
            List<TPDPort> own = new ArrayList<>();
            for (List<TPDPort> list : ports.values())
            {
                // Null lists in the map are skipped rather than failing.
                if (list == null)
                {
                    continue;
                }
                for (TPDPort port : list)
                {
                    // A port with no lpid, or whose lpid names no node, ends up on no node and is
                    // dropped; a port listed twice is handed over twice.
                    if (port.getLpid() != null && port.getLpid().getNode() == node.getID())
                    {
                        own.add(port);
                    }
                }
            }
            owns.add(own);
        }
        for (int i = 0; i < nodes.size(); i++)
        {
            // Each node gets its list whole, so a node that no port names is handed an empty list.
            nodes.get(i).replacePorts(owns.get(i));
        }
    }

    /** The ports of one type, node by node; a new list. */
    public List<TPDPort> getPorts(TPDPortType type)
    {
        // Copies the view, so the result is a snapshot: later node changes do not show in it, and
        // edits to it do not reach the nodes.
        List<TPDPort> ports = getPortsMap().get(type);
        // A type that no node keeps gives an empty list.
        return ports == null ? new ArrayList<>() : new ArrayList<>(ports);
    }

    /** The ports of the given type on the nodes now, node by node; a new list. */
    private List<TPDPort> portsOfType(TPDPortType type)
    {
        List<TPDPort> result = new ArrayList<>();
        if (nodes != null)
        {
            for (TPDControllerNode node : nodes)
            {
                // Reads each node's per-type map fresh on every call, which is what keeps the
                // PortsOfType views live.
                List<TPDPort> ports = node.getPortsByType().get(type);
                if (ports != null)
                {
                    result.addAll(ports);
                }
            }
        }
        return result;
    }

    /** Takes this very port (by identity) off the node list that holds it; false when no node holds it. */
    private boolean removeFromNodes(TPDPort port)
    {
        if (nodes == null)
        {
            return false;
        }
        for (TPDControllerNode node : nodes)
        {
            // The lists are tried in this order, and the first hit ends the search. Only lists
            // with a setter can be swapped for a copy, so a fixed-size RCFC or FCoE list passes on
            // UnsupportedOperationException.
            if (removeSame(node.getRCIPPorts(), port, node::setRCIPPorts)
                    || removeSame(node.getISCSIPorts(), port, node::setISCSIPorts)
                    || removeSame(node.getSASPorts(), port, node::setSASPorts)
                    || removeSame(node.getFSPorts(), port, node::setFSPorts)
                    || removeSame(node.getFCPorts(), port, node::setFCPorts)
                    || removeSame(node.getRCFCPorts(), port, null)
                    || removeSame(node.getFCoEPorts(), port, null))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the first element that is this very port. A fixed-size list is replaced, through the setter, by a
     * copy without it.
     */
    private static <P extends TPDPort> boolean removeSame(List<P> list, TPDPort port, Consumer<List<P>> setter)
    {
        if (list == null)
        {
            return false;
        }
        for (int i = 0; i < list.size(); i++)
        {
            // Matches by identity, not equals, so an equal but distinct port object stays.
            if (list.get(i) == port)
            {
                try
                {
                    list.remove(i);
                }
                catch (UnsupportedOperationException e)
                {
                    if (setter == null)
                    {
                        throw e;
                    }
                    // The copy drops the element at the same index, so it lacks only this port.
                    List<P> rest = new ArrayList<>(list);
                    rest.remove(i);
                    setter.accept(rest);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Puts the port on the node its lpid names, in the list replacePorts would give it: an FC port typed RCFC or
     * FCOE goes to the RCFC or FCoE list.
     *
     * @throws IllegalArgumentException when no node has the lpid's node ID or the port is of no kind a node keeps
     */
    private void addToNode(TPDPort port)
    {
        TPDControllerNode node = null;
        // A port with no lpid finds no node and so fails below.
        if (nodes != null && port.getLpid() != null)
        {
            for (TPDControllerNode n : nodes)
            {
                if (n.getID() == port.getLpid().getNode())
                {
                    node = n;
                    break;
                }
            }
        }
        if (node == null)
        {
            throw new IllegalArgumentException("No node for port " + port.getLpid());
        }
        if (port instanceof TPDFCPort)
        {
            TPDFCPort fc = (TPDFCPort) port;
            // Within FC ports the type decides the list; for example, an FC port typed RCFC lands
            // in getRCFCPorts, not in getFCPorts.
            if (port.getType() == TPDPortType.RCFC)
            {
                append(node.getRCFCPorts(), fc, null);
            }
            else if (port.getType() == TPDPortType.FCOE)
            {
                append(node.getFCoEPorts(), fc, null);
            }
            else
            {
                append(node.getFCPorts(), fc, node::setFCPorts);
            }
        }
        else if (port instanceof TPDRCIPPort)
        {
            append(node.getRCIPPorts(), (TPDRCIPPort) port, node::setRCIPPorts);
        }
        else if (port instanceof TPDISCSIPort)
        {
            append(node.getISCSIPorts(), (TPDISCSIPort) port, node::setISCSIPorts);
        }
        else if (port instanceof TPDSASPort)
        {
            append(node.getSASPorts(), (TPDSASPort) port, node::setSASPorts);
        }
        else if (port instanceof TPDFSPort)
        {
            append(node.getFSPorts(), (TPDFSPort) port, node::setFSPorts);
        }
        else
        {
            // A port type outside these classes has no node list to go into, so the add fails
            // instead of losing the port.
            throw new IllegalArgumentException("A node keeps no list for port " + port.getLpid());
        }
    }

    /** Appends the port; a missing or fixed-size list is replaced, through the setter, by one with it. */
    private static <P extends TPDPort> void append(List<P> list, P port, Consumer<List<P>> setter)
    {
        if (list != null)
        {
            try
            {
                // A live list takes the port directly.
                list.add(port);
                return;
            }
            catch (UnsupportedOperationException e)
            {
                if (setter == null)
                {
                    // Without a setter there is no way to swap in a copy, so the failure is passed
                    // on.
                    throw e;
                }
            }
        }
        // Reached for a null list or a fixed-size one; the copy keeps the earlier ports in order
        // and ends with the new one.
        List<P> copy = list == null ? new ArrayList<>() : new ArrayList<>(list);
        copy.add(port);
        setter.accept(copy);
    }

    /**
     * A live list of the array's ports of one type (see getPortsMap). It reads the nodes on every call; an iterator
     * walks the ports there were when it began. Added ports go where their lpid says, whatever the index. Written
     * (Java serialization or JSON) as a plain ArrayList of the ports.
     */
    @JsonSerialize(using = PortsOfTypeSerializer.class)
    static final class PortsOfType extends AbstractList<TPDPort> implements Serializable
    {
        private static final long serialVersionUID = 1L;

        /**
         * Transient because writeReplace writes a snapshot list in place of the view, so these
         * fields are never written.
         */
        private final transient TPDStorageArray array;
        private final transient TPDPortType type;

        PortsOfType(TPDStorageArray array, TPDPortType type)
        {
            this.array = array;
            this.type = type;
        }

        /**
         * Every call rebuilds the list from the nodes, so get and size each walk all nodes, and a
         * node change between two calls shifts the indexes.
         */
        List<TPDPort> current()
        {
            return array.portsOfType(type);
        }

        @Override
        public TPDPort get(int index)
        {
            return current().get(index);
        }

        @Override
        public int size()
        {
            return current().size();
        }

        @Override
        public boolean add(TPDPort port)
        {
            array.addToNode(port);
            // modCount is AbstractList's change counter, which its listIterator and subList use to
            // notice changes made around them.
            modCount++;
            return true;
        }

        @Override
        public void add(int index, TPDPort port)
        {
            // Only the bounds are checked, and the port still goes where its lpid says, so
            // get(index) afterwards need not return it.
            if (index < 0 || index > size())
            {
                throw new IndexOutOfBoundsException("Index: " + index);
            }
            add(port);
        }

        @Override
        public TPDPort remove(int index)
        {
            // Looks the port up by index in a fresh snapshot, then removes that object by
            // identity; the result of removeFromNodes is not looked at.
            TPDPort port = current().get(index);
            array.removeFromNodes(port);
            modCount++;
            return port;
        }

        @Override
        public Iterator<TPDPort> iterator()
        {
            // Runs over a snapshot taken now, so ports added or removed during the walk do not
            // show in it and no ConcurrentModificationException is raised.
            final Iterator<TPDPort> ports = current().iterator();
            return new Iterator<TPDPort>()
            {
                private TPDPort last;

                @Override
                public boolean hasNext()
                {
                    return ports.hasNext();
                }

                @Override
                public TPDPort next()
                {
                    last = ports.next();
                    return last;
                }

                @Override
                public void remove()
                {
                    // remove needs a preceding next and works once per next; clearing last
                    // enforces that.
                    if (last == null)
                    {
                        throw new IllegalStateException();
                    }
                    array.removeFromNodes(last);
                    modCount++;
                    last = null;
                }
            };
        }

        private Object writeReplace()
        {
            // Java serialization stores this ArrayList in place of the view, so reading it back
            // gives a plain list tied to no array.
            return current();
        }
    }

    /** Writes a PortsOfType as the ArrayList of its ports, type id included, as the recorder wrote port lists. */
    static final class PortsOfTypeSerializer extends StdSerializer<PortsOfType>
    {
        private static final long serialVersionUID = 1L;

        PortsOfTypeSerializer()
        {
            super(PortsOfType.class);
        }

        @Override
        public void serialize(PortsOfType value, JsonGenerator gen, SerializerProvider provider) throws IOException
        {
            // Looks up the serializer for the snapshot's own class, an ArrayList, so the JSON
            // matches that of any other ArrayList of ports.
            List<TPDPort> ports = value.current();
            provider.findValueSerializer(ports.getClass()).serialize(ports, gen, provider);
        }

        @Override
        public void serializeWithType(PortsOfType value, JsonGenerator gen, SerializerProvider provider,
                TypeSerializer typeSer) throws IOException
        {
            List<TPDPort> ports = value.current();
            // When polymorphic typing is on, the ArrayList's type id is written, so a reader sees
            // an ArrayList rather than PortsOfType.
            provider.findValueSerializer(ports.getClass()).serializeWithType(ports, gen, provider, typeSer);
        }
    }

    /** The port with this lpid (node:slot:port), or null. */
    public TPDPort findPort(TPDLpid lpid)
    {
        // A null lpid matches nothing, yet every port is still walked before null is returned;
        // with duplicate lpids, the first node's port wins.
        for (TPDPort port : getAllPorts())
        {
            if (lpid != null && lpid.equals(port.getLpid()))
            {
                return port;
            }
        }
        return null;
    }

    /** Remote-copy ports: the RCFC ports, and with includeRcip also the RCIP ports. */
    public List<TPDPort> getRemoteCopyPorts(boolean includeRcip)
    {
        // RCFC ports come first, then RCIP ports, each node by node.
        List<TPDPort> result = new ArrayList<>(getRCFCPorts());
        if (includeRcip)
        {
            result.addAll(getRCIPPorts());
        }
        return result;
    }

    /** Ports that reach the disks: the SAS ports and the ports in initiator (disk) mode. */
    public List<TPDPort> getDiskPorts()
    {
        // SAS ports come first, and the loop below skips SAS ports so none is listed twice.
        List<TPDPort> result = new ArrayList<>(gather(TPDControllerNode::getSASPorts));
        for (TPDPort port : getAllPorts())
        {
            // A non-SAS port counts when its mode is "initiator" or "disk".
            if (!(port instanceof TPDSASPort) && hasMode(port, "initiator", "disk"))
            {
                result.add(port);
            }
        }
        return result;
    }

    /** Ports in peer mode. */
    public List<TPDPort> getPeerPorts()
    {
        List<TPDPort> result = new ArrayList<>();
        for (TPDPort port : getAllPorts())
        {
            if (hasMode(port, "peer"))
            {
                result.add(port);
            }
        }
        return result;
    }

    private static boolean hasMode(TPDPort port, String... modes)
    {
        // A port with no mode is in no mode.
        TPDXlatType mode = port.getMode();
        if (mode == null)
        {
            return false;
        }
        for (String m : modes)
        {
            // Matches either the long or the short description, case ignored, so "Peer" and "PEER"
            // both match "peer"; a null description never matches.
            if (m.equalsIgnoreCase(mode.getDescription()) || m.equalsIgnoreCase(mode.getShortDescription()))
            {
                return true;
            }
        }
        return false;
    }

    /** The node port that a cage port is cabled to, or null when the cage port names none. */
    public TPDPort findSystemPort(TPDCageInterfaceCardPort cagePort)
    {
        // Only DCS cage ports carry the node port they are cabled to; any other kind, and null,
        // gives null.
        if (!(cagePort instanceof TPDCageInterfaceCardPortDCS))
        {
            return null;
        }
        TPDLpid lpid = ((TPDCageInterfaceCardPortDCS) cagePort).getNodePort();
        if (lpid == null)
        {
            return null;
        }
        for (TPDPort port : getAllPorts())
        {
            // The first port with an equal lpid wins.
            if (lpid.equals(port.getLpid()))
            {
                return port;
            }
        }
        return null;
    }
}
