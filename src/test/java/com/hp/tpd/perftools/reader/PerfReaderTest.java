/*
 * Integration tests that run PerfReader.readPerfData against a live database and query the
 * resulting tables through rows(). The first test writes one run's meta file and both data files
 * and checks the job, its matched array config and three metric rows. The second test loads twice
 * and checks that the second load starts from an empty database and ignores both a data file with
 * no meta file and a full set of version 1.0.
 */
package com.hp.tpd.perftools.reader;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Loads small perf file sets into the MySQL-compatible server on localhost:3306 (database perfdata, which each run
 * drops and recreates). The account comes from -Dperf.db.user and -Dperf.db.password (defaults perf/perf, as .ci/run
 * creates it).
 */
public class PerfReaderTest {

	/**
	 * The same account is used by the reader and by rows().
	 */
	static final String USER = System.getProperty("perf.db.user", "perf");
	static final String PASSWORD = System.getProperty("perf.db.password", "perf");
	/**
	 * The meta and data file names share this UUID, which is what pairs them as one run.
	 */
	static final String UUID = "5b0a0e2b-c04d-4bd0-b056-4aa1ec3cb916";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void driverPresent() throws ClassNotFoundException {
		// readPerfData exits the JVM when it cannot load the driver; fail here instead.
		Class.forName("com.mysql.jdbc.Driver");
	}

	@Test
	public void loadsMetaAndBothDataFilesOfOneRun() throws Exception {
		File dir = tmp.newFolder("perf");
		// Config "small" is 10 volumes, 4 hosts and 8 disks. The meta's 11 volumes is 10% off 10
		// and its hosts and disks match exactly, all within the varratio of 25.
		write(dir, "arrayConfigs.json", "{\"arrayconfigs\":[{\"configname\":\"small\",\"vvs\":10,\"hosts\":4,\"disks\":8,\"varratio\":25}]}");
		write(dir, "ssmcperf-1.1-" + UUID + ".meta", "{\"uuid\":\"" + UUID + "\",\"ssmcversion\":\"3.1.0\","
				+ "\"date\":\"2016-03-01\",\"time\":\"12:30:00\",\"machine\":{\"cpu\":\"Xeon E5\"},"
				+ "\"operatingsystem\":{\"family\":\"Linux\"},\"arrays\":["
				+ "{\"arraysimulated\":\"true\",\"tpdver\":\"3.2.2\",\"model\":\"8440\",\"nbvvs\":\"11\",\"nbhosts\":\"4\",\"nbdisks\":\"8\"}]}");
		// The "//" header line and the blank line give no rows; only the two call lines become
		// metrics.
		write(dir, "ssmcperf-1.1-" + UUID + ".data", "// class|callname|totcalls|tottime|mintime|maxtime\n"
				+ "Login|getUser|10|250|5|60\n\nVolumes|listVolumes|3|90|20|40\n");
		// The e2e data file carries the same UUID, so its row joins the same job.
		write(dir, "ssmcperfe2e-1.1-" + UUID + ".data", "Volumes|createVolume|1|1200|1200|1200\n");

		new PerfReader().readPerfData(dir.getPath(), USER, PASSWORD);

		// The job id is 1 because the database is recreated on every run.
		assertEquals(List.of("1|" + UUID + "|3.1.0|2016-03-01|12:30:00|Linux|Xeon E5"),
				rows("select j.job_id, j.guid, j.ssmcver, j.date, j.time, o.family, m.cpu from jobs j"
						+ " join operatingsystems o on o.os_id=j.os_id join machines m on m.machine_id=j.machine_id"));
		// The array named no config; its counts fall within 25% of "small" from arrayConfigs.json.
		assertEquals(List.of("1|small|8440|3.2.2|1"),
				rows("select ja.job_id, a.name, a.model, a.tpdver, a.simulated from jobsarrays ja"
						+ " join arrayconfigs a on a.config_id=ja.config_id"));
		// Ordering by perfrun_id gives load order, with the ssmcperf rows before the ssmcperfe2e
		// row.
		assertEquals(List.of("Login|getUser|10|250|5|60|1", "Volumes|listVolumes|3|90|20|40|1",
				"Volumes|createVolume|1|1200|1200|1200|1"),
				rows("select t.name, p.callname, p.totcalls, p.tottime, p.mintime, p.maxtime, p.job_id from perfmetrics p"
						+ " join testclasses t on t.testclass_id=p.testclass_id order by p.perfrun_id"));
	}

	@Test
	public void rerunReplacesDatabaseAndSkipsUnpairedOrUnsupportedFiles() throws Exception {
		File first = tmp.newFolder("first");
		write(first, "arrayConfigs.json", "{\"arrayconfigs\":[]}");
		write(first, "ssmcperf-1.1-" + UUID + ".meta", "{\"uuid\":\"x\",\"date\":\"2016-03-01\",\"time\":\"12:30:00\"}");
		write(first, "ssmcperf-1.1-" + UUID + ".data", "Login|getUser|10|250|5|60\n");
		new PerfReader().readPerfData(first.getPath(), USER, PASSWORD);
		assertEquals(List.of("1"), rows("select count(*) from perfmetrics"));

		// A data file without its meta file, and a full set of an unsupported version.
		File second = tmp.newFolder("second");
		write(second, "arrayConfigs.json", "{\"arrayconfigs\":[]}");
		write(second, "ssmcperf-1.1-4baaaca8-a5f0-4e2b-91e6-d73ad5d33dac.data", "Login|getUser|10|250|5|60\n");
		write(second, "ssmcperf-1.0-" + UUID + ".meta", "{\"uuid\":\"y\",\"date\":\"2016-03-01\",\"time\":\"12:30:00\"}");
		write(second, "ssmcperf-1.0-" + UUID + ".data", "Login|getUser|10|250|5|60\n");
		new PerfReader().readPerfData(second.getPath(), USER, PASSWORD);

		// Both counts are zero: the second load recreated the database, dropping the first run's
		// rows, and loaded nothing from this folder.
		assertEquals(List.of("0|0"), rows("select (select count(*) from jobs), (select count(*) from perfmetrics)"));
	}

	static void write(File dir, String name, String text) throws IOException {
		Files.write(new File(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/** Each row of the query as its columns joined with "|". */
	static List<String> rows(String sql) throws SQLException {
		List<String> rows = new ArrayList<>();
		// Each query opens its own connection to the perfdata database and closes it, along with
		// the statement and result set, on return.
		try (Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/perfdata", USER, PASSWORD);
				Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql)) {
			int n = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				StringBuilder row = new StringBuilder();
				for (int i = 1; i <= n; i++) {
					// A SQL NULL comes back from getString as null, and StringBuilder appends it
					// as the text "null".
					row.append(i > 1 ? "|" : "").append(rs.getString(i));
				}
				rows.add(row.toString());
			}
		}
		return rows;
	}
}
