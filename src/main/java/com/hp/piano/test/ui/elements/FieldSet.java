package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebElement;

/**
 * Instances of this class represent a {@link FieldSet} widget on a details pane.
 * <p>
 * After an instance of this class is properly constructed and initialized, its
 * {@link FieldSet#getValue} method can be used to retrieve field values.
 *
 */
public class FieldSet extends BaseElement {

	private String label;
	private final int MAXRETRIES = 0;
	
	/**
	 * This constructor will create an instance that represents a {@link FieldSet} based on the
	 * specified locator and fieldset label.
	 * <p>
	 * 	**NOTE: The <code>locator</code> comes from a Details Pane.  The <code>labelValue</code> corresponds
	 * 	to the h2 text of a fieldset (e.g., "Properties").**
	 * 
	 * @param detailsPaneLocator - a {@link By} locator used to find the containing Details Pane.
	 * @param labelValue - the text shown on a fieldset's h2
	 * 
	 */
	public FieldSet(final By detailsPaneLocator, final String labelValue) {
		// The locator finds the whole details pane; findElement narrows it down to the panel whose
		// heading equals the label.
		super(detailsPaneLocator);
		this.label = labelValue;
	}

	@Override
	public String getName() {
		// Example: label "Properties" gives "Properties FieldSet". A subclass contributes its own
		// simple name instead.
		return label + " " + this.getClass().getSimpleName();
	}
	
	@Override
	protected WebElement findElement() {
		// Grid panels are searched before stacked panels, so a label shared by both kinds returns
		// the grid panel. Labels are compared exactly and case-sensitively against visible text.
		WebElement detailsPaneElement = super.findElement();
		List<WebElement> panelElements = detailsPaneElement.findElements(By.className("hp-grid-panel"));
		for (WebElement panelElement : panelElements) {
			// Every grid panel scanned must contain an h2. findElement throws
			// NoSuchElementException on the first one that does not, and that ends the search.
			String panelLabel = panelElement.findElement(By.tagName("h2")).getText();
			if (panelLabel.equals(label)) {
				return panelElement;
			}
		}
		
		// same fieldset could be hp-stacked-panel
		panelElements = detailsPaneElement.findElements(By.className("hp-stacked-panel"));
		for (WebElement panelElement : panelElements) {
			// The first span of each stacked panel is taken as its label.
			String panelLabel = panelElement.findElement(By.tagName("span")).getText();
			if (panelLabel.equals(label)) {
				return panelElement;
			}
		}
		
		throw new NoSuchElementException("ERROR!  This " + getName() + " does not exist.  Details Pane Locator: " + getLocator() + ", FieldSet Label: " + label);
	}

	@Override
	protected WebElement findElement(final int timeoutInSeconds) {
		// Only the pane lookup honours the timeout; the panel scans below read the DOM once,
		// without waiting.
		WebElement detailsPaneElement = super.findElement(timeoutInSeconds);
		List<WebElement> panelElements = detailsPaneElement.findElements(By.className("hp-grid-panel"));
		for (WebElement panelElement : panelElements) {
			String panelLabel = panelElement.findElement(By.tagName("h2")).getText();
			if (panelLabel.equals(label)) {
				return panelElement;
			}
		}
		
		// same fieldset could be hp-stacked-panel
		panelElements = detailsPaneElement.findElements(By.className("hp-stacked-panel"));
		for (WebElement panelElement : panelElements) {
			String panelLabel = panelElement.findElement(By.tagName("span")).getText();
			if (panelLabel.equals(label)) {
				return panelElement;
			}
		}
		
		throw new NoSuchElementException("ERROR!  This " + getName() + " does not exist.  Details Pane Locator: " + getLocator() + ", FieldSet Label: " + label);
	}

	/**
	 * Use this method to retrieve the list of elements in a fieldset.
	 * @return the list of elements
	 */
	protected List<WebElement> getRowElements() {
		WebElement panelElement = getWebElement();
		List<WebElement> fieldsetLabels = null;
		ArrayList<WebElement> fieldsetLabelList = new ArrayList<WebElement>();
		List<WebElement> fieldsetElements = panelElement.findElements(By.tagName("fieldset"));
		
		for (WebElement fieldset : fieldsetElements) {
			// "ol li" is a descendant match, so items of nested sublists come back too, in
			// document order after their parent item. Every row index in this class is a 1-based
			// position in this flattened list.
			fieldsetLabels = fieldset.findElements(By.cssSelector("ol li"));
			// The fallback selector is tried per fieldset, and only when that fieldset has no "ol
			// li" at all.
			if (fieldsetLabels.size() == 0) {
				// maybe we have a nested fieldset format
				fieldsetLabels = fieldset.findElements(By.cssSelector("fieldset div li"));

			}
			for (WebElement fieldsetLabel : fieldsetLabels) {
				fieldsetLabelList.add(fieldsetLabel);
			}
		}
		
		return fieldsetLabelList;
	}
	


