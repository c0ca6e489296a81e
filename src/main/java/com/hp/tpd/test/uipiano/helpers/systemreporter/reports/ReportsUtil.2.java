package com.hp.tpd.test.uipiano.helpers.systemreporter.reports;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.helpers.systemreporter.SystemReporterHelper;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Assert;

/**
 * Static helpers that drive the Create Report dialog of System Reporter reports.
 */
public class ReportsUtil {

	/* Fills in the Create Report dialog element by element and records the entered values
	 * @param parameters : JSON object holding the "create" and "charts_details" parameters
	 * @param verifyParameters : JSON object that receives the values to verify later
	 *                                 
	 * @returns boolean
	 */
	private static boolean setWebElements(
			JSONObject parameters, JSONObject verifyParameters) throws Exception {
		// Steps combine into this with &=, so once one step returns false the method returns
		// false. Steps that return no status never lower it: System, templateName, the time
		// fields, objectCount and the panel switches.
		boolean testResult = true;
		// createParameters holds the values to enter. chartDetails is passed only to the showChart
		// step.
		JSONObject createParameters = SystemReporterHelper.getJSONObject(parameters,"create");
		JSONObject chartDetails = SystemReporterHelper.getJSONObject(parameters, "charts_details");

		// generalFields is taken from verifyParameters and added to. The three objects below are
		// new on every call, so values recorded by an earlier call are dropped.
		JSONObject generalFields = SystemReporterHelper.getJSONObject(verifyParameters,"generalFields");
		JSONObject componentFields = new JSONObject();
		verifyParameters.put("componentFields", componentFields);
		JSONObject pdfContentFields = new JSONObject();
		verifyParameters.put("pdfContentFields", pdfContentFields);
		JSONObject chartOptionsFields = new JSONObject();
		verifyParameters.put("chartOptionsFields", chartOptionsFields);
		// System is copied into createParameters so that createParameters.has("System") is true
		// and the System step runs. The name comes from verifyParameters, not from the create
		// parameters.
		String systemName = SystemReporterHelper.getParameter(verifyParameters, "System");
		SystemReporterHelper.putParameter(createParameters, "System", systemName);

		// Get the sequence of web element names
		JSONArray order = SystemReporterHelper.getJSONArray(
				SystemReporterHelper.class.getResourceAsStream(
						ReportsHelper.JSON_COMMON_REPORT_PARAMETERS_FILE), "createHistoricalRerpotsWebElementsOrder");

		// The step order comes from the common parameters resource file, not from
		// createParameters. Keys in createParameters that are not listed there are never applied.
		// Each panel_ entry must come before the fields on its panel, because those fields are set
		// on whatever view is showing.
		for (int index = 0; index < order.length(); index++) {
			try {
				String webElement = order.get(index).toString();
				// Entries named panel_ run even when createParameters has no key for them, because
				// they only switch the dialog view. Every other entry runs only when
				// createParameters has that key.
				if (createParameters.has(webElement) || webElement.matches("^panel_(.*)")) {
					// Perform action based on web element name
					switch (webElement) {
						case "System":
							//Wait for the next screen to load
							TestHelper.sleep(3L , TimeUnit.SECONDS);
							//ToDo: Verify the System Menu
							ReportsHelper.setSystemName(systemName);
							break;

						case "templateName":
							ReportsHelper.selectReportTemplate(SystemReporterHelper
									.getParameter(createParameters,"templateName" ),verifyParameters);
							break;

						case "reportName":
							testResult &= SystemReporterHelper.setTextToTextField(
									SSMCGlobals.ssmc.systemReporter.reports.
									createDialog.generalSettings.reportNameTextField, "reportName",
									SystemReporterHelper.getParameter(createParameters,"reportName" ));
							break;

						case "description":
							testResult &= SystemReporterHelper.setTextToTextField(
									SSMCGlobals.ssmc.systemReporter.reports.
									createDialog.generalSettings.descriptionTextField, "description",
									SystemReporterHelper.getParameter(createParameters, "description"));
							// The description is both typed and recorded for the general fields
							// check. The report name is only typed.
							SystemReporterHelper.putParameter(generalFields, "Description",
									SystemReporterHelper.getParameter(createParameters, "description"));
							break;

						case "accessType":
							testResult &= SystemReporterHelper.setRadioButton(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.
									generalSettings.accessTypePrivateRadioButton, SSMCGlobals.ssmc.
									systemReporter.reports.createDialog.generalSettings.
									accessTypePublicRadioButton,
									SystemReporterHelper.getParameter(createParameters,"accessType" ),
									"accessType"
									);
							break;

						case "compareWith":
							String[] availableSystems = null;
							SSMCGlobals.ssmc.systemReporter.reports.createDialog.generalSettings.
							compareWithSystemsRadioButton.exists(2);
							boolean setCompareWithTypeStatus = SystemReporterHelper.setRadioButton(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.
									generalSettings.compareWithNoneRadioButton, SSMCGlobals.ssmc.
									systemReporter.reports.createDialog.generalSettings.
									compareWithSystemsRadioButton,
									SystemReporterHelper.getParameter(createParameters,"compareWith" ),
									"compareWith");
							testResult &=setCompareWithTypeStatus;
							// The compared systems are recorded only if the radio button was set.
							// The names are split on commas with no trimming, so "a,b" gives two
							// names but "a, b" gives " b". The recorded list is what
							// addCompareWithSystems returns, not the requested names.
							if (setCompareWithTypeStatus && SystemReporterHelper.getParameter(
									createParameters, "compareWith").equals("Systems")) {
								// This wait runs before systems are added to the comparison.
								TestHelper.sleep(3L, TimeUnit.SECONDS);
								availableSystems = ReportsHelper.addCompareWithSystems(SystemReporterHelper.
										getParameter(createParameters, "compareWithSystemNames").split(","));
								SystemReporterHelper.putParameter(generalFields, "Compare with", "Systems");
								SystemReporterHelper.putParameter(generalFields, "Compared systems", String.join(",", availableSystems));
							} else {
								// A compareWith value other than Systems or None leaves both
								// general fields unrecorded.
								if(setCompareWithTypeStatus && SystemReporterHelper.getParameter(
										createParameters, "compareWith").equals("None")){
									SystemReporterHelper.putParameter(generalFields, "Compare with", "None");
									// For None, Compared systems is recorded as this fixed string,
									// not as an empty value.
									SystemReporterHelper.putParameter(generalFields, "Compared systems", "\u03b2\u20ac\u201d");
								}
							}
							break;

						case "panel_objects":
							// The view is switched only if the menu lists the item, but the wait
							// runs either way.
							if (SSMCGlobals.ssmc.systemReporter.reports.createDialog.dialogMenu.containsMenuItem("Objects")) {
								SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.
										systemReporter.reports.createDialog.dialogMenu,"Create Report View","Objects");
							}
							TestHelper.sleep(2L , TimeUnit.SECONDS);
							break;

						case "objectSelection":
							testResult &= ReportsHelper.setObjectSelection(createParameters);
							break;

						case "rules" : 
							//ToDo: Break down Rules in different web element
							break;
							
						case "objectCount" : 
							//ToDo: Break down Object Count in different web element
							break;
						case "panel_time_settings":
							if (SSMCGlobals.ssmc.systemReporter.reports.createDialog.dialogMenu.containsMenuItem("Time Settings")) {
								SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.
										systemReporter.reports.createDialog.dialogMenu,"Create Report View","Time Settings");
							}
							TestHelper.sleep(2L , TimeUnit.SECONDS);
							break;

						case "reportType":
							testResult &= SystemReporterHelper.setRadioButton(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.timeSettings.
									timeIntervalRadioButton, SSMCGlobals.ssmc.systemReporter.
									reports.createDialog.timeSettings.specificTimeRadioButton,
									SystemReporterHelper.getParameter(createParameters,"reportType" ),
									"reportType");
							break;

						case "timeInterval":
							testResult &= ReportsHelper.setReportTimeInterval(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.
									timeSettings.atTimeIntervalMenu,SSMCGlobals.ssmc.
									systemReporter.reports.createDialog.timeSettings.timeIntervalMenu,
									SystemReporterHelper.getParameter(createParameters,"reportType" ),
									SystemReporterHelper.getParameter(createParameters,"timeInterval" ));
							break; 

						case "fromTime":
							// Firefox sets the time through the calendar popup, and other browsers
							// type it into the text field. The "C" variants below always use the
							// popup.
							if (Globals.browser.isFirefox()) {
								ReportsHelper.setCustomTimeFromCalender(SSMCGlobals.ssmc.systemReporter.
										reports.createDialog.timeSettings.fromDateTextField,SSMCGlobals.ssmc.systemReporter.
										reports.createDialog.timeSettings.fromDatePopup,SSMCGlobals.ssmc.
										systemReporter.reports.createDialog.timeSettings.fromDateLabel.getText(),
										SystemReporterHelper.getParameter(createParameters,"fromTime"));	
							} else { 
								ReportsHelper.setCustomTime(SSMCGlobals.ssmc.systemReporter.
										reports.createDialog.timeSettings.fromDateTextField,
										SSMCGlobals.ssmc.systemReporter.reports.createDialog.timeSettings.
										fromDateLabel.getText(),
										SystemReporterHelper.getParameter(createParameters,"fromTime" ));
							}
							break; 

						case "fromTimeC":
							//Always set through the calendar popup, whatever the browser
							ReportsHelper.setCustomTimeFromCalender(SSMCGlobals.ssmc.systemReporter.
									reports.createDialog.timeSettings.fromDateTextField, SSMCGlobals.ssmc.
									systemReporter.reports.createDialog.timeSettings.fromDatePopup, SSMCGlobals.ssmc.
									systemReporter.reports.createDialog.timeSettings.fromDateLabel.getText(),
									SystemReporterHelper.getParameter(createParameters, "fromTimeC"));
							break; 

						case "toTime":
							if (Globals.browser.isFirefox()) {
								ReportsHelper.setCustomTimeFromCalender(SSMCGlobals.ssmc.systemReporter.
										reports.createDialog.timeSettings.toDateTextField,SSMCGlobals.ssmc.systemReporter.
										reports.createDialog.timeSettings.toDatePopup,SSMCGlobals.ssmc.systemReporter.
										reports.createDialog.timeSettings.toDateLabel.getText(),
										SystemReporterHelper.getParameter(createParameters,"toTime"));
							} else {
								ReportsHelper.setCustomTime(SSMCGlobals.ssmc.systemReporter.
										reports.createDialog.timeSettings.toDateTextField,SSMCGlobals.
										ssmc.systemReporter.reports.createDialog.timeSettings.toDateLabel.getText(),
										SystemReporterHelper.getParameter(createParameters,"toTime" ));
							}
							break; 

						case "toTimeC":
							//Always set through the calendar popup, whatever the browser
							ReportsHelper.setCustomTimeFromCalender(SSMCGlobals.ssmc.systemReporter.
									reports.createDialog.timeSettings.toDateTextField, SSMCGlobals.ssmc.
									systemReporter.reports.createDialog.timeSettings.toDatePopup, SSMCGlobals.ssmc.
									systemReporter.reports.createDialog.timeSettings.toDateLabel.getText(),
									SystemReporterHelper.getParameter(createParameters, "toTimeC"));
							break; 

						case "specificTime":
							if (Globals.browser.isFirefox()) {
								ReportsHelper.setCustomTimeFromCalender(SSMCGlobals.ssmc.systemReporter.
										reports.createDialog.timeSettings.specifyTimeTextField,SSMCGlobals.ssmc.systemReporter.
										reports.createDialog.timeSettings.specifyTimeDatePopup,SSMCGlobals.ssmc.
										systemReporter.reports.createDialog.timeSettings.specifyTimeLabel.getText(),
										SystemReporterHelper.getParameter(createParameters,"specificTime" ));
							} else {
								ReportsHelper.setCustomTime(SSMCGlobals.ssmc.systemReporter.
										reports.createDialog.timeSettings.specifyTimeTextField,
										SSMCGlobals.ssmc.systemReporter.reports.createDialog.timeSettings
										.specifyTimeLabel.getText(),
										SystemReporterHelper.getParameter(createParameters,"specificTime" ));
							}
							break; 

						case "specificTimeC":
							//Always set through the calendar popup, whatever the browser
							ReportsHelper.setCustomTimeFromCalender(SSMCGlobals.ssmc.systemReporter.
									reports.createDialog.timeSettings.specifyTimeTextField, SSMCGlobals.ssmc.
									systemReporter.reports.createDialog.timeSettings.specifyTimeDatePopup, SSMCGlobals.ssmc.
									systemReporter.reports.createDialog.timeSettings.specifyTimeLabel.getText(),
									SystemReporterHelper.getParameter(createParameters, "specificTimeC"));
							break; 

						case "sampling":
							testResult &= SystemReporterHelper.selectItemFromDropdown(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.timeSettings.
									samplingMenu,"sampling",SystemReporterHelper.getParameter(
											createParameters,"sampling" ));
							break;

						case "period":
							testResult &= SystemReporterHelper.selectItemFromDropdown(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.timeSettings.
									periodMenu,"period",SystemReporterHelper.getParameter(
											createParameters,"period" ));
							break;

						case "panel_chart_options":
							if (SSMCGlobals.ssmc.systemReporter.reports.createDialog.dialogMenu.containsMenuItem("Chart Options")) {
								SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.
										systemReporter.reports.createDialog.dialogMenu,"Create Report View","Chart Options");
							}
							TestHelper.sleep(2L , TimeUnit.SECONDS);
							break;
						
						case "compareBy" :
							 // getJSONObject throws if compareBy is not a JSON object. The catch
							 // below then skips this step.
							 testResult &=ReportsHelper.setCreateReportCompareBy(createParameters
									 .getJSONObject("compareBy"), chartOptionsFields);
							break;
						case "topBottom":
							testResult &= SystemReporterHelper.selectItemFromDropdown(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.
									chartOptionsSettings.objectCountMenu,"topBottom",
									SystemReporterHelper.getParameter(createParameters,"topBottom" ));
							// The raw topBottom value is recorded whether it names Top or not.
							String reportTopBottom = SystemReporterHelper.getParameter(createParameters,"topBottom");
							if (reportTopBottom.contains("Top")) {
								SystemReporterHelper.putParameter(chartOptionsFields,"Objects count", reportTopBottom);
							} else {
								SystemReporterHelper.putParameter(chartOptionsFields,"Objects count", reportTopBottom);
							}
							break;
						
						case "groupBy" :
							testResult &= SystemReporterHelper.setCheckBoxGroup(SSMCGlobals.ssmc.systemReporter.
									reports.createDialog.chartOptionsSettings.groupByCheckboxGroup,
									"groupBy",SystemReporterHelper.getParameter(createParameters,"groupBy" ));
							SystemReporterHelper.putParameter(chartOptionsFields,"Group by",
									SystemReporterHelper.getParameter(createParameters,"groupBy" ));
							break;
						case "orderBy" :	
							testResult &= SystemReporterHelper.selectItemFromDropdown(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.
									chartOptionsSettings.orderByMenu,"orderBy",
									SystemReporterHelper.getParameter(createParameters,"orderBy" ));
							// The recorded value joins the two parameters with " - ". For example,
							// orderBy "IOPs" with orderByStatType "Remote" gives "IOPs - Remote".
							// It is built from createParameters alone, so it does not depend on
							// whether the orderByStatType step has run yet.
							if (createParameters.has("orderByStatType")) {
								SystemReporterHelper.putParameter(chartOptionsFields, "Order by",
										SystemReporterHelper.getParameter(createParameters,"orderBy" )+" - "
										+SystemReporterHelper.getParameter(createParameters,"orderByStatType" ));
							} else {
								SystemReporterHelper.putParameter(chartOptionsFields,"Order by",
										SystemReporterHelper.getParameter(createParameters,"orderBy" ));
							}
							break;
							
						case "showChart" :	
							// chartDetails comes from the "charts_details" object and receives no
							// values here. The chosen options are recorded by setShowChartOptions
							// in chartOptionsFields.
							testResult &= ReportsHelper.setShowChartOptions(SSMCGlobals.ssmc.systemReporter.
									reports.createDialog.chartOptionsSettings.showChartCheckboxGroup,
									SystemReporterHelper.getParameter(createParameters,"showChart"),
									chartDetails,chartOptionsFields);
							break;
							
						case "IOTimeMin":
							testResult &= SystemReporterHelper.selectItemFromDropdown(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.
									chartOptionsSettings.minIOTimeMenu,"IOTimeMin",
									SystemReporterHelper.getParameter(createParameters,"IOTimeMin" ));
							SystemReporterHelper.putParameter(chartOptionsFields,"I/O time Min",
									SystemReporterHelper.getParameter(createParameters,"IOTimeMin" ));
							break;
						case "IOTimeMax":
							testResult &= SystemReporterHelper.selectItemFromDropdown(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.
									chartOptionsSettings.maxIOTimeMenu,"IOTimeMax",
									SystemReporterHelper.getParameter(createParameters,"IOTimeMax" ));
							SystemReporterHelper.putParameter(chartOptionsFields,"I/O time Max",
									SystemReporterHelper.getParameter(createParameters,"IOTimeMax" ));
							break;
						case "IOSizeMin":
							testResult &= SystemReporterHelper.selectItemFromDropdown(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.
									chartOptionsSettings.minIOSizeMenu,"IOSizeMin",SystemReporterHelper.
									getParameter(createParameters,"IOSizeMin" ));
							SystemReporterHelper.putParameter(chartOptionsFields,"I/O size Min",
									SystemReporterHelper.getParameter(createParameters,"IOSizeMin" ));
							break;
						case "IOSizeMax":
							testResult &= SystemReporterHelper.selectItemFromDropdown(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.
									chartOptionsSettings.maxIOSizeMenu,"IOSizeMax",
									SystemReporterHelper.getParameter(createParameters,"IOSizeMax" ));
							SystemReporterHelper.putParameter(chartOptionsFields,"I/O size Max",
									SystemReporterHelper.getParameter(createParameters,"IOSizeMax" ));
							break;	
						case "IOTypes":
							testResult &= SystemReporterHelper.setCheckBoxGroup(SSMCGlobals.ssmc.systemReporter.
									reports.createDialog.chartOptionsSettings.ioTypesCheckboxGroup,
									"IOTypes",SystemReporterHelper.getParameter(createParameters,"IOTypes" ));
							SystemReporterHelper.putParameter(chartOptionsFields,"I/O types",SystemReporterHelper.
									getParameter(createParameters,"IOTypes" ));
							break;
						case "accessCount":
							testResult &= SystemReporterHelper.selectItemFromDropdown(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.
									chartOptionsSettings.accessCountMenu,"accessCount",
									SystemReporterHelper.getParameter(createParameters,"accessCount" ));
							SystemReporterHelper.putParameter(chartOptionsFields,"Access count",
									SystemReporterHelper.getParameter(createParameters,"accessCount" ));
							break;
						
						case "orderByStatType":
							testResult &= SystemReporterHelper.setRadioButton(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.chartOptionsSettings.remoteStatsRadioButton
									, SSMCGlobals.ssmc.systemReporter.reports.createDialog.chartOptionsSettings.localStatsRadioButton,
									SystemReporterHelper.getParameter(createParameters,"orderByStatType"),"orderByStatType");
							break;
						case "statType":
							testResult &= SystemReporterHelper.setCheckBoxGroup(SSMCGlobals.ssmc.systemReporter.
									reports.createDialog.chartOptionsSettings.statTypeCheckboxGroup,
									"statType",SystemReporterHelper.getParameter(createParameters,"statType" ));
							SystemReporterHelper.putParameter(chartOptionsFields,"Stat type",SystemReporterHelper.
									getParameter(createParameters,"statType" ));
							break;
											
						case "chartDetails":
							testResult &= SystemReporterHelper.selectItemFromDropdown(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.
									chartOptionsSettings.chartDetailsMenu,"chartDetails",
									SystemReporterHelper.getParameter(createParameters,"chartDetails" ));
							SystemReporterHelper.putParameter(chartOptionsFields, "Chart details",
									SystemReporterHelper.getParameter(createParameters,"chartDetails" ));
							break;
							
						case "cumulative":
							testResult &= SystemReporterHelper.setCheckBox(SSMCGlobals.ssmc.systemReporter.reports.
									createDialog.chartOptionsSettings.cumulativeCheckbox,"cumulative",
									SystemReporterHelper.getParameter(createParameters,"cumulative"));
							SystemReporterHelper.putParameter(chartOptionsFields,"Cumulative",SystemReporterHelper.
									getParameter(createParameters,"cumulative" ));
							break;
							
						case "seperateReadWrite" :
							testResult &= SystemReporterHelper.setToggleButton(SSMCGlobals.ssmc.systemReporter.reports.
									createDialog.chartOptionsSettings.seperateReadWriteToggle,SSMCGlobals.ssmc.
									systemReporter.reports.createDialog.chartOptionsSettings.seperateReadWriteLabel.
									getText(), SystemReporterHelper.getParameter(createParameters,"seperateReadWrite" ));
							SystemReporterHelper.putParameter(chartOptionsFields, "Seperate read write", 
									SystemReporterHelper.getParameter(createParameters,"seperateReadWrite" ));
							break;
												
						case "panel_component":
							// Unlike the other panels, every step of this one, including the wait,
							// runs only when the menu offers Component. Otherwise no components
							// are added or recorded.
							if (SSMCGlobals.ssmc.systemReporter.reports.createDialog.dialogMenu.containsMenuItem("Component")) {
								SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.
										systemReporter.reports.createDialog.dialogMenu,"Create Report View","Component");
								TestHelper.sleep(2L , TimeUnit.SECONDS);
								// The removal runs before the components from createParameters are
								// added.
								ReportsHelper.removeComponent(0);
								Map<String , HashMap> componentMap = ReportsHelper.getComponentMap(createParameters);
								//Add every component from the map
								ReportsHelper.addComponent(componentMap, createParameters, verifyParameters);
							}
							break;
							
						case "panel_pdf_settings":
							if (SSMCGlobals.ssmc.systemReporter.reports.createDialog.dialogMenu.containsMenuItem("PDF Content")) {
								SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.
										systemReporter.reports.createDialog.dialogMenu,"Create Report View","PDF Content");
							}
							TestHelper.sleep(2L , TimeUnit.SECONDS);	
							break;	
							
