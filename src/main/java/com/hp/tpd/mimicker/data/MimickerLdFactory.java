/*
 * Simulates an array's logical disks (LDs) by changing three structures owned by the caller: a
 * list of TPDLd objects, a map from volume name to the LDs each volume uses, and the system disk
 * list from which raw space is taken and to which it is returned. New LDs come from createLd,
 * which assigns the next free ID, derives raw size from the RAID settings and allocates that raw
 * space; createLds splits a volume's size into several LDs and records each one in the volume's
 * map under SA, SD or user space. growSAandSD and decreaseSAandSD resize the admin and data LDs of
 * a CPG as volumes come and go, and getLdVvMap reads the volume map the other way to list the
 * volumes that use one LD. The other methods record the live LD list, write it out as Java source,
 * and build compacted copies filtered by domain, CPG or ID.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.layout.TPDLdVolumeMap;
import com.zennoro.inform.data.layout.TPDLdVolumeMapEntry;
import com.zennoro.inform.data.layout.TPDVolumeLdMap;
import com.zennoro.inform.data.layout.TPDVolumeLdMapEntry;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDLdData;
import com.zennoro.inform.data.provisioning.TPDLdUsage;
import com.zennoro.inform.data.provisioning.TPDRaid;
import com.zennoro.inform.data.provisioning.TPDVolSpaceUsage;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.compact.TPDCompactedLd;
import com.zennoro.inform.data.provisioning.op.TPDRemoveLd;
import com.zennoro.inform.data.user.TPDDomain;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This factory is used to create mimicking ldlists
 */
public class MimickerLdFactory extends MimickerAbstractFactory {

    /**
     * Jackson type token that deserialises recorded data as a List of TPDLd; it is stateless, so
     * one static instance is shared by all callers.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDLd>>() {
    };

    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(final TPDConnector cliConnector, final TPDStorageArray array) {
        // The recorder stores the live LD list exactly as the connector reports it; the array
        // argument is not needed for LDs.
        return cliConnector.getLds();
    }

    // =================================================================================================================================================
    // == Generate Java
    // =================================================================================================================================================

    /*
     * To generate the java file with the list of LDs
     */
    public static void generateJava(final TPDConnector connector, final String name, final String dest)
            throws FileNotFoundException {
        // Creates or overwrites dest/MimickerLdFactory<name>.java, throwing FileNotFoundException
        // if the file cannot be opened; the generated class extends this factory and its
        // getDefault returns the LD list emitted below.
        PrintStream out = new PrintStream(dest + "/MimickerLdFactory" + name + ".java");
        out.println(HEADER);
        out.println("public class MimickerLdFactory" + name + " extends MimickerLdFactory");
        out.println("{");

        out.println("public static List<TPDLd> getDefault() {");

        List<TPDLd> lds = connector.getLds();
        out.println("return ");
        Recorder.emitList(lds, out);
        out.println(";");
        out.println("}");
        // Helper methods are printed after getDefault's closing brace so they become siblings of
        // it inside the generated class.
        Recorder.printMethods(out, lds);
        out.println("}");

        // Flushing before close makes sure all buffered source text reaches the file.
        out.flush();
        out.close();
    }

    // =================================================================================================================================================
    // == LD utils
    // =================================================================================================================================================

    /**
     * Remove a LD from the list
     *
     * @throws TPDOperationException
     */
    protected static void removeLd(final TPDRemoveLd removeLd, final List<TPDLd> lds, final List<TPDSystemDisk> disks)
            throws TPDOperationException {
        // The LD returned here is discarded; the LD is looked up again by name when it is removed
        // on the next line.
        ConfigUtil.validateAndGetTPDBaseObjectByName(removeLd.getName(), lds);
        TPDLd ld = ConfigUtil.removeTPDBaseObjectByName(removeLd.getName(), lds);
        // A null result means no LD with this name was in the list, so nothing was removed and
        // error code 1 is raised before any disk space is touched.
        if (ld == null) {
            throw new TPDOperationException("Ld does not exist for given name.", 1);
        }
        // The LD's raw size goes back to disks of its device type; this is the same raw size that
        // createLd allocated when the LD was built.
        MimickerSystemDiskFactory.deAllocateDiskSpace(disks, ld.getRawSize(), ld.getDeviceType());
    }

