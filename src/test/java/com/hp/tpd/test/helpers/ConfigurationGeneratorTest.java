/*
 * Writes a small systems file into a temporary folder, loads it through
 * ConfigurationGenerator.getConfigurationList and checks the Configuration objects it returns. The
 * first test checks how each array's identity is derived (serial, generated address, UID and WWN)
 * and the hosts, CPGs and thin volumes the file names. The second checks how FC ports are spread
 * over nodes.
 */
package com.hp.tpd.test.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.provisioning.TPDVolume;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A systems file becomes one configuration per array it lists, each built from its mimicker and
 * given the components the file names.
 */
public class ConfigurationGeneratorTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void eachArrayOfTheFileBecomesAConfigurationWithItsComponents() throws Exception
    {
        File file = folder.newFile("systems_configuration.json");
        // ArrayOne names its mimicker, serial and components, giving hosts and CPGs as name lists
        // and the thin volume count as a string; ArrayTwo gives only a host count, so everything
        // else about it is generated.
        FileUtils.writeStringToFile(file, "{\"SSMC\":{"
                + "\"ArrayOne\":{\"Mimicker\":\"SIMULATOR\",\"InServ\":\"1234567\",\"Host\":[\"hx1\",\"hx2\"],\"CPG\":[\"c1\"],\"TPVV\":\"3\"},"
                + "\"ArrayTwo\":{\"Host\":\"2\"}}}", StandardCharsets.UTF_8);

        List<Configuration> configurations = ConfigurationGenerator.getConfigurationList(file.getPath());

        assertEquals(2, configurations.size());
        // Keyed by array name, so the test does not depend on the order of the returned list.
        Map<String, Configuration> byName = new HashMap<>();
        configurations.forEach(c -> byName.put(c.getArray().getName(), c));
        Configuration one = byName.get("ArrayOne");
        Configuration two = byName.get("ArrayTwo");

        // the serial is the one the file gives, or the one numbered like the generated address
        assertEquals("1234567", one.getArray().getSerialNumber());
        // ArrayTwo's generated address lies on 127.0.0.x, and its serial is generated from that
        // last number, for example 5 for 127.0.0.5.
        String twoIndex = two.getArray().getIpAddress().substring("127.0.0.".length());
        assertEquals(Mimickers.generateSerialNumber(Integer.parseInt(twoIndex)), two.getArray().getSerialNumber());
        assertTrue(!one.getArray().getIpAddress().equals(two.getArray().getIpAddress()));
        for (Configuration c : configurations)
        {
            // The UID follows from the serial, and the WWN is that UID read as a hexadecimal
            // number.
            String uid = Mimickers.generateArrayUID(c.getArray().getSerialNumber());
            assertEquals(uid, c.getArray().getArrayUID());
            assertEquals(new BigInteger(uid, 16), c.getArray().getWWN());
        }

        assertEquals(new HashSet<>(Arrays.asList("hx1", "hx2")),
                one.getHosts().stream().map(TPDBaseObject::getName).collect(Collectors.toSet()));
        assertEquals(new HashSet<>(Arrays.asList("c1")),
                one.getCpgs().stream().map(TPDBaseObject::getName).collect(Collectors.toSet()));
        // Only thin volumes are counted, since the configuration may hold others; TPVV 3 gives
        // three, all on c1, the file's only CPG.
        List<TPDVolume> thin = one.getVolumes().stream().filter(TPDVolume::isThinProvisioned).collect(Collectors.toList());
        assertEquals(3, thin.size());
        thin.forEach(v -> assertEquals("c1", v.getUserCpgName()));
        // A host count given as a number, not names, still yields that many hosts.
        assertEquals(2, two.getHosts().size());
        for (Configuration c : configurations)
        {
            for (TPDHost host : c.getHosts())
            {
                assertEquals(c.getArray().getArrayUID(), host.getArrayUID());
            }
        }
    }

    @Test
    public void fewerFcPortsThanNodesGiveOnePortToAsManyNodes() throws Exception
    {
        File file = folder.newFile("fc_ports.json");
        FileUtils.writeStringToFile(file, "{\"SSMC\":{\"ArrayOne\":{\"FCP\":\"1\"}}}", StandardCharsets.UTF_8);

        Configuration config = ConfigurationGenerator.getConfigurationList(file.getPath()).get(0);

        // More than one node is needed, or a single port could not show that the other nodes get
        // none.
        assertTrue(config.getNodes().size() > 1);
        // With FCP 1 the nodes hold one FC port in total.
        assertEquals(1, config.getNodes().stream().mapToInt(node -> node.getFCPorts().size()).sum());
    }
}
