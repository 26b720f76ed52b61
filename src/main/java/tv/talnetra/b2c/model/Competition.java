/*
 * Holds a competition's data as a mutable object. The constructors and setters keep every string
 * non-null, and the no-argument constructor fills in defaults through the mask constructor.
 */
package tv.talnetra.b2c.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Competition {

  public Competition() {
    // Mask 127 sets all seven bits, giving id -1, empty strings, sortOrder 0 and both dates 0.
    this(0, null, null, 0, 0, 0, null, 127, null);
  }

  private int id;
  private String title;
  private String preview;
  private int sortOrder;
  /**
   * dateFinish and dateStart are plain longs; nothing in this class reads their unit or checks
   * that the start comes before the finish.
   */
  private long dateFinish;
  private long dateStart;
  private String description;

  public final long getDateFinish() {
    return this.dateFinish;
  }

  public final void setDateFinish(long dateFinish) {
    this.dateFinish = dateFinish;
  }

  public final long getDateStart() {
    return this.dateStart;
  }

  public final void setDateStart(long dateStart) {
    this.dateStart = dateStart;
  }

  public final String getDescription() {
    return this.description;
  }

  public final void setDescription(String description) {
    Intrinsics.checkParameterIsNotNull(description, "<set-?>");
    this.description = description;
  }

  public final int getId() {
    return this.id;
  }

  public final void setId(int id) {
    this.id = id;
  }

  public final String getPreview() {
    return this.preview;
  }

  public final void setPreview(String preview) {
    Intrinsics.checkParameterIsNotNull(preview, "<set-?>");
    this.preview = preview;
  }

  public final int getSortOrder() {
    return this.sortOrder;
  }

  public final void setSortOrder(int sortOrder) {
    this.sortOrder = sortOrder;
  }

  public final String getTitle() {
    return this.title;
  }

  public final void setTitle(String title) {
    Intrinsics.checkParameterIsNotNull(title, "<set-?>");
    this.title = title;
  }

  /**
   * Only the three strings are null-checked; the primitives can hold any value, including negative
   * ids.
   */
  public Competition(int id, String title, String preview, int sortOrder, long dateFinish, long dateStart, String description) {
    Intrinsics.checkParameterIsNotNull(title, "title");
    Intrinsics.checkParameterIsNotNull(preview, "preview");
    Intrinsics.checkParameterIsNotNull(description, "description");
    this.id = id;
    this.title = title;
    this.preview = preview;
    this.sortOrder = sortOrder;
    this.dateFinish = dateFinish;
    this.dateStart = dateStart;
    this.description = description;
  }

  // Each bit of mask marks an argument that takes its default value
  public Competition(int id, String title, String preview, int sortOrder, long dateFinish, long dateStart, String description, int mask, DefaultConstructorMarker marker) {
    // Bits follow the argument order, from 1 for id to 64 for description. A set bit substitutes
    // the default, which for id is -1 rather than 0, so an id of -1 means none was passed to this
    // constructor.
    this((mask & 1) != 0 ? -1 : id,
        (mask & 2) != 0 ? "" : title,
        (mask & 4) != 0 ? "" : preview,
        (mask & 8) != 0 ? 0 : sortOrder,
        (mask & 16) != 0 ? 0L : dateFinish,
        (mask & 32) != 0 ? 0L : dateStart,
        (mask & 64) != 0 ? "" : description);
  }
}
