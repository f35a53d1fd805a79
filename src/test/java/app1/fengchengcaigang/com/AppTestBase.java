package app1.fengchengcaigang.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app1.fengchengcaigang.com.api.ServiceApi;
import app1.fengchengcaigang.com.myapplication.MainActivity;
import app1.fengchengcaigang.com.utils.CommonUtils;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import launcher.AppLauncher;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app against the stand-in back end; requests run at once, replies land on idle(). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String PASS = "secret1";

    @Before
    public void startHost() {
        AppLauncher.startServer();
        RxJavaPlugins.reset();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    /** While on, every request fails as it does without a network. */
    protected static void offline(boolean on) {
        RxJavaPlugins.setOnObservableAssembly(!on ? null
                : o -> o.getClass().getName().startsWith("retrofit2.") ? Observable.error(new IOException("offline")) : o);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper and its clock until done holds (work on other threads), 10 s at most. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Drags a refresh layout down (true: at the top) or up (false: at the bottom) and lets go. */
    protected static void pull(View layout, boolean down) {
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f, to = y + (down ? 300 : -300);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (y + to) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, to, 0));
        idle();
    }

    /** Opens a tab of MainActivity and gives its fragment's view. */
    protected static View tab(MainActivity main, int menu, String tag) {
        click(main.findViewById(menu));
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The text of the latest toast (utilcode's toasts carry their own view). */
    protected static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    /** The last SMS code the server sent to this phone, read from its outbox. */
    protected static String smsCode(String phone) throws Exception {
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("stub.outbox", "target/sms-outbox.txt")));
        String prefix = "SMS to " + phone + ": ";
        String code = null;
        for (String line : lines) {
            if (line.startsWith(prefix)) {
                code = line.substring(prefix.length()).trim();
            }
        }
        return code;
    }

    private static long phones = System.currentTimeMillis() % 100000000L;

    /** A new phone number no other test has used. */
    protected static String newPhone() {
        return "139" + String.format("%08d", ++phones % 100000000L);
    }

    /** Registers a new user through the back end and stores its token, as a logged-in app has. */
    protected static String loggedIn() throws Exception {
        String phone = newPhone();
        ServiceApi.getCode(phone).blockingFirst();
        String token = ServiceApi.postRegister(phone, smsCode(phone), CommonUtils.generatePass(phone, PASS),
                "用户" + phone.substring(7), "320581", "测试钢贸").blockingFirst().getBody().getToken();
        SPUtils.getInstance().put("caigang_token", token);
        SPUtils.getInstance().put("login_status", true);
        return phone;
    }
}
