/*
 * Base class for JUnit tests of a REST service that runs on a local Jetty server backed by
 * simulated storage arrays, the Mimickers. Class setup starts Jetty, registers the simulated
 * systems and opens a user session that all tests in the class share. A subclass picks a mimicker
 * and a relative serviceURL template, then calls customizeURL. That method swaps each
 * {Placeholder} for an identifier read from the mimicker's configuration, or for a filler string
 * so a test can reach not-found paths. The static expectedValues map collects a test's
 * expectations and is emptied after each test.
 */
package com.hp.tpd.system.uiview.v1.service;

import com.hp.tpd.mimicker.comm.TPDMimickerConnector;
import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.test.helpers.Mimickers;
import com.hp.tpd.test.helpers.SessionToken;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.array.op.TPDLocateCageMag;
import com.zennoro.inform.data.cage.TPDCageInterfaceCard;
import com.zennoro.inform.data.cage.TPDDriveCage;
import com.zennoro.inform.data.cage.TPDMagazine;
import com.zennoro.inform.data.env.TPDBattery;
import com.zennoro.inform.data.env.TPDCageCoolingFan;
import com.zennoro.inform.data.env.TPDPowerSupply;
import com.zennoro.inform.data.env.TPDSystemFan;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.node.TPDInternalDrive;
import com.zennoro.inform.data.port.TPDPort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.ws.rs.core.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Subclasses must assign mimicker and serviceURL before calling customizeURL, because every
 * replace helper reads and rewrites those instance fields directly.
 */
public abstract class BaseSystemRESTPTest {

    //
    // Member data / variables
    //

    // General data elements
    protected Mimickers mimicker;
    /**
     * Relative URL template. The replace helpers rewrite it in place, so once customizeURL has
     * run, a second call finds no placeholders left to fill.
     */
    protected String serviceURL;
    protected String verb;

    // Response data
    protected Response.StatusType response;

    // Mimicker and data variables
    protected static final Mimickers[] mimickersToStartup = {
                    Mimickers.S953,
                    Mimickers.S693,
                    Mimickers.MAZOR,
                    Mimickers.HIGGINS
    };
    /**
     * Joined to serviceURL only in the log line at the end of customizeURL; the helpers here never
     * add it to serviceURL.
     */
    protected static final String prefixForURL = "https://localhost:8443/";
    /**
     * Static, so one session created in startClass serves every test of the subclass.
     */
    protected static SessionToken sessionToken;

    // Expected values for the current test, cleared after each test
    protected static HashMap<String, Object> expectedValues = new HashMap<>();

    static {
        // Set in a static initializer so the logging implementation is chosen as soon as the class
        // loads, before startClass starts the server.
        System.setProperty ("org.apache.commons.logging.Log", "org.apache.commons.logging.impl.SimpleLog");
    }

    //
    // Test cases - Startup and initialization
    //

    @BeforeClass
    public static void startClass () throws Exception {
        Utility.log ("LocateArrayRESTPTestPlus: @BeforeClass - startClass()");

        // The steps run in this order: the server first, then the simulated systems are added, and
        // only then is the session created.
        TestHelper.startJetty ();
        TestHelper.addTheseMimickers (mimickersToStartup);
        sessionToken = TestHelper.createUserSession ();
    }

    @AfterClass
    public static void stopClass () throws Exception {
        Utility.log ("BaseSystemRESTPTest: @AfterClass - stopClass()");

        // Systems are removed here only when TestHelper reports the mimicker as disabled;
        // otherwise they stay registered after the class finishes.
        if (TestHelper.isMimickerDisabled ()) {
            TestHelper.removeAllSystems ();
        }
    }

    @Before
    public void start () throws Exception {
        // Dump the message
        Utility.log ("BaseSystemRESTPTest: @Before - start() - ");
    }

    @After
    public void stop () {
        // Dump the message
        Utility.log ("BaseSystemRESTPTest: @After - stop() - ");

        // Clean up the information  that may cause problems with the next invocation
        expectedValues.clear ();
    }

    //
    // Helper methods
    //

