/*
 * Shows a two-column grid of wallpaper images for one category, chosen by a string extra in the
 * launching Intent. Each category's image addresses are hard-coded string arrays held as fields.
 * onCreate inflates the layout and binds the title text, back button and list through initViews,
 * and only then reads the Intent. getIntentData maps the "type" extra to a title resource and one
 * array, then hands both to an ImagesAdapter. Custom open and close animations are set when the
 * screen starts and when it pauses, and every context is wrapped for the Calligraphy font library.
 */
package com.solnenor.knightcoder.avengershdwallpapers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solnenor.knightcoder.avengershdwallpapers.adapters.ImagesAdapter;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Each screen instance shows one category only, fixed when it is created. Its state is the view
 * references bound once in initViews and the adapter built once in getIntentData.
 */
public class Activity_ImagesList extends AppCompatActivity {

    /**
     * Raw value of the "type" extra; it is kept after the switch but not read again anywhere
     * shown.
     */
    private String type;
    /**
     * Category heading. Its text is set per case and then read back to be passed to the adapter.
     */
    private TextView tvTitle;
    /**
     * Grid that lists the chosen category's images; it gets a layout manager and adapter only when
     * the type matches a case.
     */
    private RecyclerView rvList;
    /**
     * Adapter over whichever URL array the type selected; it stays null for an unknown type.
     */
    private ImagesAdapter adapter;
    /**
     * Holds the grid manager only for the spider_man, captain_america, hulk and thor cases; the
     * other two cases pass a new manager straight to the list.
     */
    private GridLayoutManager layoutManager;

    /**
     * Image addresses for the "iron_man" type, in grid order: array index equals adapter position.
     */
    private String[] ironMan = {"http://cdn.wonderfulengineering.com/wp-content/uploads/2016/02/iron-man-wallpaper-42-610x1084.jpg",
    "http://www.mobileswall.com/wp-content/uploads/2013/09/640-The-Avengers-Iron-Man-l.jpg",
    "https://i.pinimg.com/originals/ee/24/e0/ee24e0502bd4de9804956d65cb753853.jpg",
    "http://imgsdown.1mobile.com/group2/M00/37/8C/S36rZFMWapaARUTgAAC2jTko_Ww09.jpeg",
    "http://wallpaper-gallery.net/images/iron-man-wallpapers-for-mobile/iron-man-wallpapers-for-mobile-21.jpg",
    "http://www.vactualpapers.com/web/images/April-28-2016/Iron%20Man%20Mask%20HD%20Mobile%20Wallpaper.jpg",
    "https://mfiles.alphacoders.com/526/526797.png",
    "http://www.vactualpapers.com/web/images/July%202016/Iron%20Man%20Concept%20Mobile%20HD%20Wallpaper.jpg",
    "http://www.misucell.com/data/out/11/IMG_469232.jpg",
    "http://mcstyles.com/wp-content/uploads/iron-man-iphone-wallpaper-1.jpg",
    "http://www.guibingzhuche.com/data/out/29/879835.jpg",
    "http://wallpaper-gallery.net/images/iron-man-abstract-wallpaper/iron-man-abstract-wallpaper-7.jpg",
    "https://i.pinimg.com/originals/a6/f4/cd/a6f4cdefc42191ccf3b98b3dc7085254.jpg",
    "http://iphonewallpaper.net/wp-content/uploads/2016/06/475855_iron_man.jpg",
    "http://iphonewallpaper.net/wp-content/uploads/2016/06/612158_iron_man.jpg",
    "http://iphonewallpaper.net/wp-content/uploads/2016/06/307435_iron_man.jpg",
    "http://iphonewallpaper.net/wp-content/uploads/2016/06/102014_iron_man.jpg",
    "https://mfiles.alphacoders.com/383/383596.jpg",
    "https://mfiles.alphacoders.com/611/611056.jpg",
    "https://www.desktopbackground.org/download/480x800/2014/04/04/741880_ironman-wallpapers-high-quality-resolution-kemecer-com_1920x1200_h.jpg",
    "http://www.portfolio-site.example/IMAGES/DESIGNLINKS/Iron-Man-movie-poster.jpg"};

