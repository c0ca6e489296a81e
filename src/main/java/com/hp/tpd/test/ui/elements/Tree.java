/*
 * Reads and drives a tree grid in the browser page through Selenium WebDriver, using two
 * JavaScript snippets that each evaluate to an element id: one for the element holding the tree
 * rows and one for the element holding its column headings. Most operations first check whether
 * either snippet contains "STUBBED" and, if so, log and return a fixed default without touching
 * the page. Otherwise they wait for the tree through exists(), run the tree snippet, find the
 * element by that id and walk its rows. Name-based methods walk elements with class x-grid-row and
 * match their trimmed text case-insensitively. Index-based methods walk tr elements and count only
 * those whose classed cells equal the heading count, which gives 1-based row indexes. Most walks
 * start over from the script call when a StaleElementReferenceException occurs, and give up by
 * rethrowing after MAXRETRIES failures.
 */
package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

/**
 * Keeps no WebElement between calls, only the two query strings, so every method finds the tree
 * again from scratch through Globals.browser.driver. A re-rendered page therefore never leaves
 * this object holding dead element references.
 */
public class Tree {

	/**
	 * Script run through JavascriptExecutor whose result is cast to String and passed to By.id, so
	 * it must evaluate to the id of the element that contains the rows. It is also the marker
	 * checked for "STUBBED" before any page access.
	 */
	private String treeQuery;
	/**
	 * Script that must evaluate to the id of the element containing x-column-header elements. The
	 * number of those headers sets the cell count a tr must have to count as a row in the
	 * index-based methods.
	 */
	private String headingsQuery;
	/**
	 * Counts failed attempts, not total attempts: the fifth StaleElementReferenceException in one
	 * call is rethrown. Four stale failures followed by a success still return normally.
	 */
	private final int MAXRETRIES = 5;
	
	/* Constructors */
			
	/**
	 * Creates a tree located by JavaScript queries.
	 * Queries that are not stubbed and do not start with "return" get "return " prefixed,
	 * so that the script yields the element id.
	 * @param treeviewQueryValue - JavaScript query returning the id of the tree element
	 * @param headingsQueryValue - JavaScript query returning the id of the headings element
	 */
	public Tree(String treeviewQueryValue, String headingsQueryValue) {
		// The test is a plain case-sensitive substring and prefix check, and a null argument
		// throws NullPointerException here. Stubbed queries are stored unchanged so that the
		// "STUBBED" marker stays visible to every later check.
		if (!(treeviewQueryValue.contains("STUBBED")) && (!(treeviewQueryValue.startsWith("return")))){
			treeviewQueryValue = "return " + treeviewQueryValue;
		}
		if (!(headingsQueryValue.contains("STUBBED")) && (!(headingsQueryValue.startsWith("return")))){
			headingsQueryValue = "return " + headingsQueryValue;
		}	
		// The scripts are stored once and run again on every call, so the id they return may
		// differ from call to call without affecting this object.
		this.treeQuery = treeviewQueryValue;
		this.headingsQuery = headingsQueryValue;
	
	}	
	
	/**
	 * Returns the stored script, including any "return " prefix added by the constructor.
	 */
	public String getTreeQuery() {
		return treeQuery;
	}

	public String getHeadingQuery() {
		return headingsQuery;
	}
	
