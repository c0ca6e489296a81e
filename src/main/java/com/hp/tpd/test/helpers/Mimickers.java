/*
 * Defines the catalogue of simulated storage arrays ("mimickers") that tests refer to by name,
 * each holding a connection address, credentials, array UID, serial number, an adjust flag, an
 * optional priority and the fully qualified name of the configuration class behind it.
 * Constructors fill these values in one of three ways: from explicit literals, from a small
 * integer index that generates the address, serial and UID, or from a recorded JSON resource read
 * by setParameters while the enum initializes. getConfig builds the Configuration on first use
 * through createConfiguration and caches it. Each constant is a single shared instance, so the
 * cached config, priority, properties and property file name it carries are visible to every
 * caller that uses that constant.
 */
package com.hp.tpd.test.helpers;

import com.google.common.net.InetAddresses;
import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.MimickerAbstractFactory;
import com.hp.tpd.mimicker.data.MimickerStorageArrayFactory;
import com.zennoro.inform.oiu.utils.SourceArrayTypeEnum;
import com.zennoro.inform.oiu.utils.TextToEnumConverter;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.codehaus.plexus.util.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * List of enums to reference mimickers by.
 */
public enum Mimickers {

    /**
     * Literal constants pass address, user name, password, UID, serial number and adjust flag,
     * then the configuration class name; the seven-argument constructor checks the address, so a
     * malformed literal makes enum initialization fail.
     */
    SIMULATOR("127.0.0.1", "3parssmc", "browse", "2FF70002AC01855E", "1699678", false,
            "com.hp.tpd.mimicker.data.sim.ConfigurationSim"),
    /**
     * Without a configuration class name the six-argument constructor stores null, so
     * getConfigurationClassName returns null for this constant.
     */
    SIMULATOR_2("127.0.0.2", "3parssmc", "browse", "AFFE0002AC01855E", "9991699678", true),
    MIMICKER_2("127.0.0.3", "3parssmc", "browse", "AFFE0002AC018FFF", "9991699699", true),
    GRANT("203.0.113.1", "3paradm", "3pardata", "2FF70002AC00384C", "4000000", true,
            "com.hp.tpd.mimicker.data.grant.ConfigurationGrant"),

    // The following mimickers read their parameters from their recorded JSON data.
    MAELSTROM,

    /**
     * Uses the no-argument constructor: MONSOON becomes directory "monsoon" and name "Monsoon",
     * which select both the configuration class and the recorded JSON file that supplies address,
     * UID and serial.
     */
    MONSOON,

    VORTEX,

    WHIRLWIND,

    CYCLONE,

    HURRICANE,

    TEMPEST,

    TWISTER,

    TYPHOON,
    /* %NEW_ENUM% */

    S953("10.1.2.4", "3paradm", "3pardata", "2FF70002AC018671", "1699953", false,
            "com.hp.tpd.mimicker.data.s953.ConfigurationS953"),

    /**
     * The trailing number is the priority; constants that omit it keep the int default of zero.
     */
    S950("10.1.2.5", "3paradm", "3pardata", "2FF70002AC01866E", "1699950", false,
            "com.hp.tpd.mimicker.data.s950.ConfigurationS950", 99),

    S953_2("10.1.2.4", "3paradm", "3pardata", "2FF70002AC018671", "1699953", false,
            "com.hp.tpd.mimicker.data.s953_2.ConfigurationS953_2"),

    S950_2("10.1.2.5", "3paradm", "3pardata", "2FF70002AC01866E", "1699950", false,
            "com.hp.tpd.mimicker.data.s950_2.ConfigurationS950_2", 99),

    S541("10.1.2.8", "3paradm", "3pardata", "2FF70002AC0184D5", "1699541", false,
            "com.hp.tpd.mimicker.data.s541.ConfigurationS541", 99),

    S950RCSCALE("192.168.42.45", "3paradm", "3pardata", "8888888888888891", "8888891", true,
            "com.hp.tpd.mimicker.data.rcScale.S950RCScaleConfiguration", 100),

    S020_3("10.1.2.10", "3paradm", "3pardata", "2FF70002AC000014", "1300020", false,
            "com.hp.tpd.mimicker.data.s020_3.ConfigurationS020_3"),

    S953_3("10.1.2.11", "3paradm", "3pardata", "2FF70002AC018671", "1699953", false,
            "com.hp.tpd.mimicker.data.s953_3.ConfigurationS953_3"),

