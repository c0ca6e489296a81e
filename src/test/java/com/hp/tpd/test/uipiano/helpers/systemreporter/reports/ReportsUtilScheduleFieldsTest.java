package com.hp.tpd.test.uipiano.helpers.systemreporter.reports;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReportsUtilScheduleFieldsTest {

    private static final byte[] PDF = "%PDF-1.4 report".getBytes(StandardCharsets.US_ASCII);

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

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

    /** The exported PDF is saved under its URL's last name in the download folder. */
    @Test
    public void downloadPdfSavesIntoTheDownloadFolder() throws Exception {
        File downloads = tmp.newFolder("downloads");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/reports/", exchange -> {
            exchange.sendResponseHeaders(200, PDF.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(PDF);
            }
        });
        server.start();
        try {
            ReportsUtil.downloadPDF(downloads.getPath(),
                    "http://localhost:" + server.getAddress().getPort() + "/reports/report1.pdf");
        } finally {
            server.stop(0);
        }
        assertArrayEquals(PDF, Files.readAllBytes(new File(downloads, "report1.pdf").toPath()));
    }
}
