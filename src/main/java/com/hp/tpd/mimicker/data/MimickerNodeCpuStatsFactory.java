/*
 * Records node CPU statistics for replay and writes Java source that replays them.
 * getObjectForRecorder fetches the live statistics from the connector, and TYPE_REFERENCE carries
 * their list type. generateJava fetches the same statistics once and writes a subclass whose
 * getDefault returns them as a literal list.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.stats.TPDNodeCpuStatsRecord;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.List;

public class MimickerNodeCpuStatsFactory extends MimickerAbstractFactory {

    /**
     * The anonymous subclass keeps the full generic type List<TPDNodeCpuStatsRecord> at runtime,
     * which a plain Class object cannot carry.
     */
    private static final TypeReference TYPE_REFERENCE =
            new TypeReference<List<TPDNodeCpuStatsRecord>>() {
                //empty
            };

    public MimickerNodeCpuStatsFactory() {
        super();
    }

    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(final TPDConnector cliConnector, final TPDStorageArray array) {
        return cliConnector.getNodesCpuStats();
    }
    
    private static String PACKAGES = "import com.zennoro.inform.data.stats.*;\n";
    /**
     * Generate the java code emulating the node CPU stats in a given system
     * 
     * @param connector
     * @param name      
     * @param dest      directory path to write Java file
     * @throws FileNotFoundException
     */

    public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException {
    	// The file name matches the emitted public class name, as Java requires; an existing file
    	// is truncated.
    	PrintStream out = new PrintStream(dest + "/MimickerNodeCpuStatsFactory" + name + ".java");
    	out.println(HEADER);
    	out.println(PACKAGES);
    	out.println("public class MimickerNodeCpuStatsFactory" + name + " extends MimickerNodeCpuStatsFactory");
    	out.println("{");
    	out.println("public static List<TPDNodeCpuStatsRecord> getDefault() {");
    	// Fetched once, so the emitted list literal and the helper methods below describe the same
    	// data.
    	List<TPDNodeCpuStatsRecord> nodeCpuStats = connector.getNodesCpuStats();
    	out.println("return ");
    	Recorder.emitList(nodeCpuStats, out);
    	out.println(";");
    	out.println("}");
    	// Written before the final brace, so the helpers become members of the generated class.
    	Recorder.printMethods(out, nodeCpuStats);
    	out.println("}");
    	out.flush();
    	out.close();
    }
}
