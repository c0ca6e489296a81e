/*
 * Simulates hardware faults on an in-memory storage-array model by changing component objects in
 * place and recording an alert. Most public inject methods first check that the components passed
 * in belong together: by cage name, parent UID, a node or power-supply lookup, or the battery's
 * power-supply ID. They then set failed, degraded or unknown states, LEDs and attributes, and most
 * record one alert through MimickerAlertFactory.createAlert into the configuration's event and
 * alert lists. Cage power-supply faults spread to node power supplies with the same serial number,
 * and cage fan faults to node fans with the same name. Private helpers hold the shared state
 * changes so that combined faults can raise a single alert.
 */
package com.hp.tpd.mimicker.data;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDComponentState;
import com.zennoro.inform.data.base.TPDDiskPosition;
import com.zennoro.inform.data.base.TPDLedState;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.cage.TPDCageDiskDCS;
import com.zennoro.inform.data.cage.TPDCageDiskLoop;
import com.zennoro.inform.data.cage.TPDCageInterfaceCardDCS;
import com.zennoro.inform.data.cage.TPDDriveCage;
import com.zennoro.inform.data.cage.TPDMagazineDCS;
import com.zennoro.inform.data.env.TPDBattery;
import com.zennoro.inform.data.env.TPDCageFan;
import com.zennoro.inform.data.env.TPDCagePowerSupply;
import com.zennoro.inform.data.env.TPDNodeFan;
import com.zennoro.inform.data.env.TPDNodePowerSupply;
import com.zennoro.inform.data.env.TPDPowerSupply;
import com.zennoro.inform.data.event.TPDEventSeverity;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.node.TPDControllerNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static methods and no fields, so every fault acts directly on the objects passed in and
 * on the lists inside the Configuration.
 */
public class MimickerFaultInjectionFactory {
	
	/**
	 * Sets the cage power supply's overall and DC state to failed and spreads the fault to node
	 * power supplies that share its serial number. It then records one MAJOR Cage/Power Supply
	 * alert. The supply must report this cage's name as its cage name; otherwise
	 * TPDOperationException is thrown before anything changes.
	 */
	public static void injectCageDCPowerSuppyFault(Configuration config, TPDDriveCage cage, TPDCagePowerSupply cagePowerSupply) throws TPDException {
		if (!cage.getName().equals(cagePowerSupply.getCageName())) {
			throw new TPDOperationException("PowerSupply " + cagePowerSupply.getName() + "does not exist in the cage " + cage.getName(), 1);
		}

		setDCPowerSupplyAsFaulty(config, cagePowerSupply);

		// This short description selects the failed-state entry from the data tracker's ps_state
		// table. All cage power-supply faults here pass the same value and an amber LED.
		setNodeComponentState(config.getNodes(), cagePowerSupply, TPDLedState.AMBER, "invalid_bat_count", config.getDataTrackerInfo());

		String description = "Cage " + cage.getID() + ", Power Supply " + cagePowerSupply.getID() + " Failed (Power Supply Failed)";
		MimickerAlertFactory.createAlert(description, TPDEventSeverity.MAJOR, config.getDataTrackerInfo(),
				"Cage", "Power Supply", cage, cagePowerSupply,
				TPDEventComponentType.CAGE, TPDEventComponentType.POWER_SUPPLY,
				config.getEvents(), config.getAlerts());

	}
	/**
	 * One state object, built from FAILED and code 1026, is shared by the overall and DC state, so
	 * both report identical values.
	 */
	private static void setDCPowerSupplyAsFaulty(Configuration config, TPDCagePowerSupply cagePowerSupply) {
		TPDComponentState failedState = ConfigUtil.getComponentState(
				TPDOverallState.FAILED, "1026", "Failed", "Failed");
		cagePowerSupply.setState(failedState);
		cagePowerSupply.setDCState(failedState);
	}


