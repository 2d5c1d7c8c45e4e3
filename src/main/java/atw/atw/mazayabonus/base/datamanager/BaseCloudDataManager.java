package atw.atw.mazayabonus.base.datamanager;

import java.io.IOException;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.utils.App;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services against the backend's base URL (the string resource base_url) and runs
 * their calls synchronously.
 */
public class BaseCloudDataManager {

    private static Retrofit retrofit;

    /**
     * Built once on first use, reading base_url at that moment; synchronized so parallel worker
     * threads share one instance.
     */
    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(App.app.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    protected <S> S create(Class<S> service) {
        return getRetrofit().create(service);
    }

    /**
     * Returns the parsed body, or throws UiException when the call fails or the server answers
     * with an HTTP error.
     */
    protected <T> T performWebCall(Call<T> call) throws UiException {
        Response<T> response;
        try {
            // Blocking; callers must run off the main thread, as performAsyncOperation does.
            response = call.execute();
        } catch (IOException e) {
            throw new UiException(e.getMessage(), e);
        }
        // A 2xx reply with an empty body is treated like an HTTP error, e.g. a 204 becomes "HTTP
        // 204".
        if (!response.isSuccessful() || response.body() == null) {
            throw new UiException("HTTP " + response.code());
        }
        return response.body();
    }
}
