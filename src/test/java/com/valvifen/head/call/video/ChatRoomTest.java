/*
 * Drives Chat_Room under Robolectric's paused main looper. Each test starts from an activity built
 * and set up in openChat, taps views looked up by resource name, and moves the looper clock
 * forward with idle. It then checks visibility, started intents, dialogs, toasts and the ad
 * objects the activity holds. The ring's source is registered with the MediaPlayer shadow before
 * setup, so the player can be given it. OtherNetwork builds the same activity with
 * Network_ads_name replaced, to reach the Facebook and no-ads branches.
 */
package com.valvifen.head.call.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {

    /**
     * Compared character for character with the latest toast's text, so it must match Chat_Room's
     * message exactly.
     */
    private static final String NO_APP = "There is no app availalbe for this task";

    /**
     * Kept alongside the activity so tests can drive later lifecycle steps (pause, resume, stop,
     * destroy) on the same instance.
     */
    private ActivityController<Chat_Room> controller;
    private Chat_Room chat;

    /**
     * Resolves the id by name at run time, so loops can build names such as "mesg" + n; a name
     * with no id resource gives 0 from getIdentifier.
     */
    static View view(Activity activity, String id) {
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    /** Every frame with its message showing, every bubble hidden. */
    static void assertFirstState(Activity activity) {
        // Covers steps 1 to 15; static so LaunchTest can check a freshly launched screen the same
        // way.
        for (int n = 1; n <= 15; n++) {
            assertEquals(View.VISIBLE, view(activity, "Frame" + n).getVisibility());
            assertEquals(View.VISIBLE, view(activity, "mesg" + n).getVisibility());
            assertEquals(View.GONE, view(activity, "mdiscussion" + n).getVisibility());
            assertEquals(View.GONE, view(activity, "fdiscussion" + n).getVisibility());
        }
    }

    /**
     * The registered info gives the ring a 2000 ms duration and no preparation delay; the first
     * test's idle(2000) depends on that length for the ring to finish.
     */
    @Before
    public void openChat() {
        // The host's stand-in for a decoder: the ring's source is known to the MediaPlayer shadow.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.ring_msg),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        // setup() runs create, start, postCreate, resume and makes the window visible, so views
        // are laid out and clickable.
        controller = Robolectric.buildActivity(Chat_Room.class).setup();
        chat = controller.get();
    }

    private void tap(String id) {
        view(chat, id).performClick();
    }

    /**
     * With a paused looper, nothing posted with a delay runs until the clock is moved; this runs
     * every task due within millis.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Each call removes one intent from the started queue, so a second call returning null proves
     * only one activity was started.
     */
    private Intent nextStarted() {
        return shadowOf(chat).getNextStartedActivity();
    }

    /**
     * Until an intent is registered here, the package manager resolves nothing for it, which is
     * the case the toast assertions rely on.
     */
    private void resolvable(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Handler";
        shadowOf(chat.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void eachStepShowsItsMessageAtOnceAndTheReplyHalfASecondLater() {
        // The host draws no frames, so a smooth scroll would never move: scroll in one go.
        ScrollView scroll = chat.findViewById(R.id.ScrollRoom);
        scroll.setSmoothScrollingEnabled(false);
        for (int n = 1; n <= 15; n++) {
            tap("mesg" + n);
            assertEquals(View.VISIBLE, view(chat, "mdiscussion" + n).getVisibility());
            assertEquals(View.GONE, view(chat, "Frame" + n).getVisibility());
            idle(499);
            View reply = view(chat, "fdiscussion" + n);
            assertEquals(View.GONE, reply.getVisibility());
            idle(1);
            assertEquals(View.VISIBLE, reply.getVisibility());
            // Only the first three replies are expected to carry an animation; steps 4 to 15 show
            // theirs with none.
            assertEquals("step " + n, n <= 3, !shadowOf(reply).getAnimations().isEmpty());
            assertTrue(chat.ringPlayer.isPlaying());
        }
        idle(10);
        // At the bottom the scroll offset is content height minus viewport height, e.g. 3000 − 800
        // = 2200.
        assertEquals(scroll.getChildAt(0).getHeight() - scroll.getHeight(), scroll.getScrollY());
        // A player is released once its ring has played.
        MediaPlayer last = chat.ringPlayer;
        // 2000 ms is the ring's registered duration; END is the shadow's state after release().
        idle(2000);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
    }

    @Test
    public void callOpensWaitingCallOverTheChatAndShowsTheLoadedInterstitial() {
        assertTrue(chat.admobInterstitial.isLoaded());
        tap("call_famous");
        Intent call = nextStarted();
        assertEquals(Waiting_Call.class.getName(), call.getComponent().getClassName());
        // Unlike the video button, the call leaves the chat running underneath.
        assertFalse(chat.isFinishing());
        // Showing the interstitial marks it not loaded until its posted close runs.
        assertFalse(chat.admobInterstitial.isLoaded());
        // Once the interstitial closes, the next one is loaded.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.admobInterstitial.isLoaded());
        // Building Waiting_Call from the captured intent confirms it starts without error.
        assertNotNull(Robolectric.buildActivity(Waiting_Call.class, call).setup().get());
    }

    @Test
    public void videoOpensWaitingVideoAndFinishesTheChat() {
        tap("video_famous");
        Intent video = nextStarted();
        assertEquals(Waiting_video.class.getName(), video.getComponent().getClassName());
        assertTrue(chat.isFinishing());
        assertNotNull(Robolectric.buildActivity(Waiting_video.class, video).setup().get());
    }

    @Test
    public void privacyButtonOpensThePolicyOrToastsWhenNoAppCan() {
        tap("about_famous");
        View privacy = latestDialog().findViewById(R.id.about_privacy_poilicy);
        privacy.performClick();
        assertNull(nextStarted());
        assertEquals(NO_APP, ShadowToast.getTextOfLatestToast());

        // filterEquals compares action, data, type, class and categories but not extras, so this
        // intent matches the one started.
        Intent policy = new Intent(Intent.ACTION_VIEW, Uri.parse(chat.getString(R.string.privacy_policy)));
        resolvable(policy);
        privacy.performClick();
        assertTrue(policy.filterEquals(nextStarted()));
    }

    @Test
    public void feedbackEmailOpensOneChooserOrToastsWhenNoAppCan() {
        tap("about_famous");
        View email = latestDialog().findViewById(R.id.feedback_email);
        email.performClick();
        assertNull(nextStarted());
        assertEquals(NO_APP, ShadowToast.getTextOfLatestToast());

        // Action and type must equal those of the intent Chat_Room builds, or this registration
        // does not make it resolvable.
        Intent mail = new Intent(Intent.ACTION_SEND).setType("plain/text");
        resolvable(mail);
        email.performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{chat.getString(R.string.Email)}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // Nothing besides the chooser was started by this click.
        assertNull(nextStarted());
    }

    @Test
    public void replayNoLeavesTheChatAndYesStartsItOver() {
        tap("mesg1");
        tap("mesg2");
        // After 500 ms both first replies are showing, giving the dialog a non-initial state to
        // keep or reset.
        idle(500);

        tap("StartChatAgain");
        assertEquals("Do you want to Replay Chat ?", shadowOf(latestDialog()).getMessage().toString());
        // No must leave the steps as they were and show no interstitial.
        latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, view(chat, "Frame1").getVisibility());
        assertEquals(View.VISIBLE, view(chat, "fdiscussion2").getVisibility());
        assertTrue(chat.admobInterstitial.isLoaded());

        tap("StartChatAgain");
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Run the dialog's queued click alone, before the shown interstitial closes.
        while (view(chat, "Frame1").getVisibility() != View.VISIBLE) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The close callback that reloads the ad has not run yet, which the one-task-at-a-time
        // loop ensures.
        assertFalse(chat.admobInterstitial.isLoaded());
        assertFirstState(chat);
    }

    @Test
    public void replyTenOpensTheStoreOrElseItsWebPage() {
        tap("mesg10");
        idle(500);
        View reply = view(chat, "fdiscussion10");
        reply.performClick();
        // Without checkActivities, Robolectric records the market intent even though nothing
        // handles it.
        assertEquals("market://details?id=" + chat.getPackageName(), nextStarted().getDataString());

        // Now nothing handles market: and startActivity throws for it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + chat.getPackageName()));
        // With checkActivities on, an unregistered web intent would throw as well, so the fallback
        // must be registered.
        resolvable(web);
        reply.performClick();
        assertTrue(web.filterEquals(nextStarted()));
    }

    @Test
    public void admobBannerFollowsTheScreen() {
        // The banner is expected as the first child of Relative_view; its public flags record
        // pause, resume and destroy calls.
        AdView banner = (AdView) ((ViewGroup) chat.findViewById(R.id.Relative_view)).getChildAt(0);
        controller.pause();
        assertTrue(banner.paused);
        controller.resume();
        assertFalse(banner.paused);
        controller.pause().stop().destroy();
        assertTrue(banner.destroyed);
    }

    @Test
    public void backLeavesTheChat() {
        chat.onBackPressed();
        assertTrue(chat.isFinishing());
    }

    /** Chat_Room built with another value of Network_ads_name. */
    public static class OtherNetwork extends Chat_Room {
        /**
         * Static because Robolectric creates the activity by reflection; it must be set before
         * buildActivity.
         */
        static String network;
        private Resources resources;

        @Override
        public Resources getResources() {
            // Wraps the base Resources once, with the same assets, metrics and configuration; only
            // getString(int) is overridden, so other ways of reading Network_ads_name still see
            // the real value.
            if (resources == null) {
                Resources base = super.getResources();
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.Network_ads_name ? network : super.getString(id);
                    }
                };
            }
            return resources;
        }
    }

    @Test
    public void facebookSetsUpItsOwnAdsAndAnyOtherNameNone() {
        OtherNetwork.network = "facebook";
        ActivityController<OtherNetwork> facebook = Robolectric.buildActivity(OtherNetwork.class).setup();
        Chat_Room room = facebook.get();
        ViewGroup ads = room.findViewById(R.id.Relative_view);
        com.facebook.ads.AdView banner = (com.facebook.ads.AdView) ads.getChildAt(0);
        assertTrue(banner.loaded);
        assertNull(room.admobInterstitial);
        // With the Facebook network the AdMob interstitial stays null and the Facebook one is
        // loaded at setup.
        assertTrue(room.facebookInterstitial.isAdLoaded());
        view(room, "call_famous").performClick();
        assertFalse(room.facebookInterstitial.isAdLoaded());
        facebook.pause().stop().destroy();
        assertTrue(banner.destroyed);
        assertTrue(room.facebookInterstitial.destroyed);

        // Any name other than the two networks is expected to add no banner, create neither
        // interstitial, and still let the call button start Waiting_Call.
        OtherNetwork.network = "none";
        room = Robolectric.buildActivity(OtherNetwork.class).setup().get();
        assertEquals(0, ((ViewGroup) room.findViewById(R.id.Relative_view)).getChildCount());
        assertNull(room.admobInterstitial);
        assertNull(room.facebookInterstitial);
        view(room, "call_famous").performClick();
        assertEquals(Waiting_Call.class.getName(),
                shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }
}
