package com.hp.tpd.test.uipiano.helpers.systemreporter.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.fail;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class ReportsUtilScheduleFieldsTest {

    /**
     * With a schedule pattern and no template name, the edit schedule section stops with the
     * documented JSONException right after it records the expected schedule Status. That Status
     * goes under "scheduleFields", not onto the report's own fields, and verifyParameters stays
     * printable.
     */
    @Test
    public void editScheduleKeepsReportFieldsAndNestsScheduleFields() throws Exception {
        JSONObject create = new JSONObject().put("schedulepattern", "Daily");
        JSONObject verify = new JSONObject()
                .put("Name", "report1")
                .put("scheduleView", new JSONObject().put("generalSection", new JSONObject()));
        try {
            ReportsUtil.setHistoricalEditReportDialogScheduleSection(create, verify);
            fail("a missing templateName should throw");
        } catch (JSONException expected) {
            // templateName is read after scheduleFields is set up
        }
        JSONObject scheduleFields = verify.getJSONObject("scheduleFields");
        assertNotSame("scheduleFields must not be verifyParameters itself", verify, scheduleFields);
        assertEquals("Active", scheduleFields.getString("Status"));
        assertEquals("report1", verify.getString("Name"));
        assertFalse("report Status must not be set", verify.has("Status"));
        verify.toString();
    }

    /**
     * Without a schedule pattern or an active schedule, the edit schedule section expects the em
     * dash the UI shows for an empty schedule Name and Status.
     */
    @Test
    public void editWithoutScheduleExpectsDashes() throws Exception {
        JSONObject verify = new JSONObject();

        ReportsUtil.setHistoricalEditReportDialogScheduleSection(new JSONObject(), verify);

        JSONObject scheduleFields = verify.getJSONObject("scheduleFields");
        assertEquals("\u2014", scheduleFields.getString("Name"));
        assertEquals("\u2014", scheduleFields.getString("Status"));
    }
}
