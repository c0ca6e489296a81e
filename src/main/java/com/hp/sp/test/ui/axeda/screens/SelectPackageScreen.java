/*
 * Page object for the package selection page of the Axeda application. The single shared INSTANCE
 * holds locators for the package table, the paging controls, the name filter and the Next button,
 * and tests drive the page through those fields. Every element except searchPackage is bound to
 * AxedaApplication.browser when INSTANCE is built.
 */
package com.hp.sp.test.ui.axeda.screens;

import com.hp.piano.test.ui.elements.TextField;
import com.hp.sp.test.ui.BaseScreen;
import com.hp.sp.test.ui.axeda.AxedaApplication;
import com.hp.sp.test.ui.elements.Button;
import com.hp.sp.test.ui.elements.Table;

import org.openqa.selenium.By;

public class SelectPackageScreen extends BaseScreen
{
	// instantiate screen object
	public static final SelectPackageScreen INSTANCE = new SelectPackageScreen();

	// Table objects
	public final Table selectPackageTable = new Table(AxedaApplication.browser, By.cssSelector("table.prettyTable>tbody>tr"));

	// Button objects
	public final Button nextButton = new Button(AxedaApplication.browser, By.xpath("//*[@id=\"MainContentArea\"]/table/tbody/tr/td/form/table/tbody/tr[5]/td/input[4]"));
	public final Button paginateCaretButton = new Button(AxedaApplication.browser, By.xpath("//*[@id='MainContentArea']/table/tbody/tr/td/form/table/tbody/tr[4]/td/table[4]/tbody/tr[2]/td/div[2]/nobr/a[2]/img"));
	/**
	 * These two match the pager images by their title attribute, while paginateCaretButton and
	 * paginateNext2 depend on the exact position of the pager inside the form.
	 */
	public final Button paginateNext1 = new Button(AxedaApplication.browser, By.xpath(".//img[@title='Next Page']"));
	public final Button lastPageButton = new Button(AxedaApplication.browser, By.xpath(".//img[@title='Last Page']"));
	public final Button paginateNext2 = new Button(AxedaApplication.browser, By.xpath("//*[@id=\"MainContentArea\"]/table/tbody/tr/td/form/table/tbody/tr[4]/td/table[4]/tbody/tr[2]/td/div[2]/nobr/a[7]/img"));
	
	// Text fields
	public final TextField searchPackage = new TextField(By.id("tableHeaderName"));
	
	// Button objects
	public final Button filterButton = new Button(AxedaApplication.browser, By.xpath("//*[@id=\"submitButton\"]"));
	
    // check if we are on Select Package screen
	@Override
	public boolean isAvailable(int timeOutSeconds) 
	{
		// Whether the screen is shown is decided by the package table rows alone, through the
		// table's own exists check.
		return selectPackageTable.exists(timeOutSeconds);
	}
	
	/**
	 * Private, so INSTANCE stays the only instance.
	 */
	private SelectPackageScreen() {}
}
