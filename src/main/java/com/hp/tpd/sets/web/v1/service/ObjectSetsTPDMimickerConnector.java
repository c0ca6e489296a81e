/*
 * Emulates object-set creation and removal against the object-set list held in the inherited
 * `config`, rather than against a real array. `createObjectSet` checks the list for a duplicate,
 * then builds and adds a new set. `removeObjectSet` deletes the first set with a matching name.
 * Each successful change is followed by an `OBJECT_SET` poll for the configured array's UID.
 */
package com.hp.tpd.sets.web.v1.service;

import com.hp.tpd.mimicker.comm.TPDMimickerConnector;
import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.api.internal.util.TPDPollExecutorUtil;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.data.comm.TPDCommInfo;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.objset.op.TPDCreateObjectSet;
import com.zennoro.inform.data.objset.op.TPDObjectSetOp;

import java.util.Arrays;
import java.util.Random;

public class ObjectSetsTPDMimickerConnector extends TPDMimickerConnector {

	public ObjectSetsTPDMimickerConnector (String connectionIP) throws Exception {
		super(connectionIP); 
	}

	public ObjectSetsTPDMimickerConnector (Configuration config, String connectionIP) {
		super(config, connectionIP);
	}

	public ObjectSetsTPDMimickerConnector (TPDCommInfo server) throws Exception {
		super(server);
	}

	public ObjectSetsTPDMimickerConnector (TPDCommInfo server, boolean tempConnection) throws Exception {
		super(server, tempConnection);
	}

	public ObjectSetsTPDMimickerConnector (Configuration config, TPDCommInfo server, boolean tempConnection) {
		super(config, server, tempConnection);
	}
	
	@Override
	public void createObjectSet(TPDCreateObjectSet createObjSet) throws TPDException {
		boolean foundObjectSet = false;
		for (TPDBaseObject baseObject : config.getObjSets()) {
			TPDObjectSet tpdObjectSet = (TPDObjectSet)baseObject;
			// A duplicate needs both the same name and the same translated type, so a "web" HOST
			// set does not block creating a "web" set of type "vv".
			if (tpdObjectSet.getName().equals(createObjSet.getName()) && tpdObjectSet.getType().equals(getSetTypeFromXlat(createObjSet.getType()))) {
				foundObjectSet = true;
				break;
			}
		}
		
		if (foundObjectSet) {
			// The 409 code signals a conflict with an existing set.
			throw new TPDException("Object Set already exists", 409);
		} else {
			Random random = new Random();
			// The ID comes from a new `Random`, and the members are the request's objects-to-add
			// array as a list.
			TPDObjectSet tpdObjectSet = TPDObjectSet.newBuilder().
					setID(random.nextLong()).
					setName(createObjSet.getName()).
					setType(getSetTypeFromXlat(createObjSet.getType())).
					setArrayUID(this.config.getArray().getArrayUID()).
					setComment(createObjSet.getComment()).
					setDomain(createObjSet.getDomainName()).
					setMembers(Arrays.asList(createObjSet.getObjectsAdd())).build();
			
			// The UID is derived from the array UID before the set is added, so the stored set
			// already carries it.
			TPDUidUtil.setUID(this.config.getArray().getArrayUID(), tpdObjectSet);
			
			this.config.getObjSets().add(tpdObjectSet);
			
			// Polling after the add lets the new set be picked up as an object-set event.
			TPDPollExecutorUtil.executePoll(config.getArray().getArrayUID(), TPDEventComponentType.OBJECT_SET);
		}
	}

	private TPDObjectSetType getSetTypeFromXlat(TPDOpXlatType type) {
		// The short description selects the type, for example "cpg" gives CPG, and any unlisted
		// value falls back to UNKNOWN.
		switch(type.getShortDescription()) {
			case "vv": return TPDObjectSetType.VOLUME;
			case "host": return TPDObjectSetType.HOST;
			case "domain": return TPDObjectSetType.DOMAIN;
			case "cpg": return TPDObjectSetType.CPG;
			case "ld": return TPDObjectSetType.LD;
			default: return TPDObjectSetType.UNKNOWN;
		}
	}
	
	@Override
	public void removeObjectSet(TPDObjectSetOp remObjSet) throws TPDException {
		boolean foundObjectSet = false;
		for (TPDBaseObject baseObject : config.getObjSets()) {
			TPDObjectSet tpdObjectSet = (TPDObjectSet)baseObject;
			// Removal matches by name alone, so the first set with that name is removed whatever
			// its type.
			if (tpdObjectSet.getName().equals(remObjSet.getName())) {
				foundObjectSet = true;
				
				config.getObjSets().remove(baseObject);
				TPDPollExecutorUtil.executePoll(config.getArray().getArrayUID(), TPDEventComponentType.OBJECT_SET);
				// This break ends the loop right after the list was changed, so iteration never
				// continues over the modified list.
				break;
			}
		}
		
		if (!foundObjectSet) {
			throw new TPDException("Object Set not found", 404);
		}
	}
}
