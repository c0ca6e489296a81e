/*
 * With no constants, a variable of this type can only hold null.
 */
package com.zennoro.inform.oiu.utils;

/**
 * The kind of a host port of a source array.
 * Holds the values that callers name; none so far.
 */
public enum HostPortTypeEnum
{
    ;
}
