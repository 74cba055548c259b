package required;

public class LoanCalculator {
    /**
     * Holds only the result of the most recent calculation.
     */
    private double value;

    /**
     * Amount still owed after a number of payments. Loan initially costs $100m, and has a interest rate of 10% with monthly
     * repayments of $1m. How much is outstanding after 240 repayments? (the inputs to this calculator are $100m, 10%, $1m, 240).
     * The result is available from getValue().
     *
     * @param principleAmount
     * @param interestRate
     * @param paymentAmount
     * @param numberOfPayments
     * @param frequency
     */
    public void amountOutstanding(double principleAmount, double interestRate, double paymentAmount, int numberOfPayments, String frequency) {
        // Rates are fractions (0.10 for 10%); zero or negative rates use straight-line repayment,
        // which goes negative once payments exceed the principal.
        if (interestRate <= 0) {
            value = principleAmount - paymentAmount * numberOfPayments;
        } else {
            // Grown principal minus the grown value of the payments made, with the growth factor
            // computed once for both.
            double growthFactor = Math.pow((1 + getCorrectedRate(interestRate, frequency)), numberOfPayments);
            value = principleAmount * growthFactor - paymentAmount / getCorrectedRate(interestRate, frequency)
                    * (growthFactor - 1);
        }
    }

    /**
     * Loan initially costs $100m, and has a interest rate of 10% over 20 years, with monthly repayments. How much is each repayment? (the
     * inputs to this calculator are $100m, 10%, 240). The result is available from getValue().
     *
     * @param principleAmount
     * @param interestRate
     * @param numberOfPayments
     * @param frequency
     */
    public void paymentAmount(double principleAmount, double interestRate, int numberOfPayments, String frequency) {
        if (interestRate <= 0) {
            value = principleAmount / numberOfPayments;
        } else {
            value =
                    getCorrectedRate(interestRate, frequency) * principleAmount / (1.0 - Math.pow((1.0 + getCorrectedRate(interestRate, frequency)), -numberOfPayments));
        }
    }

    /**
     * Loan initially costs $100m, and has a interest rate of 10%, with monthly repayments. If the borrower pays $1m per
     * month, how many repayments does it take to fully extinguish the loan? (the inputs to this calculator are $100m, 10%, $1m).
     * The result, rounded up, is available from getValue().
     *
     * @param loanAmount
     * @param interestRate
     * @param paymentAmount
     * @param frequency
     */
    public void paymentNumber(double loanAmount, double interestRate, double paymentAmount, String frequency) {
        if (interestRate <= 0) {
            value = loanAmount / paymentAmount;
        } else {
            // The log argument is positive only while each payment exceeds one period's interest
            // (rate * loanAmount); otherwise the result is NaN. Example, Yearly: loan 100, rate
            // 0.1, payment 20 gives -ln(0.5) / ln(1.1) = 7.27, rounded up to 8.
            value = -Math.log(1.0 - getCorrectedRate(interestRate, frequency) * loanAmount / paymentAmount)
                    / Math.log(1 + getCorrectedRate(interestRate, frequency));
        }

        // Rounding up counts a partial final payment as a whole one; this applies to both
        // branches.
        value = Math.ceil(value);
    }

    /**
     * Debt calculator: if a business has $1m per month cashflow to service debt, with an interest rate of 10% and a loan of 20 years with
     * monthly repayments, what is the maximum loan amount (the inputs to this calculator are $1m, 10%, 240)?
     * The result is available from getValue().
     *
     * @param paymentAmount
     * @param interestRate
     * @param numberOfPayments
     * @param frequency
     */
    public void loanAmount(double paymentAmount, double interestRate, int numberOfPayments, String frequency) {
        if (interestRate <= 0) {
            value = paymentAmount * numberOfPayments;
        } else {
            value = paymentAmount / getCorrectedRate(interestRate, frequency)
                    * (1.0 - Math.pow((1.0 + getCorrectedRate(interestRate, frequency)), -numberOfPayments));
        }
    }

    /**
     * Amount of interest payable over the life of the loan. Loan initially costs $100m, and has a interest rate of 10% over 20 years,
     * with monthly repayments (the inputs to this calculator are $100m, 10%, 240). The result is available from getValue().
     *
     * @param principleAmount
     * @param interestRate
     * @param numberOfPayments
     * @param frequency
     */
    public void interestAmount(double principleAmount, double interestRate, int numberOfPayments, String frequency) {
        if (interestRate <= 0) {
            value = 0;
        } else {
            // Total paid (n payments from the paymentAmount formula) minus principal. Example,
            // Yearly: 100 at 0.1 over 2 gives payments of 57.62, so 15.24 interest.
            value = (numberOfPayments * (getCorrectedRate(interestRate, frequency) * principleAmount))
                    / (1.0 - Math.pow((1.0 + getCorrectedRate(interestRate, frequency)), -numberOfPayments)) - principleAmount;
        }
    }

    public double getValue() {
        return value;
    }

    /**
     * getCorrectedRate converts the annual rate by the specified frequency to produce the effective rate per period.
     * An unknown frequency gives 0.
     *
     * @param annualRate
     * @param frequency
     * @return effective rate
     */
    private static double getCorrectedRate(double annualRate, String frequency) {
        // frequency must be exactly "Yearly", "Daily", "Weekly", "Monthly" or "Fortnightly",
        // matched case-sensitively; any other string leaves the rate at 0, and a null frequency
        // throws NullPointerException.
        double correctedRate = 0;
        if (frequency.equals("Yearly")) {
            correctedRate = annualRate;
        }
        if (frequency.equals("Daily")) {
            correctedRate = annualRate / DateAndTime.getDaysNormalYear();
        }
        if (frequency.equals("Weekly")) {
            correctedRate = annualRate / DateAndTime.getWeeksInYear();
        }
        if (frequency.equals("Monthly")) {
            correctedRate = annualRate / DateAndTime.getMonthsInYear();
        }
        if (frequency.equals("Fortnightly")) {
            correctedRate = annualRate / DateAndTime.getFortnightsInYear();
        }

        return correctedRate;
    }
}
