/*
 * Checks where the loading screen sends a user: with nothing stored, it goes to login and finishes
 * itself; with a stored user, it refreshes that profile from the server and goes to main, which
 * then registers with the push service.
 */
package com.norrano.userclient;

import android.content.Intent;

import com.norrano.userclient.activity.LoadingActivity;
import com.norrano.userclient.activity.LoginActivity;
import com.norrano.userclient.activity.MainActivity;
import com.norrano.userclient.model.UserInfo;
import com.norrano.userclient.util.PreferenceHelper;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void newUserLandsOnLogin() {
        LoadingActivity loading = start(LoadingActivity.class, new Intent());
        Intent next = waitForStarted(loading);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void storedUserIsRefreshedAndLandsOnMain() {
        // The stored copy is renamed so that the name read below can only be right if the loading
        // screen fetched the profile again and saved it.
        UserInfo stale = signIn();
        stale.customer_name = "旧名字";
        PreferenceHelper.saveUserInfo(stale);

        LoadingActivity loading = start(LoadingActivity.class, new Intent());
        Intent next = waitForStarted(loading);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("张先生", PreferenceHelper.getUserInfo().customer_name);

        start(MainActivity.class, next);
        // These flags are read from the push stub, which records init and the tags set.
        assertTrue(JPushInterface.isInited());
        assertTrue(JPushInterface.getTags().contains("client"));
    }
}
