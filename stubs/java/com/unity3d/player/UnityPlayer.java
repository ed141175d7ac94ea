// Local stand-in for the Unity engine host class com.unity3d.player.UnityPlayer (not the real Unity
// player, which ships only inside a Unity export): no engine runs; the messages the app sends to
// Unity are recorded so that a test can read them back.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {
    /** The activity hosting Unity, set while a UnityPlayerActivity is alive. */
    public static Activity currentActivity;

    /** Every message sent, in order, as {gameObject, method, message}. */
    public static final List<String[]> sentMessages = Collections.synchronizedList(new ArrayList<>());

    public static void UnitySendMessage(String gameObject, String method, String message) {
        sentMessages.add(new String[] {gameObject, method, message});
    }
}
