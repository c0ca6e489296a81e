/*
 * Supplies remote virtual-port WWN data for the mimicker, keyed by port lpid. At recording time it
 * asks the federation manager utility for the WWNs of the array's peer ports. At load time it
 * turns the JSON map, whose keys arrive as strings, into a map keyed by TPDLpid with BigInteger
 * inner keys. The two protected lookup helpers then answer queries for one lpid or a list of lpids
 * against that converted map, throwing TPDOperationException for a null lpid, an unknown lpid or
 * an empty request.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.api.internal.util.TPDFederationManagerUtil;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.port.TPDPort;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MimickerRemoteVPortWWNFactory extends MimickerAbstractFactory
{

    /**
     * A raw Map is deserialized, so outer and inner keys come back as JSON strings;
     * getDefaultDataFromJsonFile rebuilds them as TPDLpid and BigInteger.
     */
    @SuppressWarnings("rawtypes")
    private static final TypeReference TYPE_REFERENCE = new TypeReference<Map>()
    {
    };

    public TypeReference getTypeReference()
    {
        return TYPE_REFERENCE;
    }

    @SuppressWarnings("rawtypes")
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array)
    {
        // Only peer ports that have an lpid are queried, because getLpIDs skips ports whose lpid
        // is null.
        return TPDFederationManagerUtil.getInstance().getRemoteVPortWWNs(array.getArrayUID(),
                getLpIDs(array.getPeerPorts()));
    }

    /**
     * json file have Map<String, Map<BigInteger,List<BigInteger>>>
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static <T> T getDefaultDataFromJsonFile(Class<? extends MimickerAbstractFactory> baseFactoryClass,
            Class<? extends Configuration> configClass, String jsonFileName) throws Exception
    {
        // The unchecked cast does not check the key types; the loops below find out at run time
        // whether the keys are still strings or already typed.
        Map<String, Map<BigInteger, List<BigInteger>>> jsonLpidToRemoteVPortWwnsMap = (Map<String, Map<BigInteger, List<BigInteger>>>) MimickerAbstractFactory
                .getDefaultDataFromJsonFile(baseFactoryClass, configClass, jsonFileName);
        Map<TPDLpid, Map<BigInteger, List<BigInteger>>> remoteVPortWwns = new HashMap<>();

        if (jsonLpidToRemoteVPortWwnsMap != null && !jsonLpidToRemoteVPortWwnsMap.isEmpty())
        {
            for (Object lpidObj : jsonLpidToRemoteVPortWwnsMap.keySet())
            {
                // remoteVPortWwns is empty only before the first put, so this test looks at the
                // first key alone; if that key is already a TPDLpid, the whole map is treated as
                // converted and returned as it is.
                if (remoteVPortWwns.isEmpty() && lpidObj instanceof TPDLpid)
                {
                    return (T) jsonLpidToRemoteVPortWwnsMap;
                }
                // Any key that is neither a TPDLpid on the first pass nor a String fails here with
                // ClassCastException.
                String lpidString = (String) lpidObj;
                TPDLpid tpdLpid = Configuration.createLpid(lpidString);
                Map<?, List<BigInteger>> jsonBigIntToListMap = jsonLpidToRemoteVPortWwnsMap.get(lpidString);
                Map<BigInteger, List<BigInteger>> bigIntToListMap = new HashMap<BigInteger, List<BigInteger>>();

                if (jsonBigIntToListMap != null && !jsonBigIntToListMap.isEmpty())
                {
                    for (Object bigIntObj : jsonBigIntToListMap.keySet())
                    {
                        // The inner map follows the same rule: a BigInteger first key means the
                        // map is taken whole, otherwise every key is parsed from its decimal
                        // string, for example "5001438" becomes BigInteger 5001438, and a
                        // non-numeric key throws NumberFormatException.
                        if (bigIntToListMap.isEmpty() && bigIntObj instanceof BigInteger)
                        {
                            bigIntToListMap = (Map<BigInteger, List<BigInteger>>) jsonBigIntToListMap;
                            break;
                        }
                        String bigIntString = (String) bigIntObj;
                        BigInteger bigInt = new BigInteger(bigIntString);
                        bigIntToListMap.put(bigInt, jsonBigIntToListMap.get(bigIntString));
                        Map map = jsonLpidToRemoteVPortWwnsMap.get(lpidString);
                    }
                }
                // An lpid whose inner map is null or empty still gets an entry, mapped to an empty
                // map, so later lookups find it rather than failing.
                remoteVPortWwns.put(tpdLpid, bigIntToListMap);
            }
        }
        return (T) remoteVPortWwns;
    }

    /**
     * containsKey is checked first so that an unknown lpid raises an error instead of returning
     * null; a key stored with a null value still returns null.
     */
    protected static Map<BigInteger, List<BigInteger>> getRemoteVPortWWNs(TPDLpid tpdLpid,
            Map<TPDLpid, Map<BigInteger, List<BigInteger>>> remoteVPortWWNs) throws TPDOperationException
    {
        if (tpdLpid == null)
        {
            throw new TPDOperationException("TPDLpid can not be null", 1);
        }
        if (!remoteVPortWWNs.containsKey(tpdLpid))
        {
            throw new TPDOperationException("port does not exist", 1);
        }

        return remoteVPortWWNs.get(tpdLpid);
    }

    /**
     * Lookups run in list order and the first unknown or null lpid aborts the whole call with no
     * partial result; duplicate lpids in the request collapse into one entry.
     */
    protected static Map<TPDLpid, Map<BigInteger, List<BigInteger>>> getRemoteVPortWWNs(List<TPDLpid> tpdLpids,
            Map<TPDLpid, Map<BigInteger, List<BigInteger>>> remoteVPortWWNs) throws TPDOperationException
    {
        if ((tpdLpids == null) || (tpdLpids.size() == 0))
        {
            throw new TPDOperationException("port require for the operation", 1);
        }

        Map<TPDLpid, Map<BigInteger, List<BigInteger>>> retMap = new HashMap<TPDLpid, Map<BigInteger, List<BigInteger>>>();

        for (TPDLpid lpid : tpdLpids)
        {
            Map<BigInteger, List<BigInteger>> portWWNs = getRemoteVPortWWNs(lpid, remoteVPortWWNs);
            if (remoteVPortWWNs != null)
            {
                retMap.put(lpid, portWWNs);
            }
        }

        return retMap;
    }

    /**
     * Returns an empty list, never null, when ports is null or empty; ports without an lpid are
     * left out, so the result can be shorter than the input.
     */
    public static <T extends TPDPort> List<TPDLpid> getLpIDs(List<T> ports)
    {
        List<TPDLpid> tpdLpIds = new ArrayList<TPDLpid>();

        if (ports != null && ports.size() > 0)
        {
            for (TPDPort port : ports)
            {
                if (port.getLpid() != null)
                {
                    tpdLpIds.add(port.getLpid());
                }
            }
        }

        return tpdLpIds;
    }
}
