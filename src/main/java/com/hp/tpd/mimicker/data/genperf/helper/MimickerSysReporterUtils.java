/*
 * Turns storage-array objects (physical disks, ports and VLUNs) into flat group-by records with
 * string fields, then groups those records with a JoSQL query. Disk and port names are split on
 * colons into node, slot and port values. VLUN records also pull in domain, host, set, WWN and
 * virtual-machine details from TPDDataStore and from the array connector's storage containers.
 * Each grouped* method builds its record list and passes it to executeGroupBy. That method builds
 * "SELECT cols FROM package.Class GROUP BY cols" from the op's group-by columns, shuffles the
 * result and trims it to a requested count.
 */
package com.hp.tpd.mimicker.data.genperf.helper;

import com.hp.tpd.mimicker.data.genperf.data.TPDPDSysReporterGroupBys;
import com.hp.tpd.mimicker.data.genperf.data.TPDPortSysReporterGroupBys;
import com.hp.tpd.mimicker.data.genperf.data.TPDVVspacegroupBys;
import com.hp.tpd.mimicker.data.genperf.data.TPDVlunSysReporterGroupBys;
import com.hp.tpd.share.logger.Logger;
import com.zennoro.inform.api.direct.TPDApiAdapter;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.DefaultValues;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVlunFC;
import com.zennoro.inform.data.provisioning.TPDVlunISCSI;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;
import com.zennoro.inform.data.vvol.TPDStorageContainer;
import com.zennoro.inform.data.vvol.TPDVirtualMachine;
import com.zennoro.inform.data.vvol.TPDVvol;
import com.zennoro.inform.datastore.TPDDataStore;
import com.zennoro.inform.util.TPDStringUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import org.josql.Query;
import org.josql.QueryExecutionException;
import org.josql.QueryParseException;
import org.josql.QueryResults;

public class MimickerSysReporterUtils {

	private static final Logger logger = Logger.getLogger(MimickerSysReporterUtils.class);
	/**
	 * Prefix inserted between the selected columns and the class name, so a className passed to
	 * executeGroupBy must be the simple name of a record class in the genperf data package.
	 */
	private static String path = "  FROM com.hp.tpd.mimicker.data.genperf.data.";

	/***
	 * Method is used to build the comma-separated GroupBy clause from the
	 * requested group-by columns.
	 * 
	 * @return the GroupBy clause
	 */

	private static String buildGroupByClause(TPDSysReporterOp params) {
		// Columns are joined by their name(), so those names must match property names of the
		// record class being queried; for example, PORT_N then PORT_S gives "PORT_N,PORT_S", and
		// an empty list gives "".
		List<TPDSysReporterGroupbyColumn> groupByColumns = params.getGroupbyColumns();
		String groupbyparam = "";
		StringBuilder groupByClauseBuilder = new StringBuilder();
		// The separator starts empty and becomes a comma after the first column, so the clause
		// never has a leading or trailing comma.
		String separator = "";
		for (TPDSysReporterGroupbyColumn sysReporterGroupbyColumn : groupByColumns) {
			groupByClauseBuilder.append(separator).append(sysReporterGroupbyColumn.name());
			separator = ",";
		}
		return groupByClauseBuilder.toString();
	}

	/*
	 * This method is used to perform the groupBy operation with a JoSQL query.
	 * The grouped result is shuffled and, unless an at-time report is requested,
	 * cut down to the requested number of components.
	 */

