/*
 * Drives a storage management web UI in tests to open the Performance view for one chosen object,
 * check its charts against expected JSON, and change the report's dropdown controls.
 * selectComponentPerformanceView reads the component value from a parameter object and hands off
 * to one private helper per component kind. Most helpers follow the same path: navigate to the
 * tab, assert the screen shows, search for the named row, confirm it is present, select it, switch
 * the details menu to Performance, then wait for charts. verifyChartDetails then compares chart
 * Y-axis titles and legends with expected values, and the two modify methods set dropdowns and
 * press Apply. The class keeps no state of its own; all UI access goes through the static
 * SSMCGlobals.ssmc object, so each call acts on whatever page the previous call left open.
 */
package com.hp.tpd.test.uipiano.helpers.systemreporter.performanceView;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.helpers.systemreporter.SystemReporterHelper;
import com.hp.tpd.test.uipiano.helpers.systemreporter.reports.ReportsHelper;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Assert;

/**
 * Holds no instance fields, so one instance can serve any number of calls; the string constants
 * serve as JSON keys, as component names matched against test parameters, and in a few cases as
 * dropdown text.
 */
public class PerformanceUtil {

  // performance view components
  public static final String HOSTS_COMPONENT = "Hosts";

  /**
   * This and the neighbouring component names, from Hosts through Systems, are compared with
   * equals against the parameter's component value, so the JSON must match them exactly, including
   * case and spaces.
   */
  public static final String VV_COMPONENT = "Virtual Volumes";

  public static final String HOST_SETS_COMPONENT = "Host Sets";

  public static final String VV_SETS_COMPONENT = "Virtual Volume Sets";

  public static final String CONTROLLER_NODE_COMPONENT = "Controller Nodes";

  public static final String PORTS = "Ports";

  public static final String PD = "Physical Drives";


  public static final String STORAGE_CONTAINER = "Storage Containers";

  /**
   * Selecting this component leads to the Virtual Machines screen, whose master table is searched
   * for the object name before the Performance entry is chosen.
   */
  public static final String VM = "Virtual Machines";

  /**
   * Selecting this component leads to the Storage Systems systems tab, whose helper ignores
   * primarySystem and matches rows by Name alone.
   */
  public static final String SYSTEMS = "Systems";


  /**
   * Key read both by selectComponentPerformanceView, where its value must equal one of the
   * component names above, and by modifyinteractivecontrol, where its value is picked in the
   * Components dropdown.
   */
  public static final String COMPONENT = "component";

  /**
   * In this class the value under this key is picked in the Data type dropdown of the charts panel
   * by modifyinteractivecontrol.
   */
  public static final String DATA_TYPE = "dataType";

  /**
   * Holds the row name each per-object helper searches for and selects; a missing key makes
   * org.json getString throw on the helper's first line, before any navigation happens.
   */
  public static final String OBJECT_TO_BE_VERIFY = "objectName";

  public static final String MODIFY_DETAILS = "modifyParameters";

  public static final String MODIFY_AT_TIME_DETAILS = "modifyAtTimeParameters";

  /* def: time interval for interactive modify */
  public static final String TIME_INTERVAL = "timeInterval";

  /* def: report category for interactive modify */
  public static final String REPORT_CATEGORY = "reportCategory";

  /* def: sampling for both modify time and interactive */
  public static final String SAMPLING = "sampling";

  /* def: metric type for interactive modify */
  public static final String METRIC_TYPE = "metricTypes";

  /* def: compare metric for interactive modify */
  public static final String COMPARE_METRIC = "compareMetric";

  /* def: compare by metric for interactive modify */
  public static final String COMPARE_BY_METRIC = "compareByMetric";

  /* def: object count for both modify time and interactive */
  public static final String OBJECT_COUNT = "objectCount";

  /* def: order by for both modify time and interactive */
  public static final String ORDER_BY = "orderBy";

  /* def: group by for both modify time and interactive */
  public static final String GROUP_BY = "groupBy";

  /* def: specific time for both modify time and interactive */
  public static final String SPECIFIC_TIME = "specificTime";

  /* def: stat type for both modify time and interactive */
  public static final String STAT_TYPE = "statType";

  /* def: stat order by for both modify time and interactive */
  public static final String STAT_ORDER_BY = "statOrderBy";

  /* def: access count dropdown */
  public static final String ACCESS_COUNT = "Access count";

  /* def: type of I/O */
  public static final String IO_TYPE = "I/O types";


  /* def: timeout period for performance view sort */
  public static final int PERFORMANCE_SORT_TIME_OUT = 20;

  /* def: maximum timeout period allowed for charts to load */
  public static final int CHART_LOADING_TIME_OUT = 600;

  /* def: maximum time period that is allowed for charts to load */
  public static final int CHART_LOADING_MAX_TIME = 120;

  /**
   * In modifyinteractivecontrol the value under this key goes to plotPercentileMenu, while the
   * value under PLOT_PERCENTILE goes to showHidePercentileMenu.
   */
  public static final String DISPLAY_PERCENTILE_TYPE = "displayPercentileType";

  public static final String PLOT_PERCENTILE = "plotPercentile";


  /**
   * Dispatches on the exact component string; the checks run top to bottom and the first equal
   * name wins. A component matching none of the ten names leads to no navigation and no error. The
   * outcome of a helper is reported only through assertions it throws, and false is returned on
   * every path. A null primarySystem makes the helpers search without a system filter.
   */
  public boolean selectComponentPerformanceView(JSONObject parameters, String primarySystem)
      throws Exception {
    // The component value is read again for every comparison; if the key is absent, getString
    // throws here on the first comparison.
    if (parameters.getString(COMPONENT).equals(HOSTS_COMPONENT)) {
      selectHostsComponent(parameters, primarySystem);
    } else if (parameters.getString(COMPONENT).equals(VV_COMPONENT)) {
      selectVirtualVolumeComponent(parameters, primarySystem);
    } else if (parameters.getString(COMPONENT).equals(HOST_SETS_COMPONENT)) {
      selectHostSetsComponent(parameters, primarySystem);
    } else if (parameters.getString(COMPONENT).equals(VV_SETS_COMPONENT)) {
      selectVVSetsComponent(parameters, primarySystem);
    } else if (parameters.getString(COMPONENT).equals(CONTROLLER_NODE_COMPONENT)) {
      selectControllerNodeSetsComponent(parameters, primarySystem);
    } else if (parameters.getString(COMPONENT).equals(PORTS)) {
      selectPortsComponent(parameters, primarySystem);
    } else if (parameters.getString(COMPONENT).equals(PD)) {
      selectPdComponent(parameters, primarySystem);
    } else if (parameters.getString(COMPONENT).equals(STORAGE_CONTAINER)) {
      selectStorageContainersComponent(parameters, primarySystem);
    } else if (parameters.getString(COMPONENT).equals(VM)) {
      selectVMComponent(parameters, primarySystem);
    } else if (parameters.getString(COMPONENT).equals(SYSTEMS)) {
      selectSystemsComponent(parameters, primarySystem);
    }
    return false;
  }


