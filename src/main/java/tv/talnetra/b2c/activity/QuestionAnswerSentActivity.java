/*
 * Displays the activity_qa_answer layout, whose action button closes the screen; the toolbar's up
 * arrow closes it too, but through onBackPressed. Unlike the Companions of the other screens here,
 * its Companion offers no start or createIntent, so callers build the Intent themselves.
 */
package tv.talnetra.b2c.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.base.BaseActivity;
import tv.talnetra.b2c.databinding.AppBarTextButtonBinding;

public final class QuestionAnswerSentActivity
  extends BaseActivity
{
  public static final Companion Companion = new Companion();
  /**
   * Null until onCreate. setupCloseButton reads it, so initViews must run after the assignment.
   */
  private AppBarTextButtonBinding binding;
  
  private final void initViews()
  {
    requireToolbar();
    showBackNavigation();
    setupCloseButton();
  }
  
  private final void setupCloseButton()
  {
    AppBarTextButtonBinding localAppBarTextButtonBinding = this.binding;
    // The anonymous listener refers to the enclosing activity and calls finish directly, skipping
    // any onBackPressed handling.
    localAppBarTextButtonBinding.actionButton.setOnClickListener((View.OnClickListener)new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        QuestionAnswerSentActivity.this.finish();
      }
    });
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    ViewDataBinding localViewDataBinding = DataBindingUtil.setContentView((Activity)this, R.layout.activity_qa_answer);
    this.binding = ((AppBarTextButtonBinding)localViewDataBinding);
    initViews();
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem paramMenuItem)
  {
    if (paramMenuItem.getItemId() != android.R.id.home) {
      return super.onOptionsItemSelected(paramMenuItem);
    }
    onBackPressed();
    return true;
  }
  
  public static final class Companion
  {
    private Companion() {}
  }
}
