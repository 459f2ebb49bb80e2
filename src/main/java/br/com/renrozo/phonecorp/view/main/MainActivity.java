/*
 * Hosts the main tabbed screen, where a pager of module fragments is built from the channel list
 * that MainViewModel publishes, and routes push-notification extras either to a tab or to a detail
 * activity. Startup runs in a fixed order: onCreate creates the view model and watches channels
 * and attachObservers; a non-empty channel list builds the adapter in initModules; the
 * configuration observer then routes any notification in the launch intent. Broadcast receivers,
 * activity results and the section-filter dialog all reach fragments through
 * adapter.instantiateItem at a pager position. Most of these paths need adapter to exist first.
 * They share the selected-filter map and the canReloadNews flag.
 */
package br.com.renrozo.phonecorp.view.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import br.com.renrozo.phonecorp.PhonecorpApplication;
import br.com.renrozo.phonecorp.R;
import br.com.renrozo.phonecorp.common.LegalBottomSheetFragment;
import br.com.renrozo.phonecorp.common.PhonecorpViewPager;
import br.com.renrozo.phonecorp.data.domain.Channel;
import br.com.renrozo.phonecorp.data.domain.Configuration;
import br.com.renrozo.phonecorp.databinding.ActivityMainxBinding;
import br.com.renrozo.phonecorp.models.Section;
import br.com.renrozo.phonecorp.old.rest.models.GcmReturn;
import br.com.renrozo.phonecorp.old.util.ListUtils;
import br.com.renrozo.phonecorp.old.util.PreferenceHelper;
import br.com.renrozo.phonecorp.old.util.ReportUtils;
import br.com.renrozo.phonecorp.services.BadgeManager;
import br.com.renrozo.phonecorp.services.LanguageManager;
import br.com.renrozo.phonecorp.services.NotificationRouter;
import br.com.renrozo.phonecorp.services.NotificationService;
import br.com.renrozo.phonecorp.services.PreferenceManager;
import br.com.renrozo.phonecorp.util.DialogUtils;
import br.com.renrozo.phonecorp.util.ResourceUtils;
import br.com.renrozo.phonecorp.view.BaseActivity;
import br.com.renrozo.phonecorp.view.ModuleActivity;
import br.com.renrozo.phonecorp.view.ModuleFragment;
import br.com.renrozo.phonecorp.view.calendar.CalendarFragment;
import br.com.renrozo.phonecorp.view.components.PodcastOverlay;
import br.com.renrozo.phonecorp.view.contact.ContactFragment;
import br.com.renrozo.phonecorp.view.contactlist.ContactListFragment;
import br.com.renrozo.phonecorp.view.feed.FeedFragment;
import br.com.renrozo.phonecorp.view.forum.ForumFragment;
import br.com.renrozo.phonecorp.view.library.LibraryFragment;
import br.com.renrozo.phonecorp.view.main.adapter.DialogSectionAdapter;
import br.com.renrozo.phonecorp.view.main.adapter.MainAdapter;
import br.com.renrozo.phonecorp.view.main.adapter.ModuleTabHolder;
import br.com.renrozo.phonecorp.view.news.NewsDetailsActivity;
import br.com.renrozo.phonecorp.view.news.NewsFragment;
import br.com.renrozo.phonecorp.view.passwordupdate.PasswordUpdateActivity;
import br.com.renrozo.phonecorp.view.podcast.PodcastsFragment;
import br.com.renrozo.phonecorp.view.polls.PollVoteActivity;
import br.com.renrozo.phonecorp.view.polls.PollsFragment;
import br.com.renrozo.phonecorp.view.requestemail.RequestEmailActivity;
import br.com.renrozo.phonecorp.view.post.PostFragment;
import br.com.renrozo.phonecorp.view.user.ProfileFragment;
import br.com.renrozo.phonecorp.view.videos.VideoPlayerActivity;
import br.com.renrozo.phonecorp.view.videos.VideosFragment;
import br.com.renrozo.phonecorp.view.videos.YoutubePlayerActivity;
import br.com.renrozo.phonecorp.viewmodel.main.MainViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.viven.imagezoom.ImageZoomHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Implements ModuleTabHolder.ModuleTabListener so that tab views built by the adapter can pass
 * custom-tab URLs back to onCustomTabClick.
 */
public class MainActivity extends BaseActivity implements ModuleTabHolder.ModuleTabListener {
    /**
     * Overwritten with a fixed package string in onCreate before its only read, so its initial
     * empty value is never tested.
     */
    private String appId = "";
    /**
     * Stays null until the first non-empty channel list reaches initModules. The refresh*,
     * navigateToPodcastPlayer and navigateToLibrary methods use it without a null check, so they
     * must not run before that.
     */
    private MainAdapter adapter;
    /**
     * Created lazily by observeSection on the first non-empty section list and reused afterwards.
     * While it is null the filter button does nothing.
     */
    private DialogSectionAdapter filterAdapter;