  /**
   * Opens the Performance view for one host. Steps run in a fixed order: navigate, assert the
   * screen shows, search, confirm the row is present, select it, switch the details menu, wait. A
   * host that is not found fails the Assert after Verify has logged a warning, so row selection
   * never runs for a missing host.
   */
  private void selectHostsComponent(JSONObject performanceData, String primarySystem)
      throws Exception {
    String hostName = performanceData.getString(OBJECT_TO_BE_VERIFY);
    Utility.log("Navigate to Block Persona -> Hosts Tab");
    SSMCGlobals.ssmc.blockPersona.hosts.navigateTo();
    // The availability result is asserted at once, so a tab that does not show stops the test
    // before any search is typed.
    boolean hostsScreenExist = SSMCGlobals.ssmc.blockPersona.hosts.isAvailable(3);
    Assert
        .assertTrue("**** FAILURE: Hosts Screen is not showing in UI", hostsScreenExist);
    Utility.log("");

    Utility.log("***** Searching an Host *****");
    // The presence check and row selection below run after this search, against the table as the
    // search left it.
    SSMCGlobals.ssmc.searchPane.search(hostName, true);
    boolean itemAppears = false;
    // With a system name, presence is checked through SystemReporterHelper.isItemExistsInTable for
    // that system; with null, the table's own lookup is called with 10 and the index of the Name
    // column.
    if (primarySystem != null) {
      itemAppears =
          SystemReporterHelper.isItemExistsInTable(SSMCGlobals.ssmc.blockPersona.hosts.table,
              hostName, primarySystem);
    } else {
      itemAppears = SSMCGlobals.ssmc.blockPersona.hosts.table.isItemAppearinTable(hostName, 10,
          SSMCGlobals.ssmc.blockPersona.hosts.table.getColumnIndex("Name"));
    }
    // Verify only logs the comparison; the Assert right after is what stops the test when the host
    // is missing.
    Verify.logAndCompare(itemAppears, SystemReporterHelper.SUCCESS + " Host searched successfully",
        "WARNING - The Host did not get searched");
    Assert.assertTrue("The Hostt " + hostName + " did not appear in the table",
        itemAppears);

    Utility.log("Selecting the Host " + hostName + " in the Hosts master table");
    // With a system given, the row is picked by both the Name and the System columns, so a host
    // name that appears under several systems resolves to the one on primarySystem.
    if (primarySystem != null) {
      SSMCGlobals.ssmc.blockPersona.hosts.table.selectItemInaRow(hostName, "Name", primarySystem,
          "System");
    } else {
      // Without a system, only the Name column is matched.
      SSMCGlobals.ssmc.blockPersona.hosts.table.selectItemInaRow(hostName, "Name");
    }

    Utility.log("***** Moving To Performance View *****");
    // Chooses the Performance entry from the details view dropdown labelled Host View on the hosts
    // screen.
    SystemReporterHelper.selectItemFromDropdown(
        SSMCGlobals.ssmc.blockPersona.hosts.detailsViewMenu, "Host View",
        "Performance");

    Utility.log("Tracking Time for charts to load for Performance View " + hostName + ". . . . ");
    // Load timing is delegated to ReportsHelper.timeChartLoaded; the fixed 3-second sleep after it
    // runs on every call, however quickly the charts appeared.
    ReportsHelper.timeChartLoaded();
    Utility.sleep(3, TimeUnit.SECONDS);

  }


  /**
   * Same sequence as the hosts helper, applied to the Virtual Volumes tab and its table, with VV
   * View as the details menu label.
   */
  private void selectVirtualVolumeComponent(JSONObject performanceData, String primarySystem)
      throws Exception {
    String vvName = performanceData.getString(OBJECT_TO_BE_VERIFY);
    Utility.log("Navigate to Block Persona -> Virtual Volumes Tab");
    SSMCGlobals.ssmc.blockPersona.virtualVolumes.navigateTo();
    boolean vvScreenExist = SSMCGlobals.ssmc.blockPersona.virtualVolumes.isAvailable(3);
    Assert
        .assertTrue("**** FAILURE: VV Screen is not showing in UI", vvScreenExist);
    Utility.log("");

    Utility.log("***** Searching an VV *****");
    SSMCGlobals.ssmc.searchPane.search(vvName, true);
    boolean itemAppears = false;
    // A non-null primarySystem restricts the presence check to that system; null falls back to a
    // name-only lookup in the Name column.
    if (primarySystem != null) {
      itemAppears =
          SystemReporterHelper.isItemExistsInTable(
              SSMCGlobals.ssmc.blockPersona.virtualVolumes.table, vvName, primarySystem);
    } else {
      itemAppears = SSMCGlobals.ssmc.blockPersona.virtualVolumes.table.isItemAppearinTable(vvName,
          10, SSMCGlobals.ssmc.blockPersona.virtualVolumes.table.getColumnIndex("Name"));
    }
    Verify.logAndCompare(itemAppears, SystemReporterHelper.SUCCESS + " VV searched successfully",
        "WARNING - The VV did not get searched");
    Assert.assertTrue("The VV " + vvName + " did not appear in the table",
        itemAppears);

    Utility.log("Selecting the VV " + vvName + " in the VV master table");
    // The System column is used in the row match only when primarySystem is given, matching the
    // choice made for the presence check above.
    if (primarySystem != null) {
      SSMCGlobals.ssmc.blockPersona.virtualVolumes.table.selectItemInaRow(vvName, "Name",
          primarySystem, "System");
    } else {
      SSMCGlobals.ssmc.blockPersona.virtualVolumes.table.selectItemInaRow(vvName, "Name");
    }

    Utility.log("***** Moving To Performance View *****");
    SystemReporterHelper.selectItemFromDropdown(
        SSMCGlobals.ssmc.blockPersona.virtualVolumes.detailsViewMenu, "VV View",
        "Performance");
    Utility.log("Tracking Time for charts to load for Performance View " + vvName + ". . . . ");
    ReportsHelper.timeChartLoaded();
    Utility.sleep(3, TimeUnit.SECONDS);

  }


