package com.hp.sp.test.helpers.sssc;

import com.hp.sp.test.configuration.ServiceProcessorConfiguration;
import com.hp.sp.test.configuration.StoreServConfig;
import com.hp.sp.test.configuration.TestConfiguration;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.SystemsPanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AddSystemDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Helper for the system token part of the add system dialog. Methods share state through fields:
 * createNewToken sets systemToken, which selectToken and verifyAddedToken read, and the selection
 * methods fill selectedTokens, which verifyAddedSelectExistingToken reads. Calls must follow that
 * order.
 */
public class SystemTokenHelper {

	private Datasheet datasheet = new Datasheet("SFRMTokenUser.json");


	protected static final TestConfiguration TEST_CONFIG = TestConfiguration.getTestConfiguration();
	protected static final ServiceProcessorConfiguration spConfig = TEST_CONFIG.getServiceProcessorConfiguration();

    private SystemsPanel systemsPanel = SSMCGlobals.sssc.storageSystems.systems;
    private	AddSystemDialog addSystenDialog = systemsPanel.addSystemDialog;
    static SPHelper spHelper = new SPHelper();

    public StoreServConfig storeServConfig = TEST_CONFIG.getStoreServConfig();
    public AddSystemHelper addSystemHelper = new AddSystemHelper(storeServConfig);

    public static final String sfrmLoginURL = "https://tokenservice.example/auth/authenticate";
    public static final String sfrmTokenURL = "https://tokenservice.example/api/storeserv/token/";
    public static final String sfrmTimeBasedURL = "https://tokenservice.example/api/strongpass/time";
    public static final String sfrmencryptBasedURL = "https://tokenservice.example/api/strongpass/dec";

    /**
     * Cleared and refilled by selectExistingTokens and selectExistingAnyOneToken; holds at most 10
     * entries.
     */
    List<String> selectedTokens = new ArrayList<String>();
    String systemToken = null;
    String selectedSystemToken = null;
    String selectedToken = null;
    int selectedRows = 0;

	public SystemTokenHelper(StoreServConfig storeServConfig) {
		// Field initializers run before this body, so addSystemHelper was already built from the
		// configuration's StoreServConfig, not from this argument.
		this.storeServConfig = storeServConfig;
	}

	/**
	 * #1 This function verifies where the SFRM token button exists or not on add system dialog under add installation drop down menu. ,
	 * And the add button on installation dialog is enabled by default
	 * And clicking on the add button on add system token dialog will displays the the add system dialog box which have two radio buttons to
	 * create a new token or to add from existing tokens.
	 *
	 * @return boolean true if all checks passed.
	 */
	public boolean addSystemTokenAction()  {
		boolean returnValue = false;
		boolean integrate = false;

		Utility.log("Selecting Installation Site submenu on add system dialog.");
		addSystenDialog.addSystemMainDropdownMenu.selectItem("Installation Site");
		// verify presence of &quot;+ Add token&quot; button
		// verify &quot;+ Add token&quot; button is enabled by default
		integrate = Verify.verifyTrue("Add button exists on Add System dialog.", addSystenDialog.addSFRMTokenButton.exists(2));
		if (integrate) {
			// isEnabled is only checked once the button is known to exist.
			integrate = Verify.logAndCompare(addSystenDialog.addSFRMTokenButton.isEnabled(),
					spHelper.SUCCESS + " The Add button of system token is by default enabled.",
					spHelper.ERROR+ "Expected- The Add button of system token is by default enabled.,Actual - Is disabled");
		}

		returnValue = integrate;
		// Click &quot;+ Add token&quot; button
		if (returnValue) {
			Utility.log("Clicking on the Add button of sfrm token.");
			addSystenDialog.addSFRMTokenButton.click();
			// verify presence of Add System Token dialog
			Utility.sleep(5L, TimeUnit.SECONDS);
			returnValue = Verify.verifyTrue("The add system token dialog is available", addSystenDialog.addSystemTokenDialog.isAvailable(2));
			if (returnValue) {
				// verify presence of &quot;Add existing token&quot; radio button - verify
				// presence of &quot;Create new token&quot; radio button
				returnValue = Verify.verifyTrue("Add existing token radio-button exists", addSystenDialog.addSystemTokenDialog.addExistingTokenRadioButton.exists(2))
						&& Verify.verifyTrue("Create new token radio-button exists", addSystenDialog.addSystemTokenDialog.createNewTokenRadioButton.exists(2));
			}
		}
		return returnValue;
	}


