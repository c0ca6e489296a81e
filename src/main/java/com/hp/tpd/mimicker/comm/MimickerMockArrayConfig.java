/*
 * Holds the canned behaviour a MimickerMockArray serves: replies, delays and abort flags keyed by
 * exact command text, plus port, SSL keystore settings and a state code. MimickerMockArray reads
 * these maps in getResponse on its server thread. It sleeps for any configured delay, then answers
 * "Abort", the canned reply, or "-1" for a command with no reply. initializeDefaults fills in
 * replies for a session's setup and teardown commands. Getters hand out the live maps, so changes
 * made through them or through the setters alter later replies.
 */
package com.hp.tpd.mimicker.comm;

import java.util.HashMap;
import java.util.Map;

/**
 * The Configuration for the Server Thread to mock various conditions.
 * 
 *
 */
public class MimickerMockArrayConfig {
  /**
   * Prefix for every default reply. With STATE_OK the empty reply reads "0 {}\n".
   */
  protected static final int STATE_OK = 0;
  protected static final int STATE_ERR = -1;
  protected static final int SOCKET_CONNECTED = 0;
  protected static final int SOCKET_DISCONNECTED = -1;
  protected static final boolean ABORT_CONNECTION = false;

  /**
   * Stays 0 unless initializeDefaults or setState changes it. It is read into replies only when
   * initializeDefaults builds them, so setting it afterwards leaves existing replies unchanged.
   */
  private int state;

  /**
   * When true, MimickerMockArray sets the keystore system properties from the two fields below
   * before starting its server.
   */
  private boolean secure = false;
  
  private String serverCertFilepath = null;  //No SSL by default unless set.
  
  private String serverCertFilepass = null; //No SSL by default, unless set.
  
  /**
   * Exact command text to full reply. A lookup misses on any difference in spacing or braces, and
   * the array then answers "-1".
   */
  protected Map<String, String> cmdResp = new HashMap<String, String>();

  /**
   * Delay in milliseconds, passed to Thread.sleep before any reply, including the "-1" for an
   * unknown command.
   */
  protected Map<String, Integer> cmdDelay = new HashMap<String, Integer>();

  /**
   * startArray overwrites this with the port the server reports once it is listening.
   */
  protected int arrayPort;
  
  /**
   * Consulted only for commands that also have an entry in cmdResp. A true value turns the reply
   * into "Abort"; false acts like no entry.
   */
  protected Map<String, Boolean> cmdAbort = new HashMap<String, Boolean>();
  
  /**
   * @return the secure
   */
  public boolean isSecure() {
    return secure;
  }
  
  /**
   * @param secure the secure to set
   */
  public void setSecure(boolean secure) {
    this.secure = secure;
  }
  
  /**
   * @return the serverCertFilepath
   */
  public String getServerCertFilepath() {
    return serverCertFilepath;
  }

  /**
   * @param serverCertFilepath the serverCertFilepath to set
   */
  public void setServerCertFilepath(String serverCertFilepath) {
    this.serverCertFilepath = serverCertFilepath;
  }

  /**
   * @return the serverCertFilepass
   */
  public String getServerCertFilepass() {
    return serverCertFilepass;
  }

  /**
   * @param serverCertFilepass the serverCertFilepass to set
   */
  public void setServerCertFilepass(String serverCertFilepass) {
    this.serverCertFilepass = serverCertFilepass;
  }

  /**
   * @return the cmdAbort
   */
  public Map<String, Boolean> getCmdAbort() {
    return cmdAbort;
  }

  /**
   * Marks the given command to be answered with an abort.
   */
  public void setCmdAbort(String cmd) {
    // There is no way here to clear a flag except writing false through getCmdAbort.
    this.cmdAbort.put(cmd, true);
  }

  /**
   * No argument constructor for creating an empty Array configuration.
   */
  public MimickerMockArrayConfig() {
  }

  /**
   * Constructor with port and secure details.
   * @param port
   * @param secure
   */
  public MimickerMockArrayConfig(int port, boolean secure) {
    // Leaves both the state and the maps empty, so every command gets "-1" until replies are
    // added.
    this.arrayPort = port;
    this.secure = secure;
  }

  /**
   * Constructor for creating a basic configuration, complete with all the 
   * required parameters. 
   */
  public MimickerMockArrayConfig(boolean initialize) {
    // false gives the same empty configuration as the no-argument constructor.
    if (initialize) {
      initializeDefaults();
    }
  }

  /*
   * Getters and Setters 
   */
  public int getState() {
    return state;
  }

  public void setState(int state) {
    this.state = state;
  }

  public Map<String, Integer> getCmdDelay() {
    return cmdDelay;
  }

  public void setCmdDelay(String command, int delay) {
    // Replaces any earlier delay for the same command.
    this.cmdDelay.put(command, delay);
  }

