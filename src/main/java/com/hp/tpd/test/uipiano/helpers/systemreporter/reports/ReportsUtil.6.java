package com.hp.tpd.test.uipiano.helpers.systemreporter.reports;

import static com.hp.tpd.test.uipiano.SSMCGlobals.ssmc;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.helpers.systemreporter.SystemReporterHelper;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import org.json.JSONObject;

public class ReportsUtil {

	/**
	 * Sets up the Schedule tab of the edit report dialog from createParameters. It records the
	 * expected values in verifyParameters as it goes. There are three paths: edit an active
	 * schedule, create a schedule when only a pattern is given, or expect dashes when neither
	 * applies.
	 */
	public static boolean setHistoricalEditReportDialogScheduleSection(JSONObject createParameters,JSONObject verifyParameters) throws Exception{

		boolean result = true;

		//Check if the report schedule is Active
		if(verifyParameters.has("scheduleView") && verifyParameters.getJSONObject("scheduleView").getJSONObject("generalSection").has("Status") && verifyParameters.getJSONObject("scheduleView").getJSONObject("generalSection").getString("Status").equals("Active")){
			// Expected values are updated next to each UI change, so later verification compares
			// against what was actually entered.
			JSONObject scheduleSectionVerify = verifyParameters.getJSONObject("scheduleView").getJSONObject("generalSection");
			JSONObject scheduleFields = SystemReporterHelper.getJSONObject(verifyParameters, "scheduleFields");

			//Navigate to the "Schedule" tab
			result &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.dialogMenu, "Create Report View", "Schedule");

			//Schedule Name
			if (createParameters.has("schedulename")){
				// Waits for the field before typing. The result of this wait is not used.
				ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.scheduleNameTextField.exists(2);
				// The schedule name is recorded in both the general section and scheduleFields.
				SystemReporterHelper.putParameter(scheduleSectionVerify, "Name", SystemReporterHelper.getParameter(createParameters, "schedulename"));
				SystemReporterHelper.putParameter(scheduleFields, "Name", SystemReporterHelper.getParameter(createParameters, "schedulename"));
				result &= SystemReporterHelper.setTextToTextField(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.scheduleNameTextField, "schedulename", SystemReporterHelper.getParameter(createParameters,"schedulename"));
			}

			//Set Up Recurrence          
			if (createParameters.has("setNewRecurrence") && createParameters.getString("setNewRecurrence").equals("Enabled")) {
				String scheduleemial=SystemReporterHelper.getParameter(createParameters, "setNewRecurrence");
				if (scheduleemial.equalsIgnoreCase("Enabled")) {
					result = SystemReporterHelper.toggleButtonOn(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.setNewRecurrenceToggle,ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.setNewRecurrencelable.getText());
				}


				//Schedule Pattern
				if (createParameters.has("schedulepattern")) {
					ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.schedulePatternMenu.exists(2);
					// The pattern must be chosen first, because each pattern shows a different
					// start-time field.
					result &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.schedulePatternMenu, "schedulepattern", SystemReporterHelper.getParameter(createParameters, "schedulepattern"));

					if (createParameters.has("Startingat")){
						if(createParameters.getString("schedulepattern").equals("Hourly")){
							result &= SystemReporterHelper.setTextToTextField(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAthourly, "Startingat", SystemReporterHelper.getParameter(createParameters, "Startingat"));
						}
						else if(createParameters.getString("schedulepattern").equals("Daily")){
							// On Firefox the time is picked through the calendar popup. Other
							// browsers type it into the field, using its label text.
							if(Globals.browser.isFirefox()){
								ReportsHelper.setScheduleCustomTimeFromCalender(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdaily, ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtDatePopup, "Startingat", SystemReporterHelper.getParameter(createParameters, "Startingat"));
							}
							else
							{
								ReportsHelper.setCustomTimeSchedule(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdaily, ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdailyLabel.getText(), SystemReporterHelper.getParameter(createParameters, "Startingat"));
							}
						}
						else if(createParameters.getString("schedulepattern").equals("Once later")){
							if(Globals.browser.isFirefox()){
								ReportsHelper.setScheduleCustomTimeFromCalender(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAt, ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtDatePopup, "Startingat", SystemReporterHelper.getParameter(createParameters, "Startingat"));
							}
							else
							{
								ReportsHelper.setCustomTime(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAt, ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtLabel.getText(), SystemReporterHelper.getParameter(createParameters, "Startingat"));
							}
						}
						else if(createParameters.getString("schedulepattern").equals("Weekly")){
							if(createParameters.has("runEvery")){
								// The weekly interval is chosen before the start time is entered.
								result &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.runEveryWeeklyMenu, "runEvery", SystemReporterHelper.getParameter(createParameters, "runEvery"));
							}
							if(Globals.browser.isFirefox()){
								ReportsHelper.setCustomTimeScheduleFromCalander(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtweekly, ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtDatePopup, SystemReporterHelper.getParameter(createParameters, "Startingat"));
							}
							else
							{
								ReportsHelper.setCustomTimeSchedule(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtweekly, ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtweeklyLabel.getText(), SystemReporterHelper.getParameter(createParameters, "Startingat"));
							}
						}
						if(createParameters.getString("schedulepattern").equals("Advanced")){

							if (createParameters.has("routine")){
								if(createParameters.getString("routine").equals("Multiple Daily")){
									result = SystemReporterHelper.selectRadioButton(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.multipleDailyRadioButton,ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.multipleDailyRadioButton.getText());

									if(createParameters.has("runEvery")){
										result &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.runEverydailyMenu, "runEvery", SystemReporterHelper.getParameter(createParameters, "runEvery"));
									}
									// Multiple Daily reuses the hourly start field.
									result &= SystemReporterHelper.setTextToTextField(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAthourly, "Startingat", SystemReporterHelper.getParameter(createParameters, "Startingat"));

									if(createParameters.has("days")){
										String days = createParameters.getString("days");
										result &= SystemReporterHelper.setCheckBoxGroup(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.dyasCheckboxGroup,"Days", days);
									}

									// If "during" is absent, the radio group is left as it is. Any
									// value other than the two named ones selects 24 hours.
									if (createParameters.has("during")){
										if(createParameters.getString("during").equals("Working Hours")){
											result = 	SystemReporterHelper.selectRadioButton(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.workingHoursRadioButton,ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.workingHoursRadioButton.getText());
										}
										else if(createParameters.getString("during").equals("Non-Working Hours")){
											result =  SystemReporterHelper.selectRadioButton(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.nonWorkingHoursRadioButton,ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.nonWorkingHoursRadioButton.getText());
										}
										else {
											Utility.log("setting Up default value as 24-Hours");
											result =  SystemReporterHelper.selectRadioButton(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.hours24RadioButton,ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.hours24RadioButton.getText());
										}
									}
								}
								else if (createParameters.getString("routine").equals("Monthly")){
									result = SystemReporterHelper.selectRadioButton(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.multipleMonthlyRadioButton,ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.multipleMonthlyRadioButton.getText());
									if(createParameters.has("recurEvery")){
										result &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.recurEveryMenu, "recurEvery", SystemReporterHelper.getParameter(createParameters, "recurEvery"));
									}

									if(Globals.browser.isFirefox()){
										ReportsHelper.setCustomTimeScheduleFromCalander(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdaily, ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtDatePopup, SystemReporterHelper.getParameter(createParameters, "Startingat"));
									}
									else
									{
										ReportsHelper.setCustomTimeSchedule(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdaily, ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdailyLabel.getText(), SystemReporterHelper.getParameter(createParameters, "Startingat"));
									}
								}
								else {
									// Any routine other than "Multiple Daily" or "Monthly" is
									// handled as Single Daily.
									Utility.log("Setting Up default routine Single Daily");
									if(createParameters.has("days")){
										String days = createParameters.getString("days");
										result &= SystemReporterHelper.setCheckBoxGroup(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.dyasCheckboxGroup,"Days", days);
									}
									if(Globals.browser.isFirefox()){
										ReportsHelper.setCustomTimeScheduleFromCalander(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdaily, ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtDatePopup, SystemReporterHelper.getParameter(createParameters, "Startingat"));
									}
									else
									{
										ReportsHelper.setCustomTimeSchedule(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdaily, ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdailyLabel.getText(), SystemReporterHelper.getParameter(createParameters, "Startingat"));
									}
								}
							}
						}
						else{
							Utility.log("input is not valid");
						}
					}

					//Schedule email 

					if (createParameters.has("Scheduleemail")){
						String scheduleEmail=SystemReporterHelper.getParameter(createParameters, "Scheduleemail");
						if(scheduleEmail.equalsIgnoreCase("Enabled")){
							SystemReporterHelper.putParameter(scheduleSectionVerify, "Schedule email",SystemReporterHelper.getParameter(createParameters, "Scheduleemail"));
							result = SystemReporterHelper.toggleButtonOn(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.scheduleEmailToggle,ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.scheduleEmaillable.getText());
						}
						else{
							SystemReporterHelper.putParameter(scheduleSectionVerify, "Schedule email",SystemReporterHelper.getParameter(createParameters, "Scheduleemail"));
							result = SystemReporterHelper.toggleButtonOff(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.scheduleEmailToggle,ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.scheduleEmaillable.getText());
						}
					}
				}
			}
		} 
			//Edit Report- Schedule pattern exists values
			else if(createParameters.has("schedulepattern")){
				Utility.log("Setting Up Schedule Pattern");
				JSONObject scheduleSectionVerify = verifyParameters.getJSONObject("scheduleView").getJSONObject("generalSection");
				// The expected Type and Status are set before the delegate runs, so verification
				// expects an active schedule afterwards.
				SystemReporterHelper.putParameter(scheduleSectionVerify, "Type", "System Reporter");
				SystemReporterHelper.putParameter(scheduleSectionVerify, "Status", "Active");
				result &= setNewEditReportDialogScheduleSection(createParameters, verifyParameters);
			}
			else {
				//If the Report Schedule is not Active, it doesn't set any parameters.
				//The expected schedule name and status are filled with a dash
				System.setProperty("file.encoding", "UTF-8");
				// Clearing Charset's cached default through reflection makes the next
				// Charset.defaultCharset() call read it again from the file.encoding value set
				// above, so the decoding below uses UTF-8.
				Field charset = Charset.class.getDeclaredField("defaultCharset");
				charset.setAccessible(true);
				charset.set(null,null);
				// new String(byte[]) decodes with the default charset, so the em dash only comes
				// back as one character when that default is UTF-8. That is why the charset steps
				// must run first.
				String blankCharacter =  new String("\u2014".getBytes("UTF-8"));
				// This is verifyParameters itself, not a copy. Name and Status are written on the
				// top-level object, and the same object is also reachable under "scheduleFields".
				JSONObject scheduleSection=verifyParameters;
				verifyParameters.put("scheduleFields", scheduleSection);
				SystemReporterHelper.putParameter(scheduleSection, "Name", blankCharacter);
				SystemReporterHelper.putParameter(scheduleSection, "Status", blankCharacter);

			}			

			Utility.log("");
			return result;
			}
	}
