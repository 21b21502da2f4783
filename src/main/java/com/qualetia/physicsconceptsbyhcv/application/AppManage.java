/*
 * A single shared instance reads the interstitial unit id from the ad preferences that
 * CommonApiCall fills, falling back to the strings.xml id. It loads an ad for the given activity
 * and hands control to the caller's MyCallback on whichever path ends the step.
 */
package com.qualetia.physicsconceptsbyhcv.application;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.qualetia.physicsconceptsbyhcv.Class.CommonApiCall;
import com.qualetia.physicsconceptsbyhcv.R;

/**
 * Shows an AdMob interstitial before the next screen. The callback runs once the ad is dismissed,
 * or at once when no ad is wanted or none loads.
 */
public class AppManage {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static AppManage instance;
    private Context context;

    public static AppManage getInstance(Context context) {
        if (instance == null) {
            instance = new AppManage();
        }
        // Refreshed on every call and always the application context, so the singleton does not
        // keep an activity alive.
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void loadAdmobInterstitial(String showAd, AppCompatActivity activity, MyCallback myCallback) {
        // Any value other than exactly "yes", null included, skips the ad and continues at once.
        if (!"yes".equals(showAd)) {
            myCallback.callbackCall();
            return;
        }
        String unitId = context.getSharedPreferences(CommonApiCall.PREFS_NAME, Context.MODE_PRIVATE)
                .getString(CommonApiCall.INTERSTITIAL_ID, context.getString(R.string.interstitial_id));
        InterstitialAd.load(activity, unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // Set before show, so that closing the ad, not merely showing it, moves on to the
                // next screen.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        myCallback.callbackCall();
                    }
                });
                interstitialAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                myCallback.callbackCall();
            }
        });
    }
}
