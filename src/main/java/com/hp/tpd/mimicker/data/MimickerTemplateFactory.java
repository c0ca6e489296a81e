/*
 * Keeps an in-memory list of provisioning templates for a mimicked storage array and applies
 * create, modify and remove operations to it. Each create method rejects a name already in the
 * list, builds a CPG, LD or volume template from the operation's settings, stamps it with array
 * UIDs and appends it to the caller's list. Each modify method finds the existing template by name
 * and overwrites only the settings the operation supplies, apart from the read-only flag, which is
 * always overwritten. Private helpers copy LD settings and volume attributes and wrap raw values
 * as number or xlat template values. The class also supplies the Jackson type for template lists
 * and can write a Java subclass whose getDefault returns a captured template list.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.provisioning.TPDRaid;
import com.zennoro.inform.data.provisioning.TPDTemplate;
import com.zennoro.inform.data.provisioning.TPDTemplateCPG;
import com.zennoro.inform.data.provisioning.TPDTemplateLD;
import com.zennoro.inform.data.provisioning.TPDTemplateType;
import com.zennoro.inform.data.provisioning.TPDTemplateValueNumber;
import com.zennoro.inform.data.provisioning.TPDTemplateValueSetting;
import com.zennoro.inform.data.provisioning.TPDTemplateValueXlat;
import com.zennoro.inform.data.provisioning.TPDTemplateVolume;
import com.zennoro.inform.data.provisioning.op.TPDCreateSetTemplateCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateSetTemplateLd;
import com.zennoro.inform.data.provisioning.op.TPDCreateSetTemplateVolumeBase;
import com.zennoro.inform.data.provisioning.op.TPDCreateSetTemplateVolumeCPVV;
import com.zennoro.inform.data.provisioning.op.TPDCreateSetTemplateVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDLdSettingsTemplateOp;
import com.zennoro.inform.data.provisioning.op.TPDVolumeLdSettingsTemplateOp;
import com.zennoro.inform.data.provisioning.op.TPDVolumeTemplateOp;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Every method that edits templates is static and works on the list passed in, so the caller owns
 * that list and sees each change at once.
 */
public class MimickerTemplateFactory extends MimickerAbstractFactory {
	/**
	 * The anonymous subclass keeps the full generic type List<TPDTemplate> at runtime, which
	 * Jackson needs to read a JSON array back as template objects rather than maps; one shared
	 * instance serves all calls.
	 */
	private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDTemplate>>() {
	};

	@Override
	public TypeReference getTypeReference() {
		return TYPE_REFERENCE;
	}

	/**
	 * Reads the array's live templates through the inherited api's provisioning manager; the
	 * connector argument is not used here.
	 */
	@Override
	public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException {
		return api.getProvisioningManager().getTemplates(array);
	}

	/**
	 * Writes a Java source file named MimickerTemplateFactory plus name into dest, declaring a
	 * subclass of this factory whose getDefault returns the connector's current templates as
	 * literal code. For example, name "Lab" and dest "out" give
	 * out/MimickerTemplateFactoryLab.java. The PrintStream constructor throws
	 * FileNotFoundException when that file cannot be created.
	 */
	public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException {
		PrintStream out = new PrintStream(dest + "/MimickerTemplateFactory" + name + ".java");
		out.println(HEADER);
		out.println("public class " + "MimickerTemplateFactory" + name + " extends MimickerTemplateFactory");
		out.println("{");
		out.println("public static List<TPDTemplate> getDefault() {");

		// The lines printed before and after Recorder.emitList frame its output as "return <list>
		// ;", so they must stay in this order.
		List<TPDTemplate> templates = connector.getTemplates();
		out.println("return ");
		Recorder.emitList(templates, out);
		out.println(";");
		out.println("}");
		// Helper methods printed by the recorder go after getDefault but before the closing brace,
		// so they stay inside the generated class.
		Recorder.printMethods(out, templates);
		out.println("}");
		out.flush();
		out.close();

	}

