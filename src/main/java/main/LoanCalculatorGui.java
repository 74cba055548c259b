/*
 * Builds a Swing loan calculator that runs either as an applet, through init, or as a standalone
 * window, through main and the constructor. Both paths call initialiser, which creates the input
 * fields, the image buttons and five radio options, places them on a grid and colours them.
 * Picking an option clears earlier entries and enables the inputs its calculation needs. The
 * calculate button parses those inputs and passes them, with the interest rate and the chosen
 * payment frequency, to a LoanCalculator, then writes its getValue result into the display area.
 * The static flags must be set before construction, because the constructor only builds the window
 * when isApplication is true.
 */
package main;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import required.ColorFunctions;
import required.Domain;
import required.LoanCalculator;
import required.Message;
import required.Tools;

public class LoanCalculatorGui extends JApplet implements ComponentListener {
    private static final String    copyright = "Copyright (c) 2012 by Sample Author - All Rights Reserved";
    private static final long      serialVersionUID = 1L;
    /**
     * Read by the constructor to choose between building a frame now or leaving all setup to init;
     * main sets it before constructing, while a browser-created applet leaves it false.
     */
    public static boolean          isApplication = false;
    /**
     * Read by setVisibility to decide whether the frame is shown.
     */
    public static boolean          isVisible = false;
    /**
     * Together with FRAME_SIZE_Y, sets the frame's minimum and initial size and the smallest
     * applet size at which appletDisplayHandler shows the content.
     */
    private static final int       FRAME_SIZE_X = 450;
    private static final int       FRAME_SIZE_Y = 555;
    /**
     * Number of radio options created; OptionLineListener's cases 0 to 4 and the five branches in
     * CalculateButtonListener rely on it being five.
     */
    private static final int       OPTION_LENGTH = 5;
    public JFrame                  frame;
    private Container              contentPane;
    private JRadioButton[]         options;
    /**
     * Starts false and is set once the zoom warning has appeared, so the warning is shown at most
     * once per instance however often the applet is resized.
     */
    private boolean                zoomWarningShown;
    private JButton                calculate, clear;
    private LoanCalculator         loanCalculator;
    private JComboBox<String>      frequencyBox;
    /**
     * A single constraints object is reused for every component, so any property not reset before
     * an add carries over from the previous one.
     */
    private GridBagConstraints     constraints;
    private JTextArea              optionDisplay, resultDisplay;
    private JLabel                 optionLabel, settingsLabel, displayLabel;
    private JPanel                 optionPanel, frequencyContainer, buttonPanel;
    private JTextField             loanAmount, loanTerm, paymentAmount, interestRate, paymentNumber;

   /*
    * Applet initialiser.
    */
    public void init() {
       /*
        * Checks the copyright string against the authorised string
        * and outputs an error message if the string does not match.
        */
        String inputCopyright = getParameter("copyright");
        // A missing parameter gives null, which is checked first so equals is never called on
        // null; on a mismatch no components are created.
        if ((inputCopyright == null) || !inputCopyright.equals(copyright)) {
            Message.showMessage("Invalid Copyright", "WARNING", "warning");
        } else {
            // The page's host name must equal the value from Domain exactly; otherwise only an
            // error message is shown.
            if (!getDocumentBase().getHost().equals(Domain.getDomain())) {
                Message.showMessage("Unauthorised Applet Use", "ERROR", "error");
            } else {
                // The resize listener is added after the content pane is filled, because
                // appletDisplayHandler toggles that pane's visibility.
                initialiser();
                includeResizeEvent();
                setSize(FRAME_SIZE_X, FRAME_SIZE_Y);
            }
        }
    }

   /*
    * Application initialiser.
    */
    public LoanCalculatorGui() {
        // In applet mode this constructor does nothing and init does the setup, so the components
        // are never built twice.
        if (isApplication) {
            initialiser();
            this.frame = new JFrame();
            // The minimum size stops the user from shrinking the window below the size the grid
            // layout was designed for.
            frame.setMinimumSize(new Dimension(FRAME_SIZE_X, FRAME_SIZE_Y));
            frame.setSize(FRAME_SIZE_X, FRAME_SIZE_Y);
            // Passing null centres the frame on the screen.
            frame.setLocationRelativeTo(null);
            frame.setTitle("Loan Calculator Program");
            // The applet's own content pane, filled by initialiser, is placed inside the frame
            // rather than the applet itself being added.
            frame.add(contentPane);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            // Registers this object so componentShown and componentHidden toggle the content pane
            // together with the frame.
            frame.addComponentListener(this);
            // Must come after the frame is set up, as it reads the static isVisible flag and shows
            // the frame.
            setVisibility();
        }
    }

