/*
 * Gathers in one singleton panel everything a test touches on the storage containers page. It
 * passes the title "Storage Containers" and the page root locator to BasePanel. The views and
 * dialogs fields point at other singletons, so state is shared with any code that uses those
 * INSTANCE constants directly. The remaining fields are this panel's own element handles. Several
 * of these use the same selectors as StorageContainersView and StorageContainerShowView.
 */
package com.hp.tpd.test.uipiano.screens.vmware.storagecontainers;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.vmware.storagecontainers.details.StorageContainerOverviewView;
import com.hp.tpd.test.uipiano.screens.vmware.storagecontainers.details.StorageContainerShowView;
import com.hp.tpd.test.uipiano.screens.vmware.storagecontainers.details.StorageContainerVVOLsView;
import com.hp.tpd.test.uipiano.screens.vmware.storagecontainers.details.StorageContainerVirtualMachinesView;
import com.hp.tpd.test.uipiano.screens.vmware.storagecontainers.details.StorageContainersView;
import com.hp.tpd.test.uipiano.screens.vmware.storagecontainers.dialogs.CreateDialog;
import com.hp.tpd.test.uipiano.screens.vmware.storagecontainers.dialogs.DeleteDialog;
import com.hp.tpd.test.uipiano.screens.vmware.storagecontainers.dialogs.DeleteUnremovableDialog;
import com.hp.tpd.test.uipiano.screens.vmware.storagecontainers.dialogs.EditDialog;

public class StorageContainersResource extends BasePanel
{
    public static final StorageContainersResource INSTANCE = new StorageContainersResource();

    /**
     * Because the constructor is private, INSTANCE is the only way to get this panel.
     */
    private StorageContainersResource()
    {
        super( "Storage Containers", By.jQuery( "#ssmc-storage-containers-page" ) );
    }

    public final StorageContainersView masterView = StorageContainersView.INSTANCE;
    public final StorageContainerShowView showView = StorageContainerShowView.INSTANCE;
    public final StorageContainerOverviewView overviewDetails = StorageContainerOverviewView.INSTANCE;
    public final StorageContainerVirtualMachinesView virtualMachinesView = StorageContainerVirtualMachinesView.INSTANCE;
    public final StorageContainerVVOLsView vVolsView = StorageContainerVVOLsView.INSTANCE;
    public final CreateDialog createDialog = CreateDialog.INSTANCE;
    public final EditDialog editDialog = EditDialog.INSTANCE;
    public final DeleteUnremovableDialog deleteUnremovableDialog = DeleteUnremovableDialog.INSTANCE;
    public final DeleteDialog deleteDialog = DeleteDialog.INSTANCE;

    /**
     * StorageContainersView.createButton uses the same selector, there given through By.jQuery
     * instead of By.cssSelector.
     */
    public final Button createButton =
            new Button( By.cssSelector( ".hp-master-add > a" ), "Create Storage Container" );

    /**
     * This locator targets the id with a "_wrapper" suffix, while StorageContainersView.table
     * targets the bare table id. So the two handles reach different elements.
     */
    public final Table table =
            new Table( By.id( "ssmc-storage-containers-master-table_wrapper" ) );

    public final ExpanderButton tableExpanderButton =
            new ExpanderButton( By.id( "ssmc-super-expander-icon" ) );

    /**
     * The status icon, title text and actions menu use the same ids as the matching fields in
     * StorageContainerShowView.
     */
    public final Icon detailsStatusIcon =
            new Icon( By.id( "ssmc-storage-containers-details-status" ) );

    public final Text detailsText =
            new Text( By.id( "ssmc-storage-containers-details-title" ) );

    /**
     * StorageContainerShowView finds this same id through By.jQuery.
     */
    public final SelectorMenu detailsViewMenu = new SelectorMenu(
            By.id( "ssmc-storage-containers-panel-selector" ) );

    public final Menu actionsMenu = new Menu(
            By.id( "ssmc-storage-containers-actions" ) );

}
