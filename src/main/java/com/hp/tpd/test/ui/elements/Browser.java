package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.OS;
import com.hp.tpd.test.helpers.OSUtil;
import com.hp.tpd.test.helpers.Utility;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.SearchContext;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.firefox.FirefoxBinary;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.firefox.FirefoxOptions;
import org.openqa.selenium.firefox.FirefoxProfile;
import org.openqa.selenium.ie.InternetExplorerDriver;
import org.openqa.selenium.internal.WrapsDriver;

/**
 *
 * An object that represents an entire website browser within a GUI element. 
 * 
 */
public class Browser implements SearchContext, JavascriptExecutor, WrapsDriver {

	// Strings that represent named constants.  By passing in these values, the framework will know what type of browser you intend to instantiate.
	public static final String IE = "INTERNET EXPLORER";
	public static final String FIREFOX = "FIREFOX";
	public static final String CHROME = "CHROME";
	
	private String browserType;
	public WebDriver driver;
	private int browserWidth;
	private int browserHeight;
	private int originalWidth;
	private int originalHeight;
	private final int defaultWidth = 1550;
	private final int defaultHeight = 1015;
	
	/**
	 * Creates a Firefox web browser instance with the default size of 1550 x 1015 pixels.
	 * @return
	 * 		a reference to the new Browser instance
	 */
	public Browser firefox() {
		
		return setBrowser(Browser.FIREFOX, defaultWidth, defaultHeight);

	}
	
	/**
	 * Creates an Internet Explorer web browser instance with the default size of 1550 x 1015 pixels.
	 * @return
	 * 		a reference to the new Browser instance
	 */
	public Browser ie() {
		
		return setBrowser(Browser.IE, defaultWidth, defaultHeight);
	}
	
	/**
	 * Creates a Chrome web browser instance with the default size of 1550 x 1015 pixels.
	 * @return
	 * 		a reference to the new Browser instance
	 */
	public Browser chrome() {
		return setBrowser(Browser.CHROME, defaultWidth, defaultHeight);
	}
	
	/**
	 * Creates a Firefox web browser instance with the specified size (in pixels).
	 * @param width
	 * 		the width of the web browser in pixels
	 * @param height
	 * 		the height of the web browser in pixels
	 * @return
	 * 		a reference to the new Browser instance
	 */
	public Browser firefox(int width, int height) {
		return setBrowser(Browser.FIREFOX, width, height);
	}

	/**
	 * Creates an Internet Explorer web browser instance with the specified size (in pixels).
	 * @param width
	 * 		the width of the web browser in pixels
	 * @param height
	 * 		the height of the web browser in pixels
	 * @return
	 * 		a reference to the new Browser instance
	 */
	public Browser ie(int width, int height) {
		return setBrowser(Browser.IE, width, height);
	}	
	
	/**
	 * Creates a Chrome web browser instance with the specified size (in pixels).
	 * @param width
	 * 		the width of the web browser in pixels
	 * @param height
	 * 		the height of the web browser in pixels
	 * @return
	 * 		a reference to the new Browser instance
	 */
	public Browser chrome(int width, int height) {
		return setBrowser(Browser.CHROME, width, height);
	}

	/**
	 * Creates a web browser instance, sets the browser width/height and opens the browser.
	 * @param browserType
	 * 		the Browser.IE, Browser.CHROME, or Browser.FIREFOX browser type constants
	 * @param width
	 * 		the width of the web browser in pixels
	 * @param height
	 * 		the height of the web browser in pixels
	 * @return
	 *      a reference to this Browser instance
	 */
	private Browser setBrowser(String browserType, int width, int height) {
		
		// The size is copied into the original fields so restoreSize() can return to it later; all
		// fields must be set before setDriver(), which reads browserType and sizes the window from
		// browserWidth and browserHeight.
		this.browserType = browserType;
		browserWidth = width;
		browserHeight = height;
		originalWidth = browserWidth;
		originalHeight = browserHeight;
		setDriver();
		
		return this;
	}

