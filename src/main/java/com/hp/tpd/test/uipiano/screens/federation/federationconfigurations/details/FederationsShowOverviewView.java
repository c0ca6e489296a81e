/*
 * Locates the Overview tab of a federation: four fieldsets that share one container and differ
 * only by title, plus the topology block diagram and the overview peer link table. It also locates
 * the device name and model texts.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.federation.FederationBlockDiagram;
import com.hp.piano.test.ui.elements.federation.PeerLinkTable;

public enum FederationsShowOverviewView {

    INSTANCE;

    // FieldSets in Overview tab
    public final FieldSet topologyFieldSet = new FieldSet(By.jQuery("#ssmc-federations-show-overview"), "Topology");

    public final FederationBlockDiagram blockDiagram = new FederationBlockDiagram(By.jQuery("#ssmc-federations-graphic-container"));

    public final FieldSet healthFieldSet = new FieldSet(By.jQuery("#ssmc-federations-show-overview"), "Health");

    public final FieldSet peerLinkFieldSet = new FieldSet(By.jQuery("#ssmc-federations-show-overview"), "Peer Links");

    public final PeerLinkTable peerLinkTable = new PeerLinkTable(By.jQuery("#federations-overview-peer-links-table"));

    public final FieldSet migrationFieldSet = new FieldSet(By.jQuery("#ssmc-federations-show-overview"), "Peer Motion Summary");

    public final Text federationSystemName = new Text(By.cssSelector("div.hp-device-name"));

    public final Text federationSystem1 = new Text(By.xpath("(//div[@class=\"hp-device-model\"])[1]"));

    public final Text federationSystem2 = new Text(By.xpath("(//div[@class=\"hp-device-model\"])[3]"));

    public final Text federationSystem3 = new Text(By.xpath("(//div[@class=\"hp-device-model\"])[5]"));

    /**
     * Exact attribute comparison again: an li whose class list holds more than this one name is
     * not matched.
     */
    public final Text migrationLink = new Text(By.xpath("//li[@class = \"ssmc-federations-migration-systems\"]"));

}
