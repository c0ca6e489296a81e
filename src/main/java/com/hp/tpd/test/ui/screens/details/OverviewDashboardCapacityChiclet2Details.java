/*
 * Page object for a second dashboard capacity panel, built like the first one with different
 * component queries. isDisplayed passes only if the title label appears within the timeout and its
 * text equals the expected title.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.SparkChart;
import com.hp.tpd.test.ui.elements.Text;

public enum OverviewDashboardCapacityChiclet2Details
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
            "return Ext.ComponentQuery.query('dash-diskcapacity label')[0].id");

    // Subtitle
    public final Text subTitleText = new Text("return Ext.ComponentQuery.query('#diskCapacitySystemLabel')[0].id");
    
    // Spark chart
    public final SparkChart sparkChart = new SparkChart(
            "return Ext.ComponentQuery.query('#capacityPortlet #diskCapSparkChart')[0].id");

    public boolean isDisplayed()
    {
        // Uses a default wait of 120 seconds.
        return isDisplayed(120);
    }

    public boolean isDisplayed(final int timeOutSeconds)
    {
        boolean returnValue = true;
        // The label text is checked only once the label exists. A label that never appears gives
        // false and is not read.
        if (!titleText.exists(timeOutSeconds))
        {
            returnValue = false;
        }
        else
        {
            // Uses an exact, case-sensitive string match.
            if (!titleText.getText().equals(expectedTitle))
            {
                returnValue = false;
            }
        }

        return returnValue;
    }
}
