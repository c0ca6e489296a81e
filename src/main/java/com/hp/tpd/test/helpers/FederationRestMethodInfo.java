/*
 * Turns one reflected JAX-RS resource method into the facts needed to call it: its name, a URL
 * template, the names of its path parameters in declaration order, and its HTTP verb. The method
 * must carry a Path annotation, since its value is read without a null check.
 */
package com.hp.tpd.test.helpers;

import com.google.common.collect.Lists;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

/*
 * Essential information used when identifying the usable REST 
 * methods.
 */

class FederationRestMethodInfo {
	
	public String name;
	public String urlTemplate;
	public List<String> pathParams = new ArrayList<>();
	public SsmcTestRestActionType protocol = SsmcTestRestActionType.Undefined;
	
	public FederationRestMethodInfo(String urlPrefix, Method meth) {
		
		name = meth.getName();
		// For a prefix "/api" and a Path value "systems/{id}", the template becomes
		// "/api/systems/{id}".
		urlTemplate = urlPrefix + "/" + meth.getAnnotation(Path.class).value();
		
		pathParams = Lists.newArrayList(meth.getParameters())
						  .stream()
						  .filter(p -> p.isAnnotationPresent(PathParam.class))
						  .map(p -> p.getDeclaredAnnotation(PathParam.class).value())
						  .collect(Collectors.toList());
		
		
		// Only GET, POST and DELETE are checked, in that order, so any other verb leaves the
		// protocol at Undefined.
		if ( meth.isAnnotationPresent(GET.class) ) {
			protocol = SsmcTestRestActionType.GET;
		} else if ( meth.isAnnotationPresent(POST.class) ) {
			protocol = SsmcTestRestActionType.POST;
		} else if ( meth.isAnnotationPresent(DELETE.class) ) {
			protocol = SsmcTestRestActionType.DELETE;
		}
		
		
		
	}
}
