/*
 * Opens the calculator through main() before each test and drives it as a user would, by picking
 * an option, typing entries, choosing a frequency and clicking buttons, then reading the result
 * area. Components are found by a depth-first walk of the content pane and told apart by border
 * title, button text or icon path. Every change goes through invokeAndWait, so the event thread
 * has handled it before anything is read.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the window that main() opens, through its components as a user would.
 */
class LoanCalculatorGuiTest {
    private static final String[] FIELDS = {"Loan Amount", "Loan Term", "Payment Number", "Payment Amount", "Interest Rate"};
    private JFrame frame;

    @BeforeEach
    void start() throws Exception {
        SwingUtilities.invokeAndWait(() -> LoanCalculatorGui.main(new String[0]));
        // Frames disposed by earlier tests are still listed by getFrames but are not visible, so
        // the filter picks this test's window; orElseThrow fails setup if none opened.
        frame = (JFrame) Arrays.stream(Frame.getFrames())
                .filter(f -> f.isVisible() && f.getTitle().equals("Loan Calculator Program")).findFirst().orElseThrow();
    }

    @AfterEach
    void close() throws Exception {
        // A disposed window is not visible, which keeps it out of the next test's lookup.
        SwingUtilities.invokeAndWait(frame::dispose);
    }

    @Test
    void opensTheCalculatorWhoseContentFollowsTheFrame() throws Exception {
        assertEquals(450, frame.getWidth());
        assertEquals(555, frame.getHeight());
        assertEquals("Select a loan return option below", areas().get(0).getText());
        assertEquals("Monthly", frequency().getSelectedItem());
        // The content is expected to hide and show with the frame, and this is checked by polling
        // rather than at once.
        Component content = frame.getContentPane().getComponent(0);
        SwingUtilities.invokeAndWait(() -> frame.setVisible(false));
        waitFor(() -> !content.isVisible());
        SwingUtilities.invokeAndWait(() -> frame.setVisible(true));
        waitFor(content::isVisible);
    }

    @Test
    void pickingAnOptionDescribesItEnablesTheFieldsItReadsAndClears() throws Exception {
        // For each option, the entry fields it enables; any field not listed must be disabled.
        Map<Integer, List<String>> read = Map.of(
                1, List.of("Loan Amount", "Payment Number", "Payment Amount", "Interest Rate"),
                2, List.of("Loan Amount", "Loan Term", "Interest Rate"),
                3, List.of("Loan Amount", "Payment Amount", "Interest Rate"),
                4, List.of("Loan Term", "Payment Amount", "Interest Rate"),
                5, List.of("Loan Amount", "Loan Term", "Interest Rate"));
        for (int option = 1; option <= 5; option++) {
            // A rate is typed before each click, so the assertion that follows shows that the
            // option click emptied it.
            type("Interest Rate", "10");
            click(option(option));
            assertEquals("", field("Interest Rate").getText());
            for (String title : FIELDS) {
                assertEquals(read.get(option).contains(title), field(title).isEnabled(), "Option " + option + ", " + title);
            }
        }
        assertEquals(" Return the required interest payment on a loan", areas().get(0).getText());
    }

    @Test
    void calculatesEachOption() throws Exception {
        // Yearly, 100 at 10% after two payments of 20: the 100 grows to 121 and the payments to 20
        // * 2.1 = 42, leaving 79.
        assertEquals("\n The total amount outstanding is \n\n $ 79.0\n",
                calculate(1, "Yearly", "Loan Amount", "100", "Payment Amount", "20", "Payment Number", "2"));
        assertEquals("\n The monthly payment amount should be \n\n $ 965021.65\n",
                calculate(2, "Monthly", "Loan Amount", "100000000", "Loan Term", "240"));
        // At 10% a year, 100 needs about 7.27 payments of 20, shown rounded up to a whole 8.
        assertEquals("\n The total number of yearly payments required is \n\n 8\n",
                calculate(3, "Yearly", "Loan Amount", "100", "Payment Amount", "20"));
        // Runs option 2's yearly case backwards: 57.62 a year for two years gives back 100.
        assertEquals("\n The maximum affordable loan amount is \n\n $ 100.0\n",
                calculate(4, "Yearly", "Payment Amount", "57.62", "Loan Term", "2"));
        // Two yearly payments of 57.62 total 115.24, less the 100 borrowed.
        assertEquals("\n The required interest payment on this loan is \n\n $ 15.24\n",
                calculate(5, "Yearly", "Loan Amount", "100", "Loan Term", "2"));
    }

    @Test
    void reportsALoanThatIsPaidOffOrNeverWillBe() throws Exception {
        // Payments of 60 grow to 60 * 2.1 = 126, more than the 121 owed, so the message replaces
        // an amount.
        assertEquals("\n The loan has been paid off.\n",
                calculate(1, "Yearly", "Loan Amount", "100", "Payment Amount", "60", "Payment Number", "2"));
        // A year's interest on 100 at 10% is 10, more than the payment of 5, so no count exists.
        assertEquals("\n The loan will never be paid off.\n",
                calculate(3, "Yearly", "Loan Amount", "100", "Payment Amount", "5"));
    }

