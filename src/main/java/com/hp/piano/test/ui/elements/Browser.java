/*
 * Starts and owns one WebDriver session and offers the navigation, window, frame and screenshot
 * helpers that the elements use. open picks the driver from a normalized type name and records
 * that name in browserType, which isIE, isChrome and navigateCertificateErrorPage branch on, then
 * sizes the window. startChrome also makes a temporary profile folder, which close deletes after
 * quitting. Every other method reads the public driver field, so open must run first. Implementing
 * SearchContext lets a Browser be passed where Selenium expects a search context, which By.jQuery
 * accepts.
 */
package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.openqa.selenium.By;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.SearchContext;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.firefox.FirefoxOptions;
import org.openqa.selenium.ie.InternetExplorerDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * The web browser the elements act on (one is shared through {@link Globals#browser}). Chrome is
 * Debian's chromium run headless through chromedriver, with a fresh profile each time it starts.
 */
public class Browser implements SearchContext {

    // Named browser types; open(String) takes these (any case).
    public static final String IE = "INTERNET EXPLORER";
    public static final String FIREFOX = "FIREFOX";
    public static final String CHROME = "CHROME";

    /** Where Debian installs chromium and its driver. */
    private static final File CHROMIUM = new File("/usr/bin/chromium");
    private static final File CHROMEDRIVER = new File("/usr/bin/chromedriver");

    /**
     * Window size in pixels for every browser. Chromium gets it as a command-line flag; the other
     * browsers get it through the window API after they start.
     */
    private static final int DEFAULTWIDTH = 1550;
    private static final int DEFAULTHEIGHT = 1015;

    /**
     * Public and mutable: open sets it, close clears it, and every element reaches it through
     * Globals.browser.
     */
    public WebDriver driver;
    /**
     * Holds one of the three type constants once open succeeds. It is null before that, and close
     * leaves it unchanged.
     */
    private String browserType;
    /**
     * Temporary chromium profile folder; it is non-null only between a Chrome start and close.
     */
    private Path profileDir;

    /**
     * Starts Firefox.
     */
    public Browser firefox() {
        return open(FIREFOX);
    }

    /**
     * Starts Chrome (chromium, headless).
     */
    public Browser chrome() {
        return open(CHROME);
    }

    /**
     * Starts Internet Explorer.
     */
    public Browser ie() {
        return open(IE);
    }

    /**
     * Starts a browser of the named type ("CHROME", "FIREFOX", "INTERNET EXPLORER" or "IE", any
     * case), sized 1550 x 1015.
     *
     * @throws IllegalArgumentException for another name
     */
    public Browser open(final String type) {
        // Normalizes the name, so " chrome " and "Chrome" both match. A null type becomes empty
        // and falls to the default branch.
        String name = type == null ? "" : type.trim().toUpperCase();
        // The short alias is rewritten to the full constant, because browserType and isIE compare
        // against that.
        if (name.equals("IE")) {
            name = IE;
        }
        switch (name) {
        case CHROME:
            driver = startChrome();
            break;
        case FIREFOX:
            FirefoxOptions firefoxOptions = new FirefoxOptions();
            // Firefox also runs headless, so no display is needed.
            firefoxOptions.setHeadless(true);
            driver = new FirefoxDriver(firefoxOptions);
            break;
        case IE:
            driver = new InternetExplorerDriver();
            break;
        default:
            throw new IllegalArgumentException("Unknown browser type:  '" + type + "'.  The browser type value must be: '"
                    + CHROME + "', '" + FIREFOX + "', or '" + IE + "'.");
        }
        // Recorded only after the driver has started; if an exception is thrown above, the
        // previous type stays in place.
        browserType = name;
        // Chromium already got the size through --window-size, so only the other browsers are
        // resized here.
        if (!name.equals(CHROME)) {
            driver.manage().window().setSize(new Dimension(DEFAULTWIDTH, DEFAULTHEIGHT));
        }
        return this;
    }

    private WebDriver startChrome() {
        ChromeOptions options = new ChromeOptions();
        // Uses the Debian chromium when it is installed; otherwise ChromeOptions keeps its default
        // binary lookup.
        if (CHROMIUM.exists()) {
            options.setBinary(CHROMIUM);
        }
        try {
            // A new profile for each start keeps cookies and storage from one run out of the next.
            // The path is stored so close can remove the folder.
            profileDir = Files.createTempDirectory("chromium-profile");
        } catch (IOException e) {
            throw new IllegalStateException("Cannot make a profile folder for chromium", e);
        }
        // --user-data-dir points chromium at the temporary profile. --ignore-certificate-errors
        // lets https pages with untrusted certificates load, and the window size flag gives
        // 1550,1015.
        options.addArguments("--headless", "--no-sandbox", "--disable-gpu", "--disable-dev-shm-usage",
                "--disable-background-networking", "--disable-component-update", "--disable-sync", "--no-first-run",
                "--ignore-certificate-errors", "--window-size=" + DEFAULTWIDTH + "," + DEFAULTHEIGHT,
                "--user-data-dir=" + profileDir.toAbsolutePath());
        if (CHROMEDRIVER.exists()) {
            // usingAnyFreePort lets several driver services run side by side without clashing on a
            // port.
            ChromeDriverService service = new ChromeDriverService.Builder().usingDriverExecutable(CHROMEDRIVER)
                    .usingAnyFreePort().build();
            return new ChromeDriver(service, options);
        }
        // otherwise the driver comes from webdriver.chrome.driver or the PATH
        return new ChromeDriver(options);
    }

    /**
     * Opens the web address. On Internet Explorer an https certificate warning is passed.
     */
    public void navigate(final String url) {
        driver.get(url);
        // The certificate check is made only for https addresses, and only on Internet Explorer.
        if (isIE() && url.startsWith("https")) {
            navigateCertificateErrorPage();
        }
    }

    /**
     * Goes past the browser's certificate warning page, when it shows one.
     */
    public void navigateCertificateErrorPage() {
        if (isIE()) {
            // findElements serves as an existence test: an empty list means no warning page, and
            // no exception is thrown.
            if (!driver.findElements(By.id("overridelink")).isEmpty()) {
                // The override link is clicked by JavaScript run through a javascript: address,
                // not through a WebElement click.
                driver.get("javascript:document.getElementById('overridelink').click();");
            }
        } else if (isChrome()) {
            List<WebElement> proceed = driver.findElements(By.id("proceed-link"));
            if (!proceed.isEmpty()) {
                // The details button reveals the proceed link, so any details button is clicked
                // before it.
                for (WebElement details : driver.findElements(By.id("details-button"))) {
                    details.click();
                }
                // Firefox has no branch here, so on Firefox the call does nothing.
                proceed.get(0).click();
            }
        }
    }

    public void maximize() {
        driver.manage().window().maximize();
    }

    /**
     * Quits the browser and removes its chromium profile.
     */
    public void close() {
        // The finally block clears the driver and deletes the profile even when quit throws; that
        // exception still propagates afterwards.
        try {
            if (driver != null) {
                driver.quit();
            }
        } finally {
            driver = null;
            if (profileDir != null) {
                try (Stream<Path> paths = Files.walk(profileDir)) {
                    // Walk lists a folder before its contents. Sorting in reverse deletes files
                    // before the folders that hold them, because a non-empty folder cannot be
                    // deleted. A failed File.delete only returns false, which is ignored here.
                    paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
                } catch (IOException e) {
                    Utility.warning("Cannot remove the chromium profile " + profileDir + ": " + e.getMessage());
                }
                // Cleared even when removal failed, so a second close does not try again.
                profileDir = null;
            }
        }
    }

    public void refresh() {
        driver.navigate().refresh();
    }

    public void navigateBack() {
        driver.navigate().back();
    }

    /**
     * Closes the tutorial popup if it is showing.
     */
    public void disableTutorialPopup() {
        // Only a displayed tutorial step counts; a hidden step left in the page does not lead to a
        // click.
        for (WebElement step : driver.findElements(By.id("hp-tutorial-step"))) {
            if (step.isDisplayed()) {
                for (WebElement close : driver.findElements(By.id("hp-tutorial-close"))) {
                    if (close.isDisplayed()) {
                        close.click();
                        // Returns after the first displayed close button, so at most one click is
                        // made.
                        return;
                    }
                }
            }
        }
    }

    public void switchToParentFrame() {
        driver.switchTo().parentFrame();
    }

    public void switchToFrame(final WebElement frameElement) {
        driver.switchTo().frame(frameElement);
    }

    public WebDriver getDriver() {
        return driver;
    }

    /**
     * Delegates straight to the driver with no polling, unlike BaseElement's lookup.
     */
    @Override
    public WebElement findElement(final By by) {
        return driver.findElement(by);
    }

    @Override
    public List<WebElement> findElements(final By by) {
        return driver.findElements(by);
    }

    /**
     * Saves a screenshot as logs/screenshots/Screenshot_[timestamp].png under the ServerTests
     * folder.
     */
    public void takeScreenShot() {
        takeScreenShot("Screenshot");
    }

    /**
     * Saves a screenshot as logs/screenshots/[filename]_[timestamp].png under the ServerTests
     * folder; a path in filename is dropped. Returns the file's path, or null (logged) when the
     * screenshot cannot be taken.
     */
    public String takeScreenShot(String filename) {
        try {
            // mkdirs creates the screenshot folder when it is missing, and its false result when
            // the folder already exists is ignored.
            File screenShotDirectory = new File(Utility.getBasePath() + File.separator + "logs" + File.separator + "screenshots");
            screenShotDirectory.mkdirs();
            // Keeps only the last path element, e.g. "a/b/login" becomes "login", so the file
            // always lands in the screenshot folder.
            filename = new File(filename).getName();
            // Timestamp text has a space between the date and the time and colons inside the time.
            // These become an underscore and dots, so the name is valid on file systems that
            // reject colons. The milliseconds keep names apart within one second.
            String ts = new Timestamp(System.currentTimeMillis()).toString().replace(' ', '_').replace(':', '.');
            File target = new File(screenShotDirectory, filename + "_" + ts + ".png");
            // The driver writes the image to a temporary file, which is then moved into place
            // rather than copied.
            File screenshot = ((TakesScreenshot) driver).getScreenshotAs(OutputType.FILE);
            Files.move(screenshot.toPath(), target.toPath());
            Utility.log("Took screenshot and placed it in file " + target);
            return target.getPath();
        } catch (Exception e) {
            // Any failure, including a driver that cannot take screenshots, is reported through
            // Utility.fail; null is returned if that call returns.
            Utility.fail("INTERNAL LOGGING ERROR: Unable to capture screenshot: " + e);
            return null;
        }
    }

    public boolean isIE() {
        return IE.equals(browserType);
    }

    public boolean isFirefox() {
        return FIREFOX.equals(browserType);
    }

    public boolean isChrome() {
        return CHROME.equals(browserType);
    }

    /**
     * Returns CHROME, FIREFOX or INTERNET EXPLORER; null before a browser is opened.
     */
    public String getBrowserType() {
        return browserType;
    }

    /**
     * Switches to the first window whose title holds the text. Returns false, staying in the
     * current window, when none does.
     */
    public boolean getWindow(final String title) {
        // Remembered so the search can switch back to it; it stays null when the current window
        // has already been closed.
        String current = null;
        try {
            current = driver.getWindowHandle();
        } catch (Exception e) {
            // the current window is gone
        }
        for (String handle : driver.getWindowHandles()) {
            // Each window is switched to in turn, because a title can only be read from the active
            // window. On a match the driver stays in that window.
            driver.switchTo().window(handle);
            String windowTitle = driver.getTitle();
            if (windowTitle != null && windowTitle.contains(title)) {
                return true;
            }
        }
        // Without a valid current window, the driver is left on the last window it checked.
        if (current != null) {
            driver.switchTo().window(current);
        }
        return false;
    }

    /**
     * Returns the titles of all open windows, staying in the current window.
     */
    public String[] getWindowTitles() {
        // Unlike getWindow, this one needs the current handle to switch back, so it fails if the
        // current window has been closed.
        String current = driver.getWindowHandle();
        List<String> titles = new ArrayList<String>();
        for (String handle : driver.getWindowHandles()) {
            driver.switchTo().window(handle);
            titles.add(driver.getTitle());
        }
        driver.switchTo().window(current);
        return titles.toArray(new String[0]);
    }

    /**
     * Builds a new wait on each call; the timeout is in seconds, and the wait's default polling
     * and ignored exceptions apply.
     */
    public WebDriverWait getWebDriverWait(final int timeOutSeconds) {
        return new WebDriverWait(driver, timeOutSeconds);
    }

    /**
     * Returns the address of the page shown; null if it is not a valid URI.
     */
    public URI getURL() {
        try {
            return new URI(driver.getCurrentUrl());
        } catch (URISyntaxException e) {
            Utility.warning("The current URL is not a valid URI: " + e.getMessage());
            return null;
        }
    }

    /**
     * Returns the scheme, host and port of the page shown, e.g. "https://localhost:8443".
     */
    public String getBaseURL() {
        URI url = getURL();
        return url.getScheme() + "://" + url.getHost() + (url.getPort() == -1 ? "" : ":" + url.getPort());
    }

    /**
     * Waits up to timeOutSeconds for the page to finish loading (document.readyState "complete"
     * and no jQuery request pending). Returns true if it is still loading then.
     */
    public boolean isPageLoading(final int timeOutSeconds) {
        // TimeUnit converts the seconds without int overflow, e.g. 30 s becomes 30,000,000,000 ns.
        final long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(timeOutSeconds);
        while (true) {
            // One script checks both conditions. The jQuery part counts only when the page defines
            // jQuery, so a page without jQuery depends on readyState alone.
            Object loading = ((JavascriptExecutor) driver).executeScript("return document.readyState !== 'complete'"
                    + " || (typeof window.jQuery === 'function' && window.jQuery.active > 0);");
            // Anything other than Boolean.TRUE, including null, counts as loaded.
            if (!Boolean.TRUE.equals(loading)) {
                return false;
            }
            // Checked after a poll, so a timeout of 0 still makes one check.
            if (System.nanoTime() >= deadline) {
                return true;
            }
            Utility.sleep(500, TimeUnit.MILLISECONDS);
        }
    }

    public String getBrowserTitle() {
        return driver.getTitle();
    }
}
