/*
 * Robolectric tests of the favourite episodes list. Each test first writes favourites and
 * collections through the repositories, then either opens FavoriteEpisodesContainerActivity for a
 * collection in normal or fill mode, or hosts the fragment on its own in a bare AppCompatActivity.
 * Afterwards they read back the adapter's episodes and the repositories. A collection's episodes
 * are set as a comma-separated id string and read back as a list, and the cover image travels with
 * the collection. Menu and action-mode items are driven by calling the fragment's handlers
 * directly with RoboMenuItem.
 */
package tv.talnetra.b2c.fragment.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import tv.talnetra.b2c.activity.container.FavoriteEpisodesContainerActivity;
import tv.talnetra.b2c.adapter.FavoritedEpisodeAdapter;
import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.model.FavoritedEpisode;
import tv.talnetra.b2c.model.FavoritesCollection;
import tv.talnetra.b2c.storage.FavoritedEpisodeRepository;
import tv.talnetra.b2c.storage.FavoritesCollectionRepository;

/** Favourites and collections, whose episodes are kept as a list of episode ids. */
@RunWith(RobolectricTestRunner.class)
public class FavoritedEpisodeListFragmentTest {
    /**
     * The screens show what these repositories write, and the assertions read back what the
     * screens save, so both go through the same storage.
     */
    private final FavoritedEpisodeRepository favorites = new FavoritedEpisodeRepository();
    private final FavoritesCollectionRepository collections = new FavoritesCollectionRepository();

    @Test
    public void aCollectionShowsItsEpisodesAndFillModeAddsTheChosenOthers() {
        favorite("e1", "img1");
        favorite("e2", "img2");
        favorite("e3", "img3");
        // An empty cover image, so saving in fill mode has to choose one.
        FavoritesCollection mine = collection("Mine", "", "e1");

        // Normal mode shows only the collection's own episodes.
        assertEquals(Arrays.asList("e1"), shownIds(open(mine, false)));

        Activity fill = open(mine, true);
        FavoritedEpisodeListFragment fragment = fragmentOf(fill);
        // Fill mode lists the favourites not yet in the collection: with e1 already in, that
        // leaves e2 and e3, and position 1 is e3.
        assertEquals(Arrays.asList("e2", "e3"), shownIds(fill));
        list(fill).findViewHolderForAdapterPosition(1).itemView.performClick(); // ticks e3
        // The done handler is called directly with a fake item, with no need for an inflated menu.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));

        // The collection is read back from the repository; the chosen ids are appended after the
        // existing ones, giving e1 then e3.
        FavoritesCollection saved = collections.getFavoritesCollectionById(mine.getId());
        assertEquals(Arrays.asList("e1", "e3"), saved.getEpisodeIdsList());
        assertEquals("img3", saved.getCollectionImage()); // an empty cover takes the last chosen episode's
        assertTrue(fill.isFinishing());
    }

    @Test
    public void playingAFavouriteWithoutSubscriptionOffersOne() {
        favorite("e1", "img1");
        Activity activity = open(collection("Mine", "", "e1"), false);
        list(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Runs the work posted to the main looper so the purchase dialog is showing before it is
        // read.
        ShadowLooper.idleMainLooper();

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.purchase_episode_dialog_message), message.getText().toString());
    }

    @Test
    public void anEmptyCollectionsProgramsButtonClosesIt() {
        // An empty id string gives a collection with no episodes, whose empty view shows the
        // programs button.
        Activity activity = open(collection("Empty", "", ""), false);
        activity.findViewById(R.id.btn_redirect_programs).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletingFavouritesTakesThemOutOfEveryCollection() {
        favorite("e1", "img1");
        favorite("e2", "img2");
        FavoritesCollection both = collection("Both", "img2", "e1,e2");
        FavoritesCollection only = collection("Only e1", "img1", "e1");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Created by newInstance with no collection, the fragment lists every favourite; commitNow
        // attaches it before the looper is idled.
        FavoritedEpisodeListFragment fragment = FavoritedEpisodeListFragment.Companion.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        // A long click starts selection with that row; the delete handler is then called directly
        // on an inner ActionModeCallback, here with a null mode.
        list(host).findViewHolderForAdapterPosition(0).itemView.performLongClick(); // selects e1
        fragment.new ActionModeCallback().onActionItemClicked(null, new RoboMenuItem(R.id.action_delete));

        // Deleting e1 removes it from the favourites, from the shown list and from both
        // collections.
        assertEquals(1, favorites.getFavoritedEpisodes().size());
        assertEquals(Arrays.asList("e2"), shownIds(host));
        assertEquals(Arrays.asList("e2"), collections.getFavoritesCollectionById(both.getId()).getEpisodeIdsList());
        FavoritesCollection emptied = collections.getFavoritesCollectionById(only.getId());
        assertTrue(emptied.getEpisodeIdsList().isEmpty());
        // A collection left with no episodes also loses its cover: "Only e1" had img1 and ends
        // with "".
        assertEquals("", emptied.getCollectionImage());
    }

    private Activity open(FavoritesCollection collection, boolean fillMode) {
        Intent intent = FavoriteEpisodesContainerActivity.Companion.createIntent(
                RuntimeEnvironment.getApplication(), collection, fillMode);
        // Build, then idle the main looper, so the list is filled before the test reads it.
        Activity activity = Robolectric.buildActivity(FavoriteEpisodesContainerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static FavoritedEpisodeListFragment fragmentOf(Activity activity) {
        return (FavoritedEpisodeListFragment) ((AppCompatActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.main_content_frame);
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.item_list);
    }

    private static List<String> shownIds(Activity activity) {
        // The ids come back in the adapter's order, which is the order the screen shows.
        FavoritedEpisodeAdapter adapter = (FavoritedEpisodeAdapter) list(activity).getAdapter();
        List<String> ids = new ArrayList<>();
        for (FavoritedEpisode episode : adapter.getEpisodes()) ids.add(episode.getEpisodeId());
        return ids;
    }

    private void favorite(String id, String image) {
        // Episode titles are "Episode " plus the id, and video ids are "v" plus the id.
        favorites.addFavoritedEpisode(new FavoritedEpisode(id, "Episode " + id, "Programme", image, "v" + id, false, ""));
    }

    private FavoritesCollection collection(String name, String image, String ids) {
        FavoritesCollection collection = new FavoritesCollection();
        collection.setCollectionName(name);
        collection.setCollectionImage(image);
        collection.setEpisodeIds(ids);
        // The collection is saved before it is returned, so getId() on the result can be looked up
        // again in the repository.
        collections.saveFavoritesCollection(collection);
        return collection;
    }
}
