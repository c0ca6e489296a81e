/*
 * Builds a mock CPU-statistics report in one of three layouts chosen by the constructor: at-time
 * (one row per node/CPU group), compare-by (every group for each sample) or a plain time series.
 * getGroupbyData turns each node's CPUs into NODE/CPU entries and passes them to the shared
 * group-by helper. The resulting groups label the rows and also drive summary output. getDefault
 * either writes summary records per group or fills the shared TPDSysReporterResult with random
 * TPDSysReporterStatCpu rows.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.hp.tpd.mimicker.data.genperf.data.TPDNodeCpuSysReporterGroupBys;
import com.hp.tpd.mimicker.data.genperf.helper.MimickerSysReporterUtils;
import com.hp.tpd.mimicker.data.genperf.interfaces.MimickerSysReporterChartOptions;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.node.TPDControllerCPU;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.TPDSysReporterStatCpu;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.ArrayList;
import java.util.List;

public class MimickerCpuSysReporterResult implements MimickerSysReporterChartOptions {

   private int numberOfSamples = 0;
   private boolean isAtTime = false;
   List<TPDControllerNode> nodes;
   String arrayUID;
   private int numberOfNodeCpus = 0;
   private boolean isCompareBy = false;
   private int sampleTimeInterval = 0;
   private Long beginTime;
   private int cpuCount;
   private TPDSysReporterResult result = new TPDSysReporterResult();
   /**
    * Groups returned by getGroupbyData, each one a List used as a row label; this stays null in
    * plain time-series mode.
    */
   private List groupedNodeCPUs;
   private TPDSysReporterOp params;

   public MimickerCpuSysReporterResult(TPDSysReporterOp params, List<TPDControllerNode> nodes) {
      // nodes is assigned before getGroupbyData is called below, because that method reads the
      // field.
      this.nodes = nodes;
      this.params = params;
      this.arrayUID = params.getArrayUID();
      // Reads the first node, so nodes must not be empty or this throws IndexOutOfBoundsException.
      cpuCount = nodes.get(0).getCpuCount();

      if (!params.isAtTimeReport()) {
         if (params.getCompareByParams() == null) {
            numberOfSamples = PerformanceMimickerUtils.getSampleCount(params);
            sampleTimeInterval = PerformanceMimickerUtils.sampleTimeInterval(params);
            beginTime = PerformanceMimickerUtils.getBeginTime(params, numberOfSamples, sampleTimeInterval);
         } else {
            isCompareBy = true;
            groupedNodeCPUs = getGroupbyData(params);
            numberOfNodeCpus = groupedNodeCPUs.size();
            numberOfSamples = PerformanceMimickerUtils.getSampleCount(params);
            sampleTimeInterval = PerformanceMimickerUtils.sampleTimeInterval(params);
            beginTime = PerformanceMimickerUtils.getBeginTime(params, numberOfSamples, sampleTimeInterval);
         }
      } else {
         isAtTime = true;
         groupedNodeCPUs = getGroupbyData(params);
         // At-time mode gives one row per group, so the sample count equals the number of groups.
         numberOfSamples = groupedNodeCPUs.size();
         result.setAtTime(System.currentTimeMillis());
      }
   }

   private String getXTime(List nodeCPU) {
      return MimickerSysReporterUtils.getXtime(nodeCPU);
   }

   private String getXTime(int index) {
      Long nextTime = beginTime + (index * sampleTimeInterval);
      return nextTime.toString();
   }

   private String getXTime(int index, List node) {
      return getXTime(index) + ':' + getXTime(node);
   }

   /**
    * Any exception from building summary objects is printed and swallowed, so the records may be
    * left partly filled while getDefault still returns.
    */
   private void setSummaryRecords(List<TPDBaseObject> records, List<String> dataTypeOptions, List suffix) {
      try {
         PerformanceMimickerUtils.createTpdSysReporterCpuSummaryObject(records, dataTypeOptions, suffix, this.arrayUID);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Runs one summary pass per group; with no groups, as in plain time-series mode, a single pass
    * runs with a null suffix.
    */
   private void appendSummaryData(List<TPDBaseObject> records) {
      if (groupedNodeCPUs != null && groupedNodeCPUs.size() > 0) {
         for (int j = 0; j < groupedNodeCPUs.size(); j++) {
            setSummaryRecords(records, params.getPerfDataTypeOptions(), (List) groupedNodeCPUs.get(j));
         }
      } else {
         setSummaryRecords(records, params.getPerfDataTypeOptions(), null);
      }
   }

   /**
    * Summary-only requests (summary data with no detail option) get summary records and no per-CPU
    * rows. Otherwise compare-by yields numberOfSamples × group count records, e.g. 4 samples and 3
    * groups give 12, and the other modes give one record per sample.
    */
   public TPDSysReporterResult getDefault() {
      List<TPDBaseObject> records = new ArrayList<TPDBaseObject>();
      long space = 9999L;
      long range = 0;
      if (numberOfSamples >= 7) {
         range = numberOfSamples / 7;
      } else {
         range = numberOfSamples;
      }
      //if summary report, no need to breakdown per cpu
      if ((params.isSummaryData() && !MimickerSysReporterUtils.summaryDataWithDetailOption(params.getPerfDataTypeOptions()))) {
      	if (params.isSummaryData()) {
      	   appendSummaryData(records);
      	}
      } else {
	      for (int i = 0; i < numberOfSamples; i++) {
	         if (i % range == 0L) {
	            space += space / 10;
	         }
	         if (isAtTime) {
	            List groupedNodeCpu = (List) groupedNodeCPUs.get(i);
	            TPDSysReporterStatCpu nodeCpu = createTpdSysReporterObject();
	            nodeCpu.setXitem(getXTime(groupedNodeCpu));
	            records.add(nodeCpu);
	         } else if (isCompareBy) {
	            for (int nodeCpuNumber = 0; nodeCpuNumber < numberOfNodeCpus; nodeCpuNumber++) {
	               List groupedNodeCpu = (List) groupedNodeCPUs.get(nodeCpuNumber);
	               TPDSysReporterStatCpu nodeCpu = createTpdSysReporterObject();
	               nodeCpu.setXitem(getXTime(i, groupedNodeCpu));
	               records.add(nodeCpu);
	            }
	         } else {
	            TPDSysReporterStatCpu nodeCpu = createTpdSysReporterObject();
	            nodeCpu.setXitem(getXTime(i));
	            records.add(nodeCpu);
	         }
	      }
      }
      result.setRecords(records);
      return result;
   }

   /**
    * The system share is drawn by passing 100 - user to getRandomValue, and idle takes the
    * remainder, so user, system and idle always add to 100; for example, user 30 and sys 50 give
    * idle 20.
    */
   private TPDSysReporterStatCpu createTpdSysReporterObject() {

      TPDSysReporterStatCpu statCpu = new TPDSysReporterStatCpu();
      long userPercent = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.USER_CPU_PERCENT);
      statCpu.setUserPercent(userPercent);
      long sysPercent = PerformanceMimickerUtils.getRandomValue(100 - userPercent);
      statCpu.setSysPercent(sysPercent);
      statCpu.setIdlePercent(100 - userPercent - sysPercent);
      statCpu.setIntrPs(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.CPU_INTERRUPTS));
      statCpu.setCtxtPs(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.CPU_CONTEXT_SW));

      statCpu.setParentUID(this.arrayUID);
      statCpu.setArrayUID(this.arrayUID);

      return statCpu;
   }

   /**
    * Lists one NODE/CPU entry per CPU of each node with both IDs as strings, so node 1 with CPUs 0
    * and 1 gives (1,0) and (1,1). executeGroupBy then groups these entries by the request
    * parameters, and callers cast each element of the result to List.
    */
   @Override
   public List getGroupbyData(TPDSysReporterOp params) {
      List<TPDControllerCPU> cpulist = new ArrayList<TPDControllerCPU>();
      List<TPDNodeCpuSysReporterGroupBys> nodeCpuList = new ArrayList<TPDNodeCpuSysReporterGroupBys>();
      List groupedCpu = new ArrayList();
      TPDNodeCpuSysReporterGroupBys nodeCpu;
      for (TPDControllerNode node : nodes) {
         long nodeid = node.getID();
         cpulist = node.getCPUs();
         for (TPDControllerCPU cpu : cpulist) {
            nodeCpu = new TPDNodeCpuSysReporterGroupBys();
            nodeCpu.setCPU(String.valueOf(cpu.getID()));
            nodeCpu.setNODE(String.valueOf(nodeid));
            nodeCpuList.add(nodeCpu);
         }
      }
      groupedCpu = MimickerSysReporterUtils
            .executeGroupBy(params, "TPDNodeCpuSysReporterGroupBys", nodeCpuList);

      return groupedCpu;

   }

}
