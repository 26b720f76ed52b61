/*
 * Holds one article as a mutable model that DBFlow stores through Article_Table and that Parceler
 * passes through Article$$Parcelable. The constructors leave every string non-null and the setters
 * refuse null, so readers get empty strings rather than null.
 */
package tv.talnetra.b2c.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.format.DateTimeFormat;
import org.parceler.Parcel;

@Parcel
public final class Article extends BaseModel {

  public Article() {
    // Mask 63 sets all six bits, so every string becomes "" and date becomes 0; Article_Table and
    // the parcel reader both start from this empty instance.
    this(null, null, null, null, 0, null, 63, null);
  }

  private String id;

  private String title;

  private String content;

  private String image;

  private long date;

  private String link;

  /**
   * Takes date as epoch milliseconds and prints it with a two-digit day, a two-digit month and a
   * four-digit year, separated by dots.
   */
  public final String getDateString() {
    String dateString = DateTimeFormat.forPattern("dd.MM.yyyy").print(this.date);
    Intrinsics.checkExpressionValueIsNotNull(dateString, "dtf.print(date)");
    return dateString;
  }

  /**
   * Returns content unchanged; no formatting is applied here.
   */
  public final String getFormattedContent() {
    return this.content;
  }

  public final String getContent() {
    return content;
  }

  public final void setContent(String content) {
    // Kotlin's null check throws on a null argument, which keeps content non-null; the other
    // string setters work the same way.
    Intrinsics.checkParameterIsNotNull(content, "<set-?>");
    this.content = content;
  }

  public final long getDate() {
    return date;
  }

  public final void setDate(long date) {
    this.date = date;
  }

  public final String getId() {
    return id;
  }

  public final void setId(String id) {
    Intrinsics.checkParameterIsNotNull(id, "<set-?>");
    this.id = id;
  }

  public final String getImage() {
    return image;
  }

  public final void setImage(String image) {
    Intrinsics.checkParameterIsNotNull(image, "<set-?>");
    this.image = image;
  }

  public final String getLink() {
    return link;
  }

  public final void setLink(String link) {
    Intrinsics.checkParameterIsNotNull(link, "<set-?>");
    this.link = link;
  }

  public final String getTitle() {
    return title;
  }

  public final void setTitle(String title) {
    Intrinsics.checkParameterIsNotNull(title, "<set-?>");
    this.title = title;
  }

  /**
   * All five strings must be non-null or Kotlin's check throws before any field is set; date is a
   * primitive and is not checked.
   */
  public Article(String id, String title, String content,
      String image, long date, String link) {
    Intrinsics.checkParameterIsNotNull(id, "id");
    Intrinsics.checkParameterIsNotNull(title, "title");
    Intrinsics.checkParameterIsNotNull(content, "content");
    Intrinsics.checkParameterIsNotNull(image, "image");
    Intrinsics.checkParameterIsNotNull(link, "link");
    this.id = id;
    this.title = title;
    this.content = content;
    this.image = image;
    this.date = date;
    this.link = link;
  }

  // Each bit of mask marks an argument that takes its default value
  public Article(String id, String title, String content, String image, long date, String link,
      int mask, DefaultConstructorMarker marker) {
    // Bits follow the argument order: 1 id, 2 title, 4 content, 8 image, 16 date, 32 link. A set
    // bit replaces that argument with "" or 0L, and marker is ignored.
    this((mask & 1) != 0 ? "" : id,
        (mask & 2) != 0 ? "" : title,
        (mask & 4) != 0 ? "" : content,
        (mask & 8) != 0 ? "" : image,
        (mask & 16) != 0 ? 0L : date,
        (mask & 32) != 0 ? "" : link);
  }
}
