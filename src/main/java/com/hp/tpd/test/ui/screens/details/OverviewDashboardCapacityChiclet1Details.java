/*
 * Page object for a dashboard capacity panel. Each element is found by a JavaScript string that
 * runs an Ext.ComponentQuery and returns a component id. isDisplayed waits for the title label to
 * exist, then compares its text with the fixed expected title.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.SparkChart;
import com.hp.tpd.test.ui.elements.Text;

public enum OverviewDashboardCapacityChiclet1Details
{
    INSTANCE;

    //
    // Screen properties
    //
    private final String expectedTitle = "CAPACITY BY DISK TYPE";

    //
    // Screen elements go here
    //

    // Title
    public final Text titleText = new Text(
            "return Ext.ComponentQuery.query('dash-cap-allsystemssubview label')[0].id");

    // Chart title
    public final Text chartTitleText = new Text(
            "return Ext.ComponentQuery.query('dash-cap-allsystemssubview label[i18nName=headerDetail]')[0].id");
    
    // Spark chart
    public final SparkChart sparkChart = new SparkChart(
            "return Ext.ComponentQuery.query('#capacityAllSystemsSubViewId #capacityAllSystemsDetailChartId')[0].id");

    public boolean isDisplayed()
    {
        // Uses a default wait of 120 seconds.
        return isDisplayed(120);
    }

    public boolean isDisplayed(final int timeOutSeconds)
    {
        boolean returnValue = true;
        // getText is reached only after exists has returned true, so a label that never appears
        // gives false and its text is never read.
        if (!titleText.exists(timeOutSeconds))
        {
            returnValue = false;
        }
        else
        {
            // The match is exact and case-sensitive, so other casing or extra spaces give false.
            if (!titleText.getText().equals(expectedTitle))
            {
                returnValue = false;
            }
        }

        return returnValue;
    }
}
