/*
 * Takes the full model built by ConfigurationS1449 and edits it in place, so the mimicked array
 * shows missing, failed and degraded parts. All work happens in the constructor, which reads lists
 * from the inherited array, changes them and writes them back in a fixed order: node power and
 * fans, one 10K disk, three drive cages, disk cloning, magazine cloning, then final disk states.
 * The order matters. The cloning steps look up disks 1:0:0 and 2:0:0 that must still exist. The
 * last pass acts on disks and magazines added by the earlier steps.
 */
package com.hp.tpd.mimicker.data.s1449;

import com.hp.tpd.mimicker.data.MimickerSystemDiskFactory;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDComponentState;
import com.zennoro.inform.data.base.TPDDiskPosition;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.cage.TPDCageDisk;
import com.zennoro.inform.data.cage.TPDCageInterfaceCard;
import com.zennoro.inform.data.cage.TPDDriveCage;
import com.zennoro.inform.data.cage.TPDMagazine;
import com.zennoro.inform.data.cage.TPDMagazineDCS;
import com.zennoro.inform.data.env.TPDCageCoolingFan;
import com.zennoro.inform.data.env.TPDCagePowerSupply;
import com.zennoro.inform.data.env.TPDFan;
import com.zennoro.inform.data.env.TPDNodePowerSupply;
import com.zennoro.inform.data.env.TPDSystemFan;
import com.zennoro.inform.data.node.TPDControllerNode;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.commons.lang3.SerializationUtils;

/**
 * Mimicker configuration based on {@link ConfigurationS1449} with missing,
 * failed and degraded components.
 */
@SuppressWarnings("checkstyle:whitespaceaftercast")
public class ConfigurationS1449Broken extends ConfigurationS1449 {

    /**
     * Create an instance.
     *
     * @throws Exception
     *             on initialisation error
     */
    public ConfigurationS1449Broken() throws Exception {
        // Passes null test data to the Properties constructor, which hands it on to the superclass
        // unchanged.
        this(null);
    }