	/**
	 * #2 This function selects the create new token radio button on add system token dialog.
	 * If the token generated from the web api then function automatically fills the token with API generated token
	 * else fills the token with a random UUID.
	 *
	 * @param tenantIndex Index of the tenant string.
	 * @return boolean Result that assert is true if add possible.
	 */
	public boolean createNewToken(int tenantIndex) {
		boolean returnValue = false;


		if(tenantIndex<10) { //If tenant index >= 10 it will generate string instead of creating token from SFRM api
			try {
				// getSystemTokenFromSFRM catches its own failures and returns null, so systemToken
				// may be null after this call; this catch only sees errors raised while reading
				// the datasheet.
				systemToken = getSystemTokenFromSFRM(datasheet.get("sfrmUsername"), datasheet.get("sfrmPassword"), tenantIndex);
				Utility.log("systemToken is : " + systemToken);
			} catch (Exception e) {
				Utility.log("Token not found.");
				e.printStackTrace();
			}
		}
		Utility.sleep(2L, TimeUnit.SECONDS);
        //Checking Create new Token radio button exists

        returnValue = Verify.logAndCompare(addSystenDialog.addSystemTokenDialog.createNewTokenRadioButton.exists(2),
                spHelper.SUCCESS + "Create new token radio button exists.",
                spHelper.ERROR+ "Create new token radio button does not exists.");	

        if (returnValue) {

            //   select Create new Token radio button
        	 Utility.log("Selecting create new token radio button");
        	addSystenDialog.addSystemTokenDialog.createNewTokenRadioButton.select();
            returnValue = Verify.logAndCompare(addSystenDialog.addSystemTokenDialog.createNewTokenSection.tokenTextField.exists(2),
                    spHelper.SUCCESS + "Token textfield exists.",
                    spHelper.ERROR+ "Token textfield does not exists.");	
			if (returnValue) {

                // Enter different token in token textfield.
				// First clear text then enter new added token.
				addSystenDialog.addSystemTokenDialog.createNewTokenSection.tokenTextField.clearText();
				Utility.log("Entering token textfield value.");
				// The same tenantIndex < 10 test as above decides the source, so the value typed
				// here is the API token (possibly null) or, from index 10 up, a fresh 36-character
				// random UUID.
				if(tenantIndex<10) {
					addSystenDialog.addSystemTokenDialog.createNewTokenSection.tokenTextField.setText(systemToken);
				}else {
					// The generated UUID is kept in systemToken so later lookups in selectToken
					// and verifyAddedToken search for the same value.
					systemToken = UUID.randomUUID().toString();
					addSystenDialog.addSystemTokenDialog.createNewTokenSection.tokenTextField.setText(systemToken);
				}
			}
		}
		return returnValue;
	}


