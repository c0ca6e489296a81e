/*
 * Stores performance-run results in a MySQL database named perfdata on the local server, creating
 * the database, its tables and its rows as needed. Two connections are opened lazily and cached:
 * one to the server alone, used to create or drop the database, and one to perfdata for everything
 * else; Close releases both. LoadPerfData drives a run: it resolves or inserts the operating
 * system, machine and job rows from a PerfMeta, links the job to its array configurations, then
 * parses one or two metric files into perfmetrics rows keyed by job and test class. Each get...ID
 * helper runs a select, inserts on a miss, then selects again, and returns 0 on failure, which
 * callers treat as a stop signal. The resultSet field is shared and overwritten by each lookup.
 */
package com.hp.tpd.perftools.reader;

import com.hp.tpd.share.perftools.metacollector.ArrayConfig;
import com.hp.tpd.share.perftools.metacollector.ArrayMetaInfo;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
  This class will interface with a database needed to store perf runs.
 */
public class PerfDB {
	/**
	 * Holds the result of the most recent lookup query; each ID helper and PrepareDBFromPerfMeta
	 * replace it, so it is only meaningful until the next such call.
	 */
	ResultSet resultSet=null;
	String username="unknown";
  String pswd="unknown";
	String dbname="perfdata";
	String dbpath="unknown";
	String serverpath="unknown";
	Connection serverConnection=null;
	Connection dbConnection=null;
	/**
	 * Upper bound on callname length; it sizes the perfmetrics.callname column in
	 * CreatePerfDataTables, and ParsePerfDataFile drops longer names, so both depend on this one
	 * value.
	 */
	final Integer MAXCALLNAMESIZE=255;
  /**
   * Known array layouts that getArrayConfigID uses to name an array whose configName is unknown;
   * it must be non-null whenever such an array is looked up, since size() is called on it.
   */
  ArrayList<ArrayConfig> listArrayConfigs;
	
	/**
	 * Builds both JDBC URLs from the credentials: dbpath selects the perfdata database on
	 * localhost port 3306, while serverpath names no database so it works before perfdata exists.
	 * No connection is opened here.
	 */
	PerfDB( String u, String p, ArrayList<ArrayConfig> lac ) {

    username=u;
    pswd=p;

    //Create database paths for connection/use
    dbpath="jdbc:mysql://localhost:3306/";
      dbpath+=dbname;
      dbpath+="?user=";
      dbpath+=username;
      dbpath+="&password=";
      dbpath+=pswd;
    serverpath="jdbc:mysql://localhost:3306";
      serverpath+="?user=";
      serverpath+=username;
      serverpath+="&password=";
      serverpath+=pswd;

    listArrayConfigs=lac;
	}

	/**
	 * Opens the server-level connection on the first call and reuses it afterwards; on
	 * SQLException it prints the error details and returns null, leaving the field null so a later
	 * call tries again.
	 */
	Connection GetServerConnection() {
		if ( serverConnection == null ) {
			try {
        serverConnection=DriverManager.getConnection(serverpath);
			} catch (SQLException ex) {
        // handle any errors
          System.out.println("Message: " + ex.getMessage());
          System.out.println("SQLState: " + ex.getSQLState());
          System.out.println("ErrorCode: " + ex.getErrorCode());

          return null;
			} 
		}
		return serverConnection;
	}

	/**
	 * Same lazy open-and-cache as GetServerConnection, but against dbpath, so it only succeeds
	 * once the perfdata database exists.
	 */
	Connection GetDBConnection() {
		if ( dbConnection == null ) {
			try {
        dbConnection=DriverManager.getConnection(dbpath);
			} catch (SQLException ex) {
        // handle any errors
          System.out.println("Message: " + ex.getMessage());
          System.out.println("SQLState: " + ex.getSQLState());
          System.out.println("ErrorCode: " + ex.getErrorCode());

          return null;
			} 
		}
		return dbConnection;
	}

	/**
	 * Closes whichever of the two cached connections were opened, printing any SQLException raised
	 * while closing.
	 */
	void Close() {
  	try {
  		if (serverConnection != null) {
  			serverConnection.close();
      }
  		if (dbConnection != null) {
  			dbConnection.close();
      }
  	} catch (SQLException se) {
    //close fail
  		se.printStackTrace();
  	} 
  } 

