/*
 * Keeps the stored section list in step with the server. getSections picks its branch when it is
 * called: offline it only reports whether sections are stored; online it fetches when CacheCalc
 * finds the "section" timestamp stale and passes the result to saveAll, which replaces the table
 * and stamps the time. getSectionsById reads the stored rows.
 */
package br.com.renrozo.phonecorp.repository.editorias;

import br.com.renrozo.phonecorp.PhonecorpApplication;
import br.com.renrozo.phonecorp.common.exception.PhonecorpException;
import br.com.renrozo.phonecorp.data.database.LastUpdated;
import br.com.renrozo.phonecorp.models.Section;
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams;
import br.com.renrozo.phonecorp.services.rest.PhonecorpAPI;
import br.com.renrozo.phonecorp.services.rest.PhonecorpRestCallback;
import br.com.renrozo.phonecorp.services.rest.response.EditoriasResponse;
import br.com.renrozo.phonecorp.util.CacheCalc;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class SectionRepository
{
	public boolean loading;
	/**
	 * Holds the request started by getSections so cancel can stop it; it stays null until a reload
	 * has been made.
	 */
	private retrofit2.Call<EditoriasResponse> responseCall;

	public Single<Boolean> getSections()
	{
		// The network check runs when getSections is called, not when the Single is subscribed, so
		// a later subscription keeps the branch chosen here.
		if(!PhonecorpApplication.isNetworkAvailable(PhonecorpApplication.getInstance()))
		{
			return Single.create(emitter ->
				emitter.onSuccess(PhonecorpApplication.getDatabase().sectionsDAO().hasSections() > 0));
		}
		else
		{
			// Online the Single emits either the fetched EditoriasData or true when the cache is
			// still fresh; the flatMap turns both into true, saving the data first.
			return Single.create(emitter ->
			{
				Long lastUpdated = PhonecorpApplication.getDatabase().lastUpdatedDAO().lastUpdatedJavaStatic("section");
				boolean shouldReload = CacheCalc.INSTANCE.shouldReload(lastUpdated, "section");

				if(shouldReload)
				{
					responseCall = PhonecorpAPI.init().getEditorias(new APIParams());
					responseCall.enqueue(new PhonecorpRestCallback<EditoriasResponse>(emitter)
					{
						@Override public void success(EditoriasResponse editoriasResponse)
						{
							loading = false;
							emitter.onSuccess(editoriasResponse.data);
						}

						@Override public void failure(PhonecorpException error)
						{
							loading = false;
							if(!emitter.isDisposed())
								emitter.onError(error);
						}
					});
				}
				else
					emitter.onSuccess(true);
			})
			.flatMap(data -> data instanceof EditoriasResponse.EditoriasData ? saveAll((EditoriasResponse.EditoriasData) data).andThen(Single.just(true)) : Single.just(true));
		}
	}

	public Single<List<Section>> getSectionsById(String module)
	{
		// "feed" returns every stored section; any other value, null included, goes to the module
		// filter.
		if(module != null && module.equals("feed"))
			return PhonecorpApplication.getDatabase().sectionsDAO().getSections();
		else
			return PhonecorpApplication.getDatabase().sectionsDAO().getFromModule(module);
	}

	private Completable saveAll(EditoriasResponse.EditoriasData data)
	{
		return Completable.create(emitter ->
		{
			// The table is emptied before any insert and even when data is null, so stored rows
			// come only from the latest response.
			int deletedRows = PhonecorpApplication.getDatabase().sectionsDAO().deleteAll();
			Timber.d("%d rows deleted.", deletedRows);

			if(data != null)
			{
				if(data.noticias != null && data.noticias.size() > 0)
				{
					// Each list is tagged with the module name that getSectionsById filters on;
					// for example three noticias items become three rows with module "noticias".
					for(Section section: data.noticias)
						section.module = "noticias";
					PhonecorpApplication.getDatabase().sectionsDAO().insertAll(data.noticias);
				}
				if(data.videos != null && data.videos.size() > 0)
				{
					for(Section section: data.videos)
						section.module = "videos";
					PhonecorpApplication.getDatabase().sectionsDAO().insertAll(data.videos);
				}
				if(data.bibliotecas != null && data.bibliotecas.size() > 0)
				{
					for(Section section: data.bibliotecas)
						section.module = "biblioteca";
					PhonecorpApplication.getDatabase().sectionsDAO().insertAll(data.bibliotecas);
				}

				// The timestamp is written only when data is present, so a null body leaves the
				// cache due on the next call.
				PhonecorpApplication.getDatabase().lastUpdatedDAO().insertJavaStatic(new LastUpdated("section", System.currentTimeMillis()));
			}
			emitter.onComplete();
		}).subscribeOn(Schedulers.io());
	}

	public void cancel()
	{
		// No request is made when offline or while the cache is still fresh
		if(responseCall != null)
			responseCall.cancel();
	}
}
