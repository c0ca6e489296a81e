package com.hp.tpd.mimicker.data;

import com.hp.tpd.mimicker.data.genperf.TPDStatsMetrics;
import com.hp.tpd.mimicker.data.genperf.TPDStatsRealTimeUtils;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.stats.TPDDiskStatsRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Produces synthetic disk stats records for a fixed list of disks.
 */
public class MimickerDiskStatsFactory{
  List<TPDSystemDisk> pdList;
  /**
   * the last metric values, advanced on every call to getDefault()
   */
  private static HashMap<TPDStatsMetrics, Double> prevValue = new HashMap<TPDStatsMetrics, Double>();


 /**
  * initialises prevValue with random metric values from TPDStatsRealTimeUtils
  */
  static{
    // prevValue is static, so all instances share one series, and a getDefault() call on any
    // instance advances it.
    prevValue = TPDStatsRealTimeUtils.getTPDStatsRandomValues();
  }
  public MimickerDiskStatsFactory(List<TPDSystemDisk> pd){
    pdList=pd;
  }

  /**
   * Advances the metric values in prevValue and creates a disk stats record for each disk
   */
  protected List<TPDDiskStatsRecord> getDefault() {

    List<TPDDiskStatsRecord> records= new ArrayList<TPDDiskStatsRecord>();
    HashMap<TPDStatsMetrics, Double> value = new HashMap<TPDStatsMetrics, Double>();
    // amounts to be added to each metric in prevValue
    HashMap<TPDStatsMetrics,Double> valueToAdd = TPDStatsRealTimeUtils.getTPDStatsValueToAdd();
    // move prevValue values over by the amount to be added
    for (TPDStatsMetrics key : prevValue.keySet()) {
      // valueToAdd must hold every key in prevValue, or unboxing its null throws
      // NullPointerException. Keys found only in valueToAdd are dropped.
      value.put(key, prevValue.get(key)+ valueToAdd.get(key));
    }
    // keep the updated values for the next call
    prevValue = value;
    // iterate through the list of disks passed in the constructor and create the records for each of them from value
    for (TPDSystemDisk bo : pdList) {
      TPDDiskStatsRecord diskStatsRecord = new TPDDiskStatsRecord();
      diskStatsRecord.setID(bo.getID());
      // All disks in one call get records built from the same values.
      diskStatsRecord.setRecord(TPDStatsRealTimeUtils.setStatsRecord(value));
      diskStatsRecord.setArrayUID(bo.getArrayUID());
      // Takes the record's array UID, so setArrayUID must run first.
      TPDUidUtil.setUID(diskStatsRecord.getArrayUID(), diskStatsRecord);
      records.add(diskStatsRecord);
    }
    return records;
  }




  /**
   * Gets the disk stats for the ID
   */
  protected TPDDiskStatsRecord getDiskStats(long diskID) {
    // Each lookup advances the shared values, so two calls for the same disk return different
    // numbers. getDefault() never returns null, so the check below always passes.
    List<TPDDiskStatsRecord> diskStats =getDefault();
    TPDDiskStatsRecord disk = null;
    if (diskStats != null) {
    disk = ConfigUtil.getTPDBaseObjectById(diskID, diskStats);
      return disk;
    }
    return disk;
  }

}
