package com.hp.tpd.perftools.reader;

import com.hp.tpd.share.perftools.metacollector.ArrayConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads performance file sets from one directory into a freshly recreated database. It uses the
 * array configurations read from arrayConfigs.json in that same directory.
 */
public class PerfReader {

	ArrayList<ArrayConfig> listArrayConfigs = new ArrayList<ArrayConfig>();

	/**
	 * Reads the performance files found in the given directory and loads them into the database.
	 * 
	 * @param refDirPerfData
	 * @param dbuser
	 * @param dbpswd
	 */
	public void readPerfData(String refDirPerfData, String dbuser,
			String dbpswd) {

		try {
			// The MySQL JDBC driver is registered before PerfDB connects. If the driver class
			// cannot be loaded, the process exits with -1 rather than continuing.
			Class.forName("com.mysql.jdbc.Driver").newInstance();
		} catch (Exception ex) {
			System.exit(-1);
		}

		// retrieve arrayConfigs.json from the main perfreader directory
		
		String arrayConfigsFile = refDirPerfData +  "/arrayConfigs.json";
		
		// This must run before PerfDB is built, because listArrayConfigs is passed to its
		// constructor. A missing or malformed file only prints a stack trace, leaving the list
		// empty or partial.
		loadArrayConfigs(arrayConfigsFile);

		String perfFilesLocation = refDirPerfData;
		File directory = new File(perfFilesLocation);
		File[] directoryContentList = directory.listFiles();
		if (directoryContentList == null) {
			System.out.println("Cannot read performance data directory [" + perfFilesLocation + "]");
			return;
		}

		PerfDB perfDB = new PerfDB(dbuser, dbpswd, listArrayConfigs);

		// The database is dropped and recreated on every run, so each run replaces everything
		// loaded before.
		perfDB.DeletePerfDataDB();
		perfDB.CreatePerfDataDB();
		perfDB.CreatePerfDataTables();

		ArrayList<File> filesToProcessList = new ArrayList<File>();

		// ssmcperf-1.1-5b0a0e2b-c04d-4bd0-b056-4aa1ec3cb916.meta
		// ssmcperf-1.1-5b0a0e2b-c04d-4bd0-b056-4aa1ec3cb916.data
		
		// ssmcperfe2e-1.1-5b0a0e2b-c04d-4bd0-b056-4aa1ec3cb916.data

		// for each of the files we find, keep the perf files with a known prefix
		String delim = "-";
		for (File file : directoryContentList) {
			// Only the top level is scanned; subdirectories are skipped.
			if (file.isFile()) {
				String filename = file.getName();
				String ver = "unknown";
				String prefix = "unknown";
				// For example, "ssmcperf-1.1-5b0a...data" gives prefix "ssmcperf" and version
				// "1.1". Names with fewer than two tokens keep "unknown" and are dropped.
				String[] tokens = filename.split(delim);
				if (tokens.length >= 2) {
					prefix = tokens[0].trim();
					ver = tokens[1].trim();
				}

				// if version in list of understood versions then add it to the array list for further processing
				
				if (prefix.contentEquals("ssmcperf") || prefix.contentEquals("ssmcperfe2e")) {
					if (IsVersionSupported(ver)) {
						filesToProcessList.add(file);
					}
				}

			}
		}

		// Each pass takes the first remaining file and pulls out every other file sharing its
		// UUID. Each file is therefore consumed exactly once, and the loop ends when the list is
		// empty.
		while (filesToProcessList.size() > 0 ) {
		
			String dataFile = "unknown";
			String e2edataFile = "unknown";
			String metaFile = "unknown";
		
			StringBuilder perfFileCategory = new StringBuilder("unknown");
			StringBuilder perfFileVersion = new StringBuilder("unknown");
			StringBuilder perfFileUUID = new StringBuilder("unknown");
			StringBuilder perfFileType = new StringBuilder("unknown");
			
			// .. we've got to get the uuids, .meta, .data..
			// could be e2e only if no vat data was generated for this testrun.
			
			File f1 = filesToProcessList.remove(0);
			
			String filename1 = f1.getName();
			
			// get the vars filled in from perf file
			chunkUpFilename(filename1,perfFileCategory,perfFileVersion,perfFileUUID,perfFileType);
			
			if (perfFileType.toString().contentEquals(".meta") ) {
				metaFile = filename1;
			} else if (perfFileType.toString().contentEquals(".data" ) && perfFileCategory.toString().contentEquals("ssmcperf") ) {
				dataFile = filename1;
			} else if (perfFileType.toString().contentEquals(".data" ) && perfFileCategory.toString().contentEquals("ssmcperfe2e") ) {
				e2edataFile = filename1;
			}
			
			// Without a full UUID there is no partner search, so a lone file always ends up
			// reported as a mismatch.
			if  (perfFileUUID.length() > 0 && !perfFileUUID.toString().contentEquals("unknown")) {
				
				// try and find this perf file pairs meta and data files..
				
				int searchIndex = 0;
				boolean done = false;
				
				// A match is removed without advancing searchIndex, because the next element
				// shifts into that slot. Only non-matches advance the index.
				while (!done && searchIndex < filesToProcessList.size() ) {
				
					File f2 = filesToProcessList.get(searchIndex);
					String filename2 = f2.getName();
					
					StringBuilder perfFileCategoryLookup = new StringBuilder("unknown");
					StringBuilder perfFileVersionLookup = new StringBuilder("unknown");
					StringBuilder perfFileUUIDLookup = new StringBuilder("unknown");
					StringBuilder perfFileTypeLookup = new StringBuilder("unknown");
					
					// get the vars filled in from perf file
					chunkUpFilename(filename2,perfFileCategoryLookup,perfFileVersionLookup,perfFileUUIDLookup,perfFileTypeLookup);
					
					if (perfFileUUIDLookup.toString().contentEquals(perfFileUUID)) {
				
						if (perfFileTypeLookup.toString().contentEquals(".meta")) {
							metaFile = filename2;
						} else if (perfFileTypeLookup.toString().contentEquals(".data" ) && perfFileCategoryLookup.toString().contentEquals("ssmcperf") ) {
							dataFile = filename2;
						} else if (perfFileTypeLookup.toString().contentEquals(".data" ) && perfFileCategoryLookup.toString().contentEquals("ssmcperfe2e") ) {
							e2edataFile = filename2;
						}
				
						filesToProcessList.remove(searchIndex);
				
						// if we've grabbed all we think will map to this meta and data files to process
				
						if (!metaFile.contentEquals("unknown") && !dataFile.contentEquals("unknown")  &&   !e2edataFile.contentEquals("unknown") ) {
							done = true;
						}
					} else {
						searchIndex++;
					}
				}
			} // if have uuid.. otherwise we don't know what to match on
			
			// A set is loaded only with a meta file plus at least one of the two data files. If
			// the same kind of file is found twice, the later one wins.
			if (metaFile.contentEquals("unknown") || (dataFile.contentEquals("unknown") && e2edataFile.contentEquals("unknown") ) ) {
				System.out.println("Mismatch performance file, meta [" + metaFile + "] data [" + dataFile + "]");
			} else {
		
				Load(perfFilesLocation, metaFile, dataFile,e2edataFile,perfDB);
			}
		}

		perfDB.Close();
	}

