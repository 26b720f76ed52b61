/*
 * Hand-written Parceler wrapper that writes a Question to an Android Parcel and reads it back. An
 * IdentityCollection maps instances to integer keys, so a repeated instance is written in full
 * once and afterwards only as its key. The stream order is key, selected-answer flag and value,
 * question text, answer count, answers, then id. Answers go through AnswerParcelable with the same
 * collection, so a shared Answer stays one instance after reading.
 */
package tv.talnetra.b2c.model

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class QuestionParcelable(private val question: Question) : Parcelable, ParcelWrapper<Question> {

    override fun getParcel(): Question {
        return question
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each top-level write starts with an empty identity collection.
        write(question, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionParcelable> = object : Parcelable.Creator<QuestionParcelable> {
            override fun createFromParcel(`in`: Parcel): QuestionParcelable {
                return QuestionParcelable(read(`in`, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<QuestionParcelable?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A key already known returns the cached Question; an unknown key means the fields follow
         * and a new instance is built.
         */
        fun read(dest: Parcel, repository: IdentityCollection): Question {
            val questionData = dest.readInt()
            if (repository.containsKey(questionData)) {
                // A reserved key means the instance is still under construction, so reading it
                // back would form a loop.
                if (repository.isReserved(questionData)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return repository.get(questionData) as Question
            } else {
                // The reserved slot marks this Question as in progress while its nested answers
                // are read.
                val questionData2 = repository.reserve()
                val question = Question()
                repository.put(questionData2, question)
                // This first int is the selected-answer flag, not a count: write emits -1 for null
                // and 1 before the value, so any negative value means no selection.
                var answersCount: Int = dest.readInt()
                question.selectedAnswerId = if (answersCount < 0) null else dest.readInt()
                question.question = dest.readString()!!
                // The variable is reused here for the real answer count written before the list.
                answersCount = dest.readInt()
                var question_ANSWERS: MutableList<Answer>? = null
                if (answersCount >= 0) {
                    question_ANSWERS = java.util.ArrayList(answersCount)
                    for (i in 0 until answersCount) {
                        // Sharing the repository means an answer list [a, a] comes back as two
                        // references to one Answer, because the second entry holds only a key.
                        question_ANSWERS!!.add(AnswerParcelable.read(dest, repository))
                    }
                }
                question.answers = question_ANSWERS!!
                question.id = dest.readInt()
                // Registers the finished Question under its stream key so later back-references
                // resolve to it.
                repository.put(questionData, question)
                return question
            }
        }

        /**
         * Writes only the key if this instance was already written into the collection; otherwise
         * it writes a new key and every field in the order read expects.
         */
        fun write(question: Question, dest: Parcel, flags: Int, repository: IdentityCollection) {
            val questionData = repository.getKey(question)
            if (questionData != -1) {
                dest.writeInt(questionData)
            } else {
                dest.writeInt(repository.put(question))
                // -1 marks a null selection; 1 marks that the id follows, e.g. selectedAnswerId 7
                // is written as 1 then 7.
                if (question.selectedAnswerId == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(question.selectedAnswerId!!)
                }

                dest.writeString(question.question)
                if (question.answers == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(question.answers.size)
                    for (question_ANSWER in question.answers) {
                        // Each answer is written with the same repository, so an Answer repeated
                        // in the list is written in full only once.
                        AnswerParcelable.write(question_ANSWER, dest, flags, repository)
                    }
                }
                dest.writeInt(question.id)
            }
        }
    }
}
