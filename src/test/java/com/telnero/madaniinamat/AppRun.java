package com.telnero.madaniinamat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.telnero.madaniinamat.Constant.Constants;
import com.telnero.madaniinamat.host.Launcher;
import com.telnero.madaniinamat.host.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.URI;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the app started as Android starts it, the server stand-in, time passing. */
public final class AppRun {

    private static StubServer server;

    private AppRun() {
    }

    /** The server stand-in, started once; Constants reads its address when first loaded. */
    public static StubServer server() throws Exception {
        if (server == null) {
            server = StubServer.start();
            System.setProperty("madaniinamat.server", server.serverUrl());
            System.setProperty("madaniinamat.sms", server.smsUrl());
        }
        return server;
    }

    /** Stops the server stand-in, as a lost connection would; the returned task starts it again at its address. */
    public static Callable<StubServer> stopServer() throws Exception {
        int port = URI.create(server().serverUrl()).getPort();
        server.stop();
        return () -> server = StubServer.start(new File(System.getProperty("madaniinamat.accounts", "stubs/host/accounts.json")), port);
    }

    /** Installs the manifest's content providers as Android does at start (Firebase among them). */
    public static void start() throws Exception {
        server();
        Launcher.installProviders(RuntimeEnvironment.getApplication());
    }

    /** The preferences SelectionScreen leaves once the user chose a language and a category. */
    public static SharedPreferences choose(String language, String category) {
        int index = Arrays.asList("en", "ur", "hi").indexOf(language);
        SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        pref.edit().putString("Language", language).putString("lang_id", String.valueOf(index + 1))
                .putString("font_name", new String[]{Constants.fonteng, Constants.fonturdu, Constants.fonthindi}[index])
                .putString("direction", language.equals("ur") ? "right" : "left").putString("cat_id", category).commit();
        return pref;
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle(0);
        return controller.get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Lets the main looper run, and the given real milliseconds pass for background threads. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(millis > 0 ? 100 : 0);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
