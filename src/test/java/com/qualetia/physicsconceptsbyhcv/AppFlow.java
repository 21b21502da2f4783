/*
 * Test helpers that drive the real screens under Robolectric. Each step clicks a view, takes the
 * intent the screen just started, checks its target and builds the next activity from that same
 * intent so its extras arrive. waitLoaded and idle let the PDF viewer's background work finish and
 * run what it posts to the main looper.
 */
package com.qualetia.physicsconceptsbyhcv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.qualetia.physicsconceptsbyhcv.activity.ChapterList_Activity;
import com.qualetia.physicsconceptsbyhcv.activity.MainActivity;
import com.qualetia.physicsconceptsbyhcv.activity.PDFView_Activity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Walks the app from its launcher the way a user does: Home, a card, a chapter row. */
public class AppFlow {

    public static MainActivity home() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.qualetia.physicsconceptsbyhcv");
        // Built from the launcher intent so the screen starts as it does when the app is opened.
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** The screen that `from` started last, built from its intent and shown. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity from create through resume and makes it visible, so views of
        // the new screen can be found and clicked.
        return Robolectric.buildActivity(type, intent).setup();
    }

    public static ChapterList_Activity chapters(int card) {
        MainActivity home = home();
        RecyclerView cards = home.findViewById(R.id.recyclerview_id);
        // Works because setup has laid out the grid; a card with no laid-out view holder would
        // give null here and throw.
        cards.findViewHolderForAdapterPosition(card).itemView.performClick();
        return next(home, ChapterList_Activity.class).get();
    }

    public static ActivityController<PDFView_Activity> reader(ChapterList_Activity list, int chapter) {
        ListView rows = list.findViewById(R.id.listView);
        shadowOf(rows).performItemClick(chapter);
        ActivityController<PDFView_Activity> reader = next(list, PDFView_Activity.class);
        waitLoaded(reader.get().findViewById(R.id.pdfBook));
        return reader;
    }

    public static PDFView_Activity reader(int card, int chapter) {
        return reader(chapters(card), chapter).get();
    }

    /** Lets the viewer decode in the background until the document is shown. */
    public static void waitLoaded(PDFView view) {
        // Polls up to 500 times at 20 ms each, about 10 s, before the check fails.
        for (int i = 0; i < 500 && view.getPageCount() == 0; i++) {
            idle(20);
        }
        assertEquals(true, view.getPageCount() > 0);
    }

    public static void idle(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The sleep lets background threads run; draining the main looper then delivers what they
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
