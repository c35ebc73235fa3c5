package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.CommentItem;

import java.util.List;

/**
 * Holds the comment being posted and the comments loaded for the shown rank.
 */
public class CommentsViewModel extends ViewModel {
    /**
     * Both hold null until something posts a value.
     */
    public MutableLiveData<CommentItem> newComment = new MutableLiveData<>();
    public MutableLiveData<List<CommentItem>> comments = new MutableLiveData<>();
}
