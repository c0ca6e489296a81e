/*
 * Reads the recorded storage array and volume list from the Sim JSON files on the class path. It
 * adds a mimicker built from the default configuration under the recorded array's IP, the way the
 * test helpers do, and takes the connector TPDConnectorFactory then holds for that IP. Every test
 * shares that one connector and its Configuration, so changes made in one test are visible to
 * later ones. Most tests that add objects remove them again and compare counts with the count
 * taken before. The recordings are the reference for the connector's answers, and the IP entry is
 * removed from the factory after the class.
 */
package com.hp.tpd.mimicker.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hp.tpd.mimicker.api.internal.util.operation.TPDMimickerOperationValidation;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.MimickerAbstractFactory;
import com.hp.tpd.mimicker.data.MimickerJsonSerializer;
import com.hp.tpd.mimicker.data.sim.ConfigurationSim;
import com.hp.tpd.provisioning.web.v1.service.HostTPDMimickerConnector;
import com.hp.tpd.test.helpers.TestHelper;
import com.zennoro.inform.api.TPDOperation;
import com.zennoro.inform.api.internal.util.TPDValidationUtil;
import com.zennoro.inform.api.internal.util.operation.TPDOperationValidationIfc;
import com.zennoro.inform.comm.TPDConnectorFactory;
import com.zennoro.inform.comm.tcl.tracker.TPDTclAuthDataTracker.OperationPermission;
import com.zennoro.inform.data.ao.op.TPDCreateAOConfiguration;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.objset.op.TPDCreateObjectSet;
import com.zennoro.inform.data.objset.op.TPDSetObjectSet;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.op.TPDCreateVlun;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDRemoveVlun;
import com.zennoro.inform.data.provisioning.op.TPDVolumeSpaceSet;
import com.zennoro.inform.data.user.TPDArrayUser;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The default configuration (the Sim recording) joined as the test helpers join a mimicker, and
 * used through the connector that they register for its IP.
 */
public class TPDMimickerConnectorSimTest
{
    /**
     * Parsed once from the recording. It provides both the IP used to register the mimicker and
     * the values compared in the tests.
     */
    private static TPDStorageArray recordedArray;
    private static List<TPDVolume> recordedVolumes;
    /**
     * Shared by all tests; state one test leaves behind is seen by the next.
     */
    private static TPDMimickerConnector connector;

    private static <T> T recording(String file, TypeReference<T> type) throws Exception
    {
        // Resolved relative to ConfigurationSim's package under JSON_FILES_SUB_DIR. A null URL
        // means the file is not on the class path, and the assertNotNull reports that by name.
        URL url = ConfigurationSim.class.getResource(MimickerAbstractFactory.JSON_FILES_SUB_DIR + file);
        assertNotNull("recording " + file + " is on the class path", url);
        try (InputStream in = url.openStream())
        {
            // Parsed with the mimicker's own ObjectMapper, so the types are read the same way the
            // mimicker reads them. The stream is closed by try-with-resources.
            return MimickerJsonSerializer.getMimickerObjectMapper().readValue(in, type);
        }
    }

    @BeforeClass
    public static void joinTheSimMimicker() throws Exception
    {
        // The array comes first because its IP is the key the mimicker is added under and looked
        // up by.
        recordedArray = recording("MimickerStorageArrayFactorySim.json", new TypeReference<TPDStorageArray>() { });
        recordedVolumes = recording("MimickerVolumeFactorySim.json", new TypeReference<List<TPDVolume>>() { });

        Configuration config = Configuration.createDefaultConfiguration();
        TestHelper.addMimickerNoCreds(recordedArray.getIpAddress(), config);
        // getMimicker gives null when nothing is registered for the IP, and the assertion below
        // catches that.
        connector = (TPDMimickerConnector) TPDConnectorFactory.getMimicker(recordedArray.getIpAddress());
        assertNotNull("a connector is registered for the recorded IP", connector);
    }

    @AfterClass
    public static void leave()
    {
        // Skips cleanup when setup failed before the array was read.
        if (recordedArray != null)
        {
            // Removing the entry keeps this mimicker out of other test classes run in the same
            // JVM.
            TPDConnectorFactory.mimickers.remove(recordedArray.getIpAddress());
        }
    }

