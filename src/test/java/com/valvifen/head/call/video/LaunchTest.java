/*
 * Checks the screen Android opens first: it reads the package's launch intent, builds the activity
 * class that intent names, and asserts the chat's initial state through
 * ChatRoomTest.assertFirstState and a loaded AdMob banner.
 */
package com.valvifen.head.call.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the package's launch intent, as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchIntentOpensTheChatReadyToPlay() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Reads the manifest's launcher activity; if none is declared this returns null and the
        // next line fails.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(screen, launch).create().resume().get();

        ChatRoomTest.assertFirstState(activity);
        RelativeLayout ads = activity.findViewById(R.id.Relative_view);
        // With the default Network_ads_name exactly one AdMob banner is expected.
        assertEquals(1, ads.getChildCount());
        assertTrue(((AdView) ads.getChildAt(0)).loaded);
    }
}