  /**
   * Host Sets counterpart of the hosts helper, using the hostSets tab and its table and the Host
   * Set View menu label.
   */
  private void selectHostSetsComponent(JSONObject performanceData, String primarySystem)
      throws Exception {
    String hostSetName = performanceData.getString(OBJECT_TO_BE_VERIFY);
    Utility.log("Navigate to Block Persona -> Host Sets Tab");
    SSMCGlobals.ssmc.blockPersona.hostSets.navigateTo();
    boolean hostSetScreenExist = SSMCGlobals.ssmc.blockPersona.hostSets.isAvailable(3);
    Assert
        .assertTrue("**** FAILURE: Host Sets Screen is not showing in UI", hostSetScreenExist);
    Utility.log("");

    Utility.log("***** Searching an Host Set *****");
    SSMCGlobals.ssmc.searchPane.search(hostSetName, true);
    boolean itemAppears = false;
    // Same system-filtered or name-only presence check as the other helpers, here on the host sets
    // table.
    if (primarySystem != null) {
      itemAppears =
          SystemReporterHelper.isItemExistsInTable(SSMCGlobals.ssmc.blockPersona.hostSets.table,
              hostSetName, primarySystem);
    } else {
      itemAppears = SSMCGlobals.ssmc.blockPersona.hostSets.table.isItemAppearinTable(hostSetName,
          10, SSMCGlobals.ssmc.blockPersona.hostSets.table.getColumnIndex("Name"));
    }
    Verify.logAndCompare(itemAppears, SystemReporterHelper.SUCCESS + " Host Set searched successfully",
        "WARNING - The Host Set did not get searched");
    Assert.assertTrue("The Host Set " + hostSetName + " did not appear in the table",
        itemAppears);

    Utility.log("Selecting the Host Set " + hostSetName + " in the Host Set master table");
    // Row selection follows the same rule: Name plus System with a system given, Name alone
    // otherwise.
    if (primarySystem != null) {
      SSMCGlobals.ssmc.blockPersona.hostSets.table.selectItemInaRow(hostSetName, "Name",
          primarySystem, "System");
    } else {
      SSMCGlobals.ssmc.blockPersona.hostSets.table.selectItemInaRow(hostSetName, "Name");
    }

    Utility.log("***** Moving To Performance View *****");
    SystemReporterHelper.selectItemFromDropdown(
        SSMCGlobals.ssmc.blockPersona.hostSets.detailsViewMenu, "Host Set View",
        "Performance");
    Utility.log("Tracking Time for charts to load for Performance View " + hostSetName + ". . . . ");
    ReportsHelper.timeChartLoaded();
    Utility.sleep(3, TimeUnit.SECONDS);
  }


  /**
   * Virtual Volume Sets counterpart of the hosts helper, using the virtualVolumeSets tab, its
   * table and the VV Set View menu label.
   */
  private void selectVVSetsComponent(JSONObject performanceData, String primarySystem)
      throws Exception {
    String vvSetName = performanceData.getString(OBJECT_TO_BE_VERIFY);
    Utility.log("Navigate to Block Persona -> Virtual Volume Sets Tab");
    SSMCGlobals.ssmc.blockPersona.virtualVolumeSets.navigateTo();
    boolean vvSetScreenExist = SSMCGlobals.ssmc.blockPersona.virtualVolumeSets.isAvailable(3);
    Assert
        .assertTrue("**** FAILURE: VV Set Screen is not showing in UI", vvSetScreenExist);
    Utility.log("");

    Utility.log("***** Searching an VV Set *****");
    SSMCGlobals.ssmc.searchPane.search(vvSetName, true);
    boolean itemAppears = false;
    // Same system-filtered or name-only presence check as the other helpers, here on the virtual
    // volume sets table.
    if (primarySystem != null) {
      itemAppears =
          SystemReporterHelper.isItemExistsInTable(
              SSMCGlobals.ssmc.blockPersona.virtualVolumeSets.table, vvSetName, primarySystem);
    } else {
      itemAppears = SSMCGlobals.ssmc.blockPersona.virtualVolumeSets.table.isItemAppearinTable(
          vvSetName, 10,
          SSMCGlobals.ssmc.blockPersona.virtualVolumeSets.table.getColumnIndex("Name"));
    }
    Verify.logAndCompare(itemAppears, SystemReporterHelper.SUCCESS + " VV Set searched successfully",
        "WARNING - The VV Set did not get searched");
    Assert.assertTrue("The VV Set " + vvSetName + " did not appear in the table",
        itemAppears);

    Utility.log("Selecting the VV Set " + vvSetName + " in the VV Set master table");
    if (primarySystem != null) {
      SSMCGlobals.ssmc.blockPersona.virtualVolumeSets.table.selectItemInaRow(vvSetName, "Name",
          primarySystem, "System");
    } else {
      SSMCGlobals.ssmc.blockPersona.virtualVolumeSets.table.selectItemInaRow(vvSetName, "Name");
    }

    Utility.log("***** Moving To Performance View *****");
    SystemReporterHelper.selectItemFromDropdown(
        SSMCGlobals.ssmc.blockPersona.virtualVolumeSets.detailsViewMenu, "VV Set View",
        "Performance");
    Utility.log("Tracking Time for charts to load for Performance View " + vvSetName + ". . . . ");
    ReportsHelper.timeChartLoaded();
    Utility.sleep(3, TimeUnit.SECONDS);
  }


