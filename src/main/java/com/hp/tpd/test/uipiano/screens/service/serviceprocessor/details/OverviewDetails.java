/*
 * Holds, in one enum constant, the locators of the Overview view. They cover the General and
 * Support field sets, the ID, version and storage state values, and the links that sit beside the
 * version and storage values.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextLink;

/**
 * Locators for the Overview view of the Service Processor page. The field sets share one container
 * id and are told apart only by title.
 */
public enum OverviewDetails {
    /**
     * As an enum constant, the locators are built once, when the enum first loads.
     */
    INSTANCE;

    /**
     * The container id of the Overview view; the "General" and "Support" titles pick out the two
     * field sets within it.
     */
    public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-serviceconsole-serviceproc-show-overview"), "General");

    public final FieldSet supportFieldSet = new FieldSet(By.id("ssmc-serviceconsole-serviceproc-show-overview"), "Support");

    /**
     * The same actions menu as ServiceProcessorPanel.actionsMenu, reached from the overview.
     */
    public final Menu actionsMenu = new Menu(By.id("ssmc-serviceconsole-serviceproc-actions"));

    /**
     * The value shown for the service processor's ID in the General field set.
     */
    public final Text SPid = new Text(By.id("ssmc-serviceconsole-serviceproc-general-spid"));

    /**
     * The version text. updateAvailableLink is found from it with the "~" selector, so it only
     * matches a link that follows this element under the same parent.
     */
    public final Text spVersion = new Text(By.id("ssmc-serviceconsole-serviceproc-general-version"));

    /**
     * The state of the service processor's storage space, shown in the Health field set.
     */
    public final Text spstorageStatus = new Text(By.id("ssmc-serviceconsole-serviceproc-health-storage"));

    /**
     * Shown next to the storage space state; opens the file clean-up dialog.
     */
    public final TextLink cleanupSpFileLink = new TextLink(By.cssSelector("#ssmc-serviceconsole-serviceproc-health-storage ~ a"));

    /**
     * Shown next to the version when an update is available; its text names the kind of update.
     */
    public final TextLink updateAvailableLink = new TextLink(By.cssSelector("#ssmc-serviceconsole-serviceproc-general-version ~ a"));
}
