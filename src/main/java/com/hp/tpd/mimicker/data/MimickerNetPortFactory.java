/*
 * Provides the network admin port list for a simulated array. For recording it returns the array's
 * admin ports. generateJava writes a subclass whose getDefault returns the connector's net ports
 * as a list expression, followed by the recorder's helper methods.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.port.TPDNetPort;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.List;

public class MimickerNetPortFactory extends MimickerAbstractFactory {

	/**
	 * Jackson type token for a list of TPDNetPort.
	 */
	private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDNetPort>>(){};
	
	@Override
	public TypeReference getTypeReference() {
		return TYPE_REFERENCE;
	}

	@Override
	public Object getObjectForRecorder(TPDConnector cliConnector,
			TPDStorageArray array) {
		// The data comes straight from the array object; the connector is not used.
		return array.getAdminPorts();
	}
	
	 /**
     * Generate a java mimicker class
     *
     * @param connector
     * @param name
     * @param dest
     * @throws FileNotFoundException
     */
	public static void generateJava(TPDConnector connector, String name,
			String dest) throws FileNotFoundException {
		PrintStream out = new PrintStream(dest + "/MimickerNetPortFactory" + name + ".java");
        out.println(HEADER);
        out.println("public class MimickerNetPortFactory" + name + " extends MimickerNetPortFactory");
        out.println("{");
        out.println("public static List<TPDNetPort> getDefault() {");
        // Recorder.record runs on the port list first, and the list it returns is the one emitted
        // and passed to printMethods.
        List<TPDBaseObject> netPorts = Recorder.record(connector.getNetPorts());
        // The return statement spans several lines: emitList writes the list expression and the
        // following ";" ends it.
        out.println("return ");
        Recorder.emitList(netPorts, out);
        out.println(";");
        out.println("}");
        Recorder.printMethods(out, netPorts);
        out.println("}");
        out.flush();
        out.close();
		
	}

}