	/**
	 * Returns false when no database connection is available or the OS lookup query throws, and
	 * true otherwise; the query's rows are left in resultSet.
	 */
	boolean PrepareDBFromPerfMeta( PerfMeta perfMeta ) {
		PreparedStatement statement=null;

		Connection c=GetDBConnection();
		if ( c == null ) return false;
   
    //
    //Need to check OS and Machine types before creating job entry
    //
	  int machine_id=0;
    int os_id=0;

    try {
    	String sqlcmd="select os_id from operatingsystems where family=?";
      statement=c.prepareStatement(sqlcmd);
      statement.setString(1,perfMeta.osFamily);
      resultSet=statement.executeQuery();
    } catch (SQLException se) {
  			se.printStackTrace();
  			return false;
    } finally {
      try { if (statement != null) statement.close(); } catch(SQLException closex) {}
    }
		return true;
	}

	/**
	 * Returns the os_id for the given family, inserting a new operatingsystems row first when none
	 * matches. It returns 0 when c or s is null or any SQL step fails, and relies on
	 * auto-increment keys being non-zero, because 0 doubles as the not-found marker. Example:
	 * family Linux absent, so the first select finds no row, os_id stays 0, the insert runs, and
	 * the second select returns the new key.
	 */
	int getOSID( Connection c, Statement s, String family ) {
		if ( c != null && s != null ) {
      int os_id=0;

      String sqlcmdgetid="select os_id from operatingsystems where family=?";
			try (PreparedStatement getid=c.prepareStatement(sqlcmdgetid)) {
				getid.setString(1,family);
				resultSet=getid.executeQuery();
				if (resultSet.next()) {
					os_id=resultSet.getInt("os_id");
				}

				if ( os_id == 0 ) {
    			// NULL in the first column lets the auto-increment key be assigned by the
    			// database.
    			String sqlcmdcreate="insert into operatingsystems values (NULL, ?)";
        	try (PreparedStatement create=c.prepareStatement(sqlcmdcreate)) {
        		create.setString(1,family);
        		create.executeUpdate();
        	}
				}

				// Re-running the same prepared select reads the key assigned by the insert; if the
				// row already existed, it simply reads the same id again.
				resultSet=getid.executeQuery();
				if (resultSet.next()) {
					os_id=resultSet.getInt("os_id");
				}

				return os_id;
			} catch (SQLException se) {
  			se.printStackTrace();
			}
		}
		return 0;
	}

	/**
	 * Same lookup-or-insert steps as getOSID against testclasses keyed by name; ParsePerfDataFile
	 * calls it once per data line, so a class name seen before resolves to its existing row.
	 */
	int getTestClassID( Connection c, Statement s, String testclass ) {
		if ( c != null && s != null ) {
      int testclass_id=0;

      String sqlcmdgetid="select testclass_id from testclasses where name=?";
			try (PreparedStatement getid=c.prepareStatement(sqlcmdgetid)) {
				getid.setString(1,testclass);
				resultSet=getid.executeQuery();
				if (resultSet.next()) {
					testclass_id=resultSet.getInt("testclass_id");
				}

				if ( testclass_id == 0 ) {
    			String sqlcmdcreate="insert into testclasses values (NULL, ?)";
        	try (PreparedStatement create=c.prepareStatement(sqlcmdcreate)) {
        		create.setString(1,testclass);
        		create.executeUpdate();
        	}
				}

				resultSet=getid.executeQuery();
				if (resultSet.next()) {
					testclass_id=resultSet.getInt("testclass_id");
				}

				return testclass_id;
			} catch (SQLException se) {
  			se.printStackTrace();
			}
		}
		return 0;
	}

	/**
	 * Finds a job by guid or inserts one, binding guid, ssmcver, date, time, os_id and machine_id
	 * in the jobs column order defined in CreatePerfDataTables; datestr and timestr go into DATE
	 * and TIME columns, so they must be text MySQL accepts for those types. An existing job with
	 * the same guid is returned as is, without updating its other columns.
	 */
	int getJobID( Connection c, Statement s, String guid, String ssmcver, String datestr, String timestr, Integer os_id, Integer machine_id) {
		if ( c != null && s != null ) {
      int job_id=0;

      String sqlcmdgetid="select job_id from jobs where guid=?";
			try (PreparedStatement getid=c.prepareStatement(sqlcmdgetid)) {
				getid.setString(1,guid);
				resultSet=getid.executeQuery();
				if (resultSet.next()) {
					job_id=resultSet.getInt("job_id");
				}

				if ( job_id == 0 ) {
    			String sqlcmdcreate="insert into jobs values (NULL, ?,?,?,?,?,?)";
        	try (PreparedStatement create=c.prepareStatement(sqlcmdcreate)) {
        		create.setString(1,guid);
        		create.setString(2,ssmcver);
        		create.setString(3,datestr);
        		create.setString(4,timestr);
        		create.setInt(5,os_id);
        		create.setInt(6,machine_id);
        		create.executeUpdate();
        	}
				}

				resultSet=getid.executeQuery();
				if (resultSet.next()) {
					job_id=resultSet.getInt("job_id");
				}

				return job_id;
			} catch (SQLException se) {
  			se.printStackTrace();
			}
		}
		return 0;
	}

