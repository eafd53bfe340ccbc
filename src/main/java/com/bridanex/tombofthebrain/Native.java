/*
 * Implements the Add services on Android. Ad requests become empty messages posted to the Handler
 * passed in: showAds sends 1 or 0, and loadAdmobAds, loadinterstitialAds and interstitialAds send
 * 7, 6 and 5. Store, rating and sharing calls start activities from the given Context. Play Games
 * calls go through gameHelper and do nothing unless gpgs is true. Score and achievement calls also
 * need a signed-in user, while screen requests fall back to starting sign-in.
 */
package com.bridanex.tombofthebrain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

import java.util.Locale;

public class Native implements Add {
    /**
     * Receives the ad message codes; posting through it lets calls from the game thread reach the
     * thread that owns the handler.
     */
    Handler handler;
    Context appContext;
    Activity activ;
    GameHelper gameHelper;
    /**
     * When true, gameHelper must be non-null, since every Play Games method then dereferences it;
     * the constructor sets neither.
     */
    boolean gpgs;

    boolean ionline = false;
    /**
     * Returned by reklama and read by goToMarket for choice 2.
     */
    StringBuilder marketUrl = null;

    public Native(Context theContext, Handler mhandle, boolean online, Activity a) {
        handler = mhandle;
        appContext = theContext;
        ionline = online;
        activ = a;
    }

    @Override
    public StringBuilder reklama() {
        marketUrl=null;
        return marketUrl;
    }

    @Override
    public void share(String subject, String content) {
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        i.putExtra(Intent.EXTRA_TEXT, content);
        // The chooser title is the shared text itself, not the subject.
        appContext.startActivity(Intent.createChooser(i, content));

    }

    @Override
    public void goToMarket(int choice) {
        // Choice 0 opens a store search for the publisher's apps, 2 opens the address held in
        // marketUrl, and any other value does nothing.
        if (choice == 0) {
            appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://search?q=pub:maplestudio.example")));
        } else if (choice == 1) {

        } else if (choice == 2) {
            appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse(marketUrl.toString())));
        }

    }

    @Override
    public void rateit() {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri
                .parse("market://details?id=com.bridanex.tombofthebrain"));
        appContext.startActivity(goToMarket);
    }

    @Override
    public void showAds(boolean show) {
        int msg = 0;
        if (show) {
            msg = 1;
        } else {
            msg = 0;
        }
        handler.sendEmptyMessage(msg);
    }

    @Override
    public void loadAdmobAds() {
        handler.sendEmptyMessage(7);
    }

    @Override
    public void interstitialAds() {
        handler.sendEmptyMessage(5);
    }

    @Override
    public void loadinterstitialAds() {
        handler.sendEmptyMessage(6);
    }

    @Override
    public boolean getSignedInGPGS() {
        boolean get = false;
        if (gpgs) {
            get = gameHelper.isSignedIn();
        }
        return get;
    }

    @Override
    public void loginGPGS() {
        if (gpgs) {
            try {
                // Sign-in touches the UI, so it runs on the activity's UI thread. An exception
                // while posting is ignored and the call then has no effect.
                activ.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gameHelper.beginUserInitiatedSignIn();
                    }
                });
            } catch (final Exception ex) {

            }
        }
    }

    @Override
    public void submitScoreGPGS(String scoreL, int score) {
        if (gpgs) {
            if (gameHelper.isSignedIn()) {
                Games.Leaderboards.submitScore(gameHelper.getApiClient(),
                        scoreL, score);

            }
        }
    }


    @Override
    public void unlockAchievementGPGS(String achievementId) {
        if (gpgs) {
            if (gameHelper.isSignedIn()) {
                Games.Achievements.unlock(gameHelper.getApiClient(),
                        achievementId);
            }
        }
    }

    @Override
    public void unlockAchievementIncGPGS(String achievementId, double incAmount) {
        if (gpgs) {
            if (gameHelper.isSignedIn()) {
                Games.Achievements.increment(gameHelper.getApiClient(),
                        achievementId, 1);
            }
        }
    }

    @Override
    public void getLeaderboardsGPGS() {
        if (gpgs) {
            if (gameHelper.isSignedIn()) {
                // Request code 100 marks leaderboard screens and 101 the achievements screen;
                // their results come back through onActivityResult.
                activ.startActivityForResult(
                        Games.Leaderboards.getAllLeaderboardsIntent(gameHelper
                                .getApiClient()), 100);
            } else if (!gameHelper.isConnecting()) {
                loginGPGS();
            }
        }
    }

    @Override
    public void getLeaderboardGPGS(String scoreL) {
        if (gpgs) {
            if (gameHelper.isSignedIn()) {
                activ.startActivityForResult(
                        Games.Leaderboards.getLeaderboardIntent(gameHelper
                                .getApiClient(), scoreL), 100);

            } else if (!gameHelper.isConnecting()) {
                loginGPGS();
            }
        }
    }

    @Override
    public void getAchievementsGPGS() {
        if (gpgs) {
            if (gameHelper.isSignedIn()) {
                activ.startActivityForResult(Games.Achievements
                        .getAchievementsIntent(gameHelper.getApiClient()), 101);
            } else if (!gameHelper.isConnecting()) {
                loginGPGS();
            }
        }
    }

    /**
     * The activity must forward its results here so gameHelper can finish the sign-in and screens
     * it launched.
     */
    public void onActivityResult(int requestCode, int deResultCode, Intent data) {
        gameHelper.onActivityResult(requestCode, deResultCode, data);
    }

    @Override
    public void proces() {
        // Raises the priority of whichever thread calls this; SGame.create calls it, so it applies
        // to that thread.
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
    }

        @Override
        public String getLanguage() {
            // Returns the default locale's ISO language code, such as "en" or "de".
            return Locale.getDefault().getLanguage();
        }
    }
