/*
 * Builds a title bar from a left area (return arrow plus optional text), a center title and a
 * right area (text plus optional image) inflated from view_custom_title. The XML constructor reads
 * the CustomTitleBar styleable values into the private fields. init then inflates the layout,
 * binds the views with ButterKnife and lets initViews push those fields into the views through the
 * public setters, which callers can also use later. Taps on the left area, the center title and
 * the right area are forwarded to one TitleOnClickListener, which may be set or replaced at any
 * time.
 */
package com.norrano.userclient.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrano.userclient.R;

public class CustomTitleBar extends LinearLayout {
    private static final String TAG = CustomTitleBar.class
            .getSimpleName();
    private View linearLayout;
    private LayoutInflater mInflater;

    @Bind(R.id.ivLeftReturn)
    ImageView ivLeftReturn;
    @Bind(R.id.tvLeftButton)
    TextView tvLeftButton;
    @Bind(R.id.tvCenterButton)
    TextView tvCenterButton;
    @Bind(R.id.tvRightButton)
    TextView tvRightButton;
    @Bind(R.id.rlTitleLayout)
    RelativeLayout rlTitleLayout;
    @Bind(R.id.llLeftLayout)
    LinearLayout llLeftLayout;
    @Bind(R.id.ivRightImg)
    ImageView ivRightImg;
    @Bind(R.id.llRightLayout)
    LinearLayout llRightLayout;

    // ------------------------------------------

    private int left_button_imageId;
    private int right_button_imageId;
    private int title_background_color;
    private String title_text;
    private int title_textColor;
    private int title_textSize;
    private String left_button_text;
    private String right_button_text;
    private int left_button_textColor;
    private int right_button_textColor;
    private int left_button_textSize;
    private int right_button_textSize;
    private boolean show_left_button;
    private boolean show_right_button;

    private TitleOnClickListener titleOnClickListener;

    /**
     * Callback for the three clickable regions; each method runs from the view's click handling on
     * the UI thread.
     */
    public interface TitleOnClickListener {
        public void onLeftClick();

        public void onCenterClick();

        public void onRightClick();
    }

    /**
     * Nothing is read from attributes here, so initViews applies the fields' Java defaults: 0 for
     * colors, sizes and the left image, null texts and false for both show flags.
     */
    public CustomTitleBar(Context context) {
        super(context);
        init(context);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 将自定义属性从attrs.xml中获取出，获取TypedArray的目的在于使用它结合xml属性获取真实数值
        TypedArray typeArray = context.obtainStyledAttributes(attrs,
                R.styleable.CustomTitleBar);
        // Text sizes default to 20 pixels.
        title_background_color = typeArray.getColor(R.styleable.CustomTitleBar_title_background_color, Color.WHITE);
        title_text = typeArray
                .getString(R.styleable.CustomTitleBar_title_text);
        title_textColor = typeArray.getColor(
                R.styleable.CustomTitleBar_title_textColor, Color.WHITE);
        title_textSize = typeArray.getDimensionPixelSize(
                R.styleable.CustomTitleBar_title_textSize, 20);

        // 左侧结构体
        left_button_imageId = typeArray.getResourceId(
                R.styleable.CustomTitleBar_left_button_image, R.drawable.ygj_ic_return_back);
        left_button_text = typeArray
                .getString(R.styleable.CustomTitleBar_left_button_text);
        left_button_textColor = typeArray.getColor(
                R.styleable.CustomTitleBar_left_button_textColor, Color.WHITE);
        left_button_textSize = typeArray
                .getDimensionPixelSize(R.styleable.CustomTitleBar_left_button_textSize, 20);
        show_left_button = typeArray.getBoolean(R.styleable.CustomTitleBar_show_left_button,
                true);

        // 右侧结构体
        right_button_imageId = typeArray.getResourceId(
                R.styleable.CustomTitleBar_right_button_image, 0);
        right_button_text = typeArray
                .getString(R.styleable.CustomTitleBar_right_button_text);
        right_button_textColor = typeArray.getColor(R.styleable.CustomTitleBar_right_button_textColor, Color.WHITE);
        right_button_textSize = typeArray
                .getDimensionPixelSize(R.styleable.CustomTitleBar_right_button_textSize, 20);
        show_right_button = typeArray.getBoolean(R.styleable.CustomTitleBar_show_right_button,
                false);
        // init has to come after every field above is read, because initViews copies those fields
        // into the views.
        init(context);
        // 注意，typedArray使用之后要调用recycle方法
        typeArray.recycle();
    }

    /**
     * The layout is added before ButterKnife.bind(this) so the id lookups find its children, and
     * binding has to precede initViews because every setter uses the bound fields.
     */
    private void init(Context context) {
        mInflater = LayoutInflater.from(context);
        linearLayout = mInflater.inflate(R.layout.view_custom_title, null);
        addView(linearLayout);

        ButterKnife.bind(this);

        initViews();
    }

