// The start of the app on this machine: Robolectric is the Android host. It does the host's part and
// no more: starts the stand-in driver server with a seed file (-Ddriver.server.seed, else the sample),
// gives the device what a phone has (an ANDROID_ID, a network, the app's process name), launches the
// launcher activity the manifest names (so App is created as Android would), follows each activity
// that is started, prints what each screen shows and saves a screenshot of it under target/.
// Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package stub.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        DriverServer server = DriverServer.start(System.getProperty("driver.server.seed", DriverServer.DEFAULT_SEED));
        try {
            Application app = RuntimeEnvironment.getApplication();
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "3f6a1c9e8b20d475");
            // A phone runs the app in a process named after its package; WorkManager runs work only there.
            app.getApplicationInfo().processName = app.getPackageName();
            // Android creates the manifest's content providers (WorkManager's start among them) before any screen.
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            for (int n = 1; next != null && n <= 10; n++) {
                if (next.getComponent() == null) next.setComponent(next.resolveActivity(app.getPackageManager()));
                if (next.getComponent() == null) {   // not one of the app's screens, e.g. the permission dialog
                    System.out.println("  asks the system: " + next.getAction());
                    break;
                }
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity screen = Robolectric.buildActivity(type, next).setup().get();
                for (ShadowApplication.Wrapper r : new ArrayList<>(shadowOf(app).getRegisteredReceivers())) {   // the sticky network broadcast
                    if (r.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION)) {          // a new receiver gets at once
                        r.broadcastReceiver.onReceive(r.context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
                    }
                }
                settle();
                View root = screen.getWindow().getDecorView();
                System.out.println("screen " + n + ": " + type.getSimpleName());
                for (String text : visibleTexts(root, new ArrayList<>())) System.out.println("  " + text);
                System.out.println("  screenshot: " + screenshot(root, n + "-" + type.getSimpleName()));
                next = shadowOf(app).getNextStartedActivity();   // started by the screen or through the app context
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the main looper run the screen's first server round trips. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static List<String> visibleTexts(View view, List<String> out) {
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) visibleTexts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static String screenshot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", "screen-" + name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
