/*
 * Records and replays volume statistics. It fetches them for an array through the stats manager,
 * generates a Java source file whose static getDefault returns statistics captured from a live
 * connector as a literal list, and looks up one record by name.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.stats.TPDVolumeStatsRecord;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.List;

public class MimickerVolumeStatsFactory extends MimickerAbstractFactory
{

    /**
     * Describes the list type of the recorded data so it can be read back as volume statistics
     * records.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDVolumeStatsRecord>>()
                                                      {
                                                      };

    @Override
    public TypeReference getTypeReference()
    {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException
    {
        return api.getStatsManager().getVolumesStats(array);
    }

    private static String PACKAGES = "import com.zennoro.inform.data.stats.*; \n";

    public static void generateJava(final TPDConnector connector, final String name, final String dest)
             throws FileNotFoundException
    {
        // The file and class names both end with the given suffix, and the class extends this
        // factory.
        final PrintStream out = new PrintStream(dest + "/MimickerVolumeStatsFactory" + name + ".java");
        out.println(HEADER);
        out.println(PACKAGES);

        out.println("public class MimickerVolumeStatsFactory" + name + " extends MimickerVolumeStatsFactory");
        out.println("{");

        out.println("public static List<TPDVolumeStatsRecord> getDefault() {");

        // Reads the data at generation time, so the generated method returns a fixed snapshot.
        final List<TPDVolumeStatsRecord> vstats = connector.getVolumesStats();

        out.println("return ");
        Recorder.emitList(vstats, out);
        out.println(";");
        out.println("}");
        Recorder.printMethods(out, vstats);

        out.println("}");
        out.flush();

        out.close();
    }

    public static TPDVolumeStatsRecord getByName(List<TPDVolumeStatsRecord> volStats, String name)
    {

        // A null name or list gives null, and otherwise the first record whose name matches is
        // returned.
        if (name == null || volStats == null)
        {
            return null;
        }
        for (TPDVolumeStatsRecord volume : volStats)
        {
            if (name.equals(volume.getName()))
            {
                return volume;
            }
        }
        return null;
    }

}
