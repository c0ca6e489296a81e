package com.hp.sp.test.helpers.sssc;

/**
 * Plain values for the Service Processor pages. The helpers that use it only create an instance,
 * so it holds no values yet.
 */
public class ServiceProcessorConstants
{
}
