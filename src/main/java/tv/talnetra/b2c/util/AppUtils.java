/*
 * Shared helpers for screens: clearing stored refresh timestamps in SharedPreferences, parsing
 * error JSON, configuring grid lists, restarting the app, reading resource-qualified layout
 * values, loading images through GlideUtils, sharing text, and converting URLs and HTML. Each
 * method works only on its arguments and Android resources, so calls need no set order. Methods
 * declared static are called directly. Instance methods such as clearUpdateDates, getListColumns
 * and toSpanned are reached through INSTANCE.
 */
package tv.talnetra.b2c.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;

import java.net.URI;
import java.net.URISyntaxException;

import tv.talnetra.b2c.activity.MainActivity;
import tv.talnetra.b2c.api.param.ErrorParam;
import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.util.ui.SpacingItemDecoration;

/**
 * Stateless singleton: Java callers reach its helpers through INSTANCE, Kotlin callers through the
 * static ones, and the private constructor keeps it the only instance.
 */
public final class AppUtils {

    public static final AppUtils INSTANCE = new AppUtils();

    private AppUtils() {

    }

    /**
     * Removes only the competitions timestamp. apply() updates the in-memory preferences at once
     * and writes to disk in the background.
     */
    public static void clearCompetitionsDate(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().remove("PREF_LAST_COMPETITIONS_UPDATE_KEY").apply();
    }

    /**
     * Removes five timestamp keys, each through its own editor and apply(). This covers every key
     * that the three narrower clear methods remove.
     */
    public void clearUpdateDates(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().remove("lastPreviewsUpdateDate").apply();
        sharedPreferences.edit().remove("PREF_LAST_COMPETITIONS_UPDATE_KEY").apply();
        sharedPreferences.edit().remove("lastEctvScheduleUpdateDate").apply();
        sharedPreferences.edit().remove("lastEctvProgramsUpdateDate").apply();
        sharedPreferences.edit().remove("NEWS_UPDATE_DATE_KEY").apply();
    }

    /**
     * Removes the previews key directly, then delegates the competitions key to
     * clearCompetitionsDate.
     */
    public static void clearPreviewsAndCompetitionsDates(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().remove("lastPreviewsUpdateDate").apply();
        clearCompetitionsDate(sharedPreferences);
    }

    public static void clearNewsDate(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().remove("NEWS_UPDATE_DATE_KEY").apply();
    }

    /**
     * Starts from an empty ErrorParam, so if Gson throws on malformed JSON the caller still gets
     * that empty object rather than an exception.
     */
    public static ErrorParam parseError(String error) {
        ErrorParam errorParam = new ErrorParam();

        Gson gson = new Gson();
        try {
            errorParam = gson.fromJson(error, ErrorParam.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return errorParam;
    }

    /**
     * The same column count goes to both the GridLayoutManager and the SpacingItemDecoration, so
     * the spacing matches the columns. Each call adds another decoration, so calling it twice on
     * one list stacks the spacing.
     */
    public static void setupGridLayout(Context context, RecyclerView itemList) {
        int columns = INSTANCE.getListColumns(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, columns);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        itemList.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration itemDecoration = new SpacingItemDecoration(context, R.dimen.item_offset, columns, false);
        itemList.addItemDecoration(itemDecoration);
    }

    public static void restartApp(Activity context) {
        Intent mStartActivity = new Intent(context, MainActivity.class);
        // CLEAR_TASK with NEW_TASK empties the current task, leaving MainActivity as its only
        // activity. CLEAR_TOP also drops any activities above an existing MainActivity.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        mStartActivity.addFlags(flags);

        context.startActivity(mStartActivity);
        // Finishing the caller keeps it from surviving the restart.
        context.finish();
    }

    /**
     * The value is read from resources, so it follows the resource qualifiers that match the
     * current configuration, such as orientation or screen size.
     */
    public boolean isInLandscape(Context context) {
        return context.getResources().getBoolean(R.bool.isInLandscape);
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * setupGridLayout reads its column count from here.
     */
    public int getListColumns(Context context) {
        return context.getResources().getInteger(R.integer.list_columns);
    }

    public static int getProgramsColumns(Context context) {
        return context.getResources().getInteger(R.integer.programs_columns);
    }

    public static void loadImage(Context context, String imageUrl, ImageView imageView) {
        loadImageRequest(context, imageUrl).into(imageView);
    }

    /**
     * The returned builder lets callers add options before calling into(), as loadImage does.
     */
    public static RequestBuilder<Drawable> loadImageRequest(Context context, String imageUrl) {
        return GlideUtils.withContext(context).loadDrawable(imageUrl);
    }

    /**
     * Glide's clear cancels any pending load for the view and releases the resource it was
     * showing.
     */
    public void clearImage(Context context, ImageView imageView) {
        GlideUtils.withContext(context).clear(imageView);
    }

    public static void shareStringResource(Context context, int resource) {
        String messageString = context.getString(resource);
        shareText(context, messageString);
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * The chooser title comes from R.string.share_via. The analytics event is logged once the
     * chooser is opened, whether or not the user completes a share.
     */
    public static void shareText(Context context, String shareBody) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        context.startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.share_via)));
        AnalyticsUtil.Companion.logEvent(context, "app_share");

    }

    public static void openPlayStore(Context context) {
        String appName = "com.example.app";
        Uri uri = Uri.parse("market://details?id=" + appName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // If no activity can handle the market URI, the exception is caught and only printed, so
        // the caller does not crash.
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException appStoreException) {
            appStoreException.printStackTrace();
        }
    }

    public static int getSecondaryTextColor(Context context) {
        int[] attrs = {android.R.attr.textColorSecondary};
        // The attribute is resolved against the AppTheme style, not whatever theme the context
        // currently has. Color.RED is returned when the attribute is not defined there.
        TypedArray ta = context.getTheme().obtainStyledAttributes(R.style.AppTheme, attrs);
        int color = ta.getColor(0, Color.RED);
        // The TypedArray must be recycled after use, and the color is read before that happens.
        ta.recycle();
        return color;
    }

    // Rebuilds the URL without its query part
    public static String normalizeUrl(String urlOld) throws URISyntaxException {
        URI uri = new URI(urlOld);
        URI fixedUri = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, uri.getFragment());
        return fixedUri.toString();
    }

    public Spanned toSpanned(String source) {
        Spanned sourceSpanned;
        // From API 24 the two-argument form is used, and FROM_HTML_MODE_LEGACY keeps the same
        // output as the older single-argument call used below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sourceSpanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            //noinspection deprecation
            sourceSpanned = Html.fromHtml(source);
        }
        return sourceSpanned;
    }

}
