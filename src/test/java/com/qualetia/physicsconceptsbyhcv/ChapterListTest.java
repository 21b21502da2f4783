/*
 * Checks the chapter list that each Home card opens: its title, row count, book-wide chapter
 * numbers and colours. It also checks the row tap that reaches the reader with card and chapter
 * extras, and the banner ad with the default and with a fetched unit id.
 */
package com.qualetia.physicsconceptsbyhcv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.pavlospt.CircleView;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.qualetia.physicsconceptsbyhcv.activity.ChapterList_Activity;
import com.qualetia.physicsconceptsbyhcv.activity.PDFView_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChapterListTest {

    /** Titles, book-wide numbers and colours from androidcolors; Modern Physics starts at 41. */
    @Test
    public void cardOpensItsChapters() {
        ChapterList_Activity list = AppFlow.chapters(1);
        ListView rows = list.findViewById(R.id.listView);
        // The toolbar shows the title of the card that was tapped.
        assertEquals("Wave Optics", list.getSupportActionBar().getTitle());
        assertEquals(3, rows.getAdapter().getCount());
        int[] colours = list.getResources().getIntArray(R.array.androidcolors);
        for (int i = 0; i < 3; i++) {
            CircleView circle = rows.getAdapter().getView(i, null, rows).findViewById(R.id.image);
            // Chapters are numbered across the whole book, so card 1's rows start at 15 rather
            // than at 1.
            assertEquals(String.valueOf(15 + i), circle.getTitleText());
            // Only membership in the colour array is checked, not which colour each row gets.
            assertTrue(Arrays.stream(colours).anyMatch(c -> c == circle.getBackgroundColor()));
        }
        assertEquals("Sound Waves", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.textView1)).getText());

        ListView modern = AppFlow.chapters(5).findViewById(R.id.listView);
        assertEquals("41", ((CircleView) modern.getAdapter().getView(0, null, modern).findViewById(R.id.image)).getTitleText());
    }

    /** The interstitial has no fill, so its callback opens the reader. */
    @Test
    public void rowOpensReaderThroughInterstitial() {
        ChapterList_Activity list = AppFlow.chapters(2);
        // Row 3 of card 2; the extras checked below carry these two positions unchanged.
        shadowOf((ListView) list.findViewById(R.id.listView)).performItemClick(3);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(PDFView_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getSerializableExtra("listItemId"));
        assertEquals(2, intent.getSerializableExtra("cardId"));
    }

    /** The banner gets the default unit id when the database holds none. */
    @Test
    public void bannerIsPlacedAndLoaded() {
        LinearLayout llads = AppFlow.chapters(0).findViewById(R.id.llads);
        AdView banner = (AdView) llads.getChildAt(0);
        assertEquals("ca-app-pub-3940256099942544/6300978111", banner.getAdUnitId());
        // The banner is as wide as the screen in dp (widthPixels divided by density), which is 320
        // on the test's default screen.
        assertEquals(320, banner.getAdSize().getWidth());
        // Only the load request is checked; no ad has to arrive for this to hold.
        assertTrue(banner.isLoading());
    }

    /** Unit ids stored in the database before Home starts reach the banner. */
    @Test
    public void fetchedBannerIdIsUsed() {
        DatabaseReference bannerId = FirebaseDatabase.getInstance().getReference("ads").child("banner_id");
        bannerId.setValue("ca-app-pub-fetched/banner");
        try {
            LinearLayout llads = AppFlow.chapters(0).findViewById(R.id.llads);
            assertEquals("ca-app-pub-fetched/banner", ((AdView) llads.getChildAt(0)).getAdUnitId());
        } finally {
            // Removed in finally, so the node is empty again even when the assertion fails.
            bannerId.setValue(null);
        }
    }
}
