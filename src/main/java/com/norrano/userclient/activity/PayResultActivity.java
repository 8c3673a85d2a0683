/*
 * Shows the outcome of a payment for one order and offers a way into rating that order. open puts
 * the order id in the intent, and initializeViews stores it. A tap on the comment view passes the
 * id on to OrderCommentActivity.
 */
package com.norrano.userclient.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrano.userclient.R;

public class PayResultActivity extends TitleActivity {

    @Bind(R.id.ivPayResult)
    ImageView ivPayResult;
    @Bind(R.id.tvComment)
    TextView tvComment;
    @Bind(R.id.llEvalLayout)
    LinearLayout llEvalLayout;
    @Bind(R.id.tvCommit)
    TextView tvCommit;

    /**
     * Order id from the intent; 0 if the orderId extra is absent.
     */
    private int mCurOderId;

    public static void open(Context context, int orderId) {
        Intent intent = new Intent();
        intent.putExtra("orderId", orderId);
        intent.setClass(context, PayResultActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_pay_result);
    }

    @Override
    protected void initializeViews() {
        if (getIntent() != null) {
            mCurOderId = getIntent().getExtras().getInt("orderId", 0);
        }
        showTitleContent("支付结果");
    }

    @Override
    protected void initializeData() {

        // The evaluation section is shown unconditionally, whatever the payment outcome.
        llEvalLayout.setVisibility(View.VISIBLE);

    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvComment})
    public void OnBindClick(View view) {
        switch (view.getId()) {
            case R.id.tvComment:
                // Forwards the same order id; finish removes this screen, so backing out of the
                // comment screen does not return here.
                OrderCommentActivity.open(this, mCurOderId);
                finish();
                break;
        }
    }
}
