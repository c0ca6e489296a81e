/*
 * Singleton page object for a Select CPG popup: radio buttons to pick an existing or a new CPG,
 * dropdowns, labels, a name field and buttons, plus the title check shared with the other popups.
 * Every element except defaultCPGDropDown is built from the STUBBED marker, including titleText,
 * which both isDisplayed overloads test before touching the page.
 */
package com.hp.tpd.test.ui.screens.popups;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.CheckBox;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.RadioButton;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;

public enum SelectCPGPopup
{
	INSTANCE;
	
	private		String	expectedTitleText				= "Select CPG";

	/**
	 * Built from STUBBED, the same marker that both isDisplayed overloads compare the first title
	 * query against.
	 */
	public final Text				titleText							= new Text("STUBBED");			//$NON-NLS-1$
	public final RadioButton		selectExistingCPGRadioButton		= new RadioButton("STUBBED", "STUBBED");			//$NON-NLS-1$ //$NON-NLS-2$
	public final RadioButton		createNewCPGRadioButton				= new RadioButton("STUBBED", "STUBBED");			//$NON-NLS-1$ //$NON-NLS-2$
	public final Text				cpgLabel							= new Text("STUBBED");			//$NON-NLS-1$
	public final DropDown			cpgDropDown							= new DropDown("STUBBED");			//$NON-NLS-1$
	public final Text				cpgText								= new Text("STUBBED");			//$NON-NLS-1$
	public final CheckBox			advancedOptionsCheckBox				= new CheckBox("STUBBED");			//$NON-NLS-1$
	public final Text				defaultCPGLabel						= new Text("STUBBED");			//$NON-NLS-1$
	/**
	 * The only element with a real query: the script returns the id of the first #aoCpgInput
	 * inside an imc-aocpgselector component.
	 */
	public final DropDown			defaultCPGDropDown					= new DropDown("return Ext.ComponentQuery.query('imc-aocpgselector #aoCpgInput')[0].id");				//$NON-NLS-1$
	public final Text				defaultCPGText						= new Text("STUBBED");			//$NON-NLS-1$
	public final Text				cpgNameLabel						= new Text("STUBBED");			//$NON-NLS-1$
	public final TextField		cpgNameTextField					= new TextField("STUBBED");		//$NON-NLS-1$
	public final Text				cpgDeviceTypeLabel					= new Text("STUBBED");			//$NON-NLS-1$
	public final DropDown			cpgDeviceTypeDropDown				= new DropDown("STUBBED");			//$NON-NLS-1$
	/**
	 * These buttons are built with empty labels.
	 */
	public final Button			selectFileStoragePoolButton			= new Button("STUBBED", "");		//$NON-NLS-1$ //$NON-NLS-2$
	public final Button			cancelButton						= new Button("STUBBED", "");		//$NON-NLS-1$ //$NON-NLS-2$
	
	/**
	 * Logs and returns true when the title query reads STUBBED; otherwise returns false if the
	 * title is absent or its text is not exactly "Select CPG".
	 */
	public boolean isDisplayed()
	{
		boolean returnValue			= true;		// Assume pass
		
		if(this.titleText.getQueries()[0].equals("STUBBED"))													//$NON-NLS-1$
		{
			Utility.log(this.getClass().getSimpleName() + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue + "' ===");		//$NON-NLS-1$										 
		}
		else
		{			
			if (!this.titleText.exists()) 
				returnValue = false;
			else if(!this.titleText.getText().equals(this.expectedTitleText))
			{
				returnValue = false;
			}
		}
		
		return returnValue;
	}
	
	/**
	 * The only difference from the overload above is that timeOutSeconds is passed to exists.
	 */
	public boolean isDisplayed(int timeOutSeconds)
	{
		boolean returnValue			= true;		// Assume pass
		
		if(this.titleText.getQueries()[0].equals("STUBBED"))													//$NON-NLS-1$
		{
			Utility.log(this.getClass().getSimpleName() + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue + "' ===");		//$NON-NLS-1$										 
		}
		else
		{			
			if (!this.titleText.exists(timeOutSeconds)) 
				returnValue = false;
			else if(!this.titleText.getText().equals(this.expectedTitleText))
			{
				returnValue = false;
			}
		}

		return returnValue;
	}
	
	
	public String getExpectedTitleText()
	{
		return this.expectedTitleText;
	}
}
