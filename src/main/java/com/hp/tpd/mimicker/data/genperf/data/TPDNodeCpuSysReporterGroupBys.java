package com.hp.tpd.mimicker.data.genperf.data;

/**
 * Class encapsulates the fields corresponding to the group bys required for the request to the TPD controller
 * to get the performance data
 */

public class TPDNodeCpuSysReporterGroupBys {
     
     /**
      * Both values stay null until set. The setters accept any String, including null or empty,
      * without checks.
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
