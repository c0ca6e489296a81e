/*
 * Carries a flash cache sub-command and its target: either the all flag or a list of volume set
 * names. The values can be set only through the constructor.
 */
package com.zennoro.inform.data.base.op;

import com.zennoro.inform.data.base.TPDFlashCacheSubCommand;

import java.util.List;

/**
 * Request to change flash cache policy: for the whole system ("all") or for the named volume sets.
 */
public class TPDFlashCachePolicyOp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private TPDFlashCacheSubCommand subCommand;
    /**
     * Nothing here checks the all flag against setNames, so both can be set at once. The list is
     * stored as passed.
     */
    private boolean all;
    private List<String> setNames;

    public TPDFlashCachePolicyOp()
    {
    }

    public TPDFlashCachePolicyOp(TPDFlashCacheSubCommand subCommand, boolean all, List<String> setNames)
    {
        this.subCommand = subCommand;
        this.all = all;
        this.setNames = setNames;
    }

    public TPDFlashCacheSubCommand getSubCommand()
    {
        return subCommand;
    }

    public boolean isAll()
    {
        return all;
    }

    public List<String> getSetNames()
    {
        return setNames;
    }
}
