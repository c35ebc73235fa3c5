/*
 * Shows the comments for one ranking entry, stored in Firebase Realtime Database under
 * comments_usa and then the entry's comment key. It lets a signed-in user post a comment or swipe
 * to delete their own. The entry comes in as a Parcelable argument from newInstance. Posting runs
 * through the view model: the share button sets newComment, its observer pushes the comment to the
 * database, each successful write reloads the list, and the loaded list is set on the comments
 * LiveData, whose observer fills the adapter. The cancel button forwards to the NegativeListener
 * given to setOnAddingListener.
 */
package app.ranks;

import viewmodel.CommentsViewModel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.NegativeListener;
import app.model.CommentItem;
import app.model.RankEntry;
import app.ranks.list.CommentAdapter;
import app.billing.SwipeButtonHelper;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.valvivan.ranksusa.R;
import ru.valvivan.ranksusa.Storage.CircleImageView;

public class CommentsFragment extends Fragment {

    public CommentAdapter commentAdapter;
    public View view_loader;
    public Activity mActivity;
    public Context mContext;
    public RankEntry rankItem;
    public FirebaseAuth firebaseAuth;
    public RecyclerView commentRecyclerView;
    public View comentActionLinearLayout;
    public NegativeListener commentDialogCallback;
    public CommentsViewModel commentsViewModel;


