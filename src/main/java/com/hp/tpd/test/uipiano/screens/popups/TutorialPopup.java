/*
 * Singleton of element wrappers for a tutorial step popup rooted at the element with id
 * hp-tutorial-step: its heading and message text, plus the previous, play, close, next and stop
 * controls, each located by its own id.
 */
package com.hp.tpd.test.uipiano.screens.popups;

import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextLink;

import org.openqa.selenium.By;

public enum TutorialPopup {

    INSTANCE;

    /** The popup main element locator. */
    private By locator;

    public final Text dialogTitleText;

    public final Text messageText;

    public final TextLink previousLink;

    public final TextLink playLink;

    public final TextLink closeLink;

    public final TextLink nextLink;

    public final TextLink stopLink;

    private TutorialPopup() {
        this.locator = By.id("hp-tutorial-step");

        // Title and message are the h2 and p descendants of the step container.
        this.dialogTitleText = new Text(By.cssSelector("#hp-tutorial-step h2"));
        this.messageText = new Text(By.cssSelector("#hp-tutorial-step p"));

        this.previousLink = new TextLink(By.id("hp-tutorial-previous"));
        this.playLink = new TextLink(By.id("hp-tutorial-play"));
        this.closeLink = new TextLink(By.id("hp-tutorial-close"));
        this.nextLink = new TextLink(By.id("hp-tutorial-next"));
        this.stopLink = new TextLink(By.id("hp-tutorial-stop"));
    }
}
