/*
 * Gathers the block-persona screen objects behind one enum constant, so a test reaches them as
 * BlockPersonaPlugIn.INSTANCE.cpgs and so on. Each field holds the INSTANCE of its panel class,
 * and the enum keeps no state of its own beyond these shared references.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona;

import com.hp.tpd.test.uipiano.screens.blockpersona.cpg.CPGPanel;
import com.hp.tpd.test.uipiano.screens.blockpersona.hosts.HostsPanel;
import com.hp.tpd.test.uipiano.screens.blockpersona.hostsets.HostSetsPanel;
import com.hp.tpd.test.uipiano.screens.blockpersona.templates.TemplatesPanel;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.VirtualVolumesPanel;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.VirtualVolumeSetsPanel;

public enum BlockPersonaPlugIn {
  INSTANCE;

  public final VirtualVolumesPanel virtualVolumes = VirtualVolumesPanel.INSTANCE;
  public final CPGPanel cpgs = CPGPanel.INSTANCE;
  public final HostsPanel hosts = HostsPanel.INSTANCE;
  public final VirtualVolumeSetsPanel virtualVolumeSets = VirtualVolumeSetsPanel.INSTANCE;
  public final HostSetsPanel hostSets = HostSetsPanel.INSTANCE;
  public final TemplatesPanel templates = TemplatesPanel.INSTANCE;
}