    /**
     * Get VvLd map for a volume
     * 
     * @param vvName
     * @param volumes
     * @param vvLdMap
     * @return
     * @throws TPDOperationException
     */
    protected static TPDVolumeLdMap getVvLdMap(final String vvName, final List<TPDVolume> volumes,
            final Map<String, TPDVolumeLdMap> vvLdMap) throws TPDOperationException {
        ConfigUtil.validateAndGetTPDBaseObjectByName(vvName, volumes);
        // Returns null when the volume exists but no LD has been mapped to it yet.
        return vvLdMap.get(vvName);
    }

    /**
     * Check if the given LD is already allocated to given volume
     * 
     * @param id
     * @param volName
     * @param vvLdMap
     * @return
     */
    protected static boolean isLdAlreadyinMap(final long id, final String volName,
            final Map<String, TPDVolumeLdMap> vvLdMap) {
        TPDVolumeLdMap map = vvLdMap.get(volName);
        if (map != null) {
            // An LD counts as mapped if its ID appears in any of the volume's SA, SD or user
            // lists; the lists are searched together, so the kind of space is ignored.
            List<TPDVolumeLdMapEntry> entries =
                    ConfigUtil.mergeList(map.getSASpace(), map.getSDSpace(), map.getUserSpace());
            for (TPDVolumeLdMapEntry entry : entries) {
                if (entry.getLdID() == id) {
                    return true;
                }
            }
        }
        // A volume with no map entry at all is reported as not containing the LD.
        return false;
    }

    /**
     * Create or modify LdMap
     * 
     * @param id
     * @param volName
     * @param type
     * @param vvLdMap
     * @return
     */
    protected static TPDVolumeLdMap createOrModifyLdMap(final long id, final String volName, final String type,
            final Map<String, TPDVolumeLdMap> vvLdMap) {
        TPDVolumeLdMap map = vvLdMap.get(volName);

        // The map is created on first use with three empty lists, so later code can add to any
        // space without null checks.
        if (map == null) {
            map = new TPDVolumeLdMap();
            map.setUserSpace(new ArrayList<TPDVolumeLdMapEntry>());
            map.setSASpace(new ArrayList<TPDVolumeLdMapEntry>());
            map.setSDSpace(new ArrayList<TPDVolumeLdMapEntry>());
            vvLdMap.put(volName, map);
        }

        TPDVolumeLdMapEntry entry = new TPDVolumeLdMapEntry();
        entry.setLdID(id);

        // Only the exact, case-sensitive strings "user", "SA" and "SD" select a list; a null or
        // unknown type still creates and returns the volume's map but adds no entry.
        List<TPDVolumeLdMapEntry> entries = null;
        if (type != null) {
            if (type.equals("user")) {
                entries = map.getUserSpace();
            }
            if (type.equals("SA")) {
                entries = map.getSASpace();
            }
            if (type.equals("SD")) {
                entries = map.getSDSpace();
            }
        }

        if (entries != null) {
            // No duplicate check happens here, so callers that must not record an LD twice check
            // isLdAlreadyinMap first.
            entries.add(entry);
        }

        return map;
    }

    /**
     * Builds one LD, takes its raw disk space and appends it to lds. Owner and backup nodes are
     * also used as the table-of-contents owner and backup. Raw size is size times the RAID
     * overhead factor, truncated to a long: for example 4 GiB with RAID 5 and set size 4 gives a
     * factor of 4/3 and about 5.33 GiB of raw space.
     */
    protected static TPDLd createLd(final String name, final TPDCpg cpg, final long size, final long usedSize,
            final TPDLdData ldData, final long ownerNode, final long backupNode, final TPDVolSpaceUsage spaceUsage,
            final List<TPDLd> lds, final String arrayId, final List<TPDSystemDisk> disks)
            throws TPDOperationException {
        TPDLd ld = new TPDLd();

        // The ID comes from the current contents of lds, so LDs must be added to this same list
        // for later IDs to stay distinct.
        ld.setID(ConfigUtil.getNextTPDBaseObjectId(lds));
        ld.setOverallState(TPDOverallState.NORMAL);
        ld.setName(name);
        ld.setOwnerNode(ownerNode);
        ld.setBackupNode(backupNode);
        ld.setTocOwnerNode(ownerNode);
        ld.setTocBackupNode(backupNode);
        ld.setSize(size);
        ld.setUsedSize(usedSize);
        ld.setRawSize((long) (size * rawOverheadFactorGuestimator(ldData)));
        ld.setRefCount(0);
        ld.setCpgID(cpg.getID());
        ld.setSpaceUsage(spaceUsage);
        ld.setCreateTime(new GregorianCalendar());
        ld.setTotalNodes(2);
        ld.setSnapBlocks(0L);
        ld.setThinBlocks(0L);
        ld.setArrayUID(arrayId);
        ld.setDomain(cpg.getDomain());
        // Every new LD gets the same fixed minimum-availability value, built from code 11 and the
        // "Disk" labels.
        TPDXlatType xlatType = TPDXlatType.build(new BigInteger("11"), "Disk", "disk");
        ld.setMinAvailability(xlatType);
        ld.setSettings(ldData);

        // Disk space is allocated before the LD joins the list, so an exception from the
        // allocation leaves lds unchanged.
        MimickerSystemDiskFactory.allocateDiskSpace(disks, ld.getRawSize(), ldData.getDevType());

        // build the UID
        TPDUidUtil.setUID(ld.getArrayUID(), ld);

        lds.add(ld);
        return ld;

    }

