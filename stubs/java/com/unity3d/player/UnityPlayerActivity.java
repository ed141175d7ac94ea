// Local stand-in for com.unity3d.player.UnityPlayerActivity, the Unity engine's host activity (not
// the real Unity player): a plain Activity that registers itself as UnityPlayer.currentActivity
// while it lives; no engine is loaded.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (UnityPlayer.currentActivity == this) {
            UnityPlayer.currentActivity = null;
        }
        super.onDestroy();
    }

    /** Called by the engine once it has unloaded; the host decides what follows. */
    public void onUnityPlayerUnloaded() {
    }
}
