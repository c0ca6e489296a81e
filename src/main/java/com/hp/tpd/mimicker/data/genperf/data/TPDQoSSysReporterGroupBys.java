/*
 * Carries five String values through getter and setter pairs. The fields have no access modifier,
 * so code in the same package can read or change them directly without the accessors, and any
 * logic later added to a getter or setter would not cover that access.
 */
package com.hp.tpd.mimicker.data.genperf.data;

/**
 * Class encapsulates the fields corresponding to the group bys required for the request to the TPD controller
 * to get the performance data
 */

public class TPDQoSSysReporterGroupBys {
     
     String TARGET_TYPE;
     
     String TARGET_NAME;
     
     /**
      * Held as a String with no parsing, like BW_LIMIT_KBPS below, so any text, including an empty
      * string, is accepted.
      */
     String IOPS_LIMIT;
     
     String BW_LIMIT_KBPS;
     
     String DOM_NAME;

     public String getTARGET_TYPE() {
          return TARGET_TYPE;
     }

     
     public void setTARGET_TYPE(String TARGET_TYPE) {
          this.TARGET_TYPE = TARGET_TYPE;
     }

     
     public String getTARGET_NAME() {
          return TARGET_NAME;
     }

     
     public void setTARGET_NAME(String TARGET_NAME) {
          this.TARGET_NAME = TARGET_NAME;
     }

     
     public String getIOPS_LIMIT() {
          return IOPS_LIMIT;
     }

     
     public void setIOPS_LIMIT(String IOPS_LIMIT) {
          this.IOPS_LIMIT = IOPS_LIMIT;
     }

     
     public String getBW_LIMIT_KBPS() {
          return BW_LIMIT_KBPS;
     }

     
     public void setBW_LIMIT_KBPS(String BW_LIMIT_KBPS) {
          this.BW_LIMIT_KBPS = BW_LIMIT_KBPS;
     }

     
     public String getDOM_NAME() {
          return DOM_NAME;
     }

     
     public void setDOM_NAME(String DOM_NAME) {
          this.DOM_NAME = DOM_NAME;
     }
     
     

   
}
