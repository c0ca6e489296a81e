/*
 * Runs the UI element wrappers, screen sections, panes and helpers against small HTML pages in a
 * real browser reached through Globals.browser. Before each test, setup calls
 * Globals.browser.chrome() and loads the shared PAGE. Most tests then load their own page with
 * open, so the browser always shows a file written to the temporary folder before any element is
 * looked up. Assertions check either what a wrapper reads from the DOM or what its clicks and
 * typing changed there. The browser is closed after every test, so no window or page carries over
 * to the next one.
 */
package com.hp.piano.test.ui.elements;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.support.pagefactory.ByChained;

import com.hp.tpd.test.uipiano.helpers.CheckDialogHelper;
import com.hp.tpd.test.uipiano.helpers.CreateEditDeleteExportUnexportHelper;
import com.hp.tpd.test.uipiano.helpers.Navigator;
import com.hp.tpd.test.uipiano.helpers.SecurityTestHelper;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.PeerMotionDialog;
import com.hp.tpd.test.uipiano.screens.panes.ActivityPane;
import com.hp.tpd.test.uipiano.screens.panes.AlertPane;
import com.hp.tpd.test.uipiano.screens.service.initsp.dialogs.InitializeServiceProcessorDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.EditSPDialog;
import com.hp.tpd.test.uipiano.screens.storageoptimization.adaptiveoptimization.dialogs.ScheduleDialog;

/**
 * Drives a small page without jQuery in headless chromium through the element classes.
 */
public class ElementsInBrowserTest {

    /**
     * The button's onclick writes "Hello, " plus the text field's value into the out span. The
     * table sits inside a wrapper with class dataTables_wrapper, and the first test builds its
     * Table on that wrapper's id. No jQuery script is included, which the By.jQuery assertions
     * depend on.
     */
    private static final String PAGE = "<!DOCTYPE html><html><head><title>Elements</title></head><body>"
            + "<input id='name' type='text'>"
            + "<button id='greet' onclick=\"document.getElementById('out').textContent = 'Hello, ' + document.getElementById('name').value;\">Greet</button>"
            + "<span id='out'></span>"
            + "<input id='agree' type='checkbox'>"
            + "<div id='systems-wrapper' class='dataTables_wrapper'><table id='systems'><thead><tr><th>Name</th><th>State</th></tr></thead><tbody>"
            + "<tr><td>alpha</td><td>Normal</td></tr><tr><td>beta</td><td>Degraded</td></tr></tbody></table></div>"
            + "</body></html>";

    /**
     * A new folder is made for each test and deleted after it, so a page name can be reused from
     * one test to the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The browser has to exist before open can navigate, so the chrome() call comes first.
     */
    @Before
    public void openPage() throws Exception {
        Globals.browser.chrome();
        open("elements.html", PAGE);
    }

    /**
     * Writes the page into the temporary folder and opens it in the browser.
     */
    private void open(String name, String html) throws IOException {
        // newFile fails if the name already exists in this test's folder, so within one test each
        // page name can be opened only once.
        File page = folder.newFile(name);
        Files.write(page.toPath(), html.getBytes(StandardCharsets.UTF_8));
        // A file: URI lets the browser load the page straight from disk, with no server.
        Globals.browser.navigate(page.toURI().toString());
    }

    @After
    public void closeBrowser() {
        // Runs after every test, including failed ones, so each test starts with a fresh browser.
        Globals.browser.close();
    }