	/**
	 * Works like the DC variant except that the AC state is failed instead of the DC state. The
	 * alert text does not say which side failed.
	 */
	public static void injectCageACPowerSuppyFault(Configuration config, TPDDriveCage cage, TPDCagePowerSupply cagePowerSupply) throws TPDException {
		if (!cage.getName().equals(cagePowerSupply.getCageName())) {
			throw new TPDOperationException("PowerSupply " + cagePowerSupply.getName() + "does not exist in the cage " + cage.getName(), 1);
		}

		setACPowerSupplyAsFaulty(config, cagePowerSupply);

		setNodeComponentState(config.getNodes(), cagePowerSupply, TPDLedState.AMBER, "invalid_bat_count", config.getDataTrackerInfo());

		String description = "Cage " + cage.getID() + ", Power Supply " + cagePowerSupply.getID() + " Failed (Power Supply Failed)";
		MimickerAlertFactory.createAlert(description,
				TPDEventSeverity.MAJOR,
				config.getDataTrackerInfo(), "Cage", "Power Supply",
				cage, cagePowerSupply, TPDEventComponentType.CAGE, TPDEventComponentType.POWER_SUPPLY,
				config.getEvents(), config.getAlerts());

	}

	private static void setACPowerSupplyAsFaulty(Configuration config, TPDCagePowerSupply cagePowerSupply) {
		TPDComponentState failedState = ConfigUtil.getComponentState(
				TPDOverallState.FAILED, "1026", "Failed", "Failed");

		cagePowerSupply.setState(failedState);
		cagePowerSupply.setACState(failedState);
	}

	/**
	 * Fails both sides in sequence. The overall state is set twice to equal values, and one alert
	 * covers both.
	 */
	public static void injectCageACandDCPowerSuppyFault(Configuration config, TPDDriveCage cage, TPDCagePowerSupply cagePowerSupply) throws TPDException {
		if (!cage.getName().equals(cagePowerSupply.getCageName())) {
			throw new TPDOperationException("PowerSupply " + cagePowerSupply.getName() + "does not exist in the cage " + cage.getName(), 1);
		}

		setDCPowerSupplyAsFaulty(config, cagePowerSupply);

		setACPowerSupplyAsFaulty(config, cagePowerSupply);

		setNodeComponentState(config.getNodes(), cagePowerSupply, TPDLedState.AMBER, "invalid_bat_count", config.getDataTrackerInfo());

		String description = "Cage " + cage.getID() + ", Power Supply " + cagePowerSupply.getID() + " Failed (Power Supply Failed)";
		MimickerAlertFactory.createAlert(description,
				TPDEventSeverity.MAJOR,
				config.getDataTrackerInfo(), "Cage", "Power Supply",
				cage, cagePowerSupply, TPDEventComponentType.CAGE, TPDEventComponentType.POWER_SUPPLY,
				config.getEvents(), config.getAlerts());
	}

	/**
	 * Adds the supply's fan to the AC and DC fault. The fan's parent UID must equal the supply's
	 * UID, and this is checked after the cage check and before any change.
	 */
	public static void injectCageACandDCPowerSuppyAndFanFault(Configuration config, TPDDriveCage cage, TPDCagePowerSupply cagePowerSupply, TPDCageFan cageFan) throws TPDException {
		if (!cage.getName().equals(cagePowerSupply.getCageName())) {
			throw new TPDOperationException("PowerSupply " + cagePowerSupply.getName() + "does not exist in the cage " + cage.getName(), 1);
		}

		if (!cageFan.getParentUID().equals(cagePowerSupply.getUID())) {
			throw new TPDOperationException("fan " + cageFan.getName() + "does not exist in the powerSupply " + cagePowerSupply.getName(), 1);
		}

		setDCPowerSupplyAsFaulty(config, cagePowerSupply);

		setACPowerSupplyAsFaulty(config, cagePowerSupply);

		// Passing false suppresses the fan's own alert, so the combined description below is the
		// only alert raised.
		setCageFanAsFaulty(config, cage, cageFan.getName(), false);

		// Node fans are matched only by name, so any node fan in the configuration with this cage
		// fan's name also fails.
		setNodeFanAsFaulty(config, cageFan.getName());

		setNodeComponentState(config.getNodes(), cagePowerSupply, TPDLedState.AMBER, "invalid_bat_count", config.getDataTrackerInfo());

		String description = "Cage " + cage.getID() + ", Power Supply " + cagePowerSupply.getID()
				+ " Failed (Power Supply Failed, Power Supply Fan Failed)";
		MimickerAlertFactory.createAlert(description,
				TPDEventSeverity.MAJOR,
				config.getDataTrackerInfo(), "Cage", "Power Supply",
				cage, cagePowerSupply, TPDEventComponentType.CAGE, TPDEventComponentType.POWER_SUPPLY,
				config.getEvents(), config.getAlerts());
	}