    S950_3("10.1.2.12", "3paradm", "3pardata", "2FF70002AC01866E", "1699950", false,
            "com.hp.tpd.mimicker.data.s950_3.ConfigurationS950_3", 99),

    S541_3("10.1.2.13", "3paradm", "3pardata", "2FF70002AC0184D5", "1699541", false,
            "com.hp.tpd.mimicker.data.s541_3.ConfigurationS541_3", 99),

    S154_3("10.1.2.14", "3paradm", "3pardata", "2FF70002AC00009A", "1300154", false,
            "com.hp.tpd.mimicker.data.s154_3.ConfigurationS154_3", 99),

    S541_4("10.1.2.21", "3paradm", "3pardata", "2FF70002AC00009A", "1300154", false,
            "com.hp.tpd.mimicker.data.s541_4.ConfigurationS541_4", 99),

    S953_4("10.1.2.22", "3paradm", "3pardata", "2FF70002AC018671", "1699953", false,
            "com.hp.tpd.mimicker.data.s953_4.ConfigurationS953_4"),

    S99281("10.1.2.23", "3paradm", "3pardata", "2FF70002AC0183D1", "1999281", false,
            "com.hp.tpd.mimicker.data.s99281.ConfigurationS99281", 99),

    S99282("10.1.2.24", "3paradm", "3pardata", "2FF70002AC0183D2", "1699954", false,
            "com.hp.tpd.mimicker.data.s99282.ConfigurationS99282", 99),

    S381("127.0.0.16", "3paradm", "3pardata", "2FF70002AC00017D", "1400381", true,
            "com.hp.tpd.mimicker.data.sim.ConfigurationSim"),

    SEARCH("127.0.0.5", "3paradm", "3pardata", "2FF70002AC0064BB", "2299678", true,
            "com.hp.tpd.mimicker.data.search.ConfigurationSearchFsConfigured"),

    UNITY("127.0.0.5", "3paradm", "3pardata", "AFFE0002AC01DEAE", "2299678", true,
            "com.hp.tpd.mimicker.data.shermanfsconfigured.ConfigurationShermanFsConfigured"),

    S7200("127.0.0.55", "3paradm", "3pardata", "2FF70002AC002A00", "1610752", false,
            "com.hp.tpd.mimicker.data.s7200.ConfigurationS7200"),

    UNITY_FS_READY("127.0.0.6", "3paradm", "3pardata", "2FF70002AC0064BB", "2299679", false,
            "com.hp.tpd.mimicker.data.shermanfsconfigured.ConfigurationShermanFsReady"),

    SHERMAN_FS_READY("127.0.0.16", "3paradm", "3pardata", "2FF70002AC0064BB", "1625787", false,
            "com.hp.tpd.mimicker.data.shermanfsconfigured.ConfigurationShermanFsReady"),
    LINCOLN_FS_READY("127.0.0.34", "3paradm", "3pardata", "2FF70002AC0182E1", "1699041", false,
            "com.hp.tpd.mimicker.data.lincolnfsready.ConfigurationLincolnFsReady"),

    FBOMOCK("127.0.0.14", "3paradm", "3pardata", "2FF70002AC01856E", "3333334", true,
            "com.hp.tpd.mimicker.data.grant.ConfigurationFBOMock"),
    FBOMOCKFAIL("127.0.0.15", "3paradm", "3pardata", "2FF70002AC01856F", "3333335", true,
            "com.hp.tpd.mimicker.data.grant.ConfigurationFBOMockFail"),

    UNITYGUITEST1("127.0.0.12", "3paradm", "3pardata", "1234567890123456", "1111111", true,
            "com.hp.tpd.mimicker.data.unitytest.ConfigurationUnityGUITest1"),

    UNITYGUITEST1_BROKEN("127.0.0.37", "3paradm", "3pardata", "1234567890123456", "1111111", true,
            "com.hp.tpd.mimicker.data.unitytest.ConfigurationUnityGUITest1Broken"),

    UNITYGUITEST2("127.0.0.13", "3paradm", "3pardata", "2345678901234567", "2222222", true,
            "com.hp.tpd.mimicker.data.unitytest.ConfigurationUnityGUITest2"),

    PERF_Mimickers01("127.0.0.18", "3paradm", "3pardata", "2FF70002AC00123C", "4000001", true,
            "com.hp.tpd.mimicker.data.grant.ConfigurationGrant"),