	/**
	 * Lookup-or-insert for the machines table keyed by the cpu string, returning 0 on null
	 * arguments or any SQL failure.
	 */
	int getMachineID( Connection c, Statement s, String cpu ) {
		if ( c != null && s != null ) {
      int machine_id=0;

      String sqlcmdgetid="select machine_id from machines where cpu=?";
			try (PreparedStatement getid=c.prepareStatement(sqlcmdgetid)) {
				getid.setString(1,cpu);
				resultSet=getid.executeQuery();
				if (resultSet.next()) {
					machine_id=resultSet.getInt("machine_id");
				}

				if ( machine_id == 0 ) {
    			String sqlcmdcreate="insert into machines values (NULL, ?)";
        	try (PreparedStatement create=c.prepareStatement(sqlcmdcreate)) {
        		create.setString(1,cpu);
        		create.executeUpdate();
        	}
				}

				resultSet=getid.executeQuery();
				if (resultSet.next()) {
					machine_id=resultSet.getInt("machine_id");
				}

				return machine_id;
			} catch (SQLException se) {
  			se.printStackTrace();
			}
		}
		return 0;
	}

	/**
	 * Resolves the arrayconfigs row matching name, model, tpdver and simulated flag, inserting it
	 * when missing. Before the lookup, an unknown configName is replaced with the name of the
	 * first listArrayConfigs entry whose Compare returns true for the array's VV, host and disk
	 * counts; this writes into the caller's ArrayMetaInfo. If no entry matches, the name stays
	 * unknown and is stored that way.
	 */
	int getArrayConfigID( Connection c, Statement s, ArrayMetaInfo ami ) {
		if ( c != null && s != null ) {
      int arrayconfig_id=0;

      //If this run didn't specify a specific config or number of Vvs, hosts, disks...
      //we'll try to see if it matches one of our known arrays and set the string
      //to that one in order to get this thing into mysql table...
      if ( ami.configName.contentEquals("unknown") ) {
	      boolean done=false;
				for (int i=0; i<listArrayConfigs.size() && !done; i++ ) {
					if ( listArrayConfigs.get(i).Compare(ami.NbVVs,ami.NbHosts,ami.NbDisks) ) {
						ami.configName=listArrayConfigs.get(i).configName;
						done=true;
					}
				}
			}

      String sqlcmdgetid="select config_id from arrayconfigs where name=?";
    	sqlcmdgetid+=" and model=?";
    	sqlcmdgetid+=" and tpdver=?";
    	// simulated is appended as SQL text rather than bound as a parameter, to fit the bool
    	// column; PerfMeta.Open sets it only to the text true or false.
    	sqlcmdgetid+=" and simulated=";
    	sqlcmdgetid+=ami.simulated;
			try (PreparedStatement getid=c.prepareStatement(sqlcmdgetid)) {
				getid.setString(1,ami.configName);
				getid.setString(2,ami.model);
				getid.setString(3,ami.tpdver);
				resultSet=getid.executeQuery();
				if (resultSet.next()) {
					arrayconfig_id=resultSet.getInt("config_id");
				}

				if ( arrayconfig_id == 0 ) {
    			// Column order is config_id, name, model, tpdver, simulated, matching the table
    			// created in CreatePerfDataTables.
    			String sqlcmdcreate="insert into arrayconfigs values (NULL, ?,?,?,"+ami.simulated+")";
        	try (PreparedStatement create=c.prepareStatement(sqlcmdcreate)) {
        		create.setString(1,ami.configName);
        		create.setString(2,ami.model);
        		create.setString(3,ami.tpdver);
        		create.executeUpdate();
        	}
				}

				resultSet=getid.executeQuery();
				if (resultSet.next()) {
					arrayconfig_id=resultSet.getInt("config_id");
				}

				return arrayconfig_id;
			} catch (SQLException se) {
  			se.printStackTrace();
			}
		}
		return 0;
	}

