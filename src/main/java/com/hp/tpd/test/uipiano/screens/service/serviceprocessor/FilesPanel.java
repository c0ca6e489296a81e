/*
 * Locates the service processor's Files page and its parts. These are the file table, the link
 * that loads more rows, the actions menu, the file type filter with the label that opens its list,
 * and the view, error and transfer dialogs. The dialogs are each held as their class's shared
 * INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.TransferFilesDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.ViewFileDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.ViewFileErrorDialog;

/**
 * Page object for the Files page of the service processor: the table of its files, the file type
 * filter and the dialogs that view and transfer files.
 */
public class FilesPanel extends BasePanel {
    public static final FilesPanel INSTANCE = new FilesPanel();

    private FilesPanel() {
        super("Files", By.id("ssmc-serviceconsole-file-browse-page"));
    }

    /**
     * Scoped to the page id, so it does not match another dataTables wrapper elsewhere in the
     * window.
     */
    public final Table fileTable = new Table(By.jQuery("#ssmc-serviceconsole-file-browse-page .dataTables_wrapper"));

    public final Menu actionsMenu = new Menu(By.id("ssmc-serviceconsole-file-browse-actions"));

    /**
     * Matched by its class inside the page; tests click it to list files beyond those already
     * shown.
     */
    public final TextLink loadMoreLink = new TextLink(By.cssSelector("#ssmc-serviceconsole-file-browse-page .hp-show-more"));

    /**
     * The file type filter, which shows "All Types" until a type is picked; the control below opens
     * its list.
     */
    public final SelectorMenu filesFilterMenuTypeAll = new SelectorMenu(By.id("ssmc-serviceconsole-file-browse-type-filter"));

    /**
     * Points at the label inside the filter element, which tests click as a button; its text is
     * given as empty.
     */
    public final Button filesFilterMenuTypeAllList = new Button(By.cssSelector("#ssmc-serviceconsole-file-browse-type-filter > label"), "");

    public final TransferFilesDialog transferFilesDialog = TransferFilesDialog.INSTANCE;
    public final ViewFileDialog viewFileDialog = ViewFileDialog.INSTANCE;
    public final ViewFileErrorDialog viewFileErrorDialog = ViewFileErrorDialog.INSTANCE;
}