    @Test
    public void elementsReadAndDriveThePage() {
        // The onclick reads the field when it runs, so the text must be set before the click for
        // the span to read "Hello, array".
        new TextField(By.id("name")).setText("array");
        new Button(By.id("greet"), "Greet").click();
        assertEquals("Hello, array", new Text(By.id("out")).getText());

        // The assertions show the Table methods count rows and columns from 1 and skip the header
        // row: State is column 2, row 2 is beta, and cell (1, 2) is alpha's state, Normal.
        Table table = new Table(By.id("systems-wrapper"));
        assertEquals(2, table.getRowCount());
        assertEquals(2, table.getColumnIndex("State"));
        assertArrayEquals(new String[] { "beta", "Degraded" }, table.getRowText(2));
        assertEquals("Normal", table.getCellData(1, 2));
        assertEquals(2, table.findItemInColumn("beta", "Name"));

        CheckBox checkBox = new CheckBox(By.id("agree"));
        // PAGE leaves the checkbox unchecked, so the pair of assertions shows check() changes its
        // state.
        assertFalse(checkBox.isChecked());
        checkBox.check();
        assertTrue(checkBox.isChecked());

        // the page has no jQuery: the locator brings its own, and works inside a chain too
        assertEquals("beta", new Text(By.jQuery("#systems td:contains('bet')")).getText());
        // ByChained first finds #systems and then runs the jQuery selector inside it. jQuery's :eq
        // counts from 0, so td:eq(1) is the beta row's second cell, Degraded.
        assertEquals("Degraded", new Text(new ByChained(By.id("systems"), By.jQuery("tr:has(td:contains('beta')) td:eq(1)"))).getText());
        // No cell contains gamma, so the selector matches nothing and exists reports false.
        assertFalse(new Text(By.jQuery("#systems td:contains('gamma')")).exists(0));
    }

    @Test
    public void notificationReadsItsOwnSubDetails() throws Exception {
        // The first %s is the detail text and the second is the action link's text.
        String sub = "<div class='hp-sub-details'><div class='hp-details'><p><span>%s</span></p></div>"
                + "<ol class='hp-actions'><li><a href='#'>%s</a></li></ol></div>";
        // Both notifications have the same structure. Because the test reads n2, a lookup that
        // searched the whole page would return n1's "disk failed" and fail.
        open("notifications.html", "<html><body><div id='n1'>" + String.format(sub, "disk failed", "Replace")
                + "</div><div id='n2'>" + String.format(sub, "port offline", "Enable") + "</div></body></html>");

        DialogNotification.DialogNotificationDetails details = new DialogNotification(By.id("n2")).getSubDetails().get(0);
        assertEquals("port offline", details.getText());
        assertEquals("Enable", details.getActions().get(0).getText());
    }

    @Test
    public void panelSearchFieldsStayInTheirPanels() throws Exception {
        // Each panel's search input holds a value naming its panel, so a field that found another
        // panel's input would read the wrong value.
        String panel = "<div id='%s'><div class='dataTables_filter'><label><input type='search' value='%s'></label></div></div>";
        open("panels.html", "<html><body><div id='ssmc-federations-details-migrate-section'>"
                + String.format(panel, "ssmc-federations-migrate-volumes-panel", "volumes")
                + String.format(panel, "ssmc-federations-migrate-volume-set-panel", "volume sets")
                + String.format(panel, "ssmc-federations-migrate-rcGrp-panel", "rc groups")
                + "</div></body></html>");

        PeerMotionDialog dialog = new PeerMotionDialog();
        assertEquals("volumes", dialog.vvTableSearch.getText());
        assertEquals("volume sets", dialog.vvSetTableSearch.getText());
        assertEquals("rc groups", dialog.rcTableSearch.getText());
    }

    @Test
    public void paneSelectActivityReportsAMissingRow() throws Exception {
        // The activity flyout holds one row, "Create volume vv1", and the alert flyout one row,
        // "Disk failed".
        open("panes.html", "<html><body><div id='hp-activity-flyout'><ul><li>Create volume vv1</li></ul></div>"
                + "<div id='ssmc-alert-flyout'><ul><li>Disk failed</li></ul></div>"
                + "<div class='hp-details-container'><div class='hp-notification-details'><div class='hp-details'><a href='#'>Details</a></div></div></div>"
                + "</body></html>");

        // When no row contains the text, selectActivity returns false; it does not throw.
        assertFalse("no activity row matched", ActivityPane.INSTANCE.selectActivity("Delete volume vv9"));
        assertFalse("no alert row matched", AlertPane.INSTANCE.selectActivity("Port offline"));
        // "vv1" is only part of the row's text, and a match is still reported.
        assertTrue(ActivityPane.INSTANCE.selectActivity("vv1"));
    }

