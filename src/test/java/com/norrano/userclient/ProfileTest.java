/*
 * Checks the main screen's tab bar and the profile ("me") tab, which opens an editor screen for
 * name, phone or feedback, an about page and a logout dialog. The helpers share two fields: main
 * is set by openMe (or directly in the pager test), and editorRequest holds the intent of the last
 * editor started, so tabs, openEditor and openLogoutDialog must run after main is set. Editor
 * results are passed back to main by hand, because each screen is a separate Robolectric instance.
 * The assertions read stored user data through PreferenceHelper and read toasts and dialogs
 * through Robolectric shadows.
 */
package com.norrano.userclient;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norrano.userclient.activity.EditUserInfoActivity;
import com.norrano.userclient.activity.LoginActivity;
import com.norrano.userclient.activity.MainActivity;
import com.norrano.userclient.activity.WebViewActivity;
import com.norrano.userclient.model.AdressInfo;
import com.norrano.userclient.util.PreferenceHelper;
import com.norrano.userclient.view.CustomDialog;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ProfileTest extends AppTestBase {

    /**
     * Set by openMe or tabsSwitchThePager. tabs, openEditor and openLogoutDialog all dereference
     * it, so calling them earlier fails with a NullPointerException.
     */
    private MainActivity main;
    /**
     * Overwritten by each openEditor call. Tests read its type extra and hand the editor's result
     * back to main through this same intent.
     */
    private ShadowActivity.IntentForResult editorRequest;

    /** Signs in, opens the main screen and its me tab. */
    private MainActivity openMe() {
        signIn();
        main = start(MainActivity.class, new Intent());
        click(tabs().getChildAt(2));
        return main;
    }

    /**
     * Tab views are addressed by child position, and the pager test shows that position matches
     * the pager page index.
     */
    private ViewGroup tabs() {
        return (ViewGroup) main.findViewById(R.id.mMainIndicator);
    }

    /** Clicks a profile row and starts the editor it asked for. */
    private EditUserInfoActivity openEditor(int rowId) {
        // The row click must start EditUserInfoActivity for result, or the assertion fails. The
        // editor is then built with that same intent, so its type extra decides which fields it
        // shows.
        click(main.findViewById(rowId));
        editorRequest = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(EditUserInfoActivity.class.getName(), editorRequest.intent.getComponent().getClassName());
        return start(EditUserInfoActivity.class, editorRequest.intent);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void setText(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Recorded toasts are cleared first, so only a toast raised by this click can satisfy the
     * wait. This matters when consecutive steps expect similar messages.
     */
    private static void commitAndExpect(Activity editor, String toast) {
        ShadowToast.reset();
        click(editor.findViewById(R.id.tvCommit));
        waitForToast(toast);
    }

    /**
     * Depth-first search in child order that returns the first view whose full text equals the
     * argument, or null if none does. Buttons match too, being TextView subclasses.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the logout row and returns the confirm dialog it showed (a request's progress dialog may follow it). */
    private CustomDialog openLogoutDialog() {
        // Counting the dialogs before the click limits the search to dialogs this click showed. If
        // several were shown, the last CustomDialog among them is taken.
        int before = ShadowDialog.getShownDialogs().size();
        click(main.findViewById(R.id.llLogout));
        CustomDialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs().subList(before, ShadowDialog.getShownDialogs().size())) {
            if (dialog instanceof CustomDialog) found = (CustomDialog) dialog;
        }
        // Fails when the click showed no CustomDialog, for example if the row did nothing.
        assertNotNull(found);
        assertTrue(found.isShowing());
        return found;
    }

    @Test
    public void tabsSwitchThePager() {
        signIn();
        main = start(MainActivity.class, new Intent());
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        // The pager starts on page 0 with tab 0 selected.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tabs().getChildAt(0).isSelected());
        // Visiting 1, 2 and then back to 0 lets the final check show that selection moves off tab
        // 2 rather than piling up.
        for (int index : new int[]{1, 2, 0}) {
            click(tabs().getChildAt(index));
            assertEquals(index, pager.getCurrentItem());
            assertTrue(tabs().getChildAt(index).isSelected());
        }
        assertFalse(tabs().getChildAt(2).isSelected());
    }

    @Test
    public void meTabShowsStoredUser() {
        openMe();
        // These values are the user that signIn stored. CUSTOMER_PHONE is the same constant the
        // base class signs in with.
        assertEquals("张先生", text(main, R.id.tvUserName));
        assertEquals(CUSTOMER_PHONE, text(main, R.id.tvUserPhone));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivVip).getVisibility());
        assertEquals("正常", text(main, R.id.tvUserStatus));
    }

    @Test
    public void editNameShowsOnProfile() {
        openMe();
        EditUserInfoActivity editor = openEditor(R.id.llUserName);
        // The name row asks for type 1; the phone and feedback tests expect 2 and 3. A missing
        // extra would read as 0 and fail.
        assertEquals(1, editorRequest.intent.getIntExtra("type", 0));
        assertEquals("张先生", text(editor, R.id.etUserName));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.llUserName).getVisibility());

        setText(editor, R.id.etUserName, "李女士");
        commitAndExpect(editor, "修改成功");
        assertTrue(editor.isFinishing());
        ShadowActivity shadowEditor = Shadows.shadowOf(editor);
        // The editor returns result code 100. The test passes it on unchanged to main.
        assertEquals(100, shadowEditor.getResultCode());
        // The new name is already saved locally before main receives the result.
        assertEquals("李女士", PreferenceHelper.getUserInfo().customer_name);

        // Main refreshes its name label only once this result is delivered.
        Shadows.shadowOf(main).receiveResult(editorRequest.intent, shadowEditor.getResultCode(), shadowEditor.getResultIntent());
        assertEquals("李女士", text(main, R.id.tvUserName));
    }

    @Test
    public void changePhoneWithSmsCode() {
        openMe();
        final EditUserInfoActivity editor = openEditor(R.id.llUserPhone);
        assertEquals(2, editorRequest.intent.getIntExtra("type", 0));
        assertEquals(CUSTOMER_PHONE, text(editor, R.id.etUserPhone));

        setText(editor, R.id.etUserPhone, "13700137000");
        click(editor.findViewById(R.id.tvSendCode));
        // The send-code button is disabled only after the request is accepted, and its label then
        // starts the countdown at "60s".
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !editor.findViewById(R.id.tvSendCode).isEnabled();
            }
        });
        assertEquals("60s", text(editor, R.id.tvSendCode));
        // The code is read back from the server for that number, so the test needs no fixed code.
        setText(editor, R.id.etVerifyCode, server.lastCode("13700137000"));
        commitAndExpect(editor, "修改成功");
        assertEquals(100, Shadows.shadowOf(editor).getResultCode());
        assertEquals("13700137000", PreferenceHelper.getUserInfo().customer_phone);
    }

    @Test
    public void feedbackIsSent() {
        openMe();
        EditUserInfoActivity editor = openEditor(R.id.llFeedBacK);
        assertEquals(3, editorRequest.intent.getIntExtra("type", 0));
        setText(editor, R.id.etFeedback, "师傅很准时");
        commitAndExpect(editor, "已收到您的反馈，我们会尽快处理");
        assertTrue(editor.isFinishing());
    }

    @Test
    public void editorInputIsCheckedAndRefusalsToasted() {
        openMe();
        EditUserInfoActivity name = openEditor(R.id.llUserName);
        // An empty name and a blank one get different refusals, so emptiness is checked separately
        // from the trimmed value.
        setText(name, R.id.etUserName, "");
        commitAndExpect(name, "请输入用户名");
        setText(name, R.id.etUserName, "   ");
        commitAndExpect(name, "用户名不能为空");
        assertFalse(name.isFinishing());

        EditUserInfoActivity phone = openEditor(R.id.llUserPhone);
        setText(phone, R.id.etUserPhone, "");
        // With no phone number, send-code refuses at once, so the latest toast is read directly
        // without waiting.
        click(phone.findViewById(R.id.tvSendCode));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Commit refusals come in this order: no number, a number of the wrong form (seven digits
        // here), no code, then a wrong code.
        commitAndExpect(phone, "请填写手机号码");
        setText(phone, R.id.etUserPhone, "1370013");
        commitAndExpect(phone, "手机号码格式不正确");
        setText(phone, R.id.etUserPhone, "13700137000");
        commitAndExpect(phone, "请填写验证码");
        setText(phone, R.id.etVerifyCode, "123");
        commitAndExpect(phone, "验证码错误");

        // A third editor opens from the same main even though the earlier editors were never
        // closed.
        EditUserInfoActivity feedback = openEditor(R.id.llFeedBacK);
        commitAndExpect(feedback, "请输入您宝贵的意见");
        assertFalse(feedback.isFinishing());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void aboutUsOpensWebPage() {
        openMe();
        click(main.findViewById(R.id.llAboutUs));
        // The about page may be started later, so the test waits for the started intent instead of
        // reading it once.
        Intent opened = waitForStarted(main);
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://203.0.113.10:8080/imgs/index.html", opened.getStringExtra("url"));
        assertEquals("关于我们", opened.getStringExtra("title"));
        // the bar's 18sp title is 54px at density 3, not scaled twice
        WebViewActivity web = start(WebViewActivity.class, opened);
        // Allows half a pixel of rounding around the expected size.
        assertEquals(54f, ((TextView) web.findViewById(R.id.tvCenterButton)).getTextSize(), 0.5f);
    }

    @Test
    public void logoutAsksThenClearsUser() {
        openMe();
        // Storing one address lets the test observe, after confirming, that logout clears the
        // address list and not just the user.
        PreferenceHelper.saveAdressList(new ArrayList<AdressInfo>(Collections.singletonList(new AdressInfo())));

        CustomDialog dialog = openLogoutDialog();
        assertNotNull(withText(dialog.getWindow().getDecorView(), "退出登录？"));
        // Cancel only closes the dialog: the user stays stored and main stays open.
        click(withText(dialog.getWindow().getDecorView(), "取消"));
        assertFalse(dialog.isShowing());
        assertNotNull(PreferenceHelper.getUserInfo());
        assertFalse(main.isFinishing());

        dialog = openLogoutDialog();
        // Confirm clears the user and the address list, finishes main and starts the login screen.
        click(withText(dialog.getWindow().getDecorView(), "确定"));
        assertFalse(dialog.isShowing());
        assertNull(PreferenceHelper.getUserInfo());
        assertNull(PreferenceHelper.getAdressList());
        assertTrue(main.isFinishing());
        Intent opened = waitForStarted(main);
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
    }
}
