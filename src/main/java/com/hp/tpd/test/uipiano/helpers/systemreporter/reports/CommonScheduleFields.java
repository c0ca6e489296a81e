/*
 * Builds, once at class load, an ordered JSONArray of the column labels shown for a schedule, from
 * System through Schedule email. The getter returns that single shared instance.
 */
package com.hp.tpd.test.uipiano.helpers.systemreporter.reports;

import org.json.JSONArray;

public class CommonScheduleFields {
    public static final String SCHEDULE_SYSTEM_NAME = "System";
    public static final String SCHEDULE_SERIAL_NUMBER = "Serial number";
    public static final String SCHEDULE_SCHEDULE_NAME = "Name";
    public static final String SCHEDULE_SCHEDULE_TYPE = "Type";
    public static final String SCHEDULE_SCHEDULE_COMMAND = "Command";
    public static final String SCHEDULE_SCHEDULE_CREATED_BY = "Created by";
    public static final String SCHEDULE_SCHEDULE_STATUS = "Status";
    public static final String SCHEDULE_SCHEDULE_EMAIL = "Schedule email";

    /**
     * Filled only by the static block below. If an exception is swallowed there, it may stay null
     * or be only partly filled.
     */
    private static JSONArray generalScheduleOptionsFields;

    static {
        try {
            generalScheduleOptionsFields = new JSONArray();
            generalScheduleOptionsFields.put(SCHEDULE_SYSTEM_NAME);
            generalScheduleOptionsFields.put(SCHEDULE_SERIAL_NUMBER);
            generalScheduleOptionsFields.put(SCHEDULE_SCHEDULE_NAME);
            generalScheduleOptionsFields.put(SCHEDULE_SCHEDULE_TYPE);
            generalScheduleOptionsFields.put(SCHEDULE_SCHEDULE_COMMAND);
            generalScheduleOptionsFields.put(SCHEDULE_SCHEDULE_CREATED_BY);
            generalScheduleOptionsFields.put(SCHEDULE_SCHEDULE_STATUS);
            generalScheduleOptionsFields.put(SCHEDULE_SCHEDULE_EMAIL);
        } catch (Exception ex) {
        }

    }
    /**
     * Returns the shared array itself, so a caller that adds or removes entries changes the list
     * for every later caller.
     */
    public static JSONArray getGeneralScheduleOptionsFields() {
        return generalScheduleOptionsFields;
    }
}