    @Test
    public void addDialogSelectsTheRowByTheGivenColumn() throws Exception {
        // Clicking a row stores its name in window.picked, and Add copies window.picked into the
        // added span. So "beta" in the span shows the beta row was clicked before Add.
        open("add.html", "<html><body><table id='hosts'><thead><tr><th>Name</th><th>System</th></tr></thead><tbody>"
                + "<tr onclick=\"window.picked = 'alpha'\"><td>alpha</td><td>s1</td></tr>"
                + "<tr onclick=\"window.picked = 'beta'\"><td>beta</td><td>s2</td></tr></tbody></table>"
                + "<button id='add' onclick=\"document.getElementById('added').textContent = window.picked\">Add</button>"
                + "<span id='added'></span></body></html>");

        // The combo menu's selector matches no element here. The call succeeds using only the
        // table and the Add button.
        assertTrue(CreateEditDeleteExportUnexportHelper.addDialogAddItem("beta", "Name",
                new ComboSelectorMenu(By.cssSelector("STUBBED")), new Button(By.id("add"), "Add"), new Table(By.id("hosts"))));
        assertEquals("beta", new Text(By.id("added")).getText());
    }

    @Test
    public void tableStillLoadingIsWaitedFor() throws Exception {
        // The only cell reads "Loading..." until a timer replaces it with admin after 3000 ms.
        // isTableReady is expected to return true for this table.
        open("loading.html", "<html><body><table id='users'><thead><tr><th>Name</th></tr></thead>"
                + "<tbody><tr><td>Loading...</td></tr></tbody></table>"
                + "<script>setTimeout(function() { document.querySelector('#users td').textContent = 'admin'; }, 3000);</script>"
                + "</body></html>");

        assertTrue(SecurityTestHelper.isTableReady(new Table(By.id("users"))));
    }

    @Test
    public void barChartWithOneAxisTitleGivesItAsTheYAxisTitle() throws Exception {
        open("chart.html", "<html><body><div id='chart'><svg width='300' height='100'><g class='highcharts-axis'>"
                + "<text x='10' y='20'><tspan>Total % Mem Time</tspan></text></g></svg></div></body></html>");
        // The com.hp.tpd.test.ui.elements package has its own Globals. Its browser is pointed at
        // the driver this test already holds, so BarChart looks up elements in the same window.
        com.hp.tpd.test.ui.elements.Globals.browser.driver = Globals.browser.getDriver();

        // BarChart takes the id with its quotes as a string. The axis title here is the only one
        // on the chart, and it is returned as the Y axis title.
        assertEquals("Total % Mem Time", new com.hp.tpd.test.ui.elements.BarChart("'chart'").getYAxisTitle());
    }

    @Test
    public void gridHeadingsListSkipsTheCheckboxColumnHeading() throws Exception {
        // The first header div is empty, like a checkbox column, and must not appear in the
        // returned list.
        open("grid.html", "<html><body><div id='grid'><div id='heads'><div class='x-column-header'></div>"
                + "<div class='x-column-header'>Name</div><div class='x-column-header'>State</div></div></div></body></html>");
        // The same driver hand-over as in the bar chart test, needed because this Table also
        // belongs to the other elements package.
        com.hp.tpd.test.ui.elements.Globals.browser.driver = Globals.browser.getDriver();

        assertArrayEquals(new String[] { "Name", "State" },
                new com.hp.tpd.test.ui.elements.Table("'grid'", "'heads'").getColumnHeadingsList());
    }

    @Test
    public void getWindowStaysOnTheWindowWhoseTitleEndsWithTheName() {
        ((JavascriptExecutor) Globals.browser.getDriver()).executeScript(
                "window.open('').document.title = 'First'; window.open('').document.title = 'Console - Help';"
                + " window.open('').document.title = 'Last';");
        assertEquals(4, Globals.browser.getDriver().getWindowHandles().size());

        // Only "Console - Help" ends with Help. After getWindow returns true, the driver stays
        // switched to that window.
        assertTrue(Navigator.getWindow("Help"));
        assertEquals("Console - Help", Globals.browser.getDriver().getTitle());
    }

