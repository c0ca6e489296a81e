package com.hp.tpd.mimicker.data.genperf.realtime;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.data.provisioning.TPDQos;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

/**
 * This class is singleton instance to provide QoS specific statistical information.
 * Information is generated for every QoS rule of the configuration.
 */
public class MimickerQoSRealTimeData extends MimickerBaseRealTimeData {

   private static MimickerQoSRealTimeData instance = null;

   /**
    * Synchronized so that concurrent first calls create only one instance.
    */
   public synchronized static MimickerQoSRealTimeData getInstance() {
      if (instance == null) {
         instance = new MimickerQoSRealTimeData();
      }
      return instance;
   }

   @Override
   public List<Object> getStats(Configuration mimickerConfig, String command) {
      List<Object> qosPerformanceList = new ArrayList<Object>();
      List<TPDQos> tpdQoss = mimickerConfig.getQosList();
      Random randomGenerator = new Random();
      // One timestamp is shared by every QoS rule in this call.
      long timestamp = System.currentTimeMillis();

      // Row order is fixed: configured values, "-" placeholders and random queue values, then the
      // histogram pair and the delay pair. Consumers read by position.
      for (TPDQos tpdQos : tpdQoss) {
         List<Object> qosList = new ArrayList<Object>();
         //QoSEntity ID. Expected only 1 value in the list.
         qosList.add(String.valueOf(tpdQos.getID()));
         //target type. Expected only 1 value in the list.
         qosList.add(String.valueOf(tpdQos.getTargetType().getID()));
         //QoSEntity name. Expected only 1 value in the list.
         qosList.add(tpdQos.getName());
         //domain name. Expected only 1 value in the list.
         if (tpdQos.getDomain() != null) {
            // A missing domain is shown as "-" rather than left out, so later positions do not
            // shift.
            qosList.add(tpdQos.getDomain());
         } else {
            qosList.add("-");
         }
         //Enable rule or not. Expected only 1 value in the list.
         if (tpdQos.getEnable()) {
            // Enabled is written as 1 and disabled as 0.
            qosList.add(String.valueOf(1));
         } else {
            qosList.add(String.valueOf(0));
         }
         //priority. Expected only 1 value in the list.
         qosList.add(String.valueOf(tpdQos.getPriority().getID()));
         //Set by the QoS rules. Expected only 1 value in the list.
         qosList.add(String.valueOf(tpdQos.getMaxLimitIops()));
         //Set by the QoS rules. Expected only 1 value in the list.
         qosList.add(String.valueOf(tpdQos.getMinGoalIops()));
         //Set by the QoS rules. Expected only 1 value in the list.
         qosList.add(String.valueOf(tpdQos.getMaxLimitBandwidth()));
         //Set by the QoS rules. Expected only 1 value in the list.
         qosList.add(String.valueOf(tpdQos.getMinGoalBandwidth()));
         //Set by the QoS rules. Expected only 1 value in the list.
         qosList.add(String.valueOf(tpdQos.getLatencyGoal()));
         //-. Expected only 1 value in the list.
         qosList.add("-");
         //-. Expected only 1 value in the list.
         qosList.add("-");
         //Limits IOPS calculated from inputs. Expected only 1 value in the list.
         qosList.add(String.valueOf(tpdQos.getMaxLimitIops()));
         //Goal IOPS calculated from inputs. Expected only 1 value in the list.
         qosList.add(String.valueOf(tpdQos.getMinGoalIops()));
         //-. Expected only 1 value in the list.
         qosList.add("-");
         //Limits BWS calculated from inputs. Expected only 1 value in the list.
         qosList.add(String.valueOf(tpdQos.getMaxLimitBandwidth()));
         //Goal BWS calculated from inputs. Expected only 1 value in the list.
         qosList.add(String.valueOf(tpdQos.getMinGoalBandwidth()));
         //-. Expected only 1 value in the list.
         qosList.add("-");
         //-. Expected only 1 value in the list.
         qosList.add("-");
         //Limits latency calculated from inputs. Expected only 1 value in the list.
         qosList.add(String.valueOf(tpdQos.getLatencyGoal()));
         //-. Expected only 1 value in the list.
         qosList.add("-");
         //-. Expected only 1 value in the list.
         qosList.add("-");
         //-. Expected only 1 value in the list.
         qosList.add("-");
         //-. Expected only 1 value in the list.
         qosList.add("-");
         //-. Expected only 1 value in the list.
         qosList.add("-");
         //Actual Enforced the QoS limitations. Expected only 1 value in the list.
         qosList.add(String.valueOf(tpdQos.getMaxLimitIops()));
         //Actual Enforced the QoS limitations. Expected only 1 value in the list.
         qosList.add(String.valueOf(tpdQos.getMaxLimitBandwidth()));
         //Actual Enforced the QoS limitations. Expected only 1 value in the list.
         qosList.add(String.valueOf(tpdQos.getLatencyGoal()));
         List<Object> qosKeyList = new ArrayList<Object>(qosList);
         //Random Status representation for Queued. Expected only 1 value in the list
         qosList.add(String.valueOf(randomGenerator.nextDouble() * 10));
         //Random Status representation for Child Queued. Expected only 1 value in the list
         qosList.add(String.valueOf(randomGenerator.nextDouble() * 10));
         //Random Status representation for child Queued. Expected only 1 value in the list
         qosList.add(String.valueOf(randomGenerator.nextDouble() * 10));
         //Random Status representation for Queued. Expected only 1 value in the list
         qosList.add(String.valueOf(randomGenerator.nextDouble() * 10));
         //Random Status representation for Queued. Expected only 1 value in the list
         qosList.add(String.valueOf(randomGenerator.nextDouble() * 10));
         //Random Status representation for Queued. Expected only 1 value in the list
         qosList.add(String.valueOf(randomGenerator.nextDouble() * 10));
         //Random Status representation for Queued. Expected only 1 value in the list
         qosList.add(String.valueOf(randomGenerator.nextDouble() * 10));
         //Random Status representation for Queued. Expected only 1 value in the list
         qosList.add(String.valueOf(randomGenerator.nextDouble() * 10));
         //Random Status representation for Queued. Expected only 1 value in the list
         qosList.add(String.valueOf(randomGenerator.nextDouble() * 10));

         //Read and Write histogram
         String qosStatIdentifier = StringUtils.join(qosKeyList, ",");
         // The key is the configured part of the row, joined by commas. It leaves out the random
         // queue values drawn above on this call.
         List<String> statsCounterValues = generateStatsData(timestamp, qosStatIdentifier);
         addToPreviousMap(qosStatIdentifier.toString(), statsCounterValues);
         // The same row joined by spaces gives a second, distinct key. The second histogram list
         // gets its own counters.
         String qosStatIdentifier1 = StringUtils.join(qosKeyList, " ");
         List<String> statsCounterValues1 = generateStatsData(timestamp, qosStatIdentifier1);
         addToPreviousMap(qosStatIdentifier1.toString(), statsCounterValues1);
         List<Object> qosStats = new ArrayList<Object>();
         qosStats.add(statsCounterValues);
         qosStats.add(statsCounterValues1);
         // Both histogram lists are appended as one nested element.
         qosList.add(qosStats);
         //Delay Mean
         String qosDelayStatIdentifier = StringUtils.join(qosKeyList, "-");
         List<String> delayStatsCounterValues = generateStatsData(timestamp, qosDelayStatIdentifier);
         addToPreviousMap(qosDelayStatIdentifier.toString(), delayStatsCounterValues);
         String qosDelayStatIdentifier1 = StringUtils.join(qosKeyList, ".");
         List<String> delatStatsCounterValues1 = generateStatsData(timestamp, qosDelayStatIdentifier1);
         addToPreviousMap(qosDelayStatIdentifier1.toString(), delatStatsCounterValues1);
         List<Object> qosDelayStats = new ArrayList<Object>();
         qosDelayStats.add(delayStatsCounterValues);
         qosDelayStats.add(delatStatsCounterValues1);
         qosList.add(qosDelayStats);
         // The row now ends with two nested pairs: histograms, then delays.
         qosPerformanceList.add(qosList);
      }

      return qosPerformanceList;
   }

}