	/**
	 * Navigates to the specified web site in the web browser.
	 * @param URL
	 * 		the web address of the site to open (e.g. "http://www.google.com")
	 */
	public void navigate(String URL) {

		try {
			driver.get(URL);
			
			// If this is an Internet Explorer web browser, need to check if a security 
			// message is being thrown to the page and select "Continue to this website" if so.
			if (browserType == IE && URL.contains("https")) {
				// Clicks the element with id 'overridelink' on the IE certificate page; this runs
				// for any URL that contains "https" anywhere, not only in the scheme.
				driver.get("javascript:document.getElementById('overridelink').click();");
			}
		} catch (Exception e) {
			Utility.log("============ DEBUG STATEMENTS ============");
			Utility.log("Browser::navigate() -- exception caught when calling driver.get(" + URL + ") with webdriver '" + browserType + "':");
			// The stack trace is printed before failing so the driver's own cause appears in the
			// output.
			e.printStackTrace();
			Utility.fail("May be an invalid URL '" + URL + "' -- manually check the URL to make sure it works.");
			Utility.log("==========================================");
		}
	}

	/**
	 * Sets the active GUI element to be the browser. This forces the output window (such as a pop up) to be the active window.
	 */
	public void setActive() {
		
		driver.switchTo().activeElement();
	}
	
	/**
	 * Minimizes the web browser.
	 */
	public void minimize() {
		
		// Minimizing is done by asking for a 0 x 0 window; browserWidth and browserHeight are left
		// unchanged, so setSize() or restoreSize() bring the window back.
		Dimension size = new Dimension(0,0);
		driver.manage().window().setSize(size);
	}

	/**
	 * Maximizes the web browser.
	 */
	public void maximize() {
		
		driver.manage().window().maximize();
	}		
	
	/**
	 * Sets the web browser size to be the width and height set for this browser.
	 */
	public void setSize() {
		
		Dimension size = new Dimension(browserWidth, browserHeight);		
		driver.manage().window().setSize(size);
	}

	/**
	 * Sets the web browser size to be the size of the specified width and height.
	 */
	public void setSize(int width, int height) {
		
		// Only the window changes; browserWidth and browserHeight keep the size given at creation,
		// so getBrowserWidth() and getBrowserHeight() still return that size.
		Dimension size = new Dimension(width, height);		
		driver.manage().window().setSize(size);
	}
	
	/**
	 * Returns true if the web browser exists or returns false if it does not exist.
	 * Uses a default 2 minute timeout period.
	 */
	public boolean exists() {

		boolean returnValue = true;
		boolean done = false;
		int defaultTimeOut = Globals.ELEMENTTIMEOUT; // Default 2 minute timeout period
		int elapsedTime = 0;
		long startTime = System.nanoTime();

		// Polls about once a second, and any exception means "not yet available". A null URL ends
		// the loop at once with false. Elapsed time is truncated to whole seconds, so the wait
		// ends after about 120 s.
		while (elapsedTime < defaultTimeOut && !done) {
			try {
				String url = driver.getCurrentUrl();
				if (url == null) {
					returnValue = false;
				}
				done = true;
			} catch (Exception e) {
				Utility.sleep(1, TimeUnit.SECONDS); // Wait 1 second before checking again
				elapsedTime = (int)TimeUnit.SECONDS.convert(System.nanoTime()-startTime, TimeUnit.NANOSECONDS);
			}
		}
		if (!done) {
			returnValue = false;
		}	
		return returnValue;
	}

