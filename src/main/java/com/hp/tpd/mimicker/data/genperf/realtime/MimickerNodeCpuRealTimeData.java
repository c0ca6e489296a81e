package com.hp.tpd.mimicker.data.genperf.realtime;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.data.node.TPDControllerCPU;
import com.zennoro.inform.data.node.TPDControllerNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * This class is responsible for generating the statistical performance corresponding to node CPUs
 * in real time.
 */
public class MimickerNodeCpuRealTimeData extends MimickerBaseRealTimeData {

   private static MimickerNodeCpuRealTimeData instance = null;

   /**
    * Synchronized so that two threads making the first call cannot each create an instance.
    */
   public synchronized static MimickerNodeCpuRealTimeData getInstance() {
      if (instance == null) {
         instance = new MimickerNodeCpuRealTimeData();
      }
      return instance;
   }

   private MimickerNodeCpuRealTimeData() {
   }

   @Override
   public List<Object> getStats(Configuration mimcikerConfig, String command) {
      List<Object> nodeCpuPerformanceList = new ArrayList<Object>();
      //Retrieve the node information from array
      List<TPDControllerNode> tpdControllerNodeList = mimcikerConfig.getNodes();
      // A new generator on every call. Only the random ranges matter, not a repeatable sequence.
      Random randomGenerator = new Random();
      // One reading for all nodes in a call, so every row carries the same time. nanoTime is not
      // wall-clock time and only means something as a difference between two readings.
      long timeInNanoSeconds = System.nanoTime();
      //Parse the initial node information
      for (TPDControllerNode tpdControllerNode : tpdControllerNodeList) {
         // Row order is node id, time, the user/nice/system/idle per-CPU lists, then the eight
         // scalar counters below.
         List<Object> nodeCpuPerf = new ArrayList<Object>();
         //Passing node Id. Expected only 1 value in the list.
         nodeCpuPerf.add(String.valueOf(tpdControllerNode.getID()));
         //passing current time.Expected only 1 value in the list.
         nodeCpuPerf.add(String.valueOf(timeInNanoSeconds));
         //User time per CPU. Expected a list with one value per CPU
         List<String> userCpuTimeStats = generateCpuStats(tpdControllerNode.getID(), tpdControllerNode.getCPUs(), "user");
         nodeCpuPerf.add(userCpuTimeStats);
         //Nice time per CPU. Expected a list with one value per CPU
         List<String> niceCpuTimeStats = generateCpuStats(tpdControllerNode.getID(), tpdControllerNode.getCPUs(), "nice");
         nodeCpuPerf.add(niceCpuTimeStats);
         //System time per CPU. Expected a list with one value per CPU
         List<String> systemCpuTimeStats = generateCpuStats(tpdControllerNode.getID(), tpdControllerNode.getCPUs(), "system");
         nodeCpuPerf.add(systemCpuTimeStats);
         //Idle time per CPU. Expected a list with one value per CPU
         List<String> idleCpuTimeStats = generateCpuStats(tpdControllerNode.getID(), tpdControllerNode.getCPUs(), "idle");
         nodeCpuPerf.add(idleCpuTimeStats);
         //Identifier to map the previous statistical information.Individual information can be increased.
         StringBuilder identifierBuilder = new StringBuilder();
         // For node 1 the key is "1-cpustats". It cannot clash with the per-type keys such as
         // "1-user".
         identifierBuilder.append(tpdControllerNode.getID()).append("-").append("cpustats");
         List<String> previousValue = new ArrayList<String>();
         //Retrieve from previous statistical representation of CPU statistical information.
         previousValue = getValueFromPreviousMap(identifierBuilder.toString());
         //Page In
         double pageInStat = randomGenerator.nextDouble() * 1000;
         //Add the previous value with current value.
         if (previousValue != null) {
            // Indexes 0 to 7 here must match the order in which otherCpuStats is stored further
            // down.
            pageInStat += Double.valueOf(previousValue.get(0));
         }
         //Store the page in information.
         nodeCpuPerf.add(String.valueOf(pageInStat));
         //Page Out
         double pageOutStat = randomGenerator.nextDouble() * 1000;
         //Add the previous value with current value.
         if (previousValue != null) {
            pageOutStat += Double.valueOf(previousValue.get(1));
         }
         //Store the page out information.
         nodeCpuPerf.add(String.valueOf(pageOutStat));
         //swapIn
         double swapInStat = randomGenerator.nextDouble() * 1000;
         //Add the previous value with current value.
         if (previousValue != null) {
            swapInStat += Double.valueOf(previousValue.get(2));
         }
         //Store the swapIn information.
         nodeCpuPerf.add(String.valueOf(swapInStat));
         //swapOut
         double swapOutStat = randomGenerator.nextDouble() * 1000;
         //Add the previous value with current value.
         if (previousValue != null) {
            swapOutStat += Double.valueOf(previousValue.get(3));
         }
         //Store the swapOut information.
         nodeCpuPerf.add(String.valueOf(swapOutStat));
         //interrupts
         double interruptStat = randomGenerator.nextDouble() * Math.pow(10.0, 2.0);
         //Add the previous value with current value.
         if (previousValue != null) {
            interruptStat += Double.valueOf(previousValue.get(4));
         }
         //Store the interrupts information.
         nodeCpuPerf.add(String.valueOf(interruptStat));
         //context switches
         double contextSwitchStat = randomGenerator.nextDouble() * Math.pow(10.0, 2.0);
         //Add the previous value with current value.
         if (previousValue != null) {
            contextSwitchStat += Double.valueOf(previousValue.get(5));
         }
         //Store the contextSwitch information.
         nodeCpuPerf.add(String.valueOf(contextSwitchStat));
         //Boot Time
         double beginTimeStat = randomGenerator.nextDouble() * Math.pow(10.0, 10.0);
         //Keep the previous boot time once it has been generated.
         if (previousValue != null) {
            // Boot time is replaced rather than added, so it stays fixed after the first call.
            beginTimeStat = Double.valueOf(previousValue.get(6));
         }
         //Store the BoodTime information.
         nodeCpuPerf.add(String.valueOf(beginTimeStat));
         //procs
         double procsStat = randomGenerator.nextDouble() * Math.pow(10.0, 10.0);
         //Add the previous value with current value.
         if (previousValue != null) {
            procsStat += Double.valueOf(previousValue.get(7));
         }
         //Store the processes information.
         nodeCpuPerf.add(String.valueOf(procsStat));
         // The order of this list is the contract for the previousValue indexes read above. Keep
         // the two in step.
         List<String> otherCpuStats = new ArrayList<String>();
         otherCpuStats.add(String.valueOf(pageInStat));
         otherCpuStats.add(String.valueOf(pageOutStat));
         otherCpuStats.add(String.valueOf(swapInStat));
         otherCpuStats.add(String.valueOf(swapOutStat));
         otherCpuStats.add(String.valueOf(interruptStat));
         otherCpuStats.add(String.valueOf(contextSwitchStat));
         otherCpuStats.add(String.valueOf(beginTimeStat));
         otherCpuStats.add(String.valueOf(procsStat));
         addToPreviousMap(identifierBuilder.toString(), otherCpuStats);
         nodeCpuPerformanceList.add(nodeCpuPerf);
      }
      return nodeCpuPerformanceList;
   }

