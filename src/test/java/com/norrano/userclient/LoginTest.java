/*
 * Exercises sign-in and sign-up by SMS code against the test server. It covers the phone number
 * being grouped as digits are typed, local input checks that toast at once, and server refusals
 * that toast later. It also covers the 60-second countdown on the code button and the screens
 * opened on success. Codes are read back from the server by phone number, and the UserInfo stored
 * in PreferenceHelper shows whether a sign-in took place.
 */
package com.norrano.userclient;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.norrano.userclient.activity.LoginActivity;
import com.norrano.userclient.activity.MainActivity;
import com.norrano.userclient.activity.RegisterActivty;
import com.norrano.userclient.activity.WebViewActivity;
import com.norrano.userclient.model.UserInfo;
import com.norrano.userclient.util.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    private static void type(EditText field, String text) {
        // Appends one character at a time, so the field's text watchers run after each keystroke
        // as they would for a user. A single setText would reach them as one change.
        field.requestFocus();
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    private static void waitForCountdown(final TextView button) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The code button turns disabled when its countdown starts; a refused request
                // leaves it enabled.
                return !button.isEnabled();
            }
        });
    }

    private static String wrong(String code) {
        // Returns a code that surely differs from the given one: for "000000" it gives "111111",
        // and for anything else it gives "000000".
        return "000000".equals(code) ? "111111" : "000000";
    }

    @Test
    public void logInWithSmsCode() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        EditText phone = (EditText) login.findViewById(R.id.etUserPhone);
        EditText code = (EditText) login.findViewById(R.id.etVerifyCode);
        TextView codeButton = (TextView) login.findViewById(R.id.tvUserCode);
        CharSequence buttonText = codeButton.getText();
        type(phone, CUSTOMER_PHONE);
        // The eleven digits are grouped 3-4-4 with spaces, and a complete number moves focus to
        // the code field.
        assertEquals("138 0013 8000", phone.getText().toString());
        assertTrue(code.isFocused());

        click(codeButton);
        waitForCountdown(codeButton);
        // The countdown starts at 60s and runs on the main looper's clock, so one second later the
        // button reads 59s.
        assertEquals("60s", codeButton.getText().toString());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", codeButton.getText().toString());
        // Running another 60 seconds goes past the end of the countdown, which restores the
        // original label and enables the button again.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(buttonText, codeButton.getText());
        assertTrue(codeButton.isEnabled());

        // This enters the code the server issued for the phone. Login then opens MainActivity,
        // finishes itself and stores the customer's id, name and phone.
        code.setText(server.lastCode(CUSTOMER_PHONE));
        click(login.findViewById(R.id.tvUserLogin));
        Intent next = waitForStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        UserInfo user = PreferenceHelper.getUserInfo();
        assertEquals(CUSTOMER_ID, user.customer_id);
        assertEquals("张先生", user.customer_name);
        assertEquals(CUSTOMER_PHONE, user.customer_phone);
    }

    @Test
    public void loginInputIsCheckedAndRefusalsToasted() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        EditText phone = (EditText) login.findViewById(R.id.etUserPhone);
        EditText code = (EditText) login.findViewById(R.id.etVerifyCode);
        TextView codeButton = (TextView) login.findViewById(R.id.tvUserCode);

        // These checks are done on the screen and toast at once, so the latest toast is read right
        // after each click.
        click(codeButton);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.tvUserLogin));
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("1380013");
        click(login.findViewById(R.id.tvUserLogin));
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        // the server refuses a code for a short number; the button does not count down
        click(codeButton);
        // The server's refusal arrives later, so the test waits for its toast rather than reading
        // it straight away.
        waitForToast("手机号格式不正确");
        assertTrue(codeButton.isEnabled());

        phone.setText(CUSTOMER_PHONE);
        click(login.findViewById(R.id.tvUserLogin));
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        // A three-digit code is refused on the screen itself, and the toast appears at once.
        code.setText("123");
        click(login.findViewById(R.id.tvUserLogin));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        click(codeButton);
        waitForCountdown(codeButton);
        // Clearing the toasts stops the wait below from being met by the identical toast shown
        // earlier.
        ShadowToast.reset();
        code.setText(wrong(server.lastCode(CUSTOMER_PHONE)));
        click(login.findViewById(R.id.tvUserLogin));
        waitForToast("验证码错误");
        // A wrong code stores no user and leaves the login screen open.
        assertNull(PreferenceHelper.getUserInfo());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerClosesLoginAndOpensMain() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.tvUserRegister));
        Intent opened = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivty.class.getName(), opened.getComponent().getClassName());
        RegisterActivty register = start(RegisterActivty.class, opened);
        EditText phone = (EditText) register.findViewById(R.id.etUserPhone);
        EditText code = (EditText) register.findViewById(R.id.etVerifyCode);
        TextView codeButton = (TextView) register.findViewById(R.id.tvUserCode);

        click(register.findViewById(R.id.tvUserRegister));
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        // Typing on the register screen uses the same 3-4-4 grouping as the login screen.
        type(phone, "13912345678");
        assertEquals("139 1234 5678", phone.getText().toString());
        click(codeButton);
        waitForCountdown(codeButton);
        assertEquals("60s", codeButton.getText().toString());

        // Registering with the issued code opens MainActivity, finishes the register screen and
        // stores the new phone number.
        code.setText(server.lastCode("13912345678"));
        click(register.findViewById(R.id.tvUserRegister));
        Intent next = waitForStarted(register);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(register.isFinishing());
        assertEquals("13912345678", PreferenceHelper.getUserInfo().customer_phone);
        final LoginActivity loginScreen = login;
        // The login screen that opened registration finishes too, but not at once, so the test
        // waits for it.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return loginScreen.isFinishing();
            }
        });
    }

    @Test
    public void agreementLinkOpensAgreementPage() {
        RegisterActivty register = start(RegisterActivty.class, new Intent());
        TextView agreement = (TextView) register.findViewById(R.id.tvAgreement);
        // The agreement link's text contains the service_terms string. Tapping it opens a
        // WebViewActivity whose title extra is the one checked here.
        assertTrue(agreement.getText().toString().contains(register.getString(R.string.service_terms)));
        click(agreement);
        Intent opened = waitForStarted(register);
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("用户协议", opened.getStringExtra("title"));

        WebViewActivity page = start(WebViewActivity.class, opened);
        WebView webView = (WebView) page.findViewById(R.id.webView);
        // The web screen loads the agreement page from the test server.
        assertEquals(server.getUrl() + "/imgs/xieyi.html", Shadows.shadowOf(webView).getLastLoadedUrl());
    }
}
