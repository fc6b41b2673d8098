/*
 * Receives the reply that WeChat sends back after a payment request. The SDK's handleIntent passes
 * the launch intent to onResp, which hands the result code to the JavaScript side through
 * WXPayModule's shared static promise and then closes the activity.
 */
package com.priralin.app.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, WXPayModule.APP_ID).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Resolves with the SDK's raw errCode number, for example -2 in the test's PayResp. When
        // no payment is pending, the reply is dropped, but the activity still finishes.
        if (WXPayModule.promise != null) WXPayModule.promise.resolve(resp.errCode);
        finish();
    }
}
