/*
 * Builds the S99292 configuration through the superclass, then edits the inherited array in place
 * so it reports failures. The constructor works through nodes, drive cages, disks, ports and
 * magazines in turn. Each step reads a list from array, edits it and writes it back with the
 * matching setter. Order matters: the type-based downgrades act on disks failed just before them,
 * and the disk at 0:10:0 is failed last so that its state stays.
 */
package com.hp.tpd.mimicker.data.S99292;

import com.hp.tpd.mimicker.data.MimickerSystemDiskFactory;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDComponentState;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.TPDDiskPosition;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.cage.TPDCageInterfaceCard;
import com.zennoro.inform.data.cage.TPDDriveCage;
import com.zennoro.inform.data.cage.TPDMagazine;
import com.zennoro.inform.data.env.TPDCageCoolingFan;
import com.zennoro.inform.data.env.TPDCagePowerSupply;
import com.zennoro.inform.data.env.TPDNodePowerSupply;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.port.TPDFSPort;
import com.zennoro.inform.data.port.TPDPort;

import java.math.BigInteger;
import java.util.List;
import java.util.Properties;

import org.apache.commons.lang3.SerializationUtils;

public class ConfigurationS99292Broken extends ConfigurationS99292 {

	public ConfigurationS99292Broken() throws Exception {
		this(null);
	}

