/*
 * Picks the real-time statistics generator for a stats command by checking which command name the
 * text contains, then hands the same configuration and command to that generator's getStats. The
 * checks run in a fixed order and the first match wins, and each generator is reached through its
 * getInstance. A command that matches none of the names is logged as an error and yields an empty
 * list.
 */
package com.hp.tpd.mimicker.data.genperf.realtime;

import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.share.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * This class will provide the required class based on the command
 */
public class MimickerRealTimeDataFactory {

   /**
    * Used only to report unsupported commands.
    */
   private static Logger logger = Logger.getLogger(MimickerRealTimeDataFactory.class);
   
   private static MimickerRealTimeDataFactory instance = null;

   /**
    * Synchronized lazy creation, so concurrent first calls share one factory.
    */
   public synchronized static MimickerRealTimeDataFactory getInstance() {
      if (instance == null) {
         instance = new MimickerRealTimeDataFactory();
      }
      return instance;
   }

   private MimickerRealTimeDataFactory() {
   }

   /**
    * This will return the RealTime data for the different String Command
    *
    * @param mimickerConfig the mimicker configuration
    * @param command the stats command
    * @return the generated stats, empty if the command is not supported
    */
   public List<Object> getStats(Configuration mimickerConfig, String command) {
      MimickerBaseRealTimeData mimickerBaseRealTimeData = null;
      // Matching uses contains, not equality, so options or surrounding text are allowed:
      // getstatport -ni selects the port generator. The command must be non-null, or contains
      // throws a NullPointerException.
      if (command.contains("getstatvlun")) {
         mimickerBaseRealTimeData = MimickerVlunRealTimeData.getInstance();
      } else if (command.contains("getstatpd")) {
         mimickerBaseRealTimeData = MimickerPdRealTimeData.getInstance();
      } else if (command.contains("getstatport")) {
         mimickerBaseRealTimeData = MimickerPortRealTimeData.getInstance();
      } else if (command.contains("getstatcpu")) {
         mimickerBaseRealTimeData = MimickerNodeCpuRealTimeData.getInstance();
      } /*CMP VV: "getstatcmp -v" has to be checked before "getstatcmp" */ else if (command.contains("getstatcmp -v")) {
         mimickerBaseRealTimeData = MimickerCMPVVRealTimeData.getInstance();
      } else if (command.contains("getstatcmp")) {
         mimickerBaseRealTimeData = MimickerNodeCacheRealTimeData.getInstance();
      } else if (command.contains("getstatrcvv")) {
         mimickerBaseRealTimeData = MimickerRemoteCopyVolumeRealTimeData.getInstance();
      } else if (command.contains("getstatrcopy")) {
         mimickerBaseRealTimeData = MimickerRemoteCopyLinksRealTimeData.getInstance();
      } else if (command.contains("getstatvvc")) {
         mimickerBaseRealTimeData = MimickerVirtualVolumeRealTimeData.getInstance();
      } else if (command.contains("getstatiscsi")) {
         mimickerBaseRealTimeData = MimickerIscsiPortRealTimeData.getInstance();
      } else if (command.contains("{getstatqos}")) {
         mimickerBaseRealTimeData = MimickerQoSRealTimeData.getInstance();
      } else if (command.contains("getstatisession")) {
         mimickerBaseRealTimeData = MimickerISessionPortRealTimeData.getInstance();
      } else if (command.contains("getstatfcoe")) {
         mimickerBaseRealTimeData = MimickerFcoeRealTimeData.getInstance();
      }  
      // Starts empty so callers get a non-null list even when no generator matched.
      List<Object> mimickedStatsData = new ArrayList<Object>();
      if (mimickerBaseRealTimeData != null) {
         mimickedStatsData = mimickerBaseRealTimeData.getStats(mimickerConfig, command);
      } else {
         logger.errorf("Mimicker does not supports that stats for the command %s", command);
      }
      return mimickedStatsData;
   }
}
