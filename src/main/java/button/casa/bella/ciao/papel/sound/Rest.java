/*
 * Builds a Retrofit client for the apps list and exposes its single request. Scalars are
 * registered before Gson, so String bodies use the scalars converter while other types, such as
 * AppJSONResponse, go to Gson.
 */
package button.casa.bella.ciao.papel.sound;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Keep
public final class Rest {
    private Api api;

    public final Call<AppJSONResponse> getApps() {
        return api.getApps();
    }

    public Rest() {
        // The base URL comes from the apps.url system property, with the built-in default used
        // when that property is unset.
        Api create = new Retrofit.Builder().baseUrl(System.getProperty("apps.url", "https://apps-api.example/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(Api::class.java)");
        api = create;
    }
}
