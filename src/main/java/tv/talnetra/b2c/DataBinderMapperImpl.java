/*
 * Turns an Android layout resource id plus the tag on a view inflated from that layout into a new
 * data binding object of the class paired with that layout. getDataBinder maps the resource id to
 * a local number from 1 to 62 through INTERNAL_LAYOUT_ID_LOOKUP, then a switch on that number
 * compares the view's tag string and constructs the binding, so a binding is built only when the
 * id and the tag both agree. getLayoutId works the other way, from a tag string to a resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString names binding variable ids through
 * InnerBrLookup. All tables are static and are filled once in static initializers, so instances
 * carry no state of their own.
 */
package tv.talnetra.b2c;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.databinding.AdListScreenBinding;
import tv.talnetra.b2c.databinding.AdTabContentBinding;
import tv.talnetra.b2c.databinding.ArticleBinding;
import tv.talnetra.b2c.databinding.ArticleItemBindingImpl;
import tv.talnetra.b2c.databinding.AppBarFrameBinding;
import tv.talnetra.b2c.databinding.BannerBinding;
import tv.talnetra.b2c.databinding.CardBinding;
import tv.talnetra.b2c.databinding.ChangeEmailBindingImpl;
import tv.talnetra.b2c.databinding.ChangePasswordBindingImpl;
import tv.talnetra.b2c.databinding.CollectionNameBinding;
import tv.talnetra.b2c.databinding.ContactBinding;
import tv.talnetra.b2c.databinding.DrawerTabBinding;
import tv.talnetra.b2c.databinding.EmptyProgramsScreenBinding;
import tv.talnetra.b2c.databinding.EpisodeBindingImpl;
import tv.talnetra.b2c.databinding.FavoritedEpisodeBindingImpl;
import tv.talnetra.b2c.databinding.FavoritesCollectionBindingImpl;
import tv.talnetra.b2c.databinding.IntroSlideBinding;
import tv.talnetra.b2c.databinding.InternetListBinding;
import tv.talnetra.b2c.databinding.ItemCardBindingImpl;
import tv.talnetra.b2c.databinding.ItemListBinding;
import tv.talnetra.b2c.databinding.FavoritedEpisodeListBinding;
import tv.talnetra.b2c.databinding.ProgramEpisodesBinding;
import tv.talnetra.b2c.databinding.ItemListEmptyBinding;
import tv.talnetra.b2c.databinding.LessonIntroBinding;
import tv.talnetra.b2c.databinding.LoginBindingImpl;
import tv.talnetra.b2c.databinding.CompetitionContainerBinding;
import tv.talnetra.b2c.databinding.NewEpisodeBindingImpl;
import tv.talnetra.b2c.databinding.NoInternetBindingImpl;
import tv.talnetra.b2c.databinding.OnboardingBinding;
import tv.talnetra.b2c.databinding.PlayerBinding;
import tv.talnetra.b2c.databinding.PreviewBinding;
import tv.talnetra.b2c.databinding.PreviewDetailsBindingImpl;
import tv.talnetra.b2c.databinding.PreviewItemBindingImpl;
import tv.talnetra.b2c.databinding.CompetitionUnsubscribedBinding;
import tv.talnetra.b2c.databinding.PricingBinding;
import tv.talnetra.b2c.databinding.PricingTableScrollBinding;
import tv.talnetra.b2c.databinding.ProgramBindingImpl;
import tv.talnetra.b2c.databinding.ProgramLayoutBindingImpl;
import tv.talnetra.b2c.databinding.ProgramListRefreshBinding;
import tv.talnetra.b2c.databinding.ProgressCoordinatorBinding;
import tv.talnetra.b2c.databinding.PromoBinding;
import tv.talnetra.b2c.databinding.QaAnswerBinding;
import tv.talnetra.b2c.databinding.QuestionBindingImpl;
import tv.talnetra.b2c.databinding.QuestionFormBinding;
import tv.talnetra.b2c.databinding.QuestionsBinding;
import tv.talnetra.b2c.databinding.RefreshListBinding;
import tv.talnetra.b2c.databinding.RefreshNewsListBinding;
import tv.talnetra.b2c.databinding.RestorePasswordBinding;
import tv.talnetra.b2c.databinding.CompetitionRestoreBinding;
import tv.talnetra.b2c.databinding.ResetPasswordBindingImpl;
import tv.talnetra.b2c.databinding.SavedEpisodeBindingImpl;
import tv.talnetra.b2c.databinding.ScheduleBinding;
import tv.talnetra.b2c.databinding.ScheduleProgramBindingImpl;
import tv.talnetra.b2c.databinding.SettingsBindingImpl;
import tv.talnetra.b2c.databinding.SignUpBinding;
import tv.talnetra.b2c.databinding.CompetitionRegisterBinding;
import tv.talnetra.b2c.databinding.StatisticsBinding;
import tv.talnetra.b2c.databinding.SubscriptionInfoBinding;
import tv.talnetra.b2c.databinding.SubscriptionItemBindingImpl;
import tv.talnetra.b2c.databinding.TabbedMainBinding;
import tv.talnetra.b2c.databinding.TabbedPagerBinding;
import tv.talnetra.b2c.databinding.UpdateBinding;
import tv.talnetra.b2c.databinding.ViewPagerScreenBinding;

