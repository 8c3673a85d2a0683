/*
 * Builds a confirm dialog in code. The Builder collects a message, two button texts and their
 * listeners. create() then lays out a rounded white card with the message, a divider and the two
 * buttons side by side. Each button passes the dialog and its DialogInterface button constant to
 * its listener. The setters must be called before create(), which reads the fields once.
 */
package com.norrano.userclient.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrano.userclient.R;

/**
 * Confirm dialog: a message above a negative and a positive button, built in code.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        /**
         * @param style callers pass 2; it has no visible meaning and is not used
         */
        public Builder(Context context, int style) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // The title feature has to be removed before content is set, so this comes before
            // setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            float density = context.getResources().getDisplayMetrics().density;

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // The rounded corners come from this drawable. The window background set at the end is
            // transparent, so the corners are not drawn over a square frame.
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(8 * density);
            root.setBackgroundDrawable(background);

            TextView tvMessage = new TextView(context);
            tvMessage.setText(message);
            tvMessage.setGravity(Gravity.CENTER);
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvMessage.setTextColor(Color.parseColor("#333333"));
            int padding = (int) (28 * density);
            tvMessage.setPadding(padding, padding, padding, padding);
            root.addView(tvMessage);
            // A full-width line, 1 pixel high, between the message and the buttons.
            root.addView(line(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // Negative button on the left, positive on the right; width 0 with weight 1 gives each
            // half of the row, 48dp high.
            buttons.addView(button(context, dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE),
                    new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
            // A vertical line, 1 pixel wide, between the two buttons.
            buttons.addView(line(context), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            buttons.addView(button(context, dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE),
                    new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
            root.addView(buttons);

            // Three quarters of the screen width: 1080 px gives 810.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.75f);
            dialog.setContentView(root, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return dialog;
        }

        private static View line(Context context) {
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#E5E5E5"));
            return line;
        }

        private static TextView button(Context context, final CustomDialog dialog, String text,
                                       final DialogInterface.OnClickListener listener, final int which) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Only the positive button gets the theme colour; the negative one is gray.
            button.setTextColor(which == DialogInterface.BUTTON_POSITIVE
                    ? ContextCompat.getColor(context, R.color.title_bg_color) : Color.parseColor("#666666"));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is not dismissed here, so each listener closes it itself when
                    // needed.
                    listener.onClick(dialog, which);
                }
            });
            return button;
        }
    }
}
