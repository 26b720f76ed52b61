/*
 * Parceler-annotated model holding one answer's numeric id and text.
 */
package tv.talnetra.b2c.model

import org.parceler.Parcel

@Parcel
data class Answer(var id: Int = 0,
                  var answer: String = "")