    /*
     * After adding a TP-VV to volume list, this function will be called to create the TP-VV LDs in LD list.
     */
    protected static void createLds(final TPDVolume.Builder volumeBuilder, final long volumeSize, final String name,
            final TPDCpg cpg, final List<TPDLd> lds, final Map<String, TPDVolumeLdMap> vvLdMap,
            final TPDVolSpaceUsage spaceUsage, int ldSeqNo, final List<TPDSystemDisk> disks)
            throws TPDOperationException {
        TPDLd ld;
        // Sizes come back in whole GiB and the loop makes one LD for each non-zero size.
        List<Long> ldsSize = generateLDsSize(volumeSize);

        ld = null;
        for (Long l : ldsSize) {
            long sizeofLD = l;
            // Zero sizes are possible: a 1 GiB volume splits into halves 0 and 1, and the 0 entry
            // is skipped here.
            if (sizeofLD == 0) {
                continue;
            }
            long totalSize = GiB * sizeofLD;
            String type = null;
            // User or unknown space is built with the CPG's SD settings, with node 1 as owner and
            // node 0 as backup. The map type is taken from the LD's name: ".snp." means SD and
            // ".usr." means user. Any other name leaves type null, so the volume's map is created
            // but gets no entry.
            if (spaceUsage == TPDVolSpaceUsage.UNKNOWN || spaceUsage == TPDVolSpaceUsage.USER) {
                ld = createLd(volumeBuilder.getName() + name + ldSeqNo,
                        cpg, totalSize, totalSize, cpg.getSDLdSettings(), 1L,
                        0, spaceUsage, lds, volumeBuilder.getArrayUID(), disks);
                if (ld.getName().contains(".snp.")) {
                    type = "SD";
                } else if (ld.getName().contains(".usr.")) {
                    type = "user";
                }
            }
            else if (spaceUsage == TPDVolSpaceUsage.ADMR1) {
                // Admin space uses the CPG's SA settings and is always recorded as SA.
                ld = createLd(volumeBuilder.getName() + name + ldSeqNo,
                        cpg, totalSize, totalSize, cpg.getSALdSettings(), 1L,
                        0, spaceUsage, lds, volumeBuilder.getArrayUID(), disks);
                type = "SA";
            }
            createOrModifyLdMap(ld.getID(), volumeBuilder.getName(),
                    type, vvLdMap);
            // Each LD gets the next sequence number so names stay distinct; ldSeqNo is a local
            // copy, so the caller's counter does not change.
            ldSeqNo++;
        }
    }

