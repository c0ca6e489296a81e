/*
 * Tests ReportsUtil's edit-schedule section setup and its PDF download. The two schedule tests
 * pass a create object and a verify object, then read what was written under "scheduleFields". The
 * two download tests serve fixed bytes from a server on a free local port, once over HTTP and once
 * over HTTPS with a freshly generated self-signed certificate, and check which download folders
 * receive report1.pdf. The HTTPS test swaps HttpsURLConnection's process-wide default socket
 * factory for one trusting that certificate and restores the JVM default afterwards.
 */
package com.hp.tpd.test.uipiano.helpers.systemreporter.reports;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReportsUtilScheduleFieldsTest {

    /**
     * Each downloaded file is compared byte for byte with these.
     */
    private static final byte[] PDF = "%PDF-1.4 report".getBytes(StandardCharsets.US_ASCII);

    /**
     * The exact length is sent before the body, and closing the body stream ends the exchange.
     */
    private static final HttpHandler SERVE_PDF = exchange -> {
        exchange.sendResponseHeaders(200, PDF.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(PDF);
        }
    };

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
        // verify already holds the report's own Name and an empty generalSection under
        // scheduleView, and the report Name must come through the call unchanged.
        JSONObject verify = new JSONObject()
                .put("Name", "report1")
                .put("scheduleView", new JSONObject().put("generalSection", new JSONObject()));
        try {
            ReportsUtil.setHistoricalEditReportDialogScheduleSection(create, verify);
            fail("a missing templateName should throw");
        } catch (JSONException expected) {
            // templateName is read after scheduleFields is set up
        }
        // Read after the exception, so this checks what was written before the throw.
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
        // The em dash is written as a Unicode escape, so the source file's encoding cannot change
        // the expected text.
        assertEquals("\u2014", scheduleFields.getString("Name"));
        assertEquals("\u2014", scheduleFields.getString("Status"));
    }

    /** The exported PDF is saved under its URL's last name in the download folder. */
    @Test
    public void downloadPdfSavesIntoTheDownloadFolder() throws Exception {
        File downloads = tmp.newFolder("downloads");
        // Port 0 gives a free port, and the /reports/ context covers the file path in the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/reports/", SERVE_PDF);
        server.start();
        try {
            ReportsUtil.downloadPDF(downloads.getPath(),
                    "http://localhost:" + server.getAddress().getPort() + "/reports/report1.pdf");
        } finally {
            server.stop(0);
        }
        assertArrayEquals(PDF, Files.readAllBytes(new File(downloads, "report1.pdf").toPath()));
    }

    /**
     * Over HTTPS the PDF comes only from a server whose certificate the JVM trusts: a server with
     * a self-signed certificate gets no file written, and the same server once trusted does.
     */
    @Test
    public void downloadPdfOverHttpsChecksTheServerCertificate() throws Exception {
        // The certificate names localhost, the host in the URL, so that only whether the
        // certificate is trusted decides the outcome.
        File keyStoreFile = new File(tmp.getRoot(), "server.p12");
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-keystore", keyStoreFile.getPath(), "-storetype", "PKCS12",
                "-storepass", "changeit", "-alias", "server", "-keyalg", "RSA", "-validity", "1",
                "-dname", "CN=localhost", "-ext", "SAN=dns:localhost").inheritIO().start();
        // inheritIO shows keytool's output in the test log, and an exit code other than 0 fails
        // the test before any server starts.
        assertEquals(0, keytool.waitFor());
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(keys.getKeyManagers(), null, null);
        // Built from the server's own key store, so the certificate it trusts is the server's.
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore);
        SSLContext trustingContext = SSLContext.getInstance("TLS");
        trustingContext.init(null, trust.getTrustManagers(), null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        server.createContext("/reports/", SERVE_PDF);
        server.start();
        String url = "https://localhost:" + server.getAddress().getPort() + "/reports/report1.pdf";
        File untrusted = tmp.newFolder("untrusted");
        File trusted = tmp.newFolder("trusted");
        // The default factory is process-wide, so it is saved here and restored in finally;
        // otherwise later HTTPS connections in this JVM would keep using the trusting factory.
        SSLSocketFactory jvmDefault = HttpsURLConnection.getDefaultSSLSocketFactory();
        try {
            // This call must return normally even though the handshake fails; the assertions below
            // only check that no file was written.
            ReportsUtil.downloadPDF(untrusted.getPath(), url);
            HttpsURLConnection.setDefaultSSLSocketFactory(trustingContext.getSocketFactory());
            ReportsUtil.downloadPDF(trusted.getPath(), url);
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(jvmDefault);
            server.stop(0);
        }
        assertFalse("an untrusted server must not supply the PDF", new File(untrusted, "report1.pdf").exists());
        assertTrue(new File(trusted, "report1.pdf").exists());
        assertArrayEquals(PDF, Files.readAllBytes(new File(trusted, "report1.pdf").toPath()));
    }
}
