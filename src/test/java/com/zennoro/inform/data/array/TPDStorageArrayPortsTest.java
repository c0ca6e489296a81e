/*
 * Builds a TPDStorageArray from controller nodes that hold FC ports and checks the per-type port
 * map the array derives from them. Ports are grouped by their own type, not by the node list that
 * holds them, and the ISCSI key is present with an empty list. Removing a port from a map list, by
 * remove or through its iterator, takes it off its node at once. setPorts writes the map back,
 * moving each port into the node list for its type. A map list deep-clones to a plain ArrayList.
 */
package com.zennoro.inform.data.array;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.mimicker.util.CloneUtils;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The array's port map is gathered from its nodes; its lists are live, so what callers remove from them leaves the
 * nodes at once, and a map handed back through setPorts still lands on the nodes (the mimicker's port, file-service
 * and generator code rely on both).
 */
public class TPDStorageArrayPortsTest
{
    /**
     * Makes a port at node:slot:port, named after the Lpid's written form, whose type may differ
     * from FC, as the FCOE case needs.
     */
    private static TPDFCPort fcPort(long node, long slot, long port, TPDPortType type)
    {
        TPDFCPort p = new TPDFCPort();
        p.setLpid(TPDLpid.build(node, slot, port));
        p.setName(p.getLpid().toString());
        p.setType(type);
        return p;
    }

    private static TPDControllerNode node(long id, TPDFCPort... fcPorts)
    {
        TPDControllerNode node = new TPDControllerNode();
        node.setID(id);
        // The ports are copied into a mutable ArrayList because Arrays.asList cannot shrink, and
        // the tests remove ports through the array's live lists.
        node.setFCPorts(new ArrayList<>(Arrays.asList(fcPorts)));
        return node;
    }

    @Test
    public void portMapGroupsByPortTypeAndSetPortsHandsChangesBackToTheNodes()
    {
        TPDFCPort a = fcPort(0, 1, 1, TPDPortType.FC);
        TPDFCPort b = fcPort(0, 1, 2, TPDPortType.FC);
        // An FC port retyped FCOE in the FC list, as converting an iSCSI port leaves it.
        TPDFCPort fcoe = fcPort(0, 2, 1, TPDPortType.FCOE);
        TPDFCPort c = fcPort(1, 1, 1, TPDPortType.FC);
        TPDStorageArray array = new TPDStorageArray();
        array.setNodes(Arrays.asList(node(0, a, b, fcoe), node(1, c)));

        Map<TPDPortType, List<TPDPort>> map = array.getPortsMap();
        // The FC ports of both nodes merge into one FC list in node order: a and b from node 0,
        // then c from node 1. The FCOE-typed port is listed under FCOE even though it sits in node
        // 0's FC list.
        assertEquals(Arrays.asList(a, b, c), map.get(TPDPortType.FC));
        assertEquals(Arrays.asList(fcoe), map.get(TPDPortType.FCOE));
        assertTrue(map.get(TPDPortType.ISCSI).isEmpty());

        // A port removed from a map's list leaves its node at once; handing the map back keeps it so.
        map.get(TPDPortType.FC).remove(b);
        // Three ports are left right after the remove and before setPorts (a, fcoe and c), which
        // shows that the map list writes through to the nodes.
        assertEquals(3, array.getAllPorts().size());
        array.setPorts(map);

        TPDControllerNode node0 = array.getNodes().get(0);
        assertEquals(Arrays.asList(a), node0.getFCPorts());
        assertEquals(Arrays.asList(fcoe), node0.getFCoEPorts());
        assertEquals(Arrays.asList(c), array.getNodes().get(1).getFCPorts());
        // Looking up Lpid 0:2:1 returns the same port object, which is now held in node 0's FCoE
        // list.
        assertSame(fcoe, array.findPort(TPDLpid.build(0, 2, 1)));
        assertEquals(3, array.getAllPorts().size());
    }

    @Test
    public void removingThroughATypeListsIteratorTakesThePortOffTheArrayAndTheListCopiesAsAPlainList()
    {
        TPDFCPort a = fcPort(0, 1, 1, TPDPortType.FC);
        TPDFCPort slot2 = fcPort(0, 2, 1, TPDPortType.FC);
        TPDFCPort c = fcPort(1, 2, 2, TPDPortType.FC);
        TPDStorageArray array = new TPDStorageArray();
        array.setNodes(Arrays.asList(node(0, a, slot2), node(1, c)));

        // As MAConfigurationGenerator.removePorts does: remove a slot's ports through the iterator, no setPorts.
        Map<TPDPortType, List<TPDPort>> map = array.getPortsMap();
        Iterator<TPDPort> it = map.get(TPDPortType.FC).iterator();
        while (it.hasNext())
        {
            // This removes every port in slot 2 on any node: slot2 on node 0 and c on node 1.
            if (it.next().getLpid().getSlot() == 2)
            {
                it.remove();
            }
        }
        assertEquals(Arrays.asList(a), array.getAllPorts());
        assertFalse(array.getNodes().get(1).getFCPorts().contains(c));

        // A deep clone of the live list comes back as a java.util.ArrayList holding the one
        // remaining port, so the copy does not keep the live list's own class.
        Object copy = CloneUtils.deepClone(map.get(TPDPortType.FC));
        assertEquals(ArrayList.class, copy.getClass());
        assertEquals(1, ((List<?>) copy).size());
        assertEquals(a.getLpid(), ((TPDPort) ((List<?>) copy).get(0)).getLpid());
    }
}
