/*
 * Operation carrying a list of alert IDs; the class declares no setter or constructor, so the list
 * stays null until something outside this code assigns it.
 */
package com.zennoro.inform.data.event.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import java.util.List;

public class TPDRemoveAlert extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private List<Long> alertIDs;

    public List<Long> getAlertIDs()
    {
        return alertIDs;
    }
}
