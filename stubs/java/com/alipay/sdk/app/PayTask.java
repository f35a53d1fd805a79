// Billing stand-in for Alipay's PayTask: no payment service here, so pay() always answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Answers that the user cancelled (6001): nothing is ever paid. */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户取消, unpaid};result={}";
    }
}
