package tv.talnetra.b2c.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_competition_container. Its mapped views (the progress bar) are those of
 * activity_common_item_container, so it is the AppBarFrameBinding CompetitionStatusActivity holds.
 */
public class CompetitionContainerBinding extends AppBarFrameBinding {

    public CompetitionContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