	/**
	 * Links the job to each array in perfMeta by inserting one jobsarrays row per resolved config
	 * id, skipping arrays whose id resolves to 0. Returns false when an argument is missing or
	 * job_id is 0, or when an insert throws.
	 */
	boolean updateJob( Integer job_id, Connection c, Statement s, PerfMeta perfMeta )
	{
  	if ( c != null && s != null && job_id != 0 ) {
  		try {
		  	for ( int i=0; i<perfMeta.arrayConfigs.size(); i++ ) {
        	Integer arrayconfig_id=getArrayConfigID(c,s,perfMeta.arrayConfigs.get(i));
		  		if ( arrayconfig_id != 0 ) {
    					// Both ids are integers, so they are concatenated into the statement and
    					// run through the shared Statement s.
    					String sqlcmdcreate="insert into jobsarrays values ("+job_id.toString()+","+arrayconfig_id.toString()+
								");";
        			s.executeUpdate(sqlcmdcreate);
						}
			}
		return true;
  		} catch(SQLException e) {
  			e.printStackTrace();
  		}
  	}
 		return false;
	}

	/**
	 * Loads one run: resolves os, machine and job ids in that order, because the job row needs the
	 * first two, links the array configs, then parses the run file and the end-to-end file.
	 * Returns false as soon as an id comes back 0 or a file fails to parse; the result of
	 * updateJob is not checked. A file name of unknown makes ParsePerfDataFile skip that file.
	 */
	boolean LoadPerfData( PerfMeta perfMeta, String perfrunfile, String e2eperfrunfile ) {
		Connection c=GetDBConnection();
		if ( c == null ) return false;

		Statement statement=null;
    Integer machine_id=0;
    Integer os_id=0;
	  Integer job_id=0;


		try {
      statement=c.createStatement();
  		os_id=getOSID( c, statement, perfMeta.osFamily );
  		// Early returns still pass through finally, which closes the statement.
  		if ( os_id == 0 ) return false;
		  machine_id=getMachineID( c, statement, perfMeta.machineCpu );
  		if ( machine_id == 0 ) return false;
		  job_id=getJobID( c, statement, perfMeta.guid, perfMeta.ssmcVer, perfMeta.datestr, perfMeta.timestr, os_id, machine_id );
  		if ( job_id == 0 ) return false;
      updateJob(job_id,c,statement,perfMeta);

      //Retrieve and update metrics
  		if ( !ParsePerfDataFile(c,statement,job_id,perfrunfile) ) return false;
  		if ( !ParsePerfDataFile(c,statement,job_id,e2eperfrunfile) ) return false;
  	} catch (SQLException se) {
  			se.printStackTrace();
  			return false;
    } finally {
      try { if (statement != null) statement.close(); } catch(SQLException closex) {}
    }
    return true;
  }

