/*
 * Records the spare chunklets reported by the CLI connector and writes a Java subclass whose
 * getDefault returns them as literals. Recorder.printMethods then adds more methods into the same
 * class body before it is closed.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.layout.TPDChunklet;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.List;

public class MimickerSpareChunkletFactory extends MimickerAbstractFactory {
  private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDChunklet>>() {
  };

  @Override
  public TypeReference getTypeReference() {
    return TYPE_REFERENCE;
  }

  @Override
  public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException {
    return cliConnector.getSpareChunklets();
  }

  /**
   * Printed after HEADER so the generated source can name TPDChunklet.
   */
  private static String PACKAGES = "import com.zennoro.inform.data.layout.TPDChunklet;\n";

  public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException {
    PrintStream out = new PrintStream(dest + "/MimickerSpareChunkletFactory" + name + ".java");
    out.println(HEADER);
    out.println(PACKAGES);
    out.println("public class MimickerSpareChunkletFactory" + name + " extends MimickerSpareChunkletFactory");
    out.println("{");
    out.println("public static List<TPDChunklet> getDefault() {");
    List<TPDChunklet> spareChunklets = connector.getSpareChunklets();
    out.println("return ");
    // The connector's list is passed to emitList as is, with no null substitution.
    Recorder.emitList(spareChunklets, out);
    out.println(";");
    out.println("}");
    // Printed before the closing brace, so any methods printMethods emits become members of the
    // generated class.
    Recorder.printMethods(out, spareChunklets);
    out.println("}");

    out.flush();
    out.close();
  }
}
