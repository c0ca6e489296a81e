/*
 * Mimics virus scan engine settings of a simulated array's file service. Recording reads the list
 * through the api, and generateJava writes a Java class whose getDefault returns that recorded
 * list. The set, add and remove methods edit a list owned by the caller, where each engine is
 * known by the name "IP/port". The three service methods only check a running flag the caller
 * keeps and return its new value.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFsAntivirusGlobal;
import com.zennoro.inform.data.file.op.TPDSetFsAntivirusVSE;
import com.zennoro.inform.datastore.immutable.IList;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MimickerFsAntivirusGlobalFactory extends MimickerAbstractFactory {
	private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDFsAntivirusGlobal>>() {
	};

	@Override
	public TypeReference getTypeReference() {
		return TYPE_REFERENCE;
	}

	@Override
	public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) {
		// A missing list is recorded as empty so that playback always has a list to read.
		IList<TPDFsAntivirusGlobal> antivirusGlobals = api.getFileManager().getFsAntivirusGlobals(array);
		return antivirusGlobals == null ? Collections.EMPTY_LIST : antivirusGlobals;
	}
	
	/**
	 * Writes dest/MimickerFsAntivirusGlobalFactory<name>.java. Recorder.out is pointed at that
	 * file while the list is emitted and put back to System.out afterwards, so the pieces printed
	 * here and by Recorder land in order in one file.
	 */
	public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException {
		PrintStream out = new PrintStream(dest + "/MimickerFsAntivirusGlobalFactory" + name + ".java");
		out.println(HEADER);
		out.println("public class MimickerFsAntivirusGlobalFactory" + name + " extends MimickerFsAntivirusGlobalFactory");
		out.println("{");
		out.println("public static List<TPDFsAntivirusGlobal> getDefault() {");

		Recorder.out = out;
		List<TPDFsAntivirusGlobal> antivirusGlobals = connector.getFsAntivirusGlobals();
		out.println("return ");
		if(antivirusGlobals == null){
			Recorder.emitList(new ArrayList<TPDFsAntivirusGlobal>(), out);
		}else{
			Recorder.emitList(antivirusGlobals, out);
		}
		out.println(";");
		
		out.println("}");
		out.println("}");
		out.flush();
		out.close();
		Recorder.out = System.out;
	}

	public static void setFsAntivirusGlobals(TPDSetFsAntivirusVSE setAvVse, TPDStorageArray array, List<TPDFsAntivirusGlobal> avGlobals) throws TPDOperationException {
		addAvGlobals(true, setAvVse, array, avGlobals);
	}

	public static void addFsAntivirusGlobals(TPDSetFsAntivirusVSE setAvVse, TPDStorageArray array, List<TPDFsAntivirusGlobal> avGlobals) throws TPDOperationException {
		addAvGlobals(false, setAvVse, array, avGlobals);
	}

	/**
	 * Works in two phases: every requested engine is checked and built first, then the list is
	 * changed under its lock. A bad entry therefore throws before avGlobals is touched. With
	 * replace, the duplicate check is skipped and the old list is cleared at the end.
	 */
	private static void addAvGlobals(boolean replace, TPDSetFsAntivirusVSE setAvVse, TPDStorageArray array, List<TPDFsAntivirusGlobal> avGlobals) throws TPDOperationException {
		List<TPDFsAntivirusGlobal> newAvGlobals = new ArrayList<TPDFsAntivirusGlobal>();

		for (TPDFsAntivirusGlobal avGlobal : setAvVse.getVselist()) {
			// verify params again to mimic array behaviour
			if (StringUtils.isEmpty(avGlobal.getVendorIPAddr())) {
				throw new TPDOperationException("Virus scan engine IP must be specified.", 1);
			}
			if (StringUtils.isEmpty(avGlobal.getVendorPort())) {
				throw new TPDOperationException("Virus scan engine port must be specified.", 1);
			}
			String name = avGlobal.getVendorIPAddr() + "/" + avGlobal.getVendorPort();
			synchronized (avGlobals) {
				for (TPDFsAntivirusGlobal currentAvGlobal : avGlobals) {
					if (name.equals(currentAvGlobal.getName()) && !replace) {
						throw new TPDOperationException("Virus scan engine " + name + " is already configured.", 1);
					}
				}
			}

			TPDFsAntivirusGlobal newAvGlobal = new TPDFsAntivirusGlobal();
			// IDs are computed over the existing list plus engines built earlier in this call, so
			// several engines added together get IDs that take each other into account; with
			// replace, the entries about to be cleared still count.
			List<TPDFsAntivirusGlobal> idSource = new ArrayList<TPDFsAntivirusGlobal>(avGlobals);
			idSource.addAll(newAvGlobals);
			newAvGlobal.setID(ConfigUtil.getNextTPDBaseObjectId(idSource));

			String arrayUID = array.getUID();
			newAvGlobal.setArrayUID(arrayUID);
			newAvGlobal.setName(name);
			newAvGlobal.setVendorIPAddr(avGlobal.getVendorIPAddr());
			newAvGlobal.setVendorPort(avGlobal.getVendorPort());
			// Engine status is always set to UP, and a missing vendor name becomes MCAFEE.
			if (StringUtils.isEmpty(avGlobal.getVendorName())) {
				newAvGlobal.setVendorName("MCAFEE");
			} else {
				newAvGlobal.setVendorName(avGlobal.getVendorName());
			}
			newAvGlobal.setVendorStatus("UP");
			TPDUidUtil.setUID(arrayUID, newAvGlobal);
			newAvGlobals.add(newAvGlobal);
		}

		synchronized (avGlobals) {
			if (replace) {
				avGlobals.clear();
			}
			avGlobals.addAll(newAvGlobals);
		}
	}

	public static void removeFsAntivirusGlobals(TPDSetFsAntivirusVSE setAvVse, TPDStorageArray array, List<TPDFsAntivirusGlobal> avGlobals) throws TPDOperationException {
		// Each entry is checked and removed in turn, so if a later entry lacks an IP or port, the
		// earlier ones are already gone.
		for (TPDFsAntivirusGlobal setAvGlobal : setAvVse.getVselist()) {
			// verify params again to mimic array behaviour
			if (StringUtils.isEmpty(setAvGlobal.getVendorIPAddr())) {
				throw new TPDOperationException("Virus scan engine IP must be specified.", 1);
			}
			if (StringUtils.isEmpty(setAvGlobal.getVendorPort())) {
				throw new TPDOperationException("Virus scan engine port must be specified.", 1);
			}
			String name = setAvGlobal.getVendorIPAddr() + "/" + setAvGlobal.getVendorPort();
			ConfigUtil.removeTPDBaseObjectByName(name, avGlobals);
		}
	}

	/**
	 * These checks take the caller's running flag: update needs it true, start needs it false and
	 * returns true as the new flag, stop needs it true and returns false.
	 */
	public static void updateFsAntivirusDefinitions(Boolean fsAntivirusServiceStatus) throws TPDException {
		if (fsAntivirusServiceStatus == false) {
			throw new TPDOperationException("AV service has been stopped, please start AV service to proceed", 1);
		}
	}

	public static boolean startFsAntivirusService(Boolean fsAntivirusServiceStatus) throws TPDException {
		if (fsAntivirusServiceStatus == true) {
			throw new TPDOperationException("AV service is already running", 1);
		}
		return true;
	}

	public static boolean stopFsAntivirusService(Boolean fsAntivirusServiceStatus) throws TPDException {
		if (fsAntivirusServiceStatus == false) {
			throw new TPDOperationException("AV service is already stopped", 1);
		}
		return false;
	}

	/**
	 * Appends one fixed sample engine, named "IP/port" like the others, with its ID computed from
	 * the list's current entries.
	 */
	public static void addExampleFsAntivirusGlobals(TPDStorageArray array, List<TPDFsAntivirusGlobal> fsAntivirusGlobals) {
		String arrayUID = array.getUID();
		TPDFsAntivirusGlobal avGlobal = new TPDFsAntivirusGlobal();
		avGlobal.setID(ConfigUtil.getNextTPDBaseObjectId(fsAntivirusGlobals));
		avGlobal.setArrayUID(arrayUID);
		avGlobal.setVendorName("MCAFEE");
		avGlobal.setVendorIPAddr("10.2.2.156");
		avGlobal.setVendorPort("9443");
		avGlobal.setVendorStatus("UP");
		avGlobal.setName(avGlobal.getVendorIPAddr() + "/" + avGlobal.getVendorPort());
		TPDUidUtil.setUID(arrayUID, avGlobal);
		fsAntivirusGlobals.add(avGlobal);
	}
}
