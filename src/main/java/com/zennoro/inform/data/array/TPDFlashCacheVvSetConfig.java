/*
 * Pairs a volume set ID with its flash cache policy; both are set through setters only.
 */
package com.zennoro.inform.data.array;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDFlashCachePolicy;

public class TPDFlashCacheVvSetConfig extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private long id;
    private TPDFlashCachePolicy policy;

    public void setId(long id)
    {
        this.id = id;
    }

    public void setPolicy(TPDFlashCachePolicy policy)
    {
        this.policy = policy;
    }
}