	/**
	 * #3 This function selects all the tokens listed on existing tokens table and validates the total selected row count.
	 *
	 * @return boolean true if all checks passed.
	 */
	public boolean selectExistingTokens() {
		boolean returnValue = false;

		Utility.sleep(2L, TimeUnit.SECONDS);
		//Checking Add existing Token radio button exists

        returnValue = Verify.logAndCompare(addSystenDialog.addSystemTokenDialog.addExistingTokenRadioButton.exists(2),
        		spHelper.SUCCESS + "Add existing Token radio button exists.",
        		spHelper.ERROR+ "Add existing Token radio button does not exists.");	

		if (returnValue) {

			//   Select Add existing Token radio button 
			Utility.log("Selecting Add existing Token radio button");
			addSystenDialog.addSystemTokenDialog.addExistingTokenRadioButton.select();
			returnValue = Verify.logAndCompare(addSystenDialog.addSystemTokenDialog.addExistingTokenSection.tokenTable.exists(2),
					spHelper.SUCCESS + "Existing system token table exists.",
					spHelper.ERROR+ "Existing token table does not exists.");	

			if (returnValue) {

				//   Get total row count and compare with displaying total count label on the table.
				Utility.log("Get total row count and compare with displaying total count label on the table.");
				int rowCount = addSystenDialog.addSystemTokenDialog.addExistingTokenSection.tokenTable.getRowCount();

				String labelRowCount = addSystenDialog.addSystemTokenDialog.addExistingTokenSection.totalTokenText.getText();
				// The second space-separated word of the total label is parsed as the count;
				// parseInt throws NumberFormatException if that word is not a number.
				labelRowCount = getStringAfterSplitWithIndex(labelRowCount," ",1);
				int labelRowCountInt = Integer.parseInt(labelRowCount);
				returnValue = Verify.logAndCompare(rowCount==labelRowCountInt,
						spHelper.SUCCESS + "Total existing tokens counter matched.",
						spHelper.ERROR+ "Total existing tokens counter does not matched.");	

				if(rowCount != 0) {

					int columnIndex = 0;
					//   Get index of token column
					columnIndex = addSystenDialog.addSystemTokenDialog.addExistingTokenSection.tokenTable.getColumnIndex("Token");
					//   Create int array of the row numbers (at most 10) and select those rows.
					Utility.log("Selecting all tokens from the add token table.");
					// At most 10 rows are selected. With rowCount = 3 the array is
					// {1,2,3,0,0,0,0,0,0,0}; unused slots stay 0.
					int rows[] = new int[10];
					for(int i=1; i<=rowCount; i++) {

						rows[i-1]=i;
						if(i==10) {
							break; 
						}
					}

					addSystenDialog.addSystemTokenDialog.addExistingTokenSection.tokenTable.selectMultipleRows(rows, 0, 1);
					selectedTokens.clear();
					//   Get selected rows
					//   Add existing token from table to the Arraylist collection.
					Utility.log("Get selected rows of existing token table.");
					// Collects the Token cell of the first min(rowCount, 10) rows, matching the
					// rows selected above, so selectedTokens mirrors the selection.
					for(int j=1; j<=rowCount; j++) {
						selectedTokens.add(addSystenDialog.addSystemTokenDialog.addExistingTokenSection.tokenTable.getCellData(j, columnIndex));

						if(j==10) {
							break; 
						}
					}
					selectedRows = addSystenDialog.addSystemTokenDialog.addExistingTokenSection.tokenTable.getListOfselectedRow().size();

					//   Selected tokens count and " +total selected rows count token" label count  matches
					String labelSelectedRowCount = addSystenDialog.addSystemTokenDialog.addExistingTokenSection.selectedTokenText.getText();
					// Here the first word of the selected-count label is the number, unlike the
					// total label above, which uses the second word.
					labelSelectedRowCount = getStringAfterSplitWithIndex(labelSelectedRowCount," ",0);
					int labelSelectedRowCountInt = Integer.parseInt(labelSelectedRowCount);
					boolean z = selectedRows==labelSelectedRowCountInt;
					// &= keeps a failure from the total-count comparison; a table with no rows
					// skips this block and returns only that first result.
					returnValue &= Verify.logAndCompare(z, 
							spHelper.SUCCESS + "Selected tokens counter matched.",
							spHelper.ERROR+ "Selected tokens counter does not matched.");	


				}

			}
		}
		return returnValue;
	}


	/**
	 * #4 This function selects the current system token in the existing tokens table after verifying that it appears there.
	 *
	 * @return boolean true if all checks passed.
	 */
	public boolean selectToken() {
		boolean returnValue = false;

		Utility.sleep(2L, TimeUnit.SECONDS);
		//   Checking Add existing Token radio button exists
		returnValue = Verify.logAndCompare(addSystenDialog.addSystemTokenDialog.addExistingTokenRadioButton.exists(2),
				spHelper.SUCCESS + "Add existing Token radio button exists.",
				spHelper.ERROR+ "Add existing Token radio button does not exists.");	

		if (returnValue) {
			//   Select Add existing Token radio button
			Utility.log("Selecting Add existing Token radio button");
			addSystenDialog.addSystemTokenDialog.addExistingTokenRadioButton.select();
			//   Checking Add existing Table exists

            returnValue = Verify.logAndCompare(addSystenDialog.addSystemTokenDialog.addExistingTokenSection.tokenTable.exists(2),
                    spHelper.SUCCESS + "Existing system token table exists.",
                    spHelper.ERROR+ "Existing token table does not exists.");	

			if (returnValue) {
				//   Get the column index of token column
				int columnIndex = addSystenDialog.addSystemTokenDialog.addExistingTokenSection.tokenTable.getColumnIndex("Token");
				//   Verify added token appears in the existing token table
				boolean z = addSystenDialog.addSystemTokenDialog.addExistingTokenSection.tokenTable.isItemAppearinTable(systemToken, 2, columnIndex);
				returnValue = Verify.logAndCompare(z,
						spHelper.SUCCESS + "Expected token is exist in token table.",
						spHelper.ERROR+ "Expected token does not exist in token table.");

				//Click the token in the table
				Utility.log("Select token from existing tokens list : "+ systemToken);
				// The row is clicked even when the appearance check above failed; the return value
				// still reports that failure.
				addSystenDialog.addSystemTokenDialog.addExistingTokenSection.tokenTable.selectItemInaRow(systemToken, columnIndex);
			}
		}
		return returnValue;
	}

