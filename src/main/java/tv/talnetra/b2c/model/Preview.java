/*
 * Holds a preview item: an id, title, description, image and video strings, subtitle, two flags, a
 * drawer index, a long date, a pricing flag and a list of QualityLink. It extends DBFlow's
 * BaseModel and is marked @Parcel, so Parceler's wrapper writes it through the getters and
 * rebuilds it with the no-argument constructor plus setters. The no-argument constructor goes
 * through the mask constructor, so a fresh instance holds empty strings and an empty list rather
 * than nulls. toEpisode copies part of the data into a new Episode.
 */
package tv.talnetra.b2c.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public final class Preview extends BaseModel {

    private int id;

    private String title;

    private String descript;

    private String image;

    private String video;

    private String subTitle;

    private boolean isLiveStream;

    private boolean isHasSchedule;

    private int drawerIndex;

    private long date;

    private boolean showPricing;

    public Preview(int id, String title, String descript, String image, String video, String subTitle,
            boolean isLiveStream, boolean isHasSchedule, int drawerIndex, long date, boolean showPricing,
            List<QualityLink> qualityLinks) {
        this.id = id;
        this.title = title;
        this.descript = descript;
        this.image = image;
        this.video = video;
        this.subTitle = subTitle;
        this.isLiveStream = isLiveStream;
        this.isHasSchedule = isHasSchedule;
        this.drawerIndex = drawerIndex;
        this.date = date;
        this.showPricing = showPricing;
        this.qualityLinks = qualityLinks;
    }

    /**
     * Declared after the constructor but still assigned by it, like the other fields.
     */
    private List<QualityLink> qualityLinks;

    public final int getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDescript() {
        return descript;
    }

    public final String getImage() {
        return image;
    }

    public final String getVideo() {
        return video;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    public final boolean isLiveStream() {
        return isLiveStream;
    }

    public final boolean isHasSchedule() {
        return isHasSchedule;
    }

    public final int getDrawerIndex() {
        return drawerIndex;
    }

    public final long getDate() {
        return date;
    }

    /**
     * Returns the stored list itself. The no-argument default is Kotlin's emptyList, which is
     * read-only, so adding to it through this reference fails.
     */
    public final List<QualityLink> getQualityLinks() {
        return qualityLinks;
    }

    public final boolean getShowPricing() {
        return showPricing;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setDescript(String descript) {
        this.descript = descript;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setVideo(String video) {
        this.video = video;
    }

    public final void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public final void setLiveStream(boolean liveStream) {
        isLiveStream = liveStream;
    }

    public final void setHasSchedule(boolean hasSchedule) {
        isHasSchedule = hasSchedule;
    }

    public final void setDrawerIndex(int drawerIndex) {
        this.drawerIndex = drawerIndex;
    }

    public final void setDate(long date) {
        this.date = date;
    }

    public final void setQualityLinks(List<QualityLink> qualityLinks) {
        this.qualityLinks = qualityLinks;
    }

    public final void setShowPricing(boolean show) {
        this.showPricing = show;
    }

    public final Episode toEpisode() {
        // The mask lets Episode fill in its defaults for every argument except title, image and quality links
        return new Episode(null, title, image, null, null, false, null, qualityLinks, false, false, 0, false, null,
                false, null, null, false, false, null, null, 1048441, null);
    }

    public Preview() {
        // Mask 4095 sets all twelve low bits, so every argument is replaced: id 0, the strings "",
        // the flags false, drawerIndex 0, date 0 and qualityLinks an empty list.
        this(0, null, null, null, null, null, false, false, 0, 0L, false, null, 4095, null);
    }

    // Each set bit in mask replaces the matching argument with its default value
    public Preview(int id, String title, String descript, String image, String video, String subTitle,
            boolean isLiveStream, boolean isHasSchedule, int drawerIndex, long date, boolean showPricing,
            List qualityLinks, int mask, DefaultConstructorMarker marker) {
        // Bit 1 stands for the first parameter and each later bit for the next. For example, mask
        // 10 (2 + 8) swaps title and image for "" and keeps the other arguments as passed.
        this((mask & 1) != 0 ? 0 : id,
                (mask & 2) != 0 ? "" : title,
                (mask & 4) != 0 ? "" : descript,
                (mask & 8) != 0 ? "" : image,
                (mask & 16) != 0 ? "" : video,
                (mask & 32) != 0 ? "" : subTitle,
                (mask & 64) != 0 ? false : isLiveStream,
                (mask & 128) != 0 ? false : isHasSchedule,
                (mask & 256) != 0 ? 0 : drawerIndex,
                (mask & 512) != 0 ? 0L : date,
                (mask & 1024) != 0 ? false : showPricing,
                (mask & 2048) != 0 ? CollectionsKt.emptyList() : qualityLinks);
    }
}