    protected void customizeURL (Object ... values) throws Exception {
        // node and cage are filled by earlier branches from values[0] and read by later ones, so
        // the order of these checks matters. {BatteryUID} and {internalDriveUID} need
        // {ControllerNodeUID} in the same URL, and {CardUID} and {FanUID} need {CageUID}.
        // Otherwise the null is unboxed and throws. Example:
        // "…/nodes/{ControllerNodeUID}/batteries/{BatteryUID}" with values (1, 0) gives node 1's
        // UID and the UID of battery 0 on that node.
        Integer node = null;
        Integer cage = null;


        // Checking to see if we have any SystemWWN's to deal with
        if (serviceURL.contains ("{SystemWWN}")) {
            replaceSystemWWN (mimicker);
        }

        if (serviceURL.contains ("{ControllerNodeUID}")) {
            // Each placeholder expects a fixed Java type at a fixed position: Integer for most,
            // String for {SlotID}, {diskUID} and {CageName}, Long for {DriveID}. A wrong type
            // throws ClassCastException.
            node = (Integer) values [0];
            replaceControllerNodeUID (mimicker, node);
        }

        // Checking to see if we have any slots to deal with
        if (serviceURL.contains ("{slot}") || serviceURL.contains ("{Slot}")) {
            Integer slot = (Integer) values [1];
            replaceSlot (slot);
        }

        if (serviceURL.contains ("{SlotID}")) {
            String slotID = (String) values [1];
            replaceSlotID (slotID);
        }

        // Checking to see if we have any battery UID's to deal with
        if (serviceURL.contains ("{BatteryUID}")) {
            Integer battery = (Integer) values [1];
            // Math.abs lets a test pass a negative node so that only the node part of the URL is
            // turned into filler. With values (-1, 0), the battery is still taken from node 1.
            replaceBatteryUID (Math.abs (node), battery);
        }

        // Checking to see if we have any cage UIDs to deal with
        if (serviceURL.contains ("{CageUID}")) {
            cage = (Integer) values [0];
            replaceCageUID (mimicker, cage);
        }

        // Checking to see if we have any card UIDs to deal with
        if (serviceURL.contains ("{CardUID}")) {
            Integer cardUID = (Integer) values[1];
            replaceCardUID (cage, cardUID);
        }

        // Checking to see if we have any fan UIDs to deal with
        if (serviceURL.contains ("{FanUID}")) {
            Integer fanUID = (Integer) values[1];
            replaceFanUID (cage, fanUID);
        }
        // Checking to see if we have any internal drive UIDs to deal with
        if (serviceURL.contains ("{internalDriveUID}")) {
            Integer drive = (Integer) values [1];
            replaceInternalDriveUID (Math.abs (node), drive);
        }

        // Checking to see if we have any magazine UIDs to deal with
        if (serviceURL.contains ("{MagazineUID}")) {
            // Unlike {CardUID} and {FanUID}, this branch reads the cage from values[0] itself, so
            // it does not depend on {CageUID}.
            cage = (Integer) values [0];
            Integer magazine = (Integer) values [1];
            replaceMagazineUID (cage, magazine);
        }

        // Checking to see if we have any disk UID's to deal with
        if (serviceURL.contains ("{diskUID}")) {
            // Two disk placeholders that differ only by case: {diskUID} takes a String position,
            // and {DiskUID} below takes an Integer list index. Both come from values[0].
            String position = (String) values [0];
            replaceDiskUID (position);
        }

        if (serviceURL.contains ("{DiskUID}")) {
            Integer disk = (Integer) values[0];
            replaceDiskUID (disk);
        }

        // Checking to see if we have any power supply UID's to deal with
        if (serviceURL.contains ("{powerSupplyUID}")) {
            Integer powerSupply = (Integer) values [1];
            replacePowerSupplyUID (node, powerSupply);
        }

        // Checking to see if we have any system fan UID's to deal with
        if (serviceURL.contains ("{systemFanUID}")) {
            Integer fan = (Integer) values [1];
            replaceSystemFanUID (node, fan);
        }

        if (serviceURL.contains ("{NodeName") ) {
            // A negative values[0] gives the filler "XXXXX". Otherwise the name is read from the
            // configuration's node list at the absolute index.
            String nodeName = ((Integer) values[0]) < 0 ? "XXXXX" :  mimicker.getConfig().getNodes().get(Math.abs((Integer) values[0])).getName().toString();
            replaceNodeName (nodeName);
        }

        if (serviceURL.contains ("{DriveID}") ) {
            // Must be boxed as Long, because an Integer in this slot fails the cast.
            Long driveID = (Long) values[1];
            replaceDriveID ( driveID);
        }
        if (serviceURL.contains ("{PsID}") ) {
            Integer ps = (Integer) values[1];
            replacePsID (  ps);
        }
        if (serviceURL.contains ("{ProcessorID}") ) {
            Integer id = (Integer) values[1];
            replaceProcID (  id);
        }

        if ( serviceURL.contains ("{CageName}")) {
            String cageName = (String) values[1];
            replaceCageName (cageName);
        }

        if (serviceURL.contains ("{PortUID}") || serviceURL.contains ("{portUID}") ) {
            // The lookup uses the absolute values of node, slot and port, so it always looks for a
            // real port. If slot or port is negative, every '-' in the found UID becomes '+' and
            // the URL gets an unmatched identifier. A negative node alone leaves the UID as found.
            String uid = getPortUID ((Integer) values[0], (Integer) values[1], (Integer) values[2] );
            if ( ((Integer) values[1] < 0) || (( (Integer) values[2]) < 0) ) {
                uid = uid.replace ("-", "+");
            }
            replacePortUID (uid);
        }
        
        if(serviceURL.contains ("{drivecage}")) {
        	// Reads the cage index from values[0], the same as {CageUID}, but fills the lower-case
        	// {drivecage} placeholder.
        	replaceDrivecage(mimicker,	(Integer) values[0]);
        }

        Utility.log ("BaseSystemRESTPTest: customizeURL() - Using this URL: " + prefixForURL + serviceURL);
    }

