/*
 * Models the Add Virtual IP Address dialog: Add, Add + and Cancel buttons, plus label and field
 * pairs for IP address, net mask and VLAN tag, all on one shared INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddVirtualIPAddressDialog extends BaseDialog {

	public static final AddVirtualIPAddressDialog INSTANCE = new AddVirtualIPAddressDialog();

	public AddVirtualIPAddressDialog() {
		// The chained :contains filters require the h1 to contain both 'Add' and 'Virtual IP
		// Address' as substrings, in either order.
		super(By.cssSelector(".hp-dialog-container > .hp-dialog"),
				By.jQuery(".hp-details-header h1:contains(Add):contains(Virtual IP Address)"));
	}

	public final Button addButton = new Button(By.id("ssmc-file-mtrees-edit-ipaddress-ok"), "Add");
	public final Button addMoreButton = new Button(By.id("ssmc-file-mtrees-edit-ipaddress-addMore"), "Add +");
	public final Button cancelButton = new Button(By.cssSelector("button[data-localize='core.common.cancel']"),
			"Cancel");

	/**
	 * Labels are found by their for attribute and text fields by their own id, so each pair relies
	 * on two separate locators.
	 */
	public final Text ipAddressLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-edit-ipaddress-ipadress']"));
	public final TextField ipAddressTextField = new TextField(By.id("file-mtrees-edit-ipaddress-ipaddress"));

	public final Text netMaskLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-edit-ipaddress-netmask']"));
	public final TextField netMaskTextField = new TextField(By.id("file-mtrees-edit-ipaddress-netmask"));

	public final Text vlanTagLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-edit-ipaddress-vlantag']"));
	public final TextField vlanTagTextField = new TextField(By.id("file-mtrees-edit-ipaddress-vlantag"));

}
