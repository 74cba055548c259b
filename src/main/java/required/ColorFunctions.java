package required;

/**
 * The 0-255 components of the one light background colour that every component is given.
 */
public class ColorFunctions {
    public static int red() {
        return 232;
    }

    public static int green() {
        return 238;
    }

    public static int blue() {
        return 246;
    }
}
