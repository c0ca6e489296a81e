package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.vvol.TPDVirtualMachine;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.List;

/**
 * Mimicker for VVolume Virtual Machines 
 */
public class MimickerVirtualMachineFactory extends MimickerAbstractFactory {
    /**
     * The anonymous subclass keeps List<TPDVirtualMachine> past erasure, so Jackson can rebuild
     * recorded VMs as that list type.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDVirtualMachine>>() {};

	/**
	 * @return TypeReference to List<TPDVirtualMachine>
	 */
	public TypeReference getTypeReference() {
		return TYPE_REFERENCE;
	}

	@Override
	public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException {
		return api.getProvisioningManager().getVirtualMachines(array);
	}

    /**
     * Wildcard import line for the generated source, covering every vvol type the recorded objects
     * may reference.
     */
    private static String PACKAGES = "import com.zennoro.inform.data.vvol.*;\n";
	
	/**
	 * Generate a Java class of the Mimic data.  Used for recording mimic data.
	 * @param connector The storage array to capture mimic data from.
	 * @param name Name of the java class, this value will be appended to the class name.
	 * @param dest directory where the java class source file will be saved to.
	 * @throws FileNotFoundException if the java class file cannot be created
	 * @throws TPDException 
	 */
    public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException, TPDException {
		PrintStream out = new PrintStream(dest + "/MimickerVirtualMachineFactory" + name + ".java");
		out.println(HEADER);

        out.println(PACKAGES);

		// The class name takes the same suffix as the file name, which a public class needs in
		// order to compile.
		out.println("public class MimickerVirtualMachineFactory" + name + " extends MimickerVirtualMachineFactory {");
		out.println("public static List<TPDVirtualMachine> getDefault() {");
        List<TPDVirtualMachine> vvolVMs = connector.getVirtualMachines();
		out.println("return ");
        Recorder.emitList(vvolVMs, out);
		out.println(";");
		out.println("}");
        Recorder.printMethods(out, vvolVMs);
		out.println("}");

		out.flush();
		out.close();
	}

    /**
     * Helper method that contains logic for removing a VM
     * 
     * @param removeVM VM to remove
     * @param vvolVMs list of existing VMs
     * @throws TPDException 
     */
    public static void removeVirtualMachine(TPDBaseOp removeVM, List<TPDVirtualMachine> vvolVMs) throws TPDException {
        // No lookup precedes removal, so the outcome for an unknown name depends on
        // removeTPDBaseObjectByName alone.
        ConfigUtil.removeTPDBaseObjectByName(removeVM.getName(), vvolVMs);
    }
}
