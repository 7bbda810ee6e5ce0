/*
 * Binds the views of a RelativeLayout-rooted layout that holds three text views, three relative
 * layouts, an included top panel, two MyListView lists and a text view found under R.id.start.
 * Four extra fields give second names to views already held by the role-named fields. They are set
 * in the constructor from the same arguments, so both names point at one object. inflate creates
 * the layout and passes its root to bind, which checks each id in order and throws a
 * NullPointerException for the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.MyListView;
import com.mobile.auth.R;

public final class ListPanelBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final RelativeLayout layoutOne;
    @NonNull
    public final RelativeLayout layoutTwo;
    @NonNull
    public final RelativeLayout layoutThree;
    @NonNull
    public final TopPanelBinding includedPanel;
    @NonNull
    public final MyListView listOne;
    @NonNull
    public final MyListView listTwo;
    @NonNull
    public final TextView textFour;
    /**
   * The names CacheDetailXActivity reads the same views under.
   */
  public final TopPanelBinding toolbar;
  /**
   * Like listTitleTwo and listTitleThree, this is a second reference to a view held above, not a
   * separate lookup; all three are non-null when built through bind, since their sources are
   * null-checked there.
   */
  public final TextView start;
  public final TextView listTitleTwo;
  public final TextView listTitleThree;

  public ListPanelBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull RelativeLayout layoutOne, @NonNull RelativeLayout layoutTwo, @NonNull RelativeLayout layoutThree, @NonNull TopPanelBinding includedPanel, @NonNull MyListView listOne, @NonNull MyListView listTwo, @NonNull TextView textFour) {
        this.rootLayout = rootLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.includedPanel = includedPanel;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.textFour = textFour;
    // toolbar is includedPanel, start is textFour, listTitleTwo is textTwo and listTitleThree is
    // textThree; changing one assignment without its partner would make the two names refer to
    // different views.
    this.toolbar = includedPanel;
    this.start = textFour;
    this.listTitleTwo = textTwo;
    this.listTitleThree = textThree;
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListPanelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = 2131362389;
            TextView textOne = rootView.findViewById(id);
            if (textOne == null) {
                break missingId;
            }

            id = 2131362423;
            TextView textTwo = rootView.findViewById(id);
            if (textTwo == null) {
                break missingId;
            }

            id = 2131362686;
            TextView textThree = rootView.findViewById(id);
            if (textThree == null) {
                break missingId;
            }

            id = 2131363264;
            RelativeLayout layoutOne = rootView.findViewById(id);
            if (layoutOne == null) {
                break missingId;
            }

            id = 2131363619;
            RelativeLayout layoutTwo = rootView.findViewById(id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = 2131363633;
            RelativeLayout layoutThree = rootView.findViewById(id);
            if (layoutThree == null) {
                break missingId;
            }

            id = 2131363696;
            View includedPanel = rootView.findViewById(id);
            if (includedPanel == null) {
                break missingId;
            }
            // Bound right after the lookup; a throw from the nested bind ends this one before the
            // lists are looked up.
            TopPanelBinding binding_includedPanel = TopPanelBinding.bind(includedPanel);

            id = 2131363789;
            MyListView listOne = rootView.findViewById(id);
            if (listOne == null) {
                break missingId;
            }

            id = 2131363790;
            MyListView listTwo = rootView.findViewById(id);
            if (listTwo == null) {
                break missingId;
            }

            // Unlike the other lookups, this id comes from the imported R class instead of a
            // literal value.
            id = R.id.start;
            TextView textFour = rootView.findViewById(id);
            if (textFour == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new ListPanelBinding((RelativeLayout) rootView, textOne, textTwo, textThree,
                    layoutOne, layoutTwo, layoutThree, binding_includedPanel, listOne, listTwo,
                    textFour);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent but not attached, so the layout params fit that parent; asking
        // to attach with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(2131558447, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
