/*
 * Operation carrying a list of alert IDs plus three independent flags. The flags default to false,
 * and nothing here stops more than one of them from being true at once.
 */
package com.zennoro.inform.data.event.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import java.util.List;

public class TPDSetAlert extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private List<Long> alertIDs;
    private boolean markNew;
    private boolean acknowledge;
    private boolean markFixed;

    public List<Long> getAlertIDs()
    {
        return alertIDs;
    }

    public boolean isMarkNew()
    {
        return markNew;
    }

    public boolean isAcknowledge()
    {
        return acknowledge;
    }

    public boolean isMarkFixed()
    {
        return markFixed;
    }
}
