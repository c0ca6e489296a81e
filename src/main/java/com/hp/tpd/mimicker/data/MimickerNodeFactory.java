/*
 * Emulates a storage array's controller nodes: it records node lists, writes Java source that
 * rebuilds them, and changes the in-memory nodes for locate, set and setup operations. Each locate
 * method works the same way: a timer above zero saves the component's service LED in a static map
 * for that component type, then sets it to BLUE_BLNK with locate on. A timer of zero restores the
 * saved LED and turns locate off, and a negative timer changes nothing. The maps are keyed by
 * component ID or slot alone, not by node. locateNode repeats the node's timer on every component
 * through getNodeComponents, and getNode validates the node ID and timer for every locate path.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.op.TPDSetBattery;
import com.zennoro.inform.data.array.op.TPDSetNode;
import com.zennoro.inform.data.base.TPDLedState;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.data.env.TPDBattery;
import com.zennoro.inform.data.env.TPDNodePowerSupply;
import com.zennoro.inform.data.env.TPDSystemFan;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.node.TPDInternalDrive;
import com.zennoro.inform.data.node.TPDMicroControllerUnit;
import com.zennoro.inform.data.node.TPDPCICard;
import com.zennoro.inform.data.node.op.TPDLocateNode;
import com.zennoro.inform.data.node.op.TPDLocateNodeComponent;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MimickerNodeFactory extends MimickerAbstractFactory {

	private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDControllerNode>>() {
	};

	public MimickerNodeFactory() {
	}

	@Override
	public TypeReference getTypeReference() {
		return TYPE_REFERENCE;
	}

	@Override
	public Object getObjectForRecorder(final TPDConnector cliConnector, final TPDStorageArray array) {
		// Nodes come from the array model here, while generateJava reads them from the connector.
		return array.getNodes();
	}
	/**
	 * Maps node ID to node UID; filled by setNameToUIDMap when generated getDefault code runs and
	 * read by getNodeUID; shared by all callers.
	 */
	static Map<Long, String> nameToUIDMap = new HashMap<Long, String>();
	/**
	 * Generate the java code emulating the node list in a given system
	 * 
	 * @param connector
	 * @param name
	 *            Name to attach to the Java routines
	 * @param dest
	 *            directory path to write the Java file
	 * @throws FileNotFoundException
	 */
	public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException {
		PrintStream out = new PrintStream(dest + "/MimickerNodeFactory" + name + ".java");
		out.println(HEADER);
		out.println("public class MimickerNodeFactory" + name + " extends MimickerNodeFactory");
		out.println("{");
		out.println("public static List<TPDControllerNode> getDefault() {");
		List<TPDControllerNode> nodes = connector.getNodes();
		// Kept in a local so the generated code can register UIDs before returning; each call to
		// getDefault re-registers them.
		out.println(" List<TPDControllerNode> ret = ");
		Recorder.emitList(nodes, out);
		out.println(";");
		// Resolves in the generated class because it extends this one and the method is protected
		// static.
		out.println("setNameToUIDMap(ret);");
		out.println("return ret;");
		out.println("}");
		Recorder.printMethods(out, nodes);
		out.println("}");
		out.flush();
		out.close();
	}




//Cache the original state of these devices
private static Map<Long, TPDLedState> batteryOriginalState = new HashMap<Long, TPDLedState>();
/**
 * Like the other maps, entries outlive a single operation; a restore with no earlier save gets
 * null from the map and sets the LED to null.
 */
private static Map<Long, TPDLedState> psOriginalState = new HashMap<Long, TPDLedState>();
private static Map<Long, TPDLedState> fanOriginalState = new HashMap<Long, TPDLedState>();
private static Map<Long, TPDLedState> driveOriginalState = new HashMap<Long, TPDLedState>();
private static Map<Long, TPDLedState> pciOriginalState = new HashMap<Long, TPDLedState>();
private static Map<Long, TPDLedState> nodeOriginalState = new HashMap<Long, TPDLedState>();

