package br.com.renrozo.phonecorp.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import br.com.renrozo.phonecorp.PhonecorpApplication;
import br.com.renrozo.phonecorp.common.exception.PhonecorpException;
import br.com.renrozo.phonecorp.data.domain.Configuration;
import br.com.renrozo.phonecorp.repository.configuration.ConfigurationRepository;

import io.reactivex.disposables.CompositeDisposable;

/**
 * What the app's view models share: the subscriptions to dispose of, the errors their screens
 * show (BaseActivity.observeError, ModuleFragment) and the user's configuration.
 */
public abstract class BaseViewModel extends AndroidViewModel {
    protected CompositeDisposable disposables = new CompositeDisposable();

    public MutableLiveData<PhonecorpException> error = new MutableLiveData<>();

    /** The signed-in user's configuration from the server, loaded when first observed. */
    public LiveData<Configuration> configuration =
            ConfigurationRepository.getInstance(PhonecorpApplication.getDatabase()).getConfiguration();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reads the screen's arguments; subclasses return themselves for chaining.
     */
    public BaseViewModel init(Bundle args) {
        return this;
    }

    public void dispose() {
        disposables.clear();
    }

    @Override
    protected void onCleared() {
        dispose();
        super.onCleared();
    }
}
