// Local stand-in for Play Asset Delivery's com.google.android.play.core.assetpacks (not the real
// library, which is not served): no asset pack is ever installed, so the app falls back to the
// assets in its base APK.
package com.google.android.play.core.assetpacks;

import android.content.Context;

public final class AssetPackManagerFactory {
    private AssetPackManagerFactory() {
    }

    public static AssetPackManager getInstance(Context context) {
        return packName -> null;
    }
}