   /*
    * Initialises the applet/application.
    */
    private void initialiser() {
        // One calculator is kept for the life of the interface; each calculation stores its answer
        // there, and getValue reads it back.
        this.loanCalculator = new LoanCalculator();
        this.contentPane = getContentPane();
        contentPane.setLayout(new GridBagLayout());

        this.optionLabel = new JLabel("OPTION");
        optionLabel.setHorizontalAlignment(SwingConstants.LEFT);

        this.settingsLabel = new JLabel("SETTINGS");
        settingsLabel.setHorizontalAlignment(SwingConstants.LEFT);

        this.displayLabel = new JLabel("DISPLAY");
        displayLabel.setHorizontalAlignment(SwingConstants.LEFT);

        this.optionDisplay = new JTextArea();
        optionDisplay.setEditable(false);
        optionDisplay.setFont(new Font("Dialog", Font.PLAIN, 11));
        optionDisplay.setText("Select a loan return option below");

        this.resultDisplay = new JTextArea();
        resultDisplay.setEditable(false);
        resultDisplay.setPreferredSize(new Dimension(390, 104));
        resultDisplay.setBorder(BorderFactory.createEtchedBorder());
        resultDisplay.setFont(new Font("Serif", Font.BOLD, 15));

        this.loanAmount = new JTextField();
        loanAmount.setBorder(BorderFactory.createTitledBorder("Loan Amount"));
        this.loanTerm = new JTextField();
        loanTerm.setBorder(BorderFactory.createTitledBorder("Loan Term"));
        this.paymentAmount = new JTextField();
        paymentAmount.setBorder(BorderFactory.createTitledBorder("Payment Amount"));
        this.interestRate = new JTextField();
        interestRate.setBorder(BorderFactory.createTitledBorder("Interest Rate"));
        this.paymentNumber = new JTextField();
        paymentNumber.setBorder(BorderFactory.createTitledBorder("Payment Number"));

        // frequencyChoices is an instance field initialiser, so it is filled before any
        // constructor body runs and is ready here, even though it is declared at the end of the
        // class.
        this.frequencyBox = new JComboBox<>(frequencyChoices);
        // Two rows are visible at a time when the list opens; the rest scroll.
        frequencyBox.setMaximumRowCount(2);
        // Index 3 of frequencyChoices is "Monthly", the frequency selected until the user picks
        // another.
        frequencyBox.setSelectedIndex(3);

        this.calculate = new JButton(new ImageIcon(getClass().getResource("/files/images/FinanceToolCalculateNormal.png")));
        calculate.setRolloverIcon(new ImageIcon(getClass().getResource("/files/images/FinanceToolCalculateRollover.png")));
        calculate.setPressedIcon(new ImageIcon(getClass().getResource("/files/images/FinanceToolCalculatePressed.png")));
        calculate.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        calculate.addActionListener(new CalculateButtonListener());

        this.clear = new JButton(new ImageIcon(getClass().getResource("/files/images/FinanceToolClearNormal.png")));
        clear.setRolloverIcon(new ImageIcon(getClass().getResource("/files/images/FinanceToolClearRollover.png")));
        clear.setPressedIcon(new ImageIcon(getClass().getResource("/files/images/FinanceToolClearPressed.png")));
        clear.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        clear.addActionListener(new ClearButtonListener());

        this.optionPanel = new JPanel();
        optionPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        optionPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        this.buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        this.frequencyContainer = new JPanel();
        frequencyContainer.setBorder(BorderFactory.createTitledBorder("Payment"));
        frequencyContainer.add(frequencyBox);
        buttonPanel.add(calculate);
        buttonPanel.add(clear);

        // Order matters: gridBagConstraints adds optionPanel while it is still empty, setOptions
        // then fills it, and setColors must follow setOptions because it loops over the options
        // array, which is null until then.
        gridBagConstraints();
        setOptions();
        setColors();
    }

