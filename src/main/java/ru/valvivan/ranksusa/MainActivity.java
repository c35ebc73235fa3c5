/*
 * Runs the app's single-activity shell: a toolbar with a hidden SearchView, a NavController whose
 * only top-level destination is the main page, and, on wide layouts, a detail container that takes
 * ContentFragment instances directly. Fragments report choices through the ItemActionListener and
 * filter-dialog callbacks. The activity then either forwards them to the current primary
 * navigation fragment or navigates, or starts the settings, sign-in, billing or update flows.
 * Values read in onCreate (twoPanel, countryLanguage, disable_ads) are copied into the bundles and
 * intents built for child screens. Update state is checked on create, on each resume and from the
 * menu, and one install listener raises the install snackbar.
 */
package ru.valvivan.ranksusa;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.bumptech.glide.Glide;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import dmax.dialog.SpotsDialog;

import app.ranks.BaseRankFragment;
import app.contract.ItemActionListener;
import app.billing.AppPreferences;
import app.theme.ThemedActivity;
import app.content.ui.ContentFragment;
import app.content.ui.FilterGroupDialogFragment;
import app.model.RankEntry;
import app.billing.BillingManager;
import app.billing.SettingsType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.valvivan.ranksusa.Fragments.MainPageFragment;
import ru.valvivan.ranksusa.Fragments.RanksListFragment;
import ru.valvivan.ranksusa.Fragments.SearchFragment;
import ru.valvivan.ranksusa.Storage.MySuggestionProvider;

public class MainActivity extends ThemedActivity implements ItemActionListener, FilterGroupDialogFragment.OnItemClickListener {
    public FirebaseAuth firebaseAuth;
    /**
     * Holds the most recent account dialog so the sign-out completion callback can dismiss it. It
     * is reassigned on every showAccount call.
     */
    public androidx.appcompat.app.AlertDialog dialog;
    /**
     * True when the inflated layout contains detail_fragment_container. It decides whether content
     * is placed in the side pane or opened as a separate screen.
     */
    public boolean twoPanel;
    public boolean groupFilterEnable = false;
    public NavController navController;
    public SearchView searchView;
    public DrawerLayout drawer;
    public BillingManager mBillingClient;
    public AppPreferences settings;
    /**
     * Read from AppPreferences in onCreate and again when settings return with code 10. It is
     * passed to search, list and content screens.
     */
    public String countryLanguage;
    public boolean disable_ads;
    /**
     * Starts false, so the check-update menu item stays hidden until the first update-info task
     * reports an available update.
     */
    public boolean appUpdate = false;
    /**
     * Spinner dialog that the user cannot cancel. Only showProgress(false) hides it.
     */
    public AlertDialog alertDialog;
    /**
     * Holds just the Google provider, so the sign-in UI offers that single method.
     */
    public List<AuthUI.IdpConfig> providers;
    /**
     * Shows the signed-in user's photo. The destination listener keeps it visible only on the main
     * page.
     */
    public ImageView authUserImage;

    public AppBarConfiguration mAppBarConfiguration;
    public AppUpdateManager appUpdateManager;

