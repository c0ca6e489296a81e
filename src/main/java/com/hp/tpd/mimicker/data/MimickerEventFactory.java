/*
 * Supplies event data for the mimicker. It reads recent events from a connector for recording,
 * writes a Java subclass whose getDefault returns the recorded events, and serves copies of stored
 * events filtered by age. Static state shared by these helpers includes an optional start time
 * that replaces each copied event's first time, plus a minutes value with accessors. createEvent
 * builds an alert with its component and optional parent container from xlat types looked up by
 * description. It then appends the alert to the caller's list and numbers it one above the highest
 * sequence already in that list.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.event.TPDEvent;
import com.zennoro.inform.data.event.TPDEventComponent;
import com.zennoro.inform.data.event.TPDEventContainer;
import com.zennoro.inform.data.event.TPDEventSeverity;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.exception.TPDException;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.commons.lang3.SerializationUtils;

public class MimickerEventFactory extends MimickerAbstractFactory {





    /**
     * Jackson type token for List<TPDEvent>, returned by getTypeReference so recorded JSON can be
     * read back as a typed list; the anonymous subclass is what keeps the generic type at runtime.
     */
    private static final TypeReference<?> TYPE_REFERENCE = new TypeReference<List<TPDEvent>>() {
    };

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) {
        // Asks the connector for its last 1000 events, which become the object handed to the
        // recorder.
        return cliConnector.getLastEvents(1000);
    }

    @Override
    public TypeReference<?> getTypeReference() {
        return TYPE_REFERENCE;
    }


    /**
     * Import line written into each generated source file right after the shared header.
     */
    private static String PACKAGES =
            "import " + TPDEventComponentType.class.getName() + ";\n";

    /**
     * Passed as the count to getLastEvents when generateJava records events.
     */
    public static int timeInSecond = 1000;

    // when set, replaces the first time of the returned events
    private static Calendar startTime;

    /**
     * Starts at -1; in this class only its accessors read or write it.
     */
    private static int timeDiffInMin = -1;

    protected static int getTimeDiffInMin() {
        return timeDiffInMin;
    }

    protected static void setTimeDiffInMin(int timeDiffInMin) {
        MimickerEventFactory.timeDiffInMin = timeDiffInMin;
    }

    /**
     * Writes dest/MimickerEventFactory<name>.java with the header and imports, then a subclass
     * whose getDefault returns the connector's latest events emitted as a list, followed by
     * whatever Recorder.printMethods prints for them. Throws FileNotFoundException if the file
     * cannot be created.
     */
    public static void generateJava(final TPDConnector connector, String name, String dest) throws FileNotFoundException {

        final PrintStream out = new PrintStream(dest + "/MimickerEventFactory" + name + ".java");

        out.println(MimickerAbstractFactory.HEADER);
        out.println(PACKAGES);

        out.println("public class MimickerEventFactory" + name + " extends MimickerEventFactory");
        out.println("{");

        out.println("public static List<" + TPDEvent.class.getSimpleName() + "> getDefault() {");
        final List<TPDEvent> tasks = connector.getLastEvents(timeInSecond);
        out.println("return ");
        Recorder.emitList(tasks, out);
        out.println(";");
        out.println("}");

        Recorder.printMethods(out, tasks);

        out.println("}");

        out.flush();
        out.close();
    }

    protected static Calendar getStartTime() {
        return startTime;
    }

    protected static void setStartTime(Calendar startTime) {
        MimickerEventFactory.startTime = startTime;
    }

    protected static TPDEvent clone(TPDEvent event) {
        // This is a deep copy through Java serialization, so changes to the copy never reach the
        // stored event; SerializationUtils.clone requires TPDEvent to be Serializable.
        return SerializationUtils.clone(event);
    }

    /**
     * Returns copies of the events whose first time is strictly later than now minus seconds, in
     * input order, keeping at most max of them. A negative max means no cap, and 0 returns an
     * empty list. Example: with seconds 60, max 2 and three events from the last minute, the first
     * two are returned.
     */
    protected static List<TPDEvent> getEvents(List<TPDEvent> objects, int seconds, int max) {

        final List<TPDEvent> events = new ArrayList<TPDEvent>();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.SECOND, -seconds);

        for (TPDEvent event : objects) {
            TPDEvent clonedEvent = clone(event);
            // When startTime is set, every copy gets that same first time, so the age test then
            // passes for all copies or for none.
            if (startTime != null) {
                clonedEvent = TPDEvent.newBuilder(clonedEvent).setFirstTime(startTime).build();
            }
            if ((clonedEvent.getFirstTime().getTimeInMillis() > calendar.getTimeInMillis())
                    && (max < 0 || events.size() < max)) {
                events.add(clonedEvent);
            }
        }
        return events;
    }

    protected static TPDEvent createEvent(String message, TPDEventSeverity severity,
            Configuration.DataTrackerInfo dataTrackerInfo, String parentComponentDescription, String faultComponentDescription,
            TPDBaseObject parentComponent, TPDBaseObject faultComponent, TPDEventComponentType parentEventComponentType,
            TPDEventComponentType faultEventComponentType, List<TPDEvent> events, String parentUid) throws TPDException {

        // Throws TPDException when no xlat type matches the fault description; the parent
        // description is checked the same way below.
        final TPDXlatType xlatType = MimickerDataTrackerFactory.getTPDXlatTypeByDescription(faultComponentDescription,
                "gettypesxlatInd", "component_type", dataTrackerInfo);

        if (xlatType == null) {
            throw new TPDException("Mimicker tried to create an alert of type '" + faultComponentDescription
                    + "' but could not find an Xlat");
        }

        final TPDEvent.Builder eventBuilder = TPDEvent.newBuilder();
        // The sequence is computed before the new event is appended to events, so repeated calls
        // with the same list get increasing sequences.
        eventBuilder.setNodeID(0).setFirstTime(new GregorianCalendar()).setSequence(getEventSequence(events))
                .setSeverity(severity).setType("Component state change").setEClass("Alert").setDataChange(true)
                .setMessage(message).setUIDs(parentUid);

        final TPDEventComponent.Builder componentBuilder = TPDEventComponent.newBuilder();
        final String componentTextID = String.valueOf(faultComponent.getID());
        componentBuilder.setTextID(componentTextID).setGuiCompType(faultEventComponentType).setType(xlatType)
                .setName(faultComponent.getDisplayName());
        componentBuilder.setUIDs(eventBuilder.getUID());

        // A parent container is added only when the parent description, component and type are all
        // non-null; otherwise the event describes the fault component alone.
        if (parentComponentDescription != null && parentComponent != null && parentEventComponentType != null) {
            final TPDXlatType parentXlatType = MimickerDataTrackerFactory.getTPDXlatTypeByDescription(
                    parentComponentDescription, "gettypesxlatInd", "component_type", dataTrackerInfo);
            if (parentXlatType == null) {
                throw new TPDException("Mimicker tried to create an alert of type '" + parentComponentDescription
                        + "' but could not find an Xlat");
            }
            final TPDEventContainer.Builder containerBuilder = TPDEventContainer.newBuilder();
            final String containerTextID = String.valueOf(parentComponent.getID());
            containerBuilder.setTextID(containerTextID).setType(parentXlatType)
                    .setGuiCompType(parentEventComponentType).setUIDs(eventBuilder.getUID());
            componentBuilder.setContainers(Arrays.asList(containerBuilder.build()));

            // The short form reads parentShort:parentID,faultShort:faultID; with short
            // descriptions A and B and IDs 2 and 5, it is A:2,B:5. The long form uses the full
            // descriptions, separated by spaces and " , ".
            eventBuilder
                    .setComponentsShort(
                            parentXlatType.getShortDescription() + ":" + containerTextID + ","
                                    + xlatType.getShortDescription() + ":" + componentTextID).setComponentsLong(
                            parentXlatType.getDescription() + " " + parentComponent.getID() + " , "
                                    + xlatType.getDescription() + " " + faultComponent.getID());
        } else {
            // Without a parent, the short form is the fault xlat's full description plus the ID,
            // and the long form is only the display name.
            eventBuilder.setComponentsShort(xlatType.getDescription() + " " + faultComponent.getID()).setComponentsLong(
                    faultComponent.getDisplayName());
        }

        eventBuilder.setComponents(Arrays.asList(componentBuilder.build()));

        final TPDEvent event = eventBuilder.build();
        events.add(event);

        return event;
    }

    /**
     * Return the new unique Event sequence.
     *
     * @param events the existing events
     * @return The next available unique sequence.
     */
    protected static long getEventSequence(List<TPDEvent> events) {
        // Example: sequences 3, 7 and 5 give 8, and an empty list gives 1.
        long nextEventSequence = 1;
        for (final TPDEvent event : events) {
            if (event.getSequence() >= nextEventSequence) {
                nextEventSequence = event.getSequence() + 1;
            }
        }
        return nextEventSequence;
    }
}
