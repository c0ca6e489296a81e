/*
 * Builds mock federation objects for a simulated array, and can capture a live federation into a
 * generated Java class. getObjectForRecorder reads the array's federation through the shared api,
 * and generateJava writes a subclass whose getDefault() returns that recorded object as Java
 * source. createFederation and joinFederation both go through createFederationInner, so the two
 * differ only in where the UUID comes from: create makes a fresh random one and join takes the one
 * carried by the op. Both then add a single member built from the array and the op's port lists.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.federation.TPDFedPortInfo;
import com.zennoro.inform.data.federation.TPDFedSystem;
import com.zennoro.inform.data.federation.TPDFederation;
import com.zennoro.inform.data.federation.op.TPDBaseFederationOp;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.List;
import java.util.UUID;

public class MimickerFederationFactory extends MimickerAbstractFactory {
    /**
     * Keeps the generic type TPDFederation, so callers of getTypeReference bind a single
     * federation object rather than a list.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<TPDFederation>() {
    };

    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException {
        // Looks the federation up by the array's UID and hands whatever the manager returns,
        // including null, to the recorder unchanged.
        return api.getFederationManager().getFederation(array.getUID());

    }

    /**
     * Printed right after HEADER so the generated class can name the federation data types that
     * the emitted expression builds.
     */
    private static String PACKAGES = "" + "import com.zennoro.inform.data.federation.*;\n";

    /**
     * Create a Java file which contains a subclass of this whose getDefault()
     * returns the federation recorded from the connector, followed by the
     * methods the recorder prints for that object.
     *
     * @param connector the connector the federation is read from.
     * @param name the suffix of the generated class name.
     * @param dest the directory the generated file is written to.
     */
    public static void generateJava(TPDConnector connector, String name, String dest)
            throws FileNotFoundException, TPDException {
        // The file name joins dest, the class prefix and name, so dest "/tmp" with name "A" gives
        // /tmp/MimickerFederationFactoryA.java; an existing file of that name is truncated.
        PrintStream out = new PrintStream(dest + "/MimickerFederationFactory" + name + ".java");

        out.println(HEADER);
        out.println(PACKAGES);

        out.println("public class MimickerFederationFactory" + name + " extends MimickerFederationFactory");
        out.println("{");

        // When the connector reports no federation, the else branch still emits a getDefault()
        // that returns null, so the generated class has that method in either case.
        TPDFederation fedObj = connector.getFederation();
        String arrayUid = connector.getArray().getArrayUID();
        if (fedObj != null) {
            TPDFederation federation = fedObj;

           // The array UID is written as a static field only in this branch, so the
           // null-federation class has no arrayUid field.
           out.println("static String arrayUid =\"" + arrayUid + "\";");
            out.println("public static TPDFederation getDefault() {");
            out.println("return ");
            // emitObject must print a single Java expression, because it sits between the printed
            // "return " and ";".
            Recorder.emitObject(fedObj, out);
            out.println(";");
            out.println("}");

            Recorder.printMethods(out, fedObj);
        } else {
            out.println("public static TPDFederation getDefault() {");
            out.println("return null; \n }");
        }

        out.println("}");
        out.flush();
        out.close();

    }

    protected static TPDFederation createFederation(TPDStorageArray array, TPDBaseFederationOp createFed) throws TPDOperationException {

        // Uses only the op's name here, so the federation gets a fresh random UUID before the
        // array is added as its member.
        TPDFederation fed = createFederation(array, createFed.getName());
        fed.addFedMember(createFedMember(array, createFed));
        return fed;
    }

    public static TPDFederation joinFederation(TPDStorageArray array, TPDBaseFederationOp joinFed) throws TPDOperationException {

        // Passes the op's UUID through, so the joined federation carries the same UUID as the
        // federation it joins.
        TPDFederation fed = joinFederation(array, joinFed.getName(), joinFed.getFedUUID());
        fed.addFedMember(createFedMember(array, joinFed));
        return fed;
    }

    public static TPDFederation createFederation(TPDStorageArray array, String name) {
        // Each call makes a new random UUID, so two federations created with the same name still
        // get different UUIDs.
        String uuid = UUID.randomUUID().toString();
        return createFederationInner(array, name, uuid);
    }

    protected static TPDFederation joinFederation(TPDStorageArray array, String name, String uuid) {
        return createFederationInner(array, name, uuid);
    }

    private static TPDFederation createFederationInner(TPDStorageArray array, String name, String uuid) {
        TPDFederation fed = new TPDFederation(name);
        fed.setFedUUID(uuid);
        fed.setArrayName(array.getName());
        fed.setArrayUID(array.getUID());
        // Every mock federation starts in NORMAL state, and its UID is derived from the array's
        // UID by TPDUidUtil.
        fed.setOverallState(TPDOverallState.NORMAL);
        TPDUidUtil.setUID(array.getUID(), fed);
        return fed;
    }

    private static TPDFedSystem createFedMember(TPDStorageArray array, TPDBaseFederationOp fedOp) {
        // Both port lists stay null when the op carries no fed system; the member is always typed
        // "FED" with a null last argument.
        List<TPDFedPortInfo> hostPorts = null;
        List<TPDFedPortInfo> peerPorts = null;
        if (fedOp.getFedSystem() != null) {
            hostPorts = fedOp.getFedSystem().getHostPorts();
            peerPorts = fedOp.getFedSystem().getPeerPorts();
        }
        return new TPDFedSystem(array.getName(), array.getUID(), "FED", hostPorts, peerPorts, null);
    }

}
