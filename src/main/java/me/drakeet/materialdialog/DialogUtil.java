/*
 * Builds and shows modal dialogs from one shared inflated layout, each sized to a fraction of the
 * screen's shorter side so the width does not change with orientation. The short overloads fill in
 * defaults and pass through to one of three builders: single-button text, single-button image, or
 * the full two-button version. A zero colour, gravity or image resource means "keep the layout's
 * value". Each button calls its DialogClickListener, or simply dismisses when none is given, and
 * every builder returns the dialog already shown so the caller can dismiss it later.
 */
package me.drakeet.materialdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

public class DialogUtil {
    /**
     * Single-button dialog that back and outside taps cannot cancel and that keeps the layout's
     * message gravity.
     */
    public static Dialog showMustConfirmDialog(Context context, String title, CharSequence content, String confirm, final DialogClickListener confirmClickListener) {
        return showMustConfirmDialog(context, title, content, confirm, confirmClickListener, false, true);
    }

    /**
     * cancelable sets both back-key and outside-touch cancelling. When keepContentLayoutGravity is
     * false the message is start-aligned. The cancel button and its divider are hidden below, so
     * only confirm remains.
     */
    public static Dialog showMustConfirmDialog(Context context, String title, CharSequence content, String confirm, final DialogClickListener confirmClickListener, boolean cancelable, boolean keepContentLayoutGravity) {
        final Dialog dialog = new Dialog(context, R.style.loading_dialog_with_shadow);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog, null, false);
        final TextView tvTitle = view.findViewById(R.id.tv_title);
        final TextView tvMessage = view.findViewById(R.id.tv_message);
        final Button btnCancel = view.findViewById(R.id.btn_offline_cancel);
        final View viewCenter = view.findViewById(R.id.center_line);
        final Button btnConfirm = view.findViewById(R.id.btn_offline_confirm);
        // Width is 70% of the shorter screen side: for a 1080x2340 display the minimum is 1080,
        // and (int)(1080 * 0.7) gives 756 px.
        dialog.setContentView(view, new ViewGroup.LayoutParams((int) (getScreenMinWidth(context) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (!keepContentLayoutGravity) {
            tvMessage.setGravity(Gravity.START);
        }

        if (!TextUtils.isEmpty(content)) {
            tvMessage.setText(content);
            // LinkMovementMethod lets ClickableSpan links inside the content respond to taps.
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            tvMessage.setVisibility(View.GONE);
        }

        // Empty or null confirm text keeps the layout's default button label.
        if (!TextUtils.isEmpty(confirm)) {
            btnConfirm.setText(confirm);
        }
        btnCancel.setVisibility(View.GONE);
        viewCenter.setVisibility(View.GONE);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the button only dismisses. A supplied listener replaces that,
                // so it must dismiss the dialog itself if the dialog should close.
                if (confirmClickListener == null) {
                    dialog.dismiss();
                } else {
                    confirmClickListener.onClick(dialog);
                }
            }
        });
        return dialog;
    }

    /**
     * Same layout, but a drawable takes the place of the message text, and the title is 16sp.
     * Unlike showMustConfirmDialog, cancelability is left at the Dialog default, and show is
     * called only after all views are set up.
     */
    public static Dialog showImgMustConfirmDialog(Context context, String title, @DrawableRes int imgRes, String confirm, final DialogClickListener confirmClickListener) {
        final Dialog dialog = new Dialog(context, R.style.loading_dialog_with_shadow);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog, null, false);
        final TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setTextSize(16);
        final ImageView ivImg = view.findViewById(R.id.iv_img);
        final TextView tvMessage = view.findViewById(R.id.tv_message);
        final Button btnCancel = view.findViewById(R.id.btn_offline_cancel);
        final View viewCenter = view.findViewById(R.id.center_line);
        final Button btnConfirm = view.findViewById(R.id.btn_offline_confirm);
        dialog.setContentView(view, new ViewGroup.LayoutParams((int) (getScreenMinWidth(context) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT));

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // An imgRes of 0 means no image. The message view then keeps its layout state, with no
        // text assigned here.
        if (imgRes != 0) {
            tvMessage.setVisibility(View.GONE);
            ivImg.setVisibility(View.VISIBLE);
            ivImg.setImageResource(imgRes);
        } else {
            ivImg.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(confirm)) {
            btnConfirm.setText(confirm);
        }
        btnCancel.setVisibility(View.GONE);
        viewCenter.setVisibility(View.GONE);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener == null) {
                    dialog.dismiss();
                } else {
                    confirmClickListener.onClick(dialog);
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Both buttons get the same fixed blue; message colour and gravity of 0 keep the layout
     * defaults.
     */
    public static Dialog showTwoChoiceDialog(Context context, String title, CharSequence content, String okBtn, final DialogClickListener okListener, String cancelBtn, final DialogClickListener cancelListener) {
        return showOKCancelDialog(context, title, content, 0, 0, okBtn, Color.parseColor("#558AFB"), okListener, cancelBtn, Color.parseColor("#558AFB"), cancelListener, null);
    }

    /**
     * messageColor tints the message. A non-null contentClickListener widens the dialog and makes
     * the message tappable.
     */
    public static Dialog showTwoChoiceDialog(Context context, String title, CharSequence content, @ColorInt int messageColor, String okBtn, final DialogClickListener okListener, String cancelBtn, final DialogClickListener cancelListener, DialogClickListener contentClickListener) {
        return showOKCancelDialog(context, title, content, messageColor, 0, okBtn, Color.parseColor("#558AFB"), okListener, cancelBtn, Color.parseColor("#558AFB"), cancelListener, contentClickListener);
    }

    /**
     * Empty button texts keep the layout labels, and the null cancel listener makes cancel just
     * dismiss.
     */
    public static Dialog showOKCancelDialog(Context context, String title, CharSequence content, int gravity, final DialogClickListener okListener) {
        return showOKCancelDialog(context, title, content, gravity, "", okListener, "", null);
    }

    /**
     * Gravity 0 leaves the message alignment as the layout defines it.
     */
    public static Dialog showOKCancelDialog(Context context, String title, CharSequence content, final DialogClickListener okListener) {
        return showOKCancelDialog(context, title, content, 0, "", okListener, "", null);
    }

    /**
     * Colour arguments of 0 tell the master builder to keep the layout's colours.
     */
    public static Dialog showOKCancelDialog(Context context, String title, CharSequence content, int gravity, String okBtn, final DialogClickListener okListener, String cancelBtn, final DialogClickListener cancelListener) {
        return showOKCancelDialog(context, title, content, 0, gravity, okBtn, 0, okListener, cancelBtn, 0, cancelListener, null);
    }

    public static Dialog showOKCancelDialog(Context context, String title, CharSequence content, int gravity, String okBtn, final DialogClickListener okListener, String cancelBtn, final DialogClickListener cancelListener, DialogClickListener contentClickListener) {
        return showOKCancelDialog(context, title, content, 0, gravity, okBtn, 0, okListener, cancelBtn, 0, cancelListener, contentClickListener);
    }

    /**
     * All two-button overloads delegate here. A 0 for messageColor, gravity, okBtnColor or
     * cancelBtnColor means "don't override", so a colour value of exactly 0 can never be applied.
     */
    public static Dialog showOKCancelDialog(Context context, String title, CharSequence content, @ColorInt int messageColor, int gravity, String okBtnText, @ColorInt int okBtnColor, final DialogClickListener okListener, String cancelBtnText, @ColorInt int cancelBtnColor, final DialogClickListener cancelListener, final DialogClickListener contentClickListener) {
        final Dialog dialog = new Dialog(context, R.style.loading_dialog_with_shadow);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog, null, false);
        final TextView tvTitle = view.findViewById(R.id.tv_title);
        final TextView tvMessage = view.findViewById(R.id.tv_message);
        if (messageColor != 0) {
            tvMessage.setTextColor(messageColor);
        }
        if (gravity != 0) {
            tvMessage.setGravity(gravity);
        }
        final Button btnCancel = view.findViewById(R.id.btn_offline_cancel);
        if (cancelBtnColor != 0) {
            btnCancel.setTextColor(cancelBtnColor);
        }
        final Button btnConfirm = view.findViewById(R.id.btn_offline_confirm);
        if (okBtnColor != 0) {
            btnConfirm.setTextColor(okBtnColor);
        }
        // A content click listener widens the dialog to 88% of the shorter side instead of 70%.
        // For a shorter side of 1080 that is 950 px rather than 756 px.
        dialog.setContentView(view, contentClickListener != null ? new ViewGroup.LayoutParams((int) (getScreenMinWidth(context) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT)
                : new ViewGroup.LayoutParams((int) (getScreenMinWidth(context) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            tvMessage.setText(content);
            // Clickable content forces start gravity, replacing any gravity set above.
            if (contentClickListener != null) {
                tvMessage.setGravity(Gravity.START);
                tvMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contentClickListener.onClick(dialog);
                    }
                });
            }
            // Links in the content stay tappable whether or not a content listener is set.
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            tvMessage.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(okBtnText)) {
            btnConfirm.setText(okBtnText);
        }
        if (!TextUtils.isEmpty(cancelBtnText)) {
            btnCancel.setText(cancelBtnText);
        }
        // The dialog cannot be cancelled by back or outside taps, so it closes only through the
        // buttons or the returned reference.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no cancel listener the button dismisses. A supplied listener must dismiss
                // the dialog itself.
                if (cancelListener == null) {
                    dialog.dismiss();
                } else {
                    cancelListener.onClick(dialog);
                }
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okListener == null) {
                    dialog.dismiss();
                } else {
                    okListener.onClick(dialog);
                }

            }
        });
        return dialog;
    }

    /**
     * Takes the smaller of the default display's pixel width and height, so the result ignores
     * orientation. A landscape 2340x1080 display still yields 1080.
     */
    private static int getScreenMinWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }
}
