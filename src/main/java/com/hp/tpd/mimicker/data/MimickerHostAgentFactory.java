/*
 * Provides recorded host agent data for a simulated storage array. getObjectForRecorder fetches
 * the live host agent list for one array from the host manager, and getTypeReference gives Jackson
 * the generic list type it needs to read that data back. generateJava writes a Java source
 * subclass whose getDefault method returns the connector's host agents as a literal list
 * expression, followed by the helper methods Recorder prints for that list.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.host.TPDHostAgent;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.List;

public class MimickerHostAgentFactory extends MimickerAbstractFactory {

    /**
     * The anonymous subclass keeps the full generic type List<TPDHostAgent> at runtime despite
     * erasure, so deserialization builds host agent objects rather than plain maps.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDHostAgent>>() {
    };

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException {
        return api.getHostManager().getHostAgents(array);
    }

    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException {
        // Creates or truncates dest/MimickerHostAgentFactory<name>.java, and throws
        // FileNotFoundException if that path cannot be opened.
        PrintStream out = new PrintStream(dest + "/MimickerHostAgentFactory" + name + ".java");
        // Header
        out.println(HEADER);
        out.println("public class MimickerHostAgentFactory" + name + " extends MimickerHostAgentFactory");
        out.println("{");
        out.println("public static List<TPDHostAgent> getDefault() {");
        List<TPDHostAgent> hostAgents = connector.getHostAgents();
        out.println("return ");
        // Prints the list as a Java expression between the "return " and ";" lines above and below
        // it.
        Recorder.emitList(hostAgents, out);
        out.println(";");
        out.println("}");

        Recorder.printMethods(out, hostAgents);
        // Close the file
        out.println("}");
        out.flush();
        out.close();
    }
}