   /*
    * Sets the background of the various elements.
    */
    private void setColors() {
        // Every colour is built from three ColorFunctions calls, so the same red, green and blue
        // values are shared by each component painted here.
        for (JRadioButton option : options) {
            option.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
        }
        optionPanel.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
        contentPane.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
        buttonPanel.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
        frequencyContainer.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
        optionDisplay.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
        resultDisplay.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
        loanAmount.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
        loanTerm.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
        paymentAmount.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
        interestRate.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
        paymentNumber.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
    }

   /*
    * Sets the GridBagConstraints for the applet/application.
    */
    private void gridBagConstraints() {
        this.constraints = new GridBagConstraints();

        // HORIZONTAL fill is set once and kept for all components, so each stretches to the width
        // of its grid cell.
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets = new Insets(10, 0, 0, 0);
        constraints.ipadx = 0;
        constraints.ipady = 0;
        // Labels, displays and panels span all three columns; the input fields below use a width
        // of one.
        constraints.gridwidth = 3;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.gridx = 0;
        constraints.gridy = 0;
        contentPane.add(optionLabel, constraints);

        constraints.insets = new Insets(10, 10, 0, 0);
        constraints.ipadx = 0;
        constraints.ipady = 0;
        constraints.gridwidth = 3;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.gridx = 0;
        constraints.gridy = 1;
        contentPane.add(optionDisplay, constraints);

        constraints.insets = new Insets(10, 10, 0, 0);
        constraints.ipadx = 0;
        constraints.ipady = 0;
        constraints.gridwidth = 3;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.gridx = 0;
        constraints.gridy = 2;
        contentPane.add(optionPanel, constraints);

        constraints.insets = new Insets(30, 0, 0, 0);
        constraints.ipadx = 0;
        constraints.ipady = 0;
        constraints.gridwidth = 3;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.gridx = 0;
        constraints.gridy = 3;
        contentPane.add(settingsLabel, constraints);

        constraints.insets = new Insets(10, 10, 0, 0);
        // ipadx and ipady widen each text field by 120 pixels and add 20 pixels of height beyond
        // its preferred size, giving the fields room for the titled borders.
        constraints.ipadx = 120;
        constraints.ipady = 20;
        constraints.gridwidth = 1;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.gridx = 0;
        constraints.gridy = 4;
        // Row 4 holds loan amount, loan term and payment number in columns 0 to 2; row 5 holds
        // payment amount, interest rate and the frequency box.
        contentPane.add(loanAmount, constraints);

        constraints.insets = new Insets(10, 0, 0, 0);
        constraints.ipadx = 120;
        constraints.ipady = 20;
        constraints.gridwidth = 1;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.gridx = 1;
        constraints.gridy = 4;
        contentPane.add(loanTerm, constraints);

        constraints.insets = new Insets(10, 0, 0, 0);
        constraints.ipadx = 120;
        constraints.ipady = 20;
        constraints.gridwidth = 1;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.gridx = 2;
        constraints.gridy = 4;
        contentPane.add(paymentNumber, constraints);

        constraints.insets = new Insets(10, 10, 0, 0);
        constraints.ipadx = 120;
        constraints.ipady = 20;
        constraints.gridwidth = 1;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.gridx = 0;
        constraints.gridy = 5;
        contentPane.add(paymentAmount, constraints);

        constraints.insets = new Insets(10, 0, 0, 0);
        constraints.ipadx = 120;
        constraints.ipady = 20;
        constraints.gridwidth = 1;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.gridx = 1;
        constraints.gridy = 5;
        contentPane.add(interestRate, constraints);

        constraints.insets = new Insets(10, 0, 0, 0);
        constraints.ipadx = 0;
        constraints.ipady = 1;
        constraints.gridwidth = 1;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.gridx = 2;
        constraints.gridy = 5;
        contentPane.add(frequencyContainer, constraints);

        constraints.insets = new Insets(30, 0, 0, 0);
        constraints.ipadx = 0;
        constraints.ipady = 0;
        constraints.gridwidth = 3;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.gridx = 0;
        constraints.gridy = 6;
        contentPane.add(displayLabel, constraints);

        constraints.insets = new Insets(10, 10, 0, 0);
        constraints.ipadx = 0;
        constraints.ipady = 0;
        constraints.gridwidth = 3;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.gridx = 0;
        constraints.gridy = 7;
        contentPane.add(resultDisplay, constraints);

        // The anchor is set only for this last component; it is the only one with a non-zero
        // weighty, so all spare vertical space goes to row 8 and the buttons sit at its bottom
        // edge.
        constraints.anchor = GridBagConstraints.PAGE_END;
        constraints.insets = new Insets(10, 10, 10, 0);
        constraints.ipadx = 0;
        constraints.ipady = 0;
        constraints.gridwidth = 3;
        constraints.weightx = 0;
        constraints.weighty = 1;
        constraints.gridx = 0;
        constraints.gridy = 8;
        contentPane.add(buttonPanel, constraints);
    }

