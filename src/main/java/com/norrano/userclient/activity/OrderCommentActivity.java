/*
 * Collects a star rating and up to 200 characters of text for one order and hands them to the
 * order-evaluation presenter. The order id arrives as an intent extra set by open. A text watcher
 * reports each new length to inputLength, which keeps mRemainLength and the remaining-count label
 * current. The commit click checks that count before submitting, and the presenter's answer
 * returns through getOrderEvalResult, which closes the screen on success.
 */
package com.norrano.userclient.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrano.userclient.R;
import com.norrano.userclient.presenter.IBasePresenter;
import com.norrano.userclient.presenter.OrderEvalPresenterCompl;
import com.norrano.userclient.util.ToastUtil;
import com.norrano.userclient.util.YGJTextWatcher;
import com.norrano.userclient.view.IBaseView;

public class OrderCommentActivity extends TitleActivity implements IBaseView.IOrderEvalView, YGJTextWatcher.OnInputLengthInterface {

    /**
     * The initial label and every remaining-count update are measured against this limit.
     */
    private static final int LIMIT_LENGTH = 200;

    @Bind(R.id.tvLimitNum)
    TextView tvLimitNum;
    @Bind(R.id.evalRatingBar)
    RatingBar evalRatingBar;
    @Bind(R.id.etStuContent)
    EditText etStuContent;
    @Bind(R.id.tvCommit)
    TextView tvCommit;

    private IBasePresenter.IOrderEvalPresenter iOrderEvalPresenter;
    /**
     * Characters left before the limit, negative when over it. It is 0 before any typing, so an
     * untouched field still passes the commit check.
     */
    private int mRemainLength;
    /**
     * Order being rated; 0 when the intent carried no orderId extra.
     */
    private int mCurOderId;

    public static void open(Context context, int orderId) {
        Intent intent = new Intent();
        intent.putExtra("orderId", orderId);
        intent.setClass(context, OrderCommentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_order_comment);
    }

    @Override
    protected void initializeViews() {
        showTitleContent("服务评价");
        if (getIntent() != null) {
            mCurOderId = getIntent().getExtras().getInt("orderId", 0);
        }
        iOrderEvalPresenter = new OrderEvalPresenterCompl(this);
        // Uses tvLimitNum, so bindViews must already have run when this executes; the label starts
        // at the full 200.
        tvLimitNum.setText(Html.fromHtml(String.format(getResources().getString(R.string.tv_limit_num), LIMIT_LENGTH)));
        etStuContent.addTextChangedListener(new YGJTextWatcher(this));
    }

    @Override
    protected void initializeData() {

    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void getOrderEvalResult(int retCode) {
        // Only retCode 200 counts as success; any other code leaves the screen open with no
        // message from here.
        if (retCode == 200) {
            ToastUtil.showToast("评价成功");
            finish();
        }
    }

    @OnClick({R.id.tvCommit})
    public void OnBindClick(View view) {
        switch (view.getId()) {
            case R.id.tvCommit:
                // Example: 215 characters gives mRemainLength -15, so the toast reports 15 and
                // nothing is sent.
                if (mRemainLength < 0) {
                    ToastUtil.showToast("您输入的字数超过" + Math.abs(mRemainLength));
                    return;
                }
                // The cast truncates fractional ratings, so 3.5 stars is sent as grade 3.
                int grade = (int) evalRatingBar.getRating();
                String content = etStuContent.getText().toString();
                // Passes the inherited lifecycleSubject with the order id, grade and raw text;
                // empty text is not blocked here.
                iOrderEvalPresenter.getEvaluateOrder(this, lifecycleSubject, mCurOderId, grade, content);
                break;
        }
    }

    @Override
    public void inputLength(int length) {
        // Example: length 180 leaves 20 and shows the normal label; length 205 gives -5 and shows
        // the over-limit label with 5.
        mRemainLength = LIMIT_LENGTH - length;
        if (mRemainLength >= 0) {
            tvLimitNum.setText(Html.fromHtml(String.format(getResources().getString(R.string.tv_limit_num), mRemainLength)));
        } else {
            tvLimitNum.setText(Html.fromHtml(String.format(getResources().getString(R.string.tv_extra_limit_num), Math.abs(mRemainLength))));
        }
    }
}
