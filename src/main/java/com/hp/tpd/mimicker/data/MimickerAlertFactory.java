/*
 * Keeps a mimicked array's alerts as a list of TPDAlert objects and changes that caller-owned list
 * in place. generateJava reads the alerts from a live connector and writes Java source for a
 * subclass whose getDefault returns that snapshot. setAlert and removeAlert check that every
 * requested ID is present before changing anything. createAlert takes the next ID from the same
 * list, wraps a new event from MimickerEventFactory and appends the alert. addShareAlerts and
 * createSRAlert both go through createAlert, so the alerts and events lists they are given grow as
 * a side effect.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.event.TPDAlert;
import com.zennoro.inform.data.event.TPDAlertState;
import com.zennoro.inform.data.event.TPDEvent;
import com.zennoro.inform.data.event.TPDEventSeverity;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.event.op.TPDRemoveAlert;
import com.zennoro.inform.data.event.op.TPDSetAlert;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDNfsShare;
import com.zennoro.inform.data.file.TPDSmbShare;
import com.zennoro.inform.datastore.TPDDataStore;
import com.zennoro.inform.datastore.TPDDataStoreInterface;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MimickerAlertFactory extends MimickerAbstractFactory {
    /**
     * Shared across calls; setAlert writes every rebuilt alert here as well as back into the
     * caller's list.
     */
    private static TPDDataStoreInterface dataStore = TPDDataStore.getInstance();
    /**
     * Jackson type that getTypeReference returns, so stored alert data is read back as a List of
     * TPDAlert.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDAlert>>() {
    };


    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) {
        // Reads the array's current alerts through the inherited api's event manager.
        return api.getEventManager().getAlerts(array);
    }

    /**
     * Extra import written right after HEADER so the generated subclass can refer to
     * TPDEventComponentType.
     */
    private static String PACKAGES = "import com.zennoro.inform.data.event.internal.TPDEventComponentType;\n";

    public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException {
        // The generated class name and file name share the same suffix, so the file compiles as a
        // top-level public class; the PrintStream constructor throws FileNotFoundException if dest
        // cannot be written.
        PrintStream out = new PrintStream(dest + "/MimickerAlertFactory" + name + ".java");
        out.println(HEADER);
        out.println(PACKAGES);
        out.println("public class MimickerAlertFactory" + name + " extends MimickerAlertFactory");
        out.println("{");


        out.println("public static List<TPDAlert> getDefault() {");
        // The alerts are read once at generation time, and emitList writes them as a Java
        // expression inside the return, so the generated getDefault rebuilds this exact snapshot.
        List<TPDAlert>  tasks = connector.getAlerts();
        out.println("return ");
        Recorder.emitList(tasks, out);
        out.println(";");
        out.println("}");


        // Helper methods go after getDefault and before the closing brace of the generated class.
        Recorder.printMethods(out, tasks);
        out.println("}");
        out.flush();
        out.close();
        return;

    }

    protected static void setAlert(TPDSetAlert setAlert,List<TPDAlert> alerts) throws TPDOperationException {
        List<Long> alertIds = setAlert.getAlertIDs();
        if (alertIds == null) {
            throw new TPDOperationException("Require alert id /id's ", 1);
        } else {
            List<Long> alertIdList = new ArrayList<>();
            for(TPDAlert alert: alerts) {
                alertIdList.add(alert.getID());
            }
            // Alerts with IDs 1 and 2 and a request for [2, 5] fail here because 5 is missing. A
            // repeated ID such as [2, 2] passes.
            if (!alertIdList.containsAll(alertIds)) {
                throw new TPDOperationException(" Unable to read alert. Please provide correct Alert id", 1);
            }

            Iterator<TPDAlert> iter = alerts.iterator();
            List<TPDAlert> newAlerts = new ArrayList<>();
            while (iter.hasNext()) {
                TPDAlert alert = iter.next();
                if (alertIds.contains(alert.getID())){
                    TPDAlert.Builder builder = TPDAlert.newBuilder(alert);
                    // The flags are tested in this order, so markNew wins if several are set.
                    if (setAlert.isMarkNew()) {
                        builder.setState(TPDAlertState.NEW);
                    } else if (setAlert.isAcknowledge()) {
                        builder.setState(TPDAlertState.ACKED);
                    } else if (setAlert.isMarkFixed()) {
                        builder.setState(TPDAlertState.FIXED);
                    } else{
                        // The flags are the same for every alert, so this throws at the first
                        // matching alert before any alert has been removed.
                        throw new TPDOperationException("Only new, acknowledge and fixed are supported", 1);
                    }
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // the loop walks the same list.
                    iter.remove();
                    newAlerts.add(builder.build());
                }

            }
            dataStore.put(newAlerts);
            // The rebuilt alerts are appended at the end, so changed alerts move behind the
            // unchanged ones in list order.
            alerts.addAll(newAlerts);
        }
    }

    protected static void removeAlert(TPDRemoveAlert removeAlert,List<TPDAlert> alerts) throws TPDOperationException {
        List<Long> alertIds = removeAlert.getAlertIDs();
        if (alertIds == null) {
            throw new TPDOperationException("Require alert id /id's", 1);
        } else {
            List<Long> alertIdList = new ArrayList<>();
            for(TPDAlert alert: alerts) {
                alertIdList.add(alert.getID());
            }

            if (!alertIdList.containsAll(alertIds)) {
                throw new TPDOperationException(" Unable to read alert. Please provide correct Alert id", 1);
            }
            List<TPDAlert> removeAlertList = new ArrayList<>();
            for (TPDAlert alert : alerts) {
                if (alertIds.contains(alert.getID())){
                    removeAlertList.add(alert);
                }

            }
            // If the requested IDs are non-empty, the containsAll check already ensures a match,
            // so this only fires for an empty ID list, which containsAll accepts.
            if (removeAlertList.size() == 0) {
                throw new TPDOperationException("Remove Alert does not exist.", 1);
            }
            alerts.removeAll(removeAlertList);
        }

    }
    /**
     * Raises one MAJOR alert per NFS share and then one per SMB share, with the share as the fault
     * component and no parent. Each alert reaches the alerts list through createAlert.
     */
    public static void addShareAlerts(TPDStorageArray array, List<TPDNfsShare> nfsShares,
        List<TPDSmbShare> smbShares, Configuration.DataTrackerInfo dataTrackerInfo, List<TPDAlert> alerts,
        List<TPDEvent> events) throws TPDException {
        ArrayList<TPDAlert> addAlerts = new ArrayList<>();
        for (TPDNfsShare nfsShare : nfsShares) {
            String message = "File Services NFS Share " + nfsShare.getID() + " Failed  (  File Services NFS Share Failed )";
            addAlerts.add(createAlert(message, TPDEventSeverity.MAJOR, dataTrackerInfo, null, "File Services NFS Share", null, nfsShare, null, TPDEventComponentType.FS_FSTORE_SHARE_NFS, events, alerts));
        }

        for (TPDSmbShare smbShare : smbShares) {
            String message = "File Services SMB Share " + smbShare.getID() + " Failed  (  File Services SMB Share Failed )";
            addAlerts.add(createAlert(message, TPDEventSeverity.MAJOR, dataTrackerInfo, null, "File Services SMB Share", null, smbShare, null, TPDEventComponentType.FS_FSTORE_SHARE_SMB, events, alerts));
        }
    }

    /**
     * Public path to createAlert for callers outside the package; the created alert is not
     * returned.
     */
    public static void createSRAlert(String message, TPDEventSeverity severity,
        Configuration.DataTrackerInfo dataTrackerInfo, String parentComponentDescription,
        String faultComponentDescription, TPDBaseObject parentComponent,
        TPDBaseObject faultComponent, TPDEventComponentType parentEventComponentType,
        TPDEventComponentType faultEventComponentType, List<TPDEvent> events,
        List<TPDAlert> alerts) throws TPDException {
        createAlert(message, severity, dataTrackerInfo, parentComponentDescription,
            faultComponentDescription, parentComponent, faultComponent, parentEventComponentType,
            faultEventComponentType, events, alerts);
    }

    protected static TPDAlert createAlert(String message, TPDEventSeverity severity,
                                  Configuration.DataTrackerInfo dataTrackerInfo, String parentComponentDescription,
                                  String faultComponentDescription, TPDBaseObject parentComponent, TPDBaseObject faultComponent,
                                  TPDEventComponentType parentEventComponentType, TPDEventComponentType faultEventComponentType,
        List<TPDEvent> events, List<TPDAlert> alerts) throws TPDException {
        // The ID comes from the list the alert is later added to, so two alerts built from the
        // same list state would receive the same ID.
        long id = ConfigUtil.getNextTPDBaseObjectId(alerts);
        TPDAlert.Builder alertBuilder = TPDAlert.newBuilder();
        // A new alert starts as NEW with count 0 and takes its array UID from the fault component,
        // so faultComponent must not be null.
        alertBuilder.setState(TPDAlertState.NEW).setCount(0L).setArrayUID(faultComponent.getArrayUID());
        alertBuilder.setID(id);
        alertBuilder.setUIDs(faultComponent.getUID());

        // The builder's UID is read only after setUIDs has run, which links the event to this
        // alert. createEvent also receives the events list.
        TPDEvent event = MimickerEventFactory.createEvent(message, severity, dataTrackerInfo ,  parentComponentDescription,
                faultComponentDescription, parentComponent,   faultComponent,
                parentEventComponentType, faultEventComponentType, events, alertBuilder.getUID());
        alertBuilder.setEvent(event);
        TPDAlert alert = alertBuilder.build();
        // Appending here lets the next createAlert call see this alert when it picks its ID.
        alerts.add(alert);
        return alert;
    }
}
