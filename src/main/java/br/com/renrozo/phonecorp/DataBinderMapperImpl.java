/*
 * Resolves Android layout resource ids to data-binding objects for this app's layouts, and
 * converts between layout ids, view tag strings and binding variable names. A getDataBinder call
 * first turns the R.layout id into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the root view's tag against the one string expected for that layout, and only then
 * constructs the matching *BindingImpl with the given component and view. getLayoutId works in the
 * other direction, from a tag string to an R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a numeric variable id into its name through InnerBrLookup. All three
 * tables are static, filled once in static initializers and only read afterwards, and
 * collectDependencies adds one further mapper from the library's baseAdapters package to the list
 * the caller receives.
 */
package br.com.renrozo.phonecorp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.renrozo.phonecorp.databinding.ActivityAudioPlayerBindingImpl;
import br.com.renrozo.phonecorp.databinding.ActivityDeepLinkManagerBindingImpl;
import br.com.renrozo.phonecorp.databinding.ActivityEnvironmentBindingImpl;
import br.com.renrozo.phonecorp.databinding.ActivityFileBindingImpl;
import br.com.renrozo.phonecorp.databinding.ActivityLibraryBindingImpl;
import br.com.renrozo.phonecorp.databinding.ActivityLikesBindingImpl;
import br.com.renrozo.phonecorp.databinding.ActivityMainxBindingImpl;
import br.com.renrozo.phonecorp.databinding.ActivityModuleBindingImpl;
import br.com.renrozo.phonecorp.databinding.ActivityNewsDetailsBindingImpl;
import br.com.renrozo.phonecorp.databinding.ActivityPasswordUpdateBindingImpl;
import br.com.renrozo.phonecorp.databinding.ActivityPollResultsBindingImpl;
import br.com.renrozo.phonecorp.databinding.ActivityPollVoteBindingImpl;
import br.com.renrozo.phonecorp.databinding.ActivityPublicProfileBindingImpl;
import br.com.renrozo.phonecorp.databinding.ActivityReactionsBindingImpl;
import br.com.renrozo.phonecorp.databinding.ActivityReportContentBindingImpl;
import br.com.renrozo.phonecorp.databinding.ActivityRequestEmailBindingImpl;
import br.com.renrozo.phonecorp.databinding.ActivitySelectUserBindingImpl;
import br.com.renrozo.phonecorp.databinding.ActivityTopicCreateBindingImpl;
import br.com.renrozo.phonecorp.databinding.ActivityTopicDetailsBindingImpl;
import br.com.renrozo.phonecorp.databinding.ActivityTopicMessageBindingImpl;
import br.com.renrozo.phonecorp.databinding.ActivityTopicMessagesBindingImpl;
import br.com.renrozo.phonecorp.databinding.AdapterCalendarEventBindingImpl;
import br.com.renrozo.phonecorp.databinding.AdapterEnvironmentBindingImpl;
import br.com.renrozo.phonecorp.databinding.AdapterInitialBindingImpl;
import br.com.renrozo.phonecorp.databinding.AdapterPodcastBindingImpl;
import br.com.renrozo.phonecorp.databinding.AdapterPodcastEpisodeBindingImpl;
import br.com.renrozo.phonecorp.databinding.AdapterPublicContactBindingImpl;
import br.com.renrozo.phonecorp.databinding.AdapterReactionBindingImpl;
import br.com.renrozo.phonecorp.databinding.AdapterReactionOptionBindingImpl;
import br.com.renrozo.phonecorp.databinding.AdapterTopReactionsBindingImpl;
import br.com.renrozo.phonecorp.databinding.AdapterTopicDetailsUserBindingImpl;
import br.com.renrozo.phonecorp.databinding.AdapterTopicForumBindingImpl;
import br.com.renrozo.phonecorp.databinding.AdapterTopicMessageBindingImpl;
import br.com.renrozo.phonecorp.databinding.AdapterUserCreateTopicBindingImpl;
import br.com.renrozo.phonecorp.databinding.CustomContentImageViewBindingImpl;
import br.com.renrozo.phonecorp.databinding.CustomPlayerOverlayViewBindingImpl;
import br.com.renrozo.phonecorp.databinding.ExpandableTextViewBindingImpl;
import br.com.renrozo.phonecorp.databinding.FragmentCalendarBindingImpl;
import br.com.renrozo.phonecorp.databinding.FragmentContactBindingImpl;
import br.com.renrozo.phonecorp.databinding.FragmentContactListBindingImpl;
import br.com.renrozo.phonecorp.databinding.FragmentCustomBindingImpl;
import br.com.renrozo.phonecorp.databinding.FragmentEventDetailsBindingImpl;
import br.com.renrozo.phonecorp.databinding.FragmentForumBindingImpl;
import br.com.renrozo.phonecorp.databinding.FragmentPodcastDetailsBindingImpl;
import br.com.renrozo.phonecorp.databinding.FragmentPodcastPlayerBindingImpl;
import br.com.renrozo.phonecorp.databinding.FragmentPodcastsBindingImpl;
import br.com.renrozo.phonecorp.databinding.FragmentProfileBindingImpl;
import br.com.renrozo.phonecorp.databinding.FragmentPublicProfileBindingImpl;
import br.com.renrozo.phonecorp.databinding.FragmentReactionsTabBindingImpl;
import br.com.renrozo.phonecorp.databinding.FragmentVideosxBindingImpl;
import br.com.renrozo.phonecorp.databinding.PanelReactionsBindingImpl;
import br.com.renrozo.phonecorp.databinding.PodcastOverlayBindingImpl;
import br.com.renrozo.phonecorp.databinding.ProfileImageViewBindingImpl;
import br.com.renrozo.phonecorp.databinding.ProfileTextviewBindingImpl;
import br.com.renrozo.phonecorp.databinding.WebRoundImageViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers every DataBinderMapper callback from the shared static tables and keeps no instance
 * state, so all instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers run from 1 to 55 with no gaps and no repeats. None is 0, because
   * INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for an R.layout id it does not hold, and getDataBinder
   * treats 0 as a layout outside this mapper. A new layout needs a fresh positive number here, a
   * put in the static block, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYAUDIOPLAYER = 1;

  private static final int LAYOUT_ACTIVITYDEEPLINKMANAGER = 2;

  private static final int LAYOUT_ACTIVITYENVIRONMENT = 3;

  private static final int LAYOUT_ACTIVITYFILE = 4;

  private static final int LAYOUT_ACTIVITYLIBRARY = 5;

  private static final int LAYOUT_ACTIVITYLIKES = 6;

  private static final int LAYOUT_ACTIVITYMAINX = 7;

  private static final int LAYOUT_ACTIVITYMODULE = 8;

  private static final int LAYOUT_ACTIVITYNEWSDETAILS = 9;

  private static final int LAYOUT_ACTIVITYPASSWORDUPDATE = 10;

  private static final int LAYOUT_ACTIVITYPOLLRESULTS = 11;

  private static final int LAYOUT_ACTIVITYPOLLVOTE = 12;

  private static final int LAYOUT_ACTIVITYPUBLICPROFILE = 13;

  private static final int LAYOUT_ACTIVITYREACTIONS = 14;

  private static final int LAYOUT_ACTIVITYREPORTCONTENT = 15;

  private static final int LAYOUT_ACTIVITYREQUESTEMAIL = 16;

  private static final int LAYOUT_ACTIVITYSELECTUSER = 17;

  private static final int LAYOUT_ACTIVITYTOPICCREATE = 18;

  private static final int LAYOUT_ACTIVITYTOPICDETAILS = 19;

  private static final int LAYOUT_ACTIVITYTOPICMESSAGE = 20;

  private static final int LAYOUT_ACTIVITYTOPICMESSAGES = 21;

  private static final int LAYOUT_ADAPTERCALENDAREVENT = 22;

  private static final int LAYOUT_ADAPTERENVIRONMENT = 23;

  private static final int LAYOUT_ADAPTERINITIAL = 24;

  private static final int LAYOUT_ADAPTERPODCAST = 25;

  private static final int LAYOUT_ADAPTERPODCASTEPISODE = 26;

  private static final int LAYOUT_ADAPTERPUBLICCONTACT = 27;

  private static final int LAYOUT_ADAPTERREACTION = 28;

  private static final int LAYOUT_ADAPTERREACTIONOPTION = 29;

  /**
   * These numbers follow the sorted layout names rather than the declaration order.
   * adapter_top_reactions sorts before adapter_topic_details_user because '_' precedes 'i', so it
   * takes 30 and the three topic constants run from 31 to 33.
   */
  private static final int LAYOUT_ADAPTERTOPICDETAILSUSER = 31;

  private static final int LAYOUT_ADAPTERTOPICFORUM = 32;

  private static final int LAYOUT_ADAPTERTOPICMESSAGE = 33;

  /**
   * Value 30 sits between adapter_reaction_option (29) and adapter_topic_details_user (31), where
   * its layout name falls. The lookup only needs each value to be distinct and positive, so moving
   * this declaration changes nothing.
   */
  private static final int LAYOUT_ADAPTERTOPREACTIONS = 30;

  private static final int LAYOUT_ADAPTERUSERCREATETOPIC = 34;

  private static final int LAYOUT_CUSTOMCONTENTIMAGEVIEW = 35;

  private static final int LAYOUT_CUSTOMPLAYEROVERLAYVIEW = 36;

  private static final int LAYOUT_EXPANDABLETEXTVIEW = 37;

  private static final int LAYOUT_FRAGMENTCALENDAR = 38;

  private static final int LAYOUT_FRAGMENTCONTACT = 39;

  private static final int LAYOUT_FRAGMENTCONTACTLIST = 40;

  private static final int LAYOUT_FRAGMENTCUSTOM = 41;

  private static final int LAYOUT_FRAGMENTEVENTDETAILS = 42;

  private static final int LAYOUT_FRAGMENTFORUM = 43;

  private static final int LAYOUT_FRAGMENTPODCASTDETAILS = 44;

  private static final int LAYOUT_FRAGMENTPODCASTPLAYER = 45;

  private static final int LAYOUT_FRAGMENTPODCASTS = 46;

  private static final int LAYOUT_FRAGMENTPROFILE = 47;

  private static final int LAYOUT_FRAGMENTPUBLICPROFILE = 48;

  private static final int LAYOUT_FRAGMENTREACTIONSTAB = 49;

  private static final int LAYOUT_FRAGMENTVIDEOSX = 50;

  private static final int LAYOUT_PANELREACTIONS = 51;

  private static final int LAYOUT_PODCASTOVERLAY = 52;

  private static final int LAYOUT_PROFILEIMAGEVIEW = 53;

  private static final int LAYOUT_PROFILETEXTVIEW = 54;

  /**
   * This is the highest internal number, and INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup are
   * each created with a capacity of 55 to match that count.
   */
  private static final int LAYOUT_WEBROUNDIMAGEVIEW = 55;

  /**
   * Keyed by the app's R.layout resource id and valued by the internal numbers above. An absent
   * key reads back as 0, which is how both getDataBinder overloads tell layouts outside this
   * mapper from their own.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each R.layout id must appear only once, since a second put with the same key would overwrite
    // the earlier number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.activity_audio_player, LAYOUT_ACTIVITYAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.activity_deep_link_manager, LAYOUT_ACTIVITYDEEPLINKMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.activity_environment, LAYOUT_ACTIVITYENVIRONMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.activity_file, LAYOUT_ACTIVITYFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.activity_library, LAYOUT_ACTIVITYLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.activity_likes, LAYOUT_ACTIVITYLIKES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.activity_mainx, LAYOUT_ACTIVITYMAINX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.activity_module, LAYOUT_ACTIVITYMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.activity_news_details, LAYOUT_ACTIVITYNEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.activity_password_update, LAYOUT_ACTIVITYPASSWORDUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.activity_poll_results, LAYOUT_ACTIVITYPOLLRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.activity_poll_vote, LAYOUT_ACTIVITYPOLLVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.activity_public_profile, LAYOUT_ACTIVITYPUBLICPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.activity_reactions, LAYOUT_ACTIVITYREACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.activity_report_content, LAYOUT_ACTIVITYREPORTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.activity_request_email, LAYOUT_ACTIVITYREQUESTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.activity_select_user, LAYOUT_ACTIVITYSELECTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.activity_topic_create, LAYOUT_ACTIVITYTOPICCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.activity_topic_details, LAYOUT_ACTIVITYTOPICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.activity_topic_message, LAYOUT_ACTIVITYTOPICMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.activity_topic_messages, LAYOUT_ACTIVITYTOPICMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.adapter_calendar_event, LAYOUT_ADAPTERCALENDAREVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.adapter_environment, LAYOUT_ADAPTERENVIRONMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.adapter_initial, LAYOUT_ADAPTERINITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.adapter_podcast, LAYOUT_ADAPTERPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.adapter_podcast_episode, LAYOUT_ADAPTERPODCASTEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.adapter_public_contact, LAYOUT_ADAPTERPUBLICCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.adapter_reaction, LAYOUT_ADAPTERREACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.adapter_reaction_option, LAYOUT_ADAPTERREACTIONOPTION);
    // This put sits in layout-name order rather than constant-declaration order. It pairs
    // adapter_top_reactions with 30, the same value its case in getDataBinder switches on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.adapter_top_reactions, LAYOUT_ADAPTERTOPREACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.adapter_topic_details_user, LAYOUT_ADAPTERTOPICDETAILSUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.adapter_topic_forum, LAYOUT_ADAPTERTOPICFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.adapter_topic_message, LAYOUT_ADAPTERTOPICMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.adapter_user_create_topic, LAYOUT_ADAPTERUSERCREATETOPIC);
    // This layout and web_round_image_view are the two whose expected tags start with
    // "layout-v21/" instead of "layout/". That holds both in the getDataBinder cases and in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.custom_content_image_view, LAYOUT_CUSTOMCONTENTIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.custom_player_overlay_view, LAYOUT_CUSTOMPLAYEROVERLAYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.expandable_text_view, LAYOUT_EXPANDABLETEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.fragment_contact_list, LAYOUT_FRAGMENTCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.fragment_custom, LAYOUT_FRAGMENTCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.fragment_event_details, LAYOUT_FRAGMENTEVENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.fragment_forum, LAYOUT_FRAGMENTFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.fragment_podcast_details, LAYOUT_FRAGMENTPODCASTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.fragment_podcast_player, LAYOUT_FRAGMENTPODCASTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.fragment_podcasts, LAYOUT_FRAGMENTPODCASTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.fragment_public_profile, LAYOUT_FRAGMENTPUBLICPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.fragment_reactions_tab, LAYOUT_FRAGMENTREACTIONSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.fragment_videosx, LAYOUT_FRAGMENTVIDEOSX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.panel_reactions, LAYOUT_PANELREACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.podcast_overlay, LAYOUT_PODCASTOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.profile_image_view, LAYOUT_PROFILEIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.profile_textview, LAYOUT_PROFILETEXTVIEW);
    // Last of the 55 puts, one for each internal number. A layout left out of this block would
    // make getDataBinder return null for it, even if a case for it existed below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.renrozo.phonecorp.R.layout.web_round_image_view, LAYOUT_WEBROUNDIMAGEVIEW);
  }

  /**
   * Builds the binding for a single root view. Example: with layoutId R.layout.activity_file the
   * table yields 4, the root tag "layout/activity_file_0" matches, and an ActivityFileBindingImpl
   * is returned. The same id with any other tag string throws IllegalArgumentException, and an id
   * not in the table returns null without the tag ever being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id to its internal number from 1 to 55, or to 0 when the layout is
    // not registered in the static block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero is the miss value, so only registered layouts go on to the tag check. Every other id
    // falls through to the final return null.
    if(localizedLayoutId > 0) {
      // The root view's tag is compared in each case against one fixed string, such as
      // "layout/fragment_forum_0".
      final Object tag = view.getTag();
      // A registered layout whose root carries no tag is rejected with RuntimeException before any
      // case is tried. As a result, the IllegalArgumentException messages below never report a
      // null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each number from 1 to 55 has its own case, and each case either returns or throws. No
      // registered layout can therefore reach the return null after the switch.
      switch(localizedLayoutId) {
        // Each case calls equals on the string constant. A tag that is not a String, or a String
        // differing in any character, lands on the throw.
        case  LAYOUT_ACTIVITYAUDIOPLAYER: {
          if ("layout/activity_audio_player_0".equals(tag)) {
            return new ActivityAudioPlayerBindingImpl(component, view);
          }
          // The message includes the tag actually received, so a mismatch can be traced from the
          // exception text alone.
          throw new IllegalArgumentException("The tag for activity_audio_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEEPLINKMANAGER: {
          if ("layout/activity_deep_link_manager_0".equals(tag)) {
            return new ActivityDeepLinkManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deep_link_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENVIRONMENT: {
          if ("layout/activity_environment_0".equals(tag)) {
            return new ActivityEnvironmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_environment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILE: {
          if ("layout/activity_file_0".equals(tag)) {
            return new ActivityFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIBRARY: {
          if ("layout/activity_library_0".equals(tag)) {
            return new ActivityLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_library is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIKES: {
          if ("layout/activity_likes_0".equals(tag)) {
            return new ActivityLikesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_likes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINX: {
          if ("layout/activity_mainx_0".equals(tag)) {
            return new ActivityMainxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mainx is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODULE: {
          if ("layout/activity_module_0".equals(tag)) {
            return new ActivityModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_module is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSDETAILS: {
          if ("layout/activity_news_details_0".equals(tag)) {
            return new ActivityNewsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDUPDATE: {
          if ("layout/activity_password_update_0".equals(tag)) {
            return new ActivityPasswordUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLLRESULTS: {
          if ("layout/activity_poll_results_0".equals(tag)) {
            return new ActivityPollResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poll_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLLVOTE: {
          if ("layout/activity_poll_vote_0".equals(tag)) {
            return new ActivityPollVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poll_vote is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLICPROFILE: {
          if ("layout/activity_public_profile_0".equals(tag)) {
            return new ActivityPublicProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_public_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREACTIONS: {
          if ("layout/activity_reactions_0".equals(tag)) {
            return new ActivityReactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reactions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTCONTENT: {
          if ("layout/activity_report_content_0".equals(tag)) {
            return new ActivityReportContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUESTEMAIL: {
          if ("layout/activity_request_email_0".equals(tag)) {
            return new ActivityRequestEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_request_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTUSER: {
          if ("layout/activity_select_user_0".equals(tag)) {
            return new ActivitySelectUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICCREATE: {
          if ("layout/activity_topic_create_0".equals(tag)) {
            return new ActivityTopicCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICDETAILS: {
          if ("layout/activity_topic_details_0".equals(tag)) {
            return new ActivityTopicDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICMESSAGE: {
          if ("layout/activity_topic_message_0".equals(tag)) {
            return new ActivityTopicMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICMESSAGES: {
          if ("layout/activity_topic_messages_0".equals(tag)) {
            return new ActivityTopicMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_messages is invalid. Received: " + tag);
        }
        // The adapter_ layouts, numbers 22 to 34, start here and follow the same equals-or-throw
        // pattern. A mismatched tag never falls into a neighbouring case, because each block ends
        // in a throw.
        case  LAYOUT_ADAPTERCALENDAREVENT: {
          if ("layout/adapter_calendar_event_0".equals(tag)) {
            return new AdapterCalendarEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_calendar_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERENVIRONMENT: {
          if ("layout/adapter_environment_0".equals(tag)) {
            return new AdapterEnvironmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_environment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERINITIAL: {
          if ("layout/adapter_initial_0".equals(tag)) {
            return new AdapterInitialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_initial is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPODCAST: {
          if ("layout/adapter_podcast_0".equals(tag)) {
            return new AdapterPodcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_podcast is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPODCASTEPISODE: {
          if ("layout/adapter_podcast_episode_0".equals(tag)) {
            return new AdapterPodcastEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_podcast_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPUBLICCONTACT: {
          if ("layout/adapter_public_contact_0".equals(tag)) {
            return new AdapterPublicContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_public_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERREACTION: {
          if ("layout/adapter_reaction_0".equals(tag)) {
            return new AdapterReactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_reaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERREACTIONOPTION: {
          if ("layout/adapter_reaction_option_0".equals(tag)) {
            return new AdapterReactionOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_reaction_option is invalid. Received: " + tag);
        }
        // Reached through internal number 30. The cases are ordered by constant name, but the
        // switch dispatches on values only, so placing this case after 29 has no effect on which
        // case runs.
        case  LAYOUT_ADAPTERTOPREACTIONS: {
          if ("layout/adapter_top_reactions_0".equals(tag)) {
            return new AdapterTopReactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_top_reactions is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTOPICDETAILSUSER: {
          if ("layout/adapter_topic_details_user_0".equals(tag)) {
            return new AdapterTopicDetailsUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_topic_details_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTOPICFORUM: {
          if ("layout/adapter_topic_forum_0".equals(tag)) {
            return new AdapterTopicForumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_topic_forum is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTOPICMESSAGE: {
          if ("layout/adapter_topic_message_0".equals(tag)) {
            return new AdapterTopicMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_topic_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERUSERCREATETOPIC: {
          if ("layout/adapter_user_create_topic_0".equals(tag)) {
            return new AdapterUserCreateTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_user_create_topic is invalid. Received: " + tag);
        }
        // The expected tag here is "layout-v21/custom_content_image_view_0". A root tagged
        // "layout/custom_content_image_view_0" is therefore rejected, even though the rest of the
        // name matches.
        case  LAYOUT_CUSTOMCONTENTIMAGEVIEW: {
          if ("layout-v21/custom_content_image_view_0".equals(tag)) {
            return new CustomContentImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_content_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMPLAYEROVERLAYVIEW: {
          if ("layout/custom_player_overlay_view_0".equals(tag)) {
            return new CustomPlayerOverlayViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_player_overlay_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPANDABLETEXTVIEW: {
          if ("layout/expandable_text_view_0".equals(tag)) {
            return new ExpandableTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expandable_text_view is invalid. Received: " + tag);
        }
        // The fragment_ layouts use numbers 38 to 50. Each one needs both its put in the static
        // block and its tag entry in InnerLayoutIdLookup for getDataBinder and getLayoutId to
        // agree.
        case  LAYOUT_FRAGMENTCALENDAR: {
          if ("layout/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACT: {
          if ("layout/fragment_contact_0".equals(tag)) {
            return new FragmentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTLIST: {
          if ("layout/fragment_contact_list_0".equals(tag)) {
            return new FragmentContactListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOM: {
          if ("layout/fragment_custom_0".equals(tag)) {
            return new FragmentCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTDETAILS: {
          if ("layout/fragment_event_details_0".equals(tag)) {
            return new FragmentEventDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORUM: {
          if ("layout/fragment_forum_0".equals(tag)) {
            return new FragmentForumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forum is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPODCASTDETAILS: {
          if ("layout/fragment_podcast_details_0".equals(tag)) {
            return new FragmentPodcastDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_podcast_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPODCASTPLAYER: {
          if ("layout/fragment_podcast_player_0".equals(tag)) {
            return new FragmentPodcastPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_podcast_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPODCASTS: {
          if ("layout/fragment_podcasts_0".equals(tag)) {
            return new FragmentPodcastsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_podcasts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUBLICPROFILE: {
          if ("layout/fragment_public_profile_0".equals(tag)) {
            return new FragmentPublicProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_public_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREACTIONSTAB: {
          if ("layout/fragment_reactions_tab_0".equals(tag)) {
            return new FragmentReactionsTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reactions_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOSX: {
          if ("layout/fragment_videosx_0".equals(tag)) {
            return new FragmentVideosxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_videosx is invalid. Received: " + tag);
        }
        // Numbers 51 to 54 use the plain "layout/" prefix, like all the other layouts except 35
        // and 55.
        case  LAYOUT_PANELREACTIONS: {
          if ("layout/panel_reactions_0".equals(tag)) {
            return new PanelReactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panel_reactions is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCASTOVERLAY: {
          if ("layout/podcast_overlay_0".equals(tag)) {
            return new PodcastOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for podcast_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEIMAGEVIEW: {
          if ("layout/profile_image_view_0".equals(tag)) {
            return new ProfileImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILETEXTVIEW: {
          if ("layout/profile_textview_0".equals(tag)) {
            return new ProfileTextviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_textview is invalid. Received: " + tag);
        }
        // This is the last registered layout, number 55. Like custom_content_image_view, it
        // requires the "layout-v21/" form of the tag.
        case  LAYOUT_WEBROUNDIMAGEVIEW: {
          if ("layout-v21/web_round_image_view_0".equals(tag)) {
            return new WebRoundImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_round_image_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // returns or throws. Callers get null rather than an exception for layouts this mapper does
    // not know.
    return null;
  }

  /**
   * Overload taking an array of root views, in which only views[0] is consulted for the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so reading views[0] below cannot go
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: it yields 0 for a layout that is not
    // registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and later entries in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a registered layout whose first view has no tag throws
        // RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
      // The switch holds no cases. For every registered layout with a tagged first view, control
      // passes straight to the return null below.
      switch(localizedLayoutId) {
      }
    }
    // Null is returned for every input that does not throw: an empty array, a foreign layout and,
    // given the empty switch, a registered one too.
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: it takes a tag string and returns the R.layout id.
   * Example: "layout/podcast_overlay_0" yields R.layout.podcast_overlay, and passing that id back
   * to getDataBinder selects internal number 52.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, and 0 is also what this method reports for any tag it does not
    // know.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup here triggers its static initializer. The 55-entry map
    // is therefore built only when a tag is first resolved, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The unboxing is guarded. A missing tag, such as "layout/unknown_0" or the right name with
    // the wrong folder prefix, gives null from the map and 0 from the method rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the number up in InnerBrLookup; for example, 9 gives "foruViewModel" and 21 gives "vm".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold. Any id outside 0 to 21, such as 22
    // or -1, therefore comes back as null rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a fresh list holding exactly one mapper, a new instance of the baseAdapters
   * DataBinderMapperImpl.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because this class has the same simple name,
    // DataBinderMapperImpl, as the class being instantiated.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table that only convertBrIdToString uses. Because it is a nested static
   * class, its table is built on first access rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the 22 entries below, keys 0 through 21 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Key 0 maps to "_all", and the remaining names follow in alphabetical order from key 1
      // upward.
      sKeys.put(0, "_all");
      sKeys.put(1, "answerSelected");
      sKeys.put(2, "audioPlayerViewModel");
      sKeys.put(3, "contact");
      sKeys.put(4, "contactListViewModel");
      sKeys.put(5, "deepLinkViewModel");
      sKeys.put(6, "env");
      sKeys.put(7, "episode");
      sKeys.put(8, "event");
      sKeys.put(9, "foruViewModel");
      sKeys.put(10, "initial");
      sKeys.put(11, "podcast");
      sKeys.put(12, "profileText");
      sKeys.put(13, "publicProfileViewModel");
      sKeys.put(14, "reaction");
      sKeys.put(15, "topic");
      sKeys.put(16, "topicMessage");
      sKeys.put(17, "unreadReplies");
      sKeys.put(18, "user");
      sKeys.put(19, "view");
      sKeys.put(20, "viewModel");
      // This is the highest key. A later put reusing any existing key would replace that key's
      // name, so each number in this block must stay unique.
      sKeys.put(21, "vm");
    }
  }

  /**
   * Holds the tag-to-layout map that only getLayoutId reads. Its keys are the same strings the
   * getDataBinder cases compare against, so the two must be changed together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings and values are R.layout ids, the reverse direction of
     * INTERNAL_LAYOUT_ID_LOOKUP, which is keyed by layout id. It is created with a capacity of 55,
     * one slot per registered layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Each key has the form folder/name_0, where the folder is "layout" for all but two entries.
      // A lookup must use the exact string, including the "_0" suffix.
      sKeys.put("layout/activity_audio_player_0", br.com.renrozo.phonecorp.R.layout.activity_audio_player);
      sKeys.put("layout/activity_deep_link_manager_0", br.com.renrozo.phonecorp.R.layout.activity_deep_link_manager);
      sKeys.put("layout/activity_environment_0", br.com.renrozo.phonecorp.R.layout.activity_environment);
      sKeys.put("layout/activity_file_0", br.com.renrozo.phonecorp.R.layout.activity_file);
      sKeys.put("layout/activity_library_0", br.com.renrozo.phonecorp.R.layout.activity_library);
      sKeys.put("layout/activity_likes_0", br.com.renrozo.phonecorp.R.layout.activity_likes);
      sKeys.put("layout/activity_mainx_0", br.com.renrozo.phonecorp.R.layout.activity_mainx);
      sKeys.put("layout/activity_module_0", br.com.renrozo.phonecorp.R.layout.activity_module);
      sKeys.put("layout/activity_news_details_0", br.com.renrozo.phonecorp.R.layout.activity_news_details);
      sKeys.put("layout/activity_password_update_0", br.com.renrozo.phonecorp.R.layout.activity_password_update);
      sKeys.put("layout/activity_poll_results_0", br.com.renrozo.phonecorp.R.layout.activity_poll_results);
      sKeys.put("layout/activity_poll_vote_0", br.com.renrozo.phonecorp.R.layout.activity_poll_vote);
      sKeys.put("layout/activity_public_profile_0", br.com.renrozo.phonecorp.R.layout.activity_public_profile);
      sKeys.put("layout/activity_reactions_0", br.com.renrozo.phonecorp.R.layout.activity_reactions);
      sKeys.put("layout/activity_report_content_0", br.com.renrozo.phonecorp.R.layout.activity_report_content);
      sKeys.put("layout/activity_request_email_0", br.com.renrozo.phonecorp.R.layout.activity_request_email);
      sKeys.put("layout/activity_select_user_0", br.com.renrozo.phonecorp.R.layout.activity_select_user);
      sKeys.put("layout/activity_topic_create_0", br.com.renrozo.phonecorp.R.layout.activity_topic_create);
      sKeys.put("layout/activity_topic_details_0", br.com.renrozo.phonecorp.R.layout.activity_topic_details);
      sKeys.put("layout/activity_topic_message_0", br.com.renrozo.phonecorp.R.layout.activity_topic_message);
      sKeys.put("layout/activity_topic_messages_0", br.com.renrozo.phonecorp.R.layout.activity_topic_messages);
      sKeys.put("layout/adapter_calendar_event_0", br.com.renrozo.phonecorp.R.layout.adapter_calendar_event);
      sKeys.put("layout/adapter_environment_0", br.com.renrozo.phonecorp.R.layout.adapter_environment);
      sKeys.put("layout/adapter_initial_0", br.com.renrozo.phonecorp.R.layout.adapter_initial);
      sKeys.put("layout/adapter_podcast_0", br.com.renrozo.phonecorp.R.layout.adapter_podcast);
      sKeys.put("layout/adapter_podcast_episode_0", br.com.renrozo.phonecorp.R.layout.adapter_podcast_episode);
      sKeys.put("layout/adapter_public_contact_0", br.com.renrozo.phonecorp.R.layout.adapter_public_contact);
      sKeys.put("layout/adapter_reaction_0", br.com.renrozo.phonecorp.R.layout.adapter_reaction);
      sKeys.put("layout/adapter_reaction_option_0", br.com.renrozo.phonecorp.R.layout.adapter_reaction_option);
      sKeys.put("layout/adapter_top_reactions_0", br.com.renrozo.phonecorp.R.layout.adapter_top_reactions);
      sKeys.put("layout/adapter_topic_details_user_0", br.com.renrozo.phonecorp.R.layout.adapter_topic_details_user);
      sKeys.put("layout/adapter_topic_forum_0", br.com.renrozo.phonecorp.R.layout.adapter_topic_forum);
      sKeys.put("layout/adapter_topic_message_0", br.com.renrozo.phonecorp.R.layout.adapter_topic_message);
      sKeys.put("layout/adapter_user_create_topic_0", br.com.renrozo.phonecorp.R.layout.adapter_user_create_topic);
      // This is one of the two "layout-v21/" keys.
      // getLayoutId("layout/custom_content_image_view_0") finds nothing here and returns 0.
      sKeys.put("layout-v21/custom_content_image_view_0", br.com.renrozo.phonecorp.R.layout.custom_content_image_view);
      sKeys.put("layout/custom_player_overlay_view_0", br.com.renrozo.phonecorp.R.layout.custom_player_overlay_view);
      sKeys.put("layout/expandable_text_view_0", br.com.renrozo.phonecorp.R.layout.expandable_text_view);
      sKeys.put("layout/fragment_calendar_0", br.com.renrozo.phonecorp.R.layout.fragment_calendar);
      sKeys.put("layout/fragment_contact_0", br.com.renrozo.phonecorp.R.layout.fragment_contact);
      sKeys.put("layout/fragment_contact_list_0", br.com.renrozo.phonecorp.R.layout.fragment_contact_list);
      sKeys.put("layout/fragment_custom_0", br.com.renrozo.phonecorp.R.layout.fragment_custom);
      sKeys.put("layout/fragment_event_details_0", br.com.renrozo.phonecorp.R.layout.fragment_event_details);
      sKeys.put("layout/fragment_forum_0", br.com.renrozo.phonecorp.R.layout.fragment_forum);
      sKeys.put("layout/fragment_podcast_details_0", br.com.renrozo.phonecorp.R.layout.fragment_podcast_details);
      sKeys.put("layout/fragment_podcast_player_0", br.com.renrozo.phonecorp.R.layout.fragment_podcast_player);
      sKeys.put("layout/fragment_podcasts_0", br.com.renrozo.phonecorp.R.layout.fragment_podcasts);
      sKeys.put("layout/fragment_profile_0", br.com.renrozo.phonecorp.R.layout.fragment_profile);
      sKeys.put("layout/fragment_public_profile_0", br.com.renrozo.phonecorp.R.layout.fragment_public_profile);
      sKeys.put("layout/fragment_reactions_tab_0", br.com.renrozo.phonecorp.R.layout.fragment_reactions_tab);
      sKeys.put("layout/fragment_videosx_0", br.com.renrozo.phonecorp.R.layout.fragment_videosx);
      sKeys.put("layout/panel_reactions_0", br.com.renrozo.phonecorp.R.layout.panel_reactions);
      sKeys.put("layout/podcast_overlay_0", br.com.renrozo.phonecorp.R.layout.podcast_overlay);
      sKeys.put("layout/profile_image_view_0", br.com.renrozo.phonecorp.R.layout.profile_image_view);
      sKeys.put("layout/profile_textview_0", br.com.renrozo.phonecorp.R.layout.profile_textview);
      // Last of the 55 entries, and the other "layout-v21/" key. It mirrors the tag checked in the
      // web_round_image_view case of getDataBinder, so getLayoutId and getDataBinder agree on this
      // layout.
      sKeys.put("layout-v21/web_round_image_view_0", br.com.renrozo.phonecorp.R.layout.web_round_image_view);
    }
  }
}