	/**
	 * Makes no ownership check, unlike the combined fault. The fan is found by name among this
	 * cage's supplies, and setCageFanAsFaulty raises the alert.
	 */
	public static void injectCageFanFault(Configuration config, TPDDriveCage cage, TPDCageFan cageFan)
			throws TPDException {
		setCageFanAsFaulty(config, cage, cageFan.getName(), true);

		setNodeFanAsFaulty(config, cageFan.getName());
	}

	/**
	 * Fails both loops of the disk with one shared state. If the disk has a position, it also
	 * fails both loop states and the connect state of its magazine. No alert is raised. A null
	 * position, or a cage or magazine id that the ConfigUtil lookup does not find, leaves the
	 * magazine unchanged without error.
	 */
	public static void injectCageDiskFault(Configuration config, TPDCageDiskDCS cageDisk) throws TPDException {
		TPDCageDiskLoop loopA = cageDisk.getLoopA();
		TPDComponentState failedState = ConfigUtil.getComponentState(TPDOverallState.FAILED, "1279", "UNKNOWN status code returned by the cage", "Unknown");
		loopA.setState(failedState);

		TPDCageDiskLoop loopB = cageDisk.getLoopB();
		loopB.setState(failedState);

		// update magazine state
		TPDDiskPosition diskPosition = cageDisk.getPosition();
		long cageId = -1;
		long magazineId = -1;
		if (diskPosition != null) {
			cageId = diskPosition.getCage();
			magazineId = diskPosition.getMagazine();

			TPDDriveCage cage = (TPDDriveCage) ConfigUtil.getTPDBaseObjectById(cageId, config.getArray().getCages());
			TPDMagazineDCS magazine;
			if (cage != null){
				magazine = (TPDMagazineDCS) ConfigUtil.getTPDBaseObjectById(magazineId, cage.getMagazines());
				if (magazine != null){
					// The builder copies the magazine's current loop state and changes only the
					// overall value, so its other fields survive. The disk loops above instead
					// receive a whole new state.
					TPDComponentState loopA_state = TPDComponentState.newBuilder(magazine.getStateLoopA()).setOverall(TPDOverallState.FAILED).build();
					magazine.setStateLoopA(loopA_state);
					TPDComponentState loopB_state = TPDComponentState.newBuilder(magazine.getStateLoopB()).setOverall(TPDOverallState.FAILED).build();
					magazine.setStateLoopB(loopB_state);
					magazine.setConnectState(TPDOverallState.FAILED);
				}
			}
		}

	}

	/**
	 * Takes no configuration, so only the card's firmware and module states change, to UNKNOWN,
	 * with no alert and no node update. The card's parent UID must equal the cage's UID.
	 */
	public static void injectCageInterfaceCardFault(TPDDriveCage cage, TPDCageInterfaceCardDCS cageInterfaceCard) throws TPDException {
		if (!cageInterfaceCard.getParentUID().equals(cage.getUID())) {
			throw new TPDOperationException("Interface Card  " + cageInterfaceCard.getName() + "does not exist in the cage " + cage.getName(), 1);
		}
		TPDComponentState fwState = ConfigUtil.getComponentState(TPDOverallState.UNKNOWN, "0", "Unknown", "Unknown");
		TPDComponentState moduleState = ConfigUtil.getComponentState(TPDOverallState.UNKNOWN, "0", "Not Responding", "Not Responding");
		cageInterfaceCard.setFWState(fwState);
		cageInterfaceCard.setModuleState(moduleState);
	}