	/**
	 * Returns true if the web browser exists within the specified timeOutSeconds period or 
	 * returns false if it does not exists within the timeOutSeconds period.
	 * @param timeOutSeconds
	 * 		the number of seconds to keep checking before giving up
	 * @return
	 * 		true is the browser exists or false if it does not exist
	 */
	public boolean exists(int timeOutSeconds) {

		boolean returnValue = true;
		boolean done = false;
		int elapsedTime = 0;
		long startTime = System.nanoTime();

		// Uses <= so a timeout of 0 still makes one attempt; after a failure and the 1 s sleep,
		// elapsed becomes 1 and the loop ends.
		while (elapsedTime <= timeOutSeconds && !done) {
			try {
				String url = driver.getCurrentUrl();
				if (url == null) {
					returnValue = false;
				}
				done = true;
			} catch (Exception e) {
				Utility.sleep(1, TimeUnit.SECONDS); // Wait 1 second before checking again
				elapsedTime = (int)TimeUnit.SECONDS.convert(System.nanoTime()-startTime, TimeUnit.NANOSECONDS);
			}
		}
		if (!done) {
			returnValue = false;
		}	
		return returnValue;
	}
	
	/**
	 * Gets the web address of the page currently displayed in the web browser.
	 * @return
	 * 		the URL
	 */
	public URI getURL() {
		
		URI returnValue = null;
		try {
			// Returns null if the current URL cannot be parsed; getBaseURL() calls toString() on
			// this result.
			returnValue = new URI(driver.getCurrentUrl());
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}		
		return returnValue;
	}
	
	/**
	 * Gets the type of web browser currently running for this browser instance.
	 * @return
	 * 		the Browser.IE, Browser.CHROME, or Browser.FIREFOX browser type constants
	 */
	public String getBrowserType() {
		
		String returnValue = "";		
		returnValue = browserType;
		return returnValue;
	}
	
	/**
	 * Checks if the web browser exists and makes it the active window.
	 * @return 
	 * 		true if the object exists and is available;  false if the object does not exist or is not available
	 */		
	public boolean isAvailable() {
		
		boolean returnValue = true;
		if (exists()) {
			this.setActive();
			returnValue = true;
		}
		else {
			returnValue = false;
		}
		return returnValue;		
	}		
	
	/**
	 * Checks if the web browser exists within the specified number of seconds and makes it the active window.
	 * @param timeOutSeconds
	 * 		time to wait in 1 second increments to see if the browser exists
	 * @return 
	 * 		true if the object exists and is available; false if the object does not exist or is not available
	 */		
	public boolean isAvailable(int timeOutSeconds) {
		
		boolean returnValue = true;
		if (exists(timeOutSeconds)) {
			this.setActive();
			returnValue = true;
		}
		else {
			returnValue = false;
		}
		return returnValue;		
	}		
	
	/**
	 * Closes and exits the browser.
	 */
	public void close() {
		
		driver.quit();
	}