    /**
     * Image addresses for the "spider_man" type; this array is passed to the adapter whole, in
     * this order.
     */
    private String[] spiderMan =
            {"http://www.misucell.com/data/out/7/IMG_143415.jpg",
                    "http://www.misucell.com/data/out/7/IMG_143416.jpg",
                    "https://spliffmobile.com/download/spiderman-1109.jpg",
                    "http://www.mobileswall.com/wp-content/uploads/2013/11/640-Spider-man-l.jpg",
                    "https://livewallpaperhd.com/wp-content/uploads/2017/08/All-Mobile-New-Wallpaper-HD-Spiderman.jpg",
                    "http://www.misucell.com/data/out/7/IMG_143417.jpg",
                    "http://www.wallpaperformobile.org/wp-content/uploads/2016/04/spider-man-hd-wallpaper-download-320x480.jpg",
                    "https://static.getjar.com/ss/e8/868750_5.jpg",
                    "http://www.misucell.com/data/out/7/IMG_143428.jpg",
                    "http://www.misucell.com/data/out/7/IMG_143440.jpg",
                    "http://www.misucell.com/data/out/7/IMG_143443.jpg",
                    "http://www.misucell.com/data/out/7/IMG_143426.jpg",
                    "http://www.misucell.com/data/out/7/IMG_143420.jpg",
                    "http://www.misucell.com/data/out/7/IMG_143419.jpg",
                    "http://www.misucell.com/data/out/7/IMG_143418.jpg",
                    "https://images.wallpapersden.com/image/wxl-2017-spiderman-homecoming-study-time_57608.jpg",
                    "https://i.imgur.com/vmPA0JY.jpg",
                    "https://mfiles.alphacoders.com/684/684144.jpg",
                    "https://i.redditmedia.com/suqlWq0HIOQENRPwhRtKZPBHEmvPfRFMDeAyP87uVy4.jpg?w=575&s=a12219deeca370ed63e16b319eb0a412",
                    "https://wallpapershome.com/images/pages/pic_hs/13637.jpg",
                    "https://cdn.guidingtech.com/media/assets/WordPress-Import/2017/07/Spider-Man-Homecoming-9-e1499429117655.png",
                    "http://www.mytinyphone.com/uploads/users/sampleuser/601039.jpg",
                    "https://pre00.deviantart.net/632e/th/pre/i/2016/141/2/e/spider_man_by_sampleartist-da39o2r.jpg",
                    "https://mfiles.alphacoders.com/697/697661.jpg",
                    "https://images4.alphacoders.com/129/129714.jpg",
                    "https://images2.alphacoders.com/365/thumb-1920-36520.jpg",
                    "https://i.imgur.com/jFxOy1a.jpg",
                    "http://getwallpapers.com/wallpaper/full/6/d/6/230346.jpg",
                    "http://www.misucell.com/data/out/12/IMG_481780.jpg",
                    "http://www.misucell.com/data/out/12/IMG_481784.jpg",
                    "http://www.misucell.com/data/out/12/IMG_481785.jpg",
                    "http://www.misucell.com/data/out/12/IMG_481786.jpg",
                    "http://www.misucell.com/data/out/12/IMG_481789.jpg",
                    "http://www.misucell.com/data/out/12/IMG_481790.jpg",
                    "http://www.misucell.com/data/out/12/IMG_481795.jpg",
                    "http://www.misucell.com/data/out/12/IMG_481798.jpg",
                    "http://www.misucell.com/data/out/12/IMG_481807.jpg",
                    "http://www.misucell.com/data/out/12/IMG_481818.jpg",
                    "http://www.misucell.com/data/out/12/IMG_481824.jpg",
                    "http://www.misucell.com/data/out/12/IMG_481827.jpg",
                    "http://www.misucell.com/data/out/12/IMG_481781.jpg",
                    "http://www.misucell.com/data/out/12/IMG_481836.jpg",
                    "http://www.misucell.com/data/out/12/IMG_481846.jpg",
                    "http://www.misucell.com/data/out/12/IMG_481855.jpg",
                    "http://www.misucell.com/data/out/12/IMG_481857.jpg",
                    "http://www.misucell.com/data/out/12/IMG_481863.jpg"};

