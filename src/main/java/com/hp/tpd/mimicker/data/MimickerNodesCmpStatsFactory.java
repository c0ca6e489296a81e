package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.stats.TPDNodeCmpStatsRecord;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.List;

public class MimickerNodesCmpStatsFactory extends MimickerAbstractFactory {

	private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDNodeCmpStatsRecord>>() {
		// empty
	};

	public MimickerNodesCmpStatsFactory() {
		super();
	}

	@Override
	public TypeReference getTypeReference() {
		return TYPE_REFERENCE;
	}

	@Override
	public Object getObjectForRecorder(final TPDConnector cliConnector, final TPDStorageArray array) {
		return cliConnector.getNodesCmpStats();
	}
	
    private static String PACKAGES = "import com.zennoro.inform.data.stats.*;\n";
	/**
	 * Generate the java code emulating the node CMP stats in a given system
	 * 
	 * @param connector
	 * @param name
	 *            Name to attach to the Java routines
	 * @param dest
	 *            directory path to write the Java file
	 * @throws FileNotFoundException
	 */
	public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException {
		// The file name matches the public class it declares, which Java requires. dest must be an
		// existing directory, or PrintStream throws FileNotFoundException.
		PrintStream out = new PrintStream(dest + "/MimickerNodesCmpStatsFactory" + name + ".java");
		out.println(HEADER);
		out.println(PACKAGES);
		out.println("public class MimickerNodesCmpStatsFactory" + name + " extends MimickerNodesCmpStatsFactory");
		out.println("{");
		out.println("public static List<TPDNodeCmpStatsRecord> getDefault() {");
		// The stats are read once from the live connector. The generated getDefault() returns this
		// snapshot as a fixed list literal.
		List<TPDNodeCmpStatsRecord> nodesCmpStats = connector.getNodesCmpStats();
		out.println("return ");
		Recorder.emitList(nodesCmpStats, out);
		out.println(";");
		out.println("}");
		// Whatever printMethods writes lands after getDefault's closing brace, at class level.
		Recorder.printMethods(out, nodesCmpStats);
		out.println("}");
		out.flush();
		out.close();
	}
}
