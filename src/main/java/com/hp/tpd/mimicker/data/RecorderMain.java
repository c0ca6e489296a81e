/*
 * Records data from a live storage array into JSON files for Mimicker use. main parses flags and
 * builds a recorder, whose constructor capitalizes the name. connect must run before record: it
 * starts the local server, registers the system, waits for capacity data in the cache, and stores
 * the array and its CLI connector in fields. record then prepares the output directory and
 * configuration, and walks every concrete factory class found beside MimickerAbstractFactory. It
 * asks each factory for objects from that connector and array, and serializes them to one JSON
 * file per factory.
 */
package com.hp.tpd.mimicker.data;

import com.hp.tpd.share.BaseException;
import com.hp.tpd.test.helpers.TestHelper;
import com.zennoro.inform.api.TPDApi;
import com.zennoro.inform.api.internal.util.TPDConnectUtil;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.capacity.TPDCapacity;
import com.zennoro.inform.datastore.TPDDataStore;
import com.zennoro.inform.datastore.immutable.IList;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.objectweb.asm.ClassReader;

/**
 * This class is used to record Mimicker data from a live 3PAR system.  A recording creates a number of Mimicker data
 * files in Json format.  The data files will need to be source controlled at some point before being used to generate
 * Mimicker configurations.
 * Command line usage:
 * RecorderMain -addr {3PAR IP or DNS} -name {new mimicker name} [-user {user}] [-pass {password}]
 *
 * The data files are written to the mimickers sub directory for the given name, and a configuration file and
 * Mimickers enum entry are created for it.
 */
public class RecorderMain {

    private String name;
    private String addr;
    private String user;
    private String pass;
    private TPDConnector connector;
    private TPDStorageArray array;

    /**
     * Printed for -h or -?, printed after a missing-argument message, and appended to the
     * IllegalArgumentException messages thrown by connect.
     */
    private static final String USAGE = "RecorderMain - Used to create a Mimicker recording of the data from a live 3PAR system for use in  automated tests. \n\n" +
            "usage:  RecorderMain -addr <3PAR IP or DNS> -name <new mimicker name> [options] \n\n" +
            "-addr: the IP or DNS name of 3PAR system to record\n" +
            "-name: name to use for new mimicker, typically the name of the system, e.g. s1234\n" +
            "\n[options]: \n\n" +
            "-user: user name credential of 3PAR system to record, uses 3paradm if not specified\n" +
            "-pass: password credential of 3PAR system to record, uses 3pardata if not specified\n" +
            "\nAfter successfully recording all data, the data will need to be copied into a new mimicker sub folder under source control, a config factory will need to be created, and an Enum entry added to Mimickers.java.\n\n";

