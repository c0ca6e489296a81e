/*
 * Holds the state of one CLI session: the socket, plus what readSystem learned about the array.
 * Those array fields stay null or zero until a full connect succeeds. connect must come first.
 * Sends after login and disconnect synchronize on this translator, and sendOperation adds the
 * check that the reply is OK. Any TPDException during login or reading ends the session through
 * disconnect before it is rethrown. The static helpers find the interface tracker by array UID and
 * build the same space-joined command key that isAllowed uses.
 */
package com.zennoro.inform.comm.tcl;

import com.zennoro.inform.api.TPDAuthenticationMethod;
import com.zennoro.inform.comm.tcl.socket.TPDCliResponse;
import com.zennoro.inform.comm.tcl.socket.TPDCliSocket;
import com.zennoro.inform.comm.tcl.socket.TclServerCommand;
import com.zennoro.inform.comm.tcl.tracker.TPDTclDataTrackerFactory;
import com.zennoro.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.zennoro.inform.comm.tcl.translator.TclObjectList;
import com.zennoro.inform.comm.tcl.translator.TclResponseState;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.comm.TPDCommInfo;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.util.TPDCalculateUtil;

import java.util.StringJoiner;
import java.util.TimeZone;

/**
 * One session with an array's CLI server, and the reading of its answers. connect opens the
 * socket, logs in and selects all domains; unless it only validates the user, it then reads the
 * system ({getsys -nopsbat}) and the version ({getversion 0}): the array's UID is its WWN. What it
 * read becomes the array's identifiers in TPDArrayIdentifiers.
 */
public class TPDCliDataTranslator
{
    /** Positions in the reply to getsys. */
    private static final int SYS_NAME = 0;
    private static final int SYS_ID = 1;
    private static final int SYS_SERIAL = 5;
    private static final int SYS_WWN = 16;
    private static final int SYS_TIME_ZONE = 22;

    /**
     * Used in error messages; connect itself dials the IP taken from commInfo.
     */
    protected String ipAddress;
    private TPDCommInfo commInfo;
    private TPDCliSocket cliSocket;
    /**
     * Set by readSystem from the WWN field; stays null after a connect that only validated the
     * user.
     */
    private String arrayUID;
    private String arrayName;
    private long arrayID;
    private String serial;
    private TPDVersion version;

    public TPDCliDataTranslator()
    {
    }

    public TPDCliDataTranslator(TPDCommInfo commInfo)
    {
        this.commInfo = commInfo;
        this.ipAddress = commInfo.getConnectionIP();
    }

    /**
     * The value the interface tracker of the array holds for the command's parameter: the named
     * constant "op[ sub1[ sub2]].param", or null.
     */
    public static Object getParameterValue(String arrayUID, String opName, String subCmd1, String subCmd2,
            String paramName)
    {
        TPDTclInterfaceDataTracker ifc = TPDTclDataTrackerFactory.getInstance().getIfcTracker(arrayUID);
        if (ifc == null || ifc.getConstantsMap() == null)
        {
            return null;
        }
        // With op "a", sub1 "b", sub2 null and param "p", the looked-up constant is "a b.p".
        return ifc.getConstantsMap().get(commandKey(opName, subCmd1, subCmd2) + "." + paramName);
    }

    private static String commandKey(String opName, String subCmd1, String subCmd2)
    {
        StringJoiner key = new StringJoiner(" ");
        key.add(opName);
        // StringJoiner would add a null as the text "null", so null parts are skipped; a null
        // subCmd1 with a set subCmd2 gives "op sub2".
        if (subCmd1 != null)
        {
            key.add(subCmd1);
        }
        if (subCmd2 != null)
        {
            key.add(subCmd2);
        }
        return key.toString();
    }

