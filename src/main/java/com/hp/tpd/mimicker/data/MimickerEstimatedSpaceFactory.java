/*
 * Estimates the free space available for logical-disk creation in a simulated array and returns a
 * TPDEstimatedSpace stamped with the array's UID. One path starts from LD settings. It resolves
 * the RAID level, set size and parity count, gets per-domain capacities from
 * MimickerCapacityFactory, and scales the unassigned free space of the chosen device type by the
 * data share of each set. The other path starts from a disk-pattern string. It parses a -devid
 * model list and chunk-count bounds from the pattern, sums the unused free chunk space of matching
 * disks, and treats half of that as usable.
 */
package com.hp.tpd.mimicker.data;

import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.capacity.TPDCapacity;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.layout.TPDVolumeLdMap;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDEstimatedSpace;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDRaid;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.op.TPDLdSettingsOp;
import com.zennoro.inform.data.user.TPDDomain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MimickerEstimatedSpaceFactory {

    private static String PACKAGES =
            "import com.zennoro.inform.data.event.internal.TPDEventComponentType;\n";

    /**
     * Binary size units; getValue divides a disk's consumable size by GiB to derive default chunk
     * bounds.
     */
    public final static long KiB = 1024;
    public final static long MiB = KiB * KiB;
    public final static long GiB = MiB * KiB;
    public final static long TiB = GiB * KiB;

    // TODO: take into account snp_spc, usr_spc, volume growth and VStore
    protected static TPDEstimatedSpace getEstimatedSpace(
            final TPDLdSettingsOp settings,
            final List<TPDDomain> domains,
            final TPDStorageArray array,
            final List<TPDVolume> volumes,
            final List<TPDCpg> cpgs,
            final List<TPDLd> lds,
            final List<TPDSystemDisk> disks,
            final List<TPDFileStoragePool> fileStoragePools,
            final Map<String,TPDVolumeLdMap> vvLdMaps)
                    throws TPDOperationException {

        final TPDEstimatedSpace estSpace = new TPDEstimatedSpace();
        estSpace.setArrayUID(array.getArrayUID());
        TPDUidUtil.setUID(array.getArrayUID(), estSpace);

        // setSize stays 0 when neither the settings nor the RAID defaults below supply one, and
        // calcSpaceFromRaid divides by it, so it must be nonzero by the time that method runs.
        int setSize = 0;
        // When the settings give no RAID level, raid starts at 1.
        int raid = 1;// raid 1 default

        if (settings.getRaid() != null) {
            raid = settings.getRaid().getRaid();
        }

        if (settings.getSetSize() != null) {
            setSize = settings.getSetSize().getActual();
        } else {
            if (raid == TPDRaid.ZERO.getStateValue()) {
                setSize = 1;
            }
            if (raid == TPDRaid.ONE.getStateValue()) {
                setSize = 2;
            }
            if (raid == TPDRaid.FIVE.getStateValue()) {
                setSize = 4;
            }
            if (raid == TPDRaid.SIX.getStateValue()) {
                setSize = 8;
            }
        }

        // Parity members per set are 1 for RAID 5, 2 for RAID 6 and none otherwise;
        // calcSpaceFromRaid subtracts them from setSize to get the data share of each set.
        int parityDisk = 0;
        if (raid ==TPDRaid.FIVE.getStateValue()) {
            parityDisk = 1;
        }else if (raid ==TPDRaid.SIX.getStateValue()) {
            parityDisk = 2;
        }
        MimickerLdSettingsFactory.validateLdSettings(raid, setSize);
        final List<TPDCapacity> domainCapacity = MimickerCapacityFactory.getCapacity(array, domains,
                volumes, fileStoragePools,lds, vvLdMaps);
        final TPDDevType deviceType = MimickerCpgFactory.getDiskType(settings.getDiskPattern());
        // The device type is passed by name because calcSpaceFromRaid compares it with the enum
        // names of the capacity entries.
        calcSpaceFromRaid(domainCapacity, estSpace, deviceType.name(), setSize, parityDisk, raid);
        return estSpace;

    }

    /**
     * Fills estSpace from a capacity entry that has no domain and whose device type name equals
     * devType; if several entries match, the last one wins, and if none match, estSpace keeps its
     * initial values.
     */
    private static void calcSpaceFromRaid(final List<TPDCapacity> domainCapacity,
                                            final TPDEstimatedSpace estSpace,
                                            final String devType,
                                            final int setSize,
                                            final int parityDisk,
                                            final int raid) throws TPDOperationException
     {
        long setFree = 0L;
        for (TPDCapacity cap : domainCapacity) {
            if (cap.getDomain() == null) {
                if (cap.getDevType().name().equals(devType)) {
                    // raid is compared with the literal 1 here. Example: with 800 free and setSize
                    // 2, raid 1 gives 400; RAID 5 with setSize 4 and one parity member gives
                    // 800*(4-1)/4 = 600. Multiplying before dividing keeps the integer result
                    // exact for whole sets.
                    if (raid ==1) setFree = cap.getFree().getTotal()/setSize;
                    else setFree = cap.getFree().getTotal()*(setSize-parityDisk)/setSize+ 0L;
                    estSpace.setFree(setFree);
                    // FreeRaw keeps the undivided free total, while FreeClean mirrors the computed
                    // free value.
                    estSpace.setFreeRaw(cap.getFree().getTotal());
                    estSpace.setFreeClean(estSpace.getFree());
                }
            }
        }
    }

    // Estimates the space available for LD creation, considering only the disks that match the disk pattern
    // (for example a subset of disk models given with -devid).
    protected static TPDEstimatedSpace getEstimatedSpace(final String diskPattern, final TPDStorageArray array,  final List<TPDSystemDisk> disks) throws TPDOperationException {

        final TPDEstimatedSpace estSpace = new TPDEstimatedSpace();
        final TPDDevType deviceType = MimickerCpgFactory.getDiskType(diskPattern);
        // model is null only when diskPattern is null; in that case no disk is counted and freeRaw
        // stays 0.
        final String[] model = getModelList(diskPattern, disks);
      //parameter related to the total disk chunks, like -tc_lt (total chunk less than) 900
        final int tc_gt = getValue(deviceType, diskPattern,"-tc_gt",disks); //total chunk greater than
        // Absent upper bounds get a default in getValue from the disks' consumable size, while
        // absent lower bounds default to 0. All four comparisons below are strict, so a disk with
        // no unused free chunks is never counted.
        final int tc_lt = getValue(deviceType, diskPattern,"-tc_lt",disks);
      //parameter related to the free disk chunks, like -fc_lt (free chunk less than) 900
        final int fc_gt = getValue(deviceType, diskPattern,"-fc_gt",disks);
        final int fc_lt = getValue(deviceType, diskPattern,"-fc_lt",disks);
        long freeRaw=0;
        for(TPDSystemDisk disk:disks){
             // A disk is counted once for each entry in the model list that equals its model, so a
             // model repeated in -devid adds its disks again.
             if(disk.getDevType()==deviceType && model != null){
                 for(String modelType:model){
               if((disk.getModel().equals(modelType))
                        &&(disk.getNormalChunks().getUnusedFree()<fc_lt)
                        &&(disk.getNormalChunks().getUnusedFree()>fc_gt)
                          &&(disk.getTotalChunks()> tc_gt)
                          &&(disk.getTotalChunks() < tc_lt)){
                         // Raw space adds unused free chunks times chunk size; for example, 100
                         // chunks with a chunk size of 1024 add 102400.
                         freeRaw += disk.getNormalChunks().getUnusedFree()*disk.getChunkSize();
                 }
                }
             }
        }
        //For estimation, assume only half of the raw space is usable
        estSpace.setFree(freeRaw/2L);

        estSpace.setFreeRaw(freeRaw);
        estSpace.setFreeClean(estSpace.getFree());
        estSpace.setArrayUID(array.getArrayUID());
        TPDUidUtil.setUID(array.getArrayUID(), estSpace);
            return estSpace;


    }

    //Extract a certain value from the disk-pattern, like -tc_lt 940
    private static int getValue(final TPDDevType deviceType, final String diskPattern,final String param, final List<TPDSystemDisk> disks){

        // With a null pattern, every parameter resolves to 0.
        if (diskPattern != null) {
            // Tokens are split on single spaces, so a parameter must be followed directly by its
            // number. A parameter that is the last token throws ArrayIndexOutOfBoundsException,
            // and a non-numeric value throws NumberFormatException.
            final String[] patterns = diskPattern.split(" ");
            String type =null;
            for (int i = 0; i < patterns.length; i++) {
                if (patterns[i].equals(param)) {
                     type = patterns[i + 1];
                     return Integer.parseInt(type);
               }
            }
           // Only the two upper bounds get a default. The first disk of the given type sets it to
           // (consumable size / GiB) + 1 with integer division, so 900*GiB + 5 gives 901. With no
           // disk of that type, the method returns 0 and no disk can pass the strict less-than
           // test.
           if(type==null&&(param.equals("-fc_lt")||param.equals("-tc_lt"))){
               for(TPDSystemDisk disk:disks){
                   if(disk.getDevType()==deviceType){
                       return (int)(disk.getConsumableSize()/GiB)+1;
                   }
               }
           }
        }
          return 0;

    }

    //return the disk model
    private static String[] getModelList (final String diskPattern, final List<TPDSystemDisk> disks){
        // A null pattern gives null, which makes the caller count no disks.
        if (diskPattern != null) {
                final String[] patterns = diskPattern.split(" ");
                String type =null;
                for (int i = 0; i < patterns.length; i++) {
                    // Only the first -devid is used; the token after it is a comma-separated list
                    // of models.
                    if (patterns[i].equals("-devid")) {
                          type = patterns[i + 1];
                          break;
                    }
                }

                if(type!=null){
                    String[] models=null;
                    models = type.split(",");
                    return models;
                }
              // Without -devid, every distinct model among all disks is returned in first-seen
              // order regardless of device type; the caller still filters disks by type.
              if(type==null){
                  int i =0;

                  List<String> modelList=new ArrayList<String>();
                  for(TPDSystemDisk disk: disks){
                      if(!modelList.contains(disk.getModel())){modelList.add(disk.getModel());}
                  }
                  String[] models=new String[modelList.size()];
                  for(String modelName:modelList){
                      models[i]=modelName;
                      i++;
                  }
                  return models;
              }


        }

     return null;
    }

}
