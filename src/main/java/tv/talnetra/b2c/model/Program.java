package tv.talnetra.b2c.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import d.d.b.e_2;

import org.parceler.Parcel;

/**
 * The no-arg constructor gives every String field "", so a new instance holds no null strings. A
 * new instance also has id 0 and isFavorite false. Program$$Parcelable builds instances only
 * through this constructor.
 */
@Parcel
public final class Program extends BaseModel {
    private int id;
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
     * videoId and category. Each argument passes through e_2.b before it is assigned.
     */
    public Program(int id, String title, String description, String levels) {
        this();
        e_2.b(title, "title");
        e_2.b(description, "description");
        e_2.b(levels, "levels");
        this.id = id;
        this.title = title;
        this.description = description;
        this.levels = levels;
    }

    /**
     * Only title and image are set here. id stays 0, and every other string stays "".
     */
    public Program(String title, String image) {
        this();
        e_2.b(title, "title");
        e_2.b(image, "image");
        this.title = title;
        this.image = image;
    }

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
        e_2.b(category, "<set-?>");
        this.category = category;
    }

    public final int getId() {
        return this.id;
    }

    /**
     * id is the only field besides isFavorite whose setter skips the e_2.b call.
     */
    public final void setId(int id) {
        this.id = id;
    }

    public final String getVideoId() {
        return this.videoId;
    }

    public final void setVideoId(String videoId) {
        e_2.b(videoId, "<set-?>");
        this.videoId = videoId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        e_2.b(title, "<set-?>");
        this.title = title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        e_2.b(description, "<set-?>");
        this.description = description;
    }

    public final String getLevels() {
        return this.levels;
    }

    public final void setLevels(String levels) {
        e_2.b(levels, "<set-?>");
        this.levels = levels;
    }

    public final String getImage() {
        return this.image;
    }

    public final void setImage(String image) {
        e_2.b(image, "<set-?>");
        this.image = image;
    }

    public final String getSquareImg() {
        return this.squareImg;
    }

    public final void setSquareImg(String squareImg) {
        e_2.b(squareImg, "<set-?>");
        this.squareImg = squareImg;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        e_2.b(type, "<set-?>");
        this.type = type;
    }

    public final String getPackages() {
        return this.packages;
    }

    public final void setPackages(String packages) {
        e_2.b(packages, "<set-?>");
        this.packages = packages;
    }

    public final String getLinkVideoPreview() {
        return this.linkVideoPreview;
    }

    public final void setLinkVideoPreview(String linkVideoPreview) {
        e_2.b(linkVideoPreview, "<set-?>");
        this.linkVideoPreview = linkVideoPreview;
    }
}
