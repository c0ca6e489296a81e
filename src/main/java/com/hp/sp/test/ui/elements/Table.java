/*
 * Reads and clicks rows of an HTML table through Selenium, where the locator matches rows rather
 * than the table. Every public method goes through getRows, which runs the locator again on each
 * call, so results follow the page as it is at that moment and no row list is kept between calls.
 * Rows are picked either by number or as the first row whose text contains a string; cells are the
 * row's direct td and th children, so header cells count like data cells.
 */
package com.hp.sp.test.ui.elements;

import com.hp.piano.test.ui.elements.Browser;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * A table whose locator matches its rows (tr elements), not the table itself. Rows are numbered
 * from 1 in page order; the cells of a row come back as an array indexed from 0, and the column
 * numbers taken here are indexes into that array.
 */
public class Table extends BaseElement
{
	/**
	 * Relative XPath matching only direct children of the row, so cells of a table nested inside a
	 * cell are not counted.
	 */
	private static final By CELLS = By.xpath("./td|./th");
	private static final By LINK = By.tagName("a");
	/**
	 * Searched anywhere inside the row, nested elements included; only the first match is ever
	 * clicked.
	 */
	private static final By SELECTOR = By.cssSelector("input[type='radio'], input[type='checkbox']");

	public Table(Browser browser, By by)
	{
		super(browser, by);
	}

	/**
	 * Waits until the first row shows, then takes every row the locator matches at that moment.
	 */
	protected List<WebElement> getRows()
	{
		// The element returned is dropped; the call matters only for the wait it does before the
		// rows are fetched.
		this.getWebElement();
		return browser.getDriver().findElements(by);
	}

	protected WebElement getRow(int row)
	{
		List<WebElement> rows = getRows();
		// getRows is called once so the bound check and the lookup use the same list; with 5 rows,
		// 1 to 5 pass and 0 or 6 throw.
		if (row < 1 || row > rows.size())
		{
			throw new IndexOutOfBoundsException("Row " + row + " is not in the table, which has " + rows.size() + " rows.");
		}
		// Turns the 1-based row number into the list's 0-based index.
		return rows.get(row - 1);
	}

	public int getRowCount()
	{
		return getRows().size();
	}

	public String[] getRowText(int row)
	{
		// A row with no td or th gives an empty array rather than an error.
		List<WebElement> cells = getRow(row).findElements(CELLS);
		String[] texts = new String[cells.size()];
		for (int i = 0; i < cells.size(); i++)
		{
			texts[i] = cells.get(i).getText();
		}
		return texts;
	}

	/**
	 * Clicks the first link in the given cell.
	 */
	public void clickLink(int row, int column)
	{
		List<WebElement> cells = getRow(row).findElements(CELLS);
		// Columns are 0-based while rows are 1-based: clickLink(2, 1) clicks in the second cell of
		// the second row.
		if (column < 0 || column >= cells.size())
		{
			throw new IndexOutOfBoundsException("Column " + column + " is not in row " + row + ", which has " + cells.size() + " cells.");
		}
		// findElement throws NoSuchElementException when the cell holds no link.
		cells.get(column).findElement(LINK).click();
	}

	public int countRowsContainingText(String text)
	{
		int count = 0;
		for (WebElement row : getRows())
		{
			// Matches anywhere in the row's whole visible text rather than cell by cell; an empty
			// string matches every row.
			if (row.getText().contains(text))
			{
				count++;
			}
		}
		return count;
	}

	/**
	 * Clicks the cell that holds the text in the first row that does: its link when it has one,
	 * else the cell itself. Returns false when no row holds the text.
	 */
	public boolean ClickElementRowContains(String text)
	{
		for (WebElement row : getRows())
		{
			// A whole-row check comes first; a row that passes it but has no single cell holding
			// the text clicks nothing, and the loop moves on to the next row.
			if (!row.getText().contains(text))
			{
				continue;
			}
			for (WebElement cell : row.findElements(CELLS))
			{
				if (cell.getText().contains(text))
				{
					List<WebElement> links = cell.findElements(LINK);
					if (links.isEmpty())
					{
						cell.click();
					}
					else
					{
						// When the cell holds several links, only the first is clicked.
						links.get(0).click();
					}
					return true;
				}
			}
		}
		// Reaching here means no row had a cell holding the text, so nothing was clicked.
		log("No row of the table contains the text '" + text + "'.");
		return false;
	}

	/**
	 * Selects the radio button (or check box) of the first row with a cell holding the text.
	 */
	public boolean ClickRadioButtonRowContains(String text)
	{
		return clickSelectorInRow(new String[] { text });
	}

	/**
	 * Selects the radio button (or check box) of the first row that has a cell holding the first
	 * text and a cell holding the second.
	 */
	public boolean ClickRadioButtonRowContainsColumns(String firstText, String secondText)
	{
		return clickSelectorInRow(new String[] { firstText, secondText });
	}

	/**
	 * Each text may sit in any cell, and one cell may hold several texts; a row that matches but
	 * has no radio button or check box is passed over, so false means no matching row had one.
	 */
	private boolean clickSelectorInRow(String[] texts)
	{
		for (WebElement row : getRows())
		{
			List<WebElement> cells = row.findElements(CELLS);
			boolean allFound = true;
			for (String text : texts)
			{
				boolean found = false;
				for (WebElement cell : cells)
				{
					if (cell.getText().contains(text))
					{
						found = true;
						break;
					}
				}
				if (!found)
				{
					allFound = false;
					break;
				}
			}
			if (allFound)
			{
				List<WebElement> selectors = row.findElements(SELECTOR);
				if (!selectors.isEmpty())
				{
					selectors.get(0).click();
					return true;
				}
			}
		}
		return false;
	}
}
