/*
 * Declares the app API's calls as Retrofit methods. Each returns a Call that does nothing until it
 * is executed or enqueued, and Gson turns the response body into the given model.
 */
package com.pelteria.app.huge80sclock.network;

import com.pelteria.app.huge80sclock.Settings.more_apps.remote.model.MoreAppsDTO;
import com.pelteria.app.huge80sclock.model.IpResponse;
import com.pelteria.app.huge80sclock.model.ThemeModelClass;
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.SaveResponse;
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.ThemeModal;
import com.pelteria.app.huge80sclock.timersetup.model.BackgroundModal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Calls of the app's own API; the paths are relative to the base of the ApiService client used.
 */
public interface ApiInterface {

    /**
     * The page is sent as a query parameter, so page 2 requests themes?page=2.
     */
    @GET("themes")
    Call<ThemeModelClass> getThemesList(@Query("page") int page);

    @GET("location")
    Call<IpResponse> getIpLocation();

    @GET("music")
    Call<BackgroundModal> getBackgroundMusic();

    @GET("v2/themes")
    Call<ThemeModal> getThemesV2List(@Query("page") int page);

    /**
     * A form-encoded POST: the two fields go in the body as android_id=...&count=N.
     */
    @FormUrlEncoded
    @POST("count")
    Call<SaveResponse> saveCount(@Field("android_id") String androidId, @Field("count") int count);

    @GET("apps")
    Call<MoreAppsDTO> getMoreAppsList();
}
