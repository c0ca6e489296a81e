/*
 * Each colour has a steady constant and a blinking constant; UNKNOWN is declared first.
 */
package com.zennoro.inform.data.base;

/**
 * State of a component's locate/fault LED.
 */
public enum TPDLedState
{
    UNKNOWN,
    BLUE,
    BLUE_BLNK,
    AMBER,
    AMBER_BLNK;
}