	public static List executeGroupBy(TPDSysReporterOp params, String className, List objectsToBeGrouped) {
		Query groupByQuery = new Query();
		String groupByClause = buildGroupByClause(params);
		StringBuilder queryBuilder = new StringBuilder();
		List groupedObjects = new ArrayList();
		// For columns PORT_N,PORT_S and className TPDPortSysReporterGroupBys this yields "SELECT
		// PORT_N,PORT_S  FROM com.hp.tpd.mimicker.data.genperf.data.TPDPortSysReporterGroupBys
		// GROUP BY  PORT_N,PORT_S".
		queryBuilder.append("SELECT  ").append(groupByClause).append(path).append(className).append(" ")
				.append("GROUP BY  ").append(groupByClause);

		// A parse failure is logged and an execution failure is swallowed; in both cases
		// groupedObjects keeps its initial empty list, and the method goes on to return that list.
		try {
			groupByQuery.parse(queryBuilder.toString());

			QueryResults execute = groupByQuery.execute(objectsToBeGrouped);
			groupedObjects = execute.getResults();
		} catch (QueryParseException qpe) {
			StringBuilder loggerBuilder = new StringBuilder();
			loggerBuilder.append("Unable to parse the query  ").append(queryBuilder.toString()).append(".Reason -")
					.append(qpe.getMessage());
			logger.error(loggerBuilder.toString());
		} catch (QueryExecutionException qee) {
		}
		// Shuffling happens before the cut below, so the groups kept can differ from one call to
		// the next for the same input.
		Collections.shuffle(groupedObjects);

		if(!params.isAtTimeReport()) {
			
		// Element 1 of the compare-by params must be a String holding an integer count; for
		// example, "5" with 8 groups returns the first 5 shuffled groups, while "10" returns all
		// 8. A count below the group count returns a subList view backed by groupedObjects.
		int numOfComponent = Integer.parseInt((String) params.getCompareByParams().get(1));
		if (numOfComponent < groupedObjects.size()) {
			return groupedObjects.subList(0, numOfComponent);
		}
		}
		return groupedObjects;

	}

	/**
	 * Joins the toString of each element with ":", so [1, 2, 3] gives "1:2:3" and an empty list
	 * gives "".
	 */
	public static String getXtime(List groupedObject) {

		String separator = "";
		StringBuilder xTimebuilder = new StringBuilder();
		for (Object objectComponent : groupedObject) {
			xTimebuilder.append(separator).append(objectComponent);
			separator = ":";
		}
		return xTimebuilder.toString();
	}
	
	/*
	 * This method is responsible for grouping for physicalDisk.
	 * @Input list of physicalDisk and groupBy params
	 * @Output returns the grouped list of objects of physicalDisk
	 */
	
	public static List groupedPD(TPDSysReporterOp params, List<TPDSystemDisk> disks) {
		List<TPDPDSysReporterGroupBys> pdList = new ArrayList<TPDPDSysReporterGroupBys>();
		
		for (TPDSystemDisk disk : disks) {
			
			TPDPDSysReporterGroupBys pdGroupBy = new TPDPDSysReporterGroupBys();
			
			pdGroupBy.setPDID(String.valueOf(disk.getID()));
			pdGroupBy.setDISK_TYPE(disk.getDevType().toString());
			// SPEED is the numeric speed taken from the disk's speed object, converted to text by
			// string concatenation.
			pdGroupBy.setSPEED("" + disk.getSpeed().getSpeed());
			
			String name = disk.getName();
			String delim = "[:]";
			// A name such as "1:2:3" sets node "1", slot "2" and port "3"; a name with fewer than
			// three colon-separated parts throws ArrayIndexOutOfBoundsException.
			String[] position = name.split(delim);
			pdGroupBy.setPORT_N(position[0]);
			pdGroupBy.setPORT_S(position[1]);
			pdGroupBy.setPORT_P(position[2]);
			pdList.add(pdGroupBy);
		}

		return MimickerSysReporterUtils.executeGroupBy(params, "TPDPDSysReporterGroupBys", pdList);

	}
	
	/*
	 * This method is responsible for grouping for TPDPortSysReporterGroupBys.
	 * @Input is TPDPort list and reportOp  
	 * @Output returns the groupBy
	 */
	
