/*
 * Runs the app's real activities inside Robolectric from a script of steps given as system
 * properties. It prints a text dump of every window and writes PNG screenshots. start launches the
 * launcher or chosen activity, runs each step in order, and after each one calls settle, which
 * drains the main looper and follows the activity starts and finishes the app made. The deque
 * stack mirrors the back stack: launch pushes onto it, settle pops finished activities, and every
 * lookup works from its top. A failing step dumps and shoots the screen before the error ends the
 * run.
 */
package com.prinenia.ezmobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.os.Bundle;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts the app under Robolectric (not a test: Surefire's default includes don't match the name).
 *   -Dsteps="click:open;wait:300;back;clicktext:Fetch;wait:500;shot:after;js:Android.setStatus(hi);dump"
 *   -Dactivity=com.prinenia.ezmobile.MainActivity   (default: the manifest's launcher activity)
 *   -Dqualifiers=w411dp-h891dp-xxhdpi          (default: Robolectric's 320x470 mdpi)
 *   steps also: intent:R_URL=http://x,P_OID=1 (a new intent to the foreground activity), push:title=Hi,R_URL=http://x
 *   (a push message to the app's FCM service), nav:toapp:{"command":"1003","clientCd":"acme"} (the page goes to a URL:
 *   the WebView's client decides), loaded (the page finished loading), grant:CAMERA,READ_MEDIA_IMAGES (the user
 *   allows these permissions), result:stubs/resources/adserver/images/icon.png (the picker or camera the app started
 *   answers OK with that file); the stand-in servers start with the app (TestAnalyticsApplication)
 *   -Dout=target/appstart                      (screen.png + screen.txt, and one PNG per shot:NAME)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** java -cp ... com.prinenia.ezmobile.AppStart [steps] : same thing without Maven. */
    public static void main(String[] args) {
        // Each argument becomes one step, joined with ';'. For example, the arguments click:open
        // and back give steps click:open;back.
        if (args.length > 0) System.setProperty("steps", String.join(";", args));
        // Each default applies only when the caller did not pass its own property, since the
        // current value is read back as the fallback.
        System.setProperty("robolectric.offline", System.getProperty("robolectric.offline", "true"));
        System.setProperty("robolectric.usePreinstrumentedJars",
                System.getProperty("robolectric.usePreinstrumentedJars", "false"));
        // When offline, Robolectric needs the folder holding the android-all jar. It is taken from
        // the classpath entry whose file name starts with android-all-, and if several match, the
        // last one's folder wins.
        if (System.getProperty("robolectric.dependency.dir") == null) {
            for (String e : System.getProperty("java.class.path").split(File.pathSeparator)) {
                if (new File(e).getName().startsWith("android-all-")) {
                    System.setProperty("robolectric.dependency.dir", new File(e).getParent());
                }
            }
        }
        // Runs this class's single @Test through JUnit, so the Robolectric runner annotation still
        // applies.
        Result r = new JUnitCore().run(AppStart.class);
        // AssertionError is what this class raises for an expected problem, such as a missing
        // view, and it prints as one line; any other failure prints its full stack trace.
        for (Failure f : r.getFailures())
            System.err.println(f.getException() instanceof AssertionError ? "[app] FAILED: " + f.getMessage() : f.getTrace());
        // The exit status is 0 only when the test passed, so a script can check it.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /**
     * Controllers of the started activities, newest on top; peek gives the foreground one.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private File out;

    @Test
    public void start() throws Exception {
        // Output goes to target/appstart unless out names another folder, which is created if
        // missing. Each dump overwrites screen.txt.
        out = new File(System.getProperty("out", "target/appstart"));
        out.mkdirs();
        try {
            String q = System.getProperty("qualifiers");
            // Set before the first activity is built, so it starts with that screen configuration.
            if (q != null) RuntimeEnvironment.setQualifiers(q);
            Application app = RuntimeEnvironment.getApplication();
            log("application " + app.getClass().getName() + " (" + app.getPackageName() + ")");

            // Picks the activity property, the package's launch intent, or the first MAIN/LAUNCHER
            // activity, in that order.
            Intent launch = launchIntent(app);
            launch(launch);
            // The launched screen is dumped before any step runs.
            screen("launched");

            String steps = System.getProperty("steps", "").trim();
            // An empty steps property gives no steps rather than one empty step. Blank entries,
            // such as the one between ";;", are skipped.
            for (String step : steps.isEmpty() ? new String[0] : steps.split(";")) {
                step = step.trim();
                if (step.isEmpty()) continue;
                log("step " + step);
                try {
                    run(step);
                } catch (Throwable e) {
                    // The screen is dumped and shot in the state the failure left, then the error
                    // is rethrown, so later steps never run.
                    log("step failed: " + e);
                    screen("after failed step");
                    shot("screen");
                    throw e;
                }
                // settle runs after every step that succeeds, so the next step sees any activity
                // the previous one started or finished.
                settle();
            }
            screen("final");
            shot("screen");
        } finally {
            while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
        }
    }

    // ---------------------------------------------------------------- steps

    private void run(String step) throws Exception {
        // The command is the text before the first ':' and the argument is everything after, so
        // js:a.b(x:y) keeps x:y whole. A step without ':' gets an empty argument.
        int c = step.indexOf(':');
        String cmd = c < 0 ? step : step.substring(0, c);
        String arg = c < 0 ? "" : step.substring(c + 1);
        switch (cmd) {
            case "click": require(byId(arg), arg).performClick(); break;
            case "longclick": require(byId(arg), arg).performLongClick(); break;
            case "clicktext": {
                // Walks up from the matched TextView to its nearest clickable ancestor. If none is
                // clickable, the click goes to the topmost View reached.
                View v = require(byText(arg), "text '" + arg + "'");
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                break;
            }
            case "text": {   // text:<id>=<value>
                // Split only at the first '=', so a value may itself contain '='. text:name with
                // no '=' clears the field.
                String[] kv = arg.split("=", 2);
                ((TextView) require(byId(kv[0]), kv[0])).setText(kv.length > 1 ? kv[1] : "");
                break;
            }
            // Back goes to the foreground activity; if that finishes it, settle handles it
            // afterwards.
            case "back": top().get().onBackPressed(); break;
            case "wait": waitMs(Long.parseLong(arg)); break;
            case "dump": screen("dump"); break;
            case "shot": shot(arg.isEmpty() ? "shot" + System.nanoTime() : arg); break;
            case "js": js(arg); break;
            // The new intent names the foreground activity's own class and is delivered through
            // onNewIntent, not as a new launch.
            case "intent": top().newIntent(new Intent(top().get(), top().get().getClass()).putExtras(extras(arg))); break;
            case "push": push(arg); break;
            // A name without a dot gets the android.permission. prefix, so CAMERA becomes
            // android.permission.CAMERA.
            case "grant": for (String p : arg.split(",")) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(p.contains(".") ? p : "android.permission." + p);
                // Granting SCHEDULE_EXACT_ALARM also lets the shadow AlarmManager schedule exact
                // alarms, as the platform's permission would.
                if (p.endsWith("SCHEDULE_EXACT_ALARM")) ShadowAlarmManager.setCanScheduleExactAlarms(true);
            } break;
            // Takes the foreground activity's most recent startActivityForResult and answers it
            // with RESULT_OK and a file URI for the path. That start is consumed, so a second
            // result step needs another one. With none pending, the step fails with a
            // NullPointerException.
            case "result": shadowOf(top().get()).receiveResult(shadowOf(top().get()).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(arg).getAbsoluteFile()))); break;
            case "nav": nav(arg); break;
            // Calls onPageFinished for the URL last passed to loadUrl, since no real load runs
            // here.
            case "loaded": { WebView w = webView(); shadowOf(w).getWebViewClient().onPageFinished(w, shadowOf(w).getLastLoadedUrl()); break; }
            default: throw new IllegalArgumentException("unknown step " + step
                    + " (click:ID longclick:ID clicktext:TEXT text:ID=VAL back wait:MS dump shot:NAME js:NAME.method(a,b)"
                    + " intent:K=V,K=V push:K=V,K=V nav:URL loaded grant:PERMISSION,... result:FILE)");
        }
    }

    private static Bundle extras(String arg) {
        Bundle b = new Bundle();
        // Pairs without '=' are skipped. Each key is cut at the first '=', so a=b=c maps a to b=c,
        // and every value is a string.
        for (String kv : arg.split(",")) if (kv.contains("=")) b.putString(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        return b;
    }

    /** push:K=V,... : the data of a push message, delivered to the app's FCM service as Firebase would. */
    private void push(String arg) throws Exception {
        // Finds the app's service for the Firebase messaging action through the manifest, as the
        // system would.
        Intent q = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(q, 0);
        if (found.isEmpty()) throw new AssertionError("no FCM service in the manifest");
        // If several services match, the first is used, built through Robolectric's service
        // lifecycle up to create.
        @SuppressWarnings("unchecked")
        Class<? extends Service> cls = (Class<? extends Service>) Class.forName(found.get(0).serviceInfo.name);
        Bundle data = extras(arg);
        ((FirebaseMessagingService) Robolectric.buildService(cls).create().get()).onMessageReceived(new RemoteMessage(data));
    }

    /** nav:URL : the page goes to a URL; the WebView's client decides (toapp: commands, outside links), else it loads. */
    private void nav(String url) {
        // Robolectric's WebView loads nothing. When the client does not take over the URL, the
        // load is imitated by recording it and calling onPageStarted and onPageFinished directly.
        WebView w = webView();
        WebViewClient client = shadowOf(w).getWebViewClient();
        if (!client.shouldOverrideUrlLoading(w, url)) {
            w.loadUrl(url);
            client.onPageStarted(w, url, null);
            client.onPageFinished(w, url);
        }
    }

    /**
     * Returns the first shown WebView in roots order, so the foreground activity is searched
     * before any dialog.
     */
    private WebView webView() {
        for (View root : roots())
            for (View v : all(root))
                if (v instanceof WebView && v.isShown()) return (WebView) v;
        throw new AssertionError("no WebView on screen");
    }

    /** js:Android.setStatus(hi) : call the object a WebView registered under that JS name, from a binder-like thread. */
    private void js(String arg) throws Exception {
        // Parses NAME.method(a,b): the name runs up to the first dot, the method up to '(' or the
        // end, and the arguments lie between '(' and the last ')'. For example,
        // Android.showAlert(T,M) gives Android, showAlert and the arguments T and M.
        int dot = arg.indexOf('.'), open = arg.indexOf('('), close = arg.lastIndexOf(')');
        String name = arg.substring(0, dot), method = arg.substring(dot + 1, open < 0 ? arg.length() : open);
        String inner = open < 0 ? "" : arg.substring(open + 1, close);
        // The limit -1 keeps empty pieces, so f(a,) passes two arguments, the second empty. No
        // argument can contain a comma.
        String[] a = inner.isEmpty() ? new String[0] : inner.split(",", -1);
        // The first WebView holding an interface under that name wins, shown or not.
        Object target = null;
        for (View root : roots())
            for (View v : all(root))
                if (v instanceof WebView && target == null) target = ((ShadowWebView) shadowOf((WebView) v)).getJavascriptInterface(name);
        if (target == null) throw new AssertionError("no WebView has a JavaScript interface named " + name);
        Method m = null;
        // Only public methods annotated @JavascriptInterface with the same argument count qualify.
        // Among overloads of that count, whichever getMethods lists last wins.
        for (Method cand : target.getClass().getMethods())
            if (cand.getName().equals(method) && cand.getParameterCount() == a.length
                    && cand.isAnnotationPresent(JavascriptInterface.class)) m = cand;
        if (m == null) throw new AssertionError("no @JavascriptInterface " + method + "/" + a.length + " on " + name);
        m.setAccessible(true);   // a bridge class may be package-private, as the WebView does not mind
        Object[] conv = new Object[a.length];
        Class<?>[] types = m.getParameterTypes();
        // Each argument is trimmed and converted to its parameter's type by convert; for example,
        // "3" for an int parameter becomes 3.
        for (int i = 0; i < a.length; i++) conv[i] = convert(a[i].trim(), types[i]);
        Object[] result = new Object[1];
        Throwable[] error = new Throwable[1];
        final Method fm = m;
        final Object ft = target;
        // The call runs off the main thread, as a WebView calls its bridge objects. Anything it
        // posts to the main looper stays queued until settle idles it after this step.
        Thread t = new Thread(() -> {
            try { result[0] = fm.invoke(ft, conv); } catch (Throwable e) { error[0] = e; }
        }, "JavaBridge");
        t.start();
        // Waits at most 10 s. A call still running after that is not stopped, and its result is
        // logged as null.
        t.join(10_000);
        if (error[0] != null) throw new AssertionError("js call failed", error[0]);
        log("js " + name + "." + method + " -> " + result[0]);
    }

    /**
     * Any other parameter type, String included, gets the raw text. A number that does not parse
     * throws NumberFormatException and fails the step, while booleans give false for anything but
     * "true" in any case.
     */
    private static Object convert(String s, Class<?> t) {
        if (t == int.class || t == Integer.class) return Integer.parseInt(s);
        if (t == long.class || t == Long.class) return Long.parseLong(s);
        if (t == double.class || t == Double.class) return Double.parseDouble(s);
        if (t == float.class || t == Float.class) return Float.parseFloat(s);
        if (t == boolean.class || t == Boolean.class) return Boolean.parseBoolean(s);
        return s;
    }

    // ---------------------------------------------------------------- activities

    private Intent launchIntent(Application app) throws Exception {
        String forced = System.getProperty("activity");
        // The activity property names a class to start directly, bypassing the manifest's launcher
        // choice.
        if (forced != null) return new Intent(app, Class.forName(forced));
        Intent i = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (i == null) {
            Intent q = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(q, 0);
            if (found.isEmpty()) throw new AssertionError("no launcher activity in the manifest");
            // Used only when the package manager offers no launch intent; the first launcher match
            // wins.
            i = q.setClassName(app, found.get(0).activityInfo.name);
        }
        return i;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws Exception {
        // An intent without a component is resolved against the app's own manifest. An intent
        // nothing in the app handles is only logged, and no activity is pushed.
        String cls = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (cls == null) {
            ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (ri == null) { log("intent not handled by the app (would leave it): " + intent); return; }
            cls = ri.activityInfo.name;
        }
        // The old activity pauses before the new one is built and stops after it is set up,
        // matching the platform order: old pauses, new resumes, old stops.
        if (!stack.isEmpty()) stack.peek().pause();
        ActivityController<? extends Activity> c =
                Robolectric.buildActivity((Class<? extends Activity>) Class.forName(cls), intent).setup();
        if (!stack.isEmpty()) stack.peek().stop();
        stack.push(c);
        log("foreground " + cls);
    }

    private ActivityController<? extends Activity> top() {
        // An empty stack means every activity has finished, so any step that needs one fails here.
        if (stack.isEmpty()) throw new AssertionError("no activity left (app closed)");
        return stack.peek();
    }

    /** Idle the main looper; start activities the app asked for; drop finished ones. */
    private void settle() throws Exception {
        ShadowApplication started = shadowOf(RuntimeEnvironment.getApplication());   // startActivity() calls land here
        // Runs up to 20 rounds and stops early after a round that neither starts nor finishes an
        // activity. This bounds an app that keeps starting activities.
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent next;
            // Every activity start the app requested is launched in order, each becoming the new
            // top.
            while ((next = started.getNextStartedActivity()) != null) { launch(next); changed = true; }
            // Only the top activity is checked. A finished activity lower down is popped once it
            // reaches the top in a later round.
            if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                // The activity underneath is restarted and resumed, the path the platform takes
                // when an activity comes back into view.
                if (!stack.isEmpty()) { stack.peek().restart().resume(); log("foreground " + stack.peek().get().getClass().getName()); }
                else log("app closed (no activity left)");
                changed = true;
            }
            if (!changed) break;
        }
        // Only the latest toast is logged, and reset clears it so the same toast is not logged
        // again after the next step.
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) { log("toast \"" + toast + "\""); ShadowToast.reset(); }
    }

    /** Real time passes (background threads, OkHttp) and so does the main looper's clock. */
    private void waitMs(long ms) throws Exception {
        // Sleeps and advances the main looper's clock in 10 ms slices, so delayed posts fire about
        // when real time reaches them; wait:300 runs about 30 slices.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    // ---------------------------------------------------------------- screen

    /** Windows on screen: the foreground activity's, then dialogs/popups attached after it. */
    private List<View> roots() {
        // The foreground activity's decor always comes first, and screen and shot treat it as the
        // screen's size and origin.
        List<View> roots = new ArrayList<>();
        if (stack.isEmpty()) return roots;
        View decor = top().get().getWindow().getDecorView();
        roots.add(decor);
        List<View> others = new ArrayList<>();
        // Decors of every stacked activity are excluded from the extra windows, so activities
        // below the top never appear.
        for (ActivityController<? extends Activity> c : stack) others.add(c.get().getWindow().getDecorView());
        // Every other window that is visible and attached follows, in WindowManagerGlobal's order.
        for (View v : WindowManagerGlobal.getInstance().getWindowViews())
            if (!others.contains(v) && v.getVisibility() == View.VISIBLE && v.isAttachedToWindow()) roots.add(v);
        return roots;
    }

    /**
     * Dumps each window's view tree, then posted notifications and scheduled alarms, prints the
     * text and writes it to screen.txt.
     */
    private void screen(String label) {
        StringBuilder sb = new StringBuilder();
        if (stack.isEmpty()) sb.append("(no activity)\n");
        else {
            Activity a = top().get();
            sb.append("activity ").append(a.getClass().getName()).append(" title=\"").append(a.getTitle()).append("\"\n");
            List<View> roots = roots();
            for (View root : roots) {
                // The offset of this window from the first root, computed by place.
                int[] xy = place(root, roots.get(0));
                sb.append(" window \"").append(root.getLayoutParams() instanceof WindowManager.LayoutParams
                        ? ((WindowManager.LayoutParams) root.getLayoutParams()).getTitle() : "").append("\" at ")
                        .append(xy[0]).append(',').append(xy[1]).append(" (view positions below are window-relative)\n");
                dump(root, 1, sb);
            }
        }
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (Notification n : shadowOf(nm).getAllNotifications())
            sb.append(" notification \"").append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append("\" \"")
                    .append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append("\"\n");
        AlarmManager am = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        // Alarm times print through Date.toString, so in the JVM's default time zone.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms())
            sb.append(" alarm at ").append(new java.util.Date(alarm.getTriggerAtMs())).append("\n");
        System.out.println("==== screen (" + label + ") ====\n" + sb + "====");
        // A failed write is ignored, since the text has already been printed.
        try { Files.writeString(new File(out, "screen.txt").toPath(), sb.toString()); } catch (Exception ignored) { }
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        String id = idName(v);
        if (id != null) sb.append(" #").append(id);
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        // The position is within the view's own window and the size is in pixels, so views in a
        // dialog are offset by that window's place.
        sb.append(" [").append(loc[0]).append(',').append(loc[1]).append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty TextView shows its hint, if it has one, instead of its text.
            if (t.getText().length() > 0) sb.append(" \"").append(t.getText()).append('"');
            else if (t.getHint() != null) sb.append(" hint=\"").append(t.getHint()).append('"');
        }
        if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked() ? " checked" : " unchecked");
        if (v instanceof WebView) {
            ShadowWebView w = shadowOf((WebView) v);
            // The URL is the last one passed to loadUrl, plus the last script evaluated, if any,
            // as Robolectric recorded them.
            sb.append(" url=").append(w.getLastLoadedUrl());
            if (w.getLastEvaluatedJavascript() != null) sb.append(" js=").append(w.getLastEvaluatedJavascript());
        }
        if (v.isClickable()) sb.append(" clickable");
        if (!v.isEnabled()) sb.append(" disabled");
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }

    private void shot(String name) throws Exception {
        List<View> roots = roots();
        if (roots.isEmpty()) { log("nothing to draw"); return; }
        View decor = roots.get(0);
        // The bitmap is the foreground decor's size, at least 1x1 so a decor not yet laid out
        // still gives a valid bitmap.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.BLACK);
        for (View root : roots) {
            ViewGroup.LayoutParams p = root.getLayoutParams();
            // A window with FLAG_DIM_BEHIND darkens everything drawn before it. For example,
            // dimAmount 0.6 gives black at alpha 153.
            if (root != decor && p instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) p).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0)
                canvas.drawColor(Color.argb((int) (255 * ((WindowManager.LayoutParams) p).dimAmount), 0, 0, 0));
            int[] xy = place(root, decor);
            canvas.save();
            canvas.translate(xy[0], xy[1]);
            // Disappearing children are cleared first, so views already removed do not show in the
            // shot.
            dropDisappeared(root);
            root.draw(canvas);
            canvas.restore();
        }
        File f = new File(out, name + ".png");
        // Quality 100 is ignored for PNG, which is lossless.
        try (FileOutputStream o = new FileOutputStream(f)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, o); }
        log("screenshot " + f.getPath() + " (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
    }

    /** A view removed while its animation runs is drawn until a frame ends that animation, and no frames run here:
     *  drop such views (a popup slid out, then replaced), as a screen's frames would have by now. */
    private static void dropDisappeared(View v) {
        if (!(v instanceof ViewGroup)) return;
        ((ViewGroup) v).clearDisappearingChildren();
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dropDisappeared(((ViewGroup) v).getChildAt(i));
    }

    /** Where a window sits on screen: Robolectric lays every window out at 0,0, so apply its gravity/x/y here. */
    private static int[] place(View root, View decor) {
        // For example, a 400x300 dialog with centred gravity in a 1080x1920 decor, and x and y of
        // 0, sits at 340,810. With RIGHT gravity, lp.x is measured in from the right edge.
        ViewGroup.LayoutParams p = root.getLayoutParams();
        if (root == decor || !(p instanceof WindowManager.LayoutParams)) return new int[] {0, 0};
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) p;
        // Absolute gravity turns START and END into LEFT or RIGHT by layout direction, so only
        // LEFT, RIGHT and centre need handling below. Anything else, including no gravity, counts
        // from the left or top.
        int g = Gravity.getAbsoluteGravity(lp.gravity, root.getLayoutDirection());
        int W = decor.getWidth(), H = decor.getHeight(), w = root.getWidth(), h = root.getHeight();
        int hg = g & Gravity.HORIZONTAL_GRAVITY_MASK, vg = g & Gravity.VERTICAL_GRAVITY_MASK;
        int x = hg == Gravity.RIGHT ? W - w - lp.x : hg == Gravity.CENTER_HORIZONTAL ? (W - w) / 2 + lp.x : lp.x;
        int y = vg == Gravity.BOTTOM ? H - h - lp.y : vg == Gravity.CENTER_VERTICAL ? (H - h) / 2 + lp.y : lp.y;
        return new int[] {x, y};
    }

    // ---------------------------------------------------------------- helpers

    private View byId(String name) {
        // Looks up the name among the app package's id resources.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id",
                RuntimeEnvironment.getApplication().getPackageName());
        // An unknown name fails at once. A known id with no shown view returns null, for require
        // to report.
        if (id == 0) throw new AssertionError("no id resource named " + name);
        // Windows are searched in roots order, so a match in the foreground activity beats one in
        // a dialog.
        for (View root : roots()) { View v = root.findViewById(id); if (v != null && v.isShown()) return v; }
        return null;
    }

    private View byText(String text) {
        // The whole text must match exactly, case included.
        for (View root : roots())
            for (View v : all(root))
                if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        return null;
    }

    /**
     * Collects depth-first, parent before children, hidden views included; callers filter with
     * isShown.
     */
    private static List<View> all(View root) {
        List<View> list = new ArrayList<>();
        list.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) list.addAll(all(((ViewGroup) root).getChildAt(i)));
        return list;
    }

    private static View require(View v, String what) {
        if (v == null) throw new AssertionError("no visible view " + what);
        return v;
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        // getResourceEntryName throws for ids with no resource entry, such as ones made by
        // View.generateViewId, and such views print without an id.
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return null; }
    }

    /**
     * Every line goes to standard output with the [app] prefix, the same prefix main uses for
     * failures.
     */
    private static void log(String s) { System.out.println("[app] " + s); }
}