  public int getArrayPort() {
    return arrayPort;
  }

  public void setArrayPort(int arrayPort) {
    // Set by startArray after startup, so reading it beforehand returns the configured value
    // instead of the listening port.
    this.arrayPort = arrayPort;
  }

  public Map<String, String> getCmdResp() {
    return cmdResp;
  }

  public void setCmdResp(String cmd, String resp) {
    // Replaces any earlier reply for the same command, including one set by initializeDefaults.
    this.cmdResp.put(cmd, resp);
  }

  /**
   * Creates a default configuration for all the required parameters.
   */
  public void initializeDefaults() {
    // Set before the replies are built, because each reply embeds its current value.
    state = STATE_OK;
    // Each reply is the state, a space, a braced body and a newline: "0" + " {}" + "\n" gives "0
    // {}\n".
    cmdResp.put("connect", state + new String((" {}")) + "\n");
    // The key includes the braces and spacing exactly as the command arrives.
    cmdResp.put("{3paradm 3pardata clear}",
            state + new String((" {3paradm reserved {{0 8}}}")) + "\n");
    cmdResp.put("{setcurrentdomain -}",
            state + new String((" {}")) + "\n");
    cmdResp.put("getuserconn", state + new String((" ") + "{{6696 3paradm 192.168.140.1 remote super 8 {{all super - 0 8}} {2014-11-20 16:06:36 PST} 1416528396 current 1 SSMC 2.0.0 client01.example N}}") + "\n");
    cmdResp.put("goodbye", state + new String((" {}")) + "\n");
    // Canned reply for the system query. Its body is returned as written, without parsing.
    cmdResp.put("{getsys -nopsbat}", state + new String((" ") + "{MOCKARRAY 25032 0 3 3 9876543 43824 29863 816 7755264.0 4798976.0 486784.0 4294952771.0 1711104.0 2183363.0 {HP_3PAR 7200} 2FF70002AC0061C8 26 -- -- -- -- America/Denver 3 0 1 {{RawSpaceAlertFC 10} {RawSpaceAlertNL 0} {RawSpaceAlertSSD 0} {RemoteSyslog 0} {RemoteSyslogHost 0.0.0.0} {SparingAlgorithm Default} {SystemName P7200-7010} {EventLogSize 3M} {VVRetentionTimeMax 1382400} {UpgradeNote {}} {PortFailoverEnabled yes} {AutoExportAfterReboot yes} {AllowR5OnNLDrives yes} {AllowR0 yes} {ThermalShutdown yes} {FailoverMatchedSet yes} {SessionTimeout 3600} {HostDIF no} {AllowWrtbackSingleNode no} {AllowWrtbackUpgrade no} {DisableDedup no} {PersonaProfile block-only}} {44875776.0 15131648.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 29744128.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0} {} {{3PAR CBIOS 4.8.38.  Release version.  Linked 15:46:23 Jul 17 2015.} 0 3 2 2 1795 1625032-0 2040 4096 8 {0000000000000000 0000000000000000 0000000000000000 0000000000000000 0000000000000000 0000000000000000 0000000000000000 0000000000000000} 10000 {2 Node Centerplane} 2 0 {Vendor: GenuineIntel, Family: 6, Model: 45 (Intel(R) Xeon(R) CPU E5-2428L 0 @ 1.80GHz), Stepping: 7} {Linux version 2.6.32 (builder@build01.example) (gcc version 4.7.2 (Debian 4.7.2-5) ) #1 SMP Fri Nov 11 15:49:23 PST 2016} N/A N/A N/A 100 144375} {{3PAR CBIOS 4.8.38.  Release version.  Linked 15:46:23 Jul 17 2015.} 1 3 2 2 1795 1625032-1 2040 4096 8 {0000000000000000 0000000000000000 0000000000000000 0000000000000000 0000000000000000 0000000000000000 0000000000000000 0000000000000000} 10000 {2 Node Centerplane} 2 0 {Vendor: GenuineIntel, Family: 6, Model: 45 (Intel(R) Xeon(R) CPU E5-2428L 0 @ 1.80GHz), Stepping: 7} {Linux version 2.6.32 (builder@build01.example) (gcc version 4.7.2 (Debian 4.7.2-5) ) #1 SMP Fri Nov 11 15:49:23 PST 2016} N/A N/A N/A 100 144376} {{}} {{}} {{}} {{}} {{}} {{}} 1024 8 0 No N/A}") + "\n");
    cmdResp.put("{getversion 0}", state + new String(((" ") + "{{3.2.2.MU4 3.2.2.610 P63} {{CLI Server} 3.2.2.MU4 3.2.2.610 0 1} {{System Manager} 3.2.2.P63 3.2.2.612 0 1} {Kernel 3.2.2.MU4 3.2.2.610 0 1} {{TPD Kernel Code} 3.2.2.P63 3.2.2.612 0 1} {{TPD Kernel Patch} 3.2.2.P63 3.2.2.612 0 1} {{CIM Server} 3.2.2.MU4 3.2.2.610 1 1} {{WSAPI Server} 3.2.2.MU4 3.2.2.610 1 1} {{Console Menu} 3.2.2.MU4 3.2.2.610 1 1} {{Event Manager} 3.2.2.MU4 3.2.2.610 1 1} {{Internal Test Tools} 3.2.2.MU4 3.2.2.610 1 1} {{LD Check Tools} 3.2.2.MU4 3.2.2.610 1 1} {{Network Controller} 3.2.2.MU4 3.2.2.610 1 1} {{Node Disk Scrubber} 3.2.2.MU4 3.2.2.610 1 1} {{PD Scrubber} 3.2.2.MU4 3.2.2.610 1 1} {{Per-Node Server} 3.2.2.MU4 3.2.2.610 1 1} {{Persistent Repository} 3.2.2.MU4 3.2.2.610 1 1} {{Powerfail Tools} 3.2.2.MU4 3.2.2.610 1 1} {{Preserved Data Tools} 3.2.2.MU4 3.2.2.610 1 1} {{Process Monitor} 3.2.2.MU4 3.2.2.610 1 1} {{Rolling Upgrade Tools} 3.2.2.MU4 3.2.2.610 1 1} {{Software Updater} 3.2.2.MU4 3.2.2.610 1 1} {{TOC Server} 3.2.2.MU4 3.2.2.610 1 1} {{VV Check Tools} 3.2.2.MU4 3.2.2.610 1 1} {{File Persona} 1.2.2.6-20161017 1.2.2.6-20161017 1 0} {{SNMP Agent} 1.8.0 1.8.0 1 0} {SSH 6.6p1-4~bpo70+1 6.6p1-4~bpo70+1 1 0} {{VASA Provider} 2.2.10 2.2.10 1 0} {{Firmware Database} 3.2.2.MU4 3.2.2.610 1 0} {{Drive Firmware} 3.2.2.MU4 3.2.2.610 1 0} {{UEFI BIOS} 04.08.38 04.08.38 1 0} {{MCU Firmware (OKI)} 4.8.29 4.8.29 1 0} {{MCU Firmware (STM)} 5.2.53 5.2.53 1 0} {{Cage Firmware (DC1)} 4.44 4.44 1 0} {{Cage Firmware (DC2)} 2.64 2.64 1 0} {{Cage Firmware (DC3)} 08 08 1 0} {{Cage Firmware (DC4)} 2.64 2.64 1 0} {{Cage Firmware (DCN1)} 4078 4078 1 0} {{Cage Firmware (DCN2)} 4078 4078 1 0} {{Cage Firmware (DCS1)} 4078 4078 1 0} {{Cage Firmware (DCS2)} 4078 4078 1 0} {{Cage Firmware (DCS5)} 1.93 1.93 1 0} {{Cage Firmware (DCS6)} 1.93 1.93 1 0} {{Cage Firmware (DCS7)} 4078 4078 1 0} {{Cage Firmware (DCS8)} 4078 4078 1 0} {{QLogic QLA4052C HBA Firmware} 03.00.01.77 03.00.01.77 1 0} {{QLogic QLE8242 CNA Firmware} 04.15.08 04.15.08 1 0} {{QLogic 8300 HBA FC Firmware} 08.01.05 08.01.05 1 0} {{QLogic 8300 HBA FCoE Firmware} 08.01.05 08.01.05 1 0} {{QLogic 8300 HBA iSCSI Firmware} 05.07.06 05.07.06 1 0} {{Emulex LP11002 HBA Firmware} 02.82.x10 02.82.x10 1 0} {{Emulex LPe12002 HBA Firmware} 02.03.x11 02.03.x11 1 0} {{Emulex LPe12004 HBA Firmware} 02.03.x11 02.03.x11 1 0} {{Emulex LPe16002 HBA Firmware} 10.6.248.4 10.6.248.4 1 0} {{Emulex LPe16004 HBA Firmware} 10.6.248.4 10.6.248.4 1 0} {{3PAR FC044X HBA Firmware} 200A8 200A8 1 0} {{LSI 9201-16e HBA Firmware} 17.11.00 17.11.00 1 0} {{LSI 9205-8e HBA Firmware} 17.11.00 17.11.00 1 0} {{LSI 9300-8e HBA Firmware} 07.00.00 07.00.00 1 0}}") + "\n"));
    // A false entry, which getResponse treats the same as no entry.
    cmdAbort.put("blanck", false);
    // A port of 0 is passed as is to startServer by MimickerMockArray.
    this.setArrayPort(0);
  }
}