    /**
     * Whether the array's interface has the parameter for the command ("op[ sub1[ sub2]]").
     */
    public boolean isAllowed(String opName, String subCmd1, String subCmd2, String paramName)
    {
        TPDTclInterfaceDataTracker ifc = TPDTclDataTrackerFactory.getInstance().getIfcTracker(getArrayUID());
        // Without a tracker for the UID, every parameter counts as not allowed.
        return ifc != null && ifc.hasInterfaceIndex(commandKey(opName, subCmd1, subCmd2), paramName);
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public TPDCommInfo getCommInfo()
    {
        return commInfo;
    }

    public String getArrayUID()
    {
        return arrayUID;
    }

    public String getArrayName()
    {
        return arrayName;
    }

    public long getArrayID()
    {
        return arrayID;
    }

    public String getArraySerial()
    {
        return serial;
    }

    public TPDVersion getVersion()
    {
        return version;
    }

    public void connect(String username, String password, TPDAuthenticationMethod authMethod, boolean validatingUser)
            throws TPDException
    {
        TPDCliSocket socket = new TPDCliSocket(commInfo.getConnectionIP(), commInfo.getPort(), commInfo.isSecure());
        // The greeting decides whether the session starts. On refusal the socket is closed here,
        // because cliSocket is not set yet and disconnect would not see it.
        TPDCliResponse greeting = socket.connect();
        if (greeting.getState() != TclResponseState.OK)
        {
            socket.close();
            throw new TPDOperationException("CLI server at " + ipAddress + " refused the connection: "
                    + greeting.getData(), greeting.getServerState());
        }
        // Stored before login so that the catch below can close this socket through disconnect on
        // any later failure.
        this.cliSocket = socket;
        try
        {
            // Login goes straight to the socket rather than through sendOperation, so its failure
            // message can name the user.
            TPDCliResponse login = socket.send(new TclServerCommand(username, password, authMethod.getCliName()));
            if (login.getState() != TclResponseState.OK)
            {
                throw new TPDOperationException("Login of " + username + " at " + ipAddress + " failed: "
                        + login.getData(), login.getServerState());
            }
            sendOperation(new TclServerCommand("setcurrentdomain", "-"));
            // When only validating the user, the session stays open but no array details are read,
            // so arrayUID and the others stay unset.
            if (validatingUser)
            {
                return;
            }
            readSystem();
        }
        catch (TPDException e)
        {
            // Closing here leaves isConnected false after a failed connect.
            disconnect();
            throw e;
        }
    }

    private void readSystem() throws TPDOperationException
    {
        TclObjectList sys = sendOperation(new TclServerCommand("getsys", "-nopsbat")).getDataList();
        // Index 22 is the highest one read, so a reply needs at least 23 elements.
        if (sys.size() <= SYS_TIME_ZONE)
        {
            throw new TPDOperationException("Short getsys reply from " + ipAddress + ": " + sys);
        }
        arrayName = sys.getString(SYS_NAME);
        arrayID = sys.getLong(SYS_ID);
        serial = sys.getString(SYS_SERIAL);
        arrayUID = sys.getString(SYS_WWN);

        // Only the first element of the getversion reply is read, itself a list: item 0 is the
        // release, and items 1 and 2 form the version text.
        TclObjectList release = sendOperation(new TclServerCommand("getversion", "0")).getObjectList(0);
        // With items "R", "X", "Y" this builds the version from "X Y" with release "R"; with only
        // two items the text is "X " with a trailing space.
        version = TPDCalculateUtil.makeTpdVersion(release.getString(1) + " " + (release.size() > 2 ? release.getString(2) : ""))
                .buildFrom().setRelease(release.getString(0)).build();
        // commInfo learns the UID and takes the serial as its service ID; the identifiers below
        // get the same serial for both fields.
        commInfo.setArrayUID(arrayUID);
        commInfo.setServiceID(serial);
        TPDArrayIdentifiersImpl.Builder identifiers = TPDArrayIdentifiersImpl.newBuilder().setId(arrayID).setSerial(serial)
                .setServiceID(serial).setVersion(version).setTimeZone(TimeZone.getTimeZone(sys.getString(SYS_TIME_ZONE)))
                .setDefaultDevType(TPDDevType.UNKNOWN);
        // The name and UID go on through the base builder and TPDUidUtil; put then also sets the
        // array UID and builds.
        identifiers.setName(arrayName);
        TPDUidUtil.setUID(arrayUID, identifiers);
        TPDArrayIdentifiers.INSTANCE.put(arrayUID, identifiers);
    }

    public boolean isConnected()
    {
        // False after disconnect, which nulls cliSocket, and whenever the socket itself reports
        // being closed.
        return cliSocket != null && cliSocket.isConnected();
    }

    /**
     * Sends the command; a reply that is not OK becomes a TPDOperationException carrying the
     * server's state and message.
     */
    protected synchronized TPDCliResponse sendOperation(TclServerCommand command) throws TPDOperationException
    {
        TPDCliResponse response = sendCommandQuiet(command);
        if (response.getState() != TclResponseState.OK)
        {
            throw new TPDOperationException(command.getName() + ": " + response.getData(), response.getServerState());
        }
        return response;
    }

    /**
     * Sends the command and returns the reply whatever its state.
     */
    public synchronized TPDCliResponse sendCommandQuiet(TclServerCommand command) throws TPDOperationException
    {
        // cliSocket is null before connect and after disconnect.
        if (cliSocket == null)
        {
            throw new TPDOperationException("Not connected to " + ipAddress);
        }
        return cliSocket.send(command);
    }

    /**
     * Says goodbye to the server and closes the socket; does nothing when not connected.
     */
    public synchronized void disconnect()
    {
        TPDCliSocket socket = cliSocket;
        // Cleared first so that a second call returns at once, even if the goodbye below fails.
        cliSocket = null;
        if (socket == null)
        {
            return;
        }
        try
        {
            if (socket.isConnected())
            {
                // Goodbye is sent only on a live socket; its failure is ignored and the socket is
                // closed in every case.
                socket.send(new TclServerCommand("goodbye"));
            }
        }
        catch (TPDOperationException e)
        {
            // the server has gone already
        }
        finally
        {
            socket.close();
        }
    }
}
