/*
 * Declares the Retrofit GET request whose JSON body becomes an AppJSONResponse.
 */
package button.casa.bella.ciao.papel.sound;

import retrofit2.Call;
import retrofit2.http.GET;

public interface Api {

    @GET("/menu/casa-cuai/")
    Call<AppJSONResponse> getApps();
}
