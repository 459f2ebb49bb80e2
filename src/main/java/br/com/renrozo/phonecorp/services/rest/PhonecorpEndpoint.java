/*
 * PhonecorpAPI.init() builds the implementation, resolving each path against a base URL that ends
 * in "/", so a path must not begin with "/" or it would drop the base URL's own path. Each
 * returned Call runs once: AccountRepository enqueues it, PhonecorpSynchronousCall executes it on
 * the current thread, and PhonecorpRestCallback turns the answer into success or failure.
 */
package br.com.renrozo.phonecorp.services.rest;

import br.com.renrozo.phonecorp.old.app.services.rest.APIParams;
import br.com.renrozo.phonecorp.old.app.services.rest.responses.UsersResponse;
import br.com.renrozo.phonecorp.services.NetWorkUser;
import br.com.renrozo.phonecorp.services.rest.response.BibliotecaResponse;
import br.com.renrozo.phonecorp.services.rest.response.EditoriasResponse;
import br.com.renrozo.phonecorp.services.rest.response.EnquetesResponse;
import br.com.renrozo.phonecorp.services.rest.response.NewPostResponse;
import br.com.renrozo.phonecorp.services.rest.response.NewsResponse;
import br.com.renrozo.phonecorp.services.rest.response.PhonecorpResponse;
import br.com.renrozo.phonecorp.services.rest.response.PostsResponse;
import br.com.renrozo.phonecorp.services.rest.response.ResultadoEnqueteResponse;
import br.com.renrozo.phonecorp.services.rest.response.UserResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The company server's calls, each a POST of its parameters as a JSON object, answered with the
 * {status, message, data} envelope.
 */
public interface PhonecorpEndpoint {
    @POST("editorias")
    Call<EditoriasResponse> getEditorias(@Body APIParams params);

    @POST("biblioteca")
    Call<BibliotecaResponse> getBiblioteca(@Body APIParams params);

    @POST("noticias")
    Call<NewsResponse> getNoticias(@Body APIParams params);

    @POST("enquetes")
    Call<EnquetesResponse> getEnquetes(@Body APIParams params);

    @POST("enquetes/resultado")
    Call<ResultadoEnqueteResponse> getResultadoEnquete(@Body APIParams params);

    /**
     * Only the envelope comes back, with no data; the same holds for each call typed
     * PhonecorpResponse.
     */
    @POST("enquetes/votar")
    Call<PhonecorpResponse> vote(@Body APIParams params);

    @POST("colaboracao")
    Call<PostsResponse> getPosts(@Body APIParams params);

    @POST("colaboracao/nova")
    Call<NewPostResponse> post(@Body APIParams params);

    @POST("colaboracao/editar")
    Call<NewPostResponse> editPost(@Body APIParams params);

    @POST("colaboracao/excluir")
    Call<PhonecorpResponse> deletePost(@Body APIParams params);

    /** A complaint about an item or about a user seen in it. */
    @POST("denunciar")
    Call<PhonecorpResponse> report(@Body APIParams params);

    @POST("contatos")
    Call<UsersResponse> getPublicContacts(@Body APIParams params);

    @POST("perfil")
    Call<UserResponse> getProfile(@Body APIParams params);

    /**
     * The one call whose body is a NetWorkUser rather than APIParams; AccountRepository stores the
     * user it answers with, keeping the old token.
     */
    @POST("perfil/atualizar")
    Call<UserResponse> updateProfile(@Body NetWorkUser user);

    /**
     * Takes the single parameter "email" and answers with the whole updated user.
     */
    @POST("perfil/email")
    Call<UserResponse> updateEmail(@Body APIParams params);

    /**
     * AccountRepository sends senha_atual and nova_senha and hands the envelope's message to the
     * screen.
     */
    @POST("senha")
    Call<PhonecorpResponse> updatePassword(@Body APIParams params);

    @POST("fale_conosco")
    Call<PhonecorpResponse> sendContactMessage(@Body APIParams params);
}
