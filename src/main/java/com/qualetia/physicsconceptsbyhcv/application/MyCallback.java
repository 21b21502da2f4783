package com.qualetia.physicsconceptsbyhcv.application;

/**
 * Called once the interstitial step is over, whether an ad was shown or not.
 */
public interface MyCallback {
    void callbackCall();
}
