/*
 * Extends the cage locate request with the number of one interface card.
 */
package com.zennoro.inform.data.array.op;

public class TPDLocateCageIfCard extends TPDLocateCage
{
    private static final long serialVersionUID = 1L;

    private long cardID;

    public long getCardID()
    {
        return cardID;
    }
}
