/*
 * Builds a mock component-statistics report. The constructor reads the request parameters and the
 * node list to pick one of three layouts: at-time, compare-by, or a plain time series. It also
 * works out the sample count, interval and start time. getDefault then adds one randomly filled
 * TPDSysReporterStatCmp per row to the shared TPDSysReporterResult. Rows are labelled by node ID
 * (at-time), by timestamp (time series), or by "timestamp:nodeID" for each sample and node
 * (compare-by), and the TPD version decides which cache fields are filled, zeroed or left unset.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.TPDSysReporterStatCmp;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;
import com.zennoro.inform.data.util.TPDCalculateUtil;

import java.util.ArrayList;
import java.util.List;

public class MimickerCmpSysReporterResult {

   public static final double NO_VALUE = 0.00;
   private int numberOfSamples = 0;
   private boolean isAtTime = false;
   List<TPDControllerNode> nodes;
   String arrayUID;
   TPDVersion tpdVersion;
   private boolean isCompareBy = false;
   private int sampleTimeInterval = 0;
   private Long beginTime;
   /**
    * Count of nodes shown per sample in compare-by mode; it is capped at nodes.size() so that
    * nodes.get(j) in getDefault stays in range.
    */
   private int numberofNodes;
   /**
    * A single result object per instance: getDefault fills it and returns this same object on
    * every call, replacing its records.
    */
   private TPDSysReporterResult result = new TPDSysReporterResult();

   public MimickerCmpSysReporterResult(TPDSysReporterOp params, List<TPDControllerNode> nodes,
         TPDVersion tpdVersion) {
      this.tpdVersion = tpdVersion;
      this.nodes = nodes;
      this.arrayUID = params.getArrayUID();

      if (!params.isAtTimeReport()) {
         if (params.getCompareByParams() != null) {
            // The second compare-by parameter is read as a count of objects, and a non-numeric
            // string makes parseInt throw NumberFormatException; for example, a count of "4" with
            // 2 nodes gives numberofNodes 2.
            int numofObject = Integer.parseInt((String) params.getCompareByParams().get(1));
            isCompareBy = true;
            if (numofObject < nodes.size()) {
               numberofNodes = numofObject;
            } else {
               numberofNodes = nodes.size();
            }
         }
         // beginTime depends on both the sample count and the interval, so those two are computed
         // first.
         numberOfSamples = PerformanceMimickerUtils.getSampleCount(params);
         sampleTimeInterval = PerformanceMimickerUtils.sampleTimeInterval(params);
         beginTime = PerformanceMimickerUtils.getBeginTime(params, numberOfSamples, sampleTimeInterval);
      } else {
         isAtTime = true;
         result.setAtTime(System.currentTimeMillis());
         isAtTime = true;
         // At-time mode gives one row per node, so getDefault indexes nodes directly with the
         // sample index; beginTime stays null because only the node-ID label is used here.
         numberOfSamples = nodes.size();
         result.setAtTime(System.currentTimeMillis());
      }
   }

   /**
    * Compare-by label that joins the sample timestamp and the node ID with a colon, e.g. "1600:3".
    */
   private String getXTime(int index, TPDControllerNode node) {
      return getXTime(index) + ':' + getXTime(node);
   }

   private String getXTime(TPDControllerNode node) {
      return new Long(node.getID()).toString();
   }

   /**
    * Timestamp of a sample index, found as beginTime plus index intervals; with beginTime 1000,
    * interval 300 and index 2 this gives "1600". It needs beginTime, so only the time-based modes
    * call it.
    */
   private String getXTime(int index) {
      Long nextTime = beginTime + (index * sampleTimeInterval);
      return nextTime.toString();
   }

   /**
    * Builds a new record list on each call, so repeated calls give new random values. Compare-by
    * yields numberOfSamples × numberofNodes records ordered by sample and then node, e.g. 5
    * samples and 2 nodes give 10; the other modes give one record per sample.
    */
   public TPDSysReporterResult getDefault() {
      List<TPDBaseObject> records = new ArrayList<TPDBaseObject>();
      for (int i = 0; i < numberOfSamples; i++) {
         if (isAtTime) {
            TPDSysReporterStatCmp statCmp = createTPDSysReporterStatCmp();
            statCmp.setXitem(getXTime(nodes.get(i)));
            records.add(statCmp);
         } else if (isCompareBy) {
            for (int j = 0; j < numberofNodes; j++) {
               TPDSysReporterStatCmp statCmp = createTPDSysReporterStatCmp();
               statCmp.setXitem(getXTime(i, nodes.get(j)));
               records.add(statCmp);
            }
         } else {
            TPDSysReporterStatCmp statCmp = createTPDSysReporterStatCmp();
            statCmp.setXitem(getXTime(i));
            records.add(statCmp);
         }
      }
      result.setRecords(records);
      return result;
   }

   /**
    * Fills each metric from getRandomValue with the matching PerformanceRandomValues constant;
    * tpdVersion must not be null because each version gate calls greaterThanEquals on it.
    */
   private TPDSysReporterStatCmp createTPDSysReporterStatCmp() {
      TPDSysReporterStatCmp statCmp = new TPDSysReporterStatCmp();

      statCmp.setReadHitsPsec(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.READ_HIT_PSECS));
      statCmp.setReadMissPsec(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.READ_MISS_PSECS));
      statCmp.setReadPsec(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.READ_PSECS));
      statCmp.setReadHitPercent(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.READ_HIT_PERCENT));
      statCmp.setWriteHitsPsec(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.WRITE_HIT_PSECS));
      statCmp.setWriteMissPsec(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.WRITE_MISS_PSECS));
      statCmp.setWritePsec(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.WRITE_PSECS));
      statCmp.setWriteHitPercent(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.WRITE_HIT_PERCENT));
      statCmp.setAccessPsec(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.ACCESS_PSECS));
      statCmp.setLockBlockPsec(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.LOCK_BLOCK_PSEC));

      statCmp.setDelayAckNL(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.DELAY_ACK));
      statCmp.setDelayAckFC10(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.DELAY_ACK));
      if (tpdVersion.greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.2.1.46"))) {
         statCmp.setDelayAckFC15(NO_VALUE);
      } else {
         statCmp.setDelayAckFC15(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.DELAY_ACK));
      }
      statCmp.setDelayAckSSD150(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.DELAY_ACK));
      if (tpdVersion.greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.1.3.226"))) {
         statCmp.setDelayAckSSD100(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.DELAY_ACK));
      }
      statCmp.setPageFree(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.PAGE));
      statCmp.setPageClean(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.PAGE));
      statCmp.setPageWrite1(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.PAGE));
      statCmp.setPageWriten(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.PAGE));
      statCmp.setPageWriteSched(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.PAGE));
      statCmp.setPageWriting(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.PAGE));
      statCmp.setPageRecov(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.PAGE));

      statCmp.setDirtyPagesNL(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.DIRTY_PAGES));
      statCmp.setDirtyPagesFC10(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.DIRTY_PAGES));
      if (tpdVersion.greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.2.1.46"))) {
         statCmp.setDirtyPagesFC15(NO_VALUE);
      } else {
         statCmp.setDirtyPagesFC15(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.DIRTY_PAGES));
      }
      statCmp.setDirtyPagesSSD150(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.DIRTY_PAGES));
      if (tpdVersion.greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.1.3.226"))) {
         statCmp.setDirtyPagesSSD100(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.DIRTY_PAGES));
      }

      statCmp.setMaxDirtyPagesNL(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_DIRTY_PAGES));
      statCmp.setMaxDirtyPagesFC10(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_DIRTY_PAGES));
      if (tpdVersion.greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.2.1.46"))) {
         statCmp.setMaxDirtyPagesFC15(NO_VALUE);
      } else {
         statCmp.setMaxDirtyPagesFC15(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_DIRTY_PAGES));
      }
      statCmp.setMaxDirtyPagesSSD150(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_DIRTY_PAGES));
      if (tpdVersion.greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.1.3.226"))) {
         statCmp.setMaxDirtyPagesSSD100(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_DIRTY_PAGES));
      }

      // Parent and array UID are both the request's array UID, so each record is tied to the
      // requested array.
      statCmp.setParentUID(this.arrayUID);
      statCmp.setArrayUID(this.arrayUID);

      return statCmp;
   }

}
