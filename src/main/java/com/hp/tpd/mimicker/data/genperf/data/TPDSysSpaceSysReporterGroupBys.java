package com.hp.tpd.mimicker.data.genperf.data;

/**
 * Class encapsulates the fields corresponding to the group bys required for the request to the TPD controller
 * to get the performance data
 */

public class TPDSysSpaceSysReporterGroupBys {
     
     /**
      * There are only two values. Both stay null until set and are stored exactly as passed,
      * including empty or null.
      */
     private String DOM_NAME;
     
     private String DISK_TYPE;

     public String getDOM_NAME() {
          return DOM_NAME;
     }

     
     public void setDOM_NAME(String DOM_NAME) {
          this.DOM_NAME = DOM_NAME;
     }

     
     public String getDISK_TYPE() {
          return DISK_TYPE;
     }

     
     public void setDISK_TYPE(String DISK_TYPE) {
          this.DISK_TYPE = DISK_TYPE;
     }
     
     

   
}
