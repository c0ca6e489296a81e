/*
 * Singleton Edit Chart dialog for real-time charts. It passes "Edit Chart" to
 * DefaultEditChartDialog and adds a polling interval text field.
 */
package com.hp.tpd.test.ui.screens.dialogs;

public class RealTimeEditChartDialog extends DefaultEditChartDialog {
    public static final RealTimeEditChartDialog INSTANCE             = new RealTimeEditChartDialog();
    public final com.hp.tpd.test.ui.elements.TextField pollingIntervalTextField = new com.hp.tpd.test.ui.elements.TextField("STUBBED");

    private RealTimeEditChartDialog() {
        super("Edit Chart");
    }
}
