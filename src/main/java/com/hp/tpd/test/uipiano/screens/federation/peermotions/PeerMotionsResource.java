/*
 * Entry point for the Peer Motions screen. A single shared instance registers the panel with
 * BasePanel under the title Peer Motions and the page root locator. It then exposes the list view,
 * the detail views, the activity view and the action dialogs as fields. Each field just refers to
 * the singleton of its type, so a test that goes through PeerMotionsResource.INSTANCE and one that
 * uses a view or dialog directly get the same objects. Constructing INSTANCE reads each of those
 * INSTANCE fields, which triggers the initialisation of the referenced classes.
 */
package com.hp.tpd.test.uipiano.screens.federation.peermotions;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.ActivityDetails;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.federation.peermotions.details.PeerMotionsShowOverviewView;
import com.hp.tpd.test.uipiano.screens.federation.peermotions.details.PeerMotionsShowView;
import com.hp.tpd.test.uipiano.screens.federation.peermotions.details.PeerMotionsShowVolumeSetsView;
import com.hp.tpd.test.uipiano.screens.federation.peermotions.details.PeerMotionsShowVolumesView;
import com.hp.tpd.test.uipiano.screens.federation.peermotions.details.PeerMotionsView;
import com.hp.tpd.test.uipiano.screens.federation.peermotions.dialogs.CannotPerformActionDialog;
import com.hp.tpd.test.uipiano.screens.federation.peermotions.dialogs.ChangePriorityDialog;
import com.hp.tpd.test.uipiano.screens.federation.peermotions.dialogs.ChangePriorityVolumeEditDialog;
import com.hp.tpd.test.uipiano.screens.federation.peermotions.dialogs.HostDetailsViewDialog;
import com.hp.tpd.test.uipiano.screens.federation.peermotions.dialogs.PerformActionDialog;

public class PeerMotionsResource extends BasePanel {

    public static final PeerMotionsResource INSTANCE = new PeerMotionsResource();

    /**
     * The constructor is private, so INSTANCE is the only object; the annotation suppresses
     * deprecation warnings raised inside this constructor.
     */
    @SuppressWarnings("deprecation")
    private PeerMotionsResource() {
        super("Peer Motions", By.jQuery("#ssmc-peer-motions-page"));
        // hasTable is an inherited field; it is set after super returns and after the field
        // initialisers below have run.
        this.hasTable = true;
    }

    public final PeerMotionsView indexView = PeerMotionsView.INSTANCE;

    public final PeerMotionsShowView showView = PeerMotionsShowView.INSTANCE;
    public final PeerMotionsShowOverviewView overviewView = PeerMotionsShowOverviewView.INSTANCE;
    public final PeerMotionsShowVolumesView volumesView = PeerMotionsShowVolumesView.INSTANCE;
    public final PeerMotionsShowVolumeSetsView volumeSetsView = PeerMotionsShowVolumeSetsView.INSTANCE;

    public final ActivityDetails activityView = ActivityDetails.INSTANCE;

    public final PerformActionDialog performActionDialog = PerformActionDialog.INSTANCE;
    public final CannotPerformActionDialog cannotPerformActionDialog = CannotPerformActionDialog.INSTANCE;
    public final ChangePriorityDialog changePriorityDialog = ChangePriorityDialog.INSTANCE;
    public final ChangePriorityVolumeEditDialog changePriorityVolumeEditDialog = ChangePriorityVolumeEditDialog.INSTANCE;
    public final HostDetailsViewDialog hostDetailsViewDialog = HostDetailsViewDialog.INSTANCE;
}
