/*
 * Displays a data-bound form from activity_change_password and maps the toolbar's up arrow to
 * Back. Callers launch it with start, which builds a plain explicit Intent through the Companion.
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
import tv.talnetra.b2c.databinding.ChangePasswordBinding;

public final class ChangePasswordActivity
  extends BaseActivity
{
  public static final Companion Companion = new Companion();

  public static void start(Context paramContext)
  {
    Companion.start(paramContext);
  }
  /**
   * Null before onCreate. The cast there relies on activity_change_password producing a
   * ChangePasswordBinding.
   */
  public ChangePasswordBinding binding;
  
  private final void setupViews() {}
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    ViewDataBinding localViewDataBinding = DataBindingUtil.setContentView((Activity)this, R.layout.activity_change_password);
    this.binding = ((ChangePasswordBinding)localViewDataBinding);
    setupViews();
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem paramMenuItem)
  {
    // Only the up arrow is consumed here, by delegating to onBackPressed and returning true.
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
      // Uses the caller's Context directly and adds no Intent flags or extras.
      paramContext.startActivity(createIntent(paramContext));
    }
    
    public final Intent createIntent(Context paramContext)
    {
      return new Intent(paramContext, ChangePasswordActivity.class);
    }
  }
}