	/**
	 * Counts every x-grid-row element inside the tree element, leaf and non-leaf alike, as present
	 * in the DOM when the script runs. Returns 0 when stubbed. When the tree never appears it
	 * throws java.util.NoSuchElementException, which is the imported class and not the Selenium
	 * exception of the same simple name.
	 */
	public int getItemCount() {
		
		int returnValue = 0;
		int headingCount = 0;
		int rowCount = 0;
		int columnCount = 0;
		int retries = 0;
		boolean done = false;
		final WebDriver webDr = Globals.browser.driver;
		String id = "";
		int nodeCount = 0;
				
		// Either query being stubbed is enough to skip the page entirely, even though this method
		// only uses the tree query.
		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			Utility.log("=== The tree's query is currently stubbed out.  Returning value '" + returnValue + "' ===");
		} else {
			// exists() can block for up to Globals.ELEMENTTIMEOUT seconds before the false branch
			// throws.
			if (exists()) {		
				while (!done) {
					try {
						// The id is fetched again on every attempt, so a retry after a stale
						// reference picks up a tree element that was replaced with a new id.
						id = (String)((JavascriptExecutor) webDr).executeScript(treeQuery);					
						final WebElement tableElement = webDr.findElement(By.id(id));		
					    List<WebElement> rowElements = tableElement.findElements(By.className("x-grid-row"));			    
					    rowCount = rowElements.size();	
					    nodeCount = rowCount;
					    done = true;
					} catch (StaleElementReferenceException e) {
						// Only failures advance the counter. A successful pass sets done and
						// leaves the loop no matter how many retries came before it.
						retries++;
						if (retries == MAXRETRIES) {
							done = true;
							Utility.warning("ERROR!  StaleElementReference Exception when using Tree.getNodeItemCount() - " + e.getMessage());
							e.printStackTrace();
							// The same exception is rethrown after logging, so the caller sees the
							// original StaleElementReferenceException and its stack.
							throw e;
						}
					}
				}					
			} else {
				throw new NoSuchElementException("Tree.getNodeItemCount() -- The tree does not exist.");
			}
		}
		return nodeCount;
		
	}
	
	/**
	 * Returns the names of all rows in DOM order, as cleaned text. When stubbed the result is null
	 * rather than an empty array, while a tree with no named rows gives a zero-length array.
	 */
	public String[] getItemList() {
		
		int returnValue = 0;
		int headingCount = 0;
		int rowCount = 0;
		int columnCount = 0;
		int retries = 0;
		boolean done = false;
		final WebDriver webDr = Globals.browser.driver;
		String id = "";
		int nodeCount = 0;
		String[] returnList = null;
		String nodeName = "";
		ArrayList<String> tempList = new ArrayList<String>();	
				
		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			Utility.log("=== The tree's query is currently stubbed out.  Returning value '" + returnValue + "' ===");
		} else {
			if (exists()) {		
				while (!done) {
					try {
						id = (String)((JavascriptExecutor) webDr).executeScript(treeQuery);					
						final WebElement tableElement = webDr.findElement(By.id(id));		
					    List<WebElement> rowElements = tableElement.findElements(By.className("x-grid-row"));			    
					    rowCount = rowElements.size();	
					    // Clearing is needed because a stale reference can strike partway through
					    // the loop. Without it, names gathered by the failed attempt would be
					    // repeated by the retry.
					    tempList.clear();
					    for (int i = 0; i < rowCount; i++) {
					    	nodeName = rowElements.get(i).getText();
					    	// Newlines are removed without inserting a space, so multi-line row
					    	// text such as "Folder\nA" becomes "FolderA" before trimming.
					    	nodeName = nodeName.replace("\n", "");
					    	nodeName = nodeName.trim();
					    	// Rows whose text is empty or only whitespace are dropped, so the
					    	// array can be shorter than getItemCount().
					    	if (nodeName.length() > 0) {
					    		tempList.add(nodeName);
					    	}
					    }		    
					    // The array is sized to the kept names, so its length equals the number of
					    // non-empty rows found in the last, successful attempt.
					    returnList = new String[tempList.size()];
					    for (int i = 0; i < tempList.size(); i++) {
					    	returnList[i] = tempList.get(i);
					    }	    
					    
					    done = true;
					} catch (StaleElementReferenceException e) {
						retries++;
						if (retries == MAXRETRIES) {
							done = true;
							Utility.warning("ERROR!  StaleElementReference Exception when using Tree.getNodeItemCount() - " + e.getMessage());
							e.printStackTrace();
							throw e;
						}
					}
				}					
			} else {
				throw new NoSuchElementException("Tree.getNodeItemCount() -- The tree does not exist.");
			}
		}
		return returnList;
		
	}	
	
	/**
	 * Finds the first row whose cleaned text equals treeNodeName, ignoring case, and returns the
	 * names of the leaf rows that follow it up to the first non-leaf row. For rows A, a1 (leaf),
	 * a2 (leaf), B the sublist of "a" is {"a1", "a2"}. With no matching row it returns a
	 * zero-length array, and when stubbed it returns null.
	 */
	public String[] getItemSubList(String treeNodeName) {
		
		int returnValue = 0;
		int headingCount = 0;
		int rowCount = 0;
		int columnCount = 0;
		int retries = 0;
		boolean done = false;
		final WebDriver webDr = Globals.browser.driver;
		String id = "";
		int nodeCount = 0;
		String[] returnList = null;
		String nodeName = "";
		ArrayList<String> tempList = new ArrayList<String>();	
				
		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			Utility.log("=== The tree's query is currently stubbed out.  Returning value '" + returnValue + "' ===");
		} else {
			if (exists()) {		
				while (!done) {
					try {
						id = (String)((JavascriptExecutor) webDr).executeScript(treeQuery);					
						final WebElement tableElement = webDr.findElement(By.id(id));		
					    List<WebElement> rowElements = tableElement.findElements(By.className("x-grid-row"));			    
					    rowCount = rowElements.size();	
					    tempList.clear();
					    for (int i = 0; i < rowCount; i++) {
					    	nodeName = rowElements.get(i).getText();
					    	nodeName = nodeName.replace("\n", "");
					    	nodeName = nodeName.trim();
					    	// Leaf and non-leaf rows alike can match here. Only the first match is
					    	// used because the outer loop breaks after handling it.
					    	if (nodeName.equalsIgnoreCase(treeNodeName)) {
					    		// collect the leaf rows that directly follow the matching node
					    		for (int j = (i + 1); j < rowCount; j++) {
					    			String nodeLeafClassName = rowElements.get(j).getAttribute("class");
					    			// The leaf test reads the row's "class" attribute and looks
					    			// for the substring x-grid-tree-node-leaf.
					    			if (nodeLeafClassName.contains("x-grid-tree-node-leaf")) {
										 String nodeLeafName = rowElements.get(j).getText();								
										 nodeLeafName = nodeLeafName.replace("\n", "");
										 nodeLeafName = nodeLeafName.trim();
										 if (nodeLeafName.length() > 0) {
											 tempList.add(nodeLeafName);
										 }
					    			} else {
					    				// Any non-leaf row, such as the next sibling node or a
					    				// nested child node, ends the collection. Leaves that sit
					    				// below a nested child node are therefore not included.
					    				break;
					    			}
					    		}
					    		break;
					    	}
					    }		    
					    returnList = new String[tempList.size()];
					    for (int i = 0; i < tempList.size(); i++) {
					    	returnList[i] = tempList.get(i);
					    }	    
					    					    
					    done = true;
					} catch (StaleElementReferenceException e) {
						retries++;
						if (retries == MAXRETRIES) {
							done = true;
							Utility.warning("ERROR!  StaleElementReference Exception when using Tree.getNodeItemCount() - " + e.getMessage());
							e.printStackTrace();
							throw e;
						}
					}
				}					
			} else {
				throw new NoSuchElementException("Tree.getNodeItemCount() -- The tree does not exist.");
			}
		}
		return returnList;
		
	}		
	
	/**
	 * Looks for the first non-leaf row whose cleaned text equals treeNodeName, ignoring case, and
	 * clicks its expander through expand(int) only if isExpanded reports it closed. Leaf rows with
	 * the same text are skipped. If no row matches, the call does nothing and raises no error.
	 */
	public void expand(String treeNodeName) {
		
		int returnValue = 0;
		int headingCount = 0;
		int rowCount = 0;
		int columnCount = 0;
		int retries = 0;
		boolean done = false;
		final WebDriver webDr = Globals.browser.driver;
		String id = "";
				
		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			Utility.log("=== The tree's  query is currently stubbed out.  Returning value '" + returnValue + "' ===");
		} else {
			if (exists()) {		
				while (!done) {
					try {
						id = (String)((JavascriptExecutor) webDr).executeScript(treeQuery);					
						final WebElement tableElement = webDr.findElement(By.id(id));		
					    List<WebElement> rowElements = tableElement.findElements(By.className("x-grid-row"));			    
					    rowCount = rowElements.size();	
					    for (int i = 0; i < rowCount; i++) {
					    	String nodeLeafClassName = rowElements.get(i).getAttribute("class");
					    	if (!nodeLeafClassName.contains("x-grid-tree-node-leaf")) {
							    String nodeName = rowElements.get(i).getText();
							    nodeName = nodeName.replace("\n", "");
							    nodeName = nodeName.trim();
							    if (nodeName.equalsIgnoreCase(treeNodeName)) {
							    	// The position of this row among x-grid-row elements, made
							    	// 1-based, is passed to the index-based overloads. Those
							    	// overloads count tr rows whose classed cell count matches the
							    	// headings.
							    	boolean isExpanded = isExpanded(i + 1);
							    	if (!isExpanded) {
							    		Utility.sleep(1, TimeUnit.SECONDS);
							    		expand(i + 1);
						    		}
							    	break;
							    }
					    	}
					    }

					    // Reaching here after a match or after scanning every row both count as
					    // success, so no retry follows a missing name.
					    done = true;
					} catch (StaleElementReferenceException e) {
						retries++;
						if (retries == MAXRETRIES) {
							done = true;
							Utility.warning("ERROR!  StaleElementReference Exception when using Tree::expand - " + e.getMessage());
							e.printStackTrace();
							throw e;
						}
					}
				}					
			} else {
				throw new NoSuchElementException("Tree::expand -- The tree does not exist.");
			}
		}		
	}		
	
	/**
	 * Visits every non-leaf row that is not reported expanded and expands it. The row list is read
	 * again after each expansion, so nodes revealed by that expansion are visited later in the
	 * same pass.
	 */
	public void expandAll() {
		
		int returnValue = 0;
		int headingCount = 0;
		int rowCount = 0;
		int columnCount = 0;
		int retries = 0;
		boolean done = false;
		final WebDriver webDr = Globals.browser.driver;
		String id = "";
				
		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			Utility.log("=== The tree's query is currently stubbed out.  Returning value '" + returnValue + "' ===");
		} else {
			if (exists()) {		
				while (!done) {
					try {
						id = (String)((JavascriptExecutor) webDr).executeScript(treeQuery);					
						final WebElement tableElement = webDr.findElement(By.id(id));		
					    List<WebElement> rowElements = tableElement.findElements(By.className("x-grid-row"));			    
					    rowCount = rowElements.size();	
					    for (int i = 0; i < rowCount; i++) {
					    	String nodeLeafClassName = rowElements.get(i).getAttribute("class");
					    	if (!nodeLeafClassName.contains("x-grid-tree-node-leaf")) {
							    // Expansion state is checked through the index-based isExpanded,
							    // which reruns exists(), getColumnCount() and a full tr scan for
							    // every non-leaf row.
							    if (!isExpanded(i + 1)) {
							    	expand(i + 1);
							    	Utility.sleep(1, TimeUnit.SECONDS);					    		
					    			// The loop bound is rowCount, which is updated here. With 2
					    			// rows where expanding the first adds 3 children, rowCount
					    			// becomes 5 and the loop goes on at index 1, now the first
					    			// child.
					    			rowElements = tableElement.findElements(By.className("x-grid-row"));									    			  
				     			rowCount = rowElements.size();												    				    			
							    }
					    	}
					    }		     						    						    
					    done = true;
					} catch (StaleElementReferenceException e) {
						retries++;
						if (retries == MAXRETRIES) {
							done = true;
							Utility.warning("ERROR!  StaleElementReference Exception when using Tree.expandAll() - " + e.getMessage());
							e.printStackTrace();
							throw e;
						}
					}
				}					
			} else {
				throw new NoSuchElementException("Tree::expandAll -- The tree does not exist.");
			}
		}		
	}	

	/**
	 * Requires the row at the 1-based index to be expandable, and otherwise throws
	 * java.util.NoSuchElementException. It clicks the row's expander only when the row reports
	 * expanded, so a closed row is left as it is.
	 */
	public void collapse(int rowIndex) {

		String className = "";
		int rowCount = 0;
		int columnCount = 0;
		int validRowCount = 0;
		int validColumnCount = 0;
		int retries = 0;
		boolean done = false;
		boolean found = false;
		final WebDriver webDr = Globals.browser.driver;
				
		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			Utility.log("Tree::isRowExpandable === The tree's tree query is currently stubbed out. ===");
		} else {
			if (exists()) {					
				while (!done) {
					try {
						// isRowExpandable runs its own exists() wait and its own retry loop before
						// this scan starts.
						if (isRowExpandable(rowIndex)) {
							validColumnCount = getColumnCount();
							String id = (String)((JavascriptExecutor) webDr).executeScript(treeQuery);
							final WebElement tableElement = webDr.findElement(By.id(id));		
						    // The tr list includes rows of other shapes. Only rows with as many
						    // classed cells as there are headings advance validRowCount.
						    List<WebElement> rowElements = tableElement.findElements(By.tagName("tr"));			    
						    rowCount = rowElements.size();						   
						    validRowCount = 0;
						    for (int i = 0; i < rowCount; i++) {
						    	List<WebElement> columns = rowElements.get(i).findElements(By.tagName("td"));
						    	columnCount = getActualColumnCount(rowElements.get(i));
						    	if (columnCount == validColumnCount) {
							    	validRowCount++;
							    	if (validRowCount == rowIndex) {
							    		// isExpanded receives i + 1, the 1-based position of this
							    		// tr among all tr elements, while the match above uses
							    		// validRowCount.
							    		boolean isExpanded = isExpanded(i + 1);
								    	if (isExpanded) {	
								    		WebElement div = columns.get(0).findElement(By.tagName("div"));							    		
									     	List<WebElement> images = div.findElements(By.tagName("img"));
									      	for (int j = 0; j < images.size(); j++) {
									      		className = images.get(j).getAttribute("className");
									      		// The first img in the first div of the first cell
									      		// whose className contains x-tree-expander is
									      		// clicked. Setting j and i to their bounds ends both
									      		// loops after that single click.
									      		if (className.contains("x-tree-expander")) {
									      			images.get(j).click();							      				
									      			found = true;	
									      			j = images.size();
									      			i = rowCount;									      			
									      		}
									      	}		
								    	}	
							    	}						    		
						    	}
						    }
							done = true;
						} else {
							// This exception is not a StaleElementReferenceException, so the catch
							// below lets it pass and the retry loop ends at once.
							throw new NoSuchElementException("Tree::collapse -- The row is not expandable.");
						}	
					} catch (StaleElementReferenceException e) {
						retries++;
						if (retries == MAXRETRIES) {
							done = true;
							Utility.warning("ERROR!  StaleElementReference Exception when using Tree.collapse() - " + e.getMessage());
							e.printStackTrace();
							throw e;
						}
					}
				}
			} else {
				throw new NoSuchElementException("Tree::collapse -- The tree does not exist.");
			}		
		}		
	}		
	
	/**
	 * Mirrors expand(String). The first non-leaf row whose cleaned text matches is clicked only
	 * when it reports expanded, and a closed row or a missing name leaves the tree unchanged.
	 */
	public void collapse(String treeNodeName) {
		
		int returnValue = 0;
		int headingCount = 0;
		int rowCount = 0;
		int columnCount = 0;
		int retries = 0;
		boolean done = false;
		final WebDriver webDr = Globals.browser.driver;
		String id = "";
				
		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			Utility.log("=== The tree's query is currently stubbed out.  Returning value '" + returnValue + "' ===");
		} else {
			if (exists()) {		
				while (!done) {
					try {
						id = (String)((JavascriptExecutor) webDr).executeScript(treeQuery);					
						final WebElement tableElement = webDr.findElement(By.id(id));		
					    List<WebElement> rowElements = tableElement.findElements(By.className("x-grid-row"));			    
					    rowCount = rowElements.size();	
					    for (int i = 0; i < rowCount; i++) {
					    	String nodeLeafClassName = rowElements.get(i).getAttribute("class");
					    	if (!nodeLeafClassName.contains("x-grid-tree-node-leaf")) {
							    String nodeName = rowElements.get(i).getText();
							    nodeName = nodeName.replace("\n", "");
							    nodeName = nodeName.trim();
							    if (nodeName.equalsIgnoreCase(treeNodeName)) {
							    	boolean isExpanded = isExpanded(i + 1);	
								    // Toggling through expand(int) depends on isRowExpandable
								    // agreeing that this row is not a leaf. Otherwise expand(int)
								    // throws java.util.NoSuchElementException out of this loop.
								    if (isExpanded) {					
					    			    Utility.sleep(1, TimeUnit.SECONDS);
					    			    // clicking the expander again toggles the node closed
							    		expand(i + 1);          										    		
					    			}
							    	break;
							    }
					     	}
					    }		     						    						    
					    done = true;
					} catch (StaleElementReferenceException e) {
						retries++;
						if (retries == MAXRETRIES) {
							done = true;
							Utility.warning("ERROR!  StaleElementReference Exception when using Tree.collape() - " + e.getMessage());
							e.printStackTrace();
							throw e;
						}
					}
				}					
			} else {
				throw new NoSuchElementException("Tree::collapseAll -- The tree does not exist.");
			}
		}		
	}		

	/**
	 * Closes every non-leaf row that reports expanded, pausing one second before and after each
	 * click. The row list and its count are read again after every click, so the loop bound
	 * follows the rows that disappear.
	 */
	public void collapseAll() {
		
		int returnValue = 0;
		int headingCount = 0;
		int rowCount = 0;
		int columnCount = 0;
		int retries = 0;
		boolean done = false;
		final WebDriver webDr = Globals.browser.driver;
		String id = "";
				
		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			Utility.log("=== The tree's query is currently stubbed out.  Returning value '" + returnValue + "' ===");
		} else {
			if (exists()) {		
				while (!done) {
					try {
						id = (String)((JavascriptExecutor) webDr).executeScript(treeQuery);					
						final WebElement tableElement = webDr.findElement(By.id(id));		
					    List<WebElement> rowElements = tableElement.findElements(By.className("x-grid-row"));			    
					    rowCount = rowElements.size();	
					    for (int i = 0; i < rowCount; i++) {
					    	String nodeLeafClassName = rowElements.get(i).getAttribute("class");
					    	if (!nodeLeafClassName.contains("x-grid-tree-node-leaf")) {
					    		boolean isExpanded = isExpanded(i + 1);	
							    if (isExpanded) {					
				    			    Utility.sleep(1, TimeUnit.SECONDS);
						    		expand(i + 1);
								    Utility.sleep(1, TimeUnit.SECONDS);					    		
						    		// After a collapse the row list shrinks. For example, 5 rows
						    		// with the first node holding 3 children become 2, and the
						    		// next index checked is 1, now the following sibling node.
						    		rowElements = tableElement.findElements(By.className("x-grid-row"));									    			  
					     			rowCount = rowElements.size();												    				    			
				    			}
					    	}
					    }		     						    						    
					    done = true;
					} catch (StaleElementReferenceException e) {
						retries++;
						if (retries == MAXRETRIES) {
							done = true;
							Utility.warning("ERROR!  StaleElementReference Exception when using Tree.collapseAll() - " + e.getMessage());
							e.printStackTrace();
							throw e;
						}
					}
				}					
			} else {
				throw new NoSuchElementException("Tree::collapseAll -- The tree does not exist.");
			}
		}		
	}	
		
	/**
	 * getRowCount - To get the row count of the tree.
	 * Only rows whose cell count matches the heading count are counted.
	 * @return int - number of rows
	 * 
	 */	
	public int getRowCount() {
		// Starts at zero and is reset inside the try, so a retried attempt does not add to the
		// count from a failed one.
		int returnValue = 0;
		int headingCount = 0;
		int rowCount = 0;
		int columnCount = 0;
		int retries = 0;
		boolean done = false;
		final WebDriver webDr = Globals.browser.driver;
		String id = "";
				
		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			Utility.log("=== The table's table query is currently stubbed out.  Returning value '" + returnValue + "' ===");
		} else {
			if (exists()) {		
				while (!done) {
					try {
						id = (String)((JavascriptExecutor) webDr).executeScript(treeQuery);					
						final WebElement tableElement = webDr.findElement(By.id(id));
						// The heading count is read inside the try, so a stale reference raised
						// while counting headings is retried too.
						headingCount = getHeadingCount();
					    List<WebElement> rowElements = tableElement.findElements(By.tagName("tr"));			    
					    rowCount = rowElements.size();			    
					    returnValue = 0;
					    for (int i = 0; i < rowCount; i++) {
						    final WebElement row = rowElements.get(i);
						    List<WebElement> columns = row.findElements(By.tagName("td"));
						    columnCount = getActualColumnCount(row);
						    // With 3 headings and tr rows holding 3, 3, 1 and 3 classed cells the
						    // result is 3. Header rows or nested rows of another shape are left
						    // out.
						    if (columnCount == headingCount) {
						    	returnValue++;
						    }
					    }
					    done = true;
					} catch (StaleElementReferenceException e) {
						retries++;
						if (retries == MAXRETRIES) {
							done = true;
							Utility.warning("ERROR!  StaleElementReference Exception when using Table.getRowCount() - " + e.getMessage());
							e.printStackTrace();
							throw e;
						}
					}
				}					
			} else {
				throw new NoSuchElementException("Table::getRowCount -- The table does not exist.");
			}
		}
		return returnValue;
	}

	/**
	 * getActualColumnCount - Counts the cells of a row that have a class name
	 * @param row is the row to check
	 * @return int - number of columns
	 * 
	 */
	private int getActualColumnCount(WebElement row) {

		int returnValue = 0;
		// Each call costs one findElements plus one getAttribute per cell, so the index-based
		// scans make roughly rows times cells browser calls.
		List<WebElement> columns = row.findElements(By.tagName("td"));
		for (int i = 0; i < columns.size(); i++) {
			String className = columns.get(i).getAttribute("className");
			// cells without a class name are not counted
			if (className.length() > 0) {
				returnValue++;
			}
		}
		return returnValue;
	}	 
	
	/**
	 * getColumnCount - To get the column count of the tree, taken from the headings
	 * @return int - number of columns
	 * 
	 */
	public int getColumnCount() {

		int returnValue = 0;
		// A stubbed query gives 1 rather than 0, so callers that size arrays from this count still
		// get one slot.
		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			returnValue = 1;
			Utility.log("Table::getColumnCount === The table's table query is currently stubbed out.  Returning value '" + returnValue + "' ===");
		} else if (exists()) {
			// Only the initial wait is done here. getHeadingCount has no retry of its own, so a
			// stale reference there goes to the caller.
			returnValue = getHeadingCount();
		} else {
			throw new NoSuchElementException("Table::getColumnCount -- The table does not exist.");
		}
		
		return returnValue;
	}
	
	/**
	 * getCellData - To get the text contained in a cell
	 * @param rowIndex - 1-based row index
	 * @param columnIndex - 1-based column index
	 * @return text - contents of cell
	 * 
	 */
	public String getCellData(int rowIndex, int columnIndex) {

		// The cast relies on getData having stored a String for the requested cell.
		return (String) getData(rowIndex, columnIndex);
	}
	   
    /**
     * getData - Get data contained in cell
     * @param rowIndex
     * @param columnIndex
     * @return text contained in cell
     */
    private Object getData(int rowIndex, int columnIndex) {
    	
        boolean isCheckBox = false;

		String temp = "";
		int rowCount = 0;
		int columnCount = 0;
		int validRowCount = 0;
		// Runs before the stub check. It handles the stubbed case itself and otherwise waits
		// through exists() once before the loop.
		int validColumnCount = getColumnCount();
		int retries = 0;
		boolean done = false;
		Object returnValue = new Object();
		final WebDriver webDr = Globals.browser.driver;

		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			returnValue = new String("");
			Utility.log("Table::getData === The table's table query is currently stubbed out.  Returning an empty object. ===");
		} else {
			if (exists()) {
				while (!done) {
					try {
					    String id = (String)((JavascriptExecutor) webDr).executeScript(treeQuery);					
						final WebElement tableElement = webDr.findElement(By.id(id));		
					    List<WebElement> rowElements = tableElement.findElements(By.tagName("tr"));			    
					    rowCount = rowElements.size();		
					    validRowCount = 0;
					    for (int i = 0; i < rowCount; i++) {
						    final WebElement row = rowElements.get(i);
						    List<WebElement> columnElements = row.findElements(By.tagName("td"));
						    columnCount = getActualColumnCount(row);
						    if (columnCount == validColumnCount) {
							    validRowCount++;
							    if (rowIndex == validRowCount) {
							    	// columnIndex is 1-based over all td elements of the row,
							    	// including cells without a class that getActualColumnCount
							    	// skips. An index past the end throws
							    	// IndexOutOfBoundsException, which the retry catch does not
							    	// handle.
							    	final WebElement column = columnElements.get(columnIndex - 1);
								    temp = column.getText().trim();
								    // The trimmed text only decides whether the cell is blank. A
								    // non-blank cell is returned as the untrimmed text from a
								    // second getText call.
								    if (temp.equals("")) {
								    	// blank cell
								    	returnValue = new String("");	
								    } else {
								    	// return the text
								    	returnValue = column.getText();
							    	}
				    				// Setting i to the bound stops the scan at the first row whose
				    				// position matches rowIndex.
				    				i = rowCount;								    					   
							    }
						    }					    	
					    }
					    done = true;
					} catch (StaleElementReferenceException e) {
						retries++;
						if (retries == MAXRETRIES) {
							done = true;
							Utility.warning("ERROR!  StaleElementReference Exception when using Table.getRowCount() - " + e.getMessage());
							e.printStackTrace();
							throw e;
						}
					}
				}
			} else {
				throw new NoSuchElementException("Table::getData -- The table does not exist.");
			}		
		}
		return returnValue;
	}	
	  	
   /**
     * getRowText - Get text contained in the specified row index
     * @param rowIndex - rowIndex of the row within the table
     * @return string array containing row
     */
    public String[] getRowText(int rowIndex) {
    	
		int rowCount = 0;
		int columnCount = 0;
		int validRowCount = 0;
		int validColumnCount = getColumnCount();
		int retries = 0;
		boolean done = false;
		// The array is sized before the stub check from the heading count, so a row that is never
		// found leaves every slot null.
		String[] returnValue = new String[validColumnCount];
		final WebDriver webDr = Globals.browser.driver;
		
		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			returnValue = new String[] {"One", "Two"};
			Utility.log("Table::getRowText === The table's table query is currently stubbed out.  Returning a String array with 2 items. ===");
		} else {
			if (exists()) {
				while (!done) {
					try {
					    String id = (String)((JavascriptExecutor) webDr).executeScript(treeQuery);					
						final WebElement tableElement = webDr.findElement(By.id(id));		
					    List<WebElement> rowElements = tableElement.findElements(By.tagName("tr"));			    
					    rowCount = rowElements.size();		
					    validRowCount = 0;
					    for (int i = 0; i < rowCount; i++) {
						    final WebElement row = rowElements.get(i);
						    List<WebElement> columnElements = row.findElements(By.tagName("td"));
						    columnCount = getActualColumnCount(row);
						    if (columnCount == validColumnCount) {
							    validRowCount++;
							    if (rowIndex == validRowCount) {
							    	// columnCount here is the number of classed cells, but j
							    	// indexes the raw td list. Unclassed cells therefore take
							    	// slots in order like any other cell.
							    	for (int j = 0; j < columnCount; j++) {
								    	final WebElement column = columnElements.get(j);								    	
								    	returnValue[j] = column.getText();
							    	}
				    				i = rowCount;								    					   
							    }
						    }					    	
					    }
					    done = true;
					} catch (StaleElementReferenceException e) {
						retries++;
						if (retries == MAXRETRIES) {
							done = true;
							Utility.warning("ERROR!  StaleElementReference Exception when using Table.getRowCount() - " + e.getMessage());
							e.printStackTrace();
							throw e;
						}
					}
				}
			} else {
				throw new NoSuchElementException("Table::getRowText -- The table does not exist.");
			}		
		}
		return returnValue;
	}	
	
    /**
     * getColumnText - Get text contained in the specified column index
     * @param columnIndex - 1-based columnIndex within the table
     * @return text of the column in every row
     */
    public String[] getColumnText(int columnIndex) {
    	
		int rowCount = 0;
		int columnCount = 0;
		// Both counts run before the stub check. The result array is sized from the row count
		// taken at this moment, before the scan below.
		int validRowCount = getRowCount();
		int validColumnCount = getColumnCount();
		int index = 0;
		int retries = 0;
		boolean done = false;
		String[] returnValue = new String[validRowCount];
		final WebDriver webDr = Globals.browser.driver;
		
		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			returnValue = new String[] {"One", "Two"};
			Utility.log("Table::getColumnText === The table's table query is currently stubbed out.  Returning an empty String array. ===");
		} else {
			if (exists()) {
				while (!done) {
					try {
					    String id = (String)((JavascriptExecutor) webDr).executeScript(treeQuery);					
						final WebElement tableElement = webDr.findElement(By.id(id));		
					    List<WebElement> rowElements = tableElement.findElements(By.tagName("tr"));			    
					    rowCount = rowElements.size();		
					    // Restarting at zero on each attempt lets a retry overwrite the slots
					    // filled by a failed one instead of appending after them.
					    index = 0;
					    for (int i = 0; i < rowCount; i++) {
						    final WebElement row = rowElements.get(i);
						    List<WebElement> columnElements = row.findElements(By.tagName("td"));
						    columnCount = getActualColumnCount(row);
						    if (columnCount == validColumnCount) {
						    	// columnIndex is 1-based over the raw td list of each counted row.
						    	final WebElement column = columnElements.get(columnIndex - 1);
						    	returnValue[index++] = column.getText();    	
						    }
					    }
					    done = true;
					} catch (StaleElementReferenceException e) {
						retries++;
						if (retries == MAXRETRIES) {
							done = true;
							Utility.warning("ERROR!  StaleElementReference Exception when using Table.getRowCount() - " + e.getMessage());
							e.printStackTrace();
							throw e;
						}
					}
				}
			} else {
				throw new NoSuchElementException("Table::getColumnText -- The table does not exist.");
			}		
		}
		return returnValue;
	}	
    
	/**
	 * selectRow - Clicks on the row with the given index
	 * @param rowIndex - 1-based row index
	 */
	public void selectRow(int rowIndex) {

		int rowCount = 0;
		int columnCount = 0;
		int validRowCount = 0;
		int validColumnCount = 0;
		int retries = 0;
		boolean done = false;
		final WebDriver webDr = Globals.browser.driver;
		
		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			Utility.log("Table::selectRow === The table's table query is currently stubbed out. ===");
		} else {
			if (exists()) {
				while (!done) {
					try {
					    // The column count is read inside the try, so it is taken again on every
					    // retry along with the rows.
					    validColumnCount = getColumnCount();
					    validRowCount = 0;
					    String id = (String)((JavascriptExecutor) webDr).executeScript(treeQuery);
						final WebElement tableElement = webDr.findElement(By.id(id));		
					    List<WebElement> rowElements = tableElement.findElements(By.tagName("tr"));			    
					    rowCount = rowElements.size();	
					    for (int i = 0; i < rowCount; i++) {
						    final WebElement row = rowElements.get(i);
						    List<WebElement> columnElements = row.findElements(By.tagName("td"));
						    columnCount = getActualColumnCount(row);
						    if (columnCount == validColumnCount) {
							    validRowCount++;
							    if (rowIndex == validRowCount) {
					    	        // The one-second pause comes after the row is matched and
					    	        // before the click on the whole tr element.
					    	        Utility.sleep(1, TimeUnit.SECONDS);	
							    	row.click();	  
				    				// Only the first row at the requested position is clicked.
				    				// Ending the loop here prevents further clicks.
				    				i = rowCount;
							    }
						    }
					    }
					    done = true;
					} catch (StaleElementReferenceException e) {
						retries++;
						if (retries == MAXRETRIES) {
							done = true;
							Utility.warning("ERROR!  StaleElementReference Exception when using Table.getRowCount() - " + e.getMessage());
							e.printStackTrace();
							throw e;
						}
					}
				}
			} else {
				throw new NoSuchElementException("Table::selectRow -- The table does not exist.");
			}		
		}
	}
	
	/**
	 * Clicks the first counted row whose cell at the 1-based columnIndex has text exactly equal to
	 * itemName. The match is case-sensitive and untrimmed, unlike the name-based tree methods.
	 * When no row matches, nothing is clicked and no error is raised.
	 */
	public void selectItemInaRow(String itemName, int columnIndex) {
		
		int rowCount = 0;
		int columnCount = 0;
		int validColumnCount = 0;
		int retries = 0;
		boolean done = false;
		final WebDriver webDr = Globals.browser.driver;
		
		
		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			Utility.log("Table::selectRow === The table's table query is currently stubbed out. ===");
		} else {
			if (exists()) {
				while (!done) {
					try {
					    validColumnCount = getColumnCount();
					    String id = (String)((JavascriptExecutor) webDr).executeScript(treeQuery);
						final WebElement tableElement = webDr.findElement(By.id(id));		
					    List<WebElement> rowElements = tableElement.findElements(By.tagName("tr"));			    
					    rowCount = rowElements.size();	
					    for (int i = 0; i < rowCount; i++) {
						    final WebElement row = rowElements.get(i);
						    List<WebElement> columnElements = row.findElements(By.tagName("td"));
						    columnCount = getActualColumnCount(row);
						    if (columnCount == validColumnCount) {
						    	final WebElement column = columnElements.get(columnIndex - 1);
						    	String rowItemName = column.getText();
						    	// Once a row is clicked the scan stops, so later rows with the
						    	// same text are never clicked.
						    	if (rowItemName.equals(itemName)) {
			    			        Utility.sleep(1, TimeUnit.SECONDS);	
							    	row.click();	  
				    				i = rowCount;		    		
						    	}    	
						    }
					    }
					    done = true;
					} catch (StaleElementReferenceException e) {
						retries++;
						if (retries == MAXRETRIES) {
							done = true;
							Utility.warning("ERROR!  StaleElementReference Exception when using Table.getRowCount() - " + e.getMessage());
							e.printStackTrace();
							throw e;
						}
					}
				}
			} else {
				throw new NoSuchElementException("Table::selectRow -- The table does not exist.");
			}		
		}		
		
	}
		
	/**
	 * getColumnHeading - To get the column heading based on the index
	 * @param columnIndex - 1-based column index
	 * @return string
	 */
	public String getColumnHeading(int columnIndex) {
		
		String returnValue = "";
		int retries = 0;
		boolean done = false;
		final WebDriver webDr = Globals.browser.driver;

		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			// The stubbed value is the same for every column index.
			returnValue = "VALUE";
			Utility.log("=== The table's headings query is currently stubbed out.  Returning a value '" + returnValue + "' ===");
		} else {
			if (exists()) {			
				while (!done) {
					try {
					    // Uses the headings script rather than the tree script. The tree script is
					    // only checked by exists() above.
					    String id = (String)((JavascriptExecutor) webDr).executeScript(headingsQuery);
						final WebElement heading = webDr.findElement(By.id(id));			
					    List<WebElement> headingElements = heading.findElements(By.className("x-column-header"));
					    // columnIndex is 1-based. A value outside 1 to the header count throws
					    // IndexOutOfBoundsException, which is not retried.
					    returnValue = headingElements.get(columnIndex - 1).getText();
						done = true;
					} catch (StaleElementReferenceException e) {
						retries++;
						if (retries == MAXRETRIES) {
							done = true;
							Utility.warning("ERROR!  StaleElementReference Exception when using Table.getRowCount() - " + e.getMessage());
							e.printStackTrace();
							throw e;
						}
					}
				}
			} else {
				throw new NoSuchElementException("Table::getColumnHeading -- The table does not exist.");
			}		
		}
		return returnValue;
	}	
	
	/**
	 * getColumnHeadingsList - To get a string array of column headings in a table
	 * @return string[]
	 */
	public String[] getColumnHeadingsList() {
		
		int columnCount = 0;
		String temp = "";
		String[] returnValue = null;
		
		// A stubbed tree reports 1 column, so the stubbed result is a single element that
		// getColumnHeading fills with "VALUE".
		columnCount = getColumnCount();
		if (columnCount > 0) {
			returnValue = new String[columnCount];
		} else {
			returnValue = new String [0];
		}
		
		// Each heading is fetched by a separate getColumnHeading call, which reruns exists() and
		// the headings script. n columns mean n full lookups.
		for (int i = 1; i <= columnCount; i++) {
			temp = getColumnHeading(i);
			temp = temp.trim();
			returnValue[i - 1] = temp;
		}
		
		return returnValue;
	}
	
	/**
	 * getColumnIndex - 1-based index of the heading matching the given text, -1 if not found
	 */
	public int getColumnIndex(String columnHeading) {
		// Compares each x-column-header text with columnHeading, ignoring case but not surrounding
		// whitespace, and returns the first 1-based match. With headings Name and Size, "size"
		// gives 2 and "Date" gives -1. A stubbed query gives 1.
		boolean found = false;
		boolean done = false;
		int returnValue = 0;
		int retries = 0;
		String headingValue = "";
		final WebDriver webDr = Globals.browser.driver;

		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			returnValue = 1;
			Utility.log("=== The table's table query is currently stubbed out.  Returning a value '" + returnValue + "' ===");
		} else {
			if (exists()) {			
				while (!done) {
					try {
					    String id = (String)((JavascriptExecutor) webDr).executeScript(headingsQuery);
						final WebElement heading = webDr.findElement(By.id(id));			
					    List<WebElement> headingElements = heading.findElements(By.className("x-column-header"));
					    for (int i = 0; i < headingElements.size(); i++) {
					    	headingValue = headingElements.get(i).getText();
					    	if (headingValue.equalsIgnoreCase(columnHeading)) {
					    		returnValue = i + 1;
					    		// Setting i to the bound keeps the first match if two headings
					    		// share the same text.
					    		i = headingElements.size();
					    		found = true;
					    	}
					    }
					    // found is set again on every attempt, so a retried pass decides -1 from
					    // its own scan only.
					    if (!found) {
					    	returnValue = -1;
					    }
						done = true;
					} catch (StaleElementReferenceException e) {
						retries++;
						if (retries == MAXRETRIES) {
							done = true;
							Utility.warning("ERROR!  StaleElementReference Exception when using Table.getColumnIndex() - " + e.getMessage());
							e.printStackTrace();
							throw e;
						}
					}
				}
			} else {
				throw new NoSuchElementException("Table::getColumnIndex -- The table does not exist.");
			}		
		}
		return returnValue;		
	}
	
	/**
	 * Reports whether the tr at the 1-based counted position has x-grid-row-selected in its
	 * className. An index past the last counted row, or a stubbed query, returns false.
	 */
	public boolean isRowSelected(int rowIndex) {
		
		String className = "";
		int rowCount = 0;
		int columnCount = 0;
		int validRowCount = 0;
		int validColumnCount = 0;
		int retries = 0;
		boolean done = false;
		boolean returnValue = false;
		final WebDriver webDr = Globals.browser.driver;
		
		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			Utility.log("Table::selectRow === The table's table query is currently stubbed out. ===");
		} else {
			if (exists()) {
				while (!done) {
					try {
					    validColumnCount = getColumnCount();
					    String id = (String)((JavascriptExecutor) webDr).executeScript(treeQuery);		
						final WebElement tableElement = webDr.findElement(By.id(id));		
					    List<WebElement> rowElements = tableElement.findElements(By.tagName("tr"));			    
					    rowCount = rowElements.size();	
					    validRowCount = 0;
					    for (int i = 0; i < rowCount; i++) {
						    final WebElement row = rowElements.get(i);
						    List<WebElement> columnElements = row.findElements(By.tagName("td"));
						    columnCount = getActualColumnCount(row);
						    if (columnCount == validColumnCount) {
							    validRowCount++;
							    if (rowIndex == validRowCount) {
							    	// The selection class is read from the tr itself, not from any
							    	// of its cells.
							    	className = row.getAttribute("className");
						    		if (className.contains("x-grid-row-selected")) {
					    		    	returnValue = true;
					    		    }
				    				i = rowCount;		    	
							    }
						    }					    	
					    }
					    done = true;
					} catch (StaleElementReferenceException e) {
						retries++;
						if (retries == MAXRETRIES) {
							done = true;
							Utility.warning("ERROR!  StaleElementReference Exception when using Table.isRowSelected() - " + e.getMessage());
							e.printStackTrace();
							throw e;
						}
					}
				}
			} else {
				throw new NoSuchElementException("Table::isRowSelected -- The table does not exist.");
			}		
		}
		return returnValue;
	}

	/**
	 * Checks the first x-grid-row whose cleaned text matches treeNodeName, ignoring case, whether
	 * it is a leaf or not. A missing name or a stubbed query returns false.
	 */
	public boolean isRowSelected(String treeNodeName) {
		
		int headingCount = 0;
		int rowCount = 0;
		int columnCount = 0;
		int retries = 0;
		boolean done = false;
		final WebDriver webDr = Globals.browser.driver;
		String id = "";
		boolean returnValue = false;
				
		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			Utility.log("=== The tree's query is currently stubbed out.  Returning value '" + returnValue + "' ===");
		} else {
			if (exists()) {		
				while (!done) {
					try {
						id = (String)((JavascriptExecutor) webDr).executeScript(treeQuery);					
						final WebElement tableElement = webDr.findElement(By.id(id));		
					    List<WebElement> rowElements = tableElement.findElements(By.className("x-grid-row"));			    
					    rowCount = rowElements.size();	
					    for (int i = 0; i < rowCount; i++) {
						    String nodeName = rowElements.get(i).getText();
						    nodeName = nodeName.replace("\n", "");
						    nodeName = nodeName.trim();
						    if (nodeName.equalsIgnoreCase(treeNodeName)) {
						    	String nodeLeafClassName = rowElements.get(i).getAttribute("class");
						    	if (nodeLeafClassName.contains("x-grid-row-selected")) {
						    		returnValue = true;
						    	}
						    	break;
						    }
					    }			    
					    done = true;
					} catch (StaleElementReferenceException e) {
						retries++;
						if (retries == MAXRETRIES) {
							done = true;
							Utility.warning("ERROR!  StaleElementReference Exception when using Tree.isRowSelected() - " + e.getMessage());
							e.printStackTrace();
							throw e;
						}
					}
				}					
			} else {
				throw new NoSuchElementException("Tree::isRowSelected -- The tree does not exist.");
			}
		}
		return returnValue;
		
	}	
	
	/**
	 * Clicks the expander image of the row at the 1-based counted position, whether or not it is
	 * open, so calling it on an open row closes it. collapse(String) and collapseAll depend on
	 * this. A leaf row makes it throw java.util.NoSuchElementException before any click.
	 */
	public void expand(int rowIndex) {

		String className = "";
		int rowCount = 0;
		int columnCount = 0;
		int validRowCount = 0;
		int validColumnCount = 0;
		int retries = 0;
		boolean done = false;
		boolean found = false;
		final WebDriver webDr = Globals.browser.driver;
				
		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			Utility.log("Table::isRowExpandable === The tree's tree query is currently stubbed out. ===");
		} else {
			if (exists()) {					
				while (!done) {
					try {
						if (isRowExpandable(rowIndex)) {
							validColumnCount = getColumnCount();
							validRowCount = 0;
							String id = (String)((JavascriptExecutor) webDr).executeScript(treeQuery);
							final WebElement tableElement = webDr.findElement(By.id(id));		
						    List<WebElement> rowElements = tableElement.findElements(By.tagName("tr"));			    
						    rowCount = rowElements.size();						   
						    for (int i = 0; i < rowCount; i++) {
						    	List<WebElement> columns = rowElements.get(i).findElements(By.tagName("td"));
						    	columnCount = getActualColumnCount(rowElements.get(i));
						    	if (columnCount == validColumnCount) {
							    	validRowCount++;
							    	if (validRowCount == rowIndex) {
								    	// Takes the first div of the first td. If that cell has no
								    	// div, findElement throws Selenium's
								    	// NoSuchElementException, which the retry catch does not
								    	// handle.
								    	WebElement div = columns.get(0).findElement(By.tagName("div"));							    		
								     	List<WebElement> images = div.findElements(By.tagName("img"));
								      	for (int j = 0; j < images.size(); j++) {
								      		className = images.get(j).getAttribute("className");
								      		if (className.contains("x-tree-expander")) {
								      			images.get(j).click();							      				
								      			found = true;	
								      			// Only the first expander image is clicked, and the
								      			// outer scan ends after it.
								      			j = images.size();
								      			i = rowCount;									      			
								      		}
								      	}						    		
							    	}								    	
						    	}
						    }
							done = true;
						} else {
							throw new NoSuchElementException("Table::expand -- The row is not expandable.");
						}	
					} catch (StaleElementReferenceException e) {
						retries++;
						if (retries == MAXRETRIES) {
							done = true;
							Utility.warning("ERROR!  StaleElementReference Exception when using Table.getRowCount() - " + e.getMessage());
							e.printStackTrace();
							throw e;
						}
					}
				}
			} else {
				throw new NoSuchElementException("Table::expand -- The table does not exist.");
			}		
		}		
	}	
	
	/**
	 * Reports whether the tr at the 1-based counted position carries x-grid-tree-node-expanded in
	 * its className. A missing row, a leaf without that class, or a stubbed query gives false.
	 */
	public boolean isExpanded(int rowIndex) {
		
		String className = "";
		int rowCount = 0;
		int columnCount = 0;
		int validRowCount = 0;
		int validColumnCount = 0;
		int retries = 0;
		boolean done = false;
		boolean returnValue = false;
		final WebDriver webDr = Globals.browser.driver;
		
		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			Utility.log("Table::selectRow === The table's table query is currently stubbed out. ===");
		} else {
			if (exists()) {
				while (!done) {
					try {
					    // getColumnCount runs inside the try, so every retry also repeats its
					    // exists() wait and heading lookup.
					    validColumnCount = getColumnCount();
					    String id = (String)((JavascriptExecutor) webDr).executeScript(treeQuery);
						final WebElement tableElement = webDr.findElement(By.id(id));		
					    List<WebElement> rowElements = tableElement.findElements(By.tagName("tr"));			    
					    rowCount = rowElements.size();	
					    validRowCount = 0;
					    for (int i = 0; i < rowCount; i++) {
						    final WebElement row = rowElements.get(i);
						    List<WebElement> columnElements = row.findElements(By.tagName("td"));
						    columnCount = getActualColumnCount(row);
						    if (columnCount == validColumnCount) {
							    validRowCount++;
							    if (rowIndex == validRowCount) {
							    	className = row.getAttribute("className");
						    		if (className.contains("x-grid-tree-node-expanded")) {
					    		    	returnValue = true;
					    		    }
				    				i = rowCount;		    	
							    }
						    }					    	
					    }
					    done = true;
					} catch (StaleElementReferenceException e) {
						retries++;
						if (retries == MAXRETRIES) {
							done = true;
							Utility.warning("ERROR!  StaleElementReference Exception when using Table.isExpanded() - " + e.getMessage());
							e.printStackTrace();
							throw e;
						}
					}
				}
			} else {
				throw new NoSuchElementException("Table::isExpanded -- The table does not exist.");
			}		
		}
		return returnValue;
	}	
	
	/**
	 * Matches the first x-grid-row with the given cleaned name, ignoring case, and reads its
	 * "class" attribute. A missing name gives false.
	 */
	public boolean isExpanded(String treeNodeName) {
		
		int headingCount = 0;
		int rowCount = 0;
		int columnCount = 0;
		int retries = 0;
		boolean done = false;
		final WebDriver webDr = Globals.browser.driver;
		String id = "";
		boolean returnValue = false;
				
		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			Utility.log("=== The tree's query is currently stubbed out.  Returning value '" + returnValue + "' ===");
		} else {
			if (exists()) {		
				while (!done) {
					try {
						id = (String)((JavascriptExecutor) webDr).executeScript(treeQuery);					
						final WebElement tableElement = webDr.findElement(By.id(id));		
					    List<WebElement> rowElements = tableElement.findElements(By.className("x-grid-row"));			    
					    rowCount = rowElements.size();	
					    for (int i = 0; i < rowCount; i++) {
						    String nodeName = rowElements.get(i).getText();
						    nodeName = nodeName.replace("\n", "");
						    nodeName = nodeName.trim();
						    if (nodeName.equalsIgnoreCase(treeNodeName)) {
						    	String nodeLeafClassName = rowElements.get(i).getAttribute("class");
						    	if (nodeLeafClassName.contains("x-grid-tree-node-expanded")) {
						    		returnValue = true;
						    	}
						    	break;
						    }
					    }			    
					    done = true;
					} catch (StaleElementReferenceException e) {
						retries++;
						if (retries == MAXRETRIES) {
							done = true;
							Utility.warning("ERROR!  StaleElementReference Exception when using Tree.isExpanded() - " + e.getMessage());
							e.printStackTrace();
							throw e;
						}
					}
				}					
			} else {
				throw new NoSuchElementException("Tree::isExpanded -- The tree does not exist.");
			}
		}
		return returnValue;
		
	}	
	
	/**
	 * isRowExpandable - a row is expandable unless it is a leaf node
	 * @param rowIndex - 1-based row index
	 */
	public boolean isRowExpandable(int rowIndex) {

		String className = "";
		int rowCount = 0;
		int columnCount = 0;
		int validRowCount = 0;
		int validColumnCount = 0;
		int retries = 0;
		boolean done = false;
		// The default is true, so an index that matches no counted row is reported as expandable.
		// Only a found row marked as a leaf gives false.
		boolean returnValue = true;
		WebElement div = null;
		final WebDriver webDr = Globals.browser.driver;
				
		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			returnValue = true;
			Utility.log("Table::isRowExpandable === The table's table query is currently stubbed out. Returning value '" + returnValue + "' ===");
		} else {
			if (exists()) {		
				while (!done) {
					try {
					    validColumnCount = getColumnCount();
					    String id = (String)((JavascriptExecutor) webDr).executeScript(treeQuery);
					    final WebElement tableElement = webDr.findElement(By.id(id));		
					    List<WebElement> rowElements = tableElement.findElements(By.tagName("tr"));			    
					    rowCount = rowElements.size();		   
					    validRowCount = 0;
					    for (int i = 0; i < rowCount; i++) {
					    	final List<WebElement> columns = rowElements.get(i).findElements(By.tagName("td"));
					    	columnCount = getActualColumnCount(rowElements.get(i));
					    	if (columnCount == validColumnCount) {
						    	validRowCount++;
						    	if (validRowCount == rowIndex) {
						    		className = rowElements.get(i).getAttribute("className");
						    		// The test reads className from the tr and looks for the
						    		// substring x-grid-tree-node-leaf. Any other row counts as
						    		// expandable, expanded or not.
						    		if (className.contains("x-grid-tree-node-leaf")) {
						    			returnValue = false;
						    		}							    	
						    		i = rowCount;
						    	}
					    	}
					    }
						done = true;
					} catch (StaleElementReferenceException e) {
						retries++;
						if (retries == MAXRETRIES) {
							done = true;
							Utility.warning("ERROR!  StaleElementReference Exception when using Table.getRowCount() - " + e.getMessage());
							e.printStackTrace();
							throw e;
						}
					}
				}
			} else {
				throw new NoSuchElementException("Table::isRowExpandable -- The table does not exist.");
			}
		}
		return returnValue;
	}	
	
	/**
	 * @param rowIndex - the row index of the table to check
	 * @return WebElement - the element, null if there isn't one found
	 */
	private WebElement findExpandableDiv(int rowIndex) {
		
		String className = "";
		int rowCount = 0;
		int columnCount = 0;
		int validRowCount = 0;
		int validColumnCount = 0;
		final WebDriver webDr = Globals.browser.driver;
		WebElement returnValue = null;
				
		// Unlike most methods it has no stub check and no stale retry. A stale reference here goes
		// straight to the caller, and a tree that never appears gives null.
		if (exists()) {		

		    validColumnCount = getColumnCount();
		    String id = (String)((JavascriptExecutor) webDr).executeScript(treeQuery);
		    final WebElement tableElement = webDr.findElement(By.id(id));		
		    List<WebElement> rowElements = tableElement.findElements(By.tagName("tr"));			    
		    rowCount = rowElements.size();		   
		    for (int i = 0; i < rowCount; i++) {
			    final WebElement row = rowElements.get(i);
			    List<WebElement> columnElements = row.findElements(By.tagName("td"));
			    columnCount = getActualColumnCount(row);
			    if (columnCount == validColumnCount) {
				    validRowCount++;
				    // the expander div is looked up in the previous row
				    if ((validRowCount == rowIndex) && (i > 0)) {
				    	List<WebElement> cols = rowElements.get(i - 1).findElements(By.tagName("td"));
				    	WebElement div;
				   		try {
				    		// The previous row must hold a nested table in its first cell, with a
				    		// div in that table's first row and first cell.
				    		WebElement table = cols.get(0).findElement(By.tagName("table"));
				    		if (table != null) {
					    		List<WebElement> rows = table.findElements(By.tagName("tr"));
					    		List<WebElement> colms = rows.get(0).findElements(By.tagName("td"));
					    		div = colms.get(0).findElement(By.tagName("div"));
					    		if (div != null) {
					    			// check if this is an expander div
					    			className = div.getAttribute("className");
					    			if (className.contains("x-tree-expander")) {
					    				returnValue = div;
					    			}
					    		}					    			
				    		}				   			
				    	} catch (Exception e) {
				    		returnValue = null;
				    	}
				    			    	
				    } 
			    }
		    }
		}
		return returnValue;
	}	
	
	/**
	 * exists - Waits up to 120 seconds for the tree element to be displayed
	 * @return boolean - "true" - tree is found, "false" - tree is not found
	 * 
	 */
	public boolean exists() {
		String id = null;
		boolean returnValue = true;
		boolean done = false;
		// The wait limit comes from Globals.ELEMENTTIMEOUT and is counted in whole seconds.
		int defaultTimeOut = Globals.ELEMENTTIMEOUT;
		int elapsedTime = 0;
		final WebDriver webDr = Globals.browser.driver;
		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			done = true;
			Utility.log("Table::exists === The table's table query is currently stubbed out.  Returning a value '" + Boolean.toString(returnValue) + "' ===");
		} else{
			long startTime = System.nanoTime();
			// The loop stops on success or once the truncated elapsed seconds reach the limit. A
			// stubbed query sets done first, so it returns true without polling.
			while ((elapsedTime < defaultTimeOut) && (!done))  {
				try {
					id = (String)((JavascriptExecutor) webDr).executeScript(treeQuery);
					if (id != null) {				
						// A null id from the script, or an element that is present but not
						// displayed, both lead to a one-second sleep and another try.
						if (Globals.browser.driver.findElement(By.id(id)).isDisplayed()) {		
							done = true;
							returnValue = true;
						} else {						
							Utility.sleep(1, TimeUnit.SECONDS);
						    // Elapsed time comes from System.nanoTime, so time spent in the script
						    // and lookup counts toward the limit, not only the sleeps.
						    elapsedTime = (int)TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);				
						}
					} else {				
						Utility.sleep(1, TimeUnit.SECONDS);
					    elapsedTime = (int)TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);				
					}
				} catch (Exception e) {
					Utility.sleep(1, TimeUnit.SECONDS);
				    elapsedTime = (int)TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);				
				}
			}
		}
		
		// When the time runs out without the element showing, done is still false and the result
		// becomes false.
		if (!done) {
			returnValue = false;		
		}
		
		return returnValue;
	}
	
	/**
	 * exists - Waits up to the given number of seconds for the tree element to be displayed
	 * @param timeOutSeconds - time to wait in seconds
	 * @return boolean - "true" - tree is found, "false" - tree is not found
	 * 
	 */
	public boolean exists(int timeOutSeconds) {
		String id = null;
		boolean returnValue = true;
		boolean done = false;
		int elapsedTime = 0;
		final WebDriver webDr = Globals.browser.driver;
		if (treeQuery.contains("STUBBED") || (headingsQuery.contains("STUBBED"))) {
			done = true;
			Utility.log("Table::exists === The table's table query is currently stubbed out.  Returning a value '" + Boolean.toString(returnValue) + "' ===");
		} else{
			long startTime = System.nanoTime();
			// The <= test lets the loop keep polling while the truncated elapsed time equals the
			// limit. With timeOutSeconds of 0 at least one attempt is always made.
			while ((elapsedTime <= timeOutSeconds) && (!done))  {
				try {
					id = (String)((JavascriptExecutor) webDr).executeScript(treeQuery);
					if (id != null) {				
						if (Globals.browser.driver.findElement(By.id(id)).isDisplayed()) {		
							done = true;
							returnValue = true;
						} else {						
							Utility.sleep(1, TimeUnit.SECONDS);
						    elapsedTime = (int)TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);				
						}
					} else {				
						Utility.sleep(1, TimeUnit.SECONDS);
					    elapsedTime = (int)TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);				
					}
				} catch (Exception e) {
					Utility.sleep(1, TimeUnit.SECONDS);
				    // Exceptions here are also swallowed and treated as a missing element until
				    // the time runs out.
				    elapsedTime = (int)TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);				
				}
			}
		}
		
		if (!done) {
			returnValue = false;		
		}
		
		return returnValue;
	}
	
    /**
     * getHeadingCount
     * Get the number of headings
     * @return heading count
     */
    private int getHeadingCount() {

    	String id = null;
		int returnValue = 0;
		final WebDriver webDr = Globals.browser.driver;
		// Only the headings query is checked for "STUBBED". This method does not wait through
		// exists() and has no retry, so callers run it after their own wait and inside their own
		// try.
		if (headingsQuery.contains("STUBBED")) {
			Utility.log("=== The table's headings query is currently stubbed out.  Returning a value '" + returnValue + "' ===");
		} else{
			id = (String)((JavascriptExecutor) webDr).executeScript(headingsQuery);
			final WebElement heading = webDr.findElement(By.id(id));			
		    List<WebElement> headingElements = heading.findElements(By.className("x-column-header"));
		    // The count is every element with class x-column-header under the headings element.
		    // The index-based methods use it as the cell count a row must have.
		    returnValue = headingElements.size();
		}
		return returnValue;
	}	

}
