package com.hp.ssmc.pianoui;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.tpd.test.helpers.Mimickers;
import com.hp.tpd.test.helpers.Performance;
import com.hp.tpd.test.helpers.Systems;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.helpers.SSMCConsoleHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;

/**
 * <p>
 * BaseTest Class which checks if the property file is present, if present then it extracts the username and password and tests against this browsers
 * </p>
 * 
 */
@RunWith(value = Parameterized.class)
public abstract class BaseTest {
	protected static String propertyFileDirectory = Utility.getBasePath() + File.separator + "nightly" + File.separator + "properties";
  protected static String propertyFileName = "ssmcUITest.properties";

  protected static String testUserName = "";
  protected static String testPassword = "";

  private static String testUrl="";
  
  private static Mimickers[] testMimickers  = new Mimickers[0];

  private static Systems[] realSystems =  new Systems[0];
  private static String[][] unsupportedRealSystems = new String[0][];

  private static ArrayList<String> testBrowsers = new ArrayList<String>();

  /**
   * Static so that static afterClass can log the class name.
   */
  protected static String testClassName = ""; // Must be static so that it is the same for all tests
  /**
   * Per instance, so each run's afterTest knows whether its own login succeeded.
   */
  private boolean loginSuccess = false;

  /** Name of the currently running test method. */
  @Rule
  public TestName testName = new TestName();  // Must be accessed via method getTestName()

  /** Set from the constructor parameter supplied by the Parameterized runner */
  protected String browserType;

  /** UUID retrieved for each performance call */
	protected String performanceUUID = "notset"; 
  
	/**
	 * Annotation to allow a different username/password to be used for a particular test
	 * (rather than what is in the properties file)
	 * 
	 */
  @Target(value = { ElementType.METHOD })
  @Retention(value = RetentionPolicy.RUNTIME)
  public @interface Credentials {
      String username() default "3paradm";
      String password() default "3pardata";
  }
	  
  //////////////////////////////////////////////////////////////////
  // Getting and overridding parameters
  //////////////////////////////////////////////////////////////////
  /**
   * This method will read the config file ssmcUITest.properties which is present in nightly/properties under the base path.
   * This method reads the variables defined in the file to decide which browsers the tests run on.
   *
   * @return a collection of objects. The objects are the names of the browsers, in uppercase, to be used for running test
   */
  protected static Collection<Object[]> getParameters() {
  	ArrayList<Object[]>returnValue = new ArrayList<Object[]>();
  	
  	// Browsers set through overrideBrowsers replace the property file completely. They must be
  	// added before the runner calls getParameters, and because the list is static they carry over
  	// to later classes in the same JVM.
  	if (testBrowsers.isEmpty()){
    	ArrayList<String> browsers = new ArrayList<String>();

    	String propertyFile = propertyFileDirectory + File.separator + propertyFileName;
    	String testFirefox = getPropertyValue(propertyFile, "useFirefox", "FALSE");
    	// Flags are compared after upper-casing, so "true", "True" and "TRUE" all enable a
    	// browser. Any other value, including a typo, disables it. Chrome is the only browser on
    	// by default.
    	if (testFirefox.toUpperCase().equals("TRUE"))
    		browsers.add("FIREFOX");
    	String testChrome = getPropertyValue(propertyFile,"useChrome", "TRUE");
    	if (testChrome.toUpperCase().equals("TRUE"))
    		browsers.add("CHROME");
    	String testIE = getPropertyValue(propertyFile,"useIE", "FALSE");
    	if (testIE.toUpperCase().equals("TRUE")) 
    		browsers.add("INTERNET EXPLORER");
	  
    	// At least one parameter is always returned, so the runner never ends up with zero runs.
    	if (browsers.size() == 0) {
        // All browsers are turned off - default to Chrome
        returnValue.add(new Object[] { "CHROME" });
    	} else {
    		for(String b: browsers){
    			returnValue.add(new Object[]{b});
    		}
    	}
    } else {
    	// use browser(s) set by tests
    	for(String b: testBrowsers){
    		returnValue.add(new Object[]{b});
    	}
    }

    return returnValue;
  }