   /*
    * Checks to see which payment option has been selected.
    */
    private class OptionLineListener implements ActionListener {
        /**
         * Index of the radio button this listener belongs to, fixed by setOptions when the
         * listener is created.
         */
        int optionRadio;
        private OptionLineListener(int thisLine) {
            this.optionRadio = thisLine;
        }
        public void actionPerformed(ActionEvent e) {
            // Every selection wipes all entries and the result, so values typed for one option
            // never carry into another.
            clearSettings();
            // The interest rate field is never disabled here because all five calculations parse
            // it.
            switch (this.optionRadio) {
                case 0:
                    optionDisplay.setText(" Return the total amount outstanding on a loan");
                    loanAmount.setEnabled(true);
                    paymentAmount.setEnabled(true);
                    paymentNumber.setEnabled(true);
                    loanTerm.setEnabled(false);
                    break;
                case 1:
                    optionDisplay.setText(" Return the required payment amount on a loan");
                    loanAmount.setEnabled(true);
                    loanTerm.setEnabled(true);
                    paymentAmount.setEnabled(false);
                    paymentNumber.setEnabled(false);
                    break;
                case 2:
                    optionDisplay.setText(" Return the loan term or total number of payments required");
                    loanAmount.setEnabled(true);
                    paymentAmount.setEnabled(true);
                    loanTerm.setEnabled(false);
                    paymentNumber.setEnabled(false);
                    break;
                case 3:
                    optionDisplay.setText(" Return the total affordable loan amount");
                    paymentAmount.setEnabled(true);
                    loanTerm.setEnabled(true);
                    paymentNumber.setEnabled(false);
                    loanAmount.setEnabled(false);
                    break;
                case 4:
                    optionDisplay.setText(" Return the required interest payment on a loan");
                    paymentAmount.setEnabled(false);
                    loanTerm.setEnabled(true);
                    paymentNumber.setEnabled(false);
                    loanAmount.setEnabled(true);
                    break;
                // Only indices 0 to 4 are ever passed in by setOptions, so this branch is reached
                // only if OPTION_LENGTH grows without a matching case.
                default:
                    optionDisplay.setText(" Selection not valid");
                    break;
            }
        }
    }

