/*
 * A TPDFan in a cage that adds a component state, written through setState.
 */
package com.zennoro.inform.data.env;

import com.zennoro.inform.data.base.TPDComponentState;

public class TPDCageFan extends TPDFan
{
    private static final long serialVersionUID = 1L;

    private TPDComponentState state;

    public void setState(TPDComponentState state)
    {
        this.state = state;
    }
}
