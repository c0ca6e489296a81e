/*
 * Collects the settings of an alert criterion and turns its selection options into command-line
 * arguments through makeOptionArgs, which subclasses extend by calling it first and appending
 * their own. Other settings are plain bean state with no checks; any left null is simply unset.
 */
package com.zennoro.inform.data.sysreporter.alerts.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.sysreporter.alerts.TPDThresholdAlertCondition;
import com.zennoro.inform.data.sysreporter.alerts.TPDThresholdAlertSeverity;
import com.zennoro.inform.data.sysreporter.alerts.TPDThresholdAlertType;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterResolution;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates or edits a System Reporter alert criterion named by getName(): its type, frequency, severity,
 * conditions and comment, a new name for an edit, and the selection options. On an edit an option value
 * of "" (two quote characters) drops that option.
 */
public class TPDThresholdAlertOp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private TPDThresholdAlertType type;
    private TPDSysReporterResolution frequency;
    private TPDThresholdAlertSeverity severity;
    /**
     * Kept as separate condition objects; each renders through its own toString, with no separator
     * between field, comparison and value.
     */
    private List<TPDThresholdAlertCondition> conditions;
    private String comment;
    private String newName;
    /**
     * A String rather than a number, so the "" value that drops the option on an edit can be
     * passed; no numeric check is made.
     */
    private String count;

    public TPDThresholdAlertOp()
    {
    }

    public TPDThresholdAlertType getType()
    {
        return type;
    }

    public void setType(TPDThresholdAlertType type)
    {
        this.type = type;
    }

    public TPDSysReporterResolution getFrequency()
    {
        return frequency;
    }

    public void setFrequency(TPDSysReporterResolution frequency)
    {
        this.frequency = frequency;
    }

    public TPDThresholdAlertSeverity getSeverity()
    {
        return severity;
    }

    public void setSeverity(TPDThresholdAlertSeverity severity)
    {
        this.severity = severity;
    }

    public List<TPDThresholdAlertCondition> getConditions()
    {
        return conditions;
    }

    public void setConditions(List<TPDThresholdAlertCondition> conditions)
    {
        this.conditions = conditions;
    }

    public String getComment()
    {
        return comment;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public String getNewName()
    {
        return newName;
    }

    public void setNewName(String newName)
    {
        this.newName = newName;
    }

    public String getCount()
    {
        return count;
    }

    public void setCount(String count)
    {
        this.count = count;
    }

    /**
     * The selection options as command-line arguments, each option followed by its value: "-count"
     * when a count is set, and those of the subclass.
     */
    public List<String> makeOptionArgs()
    {
        // A new list on every call, so subclasses and callers may append to it without changing
        // later results.
        List<String> args = new ArrayList<String>();
        // Only null omits the option; an empty string still adds "-count" followed by an empty
        // argument. Count "3" gives ["-count", "3"].
        if (count != null)
        {
            args.add("-count");
            args.add(count);
        }
        return args;
    }
}