   /*
    * Calculates the requested option and displays the results.
    */
    private class CalculateButtonListener implements ActionListener {
        /**
         * Turns the percentage typed by the user into a fraction: 5 becomes 0.05.
         */
        private static final double CONVERSION = 0.01;
        public void actionPerformed(ActionEvent e) {
            String selectedFrequency;
            double interestPercentage, payment, maxLoanAmount, outstanding, interest, amount;
            int term, numberOfPayments;
            // Earlier output is replaced by a single newline before any branch appends text; if no
            // option is selected none of the branches runs and only this newline remains.
            resultDisplay.setText("\n");
            // Rounds to at most two decimals and drops trailing zeros. 1234.567 gives "1234.57"
            // and 1234.5 stays "1234.5". The result is parsed back into a double for display, so
            // the format keeps a point as its decimal separator whatever the default locale.
            DecimalFormat moneyFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
            try {
                // The interest rate is parsed before the option is checked, so an empty or
                // non-numeric rate ends in the catch block whichever option is chosen.
                interestPercentage = (Double.parseDouble(interestRate.getText()) * CONVERSION);
                selectedFrequency = (String) frequencyBox.getSelectedItem();
                // At most one button can be selected because they share a ButtonGroup, so only one
                // branch ever runs.
                if (options[0].isSelected()) {
                    numberOfPayments = Integer.parseInt(paymentNumber.getText());
                    amount = Double.parseDouble(loanAmount.getText());
                    payment = Double.parseDouble(paymentAmount.getText());
                    loanCalculator.amountOutstanding(amount, interestPercentage, payment, numberOfPayments, selectedFrequency);
                    // A result of zero or less is reported as paid off instead of being printed as
                    // an amount.
                    if (loanCalculator.getValue() > 0) {
                        // The formatted string is turned back into a double and printed with
                        // double's own text form, so a whole result such as 1000 appears as
                        // "1000.0", and values of 10,000,000 or more appear in exponent form, for
                        // example "1.23456789E7".
                        outstanding = Double.valueOf(moneyFormat.format(loanCalculator.getValue()));
                        resultDisplay.append(" The total amount outstanding is \n\n $ " + outstanding + "\n");
                    } else {
                        resultDisplay.append(" The loan has been paid off.\n");
                    }
                } else if (options[1].isSelected()) {
                    term = Integer.parseInt(loanTerm.getText());
                    amount = Double.parseDouble(loanAmount.getText());
                    loanCalculator.paymentAmount(amount, interestPercentage, term, selectedFrequency);
                    payment = Double.valueOf(moneyFormat.format(loanCalculator.getValue()));
                    // The frequency text is lowercased into the sentence, so "Monthly" reads as
                    // "monthly payment amount".
                    resultDisplay.append(" The " + selectedFrequency.toLowerCase() + " payment amount should be \n\n $ " + payment + "\n");
                } else if (options[2].isSelected()) {
                    amount = Double.parseDouble(loanAmount.getText());
                    payment = Double.parseDouble(paymentAmount.getText());
                    loanCalculator.paymentNumber(amount, interestPercentage, payment, selectedFrequency);
                    if (loanCalculator.getValue() > 0) {
                        // A fractional count is rounded up, since a final partial payment still
                        // counts: 35.2 payments gives 36.
                        numberOfPayments = (int) Math.ceil(loanCalculator.getValue());
                        resultDisplay.append(" The total number of " + selectedFrequency.toLowerCase() + " payments required is \n\n " + numberOfPayments + "\n");
                    } else {
                        resultDisplay.append(" The loan will never be paid off.\n");
                    }
                } else if (options[3].isSelected()) {
                    term = Integer.parseInt(loanTerm.getText());
                    payment = Double.parseDouble(paymentAmount.getText());
                    loanCalculator.loanAmount(payment, interestPercentage, term, selectedFrequency);
                    maxLoanAmount = Double.valueOf(moneyFormat.format(loanCalculator.getValue()));
                    resultDisplay.append(" The maximum affordable loan amount is \n\n $ " + maxLoanAmount + "\n");
                } else if (options[4].isSelected()) {
                    term = Integer.parseInt(loanTerm.getText());
                    amount = Double.parseDouble(loanAmount.getText());
                    loanCalculator.interestAmount(amount, interestPercentage, term, selectedFrequency);
                    interest = Double.valueOf(moneyFormat.format(loanCalculator.getValue()));
                    resultDisplay.append(" The required interest payment on this loan is \n\n $ " + interest + "\n");
                }
            } catch (NumberFormatException nfe) {
                // Any field that cannot be parsed, including an empty one, ends here; the
                // exception is printed to standard output and every field and the result are
                // cleared, so no partial answer is shown.
                System.out.println(Tools.thisPathAndLine() + nfe + "\n");
                clearSettings();
            }
        }
    }

