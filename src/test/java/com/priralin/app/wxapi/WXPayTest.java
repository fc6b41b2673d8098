/*
 * Runs the WeChat bridge under Robolectric without a WeChat app installed. It checks the support
 * query and how two overlapping payments resolve. It also checks that replies routed through the
 * entry activities reach WXPayModule's promise and the share SDK's logging stub.
 */
package com.priralin.app.wxapi;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.tencent.mm.opensdk.modelpay.PayResp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXPayTest {

    /**
     * Written by the callbacks. Slot 0 gets the isSupported answer and then the first payment's
     * result, and slot 1 gets the second payment's result.
     */
    Object[] got = new Object[2];

    @Test
    public void packagedModuleChecksAndPays() {
        WXPayModule module = (WXPayModule) new WXPayPackage()
                .createNativeModules(new ReactApplicationContext(RuntimeEnvironment.getApplication())).get(0);
        module.isSupported(args -> got[0] = args[0], null);
        assertEquals(false, got[0]);
        module.pay("p", "m", "s", "n", "1", new PromiseImpl(args -> got[0] = args[0], null));
        module.pay("p", "m", "s", "n", "1", new PromiseImpl(args -> got[1] = args[0], null));
        // Starting a second payment while one is pending is expected to settle the first promise
        // with -1. Only the second stays open for the entry activity.
        assertEquals(-1, got[0]);
        // Simulates WeChat's reply. onResp must settle the still-open second promise with the
        // response's errCode.
        Robolectric.setupActivity(WXPayEntryActivity.class).onResp(new PayResp() {{ errCode = -2; }});
        assertEquals(-2, got[1]);
    }

    @Test
    public void shareResultReachesUMShareAPI() {
        Robolectric.setupActivity(WXEntryActivity.class).onActivityResult(1, 2, null);
        // The UMShareAPI stub logs the request and result codes joined by a space, so 1 and 2 read
        // as "1 2".
        assertEquals("1 2", ShadowLog.getLogsForTag("UMShareAPI").get(0).msg);
    }
}
