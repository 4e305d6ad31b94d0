/*
 * Shows a grid of attachments, both images and other files, with an optional trailing add cell, a
 * delete button per item, a "+N" badge for items past maxNumber, and long-press drag reordering.
 * Settings come from XML attributes in the constructor and from fluent setters, which only store
 * values. show() must run after them: it attaches drag support, builds the grid and creates the
 * adapter. The backing list imageInfoList is shared by the view, the adapter (as the list itself
 * or a subList of it) and the drag callback. addNewData, deleteItem and clearAll keep the add cell
 * last and then refresh the adapter.
 */
package com.calretor.ehscheck.widget.upload;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.SafeCheckApplication;
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.model.AttachFile;
import com.calretor.ehscheck.utils.CommonUtil;
import com.calretor.ehscheck.utils.DownloadUtil;
import com.calretor.ehscheck.utils.ToastUtil;
import com.calretor.ehscheck.widget.upload.bean.AddBean;
import com.calretor.ehscheck.widget.upload.imp.ImageAddClickListener;
import com.calretor.ehscheck.widget.upload.imp.ImageDeleteClickListener;
import com.calretor.ehscheck.widget.upload.imp.ImageItemClickListener;
import com.calretor.ehscheck.widget.upload.imp.ImageViewLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UploadMultiImageView extends RecyclerView {
    /**
     * The one backing list of attachments; when isShowAdd holds and there is room below maxNumber,
     * its last element is an AddBean marking the add cell. The adapter, the click handler and the
     * drag callback all read or reorder this same list.
     */
    private List<AttachFile> imageInfoList = new ArrayList<>();

    private UploadImageAdapter uploadImageAdapter;

    /**
     * Built eagerly, but show() only attaches it to this view when isDrag is set.
     */
    private ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemDragTouchCallback());

    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;



    //是否显示模式，是就只显示图片，没有增加删除等操作
    private boolean isShowMode = false;


    /**
     * Given a DefaultUploadImageLoader during construction; setImageViewLoader replaces it, and a
     * null loader leaves image cells unloaded when bound.
     */
    private ImageViewLoader imageViewLoader;

    private boolean isShowDelete = true;
    private boolean isShowAdd = false;

    private int deleteRes = R.drawable.ic_delete_pic;

    /**
     * Starts as a dp value but is converted to pixels in handleTypedArray and setDeleteResWH, so
     * after construction it holds pixels.
     */
    private int deleteResWH = 30;

    /**
     * Like deleteResWH, converted from dp to pixels before use, then applied as padding on all
     * four sides of the delete icon.
     */
    private int deleteResPadding = 6;
    private int addRes = R.drawable.shangchuan;

    private boolean isDrag = false;

    /**
     * Cap on the cells shown. A value of zero or less turns off the trimming in
     * getAdapterImageInfoList and addViewData, and addViewData then never appends an add cell,
     * because maxNumber > size fails.
     */
    private int maxNumber = 100;

    /**
     * Read once by the grid layout in show(), and on every layout pass by the spacing decoration.
     */
    private int columns = 3;


    private ImageItemClickListener imageItemClickListener;

    private ImageAddClickListener addClickListener;
    private ImageDeleteClickListener deleteClickListener;

    public UploadMultiImageView(Context context) {
        this(context, null);
    }

    public UploadMultiImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadMultiImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        handleTypedArray(context, attrs);
    }

    /**
     * Each attribute falls back to the field's current value, so XML only overrides what it sets.
     * Dimension fallbacks go through dpToPx so both paths give pixels; without deleteResWH in XML
     * the width is dpToPx(30).
     */
    private void handleTypedArray(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UploadMultiImageView);

        columns = typedArray.getInt(R.styleable.UploadMultiImageView_columns, columns);

        maxNumber = typedArray.getInt(R.styleable.UploadMultiImageView_maxNumber, maxNumber);

        isShowDelete = typedArray.getBoolean(R.styleable.UploadMultiImageView_isShowDelete, isShowDelete);

        isShowAdd = typedArray.getBoolean(R.styleable.UploadMultiImageView_isShowAdd, isShowAdd);

        deleteRes = typedArray.getResourceId(R.styleable.UploadMultiImageView_deleteRes, deleteRes);

        deleteResWH = typedArray.getDimensionPixelSize(R.styleable.UploadMultiImageView_deleteResWH,
                CommonUtil.dpToPx(deleteResWH));

        deleteResPadding = typedArray.getDimensionPixelSize(R.styleable.UploadMultiImageView_deleteResPadding,
                CommonUtil.dpToPx(deleteResPadding));

        addRes = typedArray.getResourceId(R.styleable.UploadMultiImageView_addRes, addRes);

        isDrag = typedArray.getBoolean(R.styleable.UploadMultiImageView_isDrag, isDrag);

        // Recycling must come after the last read from typedArray.
        typedArray.recycle();

        setOverScrollMode(OVER_SCROLL_NEVER);


        // The decoration reads columns at layout time, so a later setColumns also changes the
        // spacing.
        addItemDecoration();


        if (imageViewLoader == null) {
            imageViewLoader = new DefaultUploadImageLoader();
        }
    }

    public UploadMultiImageView setColumns(int columns) {
        this.columns = columns;
        return this;
    }

    public UploadMultiImageView setDeleteRes(int deleteRes) {
        this.deleteRes = deleteRes;
        return this;
    }

    public UploadMultiImageView setDeleteResWH(int deleteResWH) {
        // Takes dp and stores pixels, matching what handleTypedArray stores.
        this.deleteResWH = CommonUtil.dpToPx(deleteResWH);
        return this;
    }

    public UploadMultiImageView setShowMode(boolean showMode) {
        isShowMode = showMode;
        return this;
    }

    public UploadMultiImageView setDeleteResPadding(int deleteResPadding) {
        this.deleteResPadding = CommonUtil.dpToPx(deleteResPadding);
        return this;
    }

    public UploadMultiImageView setAddRes(int addRes) {
        this.addRes = addRes;
        return this;
    }

    public UploadMultiImageView setDrag(boolean drag) {
        isDrag = drag;
        return this;
    }

    public UploadMultiImageView setShowAdd(boolean showAdd) {
        isShowAdd = showAdd;
        return this;
    }

    public UploadMultiImageView setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
        return this;
    }

    public UploadMultiImageView setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
        return this;
    }

    /**
     * Both branches copy the given list, so later changes to the caller's list do not reach the
     * view. A null list keeps the current data. No add cell is appended here; show() does that.
     */
    public UploadMultiImageView setImageInfoList(List<AttachFile> list) {
        if (list != null) {
            if (isShowMode) {
                imageInfoList = new ArrayList<>();
                imageInfoList.addAll(list);
            } else {
                imageInfoList = new ArrayList<>(list);
            }
        }
        return this;
    }

    public UploadMultiImageView setImageViewLoader(ImageViewLoader imageViewLoader) {
        this.imageViewLoader = imageViewLoader;
        return this;
    }

    public UploadMultiImageView setImageItemClickListener(ImageItemClickListener imageItemClickListener) {
        this.imageItemClickListener = imageItemClickListener;
        return this;
    }

    public UploadMultiImageView setAddClickListener(ImageAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
        return this;
    }

    public UploadMultiImageView setDeleteClickListener(ImageDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
        return this;
    }

    public UploadMultiImageView setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public void show() {
        // Drag is wired only when isDrag is already set, so setDrag must come before show().
        if (isDrag) {
            itemTouchHelper.attachToRecyclerView(this);
        }

        // The add cell is appended and the list trimmed before the adapter receives it.
        addViewData();

        // Vertical scrolling is turned off, so the grid itself never scrolls.
        setLayoutManager(new GridLayoutManager(getContext(), columns) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Each call to show() makes a new adapter over the current list.
        uploadImageAdapter = new UploadImageAdapter(getContext(), getAdapterImageInfoList());
        setAdapter(uploadImageAdapter);
    }

    /**
     * 添加新的数据,会添加到视图中去
     */
    public void addNewData(AttachFile imageInfo) {
        if (imageInfo != null) {
            // The add cell is taken off first so the new item lands before it, then put back if
            // there is room. With maxNumber 3: [A, add] becomes [A, B, add]. With maxNumber 2: [A,
            // B] and no add cell, since 2 > 2 fails.
            removeViewData();
            imageInfoList.add(imageInfo);

            addViewData();

            if (uploadImageAdapter != null) {
                // This is the view's own notifyDataSetChanged, which also renews the adapter's
                // list.
                notifyDataSetChanged();
            }
        }
    }

    public void addNewData(List<? extends AttachFile> imageInfos) {
        // A null or empty list changes nothing. Otherwise it follows the same remove, append and
        // re-add steps as the single-item overload.
        if (imageInfos != null && imageInfos.size() > 0) {
            removeViewData();
            imageInfoList.addAll(imageInfos);
            addViewData();

            if (uploadImageAdapter != null) {
                notifyDataSetChanged();
            }
        }
    }

    public void notifyDataSetChanged() {

        if (uploadImageAdapter != null) {
            // A cut view of the list goes stale when the list changes, so it is taken anew.
            uploadImageAdapter.data = getAdapterImageInfoList();
            uploadImageAdapter.notifyDataSetChanged();
        }
    }

    public void deleteItem(int position) {
        // Positions index imageInfoList, which matches adapter positions because the adapter's
        // list is this list or its head. With maxNumber 3, deleting position 0 of [A, B, C] leaves
        // [B, C], and addViewData then appends the add cell.
        if (position >= 0 && position < imageInfoList.size()) {

            imageInfoList.remove(position);

            // Deleting can free a slot below maxNumber, so the add cell may reappear here.
            addViewData();

            notifyDataSetChanged();
        }
    }


    public void clearAll() {
        imageInfoList.clear();
        // addViewData checks isShowAdd again itself; on an empty list, with maxNumber above zero,
        // the add cell becomes the only cell.
        if (isShowAdd) {
            addViewData();
        }
        notifyDataSetChanged();
    }

    /**
     * 获取适配器需要的列表数据
     */
    private List<AttachFile> getAdapterImageInfoList() {
        // Returns a subList view over the backing list, not a copy. It only cuts when the list is
        // longer than maxNumber, which outside show mode addViewData has already prevented. With
        // maxNumber 9 and 12 items in show mode, the adapter gets the first 9.
        if (maxNumber > 0 && maxNumber < imageInfoList.size()) {
            return imageInfoList.subList(0, maxNumber);
        }
        return imageInfoList;
    }

    /**
     * 获取视图中的除去增加视图的所有图片数据
     */
    public List<AttachFile> getImageInfoList() {
        // When a trailing add cell exists, the result is a copy without it; otherwise the backing
        // list itself is returned, so changes made by callers change the view's data.
        if (isShowAdd && imageInfoList.size() > 0
                && imageInfoList.get(imageInfoList.size() - 1).isLastAddViewData()) {
            List<AttachFile> realImageInfoList = new ArrayList<>(imageInfoList);
            realImageInfoList.remove(imageInfoList.size() - 1);
            return realImageInfoList;
        }
        return imageInfoList;
    }

    /**
     * 获取可以预览的列表数据
     */
    public List<AttachFile> getPreviewInfoList() {
        // Keeps only the isImage entries, in order. Their indices match the previewIndex that
        // MyClick passes to the item listener, which subtracts the non-image entries before the
        // tapped cell.
        List<AttachFile> realImageInfoList = getImageInfoList();
        List<AttachFile> previewInfoList = new ArrayList<>();
        for (AttachFile imageInfo : realImageInfoList) {
            if (imageInfo.isImage()) {
                previewInfoList.add(imageInfo);
            }
        }
        return previewInfoList;
    }

    private void addItemDecoration() {
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);//item position
                // The space is 4dp. First-column cells get full left and half right, last-column
                // cells half left and full right, and middle cells half on both sides, so two
                // neighbouring halves add up to one full gap. Every cell gets top space; only the
                // last row gets bottom space.
                int space = CommonUtil.dpToPx(4);

                boolean isLastRow = isLastRow(position, columns, state.getItemCount());

                if (isFirstColumn(position, columns)) {
                    if (isLastRow) {
                        outRect.set(space, space, space / 2, space);
                    } else {
                        outRect.set(space, space, space / 2, 0);
                    }
                } else if (isLastColumn(position, columns)) {
                    if (isLastRow) {
                        outRect.set(space / 2, space, space, space);
                    } else {
                        outRect.set(space / 2, space, space, 0);
                    }
                } else {
                    if (isLastRow) {
                        outRect.set(space / 2, space, space / 2, space);
                    } else {
                        outRect.set(space / 2, space, space / 2, 0);
                    }
                }
            }
        });
    }

    /**
     * 添加增加图片视图
     */
    private void addViewData() {
        // Appends at most one add cell, and only when there is room below maxNumber and the last
        // element is not already an add cell, so repeated calls are harmless.
        if (isShowAdd) {
            if (maxNumber > imageInfoList.size()
                    && (imageInfoList.size() == 0
                    || !imageInfoList.get(imageInfoList.size() - 1).isLastAddViewData())) {
                AddBean addBean = new AddBean();
                addBean.setAddPath(addRes);
                addBean.setAdd(true);
                imageInfoList.add(addBean);
            }
        }
        // Outside show mode the list itself is cut to maxNumber, in place, so the adapter's list
        // is cut too. In show mode it stays whole so the "+N" badge can count the hidden items.
        if (!isShowMode && maxNumber > 0 && maxNumber < imageInfoList.size()) {
            // Clearing the tail subList removes those elements from imageInfoList in place.
            imageInfoList.subList(maxNumber, imageInfoList.size()).clear();
        }
    }

    /**
     * 移除增加图片视图
     */
    private void removeViewData() {
        // Removes only a trailing add cell; an AddBean anywhere else stays in the list.
        if (isShowAdd && imageInfoList.size() > 0
                && imageInfoList.get(imageInfoList.size() - 1).isLastAddViewData()) {
            imageInfoList.remove(imageInfoList.size() - 1);
        }
    }

    private boolean isLastColumn(int position, int columnCount) {
        // With 3 columns, positions 2, 5 and 8 give (position + 1) % 3 == 0.
        return (position + 1) % columnCount == 0;
    }

    private boolean isFirstColumn(int position, int columnCount) {
        // With 3 columns, positions 0, 3 and 6 leave a remainder of 1 and count as the first
        // column.
        return ((position + 1) % columnCount == 1);
    }

    private boolean isLastRow(int position, int columnCount, int totalCount) {
        // For 7 items in 3 columns, lastCount is 1 and only position 6 is in the last row. For 6
        // items, lastCount is 0 and positions 3 to 5 form the last row.
        int lastCount = totalCount % columnCount;
        if (lastCount > 0) {
            return position >= totalCount - lastCount;
        } else {
            return position >= (totalCount - columnCount);
        }
    }

    /**
     * Returns maxNumber minus the real items in the adapter's list (the add cell excluded), capped
     * at nine. With maxNumber 100 and 4 items that is 9; with maxNumber 5 and 4 items it is 1.
     * Call it only after show(), because it reads the adapter created there.
     */
    public int getCanSelectCount() {
        int count = maxNumber - uploadImageAdapter.getRealCount();
        count = Math.min(count, 9);
        return count;
    }

    private class UploadImageAdapter extends RecyclerView.Adapter<UploadImageAdapter.MyViewHolder> {

        /**
         * Either the backing list or a subList of it; the view's notifyDataSetChanged replaces it
         * after structural changes.
         */
        private List<AttachFile> data;
        private Context context;

        public UploadImageAdapter(Context context, List<AttachFile> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(View.inflate(context, R.layout.item_upload_multil_photo, null));
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        /**
         * Counts entries in data, leaving out a trailing add cell; 0 for null or empty data.
         */
        public int getRealCount() {
            if (data != null && !data.isEmpty()) {
                if (data.get(data.size() - 1).isLastAddViewData()) {
                    return data.size() - 1;
                } else {
                    return data.size();
                }
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Delete visibility, padding, scale type and the file panel are set on every bind,
            // because recycled holders keep their state from the last item they showed.
            AttachFile info = data.get(position);
            holder.deleteImage.setImageResource(deleteRes);
            holder.deleteImage.setVisibility(isShowDelete && !info.isLastAddViewData() ? VISIBLE : GONE);
            holder.deleteImage.setPadding(deleteResPadding, deleteResPadding, deleteResPadding, deleteResPadding);
            holder.imageView.setScaleType(scaleType);
            // The add cell shows addRes, hides the file panel and gets no delete listener.
            if (info.isLastAddViewData()) {
                holder.imageView.setImageResource(addRes);
                holder.clFile.setVisibility(GONE);
            } else {
                // Images go through the loader. Other files show the file panel with their
                // extension and name instead.
                if (info.isImage()) {
                    if (imageViewLoader != null) {
                        imageViewLoader.displayImage(getContext(), info.getImagePath(), holder.imageView);
                    }
                    holder.clFile.setVisibility(GONE);
                } else {
                    holder.clFile.setVisibility(VISIBLE);
                    holder.tvFileExtension.setText(info.getFileExtension());
                    holder.tvFileName.setText(info.getFileName());
                }
                // Positions are read at the tap, since a drag moves cells without binding them again.
                holder.deleteImage.setOnClickListener(v -> new MyClick(holder.getLayoutPosition()).onClick(v));
                // The badge appears only on the last visible slot, and only while the backing list
                // is longer than maxNumber, which happens in show mode because addViewData trims
                // the list otherwise. With maxNumber 9 and 12 items, position 8 shows "+3".
                if (position == maxNumber - 1 && imageInfoList.size() > maxNumber) {
                    holder.tvMoreNum.setVisibility(VISIBLE);
                    holder.tvMoreNum.setText("+" + (imageInfoList.size() - maxNumber));
                } else {
                    holder.tvMoreNum.setVisibility(GONE);
                }
            }
            // Every cell, the add cell included, routes image taps through MyClick.
            holder.imageView.setOnClickListener(v -> new MyClick(holder.getLayoutPosition()).onClick(v));
        }

        private class MyViewHolder extends RecyclerView.ViewHolder {
            private android.widget.ImageView imageView;
            private android.widget.ImageView deleteImage;
            private TextView tvMoreNum;
            private ConstraintLayout clFile;
            private TextView tvFileExtension;
            private TextView tvFileName;

            public MyViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.iv_item);
                deleteImage = itemView.findViewById(R.id.iv_delete);
                tvMoreNum = itemView.findViewById(R.id.tv_more_num);
                clFile = itemView.findViewById(R.id.clFile);
                tvFileExtension = itemView.findViewById(R.id.tvFileExtension);
                tvFileName = itemView.findViewById(R.id.tvFileName);
            }
        }

        /**
         * Built fresh on each tap. previewIndex is the tapped position minus the non-image entries
         * before it: in [image, pdf, image], tapping position 2 gives previewIndex 1, the second
         * entry of getPreviewInfoList().
         */
        private class MyClick implements OnClickListener {
            private int position;
            private int previewIndex;

            public MyClick(int position) {
                this.position = position;
                previewIndex=position;
                for (int i=0;i<position;i++){
                    if(!data.get(i).isImage()){
                        previewIndex--;
                    }
                }
            }

            @Override
            public void onClick(View v) {
                // The two clickable views share this handler, which tells them apart by view id.
                switch (v.getId()) {
                    case R.id.iv_item:
                        AttachFile imageInfo = data.get(position);

                        // A tap on the add cell reaches the add listener only outside show mode.
                        if (imageInfo.isLastAddViewData() && addClickListener != null) {
                            if (!isShowMode) {
                                addClickListener.ImageAddClick(UploadMultiImageView.this);
                            }
                        } else {
                            if (imageItemClickListener != null) {
                                if (imageInfo.isImage()) {
                                    imageItemClickListener.ImageItemClick(UploadMultiImageView.this, previewIndex);
                                } else {
                                    // Non-image files are downloaded, and then opened, only when
                                    // the context is a BaseActivity. The progress dialog is hidden
                                    // on both success and failure.
                                    if (getContext() instanceof BaseActivity) {
                                        BaseActivity activity = (BaseActivity) getContext();
                                        activity.showProgressDialog("下载中...");
                                        DownloadUtil.download(getContext(), imageInfo, new DownloadUtil.OnDownloadListener() {
                                            @Override
                                            public void downloadSuccess(File file) {
                                                activity.hideProgressDialog();
                                                openFile(file);
                                            }

                                            @Override
                                            public void downloadFail() {
                                                activity.hideProgressDialog();
                                                ToastUtil.showMessage("下载失败");
                                            }
                                        });
                                    }
                                }
                            }
                        }


                        break;
                    case R.id.iv_delete:

                        // In show mode delete taps are ignored, even when the delete button is
                        // visible.
                        if (isShowMode) {
                            return;
                        }

                        // A delete listener takes the place of the default removal: it receives
                        // the position, and deleteItem is not called here.
                        if (deleteClickListener != null) {
                            deleteClickListener.ImageDeleteClick(UploadMultiImageView.this, position);
                        } else {
                            deleteItem(position);
                        }


                        break;
                }
            }
        }

        private void openFile(File file) {
            // The MIME type is looked up from a file: URI, while the URI handed to the viewer
            // comes from FileProvider with this app's authority.
            String type = SafeCheckApplication.getInstance().getContentResolver().getType(Uri.fromFile(file));
            Uri uri = FileProvider.getUriForFile(getContext(), "com.calretor.ehscheck.fileProvider", file);
            Intent shareIntent = new Intent();
            shareIntent.setDataAndType(uri, type);
            shareIntent.setAction(Intent.ACTION_VIEW);
            // NEW_TASK lets startActivity work even when the context is not an activity.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getContext().startActivity(shareIntent);
        }
    }

    /**
     * When isShowAdd is set, the add cell can neither be dragged nor used as a drop target, so it
     * stays last. Swiping is turned off.
     */
    private class ItemDragTouchCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
            int adapterPosition = viewHolder.getAdapterPosition();
            // All four directions are allowed so items can move across rows and columns of the
            // grid.
            int dragFlags = isDrag && (!isShowAdd || !imageInfoList.get(adapterPosition).isLastAddViewData())
                    ? (ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) : 0;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull ViewHolder current, @NonNull ViewHolder target) {
            int currentPosition = current.getAdapterPosition();
            int targetPosition = target.getAdapterPosition();

            // A false result stops a swap with the add cell while the user drags over it.
            return !isShowAdd || (!imageInfoList.get(currentPosition).isLastAddViewData()
                    && !imageInfoList.get(targetPosition).isLastAddViewData());
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {

            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();

            // Adjacent swaps shift the dragged item across the range, which equals a remove and
            // insert. Moving 0 to 2 turns [A, B, C] into [B, A, C] and then [B, C, A]. The adapter
            // reads the same list, so its order follows.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(imageInfoList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(imageInfoList, i, i - 1);
                }
            }
            // Only notifyItemMoved is sent, so cells are not bound again; MyClick reads the layout
            // position at tap time.
            uploadImageAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // A long press starts the drag; getMovementFlags decides whether the pressed cell may
            // move.
            return true;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public void onSwiped(ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
            // When a drag starts on a movable cell, it shrinks to 0.85 scale over 200 ms;
            // clearView scales it back to full size over 100 ms.
            if (viewHolder != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                int adapterPosition = viewHolder.getAdapterPosition();
                if (isDrag && (!isShowAdd || !imageInfoList.get(adapterPosition).isLastAddViewData())) {
                    //拖拽压缩动画
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewHolder.itemView, "ScaleX", 1f, 0.85f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewHolder.itemView, "ScaleY", 1f, 0.85f);
                    animatorSet.playTogether(scaleX, scaleY);
                    animatorSet.setDuration(200);
                    animatorSet.start();
                }
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
            // The same check as in getMovementFlags, so only cells that were shrunk are scaled
            // back.
            int adapterPosition = viewHolder.getAdapterPosition();
            if (isDrag && (!isShowAdd || !imageInfoList.get(adapterPosition).isLastAddViewData())) {
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewHolder.itemView, "ScaleX", 0.85f, 1f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewHolder.itemView, "ScaleY", 0.85f, 1f);
                animatorSet.playTogether(scaleX, scaleY);
                animatorSet.setDuration(100);
                animatorSet.start();
            }
            super.clearView(recyclerView, viewHolder);
        }
    }


}