/**
 * Adding a layout takes four coordinated edits: a LAYOUT_ constant, a put in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag key in
 * InnerLayoutIdLookup. Leaving out the put makes getDataBinder return null for that layout, and
 * leaving out the tag key makes getLayoutId return 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers, dense and unique from 1 to 62, grouped as activity, fragment and item
   * layouts in alphabetical order. No constant is 0, and that keeps 0 free to mean "not a layout
   * of this mapper", because SparseIntArray.get reports a missing key as 0.
   */
  private static final int LAYOUT_ACTIVITYARTICLE = 1;
  private static final int LAYOUT_ACTIVITYCHANGEEMAIL = 2;
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 3;
  private static final int LAYOUT_ACTIVITYCOMMONITEMCONTAINER = 4;
  private static final int LAYOUT_ACTIVITYCOMPETITIONCONTAINER = 5;
  private static final int LAYOUT_ACTIVITYCREATECOLLECTION = 6;
  private static final int LAYOUT_ACTIVITYINTRO = 7;
  private static final int LAYOUT_ACTIVITYMAIN = 8;
  private static final int LAYOUT_ACTIVITYPLAYER2 = 9;
  private static final int LAYOUT_ACTIVITYPRELOAD = 10;
  private static final int LAYOUT_ACTIVITYPROGRAMEPISODES = 11;
  private static final int LAYOUT_ACTIVITYQAANSWER = 12;
  private static final int LAYOUT_ACTIVITYQAASKQUESTION = 13;
  private static final int LAYOUT_ACTIVITYRESTOREPASSWORD = 14;
  private static final int LAYOUT_ACTIVITYSAVEDEPISODES = 15;
  private static final int LAYOUT_ACTIVITYSIGNUP = 16;
  private static final int LAYOUT_ACTIVITYTABITEMCONTAINER = 17;
  /**
   * Fragment layouts take the numbers 18 to 47.
   */
  private static final int LAYOUT_FRAGMENTABOUT = 18;
  private static final int LAYOUT_FRAGMENTCOMPETITIONCONDITIONS = 19;
  private static final int LAYOUT_FRAGMENTCOMPETITIONINFO = 20;
  private static final int LAYOUT_FRAGMENTCOMPETITIONOVERNOVIDEO = 21;
  private static final int LAYOUT_FRAGMENTCOMPETITIONOVERVIDEO = 22;
  private static final int LAYOUT_FRAGMENTCOMPETITIONQUESTIONS = 23;
  private static final int LAYOUT_FRAGMENTCOMPETITIONREGISTER = 24;
  private static final int LAYOUT_FRAGMENTCOMPETITIONRESTORE = 25;
  private static final int LAYOUT_FRAGMENTCOMPETITIONSTATISTICS = 26;
  private static final int LAYOUT_FRAGMENTCOMPETITIONUNSUBSCRIBED = 27;
  private static final int LAYOUT_FRAGMENTCOMPETITIONUPDATE = 28;
  private static final int LAYOUT_FRAGMENTDAYOFWEEK = 29;
  private static final int LAYOUT_FRAGMENTFAVORITEDEPISODELIST = 30;
  private static final int LAYOUT_FRAGMENTFAVORITESCOLLECTIONLIST = 31;
  private static final int LAYOUT_FRAGMENTFAVORITESTABCONTAINER = 32;
  private static final int LAYOUT_FRAGMENTINTRO = 33;
  private static final int LAYOUT_FRAGMENTNEWEPISODESLIST = 34;
  private static final int LAYOUT_FRAGMENTNEWS = 35;
  private static final int LAYOUT_FRAGMENTPREVIEW = 36;
  private static final int LAYOUT_FRAGMENTPREVIEWLIST = 37;
  private static final int LAYOUT_FRAGMENTPRICING = 38;
  private static final int LAYOUT_FRAGMENTPROFILE = 39;
  private static final int LAYOUT_FRAGMENTPROGRAMEPISODES = 40;
  private static final int LAYOUT_FRAGMENTPROGRAMLIST = 41;
  private static final int LAYOUT_FRAGMENTQAPRICING = 42;
  private static final int LAYOUT_FRAGMENTSAVEDPROGRAMLIST = 43;
  private static final int LAYOUT_FRAGMENTSCHEDULE = 44;
  private static final int LAYOUT_FRAGMENTSETTINGS = 45;
  private static final int LAYOUT_FRAGMENTSIGNIN = 46;
  private static final int LAYOUT_FRAGMENTSIGNINUA = 47;
  /**
   * Item layouts take the numbers 48 to 62. The last value equals the number of entries in each
   * table built below.
   */
  private static final int LAYOUT_ITEMARTICLE = 48;
  private static final int LAYOUT_ITEMBILLING = 49;
  private static final int LAYOUT_ITEMCOMPETITION = 50;
  private static final int LAYOUT_ITEMEPISODE = 51;
  private static final int LAYOUT_ITEMFAVORITEDEPISODE = 52;
  private static final int LAYOUT_ITEMFAVORITESCOLLECTION = 53;
  private static final int LAYOUT_ITEMNEWEPISODE = 54;
  private static final int LAYOUT_ITEMNOINTERNET = 55;
  private static final int LAYOUT_ITEMPREVIEW = 56;
  private static final int LAYOUT_ITEMPREVIEWDETAILS = 57;
  private static final int LAYOUT_ITEMPROGRAM = 58;
  private static final int LAYOUT_ITEMPROGRAMLAYOUT = 59;
  private static final int LAYOUT_ITEMQUESTION = 60;
  private static final int LAYOUT_ITEMSAVEDEPISODE = 61;
  private static final int LAYOUT_ITEMSCHEDULEPROGRAM = 62;

  /**
   * Maps an R.layout resource id to its LAYOUT_ number. It is sized for the 62 puts in the static
   * block and is read by both getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // The second argument is a literal, not the LAYOUT_ constant. Renumbering a constant without
    // changing its literal here sends that layout to the wrong case or to none. Keys come from
    // tv.talnetra.b2c.auth.R, the same R class used in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_email, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_item_container, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_competition_container, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_collection, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, 7);
    // activity_main has one entry here even though two tag variants exist for it. Both variants
    // share this one resource id, so the switch has to tell them apart by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player2, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preload, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_program_episodes, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qa_answer, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qa_ask_question, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restore_password, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_saved_episodes, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tab_item_container, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_competition_conditions, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_competition_info, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_competition_over_no_video, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_competition_over_video, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_competition_questions, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_competition_register, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_competition_restore, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_competition_statistics, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_competition_unsubscribed, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_competition_update, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_day_of_week, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorited_episode_list, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites_collection_list, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites_tab_container, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_episodes_list, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_list, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pricing, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_episodes, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_list, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qa_pricing, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved_program_list, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in_ua, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_billing, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_competition, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_episode, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorited_episode, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorites_collection, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_episode, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_internet, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preview, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preview_details, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_program, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_program_layout, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saved_episode, 61);
    // Last of 62 entries, one for each LAYOUT_ constant and each case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule_program, 62);
  }

  /**
   * Takes the root view of an inflated layout and returns a new binding over that view and the
   * given component. It returns null when the layout id is not one of this mapper's, and it throws
   * when the layout is known but the tag is missing or unexpected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id with no entry, for example one from another module, this gives 0, and the
    // method skips to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the lookup succeeds, so a tagless view whose layout id is
      // foreign to this mapper returns null instead of throwing.
      final Object tag = view.getTag();
      // A null tag fails here with RuntimeException, before any case runs. Code that catches only
      // IllegalArgumentException for bad tags will not catch this one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below either returns a binding for an exact tag match or throws, so no case
      // falls through to the next. activity_main is the only case that accepts two tags.
      switch(localizedLayoutId) {
        // Worked path: a view inflated from activity_article arrives with
        // R.layout.activity_article, the lookup yields 1, and this case runs. Only the exact tag
        // string layout/activity_article_0 produces ArticleBinding.
        case  LAYOUT_ACTIVITYARTICLE: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, just compares false. It then reaches the throw below without any
          // ClassCastException.
          if ("layout/activity_article_0".equals(tag)) {
            return new ArticleBinding(component, view);
          }
          // The received tag is concatenated into the message through its toString. A tag
          // belonging to another layout, such as layout/activity_intro_0, ends here and is never
          // used to build that other layout's binding.
          throw new IllegalArgumentException("The tag for activity_article is invalid. Received: " + tag);
        }
        // activity_change_email and activity_change_password are the only activity layouts here
        // whose binding classes carry the Impl suffix. All results are typed only as
        // ViewDataBinding, so callers must cast to the concrete class.
        case  LAYOUT_ACTIVITYCHANGEEMAIL: {
          if ("layout/activity_change_email_0".equals(tag)) {
            return new ChangeEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        // Class names often do not follow layout names, as here, where
        // activity_common_item_container yields AppBarFrameBinding. This switch is the one place
        // that pairs them, so trace a binding from its layout through this code rather than
        // guessing from the class name.
        case  LAYOUT_ACTIVITYCOMMONITEMCONTAINER: {
          if ("layout/activity_common_item_container_0".equals(tag)) {
            return new AppBarFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_item_container is invalid. Received: " + tag);
        }
        // Most of the fragment_competition_ cases below construct classes without "Competition" in
        // their names, for example PromoBinding, BannerBinding and CardBinding. Search by layout
        // tag when following a competition screen.
        case  LAYOUT_ACTIVITYCOMPETITIONCONTAINER: {
          if ("layout/activity_competition_container_0".equals(tag)) {
            return new CompetitionContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_competition_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECOLLECTION: {
          if ("layout/activity_create_collection_0".equals(tag)) {
            return new CollectionNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_collection is invalid. Received: " + tag);
        }
        // activity_intro yields OnboardingBinding, while fragment_intro further down yields
        // IntroSlideBinding. These are two separate layouts with two separate classes.
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new OnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        // activity_main accepts two tags, one for each resource qualifier folder. The
        // layout-sw600dp-land tag is tested first and gives DrawerTabBinding, and the plain layout
        // tag gives AdTabContentBinding.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout-sw600dp-land/activity_main_0".equals(tag)) {
            return new DrawerTabBinding(component, view);
          }
          // Example: with the wide-landscape variant the root tag is
          // layout-sw600dp-land/activity_main_0, so this test is never reached and the result is
          // DrawerTabBinding. A caller for activity_main therefore has to expect either class.
          if ("layout/activity_main_0".equals(tag)) {
            return new AdTabContentBinding(component, view);
          }
          // Both variants share one resource id, so a tag from any other qualifier folder, or one
          // with a different suffix than _0, lands on this throw.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYER2: {
          if ("layout/activity_player2_0".equals(tag)) {
            return new PlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player2 is invalid. Received: " + tag);
        }
        // activity_preload is paired with ProgressCoordinatorBinding. This is the only case that
        // constructs that class.
        case  LAYOUT_ACTIVITYPRELOAD: {
          if ("layout/activity_preload_0".equals(tag)) {
            return new ProgressCoordinatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preload is invalid. Received: " + tag);
        }
        // ItemListBinding belongs to activity_saved_episodes; FavoritedEpisodeListBinding and
        // ProgramEpisodesBinding to the layouts they are named after. One cannot be used in place of
        // another.
        case  LAYOUT_ACTIVITYPROGRAMEPISODES: {
          if ("layout/activity_program_episodes_0".equals(tag)) {
            return new ProgramEpisodesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_program_episodes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQAANSWER: {
          if ("layout/activity_qa_answer_0".equals(tag)) {
            return new QaAnswerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qa_answer is invalid. Received: " + tag);
        }
        // Three similar layouts get three distinct classes. activity_qa_ask_question yields
        // QuestionFormBinding, fragment_competition_questions yields QuestionsBinding, and
        // item_question yields QuestionBindingImpl.
        case  LAYOUT_ACTIVITYQAASKQUESTION: {
          if ("layout/activity_qa_ask_question_0".equals(tag)) {
            return new QuestionFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qa_ask_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTOREPASSWORD: {
          if ("layout/activity_restore_password_0".equals(tag)) {
            return new RestorePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_restore_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVEDEPISODES: {
          if ("layout/activity_saved_episodes_0".equals(tag)) {
            return new ItemListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_saved_episodes is invalid. Received: " + tag);
        }
        // SignUpBinding binds activity_sign_up and CompetitionRegisterBinding binds
        // fragment_competition_register. In the same way, RestorePasswordBinding binds
        // activity_restore_password and CompetitionRestoreBinding binds
        // fragment_competition_restore.
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new SignUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        // activity_tab_item_container yields TabbedMainBinding, while
        // fragment_favorites_tab_container yields the separate TabbedPagerBinding.
        case  LAYOUT_ACTIVITYTABITEMCONTAINER: {
          if ("layout/activity_tab_item_container_0".equals(tag)) {
            return new TabbedMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tab_item_container is invalid. Received: " + tag);
        }
        // First fragment case, number 18. fragment_about is paired with ContactBinding.
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new ContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPETITIONCONDITIONS: {
          if ("layout/fragment_competition_conditions_0".equals(tag)) {
            return new PromoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_competition_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPETITIONINFO: {
          if ("layout/fragment_competition_info_0".equals(tag)) {
            return new BannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_competition_info is invalid. Received: " + tag);
        }
        // The over_no_video and over_video tags differ only by "no_". Because equals needs an
        // exact match, neither case accepts the other's tag, and each builds its own class
        // (CardBinding and LessonIntroBinding).
        case  LAYOUT_FRAGMENTCOMPETITIONOVERNOVIDEO: {
          if ("layout/fragment_competition_over_no_video_0".equals(tag)) {
            return new CardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_competition_over_no_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPETITIONOVERVIDEO: {
          if ("layout/fragment_competition_over_video_0".equals(tag)) {
            return new LessonIntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_competition_over_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPETITIONQUESTIONS: {
          if ("layout/fragment_competition_questions_0".equals(tag)) {
            return new QuestionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_competition_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPETITIONREGISTER: {
          if ("layout/fragment_competition_register_0".equals(tag)) {
            return new CompetitionRegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_competition_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPETITIONRESTORE: {
          if ("layout/fragment_competition_restore_0".equals(tag)) {
            return new CompetitionRestoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_competition_restore is invalid. Received: " + tag);
        }
        // fragment_competition_statistics is the only layout that yields StatisticsBinding.
        case  LAYOUT_FRAGMENTCOMPETITIONSTATISTICS: {
          if ("layout/fragment_competition_statistics_0".equals(tag)) {
            return new StatisticsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_competition_statistics is invalid. Received: " + tag);
        }
        // fragment_pricing uses PricingBinding and fragment_qa_pricing uses PricingTableScrollBinding.
        case  LAYOUT_FRAGMENTCOMPETITIONUNSUBSCRIBED: {
          if ("layout/fragment_competition_unsubscribed_0".equals(tag)) {
            return new CompetitionUnsubscribedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_competition_unsubscribed is invalid. Received: " + tag);
        }
        // fragment_competition_update yields UpdateBinding. This is the last of the competition
        // fragments, number 28.
        case  LAYOUT_FRAGMENTCOMPETITIONUPDATE: {
          if ("layout/fragment_competition_update_0".equals(tag)) {
            return new UpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_competition_update is invalid. Received: " + tag);
        }
        // Names cross here: fragment_day_of_week yields ScheduleBinding, while fragment_schedule
        // below yields ViewPagerScreenBinding.
        case  LAYOUT_FRAGMENTDAYOFWEEK: {
          if ("layout/fragment_day_of_week_0".equals(tag)) {
            return new ScheduleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_of_week is invalid. Received: " + tag);
        }
        // The list layout yields FavoritedEpisodeListBinding, and the row layout
        // item_favorited_episode yields FavoritedEpisodeBindingImpl. The two are not
        // interchangeable.
        case  LAYOUT_FRAGMENTFAVORITEDEPISODELIST: {
          if ("layout/fragment_favorited_episode_list_0".equals(tag)) {
            return new FavoritedEpisodeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorited_episode_list is invalid. Received: " + tag);
        }
        // fragment_favorites_collection_list is paired with ItemListEmptyBinding.
        case  LAYOUT_FRAGMENTFAVORITESCOLLECTIONLIST: {
          if ("layout/fragment_favorites_collection_list_0".equals(tag)) {
            return new ItemListEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites_collection_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITESTABCONTAINER: {
          if ("layout/fragment_favorites_tab_container_0".equals(tag)) {
            return new TabbedPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites_tab_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRO: {
          if ("layout/fragment_intro_0".equals(tag)) {
            return new IntroSlideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
        }
        // fragment_new_episodes_list yields RefreshListBinding, and fragment_news next yields
        // RefreshNewsListBinding. Each tag picks exactly one of them.
        case  LAYOUT_FRAGMENTNEWEPISODESLIST: {
          if ("layout/fragment_new_episodes_list_0".equals(tag)) {
            return new RefreshListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_episodes_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new RefreshNewsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        // Four preview layouts map to four classes: fragment_preview to PreviewBinding,
        // fragment_preview_list to InternetListBinding, item_preview to PreviewItemBindingImpl,
        // and item_preview_details to PreviewDetailsBindingImpl.
        case  LAYOUT_FRAGMENTPREVIEW: {
          if ("layout/fragment_preview_0".equals(tag)) {
            return new PreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEWLIST: {
          if ("layout/fragment_preview_list_0".equals(tag)) {
            return new InternetListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRICING: {
          if ("layout/fragment_pricing_0".equals(tag)) {
            return new PricingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pricing is invalid. Received: " + tag);
        }
        // fragment_profile yields SubscriptionInfoBinding, which is not the same class as
        // SubscriptionItemBindingImpl from item_billing.
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new SubscriptionInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        // fragment_program_episodes yields AdListScreenBinding, a different class from the one
        // built for activity_program_episodes.
        case  LAYOUT_FRAGMENTPROGRAMEPISODES: {
          if ("layout/fragment_program_episodes_0".equals(tag)) {
            return new AdListScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_episodes is invalid. Received: " + tag);
        }
        // fragment_program_list yields ProgramListRefreshBinding, while
        // fragment_saved_program_list yields EmptyProgramsScreenBinding.
        case  LAYOUT_FRAGMENTPROGRAMLIST: {
          if ("layout/fragment_program_list_0".equals(tag)) {
            return new ProgramListRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQAPRICING: {
          if ("layout/fragment_qa_pricing_0".equals(tag)) {
            return new PricingTableScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qa_pricing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEDPROGRAMLIST: {
          if ("layout/fragment_saved_program_list_0".equals(tag)) {
            return new EmptyProgramsScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saved_program_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if ("layout/fragment_schedule_0".equals(tag)) {
            return new ViewPagerScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        // fragment_settings and the two sign-in cases after it are the only fragment cases that
        // return Impl classes.
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        // The fragment_sign_in and fragment_sign_in_ua tags differ only by the _ua suffix. Exact
        // equals keeps each one in its own case.
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNINUA: {
          if ("layout/fragment_sign_in_ua_0".equals(tag)) {
            return new ResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in_ua is invalid. Received: " + tag);
        }
        // First item case, number 48. Every item_ case from here to the end constructs a class
        // with the Impl suffix.
        case  LAYOUT_ITEMARTICLE: {
          if ("layout/item_article_0".equals(tag)) {
            return new ArticleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBILLING: {
          if ("layout/item_billing_0".equals(tag)) {
            return new SubscriptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_billing is invalid. Received: " + tag);
        }
        // item_competition is paired with ItemCardBindingImpl.
        case  LAYOUT_ITEMCOMPETITION: {
          if ("layout/item_competition_0".equals(tag)) {
            return new ItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_competition is invalid. Received: " + tag);
        }
        // item_episode, item_favorited_episode, item_new_episode and item_saved_episode are four
        // separate row layouts, and each has its own Impl class.
        case  LAYOUT_ITEMEPISODE: {
          if ("layout/item_episode_0".equals(tag)) {
            return new EpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAVORITEDEPISODE: {
          if ("layout/item_favorited_episode_0".equals(tag)) {
            return new FavoritedEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_favorited_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAVORITESCOLLECTION: {
          if ("layout/item_favorites_collection_0".equals(tag)) {
            return new FavoritesCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_favorites_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWEPISODE: {
          if ("layout/item_new_episode_0".equals(tag)) {
            return new NewEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOINTERNET: {
          if ("layout/item_no_internet_0".equals(tag)) {
            return new NoInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_internet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREVIEW: {
          if ("layout/item_preview_0".equals(tag)) {
            return new PreviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREVIEWDETAILS: {
          if ("layout/item_preview_details_0".equals(tag)) {
            return new PreviewDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_preview_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRAM: {
          if ("layout/item_program_0".equals(tag)) {
            return new ProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_program is invalid. Received: " + tag);
        }
        // The tag layout/item_program_layout_0 starts with "layout/item_program", yet it does not
        // match the item_program case, because that case compares with equals and not with a
        // prefix test.
        case  LAYOUT_ITEMPROGRAMLAYOUT: {
          if ("layout/item_program_layout_0".equals(tag)) {
            return new ProgramLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_program_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTION: {
          if ("layout/item_question_0".equals(tag)) {
            return new QuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVEDEPISODE: {
          if ("layout/item_saved_episode_0".equals(tag)) {
            return new SavedEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_episode is invalid. Received: " + tag);
        }
        // Last case, number 62.
        case  LAYOUT_ITEMSCHEDULEPROGRAM: {
          if ("layout/item_schedule_program_0".equals(tag)) {
            return new ScheduleProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_program is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, when this mapper does not know the layout id.
    return null;
  }

  /**
   * Overload for several root views instead of one. It uses the same lookup and tag rules as the
   * single-view version, but its switch has no cases.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup, so views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here. A known layout whose first view is tagged therefore still ends
      // at return null below, and a null tag throws first.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string such as layout/item_article_0 to R.layout.item_article. Both activity_main
   * tags give the same id. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and unboxing that null directly would throw
    // NullPointerException. That is why the result is kept as Integer and tested for null before
    // it is returned.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, named _all, is known. SparseArray.get returns null for any other id, and that
    // null is passed back unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Creates a new list and a new base adapters mapper on every call; nothing is cached between
    // calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class, so under Java class initialization rules its table is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The single entry, id 0, is named _all.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Also nested, so the tag table is built the first time getLayoutId reads it with a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings with folder prefix and _0 suffix. Values come from the same R
     * class as INTERNAL_LAYOUT_ID_LOOKUP, which keeps tags, ids and switch cases consistent.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      sKeys.put("layout/activity_article_0", tv.talnetra.b2c.auth.R.layout.activity_article);
      sKeys.put("layout/activity_change_email_0", tv.talnetra.b2c.auth.R.layout.activity_change_email);
      sKeys.put("layout/activity_change_password_0", tv.talnetra.b2c.auth.R.layout.activity_change_password);
      sKeys.put("layout/activity_common_item_container_0", tv.talnetra.b2c.auth.R.layout.activity_common_item_container);
      sKeys.put("layout/activity_competition_container_0", tv.talnetra.b2c.auth.R.layout.activity_competition_container);
      sKeys.put("layout/activity_create_collection_0", tv.talnetra.b2c.auth.R.layout.activity_create_collection);
      sKeys.put("layout/activity_intro_0", tv.talnetra.b2c.auth.R.layout.activity_intro);
      // Two keys share one value here: both activity_main variants map to the same resource id,
      // and getDataBinder then picks the class by tag.
      sKeys.put("layout-sw600dp-land/activity_main_0", tv.talnetra.b2c.auth.R.layout.activity_main);
      sKeys.put("layout/activity_main_0", tv.talnetra.b2c.auth.R.layout.activity_main);
      sKeys.put("layout/activity_player2_0", tv.talnetra.b2c.auth.R.layout.activity_player2);
      sKeys.put("layout/activity_preload_0", tv.talnetra.b2c.auth.R.layout.activity_preload);
      sKeys.put("layout/activity_program_episodes_0", tv.talnetra.b2c.auth.R.layout.activity_program_episodes);
      sKeys.put("layout/activity_qa_answer_0", tv.talnetra.b2c.auth.R.layout.activity_qa_answer);
      sKeys.put("layout/activity_qa_ask_question_0", tv.talnetra.b2c.auth.R.layout.activity_qa_ask_question);
      sKeys.put("layout/activity_restore_password_0", tv.talnetra.b2c.auth.R.layout.activity_restore_password);
      sKeys.put("layout/activity_saved_episodes_0", tv.talnetra.b2c.auth.R.layout.activity_saved_episodes);
      sKeys.put("layout/activity_sign_up_0", tv.talnetra.b2c.auth.R.layout.activity_sign_up);
      sKeys.put("layout/activity_tab_item_container_0", tv.talnetra.b2c.auth.R.layout.activity_tab_item_container);
      sKeys.put("layout/fragment_about_0", tv.talnetra.b2c.auth.R.layout.fragment_about);
      sKeys.put("layout/fragment_competition_conditions_0", tv.talnetra.b2c.auth.R.layout.fragment_competition_conditions);
      sKeys.put("layout/fragment_competition_info_0", tv.talnetra.b2c.auth.R.layout.fragment_competition_info);
      sKeys.put("layout/fragment_competition_over_no_video_0", tv.talnetra.b2c.auth.R.layout.fragment_competition_over_no_video);
      sKeys.put("layout/fragment_competition_over_video_0", tv.talnetra.b2c.auth.R.layout.fragment_competition_over_video);
      sKeys.put("layout/fragment_competition_questions_0", tv.talnetra.b2c.auth.R.layout.fragment_competition_questions);
      sKeys.put("layout/fragment_competition_register_0", tv.talnetra.b2c.auth.R.layout.fragment_competition_register);
      sKeys.put("layout/fragment_competition_restore_0", tv.talnetra.b2c.auth.R.layout.fragment_competition_restore);
      sKeys.put("layout/fragment_competition_statistics_0", tv.talnetra.b2c.auth.R.layout.fragment_competition_statistics);
      sKeys.put("layout/fragment_competition_unsubscribed_0", tv.talnetra.b2c.auth.R.layout.fragment_competition_unsubscribed);
      sKeys.put("layout/fragment_competition_update_0", tv.talnetra.b2c.auth.R.layout.fragment_competition_update);
      sKeys.put("layout/fragment_day_of_week_0", tv.talnetra.b2c.auth.R.layout.fragment_day_of_week);
      sKeys.put("layout/fragment_favorited_episode_list_0", tv.talnetra.b2c.auth.R.layout.fragment_favorited_episode_list);
      sKeys.put("layout/fragment_favorites_collection_list_0", tv.talnetra.b2c.auth.R.layout.fragment_favorites_collection_list);
      sKeys.put("layout/fragment_favorites_tab_container_0", tv.talnetra.b2c.auth.R.layout.fragment_favorites_tab_container);
      sKeys.put("layout/fragment_intro_0", tv.talnetra.b2c.auth.R.layout.fragment_intro);
      sKeys.put("layout/fragment_new_episodes_list_0", tv.talnetra.b2c.auth.R.layout.fragment_new_episodes_list);
      sKeys.put("layout/fragment_news_0", tv.talnetra.b2c.auth.R.layout.fragment_news);
      sKeys.put("layout/fragment_preview_0", tv.talnetra.b2c.auth.R.layout.fragment_preview);
      sKeys.put("layout/fragment_preview_list_0", tv.talnetra.b2c.auth.R.layout.fragment_preview_list);
      sKeys.put("layout/fragment_pricing_0", tv.talnetra.b2c.auth.R.layout.fragment_pricing);
      sKeys.put("layout/fragment_profile_0", tv.talnetra.b2c.auth.R.layout.fragment_profile);
      sKeys.put("layout/fragment_program_episodes_0", tv.talnetra.b2c.auth.R.layout.fragment_program_episodes);
      sKeys.put("layout/fragment_program_list_0", tv.talnetra.b2c.auth.R.layout.fragment_program_list);
      sKeys.put("layout/fragment_qa_pricing_0", tv.talnetra.b2c.auth.R.layout.fragment_qa_pricing);
      sKeys.put("layout/fragment_saved_program_list_0", tv.talnetra.b2c.auth.R.layout.fragment_saved_program_list);
      sKeys.put("layout/fragment_schedule_0", tv.talnetra.b2c.auth.R.layout.fragment_schedule);
      sKeys.put("layout/fragment_settings_0", tv.talnetra.b2c.auth.R.layout.fragment_settings);
      sKeys.put("layout/fragment_sign_in_0", tv.talnetra.b2c.auth.R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_sign_in_ua_0", tv.talnetra.b2c.auth.R.layout.fragment_sign_in_ua);
      sKeys.put("layout/item_article_0", tv.talnetra.b2c.auth.R.layout.item_article);
      sKeys.put("layout/item_billing_0", tv.talnetra.b2c.auth.R.layout.item_billing);
      sKeys.put("layout/item_competition_0", tv.talnetra.b2c.auth.R.layout.item_competition);
      sKeys.put("layout/item_episode_0", tv.talnetra.b2c.auth.R.layout.item_episode);
      sKeys.put("layout/item_favorited_episode_0", tv.talnetra.b2c.auth.R.layout.item_favorited_episode);
      sKeys.put("layout/item_favorites_collection_0", tv.talnetra.b2c.auth.R.layout.item_favorites_collection);
      sKeys.put("layout/item_new_episode_0", tv.talnetra.b2c.auth.R.layout.item_new_episode);
      sKeys.put("layout/item_no_internet_0", tv.talnetra.b2c.auth.R.layout.item_no_internet);
      sKeys.put("layout/item_preview_0", tv.talnetra.b2c.auth.R.layout.item_preview);
      sKeys.put("layout/item_preview_details_0", tv.talnetra.b2c.auth.R.layout.item_preview_details);
      sKeys.put("layout/item_program_0", tv.talnetra.b2c.auth.R.layout.item_program);
      sKeys.put("layout/item_program_layout_0", tv.talnetra.b2c.auth.R.layout.item_program_layout);
      sKeys.put("layout/item_question_0", tv.talnetra.b2c.auth.R.layout.item_question);
      sKeys.put("layout/item_saved_episode_0", tv.talnetra.b2c.auth.R.layout.item_saved_episode);
      // Last tag key. It corresponds to the final switch case, item_schedule_program.
      sKeys.put("layout/item_schedule_program_0", tv.talnetra.b2c.auth.R.layout.item_schedule_program);
    }
  }
}