	/**
	 * Walks every fan of every power supply in the cage. Each fan whose name equals fanName gets
	 * its own new failed state, and the first supply holding a match is kept for the alert.
	 * fanName must match some fan in the cage, because fanCagePowerSupply is dereferenced when the
	 * description is built, even when setAlert is false.
	 */
	private static void setCageFanAsFaulty(Configuration config, TPDDriveCage cage, String fanName, boolean setAlert) throws
			TPDException {
		TPDPowerSupply fanCagePowerSupply = null;
		for (TPDBaseObject object : cage.getPowerSupplies()) {
			TPDPowerSupply cagePowerSupply = (TPDPowerSupply) object;
			for (TPDBaseObject cageFender : cagePowerSupply.getFans()) {
				TPDCageFan cageFan = (TPDCageFan) cageFender;
				if(cageFan.getName().equals(fanName)){
					cageFan.setState(ConfigUtil.getComponentState(TPDOverallState.FAILED, "1026", "Failed", "Failed"));
					// Keeps only the first match. For example, if matching fans sit under the
					// first and third supply in iteration order, the alert names the first.
					if (fanCagePowerSupply == null){
						fanCagePowerSupply = cagePowerSupply;
					}
				}

			}
		}
		String description = "Cage " + cage.getID() + ", Power Supply " + fanCagePowerSupply.getID() + " Failed (Power Supply Fan Failed)";
		if (setAlert){
			MimickerAlertFactory.createAlert(description,
					TPDEventSeverity.MAJOR,
					config.getDataTrackerInfo(), "Cage", "Power Supply",
					cage, fanCagePowerSupply, TPDEventComponentType.CAGE, TPDEventComponentType.POWER_SUPPLY,
					config.getEvents(), config.getAlerts());
		}

	}

	/**
	 * Scans every fan under every node power supply. Each fan whose name matches is set to FAILED
	 * and its node's service LED turns amber. With no match, nothing changes.
	 */
	private static void setNodeFanAsFaulty(Configuration config, String fanName) throws TPDOperationException {
		for (TPDBaseObject base : config.getNodes()) {
			TPDControllerNode node = (TPDControllerNode) base;
			for (TPDBaseObject pwrCtrl : node.getPowerSupplies()) {
				TPDNodePowerSupply pwrCtrlGeneric = (TPDNodePowerSupply) pwrCtrl;
				for (TPDBaseObject fanBase : pwrCtrlGeneric.getFans()) {
					TPDNodeFan fan = (TPDNodeFan) fanBase;
					if(fan.getName().equals(fanName)){
						fan.setOverallState(TPDOverallState.FAILED);
						node.setServiceLED(TPDLedState.AMBER);
					}

				}
			}
		}
	}

	/**
	 * The fan must be the supply's own fan, compared by name. A supply with no fan, or with a
	 * different fan, raises TPDOperationException before anything changes. Xlat code 8 is passed
	 * on as the only failed state.
	 */
	public static void injectNodeFanFault(Configuration config, TPDControllerNode node, TPDNodePowerSupply nodePowerSupply, TPDNodeFan nodeFan)
			throws TPDException {
		if(nodePowerSupply.getFan() != null && nodePowerSupply.getFan().getName().equals(nodeFan.getName())){
			String description = "Node " + node.getID() + ", Power Supply " + nodePowerSupply.getID() + " Failed (Fan Failed)";
			setNodePowerSupplyFailure(config, node, nodePowerSupply, description, ConfigUtil.getTPDXlatTypeObject("8", "Fan Failed","fan_failed"));
		}else{
			throw new TPDOperationException("Fan does not belong to power supply",1);
		}


	}

	/**
	 * Delegates with a DC Failed entry. The node and supply checks run inside
	 * setNodePowerSupplyFailure, after the description has been built.
	 */
	public static void injectNodeDCFailure(Configuration config, TPDControllerNode node, TPDNodePowerSupply nodePowerSupply)
			throws TPDException {
		String description = "Node " + node.getID() + ", Power Supply " + nodePowerSupply.getID() + " Failed (DC Failed)";
		setNodePowerSupplyFailure(config, node, nodePowerSupply, description, ConfigUtil.getTPDXlatTypeObject("2", "DC Failed","dc_failed"));

	}

	public static void injectNodeACFailure(Configuration config, TPDControllerNode node, TPDNodePowerSupply nodePowerSupply)
			throws TPDException {
		String description = "Node " + node.getID() + ", Power Supply " + nodePowerSupply.getID() + " Failed (AC Failed)";
		setNodePowerSupplyFailure(config, node, nodePowerSupply, description, ConfigUtil.getTPDXlatTypeObject("4", "AC Failed","ac_failed"));

	}