    /**
     * Create an instance.
     *
     * @param pTestData
     *            {@link Properties} of each element of the data model being
     *            mimicked.
     * @throws Exception
     *             on initialisation error
     */
    public ConfigurationS1449Broken(Properties pTestData) throws Exception {
        // Every step below reads and edits the array that the superclass builds here.
        super(pTestData);

        /** Force nodes 0 and 1 to have only one PSU */
        List<TPDControllerNode> nodes = array.getNodes();

        // The node faults apply only when there are exactly eight nodes. Any other count skips the
        // whole block, including the battery and fan changes to the nodes at indices 5 and 6.
        if (nodes.size() == 8) {
            TPDControllerNode node = nodes.get(0);

            List<TPDNodePowerSupply> psus = node.getPowerSupplies();

            // The size guard makes the removal a one-off: a node that already has a single PSU is
            // left alone. Node 0 drops the PSU at index 0, while node 1 drops the one at index 1,
            // so each keeps a different PSU.
            if (psus.size() == 2) {
                psus.remove(0);
                node.setPowerSupplies(psus);
            }

            node = nodes.get(1);

            psus = node.getPowerSupplies();

            if (psus.size() == 2) {
                psus.remove(1);
                node.setPowerSupplies(psus);
            }

            List<TPDSystemFan> fans = array.getSystemFans();
            Iterator<TPDSystemFan> fanIt = fans.iterator();
            // The three tests compare different primary node IDs, so at most one can match a given
            // fan. This matters because Iterator.remove may be called only once per next() and
            // would throw IllegalStateException on a second call. The result is that fan 0 of node
            // 2, fan 1 of node 3 and fan 2 of node 4 are removed.
            while (fanIt.hasNext()) {
                TPDSystemFan fan = fanIt.next();
                // Remove for node 2
                if ((fan.getPrimaryNodeID() == 2) && (fan.getID() == 0)) {
                    fanIt.remove();
                }

                // Remove for node 3
                if ((fan.getPrimaryNodeID() == 3) && (fan.getID() == 1)) {
                    fanIt.remove();
                }

                // Remove for node 4
                if ((fan.getPrimaryNodeID() == 4) && (fan.getID() == 2)) {
                    fanIt.remove();
                }
            }
            array.setSystemFans(fans);

            // Nodes here are chosen by list position, not by node ID.
            node = nodes.get(5);
            node.setBattery(null);

            node = nodes.get(6);
            List<TPDNodePowerSupply> npsus = node.getPowerSupplies();
            TPDNodePowerSupply ps = npsus.get(0);
            // The get(0) calls and the cast need the first two PSUs of this node each to have at
            // least one fan of type TPDFan; otherwise an exception is thrown.
            TPDFan f = (TPDFan) ps.getFans().get(0);
            f.setOverallState(TPDOverallState.FAILED);

            ps = npsus.get(1);
            f = (TPDFan) ps.getFans().get(0);
            f.setOverallState(TPDOverallState.DEGRADED);

            // Fans are matched against the ID of the node at index 6, not against the index
            // itself. Fan 0 becomes degraded and fan 1 failed.
            List<TPDSystemFan> sysFans = array.getSystemFans();
            for (TPDSystemFan sf : sysFans) {
                if (sf.getPrimaryNodeID() == node.getID()) {
                    if (sf.getID() == 0) {
                        sf.setOverallState(TPDOverallState.DEGRADED);
                    }

                    if (sf.getID() == 1) {
                        sf.setOverallState(TPDOverallState.FAILED);
                    }
                }
            }
            array.setSystemFans(sysFans);
            array.setNodes(nodes);
        }

        // Alter the capacity and chunk counts of the first 10K drive and make
        // it non-allocatable.

        List<TPDSystemDisk> disks = array.getDisks();
        for (TPDSystemDisk sd : disks) {
            // The break stops after the first disk with speed 10, so only one disk changes. If
            // none matches, the loop ends with nothing changed.
            if (sd.getSpeed().getSpeed() == 10) {
                sd.setLdAllocateable(false);
                // Integer division happens before multiplying, so the remainder is dropped: 900
                // gives 1000, and 905 also gives 1000. Both sizes grow by about a ninth, while the
                // chunk size set below shrinks tenfold, for example 1024 becomes 102.
                sd.setConsumableSize((sd.getConsumableSize() / 9) * 10);
                sd.setMfgCapacity((sd.getMfgCapacity() / 9) * 10);
                sd.getNormalChunks().setUnusedFree((short) 1);
                sd.getNormalChunks().setUnusedUninit((short) 0);
                sd.getSpareChunks().setUnusedUninit((short) 0);
                sd.getSpareChunks().setUnusedFree((short) 0);
                sd.setChunkSize(sd.getChunkSize() / 10);
                break;
            }
        }
        array.setDisks(disks);

        /** Simulate Broken Shelf Scenario. */
        ////////////////////////////////////////////////////////////////////////////////////////
        List<TPDDriveCage> cageList = array.getCages();
        // Runs only with exactly 16 cages. The cages at indices 1, 2 and 10 are picked by
        // position.
        if (cageList.size() == 16) {
            TPDDriveCage driveCage = cageList.get(1);

            // Remove interface card 0 to simulate missing scenario.
            List<TPDCageInterfaceCard> ifcList = driveCage.getInterfaceCards();
            if (ifcList.size() == 2) {
                ifcList.remove(0);
            }

            // Remove PSU 0 to simulate missing scenario.
            List<TPDCagePowerSupply> psus = driveCage.getPowerSupplies();

            // Cage 1 loses the PSU, fan and card at index 0, while cage 2 below loses those at
            // index 1, mirroring the node PSU handling.
            if (psus.size() == 2) {
                psus.remove(0);
                driveCage.setPowerSupplies(psus);
            }

            // Remove cooling fan 0 to simulate missing scenario.
            List<TPDCageCoolingFan> fanList = driveCage.getCoolingFans();
            if (fanList.size() == 2) {
                fanList.remove(0);
                driveCage.setCoolingFans(fanList);
            }

            ////////////////////////////////////////////////////////////////////////////////////////////
            driveCage = cageList.get(2);

            // Remove interface card 1 to simulate missing scenario.
            ifcList = driveCage.getInterfaceCards();
            if (ifcList.size() == 2) {
                ifcList.remove(1);
            }

            // Remove PSU 1 to simulate missing scenario.
            psus = driveCage.getPowerSupplies();

            if (psus.size() == 2) {
                psus.remove(1);
                driveCage.setPowerSupplies(psus);
            }

            // Remove cooling fan 1 to simulate missing scenario.
            fanList = driveCage.getCoolingFans();
            if (fanList.size() == 2) {
                fanList.remove(1);
                driveCage.setCoolingFans(fanList);
            }
            ////////////////////////////////////////////////////////////////////////////////////////////

            // Add broken states to the cage at index 10
            driveCage = cageList.get(10);

            // Fans
            List<TPDCageCoolingFan> fans = driveCage.getCoolingFans();
            // The cage at index 10 must have at least two fans, two PSUs, two disks and four
            // magazines, or these get calls throw IndexOutOfBoundsException.
            TPDCageCoolingFan fan0 = fans.get(0);
            fan0.setState(TPDComponentState.build(
                    TPDXlatType.build(new BigInteger("3"), "STATE_FAILED"), TPDOverallState.FAILED));

            TPDCageCoolingFan fan1 = fans.get(1);
            fan1.setState(TPDComponentState
                    .build(TPDXlatType.build(new BigInteger("2"), "STATE_DEGRADED"), TPDOverallState.DEGRADED));

            driveCage.setCoolingFans(fans);

            // PSU's
            List<TPDCagePowerSupply> psList = driveCage.getPowerSupplies();
            // The two PSUs get opposite patterns: PSU 0 is failed, degraded and failed for
            // component, AC and DC, while PSU 1 is degraded, failed and degraded.
            TPDCagePowerSupply ps0 = psList.get(0);

            // psa comp state
            ps0.setState(TPDComponentState.build(
                    TPDXlatType.build(new BigInteger("3"), "STATE_FAILED"), TPDOverallState.FAILED));

            // psa ac state
            ps0.setACState(TPDComponentState
                    .build(TPDXlatType.build(new BigInteger("2"), "STATE_DEGRADED"), TPDOverallState.DEGRADED));

            // psa dc state
            ps0.setDCState(TPDComponentState.build(
                    TPDXlatType.build(new BigInteger("3"), "STATE_FAILED"), TPDOverallState.FAILED));

            // psb comp state
            TPDCagePowerSupply ps1 = psList.get(1);

            ps1.setState(TPDComponentState
                    .build(TPDXlatType.build(new BigInteger("2"), "STATE_DEGRADED"), TPDOverallState.DEGRADED));

            // psb ac state
            ps1.setACState(TPDComponentState.build(
                    TPDXlatType.build(new BigInteger("3"), "STATE_FAILED"), TPDOverallState.FAILED));

            // psb dc state
            ps1.setDCState(TPDComponentState
                    .build(TPDXlatType.build(new BigInteger("2"), "STATE_DEGRADED"), TPDOverallState.DEGRADED));
            // Set PS states for cage
            driveCage.setPowerSupplies(psList);

            // Fail the first disk, degrade the second and set their loop
            // states
            disks = array.getDisks(driveCage);
            // The disks variable now holds only this cage's system disks. A later step reassigns
            // it to the full list.
            TPDSystemDisk d = disks.get(0);
            d.setOverallState(TPDOverallState.FAILED);
            d = disks.get(1);
            d.setOverallState(TPDOverallState.DEGRADED);

            // The system-disk states above and these cage-disk loop states are set separately.
            // Disk 0 has loop A failed and loop B degraded; disk 1 has the reverse.
            List<TPDCageDisk> cdisks = driveCage.getDisks();
            // disk 0
            cdisks.get(0).getLoopA()
                    .setState(TPDComponentState.build(TPDXlatType.build(new BigInteger("3"), "STATE_FAILED"),
                            TPDOverallState.FAILED));
            cdisks.get(0).getLoopB()
                    .setState(TPDComponentState.build(TPDXlatType.build(new BigInteger("2"), "STATE_DEGRADED"),
                            TPDOverallState.DEGRADED));

            // disk 1
            cdisks.get(1).getLoopA()
                    .setState(TPDComponentState.build(TPDXlatType.build(new BigInteger("2"), "STATE_DEGRADED"),
                            TPDOverallState.DEGRADED));

            cdisks.get(1).getLoopB()
                    .setState(TPDComponentState.build(TPDXlatType.build(new BigInteger("3"), "STATE_FAILED"),
                            TPDOverallState.FAILED));

            driveCage.setDisks(cdisks);

            // Magazine loop states
            List<TPDMagazine> mags = driveCage.getMagazines();
            // Across magazines 0 to 3 the loop pairs cover failed/degraded, degraded/failed, both
            // failed and both degraded.
            TPDMagazine mag = mags.get(0);
            // M0A failed
            mag.setStateLoopA(TPDComponentState.build(TPDXlatType.build(new BigInteger("3"), "STATE_FAILED"),
                    TPDOverallState.FAILED));
            // M0B degraded
            mag.setStateLoopB(TPDComponentState.build(TPDXlatType.build(new BigInteger("2"), "STATE_DEGRADED"),
                    TPDOverallState.DEGRADED));
            // M1B failed
            mag = mags.get(1);
            mag.setStateLoopB(TPDComponentState.build(TPDXlatType.build(new BigInteger("3"), "STATE_FAILED"),
                    TPDOverallState.FAILED));

            // M1A degraded
            mag.setStateLoopA(TPDComponentState.build(TPDXlatType.build(new BigInteger("2"), "STATE_DEGRADED"),
                    TPDOverallState.DEGRADED));
            mag = mags.get(2);
            // M2B failed
            mag.setStateLoopB(TPDComponentState.build(TPDXlatType.build(new BigInteger("3"), "STATE_FAILED"),
                    TPDOverallState.FAILED));

            // M2A failed
            mag.setStateLoopA(TPDComponentState.build(TPDXlatType.build(new BigInteger("3"), "STATE_FAILED"),
                    TPDOverallState.FAILED));
            mag = mags.get(3);
            // M3A degraded
            mag.setStateLoopA(TPDComponentState.build(TPDXlatType.build(new BigInteger("2"), "STATE_DEGRADED"),
                    TPDOverallState.DEGRADED));
            // M3B degraded
            mag.setStateLoopB(TPDComponentState.build(TPDXlatType.build(new BigInteger("2"), "STATE_DEGRADED"),
                    TPDOverallState.DEGRADED));

            driveCage.setMagazines(mags);

            // Replace the array's cage
            array.setCages(cageList);
        }

        //////////////////////////////////////////////////////////////////////////////////////////////
        /**
         * Remove the disk at position 0:18:0.
         */
        disks = array.getDisks();
        // Reloads the full disk list, replacing the cage subset set above. removeIf drops every
        // disk that matches, and the size check only skips the call on an empty list.
        if (disks.size() > 0) {
            disks.removeIf(d -> d.getPosition().toString().equals("0:18:0"));
        }

        // Fail every disk in cage 0 whose ID is a multiple of 5
        disks.stream().forEach(d -> {
            // The remainder lies between -4 and 4, so toIntExact cannot overflow here, and ID 0
            // counts as a multiple. This pass runs before the cloning below, so disks added later
            // are not visited by it.
            if ((Math.toIntExact(d.getID() % 5) == 0) && (d.getCage() == 0)) {
                d.setOverallState(TPDOverallState.FAILED);
            }
        });

        /**
         * Find the disk at position 1:0:0 and clone it.
         */
        TPDSystemDisk first = disks.stream().filter(d -> d.getPosition().toString().equals("1:0:0")).findFirst().get();

        // Clone the disk blindly to build up a cage full.
        for (int i = 4; i <= 23; i++) {
            // The source disk comes from get(), which throws NoSuchElementException if no disk
            // renders as 1:0:0. The loop adds 20 clones for magazines 4 to 23, each with its ID
            // equal to its magazine number.
            TPDSystemDisk newDisk = MimickerSystemDiskFactory.clone(first);
            TPDDiskPosition p = newDisk.getPosition();

            // The clone's position object is changed and then set back on the clone, so only the
            // magazine part differs from the source.
            p.setMagazine(i);
            newDisk.setPosition(p);
            newDisk.setID(i);
            disks.add(newDisk);
        }

        // Stores the list with the 20 new clones. The additions and removal after this point are
        // stored by the later setDisks call.
        array.setDisks(disks);

        /**
         * Take the disk at position 2:0:0 and clone it into magazines 0 - 23
         */
        TPDSystemDisk lffCageDisk = disks.stream().filter(d -> d.getPosition().toString().equals("2:0:0")).findFirst()
                .get();

        // Clone the disk blindly to build up a cage full.
        for (int i = 0; i <= 23; i++) {
            // Bays 0, 4, 8, 12, 16 and 20 are skipped.
            if ((i != 4) && (i != 8) && (i != 0) && (i != 12) && (i != 16) && (i != 20)) {
                // Skipping six values leaves 18 clones: magazines 1-3, 5-7, 9-11, 13-15, 17-19 and
                // 21-23.
                TPDSystemDisk newDisk = MimickerSystemDiskFactory.clone(lffCageDisk);
                TPDDiskPosition p = newDisk.getPosition();

                p.setMagazine(i);
                newDisk.setID(i);
                newDisk.setPosition(p);
                disks.add(newDisk);
            }
        }

        /**
         * Remove the disk at position 2:10:0
         */
        for (Iterator<TPDSystemDisk> it = disks.iterator(); it.hasNext();)

        {
            // This runs after the cloning, so it can remove a clone added above as well as any
            // original disk at that position.
            TPDSystemDisk d = it.next();

            if (d.getPosition().toString().equals("2:10:0")) {
                it.remove();
            }
        }

        // Needed so that the 2:0:0 clones and the 2:10:0 removal, both made after the previous
        // setDisks, reach the array.
        array.setDisks(disks);

        /**
         * Add magazines 0 - 23 to drive cage 1, cloned from its first magazine.
         */

        TPDDriveCage firstCage =
            array.getCages().stream().filter(c -> c.getID() == 1).findFirst().orElse(null);

        // Unlike the index-based cage block, the cage here is chosen by ID. If no cage has ID 1,
        // orElse gives null and this call throws NullPointerException.
        List<TPDMagazine> firstMags = firstCage.getMagazines();

        TPDMagazine firstMag = firstMags.get(0);
        for (int i = 0; i <= 23; i++) {
            // SerializationUtils.clone makes a deep copy by serializing and deserializing, so each
            // clone is independent of firstMag. The loop appends 24 magazines named 1:0 to 1:23
            // after the existing ones.
            TPDMagazine newMag = SerializationUtils.clone(firstMag);
            newMag.setID(i);
            newMag.setName("1:" + i);
            firstMags.add(newMag);
        }

        firstCage.setMagazines(firstMags);

        /** DCS Magazines */
        TPDDriveCage secondCage =
            array.getCages().stream().filter(c -> c.getID() == 2).findFirst().orElse(null);

        List<TPDMagazine> secondMags = secondCage.getMagazines();

        TPDMagazine secondMag = secondMags.get(0);
        for (int i = 0; i <= 23; i++) {
            // Bays 0, 4, 8, 12, 16 and 20 are skipped.
            if ((i != 4) && (i != 8) && (i != 0) && (i != 12) && (i != 16) && (i != 20)) {
                // The cast requires the first magazine of cage 2 to be a TPDMagazineDCS; otherwise
                // it throws ClassCastException.
                TPDMagazineDCS newMag = (TPDMagazineDCS) SerializationUtils.clone(secondMag);
                newMag.setID(i);
                newMag.setName("2:" + i);

                // Among the kept bays only 5, 10 and 15 are multiples of 5, since 0 and 20 are
                // skipped. Those three magazines get failed loops and a failed connect state.
                if ((i % 5) == 0) {
                    newMag.setStateLoopA(TPDComponentState.build(
                            TPDXlatType.build(BigInteger.valueOf(Integer.valueOf(TPDOverallState.FAILED.getStateValue())
                                    .longValue()), TPDOverallState.FAILED.toString()),
                            TPDOverallState.FAILED));
                    newMag.setStateLoopB(TPDComponentState.build(
                            TPDXlatType.build(BigInteger.valueOf(Integer.valueOf(TPDOverallState.FAILED.getStateValue())
                                    .longValue()), TPDOverallState.FAILED.toString()),
                            TPDOverallState.FAILED));
                    newMag.setConnectState(TPDOverallState.FAILED);
                    // Sets the UID of the changed clone through TPDUidUtil, using the clone's
                    // parent UID.
                    TPDUidUtil.setUID(newMag.getParentUID(), newMag);
                }

                secondMags.add(newMag);
            }
        }

        secondCage.setMagazines(secondMags);

        // This final pass walks the combined list, including all clones stored by the setDisks
        // call above.
        disks.stream().forEach(d -> {
            if (d.getPosition().toString().equals("0:10:0")) {
                List<TPDDriveCage> arrayCages = array.getCages();

                // get() throws NoSuchElementException if no cage has the disk's cage ID.
                TPDDriveCage cage =
                    arrayCages.stream().filter(c -> c.getID() == d.getCage()).findFirst().get();

                List<TPDMagazine> mags = cage.getMagazines();

                // Removes every magazine with ID 10 from that cage, including any clone that
                // carries that ID.
                mags.removeIf(m -> (m.getID() == 10));

                cage.setMagazines(mags);
                // The cages are written back inside the lambda, once for each disk at 0:10:0.
                array.setCages(arrayCages);
                d.setOverallState(TPDOverallState.FAILED);
            }

            if (d.getPosition().toString().equals("2:11:0")) {
                d.setOverallState(TPDOverallState.FAILED);
            }

            if (d.getPosition().toString().equals("2:13:0")) {
                d.setOverallState(TPDOverallState.DEGRADED);
            }
            // Disk 2:14:0 is set to UNKNOWN rather than to failed or degraded.
            if (d.getPosition().toString().equals("2:14:0")) {
                d.setOverallState(TPDOverallState.UNKNOWN);
            }
        });
    }
}