    PERF_Mimickers02("127.0.0.19", "3paradm", "3pardata", "2FF70002AC00462C", "4000002", true,
            "com.hp.tpd.mimicker.data.grant.ConfigurationGrant"),

    PERF_Mimickers03("127.0.0.20", "3paradm", "3pardata", "2FF70002AC00789C", "4000003", true,
            "com.hp.tpd.mimicker.data.grant.ConfigurationGrant"),

    PERF_Mimickers04("127.0.0.21", "3paradm", "3pardata", "2FF70002AC00987C", "4000004", true,
            "com.hp.tpd.mimicker.data.grant.ConfigurationGrant"),

    PERF_Mimickers05("127.0.0.22", "3paradm", "3pardata", "2FF70002AC00654C", "4000005", true,
            "com.hp.tpd.mimicker.data.grant.ConfigurationGrant"),

    PERF_Mimickers06("127.0.0.23", "3paradm", "3pardata", "2FF70002AC00321C", "4000006", true,
            "com.hp.tpd.mimicker.data.grant.ConfigurationGrant"),

    PERF_Mimickers07("127.0.0.24", "3paradm", "3pardata", "2FF70002AC00147C", "4000007", true,
            "com.hp.tpd.mimicker.data.grant.ConfigurationGrant"),

    PERF_Mimickers08("127.0.0.25", "3paradm", "3pardata", "2FF70002AC00258C", "4000008", true,
            "com.hp.tpd.mimicker.data.grant.ConfigurationGrant"),

    PERF_Mimickers09("127.0.0.26", "3paradm", "3pardata", "2FF70002AC00369C", "4000000", true,
            "com.hp.tpd.mimicker.data.grant.ConfigurationGrant"),

    PERF_Mimickers10("127.0.0.27", "3paradm", "3pardata", "2FF70002AC00963C", "4000010", true,
            "com.hp.tpd.mimicker.data.grant.ConfigurationGrant"),

    PERF_Mimickers11("127.0.0.28", "3paradm", "3pardata", "2FF70002AC00852C", "4000011", true,
            "com.hp.tpd.mimicker.data.grant.ConfigurationGrant"),

    PERF_Mimickers12("127.0.0.29", "3paradm", "3pardata", "2FF70002AC00741C", "4000012", true,
            "com.hp.tpd.mimicker.data.grant.ConfigurationGrant"),

    PERF_Mimickers13("127.0.0.30", "3paradm", "3pardata", "2FF70002AC00753C", "4000013", true,
            "com.hp.tpd.mimicker.data.grant.ConfigurationGrant"),

    PERF_Mimickers14("127.0.0.31", "3paradm", "3pardata", "2FF70002AC00426C", "4000014", true,
            "com.hp.tpd.mimicker.data.grant.ConfigurationGrant"),

    PERF_Mimickers15("127.0.0.32", "3paradm", "3pardata", "2FF70002AC00745C", "4000015", true,
            "com.hp.tpd.mimicker.data.grant.ConfigurationGrant"),

    /**
     * An index constant: index 11 yields a generated loopback address whose last octet is 11,
     * serial 1234011 and UID 2FF70002AC0084DB, with adjust true and the default credentials.
     */
    SYSTEM1(11, "com.hp.tpd.mimicker.data.shermanfsconfigured.ConfigurationShermanFsConfigured"),

    SYSTEM2(22, "com.hp.tpd.mimicker.data.shermanfsconfigured.ConfigurationShermanFsConfigured"),

    SYSTEM3(33, "com.hp.tpd.mimicker.data.shermanfsconfigured.ConfigurationShermanFsConfigured"),

    SYSTEM4(44, "com.hp.tpd.mimicker.data.shermanfsconfigured.ConfigurationShermanFsConfigured"),

    SYSTEM5(55, "com.hp.tpd.mimicker.data.shermanfsconfigured.ConfigurationShermanFsConfigured"),

    SYSTEM6(66, "com.hp.tpd.mimicker.data.shermanfsconfigured.ConfigurationShermanFsConfigured"),

    SYSTEM7(77, "com.hp.tpd.mimicker.data.shermanfsconfigured.ConfigurationShermanFsConfigured"),

    SYSTEM8(88, "com.hp.tpd.mimicker.data.shermanfsconfigured.ConfigurationShermanFsConfigured"),

    BIGBERTHA("127.0.0.11", "3paradm", "3pardata", "8888888888888888", "8888888", true,
            "com.hp.tpd.mimicker.data.bigbertha.BigBerthaConfiguration"),

