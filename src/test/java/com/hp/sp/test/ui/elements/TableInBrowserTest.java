/*
 * Loads a file-library page into headless Chrome and reads it through a Table built on a row
 * locator. The tests check row numbering, cell text, link clicking, counting rows by text, and
 * picking a radio button by row content. A fresh page and Table are made before each test, and the
 * browser is closed after it.
 */
package com.hp.sp.test.ui.elements;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.piano.test.ui.elements.Globals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openqa.selenium.By;

/**
 * The row-locator table as the portal helpers read it: rows numbered from 1 with the header and
 * pager rows counted, cells indexed from 0, and a row picked by the texts its cells hold.
 */
public class TableInBrowserTest {

    /**
     * The header and pager rows are ordinary tr elements, so a row locator counts them. Each file
     * row holds a radio, a link and a type, while the header has only two cells.
     */
    private static final String PAGE = "<!DOCTYPE html><html><head><title>Library</title></head><body>"
            + "<table id='files'><tbody>"
            + "<tr><th></th><th>Name</th></tr>"
            + "<tr><td></td><td>1 - 2 of 2</td></tr>"
            + "<tr><td><input type='radio' name='pick' value='a'></td><td><a href='#' onclick=\"document.title='opened a.log'; return false;\">a.log</a></td><td>Log</td></tr>"
            + "<tr><td><input type='radio' name='pick' value='b'></td><td><a href='#' onclick=\"document.title='opened b.log'; return false;\">b.log</a></td><td>Weekly Log</td></tr>"
            + "</tbody></table></body></html>";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Table table;

    @Before
    public void openPage() throws Exception {
        File page = folder.newFile("library.html");
        Files.write(page.toPath(), PAGE.getBytes(StandardCharsets.UTF_8));
        Globals.browser.chrome();
        Globals.browser.navigate(page.toURI().toString());
        // Every tr directly under tbody becomes a row. That gives four rows, with a.log in row 3
        // and b.log in row 4.
        table = new Table(Globals.browser, By.cssSelector("#files > tbody > tr"));
    }

    @After
    public void closeBrowser() {
        Globals.browser.close();
    }

    @Test
    public void rowsCountFromOneAndCellsFromZero() {
        assertEquals(4, table.getRowCount());
        assertEquals("1 - 2 of 2", table.getRowText(2)[1]);
        // Cell 0 holds only a radio input, so its text is empty.
        assertArrayEquals(new String[] { "", "b.log", "Weekly Log" }, table.getRowText(4));

        // Clicks the link in cell 1 of row 4, whose onclick sets the page title.
        table.clickLink(4, 1);
        assertEquals("opened b.log", Globals.browser.getDriver().getTitle());

        // Rows 3 and 4 contain Log; the header and pager rows do not.
        assertEquals(2, table.countRowsContainingText("Log"));
    }

    @Test
    public void radioButtonOfTheRowHoldingBothTexts() {
        // Only row 4 holds both Weekly and b.log, so its radio is the one clicked.
        assertTrue(table.ClickRadioButtonRowContainsColumns("Weekly", "b.log"));
        assertTrue(Globals.browser.findElement(By.cssSelector("input[value='b']")).isSelected());
        assertFalse(Globals.browser.findElement(By.cssSelector("input[value='a']")).isSelected());

        // no row holds both texts, so nothing is picked
        assertFalse(table.ClickRadioButtonRowContainsColumns("Weekly", "a.log"));
        // The failed call leaves the earlier choice of b in place.
        assertTrue(Globals.browser.findElement(By.cssSelector("input[value='b']")).isSelected());
    }
}
