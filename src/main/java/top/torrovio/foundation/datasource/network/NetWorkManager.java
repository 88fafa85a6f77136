/*
 * One shared place to build Retrofit services. init must run before create, because create hands
 * the OkHttpClient to Retrofit. create builds Retrofit lazily and rebuilds it whenever the stored
 * base URL no longer matches, so setBaseURL takes effect on the next create. The verify, vote and
 * flavor values are only stored here.
 */
package top.torrovio.foundation.datasource.network;

import android.app.Application;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkManager {

    private static final NetWorkManager INSTANCE = new NetWorkManager();

    private String baseURL;
    private String httpVerify;
    private String mineVote;
    private String flavor;
    private OkHttpClient okHttpClient;
    private Retrofit retrofit;

    public static NetWorkManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        okHttpClient = new OkHttpClient();
    }

    public <T> T create(Class<T> service) {
        // Rebuilds when no Retrofit exists yet or setBaseURL has changed the URL since the last
        // build; a null baseURL makes the build throw.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseURL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseURL)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        // Services from one Retrofit share its client and converters.
        return retrofit.create(service);
    }

    public String getBaseURL() {
        return baseURL;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public void setHttpVerify(String httpVerify) {
        this.httpVerify = httpVerify;
    }

    public void setMineVote(String mineVote) {
        this.mineVote = mineVote;
    }

    public void setFlavor(String flavor) {
        this.flavor = flavor;
    }
}
