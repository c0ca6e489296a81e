/*
 * With no constants, SrcArrayVO.getOpState can only return null.
 */
package com.zennoro.inform.oiu.utils;

/**
 * The operational state of a source array.
 * Holds the values that callers name; none so far.
 */
public enum OperationalStateEnum
{
    ;
}