  /**
   * Override the username to be used for login.
   * 
   * Normally tests use the properties file to get the SSMC login username and default to "3paradm".
   * 
   * This method can be used to override that username.
   * 
   * @param userName:  User name value.
   */
  protected static void overrideUserName(String userName) {
  	Assert.assertNotNull("userName parameter should not be null", userName);
    testUserName = userName;
  }
  
  /**
   * Override the password to be used for login.
   * 
   * Normally tests use the properties file to get the SSMC login password and defaults to "3pardata".
   * 
   * This method can be used to override that password.
   * 
   * @param password:  password value.
   */
  protected static void overridePassword(String password) {
  	Assert.assertNotNull("password parameter should not be null", password);
    testPassword = password;
  }
  
  /**
   * Override the URL to be used for login.
   * 
   * Normally tests use the properties file to get the URL and defaults to "https://localhost:8443".
   * 
   * This method can be used to override that URL.
   * 
   * @param url:  URL value.
   */
  protected static void overrideURL(String url) {
  	Assert.assertNotNull("url parameter should not be null", url);
    testUrl = url;
  }
  
  /**
   * Get the url being used for the test.
   * This is based on the properties file and/or any url overrides specified.
   */
  protected static String getURL() {
  	return testUrl;
  }
  
  /**
   * Set to the mimickers wanted for the test.
   *  If none then no mimickers are added
   *  
   * @param mimickers : the mimickers to be used
   */
  protected static void setMimickers(Mimickers...mimickers) {
  	// Calling with no arguments gives an empty array, which means no mimickers.
  	Assert.assertNotNull("mimickers parameter should not be null", mimickers);
  	testMimickers = mimickers;
  }
  
  /**
   * Set to the real systems wanted for the test.
   * If none systems then no systems are added
   * 
   * @param systems : the systems to be used
   */
  protected static void setSystems(Systems...systems) {
  	// Calling with no arguments gives an empty array, which means no real systems.
  	Assert.assertNotNull("systems parameter should not be null", systems);
  	realSystems = systems;
  }
  
  /**
   * Set to the unsupported systems wanted for the test.
   * If none systems then no unsupported systems are added
   * 
   * @param systems : the systems to be used
   */
  protected static void setUnsupportedSystems(String[][] systems) {
  	Assert.assertNotNull("systems parameter should not be null", systems);
  	unsupportedRealSystems = systems;
  }

  /**
   * Set to the browsers to run test on 
   * If none specified then Globals.browser is set
   * to the browser(s) specified in properties file
   * 
   * @param browsers : the browsers to be used
   */
  protected static void overrideBrowsers(String...browsers) {
  	Assert.assertNotNull("browsers parameter should not be null", browsers);
  	// Entries are appended, never replaced, so repeated calls or a duplicate name produce extra
  	// runs of every test.
  	for (String b : browsers){
  		testBrowsers.add(b);
  	}
  }
  
  //////////////////////////////////////////////////////////////////
  // Properties file reader
  //////////////////////////////////////////////////////////////////
  /**
   * Returns found property from given file key name.
   *
   * @param propertyFile the property file
   * @param propertyName the key name of the property
   * @param defaultValue the default value of the property which will be returned if there is an issue
   * @return returns the value from the file for the given property or the default value
   */
  private static String getPropertyValue(String propertyFile, String propertyName, String defaultValue) {
    // The file is opened and parsed again on every lookup.
    InputStream input = null;
    boolean defaultUsed = false;
    Properties prop = new Properties();
    String returnValue = "";

    File f = new File(propertyFile);
    if (f.exists()) {
        try {
            input = new FileInputStream(propertyFile);
        } catch (FileNotFoundException e) {
            Utility.warning("Property file '" + propertyFile + "' not found. Defaulting property '"+propertyName+"' to " + defaultValue);
            defaultUsed = true;
        }

        if (!defaultUsed) {
            try {
                prop.load(input);
            } catch (IOException e) {
                Utility.warning("IOException on Property file '" + propertyFile + "'  --" + e.getMessage());
                Utility.warning("Defaulting property '"+propertyName+"' to " + defaultValue);
                defaultUsed = true;
            }
        }

        if (!defaultUsed) {
          returnValue = prop.getProperty(propertyName);
          // An empty value is treated the same as a missing key and falls back to the default.
          if (returnValue == null || returnValue.isEmpty()){
              Utility.warning("Unable to get property '" + propertyName + "from file " + propertyFile);
              defaultUsed = true;
          }
      }
    }
    else {
      // If the file is absent every lookup silently returns its default, with no warning.
      defaultUsed = true;
    }

    if (defaultUsed) {
      return defaultValue;
    } else {
      return returnValue;
    }
  }

