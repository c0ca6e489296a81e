/*
 * Carries the file storage pool name, a resume flag and a TPDFsSnapCleanStrategy for a snapshot
 * reclamation; arrayUID is the only field with a setter.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.file.TPDFsSnapCleanStrategy;

/**
 * Starts (or resumes) a snapshot reclamation on a file storage pool.
 */
public class TPDStartFsSnapClean extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String arrayUID;
    private String fspoolname;
    private boolean resume;
    private TPDFsSnapCleanStrategy strategy;

    public TPDStartFsSnapClean(String fspoolname, boolean resume, TPDFsSnapCleanStrategy strategy)
    {
        this.fspoolname = fspoolname;
        this.resume = resume;
        this.strategy = strategy;
    }

    /**
     * Leaves resume at its default, so isResume returns false for this form; in both constructors
     * arrayUID stays null until setArrayUID is called.
     */
    public TPDStartFsSnapClean(String fspoolname, TPDFsSnapCleanStrategy strategy)
    {
        this.fspoolname = fspoolname;
        this.strategy = strategy;
    }

    public String getArrayUID()
    {
        return arrayUID;
    }

    public void setArrayUID(String arrayUID)
    {
        this.arrayUID = arrayUID;
    }

    public String getFspoolname()
    {
        return fspoolname;
    }

    public boolean isResume()
    {
        return resume;
    }

    public TPDFsSnapCleanStrategy getStrategy()
    {
        return strategy;
    }
}
