/*
 * Describes one workflow step of a migration by its step number, name, description and command;
 * TPDMigration finds a step by the name stored through setName.
 */
package com.zennoro.inform.data.federation;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * A step of a migration workflow.
 */
public class TPDMigrationActivity extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private int step;
    private String description;
    private String command;

    public TPDMigrationActivity()
    {
    }

    /**
     * The name goes to the inherited setName, and that is the value
     * TPDMigration.setCurrentActivityByName compares against.
     */
    public TPDMigrationActivity(int step, String name, String description, String command)
    {
        this.step = step;
        setName(name);
        this.description = description;
        this.command = command;
    }

    public int getStep()
    {
        return step;
    }

    public void setStep(int step)
    {
        this.step = step;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getCommand()
    {
        return command;
    }

    public void setCommand(String command)
    {
        this.command = command;
    }
}