	/**
	 * The duplicate check runs first, so a name clash throws TPDOperationException with code 1 and
	 * leaves the list untouched.
	 */
	protected static void createTemplateCpg(TPDCreateSetTemplateCpg createCpgTemplate, List<TPDTemplate> templates,
			TPDStorageArray array) throws TPDException {

		if (ConfigUtil.hasName(createCpgTemplate.getName(), templates)) {
			throw new TPDOperationException(" " + createCpgTemplate.getName() + " already  exist.", 1);
		}

		TPDTemplateCPG templateCpg = new TPDTemplateCPG();

		templateCpg.setType(TPDTemplateType.CPG);
		templateCpg.setArrayUID(array.getArrayUID());
		templateCpg.setDomain(array.getDomain());
		templateCpg.setName(createCpgTemplate.getName());
		// The operation's modify flag becomes the template's read-only system options flag.
		templateCpg.setSysOptionsReadOnly(createCpgTemplate.isModify());

		// Only the LD settings the operation supplies are set; absent ones stay at the new
		// template's defaults.
		populateLdSettings(createCpgTemplate, templateCpg);

		// Unlike the LD settings, the growth values are passed through without a null check.
		templateCpg.setGrowthIncrProp(createCpgTemplate.getGrowthIncrement());
		templateCpg.setGrowthLimitProp(createCpgTemplate.getGrowthLimit());
		templateCpg.setGrowthWarnProp(createCpgTemplate.getGrowthWarn());
		// The template UID is derived from the array UID before the template joins the list.
		TPDUidUtil.setUID(array.getArrayUID(), templateCpg);
		templates.add(templateCpg);
	}

	/**
	 * Same flow as the CPG create, without growth settings. Domain is set after the LD settings,
	 * which does not matter because populateLdSettings never touches domain.
	 */
	protected static void createTemplateLd(TPDCreateSetTemplateLd createLdTemplate, List<TPDTemplate> templates,
			TPDStorageArray array) throws TPDException {

		if (ConfigUtil.hasName(createLdTemplate.getName(), templates)) {
			throw new TPDOperationException(" " + createLdTemplate.getName() + " already  exist.", 1);
		}

		TPDTemplateLD ldTemplate = new TPDTemplateLD();
		ldTemplate.setType(TPDTemplateType.LD);
		ldTemplate.setArrayUID(array.getArrayUID());
		ldTemplate.setName(createLdTemplate.getName());
		ldTemplate.setSysOptionsReadOnly(createLdTemplate.isModify());

		populateLdSettings(createLdTemplate, ldTemplate);

		ldTemplate.setDomain(array.getDomain());
		TPDUidUtil.setUID(array.getArrayUID(), ldTemplate);
		templates.add(ldTemplate);
	}

	/**
	 * Builds a volume template for a CPVV operation, applying common volume attributes first and
	 * then volume LD settings. Unlike the CPG and LD creates, the array UID comes from
	 * array.getUID() and the template UID is derived from array.getParentUID().
	 */
	protected static void createTemplate(TPDCreateSetTemplateVolumeCPVV createVolTemplate,
			List<TPDTemplate> templates, TPDStorageArray array) throws TPDException {

		if (ConfigUtil.hasName(createVolTemplate.getName(), templates)) {
			throw new TPDOperationException(" " + createVolTemplate.getName() + " already  exist.", 1);
		}

		TPDTemplateVolume templateVolume = new TPDTemplateVolume();
		templateVolume.setName(createVolTemplate.getName());

		populateCommonAttribute(createVolTemplate, templateVolume, array);
		// This runs after populateCommonAttribute. When an operation carries both ssz and a set
		// size, the set size from the LD settings overwrites the value taken from ssz.
		populateVolumeLdSettings(createVolTemplate, templateVolume);

		templateVolume.setArrayUID(array.getUID());
		TPDUidUtil.setUID(array.getParentUID(), templateVolume);
		templates.add(templateVolume);

	}

	/**
	 * Same as the CPVV create, plus copy size and copy size percent, which are passed through
	 * without a null check.
	 */
	protected static void createTemplate(TPDCreateSetTemplateVolumeBase createVolTemplate,
			List<TPDTemplate> templates, TPDStorageArray array) throws TPDException {

		if (ConfigUtil.hasName(createVolTemplate.getName(), templates)) {
			throw new TPDOperationException(" " + createVolTemplate.getName() + " already  exist.", 1);
		}

		TPDTemplateVolume templateVolume = new TPDTemplateVolume();
		templateVolume.setName(createVolTemplate.getName());

		populateCommonAttribute(createVolTemplate, templateVolume, array);
		populateVolumeLdSettings(createVolTemplate, templateVolume);

		templateVolume.setCopySizeProp(createVolTemplate.getCopySize());
		templateVolume.setCopySizePctProp(createVolTemplate.getCopySizePct());

		templateVolume.setArrayUID(array.getUID());
		TPDUidUtil.setUID(array.getParentUID(), templateVolume);

		templates.add(templateVolume);

	}