    /**
     * Turns a volume size into LD sizes in GiB. A volume under 1 GiB gets a single 1 GiB LD.
     * Otherwise the GiB count is halved, with the odd GiB going to the second half, and each half
     * is kept whole when it is a multiple of 4 or one of 1, 2, 3, 6 or 9; any other half is broken
     * up by splitLds. For example, 14 GiB gives halves 7 and 7, each split into 4 and 3, so the
     * result is [4, 3, 4, 3].
     */
    private static List<Long> generateLDsSize(final long volumeSize) {
        List<Long> nonSplitableNumbers = new ArrayList<Long>(Arrays.asList(1L,
                2L, 3L, 6L, 9L));
        List<Long> ldsSize = new ArrayList<Long>();
        if (volumeSize < GiB) {
            ldsSize.add(1L);
        } else {
            long size = volumeSize / GiB;
            long firstLdSize = size / 2;
            long secondLdSize = firstLdSize;
            if (size % 2 != 0) {
                secondLdSize += 1;
            }
            if (!isSplitable(firstLdSize, nonSplitableNumbers)) {
                ldsSize.add(firstLdSize);
            } else {
                splitLds(true, true, firstLdSize, 0, firstLdSize,
                        nonSplitableNumbers, ldsSize);
            }
            if (!isSplitable(secondLdSize, nonSplitableNumbers)) {
                ldsSize.add(secondLdSize);
            } else {
                splitLds(true, true, secondLdSize, 0, secondLdSize,
                        nonSplitableNumbers, ldsSize);
            }
        }
        return ldsSize;
    }

    /**
     * Splits ldSize into two parts that isSplitable rejects, recursing with a smaller first part
     * until both parts pass. The first part is the largest multiple of 4 that is at most the
     * previous first part minus 2. Example with 10: first 8 leaves 2, which forces another pass;
     * then first 4 leaves 6, which is allowed, so [4, 6] is added. Example with 13: 8 and 5, then
     * 4 and 9.
     */
    private static void splitLds(boolean isSplit1, boolean isSplit2,
            long firstNo, long secondNo, final long ldSize,
            final List<Long> list, final List<Long> finalLds) {
        // Top-level callers always pass true for both flags, so the body always runs at least
        // once.
        if (isSplit1 || isSplit2) {
            firstNo = getLargestFourDivisibleNo(firstNo - 2);
            // for 5GB size LD
            if (ldSize == 5) {
                firstNo = 3;
            }
            isSplit1 = isSplitable(firstNo, list);
            secondNo = ldSize - firstNo;
            // A remainder of 2 is always split again, even though 2 is in the non-splittable list.
            if (secondNo == 2) {
                isSplit2 = true;
            } else if (ldSize == 3 && secondNo == 2) {
                isSplit2 = false;
            } else {
                isSplit2 = isSplitable(secondNo, list);
            }

            // for 5GB size LD
            if (ldSize == 5) {
                isSplit1 = false;
                isSplit2 = false;
            }

            // Both parts are added together only once neither needs splitting, so each call adds
            // either two sizes or none and leaves the rest to its recursive call.
            if (!isSplit1 && !isSplit2) {
                finalLds.add(firstNo);
                finalLds.add(secondNo);
            } else {
                splitLds(isSplit1, isSplit2, firstNo, secondNo, ldSize, list,
                        finalLds);
            }
        }
    }

    private static long getLargestFourDivisibleNo(final long i) {
        // Rounds down to a multiple of 4 for non-negative input, for example 9 gives 8. Java's
        // remainder keeps the sign, so a negative input rounds toward zero instead: -1 gives 0.
        long rem = i % 4;
        return i - rem;
    }

    private static boolean isSplitable(final long ldSize, final List<Long> list) {
        boolean isSplitable = true;

        // Multiples of 4, including 0, are never split further.
        if (ldSize % 4 == 0) {
            isSplitable = false;
        }
        if (isSplitable) {
            // Sizes listed in the non-splittable list are also kept whole; every other size is
            // reported as splittable.
            for (Long l : list) {
                long x = l;
                if (ldSize == x) {
                    isSplitable = false;
                }
            }
        }
        return isSplitable;
    }

