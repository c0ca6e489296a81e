/*
 * Registers a JAX-RS provider that inherits its session-data filtering unchanged.
 */
package com.hp.tpd.web;

import com.hp.tpd.foundation.web.ClientPreferencesSessionDataFilter;

import javax.ws.rs.ext.Provider;

@Provider
public class TestSessionDataFilter extends ClientPreferencesSessionDataFilter
{

}
