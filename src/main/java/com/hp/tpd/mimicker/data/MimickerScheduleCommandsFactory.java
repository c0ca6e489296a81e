/*
 * Records an array's scheduler operations and writes Java source that replays them.
 * getObjectForRecorder pulls the operations from the auth tracker keyed by the array UID.
 * generateJava writes a subclass named after this class plus the given name, whose static
 * getDefault returns the connector's schedule commands, rebuilt through helper methods that
 * Recorder.printMethods writes.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.tracker.TPDTclDataTrackerFactory;
import com.zennoro.inform.data.array.TPDStorageArray;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MimickerScheduleCommandsFactory extends MimickerAbstractFactory
{

    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<String>>()
    {
    };

    public TypeReference getTypeReference()
    {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array)
    {
        return TPDTclDataTrackerFactory.getInstance().getAuthTracker(array.getUID()).getSchedulerOperations();
    }

    public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException
    {
        // The output path is dest, a slash, then this class's simple name with name appended and
        // ".java"; FileNotFoundException is thrown if the file cannot be created.
        PrintStream out = new PrintStream(
                dest + '/' + MimickerScheduleCommandsFactory.class.getSimpleName() + name + ".java");
        out.println(MimickerAbstractFactory.HEADER);
        out.println("public class " + MimickerScheduleCommandsFactory.class.getSimpleName() + name + " extends "
                + MimickerScheduleCommandsFactory.class.getSimpleName());
        out.println("{");
        out.println("public static List<String> getDefault() {");

        List<String> scheduleCommands = connector.getScheduleCommands();
        ArrayList<String> list = null;
        // With no commands, getDefault returns an empty list literal and list stays null, so
        // printMethods is handed null.
        if (scheduleCommands == null)
        {
            out.println("return new ArrayList();");
        }
        else
        {
            // The list is a Recorder proxy so that each add is captured; the emitted getDefault
            // body calls getArrayList_1, which this code expects printMethods to write for this
            // recorded list.
            list = (ArrayList<String>) Recorder.newProxyInstance(ArrayList.class);
            for (String command : scheduleCommands)
            {
                list.add(command);
            }
            out.println("return getArrayList_1() ;");

        }
        out.println("}");
        Recorder.printMethods(out, list);
        out.println("}");

        out.flush();
        out.close();
    }

}
