/*
 * Reusable list row with optional top and bottom dividers in full and short forms, a left icon, a
 * title, a description and a right arrow. The XML constructor reads the styled attributes into
 * fields. init then inflates the row layout, adds it as the only child, binds the widget fields
 * through Butter Knife, and has initViews apply the stored attributes. The public setters change
 * the bound widgets directly, and each divider setter leaves at most one line of its full/short
 * pair visible.
 */
package com.norrano.userclient.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrano.userclient.R;

public class CommonLinearLayout extends LinearLayout {

	private LayoutInflater mInflater;
	private View linearLayout;
	/**
	 * These hold the attribute values. With the one-argument constructor they keep Java defaults,
	 * so every divider, the arrow and the icon start hidden.
	 */
	private String title_label;
	private Drawable flag_src;
	private boolean top_line_visible;
	private boolean top_short_line_visible;
	private boolean bottom_line_visible;
	private boolean bottom_short_line_visible;
	private boolean arrow_visible;
	private boolean title_flag_visible;
	private boolean flag_visible;
	private String content_label;
	private int padding_left;
	private int padding_right;
	/**
	 * For colors and sizes, zero means unset, so a fully transparent color or a zero size given in
	 * XML is ignored.
	 */
	private int title_textcolor;
	private float title_textsize;
	private int content_textcolor;
	private float content_textsize;

	/**
	 * Butter Knife fills these in init, and they stay null until then.
	 */
	@Bind(R.id.llItemLayout)
	LinearLayout llItemLayout;

	@Bind(R.id.topFullLine)
	View topFullLine;

	@Bind(R.id.topShortLine)
	View topShortLine;

	@Bind(R.id.ivCatLogo)
	ImageView ivCatLogo;

	@Bind(R.id.tvCatTitle)
	TextView tvCatTitle;

	@Bind(R.id.tvCatDes)
	TextView tvCatDes;

	@Bind(R.id.ivArrow)
	ImageView ivArrow;

	@Bind(R.id.bottomShortLine)
	View bottomShortLine;

	@Bind(R.id.bottomFullLine)
	View bottomFullLine;

	public CommonLinearLayout(Context context) {
		super(context);
		init(context);
	}

	public CommonLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typeArray = context.obtainStyledAttributes(attrs,
				R.styleable.CommonLinearLayout);
		flag_src = typeArray.getDrawable(R.styleable.CommonLinearLayout_flag_src);
		title_label = typeArray.getString(R.styleable.CommonLinearLayout_title_label);
		title_textcolor = typeArray.getColor(R.styleable.CommonLinearLayout_title_textcolor, 0);
		title_textsize = typeArray.getDimension(R.styleable.CommonLinearLayout_title_textsize, 0);
		content_label = typeArray.getString(R.styleable.CommonLinearLayout_content_label);
		content_textcolor = typeArray.getColor(R.styleable.CommonLinearLayout_content_textcolor, 0);
		content_textsize = typeArray.getDimension(R.styleable.CommonLinearLayout_content_textsize, 0);
		top_line_visible = typeArray.getBoolean(R.styleable.CommonLinearLayout_top_line_visible, false);
		top_short_line_visible = typeArray.getBoolean(R.styleable.CommonLinearLayout_top_short_line_visible, false);
		bottom_line_visible = typeArray.getBoolean(R.styleable.CommonLinearLayout_bottom_line_visible, false);
		bottom_short_line_visible = typeArray.getBoolean(R.styleable.CommonLinearLayout_bottom_short_line_visible, false);
		arrow_visible = typeArray.getBoolean(R.styleable.CommonLinearLayout_arrow_visible, false);
		title_flag_visible = typeArray.getBoolean(R.styleable.CommonLinearLayout_title_flag_visible, false);
		flag_visible = typeArray.getBoolean(R.styleable.CommonLinearLayout_flag_visible, false);

		padding_left = (int)typeArray.getDimension(R.styleable.CommonLinearLayout_padding_left, 0);
		padding_right = (int)typeArray.getDimension(R.styleable.CommonLinearLayout_padding_right, 0);