    /**
     * onCreateView reads the entry back from the items argument, so the fragment has to be created
     * through this factory.
     */
    public static CommentsFragment newInstance(RankEntry items) {
        CommentsFragment fragment = new CommentsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("items", items);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rankItem = getArguments().getParcelable("items");
        mActivity = getActivity();
        mContext = mActivity.getApplicationContext();
        // The view model is scoped to this fragment, so its LiveData lives through configuration
        // changes but is not shared with the activity.
        commentsViewModel = new ViewModelProvider(this).get(CommentsViewModel.class);
        View view = inflater.inflate(R.layout.fragment_comments, container, false);
        EditText editTextComments = view.findViewById(R.id.editTextComments);
        ImageView ranksImageView = view.findViewById(R.id.ranksImage);
        CircleImageView userImageView = view.findViewById(R.id.authUserImage);
        TextView ranksTitleTextView = view.findViewById(R.id.ranksName);
        TextView authUserName = view.findViewById(R.id.authUserName);
        comentActionLinearLayout = view.findViewById(R.id.comentAction);
        // Hidden until a comment load decides whether the current user may still post.
        comentActionLinearLayout.setVisibility(View.GONE);
        view_loader = view.findViewById(R.id.vw_loader);
        // Kept hidden until showProgress is called.
        view_loader.setVisibility(View.GONE);

        // Values starting with http, in any letter case, load remotely through Glide. Any other
        // value is looked up as a drawable resource name in this app's package.
        if (rankItem.getRanksImage().toLowerCase().startsWith("http")) {
            Glide.with(mActivity).load(rankItem.getRanksImage())
                    .into(ranksImageView);
        } else {
            ranksImageView.setImageResource(mActivity.getResources().getIdentifier(rankItem.getRanksImage(),
                    "drawable", mActivity.getPackageName()));
        }
        ranksTitleTextView.setText(rankItem.getRanksTitle());
        firebaseAuth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        // The header shows the signed-in user's photo and name; without a photo URL the layout's
        // default image stays.
        if (currentUser != null) {
            Uri photoUrl = currentUser.getPhotoUrl();
            if (photoUrl != null) {
                Glide.with(mActivity)
                        .load(photoUrl).into(userImageView);
            }
            authUserName.setText(currentUser.getDisplayName());
        }

        View cancel = view.findViewById(R.id.btn_cancel);
        // Does nothing unless a listener was registered with setOnAddingListener.
        cancel.setOnClickListener(v -> {
            if (commentDialogCallback != null)
                commentDialogCallback.isNegativeClick();
        });

        View share = view.findViewById(R.id.btn_share);
        share.setOnClickListener(v -> {
            // Empty input posts nothing, and the field is cleared in every case, including a
            // rejected post.
            if (editTextComments.getText().length() > 0) {
                CommentItem commentModel = new CommentItem();
                // Anonymous or signed-out users cannot post. A user without a photo posts an
                // empty photo URL.
                if (currentUser != null && !currentUser.isAnonymous()) {
                    commentModel.setName(currentUser.getDisplayName());
                    commentModel.setUid(currentUser.getUid());
                    commentModel.setPhotoUrl(currentUser.getPhotoUrl() != null ? currentUser.getPhotoUrl().toString() : "");
                    commentModel.setPublic(true);
                    commentModel.setComent(editTextComments.getText().toString());
                    Map<String, Object> timestampNow = new HashMap<>();
                    // The server fills in the timestamp when the write is stored, so ordering by
                    // commentTimeStamp/timeStamp follows server time.
                    timestampNow.put("timeStamp", ServerValue.TIMESTAMP);
                    commentModel.setCommentTimeStamp(timestampNow);
                    // Setting this LiveData runs the observer registered below, which writes the
                    // comment to Firebase.
                    if (commentsViewModel.newComment != null) {
                        commentsViewModel.newComment.setValue(commentModel);
                    }
                } else {
                    Toast.makeText(mActivity, "Autorization failed!", Toast.LENGTH_LONG).show();
                }

            }
            editTextComments.setText("");
        });
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed even
        // if the fragment itself remains.
        commentsViewModel.newComment.observe(getViewLifecycleOwner(), this::submitCommentToFirebase);
        commentsViewModel.comments.observe(getViewLifecycleOwner(), commentItems -> {
            commentAdapter.itemsAddAll((List) commentItems);
            // The adapter is attached on the first delivery only; later deliveries reuse it.
            if (commentRecyclerView.getAdapter() == null) {
                commentRecyclerView.setAdapter(commentAdapter);
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        commentRecyclerView = view.findViewById(R.id.commentRecyclerView);
        commentRecyclerView.setHasFixedSize(true);
        commentRecyclerView.setLayoutManager(mLayoutManager);
        commentRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        // Created after the observers are registered but before any of them can run, since
        // LiveData delivers only once the view lifecycle is started, which happens after
        // onCreateView returns.
        commentAdapter = new CommentAdapter(mActivity);
        new SwipeButtonHelper(mActivity, commentRecyclerView) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {

                // Each swiped row gets one Delete button whose callback receives the adapter
                // position of that row.
                underlayButtons.add(new UnderlayButton(
                        "Delete",
                        getBitmapFromVectorDrawable(mActivity, R.drawable.ic_delete),
                        getResources().getColor(R.color.colorRed),
                        pos -> {
                            FirebaseUser user = firebaseAuth.getCurrentUser();
                            // The cast expects every adapter item at a swipe position to be a
                            // CommentItem.
                            CommentItem commentItem = (CommentItem) commentAdapter.getItem(pos);
                            if (commentItem == null) {
                                return;
                            }
                            // Only the comment's author may delete it; a signed-out user may not.
                            if (user != null && commentItem.getUid().equals(user.getUid())) {
                                // Deletion goes through a confirmation dialog first; nothing is
                                // removed unless that dialog's listener fires.
                                deleteCommentsFromFirebase(commentItem);
                            } else {
                                Toast.makeText(mActivity, "Failed!", Toast.LENGTH_LONG).show();
                            }
                        }
                ));


            }
        };

        // The first load; later loads follow only successful writes.
        loadCommentsFromFirebase();

        return view;
    }

    private void deleteCommentsFromFirebase(CommentItem commentModel) {
        // The dialog is shown at once and the confirm listener is added to it right after. The
        // removal of the comment's node under the entry runs only when that listener is called.
        QuestionDialogFragment questionDialogFragment = questionForRemoveComments();
        questionDialogFragment.setOnAddingListener(() -> {
            showProgress(true);
            DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference("comments_usa");
            mDatabase.child(rankItem.getComentKey()).child(commentModel.getKey())
                    .removeValue()
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Toast.makeText(mActivity, "Successful!", Toast.LENGTH_LONG).show();
                            loadCommentsFromFirebase();
                        }
                        // This is added to a task that has already finished, so for a failed task
                        // it runs straight away with the error message.
                        task.addOnFailureListener(e -> Toast.makeText(mActivity, e.getLocalizedMessage(), Toast.LENGTH_LONG).show());
                        // Progress is hidden whether or not the removal succeeded; on success the
                        // reload shows it again.
                        showProgress(false);
                    });
        });
    }

    /**
     * Renders a drawable, vector ones included, onto an ARGB_8888 bitmap at its intrinsic size for
     * the swipe button icon. For example, a 24dp icon on a density-2 screen gives a 48x48 bitmap,
     * with bounds set to the full canvas.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (Build.VERSION.SDK_INT < 21) {
            // Below API 21 the drawable is wrapped and mutated so that drawing it does not change
            // other users of the same resource.
            drawable = DrawableCompat.wrap(drawable).mutate();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;


    }

    public void setOnAddingListener(NegativeListener commentDialogCallback) {
        this.commentDialogCallback = commentDialogCallback;
    }


    private void hideSoftKeyBoardOnTabClicked(View v) {
        if (v != null && mActivity != null) {
            InputMethodManager imm =
                    (InputMethodManager)mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Reads once instead of listening, so new comments appear only through the reloads that follow
     * each successful write.
     */
    private void loadCommentsFromFirebase() {
        showProgress(true);
        // A fresh list for each load; the view model gets the whole list, not only what changed.
        List<CommentItem> commentModelList = new ArrayList<>();
        DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference("comments_usa");
        // Sorted by commentTimeStamp/timeStamp and capped to the last 50, so only the most recent 50
        // comments are shown, oldest first.
        mDatabase.child(rankItem.getComentKey())
                .orderByChild("commentTimeStamp/timeStamp")
                .limitToLast(50)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        for (DataSnapshot data : dataSnapshot.getChildren()) {
                            CommentItem commentModel = data.getValue(CommentItem.class);
                            // The database key is kept on the model because delete and update
                            // address the comment by it.
                            commentModel.setKey(data.getKey());
                            commentModelList.add(commentModel);
                        }
                        // setValue sends the list at once to active observers on this main-thread
                        // callback, so the adapter holds it before the next lines run.
                        commentsViewModel.comments.setValue(commentModelList);
                        showProgress(false);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) commentRecyclerView.getLayoutManager();
                        // Scrolls to the last item so the newest comment is in view; this needs the
                        // adapter already attached by the comments observer.
                        layoutManager.scrollToPosition(commentRecyclerView.getAdapter().getItemCount() - 1);
                        final FirebaseUser user = firebaseAuth.getCurrentUser();
                        // Example: with comments from users A and B and B signed in, the loop
                        // stops at B's comment and the input is hidden. With no one signed in it
                        // stays visible, and a post attempt then shows the failure toast.
                        boolean isVisible = true;
                        for (CommentItem commentItem : commentModelList) {
                            // Assumes that every comment has a uid; a signed-out user has none.
                            if (user != null && commentItem.getUid().equals(user.getUid())) {
                                isVisible = false;
                                break;
                            }
                        }

                        // The comment action is shown only while the current user has no comment in the list.
                        comentActionLinearLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        // A cancelled read leaves the current list and the input's visibility as
                        // they were.
                        Toast.makeText(mActivity, error.getMessage(), Toast.LENGTH_LONG).show();
                        showProgress(false);
                    }
                });

    }

    /**
     * Shown through the child fragment manager under a fixed tag, so the dialog belongs to this
     * fragment. Callers add their confirm listener to the returned instance.
     */
    private QuestionDialogFragment questionForRemoveComments() {
        QuestionDialogFragment questionDialogFragment = QuestionDialogFragment.newInstance(getString(R.string.remove_comment));
        FragmentManager fragmentManager = getChildFragmentManager();
        questionDialogFragment.show(fragmentManager, "missiles");
        return questionDialogFragment;
    }


    /**
     * Asks through the same removal dialog and, once confirmed, overwrites the comment at its key
     * with commentModel, reloading the list on success.
     */
    private void updateCommentsFromFirebase(CommentItem commentModel) {
        QuestionDialogFragment questionDialogFragment = questionForRemoveComments();
        questionDialogFragment.setOnAddingListener(() -> {
            showProgress(true);
            DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference("comments_usa");
            mDatabase.child(rankItem.getComentKey()).child(commentModel.getKey())
                    .setValue(commentModel)
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Toast.makeText(mActivity, "Successful!", Toast.LENGTH_LONG).show();
                            loadCommentsFromFirebase();
                        }
                        task.addOnFailureListener(e -> Toast.makeText(mActivity, e.getLocalizedMessage(), Toast.LENGTH_LONG).show());
                        showProgress(false);
                    });
        });
    }

    private void submitCommentToFirebase(CommentItem commentItem) {
        showProgress(true);
        DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference("comments_usa");
        // push() creates a new child with a unique, time-ordered key under the entry, and the
        // server fills in the comment's timestamp placeholder when it stores the write.
        mDatabase.child(rankItem.getComentKey()).push().setValue(commentItem).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Toast.makeText(mActivity, "Successful!", Toast.LENGTH_LONG).show();
                loadCommentsFromFirebase();
            }
            task.addOnFailureListener(e -> Toast.makeText(mActivity, e.getLocalizedMessage(), Toast.LENGTH_LONG).show());
            // Hidden as soon as the write completes; on success the reload started above shows it
            // again until its read returns.
            showProgress(false);
        });
    }

    private void showProgress(boolean show) {
        // The overlay is only shown or hidden here; its contents are reset on each call below.
        view_loader.setVisibility(show ? View.VISIBLE : View.GONE);
        LinearLayout noDataView = view_loader.findViewById(R.id.noDataView);
        LinearLayout loadingView = view_loader.findViewById(R.id.loadingView);
        // The no-data view is hidden and the loading view shown on every call, so this method
        // never leaves the overlay in its no-data state.
        noDataView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }
}