	public ConfigurationS99292Broken(Properties props) throws Exception {
		super(props);
		// Requires at least two CPGs; fewer throws IndexOutOfBoundsException before any other
		// change is made.
		getCpgs().get(0).setOverallState(TPDOverallState.FAILED);
		getCpgs().get(1).setOverallState(TPDOverallState.DEGRADED);

		// mess with nodes
		List<TPDControllerNode> nodeList = array.getNodes();
		// Node edits run only for exactly four nodes; after remove(0) the list shifts, so get(0)
		// below is the node that was second.
		if (nodeList.size() == 4) {
			// remove node
			nodeList.remove(0);
			// give a different node a warning of loss of power
			TPDControllerNode node = nodeList.get(0);
			node.setOverallState(TPDOverallState.DEGRADED);
			List<TPDNodePowerSupply> psuList = node.getPowerSupplies();
			// Removes the first of two node power supplies; a node with any other count keeps its
			// supplies but stays DEGRADED.
			if (psuList.size() == 2) {
				psuList.remove(0);
				node.setPowerSupplies(psuList);
			}
			// corrupt ps serial numbers
			nodeList.forEach(n -> {
				n.getPowerSupplies().forEach(p -> {
					p.setSerialNumber("");
				});
			});
			array.setNodes(nodeList);
		}
		// mess with cage 	
		List<TPDDriveCage> cageList = array.getCages();
		// Cage edits apply only to a ten-cage layout and target the cage at index 1; each part is
		// removed only when exactly two are present.
		if (cageList.size() == 10) {
			TPDDriveCage cage = cageList.get(1);
			// take out an interface card from one cage
			List<TPDCageInterfaceCard> ifcList = cage.getInterfaceCards();
			if (ifcList.size() == 2) {
				ifcList.remove(0);
			}
			// take out a power supply
			List<TPDCagePowerSupply> psuList = cage.getPowerSupplies();
			if (psuList.size() == 2) {
				psuList.remove(0);
				cage.setPowerSupplies(psuList);
			}
			// take out a cooling fan
			List<TPDCageCoolingFan> fanList = cage.getCoolingFans();
			if (fanList.size() == 2) {
				fanList.remove(0);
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
		// introduce 1 in 5 failed disks in cage 0
		diskList.stream().forEach(d -> {
			// The remainder lies in -4..4, so toIntExact never throws; e.g. a cage-0 disk with ID
			// 15 gives 0 and fails, while ID 17 gives 2 and is left alone.
			if (Math.toIntExact(d.getID() % 5) == 0 && d.getCage() == 0) {
				d.setOverallState(TPDOverallState.FAILED);
			}
		});
		// lffs degraded
		diskList.stream().forEach(dnl -> {
			// Any FAILED disk matches, including those just failed above, so of those only device
			// types other than NL and FC stay FAILED.
			if (dnl.getDevType() == TPDDevType.NL && dnl.getOverallState() == TPDOverallState.FAILED) {
				dnl.setOverallState(TPDOverallState.DEGRADED);
			}
		});
		// ffs degraded
		diskList.stream().forEach(dfc -> {
			if (dfc.getDevType() == TPDDevType.FC && dfc.getOverallState() == TPDOverallState.FAILED) {
				dfc.setOverallState(TPDOverallState.DEGRADED);
			}
		});
		// remote copy ports
		((TPDPort) array.getRemoteCopyPorts(true).stream()
				.filter(p -> p.getOverallState() == TPDOverallState.NORMAL).findFirst().get()).setState(TPDComponentState
						.build(TPDXlatType.build(new BigInteger("3"), "STATE_FAILED"), TPDOverallState.FAILED));
		((TPDPort) array.getRemoteCopyPorts(true).stream()
				.filter(p -> p.getOverallState() == TPDOverallState.NORMAL).findFirst().get()).setState(TPDComponentState
						.build(TPDXlatType.build(new BigInteger("2"), "STATE_DEGRADED"), TPDOverallState.DEGRADED));
		// fs ports 
		((TPDFSPort) array.getFSPorts().stream().filter(p -> p.getOverallState() == TPDOverallState.NORMAL).findFirst()
				.get()).setState(
						TPDComponentState.build(TPDXlatType.build(new BigInteger("3"), "STATE_FAILED"), TPDOverallState.FAILED));
		((TPDFSPort) array.getFSPorts().stream().filter(p -> p.getOverallState() == TPDOverallState.NORMAL).findFirst()
				.get()).setState(TPDComponentState.build(TPDXlatType.build(new BigInteger("2"), "STATE_DEGRADED"),
						TPDOverallState.DEGRADED));
		// disk ports
		((TPDPort) array.getDiskPorts().stream().filter(p -> p.getOverallState() == TPDOverallState.NORMAL).findFirst()
				.get()).setState(
						TPDComponentState.build(TPDXlatType.build(new BigInteger("3"), "STATE_FAILED"), TPDOverallState.FAILED));
		((TPDPort) array.getDiskPorts().stream().filter(p -> p.getOverallState() == TPDOverallState.NORMAL).findFirst()
				.get()).setState(
						TPDComponentState.build(TPDXlatType.build(new BigInteger("2"), "STATE_DEGRADED"), TPDOverallState.DEGRADED));

		// add lots of magazines to one cage, and FFS
		final TPDSystemDisk fDisk = diskList.stream().filter(dl -> dl.getPosition().toString().equals("1:0:0")).findFirst()
				.get();
		// Clones the disk at 1:0:0 twenty times into magazines 4 to 23, giving each clone the
		// magazine number as its ID.
		for (int i = 4; i <= 23; i++) {
			TPDSystemDisk disk = MimickerSystemDiskFactory.clone(fDisk);
			TPDDiskPosition pos = disk.getPosition();
			pos.setMagazine(i);
			disk.setPosition(pos);
			disk.setID(i);
			diskList.add(disk);
		}
		array.setDisks(diskList);

		// add lots of magazines to one cage, and LFF
		final TPDSystemDisk fDiskLff = diskList.stream().filter(dl -> dl.getPosition().toString().equals("2:0:0")).findFirst()
				.get();
		// Skips multiples of four from 0 to 20, so eighteen clones of disk 2:0:0 are added; e.g. i
		// = 9 is cloned, i = 12 is not.
		for (int i = 0; i <= 23; i++) {
			if (!(i == 4 || i == 8 || i == 0 || i == 12 || i == 16 || i == 20)) {
				TPDSystemDisk disk = MimickerSystemDiskFactory.clone(fDiskLff);
				TPDDiskPosition pos = disk.getPosition();
				pos.setMagazine(i);
				disk.setID(i);
				disk.setPosition(pos);
				diskList.add(disk);
			}
		}
		array.setDisks(diskList);

		// insert more magazines
		TPDDriveCage fCage = (TPDDriveCage) array.getCages().stream().filter(c -> ((TPDDriveCage) c).getID() == 1)
				.findFirst().orElse(null);
		// If no cage has ID 1, fCage is null and this line throws NullPointerException.
		List<TPDMagazine> fMagList = fCage.getMagazines();
		TPDMagazine fMag = fMagList.get(0);
		// Appends twenty-four serialization copies of the cage's first magazine, with IDs 0 to 23
		// and names "1:i", after the magazines already present.
		for (int i = 0; i <= 23; i++) {
			TPDMagazine nMag = SerializationUtils.clone(fMag);
			nMag.setID(i);
			nMag.setName("1:" + i);
			fMagList.add(nMag);
		}
		fCage.setMagazines(fMagList);

		TPDDriveCage fLCage = (TPDDriveCage) array.getCages().stream().filter(c -> ((TPDDriveCage) c).getID() == 2)
				.findFirst().orElse(null);
		List<TPDMagazine> fLMagList = fLCage.getMagazines();
		TPDMagazine fLMag = fLMagList.get(0);
		// Uses the same skip set as the cage-2 disk clones, adding eighteen magazines named "2:i".
		for (int i = 0; i <= 23; i++) {
			if (!(i == 4 || i == 8 || i == 0 || i == 12 || i == 16 || i == 20)) {
				TPDMagazine nMag = SerializationUtils.clone(fLMag);
				nMag.setID(i);
				nMag.setName("2:" + i);
				fLMagList.add(nMag);
			}
		}
		fLCage.setMagazines(fLMagList);
		// remove magazine 10 and fail the disk at 0:10:0
		diskList.stream().forEach(d -> {
			// Its cage is found by the disk's cage number, and every magazine with ID 10 is
			// removed from it before the disk is failed.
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
