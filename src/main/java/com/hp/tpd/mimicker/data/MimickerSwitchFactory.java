/*
 * Records a mock array's switches and writes a Java subclass whose getDefault returns them.
 * getSwitches fabricates one switch per controller node, each with 48 ports, from the array's FC
 * and RCFC ports. It attaches each array port to the switch port at position slot*4+port. The
 * static counters and switchMap persist across calls and arrays, so the switch built for a node
 * object is reused, and names and WWNs keep counting up.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.port.TPDAttachedPort;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.port.TPDSwitch;
import com.zennoro.inform.data.port.TPDSwitchPort;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MimickerSwitchFactory extends MimickerAbstractFactory {
  private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDSwitch>>() {
  };

  @Override
  public TypeReference getTypeReference() {
    return TYPE_REFERENCE;
  }

  @Override
  public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException {
    return api.getArrayManager().getSwitches(array);
  }

  /**
   * Switch names are this base plus switchCounter in lowercase hex. The first switch is
   * "100050eb1a13bbd2" with logical name "c3-sn6000b-0", and the next is "100050eb1a13bbd3" with
   * "c3-sn6000b-1".
   */
  private static final BigInteger switchID = new BigInteger("100050EB1A13BBD2", 16);
  private static int switchCounter = 0;
  private static int switchPortCounter = 0;

  private static final String logicalName = "c3-sn6000b-";
  private static final String vendor = "Brocade Communications, Inc.";
  private static final String model = "109.1";
  private static final String version = "v7.0.2c";
  private static final Integer portCount = 48;
  /**
   * Switch port WWNs are this base plus switchPortCounter in uppercase hex. The counter runs
   * across all switches, so the second switch's first port is this base plus 48.
   */
  private static final BigInteger switchPortID = new BigInteger("202650EB1A13BBD2", 16);
  /**
   * Static and keyed by node object through HashMap equality, so a switch survives between calls
   * and is shared by every port on that node.
   */
  private static Map<TPDControllerNode, TPDSwitch> switchMap = new HashMap<>();

  public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException {
    PrintStream out = new PrintStream(dest + "/MimickerSwitchFactory" + name + ".java");
    out.println(HEADER);
    out.println("public class MimickerSwitchFactory" + name + " extends MimickerSwitchFactory");
    out.println("{");
    out.println("public static List<TPDSwitch> getDefault() {");
    List<TPDSwitch> switches = connector.getSwitches();
    // The emitted list is assigned to a local and then returned.
    out.println(" List<TPDSwitch> ret = ");
    Recorder.emitList(switches, out);
    out.println(";");
    out.println("return ret;");
    out.println("}");
    Recorder.printMethods(out, switches);
    out.println("}");

    out.flush();
    out.close();
    // Leaves Recorder.out on System.out for any later emitter.
    Recorder.out = System.out;
  }

  public static List<TPDSwitch> getSwitches(TPDStorageArray array) {
    List<TPDSwitch> switches = new ArrayList<>();
    List<TPDFCPort> ports = array.getFCPorts();
    // RCFC ports are appended to the FC port list so they are attached to switches too.
    ports.addAll(array.getRCFCPorts());

    for (TPDFCPort port : ports) {
      // The node index is the first character of the port name. For example, "1:2:3" gives node 1,
      // an index into getNodes; the name must start with a single digit.
      String node = port.getName().substring(0, 1);
      TPDControllerNode n = array.getNodes().get(Integer.parseInt(node));
      TPDSwitch s = switchMap.get(n);
      if (s == null) {
        s = new TPDSwitch();

        BigInteger switchName = switchID.add(BigInteger.valueOf(switchCounter));
        s.setName(switchName.toString(16));
        s.setLogicalName(logicalName + switchCounter);
        switchCounter ++;
        s.setPortCount(portCount);
        s.setVendor(vendor);
        s.setModel(model);
        s.setRelease(version);

        TPDUidUtil.setUID(array.getUID(), s);
        switchMap.put(n, s);

      }

      List<TPDSwitchPort> switchPorts = s.getPortConnections();
      // Ports are built only once per switch, when its port list is still empty, so a reused
      // switch keeps its earlier ports and attachments.
      if (switchPorts.size() == 0) {
        switchPorts = new ArrayList<TPDSwitchPort>(portCount);
        for (int i = 0; i < portCount; i ++) { // create 48 switch ports
          TPDSwitchPort sp = new TPDSwitchPort();
          sp.setPosition(i);
          BigInteger portWWN = switchPortID.add(BigInteger.valueOf(switchPortCounter));
          sp.setSwitchPortWWN(portWWN.toString(16).toUpperCase());
          sp.setConnectionState(TPDXlatType.build(
              BigInteger.valueOf(TPDOverallState.NORMAL.getStateValue()), TPDOverallState.NORMAL.toString()));
          switchPortCounter ++;

          switchPorts.add(sp);
        }
        s.setPortConnections(switchPorts);
      }

      // Example: slot 2, port 3 gives position 2*4+3 = 11. Positions run from 0 to 47, so a result
      // of 48 or more matches no switch port and the FC port stays unattached.
      long position = port.getLpid().getSlot() * 4l + port.getLpid().getPort();
      TPDSwitchPort sp = switchPorts.stream()
          .filter(p -> (p.getPosition() == position))
          .findFirst().orElse(null);
      if (sp != null) {
        List<TPDAttachedPort> aps = sp.getAttachedPorts();
        // Only the first FC port mapped to a position is attached; later ports at the same
        // position are not added.
        if (aps.size() == 0) {
          aps = new ArrayList<>();
          TPDAttachedPort ap = new TPDAttachedPort();
          ap.setName(port.getPortWWN().toString(16).toUpperCase());
          aps.add(ap);
          sp.setAttachedPorts(aps);
        }
      }

      // Several ports share a node's switch, so the contains check keeps each switch once. The
      // list is ordered by each node's first port.
      if (!switches.contains(s)) {
        switches.add(s);
      }
    }

    return switches;
  }

}
