/*
 * Holds a test CPG's settings as public fields, defaulting to domain "all", NL device type, RAID
 * five and zero sdgl and sdgw.
 */
package com.hp.tpd.test.helpers;

import com.zennoro.inform.data.base.TPDDevSpeed;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.provisioning.TPDRaid;

class TestSystemCpg {

  public int id;
  public String domain = "all";
  public TPDDevSpeed speed;
  public TPDDevType type = TPDDevType.NL;
  public TPDRaid raid = TPDRaid.FIVE;
  public long sdgl = 0;
  public long sdgw = 0;

}
