package tv.talnetra.b2c.activity

import c.a.d.a_2

/**
 * No-op action used where the subscription chain needs a callback.
 */
internal class EmptyAction : a_2 {
    override fun a() {}

    companion object {
        val EMPTY_ACTION = EmptyAction()
    }
}
