/*
 * Holds a title, description, color and an isLast flag. Kotlin null checks guard title and
 * description in the four-argument constructor and in their setters. The @Parcel mark lets
 * Parceler's wrapper write it through the getters and rebuild it with the no-argument constructor
 * plus setters.
 */
package tv.talnetra.b2c.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.parceler.Parcel;

@Parcel
public final class IntroFragmentData {

  private String title;
  private String description;
  private int color;
  private boolean isLast;

  public IntroFragmentData(String title, String description, int color, boolean isLast) {

    // Throws at once on a null title or description, so these fields hold null only if set without
    // these checks.
    Intrinsics.checkParameterIsNotNull(title, "title");
    Intrinsics.checkParameterIsNotNull(description, "description");
    this.title = title;
    this.description = description;
    this.color = color;
    this.isLast = isLast;
  }

  public final int getColor() {
    return color;
  }

  public final String getDescription() {
    return description;
  }

  public final String getTitle() {
    return title;
  }

  public final boolean isLast() {
    return isLast;
  }

  public final void setColor(int color) {
    this.color = color;
  }

  public final void setDescription(String description) {
    Intrinsics.checkParameterIsNotNull(description, "<set-?>");
    this.description = description;
  }

  public final void setLast(boolean last) {
    isLast = last;
  }

  public final void setTitle(String title) {
    Intrinsics.checkParameterIsNotNull(title, "<set-?>");
    this.title = title;
  }

  public IntroFragmentData() {
    // Mask 15 sets bits 1, 2, 4 and 8, so all four arguments are replaced: title "", description
    // "", color -1, isLast false. The nulls never reach the null checks.
    this(null, null, 0, false, 15, null);
  }

  // Each set bit in mask replaces the matching argument with its default value
  public IntroFragmentData(String title, String description, int color, boolean isLast, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? "" : title,
        (mask & 2) != 0 ? "" : description,
        (mask & 4) != 0 ? -1 : color,
        (mask & 8) != 0 ? false : isLast);
  }
}