    LITTLEBERTHA("192.168.42.43", "3paradm", "3pardata", "8888888888888889", "8888889", true,
            "com.hp.tpd.mimicker.data.littlebertha.LittleBerthaConfiguration"),

    BUSYBEE("192.168.42.44", "3paradm", "3pardata", "8888888888888890", "8888890", true,
            "com.hp.tpd.mimicker.data.busybee.BusyBeeConfiguration"),

    HIGGINS("203.0.113.4", "3paradm", "3pardata", "2FF70002AC003A0B", "1414859", false,
            "com.hp.tpd.mimicker.data.higgins.ConfigurationHiggins"),

    ETW("127.0.0.33", "3paradm", "3pardata", "2FF70002AC003709", "1414089", false,
            "com.hp.tpd.mimicker.data.earththatwas.ConfigurationEarthThatWas"),

    S768("203.0.113.2", "3paradm", "3pardata", "2FF70002AC0185B8", "1699768", true,
            "com.hp.tpd.mimicker.data.s768.ConfigurationS768"),

    S769("203.0.113.3", "3paradm", "3pardata", "2FF70002AC0185B9", "1699769", true,
            "com.hp.tpd.mimicker.data.s769.ConfigurationS769"),

    S570("127.0.0.175", "3paradm", "3pardata", "2FF70002AC0184F2", "1699570", false,
            "com.hp.tpd.mimicker.data.s570.ConfigurationS570", 1),

    S571("127.0.0.142", "3paradm", "3pardata", "2FF70002AC0184F3", "1699571", false,
            "com.hp.tpd.mimicker.data.s571.ConfigurationS571", 2),

    S606("127.0.0.135", "3paradm", "3pardata", "2FF70002AC018516", "1499606", false,
            "com.hp.tpd.mimicker.data.s606.ConfigurationS606", 3),

    S584("127.0.0.253", "3paradm", "3pardata", "2FF70002AC018500", "1699584", false,
            "com.hp.tpd.mimicker.data.s584.ConfigurationS584", 4),

    /**
     * The ten-argument form adds a priority and an array-type text that TextToEnumConverter turns
     * into the oiu array type, replacing the default.
     */
    S570_OIU("127.0.0.175", "3paradm", "3pardata", "2FF70002AC0184F2", "1699570", false,
            "com.hp.tpd.mimicker.data.s570.ConfigurationS570", 1, true, "3PAR"),

    S570_DEMO("127.0.0.175", "3paradm", "3pardata", "2FF70002AC0184F2", "1699570", false,
            "com.hp.tpd.mimicker.data.multiarray.ConfigurationS570Demo", 1),

    S036("203.0.113.5", "3paradm", "3pardata", "2FF70002AC0182DC", "1699036", true,
            "com.hp.tpd.mimicker.data.s036.ConfigurationS036"),

    S99114("192.168.75.197", "3paradm", "3pardata", "2FF70002AC01832A", "1899114", true,
            "com.hp.tpd.mimicker.data.s99114.ConfigurationS99114"),

    S99115("192.168.76.44", "3paradm", "3pardata", "2FF70002AC01832B", "1899115", true,
            "com.hp.tpd.mimicker.data.s99115.ConfigurationS99115"),

    S693("127.0.0.7", "3paradm", "3pardata", "2FF70002AC01856D", "1899693", true,
            "com.hp.tpd.mimicker.data.s693.ConfigurationS693"),

    S99161("192.168.7.165", "3paradm", "3pardata", "2FF70002AC018359", "1899161", true,
            "com.hp.tpd.mimicker.data.s99161.ConfigurationS99161"),

    MAZOR("127.0.0.35", "3paradm", "3pardata", "2FF70002AC018569", "1899689", true,
            "com.hp.tpd.mimicker.data.mazor.ConfigurationMazor"),

    S99177("127.0.0.8", "3paradm", "3pardata", "2FF70002AC07E03B", "4UW0001058", true,
            "com.hp.tpd.mimicker.data.s99177.ConfigurationS99177"),

    S1449("127.0.0.10", "3paradm", "3pardata", "2FF70002AC07E1C2", "4UW0001449", true,
            "com.hp.tpd.mimicker.data.s1449.ConfigurationS1449"),

    CHIMERA_BROKEN(19, "com.hp.tpd.mimicker.data.s1449.ConfigurationS1449Broken"),

