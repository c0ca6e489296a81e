package com.hp.tpd.mimicker.data;

import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.file.TPDCertificate;

import java.util.GregorianCalendar;

/**
 * The Class MimickerCertificateFactory.
 */
public class MimickerCertificateFactory {

   /**
    * Creates the certificate.
    * 
    * @param contents the contents
    * @param vfsName the vfs name
    * @param fspName the fsp name
    * @param arrayID the array id
    * @param parentID the parent id
    * @return the TPD certificate
    */
   public static TPDCertificate createCertificate(final String contents, final String vfsName,
         final String fspName, final String arrayID, final String parentID) {
      TPDCertificate cert = new TPDCertificate();
      // Valid from now until the same moment one calendar year later.
      cert.setFromDate(new GregorianCalendar());
      GregorianCalendar endDate = new GregorianCalendar();
      endDate.set(GregorianCalendar.YEAR, endDate.get(GregorianCalendar.YEAR) + 1);
      cert.setToDate(endDate);
      cert.setIssuerDN("ACME");
      cert.setSubIssuerDN("LABS");
      cert.setSerialNumber("123456789");
      cert.setVersion("2.0");
      cert.setContents(contents);
      cert.setVfsName(vfsName);
      cert.setFspName(fspName);
      // GregorianCalendar.toString() dumps every internal field, so the name is long and differs
      // on each call.
      cert.setName("ACME-LABS-Mimicker" + endDate.toString());
      cert.setArrayUID(arrayID);

      TPDUidUtil.setUID(parentID, cert);
      return cert;
   }

}