	/**
	 * Entries are appended, so a second call duplicates them. Each entry needs configname, vvs,
	 * hosts, disks and varratio.
	 */
	public void loadArrayConfigs(String arrayConfigsFile) {
		try {
			InputStream is = new FileInputStream(
					arrayConfigsFile);

			String jsonTxt = IOUtils.toString(is, "UTF-8");

			JSONObject configurations = new JSONObject(jsonTxt);

			JSONArray storageArrays = configurations.getJSONArray("arrayconfigs");

			for (int i = 0; i < storageArrays.length(); i++) {
				JSONObject arrayObj = storageArrays.getJSONObject(i);

				String configname = arrayObj.getString("configname");
				int nbvvs = arrayObj.getInt("vvs");
				int nbhosts = arrayObj.getInt("hosts");
				int nbdisks = arrayObj.getInt("disks");
				// The float cast comes before dividing, so a varratio of 25 becomes 0.25; integer
				// division would give 0.
				Float varration = (float) arrayObj.getInt("varratio") / 100;

				ArrayConfig ac = new ArrayConfig(configname, nbvvs, nbhosts, nbdisks, varration);
				listArrayConfigs.add(ac);
			}

			is.close();
		} catch (JSONException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Fills the builders from a name of the form category-version-uuid.ext. The UUID is joined
	 * without dashes, so "5b0a0e2b-c04d-4bd0-b056-4aa1ec3cb916" becomes
	 * "5b0a0e2bc04d4bd0b0564aa1ec3cb916". The fileType keeps its dot, as in ".meta".
	 */
	public void chunkUpFilename(String filename, StringBuilder category, StringBuilder version, StringBuilder uuid, StringBuilder fileType) {
		
		String delim = "-";
		
		// Splitting at the last dot keeps the version's own dot, as in "1.1", inside the prefix.
		String perfFilePrefix1 = filename.substring(0, filename.lastIndexOf("."));
		String perfFilePostfix1 = filename.substring(filename.lastIndexOf("."));
		
		if (perfFilePostfix1.length()>0) {
			fileType.setLength(0);
			fileType.append(perfFilePostfix1);
		}

		// Check on the prefix to get more context, version, uuid, etc

		String perfFileCategory = "unknown";
		String perfFileVersion = "unknown";
		String perfFileUUID = "unknown";
		
		// ssmcperf-1.1-4baaaca8-a5f0-4e2b-91e6-d73ad5d33dac.data
		// ssmcperf-1.1-5b0a0e2b-c04d-4bd0-b056-4aa1ec3cb916.data
				
		// ssmcperf-1.1-5b0a0e2b-c04d-4bd0-b056-4aa1ec3cb916.meta
		
		// category, then version, then the uuid split over 5 dash separated parts
		
		String[] prefixTokens = perfFilePrefix1.split(delim);
		
		// The seven tokens are category, version and five UUID groups; any further tokens are
		// ignored. With fewer tokens, category, version and uuid are all set to "unknown".
		if (prefixTokens.length >= 7) {
			
			perfFileCategory = prefixTokens[0].trim();
			
			perfFileVersion = prefixTokens[1].trim();
		
			perfFileUUID =
					prefixTokens[2].trim() +		// 4dfad46c
					prefixTokens[3].trim() +		// 105a
					prefixTokens[4].trim() +		// 4f7f
					prefixTokens[5].trim() +		// ae02
					prefixTokens[6].trim();		// 92e8c517aff6
		}
		
		if (perfFileCategory.length()>0) {
			category.setLength(0);
			category.append(perfFileCategory);
		}

		if (perfFileVersion.length()>0) {
			version.setLength(0);
			version.append(perfFileVersion);
		}
		
		if (perfFileUUID.length()>0) {
			uuid.setLength(0);
			uuid.append(perfFileUUID);
		}
	}
	
	/**
	 * An absent data file is passed on as the path "unknown", not null.
	 */
	static void Load(String perfFilesLocation, String metaFile, String dataFile, String e2edataFile, PerfDB db) {

		String filePathPerfMeta = perfFilesLocation + "/" + metaFile;
		String filePathPerfData = "unknown";
		String filePathe2ePerfData = "unknown";

		// may not have a vat data file
		
		if (dataFile.length()>0 && !dataFile.contentEquals("unknown") ) {
			filePathPerfData = perfFilesLocation + "/" + dataFile;
		}
	
		// e2e datafiles not present for all scenarios
		
		if (e2edataFile.length()>0 && !e2edataFile.contentEquals("unknown") ) {
			filePathe2ePerfData = perfFilesLocation + "/" + e2edataFile;
		}
		
		PerfMeta perfMeta = new PerfMeta();
	
		perfMeta.Open(filePathPerfMeta);
	
		db.LoadPerfData(perfMeta, filePathPerfData, filePathe2ePerfData);
	}

	/**
	 * Only "1.1" is accepted; files with other versions are skipped without any message.
	 */
	static boolean IsVersionSupported(String ver) {

		if (ver.contentEquals("1.1")) {
			return true;
		}
		return false;
	}

}
