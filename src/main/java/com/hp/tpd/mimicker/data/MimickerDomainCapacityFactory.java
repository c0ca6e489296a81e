/*
 * Builds simulated per-domain capacity records for a storage array by summing raw sizes from
 * volumes, CPGs, logical disks and disk chunks. getCapacity handles the "all" name and then each
 * domain in turn; for each name it makes one record per device type (FC, NL, SSD) through
 * getdomainCapacity, then a combined record that adds up the records of that name. Every record
 * goes into one shared output list. createAllDomainCapacity reads that list back, so the per-type
 * records for a name must be added before its combined record. The recorder path skips all of this
 * and asks the array manager for domain capacity directly.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.capacity.TPDAllocated;
import com.zennoro.inform.data.capacity.TPDBaseVolumes;
import com.zennoro.inform.data.capacity.TPDCapacity;
import com.zennoro.inform.data.capacity.TPDCpgs;
import com.zennoro.inform.data.capacity.TPDData;
import com.zennoro.inform.data.capacity.TPDFree;
import com.zennoro.inform.data.capacity.TPDSystem;
import com.zennoro.inform.data.capacity.TPDVolumes;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.user.TPDDomain;

import java.util.ArrayList;
import java.util.List;

public class MimickerDomainCapacityFactory extends MimickerAbstractFactory {
    /**
     * Jackson type token for a list of TPDCapacity; the anonymous subclass keeps the generic
     * element type that a plain class literal would lose.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDCapacity>>() {
    };

    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    /**
     * The CLI connector is not used; the result comes from the array manager reached through the
     * inherited api field.
     */
    @Override
    public Object getObjectForRecorder(final TPDConnector cliConnector, final TPDStorageArray array) throws TPDException {
        return api.getArrayManager().getDomainCapacity(array);
    }


    /**
     * Output order is FC, NL, SSD and combined for "all", then the same four for each domain in
     * input order. With an empty domain list the result has 4 records, and with two domains it has
     * 12.
     */
    protected static List<TPDCapacity> getCapacity(final List<TPDDomain> domains, final TPDStorageArray array,
                                                   final List<TPDVolume> volumes, final List<TPDCpg> cpgs,
                                                   final List<TPDLd> lds, final List<TPDSystemDisk> disks) {
        final List<TPDCapacity> domainCapacity = new ArrayList<>();
        // For "all", getdomainCapacity counts only volumes and CPGs whose domain is null, not
        // every volume on the array.
        createDomainCapacityObjects("all", TPDDevType.FC, domainCapacity, array, volumes, cpgs, lds, disks);
        createDomainCapacityObjects("all", TPDDevType.NL, domainCapacity, array, volumes, cpgs, lds, disks);
        createDomainCapacityObjects("all", TPDDevType.SSD, domainCapacity, array, volumes, cpgs, lds, disks);
        // This must follow at least one per-type call, because createAllDomainCapacity takes the
        // array UID from the first list entry.
        createAllDomainCapacity("all", domainCapacity);

        for (final TPDDomain bo : domains) {
            createDomainCapacityObjects(bo.getName(), TPDDevType.FC, domainCapacity, array, volumes, cpgs, lds, disks);
            createDomainCapacityObjects(bo.getName(), TPDDevType.NL, domainCapacity, array, volumes, cpgs, lds, disks);
            createDomainCapacityObjects(bo.getName(), TPDDevType.SSD, domainCapacity, array, volumes, cpgs, lds, disks);
            createAllDomainCapacity(bo.getName(), domainCapacity);
        }
        return domainCapacity;
    }

    /**
     * Starts from an all-zero record, tags it with array UID, domain, domain-capacity flag and
     * device type, fills it from the inputs, then appends it to the shared list.
     */
    private static void createDomainCapacityObjects(final String domainName, final TPDDevType devType,
                                                    final List<TPDCapacity> domainCapacity, final TPDStorageArray array,
                                                    final List<TPDVolume> volumes, final List<TPDCpg> cpgs,
                                                    final List<TPDLd> lds, final List<TPDSystemDisk> disks) {
        final TPDCapacity capacity = makeCapacityInitial();
        capacity.setArrayUID(array.getArrayUID());
        capacity.setDomain(domainName);
        capacity.setDomainCapacity(true);
        capacity.setDevType(devType);
        // Called only after the array UID, domain and device type are already on the record.
        TPDUidUtil.setUID(capacity.getArrayUID(), capacity);
        getdomainCapacity(capacity, domainName, volumes, cpgs, lds, disks);
        domainCapacity.add(capacity);
    }

    /**
     * Zeroing every level means fields the summing never touches, such as failed and unavailable,
     * read as 0 rather than null.
     */
    private static TPDCapacity makeCapacityInitial() {
        final TPDCapacity instance = new TPDCapacity();
        instance.setTotal(0);
        instance.setFailed(0);
        instance.setUnavailable(0);
        instance.setAllocated(makeAllocatedInitial());
        instance.setFree(makeFreeInitial(0, 0, 0));
        return instance;
    }

    private static TPDAllocated makeAllocatedInitial() {
        final TPDAllocated instance = new TPDAllocated();
        instance.setTotal(0);
        instance.setVolumes(makeVolumeInitial());
        instance.setSystem(makeSystemInitial());
        return instance;
    }

    private static TPDFree makeFreeInitial(final long total, final long initialized, final long uninitialized) {
        return TPDFree.build(total, initialized, uninitialized);
    }

    private static TPDVolumes makeVolumeInitial() {
        final TPDVolumes instance = new TPDVolumes();
        instance.setTotal(0);
        instance.setBaseVolumes(makeBaseVolumesInitial());
        instance.setCpgs(makeCpgsInitial());
        instance.setUnmapped(0);
        return instance;
    }

    private static TPDBaseVolumes makeBaseVolumesInitial() {
        return TPDBaseVolumes.makeInitial();
    }

    /**
     * The user field stays at TPDData.INITIAL in every record, because the summing code sets only
     * copy, admin and total.
     */
    private static TPDCpgs makeCpgsInitial() {
        final TPDCpgs instance = new TPDCpgs();
        instance.setTotal(0);
        instance.setCopy(TPDData.INITIAL);
        instance.setAdmin(TPDData.INITIAL);
        instance.setUser(TPDData.INITIAL);
        return instance;
    }

    private static TPDSystem makeSystemInitial() {
        final TPDSystem instance = new TPDSystem();
        instance.setTotal(0);
        instance.setInternal(0);
        instance.setSpare(TPDData.INITIAL);
        return instance;
    }

    /**
     * Returns the builder rather than a built value, so createAllDomainCapacity can keep adding to
     * total, used and unused before calling build.
     */
    private static TPDData.Builder makeDataInitial(final long total, final long used, final long unused) {
        return TPDData.newBuilder().setTotal(total).setUsed(used).setUnused(unused);
    }

    /**
     * Runs four passes: volumes, CPGs, logical disks and disks. Each pass keeps only items whose
     * device type matches the record's; volumes and CPGs are also filtered by domain. The sums
     * replace the record's allocated tree, total and free, and the record's device type must
     * already be set.
     */
    protected static void getdomainCapacity(final TPDCapacity capacity, final String domainName,
                                            final List<TPDVolume> volumes, final List<TPDCpg> cpgs,
                                            final List<TPDLd> lds, final List<TPDSystemDisk> disks) {

        long baseVolUserSpaceTotal = 0;
        long baseVolSnapSpaceTotal = 0;
        long baseVolAdminSpaceTotal = 0;
        //Volumes summation
        for (final TPDVolume volume : volumes) {
            // These name checks come before the domain test, so the two excluded names are skipped
            // in every domain. getName must not return null.
            if (volume.getName().equals("admin")) {
                // not counting admin volume
            } else if (volume.getName().equals(".srdata")) {
                // not counting .srdata volume
            }
            else if ((volume.getDomain() == null && domainName.equals("all"))
                    || (volume.getDomain() != null && volume.getDomain().equals(domainName))) {
                // When both CPG IDs are -1, user, snap and admin raw space each count if their own
                // LD settings match the device type. Null snap or admin settings are skipped, but
                // user LD settings are read without a null check.
                if (volume.getCopyCpgID() == -1
                        && volume.getUserCpgID() == -1) {
                    if (volume.getUserLdSettings().getDevType() == capacity.getDevType()) {
                        baseVolUserSpaceTotal = baseVolUserSpaceTotal + volume.getUserSpace().getTotalRaw();

                    }
                    if (volume.getSnapLdSettings() != null) {
                        if (volume.getSnapLdSettings().getDevType() == capacity.getDevType()) {
                            baseVolSnapSpaceTotal = baseVolSnapSpaceTotal + volume.getSnapSpace().getTotalRaw();
                        }
                    }
                    if (volume.getAdminLdSettings() != null) {
                        if (volume.getAdminLdSettings().getDevType() == capacity.getDevType()) {
                            baseVolAdminSpaceTotal = baseVolAdminSpaceTotal + volume.getAdminSpace().getTotalRaw();
                        }
                    }
                } else {
                    // With only a copy CPG set, just user raw space is counted. Volumes that have
                    // a user CPG ID add nothing to the base-volume sums.
                    if (volume.getCopyCpgID() != -1
                            && volume.getUserCpgID() == -1) {
                        if (volume.getUserLdSettings().getDevType() == capacity.getDevType()) {
                            baseVolUserSpaceTotal = baseVolUserSpaceTotal + volume.getUserSpace().getTotalRaw();
                        }
                    }
                }
            }
        }
        //Volumes summation
        final TPDBaseVolumes baseVol = TPDBaseVolumes.Build(baseVolUserSpaceTotal + baseVolSnapSpaceTotal + baseVolAdminSpaceTotal,
                baseVolUserSpaceTotal, baseVolSnapSpaceTotal, baseVolAdminSpaceTotal);

        //CPGS summation
        final TPDCpgs newCpgs = makeCpgsInitial();
        // The base-volume total built above is user plus snap plus admin, for example 100 + 20 + 5
        // = 125. Build takes them in that order, and createAllDomainCapacity reads them back
        // through getUser, getCopy and getAdmin.
        long cpgsCopyDataTotal = 0;
        long cpgsCopyDataUsed = 0;
        long cpgsAdminDataTotal = 0;
        long cpgsAdminDataUsed = 0;
        long cpgsUserDataTotal = 0;
        //CPGS summation
        for (final TPDCpg cpg : cpgs) {
            // A CPG must match on its own device type and on domain. Its SD and SA LD settings
            // then decide separately whether the snap-data and user part or the snap-admin part is
            // counted; neither setting is null-checked.
            if (cpg.getDeviceType() == capacity.getDevType()
                    && ((cpg.getDomain() == null && domainName.equals("all"))
                    || (cpg.getDomain() != null && cpg.getDomain().equals(domainName)))) {

                if (cpg.getSDLdSettings().getDevType() == capacity.getDevType()) {
                    cpgsCopyDataTotal = cpgsCopyDataTotal + cpg.getSnapSpaceData().getTotalRaw();
                    cpgsCopyDataUsed = cpgsCopyDataUsed + cpg.getSnapSpaceData().getUsedRaw();
                    // User space is added only under the SD device-type match. It appears only
                    // inside the CPG total, not as separate user data.
                    cpgsUserDataTotal = cpgsUserDataTotal + cpg.getUserSpace().getTotalRaw();
                }
                if (cpg.getSALdSettings().getDevType() == capacity.getDevType()) {
                    cpgsAdminDataTotal = cpgsAdminDataTotal + cpg.getSnapSpaceAdmin().getTotalRaw();
                    cpgsAdminDataUsed = cpgsAdminDataUsed + cpg.getSnapSpaceAdmin().getUsedRaw();
                }
            }
        }

        // Unused is derived as total minus used, for example 500 - 320 = 180.
        final TPDData.Builder copyData = makeDataInitial(cpgsCopyDataTotal, cpgsCopyDataUsed,
                cpgsCopyDataTotal - cpgsCopyDataUsed);
        final TPDData.Builder adminData = makeDataInitial(cpgsAdminDataTotal, cpgsAdminDataUsed,
                cpgsAdminDataTotal - cpgsAdminDataUsed);
        newCpgs.setAdmin(adminData.build());
        newCpgs.setCopy(copyData.build());
        // Example: copy 500, admin 40 and user 1000 give a CPG total of 1540.
        newCpgs.setTotal(cpgsCopyDataTotal + cpgsAdminDataTotal + cpgsUserDataTotal);
        //CPGS summation

        final TPDVolumes newVolumes = makeVolumeInitial();
        // Volumes total is base volumes plus CPG total, for example 125 + 1540 = 1665. Unmapped is
        // always 0 here.
        newVolumes.setTotal(baseVol.getTotal() + newCpgs.getTotal());
        newVolumes.setUnmapped(0);
        newVolumes.setBaseVolumes(baseVol);
        newVolumes.setCpgs(newCpgs);


        //LDS summation
        long nonSystemLdsSize = 0;
        long totalLdsSize = 0;
        long internalData = 0;
        // System LDs go to internal data and all others to the non-system sum; both sums are added
        // into totalLdsSize.
        for (final TPDLd ld : lds) {
            if (ld.getDeviceType() == capacity.getDevType()) {
                if (ld.isSystem()) {
                    internalData = internalData + ld.getRawSize();
                } else {
                    nonSystemLdsSize = nonSystemLdsSize + ld.getRawSize();
                }
            }
        }
        totalLdsSize = internalData + nonSystemLdsSize;
        //LDS summation

        // Disks summation
        long normalUsedOK = 0;
        long normalUsedFail = 0;
        long normalUnusedFree = 0;
        long normalUnusedUninit = 0;
        long normalUnusedFail = 0;
        long spareUsedOK = 0;
        long spareUsedFail = 0;
        long spareUnusedFree = 0;
        long spareUnusedUninit = 0;
        long spareUnusedFail = 0;
        long consumableSize = 0;

        // For each matching disk, every chunk count is multiplied by the disk's chunk size and the
        // product is cast to long before it is summed. Consumable size is summed as given.
        for (final TPDSystemDisk disk : disks) {

            if (disk.getDevType() == capacity.getDevType()) {
                normalUsedOK = normalUsedOK + (long) (disk.getNormalChunks().getUsedOK() * disk.getChunkSize());
                normalUsedFail = normalUsedFail + (long) (disk.getNormalChunks().getUsedFail() * disk.getChunkSize());
                normalUnusedFree = normalUnusedFree + (long) (disk.getNormalChunks().getUnusedFree() * disk.getChunkSize());
                normalUnusedUninit = normalUnusedUninit + (long) (disk.getNormalChunks().getUnusedUninit() * disk.getChunkSize());
                normalUnusedFail = normalUnusedFail + (long) (disk.getNormalChunks().getUnusedFail() * disk.getChunkSize());

                spareUsedOK = spareUsedOK + (long) (disk.getSpareChunks().getUsedOK() * disk.getChunkSize());
                spareUsedFail = spareUsedFail + (long) (disk.getSpareChunks().getUsedFail() * disk.getChunkSize());
                spareUnusedFree = spareUnusedFree + (long) (disk.getSpareChunks().getUnusedFree() * disk.getChunkSize());
                spareUnusedUninit = spareUnusedUninit + (long) (disk.getSpareChunks().getUnusedUninit() * disk.getChunkSize());
                spareUnusedFail = spareUnusedFail + (long) (disk.getSpareChunks().getUnusedFail() * disk.getChunkSize());

                consumableSize = consumableSize + disk.getConsumableSize();
            }
        }
        // Example: spare used OK 2 and used failed 1 give used 3; unused free 10, uninitialized 4
        // and failed 1 give unused 15; the spare total is then 18.
        final long systemSpareUsed = spareUsedOK + spareUsedFail;
        final long systemSpareUnUsed = spareUnusedFree + spareUnusedUninit + spareUnusedFail;
        final long systemSpareTotal = systemSpareUsed + systemSpareUnUsed;
        // disks summation
        final TPDData.Builder spareData = makeDataInitial(systemSpareTotal, systemSpareUsed, systemSpareUnUsed);
        final TPDSystem system = makeSystemInitial();
        system.setSpare(spareData.build());
        system.setInternal(internalData);
        // With spare total 18 and internal 50, the system total is 68.
        system.setTotal(system.getSpare().getTotal() + system.getInternal());

        final TPDAllocated allocated = makeAllocatedInitial();
        // Allocated is spare unused plus all LD raw sizes, internal ones included, for example 15
        // + (50 + 900) = 965. Spare used is not added.
        allocated.setTotal(system.getSpare().getUnused() + totalLdsSize);
        allocated.setVolumes(newVolumes);
        allocated.setSystem(system);
        capacity.setAllocated(allocated);
        // The record total is the summed consumable size of matching disks.
        capacity.setTotal(consumableSize);

        // The free total is the record total minus allocated, for example 2000 - 965 = 1035, with
        // no clamping at zero. Initialized and uninitialized come only from the normal-chunk free
        // and uninit sums.
        final TPDFree free = makeFreeInitial(capacity.getTotal() - capacity.getAllocated().getTotal(),
                normalUnusedFree, normalUnusedUninit);
        capacity.setFree(free);
    }

    /**
     * Sums every record already in the list whose domain equals domainName. Called right after the
     * three per-type records, it adds exactly those three, but any earlier record with the same
     * name would be included too. The combined record gets no device type.
     */
    private static void createAllDomainCapacity(final String domainName, final List<TPDCapacity> domainCapacity) {
        final TPDCapacity capacity = makeCapacityInitial();
        // The list must be non-empty or get(0) throws. Every record in one call shares the array
        // UID, so the first entry is used.
        capacity.setArrayUID(domainCapacity.get(0).getArrayUID());
        capacity.setDomain(domainName);
        capacity.setDomainCapacity(true);
        TPDUidUtil.setUID(capacity.getArrayUID(), capacity);
        final TPDAllocated allocated = makeAllocatedInitial();
        // buildFrom turns the zeroed free value into a builder, so the loop can add to it in
        // place.
        final TPDFree.Builder free = makeFreeInitial(0, 0, 0).buildFrom();
        // Base volumes are rebuilt with Build on each match instead of being changed in place.
        TPDBaseVolumes baseVol = makeBaseVolumesInitial();
        TPDCpgs cpg = makeCpgsInitial();
        TPDData.Builder copyData = makeDataInitial(0, 0, 0);
        TPDData.Builder adminData = makeDataInitial(0, 0, 0);
        TPDVolumes volume = makeVolumeInitial();
        TPDSystem system = makeSystemInitial();
        TPDData.Builder spareData = makeDataInitial(0, 0, 0);

        for (final TPDCapacity cap : domainCapacity) {
            // Every record in the list has a domain set, so getDomain is not null here.
            if (cap.getDomain().equals(domainName)) {
                baseVol = TPDBaseVolumes.Build(baseVol.getTotal() + cap.getAllocated().getVolumes().getBaseVolumes().getTotal(),
                        baseVol.getUser() + cap.getAllocated().getVolumes().getBaseVolumes().getUser(),
                        baseVol.getCopy() + cap.getAllocated().getVolumes().getBaseVolumes().getCopy(),
                        baseVol.getAdmin() + cap.getAllocated().getVolumes().getBaseVolumes().getAdmin());
                copyData.setTotal(copyData.getTotal() + cap.getAllocated().getVolumes().getCpgs().getCopy().getTotal());
                copyData.setUsed(copyData.getUsed() + cap.getAllocated().getVolumes().getCpgs().getCopy().getUsed());
                copyData.setUnused(copyData.getUnused() + cap.getAllocated().getVolumes().getCpgs().getCopy().getUnused());
                adminData.setTotal(adminData.getTotal() + cap.getAllocated().getVolumes().getCpgs().getAdmin().getTotal());
                adminData.setUsed(adminData.getUsed() + cap.getAllocated().getVolumes().getCpgs().getAdmin().getUsed());
                adminData.setUnused(adminData.getUnused() + cap.getAllocated().getVolumes().getCpgs().getAdmin().getUnused());
                // The CPG total is summed, but the user part is not, so it stays at its initial
                // value.
                cpg.setTotal(cpg.getTotal() + cap.getAllocated().getVolumes().getCpgs().getTotal());
                volume.setTotal(volume.getTotal() + cap.getAllocated().getVolumes().getTotal());
                // Per-type records always carry unmapped 0, so this sum stays 0.
                volume.setUnmapped(volume.getUnmapped() + cap.getAllocated().getVolumes().getUnmapped());
                spareData.setTotal(spareData.getTotal() + cap.getAllocated().getSystem().getSpare().getTotal());
                spareData.setUsed(spareData.getUsed() + cap.getAllocated().getSystem().getSpare().getUsed());
                spareData.setUnused(spareData.getUnused() + cap.getAllocated().getSystem().getSpare().getUnused());
                system.setTotal(system.getTotal() + cap.getAllocated().getSystem().getTotal());
                system.setInternal(system.getInternal() + cap.getAllocated().getSystem().getInternal());
                allocated.setTotal(allocated.getTotal() + cap.getAllocated().getTotal());
                free.setTotal(free.getTotal() + cap.getFree().getTotal());
                free.setInitialized(free.getInitialized() + cap.getFree().getInitialized());
                free.setUninitialized(free.getUninitialized() + cap.getFree().getUninitialized());
                capacity.setTotal(capacity.getTotal() + cap.getTotal());
                // Per-type records never set failed or unavailable, so these sums remain 0.
                capacity.setFailed(capacity.getFailed() + cap.getFailed());
                capacity.setUnavailable(capacity.getUnavailable() + cap.getUnavailable());
            }
        }
        // The builders are built only after the loop. The results are then nested inward-out: CPGs
        // and base volumes into volumes, then volumes and system into allocated, then allocated
        // into the record.
        cpg.setCopy(copyData.build());
        cpg.setAdmin(adminData.build());
        volume.setBaseVolumes(baseVol);
        volume.setCpgs(cpg);
        system.setSpare(spareData.build());
        allocated.setVolumes(volume);
        allocated.setSystem(system);
        capacity.setAllocated(allocated);
        capacity.setFree(free.build());
        // Appended last, so a later call with the same name would also sum this combined record.
        domainCapacity.add(capacity);
    }

}
