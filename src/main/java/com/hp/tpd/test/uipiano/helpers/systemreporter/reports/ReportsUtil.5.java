package com.hp.tpd.test.uipiano.helpers.systemreporter.reports;
import static com.hp.tpd.test.uipiano.SSMCGlobals.ssmc;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.helpers.systemreporter.SystemReporterHelper;
import org.json.JSONObject;

/**
 * Static helpers that drive the System Reporter edit report dialog through the shared ssmc page
 * model.
 */
public class ReportsUtil {

    // Fills in the Chart Options section of the historical edit report dialog from the JSON parameters.
    public static boolean setHistoricalEditReportDialogChartOptionsSection(JSONObject parameters, JSONObject chartDetails, JSONObject verifyParameters) throws Exception {
        // Starts true and is only ever ANDed, so it ends true only if every attempted step
        // succeeded. If the menu has no Chart Options item, or selecting it fails, nothing is set
        // and true is returned.
        boolean testResult = true;

        //Chart Options Section
        if (ssmc.systemReporter.reports.editDialog.dialogMenu.containsMenuItem("Chart Options")) {
            boolean selectChart = SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.dialogMenu, "Edit Report View", "Chart Options");
            if (selectChart) {
                Utility.log("Selecting web elements under Chart Options Section in Edit Report Dialog... ");

                //create json object for verification
                JSONObject chartOptionsFields = new JSONObject();
                // The empty object is attached to verifyParameters before it is filled. Entries
                // added below therefore show up under "chartOptionsFields" through the same
                // reference. This replaces any earlier value under that key.
                verifyParameters.put("chartOptionsFields", chartOptionsFields);

                // Each control is found by probing its label, because templates show different
                // subsets of fields. A JSON key given for a control the template lacks counts as a
                // failure rather than being ignored.
                boolean metricForPlottingLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.objectCountLabel.exists(2);
                if (metricForPlottingLabelExists) {
                    if (parameters.has("topBottom")) {
                        testResult &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.objectCountMenu, "topBottom", SystemReporterHelper.getParameter(parameters, "topBottom"));
                        // The chosen value is recorded under the dialog's display label "Objects
                        // count", so a later check can match it against what the report shows.
                        String reportTopBottom = SystemReporterHelper.getParameter(parameters, "topBottom");

                        //put the selections into verificationhelper methods with json object for verification
                        SystemReporterHelper.putParameter(chartOptionsFields, "Objects count", reportTopBottom);
                    }
                } else {
                    if (parameters.has("topBottom")) {
                        // Forces the overall result to false, but the steps after it still run.
                        // That way every wrong key for this template gets its own warning in a
                        // single pass.
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"topBottom\" provided for this template....");
                    }
                }

