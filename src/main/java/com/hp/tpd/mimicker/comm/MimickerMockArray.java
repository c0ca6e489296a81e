package com.hp.tpd.mimicker.comm;

import com.google.common.base.Throwables;

import java.io.IOException;
import java.net.SocketException;
import java.security.Security;

public class MimickerMockArray extends TPDMimickerServer implements Runnable {
  private MimickerMockArrayConfig arrayConfig;
  private Thread thread;

  public MimickerMockArray(MimickerMockArrayConfig config) {
    this.arrayConfig = config;
  }

  /*
   * Start the Array on an available port, or if the port is preconfigured, starts on the configured port 
   * @return portNum The port number on which Mock Array Listens. 
   * @throws InterruptedException when SocketServer is not started within 5 Seconds.
   */
  public int startArray() throws InterruptedException {
    thread = new Thread(this);
    synchronized (this) {
      // Started while this monitor is held, so the server's notify cannot come before the wait.
      thread.start();
      try {
        System.out.println("Array: Waiting for Server to start...");
        final long startTime = System.currentTimeMillis();
        this.wait(5000L);
        final long currTime = System.currentTimeMillis();
        // wait returns early only on a notify to this object; a full 5000 ms wait counts as a
        // timeout.
        if ((currTime - startTime) > 5000L) {
          throw new InterruptedException("Server startup timed out.");
        }
        this.wait(500L); // Buffer time to ensure that its listening on a port.
        // this.port is the port actually bound, so a configured port of 0 is replaced by the real
        // one.
        arrayConfig.setArrayPort(this.port);
      } catch (InterruptedException e) {
        thread.interrupt();
        System.out.println("Array Stopped due to " + e.getMessage());
        throw e;
      }
    }
    return arrayConfig.getArrayPort();
  }

  /**
   * The work done by the server thread.
   */
  @Override
  public void run() {
    // These are JVM-wide system properties and must be set before startServer opens the secure
    // socket.
    if (arrayConfig.isSecure()) {
      // SSL enable
      Security.addProvider(Security.getProvider("SunJSSE"));
      System.setProperty("javax.net.ssl.keyStore", arrayConfig.getServerCertFilepath());
      System.setProperty("javax.net.ssl.keyStorePassword", arrayConfig.getServerCertFilepass());
    }
    try {
      super.startServer(arrayConfig.getArrayPort(), arrayConfig.isSecure());
    } catch (Exception e) {
      // A "socket closed" SocketException is the normal result of stopArray and is not rethrown.
      if (e instanceof SocketException && e.getMessage().equalsIgnoreCase("socket closed")) {
        System.out.println("Array Stopped due to " + e.getMessage());
      } else {
        e.printStackTrace();
        thread.interrupt();
        System.out.println("Array Stopped due to " + e.getMessage());
        // Rethrown unchecked on the server thread; startArray's caller does not receive it.
        Throwables.propagate(e);
      }
    }

  }

  /**
   * Stops the Array.
   */
  public void stopArray() throws IOException, InterruptedException {
    super.stopServer();
    thread.interrupt();
    System.out.println("Array Stopped");
  }

  @Override
  protected String getResponse(String command) {
    //delay response if desired.
    if (arrayConfig.getCmdDelay().containsKey(command)) {
      try {
        Thread.sleep(arrayConfig.getCmdDelay().get(command));
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }

    //Return abort state if desired.
    if (arrayConfig.getCmdResp().containsKey(command)) {
      // Abort applies only to commands that also have a response entry.
      if (null != arrayConfig.getCmdAbort()
          && arrayConfig.getCmdAbort().containsKey(command)
          && arrayConfig.getCmdAbort().get(command)) {
        return "Abort";
      } 
      return arrayConfig.getCmdResp().get(command);
    } 
    // Any command without a configured response gets "-1".
    return "-1";
  }

}
