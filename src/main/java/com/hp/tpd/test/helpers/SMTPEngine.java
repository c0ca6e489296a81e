/*
 * Serves one SMTP client connection on its own thread. The constructor opens data streams over the
 * accepted socket and starts the thread only if that works. run() greets the client and answers
 * each line it reads, and closeConnection sends a closing reply before closing the streams and
 * socket. Every reply goes through WriteSock, which adds CRLF and flushes at once. Commands are
 * not parsed: a line is answered according to whether a DATA block is open.
 */
package com.hp.tpd.test.helpers;

import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class SMTPEngine extends Thread {

	private Socket clientSocket;
	private DataInput inputData;
	private DataOutputStream outputData;
	private BufferedOutputStream buf_out;
	private String host;

	public SMTPEngine(Socket in_socket, String in_host) {
		this.clientSocket = in_socket;
		this.host = in_host;
		// If initStreams fails it has already closed the socket, so no thread starts and run never
		// executes.
		if (this.initStreams()) {
			this.start();
		}
	}

	private boolean initStreams() {
		try {
			inputData = new DataInputStream(clientSocket.getInputStream());
			buf_out = new BufferedOutputStream(clientSocket.getOutputStream());
			outputData = new DataOutputStream(buf_out);
			System.out.println("New connection accecpted from: " + host);
			return true;
		} catch (IOException e) {
			try {
				System.out.println("Exception while trying to open connection. Reason " + e.getMessage());
				System.out.println("Closing connection now.");
				clientSocket.close();
			} catch (IOException e2) {
				System.out.println("Exception while trying to close connection" + e2);
			}
			return false;

		}
	}

	@Override
	public void run() {
		try {
			boolean inDataSegment = false;

			WriteSock("220 SSMC email service ready (identifier 3/2820346)");
			// readLine strips the line terminator and returns null at end of stream, which ends
			// the loop below.
			String inputString = inputData.readLine();
			System.out.println("Input string: " + inputString);

			while (clientSocket != null && inputString != null && !(inputString.equalsIgnoreCase("quit"))) {
				inputString = inputString.toLowerCase();

				// Trace: HELO gets 250; DATA gets 354 and skips the 250 branch; body lines get no
				// reply; "." gets 250 and leaves data mode; QUIT ends the loop.
				if (inputString.equalsIgnoreCase("data")) {
					inDataSegment = true;
					WriteSock("354 start mail input; end with <CRLF>.<CRLF>");
				}
				if (!inDataSegment) {
					WriteSock("250 ok");
				}
				if (inDataSegment && inputString.equalsIgnoreCase(".")) {
					WriteSock("250 ok");
					inDataSegment = false;
				}

				inputString = inputData.readLine();
			}

		} catch (IOException e) {
			System.out.println("Server Error Occured: " + e.getMessage());
			// The error reply is written before the finally block closes the connection.
			WriteSock("-ERR FATAL SERVER ERROR");
		} finally {
			try {
				closeConnection();
			} catch (IOException e) {
				System.out.println("Error disconnecting: " + e.getMessage());
			}
		}
	}

	private void closeConnection() throws IOException {
		// The closing reply is sent on both normal exit and error exit, since closeConnection runs
		// from finally.
		this.WriteSock("221 +OK closing connection");
		outputData.close();
		clientSocket.close();
		System.out.println("Connection lost from: " + host);
	}

	private void WriteSock(String dataString) {
		try {
			outputData.writeBytes(dataString + "\r\n");
			outputData.flush();
		} catch (IOException ioe) {
			System.out.println(
					"Error_CON_8: Error during writing to client socket: " + ioe);
		}
	}

}