	/**
	 * Thin-provisioned create: only the common volume attributes are applied, with no LD settings
	 * or copy sizes. The array and list parameters come in the reverse order of the other creates.
	 */
	protected static void createTemplateVolume(TPDCreateSetTemplateVolumeTPVV createVolTemplate,
			TPDStorageArray array, List<TPDTemplate> templates) throws TPDOperationException {

		if (ConfigUtil.hasName(createVolTemplate.getName(), templates)) {
			throw new TPDOperationException(" " + createVolTemplate.getName() + " already  exist.", 1);
		}

		TPDTemplateVolume templateVolume = new TPDTemplateVolume();
		templateVolume.setName(createVolTemplate.getName());

		populateCommonAttribute(createVolTemplate, templateVolume, array);

		templateVolume.setArrayUID(array.getUID());
		TPDUidUtil.setUID(array.getParentUID(), templateVolume);
		templates.add(templateVolume);

	}

	/**
	 * Edits an existing CPG template in place. The lookup result is cast to TPDTemplateCPG, so a
	 * name held by a template of another class throws ClassCastException.
	 */
	protected static void modifyTemplate(TPDCreateSetTemplateCpg setCpgTemplate, List<TPDTemplate> templates)
			throws TPDOperationException {
		TPDTemplateCPG templateCpg = (TPDTemplateCPG) ConfigUtil
				.validateAndGetTPDBaseObjectByName(setCpgTemplate.getName(), templates);

		populateLdSettings(setCpgTemplate, templateCpg);

		// The read-only flag is always overwritten, while the growth values below change only when
		// supplied, so omitted values keep their earlier settings.
		templateCpg.setSysOptionsReadOnly(setCpgTemplate.isModify());
		if (setCpgTemplate.getGrowthIncrement() != null) {
			templateCpg.setGrowthIncrProp(setCpgTemplate.getGrowthIncrement());
		}

		if (setCpgTemplate.getGrowthLimit() != null) {
			templateCpg.setGrowthLimitProp(setCpgTemplate.getGrowthLimit());
		}

		if (setCpgTemplate.getGrowthWarn() != null) {
			templateCpg.setGrowthWarnProp(setCpgTemplate.getGrowthWarn());
		}

	}

	/**
	 * Edits an LD template in place, setting the read-only flag first and then any LD settings the
	 * operation supplies.
	 */
	protected static void modifyTemplate(TPDCreateSetTemplateLd setLdTemplate, List<TPDTemplate> templates)
			throws TPDOperationException {
		TPDTemplateLD ldTemplate = (TPDTemplateLD) ConfigUtil
				.validateAndGetTPDBaseObjectByName(setLdTemplate.getName(), templates);
		ldTemplate.setSysOptionsReadOnly(setLdTemplate.isModify());
		populateLdSettings(setLdTemplate, ldTemplate);
	}

	/**
	 * Base and CPVV volume edits share one path through modifyTemplateOp, which accepts their
	 * common volume LD settings type.
	 */
	protected static void modifyTemplate(TPDCreateSetTemplateVolumeBase setVolTemplate,
			List<TPDTemplate> templates, TPDStorageArray array) throws TPDOperationException {
		modifyTemplateOp(setVolTemplate, templates, array);
	}

	protected static void modifyTemplate(TPDCreateSetTemplateVolumeCPVV setVolTemplate,
			List<TPDTemplate> templates, TPDStorageArray array) throws TPDOperationException {
		modifyTemplateOp(setVolTemplate, templates, array);
	}

	/**
	 * Thin-provisioned edit: applies common attributes only, with no LD settings or copy sizes.
	 */
	protected static void modifyTemplate(TPDCreateSetTemplateVolumeTPVV setVolTemplate,
			List<TPDTemplate> templates, TPDStorageArray array) throws TPDOperationException {
		TPDTemplateVolume templateVolume = (TPDTemplateVolume) ConfigUtil
				.validateAndGetTPDBaseObjectByName(setVolTemplate.getName(), templates);

		templateVolume.setSysOptionsReadOnly(setVolTemplate.isModify());
		populateCommonAttribute(setVolTemplate, templateVolume, array);

		// populateCommonAttribute sets the description only when it is non-empty, and this null
		// check lets an empty one through. Example: a description of "" is skipped there, passes
		// here, and the template's description becomes the empty string.
		if (setVolTemplate.getDescription() != null) {
			templateVolume.setDescription(setVolTemplate.getDescription());
		}
	}

	/**
	 * Looks the name up before removing it and discards the result, so any TPDOperationException
	 * raised by the lookup stops the removal before the list changes.
	 */
	protected static void removeTemplate(TPDBaseOp baseOp, List<TPDTemplate> templates)
			throws TPDOperationException {
		ConfigUtil.validateAndGetTPDBaseObjectByName(baseOp.getName(), templates);
		ConfigUtil.removeTPDBaseObjectByName(baseOp.getName(), templates);
	}

