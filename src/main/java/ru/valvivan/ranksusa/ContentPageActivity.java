/*
 * Shows the rank entries passed in the launching intent as swipeable pages, one ContentFragment
 * each, and opens on the entry whose timestamp matches the stamp extra. A collapsing app bar fades
 * the toolbar title and corner logo in once it is nearly collapsed. A floating button opens a
 * bottom sheet with a CommentsFragment for the current page. The button is shown only after Remote
 * Config is fetched and the user is checked. The sheet hides on a page change or when the comment
 * callback fires. The share menu item sends formatted text and an image through an app chooser.
 */
package ru.valvivan.ranksusa;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.ads.MainBannerAds;
import app.billing.DeviceUtils;
import app.contract.NegativeListener;
import app.model.CommentItem;
import app.model.RankEntry;
import app.ranks.CommentsFragment;
import app.theme.ThemedActivity;
import app.content.ui.ContentFragment;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class ContentPageActivity extends ThemedActivity {
    /**
     * Fraction of the app bar's scroll range at which the title and corner logo fade in; 0.9 means
     * the last tenth of the collapse.
     */
    private static final float PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.9f;
    private static final long ALPHA_ANIMATIONS_DURATION = 200L;

    public ImageView titleCornerImageView;
    public AppBarLayout mAppBarLayout;
    public ImageView image_header;
    public TextView mTitle;
    /**
     * Tracks which fade last ran, so each crossing of the threshold animates only once.
     */
    public boolean mIsTheTitleVisible = false;
    public ViewPager viewPager;
    public ConstraintLayout bottom_sheet;
    public BottomSheetBehavior bottom_sheet_Behavior;
    /**
     * Pages follow this list's order, so a pager position is an index into it.
     */
    public ArrayList<RankEntry> items;
    /**
     * Timestamp of the entry to open first; 0 when the intent has none.
     */
    public long stamp;
    public FloatingActionButton fab;

    /**
     * Stays true until the Remote Config fetch completes and overwrites it.
     */
    public boolean coments_en = true;
    public FirebaseAuth firebaseAuth;
    public FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Hides the sheet if it is shown and slides the button back to zero translation; called on
     * page changes and after the comment dialog finishes.
     */
    private void hideBottomComments() {
        if (bottom_sheet_Behavior.getState() != BottomSheetBehavior.STATE_HIDDEN) bottom_sheet_Behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        fab.animate().translationY(0).setInterpolator(new LinearInterpolator()).start();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only when the sheet is fully expanded or hidden; in any other
        // state, such as collapsed, it first hides the sheet.
        if (bottom_sheet_Behavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                || bottom_sheet_Behavior.getState() == BottomSheetBehavior.STATE_HIDDEN){
            super.onBackPressed();
        } else {
            bottom_sheet_Behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_page);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Shows the Up button on the support action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The completion callback is empty, so nothing here waits for the ads SDK to finish
        // starting.
        MobileAds.initialize(ContentPageActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String logo = intent.getStringExtra("logo");
        // Read without a null check; the adapter, the stamp search and the comment check all call
        // into this list.
        items = intent.getParcelableArrayListExtra("items");
        boolean hidden_banners = intent.getBooleanExtra("pref_disable_ads", false);
        stamp = intent.getLongExtra("stamp", 0);

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Remote values are fetched at most once an hour; between fetches, fetchAndActivate serves
        // the cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // Find the views
        image_header = findViewById(R.id.image_header);
        mTitle = findViewById(R.id.main_textview_title);
        titleCornerImageView = findViewById(R.id.titleCornerImageView);
        mAppBarLayout = findViewById(R.id.main_appbar);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int maxScroll = appBarLayout.getTotalScrollRange();
                // Gives 0 when the bar is fully expanded and 1 when fully collapsed; for example,
                // offset -270 over a range of 300 gives 0.9, which reaches the threshold. With a
                // range of 0, 0/0 is NaN, which fails the comparison, so the title stays hidden.
                float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
                handleToolbarTitleVisibility(percentage);
            }
        });

        // Set the views
        setTitle("");
        mTitle.setText(title);
        // The custom title and the logo start hidden with a zero-length fade, so the first
        // crossing of the threshold can fade them in.
        startAlphaAnimation(mTitle, 0, View.INVISIBLE);
        startAlphaAnimation(titleCornerImageView, 0, View.INVISIBLE);

        if (!hidden_banners ) {
            MainBannerAds.showBanner(ContentPageActivity.this);
        }

        // A null logo extra would throw here; an empty one hides the corner image.
        if (!logo.equals("")) {
            // Values that start with http, in any case, load as URLs through Glide. Any other
            // value is taken as a drawable resource name, and an unknown name gives id 0 from
            // getIdentifier.
            if (logo.toLowerCase().startsWith("http")) {
                Glide.with(ContentPageActivity.this).load(logo).into(image_header);
                Glide.with(ContentPageActivity.this).load(logo).into(titleCornerImageView);
            } else {
                int resId = getResources().getIdentifier(logo, "drawable", getPackageName());
                image_header.setImageResource(resId);
                titleCornerImageView.setImageResource(resId);
            }
            titleCornerImageView.setVisibility(View.VISIBLE);
        } else {
            titleCornerImageView.setVisibility(View.GONE);
        }

        firebaseAuth = FirebaseAuth.getInstance();
        // The user is read once and captured by the Remote Config callback, so a sign-in change
        // after creation is not seen there.
        final FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
        // Find the floating action button
        fab = findViewById(R.id.fab_page);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button toggles the sheet: an open sheet is hidden, and a hidden one opens
                // collapsed with a new comments fragment for the page shown now.
                if (bottom_sheet_Behavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                    bottom_sheet_Behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                } else {
                    bottom_sheet_Behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    CommentsFragment commentsFragment = CommentsFragment.newInstance(items.get(viewPager.getCurrentItem()));
                    commentsFragment.setOnAddingListener(commentDialogCallback);
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    // Each open replaces the fragment of an earlier open, so one list is shown.
                    ft.replace(R.id.detail_fragment_bottom_container, commentsFragment, null);
                    ft.commit();
                }
            }
        });
        // Comments are offered only to a signed-in user who is not anonymous, with at least two
        // entries, a connection, and comments enabled.
        // The check runs once Remote Config's fetch is done, so coments_en holds the remote value.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, task -> {
            coments_en = mFirebaseRemoteConfig.getBoolean("coments_en");
            // The connection is checked only when the fetch completes; later connectivity changes
            // do not update the button.
            if (firebaseUser == null || firebaseUser.isAnonymous() || items.size() < 2 || !DeviceUtils.hasConnection(ContentPageActivity.this) || !coments_en) {
                fab.setVisibility(View.GONE);
            } else {
                fab.setVisibility(View.VISIBLE);
            }
        });

        // The behavior must be assigned before the adapter and current item are set below.
        // setCurrentItem can fire onPageSelected, which calls hideBottomComments on this behavior.
        bottom_sheet = findViewById(R.id.bottom_sheet);
        bottom_sheet_Behavior  = BottomSheetBehavior.from(bottom_sheet);
        // Starting hidden means the first button press takes the branch that opens the sheet.
        bottom_sheet_Behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        FragmentManager fragmentManager = getSupportFragmentManager();
        viewPager = findViewById(R.id.content_view_pager);
        viewPager.addOnPageChangeListener(onPageChangeListener);
        // Each page fragment is built from its entry, with the title as title, the content as
        // desc_title and the timestamp as stamp.
        FragmentPagerAdapter fragmentPagerAdapter = new  FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                RankEntry rankItem = items.get(position);
                String title = rankItem.getRanksTitle();
                String desc = rankItem.getRanksContent();
                long stamp = rankItem.getTimeStamp();

                Fragment fragment = new ContentFragment();
                Bundle arguments = new Bundle();
                arguments.putString("title", title);
                arguments.putString("desc_title", desc);
                arguments.putLong("stamp", stamp);

                fragment.setArguments(arguments);

                return fragment;
            }

            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return items.get(position).getRanksTitle();
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        // Opens on the first entry whose timestamp equals stamp, so a match at index 3 opens the
        // fourth page; with no match the pager stays on page 0.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTimeStamp() == stamp) {
                viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * Fades the title and logo in when percentage reaches 0.9 and out below it. The flag makes
     * repeated offsets on the same side of the threshold do nothing.
     */
    private void handleToolbarTitleVisibility(float percentage) {
        if (percentage >= PERCENTAGE_TO_HIDE_TITLE_DETAILS) {
            if(!mIsTheTitleVisible) {
                startAlphaAnimation(mTitle, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
                startAlphaAnimation(titleCornerImageView, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
                mIsTheTitleVisible = true;
            }
        } else {
            if (mIsTheTitleVisible) {
                startAlphaAnimation(mTitle, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
                startAlphaAnimation(titleCornerImageView, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
                mIsTheTitleVisible = false;
            }
        }
    }
    /**
     * Uses the same keys that onCreate reads and that newIntent writes; renaming a key in one
     * place alone would make onCreate read a default.
     */
    public static Bundle newInstanceBundle(String title, String logo, ArrayList<RankEntry> items, boolean hidden_banners, long stamp) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("logo", logo);
        bundle.putBoolean("pref_disable_ads", hidden_banners);
        bundle.putParcelableArrayList("items", items);
        bundle.putLong("stamp", stamp);
        return bundle;
    }

    public static Intent newIntent(Context context, String title, String logo, ArrayList<RankEntry> items, boolean hidden_banners, long stamp) {
        Intent intent = new Intent(context, ContentPageActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("logo", logo);
        intent.putExtra("pref_disable_ads", hidden_banners);
        intent.putParcelableArrayListExtra("items", items);
        intent.putExtra("stamp", stamp);
        return intent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu here.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share errors are only logged, and the item is still reported as handled.
        if (item.getItemId() == R.id.action_share) {
            try {
                share();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void share() throws IOException {
        // Points at a drawable in this package by resource name; it is attached below as the
        // shared stream.
        Uri uri = Uri.parse("android.resource://"+getPackageName()+"/drawable/" + "usa_arm3");
        // The body is the HTML of a string resource looked up by name. Image tags resolve to
        // drawables by name, and a name with no drawable gives null.
        Spannable sp = (Spannable) Html.fromHtml(ContentPageActivity.this.getString(ContentPageActivity.this.getResources().
                getIdentifier("TEG_3", "string", ContentPageActivity.this.getPackageName())),
                new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        int id = getResources().getIdentifier(source, "drawable", getPackageName());
                        Drawable d;
                        if (id != 0) {
                            d = getResources().getDrawable(id);
                        } else {
                            d = null;
                        }
                        return d;
                    }
                },null);

        Intent emailIntent = new Intent(Intent.ACTION_SEND, Uri.fromParts(
                "mailto", "someone@mail.example", null));
        emailIntent.setType("*/*");
        emailIntent.putExtra(Intent.EXTRA_TEXT, sp);
        emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the resource URI in the stream extra.
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(emailIntent, "Share using"));
    }


    /**
     * fillAfter keeps the final alpha after the animation ends, so a fade to invisible leaves the
     * view transparent while its visibility flag is never changed. A duration of 0 applies the
     * final alpha at once.
     */
    public static void startAlphaAnimation (View v, long duration, int visibility) {
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);

        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }

    /**
     * Set on each comments fragment the button opens. Every outcome closes the sheet, and the
     * positive ones also show the given text or comment in a long toast.
     */
    public NegativeListener commentDialogCallback = new NegativeListener() {
        @Override
        public void isNegativeClick() {
            hideBottomComments();
        }

        public void isPositiveClick(String s) {
            Toast.makeText(ContentPageActivity.this, s, Toast.LENGTH_LONG).show();
            hideBottomComments();
        }

        public void isPositiveClick(CommentItem comment) {
            Toast.makeText(ContentPageActivity.this, comment.getComent(), Toast.LENGTH_LONG).show();
            hideBottomComments();
        }
    };

    public ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // A new page closes the sheet, since its comments fragment was made for the entry of
            // the previous page.
            hideBottomComments();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