  /**
   * Controller nodes are reached under Storage Systems rather than Block Persona, but the search,
   * presence check, selection and menu switch steps are the same as in the hosts helper.
   */
  private void selectControllerNodeSetsComponent(JSONObject performanceData, String primarySystem)
      throws Exception {
    String nodeName = performanceData.getString(OBJECT_TO_BE_VERIFY);
    Utility.log("Navigate to Storage Systems -> Controller Node Tab");
    SSMCGlobals.ssmc.storageSystems.controllerNodes.navigateTo();
    boolean controllerNodesScreenExist =
        SSMCGlobals.ssmc.storageSystems.controllerNodes.isAvailable(3);
    Assert
        .assertTrue("**** FAILURE: Controller Node Screen is not showing in UI",
            controllerNodesScreenExist);
    Utility.log("");

    Utility.log("***** Searching an Controller Node *****");
    SSMCGlobals.ssmc.searchPane.search(nodeName, true);
    boolean itemAppears = false;
    // Same system-filtered or name-only presence check, run against the controller nodes table.
    if (primarySystem != null) {
      itemAppears =
          SystemReporterHelper.isItemExistsInTable(
              SSMCGlobals.ssmc.storageSystems.controllerNodes.table, nodeName, primarySystem);
    } else {
      itemAppears = SSMCGlobals.ssmc.storageSystems.controllerNodes.table.isItemAppearinTable(
          nodeName, 10,
          SSMCGlobals.ssmc.storageSystems.controllerNodes.table.getColumnIndex("Name"));
    }
    Verify.logAndCompare(itemAppears, SystemReporterHelper.SUCCESS + " Controller Node searched successfully",
        "WARNING - The Controller Node did not get searched");
    Assert.assertTrue("The Controller Node " + nodeName + " did not appear in the table",
        itemAppears);

    Utility.log("Selecting the Controller Node " + nodeName + " in the Controller Node master table");
    if (primarySystem != null) {
      SSMCGlobals.ssmc.storageSystems.controllerNodes.table.selectItemInaRow(nodeName, "Name",
          primarySystem, "System");
    } else {
      SSMCGlobals.ssmc.storageSystems.controllerNodes.table.selectItemInaRow(nodeName, "Name");
    }

    Utility.log("***** Moving To Performance View *****");
    SystemReporterHelper.selectItemFromDropdown(
        SSMCGlobals.ssmc.storageSystems.controllerNodes.detailsViewMenu,
        "Controller Node View", "Performance");
    Utility.log("Tracking Time for charts to load for Performance View " + nodeName + ". . . . ");
    ReportsHelper.timeChartLoaded();
    Utility.sleep(3, TimeUnit.SECONDS);
  }


  /**
   * Opens the Performance view for the Ports tab as a whole: neither performanceData nor
   * primarySystem is read, and no row is searched or selected before the details menu is switched.
   */
  private void selectPortsComponent(JSONObject performanceData, String primarySystem)
      throws Exception {
    Utility.log("Navigate to Storage Systems -> Ports Tab");
    SSMCGlobals.ssmc.storageSystems.ports.navigateTo();
    boolean portsScreenExist = SSMCGlobals.ssmc.storageSystems.ports.isAvailable(3);
    Assert
        .assertTrue("**** FAILURE: Ports Screen is not showing in UI", portsScreenExist);
    Utility.log("***** Moving To Performance View *****");
    SystemReporterHelper.selectItemFromDropdown(
        SSMCGlobals.ssmc.storageSystems.ports.detailsViewMenu, "Ports View",
        "Performance");
    Utility.log("Tracking Time for charts to load for Performance View . . . . ");
    ReportsHelper.timeChartLoaded();
    Utility.sleep(3, TimeUnit.SECONDS);

  }


  /**
   * Same whole-tab flow as the ports helper, for Physical Drives; neither argument is read and no
   * row is selected.
   */
  private void selectPdComponent(JSONObject performanceData, String primarySystem) throws Exception {
    Utility.log("Navigate to Storage Systems ->  Physical Drives Tab");
    SSMCGlobals.ssmc.storageSystems.physicalDrives.navigateTo();
    boolean pdScreenExist = SSMCGlobals.ssmc.storageSystems.physicalDrives.isAvailable(3);
    Assert
        .assertTrue("**** FAILURE:  Physical Drives Screen is not showing in UI", pdScreenExist);
    Utility.log("***** Moving To Performance View *****");
    SystemReporterHelper.selectItemFromDropdown(
        SSMCGlobals.ssmc.storageSystems.physicalDrives.detailsViewMenu, " Physical Drives View",
        "Performance");
    Utility.log("Tracking Time for charts to load for Performance View . . . . ");
    ReportsHelper.timeChartLoaded();
    Utility.sleep(3, TimeUnit.SECONDS);
  }


  /**
   * Storage containers are searched and selected in masterView.table, while the details menu comes
   * from showView, so both views of the screen take part in one call.
   */
  private void selectStorageContainersComponent(JSONObject performanceData, String primarySystem)
      throws Exception {
    String storageContainerName = performanceData.getString(OBJECT_TO_BE_VERIFY);
    Utility.log("Navigate to Vmware ->  Storage Containers Tab");
    SSMCGlobals.ssmc.storageContainers.navigateTo();
    boolean storageContainerScreenExist = SSMCGlobals.ssmc.storageContainers.isAvailable(3);
    Assert
        .assertTrue("**** FAILURE:  Storage Containers Screen is not showing in UI",
            storageContainerScreenExist);
    Utility.log("");

    Utility.log("***** Searching an  Storage Containers *****");
    SSMCGlobals.ssmc.searchPane.search(storageContainerName, true);
    boolean itemAppears = false;
    // Same system-filtered or name-only presence check as the other helpers, on the storage
    // containers master table.
    if (primarySystem != null) {
      itemAppears =
          SystemReporterHelper.isItemExistsInTable(
              SSMCGlobals.ssmc.storageContainers.masterView.table, storageContainerName,
              primarySystem);
    } else {
      itemAppears = SSMCGlobals.ssmc.storageContainers.masterView.table.isItemAppearinTable(
          storageContainerName, 10,
          SSMCGlobals.ssmc.storageContainers.masterView.table.getColumnIndex("Name"));
    }
    Verify.logAndCompare(itemAppears, SystemReporterHelper.SUCCESS + "  Storage Containers searched successfully",
        "WARNING - The  Storage Containers did not get searched");
    Assert.assertTrue("The  Storage Containers " + storageContainerName
        + " did not appear in the table",
        itemAppears);

    Utility.log("Selecting the  Storage Containers " + storageContainerName
        + " in the  Storage Containers master table");
    if (primarySystem != null) {
      SSMCGlobals.ssmc.storageContainers.masterView.table.selectItemInaRow(storageContainerName,
          "Name", primarySystem, "System");
    } else {
      SSMCGlobals.ssmc.storageContainers.masterView.table.selectItemInaRow(storageContainerName,
          "Name");
    }

    Utility.log("***** Moving To Performance View *****");
    // The Performance switch goes through showView.detailsViewMenu, not a menu on masterView.
    SystemReporterHelper.selectItemFromDropdown(
        SSMCGlobals.ssmc.storageContainers.showView.detailsViewMenu, " Storage Containers View",
        "Performance");
    Utility.log("Tracking Time for charts to load for Performance View " + storageContainerName
        + ". . . . ");
    ReportsHelper.timeChartLoaded();
    Utility.sleep(3, TimeUnit.SECONDS);
  }