protected static void locateNodeBattery(final TPDLocateNodeComponent locateOp, List<TPDControllerNode> nodes) throws TPDException {
	final TPDControllerNode node = getNode(locateOp, nodes);

	// A node with no batteries returns quietly, whatever component ID was asked for.
	if ((node.getBatteries() == null) || (node.getBatteries().size() == 0)) {
		return;
	}

	final long batteryID = locateOp.getComponentId();

	// An ID with no matching battery yields null, and the operation then changes nothing.
	final TPDBattery battery = (TPDBattery) ConfigUtil.getTPDBaseObjectById(batteryID, node.getBatteries());

	if (battery != null) {
		if (locateOp.getTimer() > 0) {
			// A second positive-timer call before a restore replaces the saved state with
			// BLUE_BLNK.
			batteryOriginalState.put(batteryID, battery.getServiceLED());
			battery.setServiceLED(TPDLedState.BLUE_BLNK);
			battery.setLocateON(true);

		}

		if (locateOp.getTimer() == 0) {
			battery.setServiceLED(batteryOriginalState.get(batteryID));
			battery.setLocateON(false);
		}
	}
}

protected static void locateNodePowerSupply(final TPDLocateNodeComponent locateOp, List<TPDControllerNode> nodes) throws TPDException {
	final TPDControllerNode node = getNode(locateOp, nodes);

	if ((node.getPowerSupplies() == null) || (node.getPowerSupplies().size() == 0)) {
		return;
	}

	final long powerSupplyId = locateOp.getComponentId();

	// The range check comes after the empty-list return, so ID 5 on a node without power supplies
	// returns quietly rather than throwing.
	if ((powerSupplyId < 0) || (powerSupplyId > 1)) {
		throw new TPDOperationException(
				" Accepted values are 0 and 1.");
	}

	final TPDNodePowerSupply powerSupply = (TPDNodePowerSupply) ConfigUtil.getTPDBaseObjectById(powerSupplyId,
			node.getPowerSupplies());

	if (powerSupply != null) {
		if (locateOp.getTimer() > 0) {
			psOriginalState.put(powerSupplyId, powerSupply.getServiceLED());
			powerSupply.setServiceLED(TPDLedState.BLUE_BLNK);
			powerSupply.setLocateON(true);
		}

		if (locateOp.getTimer() == 0) {
			powerSupply.setServiceLED(psOriginalState.get(powerSupplyId));
			powerSupply.setLocateON(false);
		}
	}

}

protected static void locateNodeFan(final TPDLocateNodeComponent locateOp, TPDStorageArray array)
		throws TPDException {

	final TPDControllerNode node = getNode(locateOp, array.getNodes());

	// Fans come from the array for this node, not from the node object.
	if ((array.getSystemFans(node) == null) || (array.getSystemFans(node).size() == 0)) {
		return;
	}

	final long fanId = locateOp.getComponentId();

	List<TPDSystemFan> fans = array.getSystemFans(node);

	TPDSystemFan fan = ConfigUtil.getTPDBaseObjectById(fanId, fans);
	// Unlike batteries, drives and PCI cards, an unknown fan ID throws instead of being ignored.
	if (fan == null) {
		throw new TPDOperationException(
				 " MimickerNodeFactory.locateNodeFan: No fan found for id=" + fanId);
	}

	if (locateOp.getTimer() > 0) {
		fanOriginalState.put(fanId, fan.getServiceLED());
		fan.setServiceLED(TPDLedState.BLUE_BLNK);
		fan.setLocateON(true);
	}

	if (locateOp.getTimer() == 0) {
		fan.setServiceLED(fanOriginalState.get(fanId));
		fan.setLocateON(false);
	}

}

