/*
 * Singleton page object for a snapshot reclaim task popup with cancel and start buttons and a
 * strategy dropdown; both overloads judge presence by the start button alone.
 */
package com.hp.tpd.test.ui.screens.popups;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;

public enum SnapshotReclaimTaskPopup
{
	INSTANCE;

	// Buttons
	public final Button	cancelButton				= new Button( "STUBBED", "Cancel" );
	public final Button	startReclaimTaskButton		= new Button( "STUBBED", "Start Reclaim Task" );
	// Drop Downs
	public final DropDown	reclaimStrategyDropDown		= new DropDown( "STUBBED" );

	public boolean isDisplayed()
	{
		boolean returnValue = true; // Assume pass

		// There is no title check here: the result is only whether the start button exists.
		if( !this.startReclaimTaskButton.exists() )
			returnValue = false;

		return returnValue;
	}

	public boolean isDisplayed( int timeOutSeconds )
	{
		boolean returnValue = true; // Assume pass

		if( !this.startReclaimTaskButton.exists( timeOutSeconds ) )
			returnValue = false;

		return returnValue;
	}

}
