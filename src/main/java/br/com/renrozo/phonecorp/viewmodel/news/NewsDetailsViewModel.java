/*
 * Prepares the data for a news detail screen. init reads a Bundle and picks where the News comes
 * from: the argument itself, the local Room DAO, or the remote repository. bindDetails then copies
 * that News into the LiveData fields of the inner binding object. Database and network loads run
 * on RxJava io threads and are held in the inherited disposables, which dispose clears after
 * cancelling the likes request. Failures are posted to the inherited error LiveData, and
 * comment-count changes are written back through the news repository.
 */
package br.com.renrozo.phonecorp.viewmodel.news;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.EmptyResultSetException;

import br.com.renrozo.phonecorp.PhonecorpApplication;
import br.com.renrozo.phonecorp.common.exception.PhonecorpException;
import br.com.renrozo.phonecorp.data.domain.Reaction;
import br.com.renrozo.phonecorp.data.domain.ReactionCount;
import br.com.renrozo.phonecorp.data.domain.ReactionOption;
import br.com.renrozo.phonecorp.models.News;
import br.com.renrozo.phonecorp.old.util.ReportUtils;
import br.com.renrozo.phonecorp.repository.likes.LikesRepository;
import br.com.renrozo.phonecorp.repository.news.NewsRepositoryOld;
import br.com.renrozo.phonecorp.repository.reactions.ReactionsRepository;
import br.com.renrozo.phonecorp.util.DateUtils;
import br.com.renrozo.phonecorp.util.ResourceUtils;
import br.com.renrozo.phonecorp.viewmodel.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NewsDetailsViewModel extends BaseViewModel{

    /**
     * The single piece of shared state. It is set by init, the DAO callback or fetchNews, and read
     * by bindDetails, getNewsId, setQtyNewComments and saveNews; it stays null until one of those
     * sources supplies a News.
     */
    private News news;
    public boolean comesFromTheFeed;

    private ReactionsRepository reactionsRepository = new ReactionsRepository(
            PhonecorpApplication.getDatabase());
    /**
     * Taken from the reactions repository when the view model is constructed, so it does not
     * depend on init having run.
     */
    public LiveData<List<ReactionOption>> reactionOptions = reactionsRepository.getReactionOptions();

    public NewsDetailsBinding details = new NewsDetailsBinding();
    private final LikesRepository repository = new LikesRepository();
    private NewsRepositoryOld newsRepository = new NewsRepositoryOld();

    public NewsDetailsViewModel(Application application) {
        super(application);
    }

    /**
     * Fields are written with postValue, so bindDetails can fill them from the io-thread callbacks
     * of the DAO subscription.
     */
    public class NewsDetailsBinding {
        public MutableLiveData<String> title = new MutableLiveData<>();
        public MutableLiveData<String> date = new MutableLiveData<>();
        public MutableLiveData<String> photoUrl = new MutableLiveData<>();
        public MutableLiveData<String> caption = new MutableLiveData<>();
        public MutableLiveData<String> body = new MutableLiveData<>();
        public MutableLiveData<Reaction> userReacted = new MutableLiveData<>();
        public MutableLiveData<List<ReactionCount>> topReactions = new MutableLiveData<>();
        /**
         * Holds a count, not text: bindDetails and setQtyNewComments post news.comments here.
         */
        public MutableLiveData<Integer> commentText = new MutableLiveData<>();
        public MutableLiveData<String> share = new MutableLiveData<>();
        public MutableLiveData<Integer> likeText = new MutableLiveData<>();
        public MutableLiveData<Integer> newsId = new MutableLiveData<>();
        public MutableLiveData<Integer> totalReactions = new MutableLiveData<>();
    }

    @Override
    public NewsDetailsViewModel init(Bundle args) {
        // Returns null rather than this, so a caller chaining on the result must handle a missing
        // Bundle.
        if(args == null) return null;

        news = args.getParcelable("extra_news");
        comesFromTheFeed = args.getBoolean("comes_from_the feed", false);

        boolean openedFromPush = args.getBoolean(
                "br.com.renrozo.phonecorp.service.GcmIntentService.BUNDLE_OPEN_FROM_NOTIFICATION", false);
        boolean shouldReloadDetails = args.getBoolean("should_reload_details", false);

        // Three paths: opened from a notification looks the id up locally; a passed News or the
        // reload flag binds or fetches directly; anything else also goes through the local lookup.
        if (openedFromPush) {
            final int id = args.getInt("id");
            ReportUtils.getsInstance(getApplication())
                    .alertOpened(args.getInt("notificationId"));
            // Created here before adding, because fetchNews returns without fetching when
            // disposables is null.
            if(disposables == null) disposables = new CompositeDisposable();

            disposables.add(
                    PhonecorpApplication.getDatabase().newsDAO()
                            .get(id)
                            .subscribeOn(Schedulers.io())
                            .subscribe(first -> {
                                // A cached row without an image is treated as incomplete and
                                // reloaded from the network by id.
                                if(first == null || first.image == null) {
                                    fetchNews(id);
                                }else{
                                    news = first;
                                    bindDetails();
                                }
                            }, throwable -> {
                                // Room signals a missing row with EmptyResultSetException, which
                                // falls back to the network. Other errors are wrapped in a
                                // PhonecorpException with code 0 unless they already are one.
                                if(throwable instanceof EmptyResultSetException) fetchNews(id);
                                else error.postValue(throwable instanceof PhonecorpException ? (PhonecorpException) throwable : new PhonecorpException(0, throwable.getMessage()));
                            }));
        } else if(news != null || shouldReloadDetails) {
            // The reload flag wins over a News passed in the Bundle; the id then comes from args.
            if(shouldReloadDetails) {
                fetchNews(args.getInt("id"));
            }else {
                bindDetails();
            }
        } else {

            // Reached when the Bundle carries no News and no reload flag. It reports the alert as
            // opened and does the same local-then-remote lookup as the notification path.
            final int id = args.getInt("id");
            ReportUtils.getsInstance(getApplication())
                    .alertOpened(args.getInt("notificationId"));
            if(disposables == null) disposables = new CompositeDisposable();

            disposables.add(
                    PhonecorpApplication.getDatabase().newsDAO()
                            .get(id)
                            .subscribeOn(Schedulers.io())
                            .subscribe(first -> {
                                if(first == null || first.image == null) {
                                    fetchNews(id);
                                }else{
                                    news = first;
                                    bindDetails();
                                }
                            }, throwable -> {
                                if(throwable instanceof EmptyResultSetException) fetchNews(id);
                                else error.postValue(throwable instanceof PhonecorpException ? (PhonecorpException) throwable : new PhonecorpException(0, throwable.getMessage()));
                            }));
        }
        return this;
    }

    private void fetchNews(int newsId){
        if(newsRepository ==  null) newsRepository = new NewsRepositoryOld();
        // Without a container to track the subscription, nothing is fetched and details stay
        // unbound.
        if(disposables == null) return;
        disposables.add(
                newsRepository.getNewsDetails(newsId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(fetchedNews -> {
                news = fetchedNews;
                bindDetails();
            }, throwable -> error.postValue((PhonecorpException) throwable)));
    }

    private void bindDetails() {
        // Keeps the binding untouched until a News is available.
        if(news == null) return;

        details.title.postValue(news.title);
        details.date.postValue(DateUtils.dateToFormattedString(news.date));
        // A News without an image posts null for both the photo URL and the caption.
        details.photoUrl.postValue(news.image != null ? news.image.url : null);
        details.caption.postValue(news.image != null ? news.image.description : null);
        details.body.postValue(ResourceUtils.addHtml(news.body));
        details.newsId.postValue(news.id);
        // likeText and totalReactions both receive news.totalReactions.
        details.likeText.postValue(news.totalReactions);
        details.userReacted.postValue(news.userReacted);
        details.totalReactions.postValue(news.totalReactions);
        details.topReactions.postValue(news.topReactions);
        details.commentText.postValue(news.comments);
        details.share.postValue(news.share);
    }

    public int getNewsId() {
        // 0 stands for "nothing loaded yet".
        return news == null ? 0 : news.id;
    }

    public void setQtyNewComments(int qtyNewComments) {
        if(news != null) {
            // Adds to the stored count, e.g. 5 comments plus 2 new ones posts 7 and saves the News
            // with 7.
            news.comments += qtyNewComments;
            details.commentText.postValue(news.comments);
            saveNews();
        }
    }

    @Override
    public void dispose() {
        // Cancels the likes request first, then lets the base class dispose the subscriptions.
        repository.cancelRequest();
        super.dispose();
    }

    private void saveNews(){
        if(newsRepository ==  null) newsRepository = new NewsRepositoryOld();
        // After dispose, or before any container exists, the updated count stays in memory only.
        if(!(disposables == null || disposables.isDisposed())) {
            disposables.add(
                    newsRepository.save(news).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                            .mainThread()).subscribe(
                            news -> {},
                            throwable -> error.postValue((PhonecorpException) throwable)));
        }
    }

    public News getNews(){ return news; }

    /**
     * Requires news to be loaded; only the image is checked for null.
     */
    public String getImageNews(){ return news.image != null ? news.image.url : null; }

    public boolean comesFromTheFeed() {
        return comesFromTheFeed;
    }
}