    /**
     * Image addresses for the "captain_america" type.
     */
    private String[] captainAmerica ={
            "https://wallpapercave.com/wp/wp1808930.jpg",
            "https://images6.alphacoders.com/438/thumb-1920-438716.jpg",
            "https://images2.alphacoders.com/401/thumb-1920-40120.jpg",
            "https://images3.alphacoders.com/532/thumb-1920-53205.jpg",
            "https://images3.alphacoders.com/211/thumb-1920-211685.jpg",
            "https://images2.alphacoders.com/116/thumb-1920-116852.jpg",
            "https://images4.alphacoders.com/531/thumb-1920-53198.jpg",
            "https://images7.alphacoders.com/586/thumb-1920-586828.jpg",
            "https://images7.alphacoders.com/608/thumb-1920-608441.jpg",
            "https://images3.alphacoders.com/743/thumb-1920-74367.jpg",
            "https://images7.alphacoders.com/333/thumb-1920-333388.jpg",
            "https://images7.alphacoders.com/578/thumb-1920-578143.jpg",
            "https://images4.alphacoders.com/532/thumb-1920-53204.jpg",
            "https://images7.alphacoders.com/399/thumb-1920-399233.png",
            "https://images2.alphacoders.com/246/thumb-1920-246522.jpg",
            "https://wallpapercave.com/wp/wp1808933.jpg",
            "https://wallpapercave.com/wp/wp1808954.jpg",
            "https://wallpapercave.com/wp/wp1808947.png",
            "https://wallpapercave.com/wp/wp1808945.jpg",
            "https://wallpapercave.com/wp/wp1808958.jpg",
            "https://wallpapercave.com/wp/wp1808934.jpg",
            "https://wallpapercave.com/wp/wp1808936.jpg",
            "https://wallpapercave.com/wp/wp1808940.jpg",
            "https://wallpapercave.com/wp/wp1808944.jpg",
            "http://hdqwalls.com/wallpapers/captain-america-avengers-2.jpg",
            "https://spliffmobile.com/smartphone-wallpapers/images/captain-america-4478-preview.jpg",
            "https://www.hdwallpapers.in/walls/captain_america_civil_war_chris_evans-wide.jpg",
            "http://www.alhudahomework.org/wp-content/uploads/2017/09/Captain-America-Wallpaper-HD-Al45ca.jpg",
            "https://wallpapersite.com/images/pages/pic_w/2659.jpg"
    };


    /**
     * Image addresses for the "black_widow" type.
     */
    private String[] blackWidow = {
            "https://images8.alphacoders.com/651/thumb-1920-651060.jpg",
            "https://images2.alphacoders.com/466/thumb-1920-466182.jpg",
            "https://images5.alphacoders.com/651/thumb-1920-651048.jpg",
            "https://images2.alphacoders.com/651/thumb-1920-651044.jpg",
            "https://images5.alphacoders.com/722/thumb-1920-722065.jpg",
            "https://images.alphacoders.com/651/thumb-1920-651054.jpg",
            "https://images4.alphacoders.com/590/thumb-1920-590902.jpg",
            "https://wallpapersite.com/images/pages/pic_w/2657.jpg",
            "https://wallpapersite.com/images/pages/pic_w/813.jpg",
            "https://images7.alphacoders.com/701/thumb-1920-701996.jpg",
            "https://images4.alphacoders.com/586/thumb-1920-586988.jpg",
            "https://images4.alphacoders.com/598/thumb-1920-598107.png",
            "https://images8.alphacoders.com/686/thumb-1920-686539.jpg",
            "https://images5.alphacoders.com/614/thumb-1920-614796.jpg",
            "https://images.alphacoders.com/639/thumb-1920-639880.jpg",
            "https://images4.alphacoders.com/268/thumb-1920-268546.jpg",
            "https://images2.alphacoders.com/496/thumb-1920-496203.jpg",
            "https://images.alphacoders.com/500/thumb-1920-500643.jpg",
            "https://images3.alphacoders.com/673/thumb-1920-673840.jpg",
            "https://images2.alphacoders.com/651/thumb-1920-651044.jpg",
            "https://images.alphacoders.com/647/thumb-1920-647669.jpg",
            "https://images2.alphacoders.com/198/thumb-1920-198712.png",
            "https://images.alphacoders.com/691/thumb-1920-691256.jpg",
            "https://images2.alphacoders.com/183/thumb-1920-183092.jpg",
            "https://images8.alphacoders.com/412/thumb-1920-412916.jpg"

    };

