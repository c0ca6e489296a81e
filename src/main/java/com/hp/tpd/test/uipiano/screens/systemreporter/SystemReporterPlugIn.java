/*
 * Groups the System Reporter screens behind one enum singleton, whose two fields expose the
 * reports panel and the threshold alerts panel by their shared INSTANCE objects.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter;

import com.hp.tpd.test.uipiano.screens.systemreporter.alerts.ThresholdAlertsPanel;
import com.hp.tpd.test.uipiano.screens.systemreporter.reports.ReportsPanel;

public enum SystemReporterPlugIn {
    INSTANCE;

    public final ReportsPanel reports = ReportsPanel.INSTANCE;
    public final ThresholdAlertsPanel thresholdAlerts = ThresholdAlertsPanel.INSTANCE;
}
