/*
 * Serves pages of news from the database or from the server, storing each fetched page. getNews
 * checks the "news" timestamp through CacheCalc and the network inside the subscription. A fresh
 * cache or no network reads the stored page. Otherwise it calls the server synchronously, saves
 * the page through saveAll and records the time before emitting. getCachedNews always reads the
 * database, getNewsDetails fetches one item by id, and save stores a single item.
 */
package br.com.renrozo.phonecorp.repository.news;

import br.com.renrozo.phonecorp.PhonecorpApplication;
import br.com.renrozo.phonecorp.common.exception.PhonecorpException;
import br.com.renrozo.phonecorp.data.database.LastUpdated;
import br.com.renrozo.phonecorp.models.News;
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams;
import br.com.renrozo.phonecorp.services.rest.PhonecorpAPI;
import br.com.renrozo.phonecorp.services.rest.PhonecorpRestCallback;
import br.com.renrozo.phonecorp.services.rest.PhonecorpSynchronousCall;
import br.com.renrozo.phonecorp.services.rest.response.NewsResponse;
import br.com.renrozo.phonecorp.util.CacheCalc;
import br.com.renrozo.phonecorp.util.firebase.CrashlyticsUtil;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import timber.log.Timber;

public class NewsRepositoryOld
{
	private retrofit2.Call<NewsResponse> responseCall;

	public Single<ArrayList<News>> getNews(int start, int limit, int sectionId)
	{
		// Only a list fetched from the server is passed through saveAll, before it is emitted; one
		// read from the database is emitted as it is.
		return Single.<ArrayList<News>>create(emitter ->
		{
			// Pages past the first and any section-specific request reset the "news" cache state
			// before the freshness check; for example start 20 with limit 20 resets, while start
			// 0, limit 20, section 0 does not.
			if(start >= limit || sectionId != 0)
				CacheCalc.resetCache("news");

			Long lastUpdated = PhonecorpApplication.getDatabase().lastUpdatedDAO().lastUpdatedJavaStatic("news");
			boolean networkAvailable = PhonecorpApplication.isNetworkAvailable(PhonecorpApplication.getInstance());

			if(!CacheCalc.INSTANCE.shouldReload(lastUpdated, "news") || !networkAvailable)
			{
				try
				{
					// Section id 0 means the whole feed; a failed query or cast is caught and sent
					// to onError.
					if(sectionId == 0) // Feed
						emitter.onSuccess((ArrayList<News>) PhonecorpApplication.getDatabase().newsDAO().getAllPaginated(start, limit));
					else
						emitter.onSuccess((ArrayList<News>) PhonecorpApplication.getDatabase().newsDAO().getAllPaginated(start, limit, sectionId));
				}
				catch(Exception e)
				{
					if(!emitter.isDisposed())
						emitter.onError(e);
				}
			}
			else
			{
				// The server branch uses a synchronous call, so the subscribing thread waits for
				// the response and for the blocking save in success.
				APIParams params = new APIParams();
				params.put("start", start);
				params.put("limit", limit);
				// editorias_id is sent only for a specific section; section 0 requests the
				// unfiltered feed.
				if(sectionId != 0)
					params.put("editorias_id", sectionId);

				// The timestamp is written once the page is fetched and stored, so a failed request
				// leaves the cache due.
				new PhonecorpSynchronousCall<NewsResponse>().call(PhonecorpAPI.init().getNoticias(params), new PhonecorpRestCallback<NewsResponse>(emitter)
				{
					@Override public void success(NewsResponse newsResponse)
					{
						// blockingAwait waits for the save on the io scheduler, so rows are stored
						// before the page is emitted.
						saveAll(newsResponse.data, start).blockingAwait();
						PhonecorpApplication.getDatabase().lastUpdatedDAO().insertJavaStatic(new LastUpdated("news", System.currentTimeMillis()));
						emitter.onSuccess(newsResponse.data);
					}

					@Override public void failure(PhonecorpException error)
					{
						if(!emitter.isDisposed())
							emitter.onError(error);
					}
				});
			}
		});
	}

	/**
	 * Reads the stored page without looking at the cache timestamp or the network.
	 */
	public Single<ArrayList<News>> getCachedNews(int start, int limit, int sectionId)
	{
		return Single.create(emitter ->
		{
			try
			{
				if(sectionId == 0) // Feed
					emitter.onSuccess((ArrayList<News>) PhonecorpApplication.getDatabase().newsDAO().getAllPaginated(start, limit));
				else
					emitter.onSuccess((ArrayList<News>) PhonecorpApplication.getDatabase().newsDAO().getAllPaginated(start, limit, sectionId));
			}
			catch(Exception e)
			{
				if(!emitter.isDisposed())
					emitter.onError(e);
			}
		});
	}

	private Completable saveAll(ArrayList<News> newsArray, int start)
	{
		return Completable.create(emitter ->
		{
			// Only the first page wipes the table, whatever its section, so later pages append to
			// it rather than replace it.
			if(start == 0)
			{
				int deletedRows = PhonecorpApplication.getDatabase().newsDAO().deleteAll();
				Timber.d("%d rows deleted.", deletedRows);
			}

			PhonecorpApplication.getDatabase().newsDAO().insertAllNews(newsArray);
			emitter.onComplete();
		}).subscribeOn(Schedulers.io());
	}

	public Single<News> getNewsDetails(int id)
	{
		return Single.create(emitter ->
		{
			APIParams params = new APIParams();
			params.put("id", id);

			responseCall = PhonecorpAPI.init().getNoticias(params);
			responseCall.enqueue(new PhonecorpRestCallback<NewsResponse>(emitter)
			{
				@Override public void success(NewsResponse newsResponse)
				{
					if(!emitter.isDisposed())
					{
						// An empty list is treated as a failure: the server message and status go
						// to Crashlytics and the error carries code 0.
						if(newsResponse.data.size() == 0)
						{
							CrashlyticsUtil.init(PhonecorpApplication.getInstance());
							CrashlyticsUtil.setAdditionalDetails(newsResponse.message + " status: " + newsResponse.status + " data: " + newsResponse.data.size());
							PhonecorpException cause = new PhonecorpException(0, newsResponse.message);
							if(cause.getMessage() != null)
								CrashlyticsUtil.addLog(cause.getMessage());

							emitter.onError(cause);
						}
						else
						{
							// Only the first item is emitted; any further items are ignored.
							emitter.onSuccess(newsResponse.data.get(0));
						}
					}
				}

				@Override public void failure(PhonecorpException error)
				{
					if(!emitter.isDisposed())
						emitter.onError(error);
				}
			});
		});
	}

	public Single<News> save(News news)
	{
		return Single.create(emitter ->
		{
			try
			{
				PhonecorpApplication.getDatabase().newsDAO().insert(news);
				// Emits the same instance that was inserted; a database failure is wrapped in a
				// PhonecorpException with code 0.
				emitter.onSuccess(news);
			}
			catch(Exception e)
			{
				if(!emitter.isDisposed())
					emitter.onError(new PhonecorpException(0, e.getMessage()));
			}
		});
	}
}
