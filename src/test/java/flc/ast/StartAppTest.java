/*
 * Launches the home screen against a local resource server, checks what its four head lists show,
 * and saves a picture of the screen. The server is started with port 0 and its real port is read
 * back. That address is published as the stk.api.base system property before the activity is
 * built, so code reading the property is pointed at the server. The test polls, running the main
 * looper, until every list has items, then asserts the counts. It waits for the first recommended
 * item's image and draws the decor view into a PNG. The server is stopped in finally whatever
 * happens.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.kuku.romatic.R;

import flc.ast.activity.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stark.common.api.StkResourceServer;

/**
 * The start: brings up the stand-in resource server, launches HomeActivity, prints what the head
 * tab shows and writes a PNG of the screen to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launcherShowsHeadSections() throws Exception {
        StkResourceServer server = StkResourceServer.start(0);
        System.setProperty("stk.api.base", "http://localhost:" + server.getPort());
        try {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            int[] sections = {R.id.rvHeadRecomList, R.id.rvHeadHouseList, R.id.rvHeadUsingList, R.id.rvHeadLoversList};
            int[] counts = new int[sections.length];
            // Polls at most 100 times, about ten seconds, until no list is empty. Sleeping gives
            // background work time, and idle() then runs what it posted to the main thread. On
            // timeout the zero counts stay and the assertion below fails.
            for (int tries = 0; tries < 100 && Arrays.stream(counts).anyMatch(c -> c == 0); tries++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                for (int i = 0; i < sections.length; i++) {
                    RecyclerView list = activity.findViewById(sections[i]);
                    counts[i] = list.getAdapter().getItemCount();
                }
            }
            for (int i = 0; i < sections.length; i++) {
                // The id's entry name labels each count, e.g. "rvHeadRecomList: 8 heads".
                System.out.println(activity.getResources().getResourceEntryName(sections[i]) + ": " + counts[i] + " heads");
            }
            // Comparing as a string means a failure shows all four counts together, in the order
            // of sections.
            assertEquals("[8, 4, 8, 4]", Arrays.toString(counts));

            RecyclerView recom = activity.findViewById(sections[0]);
            // Up to 50 rounds of 100 ms that also advance the looper clock while the image loads.
            // Unlike the count loop, a timeout here fails nothing: the screenshot is simply taken
            // without the image.
            for (int tries = 0; tries < 50 && !imageShown(recom); tries++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            View screen = activity.getWindow().getDecorView();
            // Uses the decor view's laid-out size; the native graphics mode on the class makes
            // draw() produce real pixels for the PNG.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target folder must already
            // exist for the stream to open; an existing file is overwritten.
            File png = new File("target/home.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static boolean imageShown(RecyclerView list) {
        // Only the first child is checked; null means the list has not laid out an item yet.
        View item = list.getChildAt(0);
        return item != null && ((ImageView) item.findViewById(R.id.ivHeadItem)).getDrawable() != null;
    }
}