  /**
   * Virtual machines follow the storage containers pattern: search and select in masterView.table,
   * then switch the details menu on showView.
   */
  private void selectVMComponent(JSONObject performanceData, String primarySystem) throws Exception {
    String vmName = performanceData.getString(OBJECT_TO_BE_VERIFY);
    Utility.log("Navigate to Vmware ->  VM Tab");
    SSMCGlobals.ssmc.virtualMachines.navigateTo();
    boolean VmScreenExist = SSMCGlobals.ssmc.virtualMachines.isAvailable(3);
    Assert
        .assertTrue("**** FAILURE:  VM Screen is not showing in UI", VmScreenExist);
    Utility.log("");

    Utility.log("***** Searching an  Storage Containers *****");
    SSMCGlobals.ssmc.searchPane.search(vmName, true);
    boolean itemAppears = false;
    // Same system-filtered or name-only presence check, run against the virtual machines master
    // table.
    if (primarySystem != null) {
      itemAppears =
          SystemReporterHelper.isItemExistsInTable(SSMCGlobals.ssmc.virtualMachines.masterView.table,
              vmName, primarySystem);
    } else {
      itemAppears = SSMCGlobals.ssmc.virtualMachines.masterView.table.isItemAppearinTable(vmName,
          10, SSMCGlobals.ssmc.virtualMachines.masterView.table.getColumnIndex("Name"));
    }
    Verify.logAndCompare(itemAppears, SystemReporterHelper.SUCCESS + "  VM searched successfully",
        "WARNING - The  VM did not get searched");
    Assert.assertTrue("The  VM " + vmName + " did not appear in the table",
        itemAppears);

    Utility.log("Selecting the  VM " + vmName + " in the  VM master table");
    if (primarySystem != null) {
      SSMCGlobals.ssmc.virtualMachines.masterView.table.selectItemInaRow(vmName, "Name",
          primarySystem, "System");
    } else {
      SSMCGlobals.ssmc.virtualMachines.masterView.table.selectItemInaRow(vmName, "Name");
    }

    Utility.log("***** Moving To Performance View *****");
    // The menu label passed here is Virtual Machines, the name this screen's details dropdown is
    // looked up by.
    SystemReporterHelper.selectItemFromDropdown(
        SSMCGlobals.ssmc.virtualMachines.showView.detailsViewMenu, "Virtual Machines",
        "Performance");
    Utility.log("Tracking Time for charts to load for Performance View " + vmName + ". . . . ");
    ReportsHelper.timeChartLoaded();
    Utility.sleep(3, TimeUnit.SECONDS);

  }


  /**
   * Unlike the other per-object helpers, primarySystem is never read and the row is chosen by Name
   * alone. The Name column index is fetched once and reused for the presence check.
   */
  private void selectSystemsComponent(JSONObject performanceData, String primarySystem)
      throws Exception {
    String systemName = performanceData.getString(OBJECT_TO_BE_VERIFY);
    Utility.log("Navigate to Storage System ->  System Tab");
    SSMCGlobals.ssmc.storageSystems.systems.navigateTo();
    boolean SystemScreenExist = SSMCGlobals.ssmc.storageSystems.systems.isAvailable(3);
    Assert
        .assertTrue("**** FAILURE:  System Screen is not showing in UI", SystemScreenExist);
    Utility.log("");

    Utility.log("***** Searching an  Storage Containers *****");
    SSMCGlobals.ssmc.searchPane.search(systemName, true);
    int columnIndexforName = SSMCGlobals.ssmc.storageSystems.systems.table.getColumnIndex("Name");
    boolean itemAppears = false;
    // An index below 1 skips the lookup, leaving itemAppears false so the Assert below fails; for
    // example an index of 0 or -1 ends the test here instead of calling isItemAppearinTable with
    // it.
    if (columnIndexforName >= 1) {
      itemAppears =
          SSMCGlobals.ssmc.storageSystems.systems.table.isItemAppearinTable(systemName,
              10, columnIndexforName);
    }
    Verify.logAndCompare(itemAppears, SystemReporterHelper.SUCCESS + "  System searched successfully",
        "WARNING - The  System did not get searched");
    Assert.assertTrue("The  System " + systemName + " did not appear in the table",
        itemAppears);

    Utility.log("Selecting the  System " + systemName + " in the  System master table");
    // Selection matches only the Name column, even when a primarySystem was passed in.
    SSMCGlobals.ssmc.storageSystems.systems.table.selectItemInaRow(systemName, "Name");
    Utility.log("***** Moving To Performance View *****");
    SystemReporterHelper.selectItemFromDropdown(
        SSMCGlobals.ssmc.storageSystems.systems.detailsViewMenu, "Systems", "Performance");
    Utility.log("Tracking Time for charts to load for Performance View " + systemName + ". . . . ");
    ReportsHelper.timeChartLoaded();
    Utility.sleep(3, TimeUnit.SECONDS);
  }


