/*
 * Extends the Unity player activity with public methods that read device data or start other apps.
 * The phone-number and email readers return nothing directly: each result is pushed into Unity
 * with UnitySendMessage to the game object "DataObject", on its CheckPhoneNumber or CheckEmail
 * method. Two launcher methods start a fixed package if it is installed, or else open its store
 * listing. A fifth method opens the dialer with a given number. The only shared state is the
 * telephony handle and the static last-read number.
 */
package com.brivolio.worldspon;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Patterns;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.regex.Pattern;

public class MainActivity extends UnityPlayerActivity {

    /**
     * Assigned only inside GetPhoneNumber, so it stays null until that method has run once.
     */
    TelephonyManager tm;
    /**
     * Static, so the last number read survives across calls and activity instances; it stays ""
     * until a read succeeds.
     */
    public static String PhoneNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //获取手机号码
    public void GetPhoneNumber() {
        //获取电话服务
        tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_ABSENT is skipped; states such as unknown or not ready still go on to
        // read the number.
        int state = tm.getSimState();
        if (state != TelephonyManager.SIM_STATE_ABSENT) {
            try {
                //需要权限
                PhoneNumber = tm.getLine1Number();
            } catch (SecurityException e) {
                // Without the phone permission nothing is sent, as with no SIM.
                return;
            }

            // Reached only after a read that did not throw, so a permission failure sends no
            // message at all.
            UnityPlayer.UnitySendMessage("DataObject", "CheckPhoneNumber", PhoneNumber);
        }
    }

    //获取邮箱
    public void getAccount() {
        // The shared platform email pattern decides which account names count as addresses.
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        AccountManager accountManager = AccountManager.get(this);
        // Returns only the accounts this app is allowed to see, so the list may be empty and then
        // no message is sent.
        Account[] accounts = accountManager.getAccounts();
        for (Account account : accounts) {
            // Each matching account sends its own CheckEmail message; two matching accounts give
            // two calls, and non-matching names are skipped silently.
            if (emailPattern.matcher(account.name).matches()) {
                UnityPlayer.UnitySendMessage("DataObject", "CheckEmail", account.name);
            }
        }
    }

    //启动cashbee
    public void StartCashbee() {
        PackageManager packageManager = getPackageManager();
        boolean isInstall = false;
        // getApplicationInfo throws NameNotFoundException for a package that is not installed, so
        // isInstall becomes true only when it returns.
        try {
            packageManager.getApplicationInfo("techbill.coinbox", PackageManager.GET_META_DATA);
            isInstall = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstall = false;
        }
        if (isInstall) {
            Intent intent = packageManager.getLaunchIntentForPackage("techbill.coinbox");
            startActivity(intent);
        }else {
            // When the package is not installed, this opens its store page through the market
            // scheme instead; with no store to handle it, nothing opens.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "techbill.coinbox"));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    //启动bigking
    public void StartBigKing() {
        // Same install check and fallback as StartCashbee, for a different fixed package.
        PackageManager packageManager = getPackageManager();
        boolean isInstall = false;
        try {
            packageManager.getApplicationInfo("com.worldspon.newbigking", PackageManager.GET_META_DATA);
            isInstall = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstall = false;
        }
        if (isInstall) {
            Intent intent = packageManager.getLaunchIntentForPackage("com.worldspon.newbigking");
            startActivity(intent);
        }else {
            // The store fallback builds a market-scheme details link from the package id, as in
            // StartCashbee.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.worldspon.newbigking"));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    //拨打电话
    public void StartPhoneCall(String PhoneNumber)
    {
        //开启系统拨号器
        Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + PhoneNumber));
        // ACTION_DIAL only fills in the dialer, so the user must still press call; a device with no
        // dialer opens nothing.
        try {
            this.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
