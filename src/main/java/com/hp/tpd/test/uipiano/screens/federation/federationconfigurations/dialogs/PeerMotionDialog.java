/*
 * Models the Peer Motion migrate section as a page object. Public fields expose the name input,
 * read-only source labels, destination and CPG combos, option toggles, the schedule field, three
 * settings panels and Start/Cancel. The last fields hand out shared singleton dialogs that the
 * form opens. Unlike the other dialogs here it has no INSTANCE, so callers construct it. Every
 * locator is built in field initializers, which run after the super call, so getDialogSelector is
 * always used on an already constructed base dialog.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.StackedPanel;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.piano.test.ui.elements.federation.PeerMotionEditTable;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.common.ConfirmActionDialog;
import com.hp.tpd.test.uipiano.screens.popups.TimePickerPopup;
import com.hp.tpd.test.uipiano.screens.replication.groups.dialogs.RCPeerMotionEditVVSetDialog;

import org.openqa.selenium.support.pagefactory.ByChained;

public class PeerMotionDialog extends BaseDialog {
    public PeerMotionDialog() {
        super(By.id("ssmc-federations-details-migrate-section"));
    }

    public CheckBox advancedOptions = new CheckBox(By.id("ssmc-federations-migrate-advanced-toggle"));
    public TextField nameInput = new TextField(By.id("ssmc-federations-migrate-name"));
    /**
     * Each label is matched by its name attribute and passed through the inherited
     * getDialogSelector, whereas the id-based fields use their locator as given.
     */
    public Text sourceSystemLabel = new Text(getDialogSelector(By.cssSelector("label[name='sourceSystem']")));
    public Text vvNameLabel = new Text(getDialogSelector(By.cssSelector("label[name='volumeName']")));
    public Text hostNameLabel = new Text(getDialogSelector(By.cssSelector("label[name='hostName']")));
    public Text hostPersonaLabel = new Text(getDialogSelector(By.cssSelector("label[name='persona']")));
    public Text hostSetNameLabel = new Text(getDialogSelector(By.cssSelector("label[name='hostSetName']")));
    public Text rcGroupNameLabel = new Text(getDialogSelector(By.cssSelector("label[name='RCGrpName']")));
    public Text migrationTypeLabel = new Text(getDialogSelector(By.cssSelector("label[name='migrationType']")));

    public ComboSelectorMenu destinationSearchCombo = new ComboSelectorMenu(By.id("ssmc-federations-migrate-destinationSystem-input"));
    public Button oneClickButton = new Button(By.cssSelector("#ssmc-federations-migrate-oneClickButton"), "Recommend destination");

    public ComboSelectorMenu destinationUserCpgSearchCombo = new ComboSelectorMenu(By.id("ssmc-federations-migrate-destinationVolumeUserCpg-input"));
    /**
     * Matched by its data-localize key rather than its visible text, so the locator does not
     * depend on the display language.
     */
    public final Text destinationCpgLabel = new Text(By.jQuery("label[data-localize='federation.federations.migrate.destinationUserCpgLabel']"));

    public ButtonToggle srcCleanupToggle = new ButtonToggle(By.id("ssmc-federations-migrate-deleteSourceVolume-hpToggle"));
    /**
     * The XPath takes a div whose class attribute is exactly hp-select and whose first following
     * sibling has name migrationType. An extra class on that div, or another element inserted
     * between the two, would stop it matching. The result is then passed through getDialogSelector
     * like the labels.
     */
    public SelectorMenu migrationTypeDropdown = new SelectorMenu(getDialogSelector(By.xpath(".//div[@class='hp-select'][following-sibling::*[1][@name='migrationType']]")));
    public ButtonToggle mdmToggle = new ButtonToggle(By.id("ssmc-federations-migrate-mdm-hpToggle"));
    public ButtonToggle pauseToggle = new ButtonToggle(By.id("ssmc-federations-migrate-pausePeerMotion-hpToggle"));

    public final TextField startAtTextField = new TextField(By.id("ssmc-federations-migrate-schedule"));
    public final TimePickerPopup timePickerPopup = TimePickerPopup.INSTANCE;
    public final Text scheduleWarningText = new Text(By.id("ssmc-federations-migrate-schedule-warning"));

    /**
     * vvSettingsPanel must stay declared above the four fields that chain from it. Instance fields
     * are set in text order, so moving it below them would call getLocator() on null and fail
     * construction.
     */
    public StackedPanel vvSettingsPanel = new StackedPanel(By.id("ssmc-federations-migrate-volumes-panel"));
    public CheckBox vvSettingsCb = new CheckBox(By.id("ssmc-federations-migrate-volumes-settings-toggle"));
    /**
     * ByChained looks for the inner locator only inside the panel's match. This lets the volume,
     * volume-set and RC group panels reuse identical search box, count label, edit link and table
     * selectors without picking up each other's copies.
     */
    public TextField vvTableSearch = new TextField(new ByChained(vvSettingsPanel.getLocator(), By.xpath(".//div[@class='dataTables_filter']//input")));
    public Text volumesSelectedLabel = new Text(new ByChained(vvSettingsPanel.getLocator(), By.cssSelector("label[name='selectedCountLabel'] > i")));
    public TextLink editSelectedVvs = new TextLink(new ByChained(vvSettingsPanel.getLocator(), By.cssSelector("a[name='editAll']")));
    public PeerMotionEditTable vvTable = new PeerMotionEditTable(new ByChained(vvSettingsPanel.getLocator(), By.cssSelector("table[name='virtualVolumesTable']")));

    /**
     * Same layout as the volume panel. This panel field, like rcSettingsPanel, has to stay above
     * the fields chained from it.
     */
    public StackedPanel vvSetSettingsPanel = new StackedPanel(By.id("ssmc-federations-migrate-volume-set-panel"));
    public CheckBox vvSetSettingsCb = new CheckBox(By.id("ssmc-federations-migrate-volume-set-settings-toggle"));
    public TextField vvSetTableSearch = new TextField(new ByChained(vvSetSettingsPanel.getLocator(), By.xpath(".//div[@class='dataTables_filter']//input")));
    public Text vvSetsSelectedLabel = new Text(new ByChained(vvSetSettingsPanel.getLocator(), By.cssSelector("label[name='selectedCountLabel'] > i")));
    public TextLink editSelectedVvSets = new TextLink(new ByChained(vvSetSettingsPanel.getLocator(), By.cssSelector("a[name='editAll']")));
    public PeerMotionEditTable vvSetTable = new PeerMotionEditTable(new ByChained(vvSetSettingsPanel.getLocator(), By.cssSelector("table[name='virtualVolumeSetsTable']")));

    public StackedPanel rcSettingsPanel = new StackedPanel(By.id("ssmc-federations-migrate-rcGrp-panel"));
    public CheckBox rcSettingsCb = new CheckBox(By.id("ssmc-federations-migrate-rcGrp-settings-toggle"));
    public ComboSelectorMenu rcGroupCpgSearchCombo = new ComboSelectorMenu(By.id("ssmc-federations-migrate-destinationRcGrpUserCpg-input"));
    public ComboSelectorMenu rcGroupCopyCpgSearchCombo = new ComboSelectorMenu(By.id("ssmc-federations-migrate-destinationRcGrpCopyCpg-input"));
    /**
     * Picks the label by position: the label in the third li of the RC settings content list.
     * Adding or reordering list items changes which label this reads.
     */
    public Text rcGroupCopyCpgSearchComboLabel = new Text(By.cssSelector("#ssmc-federations-migrate-rcGrp-settings-toggle-content > ol > li:nth-child(3) > label"));
    public TextField rcTableSearch = new TextField(new ByChained(rcSettingsPanel.getLocator(), By.xpath(".//div[@class='dataTables_filter']//input")));
    public Text rcSelectedLabel = new Text(new ByChained(rcSettingsPanel.getLocator(), By.cssSelector("label[name='selectedCountLabel'] > i")));
    public TextLink editSelectedRcGrps = new TextLink(new ByChained(rcSettingsPanel.getLocator(), By.cssSelector("a[name='editAll']")));
    public PeerMotionEditTable rcTable = new PeerMotionEditTable(new ByChained(rcSettingsPanel.getLocator(), By.cssSelector("table[name='rcGrpsTable']")));

    /**
     * This selector matches every hp-select in the migrate section, the migration type dropdown
     * included, so it is not tied to a single menu.
     */
    public final SelectorMenu dialogMenu = new SelectorMenu(By.cssSelector("#ssmc-federations-details-migrate-section .hp-select"));

    public final Button startButton = new Button(getDialogSelector(By.cssSelector(".hp-ok")), "Start");
    public final Button cancelButton = new Button(getDialogSelector(By.cssSelector(".hp-cancel")), "Cancel");;
    public final Text mdmWarningText = new Text(By.id("ssmc-federations-migrate-start-mdm-warning"));

    /**
     * These hold static INSTANCE objects, so every PeerMotionDialog shares the same sub-dialog
     * objects with any other code using those singletons.
     */
    public PeerMotionVolumeEditDialog editDialog = PeerMotionVolumeEditDialog.INSTANCE;
    public ConfirmActionDialog confirmActionDialog = ConfirmActionDialog.INSTANCE;
    public RecommendDestinationProgressDialog oneClickProgressDialog = RecommendDestinationProgressDialog.INSTANCE;
    public RCPeerMotionEditVVSetDialog peerMotionEditVVSetDialog = RCPeerMotionEditVVSetDialog.INSTANCE;
    public ChangeDestinationSystemWarningDialog changeDestinationSystemWarningDialog = ChangeDestinationSystemWarningDialog.INSTANCE;

}