    /**
     * Updates the CPG's admin (SA) and data (SD) LDs for a volume. Every existing admin or data LD
     * of the CPG has its used size raised by the matching allocation. When that would go past its
     * size, the size grows by one default increase, which may still leave used above size if the
     * allocation is larger than the increase. Example: size 256, used 200, allocation 64 and
     * increase 256 give 264 > 256, so size becomes 512 and used 264.
     */
    protected static void growSAandSD(final TPDVolume volume, final TPDCpg cpg, final List<TPDLd> lds,
            final Map<String, TPDVolumeLdMap> vvLdMap, final long saAllocation, final long saDefaultDiskSize,
            final long sdAllocation, final long sdDefaultDiskSize, final List<TPDSystemDisk> disks)
            throws TPDOperationException {

        String volName = volume.getName();

        boolean foundLds = false;

        // scan lds to find the SA/SD lds of this cpg and their current
        // settings.
        for (TPDLd ld : lds) {
            if (ld.getCpgID() == cpg.getID()
                    && (ld.getUsage().equals(TPDLdUsage.CPG_ADMIN) || ld
                            .getUsage().equals(TPDLdUsage.CPG_DATA))) {
                // looks like we have an ld we own.
                foundLds = true;
                // TO DO: if SA or SD is not required, but exist due to previous allocations...
                // should it be trimmed?
                long default_allocation = -1;
                long default_disk_increase = -1;
                if (ld.getUsage().equals(TPDLdUsage.CPG_ADMIN)) {
                    default_allocation = saAllocation;
                    default_disk_increase = saDefaultDiskSize;
                } else {
                    default_allocation = sdAllocation;
                    default_disk_increase = sdDefaultDiskSize;
                }
                long currentSize = ld.getSize();
                long currentUsed = ld.getUsedSize();
                if (currentUsed + default_allocation > currentSize) {
                    // expand ld
                    currentSize += default_disk_increase;
                    ld.setSize(currentSize);
                }
                currentUsed += default_allocation;
                ld.setUsedSize(currentUsed);
                // Raw size is recomputed from the possibly new size, but no disk space is
                // allocated for the change here.
                ld.setRawSize((long) (ld.getSize() * rawOverheadFactorGuestimator(ld
                        .getSettings())));
                // Each LD is linked to the volume at most once. With a non-zero SA allocation,
                // admin LDs go to SA and data LDs go to user for a base thin volume or to SD
                // otherwise. With only SD allocated, just data LDs are linked as SD. When both
                // allocations are zero, sizes stay the same and nothing is linked.
                if (!isLdAlreadyinMap(ld.getID(), volName, vvLdMap)) {
                    if (saAllocation != 0) {
                        if (ld.getUsage().equals(TPDLdUsage.CPG_ADMIN)) {
                            createOrModifyLdMap(ld.getID(), volName, "SA", vvLdMap);
                        }
                        if (ld.getUsage().equals(TPDLdUsage.CPG_DATA)
                                && volume.isBaseTP()) {
                            createOrModifyLdMap(ld.getID(), volName, "user",
                                    vvLdMap);
                        }
                        if (ld.getUsage().equals(TPDLdUsage.CPG_DATA)
                                && !(volume.isBaseTP())) {
                            createOrModifyLdMap(ld.getID(), volName, "SD", vvLdMap);
                        }
                    }
                    if (saAllocation == 0 && sdAllocation != 0) {
                        if (ld.getUsage().equals(TPDLdUsage.CPG_DATA)) {
                            createOrModifyLdMap(ld.getID(), volName, "SD", vvLdMap);
                        }
                    }
                }
            }
        }
        // no expandable LDs found for SA/SD, so create some.
        // SD will always have 2 LDs as this is thin provided.
        TPDLdData SAldData = MimickerLdSettingsFactory.createLDSettings(3, 2);
        // SD settings come from the CPG when it has them; otherwise a default built by
        // MimickerLdSettingsFactory is used.
        TPDLdData SDldData;
        if (cpg.getSDLdSettings() == null) {
            SDldData = MimickerLdSettingsFactory.createLDSettings(2, 4);
        } else {
            SDldData = cpg.getSDLdSettings();
        }

        // Only when the CPG had no admin or data LD at all are two SA and two SD LDs created,
        // named tp-<cpgID>-sa-0.0, -sa-0.1, -sd-0.0 and -sd-0.1. Each pair swaps owner and backup
        // between nodes 0 and 1. Each starts at its default size with its allocation already
        // counted as used, and all four are created even when both allocations are zero.
        if (!foundLds) {
            TPDLd sa00 = createLd("tp-" + cpg.getID() + "-sa-0.0", cpg, saDefaultDiskSize,
                    saAllocation, SAldData, 0, 1, TPDVolSpaceUsage.ADMR1, lds,
                    volume.getArrayUID(), disks);
            TPDLd sa01 = createLd("tp-" + cpg.getID() + "-sa-0.1", cpg, saDefaultDiskSize,
                    saAllocation, SAldData, 1, 0, TPDVolSpaceUsage.ADMR1, lds,
                    volume.getArrayUID(), disks);
            TPDLd sd00 = createLd("tp-" + cpg.getID() + "-sd-0.0", cpg, sdDefaultDiskSize,
                    sdAllocation, SDldData, 0, 1, TPDVolSpaceUsage.ADMR5, lds,
                    volume.getArrayUID(), disks);
            TPDLd sd01 = createLd("tp-" + cpg.getID() + "-sd-0.1", cpg, sdDefaultDiskSize,
                    sdAllocation, SDldData, 1, 0, TPDVolSpaceUsage.ADMR5, lds,
                    volume.getArrayUID(), disks);

            // The new LDs are linked with the same rules as existing ones in the loop above.
            if (saAllocation != 0) {

                createOrModifyLdMap(sa00.getID(), volName, "SA", vvLdMap);
                createOrModifyLdMap(sa01.getID(), volName, "SA", vvLdMap);

                if (volume.isBaseTP()) {
                    createOrModifyLdMap(sd00.getID(), volName, "user", vvLdMap);
                    createOrModifyLdMap(sd01.getID(), volName, "user", vvLdMap);
                } else {
                    createOrModifyLdMap(sd00.getID(), volName, "SD", vvLdMap);
                    createOrModifyLdMap(sd01.getID(), volName, "SD", vvLdMap);
                }
            }
            else if (saAllocation == 0 && sdAllocation != 0) {
                createOrModifyLdMap(sd00.getID(), volName, "SD", vvLdMap);
                createOrModifyLdMap(sd01.getID(), volName, "SD", vvLdMap);
            }
        }
    }

