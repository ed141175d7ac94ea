// Local stand-in for Play Asset Delivery's AssetPackLocation (not the real library, which is not
// served).
package com.google.android.play.core.assetpacks;

import androidx.annotation.Nullable;

public abstract class AssetPackLocation {
    /** The folder holding the pack's assets. */
    @Nullable
    public abstract String assetsPath();
}
