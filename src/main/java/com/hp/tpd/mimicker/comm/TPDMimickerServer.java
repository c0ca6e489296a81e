package com.hp.tpd.mimicker.comm;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;

/**
 * Socket Server. This class is responsible for accepting connections on an open port; each accepted connection
 * is handled by its own thread.
 */

public abstract class TPDMimickerServer {

	private ServerSocket socket;
	List<TPDMimickerServerConnection> connections = new ArrayList<TPDMimickerServerConnection>();
	Boolean ConnectionPoll = true;
	private Socket servConnection = null;
	boolean secure = false;
	
	public volatile int port;

	/**
	 * Starts the server on the passed in port number. Server can be secure
	 * 
	 * @param port
	 *            int value to set the port to be listened to for connections
	 * @param secure
	 *            boolean value that sets the server to be secure
	 * @throws Exception
	 */
	protected void startServer(final int port, final boolean secure) throws Exception {
		this.secure = secure;
		TPDMimickerServerConnection connection = null;
		
		if (secure == true) {
			// Creates a secure Server.
			final SSLServerSocketFactory ssf = (SSLServerSocketFactory) SSLServerSocketFactory.getDefault();
			socket = (SSLServerSocket) ssf.createServerSocket(port);
			System.out.println("Secure Server Started");
		} else {
			// creates default Server.
			socket = new ServerSocket(port);
			System.out.println("Server Started");
		}
		
		// Read back from the bound socket, so a requested port of 0 yields the actual ephemeral
		// port.
		this.port = socket.getLocalPort();
		
		// wake up anyone waiting for the bound port
		synchronized (this) {
			notify();
		} // end synchronized
		
		// Loops until stopServer. Closing the socket makes accept throw, and that exception leaves
		// this method.
		while (ConnectionPoll) {
			System.out.println("Server: Listening on port " + this.port);
			servConnection = socket.accept();
			System.out.println("Server: New connection.");
			connection = new TPDMimickerServerConnection(this, servConnection);
			connection.start();

			connections.add( connection );
		}

	}
	
	/**
	 * Stops the server by closing the socket and all open connections.
	 * @throws IOException
	 * @throws InterruptedException 
	 */
	protected void stopServer() throws IOException, InterruptedException {
		ConnectionPoll = false;
		
		if( socket != null )
	        socket.close();
		
		// All connections are closed first so blocked reads end; then each thread is joined for up
		// to 5 seconds.
		for(TPDMimickerServerConnection connection : connections) {
			connection.closeConnection();
		}
		
		for(TPDMimickerServerConnection connection : connections) {
			connection.join(5000);
		}

		connections = null;

		System.out.println("Server Stopped");
	}

	/**
	 * Extended classes must implement this method to handle requests.
	 * @param request
	 * 			String value that is sent to this mimicker server.
	 * @return the response to send back, or "Abort" to close the connection
	 */
	protected abstract String getResponse(String request);

	
}