    /**
     * Image addresses for the "hulk" type. The trailing comma after the last entry is legal Java
     * and adds no empty element.
     */
    private String[] hulk = {
            "https://images3.alphacoders.com/451/thumb-1920-45159.jpg",
            "https://images7.alphacoders.com/466/thumb-1920-466517.jpg",
            "https://images.alphacoders.com/189/thumb-1920-18943.jpg",
            "https://images6.alphacoders.com/341/thumb-1920-341057.jpg",
            "https://images4.alphacoders.com/152/thumb-1920-152756.jpg",
            "https://images7.alphacoders.com/520/thumb-1920-520459.jpg",
            "https://images8.alphacoders.com/401/thumb-1920-401425.jpg",
            "https://images6.alphacoders.com/520/thumb-1920-520527.jpg",
            "https://images8.alphacoders.com/463/thumb-1920-463437.jpg",
            "https://wallpapercave.com/wp/2Cf6ajq.jpg",
            "https://wallpapercave.com/wp/xFMDu2w.jpg",
            "https://wallpapercave.com/wp/7xT4Iyu.jpg",
            "https://wallpapercave.com/wp/q993fbi.jpg",
            "https://wallpapercave.com/wp/ODN4lF7.jpg",
            "https://wallpapercave.com/wp/3ecLTMV.jpg",
            "https://wallpapercave.com/wp/wvZL3qY.jpg",
            "https://wallpapercave.com/w/BFwCL5x",
            "https://wallpapercave.com/w/36VPBHA",
            "https://wallpapercave.com/w/p5IFBu7",
    };

    /**
     * Image addresses for the "thor" type. As with hulk, the final comma does not lengthen the
     * array.
     */
    private String[] thor = {
            "https://images5.alphacoders.com/334/thumb-1920-334243.jpg",
            "https://images3.alphacoders.com/273/273899.jpg",
            "https://images2.alphacoders.com/691/691316.jpg",
            "https://images5.alphacoders.com/487/487234.jpg",
            "https://images6.alphacoders.com/677/677244.jpg",
            "https://images5.alphacoders.com/674/674061.jpg",
            "https://images7.alphacoders.com/674/674059.jpg",
            "https://wallpapercave.com/wp/klLMJUx.jpg",
            "https://wallpapercave.com/wp/LKo45Gk.jpg",
            "https://wallpapercave.com/wp/0dP91uS.jpg",
            "https://wallpapercave.com/wp/e85TdqC.jpg",
            "https://wallpapercave.com/wp/53FwA9K.jpg",
            "https://wallpapercave.com/wp/HBQRi9v.jpg",
            "https://wallpapercave.com/wp/u5AxoEe.jpg",
            "https://wallpapercave.com/wp/ZGmmT8J.jpg",
            "https://wallpapercave.com/wp/tKK1E6k.jpg",
            "https://wallpapercave.com/wp/ZJfQ3qM.jpg",
            "https://images6.alphacoders.com/589/thumb-1920-589735.png",
            "https://images3.alphacoders.com/589/thumb-1920-589950.jpg",
            "https://images7.alphacoders.com/821/thumb-1920-821364.jpg",
            "https://images7.alphacoders.com/833/thumb-1920-833455.jpg",
    };

    /**
     * Setup order matters here: the views must be bound before the Intent is read, because each
     * case in getIntentData writes to tvTitle and rvList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, since findViewById can only find the ids once this layout is
        // inflated.
        setContentView(R.layout.activity__images_list);
        // Picks the transition used while this screen opens, pairing a translate animation with a
        // scale animation.
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        // Binds tvTitle and rvList; if getIntentData ran first, both would still be null when a
        // case used them.
        initViews();
        getIntentData();
    }

    /**
     * Wrapping the base context here lets the Calligraphy library hook view inflation so this
     * activity's views get its font handling; this must happen before any layout is inflated.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Runs whenever the screen leaves the foreground, including after the back button calls
     * finish.
     */
    @Override
    public void onPause() {
        // Chooses the reverse animation pair for leaving, a scale paired with a translate. It is
        // set before super.onPause so it is in place for the transition that is starting.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        super.onPause();
    }

