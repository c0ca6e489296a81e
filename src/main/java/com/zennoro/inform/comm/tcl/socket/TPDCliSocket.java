/*
 * Talks to a CLI server over one blocking socket, plain or TLS. connect opens it and reads the
 * greeting; each sendLine writes one UTF-8 line and reads exactly one reply through readResponse.
 * This runs under the instance lock, so one caller's command and reply never interleave with
 * another's. Any I/O failure closes the socket and is rethrown as TPDOperationException;
 * isConnected is then false until connect runs again.
 */
package com.zennoro.inform.comm.tcl.socket;

import com.zennoro.inform.comm.tcl.translator.TclObjectList;
import com.zennoro.inform.data.exception.TPDOperationException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.SSLSocketFactory;

/**
 * The client end of an array's CLI port. On connect the server sends a greeting reply; after that
 * every command line sent gets one reply back. A reply is a state number, then (after one space)
 * the data as one Tcl word, then a line end. A reply that holds the state alone may come without
 * a line end: once the state is read and nothing more arrives within the quiet time, the reply is
 * taken as complete.
 */
public class TPDCliSocket
{
    /**
     * 600000 ms is ten minutes, used both for the connect and as the read timeout.
     */
    public static final int DEFAULT_TIMEOUT_MS = 600000;
    /**
     * How long readQuiet waits for another byte before a state-only reply is taken as finished.
     */
    private static final int QUIET_MS = 200;

    private final String host;
    private final int port;
    private final boolean secure;
    private int timeoutMs = DEFAULT_TIMEOUT_MS;
    private Socket socket;
    private InputStream in;
    private OutputStream out;
    private TPDCliResponse greeting;

    public TPDCliSocket(String host, int port, boolean secure)
    {
        this.host = host;
        this.port = port;
        this.secure = secure;
    }

    public void setTimeout(int timeoutMs)
    {
        this.timeoutMs = timeoutMs;
    }

    /**
     * Opens the connection and reads the server's greeting.
     */
    public synchronized TPDCliResponse connect() throws TPDOperationException
    {
        try
        {
            Socket s = secure ? SSLSocketFactory.getDefault().createSocket() : new Socket();
            s.connect(new InetSocketAddress(host, port), timeoutMs);
            s.setSoTimeout(timeoutMs);
            // Set before the greeting is read, since that read goes through in and socket; if it
            // fails, close clears them again.
            socket = s;
            in = new BufferedInputStream(s.getInputStream());
            out = s.getOutputStream();
            greeting = readResponse();
            return greeting;
        }
        catch (IOException e)
        {
            close();
            throw new TPDOperationException("Cannot connect to " + host + ":" + port + ": " + e.getMessage());
        }
    }

    public boolean isConnected()
    {
        return socket != null && !socket.isClosed();
    }

    /**
     * Sends the command and waits for its reply.
     */
    public synchronized TPDCliResponse send(TclServerCommand command) throws TPDOperationException
    {
        return sendLine(command.toLine());
    }

    public synchronized TPDCliResponse sendLine(String line) throws TPDOperationException
    {
        if (!isConnected())
        {
            throw new TPDOperationException("Not connected to " + host + ":" + port);
        }
        try
        {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            return readResponse();
        }
        catch (IOException e)
        {
            // Dropping the socket makes later sends fail at once with "Not connected" until
            // connect is called again.
            close();
            throw new TPDOperationException("Connection to " + host + ":" + port + " failed: " + e.getMessage());
        }
    }

    private int read() throws IOException
    {
        int c = in.read();
        if (c < 0)
        {
            // End of stream becomes an IOException, so a reply cut off midway ends in close()
            // through the callers' catch.
            throw new IOException("connection closed by the server");
        }
        return c;
    }

    /**
     * Reads the next byte, or -2 when nothing comes within the quiet time.
     */
    private int readQuiet() throws IOException
    {
        // The short timeout applies only to this one read; finally restores timeoutMs even when
        // the read throws.
        socket.setSoTimeout(QUIET_MS);
        try
        {
            return in.read();
        }
        catch (SocketTimeoutException e)
        {
            return -2;
        }
        finally
        {
            socket.setSoTimeout(timeoutMs);
        }
    }

    private TPDCliResponse readResponse() throws IOException
    {
        StringBuilder state = new StringBuilder();
        int c = read();
        while (Character.isWhitespace(c))
        {
            c = read();
        }
        while (c == '-' || Character.isDigit(c))
        {
            state.append((char) c);
            // After a digit, silence of QUIET_MS ends the state with c = -2, a value that no byte
            // and no end of stream (-1) can take.
            c = readQuiet();
        }
        if (state.length() == 0)
        {
            throw new IOException("reply does not start with a state: '" + (char) c + "'");
        }
        int serverState = Integer.parseInt(state.toString());
        // For example, "0" followed by silence gives c == -2 and "0\n" gives '\n'; either way the
        // reply is state 0 with empty data.
        if (c == -2 || c == '\n' || c == -1)
        {
            return new TPDCliResponse(serverState, "");
        }
        if (c == '\r')
        {
            // Consumes the byte after the carriage return, so a "\r\n" ending is taken whole.
            read();
            return new TPDCliResponse(serverState, "");
        }
        // c is the space before the data; the data is one Tcl word up to the line end
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // Brace depth: a line end inside braces is data, and only one at depth 0 or below ends the
        // reply.
        int depth = 0;
        while (true)
        {
            c = read();
            if (c == '\\')
            {
                // A backslash and the byte after it are kept as they are, so an escaped brace or
                // line end neither moves the depth nor ends the reply.
                data.write(c);
                data.write(read());
                continue;
            }
            if (c == '{')
            {
                depth++;
            }
            else if (c == '}')
            {
                depth--;
            }
            else if (c == '\n' && depth <= 0)
            {
                break;
            }
            data.write(c);
        }
        // For example, "12 {a b}\n" yields "{a b}"; if TclObjectList finds one element there, that
        // element's original sequence replaces the text.
        String text = data.toString(StandardCharsets.UTF_8).trim();
        if (text.startsWith("{"))
        {
            TclObjectList word = new TclObjectList(text);
            if (word.size() == 1)
            {
                text = word.getList(0).getOriginalSequence().toString();
            }
        }
        return new TPDCliResponse(serverState, text);
    }

    public synchronized void close()
    {
        if (socket != null)
        {
            try
            {
                socket.close();
            }
            catch (IOException e)
            {
                // already gone
            }
        }
        socket = null;
        in = null;
        out = null;
    }
}
