package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.provisioning.TPDQos;
import com.zennoro.inform.data.provisioning.op.TPDSetQos;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.List;

/**
 * Supplies recorder hooks for QoS data and static helpers that simulate create, modify and remove
 * on an in-memory QoS list.
 */
public class MimickerQoSFactory extends MimickerAbstractFactory {

    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDQos>>(){};

    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) {
        return api.getProvisioningManager().getQos(array);
    }

    /**
     * Writes the source file MimickerQoSFactory<name>.java into dest. The generated class extends
     * this one and has a getDefault() that returns the QoS list read from the connector at
     * generation time.
     */
    public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException {
        String filename = dest + "/MimickerQoSFactory" + name + ".java";
        PrintStream out = new PrintStream(filename);
        out.println(MimickerAbstractFactory.HEADER);
        out.println("public class MimickerQoSFactory" + name + " extends MimickerQoSFactory");
        out.println("{");
        out.println("public static List<TPDQos> getDefault() {");
        List<TPDQos> qos = connector.getQos();
        out.println("return ");
        Recorder.emitList(qos, out);
        out.println(";");
        out.println("}");
        Recorder.printMethods(out, qos);
        out.println("}");
        out.flush();
        out.close();
    }

    //===============================================================================
    // Methods to simulate QoS operations
    //===============================================================================

    /**
     * Used when the checks for creation of the QoS are complete.
     * Will add a QoS object to the qosList.
     * @param createQos TPDSetQos object
     * @param qosList List of TPDQos contains QoSList
     * @param array TPDStorageArray object where the perform the operation
     * @param objSets Contains a list of all volume sets that exist in the Volsets list
     */
    protected static void createQos(TPDSetQos createQos, List<TPDQos> qosList, TPDStorageArray array, List<TPDObjectSet> objSets) throws TPDOperationException {
        // The duplicate-name check runs first, so an existing name is reported even when the
        // priority or target type is also invalid.
        if (ConfigUtil.hasName(createQos.getName(), qosList)) {
            throw new TPDOperationException(" " + createQos.getName() + " already exists.", 1);
        }
        // Priority is matched case-insensitively, but target type below is matched
        // case-sensitively.
        if (!(createQos.getPriority().getShortDescription().equalsIgnoreCase("normal") || createQos.getPriority().getShortDescription().equalsIgnoreCase("high") || createQos.getPriority().getShortDescription().equalsIgnoreCase("low"))) {
            throw new TPDOperationException("Invalid priority ", 1);
        }
        if (!(createQos.getTargetType().getShortDescription().equals("vvset") || createQos.getTargetType().getShortDescription().equals("domain") || createQos.getTargetType().getShortDescription().equals("system"))) {
            throw new TPDOperationException("Invalid target type ", 1);
        }

        // Both the vvset and the domain checks look up the QoS name itself in objSets. The target
        // must therefore exist there under the same name as the rule.
        if (createQos.getTargetType().getShortDescription().equals("vvset")) {
            TPDObjectSet volSet = ConfigUtil.getTPDBaseObjectByName(createQos.getName(), objSets);
            if (volSet == null) {
                throw new TPDOperationException("Volume set does not exist ", 1);
            }
        }
        if (createQos.getTargetType().getShortDescription().equals("domain")) {
            TPDObjectSet domain = ConfigUtil.getTPDBaseObjectByName(createQos.getName(), objSets);
            if (domain == null) {
                throw new TPDOperationException("Domain does not exist ", 1);
            }
        }

        // The ID is derived from the current list contents, so it must be taken before the new
        // entry is added.
        long qosID = ConfigUtil.getNextTPDBaseObjectId(qosList);
        TPDQos qos = new TPDQos();
        qos.setID(qosID);
        qos.setName(createQos.getName());
        qos.setEnable(createQos.getEnable());
        qos.setMaxLimitIops(createQos.getMaxLimitIops());
        long maxLimitBansdwidth;
        maxLimitBansdwidth = createQos.getMaxLimitBandwidth();
        // -1 is kept as is; any other value is divided by 1000 with integer truncation, e.g. 2500
        // becomes 2 and 999 becomes 0.
        if(maxLimitBansdwidth != -1) {
            maxLimitBansdwidth = maxLimitBansdwidth / 1000;
        }
        qos.setMaxLimitBandwidth(maxLimitBansdwidth);
        qos.setMinGoalIops(createQos.getMinGoalIops());
        long minGoalBandwidth;
        minGoalBandwidth = createQos.getMinGoalBandwidth();
        if(minGoalBandwidth != -1) {
            minGoalBandwidth = minGoalBandwidth / 1000;
        }
        qos.setMinGoalBandwidth(minGoalBandwidth);
        qos.setLatencyGoal(createQos.getLatencyGoal());
        qos.setTargetType(createQos.getTargetType());
        qos.setPriority(createQos.getPriority());
        qos.setArrayUID(array.getUID());
        // Uses the array UID set on the line above.
        TPDUidUtil.setUID(qos.getArrayUID(), qos);
        // The object is added only after every check has passed, so a thrown exception leaves
        // qosList unchanged.
        qosList.add(qos);
    }

    /**
     * Used when the checks for modification of the QoS are complete.
     * Will modify a QoS in the qosList or throw an exception if it was not found.
     * @param setQos contains the data to be set
     * @param qosList List of all the QoS objects that exist currently in the mimicker
     */
    protected static void modifyQos(TPDSetQos setQos, List<TPDQos> qosList) throws TPDOperationException {
        // Only the priority is validated here. Name, ID and target type of the existing entry are
        // never changed by a modify.
        if (!(setQos.getPriority().getShortDescription().equalsIgnoreCase("normal") || setQos.getPriority().getShortDescription().equalsIgnoreCase("high") || setQos.getPriority().getShortDescription().equalsIgnoreCase("low"))) {
            throw new TPDOperationException("Invalid priority ", 1);
        }

        // Runs after the priority check, so an invalid priority is reported even for a name that
        // does not exist.
        TPDQos qos = ConfigUtil.validateAndGetTPDBaseObjectByName(setQos.getName(), qosList);
        qos.setEnable(setQos.getEnable());
        qos.setMaxLimitIops(setQos.getMaxLimitIops());
        long maxLimitBandwidth;
        maxLimitBandwidth = setQos.getMaxLimitBandwidth();
        // Same -1 passthrough and integer division by 1000 as in createQos.
        if(maxLimitBandwidth != -1) {
            maxLimitBandwidth = maxLimitBandwidth / 1000;
        }
        qos.setMaxLimitBandwidth(maxLimitBandwidth);
        qos.setMinGoalIops(setQos.getMinGoalIops());
        long minGoalBandwidth;
        minGoalBandwidth = setQos.getMinGoalBandwidth();
        if(minGoalBandwidth != -1) {
            minGoalBandwidth = minGoalBandwidth / 1000;
        }
        qos.setMinGoalBandwidth(minGoalBandwidth);
        qos.setLatencyGoal(setQos.getLatencyGoal());
        qos.setPriority(setQos.getPriority());
    }

    /**
     * Used when the checks for removal of the QoS are complete.
     * Will remove a QoS object from the qosList or throw an exception if it is not found.
     * @param removeQos contains data for the QoS to be deleted
     * @param qosList List of all QoS currently existing in the mimicker.
     */
    protected static void removeQos(TPDBaseOp removeQos, List<TPDQos> qosList) throws TPDOperationException {
        // Called for its exception when the name is missing, so the removal below runs only for an
        // existing name.
        ConfigUtil.validateAndGetTPDBaseObjectByName(removeQos.getName(), qosList);
        ConfigUtil.removeTPDBaseObjectByName(removeQos.getName(), qosList);
    }
}
