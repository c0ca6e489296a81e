/*
 * Builds Configuration objects from a JSON file: the file is parsed, the object under its first
 * top-level name is taken, and each of its entries becomes one configuration. Missing "Mimicker"
 * and "InServ" values fall back to defaults. The shared static counter
 * MimickerSystemGenerator.totalConfigurationsCreated numbers each configuration and seeds its
 * generated serial number and IP address.
 */
package com.hp.tpd.test.helpers;

import com.hp.tpd.mimicker.data.Configuration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.json.JSONObject;

public class ConfigurationGenerator {

	/**
	 * Creates a configuration List based on input user file
	 */
	public static List<Configuration> getConfigurationList(final String userFileName) throws Exception {

		File f = new File(userFileName);
		if (!f.exists()) { throw new FileNotFoundException("Configuration is unable to locate file " + userFileName
				+ ".The Mimicker searched at " + new File(".").getAbsolutePath());

		}
		JSONObject json;
		try (InputStream is = new FileInputStream(userFileName)) {
			json = new JSONObject(IOUtils.toString(is));
		}
		// Only the object under the first name getNames returns is read; any other top-level
		// entries are ignored.
		String[] appName = JSONObject.getNames(json);
		JSONObject arrayProps = json.getJSONObject(appName[0]);
		return getConfigurationList(arrayProps);
	}

	public static List<Configuration> getConfigurationList(JSONObject arrayProps) throws Exception {

		List<Configuration> configurationList = new ArrayList<>();
		String[] arrayNames = JSONObject.getNames(arrayProps);
		// getNames gives null when arrayProps has no keys, so an empty object yields an empty
		// list.
		if (arrayNames != null) {
			for (String arrayName : arrayNames) {

				// The counter is raised before use, so the first configuration ever created gets
				// 1; being static, it keeps counting across calls.
				MimickerSystemGenerator.totalConfigurationsCreated++;
				JSONObject components = arrayProps.getJSONObject(arrayName);

				String mimickerName;
				if (components.has("Mimicker")) {
					mimickerName = components.getString("Mimicker"); // Gets the required Mimicker
				} else {
					// Use the default
					mimickerName = "SIMULATOR";
				}

				String serialNumber;
				if (components.has("InServ")) {
					serialNumber = components.getString("InServ"); // Gets the required inserv number
				} else {
					// Use the default
					serialNumber = Mimickers.generateSerialNumber(MimickerSystemGenerator.totalConfigurationsCreated);
				}

				// The IP address is always generated from the counter and never read from the
				// JSON.
				String ipAddress = Mimickers.generateIpAddress(MimickerSystemGenerator.totalConfigurationsCreated);

				// Enum valueOf matches the name exactly, case included, and throws
				// IllegalArgumentException for an unknown name.
				Mimickers mimicker = Mimickers.valueOf(mimickerName);
				String uid = Mimickers.generateArrayUID(serialNumber);

				configurationList.add(Configuration.createConfiguration(mimicker, components, uid, serialNumber, arrayName, ipAddress));
			}
		}
		return configurationList;
	}

}
