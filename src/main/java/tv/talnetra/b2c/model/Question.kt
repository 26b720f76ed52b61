/*
 * Parceler-annotated quiz question with its answer options and an optional chosen answer.
 */
package tv.talnetra.b2c.model

import org.parceler.Parcel

@Parcel
data class Question(var id: Int = 0,
                    var question: String = "",
                    var answers: MutableList<Answer> = ArrayList(),
                    var selectedAnswerId: Int? = null)
