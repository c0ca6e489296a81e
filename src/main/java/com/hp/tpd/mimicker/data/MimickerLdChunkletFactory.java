package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.layout.TPDLdChunklet;
import com.zennoro.inform.data.provisioning.TPDLd;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * This class provides methods to assist in unmarshalling JSON data and marshalling into
 * Mimicker's java objects.
 */
public class MimickerLdChunkletFactory extends MimickerAbstractFactory
{

    /**
     * The anonymous subclass keeps the generic element type, so Jackson reads each entry as a
     * TPDLdChunklet.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDLdChunklet>>()
    {
    };

    @Override
    public TypeReference getTypeReference()
    {

        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array)
    {

        List<TPDLdChunklet> ldChunklets = new ArrayList<>();
        // Chunklets are appended in the order of getLds(). LDs that report null chunklets
        // contribute nothing.
        for(TPDLd ld : cliConnector.getLds())
        {
            List<TPDLdChunklet> chunklets = cliConnector.getLdChunklets(ld.getName());
            if(chunklets != null)
            {
                ldChunklets.addAll(chunklets);
            }
        }
        return ldChunklets;
    }

    private static String PACKAGES = "import com.zennoro.inform.data.layout.TPDLdChunklet;\n";

    /**
     * Generates a Java factory class holding the LD chunklets of the connected array.
     * 
     * @param connector the connector to the storage array.
     * @param name the name of the array.
     * @param dest the destination directory to store the java factory for the array.
     * @throws FileNotFoundException if the java factory file cannot be created.
     * @see Recorder
     */
    public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException
    {
        List<TPDLd> lds = connector.getLds();

        // The name is embedded in the generated class name, so it must be valid identifier text.
        // An existing file at this path is replaced.
        PrintStream out = new PrintStream(dest + "/MimickerLdChunkletFactory" + name + ".java");
        out.println(HEADER);
        // imports
        out.println(PACKAGES);

        // The generated subclass exposes a static getDefault() that returns the recorded chunklets
        // as a list literal.
        out.println("public class MimickerLdChunkletFactory" + name + " extends MimickerLdChunkletFactory");
        out.println("{");
        out.println("public static List<TPDLdChunklet> getDefault() {");

        List<TPDLdChunklet> ldChunklets = new ArrayList<>();

        for(TPDLd ld : lds)
        {
            List<TPDLdChunklet> chunklets = connector.getLdChunklets(ld.getName());
            if(chunklets != null)
            {
                ldChunklets.addAll(chunklets);
            }
        }

        out.println("return ");
        Recorder.emitList(ldChunklets, out);
        out.println(";");

        out.println("}");
        Recorder.printMethods(out, ldChunklets);

        out.println("}");

        out.flush();
        out.close();
    }

    protected static List<TPDLdChunklet> getLdChunklets(String ldName, List<TPDLdChunklet> chunklets, List<TPDLd> lds)
    {
        List<TPDLdChunklet> ldChunklets = new ArrayList<>();
        TPDLd ld = ConfigUtil.getTPDBaseObjectByName(ldName, lds);
        if(ld != null && chunklets != null)
        {
            for(TPDLdChunklet tpdLdChunklet : chunklets)
            {
                // Returns only chunklets whose LD ID equals the ID of the LD named ldName. The
                // result is an empty list, never null, when the name is unknown or chunklets is
                // null.
                if(tpdLdChunklet.getLdID() == ld.getID())
                {
                    ldChunklets.add(tpdLdChunklet);
                }
            }
        }
        return ldChunklets;
    }
}