	public static List groupedPort(TPDSysReporterOp params, List<TPDPort> ports) {
		
		// Declared outside the loop but assigned before each use, so no value carries over between
		// ports.
		int speed = 0;
		List<TPDPortSysReporterGroupBys> portList = new ArrayList<TPDPortSysReporterGroupBys>();
		
		for (TPDPort port : ports) {
			TPDPortSysReporterGroupBys portGroupBy = new TPDPortSysReporterGroupBys();
			portGroupBy.setPORT_TYPE(String.valueOf(port.getType()));
			
			if (port.getActualSpeed() != null) {

				// Only the leading token of the speed text, up to the first space, is read as an
				// integer; a non-numeric first token throws InputMismatchException.
				Scanner speedScanner = new Scanner(port.getActualSpeed().toString()).useDelimiter(" ");
				speed = speedScanner.nextInt();
				portGroupBy.setGBITPS(String.valueOf(speed));

			} else {
				portGroupBy.setGBITPS("0");
			}
			
			String name = "" + port.getName();
			String delim = "[:]";
			String[] position = name.split(delim);
			
			// Node, slot and port come from the colon-split port name, as for disks, so a name
			// needs at least three parts.
			portGroupBy.setPORT_N(position[0]);
			portGroupBy.setPORT_S(position[1]);
			portGroupBy.setPORT_P(position[2]);	
			
			portList.add(portGroupBy);
		}
		
		// An empty port list returns at once, without building a query or reading the component
		// count.
		if (portList.size() == 0 ){
			
			return new ArrayList<TPDPortSysReporterGroupBys>();
			
		}
	else {
		return MimickerSysReporterUtils.executeGroupBy(params, "TPDPortSysReporterGroupBys", portList);
	}
	}
	/**
	 * Builds one VLUN record; any detail that is absent (domain, host, set, WWN, VM) is stored as
	 * "-" so that every group-by field holds a value.
	 */
	private static TPDVlunSysReporterGroupBys getVlunGroupBy(TPDVlun vlun, TPDSysReporterOp params) {
		TPDVlunSysReporterGroupBys vLunGroupBy = new TPDVlunSysReporterGroupBys();
		
		vLunGroupBy.setLUN(String.valueOf(vlun.getID()));
		if (vlun.getDomain() != null ) { 
		vLunGroupBy.setDOM_NAME(vlun.getDomain().toString());
	} else{
		vLunGroupBy.setDOM_NAME("-"); 
	}
		if (vlun.getHostName() != null) {
			vLunGroupBy.setHOST_NAME(vlun.getHostName().toString());
		}
		else {
			vLunGroupBy.setHOST_NAME("-");
		}
		vLunGroupBy.setVV_NAME(vlun.getVolumeName().toString());
		// Unlike disks and ports, the port position comes from the VLUN's lpid fields rather than
		// from splitting a name.
		vLunGroupBy.setPORT_N(String.valueOf(vlun.getLpid().getNode()));
		vLunGroupBy.setPORT_S(String.valueOf(vlun.getLpid().getSlot()));
		vLunGroupBy.setPORT_P(String.valueOf(vlun.getLpid().getPort()));

		String volumeName = vlun.getVolumeName();
		// The volume is looked up by the VLUN's parent UID and volume name; only the first of its
		// set names is used.
		TPDVolume tpdVolume = (TPDVolume) TPDDataStore.getInstance().getByName(TPDVolume.class, vlun.getParentUID(),
				volumeName);
		if (tpdVolume != null && tpdVolume.getSetNames() != null && !tpdVolume.getSetNames().isEmpty()) {
			vLunGroupBy.setVVSET_NAME(tpdVolume.getSetNames().get(0).toString());
		} else {

			vLunGroupBy.setVVSET_NAME("-");
		}
		String hostName = vlun.getHostName();
		// The host is looked up in the same way, and its first set name becomes HOSTSET_NAME.
		TPDHost tpdHost = (TPDHost) TPDDataStore.getInstance().getByName(TPDHost.class, vlun.getParentUID(), hostName);
		if (tpdHost != null && tpdHost.getSetNames() != null && !tpdHost.getSetNames().isEmpty()) {
			vLunGroupBy.setHOSTSET_NAME(tpdHost.getSetNames().get(0).toString());
		} else {
			vLunGroupBy.setHOSTSET_NAME("-");
		}
		String hostWWN = null;

		// FC VLUNs use the WWN unless it is null or equals DefaultValues.BIG_INT_NEG_1, formatted
		// by TPDStringUtil; iSCSI VLUNs use the iSCSI name; any other port type leaves hostWWN
		// null. The casts rely on the port type matching the subclass.
		if (vlun.getPortType() == TPDPortType.FC) {
			TPDVlunFC fcVlun = (TPDVlunFC) vlun;
			BigInteger wwn = fcVlun.getWWN();
			if (wwn != null && !wwn.equals(DefaultValues.BIG_INT_NEG_1))
				hostWWN = TPDStringUtil.getWWNString(wwn);
		} else if (vlun.getPortType() == TPDPortType.ISCSI) {
			TPDVlunISCSI iscsiVlun = (TPDVlunISCSI) vlun;
			hostWWN = iscsiVlun.getISCSIName();
		}

		if (hostWWN != null)
			vLunGroupBy.setHOST_WWN(hostWWN);
		else
			vLunGroupBy.setHOST_WWN("-");

		// The vvol is looked up under the same name as the VLUN's volume; if none is found,
		// setVlunVvolGroupbys fills the VM fields with "-".
		TPDVvol vvol = (TPDVvol) (Object) TPDDataStore.getInstance().getByName(TPDVvol.class, vlun.getParentUID(),
				vlun.getVolumeName());
		setVlunVvolGroupbys(vLunGroupBy, vvol, params.getArrayUID());
		return vLunGroupBy;
	}

