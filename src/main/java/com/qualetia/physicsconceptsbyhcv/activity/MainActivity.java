/*
 * Home screen with a navigation drawer and a two-column grid of six physics-group cards. onCreate
 * sets up the toolbar, tints the drawer, links the hamburger toggle, and builds the card list for
 * RecyclerViewAdapter. It then makes the CommonApiCall.getFirebaseCall call. Drawer items hand off
 * to outside screens: web pages, the app's store page, or an email chooser. The drawer closes
 * after any selection. Back needs two presses within two seconds to leave, tracked by a flag that
 * a delayed Runnable clears.
 */
package com.qualetia.physicsconceptsbyhcv.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.qualetia.physicsconceptsbyhcv.Class.CommonApiCall;
import com.qualetia.physicsconceptsbyhcv.R;
import com.qualetia.physicsconceptsbyhcv.adapter.RecyclerViewAdapter;
import com.qualetia.physicsconceptsbyhcv.model.SubItemModel;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout drawer;
    private Toolbar toolbar;
    List<SubItemModel> cardDetails;
    /**
     * Set by the first back press and cleared 2000 ms later by the posted Runnable.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.gradient_toolbar);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        // Set before the toolbar becomes the action bar, so the activity's label does not replace it.
        toolbar.setTitle("Home");
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list leaves the menu icons in their own colours.
        navigationView.setItemIconTintList(null);
        // Both filters tint existing backgrounds: LIGHTEN on the drawer, MULTIPLY on the first
        // header view.
        navigationView.getBackground().setColorFilter(0x1fffffff, PorterDuff.Mode.LIGHTEN);
        navigationView.getHeaderView(0)
                .getBackground().setColorFilter(0x90586875, PorterDuff.Mode.MULTIPLY);


        // setting an toggle to open close the drawer on pressing hamburger
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close
        );
        drawer.addDrawerListener(toggle);
        // Matches the hamburger icon to the drawer's current open or closed state.
        toggle.syncState();

        // Six cards, in the same order as ChapterList_Activity's group titles from mechanics to
        // modern physics. All six share one subtitle string.
        cardDetails = new ArrayList<>();
        cardDetails.add(new SubItemModel(R.drawable.ic_icon_mechanics, getResources().getString(R.string.card_1), getResources().getString(R.string.card_subtitle)));
        cardDetails.add(new SubItemModel(R.drawable.ic_icon_waveoptics, getResources().getString(R.string.card_2), getResources().getString(R.string.card_subtitle)));
        cardDetails.add(new SubItemModel(R.drawable.ic_icon_rayoptics, getResources().getString(R.string.card_3), getResources().getString(R.string.card_subtitle)));
        cardDetails.add(new SubItemModel(R.drawable.ic_icon_thermodynamics, getResources().getString(R.string.card_4), getResources().getString(R.string.card_subtitle)));
        cardDetails.add(new SubItemModel(R.drawable.ic_icon_electromagnetic, getResources().getString(R.string.card_5), getResources().getString(R.string.card_subtitle)));
        cardDetails.add(new SubItemModel(R.drawable.ic_icon_modernphysics, getResources().getString(R.string.card_6), getResources().getString(R.string.card_subtitle)));


        RecyclerView recyclerView = findViewById(R.id.recyclerview_id);
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(this, cardDetails);
        // Two cards per row, so the six cards form three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        CommonApiCall.getFirebaseCall(this);
    }

    // this method call when clicks on navigation item
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each matched item starts an outside activity. The first three also show a toast straight
        // after starting it.
        switch (item.getItemId()) {

            case (R.id.nav_aboutus):
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://site.example/contact/about-us"));
                startActivity(intent);
                Toast.makeText(this, "Thanks for visit", Toast.LENGTH_SHORT).show();
                break;
            case (R.id.nav_privacy_policy):
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setData(Uri.parse("https://site.example/privacy/home"));
                startActivity(intent1);
                Toast.makeText(this, "Thanks for visit", Toast.LENGTH_SHORT).show();
                break;
            case (R.id.nav_rate):
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                // The address is built from this app's own package name, so it follows any package
                // rename.
                intent2.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent2);
                Toast.makeText(this, "Thanks for your Rating", Toast.LENGTH_SHORT).show();
                break;
            case (R.id.nav_send):
                // ACTION_SEND with type message/rfc822, shown through a chooser so the user picks
                // a mail app. Recipient and subject are prefilled, with the subject built from the
                // app name.
                Intent email = new Intent(Intent.ACTION_SEND);
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + getString(R.string.app_name));
                email.setType("message/rfc822");
                startActivity(Intent.createChooser(email, "Send Email via:"));
                break;
        }
        // Runs for every item, including any id not matched above. Returning true marks the item
        // as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 0 s sets the flag and shows the toast. Another press before 2 s
        // passes reaches super and leaves. A press after the reset starts the cycle over.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();

        // The Handler posts to the thread calling onBackPressed, so the reset runs back on that
        // same thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);

    }
}
