/*
 * Locates the map view, where entries sit in numbered bucket lists and each link is picked by the
 * position of its list.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.TextLink;

public enum MapView {

    INSTANCE;

    public final TextLink map_Exists = new TextLink(By.className("hp-buckets"));

    public final TextLink map_Federation_Link = new TextLink(By.xpath("(//ol[@class=\"hp-bucket-items\"])[1]//li"));

    /**
     * //li[1] here picks every li that is first among its siblings. The parenthesised form used
     * for host sets picks only the first li of the whole list.
     */
    public final TextLink map_System_Link = new TextLink(By.xpath("(//ol[@class=\"hp-bucket-items\"])[2]//li[1]"));

    public final TextLink map_HostsSet_Link = new TextLink(By.xpath("((//ol[@class=\"hp-bucket-items\"])[3]//li)[1]"));

    public final TextLink map_Hosts_Link = new TextLink(By.xpath("((//ol[@class='hp-bucket-items'])[4])//li[1]"));

    public final TextLink map_VV_Link = new TextLink(By.xpath("(//ol [@class=\"hp-bucket-items\"])[5]//li[1]"));

}
