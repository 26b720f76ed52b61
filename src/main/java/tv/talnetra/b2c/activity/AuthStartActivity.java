/*
 * Acts as a routing screen: on creation it checks the Firebase sign-in state, opens either the
 * main screen or the sign-in flow, and then closes itself.
 */
package tv.talnetra.b2c.activity;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;

import tv.talnetra.b2c.activity.container.SignInContainerActivity;
import tv.talnetra.b2c.base.BaseActivity;

public final class AuthStartActivity
  extends BaseActivity
{
  public static final Companion Companion = new Companion();
  
  // A signed-in user goes to the main screen, anyone else to the sign-in flow.
  private final void routeAfterAuth()
  {
    FirebaseAuth localFirebaseAuth = FirebaseAuth.getInstance();
    if (localFirebaseAuth.getCurrentUser() != null) {
      MainActivity.Launcher.start((Context)this);
    } else {
      SignInContainerActivity.Companion.start((Context)this);
    }
    // Runs after either start call, so this screen leaves the back stack and Back from the next
    // screen does not return here.
    finish();
  }
  
  public final void startFlow()
  {
    routeAfterAuth();
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    startFlow();
  }
  
  public static final class Companion
  {
    private Companion() {}
  }
}