	/**
	 * #5 This function selects any one  token from the existing tokens. If there are no tokens in the existing tokens table then first add new token is added from function from create
	 * Select the first token from existing tokens table
	 *
	 * @return boolean true if all checks passed.
	 */
	public boolean selectExistingAnyOneToken() {
		boolean returnValue = false;

		Utility.sleep(5L, TimeUnit.SECONDS);
		//   Checking Add existing Token radio button exists
		returnValue = Verify.logAndCompare(addSystenDialog.addSystemTokenDialog.addExistingTokenRadioButton.exists(2),
				spHelper.SUCCESS + "Add existing Token radio button exists.",
				spHelper.ERROR+ "Add existing Token radio button does not exists.");	

		if (returnValue) {
			//   Select Add existing Token radio button
			Utility.log("Selecting Add existing Token radio button");
			addSystenDialog.addSystemTokenDialog.addExistingTokenRadioButton.select();
			//   Checking Add existing Table exists

            returnValue = Verify.logAndCompare(addSystenDialog.addSystemTokenDialog.addExistingTokenSection.tokenTable.exists(2),
                    spHelper.SUCCESS + "Existing system token table exists.",
                    spHelper.ERROR+ "Existing token table does not exists.");	

			if (returnValue) {
				//   Get total row count of the table.
				Utility.log("Get total row count and compare with displaying total count label on the table.");
				int rowCount = addSystenDialog.addSystemTokenDialog.addExistingTokenSection.tokenTable.getRowCount();

				// A positive row count means at least one existing token, and the first row's
				// token is kept as the only entry in selectedTokens.
				if(rowCount > 0) {
					int columnIndex = 0;
					columnIndex = addSystenDialog.addSystemTokenDialog.addExistingTokenSection.tokenTable.getColumnIndex("Token");

					//   Select the first token and get token string.
					addSystenDialog.addSystemTokenDialog.addExistingTokenSection.tokenTable.selectRow(1);
					selectedToken = addSystenDialog.addSystemTokenDialog.addExistingTokenSection.tokenTable.getCellData(1, columnIndex);
					selectedSystemToken = selectedToken;
					selectedTokens.clear();
					selectedTokens.add(selectedToken);
				}else {
					Utility.log("As there is no existing tokens, need to creat new token.");
					// Tenant index 0 is below 10, so the token comes from the REST API rather than
					// a random UUID.
					returnValue = createNewToken(0);
					returnValue &= verifyAddAction();
					//Now will have only 1 token in list table, will delete that for again creating new token with different token string.
					if(returnValue) {
						returnValue = verifyDeleteExistingSystemTokens();
						returnValue &= addSystemTokenAction();
						// Recursive call: once a token has been created through the API, it should
						// be listed in the existing tokens table, so this pass is expected to take
						// the rowCount > 0 branch and select row 1.
						returnValue &= selectExistingAnyOneToken();
					}
				}
			}
		}
		return returnValue;
	}


