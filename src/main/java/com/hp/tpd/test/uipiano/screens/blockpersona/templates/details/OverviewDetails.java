/*
 * Holds the General and Properties field sets of the overview as one enum singleton; both share
 * one container id and differ only in their title string.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.templates.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;

public enum  OverviewDetails {

	INSTANCE;

	public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-templates-show-overview"), "General");
	public final FieldSet propertiesFieldSet = new FieldSet(By.id("ssmc-templates-show-overview"), "Properties");
	
}
