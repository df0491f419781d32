/*
 * Runs a scripted chat screen: the user taps one of fifteen preset message buttons, and half a
 * second later a fixed reply appears, the view scrolls down and a short sound plays. onCreate
 * binds every view through the find helpers, loads banner and interstitial ads from whichever
 * network a string resource names, and wires the icons that open the call and video screens, an
 * about dialog and a replay prompt. The message rows, button frames and ad objects are fields
 * shared by the click handler, the reset helpers and the lifecycle callbacks, so the find helpers
 * must run before any of those is used. Replay puts the screen back to its start by showing every
 * frame and hiding every row.
 */
package com.valvifen.head.call.video;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Acts as the click listener for all fifteen message buttons, so one switch in onClick handles
 * them by view id, while the icons and one reply row get anonymous listeners of their own.
 */
public class Chat_Room extends AppCompatActivity implements OnClickListener {

    /**
     * Rows come in pairs indexed 1 to 15: the male row of pair n is shown as soon as button n is
     * tapped, and the female row of pair n follows after the delay in onClick.
     */
    public LinearLayout femaleDiscussion1, maleDiscussion1;
    public LinearLayout femaleDiscussion2, maleDiscussion2;
    public LinearLayout femaleDiscussion3, maleDiscussion3;
    public LinearLayout femaleDiscussion4, maleDiscussion4;
    public LinearLayout femaleDiscussion5, maleDiscussion5;
    public LinearLayout femaleDiscussion6, maleDiscussion6;
    public LinearLayout femaleDiscussion7, maleDiscussion7;
    public LinearLayout femaleDiscussion8, maleDiscussion8;
    public LinearLayout femaleDiscussion9, maleDiscussion9;
    public LinearLayout femaleDiscussion10, maleDiscussion10;
    public LinearLayout femaleDiscussion11, maleDiscussion11;
    public LinearLayout femaleDiscussion12, maleDiscussion12;
    public LinearLayout femaleDiscussion13, maleDiscussion13;
    public LinearLayout femaleDiscussion14, maleDiscussion14;
    public LinearLayout femaleDiscussion15, maleDiscussion15;

    /**
     * Assigned on each scrollToBottom call rather than in onCreate, so it stays null until the
     * first reply appears.
     */
    public ScrollView roomScroll;

    /**
     * Bound in onCreate, which also sets each icon's click listener.
     */
    public ImageView callFamousIcon, videoFamousIcon, aboutFamousIcon, startChatAgainIcon;
    /**
     * Frame n is hidden when message n is sent and made visible again by showAllFrames.
     */
    public FrameLayout messageFrame1, messageFrame2, messageFrame3, messageFrame4, messageFrame5, messageFrame6, messageFrame7,
            messageFrame8, messageFrame9, messageFrame10, messageFrame11, messageFrame12, messageFrame13, messageFrame14, messageFrame15;
    /**
     * Each button is registered with this activity as its listener, and onClick tells them apart
     * by view id.
     */
    public Button messageButton1, messageButton2, messageButton3, messageButton4, messageButton5, messageButton6,
            messageButton7, messageButton8, messageButton9, messageButton10, messageButton11, messageButton12, messageButton13,
            messageButton14, messageButton15;
    /**
     * A single Animation instance, loaded once and replayed on the reply rows of the first three
     * exchanges.
     */
    public Animation messageAnimation;
    /**
     * Holds the most recent about dialog; each showAboutDialog call replaces it.
     */
    public AlertDialog aboutDialog;
    /**
     * Points at the player made by the latest playRingSound call.
     */
    public MediaPlayer ringPlayer;
    /**
     * Compared by value against the Network_ads_name string resource to choose the ad network; any
     * other value means no ads are loaded or shown.
     */
    public String admobNetworkName = "admob", facebookNetworkName = "facebook";
    /**
     * Web fallback for the store page, used when no app handles the market scheme.
     */
    public String playStoreUrlPrefix = "http://play.google.com/store/apps/details?id=";

    //ADMOB declaration
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Set only on the AdMob path, which is why each lifecycle callback checks it for null before
     * use.
     */
    public AdView admobBanner;
    /**
     * The layout container that receives whichever banner the chosen network creates.
     */
    public RelativeLayout adContainer;


    //  Facebook declaration
    public com.facebook.ads.AdView facebookBanner;
    /**
     * Set only on the Facebook path; it stays null on the AdMob path and when no network matches.
     */
    public InterstitialAd facebookInterstitial;

