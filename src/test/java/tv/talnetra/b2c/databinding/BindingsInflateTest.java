/*
 * Inflates each listed layout through DataBindingUtil. It checks that the mapper returns the
 * binding class named for that layout, and that every View-typed field is set, on that class and
 * on its superclasses up to ViewDataBinding. The test is skipped unless both mapper classes can be
 * loaded. activity_main is checked under the default qualifiers and again with sw600dp-land, where
 * a different binding class is expected and the drawer frame must exist.
 */
package tv.talnetra.b2c.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assume.assumeTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.talnetra.b2c.auth.R;

/** The first half of DataBinderMapperImpl's layouts, each inflated through DataBindingUtil. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    /** Layout, and the binding class the mapper must give it (named: some need libraries). */
    private static final Object[][] LAYOUTS = {
        {R.layout.activity_article, "ArticleBinding"},
        {R.layout.activity_change_email, "ChangeEmailBindingImpl"},
        {R.layout.activity_change_password, "ChangePasswordBindingImpl"},
        {R.layout.activity_common_item_container, "AppBarFrameBinding"},
        {R.layout.activity_competition_container, "CompetitionContainerBinding"},
        {R.layout.activity_create_collection, "CollectionNameBinding"},
        {R.layout.activity_intro, "OnboardingBinding"},
        {R.layout.activity_main, "AdTabContentBinding"},
        {R.layout.activity_player2, "PlayerBinding"},
        {R.layout.activity_preload, "ProgressCoordinatorBinding"},
        {R.layout.activity_program_episodes, "ProgramEpisodesBinding"},
        {R.layout.activity_qa_answer, "QaAnswerBinding"},
        {R.layout.activity_qa_ask_question, "QuestionFormBinding"},
        {R.layout.activity_restore_password, "RestorePasswordBinding"},
        {R.layout.activity_saved_episodes, "ItemListBinding"},
        {R.layout.activity_sign_up, "SignUpBinding"},
        {R.layout.activity_tab_item_container, "TabbedMainBinding"},
        {R.layout.fragment_about, "ContactBinding"},
        {R.layout.fragment_competition_conditions, "PromoBinding"},
        {R.layout.fragment_competition_info, "BannerBinding"},
        {R.layout.fragment_competition_over_no_video, "CardBinding"},
        {R.layout.fragment_competition_over_video, "LessonIntroBinding"},
        {R.layout.fragment_competition_questions, "QuestionsBinding"},
        {R.layout.fragment_competition_register, "CompetitionRegisterBinding"},
        {R.layout.fragment_competition_restore, "CompetitionRestoreBinding"},
        {R.layout.fragment_competition_statistics, "StatisticsBinding"},
        {R.layout.fragment_competition_unsubscribed, "CompetitionUnsubscribedBinding"},
        {R.layout.fragment_competition_update, "UpdateBinding"},
        {R.layout.fragment_day_of_week, "ScheduleBinding"},
        {R.layout.fragment_favorited_episode_list, "FavoritedEpisodeListBinding"},
        {R.layout.fragment_favorites_collection_list, "ItemListEmptyBinding"},
    };

    /**
     * The loop compares simple class names, so each binding class is named here only as a string.
     */
    @Test
    public void firstHalfLayoutsInflateIntoTheirBindingsWithEveryViewSet() throws Exception {
        // The app's mapper names both binding halves' classes: it is left out until both are in.
        assumeTrue(present("tv.talnetra.b2c.DataBinderMapperImpl") && present("androidx.databinding.DataBinderMapperImpl"));
        for (Object[] row : LAYOUTS) {
            // The layout id is stored as an Object in the table and unboxed here; a value that is
            // not an Integer would throw ClassCastException.
            ViewDataBinding binding = inflate((Integer) row[0]);
            assertEquals(row[1], binding.getClass().getSimpleName());
            // drawerTabletFrame is exempt because on phone resources it is expected to be null. In
            // layouts that have no field of that name, the exemption changes nothing.
            assertViewsSet(binding, "drawerTabletFrame");
        }
        // activity_main: phones have no drawer frame, sw600dp-land tablets embed the drawer in one.
        assertNull(((AdTabBinding) inflate(R.layout.activity_main)).drawerTabletFrame);
        // The plus sign adds these qualifiers to the current ones, so inflations that follow use
        // the tablet-landscape resources.
        RuntimeEnvironment.setQualifiers("+sw600dp-land");
        ViewDataBinding tablet = inflate(R.layout.activity_main);
        assertEquals("DrawerTabBinding", tablet.getClass().getSimpleName());
        // An empty name matches no field, so here every View field, the drawer frame included,
        // must be set.
        assertViewsSet(tablet, "");
    }

    /**
     * Uses the NoActionBar Material theme, and inflates without a parent, so each root view is the
     * layout's own.
     */
    private static ViewDataBinding inflate(int layout) {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        return DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false);
    }

    /**
     * Unlike the check in BindingsInflate2Test, this one covers fields of any visibility but only
     * those whose type is a View; setAccessible opens the private ones.
     */
    private static void assertViewsSet(ViewDataBinding binding, String except) throws IllegalAccessException {
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (View.class.isAssignableFrom(f.getType()) && !f.getName().equals(except)) {
                    f.setAccessible(true);
                    assertNotNull(c.getSimpleName() + "." + f.getName(), f.get(binding));
                }
            }
        }
    }

    /**
     * Class.forName also initializes the class. A missing class gives false rather than an
     * exception, so the caller can skip the test.
     */
    private static boolean present(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