	/**
	 * Direct children only: "fieldset > ol > li" yields top-level list items without sublist
	 * entries.
	 */
	protected List<WebElement> getListElements() {
		WebElement panelElement = getWebElement();
		List<WebElement> fieldsetLabels = null;
		ArrayList<WebElement> fieldsetLabelList = new ArrayList<WebElement>();
		return panelElement.findElements(By.cssSelector("fieldset > ol > li"));
	}
	
	/**
	 * Sublists are ol elements sitting directly inside the top-level ol, beside the li items
	 * rather than inside them.
	 */
	protected List<WebElement> getSubListElements() {
		WebElement panelElement = getWebElement();
		List<WebElement> fieldsetLabels = null;
		ArrayList<WebElement> fieldsetLabelList = new ArrayList<WebElement>();
		return panelElement.findElements(By.cssSelector("fieldset > ol > ol"));
	}
	
	
	/**
	 * Use this method to get a label at a particular location in the fieldset.
	 * @param rowIndex - the nth position corresponding to a field label (i.e., *first* row corresponds to index == 1).
	 * @return the label
	 */
	public String getLabel(final int rowIndex) {
		String returnValue = "";

		// A stubbed locator returns a placeholder without touching the browser; the other
		// accessors follow the same rule.
		if (isStubbed() == true) {
			returnValue = "VALUE";
			Utility.log("FieldSet::getLabel === The fieldset's locator is currently stubbed out.  Returning value '" + returnValue + "' ===");
		} else {
			List<WebElement> rowElements = getRowElements();
			// rowIndex is 1-based, so 1 reads the first row. A value of 0 or above getRowCount()
			// throws IndexOutOfBoundsException. textContent includes text hidden by CSS, unlike
			// getText.
			returnValue = rowElements.get(rowIndex - 1).findElement(By.tagName("label")).getAttribute("textContent").trim();
		}
		
		return returnValue;
	}

	/**
	 * Use this method to get an array of labels for a fieldset location.
	 * @return the array of labels. The size of the array is equal to the number of fields in the fieldset.
	 */
	public String[] getLabels() {
		String[] returnValue;

		if (isStubbed() == true) {
			returnValue = new String[] {"VALUE"};
			Utility.log("FieldSet::getLabels === The fieldset's locator is currently stubbed out.  Returning value '" + returnValue[0] + "' ===");
		} else {
			WebElement panelElement = getWebElement();
			// Only the first fieldset of the panel is read here, while getRowElements walks every
			// fieldset.
			WebElement fieldsetElement = panelElement.findElement(By.tagName("fieldset"));
			List<WebElement> labelElements = fieldsetElement.findElements(By.cssSelector("ol > li > label:nth-child(1)"));
			returnValue = ElementUtil.getText(labelElements, true);
		}
		
		return returnValue;
	}
	
	/**
	 * Use this method to retrieve a fieldset's row location by its label.
	 * 
	 * @param label - the label value
	 * @return the fieldset's row location.  {@link NoSuchElementException} will be thrown if the label is not
	 * found.
	 */
	private int getIndexOfLabel(final String label){
		return getIndexOfLabel(false, "", label);
	}
	
	private int getIndexOfLabel(final String listLabel, String subListLabel){
		return getIndexOfLabel(true, listLabel, subListLabel);
	}

