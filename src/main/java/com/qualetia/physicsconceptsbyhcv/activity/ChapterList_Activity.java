/*
 * Lists the chapters of one physics group chosen by the "cardId" extra and numbers them across the
 * whole book. onCreate matches the extra against 0 to 5 to pick the chapter titles and the toolbar
 * title. MyAdapter builds each row with a chapter number and a randomly coloured circle. A tap
 * first goes through the interstitial ad loader. Its callback then opens PDFView_Activity with the
 * tapped position and the same card id. A banner ad is placed in the llads layout.
 */
package com.qualetia.physicsconceptsbyhcv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.pavlospt.CircleView;
import com.qualetia.physicsconceptsbyhcv.Class.AdsUtils;
import com.qualetia.physicsconceptsbyhcv.R;
import com.qualetia.physicsconceptsbyhcv.application.AppManage;
import com.qualetia.physicsconceptsbyhcv.application.MyCallback;

import java.io.Serializable;
import java.util.Random;

public class ChapterList_Activity extends AppCompatActivity {

    Toolbar toolbar;
    MyAdapter adapter;
    Context context;

    ListView listView;
    /**
     * Group index taken from the "cardId" extra and kept as Serializable. Comparisons such as
     * equals(0) match only a boxed Integer, so a Long or String value of the same number never
     * matches.
     */
    Serializable selectedCard;
    LinearLayout llads;
    /**
     * Group titles indexed by card id 0 to 5, used only for the action bar title.
     */
    String mTitle[] = {"Mechanics",
            "Wave Optics",
            "Ray Optics",
            "Thermodynamics",
            "Electromagnetic",
            "Modern Physics",
    };
    /**
     * Chapter titles of group 0. mTitle1 to mTitle6 belong to card ids 0 to 5. Their lengths (14,
     * 3, 5, 6, 12, 8) fix the numbering offsets used in MyAdapter.getView.
     */
    String mTitle1[] = {"Introduction to Physics",
            "Physics and Mathematics",
            "Rest and Motion : Kinematics",
            "The Forces",
            "Newton’s Laws of Motion",
            "Friction",
            "Circular Motion",
            "Work and Energy",
            "Centre of Mass, Linear Momentum, Collision",
            "Rotational Mechanics",
            "Gravitation",
            "Simple Harmonic Motion",
            "Fluid Mechanics",
            "Some Mechanical Properties Of Matter"
    };
    String mTitle2[] = {"Wave Motion and Waves On A String",
            "Sound Waves",
            "Light Waves",
    };
    String mTitle3[] = {"Geometrical Optics",
            "Optical Instruments",
            "Dispersion and Spectra",
            "Speed of Light",
            "Photometry",
    };
    String mTitle4[] = {"Heat and Temperature",
            "Kinetic Theory of Gases",
            "Calorimetry",
            "Laws of Thermodynamics",
            "Specific Heat Capacities of Gases",
            "Heat Transfer",
    };
    String mTitle5[] = {"Electric Field and Potential",
            "Gauss’s Law",
            "Capacitors",
            "Electric Current In Conductors",
            "Thermal and Chemical Effects of Electric Current",
            "Magnetic Field",
            "Magnetic Field Due To a Current",
            "Permanent Magnets",
            "Magnetic Properties of Matter",
            "Electromagnetic Induction",
            "Alternating Current",
            "Electromagnetic Waves",
    };
    String mTitle6[] = {"Electric Current Through Gases",
            "Photoelectric Effect and Wave–Particle Duality",
            "Bohr’s Model and Physics of The Atom",
            "X-Rays",
            "Semiconductors and Semiconductor Devices",
            "The Nucleus",
            "The Special Theory of Relativity",
            "Appendix",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.gradient_toolbar);
        setContentView(R.layout.activity_chapterlist);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        selectedCard = getIntent().getSerializableExtra("cardId");
        listView = findViewById(R.id.listView);
        llads = findViewById(R.id.llads);
        context = this;

