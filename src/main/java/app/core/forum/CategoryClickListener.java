package app.core.forum;

import com.belraren.main.main.forum.ForumActivity;

import app.core.adapter.RecyclerCategoryAdapter;

/**
 * A tap on a question type in the bar shows that type's questions from the first page.
 */
public class CategoryClickListener implements RecyclerCategoryAdapter.OnItemClickListener {
    public final ForumActivity activity;

    public CategoryClickListener(ForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.page = 1;
        activity.answers.clear();
        activity.answerAdapter.notifyDataSetChanged();
        activity.loadAnswers(activity.rlvCategories.get(position).getId());
    }
}
