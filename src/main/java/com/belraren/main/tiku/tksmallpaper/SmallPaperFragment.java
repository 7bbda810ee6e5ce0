/*
 * Shows one page of a small paper: a title, the name of one point, a page counter in the form
 * "current" and "/total", and the point's content as rich text. initData reads the title and a
 * serialized point bean from the fragment arguments, fills the views, and hands the content to a
 * RichTextHelper, which delivers the styled text through a callback. Quick mode switches the
 * content view between the helper's plain and rich text. The page, total and quick-mode setters
 * can be called before the views exist: they store the value and update the views only once the
 * root view is present, and initData then shows the stored values.
 */
package com.belraren.main.tiku.tksmallpaper;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.base.BaseFragment2;
import com.belraren.bean.tikubean.SmallPaperContentGson;

import java.io.Serializable;

import app.util.LogUtil;
import app.ui.text.RichTextHelper;

public final class SmallPaperFragment extends BaseFragment2
{
    public TextView titleView, nameView, pageView, contentView, pageCountView;

    /**
     * currentPage is shown as it is, and totalPages is shown after a slash, so 3 and 10 display
     * "3" and "/10".
     */
    public int currentPage;
    public int totalPages;
    public RichTextHelper helper;
    public SmallPaperContentGson.DataBean.PointsBean point;
    public boolean showFirst = true;
    public boolean quickMode;
    /**
     * beanKey is the argument key for the serialized point; totalKey is exposed through
     * SmallPaperKeys but is not read in this class.
     */
    public final static String totalKey = "total", beanKey = "bean";

    public SmallPaperFragment()
    {
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fg_small_paper_content;
    }

    @Override
    public void initData()
    {
        titleView = getRootView().findViewById(R.id.title_view);
        nameView = getRootView().findViewById(R.id.name_view);
        pageView = getRootView().findViewById(R.id.page_view);
        contentView = getRootView().findViewById(R.id.content_view);
        pageCountView = getRootView().findViewById(R.id.page_count_view);


        Bundle bundle = getArguments();
        // With no arguments, or with an empty title, the title view keeps its layout text.
        String title = bundle == null ? null : bundle.getString(SmallPaperActivity.extraKeys.getTitleKey());
        Serializable p = bundle == null ? null : bundle.getSerializable(beanKey);
        // A missing bean leaves point null, which skips the name and content below; a bean of any
        // other type makes this cast throw.
        point = (SmallPaperContentGson.DataBean.PointsBean) p;

        if (!TextUtils.isEmpty(title) && titleView != null)
        {
            titleView.setText(title);
        }

        if (nameView != null && point != null)
        {
            nameView.setText(point.getName());
        }

        if (pageView != null)
        {
            pageView.setText(String.valueOf(currentPage));
        }

        if (contentView != null)
        {
            // LinkMovementMethod lets clickable spans in the rich content respond to taps.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());

        }

        // In normal mode each ready span replaces the content. In quick mode the plain text is
        // shown only while the view is still empty, so a finished render does not overwrite the
        // quick-mode text.
        helper = new RichTextHelper(getHostActivity(), contentView, new RichTextHelper.TextCallback()
        {
            @Override
            public void onTextReady(SpannableStringBuilder span)
            {
                if (!quickMode)
                {
                    if (contentView != null)
                    {
                        contentView.setText(span);
                    }
                }
                else if (TextUtils.isEmpty(contentView == null ? null : contentView.getText()))
                {
                    LogUtil.logInfo("速记模式");
                    if (contentView != null)
                    {
                        contentView.setText(helper.getPlainText());
                    }
                }
            }
        });


        if (point != null)
        {//{防空转换}
            // Starts rendering the point's content; the result arrives later through onTextReady
            // above.
            helper.setTextWithKeywordList(point.getContent(), point.getClockHeadPortrait());
        }

        if (pageCountView != null)
        {
            pageCountView.setText("/" + totalPages);
        }
    }

    /**
     * The content is swapped only after the root view exists; before that, only the flag is
     * stored, and the callback in initData applies it.
     */
    public void setQuickMode(boolean quick)
    {
        quickMode = quick;
        if (getRootView() != null)
        {
            if (quickMode)
            {
                if (contentView != null)
                {

                    contentView.setText(helper.getPlainText());

                }


            }

            else if (contentView != null)
            {
                contentView.setText(helper.getRichText());


            }

        }
    }


    /**
     * The total is also redrawn here, so a total set earlier appears together with the new page.
     */
    public void setCurrentPage(int currentPage_)
    {
        currentPage = currentPage_;
        if (getRootView() != null)
        {
            if (pageView != null)
            {
                pageView.setText(String.valueOf(currentPage));
            }

            if (pageCountView != null)
            {
                pageCountView.setText("/" + totalPages);
            }
        }
    }

    public void setTotalPages(int total_)
    {
        totalPages = total_;
        if (getRootView() != null)
        {
            if (pageCountView != null)
            {
                pageCountView.setText("/" + totalPages);
            }
        }
    }

    /**
     * Exposes the static argument keys through an instance, shared as the keys field below.
     */
    public static final class SmallPaperKeys
    {
        public SmallPaperKeys()
        {
        }

        public String getBeanKey()
        {
            return beanKey;
        }

        public String getTotalKey()
        {
            return totalKey;
        }
    }
    public static final SmallPaperKeys keys = new SmallPaperKeys();

}