    /**
     * The parameter hides the mimicker field. String.replace swaps every occurrence of the
     * placeholder, not just the first.
     */
    protected void replaceSystemWWN (Mimickers mimicker) throws Exception {

        String SystemWWN = null;

        // Set up the array info
        SystemWWN = mimicker.getConfig ().getArray ().getArrayUID ();

        // Set up the array UID in the URL
        serviceURL = serviceURL.replace ("{SystemWWN}", SystemWWN);
    }

    protected void replaceCageUID (Mimickers mimicker, Integer cage) throws Exception {
        String cageUID = null;

        Assert.assertTrue ("Expected serviceURL to contain {CageUID} and it didn't: " + serviceURL, serviceURL.contains ("{CageUID}"));
        // Indexes at or past the cage count are treated like negatives. With 4 cages, index 4
        // gives the filler instead of throwing IndexOutOfBoundsException.
        if ((cage < 0) || (cage >= mimicker.getConfig ().getArray ().getCagesCount ())) {
            cageUID = "XXXXXXXXXXXXX";
        } else {
            cageUID = mimicker.getConfig ().getArray ().getCages ().get (cage).getUID ().toString ();
        }

        serviceURL = serviceURL.replace ("{CageUID}", cageUID);
    }

    /**
     * Same bounds rule and lookup as replaceCageUID, applied to the {drivecage} placeholder.
     */
    private void replaceDrivecage(Mimickers mimicker, Integer drivecage) throws Exception{
    	String drivecageUID = null;
    	
    	 Assert.assertTrue ("Expected serviceURL to contain {drivecage} and it didn't: " + serviceURL, serviceURL.contains ("{drivecage}"));
         if ((drivecage < 0) || (drivecage >= mimicker.getConfig ().getArray ().getCagesCount ())) {
        	 drivecageUID = "XXXXXXXXXXXXX";
         } else {
        	 drivecageUID = mimicker.getConfig ().getArray ().getCages ().get (drivecage).getUID ().toString ();
         }

         serviceURL = serviceURL.replace ("{drivecage}", drivecageUID);
     
		
	}
    
