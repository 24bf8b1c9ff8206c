package tech.cherri.tpdirect.exception;

/**
 * Stand-in for the TapPay SDK's TPDEasyWalletException (the payment SDK is not rebuilt here): the
 * exception the JS-bridge actions declare; nothing here throws it.
 */
public class TPDEasyWalletException extends Exception {
    public TPDEasyWalletException(String message) {
        super(message);
    }
}
