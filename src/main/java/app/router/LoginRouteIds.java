/*
 * Exposes the login module's screen route ids as static int fields, each copied from the generated
 * com.torlanix.R.id when the class is initialized; the fields hold no logic of their own.
 */
package app.router;

/**
 * Route ids of the login module's screens, taken from the generated R.
 */
public final class LoginRouteIds {
    /**
     * These fields are not final, so they are not compile-time constants, and Java code cannot use
     * them as switch case labels.
     */
    public static int routingLoginMainFragment = com.torlanix.R.id.routingLoginMainFragment;
    public static int routingAuthTokenLoginFragment = com.torlanix.R.id.routingAuthTokenLoginFragment;
    public static int routingIndependentThirdPartyLoginWebFragment = com.torlanix.R.id.routingIndependentThirdPartyLoginWebFragment;
    public static int routingSocialSignInRegisterFragment = com.torlanix.R.id.routingSocialSignInRegisterFragment;
    public static int routingLoginThirdPartyPhoneVerifyFragment = com.torlanix.R.id.routingLoginThirdPartyPhoneVerifyFragment;
    public static int routingLoginThirdPartyReadyWebFragment = com.torlanix.R.id.routingLoginThirdPartyReadyWebFragment;
    public static int routingLoginPasswordFragment = com.torlanix.R.id.routingLoginPasswordFragment;
    public static int routingForceResetPasswordFragment = com.torlanix.R.id.routingForceResetPasswordFragment;
    public static int routingWelvoNixActivity = com.torlanix.R.id.routingWelvoNixActivity;
}