	/**
	 * Inner method to retrieve a fieldset's row location by its label.
	 * 
	 * @param hasSubList - whether the label is nested within a sublist
	 * @param listLabel - the list value (used if hasSubList is true)
	 * @param label - the label value
	 * @return the fieldset's row location.  {@link NoSuchElementException} will be thrown if the label is not
	 * found.
	 */
	private int getIndexOfLabel(boolean hasSubList, final String listLabel, String label){
		WebElement labelElement;
		int finalIndex = 0;
		List<WebElement> rowElements;
		// In sublist mode the loop walks only top-level items. The returned number is still a
		// 1-based position in getRowElements, which lists sublist items right after their parent.
		if(hasSubList==false){
			rowElements = getRowElements();
		}else{
			rowElements = getListElements();
		}
		for (int i=0; i < rowElements.size(); i++) {
			
			try{
				// In flat mode, rows without a label element are skipped but keep their position,
				// so i + 1 still lines up with getRowElements.
				labelElement = rowElements.get(i).findElement(By.tagName("label"));
			}catch(NoSuchElementException e){
				// skip rows without a label
				continue;
			 }		
			
			String labelValue = labelElement.getAttribute("textContent").trim();
			
			// Non-breaking spaces are removed entirely, not turned into spaces, so the label
			// argument must be written without them. getLabel does not strip them, so its output
			// can differ from what matches here.
			labelValue = labelValue.replace(String.valueOf((char) 160), "");
			if((hasSubList==false) && (labelValue.equals(label))){
				
				// The first match wins, so a duplicated label always resolves to its earliest row.
				return i+1;
			}else if((hasSubList==true) && (labelValue.equals(listLabel))){
				//At this point we know the list label is the first fieldset list value (for two column items that are displayed side by side).  We need to determine
				//if the list value has a sublist.  If it does, determine if our subList value is located in that sublist. If so return the counted index value if it is in a sublist.
				int subListIndex = i;
				// The nth top-level list item is paired with the nth "ol > ol" sublist. get throws
				// IndexOutOfBoundsException when there are fewer sublists than list items.
				List<WebElement> subListElements = getSubListElements().get(subListIndex).findElements(By.tagName("li"));
				
				for(int j=0; j < subListElements.size(); j++){//j is the number of indexes past the list value the subList value is. list and subList values count as an index
					try{
						labelElement = subListElements.get(j).findElement(By.tagName("label"));
					}catch(NoSuchElementException e){
						continue;
					}		
					labelValue = labelElement.getAttribute("textContent").trim();
					labelValue = labelValue.replace(String.valueOf((char) 160), "");

					if(labelValue.equals(label)){
						// j is 0-based within the sublist, so one is added for the list item
						// itself and one to turn j into a position. Example: list item A has two
						// sublist entries and B has three. For B's second entry, finalIndex is 3
						// after A and j is 1, so 3 + 1 + 2 = 6. That matches the flattened rows A,
						// a1, a2, B, b1, b2.
						finalIndex += j+2; // number of li before list value + 1 (The value, not counted in the getListElements()) + the number of the subList value position
						return finalIndex;					
					}
				}
					
			}else if((hasSubList==true)){// count this list value and its sublist entries
				finalIndex = finalIndex +1; //The value, not counted in the getListElements()
				// Each unmatched list item adds itself plus every li of its sublist, so finalIndex
				// holds the number of flattened rows before the current list item.
				finalIndex += getSubListElements().get(i).findElements(By.tagName("li")).size();
			}
		}
		
		// did not find a label
		throw new NoSuchElementException("ERROR!  " + getName() + " does not have label '" + label + "'.");
	}

	
	private String getStatusIconValue(final WebElement webElement) {
		String returnValue = "";
		
		try {
			// Takes the first class that begins with "hp-status-", prefix included. The marker
			// class "hp-status" itself does not match because of the trailing hyphen. An empty
			// result means no icon or no such class.
			WebElement iconElement = webElement.findElement(By.className("hp-status"));
			for (String className : ElementUtil.getCSSClasses(iconElement)) {
				if (className.startsWith("hp-status-")){
					returnValue = className;
					break;
				}
			}
		} catch (NoSuchElementException dontCare) {
			// not all links have a status icon next to them
		}
		
		return returnValue;
	}
	
	/**
	 * Use this method to get the value associated with the specified label.
	 * 
	 * @param label - the label's value
	 * @return the value
	 */
	public String getValue(final String label) {
			// The wait result is not checked, so after 30 seconds without the fieldset the lookup
			// below runs anyway. The two-label overload does not wait at all.
			waitForFieldSet();
			return getValue(false, "", label);
	}
	
	/** This method waits for a fieldset to exist before we try using it
	 * 
	 * @return whether the fieldset was found within the timeout
	 */
	protected boolean waitForFieldSet(){
		boolean returnValue = true;
		int timeOutSeconds = 30;
		boolean itemFound = false;
		boolean done = false;
		int elapsedTime = 0;
		long startTime = System.nanoTime();

		// Polls exists() back to back, with no pause, until it reports true or 30 whole seconds
		// pass.
		while (!done) {
			try {
				if (exists())	{
					done = true;
					itemFound = true;
				}
			} catch (Exception dontCare) {
				//timed out trying to find the element, give the benefit of the doubt
			}
			if (itemFound) {
				// done is already true here, so continue ends the loop; the same pattern recurs in
				// the waits below.
				continue;
			}
			
			// Converting to SECONDS truncates, e.g. 29.9 s counts as 29, so the loop ends at the
			// first poll after 30 full seconds.
			elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
			if (elapsedTime >= timeOutSeconds) {
				done = true;
				break;
			}
		}
		
		if (!itemFound) {
			returnValue = false;
			Utility.log("** FAILURE:  fieldset not found");
		} 
	
	return returnValue;
	}
	
	/**
	 * Use this method to get the value associated with the specified label.
	 * 
	 * @param listLabel - the list value
	 * @param subListLabel - the sublist value
	 * @return the value
	 */
	public String getValue(final String listLabel, final String subListLabel) {
			return getValue(true, listLabel, subListLabel);
	}
	
