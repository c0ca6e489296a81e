/*
 * Supplies logical-disk settings for a simulated array. It returns recorded settings for the
 * recorder, writes Java source that rebuilds the settings captured from a connector, builds a
 * fixed default LD data object, and checks and applies RAID and set-size changes to an LD data
 * builder. updateLDSettings calls validateLdSettings before it touches the builder, so an invalid
 * RAID and set-size pair throws while the builder is still unchanged.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDDevSpeed;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.provisioning.TPDLdData;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.provisioning.TPDRaid;
import com.zennoro.inform.data.provisioning.TPDSettingValue;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.math.BigInteger;

public class MimickerLdSettingsFactory extends MimickerAbstractFactory {

	/**
	 * Jackson type token telling the deserializer that recorded data is a single TPDLdSettings
	 * object, not a list.
	 */
	private static final TypeReference TYPE_REFERENCE = new TypeReference<TPDLdSettings>() {
	};

	@Override
	public TypeReference getTypeReference() {
		return TYPE_REFERENCE;
	}

	@Override
	public Object getObjectForRecorder(TPDConnector cliConnector,TPDStorageArray array) {
		// The settings come from the inherited api's provisioning manager for the given array; the
		// connector argument is not used.
		return api.getProvisioningManager().getLdSettings(array);
	}

	/**
	 * Generate a java mimicker class
	 *
	 * @param connector
	 * @param name
	 * @param dest
	 * @throws FileNotFoundException
	 */
	public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException {
		// Creates or truncates dest/MimickerLdSettingsFactory<name>.java; throws
		// FileNotFoundException if the file cannot be opened for writing, for example when dest
		// does not exist.
		PrintStream out = new PrintStream(dest + "/MimickerLdSettingsFactory" + name + ".java");
		out.println(HEADER);
		out.println("public class MimickerLdSettingsFactory" + name + " extends MimickerLdSettingsFactory");
		out.println("{");
		out.println("public static TPDLdSettings getDefault() {");
		// Recorder output is pointed at the generated file while it is written and set back to
		// System.out once the file is closed.
		Recorder.out = out;
		TPDLdSettings ldSettings = connector.getLdSettings();
		if (ldSettings != null) {
			// The emitted body calls getTPDLdSettings_1, so the output compiles only if
			// Recorder.printMethods below writes a method of that name.
			out.println("return getTPDLdSettings_1();");
		} else {
			out.println("return null;");
		}
		out.println("}");
		// Helper methods go after getDefault's closing brace and before the class's closing brace,
		// so they become members of the generated class.
		Recorder.printMethods(out, ldSettings);
		out.println("}");
		out.flush();
		out.close();
		Recorder.out = System.out;
	}

	/**
	 * Only setSize and rowSize vary; every other field is fixed: RAID 1, step size 262144 (256 *
	 * 1024), FC devices, speed 10, and two fixed availability values.
	 */
	protected static TPDLdData createLDSettings(final int setSize, final int rowSize) {
		TPDLdData.Builder SAldDataBuilder = TPDLdData.newBuilder();
		SAldDataBuilder.setSetSize(setSize);
		SAldDataBuilder.setRowSize(rowSize);
		SAldDataBuilder.setRaid(TPDRaid.ONE);
		SAldDataBuilder.setStepSize(262144L);
		
		SAldDataBuilder.setDevType(TPDDevType.FC);
		// Each availability value is an xlat that pairs a numeric code with two string forms.
		TPDXlatType xlatType = TPDXlatType.build(new BigInteger("8"),
				"Port", "port");
		SAldDataBuilder.setAvailability(xlatType);
		xlatType = TPDXlatType.build(new BigInteger("9"),
				"Cage", "cage");
		SAldDataBuilder.setConfigAvailability(xlatType);
		
		SAldDataBuilder.setSpeed(TPDDevSpeed.newBuilder().setSpeed(10).build());
		
	
		return SAldDataBuilder.build();
	}
	
	/**
	 * Checks the set size against the raw RAID value: r0 needs exactly 1, r1 needs 2 to 4, r5
	 * needs 3 to 9, and r6 needs one of 6, 8, 10, 12 or 16. For example, r5 with 10 throws and r6
	 * with 8 passes. Any other RAID value passes unchecked, and every failure throws with code 1.
	 */
	protected static void validateLdSettings(final int raid, final int size)
		      throws TPDOperationException {
		    if (raid == TPDRaid.ZERO.getStateValue()) {
		      if (size != 1)
		        throw new TPDOperationException("Invalid setsize" + size + " for RAID type r0, should be 1", 1);
		    } else if (raid == TPDRaid.ONE.getStateValue()) {
		      if ((size < 2) || (size > 4))
		        throw new TPDOperationException("Invalid setsize" + size + " for RAID type r1, should be 2, 3 or 4", 1);
		    } else if (raid == TPDRaid.FIVE.getStateValue()) {
		      if ((size < 3) || (size > 9))
		        throw new TPDOperationException("Invalid setsize" + size
		            + " for RAID type r5, should be 3, 4, 5, 6, 7, 8 or 9", 1);
		    } else if ((raid == TPDRaid.SIX.getStateValue()) &&
		      (size != 6) && (size != 8) && (size != 10) && (size != 12) && (size != 16))
		      throw new TPDOperationException("Invalid setsize " + size
		        + " for RAID type r6, should be 6, 8, 10, 12 or 16", 1);
		  }
	
	/**
	 * Update an incomplete LdData object build with new values
	 * @param ldDataBuilder
	 * @return
	 * @throws TPDOperationException 
	 */
	protected static TPDLdData.Builder updateLDSettings(final TPDLdData.Builder ldDataBuilder,
			final TPDSettingValue raid, final TPDSettingValue setSize,
			final TPDSettingValue stepSize, final TPDSettingValue rowSize,
			final TPDDevSpeed devSpeed, final TPDDevType devType,
			final TPDSettingValue prefCh) throws TPDOperationException {

		// RAID and set size are applied only as a pair. If either one is null, neither is changed
		// and no validation runs.
		if (raid != null && setSize != null) {
			validateLdSettings (raid.getRaid(), setSize.getActual());
			// TPDRaid.getState maps the raw RAID value back to its enum constant.
			ldDataBuilder.setRaid(TPDRaid.getState(raid.getRaid()));
			ldDataBuilder.setSetSize(setSize.getActual());
			        // The set-size xlat pairs the actual number with the setting's display string.
			        TPDXlatType setSizeXlat = TPDXlatType.build(BigInteger.valueOf(setSize.getActual()), 
			        		setSize.getDisplay());

			ldDataBuilder.setSetSizeDisplay(setSizeXlat);
		}
		
		// The remaining settings are each optional; a null argument leaves the builder's current
		// value in place.
		if (stepSize != null){
			ldDataBuilder.setStepSize(stepSize.getActual());
		}
		
		if (devSpeed != null){
			ldDataBuilder.setSpeed(devSpeed);
		}
		
		if (devType != null){
			ldDataBuilder.setDevType(devType);
		}
		if (rowSize != null) {
			ldDataBuilder.setRowSize(rowSize.getActual());
		}
		if (prefCh != null) {
			// Preferred chunklets are stored as an xlat that pairs the actual value with its
			// display string, in the same way as the set size.
			ldDataBuilder.setPreferredChunklets(TPDXlatType.build(
					BigInteger.valueOf(prefCh.getActual()), prefCh.getDisplay()));
		}
		// Returns the same builder that was passed in, after changing it, so callers may chain the
		// call or ignore the result.
		return ldDataBuilder;
	}

}
