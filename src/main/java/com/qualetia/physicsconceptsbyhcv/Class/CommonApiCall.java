package com.qualetia.physicsconceptsbyhcv.Class;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class CommonApiCall {

    public static final String PREFS_NAME = "ad_settings";
    public static final String BANNER_ID = "banner_id";
    public static final String INTERSTITIAL_ID = "interstitial_id";

    /**
     * Reads the ad unit ids from the database's "ads" node into the preferences that AdsUtils and
     * AppManage read. An id that is not there leaves the default from strings.xml in use.
     */
    public static void getFirebaseCall(Context context) {
        FirebaseDatabase.getInstance().getReference("ads").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
                for (String key : new String[]{BANNER_ID, INTERSTITIAL_ID}) {
                    String value = snapshot.child(key).getValue(String.class);
                    if (value != null) {
                        editor.putString(key, value);
                    }
                }
                editor.apply();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }
}
