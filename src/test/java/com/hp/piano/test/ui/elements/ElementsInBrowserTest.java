package com.hp.piano.test.ui.elements;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openqa.selenium.support.pagefactory.ByChained;

/**
 * Drives a small page without jQuery in headless chromium through the element classes.
 */
public class ElementsInBrowserTest {

    private static final String PAGE = "<!DOCTYPE html><html><head><title>Elements</title></head><body>"
            + "<input id='name' type='text'>"
            + "<button id='greet' onclick=\"document.getElementById('out').textContent = 'Hello, ' + document.getElementById('name').value;\">Greet</button>"
            + "<span id='out'></span>"
            + "<input id='agree' type='checkbox'>"
            + "<div id='systems-wrapper' class='dataTables_wrapper'><table id='systems'><thead><tr><th>Name</th><th>State</th></tr></thead><tbody>"
            + "<tr><td>alpha</td><td>Normal</td></tr><tr><td>beta</td><td>Degraded</td></tr></tbody></table></div>"
            + "</body></html>";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void openPage() throws Exception {
        File page = folder.newFile("elements.html");
        Files.write(page.toPath(), PAGE.getBytes(StandardCharsets.UTF_8));
        Globals.browser.chrome();
        Globals.browser.navigate(page.toURI().toString());
    }

    @After
    public void closeBrowser() {
        Globals.browser.close();
    }

    @Test
    public void elementsReadAndDriveThePage() {
        new TextField(By.id("name")).setText("array");
        new Button(By.id("greet"), "Greet").click();
        assertEquals("Hello, array", new Text(By.id("out")).getText());

        Table table = new Table(By.id("systems-wrapper"));
        assertEquals(2, table.getRowCount());
        assertEquals(2, table.getColumnIndex("State"));
        assertArrayEquals(new String[] { "beta", "Degraded" }, table.getRowText(2));
        assertEquals("Normal", table.getCellData(1, 2));
        assertEquals(2, table.findItemInColumn("beta", "Name"));

        CheckBox checkBox = new CheckBox(By.id("agree"));
        assertFalse(checkBox.isChecked());
        checkBox.check();
        assertTrue(checkBox.isChecked());

        // the page has no jQuery: the locator brings its own, and works inside a chain too
        assertEquals("beta", new Text(By.jQuery("#systems td:contains('bet')")).getText());
        assertEquals("Degraded", new Text(new ByChained(By.id("systems"), By.jQuery("tr:has(td:contains('beta')) td:eq(1)"))).getText());
        assertFalse(new Text(By.jQuery("#systems td:contains('gamma')")).exists(0));
    }

    @Test
    public void notificationReadsItsOwnSubDetails() throws Exception {
        String sub = "<div class='hp-sub-details'><div class='hp-details'><p><span>%s</span></p></div>"
                + "<ol class='hp-actions'><li><a href='#'>%s</a></li></ol></div>";
        File page = folder.newFile("notifications.html");
        Files.write(page.toPath(), ("<html><body><div id='n1'>" + String.format(sub, "disk failed", "Replace")
                + "</div><div id='n2'>" + String.format(sub, "port offline", "Enable") + "</div></body></html>")
                .getBytes(StandardCharsets.UTF_8));
        Globals.browser.navigate(page.toURI().toString());

        DialogNotification.DialogNotificationDetails details = new DialogNotification(By.id("n2")).getSubDetails().get(0);
        assertEquals("port offline", details.getText());
        assertEquals("Enable", details.getActions().get(0).getText());
    }
}