	/**
	 * Sets the web driver value to be the specified browser type.
	 */	
	private void setDriver() {
		File driverDir = null;
		File chromePath = null;
		File iePath = null;
		File firefoxPath = null;

		File f = new File(".");
		// The driver folder is found relative to the working directory. If its absolute path
		// contains "enterprise" (any case), the run is assumed to be inside that folder; otherwise
		// it is assumed to be one level above it.
		if (f.getAbsolutePath().toLowerCase().contains("enterprise")) {
			driverDir = new File("build/imc50");
		} else {
			driverDir = new File("enterprise/build/imc50");
		}
		if (!driverDir.exists()) {
			Utility.fail("ERROR!  Unable to find the driver directory where the chromedriver.exe or IEDriverServer.exe resides." );
		}
		
		switch (OSUtil.getOS()) {
		case WINDOWS:
			// Paths resolve through "..", e.g. build/imc50/../selenium/drivers/chromedriver.exe is
			// the file build/selenium/drivers/chromedriver.exe.
			chromePath = new File(driverDir.getAbsolutePath() + File.separator + "../selenium/drivers/chromedriver.exe");
			iePath = new File(driverDir.getAbsolutePath() + File.separator + "../selenium/drivers/IEDriverServer.exe");
			break;

		// On Linux only the Firefox binary is located; chromePath and iePath are assigned only in
		// the Windows and OSX branches.
		case LINUX:
			// Embed location of given firefox binary
			firefoxPath = new File("/var/lib/firefox/firefox");
			if (!firefoxPath.exists()) {
				Utility.fail("Expected FireFox web driver to be in the directory:  " + firefoxPath.getAbsolutePath());
			}
			break;
			
		case OSX:
			chromePath = new File(driverDir.getAbsolutePath() + File.separator + "../selenium/drivers/chromedriver");
			break;
		default:
			break;
		}

		if (browserType.equals(FIREFOX)) {
			if (OSUtil.getOS() == OS.LINUX)  {
				// On Linux, Firefox is started from the explicit binary with a new profile; on
				// other systems FirefoxDriver locates Firefox on its own.
				System.setProperty("webdriver.firefox.driver", firefoxPath.getAbsolutePath());
				FirefoxBinary ffBinary = new FirefoxBinary(firefoxPath);
				FirefoxProfile firefoxProfile = new FirefoxProfile();
				driver = new FirefoxDriver(new FirefoxOptions().setBinary(ffBinary).setProfile(firefoxProfile));
			} else {
				driver = new FirefoxDriver();
			}
		} else if (browserType.equals(CHROME)) {
			if (!chromePath.exists())  {
				throw new RuntimeException("Failed to find Chrome Selenium driver at " + chromePath.getAbsolutePath());
			} else {
				// The system property must be set before ChromeDriver is constructed, because the
				// driver reads it at startup to find the executable.
				System.setProperty("webdriver.chrome.driver", chromePath.getAbsolutePath());
				driver = new ChromeDriver();
			}
		} else if (browserType.equals(IE)) {
			if (!iePath.exists())  {
				throw new RuntimeException("Failed to find IE Selenium driver at " + iePath.getAbsolutePath());
			} else {
				// As with Chrome, the property must be set before InternetExplorerDriver is
				// created.
				System.setProperty("webdriver.ie.driver", iePath.getAbsolutePath());
				driver = new InternetExplorerDriver();
			}
		} else {
			Utility.fail("Unknown browser type:  '" + browserType + "'.  The browser type value must be: '" + CHROME + "', '" + FIREFOX + "', or '" + IE + "'.");
		}
		
		// Every branch that does not throw reaches this point, so a new driver always starts at
		// the requested size.
		setSize(browserWidth, browserHeight);
	}

	
	/**
	 * Gets the set width for the browser.
	 * @return
	 * 		the width in pixels
	 */
	public int getBrowserWidth() {
		
		int returnValue = 0;
		
		returnValue = browserWidth;
		return returnValue;
	}

	/**
	 * Gets the set height for the browser.
	 * @return
	 * 		the height in pixels
	 */
	public int getBrowserHeight() {
		
		int returnValue = 0;
		
		returnValue = browserHeight;
		return returnValue;
	}
	
	/**
	 * Resets the browser back to its size when the browser was opened.
	 */
	public void restoreSize() {
		
		setSize(originalWidth, originalHeight);
	}
	
	/**
	 * Kills any given selenium driver that resides on the system.
	 */
	public void killDriver() {
		
		String driverName = "";
		// The OS enum is turned into its name and compared to "Windows" ignoring case; on other
		// systems nothing is killed. For Firefox, driverName stays empty.
		String os = OSUtil.getOS() + "";
		Runtime rt = null;

		try {
			
		if (os.equalsIgnoreCase("Windows")) {
			if (browserType.equals(CHROME)) {
				driverName = "chromedriver.exe";
			} else if (browserType.equals(IE)) {
				driverName = "IEDriverServer.exe";
			}
			
			// Kill any lingering browser drivers running on the PC (Windows environment)
			rt = Runtime.getRuntime();
			if (System.getProperty("os.name").toLowerCase().indexOf("windows") > -1) {
				// taskkill /f force-ends every process with that image name, including drivers
				// that belong to other Browser instances.
				rt.exec("taskkill /f /im " + driverName);
	        } 
			else {
				rt.exec("kill -9 " + driverName);
	        }
		} 
		} catch (Exception e) {
			Utility.fail("ERROR when trying to kill the " + driverName + " process.");
		}
	}
	