protected static void locateNodeDrive(final TPDLocateNodeComponent locateOp,
		List<TPDControllerNode> nodes) throws TPDException {

	final TPDControllerNode node = getNode(locateOp, nodes);

	if ((node.getIDEDrives() == null) || (node.getIDEDrives().size() == 0)) {
		return;
	}

	final long driveId = locateOp.getComponentId();

	final TPDInternalDrive drive = (TPDInternalDrive) ConfigUtil.getTPDBaseObjectById(driveId, node.getIDEDrives());

	if (drive != null) {
		if (locateOp.getTimer() > 0) {
			driveOriginalState.put(driveId, drive.getServiceLED());
			drive.setServiceLED(TPDLedState.BLUE_BLNK);
			drive.setLocateON(true);
		}

		if (locateOp.getTimer() == 0) {
			drive.setServiceLED(driveOriginalState.get(driveId));
			drive.setLocateON(false);
		}
	}
}

protected static void locateNodePciSlot(final TPDLocateNodeComponent locateOp,
		List<TPDControllerNode> nodes) throws TPDException {
	// Passing false means Ethernet cards are skipped.
	locateNodePciSlot(locateOp, nodes, false);
}

public static void locateNodePciSlot(final TPDLocateNodeComponent locateOp,
		List<TPDControllerNode> nodes, boolean doNotCheckForEthPort) throws TPDException {

	final TPDControllerNode node = getNode(locateOp, nodes);

	if ((node.getPCICards() == null) || (node.getPCICards().size() == 0)) {
		return;
	}

	final long pciId = locateOp.getComponentId();

	// The component ID here is a slot number, e.g. 3 for card "0:3", so cards are matched by slot,
	// not by ID.
	if ((pciId < 0) || (pciId > 8)) {
		throw new TPDOperationException(
				" Accepted values for <slot> are 0 through 8.");
	}
	TPDPCICard pci = getTPDBaseObjectBySlot(pciId, node.getPCICards());
	if (pci != null) {
		if (!doNotCheckForEthPort) {
			// Ethernet cards return before any LED change unless doNotCheckForEthPort is true.
			if (pci.getType().equalDescription("Eth", true)) {
				return;
			}
		}
		if (locateOp.getTimer() > 0) {
			// Keyed by slot, so the same slot on two nodes shares one saved entry.
			pciOriginalState.put(pciId, pci.getServiceLED());
			pci.setServiceLED(TPDLedState.BLUE_BLNK);
			pci.setLocateON(true);
		}

		if (locateOp.getTimer() == 0) {
			pci.setServiceLED(pciOriginalState.get(pciId));
			pci.setLocateON(false);
		}
	}
}

protected static void locateNode(final TPDLocateNode locateNode, TPDStorageArray array)
		throws TPDException {

	final TPDControllerNode node = getNode(locateNode, array.getNodes());
	if (node != null) {
		// The node's LED is switched before its components, and the same order is used on restore.
		if (locateNode.getTimer() > 0) {
			nodeOriginalState.put(locateNode.getID(), node.getServiceLED());
			node.setServiceLED(TPDLedState.BLUE_BLNK);
			node.setLocateON(true);		
			// apply the same locate state to the node's components
			getNodeComponents(locateNode, node, array);
			}

		if (locateNode.getTimer() == 0) {
			node.setServiceLED(nodeOriginalState.get(locateNode.getID()));
			node.setLocateON(false);
			getNodeComponents(locateNode, node, array);
		}
	}

}

/**
 * Builds one component operation per part, carrying the node's timer, so each part goes through
 * the single-component method and getNode's checks again. Power supplies outside 0 and 1 make
 * locateNodePowerSupply throw, which stops the remaining loops.
 */
