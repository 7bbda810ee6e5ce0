/*
 * Base for AdapterView list adapters in which a subclass only fills in rows. getView asks
 * ViewHolder.obtain for a holder, which either inflates layoutId fresh or reuses the holder kept
 * in the recycled view's tag, then passes it with the item to bindView and returns the holder's
 * item view. ViewHolder caches child lookups by id in a SparseArray and offers chainable setters
 * that each return the holder, so bindView can write h.setText(...).setVisible(...). Image setters
 * load through ImageLoader with the static sharedOptions, which every constructor call replaces
 * with placeholder and error images of R.mipmap.waitting.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.request.RequestOptions;
import com.belraren.utils.cardutil.CardUtils;
import com.mobile.auth.R;

import app.share.ImageLoader;
import app.util.LogUtil;

import java.util.ArrayList;

/**
 * ListView 常用的 Adapter
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter{

    /**
     * Backing list read by getCount and getItem; the adapter keeps a reference to it, so later
     * changes to the list show up after notifyDataSetChanged.
     */
    public ArrayList<T> items;
    /**
     * Layout resource inflated for each new row by ViewHolder's constructor.
     */
    public int layoutId;
    /**
     * Static, so every adapter and every ViewHolder share one instance through getSharedOptions;
     * the most recently constructed adapter decides its value.
     */
    public static RequestOptions sharedOptions;

    public ListBaseAdapter(ArrayList<T> items,int layoutId){
        this.items=items;
        this.layoutId=layoutId;
        // Reassigned on each construction; the options show the waitting mipmap while a load is
        // pending and when it fails.
        sharedOptions = new RequestOptions()
                .placeholder(R.mipmap.waitting)
                .error(R.mipmap.waitting);
    }

    /**
     * A null list counts as empty, so the list shows no rows instead of throwing.
     */
    public int getCount() {
        return items!=null?items.size():0;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * The row index doubles as its id, so ids shift when items are inserted or removed.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Called from getView for every row shown, with a holder that may still carry values from a
     * previous item, so each bind should set every view it touches in all cases.
     */
    public abstract void bindView(ViewHolder h,T t);

    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one; the holder's position is updated before
        // bindView runs.
        ViewHolder h = ViewHolder.obtain(parent.getContext(),convertView,parent,layoutId,position);
        bindView(h, getItem(position));

        return h.getItemView();

    }
    /**
     * Per-row holder stored as the row view's tag, so a recycled row brings its cached child views
     * with it.
     */
    public static class ViewHolder{
        /**
         * Child views keyed by id, filled lazily by findView.
         */
        public SparseArray<View> views;
        public View itemView;
        public int position;
        public Context context;
        public ViewHolder(Context ctx,ViewGroup parent,int layoutId){
            this.views=new SparseArray<>();
            this.context=ctx;
            View v=LayoutInflater.from(context).inflate(layoutId,parent,false);
            // The tag is how obtain finds this holder again when the row is recycled.
            v.setTag(this);
            this.itemView = v;
        }
        public static ViewHolder obtain(Context context, View convertView,ViewGroup parent,int layoutId,int position){
            ViewHolder h;
            if(convertView==null){
                h=new ViewHolder(context,parent,layoutId);
            }else{
                // Requires convertView to have been created by this class, since its tag is cast
                // to ViewHolder.
                h= (ViewHolder)convertView.getTag();
                h.itemView=convertView;
            }
            h.position=position;
            return h;
        }
        public int getPosition(){
            return position;
        }
        public View getItemView(){
            return itemView;
        }
        @SuppressWarnings("unchecked")
        public <T extends View> T findView(int id){
            // Looks in the cache first; on a miss it searches itemView and stores the result. For
            // example, the first setText(R.id.x, ...) searches the view tree and later calls for
            // R.id.x read the SparseArray. A null result is stored too but still reads as a miss
            // the next time.
            View v = views.get(id);
            if(v==null){
                v = itemView.findViewById(id);
                views.put(id,v);
            }
            // The cast is unchecked: the caller's expected type decides it, and a wrong type fails
            // where the result is used.
            return (T)v;
        }
        public ViewHolder setText2(int id,CharSequence text){
            // Null or empty text is set as an empty string, clearing whatever a recycled row
            // showed.
            if(TextUtils.isEmpty(text)){
                text = "";
            }
            View v = findView(id);
            // Views that are not TextViews are skipped silently; most setters below follow the
            // same pattern.
            if(v instanceof TextView){
                ((TextView)v).setText(text);

            }
            return this;
        }

        /**
         * Installs a touch listener that lets ClickableSpans in the text react to taps: DOWN and
         * UP over a span are consumed, and only UP triggers the span's onClick.
         */
        public ViewHolder setTextTouchListener(int id){
            View v = findView(id);
            if (v instanceof TextView){

                ((TextView)v).setOnTouchListener(new View.OnTouchListener(){
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        boolean ret = false;
                        int action = event.getAction();
                        TextView widget = (TextView)v;
                        CharSequence text = widget.getText();
                        // Spans are looked up on a Spannable made from the current text each time
                        // the listener runs.
                        Spannable stext = Spannable.Factory.getInstance()
                                .newSpannable(text);
                        if ( (action == MotionEvent.ACTION_UP ||
                                action == MotionEvent.ACTION_DOWN ) ){

                              LogUtil.logInfo("G");

                            // Turns the touch point into layout coordinates. For example, a touch
                            // at x=50 with 10 px total left padding and scrollX 0 gives x=40; the
                            // layout then maps y to a line and x to a character offset on that
                            // line.
                            int x = (int) event.getX();
                            int y = (int) event.getY();
                            x -= widget.getTotalPaddingLeft();
                            y -= widget.getTotalPaddingTop();
                            x += widget.getScrollX();
                            y += widget.getScrollY();
                            Layout layout = widget.getLayout();
                            int line = layout.getLineForVertical(y);
                            int off = layout.getOffsetForHorizontal(line, x);

                            // Only spans that cover that exact offset match; the first one found
                            // gets the click.
                            ClickableSpan[] link = stext.getSpans(off, off,
                                    ClickableSpan.class);
                            if (link.length != 0 ){
                                LogUtil.logInfo("A");
                                if(action==MotionEvent.ACTION_UP){
                            link[0].onClick(widget);
                            LogUtil.logInfo("H");
                        }
                                // Returning true keeps the gesture on this listener so the span
                                // also sees the UP event; touches off a span return false and
                                // leave the event to the view's normal handling.
                                ret = true;}
                            else{
                                LogUtil.logInfo("B");
                            }

                        }
                        return ret;

                    }});

            }
            return this;
        }


        /**
         * Sets the text and colors it R.color.base_bule when it equals hight, otherwise opaque
         * 0xFF333333, so a recycled row always gets one of the two colors.
         */
        public ViewHolder setTextHighlight(int id,CharSequence text,CharSequence hight){
            View v = findView(id);
            if(v instanceof TextView){
                TextView widget= (TextView)v;
                widget.setText(text);
                 if(text.equals(hight)){
                     widget.setTextColor(context.getResources().getColor(R.color.base_bule));
                }else{
                     widget.setTextColor(0xFF333333);
                }

            }
            return this;
        }

        public ViewHolder setImageUrl(int id,String url){
            View v = findView(id);
            // Loads only for an ImageView with a non-empty url other than the string "1"; every
            // other case shows the waitting placeholder.
            if (v instanceof ImageView&&!TextUtils.isEmpty(url)&&!url.equals("1")) {
                ImageLoader.loadIntoWithOptions(url, (ImageView) v, getSharedOptions());
            } else {
                ((ImageView) v).setImageResource(R.mipmap.waitting);
            }
            return this;
        }

        /**
         * Same logic and options as setImageUrl.
         */
        public ViewHolder setImageUrlWithPlaceholder(int id,String url){
            View v = findView(id);
            if (v instanceof ImageView&&!TextUtils.isEmpty(url)&&!url.equals("1")) {
                ImageLoader.loadIntoWithOptions(url, (ImageView) v, getSharedOptions());
            } else {
                ((ImageView) v).setImageResource(R.mipmap.waitting);
            }
            return this;
        }

        /**
         * Views that are not ImageViews get the resource as their background instead.
         */
        public ViewHolder setImageRes(int id,int res){
            View v = findView(id);
            if(v instanceof ImageView){
                ((ImageView)v).setImageResource(res);
            }else{
                v.setBackgroundResource(res);
            }
            return this;
        }
        public ViewHolder setVisible(int id,int visible){
            findView(id).setVisibility(visible);
            return this;
        }
        public ViewHolder setEnabled2(int id,boolean enabled){
            findView(id).setEnabled(enabled);
            return this;
        }
        public ViewHolder setTextColor2(int id,int color){
            View v = findView(id);
            if(v instanceof TextView){
                ((TextView)v).setTextColor(color);
            }
            return this;
        }

        /**
         * Switches between the default bold and default normal typeface, so any custom font family
         * is replaced either way.
         */
        public ViewHolder setBold(int id,boolean bold){
            View v = findView(id);
            if(v instanceof TextView){
                if(bold){
                    ((TextView)v).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }else{
                    ((TextView)v).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }

            }
            return this;
        }

        /**
         * The size is in sp, so it scales with the user's font size setting.
         */
        public ViewHolder setTextSizeSp(int id,int sp){
            View v = findView(id);
            if(v instanceof TextView){
                ((TextView)v).setTextSize(TypedValue.COMPLEX_UNIT_SP,sp);
            }
            return this;
        }
        /**
         * Padding applies only to TextViews; other views keep theirs.
         */
        public ViewHolder setPadding2(int id,int left,int top,int right,int bottom){
            View v = findView(id);
            if(v instanceof TextView){
                ((TextView)v).setPadding(left,top,right,bottom);
            }
            return this;
        }
        /**
         * setCompoundDrawables uses the drawable's existing bounds, so d needs setBounds before
         * this call or it may not show.
         */
        public ViewHolder setCompoundDrawable(int id,Drawable d){
            View v = findView(id);
            if(v instanceof TextView){
                ((TextView)v).setCompoundDrawables(d,null,null,null);
            }
            return this;
        }
        public ViewHolder setOnClick(int id,View.OnClickListener l){
            View v = findView(id);
            v.setOnClickListener(l);
            return this;
        }
        public ViewHolder setBackgroundRes(int id,int resId){
            View v = findView(id);
            v.setBackgroundResource(resId);

            return this;
        }

        public ViewHolder setBackground2(int id,Drawable d){
            View v = findView(id);
            v.setBackground(d);
            return this;
        }

        public ViewHolder setBackgroundColor2(int id,int color){
            View v = findView(id);
            v.setBackgroundColor(color);
            return this;
        }

        public ViewHolder setProgress2(int id,int progress){
            View v = findView(id);
            if(v instanceof ProgressBar){
                ((ProgressBar)v).setProgress(progress);
            }
            return this;
        }
        /**
         * Only ListView and GridView receive the adapter; other view types are left unchanged.
         */
        public ViewHolder setAdapter2(int id, ListBaseAdapter adapter){
            View v = findView(id);
            if(v instanceof ListView){
                ((ListView)v).setAdapter(adapter);
            }else if(v instanceof GridView){
                ((GridView)v).setAdapter(adapter);
            }
            return this;
        }
        /**
         * Any view that is not a GridView is cast to ListView.
         */
        public ViewHolder setOnItemClick(int id,AdapterView.OnItemClickListener clickListener){
             View v = findView(id);
             if(v instanceof GridView) {((GridView)v).setOnItemClickListener(clickListener);}
             else {((ListView)v).setOnItemClickListener(clickListener);}
            return this;
        }
        /**
         * The view must be a CardView; start and end are passed to CardUtils unchanged.
         */
        public ViewHolder setCardShadow(int id,int start,int end){
            CardUtils.setCardShadowColor((CardView)findView(id), start, end);
            return this;
        }

        public int getItemPosition(){
            return position;
        }
        /**
         * Alias of findView; the methods below likewise forward to the numbered or differently
         * named setters above.
         */
        public <T extends View> T getView(int id){
            return findView(id);
        }
        public ViewHolder setText(int id,CharSequence text){
            return setText2(id,text);
        }
        public ViewHolder setTextColor(int id,int color){
            return setTextColor2(id,color);
        }
        public ViewHolder setTextSize(int id,int sp){
            return setTextSizeSp(id,sp);
        }
        public ViewHolder setVisibility(int id,int visible){
            return setVisible(id,visible);
        }
        public ViewHolder setImageResource(int id,int res){
            return setImageRes(id,res);
        }
        public ViewHolder setImage(int id,String url){
            return setImageUrl(id,url);
        }
        public ViewHolder loadImage(int id,String url){
            return setImageUrl(id,url);
        }
        public ViewHolder setBackgroundResource(int id,int resId){
            return setBackgroundRes(id,resId);
        }
        public ViewHolder setBackground(int id,Drawable d){
            return setBackground2(id,d);
        }
        public ViewHolder setOnClickListener(int id,View.OnClickListener l){
            return setOnClick(id,l);
        }
        public ViewHolder setAdapter(int id, ListBaseAdapter adapter){
            return setAdapter2(id,adapter);
        }
        /**
         * Puts d on the right, again using the bounds it already has; the view must be a TextView.
         */
        public ViewHolder setRightDrawable(int id,Drawable d){
            TextView v = findView(id);
            v.setCompoundDrawables(null,null,d,null);
            return this;
        }
        /**
         * The view must be an ImageView.
         */
        public Drawable getDrawable(int id){
            return ((ImageView)findView(id)).getDrawable();
        }
        /**
         * The view's visible rectangle in screen coordinates, as getGlobalVisibleRect gives it.
         */
        public Rect getViewRect(int id){
            Rect rect = new Rect();
            findView(id).getGlobalVisibleRect(rect);
            return rect;
        }
    }

    /**
     * Returns whatever the most recent ListBaseAdapter constructor set, or null before any adapter
     * has been built.
     */
    public static RequestOptions getSharedOptions() {
        return sharedOptions;
    }
}