    protected void replaceMagazineUID (Integer cage, Integer magazine) throws Exception {
        String magazineUID = null;
        Assert.assertTrue ("Expected serviceURL to contain {MagazineUID} and it didn't: " + serviceURL, serviceURL.contains ("{MagazineUID}"));
        // Only a negative magazine produces filler. A negative cage still picks a real cage
        // through Math.abs.
        if (magazine < 0) {
            magazineUID = "XXXXXXXXXXXXX";
        } else {
            Configuration config = mimicker.getConfig ();
            new TPDMimickerConnector (config, config.getArray ().getIpAddress ().toString ());
            // The cage name is read from config.getCages() and then matched by name in
            // config.getArray().getCages(). The magazine is then found by ID, not by list
            // position, among that cage's magazines. If no ID matches, the null result becomes
            // filler.
            TPDLocateCageMag cageMag = new TPDLocateCageMag(70, config.getCages ().get(Math.abs(cage)).getName().toString(), magazine);
            TPDDriveCage driveCage = (TPDDriveCage)ConfigUtil.getTPDBaseObjectByName (cageMag.getName(), config.getArray ().getCages());
            TPDMagazine tpdMagazine = (TPDMagazine)ConfigUtil.getTPDBaseObjectById(cageMag.getMagID(), driveCage.getMagazines());
            magazineUID = tpdMagazine == null ? "XXXXXXXXXXXXX" : tpdMagazine.getUID().toString();
        }
        serviceURL = serviceURL.replace("{MagazineUID}", magazineUID);
    }

    protected void replaceCardUID (Integer cage, Integer card) throws Exception {
        String cardUID = null;
        Assert.assertTrue("Expected serviceURL to contain {CardUID} and it didn't: " + serviceURL, serviceURL.contains("{CardUID}"));
        // Only a negative card gives filler. A card ID that matches nothing also gives filler,
        // through the null check below.
        if (card < 0) {
            cardUID = "XXXXXXXXXXXXX";
        } else {
            Configuration config = mimicker.getConfig();
            new TPDMimickerConnector(config, config.getArray().getIpAddress().toString());
            TPDDriveCage driveCage = (TPDDriveCage)ConfigUtil.getTPDBaseObjectByName (config.getCages().get(Math.abs(cage)).getName().toString(), config.getArray ().getCages());
            TPDCageInterfaceCard tpdCard = (TPDCageInterfaceCard)ConfigUtil.getTPDBaseObjectById(card, driveCage.getInterfaceCards());
            cardUID = tpdCard == null ? "XXXXXXXXXXXXX" : tpdCard.getUID().toString();
        }
        serviceURL = serviceURL.replace("{CardUID}", cardUID);
    }

    protected void replaceFanUID (Integer cage, Integer fan) throws Exception {
        String fanUID = null;
        Assert.assertTrue("Expected serviceURL to contain {FanUID} and it didn't: " + serviceURL, serviceURL.contains("{FanUID}"));
        // Same pattern as replaceCardUID, but searches the cage's cooling fans by ID.
        if (fan < 0) {
            fanUID = "XXXXXXXXXXXXX";
        } else {
            Configuration config = mimicker.getConfig();
            new TPDMimickerConnector(config, config.getArray().getIpAddress().toString());
            TPDDriveCage driveCage = (TPDDriveCage)ConfigUtil.getTPDBaseObjectByName (config.getCages().get(Math.abs(cage)).getName().toString(), config.getArray ().getCages());
            TPDCageCoolingFan tpdFan = (TPDCageCoolingFan)ConfigUtil.getTPDBaseObjectById(fan, driveCage.getCoolingFans());
            fanUID = tpdFan == null ? "XXXXXXXXXXXXX" : tpdFan.getUID().toString();
        }
        serviceURL = serviceURL.replace("{FanUID}", fanUID);
    }

    protected void replaceControllerNodeUID (Mimickers mimicker, Integer node) throws Exception {
        Assert.assertTrue ("Expected serviceURL to contain {ControllerNodeUID} and it didn't: " + serviceURL, serviceURL.contains ("{ControllerNodeUID}"));

        String controllerNodeUID = null;
        // Only a node value greater than the node count fails here, so a value equal to the count
        // passes this check.
        Assert.assertFalse ("Not enough controller nodes in array.", (node > mimicker.getConfig ().getArray ().getNodesCount ()));
        if (node < 0) {
            controllerNodeUID = "XXXXXXXXXXXXX";
        } else {
            // The node is matched by its ID, not by list position. If no node has that ID,
            // getControllerNode returns null and this call throws.
            controllerNodeUID = getControllerNode (mimicker.getConfig ().getArray (), node).getUID ().toString ();
        }

        // Plug the UID into the URL
        serviceURL = serviceURL.replace ("{ControllerNodeUID}", controllerNodeUID);
    }

