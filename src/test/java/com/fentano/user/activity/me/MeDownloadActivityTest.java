/*
 * Opens the downloads screen with its download folder empty and checks its no-data view. It then
 * creates a file in the app's external download folder and pauses and resumes the screen. The file
 * must then be listed and the no-data view hidden.
 */
package com.fentano.user.activity.me;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.view.View;

import com.fentano.user.R;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** M7: my downloads, the files in the app's download folder. */
@RunWith(RobolectricTestRunner.class)
public class MeDownloadActivityTest extends MeTestBase {

    @Test
    public void theDownloadedFilesAreListedAndAnEmptyFolderSaysSo() throws IOException {
        login("13800000001");
        ActivityController<MeDownloadActivity> controller = Robolectric.buildActivity(MeDownloadActivity.class).setup();
        MeDownloadActivity screen = controller.get();
        // Right after setup the download folder holds nothing, so the no-data view must show.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.download_no_data).getVisibility());

        // a download finished while the screen was left
        new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "fentano_user.apk").createNewFile();
        // The screen is paused and resumed rather than reopened, so the new file must be picked up
        // when the screen resumes.
        controller.pause().resume();
        assertEquals(View.GONE, screen.findViewById(R.id.download_no_data).getVisibility());
        assertEquals(Arrays.asList("fentano_user.apk"), rows(screen.findViewById(R.id.download_list)));
    }
}
