/*
 * Locates the Service Processor page, which shows one processor rather than a list. A selector
 * switches the details among the overview, setup and transfer views. The actions menu opens the
 * dialogs held here, and the popups for the console licence agreement and for warnings are held
 * too. Every part is its class's shared INSTANCE, so tests reach them all through
 * ServiceProcessorPanel.INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.details.ServiceProcessorSettingDetails;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.details.TransferDetails;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.ChangeSPIPWarningDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.CleanUpSPFilesDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.CollectSupportDataDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.EditSPDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.HpeSupportPasswordDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.RebootSPDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.UpdateSPDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups.ServiceConsoleEulaAgreementPopup;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups.WarningPopup;

/**
 * Page object for the Service Processor page: its details views, the actions menu and the dialogs
 * the actions open. The private constructor means INSTANCE is the only instance.
 */
public class ServiceProcessorPanel extends BasePanel {
    public static final ServiceProcessorPanel INSTANCE = new ServiceProcessorPanel();

    private ServiceProcessorPanel() {
        // The title and page id are handed to BasePanel, which supplies the hasTableCount field
        // that is cleared next.
        super("Service Processor", By.id("ssmc-serviceconsole-serviceproc-page"));
        // The page shows the one service processor, with no item count to wait for.
        hasTableCount = false;
    }

    /**
     * Uses the same id as OverviewDetails.actionsMenu, so both fields find one element.
     */
    public final Menu actionsMenu = new Menu(By.id("ssmc-serviceconsole-serviceproc-actions"));

    /**
     * Switches between the details views (Overview, setup, Transfer ...).
     */
    public final SelectorMenu selectorMenu = new SelectorMenu(By.id("ssmc-serviceconsole-serviceproc-panel-selector"));

    /**
     * One field per details view; which one is visible depends on what selectorMenu has chosen.
     */
    public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;
    public final ServiceProcessorSettingDetails serviceProcessorSettingDetails = ServiceProcessorSettingDetails.INSTANCE;
    public final TransferDetails transferDetails = TransferDetails.INSTANCE;

    /**
     * The dialogs the actions open; note that updateServiceProcessorDialog holds an
     * UpdateSPDialog, so the field name and class name differ.
     */
    public final EditSPDialog editSPDialog = EditSPDialog.INSTANCE;
    public final UpdateSPDialog updateServiceProcessorDialog = UpdateSPDialog.INSTANCE;
    public final RebootSPDialog rebootSPDialog = RebootSPDialog.INSTANCE;
    public final ChangeSPIPWarningDialog changeSPIPWarningDialog = ChangeSPIPWarningDialog.INSTANCE;
    public final CleanUpSPFilesDialog cleanUpSPFilesDialog = CleanUpSPFilesDialog.INSTANCE;
    public final CollectSupportDataDialog collectSupportDataDialog = CollectSupportDataDialog.INSTANCE;
    public final HpeSupportPasswordDialog hpeSupportPasswordDialog = HpeSupportPasswordDialog.INSTANCE;

    /**
     * Popups that can appear over the page, held apart from the dialogs above.
     */
    public final ServiceConsoleEulaAgreementPopup serviceConsoleEulaAgreementPopup = ServiceConsoleEulaAgreementPopup.INSTANCE;
    public final WarningPopup warningPopup = WarningPopup.INSTANCE;
}