    CENTAUR(20, "com.hp.tpd.mimicker.data.s99114.ConfigurationS99114Centaur"),

    S99116("127.0.0.56", "3paradm", "3pardata", "2FF70002AC01832C", "1899116", false,
            "com.hp.tpd.mimicker.data.s99116.ConfigurationS99116"),

    S2128("127.0.0.57", "3paradm", "3pardata", "2FF70002AC07E51A", "4UW0002128", false,
            "com.hp.tpd.mimicker.data.s2128.ConfigurationS2128"),

    SHADOW_CENTAUR(23, "com.hp.tpd.mimicker.data.s99114.ConfigurationS99114ShadowCentaur"),

    S99274("203.0.113.6", "3paradm", "3pardata", "2FF70002AC000000", "1999274", true,
            "com.hp.tpd.mimicker.data.s99274.ConfigurationS99274"),

    S99292("203.0.113.7", "3paradm", "3pardata", "2FF70002AC0183DC", "1999292", true,
            "com.hp.tpd.mimicker.data.S99292.ConfigurationS99292"),

    S99292_BROKEN(16, "com.hp.tpd.mimicker.data.S99292.ConfigurationS99292Broken"),

    S99292_BROKEN2(17, "com.hp.tpd.mimicker.data.S99292.ConfigurationS99292Broken2"),

    S710("192.168.74.110", "3paradm", "3pardata", "2FF70002AC01832B", "1699710", true,
            "com.hp.tpd.mimicker.data.s710.ConfigurationS710"),

    TORNADO(18, "com.hp.tpd.mimicker.data.S99292.ConfigurationS99292Demo"),

    // Performance mimicker
    PERFMIMIC("203.0.113.8", "3paradm", "3pardata", "2FF70002AC00159C", "4000016", true,
            "com.hp.tpd.mimicker.data.genperf.PerformanceMimickerConfiguration"),

    // SR mimickers
    SRMIMICKER("203.0.113.8", "3paradm", "3pardata", "2FF70002AC00159C", "4000016", true,
            "com.hp.tpd.mimicker.data.genperf.PerformanceMimickerConfiguration"),

    MultiArray(11, "com.hp.tpd.mimicker.data.multiarray.ConfigurationMultiarray"),

    P74002N("127.0.0.36", "3paradm", "3pardata", "2FF70002AC004463", "1617507", true,
            "com.hp.tpd.mimicker.data.p74002n.ConfigurationP74002N"),

    DAR("127.0.0.9", "3paradm", "3pardata", "2FF70002AC0184DF", "1499551", true,
            "com.hp.tpd.mimicker.data.dar.ConfigurationDAR"),

    S407("127.0.0.201", "3paradm", "3pardata", "2FF70002AC000197", "1600407", false,
            "com.hp.tpd.mimicker.data.s407.ConfigurationS407"),

    S935("127.0.0.202", "3paradm", "3pardata", "2FF70002AC01865F", "1699935", false,
            "com.hp.tpd.mimicker.data.s935.ConfigurationS935"),

    S1974("127.0.0.203", "3paradm", "3pardata", "2FF70002AC07E420", "4UW0001974", false,
            "com.hp.tpd.mimicker.data.s1974.ConfigurationS1974"),

    S99274_2("203.0.113.6", "3paradm", "3pardata", "2FF70002AC0183CA", "1999274", true,
            "com.hp.tpd.mimicker.data.s99274_2.ConfigurationS99274_2"),

    S99281_2("203.0.113.9", "3paradm", "3pardata", "2FF70002AC0183D1", "1999281", true,
            "com.hp.tpd.mimicker.data.s99281_2.ConfigurationS99281_2"),

    S99282_2("203.0.113.10", "3paradm", "3pardata", "2FF70002AC0183D2", "1999282", true,
            "com.hp.tpd.mimicker.data.s99282_2.ConfigurationS99282_2"),

    ORION(12, "com.hp.tpd.mimicker.data.jimorion1.ConfigurationJimOrion1"),

    KANSAS(13, "com.hp.tpd.mimicker.data.kansas.ConfigurationKansas"),

    VANDROS(14, "com.hp.tpd.mimicker.data.vandros.ConfigurationVandros"),

    S040("203.0.113.11", "3paradm", "3pardata", "2FF70002AC000028", "9900040", true,
            "com.hp.tpd.mimicker.data.s040.ConfigurationS040");