    /**
     * Reverses growSAandSD for one CPG: every admin or data LD loses its allocation from used
     * size. The size drops by one increase only when the used size after the removal equals the
     * size minus one increase. Example: size 512, used 320, allocation 64, increase 256 gives 256
     * == 256, so size becomes 256; with used 264 the size stays 512. Nothing is removed from the
     * list, and the volume map is not changed.
     */
    protected static void decreaseSAandSD(final long cpgID, final List<TPDLd> lds, final long saAllocation,
            final long saDefaultDiskSize, final long sdAllocation, final long sdDefaultDiskSize) {
        for (Iterator<TPDLd> iterator = lds.iterator(); iterator.hasNext();) {
            TPDLd ld = iterator.next();
            if (ld.getCpgID() == cpgID && (ld.getUsage().equals(TPDLdUsage.CPG_ADMIN) ||
                    ld.getUsage().equals(TPDLdUsage.CPG_DATA))) {
                long default_allocation = -1;
                long default_disk_increase = -1;
                if (ld.getUsage().equals(TPDLdUsage.CPG_ADMIN)) {
                    default_allocation = saAllocation;
                    default_disk_increase = saDefaultDiskSize;
                } else {
                    default_allocation = sdAllocation;
                    default_disk_increase = sdDefaultDiskSize;
                }
                long currentSize = ld.getSize();
                long currentUsed = ld.getUsedSize();
                if (currentUsed - default_allocation == currentSize - default_disk_increase) {
                    // shrink ld
                    currentSize = currentSize - default_disk_increase;
                    // A shrink that would bring the size to 0 is skipped, so the LD keeps its
                    // previous size while its used size still drops.
                    if (currentSize != 0) {
                        ld.setSize(currentSize);
                    }
                }
                currentUsed = currentUsed - default_allocation;
                ld.setUsedSize(currentUsed);
                ld.setRawSize((long) (ld.getSize() * rawOverheadFactorGuestimator(ld
                        .getSettings())));
            }
        }
    }

    /**
     * Estimates raw space per unit of usable space from the RAID level and set size. RAID 6 uses
     * set/(set-2), for example set 8 gives 8/6 ≈ 1.33. RAID 5 uses set/(set-1), and RAID 1 uses
     * the set size itself as the copy count. RAID 0 is 1, and any other level falls back to 2. A
     * zero set size gives 1 for RAID 5 and 6 and 2 for RAID 1.
     */
    protected static float rawOverheadFactorGuestimator(final TPDLdData ldData) {
        float factor = 2.0f;
        if (ldData.getRaid() == TPDRaid.SIX) {
            if (ldData.getSetSize() != 0) {
                factor = (float) ldData.getSetSize() / (ldData.getSetSize() - 2);
            } else {
                factor = 1.0f;
            }

        } else if (ldData.getRaid() == TPDRaid.FIVE) {
            if (ldData.getSetSize() != 0) {
                factor = (float) ldData.getSetSize() / (ldData.getSetSize() - 1);
            } else {
                factor = 1.0f;
            }
        } else if (ldData.getRaid() == TPDRaid.ONE) {
            if (ldData.getSetSize() != 0) {
                factor = ldData.getSetSize();
            } else {
                factor = 2.0f;
            }
        } else if (ldData.getRaid() == TPDRaid.ZERO) {
            factor = 1.0f;
        }
        return factor;
    }

