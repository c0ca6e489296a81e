/*
 * Carries five String values behind matching getter and setter pairs and does nothing else with
 * them. With no declared constructor, a new instance has every field null until its setter runs.
 * Setters may be called in any order and store the argument unchanged, so null, empty or repeated
 * text is kept as given.
 */
package com.hp.tpd.mimicker.data.genperf.data;

/**
 * Class encapsulates the fields corresponding to the group bys required for the request to the TPD controller
 * to get the performance data
 */

public class TPDCPGSysReporterGroupBys {
     
     private String CPGID;
     
     private String CPG_NAME;
     
     private String DOM_NAME;
     
     private String DISK_TYPE;
     
     private String RAID_TYPE;

     public String getCPGID() {
          return CPGID;
     }

     
     /**
      * The this. qualifier is needed because the parameter shares the field's name; without it the
      * value would be assigned to itself and the field would stay null.
      */
     public void setCPGID(String CPGID) {
          this.CPGID = CPGID;
     }

     
     public String getCPG_NAME() {
          return CPG_NAME;
     }

     
     public void setCPG_NAME(String CPG_NAME) {
          this.CPG_NAME = CPG_NAME;
     }

     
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

     
     public String getRAID_TYPE() {
          return RAID_TYPE;
     }

     
     public void setRAID_TYPE(String RAID_TYPE) {
          this.RAID_TYPE = RAID_TYPE;
     }
     
     

     
}
