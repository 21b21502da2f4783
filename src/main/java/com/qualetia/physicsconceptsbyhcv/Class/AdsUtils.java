package com.qualetia.physicsconceptsbyhcv.Class;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.qualetia.physicsconceptsbyhcv.R;

public class AdsUtils {

    /**
     * Puts an adaptive banner as wide as the screen into llads and loads it, with the banner unit
     * id that the settings fetch stored, or the default one.
     */
    public static void showGoogleBannerAd(Activity activity, LinearLayout llads, WindowManager windowManager) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getSharedPreferences(CommonApiCall.PREFS_NAME, Context.MODE_PRIVATE)
                .getString(CommonApiCall.BANNER_ID, activity.getString(R.string.banner_id)));
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth));
        llads.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
