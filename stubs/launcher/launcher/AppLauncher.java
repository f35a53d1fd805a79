package launcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app1.fengchengcaigang.com.myapplication.MainActivity;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the Android host: starts the stand-in back end, does what Android does from the
 * manifest (the content provider), starts the launcher activity and each activity the app starts
 * after it, then saves the screen on top as target/screen.png and prints its texts.
 * Run it with: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /** Starts the back end once for this JVM and points the app at it (the setting api.base.url). */
    public static void startServer() {
        if (System.getProperty("api.base.url") == null) {
            StubServer server = StubServer.start(0);
            System.setProperty("api.base.url", "http://127.0.0.1:" + server.getPort() + "/app/v1/");
        }
        Robolectric.setupContentProvider(PicassoProvider.class,
                "app1.fengchengcaigang.com.myapplication.com.squareup.picasso");
    }

    /** Lets replies land: runs the main looper for the given time. */
    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t <= millis; t += 50) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Starts each activity the app asked for, as Android would, and returns the one on top. */
    private static Activity follow(Activity top) throws Exception {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                continue;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            top = Robolectric.buildActivity(type, next).setup().get();
            settle(300);
        }
        return top;
    }

    @Test
    public void launch() throws Exception {
        startServer();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1000);
        Activity top = follow(main);
        View root = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("On top: " + top.getClass().getSimpleName() + " (saved target/screen.png)");
        printTexts(root);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