  /**
   * Reads a pipe-delimited metrics file line by line and inserts one perfmetrics row per valid
   * line, tagged with job_id and that line's test class. The literal name unknown means no file
   * and returns true without opening anything.
   */
  public boolean ParsePerfDataFile( Connection c, Statement statement, Integer job_id, String perfrunfile ) {
    if (perfrunfile.contentEquals("unknown") ) return true;
    Integer testclass_id=0;
    //Each non-comment line is: class|callname|totcalls|tottime|mintime|maxtime
    //Lines starting with // and blank lines are skipped
    try {
    FileInputStream fstream = new FileInputStream(perfrunfile);
    DataInputStream input = new DataInputStream(fstream);
    BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(input));

    // split takes a regular expression, so the pipe is wrapped in a character class to match it
    // literally.
    String delim="[|]";
    String delimClassLine=":";
    String currentClass="unknown";

    String line=null;
    while ((line=bufferedreader.readLine()) != null) {
			// calltype and callsubtype are not read from the file, so each inserted row stores
			// them as unknown.
			String calltype="unknown";
      String callsubtype="unknown";
      String totcalls="unknown";
      String tottime="unknown";
      String mintime="unknown";
      String maxtime="unknown";
      String callname="unknown";

			String reviewline=line.trim();
			// The trimmed copy is used only for this test; tokens come from the raw line and are
			// trimmed one by one.
			if ( !reviewline.startsWith("//") && reviewline.length() != 0 ) {
				String[] tokens=line.split(delim);
				// Tokens past the sixth are ignored and missing ones keep the value unknown, which
				// fails validation below. Example: Core|open|10|50|2|9 sets class Core, callname
				// open, totcalls 10, tottime 50, mintime 2, maxtime 9. Since split drops trailing
				// empty tokens, Core|open|10|50|2| yields five tokens and maxtime stays unknown.
				for (int i=0; i<tokens.length; i++ ) {
					switch (i) {
						case 0: currentClass=tokens[i].trim();
						break;
						case 1: callname=tokens[i].trim();
						break;
						case 2: totcalls=tokens[i].trim();
						break;
						case 3: tottime=tokens[i].trim();
						break;
						case 4: mintime=tokens[i].trim();
						break;
						case 5: maxtime=tokens[i].trim();
						break;
					}
				}

				//Given the current class for this line, get a testclass id
				testclass_id=getTestClassID(c,statement,currentClass);

				//Validate the token set
				boolean datavalid=false;
				// An overlong name is reported and skipped, since the callname column is only
				// MAXCALLNAMESIZE characters wide; otherwise all six fields must be set and
				// non-empty and the class id non-zero.
				if ( callname.length() > MAXCALLNAMESIZE.intValue() ) {
      		System.out.println("WARNING: while processing perf data file, dropped an entry where callname length is greater than max of "+MAXCALLNAMESIZE.toString() );
					System.out.println(callname);
				} else if ( !totcalls.contentEquals("unknown") && !tottime.contentEquals("unknown") 
					 && !mintime.contentEquals("unknown")  && !maxtime.contentEquals("unknown") && !callname.contentEquals("unknown")
					  && totcalls.length() > 0 && tottime.length() > 0
					 && mintime.length() > 0  && maxtime.length() > 0 && callname.length() > 0 && testclass_id != 0 ) {
					datavalid=true;
				}

				if ( datavalid ) {
            	// The numeric fields are bound as strings and converted by the database into the
            	// INT columns. Any SQLException here stops the rest of the file and returns false;
            	// rows already inserted are not removed by this method.
            	String sqlcmd="insert into perfmetrics values (NULL,?,?,?,?,?,?,?,?,?)";
            	try (PreparedStatement insert=c.prepareStatement(sqlcmd)) {
            		insert.setString(1,calltype);
            		insert.setString(2,callsubtype);
            		insert.setString(3,totcalls);
            		insert.setString(4,tottime);
            		insert.setString(5,mintime);
            		insert.setString(6,maxtime);
            		insert.setString(7,callname);
            		insert.setInt(8,job_id);
            		insert.setInt(9,testclass_id);
            		insert.executeUpdate();
            	}
				}
			}
    }
    bufferedreader.close();
    input.close();
    fstream.close();
  } catch ( SQLException se ) {
  	se.printStackTrace();
  	return false;
  } catch ( FileNotFoundException fe ) {
  	fe.printStackTrace();
  	return false;
  } catch ( IOException ie ) {
  	ie.printStackTrace();
  	return false;
  }
  return true;
}

	/**
	 * Creates the seven tables in dependency order, with operatingsystems, machines, testclasses
	 * and arrayconfigs before jobs, then jobsarrays and perfmetrics, because the later tables
	 * declare foreign keys to the earlier ones. A statement that throws, such as creating a table
	 * that already exists, stops the remaining creates.
	 */
	boolean CreatePerfDataTables() {
		Connection c=GetDBConnection();
		if ( c == null ) return false;

		Statement statement=null;

		try {
      statement=c.createStatement();
			// Selects perfdata explicitly before running the create statements.
			String sqlcmd="use perfdata";
      statement.executeUpdate(sqlcmd);
			sqlcmd="create table operatingsystems (os_id INT AUTO_INCREMENT PRIMARY KEY, family VARCHAR(10));";
			statement.executeUpdate(sqlcmd);
			sqlcmd="create table machines (machine_id INT AUTO_INCREMENT PRIMARY KEY, cpu VARCHAR(60));";
      statement.executeUpdate(sqlcmd);
			sqlcmd="create table testclasses (testclass_id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(80));";
      statement.executeUpdate(sqlcmd);
			sqlcmd="create table arrayconfigs (config_id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(25), model VARCHAR(25), tpdver VARCHAR(25), simulated bool);";
      statement.executeUpdate(sqlcmd);
			sqlcmd="create table jobs (job_id INT AUTO_INCREMENT PRIMARY KEY, guid VARCHAR(40), ssmcver VARCHAR(40), date DATE, time TIME, os_id INT NOT NULL, machine_id INT NOT NULL, foreign key(os_id) references operatingsystems(os_id), foreign key(machine_id) references machines(machine_id));";
      statement.executeUpdate(sqlcmd);
			sqlcmd="create table jobsarrays (job_id INT NOT NULL, config_id INT NOT NULL, foreign key(job_id) references jobs(job_id), foreign key(config_id) references arrayconfigs(config_id));";
      statement.executeUpdate(sqlcmd);
			// The callname width comes from MAXCALLNAMESIZE, so with 255 the column is
			// VARCHAR(255).
			sqlcmd="create table perfmetrics (perfrun_id INT AUTO_INCREMENT PRIMARY KEY, calltype VARCHAR(10), callsubtype VARCHAR(10), totcalls INT, tottime INT, mintime INT, maxtime INT, callname VARCHAR("+MAXCALLNAMESIZE.toString()+"), job_id INT NOT NULL, testclass_id INT NOT NULL, foreign key(job_id) references jobs(job_id), foreign key(testclass_id) references testclasses(testclass_id));";
      statement.executeUpdate(sqlcmd);
  	} catch (SQLException se) {
  			se.printStackTrace();
    } finally {
      try { if (statement != null) statement.close(); } catch(SQLException closex) {}
    }
    return true;
  }

	/**
	 * Drops perfdata through the server connection, because the database connection is opened
	 * against perfdata itself.
	 */
	boolean DeletePerfDataDB() {
		Connection c=GetServerConnection();
		if ( c == null ) return false;
		Statement statement=null;

		try {
      statement=c.createStatement();
      String sqlcmd="DROP DATABASE perfdata";
      statement.executeUpdate(sqlcmd);
		} catch (SQLException se) {
  		se.printStackTrace();
    } finally {
      try { if (statement != null) statement.close(); } catch(SQLException closex) {}
    }
    return true;
  }

	/**
	 * Creates perfdata through the server connection; this must come before GetDBConnection can
	 * succeed and before CreatePerfDataTables, since dbpath names this database.
	 */
	boolean CreatePerfDataDB() {
		Connection c=GetServerConnection();
		if ( c == null ) return false;
		Statement statement=null;

		try {
      statement=c.createStatement();
      String sqlcmd="CREATE DATABASE perfdata";
      statement.executeUpdate(sqlcmd);
		} catch (SQLException se) {
  		se.printStackTrace();
    } finally {
      try { if (statement != null) statement.close(); } catch(SQLException closex) {}
    }
    return true;
  }

	/**
	 * Reads a JSON file whose top-level arrayconfigs array holds entries with a configname,
	 * inserting one arrayconfigs row per entry with model and tpdver set to unknown and simulated
	 * left to the column default. One prepared statement is reused for all rows by rebinding its
	 * parameters. A JSON, IO or SQL error returns false; rows inserted before it are not removed
	 * here.
	 */
	boolean LoadArrayConfigTable( String file ) {
		Connection c=GetDBConnection();
		if ( c == null ) return false;
		PreparedStatement statement=null;

  	InputStream	is;
		try {
    		is=new FileInputStream(file);
    		// Reads the whole file into one string, decoded as UTF-8, for the JSON parser.
    		String jsonTxt=IOUtils.toString(is,"UTF-8");

	    	JSONObject jsonRootObject=new JSONObject(jsonTxt);
	    	JSONArray arrayConfigs=jsonRootObject.getJSONArray("arrayconfigs");

				String sqlcmd="insert into arrayconfigs (config_id,name,model,tpdver) values (NULL,?,?,?)";
				statement=c.prepareStatement(sqlcmd);
	    	for ( int i=0; i<arrayConfigs.length(); i++ ) {
        	JSONObject entry=arrayConfigs.getJSONObject(i);
        	String configName=entry.getString("configname");
	    		String model="unknown";
	    		String tpdver="unknown";
					statement.setString(1,configName);
					statement.setString(2,model);
					statement.setString(3,tpdver);
					statement.executeUpdate();
				}
    	is.close();
  	} catch (JSONException ex) {
  			ex.printStackTrace();
  			return false;
  	} catch (IOException ex) {
  			ex.printStackTrace();
  			return false;
  	} catch (SQLException se) {
  			se.printStackTrace();
  			return false;
    } finally {
      try { if (statement != null) statement.close(); } catch(SQLException closex) {}
    }
    return true;
  }
}
