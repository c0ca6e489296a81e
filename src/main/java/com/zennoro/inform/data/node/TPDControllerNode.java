/*
 * Describes one controller node: its states and LEDs, its hardware components, and its ports split
 * into seven lists (FC, RCFC, FCoE, RCIP, iSCSI, SAS, FS). getPortsByType is the one place that
 * merges those lists. getPorts and findPort build on it, so all three reflect the lists as they
 * are at call time. replacePorts works the other way, sorting a flat list back into the seven
 * lists by class and, for FC ports, by type. The FC, RCFC and FCoE getters create their list on
 * first call, while the other list getters can return null.
 */
package com.zennoro.inform.data.node;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLedState;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.env.TPDBattery;
import com.zennoro.inform.data.env.TPDNodePowerSupply;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.port.TPDFSPort;
import com.zennoro.inform.data.port.TPDISCSIPort;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.port.TPDRCIPPort;
import com.zennoro.inform.data.port.TPDSASPort;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A controller node: its components and its ports, held in one list per port type.
 */
public class TPDControllerNode extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDOverallState overallState;
    private TPDLedState serviceLED;
    private TPDLedState systemLED;
    private boolean locateON;
    private boolean master;
    private int cpuCount;
    private List<TPDControllerCPU> CPUs;
    private List<TPDBattery> batteries;
    private List<TPDNodePowerSupply> powerSupplies;
    private List<TPDInternalDrive> IDEDrives;
    private List<TPDPCICard> PCICards;
    private TPDMicroControllerUnit mcu;
    private List<TPDFCPort> FCPorts;
    private List<TPDFCPort> RCFCPorts;
    private List<TPDFCPort> FCoEPorts;
    private List<TPDRCIPPort> RCIPPorts;
    private List<TPDISCSIPort> ISCSIPorts;
    private List<TPDSASPort> SASPorts;
    private List<TPDFSPort> FSPorts;

    public TPDOverallState getOverallState()
    {
        return overallState;
    }

    public void setOverallState(TPDOverallState overallState)
    {
        this.overallState = overallState;
    }

    public TPDLedState getServiceLED()
    {
        return serviceLED;
    }

    public void setServiceLED(TPDLedState serviceLED)
    {
        this.serviceLED = serviceLED;
    }

    public void setSystemLED(TPDLedState systemLED)
    {
        this.systemLED = systemLED;
    }

    public void setLocateON(boolean locateON)
    {
        this.locateON = locateON;
    }

    public boolean isMaster()
    {
        return master;
    }

    public int getCpuCount()
    {
        return cpuCount;
    }

    public List<TPDControllerCPU> getCPUs()
    {
        return CPUs;
    }

    public List<TPDBattery> getBatteries()
    {
        return batteries;
    }

    public void setBattery(List<TPDBattery> batteries)
    {
        this.batteries = batteries;
    }

    public List<TPDNodePowerSupply> getPowerSupplies()
    {
        return powerSupplies;
    }

    public void setPowerSupplies(List<TPDNodePowerSupply> powerSupplies)
    {
        this.powerSupplies = powerSupplies;
    }

    public List<TPDInternalDrive> getIDEDrives()
    {
        return IDEDrives;
    }

    public List<TPDPCICard> getPCICards()
    {
        return PCICards;
    }

    public void setPCICards(List<TPDPCICard> pciCards)
    {
        this.PCICards = pciCards;
    }

    public void setMcu(TPDMicroControllerUnit mcu)
    {
        this.mcu = mcu;
    }

    public List<TPDFCPort> getFCPorts()
    {
        // Created on first read and then kept, so ports a caller adds to the returned list show up
        // in later calls. The RCIP, iSCSI, SAS and FS getters do not do this.
        if (FCPorts == null)
        {
            FCPorts = new ArrayList<>();
        }
        return FCPorts;
    }

    public void setFCPorts(List<TPDFCPort> fcPorts)
    {
        this.FCPorts = fcPorts;
    }

    public List<TPDFCPort> getRCFCPorts()
    {
        if (RCFCPorts == null)
        {
            RCFCPorts = new ArrayList<>();
        }
        return RCFCPorts;
    }

    public List<TPDFCPort> getFCoEPorts()
    {
        if (FCoEPorts == null)
        {
            FCoEPorts = new ArrayList<>();
        }
        return FCoEPorts;
    }

    public List<TPDRCIPPort> getRCIPPorts()
    {
        return RCIPPorts;
    }

    public void setRCIPPorts(List<TPDRCIPPort> rcipPorts)
    {
        this.RCIPPorts = rcipPorts;
    }

    public List<TPDISCSIPort> getISCSIPorts()
    {
        return ISCSIPorts;
    }

    public void setISCSIPorts(List<TPDISCSIPort> iscsiPorts)
    {
        this.ISCSIPorts = iscsiPorts;
    }

    public List<TPDSASPort> getSASPorts()
    {
        return SASPorts;
    }

    public void setSASPorts(List<TPDSASPort> sasPorts)
    {
        this.SASPorts = sasPorts;
    }

    public List<TPDFSPort> getFSPorts()
    {
        return FSPorts;
    }

    public void setFSPorts(List<TPDFSPort> fsPorts)
    {
        this.FSPorts = fsPorts;
    }

    /** The internal drive with this ID, or null. */
    public TPDInternalDrive getIDEDrive(long id)
    {
        // Linear search by ID. If IDs repeat, the first match wins, and a null drive list gives
        // null rather than an error.
        if (IDEDrives != null)
        {
            for (TPDInternalDrive drive : IDEDrives)
            {
                if (drive.getID() == id)
                {
                    return drive;
                }
            }
        }
        return null;
    }

    /** All ports of the node, type by type. */
    public List<TPDPort> getPorts()
    {
        // Flattens getPortsByType, so each port appears under the group of its own type. Groups
        // come in the order in which that map first met each type.
        List<TPDPort> result = new ArrayList<>();
        for (List<TPDPort> ports : getPortsByType().values())
        {
            result.addAll(ports);
        }
        return result;
    }

    /** The port whose lpid reads nsp ("node:slot:port"), or null. */
    public TPDPort findPort(String nsp)
    {
        for (TPDPort port : getPorts())
        {
            // The lpid's toString must equal nsp exactly. Ports without an lpid are skipped, and
            // the first match found across all lists is returned.
            if (port.getLpid() != null && port.getLpid().toString().equals(nsp))
            {
                return port;
            }
        }
        return null;
    }

    /**
     * The node's ports by type, in new lists: each port under its own type, or under the type of its list when it has
     * none. Every type the node keeps a list for has an entry, empty or not.
     */
    public Map<TPDPortType, List<TPDPort>> getPortsByType()
    {
        // LinkedHashMap keeps keys in insertion order. The order in which addByType first meets
        // each type therefore fixes the iteration order here and in getPorts.
        Map<TPDPortType, List<TPDPort>> map = new LinkedHashMap<>();
        addByType(map, FCPorts, TPDPortType.FC);
        addByType(map, RCFCPorts, TPDPortType.RCFC);
        addByType(map, FCoEPorts, TPDPortType.FCOE);
        addByType(map, RCIPPorts, TPDPortType.RCIP);
        addByType(map, ISCSIPorts, TPDPortType.ISCSI);
        addByType(map, SASPorts, TPDPortType.SAS);
        addByType(map, FSPorts, TPDPortType.FSIP);
        return map;
    }

    private static void addByType(Map<TPDPortType, List<TPDPort>> map, List<? extends TPDPort> ports,
            TPDPortType listType)
    {
        // Adds the list's own key even when the list is null or empty, so all seven types always
        // appear in the map.
        map.computeIfAbsent(listType, t -> new ArrayList<>());
        if (ports != null)
        {
            for (TPDPort port : ports)
            {
                // A port's own type wins over its list's type. An FC-list port typed RCFC is
                // grouped under RCFC, and one with no type falls back to FC, so one key can gather
                // ports from several lists.
                TPDPortType type = port.getType() != null ? port.getType() : listType;
                map.computeIfAbsent(type, t -> new ArrayList<>()).add(port);
            }
        }
    }

    /**
     * Replaces all the node's ports. Each port goes to the list of its class; an FC port typed RCFC or FCOE goes to
     * the RCFC or FCoE list.
     */
    public void replacePorts(List<? extends TPDPort> ports)
    {
        // Builds new lists first and assigns them only after the loop, so the node never holds a
        // mix of old and new ports. The list passed in is not kept. ports must not be null,
        // because the for-each loop would throw NullPointerException.
        List<TPDFCPort> fc = new ArrayList<>();
        List<TPDFCPort> rcfc = new ArrayList<>();
        List<TPDFCPort> fcoe = new ArrayList<>();
        List<TPDRCIPPort> rcip = new ArrayList<>();
        List<TPDISCSIPort> iscsi = new ArrayList<>();
        List<TPDSASPort> sas = new ArrayList<>();
        List<TPDFSPort> fs = new ArrayList<>();
        for (TPDPort port : ports)
        {
            // FC ports are split by type, and any other type, null included, goes to the plain FC
            // list. Ports of the other classes are filed by class alone, whatever their type. A
            // port of none of the checked classes is left out of every list.
            if (port instanceof TPDFCPort)
            {
                if (port.getType() == TPDPortType.RCFC)
                {
                    rcfc.add((TPDFCPort) port);
                }
                else if (port.getType() == TPDPortType.FCOE)
                {
                    fcoe.add((TPDFCPort) port);
                }
                else
                {
                    fc.add((TPDFCPort) port);
                }
            }
            else if (port instanceof TPDRCIPPort)
            {
                rcip.add((TPDRCIPPort) port);
            }
            else if (port instanceof TPDISCSIPort)
            {
                iscsi.add((TPDISCSIPort) port);
            }
            else if (port instanceof TPDSASPort)
            {
                sas.add((TPDSASPort) port);
            }
            else if (port instanceof TPDFSPort)
            {
                fs.add((TPDFSPort) port);
            }
        }
        FCPorts = fc;
        RCFCPorts = rcfc;
        FCoEPorts = fcoe;
        RCIPPorts = rcip;
        ISCSIPorts = iscsi;
        SASPorts = sas;
        FSPorts = fs;
    }
}