    /**
     * get entries for ldvvmap
     * 
     * @param ldName
     * @param lds
     * @param volumes
     * @param vvLdMap
     * @return volume map entries of the given LD
     * @throws TPDOperationException
     */
    protected static TPDLdVolumeMap getLdVvMap(final String ldName, final List<TPDLd> lds,
            final List<TPDVolume> volumes, final Map<String, TPDVolumeLdMap> vvLdMap)
            throws TPDOperationException {
        TPDLdVolumeMap ldVolumeMap = new TPDLdVolumeMap();
        // Unlike getVvLdMap, the validated LD is used here, because its ID is matched and its
        // space usage is copied into each entry.
        TPDLd ld = ConfigUtil.validateAndGetTPDBaseObjectByName(ldName, lds);
        List<TPDLdVolumeMapEntry> entries = new ArrayList<TPDLdVolumeMapEntry>();

        // Collect the entries of every volume that uses this LD
        for (Map.Entry entry : vvLdMap.entrySet()) {
            TPDVolumeLdMap volumeLdMap = (TPDVolumeLdMap) entry.getValue();
            // Each map key is a volume name that is turned back into a volume so the entry can
            // carry the volume's ID.
            TPDVolume mappedVolume = ConfigUtil.getTPDBaseObjectByName(entry
                    .getKey().toString(), volumes);
            // Each volume's three spaces are searched separately, so an LD listed in several
            // spaces of one volume gives one entry per listing, and every entry carries the LD's
            // own space usage rather than the list it was found in.
            getAndAddVolumeEntry(volumeLdMap.getSASpace(), ld, mappedVolume, entries);
            getAndAddVolumeEntry(volumeLdMap.getSDSpace(), ld, mappedVolume, entries);
            getAndAddVolumeEntry(volumeLdMap.getUserSpace(), ld, mappedVolume, entries);
        }
        ldVolumeMap.setEntries(entries);
        return ldVolumeMap;
    }

    private static void getAndAddVolumeEntry(final List<TPDVolumeLdMapEntry> spaceUsage, final TPDLd ld,
            final TPDVolume mappedVolume, final List<TPDLdVolumeMapEntry> entries) {
        // Only entries whose LD ID matches are added; an entry object is built on every pass but
        // thrown away when there is no match.
        for (TPDVolumeLdMapEntry volumeLdMapEntry : spaceUsage) {
            TPDLdVolumeMapEntry ldEntry = new TPDLdVolumeMapEntry();
            if (volumeLdMapEntry.getLdID() == ld.getID()) {
                ldEntry.setVolID(mappedVolume.getID());
                ldEntry.setVolSpace(ld.getSpaceUsage());

                entries.add(ldEntry);
            }
        }
    }

    /**
     * Get compacted versions of specified TPDLDDiskData
     * 
     * @param lds
     * @return {@code List&lt;TPDCompactedLd&gt;} of TPDCompactedLd based
     *         off the TPDLDDiskData
     */
    protected static List<TPDCompactedLd> getCompactedLds(final List<TPDLd> lds) {
        List<TPDCompactedLd> compactLds = new ArrayList<TPDCompactedLd>();
        for (TPDLd ld : lds) {
            compactLds.add(getCompactedLd(ld));
        }
        return compactLds;
    }

