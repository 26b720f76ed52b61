/*
 * Describes one billing entry that Gson deserialises, with the JSON key package mapped to
 * packageName, and turns its ISO date strings into display text. Each display method parses
 * expDate or startDate through parseIsoStringIntoDateTime. It then formats the date as dd.MM.yyyy
 * or counts whole days from today. The text "-" stands in for an unlimited period, a zero period
 * or an entry that has already expired.
 */
package tv.talnetra.b2c.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.ISODateTimeFormat;

public final class BillingItem {

  @SerializedName("package")
  private String packageName;
  private String period;
  private String expDate;
  /**
   * type, price, startDate and purchaseTypeId have no setters, so they keep the values given to
   * the constructor.
   */
  private final String type;
  private final String price;
  private final String startDate;
  private final String purchaseTypeId;

  public final String getExpDate() {
    return this.expDate;
  }

  public final DateTime getExpDateFormat() {
    return this.parseIsoStringIntoDateTime(this.expDate);
  }

  /**
   * A period equal to "unlimited" shows "-" instead of a date; any other period formats expDate.
   */
  public final String getExpDateHumanReadable() {
    byte unlimited;
    if (Intrinsics.areEqual((Object) this.period, (Object) "unlimited")) {
      unlimited = 1;
    } else {
      unlimited = 0;
    }

    if (unlimited != 0) {
      return "-";
    }

    return DateTimeFormat.forPattern("dd.MM.yyyy").print(this.getExpDateFormat());
  }

  /**
   * Compares calendar dates rather than instants, so the time of day is dropped: an expiry later
   * today counts 0 and one the day after tomorrow counts 2. A negative result means the entry has
   * expired and is shown as "-".
   */
  public final String getExpirationDaysLeft() {
    LocalDate now = (new DateTime()).toLocalDate();
    DateTime exp = this.parseIsoStringIntoDateTime(this.expDate);
    Days days = Days.daysBetween(now, exp != null ? exp.toLocalDate() : null);
    Intrinsics.checkExpressionValueIsNotNull(days, "Days.daysBetween(DateTim\u2026(expDate)?.toLocalDate())");
    int daysLeft = days.getDays();
    return daysLeft < 0 ? "-" : String.valueOf(daysLeft);
  }

  /**
   * Only the exact string "0" becomes "-"; every other period, including "unlimited", is returned
   * as is.
   */
  public final String getHumanReadablePeriod() {
    byte noPeriod;
    if (Intrinsics.areEqual((Object) this.period, (Object) "0")) {
      noPeriod = 1;
    } else {
      noPeriod = 0;
    }

    return noPeriod != 0 ? "-" : this.period;
  }

  public final String getPackageName() {
    return this.packageName;
  }

  public final String getPeriod() {
    return this.period;
  }

  public final String getStartDate() {
    return this.startDate;
  }

  public final String getStartDateHumanReadable() {
    return DateTimeFormat.forPattern("dd.MM.yyyy").print(this.parseIsoStringIntoDateTime(this.startDate));
  }

  /**
   * Counts days the same way as getExpirationDaysLeft, but for startDate and without clamping, so
   * a start three days ago returns "-3".
   */
  public final String getStartDaysLeft() {
    LocalDate now = (new DateTime()).toLocalDate();
    DateTime start = this.parseIsoStringIntoDateTime(this.startDate);
    Days days = Days.daysBetween(now, start != null ? start.toLocalDate() : null);
    Intrinsics.checkExpressionValueIsNotNull(days, "Days.daysBetween(DateTim\u2026tartDate)?.toLocalDate())");
    return String.valueOf(days.getDays());
  }

  public final String getType() {
    return this.type;
  }

  /**
   * Null or empty input returns null. Otherwise the ISO dateTimeParser accepts a date with or
   * without a time and offset, and throws IllegalArgumentException on malformed text.
   */
  public final DateTime parseIsoStringIntoDateTime(String strDate) {
    byte notEmpty;
    if (strDate != null && strDate.length() > 0) {
      notEmpty = 1;
    } else {
      notEmpty = 0;
    }

    if (notEmpty != 0) {
      return DateTime.parse(strDate, ISODateTimeFormat.dateTimeParser());
    }

    return null;
  }

  public final void setExpDate(String expDate) {
    Intrinsics.checkParameterIsNotNull(expDate, "<set-?>");
    this.expDate = expDate;
  }

  public final void setPackageName(String packageName) {
    Intrinsics.checkParameterIsNotNull(packageName, "<set-?>");
    this.packageName = packageName;
  }

  public final void setPeriod(String period) {
    Intrinsics.checkParameterIsNotNull(period, "<set-?>");
    this.period = period;
  }

  public final String getPrice() {
    return this.price;
  }

  public final String getPurchaseTypeId() {
    return this.purchaseTypeId;
  }

  /**
   * All seven arguments must be non-null or Kotlin's check throws before any field is set.
   */
  public BillingItem(String packageName, String period, String expDate, String type, String price, String startDate, String purchaseTypeId) {
    Intrinsics.checkParameterIsNotNull(packageName, "packageName");
    Intrinsics.checkParameterIsNotNull(period, "period");
    Intrinsics.checkParameterIsNotNull(expDate, "expDate");
    Intrinsics.checkParameterIsNotNull(type, "type");
    Intrinsics.checkParameterIsNotNull(price, "price");
    Intrinsics.checkParameterIsNotNull(startDate, "startDate");
    Intrinsics.checkParameterIsNotNull(purchaseTypeId, "purchaseTypeId");
    this.packageName = packageName;
    this.period = period;
    this.expDate = expDate;
    this.type = type;
    this.price = price;
    this.startDate = startDate;
    this.purchaseTypeId = purchaseTypeId;
  }

  // Each bit of mask marks an argument that takes its default value
  public BillingItem(String packageName, String period, String expDate, String type, String price, String startDate, String purchaseTypeId, int mask, DefaultConstructorMarker marker) {
    // Only bits 8, 16 and 64 are honoured, giving "" for type, price and purchaseTypeId.
    // packageName, period, expDate and startDate are always passed through, so they must be
    // non-null whatever the mask says.
    this(packageName, period, expDate,
        (mask & 8) != 0 ? "" : type,
        (mask & 16) != 0 ? "" : price,
        startDate,
        (mask & 64) != 0 ? "" : purchaseTypeId);
  }
}
