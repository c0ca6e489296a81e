package com.zennoro.inform.comm.tcl.processor;

/**
 * Processes the objects of one class while an array is upgraded. A connector without upgrade
 * support has none (TPDMimickerConnector.getProcessorForUpgrades gives null).
 */
public interface TPDObjectProcessor
{
}
