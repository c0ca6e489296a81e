/*
 * Supplies iSCSI session statistics for the mimicker: getTypeReference gives Jackson the List of
 * TPDIscsiSessionStatsRecord type used to deserialize recordings, and getObjectForRecorder fetches
 * live statistics through the API's stats manager. generateJava captures a connector's current
 * session statistics as Java source.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.stats.TPDIscsiSessionStatsRecord;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.List;

// generated class provides simulated data for this interface.
public class MimickerIscsiSessionStatsFactory extends MimickerAbstractFactory {

	private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDIscsiSessionStatsRecord>>() {
	};

	@Override
	public TypeReference getTypeReference() {
		return TYPE_REFERENCE;
	}

	@Override
	public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException {
		return api.getStatsManager().getIscsiSessionStats(array);
	}

	private static String PACKAGES = 
			"import com.zennoro.inform.data.stats.TPDIscsiCounts; \n" 
		+	"import com.zennoro.inform.data.stats.TPDIscsiSessionStatsRecord;\n";

	/**
	 * Writes a subclass named with the given suffix into dest, whose getDefault returns the
	 * captured records as a list literal emitted by Recorder; an existing file is overwritten.
	 */
	public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException {
		PrintStream out = new PrintStream(dest + "/MimickerIscsiSessionStatsFactory" + name + ".java");
		out.println(HEADER);
		out.println(PACKAGES);
		out.println("public class MimickerIscsiSessionStatsFactory" + name + " extends MimickerIscsiSessionStatsFactory");
		out.println("{");
		out.println("public static List<TPDIscsiSessionStatsRecord> getDefault() {");
		List<TPDIscsiSessionStatsRecord> sessionStats = connector.getIscsiSessionStats();
		out.println("return ");
		Recorder.emitList(sessionStats, out);
		out.println(";");		
		out.println("}");
		Recorder.printMethods(out, sessionStats);
		out.println("}");
		out.flush(); out.close();
	}

}