	/**
	 * Edits a volume template in place. It applies common attributes before LD settings, so the LD
	 * set size wins over ssz, and then applies the description and copy sizes when they are
	 * supplied.
	 */
	private static void modifyTemplateOp(TPDVolumeLdSettingsTemplateOp setVolTemplate,
			List<TPDTemplate> templates, TPDStorageArray array) throws TPDOperationException {

		TPDTemplateVolume templateVolume = (TPDTemplateVolume) ConfigUtil
				.validateAndGetTPDBaseObjectByName(setVolTemplate.getName(), templates);
		templateVolume.setSysOptionsReadOnly(setVolTemplate.isModify());
		populateCommonAttribute(setVolTemplate, templateVolume, array);
		populateVolumeLdSettings(setVolTemplate, templateVolume);

		// Same empty-description rule as the thin-provisioned edit: "" passes this check and
		// replaces the existing text.
		if (setVolTemplate.getDescription() != null) {
			templateVolume.setDescription(setVolTemplate.getDescription());
		}

		// Copy sizes are read only from the base volume operation, through a cast after the type
		// test; any other operation skips this block.
		if (setVolTemplate instanceof TPDCreateSetTemplateVolumeBase) {
			TPDCreateSetTemplateVolumeBase setBase = (TPDCreateSetTemplateVolumeBase) setVolTemplate;
			if (setBase.getCopySize() != null) {
				templateVolume.setCopySizeProp(setBase.getCopySize());
			}

			if (setBase.getCopySizePct() != null) {
				templateVolume.setCopySizePctProp(setBase.getCopySizePct());
			}

		}

	}

	/**
	 * Copies each LD setting the operation supplies onto a CPG or LD template. Null settings are
	 * skipped, which lets a modify leave unmentioned values unchanged.
	 */
	private static void populateLdSettings(TPDLdSettingsTemplateOp templateOp, TPDTemplate templateCpg) {
		if (templateOp.getRowSize() != null) {
			templateCpg.setRowSizeProp(getTemplateValueNumberObject(templateOp.getRowSize()));
		}

		if (templateOp.getSetSize() != null) {
			templateCpg.setSetSizeProp(getTemplateValueNumberObject(templateOp.getSetSize()));
		}

		if (templateOp.getStepSize() != null) {
			templateCpg.setStepSizeProp(getTemplateValueNumberObject(templateOp.getStepSize()));
		}

		// The helper's value is then overwritten with the operation's RAID level when one is
		// given, and with TPDRaid.ONE's state value otherwise. The read-only and unspecified flags
		// from the helper are kept.
		if (templateOp.getRaid() != null) {
			TPDTemplateValueNumber value = getTemplateValueNumberObject(templateOp.getRaid());
			if (templateOp.getRaid().getValue() != null) {
				value.setValue(templateOp.getRaid().getValue().getRaid());
			} else {
				value.setValue(TPDRaid.ONE.getStateValue());
			}
			templateCpg.setRaidProp(value);
		}

		if (templateOp.getDiskPattern() != null) {
			templateCpg.setDiskPatternProp(templateOp.getDiskPattern());
		}

		// Preferred chunklets and availability go through the xlat wrapper instead of the number
		// wrapper.
		if (templateOp.getPrefCh() != null) {
			templateCpg.setPrefChunkletsProp(getTemplateValueXlatObject(templateOp.getPrefCh()));
		}

		if (templateOp.getAvail() != null) {
			templateCpg.setAvailabilityProp(getTemplateValueXlatObject(templateOp.getAvail()));
		}
	}

	/**
	 * Follows the same rules as populateLdSettings, applied to a volume template.
	 */
	private static void populateVolumeLdSettings(TPDVolumeLdSettingsTemplateOp templateOp,
			TPDTemplateVolume templateVolume) {
		if (templateOp.getRowSize() != null) {
			templateVolume.setRowSizeProp(getTemplateValueNumberObject(templateOp.getRowSize()));
		}

		if (templateOp.getSetSize() != null) {
			templateVolume.setSetSizeProp(getTemplateValueNumberObject(templateOp.getSetSize()));
		}

		if (templateOp.getStepSize() != null) {
			templateVolume.setStepSizeProp(getTemplateValueNumberObject(templateOp.getStepSize()));
		}

		if (templateOp.getRaid() != null) {
			TPDTemplateValueNumber value = getTemplateValueNumberObject(templateOp.getRaid());
			if (templateOp.getRaid().getValue() != null) {
				value.setValue(templateOp.getRaid().getValue().getRaid());
			} else {
				value.setValue(TPDRaid.ONE.getStateValue());
			}
			templateVolume.setRaidProp(value);
		}

		if (templateOp.getDiskPattern() != null) {
			templateVolume.setDiskPatternProp(templateOp.getDiskPattern());
		}

		if (templateOp.getPrefCh() != null) {
			templateVolume.setPrefChunkletsProp(getTemplateValueXlatObject(templateOp.getPrefCh()));
		}

		if (templateOp.getAvail() != null) {
			templateVolume.setAvailabilityProp(getTemplateValueXlatObject(templateOp.getAvail()));
		}
	}

