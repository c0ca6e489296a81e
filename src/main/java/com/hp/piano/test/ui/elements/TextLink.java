/*
 * Wraps one located link for UI tests and resolves it through BaseElement on each call, so every
 * read or click acts on the live page element. Each method except the constructor first checks
 * isStubbed; when stubbed it logs and returns a placeholder or null without touching the page.
 * waitForLinkValueToAppear builds on getText, polling it once a second until the text matches or
 * the timeout passes.
 */
package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.WebElement;

public class TextLink extends BaseElement {
    public TextLink(org.openqa.selenium.By locator) {
        super(locator);
    }

    public void click() {
        if (this.isStubbed()) {
            Utility.log("=== This TextLink's locator is currently stubbed out.  The TextLink will not be clicked. ===");
        } else {
            WebElement webElement = this.getWebElement();
            // Under IE an empty key sequence is sent to the element before the click; other
            // browsers are clicked directly.
            if (Globals.browser.isIE()) {
                webElement.sendKeys("");
            }

            webElement.click();
        }
    }

    public String getText() {
        String returnValue = "";
        if (this.isStubbed()) {
            returnValue = "VALUE";
            Utility.log("=== This TextLink's locator is currently stubbed out. Returning value \'" + returnValue + "' ===");
        } else {
            WebElement linkElement = this.getWebElement();
            // Visible text is trimmed first; only when it is empty does the value attribute take
            // over, which covers input elements whose caption lives in value. When neither exists
            // the result is null, so callers must allow for it, as the null check in
            // waitForLinkValueToAppear does.
            returnValue = linkElement.getText().trim();
            if (returnValue.isEmpty()) {
                returnValue = linkElement.getAttribute("value");
                if (returnValue == null) {
                    Utility.log("No text was found in this text web element as it lacks both text within the web element and a value attribute.");
                }
            }
        }

        return returnValue;
    }

    public boolean waitForLinkValueToAppear(String linkValue, int timeOutSeconds) {
        boolean testResults = true;
        boolean itemFound = false;
        boolean done = false;
        String vfsText = "";
        long startTime = System.nanoTime();
        Utility.log("Waiting for the Link Value - " + linkValue + " to appear");

        while(!done) {
            vfsText = this.getText();
            // The match is exact and case-sensitive after getText has trimmed the visible text.
            if (vfsText != null && vfsText.equals(linkValue)) {
                Utility.log("LinkValue - " + linkValue + " appeared");
                done = true;
                itemFound = true;
                break;
            }


            // Elapsed time is truncated to whole seconds, so 2.9 s counts as 2 and with a 3 s
            // timeout one more sleep happens; a timeout of 0 or less checks the text only once.
            int elapsedTime = (int)TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
            if (elapsedTime >= timeOutSeconds) {
                done = true;
            } else {
                Utility.sleep(1L, TimeUnit.SECONDS);
            }
        }

        if (!itemFound) {
            Utility.log("VFSLinkValue - " + linkValue + " not appeared.");
            testResults = false;
        }

        return testResults;
    }

	public String getAttribute(String attributeName) {
		String value=null;
		if (this.isStubbed()) {
            Utility.log("=== This TextLink's locator is currently stubbed out.  The TextLink will not be clicked. ===");
        } else {
            WebElement webElement = this.getWebElement();
            value= webElement.getAttribute(attributeName);
		}
		return value;
	}
	
	public List<WebElement> getValuesByTagName(String TagName) {
		List<WebElement> elements=null;
		if (this.isStubbed()) {
            Utility.log("=== This TextLink's locator is currently stubbed out.  The TextLink will not be clicked. ===");
        } else {
            WebElement webElement = this.getWebElement();
            // The search covers descendants of this element only; the result is an empty list when
            // nothing matches and null when stubbed.
            elements =webElement.findElements(org.openqa.selenium.By.tagName(TagName));
		}
		
		return elements;
	}

}
