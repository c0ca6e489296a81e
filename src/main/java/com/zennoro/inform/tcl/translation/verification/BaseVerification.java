/*
 * Acts as an in-memory TPDCommDataStore for translation checks. The constructor registers the
 * instance with the tracker factory and with TPDArrayIdentifiers, and loadTranslationMetaData
 * reads three recorded JSON files per system into static maps keyed by array UID. The get method
 * hands those objects back to callers. getDataFromFile supplies the raw text from the classpath or
 * from fallback directories, and validatePerformance times object creation from recorded Tcl data.
 * loadTranslationMetaData must run for a system before get is asked for that system's UID.
 */
package com.zennoro.inform.tcl.translation.verification;

import com.google.common.base.Stopwatch;
import com.zennoro.inform.comm.TPDCommDataStore;
import com.zennoro.inform.comm.tcl.TPDArrayIdentifiers;
import com.zennoro.inform.comm.tcl.TPDArrayIdentifiersImpl;
import com.zennoro.inform.comm.tcl.tracker.TPDTclDataTrackerFactory;
import com.zennoro.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.zennoro.inform.comm.tcl.tracker.TPDTclXlatDataTracker;
import com.zennoro.inform.comm.tcl.translator.TclObjectList;
import com.zennoro.inform.comm.tcl.translator.creators.ObjectsCreator;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.datastore.immutable.IList;
import com.zennoro.inform.tcl.recorders.metadata.JsonArrayIdentifiers;
import com.zennoro.inform.tcl.recorders.metadata.JsonTclInterface;
import com.zennoro.inform.tcl.recorders.metadata.JsonTclXlat;
import com.zennoro.inform.tcl.recorders.metadata.TranslationMetaDataRecorder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Assert;

