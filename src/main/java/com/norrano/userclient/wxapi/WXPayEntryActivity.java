/*
 * Receives WeChat's callback intents, in onCreate or, for a running instance, in onNewIntent. The
 * SDK's handleIntent routes them to onReq or onResp. onResp turns a payment response into an
 * RxBusEvent tagged WX_PAGE that carries success or failure. The activity finishes after any
 * response.
 */
package com.norrano.userclient.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norrano.userclient.UserClientApplication;
import com.norrano.userclient.event.RxBus;
import com.norrano.userclient.event.RxBusEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat hands a payment's result to this activity; it posts the result to the page that paid
 * (UserClientApplication.WX_PAGE) and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest callback rather than the one that
        // created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            RxBusEvent event = new RxBusEvent();
            event.setEventAction(UserClientApplication.WX_PAGE);
            // Only ERR_OK counts as paid; a cancel or any error code posts false.
            event.setPayResult(resp.errCode == BaseResp.ErrCode.ERR_OK);
            RxBus.getDefault().post(event);
        }
        // Finishes for every response type, not just payments.
        finish();
    }
}