  //////////////////////////////////////////////////////////////////
  // Constructor - make sure all variables are set 
  //////////////////////////////////////////////////////////////////
  /**
   * Constructor.
   * 
   * Any initialization code is done in this constructor.  
   * 
   * This is currently calling methods to set up performance logging.
   * 
   * @param browserType: Name of the browser to be used for the test.  Parameter is provided by JUnit runner.
   */
  public BaseTest(String browserType) {
    this.browserType = browserType;
    
  	// Make sure the values required for the test are defined
  	String propertyFile = propertyFileDirectory + File.separator + propertyFileName;
  	
  	// Only empty fields are filled, so an override made before the first instance is built wins.
  	// Because the fields are static, the values from the first instance stay for every later
  	// instance.
  	if (testUserName.isEmpty()) {
  		testUserName = getPropertyValue(propertyFile,"login.username", "3paradm");
    } 
    if (testPassword.isEmpty()) {
    	testPassword = getPropertyValue(propertyFile,"login.password", "3pardata");
    }
    if (testUrl.isEmpty()) {
	    String serverName = getPropertyValue(propertyFile,"serverName", "localhost");
	    String protocol = getPropertyValue(propertyFile,"protocol", "https");
	    String port = getPropertyValue(propertyFile,"port", "8443");   
	    testUrl = protocol + "://" + serverName + ":"+port;
	  }
    
    // This is static but set by each instance, and afterClass reads it. It holds the name of the
    // most recently constructed test class.
    testClassName = getClass().getSimpleName();
  	Utility.log("");
  	Utility.log(">>>>> "+testClassName+": constructor called");

  	// Performance logging (if requested in property file)
    startPerformance(testClassName);    
  	// This runs after startPerformance so that it receives the UUID set there, or "notset".
  	Utility.startPerformance(testClassName, this.performanceUUID);
  }
    
  //////////////////////////////////////////////////////////////////
  // Support for @Test(s)
  //////////////////////////////////////////////////////////////////
  /**
   * 
   * Method to get the name of the test.
   * 
   */
  protected String getTestName() {
    return testName.getMethodName();
  }

  /**
   * 
   * Method to get the test class name.
   * 
   */
  protected String getTestClassName() {
    return testClassName;
  }

  //////////////////////////////////////////////////////////////////
  // Start-up and tear-down related methods
  //////////////////////////////////////////////////////////////////
  /**
   * Setup for entire testClass (sandbox) - called once for the test class.
   */
  @BeforeClass
  public static void beforeClass() throws Exception {
    Utility.log("");
    Utility.log("@BeforeClass - beforeClass() - start Jetty and add mimickers or real Systems");
    
    // Only start jetty and add mimickers (or systems) if specific ones are wanted
    if ((testMimickers.length != 0) || (realSystems.length != 0) || (unsupportedRealSystems.length != 0)){
    	// Start Jetty
    	Utility.log("Starting jetty");
    	try {
        TestHelper.startJetty();
      } catch (Exception e) {
      	// A Jetty start failure is only reported here. The mimicker and system steps below
      	// rethrow, so their failures abort the class.
      	Utility.testFail("Unable to start Jetty: "+e.getMessage());
      }
    }
    
    // Add mimickers as required
    if (testMimickers.length != 0){
    	Utility.log("Adding mimickers");
    	try {
    		TestHelper.addTheseMimickers(testMimickers);
      } catch (Exception e) {
      	Utility.fail("Unable to add mimickers: "+e.getMessage());
      	throw e;
      }
    }
    
    // Add real systems as required
    if (realSystems.length != 0){
    	Utility.log("Adding real systems");
    	
    	// Jetty uses strings, so move values into array of strings
  		String[][] systems = new String[realSystems.length][3];
    	for (int i = 0; i < realSystems.length; i++){
    		systems[i][0] = realSystems[i].getHostname();
    		systems[i][1] = realSystems[i].getUsername();
    		systems[i][2] = realSystems[i].getPassword();
    	}
    	try {
        TestHelper.addSystems(systems);
      } catch (Exception e) {
      	Utility.fail("Unable to add systems: "+e.getMessage());
      	throw e;
      }
    }

    //Add unsupported systems as required 
    if (unsupportedRealSystems.length!=0){
    	Utility.log("Adding unsupported systems");
    	try {
        TestHelper.addSystems(unsupportedRealSystems);
      } catch (Exception e) {
      	Utility.fail("Unable to add unsupported systems: "+e.getMessage());
      	throw e;
      }
    }
  }

