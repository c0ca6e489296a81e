/*
 * Singleton holding element handles for a systems chooser popup; with no methods, tests act
 * directly on its buttons, header text and radio button.
 */
package com.hp.tpd.test.ui.screens.popups;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.yoda.components.RadioButton;

public enum SystemsPopup
{
	INSTANCE;

	public final Button cancelButton = new com.hp.tpd.test.ui.elements.Button( "Ext.ComponentQuery.query('#cancelBtnId')[0].id", "Cancel" );
	public final Button okButton = new com.hp.tpd.test.ui.elements.Button( "Ext.ComponentQuery.query('#acceptBtnId')[0].id", "OK" );

	public final Text titleText = new Text( "Ext.ComponentQuery.query('YodaSuperfieldChooserContainer header')[0].id" );
	public final Button helpButton = new Button( "Ext.ComponentQuery.query('YodaSuperfieldChooserContainer button')[0].id", "" );
	/**
	 * This uses the yoda.components RadioButton, which is built from a query alone, not the
	 * elements RadioButton that takes a label.
	 */
	public final RadioButton system1RadioButton = new RadioButton( "Ext.ComponentQuery.query('YodaSuperfieldChooserContainer radiofield')[0].id" );
}
