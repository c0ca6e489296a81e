/*
 * Carries five String values behind getter and setter pairs, with every field null until it is
 * set. It shares the PORT_N, PORT_S and PORT_P field names with other classes in this package but
 * has no common supertype with them, so code that reads those values has to handle each class on
 * its own.
 */
package com.hp.tpd.mimicker.data.genperf.data;

/**
 * Class encapsulates the fields corresponding to the group bys required for the request to the TPD controller
 * to get the performance data
 */

public class TPDPortSysReporterGroupBys {
     
     private String PORT_TYPE;
     
     private String PORT_N;
     
     private String PORT_S;
     
     private String PORT_P;
     
     /**
      * Stored as text; no parsing or range check happens here.
      */
     private String GBITPS;

     public String getGBITPS() {
          return GBITPS;
     }

     
     public void setGBITPS(String GBITPS) {
          this.GBITPS = GBITPS;
     }

     
     public String getPORT_TYPE() {
          return PORT_TYPE;
     }

     
     public void setPORT_TYPE(String PORT_TYPE) {
          this.PORT_TYPE = PORT_TYPE;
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
     
     

    
}
