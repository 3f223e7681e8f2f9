package com.brivolio.worldspon;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the Unity game's part: sets up the device from system properties (line1, sim=absent,
 * accounts, installed, dial), launches the app's launcher activity and calls its methods as the
 * game's scripts would, then prints each message that reached UnityPlayer and each activity
 * started. Run it with {@code mvn -q test -Dtest=UnityHostExample -Dline1=... }.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void playTheGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grantPermissions();
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        boolean absent = "absent".equals(System.getProperty("sim"));
        shadowOf(tm).setSimState(absent ? TelephonyManager.SIM_STATE_ABSENT : TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setLine1Number(System.getProperty("line1"));
        for (String name : list("accounts")) {
            shadowOf(AccountManager.get(app)).addAccount(new Account(name, "com.example"));
        }
        for (String packageName : list("installed")) {
            installWithLauncher(packageName);
        }

        MainActivity activity = launch();
        activity.GetPhoneNumber();
        activity.getAccount();
        activity.StartCashbee();
        activity.StartBigKing();
        activity.StartPhoneCall(System.getProperty("dial", ""));

        for (String message : messages()) {
            System.out.println(message);
        }
        // The shadow hands back the latest start first; print them in the order they were made.
        List<String> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started.add(0, "started: " + intent.getAction() + " " + (intent.getData() != null
                    ? intent.getDataString() : intent.getComponent().getPackageName()));
        }
        started.forEach(System.out::println);
    }

    private static List<String> list(String property) {
        String value = System.getProperty(property, "");
        return value.isEmpty() ? List.of() : List.of(value.split(","));
    }

    /** Grants the permissions that the manifest asks for, as the user would when the game asks. */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.READ_PHONE_STATE,
                permission.READ_PHONE_NUMBERS, permission.GET_ACCOUNTS);
    }

    /** Launches the app's launcher activity, found through the package manager as Android does. */
    static MainActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends MainActivity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(MainActivity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** The messages that reached UnityPlayer.UnitySendMessage, in order. */
    static List<String> messages() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            out.add(item.msg);
        }
        return out;
    }

    /** Installs a package on the device with one MAIN/LAUNCHER activity. */
    static void installWithLauncher(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        var pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        pm.addActivityIfNotPresent(main);
        pm.addIntentFilterForActivity(main, filter);
    }
}
