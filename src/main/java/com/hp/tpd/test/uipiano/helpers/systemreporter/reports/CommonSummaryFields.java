/*
 * Holds the field labels a summary report view can show and groups them into fixed, ordered
 * JSONArray lists, one per layout. The layouts are general details, chart options for each chart
 * kind, time settings, real-time, schedule, component and PDF sections. A static initializer
 * builds every list once when the class loads. Each static getter then hands back that same shared
 * array, so callers see insertion order, and a change made by one caller is seen by all. Many
 * lists reuse the same label constants, and a few constants share identical text, so comparing
 * labels by value cannot tell those apart.
 */
package com.hp.tpd.test.uipiano.helpers.systemreporter.reports;

import org.json.JSONArray;

public class CommonSummaryFields {

  /**
   * Same text as SUMMARY_SCHEDULE_NAME, so a match by label cannot tell the general name field
   * from the schedule name field.
   */
  public static final String SUMMARY_REPORT_NAME = "Name";
  public static final String SUMMARY_STATE = "State";
  public static final String SUMMARY_SYSTEM = "System";
  public static final String SUMMARY_COMPONENT = "Component";
  public static final String SUMMARY_DATA_TYPE = "Data type";
  public static final String SUMMARY_CATEGORY = "Category";
  public static final String SUMMARY_DESCRIPTION= "Description";
  public static final String SUMMARY_COMPARE_WITH= "Compare with";
  public static final String SUMMARY_COMPARED_SYSTEMS = "Compared systems";

  // chart options
  public static final String SUMMARY_CHART_OPTIONS_METRICS= "Metrics";
  /**
   * Used only in the historical at-time chart options list, where it comes ahead of Metrics.
   */
  public static final String OBJECTS_COUNT = "Objects count";
  public static final String SUMMARY_CHART_OPTIONS_GROUP_BY= "Group by";
  public static final String SUMMARY_CHART_OPTIONS_ORDER_BY= "Order by";
  public static final String SUMMARY_CHART_OPTIONS_COMPARE_BY = "Compare by";
  public static final String SUMMARY_CHART_OPTIONS_IO_TIME_MAX = "I/O time Max";
  public static final String SUMMARY_CHART_OPTIONS_IO_TIME_MIN= "I/O time Min";
  public static final String SUMMARY_CHART_OPTIONS_IO_SIZE_MAX = "I/O size Max";
  public static final String SUMMARY_CHART_OPTIONS_IO_SIZE_MIN = "I/O size Min";
  public static final String SUMMARY_CHART_OPTIONS_IO_TYPES = "I/O types";
  public static final String SUMMARY_CHART_OPTIONS_ACCESS_COUNT = "Access count";
  public static final String SUMMARY_CHART_OPTIONS_STAT_TYPE = "Stat type";

  //Time Intervel
  public static final String SUMMARY_TIME_SETTINGS_REPORT_TYPE = "Report type";
  public static final String SUMMARY_TIME_SETTINGS_SAMPLING = "Sampling";
  public static final String SUMMARY_TIME_SETTINGS_PERIOD = "Period";
  public static final String SUMMARY_TIME_SETTINGS_FROM_DATE= "From Date";
  public static final String SUMMARY_TIME_SETTINGS_TO_DATE = "To Date";
  public static final String SUMMARY_TIME_SETTINGS_SPECIFY_TIME = "Specify Time";

  public static final String SUMMARY_POLLING_INTERVAL = "Polling Interval";
  /**
   * Same text as SUMMARY_TIME_SETTINGS_REPORT_TYPE. The real-time list uses this constant, while
   * the other time-setting lists use the other one.
   */
  public static final String SUMMARY_REPORT_TYPE = "Report type";

  //Schedule fields
  public static final String SUMMARY_SCHEDULE_NAME = "Name";
  public static final String SUMMARY_SCHEDULE_STATUS = "Status";

  //PDF Options
  public static final String SUMMARY_PDF_DATA_TYPE = "Performance data type";
  public static final String SUMMARY_PDF_INCLUDE = "Other data";

  /**
   * The component list carries this single label rather than individual component field names.
   */
  public static final String SUMMARY_COMPONENT_FIELDS = "Component Fields Data";

