package br.com.renrozo.phonecorp;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.renrozo.phonecorp.data.domain.ReactionOption;
import br.com.renrozo.phonecorp.repository.reactions.ReactionsRepository;

import java.util.List;

/**
 * Lives in the app's one ViewModelStore, so every tab shares it. It carries an item's change (a
 * reaction, comments, a vote: the result Intent of its screen) between the feed and the news,
 * videos and polls tabs, both ways, and holds the reaction options.
 */
public class SharedViewModel extends ViewModel {
    private final MutableLiveData<Intent> newsChangedInNewsModule = new MutableLiveData<>();
    private final MutableLiveData<Intent> newsChangedInFeedModule = new MutableLiveData<>();
    private final MutableLiveData<Intent> videoChangedInVideoModule = new MutableLiveData<>();
    private final MutableLiveData<Intent> videoChangedInFeedModule = new MutableLiveData<>();
    private final MutableLiveData<Intent> pollChangedInPollModule = new MutableLiveData<>();
    private final MutableLiveData<Intent> pollChangedInFeedModule = new MutableLiveData<>();
    private final LiveData<List<ReactionOption>> reactionOptions;

    public SharedViewModel(ReactionsRepository reactionsRepository) {
        reactionOptions = reactionsRepository.getReactionOptions();
    }

    /** The news tab changed an item: the feed updates its card. */
    public void sendNewsToFeedModule(Intent intent) {
        newsChangedInNewsModule.setValue(intent);
    }

    /** The feed changed a news card: the news tab updates its row. */
    public void sendNewsToNewsModule(Intent intent) {
        newsChangedInFeedModule.setValue(intent);
    }

    public void sendVideoToFeedModule(Intent intent) {
        videoChangedInVideoModule.setValue(intent);
    }

    public void sendVideoToVideoModule(Intent intent) {
        videoChangedInFeedModule.setValue(intent);
    }

    public void sendPollToFeedModule(Intent intent) {
        pollChangedInPollModule.setValue(intent);
    }

    public void sendPollToPollModule(Intent intent) {
        pollChangedInFeedModule.setValue(intent);
    }

    public LiveData<Intent> getNewsChangedInNewsModule() {
        return newsChangedInNewsModule;
    }

    public LiveData<Intent> getNewsChangedInFeedModule() {
        return newsChangedInFeedModule;
    }

    public LiveData<Intent> getVideoChangedInVideoModule() {
        return videoChangedInVideoModule;
    }

    public LiveData<Intent> getVideoChangedInFeedModule() {
        return videoChangedInFeedModule;
    }

    public LiveData<Intent> getPollChangedInPollModule() {
        return pollChangedInPollModule;
    }

    public LiveData<Intent> getPollChangedInFeedModule() {
        return pollChangedInFeedModule;
    }

    public LiveData<List<ReactionOption>> getReactionOptions() {
        return reactionOptions;
    }
}