    /**
     * The remove calls in these tests name the object only through a bare TPDBaseOp.
     */
    private static TPDBaseOp named(String name)
    {
        TPDBaseOp op = new TPDBaseOp();
        op.setName(name);
        return op;
    }

    @Test
    public void answersWithTheRecordedArrayAndVolumes()
    {
        TPDStorageArray array = connector.getArray();
        assertEquals(recordedArray.getArrayUID(), array.getArrayUID());
        assertEquals(recordedArray.getSerialNumber(), array.getSerialNumber());
        assertEquals(recordedArray.getName(), array.getName());
        assertEquals(recordedArray.getNodesCount(), array.getNodesCount());
        // Renaming the returned array and asking again shows the stored array is unchanged, so
        // each getArray call returns a separate object.
        array.setName("changed");
        assertEquals("the connector hands out copies", recordedArray.getName(), connector.getArray().getName());

        // Volumes are keyed by name, so their order does not matter. Volumes beyond the recorded
        // ones are allowed.
        Map<String, TPDVolume> byName = new HashMap<>();
        for (TPDVolume volume : connector.getVolumes())
        {
            byName.put(volume.getName(), volume);
        }
        // Stops the loop below from passing with nothing to check.
        assertFalse(recordedVolumes.isEmpty());
        for (TPDVolume recorded : recordedVolumes)
        {
            TPDVolume volume = byName.get(recorded.getName());
            assertNotNull("volume " + recorded.getName(), volume);
            assertEquals(recorded.getUID(), volume.getUID());
            assertEquals(recorded.getID(), volume.getID());
        }
    }

    @Test
    public void createdVolumeIsFoundAndRemovedVolumeIsGone() throws Exception
    {
        // The volume is placed on the first CPG. The two -1 values set the allocation warning and
        // limit, as the later test shows by passing 80 as the warning.
        String cpg = connector.getCpgs().get(0).getName();
        TPDCreateVolumeFP create = new TPDCreateVolumeFP();
        create.setName("test.vol.fp");
        create.setSize(4 * MimickerAbstractFactory.GiB);
        create.setUserSpace(new TPDVolumeSpaceSet(cpg, -1L, -1L));
        // Counting first keeps the check independent of how many volumes the recording holds or
        // earlier tests left behind.
        int before = connector.getVolumes().size();

        connector.createVolume(create);

        TPDVolume created = connector.getVolume("test.vol.fp");
        assertNotNull(created);
        assertEquals(recordedArray.getArrayUID(), created.getArrayUID());
        // The new volume's UID begins with the array UID.
        assertTrue(created.getUID().startsWith(recordedArray.getArrayUID()));
        assertEquals(before + 1, connector.getVolumes().size());

        connector.removeVolume(named("test.vol.fp"));

        assertNull(connector.getVolume("test.vol.fp"));
        assertEquals(before, connector.getVolumes().size());
    }

    @Test(expected = TPDOperationException.class)
    public void removingAVolumeThatDoesNotExistThrows() throws Exception
    {
        // Confirms the name is really absent, so the exception can only come from the removal.
        assertNull(connector.getVolume("no.such.volume"));
        connector.removeVolume(named("no.such.volume"));
    }

    @Test
    public void unlicensedArrayRefusesLicensedOperations()
    {
        // The Sim recording carries no licence. Its super user is registered and allowed both
        // operations, so the licence alone refuses them.
        String uid = recordedArray.getArrayUID();
        // The configuration's own user is registered with the validator for this array UID.
        TPDArrayUser user = connector.getConfig().getUserByName(connector.getConfig().getUserName());
        TPDMimickerOperationValidation.addMimickerUser(uid, user);
        TPDOperationValidationIfc validator = TPDValidationUtil.getValidator(uid);
        for (TPDOperation op : new TPDOperation[] { TPDOperation.FILE_STORAGE_POOL_CREATE, TPDOperation.TUNE_SYSTEM })
        {
            String opName = op.getOperationName(connector.getVersion());
            // Granting the operation in the permission map makes the per-user check on the next
            // line pass. The refusal after it can then only come from the licence.
            connector.getConfig().getDataTrackerInfo().operationPermMap.put(opName, new OperationPermission(1, null));
            assertTrue(opName, validator.isOperationAllowed(uid, opName, user));
            assertFalse(opName, validator.isOperationAllowed(uid, op, -1));
        }
    }

