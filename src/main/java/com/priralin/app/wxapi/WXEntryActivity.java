/*
 * Forwards results from activities this WeChat callback activity started to both its base class
 * and UMShareAPI.
 */
package com.priralin.app.wxapi;

import android.content.Intent;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI also receives every result, with the same request and result codes the base
        // class saw.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