import static com.zennoro.inform.tcl.recorders.metadata.TranslationMetaDataRecorder.makeFileName;
import static java.lang.String.format;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public abstract class BaseVerification implements TPDCommDataStore {

    /**
     * These maps are static, so they are shared by every subclass and instance: once a system's
     * metadata is loaded, later tests in the same JVM reuse it without reading files again.
     */
    private static Map<String, TPDArrayIdentifiersImpl> arrayIdentifiers = new ConcurrentHashMap<>();
    private static Map<String, TPDTclInterfaceDataTracker> tclIfc = new ConcurrentHashMap<>();
    private static Map<String, TPDTclXlatDataTracker> tclXlat = new ConcurrentHashMap<>();

    /**
     * Each timing run repeats creation this many times, and the total is divided by the same
     * number.
     */
    private static final int BUILD_ITERATIONS = 10;
    /**
     * Average creation time allowed, in milliseconds; validatePerformance fails only when the
     * average is strictly greater, so an average of exactly 5000 passes.
     */
    private static final int MAX_AVERAGE_TIME = 5000;

    /**
     * Registers this instance as the data store on both singletons, so their lookups reach get
     * below.
     */
    public BaseVerification() {
        TPDTclDataTrackerFactory.getInstance().setDataStore(this);
        TPDArrayIdentifiers.INSTANCE.setDataStore(this);
    }

    /**
     * The returned UID is the key for all three static maps and is stamped onto each loaded
     * builder.
     */
    protected String getArrayUID(String systemName) {
        return TranslationMetaDataRecorder.SYSTEM_WWN.get(systemName);
    }

    /**
     * Looks first for a classpath resource under resources/translation/. Only if that is missing
     * does it try three directories in order, taking the first readable regular file. If neither
     * path finds the file, the assertNotNull fails the test.
     */
    protected StringBuilder getDataFromFile(String fileName) throws IOException {
        BufferedReader reader = null;

        InputStream in = this.getClass().getClassLoader()
                .getResourceAsStream("resources/translation/" + fileName);

        if (in != null) {
            reader = new BufferedReader(new InputStreamReader(in));
        } else {
            // The first two paths are relative to the working directory; the third is built from
            // user.dir explicitly.
            String[] dirNames = {
                    "./ServerTests/manual/resources/translation",
                    "./enterprise/ServerTests/manual/resources/translation",
                    System.getProperty("user.dir") + "/manual/resources/translation"
            };

            for (String dirName : dirNames) {
                File dir = new File(dirName);
                if (dir.exists() && dir.isDirectory()) {
                    File file = new File(dirName + "/" + fileName);
                    if (file.exists() && file.isFile() && file.canRead()) {
                        reader = new BufferedReader(new FileReader(file));
                        break;
                    }
                }
            }
        }

        Assert.assertNotNull(reader);

        StringBuilder buf = new StringBuilder();
        // Lines are appended with no separator, so line breaks are dropped: the lines a and b
        // become ab.
        reader.lines().forEach(line -> buf.append(line));
        reader.close();
        return buf;
    }

    /**
     * On each iteration the Tcl text is parsed again outside the stopwatch, so only makeObjects is
     * timed. Each run must yield exactly one object per parsed TclObjectList.
     */
    protected <T extends TPDBaseObject> void validatePerformance(ObjectsCreator<T> objectsCreator, StringBuilder tclData) {
        System.out.print("\tMeasuring translation time... ");
        long totalTime = 0L;
        int objectsCount = 0;
        for (int i = 0; i < BUILD_ITERATIONS; i++) {
            final List<TclObjectList> tclObjectLists = TclObjectList.makeObjectLists(tclData, 1, tclData.length() - 1);
            final Stopwatch stopwatch = Stopwatch.createStarted();
            final List<T> objects = objectsCreator.makeObjects(tclObjectLists);
            // Elapsed time is truncated to whole milliseconds per run, so runs under 1 ms add
            // nothing to the total.
            totalTime += stopwatch.stop().elapsed(TimeUnit.MILLISECONDS);
            assertEquals(objects.size(), tclObjectLists.size());
            objectsCount = objects.size();
        }

        // Integer division truncates: a total of 47 ms over 10 runs gives an average of 4 ms.
        final long averageCreationTime = totalTime / BUILD_ITERATIONS;
        System.out.println("done!");

        System.out.println(format("\tAverage translation time of %d objects - %d ms.", objectsCount, averageCreationTime));
        assertFalse("Expected average time under 1000 ms. :(", averageCreationTime > MAX_AVERAGE_TIME);
    }

    /**
     * Runs the same timing loop as validatePerformance, but returns the truncated average instead
     * of printing it or checking it against MAX_AVERAGE_TIME.
     */
    private <T extends TPDBaseObject> long calculateAverageObjectsCreationTime(StringBuilder tclData, ObjectsCreator<T> creator) {

        long totalTime = 0L;
        for (int i = 0; i < BUILD_ITERATIONS; i++) {
            final List<TclObjectList> tclObjectLists = TclObjectList.makeObjectLists(tclData, 1, tclData.length() - 1);
            final Stopwatch stopwatch = Stopwatch.createStarted();
            final List<T> objects = creator.makeObjects(tclObjectLists);
            totalTime += stopwatch.stop().elapsed(TimeUnit.MILLISECONDS);
            assertEquals(objects.size(), tclObjectLists.size());

        }

        return totalTime / BUILD_ITERATIONS;
    }

    /**
     * Loads, in order, the array identifiers, the tcl interface data and the xlat data, each
     * through computeIfAbsent, so a second call for the same system reads no files.
     * ConcurrentHashMap rejects null keys, so if getArrayUID yields null the first computeIfAbsent
     * throws NullPointerException.
     */
    protected void loadTranslationMetaData(String systemName) throws Exception {
        ObjectMapper objectMapper = new ObjectMapper();
        String arrayUID = getArrayUID(systemName);

        // Each loader parses the JSON with Jackson, takes the builder from getTpdImpl, sets the
        // array UID and builds the object. On any exception it prints the stack trace and
        // Assert.fail throws an AssertionError out of computeIfAbsent, so no entry is stored for
        // that UID.
        arrayIdentifiers.computeIfAbsent(arrayUID, key -> {
            try {
                System.out.print(systemName + ": loading array identifiers data from file... ");
                JsonArrayIdentifiers jsonArrayIdentifiers = objectMapper.readValue(
                        getDataFromFile(makeFileName("array_identifiers_%s.data", systemName)).toString(),
                        JsonArrayIdentifiers.class);
                TPDArrayIdentifiersImpl.Builder builder = jsonArrayIdentifiers.getTpdImpl();
                builder.setArrayUID(arrayUID);
                System.out.println("done!");
                return builder.build();
            } catch (Exception ex) {
                ex.printStackTrace();
                Assert.fail("Failed to load data from file " + makeFileName("array_identifiers_%s.data", systemName));
            }
            return null;
        });

        tclIfc.computeIfAbsent(arrayUID, key -> {
            try {
                System.out.print(systemName + ": loading tcl interface data from file... ");
                JsonTclInterface tclInterfaceData = objectMapper.readValue(
                        getDataFromFile(makeFileName("tcl_interface_%s.data", systemName)).toString(),
                        JsonTclInterface.class);
                TPDTclInterfaceDataTracker.Builder builder = tclInterfaceData.getTpdImpl();
                builder.setArrayUID(arrayUID);
                System.out.println("done!");
                return builder.build();
            } catch (Exception ex) {
                ex.printStackTrace();
                Assert.fail("Failed to load data from file " + makeFileName("tcl_interface_%s.data", systemName));
            }
            return null;
        });

        tclXlat.computeIfAbsent(arrayUID, key -> {
            try {
                System.out.print(systemName + ": loading tcl xlat data from file... ");
                JsonTclXlat xlatData = objectMapper.readValue(
                        getDataFromFile(makeFileName("xlat_data_%s.data", systemName)).toString(),
                        JsonTclXlat.class);
                TPDTclXlatDataTracker.Builder builder = xlatData.getTpdImpl();
                builder.setArrayUID(arrayUID);
                System.out.println("done!");
                return builder.build();
            } catch (Exception ex) {
                ex.printStackTrace();
                Assert.fail("Failed to load data from file " + makeFileName("xlat_data_%s.data", systemName));
            }
            return null;
        });
    }

    /**
     * Ignores every tracker it is given, so nothing written through this store is kept or visible
     * to get.
     */
    @Override
    public void put(@Nonnull TPDBaseObject tracker) {
        // fake data store
    }

    /**
     * For the three known classes, returns a one-element list holding the stored object for
     * arrayUID; any other class gives an empty list. Classes are matched with equals, so a
     * subclass of a known class falls into the empty case.
     */
    @SuppressWarnings("unchecked")
    @Nonnull
    @Override
    public <T extends TPDBaseObject> IList<T> get(@Nonnull Class<T> cls, String arrayUID) {
        List<T> temp = new ArrayList<>();
        if (cls.equals(TPDArrayIdentifiersImpl.class)) {
            // For a UID that was never loaded the map yields null, and the list then holds one
            // null entry.
            temp.add((T) arrayIdentifiers.get(arrayUID));
        } else if (cls.equals(TPDTclInterfaceDataTracker.class)) {
            temp.add((T) tclIfc.get(arrayUID));
        } else if (cls.equals(TPDTclXlatDataTracker.class)) {
            temp.add((T) tclXlat.get(arrayUID));
        }
        return IList.adapt(temp);
    }

    @Nonnull
    @Override
    public <U extends TPDBaseObject> IList<String> remove(Class<U> cls, String parentUID) {
        return IList.EMPTY;
    }
}
