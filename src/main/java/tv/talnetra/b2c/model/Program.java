/*
 * Holds one program record: an int id, a favorite flag and ten text fields such as title, images,
 * video id and category. It extends DBFlow's BaseModel and is marked for Parceler, whose wrapper
 * builds it through the no-argument constructor and the setters. Every string field starts as "",
 * and every string setter and constructor argument passes a null check that throws. The shown code
 * therefore never lets a string getter return null.
 */
package tv.talnetra.b2c.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import kotlin.jvm.internal.Intrinsics;

import org.parceler.Parcel;

@Parcel
public final class Program extends BaseModel {
    /**
     * Stays 0 unless it is set; the (title, image) constructor leaves it at 0.
     */
    private int id;
    /**
     * Defaults to false and is written to a parcel as 1 or 0.
     */
    private boolean isFavorite;
    private String title;
    private String description;
    private String levels;
    private String image;
    private String videoId;
    private String squareImg;
    private String category;
    private String linkVideoPreview;
    private String type;
    private String packages;

    /**
     * Gives all ten string fields an empty-string start. The other constructors call it first, and
     * the parcel reader fills a Program through setters alone.
     */
    public Program() {
        this.title = "";
        this.description = "";
        this.levels = "";
        this.image = "";
        this.videoId = "";
        this.type = "";
        this.packages = "";
        this.squareImg = "";
        this.category = "";
        this.linkVideoPreview = "";
    }

    /**
     * Calling this() first keeps "" in the fields this constructor does not set, such as image,
     * videoId and category. Each argument passes through Intrinsics.checkParameterIsNotNull before
     * it is assigned.
     */
    public Program(int id, String title, String description, String levels) {
        this();
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(levels, "levels");
        this.id = id;
        this.title = title;
        this.description = description;
        this.levels = levels;
    }

    /**
     * Sets only title and image; id stays 0, isFavorite stays false and the other strings stay "".
     */
    public Program(String title, String image) {
        this();
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(image, "image");
        this.title = title;
        this.image = image;
    }

    /**
     * The getter and setter drop the field's "is" prefix in different ways; the parcel wrapper
     * calls isFavorite and setFavorite.
     */
    public final boolean isFavorite() {
        return this.isFavorite;
    }

    public final void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String category) {
        // The "<set-?>" label names the argument in the exception thrown on null; the same check
        // guards each string setter below.
        Intrinsics.checkParameterIsNotNull(category, "<set-?>");
        this.category = category;
    }

    public final int getId() {
        return this.id;
    }

    /**
     * id is the only field besides isFavorite whose setter skips the
     * Intrinsics.checkParameterIsNotNull call.
     */
    public final void setId(int id) {
        this.id = id;
    }

    public final String getVideoId() {
        return this.videoId;
    }

    public final void setVideoId(String videoId) {
        Intrinsics.checkParameterIsNotNull(videoId, "<set-?>");
        this.videoId = videoId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        Intrinsics.checkParameterIsNotNull(description, "<set-?>");
        this.description = description;
    }

    public final String getLevels() {
        return this.levels;
    }

    /**
     * levels is the last field in the parcel order, read and written after the favorite flag.
     */
    public final void setLevels(String levels) {
        Intrinsics.checkParameterIsNotNull(levels, "<set-?>");
        this.levels = levels;
    }

    public final String getImage() {
        return this.image;
    }

    public final void setImage(String image) {
        Intrinsics.checkParameterIsNotNull(image, "<set-?>");
        this.image = image;
    }

    public final String getSquareImg() {
        return this.squareImg;
    }

    public final void setSquareImg(String squareImg) {
        Intrinsics.checkParameterIsNotNull(squareImg, "<set-?>");
        this.squareImg = squareImg;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }

    public final String getPackages() {
        return this.packages;
    }

    public final void setPackages(String packages) {
        Intrinsics.checkParameterIsNotNull(packages, "<set-?>");
        this.packages = packages;
    }

    public final String getLinkVideoPreview() {
        return this.linkVideoPreview;
    }

    /**
     * linkVideoPreview is the first field the parcel wrapper reads and writes, so any reordering
     * here must match both of its methods.
     */
    public final void setLinkVideoPreview(String linkVideoPreview) {
        Intrinsics.checkParameterIsNotNull(linkVideoPreview, "<set-?>");
        this.linkVideoPreview = linkVideoPreview;
    }
}