    /**
     * Turns the launch extras into a filled grid. Each case sets the title, builds an
     * ImagesAdapter from that category's array, the application context and the title text, and
     * gives the list a two-column grid. With no Intent or no extras, nothing is set and the list
     * stays empty.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        // getIntent normally returns the launching Intent, but the null check keeps the method
        // from failing if there is none.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The key must match what the caller put in the extras. For example, "hulk"
                // selects the hulk array and R.string.hulk as the title.
                type = bundle.getString("type");
                // Matching is exact and case-sensitive. The cases differ in which array and title
                // string they use; the grid setup in each is the same.
                switch (type) {
                    case "iron_man":
                        tvTitle.setText(getString(R.string.ironman));
                        // The adapter gets the resolved title string read back from tvTitle, not
                        // the resource id. It also gets the application context rather than this
                        // activity.
                        adapter = new ImagesAdapter(ironMan, getApplicationContext(), tvTitle.getText().toString());
                        // Two spans per row. For example, an array of 21 addresses fills 11 rows,
                        // and the last row has one cell.
                        rvList.setLayoutManager(new GridLayoutManager(this, 2));
                        // Tells RecyclerView that its own size does not change with adapter
                        // contents, so item changes need not trigger a full relayout of the list.
                        rvList.setHasFixedSize(true);
                        rvList.setAdapter(adapter);
                        break;
                    case "black_widow":
                        tvTitle.setText(getString(R.string.blackwidow));
                        rvList.setLayoutManager(new GridLayoutManager(this, 2));
                        adapter = new ImagesAdapter(blackWidow, getApplicationContext(), tvTitle.getText().toString());
                        rvList.setHasFixedSize(true);
                        rvList.setAdapter(adapter);
                        break;
                    case "spider_man":
                        tvTitle.setText(getString(R.string.spiderman));
                        // Same grid as the first two cases, but kept in the field; the list
                        // receives it just below.
                        layoutManager = new GridLayoutManager(this, 2);
                        adapter = new ImagesAdapter(spiderMan, getApplicationContext(), tvTitle.getText().toString());
                        rvList.setLayoutManager(layoutManager);
                        rvList.setHasFixedSize(true);
                        rvList.setAdapter(adapter);
                        break;
                    case "captain_america":
                        tvTitle.setText(getString(R.string.captain));
                        layoutManager = new GridLayoutManager(this, 2);
                        adapter = new ImagesAdapter(captainAmerica, getApplicationContext(), tvTitle.getText().toString());
                        rvList.setLayoutManager(layoutManager);
                        rvList.setHasFixedSize(true);
                        rvList.setAdapter(adapter);
                        break;
                    case "hulk":
                        tvTitle.setText(getString(R.string.hulk));
                        layoutManager = new GridLayoutManager(this, 2);
                        adapter = new ImagesAdapter(hulk, getApplicationContext(), tvTitle.getText().toString());
                        rvList.setLayoutManager(layoutManager);
                        rvList.setHasFixedSize(true);
                        rvList.setAdapter(adapter);
                        break;
                    case "thor":
                        tvTitle.setText(getString(R.string.thor));
                        layoutManager = new GridLayoutManager(this, 2);
                        adapter = new ImagesAdapter(thor, getApplicationContext(), tvTitle.getText().toString());
                        rvList.setLayoutManager(layoutManager);
                        rvList.setHasFixedSize(true);
                        rvList.setAdapter(adapter);
                        break;
                    // For any other type the title keeps its layout default and rvList has no
                    // adapter, so the grid shows nothing.
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Looks up the views that getIntentData fills in, so it must run after setContentView and
     * before getIntentData.
     */
    private void initViews() {
        tvTitle = findViewById(R.id.tvTitle);
        // The back control has no field of its own, because only its click listener is needed.
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing this screen starts onPause, where the exit animation is chosen.
                Activity_ImagesList.this.finish();
            }
        });
        // Bound last; it gets its layout manager and adapter later, in getIntentData.
        rvList = findViewById(R.id.rvList);
    }
}
