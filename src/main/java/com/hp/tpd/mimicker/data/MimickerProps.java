/*
 * Maps each simulator setting to a property-name key and a default value, both held as strings.
 * getEnum turns a key back into its constant. The constructor sets both fields once and nothing
 * changes them afterwards, so each constant's key and default stay fixed for the whole run.
 */
package com.hp.tpd.mimicker.data;

public enum  MimickerProps {
    /**
     * Defaults come in mixed forms: whole numbers, one decimal ("0.5" on GET_HOSTS) and the
     * booleans "false". Whoever reads a value must parse it as the kind that constant holds.
     */
    POLL_DELAY_TIME("pollDelayTime", "0"),
    INJECT_ERROR_PCT("errorInjectedPct", "0"),
    WAIT_FOR_CACHE_UPDATE("waitForCacheUpdate", "false"),
    RESPONSE_DELAY_ENABLE("delayEnabled", "false"),
    CREATE_VOLUME_BASE("createVolumeBase", "1498"),
    CREATE_VOLUME_FP("createVolumeFP", "636"),
    CREATE_VOLUME_CPVV("createVolumeCPVV", "1197"),
    CREATE_VOLUME_TPVV("createVolumeTPVV", "627"),
    MODIFY_VOLUME_BASE("modifyVolumeBase", "493"),
    MODIFY_VOLUME_FP("modifyVolumeFP", "561"),
    MODIFY_VOLUME_CPVV("modifyVolumeCPVV", "1203"),
    MODIFY_VOLUME_TPVV("modifyVolumeTPVV", "941"),
    REMOVE_VOLUME("removeVolume", "382"),
    GET_VOLUMES("getVolumes", "0"),
    GET_VOLUME("getVolume", "1446"),
    GET_HOSTS("getHosts", "0.5"),
    CREATE_FCHOST("createFCHost", "383"),
    MODIFY_HOST("modifyHost", "374"),
    DELETE_HOST("removeHost", "477"),
    GET_VLUNS("getVluns", "0"),
    CREATE_VLUN("createVLUN", "430"),
    REMOVE_VLUN("removeVLUN", "653"),
    GET_QOS("getQos", "390"),
    CREATE_QOS("createQos", "345"),
    REMOVE_QOS("removeQos", "340"),
    MODIFY_QOS("setQos", "350"),

    /**
     * The remaining constants carry counts and frequencies rather than per-operation values. Where
     * the unit is known, it is noted at the end of the line.
     */
    NUMBER_OF_NODES("numberOfNodes", "6"),
    NUMBER_OF_HBAS("numberOfHBAs", "8"),
    NUMBER_OF_PORTS("numberOfPorts", "3"),
    NUMBER_OF_CAGES("numberOfCages", "48"),
    NUMBER_OF_DISKS("numberOfDisks", "1920"),
    NUMBER_OF_HOSTS("numberOfHosts", "4096"),
    NUMBER_OF_HOSTPATHS("numberOfHostpaths", "8192"),
    NUMBER_OF_CPGS("numberOfCpgs", "2048"),
    NUMBER_OF_VOLUMES("numberOfVolumes", "64000"),
    NUMBER_OF_BB_VIRTUAL_COPIES("numberOfBBVirtualCopies", "250"),
    VIRTUAL_COPY_FREQUENCY("virtualCopyFrequency", "1"), //in hours
    NUMBER_OF_VOLUMES_FOR_VIRTUAL_COPIES("numberOfVolumesForVirtualCopies", "100"),
    REMOTE_COPY_FREQUENCY("remoteCopyFrequency", "1"),  //in hours
    REMOTE_COPY_TASK_DELAY("remoteCopyTaskDelay", "1"), //in hours
    POLLING_FREQUENCY("pollingFrequency", "1"), //in seconds
    VIRTUAL_COPY_TASK_DELAY("virtualCopyTaskDelay", "1"), //in hours
    ARRAY_CONNECTIONS_FREQUENCY("arrayConnectionsFrequency", "1"), //in seconds
    CREATE_ALERT_FREQUENCY("createAlertFrequency", "1"), // in seconds
    CREATE_SR_ALERT_FREQUENCY("createSRAlertFrequency", "60"), // in seconds
    NUMBER_OF_RC_VOLUMES("numberOfRCVolumes", "7200"),
    NUMBER_OF_RC_GROUPS("numberOfRCGroups", "2400");


    /**
     * The key that getEnum matches against is propertyName, which often differs from the
     * constant's own name.
     */
    private String propertyName;
    private String propertyValue;

    MimickerProps(String propertyName, String propertyValue) {
        this.propertyName = propertyName;
        this.propertyValue = propertyValue;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

    public String getPropertyName() {
        return propertyName;
    }

    /**
     * Finds the constant by property key, not by constant name, using a case-sensitive linear
     * scan. For example, "removeHost" returns DELETE_HOST, while "DELETE_HOST" or "RemoveHost"
     * return null. Unlike valueOf, it returns null instead of throwing for a null or unknown key.
     */
    public static MimickerProps getEnum(String propName) {
        if (propName == null) return null;
        for (MimickerProps props : values()) {
            if (props.getPropertyName().equals(propName)) {
                return props;
            }
        }
        return null;
    }
}
