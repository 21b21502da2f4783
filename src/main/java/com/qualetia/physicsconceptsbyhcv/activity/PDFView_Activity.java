/*
 * Shows one chapter of a password-protected PDF asset as a subset of its pages, with per-chapter
 * resume, bookmarks, night mode, fullscreen and jump-to-page. onCreate reads the card and chapter
 * indices from the intent, restores the last page from activity preferences, builds chapterPages
 * from a hard-coded start/end range and only then calls setPDF. onPageChanged keeps pageNumber and
 * the title current, and onStop writes the current page back under the same key onCreate read.
 * Bookmarks are stored in BookmarkPage with ids from the "bookmarkid" counter in "mysession". The
 * bookmark list activity is opened with request code 99, and on RESULT_OK the viewer jumps to the
 * page read from "prefpageno".
 */
package com.qualetia.physicsconceptsbyhcv.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.qualetia.physicsconceptsbyhcv.Class.AdsUtils;
import com.qualetia.physicsconceptsbyhcv.Class.SmartUtils;
import com.qualetia.physicsconceptsbyhcv.R;
import com.qualetia.physicsconceptsbyhcv.database.BookmarkPage;
import com.qualetia.physicsconceptsbyhcv.model.BookmarkPageModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class PDFView_Activity extends AppCompatActivity implements OnPageChangeListener
{
    PDFView book;
    LinearLayout llads;
    /**
     * Static, so it is shared by every instance, but onCreate resets it to false, so each opening
     * starts in day mode.
     */
    public static boolean is_night_mode=false;
    /**
     * Set by the fullscreen menu item and read by onBackPressed, so the first back press brings
     * the action bar back instead of closing.
     */
    boolean isFullscreen;
    final Context c = this;
    Toolbar toolbar;
    /**
     * Chapter index from the intent, appended to the resume-page preference keys.
     */
    Integer pageTrack = 0;
    /**
     * Half-open range [startPNo, endPNo) of pages in the combined PDF. Both stay 0 when the card
     * or chapter matches no branch.
     */
    int startPNo=0, endPNo=0;
    /**
     * index is the write cursor while filling chapterPages. alreadyBookmarked is a 0/1 flag that
     * addbookmarkQuestion sets and then clears after reporting a duplicate.
     */
    int index=0, alreadyBookmarked;
    /**
     * Position within the chapter's page list as reported by the viewer, not a page number of the
     * whole PDF.
     */
    private int pageNumber = 0;
    private int savedPage;
    /**
     * sharedPreferences is private to this activity and holds the resume pages.
     * mySharedPreferences is the "mysession" file holding the bookmark id counter and
     * "prefpageno".
     */
    SharedPreferences sharedPreferences, mySharedPreferences;
    SharedPreferences.Editor myEditor;
    CardView btn_hint;ArrayList<BookmarkPageModel> BPageList;BookmarkPage db;
    /**
     * Both are compared with equals against int literals and cast to Integer elsewhere, so the
     * extras must be boxed Integers.
     */
    Serializable selectedChapter, selectedCard;
    int[] chapterPages;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawableResource(R.drawable.gradient_toolbar);
        setContentView(R.layout.activity_pdfview);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        is_night_mode=false;
        sharedPreferences = this.getPreferences(Context.MODE_PRIVATE);
        mySharedPreferences = getSharedPreferences("mysession", Context.MODE_PRIVATE);
        myEditor= mySharedPreferences.edit();

        selectedChapter=getIntent().getSerializableExtra("listItemId");
        selectedCard=getIntent().getSerializableExtra("cardId");
        // A non-Integer extra makes this cast throw ClassCastException. If "cardId" is missing,
        // selectedCard is null and the equals call below throws NullPointerException.
        pageTrack= (Integer) selectedChapter;


        // Key is "retrievedPage", the card digit, then the chapter index: card 1, chapter 2 gives
        // "retrievedPage12". Cards are single digits, so keys cannot collide. A card outside 0 to
        // 5 leaves savedPage at 0.
        if(selectedCard.equals(0))
            savedPage=sharedPreferences.getInt("retrievedPage0"+pageTrack, 0);

        else if(selectedCard.equals(1))
            savedPage=sharedPreferences.getInt("retrievedPage1"+pageTrack, 0);

        else if(selectedCard.equals(2))
            savedPage=sharedPreferences.getInt("retrievedPage2"+pageTrack, 0);

        else if(selectedCard.equals(3))
            savedPage=sharedPreferences.getInt("retrievedPage3"+pageTrack, 0);

        else if(selectedCard.equals(4))
            savedPage=sharedPreferences.getInt("retrievedPage4"+pageTrack, 0);

        else if(selectedCard.equals(5))
            savedPage=sharedPreferences.getInt("retrievedPage5"+pageTrack, 0);


        // 0 on a chapter's first visit, so the viewer opens at its first page.
        pageNumber= savedPage;

        llads=findViewById(R.id.llads);


        // Writes the counter back with its own value, or 0 if it is absent, so the key exists
        // before the first bookmark.
        myEditor.putInt("bookmarkid", mySharedPreferences.getInt("bookmarkid",0));
        myEditor.apply();

        // The action bar is non-null here because setSupportActionBar ran just above.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        db= new BookmarkPage(this);
        BPageList= new ArrayList<>();


        // Page range of the selected chapter inside the combined PDF
        if(selectedCard.equals(0))

        {

            // Example: card 0, chapter 1 covers PDF pages 11 to 29, 19 pages. One chapter's end
            // equals the next one's start, and the end is exclusive, so no page falls into two
            // chapters.
            if(selectedChapter.equals(0)) { startPNo=0; endPNo=11; }
            else if(selectedChapter.equals(1)) { startPNo=11; endPNo=30; }
            else if(selectedChapter.equals(2)) { startPNo=30; endPNo=55; }
            else if(selectedChapter.equals(3)) { startPNo=55; endPNo=63; }
            else if(selectedChapter.equals(4)) { startPNo=63; endPNo=84; }
            else if(selectedChapter.equals(5)) { startPNo=84; endPNo=100; }
            else if(selectedChapter.equals(6)) { startPNo=100; endPNo=117; }
            else if(selectedChapter.equals(7)) { startPNo=117; endPNo=138; }
            else if(selectedChapter.equals(8)) { startPNo=138; endPNo=165; }
            else if(selectedChapter.equals(9)) { startPNo=165; endPNo=202; }
            else if(selectedChapter.equals(10)) { startPNo=202; endPNo=228; }
            else if(selectedChapter.equals(11)) { startPNo=228; endPNo=257; }
            else if(selectedChapter.equals(12)) { startPNo=257; endPNo=276; }
            else if(selectedChapter.equals(13)) { startPNo=276; endPNo=302; }

        }

        else if(selectedCard.equals(1))
        {
            if(selectedChapter.equals(0)) { startPNo=302; endPNo=328; }
            else if(selectedChapter.equals(1)) { startPNo=328; endPNo=359; }
            else if(selectedChapter.equals(2)) { startPNo=359; endPNo=384; }

        }


        else if(selectedCard.equals(2))
        {

            if(selectedChapter.equals(0)) { startPNo=384; endPNo=418; }
            else if(selectedChapter.equals(1)) {startPNo=418; endPNo=433; }
            else if(selectedChapter.equals(2)) { startPNo=433; endPNo=443; }
            else if(selectedChapter.equals(3)) { startPNo=443; endPNo=448; }
            else if(selectedChapter.equals(4)) { startPNo=448; endPNo=461; }

        }

        else if(selectedCard.equals(3))
        {

            if(selectedChapter.equals(0)) { startPNo=461; endPNo=475; }
            else if(selectedChapter.equals(1)) { startPNo=475; endPNo=499; }
            else if(selectedChapter.equals(2)) { startPNo=499; endPNo=509; }
            else if(selectedChapter.equals(3)) { startPNo=509; endPNo=525; }
            else if(selectedChapter.equals(4)) { startPNo=525; endPNo=541; }
            else if(selectedChapter.equals(5)) { startPNo=541; endPNo=564; }

        }



        else if(selectedCard.equals(4))
        {

            if(selectedChapter.equals(0)) { startPNo=564; endPNo=587; }
            else if(selectedChapter.equals(1)) { startPNo=587; endPNo=604; }
            else if(selectedChapter.equals(2)) { startPNo=604; endPNo=632; }
            else if(selectedChapter.equals(3)) { startPNo=632; endPNo=666; }
            else if(selectedChapter.equals(4)) { startPNo=666; endPNo=681; }
            else if(selectedChapter.equals(5)) { startPNo=681; endPNo=697; }
            else if(selectedChapter.equals(6)) { startPNo=697; endPNo=715; }
            else if(selectedChapter.equals(7)) { startPNo=715; endPNo=739; }
            else if(selectedChapter.equals(8)) { startPNo=739; endPNo=748; }
            else if(selectedChapter.equals(9)) { startPNo=748; endPNo=776; }
            else if(selectedChapter.equals(10)) { startPNo=776; endPNo=792; }
            else if(selectedChapter.equals(11)) { startPNo=792; endPNo=801; }

        }

        else if(selectedCard.equals(5))
        {
            if(selectedChapter.equals(0)) { startPNo=801; endPNo=815; }
            else if(selectedChapter.equals(1)) { startPNo=815; endPNo=828; }
            else if(selectedChapter.equals(2)) { startPNo=828; endPNo=848; }
            else if(selectedChapter.equals(3)) { startPNo=848; endPNo=857; }
            else if(selectedChapter.equals(4)) { startPNo=857; endPNo=882; }
            else if(selectedChapter.equals(5)) { startPNo=882; endPNo=906; }
            else if(selectedChapter.equals(6)) { startPNo=906; endPNo=920; }
            else if(selectedChapter.equals(7)) { startPNo=920; endPNo=927; }

        }


        // Length is end minus start. Card 2, chapter 3 gives 448 - 443 = 5, filled below as {443,
        // 444, 445, 446, 447}. An unmatched chapter gives an empty array.
        chapterPages= new int[endPNo-startPNo];


        for(int i=startPNo; i<endPNo; ++i)
        {
            chapterPages[index]=i;
            index++;
        }



        // Must run after pageNumber and chapterPages are set, since the loader reads both.
        setPDF(is_night_mode);

        // Only card 5, chapter 7 hides the hint button. Every other chapter opens the solution
        // activity with the same two extras.
        if(selectedCard.equals(5) && selectedChapter.equals(7))

        {
            btn_hint=findViewById(R.id.hint);
            btn_hint.setVisibility(View.GONE);

        }
        else
        {

            btn_hint= findViewById(R.id.hint);
            btn_hint.setOnClickListener(v -> {

                Intent intent=new Intent(PDFView_Activity.this, PDFView_Solution_Activity.class);
                intent.putExtra("cardId", selectedCard);
                intent.putExtra("listItemId", selectedChapter);
                PDFView_Activity.this.startActivity(intent);
            });
        }

        AdsUtils.showGoogleBannerAd(this,llads,getWindowManager());

    }

    /**
     * Reloads the whole document on each call. defaultPage reads pageNumber, which onPageChanged
     * keeps current, so switching night mode reopens on the page being read. A long press
     * bookmarks the current page.
     */
    private void setPDF(boolean night)
    {
        book = findViewById(R.id.pdfBook);
        book.fromAsset("hcvp.pdf")
                .defaultPage(pageNumber)
                .onPageChange(this)
                .password(SmartUtils.getKey())
                .pages(chapterPages)
                .fitEachPage(true)
                .nightMode(night)
                .scrollHandle(new DefaultScrollHandle(this))
                .onLongPress(e -> {addbookmarkQuestion(book.getCurrentPage());}).load();

    }


    @Override
    public void onPageChanged(int page, int pageCount)
    {
        pageNumber = page;
        // The cast again requires "listItemId" to hold an Integer.
        Integer chapterNumber = (Integer) selectedChapter;


        // Offset turns the card-local chapter index into the book's chapter number
        if(selectedCard.equals(0))

        {
            // Card 0, chapter 0 shows as Ch_1. Card 1, chapter 0 shows as Ch_15 (0 + 15). Card 5,
            // chapter 7 shows as Ch_48.
            chapterNumber=chapterNumber+1;

        }

        else if(selectedCard.equals(1))

        {
            // Each offset continues the count of the cards before it. Card 0's 14 chapters give 1
            // to 14, card 1 (3 chapters) gives 15 to 17, card 2 (5) gives 18 to 22, card 3 (6)
            // gives 23 to 28, card 4 (12) gives 29 to 40, and card 5 (8) gives 41 to 48.
            chapterNumber=chapterNumber+15;

        }

        else if(selectedCard.equals(2))

        {
            chapterNumber=chapterNumber+18;

        }

        else if(selectedCard.equals(3))

        {
            chapterNumber=chapterNumber+23;

        }

        else if(selectedCard.equals(4))

        {
            chapterNumber=chapterNumber+29;

        }

        else if(selectedCard.equals(5))

        {
            chapterNumber=chapterNumber+41;

        }


        // Page is 0-based, so the title reads e.g. "Ch_15, 3/26" on the third page.
        setTitle(String.format("%s, %s/%s", "Ch_"+chapterNumber, page+1, pageCount));
    }


    @Override
    protected void onStop()
    {

        // Stores the viewer's current position within the chapter subset under the same key
        // onCreate reads. apply writes asynchronously.
        super.onStop();
        SharedPreferences.Editor myEdit = sharedPreferences.edit();
        savedPage=book.getCurrentPage();
        if(selectedCard.equals(0))
            myEdit.putInt("retrievedPage0"+pageTrack, savedPage);

        else if(selectedCard.equals(1))
            myEdit.putInt("retrievedPage1"+pageTrack, savedPage);

        else if(selectedCard.equals(2))
            myEdit.putInt("retrievedPage2"+pageTrack, savedPage);

        else if(selectedCard.equals(3))
            myEdit.putInt("retrievedPage3"+pageTrack, savedPage);

        else if(selectedCard.equals(4))
            myEdit.putInt("retrievedPage4"+pageTrack, savedPage);

        else if(selectedCard.equals(5))
            myEdit.putInt("retrievedPage5"+pageTrack, savedPage);

        myEdit.apply();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_pdfview, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // finish does not return early, so the switch and super still run for the home item.
        if(item.getItemId()==android.R.id.home)
            finish();

        switch (item.getItemId())
        {
            case R.id.bookmark_add:
                // Also reachable by long-pressing the page.
                addbookmarkQuestion(book.getCurrentPage());
                break;
            case R.id.bookmark_show:
                getdata();
                break;


            // Only the action bar is hidden. onBackPressed shows it again.
            case R.id.fullscreen_mode:
                Objects.requireNonNull(getSupportActionBar()).hide();
                isFullscreen=true;
                break;


            case R.id.reading_mode:
                // Toggles the static flag and reloads the PDF. The item title names the mode the
                // next tap will switch to.
                if(is_night_mode)
                {
                    is_night_mode = false;
                    item.setTitle("Night Mode");
                    setPDF(false);

                }

                else
                {

                    is_night_mode = true;
                    item.setTitle("Day Mode");
                    setPDF(true);

                }

                // Returns without calling super, unlike the other items.
                return true;

            case R.id.jump:

                LayoutInflater li = LayoutInflater.from(c);
                final View view = li.inflate(R.layout.jumpto_input_dialog_box, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(c);
                alertDialogBuilder.setView(view);
                alertDialogBuilder.setCancelable(false).setPositiveButton("JUMP", (dialog, id) ->
                {

                    // The dialog cannot be dismissed by tapping outside. Empty input is ignored.
                    String userInput = ((EditText) view.findViewById(R.id.userInputDialog)).getText().toString();
                    if (!userInput.equals(""))
                    {
                        // The user types a 1-based page within the chapter: "5" jumps to index 4.
                        // Text that is not an integer makes parseInt throw NumberFormatException.
                        int jumpto = Integer.parseInt(userInput) - 1;
                        book.jumpTo(jumpto, true);
                    }
                }).setNegativeButton("CANCEL", (dialog, id) -> dialog.cancel());

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed()
    {
        // While fullscreen, back only restores the action bar. The next back press closes the
        // activity.
        if (isFullscreen)
        {
            isFullscreen = false;
            Objects.requireNonNull(getSupportActionBar()).show();
        }

        else super.onBackPressed();

    }


    /**
     * Queries BookmarkPage for this card, chapter and page. If any row's column 3 equals the page,
     * the bookmark is reported as a duplicate. Otherwise a row is inserted with the id from the
     * "bookmarkid" counter. currentPage is an index within the chapter subset.
     */
    public void addbookmarkQuestion(int currentPage)
    {


        Cursor resv=db.view((Integer) selectedCard, (Integer) selectedChapter,currentPage);


        while (resv.moveToNext())
        {

            // The flag stays set across the loop, so a single matching row is enough.
            if(resv.getInt(3)==currentPage)
                alreadyBookmarked=1;

        }
        resv.close();

        if(alreadyBookmarked==0)
        {
            db.insert(mySharedPreferences.getInt("bookmarkid",0), (Integer) selectedCard, (Integer) selectedChapter,currentPage);
            // The counter is bumped after the insert: the first bookmark gets id 0 and leaves 1
            // stored for the next.
            myEditor.putInt("bookmarkid", mySharedPreferences.getInt("bookmarkid",0) + 1);
            myEditor.apply();
            Toast.makeText(this, "Added To Bookmark", Toast.LENGTH_SHORT).show();
        }

        else if(alreadyBookmarked==1)
        {
            Toast.makeText(this,"Already Bookmarked.", Toast.LENGTH_SHORT).show();
            // Cleared here so the next call starts from 0. After an insert it is still 0.
            alreadyBookmarked=0;
        }


    }




    /**
     * Rebuilds BPageList from the rows for this card and chapter. Columns 0 to 3 map to id, field,
     * chapter and page. The list activity opens with request code 99 only when at least one
     * bookmark exists.
     */
    public void getdata()
    {

        // Cleared first so repeated taps do not pile up duplicates.
        BPageList.clear();
        Cursor res=db.getdata((Integer) selectedCard, (Integer) selectedChapter);

        while (res.moveToNext())
        {
            BookmarkPageModel data= new BookmarkPageModel();
            data.setId(res.getInt(0));
            data.setField(res.getInt(1));
            data.setChapterno(res.getInt(2));
            data.setPageno(res.getInt(3));

            BPageList.add(data);

        }
        res.close();

        if(!BPageList.isEmpty())
        {

            Intent intent=new Intent(this, BookmarkPagesActivity.class);
            intent.putExtra("all",BPageList);
            intent.putExtra("chapter",selectedChapter);
            intent.putExtra("field",selectedCard);
            startActivityForResult(intent,99);

        }

        else
            Toast.makeText(c, "No Bookmarked Pages Available", Toast.LENGTH_LONG).show();

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Jumps to "prefpageno" from "mysession" only when a bookmark was chosen. Leaving the grid
        // without one keeps the page being read.
        if(requestCode==99 && resultCode==RESULT_OK)
        {
            // Reads 0 when "prefpageno" is absent. The value is used as an index within the
            // chapter subset, like every other page here.
            book.jumpTo(mySharedPreferences.getInt("prefpageno",0));
        }

    }




}
