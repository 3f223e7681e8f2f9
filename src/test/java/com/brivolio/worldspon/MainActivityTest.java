/*
 * Tests, under Robolectric, the calls the game makes on the launcher activity: reading the phone
 * number, sending account emails, opening other apps or their market pages, and dialing. Each test
 * starts from the application and the permissions granted in setUp. It shapes device state through
 * shadows and launches the activity with UnityHostExample.launch. It then reads results as lines
 * logged under the UnityPlayer tag or as intents the shadow activity recorded, so shadow changes
 * must come before the calls they should affect.
 */
package com.brivolio.worldspon;

import static com.brivolio.worldspon.UnityHostExample.grantPermissions;
import static com.brivolio.worldspon.UnityHostExample.installWithLauncher;
import static com.brivolio.worldspon.UnityHostExample.launch;
import static com.brivolio.worldspon.UnityHostExample.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before each test so that phone and account reads are not refused by default.
        grantPermissions();
    }

    @Test
    public void startLaunchesMainActivityFromTheManifest() throws Exception {
        // launch resolves the activity through the package manager, so this checks that the
        // manifest's launcher entry is MainActivity.
        assertEquals(MainActivity.class, launch().getClass());
    }

    @Test
    public void getPhoneNumberSendsLine1NumberUnlessTheSimIsAbsent() throws Exception {
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        shadowOf(tm).setLine1Number("+821012345678");
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        MainActivity activity = launch();
        activity.GetPhoneNumber();
        // messages() returns the whole log so far, so later asserts see earlier lines too; here an
        // absent SIM sends nothing.
        assertEquals(List.of(), messages());
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        activity.GetPhoneNumber();
        assertEquals(List.of("DataObject.CheckPhoneNumber: +821012345678"), messages());
        shadowOf(tm).setReadPhoneStatePermission(false);
        activity.GetPhoneNumber();
        // The log still holds only the earlier line, so no new message is sent once the
        // read-phone-state permission is withdrawn.
        assertEquals(List.of("DataObject.CheckPhoneNumber: +821012345678"), messages());
    }

    @Test
    public void getAccountSendsEachEmailShapedName() throws Exception {
        AccountManager accounts = AccountManager.get(app);
        shadowOf(accounts).addAccount(new Account("kim@example.com", "com.google"));
        shadowOf(accounts).addAccount(new Account("guest", "com.example"));
        shadowOf(accounts).addAccount(new Account("lee@example.org", "com.example"));
        launch().getAccount();
        // "guest" has no email shape and is skipped, and the other two are kept in the order
        // added, whatever their account type.
        assertEquals(List.of("DataObject.CheckEmail: kim@example.com",
                "DataObject.CheckEmail: lee@example.org"), messages());
    }

    @Test
    public void startAppsLaunchTheInstalledPackageElseItsMarketPage() throws Exception {
        installWithLauncher("techbill.coinbox");
        MainActivity activity = launch();
        activity.StartCashbee();
        Intent launched = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, launched.getAction());
        assertEquals("techbill.coinbox", launched.getComponent().getPackageName());
        activity.StartBigKing();
        assertMarketPage("com.worldspon.newbigking", shadowOf(activity).getNextStartedActivity());

        installWithLauncher("com.worldspon.newbigking");
        activity.StartBigKing();
        assertEquals("com.worldspon.newbigking",
                shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        shadowOf(app.getPackageManager()).removePackage("techbill.coinbox");
        activity.StartCashbee();
        assertMarketPage("techbill.coinbox", shadowOf(activity).getNextStartedActivity());
        // Every recorded start has been read by now, so null shows that each call started exactly
        // one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static void assertMarketPage(String packageName, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + packageName, intent.getDataString());
    }

    @Test
    public void startPhoneCallOpensTheDialer() throws Exception {
        MainActivity activity = launch();
        activity.StartPhoneCall("0212345678");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0212345678", dial.getDataString());
    }

    @Test
    public void startsWithNoAppToHandleThemLeaveTheGameRunning() throws Exception {
        // With activity checking on, starting an intent that no installed activity resolves throws
        // ActivityNotFoundException; the calls must survive it and record nothing.
        shadowOf(app).checkActivities(true);
        MainActivity activity = launch();
        activity.StartCashbee();
        activity.StartBigKing();
        activity.StartPhoneCall("0212345678");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
