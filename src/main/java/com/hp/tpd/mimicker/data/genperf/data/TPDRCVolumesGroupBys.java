/*
 * Carries eleven String values through getter and setter pairs, with no constructor, validation or
 * behaviour beyond storing and returning each reference. Fields are package-private, so
 * same-package code may bypass the accessors. A new instance has all eleven fields null, and a
 * caller that fills only some of them leaves the rest null, so readers must expect null from any
 * getter.
 */
package com.hp.tpd.mimicker.data.genperf.data;

/**
 * Class encapsulates the fields corresponding to the group bys required for the request to the TPD controller
 * to get the performance data
 */

public class TPDRCVolumesGroupBys {
     
     String VV_NAME;
     
     String VVSET_NAME;
     
     String TARGET_NAME;
     
     String TARGET_MODE;
     
     String GROUP_NAME;
     
     String GROUP_ROLE;
     
     String PORT_TYPE;
     
     /**
      * Like PORT_S and PORT_P, this field has its own setter and nothing ties the three together,
      * so partial updates leave a mix of old and new values.
      */
     String PORT_N;
     
     String PORT_S;
     
     String PORT_P;
     
     /**
      * The same field name appears in several classes of this package, but each class holds its
      * own copy and nothing here copies values between them.
      */
     String DOM_NAME;

     public String getVV_NAME() {
          return VV_NAME;
     }

     
     public void setVV_NAME(String VV_NAME) {
          this.VV_NAME = VV_NAME;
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

     
     public String getPORT_TYPE() {
          return PORT_TYPE;
     }

     
     public void setPORT_TYPE(String PORT_TYPE) {
          this.PORT_TYPE = PORT_TYPE;
     }

     
     public String getGROUP_ROLE() {
          return GROUP_ROLE;
     }

     
     public void setGROUP_ROLE(String GROUP_ROLE) {
          this.GROUP_ROLE = GROUP_ROLE;
     }

     
     public String getGROUP_NAME() {
          return GROUP_NAME;
     }

     
     public void setGROUP_NAME(String GROUP_NAME) {
          this.GROUP_NAME = GROUP_NAME;
     }

     
     public String getTARGET_MODE() {
          return TARGET_MODE;
     }

     
     public void setTARGET_MODE(String TARGET_MODE) {
          this.TARGET_MODE = TARGET_MODE;
     }

     
     public String getTARGET_NAME() {
          return TARGET_NAME;
     }

     
     public void setTARGET_NAME(String TARGET_NAME) {
          this.TARGET_NAME = TARGET_NAME;
     }

     
     public String getVVSET_NAME() {
          return VVSET_NAME;
     }

     
     public void setVVSET_NAME(String VVSET_NAME) {
          this.VVSET_NAME = VVSET_NAME;
     }

     
     public String getDOM_NAME() {
          return DOM_NAME;
     }

     
     public void setDOM_NAME(String DOM_NAME) {
          this.DOM_NAME = DOM_NAME;
     }
     
     
}
