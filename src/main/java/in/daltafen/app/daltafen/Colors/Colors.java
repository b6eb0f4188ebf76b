/*
 * Applies a theme name stored in Db to the given Context, then answers color and drawable queries
 * for that theme. The constructor must run setCustomTheme before it captures context.getTheme(),
 * so the attribute getters read the chosen style's values; an empty stored name leaves the
 * context's current theme in place. The attribute getters share one TypedValue that each call
 * overwrites. getMiddleColorAccent and the drawable getters pick resources by matching themeName
 * against fixed names, and fall back to default resources when no name matches.
 */
package in.daltafen.app.daltafen.Colors;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.classes.Db;

public class Colors {

    private Db db;
    private Context context;
    /**
     * Scratch buffer reused by every resolveAttribute call; each getter reads its result out right
     * away, so values from two getters never need to sit in it at once.
     */
    private TypedValue typedValue;
    private Resources.Theme theme;
    /**
     * Read once at construction and never refreshed, so if the stored theme changes later, an
     * existing instance keeps answering for the old name.
     */
    private String themeName;


    public Colors(Db db_, Context context_){
        db = db_;
        context = context_;
        // An empty value here skips setCustomTheme, and the switches below then fall to their
        // default branches.
        themeName = db.getData("yd:theme");
        if(!themeName.equals("")) {
            setCustomTheme();
        }

        typedValue = new TypedValue();
        // Read after setCustomTheme so that attribute lookups see the style it just applied.
        theme = context.getTheme();
    }

    /**
     * Maps a stored name to its NoActionBar style; a name not listed matches no case and leaves
     * the context theme unchanged, with no error.
     */
    private void setCustomTheme(){
        switch (themeName) {
            case "AppCocoaTheme":
                context.setTheme(R.style.AppCocoaTheme_NoActionBar);
                break;
            case "AppForestTheme":
                context.setTheme(R.style.AppForestTheme_NoActionBar);
                break;
            case "AppYellowTheme":
                context.setTheme(R.style.AppYellowTheme_NoActionBar);
                break;
            case "AppLavenderTheme":
                context.setTheme(R.style.AppLavenderTheme_NoActionBar);
                break;
            case "AppMidnightTheme":
                context.setTheme(R.style.AppMidnightTheme_NoActionBar);
                break;
            case "AppIndigoTheme":
                context.setTheme(R.style.AppIndigoTheme_NoActionBar);
                break;
            case "AppBeigeTheme":
                context.setTheme(R.style.AppBeigeTheme_NoActionBar);
                break;
            case "AppPeachTheme":
                context.setTheme(R.style.AppPeachTheme_NoActionBar);
                break;
            case "AppDarkTheme":
                context.setTheme(R.style.AppDarkTheme_NoActionBar);
                break;
            case "AppOceanTheme":
                context.setTheme(R.style.AppOceanTheme_NoActionBar);
                break;
            case "AppSoftTheme":
                context.setTheme(R.style.AppSoftTheme_NoActionBar);
                break;
            case "AppSunsetTheme":
                context.setTheme(R.style.AppSunsetTheme_NoActionBar);
                break;
            case "AppRubyTheme":
                context.setTheme(R.style.AppRubyTheme_NoActionBar);
                break;
            case "AppMintTheme":
                context.setTheme(R.style.AppMintTheme_NoActionBar);
                break;
            case "AppSlateTheme":
                context.setTheme(R.style.AppSlateTheme_NoActionBar);
                break;
        }
    }

    /**
     * Passing true makes the theme follow references, so an attribute that points at a color
     * resource yields the final packed ARGB value in data rather than a resource id.
     */
    public int getColorPrimary(){
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return  typedValue.data;
    }
    public int getColorPrimaryDark(){
        theme.resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
        return typedValue.data;
    }
    public int getColorAccent() {
        theme.resolveAttribute(R.attr.colorAccent, typedValue, true);
        return  typedValue.data;
    }
    /**
     * Same lookup as the other attribute getters, using the backgroundColor attribute of the
     * active style.
     */
    public int getColorBackground(){
        theme.resolveAttribute(R.attr.backgroundColor, typedValue, true);
        return typedValue.data;
    }

    /**
     * Unlike the attribute getters, this returns a color resource id, not a color value, so
     * callers must pass it through a resource lookup before painting with it. An empty or unlisted
     * themeName yields the base middleColorAccent resource.
     */
    public int getMiddleColorAccent(){
        int bottom_color;
        switch (themeName) {
            case "AppCocoaTheme":
                bottom_color = R.color.middleColorAccentAppCocoaTheme;
                break;
            case "AppForestTheme":
                bottom_color = R.color.middleColorAccentAppForestTheme;
                break;
            case "AppYellowTheme":
                bottom_color = R.color.middleColorAccentAppYellowTheme;
                break;
            case "AppLavenderTheme":
                bottom_color = R.color.middleColorAccentAppLavenderTheme;
                break;
            case "AppMidnightTheme":
                bottom_color = R.color.middleColorAccentAppMidnightTheme;
                break;
            case "AppIndigoTheme":
                bottom_color = R.color.middleColorAccentAppIndigoTheme;
                break;
            case "AppBeigeTheme":
                bottom_color = R.color.middleColorAccentAppBeigeTheme;
                break;
            case "AppPeachTheme":
                bottom_color = R.color.middleColorAccentAppPeachTheme;
                break;
            case "AppDarkTheme":
                bottom_color = R.color.middleColorAccentAppDarkTheme;
                break;
            case "AppOceanTheme":
                bottom_color = R.color.middleColorAccentAppOceanTheme;
                break;
            case "AppSoftTheme":
                bottom_color = R.color.middleColorAccentAppSoftTheme;
                break;
            case "AppSunsetTheme":
                bottom_color = R.color.middleColorAccentAppSunsetTheme;
                break;
            case "AppRubyTheme":
                bottom_color = R.color.middleColorAccentAppRubyTheme;
                break;
            case "AppMintTheme":
                bottom_color = R.color.middleColorAccentAppMintTheme;
                break;
            case "AppSlateTheme":
                bottom_color = R.color.middleColorAccentAppSlateTheme;
                break;
            default:
                bottom_color = R.color.middleColorAccent;
                break;
        }
        return bottom_color;
    }