  /**
   * Each array below is created and filled only in the static block and is never reassigned
   * afterwards. A getter returns null if that block fails before reaching its field.
   */
  private static JSONArray summaryGeneralFields;
  private static JSONArray summaryCompareWithGeneralFields;
  private static JSONArray summaryHistoricalAtTimeChartOptionsFields;
  private static JSONArray summaryHistogramVsTimeChartOptionsFields;
  private static JSONArray summaryHistogramAtTimeChartOptionsFields;
  private static JSONArray summaryCompareByEnableChartOptionsFields;
  private static JSONArray summaryCompareByDisableChartOptionsFields;
  private static JSONArray summaryCompareWithVsTimeChartOptionsFields;
  private static JSONArray summaryCompareWithAtTimeChartOptionsFields;
  private static JSONArray summaryRCVolumesVsTimeChartOptionsFields;
  private static JSONArray summaryRCVolumesAtTimeChartOptionsFields;

  //time intervel
  private static JSONArray summaryVsTimeDefaultTimeIntervalTimeSettingsOptionsFields;
  /**
   * All six time-setting lists draw on the SUMMARY_TIME_SETTINGS_ labels. The two AO lists are the
   * only ones with neither Report type nor Sampling.
   */
  private static JSONArray summaryAtTimeDefaultTimeIntervalTimeSettingsOptionsFields;
  private static JSONArray summaryCustomDateRangeTimeIntervalTimeSettingsOptionsFields;
  private static JSONArray summaryCustomTimeIntervalTimeSettingsOptionsFields;
  private static JSONArray summaryVsTimeAOReportsTimeIntervalTimeSettingsOptionsFields;
  private static JSONArray summaryVsTimeAOReportsCustomDateRangeTimeSettingsOptionsFields;

  //Schedule
  private static JSONArray summaryScheduleOptionsFields;
  private static JSONArray summaryTimeREALTIMEOptionsFields;
  private static JSONArray summaryCompareByRCVolumesVsTimeChartOptionsFields;

  //Component
  private static JSONArray summarycomponentFields;
  private static JSONArray summaryPDFFields;