    public static void main(String[] args) throws Exception {
        String addr = null;
        String name = null;
        String user = null;
        String pass = null;
        // Help is shown only when the flag is the sole argument; in any other position "-h" is
        // skipped by the parsing loop.
        if (args.length == 1 && (args[0].equals("-h") || args[0].equals("-?"))) {
            System.out.println(USAGE);
            System.exit(0);
        }
        // Each recognized flag consumes the next argument through ++i, and unknown tokens are
        // skipped. A repeated flag keeps its last value. A flag given last with no value throws
        // ArrayIndexOutOfBoundsException, because parsing runs outside the try block.
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("-addr")) {
                addr = args[++i];
            } else if (args[i].equals("-name")) {
                name = args[++i];
            } else if (args[i].equals("-user")) {
                user = args[++i];
            } else if (args[i].equals("-pass")) {
                pass = args[++i];
            }
        }
        // Only -addr and -name are required; user and pass may stay null because connect
        // substitutes defaults.
        if (addr != null && name != null) {
            try {
                RecorderMain recorder = new RecorderMain(addr, name, user, pass);
                recorder.connect();
                recorder.record();
            } catch (Exception e) {
                System.out.println("Recording failed to complete due to the following exception:");
                e.printStackTrace();
            }
        } else {
            if (addr == null) {
                System.out.println("Missing argument: -addr");
            }
            if (name == null) {
                System.out.println("Missing argument: -name");
            }
            System.out.println("\n" + USAGE);
        }
        System.exit(0);
    }

    /**
     * Null credentials are replaced with defaults later, in connect.
     */
    public RecorderMain(String addr, String name) {
        this(addr, name, null, null);
    }

    public RecorderMain(String addr, String name, String user, String pass) {
        this.addr = addr;
        // Upper-cases only the first character, e.g. "s1234" becomes "S1234". An empty name throws
        // StringIndexOutOfBoundsException here, before connect's isEmpty check can run.
        this.name = name.substring(0,1).toUpperCase() + name.substring(1);
        this.user = user;
        this.pass = pass;
    }

    /**
     * Sets the array and connector fields that record checks, so it must be called first.
     */
    public TPDConnector connect() throws Exception {
        if (StringUtils.isEmpty(addr)) {
            throw new IllegalArgumentException("Missing host address. \n\n"+USAGE);
        }
        if (StringUtils.isEmpty(name)) {
            throw new IllegalArgumentException("Missing configuration name. \n\n"+USAGE);
        }
        // The defaults are written back to the fields, so a later call sees them as already set.
        if (StringUtils.isEmpty(user)) {
            user = "3paradm";
        }
        if (StringUtils.isEmpty(pass)) {
            pass = "3pardata";
        }
        // The password itself is never printed, only a mask.
        System.out.println("Starting mimicker recorder with the following arguments: " +
                "Name = '" + name + "', " +
                "Address = '" + addr + "', " +
                "User = '" + user + "', " +
                "Password = '****'");
        // The server is started before the system is added, and the array is read back from the
        // datastore only after both calls.
        TestHelper.startJetty();
        TestHelper.addSystem(addr, user, pass);
        // Takes the first cached TPDStorageArray, whichever the datastore returns first.
        array = (TPDStorageArray) TPDDataStore.getInstance().get(TPDStorageArray.class).getFirst();
        // Blocks for up to 180 seconds until capacity data is cached, and throws if it never
        // appears, so no connector is obtained in that case.
        waitForCapacityDataPollJob(array);
        connector = TPDConnectUtil.getConnector(array.getUID());
        return connector;
    }

    /**
     * Throws BaseException if connect has not set both array and connector.
     */
    public void record() throws Exception {
        long beginRecording = System.currentTimeMillis();
        if (array == null) {
            throw new BaseException("Unable to get the storage array object from the cache.");
        }
        if (connector == null) {
            throw new BaseException("Unable to get the CLI connector to the array.");
        }
        // createDirectories succeeds when the directory already exists, so rerunning for the same
        // name reuses it.
        Path jsonDataPath = ConfigUtil.getMimickersSubDirPath(name);
        Path jsonDir = Files.createDirectories(jsonDataPath);
        ConfigUtil.createConfigurationFile(name);
        ConfigUtil.createMimickersEnum(name);
        System.out.println("Writing JSON files to " + jsonDataPath.toString());
        // Each output file is named from the factory's simple name plus the capitalized name, e.g.
        // "MimickerXFactory" with name "S1234" gives "MimickerXFactoryS1234".
        for (MimickerAbstractFactory factory : getFactoryClasses() ) {
            long start = System.currentTimeMillis();
            System.out.println("Creating " + factory.getClass().getSimpleName());
            Object javaObjects = factory.getObjectForRecorder(connector, array);
            File jsonFile = MimickerJsonSerializer.serializeDefaultDataToJsonFile(jsonDir, javaObjects, factory.getClass().getSimpleName()+name, factory.getTypeReference());
            System.out.println("Created file after " + getElapsedTime(start) + ": " + jsonFile.getAbsolutePath());
        }
        System.out.println("Successfully recorded " + name + " from " + addr + ". Recording process took " + getElapsedTime(beginRecording));
    }


    public List<MimickerAbstractFactory> getFactoryClasses() throws IOException, URISyntaxException {

        // getResource(".") resolves the directory that holds MimickerAbstractFactory's class file,
        // and Paths.get needs that to be a file-system URI.
        URI abstractFactoryDirUri = MimickerAbstractFactory.class.getResource(".").toURI();
        Path mimickersDirPath  = Paths.get(abstractFactoryDirUri);
        final List<MimickerAbstractFactory> rtn = new ArrayList<>();
        // A depth of 1 visits only the files directly in that directory, not subpackages. The
        // order of the returned factories follows the directory listing.
        Files.walkFileTree(mimickersDirPath, EnumSet.noneOf(FileVisitOption.class), 1,
                new SimpleFileVisitor<Path>() {
                    @Override
                    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                        String fileName = file.getFileName().toString();
                        // Only files named Mimicker*Factory.class are examined. ASM reads the
                        // binary class name from the bytes, in internal form with slashes, which
                        // is converted to a dotted name for Class.forName.
                        if (fileName.startsWith("Mimicker") && fileName.endsWith("Factory.class")) {
                            FileInputStream inputStream = new FileInputStream(file.toFile());
                            ClassReader cr = new ClassReader(inputStream);
                            inputStream.close();
                            String className = cr.getClassName();
                            className = className.replace('/', '.');
                            try {
                                Class c = Class.forName(className);
                                // Abstract classes and classes that are not
                                // MimickerAbstractFactory subtypes are skipped. newInstance needs
                                // an accessible no-argument constructor. Any failure is printed
                                // and only that class is left out.
                                if (! Modifier.isAbstract(c.getModifiers()) && MimickerAbstractFactory.class.isAssignableFrom(c)) {
                                    rtn.add((MimickerAbstractFactory) c.newInstance());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return FileVisitResult.CONTINUE;
                    };
                });
        return rtn;
    }

    /** Waits until the system capacity data for the array is available in the cache, i.e. until at least one
     *  TPDCapacityDataPollJob has completed, or until the wait time has run out.
     *  @param  array   storage array
     */
    public static IList<TPDCapacity> waitForCapacityDataPollJob(final TPDStorageArray array)
            throws Exception {
        System.out.println("Beginning to wait for TPDCapacityDataPollJob");
        // The limit is compared with elapsedTime, which counts whole seconds.
        int waitTimeSeconds = 180;
        long start = System.currentTimeMillis();
        long elapsedTime = 0;
        IList<TPDCapacity> tpdCapacityObjects = null;
        // Polls the capacity list, sleeping one second only after a null or empty result.
        // elapsedTime is refreshed after each sleep, so the last poll can happen just before 180
        // seconds.
        while((tpdCapacityObjects == null || tpdCapacityObjects.isEmpty()) && elapsedTime < waitTimeSeconds) {
            tpdCapacityObjects = TPDApi.getInstance().getArrayManager().getSystemCapacity(array);
            if (tpdCapacityObjects == null || tpdCapacityObjects.isEmpty()) {
                TimeUnit.SECONDS.sleep(1);
                elapsedTime = (System.currentTimeMillis()-start)/1000;
            }
        }
        // Throws only when time ran out with no data; a non-empty list returns normally even at
        // the limit.
        if (elapsedTime >= waitTimeSeconds && (tpdCapacityObjects == null || tpdCapacityObjects.isEmpty()) ) {
            String sCondition = tpdCapacityObjects == null ? "null" : "empty";
            throw new BaseException("List of TPDCapacity" +
                    "Objects from cache is " + sCondition + " after waiting for " + getElapsedTime(start));
        }
        System.out.println("TPDCapacityDataPollJob completed after " + getElapsedTime(start));
        return tpdCapacityObjects;
    }

    /**
     * Splits milliseconds into parts, e.g. 125340 ms gives 125340/60000 = 2 min,
     * (125340%60000)/1000 = 5 sec, and 125340%1000 = 340 ms.
     */
    private static String getElapsedTime(long startTime) {
        long elapsedMs = System.currentTimeMillis()-startTime;
        long min = elapsedMs/60000;
        long sec = (elapsedMs%60000)/1000;
        long ms = elapsedMs%1000;
        return min + " min, " + sec + " sec, " + ms + " ms";
    }


}
