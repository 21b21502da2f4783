/*
 * Checks the Home screen: its toolbar title, the two-column grid of six subject cards in order,
 * and the navigation drawer's header and four items. Other tests cover the three drawer links that
 * open a web page with a toast and close the drawer, the feedback email chooser and the two-press
 * back exit. The first test also prints what it sees.
 */
package com.qualetia.physicsconceptsbyhcv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.qualetia.physicsconceptsbyhcv.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The README's start command: it prints what Home shows. */
    @Test
    public void homeShowsSixCardsAndDrawer() {
        MainActivity home = AppFlow.home();
        RecyclerView cards = home.findViewById(R.id.recyclerview_id);
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        // The printed lines give a readable summary of Home in the test output, alongside the
        // assertions.
        System.out.println("Toolbar: " + home.getSupportActionBar().getTitle());
        assertEquals("Home", home.getSupportActionBar().getTitle());
        assertEquals(2, ((GridLayoutManager) cards.getLayoutManager()).getSpanCount());
        assertEquals(6, cards.getAdapter().getItemCount());
        String[] titles = {"Mechanics", "Wave Optics", "Ray Optics", "Thermodynamics", "Electromagnetic", "Modern Physics"};
        for (int i = 0; i < 6; i++) {
            // findViewHolderForAdapterPosition returns null for a card that is not laid out, so
            // this depends on all six cards fitting on the test screen.
            View card = cards.findViewHolderForAdapterPosition(i).itemView;
            CharSequence title = ((TextView) card.findViewById(R.id.item_title)).getText();
            System.out.println("Card " + (i + 1) + ": " + title + " - " + ((TextView) card.findViewById(R.id.item_subtitle)).getText());
            assertEquals(titles[i], title.toString());
        }
        assertEquals(1, ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderCount());
        assertEquals(4, drawer.size());
        for (int i = 0; i < drawer.size(); i++) {
            System.out.println("Drawer: " + drawer.getItem(i).getTitle());
        }
    }

    @Test
    public void drawerLinksOpenTheirPages() {
        MainActivity home = AppFlow.home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        // The three arrays line up by index: item i should open urls[i] and show toasts[i].
        int[] items = {R.id.nav_aboutus, R.id.nav_privacy_policy, R.id.nav_rate};
        String[] urls = {"https://site.example/contact/about-us", "https://site.example/privacy/home",
                "http://play.google.com/store/apps/details?id=com.qualetia.physicsconceptsbyhcv"};
        String[] toasts = {"Thanks for visit", "Thanks for visit", "Thanks for your Rating"};
        for (int i = 0; i < items.length; i++) {
            // Opened without animation and settled, so each pass starts from an open drawer.
            drawer.openDrawer(GravityCompat.START, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            menu.performIdentifierAction(items[i], 0);
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            for (int frame = 0; frame < 3; frame++) { // frames that run the closing slide
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                // Steps the drawer's slide by hand between idles, so it has ended closed before
                // the check.
                drawer.computeScroll();
            }
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void sendOpensEmailChooser() {
        MainActivity home = AppFlow.home();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_send, 0);
        // The email intent comes wrapped in a chooser, so it is read back from EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // message/rfc822 is the type that mail apps handle.
        assertEquals("message/rfc822", email.getType());
        assertEquals("feedback@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Feedback: Physics Concepts", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** A second back within 2 s leaves; after 2 s the first press only hints again. */
    @Test
    public void backTwiceExits() {
        MainActivity home = AppFlow.home();
        home.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // 2.1 s of looper time passes the 2 s window, so the next press counts as a first press
        // again and only shows the hint.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // This press follows the previous one within the window, so Home finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
