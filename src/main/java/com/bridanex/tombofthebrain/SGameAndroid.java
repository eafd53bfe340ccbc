/*
 * Hosts the libGDX game in an Android activity and manages its banner and interstitial ads.
 * onCreate checks connectivity once, builds a full-screen RelativeLayout with the game view and a
 * banner centred at the bottom, and creates the interstitial. The static handler is passed to
 * Native, so game code can drive the ads by posting message codes: 0 hides the banner, 1 shows it,
 * 5 shows the interstitial or requests one, 6 preloads it, and 7 reloads the banner. The handler
 * dereferences the static ad objects, so messages must arrive only after onCreate has assigned
 * them.
 */
package com.bridanex.tombofthebrain;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SGameAndroid extends AndroidApplication {
    Context myContext;
    Add actionResolver;

    /**
     * Set only in onCreate in this class: true when the active network reports CONNECTED at that
     * moment, false when there is none or it is not connected.
     */
    public boolean ionline = false;

    boolean gpgs = false;

    static InterstitialAd interstitial;
    protected static AdView adViewAD;

    /**
     * The no-argument Handler binds to the looper of the thread that initialises this class, which
     * is the thread that creates the activity, so visibility changes and ad calls run on the UI
     * thread.
     */
    public static Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    adViewAD.setVisibility(View.GONE);
                    break;
                case 1:
                    adViewAD.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    if (SGameAndroid.interstitial.isLoaded()) {
                        SGameAndroid.interstitial.show();

                        // The listener is set after show() and replaced on every show; when the
                        // user closes the ad, a fresh request preloads the next one.
                        interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                AdRequest adRequest =new AdRequest.Builder().build();
                                interstitial.loadAd(adRequest);

                                Gdx.app.postRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });

                            }
                        });
                    } else {
                        // Nothing is shown for this message; a request is made so that a later
                        // code 5 can show the ad.
                        AdRequest adRequest =new AdRequest.Builder().build();
                        interstitial.loadAd(adRequest);
                    }
                    break;
                case 6:
                    // Requests only when no ad is ready, so an already loaded interstitial is
                    // kept.
                    if(!interstitial.isLoaded()){
                        AdRequest adRequest =new AdRequest.Builder().build();
                        interstitial.loadAd(adRequest);
                    }
                    break;
                case 7:
                    AdRequest request = new AdRequest.Builder().build();
                    adViewAD.loadAd(request);


                    break;
            }
        }

    };

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        myContext = this;

        // getActiveNetworkInfo returns null when there is no network, so the null check must come
        // before getState.
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {

            ionline = true;
        } else {
            ionline = false;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Native receives the handler and the online flag; it is the route through which game code
        // posts the message codes above.
        actionResolver = new Native(this, handler, ionline, this);

        RelativeLayout layout = new RelativeLayout(this);

        // requestWindowFeature must run before setContentView, which comes later in this method;
        // otherwise Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        View gameView = initializeForView(new SGame(actionResolver, ionline));

        adViewAD = new AdView(this);

        // SMART_BANNER adapts its size to the screen width.
        adViewAD.setAdSize(AdSize.SMART_BANNER);

        adViewAD.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        AdRequest request = new AdRequest.Builder().build();

        adViewAD.loadAd(request);


        layout.addView(gameView);
        // The banner wraps its content and is pinned bottom-centre; because it is added after the
        // game view, it is drawn on top of it.
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        layout.addView(adViewAD, adParams);

        adViewAD.setBackgroundColor(getResources().getColor(android.R.color.transparent));


        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");


        AdRequest adRequest = new AdRequest.Builder().build();


        interstitial.loadAd(adRequest);

        setContentView(layout);

        // The banner starts hidden and stays hidden until the game posts message code 1.
        adViewAD.setVisibility(View.GONE);

        AppRater.app_launched(this);
        Cookies.app_launched(this);

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
    }


}
