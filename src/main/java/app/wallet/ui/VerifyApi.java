/*
 * Verifies a code against a token and resends it, both through suspend-style callbacks that
 * deliver an ApiResult. Also maps error code strings to resend or verify error data.
 */
package app.wallet.ui;

public interface VerifyApi<Resend extends ApiResponse, Verify extends ApiResponse> {
    Object verifyCode(String token, String code, async.SuspendCallback<? super com.garravio.sdk.wallet.ApiResult<? extends Verify>> continuation);

    Object resendCode(String token, async.SuspendCallback<? super com.garravio.sdk.wallet.ApiResult<? extends Resend>> continuation);

    ResendErrorData getResendErrorData(String errorCode);

    VerifyErrorData getVerifyErrorData(String errorCode);
}
