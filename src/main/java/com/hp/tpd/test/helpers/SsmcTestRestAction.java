/*
 * Describes one REST call for a test: its kind, method name, path-parameter URLs and expected
 * status, which is BAD_REQUEST unless a test sets another.
 */
package com.hp.tpd.test.helpers;

import java.net.URL;
import java.util.Map;

import javax.ws.rs.core.Response;

class SsmcTestRestAction {
	public SsmcTestRestActionType restActionType;
	public Response.Status expectedStatus = Response.Status.BAD_REQUEST;
	public String actionMethodName;
	public Map<String, URL> actionPathParamsMap;
}
