/*
 * Shows one news item: its id comes in through the intent, the presenter is asked for the details,
 * and the answer fills the title, date and content views. TitleActivity's hooks split the work
 * into layout and title text, reading the id and creating the presenter, view binding, and the
 * data request.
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

import com.norrano.userclient.R;
import com.norrano.userclient.model.NewsInfo;
import com.norrano.userclient.presenter.IBasePresenter;
import com.norrano.userclient.presenter.NewsDetailPresenterImpl;
import com.norrano.userclient.util.DateUtil;
import com.norrano.userclient.view.IBaseView;

import java.text.ParseException;

public class NewsDetailActivity extends TitleActivity implements IBaseView.INewsDetailView {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvDate)
    TextView tvDate;
    @Bind(R.id.ivNewsImage)
    ImageView ivNewsImage;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;

    private int mNewsId;
    private IBasePresenter.INewsDetailPresenter iNewsDetailPresenter;
    public static void open(Context context, int newId) {
        Intent intent = new Intent();
        intent.setClass(context, NewsDetailActivity.class);
        // Stored under the key newId, which initializeViews reads back.
        intent.putExtra("newId", newId);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_news_detail);
        showTitleContent("新闻详情");
    }

    @Override
    protected void initializeViews() {
        // A missing extra yields id 0, which is still sent to the presenter unchanged.
        mNewsId = getIntent().getIntExtra("newId",0);
        iNewsDetailPresenter = new NewsDetailPresenterImpl(this);
        llCustomTitle.setRightBottonImage(R.drawable.ygj_ic_share);
    }

    @Override
    protected void initializeData() {
        iNewsDetailPresenter.getNewsDetail(this,lifecycleSubject,mNewsId);
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void getNewsDetailResult(int retCode, NewsInfo newsInfo) {
        // Any other code or a null item leaves the views untouched; on success the container is
        // made visible before it is filled.
        if (retCode == 200 && newsInfo != null){
            llContainer.setVisibility(View.VISIBLE);
            tvTitle.setText(newsInfo.title);
            try {
                // createtime is shown as a yyyy-MM-dd day; on ParseException the trace is printed,
                // the date keeps its old text and the content is still set.
                tvDate.setText(DateUtil.longToString(newsInfo.createtime,"yyyy-MM-dd"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvContent.setText(newsInfo.content);
        }
    }
}
