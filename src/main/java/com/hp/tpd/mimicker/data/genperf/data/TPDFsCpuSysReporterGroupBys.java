package com.hp.tpd.mimicker.data.genperf.data;

/**
 * Class encapsulates the fields corresponding to the group bys required for the request to the TPD controller
 * to get the performance data
 */

public class TPDFsCpuSysReporterGroupBys {
     
     /**
      * NODE and CPU are held as Strings, not numbers. Nothing here parses them or checks their
      * range.
      */
     private String NODE;
     
     private String CPU;

     public String getNODE() {
          return NODE;
     }

     
     public void setNODE(String NODE) {
          this.NODE = NODE;
     }

     
     public String getCPU() {
          return CPU;
     }

     
     public void setCPU(String CPU) {
          this.CPU = CPU;
     }

     
}
