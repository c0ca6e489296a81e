/*
 * Locators for the Service Processor Setup page, a panel rather than a dialog: reboot and refresh
 * links, links that open each configuration area, a setup checklist table, a tasks table and an
 * initialisation progress icon.
 */
package com.hp.tpd.test.uipiano.screens.service.initsp.dialogs;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.uipiano.screens.BasePanel;

/**
 * Initialize Service Processor Setup dialog
 */
public class ServiceProcessorSetupDialog extends BasePanel {

    public final static ServiceProcessorSetupDialog INSTANCE = new ServiceProcessorSetupDialog();

    public ServiceProcessorSetupDialog() {
        // BasePanel takes a title string and the page container locator, unlike the dialogs, which
        // take two locators.
        super("Service Processor Setup", By.id("ssmc-serviceconsole-serviceproc-config-page"));
    }
    
    public final TextLink rebootLink = new TextLink(By.cssSelector("#ssmc-serviceconsole-serviceproc-reboot_link"));
    public final Text refreshMsg = new Text(By.id("ssmc-serviceconsole-serviceproc-refresh-msg-id"));
    /**
     * Targets the first anchor inside the refresh message element.
     */
    public final TextLink refreshURLLink = new TextLink(By.cssSelector("#ssmc-serviceconsole-serviceproc-refresh-msg-id > a:nth-child(1)"));
    
    /**
     * The edit links are matched by their visible link text, so changing or translating a link's
     * wording breaks its locator.
     */
    public final TextLink editLinkNetwork = new TextLink(By.linkText("Configure Network"));
    public final TextLink editLinkDNS = new TextLink(By.linkText("Configure DNS"));
    public final TextLink editLinkEmail = new TextLink(By.linkText("Configure Email"));
    public final TextLink editLinkDateAndTime = new TextLink(By.linkText("Set Date and Time"));
    public final TextLink editLinkFirewall = new TextLink(By.linkText("Configure Firewall"));
    public final TextLink editLinkHPRemoteSupport = new TextLink(By.linkText("Configure Remote Support"));
    
    public final Table table = new Table(By.id("ssmc-serviceconsole-serviceproc-setup-checklist-table"));
    public final Table tasksTable = new Table(By.id("ssmc-serviceconsole-serviceproc-tasks-table"));
    public final Icon setupProgressIcon = new Icon(By.id("ssmc-serviceconsole-serviceproc-setup-initializing-progress_icon"));
}