  static {
    // One try covers every list. An exception at any step leaves that list partly filled and every
    // list after it null, and the empty catch hides the failure.
    try {
      summaryGeneralFields = new JSONArray();
      summaryGeneralFields.put(SUMMARY_REPORT_NAME);
      summaryGeneralFields.put(SUMMARY_SYSTEM);
      summaryGeneralFields.put(SUMMARY_COMPONENT);
      summaryGeneralFields.put(SUMMARY_DATA_TYPE);
      summaryGeneralFields.put(SUMMARY_CATEGORY);
      summaryGeneralFields.put(SUMMARY_DESCRIPTION);

      // The general list in the same order, with Compare with and Compared systems appended at the
      // end.
      summaryCompareWithGeneralFields = new JSONArray();
      summaryCompareWithGeneralFields.put(SUMMARY_REPORT_NAME);
      summaryCompareWithGeneralFields.put(SUMMARY_SYSTEM);
      summaryCompareWithGeneralFields.put(SUMMARY_COMPONENT);
      summaryCompareWithGeneralFields.put(SUMMARY_DATA_TYPE);
      summaryCompareWithGeneralFields.put(SUMMARY_CATEGORY);
      summaryCompareWithGeneralFields.put(SUMMARY_DESCRIPTION);
      summaryCompareWithGeneralFields.put(SUMMARY_COMPARE_WITH);
      summaryCompareWithGeneralFields.put(SUMMARY_COMPARED_SYSTEMS);

      // Compare-with versus-time charts offer Metrics alone.
      summaryCompareWithVsTimeChartOptionsFields = new JSONArray();
      summaryCompareWithVsTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_METRICS);

      // Metrics, then the I/O time and size bounds, I/O types and Access count. The at-time
      // histogram list below inserts Group by and Order by right after Metrics.
      summaryHistogramVsTimeChartOptionsFields = new JSONArray();
      summaryHistogramVsTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_METRICS);
      summaryHistogramVsTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_IO_TIME_MAX);
      summaryHistogramVsTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_IO_TIME_MIN);
      summaryHistogramVsTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_IO_SIZE_MAX);
      summaryHistogramVsTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_IO_SIZE_MIN);
      summaryHistogramVsTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_IO_TYPES);
      summaryHistogramVsTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_ACCESS_COUNT);

      // Starts with Objects count, so index 0 here differs from every other chart list, each of
      // which starts with Metrics.
      summaryHistoricalAtTimeChartOptionsFields = new JSONArray();
      summaryHistoricalAtTimeChartOptionsFields.put(OBJECTS_COUNT);
      summaryHistoricalAtTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_METRICS);
      summaryHistoricalAtTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_GROUP_BY);
      summaryHistoricalAtTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_ORDER_BY);

      summaryHistogramAtTimeChartOptionsFields = new JSONArray();
      summaryHistogramAtTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_METRICS);
      summaryHistogramAtTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_GROUP_BY);
      summaryHistogramAtTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_ORDER_BY);
      summaryHistogramAtTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_IO_TIME_MAX);
      summaryHistogramAtTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_IO_TIME_MIN);
      summaryHistogramAtTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_IO_SIZE_MAX);
      summaryHistogramAtTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_IO_SIZE_MIN);
      summaryHistogramAtTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_IO_TYPES);
      summaryHistogramAtTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_ACCESS_COUNT);

      // The enabled and disabled compare-by lists differ only by Group by, which the enabled list
      // holds between Metrics and Compare by.
      summaryCompareByEnableChartOptionsFields = new JSONArray();
      summaryCompareByEnableChartOptionsFields.put(SUMMARY_CHART_OPTIONS_METRICS);
      summaryCompareByEnableChartOptionsFields.put(SUMMARY_CHART_OPTIONS_GROUP_BY);
      summaryCompareByEnableChartOptionsFields.put(SUMMARY_CHART_OPTIONS_COMPARE_BY);

      summaryCompareByDisableChartOptionsFields = new JSONArray();
      summaryCompareByDisableChartOptionsFields.put(SUMMARY_CHART_OPTIONS_METRICS);
      summaryCompareByDisableChartOptionsFields.put(SUMMARY_CHART_OPTIONS_COMPARE_BY);

      // Metrics, Group by and Order by. The RC volumes at-time list below has the same three,
      // followed by Stat type.
      summaryCompareWithAtTimeChartOptionsFields = new JSONArray();
      summaryCompareWithAtTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_METRICS);
      summaryCompareWithAtTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_GROUP_BY);
      summaryCompareWithAtTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_ORDER_BY);

      // The enabled compare-by list with Stat type appended, in the same order.
      summaryCompareByRCVolumesVsTimeChartOptionsFields = new JSONArray();
      summaryCompareByRCVolumesVsTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_METRICS);
      summaryCompareByRCVolumesVsTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_GROUP_BY);
      summaryCompareByRCVolumesVsTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_COMPARE_BY);
      summaryCompareByRCVolumesVsTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_STAT_TYPE);

      // Both RC volume lists end with Stat type. The versus-time list has only Metrics before it.
      summaryRCVolumesVsTimeChartOptionsFields = new JSONArray();
      summaryRCVolumesVsTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_METRICS);
      summaryRCVolumesVsTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_STAT_TYPE);

      summaryRCVolumesAtTimeChartOptionsFields = new JSONArray();
      summaryRCVolumesAtTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_METRICS);
      summaryRCVolumesAtTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_GROUP_BY);
      summaryRCVolumesAtTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_ORDER_BY);
      summaryRCVolumesAtTimeChartOptionsFields.put(SUMMARY_CHART_OPTIONS_STAT_TYPE);

      //time settings for Vs Time
      summaryVsTimeDefaultTimeIntervalTimeSettingsOptionsFields = new JSONArray();
      // Default versus-time interval: Report type, Sampling and Period. The at-time default just
      // below keeps the first two and drops Period.
      summaryVsTimeDefaultTimeIntervalTimeSettingsOptionsFields.put(SUMMARY_TIME_SETTINGS_REPORT_TYPE);
      summaryVsTimeDefaultTimeIntervalTimeSettingsOptionsFields.put(SUMMARY_TIME_SETTINGS_SAMPLING);
      summaryVsTimeDefaultTimeIntervalTimeSettingsOptionsFields.put(SUMMARY_TIME_SETTINGS_PERIOD);
      //time settings for at Time
      summaryAtTimeDefaultTimeIntervalTimeSettingsOptionsFields = new JSONArray();
      summaryAtTimeDefaultTimeIntervalTimeSettingsOptionsFields.put(SUMMARY_TIME_SETTINGS_REPORT_TYPE);
      summaryAtTimeDefaultTimeIntervalTimeSettingsOptionsFields.put(SUMMARY_TIME_SETTINGS_SAMPLING);
      //Custom Data Range
      summaryCustomDateRangeTimeIntervalTimeSettingsOptionsFields = new JSONArray();
      // From Date and To Date sit between Report type and Sampling, so Sampling is last here but
      // second in the other lists that include it.
      summaryCustomDateRangeTimeIntervalTimeSettingsOptionsFields.put(SUMMARY_TIME_SETTINGS_REPORT_TYPE);
      summaryCustomDateRangeTimeIntervalTimeSettingsOptionsFields.put(SUMMARY_TIME_SETTINGS_FROM_DATE);
      summaryCustomDateRangeTimeIntervalTimeSettingsOptionsFields.put(SUMMARY_TIME_SETTINGS_TO_DATE);
      summaryCustomDateRangeTimeIntervalTimeSettingsOptionsFields.put(SUMMARY_TIME_SETTINGS_SAMPLING);

      // The at-time default pair with Specify Time added last.
      summaryCustomTimeIntervalTimeSettingsOptionsFields = new JSONArray();
      summaryCustomTimeIntervalTimeSettingsOptionsFields.put(SUMMARY_TIME_SETTINGS_REPORT_TYPE);
      summaryCustomTimeIntervalTimeSettingsOptionsFields.put(SUMMARY_TIME_SETTINGS_SAMPLING);
      summaryCustomTimeIntervalTimeSettingsOptionsFields.put(SUMMARY_TIME_SETTINGS_SPECIFY_TIME);
      //Application Object - timeIntervalReports
      summaryVsTimeAOReportsTimeIntervalTimeSettingsOptionsFields = new JSONArray();
      // Application object reports take only Period for a preset interval, or only the From Date
      // and To Date pair below for a custom range.
      summaryVsTimeAOReportsTimeIntervalTimeSettingsOptionsFields.put(SUMMARY_TIME_SETTINGS_PERIOD);
      //Application Object -customRangeTimeInterval
      summaryVsTimeAOReportsCustomDateRangeTimeSettingsOptionsFields = new JSONArray();
      summaryVsTimeAOReportsCustomDateRangeTimeSettingsOptionsFields.put(SUMMARY_TIME_SETTINGS_FROM_DATE);
      summaryVsTimeAOReportsCustomDateRangeTimeSettingsOptionsFields.put(SUMMARY_TIME_SETTINGS_TO_DATE);

      //Real time
      summaryTimeREALTIMEOptionsFields = new JSONArray();
      // Real-time settings pair the separate SUMMARY_REPORT_TYPE constant with a polling interval,
      // instead of sampling or dates.
      summaryTimeREALTIMEOptionsFields.put(SUMMARY_REPORT_TYPE);
      summaryTimeREALTIMEOptionsFields.put(SUMMARY_POLLING_INTERVAL);

      //Schedule
      summaryScheduleOptionsFields = new JSONArray();
      // Its Name entry carries the same text as the first general-field label.
      summaryScheduleOptionsFields.put(SUMMARY_SCHEDULE_NAME);
      summaryScheduleOptionsFields.put(SUMMARY_SCHEDULE_STATUS);

      //component
      summarycomponentFields = new JSONArray();
      // A one-entry list holding the SUMMARY_COMPONENT_FIELDS label.
      summarycomponentFields.put(SUMMARY_COMPONENT_FIELDS);

      //pdf
      summaryPDFFields = new JSONArray();
      // The PDF list carries Other data alone; SUMMARY_PDF_DATA_TYPE is not put into it.
      summaryPDFFields.put(SUMMARY_PDF_INCLUDE);

    } catch (Exception ex) {
    }
  }
  /**
   * Every getter returns the live shared array rather than a copy, so altering it changes what
   * every later call returns.
   */
  public static JSONArray getSummaryGeneralFields() {
    return summaryGeneralFields;
  }
  public static JSONArray getSummaryCompareWithGeneralFields() {
    return summaryCompareWithGeneralFields;
  }
  public static JSONArray getSummaryHistoricalAtTimeChartOptionsFields() {
    return summaryHistoricalAtTimeChartOptionsFields;
  }
  public static JSONArray getSummaryHistogramVsTimeChartOptionsFields() {
    return summaryHistogramVsTimeChartOptionsFields;
  }
  public static JSONArray getSummaryHistogramAtTimeChartOptionsFields() {
    return summaryHistogramAtTimeChartOptionsFields;
  }
  public static JSONArray getSummaryCompareByEnableChartOptionsFields() {
    return summaryCompareByEnableChartOptionsFields;
  }
  public static JSONArray getSummaryCompareByDisableChartOptionsFields() {
    return summaryCompareByDisableChartOptionsFields;
  }
  public static JSONArray getSummaryCompareWithVsTimeChartOptionsFields() {
    return summaryCompareWithVsTimeChartOptionsFields;
  }
  public static JSONArray getSummaryCompareWithAtTimeChartOptionsFields() {
    return summaryCompareWithAtTimeChartOptionsFields;
  }
  public static JSONArray getSummaryRCVolumesVsTimeChartOptionsFields() {
    return summaryRCVolumesVsTimeChartOptionsFields;
  }
  /**
   * Returns Metrics, Group by, Order by and Stat type, in that order.
   */
  public static JSONArray getsummaryRCVolumesAtTimeChartOptionsFields() {
    return summaryRCVolumesAtTimeChartOptionsFields;
  }
  /**
   * Returns Metrics, Group by, Compare by and Stat type, in that order.
   */
  public static JSONArray getsummaryCompareByRCVolumesVsTimeChartOptionsFields() {
    return summaryCompareByRCVolumesVsTimeChartOptionsFields;
  }
  public static JSONArray getSummaryVsTimeDefaultTimeIntervalTimeSettingsOptionsFields() {
    return summaryVsTimeDefaultTimeIntervalTimeSettingsOptionsFields;
  }
  public static JSONArray getSummaryAtTimeDefaultTimeIntervalTimeSettingsOptionsFields() {
    return summaryAtTimeDefaultTimeIntervalTimeSettingsOptionsFields;
  }
  public static JSONArray getSummaryCustomDateRangeTimeIntervalTimeSettingsOptionsFields() {
    return summaryCustomDateRangeTimeIntervalTimeSettingsOptionsFields;
  }
  public static JSONArray getSummaryCustomTimeIntervalTimeSettingsOptionsFields() {
    return summaryCustomTimeIntervalTimeSettingsOptionsFields;
  }

  public static JSONArray getSummaryVsTimeAOReportsTimeIntervalTimeSettingsOptionsFields() {
    return summaryVsTimeAOReportsTimeIntervalTimeSettingsOptionsFields;
  }
  public static JSONArray getSummaryVsTimeAOReportsCustomDateRangeTimeSettingsOptionsFields() {
    return summaryVsTimeAOReportsCustomDateRangeTimeSettingsOptionsFields;
  }

  public static JSONArray getSummaryScheduleOptionsFields() {
    return summaryScheduleOptionsFields;
  }
  /**
   * Returns Report type followed by Polling Interval.
   */
  public static JSONArray getSummaryTimeREALTIMEOptionsFields() {
    return summaryTimeREALTIMEOptionsFields;
  }

  /**
   * Returns the one-entry component list.
   */
  public static JSONArray getSummaryComponentFileds() {
    return summarycomponentFields;
  }

  /**
   * Returns the one-entry list holding Other data.
   */
  public static JSONArray getSummaryPDFFileds() {
    return summaryPDFFields;
  }
}
