/*
 * Request data for an antivirus quarantine. It holds the pool, server and file store names and a
 * QuarType value, and QuarType.validValue tests whether a type is present.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Sets the antivirus quarantine of a virtual file server.
 */
public class TPDSetFsAntivirusQuarantine extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String fspName;
    private String vfsName;
    private String fstoreName;
    private QuarType type;

    public TPDSetFsAntivirusQuarantine()
    {
    }

    public String getFspName()
    {
        return fspName;
    }

    public String getVfsName()
    {
        return vfsName;
    }

    public String getFstoreName()
    {
        return fstoreName;
    }

    public QuarType getType()
    {
        return type;
    }

    /**
     * What a quarantine request does.
     */
    public enum QuarType
    {
        ;

        /**
         * Whether a request names a quarantine action at all.
         */
        public static boolean validValue(QuarType type)
        {
            // This test checks only for null and looks at no particular constant.
            return type != null;
        }
    }
}
