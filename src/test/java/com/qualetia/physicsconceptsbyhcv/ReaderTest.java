/*
 * Robolectric tests that drive the PDF reader screen the way a user would, through its toolbar
 * menu, its dialogs and its PDF view. They check the page count, the toolbar title, the page
 * remembered for each chapter, night mode, full screen, the jump dialog and the hint button. The
 * three static helpers find the toolbar and the PDF view by id, so each test can act and then read
 * the result. The static PDFView_Activity.is_night_mode outlives a single activity, so a test that
 * changes it also sets it back.
 */
package com.qualetia.physicsconceptsbyhcv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.qualetia.physicsconceptsbyhcv.activity.ChapterList_Activity;
import com.qualetia.physicsconceptsbyhcv.activity.PDFView_Activity;
import com.qualetia.physicsconceptsbyhcv.activity.PDFView_Solution_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    /**
     * Fires a menu action through the toolbar's own menu, as a tap on that item would, with no
     * flags.
     */
    static void menu(PDFView_Activity reader, int item) {
        ((Toolbar) reader.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
    }

    static String title(PDFView_Activity reader) {
        // The title the tests expect reads "chapter, page/count", with the page counted from 1.
        return ((Toolbar) reader.findViewById(R.id.toolbar)).getTitle().toString();
    }

    static PDFView book(PDFView_Activity reader) {
        return reader.findViewById(R.id.pdfBook);
    }

    /** Only the chapter's pages, and the title follows the page. */
    @Test
    public void readerShowsChapterPages() {
        PDFView_Activity reader = AppFlow.reader(1, 0);
        // The chapter opens on index 0, which the title shows as page 1 of 26.
        assertEquals(26, book(reader).getPageCount());
        assertEquals("Ch_15, 1/26", title(reader));
        // jumpTo takes a 0-based index, so index 2 shows as "3/26"; the wait before reading the
        // title lets the change show up there.
        book(reader).jumpTo(2);
        AppFlow.idle(0);
        assertEquals("Ch_15, 3/26", title(reader));
    }

    /** A chapter reopens where it was left; another keeps its own page. */
    @Test
    public void chapterReopensOnPageLeft() {
        ChapterList_Activity list = AppFlow.chapters(1);
        ActivityController<PDFView_Activity> first = AppFlow.reader(list, 0);
        book(first.get()).jumpTo(7);
        AppFlow.idle(0);
        // The first reader goes through the whole teardown so that its page is kept before the
        // same chapter opens again; item 1 of the same list was never moved and starts at 0.
        first.pause().stop().destroy();
        assertEquals(7, book(AppFlow.reader(list, 0).get()).getCurrentPage());
        assertEquals(0, book(AppFlow.reader(list, 1).get()).getCurrentPage());
    }

    @Test
    public void nightModeReloadsAtSamePage() {
        PDFView_Activity reader = AppFlow.reader(0, 3);
        book(reader).jumpTo(4);
        AppFlow.idle(0);
        // Switching mode reloads the book, so the test waits for the load before it checks that
        // page index 4 was kept; the menu item then names the mode it would switch to.
        menu(reader, R.id.reading_mode);
        AppFlow.waitLoaded(book(reader));
        assertTrue(PDFView_Activity.is_night_mode);
        assertEquals(4, book(reader).getCurrentPage());
        assertEquals("Day Mode", ((Toolbar) reader.findViewById(R.id.toolbar)).getMenu().findItem(R.id.reading_mode).getTitle());
        // Switching back returns the static flag to day mode, so later tests do not start in night
        // mode.
        menu(reader, R.id.reading_mode);
        AppFlow.waitLoaded(book(reader));
        assertFalse(PDFView_Activity.is_night_mode);
        assertEquals("Night Mode", ((Toolbar) reader.findViewById(R.id.toolbar)).getMenu().findItem(R.id.reading_mode).getTitle());
    }

    @Test
    public void fullScreenThenBackTwice() {
        PDFView_Activity reader = AppFlow.reader(0, 0);
        menu(reader, R.id.fullscreen_mode);
        assertFalse(reader.getSupportActionBar().isShowing());
        // The first back press only leaves full screen; only the second one finishes the activity.
        reader.onBackPressed();
        assertTrue(reader.getSupportActionBar().isShowing());
        assertFalse(reader.isFinishing());
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
    }

    /** JUMP takes a 1-based page; empty input is ignored; CANCEL closes. */
    @Test
    public void jumpToPage() {
        PDFView_Activity reader = AppFlow.reader(1, 0);
        // "5" is page 5, which is index 4; the empty text and null, which means pressing CANCEL,
        // must leave the page at 4, so every pass expects 4.
        String[] inputs = {"5", "", null};
        for (String input : inputs) {
            menu(reader, R.id.jump);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            if (input == null) {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            } else {
                ((EditText) dialog.findViewById(R.id.userInputDialog)).setText(input);
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            AppFlow.idle(500);
            assertFalse(dialog.isShowing());
            assertEquals(4, book(reader).getCurrentPage());
        }
        assertEquals("Ch_15, 5/26", title(reader));
    }

    /** The hint opens that chapter's solutions; the Appendix has no hint. */
    @Test
    public void hintOpensSolutions() {
        PDFView_Activity reader = AppFlow.reader(0, 0);
        reader.findViewById(R.id.hint).performClick();
        ActivityController<PDFView_Solution_Activity> solution = AppFlow.next(reader, PDFView_Solution_Activity.class);
        Intent intent = solution.get().getIntent();
        // The extra comes back as a boxed value, so 0 matches only if it was stored as an Integer.
        assertEquals(0, intent.getSerializableExtra("cardId"));
        assertEquals(0, intent.getSerializableExtra("listItemId"));
        AppFlow.waitLoaded(solution.get().findViewById(R.id.pdfSolution));

        // Chapter list 5, item 7 is the Appendix, which shows no hint button.
        assertEquals(View.GONE, AppFlow.reader(5, 7).findViewById(R.id.hint).getVisibility());
    }
}
