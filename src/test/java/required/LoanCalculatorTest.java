/*
 * Checks each LoanCalculator formula against hand-worked cases, with the annual rate as a fraction
 * (0.1 for 10%). Each call leaves its result for getValue, so tests that reuse the shared instance
 * assert after every call.
 */
package required;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LoanCalculatorTest {
    private final LoanCalculator calculator = new LoanCalculator();

    @Test
    void amountOutstandingIsTheGrownPrincipalLessTheGrownPayments() {
        // Yearly, 100 at 0.1 after two payments of 20: 121 - 20 * 2.1 = 79.
        calculator.amountOutstanding(100, 0.1, 20, 2, "Yearly");
        assertEquals(79, calculator.getValue(), 1e-9);
    }

    @Test
    void paymentAmountRepaysTheLoanOverItsTerm() {
        // Yearly, 100 at 0.1 over 2: 10 / (1 - 1 / 1.21) = 57.619.
        calculator.paymentAmount(100, 0.1, 2, "Yearly");
        // Worked: 1 - 1/1.21 = 0.173554, and 10 divided by that is 57.619048.
        assertEquals(57.619048, calculator.getValue(), 1e-6);
    }

    @Test
    void paymentNumberRoundsAPartPaymentUpAtAnyRate() {
        // Yearly, 100 at 0.1 with payments of 20 needs 7.27, so 8; at no rate 100 / 30 = 3.33, so 4.
        calculator.paymentNumber(100, 0.1, 20, "Yearly");
        assertEquals(8, calculator.getValue());
        calculator.paymentNumber(100, 0, 30, "Yearly");
        assertEquals(4, calculator.getValue());
    }

    @Test
    void aPaymentThatNeverCoversAPeriodsInterestGivesNoCount() {
        // A year's interest on 100 at 0.1 is 10, more than the payment of 5.
        calculator.paymentNumber(100, 0.1, 5, "Yearly");
        // With no finite count, the result is NaN.
        assertTrue(Double.isNaN(calculator.getValue()));
    }

    @Test
    void loanAmountIsWhatThePaymentsRepay() {
        // Runs the payment case backwards: 57.619048 a year for two years at 0.1 gives back 100.
        calculator.loanAmount(57.619048, 0.1, 2, "Yearly");
        assertEquals(100, calculator.getValue(), 1e-5);
    }

    @Test
    void interestAmountIsTheTotalPaidLessThePrincipal() {
        calculator.interestAmount(100, 0.1, 2, "Yearly");
        // Two payments of 57.619 total 115.238; less 100, that is 15.238, within 0.005 of 15.24.
        assertEquals(15.24, calculator.getValue(), 0.005);
    }

    @Test
    void aZeroRateRepaysInAStraightLine() {
        calculator.amountOutstanding(100, 0, 30, 4, "Monthly");
        // Four payments of 30 overpay 100 by 20, and the result goes negative rather than stopping
        // at zero.
        assertEquals(-20, calculator.getValue());
        calculator.paymentAmount(100, 0, 4, "Monthly");
        assertEquals(25, calculator.getValue());
        calculator.loanAmount(25, 0, 4, "Monthly");
        assertEquals(100, calculator.getValue());
        calculator.interestAmount(100, 0, 4, "Monthly");
        assertEquals(0, calculator.getValue());
    }

    @Test
    void theAnnualRateIsSpreadOverThePeriodsOfEachFrequency() {
        // One payment repays the principal with one period's interest.
        String[] frequencies = {"Yearly", "Daily", "Weekly", "Monthly", "Fortnightly"};
        // Periods per year, in the same order as the frequency names.
        int[] periodsInYear = {1, 365, 52, 12, 26};
        for (int i = 0; i < frequencies.length; i++) {
            calculator.paymentAmount(100, 0.1, 1, frequencies[i]);
            // With one payment, P*r/(1-1/(1+r)) reduces to P(1+r); for Daily that is 100 * (1 +
            // 0.1/365).
            assertEquals(100 * (1 + 0.1 / periodsInYear[i]), calculator.getValue(), 1e-9, frequencies[i]);
        }
    }
}
