/*
 * Records an array's peers through the federation manager, and writes a Java source file that
 * rebuilds a peer list. generateJava writes dest/MimickerPeerSystemsFactory<name>.java, containing
 * a header, an import line and a subclass. In that subclass, getDefault returns
 * connector.getPeers() as emitted by Recorder, followed by whatever Recorder.printMethods adds.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.federation.TPDPeer;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.List;

public class MimickerPeerSystemsFactory extends MimickerAbstractFactory {

	private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDPeer>>() {};
	
	@Override
	public TypeReference getTypeReference() {
		return TYPE_REFERENCE;
	}
	
	@Override
	public Object getObjectForRecorder(TPDConnector cliConnector,
			TPDStorageArray array) throws TPDException {
		return api.getFederationManager().getPeers(array.getUID());
	}

	private static String PACKAGES = "import com.zennoro.inform.data.federation.*;\n";
	
	public static void generateJava(TPDConnector connector, String name, String dest)
			throws FileNotFoundException, TPDException {
		// PrintStream creates or truncates the file; a missing directory causes
		// FileNotFoundException.
		PrintStream out = new PrintStream(dest + "/MimickerPeerSystemsFactory" + name + ".java");
		out.println(HEADER);
		out.println(PACKAGES);
		out.println("public class MimickerPeerSystemsFactory" + name + " extends MimickerPeerSystemsFactory {");
		out.println("public static List<TPDPeer> getDefault() {");
		List<TPDPeer> peers = connector.getPeers();
		out.println("return ");
		Recorder.emitList(peers, out);
		out.println(";");
		out.println("}");
		Recorder.printMethods(out, peers);
		out.println("}");
		out.flush(); out.close();
	}
	
}
