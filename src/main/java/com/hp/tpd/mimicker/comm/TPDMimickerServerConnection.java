package com.hp.tpd.mimicker.comm;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;

/**
 * Handles a single accepted socket connection on its own thread, answering each request line with the
 * server's response.
 */
final class TPDMimickerServerConnection extends Thread {
	private TPDMimickerServer server;
	private Socket servConnection;
	private BufferedReader br = null;
	private PrintWriter out = null;

	/**
	 * Creates a new connection handler for the given accepted socket.
	 * 
	 * @param server
	 * @param servConnection
	 */
	public TPDMimickerServerConnection(TPDMimickerServer server, Socket servConnection) {
			this.server = server;
			this.servConnection = servConnection;
	}

	@Override
	public void run() {

		try {
			br = new BufferedReader(new InputStreamReader(servConnection.getInputStream()));
			// Autoflush applies only to println, so each write below is followed by an explicit
			// flush.
			out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(servConnection.getOutputStream())), true);
			// initial connection command.
			String connectResponse = server.getResponse("connect");
			if (connectResponse != null) {
				out.write(connectResponse);
				out.flush();
			}
					
			while (true) {
				// readLine strips the line terminator, and responses are written unchanged, so
				// getResponse must supply its own terminators.
				String str = br.readLine();
				if (str != null) {
					String response = this.server.getResponse(str);
					// A null response sends nothing, and the loop waits for the next line. "Abort"
					// ends the connection.
					if (response != null && !response.equals("Abort")) {
						out.write(response);
						out.flush();
					} else if (response != null && response.equals("Abort")) {
						break;
					}
				} else {
					// end of stream: client closed the connection
					break;
				}

			}

		} catch (IOException | NullPointerException s) {
			System.out.println("Server sendResponse: " + s.getMessage());
		} catch (Exception s) {
			s.printStackTrace();
		} finally {
			try {
				closeConnection();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void closeConnection() throws IOException {
		if (this.servConnection != null) {
			// Closing the socket first makes a read blocked in run() throw, which ends its loop.
			// run calls this again from finally; the null checks leave only interrupt and the log
			// line on that second call.
			servConnection.close(); // connection
			servConnection = null;
		}

		if (this.br != null) {
			br.close();
			br = null;
		}

		if (this.out != null) {
			out.close();
			out = null;
		}

		interrupt(); // make sure that the thread exit.
		System.out.println("Server: Connection Closed!");
	}
}
