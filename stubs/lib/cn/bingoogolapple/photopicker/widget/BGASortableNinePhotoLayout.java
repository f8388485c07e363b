// Stand-in for the cn.bingoogolapple BGAPhotoPicker library: a 3-column grid of photo paths with a "+" cell and delete badges.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

import cn.bingoogolapple.photopicker.imageloader.BGAImage;

/**
 * A RecyclerView grid of photo paths with a "+" cell and delete badges; here the AttributeSet only
 * reaches RecyclerView, so XML options have no effect, unlike the library, which reads its span
 * count, item limit and other options from its styleable attributes.
 */
public class BGASortableNinePhotoLayout extends RecyclerView {

    public interface Delegate {

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout layout, int fromPosition, int toPosition, ArrayList<String> models);

        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models);
    }

    private static final int DECODE_SIZE = 300;

    private final ArrayList<String> mPhotos = new ArrayList<>();
    private int mMaxItemCount = 9;
    private boolean mSortable, mEditable = true, mPlusEnable = true;
    private Delegate mDelegate;

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always three columns in this stub; in the library the span count is configurable.
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(new PhotoAdapter());
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, ViewHolder holder) {
                boolean photo = holder.getAdapterPosition() < mPhotos.size();
                return mSortable && photo ? makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) : 0;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, ViewHolder from, ViewHolder to) {
                int fromPosition = from.getAdapterPosition(), toPosition = to.getAdapterPosition();
                if (toPosition >= mPhotos.size()) return false;
                Collections.swap(mPhotos, fromPosition, toPosition);
                getAdapter().notifyItemMoved(fromPosition, toPosition);
                if (mDelegate != null) mDelegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, fromPosition, toPosition, mPhotos);
                return true;
            }

            @Override
            public void onSwiped(ViewHolder holder, int direction) {
                // no swipe directions are enabled
            }
        }).attachToRecyclerView(this);
    }

    /** Replaces the photos; null means none. */
    public void setData(ArrayList<String> photos) {
        mPhotos.clear();
        if (photos != null) mPhotos.addAll(photos);
        getAdapter().notifyDataSetChanged();
    }

    /** The live list of photo paths, never null. */
    public ArrayList<String> getData() {
        return mPhotos;
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) mPhotos.addAll(photos);
        getAdapter().notifyDataSetChanged();
    }

    public void removeItem(int position) {
        mPhotos.remove(position);
        getAdapter().notifyDataSetChanged();
    }

    public void setMaxItemCount(int maxItemCount) {
        mMaxItemCount = maxItemCount;
        getAdapter().notifyDataSetChanged();
    }

    public int getMaxItemCount() {
        return mMaxItemCount;
    }

    /** The number of photos, not counting the "+" cell. */
    public int getItemCount() {
        return mPhotos.size();
    }

    /** Whether photos can be dragged to reorder them. */
    public void setSortable(boolean sortable) {
        mSortable = sortable;
    }

    /** Whether each photo shows a delete badge. */
    public void setEditable(boolean editable) {
        mEditable = editable;
        getAdapter().notifyDataSetChanged();
    }

    /** Whether a "+" cell follows the photos while there is room. */
    public void setPlusEnable(boolean plusEnable) {
        mPlusEnable = plusEnable;
        getAdapter().notifyDataSetChanged();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    private class PhotoAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return mPhotos.size() + (mPlusEnable && mPhotos.size() < mMaxItemCount ? 1 : 0);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec); // square
                }
            };
            int pad = (int) (4 * getResources().getDisplayMetrics().density);
            cell.setPadding(pad, pad, pad, pad);
            cell.setLayoutParams(new LayoutParams(-1, -2));
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
            TextView plusView = new TextView(getContext());
            plusView.setText("+");
            plusView.setGravity(Gravity.CENTER);
            plusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            plusView.setTextColor(Color.GRAY);
            plusView.setBackgroundColor(0xFFEEEEEE);
            cell.addView(plusView, new FrameLayout.LayoutParams(-1, -1));
            TextView deleteView = new TextView(getContext());
            deleteView.setText("×");
            deleteView.setTextColor(Color.WHITE);
            deleteView.setBackgroundColor(0x99000000);
            deleteView.setPadding(pad * 2, 0, pad * 2, 0);
            cell.addView(deleteView, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.TOP));
            return new ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final ViewGroup cell = (ViewGroup) holder.itemView;
            ImageView imageView = (ImageView) cell.getChildAt(0);
            final boolean plus = position >= mPhotos.size();
            cell.getChildAt(1).setVisibility(plus ? VISIBLE : GONE);
            cell.getChildAt(2).setVisibility(!plus && mEditable ? VISIBLE : GONE);
            imageView.setImageDrawable(null);
            // No placeholder is shown while decoding here; the library passes its configured
            // placeholder drawable to the image loader.
            if (!plus) BGAImage.display(imageView, 0, mPhotos.get(position), DECODE_SIZE, DECODE_SIZE);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate == null) return;
                    int p = holder.getAdapterPosition();
                    if (plus) {
                        mDelegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, p, mPhotos);
                    } else {
                        mDelegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, p, mPhotos.get(p), mPhotos);
                    }
                }
            });
            cell.getChildAt(2).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = holder.getAdapterPosition();
                    if (mDelegate != null) mDelegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, p, mPhotos.get(p), mPhotos);
                }
            });
        }
    }
}
