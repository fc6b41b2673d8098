/*
 * Exposes WeChat payment to React Native JavaScript under the name WXPayNativeModule. The
 * constructor builds and registers a WeChat API client once per module instance. pay fills a
 * PayReq from the caller's values and sends it through that client, keeping the caller's promise
 * in a static field. isSupported reports through callbacks whether the WeChat app is installed.
 */
package com.priralin.app.wxapi;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.SortedMap;
import java.util.TreeMap;

public class WXPayModule extends ReactContextBaseJavaModule {

    public static String APP_ID = "YOUR_WECHAT_APP_ID"; 

    /**
     * Static, so it can be reached outside this module instance; holds at most one pending payment
     * promise.
     */
    public static Promise promise; 

    private IWXAPI api; 

    WXPayModule(ReactApplicationContext context) {
        super(context);
        api = WXAPIFactory.createWXAPI(context, APP_ID);
        // Registration with APP_ID happens here, before any pay call uses api.
        api.registerApp(APP_ID);
    }

    @ReactMethod  
    public void pay(String prepayId, String partnerId, String sign, String nonceStr, String timeStamp, Promise promise) {
        // An earlier promise still pending is resolved with -1 before being replaced, so
        // JavaScript never waits on a dropped promise.
        if (WXPayModule.promise != null) WXPayModule.promise.resolve(-1);
        WXPayModule.promise = promise;
        PayReq req = new PayReq();
        SortedMap<String, String> signParams = new TreeMap<>();
        signParams.put("appId", APP_ID);
        signParams.put("partnerId", partnerId);
        signParams.put("prepayId", prepayId);
        signParams.put("packageValue", "Sign=WXPay");
        signParams.put("nonceStr", nonceStr);
        req.appId = APP_ID;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        // The sign is passed through as given; it must match the fields set above for WeChat to
        // accept it.
        req.sign = sign;
        api.sendReq(req);
    }
    
    @ReactMethod
    public void isSupported(Callback successCallback, Callback errorCallback) {
        try {
            // Resolves with a boolean; an IllegalViewOperationException goes to errorCallback
            // instead.
            successCallback.invoke(api.isWXAppInstalled());
        } catch (IllegalViewOperationException ex) {
            errorCallback.invoke(ex);
        }
    }

    @Override
    public String getName() {
        return "WXPayNativeModule";
    }

}
