/*
 * Static helpers for strings, views, resources and asset files; the resource and asset helpers
 * read through App.instance, so they need the App to exist.
 */
package lib.mobile.common.core.app.util;

import android.text.TextUtils;
import android.view.View;

import lib.mobile.common.core.app.App;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

public class AppUtils {

    public static final String ASSET_URL = "file:///android_asset/";

    /** The path inside the content folder of the assets. */
    public static String getContentPath(String path) {
        // For brown_spot.html this gives content/brown_spot.html; no slash is added or checked.
        return "content/" + path;
    }

    public static int getInteger(int id) {
        return App.instance.getResources().getInteger(id);
    }

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    public static String getStringByName(String name) {
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException.
        return App.instance.getString(App.instance.getResources().getIdentifier(name, "string", App.instance.getPackageName()));
    }

    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes up no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Analytics is not rebuilt, so tracking stays off. */
    public static boolean isTrackingEnabled() {
        return false;
    }

    public static boolean hasItems(Collection<?> items) {
        // null and an empty collection both count as having no items.
        return items != null && !items.isEmpty();
    }

    public static boolean isAssetUrl(String url) {
        // A null url throws NullPointerException.
        return url.startsWith(ASSET_URL);
    }

    public static boolean assetExists(String path) {
        // Existence is tested by opening the asset, so any IOException, not only a missing file,
        // gives false.
        try (InputStream in = App.instance.getAssets().open(path)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String readAsset(String path) throws IOException {
        try (InputStream in = App.instance.getAssets().open(path)) {
            // Reads the whole asset into memory and decodes it as UTF-8.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The int tagged on the view under key, or -1. */
    public static int getIntTag(View view, int key) {
        Object tag = view.getTag(key);
        // No tag or a tag that is not an Integer gives -1, which can't be told apart from a tagged
        // -1.
        return tag instanceof Integer ? (Integer) tag : -1;
    }
}