private static void getNodeComponents(TPDLocateNode locateNode, TPDControllerNode node,
		TPDStorageArray array) throws TPDException {
	// apply the node's locate timer to each of its components
	// power supplies
	for (final TPDNodePowerSupply ps : node.getPowerSupplies()) {
		final TPDLocateNodeComponent locateOp = new TPDLocateNodeComponent(locateNode.getTimer(),
				node.getID(), ps.getID());
		locateNodePowerSupply(locateOp, array.getNodes());
	}
	// Batteries
	for (final TPDBattery battery : node.getBatteries()) {
		final TPDLocateNodeComponent locateOp = new TPDLocateNodeComponent(locateNode.getTimer(),
				node.getID(), battery.getID());
		locateNodeBattery(locateOp, array.getNodes());
	}
	// fan modules
	for (final TPDSystemFan fan : array.getSystemFans(node)) {
		final TPDLocateNodeComponent locateOp = new TPDLocateNodeComponent(locateNode.getTimer(),
				node.getID(), fan.getID());
		locateNodeFan(locateOp, array);
	}
	// drives
	for (final TPDInternalDrive drive : node.getIDEDrives()) {
		final TPDLocateNodeComponent locateOp = new TPDLocateNodeComponent(locateNode.getTimer(),
				node.getID(), drive.getID());
		locateNodeDrive(locateOp, array.getNodes());
	}
	// pci cards
	for (final TPDPCICard pci : node.getPCICards()) {
		if (pci.getSlot() > 8)
			continue; // locateNodePciSlot only accepts slots 0 through 8
		final TPDLocateNodeComponent locateOp = new TPDLocateNodeComponent(locateNode.getTimer(),
				node.getID(), pci.getSlot());
		// The two-argument form leaves Ethernet cards untouched.
		locateNodePciSlot(locateOp, array.getNodes());
	}
}



