/*
 * Gives tests one shared description of the extract library screen: the link that opens the
 * extract folder, the table of its rows and the Next link for paging, all bound to the stats
 * application's browser.
 */
package com.hp.sp.test.ui.stats.screens;

import com.hp.sp.test.ui.BaseScreen;
import com.hp.sp.test.ui.elements.Button;
import com.hp.sp.test.ui.elements.Table;
import com.hp.sp.test.ui.elements.TextLink;
import com.hp.sp.test.ui.stats.StatsApplication;

import org.openqa.selenium.By;

/**
 * The extract library, opened in its own window. Its table lists the folders and, once the extract
 * folder is opened, the files: row 1 is the header, row 2 the pager ("1 - 10 of 25") and the rows
 * after it one file each, with the file link in the second cell.
 */
public final class StatsExtractLibraryScreen extends BaseScreen
{
	public static final StatsExtractLibraryScreen INSTANCE = new StatsExtractLibraryScreen();

	public final TextLink extractFolderLink = new TextLink(StatsApplication.browser, By.partialLinkText("extract"));
	/**
	 * Absolute XPath from html down to the rows of the table inside the third row of the outer
	 * page table, matching Table's rule that its locator finds rows; any change to the page layout
	 * above that table stops it matching.
	 */
	public final Table viewTable = new Table(StatsApplication.browser, By.xpath("html/body/table/tbody/tr[3]/td/table/tbody/tr"));
	public final Button nextButton = new Button(StatsApplication.browser, By.partialLinkText("Next"));

	@Override
	public boolean isAvailable(int timeOutSeconds)
	{
		// The library table shows both before and after the extract folder is opened.
		return viewTable.exists(timeOutSeconds);
	}

	/**
	 * Private, so INSTANCE is the only object of this type.
	 */
	private StatsExtractLibraryScreen()
	{
	}

}