	/**
	 * Marks the template as a volume (VV), always sets the read-only flag, and copies each volume
	 * attribute the operation supplies, skipping nulls.
	 */
	private static void populateCommonAttribute(TPDVolumeTemplateOp templateOp,
			TPDTemplateVolume templateVol, TPDStorageArray array) {

		templateVol.setType(TPDTemplateType.VV);
		templateVol.setSysOptionsReadOnly(templateOp.isModify());

		if (templateOp.getTpType() != null) {
			templateVol.setTpTypeProp(templateOp.getTpType());
		}

		if (templateOp.getStaleSnapshot() != null) {
			templateVol.setPolStaleSnapshotProp(templateOp.getStaleSnapshot());
		}

		if (templateOp.getOneHost() != null) {
			templateVol.setPolOneHostProp(templateOp.getOneHost());
		}

		if (templateOp.getSpt() != null) {
			templateVol.setSectorsPerTrackProp(templateOp.getSpt());
		}

		if (templateOp.getHpc() != null) {
			templateVol.setHeadsPerCylinderProp(templateOp.getHpc());
		}

		// ssz feeds the same set size property that populateVolumeLdSettings writes later in the
		// create and modify paths.
		if (templateOp.getSsz() != null) {
			templateVol.setSetSizeProp(templateOp.getSsz());
		}

		if (templateOp.getUserSize() != null) {
			templateVol.setUserSizeProp(templateOp.getUserSize());
		}

		if (templateOp.getUserCpg() != null) {
			templateVol.setUserCpgProp(templateOp.getUserCpg());
		}

		if (templateOp.getUserLimit() != null) {
			templateVol.setUserAllocLimitProp(templateOp.getUserLimit());
		}

		if (templateOp.getUserWarn() != null) {
			templateVol.setUserAllocWarnProp(templateOp.getUserWarn());
		}

		if (templateOp.getCopyCpg() != null) {
			templateVol.setCopyCpgProp(templateOp.getCopyCpg());
		}

		if (templateOp.getCopyLimit() != null) {
			templateVol.setCopyAllocLimitProp(templateOp.getCopyLimit());
		}

		if (templateOp.getCopyWarn() != null) {
			templateVol.setCopyAllocWarnProp(templateOp.getCopyWarn());
		}

		// isNotEmpty rejects both null and the empty string, so an empty description leaves the
		// existing one in place here.
		if (StringUtils.isNotEmpty(templateOp.getDescription())) {
			templateVol.setDescription(templateOp.getDescription());
		}
	}

	/**
	 * Wraps a setting as a number template value and always carries its read-only and unspecified
	 * flags. An actual value of -1 counts as no value: actual 4 sets value 4, while actual -1 or a
	 * null value leaves the value unset.
	 */
	private static TPDTemplateValueNumber getTemplateValueNumberObject(TPDTemplateValueSetting settings) {

		TPDTemplateValueNumber templateValueNumberProp = new TPDTemplateValueNumber();
		templateValueNumberProp.setReadOnly(settings.isReadOnly());
		templateValueNumberProp.setUnspecified(settings.isUnspecified());

		if (settings.getValue() != null && settings.getValue().getActual() != -1) {
			templateValueNumberProp.setValue(settings.getValue().getActual());
		}

		return templateValueNumberProp;
	}

	private static TPDTemplateValueXlat getTemplateValueXlatObject(TPDTemplateValueSetting settings) {
		TPDTemplateValueXlat templateValueXlatProp = new TPDTemplateValueXlat();
		templateValueXlatProp.setReadOnly(settings.isReadOnly());
		templateValueXlatProp.setUnspecified(settings.isUnspecified());

		// Unlike the number wrapper, this has no -1 check. Actual 3 becomes BigInteger 3 through
		// its decimal string and is built into an xlat value, and actual -1 is passed on as
		// BigInteger -1.
		if (settings.getValue() != null) {
			TPDXlatType xlatType = TPDXlatType.build(new BigInteger(String.valueOf(settings.getValue()
					.getActual())), "");
			templateValueXlatProp.setValue(xlatType);
		}
		return templateValueXlatProp;
	}
}
