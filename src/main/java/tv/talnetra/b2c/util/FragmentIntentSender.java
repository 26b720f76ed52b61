/*
 * Lets the checkout library start a purchase flow from a fragment through
 * Fragment.startIntentSenderForResult, so the result goes to that fragment. The given intent is
 * passed as the fill-in intent, with zero flags and no options bundle.
 */
package tv.talnetra.b2c.util;

import android.content.Intent;
import android.content.IntentSender;

import androidx.fragment.app.Fragment;

import org.solovyev.android.checkout.IntentStarter;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentIntentSender implements IntentStarter {
	private final Fragment fragment;

	public FragmentIntentSender(Fragment fragment) {
		Intrinsics.checkParameterIsNotNull(fragment, "mFragment");
		this.fragment = fragment;
	}

	@Override
	public void startForResult(IntentSender intentSender, int requestCode, Intent intent) throws IntentSender.SendIntentException {
		Intrinsics.checkParameterIsNotNull(intentSender, "intentSender");
		Intrinsics.checkParameterIsNotNull(intent, "intent");
		this.fragment.startIntentSenderForResult(intentSender, requestCode, intent, 0, 0, 0, null);
	}
}
