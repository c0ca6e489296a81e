package com.hp.tpd.mimicker.util;

import com.zennoro.inform.api.TPDApi;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.file.TPDFsAntivirusGlobal;
import com.zennoro.inform.data.file.op.TPDSetFsArchivePolicy;
import com.zennoro.inform.datastore.immutable.IList;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Class to hold common validation methods
 * 
 */
public class ValidationUtils {

    /**
     * Validate if the provided AV vendor name exists on provided storage array
     * 
     * @param storageArray
     * @param avVendorName
     * @return boolean indicating if the provided AV vendor name exists on
     *         provided storage array
     */
    public static boolean validateAvVendorName(TPDStorageArray storageArray, String avVendorName) {
        // A null or empty name never matches.
        if (StringUtils.isEmpty(avVendorName)) {
            return false;
        }

        IList<TPDFsAntivirusGlobal> fsAvGlobalObjects = TPDApi.getInstance().getFileManager().getFsAntivirusGlobals(storageArray);
        if (fsAvGlobalObjects != null) {
            for (TPDFsAntivirusGlobal fsAvGlobal : fsAvGlobalObjects) {
                // Matching ignores case. Each vendor name must be non-null.
                if (fsAvGlobal.getVendorName().equalsIgnoreCase(avVendorName))
                    return true;

            }
        }
        return false;
    }

    /**
     * Validate if the provided AV vendor name exists in provided AV globals
     * 
     * @param avGlobals
     * @param avVendorName
     * @return boolean indicating if the provided AV vendor name exists in
     *         provided AV globals
     */
    public static boolean validateAvVendorName(List<TPDFsAntivirusGlobal> avGlobals, String avVendorName) {
        if (StringUtils.isEmpty(avVendorName)) {
            return false;
        }

        if (avGlobals != null) {
            for (TPDFsAntivirusGlobal fsAvGlobal : avGlobals) {
                if (fsAvGlobal.getVendorName().equalsIgnoreCase(avVendorName))
                    return true;

            }
        }
        return false;
    }
    
    /**
     * This helper method converts the retention periods of the policy to a normalized format
     * @param retentionPolicy
     * @return the same policy with converted periods
     */
    public static TPDSetFsArchivePolicy getFormattedArchivePolicy(TPDSetFsArchivePolicy retentionPolicy) {
    	
    	if(retentionPolicy.getDefaultPeriod() !=null) {
    		retentionPolicy.setDefaultPeriod(convertRetentionValue(retentionPolicy.getDefaultPeriod()));
    	}
    	
    	if(retentionPolicy.getMinPeriod()!=null) {
    		retentionPolicy.setMinPeriod(convertRetentionValue(retentionPolicy.getMinPeriod()));
    	}
    	
    	if(retentionPolicy.getMaxPeriod()!=null) {
    		retentionPolicy.setMaxPeriod(convertRetentionValue(retentionPolicy.getMaxPeriod()));
    	}
    	
    	if(retentionPolicy.getAutoCommitPeriod()!=null) {
    		retentionPolicy.setAutoCommitPeriod(convertRetentionValue(retentionPolicy.getAutoCommitPeriod()));
    	}
    	
		return retentionPolicy;
    	
    }

	/**
	 * Rewrites a period in the largest unit that divides it exactly. For example "120m" is 7200 s,
	 * which becomes "2h", and "90m" stays "90m". Zero, or an unknown unit, gives "0s".
	 */
	private static String convertRetentionValue(String value) {
		String convertedValue = null;
		String suffix = null;
		long timeInSecs = getRetentionValueInSecs(value);
		int min = 60;
		int hour = min * 60;
		int day = hour * 24;
		int week = day *7;
		// Uses 360-day years and 30-day months, as getRetentionValueInSecs does.
		int year = day * 30 * 12;
		int month = day * 30;
		
		if (timeInSecs >= year && timeInSecs % year == 0) {
			timeInSecs = timeInSecs / year;
			suffix = "y";
		}
		else if (timeInSecs >= month && timeInSecs % month == 0) {
			timeInSecs = timeInSecs / month;
			suffix = "M";
		}
		else if (timeInSecs >= week && timeInSecs % week == 0) {
			timeInSecs = timeInSecs / week;
			suffix = "w";
		}
		else if (timeInSecs >= day && timeInSecs % day == 0) {
			timeInSecs = timeInSecs / day;
			suffix = "d";
		}
		else if (timeInSecs >= hour && timeInSecs % hour == 0) {
			timeInSecs = timeInSecs / hour;
			suffix = "h";
		}
		else if (timeInSecs >= min && timeInSecs % min == 0) {
			timeInSecs = timeInSecs / min;
			suffix = "m";
		}
		else 
			suffix = "s";
		
		convertedValue = timeInSecs +suffix;
		return convertedValue;
	}
    
	/**
	 * All digits are joined into the number and all other characters into the unit. For example
	 * "1d2" reads as 12 days. A mixed unit like "dh" matches nothing and gives 0. A number beyond
	 * int range throws NumberFormatException.
	 */
	private static long getRetentionValueInSecs(String value) {
		long period = 0;
		long timeInSecs = 0;
		StringBuffer numString = new StringBuffer();
		StringBuffer charString = new StringBuffer();
		
		for(int i=0; i<value.length(); i++) {
			if(value.charAt(i) >= '0' && value.charAt(i) <='9')
				numString.append(value.charAt(i));
			else
				charString.append(value.charAt(i));
		}
		
		if(numString!=null && numString.length()>0) {
			period = Integer.parseInt(numString.toString());
		}
		
		// Here a month is 30 days and a year is 360 days.
		if(charString.toString().equals("y"))
			timeInSecs = period*24*30*12*60*60;
		else if(charString.toString().equals("M"))
			timeInSecs = period*24*30*60*60;
		else if(charString.toString().equals("w"))
			timeInSecs = period*24*7*60*60;
		else if(charString.toString().equals("d"))
			timeInSecs = period*24*60*60;
		else if(charString.toString().equals("h"))
			timeInSecs = period*60*60;
		else if(charString.toString().equals("m"))
			timeInSecs = period*60;
		else if(charString.toString().equals("s"))
			timeInSecs = period;

		return timeInSecs;
	}

}
