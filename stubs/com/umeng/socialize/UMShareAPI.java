// Stand-in for Umeng's share SDK: logs the results it gets.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class UMShareAPI {

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the codes, whereas Umeng's SDK dispatches results to share callbacks.
        Log.d("UMShareAPI", requestCode + " " + resultCode);
    }
}
