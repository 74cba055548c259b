/*
 * Stand-in for the browser's applet host, which no browser offers any more. It builds
 * LoanCalculatorGui the way a browser did, gives it the command line's name=value arguments
 * as the page's parameters and the directory it is started in as its document base (a file:
 * URL, as for a page opened from disk), puts it in a window, then calls init() and start().
 */
package stubs;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import main.LoanCalculatorGui;

public class AppletHost implements AppletStub {
    private final Map<String, String> parameters = new HashMap<>();

    public AppletHost(String... nameValues) {
        for (String nameValue : nameValues) {
            int equals = nameValue.indexOf('=');
            parameters.put(nameValue.substring(0, equals), nameValue.substring(equals + 1));
        }
    }

    public static void main(String[] args) {
        LoanCalculatorGui applet = new LoanCalculatorGui();
        applet.setStub(new AppletHost(args));
        JFrame window = new JFrame("Applet");
        window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        window.add(applet);
        window.setSize(450, 555);
        window.setVisible(true);
        applet.init();
        applet.start();
    }

    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        try {
            return new File("").getAbsoluteFile().toURI().toURL();
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    public URL getCodeBase() {
        return getDocumentBase();
    }

    public String getParameter(String name) {
        return parameters.get(name);
    }

    public AppletContext getAppletContext() {
        return null;
    }

    public void appletResize(int width, int height) {}
}
