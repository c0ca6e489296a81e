/*
 * Holds one perf run's metadata, read from a JSON file by Open, which PerfDB turns into os,
 * machine, job and array rows. Every string field starts as unknown and keeps that value when its
 * key is absent, and each element of the arrays list becomes an ArrayMetaInfo appended to
 * arrayConfigs.
 */
package com.hp.tpd.perftools.reader;

import com.hp.tpd.share.perftools.metacollector.ArrayMetaInfo;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
  Perf run meta information read from a json file.
 */
public class PerfMeta {
	String machineCpu="unknown";
	String osFamily="unknown";
  String guid="unknown";
  String ssmcVer="unknown";
  String datestr="unknown";
  String timestr="unknown";
	/**
	 * Each Open call appends to this list without clearing it, so opening two files accumulates
	 * the arrays of both.
	 */
	ArrayList<ArrayMetaInfo> arrayConfigs= new ArrayList<ArrayMetaInfo>();

	PerfMeta() {
	}

  //Read a json of the meta data and set field values for later access
	boolean Open( String file ) {

  	InputStream	is;
		try {
    		// Returns false when the file cannot be read or the JSON is malformed or has a key of
    		// the wrong type; fields assigned before the error keep their new values.
    		is=new FileInputStream(file);
    		String jsonTxt=IOUtils.toString(is,"UTF-8");

	    	JSONObject perfMetaObj=new JSONObject(jsonTxt);

				if ( perfMetaObj.has("uuid") ) {
					guid=perfMetaObj.getString("uuid");
				}
				if ( perfMetaObj.has("ssmcversion") ) {
					ssmcVer=perfMetaObj.getString("ssmcversion");
				}
				if ( perfMetaObj.has("date") ) {
					datestr=perfMetaObj.getString("date");
				}
				if ( perfMetaObj.has("time") ) {
					timestr=perfMetaObj.getString("time");
				}

				// Only machine.cpu and operatingsystem.family are read from these nested objects.
				if ( perfMetaObj.has("machine") ) {
	    		JSONObject machineObj=perfMetaObj.getJSONObject("machine");
	    		if ( machineObj.has("cpu") ) {
	    			machineCpu=machineObj.getString("cpu");
					}
				}

				if ( perfMetaObj.has("operatingsystem") ) {
	    		JSONObject osObj=perfMetaObj.getJSONObject("operatingsystem");
	    		if ( osObj.has("family") ) {
					osFamily=osObj.getString("family");
					}
				}

				if ( perfMetaObj.has("arrays") ) {
	    		JSONArray storageArrays=perfMetaObj.getJSONArray("arrays");
	    		for ( int i=0; i<storageArrays.length(); i++ ) {
						JSONObject arrayObj=storageArrays.getJSONObject(i);
		    		String configName="unknown";
		    		String arraySimulated="false";
		    		String tpdVer="unknown";
		    		String model="unknown";
						if ( arrayObj.has("configname") ) {
		    			configName=arrayObj.getString("configname");
						}
						if ( arrayObj.has("arraysimulated") ) {
		    			arraySimulated=arrayObj.getString("arraysimulated");
						}
						if ( arrayObj.has("tpdver") ) {
		    			tpdVer=arrayObj.getString("tpdver");
						}
						if ( arrayObj.has("model") ) {
		    			model=arrayObj.getString("model");
						}

	    			ArrayMetaInfo ami=new ArrayMetaInfo();
	    			ami.configName=configName;
	    			ami.tpdver=tpdVer;
	    			ami.model=model;

		    		// Any value other than the exact text true is stored as false.
		    		if ( arraySimulated.contentEquals("true") ) {
							ami.simulated="true";
            } else {
							ami.simulated="false";
						}

            String nbvvs="0";
      			String nbhosts="0";
      			String nbdisks="0";
    				if ( arrayObj.has("nbvvs") ) {
      				nbvvs=arrayObj.getString("nbvvs");
						}
    				if ( arrayObj.has("nbhosts") ) {
      				nbhosts=arrayObj.getString("nbhosts");
						}
    				if ( arrayObj.has("nbdisks") ) {
      				nbdisks=arrayObj.getString("nbdisks");
						}

      			// Absent counts parse as 0; non-numeric text makes parseInt throw
      			// NumberFormatException, which neither catch block handles, so it propagates out
      			// of Open.
      			ami.NbVVs=Integer.parseInt(nbvvs);
      			ami.NbHosts=Integer.parseInt(nbhosts);
      			ami.NbDisks=Integer.parseInt(nbdisks);

	    			arrayConfigs.add(ami);
        } //each array
			} //only if array info
    	is.close();
  	} catch (JSONException ex) {
  			ex.printStackTrace();
  			return false;
  	} catch (IOException ex) {
  			ex.printStackTrace();
  			return false;
  	}
  	return true;
	}
}