    /**
     * Applies the stored values in the order background, left, right, center, then installs the
     * click listeners. Each listener reads titleOnClickListener at click time, so taps before
     * setOnTitleClickListener do nothing and a later replacement takes effect at once.
     */
    private void initViews() {

        setTitleBackgroundColor(title_background_color);

        // 设置左边按钮开始
        setLeftBottonText(left_button_text);
        setLeftBottonTextColor(left_button_textColor);
        setShowLeftBotton(show_left_button);
        // From XML the default is ygj_ic_return_back; with the one-argument constructor the id is
        // 0, and setBackgroundResource(0) leaves the arrow with no background.
        setLeftBottonImage(left_button_imageId);
        // 设置左边按钮结束

        setRightBottonText(right_button_text);
        setRightBottonTextColor(right_button_textColor);
        // This toggles only the right text; the right image shows when the XML gives one, and
        // is controlled through setRightButtonVisible and setRightBottonImage.
        setShowRightBotton(show_right_button);
        // A zero id means no right image was given, so the image keeps its layout state instead of
        // being forced visible by setRightBottonImage.
        if (right_button_imageId != 0) {
            setRightBottonImage(right_button_imageId);
        }

        setCenterText(title_text);
        setCenterTextColor(title_textColor);
        setCenterTextSize(title_textSize);

        // 设置点击事件
        llLeftLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (titleOnClickListener != null)
                    titleOnClickListener.onLeftClick();
            }
        });
        // In the center only the title text is clickable, while the left and right listeners sit
        // on the surrounding layouts, so a tap on either their image or text reaches them.
        tvCenterButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (titleOnClickListener != null)
                    titleOnClickListener.onCenterClick();
            }
        });
        llRightLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (titleOnClickListener != null)
                    titleOnClickListener.onRightClick();
            }
        });
    }

    /**
     * 设置左侧图片资源
     */
    public void setLeftBottonImage(int resId) {
        // The drawable is set as the background rather than the image source, so it is drawn to
        // the view's bounds.
        ivLeftReturn.setBackgroundResource(resId);
    }

    /**
     * 设置左侧按钮文字
     */
    public void setLeftBottonText(String leftBottnText) {
        tvLeftButton.setText(leftBottnText);
    }

    /**
     * 设置左侧按钮文字颜色
     */
    public void setLeftBottonTextColor(int leftBottonTextColor) {
        tvLeftButton.setTextColor(leftBottonTextColor);
    }

    /**
     * 设置左侧按钮显示或隐藏
     */
    public void setShowLeftBotton(boolean showLeftBotton) {
        // Only the arrow image is hidden; tvLeftButton and the clickable llLeftLayout are
        // unchanged.
        ivLeftReturn.setVisibility(showLeftBotton ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置左侧按钮文字大小
     */
    public void setLeftBottonTextSize(int textSize) {
        // The int goes through TextView.setTextSize(float), which takes scaled pixels (sp), unlike
        // setCenterTextSize, which passes raw pixels.
        tvLeftButton.setTextSize(textSize);
    }

    /**
     * 设置右侧图片资源
     */
    public void setRightBottonImage(int resId) {
        // Making the image visible first means setting a new one also undoes an earlier
        // setRightButtonVisible(false).
        ivRightImg.setVisibility(VISIBLE);
        ivRightImg.setBackgroundResource(resId);
    }

    /**
     * 设置右侧图片是否可见
     */
    public void setRightButtonVisible(boolean visible) {
        ivRightImg.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置右侧按钮文字
     */
    public void setRightBottonText(String rightBottonText) {
        tvRightButton.setText(rightBottonText);
    }

    /**
     * 设置右侧按钮文字颜色
     */
    public void setRightBottonTextColor(int rightBottonTextColor) {
        tvRightButton.setTextColor(rightBottonTextColor);
    }

    /**
     * 设置右侧按钮显示或隐藏
     */
    public void setShowRightBotton(boolean showRightBotton) {
        // Only tvRightButton changes; llRightLayout keeps its click listener.
        tvRightButton.setVisibility(showRightBotton ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置右侧按钮文字大小
     */
    public void setRightBottonTextSize(int textSize) {
        tvRightButton.setTextSize(textSize);
    }

    /**
     * 设置中间标题的文字
     */
    public void setCenterText(String centerText) {
        tvCenterButton.setText(centerText);
    }

    /**
     * 设置中间标题的文字颜色
     */
    public void setCenterTextColor(int centerTextColor) {
        tvCenterButton.setTextColor(centerTextColor);
    }

    /**
     * 设置中间标题的文字大小
     */
    public void setCenterTextSize(int textSize) {
        // Takes pixels, as title_textSize is read with getDimensionPixelSize.
        tvCenterButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * 设置标题的背景颜色
     */
    public void setTitleBackgroundColor(int title_background_color) {
        rlTitleLayout.setBackgroundColor(title_background_color);
    }

    /**
     * 设置自定义标题的点击事件
     */
    public void setOnTitleClickListener(
            TitleOnClickListener titleOnClickListener) {
        // Replaces any earlier listener; passing null silences all three callbacks.
        this.titleOnClickListener = titleOnClickListener;
    }
}