   /**
    * The first call for a node and type gives each CPU a random value from 0 to 1e8. Later calls
    * add 0 to 1000 to that CPU's previous value, so the counters only grow. The key is
    * "<nodeID>-<statType>", for example "0-user". If the CPU list gets longer between calls,
    * previousValue.get(i) throws.
    */
   private List<String> generateCpuStats(long nodeID, List<TPDControllerCPU> tpdCpus, String statType) {
      Random randomGenerator = new Random();
      List<String> cpuStatsCounter = new ArrayList<String>();
      //Identifier to map the previous statistical information.Individual information can be increased.
      StringBuilder identifierBuilder = new StringBuilder();
      identifierBuilder.append(nodeID).append("-").append(statType);
      List<String> previousValue = new ArrayList<String>();
      //Retrieve from previous statistical representation of CPU statistical information.
      previousValue = getValueFromPreviousMap(identifierBuilder.toString());
      //Go through CPUs and add the stats.
      for (int i = 0; i < tpdCpus.size(); i++) {
         double cpuTime = 0;
         // This draw is overwritten when a previous value exists, but it still advances the
         // generator.
         cpuTime = randomGenerator.nextDouble() * Math.pow(10.0, 8.0);
         //Information with previous cpu statistical information is added to the current output.
         if (previousValue != null) {
            cpuTime = Double.parseDouble(previousValue.get(i)) + randomGenerator.nextDouble() * 1000;
         }
         cpuStatsCounter.add(String.valueOf(cpuTime));
      }
      //Update the mapping of previous CPU statistical value.
      addToPreviousMap(identifierBuilder.toString(), cpuStatsCounter);
      return cpuStatsCounter;
   }
}
