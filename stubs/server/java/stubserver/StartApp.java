package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.fentano.user.R;
import com.fentano.user.activity.GuidanceActivity;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README: mvn -q test -Dtest=StartApp): brings up the stub server, launches the app's launcher activity
 * under Robolectric as a tap on its icon would, lets the splash finish, follows each screen the app opens, and prints
 * the screen reached with its visible texts (on the first run the guide; it then enters the app from the guide and
 * starts it again, reaching the main tabs). Its static helpers drive the app the same way for the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        System.setProperty("fentano.server", server.start());
        Activity screen = launch();
        System.out.println(describe(screen));
        if (screen instanceof GuidanceActivity) {
            // first run: enter from the guide, then start again as a later run would
            screen.findViewById(R.id.btn_guidance_enter).performClick();
            System.out.println(describe(follow(screen)));
            System.out.println(describe(launch()));
        }
        server.stop();
    }

    /** Starts the launcher activity that the manifest names and follows the screens it opens. */
    public static Activity launch() {
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return follow(open(main));
    }

    /** Creates, starts and resumes the activity that an intent of the app names. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the app run (requests answered, animations and delayed posts done) and opens each activity of the app that
     * it starts; returns the last screen once none has been started for six seconds of the app's clock.
     */
    public static Activity follow(Activity screen) {
        for (int round = 0; round < 60; round++) {
            run(1);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                screen = open(next);
                round = 0;
            }
        }
        return screen;
    }

    /** The app's background work (RxJava's io scheduler: its requests) still running, on threads of its own. */
    private static final AtomicInteger working = new AtomicInteger();
    private static final ExecutorService workers = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "app io");
        thread.setDaemon(true);
        return thread;
    });
    private static final Scheduler io = Schedulers.from(task -> {
        working.incrementAndGet();
        workers.execute(() -> {
            try {
                task.run();
            } finally {
                working.decrementAndGet();
            }
        });
    });

    /**
     * Readies a new test (the stub server calls it as it starts). Animations end at once, as with the device's animator
     * duration scale at 0: Robolectric moves the app's clock a frame further at each frame an animation asks for, so
     * a round that met a few animations passed seconds, and a snackbar could come and go inside the round after a tap.
     * The app's io work goes to threads that run() waits for. And what the process keeps from the last test is
     * cleared: ButterKnife takes clicks, and no snackbar of the last test holds back the next one in the support
     * library's one manager.
     */
    static void beginTest() {
        ValueAnimator.setDurationScale(0);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        takeClicks();
        try {
            Field snackbars = Class.forName("android.support.design.widget.SnackbarManager").getDeclaredField("snackbarManager");
            snackbars.setAccessible(true);
            snackbars.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ButterKnife takes clicks again once a runnable it posts has run; one posted to a view that is gone, or before
     * the last test's looper was dropped, never runs, so its flag is set here as that runnable would.
     */
    private static void takeClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper for rounds of 100 ms of the app's clock. After each round it waits (in real time, at most
     * ten seconds) until the requests that the round sent have been answered and their results handed to the main
     * looper, so that a slow machine sees the same screens as a fast one.
     */
    public static void run(int rounds) {
        takeClicks();
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
                for (int wait = 0; wait < 1000 && working.get() > 0; wait++) {
                    Thread.sleep(10);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen's class and the texts a user sees on it. */
    public static String describe(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        return "screen: " + screen.getClass().getSimpleName() + "\ntexts: " + String.join(" | ", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
