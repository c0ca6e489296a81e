/*
 * Singleton page object for a time-period chooser popup: it holds Ext JS component queries for the
 * popup's OK, Cancel and help buttons, one radio button per interval, and the header text. The two
 * isDisplayed overloads decide visibility from the header alone, by checking that it exists and
 * that its text equals expectedTitleText. No element state is kept between calls, so tests reach
 * the popup only through INSTANCE.
 */
package com.hp.tpd.test.ui.screens.popups;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.RadioButton;
import com.hp.tpd.test.ui.elements.Text;

/**
 * A single enum constant gives one shared instance, and its element fields are built once when
 * INSTANCE is initialised.
 */
public enum OverTimeIntervalPopup
{
	INSTANCE;

	/**
	 * This is compared with exact, case-sensitive equals, so the trailing colon and the spacing
	 * must match the rendered header.
	 */
	private		String	expectedTitleText			= "Time Period:";

	// Buttons
	public final Button		cancelButton				= new Button("Ext.ComponentQuery.query('#cancelBtnId')[1].id", "Cancel");									//$NON-NLS-2$ //$NON-NLS-3$
	public final Button		okButton					= new Button("Ext.ComponentQuery.query('#acceptBtnId')[1].id", "OK");											//$NON-NLS-2$ //$NON-NLS-3$
	/**
	 * This is the fourth button inside YodaSuperfieldChooserContainer, and it has an empty label.
	 */
	public final Button		helpButton					= new Button("Ext.ComponentQuery.query('YodaSuperfieldChooserContainer button')[3].id", "");									//$NON-NLS-2$ //$NON-NLS-3$
	// Radio Buttons
	public final RadioButton	oneMinuteRadioButton		= new RadioButton("Ext.ComponentQuery.query('#ONE_MINUTE')[0].id", "1 minute");									//$NON-NLS-2$ //$NON-NLS-3$
	public final RadioButton	oneHourRadioButton			= new RadioButton("Ext.ComponentQuery.query('#ONE_HOUR')[0].id", "1 hour");									//$NON-NLS-2$ //$NON-NLS-3$
	public final RadioButton	threeHoursRadioButton		= new RadioButton("Ext.ComponentQuery.query('#THREE_HOURS')[0].id", "3 hours");								//$NON-NLS-2$ //$NON-NLS-3$
	public final RadioButton	fourHoursRadioButton		= new RadioButton("Ext.ComponentQuery.query('#FOUR_HOURS')[0].id", "4 hours");									//$NON-NLS-2$ //$NON-NLS-3$
	public final RadioButton	sixHoursRadioButton			= new RadioButton("Ext.ComponentQuery.query('#SIX_HOURS')[0].id", "6 hours");									//$NON-NLS-2$ //$NON-NLS-3$
	public final RadioButton	twelveHoursRadioButton		= new RadioButton("Ext.ComponentQuery.query('#TWELVE_HOURS')[0].id", "12 hours");								//$NON-NLS-2$ //$NON-NLS-3$
	public final RadioButton	oneDayRadioButton			= new RadioButton("Ext.ComponentQuery.query('#ONE_DAY')[0].id", "1 day");										//$NON-NLS-2$ //$NON-NLS-3$
	public final RadioButton	threeDaysRadioButton		= new RadioButton("Ext.ComponentQuery.query('#THREE_DAYS')[0].id", "3 days");									//$NON-NLS-2$ //$NON-NLS-3$
	public final RadioButton	oneWeekRadioButton			= new RadioButton("Ext.ComponentQuery.query('#ONE_WEEK')[0].id", "1 week");									//$NON-NLS-2$ //$NON-NLS-3$
	public final RadioButton	twoWeeksRadioButton			= new RadioButton("Ext.ComponentQuery.query('#TWO_WEEKS')[0].id", "TWO_WEEKS");								//$NON-NLS-2$ //$NON-NLS-3$
	public final RadioButton	oneMonthRadioButton			= new RadioButton("Ext.ComponentQuery.query('#ONE_MONTH')[0].id", "1 month");									//$NON-NLS-2$ //$NON-NLS-3$
	public final RadioButton	threeMonthsRadioButton		= new RadioButton("Ext.ComponentQuery.query('#THREE_MONTHS')[0].id", "3 months");								//$NON-NLS-2$ //$NON-NLS-3$
	public final RadioButton	sixMonthsRadioButton		= new RadioButton("Ext.ComponentQuery.query('#SIX_MONTHS')[0].id", "6 months");									//$NON-NLS-2$ //$NON-NLS-3$
	public final RadioButton	twelveMonthsRadioButton		= new RadioButton("Ext.ComponentQuery.query('#TWELVE_MONTHS')[0].id", "12 months");								//$NON-NLS-2$ //$NON-NLS-3$
	/**
	 * Both the query and the label are the STUBBED marker, unlike the interval buttons above,
	 * which use Ext.ComponentQuery ids.
	 */
	public final RadioButton	customDateRangeRadioButton	= new RadioButton( "STUBBED", "STUBBED");			//$NON-NLS-1$ //$NON-NLS-2$
	// Text
	public final Text			titleText					= new Text("Ext.ComponentQuery.query('YodaSuperfieldChooserContainer header')[1].id");						//$NON-NLS-2$

	/**
	 * Returns true unless the header is absent or its text differs from expectedTitleText. Because
	 * exists is checked first, getText is read only from a header that was found.
	 */
	public boolean isDisplayed()
	{
		boolean returnValue			= true;		// Assume pass
		
		
		// When the first title query is the STUBBED marker, the page is not queried: the method
		// only logs and returns the initial true.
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
	 * Runs the same checks, but timeOutSeconds is passed only to exists, and the getText call that
	 * follows gets no timeout.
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

	/**
	 * Lets tests compare against the same string that isDisplayed matches.
	 */
	public String getExpectedTitleText()
	{
		return this.expectedTitleText;
	}
}
