/*
 * Carries seven String values, each read and written through its own getter and setter, with no
 * logic between them. Fields start null and change only through the setters, which store whatever
 * reference they receive. The accessors are declared in a different order from the fields, which
 * has no effect on behaviour.
 */
package com.hp.tpd.mimicker.data.genperf.data;

/**
 * Class encapsulates the fields corresponding to the group bys required for the request to the TPD controller
 * to get the performance data
 */

public class TPDPDSpaceSysReporterGroupBys {
     
     private String PDID;
     
     private String CAGEID;
     
     private String CAGESIDE;
     
     private String MAG;
     
     private String DISK_TYPE;
     
     /**
      * Kept as text with no parsing, so any string is accepted here and a caller that needs a
      * number must convert and check it itself.
      */
     private String SPEED;
     
     private String DISK;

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

     
     public String getCAGEID() {
          return CAGEID;
     }

     
     public void setCAGEID(String CAGEID) {
          this.CAGEID = CAGEID;
     }

     
     public String getMAG() {
          return MAG;
     }

     
     public void setMAG(String MAG) {
          this.MAG = MAG;
     }

     
     public String getCAGESIDE() {
          return CAGESIDE;
     }

     
     public void setCAGESIDE(String CAGESIDE) {
          this.CAGESIDE = CAGESIDE;
     }

     
     public String getPDID() {
          return PDID;
     }

     
     public String getDISK() {
          return DISK;
     }

     
     public void setDISK(String DISK) {
          this.DISK = DISK;
     }

     
     public void setPDID(String PDID) {
          this.PDID = PDID;
     }
     
     
}
