package com.zennoro.inform.data;

/**
 * Marker for data classes in the immutable-builder form (see com.hp.util.MakeImmutable): the class is built with its
 * nested Builder and not changed after build().
 */
public interface Immutable
{
}
