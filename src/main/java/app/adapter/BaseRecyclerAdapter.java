/*
 * Generic RecyclerView adapter: subclasses implement bindItem to fill a row, and the nested
 * BaseViewHolder offers chained setters that look up child views by id and cache them. Rows are
 * inflated from one fixed layout id unless a ViewTypeResolver is set. When it is set, the view
 * type returned for each item is itself inflated as the layout, so the resolver must return layout
 * resource ids. A click on a whole row goes to the ItemClickListener with the row's adapter
 * position. Image loading goes through ImageLoader with one RequestOptions shared by all
 * instances.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import app.share.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView的通用适配器
 *
 */

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder> {
    /**
     * Backing list. The constructor replaces this default with the caller's list without copying
     * it, so the caller and the adapter share one list and any change needs a notify call before
     * it shows.
     */
    public List<T> items = new ArrayList<>();

    public Context context;
    /**
     * Layout inflated for every row when no resolver is set; onCreateViewHolder overwrites it with
     * the view type once a resolver is set.
     */
    public int layoutId;
    public LayoutInflater inflater;
    public ViewTypeResolver<T> typeResolver;
    /**
     * Static, so one instance is shared by every adapter and holder, and each constructor call
     * replaces it; loadImage and loadImageIfPresent pass it as the placeholder and error options.
     */
    public static RequestOptions requestOptions;
    public ItemClickListener clickListener;


    public BaseRecyclerAdapter(List<T> items, Context context, int layoutId) {
        this.items = items;
        this.context = context;
        this.layoutId = layoutId;
        inflater = LayoutInflater.from(context);
        // The placeholder and the error image use the same drawable resource.
        requestOptions=new RequestOptions().placeholder(2131689518).error(2131689518);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        T item = items.get(position);
        bindItem(holder, item, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int current = holder.getAdapterPosition();
                // NO_POSITION means the holder was removed, or the data changed and has not been
                // laid out yet; the click is dropped then, and also when no listener is set.
                if (clickListener != null && current != RecyclerView.NO_POSITION) {
                    // Reports the row's current adapter position at the time of the click.
                    clickListener.onItemClick(current);
                }
            }
        });
    }

    /**
     * Called on each bind with the item at position; subclasses fill the row through the holder's
     * setters.
     */
    public abstract void bindItem(BaseViewHolder holder, T item, int position);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // 如果 viewType 是布局 id 直接使用
        if (typeResolver != null) {
            // Example: if the resolver returns a layout resource id for an item, that id arrives
            // here as i and is inflated. Without a resolver the view type is the default 0, and
            // the constructor's layoutId is used instead.
            layoutId = i;
        }
        // attachToRoot is false because RecyclerView attaches the row itself, while the layout
        // params still come from viewGroup.
        View view = inflater.inflate(layoutId, viewGroup, false);
        return new BaseViewHolder(view);
    }

    // 设置类型解析器
    public void setTypeResolver(ViewTypeResolver<T> resolver) {
        this.typeResolver = resolver;
    }


    // 设置点击监听器
    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // With a resolver the view type comes from the item; without one the base adapter's
        // default is returned, which onCreateViewHolder then ignores.
        if (typeResolver != null) {
            return typeResolver.resolveViewType(items.get(position));
        }
        return super.getItemViewType(position);
    }

    // 自定义 ViewHolder
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        /**
         * Maps view id to child view, so repeated setter calls on the same id skip findViewById.
         */
        public SparseArray<View> views;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            views = new SparseArray<>();
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T findView(@IdRes int viewId) {
            // A null from an earlier miss is stored as well; get then returns null again, so the
            // lookup simply repeats.
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            // Unchecked cast: the type the caller expects is not checked here, so a wrong type
            // fails with ClassCastException at the caller's assignment.
            return (T) view;
        }

        // 设置文本
        public BaseViewHolder setText(@IdRes int viewId, CharSequence text) {
            View view = findView(viewId);
            if (view instanceof TextView) {
                // Null and empty text both become an empty string, so a row reused from another
                // item does not keep its old text.
                if (TextUtils.isEmpty(text)) {
                    text = "";
                }
                ((TextView) view).setText(text);
            }
            return this;
        }

        // 设置文字大小
        public BaseViewHolder setTextSize(@IdRes int viewId, int textSize) {
            View view = findView(viewId);
            // Size is in scale-independent pixels, so 14 gives 14sp, which follows the user's font
            // scale.
            if (view instanceof TextView) {
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
            return this;
        }

        // 设置图片或背景
        public BaseViewHolder setImageOrBackground(@IdRes int viewId, @DrawableRes int resId) {
            View view = findView(viewId);
            // An ImageView gets the resource as its image; any other view gets it as its
            // background.
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(resId);
            } else {
                view.setBackgroundResource(resId);
            }
            return this;
        }

        // 设置背景颜色
        public void setBackgroundColor(@IdRes int viewId, int color) {
            View view = findView(viewId);
            view.setBackgroundColor(color);
        }

        // 设置背景图片
        public BaseViewHolder setBackgroundResource(@IdRes int viewId, @DrawableRes int resId) {
            View view = findView(viewId);
            view.setBackgroundResource(resId);
            return this;
        }


        public BaseViewHolder loadImageIfPresent(@IdRes int viewId, String url) {
            // A null or empty url leaves the ImageView unchanged, including any image from an
            // earlier bind. loadImage has the same result but looks the view up before checking
            // the url.
            if (!TextUtils.isEmpty(url)) {
                View view = findView(viewId);
                if (view instanceof ImageView) {
                    ImageLoader.loadIntoWithOptions(url, (ImageView) view, requestOptions);
                }
            }
            return this;
        }

        public BaseViewHolder loadImage(@IdRes int viewId, String url) {
            View view = findView(viewId);
            if (view instanceof ImageView) {
                if (!TextUtils.isEmpty(url)) {
                    ImageLoader.loadIntoWithOptions(url, (ImageView) view, requestOptions);
                }
            }
            return this;
        }

        // 设置背景资源
        public void setBackground(@IdRes int viewId, @DrawableRes int resId) {
            View view = findView(viewId);
            view.setBackgroundResource(resId);
        }


        // 设置点击监听
        public BaseViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
            // A listener set here stays on the child view after recycling until it is replaced.
            View view = findView(viewId);
            view.setOnClickListener(listener);
            return this;
        }

        // 设置进度
        public BaseViewHolder setProgress(@IdRes int viewId, int progress) {
            View view = findView(viewId);
            if (view instanceof ProgressBar) {
                ((ProgressBar) view).setProgress(progress);
            }
            return this;
        }

        // 设置可见性
        public BaseViewHolder setVisibility(@IdRes int viewId, int visibility) {
            View view = findView(viewId);
            // A view id that is not found in this row is skipped.
            if (view != null) {
                view.setVisibility(visibility);
            }
            return this;
        }


        public void setTextColor(@IdRes int viewId, int textColor) {
            View view = findView(viewId);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(textColor);
            }

        }

        public void setBold(@IdRes int viewId, boolean bold) {
            View view = findView(viewId);
            if (view instanceof TextView) {
                // Applies the default typeface in bold or normal style, replacing any custom
                // typeface the TextView had.
                if (bold) {
                    ((TextView) view).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    ((TextView) view).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }

        /**
         * Same lookup as findView, with the same unchecked cast.
         */
        public <T extends View> T getView(@IdRes int viewId) {
            return findView(viewId);
        }

        public BaseViewHolder setText3(@IdRes int viewId, CharSequence text) {
            return setText(viewId, text);
        }

        public void setTextColor3(@IdRes int viewId, int textColor) {
            setTextColor(viewId, textColor);
        }

        public BaseViewHolder setBackgroundResource2(@IdRes int viewId, @DrawableRes int resId) {
            return setBackgroundResource(viewId, resId);
        }

        public BaseViewHolder setOnClickListener2(@IdRes int viewId, View.OnClickListener listener) {
            return setOnClickListener(viewId, listener);
        }

        public BaseViewHolder setProgress3(@IdRes int viewId, int progress) {
            return setProgress(viewId, progress);
        }

        public BaseViewHolder setImageUrl(@IdRes int viewId, String url) {
            return loadImage(viewId, url);
        }
    }

    /**
     * Maps an item to its view type; in this adapter the returned int is inflated as a layout id.
     */
    public static interface ViewTypeResolver<T> {
        int resolveViewType(T item);
    }

    /**
     * Receives the row's adapter position, not the item, so the item has to be looked up in items.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

}
