/*
 * Mutable holder for one quality, link and size entry, marked for Parceler so that
 * QualityLink$$Parcelable can copy it through a Parcel. The constructors and setters keep both
 * strings non-null.
 */
package tv.talnetra.b2c.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.parceler.Parcel;

@Parcel
public final class QualityLink {
	private String quality;
	private String link;
	private long size;

	public QualityLink() {
		// Mask 7 sets bits 1, 2 and 4, so quality and link become empty strings and size becomes
		// 0.
		this(null, null, 0, 7, null);
	}

	public QualityLink(String quality, String link, long size) {
		Intrinsics.checkParameterIsNotNull(quality, "quality");
		Intrinsics.checkParameterIsNotNull(link, "link");
		this.quality = quality;
		this.link = link;
		this.size = size;
	}

	// Bits of defaultsMask select which arguments fall back to their defaults
	public QualityLink(String quality, String link, long size, int defaultsMask, DefaultConstructorMarker marker) {
		this((defaultsMask & 1) != 0 ? "" : quality, (defaultsMask & 2) != 0 ? "" : link, (defaultsMask & 4) != 0 ? 0L : size);
	}

	public final String getLink() {
		return this.link;
	}

	public final String getQuality() {
		return this.quality;
	}

	public final long getSize() {
		return this.size;
	}

	public final void setLink(String link) {
		// Rejects null with an exception, so every caller, the parcel reader included, must pass a
		// string.
		Intrinsics.checkParameterIsNotNull(link, "<set-?>");
		this.link = link;
	}

	public final void setQuality(String quality) {
		Intrinsics.checkParameterIsNotNull(quality, "<set-?>");
		this.quality = quality;
	}

	public final void setSize(long size) {
		this.size = size;
	}
}
