/*
 * Saves a bitmap as a quality-100 JPEG temp file in the external cache directory and returns its
 * FileProvider content URI, whose authority is the package name, as a string.
 */
package lanviria.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtils {

  public static String storeImageInCache(Context context, Bitmap image, String imageName) {
    try {
      // The random part added to the name keeps images with the same name apart; the prefix needs
      // at least three characters, and any failure from here on is rethrown unchecked.
      File pictureFile = File.createTempFile(imageName, ".jpg", context.getExternalCacheDir());
      FileOutputStream fos = new FileOutputStream(pictureFile);
      image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
      fos.close();
      return FileProvider.getUriForFile(context, context.getPackageName(), pictureFile).toString();
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

}
