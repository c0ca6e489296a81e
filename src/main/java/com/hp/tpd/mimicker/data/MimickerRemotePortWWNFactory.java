/*
 * Maintains the map from port LPID to remote-port WWNs. When recording, LPIDs are gathered from an
 * array's ports and sent to the connector in one query. generateJava writes that result as the
 * body of getDefault in a generated subclass source file. getDefaultDataFromJsonFile turns the
 * string keys loaded from JSON into TPDLpid keys. The getRemotePortWWNs overloads then serve
 * lookups against that map, throwing TPDOperationException for a null or unknown LPID.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MimickerRemotePortWWNFactory extends MimickerAbstractFactory {
    /**
     * The raw Map type makes Jackson read keys as Strings, which is why getDefaultDataFromJsonFile
     * rebuilds the map with TPDLpid keys.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<Map>() {
    };

    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) {
        return cliConnector.getRemotePortWWNs(getLpIDs(array.getPortsMap()));
    }

    /**
     * Hides the parent's static method of the same signature and post-processes its result. A null
     * or empty source map yields a new empty HashMap.
     */
    public static <T> T getDefaultDataFromJsonFile(Class<? extends MimickerAbstractFactory> baseFactoryClass, Class<? extends Configuration> configClass, String jsonFileName) throws Exception {
        Map<?, List<BigInteger>> jsonLpidToRemotePortWwnsMap = MimickerAbstractFactory.getDefaultDataFromJsonFile(baseFactoryClass, configClass, jsonFileName);
        Map<TPDLpid, List<BigInteger>> remotePortWwns = new HashMap<>();
        if (jsonLpidToRemotePortWwnsMap != null && jsonLpidToRemotePortWwnsMap.isEmpty() == false) {

            Set<?> lpidStringSet = jsonLpidToRemotePortWwnsMap.keySet();
            for (Object lpidObj : lpidStringSet) {
                // Keys that are already TPDLpid need no conversion
                if (remotePortWwns.isEmpty() && lpidObj instanceof TPDLpid) {
                    return (T) jsonLpidToRemotePortWwnsMap;
                }

                String lpidString = (String) lpidObj;
                // Each key string is parsed into a TPDLpid. Its WWN list is fetched with the
                // original string key, since the source map is still keyed by strings.
                TPDLpid tpdLpid = Configuration.createLpid(lpidString);
                remotePortWwns.put(tpdLpid, jsonLpidToRemotePortWwnsMap.get(lpidString));
            }
        }

        return (T) remotePortWwns;
    }

    static int port_counter = 0;

    public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException {
        String filename = dest + "/MimickerRemotePortWWNFactory" + name + ".java";
        PrintStream out = new PrintStream(filename);
        out.println(MimickerAbstractFactory.HEADER);
        out.println("public class MimickerRemotePortWWNFactory" + name + " extends MimickerRemotePortWWNFactory");
        out.println("{");
        out.println("public static Map getDefault() {");
        // The connector is queried twice: once for the port map, and once for the WWNs of every
        // non-null LPID collected from it.
        Map<TPDLpid, List<BigInteger>> portwwns = connector.getRemotePortWWNs(getLpIDs(connector.getPorts(TPDPortType.UNKNOWN)));
        StringBuilder block = new StringBuilder();
        // The map is written as statements into block, and the returned variable name is what the
        // generated getDefault returns. That is why block is printed before the return line.
        String varName = Recorder.emitMapBlock(portwwns, block, true);
        out.println(block);
        out.println("return " + varName);
        out.println(";");
        out.println("}");
        // Helper methods are printed after getDefault but before the closing brace, so they sit
        // inside the generated class.
        Recorder.printMethods(out, portwwns);
        out.println("}");
        out.flush();
        out.close();
    }

    //===============================================================================
    // Methods that simulate Port operations
    //===============================================================================

    /**
     * @param tpdLpid         contains the LPID to get the remote port's WWNs for.
     * @param remotePortWWNs  contains the remote port's WWN.
     * @return                A list of remote port's WWN.
     * @throws TPDOperationException  Called when an exception occurs for getRemotePortWWNs
     */
    protected static List<BigInteger> getRemotePortWWNs(TPDLpid tpdLpid, Map<TPDLpid, List<BigInteger>> remotePortWWNs) throws TPDOperationException {
        // A null LPID and an LPID absent from the map are rejected separately. An LPID that is
        // present returns whatever list is stored for it.
        if (tpdLpid == null) {
            throw new TPDOperationException("TPDLpid can not be null", 1);
        }
        if (!remotePortWWNs.containsKey(tpdLpid)) {
            throw new TPDOperationException("port does not exist", 1);
        }
        return remotePortWWNs.get(tpdLpid);
    }

    /**
     * @param tpdLpids        contains the LPID(s) to get the remote port's WWN(s) for.
     * @param remotePortWWNs  contains the remote port's WWN.
     * @return                A list of remote port's WWN(s).
     * @throws TPDOperationException  Called when an exception occurs for getRemotePortWWNs
     */
    protected static Map<TPDLpid, List<BigInteger>> getRemotePortWWNs(List<TPDLpid> tpdLpids, Map<TPDLpid, List<BigInteger>> remotePortWWNs) throws TPDOperationException {
        // A null or empty list is rejected. Each LPID goes through the single-LPID overload, so
        // the first unknown one aborts the whole call and no partial map is returned. Duplicate
        // LPIDs collapse into one entry.
        if (tpdLpids == null || tpdLpids.size() == 0) {
            throw new TPDOperationException("port require for the operation", 1);
        }
        Map<TPDLpid, List<BigInteger>> retMap = new HashMap<>();
        for (TPDLpid lpid : tpdLpids) {
            List<BigInteger> portWWNs = getRemotePortWWNs(lpid, remotePortWWNs);
            if (remotePortWWNs != null) {
                retMap.put(lpid, portWWNs);
            }
        }
        return retMap;
    }

    /**
     * Returns the tpdLpIds for the passed TPDPort Map.
     * @param ports the TPDPort Map.
     * @param <T>   the TPDPort type.
     * @return          the tpdLpIds for the passed TPDPort map
     */
    private static <T extends TPDPort> List<TPDLpid> getLpIDs(Map<TPDPortType, List<T>> ports) {
        // Never returns null: a null map or a map without values gives an empty list. Ports whose
        // lpid is null are skipped, and the order follows the map's value iteration.
        List<TPDLpid> tpdLpIds = new ArrayList<>();
        if(ports == null) {
            return tpdLpIds;
        }
        Collection<List<T>> tpdPorts = ports.values();
        if(tpdPorts == null ||  tpdPorts.size() <= 0) {
            return tpdLpIds;
        }
        for(List<T> tpdList : tpdPorts) {
            for(TPDPort port : tpdList) {
                if(port.getLpid() != null) {
                    tpdLpIds.add(port.getLpid());
                }
            }
        }
        return tpdLpIds;
    }
}