	/**
	 * #6 This function verifies the add button enabled or disabled state of the dialog and verifies clicking on the add button on add system token dialog closes the dialog.
	 *
	 * @return boolean true if all checks passed.
	 */
	public boolean verifyAddAction() {
		boolean returnValue = false;

		// verify presence of &quot;Add&quot; button on the dialog
		boolean z = addSystenDialog.addSystemTokenDialog.addButton.exists(2);
		returnValue = Verify.logAndCompare(z,
				spHelper.SUCCESS + "Add token button exists",
				spHelper.ERROR+ "Add token button does not exists");
		if (returnValue) {
			// verify &quot;Add&quot; button is enabled by default
			returnValue = Verify.logAndCompare( addSystenDialog.addSystemTokenDialog.addButton.isEnabled(),
					spHelper.SUCCESS + "Add token button is enabled by default",
					spHelper.ERROR+ "Expected- Add token button is enabled by default, Actual - Is disabled");
		}
		// click &quot;Add&quot; button on the dialog
		if (returnValue) {
			Utility.log("Clicking on Add button");
			addSystenDialog.addSystemTokenDialog.addButton.click();
			// A 15-second wait before the closed check, so the add request can complete.
			Utility.sleep(15L, TimeUnit.SECONDS);
			// verify the presence  Add System Token dialog should closed
			returnValue = Verify.logAndCompare( addSystenDialog.addSystemTokenDialog.isClosed(),
					spHelper.SUCCESS + "Add system token dialog is closed.",
					spHelper.ERROR+ "Add system token dialog is not closed.");

			if (returnValue) {
				//Add system token dialog should closed and perform addition of token in the add system dialog token table.
				Utility.log("Add system token dialog is closed successfully.");
				Utility.sleep(5L, TimeUnit.SECONDS);
			}else if (addSystenDialog.addSystemTokenDialog.warningMessageText.exists(2)) {
				Utility.log("Warning / Error text exists");
				Utility.sleep(2L, TimeUnit.SECONDS);
				String getNotificationText = addSystenDialog.addSystemTokenDialog.warningMessageText.getText();
				if(getNotificationText.contains("Error"))
					Utility.warning("Failed to add token due to : " + getNotificationText);
			}
		}
		return returnValue;
	}

	/**
	 * #7 This function verify in the dialog systems token table if the expected token appears in the existing token table
	 *
	 * @return boolean true if all checks passed.
	 */
	public boolean verifyAddedToken(boolean isSelectedToken) {
		boolean returnValue = false;

		//   Check token table existence
        returnValue = Verify.logAndCompare(addSystenDialog.systemTokenTable.exists(2),
                spHelper.SUCCESS + "System token table is exists",
                spHelper.ERROR+ "System token table does not exists");
        
		if (returnValue) {
            returnValue = Verify.logAndCompare(addSystenDialog.systemTokenTable.getRowCount()>0,
                    spHelper.SUCCESS + "Tokens are exist on add system dialog.",
                    spHelper.ERROR+ "Tokens are not exist on add system dialog.");
   
			if (returnValue) {
				//Get column index of token table
				int colIndex = addSystenDialog.systemTokenTable.getColumnIndex("Token");

				// The flag chooses between selectedSystemToken and systemToken as the value to
				// find; either one must be set before this call.
				if(isSelectedToken) {
					returnValue = Verify.logAndCompare(addSystenDialog.systemTokenTable.isItemAppearinTable(selectedSystemToken, 30, colIndex),
							spHelper.SUCCESS + "Added token is updated in table.",
							spHelper.ERROR+ "Added token does not exists in table.");
				}else {
					returnValue = Verify.logAndCompare(addSystenDialog.systemTokenTable.isItemAppearinTable(systemToken, 30, colIndex),
							spHelper.SUCCESS + "Added token is updated in table.",
							spHelper.ERROR+ "Added token does not exists in table.");
				}


			}
		}
		return returnValue;
	}

	/**
	 * #8 This function verifies the cancel button enabled or disabled state of the dialog and verifies clicking on the cancel button on add system token dialog closes the dialog.
	 *
	 * @return boolean true if all checks passed.
	 */
	public boolean verifyCancelAction() {
		boolean returnValue = false;

		// verify presence of &quot;Cancel&quot; button on the dialog
		boolean z = addSystenDialog.addSystemTokenDialog.cancelButton.exists(2);
		returnValue = Verify.logAndCompare(z,
				spHelper.SUCCESS + "Cancel button exists on token dialog.",
				spHelper.ERROR+ "Cancel button does not exists on token dialog.");		
		if (returnValue) {
			// verify &quot;Cancel&quot; button is enabled by default
			returnValue = Verify.logAndCompare(addSystenDialog.addSystemTokenDialog.cancelButton.isEnabled(),
					spHelper.SUCCESS + "Cancel button is enabled by default",
					spHelper.ERROR+ "Expected- Cancel button is enabled by default, Actual - Is disabled");
		}
		// click &quot;Cancel&quot; button on the dialog
		if (returnValue) {
			Utility.log("Clicking on Cancel button");
			addSystenDialog.addSystemTokenDialog.cancelButton.click();
			Utility.sleep(5L, TimeUnit.SECONDS);
			// verify the presence  Add System Token dialog should closed
			returnValue = Verify.verifyTrue("The add system token dialog is closed successfully.", addSystenDialog.addSystemTokenDialog.isClosed());
		}
		return returnValue;
	}


