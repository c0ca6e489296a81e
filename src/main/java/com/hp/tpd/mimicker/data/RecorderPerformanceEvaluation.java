/*
 * Measures how long a set of storage-array management calls take and prints an average per
 * operation. main connects to each array in turn, hands the connector to a dispatcher that picks
 * at most one timed scenario per operation name and array, then disconnects. Each scenario sets up
 * whatever it needs, wraps only the call being measured in MethodPerformanceFactory.startTimer and
 * endTimer, then usually cleans up the objects it made. Results are grouped per operation name,
 * averaged with integer division and printed. The static config field must be loaded before any
 * host scenario builds its create request.
 */
package com.hp.tpd.mimicker.data;

import com.hp.tpd.mimicker.data.earththatwas.ConfigurationEarthThatWas;
import com.zennoro.inform.api.TPDAuthenticationMethod;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.TPDConnectorFactory;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.comm.TPDCommInfo;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.op.TPDCreateHost;
import com.zennoro.inform.data.host.op.TPDSetHost;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.op.TPDCreateVlun;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeBase;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeCPVV;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDRemoveVlun;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeBase;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeCPVV;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDVolumeSpaceSet;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RecorderPerformanceEvaluation {

	/**
	 * 1024 * 1024 = 1,048,576; the L suffix makes GiB (MiB * 1024 = 1,073,741,824) a long, not an
	 * overflowing int.
	 */
	private static final long MiB = 1024 * 1024L;
	public static final long GiB = MiB * 1024;
	/**
	 * Set by the dispatcher just before each host scenario; create_Host reads its array UID.
	 */
	private static Configuration config;
	/**
	 * Size for FP and CPVV volume creation; TPVV and base volumes use a fixed 2 GiB instead.
	 */
	private static long size = GiB;

	/**
	 * Visited in this order for every operation name; each one gets its own connect and disconnect
	 * cycle.
	 */
	private static String[] hosts = {
		"array1.lab.example",
			"array2.lab.example",
			"array3.lab.example"};

	/**
	 * Only these names run. The dispatcher's other branches, such as createFP or removeVlun, run
	 * only if their names are added here.
	 */
	private static String[] methods = { "createBase", "createHost" };

	/**
	 * Runs each listed operation against each array, keeps only nonzero timings, and prints one
	 * average per operation. Any exception stops all remaining work, its stack trace is printed,
	 * and the process still exits with status 0.
	 */
	public static void main(String[] args) throws FileNotFoundException, InstantiationException {
		List<List<Long>> delay = new ArrayList<List<Long>>();
		HashMap methodDelay = new HashMap();
		long averageDelay = 0;
		long delayResponse = 0;

		try {
			for (String methodName : methods) {
				List<Long> delayResponseList = new ArrayList<Long>();

				for (String host : hosts) {
					System.out.println("Connecting to host : " + host);

					TPDConnectorFactory factory = TPDConnectorFactory.getInstance();
					TPDCommInfo commInfo = null;
					TPDConnector connector = null;
					// Connects with the clear-text authentication method; the connector for the
					// session is then looked up by the array UID that the connection returns.
					commInfo = factory.makeConnection(host, "USERNAME", "PASSWORD", false, 5782, "mimicker", "1",
							TPDAuthenticationMethod.CLEAR);
					connector = factory.getConnector(commInfo.getArrayUID());
					delayResponse = volume_Host_VlunOperations(connector, host, methodName.toString());
					// Tear-down order: connector first, then the host's connection, then the
					// session for the user.
					connector.disconnect();
					factory.stopConnection(host);
					factory.disconnect(commInfo, "USERNAME");

					// A zero result means no scenario applied to this array, so it is left out
					// rather than pulling the average down.
					if (delayResponse != 0) {
						delayResponseList.add(delayResponse);
					}
				}

				// Lists are added in the same order as methods, so delay.get(i) holds the timings
				// for methods[i].
				delay.add(delayResponseList);
			}

			for (int i = 0; i < delay.size(); i++) {
				averageDelay = calculateAverageDelay(delay.get(i));
				methodDelay.put(methods[i], averageDelay);
			}

			// A HashMap does not keep insertion order, so rows may print in a different order from
			// the methods array.
			Iterator iterator = methodDelay.entrySet().iterator();
			System.out.println("Method Name             Average Delay(ms)");

			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				System.out.println(entry.getKey().toString() + "              " + entry.getValue().toString());
				// Removing each entry after printing leaves the map empty when the loop ends.
				iterator.remove();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		System.exit(0);

	}

	/**
	 * Chooses the scenario from the operation name and the array host. Each branch accepts only
	 * certain hosts, so on other arrays it returns 0 and main skips the result. Create branches
	 * delete their volume after timing, so the next run on that array starts without it.
	 */
	private static long volume_Host_VlunOperations(TPDConnector connector, String host, String methodName)
			throws TPDException, InstantiationException, Exception {

		long delayResponse = 0;

		if (methodName.equals("createBase") && host != "array4.lab.example"
				&& host != "array3.lab.example") {
			delayResponse = createBase(connector, "BaseTest");
			deleteVolume(connector, "BaseTest");

		}

		if (methodName.equals("createFP") && host != "array3.lab.example" && host != "array2.lab.example") {
			delayResponse = createFP(connector, "FPTest");
			deleteVolume(connector, "FPTest");
		}

		if (methodName.equals("createCPVV") && host != "array4.lab.example" && host != "array3.lab.example") {
			delayResponse = createCPVV(connector, "CPVVTest");
			deleteVolume(connector, "CPVVTest");
		}

		if (methodName.equals("createTPVV") && host != "array1.lab.example" && host != "array3.lab.example") {
			delayResponse = createTPVV(connector, "TPVVTest");
			deleteVolume(connector, "TPVVTest");
		}

		// Host scenarios run only on the third array. The configuration is loaded first because
		// create_Host reads config.getArray().
		if (methodName.equals("createHost") && host.equals("array3.lab.example")) {
			config = ConfigurationEarthThatWas.createDefaultConfiguration();
			delayResponse = createFCHost(connector, methodName, "Domain_Serenity");
			deleteFCHost(connector);
		}

		if (methodName.equals("removeVolume") && host != "array3.lab.example" && host != "array2.lab.example") {
			delayResponse = removeVolume(connector);
		}

		if (methodName.equals("updateBase") && host != "array4.lab.example" && host != "array3.lab.example") {
			delayResponse = updateBase(connector, "BaseTest");
		}

		if (methodName.equals("updateFP") && host != "array3.lab.example" && host != "array2.lab.example") {
			delayResponse = updateFP(connector, "FPTest");
		}

		if (methodName.equals("updateCPVV") && host != "array4.lab.example" && host != "array3.lab.example"
				&& host != "array2.lab.example") {
			delayResponse = updateCPVV(connector, "CPVVTest");
		}

		if (methodName.equals("updateTPVV") && host != "array1.lab.example" && host != "array3.lab.example"
				&& host != "array2.lab.example") {
			delayResponse = updateTPVV(connector, "TPVVTest");
		}

		if (methodName.equals("modifyHost") && host.equals("array3.lab.example")) {
			config = ConfigurationEarthThatWas.createDefaultConfiguration();
			delayResponse = modifyHost(connector, methodName, "Domain_Serenity");
		}

		if (methodName.equals("deleteHost") && host.equals("array3.lab.example")) {
			config = ConfigurationEarthThatWas.createDefaultConfiguration();
			delayResponse = deleteHost(connector, methodName, "Domain_Serenity");
		}

		if (methodName.equals("createVlun") && host.equals("array1.lab.example")) {
			delayResponse = createVlun(connector, methodName);
		}

		if (methodName.equals("removeVlun") && host.equals("array1.lab.example")) {
			delayResponse = removeVlun(connector, methodName);
		}

		// Holds the timing of the last matching branch, or 0 if none matched.
		return delayResponse;
	}

	/**
	 * Sums the timings and divides by their count with long division, so the fraction is dropped:
	 * [10, 15] gives 25 / 2 = 12. An empty list would make the division throw ArithmeticException.
	 */
	private static long calculateAverageDelay(List<Long> delayList) {

		long sum = 0, delays, average = 0;

		for (Long l : delayList) {
			delays = l;
			sum = sum + delays;

		}

		average = sum / delayList.size();
		return average;
	}

	/**
	 * Waits for a just-created volume to become visible before removing it, so removal is not
	 * tried on a volume the array does not yet list. If the volume never appears, the whole
	 * process ends with status 0. A failed removal is printed but does not stop the run.
	 */
	private static void deleteVolume(TPDConnector connector, String volumeName) {

		TPDBaseObject result = connector.getVolume(volumeName);
		int i = 0;
		// Poll for the volume to appear, up to 20 retries
		while (result == null && i < 20) {
			result = connector.getVolume(volumeName);
			i++;
		}

		if (i == 20 || result == null) {
			System.out.println("Volume could not be created . Exiting");
			System.exit(0);
		}

		System.out.println("Deleting the volume");
		TPDBaseOp removeVol = new TPDBaseOp();
		removeVol.setName(volumeName);
		try {
			connector.removeVolume(removeVol);
		} catch (TPDException e) {
			e.printStackTrace();
		}
		System.out.println("DONE");

	}

	/**
	 * Only connector.createVolume sits between startTimer and endTimer, so building the request is
	 * not counted. createCPVV, createTPVV and createBase below follow the same pattern with their
	 * own request builders.
	 */
	private static long createFP(TPDConnector connector, String name) throws TPDException, InstantiationException {

		System.out.println("Creating volume");

		TPDCreateVolumeFP cv = createVolumeFP(name);

		long responseDelay = 0;
		// The timer is keyed by the volume name and the array's name.
		MethodPerformanceFactory.startTimer(name, connector.getArray().getName());

		connector.createVolume(cv);
		// endTimer is given the initial zero, and whatever it returns becomes the result.
		responseDelay = MethodPerformanceFactory.endTimer(responseDelay);
		return responseDelay;

	}

	private static long createCPVV(TPDConnector connector, String name) throws TPDException, InstantiationException {

		System.out.println("Creating volume");

		TPDCreateVolumeCPVV cv = createVolumeCPVV(name);

		long responseDelay = 0;
		MethodPerformanceFactory.startTimer(name, connector.getArray().getName());

		connector.createVolume(cv);
		responseDelay = MethodPerformanceFactory.endTimer(responseDelay);
		return responseDelay;

	}

	private static long createTPVV(TPDConnector connector, String name) throws TPDException, InstantiationException {

		System.out.println("Creating volume");

		TPDCreateVolumeTPVV cv = createVolumeTPVV(name);

		long responseDelay = 0;
		MethodPerformanceFactory.startTimer(name, connector.getArray().getName());

		connector.createVolume(cv);
		responseDelay = MethodPerformanceFactory.endTimer(responseDelay);
		return responseDelay;

	}

	private static long createBase(TPDConnector connector, String name) throws TPDException, InstantiationException {

		System.out.println("Creating volume");

		TPDCreateVolumeBase cv = createVolumeBase(name);

		long responseDelay = 0;
		MethodPerformanceFactory.startTimer(name, connector.getArray().getName());

		connector.createVolume(cv);
		responseDelay = MethodPerformanceFactory.endTimer(responseDelay);
		return responseDelay;

	}

	/**
	 * Creates FPTest without timing it, then times only its removal. The volume is not polled for
	 * here, unlike in deleteVolume.
	 */
	private static long removeVolume(TPDConnector connector) throws TPDException, InstantiationException {

		TPDCreateVolumeFP cv = createVolumeFP("FPTest");
		connector.createVolume(cv);

		TPDBaseOp removeVol = new TPDBaseOp();
		removeVol.setName("FPTest");
		long responseDelay = 0;
		MethodPerformanceFactory.startTimer("FPTest", connector.getArray().getName());
		connector.removeVolume(removeVol);
		responseDelay = MethodPerformanceFactory.endTimer(responseDelay);
		return responseDelay;
	}

	/**
	 * Creates the volume untimed, then times one modify call that renames it to "Base" and grows
	 * it. Cleanup must use the new name because the rename has already happened.
	 */
	private static long updateBase(TPDConnector connector, String name) throws TPDException, InstantiationException {

		TPDCreateVolumeBase cv = createVolumeBase(name);

		connector.createVolume(cv);
		TPDSetVolumeBase cv1 = new TPDSetVolumeBase();
		cv1.setName(name);
		cv1.setNewName("Base");
		// Requests growth of 2 GiB user space and 1 GiB each of copy and admin space, on top of
		// the 2 GiB created by createVolumeBase.
		cv1.setGrowUserSize(2 * GiB);
		cv1.setGrowCopySize(GiB);
		cv1.setGrowAdminSize(GiB);

		long responseDelay = 0;

		MethodPerformanceFactory.startTimer("Base", connector.getArray().getName());

		connector.modifyVolume(cv1);
		responseDelay = MethodPerformanceFactory.endTimer(responseDelay);
		deleteVolume(connector, "Base");
		return responseDelay;

	}

	/**
	 * Builds, but does not send, a create request with 2 GiB of user space and 2 GiB of copy
	 * space.
	 */
	private static TPDCreateVolumeBase createVolumeBase(String name) {
		TPDCreateVolumeBase cv = new TPDCreateVolumeBase();
		cv.setCopySize(2 * GiB);
		cv.setName(name);
		cv.setUserSize(2 * GiB);
		return cv;
	}

	/**
	 * Same pattern as updateBase: create untimed, time a rename to "CPVV" that also grows user
	 * space by 1 GiB, then delete by the new name.
	 */
	private static long updateCPVV(TPDConnector connector, String name) throws TPDException, InstantiationException {

		TPDCreateVolumeCPVV cv = createVolumeCPVV(name);

		connector.createVolume(cv);
		TPDSetVolumeCPVV cv1 = new TPDSetVolumeCPVV();
		cv1.setCopySpace(new TPDVolumeSpaceSet("FC_r1", -1L, -1L));
		cv1.setName(name);
		cv1.setNewName("CPVV");
		cv1.setGrowUserSize(GiB);

		long responseDelay = 0;

		MethodPerformanceFactory.startTimer("CPVV", connector.getArray().getName());

		connector.modifyVolume(cv1);
		responseDelay = MethodPerformanceFactory.endTimer(responseDelay);
		deleteVolume(connector, "CPVV");
		return responseDelay;

	}

	/**
	 * Builds a CPVV create request of the shared size field, with copy space from "FC_r1".
	 */
	private static TPDCreateVolumeCPVV createVolumeCPVV(String name) {
		TPDCreateVolumeCPVV cv = new TPDCreateVolumeCPVV();
		cv.setName(name);
		cv.setUserSize(size);
		cv.setCopySpace(new TPDVolumeSpaceSet("FC_r1", -1L, -1L));
		return cv;
	}

	/**
	 * Create untimed, time a rename to "FP" that also grows user space by 3 GiB, then delete the
	 * volume under "FP".
	 */
	private static long updateFP(TPDConnector connector, String name) throws TPDException, InstantiationException {

		TPDCreateVolumeFP cv = createVolumeFP(name);

		connector.createVolume(cv);
		TPDSetVolumeFP cv1 = new TPDSetVolumeFP();
		cv1.setName(name);
		cv1.setNewName("FP");
		cv1.setGrowUserSize(3 * GiB);
		cv1.setCopySpace(new TPDVolumeSpaceSet("", -1L, -1L));
		long responseDelay = 0;

		MethodPerformanceFactory.startTimer("FP", connector.getArray().getName());

		connector.modifyVolume(cv1);
		responseDelay = MethodPerformanceFactory.endTimer(responseDelay);
		deleteVolume(connector, "FP");
		return responseDelay;

	}

	/**
	 * Builds an FP create request of the shared size field, with both user and copy space from
	 * "FC_r1".
	 */
	private static TPDCreateVolumeFP createVolumeFP(String name) {
		TPDCreateVolumeFP cv = new TPDCreateVolumeFP();
		cv.setSize(size);
		cv.setName(name);
		cv.setUserSpace(new TPDVolumeSpaceSet("FC_r1", -1L, -1L));
		cv.setCopySpace(new TPDVolumeSpaceSet("FC_r1", -1L, -1L));
		return cv;
	}

	/**
	 * Unlike the other update scenarios, this one sets no new name, so the timer key and the
	 * cleanup both use the original name.
	 */
	private static long updateTPVV(TPDConnector connector, String name) throws TPDException, InstantiationException {

		TPDCreateVolumeTPVV cv = createVolumeTPVV(name);

		connector.createVolume(cv);
		TPDSetVolumeTPVV cv1 = new TPDSetVolumeTPVV();
		cv1.setName(name);
		cv1.setCopySpace(new TPDVolumeSpaceSet("FC_r1", -1L, -1L));

		long responseDelay = 0;

		MethodPerformanceFactory.startTimer(name, connector.getArray().getName());

		connector.modifyVolume(cv1);
		responseDelay = MethodPerformanceFactory.endTimer(responseDelay);
		deleteVolume(connector, name);
		return responseDelay;

	}

	/**
	 * Builds a TPVV create request with a fixed 2 GiB size, with both user and copy space from
	 * "FC_r1".
	 */
	private static TPDCreateVolumeTPVV createVolumeTPVV(String name) {
		TPDCreateVolumeTPVV cv = new TPDCreateVolumeTPVV();
		cv.setSize(2 * GiB);
		cv.setName(name);
		cv.setUserSpace(new TPDVolumeSpaceSet("FC_r1", -1L, -1L));
		cv.setCopySpace(new TPDVolumeSpaceSet("FC_r1", -1L, -1L));
		return cv;
	}

	/**
	 * Times only the createHost call. The request, including its paths and CHAP settings, is built
	 * before the timer starts.
	 */
	private static long createFCHost(TPDConnector connector, String methodName, String domainName) throws TPDException,
			InstantiationException {

		TPDCreateHost createHost = create_Host(connector, domainName);
		long responseDelay = 0L;
		MethodPerformanceFactory.startTimer(methodName, connector.getArray().getName());
		connector.createHost(createHost);
		responseDelay = MethodPerformanceFactory.endTimer(responseDelay);
		return responseDelay;
	}

	/**
	 * Builds the request for the fixed host name "fchostTestPerf", which deleteFCHost, modifyHost
	 * and deleteHost also depend on. config must already be loaded, or getArray is called on null.
	 */
	private static TPDCreateHost create_Host(TPDConnector connector, String domainName) {
		System.out.println("Creating host");

		TPDCreateHost createHost = new TPDCreateHost();
		createHost.setName("fchostTestPerf");
		createHost.setDomainName(domainName);
		createHost.setArrayUID(config.getArray().getArrayUID());
		createHost.setDescriptors("newLocation", "100.100.10.10", "window os", "newModel", "newContact", "newComment");
		String[] wwns = { "1112220000033321", "1152939510368134" };
		// Both fibre-channel WWNs are attached under the host's own name.
		createHost.setFCPaths(createHost.getName(), wwns, true);
		createHost.setTargetChap(createHost.getName(), "targetChapName", false, "targetChValue");
		createHost.setInitiatorChap(createHost.getName(), "InitiatorChapName", false, "initiatorValue");
		return createHost;
	}

	/**
	 * Removes the host made by createFCHost, using the same fixed name.
	 */
	private static void deleteFCHost(TPDConnector connector) throws TPDException {
		System.out.println("Deleting host");
		TPDBaseOp op = new TPDBaseOp();
		op.setName("fchostTestPerf");
		connector.deleteHost(op);

	}

	/**
	 * Creates the test host untimed, reads it back to reuse its descriptors, and times a modify
	 * call that renames it to "fchostPerfTest". It then deletes the host under the new name.
	 */
	private static long modifyHost(TPDConnector connector, String methodName, String domainName) throws TPDException,
			InstantiationException {

		TPDCreateHost createHost = create_Host(connector, domainName);
		connector.createHost(createHost);

		System.out.println("Modifying host");
		// The host is looked up by name in the array's host list, so the create call above has to
		// finish first.
		TPDHost host = (TPDHost) ConfigUtil.getTPDBaseObjectByName("fchostTestPerf", connector.getHosts());
		TPDSetHost sethost = new TPDSetHost("fchostTestPerf", "fchostPerfTest", 2L, host.getDescriptors());
		long responseDelay = 0;
		MethodPerformanceFactory.startTimer(methodName, connector.getArray().getName());
		connector.modifyHost(sethost);
		responseDelay = MethodPerformanceFactory.endTimer(responseDelay);

		TPDBaseOp op = new TPDBaseOp();
		op.setName("fchostPerfTest");
		connector.deleteHost(op);

		return responseDelay;
	}

	/**
	 * Creates the test host untimed so that only its deletion is measured.
	 */
	private static long deleteHost(TPDConnector connector, String methodName, String domainName) throws TPDException,
			InstantiationException {

		TPDCreateHost createHost = create_Host(connector, domainName);
		connector.createHost(createHost);

		System.out.println("Deleting host");
		TPDBaseOp op = new TPDBaseOp();
		op.setName("fchostTestPerf");
		long responseDelay = 0;
		MethodPerformanceFactory.startTimer(methodName, connector.getArray().getName());
		connector.deleteHost(op);
		responseDelay = MethodPerformanceFactory.endTimer(responseDelay);
		return responseDelay;

	}

	/**
	 * Relies on volume "v1" and host "svt65" already being on the array; their names are read from
	 * the fetched objects. The export is created untimed so that only its removal is timed, and it
	 * uses LUN 5 in both the create and remove requests.
	 */
	private static long removeVlun(TPDConnector connector, String methodName) throws TPDException,
			InstantiationException {
		TPDCreateVlun createVlun = null;

		TPDVolume vol = connector.getVolume("v1");
		TPDHost host = (TPDHost) connector.getHost("svt65");

		createVlun = new TPDCreateVlun(vol.getName(), 1, "5", null, host.getName(), false, true);

		connector.createVLUN(createVlun);

		TPDRemoveVlun removeVlun = null;
		removeVlun = new TPDRemoveVlun(vol.getName(), 5L, null, host.getName(), true);

		long responseDelay = 0;
		MethodPerformanceFactory.startTimer(methodName, connector.getArray().getName());
		connector.removeVLUN(removeVlun);
		responseDelay = MethodPerformanceFactory.endTimer(responseDelay);
		return responseDelay;

	}

	/**
	 * Times building and sending the export request for "v1" to "svt65" on LUN 5. The export is
	 * then removed outside the timed section, so repeated runs start from the same state.
	 */
	private static long createVlun(TPDConnector connector, String methodName) throws TPDException,
			InstantiationException {
		TPDCreateVlun createVlun = null;

		TPDVolume vol = connector.getVolume("v1");
		TPDHost host = (TPDHost) connector.getHost("svt65");
		long responseDelay = 0;

		MethodPerformanceFactory.startTimer(methodName, connector.getArray().getName());

		createVlun = new TPDCreateVlun(vol.getName(), 1, "5", null, host.getName(), false, true);
		connector.createVLUN(createVlun);
		responseDelay = MethodPerformanceFactory.endTimer(responseDelay);

		TPDRemoveVlun removeVlun = null;
		removeVlun = new TPDRemoveVlun(vol.getName(), 5L, null, host.getName(), true);
		connector.removeVLUN(removeVlun);
		return responseDelay;
	}

}
