/*
 * Produces one row of simulated per-disk statistics for each disk of the configured array, through
 * a single lazily created shared instance. Each row holds the disk ID, the parts of its active
 * port, its device type and its speed, followed by a list of counters. The first four fields,
 * joined by commas, form the key under which those counters are saved with addToPreviousMap.
 */
package com.hp.tpd.mimicker.data.genperf.realtime;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.data.array.TPDSystemDisk;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * This class is singleton instance to provide disk specific statistical information.
 * This will be used if disk information is requested with the getstatpd command.
 * Information is generated for every disk of the configured array.
 */
public class MimickerPdRealTimeData extends MimickerBaseRealTimeData {

   /**
    * Shared instance, created on the first call to getInstance and kept afterwards.
    */
   private static MimickerPdRealTimeData instance = null;

   /**
    * Synchronized so that two threads making the first call at once cannot create two instances.
    */
   public synchronized static MimickerPdRealTimeData getInstance() {
      if (instance == null) {
         instance = new MimickerPdRealTimeData();
      }
      return instance;
   }

   private MimickerPdRealTimeData() {
   }

   @Override
   public List<Object> getStats(Configuration mimcikerConfig, String command) {
      List<Object> pdPerformanceList = new ArrayList<Object>();
      // Read once, so every disk in this call is given the same timestamp.
      long timestamp = System.currentTimeMillis();
      List<TPDSystemDisk> disks = mimcikerConfig.getArray().getDisks();
      for (TPDSystemDisk tpdDisk : disks) {
         List<Object> diskPerf = new ArrayList<Object>();
         diskPerf.add(String.valueOf(tpdDisk.getID()));
         List<String> diskPortList = new ArrayList<String>();
         String activePort = getActivePort(tpdDisk);
         // Split on colons, so a value printed as 1:2:3 becomes the three entries 1, 2 and 3; text
         // with no colon gives one entry.
         for (String position : activePort.split(":")) {
            diskPortList.add(position);
         }
         diskPerf.add(diskPortList);
         diskPerf.add(tpdDisk.getDevType().name());
         diskPerf.add(String.valueOf(tpdDisk.getSpeed().getSpeed()));
         // The key is built before the counters are appended, so it holds only the ID, the port
         // list (printed by its toString, e.g. [1, 2, 3]), the type and the speed; a disk with the
         // same four values maps to the same saved counters.
         String pdIdentifier = StringUtils.join(diskPerf, ",");
         List<String> statsCounterValues = generateStatsData(timestamp, pdIdentifier);
         diskPerf.add(statsCounterValues);
         // Saved under the same key that was passed to generateStatsData.
         addToPreviousMap(pdIdentifier, statsCounterValues);
         pdPerformanceList.add(diskPerf);
      }
      return pdPerformanceList;
   }

   /**
    * Loops are checked in the order A0, B0, A1, B1 and each match overwrites the earlier one, so
    * the last primary path with a non-null port wins: if A0 and B1 both qualify, B1's port is
    * returned; if none qualify, the disk position is used.
    */
   private String getActivePort(TPDSystemDisk tpdSystemDisk) {
      String activePort = tpdSystemDisk.getPosition().toString();
      if (tpdSystemDisk.getLoopA0() != null) {
         if (tpdSystemDisk.getLoopA0().isPrimaryPath()) {
            if (tpdSystemDisk.getLoopA0().getPort() != null) {
               activePort = tpdSystemDisk.getLoopA0().getPort().toString();
            }
         }
      }
      if (tpdSystemDisk.getLoopB0() != null) {
         if (tpdSystemDisk.getLoopB0().isPrimaryPath()) {
            if (tpdSystemDisk.getLoopB0().getPort() != null) {
               activePort = tpdSystemDisk.getLoopB0().getPort().toString();
            }
         }
      }
      if (tpdSystemDisk.getLoopA1() != null) {
         if (tpdSystemDisk.getLoopA1().isPrimaryPath()) {
            if (tpdSystemDisk.getLoopA1().getPort() != null) {
               activePort = tpdSystemDisk.getLoopA1().getPort().toString();
            }
         }
      }
      if (tpdSystemDisk.getLoopB1() != null) {
         if (tpdSystemDisk.getLoopB1().isPrimaryPath()) {
            if (tpdSystemDisk.getLoopB1().getPort() != null) {
               activePort = tpdSystemDisk.getLoopB1().getPort().toString();
            }
         }
      }
      return activePort;
   }
}
