/*
 * Shows one chapter's solutions PDF from the app's assets. The asset is chosen by the card and
 * chapter extras of the starting intent and opened with the shared PDF password from SmartUtils.
 * The toolbar's up arrow closes the screen.
 */
package com.qualetia.physicsconceptsbyhcv.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.qualetia.physicsconceptsbyhcv.Class.SmartUtils;
import com.qualetia.physicsconceptsbyhcv.R;

import java.io.Serializable;

public class PDFView_Solution_Activity extends AppCompatActivity
{
    PDFView solution;
    Toolbar toolbar;
    /**
     * Kept as Serializable and joined into the asset path through their string form, so an Integer
     * extra of 4 becomes "4" in the file name.
     */
    Serializable selectedChapter, selectedCard;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawableResource(R.drawable.gradient_toolbar);
        setContentView(R.layout.activity_pdfview_solution);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        selectedChapter=getIntent().getSerializableExtra("listItemId");
        selectedCard=getIntent().getSerializableExtra("cardId");

        // One file a chapter, e.g. card 4, chapter 11 reads solution/4_11.pdf.
        solution = findViewById(R.id.pdfSolution);
        solution.fromAsset("solution/" + selectedCard + "_" + selectedChapter + ".pdf")
                .password(SmartUtils.getKey())
                .scrollHandle(new DefaultScrollHandle(this))
                .load();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The up arrow ends this screen and returns to whatever started it; every other item goes
        // straight to the superclass.
        if(item.getItemId()==android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
