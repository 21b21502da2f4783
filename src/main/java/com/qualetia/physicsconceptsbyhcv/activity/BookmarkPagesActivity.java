/*
 * Shows one chapter's bookmarked pages in a four-column grid. The first list comes ready-made from
 * the launching intent. Later work goes through the BookmarkPage database: deletePage removes a
 * row, and getdata clears and refills the same list object from rows matching the field and
 * chapter read from the intent. After refilling, it installs a fresh adapter. loadPage ends the
 * screen with an OK result for whichever activity opened it.
 */
package com.qualetia.physicsconceptsbyhcv.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.physicsconceptsbyhcv.R;
import com.qualetia.physicsconceptsbyhcv.adapter.BookpageAdapater;
import com.qualetia.physicsconceptsbyhcv.database.BookmarkPage;
import com.qualetia.physicsconceptsbyhcv.model.BookmarkPageModel;

import java.util.ArrayList;
import java.util.List;

public class BookmarkPagesActivity extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView recyclerView;
    /**
     * Supplied by the "all" intent extra, then cleared and refilled in place by getdata. It must
     * be non-null before getdata runs.
     */
    List<BookmarkPageModel> listbqPages;
    BookpageAdapater adapater;
    BookmarkPage db;
    /**
     * Read from the intent with 0 as the default. They are used only as the query keys in getdata.
     */
    int chapter, field;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.gradient_toolbar);
        setContentView(R.layout.activity_bookmark_pages);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        db = new BookmarkPage(BookmarkPagesActivity.this);
        recyclerView = findViewById(R.id.bqrecycler);
        // Four bookmark cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);

        Intent intent = getIntent();
        // Cast to ArrayList. If the extra is missing, the list stays null and the adapter is built
        // with null.
        listbqPages = (ArrayList<BookmarkPageModel>) getIntent().getSerializableExtra("all");
        chapter = intent.getIntExtra("chapter", 0);
        field = intent.getIntExtra("field", 0);
        adapater = new BookpageAdapater(BookmarkPagesActivity.this, listbqPages);
        recyclerView.setAdapter(adapater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Removes only the database row with this id. The shown list changes only when getdata reloads
     * it.
     */
    public void deletePage(int pageId) {
        db.delete(pageId);
        Toast.makeText(this, "Bookmark Removed.", Toast.LENGTH_SHORT).show();
    }

    public void getdata() {
        listbqPages.clear();
        // The argument order is field first, then chapter. Columns 0 to 3 are read as id, field,
        // chapter number and page number, in that order.
        Cursor c = db.getdata(field, chapter);
        while (c.moveToNext()) {
            BookmarkPageModel model = new BookmarkPageModel();
            model.setId(c.getInt(0));
            model.setField(c.getInt(1));
            model.setChapterno(c.getInt(2));
            model.setPageno(c.getInt(3));
            listbqPages.add(model);
        }
        // Closed once every row has been copied into model objects.
        c.close();
        // A new adapter is attached instead of notifying the old one, so the grid redraws from the
        // refilled list.
        adapater = new BookpageAdapater(BookmarkPagesActivity.this, listbqPages);
        recyclerView.setAdapter(adapater);
    }

    /**
     * Closes this screen and tells the one that opened it that a page was chosen.
     */
    public void loadPage() {
        // No data intent is attached, so the opener receives only the result code.
        setResult(RESULT_OK);
        finish();
    }
}
