package com.alipay.sdk.app;

import android.app.Activity;

import com.alipay.sdk.util.H5PayResultModel;

/**
 * Stand-in for the Alipay SDK's PayTask (the payment SDK is not rebuilt here). It takes an Alipay
 * pay link (a URL naming "alipay") and answers at once that the payment was cancelled (Alipay's
 * result code 6001, no page to return to); any other URL it leaves alone.
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    public synchronized boolean payInterceptorWithUrl(String h5Url, boolean isShowPayLoading, H5PayCallback callback) {
        if (h5Url == null || !h5Url.toLowerCase().contains("alipay")) return false;
        callback.onPayResult(new H5PayResultModel("6001", ""));
        return true;
    }
}
