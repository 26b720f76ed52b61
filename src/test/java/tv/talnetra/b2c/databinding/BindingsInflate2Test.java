/*
 * Inflates each layout under a Material theme and builds its binding through the public
 * (DataBindingComponent, View) constructor. It then checks every public instance field, walking up
 * from the binding class to ViewDataBinding. bind and assertBound are shared by both tests. The
 * preview test skips itself when the androidx mapper class is not on the classpath, because its
 * include is bound through DataBindingUtil.
 */
package tv.talnetra.b2c.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assume.assumeTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.talnetra.b2c.auth.R;

/**
 * Each layout of the second half of DataBinderMapperImpl (fragment_favorites_tab_container to
 * item_schedule_program) inflates and binds into the class the mapper names for it, with every
 * view field of that class set. The bindings are built the way the mapper builds them,
 * new X(component, root), until androidx.databinding.DataBinderMapperImpl lets DataBindingUtil do
 * it. Layouts whose classes need CircleProgressView or AdView are not built yet and not listed.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflate2Test {

    @Test
    public void everyLayoutBindsEachViewField() throws Exception {
        // A LinkedHashMap keeps the listed order, so the layouts are built, and any failure is
        // reported, in the order they are listed.
        Map<Integer, Class<? extends ViewDataBinding>> layouts = new LinkedHashMap<>();
        layouts.put(R.layout.fragment_favorites_tab_container, TabbedPagerBinding.class);
        layouts.put(R.layout.fragment_intro, IntroSlideBinding.class);
        layouts.put(R.layout.fragment_new_episodes_list, RefreshListBinding.class);
        layouts.put(R.layout.fragment_news, RefreshNewsListBinding.class);
        layouts.put(R.layout.fragment_preview_list, InternetListBinding.class);
        layouts.put(R.layout.fragment_pricing, PricingBinding.class);
        layouts.put(R.layout.fragment_profile, SubscriptionInfoBinding.class);
        layouts.put(R.layout.fragment_program_list, ProgramListRefreshBinding.class);
        layouts.put(R.layout.fragment_qa_pricing, PricingTableScrollBinding.class);
        layouts.put(R.layout.fragment_saved_program_list, EmptyProgramsScreenBinding.class);
        layouts.put(R.layout.fragment_schedule, ViewPagerScreenBinding.class);
        layouts.put(R.layout.fragment_settings, SettingsBindingImpl.class);
        layouts.put(R.layout.fragment_sign_in, LoginBindingImpl.class);
        layouts.put(R.layout.fragment_sign_in_ua, ResetPasswordBindingImpl.class);
        layouts.put(R.layout.item_article, ArticleItemBindingImpl.class);
        layouts.put(R.layout.item_billing, SubscriptionItemBindingImpl.class);
        layouts.put(R.layout.item_competition, ItemCardBindingImpl.class);
        layouts.put(R.layout.item_new_episode, NewEpisodeBindingImpl.class);
        layouts.put(R.layout.item_no_internet, NoInternetBindingImpl.class);
        layouts.put(R.layout.item_preview, PreviewItemBindingImpl.class);
        layouts.put(R.layout.item_preview_details, PreviewDetailsBindingImpl.class);
        layouts.put(R.layout.item_program, ProgramBindingImpl.class);
        layouts.put(R.layout.item_program_layout, ProgramLayoutBindingImpl.class);
        layouts.put(R.layout.item_question, QuestionBindingImpl.class);
        layouts.put(R.layout.item_schedule_program, ScheduleProgramBindingImpl.class);
        for (Map.Entry<Integer, Class<? extends ViewDataBinding>> e : layouts.entrySet()) {
            assertBound(bind(e.getKey(), e.getValue()));
        }
    }

    /** The include of item_preview_details is bound through DataBindingUtil, which needs the mapper. */
    @Test
    public void previewBindsItsIncludedDetails() throws Exception {
        // assumeTrue marks the test as skipped, not failed, when the mapper's class file cannot be
        // found as a resource.
        assumeTrue(getClass().getResource("/androidx/databinding/DataBinderMapperImpl.class") != null);
        // The binding is built as PreviewBinding and cast to PreviewBaseBinding, whose included
        // field is checked next. If PreviewBinding is not a subtype, the cast throws.
        PreviewBaseBinding binding =
                (PreviewBaseBinding) bind(R.layout.fragment_preview, PreviewBinding.class);
        assertBound(binding);
        assertBound(binding.included);
    }

    private static ViewDataBinding bind(int layout, Class<? extends ViewDataBinding> type)
            throws Exception {
        // Material widgets refuse to inflate without a MaterialComponents theme, so the
        // application context is wrapped in one.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        // Passing a parent with attachToRoot false gives the root its layout params but leaves it
        // unattached, so the root is the layout's own top view.
        View root = LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
        // getConstructor finds only a public constructor with exactly these parameter types; the
        // component is null, as the class comment describes. A missing constructor fails the test
        // with NoSuchMethodException.
        ViewDataBinding binding =
                type.getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
        // The root the binding reports must be the inflated view itself, not a copy or a wrapper.
        assertSame(root, binding.getRoot());
        return binding;
    }

    private static void assertBound(ViewDataBinding binding) throws IllegalAccessException {
        // The walk stops before ViewDataBinding, so only the fields of the generated class and its
        // intermediate base classes are checked.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Private and static fields are skipped. The failure message names the declaring
                // class and the field, for example PreviewBaseBinding.included.
                if (Modifier.isPublic(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())) {
                    assertNotNull(c.getSimpleName() + "." + f.getName(), f.get(binding));
                }
            }
        }
    }
}