   /*
    * Clears any entries to the entry fields.
    */
    private class ClearButtonListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            clearSettings();
        }
    }

    /**
     * Moves and resizes of the frame need no handling; these empty bodies exist only to complete
     * the ComponentListener interface.
     */
    public void componentMoved(ComponentEvent e) {}
    public void componentResized(ComponentEvent e) {}

    /**
     * Only reached in application mode, where the constructor registers this object on the frame.
     */
    public void componentShown(ComponentEvent e) {
        setContentDisplay(true);
    }

    public void componentHidden(ComponentEvent e) {
        setContentDisplay(false);
    }

    /**
     * Requires the frame, which only the application constructor creates; it shows or hides it
     * according to the static isVisible flag.
     */
    public void setVisibility() {
        if (isVisible) {
            frame.setVisible(true);
        } else {
            frame.setVisible(false);
        }
    }

    /**
     * The parameter shadows the static isVisible field, so this method never reads or changes that
     * flag.
     */
    public void setContentDisplay(boolean isVisible) {
        contentPane.setVisible(isVisible);
    }

   /*
    * Creates a bank of JRadioButtons (one for each option) and adds them to the option panel.
    */
    private void setOptions() {
        int i;
        // Grouping the buttons makes selecting one clear the others; all start unselected, so no
        // option is active until the user clicks one.
        ButtonGroup optionGroup = new ButtonGroup();
        options = new JRadioButton[OPTION_LENGTH];
        for (i = 0; i < OPTION_LENGTH; i++) {
            // Labels are numbered from 1 while the array and listener index start at 0, so "Option
            // 1" maps to case 0.
            options[i] = new JRadioButton("Option " + (i + 1), false);
            // Each button uses its own icons for the normal and disabled states, in both selected
            // and unselected forms.
            options[i].setIcon(new ImageIcon(getClass().getResource("/files/images/RadioButtonNormalUnselected.png")));
            options[i].setSelectedIcon(new ImageIcon(getClass().getResource("/files/images/RadioButtonNormalSelected.png")));
            options[i].setDisabledIcon(new ImageIcon(getClass().getResource("/files/images/RadioButtonDisabledUnselected.png")));
            options[i].setDisabledSelectedIcon(new ImageIcon(getClass().getResource("/files/images/RadioButtonDisabledSelected.png")));
            options[i].setFocusPainted(false);
            optionGroup.add(options[i]);
            optionPanel.add(options[i]);
            options[i].addActionListener(new OptionLineListener(i));
        }
    }

   /*
    * Clears any entered values from the settings.
    */
    private void clearSettings() {
        // Only text is cleared; the enabled state of each field set by the current option stays as
        // it is.
        loanAmount.setText("");
        loanTerm.setText("");
        paymentAmount.setText("");
        interestRate.setText("");
        paymentNumber.setText("");
        resultDisplay.setText("");
    }

   /*
    * Listens for the applet being resized and calls the appletDisplayHandler() method.
    */
    private void includeResizeEvent() {
        // Used only by the applet; this anonymous adapter runs on resize, separate from the empty
        // componentResized that the class itself implements.
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                appletDisplayHandler();
            }
        });
    }

   /*
    * Displays the applet content only if it has been resized appropriately.
    */
    private void appletDisplayHandler() {
        // Both dimensions must reach the full design size: a width of 400 at any height hides the
        // whole content pane.
        if ((getWidth() >= FRAME_SIZE_X) && (getHeight() >= FRAME_SIZE_Y)) {
            contentPane.setVisible(true);
        } else {
            contentPane.setVisible(false);
            if (!zoomWarningShown) {
                Message.showMessage("It appears that web pages in your browser are zoomed out. \n\n" +
                                    "In order to display the applet, your browser needs to be set \n" +
                                    "at its default zoom level of 100% or greater. \n\n" +
                                    "Sorry about that.",
                                    "Browser zoom setting",
                                    "warning");
                zoomWarningShown = true;
            }
        }
    }

   /*
    * Application entry point.
    */
    public static void main(String[] args) {
        isApplication = true;
        isVisible = true;
        // The flags above are set first because the constructor reads isApplication to decide
        // whether to build the frame, and setVisibility reads isVisible to show it.
        new LoanCalculatorGui();
    }

    /**
     * Order fixes the indexes used by the combo box, so index 3, chosen as the default in
     * initialiser, is "Monthly"; the chosen text is passed unchanged to every LoanCalculator
     * method.
     */
    private String[] frequencyChoices = {
        "Daily",
        "Yearly",
        "Weekly",
        "Monthly",
        "Fortnightly"
    };
}