    @BindView(R.id.tab_modules)
    TabLayout tabModules;
    @BindView(R.id.pager_modules)
    PhonecorpViewPager pagerModules;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_main_filter)
    AppCompatImageButton ivMainFilter;
    @BindView(R.id.podcast_overlay)
    PodcastOverlay podcastOverlay;

    private ImageZoomHelper zoomHelper;
    /**
     * The seven receivers are built lazily in onResume and kept for the life of this instance, so
     * registration and unregistration always act on the same objects.
     */
    private BroadcastReceiver badgeReceiver;
    private BroadcastReceiver languageReceiver;
    private BroadcastReceiver podcastReceiver;
    private BroadcastReceiver reactionsReceiver;
    private BroadcastReceiver sectionReceiver;
    private BroadcastReceiver newsDetailsOpened;
    private BroadcastReceiver postChangeReceiver;
    /**
     * Guards against registering the receivers again on every onResume. The flag is per instance,
     * so a recreate() starts again with false and a fresh set of receivers.
     */
    private boolean receiversRegistered = false;

    private MainViewModel vm;

    /**
     * Maps module id to the section id last chosen in the filter dialog. A value of 0 means no
     * filter. For example, picking section 12 in "videos" stores videos→12, and observeSection
     * later reads this entry back to re-tint the icon and preselect section 12.
     */
    private HashMap<String, Integer> mapSelectedFilters = new HashMap<>();

    /**
     * Set to true when showFilter sends a sections request, and cleared when observeSection
     * receives the answer. While it is true, further showFilter calls send no duplicate request.
     */
    private boolean loadingFilters = false;
    /**
     * Set from the newsDetailsOpened broadcast and reset on request code 40. When it is true, the
     * refresh* methods reload a module even when its tab is the one selected.
     */
    private boolean canReloadNews = false;

    // The result of the permission request is not used.
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            });

    @Override
    public int getLayoutId() {
        // Also passed to DataBindingUtil.setContentView in onCreate, so the bound layout and the
        // base layout id stay the same.
        return R.layout.activity_mainx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Language is applied before the layout is inflated, so strings and titles resolve in the
        // chosen locale.
        super.onCreate(savedInstanceState);
        LanguageManager.updateLanguage(null);
        LanguageManager.updateLanguage(this);

        // The binding may be null, for example when the layout has no data-binding root, which is
        // why it is checked before the view model is attached.
        ActivityMainxBinding binding = DataBindingUtil.setContentView(this, getLayoutId());
        ButterKnife.bind(this);

        // The progress indicator stays visible until initModules calls showProgress(false). If no
        // non-empty channel list ever arrives, it is never hidden.
        showProgress(true);

        zoomHelper = new ImageZoomHelper(this);
        // The view model is seeded with the launch intent's extras. Only attachObservers and
        // channels are watched here; the remaining observers are added in attachObservers once it
        // emits true.
        vm = ViewModelProviders.of(this).get(MainViewModel.class).init(getIntent().getExtras());
        vm.attachObservers.observe(this, this::attachObservers);
        vm.channels.observe(this, this::observeChannels);

        // The fixed value does not contain "marketing", so only the real package name decides
        // whether the tab indicator is recoloured white.
        appId = "br.com.renrozo.compal";
        if (getApplication().getPackageName().contains("marketing") || appId.contains("marketing")) {
            tabModules.setSelectedTabIndicatorColor(getResources().getColor(android.R.color.white));
        }

        // Updates the security provider when needed, so we can make https calls
        try {
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesRepairableException e) {

            // Indicates that Google Play services is out of date, disabled, etc.

            // Prompt the user to install/update/enable Google Play services.
            GooglePlayServicesUtil.getErrorDialog(
                    e.getConnectionStatusCode(),
                    this,
                    0).show();
        } catch (GooglePlayServicesNotAvailableException e) {
            // Indicates a non-recoverable error; the ProviderInstaller is not able
            // to install an up-to-date Provider.
            DialogUtils.init().showOkDialog(this, getString(R.string.warning), getString(R.string.common_google_play_services_install_text), (dialog, which) -> {
                // Without an up-to-date security provider, the screen is closed once the user
                // acknowledges the dialog.
                finish();
            });
        }

        // Data binding is wired only when inflation produced a binding, so layout expressions can
        // read vm and follow this activity's lifecycle.
        if (binding != null) {
            binding.setVm(vm);
            binding.setLifecycleOwner(this);
        }

        // Verify terms
        verifyTerms();
        // Runs after the terms check on every onCreate, including the recreate() that follows a
        // language change. It does nothing on versions below Android 13 or when the permission is
        // already granted.
        askNotificationPermission();
    }

    /**
     * Registers the observers that drive the rest of startup: configuration triggers notification
     * routing, hasSections enables filtering, sections fills the filter dialog, and
     * navigateToLibrary opens a file path. A false value registers nothing.
     */
    private void attachObservers(boolean value) {
        if (value) {
            vm.updated.observe(this, this::observeUpdated);
            vm.hasEmail.observe(this, this::observeEmail);
            vm.hasSections.observe(this, this::observeHasSection);
            vm.error.observe(this, this::observeError);
            vm.sections.observe(this, this::observeSection);
            vm.navigateToLibrary.observe(this, this::navigateToLibrary);
            vm.configuration.observe(this, this::onConfigurationsFetched);
        }
    }

    /**
     * Returns false only when the intent carries no extras. Any bundle counts as handled, even one
     * with an unknown type. A "notificationType" extra marks a bundle that is already normalised,
     * which takes the foreground route; a raw push payload takes the background route, which
     * builds a normalised bundle and calls back here. onConfigurationsFetched uses a true result
     * to skip the password-update screen.
     */
    private boolean manageNotification(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) return false;
        String intentType = bundle.getString("notificationType");
        if (intentType == null) {
            this.routeNotificationBackground(bundle);
        } else {
            this.routeNotificationForeground(intentType, bundle);
        }

        return true;
    }

    /**
     * requirePasswordChange defaults to false while the configuration has not been fetched. Tabs
     * are adjusted through NotificationRouter before any activity is started, so the right tab is
     * beneath it.
     */
    private void routeNotificationForeground(String intentType, Bundle bundle) {
        boolean requirePasswordChange = vm.configuration.getValue() != null ? vm.configuration.getValue().getRequirePasswordChange() : false;
        Intent targetIntent = null;

        setTabsFromNotification(intentType);

        switch (intentType) {
            case "noticia":
                targetIntent = new Intent(this, NewsDetailsActivity.class);
                targetIntent.putExtras(bundle);
                startActivity(targetIntent);
                break;
            case "evento":
                // getLong returns 0 when "eventId" is absent, so a bundle without an id still goes
                // to the calendar path with id 0.
                navigateToCalendarEvent(bundle.getLong("eventId"));
                break;
            case "podcast":
            case "episodio":
                // Missing ids arrive as 0, and navigateToPodcast treats 0 as absent.
                navigateToPodcast(bundle.getLong("podcastId"), bundle.getLong("podcastEpisodeId"));
                break;
            case "video_youtube":
            case "video":
                // routeVideos adds module_id, module_name and PASSWORD_UPDATE to the bundle before
                // it is copied into the chosen intent.
                targetIntent = routeVideos(intentType, bundle, requirePasswordChange);
                targetIntent.putExtras(bundle);
                startActivity(targetIntent);
                break;
            case "enquete":
                targetIntent = new Intent(this, PollVoteActivity.class);
                targetIntent.putExtras(bundle);
                startActivity(targetIntent);
                break;
            default:
                // Unknown types return here, so their extras stay on the activity's intent.
                return;
        }

        // Removing both extras makes a later manageNotification(getIntent()) harmless. With no
        // notificationType the bundle goes to the background route, which stops at the missing
        // "mensagem", so the same notification is not opened twice.
        getIntent().removeExtra("notificationType");
        getIntent().removeExtra("mensagem");
    }

    /**
     * Builds the intent to start and mutates the caller's bundle. When the current page is the
     * videos tab, the player opens directly: "video" selects VideoPlayerActivity and
     * "video_youtube" selects YoutubePlayerActivity. Otherwise, including when adapter is null,
     * ModuleActivity opens with the videos module extras.
     */
    private Intent routeVideos(String intentType, Bundle bundle, Boolean requirePasswordUpdate) {
        Intent intent;

        bundle.putString("module_id", "videos");
        bundle.putString("module_name", getString(R.string.videos));
        bundle.putBoolean("PASSWORD_UPDATE", requirePasswordUpdate);

        if (adapter != null && adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem()) instanceof VideosFragment) {
            intent = intentType.equals("video") ? new Intent(this, VideoPlayerActivity.class) : new Intent(this, YoutubePlayerActivity.class);
        } else {
            intent = new Intent(this, ModuleActivity.class);
        }

        return intent;
    }

    /**
     * Turns a raw push payload into a normalised bundle. It exits silently when no user is logged
     * in or when "mensagem" is missing or empty.
     */
    private void routeNotificationBackground(Bundle bundle) {
        if (!PhonecorpApplication.getInstance().isLogged()) return;

        String message = bundle.getString("mensagem");
        if ((message == null) || (message.length() <= 0)) return;

        String idString = bundle.getString("id");
        String alertIdString = bundle.getString("alertas_id");
        String moduleString = bundle.getString("modulo");

        GcmReturn notification = new GcmReturn();
        // Missing ids become -1. A notificationId of -1 also suppresses the receipt report below.
        notification.id = (idString == null) ? -1 : NotificationService.getCorrectId(idString);
        notification.notificationId = (alertIdString == null) ? -1 : NotificationService.getCorrectId(alertIdString);
        notification.type = (moduleString == null) ? "" : moduleString;
        notification.message = message;
        notification.url = bundle.getString("url");

        if (notification.notificationId > -1) {
            ReportUtils.getsInstance(this).alertReceived(notification.notificationId);
        }
        Bundle notificationBundle = new Bundle();
        notificationBundle.putInt("id", notification.id);
        notificationBundle.putInt("notificationId", notification.notificationId);
        // Only "noticia", "enquete" and "video" get a notificationType. For any other module the
        // rebuilt bundle has no type and no "mensagem", so the nested manageNotification returns
        // to this method and stops at the message check, with no loop.
        switch (notification.type) {
            case "noticia":
                notificationBundle.putString("notificationType", "noticia");
                break;
            case "enquete":
                notificationBundle.putString("notificationType", "enquete");
                break;
            case "video":
                notificationBundle.putString("video_url", notification.url);
                // A URL containing "youtube.com" is routed to the YouTube player type, and any
                // other URL to the plain video type.
                if (notification.url.contains("youtube.com")) {
                    notificationBundle.putString("notificationType", "video_youtube");
                } else {
                    notificationBundle.putString("notificationType", "video");
                }
                break;
        }

        notificationBundle.putBoolean("br.com.renrozo.phonecorp.service.GcmIntentService.BUNDLE_OPEN_FROM_NOTIFICATION", true);
        Intent routerIntent = new Intent();
        routerIntent.putExtras(notificationBundle);
        // Re-enters the common dispatcher with the normalised bundle, which now takes the
        // foreground route.
        manageNotification(routerIntent);
    }

    private void initModules(List<Channel> modules) {
        // Keeps up to five pages on each side of the current one created, so the per-tab loops
        // below mostly reach fragments that already exist.
        pagerModules.setOffscreenPageLimit(5);
        adapter = new MainAdapter(getSupportFragmentManager(), this, modules);
        pagerModules.setAdapter(adapter);
        // setupWithViewPager rebuilds the tab list from the adapter, so refreshTabs must come
        // after it for the adapter's tab views to stay.
        tabModules.setupWithViewPager(pagerModules);

        refreshTabs();
        tabModules.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Titles come from the adapter by selected position. Leaving the filter state to
                // onPageSelected covers positions before MORE, while the MORE tab itself hides the
                // filter here.
                tvTitle.setText(adapter.getTitle(MainActivity.this, tabModules.getSelectedTabPosition()));
                // hide filter for the "more" tab
                if (tabModules.getSelectedTabPosition() == MainAdapter.MORE) {
                    hideFilter();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The badge of the tab being left is cleared, not the badge of the one being
                // entered.
                adapter.clearBadge(tab, tab.getPosition(), MainActivity.this);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Requests sections and shows the first tab's title before restoring currentTab. For
        // example, a user on tab 3 who changes language has 3 stored by onLanguageUpdated; the
        // view model survives recreate(), and here tab 3 is selected again.
        vm.getSections();
        tvTitle.setText(adapter.getTitle(this, 0));
        vm.onAdapterCreated();
        Integer current = vm.currentTab.getValue();
        if (current != null) {
            TabLayout.Tab tab = tabModules.getTabAt(current);
            if (tab != null) {
                tab.select();
            }
        }

        // Ends the progress indicator started in onCreate.
        showProgress(false);
    }

    /**
     * With terms accepted, the email check starts, and its answer comes back through hasEmail to
     * observeEmail. Otherwise only the legal bottom sheet is shown, and the email check is not
     * started from here.
     */
    private void verifyTerms() {
        if (PreferenceHelper.getInstance(this).hasUserAcceptedTerms()) {
            checkEmail();
        } else {
            LegalBottomSheetFragment.newInstance(true).show(getSupportFragmentManager(), null);
        }
    }

    private void checkEmail() {
        vm.checkEmail();
    }

    private void refreshTabs() {
        adapter.setTabs(tabModules);
    }

    /**
     * Saves the selected tab in the view model before recreate(), so initModules can restore it on
     * the new instance. updateView refreshes the fragments first.
     */
    private void onLanguageUpdated() {
        int current = tabModules.getSelectedTabPosition();
        vm.currentTab.setValue(current);

        updateView();

        recreate();
    }

    @Override
    protected void onReturnToForeground() {
        super.onReturnToForeground();
    }

    /**
     * For each tab, adapter.getItem only supplies the module id; the fragment that is refreshed is
     * the instance returned by instantiateItem for that position. Each pass sends a broadcast:
     * "fale_conosco" sends FALECONOSCO, "more" sends LIST_MENU, and every other module sends an
     * intent with no action. Tab views are redrawn at the end.
     */
    public void updateView() {
        for (int i = 0; i != tabModules.getTabCount(); i++) {
            ModuleFragment moduleFragment = adapter.getItem(i);
            final Intent intent = new Intent();
            switch (moduleFragment.getModuleId()) {
                case "noticias":
                    NewsFragment newsFragment = (NewsFragment) adapter.instantiateItem(pagerModules, i);
                    if (newsFragment != null) {
                        newsFragment.refresh();
                    }
                    break;
                case "colaboracao":
                    PostFragment postFragment = (PostFragment) adapter.instantiateItem(pagerModules, i);
                    if (postFragment != null) {
                        postFragment.loadPosts();
                    }
                    break;
                case "forum":
                    ForumFragment forumFragment = (ForumFragment) adapter.instantiateItem(pagerModules, i);
                    if (forumFragment != null) {
                        forumFragment.getTopics();
                    }
                    break;
                case "contatos":
                    ContactListFragment contactListFragment = (ContactListFragment) adapter.instantiateItem(pagerModules, i);
                    if (contactListFragment != null) {
                        contactListFragment.reloadContacts();
                    }
                    break;
                case "videos":
                    VideosFragment videosFragment = (VideosFragment) adapter.instantiateItem(pagerModules, i);
                    if (videosFragment != null) {
                        videosFragment.reloadVideos();
                    }
                    break;
                case "podcasts":
                    PodcastsFragment podcastsFragment = (PodcastsFragment) adapter.instantiateItem(pagerModules, i);
                    if (podcastsFragment != null) {
                        podcastsFragment.reloadPodcasts();
                    }
                    break;
                case "enquetes":
                    PollsFragment pollsFragment = (PollsFragment) adapter.instantiateItem(pagerModules, i);
                    if(pollsFragment != null){
                        pollsFragment.refresh(null);
                    }
                    break;
                case "feed":
                    FeedFragment feedFragment = (FeedFragment) adapter.instantiateItem(pagerModules, i);
                    if (feedFragment != null) {
                        feedFragment.refresh();
                    }
                    break;
                case "fale_conosco":
                    intent.setAction("FALECONOSCO");
                    break;
                case "biblioteca":
                    LibraryFragment libraryFragment = (LibraryFragment) adapter.instantiateItem(pagerModules, i);
                    if (libraryFragment != null) {
                        libraryFragment.refresh();
                    }
                    break;
                case "more":
                    intent.setAction("LIST_MENU");
                    break;
            }
            sendBroadcast(intent);
        }

        refreshTabs();
    }

    /**
     * Like updateView, but it calls the reload variants, also covers the calendar and contact-us
     * modules, and sends no broadcasts. The whole loop is inside one try, so the first exception
     * stops the remaining tabs and is only logged.
     */
    public void reloadContent() {
        try {
            for (int i = 0; i != tabModules.getTabCount(); i++) {
                ModuleFragment moduleFragment = adapter.getItem(i);
                switch (moduleFragment.getModuleId()) {
                    case "noticias":
                        NewsFragment newsFragment = (NewsFragment) adapter.instantiateItem(pagerModules, i);
                        if (newsFragment != null) {
                            newsFragment.reloadNews();
                        }
                        break;
                    case "colaboracao":
                        PostFragment postFragment = (PostFragment) adapter.instantiateItem(pagerModules, i);
                        if (postFragment != null) {
                            postFragment.loadPosts();
                        }
                        break;
                    case "forum":
                        ForumFragment forumFragment = (ForumFragment) adapter.instantiateItem(pagerModules, i);
                        if (forumFragment != null) {
                            forumFragment.getTopics();
                        }
                        break;
                    case "contatos":
                        ContactListFragment contactListFragment = (ContactListFragment) adapter.instantiateItem(pagerModules, i);
                        if (contactListFragment != null) {
                            contactListFragment.reloadContacts();
                        }
                        break;
                    case "videos":
                        VideosFragment videosFragment = (VideosFragment) adapter.instantiateItem(pagerModules, i);
                        if (videosFragment != null) {
                            videosFragment.reloadVideos();
                        }
                        break;
                    case "podcasts":
                        PodcastsFragment podcastsFragment = (PodcastsFragment) adapter.instantiateItem(pagerModules, i);
                        if (podcastsFragment != null) {
                            podcastsFragment.reloadPodcasts();
                        }
                        break;
                    case "calendario":
                        CalendarFragment calendarFragment = (CalendarFragment) adapter.instantiateItem(pagerModules, i);
                        if (calendarFragment != null) {
                            calendarFragment.reloadEvents();
                        }
                        break;
                    case "enquetes":
                        PollsFragment pollsFragment = (PollsFragment) adapter.instantiateItem(pagerModules, i);
                        if(pollsFragment != null) {
                            pollsFragment.reloadPolls();
                        }
                        break;
                    case "feed":
                        FeedFragment feedFragment = (FeedFragment) adapter.instantiateItem(pagerModules, i);
                        if (feedFragment != null) {
                            feedFragment.refresh();
                        }
                        break;
                    case "fale_conosco":
                        ContactFragment contactFragment = (ContactFragment) adapter.instantiateItem(pagerModules, i);
                        if (contactFragment != null)
                            contactFragment.refreshContacts();
                        break;
                    case "biblioteca":
                        LibraryFragment libraryFragment = (LibraryFragment) adapter.instantiateItem(pagerModules, i);
                        if (libraryFragment != null) {
                            libraryFragment.refresh();
                        }
                        break;
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Sets the header to the profile title string, independent of the selected tab.
     */
    public void resetTitle() {
        tvTitle.setText(getString(R.string.perfil));
    }

    /**
     * Called by languageReceiver before the activity recreates itself.
     */
    public void resetMoreTitle() {
        tvTitle.setText(getString(R.string.mais));
    }

    /**
     * Only the noticias, videos, biblioteca and feed modules support section filtering; every
     * other module hides the button. Nothing happens while adapter is null.
     */
    private void manageFilters(int position) {
        if (adapter != null) {
            switch (adapter.getItem(position).getModuleId()) {
                case "noticias":
                case "videos":
                case "biblioteca":
                case "feed":
                    showFilter(adapter.getItem(position).getModuleId());
                    break;
                default:
                    hideFilter();
                    break;
            }
        }
    }

    /**
     * Hides the filter button and requests the sections to be shown on the filter dialog
     *
     * @param moduleId: id of the module selected in the list of fragments
     */
    private void showFilter(String moduleId) {
        // The button stays hidden even for filterable modules until observeSection receives a
        // non-empty list and shows it.
        ivMainFilter.setClickable(false);
        ivMainFilter.setVisibility(View.INVISIBLE);

        // A request is sent only when sections are known to exist and none is pending. If
        // hasSections has no value yet, the button simply stays hidden.
        if (vm.hasSections.getValue() != null && vm.hasSections.getValue() && !loadingFilters) {
            vm.getSectionsById(moduleId);
            loadingFilters = true;
        }
    }

    private void hideFilter() {
        // Hides the filter button and disables its clicks; nothing else about the filter state
        // changes.
        ivMainFilter.setClickable(false);
        ivMainFilter.setVisibility(View.INVISIBLE);
    }

    /**
     * Called when the filter button is clicked and creates a dialog of selection
     */
    @OnClick(R.id.iv_main_filter)
    public void onFilterClicked() {
        if (filterAdapter == null) return;

        // The dialog opens at the bottom with an expanded height of 450. The chosen section is
        // applied to the module id held by the view model, not to the one read from the current
        // tab, and the dialog closes afterwards.
        DialogPlus dialog = DialogPlus.newDialog(MainActivity.this)
                .setExpanded(true, 450)
                .setAdapter(filterAdapter)
                .setHeader(R.layout.header_dialog_section)
                .setContentHolder(new ListHolder())
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setOnItemClickListener((dialogPlus, item, view, position) -> {
                    loadSectionContentByModule(vm.getModuleId(), filterAdapter.get(position));
                    dialogPlus.dismiss();
                })
                .create();
        dialog.show();
    }

    /**
     * Called to call, after a section was selected, the corresponding method of the fragment
     * for section filtering
     *
     * @param moduleId: id of the module being filtered.
     * @param section:  section selected.
     */
    public void loadSectionContentByModule(String moduleId, Section section) {
        boolean added = false;
        // Overwrites the existing entry for this module, or adds one below, so each module keeps a
        // single selected section.
        for (Map.Entry<String, Integer> entry : mapSelectedFilters.entrySet()) {
            String currentKey = entry.getKey();
            if (currentKey.equals(moduleId)) {
                entry.setValue(section.sectionId);
                added = true;
                break;
            }
        }

        if (!added) {
            mapSelectedFilters.put(moduleId, section.sectionId);
        }

        int color = section.sectionId == 0 ? R.color.filter_off : R.color.filter_on;
        ivMainFilter.setImageDrawable(ResourceUtils.tint(this, R.drawable.ic_filter, color));

        if (moduleId == null) return;

        if (section.sectionId == 0) {
            Section introSection = filterAdapter.get(0);
        }
        try {
            // The fragment at the current pager item is cast to the module's type. Any exception
            // from the lookup or the load is logged as a warning, and the recorded selection and
            // icon remain.
            switch (moduleId) {
                case "noticias":
                    NewsFragment newsFragment = (NewsFragment) adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem());
                    newsFragment.loadNewsBySection(section);
                    break;
                case "videos":
                    VideosFragment videosFragment = (VideosFragment) adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem());
                    videosFragment.loadVideosBySection(section);
                    break;
                case "biblioteca":
                    // Section 0 clears the library title, so the adapter's default title shows;
                    // any other section's name becomes the tab title, which is then re-read into
                    // the header.
                    if (section.sectionId == 0) {
                        adapter.setLibraryTitle(null);
                    } else {
                        adapter.setLibraryTitle(section.name);
                    }
                    tvTitle.setText(adapter.getTitle(this, tabModules.getSelectedTabPosition()));
                    LibraryFragment libraryFragment = (LibraryFragment) adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem());
                    libraryFragment.loadFilesBySection(section);
                    break;
                case "feed":
                    FeedFragment feedFragment = (FeedFragment) adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem());
                    feedFragment.loadFeedBySection(section);
                    break;
            }
        } catch (Exception e) {
            Timber.w(e);
        }
    }

    /**
     * The value is ignored. Every update triggers a SYNC_BADGE broadcast, which badgeReceiver
     * handles once onResume has registered it.
     */
    private void observeUpdated(Boolean updated) {
        Intent intent = new Intent();
        intent.setAction("SYNC_BADGE");
        sendBroadcast(intent);
    }

    /**
     * Runs on every configuration emission. Updates are always requested. The password-update
     * screen opens only when the launch intent had no extras to route and the configuration
     * requires a change; a notification takes precedence over it.
     */
    private void onConfigurationsFetched(Configuration configuration) {
        vm.getUpdates();
        if (!manageNotification(getIntent())) {
            if (configuration != null && configuration.getRequirePasswordChange()) {
                startActivity(new Intent(this, PasswordUpdateActivity.class));
            }
        }
    }

    /**
     * Null or empty lists are ignored, leaving the progress indicator shown. Each non-empty list
     * rebuilds the adapter.
     */
    private void observeChannels(List<Channel> channels) {
        if (channels == null || channels.isEmpty()) return;
        initModules(channels);
    }

    /**
     * Unboxes the flag, and false leaves filtering off. True replaces the pager's page-change
     * listeners with one that re-evaluates the filter for positions before MORE, and then
     * evaluates tab 0 straight away.
     */
    private void observeHasSection(Boolean hasSection) {
        if (!hasSection.booleanValue()) return;

        pagerModules.clearOnPageChangeListeners();
        pagerModules.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position < MainAdapter.MORE) {
                    manageFilters(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        manageFilters(0);
    }

    /**
     * Duplicates are removed first and the pending flag is cleared, so showFilter can ask again.
     * When adapter is still null, the list is dropped without clearing that flag.
     */
    private void observeSection(ArrayList<Section> sections) {
        if (adapter != null) {
            List<Section> uniqueSections = ListUtils.removeDuplicates(sections);
            loadingFilters = false;
            // An empty list, or arriving while the MORE tab is selected, empties the dialog
            // adapter and hides the button.
            if (uniqueSections.size() == 0 || tabModules.getSelectedTabPosition() == MainAdapter.MORE) {
                if (filterAdapter != null)
                    filterAdapter.clear();

                hideFilter();
                return;
            }

            ivMainFilter.setClickable(true);
            ivMainFilter.setVisibility(View.VISIBLE);

            // The section list is tagged with the module id of the selected tab, whether it
            // creates the dialog adapter or is added to the existing one.
            if (filterAdapter == null) {
                filterAdapter = new DialogSectionAdapter(uniqueSections,
                        adapter.getItem(tabModules.getSelectedTabPosition()).getModuleId(), MainActivity.this);
            } else {
                filterAdapter.add(uniqueSections, adapter.getItem(tabModules.getSelectedTabPosition()).getModuleId());
            }
            boolean hasSelection = false;

            // Restores the stored choice for the selected tab's module. For example, with
            // {noticias→5} and the noticias tab selected, section 5 is preselected and the icon is
            // tinted on; on videos with no entry, the selection is cleared and the icon is tinted
            // off. Entries with value 0 count as no selection.
            for (Map.Entry<String, Integer> entry : mapSelectedFilters.entrySet()) {
                String moduleId = entry.getKey();
                Integer sectionId = entry.getValue();

                if (moduleId.equals(adapter.getItem(tabModules.getSelectedTabPosition()).getModuleId()) && sectionId != 0) {
                    ivMainFilter.setImageDrawable(ResourceUtils.tint(MainActivity.this, R.drawable.ic_filter, R.color.filter_on));
                    filterAdapter.setSelectedSection(sectionId);
                    hasSelection = true;
                    break;
                }
            }

            if (!hasSelection) {
                filterAdapter.clearSelection();
                ivMainFilter.setImageDrawable(ResourceUtils.tint(MainActivity.this, R.drawable.ic_filter, R.color.filter_off));
            }

        }
    }

    /**
     * Hands a detail result to the fragment at the current page, assumed to be the feed. If it is
     * another type, the cast fails and the result is only logged. newsOpened, videoOpened and
     * enqueteOpened below follow the same pattern for their own fragment types.
     */
    private void feedOpened(Intent intent, String moduleId) {
        try {
            FeedFragment feedFragment = (FeedFragment) adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem());
            feedFragment.feedOnActivityResult(moduleId, intent);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void newsOpened(Intent data) {
        try {
            NewsFragment newsFragment = (NewsFragment) adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem());
            newsFragment.newsOpened(data);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void videoOpened(Intent intent) {
        try {
            VideosFragment videosFragment = (VideosFragment) adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem());
            videosFragment.videoOpened(intent);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void enqueteOpened(Intent intent) {
        try {
            PollsFragment pollsFragment = (PollsFragment) adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem());
            pollsFragment.pollOpened(intent);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case PostFragment.REQUEST_NEW_POST:
                if (resultCode == RESULT_OK && adapter != null) {
                    PostFragment postFragment = (PostFragment) adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem());
                    postFragment.loadPosts();
                }
                break;

            case PostFragment.REQUEST_EDIT_POST:
                if (resultCode == RESULT_OK && adapter != null) {
                    PostFragment postFragment = (PostFragment) adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem());
                    postFragment.reloadEditedPost(data);
                }
                break;

            case 40:
                // The flag is reset whatever the result was. An extra "comes_from_the feed" (the
                // key contains a space) sends the result to the feed fragment instead of the news
                // fragment.
                this.canReloadNews = false;
                if (data == null) return;
                if (data.getBooleanExtra("comes_from_the feed", false)) {
                    feedOpened(data, "noticia");
                    return;
                }
                newsOpened(data);
                break;

            case ProfileFragment.CAMERA:
                if (adapter != null) {
                    if (resultCode == RESULT_OK) {
                        // The type is checked with getItem before instantiateItem, so a camera
                        // result is applied only when the profile fragment is the current page.
                        // Any result other than OK cancels the photo change.
                        if (adapter.getItem(pagerModules.getCurrentItem()) instanceof ProfileFragment) {
                            ProfileFragment profileFragment = (ProfileFragment) adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem());
                            profileFragment.onPictureTaken();
                        }
                    } else {
                        if (adapter.getItem(pagerModules.getCurrentItem()) instanceof ProfileFragment) {
                            ProfileFragment profileFragment = (ProfileFragment) adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem());
                            profileFragment.cancelPhotoChange();
                        }
                    }
                }
                break;

            case ProfileFragment.GALLERY:
                if (adapter != null) {
                    // A gallery result needs both OK and data. Anything else cancels the photo
                    // change, again only when the current page is the profile fragment.
                    if (resultCode == RESULT_OK && data != null) {
                        if (adapter.getItem(pagerModules.getCurrentItem()) instanceof ProfileFragment) {
                            ProfileFragment profileFragment = (ProfileFragment) adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem());
                            profileFragment.prepareGallery(data);
                        }
                    } else {
                        if (adapter.getItem(pagerModules.getCurrentItem()) instanceof ProfileFragment) {
                            ProfileFragment profileFragment = (ProfileFragment) adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem());
                            profileFragment.cancelPhotoChange();
                        }
                    }
                }
                break;

            case 111:
                // The target is chosen by the "module_id" extra, and a null intent or a missing id
                // ends handling. A result marked as coming from the feed goes to the feed fragment
                // with that module id; otherwise enquete, post, video and noticia each go to their
                // own handler, and other ids return.
                if (data == null) return;
                String moduleId = data.getStringExtra("module_id");
                if (moduleId == null) return;
                if (data.getBooleanExtra("comes_from_the feed", false)) {
                    feedOpened(data, moduleId);
                    return;
                }
                switch (moduleId) {
                    case "enquete":
                        enqueteOpened(data);
                        break;
                    case "post":
                        postCommented(data);
                        break;
                    case "video":
                        videoOpened(data);
                        break;
                    case "noticia":
                        newsOpened(data);
                        break;
                    default:
                        return;
                }
                break;

            case 121:
                if (resultCode == RESULT_OK && this.adapter != null) {
                    ForumFragment fragment = (ForumFragment) adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem());
                }
                break;

            case PollVoteActivity.REQUEST:
                if (resultCode == RESULT_OK && adapter != null) {
                    // A result marked as coming from the feed goes to the feed as "enquete";
                    // otherwise the current page is treated as the polls fragment and refreshed
                    // with the returned data.
                    if (data.getBooleanExtra("comes_from_the feed", false)) {
                        feedOpened(data, "enquete");
                        return;
                    }
                    PollsFragment pollsFragment = (PollsFragment) adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem());
                    pollsFragment.refresh(data);
                }
                break;
        }

        if (resultCode == 204 && adapter != null) {
            if (data == null) return;

            String module = data.hasExtra("module") ? data.getStringExtra("module") : "";
            switch (module) {
                case "forum":
                    ForumFragment fragment = (ForumFragment) adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem());
                    break;
            }
        }
    }

    /**
     * Reads "extra_id" and "qty", each defaulting to 0, and passes them to the posts fragment at
     * the current page. It is used both for activity results and for POST_CHANGE broadcasts, and
     * any exception is swallowed silently.
     */
    private void postCommented(Intent data) {
        try {
            PostFragment fragment = (PostFragment) adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem());
            fragment.postCommented(data.getIntExtra("extra_id", 0), data.getIntExtra("qty", 0));
        } catch (Exception e) {

        }
    }

    /**
     * Reloads the posts when the current page is the posts tab.
     */
    private void postReacted() {
        // instanceof avoids a cast failure, so a reaction broadcast does nothing when another tab
        // is showing.
        Object page = adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem());
        if (page instanceof PostFragment) ((PostFragment) page).loadPosts();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result;
        try {
            // The zoom helper sees each event first. If it consumes the event, the &&
            // short-circuits, super is never called and the result is true; otherwise the result
            // is what super returns. Any exception counts as consumed.
            if (!zoomHelper.onDispatchTouchEvent(ev) && !super.dispatchTouchEvent(ev)) {
                result = false;
            } else {
                result = true;
            }
        } catch (Exception ex) {
            result = true;
        }

        return result;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Routes the new intent's notification extras directly; the launch intent is not consulted
        // here.
        manageNotification(intent);
    }

    @Override
    protected void onResume() {
        // Each receiver is created only on the first onResume. Registration happens before
        // super.onResume, and because nothing unregisters until onDestroy, broadcasts still arrive
        // while the activity is paused or stopped.
        if (badgeReceiver == null) {
            badgeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Nothing is done before any tabs exist. Otherwise every tab badge is redrawn,
                    // the last sync time is saved and launcher shortcut badges are removed.
                    if (tabModules.getTabCount() == 0) {
                        return;
                    }
                    for (int i = 0; i < tabModules.getTabCount(); i++) {
                        adapter.changeTabBadge(tabModules, i);
                    }
                    PreferenceManager.setLastTime();
                    BadgeManager.removeShortcutBadges(MainActivity.this);
                    // LIST_MENU is broadcast only when the adapter has at least five pages.
                    if (adapter.getCount() >= 5) {   // MENU
                        intent = new Intent();
                        intent.setAction("LIST_MENU");
                        sendBroadcast(intent);
                    }
                }
            };
        }

        if (languageReceiver == null) {
            languageReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Re-applies the language, renames the More title, then saves the tab and
                    // recreates through onLanguageUpdated.
                    LanguageManager.updateLanguage(MainActivity.this);
                    resetMoreTitle();
                    MainActivity.this.onLanguageUpdated();
                }
            };
        }

        if (podcastReceiver == null) {
            podcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A true "extra_play" shows the overlay and attaches its click listener; any
                    // other value hides it.
                    if (intent.getBooleanExtra("extra_play", false)) {
                        onStartPlaying();
                    } else {
                        podcastOverlay.setVisibility(View.GONE);
                    }
                }
            };
        }

        // Listen to when the user reacts
        if (reactionsReceiver == null) {
            reactionsReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Refreshes the module named in the extra, and always refreshes the feed
                    // afterwards, even for other module names. adapter must already exist.
                    String moduleReacted = intent.getStringExtra("action_MODULE_reacted");
                    switch (moduleReacted) {
                        case "videos":
                            refreshVideos();
                            break;
                        case "noticias":
                            refreshNews();
                            break;
                        case "enquetes":
                            refreshPolls();
                            break;
                    }
                    refreshFeed();
                }
            };
        }

        if (sectionReceiver == null) {
            sectionReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Re-requests sections for the view model's module, bypassing the
                    // loadingFilters guard; the answer arrives through observeSection.
                    if (vm != null) {
                        vm.getSectionsById(vm.getModuleId());
                    }
                }
            };
        }

        if (postChangeReceiver == null) {
            postChangeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // "comment" reads extra_id and qty from the broadcast itself through
                    // postCommented, and "reacted" reloads posts only when they are the current
                    // page.
                    if (intent.hasExtra("POST_CHANGE")) {
                        switch (intent.getStringExtra("POST_CHANGE")) {
                            case "comment":
                                postCommented(intent);
                                break;
                            case "reacted":
                                postReacted();
                                break;
                        }
                    }
                }
            };
        }

        if (newsDetailsOpened == null) {
            newsDetailsOpened = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Stores the flag carried by the "comes_from_more" broadcast, false when the
                    // extra is missing, for use by the refresh* methods.
                    canReloadNews = intent.getBooleanExtra("can_reload_news", false);
                }
            };
        }

        // Registration happens before super.onResume(), once. Removal happens only in onDestroy.
        if (!receiversRegistered) {
        receiversRegistered = true;
        registerReceiver(newsDetailsOpened, new IntentFilter("comes_from_more"));
        registerReceiver(podcastReceiver, new IntentFilter("podcast_overlay_action"));
        registerReceiver(postChangeReceiver, new IntentFilter("POST_CHANGE"));
        registerReceiver(sectionReceiver, new IntentFilter("SECTION_UPDATE"));
        registerReceiver(languageReceiver, new IntentFilter("DEFINE_LANGUAGE"));
        registerReceiver(badgeReceiver, new IntentFilter("SYNC_BADGE"));
        registerReceiver(reactionsReceiver, new IntentFilter("action_user_reacted"));
        }

        super.onResume();
    }

    private void navigateToLibrary(String filepath) {
        // A null path is ignored. The last LibraryFragment index wins, and 0 is used when none
        // exists; the path is applied only when the page reached is actually the library.
        if (filepath != null) {
            int position = 0;

            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItem(i) instanceof LibraryFragment) {
                    position = i;
                }
            }

            pagerModules.setCurrentItem(position);

            if (adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem()) instanceof LibraryFragment) {
                LibraryFragment libraryFragment = (LibraryFragment) adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem());
                libraryFragment.updatePath(filepath);
            }
        }
    }

    public void setTabsFromNotification(String notification) {
        if(adapter != null){
            // Does nothing before initModules has created the adapter, so early notifications
            // route without adjusting tabs.
            NotificationRouter.manageTabs(notification, adapter, pagerModules, tabModules);
        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters the same seven receivers that onResume registered, then disposes the view
        // model and saves the last time before the base class tears down.
        unregisterReceiver(badgeReceiver);
        unregisterReceiver(languageReceiver);
        unregisterReceiver(sectionReceiver);
        unregisterReceiver(postChangeReceiver);
        unregisterReceiver(podcastReceiver);
        unregisterReceiver(reactionsReceiver);
        unregisterReceiver(newsDetailsOpened);
        vm.dispose();
        vm.setLastTime();
        super.onDestroy();
    }

    @Override
    public void onCustomTabClick(String url) {
        // Hands the URL from a tab view to BaseActivity.openBrowser.
        openBrowser(url);
    }

    private void onStartPlaying() {
        // Shows the overlay and replaces its listener on every play broadcast. Tapping it opens
        // the podcast player with the overlay's ids, and close only hides it.
        podcastOverlay.setVisibility(View.VISIBLE);
        podcastOverlay.setOverlayListener(new PodcastOverlay.OverlayListener() {
            @Override
            public void onCLickOverlay(long id, long episodeId) {
                navigateToPodcastPlayer(id, episodeId);
            }

            @Override
            public void onCLickClose() {
                podcastOverlay.setVisibility(View.GONE);
            }
        });
    }

    private void navigateToCalendarEvent(Long id) {
        // When no calendar tab (or no tab at all) exists, position stays 0. The instanceof check
        // below then fails, and the event opens through the "more" tab in ModuleActivity. With
        // several calendar tabs, the last one wins.
        int position = 0;

        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof CalendarFragment) {
                position = i;
            }
        }

        pagerModules.setCurrentItem(position);
        TabLayout.Tab tab = tabModules.getTabAt(position);
        if (tab != null) {
            tab.select();
        }

        // A null adapter yields a null fragment here, which sends the flow to the ModuleActivity
        // branch.
        Fragment fragment = adapter != null ? (Fragment) adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem()) : null;

        if (fragment instanceof CalendarFragment) {
            ((CalendarFragment) fragment).onNotificationReceived(id, true);
        } else {
            goToMoreTab();
            Intent intent = new Intent(this, ModuleActivity.class);
            intent.putExtra("extra_event", id);
            intent.putExtra("module_id", "calendario");
            intent.putExtra("module_name", getString(R.string.calendar));
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
    }

    /**
     * Selects the MORE position in both the pager and the tab strip, so ModuleActivity opens on
     * top of the more tab.
     */
    private void goToMoreTab() {
        // Navigate to "more"
        pagerModules.setCurrentItem(MainAdapter.MORE);
        TabLayout.Tab tab = tabModules.getTabAt(MainAdapter.MORE);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * 777 marks that no feed tab was found, and the last FeedFragment index wins. A reload happens
     * only if the feed tab is not the selected one, or canReloadNews is set. For example, with the
     * feed at 2, tab 2 selected and the flag false, nothing reloads. refreshNews, refreshVideos
     * and refreshPolls apply the same rule to their own types.
     */
    private void refreshFeed() {
        int feed = 777;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof FeedFragment) {
                feed = i;
            }
        }

        if (feed != 777 && (tabModules.getSelectedTabPosition() != feed || canReloadNews)) {
            FeedFragment nFrag = (FeedFragment) adapter.instantiateItem(pagerModules, feed);
            nFrag.refresh();
        }

    }

    private void refreshNews() {
        int news = 777;

        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof NewsFragment) {
                news = i;
            }
        }

        if (news != 777 && (tabModules.getSelectedTabPosition() != news || canReloadNews)) {
            NewsFragment nFrag = (NewsFragment) adapter.instantiateItem(pagerModules, news);
            nFrag.reloadNews();
        }
    }

    private void refreshVideos() {
        int video = 777;

        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof VideosFragment) {
                video = i;
            }
        }

        if (video != 777 && (tabModules.getSelectedTabPosition() != video || canReloadNews)) {
            VideosFragment nFrag = (VideosFragment) adapter.instantiateItem(pagerModules, video);
            nFrag.reloadVideos();
        }
    }

    private void refreshPolls() {
        int polls = 777;

        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof PollsFragment) {
                polls = i;
            }
        }

        if (polls != 777 && (tabModules.getSelectedTabPosition() != polls || canReloadNews)) {
            PollsFragment pFrag = (PollsFragment) adapter.instantiateItem(pagerModules, polls);
            pFrag.reloadPolls();
        }
    }

    /**
     * The last PodcastsFragment index wins, and position 0 is used when none exists. When that
     * page is the podcasts tab it is told to open its player without the ids; otherwise the more
     * tab is selected and ModuleActivity opens the player with both ids.
     */
    private void navigateToPodcastPlayer(Long podcastId, Long episodeId) {
        int position = 0;

        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof PodcastsFragment) {
                position = i;
            }
        }

        pagerModules.setCurrentItem(position);
        TabLayout.Tab tab = tabModules.getTabAt(position);
        if (tab != null) {
            tab.select();
        }

        ModuleFragment fragment = (ModuleFragment) adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem());

        if (fragment instanceof PodcastsFragment) {
            ((PodcastsFragment) fragment).goToPlayer();
        } else {
            goToMoreTab();
            Intent intent = new Intent(this, ModuleActivity.class);
            intent.putExtra("extra_podcast_player", podcastId);
            intent.putExtra("extra_episode_player", episodeId);
            intent.putExtra("module_id", "podcast_player");
            intent.putExtra("module_name", getString(R.string.podcasts));
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
    }

    /**
     * Ids of 0 mean absent, since getLong defaults to 0. Both set passes the episode id first,
     * then the podcast id. Only the podcast set opens that podcast, and a podcast id of 0 opens
     * nothing. Without a podcasts tab, both ids go to ModuleActivity.
     */
    private void navigateToPodcast(Long podcastId, Long episodeId) {

        int index = 0;

        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof PodcastsFragment) {
                index = i;
            }
        }

        pagerModules.setCurrentItem(index);
        TabLayout.Tab tab = tabModules.getTabAt(index);
        if (tab != null) {
            tab.select();
        }

        Fragment fragment = adapter != null ? (Fragment) adapter.instantiateItem(pagerModules, pagerModules.getCurrentItem()) : null;

        if (fragment instanceof PodcastsFragment) {
            PodcastsFragment pFrag = (PodcastsFragment) fragment;
            if (podcastId != 0 && episodeId != 0) {
                pFrag.navigateToPodcast(episodeId, podcastId);
            }
            if (podcastId != 0 && episodeId == 0) {
                pFrag.navigateToPodcast(podcastId);
            }
        } else {
            goToMoreTab();
            Intent intent = new Intent(this, ModuleActivity.class);
            intent.putExtra("extra_podcast", podcastId);
            intent.putExtra("extra_episode", episodeId);
            intent.putExtra("module_id", "podcasts");
            intent.putExtra("module_name", getString(R.string.podcasts));
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
    }

    private void askNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions need no request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // Directly ask for the permission
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    private void showPermissionDisclaimer() {
        // Shows an explanation dialog first and launches the same permission request once it is
        // acknowledged.
        DialogUtils.init().showOkDialog(this, getString(R.string.warning), getString(R.string.notification_disclaimer), (dialog, which) -> {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        });
    }

    private void observeEmail(Boolean hasEmail) {
        // Unboxes the value; only false starts the email request screen, through its own
        // startIfNoEmail check.
        if (!hasEmail) RequestEmailActivity.startIfNoEmail(this);
    }
}