	/**
	 * Refreshes the current page in the browser instance.
	 */
	public void refresh() {
		
		driver.navigate().refresh();
	}

	/**
	 * Implemented internally for JavaScript element interaction.
	 */
	@Override
	public WebDriver getWrappedDriver() {
		return driver;
	}
	
	/**
	 * Implemented internally for JavaScript element interaction.
	 */
    @Override
    public WebElement findElement(By by) {
        return driver.findElement(by);
    }

    /**
     * Implemented internally for JavaScript element interaction.
     */
    @Override
    public List<WebElement> findElements(By by) {
        return driver.findElements(by);
    }
    
    /**
     * Implemented internally for JavaScript element interaction.
     */
	@Override
	public Object executeScript(String script, Object... args) {
		return ((JavascriptExecutor)driver).executeScript(script, args);
	}

	/**
     * Implemented internally for JavaScript element interaction.
     */
	@Override
	public Object executeAsyncScript(String script, Object... args) {
	return ((JavascriptExecutor)driver).executeAsyncScript(script, args);
	}

	/**
	 * Gets a reference to this web browser instance.
	 * @return
	 * 		a reference to this Browser instance
	 */
	public Browser getCurrentReference() {
		
		return this;
	}	

	/**
	 * Sets the Browser reference to be the globally accessible web browser. This is important when there are multiple browser instances running.
	 * This method is meant for internal framework use only.
	 */
	public void setReference(Browser browser) {
	
		// The static methods isPageLoading() and takeScreenShot(), and the element classes, act on
		// Globals.browser; this call chooses which browser they use.
		Globals.browser = browser;
	}
	
	/**
	 * Gets the base URL portion of the web browser. For example, "https://www.google.com";
	 * @return
	 * 		the URL
	 */
	public String getBaseURL() {
		
		String returnValue = "";
		
		String currentURL = getURL().toString();
		String temp = "";
		int pos = -1;
		
		// Parse out the IP address portion of the URL
		if (currentURL.startsWith("https")) {
			returnValue = "https://";
		} else {
			returnValue = "http://";
		}
		currentURL = currentURL.replace(returnValue, "");
		// The URL must have a path; the port is optional. If '/' is missing, indexOf returns
		// -1 and substring throws.
		pos = currentURL.indexOf(":");
		int slash = currentURL.indexOf("/");
		if (pos < 0 || (slash >= 0 && slash < pos)) {
			pos = slash;
		}
		returnValue = returnValue + currentURL.substring(0, pos);
		
		// Parse out the token ID segment portion of the URL
		currentURL = currentURL.substring(pos);
		pos = currentURL.indexOf("/");
		returnValue = returnValue + currentURL.substring(0, pos);

		return returnValue;
	}

	/**
	 * Verifies if the page is still loading by checking for a large loading icon on the web page within a default 2 minute timeout period.
	 * @return 
	 * 		true if the page is still loading, else false
	 */
	public static boolean isPageLoading() {

		return isPageLoading(120); // Default timeout period of 120 seconds
	}
	
	/**
	 * Verifies if the page is still loading within the specific timeout period.
	 * @param timeOutSeconds
	 * 		Time to wait in 1 second increments to see if the page is done loading or not; if the page is still loading by the end this timeout then this method will abort and return true.
	 * @return 
	 * 		true if the page is still loading, else false
	 */
	public static boolean isPageLoading(int timeOutSeconds) {
		
		boolean returnValue = true;
		String loading = "";
		int elapsedTime = 0;
		long startTime = System.nanoTime();

		// Loops while the "x-mask-loading" element is displayed. If the lookup throws, for example
		// because no mask is on the page, the page counts as not loading. Elapsed time only
		// advances while the mask is showing, so true is returned only when the mask is still up
		// after the timeout.
		while (returnValue && elapsedTime <= timeOutSeconds) {
			try {
				if ((Globals.browser.driver.findElement(By.className("x-mask-loading"))).isDisplayed()) { 
					returnValue = true; 
					Utility.sleep(1, TimeUnit.SECONDS); // Wait 1 second before checking again
					elapsedTime = (int)TimeUnit.SECONDS.convert(System.nanoTime()-startTime, TimeUnit.NANOSECONDS);
				} else {
					returnValue = false;
				}
			} catch (Exception e) {
				returnValue = false;
				Utility.sleep(1, TimeUnit.SECONDS); // Wait 1 second before checking again
			}
		}
		return returnValue;
	}
	
