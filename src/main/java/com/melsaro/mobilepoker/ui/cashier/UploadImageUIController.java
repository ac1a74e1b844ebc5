/*
 * Reads two images from content URIs on a worker thread, decodes each to a bitmap, re-compresses
 * it as JPEG at quality 50 and Base64-encodes it. It then sends one ImageUploadRequest per image
 * through the activity, tagged IDENTIFICATION and OTHER. Both requests are sent only if both
 * images encode, so a failure sends none. The nested Null class passes a null activity and
 * overrides startImageUpload to do nothing, so it never touches stockActivity.
 */
package com.melsaro.mobilepoker.ui.cashier;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import com.melsaro.mobilepoker.communication.server.messages.requests.ImageUploadRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockUIController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UploadImageUIController extends StockUIController<Void>{

  public UploadImageUIController(StockActivity stockActivity) {
    super(stockActivity);
  }

  @Override
  public void initView(View parent) {

  }

  @Override
  public void updateData(Void data) {

  }

  public void startImageUpload(final Uri identificationImage, final Uri otherImage){
    // Stream reads and compression are blocking work, so they run off the calling thread;
    // sendMessage is called from this worker thread.
    new Thread(() -> {
      String bitmapID = getStringImage(identificationImage);
      String bitmapOther = getStringImage(otherImage);

      if(bitmapID != null && bitmapOther != null){
        stockActivity.sendMessage(ImageUploadRequest.create(bitmapID, VerifyImageType.IDENTIFICATION));
        stockActivity.sendMessage(ImageUploadRequest.create(bitmapOther, VerifyImageType.OTHER));
      }
    }).start();
  }

  private String encodeToBase64(Bitmap image, Bitmap.CompressFormat compressFormat, int quality)
  {
    ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
    image.compress(compressFormat, quality, byteArrayOS);
    return Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
  }

  /**
   * Returns null on any failure, for example an unreadable URI, or a stream that does not decode
   * to a bitmap, which makes compress throw; the stream is closed in every case.
   */
  private String getStringImage(Uri uri){
    String imageString = null;
    InputStream stream = null;

    try {
      stream = stockActivity.getContentResolver().openInputStream(uri);
      Bitmap bitmap = BitmapFactory.decodeStream(stream);

      imageString = encodeToBase64(bitmap, Bitmap.CompressFormat.JPEG, 50);
    } catch (Exception e) {
      e.printStackTrace();
    }finally {
      if(stream != null){
        try {
          stream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    return imageString;
  }

  public static class Null extends UploadImageUIController{
    public Null() {
      super(null);
    }

    @Override
    public void startImageUpload(Uri identificationImage, Uri otherImage) {

    }

    @Override
    public void initView(View parent) {

    }

    @Override
    public void updateData(Void data) {

    }
  }
}
