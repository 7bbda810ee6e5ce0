/*
 * Binds a LinearLayout root whose children include a MyListView together with header, footer,
 * empty-state and text views. bind looks up seven children in a fixed order and builds the object
 * only if every one is present; otherwise it throws, naming the first absent ID. The binding holds
 * nothing beyond its final fields, so it stays tied to the root it was built from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.MyListView;

/**
 * ListView 布局的 ViewBinding 类，通过这个类的对象获取 MyListView 的视图组件
 */
public final class ListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final MyListView listView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Parameters follow the lookup order in bind; several share a type, so a swapped argument
     * still compiles and binds the wrong view.
     */
    public ListBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView countView,
        @NonNull TextView subtitleView,
        @NonNull LinearLayout emptyLayout,
        @NonNull LinearLayout footerLayout,
        @NonNull MyListView listView,
        @NonNull LinearLayout headerLayout,
        @NonNull TextView titleView
    ) {
        this.rootView = rootView;
        this.countView = countView;
        this.emptyLayout = emptyLayout;
        this.listView = listView;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @NonNull
    public static ListBinding bind(@NonNull View view) {
        // Tracks the ID of the current lookup so the failure message can name the view that was
        // absent.
        int id;
        id = 2131362083;
        TextView countView = view.findViewById(id);
        if (countView != null) {
            id = 2131362097;
            TextView subtitleView = view.findViewById(id);
            if (subtitleView != null) {
                id = 2131362464;
                LinearLayout emptyLayout = view.findViewById(id);
                if (emptyLayout != null) {
                    id = 2131362991;
                    LinearLayout footerLayout = view.findViewById(id);
                    if (footerLayout != null) {
                        id = 2131363190;
                        // The result is cast to MyListView, so any other view type at this ID
                        // throws ClassCastException instead of returning null.
                        MyListView listView = view.findViewById(id);
                        if (listView != null) {
                            id = 2131363494;
                            LinearLayout headerLayout = view.findViewById(id);
                            if (headerLayout != null) {
                                id = 2131364320;
                                TextView titleView = view.findViewById(id);
                                if (titleView != null) {
                                    // The root is cast to LinearLayout only after all seven
                                    // children were found.
                                    return new ListBinding((LinearLayout) view, countView, subtitleView, emptyLayout,
                                        footerLayout, listView, headerLayout, titleView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a missing headerLayout leaves id at 2131363494, and the message reports
        // that ID's resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
