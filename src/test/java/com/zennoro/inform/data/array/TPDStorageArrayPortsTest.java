package com.zennoro.inform.data.array;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The array's port map is gathered from its nodes, and what callers change in it reaches the nodes only through
 * setPorts (the mimicker's port, file-service and generator code rely on this round trip).
 */
public class TPDStorageArrayPortsTest
{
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
        assertEquals(Arrays.asList(a, b, c), map.get(TPDPortType.FC));
        assertEquals(Arrays.asList(fcoe), map.get(TPDPortType.FCOE));
        assertTrue(map.get(TPDPortType.ISCSI).isEmpty());

        // A change to the map's lists stays in the map until it is handed back.
        map.get(TPDPortType.FC).remove(b);
        assertEquals(4, array.getAllPorts().size());
        array.setPorts(map);

        TPDControllerNode node0 = array.getNodes().get(0);
        assertEquals(Arrays.asList(a), node0.getFCPorts());
        assertEquals(Arrays.asList(fcoe), node0.getFCoEPorts());
        assertEquals(Arrays.asList(c), array.getNodes().get(1).getFCPorts());
        assertSame(fcoe, array.findPort(TPDLpid.build(0, 2, 1)));
        assertEquals(3, array.getAllPorts().size());
    }
}