    // Logic of managing SearchView in Toolbar
    private void hideSearchView() {
        // Acts only when the view is expanded. It clears the query without submitting, drops
        // focus, collapses and hides it, and leaves a collapsed view untouched.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setQuery("", false);
            searchView.clearFocus();
            searchView.setIconified(true);
            searchView.setVisibility(View.GONE);
        }
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts. The
     * contract carries no request code, so the result code is passed in both positions and
     * handleActivityResult switches on that value.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            // you pass the contract implementation here
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    int resCode = result.getResultCode();
                    Intent data = result.getData();
                    handleActivityResult(resCode, data, resCode);
                }
            });

    /**
     * Shared by the launcher and the legacy onActivityResult path. The switch value picks the
     * flow: 10 for settings, 17171 for sign-in, 45 for update. Codes 12 and 88, used elsewhere,
     * fall to default and do nothing.
     */
    private void handleActivityResult(int resultCode, Intent data, int requestCode) {
         switch (requestCode) {
            // SETTINGS result code
            case 10:
                // Settings may have changed the language or ads flag, so both are re-read before
                // recreate() rebuilds the views and child screens with the new values.
                countryLanguage = settings.getLanguage();
                disable_ads = settings.getStatusAds();
                setTitle(R.string.app_title);
                recreate();
                break;
            // LOGIN
            case 17171:
                // The parsed response may be null, so each use below is guarded.
                IdpResponse response = IdpResponse.fromResultIntent(data);
                if (resultCode == RESULT_OK) {
                    // Successfully signed in
                    // Get a reference to the logged in user
                    FirebaseUser user = firebaseAuth.getCurrentUser();
                    setUserData(user);
                    if (response != null && response.isNewUser())
                        Toast.makeText(MainActivity.this, "Hi, " + user.getDisplayName(), Toast.LENGTH_LONG).show();
                    if (response != null) { // When Sign in UI call sign out this is null
                        updateAwardItemFromFireBase();
                    }
                } else {
                    Toast.makeText(MainActivity.this, "Failed!\n" + (response != null ? response.getError() : ""), Toast.LENGTH_LONG).show();
                }
                break;
            // Update
            case 45:
                Toast.makeText(MainActivity.this, "", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    // get UserData
    private void setUserData(FirebaseUser user) {
        // A null user, or a user without a photo, leaves the toolbar image unchanged. Glide loads
        // the photo asynchronously into authUserImage.
        if (user != null) {
            Uri photoUrl = user.getPhotoUrl();
            if (photoUrl != null) {
                Glide.with(this).load(photoUrl).into(authUserImage);
            }
        }
    }

    // For MainPageFragment.class
    private void updateAwardItemFromFireBase() {
        // The nav host's child fragment manager reports the visible destination as its primary
        // navigation fragment. Ranks are reloaded only when that is MainPageFragment; otherwise
        // the call has no effect.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        if (fragment instanceof MainPageFragment) {
            ((MainPageFragment) fragment).updateRanks();
        }
    }

    private void hideFab() {
    }

    private void showFab(Fragment fragment) {
    }

    // Methods for MainPageFragment.class
    @Override
    public void onItemClick(ArrayList<Object> parent, String title, String url, long stamp) {
        // In two-pane mode the detail pane is replaced in place. desc_title comes from the entry
        // whose timestamp equals stamp. If several match, the last wins; if none match, the key is
        // absent. Every element is cast to RankEntry, so the list must hold only RankEntry
        // objects.
        if (twoPanel) {
            Fragment fragment = new ContentFragment();
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putLong("stamp", stamp);
            for (Object entry : parent)
                if (((RankEntry) entry).getTimeStamp() == stamp) args.putString("desc_title", ((RankEntry) entry).getRanksContent());
            fragment.setArguments(args);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.detail_fragment_container, fragment, null);
            fragmentTransaction.commit();
        } else {

            // clone() gives the next screen its own ArrayList, although the entries inside are
            // shared. Request code 12 is ignored by handleActivityResult.
            Intent intent = ContentPageActivity.newIntent(this, title, url, (ArrayList) parent.clone(), disable_ads, stamp);
            if (intent != null) {
                startActivityForResult(intent, 12);
            }
        }
    }

    @Override
    public boolean onSearchRequested() {
        return super.onSearchRequested();
    }

    private void handleIntent(Intent intent) {
        // Only ACTION_SEARCH intents, sent when a typed or voice query is submitted through the
        // searchable configuration, are handled. Any other action is ignored.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            doVoiceSearch(query);
        }
    }

    /**
     * Collapses search first so the group change is not mixed with an open query. It then passes
     * the group to MainPageFragment when that is current and shows the group name as the toolbar
     * subtitle.
     */
    private void setGroup(String group, boolean groupFilterEnable, int color1, int color2) {
        // Close SearchView
        hideSearchView();
        // Change Group
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        if (fragment instanceof MainPageFragment) {
            ((MainPageFragment) fragment).setGroupType(group);
        }
        // Open group from MainPageFragment
        getSupportActionBar().setSubtitle(group);
        this.groupFilterEnable = groupFilterEnable;
    }

    // Do some list-handling work of voice search
    private void doVoiceSearch(String query) {
        // Does nothing until searchView is bound, so calls made earlier in onCreate have no
        // effect. setQuery with submit false fires onQueryTextChange, which runs the search when
        // SearchFragment is current.
        if (searchView!=null) {
            searchView.setQuery(query, false);
            // Each voice query is stored through the suggestion provider, with its authority and mode.
            new SearchRecentSuggestions(this, MySuggestionProvider.AUTHORITY, MySuggestionProvider.MODE).saveRecentQuery(query, null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    @Override
    public void onDestroy() {
        // Releases the billing client and the install listener before the activity is torn down.
        mBillingClient.onDestroy();
        appUpdateManager.unregisterListener(listener);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, and the toolbar must become the
        // support action bar before the NavigationUI setup uses it.
        setContentView(getLayoutResId());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setSubtitleTextColor(Color.parseColor("#ffa500"));
        setSupportActionBar(toolbar);
        // AdMOB init
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Get Locale
        setTitle(R.string.app_title);
        settings = new AppPreferences(this);
        countryLanguage = settings.getLanguage();
        disable_ads = settings.getStatusAds();
        handleIntent(getIntent());
        Intent intent = getIntent();
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            doVoiceSearch(query);
        }
        // Bind widget
        searchView = findViewById(R.id.search);
        // Kept hidden until the search destination is opened through resetSearchView(false).
        searchView.setVisibility(View.GONE);
        searchView.setOnQueryTextListener(onQueryTextListener);
        // Clear searchView
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus loss with an empty query, the user is taken back from the search screen
                // and the view is collapsed. A non-empty query keeps the results in place.
                if (!hasFocus) {
                    if (searchView.getQuery().length() > 0)return;
                    navController.popBackStack();
                    resetSearchView(true);
                }
            }
        });
        // Binding Voice Recognition (Search)
        setupSearchView(searchView);

        alertDialog = new SpotsDialog.Builder()
                .setCancelable(false)
                .setContext(this)
                .build();

        drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        authUserImage = findViewById(R.id.authUserImage);
        authUserImage.setVisibility(View.VISIBLE);
        authUserImage.setOnClickListener(v -> showAccount());
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        // Included in AppBarConfig
        int[] topLevelDestinations = {R.id.mainPageFragment};

        // Only the main page is top level, so it shows the drawer icon while every other
        // destination shows an Up arrow.
        Set<Integer> topLevelDestinationsSet = new HashSet<>();
        for (int topLevelDestination : topLevelDestinations) {
            topLevelDestinationsSet.add(topLevelDestination);
        }
        mAppBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinationsSet)
                .setOpenableLayout(drawer)
                .build();
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        // Navigation listener
        navController.addOnDestinationChangedListener((controller1, destination, bundle) -> {
            // Runs on each destination change, so the account image appears only on the main page.
            authUserImage.setVisibility(R.id.mainPageFragment == destination.getId() ? View.VISIBLE : View.GONE);
        });
        // Checking for the presence of those container
        twoPanel = findViewById(R.id.detail_fragment_container) != null;
        // If we are on twoPanel, we add the first fragment manually
        if (twoPanel && savedInstanceState == null) {
            showContent(getString(R.string.about), "", 500);
        }
        // Create a new billing client
        mBillingClient = new BillingManager(this, disable_ads);
        providers = Arrays.asList(
                new AuthUI.IdpConfig.GoogleBuilder().build());
        firebaseAuth = FirebaseAuth.getInstance();
        // Checking the AppUpdate
        appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(result -> {
            // This result drives the visibility of the "check update" menu item, so the menu is
            // prepared again. Until the task succeeds the item stays hidden.
            appUpdate = result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;
            invalidateOptionsMenu();
        });
        // Checking if the user is authorized
        setUserData(firebaseAuth.getCurrentUser());

    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        // The update state is queried again on every resume. An update downloaded while the app
        // was in the background is still offered through the snackbar.
        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(
                        result -> {
                            if (result.installStatus() == InstallStatus.DOWNLOADED) {
                                popupSnackbarForCompleteUpdate();
                            }
                            if (result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                                // If an in-app update is already running, resume the update.
                                try {
                                    // Request code 88 reaches handleActivityResult, which takes no
                                    // action for it. A failure to resume is only logged.
                                    appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.FLEXIBLE, this, 88);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
    }

    /**
     * Registered only when a flexible update starts, and unregistered just before the install
     * completes or when the activity is destroyed, so it does not outlive the update flow.
     */
    public InstallStateUpdatedListener listener = state -> {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackbarForCompleteUpdate();
        }
    };

    /**
     * The snackbar is anchored to the nav host view. With indefinite length it stays on screen
     * until INSTALL is tapped or it is replaced.
     */
    private void popupSnackbarForCompleteUpdate() {
        // Creates a snackbar with an indefinite duration
        Snackbar snackbar =
                Snackbar.make(
                        findViewById(R.id.nav_host_fragment),
                        "An update been downloaded.",
                        Snackbar.LENGTH_INDEFINITE);

        snackbar.setAction(
                "INSTALL",
                view -> {
                    appUpdateManager.unregisterListener(listener);
                    appUpdateManager.completeUpdate();
                });

        int color = getResources().getColor(R.color.colorSeparator);
        // The action TextView is reached by casting the snackbar's first child to
        // SnackbarContentLayout. This depends on the Material snackbar's view structure.
        TextView snackbarActionTextView = ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView();
        snackbarActionTextView.setTextColor(color);
        snackbar.show();

    }

    /**
     * twoPanel is derived from whether the layout inflated from this resource contains the detail
     * container.
     */
    private int getLayoutResId() {
        return R.layout.activity_masterdetail;
    }

    @Override
    public void onItemClickList(int id, String title, String url) {
        // Toolbar
        getSupportActionBar().setSubtitle(title);
        // The list screen receives the id, the two-pane flag, the url string and the ads flag. For
        // example, infoType 8 calls this with id 11 and passes countryLanguage as the url.
        Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.ranksListFragment,
                RanksListFragment.newInstanceBundle(id, twoPanel, url,
                        disable_ads));
        hideFab();

    }

    @Override
    public void onItemClick(String tag) {
        // The tag is forwarded only when MainPageFragment is the visible destination; otherwise
        // the click is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        if (fragment instanceof MainPageFragment) ((MainPageFragment) fragment).onItemClick(tag);
    }

    public SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            // Returning false lets the SearchView perform its default submit action.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            // Each keystroke runs a search with the current language, but only when SearchFragment
            // is visible. Returning true marks the change as handled.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
            if (fragment instanceof SearchFragment) {
                ((BaseRankFragment) fragment).
                        searchItem(s, countryLanguage);
            }
            return true;
        }
    };

    private void sendEmailExtra(String[] recipients, String url) {
        try {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);

            // recipients may hold only an empty string, so no address is prefilled. The link
            // passed by the caller becomes the message body.
            intent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_title));
            intent.putExtra(android.content.Intent.EXTRA_TEXT, url);
            // The message/rfc822 type limits the chooser to apps that handle mail. If none can
            // start, the exception text is shown in a toast.
            intent.setType("message/rfc822");
            startActivity(Intent.createChooser(intent, getString(R.string.select_apps)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Error\n\n" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the update item is handled here. Every other item, including the toolbar
        // navigation, falls through to the default handling.
        if (item.getItemId() == R.id.action_check_update) {
            checkUpdate();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Updating an Apk file type to new version
    private void checkUpdate() {
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // An update starts only when it is available and the flexible type is allowed. The
        // listener is registered before the flow starts, so a finished download raises the install
        // snackbar.
        appUpdateInfoTask.addOnSuccessListener(result -> {
            if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // listener for the update download
                appUpdateManager.registerListener(listener);
                try {
                    appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.FLEXIBLE, this, 88);
                } catch (Exception e) {
                    Toast.makeText(this, "Failed! " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "UPDATE NO AVAILABLE!", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu resource must contain action_check_update, since findItem returns null when the
        // item is absent.
        menu.findItem(R.id.action_check_update).setVisible(appUpdate);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from startActivityForResult (codes 10, 12, 17171, 88) arrive here. The arguments
        // are passed in handleActivityResult's order: resultCode first, requestCode last.
        handleActivityResult(resultCode, data, requestCode);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes back one destination, or opens the drawer on the top-level main page, before the
        // default handling is tried.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent, not the one that first
        // started the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    // Method for MainPageFragment to SearchRanksFragment
    @Override
    public void onItemAction(SettingsType type, Object item) {
        if (type == SettingsType.APPSETTINGS) {
            int infoType = Integer.parseInt(item.toString());
            if (infoType == 0) {
                navController.navigate(R.id.ranksSearchFragment,
                        SearchFragment.newInstanceBundle(twoPanel, countryLanguage,
                                disable_ads));
                // The search destination is shown first, then the collapsed search view is
                // expanded and made visible for typing.
                resetSearchView(false);
            } else if (infoType == 1) {
                showSettings();
            } else if (infoType == 2) {
                // Passes the stored light-theme flag, and the boolean overload below toggles it.
                setTheme(settings.getLightTheme());
            } else if (infoType == 3) {
                showContent(getString(R.string.nav_privacy_policy_title), "", 499);
            } else if (infoType == 4) {
                showContent(getString(R.string.about), "", 500);
            } else if (infoType == 5) {
                String packageName = getPackageName();
                final String[] recipients = {""};
                String url = "https://play.google.com/store/apps/details?id=" + packageName;

                sendEmailExtra(recipients,url);
            } else if (infoType == 6) {
                showTest();
            } else if (infoType == 7) {
                // A signed-in user gets the ranks refresh at once. Otherwise an anonymous sign-in
                // runs first, and its completion listener is tied to this activity's lifecycle.
                FirebaseUser user = firebaseAuth.getCurrentUser();
                if (user != null) {
                    updateAwardItemFromFireBase();
                } else {
                    // Sign in with anonymous
                    firebaseAuth.signInAnonymously().addOnCompleteListener(this, task -> {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            updateAwardItemFromFireBase();
                        } else {
                            // If sign in fails, display a message to the user.
                            Toast.makeText(MainActivity.this, "Authentication failed.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });


                }
            } else if (infoType == 8) {
                onItemClickList(11, getString(R.string.boy_scouts_title), countryLanguage);
            } else if (infoType == 9) {
                // The purchase flow starts for the given product id, and the callback is attached
                // afterwards. A completed purchase recreates the activity so onCreate reads the
                // ads flag from settings again.
                mBillingClient.launchBilling("ru.valvivan.ranksusa_disable_ads");
                mBillingClient.setiBillingCallback(new BillingManager.BillingCallback() {
                    @Override
                    public void payBack() {
                    }

                    @Override
                    public void payComplete() {
                        recreate();
                    }

                    @Override
                    public void payError(String message) {
                    }
                });

            } else {
                Toast.makeText(this, item.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void showSettings() {
        Intent intent = SettingsActivity.newIntent(this);
        if (intent != null) {
            // Code 10 brings the result back through onActivityResult to the settings branch of
            // handleActivityResult.
            startActivityForResult(intent, 10);
        }
    }

    private void showTest() {
        // The test screen receives only the ads flag.
        navController.navigate(R.id.testRanksActivity, TestRanksActivity.newInstanceBundle(disable_ads));
    }

    // Resets SearchView from undo to default state
    private void resetSearchView(boolean onBackPress) {
        // With onBackPress true it clears, collapses and hides the view whether or not it is
        // expanded. With false it acts only on a collapsed view: it clears the query, expands and
        // shows it. A null searchView leaves both paths doing nothing.
        if (searchView != null && onBackPress) {
            searchView.setQuery("", false);
            searchView.clearFocus();
        searchView.setIconified(true);
        searchView.setVisibility(View.GONE);
        } else {
            if (searchView != null && searchView.isIconified()) {
                searchView.setQuery("", true);
                searchView.setFocusable(true);
                searchView.setIconified(false);
                searchView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showProgress(boolean show) {
        // Calls arriving before the spinner dialog is built are ignored.
        if (alertDialog == null) return;
        if (show) {
            alertDialog.show();
        } else {
            alertDialog.dismiss();
        }
    }

    // Check if search View is empty, if not clear it
    @Override
    public void onBackPressed() {
        // Clears the group subtitle and collapses search before the default back handling pops the
        // navigation stack.
        getSupportActionBar().setSubtitle("");
        hideSearchView();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        showFab(fragment);
        super.onBackPressed();
    }

    private void setTheme(boolean lightTheme) {
        // Calls the framework's int overload. The stored flag is then inverted so each call
        // toggles between the light and dark theme, and recreate() rebuilds the views. For
        // example, a stored true applies AppTheme and stores false.
        setTheme(lightTheme ? R.style.AppTheme : R.style.AppDarkTheme);
        settings.setLightTheme(!lightTheme);
        recreate();
    }

    public void setupSearchView(SearchView mSearchView) {
        // Links the view to this activity's searchable configuration, so submitted and voice
        // queries come back as ACTION_SEARCH intents handled in onNewIntent.
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
    }

    private int getWindowHeight() {
        // Window height in pixels
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Returns the default display's height in pixels.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    // Showing the content in the full page container if it is not MultiPane
    private void showContent(String title, String url, long stamp) {
        // In two-pane mode only the title and stamp reach the ContentFragment, and url is not put
        // into its arguments. Otherwise a one-entry RankEntry list built from the title, language
        // and stamp is sent to the content screen destination.
        if (twoPanel) {
            // We check if we are on the MultiPane, if so substitute the Content Fragment
            Fragment fragment = new ContentFragment();
            // Sending title and stamp to ContentFragment
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putLong("stamp", stamp);
            fragment.setArguments(args);
            // Substitute the Content Fragment in FrameLayout
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.detail_fragment_container, fragment, null);
            fragmentTransaction.commit();
        } else {
            // If we are not on MultiPane, run ContentPageActivity
            ArrayList<RankEntry> entries = new ArrayList<>();
            entries.add(new RankEntry(title, countryLanguage, stamp));
            navController.navigate(R.id.contentPageActivity,
                    ContentPageActivity.newInstanceBundle(title, url, entries, disable_ads, stamp));
        }
    }

    private void showAccount() {
        // A new dialog is built on every call. The button states reflect the sign-in state
        // captured in fUser when the dialog opens.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        builder.setTitle(R.string.account_title);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.fragment_account, null);
        ImageView authImage = view.findViewById(R.id.authUserImageView);
        TextView user = view.findViewById(R.id.authUserTextView);
        TextView email = view.findViewById(R.id.authUserEmailTextView);
        Button signIn = view.findViewById(R.id.signInButton);
        Button signOut = view.findViewById(R.id.signOutButton);
        FirebaseUser fUser = firebaseAuth.getCurrentUser();

        signIn.setEnabled(fUser == null);
        signOut.setEnabled(fUser != null);

        signIn.setOnClickListener(v -> {
            if (fUser == null) {
                AuthUI.SignInIntentBuilder builder2 =
                        AuthUI.getInstance()
                                .createSignInIntentBuilder();

                builder2.setAvailableProviders(providers);

                Intent intent = builder2.build();
                // Code 17171 brings the sign-in result back to the login branch of
                // handleActivityResult.
                startActivityForResult(intent, 17171);
            }
        });

        // After sign-out completes, the dialog held in the field is dismissed. The field is read
        // when the callback runs, after the assignment below.
        signOut.setOnClickListener(v ->
                AuthUI.getInstance()
                        .signOut(this)
                        .addOnCompleteListener(
                                task -> dialog.dismiss()));

        if (fUser != null) {
            user.setText(firebaseAuth.getCurrentUser().getDisplayName());
            email.setText(firebaseAuth.getCurrentUser().getEmail());

            Uri photoUri = firebaseAuth.getCurrentUser().getPhotoUrl();
            if (photoUri != null) {
                Glide.with(this).load(photoUri).into(authImage);
            }
        }

        builder.setView(view);

        // Assigned before show() so the sign-out callback always has a dialog to dismiss.
        dialog = builder.create();
        dialog.show();
    }

    /***
     * Save Bundle for TwoPanel detection
     * @param savedInstanceState Bundle parameter
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Save function for TwoPanelMode
        savedInstanceState.putBoolean("MytwoPanel", twoPanel);
        // String.valueOf turns a null subtitle into the text "null".
        savedInstanceState.putString("sub_title", String.valueOf(getSupportActionBar().getSubtitle()));
    }

}
