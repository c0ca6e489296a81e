package com.zennoro.inform.api.internal.poll;

import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.TPDConnectorFactory;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.comm.TPDCommInfo;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.datastore.TPDDataStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads an array's objects from its connector into the data store. A poll of one component
 * replaces the data store's objects of that component's classes for the array, so an empty answer
 * drops them; when a connector call answers null, only the classes in the answer are replaced. A
 * full poll reads every component, and the first full poll of an array completes its initial
 * global load.
 */
public final class TPDPollExecutor
{
    /** The components a full poll reads, by the names of TPDEventComponentType. */
    static final List<String> COMPONENTS = Arrays.asList("SYSTEM", "NODE", "CAGE", "DISK", "PORT", "HOST", "CPG",
            "LD", "VOLUME", "VLUN", "OBJECT_SET", "DOMAIN", "USER", "TASK", "ALERT", "CAPACITY", "REMOTE_COPY", "QOS",
            "TEMPLATE", "FEDERATION", "FILE_STORAGE_POOL", "VFS");

    private static final TPDPollExecutor INSTANCE = new TPDPollExecutor();

    private final Set<String> loaded = ConcurrentHashMap.newKeySet();

    /** The classes of the objects each component has given, by component. */
    private final Map<String, Set<Class<?>>> classes = new ConcurrentHashMap<>();

    private TPDPollExecutor()
    {
    }

    public static TPDPollExecutor getInstance()
    {
        return INSTANCE;
    }

    /**
     * Polls the array of the connection: all components when full, else the system only.
     */
    public void execute(TPDCommInfo commInfo, boolean full)
    {
        String arrayUID = commInfo.getArrayUID();
        if (full)
        {
            for (String component : COMPONENTS)
            {
                poll(arrayUID, component);
            }
            loaded.add(arrayUID);
        }
        else
        {
            poll(arrayUID, "SYSTEM");
        }
    }

    /**
     * Polls one component of the array; a component this executor does not read gives a full
     * poll.
     */
    public void execute(String arrayUID, TPDEventComponentType type)
    {
        String name = type.name();
        if (COMPONENTS.contains(name))
        {
            poll(arrayUID, name);
        }
        else
        {
            for (String component : COMPONENTS)
            {
                poll(arrayUID, component);
            }
        }
    }

    public boolean isInitialLoadComplete(String arrayUID)
    {
        return arrayUID != null && loaded.contains(arrayUID);
    }

    private void poll(String arrayUID, String component)
    {
        TPDConnector connector = TPDConnectorFactory.getInstance().getConnector(arrayUID);
        if (connector == null)
        {
            return;
        }
        List<TPDBaseObject> objects = new ArrayList<>();
        switch (component)
        {
            case "SYSTEM":
                add(objects, connector.getArray());
                break;
            case "NODE":
                addAll(objects, connector.getNodes());
                break;
            case "CAGE":
                addAll(objects, connector.getCages());
                break;
            case "DISK":
                addAll(objects, connector.getDisks());
                break;
            case "PORT":
                Map<TPDPortType, List<TPDPort>> ports = connector.getPorts(TPDPortType.UNKNOWN);
                if (ports != null)
                {
                    ports.values().forEach(l -> addAll(objects, l));
                }
                break;
            case "HOST":
                addAll(objects, connector.getHosts());
                addAll(objects, connector.getHostPaths());
                addAll(objects, connector.getHostAgents());
                break;
            case "CPG":
                addAll(objects, connector.getCpgs());
                break;
            case "LD":
                addAll(objects, connector.getLds());
                break;
            case "VOLUME":
                addAll(objects, connector.getVolumes());
                break;
            case "VLUN":
                addAll(objects, connector.getVluns(true));
                addAll(objects, connector.getVluns(false));
                break;
            case "OBJECT_SET":
                addAll(objects, connector.getObjSets());
                break;
            case "DOMAIN":
                addAll(objects, connector.getDomains());
                break;
            case "USER":
                addAll(objects, connector.getUsers());
                break;
            case "TASK":
                addAll(objects, connector.getTasks());
                break;
            case "ALERT":
                addAll(objects, connector.getAlerts());
                break;
            case "CAPACITY":
                addAll(objects, connector.getCapacity());
                break;
            case "REMOTE_COPY":
                add(objects, connector.getRemoteCopy());
                break;
            case "QOS":
                addAll(objects, connector.getQos());
                break;
            case "TEMPLATE":
                addAll(objects, connector.getTemplates());
                break;
            case "FEDERATION":
                add(objects, connector.getFederation());
                addAll(objects, connector.getPeers());
                break;
            case "FILE_STORAGE_POOL":
                addAll(objects, connector.getFileStoragePools());
                break;
            case "VFS":
                addAll(objects, connector.getVirtualFileServers());
                break;
            default:
                throw new IllegalArgumentException("Unknown component " + component);
        }
        Set<Class<?>> known = classes.computeIfAbsent(component, c -> ConcurrentHashMap.newKeySet());
        boolean answered = !objects.removeIf(Objects::isNull);
        objects.forEach(o -> known.add(o.getClass()));
        if (answered)
        {
            TPDDataStore.getInstance().put(objects, arrayUID, known.toArray(new Class<?>[0]));
        }
        else if (!objects.isEmpty())
        {
            TPDDataStore.getInstance().put(objects, arrayUID);
        }
    }

    /** Adds the object; a null, for a call the connector did not answer, is added as null. */
    private static void add(List<TPDBaseObject> objects, TPDBaseObject object)
    {
        if (object == null || object.getUID() != null)
        {
            objects.add(object);
        }
    }

    private static void addAll(List<TPDBaseObject> objects, Collection<? extends TPDBaseObject> list)
    {
        if (list == null)
        {
            objects.add(null);
        }
        else
        {
            for (TPDBaseObject o : list)
            {
                add(objects, o);
            }
        }
    }
}
