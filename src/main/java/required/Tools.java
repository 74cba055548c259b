package required;

public class Tools {
    /**
     * Where this is called from: the calling class and method, its source file and line number,
     * e.g. "main.LoanCalculatorGui.init(LoanCalculatorGui.java:75): ".
     *
     * @return the caller's location as a prefix for a log line
     */
    public static String thisPathAndLine() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        return caller.getClassName() + "." + caller.getMethodName()
                + "(" + caller.getFileName() + ":" + caller.getLineNumber() + "): ";
    }
}
