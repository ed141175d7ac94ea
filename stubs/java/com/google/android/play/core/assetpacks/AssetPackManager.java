// Local stand-in for Play Asset Delivery's AssetPackManager (not the real library, which is not
// served).
package com.google.android.play.core.assetpacks;

import androidx.annotation.Nullable;

public interface AssetPackManager {
    /** Where an installed pack lies, or null while it is not installed. */
    @Nullable
    AssetPackLocation getPackLocation(String packName);
}
