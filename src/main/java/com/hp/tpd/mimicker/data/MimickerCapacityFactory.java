/*
 * Builds simulated capacity records for a storage array from its disks, volumes, logical disks
 * (LDs) and file storage pools, and can also write Java source that replays capacity read from a
 * live connector. getCapacity creates one TPDCapacity bucket per available device type plus
 * UNKNOWN, once for the whole array and once for each domain plus an added NONE domain. It then
 * adds figures from disks, then root volumes, then compacted LDs into those buckets. Each item
 * always goes into the UNKNOWN bucket, so that bucket holds totals across all types, and also into
 * its own type's bucket when the type is known. Volumes and LDs behind file storage pools count as
 * file volumes rather than block volumes. updateSnapSpace separately runs a simulated
 * snapshot-accounting task that rewrites snapshot usage in both the data store and the
 * configuration.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.api.TPDFeature;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.data.array.TPDDiskChunks;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.capacity.TPDAllocated;
import com.zennoro.inform.data.capacity.TPDBaseVolumes;
import com.zennoro.inform.data.capacity.TPDCapacity;
import com.zennoro.inform.data.capacity.TPDCpgs;
import com.zennoro.inform.data.capacity.TPDData;
import com.zennoro.inform.data.capacity.TPDFree;
import com.zennoro.inform.data.capacity.TPDSystem;
import com.zennoro.inform.data.capacity.TPDVolumes;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.layout.TPDVolumeLdMap;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDLdData;
import com.zennoro.inform.data.provisioning.TPDLdUsage;
import com.zennoro.inform.data.provisioning.TPDRaid;
import com.zennoro.inform.data.provisioning.TPDTpType;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.TPDVolumeSpace;
import com.zennoro.inform.data.provisioning.compact.TPDCompactedLd;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.datastore.TPDDataStore;
import com.zennoro.inform.datastore.TPDDataStoreInterface;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MimickerCapacityFactory extends MimickerAbstractFactory
{
   /**
    * Jackson type token that keeps the generic element type List<TPDCapacity> at runtime, which
    * type erasure would otherwise lose; getTypeReference hands it out.
    */
   private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDCapacity>>() {
   };

   @Override
   public TypeReference getTypeReference()
   {
      return TYPE_REFERENCE;
   }

   @Override
   public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) 
   {
	     // Reads the stored capacity from the inherited data store, keyed by the TPDCapacity class
	     // and the array's UID, rather than asking the connector.
	     return dataStore.get(TPDCapacity.class, array.getUID());
   }

   /**
    * Prepended to the generated source so that code can name capacity types without package
    * prefixes; println adds a second line break after the embedded one.
    */
   private static String PACKAGES = "import com.zennoro.inform.data.capacity.*; \n";

   /**
    * Generate the mimicker capacity java.
    * @param connector The connector.
    * @param name The name suffix of the generated class.
    * @param dest The destination.
    * @throws FileNotFoundException If an error occurs.
    */
   public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException
   {
      // The file name matches the generated public class name, as Java requires; an existing file
      // at this path is truncated, and a missing directory raises FileNotFoundException.
      PrintStream out = new PrintStream(dest + "/MimickerCapacityFactory" + name + ".java");
      out.println(HEADER);
      out.println(PACKAGES);
      out.println("public class MimickerCapacityFactory" + name + " extends MimickerCapacityFactory");
      out.println("{");
      out.println("public static List<TPDCapacity> getDefault() {");
      // Fetched once, so the returned list expression and the helper methods printed by
      // Recorder.printMethods describe the same data.
      List<TPDCapacity> capacity = connector.getCapacity();
      out.println("return ");
      // Recorder.emitList writes the list as a Java expression between the "return" and the ";"
      // printed around it.
      Recorder.emitList(capacity, out);
      out.println(";");
      out.println("}");
      Recorder.printMethods(out, capacity);
      out.println("}");
      out.flush();
      out.close();
   }

   /**
    * Generate a List of TPDCapacity objects.
    * @param array The storage array.
    * @param domains Domain list.
    * @param volumes Volume list.
    * @param filePools File storage pool list.
    * @param lds LDs list.
    * @param vvLdMaps Volume to LD maps.
    * @return The TPDCapacity lists/
    * @throws TPDOperationException If an error occurs.
    */
   protected static List<TPDCapacity> getCapacity(TPDStorageArray array, List<TPDDomain> domains,
      List<TPDVolume> volumes, List<TPDFileStoragePool> filePools, List<TPDLd> lds, Map<String, TPDVolumeLdMap> vvLdMaps)
      throws TPDOperationException
   {
      // A copy, so adding the NONE domain below leaves the caller's list unchanged.
      List<TPDDomain> domainList = new ArrayList<>(domains);

      // A null array gives a null result rather than an empty list, so callers must check for
      // null.
      if (array == null)
      {
         return null;
      }

      // Array-wide buckets. UNKNOWN is always added even when it is not an available type; if it
      // is one, the second put replaces it with an identical fresh bucket.
      List<TPDDevType> availableDevTypes = array.getAvailableDevTypes();
      Map<TPDDevType, TPDCapacity> type2capacity = new HashMap<>();
      for (TPDDevType devType : availableDevTypes)
      {
         type2capacity.put(devType, initialize(devType, null, array.getArrayUID()));
      }
      type2capacity.put(TPDDevType.UNKNOWN, initialize(TPDDevType.UNKNOWN, null, array.getArrayUID()));

      // Always add a 'NONE' domain
      domainList.add(TPDDomain.makeNoneDomain(array.getArrayUID()));
      // Keyed by domain name. Each domain gets its own full set of buckets, which initialize marks
      // as domain capacity; a repeated name replaces the earlier map.
      Map<String, Map<TPDDevType, TPDCapacity>> domain2type2capacity = new HashMap<>();
      for (TPDDomain domain : domainList)
      {
         String domainName = domain.getName();
         Map<TPDDevType, TPDCapacity> map = new HashMap<>();
         for (TPDDevType devType : availableDevTypes)
         {
            map.put(devType, initialize(devType, domainName, array.getArrayUID()));
         }
         map.put(TPDDevType.UNKNOWN, initialize(TPDDevType.UNKNOWN, domainName, array.getArrayUID()));

         domain2type2capacity.put(domainName, map);
      }

      // Names of volumes backing any file storage pool. They later mark matching volumes, and
      // through volume-to-LD maps the matching LDs, as file rather than block space.
      Set<String> fileVVs = new HashSet<>();
      if (filePools != null)
      {
         for (TPDFileStoragePool filePool : filePools)
         {
            List<String> vvs = filePool.getVvs();
            if (vvs != null && !vvs.isEmpty())
            {
               fileVVs.addAll(vvs);
            }
         }
      }

      // Disks supply total, failed, spare, free and unavailable space; volumes supply base volume
      // space; LDs supply CPG, unmapped and system internal space. All three only add into the
      // shared buckets.
      processDisks(array.getDisks(), type2capacity, domain2type2capacity);
      processVolumes(volumes, fileVVs, type2capacity, domain2type2capacity);

      // A null compacted list makes the whole result null, even though disk and volume figures
      // were already added.
      List<TPDCompactedLd> compactlds = MimickerLdFactory.getCompactedLds(lds);
      if (compactlds == null)
      {
         return null;
      }

      // IDs of LDs used by any file volume. A file volume with no LD map adds no IDs.
      Set<Long> fileLDs = new HashSet<>();
      for (String fileVV : fileVVs)
      {
         TPDVolumeLdMap vvLdMap = MimickerLdFactory.getVvLdMap(fileVV, volumes, vvLdMaps);
         if (vvLdMap != null)
         {
            fileLDs.addAll(vvLdMap.getLdIds());
         }
      }
      processLds(compactlds, fileLDs, type2capacity, domain2type2capacity);

      // Array-wide buckets come first, then each domain's. Both come from HashMaps, so order
      // within each group is not fixed. With 2 available types and 1 domain this gives 3 + 3 × 2 =
      // 9 records.
      List<TPDCapacity> capacityList = new ArrayList<>();
      capacityList.addAll(type2capacity.values());
      for (String domain : domain2type2capacity.keySet())
      {
         capacityList.addAll(domain2type2capacity.get(domain).values());
      }
      return capacityList;
   }

   /**
    * Converts each disk's chunk counts into sizes by multiplying by its chunk size. A failed disk
    * adds only its total and failed size. A disk where LDs cannot be allocated adds only its
    * unused chunks, as unavailable.
    */
   private static void processDisks(List<TPDSystemDisk> disks, Map<TPDDevType, TPDCapacity> types2Capacity,
      Map<String, Map<TPDDevType, TPDCapacity>> domain2type2capacity)
   {
      if (disks == null)
      {
         return;
      }

      for (TPDSystemDisk disk : disks)
      {
         TPDDevType diskDevType = disk.getDevType();
         long chunkSize = disk.getChunkSize();
         // Computed for every disk, failed ones included, so the total always covers all disks.
         long totalSize = disk.getTotalChunks() * chunkSize;
         long failedSize = disk.getFailedCapacity();

         TPDDiskChunks normalCh = disk.getNormalChunks();
         TPDDiskChunks spareCh = disk.getSpareChunks();

         // in chunks
         long spare = 0;
         long spareUsed = 0;
         long spareUnused = 0;
         long free = 0;
         long freeInit = 0;
         long freeUninit = 0;
         long allocated = 0;

         long unavailable = 0;

         // A failed disk skips both branches, so every chunk-based figure stays zero.
         if (!disk.getOverallState().equals(TPDOverallState.FAILED))
         {
            // Here every unused chunk, normal or spare, counts as unavailable; used chunks appear
            // only in the disk total.
            if (!disk.lsLdAllocateable())
            {
               unavailable += normalCh.getUnusedFree();
               unavailable += normalCh.getUnusedUninit();
               unavailable += spareCh.getUnusedFree();
               unavailable += spareCh.getUnusedUninit();

               // Scaled here because unavailable is not among the values scaled after this block.
               unavailable *= chunkSize;
            }
            else
            {
               // spare covers used and unused spare chunks, while spareUsed covers only the used
               // ones.
               spare = spareCh.getUsedOK();
               spareUsed = spareCh.getUsedOK();
               spare += spareCh.getUnusedFree() + spareCh.getUnusedUninit();

               // allocated covers used normal chunks and all spare chunks; unused normal chunks go
               // to free. Example with chunk size 1024: normal used 10, free 4, uninit 2; spare
               // used 1, free 3, uninit 0. That gives allocated 14336, spare 4096, spareUsed 1024,
               // spareUnused 3072, free 6144, freeInit 4096, freeUninit 2048.
               allocated = normalCh.getUsedOK() + spareCh.getUsedOK();
               allocated += spareCh.getUnusedFree() + spareCh.getUnusedUninit();

               // These four values are scaled in place, while spare, spareUsed and allocated are
               // scaled after the block; each value must be scaled exactly once.
               spareUnused = spareCh.getUnusedFree() + spareCh.getUnusedUninit();
               spareUnused *= chunkSize;

               free = normalCh.getUnusedFree() + normalCh.getUnusedUninit();
               free *= chunkSize;

               freeInit = normalCh.getUnusedFree();
               freeInit *= chunkSize;

               freeUninit = normalCh.getUnusedUninit();
               freeUninit *= chunkSize;
            }
         }

         // For failed or non-allocatable disks these are still zero, so scaling them changes
         // nothing.
         spare *= chunkSize;
         spareUsed *= chunkSize;
         allocated *= chunkSize;

         addDiskData(types2Capacity, domain2type2capacity, diskDevType, totalSize, failedSize, spare, spareUsed,
            spareUnused, allocated, free, freeInit, freeUninit, unavailable);
      }
   }

   /**
    * Disks carry no domain, so each disk is added to every domain's buckets as well as the
    * array-wide ones. In each set the UNKNOWN bucket always gets it and the type bucket gets it
    * only when the type is known, which avoids counting it twice in UNKNOWN. One typed disk with 2
    * domains plus NONE updates 2 + 3 × 2 = 8 buckets.
    */
   private static void addDiskData(Map<TPDDevType, TPDCapacity> types2Capacity,
      Map<String, Map<TPDDevType, TPDCapacity>> domain2type2capacity, TPDDevType diskDevType, long totalSize,
      long failedSize, long spare, long spareUsed, long spareUnused, long allocated, long free, long freeInit,
      long freeUninit, long unavailable)
   {
      addDiskData(types2Capacity.get(TPDDevType.UNKNOWN), totalSize, failedSize, spare, spareUsed, spareUnused,
         allocated, free, freeInit, freeUninit, unavailable);
      if (diskDevType != TPDDevType.UNKNOWN)
      {
         addDiskData(types2Capacity.get(diskDevType), totalSize, failedSize, spare, spareUsed, spareUnused, allocated,
            free, freeInit, freeUninit, unavailable);
      }

      for (String domainName : domain2type2capacity.keySet())
      {
         addDiskData(domain2type2capacity.get(domainName).get(TPDDevType.UNKNOWN), totalSize, failedSize, spare,
            spareUsed, spareUnused, allocated, free, freeInit, freeUninit, unavailable);
         if (diskDevType != TPDDevType.UNKNOWN)
         {
            addDiskData(domain2type2capacity.get(domainName).get(diskDevType), totalSize, failedSize, spare, spareUsed,
               spareUnused, allocated, free, freeInit, freeUninit, unavailable);
         }
      }
   }

   /**
    * A null bucket, such as one for a type that is not available, is ignored. Processing stops at
    * the first missing part. Total, failed and spare are added before the allocated check, so a
    * missing allocated section skips only allocated, free and unavailable.
    */
   private static void addDiskData(TPDCapacity capacity, long totalSize, long failedSize, long spareTotal,
      long spareUsed, long spareUnused, long allocated, long free, long freeInit, long freeUninit, long unavailable)
   {
      if (capacity == null)
      {
         return;
      }

      capacity.addTotal(totalSize);
      capacity.addFailed(failedSize);
      // Disks add spare space with zero internal space; internal space comes only from system LDs
      // in processLds.
      addSystemCapacity(capacity, spareTotal, spareUsed, spareUnused, 0);

      TPDAllocated allocatedObj = capacity.getAllocated();
      if (allocatedObj == null)
      {
         return;
      }

      allocatedObj.addTotal(allocated);

      // The free section is rebuilt through its builder and set back, whereas the other totals are
      // changed in place.
      TPDFree.Builder freeObj = capacity.getFree().buildFrom();
      if (freeObj == null)
      {
         return;
      }

      freeObj.addTotal(free);
      freeObj.addInitialized(freeInit);
      freeObj.addUninitialized(freeUninit);

      capacity.setFree(freeObj.build());

      capacity.addUnavailable(unavailable);
   }

   /**
    * With 2SD support the raw total is read directly. Otherwise it is derived from the logical
    * total by RAID level, and a total of 0 or -1 gives 0. RAID 0 or 1 multiplies by set size, so
    * 100 with set size 2 gives 200. RAID 5 gives value × (setSize + 1) / setSize, so 300 with set
    * size 3 gives 400, with integer division truncating. Any other RAID level gives 0.
    */
   private static long getRawValue(TPDVolumeSpace space, TPDLdData ldData, boolean supports2sd)
   {
      if (supports2sd)
      {
         return space.getTotalRaw();
      }
      else
      {
         long value = space.getTotal();

         if (value == 0 || value == -1)
         {
            return 0;
         }

         TPDRaid raid = ldData.getRaid();
         int setSize = ldData.getSetSize();

         if (raid == TPDRaid.ZERO || raid == TPDRaid.ONE)
         {
            return value * setSize;
         }
         else if (raid == TPDRaid.FIVE)
         {
            return (value * (setSize + 1)) / setSize;
         }
         else
         {
            return 0;
         }
      }
   }

   /**
    * Only root, non-system volumes count. BASE volumes without a user CPG add raw user, snapshot
    * and admin space. CPVV volumes without a copy CPG add only user space. Every other root volume
    * still goes through addVolumeCapacity, but with zero values.
    */
   private static void processVolumes(List<TPDVolume> volumes, Set<String> fileVVs,
      Map<TPDDevType, TPDCapacity> types2Capacity, Map<String, Map<TPDDevType, TPDCapacity>> domain2type2capacity)
   {
      for (TPDVolume volume : volumes)
      {
         TPDDevType vvDevType = volume.getDeviceType();
         String domainName = volume.getDomain();
         String volumeName = volume.getName();

         if (volume.getParentID() != -1 || volume.isPolicySystem())
         {
            // skip, not root or is system volume
            continue;
         }

         long user = 0;
         long copy = 0;
         long admin = 0;

         TPDTpType tpType = volume.getTpType();
         long userCpgID = volume.getUserCpgID();
         long copyCpgID = volume.getCopyCpgID();
         boolean supports2sd = volume.isSupports2SD();

         if (tpType == TPDTpType.BASE && userCpgID == -1)
         {
            user = getRawValue(volume.getUserSpace(), volume.getUserLdSettings(), supports2sd);
            copy = getRawValue(volume.getSnapSpace(), volume.getSnapLdSettings(), supports2sd);
            admin = getRawValue(volume.getAdminSpace(), volume.getAdminLdSettings(), supports2sd);
         }
         else if (tpType == TPDTpType.CPVV && copyCpgID == -1)
         {
            if (supports2sd && userCpgID == -1)
            {
               user = getRawValue(volume.getUserSpace(), volume.getUserLdSettings(), supports2sd);
            }
            else
            {
               user = getRawValue(volume.getUserSpace(), volume.getUserLdSettings(), supports2sd);
            }
         }

         // File or block is decided by whether the volume's name is among the file-pool volume
         // names.
         addVolumeCapacity(types2Capacity.get(TPDDevType.UNKNOWN), user, copy, admin, fileVVs.contains(volumeName));
         if (vvDevType != TPDDevType.UNKNOWN)
         {
            addVolumeCapacity(types2Capacity.get(vvDevType), user, copy, admin, fileVVs.contains(volumeName));
         }
         // A null domain maps to NONE, whose buckets always exist. A volume whose named domain is
         // not in the list still counts in the array-wide buckets but is skipped at domain level.
         if (domainName == null)
         {
            domainName = TPDDomain.NAME_NONE;
         }
         Map<TPDDevType, TPDCapacity> type2capacity = domain2type2capacity.get(domainName);
         if (type2capacity == null)
         {
            // No domain
            continue;
         }
         addVolumeCapacity(type2capacity.get(TPDDevType.UNKNOWN), user, copy, admin, fileVVs.contains(volumeName));
         if (vvDevType != TPDDevType.UNKNOWN)
         {
            addVolumeCapacity(type2capacity.get(vvDevType), user, copy, admin, fileVVs.contains(volumeName));
         }
      } // end of volumes loop
   }

   /**
    * Adds user + copy + admin to the chosen section's total and to its base-volume breakdown; user
    * 200, copy 50, admin 10 add 260 to each total.
    */
   private static void addVolumeCapacity(TPDCapacity capacity, long user, long copy, long admin, boolean file)
   {
      if (capacity == null)
      {
         return;
      }

      TPDAllocated allocated = capacity.getAllocated();
      if (allocated == null)
      {
         return;
      }

      TPDVolumes volumes = null;
      if (file)
      {
         volumes = allocated.getFileVolumes();
      }
      else
      {
         volumes = allocated.getBlockVolumes();
      }

      if (volumes == null)
      {
         return;
      }

      long total = user + copy + admin;
      volumes.addTotal(total);

      // The base-volume entry is rebuilt from the current one with the additions, then stored
      // back.
      TPDBaseVolumes base =
         TPDBaseVolumes.newBuilder(volumes.getBaseVolumes()).addTotal(total).addAdmin(admin).addCopy(copy)
            .addUser(user).build();
      volumes.setBaseVolumes(base);
   }

   /**
    * System LDs add their raw size only as system internal space. Other LDs are split by usage
    * into CPG admin, copy and user space, or unmapped space, then added to the same fan-out of
    * buckets as volumes.
    */
   private static void processLds(List<TPDCompactedLd> compactedLds, Set<Long> fileLDs,
      Map<TPDDevType, TPDCapacity> types2Capacity, Map<String, Map<TPDDevType, TPDCapacity>> domain2type2capacity)
   {
      for (TPDCompactedLd compactedLd : compactedLds)
      {
         TPDDevType ldDevType = compactedLd.getDeviceType();
         String domainName = compactedLd.getDomain();
         long rawSize = compactedLd.getRawSize();
         long usedRawSize = compactedLd.getUsedRawSize();
         long snapBlocks = compactedLd.getSnapBlocks();
         long thinBlocks = compactedLd.getThinBlocks();

         // The continue at the end of this block means system LDs never reach the usage handling
         // or CPG totals.
         if (compactedLd.isSystem())
         {
            addSystemCapacity(types2Capacity.get(TPDDevType.UNKNOWN), 0, 0, 0, rawSize);

            if (ldDevType != TPDDevType.UNKNOWN)
            {
               addSystemCapacity(types2Capacity.get(ldDevType), 0, 0, 0, rawSize);
            }

            if (domainName == null)
            {
               domainName = TPDDomain.NAME_NONE;
            }

            Map<TPDDevType, TPDCapacity> type2capacity = domain2type2capacity.get(domainName);
            if (type2capacity == null)
            {
               // No Domain
               continue;
            }

            addSystemCapacity(type2capacity.get(TPDDevType.UNKNOWN), 0, 0, 0, rawSize);

            if (ldDevType != TPDDevType.UNKNOWN)
            {
               addSystemCapacity(type2capacity.get(ldDevType), 0, 0, 0, rawSize);
            }

            continue;
         }

         long cpgAdmin = 0;
         long cpgAdminUsed = 0;
         long cpgCopy = 0;
         long cpgCopyUsed = 0;
         long cpgUser = 0;
         long cpgUserUsed = 0;
         long unmapped = 0;
         TPDLdUsage usage = compactedLd.getUsage();

         switch (usage)
         {
            // An admin LD counts its whole raw size as CPG admin space, with its used raw size as
            // used.
            case CPG_ADMIN:
               cpgAdmin = rawSize;
               cpgAdminUsed = usedRawSize;
               break;
            // When the feature is disabled for this LD's array, CPG_DATA and CPG_USER LDs both
            // count entirely as copy space.
            case CPG_DATA:
            case CPG_USER:
               if (TPDFeature.CPG_USER_SPACE_CAPACITY.isEnabled(compactedLd.getArrayUID()))
               {
                  if (usage == TPDLdUsage.CPG_USER)
                  {
                     cpgUser = rawSize;
                     cpgUserUsed = usedRawSize;
                  }
                  else
                  {
                     // A data LD with thin blocks splits its used size by the thin/snapshot block
                     // ratio. Example: used 1000, raw 1200, thin 3, snap 1 gives 1000 × 3 / 4 =
                     // 750 user, all used, and copy 450 with 250 used. BigInteger keeps the
                     // product from overflowing a long.
                     if (thinBlocks > 0)
                     {
                        if (snapBlocks > 0)
                        {
                           // Spread usedRawSize between user and copy
                           BigInteger usedRawSizeTmp = BigInteger.valueOf(usedRawSize);
                           BigInteger thinBlocksTmp = BigInteger.valueOf(thinBlocks);
                           long temp =
                              usedRawSizeTmp.multiply(thinBlocksTmp).divide(BigInteger.valueOf(thinBlocks + snapBlocks))
                                 .longValue();
                           cpgUser = temp;
                           cpgUserUsed = temp;
                           cpgCopy = rawSize - temp;
                           cpgCopyUsed = usedRawSize - temp;
                        }
                        else
                        {
                           // With no snapshot blocks, all used space is user space, and the rest
                           // of the raw size becomes copy space with nothing used.
                           cpgUser = usedRawSize;
                           cpgUserUsed = usedRawSize;
                           cpgCopy = rawSize - usedRawSize;
                        }
                     }
                     else
                     {
                        // With no thin blocks, the whole LD is copy space.
                        cpgCopy = rawSize;
                        cpgCopyUsed = usedRawSize;
                     }
                  }
               }
               else
               {
                  cpgCopy = rawSize;
                  cpgCopyUsed = usedRawSize;
               }
               break;
            case VOLUME:
               // Volume LDs add only their unused raw size as unmapped; other usages leave every
               // figure at zero, but are still passed along.
               unmapped = rawSize - usedRawSize;
               break;
            default:
               break;
         }

         // File or block is decided by whether this LD's ID is used by a file volume.
         boolean file = fileLDs.contains(compactedLd.getID());
         addCpgCapacity(types2Capacity.get(TPDDevType.UNKNOWN), cpgAdmin, cpgAdminUsed, cpgCopy, cpgCopyUsed, cpgUser,
            cpgUserUsed, unmapped, file);

         if (ldDevType != TPDDevType.UNKNOWN)
         {
            addCpgCapacity(types2Capacity.get(ldDevType), cpgAdmin, cpgAdminUsed, cpgCopy, cpgCopyUsed, cpgUser,
               cpgUserUsed, unmapped, file);
         }

         if (domainName == null)
         {
            domainName = TPDDomain.NAME_NONE;
         }

         Map<TPDDevType, TPDCapacity> type2capacity = domain2type2capacity.get(domainName);
         if (type2capacity == null)
         {
            // No domain
            continue;
         }

         addCpgCapacity(type2capacity.get(TPDDevType.UNKNOWN), cpgAdmin, cpgAdminUsed, cpgCopy, cpgCopyUsed, cpgUser,
            cpgUserUsed, unmapped, file);
         if (ldDevType != TPDDevType.UNKNOWN)
         {
            addCpgCapacity(type2capacity.get(ldDevType), cpgAdmin, cpgAdminUsed, cpgCopy, cpgCopyUsed, cpgUser,
               cpgUserUsed, unmapped, file);
         }
      }
   }

   /**
    * The section total grows by the CPG total plus unmapped space. Each CPG entry gets total,
    * used, and free as total minus used, so 750 total with 750 used adds 0 free. Processing stops
    * at the first missing part; a missing admin entry also skips copy and user.
    */
   private static void addCpgCapacity(TPDCapacity capacity, long cpgAdmin, long cpgAdminUsed, long cpgCopy,
      long cpgCopyUsed, long cpgUser, long cpgUserUsed, long unmapped, boolean file)
   {
      if (capacity == null)
      {
         return;
      }

      long cpgsTotal = cpgAdmin + cpgCopy + cpgUser;
      long volumesTotal = cpgsTotal + unmapped;

      TPDAllocated allocated = capacity.getAllocated();
      if (allocated == null)
      {
         return;
      }

      TPDVolumes volumes = null;
      if (file)
      {
         volumes = allocated.getFileVolumes();
      }
      else
      {
         volumes = allocated.getBlockVolumes();
      }

      if (volumes == null)
      {
         return;
      }

      volumes.addTotal(volumesTotal);
      volumes.addUnmapped(unmapped);
      TPDCpgs cpgs = volumes.getCpgs();

      if (cpgs == null)
      {
         return;
      }

      cpgs.addTotal(cpgsTotal);

      if (cpgs.getAdmin() == null)
      {
         return;
      }

      TPDData admin = cpgs.getAdmin();
      cpgs.setAdmin(TPDData.newBuilder(admin).add(cpgAdmin, cpgAdminUsed, cpgAdmin - cpgAdminUsed).build());
      TPDData copy = cpgs.getCopy();
      if (copy == null)
      {
         return;
      }

      cpgs.setCopy(TPDData.newBuilder(copy).add(cpgCopy, cpgCopyUsed, cpgCopy - cpgCopyUsed).build());

      TPDData user = cpgs.getUser();
      if (user == null)
      {
         return;
      }

      cpgs.setUser(TPDData.newBuilder(user).add(cpgUser, cpgUserUsed, cpgUser - cpgUserUsed).build());
   }

   /**
    * System total grows by spare plus internal. Disks call this with internal 0 and system LDs
    * with zero spare, so both feed one total.
    */
   private static void addSystemCapacity(TPDCapacity capacity, long spareTotal, long spareUsed, long spareUnused,
      long internal)
   {
      if (capacity == null)
      {
         return;
      }

      TPDAllocated allocated = capacity.getAllocated();
      if (allocated == null)
      {
         return;
      }

      TPDSystem system = allocated.getSystem();
      if (system == null)
      {
         return;
      }

      system.addTotal(spareTotal + internal);
      system.addInternal(internal);

      TPDData spare = system.getSpare();
      if (spare == null)
      {
         return;
      }

      system.setSpare(TPDData.newBuilder(spare).add(spareTotal, spareUsed, spareUnused).build());
   }

   /**
    * The UID is "<arrayUID>-capacity-<devType>", plus "-<domain>" for domain buckets. Array-wide
    * buckets keep a null domain and are not flagged as domain capacity here.
    */
   private static TPDCapacity initialize(TPDDevType devType, String domain, String arrayUID)
   {
      TPDCapacity capacity = TPDCapacity.makeInitial();
      capacity.setDevType(devType);
      capacity.setDomain(domain);
      capacity.setParentUID(arrayUID);
      StringBuilder uidBuf = new StringBuilder();
      uidBuf.append(arrayUID).append("-capacity-").append(devType.toString());

      if (domain != null)
      {
         uidBuf.append("-").append(domain);
         capacity.setDomainCapacity(true);
      }

      capacity.setUID(uidBuf.toString());
      return capacity;
   }
   
   /**
    * Creates an "ss_accounting" task and builds its text log. It then sets the snapshot used space
    * of each virtual copy that is not a remote-copy snapshot to a quarter of its virtual total,
    * using long division, so 4096 becomes 1024. Updated volumes go to the data store and into a
    * replacement configuration volume list. The task details are set before the task is fired, and
    * the task ID is returned.
    */
   protected static long updateSnapSpace(TPDStorageArray array, Configuration config,
		  		List<TPDArrayTask> tasks, Configuration.DataTrackerInfo dataTrackerInfo, String userName) throws TPDException 
   { 
     	//create 'ss_accounting' task
	   	String taskName = "ss_accounting";
	   	TPDArrayTask task = MimickerArrayTaskFactory.createTask(taskName, "snapspace_accounting", array.getArrayUID(), tasks, dataTrackerInfo, userName);
	   	Calendar taskStartTime = task.getStartTime();
	   	task.getEndTime();
	   	//record task actions
	   	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
	   	StringBuilder taskDetailsBuilder = new StringBuilder();
	   	// Every log line uses this formatted task start time, not the moment each volume is
	   	// processed.
	   	String formattedTime = format.format(taskStartTime.getTime());
         // A single calculation time shared by all updated volumes.
         Calendar spaceCalcTime = Calendar.getInstance();

	   	taskDetailsBuilder.append(task.getID() + " snapspace_accounting ss_accounting active\n");
	   	
	   	taskDetailsBuilder.append("\n");
	   	
	   	taskDetailsBuilder.append(formattedTime + " Created     task.\n");
	   	taskDetailsBuilder.append(formattedTime + " Started     snapshot usage data collection process for VVs.\n");
         
         TPDDataStoreInterface dataStore = TPDDataStore.getInstance();
         List<TPDVolume> volumes = config.getVolumes();
         List<TPDVolume> updatedVolumes = new ArrayList<TPDVolume>();
         for(TPDVolume volume : volumes)
         {
            // update snapshot usage
            // check for snap vv and remote copy rel vv
            // if it is a snap vv and not remote copy rel vv 
            if (volume.isVirtualCopy() && !volume.isRemoteCopySnapshot())
            {
               TPDVolume.Builder volumeBuilder = TPDVolume.newBuilder(volume);
               long se_virtual = volume.getVirtualSpace().getTotal();
               TPDVolumeSpace snapVolSpace = volume.getSnapSpace();
               float se_used = snapVolSpace.getUsed();
               volumeBuilder.setSnapSpace(TPDVolumeSpace.newBuilder(snapVolSpace).setUsed(se_virtual / 4).build());
               volumeBuilder.setSpaceCalcTime(spaceCalcTime);
               TPDVolume volumeUpdated = volumeBuilder.build();

               // Put into DataStore
               dataStore.put(volumeUpdated);
               // The same updated object goes to both the data store and the new list, so the
               // configuration matches the store.
               updatedVolumes.add(volumeUpdated);

	   		taskDetailsBuilder.append(formattedTime + "  Updated     snapshot usage data for VV " + volume.getName() + "\n");
	   		taskDetailsBuilder.append(formattedTime + "  Updated     Snapshot " + volume.getName() + " uses 0 MB SA 0 MB SD 0 MB SD2 MB space \n");
            }
            else
            {
               // Other volumes are kept as they are, so the new list keeps the original order.
               updatedVolumes.add(volume);
            }
         }

	   	//Update task details
	   	
         // Update Configuration volume
         config.setVolumes(updatedVolumes);
         // Details are attached before fireTask so the fired task carries the full log.
         MimickerArrayTaskFactory.setTaskDetails(task, taskDetailsBuilder.toString());
	   	
	   	MimickerArrayTaskFactory.fireTask(task.getID(), tasks, true);
	   	
	   	return task.getID();   	
   }
}
