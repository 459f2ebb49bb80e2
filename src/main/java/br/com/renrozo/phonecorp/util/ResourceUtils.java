package br.com.renrozo.phonecorp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * Drawables, images from the server and the HTML of a news body.
 */
public class ResourceUtils {
    private static final int TIMEOUT = 15_000;

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * The last image asked for each view (main thread only). A recycled row asks again for
     * another one, and the answer of the older request is then dropped.
     */
    private static final Map<ImageView, Uri> REQUESTED = new WeakHashMap<>();

    /**
     * A copy of the drawable in the given color, so other users of the drawable keep theirs.
     */
    public static Drawable tint(Context context, @DrawableRes int drawable, @ColorRes int color) {
        Drawable wrapped = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawable).mutate());
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, color));
        return wrapped;
    }

    /**
     * Empties the view, then downloads the image in the background and shows it. A failed
     * download leaves the view empty.
     */
    public static void setImageFeed(Uri uri, ImageView imageView) {
        REQUESTED.put(imageView, uri);
        imageView.setImageDrawable(null);
        LOADER.execute(() -> {
            Bitmap bitmap = download(uri);
            if (bitmap != null) {
                MAIN.post(() -> {
                    if (uri.equals(REQUESTED.get(imageView))) {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    private static Bitmap download(Uri uri) {
        URLConnection connection = null;
        try {
            connection = new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            if (connection instanceof HttpURLConnection
                    && ((HttpURLConnection) connection).getResponseCode() != HttpURLConnection.HTTP_OK) {
                Timber.w("Image %s: HTTP %d", uri, ((HttpURLConnection) connection).getResponseCode());
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    Timber.w("Image %s: not an image", uri);
                }
                return bitmap;
            }
        } catch (IOException | RuntimeException e) {
            Timber.w(e, "Image %s", uri);
            return null;
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }

    /**
     * A page for the WebView: the body's HTML with the text at the screen's width and images and
     * embedded videos no wider than it. A null body gives an empty page.
     */
    public static String addHtml(String body) {
        return "<!DOCTYPE html><html><head>"
                + "<meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>"
                + "body{margin:0;padding:0;font-family:sans-serif;font-size:16px;line-height:1.5;color:#333;"
                + "word-wrap:break-word;}"
                + "img,video,iframe{max-width:100%;height:auto;}"
                + "a{color:#1565c0;}"
                + "</style></head><body>"
                + (body == null ? "" : body)
                + "</body></html>";
    }
}
