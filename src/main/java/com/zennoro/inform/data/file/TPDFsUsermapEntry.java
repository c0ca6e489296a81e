/*
 * Stores the three strings of one mapping rule through setters. No getters are declared here, and
 * the values are not checked.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * One rule of a user mapping: a source user, an operator and a target user.
 */
public class TPDFsUsermapEntry extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * All three fields stay null until their setters run; mappingOperator is kept as free text,
     * not as an enum.
     */
    private String sourceUser;
    private String mappingOperator;
    private String targetUser;

    public TPDFsUsermapEntry()
    {
    }

    public void setSourceUser(String sourceUser)
    {
        this.sourceUser = sourceUser;
    }

    public void setMappingOperator(String mappingOperator)
    {
        this.mappingOperator = mappingOperator;
    }

    public void setTargetUser(String targetUser)
    {
        this.targetUser = targetUser;
    }
}