    /**
     * Binds the thirty reply rows. This must run before onCreate sets the listener on
     * femaleDiscussion10 and before any click or reset touches a row, or those calls throw
     * NullPointerException.
     */
    public void findDiscussionLayouts() {
        femaleDiscussion1 = (LinearLayout) findViewById(R.id.fdiscussion1);
        maleDiscussion1 = (LinearLayout) findViewById(R.id.mdiscussion1);

        femaleDiscussion2 = (LinearLayout) findViewById(R.id.fdiscussion2);
        maleDiscussion2 = (LinearLayout) findViewById(R.id.mdiscussion2);

        femaleDiscussion3 = (LinearLayout) findViewById(R.id.fdiscussion3);
        maleDiscussion3 = (LinearLayout) findViewById(R.id.mdiscussion3);

        femaleDiscussion4 = (LinearLayout) findViewById(R.id.fdiscussion4);
        maleDiscussion4 = (LinearLayout) findViewById(R.id.mdiscussion4);

        femaleDiscussion5 = (LinearLayout) findViewById(R.id.fdiscussion5);
        maleDiscussion5 = (LinearLayout) findViewById(R.id.mdiscussion5);

        femaleDiscussion6 = (LinearLayout) findViewById(R.id.fdiscussion6);
        maleDiscussion6 = (LinearLayout) findViewById(R.id.mdiscussion6);

        femaleDiscussion7 = (LinearLayout) findViewById(R.id.fdiscussion7);
        maleDiscussion7 = (LinearLayout) findViewById(R.id.mdiscussion7);

        femaleDiscussion8 = (LinearLayout) findViewById(R.id.fdiscussion8);
        maleDiscussion8 = (LinearLayout) findViewById(R.id.mdiscussion8);

        femaleDiscussion9 = (LinearLayout) findViewById(R.id.fdiscussion9);
        maleDiscussion9 = (LinearLayout) findViewById(R.id.mdiscussion9);

        femaleDiscussion10 = (LinearLayout) findViewById(R.id.fdiscussion10);
        maleDiscussion10 = (LinearLayout) findViewById(R.id.mdiscussion10);

        femaleDiscussion11 = (LinearLayout) findViewById(R.id.fdiscussion11);
        maleDiscussion11 = (LinearLayout) findViewById(R.id.mdiscussion11);

        femaleDiscussion12 = (LinearLayout) findViewById(R.id.fdiscussion12);
        maleDiscussion12 = (LinearLayout) findViewById(R.id.mdiscussion12);

        femaleDiscussion13 = (LinearLayout) findViewById(R.id.fdiscussion13);
        maleDiscussion13 = (LinearLayout) findViewById(R.id.mdiscussion13);

        femaleDiscussion14 = (LinearLayout) findViewById(R.id.fdiscussion14);
        maleDiscussion14 = (LinearLayout) findViewById(R.id.mdiscussion14);

        femaleDiscussion15 = (LinearLayout) findViewById(R.id.fdiscussion15);
        maleDiscussion15 = (LinearLayout) findViewById(R.id.mdiscussion15);

    }

    /**
     * Binds the fifteen frames that onClick hides and showAllFrames restores.
     */
    public void findFrameLayouts() {
        messageFrame1 = (FrameLayout) findViewById(R.id.Frame1);
        messageFrame2 = (FrameLayout) findViewById(R.id.Frame2);
        messageFrame3 = (FrameLayout) findViewById(R.id.Frame3);
        messageFrame4 = (FrameLayout) findViewById(R.id.Frame4);
        messageFrame5 = (FrameLayout) findViewById(R.id.Frame5);
        messageFrame6 = (FrameLayout) findViewById(R.id.Frame6);
        messageFrame7 = (FrameLayout) findViewById(R.id.Frame7);
        messageFrame8 = (FrameLayout) findViewById(R.id.Frame8);
        messageFrame9 = (FrameLayout) findViewById(R.id.Frame9);
        messageFrame10 = (FrameLayout) findViewById(R.id.Frame10);
        messageFrame11 = (FrameLayout) findViewById(R.id.Frame11);
        messageFrame12 = (FrameLayout) findViewById(R.id.Frame12);
        messageFrame13 = (FrameLayout) findViewById(R.id.Frame13);
        messageFrame14 = (FrameLayout) findViewById(R.id.Frame14);
        messageFrame15 = (FrameLayout) findViewById(R.id.Frame15);
    }