    /**
     * Filled lazily by getConfig and then reused; because the enum constant is shared, every
     * caller gets the same Configuration object.
     */
    private Configuration config = null;

    private String username;
    /**
     * Zero unless a priority constructor or setPriority sets it.
     */
    private int priority;
    private String password;
    private String connectionIP;
    private String arrayUID;
    private String serialNumber;
    /**
     * Final, so every constructor path must assign it exactly once, either directly or through a
     * delegated constructor; it may hold null.
     */
    private final String configurationClassName;
    private String configurationPropFileName;
    /**
     * True for generated-index constants, false for JSON-backed ones, otherwise as passed in the
     * literal.
     */
    private boolean adjust;
    /**
     * Only the boolean constructor assigns it; every other path leaves the default false.
     */
    private boolean renameArray;

    /**
     * Index-only constants get no configuration class name, so the delegated chain stores null.
     */
    Mimickers(int index) {
        this(index, null);
    }

    /**
     * Derives the address and serial from the index and passes them to the three-argument
     * constructor, which also derives the UID; an index outside 0..255 throws from
     * generateIpAddress before any field is set.
     */
    Mimickers(int index, String configurationClassName) {
        this(generateIpAddress(index), generateSerialNumber(index), configurationClassName);
    }

    /**
     * The constant's own name drives everything: HURRICANE gives "hurricane", capitalised to
     * "Hurricane", which is used both to build the class name and to locate the JSON data;
     * username and password stay unset here, so setParameters fills in the defaults.
     */
    Mimickers() {
        final String dir = name().toLowerCase();
        final String configName = StringUtils.capitalise(dir);
        this.configurationClassName = getConfigurationClassName(configName);
        setParameters(configName);
    }

    /**
     * Runs the name-based no-argument path first, then records the rename flag so that
     * shouldRenameArray reports it.
     */
    Mimickers(boolean renameArray) {
        this();
        this.renameArray = renameArray;
    }

    /**
     * Unlike the no-argument form, the given name is used exactly as passed, so its capitalisation
     * flows into both the class name and the JSON file name.
     */
    Mimickers(String name) {
        this.configurationClassName = getConfigurationClassName(name);
        setParameters(name);
    }

    /**
     * The directory and JSON file come from mimickerName while the class name comes from
     * configName, which lets several constants share one recorded array with different
     * configuration classes.
     */
    Mimickers(String mimickerName, String configName) {
        this.configurationClassName = getConfigurationClassName(mimickerName, configName);
        setParameters(mimickerName);
    }

    /**
     * Credentials are assigned before setParameters runs, so non-empty values survive its
     * defaulting check.
     */
    Mimickers(String username, String password, String mimickerName, String configName) {
        this.username = username;
        this.password = password;
        this.configurationClassName = getConfigurationClassName(mimickerName, configName);
        setParameters(mimickerName);
    }

