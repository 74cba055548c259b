/*
 * Exposes fixed yearly counts of days, weeks, months and fortnights through static getters over
 * private constants, so every caller reads the same values.
 */
package required;

public class DateAndTime {
    /**
     * No leap day is counted.
     */
    private static final int DAYS_NORMAL_YEAR = 365;
    private static final int WEEKS_IN_YEAR = 52;
    private static final int MONTHS_IN_YEAR = 12;
    private static final int FORTNIGHTS_IN_YEAR = 26;

    /**
     * Days in a year that is not a leap year.
     */
    public static int getDaysNormalYear() {
        return DAYS_NORMAL_YEAR;
    }

    public static int getWeeksInYear() {
        return WEEKS_IN_YEAR;
    }

    public static int getMonthsInYear() {
        return MONTHS_IN_YEAR;
    }

    public static int getFortnightsInYear() {
        return FORTNIGHTS_IN_YEAR;
    }
}
