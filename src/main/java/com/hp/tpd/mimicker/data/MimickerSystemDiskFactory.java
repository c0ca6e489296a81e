/*
 * Builds mock system-disk records for a simulated storage array and simulates chunk allocation on
 * them. createSystemDisk fills every field from fixed values, and the preset creators choose
 * between an SSD profile and an FC profile, drawing IDs from a shared static counter. generateJava
 * writes a Java source file whose getDefault returns the disks a connector currently reports.
 * allocateDiskSpace and deAllocateDiskSpace move bytes between free and used chunk counts on the
 * first matching disk, and split the request recursively when no single disk can take it.
 * updateDiskProperties rewrites the capacity-derived fields of existing disks.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDDiskChunks;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDComponentState;
import com.zennoro.inform.data.base.TPDDevSpeed;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.TPDDiskPosition;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.exception.TPDOperationException;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.List;

import org.apache.commons.lang3.SerializationUtils;

public class MimickerSystemDiskFactory extends MimickerAbstractFactory {

    /**
     * Jackson type token for the parent factory, so recorded data is read back as a list of system
     * disks, matching what getObjectForRecorder returns.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDSystemDisk>>() {
    };

    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) {
        return array.getDisks();
    }

    public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException {
        // The file name and the emitted class name share the name suffix, which keeps the public
        // class compilable; if the dest directory does not exist, FileNotFoundException is thrown
        // before anything is written.
        PrintStream out = new PrintStream(dest + "/MimickerSystemDiskFactory" + name + ".java");
        out.println(HEADER);
        out.println("public class MimickerSystemDiskFactory" + name + " extends MimickerSystemDiskFactory");
        out.println("{");
        out.println("public static List<TPDSystemDisk> getDefault() {");
        List<TPDSystemDisk> disks = connector.getDisks();
        out.println("return ");
        // The body of the emitted getDefault is the list literal that Recorder writes, and
        // whatever printMethods adds lands inside the class, before the closing brace.
        Recorder.emitList(disks, out);
        out.println(";");
        out.println("}");
        Recorder.printMethods(out, disks);

        out.println("}");
        out.flush();
        out.close();
    }

    /**
     * Shared by createSystemDisk and createSystemDisk394, which pre-increment it, so the first
     * generated ID is 2, then 3; createSystemDisk0 always uses 0 and leaves the counter unchanged.
     */
    private static long id = 1;

    public static TPDSystemDisk clone(TPDSystemDisk systemDisk) {
        // Deep copy through Java serialization, so later edits to the copy's chunk counts or
        // position do not reach the original.
        return SerializationUtils.clone(systemDisk);
    }

    public static TPDSystemDisk createSystemDisk() {
        // SSD preset whose consumable size is smaller than the FC presets; the ID comes from the
        // shared counter.
        return createSystemDisk(++id, "2FF70002AC01855E", 98784247808L,
                new BigInteger("2305843022069125633"), TPDDevType.SSD, "3P00");
    }

    public static TPDSystemDisk createSystemDisk0() {
        return createSystemDisk(0, "2FF70002AC01855E", 439160406016L,
                new BigInteger("2305843022068993025"), TPDDevType.FC, "XRFA");
    }

    public static TPDSystemDisk createSystemDisk394() {
        // Same FC values as createSystemDisk0; only the ID differs, and it is taken from the
        // counter.
        return createSystemDisk(++id, "2FF70002AC01855E", 439160406016L,
                new BigInteger("2305843022068993025"), TPDDevType.FC, "XRFA");
    }

    public static TPDLpid createLpid(String s) {
        return TPDLpid.buildFrom(s);
    }

    public static TPDDiskPosition createDiskPosition(String s) {
        // Expects "cage:magazine:disk", so "2:6:0" gives cage 2, magazine 6 and disk 0; fewer than
        // three parts throws ArrayIndexOutOfBoundsException, non-numeric parts throw
        // NumberFormatException, and extra parts are ignored.
        String[] splitted = s.split(":");

        TPDDiskPosition tpdDiskPosition = new TPDDiskPosition();

        tpdDiskPosition.setCage(Long.valueOf(splitted[0]));
        tpdDiskPosition.setMagazine(Long.valueOf(splitted[1]));
        tpdDiskPosition.setDisk(Long.valueOf(splitted[2]));

        return tpdDiskPosition;
    }

    public static TPDSystemDisk createSystemDisk(long id, String arrayUID, long consumableSize,
            BigInteger wwn,
            TPDDevType devType, String fwVersion) {
        TPDSystemDisk systemDisk = new TPDSystemDisk();
        systemDisk.setArrayUID(arrayUID);
        // 1073741824 bytes is 2^30 (one GiB); the allocation arithmetic divides byte counts by
        // this value to get chunk counts.
        systemDisk.setChunkSize(1073741824);

        systemDisk.setConsumableSize(consumableSize);
        systemDisk.setCorrReadErrors(-1L);
        systemDisk.setCorrWriteErrors(-1L);
        systemDisk.setDevType(devType);
        final TPDComponentState componentState = new TPDComponentState.Builder()
                .setOverall(TPDOverallState.NORMAL).build();
        systemDisk.setFWState(componentState);
        systemDisk.setFWVersion(fwVersion);
        systemDisk.setID(id);

        TPDDiskPosition tpdDiskPosition = new TPDDiskPosition();

        tpdDiskPosition.setCage(2L);
        tpdDiskPosition.setMagazine(6L);
        tpdDiskPosition.setDisk(0L);
        // The same position object is later set as the current position, so changing one changes
        // the other.
        systemDisk.setLastPosition(tpdDiskPosition);

        systemDisk.setLdAllocateable(true);

        systemDisk.setLifeLeftPercent(25);
        systemDisk.setManufacturer("HITACHI");
        systemDisk.setMaxTemp((short) 20);
        systemDisk.setMfgCapacity(107374182400L);
        systemDisk.setMinTemp((short) 20);
        systemDisk.setModel("HRALP0100GBASSLC");
        systemDisk.setNode0(0);
        systemDisk.setNode1(1);
        systemDisk.setNode2(-1);
        systemDisk.setNode3(-1);
        systemDisk.setOverallState(TPDOverallState.NORMAL);
        systemDisk.setPosition(tpdDiskPosition);
        systemDisk.setQuadPort(false);
        systemDisk.setRawSize(107374182400L);
        systemDisk.setSerialNumber("bb020600");
        systemDisk.setSpeed(new TPDDevSpeed(150));
        systemDisk.setTemp((short) 20);

        TPDLpid lpidA = TPDLpid.build(0L, 2L, 1L);

        systemDisk.setTocLoopA0(lpidA);

        TPDLpid lpidB = TPDLpid.build(1L, 2L, 1L);

        systemDisk.setTocLoopB0(lpidB);

        systemDisk.setTocNode0(0);
        systemDisk.setTocNode1(1);
        systemDisk.setTocNode2(-1);
        systemDisk.setTocNode3(-1);
        systemDisk.setTotalChunks(92);
        systemDisk.setUncorrReadErrors(0L);
        systemDisk.setUncorrWriteErrors(0L);

        systemDisk.setWWN(wwn);

        TPDUidUtil.setUID(arrayUID, systemDisk);

        return systemDisk;
    }

    protected static void allocateDiskSpace(List<TPDSystemDisk> systemDisks, long size,
            TPDDevType type) throws TPDOperationException {

        if (type == null) {
            type = TPDDevType.UNKNOWN;
        }
        boolean isAllocated = false;
        long totalFree = 0L;

        for (TPDSystemDisk systemDisk : systemDisks) {
            // A type of UNKNOWN matches every disk; any other type limits the search to disks of
            // that device type.
            if (type != TPDDevType.UNKNOWN && type != systemDisk.getDevType()) {
                continue;
            }
            TPDDiskChunks normalCh = systemDisk.getNormalChunks();
            long totalFreeChunklets = normalCh.getUnusedFree() + normalCh.getUnusedUninit();
            final long totalCurrentFree = totalFreeChunklets * systemDisk.getChunkSize();
            // Because a fitting disk returns at once, totalFree holds the sum over all matching
            // disks only when the loop ends without a fit, which is the case the fallback below
            // handles.
            totalFree += totalCurrentFree;
            if (isSpaceAvailable(systemDisk, size)) {
                // set the value as 0
                normalCh.setUnusedUninit((short) 0);

                // setting to unused free section
                long unUsedfree = (totalCurrentFree - size) / systemDisk.getChunkSize();
                normalCh.setUnusedFree((short) unUsedfree);

                // setting to used OK section
                long usedOK = (normalCh.getUsedOK() * systemDisk.getChunkSize() +
                        size)
                        / systemDisk.getChunkSize();
                normalCh.setUsedOK((short) usedOK);
                isAllocated = true;
                return;
            }
        }

        // No single disk fits, so the request is split by whole GiB. An even count is halved, and
        // an odd count takes 1 GiB and then the rest. With disks of 3 and 3 GiB free, 5 GiB
        // becomes 1 GiB on the first disk, then 4 GiB, which is halved into 2 GiB on the first
        // disk and 2 GiB on the second.
        if (!isAllocated) {
            if (size > totalFree) {
                throw new TPDOperationException(" System does not have require space to allocate");

            }
            long sizeInGB = size / 1024 / 1024 / 1024;
            // A single GiB cannot be split further, so it fails even though the total free space
            // covers it.
            if (sizeInGB == 1) {
                throw new TPDOperationException(" System does not have require space to allocate");

            } else if (sizeInGB % 2 == 0) {
                for (int i = 0; i < 2; i++) {
                    allocateDiskSpace(systemDisks, (size / 2), type);
                }
            } else {
                allocateDiskSpace(systemDisks, (1024 * 1024 * 1024), type);
                sizeInGB = sizeInGB - 1;
                if (sizeInGB != 0) {
                    allocateDiskSpace(systemDisks, (sizeInGB * 1024 * 1024 * 1024), type);
                }
            }
        }
    }

    /**
     * Mirror of allocateDiskSpace. It returns size bytes from usedOK to unusedFree on the first
     * matching disk with enough used chunks, and folds uninit chunks into free. The request must
     * not exceed the total used space of the matching disks before it is split.
     */
    protected static void deAllocateDiskSpace(List<TPDSystemDisk> systemDisks, long size,
            TPDDevType type) throws TPDOperationException {

        if (type == null) {
            type = TPDDevType.UNKNOWN;
        }
        boolean isDeAllocated = false;
        long totalUsed = 0L;

        for (TPDSystemDisk systemDisk : systemDisks) {
            if (type != TPDDevType.UNKNOWN && type != systemDisk.getDevType()) {
                continue;
            }
            // Only usedOK chunks count as releasable space; spare chunks and other categories are
            // ignored.
            totalUsed += systemDisk.getNormalChunks().getUsedOK() * systemDisk.getChunkSize();
            if (isSpaceDeAllocationAllow(systemDisk, size)) {
                TPDDiskChunks normalCh = systemDisk.getNormalChunks();
                final long totalCurrentFree =
                        (normalCh.getUnusedFree() + normalCh.getUnusedUninit())
                                * systemDisk.getChunkSize();

                // set the value as 0
                normalCh.setUnusedUninit((short) 0);

                // setting to unused free section
                long unUsedfree = (totalCurrentFree + size) / systemDisk.getChunkSize();
                normalCh.setUnusedFree((short) unUsedfree);

                // setting to used OK section
                long usedOK = (normalCh.getUsedOK() * systemDisk.getChunkSize() -
                        size)
                        / systemDisk.getChunkSize();
                normalCh.setUsedOK((short) usedOK);
                isDeAllocated = true;
                return;
            }
        }

        if (!isDeAllocated) {
            // Unlike allocation, a 1 GiB remainder is not rejected here; it goes through the odd
            // branch.
            if (totalUsed == 0 || size > totalUsed) {
                throw new TPDOperationException(" System does not have require space to deallocate");
            }
            long sizeInGB = size / 1024 / 1024 / 1024;
            if (sizeInGB % 2 == 0) {
                for (int i = 0; i < 2; i++) {
                    deAllocateDiskSpace(systemDisks, (size / 2), type);
                }
            } else {
                deAllocateDiskSpace(systemDisks, (1024 * 1024 * 1024), type);
                sizeInGB = sizeInGB - 1;
                if (sizeInGB != 0) {
                    deAllocateDiskSpace(systemDisks, (sizeInGB * 1024 * 1024 * 1024), type);
                }
            }
        }
    }

    private static boolean isSpaceAvailable(TPDSystemDisk disk, long size) {
        long chunkSize = disk.getChunkSize();
        TPDDiskChunks normalCh = disk.getNormalChunks();
        // Free and uninitialized chunks both count as available, matching how allocateDiskSpace
        // merges them.
        long free = (normalCh.getUnusedFree() + normalCh.getUnusedUninit()) * chunkSize;
        return (free >= size);
    }

    private static boolean isSpaceDeAllocationAllow(TPDSystemDisk disk, long size) {
        long chunkSize = disk.getChunkSize();
        TPDDiskChunks normalCh = disk.getNormalChunks();
        long usedSize = (normalCh.getUsedOK() * chunkSize);
        return (usedSize >= size);
    }

    public static void updateDiskProperties(List<TPDSystemDisk> updatedDisks, String manufacturer,
            String model, int speed, long mfgCap) {
        for (TPDSystemDisk disk_new : updatedDisks) {
            disk_new.setManufacturer(manufacturer);
            disk_new.setModel(model);
            disk_new.setMfgCapacity(mfgCap);

            // Raw and consumable sizes come from mfgCap with its leading two digits lowered by 1
            // and 2. For 107374182400 this gives raw size 97374182400 and consumable size
            // 87374182400.
            disk_new.setRawSize(getupdatedNumber(mfgCap, 1));
            disk_new.setConsumableSize(getupdatedNumber(mfgCap, 2));

            // Must run before getUnusedFree, which reads totalChunks. The division on longs
            // already truncates, so 87374182400 bytes gives 81 chunks.
            disk_new.setTotalChunks((int) Math.floor(disk_new.getConsumableSize() / 1024 / 1024 / 1024));
            disk_new.getNormalChunks().setUnusedFree(getUnusedFree(disk_new));
            disk_new.setSpeed(TPDDevSpeed.newBuilder().setSpeed(speed).build());

            //Adjust SED state
            setSEDState(disk_new);

            // Adds the disk ID to the existing WWN, so calling this method twice on the same disk
            // shifts the WWN twice.
            disk_new.setWWN(adjustWWN(disk_new.getWWN(), disk_new.getID()));
        }
    }

    private static short getUnusedFree(TPDSystemDisk disk_new) {
        TPDDiskChunks normalChunks = disk_new.getNormalChunks();
        TPDDiskChunks spareChunks = disk_new.getSpareChunks();
        // Free chunks are the total minus normal used chunks and all spare chunks, plus one. With
        // 81 total, 10 normal used and no spare chunks, this gives 72; the result is cast to
        // short.
        return (short) (disk_new.getTotalChunks()
                - (normalChunks.getUsedOK() + spareChunks.getUsedOK()
                        + spareChunks.getUnusedFree() + spareChunks.getUnusedUninit()) + 1);
    }

    // Subtracts i from the number formed by the first two decimal digits of number
    private static long getupdatedNumber(long number, int i) {
        // The number must have at least two digits and no sign, or the substring or parse step
        // throws. A leading "10" minus 1 becomes "9", so the result has one digit fewer.
        String numberStr = number + "";
        int firstTwo = Integer.parseInt(numberStr.substring(0, 2));
        String remaining = numberStr.substring(2, numberStr.length());
        firstTwo = firstTwo - i;
        return Long.parseLong(String.valueOf(firstTwo) + remaining);
    }

    private static BigInteger adjustWWN(BigInteger object, long id) {
        // Offsetting by ID gives disks built from the same preset WWN distinct values.
        BigInteger bigId = BigInteger.valueOf(id);
        return bigId.add(object);
    }

    private static void setSEDState(TPDSystemDisk disk) {
        // Each updated disk gets the same "Not Capable" SED state, replacing any earlier value.
        TPDXlatType sedState = TPDXlatType.build(new BigInteger("1"), "Not Capable", "not_capable");
        disk.setSEDState(sedState);
    }
}