	/*
	 * This method is responsible for TPDVlunSysReporterGroupBy.
	 * @Input is TPDVlun list and reportOp 
	 * @Output returns the groupBy.
	 */	
	
	public static List getGroupedVluns(TPDSysReporterOp params, List<TPDVlun> vluns) {
		List<TPDVlunSysReporterGroupBys> vlunList = new ArrayList<TPDVlunSysReporterGroupBys>();
		List groupedVlun = null;
		for (TPDVlun vlun : vluns) {
			TPDVlunSysReporterGroupBys vLunGroupBy = new TPDVlunSysReporterGroupBys();
			vLunGroupBy = getVlunGroupBy(vlun, params);
			vlunList.add(vLunGroupBy);
		}
		// No VLUNs means no query; an empty list is returned.
		if (vlunList == null || vlunList.size() == 0) {

			return new ArrayList<TPDVlunSysReporterGroupBys>();
		} else {
			groupedVlun = MimickerSysReporterUtils.executeGroupBy(params, "TPDVlunSysReporterGroupBys", vlunList);
			return groupedVlun;

		}
	}

	/*
	 * Fills the VM and storage container group-bys of the first virtual machine
	 * holding the given vvol; "-" when none is found.
	 */
	public static void setVvolGroupbys(TPDVVspacegroupBys groupbyVV, TPDVvol vvol, String arrayUID) {

		// Storage containers are fetched through the array's connector on every call, and each VM
		// member is resolved through TPDDataStore by array UID and name.
		TPDApiAdapter adapter = TPDApiAdapter.getInstance();
		TPDConnector conn = adapter.getConnector(arrayUID);
		List<TPDStorageContainer> storageContainerList = conn.getStorageContainers();
		boolean flag = false;
		if (vvol != null) {
			for (TPDStorageContainer storageContainer : storageContainerList) {

				List<String> virtualMachines = new ArrayList<String>();
				if (storageContainer.getVmMembers() != null) {
					virtualMachines = storageContainer.getVmMembers();
				}
				for (String virtualMachineName : virtualMachines) {
					TPDVirtualMachine virtualMachine = (TPDVirtualMachine) (Object) TPDDataStore.getInstance()
							.getByName(TPDVirtualMachine.class, arrayUID, virtualMachineName);

					List<TPDVvol> vvols = new ArrayList<TPDVvol>();
					if (virtualMachine.getVvols() != null) {
						vvols = virtualMachine.getVvols();
					}
					for (TPDVvol currentVvol : vvols) {
						// Vvols are matched by UID. The first match across containers and VMs
						// wins, and the flag breaks all three loops so that later matches cannot
						// overwrite the fields.
						if (currentVvol.getUID().compareTo(vvol.getUID()) == 0) {
							groupbyVV.setVM_NAME(virtualMachineName);
							if (virtualMachine.getLastBindHost() != null) {
								groupbyVV.setVM_HOST(virtualMachine.getLastBindHost());
							} else {
								groupbyVV.setVM_HOST("-");
							}
							groupbyVV.setVVOL_STATE(String.valueOf(vvol.getBindState()));
							groupbyVV.setVVOLSC(storageContainer.getName());
							flag = true;
							break;
						}
					}
					if (flag == true)
						break;
				}
				if (flag == true)
					break;
			}
		}
		// Reached with the flag unset when the vvol is null or no VM holds it; every VM-related
		// field then gets "-".
		if (flag == false) {
			groupbyVV.setVM_HOST("-");
			groupbyVV.setVVOL_STATE("-");
			groupbyVV.setVVOLSC("-");
			groupbyVV.setVM_NAME("-");
		}
	}