						case "performanceDataType":
							testResult &= SystemReporterHelper.setCheckBoxGroup(SSMCGlobals.ssmc.systemReporter.
									reports.createDialog.pdfSettingsSection.performanceDataTypeCheckboxGroup,
									"performanceDataType",SystemReporterHelper.getParameter(createParameters,"performanceDataType" ));
							break;
												
						case "include":
							if (SystemReporterHelper.getParameter(createParameters,"include") != null) {
								testResult &= SystemReporterHelper.setCheckBoxGroup(SSMCGlobals.ssmc.systemReporter.
										reports.createDialog.pdfSettingsSection.includeCheckboxGroup,
										"include",SystemReporterHelper.getParameter(createParameters,"include" ));
								SystemReporterHelper.putParameter(pdfContentFields, "Other data",
										SystemReporterHelper.getParameter(createParameters,"include" ));
							} else {
								// A null include fails the test through Assert. The AssertionError
								// is not a JSONException, so it is not caught below and it ends
								// the whole loop.
								Assert.assertTrue("Error : In PDF Setting Include property is not set",false);
							}
							break;	

						// Names with no case here are logged and skipped, and testResult is not
						// changed.
						default: Utility.log("Invalid Create Report dialog Web Element " + webElement);
						break;
					}
				}
			} catch (JSONException e) { 
				System.out.println(e.getMessage()); 
			} 
		}
		// The value is false if any status-returning step failed. Exceptions caught above do not
		// count.
		return testResult;
	}
}