	/**
	 * #9 This function verifies the add+ button enabled or disabled state of the dialog and verifies clicking on the add+ button on add system token dialog should easy to add
	 * more tokens without closing dialog.
	 *
	 * @return boolean true if all checks passed.
	 */
	public boolean verifyAddPlusAction() {
		boolean returnValue = false;

		// verify presence of &quot;Add+&quot; button on the dialog
		boolean z = addSystenDialog.addSystemTokenDialog.addAgainButton.exists(2);
		returnValue = Verify.logAndCompare(z,
				spHelper.SUCCESS + "Add+ button exists",
				spHelper.ERROR+ "Add+ button does not exists");	

		if (returnValue) {
			// verify &quot;Add+&quot; button is enabled by default
			returnValue = Verify.logAndCompare(addSystenDialog.addSystemTokenDialog.addAgainButton.isEnabled(),
					spHelper.SUCCESS + "Add+ button is enabled by default",
					spHelper.ERROR+ "Expected- Add+ button is enabled by default, Actual - Is disabled");	
		}
		// click &quot;Add+&quot; button on the dialog
		if (returnValue) {
			Utility.log("Clicking on Add+ button");
			addSystenDialog.addSystemTokenDialog.addAgainButton.click();
			// verify the presence  Add System Token dialog should remain available
			returnValue = Verify.verifyTrue("The Add Token dialog is available.", addSystenDialog.addSystemTokenDialog.isAvailable(2));

		}
		return returnValue;
	}

	/**
	 * #10 This function deletes the existing added system tokens on the add system dialog on system token tab.
	 *
	 * @return boolean true if all checks passed.
	 */
	public boolean verifyDeleteExistingSystemTokens() {
		boolean returnValue = false;
		int columnIndex = 1;
		int rowIndex = 1;
		int rowCount = 0;
		String [] rowText = null;
		String columnToken = "Token";
		boolean z;

		Utility.log("Selecting Installation Site submenu on add system dialog.");
		addSystenDialog.addSystemMainDropdownMenu.selectItem("Installation Site");

		// verify the existence of token table
		returnValue = Verify.verifyTrue("SFRM token table exists", addSystenDialog.systemTokenTable.exists(2));
		rowCount = addSystenDialog.systemTokenTable.getRowCount();
		columnIndex = addSystenDialog.systemTokenTable.getColumnIndex("Token");

		// An empty table still shows one placeholder row whose Token cell reads "No tokens", so a
		// row count of 1 alone does not mean a token is present; both conditions are needed to
		// skip deletion.
		if(rowCount==1 && addSystenDialog.systemTokenTable.getCellData(rowIndex, columnIndex).equals("No tokens")) {
			Utility.log("Token table is not having existing added tokens.");
		}else {
			// The [x] delete control sits in the column just right of the Token column, so the
			// close-button column is the Token column index plus one.
			columnIndex = addSystenDialog.systemTokenTable.getColumnIndex("Token") + 1;

			// If the token table exist then click on the [x] delete button to remove the added token from the table.
			while(rowIndex<=rowCount) {
				Utility.log("Token table is having existing added tokens.");
				rowText = addSystenDialog.systemTokenTable.getRowText(rowIndex);

				//   Verify number of delete icons displayed in the table as per the row check for [x] link/delete icon on add system dialog [System Token Panel]
				z = addSystenDialog.systemTokenTable.containsCloseButton(rowIndex, columnIndex);
				returnValue = Verify.logAndCompare(z,
						spHelper.SUCCESS + "Delete icon exists ",
						spHelper.ERROR+ "Delete icon does not exist");

				if (returnValue) {
					//   Click on delete [x] link
					Utility.log("Click on delete [x] link");
					addSystenDialog.systemTokenTable.clickCloseButton(rowIndex, columnIndex);
					// get column index of token again as after successful delete of row column index get changed.
					columnIndex = addSystenDialog.systemTokenTable.getColumnIndex(columnToken);
					// Verify the successful delete of existing system token
					Utility.log("Verifying the system token has been deleted successsfully or not.");
					// rowText is captured before the click because the row is gone afterwards; its
					// first cell is the value checked for absence.
					z = !addSystenDialog.systemTokenTable.isItemAppearinTable(rowText[0], 2, columnIndex);
					returnValue = Verify.logAndCompare(z,
							spHelper.SUCCESS +"Existing system token has been deleted",
							spHelper.ERROR + "Existing system token does not deleted.");
					rowCount --;
				} else {
					break;
				}
				// increases the column index.
				columnIndex ++;
			}
		}
		return returnValue;
	}


