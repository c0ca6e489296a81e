/*
 * Writes datacenter descriptions into a temporary folder and loads each through
 * FederationTestHelper.startJettyCall, which returns one Configuration per system across all
 * federations. A description is JSON that may contain comments. It shares a top-level hostsMap of
 * parent hosts and their HBA WWNs, and a federationsMap whose systems hold CPGs, volumes, hosts
 * and NSP-to-HBA mappings. The tests check that systems become distinct arrays holding what they
 * describe. They also check that duplicate system names and unknown HBA names are rejected with a
 * message, and that index generators fill a volume name template in declaration order.
 */
package com.hp.tpd.test.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.provisioning.TPDRaid;
import com.zennoro.inform.data.provisioning.TPDVolume;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A datacenter description, started as the test helpers start one, becomes the configurations of
 * its systems.
 */
public class FederationTestHelperTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Minimal system body shared by the descriptions: mimicker, rank and the NSP lists for hosts
     * and peers. It has no trailing comma, because callers append their own maps after it.
     */
    private static final String SYSTEM_A = "\"mimicker\": \"SIMULATOR\", \"rank\": 1,"
            + " \"hostNspList\": [\"0:1:2\", \"1:1:2\"], \"peerNspList\": [\"0:1:1\", \"1:1:1\"]";
    /**
     * Identical to SYSTEM_A except for the rank, so two systems differ only in what each test
     * adds.
     */
    private static final String SYSTEM_B = SYSTEM_A.replace("\"rank\": 1", "\"rank\": 2");

    private File description(String name, String text) throws Exception
    {
        File file = folder.newFile(name);
        FileUtils.writeStringToFile(file, text, StandardCharsets.UTF_8);
        return file;
    }

    /**
     * Collects the names into a set, so the assertions ignore list order.
     */
    private static Set<String> names(List<? extends TPDBaseObject> objects)
    {
        return objects.stream().map(TPDBaseObject::getName).collect(Collectors.toSet());
    }

    @Test
    public void aDatacenterOfTwoSystemsGivesTwoDistinctArraysHoldingWhatItDescribes() throws Exception
    {
        // The vvMap key (vvA[1-3]) is a template that expands to vvA1, vvA2 and vvA3, and its size
        // 4 comes out as 4L << 30 bytes. sysB's volume has no size, and sysB has no hostMap.
        File file = description("federation_two_systems.json", "{\n"
                + "  // comments are allowed; the volume names are expanded from a template\n"
                + "  \"enableMultiMap\": true,\n"
                + "  \"hostsMap\": { \"hostA\": { \"os\": 2, \"hbaMap\": { \"hba1\": \"1000000000000A01\" } } },\n"
                + "  \"federationsMap\": { \"fed1\": {\n"
                + "    \"name\": \"fed1\", \"federationUuid\": \"4C5D6E7F-0000-0000-0000-000000000001\",\n"
                + "    \"systemDescriptionMap\": {\n"
                + "      \"sysA\": { " + SYSTEM_A + ",\n"
                + "        \"cpgMap\": { \"cpgA\": { \"devType\": \"FC\", \"devSpeed\": \"10\", \"raid\": \"ONE\" } },\n"
                + "        \"vvMap\": { \"(vvA[1-3])\": { \"userCpg\": \"cpgA\", \"size\": \"4\" } },\n"
                + "        \"hostMap\": { \"hA\": { \"parent\": \"hostA\" } },\n"
                + "        \"nspToHostHbaMap\": { \"0:1:2\": [ \"hostA.hba1\" ] } },\n"
                + "      \"sysB\": { " + SYSTEM_B + ",\n"
                + "        \"cpgMap\": { \"cpgB\": { \"devType\": \"NL\", \"devSpeed\": \"7\", \"raid\": \"SIX\" } },\n"
                + "        \"vvMap\": { \"vvB1\": { \"userCpg\": \"cpgB\" } } }\n"
                + "    } } }\n"
                + "}\n");

        List<Configuration> configurations = FederationTestHelper.startJettyCall(file.getPath());

        assertEquals(2, configurations.size());
        Map<String, Configuration> byName = new HashMap<>();
        configurations.forEach(c -> byName.put(c.getArray().getName(), c));
        assertEquals(new HashSet<>(Arrays.asList("sysA", "sysB")), byName.keySet());
        Configuration a = byName.get("sysA");
        Configuration b = byName.get("sysB");

        // each system is an array of its own
        for (Configuration c : configurations)
        {
            // An array's UID is its WWN written as upper-case hexadecimal, which ties the two
            // together for every system.
            assertEquals(c.getArray().getWWN().toString(16).toUpperCase(), c.getArray().getArrayUID());
        }
        assertTrue(!a.getArray().getArrayUID().equals(b.getArray().getArrayUID()));
        assertTrue(!a.getArray().getSerialNumber().equals(b.getArray().getSerialNumber()));
        assertTrue(!a.getArray().getIpAddress().equals(b.getArray().getIpAddress()));

        // volumes, CPGs and hosts are those of the description, in the array they belong to
        assertEquals(new HashSet<>(Arrays.asList("vvA1", "vvA2", "vvA3")), names(a.getVolumes()));
        assertEquals(new HashSet<>(Arrays.asList("vvB1")), names(b.getVolumes()));
        for (TPDVolume volume : a.getVolumes())
        {
            assertEquals("cpgA", volume.getUserCpgName());
            assertEquals(4L << 30, volume.getVirtualSpace().getTotal());
            // A volume's UID begins with its array's UID; the UID is also the failure message.
            assertTrue(volume.getUID(), volume.getUID().startsWith(a.getArray().getArrayUID()));
        }
        // Each expanded volume gets a WWN of its own, not one shared by the template.
        assertEquals(3, a.getVolumes().stream().map(TPDVolume::getWWN).distinct().count());
        assertEquals(new HashSet<>(Arrays.asList("cpgA")), names(a.getCpgs()));
        // The raid string SIX in sysB's CPG becomes TPDRaid.SIX.
        assertEquals(TPDRaid.SIX, b.getCpgs().get(0).getRaid());
        assertEquals(new HashSet<>(Arrays.asList("hA")), names(a.getHosts()));
        // sysB names no host, so the shared parent hostA gives it none.
        assertTrue(b.getHosts().isEmpty());
        assertTrue(a.getHosts().get(0).getUID().startsWith(a.getArray().getArrayUID()));

        // the host's HBA reaches sysA through the port the description names
        List<TPDHostPath> paths = a.getHostPath().stream()
                .filter(p -> "hA".equals(p.getHostName())).collect(Collectors.toList());
        assertEquals(1, paths.size());
        // A path name joins the HBA WWN and the NSP with a hyphen, so hba1 (1000000000000A01)
        // mapped to 0:1:2 gives 1000000000000A01-0:1:2.
        assertEquals("1000000000000A01-0:1:2", paths.get(0).getName());

        // both systems are members of the federation in each of them
        Set<String> uids = new HashSet<>(Arrays.asList(a.getArray().getArrayUID(), b.getArray().getArrayUID()));
        // Each configuration sees the whole federation, with both arrays as members, not only
        // itself.
        for (Configuration c : configurations)
        {
            assertEquals("fed1", c.getFederation().getName());
            assertEquals(uids, c.getFederation().getFedMembers().stream().map(TPDBaseObject::getArrayUID)
                    .collect(Collectors.toSet()));
        }
    }

    @Test
    public void aSystemNameUsedTwiceInTheDatacenterIsRejected() throws Exception
    {
        // sysA appears in two different federations, so names must be unique across the
        // datacenter, not only within one federation.
        File file = description("federation_duplicate.json", "{ \"federationsMap\": {\n"
                + "  \"fed1\": { \"name\": \"fed1\", \"systemDescriptionMap\": { \"sysA\": { " + SYSTEM_A + " } } },\n"
                + "  \"fed2\": { \"name\": \"fed2\", \"systemDescriptionMap\": { \"sysA\": { " + SYSTEM_A + " } } }\n"
                + "} }\n");
        try
        {
            FederationTestHelper.startJettyCall(file.getPath());
            fail("two systems named sysA were accepted");
        }
        catch (Exception e)
        {
            // the helpers' exceptions carry the text of what they wrap, not the exception itself
            assertTrue(e.getMessage(), e.getMessage().contains("Duplicate system name in config file: sysA"));
        }
    }

    @Test
    public void aHostsHbasMustBeNamesOfItsParentsHbas() throws Exception
    {
        // The text HBAS is replaced in each case by a comma-separated list of HBA names for hA to
        // take from its parent hostA.
        String datacenter = "{ \"hostsMap\": { \"hostA\": { \"os\": 2,"
                + " \"hbaMap\": { \"hba1\": \"1000000000000A01\", \"hba2\": \"1000000000000A02\" } } },\n"
                + "  \"federationsMap\": { \"fed1\": { \"name\": \"fed1\", \"systemDescriptionMap\": {\n"
                + "    \"sysA\": { " + SYSTEM_A + ", \"hostMap\": { \"hA\": { \"parent\": \"hostA\", \"hbas\": \"HBAS\" } } }\n"
                + "} } } }\n";

        // Naming only HBAs that the parent has loads to a single configuration.
        assertEquals(1, FederationTestHelper.startJettyCall(
                description("federation_hbas.json", datacenter.replace("HBAS", "hba1,hba2")).getPath()).size());
        try
        {
            FederationTestHelper.startJettyCall(
                    description("federation_unknown_hba.json", datacenter.replace("HBAS", "hba1,nosuchhba")).getPath());
            fail("a host naming an HBA its parent does not have was accepted");
        }
        catch (Exception e)
        {
            // One unknown HBA name is enough to reject the whole description.
            assertTrue(e.getMessage(), e.getMessage().contains("Not all hbas present in parent"));
        }
    }

    @Test
    public void indexesFillTheNameInTheOrderTheyAreDeclared() throws Exception
    {
        // b's values 0 and 1 fill the first %d and a's values 5 and 6 fill the second, following
        // declaration order rather than name order. The two advance together, giving two names
        // rather than four.
        File file = description("federation_index_order.json", "{ \"enableMultiMap\": true,"
                + " \"federationsMap\": { \"fed1\": { \"name\": \"fed1\", \"systemDescriptionMap\": {\n"
                + "    \"sysA\": { " + SYSTEM_A + ",\n"
                + "      \"cpgMap\": { \"cpgA\": { \"devType\": \"FC\", \"devSpeed\": \"10\", \"raid\": \"ONE\" } },\n"
                + "      \"vvMap\": { \"(vv.%d.%d, b:{INC 0 1 1}, a:{INC 5 6 1})\": { \"userCpg\": \"cpgA\" } } }\n"
                + "} } } }\n");

        Configuration a = FederationTestHelper.startJettyCall(file.getPath()).get(0);

        assertEquals(new HashSet<>(Arrays.asList("vv.0.5", "vv.1.6")), names(a.getVolumes()));
    }
}
