/*
 * Before each test, starts a socket mock array on a free port, and stops it afterwards. The test
 * connects through TPDConnectorFactory to localhost on that port, reads the array's UID and
 * version, sends one CLI command and disconnects. Only the getvv reply is configured here; the
 * UID, the version and the login and getuserconn replies come from the mock's own configuration.
 */
package com.zennoro.inform.comm.tcl.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.hp.tpd.mimicker.comm.MimickerMockArray;
import com.hp.tpd.mimicker.comm.MimickerMockArrayConfig;
import com.zennoro.inform.api.TPDAuthenticationMethod;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.TPDConnectorFactory;
import com.zennoro.inform.comm.tcl.translator.TclResponseState;
import com.zennoro.inform.data.comm.TPDCommInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The CLI client against the socket mock array, which answers its configured lines and "-1"
 * (without a line end) to any other.
 */
public class TPDCliSocketTest
{
    private MimickerMockArray array;
    private int port;

    @Before
    public void startArray() throws Exception
    {
        MimickerMockArrayConfig config = new MimickerMockArrayConfig(true);
        config.setCmdResp("{getvv -cursor 0}", "0 {{{{vv0 1} {vv1 2}} 0}}\n");
        array = new MimickerMockArray(config);
        // startArray returns the port it listens on, which is then passed to makeConnection.
        port = array.startArray();
    }

    @After
    public void stopArray() throws Exception
    {
        array.stopArray();
    }

    @Test
    public void connectionThroughTheFactoryLogsInAndReadsTheArray() throws Exception
    {
        TPDConnectorFactory factory = TPDConnectorFactory.getInstance();
        TPDCommInfo commInfo = factory.makeConnection("localhost", "3paradm", "3pardata", false, port, "test", "1",
                TPDAuthenticationMethod.CLEAR);
        assertEquals("2FF70002AC0061C8", commInfo.getArrayUID());
        TPDConnector connector = factory.getConnector(commInfo.getArrayUID());
        assertNotNull(connector);
        assertEquals("3.2.2", connector.getVersion().getBase());
        assertEquals("610", connector.getVersion().getBuild());

        TPDCliResponse conn = connector.sendCommandQuiet(new TclServerCommand("getuserconn"));
        assertEquals(TclResponseState.OK, conn.getState());
        // Element 1 of the reply's first object list is the user name that was given at login.
        assertEquals("3paradm", conn.getObjectList(0).getString(1));

        factory.disconnect(commInfo, "3paradm");
        // After the disconnect, the factory maps the array UID to no connector at all.
        assertSame(null, factory.getConnector(commInfo.getArrayUID()));
    }
}
