/*
 * Keeps the mimicked array's file-service routes in a list the caller owns. Creating a route
 * checks the request, builds a name from address, subnet, gateway and VLAN tag, and rejects
 * duplicates. Modifying sets a new gateway and rebuilds that name, and removal deletes by name.
 * Create and modify lock the list while they scan or change it. The recorder path instead fetches
 * the routes through the api.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hp.tpd.provisioning.uiview.logic.tpd.ViewUtils;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFsRoute;
import com.zennoro.inform.data.file.op.TPDCreateFsRoute;
import com.zennoro.inform.data.file.op.TPDModifyFsRoute;
import com.zennoro.inform.data.util.TPDIpAddressMap;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MimickerFsRouteFactory extends MimickerAbstractFactory {

	@Override
	public TypeReference getTypeReference() {
		return TYPE_REFERENCE;
	}

	private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDFsRoute>>() {
	};

	@Override
	public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) {
		return api.getFileManager().getFsRoutes(array);
	}

	public static List<TPDFsRoute> createFsRoutes(TPDCreateFsRoute createFsRoute, TPDStorageArray array,
			List<TPDFsRoute> fsRoutes) throws TPDOperationException {

		return createRoute(false, createFsRoute, array, fsRoutes);
	}

	/**
	 * createFsRoutes always passes replace as false. When it is true, a duplicate name is allowed
	 * and the list is cleared before the new route is added, so it ends up as the only route.
	 */
	private static List<TPDFsRoute> createRoute(boolean replace, TPDCreateFsRoute createFsRoute,
			TPDStorageArray array, List<TPDFsRoute> fsRoutes) throws TPDOperationException {

		List<TPDFsRoute> newFsRouteGlobals = new ArrayList<TPDFsRoute>();

		if (StringUtils.isEmpty(createFsRoute.getIpAddress())) {
			throw new TPDOperationException("Fs Route IP must be specified.", 1);
		}
		if (StringUtils.isEmpty(createFsRoute.getSubnet())) {
			throw new TPDOperationException("Fs Route Subnet must be specified.", 1);
		}
		if (StringUtils.isEmpty(createFsRoute.getGateway())) {
			throw new TPDOperationException("Fs Route gateway must be specified.", 1);
		}
		
		// Addresses that pass the check are shortened with the subnet as given. Any other address
		// is treated as IPv6, with the subnet first turned into a hexadecimal prefix.
		String ipAddress = "";
		if(ViewUtils.isValidIPAddressFsRoutes(createFsRoute.getIpAddress())) {
			ipAddress = TPDIpAddressMap.shortenedIPV4Address(createFsRoute.getIpAddress(), createFsRoute.getSubnet());
		}else {
			String prefixHexaValue = TPDIpAddressMap.getHexadecimalValue(createFsRoute.getSubnet());
			ipAddress = TPDIpAddressMap.shortenedIPV6Address(createFsRoute.getIpAddress(), prefixHexaValue);
		}
		
		// This name is the route's identity for the duplicate check, for modify and for remove.
		// Its form is "<shortened ip>/<subnet>/<gateway>/<vlanTag>".
		String name = ipAddress + "/" + createFsRoute.getSubnet() + "/" + createFsRoute.getGateway() + "/"
				+ createFsRoute.getVlanTag();

		// A null list is swapped for a new one that only the return value carries. Callers must
		// keep the returned list or the route is lost.
		if (fsRoutes == null) {
			fsRoutes = new ArrayList<TPDFsRoute>();
		}
		synchronized (fsRoutes) {
			for (TPDFsRoute currentFsRouteGlobal : fsRoutes) {
				if (name.equals(currentFsRouteGlobal.getName())) {
					if (!replace) {
						throw new TPDOperationException("File Service Route " + name + " is already configured.", 1);
					}
				}
			}
		}

		TPDFsRoute newFsRouteGlobal = new TPDFsRoute();
		String arrayUID = array.getUID();
		newFsRouteGlobal.setArrayUID(arrayUID);
		newFsRouteGlobal.setName(name);
		newFsRouteGlobal.setNetworkName(name);
		newFsRouteGlobal.setHealthStateInt(0);
		newFsRouteGlobal.setHealthDetails("NORMAL");
		newFsRouteGlobal.setIpAddress(ipAddress);
		newFsRouteGlobal.setSubnetMask(createFsRoute.getSubnet());
		newFsRouteGlobal.setGateway(createFsRoute.getGateway());
		newFsRouteGlobal.setVlanTag(createFsRoute.getVlanTag());
		// The ID is derived from the list before the new route is appended.
		newFsRouteGlobal.setID(ConfigUtil.getNextTPDBaseObjectId(fsRoutes));
		newFsRouteGlobal.setRouteId("0");

		TPDUidUtil.setUID(arrayUID, newFsRouteGlobal);
		newFsRouteGlobals.add(newFsRouteGlobal);

		synchronized (fsRoutes) {
			if (newFsRouteGlobals.size() > 0) {
				if (replace) {
					fsRoutes.clear();
				}
				fsRoutes.addAll(newFsRouteGlobals);
			}
		}
		return fsRoutes;
	}

	public static void modifyFsRoutes(TPDModifyFsRoute modifyFsRoute, TPDStorageArray array, List<TPDFsRoute> fsRoutes)
			throws TPDOperationException {
		modifyFsRoute(modifyFsRoute, array, fsRoutes);
	}

	private static void modifyFsRoute(TPDModifyFsRoute modifyFsRoute, TPDStorageArray array, List<TPDFsRoute> fsRoutes)
			throws TPDOperationException {
		if (fsRoutes == null) {
			throw new TPDOperationException("Fs Route is empty", 1);
		}

		// Each route whose name matches, ignoring case, is updated, not just the first. The
		// exception is thrown only when none matched.
		boolean failed = true;
		synchronized (fsRoutes) {
			for (TPDFsRoute fsRoute : fsRoutes) {
				if (fsRoute.getName().equalsIgnoreCase(modifyFsRoute.getName())) {
					fsRoute.setGateway(modifyFsRoute.getGateway());
					// The name is rebuilt with the stored address, subnet and VLAN tag and the new
					// gateway, so it keeps tracking the gateway. Afterwards the old name no longer
					// finds this route.
					String name = fsRoute.getIpAddress() + "/" + fsRoute.getSubnetMask() + "/" + fsRoute.getGateway()
							+ "/" + fsRoute.getVlanTag();
					fsRoute.setName(name);
					failed = false;
				}
			}
		}

		if (failed) {
			throw new TPDOperationException("No FS Route with name - " + modifyFsRoute.getName(), 1);
		}
		
	}

	public static void removeFsRoutes(TPDBaseOp deleteFsRoute, TPDStorageArray array, List<TPDFsRoute> fsRoutes)
			throws TPDOperationException {
		removeFsRoute(deleteFsRoute, array, fsRoutes);
	}

	private static void removeFsRoute(TPDBaseOp deleteFsRoute, TPDStorageArray array, List<TPDFsRoute> fsRoutes)
			throws TPDOperationException {

		// Only the name is checked here. The lookup and removal, and how a missing name is
		// handled, are left to ConfigUtil.
		if (StringUtils.isEmpty(deleteFsRoute.getName())) {
			throw new TPDOperationException("Name must be specified.", 1);
		}

		String name = deleteFsRoute.getName();
		ConfigUtil.removeTPDBaseObjectByName(name, fsRoutes);
	}
}
