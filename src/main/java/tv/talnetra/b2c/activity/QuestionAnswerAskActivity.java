/*
 * Binds a layout that holds a spinner and fills the spinner from the question_types_array
 * string-array resource. onCreate sets the binding and then runs initViews, which calls
 * requireToolbar and showBackNavigation before filling the spinner. The toolbar's up arrow behaves
 * like Back.
 */
package tv.talnetra.b2c.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.base.BaseActivity;
import tv.talnetra.b2c.databinding.AppBarSpinnerFormBinding;

public final class QuestionAnswerAskActivity
  extends BaseActivity
{
  public static final Companion Companion = new Companion();

  public static void start(Context paramContext)
  {
    Companion.start(paramContext);
  }
  /**
   * Private and null until onCreate assigns it, so initViews and setupSpinner must only run after
   * that assignment.
   */
  private AppBarSpinnerFormBinding binding;
  
  private final void initViews()
  {
    requireToolbar();
    showBackNavigation();
    setupSpinner();
  }
  
  private final void setupSpinner()
  {
    // createFromResource reads the array's entries as CharSequence items and draws the closed
    // spinner with the platform's simple_spinner_item layout.
    ArrayAdapter<CharSequence> localArrayAdapter = ArrayAdapter.createFromResource((Context)this, R.array.question_types_array, android.R.layout.simple_spinner_item);
    // The open dropdown uses a separate platform row layout. Without this call the dropdown rows
    // would reuse the closed-item layout.
    localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    AppBarSpinnerFormBinding localAppBarSpinnerFormBinding = this.binding;
    AppCompatSpinner localAppCompatSpinner = localAppBarSpinnerFormBinding.spinner;
    localAppCompatSpinner.setAdapter((SpinnerAdapter)localArrayAdapter);
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    ViewDataBinding localViewDataBinding = DataBindingUtil.setContentView((Activity)this, R.layout.activity_qa_ask_question);
    this.binding = ((AppBarSpinnerFormBinding)localViewDataBinding);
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
    
    public final void start(Context paramContext)
    {
      paramContext.startActivity(createIntent(paramContext));
    }
    
    public final Intent createIntent(Context paramContext)
    {
      return new Intent(paramContext, QuestionAnswerAskActivity.class);
    }
  }
}