	/**
	 * Accepts only batteries whose power-supply ID is -1; any other ID throws after the node
	 * lookup. The battery is drained through modifyBatteryAttributes, given a blue service LED and
	 * a single Failed state. Its node is then degraded and a MAJOR alert is raised.
	 */
	public static void injectNodeBatteryFailFault(Configuration config, TPDControllerNode node, TPDBattery battery)
			throws TPDException {
		// The returned object is discarded; the call only looks the node up by name among the
		// configured nodes.
		ConfigUtil.validateAndGetTPDBaseObjectByName(node.getName(), config.getNodes());
		if(battery.getPowerSupplyID() != -1){
			throw new TPDOperationException("this Battery is belong to powerSupply " + battery.getPowerSupplyID(),1);
		}

		modifyBatteryAttributes(battery);

		battery.setServiceLED(TPDLedState.BLUE);
		TPDXlatType[] typesArray = {ConfigUtil.getTPDXlatTypeObject("2", "Failed","Failed")};
		battery.setFailedStates(typesArray);

		node.setOverallState(TPDOverallState.DEGRADED);

		String description = "Node " + node.getID() + " , Battery " + battery.getID() + " Failed (Failed)";
		MimickerAlertFactory.createAlert(description,
				TPDEventSeverity.MAJOR,
				config.getDataTrackerInfo(), "Node", "Battery",
				node, battery, TPDEventComponentType.NODE, TPDEventComponentType.BATTERY,
				config.getEvents(), config.getAlerts());
	}

	/**
	 * Clears the supply's identity fields and fan speed and records Not Present as a degraded
	 * state. The node becomes degraded and the alert uses DEGRADED severity rather than MAJOR.
	 */
	public static void injectNodePowerSupplyMissing(Configuration config, TPDControllerNode node, TPDNodePowerSupply nodePowerSupply) throws
			TPDException {
		ConfigUtil.validateAndGetTPDBaseObjectByName(node.getName(), config.getNodes());
		ConfigUtil.validateAndGetTPDBaseObjectByName(nodePowerSupply.getName(), node.getPowerSupplies());

		nodePowerSupply.setManufacturer(null);
		nodePowerSupply.setModel(null);
		// Cage power-supply faults find node supplies by this serial number through
		// setNodeComponentState, which calls equals on it. They therefore rely on every node
		// supply's serial being non-null, which this line no longer keeps.
		nodePowerSupply.setSerialNumber(null);
		nodePowerSupply.setServiceLED(TPDLedState.UNKNOWN);
		TPDXlatType[] typesArray = {ConfigUtil.getTPDXlatTypeObject("64", "Not Present","Not Present")};
		nodePowerSupply.setDegradedStates(typesArray);
		// getFan is dereferenced without a null check, so the supply must have a fan.
		nodePowerSupply.getFan().setOverallState(TPDOverallState.UNKNOWN);
		nodePowerSupply.getFan().setSpeed(null);

		node.setOverallState(TPDOverallState.DEGRADED);

		String description = "Node " + node.getID() + ", Power Supply " + nodePowerSupply.getID() + " Degraded (Not Present)";
		MimickerAlertFactory.createAlert(description,
				TPDEventSeverity.DEGRADED,
				config.getDataTrackerInfo(), "Node", "Power Supply",
				node, nodePowerSupply, TPDEventComponentType.NODE, TPDEventComponentType.POWER_SUPPLY,
				config.getEvents(), config.getAlerts());

	}

	/**
	 * Delegates like the DC and AC failures, passing the Over Temperature entry (code 262144) as
	 * the failed state.
	 */
	public static void injectNodePowerSupplyOverTemp(Configuration config, TPDControllerNode node, TPDNodePowerSupply nodePowerSupply) throws
			TPDException {
		String description = "Node " + node.getID() + ", Power Supply " + nodePowerSupply.getID() + " Failed (Over Temperature)";
		setNodePowerSupplyFailure(config, node, nodePowerSupply, description, ConfigUtil.getTPDXlatTypeObject("262144", "Over Temperature","over_temperature"));

	}