  /**
   * Cleanup after testClass (sandbox) - called once for the test class.
   * 
   * Note: Cannot use performance logging here since @AfterClass is static.
   */
  @AfterClass
  public static void afterClass() throws Exception {
    Utility.log("");
    Utility.log(testClassName+": @AfterClass - afterClass() - remove all systems");
    
    // Remove all systems
    if ((realSystems.length != 0) || (unsupportedRealSystems.length != 0)){
    	TestHelper.removeAllSystems();
    }
  }
  
  /**
   * This method executes before the start of a test execution. This method will open the browser and login to the application.
   */
  @Before
  public void beforeTest() {
  	String username = testUserName;
  	String password = testPassword;
  	Utility.log("");
  	Utility.log(testClassName+"."+getTestName()+": @Before - beforeTest() - open browser and login");
    try {
      // Open browser
      switch (browserType) {
      case "FIREFOX":
        Globals.browser = Globals.browser.firefox();
        break;
      case "CHROME":
        Globals.browser = Globals.browser.chrome();
        break;
      case "INTERNET EXPLORER":
        Globals.browser = Globals.browser.ie();
        break;
      // An unknown browser name leaves Globals.browser as it was.
      default:
        // do nothing
        break;
      }
      
      Globals.browser.navigate(testUrl);
			// The tutorial popup is disabled only when the admin console checkbox is shown on the
			// login screen.
			if(SSMCGlobals.ssmc.logInScreen.adminConsoleCheckBox.exists()){
				Globals.browser.disableTutorialPopup(); 
			}

    	// See if tests are overriding the credentials
			Credentials credentials = getCredentials();
			// An annotation with no values still replaces both properties-file credentials with
			// the annotation defaults.
			if (credentials != null){
				username = credentials.username();
				password = credentials.password();
			}

    	// Log in to the application
			loginSuccess = SSMCConsoleHelper.login(username, password);
			if (loginSuccess) {
			  // Only IE and Firefox are maximized after login.
			  if (Globals.browser.isIE() || Globals.browser.isFirefox()) {
			    Utility.log("Maximizing browser");
				  Globals.browser.maximize();
			  }
				Utility.log("SUCCESS:  Able to log into SSMC");
			} else {
				Utility.testFail("UNSUCCESSFUL LOG IN TO SSMC");
			}
    } catch (Exception e) {
    	// The trace goes both to standard error and through Utility.log, so it shows in both
    	// outputs.
    	e.printStackTrace();
    	printStackTrace(e);
    	Globals.browser.takeScreenShot("beforeTest_");
    	Utility.testFail(testClassName + " - may be issue with browser driver.");
    }
  }

  /**
   * This method executes after the end of a test execution.
   * 
   * This method will log out log off from the application.
   */
  @After
  public void afterTest() {
  	// Performance is ended before logout, so the measured span excludes logout and browser close.
  	endPerformance();
    try {
      Utility.log("");
      // Logout is attempted only after a successful login. The browser is closed on every path.
      if (this.loginSuccess) {
        Utility.log(testClassName+"."+getTestName()+": @After - afterTest() - logout and close browser");
        if (!SSMCConsoleHelper.logout()) {
        	Utility.warning("Unable to logout of SSMC.");
        }
      } else {
        Utility.log(testClassName+"."+getTestName()+": @After - afterTest() - close browser");
      }
      Utility.log("Closing browser");
      Globals.browser.close();
    } catch (Exception e) {
      // The browser is closed here too, so a failed logout does not leave it open.
      Utility.log("Exception Occured while logging out - Closing browser");
      Globals.browser.close();
    }
    // sleep for 1 second
    TestHelper.sleep(1L, TimeUnit.SECONDS);
  }

