/*
 * Records, replays and edits VVol detail data. Recording asks the CLI connector for the details,
 * generation writes a Java class whose static getDefault returns the captured details as a literal
 * list, and removal drops an entry by name from a given list.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.vvol.TPDVvolDetail;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.List;

public class MimickerVvolFactory extends MimickerAbstractFactory
{

    /**
     * Tells the reader that the recorded data is a list of VVol detail objects.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDVvolDetail>>()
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
        // Unlike the array argument, only the CLI connector is used here.
        return cliConnector.getVvolDetails();
    }

    private static String PACKAGES = "import com.zennoro.inform.data.vvol.*;\n";

    public static void generateJava(final TPDConnector connector, final String name, final String dest)
             throws FileNotFoundException, TPDException
    {
        // The generated class is named after the given suffix and extends this factory.
        final PrintStream out = new PrintStream(dest + "/MimickerVvolFactory" + name + ".java");
        out.println(HEADER);
        out.println(PACKAGES);

        out.println("public class MimickerVvolFactory" + name + " extends MimickerVvolFactory {");

        out.println("public static List<TPDVvolDetail> getDefault() {");

        // Fetched while the file is written, so the generated code holds a fixed snapshot.
        final List<TPDVvolDetail> vvolDetails = connector.getVvolDetails();

        out.println("return ");
        Recorder.emitList(vvolDetails, out);
        out.println(";");
        out.println("}");
        Recorder.printMethods(out, vvolDetails);

        out.println("}");
        out.flush();

        out.close();
    }

    public static void removeVvol(final TPDBaseOp removeVvol, final List<TPDVvolDetail> vvolDetails) throws TPDException
    {
        // Changes the passed list in place, matching the entry by the operation's name.
        ConfigUtil.removeTPDBaseObjectByName(removeVvol.getName(), vvolDetails);
    }

}
