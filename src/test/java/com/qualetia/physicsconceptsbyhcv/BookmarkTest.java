/*
 * Tests bookmarks end to end. grid adds bookmarks on chosen pages of a reader's chapter through
 * the menu and opens the bookmark grid; cell fetches one laid-out cell. The tests check adding,
 * refusing duplicates, listing per chapter, jumping to and deleting bookmarks, and the up arrow.
 */
package com.qualetia.physicsconceptsbyhcv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.qualetia.physicsconceptsbyhcv.activity.BookmarkPagesActivity;
import com.qualetia.physicsconceptsbyhcv.activity.ChapterList_Activity;
import com.qualetia.physicsconceptsbyhcv.activity.PDFView_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

    /** Adds bookmarks on the given pages of the reader's chapter and opens the grid of them. */
    static BookmarkPagesActivity grid(PDFView_Activity reader, int... pages) {
        PDFView book = reader.findViewById(R.id.pdfBook);
        for (int page : pages) {
            // The idle lets the viewer update its current page before the menu adds a bookmark for
            // it.
            book.jumpTo(page);
            AppFlow.idle(0);
            ReaderTest.menu(reader, R.id.bookmark_add);
        }
        ReaderTest.menu(reader, R.id.bookmark_show);
        return AppFlow.next(reader, BookmarkPagesActivity.class).get();
    }

    static RecyclerView.ViewHolder cell(BookmarkPagesActivity grid, int position) {
        // Returns null for a position that has no laid-out view holder.
        return ((RecyclerView) grid.findViewById(R.id.bqrecycler)).findViewHolderForAdapterPosition(position);
    }

    /** Menu and long press add; the same page again is refused; ids count up. */
    @Test
    public void addBookmark() {
        PDFView_Activity reader = AppFlow.reader(1, 0);
        ReaderTest.menu(reader, R.id.bookmark_add);
        assertEquals("Added To Bookmark", ShadowToast.getTextOfLatestToast());
        ReaderTest.menu(reader, R.id.bookmark_add);
        assertEquals("Already Bookmarked.", ShadowToast.getTextOfLatestToast());

        PDFView book = reader.findViewById(R.id.pdfBook);
        book.jumpTo(2);
        AppFlow.idle(0);
        // A down event with no up, left for a second of looper time, counts as a long press on
        // page 2.
        long now = SystemClock.uptimeMillis();
        book.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Added To Bookmark", ShadowToast.getTextOfLatestToast());
        // Two bookmarks were added, on page 0 and on page 2, so the stored id reads 2.
        assertEquals(2, reader.getSharedPreferences("mysession", Context.MODE_PRIVATE).getInt("bookmarkid", 0));
    }

    /** None gives a toast; then a 4-column grid of this chapter's pages only. */
    @Test
    public void showBookmarks() {
        // One chapter list opens both chapters, so the bookmark added in chapter 1 must not appear
        // for chapter 0.
        ChapterList_Activity list = AppFlow.chapters(0);
        PDFView_Activity other = AppFlow.reader(list, 1).get();
        ReaderTest.menu(other, R.id.bookmark_add);
        PDFView_Activity reader = AppFlow.reader(list, 0).get();
        ReaderTest.menu(reader, R.id.bookmark_show);
        assertEquals("No Bookmarked Pages Available", ShadowToast.getTextOfLatestToast());

        BookmarkPagesActivity grid = grid(reader, 0, 3);
        RecyclerView cells = grid.findViewById(R.id.bqrecycler);
        assertEquals(4, ((GridLayoutManager) cells.getLayoutManager()).getSpanCount());
        assertEquals(2, cells.getAdapter().getItemCount());
        // Cell 1 holds the bookmark on page 3, shown counting from one as "Page 4".
        assertEquals("Page 4", ((TextView) cell(grid, 1).itemView.findViewById(R.id.tv_pageno)).getText());
    }

    @Test
    public void goToBookmark() {
        PDFView_Activity reader = AppFlow.reader(1, 0);
        BookmarkPagesActivity grid = grid(reader, 5, 9);
        cell(grid, 0).itemView.performClick();
        assertEquals(5, grid.getSharedPreferences("mysession", Context.MODE_PRIVATE).getInt("prefpageno", 0));
        assertTrue(grid.isFinishing());
        // The grid's result is handed back to the reader by hand, since the two activities were
        // built separately; the reader then moves to the stored page.
        shadowOf(reader).receiveResult(grid.getIntent(), shadowOf(grid).getResultCode(), null);
        AppFlow.idle(0);
        assertEquals(5, ((PDFView) reader.findViewById(R.id.pdfBook)).getCurrentPage());
    }

    @Test
    public void deleteBookmark() {
        BookmarkPagesActivity grid = grid(AppFlow.reader(1, 0), 1, 6);
        // Deleting the first cell removes page 1 and leaves page 6.
        cell(grid, 0).itemView.findViewById(R.id.tv_delete).performClick();
        assertEquals("Bookmark Removed.", ShadowToast.getTextOfLatestToast());
        RecyclerView cells = grid.findViewById(R.id.bqrecycler);
        assertEquals(1, cells.getAdapter().getItemCount());
        // Gives the grid time to rebind after its list is reloaded, so cell 0 then shows the
        // remaining page 6 as "Page 7".
        AppFlow.idle(100);
        assertEquals("Page 7", ((TextView) cell(grid, 0).itemView.findViewById(R.id.tv_pageno)).getText());
    }

    /** Up closes the chapter list, the reader and the bookmarks. */
    @Test
    public void upClosesEachScreen() {
        ChapterList_Activity list = AppFlow.chapters(3);
        PDFView_Activity reader = AppFlow.reader(list, 2).get();
        BookmarkPagesActivity grid = grid(reader, 0);
        // Closed from the top down, the reverse of the order they were opened in.
        for (Activity screen : new Activity[]{grid, reader, list}) {
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
        }
    }
}