public static TPDControllerNode getNode(final TPDLocateNode locateOp, List<TPDControllerNode> nodes) throws TPDException {
	final long nodeID = locateOp.getID();

	// -1 is checked first so it reports "Invalid option" instead of the range message.
	if (nodeID == -1) {
		throw new TPDOperationException("Invalid option");
	}

	if ((nodeID < 0) || (nodeID > 7)) {
		throw new TPDOperationException(
				" Accepted values  are 0 through 7.");
	}

	// The timer cap applies to every locate path; a timer of 3600 passes and 3601 throws, while
	// negative values pass.
	if (locateOp.getTimer() > 3600) {
		throw new TPDOperationException("Time to blink LED is maximum 3600 seconds.");
	}

	return ConfigUtil.getTPDBaseObjectById(nodeID, nodes);
	}

	public static TPDPCICard getTPDBaseObjectBySlot(final long slot,
			final List<TPDPCICard> tpdBaseObjects) {
		TPDPCICard result = null;

		if (tpdBaseObjects != null) {
			// Locks on the list itself; returns the first card in the slot, or null for a null
			// list or no match.
			synchronized (tpdBaseObjects) {
				for (final TPDPCICard pci : tpdBaseObjects) {
					if (slot == pci.getSlot()) {
						result = pci;
						break;
					}
				}

			}
		}
		return result;
	}
	protected static void setBattery(final TPDSetBattery setbatttery, List<TPDControllerNode> nodes) throws TPDException{ 
		Long nodeID = setbatttery.getNodeID();

		// nodeID is a Long and is unboxed for these comparisons.
		if (nodeID == -1) {
			throw new TPDOperationException("Invalid option");
		}

		if ((nodeID < 0) || (nodeID > 7)) {
			throw new TPDOperationException(
					" Accepted values  are 0 through 7.");
		}
		final TPDControllerNode node = ConfigUtil.getTPDBaseObjectById(nodeID, nodes);

		long batteryID = setbatttery.getBatID();

		// -1 stands for all batteries of the node, and only a log reset is accepted for it.
		if (batteryID == -1) {
			if (setbatttery.isResetLog()){
				for (final TPDBattery battery : node.getBatteries()) {
					battery.getLogs().clear();
				}
				return;
			} else {
				throw new TPDOperationException("Invalid option");
			}
		}

		final TPDBattery battery = (TPDBattery) ConfigUtil.getTPDBaseObjectById(batteryID, node.getBatteries());

		// When both serials are set this throws; otherwise the operation's serial is copied, so an
		// operation without a serial sets the battery's serial to null.
		if (battery.getSerialNumber() != null && setbatttery.getSerialNumber() != null) {
			throw new TPDOperationException("Changing battery serial numbers is not supported ");
		}
		battery.setSerialNumber(setbatttery.getSerialNumber());

		if (setbatttery.getExpDate() != null) {
			Date date = null;
			try {
				// Expects month/day/year, e.g. "12/31/2030"; SimpleDateFormat is lenient by
				// default, so "13/01/2030" rolls over to January of the next year. A parse failure
				// is printed and processing continues.
				date = new SimpleDateFormat("MM/dd/yyyy").parse(setbatttery.getExpDate());
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);				
				// The date is stored before the past-date check, so a rejected date stays on the
				// battery.
				battery.setExpirationDate(calendar);
                // Parsed dates fall at midnight, so today's date is before the current time and is
                // rejected.
                if (calendar.before(Calendar.getInstance()))
	            {
	                throw new TPDOperationException("Invalid date - Expiration date cannot be in past"); 
	            }
			} catch (ParseException e) {
				e.printStackTrace();
			}

		}
		// The log reset and the recharge run independently of the serial and date steps above.
		if (setbatttery.isResetLog())
		{
			battery.getLogs().clear();
		}

		if (setbatttery.isRecharge()) {
			// A recharge is shown by setting timeToCharge to -1.
			battery.setTimeToCharge(-1);
		}
	}

	protected static void setNode(final TPDSetNode setnode, List<TPDControllerNode> nodes) throws TPDException {
		Long nodeID = setnode.getNodeID();

		if (nodeID == -1) {
			throw new TPDOperationException("Invalid option");
		}

		if ((nodeID < 0) || (nodeID > 7)) {
			throw new TPDOperationException(
					" Accepted values  are 0 through 7.");
		}
		final TPDControllerNode node = ConfigUtil.getTPDBaseObjectById(nodeID,
				nodes);

		// The exception carries code 1, unlike the other checks.
		if (node == null) {
			throw new TPDOperationException("node with  does not exist ", 1);
		}
			
		long powerSupplyId = setnode.getPsID();

		if ((powerSupplyId< 0) || (powerSupplyId > 1)) {
			throw new TPDOperationException(
					 " Accepted values are 0 and 1.");
		}

		final TPDNodePowerSupply powerSupply = (TPDNodePowerSupply) ConfigUtil.getTPDBaseObjectById(powerSupplyId,
				node.getPowerSupplies());
			
		String psSerialNumber = setnode.getPsSerialNumber();
		// A null or empty serial means no change; an existing non-empty serial blocks any change.
		if (!StringUtils.isEmpty(psSerialNumber)) {
			if (!StringUtils.isEmpty(powerSupply.getSerialNumber())) {
				throw new TPDOperationException("Changing power supply serial number is not supported ");
			}
			// At most 9 characters: "ABCDEFGHI" passes, "ABCDEFGHIJ" throws.
			if (psSerialNumber.length() > 9) {
				throw new TPDOperationException(" PsSerialNumber length cannot be greater than 9");
			}
			powerSupply.setSerialNumber(psSerialNumber);
		}
	}

	
	protected static void setNameToUIDMap(List<TPDControllerNode> nodes) {
		// A repeated node ID keeps the last UID; the map is never cleared, so IDs from earlier
		// lists remain.
		for (TPDControllerNode node : nodes) {
			nameToUIDMap.put(node.getID(), node.getUID());
		}
		
	}
	public static String getNodeUID(Long id) {
		// Returns null for an ID never registered.
		return nameToUIDMap.get(id);
	}
	
	/**
	 * Gives every node a microcontroller unit record filled with fixed values
	 * @param nodes nodes whose MCU record is replaced
	 */

	public static void fixMCU(List<TPDControllerNode> nodes) {
		for (TPDControllerNode node : nodes) {
			TPDMicroControllerUnit mcu = new TPDMicroControllerUnit();
			mcu.setNodeID(node.getID());
			mcu.setModel("920-200009.D2");
			mcu.setFwVersion("4.10");
			// GregorianCalendar months are zero-based, so month 5 is the sixth month.
			mcu.setUptime(new GregorianCalendar(2014,5,3,11,49));
			mcu.setState(TPDXlatType.build(new BigInteger("1"),"Ready"));
			mcu.setResetReason(TPDXlatType.build(new BigInteger("4"),"Soft Rest"));
			mcu.setArrayUID(node.getArrayUID());
			mcu.setManufacturer("3PAR");
			mcu.setID(node.getID());
			mcu.setOverallState(TPDOverallState.NORMAL);
			// The MCU takes its UID from the node's UID.
			TPDUidUtil.setUID(node.getUID(),mcu);
			node.setMcu(mcu);
		}
	}

	public static void addPCICard(List<TPDControllerNode> nodes, TPDPCICard pcicard, boolean replace) {
		// The same card instance goes into every node's list, so after the loop its array UID and
		// UID hold the values set for the last node.
		for (TPDControllerNode node : nodes) {
			List<TPDPCICard> cards = node.getPCICards();
			if (replace)
				deletePCICard(node, pcicard.getSlot());
			pcicard.setArrayUID(node.getArrayUID());
			TPDUidUtil.setUID(node.getUID(), pcicard);
			cards.add(pcicard);
			// The list was changed in place; it is set back on the node afterwards.
			node.setPCICards(cards);
		}		
	}
	
	public static void addEthPCICard(List<TPDControllerNode> nodes, boolean isOnboard) {
		// Without an onboard port, a 560 card is added at slot 6 next to any existing card and
		// another replaces slot 3; with one, an e1000 card replaces slot 3.
		if (!isOnboard) {
			TPDPCICard card = get560Card();
			card.setName("0:6");
			card.setSlot(6L);
			addPCICard(nodes, card, false);
			TPDPCICard card2 = get560Card();
			card2.setName("0:3");
			card2.setSlot(3L);
			addPCICard(nodes, card2, true);
		} else {
			TPDPCICard card2 = gete1000Card();
			card2.setName("0:3");
			card2.setSlot(3L);
			addPCICard(nodes, card2, true);
		}
	}
	
	public static TPDPCICard get560Card() {
		TPDPCICard card = new TPDPCICard();
		card.setManufacturer("HP");
		card.setModel("560SFP+");
		card.setSerialNumber("38EAA78ECF24");
		card.setFWVersion("3.15.1-k");
		card.setServiceLED(TPDLedState.UNKNOWN);
		card.setType(TPDOpXlatType.build(new BigInteger("2"),"ethernet","eth"));
		// This overwrites the UNKNOWN set above, so the card ends with a null service LED.
		card.setServiceLED(null);
		return card;
	}
	
	public static TPDPCICard gete1000Card() {
		TPDPCICard card = new TPDPCICard();
		card.setManufacturer("Intel");
		card.setModel("e1000");
		card.setSerialNumber("Onboard");
		card.setFWVersion("7.3.21-k4-3");
		card.setServiceLED(TPDLedState.UNKNOWN);
		card.setType(TPDOpXlatType.build(new BigInteger("2"),"ethernet","eth"));
		// As with get560Card, the service LED ends up null.
		card.setServiceLED(null);
		return card;
	}

	public static void deletePCICard(TPDControllerNode node, long slot) {
		//note newer java uses removeIf(predicate)
		for (Iterator<TPDPCICard> it = node.getPCICards().iterator(); it.hasNext(); ) {
			 TPDPCICard card = it.next();
			 if (card.getSlot() == slot) {
				 it.remove();
				 break;
			 }
		}
	}
	
	public static void deletePCICard(List<TPDControllerNode> nodes, long slot) {
		for (TPDControllerNode node : nodes) {
			// Each node loses at most one card, the first one in that slot.
			deletePCICard(node, slot);
		}		
	}
}
