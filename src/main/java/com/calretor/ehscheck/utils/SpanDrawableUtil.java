/*
 * Turns an HTML string into a Spanned off the main thread, downloading each image it references
 * through Glide, and delivers the result on the main thread. getSpanned runs Html.fromHtml on the
 * computation scheduler with an ImageGetter that blocks on each load. It then calls SpanListener
 * with true and the text, or with false and null on any error.
 */
package com.calretor.ehscheck.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutionException;

public class SpanDrawableUtil {

    public static void getSpanned(Context context, String source, SpanListener listener) {
        Observable.just(source)
                .subscribeOn(Schedulers.computation())
                .map(new Function<String, Spanned>() {
                    @Override
                    public Spanned apply(String source) throws Exception {
                        return Html.fromHtml(source, new ImageGetter(context), null);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Spanned>() {
                    @Override
                    public void accept(Spanned spanned) throws Exception {
                        if (listener != null) {
                            if (spanned != null) {
                                listener.result(true, spanned);
                            } else {
                                listener.result(false, null);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (listener != null) {
                            listener.result(false, null);
                        }
                    }
                });
    }

    public interface SpanListener {
        void result(boolean success, Spanned spanned);
    }

    static class ImageGetter implements Html.ImageGetter {

        private Context context;

        public ImageGetter(Context context) {
            this.context = context;
        }

        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            try {
                // Blocks until Glide has loaded the image from source. On interruption or a failed
                // load, the stack trace is printed and drawable stays null.
                drawable = Glide.with(context).load(source).submit().get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            if (drawable != null) {
                // Image spans draw inside the drawable's bounds, which start empty, so they are
                // set to the natural size: for example 0, 0, 300, 150 for a 300×150 image.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            return drawable;
        }
    }
}
