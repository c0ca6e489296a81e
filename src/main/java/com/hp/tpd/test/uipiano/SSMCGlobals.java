package com.hp.tpd.test.uipiano;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.tpd.test.uipiano.screens.SSMCConsole;
import com.hp.tpd.test.uipiano.screens.SSSCConsole;

/**
 * Extends the shared globals with static instances of the SSMC and SSSC consoles, so that tests can reach them
 * without creating and passing them around.
 */
public class SSMCGlobals extends Globals
{
    /**
     * Created once when the class loads and shared by every test; being final, these console
     * instances are never replaced.
     */
    public static final SSMCConsole ssmc = new SSMCConsole();
    public static final SSSCConsole sssc = new SSSCConsole();
}
