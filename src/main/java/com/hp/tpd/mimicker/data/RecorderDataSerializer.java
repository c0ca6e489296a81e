/*
 * Shrinks generated factory source files by serializing the object each factory's static
 * getDefault returns into a .ser file beside the .java, copying the original .java into a
 * recordingDataBackup subdirectory as .java.txt, and overwriting the .java with text built by
 * MimickerAbstractFactory. With -revert it copies the backup back over the .java and deletes the
 * .ser. main filters and parses the arguments and groups matching factory names by subdirectory
 * through buildClassNamesByDirMap. It then runs one instance per group, calling
 * serializeFactoryClassData and then clearClassData. Each instance first fills its
 * name-to-package, name-to-directory and name-to-Class maps, then handles each class. Static
 * counters collect sizes across all instances for the summary printed at the end of main.
 */
package com.hp.tpd.mimicker.data;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecorderDataSerializer {

    /**
     * Static, so every per-directory instance adds to the same totals. The file count grows once
     * per class finished in either mode. The two byte totals only grow while serializing: the
     * backed-up original's length in backupOrignalJavaFile and the rewritten file's length in
     * updateFactoryFile.
     */
    private static long totalFilesProcessed = 0;
    private static long totalRecordedClassesSizeBytes = 0;
    private static long totalNewClassesSizeBytes = 0;

    /**
     * Captured in the constructor and tried first by resolveClass, before the thread context
     * loader.
     */
    private ClassLoader classLoader = null;
    /**
     * Simple factory class names this instance is limited to; null or empty makes
     * buildClassNameToPackagesMap take every matching file.
     */
    private List<String> factoryClassNameList = null;

    /**
     * buildClassNameToPackagesMap appends "." and a subdirectory name to this to form each
     * factory's package.
     */
    private final String mimickerDataPackage = "com.hp.tpd.mimicker.data";
    private String       mimickerDataSrcDir  = null;
    /**
     * Threshold from -maxSize; -1 means it was not given, which is only accepted with -revert.
     */
    private int          maxFileSize         = -1;

    /**
     * Keyed by simple class name; its key set drives both buildClassMaps and the processing loop,
     * so a class absent here is never touched.
     */
    private Map<String, String>   classNameToPackageMap = new HashMap<String, String>();
    /**
     * Value is the data directory plus the class's last package segment, i.e. the folder holding
     * its .java, .ser and recordingDataBackup.
     */
    private Map<String, String>   classNameToMimickerPathMap = new HashMap<String, String>();
    private Map<String, Class<?>> classNameToClassMap   = new HashMap<String, Class<?>>();
    /**
     * Written by serializeRecordedDefaultData and read by updateFactoryFile, so the first must run
     * before the second for the same class.
     */
    private Map<String, String>   getDefaultMethodReturnTypeMap = new HashMap<String, String>();
    /**
     * Filled by verifyInputParameters; only its emptiness is checked.
     */
    private List<File>            mimickerDataSubDirs   = new ArrayList<File>();

    /**
     * True switches every step from serialize, backup and rewrite to restore.
     */
    private boolean revertSerialization = false;

    public static void main(final String[] args) {
        List<String> argsList = new ArrayList<String>();

        // First pass: "-revert" is kept alone; any other dash token followed by a value other than
        // "notset" is kept with that value and both are consumed. Otherwise the token and the one
        // after it are both dropped. For example, "-classes notset -mimickerDataDir d" keeps only
        // "-mimickerDataDir d", and a stray non-dash token also swallows whatever follows it.
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("-revert")) {
                argsList.add(args[i]);
            } else {
                if (args[i].startsWith("-") && (i < args.length - 1) && (args[i + 1] != null) && (!args[i + 1].equals("notset"))) {
                    argsList.add(args[i]);
                    argsList.add(args[i + 1]);
                    ++i;
                } else {
                    ++i;
                    continue;
                }
            }
        }
        String[] newArgs = argsList.toArray(new String[argsList.size()]);
        // Fewer than four surviving tokens stop here, or fewer than three with -revert. For
        // example, "-mimickerDataDir d -maxSize 5" is exactly four.
        if ((newArgs == null) || (newArgs.length < (argsList.contains("-revert") ? 3 : 4))) {
            String NL = System.getProperty("line.separator");
            String err = "Error: missing required parameter/parameters." + NL
                    + "Required parameters for Serialization : -mimickerDataDir <Directory_Path> -maxSize <Size_in_KB>" + NL
                    + "Required parameters for Restoration : -mimickerDataDir <Directory_Path> -revert" + NL;
            System.out.println(err);
            printUsage();
            return;
        }
        // Null or -1 marks a parameter as absent for the checks after parsing.
        String mimickerSystemNames = null;
        String factoryClassNames = null;
        String mimickerDataDir = null;
        int maxFileSize = -1;
        boolean revertSerialization = false;
        String NOTSET = "notset";

        //parse args
        for (int i = 0; i < newArgs.length; i++) {
            String arg = newArgs[i];
            if (arg.equalsIgnoreCase("-mimickers")) {
                if ((i == newArgs.length - 1) || newArgs[i + 1].startsWith("-")) {
                    System.out.println("\nError: no value specified for -mimickers parameter");
                    return;
                }
                mimickerSystemNames = newArgs[++i];
                continue;
            }
            if (arg.equalsIgnoreCase("-classes")) {
                if ((i == newArgs.length - 1) || newArgs[i + 1].startsWith("-")) {
                    System.out.println("\nError: no value specified for -classes parameter");
                    return;
                }
                factoryClassNames = newArgs[++i];
                continue;
            }
            if (arg.equalsIgnoreCase("-mimickerDataDir")) {
                if ((i == newArgs.length - 1) || newArgs[i + 1].startsWith("-")) {
                    System.out.println("\nError: no value specified for -mimickerDataDir parameter");
                    return;
                }
                mimickerDataDir = newArgs[++i];
                continue;
            }
            if (arg.equalsIgnoreCase("-maxSize")) {
                if ((i == newArgs.length - 1) || newArgs[i + 1].startsWith("-")) {
                    System.out.println("\nError: no value specified for -maxSize parameter");
                    return;
                }
                // A non-numeric value makes parseInt throw NumberFormatException, which nothing
                // here catches, so main ends with that exception.
                maxFileSize = Integer.parseInt(newArgs[++i]);
                continue;
            }
            if (arg.equalsIgnoreCase("-revert")) {
                // A following non-dash token counts as an illegal argument to -revert.
                if ((i < newArgs.length - 1) && (!newArgs[i + 1].startsWith("-"))) {
                    System.out.println("\nError: Argument -revert does not accept any parameter");
                    printUsage();
                    return;
                }
                revertSerialization = true;
                continue;
            }
            // Any token not handled above ends the run with usage, so one unknown option aborts
            // everything.
            System.out.println("\nError: Unrecognized Argument: " + arg);
            printUsage();
            return;
        }
        // A size is required only for serialization; restore mode ignores file sizes.
        if (!revertSerialization) {
            if (maxFileSize == -1) {
                System.out.println("\nError: -maxSize parameter missing");
                printUsage();
                return;
            }
        }
        // The two filters are mutually exclusive because buildClassNamesByDirMap reads one list
        // either as class names or as directory names.
        if (factoryClassNames != null && mimickerSystemNames != null) {
            System.out.println("\nError: -classes and -mimickers parameters can not be specified together.");
            printUsage();
            return;
        }
        // Only informational; with neither filter, processing continues over every matching
        // factory file.
        if (factoryClassNames == null && mimickerSystemNames == null) {
            if (revertSerialization) {
                System.out.println("-classes or -mimickers parameter not specified. All the serialized files with size greater than "
                                           + maxFileSize + " KB will be restored. ");
            } else {
                System.out.println("-classes or -mimickers parameter not specified. All the files with size greater than "
                                           + maxFileSize + " KB will be serialized.\n");
            }
        }

        // gather up class names to process
        Map<String, List<String>> classNamesByMimickerDirMap = null;
        try {
            // Class names, or no filter, are matched against file names (isDir false). Mimicker
            // names are matched against subdirectory names (isDir true).
            if (mimickerSystemNames == null) {
                // factory classes specified (-classes) or none at all
                classNamesByMimickerDirMap =
                        buildClassNamesByDirMap(mimickerDataDir, factoryClassNames, false);
            } else {
              //mimicker systems specified (-mimickers s950,mazor)
                classNamesByMimickerDirMap = buildClassNamesByDirMap(mimickerDataDir, mimickerSystemNames, true);
            }
            // Every subdirectory was scanned and nothing matched, so there is no instance to run.
            if (classNamesByMimickerDirMap.isEmpty()) {
                System.out.println("Error failed to find any mimicker classes to process.");
                return;
            }
        } catch (Exception e) {
            System.out.println("Error building list of mimicker classes to process. " + e.getMessage());
            e.printStackTrace();
            return;
        }
        // process the classes
        try {
            // A fresh instance per subdirectory keeps each instance's maps small. clearClassData
            // empties them before the next group, while the static counters carry across.
            for (String mimickerDir : classNamesByMimickerDirMap.keySet()) {
                System.out.println("===================================================================================");
                System.out.println("Processing " + mimickerDir + " mimicker classes ...");
                System.out.println("===================================================================================");
                List<String> mimickerClassNames = classNamesByMimickerDirMap.get(mimickerDir);
                RecorderDataSerializer serializer =
                        new RecorderDataSerializer(mimickerClassNames, mimickerDataDir, maxFileSize, revertSerialization);
                serializer.serializeFactoryClassData();
                serializer.clearClassData();
                serializer = null;
            }
        } finally {
            if (!revertSerialization) {
                // Byte totals become whole KB by integer division by 1024, so anything under 1024
                // bytes counts as 0 KB.
                long totalNewClassesSizeKB = totalNewClassesSizeBytes / 1024;
                long totalRecordedClassesSizeKB = totalRecordedClassesSizeBytes / 1024;
                long savingKB = totalRecordedClassesSizeKB - totalNewClassesSizeKB;
                float percent = 0.f;
                // Guards the division when no original was backed up.
                if (totalRecordedClassesSizeKB > 0) {
                    // Computed in long arithmetic before it becomes a float, so the percentage is
                    // truncated. For example, saving 1700 KB of 3000 KB gives 170000 / 3000 = 56,
                    // printed as "56%".
                    percent = 100 * savingKB / totalRecordedClassesSizeKB;
                }
                String pct = String.format("%.0f%%", percent);
                System.out.println("");
                System.out.println("===================================================================================");
                System.out.println("Done Processing classes ");
                System.out.println("");
                System.out.println("    # of files processed: " + getPaddedNumAsString(totalFilesProcessed, 10) + " Files");
                System.out.println("    original java files:  " + getPaddedNumAsString(totalRecordedClassesSizeKB, 10) + " KB");
                System.out.println("    new java files:       " + getPaddedNumAsString(totalNewClassesSizeKB, 10) + " KB");
                System.out.println("    ------------------------------------------------------------------------------");
                System.out.println("    total savings (" + pct + "):  " + getPaddedNumAsString(savingKB, 10) + " KB");
                System.out.println("===================================================================================");
            }
        }

    }

    /**
     * Only stores settings; nothing is scanned or validated until serializeFactoryClassData runs.
     * A null list leaves factoryClassNameList null, which means all files.
     */
    public RecorderDataSerializer(List<String> factoryClassNames, String mimickerDataDir, int maxSize, boolean revertSerialization) {
        this.classLoader = getClass().getClassLoader();
        this.maxFileSize = maxSize;
        this.mimickerDataSrcDir = mimickerDataDir;
        if (factoryClassNames != null) {
            this.factoryClassNameList = factoryClassNames;
        }
        this.revertSerialization = revertSerialization;
    }

    /**
     * Validates the settings, builds the class maps, then handles each mapped class. When
     * serializing, each class goes through serialize, backup and rewrite in that order. When
     * restoring, each class is copied back from its backup. Any step failing for one class
     * returns, which leaves the remaining classes of this instance untouched.
     */
    private void serializeFactoryClassData() {

        try {
            verifyInputParameters();
        } catch (Exception e) {
            System.out.println(e.getMessage());
            printUsage();
            return;
        }

        try {
            buildClassMaps();
            // The map is empty when no file matched, or when every named file was below the size
            // threshold.
            if (classNameToPackageMap.isEmpty()) {
                System.out.println("\nError: No class to be serialized.");
                return;
            }
        } catch (Exception e) {
            System.out.println("Error verifying factory classes. " + e.toString());
            e.printStackTrace();
            return;
        }
        if (!revertSerialization) {
            System.out.println("Data serialization in progress .....");
        } else {
            System.out.println("Data restoration in progress .....");
        }

        // HashMap key order is unspecified, so the processing order of classes varies.
        for (String factoryClassName : classNameToPackageMap.keySet()) {
            factoryClassName = factoryClassName.trim();
            if (!revertSerialization) {
                try {
                    // An existing .ser marks the class as already converted; serializing again
                    // would back up the rewritten file over the original backup.
                    if (isSerialized(factoryClassName)) {
                        System.out.println("WARNING: class already serialized. Skipping class: " + factoryClassName);
                        continue;
                    }
                } catch (Exception e) {
                    System.out.println("Error checking if class has already been serialized: " + factoryClassName + ".  "
                            + e.toString());
                    e.printStackTrace();
                }
                try {
                    // Must come first: it writes the .ser and records the return type that
                    // updateFactoryFile reads. If getDefault yields nothing to save, no .ser is
                    // written and the rewrite is skipped later.
                    serializeRecordedDefaultData(factoryClassName);
                } catch (Exception e) {
                    System.out.println("Error serializing class " + factoryClassName + ".  " + e.toString());
                    e.printStackTrace();
                    return;
                }
                try {
                    // The copy is taken before updateFactoryFile overwrites the .java; that
                    // rewrite also refuses to run unless this backup exists.
                    backupOrignalJavaFile(factoryClassName);
                } catch (Exception e) {
                    System.out.println("Error Backing up class " + factoryClassName + ".  " + e.toString());
                    e.printStackTrace();
                    return;
                }
                try {
                    updateFactoryFile(factoryClassName);
                } catch (Exception e) {
                    System.out.println("Error writing updated java class " + factoryClassName + ".  " + e.toString());
                    e.printStackTrace();
                    return;
                }
            } else {
                try {
                    // Only classes with a .ser are restored, because restoration deletes the .ser
                    // as its marker.
                    if (!isSerialized(factoryClassName)) {
                        System.out.println("WARNING: class is not serialized. Skipping restoration of class: " + factoryClassName);
                        continue;
                    }
                } catch (Exception e) {
                    System.out.println("Error checking if class is serialized: " + factoryClassName + ".  " + e.toString());
                    e.printStackTrace();
                }
                try {
                    restoreRecordedDefaultData(factoryClassName);
                } catch (Exception e) {
                    System.out.println("Error restoring class " + factoryClassName + ".  " + e.toString());
                    e.printStackTrace();
                    return;
                }
            }
            // Counted only when a class is neither skipped nor failed.
            ++totalFilesProcessed;
        }
    }

    @SuppressWarnings("resource")
    private void restoreRecordedDefaultData(final String factoryClassName) throws IOException {

        // Relies on buildClassMaps having mapped this name; the backup folder sits inside the
        // class's own mimicker directory.
        String mimickerDirName = classNameToMimickerPathMap.get(factoryClassName);
        File backupDir = new File(mimickerDirName + File.separator + "recordingDataBackup");
        if (!backupDir.exists()) {
            System.out.println("Backup directory for " + factoryClassName + " does not exist. Skipping restoration.");;
            return;
        }
        // Names mirror backupOrignalJavaFile: <dir>/recordingDataBackup/<Name>.java.txt is copied
        // back to <dir>/<Name>.java.
        File source = new File(backupDir + File.separator + factoryClassName + ".java.txt");
        File dest = new File(mimickerDirName + File.separator + factoryClassName + ".java");

        if (!source.exists()) {
            System.out.println("Backup for " + factoryClassName + " does not exist. Skipping restoration.");;
            return;
        }

        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            inputChannel = new FileInputStream(source).getChannel();
            // Opening a FileOutputStream truncates the current .java before the backup bytes are
            // transferred in, starting at position 0.
            outputChannel = new FileOutputStream(dest).getChannel();
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
        } finally {
            inputChannel.close();
            outputChannel.close();
        }
        // The backup and the .ser are removed only after the copy returns, so an exception during
        // the copy leaves both in place for another attempt.
        source.delete();
        File serFile = new File(mimickerDirName + File.separator + factoryClassName + ".ser");
        serFile.delete();
        // The shared backup folder is removed once the last class backed up in it has been
        // restored.
        if (backupDir.listFiles().length == 0) {
            backupDir.delete();
        }
        System.out.println("Restored original file from " + source.getAbsolutePath() + " to: ");
        System.out.println("    " + dest.getName());
        System.out.println("");

    }

    /**
     * Calls the factory's static getDefault through reflection and writes the returned object to
     * <dir>/<Name>.ser with Java serialization. Empty or null results are skipped without writing
     * a file.
     */
    private void serializeRecordedDefaultData(String factoryClassName) throws Exception {

        Class factoryClass = classNameToClassMap.get(factoryClassName);
        Method methodGetDefault = null;
        Object obj = null;

        // Factories whose names contain either of these strings declare getDefault(List) and are
        // called with a null argument. Every other factory must declare a no-argument getDefault,
        // or getDeclaredMethod throws NoSuchMethodException.
        if (factoryClassName.contains("UserConnectionFactory") || factoryClassName.contains("ArrayUserFactory")) {
            methodGetDefault = factoryClass.getDeclaredMethod("getDefault", List.class);
            Object arg = null;
            // The null target works only because getDefault is static; an instance method would
            // fail with NullPointerException.
            obj = methodGetDefault.invoke(null, arg);

        } else {
            methodGetDefault = factoryClass.getDeclaredMethod("getDefault", (Class<?>[]) null);
            obj = methodGetDefault.invoke(null, (Object[]) null);
        }

        if (obj == null) {
            System.out.println("SKIPPING SERIALIZAITON. " + factoryClassName + ".getDefault() returned null");
            return;
        }

        // The count is used only for skip decisions and log output. Types other than List, Map and
        // DataTrackerInfo are still serialized and print -1.
        int numObjects = -1;
        boolean isDataTracker = false;

        if (obj instanceof List) {
            List list = (List) obj;
            if (list.isEmpty()) {
                System.out.println("SKIPPING SERIALIZAITON. " + factoryClassName + ".getDefault() returned an empty list");
                return;
            }
            numObjects = list.size();
        } else if (obj instanceof Map) {
            Map map = (Map) obj;
            if (map.isEmpty()) {
                System.out.println("SKIPPING SERIALIZAITON. " + factoryClassName + ".getDefault() returned an empty map");
                return;
            } else {
                // Nested lists and maps contribute their sizes, other non-null values count as
                // one, and null values count nothing. For example, {a:[x,y], b:{k:v}, c:z, d:null}
                // counts 2 + 1 + 1 = 4.
                numObjects = 0;
                Collection values = map.values();
                if (values != null) {
                    for (Object value : values) {
                        if (value != null) {
                            if (value instanceof List) {
                                numObjects += ((List) value).size();
                            } else if (value instanceof Map) {
                                numObjects += ((Map) value).size();
                            } else {
                                numObjects++;
                            }
                        }
                    }
                }
                // Reached when every value is null or an empty list or map.
                if (numObjects <= 0) {
                    System.out.println("SKIPPING SERIALIZAITON. " + factoryClassName
                            + ".getDefault() returned a non-empty map with no values");
                    return;
                }
            }
        } else if (obj instanceof Configuration.DataTrackerInfo) {
            // Only changes the log line below; the object is serialized like any other.
            isDataTracker = true;
        }

        Method[] factoryMethods = factoryClass.getDeclaredMethods();
        System.out.println("");
        System.out.println("Serializing class: " + factoryClassName);
        System.out.println("    # methods:              " + factoryMethods.length);
        if (isDataTracker) {
            System.out.println("    # getDefault() objects:  1 DataTracker full of maps & lists");
        } else {
            System.out.println("    # getDefault() objects: " + numObjects);
        }

        // The return type is recorded before writing so that updateFactoryFile can declare the
        // same type in the rewritten getDefault.
        String sReturnType = getMethodReturnType(methodGetDefault);
        getDefaultMethodReturnTypeMap.put(factoryClassName, sReturnType);

        String fileName = classNameToMimickerPathMap.get(factoryClassName) + File.separator+ factoryClassName + ".ser";
        try {
            OutputStream file = new FileOutputStream(fileName);
            OutputStream bos = new BufferedOutputStream(file);
            // writeObject needs every object in the graph to be Serializable; otherwise it throws
            // NotSerializableException, handled below.
            ObjectOutput output = new ObjectOutputStream(bos);
            try {
                output.writeObject(obj);
            } finally {
                // Runs even when writeObject throws, so the stream is closed before the partial
                // file is deleted below.
                output.flush();
                output.close();
            }
            System.out.println("    Successfully serialized data to: " + fileName);
        } catch (Exception e) {
            System.err.println("    Failed to output serialized data to: " + fileName + " " + e.toString());
            // Removes a partial .ser so isSerialized does not later treat this class as converted.
            // Rethrowing makes the caller stop this instance.
            new File(fileName).delete();
            throw e;
        }
    }

    /**
     * Determines the source text of the "getDefault()" method's return type. If the return type is not parameterized,
     * the simple name of the return type is used (int, List, Map, etc). If it is parameterized, the package names of the
     * raw type and of its direct type arguments are reduced to just the class name, ie. List<com.hp.ssmc.emusers.ArrayUser>
     * becomes List<ArrayUser>. This keeps the rewritten source file reasonably short and readable.
     */
    private String getMethodReturnType(Method methodGetDefault) {

        String sReturnType;

        Type genericReturnType = methodGetDefault.getGenericReturnType();
        if (genericReturnType instanceof ParameterizedType) {
            // ParameterizedType.toString gives fully qualified names, e.g.
            // java.util.List<pkg.ArrayUser>; the replacements below shorten them.
            sReturnType = genericReturnType.toString();
            ParameterizedType type = (ParameterizedType) genericReturnType;
            String simpleName = ((Class) type.getRawType()).getSimpleName();
            String name = ((Class) type.getRawType()).getName();
            if ((name != null) && (simpleName != null) && name.contains(simpleName)) {
                // String.replace changes every occurrence, so a raw type named twice, as in Map<K,
                // Map<...>>'s inner text, is shortened everywhere it appears literally.
                sReturnType = sReturnType.replace(name, simpleName);
            }

            Type[] typeArguments = type.getActualTypeArguments();
            for (Type typeArgument : typeArguments) {
                // Only plain Class arguments are shortened. A wildcard, a type variable or a
                // nested parameterized argument is not a Class and keeps its full name.
                if (!(typeArgument instanceof Class)) {
                    continue;
                }
                Class typeArgClass = (Class) typeArgument;
                String typeArgClassName = typeArgClass.getName();
                String typeArgSimpleName = typeArgClass.getSimpleName();
                if ((typeArgClassName != null) && (typeArgSimpleName != null) && (typeArgClassName.contains(typeArgSimpleName))) {
                    sReturnType = sReturnType.replace(typeArgClassName, typeArgSimpleName);
                }
            }
        } else {
            // Unparameterized returns use the simple name directly, e.g. "int" or raw "Map".
            sReturnType = methodGetDefault.getReturnType().getSimpleName();
        }
        return sReturnType;
    }

    @SuppressWarnings("resource")
    private void backupOrignalJavaFile(final String factoryClassName) throws Exception {

        // Creates the backup folder on first use; mkdir just returns false when it already exists.
        String mimickerDirName = classNameToMimickerPathMap.get(factoryClassName);
        File backupDir = new File(mimickerDirName + File.separator + "recordingDataBackup");
        backupDir.mkdir();

        File source = new File(mimickerDirName + File.separator + factoryClassName + ".java");
        // The original's size is added before the copy; this total is the "original java files"
        // figure in the summary.
        totalRecordedClassesSizeBytes += source.length();
        File dest = new File(backupDir + File.separator + factoryClassName + ".java.txt");
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            inputChannel = new FileInputStream(source).getChannel();
            // Opening the destination truncates any earlier backup of the same class, which is why
            // callers skip classes that already have a .ser.
            outputChannel = new FileOutputStream(dest).getChannel();
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
        } finally {
            inputChannel.close();
            outputChannel.close();
        }
        System.out.println("    Backed up original file: " + source.getName() + " to: ");
        System.out.println("      " + dest.getAbsolutePath());
    }

    /**
     * Builds the name-to-package map, then loads each class and records its directory. The first
     * unresolvable class or missing source file throws and stops this instance before anything is
     * written.
     */
    private void buildClassMaps() throws Exception {

        buildClassNameToPackagesMap();

        // store other class info based on reflection
        for (String factoryClassName : classNameToPackageMap.keySet()) {
            factoryClassName = factoryClassName.trim();

            Class<?> factoryClass = resolveClass(factoryClassName);
            String className = factoryClass.getSimpleName();
            String[] pathParts = factoryClass.getName().split("\\.");
            // The directory comes from the second-to-last segment of the fully qualified name,
            // i.e. the subpackage. For example, data.abc.MimickerXFactoryY resolves to
            // <dataDir>/abc.
            String mimickerPath = mimickerDataSrcDir + File.separator + pathParts[pathParts.length - 2];
            File mimickerDir = new File(mimickerPath);
            if (!mimickerDir.exists() || (!mimickerDir.isDirectory())) {
                throw new Exception("Invalid Mimicker directory for " + className + ": " + mimickerPath);
            }
            // The source must be named after the simple class name, because every later step
            // builds paths as <dir>/<Name>.java.
            File factoryFile = new File(mimickerPath, className + ".java");
            if (!factoryFile.exists()) {
                throw new Exception("Error: " + className + " does not exist in dir: " + mimickerPath);
            }

            // save off path to mimicker
            classNameToMimickerPathMap.put(factoryClassName, mimickerPath);

            // save off class object
            classNameToClassMap.put(factoryClassName, factoryClass);
        }
    }

    private void buildClassNameToPackagesMap() throws Exception {

        ArrayList<String> classSearchList = new ArrayList<String>();
        // No names means every matching file is taken, subject only to the size rule.
        if ((factoryClassNameList == null) || factoryClassNameList.isEmpty()) {
            classSearchList = null;
        } else {
            for (String className : factoryClassNameList) {
                // Names gain ".java" so they compare directly with directory listing entries.
                classSearchList.add(className + ".java");
            }
        }
        // String.matches needs the whole name to fit. It must start with "Mimicker" and have
        // "Factory" followed by at least one word character before ".java", so
        // MimickerPortFactoryAbc.java matches but MimickerPortFactory.java does not.
        final String PATTERN = "^Mimicker.*Factory\\w+\\.java";

        File mimickerDataDir = new File(mimickerDataSrcDir);
        File[] mimickerDatafiles = mimickerDataDir.listFiles();
        // Scans every subdirectory, not just the one main grouped these names under. The same
        // simple name found twice keeps the later package when no list is given, and the first one
        // found when a list is given.
        for (int i = 0; i < mimickerDatafiles.length; i++) {
            if (mimickerDatafiles[i].isDirectory()) {
                String mimickerDirName = mimickerDatafiles[i].getName();
                File[] mimickerFiles = mimickerDatafiles[i].listFiles();
                if ((mimickerFiles == null) || (mimickerFiles.length <= 0)) {
                    continue;
                }
                for (int j = 0; j < mimickerFiles.length; j++) {
                    String fileName = mimickerFiles[j].getName();
                    if (!fileName.matches(PATTERN)) {
                        continue;
                    }

                    if (classSearchList == null) {
                        // The threshold in bytes is maxFileSize times 1000: -maxSize 5 takes files
                        // of 5000 bytes or more. Restore mode ignores size.
                        if (revertSerialization || (mimickerFiles[j].length() >= maxFileSize * 1000)) {
                            String className = fileName.substring(0, fileName.lastIndexOf(".java"));
                            String packageName = this.mimickerDataPackage + "." + mimickerDirName;
                            this.classNameToPackageMap.put(className, packageName);
                        }
                    } else {
                        if (classSearchList.contains(fileName)) {
                            if (revertSerialization || (mimickerFiles[j].length() >= maxFileSize * 1000)) {
                                String className = fileName.substring(0, fileName.lastIndexOf(".java"));
                                String packageName = this.mimickerDataPackage + "." + mimickerDirName;
                                this.classNameToPackageMap.put(className, packageName);
                            } else {
                                if ((!revertSerialization) && (mimickerFiles[j].length() < maxFileSize * 1000)) {
                                    System.out.println("Warning: Skipping serialization of " + mimickerFiles[j].getName() 
                                            + " as the size " + mimickerFiles[j].length() + " is less than maxFileSize " + maxFileSize * 1000);
                                }
                            }                           

                            // A name is crossed off when found even if it was too small to add, so
                            // small files produce a warning rather than the missing-class error.
                            classSearchList.remove(fileName);
                            if (classSearchList.isEmpty()) {
                                // Every requested file has been found, so the rest of the tree
                                // need not be scanned.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Names never found are reported without their ".java" suffix.
        if ((classSearchList != null) && (classSearchList.size() > 0)) {
            List<String> missingClasses = new ArrayList<String>();
            for (String javaFileName : classSearchList) {
                missingClasses.add(javaFileName.substring(0, javaFileName.lastIndexOf(".java")));
            }
            throw new Exception("Error: failed to find the following class files in sub directories of " + mimickerDataSrcDir
                    + ".  " + missingClasses.toString());
        }
    }

    private Class<?> resolveClass(final String className) throws Exception {

        Class<?> factoryClass = null;
        String pkg = classNameToPackageMap.get(className);
        String classNameWithPackage = pkg + "." + className;
        try {
            // initialize is false, so static initializers do not run here; they run later when
            // getDefault is invoked.
            factoryClass = Class.forName(classNameWithPackage, false, classLoader);
        } catch (ClassNotFoundException cnfe) {
            try {
                // The context class loader is tried second; if it also fails, the error is printed
                // and rethrown, ending buildClassMaps.
                factoryClass = Class.forName(classNameWithPackage, false, Thread.currentThread().getContextClassLoader());
            } catch (Exception e) {
                System.out.println("Error resolving class " + className + ".  " + e.toString());
                throw e;
            }
        }
        return factoryClass;

    }

    /**
     * Throws with a printable message unless the data directory exists, is a directory and
     * contains at least one subdirectory. A size below 1 is rejected only when serializing.
     */
    private void verifyInputParameters() throws Exception {

        if (!revertSerialization) {
            if (maxFileSize < 1) {
                throw new Exception("Error: negative or empty size -maxSize : " + maxFileSize);
            }
        }
        File dir = new File(mimickerDataSrcDir);
        if (!dir.exists()) {
            throw new Exception("Error: mimickerDataDir not found: " + mimickerDataSrcDir);
        }
        if (!dir.isDirectory()) {
            throw new Exception("Error: specified mimickerDataDir is not a directory: " + mimickerDataSrcDir);
        }
        File[] files = dir.listFiles();
        if ((files == null) || (files.length < 1)) {
            throw new Exception("Error: specified -mimickerDataDir is empty: " + mimickerDataSrcDir);
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                this.mimickerDataSubDirs.add(files[i]);
            }
        }
        if (this.mimickerDataSubDirs.size() == 0) {
            throw new Exception("Error: specified -mimickerDataDir does not contain any mimicker sub-directories: "
                    + mimickerDataSrcDir);
        }
    }

    private void updateFactoryFile(final String factoryClassName) throws Exception {

        final String NL = System.getProperty("line.separator", "\n");
        String mimickerDirName = classNameToMimickerPathMap.get(factoryClassName);
        File javaSrcFile = new File(mimickerDirName + File.separator + factoryClassName + ".java");

        File serfile = new File(mimickerDirName + File.separator + factoryClassName + ".ser");
        File backupFile = new File(mimickerDirName + File.separator + "recordingDataBackup" + File.separator + factoryClassName
                + ".java.txt");
        // Both the .ser and the backup must exist, so the .java is never overwritten without a
        // copy that -revert can restore.
        if (!serfile.exists() || !backupFile.exists()) {
            System.out.println("Warning: Backup file or Serialized file or both for class name " + factoryClassName
                       + " does not exist. Skipping the " + "update to the factory class " + javaSrcFile.getAbsolutePath());
            return;
        }

        System.out.println("    Updating file : " + javaSrcFile);
        Class factoryClass = classNameToClassMap.get(factoryClassName);
        // The superclass and the recorded return type are passed to the source generator together
        // with the factory class.
        Class extendedFactoryClass = factoryClass.getSuperclass();
        extendedFactoryClass.getSimpleName();
        String returnType = getDefaultMethodReturnTypeMap.get(factoryClassName);
        FileWriter fw = null;
        String usePackageName = classNameToPackageMap.get(factoryClassName);
        // Reassigned for every class, so this shared static holds the current factory's package
        // line when getJavaSrcForSerializedData runs.
        MimickerAbstractFactory.HEADER = MimickerAbstractFactory.WARNING_MESSAGE + "package " + usePackageName + ";" + NL + NL
                + MimickerAbstractFactory.BASEIMPORTS;
        String srcCode =
                MimickerAbstractFactory.getJavaSrcForSerializedData(extendedFactoryClass, factoryClass, returnType);
        try {
            // Opening with append set to false replaces the whole file; FileWriter uses the
            // platform default charset.
            fw = new FileWriter(javaSrcFile, false);
            fw.write(srcCode);
        } finally {
            if (fw != null) {
                fw.flush();
                fw.close();
            }
        }

        try {
            // The file is rebuilt after writing so its length is the new size for the "new java
            // files" total.
            javaSrcFile = new File(mimickerDirName + File.separator + factoryClassName + ".java");
            totalNewClassesSizeBytes += javaSrcFile.length();
        } catch (Exception e) {
            System.out.println("   Error getting file size for " + javaSrcFile.getName());
        }
    }

    /**
     * This method scans the specified mimickerDataDir for Factory classes that match the specified class names
     * or mimicker directories.
     *
     * @param mimickerDataDirName
     *            directory path containing mimicker sub-directories
     * @param fileNames
     *            optional comma separated list of factory class names or mimicker directories to process
     * @param isDir
     *            whether the fileNames parameter lists mimicker directories instead of factory class names
     * @return the factory class names to process, grouped by mimicker directory name
     * @throws Exception
     *             if the directory is invalid or some of the specified files/directories were not found
     */
    private static Map<String, List<String>> buildClassNamesByDirMap(final String mimickerDataDirName, final String fileNames,
            final boolean isDir) throws Exception {
        File mimickerDataDir = new File(mimickerDataDirName);

        if (!mimickerDataDir.exists()) {
            throw new Exception("Error: mimickerDataDir not found: " + mimickerDataDirName);
        }
        if (!mimickerDataDir.isDirectory()) {
            throw new Exception("Error: specified mimickerDataDir is not a directory: " + mimickerDataDirName);
        }

        Map<String, List<String>> classNamesByDirMap = new HashMap<String, List<String>>();
        Set<String> factoryFileNames = null;
        if ((fileNames != null) && !fileNames.isEmpty()) {
            // Split on commas without trimming, so "A, B" keeps " B" with its leading space, and
            // that name will then not match.
            ArrayList<String> fileNameList = new ArrayList<String>(Arrays.asList(fileNames.split(",")));
            if (fileNameList != null) {
                factoryFileNames = new HashSet<String>(fileNameList.size());
                for (String fileName : fileNameList) {
                    factoryFileNames.add(fileName);
                }
            }
        }

        final String PATTERN = "^Mimicker.*Factory\\w+\\.java";
        File[] mimickerDatafiles = mimickerDataDir.listFiles();
        for (int i = 0; i < mimickerDatafiles.length; i++) {
            if (mimickerDatafiles[i].isDirectory()) {
                String mimickerDirName = mimickerDatafiles[i].getName();
                File[] mimickerFiles = mimickerDatafiles[i].listFiles();
                if ((mimickerFiles != null) && (mimickerFiles.length > 0)) {
                    for (int j = 0; j < mimickerFiles.length; j++) {
                        String fileName = mimickerFiles[j].getName();
                        if (fileName.matches(PATTERN)) {
                            // The extension is cut at the last ".java", turning
                            // MimickerXFactoryY.java into MimickerXFactoryY.
                            fileName = fileName.substring(0, fileName.toLowerCase().lastIndexOf(".java"));

                            // if no specific factory java files were specified
                            // add the all matching factory file names
                            if (factoryFileNames == null) {
                                // Appends to this directory's list, creating the list on its first
                                // match.
                                List<String> classesList = classNamesByDirMap
                                        .containsKey(mimickerDirName) ? classNamesByDirMap.get(mimickerDirName)
                                        : new ArrayList<String>();
                                classesList.add(fileName);
                                classNamesByDirMap.put(mimickerDirName, classesList);
                            } else {
                                // With class names, the file stem must be listed. With directory
                                // names, every matching file in a listed directory is taken.
                                if ((!isDir && factoryFileNames.contains(fileName))
                                        || (isDir && factoryFileNames.contains(mimickerDirName))) {
                                    List<String> classesList = classNamesByDirMap
                                            .containsKey(mimickerDirName) ? classNamesByDirMap.get(mimickerDirName)
                                            : new ArrayList<String>();
                                    classesList.add(fileName);
                                    classNamesByDirMap.put(mimickerDirName, classesList);
                                    // Found class names are crossed off, and the scan returns
                                    // early once none remain.
                                    if (!isDir) {
                                        factoryFileNames.remove(fileName);
                                        if (factoryFileNames.isEmpty()) {
                                            return classNamesByDirMap;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // A listed directory is crossed off after its scan even if it held no matching
                // files, so it returns without error and with no entry.
                if (isDir && (factoryFileNames != null)) {
                    factoryFileNames.remove(mimickerDirName);
                    if (factoryFileNames.isEmpty()) {
                        return classNamesByDirMap;
                    }
                }
            }
        }
        // Anything left was never seen, so the whole run aborts before any instance is created.
        if ((factoryFileNames != null) && (factoryFileNames.size() > 0)) {
            throw new Exception("\nError: failed to find the following files/directories " + factoryFileNames.toString()
                    + " in " + mimickerDataDir);
        }

        return classNamesByDirMap;
    }

    /**
     * True only when the class has a mapped directory and <dir>/<Name>.ser exists. Names absent
     * from the path map always give false.
     */
    private boolean isSerialized(final String factoryClassName) throws Exception {

        boolean isSerialized = false;

        String dir = classNameToMimickerPathMap.get(factoryClassName);
        if (dir != null) {
            String filePathString = dir + File.separator + factoryClassName + ".ser";
            File f = new File(filePathString);
            if (f.exists()) {
                isSerialized = true;
            }
        }

        return isSerialized;
    }

    /**
     * Static so that main can print it before any instance exists.
     */
    private static void printUsage() {
        final String NL = System.getProperty("line.separator");
        final String USAGE =
                new StringBuilder().append(
                        "WARNING:  ASSUMING parent mimicker package for given classes is com.hp.tpd.mimicker.data").append(NL).append(NL).append("Usage:").append(NL)
                        .append("  java ReorderDataSerializer [-classes <mimickerFactoryClasses>] -mimickerDataDir <dirPath> -maxSize <maximumFileSize>").append(NL).append(NL).append("   Does the following:").append(NL).append(NL)
                        .append("     1. Serialize data from a mimicker recording to a file.").append(NL).append(
                                "          Serialize the data returned by the factory class getDefault() method and").append(NL).append(
                                "          write it to a file with the same name as the factory class with a .ser extension. ").append(NL).append(
                                "          This is done for factory files with size greater then the specified -maxsize. ").append(NL).append(
                                "          The serialized .ser file is written to the same src directory as the factory class.").append(NL).append(
                                "          If the optional parameter -classes <comma sep list of class names> or -mimickers <comma sep ").append(NL).append(
                                "\t\t   list of mimicker names> parameter is specified , processing is limited to just the specified ").append(NL).append(
                                "          files/mimickers with size greater than -maxSize").append(NL).append(NL).append(
                                "     2. Backup the orginal factory class .java source file that was generated by the recorder ").append(NL).append(
                                "          to the recordingDataBackup subdirectory. ").append(NL).append(NL).append(
                                "     3. Rewrite the factory class .java source file so that getDefault() just calls base facotory's ").append(NL).append(
                                "          getDefaultFromSerializedFile(clazz), and remove all orphaned getX_#() methods that were ").append(NL).append(
                                "          used by getDefault() to populate the default config data.").append(NL).append(NL).append(
                                "     4. This class can also restore the originally recorded .java source file backed up during").append(NL).append(
                                "           serialization by using the -revert parameter.").append(NL).append(NL).append(
                                "     args:").append(NL).append(NL).append(
                                "       -mimickers (optional):").append(NL).append(
                                "           single system or comma separated list of mimicker systems, e.g.").append(NL).append(
                                "           s950,mazor,s769").append(NL).append("    ").append(NL).append(
                                "       -classes: (optional)").append(NL).append(
                                "           single factory class or comma separated list of mimicker factory class names, e.g.")
                        .append(NL).append(
                                "           MimickerCageFactoryS950,MimickerDataTrackerFactoryS950,MimickerSystemDiskFactoryS950,MimickerPortFactoryS950").append(NL).append("    ").append(NL).append(
                                "       -mimickerDataDir: (required)").append(NL).append(
                                "           fully qualified dir for src/com/hp/tpd/mimicker/data  e.g.").append(NL).append(
                                "           C:\\ssmc\\SSMC\\enterprise\\ServerTests\\src\\com\\hp\\tpd\\mimicker\\data").append(NL).append("    ").append(NL).append(
                                "       -maxSize:(required for serialization, optional with -revert):").append(NL).append(
                                "           maximum file size in KB , e.g 5 ").append(NL).append("    ").append(NL).append(
                                "       -revert:(optional):").append(NL).append(
                                "           restore the original recording.").append("    ").append(NL).append("")
                        .toString();
        System.out.println(USAGE);
    }

    /**
     * Empties and nulls every collection, so this must be the instance's last call; any later use
     * hits NullPointerException. The name list cleared here is the one main passed in.
     */
    private void clearClassData() {
        this.classLoader = null;
        this.factoryClassNameList.clear();
        this.factoryClassNameList = null;
        this.classNameToPackageMap.clear();
        this.classNameToPackageMap = null;
        this.classNameToMimickerPathMap.clear();
        this.classNameToMimickerPathMap = null;
        this.classNameToClassMap.clear();
        this.classNameToClassMap = null;
        this.getDefaultMethodReturnTypeMap.clear();
        this.getDefaultMethodReturnTypeMap = null;
        this.mimickerDataSubDirs.clear();
        this.mimickerDataSubDirs = null;

    }

    /**
     * DecimalFormat with "#,###" adds default-locale grouping, then spaces are prepended up to
     * numChars. For example, 1234567 becomes "1,234,567", nine characters, padded with one space
     * to ten. Longer results are returned unpadded.
     */
    private static String getPaddedNumAsString(long num, int numChars) {
        DecimalFormat df = new DecimalFormat("#,###");
        String s = df.format(num);
        if (s.length() < numChars) {
            int pad = numChars - s.length();
            for (int i = 0; i < pad; i++) {
                s = " " + s;
            }
        }
        return s;
    }
}
