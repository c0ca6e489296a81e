/*
 * Keeps an in-memory list of object sets, each grouping volumes, hosts or domains, and applies
 * create, modify and remove operations to it. It also keeps the reverse link on members: each
 * member's set-name list names the sets that contain it. createObjSet, modifyObjSet and
 * removeObjSet each resolve the candidate members from the set type through getList, validate the
 * requested names, update the members, and build a TPDObjectSet through its builder. Lists passed
 * in are changed in place, so the caller sees every change. generateJava separately writes the
 * connector's sets out as Java source.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDBaseSetObject;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.objset.op.TPDCreateObjectSet;
import com.zennoro.inform.data.objset.op.TPDObjectSetOp;
import com.zennoro.inform.data.objset.op.TPDSetObjectSet;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.user.TPDDomain;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.lang3.StringUtils;

public class MimickerObjSetsFactory extends MimickerAbstractFactory {

	private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDObjectSet>>() {
	};

	public MimickerObjSetsFactory() {
	}

	@Override
	public TypeReference getTypeReference() {
		return TYPE_REFERENCE;
	}

	@Override
	public Object getObjectForRecorder(TPDConnector cliConnector,
			TPDStorageArray array) {
		// Recording reads object sets from the shared dataStore, keyed by the array UID, not from
		// the connector that generateJava uses.
		return dataStore.get(TPDObjectSet.class, array.getUID());
	}

	private static String PACKAGES = "import com.zennoro.inform.data.objset.*; \n";

	/**
	 * support associated with generating canned data for
	 * developer/consumer
	 */
	protected static void generateJava(TPDConnector connector, String name,
			String dest) throws FileNotFoundException, TPDException {
		PrintStream out = new PrintStream(dest + "/MimickerObjSetsFactory"
				+ name + ".java");

		out.println(HEADER);
		out.println(PACKAGES);
		out.println("public class MimickerObjSetsFactory" + name
				+ " extends MimickerObjSetsFactory");
		out.println("{");
		out.println("public static List<TPDObjectSet> getDefault() {");

		List<TPDObjectSet> objSets = connector.getObjSets();
		out.println("return ");
		Recorder.emitList(objSets, out);
		out.println(";");
		out.println("}");
		Recorder.printMethods(out, objSets);

		out.println("}");

		out.flush();
		out.close();
		// Resets the Recorder's shared static output stream to standard output once the generated
		// file is closed.
		Recorder.out = System.out;
	}

	/**
	 * Every check, including the domain check inside addMembers, runs before any member's set
	 * names change or objSets grows, so a rejected request leaves both untouched. The set is
	 * appended to objSets only at the end.
	 */
	static protected void createObjSet(TPDCreateObjectSet createObjSet,
			TPDStorageArray array, List<TPDObjectSet> objSets,
			List<TPDVolume> volumes, List<TPDHost> hosts,
			List<TPDDomain> domains) throws TPDOperationException {
		// check for existence of object set.
		if (ConfigUtil.hasName(createObjSet.getName(), objSets)) {
			throw new TPDOperationException(" " + createObjSet.getName()
					+ " already exists.", 1);
		}
		if (!org.apache.commons.lang3.StringUtils
				.isEmpty(createObjSet.getDomainName())) {
			// The returned domain object is discarded here.
			ConfigUtil.validateAndGetTPDBaseObjectByName(
					createObjSet.getDomainName(), domains);
		}

		TPDObjectSetType setType = MimickerObjSetsFactory
				.getObjectSetType(createObjSet);

		// The list returned is the caller's own volumes, hosts or domains list cast to the base
		// type, so members are updated in those lists. An unlisted set type gets a fresh empty
		// list, which makes any requested member fail validation.
		List<TPDBaseObject> objectList = MimickerObjSetsFactory.<TPDBaseObject> getList(
				setType, volumes, hosts, domains); // Wildcard :Volume, Host,
													// etc..
		MimickerObjSetsFactory.validateMembers(createObjSet.getObjectsAdd(),
				objectList);

		TPDObjectSet.Builder objSetBuilder = TPDObjectSet.newBuilder()
				.setID(ConfigUtil.getNextTPDBaseObjectId(objSets))
				.setName(createObjSet.getName())
				.setComment(createObjSet.getComment())
				.setArrayUID(array.getArrayUID());
		objSetBuilder.setType(setType);

		// A domain-type set never carries a domain of its own. For other types the requested
		// domain is only a starting value, and addMembers may fill it in from the first member
		// when it is empty.
		if (setType == TPDObjectSetType.DOMAIN) {
			objSetBuilder.setDomain(null);
		} else {
			objSetBuilder.setDomain(createObjSet.getDomainName());
		}

		if (createObjSet.getObjectsAdd() != null) {
			MimickerObjSetsFactory.addMembers(createObjSet, objSetBuilder,
					objectList, setType, true);
		}
		TPDObjectSet objSet = objSetBuilder.build();
		// The UID is derived from the array's parent UID, while the array UID itself is stored in
		// the set.
		TPDUidUtil.setUID(array.getParentUID(), objSet);
		objSets.add(objSet);
	}

	/**
	 * Fails on the first requested name that has no match in objectList. A null objectsAdd always
	 * passes, and a null objectList fails only when names were requested.
	 */
	private static void validateMembers(String[] objectsAdd,
			List<TPDBaseObject> objectList) throws TPDOperationException {
		if (objectsAdd != null) {
			if (objectList == null) {
				throw new TPDOperationException(" none of member found");
			}
			for (String name : objectsAdd) {
				TPDBaseObject tpdBaseObj = ConfigUtil.getTPDBaseObjectByName(name,
						objectList);
				if (tpdBaseObj == null) {
					throw new TPDOperationException(name + " not found");
				}
			}
		}
	}

	/**
	 * Works in two passes. The first checks every member's domain against the builder and throws
	 * before anything changes. The second appends the builder's current name to each member's set
	 * names, creating that list when it is null, and adds the member name to the builder. Names
	 * with no match are skipped, since both callers have already run validateMembers on them.
	 */
	private static void addMembers(TPDCreateObjectSet createObjSet,
			TPDObjectSet.Builder objSetBuilder,
			List<TPDBaseObject> objectList, TPDObjectSetType type,
			boolean isNew) throws TPDOperationException {
		TPDBaseSetObject member = null;
		List list = new ArrayList();
		for (String name : createObjSet.getObjectsAdd()) {
			member = (TPDBaseSetObject) ConfigUtil.getTPDBaseObjectByName(name, objectList);
			if (member != null && type != TPDObjectSetType.DOMAIN) {
				MimickerObjSetsFactory.validateDomainOfMembers(
						objSetBuilder, member.getDomain(), isNew);
			}
		}
		for (String name : createObjSet.getObjectsAdd()) {
			member = (TPDBaseSetObject) ConfigUtil.getTPDBaseObjectByName(name, objectList);

			if (member != null) {
				if (member.getSetNames() == null) {
					member.setSetNames(new ArrayList<String>());
				}
				// This is the set's name before any rename; modifyObjSet's later rename step
				// rewrites it through updateMembers.
				member.getSetNames().add(objSetBuilder.getName());
				objSetBuilder.addMember(name);
			}
		}
	}

	/**
	 * When the set has a domain, every member must have the same non-empty domain. When it has
	 * none, a new set adopts the member's domain: with A in d1 and then B in d1 the set becomes d1
	 * and B passes, while a B with no domain would throw. An existing set without a domain accepts
	 * only members without one.
	 */
	private static void validateDomainOfMembers(
			TPDObjectSet.Builder objSetBuilder, String memberDomain,
			boolean isNew) throws TPDOperationException {
		if (!org.apache.commons.lang3.StringUtils.isEmpty(objSetBuilder
				.getDomain())) {
			if (org.apache.commons.lang3.StringUtils.isEmpty(memberDomain)
					|| !objSetBuilder.getDomain().equals(memberDomain)) {
				throw new TPDOperationException(
						"Everything must be in the same domain to perform this operation.");
			}
		} else if (isNew) {
			objSetBuilder.setDomain(memberDomain);
		} else {
			if (org.apache.commons.lang3.StringUtils.isNotEmpty(memberDomain)) {
				throw new TPDOperationException(
						"Everything must be in the same domain to perform this operation.");
			}
		}
	}

	/**
	 * Replaces only the first element equal to val (null matches null) with newVal and stops; if
	 * nothing matches, the list is unchanged. The type parameter named String is generic and hides
	 * java.lang.String inside this method.
	 */
	protected static <String> void replace(List<String> list, String val,
			String newVal) {
		for (ListIterator<String> it = list.listIterator(); it.hasNext();) {
			// next() is called exactly once per step in either branch, so set() replaces the
			// element that was just compared.
			if (val == null ? it.next() == null : val.equals(it.next())) {
				it.set(newVal);
				break;
			}
		}
	}

	private static TPDObjectSetType getObjectSetType(TPDObjectSetOp setOp) {
		int value = setOp.getType().getID().intValue();
		return TPDObjectSetType.getState(value);
	}

	/**
	 * The casts are unchecked, and the list returned is the same object that was passed in.
	 */
	private static <T extends TPDBaseObject> List<T> getList(
			TPDObjectSetType type, List<TPDVolume> volumes,
			List<TPDHost> hosts, List<TPDDomain> domains) {
		switch (type) {
		case VOLUME:
			return (List<T>) volumes;
		case HOST:
			return (List<T>) hosts;
		case DOMAIN:
			return (List<T>) domains;
		default:
			return new ArrayList<T>();
		}
	}

	/**
	 * Changes go through a builder seeded from the stored set, and the built result replaces the
	 * stored set in objSets; member set-name lists are edited directly. The requested type must
	 * match the stored type, and adding members while naming a domain in the same request is
	 * rejected.
	 */
	protected static void modifyObjSet(TPDSetObjectSet setObjSet,
			List<TPDObjectSet> objSets, List<TPDVolume> volumes,
			List<TPDHost> hosts, List<TPDDomain> domains)
			throws TPDOperationException {
		TPDObjectSet objSet = ConfigUtil.validateAndGetTPDBaseObjectByName(
				setObjSet.getName(), objSets);

		// The operation's type ID is compared with the stored set's state value, and a mismatch
		// throws before anything changes.
		int newSetTypeId = setObjSet.getType().getID().intValue();
		int currSetTypeId = objSet.getType().getStateValue();

		if (newSetTypeId != currSetTypeId) {
			throw new TPDOperationException("setType is not same", 1);
		}

		TPDObjectSetType setType = getObjectSetType(setObjSet);

		List<TPDBaseObject> objectList = getList(setType, volumes, hosts,
				domains); // Wildcard :Volume, Host, etc..

		if (setObjSet.getObjectsAdd() != null
				&& StringUtils.isNotEmpty(setObjSet.getDomainName())) {
			throw new TPDOperationException(
					"Domain cannot be specified when -add option is used");
		}
		TPDObjectSet.Builder objectSetBuilder = TPDObjectSet
				.newBuilder(objSet);

		// Adding checks, in order, that every name exists and that none is already in the set. It
		// then links the members with isNew false, so an existing set with no domain accepts only
		// members without a domain.
		if (setObjSet.getObjectsAdd() != null) {
			MimickerObjSetsFactory.validateMembers(setObjSet.getObjectsAdd(),
					objectList);
			MimickerObjSetsFactory.memberAlreadyExists(setObjSet, objSet);
			MimickerObjSetsFactory.addMembers(setObjSet, objectSetBuilder,
					objectList, setType, false);

		}
		// Every name to remove must already be in the set; this check runs before removeMembers
		// unlinks any member.
		if (setObjSet.getObjectsRemove() != null) {
			MimickerObjSetsFactory.validateMemberstoRemove(setObjSet, objSet);
			MimickerObjSetsFactory.removeMembers(
					setObjSet.getObjectsRemove(), objectSetBuilder, objectList);
		}
		// Renaming runs after the adds and removes so that updateMembers, which walks the
		// builder's current members, also rewrites the old name that addMembers just put on new
		// members. A new name already used by any set, including this one, is rejected.
		if (StringUtils.isNotEmpty(setObjSet.getNewName())) {
			if (ConfigUtil.getTPDBaseObjectByName(setObjSet.getNewName(), objSets) != null) {
				throw new TPDOperationException("A vv set called "
						+ setObjSet.getNewName() + " already exists.", 1);
			}
			objectSetBuilder.setName(setObjSet.getNewName());
			MimickerObjSetsFactory.updateMembers(setObjSet,
					objectSetBuilder.getMembers(), objectList);
		}

		if (setObjSet.getComment() != null)
			objectSetBuilder.setComment(setObjSet.getComment());

		// A non-null domain is applied even when it is empty; for domain-type sets it is cleared
		// again just below.
		if (setObjSet.getDomainName() != null)
			objectSetBuilder.setDomain(setObjSet.getDomainName());

		if (setType == TPDObjectSetType.DOMAIN) {
			objectSetBuilder.setDomain(null);
		}

		TPDObjectSet modifiedObjectSet = objectSetBuilder.build();
		// The old set is removed and the rebuilt one is appended, so a modified set moves to the
		// end of objSets.
		objSets.remove(objSet);
		objSets.add(modifiedObjectSet);
	}

	/**
	 * Throws on the first name that is not currently in the set, and names that set in the
	 * message.
	 */
	private static void validateMemberstoRemove(TPDSetObjectSet setObjSet,
			TPDObjectSet objSet) throws TPDOperationException {
		for (String objectName : setObjSet.getObjectsRemove()) {
			if (!objSet.containsMember(objectName)) {
				throw new TPDOperationException(" Error: " + objectName
						+ " not found in set " + objSet.getName(), 1);
			}

		}
	}

	/**
	 * Throws on the first requested name that is already a member, so a single duplicate rejects
	 * the whole add.
	 */
	private static void memberAlreadyExists(TPDSetObjectSet setObjSet,
			TPDObjectSet objSet) throws TPDOperationException {

		for (String objectName : setObjSet.getObjectsAdd()) {
			if (objSet.containsMember(objectName)) {
				throw new TPDOperationException(objectName
						+ " is already a part of " + setObjSet.getName(), 1);
			}
		}
	}

	/**
	 * For each member name in the builder, looks up the member and swaps the old set name for the
	 * new one in its set-name list.
	 */
	private static void updateMembers(TPDSetObjectSet setObjSet,
			List<String> memberList, List<TPDBaseObject> objectList) {

		TPDBaseSetObject member = null;

		if (memberList != null) {
			for (String volName : memberList) {
				member = (TPDBaseSetObject) ConfigUtil.getTPDBaseObjectByName(volName,
						objectList);
				if (member != null) {
					MimickerObjSetsFactory.replace(member.getSetNames(),
							setObjSet.getName(), setObjSet.getNewName());
				}
			}
		}
	}

	/**
	 * Unlinks each named member: it drops this set's name from the member's set-name list, sets
	 * that list to null once it is empty, and removes the member from the builder. The loop
	 * returns at the first name with no match in objectList, and later names are left as they are.
	 */
	private static void removeMembers(String[] members,
			TPDObjectSet.Builder objectSetBuilder, List<TPDBaseObject> objectList) {
		if (members == null || members.length == 0)
			return;
		for (String name : members) {
			TPDBaseSetObject member = (TPDBaseSetObject) ConfigUtil.getTPDBaseObjectByName(
					name, objectList);
			if (member == null) {
				return;
			}
			if (member.getSetNames() != null)
				member.getSetNames().remove(objectSetBuilder.getName());
			// An emptied set-name list is stored as null, the same state that addMembers checks
			// for before appending.
			if (member.getSetNames() != null && member.getSetNames().size() == 0)
				member.setSetNames(null);
			objectSetBuilder.removeMember(name);
		}
	}

	/**
	 * Requires a matching type, as modifyObjSet does. It unlinks every current member, then
	 * removes the set from objSets by name. The builder exists only to give removeMembers the set
	 * name and is discarded afterwards.
	 */
	protected static void removeObjSet(TPDObjectSetOp remObjSet,
			List<TPDObjectSet> objSets, List<TPDVolume> volumes,
			List<TPDHost> hosts, List<TPDDomain> domains)
			throws TPDOperationException {
		TPDObjectSet objSet = ConfigUtil.validateAndGetTPDBaseObjectByName(
				remObjSet.getName(), objSets);
		int newSetTypeId = remObjSet.getType().getID().intValue();
		int currSetTypeId = objSet.getType().getStateValue();
		if (newSetTypeId != currSetTypeId) {
			throw new TPDOperationException("setType is not same", 1);
		}

		TPDObjectSetType setType = getObjectSetType(remObjSet);
		List<TPDBaseObject> objectList = getList(setType, volumes, hosts,
				domains); // Wildcard :Volume, Host, etc..

		if (objSet.getMemberCount() > 0 && setType != null) {

			TPDObjectSet.Builder objectSetBuilder = TPDObjectSet
					.newBuilder(objSet);
			removeMembers(objSet.getMembers().toArray(new String[0]),
					objectSetBuilder, objectList);
		}
		ConfigUtil.removeTPDBaseObjectByName(objSet.getName(), objSets);

	}

}