	/**
	 * Takes and saves a screenshot png file of the current screen for the specified web browser with a default filename of 'Screenshot_[timestamp]'.
	 */
	public static void takeScreenShot() {
		takeScreenShot("Screenshot");
	}

	/**
	 * Takes and saves a screenshot png file of the current screen for the specified web browser.
	 * @param filename
	 * 		the name of the PNG file without the file extension that defaults to 'Screenshot_[timestamp]'
	 */
	public static void takeScreenShot(String filename) {

			File logsDirectory = new File(Utility.getBasePath() + File.separator + "logs");
			File screenShotDirectory = new File(Utility.getBasePath() + File.separator + "logs" + File.separator + "screenshots");			
			// If logs is missing, mkdirs() creates both logs and screenshots; otherwise only the
			// screenshots folder is made.
			if (!logsDirectory.exists()) {
				screenShotDirectory.mkdirs();
			} else {
				if (!screenShotDirectory.exists()) {
					screenShotDirectory.mkdir();
				}
			}
			
			// If the filename contains a path separator, then just capture what is after the last separator 
			if (filename.contains(File.separator)) {
				// Keeps only the last path segment, e.g. "dir/name" becomes "name" where the
				// separator is '/'.
				int start = filename.lastIndexOf(File.separator) + File.separator.length();
				filename = filename.substring(start, filename.length());
			}

			// Add a timestamp to the screenshot filename
			String ts = getCurrentTimestamp();
			ts = ts.replace(' ', '_');
			ts = ts.replace(':', '.');
			String screenshotFileName = screenShotDirectory + File.separator + filename + "_" + ts + ".png";
			
			try {
				// getScreenshotAs(OutputType.FILE) writes a temporary file, which is then moved to
				// the final name.
				File screenshot = ((TakesScreenshot)Globals.browser.driver).getScreenshotAs(OutputType.FILE);
				Files.move(screenshot.toPath(), new File(screenshotFileName).toPath());
				Utility.log("Took screenshot and placed it in file " + screenshotFileName);
			} catch (Exception e) {
				String err = "INTERNAL LOGGING ERROR: Unable to capture screenshot.";		
				Utility.fail(err);
			}
	}
	
	/**
	 * Gets the current timestamp to be used to ensure a unique filename for capturing screenshots as files.
	 * @return
	 * 		the current timestamp in the format:  2014-01-08 12:26:28.283
	 */
	private static String getCurrentTimestamp() {
		
		Timestamp ts = new Timestamp(Calendar.getInstance().getTimeInMillis());

		String tsString = ts.toString();
		// Timestamp.toString() drops trailing zeros from the fraction, so at millisecond precision
		// it has 1 to 3 digits and the '.' lies within the last 4 characters. It is padded so
		// ".28" becomes ".280" and ".0" becomes ".000", which keeps the length fixed.
		int msSeparatorPos = tsString.indexOf('.', tsString.length() - 4);
		String msString = tsString.substring(msSeparatorPos+1);

		if (msString.length() == 1) {
			msString += "00";
		} else if (msString.length() == 2) {
			msString += "0";
		}
		tsString = tsString.substring(0, msSeparatorPos+1);
		tsString = tsString + msString;
		
		return tsString;	
	}
	
}
