/*
 * Starts a mock array on a free port, talks to it over a raw socket and checks its line protocol.
 * It expects a greeting on connect, the configured reply for a known command, -1 for an unknown
 * one, and a closed connection after a command marked to abort.
 */
package com.hp.tpd.mimicker.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class MimickerMockArrayTest
{
    /**
     * Loops because one read may return fewer bytes than asked for. At end of stream it stops and
     * returns what arrived, so a short reply fails the assertion instead of blocking.
     */
    private static String read(InputStream in, int n) throws Exception
    {
        byte[] b = new byte[n];
        int off = 0;
        while (off < n)
        {
            int r = in.read(b, off, n - off);
            if (r < 0)
                break;
            off += r;
        }
        return new String(b, 0, off, StandardCharsets.UTF_8);
    }

    @Test
    public void answersConfiguredLinesUnknownLinesAndAbort() throws Exception
    {
        MimickerMockArrayConfig config = new MimickerMockArrayConfig(true);
        // Port 0 lets the system pick a free port, which startArray returns.
        config.setArrayPort(0);
        config.setCmdResp("showvv", "0 {vv1}\n");
        config.setCmdResp("bye", "0 {}\n");
        config.setCmdAbort("bye");
        MimickerMockArray array = new MimickerMockArray(config);
        int port = array.startArray();
        assertTrue(port > 0);
        try (Socket s = new Socket("localhost", port))
        {
            // Any read that waits more than 5 seconds throws, so a missing reply fails the test
            // instead of hanging it.
            s.setSoTimeout(5000);
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            // The array sends 0 {} as soon as the connection opens.
            assertEquals("0 {}\n", read(in, 5));
            out.write("showvv\n".getBytes(StandardCharsets.UTF_8));
            assertEquals("0 {vv1}\n", read(in, 8));
            out.write("nosuchcommand\n".getBytes(StandardCharsets.UTF_8));
            // Only two bytes are read. The end-of-stream check below therefore requires that
            // nothing followed -1, and that bye got no reply before the connection closed.
            assertEquals("-1", read(in, 2));
            out.write("bye\n".getBytes(StandardCharsets.UTF_8));
            assertEquals(-1, in.read());
        }
        array.stopArray();
    }
}
