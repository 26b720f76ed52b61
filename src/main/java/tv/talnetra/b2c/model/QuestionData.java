/*
 * Mutable holder for a set of questions with a video link, a preview and an optional competition
 * id, marked for Parceler so that QuestionData$$Parcelable can move it through a Parcel.
 * videoLink, preview and questions are checked for null in the main constructor and in their
 * setters; competitionId alone may be null.
 */
package tv.talnetra.b2c.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public final class QuestionData {
	private Integer competitionId;
	private String preview;
	private List<Question> questions;
	private String videoLink;

	public QuestionData() {
		// Mask 15 sets all four bits: videoLink and preview become empty strings, questions
		// becomes a new empty list, and competitionId becomes null.
		this(null, null, null, null, 15, null);
	}

	public QuestionData(String videoLink, String preview, List<Question> questions, Integer competitionId) {
		Intrinsics.checkParameterIsNotNull(videoLink, "videoLink");
		Intrinsics.checkParameterIsNotNull(preview, "preview");
		Intrinsics.checkParameterIsNotNull(questions, "questions");
		this.videoLink = videoLink;
		this.preview = preview;
		this.questions = questions;
		this.competitionId = competitionId;
	}

	// Bits of defaultsMask select which arguments fall back to their defaults
	public QuestionData(String videoLink, String preview, List<Question> questions, Integer competitionId, int defaultsMask, DefaultConstructorMarker marker) {
		// Each defaulted call builds its own ArrayList, so instances never share a default list.
		// Mask 4, for example, replaces only questions.
		this((defaultsMask & 1) != 0 ? "" : videoLink, (defaultsMask & 2) != 0 ? "" : preview,
				(defaultsMask & 4) != 0 ? new ArrayList<Question>() : questions,
				(defaultsMask & 8) != 0 ? (Integer) null : competitionId);
	}

	public final Integer getCompetitionId() {
		return this.competitionId;
	}

	public final String getPreview() {
		return this.preview;
	}

	public final List<Question> getQuestions() {
		return this.questions;
	}

	public final String getVideoLink() {
		return this.videoLink;
	}

	/**
	 * There is no null check here, unlike the other setters, since a missing competition id is
	 * allowed.
	 */
	public final void setCompetitionId(Integer competitionId) {
		this.competitionId = competitionId;
	}

	public final void setPreview(String preview) {
		Intrinsics.checkParameterIsNotNull(preview, "<set-?>");
		this.preview = preview;
	}

	public final void setQuestions(List<Question> questions) {
		Intrinsics.checkParameterIsNotNull(questions, "<set-?>");
		this.questions = questions;
	}

	public final void setVideoLink(String videoLink) {
		Intrinsics.checkParameterIsNotNull(videoLink, "<set-?>");
		this.videoLink = videoLink;
	}
}
