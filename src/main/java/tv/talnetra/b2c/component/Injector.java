/*
 * Declares overloaded inject methods through which TalneTraApp, classes from the activity and
 * fragment packages, and two service classes pass themselves to whatever implements this
 * interface. Each overload takes one instance and returns nothing, so any effect of a call lands
 * on the passed object or elsewhere, never in a return value. Java picks the overload from the
 * argument's compile-time type, so a class must appear here, or have a listed supertype, before an
 * inject call with it can compile.
 */
package tv.talnetra.b2c.component;

import tv.talnetra.b2c.TalneTraApp;
import tv.talnetra.b2c.activity.ArticleActivity;
import tv.talnetra.b2c.activity.CompetitionStatusActivity;
import tv.talnetra.b2c.activity.CreateCollectionActivity;
import tv.talnetra.b2c.activity.IntroTabActivity;
import tv.talnetra.b2c.activity.MainActivity;
import tv.talnetra.b2c.activity.MediaPlayerActivity;
import tv.talnetra.b2c.activity.PreloadProgramsActivity;
import tv.talnetra.b2c.activity.RestorePasswordActivity;
import tv.talnetra.b2c.activity.SavedEpisodesActivity;
import tv.talnetra.b2c.activity.SignUpActivity;
import tv.talnetra.b2c.fragment.NewEpisodesListFragment;
import tv.talnetra.b2c.fragment.PreviewListFragment;
import tv.talnetra.b2c.fragment.competition.CompetitionConditionsFragment;
import tv.talnetra.b2c.fragment.competition.CompetitionInfoFragment;
import tv.talnetra.b2c.fragment.competition.CompetitionListFragment;
import tv.talnetra.b2c.fragment.competition.CompetitionOverVideoFragment;
import tv.talnetra.b2c.fragment.competition.CompetitionQuestionsFragment;
import tv.talnetra.b2c.fragment.competition.CompetitionRegisterFragment;
import tv.talnetra.b2c.fragment.competition.CompetitionRestoreFragment;
import tv.talnetra.b2c.fragment.competition.CompetitionUpdateFragment;
import tv.talnetra.b2c.fragment.favorites.FavoritedEpisodeListFragment;
import tv.talnetra.b2c.fragment.favorites.FavoritesCollectionFragment;
import tv.talnetra.b2c.fragment.IntroFragment;
import tv.talnetra.b2c.fragment.schedule.DayOfWeekFragment;
import tv.talnetra.b2c.fragment.schedule.ScheduleFragment;
import tv.talnetra.b2c.fragment.NewsFragment;
import tv.talnetra.b2c.fragment.PreviewFragment;
import tv.talnetra.b2c.fragment.PricingFragment;
import tv.talnetra.b2c.fragment.ProfileFragment;
import tv.talnetra.b2c.fragment.ProgramListFragment;
import tv.talnetra.b2c.fragment.ProgramEpisodesFragment;
import tv.talnetra.b2c.fragment.QaPricingFragment;
import tv.talnetra.b2c.fragment.SavedProgramListFragment;
import tv.talnetra.b2c.fragment.SettingsFragment;
import tv.talnetra.b2c.fragment.SignInKeyFragment;
import tv.talnetra.b2c.fragment.LoginFragment;
import tv.talnetra.b2c.service.AppFirebaseMessagingService;
import tv.talnetra.b2c.service.DownloadService;

/**
 * Definition of what object can request injection from component.
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
public interface Injector {

    // The parameter is the concrete TalneTraApp type and no overload takes a plain Application, so
    // a caller holding only an Application reference needs a cast to reach this method.
    void inject(TalneTraApp app);

    // Activity overloads take concrete classes rather than a shared base type, so each new
    // activity needs its own entry here; without one, its inject call fails to compile unless a
    // listed supertype matches.
    void inject(ArticleActivity article);

    void inject(CompetitionStatusActivity competitionStatusActivity);

    void inject(CreateCollectionActivity createCollectionActivity);

    void inject(IntroTabActivity introActivity);

    void inject(MainActivity mainActivity);

    void inject(MediaPlayerActivity mediaPlayer);

    void inject(PreloadProgramsActivity activity);

    void inject(RestorePasswordActivity restorePasswordActivity);

    void inject(SavedEpisodesActivity savedEpisodesActivity);

    void inject(SignUpActivity signUpActivity);

    // Parameter names such as episodesListFragment differ from their types, but only the parameter
    // type takes part in choosing the overload.
    void inject(NewEpisodesListFragment episodesListFragment);

    void inject(PreviewListFragment previewListFragment);

    // The competition fragments come from their own subpackage, and each still gets a separate
    // overload because no common parameter type for them is declared here.
    void inject(CompetitionConditionsFragment competitionConditionsFragment);

    void inject(CompetitionInfoFragment competitionInfoFragment);

    void inject(CompetitionListFragment competitionListFragment);

    void inject(CompetitionOverVideoFragment competitionOverVideoFragment);

    void inject(CompetitionQuestionsFragment competitionQuestionsFragment);

    void inject(CompetitionRegisterFragment competitionRegisterFragment);

    void inject(CompetitionRestoreFragment competitionRestoreFragment);

    void inject(CompetitionUpdateFragment competitionUpdateFragment);

    void inject(FavoritesCollectionFragment favoritesCollectionFragment);

    void inject(FavoritedEpisodeListFragment favoritedListFragment);

    void inject(IntroFragment fragment);

    // DayOfWeekFragment and ScheduleFragment come from the schedule subpackage and both name their
    // parameter fragment, which causes no clash because overloads differ by type alone.
    void inject(DayOfWeekFragment fragment);

    void inject(ScheduleFragment fragment);

    void inject(NewsFragment newsFragment);

    void inject(PreviewFragment previewFragment);

    void inject(PricingFragment pricingFragment);

    void inject(ProfileFragment profileFragment);

    void inject(ProgramListFragment programFragment);

    void inject(ProgramEpisodesFragment programEpisodesFragment);

    void inject(QaPricingFragment qaPricingFragment);

    // This overload and the ProgramListFragment one both name their parameter programFragment; if
    // one type ever extended the other, a call would resolve to the most specific static type.
    void inject(SavedProgramListFragment programFragment);

    void inject(SettingsFragment settingsFragment);

    void inject(SignInKeyFragment signInKeyFragment);

    void inject(LoginFragment loginFragment);

    // The service classes use the same mechanism as the activities and fragments, each with a
    // dedicated overload keyed on its concrete type.
    void inject(AppFirebaseMessagingService appFirebaseMessagingService);

    void inject(DownloadService downloadService);

}