	/**
	 * Verifies the existence and the text content of the notification text.
	 *
	 * @return boolean true if all checks passed.
	 */
	public boolean verifyNotificationText(String errorText) {
		boolean returnValue = false;

		//   Check notification text existence
		boolean z = addSystenDialog.addSystemTokenDialog.warningMessageText.exists(2);
		returnValue = Verify.logAndCompare(z,
				spHelper.SUCCESS + "Notification text is exists on add system token dialog.",
				spHelper.ERROR+ "Notification text does not exists on add system token dialog.");	

		if (returnValue) {
			//   Check notification text content.
			returnValue = Verify.verifyTrue("Notification error text on dialog : " + errorText,
					addSystenDialog.addSystemTokenDialog.warningMessageText.getText().equals(errorText));
		}

		return returnValue;
	}


	/**
	 * Verifies the existence and the text content of the notification text on add system dialog.
	 *
	 * @return boolean true if all checks passed.
	 */
	public boolean verifyAddSystemNotificationText(String errorText) {
		boolean returnValue = false;

		//   Check notification text existence
		boolean z = addSystenDialog.notificationText.exists(2);
		returnValue = Verify.logAndCompare(z,
				spHelper.SUCCESS + "Notification text is exists on add system dialog.",
				spHelper.ERROR+ "Notification text does not exists on add system dialog.");	

		if (returnValue) {
			//   Check notification text content.
			returnValue = Verify.verifyTrue("Notification error text on dialog : " + errorText,
					addSystenDialog.notificationText.getText().equals(errorText));
		}

		return returnValue;
	}


	/**
	 * #11 This function is used to get the system token from the SFRM REST API, Which is used to create SFRM token from REST call
	 *
	 * @return String systemToken in string format generated from REST API call.
	 */
	public String getSystemTokenFromSFRM(String username, String password, int tenantIndex) throws Exception  {
		Utility.log("========== REST CALL 1 : tokenservice.example/auth/authenticate =========");
		boolean integrate = true;
		String sfrmLoginUrl = sfrmLoginURL;
		String urlForTimePass = sfrmTimeBasedURL;
		String urlForEncryptPass = sfrmencryptBasedURL;
		Boolean flag=true;
		String token=null;

		try {
			// create the request for URL.
			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(sfrmLoginUrl);

			String urlForPost = urlForEncryptPass;
			HttpPost postUrl = new HttpPost(urlForPost);

			//Send user name and password as form parameters for authentication to connect to SFRM and getting access on it.
			post.setHeader("Content-Type","application/x-www-form-urlencoded");
			List<NameValuePair> urlParameters = new ArrayList<NameValuePair>();

			urlParameters.add(new BasicNameValuePair("username",username));
			urlParameters.add(new BasicNameValuePair("password",password));
			post.setEntity(new UrlEncodedFormEntity(urlParameters));

			//Execute using the client
			HttpResponse response=client.execute(post);
			Utility.log("\nSending 'POST' request to URL : " + sfrmLoginUrl);
			Utility.log("\nPost parameters : " + post.getEntity());
			Utility.log("\nResponse Code : " +
					response.getStatusLine().getStatusCode());

			//Read the session cookie from the Response header; its value is kept out of the log.
			response.getFirstHeader("Set-Cookie").getValue();

			Utility.log("\nCookie received.");
			BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));

			//Printing result on the console.
			StringBuffer result = new StringBuffer();
			String line = "";
			// Lines are joined without separators, which is enough for parsing the body as a
			// single JSON object.
			while ((line = rd.readLine()) != null) {
				result.append(line);
			}
			Utility.log("\nResponse of the post call to " +sfrmLoginUrl+" is \n" + result.toString());

			//Converting the string response to JSON
			JSONObject responseJson = new JSONObject(result.toString());

			//Get the tenants list
			String tenants= responseJson.getString("tenants");
			Utility.log("\ntenants is: "+tenants);

			// The tenants value is handled as the text of a JSON array. Stripping quotes and
			// brackets turns ["a","b"] into a,b so it can be split on commas; index 1 then gives
			// b.
			tenants = tenants.replace("\"", "");
			tenants = tenants.replace("]","");
			tenants = tenants.replace("[","");

			//Get the tenant string based on index.
			String tenant = getStringAfterSplitWithIndex(tenants,",",tenantIndex);
			Utility.log("\nSelected tenant is: "+tenant);