	/**
	 * Inner method to get the value associated with the specified label.
	 * 
	 * @param hasSubList - if an item in a list has a sublist, then we need to set this value to true
	 * @param listLabel - the list value (used if hasSubList is true)
	 * @param label - the top level fieldset value or the sublist value (if hasSubList is true)
	 * @return the value
	 */
	public String getValue(final boolean hasSubList, final String listLabel, final String label) {		
		String returnValue = "";
		int retries = 0;
		int rowIndex = -1;

		if (isStubbed() == true) {
			returnValue = "VALUE";
			Utility.log("FieldSet::getValue === The fieldset's locator is currently stubbed out.  Returning value '" + returnValue + "' ===");
		} else {
			boolean done = false;
			while (done == false) {
				try {
					if(hasSubList==false){
						rowIndex = getIndexOfLabel(label);
					}
					else{
					    rowIndex = getIndexOfLabel(listLabel, label);
					}
					// The index comes from one DOM read and is applied to a fresh getRowElements()
					// list, so rows must not be added or removed between the two reads.
					WebElement rowElement = getRowElements().get(rowIndex - 1);
					String statusValue = getStatusIconValue(rowElement);
					if (statusValue.isEmpty() == false) {
						// A status icon is folded into the text, e.g. "[hp-status-ok] 42 GB".
						// Callers comparing plain values must allow for this prefix.
						returnValue = "[" + statusValue + "] ";
					}
					returnValue = returnValue + rowElement.findElement(By.className("hp-form-content")).getText().trim();
					done = true;
				} catch (StaleElementReferenceException se) {
					retries++;
					if (retries >= MAXRETRIES) {
						done = true;
						Utility.warning("ERROR!  StaleElementReference Exception - " + se.getMessage());
						se.printStackTrace();
						throw se;
					}
				}
			}
		}
		
		return returnValue;
	}

	/**
	 * Use this method to determine if the fieldset value associated with the specified label is a link.
	 * 
	 * @param label - the label's value
	 * @param text - the link's text
	 * @return the result
	 */
	public boolean isLink(final String label, final String text) {
		waitForFieldSet();
		return isLink(false, "", label, text, -1);
	}

	/**
	 * Use this method to determine if the fieldset value associated with the specified label is a link.
	 * 
	 * @param listLabel - the list's value
	 * @param subListLabel - the sublist's value
	 * @param text - the link's text
	 * @return the result
	 */
	public boolean isLink(final String listLabel, final String subListLabel, final String text) {
		return isLink(true, listLabel, subListLabel, text, -1);
	}

	
	/**
	 * Use this method to determine if the fieldset value associated with the specified label is a link.
	 * 
	 * @param label - the label's value
	 * @param linkIndex - the link's index (if there are multiple links in that location)
	 * @return the result
	 */
	public boolean isLink(final String label, final int linkIndex) {
		return isLink(false, "", label, "", linkIndex);
	}
	
	/**
	 * Use this method to determine if the fieldset value associated with the specified label is a link.
	 * 
	 * @param listLabel - the list's value
	 * @param subListLabel - the sublist's value
	 * @param linkIndex - the link's index (if there are multiple links in that location)
	 * @return the result
	 */
	public boolean isLink(final String listLabel, final String subListLabel, final int linkIndex) {
		return isLink(true, listLabel, subListLabel, "", linkIndex);
	}
	
	/**
	 * Inner method used to determine if the fieldset value associated with the specified label is a link.
	 * 
	 * @param hasSubList - whether the location is nested within a sublist
	 * @param listLabel - the list's value (used if hasSubList is true)
	 * @param label - the label's value or the sublist's value
	 * @param text - the link's text
	 * @param linkIndex - the link's index (if there are multiple links in that location)
	 * @return the result
	 */
	private boolean isLink(final boolean hasSubList, final String listLabel, final String label, final String text, final int linkIndex) {
		boolean returnValue = false;
		List<WebElement> elements = null;
		int retries = 0;
		int rowIndex = -1;

		if (isStubbed() == true) {
			Utility.log("FieldSet::isLink === The fieldset's locator is currently stubbed out.  Returning value '" + returnValue + "' ===");
		} else {
			boolean done = false;
			while (done == false) {
				try {
					if(hasSubList==false){
						rowIndex = getIndexOfLabel(label);
					}
					else{
					    rowIndex = getIndexOfLabel(listLabel, label);
					}
					WebElement rowElement = getRowElements().get(rowIndex - 1);
					
					// A non-empty text matches links by exact, case-sensitive visible text and
					// ignores linkIndex. An empty text switches to the 1-based linkIndex instead.
					if(!(text.equals(""))){
						elements = rowElement.findElements(By.cssSelector(".hp-form-content a"));	
					}else{
						if(linkIndex > 0 && linkIndex <= rowElement.findElements(By.cssSelector(".hp-form-content")).size()){
							// nth-of-type counts sibling elements by tag name, whatever their
							// class.
							elements = rowElement.findElements(By.cssSelector(".hp-form-content:nth-of-type("+ linkIndex +")"));
						} else if(linkIndex <= 0 || linkIndex > rowElement.findElements(By.cssSelector(".hp-form-content")).size()) {
								Utility.log("FieldSet::isLink === Invalid link index given.  Returning value '" + returnValue + "' ===");
								// An index outside 1 to the number of hp-form-content elements
								// returns false without any further lookups.
								return returnValue;
						}
	
					}
					if (elements.size() > 0) {
	
						if(!(text.equals(""))){
							for(int i=0; i<elements.size(); i++){
								
								if(text.equals(elements.get(i).getText())){
									returnValue = true;
									break;
								}
							}
						}else{
							// In index mode only the presence of an anchor inside the chosen
							// content element counts, not its text.
							List<WebElement> linkElements = elements.get(0).findElements(By.tagName("a"));
							if (linkElements.size() > 0) {
									returnValue = true;
							}else {
								returnValue = false;
							} 
						}
	
					}
					
					done = true;
				} catch (StaleElementReferenceException se) {
					retries++;
					if (retries >= MAXRETRIES) {
						done = true;
						Utility.warning("ERROR!  StaleElementReference Exception - " + se.getMessage());
						se.printStackTrace();
						throw se;
					}
				}
			}
		}
		
		return returnValue;
	}

