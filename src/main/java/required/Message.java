package required;

import javax.swing.JOptionPane;

public class Message {
    /**
     * Shows the message in a dialog with the given title; the type ("warning", "error") picks
     * the dialog's kind, and any other type gives an information dialog.
     *
     * @param message
     * @param title
     * @param type
     */
    public static void showMessage(String message, String title, String type) {
        int kind = JOptionPane.INFORMATION_MESSAGE;
        if (type.equals("warning")) {
            kind = JOptionPane.WARNING_MESSAGE;
        }
        if (type.equals("error")) {
            kind = JOptionPane.ERROR_MESSAGE;
        }
        JOptionPane.showMessageDialog(null, message, title, kind);
    }
}
