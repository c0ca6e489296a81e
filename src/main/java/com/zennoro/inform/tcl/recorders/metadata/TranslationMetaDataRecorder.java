/*
 * Connects once to a live array, reads translation metadata and writes three JSON files: array
 * identifiers, TCL interface tables and xlat tables. before runs once for the class. It points the
 * tracker factory and the array identifiers singleton at one shared comm data store, connects, and
 * stores a TranslationMetaData in a static field that every test reads. after disconnects. Each
 * test wraps one part of the metadata in its Json class, serialises it with Jackson's ObjectMapper
 * and passes the text to TclRecorder.writeToFile under a file name that contains the system name.
 */
package com.zennoro.inform.tcl.recorders.metadata;

import com.google.common.collect.ImmutableMap;
import com.hp.tpd.comm.CommLayerDataStore;
import com.zennoro.inform.api.TPDAuthenticationMethod;
import com.zennoro.inform.comm.TPDCommDataStore;
import com.zennoro.inform.comm.TPDConnectorFactory;
import com.zennoro.inform.comm.tcl.TPDArrayIdentifiers;
import com.zennoro.inform.comm.tcl.TPDArrayIdentifiersImpl;
import com.zennoro.inform.comm.tcl.tracker.TPDTclDataTrackerFactory;
import com.zennoro.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.zennoro.inform.comm.tcl.tracker.TPDTclXlatDataTracker;
import com.zennoro.inform.comm.tcl.translator.TranslationMetaData;
import com.zennoro.inform.data.comm.TPDCommInfo;
import com.zennoro.inform.tcl.recorders.TclRecorder;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class TranslationMetaDataRecorder {
	/**
	 * Set by before and read by after. It stays null if makeConnection throws, in which case after
	 * skips the disconnect.
	 */
	private static TPDCommInfo commInfo = null;
	/**
	 * Built from the connected array's UID and shared by all three tests.
	 */
	private static TranslationMetaData metaData = null;

	/**
	 * Each pattern has one %s, which makeFileName fills with the system name. For example,
	 * ARRAY_IDENT_FILE with s99220 gives array_identifiers_s99220.data.
	 */
	public static final String ARRAY_IDENT_FILE = "array_identifiers_%s.data";
	public static final String TCL_INTERFACE_FILE = "tcl_interface_%s.data";
	public static final String XLAT_DATA_FILE = "xlat_data_%s.data";

	public static final String SYSTEM_S99220 = "s99220";
	public static final String SYSTEM_S99166 = "s99166";

	public static ImmutableMap<String, String> SYSTEM_WWN = ImmutableMap.of(SYSTEM_S99220, "2FF70002AC018394",
			SYSTEM_S99166, "2FF70002AC01835E");
	/**
	 * The host for each system can be overridden with the recorder.s99220.address or
	 * recorder.s99166.address system property, and the default applies when the property is unset.
	 */
	public static ImmutableMap<String, String> SYSTEM_IP = ImmutableMap.of(SYSTEM_S99220, System.getProperty("recorder.s99220.address", "recorder-array.example"),
			SYSTEM_S99166, System.getProperty("recorder.s99166.address", "localhost"));

	// Change below before recording
	private static String recordingSystem = SYSTEM_S99220;

	@BeforeClass
	public static void before() throws Exception {
		System.out.println("Connecting to array...");
		// This one store is given to both the tracker factory and the identifiers singleton before
		// the connection is opened.
		TPDCommDataStore commDataStore = new CommLayerDataStore();

		// set up data trackers with comm datastore
		TPDTclDataTrackerFactory.getInstance().setDataStore(commDataStore);
		TPDArrayIdentifiers.INSTANCE.setDataStore(commDataStore);

		// The port comes from the recorder.port integer system property and defaults to 5782. The
		// address is looked up in SYSTEM_IP for recordingSystem, and a name missing from that map
		// yields null.
		commInfo = TPDConnectorFactory.getInstance().makeConnection(SYSTEM_IP.get(recordingSystem), "3paradm", "PASSWORD_PLACEHOLDER",
				false, Integer.getInteger("recorder.port", 5782), "TranslationMetaDataRecorder", "1.0.0", TPDAuthenticationMethod.CLEAR);
		// When no connection info comes back, the class setup fails and JUnit runs none of the
		// tests.
		Assert.assertNotNull(commInfo);
		metaData = new TranslationMetaData(commInfo.getArrayUID());
	}

	@AfterClass
	public static void after() {
		System.out.println("Disconnecting from array...");
		// Skips the disconnect when before failed before commInfo was assigned.
		if (commInfo != null) {
			TPDConnectorFactory.getInstance().disconnect(commInfo, "3paradm");
		}
	}

	/**
	 * TPDArrayIdentifiersImpl
	 */

	@Test
	public void recordArrayIdentifiers() throws Exception {
		System.out.println("Recording array identifiers...");
		// Uses the shared metaData from before, so this test only works after a successful
		// connection.
		TPDArrayIdentifiersImpl identifiers = metaData.identifiers();
		JsonArrayIdentifiers jsonArrayIdentifiers = new JsonArrayIdentifiers(identifiers);
		ObjectMapper mapper = new ObjectMapper();
		// Because the file name is built from recordingSystem, recordings of different systems go
		// to different files.
		TclRecorder.writeToFile(makeFileName(ARRAY_IDENT_FILE, recordingSystem), mapper.writeValueAsString(jsonArrayIdentifiers));
	}

	/**
	 * TPDTclInterfaceDataTracker
	 */

	@Test
	public void recordIfcTracker() throws Exception {
		System.out.println("Recording tcl interface...");
		TPDTclInterfaceDataTracker tracker = metaData.ifcTracker();
		JsonTclInterface jsonTclInterface = new JsonTclInterface(tracker);
		ObjectMapper mapper = new ObjectMapper();
		TclRecorder.writeToFile(makeFileName(TCL_INTERFACE_FILE, recordingSystem), mapper.writeValueAsString(jsonTclInterface));
	}

	/**
	 * TPDTclXlatDataTracker
	 */

	@Test
	public void recordXlatTracker() throws Exception {
		System.out.println("Recording xlat data...");
		TPDTclXlatDataTracker tracker = metaData.xlatTracker();
		JsonTclXlat jsonTclXlat = new JsonTclXlat(tracker);
		ObjectMapper mapper = new ObjectMapper();
		TclRecorder.writeToFile(makeFileName(XLAT_DATA_FILE, recordingSystem), mapper.writeValueAsString(jsonTclXlat));
	}

	/**
	 * String.format ignores unused arguments, so a pattern without %s comes back unchanged.
	 */
	public static String makeFileName(String fileFormat, String systemName) {
		return String.format(fileFormat, systemName);
	}
}