	/**
	 * Models a removed battery. Besides draining it, it clears identity and date fields, empties
	 * its logs and sets its service LED to UNKNOWN. Not Present is recorded as a degraded state,
	 * and the alert uses DEGRADED severity.
	 */
	public static void injectNodeBatteryGoneFault(Configuration config, TPDControllerNode node, TPDBattery battery) throws TPDException {
		ConfigUtil.validateAndGetTPDBaseObjectByName(node.getName(), config.getNodes());
		if(battery.getPowerSupplyID() != -1){
			throw new TPDOperationException("this Battery is belong to powerSupply " + battery.getPowerSupplyID(),1);
		}

		modifyBatteryAttributes(battery);
		battery.setManufacturer(null);
		battery.setModel(null);
		battery.setSerialNumber(null);
		battery.setExpirationDate(null);
		battery.setInstallDate(null);
		battery.setManufactureDate(null);
		battery.setServiceLED(TPDLedState.UNKNOWN);

		TPDXlatType[] typesArray = {ConfigUtil.getTPDXlatTypeObject("4", "Not Present","Not Present")};
		battery.setDegradedStates(typesArray);
		battery.setLogs(new ArrayList<>());

		node.setOverallState(TPDOverallState.DEGRADED);

		String description = "Node " + node.getID() + " , Battery " + battery.getID() + " Degraded (Not Present)";
		MimickerAlertFactory.createAlert(description,
				TPDEventSeverity.DEGRADED,
				config.getDataTrackerInfo(), "Node", "Battery",
				node, battery, TPDEventComponentType.NODE, TPDEventComponentType.BATTERY,
				config.getEvents(), config.getAlerts());
	}

	/**
	 * Sets both a failed state and a degraded state, so the alert text names both and uses MAJOR
	 * severity.
	 */
	public static void injectNodeBatteryTestFailureFault(Configuration config, TPDControllerNode node, TPDBattery battery) throws TPDException {
		ConfigUtil.validateAndGetTPDBaseObjectByName(node.getName(), config.getNodes());
		if(battery.getPowerSupplyID() != -1){
			throw new TPDOperationException("this Battery is belong to powerSupply " + battery.getPowerSupplyID(),1);
		}

		modifyBatteryAttributes(battery);
		battery.setServiceLED(TPDLedState.BLUE);

		TPDXlatType[] typesArrayF = {ConfigUtil.getTPDXlatTypeObject("2", "Failed","Failed")};
		battery.setFailedStates(typesArrayF);
		TPDXlatType[] typesArrayD = {ConfigUtil.getTPDXlatTypeObject("32", "Failed Test","FailedTest")};
		battery.setDegradedStates(typesArrayD);

		node.setOverallState(TPDOverallState.DEGRADED);

		String description = "Node " + node.getID() + " , Battery " + battery.getID() + " Failed (Failed, Failed Test)";
		MimickerAlertFactory.createAlert(description,
				TPDEventSeverity.MAJOR,
				config.getDataTrackerInfo(), "Node", "Battery",
				node, battery, TPDEventComponentType.NODE, TPDEventComponentType.BATTERY,
				config.getEvents(), config.getAlerts());
	}

	/**
	 * Does not call modifyBatteryAttributes, unlike the other battery faults, so maxLife keeps its
	 * value. The battery is shown charging at level 1 with a time to charge of 1420, and Failed
	 * Test is its only degraded state.
	 */
	public static void injectNodeBatteryFanFailureFault(Configuration config, TPDControllerNode node, TPDBattery battery) throws TPDException {
		ConfigUtil.validateAndGetTPDBaseObjectByName(node.getName(), config.getNodes());
		if(battery.getPowerSupplyID() != -1){
			throw new TPDOperationException("this Battery is belong to powerSupply " + battery.getPowerSupplyID(),1);
		}

		battery.setTimeToCharge(1420);
		battery.setLife(0);
		battery.setFullyCharged(false);
		battery.setChargeStatus("Charging");
		battery.setChargeLevel(1);
		TPDXlatType[] typesArrayD = {ConfigUtil.getTPDXlatTypeObject("32", "Failed Test","FailedTest")};
		battery.setDegradedStates(typesArrayD);

		node.setOverallState(TPDOverallState.DEGRADED);

		String description = "Node " + node.getID() + " , Battery " + battery.getID() + " Degraded (Failed Test)";
		MimickerAlertFactory.createAlert(description,
				TPDEventSeverity.DEGRADED,
				config.getDataTrackerInfo(), "Node", "Battery",
				node, battery, TPDEventComponentType.NODE, TPDEventComponentType.BATTERY,
				config.getEvents(), config.getAlerts());
	}