			//Call the HTTP get URL with selected tenant to retrieve the token string.
			Utility.log("========== REST CALL 2 : tokenservice.example/api/storeserv/token/123---tenant--123 =========");
			HttpGet httpget = new HttpGet(sfrmTokenURL+tenant);            
			HttpResponse responseToken = client.execute(httpget);

			// Read the contents of an entity and return it in form of json string.
			responseToken.getEntity();
			BufferedReader rd2 = new BufferedReader(new InputStreamReader(responseToken.getEntity().getContent()));

			//Writing result to the console.
			StringBuffer result2 = new StringBuffer();
			String line2 = "";
			while ((line2 = rd2.readLine()) != null) {
				result2.append(line2);
			}
			Utility.log("\nResponse of the post call to " +sfrmTokenURL+tenant+" is \n" + result2.toString());

			//Converting the string response to JSON
			JSONObject responseJson2 = new JSONObject(result2.toString());


			//Get the token string from the response.
			token= responseJson2.getString("token");
			Utility.log("\ntoken is: "+token);

		}
		catch(Exception e) {
			Utility.log("Exception while consuming REST call.");
			e.printStackTrace();
		}
		return token;
	}

	/**
	 *  This function to get any string value after split the string with particular delimiter and return the specific string index.
	 *
	 *  @return String to get the substring after splitting based on delimiter
	 */
	public String getStringAfterSplitWithIndex(String slittingString,String delimeter,int returnStringIndex) {
		ArrayList<String> stringList=null;

		//Split the string based on delimiter and convert the string list
		stringList = new ArrayList<String>(Arrays.asList(slittingString.split(delimeter)));
		// Worked example: ("a b c", " ", 1) returns "b"; ("a b c", " ", 5) returns the input
		// unchanged. Callers that parse the result as a number therefore receive the full text
		// when the index is out of range.
		if(stringList.size()>0 && returnStringIndex < stringList.size()) //Check list size divided by delimiter and return list is greater than return string index then only return the substring
			return stringList.get(returnStringIndex);
		return slittingString;

	}

	/**
	 * #12 This function verifies the all the selected/added token string on add system token dialog before close.
	 *
	 * @return boolean true if all checks passed.
	 */
	public boolean verifyAddedSelectExistingToken() {
		boolean returnValue = false;

		//   Check token table existence
		boolean z = addSystenDialog.systemTokenTable.exists(2);
		returnValue = Verify.logAndCompare(z,
				spHelper.SUCCESS + "System token table is exists",
				spHelper.ERROR+ "System token table does not exists");	

		if (returnValue) {
			//  Check token table content. Does not contain tokens Display &quot;No tokens&quot; text row.
			z = addSystenDialog.systemTokenTable.getRowCount()>0;
			returnValue = Verify.logAndCompare(z,
					spHelper.SUCCESS + "Added token is updated in table.",
					spHelper.ERROR+ "Added token does not exists in table.");	

			if (returnValue) { 
				int colIndex = addSystenDialog.systemTokenTable.getColumnIndex("Token");
				List<String> addedTokens =  new ArrayList<String>();
				int rowCount = addSystenDialog.systemTokenTable.getRowCount();
				for(int row = 1 ; row<=rowCount; row ++) {
					addedTokens.add(addSystenDialog.systemTokenTable.getCellData(row, colIndex));
				}
				// This checks that every row in the dialog table is among the selected tokens; the
				// reverse direction is covered only by the count comparison below.
				z = selectedTokens.containsAll(addedTokens);
				returnValue = Verify.logAndCompare(z,
						spHelper.SUCCESS + "Selected tokens are added on add system dialog.",
						spHelper.ERROR+ "Selected tokens does not added on add system dialog.");	


				// Compare the selected tokens count with the added tokens count label on the dialog
				String totalAddedTokens  = addSystenDialog.addedTokensText.getText();
				// The first word of the added-tokens label is taken as the count; a non-numeric
				// word makes parseInt throw.
				totalAddedTokens = getStringAfterSplitWithIndex(totalAddedTokens," ",0);
				int totalAddedToken = Integer.parseInt(totalAddedTokens);

				z = selectedTokens.size() == totalAddedToken;
				returnValue &= Verify.logAndCompare(z,
						spHelper.SUCCESS + "Selected tokens are added on add system dialog.",
						spHelper.ERROR+ "Selected tokens does not added on add system dialog.");

			}

		}

		return returnValue;
	}


}
