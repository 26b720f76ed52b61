/*
 * Hand-written Parceler wrapper that flattens an Answer into an Android Parcel and rebuilds it.
 * Both directions pass an IdentityCollection that maps object identity to integer keys, so an
 * Answer seen before in the same stream is written or read as just its key. The write order (key,
 * answer text, id) must match the read order exactly. QuestionParcelable calls read and write
 * directly with its own shared collection.
 */
package tv.talnetra.b2c.model

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class AnswerParcelable(private val answer: Answer) : Parcelable, ParcelWrapper<Answer> {

    override fun getParcel(): Answer {
        return answer
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A fresh collection starts a new identity scope for this top-level write.
        write(answer, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AnswerParcelable> = object : Parcelable.Creator<AnswerParcelable> {

            override fun createFromParcel(`in`: Parcel): AnswerParcelable {
                return AnswerParcelable(read(`in`, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<AnswerParcelable?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads the key first; a key already in the collection is a back-reference to an earlier
         * Answer, and any other key means the fields follow.
         */
        fun read(dest: Parcel, repository: IdentityCollection): Answer {
            val answerData = dest.readInt()
            if (repository.containsKey(answerData)) {
                // A key that is reserved but not yet filled means the object is still being built,
                // so returning it would hand out a half-read instance.
                if (repository.isReserved(answerData)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return repository.get(answerData) as Answer
            } else {
                // A placeholder slot is reserved and filled before the fields are read, so the
                // collection already tracks this instance while it is being built.
                val answerData2 = repository.reserve()
                val answer = Answer()
                repository.put(answerData2, answer)
                answer.answer = dest.readString()!!
                answer.id = dest.readInt()
                // The instance is then also stored under the key read from the stream, so later
                // back-references to that key return this same Answer.
                repository.put(answerData, answer)
                return answer
            }
        }

        /**
         * Writes only the key when this exact instance was already written into the same
         * collection; otherwise it writes a newly assigned key followed by the fields.
         */
        fun write(answer: Answer, dest: Parcel, flags: Int, repository: IdentityCollection) {
            val answerData = repository.getKey(answer)
            if (answerData != -1) {
                dest.writeInt(answerData)
            } else {
                dest.writeInt(repository.put(answer))
                dest.writeString(answer.answer)
                dest.writeInt(answer.id)
            }
        }
    }
}
