package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.op.TPDBaseListOp;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.zennoro.inform.data.sysreporter.alerts.TPDThresholdAlertCondition;
import com.zennoro.inform.data.sysreporter.alerts.op.TPDModifyThresholdAlertStateOp;
import com.zennoro.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;
import com.zennoro.inform.data.util.TPDCalculateUtil;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Mimicker for Threshold alerts
 */
public class MimickerThresholdAlertFactory extends MimickerAbstractFactory {

    /**
     * The anonymous subclass keeps the generic element type, which erasure would otherwise drop,
     * so Jackson can read recorded data back as a list of threshold alerts.
     */
    private final static TypeReference TYPE_REFERENCE = new TypeReference<List<TPDThresholdAlert>>() {
    };

    /**
     * @return TypeReference to List<TPDThresholdAlert>
     */
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException {
        return api.getThresholdAlertManager().getThresholdAlerts(array);
    }

    /**
     * Import line written into the generated source so the emitted class compiles against
     * TPDThresholdAlert.
     */
    private static String PACKAGES = "import com.zennoro.inform.data.sysreporter.alerts.TPDThresholdAlert;\n";
    private static String CONDITIONS_SEPERATOR = ",";

    /**
     * Generate a Java class of the Mimic data.  Used for recording mimic data.
     * 
     * @param connector The storage array to capture mimic data from.
     * @param name Name of the java class, this value will be appended to the class name.
     * @param dest directory where the java class source file will be saved to.
     * 
     * @throws FileNotFoundException if the java class file cannot be created
     * @throws TPDException 
     */
    public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException,
            TPDException {
        // File name and class name share the same suffix. For name "Lab1" the file is
        // MimickerThresholdAlertFactoryLab1.java with class MimickerThresholdAlertFactoryLab1,
        // which a public class needs in order to compile.
        PrintStream out = new PrintStream(dest + "/MimickerThresholdAlertFactory" + name + ".java");
        out.println(HEADER);

        out.println(PACKAGES);

        out.println();

        out.println("public class MimickerThresholdAlertFactory" + name + " extends MimickerThresholdAlertFactory");
        out.println("{");
        out.println("public static List<TPDThresholdAlert> getDefault() {");
        List<TPDThresholdAlert> tasks = connector.getThresholdAlerts();
        out.println("return ");
        // The recorded alerts become the body that getDefault returns in the generated class.
        Recorder.emitList(tasks, out);
        out.println(";");
        out.println("}");
        Recorder.printMethods(out, tasks);
        out.println("}");

        out.flush();
        out.close();
    }

    /**
     * 
     * Helper method that contains logic for creating a threshold alert and parameter validation logic
     * @param createThresholdAlert threshold alert to create
     * @param array the array this threshold alert is associated with
     * @param thresholdAlerts the list of Threshold Alerts on the array
     * @throws TPDException creating threshold alert
     */
    public static void createThresholdAlert(TPDThresholdAlertOp createThresholdAlert, TPDStorageArray array,
            List<TPDThresholdAlert> thresholdAlerts) throws TPDException {
        // add to thresholdAlerts
        TPDThresholdAlert alert = new TPDThresholdAlert();

        alert.setID(ConfigUtil.getNextTPDBaseObjectId(thresholdAlerts));
        alert.setName(createThresholdAlert.getName());
        alert.setArrayName(array.getArrayName());
        alert.setArrayUID(array.getArrayUID());
        // Must follow setArrayUID, because the alert's UID is set from its array UID.
        TPDUidUtil.setUID(alert.getArrayUID(), alert);

        alert.setType(createThresholdAlert.getType().getValue());
        if (array.getVersion().lessThan(TPDCalculateUtil.makeTpdVersion("3.2.2.232"))
                && createThresholdAlert.getComment() != null) {
            throw new TPDException("Extra parameters exist past criteria name of -comment");
        }
        alert.setComment(createThresholdAlert.getComment());
        alert.setFrequency(createThresholdAlert.getFrequency().getValue());
        alert.setSeverity(createThresholdAlert.getSeverity().getValue());

        List<TPDThresholdAlertCondition> conditions = createThresholdAlert.getConditions();
        StringBuilder conditionsString = new StringBuilder();
        // Condition strings are concatenated in list order with no separator between them.
        for (TPDThresholdAlertCondition condition : conditions) {
            conditionsString.append(condition.toString());
        }
        alert.setCondition(conditionsString.toString());
        // Option arguments are stored as one string joined by "#", so ["-a", "x"] becomes "-a#x".
        alert.setSelection(StringUtils.join(createThresholdAlert.makeOptionArgs(), "#"));

        // New alerts always start enabled.
        alert.setEnabled(1);

        // The alert joins the list only after every check has passed, so a failed create leaves
        // the list unchanged.
        thresholdAlerts.add(alert);
    }

