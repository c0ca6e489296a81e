package com.hp.piano.test.ui.elements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.openqa.selenium.support.pagefactory.ByChained;

/**
 * Elements whose locator is the "STUBBED" placeholder, alone or at the head of a chain (a dialog's
 * children), answer with placeholders and never reach for a browser (none is open here).
 */
public class StubbedLocatorTest {

    @Test
    public void stubbedElementsNeverTouchThePage() {
        ByChained inStubbedDialog = new ByChained(By.cssSelector("STUBBED"), By.cssSelector("header > h1"));

        assertEquals("VALUE", new Text(inStubbedDialog).getText());
        assertTrue(new Button(By.id("STUBBED"), "OK").exists(0));
        new TextField(By.id("STUBBED")).setText("ignored");
        new Button(By.id("STUBBED"), "OK").click();
        assertEquals(0, new Table(By.id("STUBBED")).getRowCount());
    }
}
