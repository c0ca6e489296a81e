/*
 * Carries six String values through plain getter and setter pairs. Because equals and hashCode are
 * not overridden, two instances holding the same six values are still treated as different
 * objects, which matters if they are used as keys in a map or set.
 */
package com.hp.tpd.mimicker.data.genperf.data;

/**
 * Class encapsulates the fields corresponding to the group bys required for the request to the TPD controller
 * to get the performance data
 */

public class TPDPDSysReporterGroupBys {
     
     private String PDID;
     
     /**
      * PORT_N, PORT_S and PORT_P are separate fields with separate setters, so nothing keeps the
      * three consistent; callers must set each one they need.
      */
     private String PORT_N;
     
     private String PORT_S;
     
     private String PORT_P;
     
     private String DISK_TYPE;
     
     private String SPEED;

     public String getSPEED() {
          return SPEED;
     }

     
     public void setSPEED(String SPEED) {
          this.SPEED = SPEED;
     }

     
     public String getDISK_TYPE() {
          return DISK_TYPE;
     }

     
     public void setDISK_TYPE(String DISK_TYPE) {
          this.DISK_TYPE = DISK_TYPE;
     }

     
     public String getPORT_P() {
          return PORT_P;
     }

     
     public void setPORT_P(String PORT_P) {
          this.PORT_P = PORT_P;
     }

     
     public String getPORT_N() {
          return PORT_N;
     }

     
     public void setPORT_N(String PORT_N) {
          this.PORT_N = PORT_N;
     }

     
     public String getPORT_S() {
          return PORT_S;
     }

     
     public void setPORT_S(String PORT_S) {
          this.PORT_S = PORT_S;
     }

     
     public String getPDID() {
          return PDID;
     }

     
     public void setPDID(String PDID) {
          this.PDID = PDID;
     }

     
}