    /**
     * Get compacted version of specified TPDLDDiskData
     * 
     * @param tpdLdDiskData base object
     * @return new compacted version of the base object
     */
    protected static TPDCompactedLd getCompactedLd(final TPDLd tpdLdDiskData) {
        // Copies the fields listed below into a new compacted object; fields not copied keep their
        // default values.
        TPDCompactedLd compactedLd = new TPDCompactedLd();
        compactedLd.setID(tpdLdDiskData.getID());
        compactedLd.setOverallState(tpdLdDiskData.getOverallState());
        compactedLd.setName(tpdLdDiskData.getName());
        compactedLd.setSize(tpdLdDiskData.getSize());
        compactedLd.setUsedSize(tpdLdDiskData.getUsedSize());
        compactedLd.setRawSize(tpdLdDiskData.getRawSize());
        compactedLd.setLogging(tpdLdDiskData.isLogging());
        compactedLd.setPreserved(tpdLdDiskData.isPreserved());
        compactedLd.setPreservedMeta(tpdLdDiskData.isPreservedMeta());
        compactedLd.setCpgID(tpdLdDiskData.getCpgID());
        compactedLd.setSpaceUsage(tpdLdDiskData.getSpaceUsage());
        compactedLd.setDeviceType(tpdLdDiskData.getDeviceType());
        compactedLd.setSnapBlocks(tpdLdDiskData.getSnapBlocks());
        compactedLd.setThinBlocks(tpdLdDiskData.getThinBlocks());
        // The block size is narrowed to an int to fit the compacted type.
        compactedLd.setBlockSize((int) tpdLdDiskData.getBlockSize());
        compactedLd.setDomain(tpdLdDiskData.getDomain());
        compactedLd.setArrayUID(tpdLdDiskData.getArrayUID());
        compactedLd.setSystem(tpdLdDiskData.isSystem());

        // build the UID
        TPDUidUtil.setUID(compactedLd.getArrayUID(), compactedLd);

        return compactedLd;
    }

    /**
     * Get compacted version of specified TPDLddisks data by specified domain.
     * 
     * @param lds List&lt;TPDLDDiskData&gt;
     * @param domain TPDDomain from which TPDLDDiskData's are based.
     * @return List&lt;TPDCompactedLd &gt; of compacted versions of the TPDLDDiskData
     */

    protected static List<TPDCompactedLd> getCompactedLds(final List<TPDLd> lds, final TPDDomain domain) {
        List<TPDCompactedLd> compactLds = new ArrayList<TPDCompactedLd>();
        for (TPDLd ld : lds) {
            // A named domain other than "all" keeps only LDs in that exact domain. A null domain
            // name or "all" does not return every LD: it keeps only LDs with no domain or with the
            // domain literally "all".
            if ((domain.getName() != null) && (!domain.getName().equals("all"))) {
                if (ld.getDomain() != null && domain.getName().equals(ld.getDomain())) {
                    compactLds.add(getCompactedLd(ld));
                }
            } else if (ld.getDomain() == null || ld.getDomain().equals("all")) {
                compactLds.add(getCompactedLd(ld));
            }
        }
        return compactLds;
    }

    /**
     * Get compacted version of specified TPDLdDisks data by specified cpg.
     * 
     * @param lds List&lt;TPDLdDiskData&gt;
     * @param tpdCpg TPDCPG for which TPDLdDiskData are based.
     * @return {@code List&lt;TPDCompactedLd&gt;} of compacted versions of the TPDLdDiskData
     */
    protected static List<TPDCompactedLd> getCompactedLds(final List<TPDLd> lds, final TPDCpg tpdCpg) {
        List<TPDCompactedLd> compactLds = new ArrayList<TPDCompactedLd>();
        for (TPDLd ld : lds) {
            // LDs are matched by CPG ID only, in the order they appear in lds.
            if (tpdCpg.getID() == ld.getCpgID()) {
                compactLds.add(getCompactedLd(ld));
            }
        }
        return compactLds;
    }

    /**
     * Get compacted version of all TPDCompactLds in ID map.
     * 
     * @param lds List&lt;TPDLdDiskData&gt;
     * @param IDs {@code Collection<Long>} of IDs
     * @return {@code List&lt;TPDCompactLd&gt;} of LDs that match the IDs in the {@code Collection<Long>}
     */
    public static List<TPDCompactedLd> getCompactedLds(final List<TPDLd> lds, final Collection<Long> IDs) {
        List<TPDCompactedLd> compactLds = new ArrayList<TPDCompactedLd>();

        // The result follows the iteration order of IDs rather than the order of lds, and IDs with
        // no matching LD are skipped without error.
        for (Long id : IDs) {
            TPDLd object = ConfigUtil.getTPDBaseObjectById(id.longValue(), lds);
            if (object != null) {
                compactLds.add(getCompactedLd(object));
            }
        }

        return compactLds;
    }
}