	/**
	 * Shared by the fail, gone and test-failure battery faults. It zeroes maxLife, life and charge
	 * level, marks the battery not fully charged and clears its charge status.
	 */
	private static void modifyBatteryAttributes(TPDBattery battery) {
		battery.setMaxLife(0);
		battery.setLife(0);
		battery.setFullyCharged(false);
		battery.setChargeStatus(null);
		battery.setChargeLevel(0);
	}

	/**
	 * Common tail of the node power-supply failures. It checks that the node is among the
	 * configured nodes and the supply among the node's supplies. It then sets the supply's service
	 * LED to blue, replaces its failed states with the one type given, degrades the node and
	 * raises a MAJOR alert with the caller's description.
	 */
	private static void setNodePowerSupplyFailure(Configuration config, TPDControllerNode node,
	                                              TPDNodePowerSupply nodePowerSupply, String description, TPDXlatType faildState) throws
			TPDException {
		ConfigUtil.validateAndGetTPDBaseObjectByName(node.getName(), config.getNodes());
		ConfigUtil.validateAndGetTPDBaseObjectByName(nodePowerSupply.getName(), node.getPowerSupplies());
		nodePowerSupply.setServiceLED(TPDLedState.BLUE);
		TPDXlatType[] typesArray = {faildState};
		nodePowerSupply.setFailedStates(typesArray);
		node.setOverallState(TPDOverallState.DEGRADED);

		MimickerAlertFactory.createAlert(description,
				TPDEventSeverity.MAJOR,
				config.getDataTrackerInfo(), "Node", "Power Supply",
				node, nodePowerSupply, TPDEventComponentType.NODE, TPDEventComponentType.POWER_SUPPLY,
				config.getEvents(), config.getAlerts());
	}

	/**
	 * Spreads a cage power-supply fault to controller nodes. Every node power supply whose serial
	 * number equals the cage supply's gets a failed state looked up from the data tracker by
	 * shortDesc, and its node's service LED is set to ledSate. If no serial matches, nothing
	 * changes. Each node supply's serial must be non-null, since equals is called on it.
	 */
	private static void setNodeComponentState(List<TPDControllerNode> nodes, TPDCagePowerSupply cagePowerSupply,
	                                          TPDLedState ledSate, String shortDesc, Configuration.DataTrackerInfo dataTrackerInfo) {
		for (TPDBaseObject nodeBase : nodes) {
			TPDControllerNode node = (TPDControllerNode) nodeBase;
			for (TPDBaseObject pwrCtrl : node.getPowerSupplies()) {
				TPDNodePowerSupply pwrCtrlGeneric = (TPDNodePowerSupply) pwrCtrl;
				if (pwrCtrlGeneric.getSerialNumber().equals(cagePowerSupply.getSerialNumber())) {

					// The lookup is repeated for each matching supply, and each supply gets its
					// own single-element array.
					TPDXlatType type = MimickerDataTrackerFactory.getTPDXlatType(shortDesc, "gettypesxlatInd",
							"ps_state", dataTrackerInfo);
					TPDXlatType[] typesArray = {type};
					pwrCtrlGeneric.setFailedStates(typesArray);
					node.setServiceLED(ledSate);
				}
			}
		}
	}


	/**
	 * Takes the node before the config, unlike the other node faults. No check is made that the
	 * node belongs to config.
	 */
	public static void injectNodeCPUFault(TPDControllerNode node, Configuration config) throws TPDException {
	              setNodeCPUStateAsFaulty(node, config);
	}

	/**
	 * Degrades the node, sets its system LED (not its service LED) to blinking amber and raises a
	 * DEGRADED alert. The alert names only the node; the parent name, object and type are passed
	 * as null.
	 */
	private static void setNodeCPUStateAsFaulty(TPDControllerNode node, Configuration config) throws
			TPDException {
		node.setOverallState(TPDOverallState.DEGRADED);

		node.setSystemLED(TPDLedState.AMBER_BLNK);
		String description = "Node " + node.getID() + " Degraded (CPU VRM Overheating)";
		MimickerAlertFactory.createAlert(description,
				TPDEventSeverity.DEGRADED,
				config.getDataTrackerInfo(), null, "Node",
				null, node, null, TPDEventComponentType.NODE,
				config.getEvents(), config.getAlerts());
	}
}