    protected void replaceSlot (Integer slot) throws Exception {
        String number = null;

        // Set up the slot number
        Assert.assertTrue ("Expected serviceURL to contain {slot} and it didn't: " + serviceURL, serviceURL.contains ("{slot}") || serviceURL.contains ("{Slot}"));
        // A null or negative slot becomes "99999". Both spellings of the placeholder get the same
        // value.
        if ((slot != null) && (slot >= 0)) {
            number = slot.toString ();
        } else {
            number = "99999";
        }

        // Plug the slot number into the URL
        serviceURL = serviceURL.replace ("{slot}", number);
        serviceURL = serviceURL.replace ("{Slot}", number);
    }

    protected void replaceBatteryUID (Integer node, Integer battery) throws Exception {
        String uid = null;

        // Set up the battery UID
        Assert.assertTrue ("Expected serviceURL to contain {BatteryUID} and it didn't: " + serviceURL, serviceURL.contains ("{BatteryUID}"));
        // A negative battery gives filler. Otherwise both node and battery are list indexes, taken
        // as absolute values, so an index past the end throws.
        if (battery < 0) {
            uid = "XXXXXXXXXXX";
        } else {
            TPDStorageArray array = mimicker.getConfig ().getArray ();
            TPDControllerNode targetNode = array.getNodes ().get (Math.abs (node));
            TPDBattery batteryObj = targetNode.getBatteries ().get (Math.abs (battery));
            uid = batteryObj.getUID ();
        }

        // Plug the battery UID into the URL
        serviceURL = serviceURL.replace ("{BatteryUID}", uid);
    }

    protected void replaceInternalDriveUID (Integer node, Integer internalDrive) throws Exception {
        String uid = null;

        // Set up the drive UID
        Assert.assertTrue ("Expected serviceURL to contain {internalDriveUID} and it didn't: " + serviceURL, serviceURL.contains ("{internalDriveUID}"));
        if (internalDrive < 0) {
            uid = "XXXXXXXXXXX";
        } else {
            TPDStorageArray array = mimicker.getConfig ().getArray ();
            // Unlike the battery and power-supply helpers, node is not passed through Math.abs
            // here, so it relies on customizeURL having already made it non-negative.
            TPDInternalDrive internalDriveObj = array.getNodes ().get (node).getIDEDrive (internalDrive);
            uid = internalDriveObj.getUID ();
        }

        // Plug the drive UID into the URL
        serviceURL = serviceURL.replace ("{internalDriveUID}", uid);
    }

    private void replacePowerSupplyUID (Integer node, Integer powerSupply) throws Exception {
        String uid = null;

        // Set up the power supply UID
        Assert.assertTrue ("Expected serviceURL to contain {powerSupplyUID} and it didn't: " + serviceURL, serviceURL.contains ("{powerSupplyUID}"));
        // Same rules as replaceBatteryUID, applied to the node's power-supply list.
        if (powerSupply < 0) {
            uid = "XXXXXXXXXXX";
        } else {
            TPDStorageArray array = mimicker.getConfig ().getArray ();
            TPDControllerNode targetNode = array.getNodes ().get (Math.abs (node));
            TPDPowerSupply powerSupplyObj = targetNode.getPowerSupplies ().get (Math.abs (powerSupply));
            uid = powerSupplyObj.getUID ();
        }

        // Plug the power supply UID into the URL
        serviceURL = serviceURL.replace ("{powerSupplyUID}", uid);
    }

    private void replaceSystemFanUID (Integer node, Integer systemFan) throws Exception {
        String uid = null;

        // Set up the system fan UID
        Assert.assertTrue ("Expected serviceURL to contain {systemFanUID} and it didn't: " + serviceURL, serviceURL.contains ("{systemFanUID}"));
        // Here a negative node also gives filler. Otherwise the fan is matched by primary node ID
        // and fan ID; if none matches, getSystemFan returns null and the next line throws.
        if ((node < 0) || (systemFan < 0)) {
            uid = "XXXXXXXXXXX";
        } else {
            TPDStorageArray array = mimicker.getConfig ().getArray ();
            TPDSystemFan systemFanObj = getSystemFan (array, node, systemFan);
            uid = systemFanObj.getUID ();
        }

        // Plug the system fan UID into the URL
        serviceURL = serviceURL.replace ("{systemFanUID}", uid);
    }

