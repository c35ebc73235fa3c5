/*
 * Connects a DataView to a LocalDataSource and to Firestore. Each local query passes the shared
 * callbackitem to the model, and the callback hides the progress indicator and hands the rows to
 * the view. An exception thrown while a call is made is turned into a text message, stored in
 * errorMessage and shown on the view. getItemsFromServer replaces the local RANKS and MAIN rows
 * with two Firestore collections; once both fetches end, it fires the argument-less callback so
 * the view reloads. After onDestroy clears the view, callbacks that arrive later return without
 * touching it.
 */
package app.ranks.data;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.contract.DataPresenter;
import app.contract.DataView;
import app.contract.LocalDataSource;
import app.contract.SuccessCallback;
import app.billing.AppPreferences;
import app.model.Category;
import app.model.RankEntry;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import ru.valvivan.ranksusa.R;

public class RanksPresenter implements DataPresenter {
    public Context context;
    public DataView view;
    public LocalDataSource model;
    public AppPreferences settings;
    public FirebaseFirestore mFirestore;
    public String errorMessage = "";
    public RanksPresenter(Context context, LocalDataSource model, DataView view){
        this.model = model;
        this.view = view;
        this.context = context;
        settings = new AppPreferences(context);
    }

    /**
     * Builds a SqliteRanksModel on the same context through its one-argument constructor.
     */
    public RanksPresenter(Context context, DataView view){
        this.view = view;
        this.context = context;
        model = new SqliteRanksModel(context);
        settings = new AppPreferences(context);
    }

    /**
     * Leaves every field null, so context, view, model and settings must be assigned before any
     * other method is called.
     */
    public RanksPresenter(){
    }

    @Override
    public void getMainItemsFromDB(int key, String lang) {
        try {
            model.getMainItemsFromDB(callbackitem, key, lang);
        } catch (Exception ex) {
            errorMessage = "getMainItemsFromDB: " + ex.getMessage();
            view.showMessage(errorMessage);
        }
    }

    @Override
    public void getItemsFromDB(int type, String lang) {
        try {
            // Only this query turns the progress indicator on; the two-argument callback turns it
            // off when the rows arrive.
            view.showProgress(true);
            model.getItemsFromDB(callbackitem, type, lang);
        } catch (Exception ex) {
            errorMessage = "getItemsFromDB: " + ex.getMessage();
            view.showMessage(errorMessage);
        }
    }



    @Override
    public void getPageItemsFromDB(String lang) {
        try {
            model.getPageItemsFromDB(callbackitem, lang);
        } catch (Exception ex) {
            errorMessage = "getPageItemsFromDB: " + ex.getMessage();
            view.showMessage(errorMessage);
        }
    }


    /**
     * Shared by every query and by the server refresh. It reads view and context when it runs, not
     * when it is created, so it sees the view cleared by onDestroy.
     */
    public SuccessCallback callbackitem = new SuccessCallback() {
        @Override
        public void onSuccessfully() {
            if(view == null) return;
            // Runs after a server refresh: tells the user the data was updated and asks the view
            // to reload through the argument-less setData.
            view.showMessage(context.getString(R.string.update_title));
            view.showProgress(false);
            view.setData();
        }

        @Override
        public void onSuccessfully(ArrayList<Object> items, Object data) {
            if(view == null) return;
            try {
                view.showProgress(false);
                view.setData(items, data);
            }catch (Exception ex){
                errorMessage = "setData: " + ex.getMessage();
                view.showMessage(errorMessage);
            }
        }

    };

    @Override
    public void getSearchItemsFromDB(String title, int type, String language) {
        try{
            model.getSearchItemsFromDB(callbackitem, title, type, language);
        }catch(Exception ex){
            errorMessage = "getSearchItemsFromDB: " + ex.getMessage();
            view.showMessage(errorMessage);
        }
    }

    @Override
    public void getItemsFromServer(String lang) {
        view.showProgress(true);
        // The Firestore instance is fetched once and reused on later refreshes.
        if(mFirestore == null) {
            mFirestore = FirebaseFirestore.getInstance();
        }
        // This fetch and the MAIN fetch run on their own and finish in either order. The refresh
        // callback runs once both have finished, so the view reloads with every rank row in place.
        final AtomicInteger pendingFetches = new AtomicInteger(2);
        mFirestore.collection("RanksUSA").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {

            @Override
            public void onComplete(Task<QuerySnapshot> task) {
                if(task.isSuccessful()) {
                    QuerySnapshot result = task.getResult();
                    if (result != null) {
                        // Old rows are cleared only after the fetch succeeds, so a failed fetch
                        // leaves the existing local data in place.
                        model.deleteAllRanksItem();
                    }
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        RankEntry item = document.toObject(RankEntry.class);
                        try {
                            // Entries whose content is exactly "deleted" are left out. If the
                            // content is null, equals throws and the catch inserts the entry
                            // anyway.
                            if(!item.getRanksContent().equals("deleted")) {
                                model.insertItem(item);
                            }
                        }catch(Exception ex){
                            ex.printStackTrace();
                            model.insertItem(item);
                        }

                    }
                }else if(view != null){
                    view.showMessage("Error getting documents:"+ task.getException());
                }
                // The counter is also decremented on failure, so the view still refreshes when one
                // fetch fails. For example, if RANKS finishes first the count drops to 1, and when
                // MAIN finishes it reaches 0 and fires the callback.
                if(pendingFetches.decrementAndGet() == 0 && callbackitem != null) callbackitem.onSuccessfully();
            }
        });

        mFirestore.collection("RanksUSAMain").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {

            @Override
            public void onComplete(Task<QuerySnapshot> task) {
                if(task.isSuccessful()) {
                    QuerySnapshot result = task.getResult();
                    if (result != null) {
                        model.deleteAllMainItem();
                    }
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        Category item = document.toObject(Category.class);
                        model.insertMainItem(item);
                    }
                }else if(view != null){
                    view.showMessage("Error getting documents:"+ task.getException());
                }

                if(pendingFetches.decrementAndGet() == 0 && callbackitem != null) callbackitem.onSuccessfully();
            }
        });
    }


 public void launchView(int[] id, String lang){
       // The server is contacted only when the preferences report a first launch; otherwise
       // nothing happens here.
       if(settings.getFirstLaunch())getItemsFromServer(lang);
 }

    @Override
    public void onDestroy() {
        // Dropping the view stops callbacks that complete later from reaching a destroyed screen.
        view = null;
    }
}
