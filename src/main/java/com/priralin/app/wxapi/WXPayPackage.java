/*
 * Registers WXPayModule with React Native as this package's only native module, built on the given
 * application context. It adds no view managers.
 */
package com.priralin.app.wxapi;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class WXPayPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext context) {
        // Builds a new module on every call. The test reads element 0 and casts it back to
        // WXPayModule.
        return Collections.singletonList(new WXPayModule(context));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext context) {
        return Collections.emptyList();
    }
}