    private void replaceDiskUID (String position) throws Exception {

        // Set up the disk UID
        Assert.assertTrue ("Expected serviceURL to contain {diskUID} and it didn't: " + serviceURL, serviceURL.contains ("{diskUID}"));
        // A null position gives filler inside getDiskUID. A position that matches no disk fails
        // the test there instead.
        serviceURL = serviceURL.replace ("{diskUID}", getDiskUID (position));
    }

    private void replaceDiskUID (Integer disk) throws Exception{

        Assert.assertTrue ("Expected serviceURL to contain {DiskUID} and it didn't: " + serviceURL, serviceURL.contains ("{DiskUID}"));
        String uid = null;
        // Non-negative values are list indexes into the array's disks, so an index past the end
        // throws rather than giving filler.
        if (disk >= 0) {
            uid = mimicker.getConfig ().getArray ().getDisks ().get(disk).getUID ().toString ();
        } else {
            uid = "XXXXX";
        }
        serviceURL = serviceURL.replace ("{DiskUID}", uid);
    }

    private void replacePortUID (String uid) throws Exception {

        // Accepts either capitalisation and fills both, so a URL that uses both gets the same UID
        // in each place.
        Assert.assertTrue ("Expected serviceURL to contain {PortUID} and it didn't: " + serviceURL, ((serviceURL.contains ("{PortUID}")) || (serviceURL.contains ("{portUID}"))));
        serviceURL = serviceURL.replace ("{PortUID}", uid);
        serviceURL = serviceURL.replace ("{portUID}", uid);
    }

    private void replacePsID (Integer psID) throws Exception {

        Assert.assertTrue ("Expected serviceURL to contain {PsID} and it didn't: " + serviceURL, (serviceURL.contains ("{PsID}")));
        // Only null gives filler here. A negative number is written into the URL as it is.
        String id = (psID == null) ? "xxxxx" : psID.toString ();
        serviceURL = serviceURL.replace ("{PsID}", id);
    }

    private void replaceProcID (Integer procID) throws Exception {

        Assert.assertTrue ("Expected serviceURL to contain {ProcessorID} and it didn't: " + serviceURL, (serviceURL.contains ("{ProcessorID}")));
        // As with replacePsID, only null is swapped for filler.
        String id = (procID == null) ? "xxxxx" : procID.toString ();
        serviceURL = serviceURL.replace ("{ProcessorID}", id);
    }

    protected String getDiskUID (String position) throws Exception {
        TPDSystemDisk tpdDisk;

        // Check invalid disk position
        if (position == null) {
            return "XXXXXXXXXXXXX";
        }

        // Set up the disk UID
        TPDStorageArray array = mimicker.getConfig ().getArray ();

        // Determine the desired disk
        tpdDisk = null;
        // Linear scan that stops at the first disk whose position string equals the argument. An
        // empty disk list leaves found false, so the assertion below fails the test.
        int i = 0;
        boolean found = false;
        int total = array.getDisks ().size ();
        while ((i < total) && !found) {
            tpdDisk = array.getDisks ().get (i++);
            if (position.equals (tpdDisk.getPosition ().toString ())) {
                found = true;
            }
        }
        Assert.assertTrue ("Target disk not found; position: " + position, found);

        return tpdDisk.getUID ().toString ();
    }

    protected String getPortUID (Integer node, Integer slot, Integer port) throws Exception {
        Boolean found = false;
        TPDPort mimickerPort;

        // Retrieve the array information from the mimicker
        Configuration config = mimicker.getConfig ();
        TPDStorageArray array = config.getArray ();
        List<TPDPort> allPorts = array.getAllPorts ();

        // Find the correct port
        mimickerPort = null;
        int portCount = allPorts.size ();
        int i = 0;
        while ((i < portCount) && !found) {
            mimickerPort = allPorts.get (i++);
            // Builds "node:slot:port" from absolute values, so (1, 2, -3) matches the port whose
            // LPID is "1:2:3".
            if (mimickerPort.getLpid().toString().equals ( (Math.abs(node) + ":" + Math.abs (slot) + ":" + Math.abs (port)) )) {
                found = true;
            }
        }

        // The failure message shows node and slot with their signs but port as an absolute value.
        Assert.assertTrue ("Target port not found (" + node + ":" + slot + ":" + Math.abs (port) + ")", found);    // Not found
        String uid = mimickerPort.getUID ().toString ();

        // Return ports unique identifier
        return uid;
    }

