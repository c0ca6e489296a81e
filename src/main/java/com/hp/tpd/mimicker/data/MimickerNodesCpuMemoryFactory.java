/*
 * Supplies per-node CPU and memory statistics for recording, and can write them out as a Java
 * class whose static getDefault returns the captured records. getObjectForRecorder asks the
 * connector for live stats, while generateJava fetches the same list and emits it as source text.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.stats.TPDNodeCpuMemStatsRecord;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.List;

public class MimickerNodesCpuMemoryFactory extends MimickerAbstractFactory {

	/**
	 * Jackson type token naming the element type, so recorded JSON is read back as a list of
	 * TPDNodeCpuMemStatsRecord rather than as generic maps.
	 */
	private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDNodeCpuMemStatsRecord>>() {
	};

	public MimickerNodesCpuMemoryFactory() {
	}

	@Override
	public TypeReference getTypeReference() {
		return TYPE_REFERENCE;
	}

	@Override
	public Object getObjectForRecorder(TPDConnector cliConnector,
			TPDStorageArray array) {
		return cliConnector.getNodesCpuMemoryStats();
	}

	private static String PACKAGES = "import com.zennoro.inform.data.stats.*;\n";

	/**
	 * support associated with generating canned data for
	 * developer/consumer
	 */
	public static void generateJava(TPDConnector connector, String name,
			String dest) throws FileNotFoundException {
		// The output file is named after the generated class, so dest must be an existing
		// directory; otherwise PrintStream throws FileNotFoundException.
		PrintStream out = new PrintStream(dest
				+ "/MimickerNodesCpuMemoryFactory" + name + ".java");

		out.println(HEADER);
		out.println(PACKAGES);
		out.println("public class MimickerNodesCpuMemoryFactory" + name
				+ " extends MimickerNodesCpuMemoryFactory");
		out.println("{");
		out.println("public static List<TPDNodeCpuMemStatsRecord> getDefault() {");

		List<TPDNodeCpuMemStatsRecord> nodesCpuMemoryStats = connector
				.getNodesCpuMemoryStats();
		out.println("return ");
		// The list is emitted between "return " and ";" so that the generated getDefault returns
		// it as one expression.
		Recorder.emitList(nodesCpuMemoryStats, out);
		out.println(";");
		out.println("}");

		Recorder.printMethods(out, nodesCpuMemoryStats);

		out.println("}");

		out.flush();
		out.close();
	}

}