    @Test
    public void messageBoxThatClosesAfterAMomentCountsAsClosed() throws Exception {
        // The box's OK button removes the box 2000 ms after it is clicked.
        open("box.html", "<html><body><div id='box' class='hp-dialog'><header><h1>Warning</h1></header>"
                + "<button id='hp-ok' onclick=\"setTimeout(function() { document.getElementById('box').remove(); }, 2000)\">OK</button>"
                + "</div></body></html>");

        // Only the hp-ok button exists on this page; the dialog, create-ok and menu locators match
        // nothing.
        CheckDialogHelper check = new CheckDialogHelper(new BaseDialog(By.id("create")), "Create", new Button(By.id("create-ok"), "OK"),
                "OK", new Menu(By.cssSelector("STUBBED")), "Create", new Button(By.id("hp-ok"), "OK"), "OK");
        // checkAction returns true even though the box disappears only after a delay, so the
        // delayed removal counts as closed.
        assertTrue(check.checkAction());
        assertFalse(new Button(By.id("hp-ok"), "OK").exists(0));
    }

    @Test
    public void partnerConfirmPasswordErrorIsNotTheFieldLabel() throws Exception {
        // The field label and the error label both point at this id through for, so a lookup by
        // that attribute alone could read either one.
        String id = "ssmc-serviceconsole-spsettings-credentials-hpcnfrmpwd";
        open("credentials.html", "<html><body><label for='" + id + "'>Confirm password</label><input id='" + id + "' type='password'>"
                + "<label class='hp-error' for='" + id + "'>Passwords do not match</label></body></html>");

        // The error text field must pick the hp-error label and read "Passwords do not match", not
        // "Confirm password".
        assertEquals("Passwords do not match", EditSPDialog.CredentialsSettingsSection.INSTANCE.errorTextHppartnerConfirmPwd.getText());
    }

    @Test
    public void scheduleAlertToggleThatIsOffCanBeTurnedOn() throws Exception {
        // The toggle starts without hp-checked, and each click adds or removes that class.
        open("schedule.html", "<html><body><div class='ssmcscheduler'><div class='hp-form-content'>"
                + "<div class='hp-toggle' tabindex='0' onclick=\"this.classList.toggle('hp-checked')\">Alert</div></div></div></body></html>");

        ButtonToggle alert = ScheduleDialog.OptimizeScheduleSection.INSTANCE.alertButton;
        // The click only adds hp-checked, so isToggleOn reporting on follows from that class.
        alert.toggle();
        assertTrue(alert.isToggleOn());
    }

    @Test
    public void policyManagerProxyFieldsAreNotTheRemoteSupportProxyFields() throws Exception {
        String toggle = "<div id='%s' class='hp-toggle' onclick=\"this.classList.toggle('hp-checked')\">%s</div>";
        // The remote support and policy manager fields and toggles have separate ids on the same
        // page.
        open("initsp.html", "<html><body><input id='ssmc-serviceconsole-initialize-proxyipadd'><input id='ssmc-serviceconsole-initialize-proxyport'>"
                + String.format(toggle, "ssmc-serviceconsole-ssauthentication-toggle-hpToggle", "Remote support")
                + "<input id='ssmc-service-hprspolicy-ip'><input id='ssmc-service-hprspolicy-port'>"
                + String.format(toggle, "ssmc-service-policymgr-auth-toggle-hpToggle", "Policy manager") + "</body></html>");

        InitializeServiceProcessorDialog.SupportSettingsSection section = InitializeServiceProcessorDialog.SupportSettingsSection.INSTANCE;
        section.policyMgrProxyServerNameField.setText("policyproxy");
        section.policyMgrProxyServerPortField.setText("8080");
        section.policyMgrProxyServerAuthButtonToggle.toggle();
        // The remote support fields stay empty and their toggle stays off, which shows each policy
        // manager member found its own element.
        assertEquals("", section.remoteSupportProxyNameIPField.getText());
        assertEquals("", section.remoteSupportProxyPortField.getText());
        assertFalse(section.remoteSupportProxyAuthButtonToggle.isToggleOn());
        assertEquals("policyproxy", section.policyMgrProxyServerNameField.getText());
        assertEquals("8080", section.policyMgrProxyServerPortField.getText());
        assertTrue(section.policyMgrProxyServerAuthButtonToggle.isToggleOn());
    }
}
