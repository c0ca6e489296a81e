package com.hp.tpd.mimicker.data;
import com.hp.tpd.mimicker.data.multiarray.ArrayComponents;
import com.hp.tpd.mimicker.data.multiarray.MAConfigurationGenerator;
import com.hp.tpd.mimicker.data.sim.ConfigurationSim;
import com.hp.tpd.mimicker.util.ClassLoaderAwareObjectInputStream;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.test.helpers.Mimickers;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.env.TPDBattery;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.provisioning.TPDQos;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.task.TPDScheduleTask;
import com.zennoro.inform.data.task.op.TPDRemoveTasks;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import org.codehaus.plexus.util.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Configuration implements Serializable {

    private static Logger logger = Logger.getLogger(Configuration.class);

    protected static JSONObject components = null;
    protected TPDStorageArray array;
    protected List<TPDArrayTask> tasks;
    protected List<TPDScheduleTask> scheduleTasks;
    protected DataTrackerInfo dataTrackerInfo;
    protected List<TPDQos> qosList;
    protected String userName = "3paradm";

    public void removeSchedule(TPDBaseOp removeSched) {
        // Removes schedules by name, not by UID.
        ConfigUtil.removeTPDBaseObjectByName(removeSched.getName(), scheduleTasks);
    }

    public List<TPDArrayTask> getTasks() {
        return tasks;
    }

    public void setTasks(List<TPDArrayTask> tasks) {
        this.tasks = tasks;
    }

    public TPDArrayTask createTask(String name, String shortDescription) throws TPDException {
        TPDArrayTask task = MimickerArrayTaskFactory.createTask(name, shortDescription, array.getArrayUID(), tasks,
                dataTrackerInfo, userName);
        return task;
    }

    public void removeTask(TPDBaseOp removeTask) throws TPDException {
        MimickerArrayTaskFactory.removeTask(removeTask, tasks);
    }

    public void removeTasks(TPDRemoveTasks removeTasks) throws TPDException {
        MimickerArrayTaskFactory.removeTasks(removeTasks, tasks);
    }

    public List<TPDQos> getQosList() {
        return qosList;
    }

    public void setQosList(List<TPDQos> qosList) {
        this.qosList = qosList;
    }

    public static Configuration createDefaultConfiguration() throws Exception {
        Configuration config;
        config = new ConfigurationSim();
        config.setUserName("3parssmc");
        return config;
    }

    public static Configuration createDefaultConfiguration(Properties properties) throws Exception {
        Configuration config;
        config = new ConfigurationSim(properties);
        config.setUserName("3parssmc");
        return config;
    }

    public static Configuration createConfiguration(Mimickers mimicker) throws Exception {
        if (mimicker.shouldAdjust()) {
            // The WWN string is parsed as decimal here, unlike the hex parse of the UID in the
            // overload below.
            return clone(newConfig(mimicker), mimicker.getArrayUID(), mimicker.getSerialNumber(), new BigInteger(mimicker.getWwn()), mimicker.name());
        }
        return newConfig(mimicker);
    }

    public static Configuration createConfiguration(Mimickers mimicker, JSONObject components, String newUid, String newSerial, String newName, String newIpAddress) throws Exception {
        Configuration config = newConfig(mimicker);
        config.setUserName("3paradm");
        TPDStorageArray array = config.getArray();
        array.setIpAddress(newIpAddress);
        // The WWN is newUid read as hexadecimal, e.g. "1A" gives 26. The IP address was set on the
        // source before cloning so that the copy carries it.
        Configuration newConfig = clone(config, newUid, newSerial, new BigInteger(newUid, 16), newName);
        newConfig.setComponents(components);
        return newConfig;
    }

    public void setComponents(JSONObject components) throws Exception {
        MAConfigurationGenerator setConfig = MAConfigurationGenerator.newInstance(this);
        setConfig.setup();

        try {
            // Components are applied in enum order. Keys absent from the JSON are skipped.
            for (ArrayComponents comp : ArrayComponents.values()) {
                if (components.has(comp.toString())) {
                    Object namesOrCount = components.get(comp.toString());
                    comp.setComponent(setConfig, namesOrCount);
                }
            }
            // VLUNs and remote copy are updated only when both keys of the pair are present. A
            // non-string value makes getString throw.
            if (components.has(ArrayComponents.VLUNTemplate.toString()) && components.has(ArrayComponents.ActiveVLUN.toString())) {
                setConfig.updateVluns(components.getString(ArrayComponents.VLUNTemplate.toString()), components.getString(ArrayComponents.ActiveVLUN.toString()));
            }
            if (components.has(ArrayComponents.RCGroup.toString()) && components.has(ArrayComponents.RCVolume.toString())) {
                setConfig.updateRemoteCopy(components.getString(ArrayComponents.RCGroup.toString()), components.getString(ArrayComponents.RCVolume.toString()));
            }

            setConfig.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private static Configuration newConfig(Mimickers mimicker) throws InstantiationException, IllegalAccessException,
            ClassNotFoundException, IOException, NoSuchMethodException, SecurityException, IllegalArgumentException, InvocationTargetException, Exception {
        final Configuration config;
        Properties properties = null;
        String configurationClassName = mimicker.getConfigurationClassName();
        String configurationPropFileName = mimicker.getConfigurationPropFileName();


        // Components supplied by the mimicker replace the shared static field. The property file
        // is then not loaded, so the class is built without properties.
        JSONObject mimickerComponent = mimicker.getComponents();
        if(mimickerComponent != null){
            components = mimickerComponent;
        } else if (configurationPropFileName != null) {
            properties = loadPropsFromFile(configurationPropFileName);
        }

        if (configurationClassName == null) {
            config = createDefaultConfiguration(properties);
        } else {
            try {
                Class clazz = Class.forName(configurationClassName);
                // With properties, the named class must declare a constructor taking Properties.
                // Without them it needs a no-arg constructor.
                if (properties != null) {
                    Constructor constructor = clazz.getDeclaredConstructor(new Class[]{Properties.class});
                    Object[] arguments = {properties};
                    config = (Configuration) constructor.newInstance(arguments);
                } else {
                    config = (Configuration) clazz.newInstance();
                }
            } catch (IllegalAccessException | InstantiationException | ClassNotFoundException e) {
                e.printStackTrace();
                throw e;
            }
        }

        TPDStorageArray array = config.getArray();
        array.setIsMimicker(true);

        if (mimicker.shouldRenameArray()) {
            array.setName(StringUtils.capitalise(mimicker.name().toLowerCase()));
        }
        config.setUserName(mimicker.getUsername());

        // Starts a new watcher thread on every call that has a property file.
        if (configurationPropFileName != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    config.watchPropFile(configurationPropFileName);
                }
            }).start();
        }

        return config;
    }


    public static Configuration createConfiguration(String arrayUID, String serialNumber, String wwn) throws Exception {
        Configuration config;
        config = createDefaultConfiguration();

        Configuration aClone = clone(config, arrayUID, serialNumber, new BigInteger(wwn));
        return aClone;
    }

    public static Configuration clone(Configuration source, String newArrayUID, String newSerialNumber, BigInteger newWwn) throws Exception {
        return clone(source, newArrayUID, newSerialNumber, newWwn, source.getArray().getName());
    }

    /**
     * Copies source by serializing it and reading it back, giving each object a fresh UID and the
     * new array UID on the way out. The source objects are changed in place while being written,
     * so source must not be reused after this call.
     */
    public static <T extends Configuration> Configuration clone(T source, final String newArrayUID, final String newSerialNumber, final BigInteger newWwn, String newName) throws Exception {
        final Map<String, String> oldToNewUid = new HashMap<>();
        T clone = null;
        final String originalArrayUid = source.getArray().getArrayUID();
        final ClassLoader classLoader = source.getClass().getClassLoader();

        // Starts with a 64 MiB buffer. The whole object graph is held in memory twice, as bytes
        // and as the copy.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(64 * 1024 * 1024);
        ObjectOutputStream mutatingObjectStream = null;

        ClassLoaderAwareObjectInputStream in = null;

        try {
            // Serializes the source while assigning fresh UIDs and the new array UID to its objects
            mutatingObjectStream = new ObjectOutputStream(baos) {
                {
                    enableReplaceObject(true);
                }

                @Override
                protected Object replaceObject(Object obj) {
                    // Objects are handled in the order the stream reaches them. A child is renamed
                    // only if its parent was written earlier and so already has a new UID in
                    // oldToNewUid. Otherwise its UID and parent UID are left as they were.
                    if (obj instanceof TPDBaseObject) {
                        TPDBaseObject baseObj = (TPDBaseObject) obj;
                        // Maps the old array UID to the new one. This lets children whose parent
                        // UID is the array UID resolve to newArrayUID.
                        oldToNewUid.put(baseObj.getArrayUID(), newArrayUID);

                        // The storage array keeps its own UID and array UID here. It gets its new
                        // identity from the setters called after the read.
                        if (!(baseObj instanceof TPDStorageArray)) {
                            // Upper-cased to keep one letter case for UIDs. The old UID is
                            // recorded even when the parent lookup below fails.
                            String newUID = java.util.UUID.randomUUID().toString().toUpperCase();
                            String oldUID = baseObj.getUID();
                            oldToNewUid.put(baseObj.getUID(), newUID);
                            if (StringUtils.isNotEmpty(baseObj.getParentUID())) {
                                String newParentUID = oldToNewUid.get(baseObj.getParentUID());
                                if (StringUtils.isEmpty(newParentUID)) {
                                    System.out.println("*** Parent UID cannot be retrieved for " + baseObj);
                                } else {
                                    baseObj.setParentUID(newParentUID);
                                    baseObj.setUID(newUID);
                                    
                                    // Batteries hold their node's UID as a plain field, not as a
                                    // parent link. They are repointed here so they still match the
                                    // node's new UID.
                                    if (baseObj instanceof TPDControllerNode) { 
                                    	TPDControllerNode n = (TPDControllerNode) baseObj;
                                    	List<TPDBattery> batObjs = n.getBatteries();
                                    	for (TPDBattery bat : batObjs) {
                                    		// A battery with no node UID is logged and skipped,
                                    		// not failed.
                                    		if (bat.getNodeUID() == null) {
                                    			logger.error("*** NODE UID for TPDBattery is null for: " + baseObj);
                                    			continue;
                                    		}
                                    		
                                    		if (bat.getNodeUID().equals(oldUID)) {
                                    			bat.setNodeUID(newUID);
                                    		}
                                    	}                                    	
                                	}                                                                       
                                }
                            } else {
                                System.out.println("*** Parent UID is null for " + baseObj);
                            }
                            if (StringUtils.isEmpty(baseObj.getUID()))
                                System.out.println("*** UID is null for " + baseObj);
                            baseObj.setArrayUID(newArrayUID);
                        }

                        return obj;
                    }
                    // Every serialized string has each occurrence of the old array UID replaced,
                    // including occurrences inside longer strings such as names or paths.
                    if (obj instanceof String) {
                        String s = (String) obj;
                        return s.replace(originalArrayUid, newArrayUID);
                    }
                    return obj;
                }
            };

            mutatingObjectStream.writeObject(source);
            // Drops the local reference before the copy is read, so the source graph can be
            // collected while the copy is built.
            source = null;
            System.gc();

            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            in = new ClassLoaderAwareObjectInputStream(bais, classLoader);

            //noinspection unchecked
            clone = (T) in.readObject();
            clone.getArray().setSerialNumber(newSerialNumber);
            clone.getArray().setWWN(newWwn);
            clone.getArray().setName(newName);
            
            // change the ID
            clone.getArray().setID(System.currentTimeMillis());
            
            clone.setVvLdMap(ConfigUtil.createVvLdMap());

            in.close();
            clone.postClone();
            return clone;
        } catch (IOException e) {
            e.printStackTrace();
            // An I/O failure returns null rather than throwing, so callers must check for null.
            return null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            throw new Exception("ClassNotFoundException while reading cloned object data", e);
        } finally {
            if (mutatingObjectStream != null) {
                try {
                    mutatingObjectStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                in.close();
            }
        }
    }

    protected void postClone() throws TPDException {

    }

    protected void setDefaultDataFromJsonFile() throws Exception {
        // The class name minus "Configuration", e.g. ConfigurationSim gives "Sim".
        setDefaultDataFromJsonFile(getClass().getSimpleName().replace(Configuration.class.getSimpleName(), ""));
    }

    protected void setDefaultDataFromJsonFile(String mimickerName) throws Exception {
        setDefaultDataFromJsonFile(getClass(), mimickerName);
    }

}