		// init must come after the reads above, because initViews uses these fields. The
		// TypedArray is recycled only once nothing else reads it.
		init(context);
		typeArray.recycle();
	}

	private void init(Context context) {
		mInflater = LayoutInflater.from(context);
		// Inflated without a parent and then added, so this LinearLayout wraps the row layout as
		// its single child.
		linearLayout = mInflater.inflate(R.layout.common_item_linearlayout,
				null);
		addView(linearLayout);
		// Binding runs after addView so that the lookups in this view's hierarchy can find the
		// row's widgets.
		ButterKnife.bind(this);
		initViews();
	}

	private void initViews() {
		if (bottom_line_visible) {
			bottomFullLine.setVisibility(View.VISIBLE);
		} else {
			bottomFullLine.setVisibility(View.GONE);
		}
		if (bottom_short_line_visible) {
			bottomShortLine.setVisibility(View.VISIBLE);
		} else {
			bottomShortLine.setVisibility(View.GONE);
		}
		if (top_line_visible) {
			topFullLine.setVisibility(View.VISIBLE);
		} else {
			topFullLine.setVisibility(View.GONE);
		}
		if (top_short_line_visible) {
			topShortLine.setVisibility(View.VISIBLE);
		} else {
			topShortLine.setVisibility(View.GONE);
		}

		if (arrow_visible) {
			ivArrow.setVisibility(View.VISIBLE);
		} else {
			ivArrow.setVisibility(View.GONE);
		}
		// A drawable supplied below can still override the icon visibility set here.
		if (flag_visible) {
			ivCatLogo.setVisibility(View.VISIBLE);
		} else {
			ivCatLogo.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(title_label)) {
			tvCatTitle.setText(title_label);
		}

		if (!TextUtils.isEmpty(content_label)) {
			tvCatDes.setText(content_label);
		}

		if (title_textcolor != 0) {
			tvCatTitle.setTextColor(title_textcolor);
		}

		if (title_textsize != 0) {
			setTitleTextSize(title_textsize);
		}

		if (content_textcolor != 0) {
			tvCatDes.setTextColor(content_textcolor);
		}

		if (content_textsize != 0) {
			setContentTextSize(content_textsize);
		}

		// An icon drawable shows the icon even when flag_visible is false.
		if (flag_src != null) {
			// 设置左侧图标
			ivCatLogo.setVisibility(View.VISIBLE);
			ivCatLogo.setImageDrawable(flag_src);
		}

		// Only left and right are set, so the inner layout's vertical padding becomes 0.
		if (padding_left != 0 || padding_right != 0) {
			llItemLayout.setPadding(padding_left, 0, padding_right, 0);
		}
	}

	public void setTitleTextSize(float txSize) {
		// Takes pixels and divides by density to get the value setTextSize expects. For example,
		// 32 px at density 2 becomes 16, which renders as 32 px only at a font scale of 1.
		float density = getResources().getDisplayMetrics().density;
		tvCatTitle.setTextSize(txSize / density);
	}

	public void setContentTextSize(float txSize) {
		float density = getResources().getDisplayMetrics().density;
		tvCatDes.setTextSize(txSize / density);
	}

	/**
	 * An int argument selects this resource overload, so pass a raw size as a float. The dimension
	 * is resolved to pixels and then converted as above.
	 */
	public void setTitleTextSize(int dimenResId) {
		float sizePx = getResources().getDimension(dimenResId);
		float density = getResources().getDisplayMetrics().density;
		tvCatTitle.setTextSize(sizePx / density);
	}

	public void setContentTextSize(int dimenResId) {
		float sizePx = getResources().getDimension(dimenResId);
		float density = getResources().getDisplayMetrics().density;
		tvCatDes.setTextSize(sizePx / density);
	}

	/*设置是否显示右箭头*/
	public void setArrowVisible(int visible){
		ivArrow.setVisibility(visible);
	}

	public void setArrowImage(int resid){
		ivArrow.setImageResource(resid);
	}

	/**
	 * Setting an image resource also forces the icon visible.
	 */
	public void setFlagRes(int resid) {
		ivCatLogo.setVisibility(View.VISIBLE);
		ivCatLogo.setImageResource(resid);
	}

	public void setContentText(String labelStr) {
		tvCatDes.setText(labelStr);
	}

	public String getContentText(){
		return tvCatDes.getText().toString();
	}

	public void setContentTextColor(int color){
		tvCatDes.setTextColor(color);
	}

	public void setContenTextVisible(int visible) {
		tvCatDes.setVisibility(visible);
	}

	public void setTitleText(Spanned text) {
		tvCatTitle.setText(text);
	}

	public void setTitleText(String text) {
		tvCatTitle.setText(text);
	}

	public String getTitleText() {
		return tvCatTitle.getText().toString();
	}

	/**
	 * View.VISIBLE shows the full bottom divider and sets the short one to GONE. GONE or INVISIBLE
	 * applies that same value to both lines.
	 */
	public void setBottomLineVisible(int visible) {
		bottomFullLine.setVisibility(visible);
		bottomShortLine.setVisibility(visible == View.VISIBLE ? View.GONE : bottomFullLine.getVisibility());
	}

	/**
	 * View.VISIBLE shows the short line and hides the full one, and any other value is applied to
	 * both lines.
	 */
	public void setBottomShortLineGone(int visible) {
		bottomShortLine.setVisibility(visible);
		bottomFullLine.setVisibility(visible == View.VISIBLE ? View.GONE : bottomShortLine.getVisibility());
	}

	/**
	 * Same pairing on the top edge: View.VISIBLE shows only the full line, and other values apply
	 * to both lines.
	 */
	public void setTopLineVisibility(int visible){
		topFullLine.setVisibility(visible);
		topShortLine.setVisibility(visible == View.VISIBLE ? View.GONE : topFullLine.getVisibility());
	}

	public void setTopShortLineVisibility(int visible){
		topShortLine.setVisibility(visible);
		topFullLine.setVisibility(visible == View.VISIBLE ? View.GONE : topShortLine.getVisibility());
	}

	public void setMulLines(){
		setIsSingleLine(false);
	}

	/**
	 * Affects only the description text. setMulLines passes false here so that the text can wrap.
	 */
	public void setIsSingleLine(boolean isSingle) {
		tvCatDes.setSingleLine(isSingle);
	}
}