        // Picks the chapter array and title for the group. Any card id other than Integer 0 to 5
        // leaves adapter null, so the list shows nothing. A missing extra makes selectedCard null,
        // and the first equals call throws.
        if (selectedCard.equals(0)) {
            adapter = new MyAdapter(this, mTitle1);
            getSupportActionBar().setTitle(mTitle[0]);
        } else if (selectedCard.equals(1)) {
            adapter = new MyAdapter(this, mTitle2);
            getSupportActionBar().setTitle(mTitle[1]);
        } else if (selectedCard.equals(2)) {
            adapter = new MyAdapter(this, mTitle3);
            getSupportActionBar().setTitle(mTitle[2]);
        } else if (selectedCard.equals(3)) {
            adapter = new MyAdapter(this, mTitle4);
            getSupportActionBar().setTitle(mTitle[3]);
        } else if (selectedCard.equals(4)) {
            adapter = new MyAdapter(this, mTitle5);
            getSupportActionBar().setTitle(mTitle[4]);
        } else if (selectedCard.equals(5)) {
            adapter = new MyAdapter(this, mTitle6);
            getSupportActionBar().setTitle(mTitle[5]);
        }


        listView.setAdapter(adapter);
        // Every tap goes through the interstitial loader with "yes". The chapter screen is started
        // only from the callback, carrying the tapped position as "listItemId" along with the
        // unchanged card id.
        listView.setOnItemClickListener((parent, view, position, id) -> AppManage.getInstance(context).
                loadAdmobInterstitial("yes", (AppCompatActivity) context, new MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent intent = new Intent(ChapterList_Activity.this, PDFView_Activity.class);
                        intent.putExtra("listItemId", position);
                        intent.putExtra("cardId", selectedCard);
                        startActivity(intent);
                    }
                }));

        // Fills the llads container with a banner ad.
        AdsUtils.showGoogleBannerAd(ChapterList_Activity.this, llads, getWindowManager());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow closes this screen rather than navigating to a parent.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inner class, so it reads the activity's selectedCard to choose each group's number offset.
     */
    class MyAdapter extends ArrayAdapter<String> {
        Context context;
        String[] rTitle;

        MyAdapter(Context c, String[] title) {
            // Passes the row layout and title view id to the base adapter. getView below builds
            // rows itself, however.
            super(c, R.layout.row, R.id.textView1, title);
            this.context = c;
            this.rTitle = title;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call, and convertView is never reused.
            LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View row = layoutInflater.inflate(R.layout.row, parent, false);
            CircleView circleView = row.findViewById(R.id.image);
            TextView myTitle = row.findViewById(R.id.textView1);
            myTitle.setText(rTitle[position]);
            // Numbers run on across groups: each offset is one more than the count of all earlier
            // chapters. For example, card 2 at position 2 gives 2 + 18 = 20, "Dispersion and
            // Spectra", because groups 0 and 1 hold 14 + 3 = 17 chapters.
            if (selectedCard.equals(0)) {
                circleView.setTitleText("" + (position + 1));
            } else if (selectedCard.equals(1)) {
                circleView.setTitleText("" + (position + 15));
            } else if (selectedCard.equals(2)) {
                circleView.setTitleText("" + (position + 18));
            } else if (selectedCard.equals(3)) {
                circleView.setTitleText("" + (position + 23));
            } else if (selectedCard.equals(4)) {
                circleView.setTitleText("" + (position + 29));
            } else if (selectedCard.equals(5)) {
                circleView.setTitleText("" + (position + 41));
            }
            // A new random entry from androidcolors is drawn each time a row is built. The same
            // chapter's circle can therefore change colour when its row is rebuilt.
            int[] colors = getResources().getIntArray(R.array.androidcolors);
            Random rand = new Random();
            int randColor = colors[rand.nextInt(colors.length)];
            circleView.setBackgroundColor(randColor);

            return row;
        }


    }

}
