package com.hp.tpd.mimicker.data.genperf.realtime;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.data.port.TPDPort;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is singleton instance to provide port specific statistical information.
 * This will be used if port information is requested with the getstatport command.
 * Information is generated for every port of the configured array, irrespective of
 * the port type.
 */
public class MimickerPortRealTimeData extends MimickerBaseRealTimeData {

   private static MimickerPortRealTimeData instance = null;

   /**
    * Synchronized so that concurrent first calls create only one instance.
    */
   public synchronized static MimickerPortRealTimeData getInstance() {
      if (instance == null) {
         instance = new MimickerPortRealTimeData();
      }
      return instance;
   }

   private MimickerPortRealTimeData() {
   }

   @Override
   public List<Object> getStats(Configuration mimcikerConfig, String command) {
      List<Object> portPerformanceList = new ArrayList<Object>();
      //Retrieve all port information.
      List<TPDPort> allTpdPorts = mimcikerConfig.getArray().getAllPorts();
      // One timestamp is shared by every port in this call.
      long timestamp = System.currentTimeMillis();
      for (TPDPort tpdPort : allTpdPorts) {
         List<Object> portPerf = new ArrayList<Object>();
         //The port id node:slot:port is built as a list of its three parts.
         List<String> portID = new ArrayList<String>();
         // The three parts are stored separately, so the row does not depend on how the lpid
         // prints itself.
         portID.add(String.valueOf(tpdPort.getLpid().getNode()));
         portID.add(String.valueOf(tpdPort.getLpid().getSlot()));
         portID.add(String.valueOf(tpdPort.getLpid().getPort()));
         portPerf.add(portID);
         //Generate data statistics in array in list format.
         String dataIdentifier = tpdPort.getLpid().toString() + "-data";
         List<String> dataStatsCounter = generateStatsData(timestamp, dataIdentifier);
         portPerf.add(dataStatsCounter);
         //Generate control statistics in array in list format.
         String controlIdentifier = tpdPort.getLpid().toString() + "-control";
         List<String> controlStatsCounter = generateStatsData(timestamp, controlIdentifier);
         portPerf.add(controlStatsCounter);
         //Add the counter information to map.
         addToPreviousMap(dataIdentifier, dataStatsCounter);
         addToPreviousMap(controlIdentifier, controlStatsCounter);
         portPerformanceList.add(portPerf);
      }
      return portPerformanceList;
   }
}
