/*
 * Records and replays the VLUNs of VVols. Recording reads them from the data store by array UID,
 * and generation writes a Java class whose static getDefault returns the VLUNs a live connector
 * reports, as a literal list.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.vvol.TPDVlunVVol;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.List;

public class MimickerVvolVlunFactory extends MimickerAbstractFactory
{

    /**
     * Recorded data is read back as a list of plain VLUN objects.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDVlun>>()
                                                      {
                                                      };

    @Override
    public TypeReference getTypeReference()
    {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(final TPDConnector cliConnector, final TPDStorageArray array) throws TPDException
    {
        // Reads from the data store, keyed by the VLUN-VVol type and the array's UID, and does not
        // ask the connector.
        return dataStore.get(TPDVlunVVol.class, array.getUID());
    }

    private static String PACKAGES = "import com.zennoro.inform.data.vvol.*;\n";

    public static void generateJava(final TPDConnector connector, final String name, final String dest)
             throws FileNotFoundException, TPDException
    {
        // The generated class is named after the given suffix and extends this factory.
        final PrintStream out = new PrintStream(dest + "/MimickerVvolVlunFactory" + name + ".java");
        out.println(HEADER);
        out.println(PACKAGES);

        out.println("public class MimickerVvolVlunFactory" + name + " extends MimickerVvolVlunFactory {");

        out.println("public static List<TPDVlun> getDefault() {");

        // The connector is asked twice, once with each value of its flag, and both results are
        // merged into one list before being written out.
        final List<TPDVlun> vluns = ConfigUtil.mergeList(
                                                         connector.getVvolVluns(true),
                                                         connector.getVvolVluns(false));

        out.println("return ");
        Recorder.emitList(vluns, out);
        out.println(";");
        out.println("}");
        Recorder.printMethods(out, vluns);

        out.println("}");
        out.flush();

        out.close();
    }

}
