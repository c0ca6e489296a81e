package com.hp.tpd.mimicker.data.unitytest;

import com.zennoro.inform.data.base.TPDComponentState;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.env.TPDNodePowerSupply;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.port.TPDPort;

import java.math.BigInteger;
import java.util.List;
import java.util.Properties;

/**
 * Other available array data
 */

public class ConfigurationUnityGUITest1Broken extends ConfigurationUnityGUITest1 {
  public ConfigurationUnityGUITest1Broken() throws Exception {
    this(null);
  }

  public ConfigurationUnityGUITest1Broken(final Properties aSettings) throws Exception {
    super(aSettings);

    // break the 7neg3 data in a variety of ways
    List<TPDControllerNode> nodes = array.getNodes();

    // Only a four-node layout is altered; any other node count leaves the parent's data untouched.
    if(nodes.size() == 4) {
      // drop one node, then drop one power supply from the first remaining node
      nodes.remove(1);

      // After remove(1), indices 0, 1 and 2 hold the original nodes 0, 2 and 3.
      TPDControllerNode node = nodes.get(0);
      List<TPDNodePowerSupply> psus = node.getPowerSupplies();
      // A supply is dropped only from a node with exactly two, so one supply always remains.
      if(psus.size() == 2) {
        psus.remove(1);
        node.setPowerSupplies(psus);
      }
      // we are going to make all ports on a node distinctly warning
      TPDControllerNode nodeTwo = nodes.get(2);
      List<TPDPort> ports = nodeTwo.getPorts();
      for(TPDPort p : ports) {
        p.setState(TPDComponentState.build(TPDXlatType.build(new BigInteger("2"), "STATE_WARNING"), TPDOverallState.DEGRADED));
      }

      // and the same for the ports of the second remaining node
      TPDControllerNode nodeOne = nodes.get(1);
      ports = nodeOne.getPorts();
      for(TPDPort p : ports) {
        p.setState(TPDComponentState.build(TPDXlatType.build(new BigInteger("2"), "STATE_WARNING"), TPDOverallState.DEGRADED));
      }

      // Written back so the edits hold whether or not getNodes returned the live list.
      array.setNodes(nodes);
    }
  }
}
