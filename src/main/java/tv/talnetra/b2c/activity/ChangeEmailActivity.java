/*
 * Shows a data-bound form from the activity_change_email layout and returns to the previous screen
 * when the toolbar's up arrow is tapped. Other screens open it through start or
 * Companion.createIntent.
 */
package tv.talnetra.b2c.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.base.BaseActivity;
import tv.talnetra.b2c.databinding.AbstractFormBinding;

public final class ChangeEmailActivity
  extends BaseActivity
{
  public static final Companion Companion = new Companion();

  public static void start(Context paramContext)
  {
    Companion.start(paramContext);
  }
  /**
   * Stays null until onCreate assigns it. The cast there needs the activity_change_email layout to
   * generate an AbstractFormBinding, otherwise a ClassCastException is thrown.
   */
  public AbstractFormBinding binding;
  
  private final void setupViews() {}
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    ViewDataBinding localViewDataBinding = DataBindingUtil.setContentView((Activity)this, R.layout.activity_change_email);
    this.binding = ((AbstractFormBinding)localViewDataBinding);
    setupViews();
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem paramMenuItem)
  {
    // android.R.id.home is the toolbar's up arrow. It is handled like a Back press, and returning
    // true marks the item as consumed; any other item goes to the superclass.
    if (paramMenuItem.getItemId() != android.R.id.home) {
      return super.onOptionsItemSelected(paramMenuItem);
    }
    onBackPressed();
    return true;
  }
  
  public static final class Companion
  {
    private Companion() {}
    
    public final void start(Context paramContext)
    {
      paramContext.startActivity(createIntent(paramContext));
    }
    
    public final Intent createIntent(Context paramContext)
    {
      return new Intent(paramContext, ChangeEmailActivity.class);
    }
  }
}
