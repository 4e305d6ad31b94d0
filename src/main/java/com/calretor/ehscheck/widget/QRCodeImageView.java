/*
 * Shows a title above a square QR code for a given string and lets a long press save the code
 * image once. Building the view starts an RxJava job that encodes the string and overlays a logo
 * on an io thread. The job then hands the bitmap to Glide on the main thread, and detaching from
 * the window disposes it. qrCodeSize, set during init before the job runs, sizes both the view and
 * the encoded bitmap. Saving reads the bitmap back from the ImageView's drawable and records
 * success in hadSaveSuccess.
 */
package com.calretor.ehscheck.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyritra.refreshlayout.util.DensityUtil;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.utils.CommonUtil;
import com.calretor.ehscheck.utils.ScreenUtils;
import com.calretor.ehscheck.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Hashtable;

public class QRCodeImageView extends LinearLayout{
    private String qrCodeStr;

    private ImageView ivQrCode;
    private Disposable subscribe;
    /**
     * Set only after a save returns a non-empty path. From then on, long presses show a message
     * instead of saving again.
     */
    public boolean hadSaveSuccess = false;
    private String title;

    public QRCodeImageView(Context context, String name, String qrCodeStr) {
        super(context);
        this.title = name;
        this.qrCodeStr = qrCodeStr;
        init(context);
    }

    public void init(Context context) {
        setOrientation(VERTICAL);
        TextView tvName = new TextView(context);
        tvName.setText(title);
        tvName.setTextColor(getResources().getColor(R.color.black_87));
        tvName.setTextSize(18);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(tvName, params);
        ivQrCode = new ImageView(context);
        // Returning false in both branches leaves the long press unconsumed.
        ivQrCode.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (hadSaveSuccess) {
                    ToastUtil.showMessage("您已经保存过二维码了");
                    return false;
                }
                saveQrCode();
                return false;
            }
        });
        // Half the screen width, e.g. 540 px on a 1080 px screen. It must be assigned before the
        // job below reads it in makeQRImage.
        qrCodeSize = (int) (ScreenUtils.getScreenWidth(context) * 0.5f);
        LayoutParams qrParams = new LayoutParams(qrCodeSize, qrCodeSize);
        qrParams.topMargin = DensityUtil.dp2px(10);
        qrParams.gravity = Gravity.CENTER;
        addView(ivQrCode, qrParams);


        // The subscription is kept so onDetachedFromWindow can dispose it if the view goes away
        // before the code is drawn.
        subscribe = Observable.just(qrCodeStr)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String s) throws Exception {
                        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.dowann_logo);
                        return makeQRImage(logo, s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (bitmap != null) {
                            Glide.with(ivQrCode).load(bitmap).into(ivQrCode);
                        }
                    }
                });

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    /**
     * Side length in pixels of both the ImageView and the generated bitmap.
     */
    private int qrCodeSize;


    private Bitmap makeQRImage(Bitmap bitmap, String qrCodeStr) throws WriterException {
        try {
            // The hints fix the encoding and use the highest error correction, so the code still
            // reads with a logo over its centre. They also drop the white border around the code.
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");// 设置UTF-8， 防止中文乱码
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // 设置二维码容错率
            hints.put(EncodeHintType.MARGIN, 0);
            hints.put(EncodeHintType.MAX_SIZE, 350);
            hints.put(EncodeHintType.MIN_SIZE, 100);
            QRCodeWriter writer = new QRCodeWriter();
            // 参数顺序分别为：编码内容，编码类型，生成图片宽度，生成图片高度，设置参数
            BitMatrix bitMatrix = writer.encode(qrCodeStr, BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize, hints);

            // 使用 ARGB 创建一副位图
            int[] pixels = new int[qrCodeSize * qrCodeSize];
            // Fills pixels row by row: module (x, y) goes to index y * qrCodeSize + x, so with
            // size 540 the module at (3, 2) lands at 1083.
            for (int y = 0; y < qrCodeSize; y++) {
                for (int x = 0; x < qrCodeSize; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * qrCodeSize + x] = 0xff000000; // 设置二维码图的主要内容、颜色
                    } else {
                        pixels[y * qrCodeSize + x] = 0xffffffff; // 设置二维码图的背景颜色
                    }
                }
            }
            Bitmap qrimage = Bitmap.createBitmap(qrCodeSize, qrCodeSize, Bitmap.Config.ARGB_8888);
            qrimage.setPixels(pixels, 0, qrCodeSize, 0, 0, qrCodeSize, qrCodeSize);
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            int imageWidth = qrCodeSize;
            int imageHeight = qrCodeSize;
            // A zero size yields no image. A logo with no width or height yields the plain code
            // without overlay.
            if (imageWidth == 0 || imageHeight == 0) {
                return null;
            }
            if (bitmapWidth == 0 || bitmapHeight == 0) {
                return qrimage;
            }
            // Scales the logo to a sixth of the code's width: a 540 px code and a 180 px logo give
            // 540 / 6 / 180 = 0.5, so the logo is drawn 90 px wide.
            float scaleSize = 1.0f * imageWidth / 6 / bitmapWidth;
            try {
                Canvas canvas = new Canvas(qrimage);
                canvas.drawBitmap(qrimage, 0, 0, null);
                // Scaling about the centre and then drawing the logo centred in unscaled
                // coordinates keeps it centred after scaling, since the centre point maps to
                // itself.
                canvas.scale(scaleSize, scaleSize, qrCodeSize / 2, qrCodeSize / 2);
                float left = ((imageWidth - bitmapWidth) / 2);
                float top = (qrCodeSize - bitmapHeight) / 2;
                canvas.drawBitmap(bitmap, left, top, null);
                canvas.save();
                canvas.restore();
            } catch (Exception e) {
                e.getStackTrace();
                return null;

            }
            return qrimage;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void saveQrCode() {
        // A drawable appears only after the job has delivered a bitmap to Glide; until then there
        // is nothing to save.
        if (ivQrCode.getDrawable() == null) {
            ToastUtil.showMessage("二维码没有生成，无法保存");
            return;
        }
        // Only a BitmapDrawable exposes its bitmap here; any other drawable type ends in the
        // failure message.
        if (ivQrCode.getDrawable() instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable)ivQrCode.getDrawable()).getBitmap();
            if (bitmap == null) {
                ToastUtil.showMessage("二维码没有生成，无法保存");
                return;
            }
            // Quality 100. Success is judged solely by a non-empty returned path.
            String storePath = CommonUtil.saveBitmapToFile(getContext(), bitmap, 100, true);
            if (!TextUtils.isEmpty(storePath)) {
                ToastUtil.showMessage("保存成功，路径为：" + storePath, 5000);
                hadSaveSuccess = true;
            } else {
                ToastUtil.showMessage("二维码生成失败，请重试");
            }
        } else {
            ToastUtil.showMessage("二维码生成失败，请重试");
        }
    }
}
