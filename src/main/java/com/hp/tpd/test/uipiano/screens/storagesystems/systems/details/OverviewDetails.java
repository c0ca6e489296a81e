/*
 * Singleton of handles for a system's overview view. It holds field sets that share the overview
 * container and differ by title, and three utilization/allocation legends each found by its own
 * id. It also keeps references to the reboot and shutdown controller-node dialog singletons, so
 * tests can reach those dialogs through this object.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.UtilizationAllocationLegend;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.RebootControllerNodeDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.ShutdownControllerNodeDialog;

public enum OverviewDetails {
   INSTANCE;

   public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-hw-systems-show-overview"), "General");

   public final FieldSet healthFieldSet = new FieldSet(By.id("ssmc-hw-systems-show-overview"), "Health");

   public final FieldSet resourcesFieldSet = new FieldSet(By.id("ssmc-hw-systems-show-overview"), "Resources");

   /**
    * Each legend has its own element id, unlike the field sets, which share one container and rely
    * on titles.
    */
   public final UtilizationAllocationLegend dataCacheLegend = new UtilizationAllocationLegend(By.id("ssmc-hw-systems-datacache-legend"));

   public final UtilizationAllocationLegend controlMemoryLegend = new UtilizationAllocationLegend(By.id("ssmc-hw-systems-controlmemory-legend"));

   public final UtilizationAllocationLegend cpuUsageLegend = new UtilizationAllocationLegend(By.id("ssmc-hw-systems-cpu-legend"));

   public final FieldSet configurationSummaryFieldSet = new FieldSet(By.id("ssmc-hw-systems-show-overview"), "Configuration Summary");

   /**
    * This holds the dialog's own INSTANCE, so this field and RebootControllerNodeDialog.INSTANCE
    * are the same object.
    */
   public final RebootControllerNodeDialog rebootControllerNodeDialogDialog = RebootControllerNodeDialog.INSTANCE;

   //TODO: this needs real Id
   public final FieldSet rebootNotificationBar = new FieldSet(By.id("STUBBED"), "Notification");

   /**
    * As with the reboot dialog, this is the shutdown dialog's singleton itself, not a new copy.
    */
   public final ShutdownControllerNodeDialog shutdownControllerNodeDialog = ShutdownControllerNodeDialog.INSTANCE;

}
