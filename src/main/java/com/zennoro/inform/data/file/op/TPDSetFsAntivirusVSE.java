/*
 * Request data holding a list of TPDFsAntivirusGlobal entries, read through its getter only.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.file.TPDFsAntivirusGlobal;

import java.util.List;

/**
 * Sets the antivirus scan engines of the file services.
 */
public class TPDSetFsAntivirusVSE extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private List<TPDFsAntivirusGlobal> vselist;

    public TPDSetFsAntivirusVSE()
    {
    }

    public List<TPDFsAntivirusGlobal> getVselist()
    {
        return vselist;
    }
}
