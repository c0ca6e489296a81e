package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.user.TPDDomainPriv;
import com.zennoro.inform.data.user.TPDStaticRole;
import com.zennoro.inform.data.user.TPDUserConnection;
import com.zennoro.inform.data.user.TPDUserRole;
import com.zennoro.inform.data.user.op.TPDRemoveUserConn;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.List;

/**
 * Mimicker for User connections 
 */
public class MimickerUserConnectionFactory extends MimickerAbstractFactory {

	/**
	 * The anonymous subclass keeps List<TPDUserConnection> past erasure, so Jackson can restore
	 * recorded data with the right element type.
	 */
	private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDUserConnection>>() {};

	/**
	 * @return TypeReference to List<TPDUserConnection>
	 */
	public TypeReference getTypeReference() {
		return TYPE_REFERENCE;
	}

	@Override
	public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) {
        // Connections are read straight from the array, and their roles are changed in place
        // before being returned for recording.
        List<TPDUserConnection> users = api.getUserManager().getUserConnectionsDirectFromArray(array);
        for (TPDUserConnection user : users){
            for (TPDDomainPriv priv : user.getDomainPriv()){
            	// derive the static role of each user role from its name
            	TPDUserRole userRole = priv.getUserRole();
            	userRole.setStaticRole(TPDStaticRole.getEnum(userRole.getName()));
            }
        }
		return users;
	}

	/**
	 * Generate a Java class of the Mimic data.  Used for recording mimic data.
	 * @param connector The storage array to capture mimic data from.
	 * @param name Name of the java class, this value will be appended to the class name.
	 * @param dest directory where the java class source file will be saved to.
	 * @throws FileNotFoundException if the java class file cannot be created
	 */
	public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException {
		PrintStream out = new PrintStream(dest + "/MimickerUserConnectionFactory" + name + ".java");
		out.println(HEADER);

		// No import block is written before the class. The class name takes the same suffix as the
		// file name, which a public class needs in order to compile.
		out.println("public class MimickerUserConnectionFactory" + name + " extends MimickerUserConnectionFactory");
		out.println("{");
		out.println("public static List<TPDUserConnection> getDefault(List<TPDRbacRole> rbacRoles) {");
		List<TPDUserConnection> userConnections = connector.getUserConnectionsDirectFromArray();
		out.println("return ");
		Recorder.emitList(userConnections, out);
		out.println(";");
		out.println("}");
		Recorder.printMethods(out, userConnections);
		out.println("}");

		out.flush();
		out.close();
	}

	/**
     * Helper method that contains logic for removing a single user connection 
     * 
     * @return The user connection that was removed from active user connections
     */
    protected static TPDUserConnection dropUserConnection(TPDRemoveUserConn connection, List<TPDUserConnection> userConnections) {
		// No lookup precedes the removal here. The caller gets whatever the removal returns for
		// the name.
		return ConfigUtil.removeTPDBaseObjectByName(connection.getName(), userConnections);
	}

}
