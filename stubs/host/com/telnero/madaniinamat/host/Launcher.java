// Stand-in for the phone: starts the app's own classes under Robolectric as Android would and
// shows where they go. It starts the server stand-in, restores the phone's storage
// (target/device), launches SplashScreen from the launcher intent (or -Dactivity=Name with
// -Dextra.key=value), lets time pass, follows every activity the app starts, prints each screen
// reached and saves a PNG of the last one under target/screens/. A user's taps and entries can be
// given with -Dactions (see README), and the answers of the phone's own screens (permission
// dialog, account picker, Google sign-in) with -Dpermissions / -Daccount; nothing here decides
// what the app shows.
package com.telnero.madaniinamat.host;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    private static final String PACKAGE = "com.telnero.madaniinamat";
    private static StubServer server;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Application app;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StubServer.start();
        System.setProperty("madaniinamat.server", server.serverUrl());
        System.setProperty("madaniinamat.sms", server.smsUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        File device = new File(System.getProperty("device", "target/device"));
        restoreStorage(app, device);
        phoneDataDirectory(app);
        // The phone's SIM (-Dsim=<country code>) and its public folders, which lie in external storage.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso(System.getProperty("sim", ""));
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        activateRemoteConfig(app);
        installProviders(app);

        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(PACKAGE);
        } else {
            intent = new Intent().setClassName(PACKAGE, name.contains(".") ? name : PACKAGE + ".UI.ACTIVITY." + name);
            for (String key : System.getProperties().stringPropertyNames()) {
                if (key.startsWith("extra.")) {
                    intent.putExtra(key.substring(6), System.getProperty(key));
                }
            }
        }
        launch(intent);
        settle(Long.getLong("wait", 6000));
        for (String action : System.getProperty("actions", "").split(";")) {
            if (!action.trim().isEmpty()) {
                perform(action.trim());
                settle(Long.getLong("actionwait", 2500));
            }
        }
        // The phone's pending alarms, as its alarm service lists them.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            System.out.println("alarm: " + new Date(alarm.getTriggerAtMs()) + ", sends with" + extras(alarm.operation));
        }
        screenshot();
        saveStorage(app, device);
    }

    private static String extras(PendingIntent pending) {
        return extras(shadowOf(pending).getSavedIntent().getExtras());
    }

    private static String extras(Bundle extras) {
        StringBuilder shown = new StringBuilder();
        for (String key : extras == null ? Collections.<String>emptySet() : extras.keySet()) {
            Object value = extras.get(key);
            shown.append(' ').append(key).append('=').append(value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
        }
        return shown.toString();
    }

    /** Android installs the manifest's content providers (Firebase's init provider among them) at start. */
    public static void installProviders(Context context) throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(PACKAGE, PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            // Providers are created here after the application already exists, unlike Android,
            // which installs them before Application.onCreate runs.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
        }
    }

    /** As on a phone, <data directory>/data/<package> is the app's data directory (the app's code names that path). */
    public static void phoneDataDirectory(Context context) throws IOException {
        File data = new File(context.getDataDir().getParentFile(), "phone-data");
        File link = new File(data, "data/" + PACKAGE);
        link.getParentFile().mkdirs();
        Files.createSymbolicLink(link.toPath(), context.getDataDir().toPath());
        ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_DATA", data);
    }

    /**
     * -Dremoteconfig=<json file> of parameter names and values: what the Firebase console serves,
     * kept as the Remote Config library keeps values it has fetched and activated.
     */
    private static void activateRemoteConfig(Context context) throws Exception {
        String file = System.getProperty("remoteconfig", "");
        if (file.isEmpty()) {
            return;
        }
        JSONObject activated = new JSONObject()
                .put("configs_key", new JSONObject(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8)))
                .put("fetch_time_key", System.currentTimeMillis())
                .put("abt_experiments_key", new JSONArray());
        String name = "frc_" + FirebaseOptions.fromResource(context).getApplicationId() + "_firebase_activate.json";
        try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(activated.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void launch(Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        for (ActivityController<? extends Activity> controller : stack) {
            // Only FLAG_ACTIVITY_REORDER_TO_FRONT is honoured here. Other flags, such as
            // FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_CLEAR_TASK, are ignored and a new instance
            // is pushed, unlike Android, which would clear the activities they name.
            if (controller.get().getClass().getName().equals(component.getClassName())
                    && (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
                stack.remove(controller);
                top().pause().stop();
                stack.add(controller);
                controller.newIntent(intent).restart().resume();
                System.out.println("screen: " + controller.get().getClass().getSimpleName() + " (brought to front)");
                return;
            }
        }
        // The screen below is paused and stopped before the new one is created, unlike Android,
        // which stops it only after the new screen has resumed.
        if (!stack.isEmpty() && !top().get().isFinishing()) {
            top().pause().stop();
        }
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        System.out.println("screen: " + type.getSimpleName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        controller.setup();
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Lets time pass until nothing new has happened for the given milliseconds. */
    private void settle(long quiet) throws Exception {
        long last = System.currentTimeMillis();
        while (System.currentTimeMillis() - last < quiet) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            frame();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                last = System.currentTimeMillis();
                if (next.getComponent() == null) {
                    ComponentName resolved = next.resolveActivity(app.getPackageManager());
                    // An implicit intent that nothing resolves is only logged here, whereas on
                    // Android the app's startActivity would have thrown ActivityNotFoundException.
                    if (resolved == null || !resolved.getPackageName().equals(PACKAGE)) {
                        outside(next);
                        continue;
                    }
                    next.setComponent(resolved);
                }
                if (!next.getComponent().getClassName().startsWith(PACKAGE)) {
                    outside(next);
                    continue;
                }
                launch(next);
            }
            // A finished screen is popped without sending its result back. Unlike Android, the
            // screen below gets no onActivityResult call, even if it started this one for a
            // result.
            while (!stack.isEmpty() && top().get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
                done.pause().stop().destroy();
                last = System.currentTimeMillis();
                if (!stack.isEmpty() && !top().get().isFinishing()) {
                    top().restart().resume();
                    System.out.println("screen: " + top().get().getClass().getSimpleName() + " (back)");
                }
            }
        }
    }

    /**
     * A screen of the phone, not of the app. If the app asked it for a result, the phone answers as
     * that screen would: the permission dialog grants with -Dpermissions=grant; the account picker
     * and Google sign-in give back the Google account -Daccount=name.
     */
    private void outside(Intent request) {
        System.out.println("outside the app: " + request + extras(request.getExtras()));
        Activity activity = top().get();
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (started != null && !started.intent.filterEquals(request));
        if (started == null || started.requestCode < 0) {
            return;
        }
        Intent data;
        String answer;
        boolean permissions = "android.content.pm.action.REQUEST_PERMISSIONS".equals(request.getAction());
        if (permissions) {
            // Without -Dpermissions=grant no result is delivered at all, unlike Android, which
            // always reports back, with denied results when the user refuses.
            if (!"grant".equals(System.getProperty("permissions"))) {
                return;
            }
            String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            shadowOf(app).grantPermissions(names);
            data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
            answer = "granted " + String.join(", ", names);
        } else if (System.getProperty("account") != null) {
            Account account = new Account(System.getProperty("account"), "com.google");
            data = new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name)
                    .putExtra(AccountManager.KEY_ACCOUNT_TYPE, account.type)
                    .putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(account));
            answer = "account " + account.name;
        } else {
            // Without -Daccount the account picker or sign-in gets no answer, whereas on Android
            // backing out of it would return RESULT_CANCELED.
            return;
        }
        System.out.println("phone answers: " + answer);
        // The phone's screen covered the app's (the permission dialog only pauses it), then returns.
        top().pause();
        if (!permissions) {
            top().stop().restart();
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        top().resume();
    }

    /** The phone draws the screen in front every frame; drawing moves on what animates while drawn (a drawer sliding open). */
    private void frame() {
        if (!stack.isEmpty()) {
            View root = top().get().getWindow().getDecorView();
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    /** A user's action on the screen in front: tap:id, pick:text, type:id=text, select:id=position, item:id=position, back, notification; or push:key=value|…, a push message. */
    private void perform(String action) throws Exception {
        System.out.println("user: " + action);
        Activity activity = top().get();
        if (action.equals("back")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            } else {
                activity.onBackPressed();
            }
            return;
        }
        if (action.equals("notification")) {
            // The user taps the newest notification in the phone's notification shade.
            List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
            Notification newest = shown.get(shown.size() - 1);
            System.out.println("notification: " + newest.extras.getString(Notification.EXTRA_TITLE) + ", opens with" + extras(newest.contentIntent));
            // The notification stays posted after its intent is sent, unlike Android, which
            // removes a notification flagged auto-cancel when it is tapped.
            newest.contentIntent.send();
            return;
        }
        String verb = action.substring(0, action.indexOf(':'));
        String rest = action.substring(action.indexOf(':') + 1);
        if (verb.equals("push")) {
            // Firebase Cloud Messaging delivers a data message (key=value|…) to the app's messaging service.
            Bundle data = new Bundle();
            for (String pair : rest.split("\\|")) {
                data.putString(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
            ResolveInfo service = app.getPackageManager().resolveService(
                    new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(PACKAGE), 0);
            FirebaseMessagingService messaging = (FirebaseMessagingService) Robolectric.buildService(
                    Class.forName(service.serviceInfo.name).asSubclass(FirebaseMessagingService.class)).create().get();
            messaging.onMessageReceived(new RemoteMessage(data));
            return;
        }
        if (verb.equals("pick")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            View window = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
            View shown = withText(window, rest);
            if (shown == null) {
                shown = scrolledTo(window, rest);
            }
            if (shown == null) {
                throw new IllegalArgumentException("no '" + rest + "' shown on " + activity.getClass().getSimpleName());
            }
            tap(shown);
            return;
        }
        String idName = rest.contains("=") ? rest.substring(0, rest.indexOf('=')) : rest;
        String value = rest.contains("=") ? rest.substring(rest.indexOf('=') + 1) : "";
        View view = find(activity, idName);
        if (view == null) {
            throw new IllegalArgumentException("no view '" + idName + "' on " + activity.getClass().getSimpleName());
        }
        switch (verb) {
            case "tap":
                tap(view);
                break;
            case "type":
                ((TextView) view).setText(value);
                break;
            case "select":
                ((AdapterView<?>) view).setSelection(Integer.parseInt(value));
                break;
            case "item":
                AdapterView<?> list = (AdapterView<?>) view;
                int position = Integer.parseInt(value);
                list.setSelection(position);
                shadowOf(Looper.getMainLooper()).idle();
                tap(list.getChildAt(position - list.getFirstVisiblePosition()));
                break;
            default:
                throw new IllegalArgumentException("unknown action " + action);
        }
    }

    /** The first view under root that shows the given text. */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row showing the given text in a list under root, once the user has scrolled the list to it. */
    private static View scrolledTo(View root, String text) {
        if (root instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) root;
            for (int i = 0; i < list.getCount(); i++) {
                if (withText(list.getAdapter().getView(i, null, list), text) != null) {
                    list.setSelection(i);
                    shadowOf(Looper.getMainLooper()).idle();
                    return list.getChildAt(i - list.getFirstVisiblePosition());
                }
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = scrolledTo(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger's touch down and up at the middle of the view, given to its window, once the user has scrolled it into sight. */
    private static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", PACKAGE);
        if (id == 0) {
            return null;
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
            return dialog.findViewById(id);
        }
        return activity.findViewById(id);
    }

    private void screenshot() throws IOException {
        if (stack.isEmpty()) {
            return;
        }
        Activity activity = top().get();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.drawColor(0x80000000);
            canvas.save();
            canvas.translate((bitmap.getWidth() - dialogView.getWidth()) / 2f, (bitmap.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("last screen: " + activity.getClass().getSimpleName() + " -> " + file.getPath());
    }

    /** The phone keeps the app's storage between starts; target/device holds it here. */
    private static void restoreStorage(Context context, File device) throws IOException {
        if (!device.isDirectory()) {
            return;
        }
        copy(device, context.getDataDir());
        File prefs = new File(context.getDataDir(), "shared_prefs");
        String[] names = prefs.list();
        if (names != null) {
            for (String file : names) {
                // Prefs already read before the copy are read again from the restored files.
                context.getSharedPreferences(file.replaceAll("\\.xml$", ""), Context.MODE_MULTI_PROCESS).getAll();
            }
        }
    }

    private static void saveStorage(Context context, File device) throws IOException {
        delete(device);
        copy(context.getDataDir(), device);
    }

    private static void copy(File from, File to) throws IOException {
        if (from.isDirectory()) {
            to.mkdirs();
            for (String name : from.list()) {
                copy(new File(from, name), new File(to, name));
            }
        } else {
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
