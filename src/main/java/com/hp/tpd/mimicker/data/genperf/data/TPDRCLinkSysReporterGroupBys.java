/*
 * Carries six String values through getter and setter pairs, with package-private fields that
 * same-package code may also touch directly. There is no synchronization, so an instance shared
 * between threads needs outside coordination if one thread sets values while another reads them.
 */
package com.hp.tpd.mimicker.data.genperf.data;

/**
 * Class encapsulates the fields corresponding to the group bys required for the request to the TPD controller
 * to get the performance data
 */

public class TPDRCLinkSysReporterGroupBys {
     
     String TARGET_NAME;
     
     String LINK_ID;
     
     String LINK_ADDR;
     
     /**
      * The three port fields are independent: setting one leaves the other two as they were, which
      * is null if they were never set.
      */
     String PORT_P;
     
     String PORT_S;
     
     String PORT_N;

     public String getTARGET_NAME() {
          return TARGET_NAME;
     }

     
     public void setTARGET_NAME(String TARGET_NAME) {
          this.TARGET_NAME = TARGET_NAME;
     }

     
     public String getLINK_ID() {
          return LINK_ID;
     }

     
     public void setLINK_ID(String LINK_ID) {
          this.LINK_ID = LINK_ID;
     }

     
     public String getLINK_ADDR() {
          return LINK_ADDR;
     }

     
     public void setLINK_ADDR(String LINK_ADDR) {
          this.LINK_ADDR = LINK_ADDR;
     }

     
     public String getPORT_P() {
          return PORT_P;
     }

     
     public void setPORT_P(String PORT_P) {
          this.PORT_P = PORT_P;
     }

     
     public String getPORT_S() {
          return PORT_S;
     }

     
     public void setPORT_S(String PORT_S) {
          this.PORT_S = PORT_S;
     }

     
     public String getPORT_N() {
          return PORT_N;
     }

     
     public void setPORT_N(String PORT_N) {
          this.PORT_N = PORT_N;
     }
     
     

}
