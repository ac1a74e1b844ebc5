/*
 * Helpers for picking, encoding and showing images. A document picker plus getImageFromIntent turn
 * a chosen image into a Bitmap, and getBase64FromImage shrinks it to 64dp and encodes it as Base64
 * JPEG. The set* methods load server images into ImageViews through Glide. URLs are built by plain
 * concatenation of a CDN prefix and a name, so the prefix must carry its own trailing separator;
 * avatar loads add an "avatar/" segment. GIF emoticon loads report success or failure to an
 * EmoticonCallback.
 */
package com.melsaro.mobilepoker.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.ui.service.controlers.EmoticonCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageUtil {
    private static final String TYPE_IMAGE = "image/*";

    /**
     * Opens the system document picker for a single openable image, and the result arrives in the
     * activity's onActivityResult under requestCode. If no app can handle the intent, nothing
     * starts and the caller gets no result.
     */
    public static void openImagePicker(final Activity activity, final int requestCode) {
        final Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(TYPE_IMAGE);

        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The bitmap is scaled so its longer side becomes 64dp in pixels, then encoded at JPEG quality
     * 100; Base64.DEFAULT wraps the output with line breaks.
     */
    public static String getBase64FromImage(final Bitmap imageBitmap) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final Bitmap scaledBitmap = scaleDown(imageBitmap, dpToPx(64), true);
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Returns null, after logging, when the intent carries no URI or decoding throws IOException.
     */
    public static Bitmap getImageFromIntent(final AppCompatActivity activity, final Intent intent) {
        final Uri uri = intent.getData();

        if (uri == null) {
            PokerLog.e("bitmap URI is null!", "");
            return null;
        }

        try {
            // Asks the content resolver to persist read and write access to the picked document,
            // so the URI stays usable beyond this activity.
            activity.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
        } catch (IOException e) {
            PokerLog.e("Get bitmap URI: ", uri.toString());
            return null;
        }
    }

    /**
     * The theme image name is appended to the CDN prefix; the listener may be null.
     */
    public static void setThemeImage(final ImageView imageView, final String image, final String CDN,
                                     final RequestListener<Drawable> requestListener) {
        setImage(imageView, CDN + image, requestListener);
    }

    public static void setCasinoImage(final ImageView imageView, final String image, final String CDN,
                                      final RequestListener<Drawable> requestListener) {
        setImage(imageView, CDN + image, requestListener);
    }

    /**
     * Contact images are used as full URLs, so no prefix is added.
     */
    public static void setContactImage(final ImageView imageView, final String image,
                                       final RequestListener<Drawable> requestListener) {
        setImage(imageView, image, requestListener);
    }

    /**
     * Shared Glide path for plain loads with no placeholder or resize, tied to the lifecycle of
     * the view's context.
     */
    private static void setImage(final ImageView imageView, final String imageUrl,
                                 final RequestListener<Drawable> requestListener) {
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .listener(requestListener)
                .into(imageView);
    }

    public static void setImage(final ImageView imageView, final String imageUrl) {
        setImage(imageView, imageUrl, null);
    }

    /**
     * Club images are decoded at no more than 64dp square and show the default avatar drawable
     * while loading.
     */
    public static void setClubImage(final String avatar, final ImageView imageView, final String CDN) {
        Glide.with(imageView.getContext())
                .load(CDN + avatar)
                .apply(new RequestOptions().override(dpToPx(64), dpToPx(64)))
                .placeholder(R.drawable.avatar_default)
                .into(imageView);
    }

    /**
     * Same as the five-argument version with resizeImage set to true.
     */
    public static void setAvatarImage(final String avatar, final String CDN, final ImageView imageView,
                                      final Drawable placeholderDrawable) {
        setAvatarImage(avatar, CDN, imageView, placeholderDrawable, true);
    }

    public static void setAvatarImage(final String avatar, final String CDN, final ImageView imageView,
                                      final Drawable placeholderDrawable, boolean resizeImage) {
        if (!TextUtils.isEmpty(avatar)) {
            // A non-empty avatar loads a circle-cropped image from CDN + "avatar/" + avatar,
            // showing the placeholder meanwhile; resizeImage caps decoding at 64dp square. With an
            // empty avatar the placeholder is set directly, and if that is null too the view keeps
            // its previous image.
            final RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext())
                    .load(CDN + "avatar/" + avatar)
                    .transform(new CircleCrop())
                    .placeholder(placeholderDrawable);

            (resizeImage ? requestBuilder.apply(new RequestOptions().override(dpToPx(64), dpToPx(64))) : requestBuilder)
                    .into(imageView);
        } else if (placeholderDrawable != null) {
            imageView.setImageDrawable(placeholderDrawable);
        }
    }

    /**
     * Unlike the other overloads there is no crop, placeholder or size cap, and an empty avatar
     * leaves the view unchanged.
     */
    public static void setAvatarImage(final String avatar, final String CDN, final ImageView imageView) {
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(imageView.getContext())
                    .load(CDN +"avatar/" + avatar)
                    .into(imageView);
        }
    }

    /**
     * Uses the system display density, not the view's, and truncates: 64dp at density 2.75 gives
     * 176px.
     */
    private static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Fits the bitmap inside a square of maxImageSize, keeping its aspect ratio, and also enlarges
     * smaller images. With maxImageSize 128, a 400x200 bitmap gets ratio min(0.32, 0.64) = 0.32
     * and becomes 128x64, while a 32x32 bitmap becomes 128x128.
     */
    private static Bitmap scaleDown(final Bitmap bitmap, final float maxImageSize, final boolean filter) {
        final float ratio = Math.min(maxImageSize/bitmap.getWidth(), maxImageSize/bitmap.getHeight());
        final int width = Math.round(ratio * bitmap.getWidth());
        final int height = Math.round(ratio * bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, width, height, filter);
    }

    /**
     * Saturation 0 draws the image in greyscale; clearFilter removes it again.
     */
    public static void setBlackWhiteFilter(final ImageView imageView) {
        final ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        imageView.setColorFilter(filter);
    }

    public static void clearFilter(final ImageView imageView) {
        imageView.clearColorFilter();
    }

    /**
     * A null context skips the load silently; a failed load shows the close icon.
     */
    public static void setGifImage(final ImageView imageView, final Context context, final String imageUrl) {
        if (context == null)
            return;

        Glide.with(context)
                .asGif()
                .load(imageUrl)
                .error(R.drawable.ic_baseline_close_24)
                .into(imageView);
    }

    /**
     * Loads the emoticon GIF of a chat message and reports the outcome to emoticonCallback, which
     * may be null.
     */
    public static void setGifImage(final ImageView imageView, final Context context,
                                   final ChatData chatData, final EmoticonCallback emoticonCallback) {
        if (context == null)
            return;

        // Clearing first cancels any earlier request still bound to this view, so a reused view
        // does not end up with an older GIF or a stale callback.
        Glide.with(context).clear(imageView);

        // RESOURCE caching stores the decoded result on disk rather than the source data, so
        // repeated emoticons are not decoded again.
        Glide.with(context)
                .asGif()
                .load(chatData.getEmoticonInfo().getImageUrl())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target,
                                                boolean isFirstResource) {
                        if (emoticonCallback != null)
                            emoticonCallback.onEmoticonGifLoadFailed(chatData);
                        // Returning false lets Glide still put the error drawable on the view
                        // after the callback runs.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        if (emoticonCallback != null)
                            emoticonCallback.onEmoticonGifStarted(resource);
                        // Returning false lets Glide set the GIF on the view as usual; the
                        // callback gets the same drawable.
                        return false;
                    }
                })
                .error(R.drawable.ic_baseline_close_24)
                .into(imageView);
    }
}