    @Test
    public void allocationWarningWithoutALimitIsAccepted() throws Exception
    {
        // A limit of -1 means none was given, so any warning is valid.
        TPDCreateVolumeFP create = new TPDCreateVolumeFP();
        create.setName("test.vol.warn");
        create.setSize(4 * MimickerAbstractFactory.GiB);
        // A warning of 80 with a limit of -1.
        create.setUserSpace(new TPDVolumeSpaceSet(connector.getCpgs().get(0).getName(), 80L, -1L));

        connector.createVolume(create);

        // The warning is stored as given, despite the missing limit.
        assertEquals(80L, connector.getVolume("test.vol.warn").getUserAllocWarning());
        // Removed so the shared connector returns to its earlier state.
        connector.removeVolume(named("test.vol.warn"));
    }

    @Test
    public void cpgsOfARemovedAdaptiveOptimizationConfigCanBeUsedAgain() throws Exception
    {
        List<TPDCpg> cpgs = connector.getCpgs();
        // The second round reuses the same pair of CPGs, so it succeeds only if the first removal
        // freed them.
        for (int round = 0; round < 2; round++)
        {
            connector.createAdaptiveOptimizationConfig(
                    new TPDCreateAOConfiguration("test.ao", cpgs.get(0), cpgs.get(1), null, null));
            connector.removeAdaptiveOptimizationConfig(named("test.ao"));
        }
        // The list is empty at the end, so both removals took effect.
        assertTrue(connector.getAdaptiveOptimizationConfigs().isEmpty());
    }

    @Test
    public void modifiedHostSetKeepsItsNameTypeAndEveryAddedHost() throws Exception
    {
        Configuration config = connector.getConfig();
        // Built on the same Configuration and IP, so the sets it creates appear in
        // config.getObjSets().
        HostTPDMimickerConnector hosts = new HostTPDMimickerConnector(config, recordedArray.getIpAddress());
        int before = config.getObjSets().size();
        // No type is passed, so the HOST type checked below comes from this host connector.
        hosts.createObjectSet(new TPDCreateObjectSet("hs1", null, null, null, new String[] { "hoth" }));

        // Adds two hosts and removes none (an empty array). The member order expected below is the
        // original host followed by the added ones.
        hosts.modifyObjectSet(new TPDSetObjectSet("hs1", null, null, null, new String[] { "tatooine", "cern.host.0" },
                new String[0]));

        // Modifying the set must not add a second set.
        assertEquals(before + 1, config.getObjSets().size());
        TPDObjectSet set = config.getObjSets().stream().filter(s -> "hs1".equals(s.getName())).findFirst().orElse(null);
        assertNotNull(set);
        assertEquals(TPDObjectSetType.HOST, set.getType());
        assertEquals(List.of("hoth", "tatooine", "cern.host.0"), set.getMembers());
    }

    @Test
    public void vlunTakesTheFirstFreeLunOfAnIncreasingRange() throws Exception
    {
        Configuration config = connector.getConfig();
        int before = config.getVluns().size();
        for (long expected = 5; expected <= 6; expected++)
        {
            // In the range 5-9, the first call gets LUN 5 and the second gets 6 because 5 is
            // taken.
            connector.createVLUN(new TPDCreateVlun("cern.vol.0", 1, "5-9", null, "hoth", false, false));
            // The newest VLUN is taken as the last entry of getVluns(true).
            TPDVlun vlun = config.getVluns(true).get(config.getVluns(true).size() - 1);
            assertEquals("hoth", vlun.getHostName());
            assertEquals(expected, vlun.getID());
        }
        try
        {
            // A range written from high to low, 9-5, is refused with IllegalArgumentException.
            connector.createVLUN(new TPDCreateVlun("cern.vol.0", 1, "9-5", null, "hoth", false, false));
            fail("a decreasing range is refused");
        }
        catch (IllegalArgumentException expected)
        {
        }
        // Both LUNs are removed so the VLUN count returns to its starting value.
        for (long lun = 5; lun <= 6; lun++)
        {
            connector.removeVLUN(new TPDRemoveVlun("cern.vol.0", lun, null, "hoth", false));
        }
        assertEquals(before, config.getVluns().size());
    }
}
