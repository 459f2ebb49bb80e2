package br.com.renrozo.phonecorp.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import br.com.renrozo.phonecorp.common.exception.PhonecorpException;

import io.reactivex.disposables.CompositeDisposable;

/**
 * What the app's view models share: the subscriptions to dispose of and the errors their screens
 * show (BaseActivity.observeError, ModuleFragment).
 */
public abstract class BaseViewModel extends AndroidViewModel {
    protected CompositeDisposable disposables = new CompositeDisposable();

    public MutableLiveData<PhonecorpException> error = new MutableLiveData<>();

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
