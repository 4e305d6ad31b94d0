/*
 * Opens the photo library's picker or camera and turns each returned LocalMedia into an
 * AttachFile, preferring the compressed path, before handing the result to a ChoosePhotoListener.
 * A single shot arrives through onTakePhoto and a multi-selection through onChoosePhoto. The
 * getData overloads then copy new paths into a list the caller already holds. ChoosePhotoFragment
 * handles a raw activity result and reports each returned path as its own onTakePhoto call.
 */
package com.calretor.ehscheck.utils.choose;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calretor.ehscheck.model.AttachFile;
import com.luck.picture.lib.entity.LocalMedia;
import com.maplejaw.library.util.PictureUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoosePhotoUtil {
    public static final String TAG = "ChoosePhotoUtil";

    private static ChoosePhotoFragment fragment;


    /**
     * maxCount caps how many images the picker allows. Both callbacks convert media the same way
     * before reaching the listener.
     */
    public static void pickPhoto(FragmentActivity context, int maxCount, ChoosePhotoListener listener) {

        PictureUtil.choosePhoto(context, maxCount, new PictureUtil.OnChoosePhotoListener() {
            @Override
            public void onTakePhoto(LocalMedia media) {
                AttachFile info = new AttachFile();
                // The compressed file is used when one exists. An empty compressed path falls back
                // to the file's real path.
                info.path = media.getCompressPath();
                if (TextUtils.isEmpty(info.path)) {
                    info.path = media.getRealPath();
                }
                info.AttachmentFilename = media.getFileName();
                listener.onTakePhoto(info);
            }

            @Override
            public void onChoosePhoto(List<LocalMedia> medias) {
                List<AttachFile> list = new ArrayList<>();
                for (LocalMedia media : medias) {
                    AttachFile info = new AttachFile();
                    info.path = media.getCompressPath();
                    if (TextUtils.isEmpty(info.path)) {
                        info.path = media.getRealPath();
                    }
                    info.AttachmentFilename = media.getFileName();
                    list.add(info);
                }
                // The list keeps the order of medias, and an empty selection still reaches the
                // listener as an empty list.
                listener.onChoosePhoto(list);
            }
        });


    }


    /**
     * Camera-only entry point. It uses the same conversion as pickPhoto, so callers handle both
     * flows with one listener.
     */
    public static void takePhoto(FragmentActivity context, ChoosePhotoListener listener) {
        PictureUtil.takePhotoFromCamera(context, new PictureUtil.OnChoosePhotoListener() {
            @Override
            public void onTakePhoto(LocalMedia media) {
                AttachFile info = new AttachFile();
                info.path = media.getCompressPath();
                if (TextUtils.isEmpty(info.path)) {
                    info.path = media.getRealPath();
                }
                info.AttachmentFilename = media.getFileName();
                listener.onTakePhoto(info);
            }

            @Override
            public void onChoosePhoto(List<LocalMedia> medias) {
                List<AttachFile> list = new ArrayList<>();
                for (LocalMedia media : medias) {
                    AttachFile info = new AttachFile();
                    info.path = media.getCompressPath();
                    if (TextUtils.isEmpty(info.path)) {
                        info.path = media.getRealPath();
                    }
                    info.AttachmentFilename = media.getFileName();
                    list.add(info);
                }
                listener.onChoosePhoto(list);
            }
        });
    }

    //用压缩过的路径，替换原来的单图路径
    public static List<AttachFile> getData(AttachFile info, List<AttachFile> oldData) {
        // Only the first entry is overwritten. A null or empty oldData comes back unchanged, and
        // the caller always gets the same list object back.
        if (oldData != null && !oldData.isEmpty()) {
            oldData.get(0).path = info.path;
        }
        return oldData;
    }

    //用压缩过的路径，替换原来的列表路径（多图替换操作）
    public static List<AttachFile> getData(List<AttachFile> info, List<AttachFile> oldData) {

        //取到压缩后的文件
        Map<String, String> dataMap = new HashMap<>();
        // New paths are keyed by bare file name, so /a/b/x.jpg is stored under x.jpg. When two
        // paths share a name, the later one wins.
        for (AttachFile item : info) {
            File itemFile = new File(item.path);
            dataMap.put(itemFile.getName(), item.path);
        }
        if (oldData != null && !oldData.isEmpty()) {
            for (AttachFile item : oldData) {
                // An old entry is updated only when its AttachmentFilename equals a new file's
                // name exactly. Unmatched entries keep their old path.
                String path = dataMap.get(item.AttachmentFilename);
                if (path != null) {
                    item.path = path;
                }
            }
        }

        return oldData;
    }

    public interface ChoosePhotoListener {
        void onTakePhoto(AttachFile info);

        void onChoosePhoto(List<AttachFile> list);
    }

    public static class ChoosePhotoFragment extends Fragment {
        ChoosePhotoUtil.ChoosePhotoListener mListener;

        public static ChoosePhotoFragment newInstance() {

            //初始化加参数
            Bundle bundle = new Bundle();
            ChoosePhotoFragment sampleFragment = new ChoosePhotoFragment();
            sampleFragment.setArguments(bundle);
            return sampleFragment;
        }

        public void setChoosePhotoListener(ChoosePhotoUtil.ChoosePhotoListener listener) {
            mListener = listener;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Cancelled or failed results return without calling the listener.
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            List<String> list = PictureUtil.formatIntentData(data);
            if (mListener != null) {
                for (String path : list) {
                    AttachFile info = new AttachFile();
                    info.path = path;
                    // The whole path also serves as the file name.
                    info.AttachmentFilename = path;
                    mListener.onTakePhoto(info);
                }
            }

        }
    }
}
