package com.hp.tpd.mimicker.data.genperf.data;

/**
 * Class encapsulates the fields corresponding to the group bys required for the request to the TPD controller
 * to get the performance data
 */

public class TPDFpgSysReporterGroupBys {
     
     /**
      * These fields have package access, so other classes in this package can read or assign them
      * directly without going through the setters.
      */
     String FPG_NAME;
     
     String FPG_ID;
     
     String NODE;

     public String getFPG_NAME() {
          return FPG_NAME;
     }

     
     public void setFPG_NAME(String FPG_NAME) {
          this.FPG_NAME = FPG_NAME;
     }

     
     public String getFPG_ID() {
          return FPG_ID;
     }

     
     public void setFPG_ID(String FPG_ID) {
          this.FPG_ID = FPG_ID;
     }

     
     public String getNODE() {
          return NODE;
     }

     
     public void setNODE(String NODE) {
          this.NODE = NODE;
     }

     

     
}