	/**
	 * Use this method to click on a link associated with the specified label.
	 * 
	 * @param label - the link's label
	 * @param text - the link's text
	 */
	public void clickLink(final String label, final String text) {
		clickLink(false, "", label, text, -1);
	}
	
	/**
	 * Use this method to click on a link associated with the specified label.
	 * 
	 * @param listLabel - the list's value
	 * @param subListLabel - the sublist's value
	 * @param text - the link's text
	 */
	public void clickLink(final String listLabel, final String subListLabel, final String text) {
		clickLink(true, listLabel, subListLabel, text, -1);
	}

	
	/**
	 * Use this method to click on a link associated with the specified label.
	 * 
	 * @param label - the link's label
	 * @param linkIndex - the link's index (if there are multiple links in that location)
	 */
	public void clickLink(final String label, final int linkIndex) {
		clickLink(false, "", label, "", linkIndex);
	}
	
	/**
	 * Use this method to click on a link associated with the specified label.
	 * 
	 * @param listLabel - the list's value
	 * @param subListLabel - the sublist's value
	 * @param linkIndex - the link's index (if there are multiple links in that location)
	 */
	public void clickLink(final String listLabel, final String subListLabel, final int linkIndex) {
		clickLink(true, listLabel, subListLabel, "", linkIndex);
	}

	/**
	 * Inner method to click on a link associated with the specified label.
	 * 
	 * @param hasSubList - whether the location is nested within a sublist
	 * @param listLabel - the list's value (used if hasSubList is true)
	 * @param label - the label's value or the sublist's value
	 * @param text - the link's text
	 * @param linkIndex - the link's index (if there are multiple links in that location)
	 */
	private void clickLink(final boolean hasSubList, final String listLabel, final String label, final String text, final int linkIndex) {
		int retries = 0;
		List<WebElement> elements = null;
		int rowIndex = -1;
		boolean linkClicked = false;

		if (isStubbed() == true) {
			Utility.log("FieldSet::clickLink === The fieldset's locator is currently stubbed out.  The link will not be clicked ===");
		} else {
			boolean done = false;
			while (done == false) {
				try {
					if(hasSubList==false){
						rowIndex = getIndexOfLabel(label);
					}
					else{
					    rowIndex = getIndexOfLabel(listLabel, label);
					}
					WebElement rowElement = getRowElements().get(rowIndex - 1);
					
					if(!(text.equals(""))){
						elements = rowElement.findElements(By.cssSelector(".hp-form-content a"));	
					}else{
						if(linkIndex > 0 && linkIndex <= rowElement.findElements(By.cssSelector(".hp-form-content")).size()){
							elements = rowElement.findElements(By.cssSelector(".hp-form-content:nth-of-type("+ linkIndex +")"));
						} else if(linkIndex <= 0 || linkIndex > rowElement.findElements(By.cssSelector(".hp-form-content")).size()) {
								Utility.log("FieldSet::isLink === Invalid link index given. A link wil not be clicked. ===");
								return;
						}
	
					}
					if (elements.size() > 0) {
	
						if(!(text.equals(""))){
							for(int i=0; i<elements.size(); i++){
								
								if(text.equals(elements.get(i).getText())){
									// Internet Explorer gets a JavaScript click on the matched
									// anchor. Other browsers, and the index branch below, use the
									// native click.
									if(Globals.browser.getBrowserType().equals("INTERNET EXPLORER")){
									((JavascriptExecutor) Globals.browser.getDriver()).executeScript("arguments[0].click(true);", elements.get(i));
									}else{
										elements.get(i).click();
									}
									linkClicked = true;
									break;
								}
							}
						}else{
							if (elements.get(0).findElements(By.tagName("a")).size() > 0) {
								elements.get(0).findElements(By.tagName("a")).get(0).click();
								linkClicked = true;
							} 
						}
					}
					
					// A missing link is only logged. Callers get no exception and no return value
					// that tells them the click did not happen.
					if (linkClicked == false) {
						Utility.log("FieldSet::clickLink === Specified fieldset value is not a link, so it cannot be clicked. ===");
					}
					
					done = true;
				} catch (StaleElementReferenceException se) {
					retries++;
					if (retries >= MAXRETRIES) {
						done = true;
						Utility.warning("ERROR!  StaleElementReference Exception - " + se.getMessage());
						se.printStackTrace();
						throw se;
					}
				}
			}
		}
	}

