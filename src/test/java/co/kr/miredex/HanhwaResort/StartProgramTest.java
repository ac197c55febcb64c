/*
 * Starts the launcher activity and lets its posted work run. It then draws the whole window into a
 * bitmap, writes it out as a PNG and checks only that the file is not empty.
 */
package co.kr.miredex.HanhwaResort;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import co.kr.miredex.HanhwaResort.activity.IntroActivity;

/** The start command: App created from the manifest, the launcher activity started, its screen saved. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgramTest extends AppTestBase {

    @Test
    public void startsTheLauncherAndWritesAScreenshot() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Runs what the intro posted during start-up, so the drawing shows the screen after that
        // work.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = intro.getWindow().getDecorView();
        // The bitmap takes the size of the laid-out decor view, which follows from the class's
        // w360dp-h640dp-xhdpi qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The file goes under the directory named by the standin.root system property, or under
        // the working directory if it isn't set; mkdirs creates the screenshots folder first.
        File out = new File(System.getProperty("standin.root", "."), "app/target/screenshots/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        assertTrue(out.length() > 0);
    }
}
