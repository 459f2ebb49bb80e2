/*
 * Hosts one module screen. The ViewModel, built from the intent extras, supplies the fragment that
 * fills the container. The activity then forwards results, reloads and filter choices to that
 * fragment by casting it to the concrete type that matches its module id. Section filtering runs
 * as a loop through the ViewModel: a true hasSections leads to manageFilters, which requests
 * sections, and the sections observer fills the filter dialog adapter and reveals the button.
 * Three broadcast receivers drive the podcast overlay and content reloads, with canReloadNews
 * shared between two of them, and touch events pass through an image zoom helper before normal
 * dispatch.
 */
package br.com.renrozo.phonecorp.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import br.com.renrozo.phonecorp.R;
import br.com.renrozo.phonecorp.databinding.ActivityModuleBinding;
import br.com.renrozo.phonecorp.models.Section;
import br.com.renrozo.phonecorp.old.util.ListUtils;
import br.com.renrozo.phonecorp.services.BadgeManager;
import br.com.renrozo.phonecorp.util.ResourceUtils;
import br.com.renrozo.phonecorp.view.calendar.CalendarFragment;
import br.com.renrozo.phonecorp.view.components.PodcastOverlay;
import br.com.renrozo.phonecorp.view.contact.ContactFragment;
import br.com.renrozo.phonecorp.view.contactlist.ContactListFragment;
import br.com.renrozo.phonecorp.view.feed.FeedFragment;
import br.com.renrozo.phonecorp.view.forum.ForumFragment;
import br.com.renrozo.phonecorp.view.library.LibraryFragment;
import br.com.renrozo.phonecorp.view.main.adapter.DialogSectionAdapter;
import br.com.renrozo.phonecorp.view.news.NewsFragment;
import br.com.renrozo.phonecorp.view.podcast.AudioService;
import br.com.renrozo.phonecorp.view.podcast.PodcastPlayerFragment;
import br.com.renrozo.phonecorp.view.podcast.PodcastsFragment;
import br.com.renrozo.phonecorp.view.polls.PollVoteActivity;
import br.com.renrozo.phonecorp.view.polls.PollsFragment;
import br.com.renrozo.phonecorp.view.post.PostFragment;
import br.com.renrozo.phonecorp.view.user.ProfileFragment;
import br.com.renrozo.phonecorp.view.videos.VideosFragment;
import br.com.renrozo.phonecorp.viewmodel.ModuleViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.viven.imagezoom.ImageZoomHelper;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The field fragment keeps the module fragment for the whole lifetime, even while the podcast
 * player fragment covers the container, and most methods assume its concrete type follows from
 * getModuleId().
 */
public class ModuleActivity extends BaseActivity {

    public static final String EXTRA_MODULE_ID = "module_id";
    public static final String EXTRA_MODULE_NAME = "module_name";

