package com.hjq.http;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for EasyHttp (com.hjq.http): a GET or POST of an {@link IRequestApi} to the server of
 * {@link EasyConfig}, run with OkHttp. The api's fields are the parameters (query of a GET; JSON or,
 * with a File field, multipart body of a POST). The answer is parsed by Gson into the
 * listener's type argument and handed over on the main thread, unless the owner is destroyed by then.
 */
public final class EasyHttp {

    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    private final LifecycleOwner mOwner;
    private final boolean mPost;
    private IRequestApi mApi;

    private EasyHttp(LifecycleOwner owner, boolean post) {
        mOwner = owner;
        mPost = post;
    }

    public static EasyHttp get(LifecycleOwner owner) {
        return new EasyHttp(owner, false);
    }

    public static EasyHttp post(LifecycleOwner owner) {
        return new EasyHttp(owner, true);
    }

    public EasyHttp api(IRequestApi api) {
        mApi = api;
        return this;
    }

    public <T> void request(OnHttpListener<T> listener) {
        EasyConfig config = EasyConfig.getInstance();
        if (config == null || config.getServer() == null) {
            throw new IllegalStateException("EasyConfig.with(client).setServer(server).into() not called");
        }
        Type type = resultType(listener.getClass());
        Request request;
        try {
            request = buildRequest(config.getServer());
        } catch (Exception e) {
            deliver(listener, null, e);
            return;
        }
        config.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null, e);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    Object result = GSON.fromJson(body.string(), TypeToken.get(type));
                    if (result == null) {
                        throw new IOException("empty answer");
                    }
                    deliver(listener, (T) result, null);
                } catch (Exception e) {
                    deliver(listener, null, e);
                }
            }
        });
    }

    private Request buildRequest(IRequestServer server) throws IllegalAccessException {
        String url = join(join(server.getHost(), server.getPath()), mApi.getApi());
        Map<String, Object> params = new LinkedHashMap<>();
        boolean hasFile = false;
        for (Class<?> c = mApi.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isSynthetic()) {
                    continue;
                }
                hasFile |= f.getType() == File.class;
                f.setAccessible(true);
                Object value = f.get(mApi);
                if (value != null && !params.containsKey(f.getName())) {
                    params.put(f.getName(), value);
                }
            }
        }
        if (!mPost) {
            HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            return new Request.Builder().url(builder.build()).build();
        }
        RequestBody body;
        if (hasFile) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() instanceof File) {
                    File file = (File) e.getValue();
                    String mime = URLConnection.guessContentTypeFromName(file.getName());
                    builder.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(file,
                            MediaType.parse(mime != null ? mime : "application/octet-stream")));
                } else {
                    builder.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            body = builder.build();
        } else {
            body = RequestBody.create(GSON.toJson(params), MediaType.get("application/json; charset=utf-8"));
        }
        return new Request.Builder().url(url).post(body).build();
    }

    /** Joins two parts of a URL so that exactly one "/" separates them. */
    private static String join(String left, String right) {
        String r = right == null ? "" : right.replaceAll("^/+", "");
        return r.isEmpty() ? left : left.replaceAll("/+$", "") + "/" + r;
    }

    /** The type argument of OnHttpListener or HttpCallback as the listener's class declares it. */
    private static Type resultType(Class<?> c) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            List<Type> types = new ArrayList<>(Arrays.asList(c.getGenericInterfaces()));
            types.add(c.getGenericSuperclass());
            for (Type t : types) {
                if (t instanceof ParameterizedType) {
                    ParameterizedType p = (ParameterizedType) t;
                    if (p.getRawType() == OnHttpListener.class || p.getRawType() == HttpCallback.class) {
                        Type arg = p.getActualTypeArguments()[0];
                        return arg instanceof TypeVariable ? Object.class : arg;
                    }
                }
            }
        }
        return Object.class;
    }

    private <T> void deliver(OnHttpListener<T> listener, T result, Exception error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mOwner != null && mOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            if (error == null) {
                listener.onSucceed(result);
            } else {
                listener.onFail(error);
            }
        });
    }
}
