/*
 * Reusable RxJava Action that does nothing, shared through one companion instance.
 */
package tv.talnetra.b2c.activity

import io.reactivex.functions.Action

internal class EmptyAction : Action {
    override fun run() {}

    companion object {
        val EMPTY_ACTION = EmptyAction()
    }
}