    @BindView(R.id.iv_filter)
    AppCompatImageButton ivFilter;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.podcast_overlay)
    PodcastOverlay podcastOverlay;

    private ModuleFragment fragment;
    private DialogSectionAdapter filterAdapter;
    private ImageZoomHelper zoomHelper;
    private MediaControllerCompat controller;
    private ModuleViewModel vm;

    private BroadcastReceiver podcastReceiver;
    private BroadcastReceiver reactionsReceiver;
    private BroadcastReceiver newsDetailsOpened;
    /**
     * Guards registerReceiver so the three receivers are registered once, although that method
     * runs on every resume.
     */
    private boolean receiversRegistered = false;

    /**
     * Set by the comes_from_more broadcast and read by the reactions receiver; only while it is
     * true does a user reaction trigger reloadContent.
     */
    private boolean canReloadNews = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityModuleBinding binding = DataBindingUtil.setContentView(this, this.getLayoutId());
        // init receives the launching intent's extras and returns the ViewModel, which later
        // supplies the fragment and the section lists.
        vm = ViewModelProviders.of(this).get(ModuleViewModel.class).init(getIntent().getExtras());

        // Binding must follow setContentView so the filter button, title and overlay views already
        // exist when they are looked up.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        zoomHelper = new ImageZoomHelper(this);

        // With no fragment the container stays empty and no badge or filter is touched.
        fragment = vm.getFragment();
        if (fragment != null)
            getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, fragment, ModuleActivity.class.getSimpleName()).commit();

        // hasSections drives manageFilters and sections fills the filter adapter; together they
        // form the filter loop that getSections below starts.
        vm.hasSections.observe(this, this::observeHasSection);
        vm.error.observe(this, this::observeError);
        vm.sections.observe(this, this::observeSection);

        // The fragment passed here may be null when the ViewModel had none to give.
        vm.getSections(fragment);

        if(binding != null){
            binding.setVm(vm);
            binding.setLifecycleOwner(this);
        }

        // If audio is already playing when the screen opens, the overlay is shown at once instead
        // of waiting for a podcast_overlay_action broadcast.
        checkIfPodcastPlaying();
        clearBadges();
    }

    @Override
    protected void onResume() {
        // Receivers are registered on the first resume, using lazily created instances.
        registerReceiver();
        super.onResume();
    }

    @Override
    protected void onReturnToForeground() {
        super.onReturnToForeground();
        // Coming back from the background reloads the current module's list, the same path the
        // reactions receiver uses.
        reloadContent();
    }

    /**
     * Resets the stored badge count for this module, except for forum, then broadcasts SYNC_BADGE;
     * the broadcast goes out even when no fragment is hosted.
     */
    private void clearBadges() {
        if (fragment != null && !fragment.getModuleId().equals("forum")) {
            BadgeManager.removeCount(fragment.getModuleId(), this);
        }

        Intent intent = new Intent();
        intent.setAction("SYNC_BADGE");
        sendBroadcast(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on requestCode first; unless a branch returns, the resultCode switch below
        // still runs afterwards.
        switch (requestCode) {

            // The cast has no type check, so this relies on the hosted fragment being a
            // PostFragment; any other type would throw ClassCastException here.
            case PostFragment.REQUEST_NEW_POST:
                if (resultCode == Activity.RESULT_OK)
                    ((PostFragment) fragment).loadPosts();
                break;

            // Camera and gallery results reach the profile fragment only when one is hosted; a
            // non-OK result, or a gallery result without data, cancels the photo change.
            case ProfileFragment.CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    if (fragment instanceof ProfileFragment)
                        ((ProfileFragment) fragment).onPictureTaken();
                } else if (fragment instanceof ProfileFragment)
                    ((ProfileFragment) fragment).cancelPhotoChange();
                break;

            case ProfileFragment.GALLERY:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (fragment instanceof ProfileFragment)
                        ((ProfileFragment) fragment).prepareGallery(data);
                } else if (fragment instanceof ProfileFragment)
                    ((ProfileFragment) fragment).cancelPhotoChange();
                break;

            // A result carrying the comes_from_the feed flag goes to the feed fragment as type
            // noticia and returns early; any other result with data is handled as an opened news
            // item.
            case 40:
                if (data == null) return;

                if (data.getBooleanExtra("comes_from_the feed", false)) {
                    feedOpened(data, "noticia");
                    return;
                }
                newsOpened(data);
                break;

            // With the feed flag, any type goes to the feed fragment; otherwise the module_id
            // extra picks the handler for post, noticia, enquete or video, and an unknown type
            // ends the method.
            case 111:
                if (data == null) return;

                String type = data.getStringExtra("module_id");
                if (type == null) return;

                if (data.getBooleanExtra("comes_from_the feed", false)) {
                    feedOpened(data, type);
                    return;
                }

                switch (type) {
                    case "post":
                        postCommented(data);
                        break;
                    case "noticia":
                        newsOpened(data);
                        break;
                    case "enquete":
                        enqueteOpened(data);
                        break;
                    case "video":
                        videoOpened(data);
                        break;
                    default:
                        return;
                }
                break;

            case PostFragment.REQUEST_EDIT_POST:
                if (resultCode == Activity.RESULT_OK)
                    ((PostFragment) fragment).reloadEditedPost(data);
                break;

            // The poll list refreshes from the returned data only when the result is OK and a
            // PollsFragment is hosted.
            case PollVoteActivity.REQUEST:
                if (resultCode == Activity.RESULT_OK)
                    if (fragment instanceof PollsFragment)
                        ((PollsFragment) fragment).refresh(data);
                break;

            case 121:
                if (resultCode == Activity.RESULT_OK) {
                    ForumFragment forum = (ForumFragment) fragment;
                }
        }

        // Second pass keyed on resultCode; the module extra defaults to an empty string, so a
        // missing extra never matches forum.
        switch (resultCode) {
            case 204:
                if (data == null) return;
                String module = data.hasExtra("module") ? data.getStringExtra("module") : "";
                if ("forum".equals(module)) {
                    ForumFragment forum = (ForumFragment) fragment;
                }
                break;
        }
    }

    /**
     * Picks the reload method from the module id. Any exception is logged and swallowed, such as
     * the NullPointerException from a null fragment or a ClassCastException when id and type
     * disagree, so a failed reload leaves the screen as it was.
     */
    private void reloadContent() {

        try{
            switch (fragment.getModuleId()) {
                case "biblioteca":
                    LibraryFragment library = (LibraryFragment) fragment;
                    if (library != null)
                        library.refresh();
                    break;
                case "noticias":
                    NewsFragment news = (NewsFragment) fragment;
                    if (news != null)
                        news.reloadNews();
                    break;
                case "forum":
                    ForumFragment forum = (ForumFragment) fragment;
                    if (forum != null)
                        forum.getTopics();
                    break;
                case "videos":
                    VideosFragment videos = (VideosFragment) fragment;
                    if (videos != null)
                        videos.reloadVideos();
                    break;
                case "enquetes":
                    PollsFragment polls = (PollsFragment) fragment;
                    if (polls != null)
                        polls.reloadPolls();
                    break;
                case "podcasts":
                    PodcastsFragment podcasts = (PodcastsFragment) fragment;
                    if (podcasts != null)
                        podcasts.reloadPodcasts();
                    break;
                case "colaboracao":
                    PostFragment post = (PostFragment) fragment;
                    if(post != null)
                        post.loadPosts();
                    break;
                case "contatos":
                    ContactListFragment contact = (ContactListFragment) fragment;
                    if(contact != null)
                        contact.reloadContacts();
                    break;
                case "fale_conosco":
                    ContactFragment fale = (ContactFragment) fragment;
                    if(fale != null)
                        fale.refreshContacts();
                    break;
                case "calendario":
                    CalendarFragment calendar = (CalendarFragment) fragment;
                    if(calendar != null)
                        calendar.reloadEvents();
                    break;
                case "feed":
                    FeedFragment feed = (FeedFragment) fragment;
                    if(feed != null)
                        feed.refresh();
                    break;

            }
        }catch (Exception e){
            Timber.e(e);
        }
    }

    /**
     * Passes extra_id and qty from the result, each defaulting to 0 when absent; the cast assumes
     * a post module is hosted.
     */
    private void postCommented(Intent data) {
        ((PostFragment) fragment)
                .postCommented(data
                        .getIntExtra("extra_id", 0),
                        data
                                .getIntExtra("qty", 0));
    }

    /**
     * Reached only from observeHasSection, which has already checked that fragment is non-null.
     * Modules other than these four post hasSections false, which observeHasSection ignores, so
     * the loop stops there.
     */
    private void manageFilters(){
        switch (fragment.getModuleId()){
            case "noticias":
            case "videos":
            case "biblioteca":
            case "feed":
                showFilter(fragment.getModuleId());
                break;
            default:
                hideFilter();
                break;
        }

    }

    /**
     * The button stays hidden and unclickable until observeSection receives a non-empty list, and
     * sections are requested only while hasSections holds true.
     */
    private void showFilter(String moduleId){
        ivFilter.setClickable(false);
        ivFilter.setVisibility(View.INVISIBLE);
        if(vm.hasSections.getValue() != null && vm.hasSections.getValue())
            vm.getSectionsById(moduleId);
    }

    private void hideFilter(){
        // postValue delivers false on the main thread later; observeHasSection returns at once on
        // false, so this never re-enters manageFilters.
        vm.hasSections.postValue(false);
    }

    @OnClick(R.id.iv_filter)
    public void onFilterClicked() {
        // Nothing happens until observeSection has built the adapter from a non-empty section
        // list.
        if (filterAdapter == null) return;

        DialogPlus dialog = DialogPlus.newDialog(this)
                .setAdapter(filterAdapter)
                .setHeader(R.layout.header_dialog_section)
                .setContentHolder(new ListHolder())
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setOnItemClickListener((dialog1, item, clickedView, position) -> {
                    // The ViewModel's module id, not the fragment's, chooses the loader, and
                    // position indexes the adapter's list.
                    loadSectionContentByModule(vm.getModuleId(), filterAdapter.get(position));
                    dialog1.dismiss();
                })
                .create();

        dialog.show();
    }

    private void loadSectionContentByModule(String moduleId, Section section){
        // The tint is applied before the null check, so the icon follows the choice even when
        // nothing loads. Example: picking a section with id 5 in biblioteca tints the icon
        // filter_on and shows that section's name as the title, while id 0 restores filter_off and
        // the default title.
        ivFilter.setImageDrawable(ResourceUtils.tint(this, R.drawable.ic_filter, section.sectionId == 0 ? R.color.filter_off : R.color.filter_on));

        if(moduleId == null) return;

        switch (moduleId){
            case "noticias":
                ((NewsFragment) fragment).loadNewsBySection(section);
                break;
            case "videos":
                ((VideosFragment) fragment).loadVideosBySection(section);
                break;
            case "biblioteca":
                if(section.sectionId == 0)
                    tvTitle.setText(R.string.biblioteca);
                else
                    tvTitle.setText(section.name);

                ((LibraryFragment) fragment).loadFilesBySection(section);
                break;
            case "feed":
                ((FeedFragment) fragment).loadFeedBySection(section);
                break;
            default:
                break;
        }
    }

    /**
     * onBackPressed calls this before the back stack pops, replacing the podcasts title that
     * showPodcastPlayer set. An unknown module id shows the mais string.
     */
    public void updateView() {
        switch (fragment.getModuleId()) {
            case "biblioteca":
                tvTitle.setText(R.string.biblioteca);
                break;
            case "noticias":
                tvTitle.setText(R.string.noticias);
                break;
            case "colaboracao":
                tvTitle.setText(R.string.colaboracao);
                break;
            case "enquetes":
                tvTitle.setText(R.string.enquetes);
                break;
            case "videos":
                tvTitle.setText(R.string.videos);
                break;
            case "contatos":
                tvTitle.setText(R.string.contacts);
                break;
            case "forum":
                tvTitle.setText(R.string.forum);
                break;
            case "perfil":
                // perfil is the only case here that also posts its title to the ViewModel.
                String title = getString(R.string.perfil);
                tvTitle.setText(title);
                vm.title.postValue(title);
                break;
            case "podcasts":
                tvTitle.setText(R.string.podcasts);
                break;
            case "calendario":
                tvTitle.setText(R.string.calendar);
                break;
            case "fale_conosco":
                tvTitle.setText(R.string.fale_conosco);
                break;
            default:
                tvTitle.setText(R.string.mais);
                break;
        }
    }

    private void observeHasSection(Boolean hasSection) {
        // false values, including those posted by hideFilter, end here, as does a missing
        // fragment. hasSection must be non-null because it is unboxed.
        if (!hasSection || fragment == null) return;

        manageFilters();
    }

    /**
     * newsOpened, feedOpened, videoOpened and enqueteOpened each cast the fragment and log any
     * failure, so a result meant for another module type is dropped instead of ending the
     * activity.
     */
    private void newsOpened(Intent data) {
        try {
            ((NewsFragment) fragment).newsOpened(data);
        }catch (Exception e){
            Timber.e(e);
        }
    }

    private void feedOpened(Intent data, String type) {
        try {
            ((FeedFragment) fragment).feedOnActivityResult(type, data);
        }catch (Exception e){
            Timber.e(e);
        }
    }

    private void videoOpened(Intent data) {
        try {
            ((VideosFragment) fragment).videoOpened(data);
        }catch (Exception e){
            Timber.e(e);
        }
    }

    private void enqueteOpened(Intent data) {
        try {
            ((PollsFragment) fragment).pollOpened(data);
        }catch (Exception e){
            Timber.e(e);
        }
    }

    /**
     * Duplicates are removed first. An empty list clears any existing adapter and posts
     * hasSections false. A non-empty list reveals the button, builds the adapter or adds the list
     * to the existing one, and resets the icon to the filter_off tint.
     */
    private void observeSection(ArrayList<Section> sections) {
        List<Section> data = ListUtils.removeDuplicates(sections);

        if(data.size() == 0){
            if(filterAdapter != null)
                filterAdapter.clear();
            hideFilter();
        }else{
            ivFilter.setClickable(true);
            ivFilter.setVisibility(View.VISIBLE);

            if(filterAdapter == null)
                filterAdapter = new DialogSectionAdapter(data, fragment.getModuleId(), this);
            else
                filterAdapter.add(data, fragment.getModuleId());
            ivFilter.setImageDrawable(ResourceUtils.tint(this, R.drawable.ic_filter, R.color.filter_off));
        }
    }

    private void registerReceiver() {
        // podcast_overlay_action with extra_play true shows the overlay and attaches its listener;
        // a false or missing extra hides it.
        if (podcastReceiver == null)
            podcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getBooleanExtra("extra_play", false))
                        onStartPlaying();
                    else
                        podcastOverlay.setVisibility(View.GONE);
                }
            };

        // User reactions reload the module only after a comes_from_more broadcast has set
        // canReloadNews to true.
        if (reactionsReceiver == null)
            reactionsReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (canReloadNews)
                        reloadContent();
                }
            };

        if (newsDetailsOpened == null)
            newsDetailsOpened = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Overwrites the flag on each broadcast, so one without the extra resets it to
                    // false.
                    canReloadNews = intent.getBooleanExtra("can_reload_news", false);
                }
            };

        if (receiversRegistered) return;
        receiversRegistered = true;
        registerReceiver(newsDetailsOpened, new IntentFilter("comes_from_more"));
        registerReceiver(reactionsReceiver, new IntentFilter("action_user_reacted"));
        registerReceiver(podcastReceiver, new IntentFilter("podcast_overlay_action"));
    }

    private void checkIfPodcastPlaying() {
        // playWhenReady true counts as playing; with no player the overlay is left as the layout
        // set it.
        if (AudioService.INSTANCE.getPlayer() != null && AudioService.INSTANCE.getPlayer().getPlayWhenReady()) {
            onStartPlaying();
            podcastOverlay.updateOverlay();
        }
    }

    /**
     * Attaches the tap and close listener, refreshes the overlay content, then makes it visible.
     */
    private void onStartPlaying() {
        addPlayerListener();
        podcastOverlay.updateOverlay();
        podcastOverlay.setVisibility(View.VISIBLE);
    }

    private void addPlayerListener() {
        // Tapping the overlay opens the player for that podcast and episode; the close button only
        // hides the overlay.
        podcastOverlay.setOverlayListener(new PodcastOverlay.OverlayListener() {
            @Override
            public void onCLickOverlay(long idPodcast, long idEpisode) {
                showPodcastPlayer(idPodcast, idEpisode);
            }

            @Override
            public void onCLickClose() {
                podcastOverlay.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Puts both ids on this activity's intent and sets the podcasts title, then swaps in a new
     * player fragment on the back stack so back returns to the module fragment. No swap happens
     * when no module fragment is hosted, though the extras and title are still set.
     */
    private void showPodcastPlayer(Long idPodcast, Long idEpisode) {
        getIntent().putExtra("extra_podcast_player", idPodcast);
        getIntent().putExtra("extra_episode_player", idEpisode);

        tvTitle.setText(getString(R.string.podcasts));

        PodcastPlayerFragment playerFragment = new PodcastPlayerFragment();
        if (fragment != null)
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.exit_in, R.anim.exit_out)
                    .replace(R.id.container_fragment, playerFragment, ModuleActivity.class.getSimpleName()).addToBackStack(null).commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_module;
    }

    @Override
    public void onBackPressed() {
        // The title is restored before super pops the back stack, so leaving the player shows the
        // module's title again.
        updateView();

        super.onBackPressed();
        overridePendingTransition(R.anim.exit_in, R.anim.exit_out);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret = true;
        try {
            // The zoom helper sees every event first, and when it consumes one the normal dispatch
            // is skipped; any exception counts the event as consumed.
            ret = zoomHelper.onDispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            ret = true;
        }

        return ret;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the three receivers that registerReceiver created and registered.
        unregisterReceiver(podcastReceiver);
        unregisterReceiver(newsDetailsOpened);
        unregisterReceiver(reactionsReceiver);
        super.onDestroy();
    }

    public void reloadSection() {
        // Requests the sections again through the no-argument overload, without passing the
        // fragment.
        vm.getSections();
    }
}
