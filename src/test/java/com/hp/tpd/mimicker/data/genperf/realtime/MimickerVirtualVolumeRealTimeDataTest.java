/*
 * Checks that realtime volume stats build on earlier calls: a configuration holding one volume is
 * passed to getStats twice for "statvv". The first row's counters must equal what the data object
 * keeps as that volume's previous values, and counters 2 to 13 of the second row must not be lower
 * than the first.
 */
package com.hp.tpd.mimicker.data.genperf.realtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.data.provisioning.TPDVolume;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Realtime volume stats are cumulative: a second call for the same volume builds on the counters
 * of the first.
 */
public class MimickerVirtualVolumeRealTimeDataTest
{
    @Test
    @SuppressWarnings("unchecked")
    public void volumeCountersBuildOnThePreviousCall()
    {
        List<TPDVolume> volumes = new ArrayList<TPDVolume>();
        volumes.add((TPDVolume) TPDVolume.newBuilder().setName("vvRealTimeTest").setDomain("dom").build());
        Configuration config = new Configuration()
        {
        };
        config.setVolumes(volumes);
        MimickerVirtualVolumeRealTimeData data = MimickerVirtualVolumeRealTimeData.getInstance();

        // Each returned row is a list whose element 3 holds the volume's counters as strings, and
        // that list is what the previous-values lookup is compared with.
        List<String> first = (List<String>) ((List<Object>) data.getStats(config, "statvv").get(0)).get(3);
        assertEquals(first, data.getValueFromPreviousMap("vvRealTimeTest"));

        List<String> second = (List<String>) ((List<Object>) data.getStats(config, "statvv").get(0)).get(3);
        for (int i = 2; i <= 13; i++)
        {
            assertTrue("counter " + i + " fell back",
                    Double.parseDouble(second.get(i)) >= Double.parseDouble(first.get(i)));
        }
    }
}
