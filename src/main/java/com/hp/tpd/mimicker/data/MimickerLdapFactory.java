/*
 * Simulates an array's LDAP configuration. For recording it fetches the config through the user
 * manager. generateJava writes a subclass whose getDefault rebuilds the config captured from a
 * connector, with its parameter map emitted separately as a static member. clearLdapConfig and
 * saveLdapConfig change a config in place: clear empties its parameter map, and save replaces that
 * map with the one from an update operation and restamps the UID for shadow objects.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.ldap.TPDLdapConfig;
import com.zennoro.inform.data.ldap.op.TPDUpdateLdapConfig;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;

public class MimickerLdapFactory extends MimickerAbstractFactory {

	/**
	 * Jackson type token for a single TPDLdapConfig rather than a list.
	 */
	private static final TypeReference TYPE_REFERENCE = new TypeReference<TPDLdapConfig>() {
	};

	@Override
	public TypeReference getTypeReference() {
		return TYPE_REFERENCE;
	}

	@Override
	public Object getObjectForRecorder(TPDConnector cliConnector,TPDStorageArray array) throws TPDException {
		return api.getUserManager().getLdapConfig(array);
	}

	/**
	 * An extra import written into the generated source so the LDAP types it uses resolve.
	 */
	private static String PACKAGES = "import com.zennoro.inform.data.ldap.*;\n";

	/**
	 * Generate a java mimicker class
	 *
	 * @param connector
	 * @param name
	 * @param dest
	 * @throws FileNotFoundException
	 * @throws TPDException
	 */
	public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException, TPDException {
		PrintStream out = new PrintStream(dest + "/MimickerLdapFactory" + name + ".java");
		out.println(HEADER);
		out.println(PACKAGES);

		out.println("public class MimickerLdapFactory" + name + " extends MimickerLdapFactory");
		out.println("{");
		TPDLdapConfig ldapConfig = connector.getLdapConfig();
		String arrayUid = connector.getArray().getArrayUID();
		if (ldapConfig != null) {
			TPDLdapConfig cfg = ldapConfig;

			out.println("static String arrayUid =\""+arrayUid+"\";");
			// The generated getDefault calls getParams(), so this emitted map must come with a
			// getParams accessor for the output to compile.
			emitSimpleMapOfList("params", cfg.getParams(), out);

			out.println("public static TPDLdapConfig getDefault() {");
			// The object passed to emitObject and printMethods is the one returned by
			// Recorder.record, not the connector's original.
			ldapConfig = (TPDLdapConfig) Recorder.record(ldapConfig);
			out.print("TPDLdapConfig cfg = ");
			Recorder.emitObject(ldapConfig, out);
			out.println(";");

			// The parameters are set after the object expression, from the separately emitted
			// static map.
			out.println(" cfg.setParams(getParams());");

			out.println("return cfg;");
			out.println("}");
			Recorder.printMethods(out, ldapConfig);
		} else {
			out.println("public static TPDLdapConfig getDefault() {");
			// With no config, the generated getDefault returns null and no helper methods are
			// written.
			out.println("return null; \n }");
		}
		out.println("}");
		out.flush();
		out.close();
	}

	/**
	 * Clear and scrap the existing one
	 *
	 * @param ldapConfig
	 * @throws TPDOperationException
	 */
	protected static void clearLdapConfig(TPDLdapConfig ldapConfig) throws TPDOperationException {
		// A null config throws; otherwise the map returned by getParams is emptied.
		if (ldapConfig == null)
			throw new TPDOperationException("No LDAP config set.");
		ldapConfig.getParams().clear();
	}

	/**
	 * Update the delivered copy of the ldapConfig
	 *
	 * @param config
	 * @param array
	 * @param ldapConfig
	 * @throws TPDOperationException
	 */
	protected static void saveLdapConfig(TPDUpdateLdapConfig config, TPDStorageArray array, TPDLdapConfig ldapConfig)
			throws TPDOperationException {
		if (config == null)
			throw new TPDOperationException("No TPDUpdateLdapConfig set.");
		Map<String, List<String>> params = config.getParams();
		// The update operation's parameter map replaces the config's map as a whole; entries are
		// not merged.
		ldapConfig.setParams(params);
		// The array is read only for shadow objects, whose UID is rebuilt from the array's UID.
		if (config.isShadowObject()) {
			TPDUidUtil.setUID(array.getArrayUID(), ldapConfig);
		}
	}

}
