// Stand-in for share_plus's dev.fluttercommunity.plus.share.SharePlusPendingIntent (plugin not available here).
package dev.fluttercommunity.plus.share;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * The chooser's IntentSender target: records the component the user picked. The share result
 * manager answers the pending share with this value when the chooser's activity result
 * (request code 22643) comes back.
 */
public class SharePlusPendingIntent extends BroadcastReceiver {
    public static volatile String result = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName chosen = Build.VERSION.SDK_INT >= 33
                ? intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName.class)
                : intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        if (chosen != null) {
            result = chosen.flattenToString();
        }
    }
}
