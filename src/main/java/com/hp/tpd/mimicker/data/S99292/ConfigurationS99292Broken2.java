package com.hp.tpd.mimicker.data.S99292;

import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDComponentState;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.cage.TPDCageInterfaceCard;
import com.zennoro.inform.data.cage.TPDDriveCage;
import com.zennoro.inform.data.cage.TPDMagazine;
import com.zennoro.inform.data.env.TPDCageCoolingFan;
import com.zennoro.inform.data.env.TPDCagePowerSupply;
import com.zennoro.inform.data.env.TPDNodePowerSupply;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.port.TPDPort;

import java.math.BigInteger;
import java.util.List;
import java.util.Properties;

/**
 * A second failure scenario: removes the second item where the first variant removes the first,
 * and fails disks in all cages.
 */
public class ConfigurationS99292Broken2 extends ConfigurationS99292 {

	public ConfigurationS99292Broken2() throws Exception {
		this(null);
	}

	public ConfigurationS99292Broken2(Properties props) throws Exception {
		super(props);

		// mess with nodes - second node gone
		List<TPDControllerNode> nodeList = array.getNodes();
		// Only for four nodes. After remove(1) the list holds the original nodes 0, 2 and 3, so
		// index 2 is the original fourth node.
		if (nodeList.size() == 4) {
			// remove node
			nodeList.remove(1);
			// give a different node a warning of loss of power
			TPDControllerNode node = nodeList.get(0);
			node.setOverallState(TPDOverallState.DEGRADED);
			List<TPDNodePowerSupply> psuList = node.getPowerSupplies();
			if (psuList.size() == 2) {
				psuList.remove(1);
				node.setPowerSupplies(psuList);
			}
			// put all ports of the third remaining node into warning
			TPDControllerNode containingNode = nodeList.get(2);
			List<TPDPort> ports = containingNode.getPorts();
			for (TPDPort p : ports) {
				// Code 2 with the label STATE_WARNING, but overall state DEGRADED.
				p.setState(TPDComponentState.build(TPDXlatType.build(new BigInteger("2"), "STATE_WARNING"), TPDOverallState.DEGRADED));
			}
			// same for the second remaining node
			containingNode = nodeList.get(1);
			ports = containingNode.getPorts();
			for (TPDPort p : ports) {
				p.setState(TPDComponentState.build(TPDXlatType.build(new BigInteger("2"), "STATE_WARNING"), TPDOverallState.DEGRADED));
			}

			array.setNodes(nodeList);
		}
		// mess with cage 	
		List<TPDDriveCage> cageList = array.getCages();
		if (cageList.size() == 10) {
			TPDDriveCage cage = cageList.get(1);
			// take out an interface card from one cage
			List<TPDCageInterfaceCard> ifcList = cage.getInterfaceCards();
			if (ifcList.size() == 2) {
				ifcList.remove(1);
			}
			// take out a power supply
			List<TPDCagePowerSupply> psuList = cage.getPowerSupplies();
			if (psuList.size() == 2) {
				psuList.remove(1);
				cage.setPowerSupplies(psuList);
			}
			// take out a cooling fan
			List<TPDCageCoolingFan> fanList = cage.getCoolingFans();
			if (fanList.size() == 2) {
				fanList.remove(1);
				cage.setCoolingFans(fanList);
			}
			array.setCages(cageList);
		}

		// mess with disks and magazines
		List<TPDSystemDisk> diskList = array.getDisks();
		if (diskList.size() > 0) {
			// remove single disk position, presents as unreported
			diskList.removeIf(d -> d.getPosition().toString().equals("0:18:0"));
		}
		// introduce 1 in 5 failed disks
		diskList.stream().forEach(d -> {
			// Covers every cage, and no later pass degrades NL or FC disks, so these stay FAILED.
			if (Math.toIntExact(d.getID() % 5) == 0) {
				d.setOverallState(TPDOverallState.FAILED);
			}
		});
		array.setDisks(diskList);

		// remove magazine 10 and fail the disk at 0:10:0
		diskList.stream().forEach(d -> {
			// Looks up the cage by the disk's cage number and removes every magazine with ID 10
			// from it.
			if (d.getPosition().toString().equals("0:10:0")) {
				List<TPDDriveCage> cageList2 = array.getCages();
				TPDDriveCage cage10 = cageList2.stream().filter(c -> c.getID() == d.getCage()).findFirst()
						.get();
				List<TPDMagazine> magList = cage10.getMagazines();
				magList.removeIf(m -> m.getID() == 10);
				cage10.setMagazines(magList);
				array.setCages(cageList2);
				// fail the disk
				d.setOverallState(TPDOverallState.FAILED);
			}
		});

	}
}