                boolean compareByLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.compareByLabel.exists(2);
                if (compareByLabelExists) {
                    if (parameters.has("compareBy")) {
                        // The helper receives chartOptionsFields and records its own verification
                        // entries, so none are added here.
                        testResult &= ReportsHelper.setEditReportCompareBy(parameters.getJSONObject("compareBy"), chartOptionsFields);
                    }
                } else {
                    if (parameters.has("compareBy")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"compareBy\" provided for this template....");
                    }
                }

                boolean groupByLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.groupByLabel.exists(2);
                if (groupByLabelExists) {
                    // Unlike topBottom and compareBy, this runs whenever the label exists, whether
                    // or not "groupBy" is present in the parameters. The same holds for the
                    // controls below that are not wrapped in a has() check.
                    testResult &= SystemReporterHelper.setCheckBoxGroup(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.groupByCheckboxGroup, "groupBy", SystemReporterHelper.getParameter(parameters, "groupBy"));

                    //put the selections into verificationhelper methods with json object for verification
                    SystemReporterHelper.putParameter(chartOptionsFields, "Group by", SystemReporterHelper.getParameter(parameters, "groupBy"));
                } else {
                    if (parameters.has("groupBy")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"groupBy\" provided for this template....");
                    }
                }

                boolean orderByLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.orderByLabel.exists(2);
                if (orderByLabelExists) {
                    testResult &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.orderByMenu, "orderBy", SystemReporterHelper.getParameter(parameters, "orderBy"));

                    // The recorded "Order by" text depends on whether the stat type radio is
                    // present. For example, orderBy "Total" and orderByStatType "Remote" are
                    // recorded as "Total - Remote"; without the radio only "Total" is recorded.
                    boolean remoteStatsRadioButtonExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.remoteStatsRadioButton.exists(2);
                    if (remoteStatsRadioButtonExists) {
                        //put the selections into verificationhelper methods with json object for verification
                        SystemReporterHelper.putParameter(chartOptionsFields, "Order by", SystemReporterHelper.getParameter(parameters, "orderBy") + " - " + SystemReporterHelper.getParameter(parameters, "orderByStatType"));
                    } else {
                        //put the selections into verificationhelper methods with json object for verification
                        SystemReporterHelper.putParameter(chartOptionsFields, "Order by", SystemReporterHelper.getParameter(parameters, "orderBy"));
                    }

                } else {
                    if (parameters.has("orderBy")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"orderBy\" provided for this template....");
                    }
                }

                // From here down to the stat type radio, values are set in the dialog but not
                // added to chartOptionsFields.
                boolean ioTimeLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.ioTimeLabel.exists(2);
                if (ioTimeLabelExists) {
                    testResult &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.minIOTimeMenu, "IOTimeMin", SystemReporterHelper.getParameter(parameters, "IOTimeMin"));
                    testResult &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.maxIOTimeMenu, "IOTimeMax", SystemReporterHelper.getParameter(parameters, "IOTimeMax"));
                } else {
                    // Either bound of the pair alone is enough to fail the step.
                    if (parameters.has("IOTimeMin") || parameters.has("IOTimeMax")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"IOTimeMin\" provided for this template....");
                    }
                }

                boolean ioSizeLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.ioSizeLabel.exists(2);
                if (ioSizeLabelExists) {
                    testResult &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.minIOSizeMenu, "IOSizeMin", SystemReporterHelper.getParameter(parameters, "IOSizeMin"));
                    testResult &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.maxIOSizeMenu, "IOSizeMax", SystemReporterHelper.getParameter(parameters, "IOSizeMax"));
                } else {
                    if (parameters.has("IOSizeMin") || parameters.has("IOSizeMax")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"IOSizeMin\" provided for this template....");
                    }
                }

                boolean ioTypesLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.ioTypesLabel.exists(2);
                if (ioTypesLabelExists) {
                    testResult &= SystemReporterHelper.setCheckBoxGroup(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.ioTypesCheckboxGroup, "IOTypes", SystemReporterHelper.getParameter(parameters, "IOTypes"));
                } else {
                    if (parameters.has("IOTypes") || parameters.has("IOTypes")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"IOTypes\" provided for this template....");
                    }
                }

                boolean showChartLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.showChartLabel.exists(2);
                if (showChartLabelExists) {
                    // chartDetails and chartOptionsFields are passed through, so the helper both
                    // uses the chart details and writes its own verification entries.
                    testResult &= ReportsHelper.setShowChartOptions(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.showChartCheckboxGroup, SystemReporterHelper.getParameter(parameters, "showChart"), chartDetails, chartOptionsFields);
                } else {
                    if (parameters.has("showChart")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"showChart\" provided for this template....");
                    }
                }

                boolean accessCountLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.accessCountLabel.exists(2);
                if (accessCountLabelExists) {
                    testResult &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.accessCountMenu, "accessCount", SystemReporterHelper.getParameter(parameters, "accessCount"));
                } else {
                    if (parameters.has("accessCount")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"accessCount\" provided for this template....");
                    }
                }

                boolean chartDetailsLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.chartDetailsLabel.exists(2);
                if (chartDetailsLabelExists) {
                    testResult &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.chartDetailsMenu, "chartDetails", SystemReporterHelper.getParameter(parameters, "chartDetails"));
                } else {
                    if (parameters.has("chartDetails")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"chartDetails\" provided for this template....");
                    }
                }

                boolean cumulativeLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.cumulativeLabel.exists(2);
                if (cumulativeLabelExists) {
                    testResult &= SystemReporterHelper.setCheckBox(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.cumulativeCheckbox, "cumulative", SystemReporterHelper.getParameter(parameters, "cumulative"));
                } else {
                    if (parameters.has("cumulative")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"cumulative\" provided for this template....");
                    }
                }

                boolean separateReadWriteLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.seperateReadWriteLabel.exists(2);
                if (separateReadWriteLabelExists) {
                    // The toggle is identified by the label's current on-screen text rather than
                    // by a fixed name.
                    testResult &= SystemReporterHelper.setToggleButton(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.seperateReadWriteToggle, ssmc.systemReporter.reports.editDialog.chartOptionsSettings.seperateReadWriteLabel.getText(), SystemReporterHelper.getParameter(parameters, "seperateReadWrite"));
                } else {
                    if (parameters.has("seperateReadWrite")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"seperateReadWrite\" provided for this template....");
                    }
                }

                // This is the same radio probe that chose the "Order by" verification format
                // above.
                boolean remoteStatsRadioButtonExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.remoteStatsRadioButton.exists(2);
                if (remoteStatsRadioButtonExists) {
                    // Remote and local are passed as a pair, and orderByStatType decides which of
                    // the two is selected.
                    testResult &= SystemReporterHelper.setRadioButton(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.remoteStatsRadioButton, ssmc.systemReporter.reports.editDialog.chartOptionsSettings.localStatsRadioButton, SystemReporterHelper.getParameter(parameters, "orderByStatType"), "orderByStatType");
                } else {
                    if (parameters.has("orderByStatType")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"orderByStatType\" provided for this template....");
                    }
                }

                boolean statTypeLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.statTypeLabel.exists(2);
                if (statTypeLabelExists) {
                    testResult &= SystemReporterHelper.setCheckBoxGroup(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.statTypeCheckboxGroup, "statType", SystemReporterHelper.getParameter(parameters, "statType"));

                    //put the selections into verificationhelper methods with json object for verification
                    SystemReporterHelper.putParameter(chartOptionsFields, "Stat type", SystemReporterHelper.getParameter(parameters, "statType"));

                } else {
                    if (parameters.has("statType")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"statType\" provided for this template....");
                    }
                }
                // An empty log line separates this section's entries from whatever is logged next.
                Utility.log("");
            }
        }
        return testResult;
    }
}