  /**
   * jsonObject supplies a list of chart keys under charts, and chartDetails maps each key to the
   * expected values for that chart. Returns true only if every compared Y-axis title and legend
   * list matched; an empty charts array returns true with nothing checked.
   */
  public boolean verifyChartDetails(JSONObject jsonObject, JSONObject chartDetails)
      throws Exception {
    boolean status = true;
    // org.json getJSONArray throws if charts is missing or is not an array.
    JSONArray chartsToBeVerified = jsonObject.getJSONArray("charts");
    Utility.log("### Verifying all the charts displayed under Performance View ###");
    for (int chartNumber = 0; chartNumber < chartsToBeVerified.length(); chartNumber++) {

      // Each list entry is turned into a string and used as a key in chartDetails; a key with no
      // object there makes getJSONObject throw and ends the whole check.
      JSONObject chartDataFromJsom =
          chartDetails.getJSONObject(chartsToBeVerified.get(chartNumber).toString());

      String chartTitle =
          SystemReporterHelper.getParameter(chartDataFromJsom, "chartTitle");

      // get the index of the chart in performance view
      int indexOfChart = SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.chartContainer
          .findChartByTitle(chartTitle);
      // The index is only logged; all lookups below pass the chart title to the chart container
      // instead.
      Utility.log("Chart Title:" + chartTitle + " matches for the chart with index " + indexOfChart);

      // verifying the Y-Axis text
      String chartYAxisFromJSON =
          SystemReporterHelper.getParameter(chartDataFromJsom, "chartYAxis");
      // The UI value is fetched by chart title, while the expected value comes from the chart's
      // JSON through SystemReporterHelper.getParameter.
      String chartYAxisFromUI =
          SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.chartContainer
              .getYAxisTitle(chartTitle);
      // Using &= keeps the loop going after a mismatch, so every chart is checked and any single
      // false fixes the result at false. Example: charts A and B, A's Y-axis differs, so status
      // becomes false, B is still compared, and false is returned.
      status &= Verify.verifyEquals("   Comparing Chart Y-axis value shown in UI against JSON value -> "
          + chartYAxisFromJSON, chartYAxisFromJSON, chartYAxisFromUI);

      // verifying the row legend text
      if (chartDataFromJsom.has("chartLegend")) {

        String chartLegendNamesFromJSON =
            SystemReporterHelper.getParameter(chartDataFromJsom,
                "chartLegend");
        // Splits on commas with no trimming, so Reads,Writes gives Reads and Writes, but Reads,
        // Writes gives Reads and a value starting with a space, and that space becomes part of the
        // expected text.
        String[] chartLegendsFromJSON = chartLegendNamesFromJSON.split(",");

        String[] chartLegendsFromUI =
            SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.chartContainer
                .getRowLegendList(chartTitle);

        // The expected array from JSON is compared with the legend list read from the UI for this
        // chart title, and the result is folded into status like the Y-axis check.
        status &=
            Verify.verifyArrayEquals("   Comparing Legends shown in UI against JSON value" + "for "
                + "\"" + chartTitle + "\""
                + " chart -> " + chartLegendNamesFromJSON, chartLegendsFromJSON, chartLegendsFromUI);
      }
    }
    return status;


  }


