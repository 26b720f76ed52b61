/*
 * Holds a competition's message texts, video link, preview and question counters as a mutable
 * object whose six strings are never null. The no-argument constructor reaches the main
 * constructor through the mask constructor with every default applied.
 */
package tv.talnetra.b2c.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CompetitionMessages {

  public CompetitionMessages() {
    // Mask 255 sets all eight bits, so every string is "" and both counters are 0.
    this(null, null, null, null, null, null, 0, 0, 255, null);
  }

  private String message1;
  private String message2;
  private String message3;
  private String message4;
  private String videoLink;
  private String preview;
  /**
   * totalQuestions and answeredQuestions are independent ints; nothing here keeps the answered
   * count between 0 and the total.
   */
  private int totalQuestions;
  private int answeredQuestions;

  public final int getAnsweredQuestions() {
    return this.answeredQuestions;
  }

  /**
   * Accepts any int, including values below zero or above totalQuestions.
   */
  public final void setAnsweredQuestions(int answeredQuestions) {
    this.answeredQuestions = answeredQuestions;
  }

  public final String getMessage1() {
    return this.message1;
  }

  public final void setMessage1(String message1) {
    // Kotlin's null check throws on a null argument; every string setter here works the same way.
    Intrinsics.checkParameterIsNotNull(message1, "<set-?>");
    this.message1 = message1;
  }

  public final String getMessage2() {
    return this.message2;
  }

  public final void setMessage2(String message2) {
    Intrinsics.checkParameterIsNotNull(message2, "<set-?>");
    this.message2 = message2;
  }

  public final String getMessage3() {
    return this.message3;
  }

  public final void setMessage3(String message3) {
    Intrinsics.checkParameterIsNotNull(message3, "<set-?>");
    this.message3 = message3;
  }

  public final String getMessage4() {
    return this.message4;
  }

  public final void setMessage4(String message4) {
    Intrinsics.checkParameterIsNotNull(message4, "<set-?>");
    this.message4 = message4;
  }

  public final String getPreview() {
    return this.preview;
  }

  public final void setPreview(String preview) {
    Intrinsics.checkParameterIsNotNull(preview, "<set-?>");
    this.preview = preview;
  }

  public final int getTotalQuestions() {
    return this.totalQuestions;
  }

  public final void setTotalQuestions(int totalQuestions) {
    this.totalQuestions = totalQuestions;
  }

  public final String getVideoLink() {
    return this.videoLink;
  }

  public final void setVideoLink(String videoLink) {
    Intrinsics.checkParameterIsNotNull(videoLink, "<set-?>");
    this.videoLink = videoLink;
  }

  /**
   * The six strings must be non-null or Kotlin's check throws before any field is set; the two
   * counters are not checked.
   */
  public CompetitionMessages(String message1, String message2, String message3, String message4, String videoLink, String preview, int totalQuestions, int answeredQuestions) {
    Intrinsics.checkParameterIsNotNull(message1, "message1");
    Intrinsics.checkParameterIsNotNull(message2, "message2");
    Intrinsics.checkParameterIsNotNull(message3, "message3");
    Intrinsics.checkParameterIsNotNull(message4, "message4");
    Intrinsics.checkParameterIsNotNull(videoLink, "videoLink");
    Intrinsics.checkParameterIsNotNull(preview, "preview");
    this.message1 = message1;
    this.message2 = message2;
    this.message3 = message3;
    this.message4 = message4;
    this.videoLink = videoLink;
    this.preview = preview;
    this.totalQuestions = totalQuestions;
    this.answeredQuestions = answeredQuestions;
  }

  // Each bit of mask marks an argument that takes its default value
  public CompetitionMessages(String message1, String message2, String message3, String message4, String videoLink, String preview, int totalQuestions, int answeredQuestions, int mask, DefaultConstructorMarker marker) {
    // Bits follow the argument order: 1 to 32 cover message1 through preview and default to "",
    // while 64 and 128 cover totalQuestions and answeredQuestions and default to 0. For example,
    // mask 3 (1+2) replaces only message1 and message2 with "".
    this((mask & 1) != 0 ? "" : message1,
        (mask & 2) != 0 ? "" : message2,
        (mask & 4) != 0 ? "" : message3,
        (mask & 8) != 0 ? "" : message4,
        (mask & 16) != 0 ? "" : videoLink,
        (mask & 32) != 0 ? "" : preview,
        (mask & 64) != 0 ? 0 : totalQuestions,
        (mask & 128) != 0 ? 0 : answeredQuestions);
  }
}
