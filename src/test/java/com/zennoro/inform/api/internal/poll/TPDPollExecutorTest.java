/*
 * Registers a mimicker built from the default configuration under a made-up host name and polls
 * its hosts into the data store. It then empties the configuration's hosts, host paths and host
 * agents and polls again, expecting no stored hosts for the array. After each test the connection
 * is stopped and the mimicker removed, so none stays registered.
 */
package com.zennoro.inform.api.internal.poll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.test.helpers.TestHelper;
import com.zennoro.inform.comm.TPDConnectorFactory;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.datastore.TPDDataStore;

import org.junit.After;
import org.junit.Test;

/**
 * Polls of a mimicker (the default configuration, Sim) into the data store.
 */
public class TPDPollExecutorTest
{
    /**
     * The .invalid top-level name never resolves, so this key cannot reach a real system.
     */
    private static final String IP = "poll-under-test.invalid";

    @After
    public void unregister()
    {
        TPDConnectorFactory.getInstance().stopConnection(IP);
        TPDConnectorFactory.mimickers.remove(IP);
    }

    @Test
    public void pollOfAComponentWithNoObjectsLeftDropsTheStoredOnes() throws Exception
    {
        Configuration config = Configuration.createDefaultConfiguration();
        TestHelper.addMimickerNoCreds(IP, config);
        String arrayUID = config.getArray().getUID();
        TPDPollExecutor.getInstance().execute(arrayUID, TPDEventComponentType.HOST);
        assertFalse(TPDDataStore.getInstance().get(TPDHost.class, arrayUID).isEmpty());

        config.getHosts().clear();
        config.getHostPath().clear();
        config.getHostAgent().clear();
        TPDPollExecutor.getInstance().execute(arrayUID, TPDEventComponentType.HOST);
        assertEquals(0, TPDDataStore.getInstance().get(TPDHost.class, arrayUID).size());
    }
}
