/*
 * Holds one schedule entry: a time kept as epoch milliseconds, a name, a type, a linked Program
 * and two flags. The fields are reached through getters and setters, which the Parceler wrapper
 * uses together with the no-argument constructor. Name and type are kept non-null by the Kotlin
 * null checks in the setters and the main constructor. Date, DateTime and an "HH:mm" string are
 * all derived from the same millisecond value.
 */
package tv.talnetra.b2c.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.parceler.Parcel;

@Parcel
public final class ScheduleItem extends BaseModel {
   private int id;
   private String name;
   private long date;
   private String type;
   private boolean isSelected;
   private Program program;
   private boolean isScheduledForAlert;

   public final int getId() {
      return this.id;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final String getName() {
      return this.name;
   }

   public final void setName(String name) {
      // checkParameterIsNotNull rejects null, so the name can only be replaced with a non-null
      // string.
      Intrinsics.checkParameterIsNotNull(name, "<set-?>");
      this.name = name;
   }

   public final long getDate() {
      return this.date;
   }

   public final void setDate(long date) {
      this.date = date;
   }

   public final String getType() {
      return this.type;
   }

   public final void setType(String type) {
      // Same non-null rule as setName.
      Intrinsics.checkParameterIsNotNull(type, "<set-?>");
      this.type = type;
   }

   public final boolean isSelected() {
      return this.isSelected;
   }

   public final void setSelected(boolean isSelected) {
      this.isSelected = isSelected;
   }

   public final Program getProgram() {
      return this.program;
   }

   public final void setProgram(Program program) {
      this.program = program;
   }

   public final boolean isScheduledForAlert() {
      return this.isScheduledForAlert;
   }

   public final void setScheduledForAlert(boolean isScheduledForAlert) {
      this.isScheduledForAlert = isScheduledForAlert;
   }

   public final Date getDateObject() {
      return new Date(this.date);
   }

   public final String getDateString() {
      // Prints only the 24-hour hour and minute of the instant, for example a time of 14:05 gives
      // "14:05", so two items on different days can give the same string.
      String formatted = DateTimeFormat.forPattern("HH:mm").print(this.date);
      Intrinsics.checkExpressionValueIsNotNull(formatted, "dtf.print(date)");
      return formatted;
   }

   public final DateTime getDateTime() {
      return new DateTime(this.date);
   }

   public ScheduleItem(int id, String name, long date, String type, boolean isSelected, Program program, boolean isScheduledForAlert) {
      // Name and type must be non-null here, while program may be null.
      Intrinsics.checkParameterIsNotNull(name, "name");
      Intrinsics.checkParameterIsNotNull(type, "type");
      this.id = id;
      this.name = name;
      this.date = date;
      this.type = type;
      this.isSelected = isSelected;
      this.program = program;
      this.isScheduledForAlert = isScheduledForAlert;
   }

   // Each bit set in mask replaces the matching argument with its default value.
   public ScheduleItem(int id, String name, long date, String type, boolean isSelected, Program program, boolean isScheduledForAlert, int mask, DefaultConstructorMarker marker) {
      // The argument order is id, name, date, type, isSelected, program and isScheduledForAlert,
      // using mask bits 1, 2, 4, 8, 16, 32 and 64. Defaults are 0, "", 0, "", false, null and
      // false.
      this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? 0L : date, (mask & 8) != 0 ? "" : type,
            (mask & 16) != 0 ? false : isSelected, (mask & 32) != 0 ? (Program)null : program,
            (mask & 64) == 0 ? isScheduledForAlert : false);
   }

   public ScheduleItem() {
      // Mask 127 sets all seven bits, so every argument is replaced by its default. The null name
      // and type therefore become "" before the main constructor checks them.
      this(0, (String)null, 0L, (String)null, false, (Program)null, false, 127, (DefaultConstructorMarker)null);
   }
}