  /**
   * Every recognised key is optional; those present are applied in the fixed order of the blocks
   * below, not the order of keys in the JSON. A selection that returns false fails its assertion
   * at once, so later keys are not applied and Apply is not pressed. Ends by pressing Apply when
   * it is shown and waiting for the charts.
   */
  public void modifyinteractivecontrol(JSONObject modifyParameters) throws Exception {

    Utility.log("**** Start Modifing Performance View ****");
    // make sure we are in Details ->report view-> charts
    SystemReporterHelper.selectItemFromDropdown(
        SSMCGlobals.ssmc.systemReporter.reports.detailsViewMenu, "Report View", "Charts");


    // Report category is the first change, ahead of component, metric types and the rest;
    // reordering these blocks changes the sequence of UI selections made in a run.
    if (modifyParameters.has(REPORT_CATEGORY)) {
      boolean isComponentChanged = false;
      String componentToBeChnaged = modifyParameters.getString(REPORT_CATEGORY);
      isComponentChanged =
          SystemReporterHelper.selectItemFromDropdown(
              SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.reportCategory, "Category",
              componentToBeChnaged);
      // A false result from selectItemFromDropdown fails this assertion and stops all remaining
      // changes.
      Assert.assertTrue("Components is not Changed", isComponentChanged);
    }

    if (modifyParameters.has(COMPONENT)) {
      boolean isComponentChanged = false;
      String componentToBeChnaged = modifyParameters.getString(COMPONENT);
      isComponentChanged =
          SystemReporterHelper.selectItemFromDropdown(
              SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.componentMenu, "Components",
              componentToBeChnaged);
      Assert.assertTrue("Components is not Changed", isComponentChanged);
    }

    // Metric types is set after component and before data type, following the block order of this
    // method.
    if (modifyParameters.has(METRIC_TYPE)) {
      boolean isMerticTypelChanged = false;
      String metricTypeToBeChnaged = modifyParameters.getString(METRIC_TYPE);
      isMerticTypelChanged =
          SystemReporterHelper.selectItemFromDropdown(
              SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.meticTypeMenu, "Metric types",
              metricTypeToBeChnaged);
      Assert.assertTrue("Mertic Type is not Changed", isMerticTypelChanged);
    }

    if (modifyParameters.has(DATA_TYPE)) {
      boolean isDataTypeChanged = false;
      String dataTypeToBeChnaged = modifyParameters.getString(DATA_TYPE);
      isDataTypeChanged =
          SystemReporterHelper.selectItemFromDropdown(
              SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.dataTypesMenu, "Data type",
              dataTypeToBeChnaged);
      Assert.assertTrue("Components is not Changed", isDataTypeChanged);
    }


    // The time interval value is passed to the dropdown exactly as it appears in the JSON string.
    if (modifyParameters.has(TIME_INTERVAL)) {
      boolean isTimeIntervalChanged = false;
      String timeIntervalToBeChnaged = modifyParameters.getString(TIME_INTERVAL);
      isTimeIntervalChanged =
          SystemReporterHelper.selectItemFromDropdown(
              SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.timeIntervalMenu,
              "Time Interval", timeIntervalToBeChnaged);
      Assert.assertTrue("Time Interval is not Changed", isTimeIntervalChanged);
    }

    if (modifyParameters.has(OBJECT_COUNT)) {
      boolean isObjectCountChanged = false;
      String objectCountToBeChnaged = modifyParameters.getString(OBJECT_COUNT);
      isObjectCountChanged =
          SystemReporterHelper.selectItemFromDropdown(
              SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.objectCountlMenu,
              "Objects count", objectCountToBeChnaged);
      Assert.assertTrue("Object Count is not Changed", isObjectCountChanged);
    }

    if (modifyParameters.has(COMPARE_METRIC)) {
      boolean iscompareMertricChanged = false;
      String compareMetricToBeChnaged = modifyParameters.getString(COMPARE_METRIC);
      iscompareMertricChanged =
          SystemReporterHelper.selectItemFromDropdown(
              SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.comapareMetricMenu,
              "Compare metric", compareMetricToBeChnaged);
      Assert.assertTrue("compareMetric  is not Changed", iscompareMertricChanged);
    }

    // This key uses its own menu, compareByMetricMenu, but passes the same Compare metric label
    // and assertion text as the block above.
    if (modifyParameters.has(COMPARE_BY_METRIC)) {
      boolean iscompareMertricChanged = false;
      String compareMetricToBeChnaged = modifyParameters.getString(COMPARE_BY_METRIC);
      iscompareMertricChanged =
          SystemReporterHelper.selectItemFromDropdown(
              SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.compareByMetricMenu,
              "Compare metric", compareMetricToBeChnaged);
      Assert.assertTrue("compareMetric  is not Changed", iscompareMertricChanged);
    }

    // Order by, stat type, stat order by, group by and sampling follow in that order; the at-time
    // dialog method applies the same keys in the same order to its own menus.
    if (modifyParameters.has(ORDER_BY)) {
      boolean isOrderByChanged = false;
      String orderByToBeChnaged = modifyParameters.getString(ORDER_BY);
      isOrderByChanged =
          SystemReporterHelper.selectItemFromDropdown(
              SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.orderByMenu, "Order by",
              orderByToBeChnaged);
      Assert.assertTrue("Order by is not Changed", isOrderByChanged);
    }
    if (modifyParameters.has(STAT_TYPE)) {
      boolean isStatTypeChanged = false;
      String statTypeToBeChnaged = modifyParameters.getString(STAT_TYPE);
      isStatTypeChanged =
          SystemReporterHelper.selectItemFromDropdown(
              SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.statTypeMenu, "Stat type",
              statTypeToBeChnaged);
      Assert.assertTrue("Stat type is not Changed", isStatTypeChanged);
    }
    if (modifyParameters.has(STAT_ORDER_BY)) {
      boolean isStatOrderbyChanged = false;
      String statOrderByToBeChnaged = modifyParameters.getString(STAT_ORDER_BY);
      isStatOrderbyChanged =
          SystemReporterHelper.selectItemFromDropdown(
              SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.statOrderByMenu,
              "Stat Order by", statOrderByToBeChnaged);
      Assert.assertTrue("Stat Order is In not Changed", isStatOrderbyChanged);
    }
    if (modifyParameters.has(GROUP_BY)) {
      boolean isGroupBysChanged = false;
      String groupByToBeChnaged = modifyParameters.getString(GROUP_BY);
      isGroupBysChanged =
          SystemReporterHelper.selectItemFromDropdown(
              SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.groupByMenu, "Group bys",
              groupByToBeChnaged);
      Assert.assertTrue("Group bys is not Changed", isGroupBysChanged);
    }
    if (modifyParameters.has(SAMPLING)) {
      boolean isSamplingChanged = false;
      String samplingToBeChnaged = modifyParameters.getString(SAMPLING);
      isSamplingChanged =
          SystemReporterHelper.selectItemFromDropdown(
              SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.samplingMenu, "Sampling",
              samplingToBeChnaged);
      Assert.assertTrue("Sampling is not Changed", isSamplingChanged);
    }
    // ACCESS_COUNT and IO_TYPE hold display text, and that same text is the JSON key looked up
    // here, so the parameters must use the keys Access count and I/O types verbatim.
    if (modifyParameters.has(ACCESS_COUNT)) {
      boolean accessTypeChanged = false;
      String accessTypeToBeChnaged = modifyParameters.getString(ACCESS_COUNT);
      accessTypeChanged =
          SystemReporterHelper.selectItemFromDropdown(
              SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.accessCountMenu,
              "Access count", accessTypeToBeChnaged);
      Assert.assertTrue("Access count is not Changed", accessTypeChanged);
    }

    if (modifyParameters.has(IO_TYPE)) {
      boolean isIOtypesChanged = false;
      String ioTypeToBeChnaged = modifyParameters.getString(IO_TYPE);
      isIOtypesChanged =
          SystemReporterHelper.selectItemFromDropdown(
              SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.ioTypeMenu, "I/O types",
              ioTypeToBeChnaged);
      Assert.assertTrue("I/O types is not Changed", isIOtypesChanged);
    }

    // The specific time value goes to specificTimeMenu, labelled Specific time, and like the
    // others fails the assertion if the selection returns false.
    if (modifyParameters.has(SPECIFIC_TIME)) {
      boolean isMerticTypelChanged = false;
      String metricTypeToBeChnaged = modifyParameters.getString(SPECIFIC_TIME);
      isMerticTypelChanged =
          SystemReporterHelper.selectItemFromDropdown(
              SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.specificTimeMenu,
              "Specific time", metricTypeToBeChnaged);
      Assert.assertTrue("Specific time is not Changed", isMerticTypelChanged);
    }
    // DISPLAY_PERCENTILE_TYPE drives plotPercentileMenu and PLOT_PERCENTILE drives
    // showHidePercentileMenu; setting one key leaves the other menu untouched.
    if (modifyParameters.has(DISPLAY_PERCENTILE_TYPE)) {
      boolean isMerticTypelChanged = false;
      String metricTypeToBeChnaged =
          modifyParameters.getString(DISPLAY_PERCENTILE_TYPE);
      isMerticTypelChanged =
          SystemReporterHelper.selectItemFromDropdown(
              SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.plotPercentileMenu,
              "Plot percentile", metricTypeToBeChnaged);
      Assert.assertTrue("Percentile type chart is not Changed", isMerticTypelChanged);
    }
    if (modifyParameters.has(PLOT_PERCENTILE)) {
      boolean isMerticTypelChanged = false;
      String metricTypeToBeChnaged = modifyParameters.getString(PLOT_PERCENTILE);
      isMerticTypelChanged =
          SystemReporterHelper.selectItemFromDropdown(
              SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.showHidePercentileMenu,
              "Percentile", metricTypeToBeChnaged);
      Assert.assertTrue("show/hide percentile is not changed", isMerticTypelChanged);
    }


    Utility.log("Clicking Apply Button");
    // Apply is clicked only when the button exists; when it is absent no error is raised and the
    // method goes on to wait for charts.
    if (SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.interactiveApplyButton.exists()) {
      SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.interactiveApplyButton.click();
    }
    // The chart wait and the fixed 3-second pause run whether or not Apply was clicked.
    ReportsHelper.timeChartLoaded();
    Utility.sleep(3, TimeUnit.SECONDS);

  }