    /**
     * Themes share drawables rather than mapping one to one. Lavender, Indigo, Soft and Mint use
     * button_app_soft_theme; Midnight, Dark and Slate use button_app_drak_theme; Cocoa, Beige and
     * Peach use button_app_girl_theme; Ruby reuses the yellow one. Each call asks the context for
     * the drawable again, with no caching.
     */
    public Drawable getButtonDrawable() {
        Drawable drawable;
        switch (themeName) {
            case "AppCocoaTheme":
                drawable = context.getDrawable(R.drawable.button_app_girl_theme);
                break;
            case "AppForestTheme":
                drawable = context.getDrawable(R.drawable.button_app_forest_theme);
                break;
            case "AppYellowTheme":
                drawable = context.getDrawable(R.drawable.button_app_yellow_theme);
                break;
            case "AppLavenderTheme":
                drawable = context.getDrawable(R.drawable.button_app_soft_theme);
                break;
            case "AppMidnightTheme":
                drawable = context.getDrawable(R.drawable.button_app_drak_theme);
                break;
            case "AppIndigoTheme":
                drawable = context.getDrawable(R.drawable.button_app_soft_theme);
                break;
            case "AppBeigeTheme":
                drawable = context.getDrawable(R.drawable.button_app_girl_theme);
                break;
            case "AppPeachTheme":
                drawable = context.getDrawable(R.drawable.button_app_girl_theme);
                break;
            case "AppDarkTheme":
                drawable = context.getDrawable(R.drawable.button_app_drak_theme);
                break;
            case "AppOceanTheme":
                drawable = context.getDrawable(R.drawable.button_app_ocean_theme);
                break;
            case "AppSoftTheme":
                drawable = context.getDrawable(R.drawable.button_app_soft_theme);
                break;
            case "AppSunsetTheme":
                drawable = context.getDrawable(R.drawable.button_app_sunset_theme);
                break;
            case "AppRubyTheme":
                drawable = context.getDrawable(R.drawable.button_app_yellow_theme);
                break;
            case "AppMintTheme":
                drawable = context.getDrawable(R.drawable.button_app_soft_theme);
                break;
            case "AppSlateTheme":
                drawable = context.getDrawable(R.drawable.button_app_drak_theme);
                break;
            default:
                drawable = context.getDrawable(R.drawable.button);
        }
        return drawable;
    }

    /**
     * Independent of themeName: every theme gets the same negative-action drawable.
     */
    public Drawable getNegativeButtonDrawable(){
        return context.getDrawable(R.drawable.negative_action_button);
    }

    /**
     * Follows the same grouping as getButtonDrawable; for example, Slate and Midnight both get
     * round_shape_dark. An empty or unlisted name gets rounded_shape.
     */
    public Drawable getRoundShapeDrawable() {
        Drawable drawable;
        switch (themeName) {
            case "AppCocoaTheme":
                drawable = context.getDrawable(R.drawable.round_shape_girl);
                break;
            case "AppForestTheme":
                drawable = context.getDrawable(R.drawable.round_shape_forest);
                break;
            case "AppYellowTheme":
                drawable = context.getDrawable(R.drawable.round_shape_yellow);
                break;
            case "AppLavenderTheme":
                drawable = context.getDrawable(R.drawable.round_shape_soft);
                break;
            case "AppMidnightTheme":
                drawable = context.getDrawable(R.drawable.round_shape_dark);
                break;
            case "AppIndigoTheme":
                drawable = context.getDrawable(R.drawable.round_shape_soft);
                break;
            case "AppBeigeTheme":
                drawable = context.getDrawable(R.drawable.round_shape_girl);
                break;
            case "AppPeachTheme":
                drawable = context.getDrawable(R.drawable.round_shape_girl);
                break;
            case "AppDarkTheme":
                drawable = context.getDrawable(R.drawable.round_shape_dark);
                break;
            case "AppOceanTheme":
                drawable = context.getDrawable(R.drawable.round_shape_ocean);
                break;
            case "AppSoftTheme":
                drawable = context.getDrawable(R.drawable.round_shape_soft);
                break;
            case "AppSunsetTheme":
                drawable = context.getDrawable(R.drawable.round_shape_sunset);
                break;
            case "AppRubyTheme":
                drawable = context.getDrawable(R.drawable.round_shape_yellow);
                break;
            case "AppMintTheme":
                drawable = context.getDrawable(R.drawable.round_shape_soft);
                break;
            case "AppSlateTheme":
                drawable = context.getDrawable(R.drawable.round_shape_dark);
                break;
            default:
                drawable = context.getDrawable(R.drawable.rounded_shape);
        }
        return drawable;
    }
}
