/*
 * Describes the dialog for removing notification rule associations from a support contact. It
 * models the dialog as locators for its rule table, footer buttons, result and no-data messages,
 * load-more link and search field. Tests use the shared INSTANCE and its public final fields. The
 * constructor passes a class-based locator and an id-based locator to BaseDialog.
 */
package com.hp.tpd.test.uipiano.screens.general.contacts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class RemoveNotificationRulesDialog extends BaseDialog {

	public final static RemoveNotificationRulesDialog INSTANCE = new RemoveNotificationRulesDialog();

	public RemoveNotificationRulesDialog()
	{
		super(By.cssSelector(".hp-dialog.hp-menu-boundary")
				, By.id("ssmc-supportcontact-removerule-association"));
	}
	
	public final Table notificationRulesTable = new Table(By.cssSelector("#ssmc-supportcontact-rules-association-selector-wrapper > div.dataTables_wrapper"));
	/**
	 * The three footer buttons sit under the removerule-association element and are told apart by
	 * their input classes: hp-remove with hp-primary, hp-remove-again, and hp-cancel.
	 */
	public final Button removeButton = new Button(By.cssSelector("#ssmc-supportcontact-removerule-association > footer > div > input.hp-remove.hp-primary.hp-ok")
			, "Remove");
	public final Button removeAgainButton = new Button(By.cssSelector("#ssmc-supportcontact-removerule-association > footer > div > input.hp-remove-again.hp-ok")
			, "Remove +");
	public final Button cancelButton = new Button(By.cssSelector("#ssmc-supportcontact-removerule-association > footer > div > input.hp-cancel")
			, "Cancel");
	
	/**
	 * These three locators use a class name alone and are not scoped under the dialog's id like
	 * the buttons above.
	 */
	public final Text totalNotificationRulesText = new Text(By.className("hp-results-message"));
	public final TextLink loadMoreLink = new TextLink(By.className("hp-show-more"));
	public final Text noDataText = new Text(By.className("hp-association-no-data"));
	public final TextField searchRulesTextField = new TextField(By.cssSelector("#ssmc-supportcontact-rules-association-selector-wrapper > div .hp-search"));
	
}
