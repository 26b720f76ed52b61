package tv.talnetra.b2c.model;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.parceler.Parcel;

/**
 * A named group of favorited episodes, a row of the `FavoritesCollection` table. The episode ids
 * are kept in one column, joined by commas.
 */
@Parcel
public final class FavoritesCollection extends BaseModel {
    private int id;
    private String collectionName = "";
    private String collectionImage = "";
    private String episodeIds = "";

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getCollectionName() {
        return collectionName;
    }

    public final void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public final String getCollectionImage() {
        return collectionImage;
    }

    public final void setCollectionImage(String collectionImage) {
        this.collectionImage = collectionImage;
    }

    public final String getEpisodeIds() {
        return episodeIds;
    }

    public final void setEpisodeIds(String episodeIds) {
        this.episodeIds = episodeIds;
    }

    /**
     * A new list each call, which the caller may change; empty when no id is stored.
     */
    public final List<String> getEpisodeIdsList() {
        List<String> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(episodeIds)) {
            ids.addAll(Arrays.asList(episodeIds.split(",")));
        }
        return ids;
    }

    public final void setEpisodeListIds(Collection<String> ids) {
        episodeIds = TextUtils.join(",", ids);
    }
}