  /**
   * Opens the at-time dialog by clicking the first chart, then applies a subset of the keys used
   * by modifyinteractivecontrol, namely object count, order by, stat type, stat order by, group
   * by, sampling and specific time, to the dialog's own menus. Returns true only after those
   * changes and the chart wait have run; returns false when the dialog is absent or no chart
   * titles were found.
   */
  public boolean modifyInteractiveAtTimePopUp(JSONObject modifyParameters) throws Exception {

    boolean status = false;
    Utility.log("**** Start Modifing AT time Performance View ****");
    // make sure we are in Details ->report view-> charts
    SystemReporterHelper.selectItemFromDropdown(
        SSMCGlobals.ssmc.systemReporter.reports.detailsViewMenu, "Report View", "Charts");

    // click on chart to open up dialof box
    String[] allChartName =
        SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.viewChartContainer.getTitles();
    // clicking on the first chart of the chart container
    if (allChartName.length > 0) {
      // Only the first title is clicked; with an empty title array no click happens, and the
      // dialog check below runs against whatever was already on screen.
      SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.viewChartContainer
          .clickChart(allChartName[0]);
    }
    // Dialog present but no chart titles: the inner block is skipped, nothing is logged and false
    // is returned. Dialog absent: the else branch logs an error and returns false.
    if (SSMCGlobals.ssmc.systemReporter.reports.atTimeDialog.exists()) {

      if (allChartName.length > 0) {
        // Keys are optional and applied in this order; a failed selection throws from its Assert,
        // so the method then ends by exception rather than by returning false.
        if (modifyParameters.has(OBJECT_COUNT)) {
          boolean isObjectCountChanged = false;
          String objectCountToBeChnaged = modifyParameters.getString(OBJECT_COUNT);
          isObjectCountChanged =
              SystemReporterHelper.selectItemFromDropdown(
                  SSMCGlobals.ssmc.systemReporter.reports.atTimeDialog.objectCountlMenu,
                  "Objects count", objectCountToBeChnaged);
          Assert.assertTrue("Object Count is not Changed", isObjectCountChanged);
        }

        if (modifyParameters.has(ORDER_BY)) {
          boolean isOrderByChanged = false;
          String orderByToBeChnaged = modifyParameters.getString(ORDER_BY);
          isOrderByChanged =
              SystemReporterHelper.selectItemFromDropdown(
                  SSMCGlobals.ssmc.systemReporter.reports.atTimeDialog.orderByMenu, "Order by",
                  orderByToBeChnaged);
          Assert.assertTrue("Order by is not Changed", isOrderByChanged);
        }
        if (modifyParameters.has(STAT_TYPE)) {
          boolean isStatTypeChanged = false;
          String statTypeToBeChnaged = modifyParameters.getString(STAT_TYPE);
          isStatTypeChanged =
              SystemReporterHelper.selectItemFromDropdown(
                  SSMCGlobals.ssmc.systemReporter.reports.atTimeDialog.statTypeMenu, "Stat type",
                  statTypeToBeChnaged);
          Assert.assertTrue("Stat type is not Changed", isStatTypeChanged);
        }
        if (modifyParameters.has(STAT_ORDER_BY)) {
          boolean isStatOrderbyChanged = false;
          String statOrderByToBeChnaged = modifyParameters.getString(STAT_ORDER_BY);
          isStatOrderbyChanged =
              SystemReporterHelper.selectItemFromDropdown(
                  SSMCGlobals.ssmc.systemReporter.reports.atTimeDialog.statOrderByMenu,
                  "Stat Order by", statOrderByToBeChnaged);
          Assert.assertTrue("Stat Order is In not Changed", isStatOrderbyChanged);
        }
        if (modifyParameters.has(GROUP_BY)) {
          boolean isGroupBysChanged = false;
          String groupByToBeChnaged = modifyParameters.getString(GROUP_BY);
          isGroupBysChanged =
              SystemReporterHelper.selectItemFromDropdown(
                  SSMCGlobals.ssmc.systemReporter.reports.atTimeDialog.groupByMenu, "Group bys",
                  groupByToBeChnaged);
          Assert.assertTrue("Group bys is not Changed", isGroupBysChanged);
        }
        if (modifyParameters.has(SAMPLING)) {
          boolean isSamplingChanged = false;
          String samplingToBeChnaged = modifyParameters.getString(SAMPLING);
          isSamplingChanged =
              SystemReporterHelper.selectItemFromDropdown(
                  SSMCGlobals.ssmc.systemReporter.reports.atTimeDialog.samplingMenu, "Sampling",
                  samplingToBeChnaged);
          Assert.assertTrue("Sampling is not Changed", isSamplingChanged);
        }


        // Specific time is the last setting changed in the dialog, just before Apply is pressed.
        if (modifyParameters.has(SPECIFIC_TIME)) {
          boolean isMerticTypelChanged = false;
          String metricTypeToBeChnaged = modifyParameters.getString(SPECIFIC_TIME);
          isMerticTypelChanged =
              SystemReporterHelper.selectItemFromDropdown(
                  SSMCGlobals.ssmc.systemReporter.reports.atTimeDialog.specificTimeMenu,
                  "Specific time", metricTypeToBeChnaged);
          Assert.assertTrue("Specific time is not Changed", isMerticTypelChanged);
        }

        Utility.log("Clicking Apply Button");
        // As in the interactive version, Apply is pressed only if the button exists, yet status
        // still becomes true once the chart wait returns.
        if (SSMCGlobals.ssmc.systemReporter.reports.atTimeDialog.interactiveApplyButton.exists()) {
          SSMCGlobals.ssmc.systemReporter.reports.atTimeDialog.interactiveApplyButton.click();
        }
        ReportsHelper.timeChartLoaded();
        status = true;
      }
    } else {
      Utility.log("ERROR : At time pop dialog box is not available");
      status = false;

    }
    return status;
  }


}