	private void addStatusIconAndValue(List<String> values, final WebElement valueElement) {
		String statusValue = getStatusIconValue(valueElement);
		if (statusValue.isEmpty() == false) {
			values.add(statusValue);
		}
		
		values.add(valueElement.getText().trim());		
	}
	
	/**
	 * Adds the meter text first, then each "hp-value" or "hp-units" span of the legend row in
	 * document order. Returns false with values untouched when valueElement has no utilization
	 * meter.
	 */
	private boolean addUtilizationMeterValues(List<String> values, final WebElement valueElement, final WebElement legendRowElement) {
		boolean hasUtilizationMeter = false;
		
		try {
			valueElement.findElement(By.className("hp-utilization-meter"));
			hasUtilizationMeter = true;
			values.add(valueElement.getText().trim());
		
			List<WebElement> legendSpanElements = legendRowElement.findElements(By.tagName("span"));
			for (WebElement legendSpanElement : legendSpanElements) {
				String classAttr = legendSpanElement.getAttribute("class");
				// The class attribute must equal one of the two names exactly; a span carrying
				// extra classes is not collected.
				if (classAttr.equals("hp-value") || classAttr.equals("hp-units")) {
					values.add(legendSpanElement.getText().trim());
				}
			}
		} catch (NoSuchElementException dontCare) {	}
		
		return hasUtilizationMeter;
	}

	/**
	 * Use this method to get all values associated with the specified label.
	 * 
	 * @param label - the label's value
	 * @return the values
	 */
	public String[] getValues(final String label) {
		return getValues(false, "", label);
	}
	
	/**
	 * @param listLabel - the list's value
	 * @param subListLabel - the sublist's value
	 * @return the values
	 */
	public String[] getValues(final String listLabel, final String subListLabel) {
		return getValues(true, listLabel, subListLabel);
	}

	/**
	 * Inner method to get all values associated with the specified label.
	 *
	 * @param hasSubList - whether the location is nested within a sublist
	 * @param listLabel - the list's value (used if hasSubList is true)
	 * @param label - the label's value or the sublist's value
	 * @return the values
	 */
	public String[] getValues(final boolean hasSubList, final String listLabel, final String label) {
		ArrayList <String> returnValues = new ArrayList<String>();
		int rowIndex = -1;
		
		if (isStubbed() == true) {
			returnValues.add("VALUE");
			Utility.log("FieldSet::getValues === The fieldset's locator is currently stubbed out.  Returning values ['" + returnValues.get(0) + "'] ===");
		} else {
			if(hasSubList==false){
				rowIndex = getIndexOfLabel(label);
			}
			else{
			    rowIndex = getIndexOfLabel(listLabel, label);
			}
			
			List<WebElement> rowElements = getRowElements();
			WebElement rowElement = rowElements.get(rowIndex - 1);
			WebElement valueElement = rowElement.findElement(By.className("hp-form-content"));
			// Each new alert adds its status class (when present) and then its text, so the array
			// length varies. For example, one alert with an icon and one without give three
			// entries. Status classes appear bare here, unlike the bracketed prefix from getValue.
			List<WebElement> newAlertElements = valueElement.findElements(By.className("newalert"));
			if (newAlertElements.size() > 0) {
				for (WebElement newAlertElement : newAlertElements) {
					addStatusIconAndValue(returnValues, newAlertElement);
				}
			} else {
				boolean hasUtilizationMeter = false;
				// The utilization legend is read from the row after the value row. rowIndex is
				// 1-based, so get(rowIndex) is that next row, and the check keeps it from running
				// past the last row.
				if (rowIndex < rowElements.size()) {
					hasUtilizationMeter = addUtilizationMeterValues(returnValues, valueElement, rowElements.get(rowIndex));
				}
				if (hasUtilizationMeter == false) {
					addStatusIconAndValue(returnValues, valueElement);
				}
			}
		}
		
		String[] valuesArray = new String[returnValues.size()];
		return returnValues.toArray(valuesArray);
	}
	
	/**
	 * Use this method to get the number of rows in this fieldset.
	 * 
	 * @return the number of rows
	 */
	public int getRowCount() {
		int returnValue = 0;

		if (isStubbed() == true) {
			returnValue = 1;
			Utility.log("FieldSet::getRowCount === The fieldset's locator is currently stubbed out.  Returning value '" + returnValue + "' ===");
		} else {
			List<WebElement> rowElements = getRowElements();
			// Counts the flattened rows of every fieldset, so sublist entries are included.
			returnValue = rowElements.size();
		}
		
		return returnValue;
	}

