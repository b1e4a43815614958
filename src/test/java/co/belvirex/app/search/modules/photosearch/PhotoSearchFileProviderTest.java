/*
 * Tests that the photo-search FileProvider authority serves a file saved under the cache's photos
 * folder through a content URI, and refuses a file elsewhere.
 */
package co.belvirex.app.search.modules.photosearch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.net.Uri;
import androidx.core.content.FileProvider;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoSearchFileProviderTest {

  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * Both tests pass this authority to FileProvider.
   */
  private final String authority = PhotoSearchFileProviderPath.INSTANCE.invoke();

  @Test
  public void sharesAPhotoFromTheSharedFolder() throws Exception {
    // The test expects this folder to be covered by the authority; mkdirs creates the subfolder
    // before the write.
    File photo = new File(context.getCacheDir(), "photos/query.jpg");
    photo.getParentFile().mkdirs();
    // These bytes are read back through the content resolver, so the round trip must return them
    // exactly.
    byte[] bytes = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3};
    Files.write(photo.toPath(), bytes);

    Uri uri = FileProvider.getUriForFile(context, authority, photo);

    assertEquals("content", uri.getScheme());
    assertEquals(authority, uri.getAuthority());
    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
      assertArrayEquals(bytes, in.readAllBytes());
    }
  }

  @Test
  public void refusesAFileOutsideTheSharedFolder() {
    // This file has the same name but sits in the files folder, which the test expects the
    // authority not to cover, so getUriForFile throws.
    File other = new File(context.getFilesDir(), "query.jpg");
    assertThrows(
        IllegalArgumentException.class, () -> FileProvider.getUriForFile(context, authority, other));
  }
}
