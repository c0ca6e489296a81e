/*
 * Carries fifteen String values through getter and setter pairs and holds no other state. Fields
 * are package-private and start null. The setters store their argument as is and the getters hand
 * back the stored reference, so an unset value reads as null. Accessors are declared in a
 * different order from the fields, without effect on behaviour.
 */
package com.hp.tpd.mimicker.data.genperf.data;

/**
 * Class encapsulates the fields corresponding to the group bys required for the request to the TPD controller
 * to get the performance data
 */

public class TPDVVspacegroupBys {
     
     String VV_NAME;
     
     String BSID;
     
     String WWN;
     
     String DOM_NAME;
     
     /**
      * SNP_CPG_NAME and USR_CPG_NAME are separate fields, so each must be set on its own.
      */
     String SNP_CPG_NAME;
     
     String USR_CPG_NAME;
     
     String PROV_TYPE;
     
     String VV_TYPE;
     
     String VVSET_NAME;
     
     /**
      * Held as text with no link to VV_NAME; setting one does not update the other, so callers
      * must keep the pair consistent themselves.
      */
     String VVID;
     
     String VM_NAME;
     
     String VM_HOST;
     
     String VVOL_STATE;
     
     String VVOLSC;
     
     String COMPR;

     public String getVM_NAME() {
          return VM_NAME;
     }

     
     public void setVM_NAME(String VM_NAME) {
          this.VM_NAME = VM_NAME;
     }

     
     public String getVM_HOST() {
          return VM_HOST;
     }

     
     public void setVM_HOST(String VM_HOST) {
          this.VM_HOST = VM_HOST;
     }

     
     public String getVVOL_STATE() {
          return VVOL_STATE;
     }

     
     public void setVVOL_STATE(String VVOL_STATE) {
          this.VVOL_STATE = VVOL_STATE;
     }

     
     public String getVVOLSC() {
          return VVOLSC;
     }

     
     public void setVVOLSC(String VVOLSC) {
          this.VVOLSC = VVOLSC;
     }

     
     public String getVV_NAME() {
          return VV_NAME;
     }

     
     public void setVV_NAME(String VV_NAME) {
          this.VV_NAME = VV_NAME;
     }

     
     public String getBSID() {
          return BSID;
     }

     
     public void setBSID(String BSID) {
          this.BSID = BSID;
     }

     
     public String getWWN() {
          return WWN;
     }

     
     public void setWWN(String WWN) {
          this.WWN = WWN;
     }

     
     public String getDOM_NAME() {
          return DOM_NAME;
     }

     
     public void setDOM_NAME(String DOM_NAME) {
          this.DOM_NAME = DOM_NAME;
     }

     
     public String getSNP_CPG_NAME() {
          return SNP_CPG_NAME;
     }

     
     public void setSNP_CPG_NAME(String SNP_CPG_NAME) {
          this.SNP_CPG_NAME = SNP_CPG_NAME;
     }

     
     public String getUSR_CPG_NAME() {
          return USR_CPG_NAME;
     }

     
     public void setUSR_CPG_NAME(String USR_CPG_NAME) {
          this.USR_CPG_NAME = USR_CPG_NAME;
     }

     
     public String getPROV_TYPE() {
          return PROV_TYPE;
     }

     
     public void setPROV_TYPE(String PROV_TYPE) {
          this.PROV_TYPE = PROV_TYPE;
     }

     
     public String getVV_TYPE() {
          return VV_TYPE;
     }

     
     public void setVV_TYPE(String VV_TYPE) {
          this.VV_TYPE = VV_TYPE;
     }

     
     public String getVVSET_NAME() {
          return VVSET_NAME;
     }

     
     public void setVVSET_NAME(String VVSET_NAME) {
          this.VVSET_NAME = VVSET_NAME;
     }

     
     public String getVVID() {
          return VVID;
     }

     
     public void setVVID(String VVID) {
          this.VVID = VVID;
     }


     
     /**
      * Returns null until setCOMPR has been called.
      */
     public String getCOMPR() {
          return COMPR;
     }


     
     /**
      * Unlike the other setters in this class, this one assigns without this. because its
      * parameter is spelled cOMPR and does not hide the field. Renaming the parameter to COMPR
      * would make the line assign the parameter to itself and leave the field unchanged.
      */
     public void setCOMPR(String cOMPR) {
          COMPR = cOMPR;
     }
}
