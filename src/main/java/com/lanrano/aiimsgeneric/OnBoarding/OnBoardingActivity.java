/*
 * Builds the intro slider from up to five fixed slides, leaving out any slide whose feature id
 * arrives in the intent's list. The kept pages go to OnBoardingPagerAdapter and one indicator dot
 * is made per page. PageChangeListener then uses pageCount, dots, currentPage and getStartedButton
 * from this activity to move the selected dot and slide the button in on the last page.
 */
package com.lanrano.aiimsgeneric.OnBoarding;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

public class OnBoardingActivity extends AppCompatActivity {

    /**
     * Starts at 0 and is then set by PageChangeListener to the selected position plus one.
     */
    public int currentPage = 0;
    public OnBoardingPagerAdapter pagerAdapter;
    public int pageCount;
    /**
     * The slide loop calls contains on this list, so the intent extra must be present.
     */
    public ArrayList<String> featureIds;
    public final ArrayList<OnBoardingPage> pages = new ArrayList<OnBoardingPage>();
    public ViewPager viewPager;
    public ImageView[] dots;
    public Button getStartedButton;
    public LinearLayout dotsContainer;
    public static final int START_INDEX = 0;

    /**
     * The three arrays are parallel: index j gives the title, text and picture of slide j, so they
     * must keep the same length and order.
     */
    private int[] headerResource = {
            R.string.ob_header1,
            R.string.ob_header2,
            R.string.ob_header3,
            R.string.ob_header4,
            R.string.ob_header5
    },
            descriptionResource = {
                    R.string.ob_desc1,
                    R.string.ob_desc2,
                    R.string.ob_desc3,
                    R.string.ob_desc4,
                    R.string.ob_desc5
            },
            imageResource = {
                    R.drawable.ic_group_1543,
                    R.drawable.ic_group_1544,
                    R.drawable.ic_group_1545,
                    R.drawable.ic_group_1546,
                    R.drawable.ic_group_1547
            };

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);

        Intent intent = getIntent();
        if(intent != null){
            featureIds = (ArrayList<String>) intent.getSerializableExtra("fetaureIdArrayList");

        }
        getStartedButton = findViewById(R.id.btn_get_started);
        viewPager = findViewById(R.id.pager_introduction);
        dotsContainer = findViewById(R.id.viewPagerCountDots);

        // For example, ids ["AP", "CR"] skip slides 1 and 4, leaving slides 0, 2 and 3 as three
        // pages.
        for(int j = 0; j <=4 ; j++){
            // a slide is left out when its feature id is in the list
            if(!((j==0 && featureIds.contains("EC"))|| (j==1 && featureIds.contains("AP")) ||(j==2 && featureIds.contains("IV"))||(j==3 && featureIds.contains("OE")) ||(j==4 && featureIds.contains("CR")))) {
                OnBoardingPage page = new OnBoardingPage();
                page.imageRes = imageResource[j];
                page.title = getResources().getString(headerResource[j]);
                page.description = getResources().getString(descriptionResource[j]);
                pages.add(page);
            }
        }


        // pages and context are set before setAdapter because the adapter reads them as soon as
        // the ViewPager asks for its count and items.
        pagerAdapter = new OnBoardingPagerAdapter();
        pagerAdapter.pages = pages;
        pagerAdapter.context = OnBoardingActivity.this;
        viewPager.setAdapter(pagerAdapter);

        viewPager.setCurrentItem(START_INDEX);
        viewPager.addOnPageChangeListener(new PageChangeListener(OnBoardingActivity.this));

        getStartedButton.setOnClickListener(new com.brentvatne.exoplayer.k(OnBoardingActivity.this, 6));

        // number of pages
        pageCount = pagerAdapter.pages.size();
        // The dots match the pages actually kept, and at least one page must remain because the
        // first dot is selected below.
        dots = new ImageView[pageCount];

        for (int j = 0; j < pageCount; j++) {
            dots[j] = new ImageView(this);
            dots[j].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.non_selected_item_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, six on each side of a dot.
            params.setMargins(6, 0, 6, 0);

            dotsContainer.addView(dots[j], params);
        }

        // this will set the first slide as selected slide as
        // we are starting at first slide
        dots[0].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.selected_item_dot));
    }
}
