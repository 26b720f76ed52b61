/*
 * Copies a QuestionData into and out of an Android Parcel with Parceler's identity tracking,
 * handing each question to QuestionParcelable.Companion with the same identity map. The layout is
 * identity key, preview, competitionId, questions, then videoLink, and read consumes it in exactly
 * that order.
 */
package tv.talnetra.b2c.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class QuestionData$$Parcelable implements Parcelable, ParcelWrapper<QuestionData> {
  private QuestionData questionData;

  public static final Parcelable.Creator<QuestionData$$Parcelable> CREATOR = new Creator<QuestionData$$Parcelable>() {
    @Override
    public QuestionData$$Parcelable createFromParcel(Parcel parcel) {
      return new QuestionData$$Parcelable(read(parcel, new IdentityCollection()));
    }


    @Override
    public QuestionData$$Parcelable[] newArray(int size) {
      return new QuestionData$$Parcelable[size];
    }
  };

  public QuestionData$$Parcelable(QuestionData questionData) {
    this.questionData = questionData;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(questionData, parcel, flags, new IdentityCollection());
  }

  public static void write(QuestionData questionData, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(questionData);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(questionData));
      parcel.writeString(questionData.getPreview());
      // The nullable Integer is written behind a flag: -1 for null, otherwise 1 followed by the
      // value. For example, 42 is written as 1 and then 42.
      if (questionData.getCompetitionId() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(questionData.getCompetitionId());
      }
      // A null list is written as count -1. Otherwise the count comes before the items, so an
      // empty list writes only 0.
      if (questionData.getQuestions() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(questionData.getQuestions().size());
        for (tv.talnetra.b2c.model.Question question : questionData.getQuestions()) {
          QuestionParcelable.Companion.write(question, parcel, flags, identityMap);
        }
      }
      parcel.writeString(questionData.getVideoLink());
    }
  }

  public static QuestionData read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (QuestionData) identityMap.get(identity);
    } else {
      // The reserved key is bound to the new object before any question is read, and the identity
      // key only after all fields are set.
      int reservedKey = identityMap.reserve();
      QuestionData questionData = new QuestionData();
      identityMap.put(reservedKey, questionData);
      questionData.setPreview(parcel.readString());
      int competitionIdFlag = parcel.readInt();
      // Only the sign of the flag matters: a negative value yields null, and any other value means
      // an int follows.
      questionData.setCompetitionId(competitionIdFlag < 0 ? null : parcel.readInt());
      int questionCount = parcel.readInt();
      ArrayList<tv.talnetra.b2c.model.Question> questions;
      // A count of -1 reads back as null and 0 as an empty list; otherwise the list is sized to
      // the count before it is filled.
      if (questionCount < 0) {
        questions = null;
      } else {
        questions = new ArrayList<tv.talnetra.b2c.model.Question>(questionCount);
        for (int index = 0; index < questionCount; index++) {
          questions.add(QuestionParcelable.Companion.read(parcel, identityMap));
        }
      }
      questionData.setQuestions(questions);
      questionData.setVideoLink(parcel.readString());
      identityMap.put(identity, questionData);
      return questionData;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public QuestionData getParcel() {
    return questionData;
  }
}