  /** 
   * Uses reflection to get username and password from method if annotated.
   * 
   * @return Credentials or {@code null} if none found
   */
  protected Credentials getCredentials() {
  	Credentials annotation = null;
    String methodName = this.testName.getMethodName();
    // The Parameterized runner names each run "method[index]", so the part before "[" is the
    // declared method name. getMethod finds only public methods with no parameters; for anything
    // else the lookup fails and null is returned.
    methodName = methodName.substring(0, methodName.indexOf("["));
  	try {
  		Method m = this.getClass().getMethod(methodName);
  		annotation = m.getAnnotation(Credentials.class);
  } catch (NoSuchMethodException e) {
  	}
    return annotation;
  }
  
  ///////////////////////
  // Login status
  ///////////////////////
  public boolean isLoginSuccess() {
  	return loginSuccess;
  }
  public void setLoginSuccess(boolean loginSuccess) {
  	this.loginSuccess = loginSuccess;
  }
  
  /////////////////////////////////////////////////////////////////////
  // Exception handling methods
  // - denotes where issue occured which helps when have huge log file
  /////////////////////////////////////////////////////////////////////
  /**
   * Method used to printStackTrace during Exception.
   */
  public void printStackTrace(Exception e){
  	System.out.println("------- printStackTrace ----------");
  	Utility.log(e.getMessage());
  	StackTraceElement[] tc = e.getStackTrace();
    for (int x = 0; x < tc.length; x++)
          Utility.log(tc[x].toString());
    System.out.println("----------------------------------");
  }

  //////////////////////////////////////////////////////////////////
  // Performance logging section
  //////////////////////////////////////////////////////////////////
  /**
   * Function to strip an appended "[...]" browser suffix from a name
   */
  private String removeBrowserFromName(String inputString){
  	
  	// With no "[" the input is returned unchanged. For example, "Foo[0]" becomes "Foo".
  	String returnString = inputString;
  	
  	// If browser is appended to method name then remove it.
  	
  	int pos = inputString.indexOf("[");  	
  	if (pos !=-1){
  		returnString = inputString.substring(0, pos);
  	}
  	
  	return returnString;
  	
  }
	
  /**
   * Function to start the performance test
   */
  private void startPerformance(String testCaseName){
  	String serverName = null;
  	String logPerformance = null;
  	
  	// Make sure browser name removed 
  	testCaseName = removeBrowserFromName(testCaseName);
    try {
    	serverName = Utility.getPropertyValue(propertyFileName, "serverName");      
    	logPerformance = Utility.getPropertyValue(propertyFileName, "logPerformance");      
    	// Unlike the browser flags, this check is case-sensitive. Only the exact lowercase "true"
    	// enables performance logging.
    	if ((logPerformance != null) && (logPerformance.equals("true"))){
    		Performance.startPerformance(serverName,testCaseName);          
    		// The UUID is captured so the constructor can hand it to Utility.startPerformance. It
    		// stays "notset" when logging is off.
    		this.performanceUUID = Performance.getCurrentUUID(serverName);
    	}
		} catch (IOException e) {
			System.out.println("IOException in BaseTest:startPerformance ");
		}
  }
  
  /**
   * Function to end the performance test
   */
  private void endPerformance(){
  	String serverName = null;
  	String logPerformance= null;

    try {
    	serverName = Utility.getPropertyValue(propertyFileName, "serverName");      
    	logPerformance = Utility.getPropertyValue(propertyFileName, "logPerformance");      
    	if ((logPerformance != null) && (logPerformance.equals("true"))){	    
    		Performance.endPerformance(serverName);
    		// The UUID is read again after ending, so performanceUUID reflects the server state
    		// after the run.
    		this.performanceUUID = Performance.getCurrentUUID(serverName);
    	}
		} catch (IOException e) {

		}
  }
}
