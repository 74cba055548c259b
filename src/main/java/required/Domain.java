package required;

public class Domain {
    /**
     * The host name of the one site authorised to serve the applet.
     *
     * @return host name
     */
    public static String getDomain() {
        return "www.example.com";
    }
}
