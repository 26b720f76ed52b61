/*
 * Holds the fourteen views of an episode item as public final fields. They are the image and its
 * container, the name, a free indicator, a watched mark, the play and paused buttons, the favorite
 * and download buttons, each with a container and a done view, and a CircleProgressView for
 * progress. The constructor sets up ViewDataBinding with the component, root and local field
 * count, then assigns each field once.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

/**
 * Episode card with play, favorite and download buttons and the download progress.
 */
public abstract class EpisodeBinding extends ViewDataBinding {
    public final ImageView btnDownload;

    public final FrameLayout btnDownloadContainer;

    public final ImageView btnDownloadDone;

    public final ImageView btnFavorite;

    public final FrameLayout btnFavoriteContainer;

    public final ImageView btnFavoriteDone;

    public final ImageView btnPaused;

    public final ImageView btnPlay;

    public final CircleProgressView donutProgress;

    public final RelativeLayout episodeFreeIndicator;

    public final ImageView episodeImage;

    public final TextView episodeName;

    public final ConstraintLayout imageContainer;

    public final ImageView watchedCheckMark;

    /**
     * Callers pass views in this parameter order, which is alphabetical by field name, not layout
     * slot order. Eight parameters are ImageView and two are FrameLayout, so a swapped pair still
     * compiles and binds the wrong view.
     */
    protected EpisodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView btnDownload
        , FrameLayout btnDownloadContainer
        , ImageView btnDownloadDone
        , ImageView btnFavorite
        , FrameLayout btnFavoriteContainer
        , ImageView btnFavoriteDone
        , ImageView btnPaused
        , ImageView btnPlay
        , CircleProgressView donutProgress
        , RelativeLayout episodeFreeIndicator
        , ImageView episodeImage
        , TextView episodeName
        , ConstraintLayout imageContainer
        , ImageView watchedCheckMark
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.btnDownloadContainer = btnDownloadContainer;
        this.btnDownloadDone = btnDownloadDone;
        this.btnFavorite = btnFavorite;
        this.btnFavoriteContainer = btnFavoriteContainer;
        this.btnFavoriteDone = btnFavoriteDone;
        this.btnPaused = btnPaused;
        this.btnPlay = btnPlay;
        this.donutProgress = donutProgress;
        this.episodeFreeIndicator = episodeFreeIndicator;
        this.episodeImage = episodeImage;
        this.episodeName = episodeName;
        this.imageContainer = imageContainer;
        this.watchedCheckMark = watchedCheckMark;
    }
}
