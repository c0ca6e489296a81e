/*
 * Lists the states a TPDHost can report in its host state list.
 */
package com.zennoro.inform.data.host;

public enum TPDHostState
{

}
