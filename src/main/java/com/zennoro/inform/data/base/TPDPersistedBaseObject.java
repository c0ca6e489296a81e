package com.zennoro.inform.data.base;

import java.io.Externalizable;

/**
 * A data object that writes and reads its own persisted form (writeExternal/readExternal).
 */
public interface TPDPersistedBaseObject extends Externalizable
{
}
