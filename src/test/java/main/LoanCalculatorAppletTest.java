package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Window;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import stubs.AppletHost;

/**
 * Starts the applet as a browser does, through the host's stand-in, whose document base is a
 * local directory and so never the authorised domain.
 */
class LoanCalculatorAppletTest {
    private static final String COPYRIGHT = "Copyright (c) 2012 by Sample Author - All Rights Reserved";

    @Test
    void aMissingOrWrongCopyrightIsWarnedOfAndNothingIsBuilt() throws Exception {
        assertEquals("WARNING: Invalid Copyright", init(new AppletHost()));
        assertEquals("WARNING: Invalid Copyright", init(new AppletHost("copyright=" + COPYRIGHT.replace("2012", "2013"))));
    }

    @Test
    void theRightCopyrightServedFromAnotherHostIsRefusedAndNothingIsBuilt() throws Exception {
        assertEquals("ERROR: Unauthorised Applet Use", init(new AppletHost("copyright=" + COPYRIGHT)));
    }

    /**
     * Calls init() as the browser did, reads the dialog that it brings up and closes it.
     *
     * @return the dialog's title and message
     */
    private String init(AppletHost host) throws Exception {
        LoanCalculatorGui.isApplication = false;
        LoanCalculatorGui applet = new LoanCalculatorGui();
        applet.setStub(host);
        Thread browser = new Thread(applet::init);
        browser.start();
        JDialog dialog = null;
        for (int tries = 0; dialog == null; tries++) {
            assertFalse(tries > 100, "no dialog");
            Thread.sleep(50);
            dialog = (JDialog) Arrays.stream(Window.getWindows())
                    .filter(w -> w instanceof JDialog && w.isShowing()).findFirst().orElse(null);
        }
        JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
        String shown = dialog.getTitle() + ": " + pane.getMessage();
        SwingUtilities.invokeAndWait(dialog::dispose);
        browser.join(5000);
        assertFalse(browser.isAlive());
        assertEquals(0, applet.getContentPane().getComponentCount());
        return shown;
    }
}