    /**
     * Helper method that contains logic for removing a threshold alert
     * @param removeThresholdAlert threshold alert to remove
     * @param thresholdAlerts list of all threshold alerts
     * @throws TPDException exception removing the threshold
     */
    public static void removeThresholdAlert(TPDBaseOp removeThresholdAlert, List<TPDThresholdAlert> thresholdAlerts)
            throws TPDException {
        // The lookup runs before removal, so an unknown name fails before the list changes.
        ConfigUtil.validateAndGetTPDBaseObjectByName(removeThresholdAlert.getName(), thresholdAlerts);
        ConfigUtil.removeTPDBaseObjectByName(removeThresholdAlert.getName(), thresholdAlerts);
    }

    /**
     * Helper method that contains logic for removing multiple threshold alerts
     * @param removeThresholdAlerts threshold alerts to remove
     * @param thresholdAlerts list of all threshold alerts
     * @throws TPDException exception removing the threshold
     */
    public static void removeThresholdAlerts(TPDBaseListOp removeThresholdAlerts, List<TPDThresholdAlert> thresholdAlerts)
            throws TPDException {
        List<String> alerts = removeThresholdAlerts.getNames();
        // Names are removed one at a time in order. If a later name fails, the earlier removals
        // stay applied.
        for (String alert : alerts) {
            ConfigUtil.validateAndGetTPDBaseObjectByName(alert, thresholdAlerts);
            ConfigUtil.removeTPDBaseObjectByName(alert, thresholdAlerts);
        }
    }

    /**
     * Helper method that containts logic for modifying threshold alert state
     * @param modifyThresholdAlertState the modify threshold alert state operation to use
     * @param thresholdAlerts list of all threshold alerts
     * @throws TPDException exception modifying the threshold
     */
    public static void modifyThresholdAlertState(TPDModifyThresholdAlertStateOp modifyThresholdAlertState,
            List<TPDThresholdAlert> thresholdAlerts) throws TPDException {
        String tobeModifiedAlert = modifyThresholdAlertState.getName();
        TPDThresholdAlert alert = ConfigUtil.validateAndGetTPDBaseObjectByName(tobeModifiedAlert, thresholdAlerts);
        // The flag is stored as 1 for enabled and 0 for disabled.
        if (modifyThresholdAlertState.isEnabled()) {
            alert.setEnabled(1);
        } 
        else {
            alert.setEnabled(0);
        }

    }


    /**
     * Helper method that contains logic for editing threshold alerts
     * @param editThresholdAlert the threshold alert information to modify
     * @param array the array this threshold alert is for
     * @param thresholdAlerts a list of all threshold alerts
     * @throws TPDException exception editing threshold alerts
     */
    public static void editThresholdAlert(TPDThresholdAlertOp editThresholdAlert, TPDStorageArray array,
            List<TPDThresholdAlert> thresholdAlerts) throws TPDException {
        String tobeModifiedAlert = editThresholdAlert.getName();
        TPDThresholdAlert alert = ConfigUtil.validateAndGetTPDBaseObjectByName(tobeModifiedAlert, thresholdAlerts);

        // Checked before any field is written, so a rejected comment leaves the alert untouched.
        if (array.getVersion().lessThan(TPDCalculateUtil.makeTpdVersion("3.2.2.232"))
                && editThresholdAlert.getComment() != null) {
            throw new TPDException("Extra parameters exist past criteria name of -comment");
        }
        // The comment is always overwritten, so an edit without a comment clears the previous one.
        alert.setComment(editThresholdAlert.getComment());

        // The alert is renamed only when a non-empty new name is given; otherwise the old name
        // stays.
        if (editThresholdAlert.getNewName() != null && editThresholdAlert.getNewName().length() > 0) {
            alert.setName(editThresholdAlert.getNewName());
        }

        // Frequency, severity and conditions are always replaced by the edit's values.
        alert.setFrequency(editThresholdAlert.getFrequency().getValue());
        alert.setSeverity(editThresholdAlert.getSeverity().getValue());
        List<TPDThresholdAlertCondition> conditions = editThresholdAlert.getConditions();
        StringBuilder conditionsString = new StringBuilder();
        for (TPDThresholdAlertCondition condition : conditions) {
            conditionsString.append(condition.toString());
        }

        alert.setCondition(conditionsString.toString());

        List<String> selectionArgs = new ArrayList<String>();
        List<String> allSelectionArgs = editThresholdAlert.makeOptionArgs();

        // i always equals the size of selectionArgs, so i - 1 is the last argument kept.
        int i = 0;

        // an empty value ("") drops the option that precedes it
        for (String selectionArg : allSelectionArgs) {
            // A literal "" token removes the argument just before it. For example, -a, x, "", -b
            // becomes -a#-b. The token must follow at least one kept argument.
            if (selectionArg.equals("\"\"")) {
                selectionArgs.remove(i - 1);
                i--;
            }
            else {
                selectionArgs.add(selectionArg);
                i++;
            }
        }

        alert.setSelection(StringUtils.join(selectionArgs, "#"));
    }
}
