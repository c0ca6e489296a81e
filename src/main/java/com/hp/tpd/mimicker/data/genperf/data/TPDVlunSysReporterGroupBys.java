/*
 * Carries thirteen private String values through getter and setter pairs, so the fields change
 * only through the setters. A new instance starts with every field null, the setters store their
 * argument unchanged in any order, and the getters return the stored reference. Nothing checks the
 * values or keeps related fields, such as the three port fields, in step.
 */
package com.hp.tpd.mimicker.data.genperf.data;

/**
 * Class encapsulates the fields corresponding to the group bys required for the request to the TPD controller
 * to get the performance data
 */

public class TPDVlunSysReporterGroupBys {
     
     /**
      * Stored as a String with no parsing, so any text is accepted and a caller that needs a
      * number must convert it.
      */
     private String LUN;
     
     private String HOST_NAME;
     
     private String HOST_WWN;
     
     private String VV_NAME;
     
     private String DOM_NAME;
     
     private String PORT_N;
     
     private String PORT_S;
     
     private String PORT_P;
     
     private String VVSET_NAME;
     
     private String HOSTSET_NAME;
     
     private String VM_NAME;
     
     private String VVOLSC;
     
     private String VM_HOST;


     public String getHOSTSET_NAME() {
          return HOSTSET_NAME;
     }

     
     /**
      * The this. qualifier is required because the parameter shadows the field; without it the
      * field would never change.
      */
     public void setHOSTSET_NAME(String HOSTSET_NAME) {
          this.HOSTSET_NAME = HOSTSET_NAME;
     }

     
     public String getVVSET_NAME() {
          return VVSET_NAME;
     }

     
     public void setVVSET_NAME(String VVSET_NAME) {
          this.VVSET_NAME = VVSET_NAME;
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


     
     public String getDOM_NAME() {
          return DOM_NAME;
     }


     
     public void setDOM_NAME(String DOM_NAME) {
          this.DOM_NAME = DOM_NAME;
     }


     
     public String getVV_NAME() {
          return VV_NAME;
     }


     
     public void setVV_NAME(String VV_NAME) {
          this.VV_NAME = VV_NAME;
     }


     
     public String getHOST_WWN() {
          return HOST_WWN;
     }


     
     public void setHOST_WWN(String HOST_WWN) {
          this.HOST_WWN = HOST_WWN;
     }


     
     public String getHOST_NAME() {
          return HOST_NAME;
     }


     
     public void setHOST_NAME(String HOST_NAME) {
          this.HOST_NAME = HOST_NAME;
     }


     
     public String getLUN() {
          return LUN;
     }


     
     public void setLUN(String LUN) {
          this.LUN = LUN;
     }


     
     /**
      * VM_NAME, VVOLSC and VM_HOST also appear in TPDVVspacegroupBys, but the two classes share no
      * type, so copying these values across is up to the caller.
      */
     public String getVM_NAME() {
          return VM_NAME;
     }


     
     public void setVM_NAME(String VM_NAME) {
          this.VM_NAME = VM_NAME;
     }


     
     public String getVVOLSC() {
          return VVOLSC;
     }


     
     public void setVVOLSC(String VVOLSC) {
          this.VVOLSC = VVOLSC;
     }


     
     public String getVM_HOST() {
          return VM_HOST;
     }


     
     /**
      * No equals or hashCode override follows, so instances with identical values are treated as
      * distinct objects in sets and as map keys.
      */
     public void setVM_HOST(String VM_HOST) {
          this.VM_HOST = VM_HOST;
     }


    
     
}
