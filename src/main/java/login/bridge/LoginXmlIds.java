package login.bridge;

/**
 * XML resource ids of the login module, taken from the generated R.
 */
public final class LoginXmlIds {
    public static int routing_login = com.torlanix.R.xml.routing_login;
}
