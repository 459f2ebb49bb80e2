/*
 * Fetches a page of users through the callback-based API client and exposes it as a Single.
 * getUsers keeps the active callback in a field so dispose can cancel a request still loading and
 * drop the stored context.
 */
package br.com.renrozo.phonecorp.repository.user;

import android.content.Context;

import br.com.renrozo.phonecorp.models.user.User;
import br.com.renrozo.phonecorp.old.app.services.PhonecorpAPI;
import br.com.renrozo.phonecorp.old.app.services.rest.APICallback;
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams;
import br.com.renrozo.phonecorp.old.app.services.rest.RestError;
import br.com.renrozo.phonecorp.old.app.services.rest.responses.UsersResponse;

import io.reactivex.Single;

import java.util.ArrayList;

import retrofit.client.Response;

public class UsersRepository
{
	private APICallback<UsersResponse> responseAPICallback;
	private Context context;

	public UsersRepository(Context context){
		this.context = context;
	}

	public Single<ArrayList<User>> getUsers(String nameFilter, Boolean useInitialFilter, int start, int limit)
	{
		return Single.create(emitter ->
		{
			APIParams params = new APIParams();
			if(nameFilter != null && !nameFilter.isEmpty())
				params.put("filtro", nameFilter);
			// filtro_iniciais and the paging values are always sent, while filtro is added only
			// for a non-empty name.
			params.put("filtro_iniciais", useInitialFilter);
			params.put("start", start);
			params.put("limit", limit);

			responseAPICallback = new APICallback<UsersResponse>()
			{
				@Override public void ok(UsersResponse usersResponse, Response response)
				{
					if(emitter.isDisposed())
						return;
					// Success needs a status containing "success" and a non-empty list; an empty
					// list fails with the server message.
					if(usersResponse.status.contains("success"))
					{
						if(usersResponse.data.size() > 0)
							emitter.onSuccess(usersResponse.data);
						else
							emitter.onError(new Exception(usersResponse.message));
					}
					else
					{
						if(!emitter.isDisposed())
							emitter.onError(new Exception(usersResponse.message));
					}
				}

				@Override public void error(RestError restError)
				{
					// A 426 response returns without signalling, so the Single neither succeeds
					// nor fails.
					if(restError.getCode() == 426)
						return;
					if(emitter.isDisposed())
						return;
					if(!emitter.isDisposed())
						emitter.onError(new Exception(PhonecorpAPI.checkAPIErrors(context, restError)));
				}
			};

			PhonecorpAPI.request(context).getUsers(params, responseAPICallback);
        });
    }

	public void dispose()
	{
		if(responseAPICallback != null && responseAPICallback.isLoading())
			responseAPICallback.cancel();

		responseAPICallback = null;
		// After this the context is null, so a later getUsers subscription passes null to the API
		// client.
		context = null;
	}
}