	/**
	 * Use this method to get the title of this fieldset.
	 * 
	 * @return the title
	 */
	public String getTitle() {
		String returnValue = "";

		if (isStubbed() == true) {
			returnValue = "VALUE";
			Utility.log("FieldSet::getTitle === The fieldset's locator is currently stubbed out.  Returning value '" + returnValue + "' ===");
		} else {
			WebElement fieldsetElement = getWebElement();
			try {
				// Returns "" when the panel has no "header > h2".
				returnValue = fieldsetElement.findElement(By.cssSelector("header > h2")).getText();
			} catch (NoSuchElementException dontcare) {
				// does not have a title
			}
		}
		
		return returnValue;
		
	}
	
	
	public List<WebElement> getSubListAllElements() {
		return getSubListElements();
		 
	}
	
	
	/**
	 * Use this method to click on a fieldset.
	 */
	public void click() {
		if (isStubbed()) {
			Utility.log("=== This FieldSet locator is currently stubbed out. ===");
		} else {
			if (!exists()) {
				throw new NoSuchElementException("ERROR!  This " + getName() + " does not exist.  Locator: " + getLocator() + "  Label: " + label);
			}
			WebElement webElement = getWebElement();
			// in IE, move the cursor onto the element first
						if (Globals.browser.isIE()) {
							moveCursorTo();
						}
						// Fixed one-second pauses on both sides of the click. In IE the cursor is
						// moved onto the element first.
						Utility.sleep(1L, TimeUnit.SECONDS);
			webElement.click();
			Utility.sleep(1L, TimeUnit.SECONDS);
		}
	}


	/**
	 * Use this method to wait for a value of a fieldset element.
	 */
	public boolean waitForFieldSetValue(String label, String expectedValue, int timeOutSeconds) {	
		Utility.log("  Waiting for fieldset value of : " + label + " to become : " + expectedValue);
		boolean testResults = true;
		boolean itemFound = false;
		boolean done = false;
		int elapsedTime = 0;
		long startTime = System.nanoTime();
		String currentValue = "";
		// Each getValue call may itself wait up to 30 seconds for the fieldset, and the timeout is
		// checked only between reads, so the whole wait can run past timeOutSeconds. A timeout of
		// 0 still makes one comparison.
		String originalValue = getValue(label);

		while (!done) {
			currentValue = getValue(label);
			// Whole-value match, ignoring letter case.
			if (currentValue.equalsIgnoreCase(expectedValue)) {
			itemFound = true;
			done = true;
			Utility.log("  SUCCESS: fieldset value of : " + label + " is : " + expectedValue);
			}
			if (itemFound) {
			continue;
			}

			elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
			if (elapsedTime >= timeOutSeconds) {
			done = true;
			break;
			}
			// One-second pause between reads.
			Utility.sleep(1L, TimeUnit.SECONDS);
		}

		if (!itemFound) {
		testResults = false;
		Utility.log("  ** fieldset value of : " + label + " is NOT : " + expectedValue + ".  It is still: " + originalValue);
		}
		    
		return testResults;
	}
	/**
	 * Use this method to wait for a value of a fieldset element.
	 */
	public boolean waitForFieldSetValue(String label, String expectedValue) {	

		// Two-minute default.
		int timeOutSeconds = 120;
		return waitForFieldSetValue(label, expectedValue, timeOutSeconds);
	}

