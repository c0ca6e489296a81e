/*
 * Builds, through newInstance, a list of mimicker types from a JSON systems file; the object
 * itself only holds that list. The file is read whole, the first top-level name is taken as the
 * app, and each array under it adds one entry. The list therefore follows the order of
 * JSONObject.getNames, which need not match the file.
 */
package com.hp.tpd.test.helpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.json.JSONObject;

/**
 * Reads a mimicker systems file, {"App":{"Array1":{"Mimicker":"S950",...},...}}, into the list of
 * Mimickers it names, one per array; an array without "Mimicker" gets SIMULATOR.
 */
public class MimickerSystemGenerator {

	/**
	 * Shared count of the mimicker configurations created so far; it numbers the generated IP
	 * addresses and serial numbers.
	 */
	public static int totalConfigurationsCreated = 0;

	private final List<Mimickers> mimickerList;

	private MimickerSystemGenerator(List<Mimickers> mimickerList) {
		this.mimickerList = mimickerList;
	}

	public static MimickerSystemGenerator newInstance(final String userFileName) throws Exception {
		File f = new File(userFileName);
		// Fails early with the working directory in the message, since a relative file name is
		// resolved against it.
		if (!f.exists()) {
			throw new FileNotFoundException("Mimicker is unable to locate file " + userFileName
					+ ".The Mimicker searched at " + new File(".").getAbsolutePath());
		}
		JSONObject json;
		// try-with-resources closes the file even when reading or parsing fails.
		try (InputStream is = new FileInputStream(f)) {
			json = new JSONObject(IOUtils.toString(is));
		}
		List<Mimickers> mimickers = new ArrayList<>();
		// getNames returns null for an object with no names, so an empty file object or an app
		// with no arrays gives an empty list instead of an error.
		String[] appName = JSONObject.getNames(json);
		if (appName != null) {
			// With several top-level names, only the first is used and the rest are ignored.
			JSONObject arrayProps = json.getJSONObject(appName[0]);
			String[] arrayNames = JSONObject.getNames(arrayProps);
			if (arrayNames != null) {
				for (String arrayName : arrayNames) {
					JSONObject components = arrayProps.getJSONObject(arrayName);
					String mimickerName = components.has("Mimicker") ? components.getString("Mimicker") : "SIMULATOR";
					// valueOf throws IllegalArgumentException when the name is not a Mimickers
					// constant, so one wrong entry fails the whole file; getJSONObject above
					// likewise throws when an entry is not an object.
					mimickers.add(Mimickers.valueOf(mimickerName));
				}
			}
		}
		return new MimickerSystemGenerator(mimickers);
	}

	public List<Mimickers> getMimickerList() {
		// Hands out the list itself, not a copy.
		return mimickerList;
	}
}
