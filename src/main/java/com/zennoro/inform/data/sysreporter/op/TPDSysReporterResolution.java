/*
 * Each constant carries its lower-case command word, so name() gives HIRES while getValue() gives
 * hires.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * The sample resolution of a System Reporter report.
 */
public enum TPDSysReporterResolution
{
    HIRES("hires"),
    HOURLY("hourly"),
    DAILY("daily");

    private final String value;

    TPDSysReporterResolution(String value)
    {
        this.value = value;
    }

    /** The word the array's command line uses for this value. */
    public String getValue()
    {
        return value;
    }
}
