/*
 * Loads a JSON configuration file from the shared configuration directory and offers typed, keyed
 * lookups on its top-level object. Required lookups throw IllegalArgumentException naming the key
 * and the source. Optional lookups return null or an empty array instead. A nested object can be
 * wrapped as a child instance named after its parent plus "/" and the key, so errors in nested
 * lookups still show where the value sits.
 */
package com.hp.sp.test.configuration;

import com.hp.tpd.test.helpers.Utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;
import net.minidev.json.parser.ParseException;

public class ConfigurationData {
    /**
     * Shared zero-length result for absent optional arrays, which other classes in this package
     * also return; having no elements, it holds nothing a caller could change.
     */
    static final String[] EMPTY_ARRAY = new String[0];

    /**
     * Computed once when the class loads, so every filename given to the public constructor
     * resolves under the base path's sp/data/configuration folder.
     */
    public static final String CONFIGURATION_FILES_DIR = Utility.getBasePath() + File.separator + "sp" + File.separator + "data" + File.separator + "configuration";

    private String name;

    private JSONObject jsonObject;


    public ConfigurationData(String filename) {
        name = filename;
        File file = new File(CONFIGURATION_FILES_DIR, filename);
        FileReader fileReader = null;
        BufferedReader reader = null;
        try {
            fileReader = new FileReader(file);
            reader = new BufferedReader(fileReader);
            // The root must be a JSON object; a top-level array or scalar fails this cast with a
            // ClassCastException, which none of the catch blocks below turn into a message.
            jsonObject = (JSONObject) JSONValue.parseWithException(reader);
        } catch (FileNotFoundException e) {
            throw new RuntimeException("Cannot find configuration file: " + e.getMessage());
        } catch (IOException e) {
            throw new RuntimeException("Failed to read configuration file: " + file.getPath() + "  (" + e.getMessage() + ")");
        } catch (ParseException e) {
            throw new RuntimeException("Failed to parse configuration file: " + file.getPath() + "  (" + e.getMessage() + ")");
        } finally {
            // Errors while closing are swallowed so they cannot replace the parse result or an
            // exception already on its way out.
            try {
                if (reader != null) {
                    reader.close();
                    fileReader.close();
                }
            } catch (IOException e) {
                // Ignore
            }
        }
    }

    /**
     * Wraps an already parsed object without reading a file; the name serves only to label error
     * messages.
     */
    ConfigurationData(String name, JSONObject jsonObject) {
        this.name = name;
        this.jsonObject = jsonObject;
    }

    public Object get(String key) {
        return jsonObject.get(key);
    }

    public boolean exists(String key) {
        // A key mapped to JSON null counts as absent here, since get returns null for both cases.
        return jsonObject.get(key) != null;
    }

    public String getValue(String key) {
        Object obj = jsonObject.get(key);
        if (obj == null) {
            throw new IllegalArgumentException("Cannot find the required value of key \"" + key + "\" in " + name);
        }
        if (obj instanceof String) {
            return (String) obj;
        }
        // Numbers and booleans are turned into text, so a stored 22 comes back as "22".
        return obj.toString();
    }

    public String getOptionalValue(String key) {
        Object obj = jsonObject.get(key);
        if (obj != null && !(obj instanceof String)) {
            return obj.toString();
        }
        // Unlike getValue, a missing key or a JSON null gives null instead of an exception.
        return (String) obj;
    }

    public JSONArray getArray(String key) {
        Object obj = jsonObject.get(key);
        if (obj == null) {
            throw new IllegalArgumentException("Cannot find key \"" + key + "\" in " + name);
        }
        if (obj instanceof JSONArray) {
            return (JSONArray) obj;
        }
        throw new IllegalArgumentException("The object found by key \"" + key + "\" in " + name + " is a " + obj.getClass().getName() + ", not a JSONArray.");
    }

    public String[] getArrayValues(String key) {
        JSONArray array = getArray(key);
        String[] values = new String[array.size()];
        // Every element must be a String; a numeric element makes toArray throw
        // ArrayStoreException.
        array.toArray(values);
        return values;
    }

    public String[] getOptionalArrayValues(String key) {
        if (exists(key)) {
            return getArrayValues(key);
        } else {
            return EMPTY_ARRAY;
        }
    }

    public ConfigurationData getConfigurationObject(String key) {
        Object obj = jsonObject.get(key);
        if (obj == null) {
            throw new IllegalArgumentException("Cannot find key \"" + key + "\" in " + name);
        }
        if (obj instanceof JSONObject) {
            // The child wraps the same JSONObject under an extended name, so key "Net" inside
            // "sp.json" reports its errors as "sp.json/Net".
            return new ConfigurationData(name + "/" + key, (JSONObject) obj);
        }
        throw new IllegalArgumentException("The object found by key \"" + key + "\" in " + name + " is a " + obj.getClass().getName() + ", not a JSONObject.");
    }

    public JSONObject getJSONObject(String key) {
        Object obj = jsonObject.get(key);
        if (obj == null) {
            throw new IllegalArgumentException("Cannot find object of key \"" + key + "\" in " + name);
        }
        if (obj instanceof JSONObject) {
            // Unlike getConfigurationObject, this hands back the raw map, which carries no name
            // for error messages.
            return (JSONObject) obj;
        }
        throw new IllegalArgumentException("The object found by key \"" + key + "\" in " + name + " is a " + obj.getClass().getName() + ", not a JSONObject.");
    }
}