    @Test
    void theFrequencyChangesTheResultAndItsWord() throws Exception {
        // The term of 2 is counted in the chosen frequency's periods, two years or two weeks, and
        // the message's word follows the frequency.
        assertEquals("\n The yearly payment amount should be \n\n $ 57.62\n",
                calculate(2, "Yearly", "Loan Amount", "100", "Loan Term", "2"));
        assertEquals("\n The weekly payment amount should be \n\n $ 50.14\n",
                calculate(2, "Weekly", "Loan Amount", "100", "Loan Term", "2"));
    }

    @Test
    void aResultIsShownUnderALocaleWithADecimalComma() throws Exception {
        // The default locale is restored in finally, so a failure here cannot change the number
        // format that later tests see.
        Locale standard = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("\n The yearly payment amount should be \n\n $ 57.62\n",
                    calculate(2, "Yearly", "Loan Amount", "100", "Loan Term", "2"));
        } finally {
            Locale.setDefault(standard);
        }
    }

    @Test
    void clearEmptiesEveryEntryAndTheResult() throws Exception {
        // A calculation first fills the entries and the result, so Clear has something to empty.
        calculate(1, "Yearly", "Loan Amount", "100", "Payment Amount", "20", "Payment Number", "2");
        click(button("FinanceToolClear"));
        for (String title : FIELDS) {
            assertEquals("", field(title).getText(), title);
        }
        assertEquals("", areas().get(1).getText());
    }

    @Test
    void anEmptyEntryIsLoggedWhereItWasCaughtAndClearsTheEntries() throws Exception {
        // System.out is swapped for a buffer to capture the log line, and it is put back in
        // finally.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream standardOut = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            // Loan Term stays empty under option 2, so parsing it fails and no result is shown.
            assertEquals("", calculate(2, "Monthly", "Loan Amount", "100"));
        } finally {
            System.setOut(standardOut);
        }
        // The log line starts with the catching method in class.method(file:line) form.
        assertTrue(out.toString().startsWith("main.LoanCalculatorGui$CalculateButtonListener.actionPerformed(LoanCalculatorGui.java:"), out.toString());
        assertTrue(out.toString().contains("java.lang.NumberFormatException"));
        // The failure also empties the entries, and a complete entry afterwards still calculates.
        assertEquals("", field("Loan Amount").getText());
        assertEquals("\n The monthly payment amount should be \n\n $ 50.63\n",
                calculate(2, "Monthly", "Loan Amount", "100", "Loan Term", "2"));
    }

    /**
     * Picks the option, types the interest rate of 10% and the other entries (title, value), chooses the
     * frequency, clicks Calculate and returns the result.
     */
    private String calculate(int option, String frequency, String... entries) throws Exception {
        // The option is picked first, because picking one empties the fields and would wipe any
        // entries typed before it.
        click(option(option));
        type("Interest Rate", "10");
        for (int i = 0; i < entries.length; i += 2) {
            type(entries[i], entries[i + 1]);
        }
        SwingUtilities.invokeAndWait(() -> frequency().setSelectedItem(frequency));
        click(button("FinanceToolCalculate"));
        return areas().get(1).getText();
    }

    private void type(String title, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> field(title).setText(text));
    }

    private void click(AbstractButton button) throws Exception {
        SwingUtilities.invokeAndWait(button::doClick);
    }

    private JTextField field(String title) {
        // Every text field in the window must carry a TitledBorder or the cast throws; the first
        // field with the title wins.
        return find(JTextField.class).stream()
                .filter(f -> ((TitledBorder) f.getBorder()).getTitle().equals(title)).findFirst().orElseThrow();
    }

    private JRadioButton option(int number) {
        return find(JRadioButton.class).stream()
                .filter(b -> b.getText().equals("Option " + number)).findFirst().orElseThrow();
    }

    private JButton button(String image) {
        // Buttons are told apart by their icon's description, which must end in the image name
        // plus Normal.png, e.g. FinanceToolClearNormal.png.
        return find(JButton.class).stream()
                .filter(b -> b.getIcon() instanceof ImageIcon && ((ImageIcon) b.getIcon()).getDescription().endsWith(image + "Normal.png"))
                .findFirst().orElseThrow();
    }

    @SuppressWarnings("unchecked")
    private JComboBox<String> frequency() {
        // The first combo box is taken as the frequency list; the raw class literal makes the cast
        // unchecked.
        return find(JComboBox.class).get(0);
    }

    /**
     * The option line first, then the result.
     */
    private List<JTextArea> areas() {
        return find(JTextArea.class);
    }

    private <T> List<T> find(Class<T> type) {
        List<T> found = new ArrayList<>();
        // Results follow depth-first component order, which keeps indexes such as areas().get(1)
        // stable.
        collect(frame.getContentPane(), type, found);
        return found;
    }

    private <T> void collect(Container container, Class<T> type, List<T> found) {
        for (Component component : container.getComponents()) {
            // A matching component is not searched inside, so a match nested in another match is
            // not found.
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            } else if (component instanceof Container) {
                collect((Container) component, type, found);
            }
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls every 50 ms and fails after about five seconds.
        for (int tries = 0; !condition.getAsBoolean(); tries++) {
            assertFalse(tries > 100, "timed out");
            Thread.sleep(50);
        }
    }
}