    /**
     * Binds the fifteen buttons, then registers this activity on each. The lookups come first
     * because calling setOnClickListener on an unbound field would throw.
     */
    public void findMessageButtons() {
        messageButton1 = (Button) findViewById(R.id.mesg1);
        messageButton2 = (Button) findViewById(R.id.mesg2);
        messageButton3 = (Button) findViewById(R.id.mesg3);
        messageButton4 = (Button) findViewById(R.id.mesg4);
        messageButton5 = (Button) findViewById(R.id.mesg5);
        messageButton6 = (Button) findViewById(R.id.mesg6);
        messageButton7 = (Button) findViewById(R.id.mesg7);
        messageButton8 = (Button) findViewById(R.id.mesg8);
        messageButton9 = (Button) findViewById(R.id.mesg9);
        messageButton10 = (Button) findViewById(R.id.mesg10);
        messageButton11 = (Button) findViewById(R.id.mesg11);
        messageButton12 = (Button) findViewById(R.id.mesg12);
        messageButton13 = (Button) findViewById(R.id.mesg13);
        messageButton14 = (Button) findViewById(R.id.mesg14);
        messageButton15 = (Button) findViewById(R.id.mesg15);

        messageButton1.setOnClickListener(this);
        messageButton2.setOnClickListener(this);
        messageButton3.setOnClickListener(this);
        messageButton4.setOnClickListener(this);
        messageButton5.setOnClickListener(this);
        messageButton6.setOnClickListener(this);
        messageButton7.setOnClickListener(this);
        messageButton8.setOnClickListener(this);
        messageButton9.setOnClickListener(this);
        messageButton10.setOnClickListener(this);
        messageButton11.setOnClickListener(this);
        messageButton12.setOnClickListener(this);
        messageButton13.setOnClickListener(this);
        messageButton14.setOnClickListener(this);
        messageButton15.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById below, which would otherwise return
        // null.
        setContentView(R.layout.chat_room);

        // Binds buttons, rows and frames in that order; all three finish before any listener wired
        // below can fire.
        findMessageButtons();
        findDiscussionLayouts();
        findFrameLayouts();


        // Runs after setContentView because both ad loaders look up the Relative_view container in
        // this layout.
        loadAds();


        callFamousIcon = (ImageView) findViewById(R.id.call_famous);
        videoFamousIcon = (ImageView) findViewById(R.id.video_famous);
        aboutFamousIcon = (ImageView) findViewById(R.id.about_famous);
        startChatAgainIcon = (ImageView) findViewById(R.id.StartChatAgain);


        // Loaded once and shared by every animated reply instead of being loaded on each tap.
        messageAnimation = AnimationUtils.loadAnimation(
                getBaseContext(),
                R.anim.animation);
        // A zero offset makes the animation start as soon as a reply row is shown; the half-second
        // pause comes from postDelayed in onClick, not from the animation.
        messageAnimation.setStartOffset(0);


        callFamousIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                startActivity(new Intent(getApplicationContext(), Waiting_Call.class));
                // The call screen is started first and the interstitial, if one has loaded, is
                // shown afterwards; this activity stays in the back stack.
                showInterstitialAd();

            }
        });


        videoFamousIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                startActivity(new Intent(getApplicationContext(), Waiting_video.class));

                // Finishing here takes the chat out of the back stack, so leaving the video screen
                // does not return to it.
                finish();

            }
        });

        aboutFamousIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                showAboutDialog();

            }
        });

        // Opens a confirmation; only its Yes button resets the chat.
        startChatAgainIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showReplayDialog();
            }
        });

        // Reply row 10 also works as a link to this app's own store page, with the package name as
        // the id.
        femaleDiscussion10.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                // The market scheme needs a store app; when none is installed, startActivity
                // throws ActivityNotFoundException and the catch opens the same page over http
                // instead.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrlPrefix + getPackageName())));
                }

            }
        });

    }


    // Shows the tapped message, then reveals the reply after a short delay
    @Override
    public void onClick(View v) {
        // Each case follows the same steps: show the sent row, hide its frame, then post the reply
        // 500 ms later on the tapped view's message queue. For example, tapping mesg3 shows
        // maleDiscussion3 and hides messageFrame3 at once, and half a second later
        // femaleDiscussion3 appears animated, the list scrolls down and the sound plays.
        switch (v.getId()) {
            case R.id.mesg1:
                maleDiscussion1.setVisibility(View.VISIBLE);
                messageFrame1.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion1.setVisibility(View.VISIBLE);
                        // Only exchanges 1 to 3 start messageAnimation; from exchange 4 on, the
                        // reply row simply appears.
                        femaleDiscussion1.startAnimation(messageAnimation);
                        // Scrolling after the row becomes visible brings the new reply into view
                        // at the bottom.
                        scrollToBottom();
                        playRingSound();
                    }
                }, 500);
                break;
            case R.id.mesg2:
                maleDiscussion2.setVisibility(View.VISIBLE);
                messageFrame2.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion2.setVisibility(View.VISIBLE);
                        femaleDiscussion2.startAnimation(messageAnimation);
                        scrollToBottom();
                        playRingSound();
                    }
                }, 500);
                break;
            case R.id.mesg3:
                maleDiscussion3.setVisibility(View.VISIBLE);
                messageFrame3.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion3.setVisibility(View.VISIBLE);
                        femaleDiscussion3.startAnimation(messageAnimation);
                        scrollToBottom();
                        playRingSound();
                    }
                }, 500);
                break;
            case R.id.mesg4:
                maleDiscussion4.setVisibility(View.VISIBLE);
                messageFrame4.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        // No animation from here on; the reply row is only made visible.
                        femaleDiscussion4.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingSound();
                    }
                }, 500);
                break;
            case R.id.mesg5:
                maleDiscussion5.setVisibility(View.VISIBLE);
                messageFrame5.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion5.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingSound();
                    }
                }, 500);
                break;
            case R.id.mesg6:
                maleDiscussion6.setVisibility(View.VISIBLE);
                messageFrame6.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion6.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingSound();
                    }
                }, 500);
                break;
            case R.id.mesg7:
                maleDiscussion7.setVisibility(View.VISIBLE);
                messageFrame7.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion7.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingSound();
                    }
                }, 500);
                break;
            case R.id.mesg8:
                maleDiscussion8.setVisibility(View.VISIBLE);
                messageFrame8.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion8.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingSound();
                    }
                }, 500);
                break;
            case R.id.mesg9:
                maleDiscussion9.setVisibility(View.VISIBLE);
                messageFrame9.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion9.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingSound();
                    }
                }, 500);
                break;
            case R.id.mesg10:
                maleDiscussion10.setVisibility(View.VISIBLE);
                messageFrame10.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion10.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingSound();
                    }
                }, 500);
                break;
            case R.id.mesg11:
                maleDiscussion11.setVisibility(View.VISIBLE);
                messageFrame11.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion11.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingSound();
                    }
                }, 500);
                break;
            case R.id.mesg12:
                maleDiscussion12.setVisibility(View.VISIBLE);
                messageFrame12.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion12.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingSound();
                    }
                }, 500);
                break;
            case R.id.mesg13:
                maleDiscussion13.setVisibility(View.VISIBLE);
                messageFrame13.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion13.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingSound();
                    }
                }, 500);
                break;
            case R.id.mesg14:
                maleDiscussion14.setVisibility(View.VISIBLE);
                messageFrame14.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion14.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingSound();
                    }
                }, 500);
                break;
            case R.id.mesg15:
                maleDiscussion15.setVisibility(View.VISIBLE);
                messageFrame15.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion15.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingSound();
                    }
                }, 500);
                break;

        }
    }

    //onActivity Events

    @Override
    public void onResume() {
        // The banner is resumed after the superclass call here and paused before it in onPause, so
        // ad refresh follows the span in which the activity is in the foreground.
        super.onResume();
        if (admobBanner != null) {
            admobBanner.resume();
        }
    }

    @Override
    public void onPause() {
        if (admobBanner != null) {
            admobBanner.pause();
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        // Releases each ad object the chosen network created; the null checks cover the network
        // that was not loaded and the case where loading threw.
        if (admobBanner != null) {
            admobBanner.destroy();
        }
        if (facebookBanner != null) {
            facebookBanner.destroy();
        }

        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        super.onDestroy();
    }

    /**
     * Asks before resetting. The dialog is not cancelable, so back or an outside tap does not
     * close it and the user must pick Yes or No.
     */
    public void showReplayDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to Replay Chat ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Frames come back and rows are hidden, leaving the screen as it was after
                        // onCreate; then an interstitial is shown if one has loaded.
                        showAllFrames();
                        hideAllMessages();
                        showInterstitialAd();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // No leaves the chat as it is.
                        dialog.cancel();
                    }
                });
        builder.show();
    }

    /**
     * Shows the about layout in a dialog and wires its privacy link and feedback email. Each
     * action is checked with canResolveIntent first, so a missing handler gives a toast instead of
     * an exception.
     */
    public void showAboutDialog() {
        final Button aboutPrivacyPolicy;
        final TextView aboutFeedBackEmail;

        // Built with MyAlertDialogStyle; unlike the replay prompt, this dialog can be closed with
        // back or an outside tap.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);


        // Inflated with a null parent because the dialog, not the activity, hosts this view.
        View dialogView = getLayoutInflater().inflate(R.layout.about_us, null);
        alertDialogBuilder.setView(dialogView).setCancelable(true);


        aboutDialog = alertDialogBuilder.create();
        aboutDialog.show();

        // Both views live in the dialog layout, so they are looked up on dialogView. The
        // activity's findViewById would not find them.
        aboutPrivacyPolicy = (Button) dialogView
                .findViewById(R.id.about_privacy_poilicy);

        aboutFeedBackEmail = (TextView) dialogView
                .findViewById(R.id.feedback_email);
        // onClick Listeners
        aboutPrivacyPolicy.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                // The privacy address comes from a string resource and opens in whatever app
                // handles ACTION_VIEW for it.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri
                        .parse(getString(R.string.privacy_policy)));
                if (canResolveIntent(i)) {
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(),
                            "There is no app availalbe for this task", Toast.LENGTH_SHORT).show();
                }

            }
        });

        aboutFeedBackEmail.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // An ACTION_SEND intent with the feedback address from resources as recipient and
                // a fixed subject and body.
                Intent mailIntent = new Intent(Intent.ACTION_SEND);
                mailIntent.setType("plain/text");
                mailIntent.putExtra(Intent.EXTRA_EMAIL,
                        new String[]{getString(R.string.Email)});
                mailIntent.putExtra(Intent.EXTRA_SUBJECT, "subject");
                mailIntent.putExtra(Intent.EXTRA_TEXT, "mail body");

                if (canResolveIntent(mailIntent)) {
                    // Wrapped in a chooser with an empty title so the user picks a mail app; the
                    // resolve check above used the bare intent, not the chooser.
                    startActivity(Intent.createChooser(mailIntent, ""));
                } else {
                    Toast.makeText(getApplicationContext(),
                            "There is no app availalbe for this task", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Returns true when at least one activity matches under MATCH_DEFAULT_ONLY, which keeps only
     * activities that accept the default category and so can be started by startActivity. Callers
     * check this before startActivity to avoid ActivityNotFoundException.
     */
    public boolean canResolveIntent(Intent intent) {

        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo.size() > 0;

    }

    /**
     * Hides all thirty rows; together with showAllFrames this restores the start state for replay.
     */
    public void hideAllMessages() {
        maleDiscussion1.setVisibility(View.GONE);
        femaleDiscussion1.setVisibility(View.GONE);
        maleDiscussion2.setVisibility(View.GONE);
        femaleDiscussion2.setVisibility(View.GONE);
        maleDiscussion3.setVisibility(View.GONE);
        femaleDiscussion3.setVisibility(View.GONE);
        maleDiscussion4.setVisibility(View.GONE);
        femaleDiscussion4.setVisibility(View.GONE);
        maleDiscussion5.setVisibility(View.GONE);
        femaleDiscussion5.setVisibility(View.GONE);
        maleDiscussion6.setVisibility(View.GONE);
        femaleDiscussion6.setVisibility(View.GONE);
        maleDiscussion7.setVisibility(View.GONE);
        femaleDiscussion7.setVisibility(View.GONE);
        maleDiscussion8.setVisibility(View.GONE);
        femaleDiscussion8.setVisibility(View.GONE);
        maleDiscussion9.setVisibility(View.GONE);
        femaleDiscussion9.setVisibility(View.GONE);
        maleDiscussion10.setVisibility(View.GONE);
        femaleDiscussion10.setVisibility(View.GONE);
        maleDiscussion11.setVisibility(View.GONE);
        femaleDiscussion11.setVisibility(View.GONE);
        maleDiscussion12.setVisibility(View.GONE);
        femaleDiscussion12.setVisibility(View.GONE);
        maleDiscussion13.setVisibility(View.GONE);
        femaleDiscussion13.setVisibility(View.GONE);
        maleDiscussion14.setVisibility(View.GONE);
        femaleDiscussion14.setVisibility(View.GONE);
        femaleDiscussion15.setVisibility(View.GONE);
        maleDiscussion15.setVisibility(View.GONE);
    }

    /**
     * Makes all fifteen frames visible again so every message can be sent anew.
     */
    public void showAllFrames() {
        messageFrame1.setVisibility(View.VISIBLE);
        messageFrame2.setVisibility(View.VISIBLE);
        messageFrame3.setVisibility(View.VISIBLE);
        messageFrame4.setVisibility(View.VISIBLE);
        messageFrame5.setVisibility(View.VISIBLE);
        messageFrame6.setVisibility(View.VISIBLE);
        messageFrame7.setVisibility(View.VISIBLE);
        messageFrame8.setVisibility(View.VISIBLE);
        messageFrame9.setVisibility(View.VISIBLE);
        messageFrame10.setVisibility(View.VISIBLE);
        messageFrame11.setVisibility(View.VISIBLE);
        messageFrame12.setVisibility(View.VISIBLE);
        messageFrame13.setVisibility(View.VISIBLE);
        messageFrame14.setVisibility(View.VISIBLE);
        messageFrame15.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the scroll view on each call and scrolls to its end 10 ms later. Posting the scroll
     * gives the layout a chance to take in the row just made visible; scrolling at once could stop
     * short of it.
     */
    public void scrollToBottom() {

        roomScroll = (ScrollView) findViewById(R.id.ScrollRoom);
        roomScroll.postDelayed(new Runnable() {

            public void run() {
                roomScroll.fullScroll(View.FOCUS_DOWN);
            }
        }, 10);
    }

    /**
     * Loads only the network that matches Network_ads_name. Any exception from a loader is printed
     * and swallowed so the chat still opens, just without ads.
     */
    public void loadAds() {

        if (getString(R.string.Network_ads_name).equals(admobNetworkName)) {
            try {
                loadAdMob();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getString(R.string.Network_ads_name).equals(facebookNetworkName)) {
            try {
                loadFacebookAds();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Initialises the Mobile Ads SDK, starts loading an interstitial with a listener that reloads
     * it after each close, then adds a standard banner to Relative_view.
     */
    public void loadAdMob() {

        MobileAds.initialize(this);

        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitial.setAdUnitId(getString(R.string.Interstitial_AdMob_Unit_id));
        admobInterstitial.loadAd(new AdRequest.Builder().build());
        // The listener is set after loadAd; reloading on close keeps an ad ready for the next
        // showInterstitialAd call.
        admobInterstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                admobInterstitial.loadAd(new AdRequest.Builder().build());
            }

        });

        adContainer = (RelativeLayout) findViewById(R.id.Relative_view);
        // Built with the application context rather than the activity and sized as a standard
        // banner.
        admobBanner = new AdView(getApplicationContext());
        admobBanner.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        admobBanner.setAdUnitId(getString(R.string.Banner_AdMob_Unit_id));
        adContainer.addView(admobBanner);

        admobBanner.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Adds a 50 dp banner to Relative_view, initialises Audience Network, then creates and loads
     * one interstitial.
     */
    public void loadFacebookAds() {

        adContainer = (RelativeLayout) findViewById(R.id.Relative_view);
        facebookBanner = new com.facebook.ads.AdView(this, getString(R.string.Banner_Facebook_Unit_id), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(facebookBanner);
        facebookBanner.loadAd();

        AudienceNetworkAds.initialize(this);
        facebookInterstitial = new InterstitialAd(this, getString(R.string.Interstitial_Facebook_Unit_id));

        // Every callback is empty, so nothing reacts to loading, display, errors or dismissal, and
        // the interstitial is loaded only this once here.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        facebookInterstitial.setAdListener(interstitialAdListener);
        facebookInterstitial.loadAd();

    }

    /**
     * Shows the configured network's interstitial only if it exists and has finished loading;
     * otherwise the call does nothing, so callers need not check first.
     */
    public void showInterstitialAd() {
        if (getString(R.string.Network_ads_name).equals(admobNetworkName)) {
            if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                admobInterstitial.show();
            }

        } else if (getString(R.string.Network_ads_name).equals(facebookNetworkName)) {
            if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();
            }

        }
    }

    /**
     * Called from every delayed reply, so taps made close together can leave several players
     * sounding at once.
     */
    public void playRingSound() {
        // Every call builds a new player from ring_msg, and the field keeps only the latest one.
        // Each player is released once its sound has played.
        ringPlayer = MediaPlayer.create(getBaseContext(), R.raw.ring_msg);
        // The listener is set before start so the release runs once the sound has ended.
        ringPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        try {
            ringPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts playback on the newly created player.
        ringPlayer.start();
    }
}
