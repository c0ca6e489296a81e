package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.PrettyPrinter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.guava.GuavaModule;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.datastore.immutable.IList;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class provides common methods for marshalling and unmarshalling TPD
 * Java objects to JSON (JavaScript Object Notation). It uses Jackson from
 * FasterXML.
 */
public class MimickerJsonSerializer
{

    /**
     * Constant for the Mimicker package
     */
    private static final String MIMICKERS_PACKAGE = MimickerAbstractFactory.class.getPackage().getName();

    /**
     * ObjectMapper for Mimicker JSON 'data' serialization and deserialization.
     */
    private static ObjectMapper MIMICKER_OBJECT_MAPPER = new ObjectMapper();

    static
    {
        // Configure MIMICKER_OBJECT_MAPPER
        // see Jackson JavaDoc to see more specifics about each mapper/serialization configuration
        MIMICKER_OBJECT_MAPPER.enable(SerializationFeature.INDENT_OUTPUT);
        // Objects with no serializable fields are written as {} instead of raising an error.
        MIMICKER_OBJECT_MAPPER.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
        // Default typing writes the class name alongside values whose declared type is abstract,
        // an interface, Object or an array, so files read back into the same concrete classes.
        MIMICKER_OBJECT_MAPPER.enableDefaultTyping(ObjectMapper.DefaultTyping.NON_CONCRETE_AND_ARRAYS);
        // Auto-detection is turned off for every accessor first and then re-enabled for fields of
        // any visibility. Only fields, private ones included, are written and read; getters and
        // setters are ignored.
        MIMICKER_OBJECT_MAPPER.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE);
        MIMICKER_OBJECT_MAPPER.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        // Fields added or removed since a file was written are ignored on read instead of failing
        // it.
        MIMICKER_OBJECT_MAPPER.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        MIMICKER_OBJECT_MAPPER.registerModule(new GuavaModule());
        MIMICKER_OBJECT_MAPPER.getSerializationConfig();
    }

    /**
     * Static getter for the configured ObjectMapper.
     * 
     * @return the ObjectMapper - instance of Jackson's ObjectMapper.
     */
    public static ObjectMapper getMimickerObjectMapper()
    {
        return MIMICKER_OBJECT_MAPPER;
    }

    /**
     * This method serializes an Object to file with the desired name into
     * the specified/given directory.
     * 
     * @param jsonDir the parent directory into which to serialize and store the json.
     * @param javaObjects the object to be serialized.
     * @param jsonFileName the desired/resulting file name which will be generated in the directory.
     * @param typeReference the type used by the writer.
     * @return the resulting json File representation.
     * @throws Exception if an I/O or JSON serialization exception occurs.
     */
    public static <T> File serializeDefaultDataToJsonFile(Path jsonDir, Object javaObjects, String jsonFileName,
            TypeReference<T> typeReference)
            throws Exception
    {
        // clean up
        javaObjects = prepareForSerialization(javaObjects, jsonFileName);

        boolean prettyPrint = true;
        String fileName = jsonFileName + ".json";
        // For example, "hosts" becomes hosts.json inside jsonDir, and an existing file of that
        // name is overwritten.
        File jsonFile = new File(jsonDir.toFile(), fileName);
        ObjectWriter writer = MIMICKER_OBJECT_MAPPER.writer()
                .with(prettyPrint ? (PrettyPrinter) new DefaultPrettyPrinter() : (PrettyPrinter) null)
                .withType(typeReference);

        // Okay, serialize the list to json
        writer.writeValue(jsonFile, javaObjects);
        return jsonFile;
    }

    /**
     * This method tidies up collection types as necessary to prepare the object for serialization.
     * Collections are copied into an ArrayList, and synchronized collection fields of known
     * factories are replaced by standard collection types.
     * 
     * @param javaObjects the javaObject (POJO) to prepare for serialization.
     * @param factoryName the factory that's producing this Object.
     * @return the object prepared for serialization; collections are returned as an ArrayList.
     * @throws Exception if the serialization preparation steps fail.
     */
    private static Object prepareForSerialization(Object javaObjects, String factoryName) throws Exception
    {
        // A null object is passed through, and the writer then writes JSON null.
        if(javaObjects == null)
            return null;

        // if it's a core Java Collection type, replicate into an ArrayList
        if(javaObjects instanceof Collection)
            javaObjects = new ArrayList<>((Collection<?>)javaObjects);

        else if(javaObjects instanceof IList)
            javaObjects = new ArrayList<>(((IList<?>)javaObjects).cloneList());

        // call implementation specific extensions as needed
        if(factoryName.contains("MimickerStorageArrayFactory"))
            convertFromSynchronizedObject(javaObjects, "availDevSpeeds");
        else if(factoryName.contains("MimickerDataTrackerFactory"))
        {
            // transfer from synchronized collections to standard collection types.
            List<String> synchronizedObjectNames = Arrays.asList("operationPermMap",
                    "userRoleOpPermMap",
                    "rbacRightsDescrMap",
                    "rbacRolesList",
                    "schedulerOperations",
                    "interfacesMap",
                    "constantsMap",
                    "xlatMap",
                    "xlatOpMap",
                    "sys2uiTypesMap",
                    "portPersonaList",
                    "hostPersonaList",
                    "hostFiltPersonaList",
                    "hostOsPersonaList");

            for(String fieldName : synchronizedObjectNames)
                convertFromSynchronizedObject(javaObjects, fieldName);

        }
        else if(factoryName.contains("MimickerHostFactory"))
            for(TPDHost tpdHost : (List<TPDHost>)javaObjects)
                convertFromSynchronizedObject(tpdHost, "hostStates");

        return javaObjects;
    }

    /**
     * Chain a conversion of an Object {@code field} from a Synchronized Collection type to
     * a serialization-friendly Collection type, such as HashMap, HashSet, ArrayList, etc.
     *
     * @param classInstance The host of the field. The containing 'class' instance (POJO).
     * @param fieldName The name of the field whose type we'll attempt to fix.
     * @throws Exception if the conversion fails.
     */
    private static void convertFromSynchronizedObject(Object classInstance, String fieldName)
            throws Exception
    {
        // The field must be declared directly on the runtime class of classInstance, not
        // inherited. Otherwise NoSuchFieldException propagates to the caller.
        Field field = classInstance.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);
        Object existingValue = field.get(classInstance);
        if(existingValue != null)
        {
            // Wrappers from Collections.synchronizedMap, synchronizedList and newSetFromMap are
            // private nested JDK classes, so they are recognised by class name suffix. Values of
            // any other type stay unchanged.
            String classType = existingValue.getClass().getName();
            if(classType.endsWith("SynchronizedMap"))
            {
                // The replacement is written into the live object, so after serialization the
                // instance holds a plain, unsynchronized copy.
                field.set(classInstance, new HashMap((Map<?, ?>)existingValue));
            }
            else if(classType.endsWith("SynchronizedList") || classType.endsWith("SynchronizedRandomAccessList"))
            {
                field.set(classInstance, new ArrayList((List<?>)existingValue));
            }
            else if(classType.endsWith("SetFromMap"))
            {
                field.set(classInstance, new HashSet((Set<?>)existingValue));
            }
        }
    }
}