	/**
	 * Use this method to wait for a value of a fieldset element to contain the text specified by expectedValue.
	 */
	public boolean waitForFieldSetValueContains(String label, String expectedValue, int timeOutSeconds) {	
		
		Utility.log("Waiting for fieldset value of : " + label + " to become : " + expectedValue);
		boolean testResults = true;
		boolean itemFound = false;
		boolean done = false;
		long startTime = System.nanoTime();
		String currentValue = "";
		String originalValue = getValue(label);

		while (!done) {
			currentValue = getValue(label);
			// Case-sensitive substring match; an empty expectedValue matches on the first read.
			if (currentValue.contains(expectedValue)) {
				itemFound = true;
				done = true;
				Utility.log("SUCCESS: fieldset value of : " + label + " is : " + expectedValue);
			}
			if (itemFound) {
				continue;
			}
			int elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
			if (elapsedTime >= timeOutSeconds) {
				done = true;
				break;
			}
			Utility.sleep(1L, TimeUnit.SECONDS);
		}

		if (!itemFound) {
			testResults = false;
			Utility.log("** fieldset value of : " + label + " is NOT : " + expectedValue + ".  It is still: " + originalValue);
		}
		    
		return testResults;
	}
	
	
public boolean waitForFieldSetValue(String label, int timeOutSeconds) {	
		
String blankCharacter = null;
		try {
			blankCharacter = new String("\u2014".getBytes("UTF-8"), "UTF-8");
		} catch (Exception dontCare) {
		}
		Utility.log("  Waiting for fieldset value of : " + label + " to change from blank value '--')");
boolean testResults = true;
	boolean itemFound = false;
	boolean done = false;
	String currentValue = "";
	int elapsedTime = 0;
	long startTime = System.nanoTime();
	Utility.log("  FieldSetPerformance::waitForFieldSetValue");

	// No pause between reads here, unlike the equality and contains waits.
	while (!done) {
		currentValue = getValue(label);
		if (!currentValue.equalsIgnoreCase(blankCharacter)) {
			itemFound = true;
			done = true;
			Utility.log("  SUCCESS: fieldset value of : " + label + " is no longer " + blankCharacter + ".  It is now: " + currentValue);
		}
		if (itemFound) {
			continue;
		}

		elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
		if (elapsedTime >= timeOutSeconds) {
			done = true;
			break;
		}
	}

	if (!itemFound) {
	testResults = false;
	Utility.log("  ** FAILURE:  fieldset value of : " + label + " is still the blank character.  It has not updated");
	}
	// elapsedTime is updated only after a failed read, so a value found on the first read logs 0.
	Utility.log("  waitForFieldSetValue took " + elapsedTime);
	    
	return testResults;
}

	
	/**
	 * Use this method to wait for a value of a fieldset element to change to a different value.
	 */
	public boolean waitForFieldSetValueChangeFrom(String label, String currentValue, int timeOutSeconds) {	
		Utility.log("Waiting for fieldset value of : " + label + " to change from value '" + currentValue);
		boolean testResults = true;
		boolean itemFound = false;
		boolean done = false;
		int elapsedTime = 0;
		long startTime = System.nanoTime();
		Utility.log("FieldSetPerformance::waitForFieldSetValue");

		while (!done) {
			String newValue = getValue(label);
			// Any difference other than letter case ends the wait. Reads are repeated with no
			// pause.
			if (!newValue.equalsIgnoreCase(currentValue)) {
				itemFound = true;
				done = true;
				Utility.log("SUCCESS: fieldset value of : " + label + " is no longer " + currentValue);
			}
			if (itemFound) {
				continue;
			}

			elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
			if (elapsedTime >= timeOutSeconds) {
				done = true;
				break;
			}
		}

		if (!itemFound) {
			testResults = false;
			Utility.log("** fieldset value of : " + label + " is still the original value.  It has not updated");
		}
		Utility.log("waitForFieldSetValue took " + elapsedTime);
		    
		return testResults;
	}
	
	/**
	 * Use this method to wait for a value of a fieldset element.
	 */
	public boolean waitForFieldSetContainsValue(String label, String expectedValue, int timeOutSeconds) {	
		Utility.log("Waiting for fieldset value of : " + label + " to become : " + expectedValue);
		boolean testResults = true;
		boolean itemFound = false;
		boolean done = false;
		long startTime = System.nanoTime();
		String currentValue = "";
		String originalValue = getValue(label);

		while (!done) {
			currentValue = getValue(label);
			if (currentValue.contains(expectedValue)) {
				itemFound = true;
				done = true;
				Utility.log("SUCCESS: fieldset value of : " + label + " is : " + expectedValue);
			}
			if (itemFound) {
				continue;
			}
			int elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
			if (elapsedTime >= timeOutSeconds) {
				done = true;
				break;
			}
			Utility.sleep(1L, TimeUnit.SECONDS);
		}

		if (!itemFound) {
			testResults = false;
			Utility.log("** FAILURE: fieldset value of : " + label + " does not contain : " + expectedValue + ".  It is still: " + originalValue);
		}
		    
		return testResults;
	}

	public boolean waitForLink(String label, int timeOutSeconds) {	
		Utility.log("Waiting for fieldset : " + label + " to become a link");
		boolean testResults = true;
		boolean itemFound = false;
		boolean done = false;
		long startTime = System.nanoTime();
		String stringValue = getValue(label);
		
		while (!done) {
			stringValue = getValue(label).replaceFirst("^\\[hp-status-[^\\]]*\\] ", "");
			// The row counts as a link once an anchor in it has visible text equal to the row's
			// current value as getValue returns it, without any bracketed status prefix.
			if (isLink(label, stringValue)) {
				itemFound = true;
				done = true;
				Utility.log("SUCCESS: fieldset  : " + label + " is now a link with: " + stringValue);
			}
			if (itemFound) {
				continue;
			}
			int elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
			if (elapsedTime >= timeOutSeconds) {
				done = true;
				break;
			}
			Utility.sleep(1L, TimeUnit.SECONDS);
		}

		if (!itemFound) {
			testResults = false;
			Utility.log("** FAILURE:  fieldset  : " + label + " is still not a link.  It is still: " + stringValue);
		}
		
		return testResults;
	}
}