    // Reads IP address, UID and serial number from the mimicker's recorded JSON array data.
    private void setParameters(String mimickerName) {
        // JSON-backed arrays never request adjustment.
        adjust = false;
        final String dir = mimickerName.toLowerCase();
        InputStream arrayStream = null;

        try {
            // For "Maelstrom" this yields
            // maelstrom/data/recorded/json/MimickerStorageArrayFactoryMaelstrom.json; the
            // directory part is lower-cased while the file-name suffix keeps the caller's case.
            final String arrayFile =
                    dir + "/" + "data/recorded/json/" + MimickerStorageArrayFactory.class.getSimpleName() + mimickerName + ".json";

            // A relative name passed to Class.getResourceAsStream resolves against
            // MimickerAbstractFactory's package, so the data must sit under that package on the
            // classpath.
            arrayStream = MimickerAbstractFactory.class.getResourceAsStream(arrayFile);
            // The whole resource is read into a string and parsed as one JSON object; the three
            // keys below must be present or getString throws JSONException.
            final JSONObject array = new JSONObject(IOUtils.toString(arrayStream));

            connectionIP = array.getString("ipAddress");
            arrayUID = array.getString("UID");
            serialNumber = array.getString("serialNumber");

            // Defaults are applied only after all three values are read, so a failed read leaves
            // the credentials as they were, possibly null.
            if (StringUtils.isEmpty(username) || StringUtils.isEmpty(password)) {
                username = "3paradm";
                password = "3pardata";
            }
        } catch (JSONException e) {
            // Errors are printed rather than rethrown so that one bad data file does not abort
            // initialization of the whole enum; the affected constant keeps null address, UID and
            // serial.
            System.out.println("Exception thrown inside Mimickers constructor for " + mimickerName);
            e.printStackTrace();
        } catch (IOException e) {
            System.out.println("Exception thrown inside Mimickers constructor for " + mimickerName);
            e.printStackTrace();
        } finally {
            // The stream is closed on every path, including after a parse failure, and a close
            // error is only printed.
            try {
                if (arrayStream != null) {
                    arrayStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds MIMICKER_DIR + "." + lower-cased mimicker name + "." + the ConfigUtil-adjusted config
     * name with any ".java" suffix removed; for example "Maelstrom" contributes the package
     * segment "maelstrom".
     */
    public static String getConfigurationClassName(String mimickerName, String configName) {
        final String dir = mimickerName.toLowerCase();
        final String fullConfigName = ConfigUtil.fixConfigName(configName).replace(".java", "");
        return MimickerAbstractFactory.MIMICKER_DIR + "." + dir + "." + fullConfigName;
    }

    /**
     * Single-name form: the same name supplies both the package segment and the class name.
     */
    public static String getConfigurationClassName(String mimickerName) {
        return getConfigurationClassName(mimickerName, mimickerName);
    }

    /**
     * Generated constants always receive the default credentials and adjust true; the UID is
     * derived from the serial, so two serials ending in the same five digits give the same UID.
     */
    Mimickers(String ipAddress, String serialNumber, String configurationClassName) {
        this(ipAddress, "3paradm", "3pardata", generateArrayUID(serialNumber), serialNumber, true, configurationClassName);
    }

    /**
     * Field initializers run inside the delegated constructor, so components is assigned only
     * after the chain has reset it to null.
     */
    Mimickers(String ipAddress, String serialNumber, String configurationClassName, JSONObject components) {
        this(ipAddress, "3paradm", "3pardata", generateArrayUID(serialNumber), serialNumber, true, configurationClassName);
        this.components = components;
    }

    /**
     * Passes a null configuration class name, so getConfig relies on
     * Configuration.createConfiguration handling such a constant.
     */
    Mimickers(String connectionIP, String username, String password, String arrayUID, String serialNumber, boolean adjust) {
        this(connectionIP, username, password, arrayUID, serialNumber, adjust, null);
    }

    /**
     * Delegates first so the address check runs before priority is stored.
     */
    Mimickers(String connectionIP, String username, String password, String arrayUID, String serialNumber, boolean adjust, String configurationClassName,
            int priority) {
        this(connectionIP, username, password, arrayUID, serialNumber, adjust, configurationClassName);
        this.priority = priority;
    }

    /**
     * The constructor every literal and generated path ends in; all fields are assigned before
     * validation, but a failed check throws during enum initialization, which prevents the whole
     * enum class from loading.
     */
    Mimickers(String connectionIP, String username, String password, String arrayUID, String serialNumber, boolean adjust, String configurationClassName) {
        this.username = username;
        this.password = password;
        this.connectionIP = connectionIP;
        this.arrayUID = arrayUID;
        this.serialNumber = serialNumber;
        this.configurationClassName = configurationClassName;
        this.adjust = adjust;

        // Guava's isInetAddress accepts only numeric IPv4 or IPv6 literals, so a host name here is
        // rejected.
        if (!InetAddresses.isInetAddress(connectionIP)) {
            throw new IllegalArgumentException("Must provide valid IP-address");
        }
    }

    /**
     * Extends the seven-argument path with a priority and the oiu array type; the oiu fields are
     * written after delegation, so they replace the defaults set by their field initializers.
     */
    Mimickers(String connectionIP, String username, String password, String arrayUID, String serialNumber, boolean adjust, String configurationClassName,
            int priority, boolean oiu, String arrayType) {
        this(connectionIP, username, password, arrayUID, serialNumber, adjust, configurationClassName);
        this.priority = priority;
        // The text is converted by TextToEnumConverter, and the result replaces the TPAR default.
        this.oiuArrayType = TextToEnumConverter.getSourceArrayTypeEnum(arrayType);
        this.oiu = true;
    }

    /**
     * Package-visible and null until setProperties is called; shared by all users of the constant.
     */
    Properties properties = null;

    /**
     * @return the username
     */
    public String getUsername() {
        return username;
    }

    /**
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @return the ipAddress
     */
    public String getConnectionIP() {
        return connectionIP;
    }

    /**
     * @return the arrayUID
     */
    public String getArrayUID() {
        return arrayUID;
    }


    /**
     * @return the serial number
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Reads the UID as a hexadecimal number and returns it in decimal: a UID of "FF" gives "255";
     * a UID containing non-hex characters throws NumberFormatException, and a null UID gives null.
     */
    public String getWwn() {
        return arrayUID == null ? null : new BigInteger(arrayUID, 16).toString();
    }

    /**
     * Get the configuration for this Mimickers
     */
    public Configuration getConfig() throws Exception {
        // The check is unsynchronized, so concurrent first calls may each build a Configuration;
        // if creation throws, config stays null and the next call tries again.
        if (null == config) {
            config = createConfiguration();
        }

        return config;
    }

    public String getConfigurationClassName() {
        return configurationClassName;
    }

    public JSONObject getComponents() {
        return components;
    }

    public boolean shouldAdjust() {
        return adjust;
    }

    public boolean shouldRenameArray() {
        return renameArray;
    }

    /**
     * Create the configuration
     */
    protected Configuration createConfiguration() throws Exception {
        // Hands this constant to the static factory, which can read its class name, address and
        // other getters to build the configuration.
        return Configuration.createConfiguration(this);
    }


    public static String generateIpAddress(int index) {
        // The index becomes the last octet of a loopback address, so only 0 to 255 produce a valid
        // address; index 33 yields an address ending in .33.
        if (index > 255 || index < 0) {
            throw new RuntimeException("Using mimicker constructor with i > 255 or i < 0 is not allowed with current IP addr gen.");
        } else {
            return "127.0.0." + index;
        }
    }

    // Replaces the trailing digits of "1234000" with the index.
    public static String generateSerialNumber(int index) {
        // Index 11 gives digits "11"; the first five characters "12340" plus "11" give "1234011",
        // and index 5 gives "1234005"; an index with more than seven digits makes substring throw
        // StringIndexOutOfBoundsException.
        final String digits = String.valueOf(index);
        String serialNumber = "1234000";
        serialNumber = serialNumber.substring(0, (serialNumber.length() - digits.length())) + digits;
        return serialNumber;
    }

    // Puts the hex value of the last five serial digits at the end of a fixed UID prefix.
    public static String generateArrayUID(String serialNumber) {
        // Only the last five characters of the serial count, and they must be decimal digits or
        // Integer.valueOf throws NumberFormatException; serial "1234011" gives 34011.
        final int serialValue = Integer.valueOf((serialNumber.length() > 5) ? serialNumber.substring(serialNumber.length() - 5) : serialNumber);
        // 34011 becomes "84db"; five decimal digits never exceed 99999, which is five hex digits,
        // so the result always fits inside the sixteen-character prefix.
        String serialHex = Integer.toHexString(serialValue);
        String arrayUID = "2FF70002AC000000";
        // The hex digits replace the same number of trailing prefix characters: "2FF70002AC00"
        // plus "84db", upper-cased to "2FF70002AC0084DB".
        arrayUID = arrayUID.substring(0, (arrayUID.length() - serialHex.length())) + serialHex;
        return arrayUID.toUpperCase();
    }

    /**
     * Returns the mimickers configuration prop file name.
     */
    public String getConfigurationPropFileName() {
        return configurationPropFileName;
    }

    /**
     * No constructor sets this value; it stays null until this setter is called, and the value is
     * shared by all users of the constant.
     */
    public void setConfigurationPropFileName(String configurationPropFileName) {
        this.configurationPropFileName = configurationPropFileName;
    }


    /**
     * @return the priority
     */
    public int getPriority() {
        return priority;
    }

    /**
     * @param priority the priority to set
     */
    public void setPriority(int priority) {
        // Changes the shared constant for every later caller, not only the current test.
        this.priority = priority;
    }

    /**
     * @return the properties
     */
    public Properties getProperties() {
        return properties;
    }

    /**
     * @param properties the properties to set
     */
    public void setProperties(Properties properties) {
        this.properties = properties;
    }

    /**
     * Stays null except on the path that passes a components object.
     */
    private JSONObject components = null;
    /**
     * Written only by the ten-argument constructor; the initializer runs first, so that assignment
     * takes effect.
     */
    private boolean oiu = false;
    /**
     * Default array type for every constant that does not go through the ten-argument constructor.
     */
    private SourceArrayTypeEnum oiuArrayType = SourceArrayTypeEnum.TPAR;

}