    protected void replaceDriveID (Long driveID) throws Exception {

        Assert.assertTrue ("Expected serviceURL to contain {DriveID} and it didn't: " + serviceURL, (serviceURL.contains ("{DriveID}")));
        // Only null becomes filler; any Long is written as its decimal text.
        String name = (driveID == null) ? "xxxxx" : driveID.toString ();
        serviceURL = serviceURL.replace ("{DriveID}", name);
    }

    protected void replaceNodeName (String nodeName) throws Exception {

        Assert.assertTrue ("Expected serviceURL to contain {NodeName} and it didn't: " + serviceURL, (serviceURL.contains ("{NodeName}")));
        // customizeURL passes "XXXXX" for negative nodes, so this null branch is reached only by
        // direct callers.
        String name = (nodeName == null) ? "xxxxx" : nodeName;
        serviceURL = serviceURL.replace ("{NodeName}", name);
    }

    protected void replaceCageName (String cageName) throws Exception {

        Assert.assertTrue ("Expected serviceURL to contain {CageName} and it didn't: " + serviceURL, (serviceURL.contains ("{CageName}")));
        // Null becomes filler; any other string, including an empty one, is written as it is.
        String name = (cageName == null) ? "xxxxx" : cageName;
        serviceURL = serviceURL.replace ("{CageName}", name);
    }

    private void replaceSlotID (String slotID) throws Exception {

        Assert.assertTrue ("Expected serviceURL to contain {SlotID} and it didn't: " + serviceURL, (serviceURL.contains ("{SlotID}")));
        // The parameter is reassigned, so a null slot ID becomes "xxxxx" before the replace.
        slotID = (slotID == null) ? "xxxxx" : slotID;

        serviceURL = serviceURL.replace ("{SlotID}", slotID);
    }

    /**
     *
     * @param expectedPropNames - set of named properties to expect in the returned object
     * @param rtnObj - JSONObject returned in response to Rest API
     * @param url - REST-APi URL string
     */
    public void checkMissingProperties (Set<String> expectedPropNames, JSONObject rtnObj, String url) {
        // These guards make the test fail with a clear message before the loop can throw on a null
        // set or object.
        Assert.assertNotNull ("expected non-null set of expected property names for " + url, expectedPropNames);
        Assert.assertTrue ("expected non-empty set of expected property names for " + url, !expectedPropNames.isEmpty ());
        Assert.assertNotNull ("expected non-null JSONObject returned from " + url, rtnObj);
        Assert.assertTrue ("expected non-empty set of expected property names for " + url, !expectedPropNames.isEmpty ());

        // Missing names are gathered before asserting, so one failure lists all of them. If {a, b,
        // c} are expected and the object has only a, the message shows [b, c].
        List<String> missingProps = new ArrayList<String> ();
        for (String propName: expectedPropNames ) {
            if (!rtnObj.has (propName)) {
                missingProps.add (propName);
            }
        }
        Assert.assertTrue ("Expected properties missing in response for " + url + "  : " + missingProps.toString (), missingProps.isEmpty ());
    }

    protected TPDControllerNode getControllerNode (TPDStorageArray array, int nodeID) {
        // Retrieve the controller nodes for this array
        List<TPDControllerNode> controllerNodes = array.getNodes ();

        // Find the controller node we want
        for (TPDControllerNode controllerNode : controllerNodes) {
            // Compares the node's own ID. This only matches list position when IDs run from zero
            // without gaps.
            if (controllerNode.getID () == nodeID) {
                return controllerNode;
            }
        }

        // Didn't find a controller node for that nodeID
        return null;
    }

    protected TPDSystemFan getSystemFan (TPDStorageArray array, int nodeID, int fanID) {
        // Retrieve all system fans of the array
        List<TPDSystemFan> systemFans = array.getSystemFans ();

        // Find the system fan we want
        for (TPDSystemFan systemFan : systemFans) {
            // Returns the first fan whose primary node ID and fan ID both match, or null when none
            // does.
            if ((systemFan.getPrimaryNodeID () == nodeID) && (systemFan.getID () == fanID)) {
                return systemFan;
            }
        }

        // Didn't find a fan for that nodeID and fanID
        return null;
    }
}
