/*
 * Extends the Cast framework's expanded controller screen to log pause and destroy events and to
 * put a Cast route button into its options menu.
 */
package tv.talnetra.b2c.activity;

import android.content.Context;
import android.view.Menu;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.orhanobut.logger.Logger;

import tv.talnetra.b2c.auth.R;

public final class ExpandedControlsActivity
  extends ExpandedControllerActivity
{
  @Override
  protected void onDestroy()
  {
    Logger.d("ExpandedControlsActivity on destroy", new Object[0]);
    super.onDestroy();
  }
  
  @Override
  protected void onPause()
  {
    Logger.d("ExpandedControlsActivity on pause", new Object[0]);
    super.onPause();
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu paramMenu)
  {
    super.onCreateOptionsMenu(paramMenu);
    getMenuInflater().inflate(R.menu.menu_expanded_controller, paramMenu);
    // The menu just inflated must contain an item with id media_route_menu_item for the Cast
    // button to attach to it.
    CastButtonFactory.setUpMediaRouteButton((Context)this, paramMenu, R.id.media_route_menu_item);
    return true;
  }
}
