/*
 * Loads a JSON object from a file and serves its fields by key, throwing an exception that names
 * the sheet when a key is missing or holds the wrong type. Nested objects come back as child
 * Datasheets that share the parent's parsed data and carry a slash-joined name, such as
 * "base.json/nodes", for their messages.
 */
package com.hp.sp.test.helpers.sssc;

import com.hp.tpd.test.helpers.Utility;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;
import net.minidev.json.parser.ParseException;

/**
 * Read SP Datasheets from JSON files.
 */
public class Datasheet {

	/**
	 * Computed once at class initialisation from Utility.getBasePath() as <base>/sp/data, using
	 * the platform separator.
	 */
	public static final String DATASHEET_DIR = Utility.getBasePath() + File.separator + "sp" + File.separator + "data";

	private String name;
	private JSONObject jsonObject;
	
	public Datasheet(String filename) { 
		// The bare file name doubles as the sheet name used in error messages.
		this(filename, new File(DATASHEET_DIR, filename)); 
	}
	public Datasheet(String name, File file) {
        this.name = name;
		try (FileReader fileReader = new FileReader(file)) {
			// try-with-resources closes the reader on every path; the cast needs the top-level
			// JSON value to be an object, and a top-level array fails with a ClassCastException
			// that none of these catches handles.
			jsonObject = (JSONObject)JSONValue.parseWithException(fileReader);
		} catch (FileNotFoundException e) {
			throw new IllegalArgumentException("Cannot find datasheet file: " + file.getPath() + "  (" + e.getMessage() + ")");
		} catch (IOException e) {
			throw new RuntimeException("Failed to read datasheet file: " + file.getPath() + "  (" + e.getMessage() + ")");
		} catch (ParseException e) {
			throw new RuntimeException("Failed to parse datasheet file: " + file.getPath() + "  (" + e.getMessage() + ")");
		}
		
	}
	
	/**
	 * Wraps an already parsed object without copying it; getChildSheet uses this, so parent and
	 * child read the same JSONObject.
	 */
	protected Datasheet(String name, JSONObject jsonObject) {
		this.name = name;
		this.jsonObject = jsonObject;
	}

	public String get(String key) { 
		Object object = jsonObject.get(key);
		// A key whose JSON value is null is reported as missing too, since get returns null in
		// both cases.
		if (object == null) throw new IllegalArgumentException("Cannot find key \"" + key + "\" in " + name);
		// Non-string values come back as their toString text; for example, the number 2 gives "2".
		return (object instanceof String) ? (String)object : object.toString();
	}

	public JSONArray getArray(String key) { 
		Object object = jsonObject.get(key);
		if (object == null) throw new IllegalArgumentException("Cannot find key \"" + key + "\" in " + name);
		if (!(object instanceof JSONArray))
			throw new IllegalArgumentException("The object found by key \"" + key + "\" in " + name + " is a " + object.getClass().getName() + ", not a JSONArray.");
		return (JSONArray)object; 
	}

	public Datasheet getChildSheet(String key) { 
		Object object = jsonObject.get(key);
		if (object == null) throw new IllegalArgumentException("Cannot find key \"" + key + "\" in " + name);
		if (!(object instanceof JSONObject))
			throw new IllegalArgumentException("The object found by key \"" + key + "\" in " + name + " is a " + object.getClass().getName() + ", not a JSONObject.");
		// The child's name appends "/" and the key, so errors from a child read like: Cannot find
		// key "x" in sheet.json/child.
		return new Datasheet(name + "/" + key, (JSONObject)object); 
	}

}
