/*
 * Helpers that create CPGs, volumes, hosts and object sets on a mimicker Configuration and hand
 * back the created object. Each one fills a create-operation object, passes it to the matching
 * create call on the Configuration, then finds the new item by name in that Configuration's list
 * of the same kind. The volume helpers take a CPG name, so createCpg is normally called before
 * them.
 */
package com.hp.tpd.security.uiview.v1.service;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.op.TPDCreateHost;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.objset.op.TPDCreateObjectSet;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDSettingValue;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.op.TPDCreateCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDVolumeSpaceSet;

import java.math.BigInteger;
import java.util.List;

public class Utils {
	public static TPDCpg createCpg(Configuration config, String cpgName, String domainName) throws Exception {
		// First create a CPG that we can create volumes from.
		TPDCreateCpg createCpg = new TPDCreateCpg();
		createCpg.setName(cpgName);
		createCpg.setDomainName(domainName);
		// Starts from the unknown-default setting and overrides only the actual set size, here 6.
		TPDSettingValue setSize = TPDSettingValue.makeUnknownDefault();
		setSize.setActual(6);
		createCpg.setSetSize(setSize);
		
		config.createCpg(createCpg);
		
		// The create call returns nothing used here; the result is found again by name in the
		// Configuration's CPG list.
		return ConfigUtil.getTPDBaseObjectByName(cpgName, config.getCpgs());
	}
	
	public static TPDVolume createVolumeFP(Configuration config, String volumeName, String cpgName, int sizeGiB) throws Exception {
		TPDCreateVolumeFP createVolume = new TPDCreateVolumeFP();
		createVolume.setName(volumeName);
		// Size is in bytes, and the long literals come first so the product is computed as long,
		// e.g. sizeGiB 2 gives 2147483648.
		createVolume.setSize(1024L*1024L*1024L*sizeGiB);
		createVolume.setUserSpace(new TPDVolumeSpaceSet(cpgName, -1L, -1L));
		

		config.createVolumeFP(createVolume);
		return ConfigUtil.getTPDBaseObjectByName(volumeName, config.getVolumes());
	}
	
	/**
	 * Same steps as createVolumeFP but builds a TPVV create operation and calls createVolumeTPVV.
	 */
	public static TPDVolume createVolumeTP(Configuration config, String volumeName, String cpgName, int sizeGiB) throws Exception {
		TPDCreateVolumeTPVV cv = new TPDCreateVolumeTPVV();
		// sizeGiB is promoted to long by the first multiplication, so sizes such as 4 GiB
		// (4294967296 bytes) do not overflow int.
		cv.setSize(sizeGiB*1024L*1024L*1024L);
		cv.setName(volumeName);
		cv.setUserSpace(new TPDVolumeSpaceSet(cpgName, -1L, -1L));

		config.createVolumeTPVV(cv);
		return ConfigUtil.getTPDBaseObjectByName(volumeName, config.getVolumes());
	}
	
	public static TPDHost createHost(Configuration config, String hostName, String domainName) throws TPDException {
		TPDCreateHost createHost = new TPDCreateHost();
		createHost.setName(hostName);
		createHost.setDomainName(domainName);
		// The host is tied to the UID of the array that this Configuration models.
		createHost.setArrayUID(config.getArray().getArrayUID());
		createHost.setDescriptors("newLocation", "100.100.10.10", "window os", "newModel", "newContact", "newComment");
		// Both WWNs are parsed as hexadecimal and passed on as decimal strings, since
		// BigInteger.toString uses radix 10.
		String[] wwns = {new BigInteger("11122200000333", 16).toString(), new BigInteger("111222056660333", 16).toString()};
		createHost.setFCPaths(createHost.getName(), wwns, true);
		createHost.setTargetChap(createHost.getName(), "targetChapName", false, "targetChapValue");
		createHost.setInitiatorChap(createHost.getName(), "InitiatorChapName", false, "InitiatorChapValue");
		
		config.createHost(createHost);
		return ConfigUtil.getTPDBaseObjectByName(hostName, config.getHosts());
	}
	
	/**
	 * Turns the set type's state value into the translation object the create operation expects;
	 * the set starts with no members.
	 */
	public static TPDObjectSet createSet(Configuration config, TPDObjectSetType setType, String setName, String domainName) throws TPDException {
		int xlatVal = setType.getStateValue();
		TPDOpXlatType avolSetXLat = TPDOpXlatType.build(BigInteger.valueOf(xlatVal), null, null);
		TPDCreateObjectSet createObjSet = new TPDCreateObjectSet(setName, null, avolSetXLat, "", (String[])null);
		createObjSet.setDomainName(domainName);
		
		config.createObjectSet(createObjSet);
		
		return ConfigUtil.getTPDBaseObjectByName(setName, config.getObjSets());
	}
	
	public static TPDObjectSet createSet(Configuration config, TPDObjectSetType setType, String setName, String domainName, List<String> objectsToAdd ) throws TPDException {
		int xlatVal = setType.getStateValue();
		TPDOpXlatType avolSetXLat = TPDOpXlatType.build(BigInteger.valueOf(xlatVal), null, null);
		// The array is sized to the list so toArray fills and returns it in list order.
		String[] members = new String[objectsToAdd.size()];
		TPDCreateObjectSet createObjSet = new TPDCreateObjectSet(setName, null, avolSetXLat, "", objectsToAdd.toArray(members));
		
		createObjSet.setDomainName(domainName);
		
		config.createObjectSet(createObjSet);
		
		return ConfigUtil.getTPDBaseObjectByName(setName, config.getObjSets());
	}
}