	/**
	 * Runs the same container, VM and vvol search as setVvolGroupbys, but the VLUN record has no
	 * vvol-state field, so only the VM name, VM host and container name are filled.
	 */
	public static void setVlunVvolGroupbys(TPDVlunSysReporterGroupBys groupbyVV, TPDVvol vvol, String arrayUID) {

		TPDApiAdapter adapter = TPDApiAdapter.getInstance();
		TPDConnector conn = adapter.getConnector(arrayUID);
		List<TPDStorageContainer> storageContainerList = conn.getStorageContainers();
		boolean flag = false;
		if (vvol != null) {
			for (TPDStorageContainer storageContainer : storageContainerList) {

				List<String> virtualMachines = new ArrayList<String>();
				if (storageContainer.getVmMembers() != null) {
					virtualMachines = storageContainer.getVmMembers();
				}
				for (String virtualMachineName : virtualMachines) {
					TPDVirtualMachine virtualMachine = (TPDVirtualMachine) (Object) TPDDataStore.getInstance()
							.getByName(TPDVirtualMachine.class, arrayUID, virtualMachineName);

					List<TPDVvol> vvols = new ArrayList<TPDVvol>();
					if (virtualMachine.getVvols() != null) {
						vvols = virtualMachine.getVvols();
					}
					for (TPDVvol currentVvol : vvols) {
						if (currentVvol.getUID().compareTo(vvol.getUID()) == 0) {
							groupbyVV.setVM_NAME(virtualMachineName);
							if (virtualMachine.getLastBindHost() != null) {
								groupbyVV.setVM_HOST(virtualMachine.getLastBindHost());
							} else {
								groupbyVV.setVM_HOST("-");
							}

							groupbyVV.setVVOLSC(storageContainer.getName());
							flag = true;
							break;
						}
					}
					if (flag == true)
						break;
				}
				if (flag == true)
					break;
			}
		}
		// With no match or a null vvol, the three fields get "-".
		if (flag == false) {
			groupbyVV.setVM_HOST("-");
			groupbyVV.setVVOLSC("-");
			groupbyVV.setVM_NAME("-");
		}
	}
	/**
	 * Returns true as soon as any option equals "detail", ignoring case; a null or empty list, or
	 * one without that option, returns false.
	 */
	public static boolean summaryDataWithDetailOption(List<String> perfDataOptions){                                
		boolean summaryDataWithDetailOption = false ;
		if(perfDataOptions != null){
			for(int i=0;i<perfDataOptions.size();i++){
				if(perfDataOptions.get(i).equalsIgnoreCase("detail")){
					summaryDataWithDetailOption = true;
					return summaryDataWithDetailOption ;
				}
			}
			
		}
		return summaryDataWithDetailOption ;

	}

}
